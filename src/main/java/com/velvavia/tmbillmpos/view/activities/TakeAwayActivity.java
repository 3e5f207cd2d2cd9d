/*
 * Runs the take-away ordering screen. It shows a horizontal strip of running take-away tables with
 * a "New" entry first, a category list, and an item grid that can be searched and filtered by veg
 * or non-veg switches. Items picked in the grid arrive as MessageEvent1 events and collect in a
 * cart map keyed by item id. Each change redraws a snackbar with the line count and the total.
 * Opening the KOT screen picks a table id, splits items with option groups into separate lines,
 * and passes them as Gson JSON to TakeAwayNextActivity. EventBus and the "MyData" local broadcast
 * for waiter calls are live only between onStart and onStop.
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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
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
import com.velvavia.tmbillmpos.singleton.SharedPref2;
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
 * Acts as the SearchView text listener for live item search. The table selection lives both in the
 * table_id/table_name fields and in the SharedPref keys of the same names.
 */
public class TakeAwayActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {
    CoordinatorLayout dine_in_coo;
    ItemAdapter itemAdapter;
    /**
     * Full item list behind the grid, rebuilt by setItemAdapterMethod on every load or veg/non-veg
     * change; the search filters against whatever list was built last.
     */
    private ArrayList<ItemVModel> itemlist1;
    List<tmpos_category> catlist1;
    ArrayList<ItemVModel> flterlist;
    SearchView searchView_menu;
    RecyclerView takeaway_table_recycler, quick_category_recylcer, quick_item_recylcer;
    LinearLayout empty_item_liner, new_ta_linear;
    ImageView category_image;
    Switch switch_Veg, switch_non_Veg;
    MposRepository mposRepository;
    /**
     * Index 0 is a placeholder table named "New"; the running take-away tables from the repository
     * follow it. openKotScreen treats an empty list as "no tables loaded".
     */
    private List<tmpos_table> mSingleCheckList;
    tableAdapter tableAdapter1;
    Snackbar snackbar;

    HashSet<ItemVModel> itemVModelHashSet;
    /**
     * The cart, mapping item id to the latest ItemVModel for that item. LinkedHashMap keeps the
     * order items were first added, which becomes the line order sent to the next screen.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap;
    /**
     * Both discount fields are reset at the start of every customeSnackbar call.
     */
    String discount_type = "";
    float discount_rate = 0;
    /**
     * After customeSnackbar runs, this holds the tax method of the last line it iterated.
     */
    int taxMethodFlag1 = 1;

    /**
     * table_id is "" when nothing is chosen, "New" when the placeholder is chosen, and otherwise
     * the table's numeric id as text.
     */
    String table_id = "", table_name = "";
    /**
     * Format string used with String.format for the snackbar total; onCreate replaces it with the
     * "round_off" preference.
     */
    String round_off_value = "%.1f";
    /**
     * Rounds per-line tax values in customeSnackbar; onCreate picks its number of fraction digits
     * from round_off_value.
     */
    DecimalFormat df = new DecimalFormat(".#");
    /**
     * "1" turns on loading of per-store item prices into FastItemsMenuLoad during onCreate.
     */
    String multi_price = "0";

