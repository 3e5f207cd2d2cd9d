/*
 * Shows a store's item options in a searchable checkbox list and sends enable or disable requests
 * for them to the server. Tapping the fetch button reads the saved store id and, if online, loads
 * the options through Retrofit. setupData then binds them to CustomAdapter and connects the search
 * box to its filter. Ticking rows adds them to copyhashset, and each of the four action buttons
 * copies option ref ids into option_ref_ids, sets action and calls updateItemOptionStatus, which
 * posts them as JSON and empties the id list. Both network paths show a loading dialog and dismiss
 * it through the closeDialog handler.
 */
package com.velvavia.tmchannel.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmchannel.order_pojo.StoreOptions;
import com.velvavia.tmchannel.order_pojo.StoreOptionsMain;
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

public class OptionsSettingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;


    View view;
    RecyclerView option_recycler_id;
    SearchView searchview_category;
    Button button_getoptions,button_enable,button_enable_all,button_disable,button_disable_all;
    CustomAdapter customAdapter;
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());
    LinearLayoutManager linearLayoutManager;
    /**
     * option_ref_ids collects the ids for the next update request and is emptied once they are
     * serialized; item_ref_ids is created in findView and passed with every request.
     */
    ArrayList<String> option_ref_ids,item_ref_ids;
    /**
     * action holds the verb sent with the next update (enable, disable, enable_all or
     * disable_all), set by the button that starts the request.
     */
    String action;
    /**
     * msgList is null until the first fetch starts, is reset to an empty list when a fetch begins,
     * and then holds the server's options; the adapter keeps this same list object, so search
     * filtering rewrites its contents.
     */
    List<StoreOptions> msgList;
    String selected_cate_id="",selected_cate_name="";

    /**
     * copyhashset holds the ticked options; enable and disable read ids from it, and it is not
     * emptied after a send, so a later click sends the still-ticked options again.
     */
    HashSet<StoreOptions> copyhashset = new HashSet<>();


    public OptionsSettingFragment() {
        // Required empty public constructor
        action = "";
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OptionsSettingFragment.
     */
    public static OptionsSettingFragment newInstance(String param1, String param2) {
        OptionsSettingFragment fragment = new OptionsSettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance; otherwise mParam1
        // and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_options_setting, container, false);
        // findView has to run after inflation because it looks up every widget inside view.
        findView();
        return view;
    }

    private void findView(){
        option_recycler_id=view.findViewById(R.id.option_recycler_id);
        searchview_category=view.findViewById(R.id.searchview_category);
        button_getoptions=view.findViewById(R.id.button_getoptions);
        button_enable=view.findViewById(R.id.button_enable);
        button_enable_all=view.findViewById(R.id.button_enable_all);
        button_disable=view.findViewById(R.id.button_disable);
        button_disable_all=view.findViewById(R.id.button_disable_all);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        option_recycler_id.setLayoutManager(linearLayoutManager);
        option_ref_ids = new ArrayList<>();
        item_ref_ids = new ArrayList<>();
        // SharedPref1 is initialised here, before any click handler reads store_id1 or api_key
        // from it.
        SharedPref1.init(getContext());

        button_getoptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty saved store id means no outlet is chosen, so nothing is fetched.
                String store_id = SharedPref1.read("store_id1", "");
                if (store_id.isEmpty()) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    // The detector is rebuilt from the context the fragment has once it is
                    // attached.
                    checkinternet = new ConnectionDetector(getContext());
                    if (checkinternet.isConnectingToInternet()) {
                        getOptions();
                    } else {
                        // The offline notice is shown through the noInternet handler.
                        noInternet.sendEmptyMessage(0);
                    }
                }

            }
        });


        /**
         * button_enable sent to server
         */

        button_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ticked rows are sent; for example, two ticked rows put two ids in the
                // request.
                if (copyhashset.size() == 0) {
                    Toast.makeText(getActivity(), "No Option Selected", Toast.LENGTH_SHORT).show();
                } else {
                    action = "enable";
                    ArrayList<StoreOptions> list = new ArrayList<>(copyhashset);
                    for (StoreOptions option : list) {
                        option_ref_ids.add(option.getOptionRefid());
                    }
                    updateItemOptionStatus();
                }
            }
        });

        /**
         * button_disable sent to server
         */
        button_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (copyhashset.size() == 0) {
                    Toast.makeText(getActivity(), "No Option Selected", Toast.LENGTH_SHORT).show();
                } else {
                    action = "disable";
                    ArrayList<StoreOptions> list = new ArrayList<>(copyhashset);
                    for (StoreOptions option : list) {
                        option_ref_ids.add(option.getOptionRefid());
                    }
                    updateItemOptionStatus();
                }
            }
        });



        /**
         * button_enable_all item
         */
        button_enable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msgList is null before the first fetch, so this guard blocks enable_all with
                // nothing loaded; after a fetch it holds the rows currently shown.
                if (msgList != null) {
                    action = "enable_all";
                    // Adding every row to copyhashset and ticking it keeps the checkboxes in step
                    // with the selection used by a later enable or disable click.
                    copyhashset.addAll(msgList);
                    for (StoreOptions option : msgList) {
                        option.setCheck(true);
                        option_ref_ids.add(option.getOptionRefid());
                    }
                    // customAdapter is null when no fetch has returned options, so only an
                    // existing list is redrawn.
                    if (customAdapter != null) customAdapter.notifyDataSetChanged();
                    updateItemOptionStatus();
                } else {
                    Toast.makeText(getActivity(), "Select Option", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * button_disable_all sent to server
         */
        button_disable_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msgList == null) {
                    Toast.makeText(getActivity(), "No Option Selected", Toast.LENGTH_SHORT).show();
                } else {
                    action = "disable_all";
                    // Every option in msgList is removed from the selection and unticked below.
                    copyhashset.removeAll(msgList);
                    for (StoreOptions option : msgList) {
                        option.setCheck(false);
                        option_ref_ids.add(option.getOptionRefid());
                    }
                    if (customAdapter != null) customAdapter.notifyDataSetChanged();
                    updateItemOptionStatus();
                }
            }
        });

    }


    /**
     * update Item option status
     */

    private void updateItemOptionStatus(){
        // Builds the body from action, the saved store id and both id lists, serializes it with
        // Gson and parses it back into a JSONObject, because the networking call takes its body as
        // a JSONObject.
        String store_id = SharedPref1.read("store_id1", "");
        JSONObject jsonObj = null;
        UpdateItemJson updateItemJson = new UpdateItemJson();
        updateItemJson.setAction(action);
        updateItemJson.setLocation_ref_id(store_id);
        updateItemJson.setItem_ref_ids(item_ref_ids);
        updateItemJson.setOption_ref_ids(option_ref_ids);
        Gson gson = new Gson();
        String json = gson.toJson(updateItemJson);
        // ids are already serialized; start the next request with an empty list
        option_ref_ids.clear();
        // If parsing fails, jsonObj stays null and the request is still posted.
        try {
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProgressUtils.showLoadingDialog(getContext());
        // The URL goes through UrlLink.onBase, and the saved api_key is sent in an Authorization
        // header as the word apikey followed by the key.
        AndroidNetworking.post(UrlLink.onBase("https://api.urbanpiper.com/hub/api/v1/items/"))
                .addHeaders("Authorization", "apikey " + SharedPref1.read("api_key", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is closed first so it disappears whatever the body holds.
                closeDialog.sendEmptyMessage(0);
                try {

                    // Only a status of success shows the server's message; any other status gets a
                    // generic toast, and a missing field lands in the catch.
                    if (response.getString("status").equals("success")) {
                        String msg = response.getString("message");
                        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();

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
            }
        });

    }

    /**
     * Method to get Options
     */

    private void getOptions(){
        // msgList becomes an empty list at once, so while the request runs, enable_all and
        // disable_all act on no rows.
        msgList = new ArrayList<>();
        msgList.clear();
        ProgressUtils.showLoadingDialog(getContext());
        String store_id = SharedPref1.read("store_id1","");
        // The api key defaults to null here, unlike the empty default used in
        // updateItemOptionStatus.
        String apikey = SharedPref1.read("api_key",null);
        ApiInterface apiService= ApiClient.getClient().create(ApiInterface.class);
        Call<StoreOptionsMain> call = apiService.getItemsOptions(store_id,apikey);
        call.enqueue(new retrofit2.Callback<StoreOptionsMain>() {
            @Override
            public void onResponse(Call<StoreOptionsMain> call, Response<StoreOptionsMain> response) {
                closeDialog.sendEmptyMessage(0);
                if(response.isSuccessful()){
                    // Success needs both an HTTP success code and a body status equal to 200,
                    // compared ignoring case.
                    if(response.body().getStatus().equalsIgnoreCase("200")){
                        msgList = response.body().getStoreOptions();
                        // An empty result builds no new adapter, so any previously shown adapter
                        // stays on screen.
                        if (msgList.size() > 0) {
                            setupData(msgList);
                        }

                    }else {
                        Toast.makeText(getContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                        closeDialog.sendEmptyMessage(0);
                    }
                }else {
                    Toast.makeText(getContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
                    closeDialog.sendEmptyMessage(0);
                }

            }

            @Override
            public void onFailure(Call<StoreOptionsMain> call, Throwable t) {
                Toast.makeText(getContext(),"Server Response Error",Toast.LENGTH_SHORT).show();
                closeDialog.sendEmptyMessage(0);

            }
        });
    }


    /**
     * A new adapter is built on each fetch that returns rows, and the search listener is
     * registered again so it filters this newest adapter.
     */
    private void setupData(List<StoreOptions> itemsList) {
        customAdapter = new CustomAdapter(itemsList
        );
        option_recycler_id.setAdapter(customAdapter);
        searchview_category.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }
                    @Override
                    public boolean onQueryTextChange(String newText) {

                        // Each keystroke filters immediately; returning false leaves the
                        // SearchView's default handling in place.
                        customAdapter.getFilter().filter(newText);
                        return false;
                    }
                }
        );

    }


    /**
     * Displays one row per option; orderDetailsList is the shown list, while orderDetailsListfull
     * is a copy made at construction that every filter pass starts from, so shortening the query
     * never loses options.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable {

        List<StoreOptions> orderDetailsList;
        List<StoreOptions> orderDetailsListfull;

        CustomAdapter(List<StoreOptions> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            orderDetailsListfull = new ArrayList<>(orderDetailsList);

        }

        @NonNull
        @Override
        public CustomAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_store_items_options, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
            final StoreOptions model = orderDetailsList.get(i);
            // Row numbers are position plus one, so position 0 shows 1 ).
            myViewHolder.tvsrNo.setText((i + 1) + " )");
            myViewHolder.tv_store_title.setText("" + model.getOptionTitle());
            myViewHolder.tv_store_price.setText("" + model.getPrice());
            myViewHolder.tv_store_option.setText("" + model.getOptionGroupName());

            // An available value of 1 marks the option Active in blue; any other value shows
            // InActive in red.
            if(model.getAvailable() == 1){
                myViewHolder.tv_store_status.setText("Active");
                myViewHolder.tv_store_status.setTextColor(getResources().getColor(R.color.main_blue_color));
            }else{
                myViewHolder.tv_store_status.setText("InActive");
                myViewHolder.tv_store_status.setTextColor(getResources().getColor(R.color.red));
            }

            // The tick is restored from the model because a recycled row may still show the tick
            // of an earlier option.
            if (model.isCheck()) {
                myViewHolder.store_check.setChecked(true);
            } else {
                myViewHolder.store_check.setChecked(false);
            }
            // The listener is set again on each bind so it refers to this row's model; ticking
            // adds the model to copyhashset and unticking removes it.
            myViewHolder.store_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            private TextView tvsrNo,tv_store_title,tv_store_price,tv_store_option,tv_store_status;
            CheckBox store_check;
            MyViewHolder(View view) {
                super(view);
                tvsrNo = (TextView) view.findViewById(R.id.tvsrNo);
                tv_store_title = (TextView) view.findViewById(R.id.tv_store_title);
                tv_store_price = (TextView) view.findViewById(R.id.tv_store_price);
                tv_store_option = (TextView) view.findViewById(R.id.tv_store_option);
                tv_store_status = (TextView) view.findViewById(R.id.tv_store_status);
                store_check = (CheckBox) view.findViewById(R.id.store_check);
            }

        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreOptions> filterList = new ArrayList<>();
                // A null or empty query restores every option.
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    // Matching is a case-insensitive substring test on the title; for example,
                    // typing " Chee " becomes chee and matches Extra Cheese.
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (StoreOptions orderHistory : orderDetailsListfull) {
                        if (orderHistory.getOptionTitle().toLowerCase().contains(filterePattern)) {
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
                // The shown list is refilled in place, and because it is msgList itself,
                // enable_all and disable_all then act on the filtered rows only.
                orderDetailsList.clear();
                orderDetailsList.addAll((List) results.values);
                notifyDataSetChanged();

            }
        };

    }

    /**
     * closeDialog dismisses the loading dialog on the thread whose looper created the handler; the
     * network callbacks reach it by sending an empty message.
     */
    private Handler closeDialog = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * noInternet shows an MDToast saying there is no internet connection.
     */
    private Handler noInternet = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };



}
