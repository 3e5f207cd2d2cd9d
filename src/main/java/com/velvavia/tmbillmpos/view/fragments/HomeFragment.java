/*
 * Drives the main billing screen: a category list, an item grid that can be searched by name or by
 * short code with a quantity, veg and non-veg filter switches, and a customer management dialog.
 * Items come from a Gson list saved in SharedPref, from the FastItemsMenuLoad cache, or from the
 * repository through SortItem. Every one of these paths ends in setItemAdapterMethod, which
 * rebuilds itemlist1 and itemAdapter; the search and filter handlers then work on those two
 * fields. The customer dialog lists customers from repository LiveData and stores the chosen one
 * as JSON under "customer_object". New, edited and spreadsheet-imported customers are posted to
 * the server, and its status replies decide whether local rows are inserted or updated. The
 * dialog's views are stored in fields by custManagement, so the submit handler, the spinner
 * listener and CustomerItemAdapter must only run after that method has built the dialog.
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

public class HomeFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Created in onCreateView. Every item, category, customer and wallet read or write in this
     * fragment goes through it.
     */
    MposRepository mposRepository;
    RecyclerView quick_item_recylcer,quick_category_recylcer;
    /**
     * Rebuilt on each category emission: an "All" entry that has only a name, followed by the
     * repository's categories.
     */
    List<tmpos_category>catlist1;
    /**
     * Replaced as a whole by setItemAdapterMethod. The search filter reads its items and sets
     * quantity and click flags on them in place, so those flags stay on the objects after the
     * query is cleared.
     */
    private ArrayList<ItemVModel> itemlist1;
    private ItemAdapter itemAdapter;
    RecyclerView customer_recylcer;
    CustomerItemAdapter customerItemAdapter;
    ConnectionDetector checkinternet;

    SearchView searchView_menu;
    LinearLayout empty_item_liner;
    /**
     * Holds the matches of the latest non-empty query. A new list is made for every keystroke.
     */
    ArrayList<ItemVModel> flterlist;
    /**
     * Mirrors the latest customer emission. The spinner listener searches it to turn the chosen
     * "name-phone" text back into a customer.
     */
    ArrayList<tmpos_customer>custlist1=new ArrayList<>();
    ImageView cust_mgmt;
    int day=0;
    int month=0,custyear=0;
    /**
     * Bound to the customer dialog's form by custManagement. Both the submit handler and the edit
     * action in CustomerItemAdapter read and write them, so they always refer to the most recently
     * opened dialog.
     */
    EditText name, mobile,email,business_name,address,address22,city,gst_no,fssai,pan_no,adhar_no,description;

    /**
     * dialog1 is the customer management dialog. A row tap, the cancel icon and a completed submit
     * all dismiss it through this field.
     */
    Dialog dialog,dialog1;
    EditText select_birthday, select_anniversary;
    int day1,month1, custyear1;
    int flag=1;
    LinearLayout new_cust_linear,serch_linear;
    SearchableSpinner mSearchableSpinner;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    /**
     * Set only by the spinner selection and passed to CustomerHistoryFragment. Both stay empty
     * strings until a customer is picked in the spinner.
     */
    String selected_cust_phone="";
    String selected_cust_name="";
    /**
     * A format string whose digit decides how many decimals prices keep. It is overwritten in
     * onCreateView from SharedPref, with "%.2f" as the default.
     */
    String round_off_value="%.1f";
    Switch switch_Veg,switch_non_Veg;
    int hour,tv,minutes;
    LinearLayout veg_layout;
    TextView txt_billing_type;

    public HomeFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates the layout, restores or loads the item list, sets up the switches and the customer
     * button, then starts loading categories. The views are found before any item path runs,
     * because each path writes to quick_item_recylcer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_home, container, false);
        mposRepository=new MposRepository(getActivity());
       quick_category_recylcer= (RecyclerView) view.findViewById(R.id.quick_category_recycler_view_id);
      quick_item_recylcer= (RecyclerView) view.findViewById(R.id.quick_item_recycler_view_id);
      cust_mgmt= (ImageView) view.findViewById(R.id.cust_mgmt_id1);
      // Read before any item is loaded, because setItemAdapterMethod rounds prices with this
      // value.
      round_off_value=SharedPref.read("round_off","%.2f");
     searchView_menu= (SearchView) view.findViewById(R.id.searchview_menu_id1);
     empty_item_liner= (LinearLayout) view.findViewById(R.id.empty_item_liner_id1);
     // Setting a ActionListener
        searchView_menu.setOnQueryTextListener(this);
   // veg switch
        switch_Veg= (Switch) view.findViewById(R.id.switch_veg4);
        switch_non_Veg= (Switch) view.findViewById(R.id.switch_nonVeg4);
        veg_layout= (LinearLayout) view.findViewById(R.id.veg_layout);
        txt_billing_type=(TextView)view.findViewById(R.id.txt_billing_type);
        // Both values are static fields of ItemAdapter. The label reads "Quick Bill" when the type
        // id is 0 or the type name is empty, and shows the type name otherwise.
        int billing_type=ItemAdapter.order_type_id;
        String order_type=ItemAdapter.order_type;
        if(billing_type==0){
            txt_billing_type.setText("Quick Bill");
        } else if (order_type.isEmpty()) {
            txt_billing_type.setText("Quick Bill");
        } else {
            txt_billing_type.setText("" + order_type);
        }
        // search_src_text is the text field inside the appcompat SearchView. It is fetched so its
        // text and hint can be recolored white.
        final EditText searchEditText = (EditText) searchView_menu.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));

