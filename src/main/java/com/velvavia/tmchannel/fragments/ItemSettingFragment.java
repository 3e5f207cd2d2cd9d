/*
 * Lets the user view a store's menu items and switch them between available and unavailable in
 * bulk. Creating the view loads categories into a spinner, and choosing a category fetches either
 * every item or only that category's items into a searchable, checkable list. Ticking rows fills
 * copyhashset; the enable and disable buttons copy item ref ids into item_ref_ids, and
 * updateItemStatus posts them with the current action, then reloads the full item list. All
 * requests read the store id and API key from SharedPref1, and each request shows a loading dialog
 * that closeDialog dismisses.
 */
package com.velvavia.tmchannel.fragments;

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
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Spinner;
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
import com.velvavia.tmbillmpos.common.ApiClient;
import com.velvavia.tmbillmpos.common.ApiInterface;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmchannel.order_pojo.PassingObject;
import com.velvavia.tmchannel.order_pojo.StoreCategory;
import com.velvavia.tmchannel.order_pojo.StoreCategoryMain;
import com.velvavia.tmchannel.order_pojo.StoreItems;
import com.velvavia.tmchannel.order_pojo.StoreItemsMain;
import com.velvavia.tmchannel.order_pojo.UpdateItemJson;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fields are declared on both sides of the methods. msgList, customAdapter, copyhashset and
 * item_ref_ids are shared by the button listeners, the network callbacks and the adapter.
 */
