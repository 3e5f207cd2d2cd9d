/*
 * Runs the dine-in item picker: menu rows come from a process-wide cache or the repository, become
 * ItemVModel objects in itemlist1 and fill a grid whose rows can be narrowed by search text, by
 * veg or non-veg switches or by a category dialog. Quantity changes arrive as MessageEvent1 events
 * and update itemVModelHashMap, the current selection keyed by item id. Each change calls
 * customeSnackbar, which expands option groups through filterHashMap and shows a bar with the line
 * count and total. openNextScreen either warns about an existing bill for the table or sends the
 * expanded selection as JSON to DineInNextActivity. onStart registers the EventBus subscriber and
 * the waiter-call receiver, and onStop unregisters both and clears the selection.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.animation.Animator;
import android.app.AlertDialog;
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
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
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
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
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

public class NewDineInActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    SearchView searchView_menu;
    RecyclerView quick_item_recylcer, quick_category_recylcer;
    /**
     * Full list of item models built by setItemAdapterMethod; the search filter scans it, and an
     * empty query puts it back in the grid.
     */
    private ArrayList<ItemVModel> itemlist1;
    FloatingActionButton fab;
    Dialog dialog;
    CoordinatorLayout new_dine_in_linear;
    List<tmpos_category> catlist1;
