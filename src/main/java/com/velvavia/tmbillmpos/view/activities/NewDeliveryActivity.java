/*
 * Runs the delivery ordering screen. It shows a strip of current delivery tables headed by a
 * synthetic "New" entry, and a grid of menu items that can be narrowed by search text, the
 * veg/non-veg switches or a category dialog. Item selections arrive as MessageEvent1 events on
 * EventBus and are kept in itemVModelHashMap, keyed by item id. After each change, customeSnackbar
 * expands that map through filterHashMap and shows the line count and total. openKotScreen settles
 * which table to use, and openNextScreen sends the expanded cart as Gson JSON to
 * DeliveryNextActivity. EventBus and a local "MyData" receiver for waiter calls are live only
 * between onStart and onStop.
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
 * Implements the search listener so typing filters the item grid through onQueryTextChange. It
 * implements the item-click listener so a tapped table position can be written to SharedPref.
 */
public class NewDeliveryActivity  extends AppCompatActivity implements SearchView.OnQueryTextListener,  AdapterView.OnItemClickListener {
    RecyclerView takeaway_table_recycler;
    MposRepository mposRepository;
    /**
     * Rebuilt on every table emission in getTakeAwayTables, which also resets its highlighted row.
     */
    tableAdapter tableAdapter1;
    SearchView searchView_menu;

    FloatingActionButton fab;
    Snackbar snackbar;

    ItemAdapter itemAdapter;
    Switch switch_Veg;
    Switch switch_non_Veg;
    CoordinatorLayout new_ta_linear;
    /**
     * Read from SharedPref in onCreate. Only the value "1" (compared ignoring case) triggers
     * loading item prices into the FastItemsMenuLoad cache.
     */
    String multi_price="0";
    /**
     * Full list of item models bound to the grid. setItemAdapterMethod rebuilds it with every
     * quantity at 0, and onQueryTextChange filters over it and edits quantities on these same
     * objects.
     */
    private ArrayList<ItemVModel> itemlist1;
    /**
     * Matches from the latest non-empty search, handed to the existing adapter through setfilter.
     */
    ArrayList<ItemVModel> flterlist;
    /**
     * Tables shown in the strip. Index 0 is always the "New" placeholder once any table has
     * loaded. openKotScreen also reads this list, taking its last entry when no table was picked.
     */
    private List<tmpos_table> mSingleCheckList = new ArrayList<>();
    RecyclerView quick_category_recylcer;
    RecyclerView quick_item_recylcer;
    CoordinatorLayout dine_in_coo;

    /**
     * Collects every model received from MessageEvent1, alongside the keyed cart map below.
     */
    HashSet<ItemVModel>  itemVModelHashSet=new HashSet<>();
    /**
     * The cart, keyed by item id. As a LinkedHashMap it iterates in insertion order, so expanded
     * lines and the JSON sent onward keep the order in which items were first added.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap=new LinkedHashMap<>();

    String discount_type="";
    float discount_rate=0;

    /**
     * Handles local broadcasts with action "MyData" that carry an OpenWaiterCall under the "msg"
     * extra, and opens the waiter-call dialog on this activity. A wrong extra type throws
     * ClassCastException, which is caught and printed here.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                OpenWaiterCall str = (OpenWaiterCall) intent.getSerializableExtra("msg");
                openWaiterCall(str,NewDeliveryActivity.this);
            }
            catch (Exception e){e.printStackTrace();}
        }
    };

    ImageView category_image;
    LinearLayout empty_item_liner;
    List<tmpos_category> catlist1;
    /**
     * Holds "" while nothing is chosen, "New" after the placeholder is tapped, or otherwise the
     * chosen table's id as a string. Set by the table adapter's click handler and by
     * openKotScreen.
     */
    String table_id="";
    String table_name = "";

