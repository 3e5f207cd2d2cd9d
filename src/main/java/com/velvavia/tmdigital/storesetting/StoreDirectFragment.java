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
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmchannel.order_pojo.UpdateLocationJson;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmdigital.model.StoreMenuDirect;
import com.velvavia.tmdigital.model.StorePlatformSetting;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Fragment that lets the user enable, disable, publish and update delivery-platform
 * settings for a store.
 */
public class StoreDirectFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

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
    ArrayList<String> platforms;
    ArrayList<StoreMenuDirect> storeMenuDirects;
    CustomAdapter customAdapter;
    /**
     * Built at field initialisation, before the fragment is attached, so getContext() may be null
     * here; onCreateView replaces this instance before any connectivity check runs.
     */
    ConnectionDetector checkinternet=new ConnectionDetector(getContext());
    String action="";
    String check_zomato="";
    String check_swiggy="";
    HashSet<StoreMenuDirect> copyhashset=new HashSet<>();
    ImageView zomato_image,swiggy_image,dot_image,magicpin_image;
    Button button_publish,button_update;
    /**
     * Progress dialog is dismissed through a Handler message rather than directly, so network
     * callbacks and the catch paths can all close it with the same call.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };
    /**
     * The toast is posted through a Handler so the no-connection message is shown from a queued
     * message rather than inline in onCreateView.
     */
    private Handler noInternet = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection"); mdToast.show();
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_store_direct, container, false);
        // findView must run before the network fetch: it creates the platforms list and wires the
        // buttons that the fetched data and later clicks rely on.
        findView();
        checkinternet=new ConnectionDetector(getContext());
        try {
            // SharedPref must be initialised before getStoreNew reads the store id and token from
            // it.
            SharedPref.init(getContext());
            checkinternet=new ConnectionDetector(getContext());
            // With no connection the store list is never fetched, so storeMenuDirects stays unset
            // and the update button has no data to work with.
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
     * Binds every view from the inflated layout, loads the platform logos and wires all click
     * listeners; it relies on view already being inflated.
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
        // Starts empty on every view creation; the checkbox listeners below are the only place
        // shown that fills it, so it reflects clicks made since the view was built, not the saved
        // state of the store.
        platforms=new ArrayList<>();
        SharedPref1.init(getContext());
        ((RequestBuilder) Glide.with(getContext())
                .load(Uri.parse("https://backoffice.vendor.example/public/images/transparent/zomato.png"))
                .placeholder(R.drawable.ic_foodplaceholder))
                .into(zomato_image);
        ((RequestBuilder) Glide.with(getContext())
                .load(Uri.parse("https://backoffice.vendor.example/public/images/transparent/swiggy.png"))
                .placeholder(R.drawable.ic_foodplaceholder))
                .into(swiggy_image);
        ((RequestBuilder) Glide.with(getContext())
                .load(Uri.parse("https://cdn.vendor.example/channel/magicpin.png"))
                .placeholder(R.drawable.ic_foodplaceholder))
                .into(magicpin_image);
        ((RequestBuilder) Glide.with(getContext())
                .load(Uri.parse("https://cdn.vendor.example/channel/dotpe.png"))
                .placeholder(R.drawable.ic_foodplaceholder))
                .into(dot_image);
        check_box_zomato.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Selection is tracked in onClick rather than onCheckedChanged, so only user taps change
        // the list; a checkbox set from code does not add or remove its platform.
        check_box_zomato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check_box_zomato.isChecked()) {
                    // Each tap adds or removes one entry keyed by a fixed lowercase name, so the
                    // list holds each platform at most once as long as taps alternate checked and
                    // unchecked.
                    platforms.add("zomato");
                } else {
                    platforms.remove("zomato");
                }
            }
        });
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
        // Enable and disable build the same request and differ only in the action string; both
        // refuse to send when no platform is selected.
        button_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action="enable";
                if(platforms.size()==0) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    // The location reference comes from SharedPref1 under "store_id1", a different
                    // store than the "store_id" in SharedPref that the fetch and update requests
                    // use.
                    String store_id= SharedPref1.read("store_id1","");
                    UpdateLocationJson updateLocationJson=new UpdateLocationJson();
                    updateLocationJson.setAction(action);
                    // The live platforms list is handed to the request object, so it is serialised
                    // with whatever is ticked at the moment of the click.
                    updateLocationJson.setPlatforms(platforms);
                    updateLocationJson.setLocation_ref_id(store_id);
                    Gson gson=new Gson();
                    // The payload goes through Gson to a string and then back into a JSONObject
                    // because the networking call takes a JSONObject body.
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
                // several mappings the click does nothing, and it assumes storeMenuDirects has
                // already been set by a fetch.
                if(storeMenuDirects.size()==1) {
                    StoreMenuDirect model=storeMenuDirects.get(0);
                    String store_id=SharedPref.read("store_id","");
                    JSONObject jsonObj=null;
                    StorePlatformSetting storePlatformSetting=new StorePlatformSetting();
                    storePlatformSetting.setStore_id(store_id);
                    storePlatformSetting.setPlatform_store_id(model.getPlatform_store_id());
                    ArrayList<String> platform=new ArrayList<>();
                    // The request expects a list of platforms, so the single mapping's platform
                    // value is wrapped in a one-element list.
                    platform.add(model.getPlatforms());
                    storePlatformSetting.setPlatform(platform);
                    storePlatformSetting.setStatus(String.valueOf(model.getStatus()));
                    storePlatformSetting.setExtra_details(model.getExtra_details());
                    Gson gson=new Gson();
                    String json=gson.toJson(storePlatformSetting);
                    try {
                        // If conversion fails, jsonObj stays null and updateItemStatus is still
                        // called with null.
                        jsonObj=new JSONObject(json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateItemStatus(jsonObj);
                }
            }
        });
    }
    /**
     * Fetches the store's platform mappings, shows a blocking progress dialog and closes it on
     * every response, error and exception path.
     */
    private void getStoreNew() {
        try {
            // store_id and token default to null here, while the headers below default to empty
            // strings, so a missing value is sent differently in the body than in the headers.
            String store_id=SharedPref.read("store_id",null);
            String token=SharedPref.read("token",null);
            JSONObject store_json=new JSONObject();
            try {
                store_json.put("store_id",store_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog is shown before the request is sent; every callback branch below must
            // send closeDialog or the dialog stays up.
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
                                // The dialog is closed first so it goes away even when parsing
                                // below throws.
                                closeDialog.sendEmptyMessage(0);
                                // Status is compared as a string, case-insensitively, so both
                                // "200" and a numeric 200 read through getString pass; any other
                                // status is ignored silently.
                                if(response.getString("status").equalsIgnoreCase("200")) {
                                    String msg=response.getString("message");
                                    Toast.makeText(getContext(), ""+msg, Toast.LENGTH_SHORT).show();
                                    JSONArray platform_mapping=response.getJSONArray("platform_mapping");
                                    // An empty platform_mapping array leaves the list as it was
                                    // and only shows a toast.
                                    if(platform_mapping.length()>0) {
                                        setupData(platform_mapping);
                                    } else {
                                        Toast.makeText(getContext(), "No Info Found", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                closeDialog.sendEmptyMessage(0);
                            }
                        }
                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(getContext(), "Server Response Error", Toast.LENGTH_SHORT).show();
                            closeDialog.sendEmptyMessage(0);
                            // A 401 means the session token was rejected, so the user is sent to
                            // log in again; other error codes only show the toast.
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
}
