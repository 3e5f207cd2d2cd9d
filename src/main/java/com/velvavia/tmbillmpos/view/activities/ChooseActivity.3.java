package com.velvavia.tmbillmpos.view.activities;

import android.app.ProgressDialog;
import android.widget.Toast;
import androidx.cardview.widget.CardView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ApiCallAutheInterceptor;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Multiprice_Setting;
import com.velvavia.tmbillmpos.room.room_model.discounted_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_product_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table_department;
import com.velvavia.tmbillmpos.room.room_model.tmpos_waiter;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that rebuilds the local Room catalogue from the server. Every table is cleared first
 * and then refilled from one catalogue response.
 */
public class ChooseActivity extends BaseActivity {


    public static String response;
    ProgressDialog progressDialog4;
    CardView settings;
    ArrayList<tmpos_category> cat_list;
    ArrayList<tmpos_menu_child> item_list;
    ArrayList<tmpos_option_groups> option_grouplist;
    ArrayList<tmpos_options> options_list;
    ArrayList<tmpos_discount> dis_list;
    ArrayList<tmpos_table> table_list;
    ArrayList<tmpos_table_department> table_dept_list;
    ArrayList<tmpos_payment_mode> payment_mode_list;
    ArrayList<tmpos_charges> charge_list;
    ArrayList<tmpos_expense_category> expense_category_list;
    ArrayList<tmpos_expense_sub_category> expense_sub_category_list;
    ArrayList<tmpos_product_groups> tmpos_product_groups;
    ArrayList<tmpos_delivery_boy> tmpos_delivery_boys;
    ArrayList<tmpos_order_type> tmpos_order_types;
    /**
     * Set to true as soon as any response arrives, before its status is checked. It is therefore
     * true even when the status is not "200".
     */
    boolean load_menu_status = false;
    /**
     * Only the exact string "1", ignoring case, sends the load on to getMultiplePrice(). Any other
     * value, including this default "0", sends it to getModifiers().
     */
    String multi_price = "0";
    mydb roomDatabase;
    private MposRepository mposRepository;
    String username = "";

