/*
 * Shows the dine-in item menu for the table stored in SharedPref, lets the user narrow it by
 * category, by a veg or non-veg switch and by search text, and collects the picked items into a
 * cart. Item rows come from the repository, are held in FastItemsMenuLoad, and are turned into
 * ItemVModel objects for ItemAdapter. Quantity changes arrive back as MessageEvent1 posts; these
 * update the cart map and redraw a summary Snackbar showing the line count and total. Tapping the
 * summary or the next arrow expands option groups into separate lines and sends them as JSON to
 * DineInNextActivity, unless the repository already holds a bill number for the table. EventBus
 * and a local "MyData" receiver for waiter-call dialogs are registered in onStart and released in
 * onStop, which also clears the cart and the lists.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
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

/**
 * Implements the SearchView query listener so that typing filters the item grid through
 * onQueryTextChange.
 */
public class DineInActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    RecyclerView quick_category_recylcer, quick_item_recylcer;
    ItemAdapter itemAdapter;
    /**
     * Category list with a leading "All" entry, rebuilt each time the category query emits.
     */
    List<tmpos_category> catlist1;
    Switch switch_All_menu, switch_Veg, switch_non_Veg;
    Snackbar snackbar;
    LinearLayout new_dine_in_linear;
    /**
     * Both are read again from SharedPref in openNextScreen just before use, and table_id must
     * then parse as an int for the bill lookup.
     */
    String table_id = "0", table_name = "";
    /**
     * Current search results, which stay null until the first non-empty search.
     */
    ArrayList<ItemVModel> flterlist;
    /**
     * Every model received in onMessageEvent is added here, including ones whose quantity has
     * dropped to zero; onStop empties it.
     */
    HashSet<ItemVModel> itemVModelHashSet = new HashSet<>();
    /**
     * Reset to empty and zero at the start of every customeSnackbar run.
     */
    String discount_type = "";
    float discount_rate = 0;
    /**
     * After a recompute this holds the tax method of the last expanded line visited, or 1 when the
     * cart is empty.
     */
    int taxMethodFlag1 = 1;
    /**
     * The cart maps each item id to its latest model. LinkedHashMap keeps insertion order, so the
     * expanded lines and the JSON follow the order in which items were first picked.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap = new LinkedHashMap<>();

    /**
     * Models behind the full grid, rebuilt by setItemAdapterMethod; searches filter this list and
     * set quantities on its objects.
     */
    private ArrayList<ItemVModel> itemlist1;
    /**
     * round_off_value is a String.format pattern, and the digit it contains also picks the
     * DecimalFormat pattern. The initial "%.1f" is replaced in onCreate, where the SharedPref
     * default is "%.2f".
     */
    String round_off_value = "%.1f", multi_price = "0";
    /**
     * customeSnackbar uses this formatter to round tax values; setItemAdapterMethod builds its own
     * local formatter instead.
     */
    DecimalFormat df = new DecimalFormat(".#");
    ImageView category_image;
    SearchView searchView_menu;

    MposRepository mposRepository;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dine_in);


        // Created before any view work because getAllItem, getCategories and the switch listeners
        // all query it.
        mposRepository = new MposRepository(this);


        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Edge-to-edge drawing lets content run under the system bars, so the root layout takes
        // their insets as padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.new_dine_in_linear_id), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        ImageView nextscreen = (ImageView) findViewById(R.id.nextscreen_id1);
        ImageView dine_back = (ImageView) findViewById(R.id.dine_in_back_id1);
        TextView selected_table = (TextView) findViewById(R.id.selected_table_name_id1);
        // Both preference holders are initialised before any read below.
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());
        searchView_menu = (SearchView) findViewById(R.id.searchview_menu_id1);
        searchView_menu.setOnQueryTextListener(this);


        // The text field inside the SearchView is found through the AppCompat id so its text and
        // hint can be coloured white.
        EditText searchEditText = (EditText) searchView_menu.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        try {

            // Trace with the default "%.2f": the "1" test fails and the "2" test matches, so df
            // becomes ".##" with US symbols and uses a dot separator on any device locale. A value
            // containing none of 1, 2 or 3 keeps the ".#" formatter set on the field.
            round_off_value = SharedPref.read("round_off", "%.2f");
            multi_price = SharedPref.read("multi_price", "0");

            if (round_off_value.contains("1")) {

                df = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                df = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                df = new DecimalFormat(".###");
            }
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch_Veg = (Switch) findViewById(R.id.switch_veg1);
        switch_non_Veg = (Switch) findViewById(R.id.switch_nonVeg1);


        new_dine_in_linear = (LinearLayout) findViewById(R.id.new_dine_in_linear_id);
        // A blank indefinite Snackbar is made here so that customeSnackbar can call dismiss on it
        // before any cart line exists.
        snackbar = Snackbar.make(new_dine_in_linear, "", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAnchorView(new_dine_in_linear);
        quick_category_recylcer = (RecyclerView) findViewById(R.id.quick_category_recycler_view_id1);
        quick_item_recylcer = (RecyclerView) findViewById(R.id.quick_item_recycler_view_id1);
        category_image = (ImageView) findViewById(R.id.category_image);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        quick_category_recylcer.setLayoutManager(linearLayoutManager2);
        category_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Column count for the item grid: 1 in portrait, 4 on extra-large screens otherwise, and 3
        // on other screens in landscape. In that last case the 2-column manager is set first and
        // then replaced because the orientation is landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
            quick_item_recylcer.setLayoutManager(mLayoutManager);
        } else {
            // Check if the device is a tablet or a phone
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                // The device is a tablet
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 4);
                quick_item_recylcer.setLayoutManager(mLayoutManager);
            } else {
                // The device is a phone
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
                quick_item_recylcer.setLayoutManager(mLayoutManager);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(this, 3);
                    quick_item_recylcer.setLayoutManager(mLayoutManager1);
                }
            }
        }

        // Shows the table name saved before this screen opened, or an empty label when none is
        // stored.
        try {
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
                // Opens the table screen on top of this one; this activity is not finished here.
                startActivity(new Intent(DineInActivity.this, TableActivity.class));

            }
        });

        // Checking one switch first unchecks the other. That synchronously runs the other
        // listener's unchecked branch, which reloads all items, and the filtered list is set
        // afterwards, so the filter applied last is the one shown. Unchecking a switch on its own
        // restores the full menu.
        switch_Veg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    switch_non_Veg.setChecked(false);
                    switch_Veg.setBackground(getResources().getDrawable(R.drawable.bg_veg));
                    switch_non_Veg.setBackground(getResources().getDrawable(R.drawable.my_button));
                    // Flag 1 selects the veg list in getAllVegNonVegItem.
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
                    // Flag 2 selects the non-veg list.
                    getAllVegNonVegItem(2);
                } else {


                    getAllItem();
                }
            }
        });
        // Fills the item grid and then the category list; the categories arrive later through an
        // observed query.
        getAllItem();
        getCategories();

    }

    /**
     * Loads the menu from the repository only while the list held in FastItemsMenuLoad is empty,
     * and otherwise reuses that list, so later calls from onResume and from unchecked switches
     * skip the query. item_flag defaults to 1 and is passed to SortItem to build the list. When
     * the query returns nothing the grid is hidden and the held list stays empty, so the next call
     * queries again.
     */
    private void getAllItem() {

        if (FastItemsMenuLoad.getItemMenuList().size() == 0) {
            int item_flag = SharedPref.read("item_flag", 1);
            List<tmpos_menu_child> tmpos_menu_child1 = new SortItem().getItemsList(item_flag, mposRepository);
            if (!(tmpos_menu_child1.size() <= 0)) {

                quick_item_recylcer.setVisibility(View.VISIBLE);
                FastItemsMenuLoad.setItemMenuList(tmpos_menu_child1);
                setItemAdapterMethod(tmpos_menu_child1);

            } else {
                quick_item_recylcer.setVisibility(View.GONE);

            }
        } else
            setItemAdapterMethod(FastItemsMenuLoad.getItemMenuList());

    }


    /**
     * Converts the rows into fresh ItemVModel objects in itemlist1 and replaces the grid adapter
     * with a new ItemAdapter over them. onQueryTextChange filters this same list, so every reload
     * resets the search base and drops the quantities set on the previous models.
     */
    private void setItemAdapterMethod(List<tmpos_menu_child> tmpos_menu_children) {
        itemlist1 = new ArrayList<>();

        // This local formatter hides the field and follows the same digit rule as onCreate,
        // falling back to ".##" when round_off_value contains none of the digits 1, 2 or 3.
        // Example: a sale price of 10.456 formatted with ".##" gives "10.46", which parses back to
        // 10.46.
        DecimalFormat df = new DecimalFormat(".##");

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


            // The ".#" style patterns drop the leading zero, so 0.5 formats as ".5";
            // Double.parseDouble accepts that form. The format uses a dot separator whatever the
            // device locale.
            double price1 = Double.parseDouble(df.format(price));
            int item_refid = tmpos_menu_child1.getItem_refid();
            String tmpos_menu_id =
                    String.valueOf(tmpos_menu_child1.getTmpos_menu_id());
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
            // The currency is read from preferences for every row and stored on each model.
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
            int has_modifiers = tmpos_menu_child1.getHas_modifiers();

            float open_price = tmpos_menu_child1.getOpen_price();


            itemlist1.add(new ItemVModel(this, id, title, price1, 0, item_refid, tmpos_menu_id, active, description, current_stock, recommended, option_group_ref_id, tax_per, tax_value, tax_method, itemsub_total,
                    category_ref_ids, image, is_dividable, tax_name, tax_discount_method, short_code, food_type, currency, product_group, product_group_name,discounted_price,discount_type,discount_rate, is_open_item, hsn_code,modified_discount,
                    discounted_list, kitchen_dept,
                    category_name,has_modifiers,open_price));
        }


        itemAdapter = new ItemAdapter(this, itemlist1, 1);
        quick_item_recylcer.setAdapter(itemAdapter);
    }
    /**
     * Cuts a value to the given number of decimals without rounding. Trace for truncate(3.14159,
     * 2): prec is 100, the integer part is 3, and the fraction 0.14159 becomes 14.159, which is
     * cut to 14, giving 3 + 14/100 = 3.14. Negative values are cut toward zero, so -2.567 gives
     * -2.56. The int casts limit the integer part to the int range.
     */
    double truncate(double number, int precision) {
        double prec = Math.pow(10, precision);
        int integerPart = (int) number;
        double fractionalPart = number - integerPart;
        fractionalPart *= prec;
        int fractPart = (int) fractionalPart;
        fractionalPart = (double) (integerPart) + (double) (fractPart) / prec;
        return fractionalPart;
    }

    /**
     * Builds the category list with a name-only "All" entry in front and hands it, together with
     * the item RecyclerView, to a SingleAdapter. The preference item_categories is a comma list:
     * for "3, 7 ,9" the split pattern trims the spaces around commas and gives ["3","7","9"],
     * which limits the query to those entries. An empty preference queries every category.
     */
    private void getCategories() {

        String item_categories = SharedPref.read("item_categories", "");
        //in ItemCategories string devisible with (,)
        List<String> items = new ArrayList<>();
        if (!item_categories.isEmpty())
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));

        if (items.isEmpty()) {

            // The observer runs each time the category query emits, and an empty result leaves the
            // previous adapter in place.
            mposRepository.getCategory().observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<tmpos_category>();
                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> Catname = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            Catname.add(tmposCategory.getCategory_name());
                        }
                        // With no currency saved, the null default is passed straight to the
                        // adapter.
                        String currency = SharedPref.read("currency", null);


                        SingleAdapter adapter = new SingleAdapter(DineInActivity.this, catlist1, quick_item_recylcer, currency, 1);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);

                    }
                }
            });
        } else {

            // Handled the same way as the unrestricted branch, with the query limited to the
            // listed entries.
            mposRepository.getCategory(items).observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<tmpos_category>();
                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> Catname = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            Catname.add(tmposCategory.getCategory_name());
                        }
                        String currency = SharedPref.read("currency", null);


                        SingleAdapter adapter = new SingleAdapter(DineInActivity.this, catlist1, quick_item_recylcer, currency, 1);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);

                    }
                }
            });
        }
    }

    /**
     * Decides where the next arrow and the summary bar lead. A bill number that is null, empty or
     * "0" counts as no open bill for the table. In that case the cart is expanded by filterHashMap
     * and sent as JSON, or, when it is empty, the next screen opens with only activity_flag 2. An
     * existing bill shows a prompt instead.
     */
    private void openNextScreen() {

        table_id = SharedPref.read("table_id", "");
        table_name = SharedPref.read("table_name", "");

        // table_id must be a whole-number string here. With the empty default, parseInt throws
        // NumberFormatException, which this method does not catch.
        String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        if (billNumber == null || billNumber.isEmpty() || billNumber.equals("0")) {

            HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);
            ArrayList<ItemVModel> valueList = new ArrayList<ItemVModel>(itemVModelHashMap1.values());
            if (valueList.size() == 0) {
                Intent intent = new Intent(DineInActivity.this, DineInNextActivity.class);
                intent.putExtra("activity_flag", 2);
                startActivity(intent);
            } else {

                // The list is serialized with an explicit List<ItemVModel> type and sent under the
                // extras "kotdinein" and "tabelid", spelled exactly as here.
                Gson gson = new Gson();
                Type type = new TypeToken<List<ItemVModel>>() {
                }.getType();
                String json = gson.toJson(valueList, type);

                Intent intent = new Intent(this, DineInNextActivity.class);
                intent.putExtra("kotdinein", json);
                intent.putExtra("tabelid", String.valueOf(table_id));

                startActivity(intent);
            }


        } else {
            showAlertMessage1(getString(R.string.attention), getString(R.string.msg37), true, table_id, table_name);

        }


    }

    /**
     * Confirmation dialog for a table that already has a bill. Cancel only closes it. When
     * isSuccess is true (the only caller passes true), the positive button writes the table id and
     * name back to SharedPref and opens the next screen with activity_flag 2 and no cart JSON, so
     * the picks made here are not sent.
     */
    private void showAlertMessage1(String title, String message,
                                   final boolean isSuccess, final String tableID, final String table_Name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DineInActivity.this);
        // setCancelable(false) means the dialog closes only through one of its two buttons.
        builder.setMessage("" + message)
                .setCancelable(false)

                .setNegativeButton("" + getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }


                        })

                .setPositiveButton("GO to billing",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (isSuccess) {

                                    Intent intent = new Intent(DineInActivity.this, DineInNextActivity.class);
                                    intent.putExtra("activity_flag", 2);
                                    SharedPref.write("table_id", tableID);
                                    SharedPref.write("table_name", table_Name);


                                    startActivity(intent);

                                }
                            }
                        });
        //Creating dialog box
        AlertDialog alert = builder.create();
        //Setting the title manually
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Replaces the grid with veg rows for veg_flag 1 or non-veg rows for any other value. When
     * item_flag is 4, a single repository method takes the flag; otherwise separate veg and
     * non-veg queries are used. These lists do not pass through the FastItemsMenuLoad list.
     */
    private void getAllVegNonVegItem(int veg_flag) {
        if (SharedPref.read("item_flag", 1) == 4) {

            List<tmpos_menu_child> list = mposRepository.getVegNonveg(veg_flag);
            setItemAdapterMethod(list);
        } else {
            List<tmpos_menu_child> list;
            if (veg_flag == 1) {
                list = mposRepository.getVeg2();
                setItemAdapterMethod(list);
            } else {
                list = mposRepository.getNonVeg2();
                setItemAdapterMethod(list);
            }


        }


    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        Boolean check = false;
        newText = newText.trim();
        String filter_qty = "";
        // Only the last space-separated token is kept as the quantity, and only when it is a number.
        if (newText.contains(" ")) {
            StringTokenizer st = new StringTokenizer(newText, " ");
            while (st.hasMoreTokens()) {
                filter_qty = st.nextToken();
            }
            // A non-numeric last token, as in "veg pizza", is dropped, so the whole text is used
            // only as a name search.
            if (!filter_qty.matches("\\d+")) {
                filter_qty = "";
            }
            Toast.makeText(this, "1", Toast.LENGTH_SHORT).show();
        }
        try {
            // Clearing the search rebuilds the adapter over the full itemlist1.
            if (newText.isEmpty()) {

                itemAdapter = new ItemAdapter(this, itemlist1, 1);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();

            } else {
                // Only the query is lowercased; short codes are compared as stored, so a short
                // code with capital letters never equals the lowered text.
                newText = newText.toLowerCase();

                flterlist = new ArrayList<>();
                for (ItemVModel itemVModel : itemlist1) {
                    String product_name = itemVModel.getItem_name().toLowerCase();
                    String item_shortcode = itemVModel.getShort_code();
                    item_shortcode = item_shortcode + " " + filter_qty;
                    item_shortcode = item_shortcode.trim();
                    newText = newText.trim();
                    String item_qty = filter_qty;
                    if (item_shortcode.equals(newText)) {
                        if (filter_qty.equals("")) {
                            item_qty = "1";
                        }
                    }
                    if (product_name.contains(newText) || item_shortcode.equals(newText)) {
                        if (!item_qty.equals("")) {
                            // Only a numeric last token reaches here. The quantity is set on the
                            // shared model objects from itemlist1, so it persists after the search
                            // is cleared.
                            itemVModel.setItem_qty(Integer.parseInt(item_qty));
                            itemVModel.setClickflag(true);
                        }
                        flterlist.add(itemVModel);
                    }
                }
                // The filter goes through the existing adapter, so setItemAdapterMethod must have
                // set one already. A failure inside the loop is caught, and the method then
                // returns false.
                itemAdapter.setfilter(flterlist);
                itemAdapter.notifyDataSetChanged();
                check = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // true only after a non-empty search has been applied.
        return check;
    }

    /**
     * Receives item model updates on the main thread while registered between onStart and onStop,
     * and keeps the cart map in step. When the cart is empty the model is stored whatever its
     * quantity. Otherwise each existing entry is visited, and the matching branch replaces, puts
     * or removes the item, then redraws the summary bar.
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
                Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap.entrySet().iterator();
                while (it.hasNext()) {

                    Map.Entry<Integer, ItemVModel> pair = it.next();
                    int key = pair.getKey();

                    ItemVModel itemVModel1 = itemVModelHashMap.get(key);
                    // Map.replace exists only from API 24, so on older devices this branch leaves
                    // the matching entry unchanged.
                    if ((key == item_id) && itemVModel.getItem_qty() != 0) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            itemVModelHashMap.replace(item_id, itemVModel);
                            customeSnackbar();
                        }
                    } else {
                        // A zero quantity removes the item from the cart; a non-zero quantity adds
                        // it or overwrites it under its item id.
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

    //Custom Snackbar
    private void customeSnackbar() {

        // Recomputes the summary from the expanded cart. The count is the number of expanded
        // lines, not units, and the total is the sum of quantity times price. Example: lines of
        // qty 2 at 150 and qty 1 at 40 show a count of 2 and a total of 340, formatted with
        // round_off_value. An empty expansion dismisses the bar.
        double total = 0, total_tax = 0, qtytotal;
        discount_type = "";
        discount_rate = 0;
        HashMap<Integer, ItemVModel> itemVModelHashMap1 = filterHashMap(itemVModelHashMap);

        Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap1.entrySet().iterator();
        int item = itemVModelHashMap1.size();
        taxMethodFlag1 = 1;
        while (it.hasNext()) {
            try {
                Map.Entry<Integer, ItemVModel> pair = it.next();
                int key = pair.getKey();

                ItemVModel itemVModel1 = itemVModelHashMap1.get(key);
                qtytotal = (itemVModel1.getItem_qty() * itemVModel1.getItem_price());
                int tax_method = itemVModel1.getTax_method();

                // Unit tax is written back onto each line. Exclusive (any method other than 1):
                // price 100 at 5% gives 5.0, and a dividable item halves the rate to 2.5, computes
                // 2.5 and doubles it to the same 5.0. Inclusive (method 1): price 105 at 5% gives
                // 105 / 105 * 5 = 5.0, the tax already contained in the price.
                if (tax_method != 1) {
                    if (itemVModel1.getIs_devidable() == 1) {
                        double temptax_per = ((itemVModel1.getTax_per() / 2));
                        double tax_Val = (itemVModel1.getItem_price() * temptax_per) / 100.0d;
                        tax_Val = tax_Val * 2;

                        // For lines without option groups, the map holds the cart's own model, so
                        // this updates the cart item itself; add-on lines are copies made by
                        // filterHashMap.
                        itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                    } else {
                        double tax_Val = (itemVModel1.getItem_price() * (itemVModel1.getTax_per() ) / 100.0d);
                        itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));

                    }
                } else {
                    double tempprice = itemVModel1.getItem_price() / (100 + itemVModel1.getTax_per());
                    double tax_Val = tempprice * (itemVModel1.getTax_per() );
                    itemVModel1.setTax_value(Float.parseFloat(df.format(tax_Val)));
                }

                // The line tax is quantity times the rounded unit tax, rounded again with df
                // before it is added to the sum.
                double taxtotal = (itemVModel1.getItem_qty() * itemVModel1.getTax_value());
                double taxtotal1 = Double.parseDouble(df.format(taxtotal));

                total = (total) + qtytotal;
                total_tax = (total_tax) + taxtotal1;
                taxMethodFlag1 = itemVModel1.getTax_method();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        if (item != 0) {

            // A new Snackbar is built for each recompute, with the custom layout inserted at index
            // 0 of its view.
            snackbar = Snackbar.make(new_dine_in_linear, "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            layout.setBackground(ContextCompat.getDrawable(this, R.drawable.login_content_border4));
            final View snackView = getLayoutInflater().inflate(R.layout.my_snackbar1, null);

            TextView tvqty = snackView.findViewById(R.id.qty);
            tvqty.setText(String.valueOf(item) + " " + getResources().getString(R.string.item));

            TextView tvprice = snackView.findViewById(R.id.price);
            TextView tvmenu = snackView.findViewById(R.id.btnMenu);
            // The menu button of this shared layout is hidden on this screen.
            tvmenu.setVisibility(View.INVISIBLE);

            String currency = SharedPref.read("currency", null);
            // String.format applies the default locale here, while df always uses US symbols.
            tvprice.setText(currency + " " + String.format(round_off_value, total));


            final TextView tax = snackView.findViewById(R.id.tax);
            final TextView discount_arrow_id = snackView.findViewById(R.id.discount_arrow_id);

            // Tapping anywhere on the bar takes the same path as the next arrow.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    openNextScreen();
                }
            });

            layout.setPadding(0, 0, 0, 0);
            layout.addView(snackView, 0);
            snackbar.show();
        } else {
            snackbar.dismiss();
        }
    }

    /**
     * Clears sticky EventBus events when a sticky MessageEvent is present, then opens the table
     * screen. super is not called, so the back press does not finish this activity.
     */
    @Override
    public void onBackPressed() {
        MessageEvent stickyEvent = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // Better check that an event was actually posted before
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().removeAllStickyEvents();
        }
        startActivity(new Intent(DineInActivity.this, TableActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration pairs with the unregister calls in onStop, so MessageEvent1 posts and
        // "MyData" broadcasts reach this screen only while it is started.
        EventBus.getDefault().register(this);
        Log.d("dine_in", "onStart");

        // This receiver is registered in onStart and unregistered in onStop.
        LocalBroadcastManager.getInstance(DineInActivity.this).registerReceiver(
                mMessageReceiver, new IntentFilter("MyData"));

    }

    /**
     * Receives local "MyData" broadcasts and shows the waiter-call dialog for the Serializable
     * "msg" extra; an extra of the wrong type fails the cast and is caught.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            try {
                OpenWaiterCall openWaiterCall = (OpenWaiterCall) intent.getSerializableExtra("msg");

                openWaiterCall(openWaiterCall, DineInActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Shows a non-cancelable waiter-call dialog with the call's message. The close icon only
     * clears the waiter call held in FastItemsMenuLoad. "Check later" records status 0 and the
     * close button records status 1, each after stopping the notification sound.
     */
    public void openWaiterCall(OpenWaiterCall openWaiterCall, Context activity) {
        try {

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_waiter_call);
            dialog.setCancelable(false);
            dialog.show();

            Button check_later = dialog.findViewById(R.id.check_later);
            Button close_btn = dialog.findViewById(R.id.close_btn);
            ImageView close_dialog = dialog.findViewById(R.id.close_dialog);
            TextView txt_heading1 = dialog.findViewById(R.id.txt_heading1);
            TextView view1 = dialog.findViewById(R.id.txt_heading);
            txt_heading1.setText("" + openWaiterCall.getMsg());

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
                    dialog.dismiss();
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
     * Records how a waiter call was handled. It clears the held waiter call, then inserts one
     * mpos_waiter_notifications row with the call's store, table and message, the given status,
     * the logged-in username, and the same timestamp for created and updated.
     */
    private void closeDialog(int status, OpenWaiterCall openWaiterCall) {
        try {
            String order_date_time = new MyUtility().getTodaywithTime();
            FastItemsMenuLoad.setWaiterCall(null);

            String username = SharedPref.read("username", "");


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
            Toast.makeText(DineInActivity.this, "error" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Expands the cart into order lines. Items without option groups pass through as the same
     * objects. Each option group of an item becomes its own new ItemVModel carrying the group's
     * quantity, tax data and selected options, named "item name option name". Keys are random
     * numbers from 100000 to 999999, not item ids; the LinkedHashMap keeps the expansion order,
     * and two equal draws would leave only the later line.
     */
    private HashMap<Integer, ItemVModel> filterHashMap(HashMap<Integer, ItemVModel> itemVModelHashMap) {
        HashMap<Integer, ItemVModel> newitemVModelHashMap = new LinkedHashMap<>();
        try {

            Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap.entrySet().iterator();
            int count = 0;
            while (it.hasNext()) {

                Map.Entry<Integer, ItemVModel> pair = it.next();
                int key = pair.getKey();

                ItemVModel itemVModel1 = itemVModelHashMap.get(key);
                if (itemVModel1.getOption_group_list() != null && itemVModel1.getOption_group_list().size() != 0) {
                    for (tmpos_option_groups tmpos_option_groups1 : itemVModel1.getOption_group_list()) {

                        ItemVModel itemVModel2 = new ItemVModel();
                        int check = checkAllAddOn(tmpos_option_groups1.getFinal_filter_optiongroup_list());


                        // When every option in the group is an add-on, the group's price, subtotal
                        // and tax are added to the main item's; otherwise they replace them.
                        // Example: a main price of 200 with tax 10 and a group priced 30 with tax
                        // 1.5 give 230 and 11.5 when all options are add-ons, or 30 and 1.5 when
                        // any option is not.
                        if (check == 0) {
                            float main_item_price = (float) itemVModel1.getItem_price();
                            float main_item_tax_value = itemVModel1.getTax_value();
                            itemVModel2.setItemsub_total(tmpos_option_groups1.getItemsub_total() + main_item_price);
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
                        itemVModel2.setTax_name(itemVModel1.getTax_name());
                        itemVModel2.setIs_devidable(tmpos_option_groups1.getIs_devidable());
                        int tax_discount_method = itemVModel1.getTax_discount_method();
                        itemVModel2.setTax_discount_method(tax_discount_method);
                        // Overwrites the option-only name set a few lines above.
                        itemVModel2.setItem_name(itemVModel1.getItem_name() + " " + tmpos_option_groups1.getSelected_optionn_name());

                        itemVModel2.setIs_option_addon(1);
                        itemVModel2.setProduct_group(itemVModel1.getProduct_group());
                        itemVModel2.setProduct_group_name(itemVModel1.getProduct_group_name());

                        itemVModel2.setOrder_option_group_list(tmpos_option_groups1.getFinal_filter_optiongroup_list());
                        itemVModel2
                                .setHsn_code(itemVModel1.getHsn_code());
                        itemVModel2
                                .setShort_code(itemVModel1.getShort_code());
                        itemVModel2.setDiscounted_price(itemVModel1.getDiscounted_price());
                        itemVModel2.setDiscount_type(itemVModel1.getDiscount_type());
                        itemVModel2.setDiscount_rate(itemVModel1.getDiscount_rate());
                        itemVModel2.setCategory_name(itemVModel1.getCategory_name());

                        Random rnd = new Random();
                        // The printed number and the stored key come from two separate nextInt
                        // calls, so they differ.
                        System.out.printf("%04d%n", rnd.nextInt(900000) + 100000);

                        newitemVModelHashMap.put(rnd.nextInt(900000) + 100000, itemVModel2);
                        count = count + 1;


                    }
                } else {
                    count = count + 1;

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

    /**
     * Returns 1 as soon as one option has is_addon 0, and 0 otherwise. An empty list returns 0, so
     * its group is treated as all add-ons. A null list throws, and the catch in filterHashMap then
     * returns the lines built so far.
     */
    private int checkAllAddOn(List<tmpos_option_groups> final_opt_check_list) {
        int check = 0;
        tmpos_option_groups obj;
        for (int i = 0; i < final_opt_check_list.size(); i++) {
            obj = final_opt_check_list.get(i);
            if (obj.getIs_addon() == 0) {
                check = 1;
                break;
            }
        }
        return check;
    }



    @Override
    protected void onStop() {

        // Drops the cart, search and list state so the screen starts empty when shown again. Each
        // clear sits in its own try because flterlist, itemlist1 and catlist1 stay null until a
        // search, an item load or a category load has happened.
        super.onStop();
        itemAdapter = null;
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
        // Unregistering here matches onStart, so no events or broadcasts arrive while the screen
        // is stopped.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(DineInActivity.this).unregisterReceiver(mMessageReceiver);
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

        getAllItem();

    }

}
