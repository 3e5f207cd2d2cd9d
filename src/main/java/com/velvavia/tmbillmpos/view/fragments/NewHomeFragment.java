/*
 * Drives the quick-bill screen: a grid of sale items that can be narrowed by search text, by the
 * veg and non-veg switches or by a category passed in the "flag" argument, plus a customer dialog
 * for picking, adding, editing and spreadsheet-importing customers. Items reach the grid from the
 * "ITEMS_OBJECT" JSON in SharedPref, from the FastItemsMenuLoad cache or from MposRepository, and
 * each load that finds items hands them to setItemAdapterMethod, which rebuilds itemlist1 and the
 * ItemAdapter that search then filters. Customer and wallet records go to the server first, and
 * the local repository changes only inside the response callbacks, keyed on a "status" string such
 * as "200", "201" or "303". A chosen customer is stored as JSON under "customer_object". The
 * dialog widgets are fields assigned in custManagement, so the customer adapter, spinner listener
 * and submit handler all work on the dialog it built last.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvavia.R;
import com.velvavia.tmbillmpos.adapater.ItemAdapter;
import com.velvavia.tmbillmpos.adapater.SingleAdapter;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.SortItem;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.customspinner.SimpleArrayListAdapter;
import com.velvavia.tmbillmpos.customspinner.SimpleListAdapter;
import com.velvavia.tmbillmpos.room.model.BulkCustomer;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is also the SearchView's query listener, so every edit in searchView_menu calls
 * onQueryTextChange.
 */
