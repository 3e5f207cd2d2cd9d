/*
 * Shows per-category sales totals for a chosen date range and can print them. fetchData reads the
 * range strings fromdate and uptodate, loads the summaries from MposRepository, fills the list and
 * writes the summed quantity and amount. The pickers and the reset button change those strings,
 * and only the fetch button or reset reloads the list. printReports prints whatever list the last
 * fetch left, on one of three paths picked by the stored printer type. For USB printing, init1
 * asks for permission at creation, the broadcast receiver stores the granted device, and print1
 * later sends the bitmap to it.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.printing.Print;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CategoryWiseReportActivity extends AppCompatActivity {

    Activity activity;
    Context context;
    RecyclerView recycler_id_amount;
    SimpleDateFormat simpleDateFormat;
    /**
     * Replaced on every fetchData call and shared with the adapter, so printing always uses the
     * most recently fetched and possibly filtered rows.
     */
    List<CategoryWiseSummary> categoryWiseSummaries;
    EditText tvfromdate, tvuptodate;
    /**
     * The date last chosen in the from-picker, with the month already converted to 1-based.
     */
    int day = 0, month = 0, custyear = 0;
    ImageView reset_btn;
    /**
     * Range bounds as yyyy-MM-dd strings, where empty means unset; they are passed unchanged to
     * the repository query.
     */
    String fromdate = "", uptodate = "";
    ReciptAdapter reciptAdapter;
    TextView fetch_all_reciept_btn;
    DatePickerDialog datePickerDialog;
    private MposRepository mposRepository;

    String printertype;
    String printeripaddress;
    String printersize;
    String printerportnumber;
    int print_support = 0, tv;
    String printernochar;
    int hour, minutes;

    TextView txt_qty, txt_total;

    /**
     * round_off_value is a String.format pattern applied to every number shown; it stays "%.1f"
     * only until findView loads the stored preference, which defaults to "%.2f".
     */
    String round_off_value = "%.1f", round_off_check = "0";


    //USB PRINT
    private UsbDeviceConnection mUsbDeviceConnection;
    private UsbInterface usbInterface;
    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;
    private Context mContext;
    private PendingIntent mPermissionIntent;
    /**
     * The same action string is used for the PendingIntent and for the receiver's IntentFilter, so
     * the permission result reaches mUsbDeviceReceiver only while they match.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Set by the endpoint scan in print1 and then used as the target of every bulk transfer.
     */
    UsbEndpoint usbEndpoint1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure in preference or USB setup is swallowed here, so the layout is still set and
        // the screen opens without USB support.
        try {
            EdgeToEdge.enable(this);
            activity = CategoryWiseReportActivity.this;
            context = CategoryWiseReportActivity.this;
            SharedPref.init(context);
            SharedPref2.init(context);
            // USB setup runs only when the "usb" preference equals 1; otherwise mUsbDevice stays
            // null and print1 takes its no-device branch.
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1) {
                init1(context);
            }
        } catch (Exception ex) {

        }
        setContentView(R.layout.activity_category_wise_report);
        // EdgeToEdge lets content draw under the system bars, so the root is padded by the bar
        // insets to keep controls visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.category_layout), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getSupportActionBar().setTitle(R.string.category_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0f);

        // Uses the same yyyy-MM-dd layout the pickers build, so the fetch button can parse both
        // bounds and compare them.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        findView();
    }


    private void findView() {

        recycler_id_amount = findViewById(R.id.recycler_id_amount);
        tvfromdate = findViewById(R.id.frome);
        tvuptodate = findViewById(R.id.upto);
        reset_btn = findViewById(R.id.reset_id);
        fetch_all_reciept_btn = findViewById(R.id.fetch_all_reciept_id);
        txt_qty = findViewById(R.id.txt_qty);
        txt_total = findViewById(R.id.txt_total);

        mposRepository = new MposRepository(context);

        // Both bounds start at today's date, so the first list shows a single day.
        fromdate = new MyUtility().getDatabaseFormatedDate();
        uptodate = new MyUtility().getDatabaseFormatedDate();
        df2 = new DecimalFormat(".##");

        try {
            round_off_value = SharedPref.read("round_off", "%.2f");
            round_off_check = SharedPref.read("round_off_check", "0");
            df2 = new DecimalFormat(".##");

            // The digit count is taken from whichever of 1, 2 or 3 the pattern contains, checked
            // in that order; for example "%.2f" contains "2" and gives ".##".
            if (round_off_value.contains("1")) {
                decimal_check = new DecimalFormat(".#");
                df2 = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                decimal_check = new DecimalFormat(".##");
                df2 = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                decimal_check = new DecimalFormat(".###");
                df2 = new DecimalFormat(".###");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycler_id_amount.setLayoutManager(linearLayoutManager);
        // This first fetch runs before the listeners are attached and before the bounds are
        // written into the text fields further down.
        fetchData();

        fetch_all_reciept_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // If exactly one bound is empty, a toast is shown and nothing is fetched. If
                    // both are set, they are compared first. If both are empty, the list is
                    // fetched with empty bounds.
                    if ((!fromdate.isEmpty() && uptodate.isEmpty()) ||
                            (fromdate.isEmpty() && !uptodate.isEmpty())) {
                        MDToast mdToast = MDToast.makeText(context, getString(R.string.select_both_dates));
                        mdToast.show();
                    } else if (!fromdate.isEmpty() && !uptodate.isEmpty()) {
                        // Comparison is done on parsed Dates, so a from-day of 10 and an upto-day
                        // of 5 in the same month hits the toast branch and the list is left
                        // unchanged.
                        Date d1 = simpleDateFormat.parse(fromdate);
                        Date d2 = simpleDateFormat.parse(uptodate);
                        if (d1.after(d2)) { //If start date is after the end date

                            MDToast mdToast = MDToast.makeText(context, getString(R.string.select_proper_date));
                            mdToast.show();
                        } else {
                            fetchData();
                        }
                    } else {
                        fetchData();
                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

        tvfromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFromDates();
            }
        });
        tvuptodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUptoDates();
            }
        });

        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are cleared and then both set to today, which returns the screen to
                // its initial single-day range before reloading.
                fromdate = "";
                uptodate = "";

                tvfromdate.setText("");
                tvuptodate.setText(fromdate);


                fromdate = new MyUtility().getDatabaseFormatedDate();
                tvfromdate.setText(fromdate);


                uptodate = new MyUtility().getDatabaseFormatedDate();
                tvuptodate.setText(uptodate);

                fetchData();

            }
        });

        // Copies the bounds into the text fields so that what the user sees matches what fetchData
        // queries.
        fromdate = new MyUtility().getDatabaseFormatedDate();
        tvfromdate.setText(fromdate);

        uptodate = new MyUtility().getDatabaseFormatedDate();
        tvuptodate.setText(uptodate);

    }


    private void fetchData() {
        try {
            // The username read from preferences is null when absent and is passed to the query as
            // is.
            String username = SharedPref.read("username", null);

            categoryWiseSummaries = new ArrayList<>();
            // The empty list created just above is replaced at once by the repository result,
            // which the next check allows to be null.
            categoryWiseSummaries = mposRepository.fetchCategoryWiseSummary(username, fromdate, uptodate);

            // When nothing is returned the list is cleared and txt_qty and txt_total show zero.
            if (categoryWiseSummaries != null && categoryWiseSummaries.size() > 0) {

                // Quantities are summed as float and amounts as double; rows with qty 2 and 3.5
                // and amounts 100 and 50.25 give 5.5 and 150.25, shown as "5.50" and "150.25"
                // under "%.2f".
                float qty = 0;
                double total = 0;

                for (CategoryWiseSummary wiseSummary : categoryWiseSummaries) {
                    qty = qty + wiseSummary.getQty();
                    total = total + wiseSummary.getAmount();
                }

                // A new adapter is built on every fetch, and it shares the result list rather than
                // copying it.
                reciptAdapter = new ReciptAdapter(getBaseContext(), categoryWiseSummaries);
                recycler_id_amount.setAdapter(reciptAdapter);
                String currency = SharedPref.read("currency", "");

                txt_qty.setText("" + String.format(round_off_value, qty));
                txt_total.setText(currency + " " + String.format(round_off_value, total));
            } else {
                // Removing the adapter empties the visible list, and the totals are formatted from
                // zero with the same pattern.
                recycler_id_amount.setAdapter(null);
                String currency = SharedPref.read("currency", "");
                txt_qty.setText("" + String.format(round_off_value, 0f));
                txt_total.setText(currency + " " + String.format(round_off_value, 0d));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    private void printReports() {

        try {
            // Only a non-null empty list gets the toast; a null list falls through to the print
            // branch.
            if (categoryWiseSummaries != null && categoryWiseSummaries.size() == 0) {
                MDToast mdToast = MDToast.makeText(context, "No data found");
                mdToast.show();
            } else {
                //PRINT
                tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(3);

                printertype = String.valueOf(tmpos_printer.getPrinter_type());
                printeripaddress = tmpos_printer.getDevice_address();
                printersize = String.valueOf(tmpos_printer.getPrinter_size());
                printerportnumber = tmpos_printer.getPrinter_port_number();
                // The number of copies is passed only on the DemoPrint path.
                int no_of_prints = tmpos_printer.getNo_of_prints();
                print_support = tmpos_printer.getPrinter_support();
                printernochar = String.valueOf(tmpos_printer.getNo_print_char());

                if (printertype.equals("3")) {

                    usbPrintReports(1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, categoryWiseSummaries);
                } else if (printertype.equals("4")) {
                    DemoPrint demoPrint = new DemoPrint();
                    demoPrint.printAllReports(context, mposRepository, categoryWiseSummaries, no_of_prints);

                } else {

                    Print print = new Print(context, 1);
                    print.printCategoryReports(1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, categoryWiseSummaries, print_support);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * A printer size of "1" uses the two-inch formatter with printer flag 2, and any other size
     * uses the three-inch formatter with flag 3. Either formatter returns a USBBillQRcode whose
     * bitmap print1 sends over USB.
     */
    private void usbPrintReports(int flag, String printertype, String printeripaddress, String printersize, String printerportnumber, MposRepository mposRepository, List<CategoryWiseSummary> categoryWiseSummaries) {

        USBBillQRcode usbBillQRcode;

        if (printersize.equals("1")) {

            USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
            OutputStream os = null;
            usbBillQRcode = ute.printAllReports(context, mposRepository, categoryWiseSummaries, os);
            print1(usbBillQRcode.getBill_bitmap(), 2);
        } else {



            USBEightyMMThreeInch ute = new USBEightyMMThreeInch();
            OutputStream os = null;
            usbBillQRcode = ute.printAllReports(context, mposRepository, categoryWiseSummaries, os);
            print1(usbBillQRcode.getBill_bitmap(), 3);
        }

    }

    /**
     * Gets the USB service, builds the permission PendingIntent, registers the receiver, and then
     * asks permission for each attached device whose first interface reports the printer class.
     * The answer arrives later and asynchronously in mUsbDeviceReceiver.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From Android 12 a PendingIntent must declare its mutability; it is mutable here so the
        // system can add the device and grant extras, and setPackage keeps the broadcast inside
        // this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent(ACTION_USB_PERMISSION), 0);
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
     * A granted permission stores the device for print1, and if several are granted the last one
     * wins. A refusal shows a toast. A detach event only shows a toast when a device has been
     * stored.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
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
     * Opens the stored device, claims interface 0 with force, converts the bitmap into byte chunks
     * through USBPrinting and sends them in order. The finally block releases the interface,
     * closes the connection and unregisters the receiver, so this activity stops receiving later
     * permission and detach broadcasts.
     */
    public void print1(Bitmap bitmap, int printer_flag) {

        ArrayList<byte[]> bytes;
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);


            // The scan stops at the first bulk OUT endpoint. If none exists, usbEndpoint1 is left
            // at the last endpoint examined and no connection is opened.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {

                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                        mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                        if (mUsbDeviceConnection != null) {
                            mUsbDeviceConnection.claimInterface(usbInterface, true);


                        }
                        // Use the first bulk OUT endpoint found
                        break;
                    }

                }
            }

            try {
                // printer_flag is the 2 or 3 chosen in usbPrintReports and is passed straight to
                // USBPrinting.
                USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bitmap);
                bytes = usbPrintingObj.getFinalBytesForPrinting();
                int ret = 0;
                for (byte[] temp : bytes) {
                    int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, -1);

                    // ret adds up the bytes sent; the first chunk that returns -1 stops the loop
                    // and the remaining chunks are not sent.
                    if (len != -1) {
                        ret = ret + len;
                    } else {
                        break;
                    }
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
                    unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info", "Brodcast reciever unregistered");
                } catch (Exception unableToRelease) {
                    Log.e("Exception", "Unable to release resources because : " + unableToRelease.getMessage());
                    unableToRelease.printStackTrace();
                }
            }


        } else {
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens a picker preset to today that cannot go past the current time. The chosen date is
     * stored in fromdate and shown in the field. Nothing is fetched until the fetch button is
     * pressed.
     */
    private void getFromDates() {

        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            day = dayOfMonth;
                            custyear = year;
                            // DatePicker months are 0-based, so one is added before formatting.
                            month = monthOfYear + 1;

                            String tempday = String.valueOf(day);
                            String tempmonth = String.valueOf(month);
                            String tempyear = String.valueOf(custyear);

                            // Single-digit parts get a leading zero to match yyyy-MM-dd;
                            // monthOfYear 2 and day 7 become "-03-07".
                            if (month <= 9) {
                                tempmonth = String.valueOf(month);
                                tempmonth = "0" + tempmonth;
                            }
                            if (day <= 9) {
                                tempday = String.valueOf(day);
                                tempday = "0" + tempday;
                            }

                            fromdate = tempyear + "-" + tempmonth + "-" + tempday;
                            Log.d("fromdate", fromdate);

                            tvfromdate.setText(fromdate);

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();

        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Holds the last date chosen in the upto-picker, kept separate from the from-picker's fields.
     */
    int day1 = 0, month1 = 0, custyear1 = 0;

    /**
     * Mirrors getFromDates but writes uptodate and its field; it also leaves the fetch to the
     * button.
     */
    private void getUptoDates() {
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            day1 = dayOfMonth;
                            custyear1 = year;
                            month1 = monthOfYear + 1;

                            String tempday = String.valueOf(day1);
                            String tempmonth = String.valueOf(month1);
                            String tempyear = String.valueOf(custyear1);

                            if (month1 <= 9) {
                                tempmonth = String.valueOf(month1);
                                tempmonth = "0" + tempmonth;
                            }
                            if (day1 <= 9) {
                                tempday = String.valueOf(day1);
                                tempday = "0" + tempday;
                            }

                            uptodate = tempyear + "-" + tempmonth + "-" + tempday;
                            Log.d("uptodate", uptodate);

                            tvuptodate.setText(uptodate);

                        }
                    }, mYear, mMonth, mDay);
            // The upper limit is the calendar instant taken when the picker opened.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());//Prevent selection of future


            datePickerDialog.show();


        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    /**
     * Static, so the formats chosen in findView are shared by every instance of this activity.
     */
    static DecimalFormat decimal_check;
    private static DecimalFormat df2;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.report_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The print item starts printing. Any other item, including the up arrow, opens
        // ChooseActivity and then is also passed to the superclass.
        if (item.getItemId() == R.id.action_print) {
            printReports();
        } else {

            Intent intent = new Intent(CategoryWiseReportActivity.this, ChooseActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass finishes this screen first, and ReportActivity is then started
        // explicitly.
        super.onBackPressed();

        startActivity(new Intent(CategoryWiseReportActivity.this, ReportActivity.class));
    }

    /**
     * Shows one row per category and supports title filtering against a copy taken when the
     * adapter was created.
     */
    private class ReciptAdapter extends RecyclerView.Adapter<ReciptAdapter.MyHolder1> implements Filterable {

        private List<CategoryWiseSummary> orderList1 = new ArrayList<>();
        Context context;
        List<CategoryWiseSummary> orderDetailsListfull;

        /**
         * orderList1 is the same list object fetchData stored, so filtering changes what
         * printReports prints. orderDetailsListfull is a separate copy that keeps the unfiltered
         * rows.
         */
        public ReciptAdapter(Context context, List<CategoryWiseSummary> orderList1) {
            this.context = context;
            this.orderList1 = orderList1;
            orderDetailsListfull = new ArrayList<>(orderList1);
        }

        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int i) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_category_summary, parent, false);

            MyHolder1 holder = new MyHolder1(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final MyHolder1 holder1, int pos) {
            try {

                CategoryWiseSummary tmpos_order = orderList1.get(pos);

                // Row numbers start at 1 and are put in front of the category title.
                int posi = pos + 1;

                holder1.txt_category_name.setText(posi + ")" + tmpos_order.getTitle());
                holder1.txt_sold_item.setText("" + tmpos_order.getQty());
                // Only the amount uses the rounding pattern; the quantity is shown in its default
                // string form.
                holder1.txt_total.setText("" + String.format(round_off_value, tmpos_order.getAmount()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return orderList1.size();
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView txt_category_name, txt_sold_item, txt_total;

            public MyHolder1(View itemView) {
                super(itemView);

                txt_category_name = itemView.findViewById(R.id.txt_category_name);
                txt_sold_item = itemView.findViewById(R.id.txt_sold_item);
                txt_total = itemView.findViewById(R.id.txt_total);
            }
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * A null or empty constraint restores every row. Otherwise rows are kept whose lowercased
         * title contains the trimmed, lowercased text, so "dr" matches "Cold Drinks".
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<CategoryWiseSummary> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);

                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();
                    for (CategoryWiseSummary orderHistory : orderDetailsListfull) {

                        if (orderHistory.getTitle().toLowerCase().contains(filterePattern)) {
                            filterList.add(orderHistory);
                        }

                    }
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = filterList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing and refilling changes the shared list in place, and
                // notifyDataSetChanged redraws every row.
                orderList1.clear();
                orderList1.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

    }
}
