/*
 * Lets the user view and switch on or off the catalogue categories of the selected outlet on a
 * delivery platform, then send the changes back. On creation, and when the fetch button is
 * pressed, getCategory posts the store, platform store and platform ids and hands the returned
 * category and item arrays to setupData. setupData marks each category active when any of its
 * items is active, binds the list to CustomAdapter and connects the search box to the adapter's
 * filter. Each switch toggle changes the model's active flag and records the model in copyhashset,
 * which the update button turns into an UpdateCatelogu body for updateItemStatus. A successful
 * update fetches the categories again.
 */
package com.velvavia.tmdigital.storesetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.velvavia.tmbillmpos.singleton.SharedPref2;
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
 * Shows platform categories as a searchable list of switches and sends the changed active flags to
 * the server.
 */
public class CategoryDirectFragment extends Fragment {

    View view;
    CustomAdapter customAdapter;
    RecyclerView item_recycler_id;
    LinearLayoutManager linearLayoutManager;
    SearchView searchview_category;
    Button button_getcategory,button_update;
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());
    /**
     * Items from the last fetch, each carrying a comma-separated list of category reference ids;
     * setupData rebuilds it on each fetch.
     */
    List<StoreItemDirect> msgList;
    Button button_enable_all, button_enable, button_disable, button_disable_all;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    String selected_cate_id = "";
    String selected_cate_name = "";

    private String mParam1;
    private String mParam2;
    /**
     * Categories the user has toggled since the fragment was created; the update button sends
     * exactly these, and an empty set blocks the update.
     */
    HashSet<StoreCategoryDirect> copyhashset = new HashSet<>();


    public CategoryDirectFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CategoryDirectFragment.
     */
    public static CategoryDirectFragment newInstance(String param1, String param2) {
        // Packs both strings into the arguments bundle so they come back in onCreate, including
        // after the system recreates the fragment.
        CategoryDirectFragment fragment = new CategoryDirectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance, so this check
        // avoids reading a null bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Closes the loading dialog by posting to the looper of the thread that built the fragment, so
     * network callbacks can close it through one shared path.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Shows the offline notice through a handler message, so it is displayed on the handler's
     * looper thread.
     */
    private Handler noInternet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_category_direct, container, false);

        findView();

        // Checks connectivity with the now-attached context before the first fetch; offline, only
        // the notice appears and the list stays empty.
        checkinternet = new ConnectionDetector(getContext());
        if (checkinternet.isConnectingToInternet()) {
            getCategory();

        } else {

            noInternet.sendEmptyMessage(0);

        }

        return view;

    }

    private void findView() {

        // Inflated views are looked up here, so findView must run after view is set in
        // onCreateView.
        item_recycler_id = (RecyclerView) view.findViewById(R.id.item_recycler_id);
        searchview_category = (SearchView) view.findViewById(R.id.searchview_category);
        button_getcategory = view.findViewById(R.id.button_getcategory);
        button_update = view.findViewById(R.id.button_update);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        item_recycler_id.setLayoutManager(linearLayoutManager);

        // Both preference stores are initialised with this context before any read of the store
        // id, token or username below.
        SharedPref.init(getContext());
        SharedPref2.init(getContext());

        button_getcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outlet chosen elsewhere is kept in StoreTempData; an empty id stops the
                // fetch with a prompt instead of a request.
                String store_id = StoreTempData.platform_store_id;
                if(store_id.isEmpty()){
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                }else{
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        getCategory();

                    } else {

                        noInternet.sendEmptyMessage(0);

                    }
                }
            }
        });

        button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to send until at least one switch has been toggled.
                if(copyhashset.size() == 0){
                    Toast.makeText(getActivity(), "No Product Selected", Toast.LENGTH_SHORT).show();
                }else{
                    ArrayList<StoreCategoryDirect> list = new ArrayList<StoreCategoryDirect>(copyhashset);

                    UpdateCatelogu updateItemJson = new UpdateCatelogu();
                    // The store id comes from preferences with a null default, while the platform
                    // store id and the single menu id come from StoreTempData.
                    String store_id = SharedPref.read("store_id",null);
                    String platform_store_id = StoreTempData.platform_store_id;
                    updateItemJson.setStore_id(store_id);
                    updateItemJson.setPlatform_store_id(platform_store_id);
                    ArrayList<Integer> menu_ids = new ArrayList<>();
                    menu_ids.add(StoreTempData.menu_id);
                    updateItemJson.setMenu_id(menu_ids);
                    ArrayList<com.velvavia.tmdigital.model.Category> categories = new ArrayList<>();
                    // Each toggled category becomes a body entry holding only its reference id and
                    // current active flag, so untouched categories are left out of the request.
                    for(StoreCategoryDirect storeCategory : list){
                        com.velvavia.tmdigital.model.Category category = new com.velvavia.tmdigital.model.Category();
                        category.setCategory_refid(storeCategory.getCategory_refid());
                        category.setIs_active(storeCategory.getActive());
                        categories.add(category);
                    }
                    updateItemJson.setCategories(categories);

                    JSONObject jsonObj = null;

                    // Gson turns the request object into a JSON string, which is parsed again
                    // because the networking call takes a JSONObject body; if parsing fails,
                    // jsonObj stays null.
                    Gson gson = new Gson();
                    String json = gson.toJson(updateItemJson);
                    try {
                        jsonObj = new JSONObject(json);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    updateItemStatus(jsonObj);
                }
            }
        });

    }

    private void getCategory() {
        // The dialog opened here is closed by closeDialog in both the response and the error
        // callback.
        ProgressUtils.showLoadingDialog(getContext());

        String store_id = SharedPref.read("store_id","");
        String apikey = SharedPref.read("token",null);
        final JSONObject Json = new JSONObject();
        try {
            Json.put("store_id", store_id);
            Json.put("platform_store_id", StoreTempData.platform_store_id);
            Json.put("platform", StoreTempData.platform);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request carries the token twice, as the tmbill key and as a bearer token, plus the
        // source, user and store id headers read from preferences.
        AndroidNetworking.post(UrlLink.fetchStoreCatelogue)
                .addJSONObjectBody(Json)
                .addHeaders("x-tmbill-key", apikey)
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // The status is compared as text, ignoring case; any status other than
                            // 200 closes the dialog and shows nothing else.
                            if (response.getString("status").equalsIgnoreCase("200")) {

                                String msg = response.getString("message");
                                Toast.makeText(getContext(), "" + msg, Toast.LENGTH_SHORT).show();
                                // The result holds two arrays, category and item, and both must be
                                // present for setupData to run.
                                JSONObject result = response.getJSONObject("result");
                                if(result != null){

                                    JSONArray category = result.getJSONArray("category");
                                    JSONArray items = result.getJSONArray("items");

                                    setupData(category,items);

                                }else{
                                    Toast.makeText(getContext(), "No Info Found", Toast.LENGTH_SHORT).show();
                                }

                            }

                        } catch (Exception e) {

                        }
                    }

                    // Every failure shows a toast and closes the dialog; a 401 response
                    // additionally asks ReLogin to log the user out.
                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_SHORT).show();
                        closeDialog.sendEmptyMessage(0);
                        if(error.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });

    }

    /**
     * Builds category models from the first array and item models from the second, derives each
     * category's active flag from its items, then replaces the adapter and rebinds the search box.
     */
    private void setupData(JSONArray jsonArray,JSONArray jsonArray_item) {
        ArrayList<StoreCategoryDirect> storeCategoryDirects = null;
        try {

            // Loops run from 0 to length minus one inclusive, so an empty array gives len of -1
            // and adds nothing.
            final int len = jsonArray.length() - 1;

            storeCategoryDirects = new ArrayList<>();
            storeCategoryDirects.clear();
            for (int i = 0; i <= len; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                StoreCategoryDirect storeMenuDirect = new StoreCategoryDirect();
                final String category_refid = jsonObject.getString("category_refid");
                final String category_name = jsonObject.getString("category_name");
                // Categories start inactive; their state is derived from the items below
                jsonObject.getInt("active");

                storeMenuDirect.setCategory_refid(category_refid);
                storeMenuDirect.setCategory_name(category_name);
                storeMenuDirect.setActive(0);

                storeCategoryDirects.add(storeMenuDirect);

            }

            try {
                // If an item fails to parse, the catch below skips the rest of this block, so
                // every category stays inactive.
                final int len1 = jsonArray_item.length() - 1;
                msgList = new ArrayList<>();
                msgList.clear();
                for (int i = 0; i <= len1; i++) {
                    JSONObject jsonObject = jsonArray_item.getJSONObject(i);
                    StoreItemDirect storeItemDirect = new StoreItemDirect();
                    final int active = jsonObject.getInt("active");
                    final String item_id = jsonObject.getString("item_id");
                    final String title = jsonObject.getString("title");
                    final String category_ref_ids = jsonObject.getString("category_ref_ids");
                    storeItemDirect.setActive(active);
                    storeItemDirect.setItem_id(item_id);
                    storeItemDirect.setTitle(title);
                    storeItemDirect.setCategory_ref_ids(category_ref_ids);
                    msgList.add(storeItemDirect);

                }

                // A category is on while any item belonging to it is on
                for (StoreCategoryDirect getcate : storeCategoryDirects) {
                    for (StoreItemDirect itemDirect : msgList) {
                        boolean inCategory = false;
                        // The split pattern swallows spaces around commas, and ids are compared
                        // ignoring case, so "ab , CD" matches both "AB" and "cd".
                        for (String ref_id : itemDirect.getCategory_ref_ids().split("\\s*,\\s*")) {
                            inCategory |= getcate.getCategory_refid().equalsIgnoreCase(ref_id);
                        }
                        if(inCategory) {
                            if (itemDirect.getActive() == 1) {
                                getcate.setActive(1);
                                // One active item is enough, so the scan of the remaining items
                                // stops for this category.
                                break;
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new adapter is built on every fetch, dropping any filter text applied to the previous
        // one.
        customAdapter = new CustomAdapter(storeCategoryDirects);
        item_recycler_id.setAdapter(customAdapter);

        // The listener is set again after each fetch so the search always filters the current
        // adapter.
        searchview_category.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering happens on every keystroke; returning false leaves the search view's
                // own handling in place.
                customAdapter.getFilter().filter(newText);
                return false;
            }
        });

    }

    /**
     * Keeps two lists: orderDetailsList is what the RecyclerView shows and is rewritten by the
     * filter, while orderDetailsListfull is a fixed copy the filter always searches.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable {

        List<StoreCategoryDirect> orderDetailsList, orderDetailsListfull;


        CustomAdapter(List<StoreCategoryDirect> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            // The full list is a separate copy, so clearing the shown list during filtering does
            // not lose categories.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public CustomAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_store_category, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CustomAdapter.MyViewHolder myViewHolder, final int i) {

            // The index refers to the filtered list, so the serial number is the row's place in
            // the current results: a search leaving two rows shows 1 and 2.
            final StoreCategoryDirect model = orderDetailsList.get(i);
            int pos = i+1;
            myViewHolder.tvsrNo.setText("" + pos);
            myViewHolder.tv_store_category.setText("" + model.getCategory_name());

            // Holders are recycled, so the switch state is set from the model on each bind rather
            // than left from an earlier row.
            if(model.getActive() == 0) {
                myViewHolder.title_view_up.setChecked(false);
            } else {
                myViewHolder.title_view_up.setChecked(true);
            }
            // The listener is replaced on every bind so it captures this row's model and holder.
            myViewHolder.title_view_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips the model's active flag between 1 and 0, mirrors it in the check flag
                    // and on the switch, and records the model for the next update.
                    if (model.getActive() == 1) {
                        model.setCheck(false);
                        model.setActive(0);
                        myViewHolder.title_view_up.setChecked(false);
                        copyhashset.add(model);
                    } else {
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

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Matches are case-insensitive substrings of the category name, with the query trimmed;
         * for example "bev" keeps "Beverages", and a null or empty query restores every category.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreCategoryDirect> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    // Lower-casing both the query and the name makes the substring test ignore
                    // case.
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (StoreCategoryDirect orderHistory : orderDetailsListfull) {
                        if (orderHistory.getCategory_name().toLowerCase().contains(filterePattern)) {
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
                // Publishing replaces the contents of the shown list in place and redraws every
                // row.
                orderDetailsList.clear();
                orderDetailsList.addAll((List) results.values);
                notifyDataSetChanged();

            }
        };


        /**
         * Holds the serial number, the category name and the switch that toggles the category.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvsrNo, tv_store_category;
            Switch title_view_up;


            MyViewHolder(View view) {
                super(view);
                tvsrNo = (TextView) view.findViewById(R.id.tvsrNo);
                tv_store_category = (TextView) view.findViewById(R.id.tv_store_category);
                title_view_up = (Switch) view.findViewById(R.id.title_view_up);

            }
        }
    }

    /**
     * Posts the built update body with the same headers as the fetch; on success it shows the
     * server message and calls getCategory again so the list reflects the saved state.
     */
    private void updateItemStatus(JSONObject jsonObject) {

        String token = SharedPref.read("token", null);
        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.updateCatelogue)
                .addJSONObjectBody(jsonObject)
                .addHeaders("x-tmbill-key", token)
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .setOkHttpClient(UrlLink.getUnsafeOkHttpClient())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // Unlike the fetch, this status check is case-sensitive; any other
                            // value shows a generic failure toast.
                            if (response.getString("status").equals("200")) {
                                String msg = response.getString("message");
                                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                                getCategory();
                            } else {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing status or message closes the dialog here as well, since
                            // the success branch did not run.
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        // Every server error closes the dialog and shows a long toast; a 401 also
                        // triggers the ReLogin logout prompt.
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }
}