public class NewHomeFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * quick_item_recylcer shows the item grid; customer_recylcer is reassigned by each
     * custManagement call and so points at the list in the most recently built dialog.
     */
    RecyclerView quick_item_recylcer, quick_category_recylcer,customer_recylcer;
    private ItemAdapter itemAdapter;
    /**
     * itemlist1 is the unfiltered list rebuilt by setItemAdapterMethod; search reads it, and the
     * quantity and click flag set during a search stay on these same objects.
     */
    private ArrayList<ItemVModel> itemlist1;
    /**
     * flterlist is rebuilt on each non-empty query and handed to the adapter's setfilter.
     */
    ArrayList<ItemVModel> flterlist;
    List<tmpos_category> catlist1;
    MposRepository mposRepository;
    ConnectionDetector checkinternet;
    SearchView searchView_menu;
    Switch switch_Veg, switch_non_Veg;
    LinearLayout veg_layout,serch_linear;
    ImageView cust_mgmt;
    TextView txt_billing_type;
    SearchableSpinner mSearchableSpinner;
    CustomerItemAdapter customerItemAdapter;
    /**
     * custlist1 mirrors the latest customer list delivered by the repository observer in
     * getAllCustomer; the spinner listener looks up the selection here, so it stays empty until
     * that observer has fired.
     */
    ArrayList<tmpos_customer> custlist1 = new ArrayList<>();
    int day,custyear,month;
    int custyear1, day1, month1, hour, minutes, tv;
    int flag = 1;
    /**
     * mSimpleArrayListAdapter backs the searchable spinner, whose entries are "name-phone"
     * strings.
     */
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    /**
     * Form fields of the customer dialog, reassigned on every custManagement call and read by the
     * submit handler and by the row edit action.
     */
    EditText name,mobile,email,business_name,address,address22,city,gst_no,fssai,pan_no,adhar_no,description;
    LinearLayout new_cust_linear;
    ImageView category_image;
    LinearLayout empty_item_liner;
    /**
     * dialog1 is the customer dialog; a row tap, the cancel button and a completed submit all
     * dismiss it.
     */
    Dialog dialog,dialog1;
    /**
     * Date fields filled by getDates in yyyy-MM-dd form and copied into the customer's dob and
     * anniversary on submit.
     */
    EditText select_birthday,select_anniversary;

    /**
     * Builds the view, wires listeners and fills the grid. When arguments are present, items are
     * loaded twice in a row: first from the "ITEMS_OBJECT" cache or getAllItem, then again
     * according to the "flag" argument, so the argument decides what is finally shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // SharedPref and SharedPref2 are initialised before any read below, since the round-off
        // format, the customer-button flag and the cached items all come from SharedPref.
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        mposRepository=new MposRepository(getActivity());
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());

        quick_item_recylcer = view.findViewById(R.id.quick_item_recycler_view_id);
        cust_mgmt = view.findViewById(R.id.cust_mgmt_id1);
        // Replaces the field's default with the stored format; with nothing stored it becomes
        // "%.2f", which setItemAdapterMethod turns into two decimal places.
        round_off_value = SharedPref.read("round_off", "%.2f");
        searchView_menu = (SearchView) view.findViewById(R.id.searchview_menu_id1);
        empty_item_liner = (LinearLayout) view.findViewById(R.id.empty_item_liner_id1);
        searchView_menu.setOnQueryTextListener(this);
        switch_Veg = view.findViewById(R.id.switch_veg4);
        switch_non_Veg = view.findViewById(R.id.switch_nonVeg4);
        veg_layout = view.findViewById(R.id.veg_layout);
        txt_billing_type =  view.findViewById(R.id.txt_billing_type);
        category_image =  view.findViewById(R.id.category_image);

        // The order type comes from static fields on ItemAdapter. An id of 0, or a non-zero id
        // with an empty name, labels the screen "Quick Bill"; otherwise the order type name is
        // shown.
        int order_id = ItemAdapter.order_type_id;
        String order_name = ItemAdapter.order_type;
        if(order_id==0){
            txt_billing_type.setText("Quick Bill");
        }else{
            if(order_name.isEmpty()){
                txt_billing_type.setText("Quick Bill");
            }else {
                txt_billing_type.setText(""+ order_name);
            }

        }

        category_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A stored value of 0 greys out and disables the customer button, so custManagement cannot
        // be opened from it; the default 1 leaves it active.
        int add_customer_quickbill = SharedPref.read("add_customer_quickbill", 1);
        if(add_customer_quickbill==0){
            cust_mgmt.setBackgroundColor(Color.parseColor("#808080"));
            cust_mgmt.setEnabled(false);
        }

        // The SearchView's inner EditText is reached through appcompat's search_src_text id so the
        // typed text and hint can be made white.
        EditText searchEditText = (EditText)searchView_menu.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

            // Portrait uses 2 columns. In landscape the size bits are tested against SIZE_LARGE
            // (3) and then SIZE_XLARGE (4): a large screen, value 3, gives 3&3=3 and 3 columns; an
            // xlarge screen, value 4, gives 4&3=0, then 4&4=4 and 5 columns; normal (2) and small
            // (1) pass neither test and get 2.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                quick_item_recylcer.setLayoutManager(mLayoutManager);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_LARGE)
                    == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
                quick_item_recylcer.setLayoutManager(mLayoutManager);
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE)
                    == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 5);
                quick_item_recylcer.setLayoutManager(mLayoutManager);
            } else {
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                quick_item_recylcer.setLayoutManager(mLayoutManager);
            }

        // Opens the customer dialog; a button disabled above receives no clicks.
        cust_mgmt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custManagement();
            }
        });

        // Checking veg first unchecks non-veg. If non-veg was on, that fires its listener with
        // false, which runs getAllItem, and only then does getAllVegNonVegItem(1) replace the grid
        // with veg items. Unchecking veg by itself shows all items again.
        switch_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switch_non_Veg.setChecked(false);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));

                    getAllVegNonVegItem(1);
                } else {
                    getAllItem();
                }
            }
        });
        // Mirror of the veg listener: checking non-veg unchecks veg, whose listener may reload all
        // items first, and then getAllVegNonVegItem(2) loads the non-veg list.
        switch_non_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switch_Veg.setChecked(false);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));

                    getAllVegNonVegItem(2);
                } else {
                    getAllItem();
                }
            }
        });

        // The grid is first filled from the item list cached as JSON under "ITEMS_OBJECT",
        // skipping the repository.
        Gson gson = new Gson();
        String json = SharedPref.read("ITEMS_OBJECT", "");
        Type type = new TypeToken<List<tmpos_menu_child>>() {
        }.getType();
        List<tmpos_menu_child> tmpos_menu_child = gson.fromJson(json, type);

        // A null parse result makes size() throw, and the catch falls back to getAllItem.
        try {
            // An empty cached list reloads the items, and getAllItem hides the grid only when there
            // are none.
            if (tmpos_menu_child.size() > 0) {
                quick_item_recylcer.setVisibility(View.VISIBLE);
                setItemAdapterMethod(tmpos_menu_child);

            } else {
                getAllItem();
            }
        } catch (Exception e) {
            getAllItem();
        }

        // The "flag" argument then overrides the grid: "0" reloads all items and any other value
        // is passed on as a category ref id. With no arguments or no "flag" entry the call throws,
        // the exception is only printed, and the grid stays as loaded above.
        try {
            String catref_id1 = getArguments().getString("flag");
            if (catref_id1.equals("0")) {
                getAllItem();
            } else {
                getItemCategorywise(catref_id1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Shows a toast naming the screen's size bucket after masking screenLayout with SIZE_MASK;
     * xlarge and undefined sizes get the final message.
     */
    public void GetScreenSize(View v){
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE){
            Toast.makeText(getContext(), "Large screen", Toast.LENGTH_LONG).show();
        }else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL){
            Toast.makeText(getContext(), "Normal sized screen", Toast.LENGTH_LONG).show();
        }else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL){
            Toast.makeText(getContext(),"Small sized screen", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(),"Screen size is neither large, normal or small", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Fills the category strip with an "All" entry followed by categories from the repository. A
     * non-empty "item_categories" pref limits the query to the listed values: "Tea , Coffee"
     * splits on commas with surrounding spaces removed into "Tea" and "Coffee". Both branches
     * share the same observer body.
     */
    private void getCategories() {
        String item_categories = SharedPref.read("item_categories", "");
        List<String> items = new ArrayList<String>();
        if (!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }
        if (items.isEmpty()) {
            mposRepository.getCategory().observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    // An empty result leaves the current category adapter in place.
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();

                        // The synthetic "All" entry has only a name and sits at index 0, ahead of
                        // the real categories.
                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);

                        final ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmpos_category2 : tmpos_categories) {
                            catlist.add(tmpos_category2.getCategory_name());
                        }

                        final String currency = SharedPref.read("currency", null);
                        // The adapter also receives the item grid and the stored currency symbol,
                        // which is null when none is stored.
                        final SingleAdapter adapter = new SingleAdapter(getActivity(), catlist1, quick_item_recylcer, currency,0);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        }else{
            mposRepository.getCategory(items).observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();

                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);

                        final ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmpos_category2 : tmpos_categories) {
                            catlist.add(tmpos_category2.getCategory_name());
                        }

                        final String currency = SharedPref.read("currency", null);
                        final SingleAdapter adapter = new SingleAdapter(getActivity(), catlist1, quick_item_recylcer, currency,0);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        }




    }


    /**
     * Returns false, so submitting is left to the SearchView's default handling; all filtering
     * happens as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters the item grid as the text changes. The last space-separated token, when all digits,
     * is taken as a quantity. For "cb 3", filter_qty is "3" and an item with short code "cb"
     * matches, because "cb" + " " + "3" equals the query. Text without a space leaves filter_qty
     * empty.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // check stays false unless a non-empty query finishes filtering without an exception.
        Boolean check = false;
        newText = newText.trim();
        String filter_qty = "";
        // Only text containing a space can carry a quantity. The loop keeps the last token, so for
        // "cold coffee 2" filter_qty ends as "2", while for "cold coffee" it ends as "coffee" and
        // the digit test clears it.
        if (newText.contains(" ")) {

            StringTokenizer st = new StringTokenizer(newText, " ");
            while (st.hasMoreTokens()) {

                filter_qty = st.nextToken();
            }
            if (!filter_qty.matches("\\d+")) {
                filter_qty = "";
            }
        }
        try {
            // Cleared text restores the full list with a new adapter instead of filtering.
            if (newText.isEmpty()) {
                itemAdapter = new ItemAdapter(getActivity(), itemlist1,0);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
            } else {
                // The query is lower-cased for the name match; short codes are compared as stored.
                newText = newText.toLowerCase();
                flterlist = new ArrayList<>();
                for (ItemVModel filterlist : itemlist1) {
                    String product_name = filterlist.getItem_name().toLowerCase();
                    String item_shortcode = filterlist.getShort_code();
                    // Short code plus quantity, trimmed: with no quantity the trailing space goes,
                    // so "cb" compares as "cb", and with quantity "3" it compares as "cb 3".
                    String item_shortcode1 = item_shortcode + " " + filter_qty;
                    String item_shortcode2 = item_shortcode1.trim();
                    String equate = newText.trim();
                    String item_qty = filter_qty;

                    // An exact short-code hit without a quantity defaults to 1, so typing "cb"
                    // alone sets that item's quantity to 1.
                    if (item_shortcode2.equals(equate)) {
                        if(item_qty.equals("")){
                            item_qty = "1";
                        }
                    }
                    // A name match uses the whole query, quantity included: "cola 2" matches a
                    // name containing "cola 2", and that item's quantity is then set to 2 as well.
                    if (product_name.contains(newText) || item_shortcode2.equals(equate)) {
                        // Quantity and click flag are written onto the shared ItemVModel objects
                        // from itemlist1, so they remain on the items after the query is cleared.
                        if (!item_qty.equals("")) {
                            // A quantity too large for an int throws here. The catch then leaves
                            // the adapter unfiltered and the method returns false.
                            filterlist.setItem_qty(Integer.parseInt(item_qty));
                            filterlist.setClickflag(true);
                        }
                        flterlist.add(filterlist);
                    }
                }
                // The existing adapter receives the filtered list; if itemAdapter has not been
                // created yet the call throws, the catch prints it, and false is returned.
                itemAdapter.setfilter(flterlist);
                itemAdapter.notifyDataSetChanged();
                check = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only for a non-empty query that filtered without error.
        return check;
    }

    /**
     * Lets callers redraw the grid after changing item objects elsewhere; it does nothing before
     * the first adapter exists.
     */
    public void updateItem() {
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Printf-style round-off format; only the digit it contains matters, and onCreateView replaces
     * this default with the stored value.
     */
    String round_off_value="%.1f";

    /**
     * Converts menu rows into ItemVModel objects with rounded prices, stores them as itemlist1 and
     * installs a new ItemAdapter over them. Every item loader in this class goes through here, so
     * each load also drops any search filter.
     */
    private void setItemAdapterMethod(List<tmpos_menu_child> tmpos_menu_children) {
        itemlist1 = new ArrayList<>();
        // Two decimals are used when the format contains none of 1, 2 or 3.
        DecimalFormat df = new DecimalFormat(".##");

            // Digits are tested in the order 1, 2, 3: "%.2f" contains "2" and gives ".##", and
            // "%.1f" gives ".#".
            if(round_off_value.contains("1")){
                df = new DecimalFormat(".#");
            }else if(round_off_value.contains("2")){
                df = new DecimalFormat(".##");
            }else if(round_off_value.contains("3")){
                df = new DecimalFormat(".###");
            }
            // US symbols keep '.' as the decimal separator so Double.parseDouble can read the
            // formatted text under any device locale.
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));

        for (tmpos_menu_child tmpos_menu_child : tmpos_menu_children) {
            int id = tmpos_menu_child.getItem_refid();
            String title = tmpos_menu_child.getTitle();
            float price = tmpos_menu_child.getSale_price();
            // Rounding goes through text: with ".##", 12.456 becomes "12.46" and then 12.46, and
            // 0.5 becomes ".5", since this pattern writes no digits before the point, which still
            // parses as 0.5.
            double price1 = Double.parseDouble(df.format(price));
            int item_refid = tmpos_menu_child.getItem_refid();
            String tmpos_menu_id = String.valueOf(tmpos_menu_child.getTmpos_menu_id());
            int active = tmpos_menu_child.getActive();
            String description = tmpos_menu_child.getDescription();
            float current_stock = tmpos_menu_child.getCurrent_stock();
            int recommended = tmpos_menu_child.getRecommended();
            String option_group_ref_id = tmpos_menu_child.getOption_group_ref_id();
            float tax_per = tmpos_menu_child.getTax_per();
            float tax_value = tmpos_menu_child.getTax_value();
            int tax_method = tmpos_menu_child.getTax_method();
            float itemsub_total = tmpos_menu_child.getItemsub_total();
            String category_ref_ids = tmpos_menu_child.getCategory_ref_ids();
            String image = tmpos_menu_child.getImg_url();
            int is_dividable = tmpos_menu_child.getIs_devidable();
            String tax_name = tmpos_menu_child.getItem_tax_name();
            int tax_discount_method = tmpos_menu_child.getTax_discount_method();
            String short_code = tmpos_menu_child.getShort_code();
            int food_type = tmpos_menu_child.getFood_type();
            String currency = SharedPref.read("currency", "");
            String product_group_name = tmpos_menu_child.getProduct_group_name();
            int product_group = tmpos_menu_child.getProduct_group();
            float discounted_price = tmpos_menu_child.getDiscounted_price();
            int discount_type = tmpos_menu_child.getDiscount_type();
            float discount_rate = tmpos_menu_child.getDiscount_rate();
            int is_open_item = tmpos_menu_child.getIs_open_item();
            String hsn_code = tmpos_menu_child.getHsn_code();
            float modified_discount = tmpos_menu_child.getModified_discount();
            int discounted_list = tmpos_menu_child.getDiscounted_list();
            int kitchen_dept = tmpos_menu_child.getKitchen_dept();
            String category_name = tmpos_menu_child.getCategory_name();
            int has_modifiers = tmpos_menu_child.getHas_modifiers();
            float open_price = tmpos_menu_child.getOpen_price();

            ItemVModel itemData = new ItemVModel(getActivity(), id, title, price1, 0, item_refid,
                    tmpos_menu_id, active, description,
                    current_stock, recommended, option_group_ref_id, tax_per, tax_value,
                    tax_method, itemsub_total, category_ref_ids, image, is_dividable,
                    tax_name, tax_discount_method, short_code, food_type, currency,
                    product_group, product_group_name, discounted_price, discount_type, discount_rate,
                    is_open_item, hsn_code, modified_discount,
                    discounted_list,kitchen_dept,category_name,has_modifiers,open_price);


            itemlist1.add(itemData);
        }
        // A new adapter is created on every call, replacing any filtered adapter the search had
        // installed.
        itemAdapter = new ItemAdapter(getActivity(), itemlist1,0);
        quick_item_recylcer.setAdapter(itemAdapter);
    }


    /**
     * Loads the full item list. While the FastItemsMenuLoad cache is empty, items are loaded from
     * the repository through SortItem, ordered by the "item_flag" pref (default 1), and a
     * non-empty result is cached. Once the cache holds items, calls reuse it instead of querying.
     */
    private void getAllItem() {

        List<tmpos_menu_child> tmpos_menu_children;
        if(FastItemsMenuLoad.getItemMenuList().size()==0) {
            int item_flag = SharedPref.read("item_flag", 1);
            SortItem sortItem = new SortItem();
            tmpos_menu_children = sortItem.getItemsList(item_flag, mposRepository);

            // Only the load path toggles visibility: items show the grid and hide the empty view,
            // no items do the reverse. The cached branch leaves both views as they were.
            if (tmpos_menu_children.size() > 0) {
                quick_item_recylcer.setVisibility(View.VISIBLE);
                FastItemsMenuLoad.setItemMenuList(tmpos_menu_children);
                setItemAdapterMethod(tmpos_menu_children);
                empty_item_liner.setVisibility(View.GONE);
            }else{
                quick_item_recylcer.setVisibility(View.GONE);
                empty_item_liner.setVisibility(View.VISIBLE);
            }

        }else {
            setItemAdapterMethod(FastItemsMenuLoad.getItemMenuList());
        }



    }

    /**
     * Builds and shows the customer dialog, then binds its widgets to fields. The dialog ignores
     * back presses, so it closes through cancel, a row tap or a submit. The spinner listener is
     * set before getAllCustomer, so the first customer list lands in a spinner that already
     * reports selections.
     */
    private void custManagement() {
        dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.customer_management);
        dialog1.setCancelable(false);
        dialog1.show();

        name = dialog1.findViewById(R.id.name_id);
        mobile = dialog1.findViewById(R.id.mobile_id);
        email = dialog1.findViewById(R.id.email_id);
        business_name = dialog1.findViewById(R.id.business_name_id);
        address = dialog1.findViewById(R.id.address_id);
        address22 = dialog1.findViewById(R.id.address_id1);
        city = dialog1.findViewById(R.id.city_id1);
        gst_no = dialog1.findViewById(R.id.gst_no_id);
        fssai = dialog1.findViewById(R.id.fssai_id);
        pan_no = dialog1.findViewById(R.id.pan_no_id);
        adhar_no = dialog1.findViewById(R.id.adhar_no_id);
        description = dialog1.findViewById(R.id.description_id);

        // When checked, a wallet is created on the server before the customer is sent.
        CheckBox wallet_checkbox = dialog1.findViewById(R.id.wallet_checkbox_id);

        select_birthday = dialog1.findViewById(R.id.select_birthday);
        select_anniversary = dialog1.findViewById(R.id.select_anniversary);


        ImageView import_excel = dialog1.findViewById(R.id.import_excel);
        TextView new_cust = dialog1.findViewById(R.id.new_cust_id);
        TextView new_cust_history = dialog1.findViewById(R.id.new_cust_history_id);
        new_cust_linear = dialog1.findViewById(R.id.new_cust_linear_id);
        serch_linear = dialog1.findViewById(R.id.serch_linear_id);
        customer_recylcer = dialog1.findViewById(R.id.customer_recylcer_id);
        Button submit_button= dialog1.findViewById(R.id.submit_button_id11);
        Button close = dialog1.findViewById(R.id.close_button_id1);
        mSearchableSpinner = dialog1.findViewById(R.id.cust_searh_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        customer_recylcer.setLayoutManager(linearLayoutManager);

        mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);
        getAllCustomer();

        // Both date fields open the picker and receive its yyyy-MM-dd text.
        select_birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDates(select_birthday);
            }
        });

        select_anniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDates(select_anniversary);
            }
        });

        // Starts the spreadsheet import; the picked file is handled in onActivityResult.
        import_excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPDF();
            }
        });

        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and mobile are required and checked in that order; only the first empty one
                // gets an error, and nothing is sent.
                if(name.getText().toString().isEmpty()){
                    name.setError("Name");
                }else if (mobile.getText().toString().isEmpty()){
                    mobile.setError("Mobile");
                }else {
                    final String name1 = name.getText().toString();
                    final String mobile1 = mobile.getText().toString();
                    final String email1 = email.getText().toString();
                    final String business_name1 = business_name.getText().toString();
                    final String address1 = address.getText().toString();
                    final String address221 = address22.getText().toString();
                    final String city1 = city.getText().toString();
                    final String gst_no1 = gst_no.getText().toString();
                    final String fssai1 = fssai.getText().toString();
                    final String pan_no1 = pan_no.getText().toString();
                    final String adhar_no1 = adhar_no.getText().toString();
                    final String description1 = description.getText().toString();


                    // The record is built from the form before any network call, with a null
                    // store_id when none is stored. The same object is later posted by
                    // sendCustomer and saved locally from its response.
                    final tmpos_customer tmpos_customer = new tmpos_customer();
                    tmpos_customer.setStore_id(SharedPref.read("store_id",null));
                    tmpos_customer.setName(name1);tmpos_customer.setPhone(mobile1);
                    tmpos_customer.setEmail(email1);tmpos_customer.setBusiness_name(business_name1);
                    tmpos_customer.setAddress_line1(address1);tmpos_customer.setAddress_line2(address221);
                    tmpos_customer.setCity(city1);tmpos_customer.setGstno(gst_no1);
                    tmpos_customer.setFssai(fssai1);tmpos_customer.setPanno(pan_no1);
                    tmpos_customer.setAdhar(adhar_no1);tmpos_customer.setDescription(description1);
                    tmpos_customer.setDob(select_birthday.getText().toString());
                    tmpos_customer.setAnniversary(select_anniversary.getText().toString());

                    // Both the wallet and plain paths need connectivity; offline, a message is
                    // shown and the dialog stays open with its input.
                    if(wallet_checkbox.isChecked()){
                        checkinternet = new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            final tmpos_wallet obj = new tmpos_wallet();

                            String store_id = SharedPref.read("store_id", "");
                            String user = SharedPref.read("username", "");

                            // A new wallet starts with zero balance and id -1; the id is replaced
                            // by the server's wallet_id when the response carries one.
                            obj.setAvailable_balance(0.0F);
                            obj.setWallet_id(-1);
                            obj.setWallet_name(name1);
                            obj.setCust_phone(mobile1);
                            obj.setStore_id(store_id);
                            obj.setCreated_by(user);
                            obj.setIs_active(1);

                            Gson gson = new Gson();
                            String json = gson.toJson(obj);
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                            progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                            progressDialog4.show();

                            // Every request in this class sends the same header set, read from
                            // SharedPref at send time: the token twice (as x-tmbill-key and as a
                            // Bearer Authorization), the source "mpos", the user name and the
                            // store id.
                            String url2 = UrlLink.customer_wallet;
                            AndroidNetworking.post(url2)
                                    .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                                    .addHeaders("x-tmbill-source", "mpos")
                                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                                    .addHeaders("x-user", SharedPref.read("username", ""))
                                    .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                                    .addJSONObjectBody(jsonObj) // posting json
                                    .setPriority(Priority.MEDIUM)
                                    .build()
                                    .getAsJSONObject(new JSONObjectRequestListener() {
                                        @Override
                                        public void onResponse(JSONObject response) {

                                            response.toString();
                                            try {
                                                progressDialog4.dismiss();

                                                String check = response.getString("status");
                                                // Status "200": creation date and time are stamped
                                                // through MyUtility and the wallet is stored with
                                                // its server id; the toast appears only when
                                                // insertWallet returns 1.
                                                if (check.equals("200")) {
                                                    MyUtility myUtility = new MyUtility();
                                                    obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                    obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());

                                                    JSONObject jsonObject = response.getJSONObject("msg");
                                                    int wallet_id = jsonObject.getInt("wallet_id");
                                                    System.out.println("my wallet id123-------------"+String.valueOf(wallet_id));
                                                    obj.setWallet_id(wallet_id);

                                                    int res = mposRepository.insertWallet(obj);
                                                    if(res==1){
                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                        mdToast.show();
                                                    }

                                                }else if(check.toString().equals("201")){
                                                    MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                    mdToast.show();
                                                    try {
                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        int wallet_id = jsonObject.getInt("wallet_id");
                                                        System.out.println("my wallet id-------------"+String.valueOf(wallet_id));
                                                        obj.setWallet_id(wallet_id);
                                                        mposRepository.insertWallet(obj);
                                                    }catch (Exception e){
                                                        e.printStackTrace();
                                                    }


                                                }else if(check.toString().equals("303")){
                                                    ReLogin sweetAlertDialog = new ReLogin();
                                                    sweetAlertDialog.show(getActivity());

                                                }
                                                // After any status the dialog closes and the
                                                // customer is posted; a missing "status" key throws
                                                // before this, so neither happens and the error is
                                                // toasted.
                                                dialog1.dismiss();
                                                Gson gson = new Gson();
                                                String json = gson.toJson(tmpos_customer);
                                                sendCustomer(json,tmpos_customer);


                                            } catch (JSONException e) {
                                                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                e.printStackTrace();
                                            }catch (Exception e) {
                                                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                            anError.printStackTrace();
                                        }
                                    });

                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // Without a wallet the customer is sent directly after a connectivity
                        // check.
                        checkinternet = new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            dialog1.dismiss();
                            Gson gson = new Gson();
                            String json = gson.toJson(tmpos_customer);
                            sendCustomer(json,tmpos_customer);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
        // Switches the dialog from the form back to the list, search, history and new-customer
        // views; the form is not cleared and the dialog stays open.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new_cust_linear.setVisibility(View.GONE);
                customer_recylcer.setVisibility(View.VISIBLE);
                serch_linear.setVisibility(View.VISIBLE);
                new_cust_history.setVisibility(View.VISIBLE);
                new_cust.setVisibility(View.VISIBLE);
            }
        });
        // The inverse of close: shows the form and hides the list, the search area and both
        // buttons.
        new_cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new_cust_linear.setVisibility(View.VISIBLE);
                customer_recylcer.setVisibility(View.GONE);
                serch_linear.setVisibility(View.GONE);
                new_cust_history.setVisibility(View.GONE);
                new_cust.setVisibility(View.GONE);
            }
        });

        // History opens for the customer chosen through the search spinner; picking a customer by
        // tapping a list row does not set these fields, so they stay empty or keep an earlier
        // spinner choice.
        new_cust_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                CustomerHistoryFragment customFragment = new CustomerHistoryFragment(selected_cust_phone,selected_cust_name);
                customFragment.show(fm, "");
            }
        });

        new_cust_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Closes the dialog without saving anything.
        ImageView cancel = dialog1.findViewById(R.id.cancel_id1);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             dialog1.dismiss();
            }
        });


    }

    /**
     * Stores the chosen customer as JSON under "customer_object", replacing any earlier choice.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer){
        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);

        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        System.out.println("cust name-----------"+tmpos_customer.getName());
        SharedPref.write("customer_object", cust_json);

    }
    /**
     * Posts one customer to the add_customer endpoint and mirrors the result locally. Status "200"
     * inserts the record and "201" passes every field to updateCustomer, both then showing the
     * server's msg in an alert; "303" opens the re-login prompt. An HTTP 401 error also opens the
     * logout dialog.
     */
    private void sendCustomer(String json, final tmpos_customer tmpos_customer) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        // Outside touches do not cancel the progress dialog; onResponse dismisses it first thing.
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.add_customer;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                 .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj) // posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if (check.equals("201")) {
                                // sub_locality and is_guest_mode come from the customer object,
                                // which the form does not set, so they carry whatever the object
                                // holds by default.
                                mposRepository.updateCustomer(tmpos_customer.getIs_guest_mode(),tmpos_customer.getAddress_line1(),tmpos_customer.getAddress_line2(),
                                        tmpos_customer.getSub_locality(),tmpos_customer.getEmail(),tmpos_customer.getName(),tmpos_customer.getPhone(),tmpos_customer.getCity(),
                                        tmpos_customer.getBusiness_name(),tmpos_customer.getDescription(),tmpos_customer.getFssai(),tmpos_customer.getPanno(),
                                        tmpos_customer.getAdhar(),tmpos_customer.getGstno(),tmpos_customer.getDob(),tmpos_customer.getAnniversary());
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if (check.toString().equals("303")) {
                                ReLogin sweetAlertDialog = new ReLogin();
                                sweetAlertDialog.show(getActivity());

                            }


                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });

    }


    /**
     * Shows a non-cancelable alert with the given title and message; OK just closes it.
     * Concatenating with "" turns a null title or message into the text "null".
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage("" + message).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alert = alertDialogBuilder.create();
        alert.setTitle("" + title);
        alert.show();


    }


    /**
     * Observes the customer table and refreshes custlist1, the row list and the spinner on every
     * change. The observer is tied to the activity's lifecycle, so it stays active after the
     * dialog closes, and each call adds another observer.
     */
    private void getAllCustomer() {
        try {
            mposRepository.fetchAllCustomer().observe(getActivity(), new Observer<List<tmpos_customer>>() {
                @Override
                public void onChanged(List<tmpos_customer> tmpos_customers) {
                    ArrayList<String> custnamelist = new ArrayList<>();
                    // custlist1 is refilled in place, so the spinner listener compares against the
                    // latest delivered list.
                    custlist1.clear();
                    custlist1.addAll(tmpos_customers);
                    // An empty table keeps the previous row adapter, while the spinner is still
                    // reset to an empty list.
                    if(tmpos_customers.size()>0){
                        customerItemAdapter = new CustomerItemAdapter(getActivity(), tmpos_customers);
                        customer_recylcer.setAdapter(customerItemAdapter);
                    }
                    for (tmpos_customer auto : tmpos_customers) {
                        // Entries use the "name-phone" form that the spinner listener rebuilds for
                        // matching; a null phone shows as "name-null".
                        custnamelist.add(auto.getName() + "-" + auto.getPhone());
                    }

                    mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
                    mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);
                    mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Lists customers by name and phone inside the dialog. The list reference is kept as given, so
     * the adapter shows the list the observer delivered when it was made.
     */
    private class CustomerItemAdapter extends RecyclerView.Adapter<CustomerItemAdapter.MyHolder1> {

        private List<tmpos_customer> custlist = new ArrayList<>();
        Context context;

        public CustomerItemAdapter(Context context, List<tmpos_customer> custlist) {
            this.context = context;
            this.custlist = custlist;
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_customer_info, viewGroup, false);
            return new MyHolder1(view);
        }

        /**
         * Binds name, phone and two actions per row; each listener captures that row's customer.
         */
        @Override
        public void onBindViewHolder(final MyHolder1 MyHolder2, int i) {
            final tmpos_customer tmpos_customer = custlist.get(i);
            MyHolder2.custname.setText(tmpos_customer.getName());
            MyHolder2.custmob.setText(tmpos_customer.getPhone());
            // Tapping a row selects the customer: it is saved to "customer_object", the customer
            // icon changes and the dialog closes.
            MyHolder2.customer_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveCustomerToSharePref(tmpos_customer);
                    cust_mgmt.setBackgroundResource(R.drawable.ic_selected_customer);
                    dialog1.dismiss();
                    System.out.println("line no 830");

                }
            });

            // The edit area prefills the form with this customer and locks mobile, so a resubmit
            // posts the same phone; the history and new-customer buttons stay visible.
            MyHolder2.update_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new_cust_linear.setVisibility(View.VISIBLE);
                    customer_recylcer.setVisibility(View.GONE);
                    serch_linear.setVisibility(View.GONE);

                    name.setText(tmpos_customer.getName());
                    mobile.setText(tmpos_customer.getPhone());
                    email.setText(tmpos_customer.getEmail());
                    business_name.setText(tmpos_customer.getBusiness_name());
                    address.setText(tmpos_customer.getAddress_line1());
                    address22.setText(tmpos_customer.getAddress_line2());
                    city.setText(tmpos_customer.getCity());
                    gst_no.setText(tmpos_customer.getGstno());
                    fssai.setText(tmpos_customer.getFssai());
                    pan_no.setText(tmpos_customer.getPanno());
                    adhar_no.setText(tmpos_customer.getAdhar());
                    description.setText(tmpos_customer.getDescription());

                    select_birthday.setText(tmpos_customer.getDob());
                    select_anniversary.setText(tmpos_customer.getAnniversary());

                    disableEditText(mobile);
                }
            });

        }

        @Override
        public int getItemCount() {
            return custlist.size();
        }


        /**
         * Holds the four row views, looked up once per inflated row.
         */
        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView custname,custmob;
            LinearLayout update_customer,customer_linear;

            public MyHolder1(View itemView) {
                super(itemView);
                custname = itemView.findViewById(R.id.custname_id);
                custmob = itemView.findViewById(R.id.custmob_id);
                customer_linear = itemView.findViewById(R.id.customer_linear_id);
                update_customer = itemView.findViewById(R.id.update_customer);
            }
        }

    }


    /**
     * Shows a date picker that starts on today and is capped at the current time, so only today or
     * past dates can be chosen, and writes the result into the given field.
     */
    private void getDates(final EditText date) {
        try {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    int day = dayOfMonth;
                    int custyear = year;
                    // The picker's month is zero-based, so one is added; month and day below 10
                    // get a leading zero, so month index 2 and day 5 become "03" and "05".
                    int month = (monthOfYear + 1);
                    String tempday = String.valueOf(day);
                    String tempmonth = String.valueOf(month);
                    String tempyear = String.valueOf(custyear);
                    if (month <= 9) {
                        tempmonth = String.valueOf(month);
                        tempmonth = "0" + tempmonth;
                    }
                    if (day <= 9) {
                        tempday = String.valueOf(day);
                        tempday = "0" + tempday;
                    }
                    String fromdate = tempyear + "-" + tempmonth + "-" + tempday;
                    Log.d("fromdate", fromdate);
                    date.setText(fromdate);
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Makes the field read-only: no focus, no input, no cursor, a null key listener so keys are
     * ignored, and a transparent background that drops the usual edit look.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setBackgroundColor(Color.TRANSPARENT);
    }




    /**
     * Opens the system picker for any openable file type; the chosen file returns to
     * onActivityResult with request code 1.
     */
    public void openPDF() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }

    /**
     * Reads the picked spreadsheet and sends each data row as a customer. Only the request code is
     * compared; when no intent comes back, getData throws and the outer catch ends the call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result){
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 1) {
            try {
                Uri _uri = result.getData();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // Storage read permission is not granted, request it
                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    // The permission request does not wait for an answer; the file is opened right
                    // away whatever the user later chooses.
                    if(permissionCheck!= PackageManager.PERMISSION_GRANTED){
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                1
                        );
                    }
                }
                InputStream stream = null;
                try {
                    stream = getActivity().getContentResolver().openInputStream(_uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try{
                    // Only the first sheet of an .xlsx workbook is read.
                    XSSFWorkbook workbook = new XSSFWorkbook(stream);
                    XSSFSheet sheet = workbook.getSheetAt(0);
                    // getLastRowNum is zero-based, so one is added: a last row index of 10 gives
                    // 11, and data rows 1 to 10 are read.
                    int rowsCount = sheet.getLastRowNum() + 1;
                    FormulaEvaluator formulaEvaluator = workbook.getCreationHelper().createFormulaEvaluator();
                    // Row 0 is skipped as a header. The loop runs up to the last row number, and
                    // missing rows are skipped.
                    for (int r = 1; r < rowsCount; r++) {
                        Row row = sheet.getRow(r);
                        if (row == null) {
                            continue;
                        }
                        int cellsCount = 10;
                        String value;

                        tmpos_customer tmpos_customer = new tmpos_customer();
                        for (int c = 0; c < cellsCount; c++) {
                            value = getCellAsString(row, c, formulaEvaluator);
                            if (c == 0) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setName(value);
                            }
                            if (c == 1) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setPhone(value);
                            }
                            if (c == 2) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setEmail(value);
                            }
                            if (c == 3) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setAddress_line1(value);
                            }
                            if (c == 4) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setAddress_line2(value);
                            }

                            if (c == 5) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setBusiness_name(value);
                            }
                            if (c == 6) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setFssai(value);
                            }
                            if (c == 7) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setGstno(value);
                            }
                            if (c == 8) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                // Date-formatted cells arrive as dd/MM/yy, unlike the yyyy-MM-dd
                                // text the date picker writes; text cells pass through as typed.
                                tmpos_customer.setDob(value);
                            }
                            if (c == 9) {
                                if(value.isEmpty())
                                {
                                    value= "NA";
                                }
                                tmpos_customer.setAnniversary(value);
                            }


                        }

                        // Each row is posted on its own as a one-element BulkCustomer list, so a
                        // sheet with 20 data rows makes 20 requests, each with its own progress
                        // dialog.
                        ArrayList<tmpos_customer> custList = new ArrayList<>();
                        custList.add(tmpos_customer);
                        BulkCustomer bulkCustomer = new BulkCustomer();
                        bulkCustomer.setList(custList);

                        System.out.println("mylistsize-" + String.valueOf(custList.size()));

                        SharedPref.init(getActivity());
                        SharedPref2.init(getActivity());


                        bulkCustomer.setStore_id(SharedPref.read("store_id",""));


                        // Connectivity is checked per row; rows met while offline are skipped with
                        // a message and not retried.
                        checkinternet = new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            Gson gson = new Gson();
                            String json = gson.toJson(bulkCustomer);
                            BulkTransferCustomer(json);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
    /**
     * Converts one cell to text after evaluating formulas. A missing row or cell gives "" through
     * the caught NullPointerException. Numbers are written in plain form without trailing zeros,
     * so 42 becomes "42". Date-formatted cells become dd/MM/yy.
     */
    protected String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator) {
        String value = "";
        try {

            Cell cell = row.getCell(c);
            // For a formula cell this is the computed result; other cells give their own value.
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            switch (cellValue.getCellType())
            {
                case Cell.CELL_TYPE_BOOLEAN:
                    value = "" + cellValue.getBooleanValue();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    double numericValue = cellValue.getNumberValue();
                    // Date detection looks at the cell's number format, not its value.
                    if(HSSFDateUtil.isCellDateFormatted(cell)) {
                        double date = cellValue.getNumberValue();
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
                        value = formatter.format(HSSFDateUtil.getJavaDate(date));
                    } else {
                        // A phone stored as a number, 9876543210.0, becomes "9876543210"; 1.50
                        // becomes "1.5", and plain form avoids exponent text such as "1E+10".
                        value = BigDecimal.valueOf(numericValue).stripTrailingZeros().toPlainString();
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    value = "" + cellValue.getStringValue();
                    break;
                // Blank, error and any other result types leave the value empty.
                default:
            }
        } catch (NullPointerException e) {

        }
        return value;
    }
    /**
     * Posts a bulk customer payload and applies the per-customer results locally, after toasting
     * the raw response. On "200", msg is an array whose entries carry action, status and all
     * customer fields; successful inserts are added and successful updates go to updateCustomer.
     * "201" does nothing, "303" opens the re-login prompt, and an HTTP 401 error opens logout.
     */
    private void BulkTransferCustomer(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.add_customer_bulk;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj) // posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String ABC = response.toString();
                        Toast.makeText(getActivity(), ABC, Toast.LENGTH_SHORT).show();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                ArrayList<tmpos_customer> custList = new ArrayList<>();
                                List<tmpos_customer> customer_Failed_List = new ArrayList<>();
                                JSONArray custJsonArray = response.getJSONArray("msg");
                                // Every field is read before the action check, so an entry missing
                                // any key throws and stops the remaining entries, while entries
                                // already applied stay in the repository.
                                for (int i = 0; i < custJsonArray.length(); i++) {
                                    JSONObject jsonObject = custJsonArray.getJSONObject(i);
                                    String action = jsonObject.getString("action");
                                    String status = jsonObject.getString("status");

                                    String mobile = jsonObject.getString("mobile");
                                    String name = jsonObject.getString("name");
                                    String email = jsonObject.getString("email");
                                    String city = jsonObject.getString("city");
                                    int is_guest_mode = jsonObject.getInt("is_guest_mode");
                                    String address_line1 = jsonObject.getString("address_line1");
                                    String address_line2 = jsonObject.getString("address_line2");
                                    String business_name = jsonObject.getString("business_name");
                                    String description = jsonObject.getString("description");
                                    String fssai = jsonObject.getString("fssai");
                                    String panno = jsonObject.getString("panno");
                                    String adhar = jsonObject.getString("adhar");
                                    String gstno = jsonObject.getString("gstno");
                                    String dob = jsonObject.getString("dob");
                                    String anniversary = jsonObject.getString("anniversary");
                                    String sub_locality = jsonObject.getString("sub_locality");

                                    if (action.equals("insert") && status.equals("success")) {

                                        // Inserted records get every returned field except
                                        // sub_locality, which only the update path passes on.
                                        tmpos_customer tc = new tmpos_customer();

                                        tc.setPhone(mobile);
                                        tc.setName(name);
                                        tc.setEmail(email);
                                        tc.setCity(city);
                                        tc.setIs_guest_mode(is_guest_mode);
                                        tc.setAddress_line1(address_line1);
                                        tc.setAddress_line2(address_line2);

                                        tc.setBusiness_name(business_name);
                                        tc.setDescription(description);
                                        tc.setFssai(fssai);
                                        tc.setPanno(panno);
                                        tc.setAdhar(adhar);
                                        tc.setGstno(gstno);
                                        tc.setDob(dob);
                                        tc.setAnniversary(anniversary);

                                        mposRepository.insertSingleCustomer(tc);


                                    } else if (action.equals("update") && status.equals("success")) {
                                        mposRepository.updateCustomer(is_guest_mode, address_line1, address_line2,
                                                sub_locality,email,name,mobile,city,business_name,description,fssai,panno,adhar,gstno,dob,anniversary );


                                    }
                                }
                            } else if (check.equals("201")) {

                            } else if (check.toString().equals("303")) {
                                ReLogin sweetAlertDialog = new ReLogin();
                                sweetAlertDialog.show(getActivity());

                            }


                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });

    }
    /**
     * Loads veg (1) or non-veg (2) items. When the "item_flag" pref is 4 the flag goes to
     * getVegNonveg; otherwise 1 selects getVeg2 and any other value getNonVeg2. The list goes
     * straight to setItemAdapterMethod, even when empty, and the empty-state view is not touched.
     */
    private void getAllVegNonVegItem(int item_flag){
        if(SharedPref.read("item_flag", 1)==4) {
            List<tmpos_menu_child> tmpos_menu_children;
            tmpos_menu_children = mposRepository.getVegNonveg(item_flag);
            setItemAdapterMethod(tmpos_menu_children);
        }else{
            List<tmpos_menu_child> tmpos_menu_children;
            if (item_flag==1) {
                tmpos_menu_children = mposRepository.getVeg2();
                setItemAdapterMethod(tmpos_menu_children);
            }else{
                tmpos_menu_children = mposRepository.getNonVeg2();
                setItemAdapterMethod(tmpos_menu_children);
            }


        }
    }

    /**
     * Shows the items of one category; an empty result leaves the current grid unchanged.
     */
    private void getItemCategorywise(String cat_ref_id1) {
        List<tmpos_menu_child> tmpos_menu_children = mposRepository.getItemCategorywise1(cat_ref_id1);
        if (tmpos_menu_children.size() > 0) {
            setItemAdapterMethod(tmpos_menu_children);
        }

    }

    /**
     * Spinner entries look like "name-phone". The whole entry is matched against each customer's
     * name and phone, and that customer is selected.
     */
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {
            try {
                // The selection is read from the spinner's selected item, and its text is compared
                // rather than its position.
                Object obj1 = mSearchableSpinner.getSelectedItem();

                String c_name1 = String.valueOf(obj1);
                System.out.println("my selection--------"+c_name1);

                // The first customer whose rebuilt text matches wins, so two customers with the
                // same name and phone resolve to the earlier one in custlist1; with no match
                // nothing changes.
                for (tmpos_customer customer : custlist1) {
                    if ((customer.getName() + "-" + customer.getPhone()).equals(c_name1)) {
                        cust_mgmt.setBackgroundResource(R.drawable.ic_selected_customer);
                        SaveCustomerToSharePref(customer);
                        // These feed the history dialog opened from the customer dialog.
                        selected_cust_phone = customer.getPhone();
                        selected_cust_name = customer.getName();
                        System.out.println("line no 630");
                        System.out.println("position--------" + c_name1+" selected_cust_phone"+selected_cust_phone);
                        Toast.makeText(getActivity(), getString(R.string.customer_select) + " " + c_name1, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only shows a toast; the stored customer is left as it is.
        @Override
        public void onNothingSelected() {
            Toast.makeText(getActivity(), getString(R.string.nothing_selected),
                    Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * Set only by the spinner listener and passed to CustomerHistoryFragment; both start empty.
     */
    String selected_cust_phone="",selected_cust_name = "";
}
