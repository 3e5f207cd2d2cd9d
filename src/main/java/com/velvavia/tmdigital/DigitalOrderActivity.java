/*
 * Runs the digital order screen. The bottom navigation sets order_state and calls GetOrders, whose
 * response refills orderModelslist in place, so the single OrderAdapter made in onCreate redraws
 * it. Every change to an order (a row's state button, reject, or assigning a delivery boy) ends in
 * a request whose success calls GetOrders again, so the list is always reloaded from the server
 * and never edited locally. selected_order_id carries the order from a row's delivery icon to
 * updateRider. Printing reads the printer row from MposRepository, runs on a worker thread, and
 * reports back through two Handlers that close progressDialog4.
 */
package com.velvavia.tmdigital;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.PrinterSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterType;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.PrinterManagementActivity;
import com.velvavia.tmchannel.connection.ConnectionDetector;
import com.velvavia.tmchannel.utils.NotificationUtils;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrder;
import com.velvavia.tmdigital.digital_order_pojo.DigitalOrderItem;
import com.velvavia.tmdigital.digital_order_pojo.Extra_details_Digi;
import com.velvavia.tmdigital.digital_order_pojo.Rider;
import com.velvavia.tmdigital.digital_order_pojo.Tax_Digi;
import com.velvavia.tmdigital.digital_order_pojo.data;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's digital-menu orders by state: new (placed), running, completed and cancelled. A row
 * moves its order on one state at a time (accept, food ready, dispatched, completed) through
 * update_order_status_digital_order; the delivery icon of a delivery order assigns a delivery boy
 * (get_delivery_boy, delivery_boy_for_order); a tap on the row lists its items and prints its KOT
 * or bill on the printer stored with id 1. A "MyData" broadcast with flag "100" (a digital order
 * pushed to MyFirebaseMessagingService) raises the new-order alert. The list follows
 * DeliveryBoyActivity, which shows one delivery boy's orders instead of the store's.
 */
public class DigitalOrderActivity extends AppCompatActivity {
    RecyclerView OrderRecycler;
    LinearLayout empty_item_liner;
    TextView order_empty_text;
    BottomNavigationView bottomNavigationView;
    /**
     * The same list object is handed to OrderAdapter, so GetOrders must clear and refill it rather
     * than assign a new list, or the adapter would keep showing the old one.
     */
    ArrayList<data> orderModelslist = new ArrayList<>();
    OrderAdapter orderAdapter;
    /**
     * Read once in onCreate; the request bodies use this copy, while the headers read store_id
     * from SharedPref again on every call.
     */
    String store_id = "";
    /**
     * The initial "placed" makes the first load show new orders; each tab changes it before
     * calling GetOrders.
     */
    String order_state = "placed";
    /**
     * Set by a row's delivery icon and read later by updateRider, so it always names the last
     * order whose icon was tapped.
     */
    String selected_order_id = "";
    /**
     * The pattern #.## prints at most two decimals and drops trailing zeros: 12.5 shows as 12.5,
     * 12.0 as 12, and 3.456 as 3.46.
     */
    DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * progressDialog belongs to GetOrders and progressDialog4 to printing. Each call replaces the
     * field with a new dialog, and the callbacks dismiss whichever dialog the field holds at that
     * moment.
     */
    ProgressDialog progressDialog, progressDialog4;
    Dialog dialog8;
    /**
     * Guards showDialogue1 so that repeated pushes do not stack alert dialogs; the dismiss
     * listener and the Get Orders button reset it.
     */
    boolean isOrderNotifyDialogueOpen = false;
    /**
     * Created in onCreate; it supplies the printer row in Print and is also passed to every KOT or
     * bill call.
     */
    MposRepository mposRepository;
    /**
     * Copied from the printer row in Print before the worker thread starts, then passed unchanged
     * to each KOT or bill call.
     */
    int print_support = 0;

