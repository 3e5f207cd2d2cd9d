/*
 * Lists a store's digital orders, fetched with the signed-in user's phone number, and lets the
 * user move each order through its states, assign a rider and print tickets or bills. Every tab
 * and filter button clears the shared orderModelslist and resets the paging fields flag,
 * refreshedFlag and isLoading before calling GetOrders2. parseJson then decodes the response into
 * that list, and OrderAdapter shows it; scrolling to the end of a fulfilled or cancelled list
 * calls loadMore for the next offset. State changes, rider assignment and logout are sent with
 * AndroidNetworking, and their listeners update dialogs when the answer arrives. Printing reads a
 * stored printer record: Bluetooth and Wi-Fi jobs run on a worker thread that reports through
 * handlers, while USB jobs depend on init1 having obtained mUsbDevice before print1 sends image
 * bytes.
 */
package com.velvavia.tmdigital;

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
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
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
import com.velvavia.tmbillmpos.common.ReLogin;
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
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmbillmpos.view.activities.PrinterManagementActivity;
import com.velvavia.tmchannel.ChannelLoginFirstActivity;
import com.velvavia.tmchannel.connection.ConnectionDetector;
import com.velvavia.tmchannel.order_pojo.JsonData;
import com.velvavia.tmchannel.order_pojo.OnlineOrder;
import com.velvavia.tmchannel.shared_pref.SharedPref1;
import com.velvavia.tmchannel.utils.NotificationUtils;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrder;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderPayment;
import com.velvavia.tmdigital.digital_order_pojo.Extra_details_Digi;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_charges;
import com.velvavia.tmdigital.digital_order_pojo.Order_child_option;
import com.velvavia.tmdigital.digital_order_pojo.Rider;
import com.velvavia.tmdigital.digital_order_pojo.Tax_Digi;
import com.velvavia.tmdigital.digital_order_pojo.Tmpos_order_charges_digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity's fields hold the order list, the paging flags and the USB handles shared by the
 * network listeners, the adapters and the print paths below. A value set in one flow is often read
 * later by another: selected_order_id is set by a row tap and sent by updateRider, and dialog8 is
 * set by showRiders and closed by the rider adapter.
 */
public class DeliveryBoyActivity extends AppCompatActivity {
    /**
     * Declared alongside the other views, but onCreate looks up the order list as OrderRecycler,
     * and that is the view the adapters are attached to.
     */
    RecyclerView order_item_recyclerview;
    TextView order_empty_text;
    LinearLayout empty_item_liner;
    /**
     * The four filter buttons of the running tab. Each click gives the pressed button the
     * purchasethreee111 background and the other three purchasethreee11, so the highlighted button
     * shows which state is listed.
     */
    Button all_button, food_ready_button, dispatched_button, ack_button;
    /**
     * Row holding the filter buttons. It is visible on the running tab and on first load, and
     * hidden on the completed and cancelled tabs, where the filters do not apply.
     */
    LinearLayout action_linear;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Formatter built in onCreate with pattern '#.##' and used for every money figure on the cards
     * and in the item dialog.
     */
    DecimalFormat df2;
    ArrayList<MediaPlayer> mediaPlayerObjList;
    /**
     * Progress dialog shared by UpdateOrderStatusOnUrbanServer, UpdateOrderStatusOnOurServer and
     * updateRider. It is created once in onCreate, and each of those methods changes its text,
     * shows it after queueing its request and dismisses it in the listener.
     */
    ProgressDialog OrderStatusProgressDialogue;
    RecyclerView OrderRecycler;
    /**
     * The one list behind OrderAdapter. parseJson appends to it, the tab handlers clear it, and
     * loadMore briefly appends a null that the adapter draws as a loading row. The adapter holds
     * this same reference, so any change here shows up once the adapter is notified.
     */
    ArrayList<data> orderModelslist;
    /**
     * Passed to getOrderParams2 on every fetch but left at its empty initial value, and it is not
     * placed in the request body.
     */
    String tmpos_id = "";
    String store_id = "";
    /**
     * from_date and to_date keep their empty initial values; they are passed along with each fetch
     * but are not written into the request JSON.
     */
    String from_date = "";
    String to_date = "";
    /**
     * Order id recorded when a row's delivery icon is tapped. updateRider sends it later, after
     * the rider list has loaded and one rider has been chosen, so it identifies the order that was
     * tapped last.
     */
    String selected_order_id = "";
    /**
     * Numeric code of the selected list: 1 running, 2 fulfilled, 3 cancelled, 4 acknowledged, 5
     * food ready and 6 dispatched, as set by the navigation and button handlers. Requests are
     * built from order_type_string instead.
     */
    int order_type = 0;
    /**
     * Reset to 0 on each tab change and passed to getOrderParams2 as online_action. The request
     * body is built without it.
     */
    int order_action = 0;
    /**
     * State name used to build each request and checked by the scroll listener; only 'fulfilled'
     * and 'cancelled' let further pages load. It starts empty, so the list shown by onCreate does
     * not page until a tab or button sets it.
     */
    String order_type_string = "";
    BottomNavigationView bottomNavigationView;
    /**
     * True while a page request started from the scroll listener is pending, so further scroll
     * events do not start another. parseJson sets it back to false when it attaches or notifies
     * the adapter after adding rows.
     */
    boolean isLoading = false;
    /**
     * 1 means the next non-empty parse must create a new layout manager and OrderAdapter.
     * parseJson sets it to 0 once that is done, and later pages then only notify the existing
     * adapter.
     */
    int flag = 1;
    /**
     * Set to 1 by every tab change to force a rebuild. parseJson copies the 1 into flag and then
     * clears both. loadMore pages only while this is 0, which means an adapter already exists for
     * the current list.
     */
    int refreshedFlag = 1;
    String apikey = "";
    /**
     * Rider picker built by showRiders and dismissed by CustomerItemAdapter when a rider row is
     * tapped. areYouSure1 declares its own local variable of the same name, which does not touch
     * this field.
     */
    Dialog dialog8;
    EditText ed_txt;
    LinearLayoutManager linearLayoutManager;
    /**
     * Connectivity helper; each handler creates a fresh instance and asks it before sending a
     * request, and shows a toast instead when there is no connection.
     */
    ConnectionDetector checkinternet;
    /**
     * Guards showDialogue1 so that a second broadcast arriving while a notice is open does not
     * show a second dialog. Both the dialog's button and its dismiss listener set it back to
     * false.
     */
    boolean isOrderNotifyDialogueOpen = false;
    /**
     * Holds the most recent animated confirmation dialog; areYouSure and
     * statusChangeConfirmationOk each replace it with a new one before showing it.
     */
    private MaterialDialog mAnimatedDialog;
    ImageView imgOrderOnlineImage;
    String currency="";
    /**
     * Action string used both for the permission PendingIntent and for the receiver's filter in
     * init1. The two must match, or permission results never reach mUsbDeviceReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    OrderAdapter orderAdapter;
    /**
     * Reused by GetOrders2, GetOrders3, getRider and updateRider; each call replaces it with a new
     * dialog, and the listeners dismiss whichever dialog the field holds when they run.
     */
    ProgressDialog progressDialog;
    OrderItemAdapter orderItemAdapter;
    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    /**
     * Printing progress dialog. Print, usbKOTPrintCopy and print1 each create a new one, and the
     * handlers and print1's finally block dismiss the one the field currently holds.
     */
    ProgressDialog progressDialog4;
    /**
     * Room repository for stored printer records. It is created when a print button is tapped and
     * also handed to the bill and ticket formatters.
     */
    MposRepository mposRepository;
    /**
     * Passed as the force argument of claimInterface, so the platform detaches any kernel driver
     * bound to the printer interface before this app claims it.
     */
    private static Boolean forceCLaim = true;
    UsbInterface usbInterface;
    /**
     * The endpoint chosen by print1's search; its bulkTransfer calls send the image chunks and the
     * CutPaper bytes to this endpoint.
     */
    UsbEndpoint usbEndpoint1;
    byte[] testBytes;
    /**
     * Copied from the stored printer record in showItemListDialogue and read by Print's worker
     * thread when it calls the formatter, so it has to be set before Print starts.
     */
    int print_support=0;
    /**
     * Target view for getBitmap's onPostExecute; no view is assigned to it elsewhere in this
     * class.
     */
    ImageView OrderPlatformImage;

