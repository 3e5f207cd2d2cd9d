/*
 * Shows a store's sale summary for a chosen date range and can print it. onCreate reads settings
 * and opens the Room repository. When the "usb" setting is 1, it also asks for USB permission for
 * printer-class devices. findView then wires the date fields and buttons and calls fetchData,
 * which fills shared fields: getAllAmount observes whole orders into finalReportList and the
 * totals panel, and loads category and item lists. getPaymentReport and getOrderTypeReport then
 * fill the two RecyclerViews. The print menu item passes those same lists to a printer path chosen
 * from a stored printer record; USB output goes through print1.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ObservedQuery;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.model.SendEmail;
import com.velvavia.tmbillmpos.printing.Print;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleSummaryActivity extends AppCompatActivity {
    RecyclerView recycler_id_amount, recycler_id_order_type;
    private static DecimalFormat df2;
    /**
     * Orders for the current range. Only the observer in getAllAmount refills this list, and
     * printReports refuses to print while it is empty.
     */
    List<tmpos_order> finalReportList = new ArrayList<>();
    /**
     * Per-payment-mode rows from getPaymentReport. The payment adapter holds this same list
     * object, so filtering in that adapter rewrites this list in place.
     */
    List<tmpos_order_payment> finalPaymentwiseReportList1;
    ReciptAdapter reciptAdapter;
    ReciptAdapterOrderType reciptAdapterOrderType;
    List<OrderTypeSummary> orderTypeSummaryList;
    Context context;
    ProgressDialog progressDialog4, progressDialog5;
    mydb roomDatabase;
    /**
     * Range bounds as yyyy-MM-dd strings, the form the pickers build and simpleDateFormat parses.
     * findView sets both to the MyUtility date, and they go unchanged into every repository query
     * and print call.
     */
    String fromdate="",uptodate = "";
    Activity activity;
    /**
     * Format pattern passed to String.format for every amount on screen. It comes from the
     * "round_off" setting and defaults to "%.1f", which shows 12.345 as 12.3.
     */
    String round_off_value;
    TextInputLayout tifromdate,tiuptodate;
    EditText tvfromdate,tvuptodate;
    TextView fetch_all_reciept_btn,reset_btn;
    DatePickerDialog datePickerDialog;
    int day = 0, tv,month=0,custyear=0;
    int hour, minutes,flag = 1;
    /**
     * Printer settings copied as strings from the stored printer record in printReports.
     * printertype and printersize choose the print path and layout.
     */
    String printernochar, printersize, printertype, printeripaddress, printerportnumber;
    int print_support = 0;
    TextView txt_total_charges,txt_total_tax, txt_total_discount,txt_fullfil_amount,
            txt_free_total, txt_cancel_order_total,txt_pending_order_total,txt_deleted_order_total,txt_cash_in_hand;
    LinearLayout layout_amounts;
    private MposRepository mposRepository;
    /**
     * Binds the whole-orders query to this activity's lifecycle. getAllAmount passes a fresh query
     * through it for each range.
     */
    private final ObservedQuery<List<tmpos_order>> summary = new ObservedQuery<>();
    SimpleDateFormat simpleDateFormat;
    List<CategoryWiseSummary> categoryWiseSummaries;
    List<tmpos_order_child> finalItemwiseReportList = new ArrayList<>();
    private static Boolean forceCLaim = true;
    int day1,custyear1,month1;
    /**
     * Currency label from settings. setTotal puts it, followed by one space, before each total.
     */
    String currency = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sale_summary);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.choose_sale_summary), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getSupportActionBar().setTitle(R.string.sale_summary);
        /*so we can call the home back button*******/
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        // Settings, repository, currency and round_off_value must be ready before findView runs,
        // because findView calls fetchData at once. An exception here is only printed, and the
        // fields it did not reach stay unset.
        try {
            SharedPref.init(SaleSummaryActivity.this);
            SharedPref2.init(SaleSummaryActivity.this);
            roomDatabase = mydb.getDatabase(SaleSummaryActivity.this);
            mposRepository = new MposRepository(SaleSummaryActivity.this);
            currency = SharedPref.read("currency",null);
             round_off_value = SharedPref.read("round_off","%.1f");
            context = this;
            activity = this;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SharedPref.init(SaleSummaryActivity.this);
            // USB permission is requested only when the "usb" setting is 1. Otherwise no receiver
            // is registered and mUsbDevice stays null, so print1 takes its no-device branch.
            int usbcheck = SharedPref2.read("usb",0);
            if(usbcheck == 1) {
                init1(SaleSummaryActivity.this);
            }
            // This pattern matches the strings the pickers build, so the fetch button can parse
            // both bounds and compare them as Date values.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }catch (Exception e){
            e.printStackTrace();
        }
        /******UI initialization*******/
        findView();
    }
    /**
     * Binds the views, sets both range bounds to the same MyUtility date, loads data once, and
     * then attaches the listeners. The bounds are copied into the edit texts only at the end,
     * after fetchData has already used them.
     */
    private void findView() {
        recycler_id_amount = (RecyclerView) findViewById(R.id.recycler_id_amount);
        recycler_id_order_type = (RecyclerView) findViewById(R.id.recycler_id_order_type);
        txt_total_charges = (TextView) findViewById(R.id.txt_total_charges);
        txt_total_tax = (TextView) findViewById(R.id.txt_total_tax);
        txt_total_discount = (TextView) findViewById(R.id.txt_total_discount);
        txt_fullfil_amount = (TextView) findViewById(R.id.txt_fullfil_amount);
        txt_free_total = (TextView) findViewById(R.id.txt_free_total);
        txt_cancel_order_total = (TextView) findViewById(R.id.txt_cancel_order_total);
        txt_pending_order_total = (TextView) findViewById(R.id.txt_pending_order_total);
        txt_deleted_order_total = (TextView) findViewById(R.id.txt_deleted_order_total);
        txt_cash_in_hand = (TextView) findViewById(R.id.txt_cash_in_hand);
        layout_amounts = (LinearLayout) findViewById(R.id.layout_amounts);
        fetch_all_reciept_btn = (TextView) findViewById(R.id.fetch_all_reciept_id);
        tvfromdate = (EditText) findViewById(R.id.frome);
        tvuptodate = (EditText) findViewById(R.id.upto);
        tifromdate = (TextInputLayout) findViewById(R.id.tifrom);
        tiuptodate = (TextInputLayout) findViewById(R.id.tiupto);
        reset_btn = (TextView) findViewById(R.id.reset_id);
        df2 = new DecimalFormat(".##");
        // Both branches set the same two-column grid for the payment-mode tiles, so orientation
        // does not change this layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            recycler_id_amount.setLayoutManager(mLayoutManager);
        } else {
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
            recycler_id_amount.setLayoutManager(mLayoutManager);
        }
        uptodate = new MyUtility().getDatabaseFormatedDate();
        fromdate = new MyUtility().getDatabaseFormatedDate();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_id_order_type.setLayoutManager(linearLayoutManager);
        // First load, covering the single date just placed in both bounds.
        fetchData();
        tvfromdate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getFromDates();
                    }
                }
        );
        tvuptodate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getUptoDates();
                    }
                }
        );
        fetch_all_reciept_btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flag = 1;
                        try {
                            // The range is checked before loading. If exactly one bound is set, a
                            // toast is shown and nothing is fetched. If both are set and from is
                            // later than upto, another toast is shown. Both set in order, or both
                            // empty, runs fetchData. Example: from Y-03-10 and upto Y-03-05 make
                            // d1.after(d2) true, so no query runs.
                            if((!fromdate.isEmpty() && uptodate.isEmpty()) || (fromdate.isEmpty() && !uptodate.isEmpty())){
                                MDToast mdToast = MDToast.makeText(SaleSummaryActivity.this, getString(R.string.select_both_dates));
                                mdToast.show();
                            }else if(!fromdate.isEmpty() && !uptodate.isEmpty()){
                                Date d1 = simpleDateFormat.parse(fromdate);
                                Date d2 = simpleDateFormat.parse(uptodate);
                                if(d1.after(d2)) {
                                    MDToast mdToast = MDToast.makeText(SaleSummaryActivity.this, getString(R.string.select_proper_date));
                                    mdToast.show();
                                }else{
                                    fetchData();
                                }
                            }else{
                                fetchData();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        reset_btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bounds are cleared and then refilled, so reset always ends with both
                        // bounds at the MyUtility date and both edit texts matching, followed by a
                        // reload.
                        fromdate = "";
                        uptodate = "";
                        tvfromdate.setText("");
                        tvuptodate.setText("");
                        fromdate = new MyUtility().getDatabaseFormatedDate();
                        tvfromdate.setText(fromdate);
                        uptodate = new MyUtility().getDatabaseFormatedDate();
                        tvuptodate.setText(uptodate);
                        fetchData();
                    }
                }
        );
        tvfromdate.setText(fromdate);
        tvuptodate.setText(uptodate);
    }
    /**
     * fetching sale summary from db for the selected date range
     */
    private void fetchData() {
        // Each step overwrites its own shared field. The totals from getAllAmount come through the
        // observer and may arrive after this method returns. The payment and order-type lists are
        // replaced before it returns.
        getAllAmount();
        getPaymentReport();
    }
    /**
     * Opens a date picker that starts at today and cannot go past the current time. On selection
     * it writes fromdate as yyyy-MM-dd and shows it. It does not reload; the fetch button does
     * that.
     */
    private void getFromDates() {
        try {
            // Get Current Date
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
                            // DatePicker months run from 0 to 11, hence the +1. A single-digit
                            // month or day gets a leading zero to keep the yyyy-MM-dd form. For
                            // example, monthOfYear 2 and dayOfMonth 7 give "03" and "07", so
                            // fromdate becomes Y-03-07.
                            month = monthOfYear + 1;
                            String tempday = String.valueOf(day);
                            String tempmonth = String.valueOf(month);
                            String tempyear = String.valueOf(custyear);
                            if (month <= 9) {
                                final String newMonth = String.valueOf(month);
                                tempmonth = "0" + newMonth;
                            }
                            if (day <= 9) {
                                final String newDay = String.valueOf(day);
                                tempday = "0" + newDay;
                            }
                            fromdate = tempyear + "-" + tempmonth + "-" + tempday;
                            final String date = fromdate;
                            Log.d("fromdate", fromdate);
                            tvfromdate.setText(date);

                        }
                    }, mYear, mMonth, mDay);
            // Capping at the current time keeps future days out of the picker, so a range can
            // never start after today.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like getFromDates but writes uptodate. It keeps its own day1, month1 and custyear1
     * fields, so the two pickers never overwrite each other's parts.
     */
    private void getUptoDates() {
        try {
            // Get Current Date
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

                            // Same zero padding as the from picker, so both bounds compare and
                            // parse alike. For example, month1 11 and day1 5 give "11" and "05".
                            if (month1 <= 9) {
                                final String newMonth = String.valueOf(month1);
                                tempmonth = "0" + newMonth;
                            }
                            if (day1 <= 9) {
                                final String newDay = String.valueOf(day1);
                                tempday = "0" + newDay;
                            }
                            uptodate = tempyear + "-" + tempmonth + "-" + tempday;
                            final String date = uptodate;
                            Log.d("uptodate", uptodate);
                            tvuptodate.setText(date);
                        }
                    }, mYear, mMonth, mDay);
            // The cap is the instant this Calendar was created, just before the dialog opens. That
            // is effectively the same limit the from picker uses.
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getAllAmount() {
        try{
            // The username from settings keys the whole-orders query and the category query. If
            // the setting is missing, null is passed through.
            String username = SharedPref.read("username", null);
            // LiveData observer: it fires again on every table change, and each fetchData call
            // replaces the previous observer bound to this activity's lifecycle.
            summary.observe(this, mposRepository.fetchWholeOrdersbySummary(username,fromdate,uptodate), new Observer<List<tmpos_order>>() {
                @Override
                public void onChanged(List<tmpos_order> tmpos_orders) {
                    // Only the observer branch fills finalReportList. With an empty result the
                    // list is cleared, so printing finds no data for the range.
                    if (tmpos_orders.size() > 0) {
                        finalReportList = new ArrayList<>();
                        finalReportList.addAll(tmpos_orders);
                        layout_amounts.setVisibility(View.VISIBLE);
                        // The totals panel is shown and recomputed only for a non-empty result. An
                        // empty result hides the panel and clears the payment grid instead.
                        setTotal(tmpos_orders);
                    } else {
                        finalReportList = new ArrayList<>();
                        layout_amounts.setVisibility(View.GONE);
                        recycler_id_amount.setAdapter(null);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // These two lists are loaded outside the try and are not shown on this screen.
        // printReports passes them to every print path. An exception here escapes getAllAmount and
        // fetchData.
        String username = SharedPref.read("username", null);
        categoryWiseSummaries = new ArrayList<>();
        categoryWiseSummaries = mposRepository.fetchCategoryWiseSummary(username,fromdate,uptodate);
        finalItemwiseReportList = new ArrayList<>();
        finalItemwiseReportList = mposRepository.getSoldItemsReportOnlyDate(fromdate, uptodate);
    }
    /**
     * Adds up order totals per order_state in one pass and writes nine labels. Only "fulfilled"
     * orders add to tax, discount and calculated tax. The state match is exact and case-sensitive,
     * so only "Pending" with a capital P counts as pending, and other states are ignored. Example:
     * fulfilled orders of 100 and 50 with discounts "5.0" and null give 150 fulfilled, 150 cash in
     * hand and 5.0 discount.
     */
    private void setTotal(List<tmpos_order> order_list) {
        float total_tax = 0f;
        float total_discount = 0f;
        float total_fullfilled_amount = 0f;
        float total_fullfilled_amount_cash = 0f;
        float total_free_amount = 0f;
        float total_cancelled_amount = 0f;
        float total_pending_amount = 0f;
        float total_deleted_amount = 0f;
        float order_level_total_calculated_tax = 0;
        try {
            for (tmpos_order itemVModel1 : order_list) {

                /**Discount value**/
                String discount;
                // A null discount counts as "0.0". A non-numeric string makes parseFloat throw;
                // the catch below swallows it, and no label is updated.
                if (itemVModel1.getDiscount() != null){
                    discount = itemVModel1.getDiscount();
                }else{
                    discount = "0.0";
                }
                /**amounts added here by order state**/
                switch (itemVModel1.getOrder_state()) {
                    case "fulfilled":
                        total_fullfilled_amount = total_fullfilled_amount + itemVModel1.getOrder_total();
                        // The cash-in-hand figure is this same fulfilled sum; payment modes are
                        // not separated out here.
                        total_fullfilled_amount_cash = total_fullfilled_amount_cash + itemVModel1.getOrder_total();
                        total_tax = total_tax + itemVModel1.getOrder_level_total_taxes();
                        total_discount = total_discount + Float.parseFloat(discount);
                        order_level_total_calculated_tax = order_level_total_calculated_tax + itemVModel1.getOrder_level_total_calculated_tax();
                        break;
                    case "free":
                        total_free_amount = total_free_amount + itemVModel1.getOrder_total();
                        break;
                    case "cancelled":
                        total_cancelled_amount = total_cancelled_amount + itemVModel1.getOrder_total();
                        break;
                    case "Pending":
                        total_pending_amount = total_pending_amount + itemVModel1.getOrder_total();
                        break;
                    case "deleted":
                        total_deleted_amount = total_deleted_amount + itemVModel1.getOrder_total();
                        break;
                }
            }
            // The total charges label shows the summed calculated tax of fulfilled orders.
            txt_total_charges.setText(currency + " " + String.format(round_off_value, (order_level_total_calculated_tax)));
            txt_total_tax.setText(currency + " " + String.format(round_off_value, (total_tax)));
            txt_total_discount.setText(currency + " " + String.format(round_off_value, (total_discount)));
            txt_fullfil_amount.setText(currency + " " + String.format(round_off_value, (total_fullfilled_amount_cash)));
            txt_free_total.setText(currency + " " + String.format(round_off_value, (total_free_amount)));
            txt_cancel_order_total.setText(currency + " " + String.format(round_off_value, (total_cancelled_amount)));
            txt_pending_order_total.setText(currency + " " + String.format(round_off_value, (total_pending_amount)));
            txt_deleted_order_total.setText(currency + " " + String.format(round_off_value, (total_deleted_amount)));
            // Cash in hand repeats the fulfilled total in the same format. With currency "X" and
            // the default pattern, 150 shows as "X 150.0".
            txt_cash_in_hand.setText(currency + " " + String.format(round_off_value,total_fullfilled_amount_cash));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads per-payment-mode rows for the store id and range, then shows them in the grid or
     * clears it. It goes on to the order-type report even when the query throws.
     */
    private void getPaymentReport() {
        try {
            String storeid = SharedPref.read("store_id", "");
            finalPaymentwiseReportList1 = new ArrayList<>();
            finalPaymentwiseReportList1 = mposRepository.getPaymentOrderByPaymentModeonlyDate(storeid, fromdate, uptodate);

            if (finalPaymentwiseReportList1 != null && finalPaymentwiseReportList1.size() > 0) {
                // The adapter receives getBaseContext, but rows are inflated from the parent
                // view's context.
                reciptAdapter = new ReciptAdapter(getBaseContext(), finalPaymentwiseReportList1);
                recycler_id_amount.setAdapter(reciptAdapter);
            } else {
                recycler_id_amount.setAdapter(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        getOrderTypeReport();
    }

    /**
     * Loads per-billing-type rows for the username and range into orderTypeSummaryList, which
     * printReports reuses. It then attaches the order-type adapter or clears the list view.
     */
    private void getOrderTypeReport() {
        try {
            String username = SharedPref.read("username", null);
            orderTypeSummaryList = new ArrayList<>();
            orderTypeSummaryList = mposRepository.fetchOrderTypeSummary(username,fromdate,uptodate);

            if (finalPaymentwiseReportList1 != null && finalPaymentwiseReportList1.size() > 0) {
                reciptAdapterOrderType = new ReciptAdapterOrderType(getBaseContext(), orderTypeSummaryList);
                recycler_id_order_type.setAdapter(reciptAdapterOrderType);
            } else {
                recycler_id_order_type.setAdapter(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Maps a numeric billing type to a fixed lowercase platform label. Any code not listed falls
     * through to "Online Order". The order-type adapter calls this for codes outside 0 to 9.
     */
    private String getInfo(OrderTypeSummary onlineOrderModel) {
        String billing_type;
        switch (onlineOrderModel.getBilling_type()) {
            case 4:
                billing_type = "Zomato";
                break;
            case 5:
                billing_type = "Swiggy";
                break;
            case 6:
                billing_type = "ubereats";
                break;
            case 7:
                billing_type = "dunzo";
                break;
            case 11:
                billing_type = "gupshup";
                break;
            case 13:
                billing_type = "amazon";
                break;
            case 14:
                billing_type = "dotpe";
                break;
            case 15:
                billing_type = "eazydiner";
                break;
            case 19:
                billing_type = "magicpin";
                break;
            case 20:
                billing_type = "thrive";
                break;
            case 21:
                billing_type = "talabat";
                break;
            case 22:
                billing_type = "radyes";
                break;
            case 25:
                billing_type = "foodpanda";
                break;
            case 26:
                billing_type = "hungerstation";
                break;
            case 27:
                billing_type = "jahez";
                break;
            case 30:
                billing_type = "mrsool";
                break;
            case 33:
                billing_type = "careem";
                break;
            case 43:
                billing_type = "rafeeq";
                break;
            case 107:
                billing_type = "noonfood";
                break;
            case 108:
                billing_type = "deliveroo";
                break;
            case 119:
                billing_type = "scootsy";
                break;
            case 120:
                billing_type = "chatfood";
                break;
            case 121:
                billing_type = "inresto";
                break;
            case 122:
                billing_type = "cultfit";
                break;
            case 123:
                billing_type = "flipdish";
                break;
            case 124:
                billing_type = "justeat";
                break;
            case 125:
                billing_type = "fidoo";
                break;
            case 126:
                billing_type = "swiggystore";
                break;
            case 127:
                billing_type = "zomatomarket";
                break;
            case 172:
                billing_type = "eateasy";
                break;
            default:
                billing_type = "Online Order";
                break;
        }
        return billing_type;
    }
    /**
     * Prints the current range's report lists through the path chosen by the stored printer
     * record. Every failure is caught and printed, so the user gets no message beyond the
     * empty-data toast.
     */
    private void printReports() {
        try {
            // finalReportList is filled only by the observer. Printing before it has delivered, or
            // for an empty range, shows "No data found".
            if(finalReportList.size() == 0){
                MDToast mdToast = MDToast.makeText(SaleSummaryActivity.this, "No data found");
                mdToast.show();
            }else{
                // The printer record is fetched with argument 3. A null result makes the getter
                // calls throw; the catch below handles it and nothing is printed.
                tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(3);
                printertype = String.valueOf(tmpos_printer.getPrinter_type());
                printeripaddress = tmpos_printer.getDevice_address();
                printersize = String.valueOf(tmpos_printer.getPrinter_size());
                printerportnumber = tmpos_printer.getPrinter_port_number();
                int no_of_prints = tmpos_printer.getNo_of_prints();
                printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                print_support = tmpos_printer.getPrinter_support();
                // printertype "3" goes to the USB path and "4" to DemoPrint, which receives the
                // stored number of copies. Any other value goes to Print along with the printer
                // support flag and both date bounds.
                if (printertype.equals("3")) {
                    usbPrintReports(1,printertype, printeripaddress, printersize, printerportnumber,mposRepository,
                            finalReportList, finalItemwiseReportList, finalPaymentwiseReportList1,orderTypeSummaryList, categoryWiseSummaries);
                }else if (printertype.equals("4")) {
                    DemoPrint demoPrint = new DemoPrint();
                    demoPrint.printAllReports(this,mposRepository,finalReportList,finalItemwiseReportList,finalPaymentwiseReportList1,no_of_prints);
                }else{
                    Print print = new Print(SaleSummaryActivity.this,1);
                    // Before the Print path, each order's calculated tax is replaced by the sum
                    // from its charge rows. This changes the same objects the on-screen totals
                    // were built from. A null charge result throws and stops printing.
                    for(tmpos_order obj1:finalReportList){
                        tmpos_order_charges tmpos_order_charges = mposRepository.fetchAllOrderChargesTaxSumByOrderId(obj1.getOrder_id());
                        obj1.setOrder_level_total_calculated_tax(tmpos_order_charges.getCalculated_tax());
                    }
                    print.printReports(1,printertype,printeripaddress,printersize,printerportnumber,mposRepository,
                            finalReportList, finalItemwiseReportList, finalPaymentwiseReportList1,orderTypeSummaryList, categoryWiseSummaries, print_support, fromdate, uptodate);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends a mail request carrying a base64 payload plus store details from settings to
     * UrlLink.synch_mail. The model is serialised with Gson and parsed back as a JSONObject; if
     * that parse fails, the body is null.
     */
    private void setEmail(String base64) {
        SendEmail sendEmail = new SendEmail();
        sendEmail.setStore_id(SharedPref.read("store_id", ""));
        sendEmail.setUsername(SharedPref.read("username", ""));
        sendEmail.setStore_name(SharedPref.read("store_name", ""));
        sendEmail.setEmail(SharedPref.read("stores_email", ""));
        sendEmail.setNotification_phone(SharedPref.read("store_phone", ""));
        sendEmail.setTmpos_id(SharedPref.read("tmpos_id", ""));
        sendEmail.setTimestamp(new MyUtility().getDatabaseFormatedDate());
        sendEmail.setBase64(base64);
        String jsonObject1 = new Gson().toJson(sendEmail);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog stays up until the response or error callback dismisses it.
        progressDialog4 = new ProgressDialog(context);
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        // Touches outside the dialog do not cancel it.
        progressDialog4.setCanceledOnTouchOutside(false);
        String url2 = UrlLink.synch_mail;
        // The token is sent both as x-tmbill-key and as a Bearer Authorization header. The user
        // and store id go in their own headers.
        AndroidNetworking.post(url2)
                .addHeaders("X-tmbill-ikey", "YOUR_IKEY_HERE")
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
                        try {
                            progressDialog4.dismiss();
                            // The status is read as a string. "200" needs no action, "303" opens
                            // the re-login dialog, "301" toasts the server's msg, and any other
                            // value is ignored.
                            String check = response.getString("status");
                            System.out.println("status :" + check);
                            if (!check.equals("200")) {
                                if (check.toString().equals("303")) {
                                    ReLogin reLogin = new ReLogin();
                                    reLogin.show(context);
                                }else if (check.toString().equals("301")) {
                                    String error = response.getString("msg");
                                    Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            progressDialog4.dismiss();
                            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(context, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        // HTTP 401 leads to the logout flow, unlike the re-login dialog used for
                        // status "303".
                        if(anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(context);
                        }

                    }
                });
    }
    /**
     * Shows one row per payment mode with its option name and amount. orderList1 is the list
     * passed in, not a copy, so filtering rewrites the caller's list. orderDetailsListfull is a
     * copy taken at construction, and every filter pass starts from it.
     */
    private class ReciptAdapter extends RecyclerView.Adapter<ReciptAdapter.MyHolder1> implements Filterable {
        private List<tmpos_order_payment> orderList1 = new ArrayList<>();
        Context context;
        List<tmpos_order_payment> orderDetailsListfull;


        public ReciptAdapter(Context context, List<tmpos_order_payment> orderList1) {

            this.context = context;
            this.orderList1 = orderList1;
            orderDetailsListfull = new ArrayList<>(orderList1);
        }


        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sale_summary, parent, false);
            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView txt_pay_mode, txt_total;

            public MyHolder1(View itemView) {
                super(itemView);

                txt_pay_mode = (TextView) itemView.findViewById(R.id.txt_pay_mode);
                txt_total = (TextView) itemView.findViewById(R.id.txt_total);

            }
        }

        @Override
        public void onBindViewHolder(final MyHolder1 holder1, int pos) {
            try {
                // If binding throws, the exception is printed and the recycled row keeps whatever
                // text it showed before.
                tmpos_order_payment tmpos_order = orderList1.get(pos);
                holder1.txt_pay_mode.setText("" + tmpos_order.getPayment_option());
                holder1.txt_total.setText("" + tmpos_order.getAmount());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return orderList1.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tmpos_order_payment> filterList = new ArrayList<>();

                // A null or empty constraint restores every row. Otherwise a row is kept when its
                // lowercased order id contains the lowercased, trimmed text; for example, " Ab "
                // keeps order id "XAB12".
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);

                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();

                    for (tmpos_order_payment orderHistory : orderDetailsListfull) {
                        if (orderHistory.getOrder_id().toLowerCase().contains(filterePattern)) {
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
                // Results are always built from orderDetailsListfull, a separate list, so clearing
                // orderList1 first does not lose the source rows.
                orderList1.clear();
                orderList1.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Shows one row per billing type with order count, net sale and gross sale. Like the payment
     * adapter, it shares the caller's list and keeps a construction-time copy for filtering.
     */
    private class ReciptAdapterOrderType extends RecyclerView.Adapter<ReciptAdapterOrderType.MyHolder1> implements Filterable {
        private List<OrderTypeSummary> orderList1 = new ArrayList<>();
        Context context;
        List<OrderTypeSummary> orderDetailsListfull;

        public ReciptAdapterOrderType(Context context, List<OrderTypeSummary> orderList1) {
            this.context = context;
            this.orderList1 = orderList1;
            orderDetailsListfull = new ArrayList<>(orderList1);
        }


        @Override
        public MyHolder1 onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ordertype_summary, parent, false);
            MyHolder1 holder = new MyHolder1(view);
            return holder;
        }

        public class MyHolder1 extends RecyclerView.ViewHolder {

            TextView txt_order_type, txt_order, txt_net_sale, txt_gross_sale;

            public MyHolder1(View itemView) {
                super(itemView);
                txt_order_type = (TextView) itemView.findViewById(R.id.txt_order_type);
                txt_order = (TextView) itemView.findViewById(R.id.txt_order);
                txt_net_sale = (TextView) itemView.findViewById(R.id.txt_net_sale);
                txt_gross_sale = (TextView) itemView.findViewById(R.id.txt_gross_sale);

            }
        }

        @Override
        public void onBindViewHolder(final MyHolder1 holder1, int pos) {
            try {
                OrderTypeSummary tmpos_order = orderList1.get(pos);
                holder1.txt_order.setText("" + tmpos_order.getCnt());
                // Codes 0 to 9 have fixed display names here; every other code is named by
                // getInfo.
                if (tmpos_order.getBilling_type() == 0) {
                    holder1.txt_order_type.setText("Quick Bill");
                } else if (tmpos_order.getBilling_type() == 1) {
                    holder1.txt_order_type.setText("Dine In");
                } else if (tmpos_order.getBilling_type() == 2) {
                    holder1.txt_order_type.setText("TakeAway");
                } else if (tmpos_order.getBilling_type() == 3) {
                    holder1.txt_order_type.setText("Delivery");
                } else if (tmpos_order.getBilling_type() == 4) {
                    holder1.txt_order_type.setText("Zomato");
                } else if (tmpos_order.getBilling_type() == 5) {
                    holder1.txt_order_type.setText("Swiggy");
                } else if (tmpos_order.getBilling_type() == 6) {
                    holder1.txt_order_type.setText("Uber Eats");
                } else if (tmpos_order.getBilling_type() == 7) {
                    holder1.txt_order_type.setText("Dunzo");
                } else if (tmpos_order.getBilling_type() == 8) {
                    holder1.txt_order_type.setText("Digital Order");
                } else if (tmpos_order.getBilling_type() == 9) {
                    holder1.txt_order_type.setText("DineOut");
                } else {
                    String orderType = getInfo(tmpos_order);
                    holder1.txt_order_type.setText("" + orderType);
                }
                double netsale = tmpos_order.getOrder_total();
                double order_charges = tmpos_order.getOrder_level_total_charges();
                double order_taxes = tmpos_order.getOrder_level_total_taxes();
                try{
                    // Tax taken from extra_info overrides the stored order taxes. A positive
                    // inclusive_tax makes the taxes 0 for the net calculation. Otherwise a
                    // positive exlusive_tax replaces them. Unparseable extra_info is logged and
                    // the stored taxes stay.
                    String extra_info = tmpos_order.getExtra_info();
                    JSONObject jsonObject = new JSONObject(extra_info);
                    if(!jsonObject.isNull("inclusive_tax")){
                        double inclusive_tax = jsonObject.getDouble("inclusive_tax");
                        if(inclusive_tax > 0){
                            order_taxes = 0;
                        }
                    }else if(!jsonObject.isNull("exlusive_tax")){
                        double exlusive_tax = jsonObject.getDouble("exlusive_tax");
                        if(exlusive_tax > 0){
                            order_taxes = (double)exlusive_tax;
                        }
                    }
                }catch(JSONException e){
                    Log.d("Error", e.toString());
                }
                double d = netsale + order_charges + order_taxes;
                // Net sale is the gross total minus charges and the chosen taxes. Example: total
                // 118, charges 0, taxes 18 and no tax keys give net 100. With inclusive_tax 18,
                // taxes become 0 and net is 118. Gross always shows the order total unchanged.
                netsale = netsale - order_charges - order_taxes;
                holder1.txt_net_sale.setText("" + String.format(round_off_value, (netsale)));
                holder1.txt_gross_sale.setText("" + String.format(round_off_value, (tmpos_order.getOrder_total())));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return orderList1.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<OrderTypeSummary> filterList = new ArrayList<>();

                // A null or empty constraint restores every row from the construction-time copy.
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);

                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Rows are rebuilt from the separate copy, so clearing the shown list first keeps
                // the source intact.
                orderList1.clear();
                orderList1.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
    private Context mContext;
    /**
     * init1 sets mUsbManager and mPermissionIntent. print1 uses mUsbManager to open the device.
     */
    private UsbManager mUsbManager;
    private UsbDevice mDevice;
    private PendingIntent mPermissionIntent;
    private UsbDeviceConnection mConnection;
    private UsbEndpoint mEndPoint;
    private UsbInterface mInterface;

    /**
     * Renders all report lists into a bitmap with a size-specific layout and sends it to the USB
     * printer. printersize "1" uses USBFifityEightMMTwoInch with printer flag 2; any other size
     * uses USBEightyMMThreeInch with flag 3. The output stream passed is null, so only the
     * returned bitmap reaches print1.
     */
    private void usbPrintReports(final int flag,final String printertype, final String printeripaddress,
                                         final String printersize, final String printerportnumber, final MposRepository mposRepository,
                                         final List<tmpos_order> report_order_list, final List<tmpos_order_child> finalItemwiseReportList,
                                         final List<tmpos_order_payment> finalPaymentwiseReportList, List<OrderTypeSummary> orderTypeSummaryList, List<CategoryWiseSummary> categoryWiseSummaries) {
            if (printersize.equals("1")) {
                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                OutputStream os = null;
                USBBillQRcode usbBillQRcode = ute.printAllReports(SaleSummaryActivity.this, mposRepository, report_order_list, finalItemwiseReportList, finalPaymentwiseReportList,orderTypeSummaryList,categoryWiseSummaries,os, fromdate, uptodate);
                print1(usbBillQRcode.getBill_bitmap(), 2);
            }else{
                USBEightyMMThreeInch ute = new USBEightyMMThreeInch();
                OutputStream os = null;
                USBBillQRcode usbBillQRcode = ute.printAllReports(SaleSummaryActivity.this, mposRepository, report_order_list, finalItemwiseReportList, finalPaymentwiseReportList,orderTypeSummaryList,categoryWiseSummaries,os, fromdate, uptodate);
                print1(usbBillQRcode.getBill_bitmap(), 3);
            }
    }
    /*********************USB PRINTING HANDLE*******************************/
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Device granted through the permission receiver. print1 prints only when this is non-null.
     */
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    UsbEndpoint usbEndpoint1;
    UsbInterface usbInterface;
    HashMap<String, UsbDevice> mDeviceList;
    private List<UsbDevice> mUsbList = null;
    /**
     * Handles the permission result and device detach. A granted result stores the device for
     * print1, and a denial only shows a toast. On detach it shows a toast if a device had been
     * granted.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver object while reading the result and updating mUsbDevice.
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = usbDevice;
                    } else {

                        Toast.makeText(context, "Permission denied for device " + usbDevice, Toast.LENGTH_SHORT).show();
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
     * Gets the USB manager, builds the permission PendingIntent, registers the receiver and then
     * requests permission for matching devices. Registration comes before the requests, so no
     * result broadcast arrives before the receiver can handle it.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        Intent permissionIntent = new Intent(ACTION_USB_PERMISSION);
        // Setting the package makes the broadcast go only to this app, where the receiver listens
        // for the same action.
        permissionIntent.setPackage(mContext.getPackageName());
        // From Android 12 the PendingIntent must be mutable, because the system adds the device
        // and grant extras to it. Older versions take flags 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, permissionIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, permissionIntent, 0);
        }
        // Register receiver for USB permission
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // From Android 13, a receiver registered at runtime must say whether it is exported.
        // NOT_EXPORTED keeps other apps from sending it the permission action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mUsbDeviceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mUsbDeviceReceiver, filter);
        }

        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        UsbDevice usbDevice;

        // ask permission for every attached printer-class device
        while (deviceIterator.hasNext()) {
            usbDevice = deviceIterator.next();

            // Only interface 0's class is checked, so a device whose first interface is not
            // printer class gets no request. A device with no interfaces throws here, and
            // onCreate's catch handles it.
            switch (usbDevice.getInterface(0).getInterfaceClass()) {
                case UsbConstants.USB_CLASS_PRINTER:
                    mUsbManager.requestPermission(usbDevice, mPermissionIntent);
                    break;
            }
        }
    }
    /**
     * Sends a rendered bitmap to the granted USB printer. It first finds the first bulk OUT
     * endpoint of interface 0, opening and claiming the device there. It then streams the bytes
     * built by USBPrinting for the given flag, and finally releases the interface, closes the
     * connection and unregisters the receiver.
     */
    public void print1(Bitmap bill_bitmap,int printer_flag) {
        if ((this.mUsbDevice != null)) {
            usbInterface = mUsbDevice.getInterface(0);

            // open the device on the first bulk OUT endpoint
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                usbEndpoint1 = usbInterface.getEndpoint(j);

                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {

                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        // Claiming with force true lets the app take the interface even when a
                        // kernel driver holds it.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                    }
                    break;
                }
            }
            try {
                USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bill_bitmap);
                ArrayList<byte[]> bytes = usbPrintingObj.getFinalBytesForPrinting();
                int ret = 0;
                for(byte[] temp1: bytes){
                    // Each chunk goes out in its own bulkTransfer. A -1 result stops the remaining
                    // chunks; the rest of the report is not sent.
                    int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp1, temp1.length, -1);
                    if (len == -1) {
                        break;
                    }
                    ret += len;
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(" Exception 2 inch" + e.toString());
            }finally {
                // Cleanup runs after every send attempt. If one step throws, the remaining steps
                // in this block are skipped and the error is logged.
                try {
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info","Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info","Usb connection closed");
                    SaleSummaryActivity.this.unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info","Brodcast reciever unregistered");
                } catch (Exception e) {
                    Log.e("Exception","Unable to release resources because : "+e.getMessage());
                    e.printStackTrace();
                }
            }

        } else {
            // mContext is assigned only in init1.
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds the report_home menu, which holds the print action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.report_home, menu);
        return true;
    }
    /**
     * Home goes back through onBackPressed, and the print action runs printReports. Both still
     * pass the item on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if(id == R.id.action_print){
            printReports();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen, then ChooseActivity is started, so leaving
        // this screen always opens ChooseActivity.
        super.onBackPressed();
        Intent intent = new Intent(SaleSummaryActivity.this, ChooseActivity.class);
        startActivity(intent);
    }
}
