/*
 * Runs the take-away ordering screen. It loads menu items into a grid, narrows them by search
 * text, veg or non-veg switches and a category dialog, and lists running take-away tables in a
 * horizontal strip. Item changes arrive as MessageEvent1 events and are kept in itemVModelHashMap,
 * the cart. customeSnackbar shows the cart's item count and total, and openNextScreen sends the
 * cart to TakeAwayNextActivity as JSON. The cart goes through filterHashMap first, which gives
 * each option group its own line. table_id carries the strip's selection into openKotScreen.
 * onStart registers with EventBus and a local broadcast, and onStop undoes both.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.animation.Animator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;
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

/**
 * Listens for search text changes and for item clicks on the table list. Item changes reach it
 * through the EventBus subscriber below.
 */
public class NewTakeAwayActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    FloatingActionButton fab;
    Dialog dialog;
    RecyclerView takeaway_table_recycler;
    tableAdapter tableAdapter1;
    /**
     * Take-away tables in strip order: a placeholder named "New" comes first, then the running
     * tables. onItemClick and openKotScreen read it by position, and tableAdapter displays it.
     */
    private List<tmpos_table> mSingleCheckList = new ArrayList<>();
    ItemAdapter itemAdapter;
    /**
     * Full item list last built by setItemAdapterMethod. onQueryTextChange searches it and falls
     * back to it when the search text is empty.
     */
    private ArrayList<ItemVModel> itemlist1;
    ArrayList<ItemVModel> flterlist;
    /**
     * Collects every item object delivered to onMessageEvent.
     */
    HashSet<ItemVModel> itemVModelHashSet = new HashSet<>();
    /**
     * Cart keyed by item id. As a LinkedHashMap it keeps the order in which items were first
     * added, so the snackbar count and the JSON for the next screen follow that order.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap = new LinkedHashMap<>();
    SearchView searchView_menu;
    /**
     * Both discount fields are reset to their empty values at the start of each customeSnackbar
     * run.
     */
    String discount_type = "";
    float discount_rate = 0;
    RecyclerView quick_item_recylcer, quick_category_recylcer;
    Switch switch_Veg, switch_non_Veg;
    Snackbar snackbar;
    /**
     * After each customeSnackbar pass this holds the tax method of the last cart line visited. It
     * is reset to 1 first.
     */
    int taxMethodFlag1 = 1; //-- by default incl tax
    LinearLayout empty_item_liner;
    ImageView category_image;
    CoordinatorLayout new_ta_linear, dine_in_coo;
    /**
     * Parsed from the "screen" preference in onCreate. MoveUp uses it to choose how far to lift
     * the fab.
     */
    int screen = 0;
    int selected_id = 0;
    /**
     * table_id is "" when no table is chosen and "New" when the placeholder was tapped; otherwise
     * it holds the id of a running table as text. tableAdapter clicks and openKotScreen set it.
     */
    String table_id = "", table_name = "";
    /**
     * Format pattern from the "round_off" preference. The digit it contains picks the decimal
     * places of df, and String.format uses it directly for the snackbar total.
     */
    String round_off_value = "%.1f";
    MposRepository mposRepository;
    /**
     * Rounds per-unit and line tax values in customeSnackbar. Its pattern is replaced in onCreate
     * to match round_off_value.
     */
    DecimalFormat df = new DecimalFormat(".#");
    List<tmpos_category> catlist1;
    /**
     * "1" makes onCreate prefetch item prices into FastItemsMenuLoad.
     */
    String multi_price = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_take_away);
        mposRepository = new MposRepository(this);
        takeaway_table_recycler = findViewById(R.id.takeaway_table_recycler_id2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView nextscreen = findViewById(R.id.nextscreen_id2);
        ImageView takeaway_back = findViewById(R.id.takeaway_back_id2);
        // Both preference stores are initialised before any read. The stored table is then
        // cleared, so a selection from an earlier visit does not carry into this screen.
        com.velvavia.tmbillmpos.singleton.SharedPref.init(getApplicationContext());
        com.velvavia.tmbillmpos.singleton.SharedPref2.init(getApplicationContext());
        com.velvavia.tmbillmpos.singleton.SharedPref.write("table_id", "");
        com.velvavia.tmbillmpos.singleton.SharedPref.write("table_name", "");

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(NewTakeAwayActivity.this, LinearLayoutManager.HORIZONTAL, false);
        takeaway_table_recycler.setLayoutManager(horizontalLayoutManagaer);
        searchView_menu = findViewById(R.id.searchview_menu_id2);
        searchView_menu.setOnQueryTextListener(this);
        fab = findViewById(R.id.fab1);
        EditText searchEditText = searchView_menu.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        multi_price = com.velvavia.tmbillmpos.singleton.SharedPref.read("multi_price", "0");
        // The "screen" preference must hold an integer string before this activity opens.
        // Integer.parseInt fails on null or non-numeric text, and that failure would end onCreate.
        String screen1 = com.velvavia.tmbillmpos.singleton.SharedPref.read("screen", null);
        screen = Integer.parseInt(screen1);
        switch_Veg = findViewById(R.id.switch_veg2);
        switch_non_Veg = findViewById(R.id.switch_nonVeg2);
        new_ta_linear = findViewById(R.id.new_ta_linear_id);
        // An empty snackbar exists from the start, so customeSnackbar can dismiss it even before
        // any item is added. Each later rebuild replaces it.
        snackbar = Snackbar.make(new_ta_linear, "", Snackbar.LENGTH_INDEFINITE);
        quick_item_recylcer = findViewById(R.id.quick_item_recycler_view_id2);
        empty_item_liner = findViewById(R.id.empty_item_liner_id1);
        category_image = findViewById(R.id.category_image);
        try {
            // The digit checks run in the order 1, 2, 3 and the first match wins. The default
            // "%.2f" contains "2", so it gives ".##". A pattern with none of these digits keeps
            // ".#".
            round_off_value = com.velvavia.tmbillmpos.singleton.SharedPref.read("round_off", "%.2f");
            if (round_off_value.contains("1")) {
                df = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                df = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                df = new DecimalFormat(".###");
            }
            // US symbols make the decimal separator '.', so text made by df can be read back with
            // parseFloat or parseDouble.
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This listener is set before the fab check below, so the category image still opens the
        // dialog when the fab is disabled.
        category_image.setOnClickListener(view -> updateTaskList1());
        // Column counts: 2 in portrait, 5 on extra-large screens that are not in portrait, and 3
        // on other landscape screens. The else branch sets 2 and then switches to 3 when the
        // orientation is landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 5);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        } else {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
                quick_item_recylcer.setLayoutManager(mLayoutManager1);
            }
        }

        // Starts ChooseActivity without finishing this one.
        takeaway_back.setOnClickListener(v -> startActivity(new Intent(NewTakeAwayActivity.this, ChooseActivity.class)));
        // The two switches exclude each other. Checking veg unchecks non-veg, whose listener
        // reloads all items before this listener loads the veg list. Unchecking either switch
        // alone restores the full list.
        switch_Veg.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                switch_non_Veg.setChecked(false);
                getAllVegNonVegItem(1);
                switch_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
            } else {
                getAllItem();
            }
        });
        // Non-veg mirrors veg. Veg is unchecked first, so the full-list reload from veg's listener
        // runs before the non-veg list replaces it.
        switch_non_Veg.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            if (isCheck) {
                switch_Veg.setChecked(false);
                switch_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                getAllVegNonVegItem(2);
            } else {
                getAllItem();
            }
        });

        // Opens the order screen through openKotScreen, which picks the table before it navigates.
        nextscreen.setOnClickListener(v -> openKotScreen());
        getWindow();
        fab.setFabType(0);
        fab.setFabText(getString(R.string.menu));
        fab.setTextColor(getResources().getColor(R.color.white));
        fab.setFabColor(getResources().getColor(R.color.colorAccent));
        fab.setHeight(4);
        fab.setFabIcon(getDrawable(R.drawable.ic_cutlery1));
        fab.setOnClickListener(view -> updateTaskList1());
        // A value of 0 greys and disables only the fab. The preference defaults to 1, which leaves
        // the fab enabled.
        int category_takeaway = com.velvavia.tmbillmpos.singleton.SharedPref.read("category_takeaway", 1);
        if (category_takeaway == 0) {
            fab.setBackgroundColor(Color.parseColor("#808080"));
            fab.setEnabled(false);
        }
        // Both calls fill the screen. getAllItem builds the grid at once, and getTakeAwayTables
        // fills the strip whenever its LiveData emits.
        getAllItem();
        getTakeAwayTables();
        try {
            // Prices are fetched only when the shared cache is null or empty, and they are stored
            // only when the fetch returns at least one row. An empty result leaves the cache as it
            // was.
            if (multi_price.equalsIgnoreCase("1")) {
                String store_id = com.velvavia.tmbillmpos.singleton.SharedPref.read("store_id", "");
                List<Tmpos_Item_Prices> tmpos_item_prices = null;
                if (FastItemsMenuLoad.getTmpos_item_prices() == null) {
                    tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);
                } else if (FastItemsMenuLoad.getTmpos_item_prices().size() == 0) {
                    tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);
                }
                if (tmpos_item_prices != null && tmpos_item_prices.size() != 0) {
                    FastItemsMenuLoad.setTmpos_item_prices(tmpos_item_prices);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters itemlist1 by the search text. Without a space, filter_qty stays empty. With a space,
     * a trailing number becomes the quantity. For example, "pz 2" gives filter_qty "2", so an item
     * whose short code is "pz" gets quantity 2 and its click flag set. Typing just "pz" matches
     * that item with quantity 1.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Becomes true only when a non-empty filter was applied without an exception.
        Boolean check = false;
        newText = newText.trim();
        String filter_qty = "";
        // Every token is visited, and only the last one is kept in filter_qty when it is a number.
        if (newText.contains(" ")) {//--check if space is in the text
            StringTokenizer st = new StringTokenizer(newText, " ");
            while (st.hasMoreTokens()) {
                filter_qty = st.nextToken();
            }
            if (!filter_qty.matches("\\d+")) {
                filter_qty = "";
            }
        }
        try {
            // Empty text swaps in a fresh adapter over the full list, which undoes the earlier
            // filter.
            if (newText.isEmpty()) {
                itemAdapter = new ItemAdapter(NewTakeAwayActivity.this, itemlist1, 2);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
            } else {
                // Only the search text is lowercased. The short code is compared as stored against
                // that lowercased text, while names are compared in lower case.
                newText = newText.toLowerCase();
                flterlist = new ArrayList<>();
                for (ItemVModel itemVModel : itemlist1) {
                    String product_name = itemVModel.getItem_name().toLowerCase();
                    String item_shortcode = (itemVModel.getShort_code());
                    String item_shortcode1 = (item_shortcode + " " + filter_qty).trim();
                    String equate = (newText).trim();
                    String item_qty = filter_qty;
                    if (item_shortcode1.equals(equate)) {
                        // Only this item gets quantity "1"; later name matches keep the typed
                        // quantity, if any.
                        if (filter_qty.equals("")) {
                            item_qty = "1";
                        }
                    }
                    if (product_name.contains(newText) || (item_shortcode1.equals(equate))) {
                        if (!item_qty.equals("")) {
                            // item_qty holds only digits here. If Integer.parseInt still throws,
                            // the catch below leaves flterlist unapplied, so the grid keeps its
                            // previous contents.
                            itemVModel.setItem_qty(Integer.parseInt(item_qty));
                            itemVModel.setClickflag(true);
                        }
                        // flterlist holds the same objects as itemlist1. Quantities set here stay
                        // on those items after the search is cleared.
                        flterlist.add(itemVModel);
                    }
                }
                // setfilter runs on the adapter last built by setItemAdapterMethod or by the
                // empty-text branch, so one of those must already have run.
                itemAdapter.setfilter(flterlist);
                itemAdapter.notifyDataSetChanged();
                check = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return check;
    }

    /**
     * Uses the shared FastItemsMenuLoad list when it has items. Otherwise it loads items in the
     * order chosen by the "item_flag" preference and caches them when the result is non-empty.
     * Only the loading path changes the grid or empty-view visibility. onCreate, onResume, a
     * switch being turned off and the "All" category all call it.
     */
    private void getAllItem() {
        List<tmpos_menu_child> tmpos_menu_child1;
        if (FastItemsMenuLoad.getItemMenuList().size() == 0) {
            int item_flag = com.velvavia.tmbillmpos.singleton.SharedPref.read("item_flag", 1);
            tmpos_menu_child1 = new SortItem().getItemsList(item_flag, mposRepository);
            if (tmpos_menu_child1.size() > 0) {
                quick_item_recylcer.setVisibility(View.VISIBLE);
                FastItemsMenuLoad.setItemMenuList(tmpos_menu_child1);
                setItemAdapterMethod(tmpos_menu_child1);
                empty_item_liner.setVisibility(View.GONE);
            } else {
                quick_item_recylcer.setVisibility(View.GONE);
                empty_item_liner.setVisibility(View.VISIBLE);
            }
        } else {
            setItemAdapterMethod(FastItemsMenuLoad.getItemMenuList());
        }
    }

    /**
     * Rebuilds itemlist1 and a new ItemAdapter from database rows. Each call creates new
     * ItemVModel objects, so the grid no longer shares objects with items already in the cart. The
     * local df repeats the round-off choice made in onCreate.
     */
    private void setItemAdapterMethod(List<tmpos_menu_child> tmpos_menu_children) {
        itemlist1 = new ArrayList<>();
        DecimalFormat df = new DecimalFormat(".#");
        if (round_off_value.contains("1")) {
            df = new DecimalFormat(".#");
        } else if (round_off_value.contains("2")) {
            df = new DecimalFormat(".##");
        } else if (round_off_value.contains("3")) {
            df = new DecimalFormat(".###");
        }
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        for (tmpos_menu_child tmpos_menu_child1 : tmpos_menu_children) {
            int id = tmpos_menu_child1.getItem_refid();
            String title = tmpos_menu_child1.getTitle();
            float price = tmpos_menu_child1.getSale_price();
            // The price is rounded through text. For example, with ".#" a price of 12.345 becomes
            // "12.3" and then 12.3. The format always uses '.' as decimal separator, so
            // Double.parseDouble can read it.
            double price1 = Double.parseDouble(df.format(price));
            int item_refid = tmpos_menu_child1.getItem_refid();
            String tmpos_menu_id = String.valueOf(tmpos_menu_child1.getTmpos_menu_id());
            int active = tmpos_menu_child1.getActive();
            String description = tmpos_menu_child1.getDescription();
            float current_stock = tmpos_menu_child1.getCurrent_stock();
            int recommended = tmpos_menu_child1.getRecommended();
            String option_group_ref_id = tmpos_menu_child1.getOption_group_ref_id();
            float tax_per = tmpos_menu_child1.getTax_per();
            float tax_value = tmpos_menu_child1.getTax_value();
            int tax_method = tmpos_menu_child1.getTax_method();
            float itemsub_total = tmpos_menu_child1.getItemsub_total();
            String category_ref_ids = tmpos_menu_child1.getCategory_ref_ids();
            String image = tmpos_menu_child1.getImg_url();
            int is_dividable = tmpos_menu_child1.getIs_devidable();
            String tax_name = tmpos_menu_child1.getItem_tax_name();
            int tax_discount_method = tmpos_menu_child1.getTax_discount_method();
            String short_code = tmpos_menu_child1.getShort_code();
            int food_type = tmpos_menu_child1.getFood_type();
            String currency = com.velvavia.tmbillmpos.singleton.SharedPref.read("currency", "");
            String product_group_name = tmpos_menu_child1.getProduct_group_name();
            int product_group = tmpos_menu_child1.getProduct_group();
            float discounted_price = tmpos_menu_child1.getDiscounted_price();
            int discount_type = tmpos_menu_child1.getDiscount_type();
            float discount_rate = tmpos_menu_child1.getDiscount_rate();
            int is_open_item = tmpos_menu_child1.getIs_open_item();
            String hsn_code = tmpos_menu_child1.getHsn_code();
            float modified_discount = tmpos_menu_child1.getModified_discount();
            int discounted_list = tmpos_menu_child1.getDiscounted_list();
            int kitchen_dept = tmpos_menu_child1.getKitchen_dept();
            String category_name = tmpos_menu_child1.getCategory_name();
            int has_modifiers = tmpos_menu_child1.getHas_modifiers();
            float open_price = tmpos_menu_child1.getOpen_price();
            // The arguments must follow the ItemVModel constructor's order. id and item_refid both
            // come from getItem_refid, and each item starts with 0 in the fifth position.
            itemlist1.add(new ItemVModel(NewTakeAwayActivity.this, id, title, price1, 0, item_refid,
                    tmpos_menu_id, active, description, current_stock, recommended, option_group_ref_id,
                    tax_per, tax_value, tax_method, itemsub_total,
                    category_ref_ids, image, is_dividable, tax_name, tax_discount_method, short_code, food_type, currency, product_group, product_group_name,
                    discounted_price, discount_type, discount_rate, is_open_item, hsn_code, modified_discount, discounted_list, kitchen_dept, category_name, has_modifiers, open_price));
        }
        itemAdapter = new ItemAdapter(NewTakeAwayActivity.this, itemlist1, 2);
        quick_item_recylcer.setAdapter(itemAdapter);
    }


    /**
     * The "item_categories" preference limits which categories are shown. The split trims spaces
     * around commas, so "3 , 5,7" becomes "3", "5" and "7". An empty preference shows every
     * category. The observer stays registered, so each category change rebuilds the adapter with
     * "All" first.
     */
    private void getCategories() {
        String item_categories = com.velvavia.tmbillmpos.singleton.SharedPref.read("item_categories", "");
        List<String> items = new ArrayList<>();
        if (!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }
        if (items.isEmpty()) {
            mposRepository.getCategory().observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        String currency = com.velvavia.tmbillmpos.singleton.SharedPref.read("currency", null);
                        SingleAdapter adapter = new SingleAdapter(NewTakeAwayActivity.this, catlist1, quick_item_recylcer, currency, 2);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        } else {
            mposRepository.getCategory(items).observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        String currency = com.velvavia.tmbillmpos.singleton.SharedPref.read("currency", null);
                        SingleAdapter adapter = new SingleAdapter(NewTakeAwayActivity.this, catlist1, quick_item_recylcer, currency, 2);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        }

    }

    /**
     * Each non-empty emission rebuilds the strip as "New" followed by the running tables, with a
     * new adapter. The new adapter starts with no highlighted entry. An empty emission leaves the
     * previous list and adapter unchanged.
     */
    private void getTakeAwayTables() {
        mposRepository.fetchAllCurrentTakeAwayTables().observe(this, new Observer<List<tmpos_table>>() {
            @Override
            public void onChanged(List<tmpos_table> tatablelist) {
                if (tatablelist.size() > 0) {
                    // rebuild the list on every update so entries are not duplicated
                    mSingleCheckList.clear();
                    tmpos_table tmpos_table1 = new tmpos_table();
                    tmpos_table1.setTable_name("New");
                    mSingleCheckList.add(tmpos_table1);
                    mSingleCheckList.addAll(tatablelist);
                    tableAdapter1 = new tableAdapter(NewTakeAwayActivity.this, mSingleCheckList);
                    takeaway_table_recycler.setAdapter(tableAdapter1);
                }
            }
        });
    }

    /**
     * position indexes mSingleCheckList, so "New" at position 0 clears the stored table. Any other
     * entry stores that table's id and name.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSingleCheckList.get(position).getTable_name().equals("New")) {
            SharedPref.write("table_id", "");
            SharedPref.write("table_name", "");
        } else {
            int table_ref_id = mSingleCheckList.get(position).getId();
            SharedPref.write("table_id", String.valueOf(mSingleCheckList.get(position).getId()));
            SharedPref.write("table_name", mSingleCheckList.get(position).getTable_name());
        }
    }

    /**
     * A flag of 1 selects veg and 2 selects non-veg. With "item_flag" 4 one repository query takes
     * the flag; otherwise separate veg and non-veg queries are used. The cache and the empty-view
     * toggles in getAllItem are bypassed.
     */
    private void getAllVegNonVegItem(int flag) {
        int item_flag = com.velvavia.tmbillmpos.singleton.SharedPref.read("item_flag", 1);
        if (item_flag == 4) {
            List<tmpos_menu_child> tmpos_menu_child1;
            tmpos_menu_child1 = mposRepository.getVegNonveg(flag);
            setItemAdapterMethod(tmpos_menu_child1);
        } else {
            if (flag == 1) {
                List<tmpos_menu_child> tmpos_menu_child1;
                tmpos_menu_child1 = mposRepository.getVeg2();
                setItemAdapterMethod(tmpos_menu_child1);
            } else {
                List<tmpos_menu_child> tmpos_menu_child1;
                tmpos_menu_child1 = mposRepository.getNonVeg2();
                setItemAdapterMethod(tmpos_menu_child1);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here is matched by unregistration in onStop, so the subscriber and receiver
        // are active only while the activity is visible. EventBus throws if the same object
        // registers twice, which this pairing avoids.
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    /**
     * Handles local broadcasts with the action "MyData" whose "msg" extra is a serialized
     * OpenWaiterCall. A missing or wrong extra fails inside the try and is only logged.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            try {
                OpenWaiterCall openWaiterCall = (OpenWaiterCall) intent.getSerializableExtra("msg");
                openWaiterCall(openWaiterCall, NewTakeAwayActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows a non-cancelable waiter-call dialog. The corner close icon only clears the cached
     * waiter call. "Check later" records status 0 and "close" records status 1, and both stop the
     * notification sound first.
     */
    public void openWaiterCall(OpenWaiterCall openWaiterCall, Context activity) {
        try {
            final Dialog waiterDialog = new Dialog(activity);
            waiterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            waiterDialog.setContentView(R.layout.layout_waiter_call);
            waiterDialog.setCancelable(false);
            waiterDialog.show();

            Button check_later = waiterDialog.findViewById(R.id.check_later);
            Button close_btn = waiterDialog.findViewById(R.id.close_btn);
            ImageView close_dialog = waiterDialog.findViewById(R.id.close_dialog);
            TextView txt_heading1 = waiterDialog.findViewById(R.id.txt_heading1);
            TextView view1 = waiterDialog.findViewById(R.id.txt_heading);
            // The empty-string prefix shows "null" when the message is missing, instead of
            // failing.
            txt_heading1.setText("" + openWaiterCall.getMsg());

            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FastItemsMenuLoad.setWaiterCall(null);
                    waiterDialog.dismiss();
                }
            });

            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    waiterDialog.dismiss();
                    try {
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(0, openWaiterCall); //--check later
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    waiterDialog.dismiss();
                    try {
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(1, openWaiterCall);//--close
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
     * Saves the call as a waiter notification with the given status and the current user. It uses
     * one timestamp for both created and updated, and it clears the cached waiter call before
     * saving.
     */
    private void closeDialog(int status, OpenWaiterCall openWaiterCall) {
        try {
            MyUtility utility = new MyUtility();
            String order_date_time = utility.getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);
            String username = com.velvavia.tmbillmpos.singleton.SharedPref.read("username", "");
            mpos_waiter_notifications mpos_waiter_notifications1 = new mpos_waiter_notifications();
            mpos_waiter_notifications1.setStore_id(openWaiterCall.getStore_id());
            mpos_waiter_notifications1.setTable_id(openWaiterCall.getTable_id());
            mpos_waiter_notifications1.setMessage(openWaiterCall.getMsg());
            mpos_waiter_notifications1.setStatus(status);
            mpos_waiter_notifications1.setCreated_at(order_date_time);
            mpos_waiter_notifications1.setUpdated_at(order_date_time);
            mpos_waiter_notifications1.setUsername(username);
            mpos_waiter_notifications1.setTable_name(openWaiterCall.getTable_name());
            mposRepository.insertwaiterNoti(mpos_waiter_notifications1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Updates the cart from an item change. An empty cart takes the item whatever its quantity.
     * Otherwise a non-zero quantity puts the item under its id, replacing any earlier entry
     * (replace runs only on API 24 and up), and zero removes it. For example, with a cart of {5:
     * A} and an event for item 7 with quantity 2, item 7 is added. The snackbar is rebuilt after
     * each change.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent1 event) {
        try {
            ItemVModel itemVModel = event.getItemVModel();
            itemVModelHashSet.add(itemVModel);
            int item_id = itemVModel.getItem_id();
            if (itemVModelHashMap.isEmpty()) {
                itemVModelHashMap.put(item_id, itemVModel);
                customeSnackbar();
            } else {
                Iterator it = itemVModelHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    int key = (int) pair.getKey();
                    ItemVModel itemVModel1 = itemVModelHashMap.get(key);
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
     * Recomputes the snackbar from the expanded cart, so an item with two option groups counts as
     * two lines. The total is the sum of quantity times unit price; tax values are written back
     * onto each line object. An empty cart hides the snackbar and lowers the fab; otherwise the
     * fab is lifted first to clear it.
     */
    private void customeSnackbar() {
        double total1 = 0; //--For calculation
        discount_type = "";
        discount_rate = 0;
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        Iterator it = itemVModelHashMap1.entrySet().iterator();
        int item = 0;
        double total_tax1 = 0;
        taxMethodFlag1 = 1;
        if (itemVModelHashMap1.size() == 0) {
            snackbar.dismiss();
            MoveToBottom();
        } else {
            try {
                MoveUp();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    int key = (int) pair.getKey();
                    ItemVModel itemVModel1 = itemVModelHashMap1.get(key);
                    item = item + 1;
                    //-- Set item wise calculation
                    double qtytotal = itemVModel1.getItem_qty() * itemVModel1.getItem_price();
                    int tax_method = itemVModel1.getTax_method();
                    // Method 1 takes the tax out of a tax-inclusive price. For example, with price
                    // 105 and rate 5, 105 / 105 * 5 gives 5.
                    if (tax_method == 1) {
                        double temptax_method1 = itemVModel1.getItem_price() / (100 + itemVModel1.getTax_per());
                        double tax_Val = temptax_method1 * itemVModel1.getTax_per();
                        itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                    } else {
                        // Otherwise tax is added on top. A dividable rate is split in half and the
                        // result doubled: price 100 at 18 gives 100 * 9 / 100 = 9, then 18. That
                        // matches the plain 100 * 18 / 100 before rounding.
                        if (itemVModel1.getIs_devidable() == 1) {
                            double temptax_per = itemVModel1.getTax_per() / 2;
                            double tax_Val = ((itemVModel1.getItem_price() * temptax_per) / 100);
                            tax_Val = tax_Val * 2;
                            itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                        } else {
                            double tax_Val = ((itemVModel1.getItem_price() * itemVModel1.getTax_per()) / 100);
                            itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                        }
                    }
                    // The unit tax was already rounded by df, and the line tax is rounded again
                    // after multiplying by quantity.
                    double taxtotal = itemVModel1.getItem_qty() * itemVModel1.getTax_value();
                    double taxtotal1 = Double.parseDouble(df.format(taxtotal));
                    total1 = total1 + qtytotal;
                    total_tax1 = total_tax1 +taxtotal1;
                    taxMethodFlag1 = itemVModel1.getTax_method();
                }
                // A fresh snackbar is made on every rebuild, so the custom view below is never
                // added twice to the same layout.
                snackbar = Snackbar.make(new_ta_linear, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setBackground(ContextCompat.getDrawable(NewTakeAwayActivity.this, R.drawable.login_content_border4));
                View snackView = getLayoutInflater().inflate(R.layout.my_snackbar1, null);
                TextView tvqty = (TextView) snackView.findViewById(R.id.qty);
                tvqty.setText(String.valueOf(item) + " " + getResources().getString(R.string.item));
                TextView tvprice = (TextView) snackView.findViewById(R.id.price);
                TextView btnMenu = (TextView) snackView.findViewById(R.id.btnMenu);
                btnMenu.setVisibility(View.VISIBLE);
                btnMenu.setOnClickListener(view -> updateTaskList1());
                String currency = com.velvavia.tmbillmpos.singleton.SharedPref.read("currency", null);
                // String.format uses the device's default locale here, unlike df's fixed US
                // symbols.
                tvprice.setText(currency + " " + String.format(round_off_value, total1));
                TextView view1 = (TextView) snackView.findViewById(R.id.tax);
                TextView next = (TextView) snackView.findViewById(R.id.discount_arrow_id);
                next.setOnClickListener(view -> openNextScreen());
                // Setting a listener makes the snackbar background clickable with no action.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                //--Set info on snacbar layout
                layout.setPadding(0, 0, 0, 0);
                // Index 0 puts the custom view ahead of the snackbar's own content, and padding 0
                // lets it fill the bar.
                layout.addView(snackView, 0);
                snackbar.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the table before opening the order screen. With no running tables, table_id is passed
     * as it is. With none chosen, the last entry in the strip becomes the table and is stored.
     * That entry is always a running table, because the list is only filled when at least one
     * exists.
     */
    private void openKotScreen() {
        if (mSingleCheckList.size() == 0) {//-- no running tables
            openNextScreen();
        } else if (table_id.isEmpty()) {
            if (mSingleCheckList.size() > 0) {
                tmpos_table last_running_table = mSingleCheckList.get((mSingleCheckList.size()) - 1);
                table_id = String.valueOf(last_running_table.getId());
                table_name = String.valueOf(last_running_table.getTable_name());
                com.velvavia.tmbillmpos.singleton.SharedPref.write("table_id", String.valueOf(table_id));
                com.velvavia.tmbillmpos.singleton.SharedPref.write("table_name", String.valueOf(table_name));
                openNextScreen();
            }
        } else {
            // "New" is swapped for "" only while openNextScreen reads it into the intent. It is
            // then restored, so the next tap still means a new table.
            boolean new_table = table_id.equalsIgnoreCase("New");
            if (new_table) {//-- create New table
                table_id = "";
            }
            openNextScreen();
            if (new_table) {
                table_id = "New";
            }
        }
    }

    /**
     * An empty cart opens the next screen with only activity_flag 2, without items or table.
     * Otherwise the expanded cart becomes a JSON list under "kotTAin", and table_id goes under
     * "tabelid".
     */
    private void openNextScreen() {
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        ArrayList<ItemVModel> valueList = new ArrayList<>(itemVModelHashMap1.values());
        if (valueList.size() == 0) {
            Intent intent = new Intent(NewTakeAwayActivity.this, TakeAwayNextActivity.class);
            intent.putExtra("activity_flag", 2);
            startActivity(intent);
        } else {
            Gson gson = new Gson();
            // The TypeToken keeps the List<ItemVModel> element type, so Gson serialises each
            // element as an ItemVModel.
            Type type = new TypeToken<List<ItemVModel>>() {
            }.getType();
            String json = gson.toJson(valueList, type);
            Intent intent = new Intent(NewTakeAwayActivity.this, TakeAwayNextActivity.class);
            intent.putExtra("kotTAin", json);
            intent.putExtra("tabelid", table_id);
            startActivity(intent);
        }
    }

    /**
     * When a MessageEvent is held as a sticky event, every sticky event is removed before going
     * back. super is not called, so back does not finish this activity; it starts ChooseActivity
     * instead.
     */
    @Override
    public void onBackPressed() {
        try {
            MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
            if (stickyEvent != null) {
                EventBus.getDefault().removeAllStickyEvents();
            }
            startActivity(new Intent(NewTakeAwayActivity.this, ChooseActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rows of the category dialog. The row whose ref id equals selected_id is highlighted. Tapping
     * a row closes the dialog stored by showDialog. "All" reloads every item; any other category
     * observes that category's items, and its observer stays registered. selected_id changes only
     * when the category has at least one item.
     */
    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        List<tmpos_category> expensesModels;

        CustomAdapter(List<tmpos_category> expensesModels1) {
            this.expensesModels = expensesModels1;
        }

        @Override
        public CustomAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_menu_list, viewGroup, false);
            return new CustomAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
            final tmpos_category model = expensesModels.get(position);
            myViewHolder.menuname.setText(model.getCategory_name());
            if (selected_id == model.getCategory_refid()) {
                myViewHolder.layout_category.setBackgroundColor(getResources().getColor(R.color.lang_back_color));
            } else {
                myViewHolder.layout_category.setBackgroundColor(getResources().getColor(R.color.white));
            }
            myViewHolder.menuname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (model.getCategory_name().equals("All")) {
                        selected_id = model.getCategory_refid();
                        getAllItem();
                    } else {
                        mposRepository.getItemCategorywise(String.valueOf(model.getCategory_refid())).observe(NewTakeAwayActivity.this, new Observer<List<tmpos_menu_child>>() {
                            @Override
                            public void onChanged(List<tmpos_menu_child> tmpos_menu_children) {
                                if (tmpos_menu_children.size() > 0) {
                                    selected_id = model.getCategory_refid();
                                    setItemAdapterMethod(tmpos_menu_children);
                                }
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return expensesModels.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView menuname, menuqty;
            LinearLayout layout_category;

            MyViewHolder(View view) {
                super(view);
                menuname = view.findViewById(R.id.menuesname);
                layout_category = view.findViewById(R.id.layout_category);
            }
        }
    }

    /**
     * Expands the cart into order lines under random keys from 100000 to 999999, so the keys are
     * not item ids. Items without option groups are copied as they are. Each option group becomes
     * its own line: when every option in it is an add-on, the main price and tax are added to the
     * group's. For example, main price 100 with an add-on group priced 20 gives 120. A failure
     * returns the lines built so far.
     */
    private HashMap<Integer, ItemVModel> filterHashMap(HashMap<Integer, ItemVModel> itemVModelHashMap) {
        HashMap<Integer, ItemVModel> newitemVModelHashMap = new LinkedHashMap<>();
        try {
            Iterator it = itemVModelHashMap.entrySet().iterator();
            int count = 0, check;
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                int key = (int) pair.getKey();
                ItemVModel itemVModel1 = itemVModelHashMap.get(key);
                if (itemVModel1.getOption_group_list() == null) {
                    count = count + 1;
                    Random rnd = new Random();
                    // The printed number comes from a separate nextInt call, so it is not the key
                    // used below.
                    System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);
                    int unique_id = rnd.nextInt(900000) + 100000;
                    newitemVModelHashMap.put(unique_id, itemVModel1);
                } else if (itemVModel1.getOption_group_list().size() == 0) {
                    count = count + 1;
                    Random rnd = new Random();
                    System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);
                    int unique_id = rnd.nextInt(900000) + 100000;
                    newitemVModelHashMap.put(unique_id, itemVModel1);
                } else {
                    for (tmpos_option_groups tmpos_option_groups1 : itemVModel1.getOption_group_list()) {
                        ItemVModel itemVModel2 = new ItemVModel();
                        float main_item_price = 0, main_item_tax_value = 0;
                        check = checkAllAddOn(tmpos_option_groups1.getFinal_filter_optiongroup_list());//--returns 1 if any option is not an addon
                        if (check == 0) {
                            main_item_price = (float) itemVModel1.getItem_price();
                            main_item_tax_value = itemVModel1.getTax_value();
                            itemVModel2.setItemsub_total(tmpos_option_groups1.getItemsub_total() + main_item_price);//--modified item sale price
                            itemVModel2.setItem_price(tmpos_option_groups1.getSale_price() + main_item_price);
                            itemVModel2.setSale_price(tmpos_option_groups1.getSale_price() + main_item_price);
                            itemVModel2.setTax_value(tmpos_option_groups1.getTax_value() + main_item_tax_value);
                        } else {
                            itemVModel2.setItemsub_total(tmpos_option_groups1.getItemsub_total());
                            itemVModel2.setItem_price(tmpos_option_groups1.getSale_price());
                            itemVModel2.setSale_price(tmpos_option_groups1.getSale_price());
                            itemVModel2.setTax_value(tmpos_option_groups1.getTax_value());
                        }
                        itemVModel2.setItem_id(itemVModel1.getItem_id());
                        itemVModel2.setTax_per(tmpos_option_groups1.getTax_per());
                        itemVModel2.setTax_method(tmpos_option_groups1.getTax_method());

                        itemVModel2.setItem_name(tmpos_option_groups1.getSelected_optionn_name());
                        itemVModel2.setItem_qty(tmpos_option_groups1.getQty());
                        itemVModel2.setTax_name(tmpos_option_groups1.getTax_name());
                        itemVModel2.setIs_devidable(tmpos_option_groups1.getIs_devidable());
                        int tax_discount_method = itemVModel1.getTax_discount_method();
                        itemVModel2.setTax_discount_method(tax_discount_method);
                        // This second setItem_name overrides the earlier one, so the line name is
                        // the main item name, a space and the option name.
                        itemVModel2.setItem_name(itemVModel1.getItem_name() + " " + tmpos_option_groups1.getSelected_optionn_name());
                        itemVModel2.setIs_option_addon(1);//--to find option addon item
                        itemVModel2.setProduct_group(itemVModel1.getProduct_group());
                        itemVModel2.setProduct_group_name(itemVModel1.getProduct_group_name());
                        itemVModel2.setOrder_option_group_list(tmpos_option_groups1.getFinal_filter_optiongroup_list());
                        itemVModel2.setHsn_code(itemVModel1.getHsn_code());
                        itemVModel2.setShort_code(itemVModel1.getShort_code());
                        itemVModel2.setCategory_name(itemVModel1.getCategory_name());
                        itemVModel2.setDiscounted_price(itemVModel1.getDiscounted_price());
                        itemVModel2.setDiscount_type(itemVModel1.getDiscount_type());
                        itemVModel2.setDiscount_rate(itemVModel1.getDiscount_rate());
                        count = count + 1;
                        Random rnd = new Random();
                        System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);
                        int unique_id = rnd.nextInt(900000) + 100000;
                        newitemVModelHashMap.put(unique_id, itemVModel2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newitemVModelHashMap;
    }

    /**
     * Returns 1 as soon as one option has is_addon 0, and returns 0 otherwise. An empty list also
     * returns 0, so it counts as all add-ons.
     */
    private int checkAllAddOn(List<tmpos_option_groups> final_opt_check_list) {
        int check = 0;
        for (int i = 0; i < final_opt_check_list.size(); i++) {
            tmpos_option_groups obj = final_opt_check_list.get(i);
            if (obj.getIs_addon() == 0) {
                check = 1;
                break;
            }
        }
        return check;
    }

    /**
     * Adapter for the table strip. mSelectedItem is -1 until a card is tapped. A tap stores the
     * chosen table in table_id and in the preferences, then rebinds every row so only the tapped
     * card is orange. Tapping "New" clears the stored id but not the stored name.
     */
    private class tableAdapter extends RecyclerView.Adapter<tableAdapter.ItemViewHolder> {
        List<tmpos_table> ta_table_list;
        Context context;
        private AdapterView.OnItemClickListener onItemClickListener;
        private int mSelectedItem = -1;
        public tableAdapter(Context context, List<tmpos_table> ta_table_list) {
            this.context = context;
            this.ta_table_list = ta_table_list;
            this.notifyDataSetChanged();
        }

        @Override
        public tableAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeaway_table, parent, false);
            return new tableAdapter.ItemViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(final tableAdapter.ItemViewHolder holder, final int position) {
            final tmpos_table tmpos_table1 = ta_table_list.get(position);
            try {
                holder.ta_table_name.setText(tmpos_table1.getTable_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.ta_card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this row was bound.
                    mSelectedItem = position;
                    final tmpos_table tmpos_table2 = ta_table_list.get(position);
                    table_id = String.valueOf(tmpos_table2.getId());
                    table_name = String.valueOf(tmpos_table2.getTable_name());
                    if (tmpos_table2.getTable_name().equals("New")) {
                        com.velvavia.tmbillmpos.singleton.SharedPref.write("table_id", "");
                        table_id = "New";
                    } else {
                        com.velvavia.tmbillmpos.singleton.SharedPref.write("table_id", String.valueOf(table_id));
                        com.velvavia.tmbillmpos.singleton.SharedPref.write("table_name", String.valueOf(table_name));
                    }
                    notifyDataSetChanged();
                }
            });
            if (position == mSelectedItem) {
                holder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.material_orange_100));
            } else {
                holder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            }

        }

        @Override
        public int getItemCount() {
            return ta_table_list.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView ta_table_name;
            tableAdapter tableAdapter;
            CardView ta_card_view;
            LinearLayout row_linearlayout_id;
            public ItemViewHolder(View itemView, tableAdapter tableAdapter) {
                super(itemView);
                this.tableAdapter = tableAdapter;
                ta_table_name = (TextView) itemView.findViewById(R.id.table_name_id1);
                ta_card_view = (CardView) itemView.findViewById(R.id.table_cardview_id1);
                row_linearlayout_id = (LinearLayout) itemView.findViewById(R.id.row_linearlayout_id);
            }
        }
    }

    /**
     * Opens the category dialog with categories chosen the same way as in getCategories. The
     * observer is removed once the dialog is shown, so a later category change opens no other
     * dialog.
     */
    private void updateTaskList1() {
        String item_categories = com.velvavia.tmbillmpos.singleton.SharedPref.read("item_categories", "");
        List<String> items = new ArrayList<>();
        // Same comma-separated category filter as getCategories. When no categories are returned,
        // no dialog opens and the observer waits for a non-empty list.
        if (!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }
        if (items.isEmpty()) {
            final LiveData<List<tmpos_category>> categoryData = mposRepository.getCategory();
            categoryData.observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category obj = new tmpos_category();
                        obj.setCategory_name("All");
                        catlist1.add(obj);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        categoryData.removeObserver(this);
                        showDialog(catlist1);
                    }
                }
            });
        } else {
            final LiveData<List<tmpos_category>> categoryData = mposRepository.getCategory(items);
            categoryData.observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category obj = new tmpos_category();
                        obj.setCategory_name("All");
                        catlist1.add(obj);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        categoryData.removeObserver(this);
                        showDialog(catlist1);
                    }
                }
            });
        }
    }

    /**
     * Builds the category dialog at 60% of the screen width and places it at the bottom end. Back
     * plays the closing path of revealShow and returns true, so the key is consumed there. The
     * dialog is kept in the dialog field so that CustomAdapter rows can dismiss it.
     */
    private void showDialog(List<tmpos_category> finallarrylist1) {
        final View dialogView = View.inflate(this, R.layout.dialogue_menu, null);
        dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthLcl = (int) (displayMetrics.widthPixels * 0.6f);
        int maxHeightLcl = (int) (displayMetrics.heightPixels * 0.9f);
        dialog.getWindow().setLayout(widthLcl, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.END | Gravity.BOTTOM);//place below fab
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();
        RecyclerView menusrcv1 = dialog.findViewById(R.id.recmenu_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        menusrcv1.setLayoutManager(linearLayoutManager);
        CustomAdapter customAdapter = new CustomAdapter(finallarrylist1);
        menusrcv1.setAdapter(customAdapter);
    }

    /**
     * Opening grows a circle from the panel's bottom-right corner out to its diagonal: a 300 by
     * 400 panel gives radius 500 over 400 ms. Closing only dismisses the passed dialog, without
     * animation.
     */
    private void revealShow(View dialogView, boolean reveal, final Dialog dialog) {
        final View rlView = dialogView.findViewById(R.id.dialog);
        int width = rlView.getWidth();
        int height = rlView.getHeight();
        int endRadius = (int) Math.hypot(width, height);
        int halfRadius = endRadius / 2;
        int cx = (int) (fab.getX() + (fab.getWidth() / 2));
        int cy = (int) fab.getY() + fab.getHeight() + 16;
        if (reveal) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(rlView, width, height, 0, endRadius);
            revealAnimator.setDuration(400);
            revealAnimator.start();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * setMargins takes pixels. The 10-pixel bottom margin puts the fab back near the bottom edge
     * once no snackbar is showing.
     */
    private void MoveToBottom() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        int leftmargin = 0, topMArgin = 0, rightMargin = 30, bottomMargin = 10;
        params.setMargins(leftmargin, topMArgin, rightMargin, bottomMargin);
        fab.setGravity(Gravity.BOTTOM);
        fab.setLayoutParams(params);
    }

    /**
     * Lifts the fab above the snackbar: 240 pixels when screen is 0, otherwise 120.
     */
    private void MoveUp() {
        if (screen == 0) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            int leftmargin = 0, topMArgin = 0, rightMargin = 30, bottomMargin = 240;
            params.setMargins(leftmargin, topMArgin, rightMargin, bottomMargin);
            fab.setLayoutParams(params);
        } else {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            int leftmargin = 0, topMArgin = 0, rightMargin = 30, bottomMargin = 120;
            params.setMargins(leftmargin, topMArgin, rightMargin, bottomMargin);
            fab.setLayoutParams(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate too, so on first start the grid is built twice. Each run creates new
        // item objects from the cache.
        getAllItem();
    }
}