    /*
     * Clears the local tables, requests the catalogue from the server and stores the
     * returned categories, items, options, discounts, customers, tables, charges and
     * related data.
     */
    private void LoadCategoryAndItem(int status_return_or_not_return) {


        // Both preference stores are initialised here because the token, username and store id are
        // read from them below.
        SharedPref.init(ChooseActivity.this);
        SharedPref2.init(ChooseActivity.this);

        // The notification table is cleared in this sequence, but nothing in this method refills
        // it.
        roomDatabase.daoAccessCategory().deleteAllCategory();
        roomDatabase.daoAccessTableDepartment().deleteAllTable();
        roomDatabase.daoAccessOptionGroup().deleteAllOptionGroup();
        roomDatabase.daoAccessOption().deleteAllOptiions();
        roomDatabase.daoAccessDiscount().deleteAllDiscounts();
        roomDatabase.daoAccessCustomer().deleteAllCustomer();
        roomDatabase.daoAccessTable().deleteAllTable();
        roomDatabase.daoAccess().deleteAllItems();
        roomDatabase.daoAccessPaymentMode().deleteAllPaymentMode();
        roomDatabase.daoAccessCharge().deleteAllCharges();
        roomDatabase.daoAccessExpenseCategory().deleteAllExpenseCategory();
        roomDatabase.daoAccessExpenseSubCategory().deleteAllExpenseSubCategory();
        roomDatabase.daoAccessCustomizedDiscount().deleteAllCustomizedDiscount();
        roomDatabase.daoAccessMposWallet().deleteAllWallet();
        roomDatabase.daoAccessWaiteNotifications().deleteAllNoti();
        roomDatabase.daoProductGroupMpos().deleteAllProductG();
        roomDatabase.daoAccessDeliveryBoy().deleteAllDeliveryBoys();
        roomDatabase.daoAccessOrderTpe().deleteAllOrderType();
        roomDatabase.daoAccessItemPrices().deleteAllItemPrices();

        // Only "****" or an empty string reaches the log, so the log shows whether a token exists
        // without exposing it.
        String token = SharedPref.read("token", "");
        // the token itself is not written to the log
        System.out.println("Authorization--------------" +
                (token.isEmpty() ? "" : "****")
        );
        System.out.println("x-user------------------" +
                SharedPref.read("username", "")
        );

        System.out.println("store_id-------------------------" + SharedPref.read("store_id", ""));
        System.out.println("tmpos_id-------------------------" + SharedPref.read("tmpos_id", "0"));
        String urlString = UrlLink.catalogue;
        // The request body carries only store_id and tmpos_id. tmpos_id falls back to "0" when it
        // is not stored.
        JSONObject LoginJson = new JSONObject();
        try {
            LoginJson.put("store_id", SharedPref.read("store_id", ""));
            LoginJson.put("tmpos_id", SharedPref.read("tmpos_id", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new ApiCallAutheInterceptor(SharedPref.read("token", "") + "123"))
                .build();


        // Read once here so that product groups and order types are stamped with the store id that
        // was sent in the request.
        String storeId = SharedPref.read("store_id", "");
        progressDialog4 = new ProgressDialog(ChooseActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        // Touching outside the dialog does not close it while the catalogue loads.
        progressDialog4.setCanceledOnTouchOutside(false);

        // The same token goes into both x-tmbill-key and the Bearer Authorization header. The
        // store id is sent both as a header and in the body.
        AndroidNetworking.post(urlString)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(LoginJson)
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(new OkHttpClient())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    // Runs with the parsed JSON body. Parsing and every insert happen inside this
                    // callback.
                    @Override
                    public void onResponse(JSONObject response1) {


                        response1.toString();

                        try {

                            load_menu_status = true;

                            // The status is compared as a string, so "200" takes the load path and
                            // "303" takes the re-login path. Any other value leaves the tables as
                            // they were cleared above.
                            String status = response1.getString("status");

                            // New lists are created for each response, so a second response never
                            // adds to rows left over from an earlier one.
                            cat_list = new ArrayList<tmpos_category>();
                            item_list = new ArrayList<tmpos_menu_child>();

                            option_grouplist = new ArrayList<tmpos_option_groups>();
                            options_list = new ArrayList<tmpos_options>();
                            dis_list = new ArrayList<tmpos_discount>();
                            table_list = new ArrayList<tmpos_table>();
                            table_dept_list = new ArrayList<tmpos_table_department>();
                            payment_mode_list = new ArrayList<tmpos_payment_mode>();
                            charge_list = new ArrayList<tmpos_charges>();
                            tmpos_product_groups = new ArrayList<tmpos_product_groups>();
                            tmpos_delivery_boys = new ArrayList<tmpos_delivery_boy>();
                            tmpos_order_types = new ArrayList<tmpos_order_type>();


                            if (status.toString().equals("200")) {


                                // The fast menu cache is cleared only after a successful status,
                                // just before the new data is parsed.
                                FastItemsMenuLoad.clearList();
                                JSONObject jsonObject123 = response1.getJSONObject("data");
                                JSONArray catJsonArray = jsonObject123.getJSONArray("categories");
                                System.out.println("test00-------------------------------");


                                // Categories are parsed outside the inner try. A JSONException
                                // here goes to the outer catch, and nothing of this response is
                                // inserted.
                                for (int i = 0; i < catJsonArray.length(); i++) {
                                    tmpos_category category = new tmpos_category();
                                    JSONObject c = catJsonArray.getJSONObject(i);
                                    String id = c.getString("category_refid");
                                    String category_name = c.getString("category_name");
                                    String description = c.getString("description");
                                    String active = c.getString("active");
                                    String parent_ref_id = c.getString("parent_ref_id");
                                    int category_sort = c.getInt("category_sort");

                                    //adding data to category object
                                    category.setCategory_refid(Integer.parseInt(id));
                                    // Category names are trimmed before they are stored. Other
                                    // category text is stored as received.
                                    category.setCategory_name(category_name.trim());
                                    category.setDescription(description);
                                    category.setActive(Integer.parseInt(active));
                                    category.setParent_ref_id(Integer.parseInt(parent_ref_id));
                                    category.setCategory_sort(category_sort);

                                    cat_list.add(category);
                                }

                                // This inner try catches only JSONException. Most rows are
                                // inserted together after all sections are parsed, so a JSON error
                                // stops that batch. Discount items, top-level expense categories
                                // and multiprice settings are inserted inside their loops, so rows
                                // parsed before the error are already stored.
                                try {
                                    System.out.println("test0-------------------------------");
                                    JSONArray itemJsonArray = jsonObject123.getJSONArray("items");
                                    for (int i = 0; i < itemJsonArray.length(); i++) {
                                        tmpos_menu_child item = new tmpos_menu_child();
                                        JSONObject s = itemJsonArray.getJSONObject(i);


                                        String hsn_code = s.getString("hsn_code");
                                        item.setHsn_code(hsn_code);

                                        String modified_discount = s.getString("modified_discount");
                                        item.setModified_discount(Float.parseFloat(modified_discount));

                                        String refid = s.getString("item_refid");
                                        item.setItem_refid(Integer.parseInt(refid));
                                        // item_id is given the same value as item_refid.
                                        item.setItem_id(Integer.parseInt(refid));


                                        String tmpos_menu_id = s.getString("tmpos_menu_id");
                                        item.setTmpos_menu_id(tmpos_menu_id);


                                        String title = s.getString("title");
                                        item.setTitle(title);

                                        String short_code = s.getString("short_code");
                                        item.setShort_code(short_code);

                                        // A JSON null and the literal text "null" both become an
                                        // empty description.
                                        if (!s.isNull("description")) {
                                            String description = s.getString("description");
                                            if (description.equalsIgnoreCase("null")) {
                                                item.setDescription("");
                                            } else {
                                                item.setDescription(description);
                                            }
                                        } else {
                                            item.setDescription("");
                                        }

                                        String current_stock = s.getString("current_stock");
                                        // On the platform org.json, getString on a JSON null
                                        // returns "null". This check therefore covers both forms
                                        // and leaves current_stock at its model default.
                                        if (!current_stock.equalsIgnoreCase("null")) {

                                            item.setCurrent_stock(Float.parseFloat(current_stock));

                                        }

                                        String recommended = s.getString("recommended");
                                        item.setRecommended(Integer.parseInt(recommended));

                                        String sale_price = s.getString("sale_price");
                                        // Every price, tax and subtotal field arrives as a string
                                        // and is parsed with Float.parseFloat. An empty or
                                        // non-numeric value aborts the whole load through the
                                        // outer catch.
                                        item.setSale_price(Float.parseFloat(sale_price));

                                        String option_group_ref_id = s.getString("option_group_ref_id");
                                        item.setOption_group_ref_id(option_group_ref_id);

                                        String tax_per = s.getString("tax_per");
                                        item.setTax_per(Float.parseFloat(tax_per));

                                        String tax_value = s.getString("tax_value");
                                        item.setTax_value(Float.parseFloat(tax_value));

                                        String tax_method = s.getString("tax_method");
                                        item.setTax_method(Integer.parseInt(tax_method));

                                        String itemsub_total = s.getString("itemsub_total");
                                        item.setItemsub_total(Float.parseFloat(itemsub_total));

                                        String category_ref_ids = s.getString("category_ref_ids");
                                        item.setCategory_ref_ids(category_ref_ids);

                                        String is_devidable = s.getString("is_devidable");
                                        item.setIs_devidable(Integer.parseInt(is_devidable));

                                        // getInt accepts either a JSON number or a numeric string.
                                        int food_type = s.getInt("food_type");
                                        item.setFood_type(food_type);

                                        String tax_name = s.getString("tax_name");
                                        item.setItem_tax_name(tax_name);

                                        int kitchen_dept = s.getInt("kitchen_dept");
                                        item.setKitchen_dept(kitchen_dept);

                                        int product_group = s.getInt("product_group");
                                        item.setProduct_group(product_group);


                                        String discounted_price = s.getString("discounted_price");
                                        item.setDiscounted_price(Float.parseFloat(discounted_price));


                                        int discount_type = s.getInt("discount_type");
                                        item.setDiscount_type(discount_type);


                                        String discount_rate = s.getString("discount_rate");
                                        item.setDiscount_rate(Float.parseFloat(discount_rate));

                                        int tax_discount_method = s.getInt("tax_discount_method");

                                        String img_url = s.getString("img_url");
                                        item.setImg_url(img_url);

                                        item.setTax_discount_method(tax_discount_method);

                                        String store_id = s.getString("store_id");
                                        item.setStore_id(store_id);


                                        // A missing or null preparation_time is stored as 0.
                                        if (!s.isNull("preparation_time")) {

                                            int preparation_time = s.getInt("preparation_time");
                                            item.setPreparation_time(preparation_time);
                                        } else {
                                            item.setPreparation_time(0);
                                        }

                                        int is_open_item = s.getInt("is_open_item");
                                        item.setIs_open_item(is_open_item);


                                        String open_price = s.getString("open_price");
                                        item.setOpen_price(Float.parseFloat(open_price));


                                        // discounted_items
                                        if (!s.isNull("discounted_items")) {
                                            Object obj6 = s.get("discounted_items");

                                            if (obj6 instanceof JSONArray) {


                                                // It's an array
                                                JSONArray jsonArray = s.getJSONArray("discounted_items");
                                                // An empty array inserts no rule and does not call
                                                // setDiscounted_list, so the flag keeps its model
                                                // default.
                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    JSONObject discountObj = jsonArray.getJSONObject(j);
                                                    discounted_items mpos_discounted_items = new discounted_items();
                                                    if (!s.isNull("to")) {
                                                        String to = discountObj.getString("to");
                                                        mpos_discounted_items.setTo(to);
                                                    } else {
                                                        mpos_discounted_items.setTo("0");
                                                    }


                                                    if (!s.isNull("from")) {
                                                        String from = discountObj.getString("from");
                                                        mpos_discounted_items.setFrom(from);
                                                    } else {
                                                        mpos_discounted_items.setFrom("0");
                                                    }


                                                    int on_qty = discountObj.getInt("on_qty");
                                                    int get_qty = discountObj.getInt("get_qty");
                                                    int discount_id = discountObj.getInt("discount_id");
                                                    String item_id_list = discountObj.getString("item_id_list");
                                                    String discount_name = discountObj.getString("discount_name");
                                                    String percentage_off = discountObj.getString("percentage_off");
                                                    boolean has_restrictions = discountObj.getBoolean("has_restrictions");
                                                    mpos_discounted_items.setOn_qty(on_qty);
                                                    mpos_discounted_items.setGet_qty(get_qty);
                                                    mpos_discounted_items.setDiscount_id(discount_id);
                                                    mpos_discounted_items.setItem_id_list(item_id_list);
                                                    mpos_discounted_items.setDiscount_name(discount_name);
                                                    mpos_discounted_items.setPercentage_off(percentage_off);
                                                    mpos_discounted_items.setHas_restrictions(has_restrictions);
                                                    // desc holds the owning item's refid, which ties
                                                    // each rule back to its item.
                                                    mpos_discounted_items.setDesc(refid);

                                                    // Each rule is written at once through the
                                                    // repository rather than batched with the items.
                                                    // Rules inserted here stay stored even if a later
                                                    // error stops the item insert.
                                                    mposRepository.insertdiscountItem(mpos_discounted_items);

                                                    // Flags the item as having at least one discount
                                                    // rule.
                                                    item.setDiscounted_list(1);


                                                }
                                            } else {
                                                // It's an object literal
                                                JSONObject discountObj = s.getJSONObject("discounted_items");

                                                discounted_items mpos_discounted_items = new discounted_items();
                                                if (!s.isNull("to")) {
                                                    String to = discountObj.getString("to");
                                                    mpos_discounted_items.setTo(to);
                                                } else {
                                                    mpos_discounted_items.setTo("0");
                                                }


                                                if (!s.isNull("from")) {
                                                    String from = discountObj.getString("from");
                                                    mpos_discounted_items.setFrom(from);
                                                } else {
                                                    mpos_discounted_items.setFrom("0");
                                                }


                                                int on_qty = discountObj.getInt("on_qty");
                                                int get_qty = discountObj.getInt("get_qty");
                                                int discount_id = discountObj.getInt("discount_id");
                                                String item_id_list = discountObj.getString("item_id_list");
                                                String discount_name = discountObj.getString("discount_name");
                                                String percentage_off = discountObj.getString("percentage_off");
                                                boolean has_restrictions = discountObj.getBoolean("has_restrictions");
                                                mpos_discounted_items.setOn_qty(on_qty);
                                                mpos_discounted_items.setGet_qty(get_qty);
                                                mpos_discounted_items.setDiscount_id(discount_id);
                                                mpos_discounted_items.setItem_id_list(item_id_list);
                                                mpos_discounted_items.setDiscount_name(discount_name);
                                                mpos_discounted_items.setPercentage_off(percentage_off);
                                                mpos_discounted_items.setHas_restrictions(has_restrictions);
                                                mpos_discounted_items.setDesc(refid);

                                                mposRepository.insertdiscountItem(mpos_discounted_items);

                                                item.setDiscounted_list(1);


                                            }

                                        } else {

                                            item.setDiscounted_list(0);


                                        }
                                        String sale_price_1 = s.getString("sale_price_1");
                                        item.setSale_price_1(Float.parseFloat(sale_price_1));

                                        String sale_price_2 = s.getString("sale_price_2");
                                        item.setSale_price_2(Float.parseFloat(sale_price_2));

                                        String sale_price_3 = s.getString("sale_price_3");
                                        item.setSale_price_3(Float.parseFloat(sale_price_3));

                                        String sale_price_4 = s.getString("sale_price_4");
                                        item.setSale_price_4(Float.parseFloat(sale_price_4));

                                        String sale_price_5 = s.getString("sale_price_5");
                                        item.setSale_price_5(Float.parseFloat(sale_price_5));


                                        //has_modifiers

                                        try {

                                            // has_modifiers becomes 0 when it is null, is "null",
                                            // contains "null" anywhere, or does not parse as an
                                            // int. Its own try keeps a bad value from dropping the
                                            // item or the whole load.
                                            if (!s.isNull("has_modifiers")) {
                                                String has_modifiers = s.getString("has_modifiers");
                                                if (has_modifiers.equalsIgnoreCase("null") || has_modifiers.contains("null")) {

                                                    item.setHas_modifiers(0);
                                                } else {
                                                    item.setHas_modifiers(Integer.parseInt(has_modifiers));
                                                }
                                            } else {

                                                item.setHas_modifiers(0);

                                            }
                                        } catch (Exception e) {

                                            e.printStackTrace();
                                            item.setHas_modifiers(0);


                                        }

                                        item_list.add(item);
                                    }


                                    System.out.println("test1-------------------------------" + item_list.size());


                                    JSONArray option_groupJsonArray = jsonObject123.getJSONArray("option_group");
                                    for (int l = 0; l < option_groupJsonArray.length(); l++) {
                                        tmpos_option_groups option_group = new tmpos_option_groups();
                                        JSONObject s = option_groupJsonArray.getJSONObject(l);

                                        // All option-group numbers arrive as strings and are
                                        // parsed to int below.
                                        String ref_id = s.getString("ref_id");
                                        String title = s.getString("title");
                                        String description = s.getString("description");
                                        String min_selectable = s.getString("min_selectable");
                                        String max_selectable = s.getString("max_selectable");
                                        String active = s.getString("active");

                                        int is_addon = s.getInt("is_addon");
                                        String item_ref_ids = s.getString("item_ref_ids");


                                        option_group.setRef_id(Integer.parseInt(ref_id));
                                        option_group.setTitle(title);
                                        option_group.setDescription(description);
                                        option_group.setMin_selectable(Integer.parseInt(min_selectable));
                                        option_group.setMax_selectable(Integer.parseInt(max_selectable));
                                        option_group.setActive(Integer.parseInt(active));

                                        option_group.setItem_ref_ids("0");
                                        option_group.setIs_addon(is_addon);
                                        option_group.setItem_ref_ids(item_ref_ids);


                                        option_grouplist.add(option_group);
                                    }
                                    System.out.println("2------------------------------");
                                    JSONArray optionsJsonArray = jsonObject123.getJSONArray("options");
                                    for (int m = 0; m < optionsJsonArray.length(); m++) {
                                        System.out.println("test640------------------------------");
                                        tmpos_options option = new tmpos_options();
                                        JSONObject s = optionsJsonArray.getJSONObject(m);
                                        String ref_id = s.getString("ref_id");
                                        String title = s.getString("title");
                                        String description = s.getString("description");
                                        String available = s.getString("available");
                                        String price = s.getString("price");
                                        System.out.println("test649------------------------------");
                                        int  option_id = s.getInt("option_id");
                                        System.out.println("test650------------------------------");
                                        String opt_grp_ref_ids = s.getString("opt_grp_ref_ids");
                                        int item_ref_id = s.getInt("item_ref_id");
                                        String option_tax = s.getString("option_tax");
                                        String option_level_subtotal = s.getString("option_level_subtotal");
                                        int weight = s.getInt("weight");
                                        String store_id = s.getString("store_id");



                                        option.setRef_id(Integer.parseInt(ref_id));
                                        option.setTitle(title);
                                        option.setDescription(description);
                                        option.setAvailable(Integer.parseInt(available));
                                        option.setPrice(Float.parseFloat(price));
                                        option.setWeight(0);
                                        option.setOpt_grp_ref_ids(opt_grp_ref_ids);
                                        // The option is linked to a single item by item_ref_id and
                                        // to its groups by the opt_grp_ref_ids string, which is
                                        // stored unparsed.
                                        option.setItem_ref_id_option(item_ref_id);
                                        option.setOption_tax_amount(Float.parseFloat(option_tax));
                                        option.setOption_sub_total_with_tax(Float.parseFloat(option_level_subtotal));
                                        System.out.println("test651------------------------------");
                                        option.setNew_option_id(option_id);

                                        System.out.println("test653------------------------------");

                                        option.setWeight(weight);

                                        // The five price tiers mirror the item's sale_price_1..5
                                        // fields and are required on every option.
                                        String sale_price_1 = s.getString("sale_price_1");
                                        option.setSale_price_1(Float.parseFloat(sale_price_1));

                                        String sale_price_2 = s.getString("sale_price_2");
                                        option.setSale_price_2(Float.parseFloat(sale_price_2));

                                        String sale_price_3 = s.getString("sale_price_3");
                                        option.setSale_price_3(Float.parseFloat(sale_price_3));

                                        String sale_price_4 = s.getString("sale_price_4");
                                        option.setSale_price_4(Float.parseFloat(sale_price_4));

                                        String sale_price_5 = s.getString("sale_price_5");
                                        option.setSale_price_5(Float.parseFloat(sale_price_5));


                                        option.setStore_id(store_id);
                                        options_list.add(option);
                                    }
                                    System.out.println("3----------------");
                                    JSONArray discountJsonArray = jsonObject123.getJSONArray("discount");
                                    for (int n = 0; n < discountJsonArray.length(); n++) {
                                        tmpos_discount discount = new tmpos_discount();
                                        JSONObject s = discountJsonArray.getJSONObject(n);
                                        String discount_name = s.getString("discount_name");
                                        String rate = s.getString("rate");
                                        String discount_type = s.getString("discount_type");
                                        String active = s.getString("active");
                                        // getInt accepts either a JSON number or a numeric string.
                                        int is_modifiable = s.getInt("is_modifiable");

                                        // product_groups is optional. When it is null or missing,
                                        // the discount keeps its model default.
                                        if (!s.isNull("product_groups")) {

                                            String product_groups = s.getString("product_groups");
                                            discount.setProduct_groups(product_groups);
                                        }


                                        discount.setDiscount_name(discount_name);
                                        discount.setRate(Float.parseFloat(rate));
                                        // Unlike rate and active, discount_type is stored as the
                                        // raw string.
                                        discount.setDiscount_type(discount_type);
                                        discount.setActive(Integer.parseInt(active));
                                        discount.setIs_modifiable(is_modifiable);


                                        dis_list.add(discount);
                                    }


                                    JSONArray customerJsonArray = jsonObject123.getJSONArray("customer");

                                    // A local list, because customers are only inserted and are
                                    // never read back in this class.
                                    ArrayList<tmpos_customer> custlist = new ArrayList<tmpos_customer>();
                                    for (int o = 0; o < customerJsonArray.length(); o++) {
                                        tmpos_customer customer = new tmpos_customer();
                                        JSONObject s = customerJsonArray.getJSONObject(o);

                                        String name = s.getString("name");
                                        String email = s.getString("email");
                                        String address_line1 = s.getString("address_line1");
                                        String address_line2 = s.getString("address_line2");
                                        String business_name = s.getString("business_name");
                                        String fssai = s.getString("fssai");
                                        String gstno = s.getString("gstno");
                                        if (!s.isNull("phone")) {
                                            String phone = s.getString("phone");
                                            // Removes the characters - + . ^ : and , from the
                                            // phone number. Spaces and brackets are kept. Example:
                                            // "+1.555-0100" becomes "15550100".
                                            String string2 = phone.replaceAll("[-+.^:,]", "");
                                            customer.setPhone(string2);
                                        } else {
                                            customer.setPhone("");
                                        }

                                        customer.setName(name);
                                        customer.setEmail(email);
                                        customer.setAddress_line1(address_line1);
                                        customer.setAddress_line2(address_line2);
                                        customer.setBusiness_name(business_name);
                                        customer.setFssai(fssai);
                                        customer.setGstno(gstno);


                                        // dob and anniversary are optional and left unset when
                                        // null.
                                        if (!s.isNull("dob")) {
                                            String dob = s.getString("dob");

                                            customer.setDob(dob);
                                        }

                                        if (!s.isNull("anniversary")) {
                                            String anniversary = s.getString("anniversary");

                                            customer.setAnniversary(anniversary);
                                        }


                                        custlist.add(customer);
                                    }

                                    JSONArray tableJsonArray = jsonObject123.getJSONArray("table");
                                    for (int p = 0; p < tableJsonArray.length(); p++) {
                                        tmpos_table table = new tmpos_table();
                                        JSONObject s = tableJsonArray.getJSONObject(p);
                                        String table_name = s.getString("table_name");
                                        int isactive = s.getInt("isactive");
                                        int max_person = s.getInt("max_person");
                                        int department = s.getInt("department");
                                        int id = s.getInt("id");

                                        table.setDepartment_id(department);
                                        table.setMax_person(max_person);
                                        table.setIs_active(isactive);
                                        table.setTable_name(table_name);
                                        table.setId(id);
                                        // Every table loaded from the server starts with
                                        // order_type_flag 0.
                                        table.setOrder_type_flag(0);

                                        table_list.add(table);
                                    }

                                    JSONArray tableDeptJsonArray = jsonObject123.getJSONArray("table_dept");
                                    for (int q = 0; q < tableDeptJsonArray.length(); q++) {

                                        tmpos_table_department table = new tmpos_table_department();
                                        JSONObject s = tableDeptJsonArray.getJSONObject(q);
                                        int id = s.getInt("id");
                                        int isactive = s.getInt("is_active");
                                        String department_name = s.getString("department_name");

                                        table.setIs_active(isactive);
                                        table.setDepartment_name(department_name);
                                        table.setId(id);
                                        table_dept_list.add(table);
                                    }


                                    JSONArray paymentModeJsonArray = jsonObject123.getJSONArray("payment_mode");
                                    for (int r = 0; r < paymentModeJsonArray.length(); r++) {

                                        tmpos_payment_mode payment_mode = new tmpos_payment_mode();
                                        JSONObject s = paymentModeJsonArray.getJSONObject(r);
                                        String payment_mode_name = s.getString("payment_mode_name");
                                        String payment_mode_image = s.getString("payment_mode_image");

                                        payment_mode.setPayment_name(payment_mode_name);

                                        payment_mode_list.add(payment_mode);
                                    }


                                    JSONArray chargeJsonArray = jsonObject123.getJSONArray("charges");
                                    for (int z = 0; z < chargeJsonArray.length(); z++) {

                                        tmpos_charges charges = new tmpos_charges();
                                        JSONObject s = chargeJsonArray.getJSONObject(z);
                                        String title = s.getString("title");
                                        double amount = s.getDouble("amount");
                                        int per_or_fixed = s.getInt("per_or_fixed");
                                        int is_default = s.getInt("is_default");
                                        int is_tax_applicable = s.getInt("is_tax_applicable");
                                        // tax_amount defaults to 0 when null. It is narrowed to
                                        // float through its decimal text, so 2.5 becomes "2.5" and
                                        // then 2.5f.
                                        double tax_amount = 0;

                                        if (!s.isNull("tax_amount")) {
                                            tax_amount=s.getDouble("tax_amount");
                                        }
                                        // getInt throws on a missing key, so these charge fields
                                        // are required. tax_amount, tax_title and
                                        // delivery_applicable_platform are optional.
                                        int is_tax_included = s.getInt("is_tax_included");
                                        int charge_applicable_on = s.getInt("charge_applicable_on");
                                        String applicable_on_items = s.getString("applicable_on_items");
                                        String tax_title = "";
                                        if (!s.isNull("tax_title")) {
                                            tax_title = s.getString("tax_title");

                                        }
                                        int tax_divided = s.getInt("tax_divided");
                                        double calculate_tax_for_item_charges = s.getDouble("calculate_tax_for_item_charges");

                                        if(!s.isNull("delivery_applicable_platform"))
                                        {
                                            int delivery_applicable_platform = s.getInt("delivery_applicable_platform");

                                            charges.setDelivery_applicable_platform(delivery_applicable_platform);
                                        }

                                        // extra_details
                                        if (!s.isNull("extra_details")) {
                                            JSONObject extra_details_json = s.getJSONObject("extra_details");
                                            if (!extra_details_json.isNull("billing_flag")) {
                                                String billing_flag_extra = extra_details_json.getString("billing_flag");
                                                charges.setBilling_flag(billing_flag_extra);

                                            }

                                            if (!extra_details_json.isNull("applicable_on_amount")) {
                                                double applicable_on_amount = extra_details_json.getDouble("applicable_on_amount");
                                                charges.setApplicable_on_amount(applicable_on_amount);
                                            } else {

                                                charges.setApplicable_on_amount(0.0);
                                            }

                                        }


                                        charges.setTitle(title);
                                        charges.setAmount(amount);
                                        charges.setPer_or_fixed(per_or_fixed);
                                        charges.setIs_default(is_default);
                                        charges.setIs_tax_applicable(is_tax_applicable);
                                        charges.setTax_amount(Float.parseFloat(String.valueOf(tax_amount)));
                                        charges.setIs_tax_included(is_tax_included);
                                        charges.setCharge_applicable_on(charge_applicable_on);
                                        charges.setApplicable_on_items(applicable_on_items);
                                        // A direct cast to float, unlike the decimal-text
                                        // conversion used for tax_amount.
                                        charges.setCalculate_tax_for_item_charges((float) calculate_tax_for_item_charges);
                                        charges.setTax_title(tax_title);

                                        charges.setTax_title(tax_title);
                                        charges.setTax_devided(tax_divided);


                                        charge_list.add(charges);
                                    }

                                    JSONArray expenseJsonArray = jsonObject123.getJSONArray("expense_categories");
                                    expense_category_list = new ArrayList<tmpos_expense_category>();
                                    expense_sub_category_list = new ArrayList<tmpos_expense_sub_category>();
                                    // One server array holds both levels of expense category, and
                                    // parent_id decides the level.
                                    for (int b = 0; b < expenseJsonArray.length(); b++) {

                                        JSONObject s = expenseJsonArray.getJSONObject(b);
                                        String parent_id = s.getString("parent_id");
                                        // Only the exact string "0" marks a top-level category.
                                        // Such a category is inserted immediately, one row at a
                                        // time. Other rows become sub-categories and are inserted
                                        // as a batch at the end.
                                        if (parent_id.equals("0")) {

                                            tmpos_expense_category expense_category = new tmpos_expense_category();


                                            String category_name = s.getString("categoryName");
                                            String ref_id = s.getString("ref_id");

                                            expense_category.setCategory_name(category_name);
                                            expense_category.setCategory_id(Integer.parseInt(ref_id));


                                            expense_category_list.add(expense_category);
                                            mposRepository.insertExpenseCategoryOne(expense_category);
                                        } else {

                                            tmpos_expense_sub_category expense_sub_category = new tmpos_expense_sub_category();

                                            String sub_category_name = s.getString("categoryName");
                                            String ref_id = s.getString("ref_id");

                                            expense_sub_category.setSub_category_name(sub_category_name);
                                            expense_sub_category.setSub_category_id(Integer.parseInt(ref_id));

                                            // A sub-category points to its parent through the
                                            // parent's ref_id, which is parsed here from
                                            // parent_id.
                                            expense_sub_category.setCategory_id(Integer.parseInt(parent_id));


                                            expense_sub_category_list.add(expense_sub_category);
                                        }


                                    }


                                    JSONArray customized_discountJsonArray = jsonObject123.getJSONArray("customized_discount");
                                    ArrayList<tmpos_customized_discount> cust_dis_list = new ArrayList<tmpos_customized_discount>();
                                    for (int z = 0; z < customized_discountJsonArray.length(); z++) {

                                        tmpos_customized_discount tcd = new tmpos_customized_discount();
                                        JSONObject s = customized_discountJsonArray.getJSONObject(z);
                                        String store_id = s.getString("store_id");
                                        tcd.setStore_id(store_id);


                                        String title = s.getString("title");
                                        tcd.setTitle(title);

                                        int type = s.getInt("type");
                                        tcd.setType(type);

                                        double amount = s.getDouble("amount");
                                        tcd.setAmount(Float.parseFloat(String.valueOf(amount)));

                                        String order_type_new = s.getString("order_type");
                                        // Commas are removed before parsing, so "1,2" is stored as
                                        // 12 in order_type. The original "1,2" is kept in
                                        // order_type_new.
                                        int order_type = Integer.parseInt(order_type_new.replaceAll(",", ""));
                                        tcd.setOrder_type(order_type);
                                        tcd.setOrder_type_new(order_type_new);


                                        double applicable_on_amount = s.getDouble("applicable_on_amount");
                                        tcd.setApplicable_on_amount(Float.parseFloat(String.valueOf(applicable_on_amount)));

                                        double max_applicable_discount = s.getDouble("max_applicable_discount");
                                        tcd.setMax_applicable_discount(Float.parseFloat(String.valueOf(max_applicable_discount)));

                                        double amount_lower_limit = s.getDouble("amount_lower_limit");
                                        tcd.setAmount_lower_limit(Float.parseFloat(String.valueOf(amount_lower_limit)));

                                        double amount_upper_limit = s.getDouble("amount_upper_limit");
                                        tcd.setAmount_upper_limit(Float.parseFloat(String.valueOf(amount_upper_limit)));


                                        String from_date_time = s.getString("from_date_time");
                                        String to_date_time = s.getString("to_date_time");
                                        System.out.println("from_date_time" + " " + from_date_time + " " + "to_date_time" + to_date_time);


                                        // Dates are set only when both bounds are non-null.
                                        // Otherwise from_date and to_date keep their model
                                        // defaults.
                                        if (!s.isNull("from_date_time") && !s.isNull("to_date_time")) {
                                            // SimpleDateFormat.parse reads the leading date and
                                            // ignores any trailing text in the value.
                                            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");

                                            Date convertedDate1;
                                            Date convertedDate;

                                            try {


                                                convertedDate = simpl.parse(from_date_time);
                                                convertedDate1 = simpl.parse(to_date_time);
                                                System.out.println(convertedDate);

                                                tcd.setFrom_date(convertedDate);
                                                tcd.setTo_date(convertedDate1);

                                            } catch (ParseException e) {

                                                e.printStackTrace();

                                            }


                                            SimpleDateFormat simpl2 = new SimpleDateFormat("hh:mm:ss");

                                            Date from_time;
                                            Date to_time;

                                            try {

                                                from_time = simpl2.parse(from_date_time);
                                                to_time = simpl2.parse(to_date_time);
                                                System.out.println(from_time);

                                                tcd.setFrom_time(from_time);
                                                tcd.setTo_time(to_time);

                                            } catch (ParseException e) {

                                                e.printStackTrace();

                                            }


                                            SimpleDateFormat calldueSimpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
                                            // This parse sits outside a local try. A
                                            // ParseException here reaches the outer generic catch
                                            // and stops the rest of the load.
                                            Date dateToDate = calldueSimpleDateFormat2.parse(to_date_time);
                                            tcd.setTo_date(dateToDate);
                                        }


                                        // getInt throws on a missing key, so discount_day,
                                        // is_active, discount_after_amount and is_default are
                                        // required.
                                        int discount_day = s.getInt("discount_day");
                                        tcd.setDiscount_day(discount_day);

                                        int is_active = s.getInt("is_active");
                                        tcd.setIs_active(is_active);

                                        double discount_after_amount = s.getDouble("discount_after_amount");
                                        tcd.setDiscount_after_amount(Float.parseFloat(String.valueOf(discount_after_amount)));

                                        int is_default = s.getInt("is_default");
                                        tcd.setIs_default(is_default);


                                        cust_dis_list.add(tcd);
                                    }


                                    SimpleDateFormat simpl2;
                                    JSONArray cust_walletArray = jsonObject123.getJSONArray("cust_wallet");
                                    System.out.print("my wallet---" + cust_walletArray);
                                    ArrayList<tmpos_wallet> walletArrayList = new ArrayList<tmpos_wallet>();
                                    // Each wallet row must carry every key read below. getInt and
                                    // getString throw on a missing key, and that error stops the
                                    // load.
                                    for (int z = 0; z < cust_walletArray.length(); z++) {

                                        tmpos_wallet tw = new tmpos_wallet();
                                        JSONObject s = cust_walletArray.getJSONObject(z);
                                        int wallet_id = s.getInt("wallet_id");
                                        tw.setWallet_id(wallet_id);

                                        String store_id = s.getString("store_id");
                                        tw.setStore_id(store_id);


                                        String cust_phone = s.getString("cust_phone");
                                        tw.setCust_phone(cust_phone);

                                        String wallet_name = s.getString("wallet_name");
                                        tw.setWallet_name(wallet_name);


                                        double available_balance = s.getDouble("available_balance");
                                        tw.setAvailable_balance(Float.parseFloat(String.valueOf(available_balance)));

                                        int is_active = s.getInt("is_active");
                                        tw.setIs_active(is_active);


                                        String created_on = s.getString("created_on");
                                        // The date part of created_on goes to created_on. A parse
                                        // failure only leaves that field unset.
                                        SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");
                                        Date convertedDate = null;
                                        try {
                                            convertedDate = simpl.parse(created_on);
                                            System.out.println(convertedDate);

                                            tw.setCreated_on(convertedDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        simpl2 = new SimpleDateFormat("hh:mm:ss");

                                        try {
                                            convertedDate = simpl2.parse(created_on);
                                            System.out.print("my created_on--" + convertedDate);
                                            tw.setCreatedOnTime(convertedDate);
                                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                            System.out.println(sdf.format(created_on));

                                            System.out.print("my created_on--" + sdf.format(created_on));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        String created_by = s.getString("created_by");
                                        tw.setCreated_by(created_by);


                                        String modified_on = s.getString("modified_on");
                                        // The date part of modified_on is stored in the same way
                                        // as created_on.
                                        simpl = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            convertedDate = simpl.parse(modified_on);
                                            System.out.println(convertedDate);
                                            tw.setModifiedOnDate(convertedDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        simpl2 = new SimpleDateFormat("hh:mm:ss");


                                        try {
                                            convertedDate = simpl2.parse(modified_on);
                                            System.out.println(convertedDate);


                                            tw.setModifiedOnTime(convertedDate);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }


                                        walletArrayList.add(tw);
                                    }

                                    // captain_users is optional, and the section is skipped when
                                    // it is null or missing.
                                    if (!jsonObject123.isNull("captain_users")) {

                                        JSONArray captain_usersArray = jsonObject123.getJSONArray("captain_users");
                                        ArrayList<tmpos_waiter> captain_list = new ArrayList<tmpos_waiter>();
                                        for (int z = 0; z < captain_usersArray.length(); z++) {

                                            tmpos_waiter tw = new tmpos_waiter();
                                            JSONObject s = captain_usersArray.getJSONObject(z);
                                            int id = s.getInt("id");
                                            String username = s.getString("username");
                                            String phone = s.getString("phone");
                                            String name = s.getString("name");

                                            String store_id_captain = s.getString("store_id");
                                            tw.setId(id);
                                            tw.setUsername(username);
                                            tw.setPhone(phone);
                                            tw.setName(name);
                                            tw.setStore_id(store_id_captain);

                                            captain_list.add(tw);
                                        }

                                    }

                                    // multipricing_settings is optional. Each row is inserted
                                    // immediately, and its settings object is stored as a JSON
                                    // string produced by Gson.
                                    if (!jsonObject123.isNull("multipricing_settings")) {
                                        JSONArray multipricing_settings_JsonArray = jsonObject123.getJSONArray("multipricing_settings");
                                        for (int z = 0; z < multipricing_settings_JsonArray.length(); z++) {
                                            Tmpos_Multiprice_Setting tmpos_multiprice_setting = new Tmpos_Multiprice_Setting();
                                            JSONObject s = multipricing_settings_JsonArray.getJSONObject(z);
                                            String store_id_settings = s.getString("store_id");

                                            // When settings is null, only the store id is stored
                                            // for that row.
                                            if (!s.isNull("settings")) {
                                                JSONObject settings_JsonObj = s.getJSONObject("settings");


                                                Gson gson = new Gson();
                                                String bodyInStringFormat = gson.toJson(settings_JsonObj);

                                                tmpos_multiprice_setting.setSettings(bodyInStringFormat);

                                            }

                                            tmpos_multiprice_setting.setStore_id(store_id_settings);


                                            mposRepository.insertMultiSetting(tmpos_multiprice_setting);

                                        }


                                    }

                                    // product_groups is optional. Every group is stored as active
                                    // and stamped with the store id from preferences.
                                    if (!jsonObject123.isNull("product_groups")) {
                                        JSONArray product_groupsJsonArray = jsonObject123.getJSONArray("product_groups");

                                        for (int i = 0; i < product_groupsJsonArray.length(); i++) {
                                            tmpos_product_groups product_groups = new tmpos_product_groups();
                                            JSONObject s = product_groupsJsonArray.getJSONObject(i);
                                            int id_product = s.getInt("id");
                                            String product_group_name = s.getString("product_group_name");
                                            product_groups.setProduct_group_id(id_product);
                                            product_groups.setProduct_group_name(product_group_name);
                                            product_groups.setIs_active(1);
                                            product_groups.setStore_id(storeId);
                                            tmpos_product_groups.add(product_groups);
                                        }

                                    }

                                    // Unlike the optional sections around it, delivery_boys is
                                    // required. A missing key throws and stops the load.
                                    JSONArray delivery_boysJsonArray = jsonObject123.getJSONArray("delivery_boys");
                                    for (int i = 0; i < delivery_boysJsonArray.length(); i++) {
                                        tmpos_delivery_boy delivery_boy = new tmpos_delivery_boy();
                                        JSONObject s = delivery_boysJsonArray.getJSONObject(i);
                                        int id_product = s.getInt("id");
                                        String db_username = s.getString("username");
                                        String store_id_delivery_boy = s.getString("store_id");
                                        String name_delivery_boy = s.getString("name");
                                        if (!s.isNull("phone")) {
                                            String phone_delivery_boy = s.getString("phone");
                                            // Uses the same character stripping as customer
                                            // phones. A null phone is stored as an empty string.
                                            String string2 = phone_delivery_boy.replaceAll("[-+.^:,]", "");

                                            delivery_boy.setPhone(string2);
                                        } else {
                                            delivery_boy.setPhone("");
                                        }

                                        delivery_boy.setId(id_product);
                                        delivery_boy.setUsername(db_username);
                                        delivery_boy.setStore_id(store_id_delivery_boy);
                                        delivery_boy.setName(name_delivery_boy);

                                        tmpos_delivery_boys.add(delivery_boy);
                                    }

                                    // order_types is optional. value becomes 0 when it is null,
                                    // contains "null", or does not parse as an int.
                                    if (!jsonObject123.isNull("order_types")) {
                                        JSONArray order_typesJsonArray = jsonObject123.getJSONArray("order_types");
                                        for (int i = 0; i < order_typesJsonArray.length(); i++) {
                                            tmpos_order_type tmpos_order_type = new tmpos_order_type();
                                            JSONObject s = order_typesJsonArray.getJSONObject(i);

                                            try {

                                                if (!s.isNull("value")) {
                                                    String value = s.getString("value");
                                                    if (value.equalsIgnoreCase("null") || value.contains("null")) {

                                                        tmpos_order_type.setValue(0);
                                                    } else {
                                                        tmpos_order_type.setValue(Integer.parseInt(value));
                                                    }
                                                } else {

                                                    tmpos_order_type.setValue(0);

                                                }
                                            } catch (Exception e) {

                                                e.printStackTrace();
                                                tmpos_order_type.setValue(0);


                                            }
                                            String title = s.getString("title");

                                            tmpos_order_type.setTitle(title);
                                            // The request's store id is stored here, not one from
                                            // the response row.
                                            tmpos_order_type.setStoreId(storeId);
                                            tmpos_order_types.add(tmpos_order_type);
                                        }
                                    }

                                    if (!jsonObject123.isNull("platform_mapping")) {
                                        JSONArray platform_mapping_JsonArray = jsonObject123.getJSONArray("platform_mapping");

                                        for (int x = 0; x < platform_mapping_JsonArray.length(); x++) {

                                            JSONObject s = platform_mapping_JsonArray.getJSONObject(x);

                                            if (!s.isNull("settings")) {
                                                JSONObject settings_JsonObj = s.getJSONObject("platform_menu");
                                                settings_JsonObj.getString("menu_id");
                                            }

                                        }
                                    }


                                    /* insert category and items*/
                                    mposRepository.insertItemTask(item_list);
                                    mposRepository.insertCategoryTask(cat_list);

                                    mposRepository.insertOptionGroupTask(option_grouplist);
                                    mposRepository.insertOption(options_list);
                                    mposRepository.insertDiscounts(dis_list);
                                    mposRepository.insertCustomer(custlist);
                                    mposRepository.insertTables(table_list);
                                    mposRepository.insertTableDepartment(table_dept_list);
                                    mposRepository.insertPaymentMode(payment_mode_list);
                                    mposRepository.insertCharges(charge_list);
                                    mposRepository.insertExpenseSubCategory(expense_sub_category_list);
                                    mposRepository.insertCustomizedDiscountList(cust_dis_list);
                                    mposRepository.insertWalletList(walletArrayList);
                                    mposRepository.insertProductGroup(tmpos_product_groups);
                                    mposRepository.insertdelivery_boy(tmpos_delivery_boys);
                                    mposRepository.insertOrderype(tmpos_order_types);
                                    ArrayList<tmpos_printer> default_print_list = new ArrayList<tmpos_printer>();
                                    List<tmpos_printer> tmpos_printers = new ArrayList<>();
                                    // Printers are not cleared by this load, so existing printer
                                    // setup survives a catalogue refresh.
                                    tmpos_printers = mposRepository.fetchWholePrinters();


                                    // Four default printer rows are seeded only when the table is
                                    // empty. They differ only in the tenth constructor argument, 1
                                    // to 4.
                                    if (tmpos_printers.size() == 0) {
                                        MyUtility myUtility = new MyUtility();
                                        tmpos_printer one = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 1, 1, 0);
                                        default_print_list.add(one);
                                        tmpos_printer two = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 2, 1, 0);
                                        default_print_list.add(two);
                                        tmpos_printer three = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 3, 1, 0);
                                        default_print_list.add(three);
                                        tmpos_printer four = new tmpos_printer("0", "", 0, myUtility.getDate(), myUtility.getTime(), 0, "", 0, 0, 4, 1, 0);
                                        default_print_list.add(four);
                                        mposRepository.insertMultiplePrinter(default_print_list);
                                    }

                                    // The next loading step is chosen here, and it runs only after
                                    // this response was stored.
                                    if (multi_price.equalsIgnoreCase("1")) {
                                        getMultiplePrice();
                                    } else {
                                        getModifiers();
                                    }


                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    System.out.println("buggg" + e.getMessage() + "--" + e.toString());
                                    Toast.makeText(ChooseActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                                }


                            } else if(status.equals("303")) {


                                ReLogin reLogin = new ReLogin();
                                reLogin.show(ChooseActivity.this);
                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                            System.out.println("buggg" + e.getMessage() + "--" + e.toString());
                            Toast.makeText(ChooseActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {

                            e.printStackTrace();
                            System.out.println("buggg" + e.getMessage() + "--" + e.toString());
                            Toast.makeText(ChooseActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        anError.printStackTrace();
                        Toast.makeText(ChooseActivity.this, "" + anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.getResponse();


                        // Only HTTP 401 opens the logout prompt. Other errors show only the toast.
                        if(anError.getErrorCode()==401){

                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(ChooseActivity.this);

                        }

                    }
                });

    }

}
