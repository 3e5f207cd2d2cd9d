/*
 * Shows the per-platform settings for one store mapping and lets the user turn its switch on or
 * off. onCreateView checks connectivity and calls getStoreNew, which posts the store id and passes
 * the reply's platform_mapping array to setupData. setupData builds StoreMenuDirect models, keeps
 * only those matching StoreTempData.platform_store_id and hands them to CustomAdapter. Each row
 * picks one switch and icon from its extra details and nests a horizontal CustomAdapterChild bound
 * to the same model. Tapping a switch calls updateItemStatus, which posts the new status and calls
 * getStoreNew again on success so the list is rebuilt from server data; each request's loading
 * dialog is closed through the closeDialog handler.
 */
package com.velvavia.tmdigital.storesetting;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.fragments.Platform_menu;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmdigital.model.Extra_details;
import com.velvavia.tmdigital.model.PublishMenu;
import com.velvavia.tmdigital.model.StoreMenuDirect;
import com.velvavia.tmdigital.model.StorePlatformSetting;
import com.velvavia.tmdigital.model.StoreTempData;
import com.velvavia.tmdigital.model.Urbanpiper;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state: view and the widget fields are set by findView on each onCreateView,
 * storeMenuDirects is replaced by every successful setupData call, and customAdapter is rebuilt
 * around it, so any reference kept to an older list or adapter goes stale after a refetch.
 */