    /**
     * Builds the screen: wires the views and listeners, picks the rounding format and grid column
     * count, then loads items, categories and tables. LinkedHashMap is used for the cart so its
     * entries keep insertion order.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_away);
        itemVModelHashSet = new HashSet<ItemVModel>();
        mSingleCheckList = new ArrayList<>();
        itemVModelHashMap = new LinkedHashMap();
        mposRepository = new MposRepository(this);
        takeaway_table_recycler = findViewById(R.id.takeaway_table_recycler_id2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView nextscreen = (ImageView) findViewById(R.id.nextscreen_id2);
        ImageView takeaway_back = (ImageView) findViewById(R.id.takeaway_back_id2);
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());
        // Clears any table chosen on an earlier screen, so a fresh visit starts with no table
        // selected in prefs.
        SharedPref.write("table_id", "");
        SharedPref.write("table_name", "");
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        takeaway_table_recycler.setLayoutManager(horizontalLayoutManagaer);
        searchView_menu = (SearchView) findViewById(R.id.searchview_menu_id2);
        searchView_menu.setOnQueryTextListener(this);
        multi_price = SharedPref.read("multi_price", "0");
        // The SearchView's inner text field is looked up so its text and hint can be drawn white.
        EditText searchEditText = (EditText) searchView_menu.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

        try {
            // Example: a stored "%.2f" contains "2", so df becomes ".##" and a tax of 1.236
            // formats as "1.24". A value containing none of 1, 2 or 3 leaves the ".#" pattern from
            // the field initializer.
            round_off_value = SharedPref.read("round_off", "%.2f");
            if (round_off_value.contains("1")) {
                df = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                df = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                df = new DecimalFormat(".###");
            }
            // Locale.US forces a dot as the decimal separator, so the Float.parseFloat calls on df
            // output in customeSnackbar can read it. The patterns have no minimum integer digit,
            // so 0.5 formats as ".5", which parseFloat still accepts.
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));

        } catch (Exception e) {
            e.printStackTrace();
        }
        switch_Veg = (Switch) findViewById(R.id.switch_veg2);
        switch_non_Veg = (Switch) findViewById(R.id.switch_nonVeg2);
        new_ta_linear = (LinearLayout) findViewById(R.id.new_ta_linear_id);
        // An initial empty Snackbar, so customeSnackbar can call dismiss on an empty cart before
        // any real snackbar was built.
        snackbar = Snackbar.make(new_ta_linear, "", Snackbar.LENGTH_INDEFINITE);
        quick_category_recylcer = findViewById(R.id.quick_category_recycler_view_id2);
        quick_item_recylcer = findViewById(R.id.quick_item_recycler_view_id2);
        empty_item_liner = findViewById(R.id.empty_item_liner_id1);
        category_image = findViewById(R.id.category_image);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        quick_category_recylcer.setLayoutManager(linearLayoutManager);
        category_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Grid columns: portrait gets 1, non-portrait xlarge screens get 4, landscape on other
        // sizes gets 3, and any other orientation falls back to 2.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 4);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        } else {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
                quick_item_recylcer.setLayoutManager(mLayoutManager1);
            }
        }

        takeaway_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts ChooseActivity on top of this one; this activity is not finished here.
                startActivity(new Intent(TakeAwayActivity.this, ChooseActivity.class));
            }
        });
        // The two switches are exclusive. Checking one calls setChecked(false) on the other before
        // loading the filtered list. If the other was on, its listener first reloads the full
        // list, and the filtered list then replaces it. Unchecking a switch restores the full
        // list.
        switch_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
                    getAllVegNonVegItem(2);
                } else {
                    getAllItem();
                }
            }
        });
        nextscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openKotScreen();
            }
        });
        // Items load synchronously. Categories and tables are LiveData observers, so they fill in
        // whenever the repository emits.
        getAllItem();
        getCategories();
        getTakeAwayTables();
        try {
            // The price cache is filled only when it is null or empty. A fetched list that is null
            // or empty is not stored, so the cache stays as it was.
            if (multi_price.equalsIgnoreCase("1")) {
                String store_id = SharedPref.read("store_id", "");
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

    /**
     * Returns false so SearchView handles submit its default way; filtering happens as the text
     * changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters itemlist1 by the typed text and can set a quantity at the same time. An empty query
     * restores the full list in a new adapter. Otherwise the query is lowercased and an item
     * matches when its lowercased name contains the query, or when its short code (plus the
     * numeric last token, if any) equals the query. Example: short code "c5" with query "c5 3"
     * sets qty 3; query "c5" alone sets qty 1. The qty and click flag are written onto the
     * ItemVModel objects in itemlist1 itself. Returns true only when a filter ran without an
     * exception.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean onQueryTextChange(String newText) {
        Boolean check = false;
        // A query with no space never yields a quantity, even if it is all digits.
        newText = newText.trim();
        String filter_qty = "";
        // The last space-separated token is taken as the quantity when it is a number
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
            if (newText.isEmpty()) {
                itemAdapter = new ItemAdapter(TakeAwayActivity.this, itemlist1, 2);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();

            } else {
                newText = newText.toLowerCase();
                flterlist = new ArrayList<>();
                for (ItemVModel itemVModel : itemlist1
                ) {

                    String product_name = itemVModel.getItem_name().toLowerCase();
                    String item_shortcode = itemVModel.getShort_code();

                    // Appending the parsed quantity lets "shortcode qty" match the whole query
                    // exactly; with no quantity the trim removes the trailing space.
                    String item_shortcode1 = item_shortcode + " " + filter_qty;
                    String item_shortcode2 = item_shortcode1.trim();
                    String equate = newText.trim();
                    String item_qty = filter_qty;
                    // An exact short-code match with no typed quantity counts as one unit.
                    if (item_shortcode2.equals(equate) && filter_qty.equals("")) {
                        item_qty = "1";
                    }
                    if (product_name.contains(newText) || item_shortcode2.equals(equate)) {
                        if (!item_qty.equals("")) {
                            // Only a numeric last token is kept as the quantity, so a word in an
                            // item name is not parsed here.
                            itemVModel.setItem_qty(Integer.parseInt(item_qty));
                            itemVModel.setClickflag(true);
                        }
                        flterlist.add(itemVModel);
                    }
                }
                // Relies on itemAdapter having been created by setItemAdapterMethod or by the
                // empty-query branch.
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
     * Uses the FastItemsMenuLoad item cache when it has entries. Otherwise it loads items through
     * SortItem with the "item_flag" preference (default 1) and stores them in the cache. If that
     * load is empty, the grid is hidden, the empty view is shown and itemlist1 is left unchanged.
     * The cached path does not touch view visibility.
     */
    private void getAllItem() {
        if (FastItemsMenuLoad.getItemMenuList().size() == 0) {
            int item_flag = SharedPref.read("item_flag", 1);
            List<tmpos_menu_child> tmpos_menu_child;
            tmpos_menu_child = new SortItem().getItemsList(item_flag, mposRepository);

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
            setItemAdapterMethod(FastItemsMenuLoad.getItemMenuList());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setItemAdapterMethod(List<tmpos_menu_child> tmpos_menu_children) {
        itemlist1 = new ArrayList<ItemVModel>();
        // This local df shadows the field, so prices always round to two decimals whatever the
        // round_off preference is. Example: 4.5f formats as "4.5" and parses back to 4.5; 0.25f
        // formats as ".25", which parseDouble reads as 0.25.
        DecimalFormat df = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.US));
        for (tmpos_menu_child tmpos_menu_child : tmpos_menu_children
        ) {
            int id = tmpos_menu_child.getItem_refid();
            String title = tmpos_menu_child.getTitle();
            float price = tmpos_menu_child.getSale_price();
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
            itemlist1.add(new ItemVModel(this, id, title, price1, 0, item_refid, tmpos_menu_id, active, description
                    , current_stock, recommended, option_group_ref_id, tax_per, tax_value, tax_method, itemsub_total,
                    category_ref_ids, image, is_dividable, tax_name, tax_discount_method, short_code, food_type,
                    currency, product_group, product_group_name, discounted_price, discount_type, discount_rate,
                    is_open_item, hsn_code, modified_discount, discounted_list, kitchen_dept, category_name,
                    has_modifiers, open_price));
        }
        itemAdapter = new ItemAdapter(TakeAwayActivity.this, (itemlist1), 2);
        quick_item_recylcer.setAdapter(itemAdapter);
    }

