/*
 * Shows a store's categories from the server, lets the user filter them by name and switch each
 * one between active and inactive. A tap on the fetch button reads the chosen outlet from
 * SharedPref1, checks connectivity and calls getCategory. getCategory sends a GET request, maps
 * the JSON reply with Gson and hands the category list to setupData, which builds the adapter and
 * wires the search box to its filter. Each row's button builds an update with the flipped active
 * flag and passes it to updateCategoryStatus, which PUTs it and, on status "200", fetches the list
 * again. Every request shows a loading dialog that both callbacks close through the closeDialog
 * handler.
 */
package com.velvavia.tmchannel.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.velvavia.tmchannel.order_pojo.StoreCategory;
import com.velvavia.tmchannel.order_pojo.StoreCategoryMain;
import com.velvavia.tmchannel.order_pojo.UpdateCategoryJson;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategorySettingFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View view;
    RecyclerView item_recycler_id;
    SearchView searchview_category;
    Button button_getcategory;
    LinearLayoutManager linearLayoutManager;
    CustomAdapter customAdapter;
    Button button_enable,button_disable,button_enable_all,button_disable_all;
    /**
     * This initializer runs while the fragment is being constructed, before it is attached, so
     * getContext() returns null here. The click handler assigns a new detector with the attached
     * context before it checks connectivity.
     */
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());
    String selected_cate_id="";
    String selected_cate_name="";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Network
     * callbacks send an empty message here to dismiss the loading dialog from ProgressUtils.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };
    /**
     * Shows the offline toast when the connectivity check fails before a fetch.
     */
    private Handler noInternet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };

    public CategorySettingFragment() {

    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CategorySettingFragment.
     */
    public static CategorySettingFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than constructor fields, so onCreate reads them back
        // from the fragment's arguments.
        CategorySettingFragment fragment = new CategorySettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the no-argument constructor, and then
        // both mParam fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_category_setting, container, false);
        // findView looks every widget up inside the view just inflated, so it has to run after the
        // inflate call.
        findView();
        return view;
    }

    private void findView()
    {
        item_recycler_id=view.findViewById(R.id.item_recycler_id);
        searchview_category=view.findViewById(R.id.searchview_category);
        button_getcategory=view.findViewById(R.id.button_getcategory);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false);
        item_recycler_id.setLayoutManager(linearLayoutManager);

        // SharedPref1 is initialised here, before any of the reads in the click handler and in the
        // request methods.
        SharedPref1.init(getContext());
        button_getcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String store_id= SharedPref1.read("store_id1","");
                // The default empty string means no outlet has been chosen, so no request is made
                // and only a prompt is shown.
                if(store_id.isEmpty())
                {
                    Toast.makeText(getActivity(),"Select Outlet",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Replaces the detector built at construction with one holding the attached
                    // context.
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        getCategory();
                    } else {
                        noInternet.sendEmptyMessage(0);
                    }

                }



            }
        });

    }


    private void getCategory() {
        // The dialog opened here is closed in both onResponse and onError, so every way the
        // request ends dismisses it.
        ProgressUtils.showLoadingDialog(getContext());
        String store_id= SharedPref1.read("store_id1","");
        String tracking_id= SharedPref1.read("tmpos_id1","");
        // Defaults to null when no key is stored. The value is sent as the x-tmbill-key header.
        String apikey=SharedPref1.read("api_key",null);

        JSONObject Json = new JSONObject();
        try {

            Json.put("store_id", store_id);
            Json.put("tracking_id", tracking_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // store_id and tracking_id go to the server as query parameters, not as a body.
        AndroidNetworking.get(UrlLink.getCategory)
                .addQueryParameter("store_id", store_id)
                .addQueryParameter("tracking_id", tracking_id)


                .addHeaders("x-tmbill-key", apikey)
                .setPriority(Priority.MEDIUM)

                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                closeDialog.sendEmptyMessage(0);
                Gson gson = new Gson();
                // Gson maps the whole reply into StoreCategoryMain, and getMsg then supplies the
                // category list.
                StoreCategoryMain orderPojo = gson.fromJson(response.toString(), StoreCategoryMain.class);

                // Only a parsed reply replaces the adapter, so a null result leaves the current
                // list on screen.
                if (orderPojo != null) {
                    setupData(orderPojo.getMsg());
                }



            }

            @Override
            public void onError(ANError error) {
                Toast.makeText(getContext(),"Server Response Error",Toast.LENGTH_SHORT).show();
                closeDialog.sendEmptyMessage(0);

                // An HTTP 401 opens the re-login prompt after the error toast.
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(getActivity());
                }
            }
        });

    }

    private void setupData(List<StoreCategory> itemsList)
    {
        // Each fetch builds a new adapter. The search listener calls customAdapter through the
        // field, so it filters whichever adapter was set last.
        customAdapter=new CustomAdapter(itemsList);
        item_recycler_id.setAdapter(customAdapter);

        searchview_category.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter runs performFiltering on a worker thread and delivers publishResults on
                // the UI thread.
                customAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder>implements Filterable {
        List<StoreCategory> orderDetailsList;
        List<StoreCategory> orderDetailsListfull;
        /**
         * The visible list is the list passed in, while the full list is a separate copy.
         * Filtering can then clear and refill the visible list without losing categories, but it
         * also changes the caller's list in place.
         */
        CustomAdapter( List<StoreCategory> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            orderDetailsListfull=new ArrayList<>(orderDetailsList);

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.view_store_category, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {

            final StoreCategory model = orderDetailsList.get(i);
            // The serial number is the row's one-based position in the current, possibly filtered,
            // list. Index 0 shows "1", and rows are numbered again after each filter.
            int pos=i+1;
            myViewHolder.tvsrNo.setText(""+pos);
            myViewHolder.tv_store_category.setText(""+model.getCategoryName());
            myViewHolder.tv_cate_items.setText(""+model.getItems());
            // Only "0", compared without regard to case, counts as inactive. Any other value, such
            // as "1", is shown as Active with a Disable button.
            if(model.getActive().equalsIgnoreCase("0"))
            {
                myViewHolder.tv_store_status.setText("InActive");
                myViewHolder.tv_store_status.setTextColor(getResources().getColor(R.color.red));
                myViewHolder.button_enable_disable.setText("Enable");
                myViewHolder.button_enable_disable.setBackground(getResources().getDrawable(R.drawable.red_button_background));
                myViewHolder.button_enable_disable.setTextColor(getResources().getColor(R.color.white));

            }
            else
            {
                myViewHolder.tv_store_status.setText("Active");
                myViewHolder.tv_store_status.setTextColor(getResources().getColor(R.color.main_blue_color));
                myViewHolder.button_enable_disable.setText("Disable");
                myViewHolder.button_enable_disable.setBackground(getResources().getDrawable(R.drawable.purchaseseven33));
                myViewHolder.button_enable_disable.setTextColor(getResources().getColor(R.color.white));
            }
            // A fresh listener is attached on every bind. It holds the final model of that row, so
            // recycled views act on the category they now show.
            myViewHolder.button_enable_disable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    String store_id= SharedPref1.read("store_id1","");
                    String tracking_id= SharedPref1.read("tmpos_id1","");
                    UpdateCategoryJson updateItemJson=new UpdateCategoryJson();
                    JSONObject jsonObj=null;
                    // Toggle the category's current state
                    if(model.getActive().equalsIgnoreCase("0"))
                    {
                        // For example, an active value of "0" sends active 1, and any other value
                        // sends 0.
                        updateItemJson.setActive(1);
                    }
                    else{
                        updateItemJson.setActive(0);
                    }
                    updateItemJson.setCategory_id(model.getCategoryId());
                    updateItemJson.setCategory_name(model.getCategoryName());
                    updateItemJson.setItems(model.getItems());
                    updateItemJson.setStore_id(store_id);
                    updateItemJson.setTracking_id(tracking_id);

                    Gson gson = new Gson();
                    // The body builder takes a JSONObject, so the Gson string is parsed again. If
                    // parsing fails, jsonObj stays null and null is still passed on.
                    String json = gson.toJson(updateItemJson);
                    try {
                        jsonObj=new JSONObject(json);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    updateCategoryStatus(jsonObj);
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // Counts the filtered list, not the full copy.
            return orderDetailsList.size();
        }
        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvsrNo;
            Button button_enable_disable;
            private TextView tv_store_category;
            private TextView tv_cate_items;
            private TextView tv_store_status;
            MyViewHolder(View view) {
                super(view);
                tvsrNo=view.findViewById(R.id.tvsrNo);
                tv_store_category=view.findViewById(R.id.tv_store_category);
                tv_cate_items=view.findViewById(R.id.tv_cate_items);
                tv_store_status=view.findViewById(R.id.tv_store_status);
                button_enable_disable=view.findViewById(R.id.button_enable_disable);
            }
        }

        @Override
        public Filter getFilter() {
            // Always returns the same Filter instance created with the adapter.
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                List<StoreCategory> filterList = new ArrayList<>();

                // A null or empty query brings back every category from the full copy.
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    // The match ignores case and is a substring test on the trimmed query. For
                    // example, " Sau" becomes "sau" and matches "Sauces" and "Hot Sauce".
                    String filterePattern = constraint.toString().toLowerCase().trim();

                    for (StoreCategory orderHistory : orderDetailsListfull)

                    {

                        if (orderHistory.getCategoryName().toLowerCase().contains(filterePattern)  ) {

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
                // The visible list is refilled in place, so the adapter keeps the same list
                // object.
                orderDetailsList.clear();
                orderDetailsList.addAll((List) results.values);
                notifyDataSetChanged();

            }
        };
    }

    private void updateCategoryStatus(JSONObject jsonObj)
    {
        // This dialog is closed in each callback below, through closeDialog.
        ProgressUtils.showLoadingDialog(getContext());
        String apikey=SharedPref1.read("api_key",null);
        AndroidNetworking.put(UrlLink.update_category)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key", apikey)
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response)
            {
                closeDialog.sendEmptyMessage(0);
                try {
                    // Status is compared as a string. getString throws JSONException when the key
                    // is missing, which the catch below handles.
                    if (response.getString("status").equals("200")) {
                        String data = response.getString("data");
                        Toast.makeText(getActivity(),""+data,Toast.LENGTH_SHORT).show();
                        // Fetching again redraws the rows with their new state, and that fetch
                        // opens its own loading dialog.
                        getCategory();
                    } else if (response.getString("status").equalsIgnoreCase("401")) {
                        String msg = response.getString("message");
                        Toast.makeText(getActivity(),""+msg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The dialog is dismissed again here for replies that could not be read.
                    closeDialog.sendEmptyMessage(0);

                }
            }

            @Override
            public void onError(ANError error) {
                // The dialog is closed before the toast and the possible re-login prompt.
                closeDialog.sendEmptyMessage(0);
                Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(getActivity());
                }

            }
        });
    }

}