public class StoreSettingUPZOMFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes the two string arguments under and that onCreate reads
     * them back from.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayoutManager linearLayoutManager;
    RecyclerView platform_recycler_id;
    ArrayList<String> platforms;
    Button button_update;
    ImageView image_platform_zom;
    Switch switch_zom;
    private String mParam1;
    private String mParam2;
    CustomAdapter customAdapter;
    View view;
    CustomAdapterChild customAdapterChild;

    ArrayList<StoreMenuDirect> storeMenuDirects;
    String action = "";
    String check_zomato = "", check_swiggy = "";
    /**
     * Built during construction, before the fragment is attached, when getContext() returns null;
     * onCreateView replaces it with a detector built from the attached context before it is ever
     * queried.
     */
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());

    HashSet<StoreMenuDirect> copyhashset = new HashSet<>();

    public StoreSettingUPZOMFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StoreSettingUPZOMFragment.
     */
    public static StoreSettingUPZOMFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle via setArguments rather than into fields, so they are still
        // there when the framework recreates the fragment through the empty constructor.
        StoreSettingUPZOMFragment fragment = new StoreSettingUPZOMFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional: a fragment created without newInstance has no Bundle, and both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_store_setting_u_p_z_o_m, container, false);
        // Views are looked up before any request starts, because setupData later sets the adapter
        // on platform_recycler_id and the row binders read the inflated layout.
        findView();
         checkinternet = new ConnectionDetector(getContext());
        try {
            // Initialised here because getStoreNew reads the store id, token and username from
            // SharedPref straight after.
            SharedPref.init(getContext());
            checkinternet = new ConnectionDetector(getContext());
            // Without a connection no request is made and the list stays empty; the user only sees
            // the noInternet toast.
            boolean isInternetPresent = checkinternet.isConnectingToInternet();
        if (isInternetPresent) {
            getStoreNew();
        }
            else {
            // noInternet is a Handler, so the toast is posted to its message queue rather than
            // shown inline.
            noInternet.sendEmptyMessage(0);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
        return view;
    }

    private void findView() {
        // Binds widgets from the inflated layout, so it must run after view is assigned in
        // onCreateView.
        platform_recycler_id = view.findViewById(R.id.platform_recycler_id);
         button_update  = view.findViewById(R.id.button_update);
         image_platform_zom = view.findViewById(R.id.image_platform_zom);
        switch_zom = view.findViewById(R.id.switch_zom);
        // Vertical list with one row per platform mapping that setupData keeps.
        linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);

        platform_recycler_id.setLayoutManager(linearLayoutManager);
        platforms = new ArrayList<>();
        SharedPref1.init(getContext());
        button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Posts a body holding store_id to the store list endpoint and feeds the platform_mapping
     * array of a successful reply into setupData. It is also the refresh path: updateItemStatus
     * and publishMenu call it after the server confirms a change, so each save ends with a full
     * reload.
     */
    private void getStoreNew() {
        try {
            // Read with a null default, unlike the header values below, which default to an empty
            // string.
            final String store_id = SharedPref.read("store_id", null);
            final String token = SharedPref.read("token", null);

            JSONObject store_json = new JSONObject();

            // With a null store_id, JSONObject.put removes the key, so the body becomes an empty
            // object rather than carrying a null value.
            try {
                store_json.put("store_id", store_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The dialog shown here is dismissed through closeDialog in every callback branch
            // below.
            ProgressUtils.showLoadingDialog(getContext());

            // The token is sent twice, raw and as a Bearer value, together with the user name and
            // store id; updateItemStatus and publishMenu send the same header set.
            AndroidNetworking.post(UrlLink.fetchStoreList)
                    .addHeaders("x-tmbill-key", token)
                    .addHeaders("x-tmbill-source", "mpos")
                    .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                    .addHeaders("x-user", SharedPref.read("username", ""))
                    .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))

                    .addJSONObjectBody(store_json)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Dismissed before anything else so the dialog closes even when
                                // the fragment has been detached and the method returns on the
                                // next line.
                                closeDialog.sendEmptyMessage(0);
                                // getContext() is null once the fragment is detached; returning
                                // here avoids toasts and view updates for a screen that is gone.
                                if (getContext() == null) return;

                                // The status field is read as a string, so a numeric 200 in the
                                // JSON also matches because getString coerces it. Any other status
                                // ends the callback with no message and the rows left as they
                                // were.
                                if (response.getString("status").equalsIgnoreCase("200")) {
                                    String msg = response.getString("message");
                                    // The server's message is toasted on every successful fetch,
                                    // including the reload after each toggle.
                                    Toast.makeText(getContext(), msg + "", Toast.LENGTH_SHORT).show();
                                    // getJSONArray throws when platform_mapping is absent, which
                                    // lands in the catch below with a generic toast.
                                    JSONArray platform_mapping = response.getJSONArray("platform_mapping");
                                    // An empty array leaves the previous adapter and rows in
                                    // place; only a toast reports it.
                                    if (platform_mapping.length() > 0) {
                                        setupData(platform_mapping);
                                    } else {
                                        Toast.makeText(getContext(), "No Info Found", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            } catch (Exception e) {
                                // Reached when a required reply field is missing or has the wrong
                                // type; the rows are not changed.
                                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                closeDialog.sendEmptyMessage(0);
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // Detached fragment: only the dialog is closed, with no toast and no
                            // re-login prompt.
                            if (getContext() == null) { closeDialog.sendEmptyMessage(0); return; }
                            Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_SHORT).show();
                            closeDialog.sendEmptyMessage(0);
                            // An HTTP 401 reply sends the user through ReLogin's logout flow; any
                            // other error code only shows the toast.
                            if (error.getErrorCode() == 401) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.showLogout(getActivity());
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each platform_mapping entry into a StoreMenuDirect with its nested menu and
     * extra-details models, keeps only entries for the platform store held in StoreTempData, then
     * replaces the list adapter.
     */
    private void setupData(JSONArray platform_mapping) {

        try {
            // len is the last index and the loop runs i = 0..len inclusive, so every entry is
            // visited; for a 3-element array len is 2 and i takes 0, 1 and 2.
            int len = (platform_mapping.length() - 1);
            storeMenuDirects = new ArrayList<>();
            storeMenuDirects.clear();
            for (int i = 0; i <= len; i++) {
                JSONObject jsonObject = platform_mapping.getJSONObject(i);
                StoreMenuDirect storeMenuDirect = new StoreMenuDirect();
                // These fields are required: a missing key throws JSONException, which aborts the
                // whole parse and keeps the old adapter, even when earlier entries were valid.
                String platform_store_id = jsonObject.getString("platform_store_id");
                String store_name = jsonObject.getString("store_name");
                String platform = jsonObject.getString("platform");
                String store_id = jsonObject.getString("store_id");
                // getInt also accepts a numeric string such as "1", but any other text throws and
                // aborts the parse like a missing key.
                int status = jsonObject.getInt("status");

                // platform_menu and extra_details, plus the nested channel object read below, must
                // all be present JSON objects; only the leaf flags and the platforms string are
                // optional.
                JSONObject json_platform_menu = jsonObject.getJSONObject("platform_menu");
                // Same rule as status: an int or a numeric string is accepted, anything else
                // aborts the parse.
                int menu_id = json_platform_menu.getInt("menu_id");
                String publish_at = json_platform_menu.getString("publish_at");
                String updated_at = json_platform_menu.getString("updated_at");

                Platform_menu platform_menu = new Platform_menu();
                platform_menu.setMenu_id(menu_id);
                platform_menu.setPublish_at(publish_at);
                platform_menu.setUpdated_at(updated_at);

                JSONObject json_extra_details = jsonObject.getJSONObject("extra_details");

                Extra_details extra_details = new Extra_details();
                // isNull is true both for a missing key and for an explicit JSON null, so in
                // either case the top-level flag on Extra_details stays unset; when present,
                // getString turns a numeric 1 into "1", which the adapters' checks then match.
                if (!json_extra_details.isNull("zomato")) {
                    String zom = json_extra_details.getString("zomato");
                    extra_details.setZomato(zom);
                }

                // Each per-channel flag and the comma-separated platforms string are copied only
                // when present and non-null; the adapters test these values while binding rows.
                JSONObject json_up = json_extra_details.getJSONObject("urbanpiper");
                Urbanpiper urbanpiper = new Urbanpiper();

                if (!json_up.isNull("zomato")) {
                    String zomato = json_up.getString("zomato");
                    urbanpiper.setZomato(zomato);
                }

                if (!json_up.isNull("swiggy")) {
                    String swiggy = json_up.getString("swiggy");
                    urbanpiper.setSwiggy(swiggy);
                }

                if (!json_up.isNull("dotpe")) {
                    String dotpe = json_up.getString("dotpe");
                    urbanpiper.setDotpe(dotpe);
                }

                if (!json_up.isNull("magicpin")) {
                    String magicpin = json_up.getString("magicpin");
                    urbanpiper.setMagicpin(magicpin);
                }

                // This local String shadows the fragment's platforms field only inside this block;
                // the field itself is not touched.
                if (!json_up.isNull("platforms")) {
                    String platforms = json_up.getString("platforms");
                    urbanpiper.setPlatforms(platforms);
                }

                // All parsed parts are attached to the model before the filter below decides
                // whether to keep it.
                extra_details.setUrbanpiper(urbanpiper);

                storeMenuDirect.setStore_id(store_id);
                storeMenuDirect.setPlatform_store_id(platform_store_id);
                storeMenuDirect.setStore_name(store_name);
                storeMenuDirect.setPlatform(platform);
                storeMenuDirect.setStatus(status);
                storeMenuDirect.setPlatform_menu(platform_menu);

                storeMenuDirect.setExtra_details(extra_details);

                // Only entries whose platform_store_id equals StoreTempData.platform_store_id,
                // ignoring case, are shown. Example: with ids A1, B2 and a1 and a selected id of
                // "a1", the first and third are kept. menu_id is overwritten on each match, so the
                // last matching entry's menu id is the one left in StoreTempData.
                if (StoreTempData.platform_store_id.equalsIgnoreCase(platform_store_id)) {
                    storeMenuDirects.add(storeMenuDirect);
                    StoreTempData.menu_id = menu_id;
                }

            }

            // A new adapter is created on every parse, so any filter applied to the old adapter is
            // dropped along with it.
            customAdapter = new CustomAdapter(storeMenuDirects);
            platform_recycler_id.setAdapter(customAdapter);
        } catch (Exception e) {
            // A parse error leaves whichever adapter was set before still showing.
            e.printStackTrace();
            closeDialog.sendEmptyMessage(0);
        }

    }

    /**
     * Outer list of platform mappings. orderDetailsList is the caller's list object itself and is
     * rewritten by the filter, while orderDetailsListfull is a copy taken at construction that
     * every filter pass searches.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable {
        List<StoreMenuDirect> orderDetailsList;
        List<StoreMenuDirect> orderDetailsListfull;
        /**
         * One pool shared by the child RecyclerView of every row, so child item views can be
         * reused between rows instead of each row keeping its own.
         */
        private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        CustomAdapter(List<StoreMenuDirect> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            // Copied so publishResults can clear orderDetailsList without losing entries that a
            // wider filter must bring back. Because orderDetailsList is the same object as the
            // fragment's storeMenuDirects, filtering also changes the list that
            // clickInLinearLayout reads.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ImageView image_platform;
            Switch title_view;
            /**
             * Horizontal inner list that shows the same row model again through
             * CustomAdapterChild.
             */
            RecyclerView ChildRecyclerView;

            MyViewHolder(View view) {
                super(view);

                image_platform = view.findViewById(R.id.image_platform);
                title_view = view.findViewById(R.id.title_view);
                ChildRecyclerView = view.findViewById(R.id.child_recyclerview);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each row uses layout_store_selection_new, which must contain image_platform,
            // title_view and child_recyclerview for the holder's lookups to succeed.
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_store_selection_new, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
            // Rows are read from the live list, so after a filter the positions refer to the
            // filtered contents.
            final StoreMenuDirect model = orderDetailsList.get(position);

            final Extra_details extra_details = model.getExtra_details();

            // Rows without extra details get no switch setup and no child list, so a recycled
            // holder keeps whatever the previous row showed.
            if (extra_details != null) {

                String zom = extra_details.getZomato();

                // The top-level flag sets the default look: "1" shows a checked switch and the
                // icon, "0" hides both and unchecks the switch. Any other value changes nothing
                // here, leaving the holder's previous state.
                if (zom.equalsIgnoreCase("1")) {
                    myViewHolder.title_view.setVisibility(View.VISIBLE);
                    myViewHolder.image_platform.setVisibility(View.VISIBLE);
                    myViewHolder.title_view.setChecked(true);
                    // Glide shows ic_foodplaceholder in image_platform while the remote icon
                    // loads.
                    Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                } else if (zom.equalsIgnoreCase("0")) {
                    myViewHolder.title_view.setVisibility(View.INVISIBLE);
                    myViewHolder.image_platform.setVisibility(View.INVISIBLE);
                    myViewHolder.title_view.setChecked(false);
                    Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                }

                // The flag is read at click time, not bind time, and its opposite is sent: "1"
                // sends "0", anything else sends "1". The switch toggles itself on tap, but the
                // model is not changed here; the row is rebuilt from server data only after
                // updateItemStatus succeeds and reloads.
                myViewHolder.title_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (extra_details.getZomato().equalsIgnoreCase("1")) {
                            updateItemStatus(model, "0");
                        } else {
                            updateItemStatus(model, "1");
                        }
                    }
                });

                Urbanpiper urbanpiper = extra_details.getUrbanpiper();

                // When a platforms string is present, its recognised entries can override the
                // switch and icon set from the top-level flag above.
                if (urbanpiper.getPlatforms() != null) {
                    List<String> items = new ArrayList<>();
                    String plat = urbanpiper.getPlatforms();

                    // An empty string or "0" means no channels and leaves items empty. Otherwise
                    // the string is split on commas with surrounding spaces dropped: "a , b,c"
                    // gives [a, b, c].
                    if (!urbanpiper.getPlatforms().isEmpty() && !urbanpiper.getPlatforms().equalsIgnoreCase("0")) {
                        items = Arrays.asList(plat.split("\\s*,\\s*"));
                    }

                    String zom_up = urbanpiper.getZomato();
                    String dotpe_up = urbanpiper.getDotpe();
                    String swiggy_up = urbanpiper.getSwiggy();
                    String magicpin_up = urbanpiper.getMagicpin();

                    // Every recognised entry writes to the same switch and icon, so entries are
                    // applied in order and the last recognised one decides what the row shows.
                    // Unlike the top-level flag, a channel flag other than "1" shows the switch
                    // unchecked instead of hiding it.
                    if (items.size() != 0) {
                        for (int ii = 0; ii < items.size(); ii++) {
                            String KotItem_Details = items.get(ii);
                            // The try covers one entry: when that entry's channel flag was never
                            // set, its comparison throws, the error is printed, and the loop moves
                            // on to the next entry.
                            try {
                                if (KotItem_Details.equalsIgnoreCase("zomato")) {
                                    if (zom_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                                if (KotItem_Details.equalsIgnoreCase("dotpe")) {
                                    if (dotpe_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/dotpe.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/dotpe.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                                if (KotItem_Details.equalsIgnoreCase("swiggy")) {
                                    if (swiggy_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/swiggy.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/swiggy.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                                if (KotItem_Details.equalsIgnoreCase("magicpin")) {
                                    if (magicpin_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/magicpin.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/magicpin.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // A fresh child adapter and layout manager are attached on every bind, and the
                // shared viewPool is set after the adapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(myViewHolder.ChildRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                CustomAdapterChild childItemAdapter = new CustomAdapterChild(model);
                myViewHolder.ChildRecyclerView.setLayoutManager(layoutManager);
                myViewHolder.ChildRecyclerView.setAdapter(childItemAdapter);
                myViewHolder.ChildRecyclerView.setRecycledViewPool(viewPool);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the live list, so the row count follows the current filter.
            return orderDetailsList.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Matches on the platform name only. Example: the constraint " Web " becomes "web" and
         * keeps rows whose lowercased platform contains it; a null or empty constraint keeps every
         * row of orderDetailsListfull.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreMenuDirect> filterList = new ArrayList<>();

                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();

                    for (StoreMenuDirect orderHistory : orderDetailsListfull) {
                        if (orderHistory.getPlatform().toLowerCase().contains(filterePattern)) {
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
                // Filtering runs on a worker thread, and the results are applied here on the main
                // thread; clearing and refilling the same list object keeps the fragment's
                // storeMenuDirects in step with what is shown.
                orderDetailsList.clear();
                orderDetailsList.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Inner adapter bound to a single StoreMenuDirect rather than a list; both fields refer to
     * that same object, and onBindViewHolder ignores the position and always binds it.
     */
    public class CustomAdapterChild extends RecyclerView.Adapter<CustomAdapterChild.MyViewHolder> {
        StoreMenuDirect orderDetailsList;
        StoreMenuDirect orderDetailsListfull;

        CustomAdapterChild(StoreMenuDirect orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            orderDetailsListfull = orderDetailsList;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout container;
            ImageView image_platform;
            Switch title_view;

            MyViewHolder(View view) {
                super(view);

                image_platform = view.findViewById(R.id.image_platform);
                title_view = view.findViewById(R.id.title_view);
                container = itemView.findViewById(R.id.container);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Items use layout_store_upzom, which must contain image_platform, title_view and
            // container.
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_store_upzom, viewGroup, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
            // Every position binds the same model; the binding rules mirror
            // CustomAdapter.onBindViewHolder, so a change to one binder needs the matching change
            // in the other.
            final StoreMenuDirect model = orderDetailsList;

            final Extra_details extra_details = model.getExtra_details();

            if (extra_details != null) {
                String zom = extra_details.getZomato();

                if (zom.equalsIgnoreCase("1")) {
                    myViewHolder.title_view.setVisibility(View.VISIBLE);
                    myViewHolder.image_platform.setVisibility(View.VISIBLE);
                    myViewHolder.title_view.setChecked(true);
                    Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                } else if (zom.equalsIgnoreCase("0")) {
                    myViewHolder.title_view.setVisibility(View.INVISIBLE);
                    myViewHolder.image_platform.setVisibility(View.INVISIBLE);
                    myViewHolder.title_view.setChecked(false);
                    Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                }

                // Tapping this switch sends the same toggle request as the outer row's switch for
                // the same model.
                myViewHolder.title_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (extra_details.getZomato().equalsIgnoreCase("1")) {
                            updateItemStatus(model, "0");
                        } else {
                            updateItemStatus(model, "1");
                        }

                    }
                });

                Urbanpiper urbanpiper = extra_details.getUrbanpiper();

                if (urbanpiper.getPlatforms() != null) {
                    List<String> items = new ArrayList<>();
                    String plat = urbanpiper.getPlatforms();

                    // Same split rule as the outer adapter: empty or "0" yields no entries,
                    // otherwise comma-separated names with spaces trimmed.
                    if (!urbanpiper.getPlatforms().isEmpty() && !urbanpiper.getPlatforms().equalsIgnoreCase("0")) {
                        items = Arrays.asList(plat.split("\\s*,\\s*"));
                    }

                    String zom_up = urbanpiper.getZomato();
                    String dotpe_up = urbanpiper.getDotpe();
                    String swiggy_up = urbanpiper.getSwiggy();
                    String magicpin_up = urbanpiper.getMagicpin();

                    // As in the outer adapter, the last recognised entry decides the icon and
                    // checked state this holder shows.
                    if (items.size() != 0) {
                        for (int ii = 0; ii < items.size(); ii++) {
                            String KotItem_Details = items.get(ii);
                            try {
                                if (KotItem_Details.equalsIgnoreCase("zomato")) {
                                    if (zom_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                                if (KotItem_Details.equalsIgnoreCase("dotpe")) {
                                    if (dotpe_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/dotpe.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/dotpe.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                                if (KotItem_Details.equalsIgnoreCase("swiggy")) {
                                    if (swiggy_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/swiggy.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/swiggy.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                                if (KotItem_Details.equalsIgnoreCase("magicpin")) {
                                    if (magicpin_up.equalsIgnoreCase("1")) {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(true);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/magicpin.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);

                                    } else {
                                        myViewHolder.title_view.setVisibility(View.VISIBLE);
                                        myViewHolder.image_platform.setVisibility(View.VISIBLE);
                                        myViewHolder.title_view.setChecked(false);
                                        Glide.with(getContext()).load(Uri.parse("https://cdn.posvendor.example/channel/magicpin.png")).placeholder(R.drawable.ic_foodplaceholder).into(myViewHolder.image_platform);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }

    /**
     * Returns a listener that builds a StorePlatformSetting for one channel from the row model and
     * the given switch's checked state, then serialises it with Gson and parses the text into a
     * JSONObject.
     */
    private View.OnClickListener clickInLinearLayout(final StoreMenuDirect model, final String KotItem_Details, final Switch item_status1) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (storeMenuDirects.size() == 1) {
                        StoreMenuDirect storeMenuDirect = storeMenuDirects.get(0);
                        Extra_details extra_details = storeMenuDirect.getExtra_details();
                        Urbanpiper urbanpiper = extra_details.getUrbanpiper();

                        List<String> items = new ArrayList<>();
                        String plat = urbanpiper.getPlatforms();

                        if (!urbanpiper.getPlatforms().isEmpty()) {
                            items = Arrays.asList(plat.split("\\s*,\\s*"));
                        }

                        for (int ii = 0; ii < items.size(); ii++) {
                            String up_name = items.get(ii);
                            if (up_name.equalsIgnoreCase(KotItem_Details)) {
                                if (item_status1.isChecked()) {
                                    urbanpiper.setSwiggy("1");
                                } else {
                                    urbanpiper.setSwiggy("0");
                                }
                            }
                        }
                    }

                    // The store id comes from SharedPref with an empty-string default, while the
                    // mapping id, platforms value and current status come from the row model.
                    String store_id = SharedPref.read("store_id", "");

                    StorePlatformSetting storePlatformSetting = new StorePlatformSetting();
                    storePlatformSetting.setStore_id(store_id);
                    storePlatformSetting.setPlatform_store_id(model.getPlatform_store_id());
                    ArrayList<String> platform = new ArrayList<>();
                    platform.add(model.getPlatforms());
                    storePlatformSetting.setPlatform(platform);
                    storePlatformSetting.setStatus(model.getStatus() + "");

                    // Only the top-level flag is copied from the model; the nested channel flags
                    // start unset, and just the tapped channel's flag is filled from the switch
                    // below.
                    Extra_details extra_details = new Extra_details();
                    extra_details.setZomato(model.getExtra_details().getZomato());
                    Urbanpiper urbanpiper = extra_details.getUrbanpiper();

                    Urbanpiper urbanpiper1 = new Urbanpiper();
                    // The channel name is matched ignoring case; a name matching none of the four
                    // blocks leaves every channel flag unset.
                    if (KotItem_Details.equalsIgnoreCase("swiggy")) {
                        if (item_status1.isChecked()) {
                            urbanpiper1.setSwiggy("1");
                        } else {
                            urbanpiper1.setSwiggy("0");
                        }
                    }

                    if (KotItem_Details.equalsIgnoreCase("magicpin")) {
                        if (item_status1.isChecked()) {
                            urbanpiper1.setMagicpin("1");
                        } else {
                            urbanpiper1.setMagicpin("0");
                        }
                    }

                    if (KotItem_Details.equalsIgnoreCase("dotpe")) {
                        if (item_status1.isChecked()) {
                            urbanpiper1.setDotpe("1");
                        } else {
                            urbanpiper1.setDotpe("0");
                        }
                    }

                    if (KotItem_Details.equalsIgnoreCase("zomato")) {
                        if (item_status1.isChecked()) {
                            urbanpiper1.setZomato("1");
                        } else {
                            urbanpiper1.setZomato("0");
                        }
                    }

                    // The platforms string is carried over unchanged, so the payload keeps the
                    // same channel list as the row.
                    urbanpiper1.setPlatforms(model.getExtra_details().getUrbanpiper().getPlatforms());

                    extra_details.setUrbanpiper(urbanpiper1);
                    storePlatformSetting.setExtra_details(extra_details);

                    Gson gson = new Gson();

                    // Gson writes the model's fields by their names, so the JSON keys follow the
                    // field names of StorePlatformSetting and its nested models.
                    String json = gson.toJson(storePlatformSetting);
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Posts the store id, the mapping's platform_store_id, a one-element platform list and the
     * requested status ("0" or "1") to the platform setting endpoint; on a 200 reply it toasts the
     * server's message and reloads through getStoreNew.
     */
    private void updateItemStatus(StoreMenuDirect model, String status) {
        final String store_id = SharedPref.read("store_id", "");
        final String token = SharedPref.read("token", null);

        JSONObject jsonObj = null;

        StorePlatformSetting storePlatformSetting = new StorePlatformSetting();
        storePlatformSetting.setStore_id(store_id);
        storePlatformSetting.setPlatform_store_id(model.getPlatform_store_id());
        ArrayList<String> platform = new ArrayList<>();
        platform.add(model.getPlatforms());
        storePlatformSetting.setPlatform(platform);
        storePlatformSetting.setStatus(status);

        Gson gson = new Gson();
        // The model is turned into JSON text by Gson and then parsed into a JSONObject, because
        // addJSONObjectBody takes an org.json object.
        String json = gson.toJson(storePlatformSetting);

        try {
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closed through closeDialog in both callbacks; on success getStoreNew then opens its own
        // dialog for the reload.
        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.platform_setting)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key", token)
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))

                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Closed first so the dialog does not stay open even when reading the
                        // reply fails below.
                        closeDialog.sendEmptyMessage(0);
                        String message = "";
                        try {
                            // Unlike getStoreNew, the status is compared case-sensitively and the
                            // success text sits under data.message; a 200 without a data object
                            // throws and is only printed, with no toast.
                            if (response.getString("status").equals("200")) {
                                JSONObject data = response.getJSONObject("data");
                                message = data.getString("message");

                                Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
                                // Reload from the server so the rows and switches reflect the
                                // saved state rather than the local tap.
                                getStoreNew();

                            } else {
                                // A non-200 reply leaves the rows as they were, though the tapped
                                // switch already shows its toggled position.
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Errors close the dialog and, for HTTP 401, start the logout flow; the
                        // rows are not reloaded, so the switch keeps its toggled look.
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Posts the store id with one-element lists built from StoreTempData's platform store id and
     * platform, the same mapping setupData filters on; on success it toasts the message and
     * reloads through getStoreNew.
     */
    private void publishMenu() {
        final String token = SharedPref.read("token", null);
        final String store_id = SharedPref.read("store_id", null);

        JSONObject jsonObj = null;

        PublishMenu publishMenu = new PublishMenu();
        publishMenu.setStore_id(store_id);
        // The request model takes lists, so each single value is wrapped in a one-element list.
        ArrayList<String> platform_store_id = new ArrayList<>();
        platform_store_id.add(StoreTempData.platform_store_id);
        publishMenu.setPlatform_store_id(platform_store_id);

        ArrayList<String> platform = new ArrayList<>();
        platform.add(StoreTempData.platform);
        publishMenu.setPlatform(platform);

        Gson gson = new Gson();
        // Same Gson-then-JSONObject conversion as updateItemStatus, so the body keys follow
        // PublishMenu's field names.
        String json = gson.toJson(publishMenu);

        try {
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closed through closeDialog in both callbacks below, mirroring updateItemStatus.
        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.publishMenu)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key", token)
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
                        String message = "";
                        try {
                            // Success and failure handling match updateItemStatus: the message is
                            // read from data.message, and the list reloads only on a 200.
                            if (response.getString("status").equals("200")) {
                                JSONObject data = response.getJSONObject("data");
                                message = data.getString("message");

                                Toast.makeText(getActivity(), message + "", Toast.LENGTH_SHORT).show();
                                getStoreNew();

                            } else {
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // HTTP 401 starts the logout flow; any other error only shows the toast.
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }



    /**
     * Every network callback closes the loading dialog through this handler; built with no Looper
     * argument, it posts to the Looper of the thread that created the fragment.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Shows the MDToast used when onCreateView finds no connection, sent through a Handler like
     * closeDialog.
     */
    private Handler noInternet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };
}
