/*
 * Runs the delivery order screen: a menu grid with a category list, veg and non-veg switches, text
 * search, and a horizontal strip of current delivery tables headed by a "New" entry. Items picked
 * in the grid arrive as MessageEvent1 events and are kept in itemVModelHashMap keyed by item id.
 * Every change to that cart expands it through filterHashMap and rebuilds a snackbar that shows
 * the line count and the total. The snackbar or the next arrow leads through openKotScreen, which
 * settles the table id and then opens DeliveryNextActivity with the cart as JSON. The menu list
 * and item prices are cached in FastItemsMenuLoad, and while the screen is started, a "MyData"
 * local broadcast raises a waiter-call dialog whose outcome is stored as a notification row.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvavia.R;
import com.velvavia.tmbillmpos.Event.MessageEvent;
import com.velvavia.tmbillmpos.Event.MessageEvent1;
import com.velvavia.tmbillmpos.adapater.ItemAdapter;
import com.velvavia.tmbillmpos.adapater.SingleAdapter;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.SortItem;
import com.velvavia.tmbillmpos.model.OpenWaiterCall;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.velvavia.tmchannel.utils.NotificationUtils;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener{


    /**
     * Single data source for items, categories, tables, item prices and waiter notifications;
     * created first in onCreate because most later steps read from it.
     */
    MposRepository mposRepository;
    RecyclerView quick_category_recylcer, quick_item_recylcer;
    List<tmpos_category> catlist1;
    /**
     * Replaced each time the item list is rebuilt; the search filter works on whichever adapter is
     * current.
     */
    ItemAdapter itemAdapter;
    /**
     * Full, unfiltered view-model list built by setItemAdapterMethod; the search restores or
     * filters from it. Search and the grid share the same objects, so a quantity set by search
     * stays on the model.
     */
    private ArrayList<ItemVModel> itemlist1;
    ArrayList<ItemVModel> flterlist;

    Switch switch_Veg, switch_non_Veg;
    LinearLayout new_ta_linear;
    /**
     * Index 0 is the synthetic "New" entry, followed by the current delivery tables. It stays
     * empty until the table observer delivers a non-empty list, and openKotScreen treats its last
     * element as the default table.
     */
    private List<tmpos_table> mSingleCheckList = new ArrayList<>();
    LinearLayout empty_item_liner;

    RecyclerView takeaway_table_recycler;
    tableAdapter tableAdapter1;
    SearchView searchView_menu;

    CoordinatorLayout dine_in_coo;


    HashSet<ItemVModel> itemVModelHashSet = new HashSet<>();
    /**
     * The cart, keyed by item id. LinkedHashMap keeps the order in which items were first added,
     * so the snackbar and the next screen list them in that order.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap = new LinkedHashMap<>();
    /**
     * Starts as an empty placeholder so that dismissing on an empty cart has an object to act on;
     * customeSnackbar replaces it on every non-empty recompute.
     */
    Snackbar snackbar;
    String discount_type = "";
    float discount_rate = 0;
    /**
     * Reset to 1 on each recompute and then overwritten per entry, so it ends up holding the tax
     * method of the last cart line iterated.
     */
    int taxMethodFlag1 = 1;
    /**
     * Holds "" while no table is chosen, "New" after the placeholder is tapped, and otherwise the
     * chosen table's id as text.
     */
    String table_id = "";
    String table_name = "";
    /**
     * A String.format pattern for the snackbar total. It is read from SharedPref "round_off" in
     * onCreate, and there the fallback is "%.2f", not the "%.1f" set here.
     */
    String round_off_value = "%.1f";
    /**
     * Rounds per-unit and line tax values in customeSnackbar; onCreate picks how many decimals it
     * keeps.
     */
    DecimalFormat df = new DecimalFormat(".#");
    /**
     * Only the value "1" triggers the item-price preload at the end of onCreate.
     */
    String multi_price = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery);
        mposRepository = new MposRepository(this);
        takeaway_table_recycler = findViewById(R.id.takeaway_table_recycler_id2);
        // Hides the status bar for the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView nextscreen = (ImageView) findViewById(R.id.nextscreen_id2);
        ImageView takeaway_back = findViewById(R.id.takeaway_back_id2);
        // SharedPref must be initialised before the reads and writes below and everywhere else in
        // this activity.
        SharedPref.init(getApplicationContext());
        // Clears any stored table choice. It is written again only when a table is tapped or when
        // openKotScreen picks a default.
        SharedPref.write("table_id", "");
        SharedPref.write("table_name", "");

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(DeliveryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        takeaway_table_recycler.setLayoutManager(horizontalLayoutManagaer);
        searchView_menu = findViewById(R.id.searchview_menu_id2);
        searchView_menu.setOnQueryTextListener(this);
        // The SearchView's inner text field is reached through its appcompat id so that its text
        // and hint can be coloured white.
        EditText searchEditText = (EditText) searchView_menu.findViewById(androidx.appcompat.R.id.search_src_text);

        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        try {
            multi_price = SharedPref.read("multi_price", "0");

            round_off_value = SharedPref.read("round_off", "%.2f");
            // The digit in the pattern sets the decimals, checked in the order 1, 2, 3. For
            // example, "%.2f" gives ".##", so a tax of 7.456 becomes "7.46". Any other pattern
            // keeps the ".#" default.
            if (round_off_value.contains("1")) {
                df = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                df = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                df = new DecimalFormat(".###");
            }
            // US symbols force "." as the separator, so the Float.parseFloat and
            // Double.parseDouble calls on df output work on any device locale.
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));

        } catch (Exception e) {
            e.printStackTrace();
        }

        switch_Veg = findViewById(R.id.switch_veg2);
        switch_non_Veg = findViewById(R.id.switch_nonVeg2);
        new_ta_linear = findViewById(R.id.new_ta_linear_id);
        // Anchored to the main layout so that the cart bar appears over this screen.
        snackbar = Snackbar.make(new_ta_linear, "", Snackbar.LENGTH_INDEFINITE);

        quick_category_recylcer = (RecyclerView) findViewById(R.id.quick_category_recycler_view_id2);
        quick_item_recylcer = (RecyclerView) findViewById(R.id.quick_item_recycler_view_id2);
        empty_item_liner = (LinearLayout) findViewById(R.id.empty_item_liner_id1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        quick_category_recylcer.setLayoutManager(linearLayoutManager);

        // Grid columns: 1 in portrait, 4 on an xlarge screen that is not portrait, otherwise 2,
        // which becomes 3 when the orientation is landscape.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 4);
            quick_item_recylcer.setLayoutManager(mLayoutManager);

        } else {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);

            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
                quick_item_recylcer.setLayoutManager(mLayoutManager1);
            }

        }

        takeaway_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts ChooseActivity without finishing this one.
                startActivity(new Intent(DeliveryActivity.this, ChooseActivity.class));
            }
        });


        switch_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one switch unchecks the other. If the other switch was on, its listener
                // first runs getAllItem with false, and then this branch applies the filter. The
                // final list is therefore always the filtered one, and unchecking restores all
                // items.
                if (isChecked) {
                    switch_non_Veg.setChecked(false);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                    getAllVegNonVegItem(1);
                } else {
                    getAllItem();
                }

            }
        });
        switch_non_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    switch_Veg.setChecked(false);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                    // Passes 2 for non-veg; getAllVegNonVegItem sends any value other than 1 to
                    // the non-veg query unless item_flag is 4.
                    getAllVegNonVegItem(2);
                } else {
                    getAllItem();
                }
            }
        });
        nextscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow follows the same path as tapping the cart snackbar.
                openKotScreen();

            }
        });


        // Items come first because the category adapter is handed the item recycler. Categories
        // and tables then fill in later through their LiveData observers.
        getAllItem();
        getCategories();
        getTakeAwayTables();


        // Item prices are fetched only when the cached list is null or empty, and they are cached
        // only when the fetch returns rows. A non-empty cache is reused untouched.
        if (multi_price.equalsIgnoreCase("1")) {
            String store_id = SharedPref.read("store_id", "");
            List<Tmpos_Item_Prices> tmpos_item_prices = null;
            if (FastItemsMenuLoad.getTmpos_item_prices() == null) {
                tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);
            } else {
                if (FastItemsMenuLoad.getTmpos_item_prices().size() == 0) {
                    tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);

                }
            }
            if (tmpos_item_prices != null && tmpos_item_prices.size() != 0) {
                FastItemsMenuLoad.setTmpos_item_prices(tmpos_item_prices);
            }
        }
    }

    ///FOR SEARCH VIEW

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters the menu by name or short code. When the text has spaces, a numeric last word is
     * taken as a quantity. Example: "pz 3" matches an item with short code "pz", because "pz" +
     * " " + "3" equals the text, and that item gets quantity 3. Returns true only when a filter was applied.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        Boolean check =false;
        // Trimming stops a trailing space from turning a plain word into a space-separated query.
        newText = newText.trim();

        String filter_qty = "";

        // Only the last space-separated word can be a quantity, and it must be all digits. For
        // example, "chicken roll" leaves filter_qty empty because "roll" is not numeric.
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
            // An empty query restores the full list with a new adapter in mode 3, the same mode as
            // setItemAdapterMethod.
            if (newText.isEmpty()) {
                itemAdapter = new ItemAdapter(DeliveryActivity.this, itemlist1, 3);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();

            } else {
                // The name is matched case-insensitively, but the short code is compared as stored
                // against this lower-cased text. A short code "PZ" therefore does not equal the
                // query "pz".
                newText = newText.toLowerCase();
                flterlist = new ArrayList<>();
                for (ItemVModel itemVModel : itemlist1) {
                    String product_name = itemVModel.getItem_name().toLowerCase();
                    String item_shortcode = itemVModel.getShort_code();

                    // The short code plus the typed quantity, trimmed, must equal the whole query.
                    // With no quantity, "pz " trims to "pz". The name test uses the full query
                    // including the number, so "pizza 2" only name-matches an item whose name
                    // contains "pizza 2".
                    String item_shortcode1 = item_shortcode + " " + filter_qty;
                    item_shortcode1 = item_shortcode1.trim();
                    String equate = newText.trim();
                    String item_qty = filter_qty;
                    // An exact short-code match without a typed quantity sets this item's quantity
                    // to 1.
                    if (item_shortcode1.equals(equate) && filter_qty.equals("")) {
                        item_qty = "1";
                    }
                    if (product_name.contains(newText) || item_shortcode1.equals(equate)) {
                        // Matching items get a quantity and are flagged as clicked. A non-numeric
                        // last word is not taken as a quantity.
                        if (!item_qty.equals("")) {
                            itemVModel.setItem_qty(Integer.parseInt(item_qty));
                            itemVModel.setClickflag(true);
                        }
                        flterlist.add(itemVModel);
                    }

                }
                // Filtering goes through the current adapter rather than creating a new one.
                itemAdapter.setfilter(flterlist);
                itemAdapter.notifyDataSetChanged();

                // Left false when the query is empty or when anything in the loop throws.
                check = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return check;
    }

    private void getAllItem() {
        // An empty cache triggers a build through SortItem, with item_flag defaulting to 1. The
        // result is cached only when it has rows; an empty result hides the grid and shows the
        // empty-state layout. The cache branch does not touch visibility.
        if (FastItemsMenuLoad.getItemMenuList().size() == 0) {

            int item_flag = SharedPref.read("item_flag", 1);
            List<tmpos_menu_child> tmpos_menu_child = new SortItem().getItemsList(item_flag, mposRepository);

            if (tmpos_menu_child.size() > 0) {
                quick_item_recylcer.setVisibility(View.VISIBLE);
                FastItemsMenuLoad.setItemMenuList(tmpos_menu_child);
                setItemAdapterMethod(tmpos_menu_child);
                empty_item_liner.setVisibility(View.GONE);
            } else {
                quick_item_recylcer.setVisibility(View.GONE);
                empty_item_liner.setVisibility(View.VISIBLE);
            }
        } else {

            // Each call builds fresh view models with quantity 0, while the cart map keeps its own
            // objects.
            setItemAdapterMethod(FastItemsMenuLoad.getItemMenuList());
        }
    }

    private void setItemAdapterMethod(List<tmpos_menu_child> tmpos_menu_child) {
        // Replaces the list that search restores from and filters.
        itemlist1 = new ArrayList<>();
        int id, item_refid, active, recommended, tax_method, product_grp_id, food_type, qty;
        float price, tax_per, tax_value, itemsub_total, disc_price, discount_rate1, modified_discount, open_price, stock;
        String title, item_refno, desc, category_ids, imgurl, taxname, shortcode, group_nm, option_grpids, hsn_code;
        String category_name;
        int has_modifiers, is_open_item, cat_discounted_list, categorywise_kitchen;

        int is_dividable, taxDiscountmethod, disc_type;

        categorywise_kitchen = 0;
        String currency = "";
        // This local pattern shadows the field df and always rounds the display price to two
        // decimals. For example, 4.567 becomes 4.57.
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        for (tmpos_menu_child tmposMenuChild : tmpos_menu_child) {
            // Both id and item_refid come from the menu item's ref id.
            id = tmposMenuChild.getItem_refid();

            title = tmposMenuChild.getTitle();

            price = tmposMenuChild.getSale_price();
            double values = Double.parseDouble(df.format(price));

            // Every item starts with quantity 0, so the grid shows nothing selected after a
            // rebuild.
            qty = 0;
            item_refid = tmposMenuChild.getItem_refid();
            item_refno = String.valueOf(tmposMenuChild.getTmpos_menu_id());

            active = tmposMenuChild.getActive();
            desc = tmposMenuChild.getDescription();
            stock = ((tmposMenuChild.getCurrent_stock()));
            recommended = tmposMenuChild.getRecommended();
            option_grpids = (tmposMenuChild.getOption_group_ref_id());
            tax_per = ((tmposMenuChild.getTax_per()));
            tax_value = ((tmposMenuChild.getTax_value()));
            tax_method = tmposMenuChild.getTax_method();
            itemsub_total = ((tmposMenuChild.getItemsub_total()));
            category_ids = tmposMenuChild.getCategory_ref_ids();
            imgurl = tmposMenuChild.getImg_url();
            is_dividable = tmposMenuChild.getIs_devidable();
            taxname = tmposMenuChild.getItem_tax_name();
            taxDiscountmethod = tmposMenuChild.getTax_discount_method();
            shortcode = tmposMenuChild.getShort_code();
            food_type = tmposMenuChild.getFood_type();
            // Currency is read again for each item, and each view model carries its own copy.
            currency = SharedPref.read("currency", "");
            product_grp_id = tmposMenuChild.getProduct_group();
            group_nm = tmposMenuChild.getProduct_group_name();
            disc_price = ((tmposMenuChild.getDiscounted_price()));
            disc_type = tmposMenuChild.getDiscount_type();
            discount_rate1 = ((tmposMenuChild.getDiscount_rate()));
            is_open_item = tmposMenuChild.getIs_open_item();
            hsn_code = tmposMenuChild.getHsn_code();
            modified_discount = tmposMenuChild.getModified_discount();
            cat_discounted_list = tmposMenuChild.getDiscounted_list();
            categorywise_kitchen = tmposMenuChild.getKitchen_dept();


            category_name = tmposMenuChild.getCategory_name();
            has_modifiers = tmposMenuChild.getHas_modifiers();
            open_price = tmposMenuChild.getOpen_price();

            // The constructor is positional, so this argument order must match ItemVModel's
            // parameter list exactly.
            itemlist1.add(new ItemVModel(this, id, title, values, qty, item_refid, item_refno, active, desc,
                    stock, recommended, option_grpids, tax_per, tax_value,
                    tax_method, itemsub_total, category_ids, imgurl, is_dividable, taxname, taxDiscountmethod,
                    shortcode, food_type, currency, product_grp_id, group_nm, disc_price, disc_type,
                    discount_rate1, is_open_item, hsn_code, modified_discount, cat_discounted_list,
                    categorywise_kitchen, category_name, has_modifiers, open_price));

        }
        itemAdapter = new ItemAdapter(DeliveryActivity.this, itemlist1, 3);
        quick_item_recylcer.setAdapter(itemAdapter);

    }

    private void getCategories() {

        // A comma list with optional spaces around the commas. For example, "3, 5 ,7" splits into
        // "3", "5" and "7". An empty or unset preference falls back to every category.
        String item_categories = SharedPref.read("item_categories", "");
        List<String> items = new ArrayList<>();
        if (!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }

        if (items.isEmpty()) {
            // The observer is bound to this activity's lifecycle and runs again on each change to
            // the category data, rebuilding the adapter each time. An empty result leaves the
            // previous adapter in place.
            mposRepository.getCategory().observe(DeliveryActivity.this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {


                        catlist1 = new ArrayList<>();
                        // A synthetic "All" entry, with only its name set, is put ahead of the
                        // real categories.
                        tmpos_category tmpos_category = new tmpos_category();
                        tmpos_category.setCategory_name("All");
                        catlist1.add(tmpos_category);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category defailcatlist : tmpos_categories) {
                            catlist.add(defailcatlist.getCategory_name());
                        }
                        // A null default is passed straight to the adapter when no currency is
                        // stored.
                        String currency = SharedPref.read("currency", null);
                        SingleAdapter adapter = new SingleAdapter(DeliveryActivity.this, catlist1, quick_item_recylcer, currency, 3);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });

        } else {another_call(items);}
    }

    private void another_call(List<String> items) {
        // Same steps as the unfiltered observer in getCategories, except that the repository query
        // is limited to the listed values.
        mposRepository.getCategory(items).observe(DeliveryActivity.this, new Observer<List<tmpos_category>>() {
            @Override
            public void onChanged(List<tmpos_category> tmpos_categories) {
                if (tmpos_categories.size() > 0) {

                    catlist1 = new ArrayList<>();
                    tmpos_category tmpos_category = new tmpos_category();
                    tmpos_category.setCategory_name("All");
                    catlist1.add(tmpos_category);
                    catlist1.addAll(tmpos_categories);
                    ArrayList<String> catlist = new ArrayList<>();
                    for (tmpos_category defailcatlist : tmpos_categories) {
                        catlist.add(defailcatlist.getCategory_name());
                    }
                    String currency = SharedPref.read("currency", null);
                    SingleAdapter adapter = new SingleAdapter(DeliveryActivity.this, catlist1, quick_item_recylcer, currency, 3);
                    quick_category_recylcer.setAdapter(adapter);
                    adapter.setCategory(catlist1);
                }
            }
        });
    }

    private void getTakeAwayTables() {

        // The observer runs on each change to the current delivery tables. An empty update keeps
        // the previous list and adapter.
        mposRepository.fetchAllCurrentHDTables().observe(DeliveryActivity.this, new Observer<List<tmpos_table>>() {
            @Override
            public void onChanged(List<tmpos_table> tatablelist) {
                if (tatablelist.size() > 0) {
                    // the list is rebuilt on every update
                    mSingleCheckList.clear();
                    // The "New" placeholder has only its name set; its id stays at the model's
                    // default.
                    tmpos_table tmpos_table = new tmpos_table();
                    tmpos_table.setTable_name("New");
                    mSingleCheckList.add(tmpos_table);
                    mSingleCheckList.addAll(tatablelist);
                    // A new adapter starts with nothing highlighted, but the outer table_id keeps
                    // its last value.
                    tableAdapter1 = new tableAdapter(DeliveryActivity.this, mSingleCheckList);
                    takeaway_table_recycler.setAdapter(tableAdapter1);
                }
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

        // Positions index into mSingleCheckList, where 0 is the "New" entry, which clears both
        // stored values.
        if (mSingleCheckList.get(pos).getTable_name().equals("New")) {
            SharedPref.write("table_id", "");
            SharedPref.write("table_name", "");
        } else {
            mSingleCheckList.get(pos).getId();
            SharedPref.write("table_id", String.valueOf(mSingleCheckList.get(pos).getId()));
            SharedPref.write("table_name", mSingleCheckList.get(pos).getTable_name());
        }
    }


    ///tableadapter class
    private class tableAdapter extends RecyclerView.Adapter<tableAdapter.ItemViewHolder> {

        Context context;
        /**
         * -1 means no row is highlighted.
         */
        private int mSelectedItem = -1;
        List<tmpos_table> ta_table_list;

        private AdapterView.OnItemClickListener onItemClickListener;

        public tableAdapter(Context context, List<tmpos_table> ta_table_list) {
            this.context = context;
            this.ta_table_list = ta_table_list;
            notifyDataSetChanged();
        }

        @Override
        public tableAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.takeaway_table, viewGroup, false);
            return new ItemViewHolder(v, this);
        }

        @Override
        public void onBindViewHolder(final tableAdapter.ItemViewHolder itemViewHolder, final int i) {

            final tmpos_table tmpos_table = ta_table_list.get(i);

            try {
                itemViewHolder.ta_table_name.setText(tmpos_table.getTable_name());

            } catch (Exception e) {
                e.printStackTrace();
            }
            itemViewHolder.ta_card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tapped position is saved so that the redraw below can highlight only
                    // this row.
                    mSelectedItem = i;
                    tmpos_table ta_table_n = ta_table_list.get(i);
                    // For the placeholder this is the default id, which is then overwritten with
                    // "New" just below.
                    table_id = String.valueOf(ta_table_n.getId());
                    table_name = String.valueOf(ta_table_n.getTable_name());

                    // For "New", only the stored id is cleared and the stored name is left as it
                    // was. openKotScreen recognises the "New" marker.
                    if (ta_table_n.getTable_name().equals("New")) {
                        SharedPref.write("table_id", "");
                        table_id = "New";

                    } else {
                        SharedPref.write("table_id", String.valueOf(table_id));
                        SharedPref.write("table_name", String.valueOf(table_name));

                    }

                    // All rows are redrawn so that the previous highlight is removed and the new
                    // one appears.
                    notifyDataSetChanged();
                }
            });

            // Colour is set on every bind because recycled views keep the colour they had last.
            if (i == mSelectedItem) {
                itemViewHolder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.material_orange_100));
            } else {
                itemViewHolder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }


        @Override
        public int getItemCount() {
            return ta_table_list.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView ta_table_name;
            CardView ta_card_view;
            /**
             * A back reference to the owning adapter, set at creation.
             */
            tableAdapter tableAdapter;

            public ItemViewHolder(View itemView, tableAdapter tableAdapter) {
                super(itemView);
                this.tableAdapter = tableAdapter;
                ta_table_name = (TextView) itemView.findViewById(R.id.table_name_id1);
                ta_card_view = itemView.findViewById(R.id.table_cardview_id1);
            }
        }
    }

    /**
     * When item_flag is 4, the repository's combined query receives n. Otherwise 1 selects veg and
     * any other value selects non-veg. These results are not cached, so unchecking a switch goes
     * back to the cached full list through getAllItem.
     */
    private void getAllVegNonVegItem(int n) {
        List<tmpos_menu_child> tmpos_menu_child = null;
        if (SharedPref.read("item_flag", 1) == 4) {
            tmpos_menu_child = mposRepository.getVegNonveg(n);
            setItemAdapterMethod(tmpos_menu_child);

        } else if (n == 1) {
            tmpos_menu_child = mposRepository.getVeg2();
            setItemAdapterMethod(tmpos_menu_child);
        } else {
            tmpos_menu_child = mposRepository.getNonVeg2();
            setItemAdapterMethod(tmpos_menu_child);
        }

    }

    ///EVENT BUS
    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop mean that events and broadcasts are
        // handled only while the screen is started. EventBus requires at least one @Subscribe
        // method, which onMessageEvent provides.
        EventBus.getDefault().register(this);
        // Only broadcasts sent through LocalBroadcastManager with the action "MyData" reach this
        // receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    //// OPEN-WAITER NOTIFICATION CALL
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Expects an OpenWaiterCall stored as the serializable extra "msg". A failed cast
                // or dialog error is only printed.
                OpenWaiterCall openWaiterCall = (OpenWaiterCall) intent.getSerializableExtra("msg");
                openWaiterCall(openWaiterCall, DeliveryActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    /**
     * Shows a non-cancelable dialog, so it closes only through its three controls. The close icon
     * only clears the cached call. "Check later" and "close" both stop the sound and record the
     * call with status 0 and 1 respectively.
     */
    public void openWaiterCall(OpenWaiterCall openWaiterCall, Context activity) {

        try {

            final Dialog dialog8 = new Dialog(activity);
            dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog8.setContentView(R.layout.layout_waiter_call);
            dialog8.setCancelable(false);
            dialog8.show();
            Button check_later, close_btn;
            ImageView close_dialog;
            TextView txt_heading1, view;
            check_later = dialog8.findViewById(R.id.check_later);
            close_btn = dialog8.findViewById(R.id.close_btn);
            close_dialog = dialog8.findViewById(R.id.close_dialog);
            txt_heading1 = dialog8.findViewById(R.id.txt_heading1);
            view = dialog8.findViewById(R.id.txt_heading);
            // The empty-string prefix turns a null message into the text "null" rather than
            // throwing.
            txt_heading1.setText("" + openWaiterCall.getMsg());

            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears the cached waiter call without stopping the sound and without writing
                    // a notification row.
                    FastItemsMenuLoad.setWaiterCall(null);
                    dialog8.dismiss();
                }
            });
            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the sound and insert steps, so a failure
                    // there only shows a toast.
                    dialog8.dismiss();
                    try {
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(0, openWaiterCall);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }


                }
            });
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog8.dismiss();
                    try {
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(1, openWaiterCall);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Saves the waiter call as a notification row stamped with the same time for creation and
     * update, tagged with the current username and the given status. The cached call is cleared
     * first.
     */
    private void closeDialog(int status, OpenWaiterCall openWaiterCall) {

        try {
            MyUtility utility = new MyUtility();
            String order_date_time = utility.getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);
            String username = SharedPref.read("username", "");
            mpos_waiter_notifications mpos_waiter_notifications = new mpos_waiter_notifications();
            mpos_waiter_notifications.setStore_id(openWaiterCall.getStore_id());
            mpos_waiter_notifications.setTable_id(openWaiterCall.getTable_id());
            mpos_waiter_notifications.setMessage(openWaiterCall.getMsg());
            mpos_waiter_notifications.setStatus(status);
            mpos_waiter_notifications.setCreated_at(order_date_time);
            mpos_waiter_notifications.setUpdated_at(order_date_time);
            mpos_waiter_notifications.setUsername(username);
            mpos_waiter_notifications.setTable_name(openWaiterCall.getTable_name());
            mposRepository.insertwaiterNoti(mpos_waiter_notifications);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(DeliveryActivity.this, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registrations in onStart; skipping either one leaves registrations alive
        // after the screen stops.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * MAIN delivery means the cart map and the snackbar are touched only on the UI thread.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent1 event) {
        try {
            ItemVModel itemVModel = event.getItemVModel();
            // Each received model is added to the set as well as to the map.
            itemVModelHashSet.add(itemVModel);
            int item_id = itemVModel.getItem_id();
            // The first event is stored whatever its quantity, and the snackbar is then
            // recomputed.
            if (itemVModelHashMap.isEmpty()) {
                itemVModelHashMap.put(item_id, itemVModel);
                customeSnackbar();
            } else {
                Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, ItemVModel> pair = it.next();
                    int key = pair.getKey();

                    ItemVModel itemVModel1 = itemVModelHashMap.get(key);
                    // A non-zero quantity stores the model under its item id, and quantity 0
                    // removes it. Map.replace exists only from API 24, so on older versions a
                    // matching key is not updated in this branch.
                    if (key == item_id && itemVModel.getItem_qty() != 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            itemVModelHashMap.replace(item_id, itemVModel);
                            customeSnackbar();
                        }
                    } else if (itemVModel.getItem_qty() != 0) {
                        itemVModelHashMap.put(item_id, itemVModel);
                        customeSnackbar();
                    } else if (itemVModel.getItem_qty() == 0) {
                        itemVModelHashMap.remove(item_id);
                        customeSnackbar();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the cart bar from the expanded cart. It stores a rounded per-unit tax on each
     * line and shows the line count and the sum of quantity × price. Exclusive tax is computed but
     * not added to the shown total.
     */
    private void customeSnackbar() {
        discount_type = "";
        discount_rate = 0;
        double tax_Val, total, item_price, tax_Val1, qtytotal, taxtotal;

        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap1.entrySet().iterator();
        int item = itemVModelHashMap1.size();
        total = 0;
        double total_tax = 0;
        taxMethodFlag1 = 1;

        if (item != 0) {
            try {
                while (it.hasNext()) {
                    Map.Entry<Integer, ItemVModel> pair = it.next();
                    int key = pair.getKey();
                    ItemVModel itemVModel = itemVModelHashMap1.get(key);
                    qtytotal = itemVModel.getItem_qty() * itemVModel.getItem_price();
                    int tax_method = itemVModel.getTax_method();

                    // Exclusive tax is price × rate / 100. For example, 200 at 5% gives 10. A
                    // divisible tax is taken as two halves of the rate and doubled: 2.5% of 200 is
                    // 5, doubled to 10.
                    if (tax_method != 1) {
                        if (itemVModel.getIs_devidable() == 1) {
                            double temptax_per = itemVModel.getTax_per() / 2;
                            tax_Val = (itemVModel.getItem_price() * temptax_per) / 100;
                            tax_Val1 = tax_Val * 2;
                            itemVModel.setTax_value(Float.parseFloat(df.format(tax_Val1)));
                        } else {
                            item_price = itemVModel.getItem_price();
                            tax_Val = (item_price * itemVModel.getTax_per()) / 100;
                            itemVModel.setTax_value(Float.parseFloat(df.format(tax_Val)));

                        }

                    } //// FOR INCLUSIVE TAXES
                    else if (tax_method == 1) {
                        // Inclusive tax extracts the tax already inside the price. For example,
                        // 105 at 5% gives 105 / 105 × 5 = 5.
                        item_price = itemVModel.getItem_price() / (100 + itemVModel.getTax_per());
                        tax_Val = item_price * itemVModel.getTax_per();
                        itemVModel.setTax_value(Float.parseFloat(df.format(tax_Val)));

                    }
                    // The line tax is quantity × the rounded unit tax, rounded again with df. For
                    // example, 3 × 1.05 gives 3.15.
                    taxtotal = itemVModel.getItem_qty() * itemVModel.getTax_value();
                    double taxtotal1 = (Double.parseDouble(df.format(taxtotal)));

                    total = total + qtytotal;     //total price
                    total_tax = total_tax + taxtotal1;    ///total tax

                    taxMethodFlag1 = itemVModel.getTax_method();

                }
                // A new indefinite snackbar is made each time. Snackbar shows one at a time, so
                // showing this one replaces any still on screen.
                snackbar = Snackbar.make(new_ta_linear, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setBackground(ContextCompat.getDrawable(this, R.drawable.login_content_border4));

                View snackView = getLayoutInflater().inflate(R.layout.my_snackbar1, null);
                TextView tvqty = snackView.findViewById(R.id.qty);
                // The count is the number of expanded lines, not the summed quantity. One item
                // with two option groups counts as 2.
                tvqty.setText(String.valueOf(item) + " " + getResources().getString(R.string.item));

                TextView tvprice = snackView.findViewById(R.id.price);
                String currency = SharedPref.read("currency", null);
                tvprice.setText(currency + " " + String.format(round_off_value, total));
                TextView disc = snackView.findViewById(R.id.tax);
                TextView arrow_txt = snackView.findViewById(R.id.discount_arrow_id);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openKotScreen();

                    }
                });
                // Padding is removed and the custom view is inserted at index 0 so that it fills
                // the snackbar's own layout.
                layout.setPadding(0, 0, 0, 0);
                layout.addView(snackView, 0);
                snackbar.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty expanded cart hides the bar.
            snackbar.dismiss();
        }
    }

    /**
     * An empty cart opens DeliveryNextActivity with activity_flag 2. Otherwise the expanded cart
     * is passed to it as a JSON list of ItemVModel, together with the table id.
     */
    private void openNextScreen() {

        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        ArrayList<ItemVModel> valueList = new ArrayList<ItemVModel>(itemVModelHashMap1.values());
        if (valueList.size() == 0) {
            Intent intent = new Intent(DeliveryActivity.this, DeliveryNextActivity.class);
            intent.putExtra("activity_flag", 2);
            startActivity(intent);
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ItemVModel>>() {
            }.getType();
            // The TypeToken keeps the list's element type so that Gson serialises every entry as
            // ItemVModel.
            String kotHDin = gson.toJson(valueList, type);

            Intent intent = new Intent(DeliveryActivity.this, DeliveryNextActivity.class);
            intent.putExtra("kotHDin", kotHDin);
            // The key is "tabelid" exactly as written. The value is "" when no table was chosen.
            intent.putExtra("tabelid", table_id);
            startActivity(intent);

        }
    }


    private void openKotScreen() {

        // With no tables loaded, table_id is passed through unchanged.
        if (mSingleCheckList.size() == 0) {
            openNextScreen();
        } else {
            // With no table tapped, the last entry in the list is used and stored. For example,
            // ["New", T1, T2] picks T2.
            if (table_id.isEmpty()) {
                if (mSingleCheckList.size() > 0) {

                    tmpos_table last_running_table = mSingleCheckList.get(mSingleCheckList.size() - 1);
                    table_id = String.valueOf(last_running_table.getId());
                    table_name = String.valueOf(last_running_table.getTable_name());
                    SharedPref.write("table_id", String.valueOf(table_id));
                    SharedPref.write("table_name", String.valueOf(table_name));

                    openNextScreen();
                }
            } else {
                // "New" is sent as an empty id and restored to "New" afterwards. A later tap then
                // still counts as a placeholder choice instead of falling back to the last table.
                boolean new_table = table_id.equalsIgnoreCase("New");
                if (new_table) {

                    table_id = "";
                }
                openNextScreen();
                if (new_table) {
                    table_id = "New";
                }

            }
        }


    }

    @Override
    public void onBackPressed() {
        try {
            // Sticky events are cleared only when a sticky MessageEvent exists. super is not
            // called, so back does not finish this activity; it starts ChooseActivity instead.
            MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeAllStickyEvents();
            }
            startActivity(new Intent(DeliveryActivity.this, ChooseActivity.class));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expands the cart into order lines. An item with option groups becomes one line per group and
     * is itself left out; an item without groups is copied as is. Keys are random numbers from
     * 100000 to 999999, inserted in cart order. Any exception returns the lines built so far.
     */
    private HashMap<Integer, ItemVModel> filterHashMap(HashMap<Integer, ItemVModel> itemVModelHashMap) {

        HashMap<Integer, ItemVModel> newitemVModelHashMap = new LinkedHashMap<>();
        try {

            Iterator<Map.Entry<Integer, ItemVModel>> it1 = itemVModelHashMap.entrySet().iterator();
            int count = 0;
            while (it1.hasNext()) {
                Map.Entry<Integer, ItemVModel> pair = it1.next();
                int key = pair.getKey();
                ItemVModel itemVModel = itemVModelHashMap.get(key);
                if (itemVModel.getOption_group_list() != null && itemVModel.getOption_group_list().size() != 0) {
                    List<tmpos_option_groups> orderOpiondata = itemVModel.getOption_group_list();
                    for (tmpos_option_groups orderOpiondata1 : orderOpiondata) {


                        ItemVModel itemVModel1 = new ItemVModel();

                        int check = checkAllAddOn(orderOpiondata1.getFinal_filter_optiongroup_list());
                        // When every option in the group is an add-on, the group's price and tax
                        // are added to the main item's. For example, item 100 with tax 5 plus
                        // group 20 with tax 1 gives 120 and 6. Otherwise the group's own price and
                        // tax replace the item's.
                        if (check == 0) {
                            float main_item_price = (float) itemVModel.getItem_price();
                            float main_item_tax_value = itemVModel.getTax_value();
                            itemVModel1.setItemsub_total(orderOpiondata1.getItemsub_total() + main_item_price);
                            itemVModel1.setItem_price((orderOpiondata1.getSale_price() + main_item_price));
                            itemVModel1.setSale_price((orderOpiondata1.getSale_price() + main_item_price));
                            itemVModel1.setTax_value((orderOpiondata1.getTax_value() + main_item_tax_value));
                        } else {
                            itemVModel1.setItemsub_total(orderOpiondata1.getItemsub_total());
                            itemVModel1.setItem_price(orderOpiondata1.getSale_price());
                            itemVModel1.setSale_price(orderOpiondata1.getSale_price());
                            itemVModel1.setTax_value((orderOpiondata1.getTax_value()));
                        }
                        itemVModel1.setItem_id(itemVModel.getItem_id());
                        itemVModel1.setTax_per(orderOpiondata1.getTax_per());
                        itemVModel1.setTax_method(orderOpiondata1.getTax_method());
                        itemVModel1.setItem_name(orderOpiondata1.getSelected_optionn_name());
                        // The line quantity comes from the option group, not from the main item.
                        itemVModel1.setItem_qty(orderOpiondata1.getQty());
                        itemVModel1.setTax_name(orderOpiondata1.getTax_name());
                        itemVModel1.setIs_devidable(orderOpiondata1.getIs_devidable());
                        int tax_discount_method = itemVModel.getTax_discount_method();
                        itemVModel1.setTax_discount_method(tax_discount_method);
                        // This overwrites the name set above with the item name followed by the
                        // option name. For example, "Pizza" and "Large" give "Pizza Large".
                        itemVModel1.setItem_name(itemVModel.getItem_name() + " " + orderOpiondata1.getSelected_optionn_name());
                        itemVModel1.setIs_option_addon(1);
                        itemVModel1.setProduct_group(itemVModel.getProduct_group());
                        itemVModel1.setProduct_group_name(itemVModel.getProduct_group_name());
                        itemVModel1.setOrder_option_group_list(orderOpiondata1.getFinal_filter_optiongroup_list());
                        itemVModel1.setHsn_code(itemVModel.getHsn_code());
                        itemVModel1.setShort_code(itemVModel.getShort_code());
                        itemVModel1.setDiscounted_price(itemVModel.getDiscounted_price());
                        itemVModel1.setDiscount_type(itemVModel.getDiscount_type());
                        itemVModel1.setDiscount_rate(itemVModel.getDiscount_rate());
                        itemVModel1.setCategory_name(itemVModel.getCategory_name());
                        count = count + 1;

                        Random rnd = new Random();
                        System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);

                        // The key comes from a separate draw, not from the number printed just
                        // above.
                        newitemVModelHashMap.put(rnd.nextInt(900000) + 100000, itemVModel1);

                    }
                } else {
                    count = count + 1;

                    Random rnd = new Random();
                    System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);

                    newitemVModelHashMap.put(rnd.nextInt(900000) + 100000, itemVModel);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newitemVModelHashMap;
    }

    /**
     * Returns 0 when every entry is an add-on, which includes an empty list, and 1 at the first
     * entry that is not.
     */
    private int checkAllAddOn(List<tmpos_option_groups> final_opt_check_list) {
        int check = 0;
        for (int j = 0; j < final_opt_check_list.size(); j++) {
            tmpos_option_groups obj = final_opt_check_list.get(j);
            if (obj.getIs_addon() == 0) {
                check = 1;
                break;
            }

        }
        return check;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate as well, so the item list is built twice on launch. Every resume
        // resets the grid quantities to 0 while the cart map keeps its contents.
        getAllItem();
    }
}