    /**
     * Maps each tab to a title and a server state, with "fulfilled" standing for completed orders.
     * An unknown item id returns false, which leaves the selection unchanged and skips the reload.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.navigation_new1) {
                getSupportActionBar().setTitle("New Orders");
                order_state = "placed";
            } else if (id == R.id.navigation_running1) {
                getSupportActionBar().setTitle("Running Orders");
                order_state = "running";
            } else if (id == R.id.navigation_completed1) {
                getSupportActionBar().setTitle("Completed Orders");
                order_state = "fulfilled";
            } else if (id == R.id.navigation_cancelled1) {
                getSupportActionBar().setTitle("Cancelled Orders");
                order_state = "cancelled";
            } else {
                return false;
            }
            // Reloading right after order_state changes keeps the list and the title showing the
            // same state.
            GetOrders();
            return true;
        }
    };

    /**
     * A digital order pushed to MyFirebaseMessagingService arrives here with flag "100"; other
     * pushes (online orders, waiter calls) are left to their own screens.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calling equals on the constant keeps a missing flag extra from throwing; a null flag
            // simply matches nothing.
            if ("100".equals(intent.getStringExtra("flag"))) {
                showDialogue1(intent.getStringExtra("msg"), intent.getStringExtra("iconUrl"));
            }
        }
    };

    /**
     * SharedPref.init must run before store_id is read. The adapter is attached to the still-empty
     * list before GetOrders fills it, so the first response only needs notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_order);
        getSupportActionBar().setTitle(getString(R.string.digital_order));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPref.init(this);
        store_id = SharedPref.read("store_id", "");
        empty_item_liner = findViewById(R.id.empty_item_liner_id11);
        order_empty_text = findViewById(R.id.order_empty_text_view_id1);
        OrderRecycler = findViewById(R.id.order_recyclerview11);
        OrderRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderAdapter = new OrderAdapter(orderModelslist);
        OrderRecycler.setAdapter(orderAdapter);
        bottomNavigationView = findViewById(R.id.nav_view1);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        mposRepository = new MposRepository(this);
        GetOrders();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only while the screen is visible, so pushes that arrive while
        // it is in the background raise no dialog here.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MyData"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        // Leaving the screen silences a new-order alert that is still looping.
        if (NotificationUtils.mPlayer != null) {
            NotificationUtils.mPlayer.stop();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.digital_channel_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, printer_setting opens PrinterManagementActivity with its two
        // flag extras, and action_settings opens StoreSettingActivity; every case still returns
        // the superclass result.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.printer_setting) {
            Intent intent = new Intent(this, PrinterManagementActivity.class);
            intent.putExtra("trans_flag", "2");
            intent.putExtra("d_flag", "3");
            startActivity(intent);
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, StoreSettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the store's orders in order_state ("running" stands for placed, acknowledged, food
     * ready and dispatched), mapped with Gson as DigitalOrder, and replaces the list with them.
     */
    public void GetOrders() {
        ConnectionDetector checkinternet = new ConnectionDetector(this);
        // Without a connection it only shows a toast and returns, so the current list stays on
        // screen unchanged.
        if (!checkinternet.isConnectingToInternet()) {
            Toast.makeText(this, "No internet connection detected, Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Worked example: the Running tab sends ["placed","acknowledged","food
        // ready","dispatched"], and any other tab sends a one-element array such as ["cancelled"],
        // so a placed order appears under both New and Running.
        JSONArray states = new JSONArray();
        if (order_state.equals("running")) {
            states.put("placed");
            states.put("acknowledged");
            states.put("food ready");
            states.put("dispatched");
        } else {
            states.put(order_state);
        }
        // JSONObject.put throws only for a null key or a non-finite number, so these string values
        // do not reach the catch.
        JSONObject orderParam = new JSONObject();
        try {
            orderParam.put("store_id", store_id);
            orderParam.put("order_state", states);
            orderParam.put("flag", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Not cancelable, so the screen stays blocked until onResponse or onError dismisses the
        // dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Looking For Orders");
        progressDialog.setMessage("Have patience, we are looking for orders it will take some time.");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The token goes both into x-tmbill-key and into the Bearer Authorization header; username
        // and store_id are read from SharedPref at call time.
        AndroidNetworking.post(UrlLink.get_digital_orders)
                .addJSONObjectBody(orderParam)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .setPriority(Priority.MEDIUM)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    // extra_details sends its flags as 0/1 or true/false, which the Gson models
                    // don't take: it is read apart, as DeliveryBoyActivity.parseJson reads it.
                    JSONArray orders = response.getJSONArray("data");
                    // extras keeps the same indexes as data and stores null for an order without
                    // an extra_details object, so the i-th entry lines up with the i-th parsed
                    // order.
                    List<JSONObject> extras = new ArrayList<>();
                    for (int i = 0; i < orders.length(); i++) {
                        extras.add(orders.getJSONObject(i).optJSONObject("extra_details"));
                        // Because orders belongs to response, removing the key changes response
                        // itself, and the response.toString passed to Gson below no longer holds
                        // extra_details.
                        orders.getJSONObject(i).remove("extra_details");
                    }
                    // Indexing below relies on getDigital_order_list keeping the same order as the
                    // data array.
                    DigitalOrder orderPojo = new Gson().fromJson(response.toString(), DigitalOrder.class);
                    for (int i = 0; i < extras.size(); i++) {
                        // Orders whose extra_details was missing, null or not an object are left
                        // as Gson built them.
                        if (extras.get(i) != null) {
                            orderPojo.getDigital_order_list().get(i).setExtra_details(extraDetails(extras.get(i)));
                        }
                    }
                    // clear and addAll keep the adapter's list object, and notifyDataSetChanged
                    // then redraws every row.
                    orderModelslist.clear();
                    orderModelslist.addAll(orderPojo.getDigital_order_list());
                    orderAdapter.notifyDataSetChanged();
                    // The empty view is toggled after every load, so a stale "No Orders Found"
                    // never stays over a refilled list.
                    if (orderModelslist.isEmpty()) {
                        empty_item_liner.setVisibility(View.VISIBLE);
                        order_empty_text.setText("No Orders Found");
                    } else {
                        empty_item_liner.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure while reading or mapping the response, including a missing data
                    // array, ends here with a toast.
                    e.printStackTrace();
                    Toast.makeText(DigitalOrderActivity.this, getResources().getString(R.string.msg42), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ANError error) {
                progressDialog.dismiss();
                // Only a 401 gets handling, by offering a new login; other errors just close the
                // dialog without a message.
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DigitalOrderActivity.this);
                }
            }
        });
    }

    /**
     * Builds Extra_details_Digi by hand. Each optional key is copied only when it is present and
     * not JSON null, so absent keys keep the model's defaults. A tax row must have amount,
     * taxDivided, tax_percent and tax_inclusive; if one is missing, a JSONException propagates to
     * the catch in GetOrders.
     */
    private Extra_details_Digi extraDetails(JSONObject extra_details) throws JSONException {
        Extra_details_Digi eOrderModel = new Extra_details_Digi();
        if (!extra_details.isNull("tax")) {
            JSONArray tax_array = extra_details.getJSONArray("tax");
            ArrayList<Tax_Digi> lista_tax = new ArrayList<>();
            for (int i = 0; i < tax_array.length(); i++) {
                JSONObject jsonObject_tax = tax_array.getJSONObject(i);
                Tax_Digi taxOrderModel = new Tax_Digi();
                // A tax name that is missing or null becomes an empty string.
                taxOrderModel.setName(jsonObject_tax.isNull("name") ? "" : jsonObject_tax.getString("name"));
                // amount and tax_percent are read as doubles and narrowed to float, which keeps
                // about seven significant digits.
                taxOrderModel.setAmount((float) jsonObject_tax.getDouble("amount"));
                // taxDivided must be numeric: 1 becomes true and any other number false, while a
                // JSON boolean here throws.
                taxOrderModel.setTaxDivided(jsonObject_tax.getInt("taxDivided") == 1);
                taxOrderModel.setTax_percent((float) jsonObject_tax.getDouble("tax_percent"));
                // tax_inclusive may arrive as a JSON boolean or as 0/1; for example, true stays
                // true, 1 becomes true and 0 becomes false.
                Object tax_inclusive = jsonObject_tax.get("tax_inclusive");
                taxOrderModel.setTax_inclusive(tax_inclusive instanceof Boolean ? (Boolean) tax_inclusive : jsonObject_tax.getInt("tax_inclusive") == 1);
                lista_tax.add(taxOrderModel);
            }
            eOrderModel.setTax(lista_tax);
        }
        if (!extra_details.isNull("exlusive_tax")) {
            eOrderModel.setExlusive_tax((float) extra_details.getDouble("exlusive_tax"));
        }
        if (!extra_details.isNull("otp")) {
            // getString also accepts a numeric value and stores its text form, so an otp sent as a
            // number still arrives as a string.
            eOrderModel.setOtp(extra_details.getString("otp"));
        }
        if (!extra_details.isNull("channel_restaurant_name")) {
            eOrderModel.setChannel_restaurant_name(extra_details.getString("channel_restaurant_name"));
        }
        if (!extra_details.isNull("external_order_id")) {
            eOrderModel.setExternal_order_id(extra_details.getString("external_order_id"));
        }
        if (!extra_details.isNull("platform_id")) {
            eOrderModel.setPlatform_id(extra_details.getString("platform_id"));
        }
        if (!extra_details.isNull("order_tags")) {
            JSONArray order_tags_array = extra_details.getJSONArray("order_tags");
            ArrayList<String> contents = new ArrayList<>();
            for (int i = 0; i < order_tags_array.length(); i++) {
                // Each tag is an object; its content is taken, or an empty string when it has
                // none.
                contents.add(order_tags_array.getJSONObject(i).optString("content", ""));
            }
            // An empty tag array leaves contents unset instead of storing an empty list.
            if (contents.size() > 0) {
                eOrderModel.setContents(contents);
            }
        }
        if (!extra_details.isNull("order_edit")) {
            // getBoolean accepts true/false or the strings "true" and "false", but not 0/1.
            eOrderModel.setOrder_edit(extra_details.getBoolean("order_edit"));
        }
        return eOrderModel;
    }

    /**
     * Sends the order's next state; on "200" shows the server's message and reloads the list.
     */
    private void UpdateOrderStatus(final String orderStatus, String OrderId, String phone) {
        JSONObject orderStatusJson = new JSONObject();
        try {
            orderStatusJson.put("store_id", store_id);
            orderStatusJson.put("order_id", OrderId);
            orderStatusJson.put("new_order_state", orderStatus);
            orderStatusJson.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a PUT with a JSON body; the listener runs on the main thread, so it can show
        // toasts and reload directly.
        AndroidNetworking.put(UrlLink.update_order_status_digital_order)
                .addJSONObjectBody(orderStatusJson)
                .addHeaders("Content-Type", "application/json")
                .setPriority(Priority.HIGH)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Success means the string "200" in the body's status field, not the HTTP
                    // code. On "error" the text comes from message rather than msg, and any other
                    // status is ignored without a message.
                    if (response.getString("status").equals("200")) {
                        MDToast.makeText(DigitalOrderActivity.this, response.getString("msg")).show();
                        GetOrders();
                    } else if (response.getString("status").equals("error")) {
                        MDToast.makeText(DigitalOrderActivity.this, response.getString("message")).show();
                    }
                } catch (JSONException e) {
                    // A reply without status, or a 200 reply without msg, ends up here.
                    e.printStackTrace();
                    MDToast.makeText(DigitalOrderActivity.this, "Server JSON Parsing Exception.").show();
                }
            }

            @Override
            public void onError(ANError error) {
                // Every transport error shows a toast; a 401 also offers a new login.
                MDToast.makeText(DigitalOrderActivity.this, "Server Error... Try Again.").show();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DigitalOrderActivity.this);
                }
            }
        });
    }

    /**
     * New-order alert; only one is shown at a time. "Get Orders" closes it, silences the alert
     * sound and opens the new orders.
     */
    private void showDialogue1(String msg, String iconUrl) {
        // A new Dialog is built for every push, even while one is already open; the flag check at
        // the end decides whether it appears.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.only_order_notif_dialogue);
        TextView Order_Msg = dialog.findViewById(R.id.Order_Msg);
        ImageView imgOrderOnlineImage = dialog.findViewById(R.id.imgOrderOnlineImage);
        Button btnGetOrders = dialog.findViewById(R.id.btnGetOrders);
        TextView digital_order_text_id = dialog.findViewById(R.id.digital_order_text_id);
        digital_order_text_id.setVisibility(View.VISIBLE);
        Order_Msg.setText(msg);
        // Glide loads iconUrl in the background and fills the image when it is ready.
        Glide.with(this).asBitmap().load(iconUrl).into(imgOrderOnlineImage);
        btnGetOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOrderNotifyDialogueOpen = false;
                dialog.dismiss();
                // Selecting the New tab runs the navigation listener, which sets order_state to
                // "placed" and reloads.
                bottomNavigationView.setSelectedItemId(R.id.navigation_new1);
                if (NotificationUtils.mPlayer != null) {
                    NotificationUtils.mPlayer.stop();
                }
            }
        });
        // Dismissing with back or an outside tap also clears the flag, so the next push can show
        // its alert.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isOrderNotifyDialogueOpen = false;
            }
        });
        // When an alert is already open, the new dialog is dropped without being shown, and its
        // message is not queued.
        if (!isOrderNotifyDialogueOpen) {
            isOrderNotifyDialogueOpen = true;
            dialog.show();
        }
    }

    /**
     * Lists an order's items with its total and prints its KOT (flag 1) or bill (flag 2).
     */
    private void showItemListDialogue(final data onlineOrderModel) {
        // Each open builds a new dialog and item adapter over getTmpos_order_child. Both print
        // buttons close the dialog first, and then Print shows its own progress dialog.
        final Dialog dialog1 = new Dialog(this);
        dialog1.setContentView(R.layout.order_items_dialogue1);
        TextView txtItemCustomerName = dialog1.findViewById(R.id.txtItemCustomerName);
        TextView txtItemCustomerMobile = dialog1.findViewById(R.id.txtItemCustomerMobile);
        RecyclerView order_itemlist_recyclerview = dialog1.findViewById(R.id.order_itemlist_recyclerview);
        TextView txtItemTotal = dialog1.findViewById(R.id.txtItemTotal);
        Button btnDialogueClose = dialog1.findViewById(R.id.btnDialogueClose);
        Button btnDialoguePrint = dialog1.findViewById(R.id.btnDialoguePrint);
        Button btnDialogueBillPrint = dialog1.findViewById(R.id.btnDialogueBillPrint);
        txtItemCustomerName.setText(onlineOrderModel.getCust_name());
        txtItemCustomerMobile.setText(onlineOrderModel.getPhone());
        // Example: with currency $ and an order total of 250.50 the text reads Total: $250.5; an
        // unset currency adds nothing.
        txtItemTotal.setText("Total: " + SharedPref.read("currency", "") + df2.format(onlineOrderModel.getOrder_total()));
        order_itemlist_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        order_itemlist_recyclerview.setAdapter(new OrderItemAdapter(onlineOrderModel.getTmpos_order_child()));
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
                Print(1, onlineOrderModel);
            }
        });
        btnDialogueBillPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                Print(2, onlineOrderModel);
            }
        });
        dialog1.show();
    }

    /**
     * Prints on a background thread over Bluetooth (type "1") or Wi-Fi (type "2"), size "1" in the
     * 58 mm format and any other in the 80 mm one, no_of_prints copies on one connection.
     */
    private void Print(final int flag, final data onlineOrderModel) {
        final tmpos_printer printer = mposRepository.getSpecificPrinter(1);
        // Without a saved printer row it toasts "Add printer" and returns before any dialog or
        // thread is created.
        if (printer == null) {
            MDToast.makeText(this, "Add printer").show();
            return;
        }
        // Type and size are compared as strings, so they are converted once here; print_support
        // goes into the field for the worker thread to read.
        final String printertype = String.valueOf(printer.getPrinter_type());
        final String printersize = String.valueOf(printer.getPrinter_size());
        // The order type label passed to the formats is the digital_order string, the same text
        // shown as the screen title.
        final String orderType = getString(R.string.digital_order);
        print_support = printer.getPrinter_support();
        progressDialog4 = new ProgressDialog(this);
        progressDialog4.setMessage("Printing ...");
        progressDialog4.show();
        // Socket work runs off the main thread. Results come back only through mHandler3 on
        // success or mHandler6 on any failure, and both close progressDialog4.
        new Thread(new Runnable() {
            public void run() {
                try {
                    OutputStream os;
                    GetBluetooth getBluetooth = null;
                    GetWifi getWifi = null;
                    PrinterSizeSelection printerSize;
                    // Example: type 1 with size 1 picks the 58 mm Bluetooth format, and type 2
                    // with size 2 picks the 80 mm network format on the stored port.
                    if (printertype.equals("1")) {
                        getBluetooth = new GetBluetooth(printer.getDevice_address());
                        os = getBluetooth.getBOSString();
                        printerSize = PrinterSelectionFactory.getInstance(printersize.equals("1") ? PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH : PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                    } else if (printertype.equals("2")) {
                        // The port is stored as text; a non-numeric value throws
                        // NumberFormatException, which the catch below reports as a failed
                        // connection.
                        getWifi = new GetWifi(printer.getDevice_address(), Integer.parseInt(printer.getPrinter_port_number()));
                        os = getWifi.getWifiOSString();
                        printerSize = PrinterSelectionFactory.getInstance(printersize.equals("1") ? PrinterType.FIFTYEIGHTMMTWOINCH : PrinterType.EIGTYMMTHREEINCH);
                    } else {
                        // Any other printer type ends here before a socket is opened.
                        mHandler6.sendEmptyMessage(0);
                        return;
                    }
                    // A null stream means the connection could not be opened, so nothing is
                    // printed.
                    if (os == null) {
                        mHandler6.sendEmptyMessage(0);
                        return;
                    }
                    // All copies share one open stream; a no_of_prints of 0 or less prints nothing
                    // and still reports success.
                    for (int i = 0; i < printer.getNo_of_prints(); i++) {
                        if (flag == 1) {
                            printerSize.printDigitalKOT(DigitalOrderActivity.this, mposRepository, onlineOrderModel, os, orderType, print_support);
                        } else {
                            printerSize.printDigitalBill(DigitalOrderActivity.this, mposRepository, onlineOrderModel, os, orderType, print_support);
                        }
                    }
                    // getBluetooth is non-null only on the Bluetooth path, so the else branch
                    // always has a Wi-Fi connection to close.
                    if (getBluetooth != null) {
                        getBluetooth.closeBluetoothSocket();
                    } else {
                        getWifi.closeWifiSocket();
                    }
                    mHandler3.sendEmptyMessage(0);
                } catch (Exception e) {
                    // An exception from any print call or socket close is reported the same way as
                    // a missing connection.
                    e.printStackTrace();
                    mHandler6.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and can
     * touch the dialog and show the success alert.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            new AlertDialog.Builder(DigitalOrderActivity.this).setTitle("Success").setMessage("Print successfully")
                    .setPositiveButton("OK", null).show();
        }
    };

    /**
     * Every failure of Print, including a bad port or an unknown type, ends in this same
     * no-connection toast.
     */
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            MDToast.makeText(DigitalOrderActivity.this, "No Printer Connection").show();
        }
    };

    /**
     * Lists the store's delivery boys to pick one for selected_order_id.
     */
    private void getRider() {
        // store_id fills the {store_id} path segment of get_delivery_boy.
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
                    JSONArray JsonArray = response.getJSONArray("data");
                    ArrayList<Rider> rider_list = new ArrayList<>();
                    // Every key read here is required; one missing or mistyped field throws and
                    // drops the whole list without a toast.
                    for (int i = 0; i < JsonArray.length(); i++) {
                        JSONObject jsonObject = JsonArray.getJSONObject(i);
                        Rider rider = new Rider();
                        rider.setId(jsonObject.getInt("id"));
                        rider.setIsActive(jsonObject.getInt("IsActive"));
                        rider.setUsername(jsonObject.getString("username"));
                        rider.setStore_id(jsonObject.getString("store_id"));
                        rider.setPhone(jsonObject.getString("phone"));
                        rider.setName(jsonObject.getString("name"));
                        rider.setUserCategory(jsonObject.getInt("userCategory"));
                        rider_list.add(rider);
                    }
                    // An empty list shows a toast instead of an empty picker.
                    if (rider_list.size() != 0) {
                        showRiders(rider_list);
                    } else {
                        MDToast.makeText(DigitalOrderActivity.this, "No delivery boy found").show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {
                MDToast.makeText(DigitalOrderActivity.this, "Server Error...").show();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DigitalOrderActivity.this);
                }
            }
        });
    }

    private void showRiders(final List<Rider> custlist) {
        // dialog8 is a field so that the row click listener built inside the adapter can close it
        // before updateRider runs.
        dialog8 = new Dialog(this);
        // No title bar; the layout supplies its own close icon.
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.rider_layout);
        ImageView close_rider = dialog8.findViewById(R.id.close_rider_id);
        RecyclerView rider_recycler = dialog8.findViewById(R.id.rider_recycler_id);
        rider_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rider_recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract;
                // rows look up their views again on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_customer_info, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView.findViewById(R.id.custname_id)).setText(custlist.get(position).getName());
                ((TextView) holder.itemView.findViewById(R.id.custmob_id)).setText(custlist.get(position).getPhone());
                // position is captured at bind time; custlist does not change while the dialog is
                // open, so the captured index stays valid.
                holder.itemView.findViewById(R.id.customer_linear_id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog8.dismiss();
                        updateRider(custlist.get(position));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return custlist.size();
            }
        });
        close_rider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        dialog8.show();
    }

    /**
     * Gives selected_order_id to the chosen delivery boy and reloads the list.
     */
    private void updateRider(Rider rider) {
        // store_id comes from the chosen rider rather than from the screen's field, and order_id
        // is whatever selected_order_id held when a delivery icon was last tapped.
        JSONObject json = new JSONObject();
        try {
            json.put("store_id", rider.getStore_id());
            json.put("delivery_boy_name", rider.getName());
            json.put("delivery_boy_phone", rider.getPhone());
            json.put("order_id", selected_order_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same headers as GetOrders: the token as the key and as the Bearer value, plus the user
        // and store id read at call time.
        AndroidNetworking.put(UrlLink.delivery_boy_for_order)
                .addJSONObjectBody(json)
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
                    // Reads only msg: a reply that carries it is toasted and followed by a reload,
                    // while a reply without it skips both.
                    MDToast.makeText(DigitalOrderActivity.this, response.getString("msg")).show();
                    GetOrders();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {
                MDToast.makeText(DigitalOrderActivity.this, "Server Error...").show();
                if (error.getErrorCode() == 401) {
                    ReLogin reLogin = new ReLogin();
                    reLogin.showLogout(DigitalOrderActivity.this);
                }
            }
        });
    }

    /**
     * One row per order: customer, totals, state and delivery boy. The button label follows the
     * state, and its click sends the state after it.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyHolder1> {
        /**
         * Holds the activity's own orderModelslist, so the in-place refill in GetOrders shows up
         * after notifyDataSetChanged.
         */
        private ArrayList<data> OnlineOrderModels;

        public OrderAdapter(ArrayList<data> onlineOrders) {
            this.OnlineOrderModels = onlineOrders;
        }

        @NonNull
        @Override
        public MyHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.neworder_cell_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final MyHolder1 holder1, int position) {
            // Every text is set on every bind because holders are recycled between orders.
            final data OnlineOrderModel = OnlineOrderModels.get(position);
            holder1.customerName.setText(OnlineOrderModel.getCust_name());
            holder1.orderId.setText(OnlineOrderModel.getPhone() + "(Id:" + OnlineOrderModel.getOrder_id() + ")");
            holder1.orderDiscount.setText(df2.format(OnlineOrderModel.getOrder_level_discount()));
            holder1.orderTax.setText(df2.format(OnlineOrderModel.getOrder_level_total_taxes()));
            // Example: currency $ and total 250.0 show $250; discount and tax use the same
            // two-decimal trimming without the symbol.
            holder1.orderGrandTotal.setText(SharedPref.read("currency", "") + df2.format(OnlineOrderModel.getOrder_total()));
            holder1.orderStatus.setText(OnlineOrderModel.getOrder_state());
            holder1.address.setText(OnlineOrderModel.getLine_1());
            holder1.deliveryType.setText(OnlineOrderModel.getDelivery_type());
            holder1.dish_count.setText(String.valueOf(OnlineOrderModel.getQuantity()));
            // getOrder_state must not be null here, since equals is called on it.
            String state = OnlineOrderModel.getOrder_state();
            // The button row is made visible first because a recycled holder may still have it
            // hidden from a fulfilled or cancelled order.
            holder1.linearLayoutOrderBtn.setVisibility(View.VISIBLE);
            holder1.btnOnlineReject.setVisibility(state.equals("placed") ? View.VISIBLE : View.GONE);
            // Label per state: placed gives Accept, acknowledged gives Mark Food Ready, food ready
            // gives Mark Dispatched, and dispatched gives Mark Completed; fulfilled, cancelled and
            // any other state hide the buttons.
            if (state.equals("placed")) {
                holder1.btnOnlineAccept.setText("Accept");
            } else if (state.equals("acknowledged")) {
                holder1.btnOnlineAccept.setText("Mark Food Ready");
            } else if (state.equals("food ready")) {
                holder1.btnOnlineAccept.setText("Mark Dispatched");
            } else if (state.equals("dispatched")) {
                holder1.btnOnlineAccept.setText("Mark Completed");
            } else {
                holder1.linearLayoutOrderBtn.setVisibility(View.GONE);
            }
            holder1.btnOnlineAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads the label back instead of the state, so these strings must
                    // exactly match the ones set above; for example, "Mark Dispatched" sends
                    // "dispatched".
                    String label = holder1.btnOnlineAccept.getText().toString();
                    if (label.equals("Accept")) {
                        UpdateOrderStatus("acknowledged", OnlineOrderModel.getOrder_id(), OnlineOrderModel.getPhone());
                    } else if (label.equals("Mark Food Ready")) {
                        UpdateOrderStatus("food ready", OnlineOrderModel.getOrder_id(), OnlineOrderModel.getPhone());
                    } else if (label.equals("Mark Dispatched")) {
                        UpdateOrderStatus("dispatched", OnlineOrderModel.getOrder_id(), OnlineOrderModel.getPhone());
                    } else if (label.equals("Mark Completed")) {
                        UpdateOrderStatus("fulfilled", OnlineOrderModel.getOrder_id(), OnlineOrderModel.getPhone());
                    }
                }
            });
            holder1.btnOnlineReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reject sends "cancelled" at once, with no confirmation step.
                    UpdateOrderStatus("cancelled", OnlineOrderModel.getOrder_id(), OnlineOrderModel.getPhone());
                }
            });
            holder1.neworder_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showItemListDialogue(OnlineOrderModel);
                }
            });
            holder1.online_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selected_order_id is set on every tap, but the rider picker opens only when
                    // delivery_type is exactly "delivery".
                    selected_order_id = OnlineOrderModel.getOrder_id();
                    if ("delivery".equals(OnlineOrderModel.getDelivery_type())) {
                        getRider();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return OnlineOrderModels.size();
        }

        /**
         * View lookups happen once per holder and are reused across binds.
         */
        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView orderId, orderDiscount, orderTax, orderGrandTotal, orderStatus, address, customerName, deliveryType, dish_count;
            Button btnOnlineReject, btnOnlineAccept;
            ImageView online_delivery;
            LinearLayout linearLayoutOrderBtn, neworder_linear;

            public MyHolder1(View itemView) {
                super(itemView);
                linearLayoutOrderBtn = itemView.findViewById(R.id.linearLayoutOrderBtn);
                neworder_linear = itemView.findViewById(R.id.neworder_linear_id);
                online_delivery = itemView.findViewById(R.id.online_delivery_id);
                orderId = itemView.findViewById(R.id.order_id);
                orderDiscount = itemView.findViewById(R.id.order_discount);
                orderTax = itemView.findViewById(R.id.order_tax);
                orderGrandTotal = itemView.findViewById(R.id.ordertotal_price);
                orderStatus = itemView.findViewById(R.id.order_state);
                address = itemView.findViewById(R.id.order_address);
                customerName = itemView.findViewById(R.id.cust_name);
                deliveryType = itemView.findViewById(R.id.order_delivery_type);
                btnOnlineReject = itemView.findViewById(R.id.btnOnlineReject);
                btnOnlineAccept = itemView.findViewById(R.id.btnOnlineAccept);
                dish_count = itemView.findViewById(R.id.dish_count);
            }
        }
    }

    /**
     * Read-only adapter for the item dialog; it keeps the list it is given and does not copy it.
     */
    private class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.MyViewHolder> {
        List<DigitalOrderItem> ItemDataList;

        OrderItemAdapter(List<DigitalOrderItem> ItemDataList) {
            this.ItemDataList = ItemDataList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item_cell, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
            DigitalOrderItem model = ItemDataList.get(i);
            // Example: quantity 2, price 120.5 and currency $ give 2 X $120.5, and a total of 241
            // shows as $241.
            myViewHolder.txtQtyPrice.setText(df2.format(model.getQuantity()) + " X " + SharedPref.read("currency", "") + df2.format(model.getPrice()));
            myViewHolder.txtItemName.setText(model.getTitle());
            myViewHolder.txtTotal.setText(SharedPref.read("currency", "") + df2.format(model.getTotal()));
        }

        @Override
        public int getItemCount() {
            // The order must carry an item list, even an empty one, because size is called on it.
            return ItemDataList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtQtyPrice, txtItemName, txtTotal;

            MyViewHolder(View view) {
                super(view);
                txtQtyPrice = view.findViewById(R.id.txtQtyPrice);
                txtItemName = view.findViewById(R.id.txtItemName);
                txtTotal = view.findViewById(R.id.txtTotal);
            }
        }
    }
}
