/*
 * Lets the user tick delivery-channel checkboxes and then enable or disable the stored location on
 * those channels with one authenticated POST. findView runs from onCreateView. It binds the views,
 * loads four channel logos and wires the click listeners. Checkbox clicks keep the shared
 * platforms list matching what is ticked. Either button builds an UpdateLocationJson from that
 * list, the chosen action and the stored store id, and passes it to updatelocation as a
 * JSONObject. updatelocation shows a loading dialog, sends the request, cancels the dialog through
 * the closeDialog handler and then shows a toast.
 */
package com.velvavia.tmchannel.fragments;

import android.annotation.SuppressLint;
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

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmchannel.order_pojo.UpdateLocationJson;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    CheckBox check_box_urban, check_box_dunzo, check_box_dotpe;
    /**
     * Replaced in onCreateView. At construction the fragment is not attached to a host, so
     * getContext() here returns null.
     */
    ConnectionDetector checkinternet = new ConnectionDetector(getContext());
    CheckBox check_box_swiggy;
    CheckBox check_box_zomato;
    CheckBox check_box_magicpin;
    /**
     * Holds the last button pressed, "enable" or "disable". It is set just before the request body
     * is built.
     */
    String action = "";
    String check_zomato = "", check_swiggy = "";
    ImageView zomato_image, swiggy_image, dot_image, magicpin_image;
    /**
     * Channel tags that are currently ticked, in the order they were ticked. The list is created
     * in findView, so it is null until onCreateView has run; both buttons send it as it is.
     */
    ArrayList<String> platforms;
    View view;
    Button button_disable, button_enable;

    /**
     * The network callbacks post an empty message here, and handling it cancels the loading dialog
     * that updatelocation shows.
     */
    @SuppressLint("HandlerLeak")
    private Handler closeDialog = new Handler() {
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler noInternet = new Handler() {
        public void handleMessage(Message msg) {
            MDToast mdToast = MDToast.makeText(getContext(), "No Internet Connection");
            mdToast.show();
        }
    };

    /**
     * Left empty because the framework re-creates fragments through this constructor. Values
     * arrive through the arguments Bundle that newInstance sets.
     */
    public StoreFragment() {
        // Required empty public constructor
    }

    /**
     * Both strings go into the arguments Bundle, which survives re-creation. onCreate reads them
     * back into mParam1 and mParam2.
     */
    public static StoreFragment newInstance(String param1, String param2) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the fragment was made with the bare constructor, and both params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_store, container, false);
        // Must come after the inflate, since findView looks up every view inside view.
        findView();
        checkinternet = new ConnectionDetector(getContext());
        return view;
    }

    /**
     * Does all one-time setup for the inflated layout. Each call replaces platforms with an empty
     * list, so any ticks made before it are forgotten while the checkboxes keep their checked
     * state.
     */
    private void findView() {
        zomato_image = view.findViewById(R.id.zomato_image);
        swiggy_image = view.findViewById(R.id.swiggy_image);
        magicpin_image = view.findViewById(R.id.magicpin_image);
        dot_image = view.findViewById(R.id.dot_image);
        button_enable = view.findViewById(R.id.button_enable);
        button_disable = view.findViewById(R.id.button_disable);
        check_box_urban = view.findViewById(R.id.check_box_urban);
        check_box_zomato = view.findViewById(R.id.check_box_zomato);
        check_box_swiggy = view.findViewById(R.id.check_box_swiggy);
        check_box_dunzo = view.findViewById(R.id.check_box_dunzo);
        check_box_magicpin = view.findViewById(R.id.check_box_magicpin);
        check_box_dotpe = view.findViewById(R.id.check_box_dotpe);
        platforms = new ArrayList();

        // SharedPref1 gets this context before any button handler reads the store id or API key
        // from it.
        SharedPref1.init(getContext());

        // Each logo shows the placeholder drawable until its remote image has loaded.
        Glide.with(getContext())
                .load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(zomato_image);

        Glide.with(getContext())
                .load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/swiggy.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(swiggy_image);

        Glide.with(getContext())
                .load(Uri.parse("https://cdn.posvendor.example/channel/magicpin.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(magicpin_image);

        Glide.with(getContext())
                .load(Uri.parse("https://cdn.posvendor.example/channel/dotpe.png"))
                .placeholder(R.drawable.ic_foodplaceholder)
                .into(dot_image);


        check_box_zomato.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // A click listener fires only on user taps, after the box has toggled, so isChecked()
        // gives the new state; a programmatic setChecked would not update platforms. Ticking adds
        // the tag and unticking removes one occurrence, and since user taps alternate, the list
        // holds at most one copy of each tag.
        check_box_zomato.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_box_zomato.isChecked()) {
                    platforms.add("zomato");
                } else {
                    platforms.remove("zomato");
                }
            }
        });

        // Uses the same add/remove rule as the box above, for its own tag.
        check_box_swiggy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_box_swiggy.isChecked()) {
                    platforms.add("swiggy");
                } else {
                    platforms.remove("swiggy");
                }
            }
        });

        check_box_dotpe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_box_dotpe.isChecked()) {
                    platforms.add("dotpe");
                } else {
                    platforms.remove("dotpe");
                }
            }
        });

        check_box_magicpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check_box_magicpin.isChecked()) {
                    platforms.add("magicpin");
                } else {
                    platforms.remove("magicpin");
                }
            }
        });


        // The enable and disable handlers differ only in the action string they put in the body.
        button_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action = "enable";
                // With nothing ticked, no request is sent and a toast asks for a selection
                // instead.
                if (platforms.size() == 0) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    // Falls back to an empty id when none is stored, and the request is still sent
                    // with it.
                    String store_id = SharedPref1.read("store_id1", "");
                    UpdateLocationJson updateLocationJson = new UpdateLocationJson();
                    updateLocationJson.setAction(action);
                    updateLocationJson.setPlatforms(platforms);
                    updateLocationJson.setLocation_ref_id(store_id);

                    // The POJO goes through Gson to a string and then into a JSONObject, because
                    // the networking call takes a JSONObject body. If parsing throws, the stack
                    // trace is printed and no request or dialog follows.
                    Gson gson = new Gson();
                    String json = gson.toJson(updateLocationJson);
                    try {
                        JSONObject jsonObj = new JSONObject(json);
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
                action = "disable";
                if (platforms.size() == 0) {
                    Toast.makeText(getActivity(), "Select Outlet", Toast.LENGTH_SHORT).show();
                } else {
                    String store_id = SharedPref1.read("store_id1", "");
                    UpdateLocationJson updateLocationJson = new UpdateLocationJson();
                    updateLocationJson.setAction(action);
                    updateLocationJson.setPlatforms(platforms);
                    updateLocationJson.setLocation_ref_id(store_id);

                    Gson gson = new Gson();
                    String json = gson.toJson(updateLocationJson);
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        updatelocation(jsonObj);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Posts the body with an Authorization header of "apikey " plus the stored api_key, and
     * reports the outcome as a toast. The loading dialog is shown first and is cancelled on every
     * callback path.
     */
    private void updatelocation(JSONObject jsonObj) {
        ProgressUtils.showLoadingDialog(getContext());
        // UrlLink.onBase receives the full endpoint string before the request is built.
        AndroidNetworking.post(UrlLink.onBase("https://api.urbanpiper.com/hub/api/v1/location/"))
                .addHeaders("Authorization", "apikey " + SharedPref1.read("api_key", ""))
                .addJSONObjectBody(jsonObj)// posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Cancelled before parsing, so the dialog goes away even when the body
                        // lacks the expected keys.
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // A response without a status key, or a success without a message key,
                            // throws JSONException and ends in the catch block with no toast.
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
                        // Every failure cancels the dialog and shows the same toast. Only error
                        // code 401 also opens the logout prompt through ReLogin.showLogout.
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