    /**
     * Bottom-navigation handler. Each of the three tabs sets the title, clears the shared list,
     * marks a fresh load and, when online, requests its state. Returning true marks the item as
     * selected; any other id returns false and leaves the screen unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_running1: {
                    getSupportActionBar().setTitle("Running Orders");
                    // The filter buttons only apply to open orders, so their row is shown on this
                    // tab and hidden on the other two.
                    action_linear.setVisibility(View.VISIBLE);
                    // Clearing first matters because parseJson only appends; without it, the new
                    // tab's orders would be added after the previous tab's rows.
                    orderModelslist.clear();
                    refreshedFlag = 1;
                    // Cleared so that a page request still marked as pending from the previous tab
                    // does not block paging on the new one.
                    isLoading = false;
                    ConnectionDetector checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        order_type = 1;
                        order_action = 0;
                        order_type_string = "running";
                        // 'running' is expanded by getOrderParams2 into the four open states, so
                        // this tab lists placed, acknowledged, food-ready and dispatched orders
                        // together, starting at offset 0.
                        JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, "running", from_date, to_date, 0, 0);
                        GetOrders2(OrderParamJson);
                    } else {
                        Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                case R.id.navigation_completed1: {
                    getSupportActionBar().setTitle("Completed Orders");
                    action_linear.setVisibility(View.GONE);
                    orderModelslist.clear();
                    refreshedFlag = 1;
                    isLoading = false;
                    ConnectionDetector checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        order_type = 2;
                        order_action = 0;
                        // 'fulfilled' is one of the two states for which the scroll listener loads
                        // further pages once the first page is shown.
                        order_type_string = "fulfilled";
                        JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, order_type_string, from_date, to_date, 0, 0);
                        GetOrders2(OrderParamJson);
                    } else {
                        Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }

                case R.id.navigation_cancelled1: {
                    getSupportActionBar().setTitle("Cancelled Orders");
                    action_linear.setVisibility(View.GONE);
                    orderModelslist.clear();
                    refreshedFlag = 1;
                    isLoading = false;
                    ConnectionDetector checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        order_type = 3;
                        order_action = 0;
                        // Cancelled orders also page: scrolling to the last row asks loadMore for
                        // the next offset.
                        order_type_string = "cancelled";
                        JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, order_type_string, from_date, to_date, 0, 0);
                        GetOrders2(OrderParamJson);
                    } else {
                        Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Receives local broadcasts with action 'MyData' between onStart and onStop. The 'msg' and
     * 'iconUrl' extras fill the new-order notice, which showDialogue1 shows only if no notice is
     * already open.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            String receiverFlag = intent.getExtras().getString("flag");
            showDialogue1(intent.getExtras().getString("msg"),intent.getExtras().getString("iconUrl"));
        }
    };

    /**
     * Sets up the views, starts the first running-order fetch and wires the four filter buttons.
     * The fetch is asynchronous, so df2 and OrderStatusProgressDialogue, created a few lines
     * later, already exist when its listener runs and the adapter binds rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_boy);
        try {
            SharedPref.init(this);
            SharedPref2.init(this);
            // The USB receiver and permission request are set up only when the stored 'usb'
            // setting is 1. Otherwise mUsbDevice stays null, and print1 reports that no USB print
            // device is available.
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1) {
                init1(this);
            }
            // Currency text for the item dialog total. A failure anywhere in this block is
            // swallowed, so currency can keep its empty initial value.
            currency = SharedPref.read("currency", null);
        }catch (Exception e){

        }
        getSupportActionBar().setTitle("Online Order");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        action_linear = findViewById(R.id.action_linear_id1);
        empty_item_liner = findViewById(R.id.empty_item_liner_id11);
        order_empty_text = findViewById(R.id.order_empty_text_view_id1);
        all_button = findViewById(R.id.all_button_id1);
        food_ready_button = findViewById(R.id.food_ready_button_id1);
        dispatched_button = findViewById(R.id.dispatched_button_id1);
        ack_button = findViewById(R.id.ack_button_id1);

        bottomNavigationView = findViewById(R.id.nav_view1);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mediaPlayerObjList = new ArrayList<>();
        OrderRecycler = findViewById(R.id.order_recyclerview11);
        orderModelslist = new ArrayList<>();
        SharedPref.init(this);
        SharedPref2.init(this);
        // store_id is read from storage here and used for every later fetch, and checkLogoutStatus
        // tests it on resume.
        store_id = SharedPref.read("store_id", null);

        checkinternet = new ConnectionDetector(this);
        if (checkinternet.isConnectingToInternet()) {
            action_linear.setVisibility(View.VISIBLE);
            // First screen: open orders at offset 0. refreshedFlag starts at 1, so the response
            // builds a new adapter. order_type_string is still empty, so this list does not page.
            JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, "running", from_date, to_date, 0, 0);
            GetOrders2(OrderParamJson);
        } else {
            Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
        }
        // '#.##' rounds to at most two decimals and drops trailing zeros: 12.50 shows as 12.5,
        // 3.456 as 3.46 and 45.0 as 45.
        df2 = new DecimalFormat("#.##");
        OrderStatusProgressDialogue = new ProgressDialog(this);
        // The 'all' button shows every running order again. It highlights itself, resets the other
        // three buttons and repeats the clear-and-refetch steps used by the navigation tabs.
        all_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                all_button.setBackgroundResource(R.drawable.purchasethreee111);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee11);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee11);
                ack_button.setBackgroundResource(R.drawable.purchasethreee11);
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    order_type = 1;
                    order_type_string = "running";
                    order_action = 0;
                    JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, order_type_string, from_date, to_date, 0, 0);
                    GetOrders2(OrderParamJson);
                } else {
                    Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        food_ready_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                all_button.setBackgroundResource(R.drawable.purchasethreee11);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee111);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee11);
                ack_button.setBackgroundResource(R.drawable.purchasethreee11);
                checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    // Code 5 sends the single state 'food ready', which getOrderParams2 passes
                    // through unchanged as a one-element array.
                    order_type = 5;
                    order_type_string = "food ready";
                    order_action = 0;
                    JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, order_type_string, from_date, to_date, 0, 0);
                    GetOrders2(OrderParamJson);
                } else {
                    Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        dispatched_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                all_button.setBackgroundResource(R.drawable.purchasethreee11);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee11);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee111);
                ack_button.setBackgroundResource(R.drawable.purchasethreee11);
                checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    // Code 6 lists only dispatched orders; as with the other filters, no further
                    // pages load because the scroll listener pages only fulfilled and cancelled
                    // lists.
                    order_type = 6;
                    order_action = 0;
                    order_type_string = "dispatched";
                    JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, order_type_string, from_date, to_date, 0, 0);
                    GetOrders2(OrderParamJson);
                } else {
                    Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ack_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderModelslist.clear();
                refreshedFlag = 1;
                isLoading = false;
                all_button.setBackgroundResource(R.drawable.purchasethreee11);
                food_ready_button.setBackgroundResource(R.drawable.purchasethreee11);
                dispatched_button.setBackgroundResource(R.drawable.purchasethreee11);
                ack_button.setBackgroundResource(R.drawable.purchasethreee111);
                checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                if (checkinternet.isConnectingToInternet()) {
                    // Code 4 lists acknowledged orders only. The state string is written literally
                    // in the call, but it has the same value as order_type_string.
                    order_type = 4;
                    order_action = 0;
                    order_type_string = "acknowledged";
                    JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, "acknowledged", from_date, to_date, 0, 0);
                    GetOrders2(OrderParamJson);
                } else {
                    Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the POST body for the order list. The body carries store_id, the stored user_phone,
     * the state array, an empty search and the offset. The offset is the number of orders already
     * held: after one page of 20 it is 20, and the server returns the orders after those. Returns
     * null if a put fails, and that null is passed on to GetOrders2.
     */
    private JSONObject getOrderParams2(String tmpos_id, String store_id, String order_type, String from_date, String to_date, int offset, int online_action) {
        JSONArray jsonArray = new JSONArray();
        // 'running' is a group name rather than a server state, so it is replaced by the four open
        // states. Any other name is sent as a one-element array, e.g. 'cancelled' gives
        // ["cancelled"].
        if (order_type.equals("running")) {
            jsonArray.put("placed");
            jsonArray.put("acknowledged");
            jsonArray.put("food ready");
            jsonArray.put("dispatched");
        } else {
            jsonArray.put(order_type);
        }
        // Read from storage on every call; after logout blanks user_phone, a request built
        // afterwards would carry an empty phone.
        String phone = SharedPref.read("user_phone", null);
        JSONObject orderParam = new JSONObject();
        try {
            orderParam.put("store_id", store_id);
            orderParam.put("phone", phone);
            orderParam.put("order_state", jsonArray);
            orderParam.put("search", "");
            orderParam.put("offset", offset);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return orderParam;
    }

    /**
     * Registered here and removed in onStop, so new-order notices appear only while the activity
     * is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    /**
     * Alternative fetch that decodes the whole response with Gson into DigitalOrder instead of
     * going through parseJson. It applies the same flag and refreshedFlag rules, shows the
     * empty-state layout when the page is empty and adds the same paging scroll listener.
     */
    public void GetOrders3(JSONObject OrderParamJson) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Looking For Orders");
        progressDialog.setMessage("Have patience, we are looking for orders it will take some time.");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Every authenticated call in this class sends the same five headers: the stored token
        // twice, once raw and once as a Bearer value, plus a fixed source, the username and the
        // store id.
        AndroidNetworking.post(UrlLink.get_digital_orders_deliveryboy)
                .addJSONObjectBody(OrderParamJson)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    System.out.print("my orders--" + response);
                    Gson gson = new Gson();
                    DigitalOrder orderPojo = gson.fromJson(response.toString(), DigitalOrder.class);
                    // A fresh load (refreshedFlag 1) forces flag to 1, so the branch below creates
                    // a new adapter instead of notifying an old one.
                    if (refreshedFlag == 1) {
                        flag = 1;
                    }
                    if (!orderPojo.getDigital_order_list().isEmpty()) {
                        empty_item_liner.setVisibility(View.GONE);
                        if (flag == 1) {
                            orderModelslist.addAll(orderPojo.getDigital_order_list());
                            linearLayoutManager = new LinearLayoutManager(DeliveryBoyActivity.this, LinearLayoutManager.VERTICAL, false);
                            OrderRecycler.setLayoutManager(linearLayoutManager);
                            orderAdapter = new OrderAdapter(DeliveryBoyActivity.this, orderModelslist);
                            OrderRecycler.setAdapter(orderAdapter);
                            flag = 0;
                            refreshedFlag = 0;
                            isLoading = false;
                        } else {
                            orderModelslist.addAll(orderPojo.getDigital_order_list());
                            orderAdapter.notifyDataSetChanged();
                            isLoading = false;
                        }
                    } else {
                        if (orderAdapter != null) {
                            orderAdapter.notifyDataSetChanged();
                        }
                        empty_item_liner.setVisibility(View.VISIBLE);
                        order_empty_text.setText("No Orders Found");
                        MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "No more orders found");
                        mdToast.show();
                    }
                    // Pages on a downward scroll when the last fully visible row is the last list
                    // entry and the list is fulfilled or cancelled; isLoading is set straight
                    // after loadMore so that further scroll events wait.
                    OrderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            try {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (!isLoading) {
                                    if (dy > 0 && linearLayoutManager != null) {
                                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == orderModelslist.size() - 1) {
                                            if (order_type_string.equals("fulfilled") || order_type_string.equals("cancelled")) {
                                                loadMore();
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
                    // Closed only after the list and the listener are set up; any exception jumps
                    // to the catch, which closes it and shows msg42.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(DeliveryBoyActivity.this, getResources().getString(R.string.msg42), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(ANError error) {
                progressDialog.dismiss();
                // Only a 401 leads anywhere, with ReLogin showing its logout flow. Any other error
                // just closes the progress dialog without a message.
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DeliveryBoyActivity.this);
                }
            }
        });
    }

    /**
     * Main fetch used by every tab and by paging. It posts the body with the standard headers,
     * closes the progress dialog and passes a response whose 'status' text equals '200', in any
     * letter case, to parseJson. Any other status shows a generic toast and leaves the list as it
     * was.
     */
    public void GetOrders2(JSONObject OrderParamJson) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Looking For Orders");
        progressDialog.setMessage("Have patience, we are looking for orders it will take some time.");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        AndroidNetworking.post(UrlLink.get_digital_orders_deliveryboy)
                .addJSONObjectBody(OrderParamJson)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Closed before parsing, so the dialog does not stay up if parseJson throws.
                    // parseJson catches its own errors and shows msg42.
                    progressDialog.dismiss();
                    // getString turns a numeric status into text, so both 200 and "200" in the
                    // JSON pass this test.
                    if (response.getString("status").equalsIgnoreCase("200")) {
                        parseJson(response);
                    } else {
                        Toast.makeText(DeliveryBoyActivity.this, "Something went Wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(DeliveryBoyActivity.this, getResources().getString(R.string.msg42), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onError(ANError error) {
                progressDialog.dismiss();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DeliveryBoyActivity.this);
                }
            }
        });
    }

    /**
     * Converts the 'data' array into data objects by hand and appends each one to orderModelslist.
     * It then either builds a new adapter (first page after a tab change) or notifies the existing
     * one. A missing required key or a bad number throws out of the loop to the outer catch:
     * orders decoded before it stay in the list, the adapter is not refreshed and msg42 is shown.
     */
    private void parseJson(JSONObject response) {
        try {
            JSONArray jsonArray_data = response.getJSONArray("data");
            //flag 1 for 1st refresh;
            if(refreshedFlag==1){
                flag=1;
            }
            // An empty page leaves the list as it is. After a tab change the list has already been
            // cleared, so the screen then has no rows and only the toast appears.
            if(jsonArray_data.length()==0){
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
                MDToast mdToast = MDToast.makeText(this, "No more orders found");
                mdToast.show();
            }else{
                // Runs from index 0 to length minus 1, so each array element is decoded exactly
                // once, in server order.
                for (int ln = 0; ln <= jsonArray_data.length() - 1; ln++) {
                    data onlineOrder = new data();
                    // Set again for each order, so the extra_details branch below uses this
                    // order's own billing_type.
                    int billing_type = 0;
                    JSONObject jsonObject = jsonArray_data.getJSONObject(ln);

                    // getInt and getString throw when the key is absent, so each of these keys
                    // must be present for the order to be added. A JSON null read through
                    // getString comes back as the text 'null', not a Java null.
                    int id = jsonObject.getInt("id");
                    onlineOrder.setId(id);
                    String order_id = jsonObject.getString("order_id");
                    onlineOrder.setOrder_id(order_id);
                    String store_id = jsonObject.getString("store_id");
                    onlineOrder.setStore_id(store_id);
                    String table_id = jsonObject.getString("table_id");
                    onlineOrder.setTable_id(table_id);
                    String table_name = jsonObject.getString("table_name");
                    onlineOrder.setTable_name(table_name);
                    String bill_number = jsonObject.getString("bill_number");
                    onlineOrder.setBill_number(bill_number);
                    String user_id = jsonObject.getString("user_id");
                    onlineOrder.setUser_id(user_id);
                    String cust_name = jsonObject.getString("cust_name");
                    onlineOrder.setCust_name(cust_name);
                    String phone = jsonObject.getString("phone");
                    onlineOrder.setPhone(phone);
                    String email = jsonObject.getString("email");
                    onlineOrder.setEmail(email);
                    String line_1 = jsonObject.getString("line_1");
                    onlineOrder.setLine_1(line_1);
                    String line_2 = jsonObject.getString("line_2");
                    onlineOrder.setLine_2(line_2);
                    // order_level_discount may be JSON null. It then becomes 0, so the card's
                    // discount shows 0 through df2 instead of the parse throwing.
                    if (!jsonObject.isNull("order_level_discount")) {
                        double order_level_discount = jsonObject.getDouble("order_level_discount");
                        onlineOrder.setOrder_level_discount(order_level_discount);
                    } else {
                        onlineOrder.setOrder_level_discount(0);
                    }
                    String delivery_type = jsonObject.getString("delivery_type");
                    onlineOrder.setDelivery_type(delivery_type);
                    String instructions = jsonObject.getString("instructions");
                    onlineOrder.setInstructions(instructions);
                    double charges = jsonObject.getDouble("charges");
                    onlineOrder.setCharges(charges);
                    double item_level_total_charges = jsonObject.getDouble("item_level_total_charges");
                    // Money values arrive as doubles and are narrowed to float. Floats hold about
                    // seven significant digits, so a total such as 123456.78 may display with its
                    // last digit off.
                    onlineOrder.setItem_level_total_charges((float) item_level_total_charges);
                    int quantity = jsonObject.getInt("quantity");
                    onlineOrder.setQuantity(quantity);
                    double order_level_total_charges = jsonObject.getDouble("order_level_total_charges");
                    onlineOrder.setOrder_level_total_charges((float) order_level_total_charges);
                    double order_level_total_taxes = jsonObject.getDouble("order_level_total_taxes");
                    onlineOrder.setOrder_level_total_taxes((float) order_level_total_taxes);
                    // order_state decides which action button the card shows in populateItemRows;
                    // the server's exact strings 'placed', 'acknowledged', 'food ready' and
                    // 'dispatched' are matched there.
                    String order_state = jsonObject.getString("order_state");
                    onlineOrder.setOrder_state(order_state);
                    double order_subtotal = jsonObject.getDouble("order_subtotal");
                    onlineOrder.setOrder_subtotal((float) order_subtotal);
                    double order_total = jsonObject.getDouble("order_total");
                    onlineOrder.setOrder_total((float) order_total);
                    // Stored as received; convertUnixTime1 later expects it in the form
                    // yyyy-MM-dd'T'HH:mm:ss.SSS'Z' when the card is bound.
                    String orderDateTime = jsonObject.getString("orderDateTime");
                    onlineOrder.setOrderDateTime(orderDateTime);

                    String sync_time = jsonObject.getString("sync_time");
                    onlineOrder.setSync_time(sync_time);
                    // is_reset, reseted_at, reseted_by, rr_no, tsi and tvr are only read into
                    // locals, but the get calls still require each key to be present.
                    boolean is_reset = jsonObject.getBoolean("is_reset");
                    String reseted_at = jsonObject.getString("reseted_at");
                    String reseted_by = jsonObject.getString("reseted_by");
                    String rr_no = jsonObject.getString("rr_no");
                    String tsi = jsonObject.getString("tsi");
                    String tvr = jsonObject.getString("tvr");
                    double total_external_discount = jsonObject.getDouble("total_external_discount");
                    onlineOrder.setTotal_external_discount(total_external_discount);

                    // billing_type chooses which extra_details decoder runs below, and which label
                    // getInfo gives when the order is printed.
                    billing_type=jsonObject.getInt("billing_type");
                    onlineOrder.setBilling_type(billing_type);
                    int is_offline_order = jsonObject.getInt("is_offline_order");
                    onlineOrder.setIs_offline_order(is_offline_order);
                    String delivery_boy_name = jsonObject.getString("delivery_boy_name");
                    onlineOrder.setDelivery_boy_name(delivery_boy_name);
                    String delivery_boy_phone = jsonObject.getString("delivery_boy_phone");
                    onlineOrder.setDelivery_boy_phone(delivery_boy_phone);
                    String reason = jsonObject.getString("reason");
                    onlineOrder.setReason(reason);
                    String coupan_code = jsonObject.getString("coupan_code");
                    onlineOrder.setCoupan_code(coupan_code);
                    // getBoolean accepts a JSON boolean or the text 'true' or 'false'; a number
                    // such as 1 throws and stops this order.
                    boolean issectionwisebilling = jsonObject.getBoolean("issectionwisebilling");
                    onlineOrder.setIssectionwisebilling(issectionwisebilling);
                    double due_amount = jsonObject.getDouble("due_amount");
                    onlineOrder.setDue_amount(due_amount);
                    String table_no = jsonObject.getString("table_no");
                    onlineOrder.setTable_no(table_no);
                    String room_no = jsonObject.getString("room_no");
                    onlineOrder.setRoom_no(room_no);
                    String paygateway_orderid = jsonObject.getString("paygateway_orderid");
                    onlineOrder.setPaygateway_orderid(paygateway_orderid);
                    int order_cancelled_by = jsonObject.getInt("order_cancelled_by");
                    onlineOrder.setOrder_cancelled_by(order_cancelled_by);
                    // digi_order_type 1 makes the card show the pre-order label and the scheduled
                    // time read two lines below.
                    int digi_order_type = jsonObject.getInt("digi_order_type");
                    onlineOrder.setDigi_order_type(digi_order_type);
                    String order_later_datetime = jsonObject.getString("order_later_datetime");
                    onlineOrder.setOrder_later_datetime(order_later_datetime);
                    double coupan_value = jsonObject.getDouble("coupan_value");
                    onlineOrder.setCoupan_value(coupan_value);
                    double coupan_calculated_amt = jsonObject.getDouble("coupan_calculated_amt");
                    onlineOrder.setCoupan_calculated_amt(coupan_calculated_amt);
                    String coupan_type = jsonObject.getString("coupan_type");
                    onlineOrder.setCoupan_type(coupan_type);
                    String delivery_boy_state = jsonObject.getString("delivery_boy_state");
                    onlineOrder.setDelivery_boy_state(delivery_boy_state);
                    String dunzo_task_id = jsonObject.getString("dunzo_task_id");
                    onlineOrder.setDunzo_task_id(dunzo_task_id);
                    String dunzo_task_json = jsonObject.getString("dunzo_task_json");
                    onlineOrder.setDunzo_task_json(dunzo_task_json);
                    String dunzo_request_id = jsonObject.getString("dunzo_request_id");
                    onlineOrder.setDunzo_request_id(dunzo_request_id);
                    // Coordinates are kept as strings; the map button treats a customer latitude
                    // of '0' as unknown.
                    String cust_lat = jsonObject.getString("cust_lat");
                    onlineOrder.setCust_lat(cust_lat);
                    String cust_lng = jsonObject.getString("cust_lng");
                    onlineOrder.setCust_lng(cust_lng);
                    int type_of_order = jsonObject.getInt("type_of_order");
                    onlineOrder.setType_of_order(type_of_order);
                    double charges_level_total_tax = jsonObject.getDouble("charges_level_total_tax");
                    onlineOrder.setCharges_level_total_tax((float) charges_level_total_tax);
                    String app_source = jsonObject.getString("app_source");
                    onlineOrder.setApp_source(app_source);
                    String custom_bill_number = jsonObject.getString("custom_bill_number");
                    onlineOrder.setCustom_bill_number(custom_bill_number);

                    Gson gson = new Gson();

                    // Codes 104 and 8 decode tax, exclusive tax, otp, restaurant name, external id
                    // and platform id; every other code also reads order_tags and order_edit. In
                    // all three branches a failure inside extra_details is caught, and the order
                    // is kept without extra details rather than dropped.
                    if (billing_type == 104) {
                        try {
                            if (!jsonObject.isNull("extra_details")) {
                                JSONObject extra_details = jsonObject.getJSONObject("extra_details");
                                Extra_details_Digi eOrderModel = new Extra_details_Digi();

                                if (!extra_details.isNull("tax")) {
                                    JSONArray tax_array = extra_details.getJSONArray("tax");
                                    // len is the last index, so the loop runs length times; an
                                    // empty array gives -1, no iterations and an empty tax list.
                                    int len = tax_array.length() - 1;

                                    ArrayList<Tax_Digi> lista_tax = new ArrayList<Tax_Digi>();
                                    for (int i = 0; i <= len; i++) {
                                        JSONObject jsonObject_tax = tax_array.getJSONObject(i);
                                        Tax_Digi taxOrderModel = new Tax_Digi();
                                        String name = "";
                                        if (!jsonObject_tax.isNull("name")) {
                                            name = jsonObject_tax.getString("name");
                                        }
                                        // taxDivided must be a number here; 1 becomes true and any
                                        // other value false.
                                        double amount = jsonObject_tax.getDouble("amount");
                                        int taxDivided = jsonObject_tax.getInt("taxDivided");
                                        double tax_percent = jsonObject_tax.getDouble("tax_percent");
                                        int tax_inclusive = 0;
                                        // tax_inclusive can arrive as a JSON boolean or as a
                                        // number. Both are turned into 1 or 0 first, and only 1
                                        // counts as inclusive: true or 1 gives true, while false,
                                        // 0 or 2 give false.
                                        if (jsonObject_tax.get("tax_inclusive") instanceof Boolean) {
                                            boolean tax_inclusive1 = jsonObject_tax.getBoolean("tax_inclusive");
                                            if (tax_inclusive1) {
                                                tax_inclusive = 1;
                                            }
                                        } else {
                                            tax_inclusive = jsonObject_tax.getInt("tax_inclusive");
                                        }
                                        taxOrderModel.setName(name);
                                        taxOrderModel.setAmount((float) amount);
                                        if (taxDivided == 1) {
                                            taxOrderModel.setTaxDivided(true);
                                        } else {
                                            taxOrderModel.setTaxDivided(false);
                                        }
                                        taxOrderModel.setTax_percent((float) tax_percent);
                                        if (tax_inclusive == 1) {
                                            taxOrderModel.setTax_inclusive(true);
                                        } else {
                                            taxOrderModel.setTax_inclusive(false);
                                        }
                                        lista_tax.add(taxOrderModel);
                                    }
                                    eOrderModel.setTax(lista_tax);
                                }

                                // Each optional field is copied only when present and not null;
                                // absent ones keep the defaults of a new Extra_details_Digi.
                                if (!extra_details.isNull("exlusive_tax")) {
                                    double exlusive_tax = extra_details.getDouble("exlusive_tax");
                                    eOrderModel.setExlusive_tax((float) exlusive_tax);
                                }
                                if (!extra_details.isNull("otp")) {
                                    String otp = extra_details.getString("otp");
                                    eOrderModel.setOtp(otp);
                                }
                                if (!extra_details.isNull("channel_restaurant_name")) {
                                    String channel_restaurant_name = extra_details.getString("channel_restaurant_name");
                                    eOrderModel.setChannel_restaurant_name(channel_restaurant_name);
                                }
                                if (!extra_details.isNull("external_order_id")) {
                                    String external_order_id = extra_details.getString("external_order_id");
                                    eOrderModel.setExternal_order_id(external_order_id);
                                }

                                if (!extra_details.isNull("platform_id")) {
                                    String platform_id = extra_details.getString("platform_id");
                                    eOrderModel.setPlatform_id(platform_id);
                                }
                                // Attached only after every present field was read; if any read
                                // above throws, this line is skipped and the order has no extra
                                // details.
                                onlineOrder.setExtra_details(eOrderModel);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Same decoding as the 104 branch. The two are separate copies, so a
                        // change made to one is not picked up by the other.
                        if (billing_type == 8) {
                            try {
                                if (!jsonObject.isNull("extra_details")) {
                                    JSONObject extra_details = jsonObject.getJSONObject("extra_details");
                                    Extra_details_Digi eOrderModel = new Extra_details_Digi();

                                    if (!extra_details.isNull("tax")) {
                                        JSONArray tax_array = extra_details.getJSONArray("tax");
                                        int len = tax_array.length() - 1;

                                        ArrayList<Tax_Digi> lista_tax = new ArrayList<Tax_Digi>();
                                        for (int i = 0; i <= len; i++) {
                                            JSONObject jsonObject_tax = tax_array.getJSONObject(i);
                                            Tax_Digi taxOrderModel = new Tax_Digi();
                                            String name = "";
                                            if (!jsonObject_tax.isNull("name")) {
                                                name = jsonObject_tax.getString("name");
                                            }
                                            double amount = jsonObject_tax.getDouble("amount");
                                            int taxDivided = jsonObject_tax.getInt("taxDivided");
                                            double tax_percent = jsonObject_tax.getDouble("tax_percent");
                                            int tax_inclusive = 0;
                                            if (jsonObject_tax.get("tax_inclusive") instanceof Boolean) {
                                                boolean tax_inclusive1 = jsonObject_tax.getBoolean("tax_inclusive");
                                                if (tax_inclusive1) {
                                                    tax_inclusive = 1;
                                                }
                                            } else {
                                                tax_inclusive = jsonObject_tax.getInt("tax_inclusive");
                                            }
                                            taxOrderModel.setName(name);
                                            taxOrderModel.setAmount((float) amount);
                                            if (taxDivided == 1) {
                                                taxOrderModel.setTaxDivided(true);
                                            } else {
                                                taxOrderModel.setTaxDivided(false);
                                            }
                                            taxOrderModel.setTax_percent((float) tax_percent);
                                            if (tax_inclusive == 1) {
                                                taxOrderModel.setTax_inclusive(true);
                                            } else {
                                                taxOrderModel.setTax_inclusive(false);
                                            }
                                            lista_tax.add(taxOrderModel);
                                        }
                                        eOrderModel.setTax(lista_tax);
                                    }

                                    if (!extra_details.isNull("exlusive_tax")) {
                                        double exlusive_tax = extra_details.getDouble("exlusive_tax");
                                        eOrderModel.setExlusive_tax((float) exlusive_tax);
                                    }
                                    if (!extra_details.isNull("otp")) {
                                        String otp = extra_details.getString("otp");
                                        eOrderModel.setOtp(otp);
                                    }
                                    if (!extra_details.isNull("channel_restaurant_name")) {
                                        String channel_restaurant_name = extra_details.getString("channel_restaurant_name");
                                        eOrderModel.setChannel_restaurant_name(channel_restaurant_name);
                                    }
                                    if (!extra_details.isNull("external_order_id")) {
                                        String external_order_id = extra_details.getString("external_order_id");
                                        eOrderModel.setExternal_order_id(external_order_id);
                                    }

                                    if (!extra_details.isNull("platform_id")) {
                                        String platform_id = extra_details.getString("platform_id");
                                        eOrderModel.setPlatform_id(platform_id);
                                    }
                                    onlineOrder.setExtra_details(eOrderModel);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Created before the null check, but attached to the order only when
                            // extra_details is present; otherwise the order keeps no extra
                            // details.
                            Extra_details_Digi eOrderModel = new Extra_details_Digi();

                            try {
                                if (!jsonObject.isNull("extra_details")) {
                                    JSONObject extra_details = jsonObject.getJSONObject("extra_details");

                                    if (!extra_details.isNull("tax")) {
                                        JSONArray tax_array = extra_details.getJSONArray("tax");
                                        int len = tax_array.length() - 1;

                                        ArrayList<Tax_Digi> lista_tax = new ArrayList<Tax_Digi>();
                                        for (int i = 0; i <= len; i++) {
                                            JSONObject jsonObject_tax = tax_array.getJSONObject(i);
                                            Tax_Digi taxOrderModel = new Tax_Digi();
                                            String name = "";
                                            if (!jsonObject_tax.isNull("name")) {
                                                name = jsonObject_tax.getString("name");
                                            }
                                            double amount = jsonObject_tax.getDouble("amount");
                                            int taxDivided = jsonObject_tax.getInt("taxDivided");
                                            double tax_percent = jsonObject_tax.getDouble("tax_percent");
                                            int tax_inclusive = 0;
                                            if (jsonObject_tax.get("tax_inclusive") instanceof Boolean) {
                                                boolean tax_inclusive1 = jsonObject_tax.getBoolean("tax_inclusive");
                                                if (tax_inclusive1) {
                                                    tax_inclusive = 1;
                                                }
                                            } else {
                                                tax_inclusive = jsonObject_tax.getInt("tax_inclusive");
                                            }
                                            taxOrderModel.setName(name);
                                            taxOrderModel.setAmount((float) amount);
                                            if (taxDivided == 1) {
                                                taxOrderModel.setTaxDivided(true);
                                            } else {
                                                taxOrderModel.setTaxDivided(false);
                                            }
                                            taxOrderModel.setTax_percent((float) tax_percent);
                                            if (tax_inclusive == 1) {
                                                taxOrderModel.setTax_inclusive(true);
                                            } else {
                                                taxOrderModel.setTax_inclusive(false);
                                            }
                                            lista_tax.add(taxOrderModel);
                                        }
                                        eOrderModel.setTax(lista_tax);
                                    }

                                    if (!extra_details.isNull("exlusive_tax")) {
                                        double exlusive_tax = extra_details.getDouble("exlusive_tax");
                                        eOrderModel.setExlusive_tax((float) exlusive_tax);
                                    }
                                    if (!extra_details.isNull("otp")) {
                                        String otp = extra_details.getString("otp");
                                        eOrderModel.setOtp(otp);
                                    }
                                    if (!extra_details.isNull("channel_restaurant_name")) {
                                        String channel_restaurant_name = extra_details.getString("channel_restaurant_name");
                                        eOrderModel.setChannel_restaurant_name(channel_restaurant_name);
                                    }
                                    if (!extra_details.isNull("external_order_id")) {
                                        String external_order_id = extra_details.getString("external_order_id");
                                        eOrderModel.setExternal_order_id(external_order_id);
                                    }

                                    // order_tags
                                    if (!extra_details.isNull("order_tags")) {
                                        // Each tag contributes its 'content' text, or '' when
                                        // content is null. The list is attached only when the
                                        // array had entries, and a failure here drops the tags
                                        // only, while the other extra details still load.
                                        try {
                                            JSONArray order_tags_array = extra_details.getJSONArray("order_tags");
                                            int len = order_tags_array.length() - 1;

                                            ArrayList<String> contents = new ArrayList<String>();
                                            for (int i = 0; i <= len; i++) {
                                                JSONObject jsonObject_tax = order_tags_array.getJSONObject(i);

                                                String content = "";
                                                if (!jsonObject_tax.isNull("content")) {
                                                    content = jsonObject_tax.getString("content");
                                                }
                                                contents.add(content);
                                            }
                                            if (contents.size() > 0) {
                                                eOrderModel.setContents(contents);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // platform_id
                                    if (!extra_details.isNull("platform_id")) {
                                        String platform_id = extra_details.getString("platform_id");
                                        eOrderModel.setPlatform_id(platform_id);
                                    }

                                    // order_edit is read only in this branch; orders with codes
                                    // 104 and 8 do not set it.
                                    if (!extra_details.isNull("order_edit")) {
                                        boolean order_edit = extra_details.getBoolean("order_edit");
                                        eOrderModel.setOrder_edit(order_edit);
                                    }
                                    onlineOrder.setExtra_details(eOrderModel);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Back outside the billing-type branches, so these four keys are required for
                    // every order.
                    String customer_alternative_phone = jsonObject.getString("customer_alternative_phone");
                    onlineOrder.setCustomer_alternative_phone(customer_alternative_phone);
                    String discount_title = jsonObject.getString("discount_title");
                    onlineOrder.setDiscount_title(discount_title);
                    String intime = jsonObject.getString("intime");
                    onlineOrder.setIntime(intime);
                    String outtime = jsonObject.getString("outtime");
                    onlineOrder.setOuttime(outtime);

                    // tmpos_order_child
                    JSONArray tmpos_order_child_array = jsonObject.getJSONArray("tmpos_order_child");
                    // Items are decoded by hand. The charges and options inside each item go
                    // through Gson, using the gson instance created above for this order.
                    ArrayList<DigitalOrderItem> lista_items = new ArrayList<DigitalOrderItem>();

                    int len1 = tmpos_order_child_array.length() - 1;
                    for (int i = 0; i <= len1; i++) {
                        JSONObject jsonObject_item = tmpos_order_child_array.getJSONObject(i);
                        DigitalOrderItem itemModel = new DigitalOrderItem();
                        int id1 = jsonObject_item.getInt("id");
                        itemModel.setId(id1);
                        String orderMasterId = jsonObject_item.getString("orderMasterId");
                        itemModel.setOrderMasterId(orderMasterId);
                        String item_id = jsonObject_item.getString("item_id");
                        itemModel.setItem_id(item_id);
                        String food_type = jsonObject_item.getString("food_type");
                        itemModel.setFood_type(food_type);
                        String discount = jsonObject_item.getString("discount");
                        // discount, price and quantity are read as strings and parsed to float. A
                        // value such as '2.5' works, but an empty string or the text 'null' throws
                        // NumberFormatException, and the outer catch then abandons this order and
                        // every order after it.
                        itemModel.setDiscount(Float.parseFloat(discount));
                        String price = jsonObject_item.getString("price");
                        itemModel.setPrice(Float.parseFloat(price));
                        String quantity2 = jsonObject_item.getString("quantity");
                        itemModel.setQuantity(Float.parseFloat(quantity2));

                        String title = jsonObject_item.getString("title");
                        itemModel.setTitle(title);
                        double total = jsonObject_item.getDouble("total");
                        itemModel.setTotal((float) total);
                        double total_with_tax = jsonObject_item.getDouble("total_with_tax");
                        itemModel.setTotal_with_tax((float) total_with_tax);
                        double tax_per = jsonObject_item.getDouble("tax_per");
                        itemModel.setTax_per((float) tax_per);
                        double tax_value = jsonObject_item.getDouble("tax_value");
                        itemModel.setTax_value((float) tax_value);
                        int tax_method = jsonObject_item.getInt("tax_method");
                        itemModel.setTax_method(tax_method);
                        int is_devidable = jsonObject_item.getInt("is_devidable");
                        itemModel.setIs_devidable(is_devidable);
                        String item_note = jsonObject_item.getString("item_note");
                        itemModel.setItem_note(item_note);
                        int product_group_id = jsonObject_item.getInt("product_group_id");
                        itemModel.setProduct_group_id(product_group_id);
                        int discount_type = jsonObject_item.getInt("discount_type");
                        itemModel.setDiscount_type(discount_type);
                        String tax_name = jsonObject_item.getString("tax_name");
                        itemModel.setTax_name(tax_name);
                        String hsn_code = jsonObject_item.getString("hsn_code");
                        itemModel.setHsn_code(hsn_code);
                        String category_name = jsonObject_item.getString("category_name");
                        itemModel.setCategory_name(category_name);
                        String short_code = jsonObject_item.getString("short_code");
                        itemModel.setShort_code(short_code);
                        // kitchen_dept becomes 0 when it is null or not a whole number: '3' gives
                        // 3, while 'A1' fails to parse and falls to the catch, which sets 0.
                        if (jsonObject_item.isNull("kitchen_dept")) {
                            itemModel.setKitchen_dept(0);
                        } else {
                            try {
                                String kitchen_dept = jsonObject_item.getString("kitchen_dept");
                                if (kitchen_dept != null) {
                                    itemModel.setKitchen_dept(Integer.parseInt(kitchen_dept));
                                }
                            } catch (Exception e) {
                                itemModel.setKitchen_dept(0);
                            }
                        }

                        // order_child_charges array
                        if (!jsonObject_item.isNull("order_child_charges")) {
                            JSONArray order_child_charges_array = jsonObject_item.getJSONArray("order_child_charges");
                            // The anonymous TypeToken subclass keeps the generic
                            // List<Order_child_charges> type at runtime, so Gson builds typed
                            // elements instead of maps. Gson creates an ArrayList for a List
                            // target, which is why assigning the result to an ArrayList variable
                            // works.
                            Type listType = new TypeToken<List<Order_child_charges>>() {
                            }.getType();
                            ArrayList<Order_child_charges> lista_childcharges = gson.fromJson(order_child_charges_array.toString(), listType);
                            itemModel.setOrder_child_charges(lista_childcharges);
                        }

                        // order_child_options array
                        if (!jsonObject_item.isNull("order_child_options")) {
                            JSONArray order_child_options_array = jsonObject_item.getJSONArray("order_child_options");
                            Type listType_option = new TypeToken<List<Order_child_option>>() {
                            }.getType();
                            ArrayList<Order_child_option> lista_chidoption = gson.fromJson(order_child_options_array.toString(), listType_option);
                            itemModel.setOrder_child_options(lista_chidoption);
                        }
                        lista_items.add(itemModel);
                    }
                    onlineOrder.setTmpos_order_child(lista_items);

                    // tmpos_order_payment
                    if (!jsonObject.isNull("tmpos_order_payment")) {
                        JSONArray tmpos_order_payment_array = jsonObject.getJSONArray("tmpos_order_payment");
                        Type listType = new TypeToken<List<DigitalOrderPayment>>() {
                        }.getType();
                        ArrayList<DigitalOrderPayment> lista = gson.fromJson(tmpos_order_payment_array.toString(), listType);
                        onlineOrder.setTmpos_order_payment(lista);
                    }

                    // tmpos_order_charges array
                    if (!jsonObject.isNull("tmpos_order_charges")) {
                        JSONArray tmpos_order_charges_array = jsonObject.getJSONArray("tmpos_order_charges");
                        Type listType_lista_charges = new TypeToken<List<Tmpos_order_charges_digi>>() {
                        }.getType();
                        ArrayList<Tmpos_order_charges_digi> lista_charges = gson.fromJson(tmpos_order_charges_array.toString(), listType_lista_charges);
                        onlineOrder.setTmpos_order_charges(lista_charges);
                    }
                    // The order is appended only after every required field has been read, so an
                    // order that fails to parse does not enter the list.
                    orderModelslist.add(onlineOrder);
                }

                empty_item_liner.setVisibility(View.GONE);
                // With flag 1 this is the first page after a tab change, so a new layout manager
                // and adapter wrap the shared list and both flags drop to 0. Otherwise the adapter
                // already holds the list and only needs notifying.
                if (flag == 1) {
                    linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    OrderRecycler.setLayoutManager(linearLayoutManager);
                    orderAdapter = new OrderAdapter(this, orderModelslist);
                    OrderRecycler.setAdapter(orderAdapter);
                    flag = 0;
                    refreshedFlag=0;
                    isLoading = false;
                }else {
                    orderAdapter.notifyDataSetChanged();
                    isLoading = false;
                }
            }

            // Pages on a downward scroll (dy greater than 0) when the last fully visible row is
            // the last entry and the list is fulfilled or cancelled. Calling loadMore and then
            // setting isLoading keeps later scroll events from asking again until parseJson clears
            // the flag.
            OrderRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (!isLoading) {
                            if (dy > 0 && linearLayoutManager != null) {
                                // With 20 orders this test passes only when position 19 is
                                // entirely on screen; a partly visible last row does not trigger
                                // paging.
                                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == orderModelslist.size() - 1) {
                                    if (order_type_string.equals("fulfilled") || order_type_string.equals("cancelled")) {
                                        loadMore();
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
            Toast.makeText(this, getResources().getString(R.string.msg42), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * Unregisters the local receiver added in onStart and stops any sound started by
     * NotificationUtils, whose shared static player may still be playing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (NotificationUtils.mPlayer != null) {
            NotificationUtils.mPlayer.stop();
        }
    }

    /**
     * Stops any notification sound still playing when the screen returns, then checks whether
     * either login is still present.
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
     * Opens LoginActivity only when both logins are gone: store_id is empty (a null store_id
     * throws on isEmpty, which leaves checkflag at 0) and SharedPref1 holds no tmpos_id1. Either
     * login alone keeps the user on this screen.
     */
    private void checkLogoutStatus() {
        try {
            int checkflag = 0;
            try {
                if (!store_id.isEmpty()) {
                    checkflag = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String tmpos_online1 = SharedPref1.read("tmpos_id1", null);
                if (tmpos_online1 == null && checkflag == 0) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new-order notice with the broadcast text and an icon loaded by Glide. A dialog is
     * built on every call, but it is shown only when no notice is already open. Its button closes
     * it, selects the new-orders navigation item and stops the notification sound.
     */
    private void showDialogue1(String msg,String iconUrl) {
        System.out.println("called **************************************");
        System.out.println("called1 **************************************"+msg);
        System.out.println("called2 **************************************"+iconUrl);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.only_order_notif_dialogue);
        TextView Order_Msg = (TextView) dialog.findViewById(R.id.Order_Msg);
        imgOrderOnlineImage = (ImageView) dialog.findViewById(R.id.imgOrderOnlineImage);
        Button btnGetOrders = (Button) dialog.findViewById(R.id.btnGetOrders);
        TextView digital_order_text_id = (TextView) dialog.findViewById(R.id.digital_order_text_id);
        digital_order_text_id.setVisibility(View.VISIBLE);
        Order_Msg.setText(msg);
        // Glide loads the icon URL in the background and fills the image view when done, so the
        // dialog can appear before the icon.
        Glide.with(this).asBitmap().load(iconUrl).into(imgOrderOnlineImage);
        btnGetOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOrderNotifyDialogueOpen = false;
                dialog.dismiss();
                bottomNavigationView.setSelectedItemId(R.id.navigation_new1);
                if(NotificationUtils.mPlayer!=null){
                    NotificationUtils.mPlayer.stop();
                    System.out.println("digi - Notification off ********************");
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                isOrderNotifyDialogueOpen = false;
            }
        });
        // The flag is set before show, so a broadcast handled while this dialog is open sees true
        // and skips showing its own dialog.
        if (!isOrderNotifyDialogueOpen) {
            isOrderNotifyDialogueOpen = true;
            dialog.show();
        }

    }

    /**
     * Parses an ISO-8601 string with a zone offset, such as one ending in 'Z', and formats it back
     * with the same pattern. The output uses the device's default time zone offset. Returns null
     * when parsing fails.
     */
    private String convertUnixTime(String unixTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX");
        String nowAsString = null;
        try {
            Date date = df.parse(unixTime);
            nowAsString = df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nowAsString;
    }

    /**
     * PUTs a new state for one order, identified by store_id, order_id and the customer's phone.
     * On status '200' it shows the server's msg as a toast and a Success alert whose OK restarts
     * this activity, so the running list reloads. A status of 'error' shows the server's
     * 'message'; any other status only closes the progress dialog.
     */
    private void UpdateOrderStatusOnUrbanServer(final String orderStatus, String msg, final String OrderId, final String phone) {
        String Store_ref_id = store_id;
        JSONObject orderStatusJson = new JSONObject();
        try {
            orderStatusJson.put("store_id", Store_ref_id);
            orderStatusJson.put("order_id", OrderId);
            orderStatusJson.put("new_order_state", orderStatus);
            orderStatusJson.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog is shown after the request is queued. It is dismissed when the
        // answer or an error arrives.
        OrderStatusProgressDialogue.setTitle("Updating Status");
        OrderStatusProgressDialogue.setMessage("Have patience, updating the order status");

        AndroidNetworking.put(UrlLink.update_order_status_digital_order)
                .addJSONObjectBody(orderStatusJson)
                .addHeaders("Content-Type", "application/json")
                .setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    OrderStatusProgressDialogue.dismiss();
                    // equals is case-sensitive here, unlike the fetch; getString still turns a
                    // numeric 200 into the text '200'.
                    if (response.getString("status").equals("200")) {
                        MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, response.getString("msg"));
                        mdToast.show();
                        if (orderStatus.equals("acknowledged") || orderStatus.equals("food ready") || orderStatus.equals("dispatched") || orderStatus.equals("completed")) {
                        }
                        // isSuccess true makes the alert's OK start a new DeliveryBoyActivity and
                        // finish this one.
                        showAlertMessage2("Success", response.getString("msg"), true);
                    }else{
                        if (response.getString("status").equals("error")) {
                            MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, response.getString("message"));
                            mdToast.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    OrderStatusProgressDialogue.dismiss();
                    MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Server JSON Parsing Exception.");
                    mdToast.show();
                }
            }

            @Override
            public void onError(ANError error) {
                OrderStatusProgressDialogue.dismiss();
                MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Server Error... Try Again.");
                mdToast.show();
                // The generic error toast is shown for every failure; a 401 additionally opens the
                // ReLogin logout flow.
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DeliveryBoyActivity.this);
                }
            }
        });

        OrderStatusProgressDialogue.show();
    }

    /**
     * Posts the order's previous, current and next states. On any response it closes the progress
     * dialog and shows statusChangeConfirmationOk with current_status; the response body is not
     * read. If building the JSON fails, the toast appears and the request is still sent with the
     * fields added so far.
     */
    private void UpdateOrderStatusOnOurServer(String urbanp_orderid, String store_ref_id, final String current_status, String prev_status, String next_status) {
        JSONObject orderStatusUpdateJson = new JSONObject();
        try {
            orderStatusUpdateJson.put("urbanp_orderid", urbanp_orderid);
            orderStatusUpdateJson.put("store_ref_id", store_ref_id);
            orderStatusUpdateJson.put("current_status", current_status);
            orderStatusUpdateJson.put("prev_status", prev_status);
            orderStatusUpdateJson.put("next_status", next_status);
        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(this, "Order Json Parse Exception");
            mdToast.show();
        }
        OrderStatusProgressDialogue.setMessage("Updating on server...");
        AndroidNetworking.post(UrlLink.onBase("https://api.orders.example/backend/channel/v11/update_status"))
                .addJSONObjectBody(orderStatusUpdateJson)
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                OrderStatusProgressDialogue.dismiss();
                statusChangeConfirmationOk(current_status);
            }

            @Override
            public void onError(ANError error) {
                OrderStatusProgressDialogue.dismiss();
                MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Server Error...");
                mdToast.show();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DeliveryBoyActivity.this);
                }
            }
        });

        OrderStatusProgressDialogue.show();
    }

    /**
     * Shows one order's items with the customer's name, phone and subtotal, and offers two print
     * buttons that both use printer record 1 from MposRepository. Ticket printing uses
     * usbKOTPrintCopy for USB (type '3') or Print with flag 1; bill printing sends bill bitmaps
     * directly for USB or calls Print with flag 2. A missing printer record makes the getters
     * throw NullPointerException, which is turned into an 'Add printer' toast.
     */
    private void showItemListDialogue(final data onlineOrderModel) {
        final Dialog dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.order_items_dialogue1);

        TextView txtItemCustomerName = (TextView) dialog1.findViewById(R.id.txtItemCustomerName);
        TextView txtItemCustomerMobile = (TextView) dialog1.findViewById(R.id.txtItemCustomerMobile);
        RecyclerView order_itemlist_recyclerview = (RecyclerView) dialog1.findViewById(R.id.order_itemlist_recyclerview);
        TextView txtItemTotal = (TextView) dialog1.findViewById(R.id.txtItemTotal);
        Button btnDialogueClose = (Button) dialog1.findViewById(R.id.btnDialogueClose);
        Button btnDialoguePrint = (Button) dialog1.findViewById(R.id.btnDialoguePrint);
        Button btnDialogueBillPrint = (Button) dialog1.findViewById(R.id.btnDialogueBillPrint);


        txtItemCustomerName.setText(new StringBuilder().append(onlineOrderModel.getCust_name()));
        txtItemCustomerMobile.setText(new StringBuilder().append(onlineOrderModel.getPhone()));
        // Shows order_subtotal, not order_total: with a subtotal of 250 and tax of 12.5 the text
        // is 'Total: ', the currency and then 250.
        txtItemTotal.setText(new StringBuilder().append("Total: "+currency).append(df2.format(onlineOrderModel.getOrder_subtotal())));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        order_itemlist_recyclerview.setLayoutManager(linearLayoutManager);
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(onlineOrderModel.getTmpos_order_child());
        order_itemlist_recyclerview.setAdapter(orderItemAdapter);

        btnDialogueClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        btnDialoguePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before printing starts, so the progress dialog created by the
                // print path is not hidden behind it.
                dialog1.dismiss();
                try {
                    String orderType = getInfo(onlineOrderModel);
                    mposRepository  = new MposRepository(DeliveryBoyActivity.this);
                    tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(1);
                    String printertype = String.valueOf(tmpos_printer.getPrinter_type());
                    String printeripaddress = tmpos_printer.getDevice_address();
                    String printersize = String.valueOf(tmpos_printer.getPrinter_size());
                    String printerportnumber = tmpos_printer.getPrinter_port_number();
                    int no_of_prints = tmpos_printer.getNo_of_prints();
                    print_support = tmpos_printer.getPrinter_support();
                    String no_print_char = String.valueOf(tmpos_printer.getNo_print_char());

                    // For USB, the permission flow is restarted when the 'usb' setting is 1,
                    // because print1 unregisters the receiver and closes the connection after each
                    // job. init1 only requests permission; the answer arrives later, so the print
                    // below uses whatever mUsbDevice already holds.
                    if (printertype.equals("3")) {
                        try {
                            SharedPref.init(DeliveryBoyActivity.this);
                            int usbcheck = SharedPref2.read("usb", 0);
                            if (usbcheck == 1) {
                                init1(DeliveryBoyActivity.this);
                            }
                        } catch (Exception e) {

                        }
                        // Non-USB types go to Print, whose worker thread chooses Bluetooth or
                        // Wi-Fi from printertype.
                        usbKOTPrintCopy(1, no_of_prints, printertype, printeripaddress, printersize, printerportnumber, onlineOrderModel, orderType);
                    } else {
                        Print(1, no_of_prints, printertype, printeripaddress, printersize, printerportnumber, onlineOrderModel, orderType);
                    }

                } catch (NullPointerException e) {
                    MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Add printer");
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });

        btnDialogueBillPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();

                try {
                    String orderType = getInfo(onlineOrderModel);
                    mposRepository  = new MposRepository(DeliveryBoyActivity.this);
                    tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(1);
                    String printertype = String.valueOf(tmpos_printer.getPrinter_type());
                    String printeripaddress = tmpos_printer.getDevice_address();
                    String printersize = String.valueOf(tmpos_printer.getPrinter_size());
                    String printerportnumber = tmpos_printer.getPrinter_port_number();
                    int no_of_prints = tmpos_printer.getNo_of_prints();
                    print_support = tmpos_printer.getPrinter_support();
                    String no_print_char = String.valueOf(tmpos_printer.getNo_print_char());

                    if (printertype.equals("3")) {
                        // Size '1' selects the two-inch USB formatter with printer_flag 2 and
                        // loops no_of_prints times; other sizes use the three-inch formatter with
                        // printer_flag 3.
                        if (printersize.equals("1")) {
                            for (int i = 0; i < no_of_prints; i++) {
                                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                                USBBillQRcode usbBillQRcode = ute.printDigitalBill(DeliveryBoyActivity.this,mposRepository, onlineOrderModel, orderType);
                                print1(usbBillQRcode.getBill_bitmap(), 2);
                            }
                        } else {
                            OutputStream os = null;
                            USBEightyMMThreeInch ute = new USBEightyMMThreeInch();
                            // A null stream is passed because the formatter only draws the bill
                            // into a bitmap, and print1 sends that bitmap over USB.
                            USBBillQRcode usbBillQRcode = ute.printDigitalBill(DeliveryBoyActivity.this, mposRepository, onlineOrderModel, os, orderType);
                            print1(usbBillQRcode.getBill_bitmap(), 3);
                        }
                    } else {
                        // Flag 2 tells Print's formatter calls to draw a bill rather than a
                        // kitchen ticket.
                        Print(2, no_of_prints, printertype, printeripaddress, printersize, printerportnumber, onlineOrderModel, orderType);
                    }

                } catch (NullPointerException e) {
                    MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Add printer");
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });
        dialog1.show();
    }

    /**
     * Maps billing_type to the channel label printed on tickets and bills, e.g. code 4 or 172
     * gives its listed name. Codes without a case, including 104 and 8, keep 'Online Order'.
     */
    private String getInfo(data onlineOrderModel) {
        String orderType = "Online Order";
        switch (onlineOrderModel.getBilling_type()) {
            case 4:
                orderType = "Zomato";
                break;
            case 5:
                orderType = "Swiggy";
                break;
            case 6:
                orderType = "ubereats";
                break;
            case 7:
                orderType = "dunzo";
                break;
            case 11:
                orderType = "gupshup";
                break;
            case 13:
                orderType = "amazon";
                break;
            case 14:
                orderType = "dotpe";
                break;
            case 15:
                orderType = "eazydiner";
                break;
            case 19:
                orderType = "magicpin";
                break;
            case 20:
                orderType = "thrive";
                break;
            case 21:
                orderType = "talabat";
                break;
            case 22:
                orderType = "radyes";
                break;
            case 25:
                orderType = "foodpanda";
                break;
            case 26:
                orderType = "hungerstation";
                break;
            case 27:
                orderType = "jahez";
                break;
            case 30:
                orderType = "mrsool";
                break;
            case 33:
                orderType = "careem";
                break;
            case 43:
                orderType = "rafeeq";
                break;
            case 107:
                orderType = "noonfood";
                break;
            case 108:
                orderType = "deliveroo";
                break;
            case 119:
                orderType = "scootsy";
                break;
            case 120:
                orderType = "chatfood";
                break;
            case 121:
                orderType = "inresto";
                break;
            case 122:
                orderType = "cultfit";
                break;
            case 123:
                orderType = "flipdish";
                break;
            case 124:
                orderType = "justeat";
                break;
            case 125:
                orderType = "fidoo";
                break;
            case 126:
                orderType = "swiggystore";
                break;
            case 127:
                orderType = "zomatomarket";
                break;
            case 172:
                orderType = "eateasy";
                break;
        }
        return orderType;
    }

    /**
     * Adds a loading row and, after a 2000 ms delay, removes it and asks for the next page with an
     * offset equal to the rows held. With 20 orders, the null makes the list 21, the delayed task
     * takes it back to 20 and requests offset 20. Nothing happens before the first adapter exists
     * (refreshedFlag 1), and the caller sets isLoading to true right after this returns.
     */
    private void loadMore() {
        ConnectionDetector checkinternet = new ConnectionDetector(this);
        if (checkinternet.isConnectingToInternet()) {
            if (refreshedFlag == 0) {
                isLoading = false;
                // notifyItemInserted at the last index makes OrderAdapter ask getItemViewType,
                // which sees null and inflates the progress row.
                orderModelslist.add(null);
                orderAdapter.notifyItemInserted(orderModelslist.size() - 1);
                // A Handler created here posts to the main thread's looper, so the delayed task
                // can change the list and the adapter directly.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            orderModelslist.remove(orderModelslist.size() - 1);
                            int scrollPosition = orderModelslist.size();
                            // After the removal the size equals the removed index, so it serves
                            // both as the position to notify and as the next offset.
                            orderAdapter.notifyItemRemoved(scrollPosition);
                            int currentSize = scrollPosition;
                            JSONObject OrderParamJson = getOrderParams2(tmpos_id, store_id, order_type_string, from_date, to_date, currentSize, order_action);
                            GetOrders2(OrderParamJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        } else {
            MDToast mdToast = MDToast.makeText(this, "No internet connection Detected, Check your internet connection and try again.");
            mdToast.show();
        }
    }

    /**
     * Back does not close the activity; both branches of the store_id test open the ExitApp
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        SharedPref.init(getApplicationContext());
        String store_id = SharedPref.read("store_id", "");
        try {
            if (!store_id.isEmpty()) {
                ExitApp();
            } else {
                ExitApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.digital_menu, menu);
        // The printer settings entry from digital_menu is hidden on this screen, so its branch in
        // onOptionsItemSelected is reached only if the item is shown again.
        menu.findItem(R.id.printer_setting1).setVisible(false);
        return true;
    }

    /**
     * Home goes through onBackPressed's exit prompt, logout asks for confirmation before
     * checkAllActiveKot, and any other item also opens the exit prompt. The result of super is
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.printer_setting1) {
            Intent intent = new Intent(this, PrinterManagementActivity.class);
            intent.putExtra("trans_flag", "2");
            intent.putExtra("d_flag", "3");
            startActivity(intent);
        } else if (id == R.id.logout) {
            final Dialog dialog9 = new Dialog(this);
            dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog9.setContentView(R.layout.dialog_alert);
            // The logout dialog cannot be cancelled with back or an outside tap, so only No or Yes
            // close it; Yes starts logout without dismissing the dialog, and the activity finishes
            // right after.
            dialog9.setCancelable(false);
            dialog9.show();
            ImageView dialog_image = (ImageView) dialog9.findViewById(R.id.alert_dialog_img_id);
            TextView alert_dialog_title = (TextView) dialog9.findViewById(R.id.alert_dialog_title_id);
            TextView alert_dialog_msg = (TextView) dialog9.findViewById(R.id.alert_dialog_msg_id);
            TextView alert_dialog_no = (TextView) dialog9.findViewById(R.id.alert_dialog_no_id);
            TextView alert_dialog_yes = (TextView) dialog9.findViewById(R.id.alert_dialog_yes_id);
            alert_dialog_title.setText(getString(R.string.logout));
            alert_dialog_msg.setText(getString(R.string.msg40));
            dialog_image.setImageResource(R.drawable.ic_logoutt);
            alert_dialog_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog9.dismiss();
                }
            });
            alert_dialog_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAllActiveKot();
                }
            });
        } else {
            SharedPref.init(getApplicationContext());
            String store_id = SharedPref.read("store_id", "");
            try {
                if (!store_id.isEmpty()) {
                    ExitApp();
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
     * Logs out. unregisterTokenToServer runs first because it reads store_id, username and token
     * from storage while building its request, before the writes below blank them. Only the keys
     * listed here are cleared; then LoginActivity starts and this activity finishes.
     */
    private void checkAllActiveKot() {
        unregisterTokenToServer();
        SharedPref.write("store_id", "");
        SharedPref.write("store_name", "");
        SharedPref.write("store_phone", "");
        SharedPref.write("user_phone", "");
        SharedPref.write("disable_ordering", "");
        SharedPref.write("username", "");
        SharedPref.write("person_name", "");
        SharedPref.write("user_email", "");
        SharedPref.write("user_city", "");
        SharedPref.write("user_line_1", "");
        SharedPref.write("user_line_2", "");
        SharedPref.write("user_sub_locality", "");
        SharedPref.write("user_designation", "");
        SharedPref.write("user_shift_time", "");
        SharedPref.write("currency", "");
        SharedPref.write("country", "");
        SharedPref.write("table_id", "");
        SharedPref.write("table_name", "");
        SharedPref.write("screen", "");

        startActivity(new Intent(DeliveryBoyActivity.this, LoginActivity.class));
        finish();
    }


    /**
     * Asks the server to drop this device's push subscription. The body carries store_id,
     * username, the stored firebase_token as 'subscription' and type 4. Logout continues without
     * waiting: the response is only printed and shown as a toast.
     */
    private void unregisterTokenToServer() {
        SharedPref1.init(getApplicationContext());
        final String token = SharedPref1.read("firebase_token", "");
        final String store_id = SharedPref.read("store_id", "");
        final String user_name = SharedPref.read("username", "");
        JSONObject Json = new JSONObject();
        try {
            Json.put("store_id", store_id);
            Json.put("username", user_name);
            Json.put("subscription", token);
            Json.put("type", 4);
        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Json Parse Exception");
            mdToast.show();
        }
        // The header values are read when the request is built, which happens before
        // checkAllActiveKot blanks the stored username and store_id.
        AndroidNetworking.post(UrlLink.store_logout)
                .addJSONObjectBody(Json)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                System.out.println(response.toString());
                MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Logout..,");
                mdToast.show();
            }

            @Override
            public void onError(ANError error) {
                MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Server Error...");
                mdToast.show();

                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DeliveryBoyActivity.this);
                }
            }
        });
    }

    /**
     * Opens ChannelLoginFirstActivity; a failure to start it is printed and otherwise ignored.
     */
    private void logoutChannel() {
        try {
            Intent intent = new Intent(this, ChannelLoginFirstActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints a ticket (flag 1) or a bill (flag 2) over Bluetooth (type '1') or Wi-Fi (type '2') on
     * a new thread, because socket connects and writes block. Size '1' selects the two-inch
     * formatter and any other size the three-inch one, each called no_of_prints times on the same
     * stream. Results reach the main thread through handlers: mHandler3 on success, mHandler6 when
     * no stream opened, mHandler7 for any other printer type.
     */
    private void Print(final int flag, final int no_of_prints, final String printertype, final String printeripaddress, final String printersize, final String printerportnumber, final data onlineOrderModel, String orderType) {
        try {
            {
                progressDialog4 = new ProgressDialog(this);
                progressDialog4.setMessage("Printing ...");
                progressDialog4.show();
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            if (printertype.equals("1")) {
                                GetBluetooth getBluetooth = new GetBluetooth(printeripaddress);
                                // getBOSString gives null when no Bluetooth stream is available;
                                // that case posts to mHandler6 instead of printing.
                                OutputStream os = getBluetooth.getBOSString();
                                if (os != null) {
                                    if (printersize.equals("1")) {
                                        // The two-inch Bluetooth branch catches its own errors, so
                                        // closing the socket and reporting success still happen
                                        // after a failed copy; the three-inch branch has no such
                                        // catch and an error skips to the outer catch.
                                        try {
                                            PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                            for (int i = 0; i < no_of_prints; i++) {
                                                if (flag == 1) {
                                                    printerSize.printDigitalKOT(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                                } else {
                                                    printerSize.printDigitalBill(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else {

                                        PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            if (flag == 1) {
                                                printerSize.printDigitalKOT(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                            } else {
                                                printerSize.printDigitalBill(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                            }
                                        }
                                    }
                                    // The socket is closed only after every copy has been written
                                    // to the same stream.
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                } else {
                                    mHandler6.sendEmptyMessage(0);
                                }

                            } else if (printertype.equals("2")) {

                                {
                                    // The port is stored as text; Integer.parseInt throws on a
                                    // non-numeric value, and the catch below only prints the
                                    // trace.
                                    GetWifi getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                    OutputStream os = getWifi.getWifiOSString();
                                    if (os != null) {
                                        if (printersize.equals("1")) {
                                            PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                            if (printersize != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    if (flag == 1) {
                                                        printerSize.printDigitalKOT(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                                    } else {
                                                        printerSize.printDigitalBill(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                                    }
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }

                                        } else {

                                            PrinterSizeSelection printerSize = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                            if (printersize != null) {
                                                for (int i = 0; i < no_of_prints; i++) {
                                                    if (flag == 1) {
                                                        printerSize.printDigitalKOT(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                                    } else {
                                                        printerSize.printDigitalBill(DeliveryBoyActivity.this, mposRepository,onlineOrderModel, os, orderType, print_support);
                                                    }
                                                }
                                            } else {
                                                System.out.println("Object Nulll");
                                            }

                                        }
                                        getWifi.closeWifiSocket();
                                        progressDialog4.dismiss();
                                        mHandler3.sendEmptyMessage(0);
                                    } else {
                                        mHandler6.sendEmptyMessage(0);
                                    }
                                }

                            } else {
                                // Any printer type other than '1' or '2' reaches here without
                                // opening a connection.
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                            } catch (Exception ex) {
                                mHandler4.sendEmptyMessage(0);
                            }
                        }
                    }
                };
                // The runnable reads mposRepository and print_support from fields that the print
                // button set just before calling Print.
                Thread mThread = new Thread(runnable);
                mThread.start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * may show dialogs; the worker thread only sends empty messages to it.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showAlertMessage1("Success", "Print successfully", true);
        }
    };

    /**
     * Closes the printing dialog and reports that the Bluetooth or Wi-Fi stream could not be
     * opened.
     */
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "No Printer Connection");
            mdToast.show();
        }
    };

    /**
     * Its handleMessage does nothing, so a message sent here has no visible effect.
     */
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Reached when the stored printer type is neither '1' nor '2'; it shows the same 'No Printer
     * Connection' text as mHandler6.
     */
    private Handler mHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "No Printer Connection");
            mdToast.show();
        }
    };

    /**
     * Alert that cannot be cancelled and whose OK only closes it. Title and message are
     * concatenated with an empty string, so a null argument shows as 'null' instead of throwing.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Works like showAlertMessage1, except that when isSuccess is true OK starts a new
     * DeliveryBoyActivity and finishes this one, so the lists reload through onCreate after a
     * state change.
     */
    private void showAlertMessage2(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (isSuccess) {
                            startActivity(new Intent(DeliveryBoyActivity.this, DeliveryBoyActivity.class));
                            finish();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Yes opens the home screen with a MAIN/HOME intent in a new task; this activity is not
     * finished and stays in its task. No only closes the dialog.
     */
    private void ExitApp() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit App")
                .setMessage("Are you sure you want to exit app?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent a = new Intent(Intent.ACTION_MAIN);
                        a.addCategory(Intent.CATEGORY_HOME);
                        a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(a);
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Confirms rejecting an order held as JsonData. The positive button is labelled 'Close' and
     * only dismisses; the negative 'Confirm' sends state 'Cancelled' with the order's detail id,
     * and the store's merchant ref id in the phone argument.
     */
    private void areYouSure(final JsonData orderJson) {
        mAnimatedDialog = new MaterialDialog.Builder(this)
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
                            UpdateOrderStatusOnUrbanServer("Cancelled", "Order Rejected", String.valueOf(orderJson.getOrder().getDetails().getId()), orderJson.getOrder().getStore().getMerchantRefId());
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
     * Rejection dialog for an OnlineOrder with a reason picked from radio buttons; Reject reads
     * the checked button's text and sends state 'Cancelled'. The try covers only building the
     * dialog, so errors thrown inside the click handlers are not caught here.
     */
    private void areYouSure1(final OnlineOrder OnlineOrderModel) {
        try {
            final Dialog dialog8 = new Dialog(this);
            dialog8.setTitle("Select Cancellation Reason");
            dialog8.setContentView(R.layout.dialog_online_order_reject);
            dialog8.setCancelable(true);

            Button reject = (Button) dialog8.findViewById(R.id.reject_id);
            Button cancel = (Button) dialog8.findViewById(R.id.cancel_id);
            RadioGroup radioGroupCancel = (RadioGroup) dialog8.findViewById(R.id.radionGroupId);

            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getCheckedRadioButtonId gives the id of the selected radio button, and its
                    // label becomes the reason text.
                    String Reason = ((RadioButton) dialog8.findViewById(radioGroupCancel.getCheckedRadioButtonId())).getText().toString();

                    UpdateOrderStatusOnUrbanServer("Cancelled", Reason, String.valueOf(OnlineOrderModel.getJsonData().getOrder().getDetails().getId()), OnlineOrderModel.getJsonData().getOrder().getStore().getMerchantRefId());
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
     * Success dialog shown after UpdateOrderStatusOnOurServer. OK dismisses it and selects the
     * navigation item navigation_running.
     */
    private void statusChangeConfirmationOk(String current_status) {
        mAnimatedDialog = new MaterialDialog.Builder(this)
                .setTitle("Updated to " + current_status)
                .setCancelable(false)
                .setPositiveButton("OK", R.drawable.ic_check, new AbstractDialog.OnClickListener() {
                    @Override
                    public void onClick(com.shreyaspatil.MaterialDialog.interfaces.DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        bottomNavigationView.setSelectedItemId(R.id.navigation_running);
                    }
                })
                .setAnimation("successanim.json")
                .build();
        mAnimatedDialog.show();

    }

    /**
     * Changes 'dd MMM, yyyy HH:mm' into 12-hour form with AM/PM. Both formats use UTC and the US
     * locale, so the text does not shift with the device's zone or language: a time of 14:30 comes
     * out as 02:30 PM, with the day, month and year unchanged. Returns '' if parsing fails.
     */
    public String convertDateStringFormat(String strDate) {
        try {
            TimeZone utc = TimeZone.getTimeZone("UTC");
            DateFormat inputFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm", Locale.US);
            inputFormat.setTimeZone(utc);
            DateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm aa", Locale.US);
            outputFormat.setTimeZone(utc);
            Date date = inputFormat.parse(strDate);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns seconds since the epoch for a string of the form yyyy-MM-ddTHH:mm:ss.SSSZ, reading
     * the literal Z as GMT. A timestamp 1.5 s after the epoch gives 1, because the integer
     * division drops the milliseconds. Returns -1 when the string does not match.
     */
    public static long iso8601StringToUnixTime(String ts) {

        long unixtime = -1;
        TimeZone tzGMT = TimeZone.getTimeZone("GMT");
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(tzGMT);
        try {
            Date d = format.parse(ts);
            unixtime = d.getTime() / 1000;
        } catch (ParseException pe) {
        }
        return unixtime;
    }

    // formats a UTC ISO-8601 timestamp for display, using ThreeTenBP below API 26
    private String convertUnixTime1(String isoTimestamp) {
        String formattedString = "";
        System.out.println("my unix time ----" + isoTimestamp);
        try {
            // Parsing into LocalDateTime keeps the clock fields as written, so the shown time is
            // the UTC clock reading with no shift to the device's zone: 'T18:05:00.000Z' displays
            // as 06:05 PM. 'LLLL' prints the full standalone month name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"));
                LocalDateTime date = LocalDateTime.parse(isoTimestamp, formatter);
                DateTimeFormatter formatter2 = DateTimeFormatter.ofPattern("dd LLLL yyyy hh:mm a");
                formattedString = date.format(formatter2);
            } else {
                org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(org.threeten.bp.ZoneId.of("UTC"));
                org.threeten.bp.LocalDateTime date = org.threeten.bp.LocalDateTime.parse(isoTimestamp, formatter);
                org.threeten.bp.format.DateTimeFormatter formatter2 = org.threeten.bp.format.DateTimeFormatter.ofPattern("dd LLLL yyyy hh:mm a");
                formattedString = date.format(formatter2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the exception text is shown as a toast and '' is returned, so the card's
            // date field is left blank.
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return formattedString;
    }

    /**
     * List adapter for one order's items in the item dialog. It keeps the caller's list and reads
     * the currency from SharedPref each time a row is bound.
     */
    private class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.MyViewHolder> {
        List<DigitalOrderItem> ItemDataList;

        public OrderItemAdapter(List<DigitalOrderItem> ItemDataList) {
            this.ItemDataList = ItemDataList;
        }

        @Override
        public OrderItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView =
                    LayoutInflater.
                            from(viewGroup.getContext()).
                            inflate(R.layout.order_item_cell, viewGroup, false);
            return new OrderItemAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(OrderItemAdapter.MyViewHolder myViewHolder, final int i) {
            DigitalOrderItem model = ItemDataList.get(i);
            // Quantity and price are floats appended directly, so 2 items at 120 show as '2.0 X ',
            // the currency, then '120.0', and the total shows the currency followed by '240.0'.
            myViewHolder.txtQtyPrice.setText(new StringBuilder().append(model.getQuantity()).append(" X ").append(SharedPref.read("currency","")).append(model.getPrice()));
            myViewHolder.txtItemName.setText(new StringBuilder().append(model.getTitle()));
            myViewHolder.txtTotal.setText(new StringBuilder().append(SharedPref.read("currency","")).append(model.getTotal()));
        }

        @Override
        public int getItemCount() {
            return ItemDataList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView txtQtyPrice, txtItemName, txtTotal, txtItemsToAdd, txtItemsToRemove;

            MyViewHolder(View view) {
                super(view);
                txtQtyPrice = view.findViewById(R.id.txtQtyPrice);
                txtItemName = view.findViewById(R.id.txtItemName);
                txtTotal = view.findViewById(R.id.txtTotal);
                txtItemsToAdd = view.findViewById(R.id.txtItemsToAdd);
                txtItemsToRemove = view.findViewById(R.id.txtItemsToRemove);

            }
        }
    }

    /**
     * Adapter over the same ArrayList as orderModelslist, with two row types: a null entry is the
     * loading placeholder added by loadMore, and any other entry is an order card bound by
     * populateItemRows.
     */
    public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;
        /**
         * View-type ids compared in onCreateViewHolder: getItemViewType gives VIEW_TYPE_LOADING
         * for a null entry and VIEW_TYPE_ITEM otherwise.
         */
        private final int VIEW_TYPE_ITEM = 0;
        private final int VIEW_TYPE_LOADING = 1;
        private ArrayList<data> OnlineOrderModels;

        public OrderAdapter(Context context, ArrayList<data> onlineOrders) {
            this.context = context;
            this.OnlineOrderModels = onlineOrders;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_ITEM) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.neworder_cell_layout, parent, false);
                return new MyHolder1(view);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                return new OrderAdapter.LoadingViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The holder class, not the position, decides how a row is bound, so a loading row
            // created for a null entry is never passed to populateItemRows.
            if (viewHolder instanceof MyHolder1) {
                populateItemRows((MyHolder1) viewHolder, position);
            } else if (viewHolder instanceof LoadingViewHolder) {
                showLoadingView((LoadingViewHolder) viewHolder, position);
            }

        }

        @Override
        public int getItemCount() {
            return OnlineOrderModels == null ? 0 : OnlineOrderModels.size();
        }

        @Override
        public int getItemViewType(final int position) {
            return OnlineOrderModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
        }


        /**
         * Nothing to bind: the item_loading layout shows its own progress bar.
         */
        private void showLoadingView(OrderAdapter.LoadingViewHolder viewHolder, int position) {
            //ProgressBar would be displayed

        }

        /**
         * Binds one order card and installs its click handlers. Each block that can throw is
         * wrapped separately, so a missing payment list, for example, does not stop the totals and
         * buttons from binding. An exception outside those blocks ends in the final catch and
         * leaves the rest of the row unbound.
         */
        private void populateItemRows(final OrderAdapter.MyHolder1 holder1, int position) {
            try {
                final data OnlineOrderModel = OnlineOrderModels.get(position);
                holder1.layout_covid.setVisibility(View.GONE);
                holder1.rbt_rider.setVisibility(View.GONE);

                // digi_order_type 1 marks a pre-order: the card shows the pre-order label and the
                // scheduled order_later_datetime instead of orderDateTime.
                if(OnlineOrderModel.getDigi_order_type()==1){
                    holder1.preorder.setVisibility(View.VISIBLE);
                    holder1.order_date_time.setText(convertUnixTime1(OnlineOrderModel.getOrder_later_datetime()));
                }else {
                    holder1.preorder.setVisibility(View.GONE);
                    holder1.order_date_time.setText(convertUnixTime1(OnlineOrderModel.getOrderDateTime()));
                }

                try {
                    if(OnlineOrderModel.getDelivery_type().equals("dinein")){
                        holder1.room_no.setVisibility(View.VISIBLE);
                        // The table number is preferred over the room number for dine-in orders; the
                        // room number is shown when there is no table number.
                        if(OnlineOrderModel.getTable_no() != null){
                            holder1.room_no.setText("DINE-IN TABLE-"+OnlineOrderModel.getTable_no());
                        }else {
                            if(!OnlineOrderModel.getRoom_no().equals(null)){
                                holder1.room_no.setText("DINE-IN ROOM NO-"+OnlineOrderModel.getRoom_no());
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Shows only the first payment's option. An empty or absent payment list throws,
                // the exception is caught and the text is left unchanged.
                try {
                    holder1.payment_mode.setText("Payment - "+OnlineOrderModel.getTmpos_order_payment().get(0).getPayment_option());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The accept button's text names the next action: placed shows 'Accept' with
                // Reject visible, acknowledged shows 'Mark Food Ready', food ready shows 'Mark
                // Dispatched', and dispatched shows 'Mark Completed'. Other states, such as
                // fulfilled, change no buttons. The click handler below matches these exact
                // strings, so a label changed here must also be changed there.
                if (OnlineOrderModel.getOrder_state().equals("placed")) {
                    holder1.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder1.btnOnlineReject.setVisibility(View.VISIBLE);
                    holder1.btnOnlineAccept.setText("Accept");
                } else if (OnlineOrderModel.getOrder_state().equals("acknowledged")) {
                    holder1.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder1.btnOnlineReject.setVisibility(View.GONE);
                    // From this state on Reject is hidden, so the accept button takes the full
                    // width with weight 1 and a height of 70 pixels.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70, 1f);
                    holder1.btnOnlineAccept.setLayoutParams(param);
                    holder1.btnOnlineAccept.setText("Mark Food Ready");
                } else if (OnlineOrderModel.getOrder_state().equals("food ready")) {
                    holder1.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder1.btnOnlineReject.setVisibility(View.GONE);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70, 1f);
                    holder1.btnOnlineAccept.setLayoutParams(param);
                    holder1.btnOnlineAccept.setText("Mark Dispatched");
                } else if (OnlineOrderModel.getOrder_state().equals("dispatched")) {
                    holder1.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
                    holder1.btnOnlineReject.setVisibility(View.GONE);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70, 1f);
                    holder1.btnOnlineAccept.setLayoutParams(param);
                    holder1.btnOnlineAccept.setText("Mark Completed");
                }
                holder1.customerName.setText(OnlineOrderModel.getCust_name());
                holder1.orderId.setText(OnlineOrderModel.getPhone()+"(Id:"+OnlineOrderModel.getOrder_id()+")");
                // Discount and tax are shown without currency, while the grand total is prefixed
                // with the stored currency; all three go through df2, so 45.0 shows as 45.
                holder1.orderDiscount.setText(df2.format(OnlineOrderModel.getOrder_level_discount()));
                holder1.orderTax.setText(df2.format(OnlineOrderModel.getOrder_level_total_taxes()));
                holder1.orderGrandTotal.setText(SharedPref.read("currency","")+ df2.format(OnlineOrderModel.getOrder_total()));
                holder1.orderStatus.setText(OnlineOrderModel.getOrder_state());
                holder1.address.setText(OnlineOrderModel.getLine_1());
                holder1.order_address2.setText(OnlineOrderModel.getLine_2());
                String deliveryType = OnlineOrderModel.getDelivery_type();
                holder1.deliveryType.setText(deliveryType);
                holder1.dish_count.setText(String.valueOf(OnlineOrderModel.getQuantity()));

                // Any delivery type other than 'pickup' or 'dinein', including 'delivery', gets
                // the rider icon and a red label. A null deliveryType throws in this switch and
                // ends binding in the outer catch.
                switch (deliveryType) {
                    case "pickup":
                        holder1.online_delivery.setImageResource(R.drawable.ic_take_away_one);
                        holder1.deliveryType.setBackgroundColor(getResources().getColor(R.color.yellow_color));
                        break;
                    case "dinein":
                        holder1.online_delivery.setImageResource(R.drawable.ic_dine_in_one);
                        holder1.deliveryType.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        break;
                    default:
                        holder1.online_delivery.setImageResource(R.drawable.ic_rider_one);
                        holder1.deliveryType.setBackgroundColor(getResources().getColor(R.color.red1));
                        break;
                }
                try {
                    // The instructions view is made visible only for text that is present and not
                    // empty.
                    if (OnlineOrderModel.getInstructions() != null && !OnlineOrderModel.getInstructions().isEmpty()) {
                        holder1.instructions.setVisibility(View.VISIBLE);
                        holder1.instructions.setText(new StringBuilder().append(OnlineOrderModel.getInstructions()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The map button is made visible only for 'delivery' orders; its click handler
                    // below checks the coordinates.
                    if (OnlineOrderModel.getDelivery_type().equals("delivery")) {
                        holder1.location.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder1.location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String geo_latitude = SharedPref.read("geo_latitude", "");
                            String geo_longitude = SharedPref.read("geo_longitude", "");
                            String cust_latitude = OnlineOrderModel.getCust_lat();
                            String cust_longitude = OnlineOrderModel.getCust_lng();

                            // Directions need the store's stored coordinates and the customer's
                            // coordinates. An empty store latitude or a customer latitude of '0'
                            // counts as unknown; otherwise a maps URL with the store as start and
                            // the customer as destination opens in whichever app handles it.
                            if (geo_latitude.equals("") || cust_latitude.equals("0")) {
                                MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Invalid co-ordinates");
                                mdToast.show();
                            } else {
                                String final_string = ("http://maps.google.com/maps?saddr=" + geo_latitude + "," + geo_longitude + "&daddr=" + cust_latitude + "," + cust_longitude);
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(final_string));
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Invalid co-ordinates");
                            mdToast.show();
                        }
                    }
                });
                // Checks connectivity again, then maps the button's current label to the next
                // server state; 'Mark Completed' sends 'fulfilled'. The order's order_id and
                // customer phone identify the order.
                holder1.btnOnlineAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkinternet = new ConnectionDetector(DeliveryBoyActivity.this);
                        if (checkinternet.isConnectingToInternet()) {
                            if (holder1.btnOnlineAccept.getText().equals("Accept")) {
                                UpdateOrderStatusOnUrbanServer("acknowledged", "Order Accepted", String.valueOf(OnlineOrderModel.getOrder_id()), OnlineOrderModel.getPhone());
                            } else if (holder1.btnOnlineAccept.getText().equals("Mark Food Ready")) {
                                UpdateOrderStatusOnUrbanServer("food ready", "Food is Ready", String.valueOf(OnlineOrderModel.getOrder_id()), OnlineOrderModel.getPhone());
                            } else if (holder1.btnOnlineAccept.getText().equals("Mark Dispatched")) {
                                UpdateOrderStatusOnUrbanServer("dispatched", "Order Dispatched With Rider", String.valueOf(OnlineOrderModel.getOrder_id()), OnlineOrderModel.getPhone());
                            } else if (holder1.btnOnlineAccept.getText().equals("Mark Completed")) {
                                UpdateOrderStatusOnUrbanServer("fulfilled", "Order Completed", String.valueOf(OnlineOrderModel.getOrder_id()), OnlineOrderModel.getPhone());
                            }
                        } else {
                            Toast.makeText(DeliveryBoyActivity.this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                // Reject sends lowercase 'cancelled' at once, with no confirmation dialog and no
                // connectivity check.
                holder1.btnOnlineReject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UpdateOrderStatusOnUrbanServer("cancelled", "Order Rejected", String.valueOf(OnlineOrderModel.getOrder_id()), OnlineOrderModel.getPhone());
                    }
                });
                holder1.neworder_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showItemListDialogue(OnlineOrderModel);
                    }
                });
                // Records this order's id for updateRider, then loads riders only for 'delivery'
                // orders; for other types it only records the id.
                holder1.online_delivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            selected_order_id=OnlineOrderModel.getOrder_id();
                            if(OnlineOrderModel.getDelivery_type().equals("delivery")){
                                getRider();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Holds the views of one neworder_cell_layout row, looked up once when the row is inflated
         * so that populateItemRows can reuse them on each bind.
         */
        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView OrderItemViewtext;
            TextView orderPlatform;
            TextView preorder;
            TextView orderId;
            TextView orderDiscount;
            TextView orderTax;
            TextView orderGrandTotal;
            Button btnOnlineReject;
            TextView order_date_time;
            Button btnOnlineAccept;
            TextView orderStatus;
            ImageView rbt_rider_mask;
            TextView instructions;
            ImageView location;
            ImageView online_delivery;
            TextView address;
            TextView order_address2;
            TextView customerName;
            TextView deliveryType;
            ImageView rbt_rider;
            ImageView order_image_view;
            LinearLayout linearLayoutOrderBtn;
            TextView dish_count;
            TextView payment_mode;
            TextView room_no;
            TextView store_name;
            TextView tv_temp_id;
            LinearLayout layout_covid,neworder_linear;


            public MyHolder1(View itemView) {
                super(itemView);
                preorder=(TextView)itemView.findViewById(R.id.preorder_id);
                linearLayoutOrderBtn = itemView.findViewById(R.id.linearLayoutOrderBtn);
                neworder_linear = itemView.findViewById(R.id.neworder_linear_id);
                instructions = itemView.findViewById(R.id.instructions_id);
                order_date_time=itemView.findViewById(R.id.order_date_time_id);
                store_name=itemView.findViewById(R.id.store_name_id);
                order_image_view = itemView.findViewById(R.id.order_image_view_id);
                location = itemView.findViewById(R.id.location_id);
                online_delivery = itemView.findViewById(R.id.online_delivery_id);
                orderId = (TextView) itemView.findViewById(R.id.order_id);
                room_no = (TextView) itemView.findViewById(R.id.room_no_id);
                payment_mode = (TextView) itemView.findViewById(R.id.payment_mode_id);
                orderDiscount = (TextView) itemView.findViewById(R.id.order_discount);
                orderTax = (TextView) itemView.findViewById(R.id.order_tax);
                orderGrandTotal = (TextView) itemView.findViewById(R.id.ordertotal_price);
                orderStatus = (TextView) itemView.findViewById(R.id.order_state);
                address = (TextView) itemView.findViewById(R.id.order_address);
                order_address2 = itemView.findViewById(R.id.order_address2);
                customerName = (TextView) itemView.findViewById(R.id.cust_name);
                deliveryType = (TextView) itemView.findViewById(R.id.order_delivery_type);
                btnOnlineReject = (Button) itemView.findViewById(R.id.btnOnlineReject);
                btnOnlineAccept = (Button) itemView.findViewById(R.id.btnOnlineAccept);
                dish_count = (TextView) itemView.findViewById(R.id.dish_count);
                rbt_rider = (ImageView) itemView.findViewById(R.id.rbt_rider);
                rbt_rider_mask = (ImageView) itemView.findViewById(R.id.rbt_rider_mask);
                tv_temp_id = (TextView) itemView.findViewById(R.id.tv_temp_id);
                layout_covid = (LinearLayout) itemView.findViewById(R.id.layout_covid);
            }

        }

        /**
         * Holds the progress bar of the item_loading row; nothing is bound to it.
         */
        private class LoadingViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressBar;

            public LoadingViewHolder(View itemView) {
                super(itemView);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            }
        }
    }

    /**
     * Downloads the image at urls[0] off the main thread and decodes it; onPostExecute passes the
     * bitmap to Glide to show in OrderPlatformImage. Any failure is stored in exception and gives
     * a null bitmap.
     */
    class getBitmap extends AsyncTask<String, Void, Bitmap> {
        private Exception exception;

        protected Bitmap doInBackground(String... urls) {
            try {
                URL url = new URL(urls[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // decodeStream reads the whole response body; it returns null when the bytes are
                // not an image it can decode.
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                this.exception = e;
                return null;
            } finally {
            }
        }

        protected void onPostExecute(final Bitmap imgBitmap) {
            Glide.with(DeliveryBoyActivity.this).asBitmap().load(imgBitmap).into(OrderPlatformImage);
        }
    }

    /**
     * Fetches the store's delivery users, with store_id as a path parameter, and builds Rider
     * objects from the 'data' array. A non-empty list opens showRiders; an empty one shows a
     * toast. A JSONException, e.g. from a missing IsActive key, is only printed, so no picker
     * appears.
     */
    private void getRider() {
        System.out.print("store_id id---------------------------" + store_id);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Looking For Delivery Boy");
        progressDialog.setMessage("Have patience, we are looking for delivery boy it will take some time.");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        AndroidNetworking.get(UrlLink.get_delivery_boy).addPathParameter("store_id", store_id)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    progressDialog.dismiss();
                    JSONArray JsonArray = response.getJSONArray("data");
                    ArrayList<Rider> rider_list = new ArrayList<>();

                    for (int i = 0; i < JsonArray.length(); i++) {
                        JSONObject jsonObject = JsonArray.getJSONObject(i);

                        int id = jsonObject.getInt("id");
                        String username = jsonObject.getString("username");
                        // This local store_id hides the field and holds the rider's own store,
                        // which updateRider later sends.
                        String store_id = jsonObject.getString("store_id");
                        String phone = jsonObject.getString("phone");
                        String name = jsonObject.getString("name");
                        int isActive = jsonObject.getInt("IsActive");
                        int userCategory = jsonObject.getInt("userCategory");

                        Rider rider = new Rider();
                        rider.setId(id);
                        rider.setIsActive(isActive);
                        rider.setUsername(username);
                        rider.setStore_id(store_id);
                        rider.setPhone(phone);
                        rider.setName(name);
                        rider.setUserCategory(userCategory);

                        rider_list.add(rider);
                    }

                    if (rider_list.size() != 0) {
                        showRiders(rider_list);
                    } else {
                        MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "No delivery boy found");
                        mdToast.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {
                progressDialog.dismiss();
                MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Server Error...");
                mdToast.show();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DeliveryBoyActivity.this);
                }
            }
        });
    }

    /**
     * Lists riders by name and phone in the picker dialog. Tapping a row dismisses the activity's
     * dialog8, which showRiders set, and assigns that rider to selected_order_id through
     * updateRider.
     */
    private class CustomerItemAdapter extends RecyclerView.Adapter<CustomerItemAdapter.MyHolder1> {
        Context context;

        private List<Rider> custlist = new ArrayList<>();

        public CustomerItemAdapter(Context context, List<Rider> custlist) {
            this.context = context;
            this.custlist = custlist;
        }

        @NonNull
        @Override
        public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_customer_info, parent, false);
            return new MyHolder1(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder1 holder, final int position) {
            final Rider rider = custlist.get(position);
            holder.custname.setText(rider.getName());
            holder.custmob.setText(rider.getPhone());

            holder.customer_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog8.dismiss();
                    // The position is captured when the row is bound; the rider list does not
                    // change while the dialog is open, so it still points at the tapped rider.
                    updateRider(custlist.get(position));
                }
            });
        }


        @Override
        public int getItemCount() {
            return custlist.size();
        }


        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView custname;
            TextView custmob;
            LinearLayout customer_linear;

            public MyHolder1(View itemView) {
                super(itemView);
                custname = (TextView) itemView.findViewById(R.id.custname_id);
                custmob = (TextView) itemView.findViewById(R.id.custmob_id);
                customer_linear = itemView.findViewById(R.id.customer_linear_id);
            }

        }

    }

    /**
     * Stores the new dialog in the dialog8 field, which CustomerItemAdapter needs in order to
     * close it. The dialog cannot be cancelled, so only the close icon or choosing a rider
     * dismisses it.
     */
    private void showRiders(List<Rider> custlist) {
        dialog8 = new Dialog(this);
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.rider_layout);
        dialog8.setCancelable(false);

        ImageView close_rider = dialog8.findViewById(R.id.close_rider_id);
        RecyclerView rider_recycler = dialog8.findViewById(R.id.rider_recycler_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rider_recycler.setLayoutManager(linearLayoutManager);
        CustomerItemAdapter customerItemAdapter = new CustomerItemAdapter(this, custlist);
        rider_recycler.setAdapter(customerItemAdapter);

        close_rider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        dialog8.show();
    }

    /**
     * PUTs the chosen rider's name and phone, with the rider's store_id and selected_order_id. Two
     * progress dialogs are involved: progressDialog, shown at the start, and the shared
     * OrderStatusProgressDialogue, shown after queueing; both the response and the error listener
     * dismiss both. The server's 'msg' is shown as a toast.
     */
    private void updateRider(Rider rider) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Assigning rider...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();

        JSONObject orderStatusUpdateJson = new JSONObject();
        try {
            orderStatusUpdateJson.put("store_id", rider.getStore_id());
            orderStatusUpdateJson.put("delivery_boy_name", rider.getName());
            orderStatusUpdateJson.put("delivery_boy_phone", rider.getPhone());
            orderStatusUpdateJson.put("order_id", selected_order_id);

        } catch (JSONException e) {
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(this, "Order Json Parse Exception");
            mdToast.show();
        }
        AndroidNetworking.put(UrlLink.delivery_boy_for_order)
                .addJSONObjectBody(orderStatusUpdateJson)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    progressDialog.dismiss();
                    MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, response.getString("msg"));
                    mdToast.show();
                    // Also closes the shared status dialog shown at the end of this method, so
                    // neither dialog stays up after the answer.
                    OrderStatusProgressDialogue.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {
                progressDialog.dismiss();
                OrderStatusProgressDialogue.dismiss();
                MDToast mdToast = MDToast.makeText(DeliveryBoyActivity.this, "Server Error...");
                mdToast.show();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DeliveryBoyActivity.this);
                }
            }
        });

        OrderStatusProgressDialogue.show();
    }

    /**
     * Handles the permission result requested in init1. Only a granted result stores the device in
     * mUsbDevice, which print1 needs. A detach event only shows a toast, and mUsbDevice keeps the
     * old device.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = device;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

    /**
     * Permission broadcast built in init1 and handed to requestPermission; the system sends it
     * back with the device and the grant result.
     */
    private PendingIntent mPermissionIntent;
    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;
    /**
     * Context given to init1. print1 also uses it for its toasts, so a USB print reached without
     * init1 having run has no context to show them with.
     */
    private Context mContext;
    /**
     * Connection opened by print1 for the current job and released and closed in its finally
     * block, so each job opens a new one.
     */
    private UsbDeviceConnection mUsbDeviceConnection;
    private UsbDeviceConnection mConnection;
    private UsbEndpoint mEndPoint;
    private UsbInterface mInterface;
    private UsbDevice mDevice;

    /**
     * Prepares USB printing. It creates the permission PendingIntent, registers mUsbDeviceReceiver
     * for permission results and detach events, and then asks for permission for each attached
     * device whose first interface is of the printer class. The answer arrives later through the
     * receiver, so mUsbDevice is not yet set when this returns.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From Android 12 a PendingIntent must state its mutability. It is mutable because the
        // system adds the device and grant extras to this intent, and setPackage keeps the
        // broadcast within this app.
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
            // Only interface 0 is tested, so a device whose printer interface has another index is
            // not asked for permission.
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }

    /**
     * Draws the kitchen ticket as a bitmap with the USB formatter for the printer's size and sends
     * it through print1, which opens its own progress dialog. Size '1' prints no_of_prints
     * two-inch copies with printer_flag 2; any other size uses the three-inch formatter with flag
     * 3.
     */
    private void usbKOTPrintCopy(final int flag, final int no_of_prints, final String printertype, final String printeripaddress, final String printersize, final String printerportnumber, final data onlineOrderModel, String orderType) {
        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setMessage("Printing Online KOT");
        progressDialog4.show();
        if (printersize.equals("1")) {
            for (int i = 0; i < no_of_prints; i++) {
                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                USBBillQRcode usbBillQRcode = ute.printDigitalKOT(this, mposRepository,onlineOrderModel, orderType);
                print1(usbBillQRcode.getBill_bitmap(), 2);
            }
        } else {
            USBEightyMMThreeInch ute = new USBEightyMMThreeInch();
            USBBillQRcode usbBillQRcode = ute.printDigitalKOT(this, mposRepository,onlineOrderModel, orderType);
            print1(usbBillQRcode.getBill_bitmap(), 3);
        }
    }

    /**
     * Prints a three-inch bill bitmap over USB. A null stream is passed because print1, not the
     * formatter, sends the bitmap. On failure, a toast shows where the exception was thrown.
     */
    private void usbBillPrintCopy(final int flag, final int no_of_prints, final String printertype, final String printeripaddress, final String printersize, final String printerportnumber, final data onlineOrderModel, String orderType) {
        OutputStream os = null;
        try {
            USBEightyMMThreeInch ute = new USBEightyMMThreeInch();
            USBBillQRcode usbBillQRcode = ute.printDigitalBill(this, mposRepository,onlineOrderModel, os, orderType);
            print1(usbBillQRcode.getBill_bitmap(), 3);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, String.valueOf(e.getStackTrace()[0].getLineNumber()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one bitmap to mUsbDevice. It finds the first bulk OUT endpoint on interface 0, opens
     * the device and claims the interface, splits the image into byte chunks with USBPrinting and
     * sends them in order, then sends the CutPaper bytes. A chunk returning -1 stops the loop and
     * marks the job failed, though the CutPaper bytes are still sent.
     */
    public void print1(final Bitmap billbm, final int printer_flag) {
        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setMessage("Printing Bill ...");
        progressDialog4.show();
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                        // The device is opened only once a bulk OUT endpoint is found, and the
                        // loop stops there, so usbEndpoint1 keeps that endpoint for the transfers.
                        mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                        if (mUsbDeviceConnection != null) {
                            mUsbDeviceConnection.claimInterface(usbInterface, forceCLaim);
                        }
                        break;
                    }
                }
            }

            boolean printFailed = false;
            try {
                USBPrinting usbPrintingObj = new USBPrinting(printer_flag, billbm);
                ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();
                int ret = 0;
                for (byte[] temp : bytes1) {
                    // ret adds up the accepted bytes, e.g. chunks of 512 and 300 give 812; only a
                    // -1 return marks the job as failed.
                    int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, -1);
                    if (len != -1) {
                        ret += len;
                        continue;
                    } else {
                        printFailed = true;
                        break;
                    }
                }

                // Both printer_flag values send the same two CutPaper bytes after the image.
                if (printer_flag == 3) {
                    final byte[] CutPaper = {0x1B, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                } else {
                    final byte[] CutPaper = {0x1B, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);

                }
            } catch (Exception e) {
                // An exception marks the job failed, so the finally block still releases
                // everything but shows no success alert.
                printFailed = true;
                e.printStackTrace();
                Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                System.out.println(" Exception 2 inch" + e.toString());
            } finally {
                // Releasing the interface, closing the connection and unregistering the receiver
                // are done together. Another USB print therefore needs init1 to run again first.
                // The success dialog is shown here only when no transfer failed.
                try {
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info", "Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info", "Usb connection closed");
                    unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info", "Brodcast reciever unregistered");
                    progressDialog4.dismiss();
                    if (!printFailed) {
                        showAlertMessage3("Success", "Print successfully", true);
                    }
                } catch (Exception e) {
                    Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        } else
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
    }

    /**
     * Success alert for USB prints. With isSuccess true, OK starts a new DeliveryBoyActivity on
     * top without finishing this one, so the old screen stays in the back stack.
     */
    private void showAlertMessage3(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (isSuccess) {
                            startActivity(new Intent(DeliveryBoyActivity.this, DeliveryBoyActivity.class));
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }


}
