/*
 * Shows the user's stored orders as receipts, narrowed by billing type, date range or search text,
 * and opens a preview dialog from which a receipt is printed over Bluetooth, Wi-Fi, USB or
 * DemoPrint. From the same screen an order's state and payment can be changed, stock reduced or
 * reversed through InventoryManagement, and orders, expenses, KOTs, day and shift ends, wallets
 * and coupon history posted to the server or written to a JSON file. onCreate must run first,
 * because it sets the number patterns every formatter and stock call uses. Row listeners store the
 * chosen order in bill_number, order_state1 and payment_mode1, which the modify, OTP and stock
 * methods then read.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.shreyaspatil.MaterialDialog.MaterialDialog;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.jsonObject.History;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvavia.tmbillmpos.billFormat.OrderInfoClass;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import java.util.Arrays;
import android.app.AlertDialog;
import android.content.DialogInterface;
import com.velvavia.tmbillmpos.billFormat.PrinterRecieptSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterRecieptType;
import com.velvavia.tmbillmpos.billFormat.RecieptSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.USBEightymmThreeinchReciept;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightmmTwoinchReciept;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.ObservedQuery;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import java.io.OutputStream;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import com.velvavia.tmbillmpos.room.room_model.finalOrder;
import android.graphics.Color;
import android.os.Environment;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.os.Build;
import com.velvavia.tmbillmpos.common.SyncStartCloseDay;
import com.velvavia.tmbillmpos.common.USBPrinting;
import java.util.HashMap;
import android.view.LayoutInflater;
import com.velvavia.tmbillmpos.jsonObject.CouponCodeHistoryJson;
import com.velvavia.tmbillmpos.jsonObject.SendOtp;
import com.velvavia.tmbillmpos.jsonObject.SyncStartCloseDayJson;
import android.widget.Filter;
import android.widget.Filterable;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import java.text.DateFormat;

public class RecieptActivity extends AppCompatActivity implements View.OnClickListener
{

    RecyclerView reccieptrecyclerView;
    /**
     * Rebuilt by reSyncData, syncAllDataToServer and syncAllDataToLocal on each emission of their
     * query; it holds the enriched order objects that go into the upload or the file.
     */
    ArrayList<tmpos_order> orderList;
    /**
     * The adapter most recently placed on the list. The search listener reads this field each time
     * the text changes, so it filters whichever adapter the last query installed, even one
     * installed by a query that set no listener itself.
     */
    ReciptAdapter reciptAdapter;
    /**
     * getAllReciepts(), getAllRecieptsbydate and both getReciepts overloads hand their LiveData
     * and observer to this one ObservedQuery with the activity as owner; getAllReciepts(String,
     * String) observes its LiveData directly instead.
     */
    private final ObservedQuery<List<tmpos_order>> reciepts = new ObservedQuery<>();
    SearchView searchviewMenuId;
    /**
     * Created in onCreate before any query; every list query, stock call and sync write-back goes
     * through it.
     */
    private MposRepository mposRepository;

    /**
     * The selected filter button gets the purchasethreee111 background and the other three get
     * purchasethreee11, so exactly one looks chosen after each tap.
     */
    Button all, dine_in, takeaway, quick_bill;
    /**
     * day, month and custyear keep the from-picker's last choice and day1, month1 and custyear1
     * the upto-picker's, with months stored 1-based; onDateSet writes them before building the
     * date strings.
     */
    int day = 0, month = 0, custyear = 0, hour, minutes, day1,month1,custyear1,tv,flag=1;
     EditText tvfromdate,tvuptodate;
     /**
      * Hold the range as yyyy-MM-dd strings for the queries; an empty string means that end is not
      * chosen. onCreate fills both with today's date and only the two date pickers change them, so
      * clearing the text boxes leaves these values as they were.
      */
     String fromdate="",uptodate="";
     /**
      * Parses fromdate and uptodate in the filter listeners so the two ends can be compared with
      * Date.after.
      */
     SimpleDateFormat simpleDateFormat;
    /**
     * Both pickers share this field; each opening builds and shows a new dialog in it.
     */
    DatePickerDialog datePickerDialog;

    /**
     * Shown in place of the list whenever a query returns no rows.
     */
    LinearLayout empty_reciept_liner;
    TextInputLayout tifromdate,tiuptodate;
    Button fetch_btn;
    /**
     * wallet_list, wallet_transactions_list, day_end_list and shift_end_list are filled by
     * checkDaySyncShift, and the day and shift lists also by checkDaySync, just before the
     * request; the response callbacks read these fields to mark the records synced.
     */
    List<tmpos_wallet> wallet_list;
    List<tmpos_coupancode_history> coupon_history_list1;
    List<tmpos_day_end> day_end_list;
    /**
     * Starts empty and is replaced in showModifyDialog; onClick looks up the chosen mode by
     * position, so the list must still be the one the radio buttons were built from.
     */
    List<tmpos_payment_mode> paymentmodelist = new ArrayList<>();
    List<tmpos_wallet_transactions> wallet_transactions_list;
    List<tmpos_user_shift_end> shift_end_list;
    /**
     * Holds the unsynced due payments of the last order processed in syncAllDataToServer; each
     * order's own list is kept on the order through setDuePayments.
     */
    List<tmpos_due_payments> due_payments_list;

    /**
     * Static, so the pattern chosen in one onCreate is seen by every instance; it starts at .##
     * and follows the round_off preference.
     */
    private static DecimalFormat df2;

    /**
     * A new ConnectionDetector is made before each connectivity check; displayOTPDialog reuses the
     * instance that showModifyDialog's submit handler stored here just before calling it.
     */
    ConnectionDetector checkinternet;
    /**
     * Room database used for direct DAO reads of order children, payments, charges, KOTs, expenses
     * and coupon history, next to the repository calls.
     */
    mydb roomDatabase;
    MaterialDialog mAnimatedDialog;
    /**
     * The receipt preview built by showRecipt; only its close and print buttons dismiss it.
     */
    Dialog dialog8;

    private Context mContext;

    /**
     * The USB fields are set only when init1 runs, which onCreate does when the usb setting is 1;
     * print1 relies on them.
     */
    private PendingIntent mPermissionIntent;
    private UsbManager mUsbManager;
    UsbInterface usbInterface;
    /**
     * Set by mUsbDeviceReceiver when permission for a printer is granted; print1 prints only when
     * it is non-null.
     */
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    /**
     * Action of the permission broadcast; init1 builds its intent and filter from the same literal
     * string, so the two must stay equal for the receiver to match.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private static final String FILE_NAME = "locadb.txt";
    UsbEndpoint usbEndpoint1;

    /**
     * Static formatter with pattern 0.00, giving two decimals and a leading zero.
     */
    static DecimalFormat df;
    /**
     * The order under modification: the row's modify button stores its payment, state and order id
     * here, the payment radio buttons and status radio group overwrite the first two, and the
     * submit and OTP paths read all three. A value the user doesn't change keeps the order's own.
     */
    String payment_mode1 = "",order_state1 ="",bill_number ="";
    /**
     * Passed to every InventoryManagement instance; onCreate gives it one, two or three fraction
     * digits from the round_off pattern, with US symbols.
     */
    static DecimalFormat decimal_check;
    /**
     * Copied from the printer row on each print and handed to the Bluetooth and Wi-Fi receipt
     * writers and to USBFifityEightmmTwoinchReciept.
     */
    int print_support = 0;
    /**
     * progressDialog4 covers the order sync requests; progressDialog5 covers printing and is
     * closed by the print handlers or by print1.
     */
    ProgressDialog progressDialog4,progressDialog5;
    ColorStateList colorStateList;
    SplitAdapter splitAdapter;
    /**
     * round_off_value is the String.format pattern for every amount shown, so %.2f turns 12.5 into
     * 12.50; onCreate replaces it from the round_off preference. round_off_check 1 rounds totals
     * to whole units first. The printer fields are copied from the printer row on each print and
     * read by the print thread.
     */
    String round_off_value = "%.1f",printersize,printernochar,printertype,printerportnumber,printeripaddress,round_off_check = "0";
    RecipetShowItemAdapter recipetshowitemadapter;
    /**
     * currency is the prefix read from preferences in onCreate; msg holds the OTP returned by the
     * server and is what the OTP dialog compares the entry with.
     */
    String currency = "",msg = "";

    /**
     * Read once in onCreate with default 1; the value 0 greys out and disables each row's modify
     * icon.
     */
    int modify_bill_status;

    /**
     * History entries rebuilt by checkCouponSync for the request body.
     */
    List<History> coupon_history_list;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so the print thread can post here to touch the UI. This one ends a failed
     * print: it closes the progress dialog and shows the msg25 alert.
     */
    private Handler mHandler4 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            progressDialog5.dismiss();
            showAlertMessage2(getString(R.string.attention), getString(R.string.msg25), true);
        }
    };

    /**
     * Sent when a Bluetooth or Wi-Fi printer gives no output stream; closes the progress dialog
     * and shows msg26.
     */
    private Handler mHandler6 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            progressDialog5.dismiss();
            MDToast mdToast = MDToast.makeText(RecieptActivity.this, getString(R.string.msg26));
            mdToast.show();
        }
    };

    /**
     * Sent after a Bluetooth or Wi-Fi print finishes; closes the progress dialog and shows the
     * msg32 success alert. USB prints don't use it, because print1 closes the dialog itself.
     */
    private Handler mHandler3 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            progressDialog5.dismiss();
            showAlertMessage1(getString(R.string.success), getString(R.string.msg32), true);
        }
    };

    /**
     * Sent when the printer type is none of 1, 2 or 3; it closes the dialog and shows the same
     * msg26 toast as mHandler6.
     */
    private Handler mHandler7 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            progressDialog5.dismiss();
            MDToast mdToast = MDToast.makeText(RecieptActivity.this, getString(R.string.msg26));
            mdToast.show();
        }
    };

    /**
     * Sent by the sync observers when their query has no orders; it shows a toast only, since no
     * progress dialog was opened yet.
     */
    private Handler mHandler2 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            MDToast mdToast = MDToast.makeText(RecieptActivity.this, "No data to sync");
            mdToast.show();
        }
    };

    /**
     * Receives the USB permission result requested by init1 and device-detach events; init1
     * registers it and print1's finally block unregisters it.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action))
            {
                synchronized (this) {
                    // The device comes from the broadcast extras; on a grant it becomes the
                    // printer print1 uses.
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {

                        mUsbDevice = device;

                    } else {
                        // On denial mUsbDevice stays as it was, so with no earlier grant print1
                        // reports that no USB printer is available.
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action))
            {
                // A detach only shows a toast, and only when a device had been granted; the stored
                // device is kept.
                if (mUsbDevice != null)
                {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * Sets up formatting from preferences, USB if enabled, the toolbar and views, loads today's
     * receipts, wires the filter buttons and date fields, and finally presets both dates to today.
     * The number patterns come first because every list and stock call formats with them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars; the insets listener below pads the root
        // back inside them.
        EdgeToEdge.enable(this);
        try
        {
            SharedPref.init(this);
            // USB printing is set up only when this setting is 1; otherwise the USB fields stay
            // null and print1 reports that there is no device.
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1)
            {
                init1(this);
            }

            // round_off holds a String.format pattern such as %.2f; round_off_check is 1 when
            // grand totals are rounded to whole units.
            round_off_value = SharedPref.read("round_off", "%.2f");
            round_off_check = SharedPref.read("round_off_check", "0");
            // Defaults used when the pattern names no digit count; the block below replaces df2
            // and sets decimal_check.
            df2 = new DecimalFormat(".##");
            df = new DecimalFormat("0.00");

            // Matched by the first of the digits 1, 2 and 3 that the pattern contains, tested in
            // that order: %.3f has no 1 or 2, so both formatters become .###. A pattern with none
            // of the three leaves df2 at .## and leaves decimal_check unassigned here.
            try
            {
                //   1 decimal
                if(round_off_value.contains("1"))
                {
                    decimal_check = new DecimalFormat(".#");
                    df2 = new DecimalFormat(".#");
                }
                //   2 decimal
                else if(round_off_value.contains("2"))
                {
                    decimal_check = new DecimalFormat(".##");
                    df2 = new DecimalFormat(".##");
                }
                //   3 decimal
                else if(round_off_value.contains("3"))
                {
                    decimal_check = new DecimalFormat(".###");
                    df2 = new DecimalFormat(".###");
                }
                // InventoryManagement parses its output back, so it always writes a dot
                decimal_check.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            }
            catch (Exception e)
            {
                // If decimal_check was never assigned, setting its symbols throws and ends here;
                // onCreate carries on.
                e.printStackTrace();
            }

        }
        catch (Exception e){

        }

        // Placed outside the preference try, so the screen is built even when reading preferences
        // failed.
        setContentView(R.layout.activity_reciept);
        // Pads the root by the system-bar insets so content stays clear of the bars after
        // EdgeToEdge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.reciept_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Assumes the theme supplies an action bar; the up arrow is routed through
        // onOptionsItemSelected to ReportActivity.
        getSupportActionBar().setTitle(R.string.receipt);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        SharedPref.init(this);
        // Tints the back arrow white with SRC_ATOP before using it as the up indicator.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_leftarrow);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        mposRepository = new MposRepository(this);
        reccieptrecyclerView = (RecyclerView) findViewById(R.id.reciept_recycler_id1);

        searchviewMenuId = (SearchView) findViewById(R.id.searchview_menu_id);
        all = (Button) findViewById(R.id.all_id);
        quick_bill = (Button) findViewById(R.id.quick_bill_id);
        dine_in = (Button) findViewById(R.id.dine_in_id);
        takeaway = (Button) findViewById(R.id.takeaway_id);
        tvfromdate = (EditText) findViewById(R.id.frome);
        tvuptodate = (EditText) findViewById(R.id.upto);
        tifromdate = (TextInputLayout) findViewById(R.id.tifrom);
        tiuptodate = (TextInputLayout) findViewById(R.id.tiupto);
        fetch_btn = (Button) findViewById(R.id.fetch_btn);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        empty_reciept_liner = (LinearLayout) findViewById(R.id.empty_reciept_liner_id);
        // Direct DAO access used alongside the repository in showRecipt and the sync builders.
        roomDatabase = mydb.getDatabase(this);
        // Portrait shows a single column; landscape lays receipts out in a two-column grid.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);    //for LinearLayout
            reccieptrecyclerView.setLayoutManager(linearLayoutManager);
        }
        else{
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,2);     //for grid 2 items
            reccieptrecyclerView.setLayoutManager(mLayoutManager);
        }


        modify_bill_status= SharedPref.read("modify_bill_status", 1);

        // Initial load of today's orders for the logged-in user, before the date fields are preset
        // below.
        getAllReciepts();

        currency = SharedPref.read("currency", null);


        // All clears the date boxes and reloads only today's orders.
        all.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                all.setBackgroundResource(R.drawable.purchasethreee111);
                quick_bill.setBackgroundResource(R.drawable.purchasethreee11);
                dine_in.setBackgroundResource(R.drawable.purchasethreee11);
                takeaway.setBackgroundResource(R.drawable.purchasethreee11);
                try
                {
                    // Only the visible text is cleared; fromdate and uptodate keep their values
                    // for the other filters.
                    tvfromdate.setText("");
                    tvuptodate.setText("");
                    getAllReciepts();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Quick Bill passes flag 0. With both dates set and in order it queries that range; a from
        // date after the upto date shows a toast and leaves the list as it was.
        quick_bill.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                all.setBackgroundResource(R.drawable.purchasethreee11);
                quick_bill.setBackgroundResource(R.drawable.purchasethreee111);
                dine_in.setBackgroundResource(R.drawable.purchasethreee11);
                takeaway.setBackgroundResource(R.drawable.purchasethreee11);

                try
                {

                    // Both ends must be set to use a range; the nested test repeats the same
                    // condition.
                    if (!fromdate.isEmpty() && !uptodate.isEmpty())
                    {
                        if (!fromdate.isEmpty() && !uptodate.isEmpty())
                        {
                            // Both strings come from the pickers or from today's date in
                            // yyyy-MM-dd, so they parse with simpleDateFormat; a ParseException is
                            // caught below and the list stays unchanged.
                            Date d1 = simpleDateFormat.parse(fromdate);
                            Date d2 = simpleDateFormat.parse(uptodate);
                            // after is strict, so equal from and upto dates pass and select a
                            // single day.
                            if (d1.after(d2))
                            {
                                MDToast mdToast =MDToast.makeText(RecieptActivity.this, getString(R.string.select_proper_date));
                                mdToast.show();
                            }
                            else
                            {
                                getReciepts(0,fromdate, uptodate);
                            }
                        }

                    }
                    else
                    {
                        // With no range, every order of this billing type for the user is listed.
                        getReciepts(0);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Dine-In passes flag 1, the value showRecipt labels Dine-In; the range checks match the
        // Quick Bill button.
        dine_in.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                all.setBackgroundResource(R.drawable.purchasethreee11);
                quick_bill.setBackgroundResource(R.drawable.purchasethreee11);
                dine_in.setBackgroundResource(R.drawable.purchasethreee111);
                takeaway.setBackgroundResource(R.drawable.purchasethreee11);
                try
                {

                    if (!fromdate.isEmpty() && !uptodate.isEmpty())
                    {
                        if (!fromdate.isEmpty() && !uptodate.isEmpty())
                        {
                            Date d1 = simpleDateFormat.parse(fromdate);
                            Date d2 = simpleDateFormat.parse(uptodate);
                            if (d1.after(d2))
                            {

                                MDToast mdToast =MDToast.makeText(RecieptActivity.this, getString(R.string.select_proper_date));
                                mdToast.show();
                            }
                            else
                            {
                                getReciepts(1,fromdate, uptodate);
                            }
                        }

                    }
                    else
                    {
                        getReciepts(1);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Takeaway passes flag 2, the value showRecipt and the row adapter label Pickup.
        takeaway.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                all.setBackgroundResource(R.drawable.purchasethreee11);
                quick_bill.setBackgroundResource(R.drawable.purchasethreee11);
                dine_in.setBackgroundResource(R.drawable.purchasethreee11);
                takeaway.setBackgroundResource(R.drawable.purchasethreee111);
                try
                {

                    if (!fromdate.isEmpty() && !uptodate.isEmpty())
                    {
                        if (!fromdate.isEmpty() && !uptodate.isEmpty())
                        {
                            Date d1 = simpleDateFormat.parse(fromdate);
                            Date d2 = simpleDateFormat.parse(uptodate);
                            if (d1.after(d2))
                            {
                                MDToast mdToast =MDToast.makeText(RecieptActivity.this, getString(R.string.select_proper_date));
                                mdToast.show();
                            }
                            else
                            {
                                getReciepts(2,fromdate, uptodate);
                            }
                        }


                    }
                    else
                    {
                        getReciepts(2);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Tapping a date box opens its picker; the box shows the chosen date, but the queries use
        // fromdate and uptodate.
        tvfromdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getFromDates();
            }
        });

        tvuptodate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                getUptoDates();

            }
        });


        // Fetch lists all billing types in the range. Exactly one end set shows a toast, both
        // empty does nothing, and a from date after the upto date shows a toast. The filter
        // buttons' highlight is not changed.
        fetch_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // True when exactly one of the two ends is chosen.
                    if ((!fromdate.isEmpty() && uptodate.isEmpty()) || (fromdate.isEmpty() && !uptodate.isEmpty()))
                    {
                        MDToast mdToast =MDToast.makeText(RecieptActivity.this, getString(R.string.select_both_dates));
                        mdToast.show();
                    }
                    else
                    {
                        if (!fromdate.isEmpty() && !uptodate.isEmpty())
                        {
                            Date d1 = simpleDateFormat.parse(fromdate);
                            Date d2 = simpleDateFormat.parse(uptodate);
                            if (d1.after(d2))
                            {
                                MDToast mdToast =MDToast.makeText(RecieptActivity.this, getString(R.string.select_proper_date));
                                mdToast.show();
                            }
                            else
                            {
                                // Goes through the shared reciepts query; unlike the type filters,
                                // this shows every billing type.
                                getAllRecieptsbydate(fromdate,uptodate);
                            }
                        }
                    }

                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
            }
        });

         // Both ends start at today, so the filter buttons query today's range from the first tap.
         fromdate = new MyUtility().getDatabaseFormatedDate();
        tvfromdate.setText(fromdate);
         uptodate = new MyUtility().getDatabaseFormatedDate();
        tvuptodate.setText(uptodate);


    }


    /**
     * Opens a date picker starting at today and capped at the current moment, then stores the pick
     * as yyyy-MM-dd in fromdate and in the from box.
     */
    private void getFromDates(){
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(RecieptActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    day = dayOfMonth;
                    custyear = year;
                    // DatePicker months are 0-based, hence the +1: monthOfYear 8 and dayOfMonth 7
                    // become the parts 09 and 07.
                    month=monthOfYear + 1;
                    String tempday = String.valueOf(day);
                    String tempmonth = String.valueOf(month);
                    String tempyear = String.valueOf(custyear);
                    // Values up to 9 get a leading zero so the string keeps the fixed yyyy-MM-dd
                    // width the queries and parser expect.
                    if (month <=9){
                        String newMonth = String.valueOf(month);
                        tempmonth = "0"+newMonth;
                    }
                    if (day <=9){
                        String newDay = String.valueOf(day);
                        tempday = "0"+newDay;
                    }
                    fromdate=tempyear+"-"+tempmonth+"-"+tempday;
                    Log.d("fromdate",fromdate);
                    tvfromdate.setText(fromdate);
                }
            }, mYear, mMonth, mDay);
            // Dates after today can't be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as getFromDates but for the upper end; results go to day1, month1, custyear1, uptodate
     * and the upto box. Both pickers start at today, so an upto date earlier than the from date is
     * caught only when a filter compares them.
     */
    private void getUptoDates(){
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(RecieptActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    day1 = dayOfMonth;
                    custyear1 = year;
                    month1=monthOfYear + 1;
                    String tempday = String.valueOf(day1);
                    String tempmonth = String.valueOf(month1);
                    String tempyear = String.valueOf(custyear1);
                    if (month1 <=9){
                        String newMonth = String.valueOf(month1);
                        tempmonth = "0"+newMonth;
                    }
                    if (day1 <=9){
                        String newDay = String.valueOf(day1);
                        tempday = "0"+newDay;
                    }
                    uptodate=tempyear+"-"+tempmonth+"-"+tempday;
                    Log.d("uptodate",uptodate);
                    tvuptodate.setText(uptodate);
                }
            }, mYear, mMonth, mDay);
            // The cap is the calendar time taken when the picker opened.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.receipt_home, menu);
        return true;
    }

    /**
     * Sync opens the sync or resync choice, inventory reduces pending stock, down writes orders to
     * a local JSON file, and every other id, the up arrow included, opens ReportActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_Sync) {
            pleaseSyncDialog();
        } else if(id == R.id.action_inventory){
            reduceInventory();
        }else if(id == R.id.action_down){
            syncAllDataToLocal();
        }
        else {
            Intent alertnotify = new Intent(RecieptActivity.this, ReportActivity.class);
            startActivity(alertnotify);
        }

        // Returned after the chosen action has already run, so the base handling is added to it
        // rather than replacing it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The default back handling runs first, then ReportActivity is started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent alertnotify = new Intent(RecieptActivity.this, ReportActivity.class);
        startActivity(alertnotify);
    }

    private void reduceInventory(){
        // The observer removes itself on its first answer, so one tap reduces the pending orders
        // once; a later change to the pending list does not run manageStock again.
        final LiveData<List<tmpos_order>> pending = mposRepository.fetchAllPendingInventory();
        pending.observe(this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                pending.removeObserver(this);
                // An empty pending list only shows a toast.
                if (tmpos_orders.size()>0){
                    manageStock(tmpos_orders);
                }else{
                    Toast.makeText(RecieptActivity.this, "No Pending Inventory ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds one inventory request for all pending orders: each order becomes a list entry with
     * its order id, tmpos id, warehouse, store and items taken from its child rows with their
     * options. The request goes to ReduceInventory both as parsed JSON and as the object itself,
     * with flag 1.
     */
    private void manageStock(List<tmpos_order> tmpos_orders){

        SharedPref.init(RecieptActivity.this);

        FinalInventoryJson inventoryJson1=new FinalInventoryJson();
        inventoryJson1.setStore_id(SharedPref.read("store_id", ""));

        ArrayList<com.velvavia.tmbillmpos.model.List> lists=new ArrayList<>();
        for (tmpos_order o:tmpos_orders){


            com.velvavia.tmbillmpos.model.List list=new com.velvavia.tmbillmpos.model.List();
            list.setOrder_id(o.getOrder_id());

            // tmpos_id is read as an int first; if that read throws, the stored value is read as a
            // string and parsed, so either stored form works.
            try{
                int tmpos_id_integer =  SharedPref.read("tmpos_id",0);
                list.setTmpos_id(tmpos_id_integer);
            }catch (Exception e){
                e.printStackTrace();
                String tmpos_id_str = SharedPref.read("tmpos_id",null);
                list.setTmpos_id(Integer.parseInt(tmpos_id_str));
            }

            list.setWarehouse_id( SharedPref.read("warehouse_id",0));

            // Child rows are read synchronously, one query per order, and each item's options by a
            // further query.
            List<tmpos_order_child>tmpos_order_children
                    =mposRepository.getOrderChildOrderIdWise1(o.getOrder_id());

            List<Item>items=new ArrayList<>();

            for(tmpos_order_child tmpos_order_child1 : tmpos_order_children){

                Item item=new Item();

                item.setOptions(mposRepository.getOtionforReduce(tmpos_order_child1.getId()));
                item.setId(tmpos_order_child1.getId());
                item.setItem_id(tmpos_order_child1.getItem_id());
                item.setName(tmpos_order_child1.getTitle());
                // Quantity comes straight from the child row, so a line with quantity 3 reduces
                // three units of that item.
                item.setQty(tmpos_order_child1.getQuantity());
                items.add(item);
            }
            list.setItems(items);
            list.setStore_id(SharedPref.read("store_id", ""));
            lists.add(list);

        }

        inventoryJson1.setList(lists);


        // Gson writes the object to a string and org.json parses it back; if parsing fails,
        // jsonObject stays null and is passed on as is.
        String json_object=new Gson().toJson(inventoryJson1);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // decimal_check carries the configured digit count, such as .## for %.2f, into
        // InventoryManagement.
        InventoryManagement inventoryManagementObj=new InventoryManagement(decimal_check);

        try{
            // If this call throws, it is made once more with the same arguments; an exception from
            // the second try leaves manageStock.
            inventoryManagementObj.ReduceInventory(RecieptActivity.this,
                    mposRepository,
                    jsonObject,
                    inventoryJson1,1);

        }catch (Exception e){
            e.printStackTrace();
            inventoryManagementObj.ReduceInventory(RecieptActivity.this,
                    mposRepository,
                    jsonObject,
                    inventoryJson1,1);

        }

    }

    /**
     * Lists today's orders for the logged-in user through the shared query. Each emission rebuilds
     * the adapter and rebinds the search box to filter it; an empty result shows the empty layout.
     */
    private void getAllReciepts(){

        try {

            String username = SharedPref.read("username",null);

            MyUtility myUtility=new MyUtility();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // parse reads from the start of the string and ignores trailing text, so a value
            // beginning with yyyy-MM-dd gives that day and format returns just the date; a failure
            // is caught and nothing is observed.
            Date todaysDate = sdf.parse(myUtility.getDatabaseFormatedDate5());
            String todayDate=sdf.format(todaysDate);

            reciepts.observe(RecieptActivity.this, mposRepository.fetchWholeOrders(username,todayDate), new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> orders) {
                    if (orders.size()>0){
                        reccieptrecyclerView.setVisibility(View.VISIBLE);
                        empty_reciept_liner.setVisibility(View.GONE);
                        // A new adapter is made per emission, so a change in the data shows the
                        // full list again even while text is in the search box.
                        reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                        reccieptrecyclerView.setAdapter(reciptAdapter);
                        // Only this path and getAllReciepts(String, String) set the search
                        // listener; it looks up reciptAdapter when the text changes.
                        searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                // Filtering is asynchronous: performFiltering runs off the main
                                // thread and publishResults updates the adapter on it.
                                reciptAdapter.getFilter().filter(newText);
                                return false;
                            }
                        });
                    }else{
                        // An empty result hides the list and shows the empty layout.
                        reccieptrecyclerView.setVisibility(View.GONE);
                        empty_reciept_liner.setVisibility(View.VISIBLE);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same as getAllReciepts() for a given range, but it observes the repository's LiveData
     * directly with the activity as owner rather than through reciepts.
     */
    private void getAllReciepts(String from,String upto){

        String username = SharedPref.read("username",null);
        mposRepository.fetchWholeOrdersbyDate(username,from,upto).observe(RecieptActivity.this, new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                    searchviewMenuId.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            reciptAdapter.getFilter().filter(newText);
                            return false;
                        }
                    });
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Range query for all billing types. It doesn't rebind the search listener, so any listener
     * set earlier keeps filtering through the reciptAdapter field.
     */
    private void getAllRecieptsbydate(String fromdate,String uptodate){

        String username = SharedPref.read("username",null);
        reciepts.observe(RecieptActivity.this, mposRepository.fetchWholeOrdersbyDate(username,fromdate,uptodate), new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * All orders of one billing-type flag for the user, with no date limit.
     */
    private void getReciepts(int flag){
        String username = SharedPref.read("username",null);
        reciepts.observe(RecieptActivity.this, mposRepository.DTHfetchAllOrder(username,flag), new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Orders of one billing-type flag between fromdate and uptodate, both in yyyy-MM-dd.
     */
    private void getReciepts(int flag,String fromdate,String uptodate){
        String username = SharedPref.read("username",null);
        reciepts.observe(RecieptActivity.this, mposRepository.DTHfetchAllOrder(username,flag,fromdate,uptodate), new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> orders) {
                if (orders.size()>0){
                    reccieptrecyclerView.setVisibility(View.VISIBLE);
                    empty_reciept_liner.setVisibility(View.GONE);
                    reciptAdapter = new ReciptAdapter(getBaseContext(),orders);
                    reccieptrecyclerView.setAdapter(reciptAdapter);
                }else{
                    reccieptrecyclerView.setVisibility(View.GONE);
                    empty_reciept_liner.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id is used as the index into the payment mode list
        int id = v.getId();
        // Radio buttons get ids 0 to size-1 in showModifyDialog, so the button with id 2 picks the
        // third payment mode, whose name becomes payment_mode1 for the submit.
        tmpos_payment_mode tmpos_payment_mode1 = paymentmodelist.get(id);
        payment_mode1 = tmpos_payment_mode1.getPayment_name();

    }


    /**
     * Builds and shows the preview dialog for one order: items with their item-level charges,
     * order charges, discounts, taxes, totals, KOT note, split payments, an optional payment QR
     * code and a print button. It expects at least one child row, since the tax name,
     * divisibility, tax method and tax percent all come from the first child.
     */
    private void showRecipt(final tmpos_order tmpos_order1) {

        List<tmpos_order_child> tmpos_order_children;
        // Children are read synchronously, then each gets the charges stored for its order and
        // item so the item adapter can list them.
        tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(tmpos_order1.getOrder_id());

        for (tmpos_order_child order_child : tmpos_order_children) {
            order_child.setTmpos_orderchild_chargesList(roomDatabase.daoAccessTmpos_orderchild_charges().fetchItemCharges(order_child.getOrderMasterId(), order_child.getItem_id()));
        }

        dialog8 = new Dialog(this);
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.preview_layout_reciept);
        // Not cancelable: only the close and print buttons dismiss it.
        dialog8.setCancelable(false);
        final TextView pre_dining = dialog8.findViewById(R.id.pre_dining);
        final TextView pre_table_id = dialog8.findViewById(R.id.pre_table_id);
        final TextView pre_user_id = dialog8.findViewById(R.id.pre_user_id);
        final TextView txt_pay_mode = dialog8.findViewById(R.id.txt_pay_mode);
        final TextView tv_kot_note = dialog8.findViewById(R.id.tv_kot_note);
        final LinearLayout layout_kot_info = dialog8.findViewById(R.id.layout_kot_info);

        // Billing types 0 to 3 and 8 have fixed labels; any other value is named by getInfo.
        if (tmpos_order1.getBilling_type() == 0) {
            pre_dining.setText("Quick Bill");
        } else if (tmpos_order1.getBilling_type() == 1) {
            pre_dining.setText("Dine-In");
        } else if (tmpos_order1.getBilling_type() == 2) {
            pre_dining.setText("Pickup");
        } else if (tmpos_order1.getBilling_type() == 3) {
            pre_dining.setText("Delivery");
        } else if (tmpos_order1.getBilling_type()==8){
            pre_dining.setText("Digital Order");
        } else {

            String orderType=getInfo(tmpos_order1);
            pre_dining.setText(""+orderType);

        }

        // A table name stored as the text null counts as missing.
        if (!(tmpos_order1.getTable_name() == null || tmpos_order1.getTable_name().equalsIgnoreCase("null"))) {
            pre_table_id.setText("" + tmpos_order1.getTable_name());
        }

        if (tmpos_order1.getUser_id() != null) {
            pre_user_id.setText("User :" + tmpos_order1.getUser_id());
        }
        if (tmpos_order1.getPayment() != null) {
            txt_pay_mode.setText("" + tmpos_order1.getPayment());
        }
        final TextView total_value_text = dialog8.findViewById(R.id.total_value_id);
        final LinearLayout discount_linear = dialog8.findViewById(R.id.discount_linear_id);
        final LinearLayout coupon_discount_linear = dialog8.findViewById(R.id.coupon_discount_linear_id1);
        final LinearLayout gst_linear;
        final LinearLayout cgst_linear;
        final LinearLayout sgst_linear;
        final TextView total_tax;
        final TextView total_tax_text, grand_total1;
        final TextView discount_text, coupon_discount_text, txt_coupon_discount_heading, txt_discount_heading;
        final TextView order_no, tax_name;
        final LinearLayout layout_tax, layout_gst;
        final LinearLayout tahd_additional_charges;
        final TextView additional_charges;
        gst_linear = dialog8.findViewById(R.id.gst_liner_id2);
        cgst_linear = dialog8.findViewById(R.id.cgst_linear_id2);
        sgst_linear = dialog8.findViewById(R.id.sgst_linear_id2);
        total_tax = dialog8.findViewById(R.id.total_tax_id);
        total_tax_text = dialog8.findViewById(R.id.total_tax_text_id);
        grand_total1 = dialog8.findViewById(R.id.grand_total_id);
        discount_text = dialog8.findViewById(R.id.discount_id);
        coupon_discount_text = dialog8.findViewById(R.id.coupon_discount_id1);
        txt_coupon_discount_heading = dialog8.findViewById(R.id.txt_coupon_discount_heading);
        txt_discount_heading = dialog8.findViewById(R.id.txt_discount_heading);
        order_no = dialog8.findViewById(R.id.order_no_id);
        tax_name = dialog8.findViewById(R.id.tax_name_id2);
        layout_tax = dialog8.findViewById(R.id.layout_tax);
        layout_gst = dialog8.findViewById(R.id.layout_gst);
        tahd_additional_charges = dialog8.findViewById(R.id.tahd_additional_charges_id);
        additional_charges = dialog8.findViewById(R.id.additional_charges_text_id);
        order_no.setText(getResources().getString(R.string.unique_no1) + " - " + tmpos_order1.getOrder_id());

        final TextView gsttext, cgsttext, sgsttext;
        gsttext = dialog8.findViewById(R.id.gst_per_id2);
        cgsttext = dialog8.findViewById(R.id.cgst_per_id2);
        sgsttext = dialog8.findViewById(R.id.sgst_per_id2);
        final LinearLayout layout_customer = dialog8.findViewById(R.id.layout_customer);
        final LinearLayout layout = dialog8.findViewById(R.id.layout_split);
        final RecyclerView split_recycler_id = dialog8.findViewById(R.id.split_recycler_id);
        TextView tv_customer = dialog8.findViewById(R.id.tv_customer);
        ImageView qr_code1 = dialog8.findViewById(R.id.qr_code_id1);
        TextView txt_bill_number = dialog8.findViewById(R.id.txt_bill_number);

        // The customer line appears only when both name and phone are present.
        if (tmpos_order1.getCust_name() != null && tmpos_order1.getPhone() != null) {
            layout_customer.setVisibility(View.VISIBLE);
            tv_customer.setText("Customer: " + tmpos_order1.getCust_name() + " (" + tmpos_order1.getPhone() + ")");
        } else {
            layout_customer.setVisibility(View.GONE);
        }
        try {
            txt_bill_number.setVisibility(View.VISIBLE);
            txt_bill_number.setText("Bill No: " + tmpos_order1.getBill_number());
        }catch (Exception e){};
        tax_name.setText(tmpos_order_children.get(0).getTax_name());
        // is_devidable 0 shows a single tax row; any other value shows the GST block, with the tax
        // split into two halves below.
        if (tmpos_order_children.get(0).getIs_devidable() == 0) {
            cgst_linear.setVisibility(View.GONE);
            sgst_linear.setVisibility(View.GONE);
            layout_tax.setVisibility(View.VISIBLE);
            layout_gst.setVisibility(View.GONE);
        } else {
            layout_tax.setVisibility(View.GONE);
            layout_gst.setVisibility(View.VISIBLE);
        }

        List<tmpos_order_charges> order_chargelist=new ArrayList<>();
         // Charges stored for the whole order, read synchronously; a non-empty list is laid out as
         // rows below.
         order_chargelist= mposRepository.fetchAllOrderChargesByOrderId(tmpos_order1.getOrder_id());
         if (order_chargelist.size()>0){
             additional_charges.setVisibility(View.GONE);
             OrderInfoClass orderInfoClass=new OrderInfoClass();
             // OrderInfoClass returns one comma-separated string; additional_charges gets the text
             // but stays hidden, and the visible rows are built from the string instead.
             String info=orderInfoClass.giveAdditionalOrderchargeInfo1(order_chargelist,currency,round_off_value);
             additional_charges.setText(info);
             // For a result like A,B, the trim and split give the two rows A and B.
             if (info.endsWith(","))
                 info=info.substring(0,info.length()-1);
             // one right-aligned row per comma-separated charge
             String[] str=info.split(",");
             List<String> additional_charge_list=Arrays.asList(str);
             for (int i=0;i<additional_charge_list.size();i++) {
                 TextView rowTextView = new TextView(this);
                 rowTextView.setText(additional_charge_list.get(i));
                 rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                 LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                 // Margins are in pixels; 40 on the right keeps the rows off the edge.
                 layoutParams.setMargins(0,0,40,0);
                 rowTextView.setLayoutParams(layoutParams);
                 tahd_additional_charges.addView(rowTextView);
             }

         }
         else {
             additional_charges.setVisibility(View.GONE);
         }

         // The discount text is parsed, and the coupon total is first formatted with
         // round_off_value in US locale so its dot parses: under %.2f a coupon of 7.456 becomes
         // 7.46. If either parse throws, total_order_discount stays 0 and the no-discount branch
         // runs.
         float total_order_discount=0,coupon_discount_total=0,total_discount_without_coupon=0;
        try{
            total_discount_without_coupon=Float.parseFloat(tmpos_order1.getDiscount());
            coupon_discount_total = Float.parseFloat(String.format(Locale.US, round_off_value, Float.valueOf(tmpos_order1.getCouponDiscounttotal())));
            total_order_discount = total_discount_without_coupon + coupon_discount_total;
        }catch (Exception e){
            e.printStackTrace();
        }
        if (total_order_discount != 0) {

            if (coupon_discount_total != 0) {
                coupon_discount_linear.setVisibility(View.VISIBLE);
                String disc_heading;
                // Coupon type 1 is a percent coupon and gets a % mark in the heading; any other
                // type shows the plain value.
                if (tmpos_order1.getCouponDiscounttype() == 1) {
                    disc_heading = " " + tmpos_order1.getCouponDiscount() + " %";
                } else {
                    disc_heading = " " + tmpos_order1.getCouponDiscount();
                }
                txt_coupon_discount_heading.setText("Coupon discount :(" + tmpos_order1.getCoupon() + disc_heading + ")");
                coupon_discount_text.setText(String.format(round_off_value, Float.valueOf(tmpos_order1.getCouponDiscounttotal())));
            }
            if (total_discount_without_coupon != 0) {
                if (coupon_discount_total != 0 && total_discount_without_coupon!=0) {

                    // The coupon total is subtracted from the stored discount: a discount of 50
                    // with a coupon of 20 shows 30.00 under %.2f, and a difference of 0 hides the
                    // row.
                    float actual_only_discount = total_discount_without_coupon - coupon_discount_total;
                    if (actual_only_discount != 0) {
                        discount_linear.setVisibility(View.VISIBLE);
                        discount_text.setText(String.format(round_off_value, actual_only_discount));
                        txt_discount_heading.setText(getString(R.string.discount) + tmpos_order1.getDiscount_title());
                    }


                } else {
                    // Reached when there is no coupon, so the difference equals the discount and
                    // the stored discount text is shown unformatted.
                    float actual_only_discount = total_discount_without_coupon - coupon_discount_total;
                    if (actual_only_discount != 0) {
                        discount_linear.setVisibility(View.VISIBLE);
                        discount_text.setText(tmpos_order1.getDiscount());
                        txt_discount_heading.setText("" + getString(R.string.discount) + "" + tmpos_order1.getDiscount_title());
                    }
                }
            }
        } else
        {
            // No discount at all: the grand total is written here without a currency and written
            // again further down with it, so the later text is the one displayed.
            discount_linear.setVisibility(View.GONE);
            double grand_total;
            // Rounding to whole units happens before formatting, so 99.5 becomes 100 and shows as
            // 100.00 under %.2f.
            if (round_off_check.equalsIgnoreCase("1"))
                grand_total = Math.round(tmpos_order1.getOrder_total());
            else
                grand_total = tmpos_order1.getOrder_total();

            grand_total1.setText(String.format(round_off_value,grand_total));
        }
        try{
            // A KOT note row appears only for a non-empty note; an order with a KOT but no note
            // keeps the layout's own visibility.
            tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(tmpos_order1.getOrder_id());
            if (tmpos_kot_info==null){
                layout_kot_info.setVisibility(View.GONE);
            }
            else{
                String note="Note :";
                if (tmpos_kot_info.getNote()!=null && !tmpos_kot_info.getNote().isEmpty()){
                    note+=" "+tmpos_kot_info.getNote()+"";
                    layout_kot_info.setVisibility(View.VISIBLE);
                }
                tv_kot_note.setText(""+note);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // Tax figures come from the order total and from the first child only.
        float total_tax1 = tmpos_order1.getOrder_level_total_taxes();
        tmpos_order_child tmpos_order_child1 = tmpos_order_children.get(0);
        int tax_method = tmpos_order_child1.getTax_method();
        double qty1 = tmpos_order_child1.getQuantity();
        double price = tmpos_order_child1.getPrice();
        double total11 = qty1 * price;
        double tax_val = tmpos_order_child1.getTax_value();
        float gst = tmpos_order_child1.getTax_per();
        // tax_method 1 labels the tax inclusive; any other value labels it exclusive.
        String taxstring = "inc";
        if (tax_method == 1)
            taxstring = "inc";
        else
            taxstring = "exc";

        if (total_tax1 != 0) {
            total_tax.setVisibility(View.VISIBLE);
            total_tax_text.setVisibility(View.VISIBLE);
            // Shown as (inc) or (exc) followed by the currency and the order-level tax, formatted
            // with round_off_value.
            total_tax.setText(("(" + taxstring + ")" + currency + " " + String.format(round_off_value,total_tax1)));
        } else {
            total_tax.setVisibility(View.GONE);
            total_tax_text.setVisibility(View.GONE);
        }
        // The sub-total shown is the order sub-total plus item-level charges, so 100 and 5 show as
        // 105.00 under %.2f.
        total_value_text.setText((currency + " " + String.format(round_off_value,(tmpos_order1.getOrder_subtotal() + tmpos_order1.getItem_level_total_charges()))));

        double grand_total;
        // Same whole-unit rounding as in the no-discount branch; this write, with the currency, is
        // what the dialog shows.
        if (round_off_check.equalsIgnoreCase("1"))
            grand_total = Math.round(tmpos_order1.getOrder_total());
        else
            grand_total = tmpos_order1.getOrder_total();

        grand_total1.setText(currency + " " + String.format(round_off_value, grand_total));

        final TextView rest_name = dialog8.findViewById(R.id.rest_name_id);
        rest_name.setText(SharedPref.read("store_name", null));
        final TextView rest_address = dialog8.findViewById(R.id.rest_address_id);
        // Address lines that are missing or stored as the text null become empty, so two missing
        // lines show a single space.
        String add1 = SharedPref.read("user_line_1", null);
        if (add1 == null || add1.equals("null")) {
            add1 = "";
        }
        String add2 = SharedPref.read("user_line_2", null);
        if (add2 == null || add2.equals("null")) {
            add2 = "";
        }
        rest_address.setText(add1 + " " + add2);

        final TextView current_date_time = dialog8.findViewById(R.id.current_date_time_id);
        Button print_button = dialog8.findViewById(R.id.print_button_id);
        print_button.setVisibility(View.VISIBLE);
        String time;
        // The stored time is expected as 24-hour "HH:mm:ss" and is shown as 12-hour, so "14:05:00"
        // becomes "02:05 PM". A missing or unparsable time is shown empty.
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat outputformat = new SimpleDateFormat("hh:mm a");
        Date Timedate = null;
        try {
            if (tmpos_order1.getMy_order_time() != null) {
                Timedate = inputFormat.parse(tmpos_order1.getMy_order_time());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        time = Timedate != null ? outputformat.format(Timedate) : "";

        // The date is shown as stored; the time after it is the 12-hour form computed above.
        String date = tmpos_order1.getMy_order_date();
        current_date_time.setText(date + " " + time);
        final ImageView close_preview = dialog8.findViewById(R.id.close_preview_id);
        RecyclerView preview_recycler = dialog8.findViewById(R.id.preview_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RecieptActivity.this, RecyclerView.VERTICAL, false);
        preview_recycler.setLayoutManager(linearLayoutManager);
        // Kept in a field; each preview replaces it.
        recipetshowitemadapter = new RecipetShowItemAdapter(RecieptActivity.this, tmpos_order_children);
        preview_recycler.setAdapter(recipetshowitemadapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(RecieptActivity.this, RecyclerView.VERTICAL, false);
        split_recycler_id.setLayoutManager(linearLayoutManager1);
        List<tmpos_order_payment> tmpos_order_paymentlist;
        // Split payments are listed only when the order has payment rows; otherwise the recycler
        // gets no adapter.
        tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(tmpos_order1.getOrder_id());
        if (tmpos_order_paymentlist.size() > 0) {
            splitAdapter = new SplitAdapter(RecieptActivity.this, tmpos_order_paymentlist);
            split_recycler_id.setAdapter(splitAdapter);
        }


        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();

            }
        });

        // The GST percent comes from the first child; CGST and SGST are each half the order-level
        // tax, so a tax of 18 shows 9.00 twice under %.2f.
        gst_linear.setVisibility(View.VISIBLE);
      gsttext.setText(String.valueOf(gst) + "%");
        cgsttext.setText(String.format(round_off_value, total_tax1 / 2));
        sgsttext.setText(String.format(round_off_value, total_tax1 / 2));


        // UPI payment QR code for the order total
        try {
            String show_upi = SharedPref.read("show_upi", null);
            // Shown only when the show_upi setting is the string 1; an exception before the image
            // is set is caught and the image keeps its layout visibility.
            if ("1".equals(show_upi)) {
                String name1 = SharedPref.read("store_name", null);
                String message = "You are paying to " + name1.toLowerCase();
                QRCode qrCode = new QRCode();
                String upi_id = SharedPref.read("upi_id",null);
                // This local currency holds the currency code for the payment string and hides the
                // currency field only inside this block.
                String currency = SharedPref.read("currency_code",null);
                // The amount passed is the unrounded order total as text.
                String data = qrCode.getUPIString(upi_id,name1,"123",message,String.valueOf(tmpos_order1.getOrder_total()),currency);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(data);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            } else {
                qr_code1.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final String finalTaxstring = taxstring;
        print_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
                // Loads the printer row fetched with the key 3 and copies its settings into the
                // printer fields, which CysnoHoin and its thread read; the row is expected to
                // exist.
                tmpos_printer tmpos_printer1 = mposRepository.getSpecificPrinter(3);
                printertype = String.valueOf(tmpos_printer1.getPrinter_type());
                printeripaddress = tmpos_printer1.getDevice_address();
                printersize = String.valueOf(tmpos_printer1.getPrinter_size());
                printerportnumber = tmpos_printer1.getPrinter_port_number();
                int no_of_prints = tmpos_printer1.getNo_of_prints();
                printernochar = String.valueOf(tmpos_printer1.getNo_print_char());
                print_support = tmpos_printer1.getPrinter_support();
                // The charge summary is laid out for the paper width held in printersize.
                String getAdditionalChargeString=getAdditionalChargeString(String.valueOf(tmpos_order1.getOrder_id()),Integer.parseInt(printersize));
                // The taxstring chosen for the preview goes to the printout too.
                CysnoHoin(tmpos_order_children, tmpos_order1, finalTaxstring, no_of_prints,getAdditionalChargeString);


            }
        });
        dialog8.show();
    }

    //Method to get the Online Order name ID wise
    private String getInfo(tmpos_order onlineOrderModel) {
        // Billing types not listed below keep the generic Online Order name; each case maps one
        // fixed code to a fixed name.
        String name = "Online Order";
        switch (onlineOrderModel.getBilling_type()) {
            case 4:
                name = "Zomato";
                break;
            case 5:
                name = "Swiggy";
                break;
            case 6:
                name = "ubereats";
                break;
            case 7:
                name = "dunzo";
                break;
            case 11:
                name = "gupshup";
                break;
            case 13:
                name = "amazon";
                break;
            case 14:
                name = "dotpe";
                break;
            case 15:
                name = "eazydiner";
                break;
            case 19:
                name = "magicpin";
                break;
            case 20:
                name = "thrive";
                break;
            case 21:
                name = "talabat";
                break;
            case 22:
                name = "radyes";
                break;
            case 25:
                name = "foodpanda";
                break;
            case 26:
                name = "hungerstation";
                break;
            case 27:
                name = "jahez";
                break;
            case 30:
                name = "mrsool";
                break;
            case 33:
                name = "careem";
                break;
            case 43:
                name = "rafeeq";
                break;
            case 107:
                name = "noonfood";
                break;
            case 108:
                name = "deliveroo";
                break;
            case 119:
                name = "scootsy";
                break;
            case 120:
                name = "chatfood";
                break;
            case 121:
                name = "inresto";
                break;
            case 122:
                name = "cultfit";
                break;
            case 123:
                name = "flipdish";
                break;
            case 124:
                name = "justeat";
                break;
            case 125:
                name = "fidoo";
                break;
            case 126:
                name = "swiggystore";
                break;
            case 127:
                name = "zomatomarket";
                break;
            case 172:
                name = "eateasy";
                break;

        }
        return name;
    }

//Method favor of Cysno printer to take a print
    private void CysnoHoin(final List<tmpos_order_child> tmpos_order_list, final tmpos_order tmpos_order, final String taxstring, final int no_of_prints, final String additionalChargeString) {
        // Printer type 4 prints through DemoPrint on the calling thread with no progress dialog.
        // Types 1, 2 and 3 run on a background thread behind progressDialog5, as Bluetooth, Wi-Fi
        // and USB in that order, and any other type reports through mHandler7. printersize 1
        // selects the FIFTYEIGHTMM layouts and any other value the EIGTYMM ones.
        try {
            if (printertype.equals("4")) {
                DemoPrint demoPrint = new DemoPrint();
                demoPrint.writeAllPrintReciept(this, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, 1);

            } else {
                // The dialog must exist before the thread starts; each branch of the thread closes
                // it, through a handler or through print1.
                progressDialog5 = new ProgressDialog(this);
                progressDialog5.setMessage("Printing");
                progressDialog5.show();
                // Printing runs on a background thread
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            // The printer fields were set on the main thread before start, and
                            // Thread.start makes those writes visible to this thread.
                            if (printertype.equals("1")) {
                                GetBluetooth getBluetooth = new GetBluetooth(printeripaddress);
                                OutputStream os = getBluetooth.getBOSString();
                                // A null stream means no connection could be opened; mHandler6
                                // closes the dialog and tells the user.
                                if (os == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.FIFTYEIGHTMMTWOINCHBLUETOOTHRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    } else {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.EIGTYMMTHREEINCHRREBLUETOOTHRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    }
                                    // The socket is closed only after the write returns; an
                                    // exception skips this and goes to the outer catch.
                                    getBluetooth.closeBluetoothSocket();
                                    // Success alert for Bluetooth; the Wi-Fi branch ends the same
                                    // way.
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("2")) {
                                // If printerportnumber is null or not a number, parseInt throws
                                // here. The outer catch then closes the progress dialog and shows
                                // the msg25 alert.
                                GetWifi getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                OutputStream os = getWifi.getWifiOSString();
                                if (os == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.FIFTYEIGHTMMTWOINCHRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    } else {
                                        PrinterRecieptSelection printerRecieptSelection = RecieptSelectionFactory.getInstance(PrinterRecieptType.EIGTYMMTHREEINCHRRE);
                                        printerRecieptSelection.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os, print_support);
                                    }
                                    getWifi.closeWifiSocket();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("3")) {
                                // USB receipts are drawn to a bitmap first, with no output stream,
                                // and print1 sends the bitmap; the USBFifityEightmm writer uses
                                // flag 2 and the USBEightymm writer flag 3, which print1 follows
                                // with a paper cut.
                                if (printersize.equals("1")) {
                                    USBFifityEightmmTwoinchReciept uter = new USBFifityEightmmTwoinchReciept();
                                    OutputStream os1 = null;
                                    USBBillQRcode u_b_qrcode = uter.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os1, print_support);
                                    // No success message is sent for USB; print1 closes the
                                    // progress dialog in its finally block.
                                    print1(u_b_qrcode.getBill_bitmap(), 2);
                                    System.out.println("test");
                                } else {
                                    try {
                                        USBEightymmThreeinchReciept uter = new USBEightymmThreeinchReciept();
                                        OutputStream os1 = null;
                                        USBBillQRcode u_b_qrcode = uter.writeAllPrintReciept(printeripaddress, tmpos_order_list, tmpos_order, taxstring, additionalChargeString, os1);
                                        print1(u_b_qrcode.getBill_bitmap(), 3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        System.out.println("lolerror" + e.toString());
                                        // Errors in the USBEightymm path are handled here; those
                                        // in the USBFifityEightmm path reach the outer catch,
                                        // which sends the same message.
                                        mHandler4.sendEmptyMessage(0);
                                    }
                                }
                            } else {
                                // Unknown printer type: the dialog is closed and a toast shown.
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            // Any failure above, including a port number that doesn't parse, ends
                            // with the msg25 alert.
                            try {
                                mHandler4.sendEmptyMessage(0);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    }
                };
                new Thread(runnable).start();

            }
        } catch (Exception e) {
            // Failures before the thread starts, such as in DemoPrint, are only logged.
            e.printStackTrace();
        }

    }

    //Method to show Alert Box or Dialog
    private void showAlertMessage2(String title, String msg, final boolean isactivity) {
        // Non-cancelable alert whose OK button only closes it; nothing else runs after it.
        AlertDialog.Builder builder = new AlertDialog.Builder(RecieptActivity.this);
        builder.setMessage("" + msg).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }
//Method to show Alert Box or Dialog
    private void showAlertMessage1(String title, String msg, final boolean isactivity) {
        // Same dialog as showAlertMessage2, used for success messages after printing and syncing.
        AlertDialog.Builder builder = new AlertDialog.Builder(RecieptActivity.this);
        builder.setMessage("" + msg).setCancelable(false).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

//Method to start sync
    private void SyncToServer() {
        // Checks connectivity again even though pleaseSyncDialog already did, then uploads the new
        // orders; offline shows msg19.
        checkinternet = new ConnectionDetector(this);
        if (checkinternet.isConnectingToInternet()) {
            syncAllDataToServer();
        } else {
            Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();

        }
    }

//Method to upload the stored orders, expenses and KOTs to the server
    private void reSyncData() {
        // Resync gathers every stored order with its children, options, charges, taxes, payments,
        // customer and KOTs, plus all expenses, and posts them through sendtoserver1, which
        // changes no sync flags. The observer stays registered for the activity's lifetime, so
        // each later emission of the query builds and posts the payload again. Day and shift data
        // and coupon history are sent right after registering, without waiting for the orders.
        try {
            mposRepository.fetchEveryOrder().observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> tmpos_orders) {
                    if (tmpos_orders.size() > 0) {
                        orderList = new ArrayList<>();
                        orderList.addAll(tmpos_orders);
                        // The bill prefix is joined to each bill number, so prefix INV and bill 42
                        // give INV42.
                        String prefix = SharedPref.read("bill_prefix", "");
                        ArrayList<tmpos_kot> tmpos_kot = new ArrayList<>();
                        for (tmpos_order tmpos_order_model : orderList) {
                            String order_id = tmpos_order_model.getOrder_id();
                            // The flags and the date-prefixed created time change only the
                            // in-memory objects; this path never writes them back.
                            tmpos_order_model.setOrder_flag(1);
                            tmpos_order_model.setOrder_check_flag(1);
                            // created_time becomes the order date, a space and the stored time,
                            // the form sent to the server.
                            tmpos_order_model.setCreated_time(tmpos_order_model.getMy_order_date() + " " + tmpos_order_model.getCreated_time());
                            List<tmpos_order_child> tmpos_order_list = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
                            float inc_tax = 0, exc_tax = 0;
                            ArrayList<Tax> taxList = new ArrayList<>();
                            Tax tax = new Tax();
                            // An order with no child rows keeps the default tax entry.
                            tmpos_order_child tm = tmpos_order_list.isEmpty() ? new tmpos_order_child() : tmpos_order_list.get(0);
                            tax.setName(tm.getTax_name());
                            if (tm.getIs_devidable() == 0) {
                                tax.setTaxDivided(false);
                            } else {
                                tax.setTaxDivided(true);
                            }
                            tax.setTax_percent(tm.getTax_per());
                            // tax_method 0 marks the tax exclusive and any other value inclusive,
                            // judged from the first child only.
                            if (tm.getTax_method() == 0) {
                                tax.setTax_inclusive(false);
                            } else {
                                tax.setTax_inclusive(true);
                            }
                            tax.setSection("");

                            for (tmpos_order_child tmpOrderchild : tmpos_order_list) {
                                tmpOrderchild.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpOrderchild.getId()));
                                tmpOrderchild.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpOrderchild.getOrderMasterId(), tmpOrderchild.getItem_id()));
                                // Each child's tax is scaled by quantity: quantity 2 with a tax
                                // value of 1.5 adds 3.0 to the inclusive or exclusive total.
                                if (tax.isTax_inclusive()) {
                                    inc_tax = inc_tax + tmpOrderchild.getQuantity() * tmpOrderchild.getTax_value();
                                    tax.setAmount(inc_tax);
                                } else {
                                    exc_tax = exc_tax + (tmpOrderchild.getQuantity() * tmpOrderchild.getTax_value());
                                    tax.setAmount(exc_tax);
                                }
                            }
                            // The one Tax entry, carrying the final total, is added once per order.
                            taxList.add(tax);

                            // Payments are attached to the order after the tax entry is built.
                            List<tmpos_order_payment> tmpos_order_payment_list = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                            tmpos_order_model.setOrderchildList(tmpos_order_list);
                            Extra_Details extra_details = new Extra_Details();
                            extra_details.setInclusive_tax(inc_tax);
                            extra_details.setExlusive_tax(exc_tax);
                            extra_details.setTax(taxList);
                            // previous_order_id comes from the JSON in filed1; Gson returns null
                            // for null or empty input, so such a filed1 throws here and the field
                            // is left unset.
                            try {
                                Gson gson = new Gson();
                                Extra_Details customerobj = gson.fromJson(tmpos_order_model.getFiled1(), Extra_Details.class);
                                extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                            } catch (Exception e) {

                            }
                            // Charges is text: null, empty or the word NULL in any case counts as
                            // zero, and anything else is parsed as a float.
                            if (tmpos_order_model.getCharges() != null && !tmpos_order_model.getCharges().isEmpty() && !tmpos_order_model.getCharges().equalsIgnoreCase("NULL")
                            ) {
                                extra_details.setTotalCharges(Float.parseFloat(tmpos_order_model.getCharges()));
                            } else {
                                extra_details.setTotalCharges(0);
                            }
                            tmpos_order_model.setExtra_details(extra_details);
                            List<tmpos_customer> customerList = new ArrayList<>();
                            // With a phone, the stored customer is attached if found and nothing
                            // is attached otherwise; without a phone, a customer built from fixed
                            // values is sent.
                            if (tmpos_order_model.getPhone() != null) {
                                tmpos_customer tCustomer = mposRepository.getSelectedCustomer(tmpos_order_model.getPhone());
                                if (tCustomer != null) {
                                    customerList.add(tCustomer);
                                    tmpos_order_model.setCustomerList(customerList);
                                }
                            } else {
                                customerList.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                                tmpos_order_model.setCustomerList(customerList);
                            }
                            int bill_number = tmpos_order_model.getBill_number();
                            tmpos_order_model.setCustom_bill_number(prefix + bill_number);
                            tmpos_order_model.setOrderPaymentList(tmpos_order_payment_list);
                            List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                            tmpos_order_model.setAll_charge_order_list(all_charge_order_list);
                            List<tmpos_kot> allkotlist = new ArrayList<tmpos_kot>();
                            // Each KOT of the order is sent with its items, each item's options
                            // and the order's store id.
                            allkotlist = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(tmpos_order_model.getOrder_id());
                            for (tmpos_kot tmposkot : allkotlist) {
                                List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
                                sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(tmposkot.getKot_id());
                                tmposkot.setSync_kot_item_list(sync_kot_item_list);
                                tmposkot.setStore_id(tmpos_order_model.getStore_id());
                                for (tmpos_kot_items kot_items : sync_kot_item_list) {
                                    kot_items.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(kot_items.getId()));
                                }
                                tmpos_kot.add(tmposkot);
                            }
                        }
                        // All expenses from fetchAllExpense1 are marked sync_flag 1 in memory
                        // before sending; a failed read sends an empty list.
                        List<tmpos_expense> allexpenselist = new ArrayList<tmpos_expense>();
                        try {
                            allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                            for (tmpos_expense expense : allexpenselist) {
                                expense.setSync_flag(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sent once per emission with every order of that emission.
                        sendtoserver1(orderList, allexpenselist, tmpos_kot);
                    } else {
                        // No orders: only the No data to sync toast appears; the day and coupon
                        // syncs below still run.
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call has its own try, so a failure in one doesn't stop the next.
        try {
            checkDaySyncShift();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            checkCouponSync();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Sync works like reSyncData but for orders from fetchNewOrder, with KOTs marked inactive and
     * unsynced due payments attached. It posts through sendtoserver, which on success writes the
     * orders, expenses, KOTs and due payments back as synced. The observer stays registered, so
     * every later emission of the query posts again.
     */
    private void syncAllDataToServer() {

        try {
            mposRepository.fetchNewOrder().observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(final List<tmpos_order> allordershiftlist) {


                    if (allordershiftlist.size() > 0) {
                        orderList = new ArrayList<>();
                        orderList.addAll(allordershiftlist);
                        String bill_prefix = SharedPref.read("bill_prefix", "");
                        ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
                        for (tmpos_order ordersdata : orderList) {

                            String order_id = ordersdata.getOrder_id();
                            // These flags, like the due payments' sync_flag, are set before
                            // sending; updateSyncFlag stores them only after a 200 response.
                            ordersdata.setOrder_flag(1);
                            ordersdata.setOrder_check_flag(1);


                            // The date is prefixed for the server; updateSyncFlag puts the plain
                            // time back before saving.
                            ordersdata.setCreated_time(ordersdata.getMy_order_date() + " " + ordersdata.getCreated_time());
                            List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

                            float total_inclusive = 0, total_exclusive = 0;
                            ArrayList<Tax> taxArrayLists = new ArrayList<>();
                            Tax tax = new Tax();
                            // An order with no child rows keeps the default tax entry.
                            tmpos_order_child tmpos_order_childMain = tmpos_order_children.isEmpty() ? new tmpos_order_child() : tmpos_order_children.get(0);
                            tax.setName(tmpos_order_childMain.getTax_name());
                            if (tmpos_order_childMain.getIs_devidable() == 0) {
                                tax.setTaxDivided(false);
                            } else {
                                tax.setTaxDivided(true);
                            }
                            tax.setTax_percent(tmpos_order_childMain.getTax_per());
                            if (tmpos_order_childMain.getTax_method() == 0) {
                                tax.setTax_inclusive(false);
                            } else {
                                tax.setTax_inclusive(true);
                            }
                            tax.setSection("");
                            for (tmpos_order_child tmpos_order_child : tmpos_order_children) {
                                tmpos_order_child.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child.getId()));
                                tmpos_order_child.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child.getOrderMasterId(),tmpos_order_child.getItem_id()));
                                if (tax.isTax_inclusive()) {
                                    total_inclusive = total_inclusive + (tmpos_order_child.getQuantity() * tmpos_order_child.getTax_value());
                                } else {
                                    total_exclusive = total_exclusive + (tmpos_order_child.getQuantity() * tmpos_order_child.getTax_value());
                                }
                            }
                            // The amount is set once, after all children are summed: children with
                            // tax values 2 and 3 and quantity 1 each give 5.0.
                            if (tax.isTax_inclusive()) {
                                tax.setAmount(total_inclusive);
                            } else {
                                tax.setAmount(total_exclusive);
                            }
                            taxArrayLists.add(tax);
                            List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                            ordersdata.setOrderchildList(tmpos_order_children);
                            Extra_Details extra_details = new Extra_Details();
                            extra_details.setInclusive_tax(total_inclusive);
                            extra_details.setExlusive_tax(total_exclusive);
                            extra_details.setTax(taxArrayLists);
                            // Same charge rule as in reSyncData: null, empty or NULL counts as 0.
                            if (ordersdata.getCharges() != null && !ordersdata.getCharges().isEmpty() && !ordersdata.getCharges().equalsIgnoreCase("NULL")) {
                                extra_details.setTotalCharges(Float.parseFloat(ordersdata.getCharges()));
                            } else {
                                extra_details.setTotalCharges(0.0f);
                            }
                            try {
                                Gson gson = new Gson();
                                Extra_Details customerobj = gson.fromJson(ordersdata.getFiled1(), Extra_Details.class);
                                extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                            } catch (Exception e) {
                            }
                            ordersdata.setExtra_details(extra_details);
                            List<tmpos_customer> custList = new ArrayList<>();
                            // A phone with no stored customer leaves the customer list unset; no
                            // phone sends the customer built from fixed values.
                            if (ordersdata.getPhone() != null) {
                                tmpos_customer cust = mposRepository.getSelectedCustomer(ordersdata.getPhone());
                                if (cust != null) {
                                    custList.add(cust);
                                    ordersdata.setCustomerList(custList);
                                }


                            } else {
                                tmpos_customer cust = new tmpos_customer(1, "", 1, "", "", "", "", "", "", "");
                                custList.add(cust);
                                ordersdata.setCustomerList(custList);
                            }

                            int bill_numbre = ordersdata.getBill_number();
                            String cus_bill = bill_prefix + bill_numbre;
                            ordersdata.setCustom_bill_number(cus_bill);
                            ordersdata.setOrderPaymentList(tmpos_order_paymentlist);
                            List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                            ordersdata.setAll_charge_order_list(all_charge_order_list);
                            List<tmpos_kot> allkotlist = new ArrayList<>();
                            allkotlist = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(ordersdata.getOrder_id());
                            for (tmpos_kot model : allkotlist) {
                                List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
                                sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(model.getKot_id());
                                model.setSync_kot_item_list(sync_kot_item_list);
                                model.setStore_id(ordersdata.getStore_id());
                                // KOTs are sent as inactive.
                                model.setIs_active(0);

                                for (tmpos_kot_items model2 : sync_kot_item_list) {
                                    model2.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(model2.getId()));
                                }
                                tmpos_kots.add(model);
                            }


                            // Only orders flagged with due payments look up unsynced ones; other
                            // orders get an empty list.
                            if (ordersdata.getHasDuepayment() != 0) {
                                due_payments_list = new ArrayList<>();
                                due_payments_list = mposRepository.getUnsyncDuePayments(ordersdata.getOrder_id());
                                try {
                                    if (due_payments_list.size() != 0) {
                                        for (tmpos_due_payments obj : due_payments_list) {
                                            // created_date_time is yyyy-MM-dd, a space and
                                            // HH:mm:ss; when the time can't be formatted, it is
                                            // just the date and a trailing space.
                                            String created_date = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated());
                                            String created_time = "";
                                            try {

                                                created_time = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            String created_date_time = created_date + " " + created_time;
                                            obj.setCreated_date_time(created_date_time);
                                            obj.setSync_flag(1);
                                        }
                                        // An order whose due-payment query returns nothing keeps
                                        // whatever list it already had.
                                        ordersdata.setDuePayments(due_payments_list);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                due_payments_list = new ArrayList<>();
                                ordersdata.setDuePayments(due_payments_list);

                            }
                        }

                        // Expenses are gathered after all orders and sent in the same request.
                        List<tmpos_expense> allexpenselist = new ArrayList<>();
                        try {
                            allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                            for (tmpos_expense expense : allexpenselist) {
                                expense.setSync_flag(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // orderList holds the enriched orders; updateSyncFlag later writes these
                        // same objects back.
                        sendtoserver(orderList, allexpenselist, tmpos_kots);
                    } else {
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs right after the observer is registered, alongside the order upload.
        try {
            checkDaySyncShift();
        }catch (Exception e0){
            e0.printStackTrace();
        }
        try {
            checkCouponSync();
        }catch (Exception e2){
            e2.printStackTrace();
        }
    }
    /**
     * Shows the given text in a non-cancelable dialog, with a share button that sends it as plain
     * text under a GRN Info subject and a close button.
     */
    public void openConfirmDialog(String complete_data) {
        View content = View.inflate(this, R.layout.dialog_grn, null);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (int) (displayMetrics.widthPixels * 0.6F);
        int height = (int) (displayMetrics.heightPixels * 0.9F);

        // The dialog spans the full width and wraps its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        Button tv_share = dialog.findViewById(R.id.tv_share);
        ImageView close_preview_id = dialog.findViewById(R.id.close_preview_id);
        TextView tv_detailes = dialog.findViewById(R.id.tv_detailes);
        tv_detailes.setText("" + complete_data);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first, then opens the system chooser for any app that accepts text.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "GRN Info: \n " + complete_data;
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "GRN Info");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        close_preview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the same order payload as syncAllDataToServer from fetchNewOrder, without the
     * created-time prefix, the previous order id, customer lookups or due payments, and saves it
     * to a file through sendtoLocal. As with the other sync observers, every later emission writes
     * the file again.
     */
    private void syncAllDataToLocal() {
        try {
            mposRepository.fetchNewOrder().observe(this, new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(final List<tmpos_order> allordershiftlist) {


                    if (allordershiftlist.size() > 0) {
                        orderList = new ArrayList<>();
                        orderList.addAll(allordershiftlist);
                        String bill_prefix = SharedPref.read("bill_prefix", "");
                        ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
                        for (tmpos_order ordersdata : orderList) {

                            String order_id = ordersdata.getOrder_id();
                            // Flags are changed only in memory; nothing is written back to the
                            // database on this path.
                            ordersdata.setOrder_flag(1);
                            ordersdata.setOrder_check_flag(1);

                            List<tmpos_order_child> tmpos_order_children = roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);

                            float total_inclusive = 0, total_exclusive = 0;
                            ArrayList<Tax> taxArrayLists = new ArrayList<>();
                            Tax tax = new Tax();
                            // Like the server path, an order with no children keeps the default
                            // tax entry.
                            tmpos_order_child tmpos_order_childMain = tmpos_order_children.isEmpty() ? new tmpos_order_child() : tmpos_order_children.get(0);
                            tax.setName(tmpos_order_childMain.getTax_name());
                            if (tmpos_order_childMain.getIs_devidable() == 0) {
                                tax.setTaxDivided(false);
                            } else {
                                tax.setTaxDivided(true);
                            }
                            tax.setTax_percent(tmpos_order_childMain.getTax_per());
                            if (tmpos_order_childMain.getTax_method() == 0) {
                                tax.setTax_inclusive(false);
                            } else {
                                tax.setTax_inclusive(true);
                            }
                            tax.setSection("");
                            for (tmpos_order_child tmpos_order_child : tmpos_order_children) {
                                tmpos_order_child.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child.getId()));
                                tmpos_order_child.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child.getOrderMasterId(),tmpos_order_child.getItem_id()));
                                // As in the server path, the tax is scaled by quantity: quantity 3
                                // with a tax value of 2.5 adds 7.5. The one Tax entry is added to
                                // the list once, after the last child.
                                if (tax.isTax_inclusive()) {
                                    total_inclusive = total_inclusive + (tmpos_order_child.getQuantity() * tmpos_order_child.getTax_value());
                                    tax.setAmount(total_inclusive);
                                } else {
                                    total_exclusive = total_exclusive + (tmpos_order_child.getQuantity() * tmpos_order_child.getTax_value());
                                    tax.setAmount(total_exclusive);
                                }
                            }
                            taxArrayLists.add(tax);

                            List<tmpos_order_payment> tmpos_order_paymentlist = roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
                            ordersdata.setOrderchildList(tmpos_order_children);
                            Extra_Details extra_details = new Extra_Details();
                            extra_details.setInclusive_tax(total_inclusive);
                            extra_details.setExlusive_tax(total_exclusive);
                            extra_details.setTax(taxArrayLists);
                            if (ordersdata.getCharges() != null && !ordersdata.getCharges().isEmpty() && !ordersdata.getCharges().equalsIgnoreCase("NULL")) {
                                extra_details.setTotalCharges(Float.parseFloat(ordersdata.getCharges()));
                            } else {
                                extra_details.setTotalCharges(0.0f);
                            }
                            ordersdata.setExtra_details(extra_details);
                            List<tmpos_customer> custList = new ArrayList<>();
                            // Every order gets the customer built from fixed values here, whatever
                            // its phone.
                            tmpos_customer cust = new tmpos_customer(1, "", 1, "", "", "", "", "", "", "");
                            custList.add(cust);
                            ordersdata.setCustomerList(custList);
                            int bill_numbre = ordersdata.getBill_number();
                            String cus_bill = bill_prefix + bill_numbre;
                            ordersdata.setCustom_bill_number(cus_bill);
                            ordersdata.setOrderPaymentList(tmpos_order_paymentlist);
                            List<tmpos_order_charges> all_charge_order_list = roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                            ordersdata.setAll_charge_order_list(all_charge_order_list);
                            List<tmpos_kot> allkotlist = new ArrayList<>();
                            allkotlist = roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(ordersdata.getOrder_id());
                            for (tmpos_kot model : allkotlist) {
                                List<tmpos_kot_items> sync_kot_item_list = new ArrayList<>();
                                sync_kot_item_list = roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(model.getKot_id());
                                model.setSync_kot_item_list(sync_kot_item_list);
                                model.setStore_id(ordersdata.getStore_id());
                                model.setIs_active(0);
                                for (tmpos_kot_items model2 : sync_kot_item_list) {
                                    model2.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(model2.getId()));
                                }
                                tmpos_kots.add(model);
                            }

                        }

                        List<tmpos_expense> allexpenselist = new ArrayList<>();
                        try {
                            allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                            for (tmpos_expense expense : allexpenselist) {
                                expense.setSync_flag(1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The orders, expenses and KOTs go to the file in one JSON object.
                        sendtoLocal(orderList, allexpenselist, tmpos_kots);
                    } else {
                        mHandler2.sendEmptyMessage(0);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Serializes the collected orders, expenses and KOTs to JSON and stores it locally.
    private void sendtoLocal(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist, ArrayList<tmpos_kot> tmpos_kots) {
        finalOrder finalordercomplete = new finalOrder();
        finalordercomplete.setList(orderList);
        finalordercomplete.setAllexpenselist(allexpenselist);
        try {
            // The store id comes from the first order; the caller only gets here with at least one
            // order.
            finalordercomplete.setStore_id(orderList.get(0).getStore_id());
        } catch (Exception e) {
            finalordercomplete.setStore_id(orderList.get(0).getStore_id());
        }
        finalordercomplete.setKot_list(tmpos_kots);
        // Gson serializes the whole object tree, children and KOTs included.
        Gson gson = new Gson();
        String jsonObject1 = gson.toJson(finalordercomplete);
        saveImageToExternalStorage(jsonObject1);

    }

    /**
     * Writes the given text to mposdb/json.txt under the external storage root, creating the
     * folder when missing and replacing any earlier file; success shows a toast and failure is
     * logged.
     */
    public void saveImageToExternalStorage(String jsonObject1) {
        String fullPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mposdb";
        try {
            File dir = new File(fullPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(fullPath, "json.txt");
            // The old file is deleted and a new one created, so the file holds only this run's
            // JSON.
            if (file.exists())
                file.delete();
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            // println adds a line separator after the JSON; closing the writer also closes the
            // stream beneath it.
            PrintWriter pw = new PrintWriter(fOut);
            pw.println(jsonObject1);
            pw.flush();
            pw.close();
            fOut.flush();
            fOut.close();
            Toast.makeText(this, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("saveToExternalStorage()", e.getMessage());
        }
    }


    /**
     * Posts the collected orders, expenses and KOTs to UrlLink.synch_order with the saved token,
     * user and store headers. The status is read as text: 200 marks everything synced through
     * updateSyncFlag and shows msg38, 303 asks for login again, 301 shows the server message, and
     * any other status only closes the dialog.
     */
    private void sendtoserver(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist,ArrayList<tmpos_kot> tmpos_kots) {
        finalOrder finalOrder = new finalOrder();
        finalOrder.setList(orderList);
        finalOrder.setAllexpenselist(allexpenselist);
        // With no order to read from, the saved store id is used instead.
        try {
            finalOrder.setStore_id(orderList.get(0).getStore_id());
        }catch (Exception e1){
            // no order to take the store id from, fall back to the saved one
            finalOrder.setStore_id(SharedPref.read("store_id",""));
        }
        finalOrder.setKot_list(tmpos_kots);
        Gson gson = new Gson();
        // Gson's string is parsed into a JSONObject because the request body takes one; a parse
        // failure leaves it null.
        String jsonObject1 = gson.toJson(finalOrder);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        progressDialog4 = new ProgressDialog(RecieptActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        // Touches outside don't close the dialog; only the response or error callback does.
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.synch_order;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            progressDialog4.dismiss();
                            // getString coerces a numeric status to text, so a number 200 and a
                            // string 200 both match.
                            String check = response.getString("status");
                            System.out.println("status :" + check);
                            // Local sync flags are written only on this status; on any other
                            // outcome the database rows keep their earlier flags.
                            if (check.equals("200")) {
                                updateSyncFlag(orderList, allexpenselist, tmpos_kots);
                                showAlertMessage1(getString(R.string.success), getString(R.string.msg38), true);
                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(RecieptActivity.this);
                            }else if(check.toString().equals("301")){
                                String error = response.getString("msg");
                                Toast.makeText(RecieptActivity.this, ""+error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            progressDialog4.dismiss();
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP errors close the dialog; an HTTP 401 logs the user out
                        // through ReLogin.
                        progressDialog4.dismiss();
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
    }


    /**
     * Resync upload: the same request as sendtoserver, but no local flags are changed. On status
     * 200 it shows msg38 and runs checkDaySyncShift again; a body status of 401 shows the server
     * message.
     */
    private void sendtoserver1(final ArrayList<tmpos_order> orderList, final List<tmpos_expense> allexpenselist,ArrayList<tmpos_kot> tmpos_kots) {
        finalOrder finalOrder = new finalOrder();
        finalOrder.setList(orderList);
        finalOrder.setAllexpenselist(allexpenselist);
        // No fallback here; reSyncData calls this only with at least one order.
        finalOrder.setStore_id(orderList.get(0).getStore_id());
        finalOrder.setKot_list(tmpos_kots);
        Gson gson = new Gson();
        String jsonObject1 = gson.toJson(finalOrder);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressDialog4 = new ProgressDialog(RecieptActivity.this);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.synch_order;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            // The dialog is closed first, so a status missing from the body can't
                            // leave it open.
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                showAlertMessage1(getString(R.string.success), getString(R.string.msg38), true);
                                // Runs the day, shift and wallet sync a second time, after the one
                                // reSyncData already started.
                                checkDaySyncShift();
                            } else if (check.toString().equals("401")) {
                                String error = response.getString("msg");
                                Toast.makeText(RecieptActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
    }


    /**
     * Copies the app's mposdb database file below the data directory to MY_DATABASE_FILE.db in the
     * external storage root with FileChannel.transferFrom, showing Success or Failed.
     */
    public void exportDatabase() {
        //database path
        String DATABASE_NAME = "//data//com.velvavia//databases//mposdb";
        final String inFileName = DATABASE_NAME;
        final String outFileName = "MY_DATABASE_FILE.db";
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            // java.io.File drops the repeated slashes, so this names the database file below the
            // data directory.
            File currentDB = new File(data, inFileName);
            File backupDB = new File(sd, outFileName);

            FileChannel src = null;
            src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            // transferFrom copies src.size() bytes, starting at offset 0 of the target.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
            Log.d("Main", e.toString());
        }
    }

    /**
     * Same copy as exportDatabase, done with a 1024-byte buffer; an IOException goes to the
     * caller.
     */
    private void copyDataBase() throws IOException {
        final String outFileName = "MY_DATABASE_FILE.db";
        File sd = Environment.getExternalStorageDirectory();
        File backupDB = new File(sd, outFileName);
        File data = Environment.getDataDirectory();
        final String inFileName = "//data//com.velvavia//databases//mposdb";
        File currentDB = new File(data, inFileName);
        //Open your local db as the input stream
        InputStream myInput = null;
        myInput = new FileInputStream(currentDB);

        //Open the backup file as the output stream
        OutputStream myOutput = new FileOutputStream(backupDB);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of file, which ends the loop; each pass writes exactly the bytes
        // just read, so a final partial buffer is copied without padding.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * Shows the modify dialog for the order stored in bill_number, with one radio button per
     * payment mode and a bill-status group. On submit the order is changed at once, or after an
     * OTP check when send_otp_receipt is 1.
     */
    private void showModifyDialog() {
        final Dialog dialog1 = new Dialog(RecieptActivity.this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_receipt_modify);
        dialog1.show();
        LinearLayout my_layout = (LinearLayout) dialog1.findViewById(R.id.my_layout2);
        Button submit = (Button) dialog1.findViewById(R.id.submit_button_id118);
        Button close = (Button) dialog1.findViewById(R.id.close_button_id18);
        RadioGroup bill_status_radio_group = (RadioGroup) dialog1.findViewById(R.id.bill_status_radio_group_id);
        final EditText modify_editview = (EditText) dialog1.findViewById(R.id.modify_editview_id);
        // Reloaded on each opening; onClick reads the same list by button id.
        paymentmodelist = mposRepository.getAllPaymentmode();
        LinearLayout verticalLinearLayout = generateLinearLayoutVertical();
        LinearLayout horizontalLinearLayout = generateLinearLayoutVertical1();
        RadioGroup group = generateRadioGroup();
        group.setGravity(Gravity.CENTER_HORIZONTAL);
        for (int r = 0; r < paymentmodelist.size(); r++) {
            tmpos_payment_mode tmpos_payment_mode = paymentmodelist.get(r);
            RadioButton button = generateRadioButton();
            // The id is the position in paymentmodelist, which onClick uses as the index.
            button.setId(r);
            button.setButtonTintList(colorStateList);
            // The activity's onClick stores the chosen mode's name in payment_mode1.
            button.setOnClickListener(this);
            button.setHintTextColor(Color.parseColor("#1db954"));
            button.setTextColor(Color.BLACK);
            button.setText(tmpos_payment_mode.getPayment_name());
            group.addView(button);
        }
        horizontalLinearLayout.addView(group);
        verticalLinearLayout.addView(horizontalLinearLayout);
        my_layout.addView(verticalLinearLayout);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // Each status button sets order_state1 to cancelled, deleted, free or fulfilled; with no
        // tap it keeps the order's current state from the row listener.
        bill_status_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cancelled_radio_button_id:
                        order_state1 = "cancelled";
                        break;
                    case R.id.delete_radio_button_id:
                        order_state1 = "deleted";
                        break;
                    case R.id.free_radio_button_id:
                        order_state1 = "free";
                        break;
                    case R.id.paid_radio_button_id:
                        order_state1 = "fulfilled";
                        break;
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkinternet = new ConnectionDetector(RecieptActivity.this);
                String reason = modify_editview.getText().toString();
                dialog1.dismiss();
                // With OTP on, displayOTPDialog makes the same local changes after a correct code.
                if (SharedPref.read("send_otp_receipt", 0) ==1){
                    dialog1.dismiss();
                    displayOTPDialog(reason,order_state1);
                }else {
                    dialog1.dismiss();
                    // Local changes come first and happen even offline: the state, payment and
                    // reason are saved, the old payment rows are deleted, and one payment row for
                    // the full order total is inserted with the chosen mode.
                    mposRepository.modifyOrder(order_state1,payment_mode1, reason,bill_number);
                    mposRepository.deletePaymentModeOrderIdWise(bill_number);
                    tmpos_order OrderObj = mposRepository.getSpecificOrder(bill_number);
                    // A split payment becomes a single row: a total of 500 paid partly by card and
                    // partly in cash is stored as 500 under payment_mode1.
                    tmpos_order_payment orderPaymentObj = new tmpos_order_payment(OrderObj.getOrder_id(), payment_mode1, OrderObj.getOrder_total(), 0);
                    mposRepository.insertOrderPayment(orderPaymentObj);
                    // Network work happens only when online; offline shows msg19, but the success
                    // dialog still appears.
                    if (checkinternet.isConnectingToInternet()) { // NETWORK CHECK CONDITION
                        int reduce_inventory_check  = SharedPref.read("reduce_inventory",0);

                        if (reduce_inventory_check == 1){
                            // Stock is reversed only for cancelled or deleted orders, and only
                            // when the reduce_inventory setting is 1.
                            if (order_state1.equals("cancelled") || order_state1.equals("deleted")){
                                List<tmpos_order> tmpos_orderList = mposRepository.checkInvertorySuccess(bill_number);
                                if (tmpos_orderList.size()>0 ){
                                    // draftprint_status 1 reverses the stock, 2 shows that it was
                                    // already reversed, and any other value shows that stock was
                                    // never taken.
                                    if (tmpos_orderList.get(0).getDraftprint_status() == 1){
                                        manageStock(String.valueOf(bill_number));
                                    }else if (tmpos_orderList.get(0).getDraftprint_status() == 2){
                                        MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory already reversed for this order");
                                        mdToast.show();
                                    }else {
                                        MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory is not consume for this order");
                                        mdToast.show();
                                    }
                                }
                            }
                        }
                        String billNumber_string = bill_number;
                        SharedPref.init(RecieptActivity.this);
                        // syncLiveBill sends the modified bill; a first failure is retried once
                        // with a new InventoryManagement.
                        try {
                            InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                            inventoryManagement.syncLiveBill(mposRepository,roomDatabase,billNumber_string, RecieptActivity.this);
                        } catch (Exception e) {
                            InventoryManagement inventoryManagement = new InventoryManagement(decimal_check);
                            inventoryManagement.syncLiveBill(mposRepository,roomDatabase,billNumber_string, RecieptActivity.this);
                        }
                    } else {
                        Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }
                    // Shown after every direct submit, online or not.
                    new SweetAlertDialog(RecieptActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText(getString(R.string.success))
                            .setContentText(getString(R.string.msg39)).show();
                }
            }
        });
    }

    /**
     * Vertical container filling its parent, which holds the payment radio group.
     */
    private LinearLayout generateLinearLayoutVertical() {
        LinearLayout linearLayout = new LinearLayout(RecieptActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }


    /**
     * Vertical container as wide as its content and as tall as its parent.
     */
    private LinearLayout generateLinearLayoutVertical1() {
        LinearLayout linearLayout = new LinearLayout(RecieptActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    /**
     * Vertical radio group, so only one payment mode can be checked at a time.
     */
    private RadioGroup generateRadioGroup() {
        RadioGroup radioGroup = new RadioGroup(RecieptActivity.this);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        radioGroup.setLayoutParams(layoutParams);
        return radioGroup;
    }


    /**
     * Full-width radio button at normal scale.
     */
    private RadioButton generateRadioButton() {
        RadioButton radioButton = new RadioButton(RecieptActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setScaleX(1f);
        radioButton.setScaleY(1f);
        return radioButton;
    }


    /**
     * Returns the order's charge summary laid out for the given paper width, using the currency
     * preference and round_off_value.
     */
    private String getAdditionalChargeString(String order_id, int printersize) {
        ArrayList<tmpos_order> order_list = new ArrayList<>();
        List<tmpos_order_charges> order_chargelist = mposRepository.fetchAllOrderChargesByOrderId(order_id);
        OrderInfoClass orderInfoClass = new OrderInfoClass();
        return orderInfoClass.giveAdditionalOrderchargeInfo(order_chargelist, 0.00, SharedPref.read("currency", null), printersize, round_off_value);
    }

    /**
     * Called only after a 200 upload. It first puts each order's created_time back to the plain
     * stored time, undoing the date prefix added for sending, then saves the orders, expenses and
     * KOT sync state, and marks due payments synced for orders that have them.
     */
    private void updateSyncFlag(ArrayList<tmpos_order> orderList ,List<tmpos_expense> allexpenselist , ArrayList<tmpos_kot> tmpos_kots) {
        for (tmpos_order obj: orderList
        ) {
            obj.setCreated_time(obj.getMy_order_time());
        }
        // The orders already carry order_flag and order_check_flag 1 from syncAllDataToServer, so
        // this write stores them as synced.
        mposRepository.updateAllOrders(orderList);
        mposRepository.updateAllExpense(allexpenselist);
        mposRepository.updateOrderSychStatus(tmpos_kots);
        for (tmpos_order obj: orderList
        ) {
            // Only orders flagged with due payments are checked, and only a non-empty list is
            // written.
            if(obj.getHasDuepayment() !=0){
                List<tmpos_due_payments> due_payments_list = new ArrayList<>();
                due_payments_list = obj.getDuePayments();
                if (due_payments_list.size() != 0) {
                    mposRepository.updateDuePaymentSyncFlag(due_payments_list);
                }
            }
        }

    }

    /**
     * Writes back the day and shift records whose sync_flag was set to 1 before sending.
     */
    private void updateSyncDayShift(List<tmpos_day_end> day_end_list , List<tmpos_user_shift_end> shift_end_list){
        mposRepository.updateDaySyncFlag(day_end_list);
        mposRepository.updateShiftSyncFlag(shift_end_list);
    }
    /**
     * Writes back the wallets and wallet transactions marked with sync_flag 1 before sending.
     */
    private void updateSyncDayWalletInfo(List<tmpos_wallet> wallet_list , List<tmpos_wallet_transactions> wallet_transactions_list){
        mposRepository.updateWalletSyncFlag(wallet_list);
        mposRepository.updateWalletTransactionSyncFlag(wallet_transactions_list);
    }
    /**
     * Marks each coupon history row synced and saves the list in one call.
     */
    private void updateSyncCouponHistory(List<tmpos_coupancode_history> coupon_history_list){
        for (tmpos_coupancode_history obj: coupon_history_list
        ) {
            obj.setSync_flag(1);
        }
        mposRepository.updateCouponHistory(coupon_history_list);
    }



    /**
     * Prepares USB printing: keeps the context and UsbManager, registers mUsbDeviceReceiver for
     * permission results and detach events, and asks permission for every attached device whose
     * first interface is a printer. The grant arrives later in the receiver, which stores the
     * device for print1.
     */
    private void init1(Context context) {

        mContext=context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);

        // Get permission for USB communication


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 a PendingIntent must state its mutability; it is mutable so the
            // system can add the device and grant extras, and the package makes the intent
            // explicit, which newer versions require for mutable PendingIntents.
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent("com.android.example.USB_PERMISSION").setPackage(mContext.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        else
        {
            // Before Android 12 no mutability flag is needed.
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent("com.android.example.USB_PERMISSION"), 0);
        }


        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");

        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();


        for (UsbDevice device:deviceList.values()) {

            // 7 is the USB printer interface class
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                // Only a device whose interface 0 is of the printer class is asked for; the answer
                // comes back as the broadcast handled above.
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }



    }
    /**
     * Sends the bitmap to the USB printer chosen through the receiver. mUsbDevice stays null until
     * permission is granted, and then the call only shows a toast and dismisses progressDialog5. The
     * finally block dismisses progressDialog5, then releases the interface, closes the connection and
     * unregisters the receiver. init1 registers the receiver only once (onCreate), so on a later
     * print the unregister throws; that print still uses the kept mUsbDevice.
     */
    public void print1(Bitmap bitmaptoprint,int printerflag) {
        // Called on the print thread, so the no-device message is posted to the UI thread.
        if (mUsbDevice==null)
        {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(RecieptActivity.this,"No available USB print device", Toast.LENGTH_SHORT).show();
                    progressDialog5.dismiss();
                }
            });
            return;
        }


        // Uses interface 0 and the first bulk OUT endpoint found on it; the connection is opened
        // and the interface claimed only when such an endpoint exists.
        usbInterface = mUsbDevice.getInterface(0);
        for (int i=0; i<usbInterface.getEndpointCount();i++) {
            usbEndpoint1 = usbInterface.getEndpoint(i);
            if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        // force true lets the claim detach a kernel driver that holds the
                        // interface.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                    }
                    break;
                }
            }
        }
        try{
            // USBPrinting turns the bitmap into byte chunks for the printer size given by the
            // flag.
            USBPrinting usbPrintingObj= new USBPrinting(printerflag,bitmaptoprint);

            ArrayList<byte[]> finalbytesforprinting = usbPrintingObj.getFinalBytesForPrinting();
            int ret = 0;
            for (byte[] temp: finalbytesforprinting) {
                // Chunks are sent in order and ret sums the bytes sent; a failed transfer returns
                // -1, which stops the loop, and no later chunk is sent.
                int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1,temp, temp.length, -1);
                if(len != -1){
                    ret += len;
                }else{
                    break;
                }
            }

            if(printerflag==3){
                // ESC i: cut paper
                byte[] CutPaper = new byte[] { 0x1b, 0x69};
                mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println(" Exception 2 inch" +e.toString());
        }finally {
            // These steps share one try. The dialog is dismissed first; if a later step throws,
            // the steps after it are skipped, including the receiver unregister.
            try {
                progressDialog5.dismiss();
                mUsbDeviceConnection.releaseInterface(usbInterface);
                Log.i("Info", "Interface released");
                mUsbDeviceConnection.close();
                Log.i("Info", "Usb connection closed");
                unregisterReceiver(mUsbDeviceReceiver);
                Log.i("Info", "Brodcast reciever unregistered");
            } catch (Exception e) {
                Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                e.printStackTrace();
            }
        }


    }

    /**
     * Reverses stock for one order: builds items with their options from the order's children and
     * calls ReverseInventory with the tmpos id, store id and order_state1, which the modify paths
     * set to cancelled or deleted before calling.
     */
    private void manageStock(String billNumber) {

        List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);


        List<Item> items = new ArrayList<>();
        for (tmpos_order_child entity :tmpos_order_children) {
            Item item = new Item();
            item.setOptions(mposRepository.getOtionforReduce(entity.getId()));
            item.setId(entity.getId());
            item.setItem_id(entity.getItem_id());
            item.setName(entity.getTitle());
            item.setQty(entity.getQuantity());
            items.add(item);
        }


        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);

        // Same int-or-string reading of tmpos_id as in manageStock(List).
        int tmpos_id ;
        try {
            tmpos_id = SharedPref.read("tmpos_id", 0);

        } catch (Exception e) {
            e.printStackTrace();
            tmpos_id = Integer.parseInt(SharedPref.read("tmpos_id", null));

        }
        inventoryManagementObj.ReverseInventory(this,billNumber,items,tmpos_id,SharedPref.read("store_id",""),mposRepository,order_state1);

    }

    /**
     * Reduces stock for one order from its row button: one list entry with the order's items,
     * tmpos id, store and warehouse, sent to ReduceInventory with flag 1. The order id is taken
     * from the first child, so an order with no children throws there and the outer catch only
     * logs it.
     */
    private void manageStock1(String billNumber) {

        try {
            SharedPref.init(this);

            FinalInventoryJson inventoryJson = new FinalInventoryJson();
            inventoryJson.setStore_id(SharedPref.read("store_id",""));
            ArrayList<com.velvavia.tmbillmpos.model.List> list = new ArrayList<>();
            List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);


            List<Item> items = new ArrayList<>();
            for (tmpos_order_child entity :tmpos_order_children) {
                Item item = new Item();
                item.setOptions(mposRepository.getOtionforReduce(entity.getId()));
                item.setId(entity.getId());
                item.setItem_id(entity.getItem_id());
                item.setName(entity.getTitle());
                item.setQty(entity.getQuantity());
                items.add(item);

            }
            com.velvavia.tmbillmpos.model.List list_object = new com.velvavia.tmbillmpos.model.List();

            list_object.setOrder_id(tmpos_order_children.get(0).getOrderMasterId());
            list_object.setItems(items);

            try {
                int tmpos_id = SharedPref.read("tmpos_id", 0);
                list_object.setTmpos_id(tmpos_id);

            } catch (Exception e) {
                e.printStackTrace();
                list_object.setTmpos_id(Integer.parseInt(SharedPref.read("tmpos_id", null)));

            }

            list_object.setStore_id(SharedPref.read("store_id",""));
            list_object.setWarehouse_id(SharedPref.read("warehouse_id",0));
            list.add(list_object);

            inventoryJson.setList(list);


            String json_object = new Gson().toJson(inventoryJson);

            JSONObject jsonObj = null;

            try {
                jsonObj = new JSONObject(json_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A first failure is retried once; a second one is caught by the outer try and logged.
            InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
            try {
                inventoryManagementObj.ReduceInventory(this,mposRepository,jsonObj,inventoryJson,1);
            } catch (Exception e) {
                e.printStackTrace();
                inventoryManagementObj.ReduceInventory(this,mposRepository,jsonObj,inventoryJson,1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
    /**
     * Non-cancelable choice between Sync, which uploads only new orders and marks them synced, and
     * Resync, which uploads every order without changing flags. Offline, either button shows msg19
     * and the dialog stays open.
     */
    private void pleaseSyncDialog() {
        try {
            final Dialog dialog9 = new Dialog(this);
            dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog9.setContentView(R.layout.dialog_sync_resync);
            dialog9.setCancelable(false);
            dialog9.show();

            final ImageView close = (ImageView)dialog9.findViewById(R.id.cancel_sync_id);
            final Button sync = (Button)dialog9.findViewById(R.id.sync_button_id);
            final Button resync = (Button)dialog9.findViewById(R.id.resync_button_id);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog9.dismiss();

                }
            });


            sync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    checkinternet = new ConnectionDetector(RecieptActivity.this);
                    if (checkinternet.isConnectingToInternet()) {
                        dialog9.dismiss();

                        SyncToServer();
                    } else {
                        Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }


                }
            });



            resync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkinternet = new ConnectionDetector(RecieptActivity.this);
                    if (checkinternet.isConnectingToInternet()) {

                        dialog9.dismiss();

                        reSyncData();

                    } else {
                        Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }



                }
            });
        } catch (Exception e) {
            Toast.makeText(RecieptActivity.this,e.toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Day and shift upload: formats the unsynced day-end and shift records, marks them sync_flag 1
     * in memory and posts them with the store and tmpos id to an address built by UrlLink.onBase;
     * a 200 writes them back as synced.
     */
    private void checkDaySync() {

        SyncStartCloseDay syncStartCloseDay = new SyncStartCloseDay();
        day_end_list = new ArrayList<>();
        day_end_list = mposRepository.getUnsyncStartCloseDay();
        if(!day_end_list.isEmpty()) {
            for (tmpos_day_end obj : day_end_list) {


                // Created date and time become one string: the date, a space, then a time such as
                // 09:30:00.
                String date11 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                String day_end_date = "";
                String time55 = "";
                // a day not yet closed leaves the close date and time empty
                try {
                    // A missing close date throws before either part is set, leaving both empty
                    // and the close string a single space; a close date without a close time gives
                    // the date and a trailing space.
                    day_end_date = new SimpleDateFormat("yyyy-MM-dd").format(obj.getDay_close_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                }catch (Exception e){
                    e.printStackTrace();
                }

                String create_date = date11 + " " + time44;

                obj.setCreated_date_time(create_date);
                String close_date = day_end_date + " " + time55;

            obj.setClose_date_time(close_date);
            obj.setSync_flag(1);

            }
        }

        shift_end_list = new ArrayList<>();

        shift_end_list = mposRepository.getUnsyncStartCloseShiftDay();

        if(!shift_end_list.isEmpty()) {
            for (tmpos_user_shift_end obj : shift_end_list) {
                String date11 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                String create_date = date11 + " " +time44;
                obj.setCreated_date_time(create_date);
                obj.setSync_flag(1);
                String day_end_date = "";
                String time55 = "";
                try {
                    day_end_date = new SimpleDateFormat("yyyy-MM-dd").format(obj.getShift_end_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                }catch (Exception e){
                    e.printStackTrace();
                }
                String close_date = day_end_date + " " +time55 ;
                obj.setClose_date_time(close_date);
            }
        }


        // The lists are sent even when empty.
        syncStartCloseDay.setDay_end(day_end_list);
        syncStartCloseDay.setShift_end(shift_end_list);
        syncStartCloseDay.setStore_id(SharedPref.read("store_id",""));
        // tmpos_id is sent as text; if reading it as an int throws, the stored string is used as
        // is.
        try {
            int tmpos_id = SharedPref.read("tmpos_id", 0);
            syncStartCloseDay.setTmpos_id(String.valueOf(tmpos_id));

        } catch (Exception e) {
            e.printStackTrace();
            syncStartCloseDay.setTmpos_id(SharedPref.read("tmpos_id", null));

        }

        String json_object = new Gson().toJson(syncStartCloseDay);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = UrlLink.onBase("https://api.pos-billing.example/tmpos/api/mv15/dayendsync");

        AndroidNetworking.post(url)
                .addHeaders("Authorization", "Bearer "+ SharedPref.read("token",""))
                .addHeaders("x-user",SharedPref.read("username",""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String check = response.toString();

                        try {
                            check = response.getString("status");

                            System.out.println("status : day end " + check );
                            // Marks the lists held in the day_end_list and shift_end_list fields
                            // when the response arrives.
                            if (check.equals("200")) {
                                updateSyncDayShift(day_end_list,shift_end_list);
                            }else if (check.toString().equals("303")){
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(RecieptActivity.this);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();

                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }


                    }


                    @Override
                    public void onError(ANError anError) {



                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();

                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();

                            reLogin.showLogout(RecieptActivity.this);
                        }


                    }
                });

    }


    /**
     * Uploads unsynced day ends, shift ends, wallet transactions and wallets to
     * UrlLink.day_shift_end in one request; each record gets its date-time strings and sync_flag 1
     * in memory, and a 200 writes all four lists back as synced. A created date or time that can't
     * be formatted throws out of this method; every caller shown wraps the call in a try.
     */
    private void checkDaySyncShift() {
        SyncStartCloseDayJson syncStartCloseDay = new SyncStartCloseDayJson();

        day_end_list = new ArrayList<>();
        day_end_list = mposRepository.getUnsyncStartCloseDay();

        if (!day_end_list.isEmpty()) {
            for (tmpos_day_end obj : day_end_list) {
                // Dates use yyyy-MM-dd and times HH:mm:ss, joined by a space.
                String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                String date44 = "";
                String time55 = "";
                try {
                    date44 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getDay_close_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // set created date time into day end
                String created_date_time = date33 + " " + time44;
                obj.setCreated_date_time(created_date_time);
                // set close date time into day end
                String close_date_time = date44 + " " + time55;
                obj.setClose_date_time(close_date_time);
                // set flag for day end
                obj.setSync_flag(1);
            }
        }


        shift_end_list = new ArrayList<>();
        shift_end_list = mposRepository.getUnsyncStartCloseShiftDay();
        if (!shift_end_list.isEmpty()) {
            for (tmpos_user_shift_end obj : shift_end_list) {
                String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                // set created date time into shift
                String created_date_time = date33 + " " + time44;
                obj.setCreated_date_time(created_date_time);
                // set flag for shift
                obj.setSync_flag(1);
                // set close date time into shift
                String date44 = "";
                String time55 = "";
                try {
                    date44 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getShift_end_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String close_date_time = date44 + " " + time55;
                obj.setClose_date_time(close_date_time);
            }
        }

        // Wallet transactions carry only a created date-time.
        wallet_transactions_list = new ArrayList<>();
        wallet_transactions_list = mposRepository.getUnsyncWalletTransactions();
        if (!wallet_transactions_list.isEmpty()) {
            for (tmpos_wallet_transactions obj : wallet_transactions_list) {
                String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                // set created date time into wallet transaction
                String created_date_time = date33 + " " + time44;
                obj.setCreated_date_time(created_date_time);
                // set flag for wallet transaction
                obj.setSync_flag(1);
            }
        }
        wallet_list = new ArrayList<>();
        wallet_list = mposRepository.getUnsyncWallets();
        if (!wallet_list.isEmpty()) {
            for (tmpos_wallet obj : wallet_list) {
                // A wallet without a created date keeps its created_date_time; one with a date
                // gets the date followed by a single space and no time.
                if (obj.getCreated_on() != null) {
                    String date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_on());
                    // set created date time into wallet
                    String created_date_time = date33 + " ";
                    obj.setCreated_date_time(created_date_time);
                }
                // A missing modified date is caught and leaves modified_date_time unchanged.
                try {
                    String date55 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getModifiedOnDate());
                    String modify_date_time = date55 + " ";
                    obj.setModified_date_time(modify_date_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                obj.setSync_flag(1);
            }
        }
        syncStartCloseDay.setCust_wallet(wallet_list);
        syncStartCloseDay.setCust_wallet_transactions(wallet_transactions_list);
        syncStartCloseDay.setDay_end(day_end_list);
        syncStartCloseDay.setShift_end(shift_end_list);
        syncStartCloseDay.setStore_id(SharedPref.read("store_id", ""));


        // The request is sent even when all four lists are empty.
        String jsonObject1 = new Gson().toJson(syncStartCloseDay);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url2 = UrlLink.day_shift_end;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            String check = response.getString("status");
                            System.out.println("status : day end " + check);
                            // On 200 the day and shift lists and the wallet lists are written
                            // back, using the fields as they stand when the response comes.
                            if (check.equals("200")) {
                                // mark the sent records as synced locally
                                updateSyncDayShift(day_end_list, shift_end_list);
                                updateSyncDayWalletInfo(wallet_list, wallet_transactions_list);

                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(RecieptActivity.this);

                            }
                        } catch (JSONException e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        //check status 401
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
    }


    /**
     * Sends every coupon history row from fetchAllCoupnHistory as a History entry to
     * UrlLink.coupon_history; a statusCode of 200 marks the rows synced. With no rows nothing is
     * sent.
     */
    private void checkCouponSync() {
        coupon_history_list = new ArrayList<>();
        coupon_history_list1 = new ArrayList<>();
        try {
            coupon_history_list1 = roomDatabase.daoAccessCouponHistory().fetchAllCoupnHistory();
            if (coupon_history_list1.size() > 0) {
                CouponCodeHistoryJson couponCodeHistoryJson = new CouponCodeHistoryJson();
                for (tmpos_coupancode_history tch : coupon_history_list1) {
                    History history = new History();
                    history.setTmpos_id(tch.getTmpos_id());
                    history.setStore_id(tch.getStore_id());
                    history.setLogedin_user(tch.getLoged_in());
                    history.setCoupan_code(tch.getCoupan_code());
                    history.setCustomer_name(tch.getCustomer_name());
                    history.setCustomer_phone(tch.getCustomer_phone());
                    history.setOrder_id(tch.getOrder_id());
                    history.setCoupan_code_amt(tch.getCoupan_code_amt());
                    // The store id is overwritten for each row, so the request carries the store
                    // id of the last row.
                    couponCodeHistoryJson.setStore_id(tch.getStore_id());
                    coupon_history_list.add(history);
                }
                couponCodeHistoryJson.setHistory(coupon_history_list);
                String jsonObject1 = new Gson().toJson(couponCodeHistoryJson);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(jsonObject1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url2 = UrlLink.coupon_history;
                AndroidNetworking.post(url2)
                        .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                        .addHeaders("x-tmbill-source", "mpos")
                        .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                        .addHeaders("x-user", SharedPref.read("username", ""))
                        .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                        .addJSONObjectBody(jsonObj)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                response.toString();
                                try {
                                    // This endpoint's result is read from statusCode, not from
                                    // status as in the other syncs.
                                    String check = response.getString("statusCode");
                                    if (check.equals("200")) {
                                        // mark the sent coupon history as synced locally
                                        updateSyncCouponHistory(coupon_history_list1);

                                    } else if (check.toString().equals("303")) {
                                        ReLogin reLogin = new ReLogin();
                                        reLogin.show(RecieptActivity.this);

                                    }
                                } catch (JSONException e) {
                                    Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ANError anError) {
                                // Errors only show a toast; unlike the other requests, a 401
                                // doesn't log the user out here.
                                Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                                anError.printStackTrace();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to send an OTP for the store and the new order state, and at once shows the
     * code dialog without waiting for the reply. A correct code runs the same local order changes
     * and stock reversal as showModifyDialog's direct submit.
     */
    private void displayOTPDialog(String reason, String order_type) {
        SendOtp sendOtp = new SendOtp();
        String store_id = SharedPref.read("store_id", "");
        sendOtp.setStore_id(store_id);
        sendOtp.setOrder_type(order_type);

        String jsonObject1 = new Gson().toJson(sendOtp);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url2 = UrlLink.send_otp;
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            String status = response.getString("status");
                            if (status.equals("200")) {
                                // The code returned by the server is kept in msg and compared with
                                // the entry.
                                msg = response.getString("otp");
                                Toast.makeText(RecieptActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RecieptActivity.this, response.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        //check status 401
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(RecieptActivity.this);
                        }
                    }
                });
        // The dialog opens before the OTP reply arrives; until then msg still holds the previous
        // code, empty at first, and an empty entry is rejected.
        final Dialog dialog9 = new Dialog(RecieptActivity.this);
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_verify_otp);
        dialog9.setCancelable(false);
        dialog9.show();
        ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_close_id7);
        EditText enter_otp = (EditText) dialog9.findViewById(R.id.enter_otp_id);
        Button submit = (Button) dialog9.findViewById(R.id.submit_close_id7);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etrotp1 = enter_otp.getText().toString();
                if (!etrotp1.isEmpty()) {
                    // Exact text match with the server code; any other entry shows Invalid OTP and
                    // keeps the dialog open.
                    if (etrotp1.equals(msg)) {
                        dialog9.dismiss();
                        //update order
                        mposRepository.modifyOrder(order_state1, payment_mode1, reason, bill_number);
                        // Same order of local updates as the direct path: state and payment saved,
                        // old payment rows deleted, one full-total payment inserted.
                        mposRepository.deletePaymentModeOrderIdWise(bill_number);
                        // get order details for its total amount
                        tmpos_order OrderObj = mposRepository.getSpecificOrder(bill_number);
                        // insert payment mode
                        tmpos_order_payment orderPaymentObj = new tmpos_order_payment(OrderObj.getOrder_id(), payment_mode1, OrderObj.getOrder_total(), 0);
                        mposRepository.insertOrderPayment(orderPaymentObj);
                        //manage stock
                        if (checkinternet.isConnectingToInternet()) {
                            // checkinternet was set by showModifyDialog's submit handler just
                            // before this method was called.
                            if (SharedPref.read("reduce_inventory", 0) == 1) {
                                //check order cancelled or deleted
                                if (order_state1.equals("cancelled") || order_state1.equals("deleted")) {
                                    // check whether inventory was consumed or already reversed
                                    List<tmpos_order> tmpos_orderList = mposRepository.checkInvertorySuccess(bill_number);
                                    if (tmpos_orderList.size() > 0) {
                                        // draftprint_status 1 reverses the stock through
                                        // manageStock(String), 2 reports it already reversed, and
                                        // other values report that it was never taken.
                                        if (tmpos_orderList.get(0).getDraftprint_status() == 1) {
                                            // call api
                                            manageStock(String.valueOf(bill_number));
                                        } else if (tmpos_orderList.get(0).getDraftprint_status() == 2) {
                                            MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory already reversed for this order");
                                            mdToast.show();
                                        } else {
                                            MDToast mdToast = MDToast.makeText(RecieptActivity.this, "Inventory is not consume for this order");
                                            mdToast.show();
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }
                        new SweetAlertDialog(RecieptActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText(getString(R.string.success))
                                .setContentText(getString(R.string.msg39))
                                .show();
                    } else {
                        enter_otp.setError("Invalid OTP");
                    }
                } else {
                    enter_otp.setError("Enter OTP");
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });
    }

    private void paytmPrint() {

    }


    /**
     * Lists an order's payment rows in the preview: the payment option, then the currency field
     * joined directly to the amount.
     */
    public class SplitAdapter extends RecyclerView.Adapter<SplitAdapter.MyHolder1> {
        Context context;
        private List<tmpos_order_payment> itemlist = new ArrayList<>();

        public SplitAdapter(Context context, List<tmpos_order_payment> itemlist) {
            this.context = context;
            this.itemlist = itemlist;
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_split_reciept, parent, false);
            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder1 holder, int position) {
            final tmpos_order_payment tmpos_order_child = itemlist.get(position);
            holder.item_name.setText(String.valueOf(tmpos_order_child.getPayment_option()));
            // The amount uses String.valueOf, not round_off_value, so 120.5 shows as the currency
            // followed by 120.5, unrounded.
            holder.item_qty.setText(currency + String.valueOf(tmpos_order_child.getAmount()));

        }


        @Override
        public int getItemCount() {
            return itemlist.size();
        }


        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView item_name, item_qty;

            public MyHolder1(View itemView) {

                super(itemView);
                item_name = (TextView) itemView.findViewById(R.id.item_name1);
                item_qty = (TextView) itemView.findViewById(R.id.item_qty1);


            }

        }
    }

    /**
     * Receipt rows with a search filter. orderList1 is the list the query observer received and is
     * what the rows show; orderDetailsListfull is a copy taken at construction and is what the
     * filter searches.
     */
    private class ReciptAdapter extends RecyclerView.Adapter<ReciptAdapter.MyHolder1> implements Filterable {

        Context context;
        List<tmpos_order> orderDetailsListfull;
        private List<tmpos_order> orderList1 = new ArrayList<tmpos_order>();

        public ReciptAdapter(Context context, List<tmpos_order> orderList1) {
            this.context = context;
            this.orderList1 = orderList1;
            // The copy keeps the full set while publishResults empties and refills orderList1, the
            // same list object the observer received.
            orderDetailsListfull = new ArrayList<>(orderList1);
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_list_receipts1, parent, false);

            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder1 holder1, int position) {

            try {
                // The position is read back from the holder and used for the order lookup.
                final int pos = holder1.getAdapterPosition();
                final tmpos_order tmpos_order1 = orderList1.get(pos);

                holder1.rcvreceiptno.setText(getResources().getString(R.string.unique_no1) + " " + tmpos_order1.getOrder_id());
                holder1.txt_bill_number.setText(getResources().getString(R.string.bill_number) + " : " + tmpos_order1.getBill_number());

                // Order times are stored as 24-hour "HH:mm:ss" and shown as 12-hour time. For
                // example, "14:05:00" becomes "02:05 PM". A missing or unparsable time is shown
                // empty.
                DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                DateFormat outputformat = new SimpleDateFormat("hh:mm a");
                Date Timedate = null;
                try {
                    Timedate = inputFormat.parse(tmpos_order1.getMy_order_time());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String time = Timedate != null ? outputformat.format(Timedate) : "";
                String date = tmpos_order1.getMy_order_date();

                holder1.rcvreciptdate.setText(date + " ( " + time + " )");
                String currency = SharedPref.read("currency", null);

                double total;

                // Totals are rounded to whole units only when round_off_check is 1; 12.6 then
                // shows as 13.00 under %.2f.
                if(round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(tmpos_order1.getOrder_total());
                }else{
                    total = tmpos_order1.getOrder_total();
                }

                holder1.rcvreceiptotal.setText(currency + " " + String.format(round_off_value, total));
                holder1.orderstatus.setText(tmpos_order1.getOrder_state());
                // The status text always uses the theme1 colour, whatever the state.
                holder1.orderstatus.setTextColor(getResources().getColor(R.color.theme1));

                holder1.recipt_liner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRecipt(tmpos_order1);
                    }
                });

                if (tmpos_order1.getBilling_type() == 0) {
                    holder1.order_type.setText("Quick Bill");
                }
                else if (tmpos_order1.getBilling_type() == 1) {
                    holder1.order_type.setText("Dine-In");
                }
                else if (tmpos_order1.getBilling_type() == 2) {
                    holder1.order_type.setText("Pickup");
                }
                else if (tmpos_order1.getBilling_type() == 3) {
                    holder1.order_type.setText("Delivery");
                }
                else if (tmpos_order1.getBilling_type() == 4) {
                    holder1.order_type.setText("Zomato");
                } else if(tmpos_order1.getBilling_type() == 5) {
                    holder1.order_type.setText("Swiggy");
                }
                else if (tmpos_order1.getBilling_type() == 8) {
                    holder1.order_type.setText("Digital Order");
                }

                if(tmpos_order1.getTable_name() == null || tmpos_order1.getTable_name().equalsIgnoreCase("null")){
                    holder1.rcvreceiptordertype.setText("");
                }else {
                    holder1.rcvreceiptordertype.setText(getResources().getString(R.string.table1) + " :" + tmpos_order1.getTable_name());
                }

                // With modify_bill_status 0 the icon is greyed and disabled, so a tap doesn't
                // reach its listener.
                if (modify_bill_status == 0) {
                    holder1.modify_imageview.setBackgroundColor(Color.parseColor("#808080"));
                    holder1.modify_imageview.setEnabled(false);
                }

                // The modify icon is shown only for check flag 0 or 1 and a state other than
                // Pending.
                if (tmpos_order1.getOrder_check_flag() == 0 || tmpos_order1.getOrder_check_flag() == 1) {
                    if (!tmpos_order1.getOrder_state().equals("Pending")) {
                        holder1.modify_imageview.setVisibility(View.VISIBLE);
                        if (modify_bill_status == 0) {
                            holder1.modify_imageview.setBackgroundColor(Color.parseColor("#808080"));
                            holder1.modify_imageview.setEnabled(false);
                        }
                    } else {
                        holder1.modify_imageview.setVisibility(View.GONE);
                    }
                } else {
                    holder1.modify_imageview.setVisibility(View.GONE);
                }

                int reduce_inventory_check = SharedPref.read("reduce_inventory", 0);

                // The reduce icon appears only when draftprint_status is 0, reduce_inventory is 1
                // and the order is fulfilled or free.
                if (tmpos_order1.getDraftprint_status() == 0 && reduce_inventory_check == 1) {
                    if (tmpos_order1.getOrder_state().equals("fulfilled") || tmpos_order1.getOrder_state().equals("free")) {
                        holder1.reduce_inventory_imageview.setVisibility(View.VISIBLE);
                    } else {
                        holder1.reduce_inventory_imageview.setVisibility(View.GONE);
                    }
                } else {
                    holder1.reduce_inventory_imageview.setVisibility(View.GONE);
                }

                holder1.modify_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores this order's payment, state and id in the shared fields before
                        // opening the dialog, so choices left unchanged keep the order's values.
                        payment_mode1 = tmpos_order1.getPayment();
                        order_state1 = tmpos_order1.getOrder_state();
                        bill_number = tmpos_order1.getOrder_id();
                        showModifyDialog();
                    }
                });

                holder1.reduce_inventory_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bill_number = tmpos_order1.getOrder_id();
                        checkinternet = new ConnectionDetector(RecieptActivity.this);
                        // Stock is reduced only when online; offline shows msg19.
                        if (checkinternet.isConnectingToInternet()) {
                            manageStock1(bill_number);
                        } else {
                            Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                try {
                    // A note row is shown only for a non-empty KOT note; no KOT hides it.
                    tmpos_kot tmpos_kot_rep = mposRepository.getKOTInfo(tmpos_order1.getOrder_id());

                    if (tmpos_kot_rep != null) {
                        String kot_note = "Note :";
                        if (tmpos_kot_rep.getNote() != null && tmpos_kot_rep.getNote().isEmpty() == false) {
                            kot_note = kot_note + " " + tmpos_kot_rep.getNote();
                            holder1.tv_kot_note.setVisibility(View.VISIBLE);
                        }

                        holder1.tv_kot_note.setText("" + kot_note);
                    } else {
                        holder1.tv_kot_note.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return orderList1.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView rcvreceiptno, rcvreciptdate;
            TextView rcvreceiptotal;
            TextView rcvreceiptordertype;
            LinearLayout recipt_liner;
            TextView orderstatus;
            TextView order_type;
            ImageView modify_imageview, reduce_inventory_imageview;
            TextView txt_bill_number,tv_kot_note;

            public MyHolder1(View itemView) {
                super(itemView);
                rcvreceiptno = (TextView) itemView.findViewById(R.id.rcvreceiptno);
                txt_bill_number = (TextView) itemView.findViewById(R.id.txt_bill_number);
                rcvreciptdate = (TextView) itemView.findViewById(R.id.rcvreciptdate);
                rcvreceiptotal = (TextView) itemView.findViewById(R.id.rcvreceiptotal);
                rcvreceiptordertype = (TextView) itemView.findViewById(R.id.rcvreceiptordertype);
                recipt_liner = (LinearLayout) itemView.findViewById(R.id.recipt_liner_id);
                orderstatus = (TextView) itemView.findViewById(R.id.rcvorderstatus);
                order_type = (TextView) itemView.findViewById(R.id.order_type_id);
                modify_imageview = (ImageView) itemView.findViewById(R.id.modify_imageview_id);
                reduce_inventory_imageview = (ImageView) itemView.findViewById(R.id.reduce_inventory_imageview_id);
                tv_kot_note = (TextView) itemView.findViewById(R.id.tv_kot_note);
            }
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Matches case-insensitively against the order id and then the bill number: a query 12
         * keeps bill 112 and any order id containing 12. An empty query restores the full copy.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tmpos_order> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);
                } else {
                    // Lowercased and trimmed, so spaces around the query don't affect the match.
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (tmpos_order orderHistory : orderDetailsListfull) {
                        if (orderHistory.getOrder_id().toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        } else if (String.valueOf(orderHistory.getBill_number()).toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        }
                    }
                }
                Filter.FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread and replaces the shown list's contents in place.
                orderList1.clear();
                orderList1.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Lists an order's items in the preview with index, note, discount and item-level charges,
     * followed by quantity, rate and line total.
     */
    public class RecipetShowItemAdapter extends RecyclerView.Adapter<RecipetShowItemAdapter.MyHolder1> {

        Context context;
        private List<tmpos_order_child> itemlist = new ArrayList<tmpos_order_child>();

        public RecipetShowItemAdapter(Context context, List<tmpos_order_child> itemlist) {
            this.context = context;
            this.itemlist = itemlist;
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_preview_reciept, parent, false);

            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder1 holder, final int i) {

            final tmpos_order_child orderDetailsModel = itemlist.get(i);
            String itemTitle;

            // Items with no discount show title and note; discounted ones also show the discount
            // amount on a second line.
            if (orderDetailsModel.getDiscount() == 0.0) {

                String str_note = "";

                if (orderDetailsModel.getItem_note() != null && orderDetailsModel.getItem_note().isEmpty() == false) {
                    str_note = str_note + " (" + orderDetailsModel.getItem_note() + ")";
                }

                // Numbering starts at 1; a note shows in parentheses after the title.
                holder.item_name.setText(i + 1 + "." + orderDetailsModel.getTitle()+" "+str_note);

                if(orderDetailsModel.getTmpos_orderchild_chargesList() !=null
                        && orderDetailsModel.getTmpos_orderchild_chargesList().size()>0) {

                    itemTitle = orderDetailsModel.getTitle();

                    for(tmpos_orderchild_charges itemlevelCharge  : orderDetailsModel.getTmpos_orderchild_chargesList()){
                        double newPrice;

                        // per_fixed 0 is a fixed charge shown as its amount; any other value is a
                        // percent of a base price.
                        if(itemlevelCharge.getPer_fixed() == 0){
                            itemTitle = itemTitle + "\n" +
                                    itemlevelCharge.getCharge_title() +"-"+itemlevelCharge.getCharge_amount();
                        } else {

                            // In this branch the discount is zero, so the base price is always the
                            // item price: a price of 200 with a 5 percent charge shows 10.0.
                            if(orderDetailsModel.getDiscount() !=0) {
                                if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount();
                                } else {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount() - orderDetailsModel.getDiscount_rate();
                                }
                            } else {
                                newPrice = orderDetailsModel.getPrice();
                            }

                            double disc_price = (newPrice / 100) * itemlevelCharge.getCharge_amount();

                            itemTitle = itemTitle + "," + "\n" +
                                    itemlevelCharge.getCharge_title() +"("+ itemlevelCharge.getCharge_amount()
                                    +"%) -"+(disc_price);
                        }
                    }

                    holder.item_name.setText(i + 1 + "." + itemTitle+" "+str_note);
                }


            } else {
                String str_note = "";
                if (orderDetailsModel.getItem_note() != null && orderDetailsModel.getItem_note().isEmpty() == false) {
                    str_note = str_note + " (" + orderDetailsModel.getItem_note() + ")";
                }

                holder.item_name.setText(i + 1 + "."
                        + orderDetailsModel.getTitle()+ "\n-Discount: (" + String.format(round_off_value, orderDetailsModel.getDiscount()) +" ) "+str_note);

                if(orderDetailsModel.getTmpos_orderchild_chargesList() !=null
                        && orderDetailsModel.getTmpos_orderchild_chargesList().size()>0) {

                    itemTitle = orderDetailsModel.getTitle();

                    for(tmpos_orderchild_charges itemlevelCharge  : orderDetailsModel.getTmpos_orderchild_chargesList()){
                        double newPrice;

                        if(itemlevelCharge.getPer_fixed() == 0){
                            itemTitle = itemTitle + "\n" +
                                    itemlevelCharge.getCharge_title() +"-"+itemlevelCharge.getCharge_amount();
                        } else {

                            // Base price for a percent charge on a discounted item:
                            // applicable_on_amount 1 uses the price before discount; otherwise the
                            // discount is taken off first.
                            if(orderDetailsModel.getDiscount() !=0) {
                                if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount();
                                } else if (orderDetailsModel.getDiscount_type() == 1) {
                                    // Discount type 1 is a percentage: 200 with a rate of 10 gives
                                    // 180, and a 5 percent charge then shows 9.0; a flat discount
                                    // of 10 gives 190 and 9.5.
                                    newPrice = orderDetailsModel.getPricebeforeDiscount() - (orderDetailsModel.getPricebeforeDiscount() / 100) * orderDetailsModel.getDiscount_rate();
                                } else {
                                    newPrice = orderDetailsModel.getPricebeforeDiscount() - orderDetailsModel.getDiscount_rate();
                                }
                            } else {
                                newPrice = orderDetailsModel.getPrice();
                            }

                            // The charge amount is shown as raw double arithmetic, not passed
                            // through round_off_value.
                            double disc_price = (newPrice / 100) * itemlevelCharge.getCharge_amount();

                            itemTitle = itemTitle + "," + "\n" +
                                    itemlevelCharge.getCharge_title() +"("+ itemlevelCharge.getCharge_amount()
                                    +"%) -"+(disc_price);
                        }
                    }

                    holder.item_name.setText(i + 1 + "." + itemTitle+" "+str_note);
                }
            }
            holder.item_qty.setText((String.valueOf(orderDetailsModel.getQuantity())));

            // The rate shows the price before discount when one is stored, and the item price
            // otherwise.
            if (orderDetailsModel.getPricebeforeDiscount() == 0) {
                holder.item_rate.setText(String.format(round_off_value, orderDetailsModel.getPrice()));
            } else {
                holder.item_rate.setText(String.format(round_off_value, orderDetailsModel.getPricebeforeDiscount()));
            }

            // The line total is the item price times quantity, so 2 at 45.5 shows 91.00 under
            // %.2f.
            holder.item_total.setText(String.format(round_off_value, orderDetailsModel.getQuantity() * orderDetailsModel.getPrice()));
        }

        @Override
        public int getItemCount() {
            return itemlist.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {
            TextView item_name, item_qty, item_rate, item_total;

            public MyHolder1(View itemView) {
                super(itemView);
                item_name = (TextView) itemView.findViewById(R.id.item_name1);
                item_qty = (TextView) itemView.findViewById(R.id.item_qty1);
                item_rate = (TextView) itemView.findViewById(R.id.item_rate1);
                item_total = (TextView) itemView.findViewById(R.id.item_total1);
            }
        }
    }
}