/* Setting layout manager for quick category recycler view*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        quick_category_recylcer.setLayoutManager(linearLayoutManager);
/* Setting layout manager for quick item recyclerview*/
if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
    quick_item_recylcer.setLayoutManager(mLayoutManager);
} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_LARGE) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
    // on a large screen device ...
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
    quick_item_recylcer.setLayoutManager(mLayoutManager);

} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_XLARGE) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 5);
    quick_item_recylcer.setLayoutManager(mLayoutManager);
} else {
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
    quick_item_recylcer.setLayoutManager(mLayoutManager);
}



            cust_mgmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    custManagement();
                }
            });

        // For Veg Filter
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

        // Restores the item list that was saved as JSON. When nothing is saved, Gson returns null
        // for the empty string, the size() call throws, and the catch falls back to getAllItem.
        Gson gson = new Gson();
        String json = SharedPref.read("ITEMS_OBJECT", "");
        Type type = new TypeToken<List<tmpos_menu_child>>() {
        }.getType();
        List<tmpos_menu_child> tmpos_menu_child1 = gson.fromJson(json, type);
        try {
            if (tmpos_menu_child1.size() > 0) {
                quick_item_recylcer.setVisibility(View.VISIBLE);
                setItemAdapterMethod(tmpos_menu_child1);
            } else {
                // getAllItem() hides the recycler only when there are no items.
                getAllItem();
            }
        } catch (Exception e) {
            getAllItem();
        }
        // Categories load on their own path, whatever source the items came from.
        getCategories();
        return view;
    }

    /**
     * Reads an optional comma-separated category filter from SharedPref. The split pattern also
     * removes spaces around each comma, so "Starters , Drinks" becomes ["Starters", "Drinks"].
     * With no filter every category is observed; otherwise only the listed ones are observed.
     */
    private void getCategories() {
        String item_categories = SharedPref.read("item_categories", "");
        List<String> items = new ArrayList<>();
        if (!item_categories.isEmpty()) {
            items = Arrays.asList(item_categories.split("\\s*,\\s*"));
        }
        if (items.isEmpty()) {
            // Observed with the fragment as lifecycle owner, so onChanged runs again on every
            // change to the table and rebuilds the adapter each time.
            mposRepository.getCategory().observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    // An empty emission leaves the category adapter that is already shown in
                    // place.
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<tmpos_category>();
                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        try {
                            String currency = SharedPref.read("currency", null);
                            // The adapter is given the item recycler as well as the category list,
                            // so it can act on the item grid when a category is chosen.
                            SingleAdapter adapter = new SingleAdapter(getActivity(),catlist1, quick_item_recylcer, currency, 0);
                            quick_category_recylcer.setAdapter(adapter);
                            adapter.setCategory(catlist1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Same as the branch above, but the repository query is limited to the names read from
            // SharedPref.
            mposRepository.getCategory(items).observe(this, new Observer<List<tmpos_category>>() {
                @Override
                public void onChanged(List<tmpos_category> tmpos_categories) {
                    if (tmpos_categories.size() > 0) {
                        catlist1 = new ArrayList<tmpos_category>();
                        tmpos_category tmpos_category1 = new tmpos_category();
                        tmpos_category1.setCategory_name("All");
                        catlist1.add(tmpos_category1);
                        catlist1.addAll(tmpos_categories);
                        ArrayList<String> catlist = new ArrayList<>();
                        for (tmpos_category tmposCategory : tmpos_categories) {
                            catlist.add(tmposCategory.getCategory_name());
                        }
                        String currency = SharedPref.read("currency", null);
                        SingleAdapter adapter = new SingleAdapter(getActivity(), catlist1, quick_item_recylcer, currency, 0);
                        quick_category_recylcer.setAdapter(adapter);
                        adapter.setCategory(catlist1);
                    }
                }
            });
        }
    }


    /**
     * Returning false leaves submit handling to the SearchView. Filtering happens only on text
     * change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Typing "<shortcode> <qty>" picks out an item and its quantity at once. The last
     * space-separated token, when all digits, is taken as the quantity. For example, "pz 3" gives
     * qty "3", and an item whose short code is "pz" is then shown with quantity 3 and marked as
     * clicked.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // filter recycler view when text is changed
        String qty="";
        Boolean check=false;
        // The quantity is the last space-separated token, kept only when it is all digits. "pz 3"
        // gives "3", "pz 3x" gives "" and a single word such as "pz" never enters this branch, so
        // qty stays "".
        String newText1= newText.trim();
        if(newText1.contains(" ")){
            StringTokenizer st=new StringTokenizer(newText1," ");
            while (st.hasMoreTokens()) {
                qty=st.nextToken();
            }
            if (!qty.matches("\\d+")) {
                qty="";
            }
        }
        try {
            if(!newText1.isEmpty()) {
                // The lowercased query is used in both tests below. Item names are lowercased too,
                // while short codes are compared as stored.
                newText1 = newText1.toLowerCase();
                flterlist = new ArrayList<>();

                for (ItemVModel item : itemlist1) {

                    String product_name = item.getItem_name().toLowerCase();
                    String item_shortcode=item.getShort_code();
                    // Builds the short-code form to compare with the whole query. With code "pz"
                    // and qty "3", one is "pz 3" and matches the query "pz 3". With qty "" the
                    // trim reduces it to "pz".
                    String one=item_shortcode+" "+qty;
                    one=one.trim();
                    String two=newText1.trim();
                    String item_qty=qty;
                    // A query equal to a short code with no quantity, such as "pz", counts as
                    // quantity 1 for that item only.
                    if(one.equals(two) && qty.equals("")){
                        item_qty="1";
                    }


                    // A name match tests the whole query, including any quantity token. An item
                    // whose name contains the query also gets item_qty when a numeric last token
                    // is present.
                    if (product_name.contains(newText1) || one.equals(two)) {
                        if(!item_qty.equals("")){
                            // A non-numeric last token, as in "paneer tikka", is not taken as a
                            // quantity.
                            item.setItem_qty(Integer.parseInt(item_qty));
                            // These flags are set on the shared ItemVModel objects, so an item
                            // chosen this way stays marked after the search text is removed.
                            item.setClickflag(true);
                        }
                        flterlist.add(item);
                    }
                }

                // The existing adapter is given the filtered list. An exception here, or anywhere
                // in the loop, leaves check false.
                itemAdapter.setfilter(flterlist);
                itemAdapter.notifyDataSetChanged();
               check=true;
            }

            else {
                // An empty query puts a new adapter over the full itemlist1, so any quantities set
                // by earlier searches show there as well.
                itemAdapter = new ItemAdapter(getActivity(), itemlist1,0);
                quick_item_recylcer.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
                check=false;
            }
        }catch (Exception e){
           e.printStackTrace();
        }
        // True only when a non-empty query was filtered without an exception.
        return check;

    }
    /**
     * Redraws the rows of the current item adapter. It does nothing before any adapter has been
     * built.
     */
    public void updateItem(){
        if(itemAdapter!=null){
            itemAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Converts menu rows into ItemVModel objects and replaces both itemlist1 and itemAdapter,
     * which drops any filter that is active.
     */
    private void setItemAdapterMethod(List<tmpos_menu_child>tmpos_menu_children) {
       itemlist1 = new ArrayList<>();
        // The digit found in round_off_value picks the pattern: "%.1f" gives ".#", "%.3f" gives
        // ".###", and anything else gives ".##". The tests run in order, so a string containing
        // "1" always gets one decimal. For example, 12.75 with ".#" formats to "12.8".
        DecimalFormat df = new DecimalFormat(".##");
        if (round_off_value.contains("1")) {
            df = new DecimalFormat(".#");
        } else if (round_off_value.contains("2")) {
            df = new DecimalFormat(".##");
        } else if (round_off_value.contains("3")) {
            df = new DecimalFormat(".###");
        }
        // US symbols keep "." as the decimal separator, so the Double.parseDouble below can read
        // the formatted text in any device locale.
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        // converts each menu child into an ItemVModel for the item adapter
        for (tmpos_menu_child menu_child : tmpos_menu_children) {
            int id = menu_child.getItem_refid();
            String title = menu_child.getTitle();
            float price = menu_child.getSale_price();
            // The rounded price is the one the view model receives, so the grid shows the value
            // after round-off.
            double price1 = Double.parseDouble(df.format(price));
            int item_refid = menu_child.getItem_refid();
            String tmpos_menu_id = String.valueOf(menu_child.getTmpos_menu_id());
            int active = menu_child.getActive();
            String description = menu_child.getDescription();
            float current_stock = menu_child.getCurrent_stock();
            int recommended = menu_child.getRecommended();
            String option_group_ref_id = menu_child.getOption_group_ref_id();
            float tax_per = menu_child.getTax_per();
            float tax_value = menu_child.getTax_value();
            int tax_method = menu_child.getTax_method();
            float itemsub_total = menu_child.getItemsub_total();

            String category_ref_ids = menu_child.getCategory_ref_ids();
            String image = menu_child.getImg_url();
            int is_dividable = menu_child.getIs_devidable();
            String tax_name = menu_child.getItem_tax_name();
            int tax_discount_method = menu_child.getTax_discount_method();
            String short_code = menu_child.getShort_code();
            int food_type = menu_child.getFood_type();
            String currency = SharedPref.read("currency", "");
            String product_group_name = menu_child.getProduct_group_name();
            int product_group = menu_child.getProduct_group();
            float discounted_price = menu_child.getDiscounted_price();
            int discount_type = menu_child.getDiscount_type();
            float discount_rate = menu_child.getDiscount_rate();
            int is_open_item = menu_child.getIs_open_item();
            String hsn_code = menu_child.getHsn_code();
            float modified_discount = menu_child.getModified_discount();
            int discounted_list = menu_child.getDiscounted_list();
            int kitchen_dept = menu_child.getKitchen_dept();
            String category_name = menu_child.getCategory_name();
            int has_modifiers = menu_child.getHas_modifiers();
            float open_price = menu_child.getOpen_price();
            itemlist1.add(new ItemVModel(getActivity(), id, title, price1, 0, item_refid, tmpos_menu_id, active, description, current_stock, recommended, option_group_ref_id, tax_per, tax_value, tax_method, itemsub_total, category_ref_ids,image, is_dividable, tax_name, tax_discount_method, short_code, food_type,currency,product_group,product_group_name,discounted_price,discount_type,discount_rate,is_open_item,hsn_code,modified_discount,discounted_list,kitchen_dept,category_name,has_modifiers,open_price));
        }

        itemAdapter = new ItemAdapter(getActivity(), itemlist1, 0);
        quick_item_recylcer.setAdapter(itemAdapter);
    }

    /**
     * Loads items only when the shared FastItemsMenuLoad cache is empty. It then asks SortItem for
     * rows ordered by the "item_flag" setting (default 1), caches them, and shows the grid, or
     * shows the empty placeholder when no row comes back. When the cache is filled, it rebuilds
     * from the cache and leaves visibility as it is.
     */
    private void getAllItem() {
        if (FastItemsMenuLoad.getItemMenuList().size() == 0) {
            int item_flag = SharedPref.read("item_flag", 1);
            List<tmpos_menu_child> tmpos_menu_child1 = new SortItem().getItemsList(item_flag,mposRepository);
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
     * Builds a new dialog every time it is called and rebinds all form fields to that dialog's
     * views. Customer observation is started here as well.
     */
    private void custManagement() {
        dialog1 = new Dialog(getActivity());
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.customer_management);
        // Not cancelable, so back and outside taps do not close it. Only the cancel icon, a
        // customer row tap or a completed submit dismiss it.
        dialog1.setCancelable(false);
        dialog1.show();
        name = (EditText) dialog1.findViewById(R.id.name_id);
        mobile = (EditText) dialog1.findViewById(R.id.mobile_id);
        email = (EditText) dialog1.findViewById(R.id.email_id);
        business_name = (EditText) dialog1.findViewById(R.id.business_name_id);
        address = (EditText) dialog1.findViewById(R.id.address_id);
        address22 = (EditText) dialog1.findViewById(R.id.address_id1);
        city = (EditText) dialog1.findViewById(R.id.city_id1);
        gst_no = (EditText) dialog1.findViewById(R.id.gst_no_id);
        fssai = (EditText) dialog1.findViewById(R.id.fssai_id);
        pan_no = (EditText) dialog1.findViewById(R.id.pan_no_id);
        adhar_no = (EditText) dialog1.findViewById(R.id.adhar_no_id);
        description = (EditText) dialog1.findViewById(R.id.description_id);
        select_birthday = (EditText) dialog1.findViewById(R.id.select_birthday);
        select_anniversary = (EditText) dialog1.findViewById(R.id.select_anniversary);
        ImageView import_excel = (ImageView) dialog1.findViewById(R.id.import_excel);

        //create buttons
        TextView new_cust = (TextView) dialog1.findViewById(R.id.new_cust_id);
        TextView new_cust_history = (TextView) dialog1.findViewById(R.id.new_cust_history_id);
        new_cust_linear = (LinearLayout) dialog1.findViewById(R.id.new_cust_linear_id);
        serch_linear = (LinearLayout) dialog1.findViewById(R.id.serch_linear_id);
        customer_recylcer = (RecyclerView) dialog1.findViewById(R.id.customer_recylcer_id);
        Button submit_button = (Button) dialog1.findViewById(R.id.submit_button_id11);
        Button close = (Button) dialog1.findViewById(R.id.close_button_id1);
        CheckBox wallet_checkbox = (CheckBox) dialog1.findViewById(R.id.wallet_checkbox_id);

        mSearchableSpinner = (SearchableSpinner) dialog1.findViewById(R.id.cust_searh_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        customer_recylcer.setLayoutManager(linearLayoutManager);
        mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);

        // Called after the spinner and recycler are found, because the observer writes its
        // adapters into them.
        getAllCustomer();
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
        import_excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPDF();
            }
        });
        // Name is checked first, then mobile. Only the first empty field gets an error, and
        // nothing is sent until both are filled.
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (name.getText().toString().isEmpty()) {
                    name.setError("Name");
                } else if (mobile.getText().toString().isEmpty()) {
                    mobile.setError("Mobile");
                } else {
                    String name1 = name.getText().toString();
                    String mobile1 = mobile.getText().toString();
                    String email2 = email.getText().toString();
                    String business_name2 = business_name.getText().toString();
                    String address23 = address.getText().toString();
                    String address32 = address22.getText().toString();
                    String city1 = city.getText().toString();
                    String gst_no1 = gst_no.getText().toString();
                    String fssai1 = fssai.getText().toString();
                    String pan_no1 = pan_no.getText().toString();
                    String adhar_no1 = adhar_no.getText().toString();
                    String description1 = description.getText().toString();
                    // Builds the customer from the form, with the store id taken from SharedPref.
                    tmpos_customer tmpos_customer = new tmpos_customer();
                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                    tmpos_customer.setName(name1);
                    tmpos_customer.setPhone(mobile1);
                    tmpos_customer.setEmail(email2);
                    tmpos_customer.setBusiness_name(business_name2);
                    tmpos_customer.setAddress_line1(address23);
                    tmpos_customer.setAddress_line2(address32);
                    tmpos_customer.setCity(city1);
                    tmpos_customer.setGstno(gst_no1);
                    tmpos_customer.setFssai(fssai1);
                    tmpos_customer.setPanno(pan_no1);
                    tmpos_customer.setAdhar(adhar_no1);
                    tmpos_customer.setDescription(description1);
                    tmpos_customer.setDob(select_birthday.getText().toString());
                    tmpos_customer.setAnniversary(select_anniversary.getText().toString());
                    // With the wallet box checked, the wallet is posted first and the customer is
                    // sent from inside the wallet response. Without it, the customer is sent
                    // straight away. In both cases an offline device only gets a toast, and the
                    // dialog stays open.
                    if (wallet_checkbox.isChecked()) {
                        checkinternet = new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            tmpos_wallet obj = new tmpos_wallet();
                            String store_id = SharedPref.read("store_id", "");
                            String user = SharedPref.read("username", "");
                            // A new wallet starts with zero balance and wallet id -1. The id is
                            // replaced by the one the server returns before the wallet is saved
                            // locally.
                            obj.setAvailable_balance(0.0f);
                            obj.setWallet_id(-1);
                            obj.setWallet_name(name1);
                            obj.setCust_phone(mobile1);
                            obj.setStore_id(store_id);
                            obj.setCreated_by(user);
                            obj.setIs_active(1);
                            // convert wallet object to json object
                            com.google.gson.Gson gson = new Gson();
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
                            String url2 = UrlLink.customer_wallet;
                            // The session token goes out both as the x-tmbill-key header and as a
                            // Bearer Authorization header, along with the user and store id.
                            AndroidNetworking.post(url2)
                                    .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                                    .addHeaders("x-tmbill-source", "mpos")
                                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                                    .addHeaders("x-user", SharedPref.read("username", ""))
                                    .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                                    .addJSONObjectBody(jsonObj)
                                    .setPriority(Priority.MEDIUM)
                                    .build()

                                    .getAsJSONObject(new JSONObjectRequestListener() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            String ABC = response.toString();
                                            try {
                                                progressDialog4.dismiss();

                                                // "200" means the wallet was created: it is stamped
                                                // with local date and time, given the server's
                                                // wallet_id and inserted, and a toast is shown only
                                                // when the insert returns 1. "201" stores the
                                                // returned wallet_id for a wallet the server already
                                                // has. "303" shows the re-login prompt.
                                                String check = response.getString("status");
                                                if (check.equals("200")) {
                                                    MyUtility myUtility = new MyUtility();
                                                    obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                    obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                    JSONObject jsonObject = response.getJSONObject("msg");
                                                    int wallet_id = jsonObject.getInt("wallet_id");
                                                    System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                    obj.setWallet_id(wallet_id);
                                                    int status = mposRepository.insertWallet(obj);
                                                    if (status == 1) {
                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                        mdToast.show();
                                                    }
                                                } else if (check.toString().equals("201")) {
                                                    MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                    mdToast.show();

                                                    try {
                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        int wallet_id = jsonObject.getInt("wallet_id");
                                                        System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                        obj.setWallet_id(wallet_id);
                                                        int status = mposRepository.insertWallet(obj);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else if (check.toString().equals("303")) {
                                                    com.velvavia.tmbillmpos.common.ReLogin reLogin = new com.velvavia.tmbillmpos.common.ReLogin();
                                                    reLogin.show(getActivity());
                                                }
                                                // Runs after every status branch, including "303",
                                                // unless a JSON read above threw first. In that case
                                                // the toast is shown and the customer is not sent.
                                                dialog1.dismiss();
                                                Gson gson = new Gson();
                                                String json = gson.toJson(tmpos_customer);
                                                sendCustomer(json,tmpos_customer);

                                            } catch (JSONException e) {
                                                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                e.printStackTrace();
                                            } catch (Exception e) {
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

                    } else {
                        // Without a wallet, a connection is still required before the customer is
                        // posted.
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
        // Returns from the form to the list view: the form is hidden and the list, search, history
        // and new-customer controls come back. The form fields keep their text.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new_cust_linear.setVisibility(View.GONE);
                customer_recylcer.setVisibility(View.VISIBLE);
                serch_linear.setVisibility(View.VISIBLE);
                new_cust_history.setVisibility(View.VISIBLE);
                new_cust.setVisibility(View.VISIBLE);
            }
        });
        // The reverse of close: shows the empty form and hides the list, search and the two header
        // actions.
        new_cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new_cust_linear.setVisibility(View.VISIBLE);
                customer_recylcer.setVisibility(View.GONE);
                serch_linear.setVisibility(View.GONE);
                new_cust_history.setVisibility(View.GONE);
                new_cust.setVisibility(View.GONE);
            }
        });
        // Opens the history of the customer last picked in the spinner. If none was picked, both
        // arguments are empty strings.
        new_cust_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm =getActivity().getSupportFragmentManager();
                CustomerHistoryFragment customerHistoryFragment= new CustomerHistoryFragment(selected_cust_phone,selected_cust_name);
                customerHistoryFragment.show(fm,"");
            }
        });
        // The empty listener makes the form container clickable, so taps on its gaps are consumed
        // by it and not passed to the views beneath.
        new_cust_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ImageView cancel= (ImageView) dialog1.findViewById(R.id.cancel_id1);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
    }

    /**
     * Spinner entries are "name-phone" strings. The whole entry is matched against each customer's
     * name and phone, and that customer is selected.
     */
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {
        try
        {
            // Uses the spinner's selected item text, not the position, and looks for the first
            // customer whose "name-phone" string equals it. With two identical entries, the
            // earlier one in custlist1 wins.
            Object object =  mSearchableSpinner.getSelectedItem();
            String c_name1 = String.valueOf(object);
            System.out.println("my selection--------"+c_name1);
            for (tmpos_customer obj : custlist1) {
                if ((obj.getName() + "-" + obj.getPhone()).equals(c_name1)) {
                    // The icon change is the visible sign that a customer is attached. The same
                    // object is saved to SharedPref, and its name and phone are kept for the
                    // history button.
                    cust_mgmt.setBackgroundResource(R.drawable.ic_selected_customer);
                    SaveCustomerToSharePref(obj);
                    selected_cust_phone=obj.getPhone();
                    selected_cust_name=obj.getName();
                    System.out.println("line no 630");
                    System.out.println("position--------"+c_name1);
                    Toast.makeText(getActivity(), getString(R.string.customer_select)+" " + c_name1, Toast.LENGTH_SHORT).show();
                    break;
                }
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
        }

        @Override
        public void onNothingSelected() {
            // Only a toast is shown. Any customer saved earlier stays in SharedPref.
            Toast.makeText(getActivity(), getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
        }
    };


    /*
      Stores the selected customer in shared preferences
     */
    private void SaveCustomerToSharePref(tmpos_customer obj) {
        // Serializes the whole customer and overwrites "customer_object". Both preference
        // singletons are initialised first, so the write also works when this runs before they
        // were set up elsewhere.
        Gson gson = new Gson();
        String cust_json = gson.toJson(obj);
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        System.out.println("cust name-----------"+obj.getName());
        SharedPref.write("customer_object",cust_json);
    }


    /*
        Sends the customer to the server and saves it locally when the server accepts it
     */
    private void sendCustomer(String json, final tmpos_customer customer) {
        // If the JSON cannot be parsed, jsonObj stays null and that null is what gets posted as
        // the body.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        // Touches outside the progress dialog do not close it. It is dismissed at the start of
        // onResponse.
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.add_customer;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer "+ SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()

                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String ABC = response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            // "200" inserts the customer locally as a new row. "201" updates the
                            // local row from the same object, with the phone among the values
                            // passed. Both show the server's "msg" in an alert. "303" shows the
                            // re-login prompt, and any other status only closes the progress
                            // dialog.
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(customer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if (check.equals("201")) {
                                mposRepository.updateCustomer(customer.getIs_guest_mode(), customer.getAddress_line1(), customer.getAddress_line2(), customer.getSub_locality(), customer.getEmail(), customer.getName(), customer.getPhone(),
                                        customer.getCity(), customer.getBusiness_name(), customer.getDescription(), customer.getFssai(), customer.getPanno(), customer.getAdhar(), customer.getGstno(), customer.getDob(), customer.getAnniversary());
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if (check.toString().equals("303")) {
                                com.velvavia.tmbillmpos.common.ReLogin reLogin = new com.velvavia.tmbillmpos.common.ReLogin();
                                reLogin.show(getActivity());
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // An HTTP 401 error also opens the logout prompt, after the error toast.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin=new ReLogin();
                            reLogin.showLogout(HomeFragment.this.getContext());
                        }
                    }
                });
    }

    /**
     * Shows a non-cancelable alert whose only button closes it. The title is set on the built
     * dialog, not through the builder.
     */
    private void showAlertMessage1(String title, String message, final boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }


    /**
     * This observes with the activity lifecycle, not the fragment's. custlist1 is refilled on
     * every emission.
     */
    private void getAllCustomer() {
        // custlist1 is cleared and refilled on each emission so the spinner listener can map
        // "name-phone" text back to customer objects.
        try {
            mposRepository.fetchAllCustomer().observe(getActivity(), new Observer<List<tmpos_customer>>() {
                @Override
                public void onChanged(List<tmpos_customer> tmpos_customers) {
                    ArrayList<String>custnamelist=new ArrayList<>();
                    custlist1.clear();
                    custlist1.addAll(tmpos_customers);
                    // The list adapter is replaced only when there are customers, so an empty
                    // emission leaves the rows shown before. The spinner always gets the new list,
                    // even when it is empty.
                    if (tmpos_customers.size() > 0) {
                        customerItemAdapter = new CustomerItemAdapter(getActivity(), tmpos_customers);
                        customer_recylcer.setAdapter(customerItemAdapter);
                    }
                    for (tmpos_customer tmpos_customer:tmpos_customers){
                        // Uses the same "name-phone" format that mOnItemSelectedListener compares
                        // against.
                        custnamelist.add(tmpos_customer.getName()+"-"+tmpos_customer.getPhone());
                    }
                    mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
                    mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);
                    mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }



    /**
     * Opens a date picker that starts at today and writes the chosen date into the given field as
     * yyyy-MM-dd.
     */
    private void getDates(final EditText date) {
        try {

            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            int day=dayOfMonth;
                            int custyear=year;
                            // DatePicker months are zero-based, hence the +1. Month and day are
                            // zero-padded, so 5 March 1990 (monthOfYear 2) becomes "1990-03-05".
                            int month=monthOfYear+1;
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

            // The latest selectable day is today, so birthdays and anniversaries cannot be set in
            // the future.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Used by the edit action to lock the mobile field, so an edited customer keeps its existing
     * phone. No shown code unlocks the field; the next dialog binds a fresh one.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setBackgroundColor(Color.TRANSPARENT);
    }
    /**
     * Despite its name, opens the system document picker for any openable file type. Request code
     * 1 links the result to onActivityResult.
     */
    public void openPDF()
    {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");
        i.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(i, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result)
    {
        super.onActivityResult(requestCode, resultCode, result);
        // Only request code 1 is handled; results for any other request are ignored here.
        if (requestCode==1)
        {
            try{
                Uri _uri = result.getData();
                int permissionCheck = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    // On Android 6.0 and later, read storage permission is requested with code 1
                    // if it has not been granted.
                    permissionCheck = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE);
                    if(permissionCheck!= PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions(getActivity(),  new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
                }
                InputStream stream = null;
                try
                {
                    stream = getActivity().getContentResolver().openInputStream(_uri);
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                try
                {
                    // Opens the stream as an .xlsx workbook and reads only the first sheet.
                    // getLastRowNum is zero-based, so a sheet with rows 0 to 5 gives rowsCount 6
                    // and r runs from 1 to 5.
                    XSSFWorkbook wb = new XSSFWorkbook(stream);
                    XSSFSheet sheet = wb.getSheetAt(0);
                    int rowsCount = sheet.getLastRowNum() + 1;
                    FormulaEvaluator formulaEvaluator = wb.getCreationHelper().createFormulaEvaluator();
                    // Row 0 is treated as a header and skipped. The loop runs up to the last row
                    // number, and missing rows are skipped.
                    for (int r = 1; r < rowsCount; r++)
                    {
                        Row row = sheet.getRow(r);
                        if (row == null)
                        {
                            continue;
                        }
                        int cellsCount = 10;
                        tmpos_customer customer=new tmpos_customer();
                        for (int c = 0; c < cellsCount; c++)
                        {
                            String value = getCellAsString(row, c, formulaEvaluator);
                            if(c==0)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setName(value);
                            }
                            if (c == 1)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setPhone(value);
                            }
                            if (c == 2)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setEmail(value);
                            }
                            if (c == 3)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setAddress_line1(value);
                            }
                            if (c == 4)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setAddress_line2(value);
                            }
                            if (c == 5)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setBusiness_name(value);
                            }
                            if (c == 6)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setFssai(value);
                            }
                            if (c == 7)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setGstno(value);
                            }
                            if (c == 8)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setDob(value);
                            }
                            if (c == 9)
                            {
                                if(value.isEmpty()){
                                    value="NA";
                                }
                                customer.setAnniversary(value);
                            }
                        }
                        // Each row becomes its own BulkCustomer with a one-item list and its own
                        // request. A sheet with five data rows therefore makes five posts, each
                        // with its own progress dialog.
                        ArrayList<tmpos_customer>custList=new ArrayList<>();
                        custList.add(customer);
                        BulkCustomer bulkCustomer=new BulkCustomer();
                        bulkCustomer.setList(custList);
                        System.out.println("mylistsize-"+String.valueOf(custList.size()));
                        SharedPref.init(getActivity());
                        SharedPref2.init(getActivity());
                        bulkCustomer.setStore_id(SharedPref.read("store_id",""));
                        // The connection is checked once per row. Offline rows only show a toast
                        // and are not queued.
                        checkinternet = new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet())
                        {

                            Gson gson = new Gson();
                            String json = gson.toJson(bulkCustomer);
                            BulkTransferCustomer(json);
                        }
                        else
                            {
                            Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Evaluates the cell through the formula evaluator, so a formula cell yields the type and
     * value of its result. Booleans become "true" or "false", and text is returned as is. Blank,
     * error and other types fall to the default case and give "".
     */
    protected String getCellAsString(Row row, int c, FormulaEvaluator formulaEvaluator)
    {
        String value = "";
        try
        {
            Cell cell = row.getCell(c);
            CellValue cellValue = formulaEvaluator.evaluate(cell);
            switch (cellValue.getCellType())
            {
                case Cell.CELL_TYPE_BOOLEAN:
                    value = ""+cellValue.getBooleanValue();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    double numericValue = cellValue.getNumberValue();
                    // A date-formatted number is turned into a Java date and printed as dd/MM/yy,
                    // so 5 March 1990 reads "05/03/90".
                    if(HSSFDateUtil.isCellDateFormatted(cell))
                    {
                        double date = cellValue.getNumberValue();
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yy");
                        value = formatter.format(HSSFDateUtil.getJavaDate(date));
                    }
                    else
                    {
                        // Numbers are written in plain form without trailing zeros, so a phone
                        // stored as a number, 9876543210, stays "9876543210" and 42 becomes "42".
                        value = BigDecimal.valueOf(numericValue).stripTrailingZeros().toPlainString();
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    value = ""+cellValue.getStringValue();
                    break;
                default:
                    break;

            }
        }
        catch (NullPointerException e)
        {
        }
        // A NullPointerException anywhere in the lookup leaves value as the empty string, which
        // the caller then stores as "NA".
        return value;
    }




    /**
     * Posts one bulk customer payload to the bulk endpoint and applies the server's per-customer
     * results locally. The whole response is shown in a toast before it is parsed.
     */
    private void BulkTransferCustomer(String json) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage((getString(R.string.please_wait)));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.add_customer_bulk;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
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
                            // On "200", "msg" is an array with one result per customer. Only
                            // entries whose action is "insert" or "update" and whose status is
                            // "success" change the local table, and they use the server's fields,
                            // not the spreadsheet values. A missing key throws, the entries after
                            // it are skipped, and the error is shown in a toast.
                            if (check.equals("200")) {
                                // apply the insert/update result returned for each customer
                                ArrayList<tmpos_customer> mList = new ArrayList<>();
                                JSONArray failed_orderHeaderJsonArray = response.getJSONArray("msg");
                                for (int i = 0; i < failed_orderHeaderJsonArray.length(); i++) {
                                    JSONObject jsonObject = failed_orderHeaderJsonArray.getJSONObject(i);
                                    String action = jsonObject.getString("action");
                                    String status = jsonObject.getString("status");
                                    String mobile = jsonObject.getString("mobile");
                                    String name = jsonObject.getString("name");
                                    String email = jsonObject.getString("email");
                                    String city = jsonObject.getString("city");
                                    int is_guest_mode=jsonObject.getInt("is_guest_mode");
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
                                    String sub_locality=jsonObject.getString("sub_locality");
                                    // The inserted row is built from the server's response.
                                    // sub_locality is read above but is passed only in the update
                                    // call.
                                    if (action.equals("insert") && status.equals("success")) {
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
                                    }
                                    if (action.equals("update") && status.equals("success")) {
                                        mposRepository.updateCustomer(is_guest_mode,address_line1, address_line2,sub_locality, email, name, mobile,
                                        city, business_name, description, fssai, panno, adhar, gstno, dob, anniversary);
                                      }

                                }
                            } else if (check.equals("201")) {

                            } else if (check.toString().equals("303")) {

                                // "303" shows the re-login prompt. "201" and other statuses leave
                                // local data unchanged.
                                com.velvavia.tmbillmpos.common.ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }

                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // An HTTP 401 error opens the logout prompt after the error toast.
                        if (anError.getErrorCode() == 401) {

                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }


    /**
     * With "item_flag" set to 4 the repository is queried with the flag itself (1 for veg, 2 for
     * non-veg). Otherwise the two fixed veg and non-veg queries are used. The result is shown
     * directly and is not written to FastItemsMenuLoad.
     */
    private void getAllVegNonVegItem(int flag) {
        if (SharedPref.read("item_flag", 1) == 4) {
            List<tmpos_menu_child>tmpos_menu_children = mposRepository.getVegNonveg(flag);
            setItemAdapterMethod(tmpos_menu_children);
        } else {
            if (flag == 1) {
                List<tmpos_menu_child>tmpos_menu_children = mposRepository.getVeg2();
                setItemAdapterMethod(tmpos_menu_children);
            } else {
                List<tmpos_menu_child>tmpos_menu_children = mposRepository.getNonVeg2();
                setItemAdapterMethod(tmpos_menu_children);
            }
        }
    }

    /**
     * Shows only the items of the given category id. An empty result leaves the current list on
     * screen.
     */
    private void getItemCategorywise(String cat_id) {
        List<tmpos_menu_child>tmpos_menu_children = mposRepository.getItemCategorywise1(cat_id);
        if (tmpos_menu_children.size() > 0) {
            setItemAdapterMethod(tmpos_menu_children);
        }
    }






    /**
     * An inner class, so its click handlers can reach the enclosing fragment's dialog, form fields
     * and SaveCustomerToSharePref. Each row shows a customer's name and phone.
     */
    private class CustomerItemAdapter extends RecyclerView.Adapter<CustomerItemAdapter.MyHolder1> {

        private List<tmpos_customer> custlist = new ArrayList<>();
        Context context;

        public CustomerItemAdapter(Context context, List<tmpos_customer> custlist) {
            this.context = context;
            // Keeps the list passed in. Each emission in getAllCustomer builds a new adapter
            // rather than updating this one.
            this.custlist = custlist;

        }

        @Override
        public CustomerItemAdapter.MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_customer_info, parent, false);
            CustomerItemAdapter.MyHolder1 holder = new CustomerItemAdapter.MyHolder1(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final CustomerItemAdapter.MyHolder1 holder, int position) {
            final tmpos_customer custList = custlist.get(position);
            holder.custname.setText(custList.getName());
            holder.custmob.setText(custList.getPhone());
            // Tapping a row selects that customer and closes the dialog. selected_cust_phone and
            // selected_cust_name are not changed, so the history button still uses the spinner's
            // last choice.
            holder.customer_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveCustomerToSharePref(custList);
                    cust_mgmt.setBackgroundResource(R.drawable.ic_selected_customer);


                    dialog1.dismiss();
                    System.out.println("line no 830");
                }
            });
            // Fills the dialog form with the customer's values and shows the form in place of the
            // list and search. Mobile is locked, and submitting then goes through the same path as
            // a new customer.
            holder.update_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new_cust_linear.setVisibility(View.VISIBLE);
                    customer_recylcer.setVisibility(View.GONE);
                    serch_linear.setVisibility(View.GONE);
                    name.setText(custList.getName());
                    mobile.setText(custList.getPhone());
                    email.setText(custList.getEmail());
                    business_name.setText(custList.getBusiness_name());
                    address.setText(custList.getAddress_line1());
                    address22.setText(custList.getAddress_line2());
                    city.setText(custList.getCity());
                    gst_no.setText(custList.getGstno());
                    fssai.setText(custList.getFssai());
                    pan_no.setText(custList.getPanno());
                    adhar_no.setText(custList.getAdhar());
                    description.setText(custList.getDescription());
                    select_birthday.setText(custList.getDob());
                    select_anniversary.setText(custList.getAnniversary());
                    disableEditText(mobile);
                }
            });
        }

        @Override
        public int getItemCount() {
            return custlist.size();

        }

        /**
         * Holds the row's name and phone labels plus its two tap targets: the row itself to select
         * the customer, and the edit area to open the form.
         */
        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView custname,custmob;
            LinearLayout customer_linear,update_customer;

            public MyHolder1(View itemView) {
                super(itemView);

                custname = (TextView) itemView.findViewById(R.id.custname_id);
                custmob = (TextView) itemView.findViewById(R.id.custmob_id);
                customer_linear = (LinearLayout) itemView.findViewById(R.id.customer_linear_id);
                update_customer = (LinearLayout) itemView.findViewById(R.id.update_customer);

            }
        }
    }



}
