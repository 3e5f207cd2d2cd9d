/*
 * Lists a store's option items from the catalogue endpoint and lets the user switch them on or
 * off, one at a time or all at once, then posts the changes back. The get-options button calls
 * getOptions, whose response goes to setupData; setupData builds StoreOptionDirect models into
 * msgList and wraps them in a CustomAdapter with a title search filter. Row switches change a
 * model's active value and add it to copyhashset. The enable, disable and update buttons turn that
 * set into Option entries, while the enable-all and disable-all buttons use every loaded model,
 * and all five then call updateItemOptionStatus. A successful update clears the selection and
 * reloads the list. Both requests read the token, store id and username from SharedPref, and the
 * store, platform and menu ids from StoreTempData.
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
import com.velvavia.tmdigital.model.Option;
import com.velvavia.tmdigital.model.StoreOptionDirect;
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

public class OptionDirectFragment extends Fragment {


    private String mParam1;
    private String mParam2;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Models from the latest fetch; it stays null until getOptions first runs, and the enable-all
     * and disable-all buttons check for that. The adapter holds this same list object, so a search
     * filter rewrites it in place, and the all buttons then act only on the rows currently shown.
     */
    List<StoreOptionDirect> msgList;
    CustomAdapter customAdapter;
    RecyclerView option_recycler_id;
    SearchView searchview_category;
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());
    Button button_getoptions;
    LinearLayoutManager linearLayoutManager;
    View view;
    Button button_enable, button_enable_all, button_disable, button_disable_all, button_update;
    /**
     * Pending option updates for the next request. They are cleared once the request body has
     * been built, so each request carries only the entries added by the click that sent it.
     */
    ArrayList<Option> option_ref_ids;
    String selected_cate_id="";
    String selected_cate_name="";
    /**
     * Models the user has toggled, or every loaded model after an enable-all or disable-all click.
     * Adding the same model object twice leaves one entry, so tapping a row several times sends it
     * once.
     */
    HashSet<StoreOptionDirect> copyhashset = new HashSet<>();
    /**
     * Set by each update button before updateItemOptionStatus is called.
     */
    String action = "";

    /**
     * Puts both strings in the arguments bundle, so they survive fragment re-creation and are read
     * back in onCreate.
     */
    public static OptionDirectFragment newInstance(String param1, String param2) {
        OptionDirectFragment fragment = new OptionDirectFragment();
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
        view=inflater.inflate(R.layout.fragment_option_direct, container, false);
        findView();
        return view;
    }

    /**
     * Reads from the inflated layout, so it must run after onCreateView has assigned view. It also
     * creates option_ref_ids and initialises SharedPref before any button can trigger a request
     * that reads from it.
     */
    private void findView() {
        option_recycler_id = view.findViewById(R.id.option_recycler_id);
        searchview_category = view.findViewById(R.id.searchview_category);
        button_getoptions = view.findViewById(R.id.button_getoptions);
        button_enable = view.findViewById(R.id.button_enable);
        button_enable_all = view.findViewById(R.id.button_enable_all);
        button_disable = view.findViewById(R.id.button_disable);
        button_disable_all = view.findViewById(R.id.button_disable_all);
        button_update = view.findViewById(R.id.button_update);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        option_recycler_id.setLayoutManager(linearLayoutManager);
        option_ref_ids = new ArrayList<>();
        SharedPref.init(getContext());

        button_getoptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so an outlet chosen after this screen opened is picked up;
                // an empty id means no outlet has been chosen yet.
                String store_id = StoreTempData.platform_store_id;
                if (store_id.isEmpty()) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    // Rebuilt with the fragment's current context at click time, so the
                    // connectivity check runs against an attached context.
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        getOptions();
                    } else {
                        // The handler shows the no-connection toast; the message content is
                        // ignored.
                        noInternet.sendEmptyMessage(0);
                    }
                }
            }
        });


        button_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(copyhashset.size() ==0){
                    Toast.makeText(getActivity(), "No Option Selected", Toast.LENGTH_SHORT).show();
                }else{
                    action = "enable";
                    // Each selected model is sent with is_active 1 whatever its switch shows. For
                    // example, three rows switched off and then sent with enable all go to the
                    // server as active.
                    ArrayList<StoreOptionDirect> list = new ArrayList<>(copyhashset);
                    for(StoreOptionDirect storeOption : list){
                        Option option = new Option();
                        option.setOption_item_id(storeOption.getItem_id());
                        option.setIs_active(1);
                        option.setShort_code(storeOption.getShort_code());
                        option_ref_ids.add(option);
                    }
                    updateItemOptionStatus();
                }
            }
        });


        button_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(copyhashset.size() ==0){
                    Toast.makeText(getActivity(), "No Option Selected", Toast.LENGTH_SHORT).show();
                }else{
                    action = "disable";
                    // Same conversion as enable, but every selected model is sent with is_active
                    // 0.
                    ArrayList<StoreOptionDirect> list = new ArrayList<>(copyhashset);
                    for(StoreOptionDirect storeOption : list){
                        Option option = new Option();
                        option.setOption_item_id(storeOption.getItem_id());
                        option.setIs_active(0);
                        option.setShort_code(storeOption.getShort_code());
                        option_ref_ids.add(option);
                    }
                    updateItemOptionStatus();
                }
            }
        });


        button_enable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both stay null until a fetch has succeeded, so before that this shows a toast
                // instead of sending.
                if(msgList != null && customAdapter != null){
                    action = "enable_all";
                    // Every listed model joins the selection and is marked checked, so the success
                    // path clears them all together. Because msgList may be filtered, only the
                    // rows matching the current search are included.
                    copyhashset.addAll(msgList);
                    for(StoreOptionDirect storeOption : msgList){
                        storeOption.setCheck(true);
                        Option option = new Option();
                        option.setOption_item_id(storeOption.getItem_id());
                        option.setIs_active(1);
                        option.setShort_code(storeOption.getShort_code());
                        option_ref_ids.add(option);
                    }
                    // Redraws the rows so the checked state is shown before the request goes out.
                    customAdapter.notifyDataSetChanged();
                    updateItemOptionStatus();
                }else{
                    Toast.makeText(getActivity(), "Select Option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button_disable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors enable-all: it adds every listed model to the selection, but sends each
                // one with is_active 0.
                if(msgList != null && customAdapter != null){
                    action = "enable_all";
                    copyhashset.addAll(msgList);
                    for(StoreOptionDirect storeOption : msgList){
                        storeOption.setCheck(true);
                        Option option = new Option();
                        option.setOption_item_id(storeOption.getItem_id());
                        option.setIs_active(0);
                        option.setShort_code(storeOption.getShort_code());
                        option_ref_ids.add(option);
                    }
                    customAdapter.notifyDataSetChanged();
                    updateItemOptionStatus();
                }else{
                    Toast.makeText(getActivity(), "Select Option", Toast.LENGTH_SHORT).show();
                }
            }
        });


        button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(copyhashset.size() ==0){
                    Toast.makeText(getActivity(), "No Option Selected", Toast.LENGTH_SHORT).show();
                }else{
                    action = "enable";
                    // Sends each selected model's own active value as set by its row switch, so
                    // one request can mix states. For example, row A switched on and row B
                    // switched off are sent as A=1 and B=0.
                    ArrayList<StoreOptionDirect> list = new ArrayList<>(copyhashset);
                    for(StoreOptionDirect storeOption : list){
                        Option option = new Option();
                        option.setOption_item_id(storeOption.getItem_id());
                        option.setIs_active(storeOption.getActive());
                        option.setShort_code(storeOption.getShort_code());
                        option_ref_ids.add(option);
                    }
                    updateItemOptionStatus();
                }
            }
        });



    }

    /**
     * Builds an UpdateCatelogu body that carries only options; categories and items are empty
     * lists, and the menu list holds the single menu id from StoreTempData. Gson serialises the
     * model, and the result is parsed back into a JSONObject because the request body is given as
     * a JSONObject.
     */
    private void updateItemOptionStatus() {

        String platform_store_id = StoreTempData.platform_store_id;
        String token = SharedPref.read("token", null);
        String store_id = SharedPref.read("store_id", null);
        JSONObject jsonObj = null;

        UpdateCatelogu updateItemJson = new UpdateCatelogu();
        updateItemJson.setStore_id(store_id);
        updateItemJson.setPlatform_store_id(platform_store_id);

        ArrayList<Integer> menu_ids = new ArrayList<>();
        menu_ids.add(StoreTempData.menu_id);
        updateItemJson.setMenu_id(menu_ids);

        updateItemJson.setCategories(new ArrayList<>());
        updateItemJson.setOptions(option_ref_ids);
        updateItemJson.setItems(new ArrayList<>());

        Gson gson = new Gson();
        String json = gson.toJson(updateItemJson);
        option_ref_ids.clear();

        try {
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A loading dialog is shown here, and each response and error path below closes it through
        // closeDialog.
        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.updateCatelogue)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key",token)
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // Only the exact string "200" counts as success; any other status
                            // leaves copyhashset untouched, so the same selection can be sent
                            // again.
                            if (response.getString("status").equals("200")) {
                                String msg = response.getString("message");
                                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                                // Toggled models are cleared only on success, then the list is
                                // reloaded so it shows the server's state.
                                option_ref_ids.clear();
                                copyhashset.clear();
                                // Refetching rebuilds msgList and the adapter, so switches show
                                // the values the server now holds.
                                getOptions();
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
                        // The generic error toast appears first; a 401 additionally opens the
                        // re-login prompt.
                        if (error.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }

                    }
                });

    }

    /**
     * Any message sent here closes the shared loading dialog; what and arg1 are ignored.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Shows the no-connection toast for any message sent to it.
     */
    private Handler noInternet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = null;
            mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };

    /**
     * Replaces msgList with an empty list before the request, so while a fetch is pending the all
     * buttons loop over nothing, even though the adapter still shows the old rows.
     */
    private void getOptions() {
        msgList = new ArrayList<>();
        msgList.clear();
        ProgressUtils.showLoadingDialog(getContext());
        String store_id = SharedPref.read("store_id","");
        String apikey = SharedPref.read("token", null);
        // Request body with three fields: store_id from SharedPref, and platform_store_id and
        // platform from StoreTempData.
        JSONObject Json = new JSONObject();
        try {
            Json.put("store_id", store_id);
            Json.put("platform_store_id",StoreTempData.platform_store_id);
            Json.put("platform", StoreTempData.platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(UrlLink.fetchStoreCatelogue)
                .addJSONObjectBody(Json)
                .addHeaders("x-tmbill-key", apikey)
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // Statuses other than 200 are dropped without any message to the user.
                            if (response.getString("status").equalsIgnoreCase("200")) {
                                String msg = response.getString("message");
                                Toast.makeText(getContext(), "" + msg, Toast.LENGTH_SHORT).show();
                                JSONObject result = response.getJSONObject("result");
                                // getJSONObject and getJSONArray throw JSONException when the key
                                // is missing; the catch below only logs it, and the list is left
                                // as it was.
                                if (result != null) {
                                    JSONArray option_items = result.getJSONArray("option_items");
                                    setupData(option_items);
                                } else {
                                    Toast.makeText(getContext(), "No Info Found", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Turns each array entry into a StoreOptionDirect. len is the last index and the loop includes
     * it; for example, 3 entries give len 2 and i runs 0, 1, 2.
     */
    private void setupData(JSONArray jsonArray){
        try {
            int len = jsonArray.length() - 1;
            msgList = new ArrayList<>();
            msgList.clear();

            // A missing or mistyped field throws and ends the loop. Entries parsed before that
            // point stay in msgList, because the catch sits outside the loop.
            for( int i=0; i<=len; i++ ) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final StoreOptionDirect storeOptionDirect = new StoreOptionDirect();

                String item_id = jsonObject.getString("item_id");
                String title = jsonObject.getString("title");
                int active = jsonObject.getInt("active");
                String option_group_name = jsonObject.getString("option_group_name");
                String short_code = jsonObject.getString("short_code");

                storeOptionDirect.setItem_id(item_id);
                storeOptionDirect.setTitle(title);
                storeOptionDirect.setActive(active);
                storeOptionDirect.setOption_group_name(option_group_name);
                storeOptionDirect.setShort_code(short_code);

                msgList.add(storeOptionDirect);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A new adapter replaces the old one on every fetch, so the filter's full-list snapshot is
        // taken from the freshly parsed models.
        customAdapter = new CustomAdapter(msgList);
        option_recycler_id.setAdapter(customAdapter);
        searchview_category.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Goes through the customAdapter field, so after a reload the query filters the
                // newest adapter.
                customAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Shows one row with a switch per model. orderDetailsList is the displayed list and is the
     * same object as msgList. orderDetailsListfull is a copy made at construction and is the only
     * source the filter searches.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable {
        List<StoreOptionDirect> orderDetailsList,orderDetailsListfull;
        CustomAdapter(List<StoreOptionDirect> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            this.orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_store_options_direct, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            final StoreOptionDirect  model = orderDetailsList.get(i);
            // Numbers rows by their position in the current list, so after filtering the first
            // match shows "1 )".
            myViewHolder.tvsrNo.setText(i+1+" )");
            myViewHolder.tv_store_title.setText(""+model.getTitle());
            myViewHolder.tv_store_option.setText(""+model.getOption_group_name());

            // The switch is set from the active value, not from the check flag.
            if(model.getActive() == 1){
                myViewHolder.title_view_up.setChecked(true);
            }else{
                myViewHolder.title_view_up.setChecked(false);
            }

            // The listener is set again on every bind and captures this row's model. Toggling
            // changes the model in place, so the change survives row recycling and filtering,
            // because both adapter lists share the model objects.
            myViewHolder.title_view_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(model.getActive() == 1){
                        model.setCheck(false);
                        model.setActive(0);
                        myViewHolder.title_view_up.setChecked(false);
                        // The model is added in both branches, so switching on and then off again
                        // still leaves it selected. For example, active goes 1, then 0, then 1,
                        // and the model is still in copyhashset and would be sent.
                        copyhashset.add(model);
                    }else{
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
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty or null query restores the whole snapshot. Otherwise titles are matched
                // by case-insensitive substring; for example, "pan" matches "Extra Paneer". Only
                // the snapshot is read here, not the displayed list.
                List<StoreOptionDirect> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (StoreOptionDirect orderHistory : orderDetailsListfull) {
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
                // Fills the displayed list in place instead of replacing it, so msgList and the
                // all buttons follow the filtered view.
                orderDetailsList.clear();
                orderDetailsList.addAll((List)results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Holds the row views, looked up once for each inflated row and reused when the row is
         * bound again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvsrNo, tv_store_title, tv_store_option;
            Switch title_view_up;
            MyViewHolder(View view) {
                super(view);
                tvsrNo = view.findViewById(R.id.tvsrNo);
                tv_store_title = view.findViewById(R.id.tv_store_title);
                tv_store_option = view.findViewById(R.id.tv_store_option);
                title_view_up = view.findViewById(R.id.title_view_up);
            }
        }
    }
}