    private void getCategories() {
        // "item_categories" is a comma-separated list; the regex trims spaces around commas, so
        // "3, 5 ,7" gives ["3","5","7"]. An empty preference observes every category, otherwise
        // only the listed ones.
        String item_categories = SharedPref.read("item_categories", "");
        List<String> items = new ArrayList<>();
        if (!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }
        if (items.isEmpty()) {
            mposRepository.getCategory().observe(this, new androidx.lifecycle.Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(@Nullable final List<tmpos_category> tmpos_categories) {
                    // On each non-empty emission an "All" placeholder with only a name is put
                    // first, and a new SingleAdapter gets the item grid so it can drive the items.
                    // An empty emission leaves the previous adapter in place.
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category = new tmpos_category();
                        tmpos_category.setCategory_name("All");
                        catlist1.add(tmpos_category);
                        catlist1.addAll(tmpos_categories);
                        final ArrayList<String> catlist = new ArrayList<String>();
                        for (tmpos_category tmpos_category1 : tmpos_categories) {
                            catlist.add(tmpos_category1.getCategory_name());
                        }
                        String currency = SharedPref.read("currency", null);
                        final SingleAdapter adapter = new SingleAdapter(TakeAwayActivity.this, catlist1, quick_item_recylcer, currency, 2);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        } else {
            mposRepository.getCategory(items).observe(this, new androidx.lifecycle.Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(@Nullable final List<tmpos_category> tmpos_categories) {
                    // Same handling as the unfiltered branch, applied to the restricted category
                    // query.
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category = new tmpos_category();
                        tmpos_category.setCategory_name("All");
                        catlist1.add(tmpos_category);
                        catlist1.addAll(tmpos_categories);
                        final ArrayList<String> catlist = new ArrayList<String>();
                        for (tmpos_category tmpos_category1 : tmpos_categories) {
                            catlist.add(tmpos_category1.getCategory_name());
                        }
                        String currency = SharedPref.read("currency", null);
                        final SingleAdapter adapter = new SingleAdapter(TakeAwayActivity.this, catlist1, quick_item_recylcer, currency, 2);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        }
    }

    private void getTakeAwayTables() {
        // Each non-empty emission rebuilds mSingleCheckList with "New" first and attaches a new
        // adapter, which clears the highlight. The table_id field keeps its value. An empty
        // emission leaves the previous list and adapter in place.
        mposRepository.fetchAllCurrentTakeAwayTables().observe(this, new Observer<List<tmpos_table>>() {
            @Override
            public void onChanged(final List<tmpos_table> tatablelist) {
                if (tatablelist.size() > 0) {
                    mSingleCheckList.clear();
                    tmpos_table tmpos_table = new tmpos_table();
                    tmpos_table.setTable_name("New");
                    mSingleCheckList.add(tmpos_table);
                    mSingleCheckList.addAll(tatablelist);
                    tableAdapter1 = new tableAdapter(TakeAwayActivity.this, mSingleCheckList);
                    takeaway_table_recycler.setAdapter(tableAdapter1);
                }
            }
        });
    }

    /**
     * Draws the take-away table strip with single selection: mSelectedItem holds the highlighted
     * position (-1 for none), and a tap records the chosen table in the activity fields and in
     * SharedPref.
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
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.takeaway_table, parent, false);
            return new ItemViewHolder(view, tableAdapter.this);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            // The table name is set inside a try, so a failure to set it is printed and binding
            // continues.
            final tmpos_table tmpos_table = ta_table_list.get(position);
            try {
                holder.ta_table_name.setText(tmpos_table.getTable_name());
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.ta_card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. It stays valid because the list
                    // only changes by the observer attaching a whole new adapter.
                    mSelectedItem = position;
                    tmpos_table tmpos_table1 = ta_table_list.get(position);

                    table_id = String.valueOf(tmpos_table1.getId());
                    table_name = String.valueOf(tmpos_table1.getTable_name());
                    // Choosing "New" clears the table_id preference and sets the field to "New".
                    // The table_name preference keeps its earlier value, while the table_name
                    // field becomes "New".
                    if (tmpos_table1.getTable_name().equals("New")) {
                        SharedPref.write("table_id", "");
                        table_id = "New";
                    } else {
                        SharedPref.write("table_id", String.valueOf(table_id));
                        SharedPref.write("table_name", String.valueOf(table_name));
                    }
                    // A full rebind is needed so the previously highlighted card turns back to
                    // white.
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
            CardView ta_card_view;
            tableAdapter tableAdapter;

            public ItemViewHolder(View itemView, tableAdapter tableAdapter) {
                super(itemView);
                this.tableAdapter = tableAdapter;
                ta_table_name = (TextView) itemView.findViewById(R.id.table_name_id1);
                ta_card_view = (CardView) itemView.findViewById(R.id.table_cardview_id1);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mSingleCheckList.get(position).getTable_name().equals("New")) {
            SharedPref.write("table_id", "");
        } else {
            int table_id = mSingleCheckList.get(position).getId();
            SharedPref.write("table_id", String.valueOf(mSingleCheckList.get(position).getId()));
            SharedPref.write("table_name", mSingleCheckList.get(position).getTable_name());
        }
    }

    /**
     * flag is 1 for veg and 2 for non-veg, as passed by the switch listeners. With item_flag 4 one
     * repository query takes the flag; other item_flag values use separate veg and non-veg
     * queries. This path skips the FastItemsMenuLoad cache and does not change the visibility of
     * the grid or the empty view.
     */
    private void getAllVegNonVegItem(int flag) {
        int item_flag = SharedPref.read("item_flag", 1);
        if (item_flag == 4) {
            List<tmpos_menu_child> list = mposRepository.getVegNonveg(flag);
            setItemAdapterMethod(list);
        } else {
            if (flag == 1) {
                List<tmpos_menu_child> list = mposRepository.getVeg2();
                setItemAdapterMethod(list);
            } else {
                List<tmpos_menu_child> list = mposRepository.getNonVeg2();
                setItemAdapterMethod(list);
            }
        }
    }

    /**
     * Registration here is paired with unregistration in onStop, so cart events and waiter calls
     * are received only while the activity is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter("MyData"));
    }

    /**
     * Expects a Serializable OpenWaiterCall under the "msg" extra; any failure to read or show it
     * is caught and printed.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                OpenWaiterCall openWaiterCall = (OpenWaiterCall) intent.getSerializableExtra("msg");
                openWaiterCall(openWaiterCall, TakeAwayActivity.this);

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    };
    /**
     * Shows a dialog that cannot be cancelled, with the waiter-call message. The close icon only
     * clears the cached waiter call and dismisses. "Check later" and "close" also stop the
     * notification sound and record the call through closeDialog with status 0 or 1. Errors in
     * those two buttons are shown as a toast.
     */
    public void openWaiterCall(OpenWaiterCall openWaiterCall, Context activity)
    {
        try
        {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_waiter_call);
            dialog.setCancelable(false);
            dialog.show();
            Button check_later = (Button) dialog.findViewById(R.id.check_later);
            Button close_btn = (Button) dialog.findViewById(R.id.close_btn);
            ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
            TextView txt_heading1 = (TextView) dialog.findViewById(R.id.txt_heading1);
            TextView view1 = dialog.findViewById(R.id.txt_heading);

            txt_heading1.setText(""+openWaiterCall.getMsg());
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FastItemsMenuLoad.setWaiterCall(null);
                    dialog.dismiss();
                }
            });
            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try
                    {
                        NotificationUtils notificationUtils=new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(0, openWaiterCall);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(activity, "error"+e.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                }
            });
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try
                    {
                        NotificationUtils notificationUtils=new NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(1, openWaiterCall);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Clears the cached waiter call and inserts a notification row built from the call. The row
     * stores the given status, the logged-in username preference, and the same timestamp as both
     * created and updated time.
     */
    private void closeDialog(int status, OpenWaiterCall openWaiterCall)
    {
        try{
            String order_date_time = new MyUtility().getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);
            String username = SharedPref.read("username", "");
            mpos_waiter_notifications mpos_waiter_notifications=new mpos_waiter_notifications();
            mpos_waiter_notifications.setStore_id(openWaiterCall.getStore_id());
            mpos_waiter_notifications.setTable_id(openWaiterCall.getTable_id());
            mpos_waiter_notifications.setMessage(openWaiterCall.getMsg());
            mpos_waiter_notifications.setStatus(status);
            mpos_waiter_notifications.setCreated_at(order_date_time);
            mpos_waiter_notifications.setUpdated_at(order_date_time);
            mpos_waiter_notifications.setUsername(username);
            mpos_waiter_notifications.setTable_name(openWaiterCall.getTable_name());
            mposRepository.insertwaiterNoti(mpos_waiter_notifications);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Toast.makeText(this, "error"+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Updates the cart from an item event on the main thread. The first event goes in whatever its
     * quantity. After that a nonzero quantity puts or replaces the entry under the item id, and
     * zero removes it. Example: with the cart at {7: qty 1}, an event for item 7 with qty 3
     * replaces the entry; a later event with qty 0 removes it, the map empties and the snackbar is
     * dismissed. Each change calls customeSnackbar to redraw.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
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
                    ItemVModel model = itemVModelHashMap.get(key);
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

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void customeSnackbar() {
        discount_type = "";
        discount_rate = 0;
        double total1 = 0, total_tax1 = 0;
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        Iterator it = itemVModelHashMap1.entrySet().iterator();
        int item = itemVModelHashMap1.size();
        taxMethodFlag1 = 1;
        if (item != 0) {
            try {
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    int key = (int) pair.getKey();
                    ItemVModel itemVModel1 = itemVModelHashMap1.get(key);
                    double qtytotal = itemVModel1.getItem_qty() * itemVModel1.getItem_price();
                    int tax_method = itemVModel1.getTax_method();

                    // Exclusive tax example: price 100 at 5% gives 5.0. A dividable item takes
                    // half the rate (2.5) and doubles the result, which also comes to 5.0.
                    if (tax_method != 1) {
                        if (itemVModel1.getIs_devidable() == 1) {
                            double temptax_per = itemVModel1.getTax_per() / 2;
                            double tax_Val = (itemVModel1.getItem_price() * temptax_per) / 100;
                            tax_Val = tax_Val * 2;
                            itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                        } else {
                            double item_price = itemVModel1.getItem_price();
                            double tax_Val = (item_price * itemVModel1.getTax_per()) / 100;
                            itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                        }
                    } else {
                        // Tax-inclusive price: extract the tax part from the price
                        double itemPrice = itemVModel1.getItem_price() / (100 + itemVModel1.getTax_per());
                        // Example: price 105 at 5% gives 105 / 105 = 1, times 5 = 5.0 tax inside
                        // the price.
                        double tax_Val = itemPrice * itemVModel1.getTax_per();
                        itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                    }
                    // Uses the tax value just stored on the model, so it reflects df's rounding
                    // before being multiplied by the quantity.
                    double taxtotal = (itemVModel1.getItem_qty() * itemVModel1.getTax_value());
                    double taxtotal1 = Double.parseDouble(df.format(taxtotal));
                    total1 = total1 + qtytotal;
                    total_tax1 = total_tax1 + taxtotal1;
                    taxMethodFlag1 = itemVModel1.getTax_method();
                }
                // A new Snackbar is built on each redraw, with the custom layout inserted at index
                // 0 and the padding removed. Tapping it opens the KOT screen just like the next
                // arrow.
                snackbar = Snackbar.make(new_ta_linear, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                layout.setBackground(ContextCompat.getDrawable(this, R.drawable.login_content_border4));
                View snackView = getLayoutInflater().inflate(R.layout.my_snackbar1, null);
                TextView view = (TextView) snackView.findViewById(R.id.qty);
                view.setText(String.valueOf(item) + " " + getResources().getString(R.string.item));
                TextView view1 = (TextView) snackView.findViewById(R.id.price);
                String currency = SharedPref.read("currency", null);

                // Example: round_off "%.2f" with a total of 210 shows as the currency, a space,
                // then "210.00"; String.format uses the default locale here.
                view1.setText(currency + " " + String.format(round_off_value, total1));
                TextView view2 = (TextView) snackView.findViewById(R.id.tax);
                TextView view3 = (TextView) snackView.findViewById(R.id.discount_arrow_id);

                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openKotScreen();
                    }
                });
                layout.setPadding(0, 0, 0, 0);
                layout.addView(snackView, 0);
                snackbar.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            snackbar.dismiss();
        }
    }

    /**
     * An empty expanded cart starts TakeAwayNextActivity with only activity_flag 2. Otherwise the
     * lines go as a JSON list under "kotTAin" with the current table_id under "tabelid"; the
     * TypeToken keeps the List<ItemVModel> element type for Gson.
     */
    private void openNextScreen() {
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        final ArrayList<ItemVModel> valueList = new ArrayList<ItemVModel>(itemVModelHashMap1.values());
        if (valueList.size() == 0) {
            startActivity(new Intent(this, TakeAwayNextActivity.class).putExtra("activity_flag", 2));
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ItemVModel>>() {
            }.getType();
            String json = gson.toJson(valueList, type);
            startActivity(new Intent(this, TakeAwayNextActivity.class).putExtra("kotTAin", json).putExtra("tabelid", table_id));
        }
    }

    /**
     * Decides which table the order goes to before calling openNextScreen. With no tables loaded,
     * table_id goes as it is. With nothing chosen, the last table in the strip is taken and saved
     * to the fields and prefs, so later taps reuse it; that entry is always a real table, because
     * the list holds "New" plus at least one table whenever it is not empty.
     */
    private void openKotScreen() {
        if (mSingleCheckList.size() == 0) {
            openNextScreen();
        } else {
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
                // "New" is sent as an empty table id. The field is restored afterwards so the
                // strip still treats "New" as chosen; the intent extras were already captured when
                // startActivity ran.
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

    /**
     * super is not called, so the default back handling does not run. Sticky events are cleared
     * only when a sticky MessageEvent exists, and ChooseActivity is then started on top.
     */
    @Override
    public void onBackPressed() {
        try {
            MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
            if (stickyEvent != null) {
                // "Consume" the sticky event
                EventBus.getDefault().removeAllStickyEvents();
            }
            startActivity(new Intent(TakeAwayActivity.this, ChooseActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.N)
    private HashMap<Integer, ItemVModel> filterHashMap(HashMap<Integer, ItemVModel> itemVModelHashMap) {
        HashMap<Integer, ItemVModel> newitemVModelHashMap = new LinkedHashMap();
        try {
            Iterator it1 = itemVModelHashMap.entrySet().iterator();
            int count = 0;
            while (it1.hasNext()) {
                ItemVModel itemVModel2;
                Map.Entry pair1 = (Map.Entry) it1.next();
                int key = (int) pair1.getKey();
                ItemVModel itemVModel1 = itemVModelHashMap.get(key);

                // Items with option groups are split into one entry per selected option group
                if (itemVModel1.getOption_group_list() != null && itemVModel1.getOption_group_list().size() != 0) {
                    for (tmpos_option_groups obj : itemVModel1.getOption_group_list()) {
                        itemVModel2 = new ItemVModel();
                        int check = checkAllAddOn(obj.getFinal_filter_optiongroup_list());
                        // If every option in the group is an add-on, the group's price, subtotal
                        // and tax are added to the main item's. Otherwise the group's own values
                        // replace them. Example: main price 100 with an add-on group at 20 gives
                        // 120; a group with a non-add-on option at 150 gives 150.
                        if(check==0)
                        {
                            float main_item_price = (float) itemVModel1.getItem_price();
                            float main_item_tax_value = itemVModel1.getTax_value();
                            itemVModel2.setItemsub_total(obj.getItemsub_total() + main_item_price);
                            itemVModel2.setItem_price(obj.getSale_price() + main_item_price);
                            itemVModel2.setSale_price(obj.getSale_price() + main_item_price);
                            itemVModel2.setTax_value(obj.getTax_value() + main_item_tax_value);
                        }
                        else {
                            itemVModel2.setItemsub_total(obj.getItemsub_total());
                            itemVModel2.setItem_price(obj.getSale_price());
                            itemVModel2.setSale_price(obj.getSale_price());
                            itemVModel2.setTax_value(obj.getTax_value());
                        }
                        itemVModel2.setItem_id(itemVModel1.getItem_id());
                        itemVModel2.setTax_per(obj.getTax_per());
                        itemVModel2.setTax_method(obj.getTax_method());
                        itemVModel2.setItem_name(obj.getSelected_optionn_name());
                        // The line quantity comes from the option group, not from the main item.
                        itemVModel2.setItem_qty(obj.getQty());
                        itemVModel2.setTax_name(obj.getTax_name());
                        itemVModel2.setIs_devidable(obj.getIs_devidable());
                        int tax_discount_method = itemVModel1.getTax_discount_method();
                        itemVModel2.setTax_discount_method(tax_discount_method);
                        // This overwrites the name set a few lines above; the final name is the
                        // main name plus the option name, such as "Pizza" and "Large" giving
                        // "Pizza Large".
                        itemVModel2.setItem_name(itemVModel1.getItem_name() + " " + obj.getSelected_optionn_name());
                        itemVModel2.setIs_option_addon(1);
                        itemVModel2.setProduct_group(itemVModel1.getProduct_group());
                        itemVModel2.setProduct_group_name(itemVModel1.getProduct_group_name());
                        itemVModel2.setOrder_option_group_list(obj.getFinal_filter_optiongroup_list());
                        itemVModel2.setHsn_code(itemVModel1.getHsn_code());
                        itemVModel2.setShort_code(itemVModel1.getShort_code());
                        itemVModel2.setDiscounted_price(itemVModel1.getDiscounted_price());
                        itemVModel2.setDiscount_type(itemVModel1.getDiscount_type());
                        itemVModel2.setDiscount_rate(itemVModel1.getDiscount_rate());
                        itemVModel2.setCategory_name(itemVModel1.getCategory_name());
                        Random rnd = new Random();
                        System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);
                        newitemVModelHashMap.put(rnd.nextInt(900000) + 100000, itemVModel2);
                        count++;
                    }
                } else {
                    count++;
                    Random rnd = new Random();
                    System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);
                    newitemVModelHashMap.put(rnd.nextInt(900000) + 100000, itemVModel1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newitemVModelHashMap;
    }
    // Returns 1 if any option in the list is not an add-on, otherwise 0
    private int checkAllAddOn(List<tmpos_option_groups> final_opt_check_list) {
        // An empty option list returns 0, so a group with no options is priced as all add-ons.
        int check = 0;
        for(int i=0;i<final_opt_check_list.size();i++)
        {
            tmpos_option_groups obj=final_opt_check_list.get(i);
            if(obj.getIs_addon()==0)
            {
                check = 1;
                break;
            }
        }
        return check;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the grid from the item cache with every quantity back at 0 and a new adapter.
        // The veg/non-veg switch states are not consulted here.
        getAllItem();

    }
}
