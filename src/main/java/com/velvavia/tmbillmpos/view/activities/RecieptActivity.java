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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Receipt list screen. Filters stored orders by bill type (0 from quick bill, 1 from dine in, 2
 * from takeaway) and by an optional yyyy-MM-dd date range, and can take a USB device once
 * permission is granted.
 */
public class RecieptActivity extends AppCompatActivity implements View.OnClickListener
{

    RecyclerView reccieptrecyclerView;
    ArrayList<tmpos_order> orderList;
    ReciptAdapter reciptAdapter;
    SearchView searchviewMenuId;
    private MposRepository mposRepository;

    Button all, dine_in, takeaway, quick_bill;
    /**
     * day, month and custyear start at 0, and flag starts at 1. These are the starting values any
     * date picker code sees before the first selection.
     */
    int day = 0, month = 0, custyear = 0, hour, minutes, day1,month1,custyear1,tv,flag=1;
     EditText tvfromdate,tvuptodate;
     /**
      * Held as yyyy-MM-dd strings to match simpleDateFormat. An empty string means no bound, and
      * the filter buttons then query without a date range.
      */
     String fromdate="",uptodate="";
     SimpleDateFormat simpleDateFormat;
    DatePickerDialog datePickerDialog;

    LinearLayout empty_reciept_liner;
    TextInputLayout tifromdate,tiuptodate;
    Button fetch_btn;
    List<tmpos_wallet> wallet_list;
    List<tmpos_coupancode_history> coupon_history_list1;
    List<tmpos_day_end> day_end_list;
    List<tmpos_payment_mode> paymentmodelist = new ArrayList<>();
    List<tmpos_wallet_transactions> wallet_transactions_list;
    List<tmpos_user_shift_end> shift_end_list;
    List<tmpos_due_payments> due_payments_list;

    private static DecimalFormat df2;

    ConnectionDetector checkinternet;
    mydb roomDatabase;
    MaterialDialog mAnimatedDialog;
    Dialog dialog8;

    private Context mContext;

    private PendingIntent mPermissionIntent;
    private UsbManager mUsbManager;
    UsbInterface usbInterface;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private static final String FILE_NAME = "locadb.txt";
    UsbEndpoint usbEndpoint1;

    static DecimalFormat df;
    String payment_mode1 = "",order_state1 ="",bill_number ="";
    static DecimalFormat decimal_check;
    int print_support = 0;
    ProgressDialog progressDialog4,progressDialog5;
    ColorStateList colorStateList;
    SplitAdapter splitAdapter;
    /**
     * The "%.1f" default is replaced in onCreate by the stored "round_off" value, which falls back
     * to "%.2f" when nothing is stored.
     */
    String round_off_value = "%.1f",printersize,printernochar,printertype,printerportnumber,printeripaddress,round_off_check = "0";
    RecipetShowItemAdapter recipetshowitemadapter;
    String currency = "",msg = "";

    int modify_bill_status;

    List<History> coupon_history_list;

    /**
     * Each handler only touches the UI on the thread it was created on. Work done elsewhere
     * reports back by sending a message here instead of touching views itself.
     */
    private Handler mHandler4 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            showAlertMessage2(getString(R.string.attention), getString(R.string.msg25), true);
        }
    };

    private Handler mHandler6 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // progressDialog5 must be assigned and shown before this message is sent, or dismiss()
            // is called on null.
            progressDialog5.dismiss();
            MDToast mdToast = MDToast.makeText(RecieptActivity.this, getString(R.string.msg26));
            mdToast.show();
        }
    };

    private Handler mHandler3 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            progressDialog5.dismiss();
            showAlertMessage1(getString(R.string.success), getString(R.string.msg32), true);
        }
    };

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
     * Only two actions are handled here: the result of the permission request sent with
     * ACTION_USB_PERMISSION, and device detachment. Any other action is ignored.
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
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    // The device is kept only when permission was granted. On denial mUsbDevice
                    // keeps its earlier value, which may be null.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {

                        mUsbDevice = device;

                    } else {
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action))
            {
                // Detaching only shows a toast when a device had been accepted. mUsbDevice is not
                // cleared here.
                if (mUsbDevice != null)
                {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        try
        {
            SharedPref.init(this);
            // USB setup through init1 runs only when the stored "usb" flag is exactly 1. The flag
            // defaults to 0, so USB stays off unless it was saved as enabled.
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1)
            {
                init1(this);
            }

            // The stored format string decides how many decimals are shown. For example, "%.3f"
            // selects ".###", so 12.3456 is shown as "12.346".
            round_off_value = SharedPref.read("round_off", "%.2f");
            round_off_check = SharedPref.read("round_off_check", "0");
            // Default patterns. df always pads to two places, so 5 becomes "5.00". df2 drops
            // trailing zeros, so 5.10 becomes "5.1". df2 is overwritten below when the round-off
            // setting names 1, 2 or 3 decimals.
            df2 = new DecimalFormat(".##");
            df = new DecimalFormat("0.00");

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
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        catch (Exception e){

        }

        setContentView(R.layout.activity_reciept);
        // With edge-to-edge enabled, the root layout is padded by the system bar insets so no
        // content sits under the status bar or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.reciept_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // getSupportActionBar() is assumed to be non-null, so this screen's theme must provide an
        // action bar.
        getSupportActionBar().setTitle(R.string.receipt);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        SharedPref.init(this);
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
        roomDatabase = mydb.getDatabase(this);
        // Portrait shows one receipt per row. Any other orientation shows a two-column grid.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);    //for LinearLayout
            reccieptrecyclerView.setLayoutManager(linearLayoutManager);
        }
        else{
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,2);     //for grid 2 items
            reccieptrecyclerView.setLayoutManager(mLayoutManager);
        }


        modify_bill_status= SharedPref.read("modify_bill_status", 1);

        // The first load covers every receipt with no date filter. fromdate and uptodate are still
        // empty at this point, because they are set to today's date only at the end of onCreate.
        getAllReciepts();

        currency = SharedPref.read("currency", null);


        // Selecting "All" highlights only this button, clears the visible date fields and reloads
        // everything. The fromdate and uptodate fields keep their values, so the other filters
        // still apply the last range that was picked.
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

                    // The range is applied only when both ends are set. If either end is empty,
                    // the filter ignores dates altogether. A start date after the end date shows a
                    // toast and does not query.
                    if (!fromdate.isEmpty() && !uptodate.isEmpty())
                    {
                        if (!fromdate.isEmpty() && !uptodate.isEmpty())
                        {
                            // parse throws ParseException for text that is not yyyy-MM-dd. The
                            // catch below swallows it, so nothing is loaded and no message is
                            // shown.
                            Date d1 = simpleDateFormat.parse(fromdate);
                            Date d2 = simpleDateFormat.parse(uptodate);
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
                        getReciepts(0);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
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


        fetch_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // Exactly one date set is rejected. When both are empty, nothing happens at
                    // all, because neither the toast nor the query branch runs.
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
                                // Loads receipts of every bill type within the range. d1 equal to
                                // d2 is allowed, which means a single day.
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

         // Both bounds default to today's date after the first load. From then on the type filters
         // and Fetch use today as the range until the user picks other dates.
         fromdate = new MyUtility().getDatabaseFormatedDate();
        tvfromdate.setText(fromdate);
         uptodate = new MyUtility().getDatabaseFormatedDate();
        tvuptodate.setText(uptodate);


    }

}
