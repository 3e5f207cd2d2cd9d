/*
 * Loads the platform stores mapped to the current store, keeps the entry whose platform_store_id
 * matches StoreTempData, and shows it in a RecyclerView with one switch per platform. Tapping a
 * switch only edits the in-memory StoreMenuDirect through updateStoreStatus. The Update button
 * then posts that single row's settings, and after a successful post, or a successful menu
 * publish, getStoreNew runs again to reload the rows. The checkboxes build the platforms list,
 * which the enable and disable buttons send with an action and a location reference id to a
 * separate location endpoint. findView must run before any fetch result arrives, because setupData
 * puts its adapter on the recycler found there.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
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
import com.valdesekamdem.library.mdtoast.MDToast;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.fragments.Platform_menu;
import com.velvavia.tmchannel.order_pojo.UpdateLocationJson;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmdigital.model.Extra_details;
import com.velvavia.tmdigital.model.PublishMenu;
import com.velvavia.tmdigital.model.StoreMenuDirect;
import com.velvavia.tmdigital.model.StorePlatformSetting;
import com.velvavia.tmdigital.model.StoreTempData;
import com.velvavia.tmdigital.model.Urbanpiper;
import com.velvavia.tmowner.ProgressUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Fragment that lets the user enable, disable, publish and update delivery-platform
 * settings for a store.
 */