ImageView category_image;
    MposRepository mposRepository;
    String table_id="0", table_name="";
    Switch switch_Veg, switch_non_Veg,switch_All_menu;
    /**
     * Gets every ItemVModel that arrives in an event, and is cleared in onStop.
     */
    HashSet<ItemVModel> itemVModelHashSet = new HashSet<>();
    Snackbar snackbar;
    /**
     * customeSnackbar resets this and discount_rate to empty and zero on each refresh.
     */
    String discount_type = "";
    float discount_rate = 0;
    ItemAdapter itemAdapter;
    ArrayList<ItemVModel> flterlist;
    /**
     * customeSnackbar resets this to 1 and leaves it holding the tax method of the last line it
     * iterated.
     */
    int taxMethodFlag1 = 1;
    /**
     * Read from the "screen" preference in onCreate; MoveUp uses it to choose a bottom margin for
     * the fab of 240 when it is 0 and 120 otherwise.
     */
    int screen = 0;
    /**
     * The selection keyed by item id; being a LinkedHashMap, it keeps first-insertion order, which
     * the expanded map and the JSON list sent onward follow.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap = new LinkedHashMap<>();
    /**
     * Category ref id of the last category picked in the dialog; CustomAdapter highlights the row
     * whose ref id equals it.
     */
    int selected_id = 0;
    /**
     * A String.format pattern for the snackbar total, and its digit also picks df's decimal
     * places, e.g. "%.2f" gives the pattern ".##".
     */
    String round_off_value="%.1f";
    /**
     * Rounds computed tax values in customeSnackbar; with ".#", DecimalFormat's default half-even
     * rounding turns 12.25 into "12.2".
     */
    DecimalFormat df = new DecimalFormat(".#");
    /**
     * Receives local broadcasts with the "MyData" action once onStart has registered it; the extra
     * "msg" must be a serialized OpenWaiterCall, and any failure, such as a failed cast, is only
     * printed.
     */
    private BroadcastReceiver mMessageReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                OpenWaiterCall openWaiterCall = (OpenWaiterCall) intent
                        .getSerializableExtra("msg");
                openWaiterCall(openWaiterCall, NewDineInActivity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_dine_in);
        // The repository must exist before the load at the end of onCreate and before any click
        // handler runs.
        mposRepository= new MposRepository(this);
        NewDineInActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView nextscreen = (ImageView) findViewById(R.id.nextscreen_id1);
        ImageView dine_back = (ImageView) findViewById(R.id.dine_in_back_id1);
        TextView selected_table = (TextView) findViewById(R.id.selected_table_name_id1);
        // Both preference singletons are initialised here, before any read below.
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());
        searchView_menu = (SearchView) findViewById(R.id.searchview_menu_id1);
        searchView_menu.setOnQueryTextListener(this);
        fab=findViewById(R.id.fab1);
        // The SearchView's inner EditText is reached through the appcompat id so its text and hint
        // can be coloured white.
        EditText searchEditText = searchView_menu.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        // The "screen" preference must hold an integer string; if it is missing, parseInt gets
        // null and throws NumberFormatException outside any try block.
        String screen1 = SharedPref.read("screen", null);
        screen = Integer.parseInt(screen1);
        try {
            // With no stored value, "%.2f" is used. The checks run in order, so a pattern holding
            // "1" wins over "2"; one with none of the three digits keeps ".#". US symbols keep the
            // separator a dot, since formatted values are later parsed back with parseFloat.
            round_off_value = SharedPref.read("round_off","%.2f");
            if (round_off_value.contains("1")){
                df = new DecimalFormat(".#");

            }
            else if (round_off_value.contains("2")){
                df = new DecimalFormat(".##");

            }
            else if (round_off_value.contains("3")) {
                df = new DecimalFormat(".###");

            }
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));

        }
            catch (Exception e){
            e.printStackTrace();

            }
        switch_Veg = findViewById(R.id.switch_veg1);
        switch_non_Veg = findViewById(R.id.switch_nonVeg1);
        new_dine_in_linear = (CoordinatorLayout) findViewById(R.id.new_dine_in_linear_id);
        category_image=findViewById(R.id.category_image);
        // A placeholder bar; customeSnackbar builds a new Snackbar on each refresh and assigns it
        // here.
        snackbar = Snackbar.make(new_dine_in_linear, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAnchorView(new_dine_in_linear);
        quick_item_recylcer = (RecyclerView) findViewById(R.id.quick_item_recycler_view_id1);

category_image.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        updateTaskList1();
    }
});
        // Column count: 2 in portrait, 5 on an extra-large screen that is not in portrait, and
        // otherwise 2, replaced by 3 when in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);

        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {


            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 5);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {


                GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
                quick_item_recylcer.setLayoutManager(mLayoutManager1);
            }
        }
        try {
            // A local variable that shadows the field; it only sets the header label.
            String table_name = SharedPref.read("table_name", "");
            selected_table.setText(table_name);
        } catch (Exception e) {
            e.printStackTrace();

        }

        nextscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });

        dine_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the table screen without calling finish on this activity.
                startActivity(new Intent(NewDineInActivity.this, TableActivity.class));

            }
        });
        // Turning veg on unchecks non-veg first; if non-veg was on, its listener runs getAllItem,
        // and then the veg list replaces that grid. Turning veg off reloads every item.
        switch_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch_non_Veg.setChecked(false);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));

                    // This call passes 1 for the veg switch; the non-veg switch passes 2.
                    getAllVegNonVegItem(1);
                }
                else {
                    getAllItem();
                }
            }
        });

        // Mirrors the veg listener: checking it clears the veg switch and swaps the two
        // backgrounds before the non-veg rows load.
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

        getWindow();
        fab.setFabType(0);
        fab.setFabText(getString(R.string.menu));
        fab.setTextColor(getResources().getColor(R.color.white));
        fab.setFabColor(getResources().getColor(R.color.colorAccent));
        fab.setHeight(4);
        fab.setFabIcon(getDrawable(R.drawable.ic_cutlery1));
        // The fab opens the category dialog through updateTaskList1.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTaskList1();
            }
        });
        // The first load. onResume calls getAllItem again, so on first launch the grid is built
        // twice.
        getAllItem();
    }

    /**
     * FastItemsMenuLoad acts as a shared cache. When it is empty, the rows are sorted by SortItem
     * under the "item_flag" preference (default 1), stored in the cache and shown. When the query
     * finds no rows, the grid is hidden and the cache stays empty, so the next call queries again.
     * While the cache holds rows, the repository is not queried here.
     */
    private void getAllItem() {
        if (FastItemsMenuLoad.getItemMenuList().size()==0) {

            int item_flag= SharedPref.read("item_flag",1);
            List<tmpos_menu_child> tmpos_menu_child1 = new SortItem().
                    getItemsList(item_flag,mposRepository);
            if (tmpos_menu_child1.size() > 0) {

                quick_item_recylcer.setVisibility(View.VISIBLE);


                FastItemsMenuLoad.setItemMenuList(tmpos_menu_child1);
                setItemAdapterMethod(tmpos_menu_child1);

            } else {
                quick_item_recylcer.setVisibility(View.GONE);

            }

        } else {

            setItemAdapterMethod(FastItemsMenuLoad.getItemMenuList());
        }
    }

    /**
     * Rebuilds itemlist1 from scratch and puts in a new ItemAdapter in mode 1, replacing the
     * grid's contents; the veg, category and load paths all end here.
     */
    private void setItemAdapterMethod(List<tmpos_menu_child> tmpos_menu_children) {
        itemlist1 = new ArrayList<>();
        // A local df that shadows the field and follows the same round_off_value rule, so prices
        // get the configured number of decimals.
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
            float price = (float) tmpos_menu_child1.getSale_price();
            // Rounds by formatting and parsing back; with ".#", a price of 12.25 becomes "12.2"
            // and then 12.2, and 7.0 formats as "7" and parses back to 7.0.
            double price1 = Double.parseDouble(df.format(price));

            // Both id and item_refid are set from getItem_refid.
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
            // The currency is read from preferences once per row and stored on each model.
            String currency = SharedPref.read("currency", "");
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
        int has_modifiers= tmpos_menu_child1.getHas_modifiers();
        float   open_price=tmpos_menu_child1.getOpen_price();
            // The price passed is the rounded price1; the argument after it is the literal 0.
            itemlist1.add(new ItemVModel(this, id, title, price1,0,
                    item_refid, tmpos_menu_id, active, description, current_stock,
                    recommended, option_group_ref_id, tax_per, tax_value, tax_method,
                    itemsub_total, category_ref_ids, image, is_dividable, tax_name,
                    tax_discount_method, short_code, food_type,
                    currency, product_group, product_group_name, discounted_price,
                    discount_type, discount_rate, is_open_item, hsn_code, modified_discount,
                    discounted_list, kitchen_dept,category_name,has_modifiers,
                    open_price));



        }
        // Mode 1 is also the mode used when an empty search restores the full list.
        itemAdapter = new ItemAdapter(this, itemlist1, 1);
            quick_item_recylcer.setAdapter(itemAdapter);

    }

    // Truncates the number to the given count of decimal places.
    double truncate(double number, int precision) {
        // Cuts off extra digits without rounding: truncate(12.789, 2) uses prec 100, integer part
        // 12 and fraction 78.9 cut to 78, giving 12.78. Negative numbers go toward zero, so -1.57
        // at precision 1 gives -1.5. The int casts limit number to the int range.
        double prec = Math.pow(10, precision);
        int integerPart = (int) number;
        double fractionalPart = number - integerPart;
        fractionalPart *= prec;
        int fractPart = (int) fractionalPart;
        fractionalPart = (double) (integerPart) + (double) (fractPart) / prec;
        return fractionalPart;
    }


    private void getCategories() {
        String all_item = SharedPref.read("item_categories", "");

        List<String> selected_category = new ArrayList<>();

        if (!all_item.isEmpty()) {
            selected_category = Arrays.asList(all_item.split("\\s*,\\s*"));
        }

        if (selected_category.isEmpty()) {
            mposRepository.getCategory().observe(this, new Observer<List<tmpos_category>>() {

                    @Override
                public void onChanged(@Nullable List<tmpos_category> tmpos_categories) {


                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category = new tmpos_category();
                        tmpos_category.setCategory_name("All");
                         catlist1.add(tmpos_category);
                        catlist1.addAll(tmpos_categories);

                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        String currency = SharedPref.read("currency", null);
                        SingleAdapter adapter = new SingleAdapter(NewDineInActivity.this, catlist1, quick_item_recylcer, currency, 1);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }

                }
            });
        } else {
            mposRepository.getCategory(selected_category).observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(@Nullable List<tmpos_category> tmpos_categories) {

                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category = new tmpos_category();
                        tmpos_category.setCategory_name("All");
                        catlist1.add(tmpos_category);
                        catlist1.addAll(tmpos_categories);

                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        String currency = SharedPref.read("currency", null);
                        SingleAdapter adapter = new SingleAdapter(NewDineInActivity.this, catlist1, quick_item_recylcer, currency, 1);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }

                }
            });

        }

    }

    /**
     * The table id comes from preferences and must parse as an integer; the default "" would make
     * parseInt throw.
     */
    private void openNextScreen() {
        table_id = SharedPref.read("table_id", "");
        table_name = SharedPref.read("table_name", "");
        // The bill number lookup gets 1 and the table id as arguments.
        String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        // A non-null, non-empty number other than "0" counts as an existing bill for the table.
        // The selection is then not forwarded, and the dialog only offers DineInNextActivity.
        if (billNumber != null && !billNumber.isEmpty() && !billNumber.equals("0")) {
            showAlertMessage1(getString(R.string.attention), getString(R.string.msg37), true, table_id, table_name);
        } else {
            // The selection is expanded first, so each option group is sent as its own line.
            HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
            ArrayList<ItemVModel> valueList = new ArrayList<ItemVModel>(itemVModelHashMap1.values());
            // With nothing selected, only activity_flag 2 is passed.
            if (valueList.size() == 0) {
                Intent intent = new Intent(this, DineInNextActivity.class);
                intent.putExtra("activity_flag", 2);

                startActivity(intent);
            } else {


                Gson gson = new Gson();
                Type type = new TypeToken<List<ItemVModel>>() {
                }.getType();
                // Gson writes the expanded lines as a JSON array using the List<ItemVModel> token;
                // the receiving activity reads it under "kotdinein" and the table id under
                // "tabelid".
                String json = gson.toJson(valueList, type);

                Intent intent = new Intent(this, DineInNextActivity.class);
                intent.putExtra("kotdinein", json);
                intent.putExtra("tabelid", String.valueOf(table_id));
                startActivity(intent);

            }
        }
    }

    /**
     * Builds a dialog that can't be dismissed from outside. Cancel only closes it. The positive
     * button writes back the table id and name it was given and opens DineInNextActivity with
     * activity_flag 2, but only when isSuccess is true, which is the value openNextScreen passes.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess, final String table_id, final String table_name) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(NewDineInActivity.this);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {


                    }
                })
                .setPositiveButton("GO to billing", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (isSuccess) {
                            Intent intent = new Intent(NewDineInActivity.this, DineInNextActivity.class);
                            intent.putExtra("activity_flag", 2);
                            SharedPref.write("table_id", table_id);
                            SharedPref.write("table_name", table_name);
                            startActivity(intent);

                        }
                    }
                });
        final AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }



    //this is for veg nonveg item
    private void getAllVegNonVegItem(int flag) {

        // With item_flag 4, the repository filters by the flag itself; otherwise flag 1 selects
        // the veg query and any other value the non-veg query. These results skip the
        // FastItemsMenuLoad cache.
        if (SharedPref.read("item_flag",1) == 4) {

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

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returns false so the SearchView's default submit handling runs; all filtering happens on
        // each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Boolean check = false;
        // A quantity is looked for only when the trimmed query has an inner space; filter_qty ends
        // as the last token if it is all digits, and empty otherwise.
        newText=newText.trim();
        String filter_qty= "";
          StringTokenizer st1 ;
        if(newText.contains(" ")){

          // a numeric last word of the query is taken as the quantity
          st1 = new StringTokenizer(newText," ");
            while(st1.hasMoreTokens())
                filter_qty = st1.nextToken();
            if (!filter_qty.matches("\\d+")) filter_qty = "";
            Toast.makeText(this, "1", Toast.LENGTH_SHORT).show();
        }
        try {
            // An empty query puts the whole itemlist1 back in a new adapter.
            if (newText.isEmpty()) {
                itemAdapter = new ItemAdapter(this, itemlist1, 1);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
            } else {

                // Lowercased for the name match. equate is this lowercased query, while the short
                // code keeps its stored case. For example, query "p12 3" against short code "p12"
                // gives "p12 3" on both sides, so that row is matched with quantity 3.
                newText = newText.toLowerCase();
                flterlist = new ArrayList<>();
                for (ItemVModel itemVModel : itemlist1) {
                    String product_name = itemVModel.getItem_name().toLowerCase();
                 String item_shortcode= itemVModel.getShort_code();
                 String item_shortcode1=item_shortcode + " "+filter_qty;

                    item_shortcode1=item_shortcode1.trim();

                    String equate= newText.trim();
                    String item_qty = filter_qty;

                    // An exact short-code match with no quantity typed defaults this item's
                    // quantity to 1.
                    if(item_shortcode1.equals(equate))
                        if (filter_qty.equals(""))
                           item_qty = String.valueOf(1);

                    // A row matches when its lowercased name contains the whole query, quantity
                    // word included, or on the short-code rule. For a name match with a numeric
                    // last word, that number is also applied as the quantity.
                    if (product_name.contains(newText)||item_shortcode1.equals(equate)) {

if (!item_qty.equals("")) {
    // Only a numeric last word is kept as the quantity, so parseInt reads digits here.
    itemVModel.setItem_qty(Integer.parseInt(item_qty));
 itemVModel.setClickflag(true);
}
                        // Models are added by reference, so quantities set above stay on the same
                        // objects that itemlist1 holds.
                        flterlist.add(itemVModel);
                    }

                }
                // setfilter uses the current adapter. If it is null, as after onStop, the
                // exception is caught and false is returned.
                itemAdapter.setfilter(flterlist);
                itemAdapter.notifyDataSetChanged();
                check = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only when the filter branch ran to the end.
        return check;
    }

    /**
     * Delivered on the main thread while the activity is registered between onStart and onStop;
     * each event carries one item model with its new quantity.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent1 event) {
        try {

            ItemVModel itemVModel = event.getItemVModel();
            itemVModelHashSet.add(itemVModel);
            int item_id = itemVModel.getItem_id();
            // The first event goes straight into the map, whatever its quantity, and the bar is
            // refreshed.
            if (itemVModelHashMap.isEmpty()) {
                itemVModelHashMap.put(item_id, itemVModel);
                customeSnackbar();

            } else {


                // While iterating existing keys, a match on item_id with a nonzero quantity
                // replaces the entry, and only on API 24 or later. Any other key sends a nonzero
                // quantity to put under item_id, while a zero removes item_id. The map is changed
                // during the iteration, and any exception is caught by the outer handler.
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
                    }else {
                        if (itemVModel.getItem_qty() != 0) {

                            itemVModelHashMap.put(item_id, itemVModel);
                            customeSnackbar();

                        } else if (itemVModel.getItem_qty() == 0) {
                            itemVModelHashMap.remove(item_id);
                            customeSnackbar();
                        }
                    }


                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void customeSnackbar() {

        // Discount fields are cleared on each refresh.
        discount_type = "";
        discount_rate = 0;

        // Works on the expanded map, so item counts option-group lines separately: an item with
        // two groups counts as 2.
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
        Iterator it = itemVModelHashMap1.entrySet().iterator();
        int item = itemVModelHashMap1.size();
        double total1 = 0, total_tax1 = 0;
        taxMethodFlag1 = 1;
        if (item == 0) {

            // An empty selection hides the bar; MoveUp still runs in both branches.
            snackbar.dismiss();
            MoveUp();

        } else {

            try {
                MoveUp();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    int key = (int) pair.getKey();
                    ItemVModel itemVModel = itemVModelHashMap1.get(key);
                    // The line total is quantity times unit price, e.g. 2 × 50.0 = 100.0.
                    double qtytotal = itemVModel.getItem_qty() * itemVModel.getItem_price();


                    int tax_method = itemVModel.getTax_method();
                    // Any tax method other than 1 adds tax on top: price × rate / 100, so 100 at
                    // 5% gives 5.0. The dividable case halves the rate and doubles the result, 100
                    // × 2.5 / 100 × 2 = 5.0, so the total is the same.
                    if (tax_method != 1) {

                        if (itemVModel.getIs_devidable() == 1) {
                            double temptax_per = itemVModel.getTax_per() / 2;
                            double tax_Val = (itemVModel.getItem_price() * temptax_per) / 100;
                            tax_Val = 2 * tax_Val;
                            itemVModel.setTax_value(Float.parseFloat(df.format(tax_Val)));

                        } else {
                            double tax_Val = (itemVModel.getItem_price()
                                    * itemVModel.getTax_per()) / 100;
                            itemVModel.setTax_value(Float.parseFloat(df.format(tax_Val)));

                        }

                    } else {

                        // Method 1 treats the price as tax-inclusive and takes out the tax part:
                        // 105 / (100 + 5) × 5 = 5.0.
                        double temptax_per = itemVModel.getItem_price() / (100 + itemVModel.getTax_per());
                        double tax_Val = temptax_per * itemVModel.getTax_per();
                        // The rounded tax is stored back on the model. Items without option groups
                        // are the same objects held in itemVModelHashMap.
                        itemVModel.setTax_value(Float.parseFloat(df.format(tax_Val)));

                    }
                    double taxtotal = itemVModel.getItem_qty() * itemVModel.getTax_value();
                    // Line tax is quantity times unit tax, rounded through df before being added
                    // to total_tax1.
                    double taxtotal1 = Double.parseDouble(df.format(taxtotal));
                    total1 = total1 + qtytotal;

                    total_tax1 = total_tax1 + taxtotal1;
                    taxMethodFlag1 = itemVModel.getTax_method();

                }
                // A fresh Snackbar is built on each refresh, with a custom layout added to it.
                snackbar = Snackbar.make(new_dine_in_linear, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                snackbarLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.login_content_border4));


                View snackView = getLayoutInflater().inflate(R.layout.my_snackbar1, null);
                TextView tvqty = snackView.findViewById(R.id.qty);
                TextView btnMenu = snackView.findViewById(R.id.btnMenu);
                tvqty.setText(item+" "+getResources().getString(R.string.item));
                btnMenu.setVisibility(View.VISIBLE);
                TextView tvprice = snackView.findViewById(R.id.price);
                String currency = SharedPref.read("currency", null);
                tvprice.setText(currency + " " + String.format(round_off_value,total1));

                TextView tax_arrow = snackView.findViewById(R.id.tax);
                TextView discount_arrow = snackView.findViewById(R.id.discount_arrow_id);


                btnMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        updateTaskList1();

                    }
                });
                // This arrow goes to the next screen, the same action as the header's next button.
                discount_arrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openNextScreen();
                    }
                });


                // Setting a listener makes the layout clickable, so taps on the bar's background
                // are consumed without any action.
                snackbarLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                snackbarLayout.setPadding(0, 0, 0, 0);
                // Index 0 puts the custom view ahead of the Snackbar's built-in views.
                snackbarLayout.addView(snackView, 0);

                snackbar.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }


    @Override
    public void onBackPressed() {
        // All sticky EventBus events are cleared only when a sticky MessageEvent is present.
        MessageEvent  stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if(stickyEvent != null) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().removeAllStickyEvents();
        }
        // super.onBackPressed is not called, so the back key only starts TableActivity.
        startActivity(new Intent(NewDineInActivity.this, TableActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration here is paired with unregister in onStop, so the subscriber is
        // registered only once per start.
        EventBus.getDefault().register(this);
        Log.d("dine_in", "onStart");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("MyData"));

    }


    /**
     * Shows a waiter-call dialog that can't be cancelled from outside. The close icon only clears
     * the cached call. "Check later" and the close button stop the notification sound for id 14
     * and record the call with status 0 or 1 through closeDialog.
     */
    public void openWaiterCall(OpenWaiterCall openWaiterCall, Context activity) {
        try {

            final Dialog dialog8 = new Dialog(activity);
            dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog8.setContentView(R.layout.layout_waiter_call);
            dialog8.setCancelable(false);
            dialog8.show();

            Button check_later = (Button) dialog8.findViewById(R.id.check_later);
            Button close_btn = (Button) dialog8.findViewById(R.id.close_btn);
            ImageView close_dialog = (ImageView) dialog8.findViewById(R.id.close_dialog);
            TextView txt_heading1 = (TextView) dialog8.findViewById(R.id.txt_heading1);
            TextView txt_heading = (TextView) dialog8.findViewById(R.id.txt_heading);

            txt_heading1.setText("" + openWaiterCall.getMsg());
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FastItemsMenuLoad.setWaiterCall(null);
                    dialog8.dismiss();
                }
            });
            check_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog8.dismiss();
                    try {
                        NotificationUtils notificationUtils = new  NotificationUtils(getApplicationContext(), 14);
                        notificationUtils.stopSound();
                        closeDialog(0,openWaiterCall);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog8.dismiss();
                    try {
                        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext(),14);
                        notificationUtils.stopSound();
                        closeDialog(1,openWaiterCall);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "error" + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void closeDialog(int status ,OpenWaiterCall openWaiterCall) {

        try {

            // The same timestamp fills both created_at and updated_at.
            String order_date_time=     new MyUtility().getTodaywithTime();
            // The cached waiter call is cleared before the record is built, so it is cleared even
            // if building or inserting fails.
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
            // The record stores the call's store, table and message together with the logged-in
            // username from preferences.
            mposRepository.insertwaiterNoti(mpos_waiter_notifications);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }

    }
    ///this is for filter new order list

    private HashMap<Integer, ItemVModel> filterHashMap(HashMap<Integer, ItemVModel> itemVModelHashMap) {
        // Each selected item yields one or more lines under keys drawn at random from 100000 to
        // 999999. Items without option groups are put in as the same object. Each option group
        // becomes a new ItemVModel whose quantity comes from the group. Any exception returns the
        // lines built so far.
        HashMap<Integer, ItemVModel> newitemVModelHashMap = new LinkedHashMap<>();
        try {
            Iterator it = itemVModelHashMap.entrySet().iterator();
            int count = 0;
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                int key = (int) pair.getKey();
                ItemVModel itemVModel = itemVModelHashMap.get(key);


                if (itemVModel.getOption_group_list() != null && itemVModel.getOption_group_list().size() != 0) {

                    for (tmpos_option_groups obj : itemVModel.getOption_group_list()) {
                        ItemVModel itemVModel1 = new ItemVModel();
                        int check = checkAllAddOn(obj.getFinal_filter_optiongroup_list());
                        // When every chosen option is an add-on, the group price is added to the
                        // base: base 100 plus group 20 gives 120. Otherwise the group price
                        // replaces the base, giving 20. Tax value and subtotal follow the same
                        // rule.
                        if (check == 0) {

                            float main_item_price = (float) itemVModel.getItem_price();
                            float main_item_tax_value = itemVModel.getTax_value();
                            {
                                itemVModel1.setItemsub_total(obj.getItemsub_total() + main_item_price);
                                itemVModel1.setItem_price(obj.getSale_price() + main_item_price);
                                itemVModel1.setSale_price(obj.getSale_price() + main_item_price);
                                itemVModel1.setTax_value(obj.getTax_value() + main_item_tax_value);
                            }
                        } else {
                            itemVModel1.setItemsub_total(obj.getItemsub_total());
                            itemVModel1.setItem_price(obj.getSale_price());
                            itemVModel1.setSale_price(obj.getSale_price());
                            itemVModel1.setTax_value(obj.getTax_value());
                        }


                        itemVModel1.setItem_id(itemVModel.getItem_id());
                        itemVModel1.setTax_per(obj.getTax_per());
                        itemVModel1.setTax_method(obj.getTax_method());
                        // This name is overwritten a few lines below, so the final name is the
                        // base name with the option in brackets, e.g. "Tea (Large)".
                        itemVModel1.setItem_name(obj.getSelected_optionn_name());
                        itemVModel1.setItem_qty(obj.getQty());
                        itemVModel1.setTax_name(itemVModel.getTax_name());
                        itemVModel1.setIs_devidable(obj.getIs_devidable());
                        int tax_discount_method = itemVModel.getTax_discount_method();
                        itemVModel1.setTax_discount_method(tax_discount_method);
                        itemVModel1.setItem_name(itemVModel.getItem_name() +
                                " (" + obj.getSelected_optionn_name() + ")");

                        itemVModel1.setIs_option_addon(1);
                        itemVModel1.setProduct_group(itemVModel.getProduct_group());
                        itemVModel1.setProduct_group_name(itemVModel.getProduct_group_name());
                        itemVModel1.setOrder_option_group_list(obj.getFinal_filter_optiongroup_list());
                        itemVModel1.setHsn_code(itemVModel.getHsn_code());
                        itemVModel1.setShort_code(itemVModel.getShort_code());
                        itemVModel1.setDiscounted_price(itemVModel.getDiscounted_price());
                        itemVModel1.setDiscount_type(itemVModel.getDiscount_type());
                        itemVModel1.setDiscount_rate(itemVModel.getDiscount_rate());
                        itemVModel1.setItem_refid(itemVModel.getItem_refid());
                        itemVModel1.setCategory_name(itemVModel.getCategory_name());

                        Random rnd = new Random();
                        // The number printed comes from a separate draw and is not the key used
                        // below.
                        System.out.printf("%04d%n", 100000 + rnd.nextInt(900000));

                        newitemVModelHashMap.put(100000 + rnd.nextInt(900000), itemVModel1);
                        count = count + 1;
                    }
                } else {

                    count = count + 1;
                    Random rnd = new Random();
                    System.out.printf("%04d%n", 100000 + rnd.nextInt(900000));
                    newitemVModelHashMap.put(100000 + rnd.nextInt(900000), itemVModel);

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newitemVModelHashMap;
    }

    private int checkAllAddOn(List<tmpos_option_groups> final_opt_check_list) {
        // Returns 1 at the first option whose is_addon is 0, and 0 when all are add-ons, which
        // includes an empty list. A null list throws, and filterHashMap catches it.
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


    @Override
    protected void onStop() {
        super.onStop();
        // Clears the adapter and all selection state, so returning to the screen starts with an
        // empty order. Each clear has its own try, so a list that was never created, such as
        // flterlist before any search, does not skip the rest.
        itemAdapter=null;

        try {
            itemVModelHashMap.clear();
        } catch (Exception e) {
        }
        try {
            itemVModelHashSet.clear();
        } catch (Exception e) {
        }
        try {
            flterlist.clear();
        } catch (Exception e) {
        }
        try {
            itemlist1.clear();
        } catch (Exception e) {
        }
        try {
            catlist1.clear();
        } catch (Exception e) {
        }
        EventBus.getDefault().unregister(this);
        // The receiver is unregistered here, to pair with its registration in onStart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);

        Log.d("dine_in", "onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d("dine_in", "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Log.d("dine_in", "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
// Rebuilds the grid on each resume, from the cache when it holds rows, after onStop has cleared
// itemlist1.
getAllItem();

    }

    private void updateTaskList1() {
        // The "item_categories" preference is a comma list with spaces around the commas stripped,
        // so "3, 5 ,7" becomes ["3","5","7"]. When the preference is empty, all categories are
        // loaded.
        String all_item = SharedPref.read("item_categories", "");


        List<String> selected_category = new ArrayList<>();

        if (!all_item.isEmpty()) {
            selected_category = Arrays.asList(all_item.split("\\s*,\\s*"));
        }

        if (selected_category.isEmpty()) {
            final LiveData<List<tmpos_category>> categoryData = mposRepository.getCategory();
            categoryData.observe(this, new Observer<List<tmpos_category>>() {

                    @Override
                public void onChanged(@Nullable List<tmpos_category> tmpos_categories) {


                    // Emissions of an empty list are ignored and observing goes on. The first
                    // non-empty one adds an "All" placeholder in front and opens the dialog.
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category = new tmpos_category();
                        tmpos_category.setCategory_name("All");
                        catlist1.add(tmpos_category);
                        catlist1.addAll(tmpos_categories);

                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }

                        // The observer removes itself so that later database changes don't open
                        // the dialog again.
                        categoryData.removeObserver(this);
                        showDialog(catlist1);
                    }

                }
            });
        } else {
            final LiveData<List<tmpos_category>> categoryData = mposRepository.getCategory(selected_category);
            categoryData.observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(@Nullable List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<>();
                        tmpos_category tmpos_category = new tmpos_category();
                        tmpos_category.setCategory_name("All");
                        catlist1.add(tmpos_category);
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
     * The dialog takes 60% of the screen width and its content height, sits at the bottom end on
     * white, uses a circular reveal when shown, and closes on the back key through revealShow.
     */
    private void showDialog(final List<tmpos_category> finallarrylist1) {
        View dialogView = View.inflate(this, R.layout.dialogue_menu, null);
        dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthLcl = (int) (displayMetrics.widthPixels * 0.60f);
        int i1 = (int) (displayMetrics.heightPixels * 0.90f);
        dialog.getWindow().setLayout(widthLcl, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.END | Gravity.BOTTOM);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);

            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {

                if (i == KeyEvent.KEYCODE_BACK) {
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


    /////////////adapter class
    private class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        List<tmpos_category> expensesModels;

        CustomAdapter(List<tmpos_category> expensesModels) {
            this.expensesModels = expensesModels;
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_menu_list, viewGroup, false);
            return new MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            final tmpos_category model = expensesModels.get(i);
            myViewHolder.menuname.setText(model.getCategory_name());

            // The row is highlighted when its ref id equals the last chosen selected_id.
            if (selected_id==model.getCategory_refid()){
                myViewHolder.layout_category.setBackgroundColor(getResources().getColor(R.color.lang_back_color));

            }
            else {
                myViewHolder.layout_category.setBackgroundColor(getResources().getColor(R.color.white));


            }
            myViewHolder.menuname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    // Matching is by name, so any category named "All" takes this path and reloads
                    // the full list from getAllItem.
                    if( model.getCategory_name().equals("All")) {
                        model.setSelected(1);
                        selected_id = model.getCategory_refid();

                        getAllItem();


                    }
                    else {
                        // Only a non-empty result updates the selection and the grid. The observer
                        // stays attached, so later changes to this category's data rebuild the
                        // grid again while the activity is started.
                        mposRepository.getItemCategorywise(String.valueOf(model.getCategory_refid())).observe(NewDineInActivity.this, new Observer<List<tmpos_menu_child>>() {
                            @Override
                            public void onChanged(@Nullable List<tmpos_menu_child> tmpos_menu_children) {

                                if (tmpos_menu_children.size() > 0) {

                                    selected_id = model.getCategory_refid();
                                    model.setSelected(1);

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
            private TextView menuname;
            private TextView menuqty;
            LinearLayout layout_category;

            MyViewHolder(View view) {
                super(view);
                menuname = (TextView) view.findViewById(R.id.menuesname);
                layout_category=view.findViewById(R.id.layout_category);



            }
        }
    }



    /**
     * When b is true, a 400 ms circular reveal runs from the view's bottom-right corner, out to
     * the diagonal radius: a 300×400 view gives 500. When b is false, the given dialog is
     * dismissed at once, with no animation.
     */
    private void revealShow(View dialogView, boolean b, final Dialog dialog) {
        View view = dialogView.findViewById(R.id.dialog);
        int w = view.getWidth();
        int h = view.getHeight();

        int endRadius = (int) Math.hypot(w, h);
        int i = endRadius / 2;

        int i1 = (int) (fab.getX() + (fab.getWidth() / 2));

        int i2 = (int) fab.getY() + (fab.getHeight()) + 16;
        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, w, h, 0, endRadius);
            revealAnimator.setDuration(400);
            revealAnimator.start();

        } else {
            dialog.dismiss();
        }


    }

    private void MoveToBottom() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();

        params.setMargins(0, 0, 30, 10);
        fab.setGravity(Gravity.BOTTOM);
        fab.setLayoutParams(params);
    }

    private void MoveUp() {
        // Right margin 30 and a bottom margin of 240, or 120 when screen is not 0, keep the fab
        // above the bar.
        if (screen == 0) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            params.setMargins(0, 0, 30, 240);
            fab.setLayoutParams(params);
        } else {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            params.setMargins(0, 0, 30, 120);
            fab.setLayoutParams(params);
        }
    }


    public class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int horizontal, boolean b) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("TAG", "meet a IOOBE in RecyclerView");
            }
        }
    }}