    /**
     * After customeSnackbar runs, holds the tax method of the last cart line it iterated, or 1
     * when the cart is empty.
     */
    int taxMethodFlag1 = 1;
    /**
     * Parsed from the "screen" preference in onCreate. MoveUp lifts the fab 240 px when it is 0
     * and 120 px otherwise.
     */
    int screen=0;
    /**
     * Category ref id whose row is highlighted in the category dialog. A category click sets it
     * only once that category returns items.
     */
    int selected_id=0;
    /**
     * A String.format pattern such as "%.2f". It formats the snackbar total, and its digit picks
     * how many fraction digits df keeps.
     */
    String round_off_value="%.1f";
    /**
     * Rounds tax values in customeSnackbar. onCreate replaces it with one to three fraction digits
     * according to round_off_value.
     */
    DecimalFormat df= new DecimalFormat(".#");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, or each lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_delivery_next);
        mposRepository=new MposRepository(this);
        takeaway_table_recycler=(RecyclerView)findViewById(R.id.takeaway_table_recycler_id2);
        // Hides the status bar for the whole time this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView nextscreen = (ImageView) findViewById(R.id.nextscreen_id2);
        ImageView takeaway_back = (ImageView) findViewById(R.id.takeaway_back_id2);
        // SharedPref has to be initialised before the first read or write. The two writes then
        // clear any table chosen earlier, so the screen starts with no table selected.
        SharedPref.init(getApplicationContext());
        SharedPref.write("table_id","");
        SharedPref.write("table_name", "");
        final LinearLayoutManager horizontalLayoutManagaer =
                new LinearLayoutManager(NewDeliveryActivity.this, LinearLayoutManager.HORIZONTAL, false);
        takeaway_table_recycler.setLayoutManager(horizontalLayoutManagaer);


        searchView_menu=(SearchView) findViewById(R.id.searchview_menu_id2);
        searchView_menu.setOnQueryTextListener(this);
        fab = (FloatingActionButton) findViewById(R.id.fab1);
        // search_src_text is the id of the EditText inside the AppCompat SearchView. Looking it up
        // is the way to recolour the typed text and the hint to white.
        final EditText searchEditText = (EditText) searchView_menu.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

        multi_price = SharedPref.read("multi_price","0");
        String screen1=SharedPref.read("screen",null);
        // parseInt needs the "screen" preference to hold an integer string. A missing key reads as
        // null and throws NumberFormatException here, which would end onCreate.
        screen = Integer.parseInt(screen1);

        switch_Veg=(Switch)findViewById(R.id.switch_veg2);
        switch_non_Veg=(Switch)findViewById(R.id.switch_nonVeg2);
        new_ta_linear=(CoordinatorLayout)findViewById(R.id.new_ta_linear_id) ;
        snackbar=Snackbar.make(new_ta_linear,"",Snackbar.LENGTH_INDEFINITE);
        quick_item_recylcer=(RecyclerView)findViewById(R.id.quick_item_recycler_view_id2);
        empty_item_liner=(LinearLayout) findViewById(R.id.empty_item_liner_id1);
        category_image=(ImageView)findViewById(R.id.category_image);
        try {
            // The default "%.2f" contains "2", so df becomes ".##". For example, a tax of 18.456
            // is then formatted as "18.46".
            round_off_value = SharedPref.read("round_off", "%.2f");
            if(round_off_value.contains("1"))
            {
                df= new DecimalFormat(".#");
            }else if(round_off_value.contains("2"))
            {
                df= new DecimalFormat(".##");

            }else if(round_off_value.contains("3"))
            {
                df= new DecimalFormat(".###");

            }
            // US symbols force '.' as the decimal separator. Float.parseFloat and
            // Double.parseDouble later parse df's output, and they reject a locale comma.
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        }catch (Exception e){e.printStackTrace();}
        category_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTaskList1();
            }
        });

        // Grid columns: 2 in portrait, 5 on an xlarge screen in any other orientation, and
        // otherwise 2, raised to 3 when the orientation is landscape.
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        }else if((getResources().getConfiguration().screenLayout & Configuration
                .SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 5);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        }else {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
                RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
                quick_item_recylcer.setLayoutManager(mLayoutManager1);
            }
        }


        takeaway_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ChooseActivity without finishing this activity, so this screen stays on
                // the back stack.
                startActivity(new Intent(NewDeliveryActivity.this,ChooseActivity.class));
            }
        });
        switch_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking veg first unchecks non-veg. If non-veg was on, its listener fires with
                // false and loads the full list. The veg list is bound after that, so it is the
                // one that stays.
                if(isChecked)
                {
                    switch_non_Veg.setChecked(false);
                    getAllVegNonVegItem(1);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                }else
                {
                    // Unchecking either switch restores the unfiltered list from the cache; the
                    // background drawables keep their last state.
                    getAllItem();
                }
            }
        });
        switch_non_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked)
                {
                    switch_Veg.setChecked(false);
                    getAllVegNonVegItem(2);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                }else
                {
                    getAllItem();
                }
            }
        });
        nextscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as tapping the cart snackbar: settle the table, then open
                // DeliveryNextActivity.
                openKotScreen();
            }
        });

        getWindow();

        // Set Type
        fab.setFabType(0);

        // Set text
        fab.setFabText(getString(R.string.menu));
        // Set text Color
        fab.setTextColor(getResources().getColor(R.color.white));
        // Set FAB background Color
        fab.setFabColor(getResources().getColor(R.color.colorAccent));
        // Set FAB Height
        fab.setHeight(4);
        // Set FAB Image
        fab.setFabIcon(getDrawable(R.drawable.ic_cutlery1));


        // The floating button opens the category dialog. The category image and the snackbar's
        // Menu button call the same method.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTaskList1();
            }
        });

        // disable the category menu when category_delivery is off
        int category_delivery=SharedPref.read("category_delivery", 1);
        // The preference defaults to 1, so only an explicit 0 greys and disables the fab. The
        // other two entry points to the category dialog are left as they are.
        if(category_delivery==0){
            fab.setBackgroundColor(Color.parseColor("#808080"));
            fab.setEnabled(false);
        }



        // The grid binds at once, from the cache or the database. The table strip fills later,
        // when the LiveData first emits.
        getAllItem();
        getTakeAwayTables();

        if(multi_price.equalsIgnoreCase("1")) {
            String store_id = SharedPref.read("store_id","");

            List<Tmpos_Item_Prices> tmpos_item_prices=null;
            // Prices are fetched only when the cache is null or empty. A fetch that returns an
            // empty list leaves the cache unchanged, because only a non-empty result is stored.
            if (FastItemsMenuLoad.getTmpos_item_prices() == null) {
                tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);
            } else if (FastItemsMenuLoad.getTmpos_item_prices().size() == 0) {
                tmpos_item_prices = mposRepository.fetchAllItemPricesDine(store_id);
            }

            if(tmpos_item_prices!=null && tmpos_item_prices.size()!=0){
                FastItemsMenuLoad.setTmpos_item_prices(tmpos_item_prices);
            }
        }


    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns true only when a non-empty query was applied. An exception is printed and leaves
        // it false.
        Boolean check=false;
        String filter_qty="";
        newText = newText.trim();

        // the last space-separated token is used as the quantity for short-code searches
        if(newText.contains(" ")){
            StringTokenizer st = new StringTokenizer(newText," ");
            while(st.hasMoreTokens())
            {
                filter_qty = st.nextToken();
            }

        }

        try {
            // Clearing the query builds a fresh adapter over the full list in mode 3 instead of
            // filtering.
            if (newText.isEmpty()) {
                itemAdapter = new ItemAdapter(this, itemlist1,3);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
            } else {
                newText = newText.toLowerCase();
                flterlist = new ArrayList<>();
                for (ItemVModel itemVModel : itemlist1) {
                    String product_name = itemVModel.getItem_name().toLowerCase();
                    String item_shortcode = itemVModel.getShort_code();
                    // The short code gets the same trailing quantity as the query, so "pz 3"
                    // matches an item whose short code is "pz". A query such as "chicken tikka"
                    // sets filter_qty to "tikka", which fails the digit check, so no quantity is
                    // applied.
                    item_shortcode=item_shortcode+" "+filter_qty;
                    item_shortcode=item_shortcode.trim();
                    String equate = newText.trim();
                    String item_qty = filter_qty;
                    // An exact short-code match with no quantity given defaults this item's
                    // quantity to 1.
                    if(item_shortcode.equals(equate) && filter_qty.equals("")){
                        item_qty="1";
                    }
                    if (product_name.contains(newText) || item_shortcode.equals(equate)) {
                        if(!item_qty.equals("") && item_qty.matches("\\d+")) {
                            // The quantity is written straight into the shared model in itemlist1,
                            // and clickflag is set on it, so the change persists after the search
                            // text is cleared.
                            itemVModel.setItem_qty(Integer.parseInt(item_qty));
                            itemVModel.setClickflag(true);
                        }
                        flterlist.add(itemVModel);
                    }
                }
                // setfilter works on the adapter built earlier by setItemAdapterMethod or the
                // empty-query branch. If none exists yet, the call throws and is caught.
                itemAdapter.setfilter(flterlist);

                itemAdapter.notifyDataSetChanged();

                check=true;
            }
        }catch (Exception e){e.printStackTrace();}

        return check;
    }


    private void getAllItem() {
        // FastItemsMenuLoad holds the menu across screens. The database is queried through
        // SortItem only while that cache is empty, using item_flag, which defaults to 1. A cache
        // hit rebinds without touching the visibility of the grid or the empty view.
        if(FastItemsMenuLoad.getItemMenuList().size()==0) {
            int item_flag=SharedPref.read("item_flag",1);
            List<tmpos_menu_child> tmpos_menu_child = new SortItem().getItemsList(item_flag,this.mposRepository);
            if (tmpos_menu_child.size() > 0) {
                quick_item_recylcer.setVisibility(View.VISIBLE);
                FastItemsMenuLoad.setItemMenuList(tmpos_menu_child);
                setItemAdapterMethod(tmpos_menu_child);
                empty_item_liner.setVisibility(View.GONE);
            } else {
                // No menu rows: hide the grid and show the empty-state layout. The cache stays
                // empty, so the next call queries again.
                quick_item_recylcer.setVisibility(View.GONE);
                empty_item_liner.setVisibility(View.VISIBLE);
            }
        }else {
            setItemAdapterMethod(FastItemsMenuLoad.getItemMenuList());
        }

    }

    private void setItemAdapterMethod(List<tmpos_menu_child> tmpos_menu_child) {
        itemlist1 = new ArrayList<>();
        // Local format that shadows the field df, built with the same round_off rules, for
        // rounding sale prices.
        DecimalFormat df= new DecimalFormat(".#");

        if(round_off_value.contains("1"))
        {
            df= new DecimalFormat(".#");
        }else if(round_off_value.contains("2"))
        {
            df= new DecimalFormat(".##");

        }else if(round_off_value.contains("3"))
        {
            df= new DecimalFormat(".###");

        }
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        for (tmpos_menu_child m : tmpos_menu_child) {
            int id =m.getItem_refid();
            String title = m.getTitle();
            float price= m.getSale_price();
            // Rounds the stored price to the chosen digits. For example, with ".#" a sale price of
            // 9.99 formats as "10" and is parsed back as 10.0.
            double price1 =Double.parseDouble(df.format(price));
            int item_refid= m.getItem_refid();
            String tmpos_menu_id =String.valueOf(m.getTmpos_menu_id());
            int active = m.getActive();
            String description = m.getDescription();
            float current_stock = m.getCurrent_stock();
            int recommended = m.getRecommended();
            String option_group_ref_id = m.getOption_group_ref_id();
            float tax_per =m.getTax_per();
            float tax_value =m.getTax_value();
            int tax_method =m.getTax_method();
            float itemsub_total =m.getItemsub_total();
            String category_ref_ids = m.getCategory_ref_ids();
            String image=m.getImg_url();
            int is_dividable=m.getIs_devidable();
            String tax_name=m.getItem_tax_name();
            int tax_discount_method=m.getTax_discount_method();
            String short_code=m.getShort_code();
            int food_type=m.getFood_type();
            // Read once per row, so every model carries the currency stored at bind time.
            String currency=SharedPref.read("currency","");
            String product_group_name=m.getProduct_group_name();
            int product_group=m.getProduct_group();
            float discounted_price=m.getDiscounted_price();

            int discount_type=m.getDiscount_type();

            float discount_rate=m.getDiscount_rate();
            int is_open_item=m.getIs_open_item();
            String hsn_code =m.getHsn_code();
            float modified_discount=m.getModified_discount();
            int discounted_list=m.getDiscounted_list();
            int kitchen_dept=m.getKitchen_dept();
            String category_name=m.getCategory_name();
            int has_modifiers=m.getHas_modifiers();
            float open_price=m.getOpen_price();
            // Each model starts with quantity 0. Rebinding therefore shows no selected quantities,
            // while itemVModelHashMap keeps the earlier model objects until another event replaces
            // them.
            itemlist1.add(new ItemVModel(this, id, title, price1, 0,item_refid,tmpos_menu_id,active,description
                    , current_stock,recommended,option_group_ref_id,tax_per,tax_value,tax_method,itemsub_total,category_ref_ids,image,is_dividable,tax_name,tax_discount_method,
                    short_code,food_type,currency,product_group,product_group_name,discounted_price,discount_type,discount_rate,is_open_item,hsn_code,modified_discount,
                    discounted_list,kitchen_dept,category_name,has_modifiers,open_price));

        }
        // Mode 3 is the value this activity passes to ItemAdapter everywhere it builds one.
        itemAdapter = new ItemAdapter(this,  itemlist1,3);
        quick_item_recylcer.setAdapter(itemAdapter);
    }

    private void getCategories() {

        // item_categories is a comma-separated list of category ids. Splitting on commas with
        // surrounding whitespace turns "3, 7 ,9" into "3", "7" and "9", and an empty preference
        // means all categories.
        String item_categories= SharedPref.read("item_categories","");
        List<String> items = new ArrayList<>();
        if(!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }

        if(items.isEmpty()) {
            mposRepository.getCategory().observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_category) {
                    // An empty emission is ignored. Otherwise an "All" placeholder is put before
                    // the categories so the first row resets the filter.
                    if (tmpos_category.size() > 0) {
                        catlist1= new ArrayList<>();
                        tmpos_category All_cat = new tmpos_category();
                        All_cat.setCategory_name("All");
                        catlist1.add(All_cat);

                        catlist1.addAll(tmpos_category);
                        ArrayList<String> catlist=new ArrayList<>();
                        for (tmpos_category m : tmpos_category) {
                            catlist.add(m.getCategory_name());
                        }
                        String currency=SharedPref.read("currency",null);
                        SingleAdapter adapter = new SingleAdapter(NewDeliveryActivity.this, catlist1,quick_item_recylcer, currency,3);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        }else {
            // Same steps as the branch above, limited to the configured category ids.
            mposRepository.getCategory(items).observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_category) {
                    if (tmpos_category.size() > 0) {
                        catlist1= new ArrayList<>();
                        tmpos_category All_cat = new tmpos_category();
                        All_cat.setCategory_name("All");
                        catlist1.add(All_cat);
                        catlist1.addAll(tmpos_category);
                        ArrayList<String> catlist=new ArrayList<>();
                        for (tmpos_category m : tmpos_category) {
                            catlist.add(m.getCategory_name());
                        }
                        String currency=SharedPref.read("currency",null);
                        SingleAdapter adapter = new SingleAdapter(NewDeliveryActivity.this, catlist1,quick_item_recylcer, currency,3);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        }


    }
    private void getTakeAwayTables(){
        // The observer stays attached for the activity's lifecycle, so every change to the current
        // delivery tables rebuilds the strip. An empty list leaves the previous strip in place.
        mposRepository.fetchAllCurrentHDTables().observe(this, new Observer<List<tmpos_table>>() {
            @Override
            public void onChanged(List<tmpos_table> tatablelist) {
                if (tatablelist.size() > 0) {
                    mSingleCheckList.clear();
                    // The placeholder is a bare tmpos_table whose only set field is the name
                    // "New". Both click paths recognise it by that name.
                    tmpos_table newTable=new tmpos_table();
                    newTable.setTable_name("New");
                    mSingleCheckList.add(newTable);
                    mSingleCheckList.addAll(tatablelist);
                    tableAdapter1 = new tableAdapter(NewDeliveryActivity.this, mSingleCheckList);
                    takeaway_table_recycler.setAdapter(tableAdapter1);

                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position indexes mSingleCheckList, so position 0 is the "New" placeholder and clears the
        // stored selection.
        if(mSingleCheckList.get(position).getTable_name().equals("New")) {
            SharedPref.write("table_id","");
            SharedPref.write("table_name","");
        }else {
            mSingleCheckList.get(position).getId();
            SharedPref.write("table_id",String.valueOf(mSingleCheckList.get(position).getId()));
            SharedPref.write("table_name",mSingleCheckList.get(position).getTable_name());
        }
    }

    private void getAllVegNonVegItem(int flag) {
        // With item_flag 4 the repository filters through getVegNonveg(flag). Otherwise flag 1
        // loads getVeg2 and any other flag loads getNonVeg2. Neither path reads or writes the
        // FastItemsMenuLoad cache.
        if(SharedPref.read("item_flag",1)==4) {
            List<tmpos_menu_child> list=mposRepository.getVegNonveg(flag);
            setItemAdapterMethod(list);
        }else {
            if (flag == 1) {
                List<tmpos_menu_child> list=mposRepository.getVeg2();
                setItemAdapterMethod(list);
            }
            else {
                List<tmpos_menu_child> list=mposRepository.getNonVeg2();
                setItemAdapterMethod(list);

            }
        }
    }

    /**
     * EventBus is registered here and unregistered in onStop. The local broadcast receiver is
     * registered here and unregistered in onStop as well.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Only broadcasts sent through LocalBroadcastManager with the action "MyData" reach
        // mMessageReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));
    }



    public void openWaiterCall(OpenWaiterCall str, Context activity){
        try {

            // The dialog is built on the given context and cannot be cancelled, so only its three
            // controls close it.
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //setting custom layout to dialog
            dialog.setContentView(R.layout.layout_waiter_call);
            dialog.setCancelable(false);
            dialog.show();

            Button check_later = dialog.findViewById(R.id.check_later);
            Button close_btn = dialog.findViewById(R.id.close_btn);
            ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
            TextView txt_heading1 = dialog.findViewById(R.id.txt_heading1);
            TextView view = (TextView) dialog.findViewById(R.id.txt_heading);
            txt_heading1.setText(""+str.getMsg());




            // The X control only clears the cached waiter call and dismisses. It neither stops the
            // sound nor stores a notification row.
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    FastItemsMenuLoad.setWaiterCall(null);
                    dialog.dismiss();
                }
            });

            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // stop the music
                    try {
                        // Stops the alert sound before storing the call with status 0, meaning
                        // checked later. A failure here is caught and shown as a toast starting
                        // with "error".
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(0,str);

                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(activity,"error"+e.getMessage(),Toast.LENGTH_SHORT).show();
                    }



                }
            });

            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // stop the music
                    try {
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        // Same as "check later", except the stored status is 1.
                        closeDialog(1,str);

                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(activity,"error"+e.getMessage(),Toast.LENGTH_SHORT).show();

                    }
                }
            });


        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Saves one mpos_waiter_notifications row for the call, using status 0 for "check later" or 1
     * for "close". The cached waiter call is cleared first.
     */
    private void closeDialog(int status, OpenWaiterCall str) {


        try {
            MyUtility myUtility =new MyUtility();
            // One timestamp fills both created_at and updated_at, so a new row starts with them
            // equal.
            String order_date_time= myUtility.getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);
            String username = SharedPref.read("username", "");

            mpos_waiter_notifications mpos_waiter_notifications=new mpos_waiter_notifications();
            mpos_waiter_notifications.setStore_id(str.getStore_id());
            mpos_waiter_notifications.setTable_id(str.getTable_id());
            mpos_waiter_notifications.setMessage(str.getMsg());
            mpos_waiter_notifications.setStatus(status);
            mpos_waiter_notifications.setCreated_at(order_date_time);
            mpos_waiter_notifications.setUpdated_at(order_date_time);
            mpos_waiter_notifications.setUsername(username);
            mpos_waiter_notifications.setTable_name(str.getTable_name());

            // Any failure before or during the insert is caught and shown as a toast on this
            // activity.
            mposRepository.insertwaiterNoti(mpos_waiter_notifications);



        }catch (Exception e){e.printStackTrace();
            Toast.makeText(this,"error"+e.getMessage(),Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onStop() {
        // Unregistering here means MessageEvent1 events posted while the activity is stopped are
        // not delivered. They are non-sticky, so they are not replayed on the next onStart either.
        super.onStop();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }



    /**
     * Runs on the main thread, so it can update the snackbar and fab directly.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent1 event) {

        try{
            ItemVModel itemVModel=event.getItemVModel();
            itemVModelHashSet.add(itemVModel);
            int item_id=itemVModel.getItem_id();

            // The first event is stored whatever its quantity, even 0, and the snackbar is built
            // from it.
            if(itemVModelHashMap.isEmpty()){
                itemVModelHashMap.put(item_id,itemVModel);
                customeSnackbar();
            }else {

                // Each entry visited applies the incoming item and rebuilds the snackbar. With the
                // map holding only item 5: an event for item 5 with quantity 3 replaces it, an
                // event for item 8 with quantity 1 adds it, and an event for item 5 with quantity
                // 0 removes it.
                Iterator it = itemVModelHashMap.entrySet().iterator();
                while(it.hasNext()) {
                    Map.Entry<Integer, ItemVModel> pair = (Map.Entry<Integer, ItemVModel>) it.next();
                    int key = pair.getKey();
                    ItemVModel itemVModel1 = itemVModelHashMap.get(key);
                    if (key == item_id && itemVModel.getItem_qty() != 0) {
                        // Map.replace exists only from API 24, so below that level the
                        // matching-key branch does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            itemVModelHashMap.replace(item_id, itemVModel);
                            customeSnackbar();

                        }
                    } else if(itemVModel.getItem_qty()!=0) {
                        itemVModelHashMap.put(item_id, itemVModel);
                        customeSnackbar();

                    }else if(itemVModel.getItem_qty()==0){
                        itemVModelHashMap.remove(item_id);
                        customeSnackbar();
                    }

                }
            }
        }catch (Exception e){e.printStackTrace();}



    }

    private void customeSnackbar() {
        discount_type="";
        discount_rate=0;
        // Works on the expanded lines, so the count shown is the number of lines, not the total
        // quantity. For example, one item with quantity 3 shows "1 Item".
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        Iterator it = itemVModelHashMap1.entrySet().iterator();
        int item=(itemVModelHashMap1).size();
        double total_tax1 = 0.00;
        double total1 = 0.00;
        taxMethodFlag1 =1;
        // An empty cart hides the snackbar and drops the fab back to its bottom margin.
        if(itemVModelHashMap1.size()==0) {
            snackbar.dismiss();
            MoveToBottom();
        }
        else {
            try {

                // Lifts the fab before the snackbar appears so the two do not overlap.
                MoveUp();

                while (it.hasNext()) {
                    Map.Entry<Integer, ItemVModel> pair = (Map.Entry<Integer, ItemVModel>) it.next();
                    int key = pair.getKey();
                    ItemVModel itemVModel = itemVModelHashMap1.get(key);
                    double qtytotal = itemVModel.getItem_qty() * itemVModel.getItem_price();
                    int tax_method = itemVModel.getTax_method();
                    double tax_value;
                    // Tax method 1 treats the price as tax-inclusive: tax = price / (tax_per +
                    // 100) * tax_per. For example, 118 at 18% gives 118 / 118 * 18 = 18.
                    if (tax_method == 1) {
                        double taxper = itemVModel.getTax_per() + 100;
                        double item_price = itemVModel.getItem_price() / taxper;
                        tax_value = item_price * itemVModel.getTax_per();
                        itemVModel.setTax_value(Float.parseFloat(df.format(tax_value)));
                    } else {
                        // Exclusive tax. A dividable item computes half the rate twice, so 100 at
                        // 18% is 100 * 9 / 100 = 9, doubled to 18, the same as the single-rate
                        // path before rounding.
                        if(itemVModel.getIs_devidable()==1){
                            float temptax_per = itemVModel.getTax_per()/2;
                            double tax_Val = (itemVModel.getItem_price() * temptax_per)/100;
                            tax_value = tax_Val * 2;
                            // The rounded tax is stored on the line's model. For plain items that
                            // is the same object held in the cart map.
                            itemVModel.setTax_value(Float.parseFloat(df.format(tax_value)));
                        }else{
                            tax_value = (itemVModel.getItem_price() * itemVModel.getTax_per())/100;
                            itemVModel.setTax_value(Float.parseFloat(df.format(tax_value)));
                        }

                    }

                    // Line tax = quantity times the rounded unit tax, rounded again with df.
                    double taxtotal = itemVModel.getItem_qty() * itemVModel.getTax_value();
                    double taxtotal1 = Double.parseDouble(df.format(taxtotal));


                    double totalPrice = qtytotal;
                    // The total is quantity times price only, so tax is not added to the amount
                    // shown.
                    total1 += totalPrice;
                    total_tax1 += taxtotal1;
                    taxMethodFlag1 = itemVModel.getTax_method();
                }
                // A new snackbar is made on every recompute, replacing the field, so the most
                // recent one is the one dismissed when the cart empties.
                snackbar = Snackbar.make(new_ta_linear, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setBackground(ContextCompat.getDrawable(this, R.drawable.login_content_border4
                ));

                final View snackView = getLayoutInflater().inflate(R.layout.my_snackbar1, null);
                TextView tvqty = (TextView) snackView.findViewById(R.id.qty);
                tvqty.setText(String.valueOf(item) + " " + getResources().getString(R.string.item));
                TextView tvprice = (TextView) snackView.findViewById(R.id.price);
                TextView btnMenu = (TextView) snackView.findViewById(R.id.btnMenu);
                btnMenu.setVisibility(View.VISIBLE);

                btnMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        updateTaskList1();
                    }
                });

                String currency=SharedPref.read("currency",null);
                // The total is formatted with the round_off pattern. For example, "%.2f" turns
                // 250.5 into "250.50".
                tvprice.setText(currency + " " + String.format(round_off_value, Double.valueOf(total1)));
                TextView tvtax = (TextView) snackView.findViewById(R.id.tax);
                TextView arrow = (TextView) snackView.findViewById(R.id.discount_arrow_id);
                // Tapping anywhere on the snackbar goes to the next screen, the same as the
                // next-screen arrow.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            openKotScreen();

                    }
                });

                // Padding is cleared and the custom view inserted at index 0, so it sits ahead of
                // the default snackbar content.
                layout.setPadding(0, 0, 0, 0);
                layout.addView(snackView, 0);


                snackbar.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void openKotScreen() {

        // With no tables listed yet, the cart goes on with whatever table_id holds.
        if(mSingleCheckList.size()==0) {
            openNextScreen();
        }else if( table_id.isEmpty()){
            if(mSingleCheckList.size()>0) {
                // With nothing chosen, the last table in the strip is used and stored. For
                // example, with ["New", T1, T2] it picks T2. Since table_id is no longer empty
                // afterwards, later calls keep T2.
                tmpos_table last_running_table = mSingleCheckList.get(mSingleCheckList.size() - 1);
                table_id = String.valueOf(last_running_table.getId());
                table_name = String.valueOf(last_running_table.getTable_name());
                SharedPref.write("table_id", String.valueOf(table_id));
                SharedPref.write("table_name", String.valueOf(table_name));
                openNextScreen();
            }
        }else {
            // "New" is blanked only while the intent is built, so DeliveryNextActivity receives ""
            // under "tabelid". Restoring it afterwards does not affect the intent, whose extras
            // were copied when it was built.
            boolean new_table = table_id.equalsIgnoreCase("New");
            if(new_table){
                table_id="";
            }
            openNextScreen();
            if(new_table){
                table_id="New";
            }
        }
    }

    private void openNextScreen() {
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        // Sends the expanded lines rather than the raw cart, so each option group travels as its
        // own line.
        ArrayList<ItemVModel> valueList = new ArrayList<ItemVModel>(itemVModelHashMap1.values());
        if(valueList.size()==0){
            // An empty cart opens the next screen with activity_flag 2 and no items or table
            // extra.
            Intent editLogin = new Intent(this, DeliveryNextActivity.class);
            editLogin.putExtra("activity_flag",2);
            startActivity(editLogin);
        }else {
            Gson gson = new Gson();
            // The TypeToken fixes the serialised type as List<ItemVModel>.
            Type type = new TypeToken<List<ItemVModel>>(){}.getType();
            String json = gson.toJson(valueList, type);
            Intent editLogin = new Intent(this, DeliveryNextActivity.class);
            editLogin.putExtra("kotHDin", json);
            editLogin.putExtra("tabelid", table_id);
            startActivity(editLogin);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Clears every sticky event, not only MessageEvent, and only when a sticky
            // MessageEvent is present.
            MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);

            // Better check that an event was actually posted before
            if (stickyEvent != null) {
                // "Consume" the sticky event
                EventBus.getDefault().removeAllStickyEvents();
            }
            // super.onBackPressed is not called, so back opens ChooseActivity and does not finish
            // this activity.
            startActivity(new Intent(NewDeliveryActivity.this, ChooseActivity.class));
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Builds the list of lines for display and checkout. An item with no option groups is copied
     * as it is. An item with option groups is replaced by one line per group, and the bare item is
     * not added. Keys are random numbers from 100000 to 999999, and the item id is kept inside
     * each line's model.
     */
    private HashMap<Integer, ItemVModel> filterHashMap(HashMap<Integer, ItemVModel> itemVModelHashMap) {
        final HashMap<Integer, ItemVModel> newitemVModelHashMap = new LinkedHashMap<>();
        try {

            Iterator it = itemVModelHashMap.entrySet().iterator();
            int count = 0;

            while (it.hasNext()) {
                Map.Entry<Integer, ItemVModel> pair = (Map.Entry<Integer, ItemVModel>) it.next();
                int key = pair.getKey();
                ItemVModel itemVModel = itemVModelHashMap.get(key);
                if (itemVModel.getOption_group_list() != null && itemVModel.getOption_group_list().size() != 0) {
                    for (tmpos_option_groups tmpos_option_groups1 : itemVModel.getOption_group_list()) {
                        ItemVModel itemVModel1 = new ItemVModel();
                        // A result of 0 means no option in the group has is_addon 0, which
                        // includes an empty list. Those groups are priced on top of the main item.
                        int check=checkAllAddOn(tmpos_option_groups1.getFinal_filter_optiongroup_list());

                        if(check==0){
                            // Add-on pricing: a main price of 100 with a group sale price of 20
                            // gives a line price of 120. The taxes are summed the same way.
                            float main_item_price= (float) itemVModel.getItem_price();
                            float main_item_tax_value=itemVModel.getTax_value();


                            itemVModel1.setItemsub_total(tmpos_option_groups1.getItemsub_total()+main_item_price);
                            itemVModel1.setItem_price(tmpos_option_groups1.getSale_price()+main_item_price);
                            itemVModel1.setSale_price(tmpos_option_groups1.getSale_price()+main_item_price);
                            itemVModel1.setTax_value(tmpos_option_groups1.getTax_value()+main_item_tax_value);
                        }else {
                            // The group contains an option with is_addon 0, so the group's own
                            // price and tax replace the main item's.
                            itemVModel1.setItemsub_total(tmpos_option_groups1.getItemsub_total());
                            itemVModel1.setItem_price(tmpos_option_groups1.getSale_price());
                            itemVModel1.setSale_price(tmpos_option_groups1.getSale_price());
                            itemVModel1.setTax_value(tmpos_option_groups1.getTax_value());
                        }

                        itemVModel1.setItem_id(itemVModel.getItem_id());
                        itemVModel1.setTax_per(tmpos_option_groups1.getTax_per());
                        itemVModel1.setTax_method(tmpos_option_groups1.getTax_method());
                        itemVModel1.setItem_name(tmpos_option_groups1.getSelected_optionn_name());
                        itemVModel1.setItem_qty(tmpos_option_groups1.getQty());
                        itemVModel1.setTax_name(tmpos_option_groups1.getTax_name());
                        itemVModel1.setIs_devidable(tmpos_option_groups1.getIs_devidable());
                        int tax_discount_method=itemVModel.getTax_discount_method();
                        itemVModel1.setTax_discount_method(tax_discount_method);
                        // The line name is the item name followed by the selected option name.
                        // This overwrites the option-only name set above.
                        itemVModel1.setItem_name(itemVModel.getItem_name() + " " + tmpos_option_groups1.getSelected_optionn_name());
                        itemVModel1.setIs_option_addon(1);
                        itemVModel1.setProduct_group(itemVModel.getProduct_group());
                        itemVModel1.setProduct_group_name(itemVModel.getProduct_group_name());
                        // Carries the group's chosen options on the line so the next screen
                        // receives them in the JSON.
                        itemVModel1.setOrder_option_group_list(tmpos_option_groups1.getFinal_filter_optiongroup_list());
                        itemVModel1.setHsn_code(itemVModel.getHsn_code());
                        itemVModel1.setShort_code(itemVModel.getShort_code());
                        itemVModel1.setCategory_name(itemVModel.getCategory_name());
                        itemVModel1.setDiscounted_price(itemVModel.getDiscounted_price());
                        itemVModel1.setDiscount_type(itemVModel.getDiscount_type());
                        itemVModel1.setDiscount_rate(itemVModel.getDiscount_rate());

                        Random rnd = new Random();
                        System.out.printf("%04d%n", rnd.nextInt(900000)+100000);
                        // The key is drawn separately from the printed number. Within the
                        // LinkedHashMap, lines keep the order in which the cart was iterated.
                        newitemVModelHashMap.put(rnd.nextInt(900000)+100000, itemVModel1);
                        count++;
                    }
                } else {
                    count++;
                    Random rnd = new Random();
                    System.out.printf("%04d%n", rnd.nextInt(900000)+100000);
                    newitemVModelHashMap.put(rnd.nextInt(900000)+100000, itemVModel);
                }
            }
        }catch (Exception e){e.printStackTrace();}

        return newitemVModelHashMap;

    }

    /**
     * Returns 1 at the first option whose is_addon is 0, and 0 otherwise, including for an empty
     * list. A null list throws, and filterHashMap's catch handles it.
     */
    private int checkAllAddOn(List<tmpos_option_groups> final_opt_check_list) {
        int check=0;
        for(int i=0;i<final_opt_check_list.size();i++) {
            tmpos_option_groups obj=final_opt_check_list.get(i);
            if(obj.getIs_addon()==0){
                check=1;
                break;
            }

        }
        return check;
    }

    /**
     * Observes the categories, optionally limited to the comma-separated ids in item_categories,
     * and opens the category dialog with "All" first. The observer is removed once the dialog is
     * shown.
     */
    private void updateTaskList1() {

        String item_categories= SharedPref.read("item_categories","");
        List<String> items = new ArrayList<>();
        if(!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }

        if(items.isEmpty()) {
            final LiveData<List<tmpos_category>> categoryData = mposRepository.getCategory();
            categoryData.observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_category) {
                    if (tmpos_category.size() > 0) {
                        catlist1= new ArrayList<>();
                        tmpos_category obj = new tmpos_category();
                        obj.setCategory_name("All");
                        catlist1.add(obj);
                        catlist1.addAll(tmpos_category);
                        ArrayList<String> catlist=new ArrayList<>();
                        for (tmpos_category m : tmpos_category) {
                            catlist.add(m.getCategory_name());
                        }
                        // The observer is removed inside its first non-empty emission, so later
                        // database changes do not reopen the dialog. Empty emissions keep it
                        // attached until categories appear.
                        categoryData.removeObserver(this);
                        showDialog(catlist1);
                    }
                }
            });
        }else {
            final LiveData<List<tmpos_category>> categoryData = mposRepository.getCategory(items);
            categoryData.observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_category) {
                    if (tmpos_category.size() > 0) {
                        catlist1= new ArrayList<>();
                        tmpos_category obj = new tmpos_category();
                        obj.setCategory_name("All");
                        catlist1.add(obj);
                        catlist1.addAll(tmpos_category);
                        ArrayList<String> catlist=new ArrayList<>();
                        for (tmpos_category m : tmpos_category) {
                            catlist.add(m.getCategory_name());
                        }

                        // Same one-shot removal as the unfiltered branch, for the configured
                        // category ids.
                        categoryData.removeObserver(this);
                        showDialog(catlist1);
                    }
                }
            });
        }
    }

    /**
     * Kept as a field so the category adapter's click handler can dismiss the dialog it lives in.
     */
    Dialog dialog;
    private void showDialog(final List<tmpos_category> finallarrylist1) {
        View dialogView = View.inflate(this,R.layout.dialogue_menu, null);

        dialog = new Dialog(this,R.style.MyAlertDialogStyle );
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog takes 60% of the screen width at wrap-content height and is pinned to the
        // bottom-end corner.
        int widthLcl = (int) (displayMetrics.widthPixels * 0.6f);
        int i1 = (int) (displayMetrics.heightPixels * 0.9f);

        dialog.getWindow().setLayout(widthLcl, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.END | Gravity.BOTTOM);
        // The reveal starts from onShow, when the dialog's views exist in a shown window.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // Back is consumed here and goes through revealShow with reveal false, which
                // dismisses the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView,false,dialog);
                    return true;
                }
                return false; // pass on to be processed as normal
            }
        });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.show();
        RecyclerView menusrcv1 = dialog.findViewById(R.id.recmenu_id);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        menusrcv1.setLayoutManager(linearLayoutManager);
        // The list passed in starts with the "All" placeholder added by updateTaskList1.
        CustomAdapter customAdapter = new CustomAdapter(finallarrylist1);
        menusrcv1.setAdapter(customAdapter);
    }


    /**
     * Lists categories in the dialog, highlighting the row whose ref id equals selected_id.
     */
    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        List<tmpos_category> expensesModels;

        CustomAdapter(List<tmpos_category> expensesModels) {
            this.expensesModels = expensesModels;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView menuqty;
            private TextView menuname ;
            LinearLayout layout_category;

            MyViewHolder(View view ) {
                super(view);
                menuname = (TextView) view.findViewById(R.id.menuesname);
                layout_category = (LinearLayout) view.findViewById(R.id.layout_category);

            }
        }

        @Override
        public CustomAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_menu_list,viewGroup,false);

            return new CustomAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CustomAdapter.MyViewHolder myViewHolder, final int i) {
            final tmpos_category model = expensesModels.get(i);
            myViewHolder.menuname.setText(model.getCategory_name());


            if(selected_id==model.getCategory_refid())
            {
                myViewHolder.layout_category.setBackgroundColor(getResources().getColor(R.color.lang_back_color));
            }else
            {
                myViewHolder.layout_category.setBackgroundColor(getResources().getColor(R.color.white));

            }
            myViewHolder.menuname.
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed first, then the grid is rebound for the chosen
                            // category.
                            dialog.dismiss();
                            // Rows are matched by the name "All", not by id. This placeholder
                            // reloads the full menu through getAllItem and its cache.
                            if(model.getCategory_name().equals("All")){
                                selected_id=model.getCategory_refid();
                                getAllItem();
                            }else {
                                // This observer stays attached for the activity's lifecycle, so
                                // later changes to that category's items rebind the grid. A
                                // category with no items leaves the grid and selected_id
                                // unchanged.
                                mposRepository.getItemCategorywise(String.valueOf(model.getCategory_refid())).observe(NewDeliveryActivity.this, new Observer<List<tmpos_menu_child>>() {
                                    @Override
                                    public void onChanged(List<tmpos_menu_child> tmpos_menu_child) {
                                        if (tmpos_menu_child.size() > 0) {
                                            selected_id=model.getCategory_refid();
                                            setItemAdapterMethod(tmpos_menu_child);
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
    }


    /**
     * Reveal mode grows a circle from the view's bottom-right corner (w, h) up to the diagonal.
     * For example, a 300 by 400 view reaches a radius of 500 over 400 ms. Otherwise it only
     * dismisses the given dialog, which may be null when revealing.
     */
    private void revealShow(View rootView, boolean reveal, final Dialog dialog) {

        final View view = rootView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();

        int endRadius = (int) Math.hypot(w, h);

        int cx = (int) ((fab.getX() + (fab.getWidth() / 2)));
        int cy = (int) (fab.getY()) + fab.getHeight() + 16;

        if (reveal) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, w, h, 0, endRadius);
            revealAnimator.setDuration(400);
            revealAnimator.start();
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Empty-cart position: margins are in pixels, with 30 on the right and 10 at the bottom.
     */
    private void MoveToBottom() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
        params.setMargins(0, 0, 30, 10);

        fab.setGravity(Gravity.BOTTOM);

        fab.setLayoutParams(params);
    }

    /**
     * Raises the fab above the cart snackbar. The lift depends on the screen preference: 240 px
     * when it is 0 and 120 px otherwise.
     */
    private void MoveUp() {
        if(screen==0) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            params.setMargins(0, 0, 30, 240);
            fab.setLayoutParams(params);
        }else{
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            params.setMargins(0, 0, 30, 120);
            fab.setLayoutParams(params);
        }

    }

    @Override
    public void onResume(){
        super.onResume();

        // Runs after onCreate too, so the grid is bound twice on first start. Each resume rebuilds
        // the models with quantity 0 and drops any veg or category filter.
        getAllItem();
    }
    /**
     * Draws the table strip and highlights the last tapped row. mSelectedItem is -1 until a row is
     * tapped.
     */
    private class tableAdapter extends RecyclerView.Adapter<tableAdapter.ItemViewHolder> {
        Context context;
        List<tmpos_table> ta_table_list;
        private AdapterView.OnItemClickListener onItemClickListener;
        private int mSelectedItem = -1;

        public tableAdapter(Context context, List<tmpos_table> ta_table_list) {
            this.context = context;
            this.ta_table_list = ta_table_list;
            notifyDataSetChanged();
        }

        @Override
        public  ItemViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeaway_table, parent, false);
            return new ItemViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder( final ItemViewHolder holder, final int position) {
            tmpos_table tmpos_table = ta_table_list.get(position);
            try
            {
                holder.ta_table_name.setText(tmpos_table.getTable_name());
            }catch (Exception e){e.printStackTrace();}

            holder.ta_card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking stores the position and rebinds every row so only that card turns
                    // orange.
                    mSelectedItem = position;
                    tmpos_table tmpos_table = ta_table_list.get(position);
                    table_id=String.valueOf(tmpos_table.getId());
                    table_name = String.valueOf(tmpos_table.getTable_name());
                    // The placeholder clears the stored table id and sets table_id to "New", which
                    // openKotScreen blanks when it builds the intent. The stored table_name is not
                    // written on this path.
                    if(tmpos_table.getTable_name().equals("New")){
                        SharedPref.write("table_id","");
                        table_id="New";
                    }else {
                        SharedPref.write("table_id",String.valueOf(table_id));
                        SharedPref.write("table_name",String.valueOf(table_name));
                    }
                    notifyDataSetChanged();
                }
            });

            if (position == mSelectedItem)
            {
                holder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.material_orange_100));
            } else {
                holder.ta_card_view.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            }
    }

        @Override
        public int getItemCount() {
            return ta_table_list.size();
        }

        /**
         * Holds the row's name text and its card. The card is the click target and carries the
         * highlight colour.
         */
        public class ItemViewHolder extends RecyclerView.ViewHolder {

            tableAdapter tableAdapter;
            TextView ta_table_name;
            LinearLayout row_linearlayout_id;
            CardView ta_card_view;

            public ItemViewHolder(View itemView, tableAdapter tableAdapter) {
                super(itemView);
                this.tableAdapter = tableAdapter;
                ta_table_name = (TextView) itemView.findViewById(R.id.table_name_id1);
                ta_card_view = (CardView) itemView.findViewById(R.id.table_cardview_id1);
                row_linearlayout_id = (LinearLayout) itemView.findViewById(R.id.row_linearlayout_id);

            }


        }}


}
