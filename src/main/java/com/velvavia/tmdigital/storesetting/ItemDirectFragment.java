/*
 * Lists a store's platform catalogue items in a searchable list with one active switch per item,
 * and posts enable or disable changes back to the server. onCreateView builds the views and
 * listeners through findView, then calls getCategory, whose response fills the category spinner.
 * Choosing a spinner entry calls getItems, and setupData filters the returned items by category
 * into msgList behind a new CustomAdapter. Toggling a switch flips that item's active flag and
 * adds it to copyhashset. The action buttons turn that set, or all of msgList, into Item entries
 * in item_ref_ids, which updateItemStatus posts before reloading every item on success.
 */
package com.velvavia.tmdigital.storesetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.model.Item;
import com.velvavia.tmdigital.model.StoreCategoryDirect;
import com.velvavia.tmdigital.model.StoreItemDirect;
import com.velvavia.tmdigital.model.StoreTempData;
import com.velvavia.tmdigital.model.UpdateCatelogu;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ItemDirectFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ItemDirectFragment extends Fragment {

    /**
     * Keys under which newInstance stores its two strings in the arguments bundle and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View view;
    RecyclerView item_recycler_id;

    LinearLayoutManager linearLayoutManager;
    CustomAdapter customAdapter;
    SearchView searchview_items;
    Spinner spinnerPart_category;
    Button button_getItems,button_getcategory,button_enable,button_enable_all,button_disable,button_disable_all,button_update;
    /**
     * Both are reset to empty on every spinner selection, then filled from the chosen "id(name)"
     * label.
     */
    String selected_cate_id="",selected_cate_name="";
    /**
     * Items the user has touched since the last successful update, or every listed item after an
     * enable all or disable all press. Adding the same object again leaves one entry. The set is
     * cleared only when updateItemStatus gets a 200 status.
     */
    HashSet<StoreItemDirect> copyhashset= new HashSet<StoreItemDirect>();
    String action="";
    ArrayList<String>option_ref_ids;
    /**
     * Pending Item entries that the next updateItemStatus call serializes into its request body.
     */
    ArrayList<Item>item_ref_ids;
    /**
     * Items from the latest setupData call, after the category filter. It stays null until the
     * first item load, and the enable all and disable all buttons check for that.
     */
    List<StoreItemDirect>msgList;
    /**
     * Dismisses the loading dialog. Every network callback in this fragment sends it a message, so
     * a dialog shown before a request is closed on both success and error.
     */
    private Handler closeDialog = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            ProgressUtils.cancelLoading();

        }
    };
    /**
     * Replaced by a detector built from the current context in onCreateView and again before each
     * button-triggered fetch.
     */
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());
    /**
     * Shows the no-connection toast when a request is skipped because the connectivity check
     * failed.
     */
    private Handler noInternet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };

    public ItemDirectFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ItemDirectFragment.
     */
    public static ItemDirectFragment newInstance(String param1, String param2) {
        ItemDirectFragment fragment = new ItemDirectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here survive fragment recreation, which is why onCreate reads the values
        // from the bundle and not from fields.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was made with the empty constructor and no
        // arguments were set.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_item_direct, container, false);
        // findView has to run first, because getCategory's response fills spinnerPart_category and
        // getCategory reads SharedPref, which findView initializes.
        findView();
        checkinternet = new ConnectionDetector(getContext());
        // Categories load as soon as the view is created. Without a connection only the toast is
        // shown and the spinner stays empty.
        if (checkinternet.isConnectingToInternet()) {
            getCategory();
        } else {
            noInternet.sendEmptyMessage(0);
        }

        return view;
    }
    /**
     * Binds every widget from the inflated view, gives the list a vertical layout manager,
     * prepares SharedPref and the two id lists, and attaches the button listeners that drive every
     * later request.
     */
    private void findView() {
        item_recycler_id=view.findViewById(R.id.item_recycler_id);
        searchview_items=view.findViewById(R.id.searchview_items);
        spinnerPart_category=view.findViewById(R.id.spinnerPart_category);
        button_getItems=view.findViewById(R.id.button_getItems);
        button_getcategory=view.findViewById(R.id.button_getcategory);
        button_enable=view.findViewById(R.id.button_enable);
        button_enable_all=view.findViewById(R.id.button_enable_all);
        button_disable=view.findViewById(R.id.button_disable);
        button_disable_all=view.findViewById(R.id.button_disable_all);
        button_update=view.findViewById(R.id.button_update);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        item_recycler_id.setLayoutManager(linearLayoutManager);
        // Must come before the first SharedPref.read, which happens in getCategory right after
        // this method returns.
        SharedPref.init(getContext());
        option_ref_ids= new ArrayList<>();
        item_ref_ids= new ArrayList<>();
        button_getItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty platform_store_id means no outlet has been chosen, so neither fetch
                // button sends a request until one is set.
                String store_id=StoreTempData.platform_store_id;
                if (store_id.isEmpty()){
                    Toast.makeText(getActivity(),"Select Outlet",Toast.LENGTH_SHORT).show();
                }else {
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        // Flag "0" makes setupData keep every item, with no category filter.
                        getItems("0");

                    } else {
                        noInternet.sendEmptyMessage(0);
                    }
                }
            }
        });
        button_getcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String store_id=StoreTempData.platform_store_id;
                if (store_id.isEmpty()){
                    Toast.makeText(getActivity(),"Select Outlet",Toast.LENGTH_SHORT).show();
                }else {
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        // Fetches categories again. setupCategoryData then installs a fresh
                        // spinner adapter and listener.
                        getCategory();
                    } else {
                        noInternet.sendEmptyMessage(0);
                    }
                }
            }
        });
        button_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enable acts only on items the user has toggled. With nothing toggled, nothing is
                // sent.
                if (0 == copyhashset.size()) {
                    Toast.makeText(getActivity(), "No Product Selected", Toast.LENGTH_SHORT).show();
                } else{
                    action="enable";
                    ArrayList<StoreItemDirect> list = new ArrayList<>(copyhashset);
                    // One Item is added per selected product. item_ref_ids is emptied once each
                    // request body is built, so earlier entries are not sent again.
                    for (StoreItemDirect storeItem:list){
                        Item item =new Item();
                        item.setItem_refid(storeItem.getItem_id());
                        // Every selected item is sent as active, whatever its switch currently
                        // shows.
                        item.setIs_active(1);
                        item.setShort_code(storeItem.getShort_code());
                        item_ref_ids.add(item);
                    }
                    updateItemStatus();
                }

            }
        });
        button_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (0 == copyhashset.size()) {
                    Toast.makeText(getActivity(), "No Product Selected", Toast.LENGTH_SHORT).show();
                } else{
                    action="disable";
                    ArrayList<StoreItemDirect> list = new ArrayList<>(copyhashset);
                    for (StoreItemDirect storeItem:list){
                        Item item =new Item();
                        item.setItem_refid(storeItem.getItem_id());
                        // Every selected item is sent as inactive, whatever its switch currently
                        // shows.
                        item.setIs_active(0);
                        item.setShort_code(storeItem.getShort_code());
                        item_ref_ids.add(item);
                    }
                    updateItemStatus();
                }

            }
        });
        button_enable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // msgList is the list the adapter displays, and a search filter changes it in
                // place. So this acts on the items currently visible, not on every item fetched.
                if (msgList!=null){
                    action="enable_all";
                    copyhashset.addAll(msgList);
                    for (StoreItemDirect storeItem:msgList){
                        storeItem.setCheck(true);
                        Item item =new Item();
                        item.setItem_refid(storeItem.getItem_id());
                        item.setIs_active(1);
                        item.setShort_code(storeItem.getShort_code());
                        item_ref_ids.add(item);
                    }
                    // Redraws the rows. Each switch is drawn from getActive, not from the check
                    // flag set in the loop above.
                    customAdapter.notifyDataSetChanged();
                    updateItemStatus();
                }else {
                    Toast.makeText(getActivity(),"Select Item",Toast.LENGTH_SHORT).show();
                }

            }
        });
        button_disable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors enable all but sends is_active 0 for each item in msgList.
                if (msgList!=null){
                    action="enable_all";
                    copyhashset.addAll(msgList);
                    for (StoreItemDirect storeItem:msgList){
                        storeItem.setCheck(false);
                        Item item =new Item();
                        item.setItem_refid(storeItem.getItem_id());
                        item.setIs_active(0);
                        item.setShort_code(storeItem.getShort_code());
                        item_ref_ids.add(item);
                    }
                    customAdapter.notifyDataSetChanged();
                    updateItemStatus();
                }else {
                    Toast.makeText(getActivity(),"Select Item",Toast.LENGTH_SHORT).show();
                }

            }
        });
        button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Update sends each touched item's current active value, so one request can mix
                // both states. For example, switching A from 1 to 0 and B from 0 to 1 sends A with
                // is_active 0 and B with is_active 1.
                if (0 == copyhashset.size()) {
                    Toast.makeText(getActivity(), "No Product Selected", Toast.LENGTH_SHORT).show();
                } else{
                    action="enable";
                    ArrayList<StoreItemDirect> list = new ArrayList<>(copyhashset);
                    for (StoreItemDirect storeItem:list){
                        Item item =new Item();
                        item.setItem_refid(storeItem.getItem_id());
                        item.setShort_code(storeItem.getShort_code());
                        // An item switched twice is back at its original value but is still in the
                        // set, so it is sent with that value.
                        item.setIs_active(storeItem.getActive());
                        item_ref_ids.add(item);
                    }
                    updateItemStatus();
                }
            }
        });

    }
    /*fetch store category*/
    private void getCategory() {

        // The dialog stays up until closeDialog is messaged from one of the two callbacks below.
        ProgressUtils.showLoadingDialog(getContext());

        String store_id = SharedPref.read("store_id", "");
        // The token read with a null default goes into x-tmbill-key. The Authorization header
        // reads the same key with an empty default.
        String apikey = SharedPref.read("token",null);

        JSONObject Json = new JSONObject();
        try {
            Json.put("store_id", store_id);
            Json.put("platform_store_id",StoreTempData.platform_store_id);
            Json.put("platform",StoreTempData.platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same endpoint and body as getItems. This callback reads the "category" array, and
        // getItems reads "items".
        AndroidNetworking.post(UrlLink.fetchStoreCatelogue)
                .addJSONObjectBody(Json)
                .addHeaders("x-tmbill-key",apikey)
                .addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization","Bearer "+SharedPref.read("token",""))
                .addHeaders("x-user", SharedPref.read("username",""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id",""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is dismissed before parsing, so it closes even when parsing
                        // throws.
                        closeDialog.sendEmptyMessage(0);

                        try {
                            // The status is compared as a string, ignoring case. Any other status
                            // closes the dialog and shows nothing.
                            if (response.getString("status").equalsIgnoreCase("200")){
                                String msg=response.getString("message");
                                Toast.makeText(getContext(),""+msg,Toast.LENGTH_SHORT).show();
                                JSONObject result=response.getJSONObject("result");
                                if (result!=null){
                                    JSONArray category=result.getJSONArray("category");

                                    setupCategoryData(category);
                                }else {
                                    Toast.makeText(getContext(),"No Info Found",Toast.LENGTH_SHORT).show();
                                }

                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(getContext(),"Server Response Error", Toast.LENGTH_SHORT).show();
                        closeDialog.sendEmptyMessage(0);
                        // A 401 error means the session is rejected, so ReLogin's logout prompt is
                        // shown.
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Builds two parallel lists: display names for the spinner and "id(name)" labels at the same
     * index, each starting with the All entry. A spinner position therefore indexes the label list
     * directly.
     */
    private void setupCategoryData(JSONArray jsonArray) {
        ArrayList<StoreCategoryDirect>categorydirects=null;

        try {
            // len is the last valid index. An empty array gives -1, so the loop adds no categories
            // and only All remains.
            int len=jsonArray.length()-1;
            categorydirects = new ArrayList<>();
            categorydirects.clear();
            for (int i=0;i<=len;i++){
                JSONObject jsonObject =jsonArray.getJSONObject(i);
                StoreCategoryDirect storeMenuDirect=new StoreCategoryDirect();
                String category_refid=jsonObject.getString("category_refid");
                String category_name=jsonObject.getString("category_name");
                int active=jsonObject.getInt("active");
                storeMenuDirect.setCategory_refid(category_refid);
                storeMenuDirect.setCategory_name(category_name);
                storeMenuDirect.setActive(active);
                categorydirects.add(storeMenuDirect);
            }

        }catch (Exception e){
            // If an entry is missing a field, the categories parsed before it stay in the list and
            // the rest are dropped.
            e.printStackTrace();
        }
        Log.d("storeCategoryDirects",""+categorydirects.size());
        ArrayList<String> categoryNames = new ArrayList<>();
        ArrayList<String> categoryLabels = new ArrayList<>();
        categoryNames.add("All");
        // Id "0" in this label later becomes getItems("0"), which loads every item.
        categoryLabels.add("0(All)");
        for (StoreCategoryDirect category : categorydirects) {
            categoryNames.add(category.getCategory_name());
            categoryLabels.add(category.getCategory_refid() + "(" + category.getCategory_name() + ")");
        }
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, categoryNames);
        // Setting an adapter makes the spinner report its first selection, so the All entry loads
        // the full item list without a button press.
        spinnerPart_category.setAdapter(adapter);
        spinnerPart_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                int pos = spinnerPart_category.getSelectedItemPosition();
                selected_cate_name = "";
                selected_cate_id = "";
                // entries are formatted as "id(name)"
                String selecteditems = categoryLabels.get(pos);
                if (selecteditems.contains("Select Category")){
                    Toast.makeText(getContext(),"Select Category",Toast.LENGTH_SHORT).show();
                }else {
                    // indexOf(0) looks for the character with code 0, which these labels don't
                    // contain. It returns -1, so the id starts at index 0 and runs to the first
                    // "(". For example, "12(Starters)" gives id "12" and name "Starters", and
                    // "0(All)" gives id "0" and name "All".
                    String ccid = selecteditems.substring(selecteditems.indexOf(0) + 1, selecteditems.indexOf("("));
                    String ccname = selecteditems.substring(selecteditems.indexOf("(") + 1, selecteditems.indexOf(")"));
                    selected_cate_name = ccname;
                    selected_cate_id = ccid;
                    System.out.println("selected_cate_name " + selected_cate_name + " selected_cate_id " + selected_cate_id);
                    // Both branches pass the same value when the id is "0". The All entry
                    // therefore reaches setupData's unfiltered path.
                    if (selected_cate_id.equalsIgnoreCase("0")){
                        getItems("0");
                    }else {
                        getItems(selected_cate_id);
                    }

                }


            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Builds an UpdateCatelogu with the store ids, a one-element menu id list taken from
     * StoreTempData, empty category and option lists, and the pending items. Gson serializes it to
     * a string, which is then parsed into the JSONObject body.
     */
    private void updateItemStatus() {
        String platform_store_id=StoreTempData.platform_store_id;
        String token=SharedPref.read("token",null);
        String store_id=SharedPref.read("store_id",null);
        JSONObject jsonObj = null;
        UpdateCatelogu updateItemJson = new UpdateCatelogu();
        updateItemJson.setStore_id(store_id);
        updateItemJson.setPlatform_store_id(platform_store_id);
        ArrayList<Integer>menu_ids=new ArrayList<>();
        menu_ids.add(StoreTempData.menu_id);
        updateItemJson.setMenu_id(menu_ids);
        updateItemJson.setCategories(new ArrayList<>());
        updateItemJson.setOptions(new ArrayList<>());
        updateItemJson.setItems(item_ref_ids);
        Gson gson = new Gson();
        String json = gson.toJson(updateItemJson);
        // The Gson string already holds the items, so clearing the list here cannot change the
        // request being sent.
        item_ref_ids.clear();
        try {
            // If parsing fails, jsonObj stays null and that null is what the builder below
            // receives.
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog is shown only after the body is built, so it covers the network call alone.
        ProgressUtils.showLoadingDialog(getContext());

        AndroidNetworking.post(UrlLink.updateCatelogue)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key",token)
                .addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization","Bearer "+SharedPref.read("token",""))
                .addHeaders("x-user", SharedPref.read("username",""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id",""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);

                        try {
                            // Unlike the fetch callbacks, this compares the status exactly,
                            // including case.
                            if (response.getString("status").equals("200")) {
                                String msg = response.getString("message");
                                Toast.makeText(getActivity(),""+msg,Toast.LENGTH_SHORT).show();
                                // item_ref_ids, copyhashset and option_ref_ids are cleared here
                                // only on a 200 status. Otherwise the selection stays, and the next
                                // button press rebuilds item_ref_ids from it.
                                option_ref_ids.clear();
                                copyhashset.clear();
                                item_ref_ids.clear();
                                // Reloads every item with flag "0", whatever category the spinner
                                // still shows.
                                getItems("0");

                            }else {
                                // On any other status the selection and the switch states on
                                // screen are left as they were.
                                Toast.makeText(getActivity(),"Something went wrong",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }

                    }

                    @Override
                    public void onError(ANError error) {

                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(),"Server Error...", Toast.LENGTH_LONG).show();
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }

                    }
                });
    }
    /**
     * flag is "0" for every item or a category ref id. The response callback captures it and
     * passes it on to setupData.
     */
    private void getItems(String flag) {
        ProgressUtils.showLoadingDialog(getContext());

        // Body fields match getCategory's, so both requests return the same catalogue, read from
        // different keys.
        String store_id = SharedPref.read("store_id", "");
        String apikey = SharedPref.read("token",null);

        JSONObject Json = new JSONObject();
        try {

            Json.put("store_id", store_id);
            Json.put("platform_store_id",StoreTempData.platform_store_id);
            Json.put("platform",StoreTempData.platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(UrlLink.fetchStoreCatelogue)
                .addJSONObjectBody(Json)
                .addHeaders("x-tmbill-key",apikey)
                .addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization","Bearer "+SharedPref.read("token",""))
                .addHeaders("x-user", SharedPref.read("username",""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id",""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Closed before parsing, as in getCategory, so the dialog cannot stay up
                        // after a parse error.
                        closeDialog.sendEmptyMessage(0);

                        try {
                            if (response.getString("status").equalsIgnoreCase("200")){
                                String msg=response.getString("message");
                                Toast.makeText(getContext(),""+msg,Toast.LENGTH_SHORT).show();
                                JSONObject result=response.getJSONObject("result");
                                if (result!=null){
                                    JSONArray items=result.getJSONArray("items");

                                    // Only the items array is used. setupData rebuilds the list
                                    // and the adapter from it.
                                    setupData(items,flag);
                                }else {
                                    Toast.makeText(getContext(),"No Info Found",Toast.LENGTH_SHORT).show();
                                }

                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(getContext(),"Server Response Error", Toast.LENGTH_SHORT).show();
                        closeDialog.sendEmptyMessage(0);
                        // A 401 error on item fetch also prompts logout through ReLogin.
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }
    /**
     * Replaces msgList with a new list on every call. Entries are kept or dropped by the category
     * flag, then a new adapter and search listener are attached.
     */
    private void setupData(JSONArray jsonArray, String flag) {
        try {
            int len=jsonArray.length()-1;
            msgList = new ArrayList<StoreItemDirect>();
            msgList.clear();
            for (int i=0;i<=len;i++){
                JSONObject jsonObject =jsonArray.getJSONObject(i);
                StoreItemDirect storeItemDirect=new StoreItemDirect();
                // getInt and getString throw when a key is missing, which ends the loop and leaves
                // the entries added so far.
                int active=jsonObject.getInt("active");
                String item_id=jsonObject.getString("item_id");
                String title=jsonObject.getString("title");
                String short_code=jsonObject.getString("short_code");
                String category_ref_ids=jsonObject.getString("category_ref_ids");
                storeItemDirect.setActive(active);
                storeItemDirect.setItem_id(item_id);
                storeItemDirect.setTitle(title);
                storeItemDirect.setCategory_ref_ids(category_ref_ids);
                storeItemDirect.setShort_code(short_code);

                if (flag.equalsIgnoreCase("0")){
                    msgList.add(storeItemDirect);

                }else {
                    // Any one id in category_ref_ids (comma separated) must equal the selected
                    // id, ignoring case.
                    for (String ref_id : category_ref_ids.split("\\s*,\\s*")){
                        // For example, with category_ref_ids "3, 7,12" the split gives "3", "7"
                        // and "12", so flag "7" keeps the item. The break stops the item from
                        // being added twice.
                        if (ref_id.equalsIgnoreCase(flag)){
                            msgList.add(storeItemDirect);
                            break;
                        }
                    }
                }
            }



        }catch (Exception e){
            // The adapter below is still built from the items parsed before the failure.
            e.printStackTrace();
        }

        // The new adapter starts unfiltered even if the search box still has text, because its
        // filter runs only when the query changes.
        customAdapter = new CustomAdapter(msgList);
        item_recycler_id.setAdapter(customAdapter);
        // Re-registered on every load. The listener reads the customAdapter field when it runs, so
        // it always filters the latest adapter.
        searchview_items.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Filter runs performFiltering off the UI thread and then publishResults on the UI
                // thread, so the list updates shortly after each keystroke.
                customAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }
    /**
     * orderDetailsList is the very list passed in, msgList, and filtering rewrites it in place.
     * orderDetailsListfull is a separate copy that keeps every item the adapter was built with.
     */
    public class CustomAdapter  extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable {
        List<StoreItemDirect>orderDetailsList;
        String grnMode = "", newgrnType = "";
        List<StoreItemDirect>orderDetailsListfull;
        CustomAdapter(List<StoreItemDirect> orderDetailsList){
            this.orderDetailsList=orderDetailsList;
            // This snapshot is the source for every filter pass, so clearing a search restores all
            // items.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_store_items, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {

            final StoreItemDirect model=orderDetailsList.get(i);
            // The serial number is the 1-based row in the current, possibly filtered, list, not a
            // stable item number.
            int pos=i+1;
            myViewHolder.tvsrNo.setText(pos+"");
            myViewHolder.tv_store_item.setText(model.getTitle()+"");

            // The switch reflects the model's active flag, so a rebound row shows any toggle made
            // earlier.
            if (model.getActive()==1){
                myViewHolder.title_view_up.setChecked(true);
            }else{
                myViewHolder.title_view_up.setChecked(false);
            }
            // A tap only changes the local model and records it in copyhashset. Nothing reaches
            // the server until one of the update buttons is pressed.
            myViewHolder.title_view_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Switch flips itself on a click, and the explicit setChecked keeps it
                    // equal to the new active value.
                    if (model.getActive()==1){
                        model.setCheck(false);
                        model.setActive(0);
                        myViewHolder.title_view_up.setChecked(false);
                        // Touching the same item again keeps one entry in the set, holding its
                        // latest active value.
                        copyhashset.add(model);
                    }else {
                        model.setCheck(true);
                        model.setActive(1);
                        copyhashset.add(model);
                        myViewHolder.title_view_up.setChecked(true);
                    }
                }

            });
        }
        @Override
        public int getItemCount() {
            return orderDetailsList.size();
        }
        /**
         * Holds the serial number, title and active switch views for one row of
         * layout_store_items.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvsrNo,tv_store_item;
            Switch title_view_up;

            MyViewHolder(View view) {
                super(view);
                tvsrNo = view.findViewById(R.id.tvsrNo);
                tv_store_item = view.findViewById(R.id.tv_store_item);
                title_view_up=view.findViewById(R.id.title_view_up);

            }
        }
        /**
         * Matches items whose lower-cased title contains the trimmed, lower-cased query. For
         * example, "  Pan" becomes "pan" and matches "Paneer Tikka".
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreItemDirect> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    // An empty or null query restores the full snapshot.
                    filterList.addAll(orderDetailsListfull);
                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();

                    for (StoreItemDirect orderHistory : orderDetailsListfull) {
                        if (orderHistory.getTitle().toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This clear and addAll act on msgList itself, so the enable all and disable all
                // buttons then act only on the matching items.
                orderDetailsList.clear();
                orderDetailsList.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
        @Override
        public Filter getFilter() {
            // The same Filter instance is returned on each call.
            return exampleFilter;
        }
    }
}