public class StoreDirectFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Factory that puts both strings into the arguments Bundle rather than into constructor
     * fields, so the framework still has them when it recreates the fragment; onCreate restores
     * them from there.
     */
    public static StoreDirectFragment newInstance(String param1, String param2) {
        StoreDirectFragment fragment = new StoreDirectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without newInstance; both fields then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    View view;
    Button button_enable,button_disable;
    CheckBox check_box_urban,check_box_dotpe,check_box_zomato,check_box_swiggy,check_box_dunzo,check_box_magicpin;
    RecyclerView platform_recycler_id;
    LinearLayoutManager linearLayoutManager;
    /**
     * Keys chosen through the platform checkboxes. Each click adds the key when the box becomes
     * checked and removes one occurrence when it is cleared; the enable and disable buttons send
     * the list exactly as it stands at that moment.
     */
    ArrayList<String> platforms;
    /**
     * Rows shown by the adapter. It stays null until setupData first runs and is replaced by a
     * fresh list on every parse. The adapter holds this same list object, so filtering inside
     * CustomAdapter also changes what updateStoreStatus and the Update button read.
     */
    ArrayList<StoreMenuDirect> storeMenuDirects;
    /**
     * Recreated by every setupData; updateStoreStatus calls notifyItemChanged on it, which is only
     * reached from rows this adapter has bound.
     */
    CustomAdapter customAdapter;
    ConnectionDetector checkinternet=new ConnectionDetector(getContext());
    /**
     * Set to "enable" or "disable" by the matching button just before its payload is built, and
     * serialised as the action field.
     */
    String action="";
    String check_zomato="";
    String check_swiggy="";
    HashSet<StoreMenuDirect> copyhashset=new HashSet<>();
    ImageView zomato_image,swiggy_image,dot_image,magicpin_image;
    Button button_publish,button_update;
    /**
     * Cancels the loading dialog through the message queue of the thread that created the
     * fragment. Network callbacks and error paths can close it with a single sendEmptyMessage
     * instead of calling ProgressUtils directly.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };
    /**
     * Shows the no-connection toast. onCreateView posts to it when ConnectionDetector reports no
     * network, and in that case no fetch is started at all.
     */
    private Handler noInternet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection"); mdToast.show();
        }
    };
    /**
     * Inflates the layout and wires every view before any request can complete, since setupData
     * needs the recycler and its layout manager from findView. SharedPref is initialised before
     * getStoreNew reads the token and store id from it. Any exception during this start-up is
     * printed and the view is still returned, left without rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_store_direct, container, false);
        findView();
        checkinternet=new ConnectionDetector(getContext());
        try {
            SharedPref.init(getContext());
            checkinternet=new ConnectionDetector(getContext());
            // Only a detected connection starts the fetch; without one the screen stays empty
            // apart from the toast.
            if(checkinternet.isConnectingToInternet()) {
                getStoreNew();
            } else {
                noInternet.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
    /**
     * Looks up the views, gives the recycler a vertical layout manager, starts the platforms list
     * empty and attaches all click handlers. The four logo images load through Glide, which shows
     * the food placeholder until each image is ready. SharedPref1 is initialised here because the
     * enable and disable handlers and updatelocation read from it.
     */
    private void findView() {
        zomato_image=(ImageView)view.findViewById(R.id.zomato_image);
        swiggy_image=(ImageView)view.findViewById(R.id.swiggy_image);
        magicpin_image=(ImageView)view.findViewById(R.id.magicpin_image);
        dot_image=(ImageView)view.findViewById(R.id.dot_image);

        button_enable=(Button)view.findViewById(R.id.button_enable);
        button_disable=(Button)view.findViewById(R.id.button_disable);

        check_box_urban=(CheckBox)view.findViewById(R.id.check_box_urban);
        check_box_zomato=(CheckBox)view.findViewById(R.id.check_box_zomato);
        check_box_swiggy=(CheckBox)view.findViewById(R.id.check_box_swiggy);
        check_box_dunzo=(CheckBox)view.findViewById(R.id.check_box_dunzo);
        check_box_magicpin=(CheckBox)view.findViewById(R.id.check_box_magicpin);
        check_box_dotpe=(CheckBox)view.findViewById(R.id.check_box_dotpe);

        platform_recycler_id=(RecyclerView)view.findViewById(R.id.platform_recycler_id);
        button_publish=(Button) view.findViewById(R.id.button_publish);
        button_update=(Button)view.findViewById(R.id.button_update);
        linearLayoutManager=new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        platform_recycler_id.setLayoutManager(linearLayoutManager);
        platforms=new ArrayList<>();
        SharedPref1.init(getContext());
        Glide.with(getContext())
                .load(Uri.parse("https://backoffice.vendor.example/public/images/transparent/zomato.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(zomato_image);
        Glide.with(getContext())
                .load(Uri.parse("https://backoffice.vendor.example/public/images/transparent/swiggy.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(swiggy_image);
        Glide.with(getContext())
                .load(Uri.parse("https://cdn.vendor.example/channel/magicpin.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(magicpin_image);
        Glide.with(getContext())
                .load(Uri.parse("https://cdn.vendor.example/channel/dotpe.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(dot_image);
        check_box_zomato.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // The box state is read inside the click handler, after the click has already flipped it,
        // so isChecked holds the new state: a click that checks the box adds the key, and a click
        // that clears it removes the key.
        check_box_zomato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check_box_zomato.isChecked()) {
                    platforms.add("zomato");
                } else {
                    platforms.remove("zomato");
                }
            }
        });
        // Same add-or-remove rule as the handler above, applied to this box's own key. Because
        // adds and removes alternate with each click, the list holds each key at most once.
        check_box_swiggy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check_box_swiggy.isChecked()) {
                    platforms.add("swiggy");
                } else {
                    platforms.remove("swiggy");
                }
            }
        });
        check_box_dotpe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check_box_dotpe.isChecked()) {
                    platforms.add("dotpe");
                } else {
                    platforms.remove("dotpe");
                }
            }
        });
        check_box_magicpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check_box_magicpin.isChecked()) {
                    platforms.add("magicpin");
                } else {
                    platforms.remove("magicpin");
                }
            }
        });
        // Enable: with nothing selected it only shows a toast. Otherwise it serialises an
        // UpdateLocationJson holding the action, the selected keys and the store id, converts it
        // to a JSONObject, and posts it through updatelocation.
        button_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action="enable";
                // Checking the size first means an empty platforms list is never sent.
                if(platforms.size()==0) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    // This id comes from SharedPref1 under store_id1, not from the SharedPref
                    // store_id that the other requests use; an absent value is sent as an empty
                    // string.
                    String store_id= SharedPref1.read("store_id1","");
                    UpdateLocationJson updateLocationJson=new UpdateLocationJson();
                    updateLocationJson.setAction(action);
                    updateLocationJson.setPlatforms(platforms);
                    updateLocationJson.setLocation_ref_id(store_id);
                    Gson gson=new Gson();
                    // Gson produces a JSON string, which is parsed again into an org.json
                    // JSONObject because the request builder takes that type; a parse failure is
                    // printed and nothing is sent.
                    String json=gson.toJson(updateLocationJson);
                    try {
                        JSONObject jsonObj=new JSONObject(json);
                        updatelocation(jsonObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Disable: identical to enable except for the action "disable". Both send the same
        // platforms list and the same store id, so the selection survives between the two buttons.
        button_disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action="disable";
                if(platforms.size()==0) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    String store_id= SharedPref1.read("store_id1","");
                    UpdateLocationJson updateLocationJson=new UpdateLocationJson();
                    updateLocationJson.setAction(action);
                    updateLocationJson.setPlatforms(platforms);
                    updateLocationJson.setLocation_ref_id(store_id);
                    Gson gson=new Gson();
                    String json=gson.toJson(updateLocationJson);
                    try {
                        JSONObject jsonObj=new JSONObject(json);
                        updatelocation(jsonObj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Publish needs no checkbox selection; publishMenu builds its body from the stored store
        // id and StoreTempData.
        button_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishMenu();
            }
        });
        button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Update acts only when exactly one platform mapping is loaded; with zero or
                // several mappings, or before any fetch has set storeMenuDirects, the click does
                // nothing.
                if(storeMenuDirects!=null && storeMenuDirects.size()==1) {
                    StoreMenuDirect model=storeMenuDirects.get(0);
                    // The body's store id comes from SharedPref, while its platform store id,
                    // status and extra details all come from the single loaded row.
                    String store_id=SharedPref.read("store_id","");
                    JSONObject jsonObj=null;
                    StorePlatformSetting storePlatformSetting=new StorePlatformSetting();
                    storePlatformSetting.setStore_id(store_id);
                    storePlatformSetting.setPlatform_store_id(model.getPlatform_store_id());
                    ArrayList<String> platform=new ArrayList<>();
                    // getPlatforms holds whatever updateStoreStatus last set. After a switch tap
                    // it is the single name for that switch, or "urbanpiper". Before any tap it is
                    // the raw platforms string parsed from the server.
                    platform.add(model.getPlatforms());
                    storePlatformSetting.setPlatform(platform);
                    // Status is sent as text, so an int 1 becomes "1".
                    storePlatformSetting.setStatus(String.valueOf(model.getStatus()));
                    // Extra details carry the per-platform "1"/"0" flags as edited by the
                    // switches. Switch taps reach the server only through this payload.
                    storePlatformSetting.setExtra_details(model.getExtra_details());
                    Gson gson=new Gson();
                    String json=gson.toJson(storePlatformSetting);
                    try {
                        jsonObj=new JSONObject(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On success, updateItemStatus reloads the list, so the switches then reflect
                    // the server's answer rather than the local edits.
                    updateItemStatus(jsonObj);
                }
            }
        });
    }
    /**
     * Posts the store id to fetchStoreList with the key, source, bearer, user and store id
     * headers, showing the loading dialog until a response or an error arrives. On status "200" it
     * toasts the server message and passes platform_mapping to setupData, or toasts "No Info
     * Found" when the array is empty. Any other status only closes the dialog, and an HTTP 401
     * opens the relogin flow.
     */
    private void getStoreNew() {
        try {
            String store_id=SharedPref.read("store_id",null);
            String token=SharedPref.read("token",null);
            JSONObject store_json=new JSONObject();
            try {
                // A null store id leaves the key out of the body, because an org.json put with a
                // null value removes the mapping instead of storing it.
                store_json.put("store_id",store_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ProgressUtils.showLoadingDialog(getContext());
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
                                // Closed before the context check, so the dialog is dismissed even
                                // when the fragment has been detached while the request ran.
                                closeDialog.sendEmptyMessage(0);
                                // A detached fragment has no context for toasts or views, so the
                                // response is dropped here.
                                if(getContext()==null) return;
                                // getString coerces numbers to text, so a numeric 200 matches as
                                // well as the string "200".
                                if(response.getString("status").equalsIgnoreCase("200")) {
                                    String msg=response.getString("message");
                                    Toast.makeText(getContext(), ""+msg, Toast.LENGTH_SHORT).show();
                                    JSONArray platform_mapping=response.getJSONArray("platform_mapping");
                                    if(platform_mapping.length()>0) {
                                        setupData(platform_mapping);
                                    } else {
                                        Toast.makeText(getContext(), "No Info Found", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse failure ends here with a generic toast, including a
                                // missing status, message or platform_mapping key, or a
                                // platform_mapping that is not an array.
                                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                closeDialog.sendEmptyMessage(0);
                            }
                        }
                        @Override
                        public void onError(ANError error) {
                            // When detached, only the dialog is closed; no toast or relogin is
                            // attempted.
                            if(getContext()==null) { closeDialog.sendEmptyMessage(0); return; }
                            Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_SHORT).show();
                            closeDialog.sendEmptyMessage(0);
                            // An HTTP 401 hands over to ReLogin.showLogout on the host activity,
                            // after the error toast has been shown.
                            if(error.getErrorCode()==401){
                                ReLogin reLogin=new ReLogin();
                                reLogin.showLogout(getActivity());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds storeMenuDirects from the fetched array, keeping only entries whose
     * platform_store_id equals StoreTempData.platform_store_id, ignoring case, and ends by
     * creating a new adapter over that list. Each kept entry gets its basic fields, its platform
     * menu, and an Extra_details with one flag per platform named in its comma-separated platforms
     * string, plus an Urbanpiper object. A missing required key or a wrong type jumps to the
     * catch, so the adapter is not replaced.
     */
    private void setupData(JSONArray platform_mapping) {
        try {
            // Platform keys compared, ignoring case, against each entry of a store's platforms
            // string. Their order here does not matter, since each entry is tested against every
            // key.
            String plt_swiggy = "swiggy", plt_talabat = "talabat",
                    plt_zomato = "zomato", plt_rafeeq = "rafeeq",
                    plt_noonfood = "noonfood", plt_careem = "careem",
                    plt_deliveroo = "deliveroo", plt_smiles = "smiles",
                    plt_keeta = "keeta", plt_hungerstation = "hungerstation",
                    plt_dotpe= "dotpe";

            // The target platform store is read from the static StoreTempData. If it is null, no
            // entry can match and the list comes out empty.
            String platform_store_id = StoreTempData.platform_store_id,
                    platform = StoreTempData.platform;
            // Inclusive bound: with 3 entries last_index is 2 and the loop visits 0, 1 and 2. An
            // empty array gives -1 and no pass, though getStoreNew only calls this method for a
            // non-empty array.
            int last_index = platform_mapping.length() - 1;

            // A fresh list on every call, so a reload replaces the rows instead of appending to
            // the previous ones.
            storeMenuDirects = new ArrayList<>();
            storeMenuDirects.clear();

            for (int i = 0; i <= last_index; i++) {
                JSONObject item = platform_mapping.getJSONObject(i);
                StoreMenuDirect storeMenuDirect = new StoreMenuDirect();

                // Read for every entry before the match test, so each entry must carry
                // platform_store_id even when it is skipped; otherwise getString throws and the
                // whole parse stops.
                String item_platform_store_id = item.getString("platform_store_id");

                // Non-matching entries are skipped before any other key is read, so their other
                // fields may be absent without affecting the parse.
                if(item_platform_store_id.equalsIgnoreCase(platform_store_id)){
                    String store_name = item.getString("store_name"),
                            item_platform = item.getString("platform"),
                            item_platforms = item.getString("platforms"),
                            item_str = "";
                    // Stays empty when platforms is null or blank, and then no per-platform flag
                    // is set for this entry.
                    List<String> platform_list_1 = new ArrayList<>();

                    //region Get Store's Platforms
                    if (!item.isNull("platforms")) {
                        item_str = item.getString("platforms");

                        // split the comma-separated platform list
                        if(!item_str.isEmpty()){
                            // The regex splits on commas and trims the spaces around them: "a ,
                            // b,c" gives "a", "b" and "c". Spaces at the very start or end of the
                            // whole string are kept, so " a" would not equal any key.
                            // Arrays.asList returns a fixed-size list, which is enough here
                            // because the list is only iterated.
                            platform_list_1 = Arrays.asList(item_str.split("\\s*,\\s*"));
                        }

                    }
                    //endregion

                    String item_store_id = item.getString("store_id");
                    // status must be numeric. A value that cannot be read as an int throws and
                    // aborts the parse of all entries, not just this one.
                    int status = item.getInt("status");

                    //region PlatformMenu
                    JSONObject platform_menu_0 = item.getJSONObject("platform_menu");
                    // The menu id is kept on the row and, for a kept entry, also copied into
                    // StoreTempData.menu_id further down.
                    int menu_id = platform_menu_0.getInt("menu_id");
                    // publish_at and updated_at are stored as plain text, without parsing them as
                    // dates.
                    String platform_menu_0_publish_at_0 = platform_menu_0.getString("publish_at"),
                            platform_menu_0_updated_at_0 = platform_menu_0.getString("updated_at");

                    Platform_menu platform_menu = new Platform_menu();
                    platform_menu.setMenu_id(menu_id);
                    platform_menu.setPublish_at(platform_menu_0_publish_at_0);
                    platform_menu.setUpdated_at(platform_menu_0_updated_at_0);
                    //endregion

                    //region ExtraDetails
                    JSONObject extra_details_0 = item.getJSONObject("extra_details");
                    // extra_details must be present as an object on every matching entry, because
                    // getJSONObject throws otherwise. The new Extra_details gets only the flags
                    // set by the loop below.
                    Extra_details extra_details = new Extra_details();

                    // per-platform status for each platform listed on the store
                    if(!platform_list_1.isEmpty()){
                        // Each listed name that equals one of the ten direct keys gets a flag: a
                        // stored "1" or "0" is kept, and a JSON null or a missing value ends as
                        // "0". Names matching none of the ten are ignored. Example: platforms
                        // "a,b", where only "a" is a known key and extra_details holds "a":"1",
                        // yields flag "1" for "a" and leaves the other nine unset.
                        for (String list_item: platform_list_1) {
                            if(list_item.equalsIgnoreCase(plt_zomato)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_zomato)) {
                                    set_data = extra_details_0.getString(plt_zomato);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setZomato(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setZomato(set_data);
                                    }
                                } else {
                                    extra_details.setZomato("");
                                }

                                // flag is always true here, so this step turns the empty marker
                                // from the null branch into "0". A listed platform then shows a
                                // switch in the off state instead of having its row hidden by
                                // onBindViewHolder.
                                if(flag) {
                                    if(extra_details.getZomato().isEmpty()) {
                                        extra_details.setZomato("0");
                                    }
                                } else {
                                    extra_details.setZomato("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_rafeeq)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_rafeeq)) {
                                    set_data = extra_details_0.getString(plt_rafeeq);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setRafeeq(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setRafeeq(set_data);
                                    }
                                } else {
                                    extra_details.setRafeeq("");
                                }

                                if(flag) {
                                    if(extra_details.getRafeeq().isEmpty()) {
                                        extra_details.setRafeeq("0");
                                    }
                                } else {
                                    extra_details.setRafeeq("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_noonfood)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_noonfood)) {
                                    set_data = extra_details_0.getString(plt_noonfood);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setNoonfood(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setNoonfood(set_data);
                                    }
                                } else {
                                    extra_details.setNoonfood("");
                                }

                                if(flag) {
                                    if(extra_details.getNoonfood().isEmpty()) {
                                        extra_details.setNoonfood("0");
                                    }
                                } else {
                                    extra_details.setNoonfood("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_careem)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_careem)) {
                                    set_data = extra_details_0.getString(plt_careem);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setCareem(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setCareem(set_data);
                                    }
                                } else {
                                    extra_details.setCareem("");
                                }

                                if(flag) {
                                    if(extra_details.getCareem().isEmpty()) {
                                        extra_details.setCareem("0");
                                    }
                                } else {
                                    extra_details.setCareem("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_deliveroo)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_deliveroo)) {
                                    set_data = extra_details_0.getString(plt_deliveroo);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setDeliveroo(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setDeliveroo(set_data);
                                    }
                                } else {
                                    extra_details.setDeliveroo("");
                                }

                                if(flag) {
                                    if(extra_details.getDeliveroo().isEmpty()) {
                                        extra_details.setDeliveroo("0");
                                    }
                                } else {
                                    extra_details.setDeliveroo("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_smiles)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_smiles)) {
                                    set_data = extra_details_0.getString(plt_smiles);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setSmiles(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setSmiles(set_data);
                                    }
                                } else {
                                    extra_details.setSmiles("");
                                }

                                if(flag) {
                                    if(extra_details.getSmiles().isEmpty()) {
                                        extra_details.setSmiles("0");
                                    }
                                } else {
                                    extra_details.setSmiles("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_keeta)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_keeta)) {
                                    set_data = extra_details_0.getString(plt_keeta);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setKeeta(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setKeeta(set_data);
                                    }
                                } else {
                                    extra_details.setKeeta("");
                                }

                                if(flag) {
                                    if(extra_details.getKeeta().isEmpty()) {
                                        extra_details.setKeeta("0");
                                    }
                                } else {
                                    extra_details.setKeeta("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_talabat)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_talabat)) {
                                    set_data = extra_details_0.getString(plt_talabat);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setTalabat(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setTalabat(set_data);
                                    }
                                } else {
                                    extra_details.setTalabat("");
                                }

                                if(flag) {
                                    if(extra_details.getTalabat().isEmpty()) {
                                        extra_details.setTalabat("0");
                                    }
                                } else {
                                    extra_details.setTalabat("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_hungerstation)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_hungerstation)) {
                                    set_data = extra_details_0.getString(plt_hungerstation);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setHungerstation(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setHungerstation(set_data);
                                    }
                                } else {
                                    extra_details.setHungerstation("");
                                }

                                if(flag) {
                                    if(extra_details.getHungerstation().isEmpty()) {
                                        extra_details.setHungerstation("0");
                                    }
                                } else {
                                    extra_details.setHungerstation("");
                                }
                            } else if(list_item.equalsIgnoreCase(plt_swiggy)){
                                String set_data = "";
                                boolean flag = true;
                                if (!extra_details_0.isNull(plt_swiggy)) {
                                    set_data = extra_details_0.getString(plt_swiggy);
                                    if(set_data.equalsIgnoreCase("1")){
                                        extra_details.setSwiggy(set_data);
                                    } else if(set_data.equalsIgnoreCase("0")) {
                                        extra_details.setSwiggy(set_data);
                                    }
                                } else {
                                    extra_details.setSwiggy("");
                                }

                                if(flag) {
                                    if(extra_details.getSwiggy().isEmpty()) {
                                        extra_details.setSwiggy("0");
                                    }
                                } else {
                                    extra_details.setSwiggy("");
                                }
                            }
                        }
                    }

                    //region Urbanpiper
                    JSONObject json_urbanpiper_0 = extra_details_0.getJSONObject("urbanpiper");
                    // extra_details.urbanpiper must exist, or getJSONObject throws. Each of its
                    // keys is copied only when present and non-null, so absent keys leave the
                    // matching Urbanpiper field at whatever default that class gives it.
                    Urbanpiper urbanpiper = new Urbanpiper();

                    if (!json_urbanpiper_0.isNull("zomato")) {
                        urbanpiper.setZomato(json_urbanpiper_0.getString("zomato"));
                    }
                    if (!json_urbanpiper_0.isNull("swiggy")) {
                        urbanpiper.setSwiggy(json_urbanpiper_0.getString("swiggy"));
                    }
                    // Uses the plt_dotpe constant as its key; the lookup works exactly like the
                    // literal keys around it.
                    if (!json_urbanpiper_0.isNull(plt_dotpe)) {
                        urbanpiper.setDotpe(json_urbanpiper_0.getString(plt_dotpe));
                    }
                    if (!json_urbanpiper_0.isNull("magicpin")) {
                        urbanpiper.setMagicpin(json_urbanpiper_0.getString("magicpin"));
                    }
                    if (!json_urbanpiper_0.isNull("noonfood")) {
                        urbanpiper.setNoonfood(json_urbanpiper_0.getString("noonfood"));
                    }
                    if (!json_urbanpiper_0.isNull("dunzo")) {
                        urbanpiper.setDunzo(json_urbanpiper_0.getString("dunzo"));
                    }
                    if (!json_urbanpiper_0.isNull("fidoo")) {
                        urbanpiper.setFidoo(json_urbanpiper_0.getString("fidoo"));
                    }
                    if (!json_urbanpiper_0.isNull("jahez")) {
                        urbanpiper.setJahez(json_urbanpiper_0.getString("jahez"));
                    }
                    if (!json_urbanpiper_0.isNull("amazon")) {
                        urbanpiper.setAmazon(json_urbanpiper_0.getString("amazon"));
                    }
                    if (!json_urbanpiper_0.isNull("careem")) {
                        urbanpiper.setCareem(json_urbanpiper_0.getString("careem"));
                    }
                    if (!json_urbanpiper_0.isNull("mrsool")) {
                        urbanpiper.setMrsool(json_urbanpiper_0.getString("mrsool"));
                    }
                    if (!json_urbanpiper_0.isNull("radyes")) {
                        urbanpiper.setRadyes(json_urbanpiper_0.getString("radyes"));
                    }
                    if (!json_urbanpiper_0.isNull("thrive")) {
                        urbanpiper.setThrive(json_urbanpiper_0.getString("thrive"));
                    }
                    if (!json_urbanpiper_0.isNull("cultfit")) {
                        urbanpiper.setCultfit(json_urbanpiper_0.getString("cultfit"));
                    }
                    if (!json_urbanpiper_0.isNull("gupshup")) {
                        urbanpiper.setGupshup(json_urbanpiper_0.getString("gupshup"));
                    }
                    if (!json_urbanpiper_0.isNull("inresto")) {
                        urbanpiper.setInresto(json_urbanpiper_0.getString("inresto"));
                    }
                    if (!json_urbanpiper_0.isNull("justeat")) {
                        urbanpiper.setJusteat(json_urbanpiper_0.getString("justeat"));
                    }
                    if (!json_urbanpiper_0.isNull("scootsy")) {
                        urbanpiper.setScootsy(json_urbanpiper_0.getString("scootsy"));
                    }
                    if (!json_urbanpiper_0.isNull("talabat")) {
                        urbanpiper.setTalabat(json_urbanpiper_0.getString("talabat"));
                    }
                    if (!json_urbanpiper_0.isNull("chatfood")) {
                        urbanpiper.setChatfood(json_urbanpiper_0.getString("chatfood"));
                    }
                    if (!json_urbanpiper_0.isNull("flipdish")) {
                        urbanpiper.setFlipdish(json_urbanpiper_0.getString("flipdish"));
                    }
                    if (!json_urbanpiper_0.isNull("ubereats")) {
                        urbanpiper.setUbereats(json_urbanpiper_0.getString("ubereats"));
                    }
                    if (!json_urbanpiper_0.isNull("deliveroo")) {
                        urbanpiper.setDeliveroo(json_urbanpiper_0.getString("deliveroo"));
                    }
                    if (!json_urbanpiper_0.isNull("eazydiner")) {
                        urbanpiper.setEazydiner(json_urbanpiper_0.getString("eazydiner"));
                    }
                    if (!json_urbanpiper_0.isNull("foodpanda")) {
                        urbanpiper.setFoodpanda(json_urbanpiper_0.getString("foodpanda"));
                    }
                    if (!json_urbanpiper_0.isNull("swiggystore")) {
                        urbanpiper.setSwiggystore(json_urbanpiper_0.getString("swiggystore"));
                    }
                    if (!json_urbanpiper_0.isNull("zomatomarket")) {
                        urbanpiper.setZomatomarket(json_urbanpiper_0.getString("zomatomarket"));
                    }
                    if (!json_urbanpiper_0.isNull("hungerstation")) {
                        urbanpiper.setHungerstation(json_urbanpiper_0.getString("hungerstation"));
                    }
                    if (!json_urbanpiper_0.isNull("instashop")) {
                        urbanpiper.setInstashop(json_urbanpiper_0.getString("instashop"));
                    }
                    if (!json_urbanpiper_0.isNull("eateasy")) {
                        urbanpiper.setEateasy(json_urbanpiper_0.getString("eateasy"));
                    }
                    if (!json_urbanpiper_0.isNull("smiles")) {
                        urbanpiper.setSmiles(json_urbanpiper_0.getString("smiles"));
                    }
                    if (!json_urbanpiper_0.isNull("toyou")) {
                        urbanpiper.setToyou(json_urbanpiper_0.getString("toyou"));
                    }
                    if (!json_urbanpiper_0.isNull("dca")) {
                        urbanpiper.setDca(json_urbanpiper_0.getString("dca"));
                    }
                    if (!json_urbanpiper_0.isNull("ordable")) {
                        urbanpiper.setOrdable(json_urbanpiper_0.getString("ordable"));
                    }
                    if (!json_urbanpiper_0.isNull("beanz")) {
                        urbanpiper.setBeanz(json_urbanpiper_0.getString("beanz"));
                    }
                    if (!json_urbanpiper_0.isNull("cari")) {
                        urbanpiper.setCari(json_urbanpiper_0.getString("cari"));
                    }
                    if (!json_urbanpiper_0.isNull("thechefz")) {
                        urbanpiper.setThechefz(json_urbanpiper_0.getString("thechefz"));
                    }
                    // The nested platforms value is copied as plain text, like the per-platform
                    // values.
                    if (!json_urbanpiper_0.isNull("platforms")) {
                        urbanpiper.setPlatforms(json_urbanpiper_0.getString("platforms"));
                    }
                    // Attached after the per-platform flags, so the one Extra_details on the row
                    // carries both the direct flags and the Urbanpiper values.
                    extra_details.setUrbanpiper(urbanpiper);
                    //endregion
                    //endregion

                    storeMenuDirect.setStore_id(item_store_id);
                    // The row keeps the unsplit platforms string, which the Update button later
                    // sends until a switch tap replaces it.
                    storeMenuDirect.setPlatform_store_id(item_platform_store_id);
                    storeMenuDirect.setStore_name(store_name);
                    storeMenuDirect.setPlatform(item_platform);
                    storeMenuDirect.setPlatforms(item_platforms);
                    storeMenuDirect.setStatus(status);
                    storeMenuDirect.setPlatform_menu(platform_menu);
                    storeMenuDirect.setExtra_details(extra_details);

                    // Repeats the match from the outer check, so a row is added only for the
                    // target platform store. If several entries match, each one is added and
                    // StoreTempData.menu_id ends up with the last one's id. With two or more rows,
                    // switch taps and the Update button change nothing, since both require exactly
                    // one row.
                    if(StoreTempData.platform_store_id.equalsIgnoreCase(item_platform_store_id))
                    {
                        storeMenuDirects.add(storeMenuDirect);
                        StoreTempData.menu_id = menu_id;
                    }
                }
            }
            // The adapter takes storeMenuDirects by reference and copies it once, at construction,
            // for filtering.
            customAdapter = new CustomAdapter(storeMenuDirects);
            platform_recycler_id.setAdapter(customAdapter);

        } catch (Exception e) {
            // Parse errors close the dialog, even though getStoreNew has usually closed it already
            // before calling this method.
            e.printStackTrace();
            closeDialog.sendEmptyMessage(0);
        }
    }

    /**
     * Builds a listener for one switch, capturing the row, the platform name, the switch, its
     * adapter position and its flag number. Exceptions thrown from updateStoreStatus are caught
     * and printed inside the listener.
     */
    private View.OnClickListener clickInLinearLayout(
            final StoreMenuDirect model,
            final String KotItem_Details,
            final Switch item_status1,
            final int pos,
            final int flag_platform) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    updateStoreStatus(model, KotItem_Details, item_status1, pos, flag_platform);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Copies a switch's new checked state into the single loaded row. flag_platform 1 to 10 writes
     * "1" or "0" into the matching Extra_details field and sets the row's platforms to that
     * platform's name. Any other number edits the Urbanpiper field named by KotItem_Details and
     * sets platforms to "urbanpiper". Nothing is sent from here. Only row 0 is edited, not model1,
     * and only when exactly one row is loaded.
     */
    private void updateStoreStatus(StoreMenuDirect model1, String KotItem_Details, Switch item_status1, int pos, int flag_platform) {

        // With zero or several rows, the flags stay unchanged, and the rebind at the end puts the
        // tapped switch back to its stored state.
        if(storeMenuDirects.size()==1)
        {
            int pos_main = 0;
            StoreMenuDirect model = storeMenuDirects.get(pos_main);

            Extra_details extra_details = model.getExtra_details();
            // The numbers follow the order of the names array in onBindViewHolder, whose index p
            // arrives as p + 1. For example, the fourth switch gives flag 4 and edits the fourth
            // flag.
            if(flag_platform==1)
            {
                if(item_status1.isChecked()){
                    extra_details.setZomato("1");
                }else {
                    extra_details.setZomato("0");
                }
                // After this, getPlatforms names only the platform tapped last, and that is the
                // single platform the Update button sends.
                model.setPlatforms("zomato");
            }
            else if(flag_platform==2)
            {
                if(item_status1.isChecked()){
                    extra_details.setRafeeq("1");
                }else {
                    extra_details.setRafeeq("0");
                }
                model.setPlatforms("Rafeeq");
            }
            else if(flag_platform==3)
            {
                if(item_status1.isChecked()){
                    extra_details.setNoonfood("1");
                }else {
                    extra_details.setNoonfood("0");
                }
                model.setPlatforms("noonfood");
            }
            else if(flag_platform==4)
            {
                if(item_status1.isChecked()){
                    extra_details.setCareem("1");
                }else {
                    extra_details.setCareem("0");
                }
                model.setPlatforms("careem");
            }
            else if(flag_platform==5)
            {
                if(item_status1.isChecked()){
                    extra_details.setDeliveroo("1");
                }else {
                    extra_details.setDeliveroo("0");
                }
                model.setPlatforms("deliveroo");
            }
            else if(flag_platform==6)
            {
                if(item_status1.isChecked()){
                    extra_details.setSmiles("1");
                }else {
                    extra_details.setSmiles("0");
                }
                model.setPlatforms("smiles");
            }
            else if(flag_platform==7)
            {
                if(item_status1.isChecked()){
                    extra_details.setKeeta("1");
                }else {
                    extra_details.setKeeta("0");
                }
                model.setPlatforms("keeta");
            }
            else if(flag_platform==8)
            {
                if(item_status1.isChecked()){
                    extra_details.setTalabat("1");
                }else {
                    extra_details.setTalabat("0");
                }
                model.setPlatforms("talabat");
            }
            else if(flag_platform==9)
            {
                if(item_status1.isChecked()){
                    extra_details.setHungerstation("1");
                }else {
                    extra_details.setHungerstation("0");
                }
                model.setPlatforms("hungerstation");
            }
            else if(flag_platform==10)
            {
                if(item_status1.isChecked()){
                    extra_details.setSwiggy("1");
                }else {
                    extra_details.setSwiggy("0");
                }
                model.setPlatforms("swiggy");
            }
            else
            {
                // Reached for flag numbers outside 1 to 10. KotItem_Details is matched ignoring
                // case against the Urbanpiper fields, and a name that matches none of them changes
                // no value. The object edited is the one already held by extra_details, so the
                // changes land on the row directly.
                Urbanpiper urbanpiper = extra_details.getUrbanpiper();
                if(KotItem_Details.equalsIgnoreCase("swiggy"))
                {
                    if(item_status1.isChecked()){
                        urbanpiper.setSwiggy("1");
                    }else {
                        urbanpiper.setSwiggy("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("magicpin")) {

                    if(item_status1.isChecked()) {
                        urbanpiper.setMagicpin("1");
                    }
                    else
                    {
                        urbanpiper.setMagicpin("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("dotpe")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDotpe("1");
                    }
                    else
                    {
                        urbanpiper.setDotpe("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("zomato")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setZomato("1");
                    }
                    else
                    {
                        urbanpiper.setZomato("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("noonfood")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setNoonfood("1");
                    }
                    else
                    {
                        urbanpiper.setNoonfood("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("talabat")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setTalabat("1");
                    }
                    else
                    {
                        urbanpiper.setTalabat("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("careem")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setCareem("1");
                    }
                    else
                    {
                        urbanpiper.setCareem("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("deliveroo")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDeliveroo("1");
                    }
                    else
                    {
                        urbanpiper.setDeliveroo("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("ubereats")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setUbereats("1");
                    }
                    else
                    {
                        urbanpiper.setUbereats("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("dunzo")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDunzo("1");
                    }
                    else
                    {
                        urbanpiper.setDunzo("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("fidoo")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setFidoo("1");
                    }
                    else
                    {
                        urbanpiper.setFidoo("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("jahez")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setJahez("1");
                    }
                    else
                    {
                        urbanpiper.setJahez("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("amazon")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setAmazon("1");
                    }
                    else
                    {
                        urbanpiper.setAmazon("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("mrsool")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setMrsool("1");
                    }
                    else
                    {
                        urbanpiper.setMrsool("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("radyes")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setRadyes("1");
                    }
                    else
                    {
                        urbanpiper.setRadyes("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("thrive")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setThrive("1");
                    }
                    else
                    {
                        urbanpiper.setThrive("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("cultfit")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setCultfit("1");
                    }
                    else
                    {
                        urbanpiper.setCultfit("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("gupshup")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setGupshup("1");
                    }
                    else
                    {
                        urbanpiper.setGupshup("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("inresto")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setInresto("1");
                    }
                    else
                    {
                        urbanpiper.setInresto("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("justeat")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setJusteat("1");
                    }
                    else
                    {
                        urbanpiper.setJusteat("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("scootsy")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setScootsy("1");
                    }
                    else
                    {
                        urbanpiper.setScootsy("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("chatfood")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setChatfood("1");
                    }
                    else
                    {
                        urbanpiper.setChatfood("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("flipdish")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setFlipdish("1");
                    }
                    else
                    {
                        urbanpiper.setFlipdish("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("eazydiner")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setEazydiner("1");
                    }
                    else
                    {
                        urbanpiper.setEazydiner("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("foodpanda")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setFoodpanda("1");
                    }
                    else
                    {
                        urbanpiper.setFoodpanda("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("swiggystore")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setSwiggystore("1");
                    }
                    else
                    {
                        urbanpiper.setSwiggystore("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("zomatomarket")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setZomatomarket("1");
                    }
                    else
                    {
                        urbanpiper.setZomatomarket("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("hungerstation")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setHungerstation("1");
                    }
                    else
                    {
                        urbanpiper.setHungerstation("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("instashop")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setInstashop("1");
                    }
                    else
                    {
                        urbanpiper.setInstashop("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("eateasy")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setEateasy("1");
                    }
                    else
                    {
                        urbanpiper.setEateasy("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("smiles")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setSmiles("1");
                    }
                    else
                    {
                        urbanpiper.setSmiles("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("toyou")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setToyou("1");
                    }
                    else
                    {
                        urbanpiper.setToyou("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("dca")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setDca("1");
                    }
                    else
                    {
                        urbanpiper.setDca("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("ordable")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setOrdable("1");
                    }
                    else
                    {
                        urbanpiper.setOrdable("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("beanz")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setBeanz("1");
                    }
                    else
                    {
                        urbanpiper.setBeanz("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("cari")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setCari("1");
                    }
                    else
                    {
                        urbanpiper.setCari("0");
                    }
                }  else if(KotItem_Details.equalsIgnoreCase("thechefz")) {
                    if(item_status1.isChecked()) {
                        urbanpiper.setThechefz("1");
                    }
                    else
                    {
                        urbanpiper.setThechefz("0");
                    }
                }

                // Marks the row so the Update button sends "urbanpiper" as its platform after an
                // edit in this branch.
                model.setPlatforms("urbanpiper");
                urbanpiper.setPlatforms(model.getExtra_details().getUrbanpiper().getPlatforms());
                // Sets the same object back onto extra_details; it was edited in place above.
                extra_details.setUrbanpiper(urbanpiper);
            }
        }
        // Rebinds the tapped position, which redraws every switch of the row from the stored
        // flags. pos is the position captured when the row was bound.
        customAdapter.notifyItemChanged(pos);
    }

    /**
     * Posts the platform setting body to platform_setting with the usual headers. On status "200"
     * the toast text is chosen in order: data.message, then urbanpiper.enable.message if enable
     * reports success, then urbanpiper.disable.message if disable reports success, so the last one
     * present wins. For example, "A", then an enable "B", then a disable "C" shows "C". The rows
     * are then reloaded.
     */
    private void updateItemStatus(JSONObject jsonObj) {
        String token = SharedPref.read("token",null);
        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.platform_setting)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key", token)
                .addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Closed first, so every response path, including the non-200 one, removes
                        // the dialog.
                        closeDialog.sendEmptyMessage(0);
                        try {
                            if (response.getString("status").equals("200")) {
                                final String msg;
                                String msg_down = "";
                                JSONObject data = response.getJSONObject("data");
                                // When neither data nor any successful urbanpiper part holds a
                                // message, the toast is empty.
                                if(!data.isNull("message")) msg_down = data.getString("message");
                                if(!data.isNull("zomato")){
                                    data.getJSONObject("zomato");
                                }
                                if(!data.isNull("urbanpiper")){
                                    JSONObject urbanpiper_json = data.getJSONObject("urbanpiper");
                                    if(!urbanpiper_json.isNull("enable")){
                                        JSONObject up_enable_json = urbanpiper_json.getJSONObject("enable");
                                        if(!up_enable_json.isNull("status")) {
                                            String disable_status = up_enable_json.getString("status");
                                            // Compared ignoring case; any status other than
                                            // "success" keeps the text chosen so far.
                                            if (disable_status.equalsIgnoreCase("success")) {
                                                if(!up_enable_json.isNull("message")) {
                                                    msg_down = up_enable_json.getString("message");
                                                }
                                            }
                                        }
                                    }
                                    if(!urbanpiper_json.isNull("disable")){
                                        JSONObject up_disable_json = urbanpiper_json.getJSONObject("disable");
                                        if(!up_disable_json.isNull("status")) {
                                            String disable_status = up_disable_json.getString("status");
                                            if (disable_status.equalsIgnoreCase("success")) {
                                                if(!up_disable_json.isNull("message")) {
                                                    msg_down = up_disable_json.getString("message");
                                                }
                                            }
                                        }
                                    }
                                }
                                msg = msg_down;
                                Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                                // Reloads so the switches show the server's stored values instead
                                // of the local edits.
                                getStoreNew();
                            } else {
                                // A non-200 status shows only a generic toast, and the edited but
                                // unsaved flags stay on the row.
                                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            closeDialog.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Errors close the dialog and toast; an HTTP 401 also opens relogin on the
                        // host activity.
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        if (error.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Publishes the menu for one platform store. The body holds the SharedPref store id plus
     * one-element lists with StoreTempData.platform_store_id and StoreTempData.platform,
     * serialised with Gson and then parsed into a JSONObject. On status "200" it toasts
     * data.message and reloads through getStoreNew. Other statuses show a generic toast, and an
     * HTTP 401 opens relogin.
     */
    private void publishMenu() {
        String token = SharedPref.read("token",null);
        String store_id = SharedPref.read("store_id",null);
        JSONObject jsonObj = null;

        PublishMenu publishMenu = new PublishMenu();
        publishMenu.setStore_id(store_id);

        ArrayList<String> platform_store_id = new ArrayList<>();
        // Wrapped in a single-element list because PublishMenu takes a list for both the platform
        // store ids and the platforms.
        platform_store_id.add(StoreTempData.platform_store_id);
        publishMenu.setPlatform_store_id(platform_store_id);

        ArrayList<String> platform = new ArrayList<>();
        platform.add(StoreTempData.platform);
        publishMenu.setPlatform(platform);

        Gson gson = new Gson();
        String json = gson.toJson(publishMenu);

        try {
            jsonObj = new JSONObject(json);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        ProgressUtils.showLoadingDialog(getContext());
        AndroidNetworking.post(UrlLink.publishMenu)
                .addJSONObjectBody(jsonObj)
                .addHeaders("x-tmbill-key",token)
                .addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user",SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Closed before parsing, so a missing data or message key still leaves no
                        // dialog open.
                        closeDialog.sendEmptyMessage(0);
                        try {
                            if (response.getString("status").equals("200")) {
                                JSONObject data = response.getJSONObject("data");
                                final String msg = data.getString("message");

                                Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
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
                    public void onError(ANError error) {
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        if (error.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Posts the enable or disable payload straight to the external location endpoint. It
     * authorises with the api_key from SharedPref1 in an "apikey" header instead of the bearer and
     * store headers used by the other calls. Success is the string status "success", and its
     * message is toasted. Unlike the other posts, it does not reload the list afterwards.
     */
    private void updatelocation(JSONObject jsonObj) {
        ProgressUtils.showLoadingDialog(getContext());

        AndroidNetworking.post(UrlLink.onBase("https://api.urbanpiper.com/hub/api/v1/location/"))
                .addHeaders("Authorization", "apikey "+ SharedPref1.read("api_key",""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // This endpoint reports success as the text "success", not "200", so
                            // the check differs from the other handlers.
                            if (response.getString("status").equals("success")) {
                                final String msg = response.getString("message");

                                Toast.makeText(getActivity(), ""+msg, Toast.LENGTH_SHORT).show();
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
                        closeDialog.sendEmptyMessage(0);
                        Toast.makeText(getActivity(), "Server Error...", Toast.LENGTH_LONG).show();
                        // An HTTP 401 here also triggers the app's relogin, even though this
                        // endpoint authorises with an API key rather than the session token.
                        if (anError.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Adapter over the loaded rows. orderDetailsList is the list passed in, which is
     * storeMenuDirects itself, and orderDetailsListfull is a copy taken at construction that the
     * filter uses as the source of every result, so a narrowed list can be restored. Because
     * publishResults clears and refills the shared list, applying a filter also changes
     * storeMenuDirects.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> implements Filterable
    {
        List<StoreMenuDirect> orderDetailsList;
        List<StoreMenuDirect> orderDetailsListfull;

        CustomAdapter(List<StoreMenuDirect> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            // The copy is taken once, so rows added to the shared list later are not seen by the
            // filter.
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // Each row inflates layout_store_selection, attached to the parent only for its layout
            // parameters.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_store_selection, viewGroup, false);
            return new MyViewHolder(view);
        }

        /**
         * Shows the platform store and one switch per platform it is listed on; a platform it is
         * not listed on has an empty flag and its row is hidden. A tap on a switch goes through
         * clickInLinearLayout to updateStoreStatus with the flag_platform of that platform.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            final StoreMenuDirect model = orderDetailsList.get(i);
            // Serial numbers are 1-based: position 0 shows "1".
            myViewHolder.tvsrNo.setText("" + (i + 1));
            myViewHolder.tv_store_title.setText("" + model.getStore_name());
            // A status of 1 shows "Active"; any other value shows "InActive".
            myViewHolder.tv_store_status.setText(model.getStatus() == 1 ? "Active" : "InActive");
            Extra_details extra_details = model.getExtra_details();
            // flags, names, layouts and switches are parallel arrays in which index p refers to
            // the same platform. Their orders must stay in step with each other and with the flag
            // numbers in updateStoreStatus.
            String[] flags = {extra_details.getZomato(), extra_details.getRafeeq(), extra_details.getNoonfood(),
                    extra_details.getCareem(), extra_details.getDeliveroo(), extra_details.getSmiles(),
                    extra_details.getKeeta(), extra_details.getTalabat(), extra_details.getHungerstation(),
                    extra_details.getSwiggy()};
            String[] names = {"zomato", "rafeeq", "noonfood", "careem", "deliveroo", "smiles", "keeta", "talabat", "hungerstation", "swiggy"};
            RelativeLayout[] layouts = {myViewHolder.zomato_layout, myViewHolder.rafiq_layout, myViewHolder.noon_layout,
                    myViewHolder.careem_layout, myViewHolder.deliveroo_layout, myViewHolder.smile_layout,
                    myViewHolder.keeta_layout, myViewHolder.talabat_layout, myViewHolder.hunger_layout,
                    myViewHolder.swiggy_layout};
            Switch[] switches = {myViewHolder.title_view, myViewHolder.title_view1, myViewHolder.title_view2,
                    myViewHolder.title_view3, myViewHolder.title_view4, myViewHolder.title_view5,
                    myViewHolder.title_view6, myViewHolder.title_view7, myViewHolder.title_view8,
                    myViewHolder.title_view9};
            for (int p = 0; p < flags.length; p++) {
                // GONE removes the row from the layout instead of leaving a blank gap.
                layouts[p].setVisibility(flags[p].isEmpty() ? View.GONE : View.VISIBLE);
                // Only "1", ignoring case, turns the switch on. Because the listener below is a
                // click listener, not a checked-change listener, this setChecked on a recycled
                // holder does not call updateStoreStatus.
                switches[p].setChecked(flags[p].equalsIgnoreCase("1"));
                // A fresh listener on each bind replaces the one left from the holder's previous
                // row, so a tap always acts on the current model and position.
                switches[p].setOnClickListener(clickInLinearLayout(model, names[p], switches[p], i, p + 1));
            }
        }
        @Override
        public int getItemCount() {
            // Counts the shared list, so after a filter only the matching rows are counted.
            return orderDetailsList.size();
        }

        @Override
        public Filter getFilter() {
            // Returns the single Filter instance created with the adapter.
            return exampleFilter;
        }

        /**
         * Looks up the views of one row once per holder. The ten RelativeLayout fields and the ten
         * Switch fields pair up in the order that onBindViewHolder's arrays list them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvsrNo,tv_store_title,tv_store_status;
            TextView txt_noon, txt_careem,
                    txt_swiggy, txt_zom, txt_deliveroo,txt_rafeeq,txt_smile,txt_keeta,txt_hunger,txt_talabat;
            RelativeLayout zomato_layout,noon_layout,careem_layout,swiggy_layout,deliveroo_layout, rafiq_layout,smile_layout,keeta_layout
                    ,hunger_layout,talabat_layout;
            CheckBox store_check;
            ImageView image_platform,image_platform1,image_platform2,image_platform3,image_platform4,
                    image_platform5,image_platform6,image_platform7,image_platform8,image_platform9;
            Switch title_view,title_view1,title_view2,title_view3,title_view4,
                    title_view5,title_view6,title_view7,title_view8,title_view9;
            LinearLayout container;
            Button button_enable,button_disable;

            MyViewHolder(View itemView) {
                super(itemView);
                tvsrNo= (TextView) itemView.findViewById(R.id.tvsrNo);
                zomato_layout=itemView.findViewById(R.id.zomato_layout);
                rafiq_layout=itemView.findViewById(R.id.rafiq_layout);
                noon_layout=itemView.findViewById(R.id.noon_layout);
                careem_layout=itemView.findViewById(R.id.careem_layout);
                deliveroo_layout=itemView.findViewById(R.id.deliveroo_layout);
                smile_layout=itemView.findViewById(R.id.smile_layout);
                keeta_layout=itemView.findViewById(R.id.keeta_layout);
                talabat_layout=itemView.findViewById(R.id.talabat_layout);
                hunger_layout=itemView.findViewById(R.id.hunger_layout);
                swiggy_layout=itemView.findViewById(R.id.swiggy_layout);

                tv_store_title= (TextView) itemView.findViewById(R.id.tv_store_title);
                tv_store_status= (TextView) itemView.findViewById(R.id.tv_store_status);
                store_check= (CheckBox) itemView.findViewById(R.id.store_check);
                image_platform= itemView.findViewById(R.id.image_platform);
                image_platform1= itemView.findViewById(R.id.image_platform1);
                image_platform2= itemView.findViewById(R.id.image_platform2);
                image_platform3= itemView.findViewById(R.id.image_platform3);
                image_platform4= itemView.findViewById(R.id.image_platform4);
                image_platform5= itemView.findViewById(R.id.image_platform5);
                image_platform6= itemView.findViewById(R.id.image_platform6);
                image_platform7= itemView.findViewById(R.id.image_platform7);
                image_platform8= itemView.findViewById(R.id.image_platform8);
                image_platform9= itemView.findViewById(R.id.image_platform9);
                button_enable= (Button) itemView.findViewById(R.id.button_enable);
                button_disable=itemView.findViewById(R.id.button_disable);
                title_view=(Switch) itemView.findViewById(R.id.title_view);
                title_view1=itemView.findViewById(R.id.title_view1);
                title_view2=itemView.findViewById(R.id.title_view2);
                title_view3=itemView.findViewById(R.id.title_view3);
                title_view4=itemView.findViewById(R.id.title_view4);
                title_view5=itemView.findViewById(R.id.title_view5);
                title_view6=itemView.findViewById(R.id.title_view6);
                title_view7=itemView.findViewById(R.id.title_view7);
                title_view8=itemView.findViewById(R.id.title_view8);
                title_view9=itemView.findViewById(R.id.title_view9);
                txt_zom = (TextView) itemView.findViewById(R.id.txt_zom);
                txt_rafeeq = (TextView) itemView.findViewById(R.id.txt_rafeeq);
                txt_noon = (TextView) itemView.findViewById(R.id.txt_noon);
                txt_careem= (TextView) itemView.findViewById(R.id.txt_careem);
                txt_deliveroo = (TextView) itemView.findViewById(R.id.txt_deliveroo);
                txt_smile = (TextView) itemView.findViewById(R.id.txt_smile);
                txt_keeta= (TextView) itemView.findViewById(R.id.txt_keeta);
                txt_talabat = (TextView) itemView.findViewById(R.id.txt_talabat);
                txt_hunger = (TextView) itemView.findViewById(R.id.txt_hunger);
                txt_swiggy= (TextView) itemView.findViewById(R.id.txt_swiggy);

                container=(LinearLayout) itemView.findViewById(R.id.container);
            }
        }

        /**
         * performFiltering builds matches from the full copy: an empty or null constraint returns
         * all rows, and otherwise it keeps rows whose platform contains the lowercased, trimmed
         * text. For example, " Ab " becomes "ab" and keeps a row whose platform is "xABy".
         * publishResults then replaces the shared list's contents and redraws the whole list.
         */
        private Filter exampleFilter = new Filter()  {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<StoreMenuDirect> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0)
                {
                    filterList.addAll(orderDetailsListfull);
                }
                else
                {
                    // Only the constraint is trimmed; each row's platform is lowercased but keeps
                    // its spaces.
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for(StoreMenuDirect orderHistory : orderDetailsListfull)
                    {
                        if(orderHistory.getPlatform().toLowerCase().contains(filterePattern))
                        {
                            filterList.add(orderHistory);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                // Clearing the shared list also clears storeMenuDirects, since both names refer to
                // the same object.
                orderDetailsList.clear();
                orderDetailsList.addAll((List)results.values);
                // A full redraw, because the match set can change any number of rows.
                notifyDataSetChanged();
            }
        };
    }
}