public class ItemSettingFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; nothing else in this class reads them.
     */
    private String mParam1;
    private String mParam2;
    View view;
    RecyclerView item_recycler_id;
    SearchView searchview_items;
    Spinner spinnerPart_category;
    Button button_getItems, button_getcategory, button_enable, button_disable, button_enable_all, button_disable_all;
    /**
     * Replaced with a new detector before every connectivity check, so this first instance is
     * never consulted.
     */
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());
    /**
     * Set by the spinner listener. An id of "0" stands for the All entry and leads to getItems
     * instead of a category request.
     */
    String selected_cate_id = "", selected_cate_name = "";
    /**
     * Items the user has ticked. Single enable and disable read from it, enable-all adds the whole
     * list, disable-all removes it, and a successful update empties it.
     */
    HashSet<StoreItems> copyhashset = new HashSet<>();
    /**
     * One of "enable", "disable", "enable_all" or "disable_all". It is set by a button just before
     * updateItemStatus reads it into the request body.
     */
    String action = "";

    public ItemSettingFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, so onCreate can read them back even when the
     * fragment is recreated.
     */
    public static ItemSettingFragment newInstance(String param1, String param2) {
        ItemSettingFragment fragment = new ItemSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_item_setting, container, false);
        // Must run before the connectivity check, because getCategory's callback fills
        // spinnerPart_category, which is only bound here.
        findView();
        checkinternet = new ConnectionDetector(getContext());
        if (checkinternet.isConnectingToInternet()) {
            // Categories load as soon as the view exists. The spinner's first selection then
            // usually triggers the first item fetch.
            getCategory();
        } else {
            noInternet.sendEmptyMessage(0);
        }
        return view;
    }

    /**
     * Binds the views, prepares the vertical list layout and shared preferences, creates the two
     * id lists, and wires the six buttons.
     */
    private void findView() {
        item_recycler_id = view.findViewById(R.id.item_recycler_id);
        searchview_items = view.findViewById(R.id.searchview_items);
        spinnerPart_category = view.findViewById(R.id.spinnerPart_category);
        button_getItems = view.findViewById(R.id.button_getItems);
        button_getcategory = view.findViewById(R.id.button_getcategory);
        button_enable = view.findViewById(R.id.button_enable);
        button_enable_all = view.findViewById(R.id.button_enable_all);
        button_disable = view.findViewById(R.id.button_disable);
        button_disable_all = view.findViewById(R.id.button_disable_all);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        item_recycler_id.setLayoutManager(linearLayoutManager);
        // SharedPref1 has to be initialised before any read of store_id1 or api_key, including the
        // reads in the click listeners below.
        SharedPref1.init(getContext());
        // Both lists are created once and reused for every update. item_ref_ids is filled by a
        // button and emptied inside updateItemStatus.
        option_ref_ids = new ArrayList<>();
        item_ref_ids = new ArrayList<>();
        button_getItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty store id means no outlet is chosen. The request is then skipped and a
                // toast is shown instead.
                String store_id = SharedPref1.read("store_id1", "");
                if (store_id.isEmpty()) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        getItems();
                    } else {
                        noInternet.sendEmptyMessage(0);
                    }
                }
            }
        });
        button_getcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String store_id = SharedPref1.read("store_id1", "");
                if (store_id.isEmpty()) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        getCategory();
                    } else {
                        noInternet.sendEmptyMessage(0);
                    }
                }
            }
        });
        button_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enable and disable act on copyhashset, the rows the user has
                // ticked. The ticked state is also kept on each StoreItems through setCheck so
                // that recycled rows draw it correctly.
                if (copyhashset.size() == 0) {
                    Toast.makeText(getActivity(), "No Product Selected", Toast.LENGTH_SHORT).show();
                } else {
                    action = "enable";
                    // Copies the set into a list so its ref ids are gathered in one pass. The ids
                    // keep the set's iteration order, which is not the order of selection.
                    ArrayList<StoreItems> list = new ArrayList<>(copyhashset);
                    for (StoreItems storeItem : list) {
                        item_ref_ids.add(storeItem.getItemRefid());
                    }
                    // updateItemStatus serialises item_ref_ids and then clears it, so ids from
                    // this click never leak into the next request.
                    updateItemStatus();
                }
            }
        });
        button_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (copyhashset.size() == 0) {
                    Toast.makeText(getActivity(), "No Product Selected", Toast.LENGTH_SHORT).show();
                } else {
                    action = "disable";
                    ArrayList<StoreItems> list = new ArrayList<>(copyhashset);
                    for (StoreItems storeItem : list) {
                        item_ref_ids.add(storeItem.getItemRefid());
                    }
                    updateItemStatus();
                }
            }
        });
        button_enable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msgList is the same list object that the adapter filters. Enable-all therefore
                // covers only the rows left after a search, for example 3 of 20 items after typing
                // "tea". During a reload in getItems it is an empty list, so nothing is sent.
                if (msgList != null) {
                    action = "enable_all";
                    // Marks every shown item as selected, both in the set and through setCheck, so
                    // the redrawn checkboxes appear ticked.
                    copyhashset.addAll(msgList);
                    for (StoreItems storeItem : msgList) {
                        storeItem.setCheck(true);
                        item_ref_ids.add(storeItem.getItemRefid());
                    }
                    // customAdapter is null until setupData has run once. The null guard keeps the
                    // refresh from failing before any items are loaded.
                    if (customAdapter != null) customAdapter.notifyDataSetChanged();
                    updateItemStatus();
                } else {
                    Toast.makeText(getActivity(), "Select Item", Toast.LENGTH_SHORT).show();
                }
            }
        });
        button_disable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null test only catches the state before the first getItems call. An empty
                // list still passes and sends an update with no item ids.
                if (msgList == null) {
                    Toast.makeText(getActivity(), "No Product Selected", Toast.LENGTH_SHORT).show();
                } else {
                    action = "disable_all";
                    // Disable-all sends every item in msgList, removes them from the selection and
                    // clears their check marks.
                    copyhashset.removeAll(msgList);
                    for (StoreItems storeItem : msgList) {
                        storeItem.setCheck(false);
                        item_ref_ids.add(storeItem.getItemRefid());
                    }
                    if (customAdapter != null) customAdapter.notifyDataSetChanged();
                    updateItemStatus();
                }
            }
        });
    }

    /**
     * Dismisses the loading dialog. The network callbacks post to this handler instead of calling
     * ProgressUtils directly.
     */
    private Handler closeDialog = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Shows the no-connection toast. It is used by onCreateView and by the fetch buttons whenever
     * the connectivity check fails.
     */
    private Handler noInternet = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };

    LinearLayoutManager linearLayoutManager;
    /**
     * option_ref_ids is created in findView and nothing in this class adds to it, so each update
     * sends it as an empty list.
     */
    ArrayList<String> option_ref_ids, item_ref_ids;

    /**
     * Builds an UpdateItemJson from action, the store id and the collected ids, converts it with
     * Gson to a JSONObject, and posts it with an apikey Authorization header. On a success status
     * it clears the selection and reloads all items.
     */
    private void updateItemStatus() {
        String store_id = SharedPref1.read("store_id1", "");
        JSONObject jsonObj = null;
        UpdateItemJson updateItemJson = new UpdateItemJson();
        updateItemJson.setAction(action);
        updateItemJson.setLocation_ref_id(store_id);
        // The builder is handed the live item_ref_ids list, so serialising must happen before the
        // clear two lines down, or the body would carry no ids.
        updateItemJson.setItem_ref_ids(item_ref_ids);
        updateItemJson.setOption_ref_ids(option_ref_ids);
        Gson gson = new Gson();
        String json = gson.toJson(updateItemJson);
        // Emptied right after serialising, so the next button press starts from zero ids even if
        // this request fails.
        item_ref_ids.clear();
        try {
            // If parsing fails, jsonObj stays null and the request is still sent with that null
            // body.
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProgressUtils.showLoadingDialog(getContext());

        // UrlLink.onBase turns this address into the final endpoint. This request authenticates
        // with the "apikey <key>" header, while the other requests send x-tmbill-key.
        AndroidNetworking.post(UrlLink.onBase("https://api.urbanpiper.com/hub/api/v1/items/"))
                .addHeaders("Authorization", "apikey " + SharedPref1.read("api_key", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The dialog is closed before the status is parsed, so a JSONException
                        // still leaves the screen usable. The second send in the catch is
                        // redundant but harmless.
                        closeDialog.sendEmptyMessage(0);
                        try {
                            if (response.getString("status").equals("success")) {
                                String msg = response.getString("message");
                                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                                // The selection is dropped only on success. After a failure the
                                // ticked items stay selected so the user can try again.
                                copyhashset.clear();
                                // Always reloads the full store list, even when a category was
                                // selected, so the spinner label and the shown rows may no longer
                                // match.
                                getItems();
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        // HTTP 401 means the key was rejected, so the user is sent to the logout
                        // or re-login flow in addition to the error toast.
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    CustomAdapter customAdapter;
    /**
     * Holds the item list currently shown. getItems and getItemsbyCategory replace it, and the
     * adapter's filter edits it in place.
     */
    List<StoreItems> msgList;

    /**
     * Fetches every item of the saved store through the Retrofit ApiInterface and shows them only
     * when the body status is "200" and the list is not empty. An empty result leaves the previous
     * adapter and rows on screen.
     */
    private void getItems() {
        ProgressUtils.showLoadingDialog(getContext());
        String store_id = SharedPref1.read("store_id1", "");
        // Unlike the store id, the key defaults to null, so a missing key reaches the request as
        // null.
        String apikey = SharedPref1.read("api_key", null);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<StoreItemsMain> call = apiService.getStoreItems(store_id, apikey);
        // msgList is replaced before the call returns. Until the response arrives, the enable-all
        // and disable-all buttons see an empty list while the old rows are still on screen.
        msgList = new ArrayList<>();
        msgList.clear();

        call.enqueue(new retrofit2.Callback<StoreItemsMain>() {
            @Override
            public void onResponse(Call<StoreItemsMain> call, Response<StoreItemsMain> response) {
                closeDialog.sendEmptyMessage(0);
                if (response.isSuccessful()) {
                    // The HTTP code and the body's own status string must both agree. A 2xx
                    // response whose status is not "200" is ignored without any toast.
                    if (response.body().getStatus().equalsIgnoreCase("200")) {
                        msgList = response.body().getMsg();
                        if (msgList.size() > 0) {
                            setupData(msgList);
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    closeDialog.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure(Call<StoreItemsMain> call, Throwable t) {
                Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_SHORT).show();
                closeDialog.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Requests the category list with store_id and tracking_id as query parameters and the key in
     * the x-tmbill-key header, then passes the parsed msg list to setupCategoryData.
     */
    private void getCategory() {
        ProgressUtils.showLoadingDialog(getContext());
        String store_id = SharedPref1.read("store_id1", "");
        String tracking_id = SharedPref1.read("tmpos_id1", "");
        String apikey = SharedPref1.read("api_key", null);

        // This object is filled but never sent, because the GET request below carries the same
        // values as query parameters.
        JSONObject Json = new JSONObject();
        try {
            Json.put("store_id", store_id);
            Json.put("tracking_id", tracking_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.get(UrlLink.getCategory)
                .addQueryParameter("store_id", store_id)
                .addQueryParameter("tracking_id", tracking_id)
                .addHeaders("x-tmbill-key", apikey)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        Gson gson = new Gson();
                        // Gson maps the whole response into StoreCategoryMain. A null msg would
                        // then fail inside setupCategoryData when it reads the list size.
                        StoreCategoryMain orderPojo = gson.fromJson(response.toString(), StoreCategoryMain.class);
                        if (orderPojo != null) {
                            setupCategoryData(orderPojo.getMsg());
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_SHORT).show();
                        closeDialog.sendEmptyMessage(0);
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * The parameter shadows the msgList field, so only the category list is read here and the item
     * list is untouched.
     */
    private void setupCategoryData(List<StoreCategory> msgList) {
        Log.d("msgList", "" + msgList.size());
        // The two lists run in parallel and share positions, with "All" at position 0. The spinner
        // shows names from categoryNames, and a selected position is looked up in categoryLabels to
        // recover the id.
        final ArrayList<String> categoryNames = new ArrayList<String>();
        final ArrayList<String> categoryLabels = new ArrayList<String>();
        categoryNames.add("All");
        // The label "0(All)" yields id "0", which onItemSelected maps to a full getItems call
        // instead of a category fetch.
        categoryLabels.add("0(All)");
        for (StoreCategory category : msgList) {
            categoryNames.add(category.getCategoryName());
            categoryLabels.add(category.getCategoryId() + "(" + category.getCategoryName() + ")");
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, categoryNames);
        // Setting a new adapter lets the spinner report its default position 0 once laid out,
        // which usually loads all items without any user action.
        spinnerPart_category.setAdapter(adapter);

        spinnerPart_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // Reads the position from the spinner itself rather than the callback argument.
                // The two hold the same value for a selection event.
                int pos = spinnerPart_category.getSelectedItemPosition();
                selected_cate_name = "";selected_cate_id = "";
                String selecteditems;
                // The labels list has the same order as the names list, so the shown position maps
                // straight to the encoded label.
                selecteditems = categoryLabels.get(pos);
                if (selecteditems.contains("Select Category")) {
                    Toast.makeText(getContext(), "Select Category", Toast.LENGTH_SHORT).show();
                } else {
                    // entries have the form "<category id>(<category name>)"
                    String ccid = selecteditems.substring(
                            selecteditems.indexOf(0) + 1, selecteditems.indexOf("("));
                    // For "12(Starters)": indexOf(0) looks for the character with code 0, which is
                    // absent and returns -1, so the id runs from index 0 to the "(" at 2, giving
                    // "12". The name runs from 3 up to the ")", giving "Starters".
                    String ccname = selecteditems.substring(
                            selecteditems.indexOf("(") + 1, selecteditems.indexOf(")"));
                    selected_cate_name = ccname;
                    selected_cate_id = ccid;
                    System.out.println("selected_cate_name " + selected_cate_name + " selected_cate_id " + selected_cate_id);
                    // The All entry reloads the whole store. Any other id asks the server for that
                    // category only.
                    if (selected_cate_id.equalsIgnoreCase("0")) {
                        getItems();
                    } else {
                        getItemsbyCategory(selected_cate_id);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Posts a PassingObject holding the store id and category ref id as JSON with the x-tmbill-key
     * header. A non-empty result replaces msgList and rebuilds the list.
     */
    private void getItemsbyCategory(String selected_cate_id) {
        ProgressUtils.showLoadingDialog(getContext());
        String store_id = SharedPref1.read("store_id1", "");
        String apikey = SharedPref1.read("api_key", null);
        JSONObject jsonObj = null;
        PassingObject finalOrder = new PassingObject();
        finalOrder.setStore_id(store_id);
        finalOrder.setCategory_refid(selected_cate_id);
        String jsonObject1 = new Gson().toJson(finalOrder);
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(UrlLink.get_itemsby_category)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key", apikey)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        Gson gson = new Gson();
                        StoreItemsMain orderPojo = gson.fromJson(response.toString(), StoreItemsMain.class);
                        if (orderPojo != null) {
                            // An empty category result leaves the previous rows showing, so
                            // switching to an empty category does not clear the list.
                            if (orderPojo.getMsg().size() > 0) {
                                msgList = orderPojo.getMsg();
                                setupData(msgList);
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_SHORT).show();
                        closeDialog.sendEmptyMessage(0);
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Creates a new adapter for each fetch and rebinds the search box to it. Older adapters stop
     * receiving queries, and typed text filters only the newest list.
     */
    private void setupData(List<StoreItems> itemsList) {
        customAdapter = new CustomAdapter(itemsList);
        item_recycler_id.setAdapter(customAdapter);
        searchview_items.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters again from the adapter's full copy. Deleting characters
                // therefore brings hidden items back instead of narrowing an already narrowed
                // list.
                customAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Inner class, so row clicks can update the fragment's copyhashset directly. It shows name,
     * price, availability and a checkbox for each item, and supports filtering by name.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable {

        /**
         * orderDetailsList is the caller's list and changes with filtering. orderDetailsListfull
         * is a private snapshot taken at construction and never changed.
         */
        List<StoreItems> orderDetailsList, orderDetailsListfull;
        String grnMode = "", newgrnType = "";

        CustomAdapter(List<StoreItems> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            // The snapshot is what filtering reads. Without it, publishResults clearing
            // orderDetailsList would lose the items that a narrower query hid.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_store_items, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            // Reads from the filtered list, so positions and serial numbers follow what is on
            // screen.
            final StoreItems model = orderDetailsList.get(i);
            // Serial numbers are 1-based positions in the current filtered view. An item can show
            // as row 1 after a search and row 7 without one.
            myViewHolder.tvsrNo.setText("" + (i + 1));
            myViewHolder.tv_store_item.setText("" + model.getItemName());
            myViewHolder.tv_store_price.setText("" + model.getPrice());
            // An availability of "1", compared ignoring case, is shown as Active in blue. Any
            // other value is shown as NotActive in red.
            if (model.getAvailable().equalsIgnoreCase("1")) {
                myViewHolder.tv_store_status.setText("Active");
                myViewHolder.tv_store_status.setTextColor(getResources().getColor(R.color.main_blue_color));
            } else {
                myViewHolder.tv_store_status.setText("NotActive");
                myViewHolder.tv_store_status.setTextColor(getResources().getColor(R.color.red));
            }
            // Recycled rows keep the previous item's checkbox state, so the box is set from the
            // model on every bind.
            if (model.isCheck()) {
                myViewHolder.store_check.setChecked(true);
            } else {
                myViewHolder.store_check.setChecked(false);
            }
            // A click listener is attached on every bind and replaces the previous one, so the row
            // always acts on the item it currently shows.
            myViewHolder.store_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time onClick runs the checkbox has already toggled, so isChecked is
                    // the new state. The set and the model flag are updated to match.
                    if (myViewHolder.store_check.isChecked()) {
                        model.setCheck(true);
                        myViewHolder.store_check.setChecked(true);
                        copyhashset.add(model);
                    } else {
                        copyhashset.remove(model);
                        model.setCheck(false);
                        myViewHolder.store_check.setChecked(false);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return orderDetailsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvsrNo, tv_store_item, tv_store_price, tv_store_status;
            CheckBox store_check;

            MyViewHolder(View view) {
                super(view);
                tvsrNo = (TextView) view.findViewById(R.id.tvsrNo);
                tv_store_item = (TextView) view.findViewById(R.id.tv_store_item);
                tv_store_price = (TextView) view.findViewById(R.id.tv_store_price);
                tv_store_status = (TextView) view.findViewById(R.id.tv_store_status);
                store_check = (CheckBox) view.findViewById(R.id.store_check);
            }
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Works on a background thread inside the framework, builds a new list, and hands it to
         * publishResults, which rewrites the shared list on the UI thread.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreItems> filterList = new ArrayList<>();
                // An empty or null query restores every item from the snapshot.
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    // Matching ignores case and surrounding spaces: " Tea " becomes "tea" and
                    // matches "Green Tea" but not "Coffee".
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (StoreItems orderHistory : orderDetailsListfull) {
                        if (orderHistory.getItemName().toLowerCase().contains(filterePattern)) {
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
                // This list is the same object as the fragment's msgList, so the enable-all and
                // disable-all buttons then work on the filtered items only.
                orderDetailsList.clear();
                orderDetailsList.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
