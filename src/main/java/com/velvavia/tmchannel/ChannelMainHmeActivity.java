/*
 * Lists online channel orders for the stored POS and store ids, lets staff move each order through
 * its states, and prints tickets and bills for it. A status tab or channel button sets order_type
 * and order_action, getOrderParams turns them into a request body, GetOrders posts it, and
 * parseJson turns each returned element into an OnlineOrder appended to orderModelslist, which
 * OrderAdapter displays and its search filter rewrites in place. A row's action button first calls
 * the external order-status endpoint; on a success or error reply UpdateOrderStatusOnOurServer
 * reports the change to the backend, and a countdown dialog then reloads a tab. Order alerts
 * arrive as a local "MyData" broadcast registered between onStart and onStop, and printing goes
 * through Bluetooth, Wi-Fi, a USB bitmap path or DemoPrint depending on the stored printer record.
 */
package com.velvavia.tmchannel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shreyaspatil.MaterialDialog.AbstractDialog;
import com.shreyaspatil.MaterialDialog.MaterialDialog;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.PrinterSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterType;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.usb.UsbPrinter;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmbillmpos.view.activities.PrinterManagementActivity;
import com.velvavia.tmchannel.connection.ConnectionDetector;
import com.velvavia.tmchannel.order_pojo.Address;
import com.velvavia.tmchannel.order_pojo.Customer;
import com.velvavia.tmchannel.order_pojo.Details;
import com.velvavia.tmchannel.order_pojo.Item;
import com.velvavia.tmchannel.order_pojo.JsonData;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.order_pojo.OptionsToAdd;
import com.velvavia.tmchannel.order_pojo.OptionsToRemove;
import com.velvavia.tmchannel.order_pojo.Order;
import com.velvavia.tmchannel.order_pojo.Payment;
import com.velvavia.tmchannel.order_pojo.Store;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmchannel.utils.NotificationUtils;
import com.velvavia.tmowner.ProgressUtils;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelMainHmeActivity extends AppCompatActivity {
    /**
     * Blocks the scroll listener from starting another page load. It is set true right after
     * loadMore is called, and back to false when a non-empty page is parsed or a tab or channel
     * button resets the list; an empty page leaves it true, so paging stops until the next reset.
     */
    boolean isLoading;
    /**
     * 1 tells parseJson to build a new layout manager and OrderAdapter from orderModelslist; 0
     * tells it to notify the existing adapter and also add each new order to the adapter's search
     * copy. parseJson sets it to 0 after building, and it returns to 1 whenever a page arrives
     * while refreshedFlag is 1.
     */
    int flag = 1;
    /**
     * Set to 1 by the tabs, the status and channel buttons and statusChangeConfirmationOk before a
     * first-page request, so the next parseJson rebuilds the adapter; parseJson sets it to 0 once
     * a non-empty page has been shown. loadMore does nothing while it is 1, so no later-page
     * request goes out before a first page is on screen.
     */
    int refreshedFlag = 1;
    RecyclerView OrderRecycler;
    RecyclerView.LayoutManager layoutManager;
    OrderAdapter orderAdapter;
    /**
     * Passed by reference into OrderAdapter, so clearing it here empties the displayed rows, and
     * the adapter's search filter clears and refills this same list.
     */
    ArrayList<OnlineOrder> orderModelslist;
    Button all_button, swiggy_button, uber_eats_button, food_panda_button, zomato_button, ack_button, dispatched_button, food_ready_button;
    Button dot_pay_button_id, magic_pin_button_id;
    DecimalFormat df2;
    TextView order_empty_text;
    LinearLayout empty_item_liner, action_linear;
    BottomNavigationView bottomNavigationView;
    /**
     * Status code sent as order_type. The New, Running, Completed and Cancelled tabs send 0, 1, 2
     * and 3; the all, acknowledged, food-ready and dispatched buttons send 1, 4, 5 and 6. Channel
     * buttons and loadMore reuse the current value, and only 2 and 3 let scrolling load further
     * pages.
     */
    int order_type = 0;
    /**
     * Channel code sent as online_action, such as "7" or "19" from the channel buttons. Status
     * tabs and status buttons reset it to the empty string, and loadMore sends the stored value so
     * later pages stay within the same channel.
     */
    String order_action = "";
    LinearLayoutManager linearLayoutManager;
    EditText ed_txt;
    /**
     * tmpos_id and store_id are read from SharedPref1 in onCreate and are null when nothing is
     * stored; from_date and to_date stay empty strings and are sent as they are.
     */
    String tmpos_id = "", store_id = "", from_date = "", to_date = "";
    ConnectionDetector checkinternet;
    ProgressDialog progressDialog;
    /**
     * OrderStatusProgressDialogue is created once in onCreate and reused by both status-update
     * overloads and UpdateOrderStatusOnOurServer, which only change its text; progressDialog4 is
     * replaced on each non-DemoPrint print and dismissed from the print thread, the print handlers
     * or print1.
     */
    ProgressDialog OrderStatusProgressDialogue, progressDialog4;
    private MaterialDialog mAnimatedDialog;
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    /**
     * Stack of the notification players captured by showDialogue; mediaPlayerObjListsize equals
     * its size, so size - 1 indexes the top entry. The close, accept and reject actions of that
     * dialog each stop and remove the top entry, so with two dialogs open (size 2) the first close
     * stops index 1 and leaves size 1.
     */
    int mediaPlayerObjListsize = 0;
    ArrayList<MediaPlayer> mediaPlayerObjList;
    /**
     * Action string of the PendingIntent handed to UsbManager.requestPermission;
     * mUsbDeviceReceiver recognises the permission result by this same string.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Passed as the force flag to claimInterface in print1, which lets Android detach a kernel
     * driver bound to the interface before claiming it.
     */
    private static Boolean forceCLaim = true;

    private Context mContext;
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    private UsbDevice mDevice;

    byte[] testBytes;
    /**
     * Printer device whose permission was granted in mUsbDeviceReceiver; print1 sends data only
     * when this is non-null, and a detach event does not clear it.
     */
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mConnection;
    private UsbInterface mInterface;
    private UsbEndpoint mEndPoint;
    RecyclerView order_item_recyclerview;
    ImageView OrderPlatformImage, imgOrderOnlineImage;
    OrderItemAdapter orderItemAdapter;
    ArrayList<Item> ItemDataList;
    SearchView searchviewMenuId;

    MposRepository mposRepository;
    /**
     * Rider temperature and mask answer entered in a row's rider dialog. They are activity-wide
     * rather than per order: every row's dialog writes the same two fields, and closing a dialog
     * without saving resets them to "0" and 0.
     */
    String rbt_temprature = "0";
    int wearing_mask = 0;
    String apikey = "";

    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;
    private UsbDeviceConnection mUsbDeviceConnection;
    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;

    boolean isOrderNotifyDialogueOpen = false;

    /**
     * Printer support value copied from the printer record just before Print runs; the Bluetooth
     * and Wi-Fi paths pass it to every printOnlineKOT or printOnlineBill call.
     */
    int print_support = 0;

    /**
     * Sets up preferences and optional USB printer permission, binds views, starts the first
     * New-orders request and wires the status and channel buttons. The order adapter itself is
     * created later, by parseJson, when the first non-empty page arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // USB permission is requested only when the "usb" preference in SharedPref2 is 1; any
        // exception here is swallowed so the screen still opens, just without a permitted USB
        // printer.
        try {
            SharedPref.init(ChannelMainHmeActivity.this);
            SharedPref2.init(ChannelMainHmeActivity.this);
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1) {
                init1(ChannelMainHmeActivity.this);
            }
        } catch (Exception e) {

        }
        // The layout has to be set before the findViewById calls that follow, which would
        // otherwise find nothing.
        setContentView(R.layout.activity_channel_main_hme);
        getSupportActionBar().setTitle(getString(R.string.new_order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        action_linear = findViewById(R.id.action_linear_id);
        empty_item_liner = findViewById(R.id.empty_item_liner_id1);
        order_empty_text = findViewById(R.id.order_empty_text_view_id);
        all_button = findViewById(R.id.all_button_id);
        food_ready_button = findViewById(R.id.food_ready_button_id);
        dispatched_button = findViewById(R.id.dispatched_button_id);
        ack_button = findViewById(R.id.ack_button_id);
        zomato_button = findViewById(R.id.zomato_button_id);
        swiggy_button = findViewById(R.id.swiggy_button_id);
        uber_eats_button = findViewById(R.id.uber_eats_button_id);
        food_panda_button = findViewById(R.id.food_panda_button_id);
        bottomNavigationView = findViewById(R.id.nav_view);
        searchviewMenuId = findViewById(R.id.searchview_menu_id);
        dot_pay_button_id = findViewById(R.id.dot_pay_button_id);
        magic_pin_button_id = findViewById(R.id.magic_pin_button_id);
        // Tab selection, including selections made by setSelectedItemId elsewhere in this class,
        // runs mOnNavigationItemSelectedListener, which reloads the list for that tab.
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mediaPlayerObjList = new ArrayList<>();

        OrderRecycler = findViewById(R.id.order_recyclerview1);
        orderModelslist = new ArrayList<>();

        // SharedPref1 must be initialized before these reads; a missing key yields null for either
        // id.
        SharedPref1.init(getApplicationContext());
        tmpos_id = SharedPref1.read("tmpos_id1", null);
        store_id = SharedPref1.read("stores_list", null);

        checkinternet = new ConnectionDetector(this);
        // The first load matches the New tab: order_type 0, offset 0 and no channel code. The
        // order_type field already starts at 0, so a channel button pressed before any tab also
        // sends 0.
        if (checkinternet.isConnectingToInternet()) {
            JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 0, from_date, to_date, 0, "");
            GetOrders(OrderParamJson);
        } else {
            Toast.makeText(this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
        }
        // Up to two decimals with trailing zeros dropped: 12.456 prints as "12.46", 12.5 as "12.5"
        // and 12.0 as "12". Rows and dialogs format every amount with it.
        df2 = new DecimalFormat("#.##");

        OrderStatusProgressDialogue = new ProgressDialog(this);
        // The four status buttons share one pattern: clear the shared list, set refreshedFlag so
        // parseJson rebuilds the adapter, clear isLoading, highlight the pressed button with
        // purchasethreee111 and the other three with purchasethreee11, then request offset 0 with
        // the channel code cleared. This one requests order_type 1, the same code the Running tab
        // sends.
        all_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                all_button.setBackgroundResource(R.drawable.purchasethreee111);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee11);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee11);
                ack_button.setBackgroundResource(R.drawable.purchasethreee11);

                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_type = 1;
                    order_action = "";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 1, from_date, to_date, 0, "");
                    GetOrders(OrderParamJson);
                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same pattern as the previous button, with order_type 4.
        ack_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                all_button.setBackgroundResource(R.drawable.purchasethreee11);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee11);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee11);
                ack_button.setBackgroundResource(R.drawable.purchasethreee111);

                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {

                    order_type = 4;
                    order_action = "";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 4, from_date, to_date, 0, "");
                    GetOrders(OrderParamJson);

                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same pattern, with order_type 5.
        food_ready_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                all_button.setBackgroundResource(R.drawable.purchasethreee11);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee111);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee11);
                ack_button.setBackgroundResource(R.drawable.purchasethreee11);

                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {

                    order_type = 5;
                    order_action = "";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 5, from_date, to_date, 0, "");
                    GetOrders(OrderParamJson);
                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same pattern, with order_type 6.
        dispatched_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                all_button.setBackgroundResource(R.drawable.purchasethreee11);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee11);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee111);
                ack_button.setBackgroundResource(R.drawable.purchasethreee11);

                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_type = 6;
                    order_action = "";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 6, from_date, to_date, 0, "");
                    GetOrders(OrderParamJson);

                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Channel buttons keep the current order_type and the button highlights and change only
        // the channel code, here "7". The code is stored in order_action so that loadMore pages
        // within the same channel, and the list is cleared and rebuilt from offset 0.
        zomato_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_action = "7";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, order_type, from_date, to_date, 0, "7");
                    GetOrders(OrderParamJson);
                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Channel code "8" with the current order_type.
        swiggy_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_action = "8";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, order_type, from_date, to_date, 0, "8");
                    GetOrders(OrderParamJson);

                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Channel code "9" with the current order_type.
        food_panda_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_action = "9";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, order_type, from_date, to_date, 0, "9");
                    GetOrders(OrderParamJson);
                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Channel code "10" with the current order_type.
        uber_eats_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {

                    order_action = "10";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, order_type, from_date, to_date, 0, "10");
                    GetOrders(OrderParamJson);
                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Channel code "19" with the current order_type.
        magic_pin_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_action = "19";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, order_type, from_date, to_date, 0, "19");
                    GetOrders(OrderParamJson);
                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Channel code "14" with the current order_type.
        dot_pay_button_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_action = "14";
                    JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, order_type, from_date, to_date, 0, "14");
                    GetOrders(OrderParamJson);
                } else {
                    Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the JSON body shared by first-page and paging requests. For the New tab's first page
     * it holds order_type 0, offset 0 and online_action "", with empty from_date and to_date. A
     * null tmpos_id or store_id leaves that key out, since JSONObject.put with a null value
     * removes the mapping.
     */
    private JSONObject getOrderParams(String tmpos_id, String store_id, int order_type, String from_date, String to_date, int offset, String online_action) {
        JSONObject orderParam = new JSONObject();
        try {
            orderParam.put("tmpos_id", tmpos_id);
            orderParam.put("store_id", store_id);
            orderParam.put("order_type", order_type);
            orderParam.put("from_date", from_date);
            orderParam.put("to_date", to_date);
            orderParam.put("offset", offset);
            orderParam.put("online_action", online_action);
            return orderParam;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered while the screen is shown; onStop unregisters it, so a push that arrives after
        // the screen is gone raises no dialog on it.
        LocalBroadcastManager.getInstance(ChannelMainHmeActivity.this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    /**
     * Sends the stored push token together with the POS id as a PUT to UrlLink.refresh_token_fb;
     * missing preferences are read as empty strings. The loading dialog opened here is closed
     * through closeDialog on both the response and the error path.
     */
    private void refresh_token() {
        ProgressUtils.showLoadingDialog(ChannelMainHmeActivity.this);
        String tmpos_id = SharedPref1.read("tmpos_id1", "");
        String fire_token = SharedPref1.read("firebase_token", "");

        JSONObject Json = new JSONObject();
        try {
            Json.put("tmpos_id", tmpos_id);
            Json.put("mpos_fb_token", fire_token);
        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Json Parse Exception");
            mdToast.show();
        }
        AndroidNetworking.put(UrlLink.refresh_token_fb)
                .addJSONObjectBody(Json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Closed first, so the dialog goes away even when the reply has no
                        // "status" and getString throws into the catch below.
                        closeDialog.sendEmptyMessage(0);
                        try {
                            // getString also turns a numeric status into text, so both 200 and
                            // "200" count as success.
                            if (response.getString("status").equalsIgnoreCase("200")) {
                                Toast.makeText(ChannelMainHmeActivity.this, "Token Updated", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ChannelMainHmeActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(ChannelMainHmeActivity.this, "Server Response Error", Toast.LENGTH_SHORT).show();
                        closeDialog.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Created during field initialization on the main thread, so its messages run cancelLoading on
     * the main looper whichever thread sends them.
     */
    private Handler closeDialog = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ProgressUtils.cancelLoading();
        }
    };

    /**
     * Shows a fresh non-cancelable progress dialog, stores it in progressDialog and posts the body
     * to UrlLink.channel_order with the stored API key in x-tmbill-key. A reply whose status is
     * "200" goes to parseJson; any other status shows a toast, and a network error only dismisses
     * the dialog, so a list the caller already cleared stays empty.
     */
    public void GetOrders(JSONObject OrderParamJson) {
        progressDialog = new ProgressDialog(ChannelMainHmeActivity.this);
        progressDialog.setTitle("Looking For Orders");
        progressDialog.setMessage("Have patience, we are looking for orders it will take some time.");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Local read that shadows the apikey field; a missing key is null.
        String apikey = SharedPref1.read("api_key", null);

        AndroidNetworking.post(UrlLink.channel_order).addJSONObjectBody(OrderParamJson).addHeaders("x-tmbill-key", apikey).setPriority(Priority.MEDIUM).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    if (response.getString("status").equalsIgnoreCase("200")) {
                        parseJson(response);
                    } else {
                        Toast.makeText(ChannelMainHmeActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // parseJson catches its own exceptions, so this catch is reached mainly when
                    // the reply has no "status" key.
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(ChannelMainHmeActivity.this, getResources().getString(R.string.msg42), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ANError anError) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Turns one page of the reply into OnlineOrder objects appended to orderModelslist, then
     * either builds the adapter (flag 1) or refreshes it (flag 0), and finally adds a scroll
     * listener that triggers loadMore. The whole method runs in one try, so an exception on any
     * element ends parsing at that element.
     */
    private void parseJson(JSONObject response) {
        try {
            JSONArray jsonArray_OnlineOrderClass = response.getJSONArray("OnlineOrderClass");
            // A reset request (refreshedFlag 1) forces a rebuild, so the new adapter's search copy
            // starts from this page instead of mixing in orders from the previous tab.
            if (refreshedFlag == 1) {
                flag = 1;
            }
            // An empty page notifies the adapter, whose list the caller has already cleared on a
            // reset or which still holds earlier pages when paging, then shows the empty panel and
            // a toast. flag, refreshedFlag and isLoading are left as they were.
            if (jsonArray_OnlineOrderClass.length() == 0) {
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
                empty_item_liner.setVisibility(View.VISIBLE);
                order_empty_text.setText("No Orders Found");
                MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "No more orders found");
                mdToast.show();
                progressDialog.dismiss();
            } else {
                for (int i = 0; i <= jsonArray_OnlineOrderClass.length() - 1; i++) {
                    JSONObject jsonObject = jsonArray_OnlineOrderClass.getJSONObject(i);
                    OnlineOrder onlineOrder = new OnlineOrder();
                    // These reads require each key: a missing key throws JSONException, which
                    // abandons the rest of the page while orders added before it stay in
                    // orderModelslist.
                    int id = jsonObject.getInt("id");
                    String order_state = jsonObject.getString("order_state");
                    String icon = jsonObject.getString("icon");
                    String deliveryperson_name = jsonObject.getString("deliveryperson_name");
                    String deliveryperson_phone = jsonObject.getString("deliveryperson_phone");
                    String deliveryperson_current_state = jsonObject.getString("deliveryperson_current_state");
                    // Shadows the field of the same name; only the order model receives this
                    // value.
                    String rbt_temprature = jsonObject.getString("rbt_temprature");
                    int exported_to_tmbill = jsonObject.getInt("exported_to_tmbill");
                    onlineOrder.setId(id);
                    onlineOrder.setOrderState(order_state);
                    onlineOrder.setIcon(icon);
                    onlineOrder.setDeliverypersonName(deliveryperson_name);
                    onlineOrder.setDeliverypersonPhone(deliveryperson_phone);
                    onlineOrder.setDeliverypersonCurrentState(deliveryperson_current_state);
                    onlineOrder.setRbt_temprature(rbt_temprature);
                    onlineOrder.setExported_to_tmbill(exported_to_tmbill);
                    // json_data holds JSON encoded as a string, so it is read with getString and
                    // parsed a second time.
                    String json_data = jsonObject.getString("json_data");
                    JSONObject json_data_json = new JSONObject(json_data);
                    JSONObject customer_json = json_data_json.getJSONObject("customer");
                    Customer customer = new Customer();
                    String name = customer_json.getString("name");
                    String phone = customer_json.getString("phone");
                    String email = customer_json.getString("email");
                    customer.setName(name);
                    customer.setPhone(phone);
                    customer.setEmail(email);
                    JSONObject address_json = customer_json.getJSONObject("address");
                    Address address = new Address();
                    String city = address_json.getString("city");
                    String pin = address_json.getString("pin");

                    // Coordinates are required; getDouble also accepts numeric strings such as
                    // "12.9".
                    double longitude = address_json.getDouble("longitude");
                    double latitude = address_json.getDouble("latitude");
                    String line_1 = address_json.getString("line_1");
                    String line_2 = address_json.getString("line_2");
                    String sub_locality = address_json.getString("sub_locality");
                    // Optional address keys: isNull is true both for an absent key and for JSON
                    // null, and either case stores false or an empty string.
                    if (!address_json.isNull("is_guest_mode")) {
                        boolean is_guest_mode = address_json.getBoolean("is_guest_mode");
                        address.setIsGuestMode(is_guest_mode);
                    } else {
                        address.setIsGuestMode(false);
                    }
                    if (!address_json.isNull("landmark")) {
                        String landmark = address_json.getString("landmark");
                        address.setLandmark(landmark);
                    } else {
                        address.setLandmark("");
                    }
                    if (!address_json.isNull("tag")) {
                        String tag = address_json.getString("tag");
                        address.setTag(tag);
                    } else {
                        address.setTag("");
                    }
                    if (!address_json.isNull("locality")) {
                        String locality = address_json.getString("locality");
                        address.setLocality(locality);
                    } else {
                        address.setLocality("");
                    }
                    address.setCity(city);
                    address.setPin(pin);
                    address.setLatitude(latitude);
                    address.setLongitude(longitude);
                    address.setLine1(line_1);
                    address.setLine2(line_2);
                    address.setSubLocality(sub_locality);
                    customer.setAddress(address);

                    JSONObject order_json = json_data_json.getJSONObject("order");
                    Order order = new Order();
                    // next_states is copied in server order into a plain list, stored next to the
                    // single next_state value.
                    JSONArray next_states_array = order_json.getJSONArray("next_states");
                    String next_state = order_json.getString("next_state");
                    ArrayList<String> nextstates = new ArrayList<>();
                    for (int j = 0; j <= next_states_array.length() - 1; j++) {
                        nextstates.add(next_states_array.getString(j));
                    }
                    order.setNextStates(nextstates);
                    order.setNextState(next_state);
                    JSONObject jsonObject_store = order_json.getJSONObject("store");
                    Store store = new Store();
                    String name1 = jsonObject_store.getString("name");
                    store.setName(name1);
                    store.setLatitude(jsonObject_store.getString("latitude"));
                    store.setLongitude(jsonObject_store.getString("longitude"));
                    store.setMerchantRefId(jsonObject_store.getString("merchant_ref_id"));
                    store.setAddress(jsonObject_store.getString("address"));
                    store.setId(jsonObject_store.getString("id"));
                    order.setStore(store);
                    JSONArray items_array = order_json.getJSONArray("items");
                    ArrayList<Item> lista_items = new ArrayList<Item>();
                    // Items, payments and details are mapped by Gson from their JSON text into the
                    // order_pojo classes; one Gson instance serves all three for this order.
                    Gson gson = new Gson();
                    Type listType_items = new TypeToken<List<Item>>() {
                    }.getType();
                    lista_items = gson.fromJson(items_array.toString(), listType_items);
                    order.setItems(lista_items);
                    JSONArray payment_array = order_json.getJSONArray("payment");
                    ArrayList<Payment> lista = new ArrayList<Payment>();
                    Type listType = new TypeToken<List<Payment>>() {
                    }.getType();
                    lista = gson.fromJson(payment_array.toString(), listType);
                    order.setPayment(lista);

                    JSONObject details_json = order_json.getJSONObject("details");

                    Details details = gson.fromJson(details_json.toString(), Details.class);
                    order.setDetails(details);
                    JsonData jsonData = new JsonData();
                    jsonData.setCustomer(customer);
                    jsonData.setOrder(order);
                    onlineOrder.setJsonData(jsonData);
                    // Every order is appended to the shared list. When a later page is appended
                    // (flag 0) it is also added to the adapter's search copy, which was copied
                    // from the list at construction; on a rebuild the new adapter copies the whole
                    // list instead.
                    orderModelslist.add(onlineOrder);
                    if (flag == 0 && orderAdapter != null) {
                        orderAdapter.orderDetailsListfull.add(onlineOrder);
                    }
                }
                empty_item_liner.setVisibility(View.GONE);
                // First page after a reset: a new layout manager and adapter are attached, the
                // flags move to 0 so later pages append, and the search box is bound to this
                // adapter instance.
                if (flag == 1) {
                    linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                    OrderRecycler.setLayoutManager(linearLayoutManager);
                    orderAdapter = new OrderAdapter(ChannelMainHmeActivity.this, orderModelslist);
                    OrderRecycler.setAdapter(orderAdapter);
                    flag = 0;
                    refreshedFlag = 0;
                    isLoading = false;
                    searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // The filter searches the adapter's copy of the list, which later
                            // pages are added to.
                            orderAdapter.getFilter().filter(newText);
                            return false;
                        }
                    });
                } else {
                    orderAdapter.notifyDataSetChanged();
                    isLoading = false;
                    searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            orderAdapter.getFilter().filter(newText);
                            return false;
                        }
                    });
                }
            }
            // A listener is added on every call to parseJson, so several can be attached; within
            // one scroll event the first one that triggers sets isLoading, and the rest then skip.
            OrderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Loads the next page only when no load is pending, the list is scrolling
                        // down (dy > 0), the last fully visible row is the last list index and the
                        // status is completed (2) or cancelled (3). With 20 rows, position 19
                        // fully visible and dy 12, loadMore runs.
                        if (!isLoading) {
                            if (dy > 0) {
                                if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == orderModelslist.size() - 1) {
                                    if (order_type == 2 || order_type == 3) {
                                        loadMore();
                                        // loadMore clears isLoading at its start, so this
                                        // assignment after it is what blocks further calls until
                                        // the next non-empty page clears it again.
                                        isLoading = true;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an order dialog from a JsonData JSON string: customer, channel, amounts and items,
     * with accept, reject and close actions. The current notification player is pushed on
     * mediaPlayerObjList, and each of the three actions pops and stops it. If parsing throws, the
     * dialog is still shown, with the layout's default text and only the close action wired.
     */
    public void showDialogue(String msg, String orderData, String iconUrl) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialogue);
        TextView txtInstructions = dialog.findViewById(R.id.txtInstructions);
        TextView txtCustomerAddress = dialog.findViewById(R.id.txtCustomerAddress);
        TextView txtCustomerName = dialog.findViewById(R.id.txtCustomerName);
        TextView txtCustomerMobile = dialog.findViewById(R.id.txtCustomerMobile);
        TextView txtOrderFrom = dialog.findViewById(R.id.txtOrderFrom);
        TextView txtOrderTotal = dialog.findViewById(R.id.txtOrderTotal);
        TextView txtOrderSubTotal = dialog.findViewById(R.id.txtOrderSubTotal);
        TextView txtOrderTaxes = dialog.findViewById(R.id.txtOrderTaxes);

        TextView txtOrderCharge = dialog.findViewById(R.id.txtOrderCharge);
        TextView txtOrderDiscount = dialog.findViewById(R.id.txtOrderDiscount);
        TextView txtItemDetailsTitle = dialog.findViewById(R.id.txtItemDetailsTitle);
        ImageView close_dialog = dialog.findViewById(R.id.close_dialog1);

        OrderPlatformImage = dialog.findViewById(R.id.imgOrderImage);
        order_item_recyclerview = dialog.findViewById(R.id.order_item_recyclerview);
        mediaPlayerObjList.add(NotificationUtils.mPlayer);
        mediaPlayerObjListsize = mediaPlayerObjList.size();
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!mediaPlayerObjList.isEmpty()) {
                    mediaPlayerObjList.get(mediaPlayerObjListsize - 1).stop();
                    mediaPlayerObjList.remove(mediaPlayerObjListsize - 1);
                    mediaPlayerObjListsize--;
                }
                // Selecting the New tab runs the navigation listener, which reloads order_type 0.
                bottomNavigationView.setSelectedItemId(R.id.navigation_new);
            }
        });
        try {
            Gson gson = new Gson();
            JsonData orderJson = gson.fromJson(orderData, JsonData.class);
            txtCustomerAddress.setText(orderJson.getCustomer().getAddress().getLine1());
            txtCustomerName.setText(orderJson.getCustomer().getName());
            txtCustomerMobile.setText(orderJson.getCustomer().getPhone());
            txtOrderFrom.setText(orderJson.getOrder().getDetails().getChannel());
            // Amounts are prefixed with the stored currency and formatted by df2: currency "$" and
            // a total of 250.5 show "Total: $250.5".
            txtOrderTotal.setText(new StringBuilder().append("Total: " + SharedPref.read("currency", "")).append(df2.format(orderJson.getOrder().getDetails().getOrderTotal())));

            txtOrderSubTotal.setText("Sub Total: " + SharedPref.read("currency", "") + (df2.format(orderJson.getOrder().getDetails().getOrderSubtotal())));
            txtItemDetailsTitle.setText(new StringBuilder().append("All ").append(orderJson.getOrder().getItems().size()).append(" dishes details :-"));

            // The instructions, tax, charges and discount lines are shown only for non-empty or
            // non-zero values; otherwise they keep the visibility set in the layout.
            if (!orderJson.getOrder().getDetails().getInstructions().isEmpty()) {
                txtInstructions.setVisibility(View.VISIBLE);
                txtInstructions.setText(new StringBuilder().append("Instructions: ").append(orderJson.getOrder().getDetails().getInstructions()));
            }
            if (orderJson.getOrder().getDetails().getTotalTaxes() != 0) {
                txtOrderTaxes.setVisibility(View.VISIBLE);
                txtOrderTaxes.setText(new StringBuilder().append("Total Tax: " + SharedPref.read("currency", "")).append(df2.format(orderJson.getOrder().getDetails().getTotalTaxes())));
            }
            if (orderJson.getOrder().getDetails().getOrderLevelTotalCharges() != 0) {
                txtOrderCharge.setVisibility(View.VISIBLE);
                txtOrderCharge.setText(new StringBuilder().append("Total Charges: " + SharedPref.read("currency", "")).append(df2.format(orderJson.getOrder().getDetails().getOrderLevelTotalCharges())));
            }
            if (orderJson.getOrder().getDetails().getDiscount() != 0) {
                txtOrderDiscount.setVisibility(View.VISIBLE);
                txtOrderDiscount.setText(new StringBuilder().append("Discount: " + SharedPref.read("currency", "")).append(df2.format(orderJson.getOrder().getDetails().getDiscount())));
            }

            ItemDataList = new ArrayList<>();
            ItemDataList.addAll(orderJson.getOrder().getItems());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            order_item_recyclerview.setLayoutManager(linearLayoutManager);
            orderItemAdapter = new OrderItemAdapter(ItemDataList);
            order_item_recyclerview.setAdapter(orderItemAdapter);
            Button btnOrderAccept = dialog.findViewById(R.id.btnOrderAccept);
            Button btnOrderReject = dialog.findViewById(R.id.btnOrderReject);

            btnOrderAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!mediaPlayerObjList.isEmpty()) {
                            mediaPlayerObjList.get(mediaPlayerObjListsize - 1).stop();
                            mediaPlayerObjList.remove(mediaPlayerObjListsize - 1);
                            mediaPlayerObjListsize--;
                        }
                        dialog.dismiss();
                        // Accepting here uses the four-argument overload, which on success redraws
                        // the whole list instead of updating one row's model.
                        ChannelMainHmeActivity.this.UpdateOrderStatusOnUrbanServer("Acknowledged", "Order Accepted", String.valueOf(orderJson.getOrder().getDetails().getId()), orderJson.getOrder().getStore().getMerchantRefId());
                    } catch (Exception e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }
            });
            btnOrderReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!mediaPlayerObjList.isEmpty()) {
                        mediaPlayerObjList.get(mediaPlayerObjListsize - 1).stop();
                        mediaPlayerObjList.remove(mediaPlayerObjListsize - 1);
                        mediaPlayerObjListsize--;
                    }
                    // Rejecting asks for confirmation in areYouSure; the sound is already stopped
                    // whatever the answer turns out to be.
                    areYouSure(orderJson);
                }
            });
            // The channel icon is downloaded on a background thread and placed into
            // OrderPlatformImage, which points at this dialog's image view until the next
            // showDialogue call reassigns it.
            new getBitmap().execute(iconUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
    }

    /**
     * Downloads and decodes one image off the main thread. Any failure yields a null bitmap, with
     * the exception kept in a field, and onPostExecute still hands the result to Glide for
     * OrderPlatformImage.
     */
    class getBitmap extends AsyncTask<String, Void, Bitmap> {
        private Exception exception;

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                this.exception = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap imgBitmap) {
            Glide.with(ChannelMainHmeActivity.this).asBitmap().load(imgBitmap).into(OrderPlatformImage);
        }
    }

    /**
     * Same download as getBitmap, but the result goes into imgOrderOnlineImage, the image view of
     * the latest showDialogue1 alert.
     */
    class getBitmap1 extends AsyncTask<String, Void, Bitmap> {
        private Exception exception;

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                this.exception = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap imgBitmap) {
            Glide.with(ChannelMainHmeActivity.this).asBitmap().load(imgBitmap).into(imgOrderOnlineImage);
        }
    }

    /**
     * Synchronous download and decode; it opens a network connection, so it has to run off the
     * main thread. Only IOException is caught and turned into null.
     */
    private Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Ends the broadcast registration made in onStart and silences any notification sound once the
     * screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(ChannelMainHmeActivity.this).unregisterReceiver(mMessageReceiver);
        if (NotificationUtils.mPlayer != null) {
            NotificationUtils.mPlayer.stop();
        }
    }

    /**
     * Returning to the screen silences the notification sound and re-checks that a POS id is still
     * stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (NotificationUtils.mPlayer != null) {
            NotificationUtils.mPlayer.stop();
        }
        checkLogoutStatus();
    }

    /**
     * Opens LoginActivity only when no tmpos_id1 is stored and the store_id field is null or
     * empty. A null store_id throws on isEmpty, is caught, and counts as empty because checkflag
     * stays 0. This activity stays in the back stack behind the login screen.
     */
    private void checkLogoutStatus() {
        int checkflag = 0;
        try {
            if (!store_id.isEmpty()) {
                checkflag = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (SharedPref1.read("tmpos_id1", null) == null && checkflag == 0) {
                Intent intent = new Intent(ChannelMainHmeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each tab sets the action bar title, shows the status-button row only for Running, clears the
     * list, resets paging and requests offset 0 with no channel code: Cancelled sends 3, Completed
     * 2, Running 1 and New 0. Returning true marks the tab as selected; an unknown item returns
     * false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_cancelled: {
                    getSupportActionBar().setTitle("Cancelled Orders");
                    action_linear.setVisibility(View.GONE);
                    orderModelslist.clear();
                    refreshedFlag = 1;
                    isLoading = false;
                    ConnectionDetector checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        order_type = 3;
                        order_action = "";
                        JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 3, from_date, to_date, 0, "");
                        GetOrders(OrderParamJson);

                    } else {
                        Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                case R.id.navigation_completed: {
                    getSupportActionBar().setTitle("Completed Orders");
                    action_linear.setVisibility(View.GONE);
                    orderModelslist.clear();
                    refreshedFlag = 1;
                    isLoading = false;
                    ConnectionDetector checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        order_type = 2;
                        order_action = "";
                        JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 2, from_date, to_date, 0, "");
                        GetOrders(OrderParamJson);
                    } else {
                        Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                case R.id.navigation_running: {
                    getSupportActionBar().setTitle("Running Orders");
                    action_linear.setVisibility(View.VISIBLE);
                    orderModelslist.clear();
                    refreshedFlag = 1;
                    isLoading = false;
                    ConnectionDetector checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                    if (checkinternet.isConnectingToInternet()) {

                        order_type = 1;
                        order_action = "";
                        JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 1, from_date, to_date, 0, "");
                        GetOrders(OrderParamJson);
                    } else {
                        Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                case R.id.navigation_new: {
                    getSupportActionBar().setTitle("New Orders");
                    action_linear.setVisibility(View.GONE);
                    orderModelslist.clear();
                    refreshedFlag = 1;
                    isLoading = false;
                    ConnectionDetector checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        order_type = 0;
                        order_action = "";
                        JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 0, from_date, to_date, 0, "");
                        GetOrders(OrderParamJson);

                    } else {
                        Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }
            return false;
        }

    };

    /**
     * Receives the local "MyData" broadcast. Flags "1", "3" and "4" open the order alert, and "0"
     * shows the message and stops the notification sound.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A waiter call's first broadcast carries no "flag", so it is read as "null" and
            // matches none of the branches.
            String DialogueFlag = String.valueOf(intent.getExtras().getString("flag"));
            if (DialogueFlag.equals("1")) {
                showDialogue1(intent.getExtras().getString("msg"), intent.getExtras().getString("iconUrl"));
            } else if (DialogueFlag.equals("3")) {
                showDialogue1(intent.getExtras().getString("msg"), intent.getExtras().getString("iconUrl"));
            } else if (DialogueFlag.equals("4")) {
                showDialogue1(intent.getExtras().getString("msg"), intent.getExtras().getString("iconUrl"));
            } else if (DialogueFlag.equals("0")) {
                Toast.makeText(context, intent.getExtras().getString("msg"), Toast.LENGTH_SHORT).show();
                if (NotificationUtils.mPlayer != null) {
                    NotificationUtils.mPlayer.stop();
                    System.out.println("tmchannel - Notification stop in broadcast listener ..");
                }
            }

        }
    };

    /**
     * Alert shown for incoming order broadcasts. isOrderNotifyDialogueOpen allows only one at a
     * time, and later alerts are built but not shown. Closing the alert in any way clears the
     * flag.
     */
    private void showDialogue1(String msg, String iconUrl) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.only_order_notif_dialogue);
        TextView Order_Msg = dialog.findViewById(R.id.Order_Msg);
        // The field is reassigned to this alert's image view even when the alert ends up not being
        // shown below.
        imgOrderOnlineImage = dialog.findViewById(R.id.imgOrderOnlineImage);
        Button btnGetOrders = dialog.findViewById(R.id.btnGetOrders);
        Order_Msg.setText(msg);
        Glide.with(this).asBitmap().load(iconUrl).into(imgOrderOnlineImage);
        btnGetOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOrderNotifyDialogueOpen = false;
                dialog.dismiss();
                // Closing with this button switches to the New tab, which reloads new orders
                // through the navigation listener.
                bottomNavigationView.setSelectedItemId(R.id.navigation_new);
                if (NotificationUtils.mPlayer != null) {
                    NotificationUtils.mPlayer.stop();
                    System.out.println("tmchannel - Notification off ********************");
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                isOrderNotifyDialogueOpen = false;
            }
        });
        if (!isOrderNotifyDialogueOpen) {
            isOrderNotifyDialogueOpen = true;
            dialog.show();
        }
    }

    /**
     * List adapter for orders. A null entry is drawn as the loading row that loadMore inserts.
     * OnlineOrderModels is the activity's orderModelslist itself, so publishResults clears and
     * refills that shared list. orderDetailsListfull is a copy taken at construction, extended as
     * later pages load, and is used only as the source for the search filter.
     */
    public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

        /**
         * getItemViewType maps a null list entry to VIEW_TYPE_LOADING and any order to
         * VIEW_TYPE_ITEM.
         */
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;

        Context context;
        private ArrayList<OnlineOrder> OnlineOrderModels;
        List<OnlineOrder> orderDetailsListfull;

        public OrderAdapter(Context context, ArrayList<OnlineOrder> onlineOrders) {
            this.context = context;
            this.OnlineOrderModels = onlineOrders;
            orderDetailsListfull = new ArrayList<>(onlineOrders);
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.neworder_cell_layout, parent, false);
                return new MyHolder1(view);
            } else {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new LoadingViewHolder(v);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof MyHolder1) {
                populateItemRows((MyHolder1) viewHolder, position);

            } else if (viewHolder instanceof LoadingViewHolder) {
                showLoadingView((LoadingViewHolder) viewHolder, position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return OnlineOrderModels == null ? 0 : OnlineOrderModels.size();
        }

        @Override
        public int getItemViewType(int position) {
            // After loadMore appends null to 20 orders, position 20 gets the item_loading layout.
            return OnlineOrderModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }


        /**
         * Redraws a single row; the row status-update overload passes the position captured when
         * that row was bound.
         */
        public void change(int pos) {
            notifyItemChanged(pos);
        }

        private void showLoadingView(LoadingViewHolder viewHolder, int position) {
            //ProgressBar would be displayed
        }

        /**
         * Sets the action button from order_state. Placed sets the "Accept" label that the click
         * handler expects and shows Reject. Other states get a full-width button with the
         * next action's label, and the click handler compares these exact strings. Rows are
         * recycled, so a view changed for one state keeps that change for rows in states this
         * chain does not reset, such as Completed or Cancelled.
         */
        private void populateItemRows(MyHolder1 holder, final int pos) {
            try {
                // pos and this model are captured by the click listeners set further down, so each
                // listener acts on the order bound here.
                OnlineOrder OnlineOrderModel = OnlineOrderModels.get(pos);
                if (OnlineOrderModel.getOrderState().equals("Placed")) {
                    holder.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder.btnOnlineReject.setVisibility(View.VISIBLE);
                    holder.btnOnlineAccept.setText("Accept");

                } else if (OnlineOrderModel.getOrderState().equals("Acknowledged")) {
                    holder.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder.rbt_rider.setVisibility(View.VISIBLE);
                    holder.btnOnlineReject.setVisibility(View.GONE);
                    // Full width, 70 pixels high and weight 1, so the single remaining button
                    // fills the row once Reject is hidden.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70, 1.0f);
                    holder.btnOnlineAccept.setLayoutParams(param);
                    holder.btnOnlineAccept.setText("Mark Food Ready");
                } else if (OnlineOrderModel.getOrderState().equals("Food Ready")) {
                    holder.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder.btnOnlineReject.setVisibility(View.GONE);
                    holder.rbt_rider.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70, 1.0f);
                    holder.btnOnlineAccept.setLayoutParams(param);
                    holder.btnOnlineAccept.setText("Mark Dispatched");

                } else if (OnlineOrderModel.getOrderState().equals("Dispatched")) {
                    holder.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder.btnOnlineReject.setVisibility(View.GONE);
                    holder.rbt_rider.setVisibility(View.GONE);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70, 1.0f);
                    holder.btnOnlineAccept.setLayoutParams(param);
                    holder.btnOnlineAccept.setText("Mark Completed");
                }
                holder.customerName.setText(OnlineOrderModel.getJsonData().getCustomer().getName());
                String phone = OnlineOrderModel.getJsonData().getCustomer().getPhone();
                // Phone and merchant reference are joined on one line, e.g. "Phone: 555   Id: R1".
                holder.orderId.setText("Phone: " + phone + "   Id: " + OnlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId());
                // created is an epoch-millisecond string, turned into display text by
                // convertUnixTime.
                holder.order_date_time.setText(convertUnixTime(OnlineOrderModel.getJsonData().getOrder().getDetails().getCreated()));
                holder.orderDiscount.setText(df2.format(OnlineOrderModel.getJsonData().getOrder().getDetails().getDiscount()));
                holder.orderTax.setText(df2.format(OnlineOrderModel.getJsonData().getOrder().getDetails().getTotalTaxes()));
                holder.orderGrandTotal.setText(SharedPref.read("currency", "") + (df2.format(OnlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal())));
                holder.orderStatus.setText(OnlineOrderModel.getOrderState());
                holder.address.setText(OnlineOrderModel.getJsonData().getCustomer().getAddress().getLine1());
                try {
                    // For one channel the OTP is the last four characters of the merchant
                    // reference, e.g. "ORD12345678" gives "5678"; for another it is the last four
                    // of the customer id in the first external platform's extras. A value shorter
                    // than four characters or a missing platform entry throws here and is caught,
                    // leaving the OTP view as it was.
                    boolean isPlaced = OnlineOrderModel.getJsonData().getOrder().getDetails().getChannel().equals("zomato");
                    if (isPlaced) {
                        holder.otp.setVisibility(View.VISIBLE);
                        String lastFourDigits_otp = OnlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId().substring(OnlineOrderModel.getJsonData().getOrder().getDetails().getMerchantRefId().length() - 4);
                        holder.otp.setText("OTP - " + lastFourDigits_otp);
                    } else {
                        if (OnlineOrderModel.getJsonData().getOrder().getDetails().getChannel().equals("swiggy")) {
                            holder.otp.setVisibility(View.VISIBLE);
                            String lastFourDigits_otp = OnlineOrderModel.getJsonData().getOrder().getDetails().getExtPlatforms().get(0).getExtras().getSwiggy_customer_id().substring(OnlineOrderModel.getJsonData().getOrder().getDetails().getExtPlatforms().get(0).getExtras().getSwiggy_customer_id().length() - 4);
                            holder.otp.setText("OTP - " + lastFourDigits_otp);
                        } else {
                            holder.otp.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A mask flag of 0 shows the no-mask icon; any other value shows the view with
                // whatever image it last had.
                if(OnlineOrderModel.getWearing_mask()==0){
                    holder.rbt_rider_mask.setVisibility(View.VISIBLE);
                    holder.rbt_rider_mask.setImageResource(R.drawable.ic_no_mask);
                }else{
                    holder.rbt_rider_mask.setVisibility(View.VISIBLE);
                }
                // Both branches show the view: "0" gives "Temp : 0", and any other value, e.g.
                // "98.6", gives "Temp :98.6".
                if (OnlineOrderModel.getRbt_temprature().equalsIgnoreCase("0")) {
                    holder.tv_temp_id.setVisibility(View.VISIBLE);
                    holder.tv_temp_id.setText("Temp : 0");
                } else {
                    holder.tv_temp_id.setVisibility(View.VISIBLE);
                    holder.tv_temp_id.setText("Temp :" + OnlineOrderModel.getRbt_temprature());
                }
                String deliveryType1 = OnlineOrderModel.getJsonData().getOrder().getDetails().getOrderType();
                holder.deliveryType.setText(deliveryType1);
                holder.dish_count.setText(String.valueOf(OnlineOrderModel.getJsonData().getOrder().getItems().size()));
                // Unknown order types get the same icon and colour as "delivery".
                switch (deliveryType1) {
                    case "delivery":
                        holder.online_delivery.setImageResource(R.drawable.ic_rider_one);
                        holder.deliveryType.setBackgroundColor(ChannelMainHmeActivity.this.getResources().getColor(R.color.red1));
                        break;
                    case "pickup":
                        holder.online_delivery.setImageResource(R.drawable.ic_take_away_one);
                        holder.deliveryType.setBackgroundColor(ChannelMainHmeActivity.this.getResources().getColor(R.color.yellow_color));
                        break;
                    case "dinein":
                        holder.online_delivery.setImageResource(R.drawable.ic_dine_in_one);
                        holder.deliveryType.setBackgroundColor(ChannelMainHmeActivity.this.getResources().getColor(R.color.colorAccent));
                        break;
                    default:
                        holder.online_delivery.setImageResource(R.drawable.ic_rider_one);
                        holder.deliveryType.setBackgroundColor(ChannelMainHmeActivity.this.getResources().getColor(R.color.red1));
                        break;
                }
                // An empty store name hides the line.
                if (!OnlineOrderModel.getJsonData().getOrder().getStore().getName().isEmpty()) {
                    holder.store_name.setVisibility(View.VISIBLE);
                    holder.store_name.setText(OnlineOrderModel.getJsonData().getOrder().getStore().getName());
                } else {
                    holder.store_name.setVisibility(View.GONE);
                }
                // Shown only for non-null, non-empty text; otherwise the view keeps the visibility
                // it already had.
                if (OnlineOrderModel.getJsonData().getOrder().getDetails().getInstructions() != null) {
                    if (!OnlineOrderModel.getJsonData().getOrder().getDetails().getInstructions().isEmpty()) {
                        holder.instructions.setVisibility(View.VISIBLE);
                        holder.instructions.setText(new StringBuilder().append(OnlineOrderModel.getJsonData().getOrder().getDetails().getInstructions()));
                    }
                }
                // The icon value is first loaded as a URL; a known key in the switch below then
                // loads a fixed image with a placeholder into the same view, and Glide drops the
                // earlier request for that view.
                Glide.with(ChannelMainHmeActivity.this).asBitmap().load(OnlineOrderModel.getIcon()).into(holder.order_image_view);
                switch (OnlineOrderModel.getIcon()) {
                    case "magicpin":
                        Glide.with(ChannelMainHmeActivity.this).load(Uri.parse("https://cdn.posvendor.example/channel/magicpin.png")).placeholder(R.drawable.ic_foodplaceholder).into(holder.order_image_view);
                        break;
                    case "swiggy":
                        Glide.with(ChannelMainHmeActivity.this).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/swiggy.png")).placeholder(R.drawable.ic_foodplaceholder).into(holder.order_image_view);
                        break;
                    case "zomato":
                        Glide.with(ChannelMainHmeActivity.this).load(Uri.parse("https://backoffice.posvendor.example/public/images/transparent/zomato.png")).placeholder(R.drawable.ic_foodplaceholder).into(holder.order_image_view);
                        break;
                    case "dotpe":
                        Glide.with(ChannelMainHmeActivity.this).load(Uri.parse("https://cdn.posvendor.example/channel/dotpe.png")).placeholder(R.drawable.ic_foodplaceholder).into(holder.order_image_view);
                        break;
                    default:
                        Glide.with(ChannelMainHmeActivity.this).asBitmap().load(OnlineOrderModel.getIcon()).into(holder.order_image_view);
                        break;
                }
                // Opens a bottom-aligned, full-width dialog for the rider's temperature and mask.
                // The answers go into the activity fields rather than the order, and only this
                // holder's mask icon and temperature line are updated.
                holder.rbt_rider.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View dialogView = View.inflate(ChannelMainHmeActivity.this, R.layout.dialog_confirm, null);
                        final Dialog dialog = new Dialog(ChannelMainHmeActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(dialogView);
                        dialog.setCancelable(false);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ChannelMainHmeActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int dialogWidth = (int) (displayMetrics.widthPixels * 0.6f);
                        int dialogHeight = (int) (displayMetrics.heightPixels * 0.9f);

                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        TextView view = dialog.findViewById(R.id.tv_msg);
                        final EditText et_rider_temp = dialog.findViewById(R.id.et_rider_temp);
                        final Switch title_view = dialog.findViewById(R.id.title_view);
                        Button rider_close = dialog.findViewById(R.id.rider_close);
                        Button rider_add_temp = dialog.findViewById(R.id.rider_add_temp);
                        dialog.show();
                        rider_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing without saving resets the shared answers to their
                                // defaults.
                                wearing_mask=0;
                                rbt_temprature="0";
                                dialog.dismiss();
                            }
                        });
                        rider_add_temp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                rbt_temprature = et_rider_temp.getText().toString();
                                // A checked switch shows the mask icon and records 1; unchecked
                                // hides the icon and records 0.
                                if (title_view.isChecked()) {
                                    wearing_mask = 1;
                                    holder.rbt_rider_mask.setVisibility(View.VISIBLE);
                                    holder.rbt_rider_mask.setImageResource(R.drawable.ic_covidmask);
                                } else {
                                    holder.rbt_rider_mask.setVisibility(View.GONE);
                                    wearing_mask = 0;
                                }
                                // Empty input is stored as "0" and hides the line; "98.6" shows
                                // "Temp: 98.6".
                                if (rbt_temprature.isEmpty()) {
                                    rbt_temprature = "0";
                                    holder.tv_temp_id.setVisibility(View.GONE);
                                } else {
                                    holder.tv_temp_id.setVisibility(View.VISIBLE);
                                    holder.tv_temp_id.setText("Temp: " + rbt_temprature);
                                }
                                System.out.println("wearing_mask " + wearing_mask + " temp " + rbt_temprature);
                            }
                        });
                    }
                });
                // Status changes are blocked when the preference is 0; it defaults to 1. Otherwise
                // the button's current label picks the status to send: "Accept" sends
                // Acknowledged, "Mark Food Ready" Food Ready, "Mark Dispatched" Dispatched and
                // "Mark Completed" Completed, and any other label sends nothing.
                holder.btnOnlineAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int is_allowed_order_status_changed = SharedPref.read("is_allowed_order_status_changed", 1);
                        if (is_allowed_order_status_changed == 0) {
                            Toast.makeText(ChannelMainHmeActivity.this, "You have can not change status", Toast.LENGTH_SHORT).show();
                        } else {
                            checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                            if (checkinternet.isConnectingToInternet()) {
                                if (holder.btnOnlineAccept.getText().equals("Accept")) {
                                    ChannelMainHmeActivity.this.UpdateOrderStatusOnUrbanServer("Acknowledged", "Order Accepted", String.valueOf(OnlineOrderModel.getJsonData().getOrder().getDetails().getId()), OnlineOrderModel.getJsonData().getOrder().getStore().getMerchantRefId(), OnlineOrderModel, pos);
                                } else if (holder.btnOnlineAccept.getText().equals("Mark Food Ready")) {
                                    ChannelMainHmeActivity.this.UpdateOrderStatusOnUrbanServer("Food Ready", "Food is Ready", String.valueOf(OnlineOrderModel.getJsonData().getOrder().getDetails().getId()), OnlineOrderModel.getJsonData().getOrder().getStore().getMerchantRefId(), OnlineOrderModel, pos);

                                } else if (holder.btnOnlineAccept.getText().equals("Mark Dispatched")) {
                                    ChannelMainHmeActivity.this.UpdateOrderStatusOnUrbanServer("Dispatched", "Order Dispatched With Rider", String.valueOf(OnlineOrderModel.getJsonData().getOrder().getDetails().getId()), OnlineOrderModel.getJsonData().getOrder().getStore().getMerchantRefId(), OnlineOrderModel, pos);
                                } else if (holder.btnOnlineAccept.getText().equals("Mark Completed")) {
                                    ChannelMainHmeActivity.this.UpdateOrderStatusOnUrbanServer("Completed", "Order Completed", String.valueOf(OnlineOrderModel.getJsonData().getOrder().getDetails().getId()), OnlineOrderModel.getJsonData().getOrder().getStore().getMerchantRefId(), OnlineOrderModel, pos);
                                }
                            } else {
                                Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // Rejecting needs the same permission preference and opens the reason picker in
                // areYouSure1.
                holder.btnOnlineReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int is_allowed_order_status_changed = SharedPref.read("is_allowed_order_status_changed", 1);
                        if (is_allowed_order_status_changed == 0) {
                            Toast.makeText(ChannelMainHmeActivity.this, "You have can not change status", Toast.LENGTH_SHORT).show();
                        } else {
                            areYouSure1(OnlineOrderModel);
                        }
                    }
                });
                // Tapping the card opens the item list with the print buttons.
                holder.neworder_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showItemListDialogue(OnlineOrderModel);
                    }
                });
                // Shows the assigned rider with a Call button; an empty rider name means none is
                // assigned. ACTION_DIAL only opens the dialer with the number filled in.
                holder.online_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (OnlineOrderModel.getDeliverypersonName().isEmpty()) {
                            MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Delivery person not assigned yet.");
                            mdToast.show();
                        } else {
                            mAnimatedDialog = new MaterialDialog.Builder(ChannelMainHmeActivity.this)
                                    .setTitle("Delivery person details")
                                    .setMessage("Name - " + OnlineOrderModel.getDeliverypersonName() + "\n" + "Phone - " + OnlineOrderModel.getDeliverypersonPhone() + "\nCurrent State - " + OnlineOrderModel.getDeliverypersonCurrentState())
                                    .setCancelable(false)
                                    .setPositiveButton("Call", R.drawable.ic_phone, new AbstractDialog.OnClickListener() {
                                        @Override
                                        public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            String temp = "tel:" + OnlineOrderModel.getDeliverypersonPhone();
                                            intent.setData(Uri.parse(temp));
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("Close", R.drawable.ic_delete, new AbstractDialog.OnClickListener() {
                                        @Override
                                        public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .setAnimation("motorcycle.json")
                                    .build();
                            mAnimatedDialog.show();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public Filter getFilter() {
            return exampleFilter;

        }

        /**
         * performFiltering runs on the Filter's worker thread and publishResults on the main
         * thread. An empty query restores the whole search copy; otherwise the lowercased, trimmed
         * query is matched as a substring of the lowercased merchant reference, so " AB1 " matches
         * "XAB123".
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<OnlineOrder> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (OnlineOrder orderHistory : orderDetailsListfull) {
                        if (orderHistory.getJsonData().getOrder().getDetails().getMerchantRefId().toLowerCase().contains(filterePattern)) {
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
                // OnlineOrderModels is orderModelslist, so after filtering, loadMore's offset and
                // the scroll-end check use the filtered size.
                OnlineOrderModels.clear();
                OnlineOrderModels.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Holds the views of one order row, looked up once per inflated row and reused as the row
         * is recycled.
         */
        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView OrderItemViewtext;
            TextView orderPlatform;
            LinearLayout linearLayoutOrderBtn, neworder_linear;
            TextView order_date_time, store_name, orderStatus, address, customerName, deliveryType;
            TextView orderId, orderDiscount, orderTax, orderGrandTotal, instructions, otp;
            ImageView order_image_view, online_delivery;
            Button btnOnlineReject, btnOnlineAccept;
            TextView dish_count, tv_temp_id;
            ImageView rbt_rider,rbt_rider_mask;

            public MyHolder1(@NonNull View itemView) {
                super(itemView);
                linearLayoutOrderBtn = itemView.findViewById(R.id.linearLayoutOrderBtn);
                neworder_linear = itemView.findViewById(R.id.neworder_linear_id);
                instructions = itemView.findViewById(R.id.instructions_id);
                order_date_time = itemView.findViewById(R.id.order_date_time_id);
                store_name = itemView.findViewById(R.id.store_name_id);
                order_image_view = itemView.findViewById(R.id.order_image_view_id);
                online_delivery = itemView.findViewById(R.id.online_delivery_id);
                orderId = itemView.findViewById(R.id.order_id);
                orderDiscount = itemView.findViewById(R.id.order_discount);
                orderTax = itemView.findViewById(R.id.order_tax);
                orderGrandTotal = itemView.findViewById(R.id.ordertotal_price);
                orderStatus = itemView.findViewById(R.id.order_state);
                address = itemView.findViewById(R.id.order_address);
                otp = itemView.findViewById(R.id.otp_id);
                customerName = itemView.findViewById(R.id.cust_name);
                deliveryType = itemView.findViewById(R.id.order_delivery_type);
                btnOnlineReject = itemView.findViewById(R.id.btnOnlineReject);
                btnOnlineAccept = itemView.findViewById(R.id.btnOnlineAccept);
                dish_count = itemView.findViewById(R.id.dish_count);
                rbt_rider = itemView.findViewById(R.id.rbt_rider);
                rbt_rider_mask=itemView.findViewById(R.id.rbt_rider_mask);
                tv_temp_id = itemView.findViewById(R.id.tv_temp_id);
            }
        }

        /**
         * Row for the null placeholder that loadMore adds at the end of the list.
         */
        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            public LoadingViewHolder(@NonNull View itemView) {
                super(itemView);
                progressBar = itemView.findViewById(R.id.progressBar);
            }
        }

    }


    /**
     * Parses an epoch-millisecond string and formats it as "dd-MMM hh:mm a" in the device's
     * default time zone and locale; "0" gives "01-Jan 12:00 AM" in UTC. A non-numeric string
     * throws NumberFormatException.
     */
    private String convertUnixTime(String unixTime) {
        long epochMillis = Long.parseLong(unixTime);
        Date date = new Date(epochMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM hh:mm a"); // the format of your date
        return sdf.format(date);
    }

    /**
     * Four-argument variant, called from the alert dialog and both reject paths. It PUTs
     * new_status and message to the order-status endpoint, with the order id in the path and
     * "apikey <key>" in Authorization. A "success" reply maps the sent status to prev and next
     * values, redraws every row and reports to the backend; an "error" reply reports with both
     * values "Cancelled". A network error or an unparsable reply dismisses the progress dialog
     * here; otherwise UpdateOrderStatusOnOurServer does.
     */
    private void UpdateOrderStatusOnUrbanServer(final String orderStatus, String msg, final String OrderId, final String Store_ref_id) {
        JSONObject orderStatusJson = new JSONObject();
        try {
            orderStatusJson.put("new_status", orderStatus);
            orderStatusJson.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OrderStatusProgressDialogue.setTitle("Updating Status");
        OrderStatusProgressDialogue.setMessage("Have patience, updating the order status");
        apikey = SharedPref1.read("api_key", null);
        ANRequest request = AndroidNetworking.put(UrlLink.onBase("https://api.urbanpiper.com/external/api/v1/orders/{id}/status/"))
                .addPathParameter("id", OrderId)
                .addJSONObjectBody(orderStatusJson)
                .addHeaders("Authorization", "apikey " + apikey)
                .addHeaders("Content-Type", "application/json")
                .setPriority(Priority.HIGH)
                .build();

        String Store_ref_id1 = Store_ref_id;
        request.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String prev_status = null, next_status = null;
                    // Sent status to reported values: Acknowledged gives Placed then Food Ready,
                    // Food Ready gives Acknowledged then Dispatched, Dispatched gives Food Ready
                    // then Completed, and Completed gives Dispatched then Completed. Cancelled
                    // matches none, so both stay null and JSONObject.put leaves them out of the
                    // backend report.
                    if (response.getString("status").equals("success")) {
                        MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, response.getString("message"));
                        mdToast.show();
                        if (orderStatus.equals("Acknowledged")) {
                            prev_status = "Placed";
                            next_status = "Food Ready";
                        } else if (orderStatus.equals("Food Ready")) {
                            prev_status = "Acknowledged";
                            next_status = "Dispatched";
                        } else if (orderStatus.equals("Dispatched")) {
                            prev_status = "Food Ready";
                            next_status = "Completed";
                        } else if (orderStatus.equals("Completed")) {
                            prev_status = "Dispatched";
                            next_status = "Completed";
                        }
                        orderAdapter.notifyDataSetChanged();
                        UpdateOrderStatusOnOurServer(OrderId, Store_ref_id1, orderStatus, prev_status, next_status, msg);
                    }
                    // Checked separately from the success branch; the backend report keeps the
                    // requested status as current_status and the original message.
                    if (response.getString("status").equals("error")) {

                        MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, response.getString("message"));
                        mdToast.show();
                        String prev_status1 = "Cancelled";
                        String next_status1 = "Cancelled";
                        UpdateOrderStatusOnOurServer(OrderId, Store_ref_id1, orderStatus, prev_status1, next_status1, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    OrderStatusProgressDialogue.dismiss();
                    MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Server JSON Parsing Exception.");
                    mdToast.show();
                }
            }

            @Override
            public void onError(ANError anError) {
                OrderStatusProgressDialogue.dismiss();
                MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Server Error... Try Again." + anError.getErrorBody());
                mdToast.show();
                Log.d("Exception Urban", "Exception Urban" + anError.getErrorBody() + " \n " + anError.getMessage());
                System.out.println("Exception Urban " + anError.getErrorBody() + " msg " + anError.getMessage());

            }
        });
        // Shown after the request is queued; the callbacks dismiss it.
        OrderStatusProgressDialogue.show();
    }

    /**
     * Row variant, called from a row's action button. It works like the four-argument version but
     * also sets the row model's state and redraws only pos. Accepting a Placed order sets its
     * state to "Food Ready", so the redrawn row shows "Mark Dispatched". A network error instead
     * reads the state from the error message and opens withTimer1.
     */
    private void UpdateOrderStatusOnUrbanServer(final String orderStatus, String msg, final String OrderId, final String Store_ref_id, OnlineOrder onlineOrderModel, int pos) {
        JSONObject orderStatusJson = new JSONObject();
        try {
            orderStatusJson.put("new_status", orderStatus);
            orderStatusJson.put("message", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OrderStatusProgressDialogue.setTitle("Updating Status");
        OrderStatusProgressDialogue.setMessage("Have patience, updating the order status");
        apikey = SharedPref1.read("api_key", null);
        AndroidNetworking.put(UrlLink.onBase("https://api.urbanpiper.com/external/api/v1/orders/{id}/status/"))
                .addPathParameter("id", OrderId)
                .addJSONObjectBody(orderStatusJson)
                .addHeaders("Authorization", "apikey " + apikey)
                .addHeaders("Content-Type", "application/json")
                .setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String prev_status = null, next_status = null;
                    if (response.getString("status").equals("success")) {
                        MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, response.getString("message"));
                        mdToast.show();
                        if (orderStatus.equals("Acknowledged")) {
                            prev_status = "Placed";
                            next_status = "Food Ready";
                            onlineOrderModel.setOrderState("Food Ready");
                        } else if (orderStatus.equals("Food Ready")) {
                            prev_status = "Acknowledged";
                            next_status = "Dispatched";
                            onlineOrderModel.setOrderState("Dispatched");
                        } else if (orderStatus.equals("Dispatched")) {
                            prev_status = "Food Ready";
                            next_status = "Completed";
                            onlineOrderModel.setOrderState("Completed");
                        } else if (orderStatus.equals("Completed")) {
                            prev_status = "Dispatched";
                            next_status = "Completed";
                            onlineOrderModel.setOrderState("Completed");
                        }
                        orderAdapter.change(pos);
                        UpdateOrderStatusOnOurServer(OrderId, Store_ref_id, orderStatus, prev_status, next_status, msg);
                    }
                    if (response.getString("status").equals("error")) {

                        MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, response.getString("message"));
                        mdToast.show();
                        String prev_status1 = "Cancelled";
                        String next_status1 = "Cancelled";
                        // Unlike the four-argument version, the report's message here is
                        // "Cancelled" rather than the requested message.
                        UpdateOrderStatusOnOurServer(OrderId, Store_ref_id, orderStatus, prev_status1, next_status1, "Cancelled");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    OrderStatusProgressDialogue.dismiss();
                    MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Server JSON Parsing Exception.");
                    mdToast.show();
                }
            }

            @Override
            public void onError(ANError anError) {
                OrderStatusProgressDialogue.dismiss();
                Log.d("Exception Urban", "Exception Urban" + anError.getErrorBody() + " \n " + anError.getMessage());
                System.out.println("Exception Urban " + anError.getErrorBody());
                try {

                    // Takes the text between the first and second "-" of the error message: "Order
                    // - Dispatched - invalid" gives " Dispatched " and then "Dispatched", which
                    // becomes the row's state. A message without two dashes, or a body that is not
                    // JSON, throws and is only logged.
                    String message = new JSONObject(anError.getErrorBody()).getString("message");
                    String message1 = message.substring(message.indexOf("-") + 1);
                    String message2 = message1.substring(0, message1.indexOf("-"));
                    System.out.println("message urban " + message2);
                    System.out.println("message urban after " + message2.trim());
                    onlineOrderModel.setOrderState(message2.trim());
                    orderAdapter.notifyDataSetChanged();
                    withTimer1(onlineOrderModel.getOrderState());
                } catch (Exception e) {
                    System.out.println("JSON Exception");
                    e.printStackTrace();
                }

            }
        });
        OrderStatusProgressDialogue.show();
    }

    /**
     * Reports a status change to UrlLink.orderstatusUpdate with the API key header. The body
     * carries the previous, next and current status, the order id, the store reference under both
     * store_ref_id and store_id, the message, the time in epoch milliseconds and a formatted time
     * string. Any reply dismisses the progress dialog and opens withTimer with the current status;
     * an error only shows a toast.
     */
    private void UpdateOrderStatusOnOurServer(String urbanp_orderid, String store_ref_id, final String current_status, String prev_status, String next_status, String msg) {
        JSONObject orderStatusUpdateJson = new JSONObject();
        try {
            Calendar cal = Calendar.getInstance();
            // SS pads milliseconds to at least two digits: 5 ms prints "05" and 123 ms prints
            // "123".
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SS");
            String strDate = sdf.format(cal.getTime());
            orderStatusUpdateJson.put("prev_status", prev_status);
            orderStatusUpdateJson.put("next_status", next_status);
            orderStatusUpdateJson.put("current_status", current_status);
            orderStatusUpdateJson.put("urbanp_orderid", urbanp_orderid);
            orderStatusUpdateJson.put("store_ref_id", store_ref_id);
            orderStatusUpdateJson.put("store_id", store_ref_id);
            orderStatusUpdateJson.put("message", msg);
            orderStatusUpdateJson.put("timestamp_unix", cal.getTimeInMillis());
            orderStatusUpdateJson.put("timestamp", strDate);
        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Order Json Parse Exception");
            mdToast.show();
        }
        // The progress dialog shown by the status call is still up; only its text changes here.
        OrderStatusProgressDialogue.setMessage("Updating on server...");
        String apikey = SharedPref1.read("api_key", null);
        AndroidNetworking.post(UrlLink.orderstatusUpdate).addHeaders("x-tmbill-key", apikey).addJSONObjectBody(orderStatusUpdateJson).setPriority(Priority.MEDIUM).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                OrderStatusProgressDialogue.dismiss();
                withTimer(current_status);
            }

            @Override
            public void onError(ANError anError) {
                OrderStatusProgressDialogue.dismiss();
                MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Server Error...");
                mdToast.show();
                Log.d("Exception 1 Our", "Exception Our" + anError.getErrorBody());
                System.out.println("Exception 1 Our " + anError.getErrorBody() + " msg " + anError.getMessage());
            }
        });
        OrderStatusProgressDialogue.show();
    }

    /**
     * Lists an order's items. The Add and Remove lines are reused StringBuilders, each option
     * appended as "title: currency price, ". Each bind hides both lines, and they are made
     * visible only when at least one option exists.
     */
    public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.MyViewHolder> {

        List<Item> ItemDataList;

        public OrderItemAdapter(List<Item> ItemDataList) {
            this.ItemDataList = ItemDataList;
        }

        @NonNull
        @Override
        public OrderItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item_cell, viewGroup, false);
            return new OrderItemAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OrderItemAdapter.MyViewHolder myViewHolder, final int i) {
            // The quantity line reads quantity, " X ", currency and unit price, e.g. "2 X $150"
            // for a price that prints as 150.
            Item model = ItemDataList.get(i);
            myViewHolder.txtQtyPrice.setText(new StringBuilder().append(model.getQuantity()).append(" X ").append(SharedPref.read("currency", "")).append(model.getPrice()));
            myViewHolder.txtItemName.setText(new StringBuilder().append(model.getTitle()));
            myViewHolder.txtTotal.setText(new StringBuilder().append(SharedPref.read("currency", "")).append(model.getTotal()));

            myViewHolder.txtItemsToAdd.setVisibility(View.GONE);
            myViewHolder.txtItemsToRemove.setVisibility(View.GONE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Add - ");
            // Each option is appended to the same builder and the whole text is set again, so
            // after options Cheese and Olives with prices printing as 10 and 20 the line reads
            // "Add - Cheese: $10, Olives: $20, " with its trailing comma.
            for (OptionsToAdd optionsToAdd : model.getOptionsToAdd()) {
                myViewHolder.txtItemsToAdd.setVisibility(View.VISIBLE);
                myViewHolder.txtItemsToAdd.setText(stringBuilder.append(optionsToAdd.getTitle()).append(": ").append(SharedPref.read("currency", "")).append(optionsToAdd.getPrice()).append(", "));
            }
            StringBuilder stringBuilder1 = new StringBuilder();
            stringBuilder1.append("Remove - ");
            // Removed options follow the same pattern under "Remove - ".
            for (OptionsToRemove optionsToRemove : model.getOptionsToRemove()) {
                myViewHolder.txtItemsToRemove.setVisibility(View.VISIBLE);
                myViewHolder.txtItemsToRemove.setText(stringBuilder1.append(optionsToRemove.getTitle()).append(": ").append(SharedPref.read("currency", "")).append(optionsToRemove.getPrice()).append(", "));
            }
        }

        @Override
        public int getItemCount() {
            return ItemDataList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView txtQtyPrice;
            private TextView txtItemName;
            private TextView txtTotal, txtItemsToAdd, txtItemsToRemove;

            MyViewHolder(@NonNull View itemView) {
                super(itemView);
                txtQtyPrice = itemView.findViewById(R.id.txtQtyPrice);
                txtItemName = itemView.findViewById(R.id.txtItemName);
                txtTotal = itemView.findViewById(R.id.txtTotal);
                txtItemsToAdd = itemView.findViewById(R.id.txtItemsToAdd);
                txtItemsToRemove = itemView.findViewById(R.id.txtItemsToRemove);
            }
        }
    }

    /**
     * Shows the customer, amounts and items of one order with Close, KOT print and bill print
     * buttons. The print buttons are greyed out and disabled when print_kot or print_bill is 0
     * (both default to 1), and their handlers check the preference again when clicked. Both read
     * the printer record from getSpecificPrinter(1); if none is stored, the resulting
     * NullPointerException shows "Add printer".
     */
    private void showItemListDialogue(final OnlineOrder onlineOrderModel) {
        Dialog dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.order_items_dialogue);
        TextView txtItemCustomerName = dialog1.findViewById(R.id.txtItemCustomerName);
        TextView txtItemCustomerMobile = dialog1.findViewById(R.id.txtItemCustomerMobile);
        RecyclerView order_itemlist_recyclerview = dialog1.findViewById(R.id.order_itemlist_recyclerview);
        TextView txtItemTotal = dialog1.findViewById(R.id.txtItemTotal);
        TextView txtItemDiscount = dialog1.findViewById(R.id.txtItemDiscount);
        TextView txtItemCharge = dialog1.findViewById(R.id.txtItemCharge);
        TextView txtItemTaxes = dialog1.findViewById(R.id.txtItemTaxes);
        TextView txtItemSubTotal = dialog1.findViewById(R.id.txtItemSubTotal);
        // The four secondary amount lines are shown here even when their value is zero.
        txtItemDiscount.setVisibility(View.VISIBLE);
        txtItemCharge.setVisibility(View.VISIBLE);
        txtItemTaxes.setVisibility(View.VISIBLE);
        txtItemSubTotal.setVisibility(View.VISIBLE);
        Button btnDialogueClose = dialog1.findViewById(R.id.btnDialogueClose);
        Button btnDialoguePrint = dialog1.findViewById(R.id.btnDialoguePrint);
        Button btnDialogueBillPrint1 = dialog1.findViewById(R.id.btnDialogueBillPrint1);
        txtItemCustomerName.setText(new StringBuilder().append(onlineOrderModel.getJsonData().getCustomer().getName()));
        txtItemCustomerMobile.setText(new StringBuilder().append(onlineOrderModel.getJsonData().getCustomer().getPhone()));
        int print_kot = SharedPref.read("print_kot", 1);
        int print_bill = SharedPref.read("print_bill", 1);
        if (print_kot == 0) {
            btnDialoguePrint.setBackgroundColor(Color.parseColor("#808080"));
            btnDialoguePrint.setEnabled(false);
        }
        if (print_bill == 0) {
            btnDialogueBillPrint1.setBackgroundColor(Color.parseColor("#808080"));
            btnDialogueBillPrint1.setEnabled(false);
        }
        // A missing detail makes these setText calls throw into the empty catch; the rest of the
        // dialog is still built.
        try {
            txtItemTotal.setText("Total: " + SharedPref.read("currency", "") + (df2.format(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderTotal())));
            txtItemDiscount.setText("Discount: " + SharedPref.read("currency", "") + df2.format(onlineOrderModel.getJsonData().getOrder().getDetails().getDiscount()));
            txtItemCharge.setText("Total Charges: " + SharedPref.read("currency", "") + df2.format(onlineOrderModel.getJsonData().getOrder().getDetails().getTotalCharges()));
            txtItemTaxes.setText("Total Tax: " + SharedPref.read("currency", "") + df2.format(onlineOrderModel.getJsonData().getOrder().getDetails().getTotalTaxes()));
            txtItemSubTotal.setText("Sub Total: " + SharedPref.read("currency", "") + df2.format(onlineOrderModel.getJsonData().getOrder().getDetails().getOrderSubtotal()));
        } catch (Exception e) {

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        order_itemlist_recyclerview.setLayoutManager(linearLayoutManager);
        OrderItemAdapter orderItemAdapter1 = new OrderItemAdapter(onlineOrderModel.getJsonData().getOrder().getItems());
        order_itemlist_recyclerview.setAdapter(orderItemAdapter1);
        btnDialogueClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        btnDialoguePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                int print_kot = SharedPref.read("print_kot", 1);
                if (print_kot == 0) {
                    Toast.makeText(ChannelMainHmeActivity.this, "Can not access", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The repository is kept in the field because Print and the printer
                        // classes it calls receive mposRepository.
                        mposRepository = new MposRepository(ChannelMainHmeActivity.this);
                        tmpos_printer tmpos_printer1 = mposRepository.getSpecificPrinter(1);
                        String printertype = String.valueOf(tmpos_printer1.getPrinter_type());
                        String printeripaddress = tmpos_printer1.getDevice_address();
                        String printersize = String.valueOf(tmpos_printer1.getPrinter_size());
                        String printerportnumber = tmpos_printer1.getPrinter_port_number();
                        int no_of_prints = tmpos_printer1.getNo_of_prints();
                        print_support = tmpos_printer1.getPrinter_support();
                        String no_print_char =String.valueOf(tmpos_printer1.getNo_print_char());
                        // print_flag 1 selects the printOnlineKOT methods; the bill button passes
                        // 2 for printOnlineBill.
                        ChannelMainHmeActivity.this.Print(no_of_prints, printertype, printeripaddress, printersize, printerportnumber, onlineOrderModel, 1);

                    } catch (NullPointerException e) {
                        MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Add printer");
                        mdToast.show();
                        e.printStackTrace();
                    }
                }
            }
        });
        btnDialogueBillPrint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                int print_bill = SharedPref.read("print_bill", 1);
                if (print_bill == 0) {
                    Toast.makeText(ChannelMainHmeActivity.this, "Can not access", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        mposRepository = new MposRepository(ChannelMainHmeActivity.this);
                        tmpos_printer tmpos_printer1 = mposRepository.getSpecificPrinter(1);
                        String printertype = String.valueOf(tmpos_printer1.getPrinter_type());
                        String printeripaddress = tmpos_printer1.getDevice_address();
                        String printersize = String.valueOf(tmpos_printer1.getPrinter_size());
                        String printerportnumber = tmpos_printer1.getPrinter_port_number();
                        int no_of_prints = tmpos_printer1.getNo_of_prints();
                        print_support = tmpos_printer1.getPrinter_support();
                        String no_print_char =String.valueOf(tmpos_printer1.getNo_print_char());
                        ChannelMainHmeActivity.this.Print(no_of_prints, printertype, printeripaddress, printersize, printerportnumber, onlineOrderModel, 2);
                    } catch (NullPointerException e) {
                        MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Add printer");
                        mdToast.show();
                        e.printStackTrace();
                    }
                }
            }
        });
        dialog1.show();
    }

    /**
     * Shows the loading row and, after 2000 ms, removes it and requests the next page with offset
     * equal to the list size and the current order_type and order_action. With 20 rows the null
     * makes 21, the removal brings it back to 20 and the request uses offset 20. Nothing happens
     * until a first page has been parsed (refreshedFlag 0).
     */
    private void loadMore() {
        ConnectionDetector checkinternet = new ConnectionDetector(this);
        if (checkinternet.isConnectingToInternet()) {
            if (refreshedFlag == 0) {
                isLoading = false;
                try {
                    orderModelslist.add(null);
                    orderAdapter.notifyItemInserted(orderModelslist.size() - 1);
                    // Handler bound to the calling main thread, so the delayed step runs on the UI
                    // thread where the adapter is changed.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                orderModelslist.remove(orderModelslist.size() - 1);
                                int scrollPosition = orderModelslist.size();
                                orderAdapter.notifyItemRemoved(scrollPosition);
                                int currentSize = scrollPosition;
                                JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, order_type, from_date, to_date, currentSize, order_action);
                                GetOrders(OrderParamJson);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "Something Went Wrong... Please Try Again");
                    mdToast.show();
                }
            }
        } else {
            MDToast mdToast = MDToast.makeText(this, "No internet connection Detected, Check your internet connection and try again.");
            mdToast.show();
        }
    }

    /**
     * Back goes to ChooseActivity when SharedPref holds a store_id and otherwise to the exit
     * confirmation; super.onBackPressed is not called, so back does not finish this screen.
     */
    @Override
    public void onBackPressed() {
        SharedPref.init(getApplicationContext());
        SharedPref2.init(getApplicationContext());
        String store_id = SharedPref.read("store_id", "");
        try {
            if (!store_id.isEmpty()) {
                Intent intent = new Intent(ChannelMainHmeActivity.this, ChooseActivity.class);
                startActivity(intent);
            } else {
                ExitApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.channel_menu, menu);
        return true;
    }

    /**
     * Menu actions: logout, printer management opened with trans_flag and d_flag "2", store
     * settings, and token refresh. Any other item, including the up arrow enabled in onCreate,
     * takes the same route as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.channel_logout) {
            logoutChannel();
        }
        else if(id == R.id.printer_setting){
            Intent intent = new Intent(this, PrinterManagementActivity.class);
            intent.putExtra("trans_flag", "2");
            intent.putExtra("d_flag","2");
            startActivity(intent);
        }
        else if (id == R.id.action_settings) {
            startActivity(new Intent(ChannelMainHmeActivity.this, StoreMainActivity.class));
        } else if (id == R.id.refresh_token) {
            refresh_token();
        } else {
            SharedPref.init(getApplicationContext());
            SharedPref2.init(getApplicationContext());
            String store_id = SharedPref.read("store_id", "");
            try {
                if (!store_id.isEmpty()) {
                    Intent intent = new Intent(ChannelMainHmeActivity.this, ChooseActivity.class);
                    startActivity(intent);
                } else {
                    ExitApp();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the channel login preferences, writing null for tmpos_id1 so that checkLogoutStatus
     * later sees no POS id, and opens the channel login screen without finishing this one.
     */
    private void logoutChannel() {
        try {
            SharedPref1.write("tmpos_id1", null);
            SharedPref1.write("resto_name", "");
            SharedPref1.write("mobile", "");
            SharedPref1.write("owner_name", "");
            SharedPref1.write("api_key", "");
            Intent intent = new Intent(ChannelMainHmeActivity.this, ChannelLoginFirstActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type "4" prints through DemoPrint on the calling thread, passing the copy count along. Other
     * types run on a new thread behind progressDialog4: "1" is Bluetooth by device address, "2"
     * Wi-Fi by address and port, "3" a USB bitmap sent by print1, and anything else reports no
     * connection through mHandler7. Size "1" picks the FIFTYEIGHT printer types and classes, any
     * other size the EIGHTY ones.
     */
    private void Print(final int no_of_prints, final String printertype, final String printeripaddress, final String printersize, final String printerportnumber, final OnlineOrder onlineOrderModel, int print_flag) {
        try {
            if (printertype.equals("4")) {
                try {
                    DemoPrint demoPrint = new DemoPrint();
                    if (print_flag == 1) {
                        demoPrint.printOnlineKOT(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, no_of_prints);
                    } else {
                        demoPrint.printOnlineBill(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, no_of_prints);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                progressDialog4 = new ProgressDialog(ChannelMainHmeActivity.this);
                progressDialog4.setMessage("Printing...");
                progressDialog4.show();

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            OutputStream bOutputStream = null;
                            final GetBluetooth getBluetooth;
                            final GetWifi getWifi;
                            if (printertype.equals("1")) {
                                getBluetooth = new GetBluetooth(printeripaddress);
                                bOutputStream = getBluetooth.getBOSString();
                                if (bOutputStream != null) {
                                    if (printersize.equals("1")) {
                                        try {
                                            PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                            // Bluetooth and Wi-Fi write no_of_prints copies in a
                                            // loop to the same stream; an exception in any copy
                                            // ends the loop through the catch below, and the
                                            // socket is closed afterwards either way.
                                            for (int i = 0; i < no_of_prints; i++) {
                                                if (print_flag == 1) {
                                                    printerSize.printOnlineKOT(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                                } else {
                                                    printerSize.printOnlineBill(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    } else {

                                        try {
                                        PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            if (print_flag == 1) {
                                                printerSize.printOnlineKOT(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                            } else {
                                                printerSize.printOnlineBill(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                            }
                                        }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    // A null stream means the connection could not be opened;
                                    // mHandler6 dismisses the dialog and says so.
                                    mHandler6.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("2")) {
                                // The port is stored as text and parsed here; a non-numeric port
                                // throws into the runnable's outer catch.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                bOutputStream = getWifi.getWifiOSString();
                                if (bOutputStream != null) {
                                    try {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                if (print_flag == 1) {
                                                    printerSize.printOnlineKOT(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                                } else {
                                                    printerSize.printOnlineBill(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                                }
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                if (print_flag == 1) {
                                                    printerSize.printOnlineKOT(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                                } else {
                                                    printerSize.printOnlineBill(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream, print_support);
                                                }
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }

                                    }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("3")) {
                                // USB path: the size-specific class renders the ticket into a
                                // bitmap, with bOutputStream still null here, and print1 sends it
                                // once; printer_flag 2 goes with the FIFTYEIGHT class and 3 with
                                // the EIGHTY one. A failure posts mHandler8.
                                if (printersize.equals("1")) {
                                    USBFifityEightMMTwoInch fiftyEightPrinter = new USBFifityEightMMTwoInch();
                                    if (print_flag == 1) {
                                        try {
                                            USBBillQRcode usbBillQRcode = fiftyEightPrinter.printOnlineKOT(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream);
                                            print1(usbBillQRcode.getBill_bitmap(), 2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            System.out.println("kotonline" + e.toString());
                                            mHandler8.sendEmptyMessage(0);
                                        }
                                    } else {
                                        try {
                                            USBBillQRcode usbBillQRcode = fiftyEightPrinter.printOnlineBill(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream);
                                            print1(usbBillQRcode.getBill_bitmap(), 2);
                                        } catch (Exception e) {
                                            mHandler8.sendEmptyMessage(0);
                                        }
                                    }
                                } else {
                                    USBEightyMMThreeInch eightyPrinter = new USBEightyMMThreeInch();
                                    if (print_flag == 1) {
                                        try {
                                            USBBillQRcode usbBillQRcode = eightyPrinter.printOnlineKOT(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream);
                                            print1(usbBillQRcode.getBill_bitmap(), 3);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            System.out.println("kotonline" + e.toString());
                                            mHandler8.sendEmptyMessage(0);
                                        }
                                    } else {
                                        try {
                                            USBBillQRcode usbBillQRcode = eightyPrinter.printOnlineBill(ChannelMainHmeActivity.this, mposRepository, onlineOrderModel, bOutputStream);
                                            print1(usbBillQRcode.getBill_bitmap(), 3);
                                        } catch (Exception e) {
                                            mHandler8.sendEmptyMessage(0);
                                        }
                                    }
                                }
                            } else {
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The runnable runs on a plain thread, so dialogs and toasts for the outcome go
                // through the handlers below.
                Thread mainThread = new Thread(runnable);
                mainThread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The handlers are created during field initialization on the main thread, so messages posted
     * from the print thread run their bodies on the UI thread. This one reports success.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showAlertMessage1("Success", "Print successfully", true);
        }
    };
    /**
     * Bluetooth or Wi-Fi stream could not be opened.
     */
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "No Printer Connection");
            mdToast.show();
        }
    };
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Printer type other than "1" to "4".
     */
    private Handler mHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            MDToast mdToast = MDToast.makeText(ChannelMainHmeActivity.this, "No Printer Connection");
            mdToast.show();
        }
    };

    /**
     * USB rendering or sending failed.
     */
    private Handler mHandler8 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                progressDialog4.dismiss();
                Toast.makeText(ChannelMainHmeActivity.this, "USB connection lost", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.toString();
            }

        }
    };

    /**
     * Non-cancelable alert with a single OK button; AlertDialog closes itself on that click, so
     * the listener body has nothing to do.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ChannelMainHmeActivity.this);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Yes opens the home screen in a new task and leaves this activity running; No just closes the
     * prompt.
     */
    private void ExitApp() {
        new AlertDialog.Builder(ChannelMainHmeActivity.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit App")
                .setMessage("Are you sure you want to exit app?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);
                    }
                }).setNegativeButton("No", null).show();
    }

    /**
     * Confirmation for the alert dialog's reject. The positive button, labelled "Close", only
     * dismisses; the negative one, "Confirm", sends Cancelled with "Order Rejected" through the
     * four-argument status update.
     */
    private void areYouSure(final JsonData orderJson) {
        mAnimatedDialog = new MaterialDialog.Builder(ChannelMainHmeActivity.this)
                .setTitle("Do you really want to reject this order ?")
                .setCancelable(false)
                .setPositiveButton("Close", R.drawable.ic_delete, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("Confirm", R.drawable.ic_check, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                        try {
                            ChannelMainHmeActivity.this.UpdateOrderStatusOnUrbanServer("Cancelled", "Order Rejected", String.valueOf(orderJson.getOrder().getDetails().getId()), orderJson.getOrder().getStore().getMerchantRefId());
                            dialogInterface.dismiss();
                        } catch (Exception e) {
                            dialogInterface.dismiss();
                            e.printStackTrace();
                        }
                    }
                })
                .setAnimation("alert.json")
                .build();
        mAnimatedDialog.show();
    }

    /**
     * Reason picker for a row's reject: the checked radio button's text becomes the message sent
     * with Cancelled through the four-argument update. The outer catch covers only building the
     * dialog and shows the exception text.
     */
    private void areYouSure1(final OnlineOrder OnlineOrderModel) {

        try {
            final Dialog dialog8 = new Dialog(ChannelMainHmeActivity.this);
            dialog8.setTitle("Select Cancellation Reason");
            dialog8.setContentView(R.layout.dialog_online_order_reject);
            dialog8.setCancelable(true);
            Button reject = dialog8.findViewById(R.id.reject_id);
            Button cancel = dialog8.findViewById(R.id.cancel_id);
            final RadioGroup radioGroupCancel = dialog8.findViewById(R.id.radionGroupId);
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectedId = radioGroupCancel.getCheckedRadioButtonId();
                    RadioButton radioButton = (RadioButton) dialog8.findViewById(selectedId);
                    String Reason = radioButton.getText().toString();
                    ChannelMainHmeActivity.this.UpdateOrderStatusOnUrbanServer("Cancelled", Reason, String.valueOf(OnlineOrderModel.getJsonData().getOrder().getDetails().getId()), OnlineOrderModel.getJsonData().getOrder().getStore().getMerchantRefId());
                    dialog8.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog8.dismiss();
                }
            });
            dialog8.show();
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * After a status change, "Completed" switches to the Completed tab; any other status reloads
     * running orders inline, as the Running tab does, without changing the selected tab.
     */
    private void statusChangeConfirmationOk(final String current_status) {
        mAnimatedDialog = new MaterialDialog.Builder(ChannelMainHmeActivity.this)
                .setTitle("Updated to " + current_status)
                .setCancelable(false)
                .setPositiveButton("OK", R.drawable.ic_check, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int i) {
                        if (current_status.equalsIgnoreCase("Completed")) {
                            dialogInterface.dismiss();
                            bottomNavigationView.setSelectedItemId(R.id.navigation_completed);
                        } else {
                            dialogInterface.dismiss();
                            getSupportActionBar().setTitle("Running Orders");
                            action_linear.setVisibility(View.VISIBLE);
                            orderModelslist.clear();
                            refreshedFlag = 1;
                            isLoading = false;
                            checkinternet = new ConnectionDetector(ChannelMainHmeActivity.this);
                            if (checkinternet.isConnectingToInternet()) {
                                order_type = 1;
                                order_action = "";
                                JSONObject OrderParamJson = getOrderParams(tmpos_id, store_id, 1, from_date, to_date, 0, "");
                                GetOrders(OrderParamJson);
                            } else {
                                Toast.makeText(ChannelMainHmeActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                })
                .setAnimation("successanim.json")
                .build();
        mAnimatedDialog.show();
    }

    /**
     * Non-cancelable dialog shown after a backend report: a five-second countdown, then an OK
     * button that opens the Completed tab for "Completed" and the Running tab for any other
     * status, both through the navigation listener.
     */
    private void withTimer(final String current_status) {

        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle("Updated to " + current_status);
        dialog.setCancelable(false);

        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(parms);
        layout.setGravity(Gravity.END);
        layout.setPadding(2, 2, 2, 2);

        final TextView tv = new TextView(this);

        tv.setText("Time Left");
        tv.setPadding(40, 40, 40, 40);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTextSize(20);

        final Button tv1 = new Button(this);
        tv1.setText("OK");
        tv1.setPadding(40, 20, 40, 20);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextSize(20);
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv1.setBackground(getResources().getDrawable(R.drawable.buttondark));
        // INVISIBLE rather than GONE keeps the button's space, so the dialog does not resize when
        // the button appears.
        tv1.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams tv1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv1Params.bottomMargin = 5;

        layout.addView(tv, tv1Params);
        layout.addView(tv1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setView(layout);

        final android.app.AlertDialog alert = dialog.create();

        alert.show();
        // Ticks once a second, showing whole seconds left by integer division, e.g. 3999 ms shows
        // "Time Left : 3"; onFinish reveals the OK button.
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {

                tv.setText("Time Left : " + (millisUntilFinished / 1000));
                System.out.println("second re" + (millisUntilFinished / 1000));

            }

            public void onFinish() {
                tv1.setVisibility(View.VISIBLE);

            }

        }.start();

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current_status.equalsIgnoreCase("Completed")) {
                    alert.dismiss();
                    bottomNavigationView.setSelectedItemId(R.id.navigation_completed);
                } else {
                    alert.dismiss();
                    bottomNavigationView.setSelectedItemId(R.id.navigation_running);
                }
            }
        });
    }

    /**
     * Shown when the status call failed and the row's state was read from the error. It counts
     * down like withTimer and then hides the countdown text; OK also dismisses the status progress
     * dialog, then goes to the Completed tab for "Completed" and otherwise only closes, keeping
     * the current list.
     */
    private void withTimer1(final String current_status) {
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this);
        dialog.setTitle("Updated to " + current_status);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(parms);
        layout.setGravity(Gravity.END);
        layout.setPadding(2, 2, 2, 2);

        final TextView tv = new TextView(this);

        tv.setText("Time Left");
        tv.setPadding(40, 40, 40, 40);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.black));
        tv.setTextSize(20);

        final Button tv1 = new Button(this);
        tv1.setText("OK");
        tv1.setPadding(40, 20, 40, 20);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextSize(20);
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv1.setBackground(getResources().getDrawable(R.drawable.buttondark));
        tv1.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams tv1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv1Params.bottomMargin = 5;
        layout.addView(tv, tv1Params);
        layout.addView(tv1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setView(layout);
        final android.app.AlertDialog alert = dialog.create();
        alert.show();

        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
                tv.setText("Time Left : " + (millisUntilFinished / 1000));
            }

            public void onFinish() {
                tv1.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);

            }

        }.start();

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderStatusProgressDialogue.dismiss();
                if (current_status.equalsIgnoreCase("Completed")) {
                    alert.dismiss();
                    bottomNavigationView.setSelectedItemId(R.id.navigation_completed);
                } else {
                    alert.dismiss();
                }
            }
        });
    }

    /**
     * Prepares USB printing: keeps the context and UsbManager, builds the permission
     * PendingIntent, registers mUsbDeviceReceiver for permission results and detach events, and
     * asks permission for each attached device whose first interface has the printer class.
     * mUsbDevice is set only once the user grants permission.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From Android 12 (API 31) a PendingIntent must declare its mutability; this one is
        // mutable because the system adds the device and grant extras to the delivered intent, and
        // the package is set so the broadcast goes to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
        }

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbDeviceReceiver, filter);

        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }

    /**
     * A grant stores the device for print1 and a denial shows a toast; a detach while a device is
     * stored only shows a toast and keeps mUsbDevice.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = device;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action) && mUsbDevice != null) {
                Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Sends a rendered bitmap to the permitted USB printer. It takes the first bulk OUT endpoint
     * of interface 0, opens and claims the device, writes the byte chunks from USBPrinting in
     * order, then a fixed two-byte command for both printer_flag values. The finally block
     * releases and closes the connection and unregisters mUsbDeviceReceiver, so later permission
     * results are not received until init1 registers it again.
     */
    public void print1(Bitmap bitmap, int printer_flag) {
        try {
            progressDialog4.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if ((usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) && (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT)) {
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        mUsbDeviceConnection.claimInterface(usbInterface, forceCLaim);
                    }
                    break;
                }
            }
            try {
                USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bitmap);
                ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();
                int ret = 0;
                for (byte[] temp : bytes1) {
                    // bulkTransfer returns the number of bytes sent or a negative value; the loop
                    // stops at -1, and ret sums the successful lengths, e.g. chunks of 512 and 300
                    // bytes give 812.
                    int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, -1);
                    if (len != -1) {
                        ret += len;
                    } else {
                        break;
                    }
                }
                if (printer_flag == 3) {
                    byte[] CutPaper = new byte[]{0x1b, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                } else {
                    byte[] CutPaper = new byte[]{0x1b, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(" Exception 2 inch" + e.toString());
            } finally {
                try {
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info", "Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info", "Usb connection closed");
                    ChannelMainHmeActivity.this.unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info", "Brodcast reciever unregistered");
                } catch (Exception e) {
                    Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            // Without a granted device nothing is opened and only a toast is shown.
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
        }
    }
}
