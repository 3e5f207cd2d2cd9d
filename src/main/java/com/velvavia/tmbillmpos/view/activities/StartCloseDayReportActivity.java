/*
 * Shows either day start/close records or user shift records in a table, depending on the
 * check_flag extra, and lets the user filter them by a date range, a time range or both. Each load
 * does two things. It observes matching orders into finalReportList for printing, and it
 * synchronously fetches the day-end or shift rows and hands them to the table adapter. The shared
 * filter fields fromdate, uptodate, selectedFromTime and selectedUptoTime are filled by the
 * pickers and read by checkQuery and every loader. The print action reads printer record 3 and
 * picks a USB, DemoPrint or Print path. When the "usb" preference is 1, onCreate first registers a
 * receiver and requests permission for attached printer-class devices; the granted device is what
 * print1 later writes to.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvavia.R;
import com.velvavia.tmbillmpos.TableViewFolder.MyTableAdapter1;
import com.velvavia.tmbillmpos.TableViewFolder.MyTableAdapter2;
import com.velvavia.tmbillmpos.TableViewFolder.MyTableViewListener;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ObservedQuery;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.model.StartDayCloseDayModel;
import com.velvavia.tmbillmpos.printing.Print;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.usb.UsbPrinter;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds all screen state in fields, so the click handlers, picker callbacks, LiveData observers
 * and USB receiver all talk to each other through these fields rather than through parameters.
 */
public class StartCloseDayReportActivity extends AppCompatActivity {
    EditText ed_txt;
    private  UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    UsbInterface usbInterface;
    private MposRepository mposRepository;
    TextInputLayout tifromdate, tiuptodate;
    ImageView reset_btn;
    EditText tvfromdate;
    EditText tvuptodate;
    TextView fetch_all_reciept_btn;
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    /**
     * Last values chosen in the from-date picker; month is stored 1-based, already shifted from
     * the picker's 0-based month.
     */
    int day=0;
    int month=0;
    int custyear=0;
    int hour;
    int minutes;
    /**
     * Last values chosen in the upto-date picker, 1-based month as above.
     */
    int day1,custyear1,month1,tv;
    /**
     * Passed to getAllSoldItemwiseReport by onCreate and the reset button; the shown code only
     * ever sets it to 1, so those calls always load today's records.
     */
    int flag=1;
    /**
     * Action of the permission PendingIntent and of the receiver's IntentFilter; both must use the
     * same string or the grant result never reaches mUsbDeviceReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Passed to claimInterface; true asks Android to detach any kernel driver holding the printer
     * interface.
     */
    private static Boolean forceCLaim = true;
    private TableView mTableView;
    private MyTableAdapter2 mTableAdapter2;
    private MyTableAdapter1 mTableAdapter1;
    TextView tv_from_time,tv_upto_time;
    /**
     * Rows currently shown in the table; convertIntoProperList and convertIntoProperListShift
     * replace it on every load.
     */
    List<StartDayCloseDayModel> finalItemwiseReportList2=new ArrayList<>();
    String offset="0";
    /**
     * Filter values; an empty string means the filter is not set. Dates are built as yyyy-MM-dd
     * and times as HH:mm:ss by the picker callbacks.
     */
    String selected_order_status="",selected_order_type="",fromdate="",uptodate="",selectedFromTime="",selectedUptoTime="";
    TimePickerDialog timePickerDialog;
    DatePickerDialog datePickerDialog;
    SimpleDateFormat simpleDateFormat;
    /**
     * Passed through to the USB and Print paths; nothing in this class changes it from 0.
     */
    float fullfilled_total=0;
    /**
     * Settings of printer record 3, copied as strings by printReports; printertype and printersize
     * choose the print path.
     */
    String printertype,printeripaddress,printersize,printerportnumber,printernochar;
    int print_support=0;
    int check_flag=1;//1 -> start/close day report, otherwise user shift report
    /**
     * Orders for the current filter, written only by the observers and read by printReports.
     */
    List<tmpos_order> finalReportList=new ArrayList<>();
    /**
     * A single holder shared by all four order loaders.
     */
    private final ObservedQuery<List<tmpos_order>> report = new ObservedQuery<>();
    private UsbPrinter mUsbPrinter = null;
    /**
     * Broadcast PendingIntent built in init1; the system fills it with the device and the grant
     * result.
     */
    private PendingIntent mPermissionIntent;
    private UsbManager mUsbManager;
    private List<UsbDevice> mUsbList = null;
    byte[] testBytes;
    private Context mContext;
    private UsbDevice mDevice;
    private UsbInterface mInterface;
    private UsbDeviceConnection mConnection;
    private UsbEndpoint mEndPoint;
    /**
     * Endpoint chosen in print1's search loop and then used for every bulk transfer in the same
     * call.
     */
    UsbEndpoint usbEndpoint1;

    /**
     * Builds the screen, wires the pickers and buttons, loads today's records, and finally
     * pre-fills both date fields with today's date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing lets content run under the system bars, so the insets listener
        // below pads the root layout by their sizes.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_start_close_day_report);
        try {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.start_close_layout), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return insets;
            });
            // SharedPref must be initialised before getTodaysAllReciepts reads the username during
            // the first load.
            SharedPref.init(StartCloseDayReportActivity.this);
            // USB setup runs only when this setting is 1; any failure in it is swallowed so the
            // report screen still opens.
            int usbcheck= SharedPref2.read("usb",0);
            if(usbcheck==1){
                init1(StartCloseDayReportActivity.this);
            }
        } catch (Exception e) {
        }
        // A missing extra gives 0, which selects the shift report; only an explicit 1 selects the
        // day report.
        check_flag=getIntent().getIntExtra("check_flag",0);
        if(check_flag==1){
            getSupportActionBar().setTitle(getResources().getString(R.string.start_close_day_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }else {
            getSupportActionBar().setTitle(getResources().getString(R.string.user_shiftwise_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
        // The repository must exist before the first load, because every loader and converter uses
        // it.
        mposRepository = new MposRepository(StartCloseDayReportActivity.this);
        mTableView = (TableView) findViewById(R.id.my_TableView2);
        // Must run before any load, because the converters call setUserList on mTableAdapter2.
        initializeTableView(mTableView);
        tvfromdate=(EditText)findViewById(R.id.frome2);
        tvuptodate=(EditText)findViewById(R.id.upto2);
        tv_from_time=(TextView)findViewById(R.id.statistics_from_time2);
        tv_upto_time=(TextView)findViewById(R.id.statistics_upto_time2);
        reset_btn=(ImageView)findViewById(R.id.reset_id2);
        fetch_all_reciept_btn=(TextView) findViewById(R.id.fetch_all_reciept_id2);
        // Used only to parse the two picker dates so their order can be checked before querying.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // First load in mode 1: today's records and today's orders for the logged-in user.
        getAllSoldItemwiseReport(flag);
        fetch_all_reciept_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only resets flag; the mode actually run is the checkQuery result passed to
                // excuteQuery.
                flag=1;
                offset="0";
                try {
                // Rejects a half-filled date range: exactly one of the two dates set shows a toast
                // and runs no query.
                if ((!fromdate.isEmpty() && uptodate.isEmpty()) || (fromdate.isEmpty() && !uptodate.isEmpty())) {
                    MDToast mdToast= MDToast.makeText(StartCloseDayReportActivity.this, getString(R.string.select_both_dates));
                    mdToast.show();
                } else if ((!selectedFromTime.isEmpty() && selectedUptoTime.isEmpty()) || (selectedFromTime.isEmpty() && !selectedUptoTime.isEmpty())) {
                    MDToast mdToast= MDToast.makeText(StartCloseDayReportActivity.this, getString(R.string.select_both_time));
                    mdToast.show();
                } else {
                    // With both dates set, the parsed dates are compared so a from date later than
                    // the upto date is rejected; equal dates pass and give a one-day range.
                    if(!fromdate.isEmpty() && !uptodate.isEmpty()) {
                        Date d1 = simpleDateFormat.parse(fromdate);
                        Date d2 = simpleDateFormat.parse(uptodate);
                        if (d1.after(d2)){
                            MDToast mdToast= MDToast.makeText(StartCloseDayReportActivity.this, getString(R.string.select_proper_date));
                            mdToast.show();
                        }else {
                            int result = checkQuery(fromdate, uptodate, selected_order_type, selected_order_status, selectedFromTime, selectedUptoTime);
                            excuteQuery(result);
                        }
                    }else {
                        // Without dates the mode comes from the times alone: both set gives 3,
                        // neither gives 1.
                        int result = checkQuery(fromdate, uptodate, selected_order_type, selected_order_status, selectedFromTime, selectedUptoTime);
                        excuteQuery(result);
                    }
                }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        });

        // Each picker only stores its value and updates its field; nothing reloads until Fetch is
        // pressed.
        tvfromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFromDates();
            }
        });
        tvuptodate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUptoDates();
            }
        });
        tv_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFromTime();
            }
        });
        tv_upto_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUptoTime();
            }
        });
        // Clears every filter, then sets both dates back to today and reloads with flag, which is
        // 1, so the table shows today's records while the date fields show today as a range.
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                fromdate="";
                uptodate="";
                selectedFromTime="";
                selectedUptoTime="";
                selected_order_status="";
                selected_order_type="";
                offset="0";
                tvfromdate.setText("");
                tvuptodate.setText("");
                tv_from_time.setText("");
                tv_upto_time.setText("");
                // After reset, both dates are non-empty again, so a following Fetch with no times
                // chosen runs mode 2 with today as both ends.
                fromdate=new MyUtility().getDatabaseFormatedDate();
                tvfromdate.setText(fromdate);
                uptodate=new MyUtility().getDatabaseFormatedDate();
                tvuptodate.setText(uptodate);
        } catch (Exception e) {
            e.printStackTrace();
        }
                getAllSoldItemwiseReport(flag);
            }
        });

        // Loads mode 1 again. The date fields are filled only after this, so the first Fetch
        // without changes queries today as a date range (mode 2) rather than mode 1.
        getAllSoldItemwiseReport(flag);

        fromdate=new MyUtility().getDatabaseFormatedDate();
        tvfromdate.setText(fromdate);
        uptodate=new MyUtility().getDatabaseFormatedDate();
        tvuptodate.setText(uptodate);


    }

    /**
     * Builds table rows from today's day-end records. Unlike the converters, it appends to the
     * existing finalItemwiseReportList2 instead of starting a new list, and it takes the start
     * date from start_day_date rather than created_date.
     */
    private void initStarDay(){
        try {
        MyUtility myUtility=new MyUtility();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing and reformatting normalises MyUtility's date to yyyy-MM-dd.
        // SimpleDateFormat.parse reads only the leading date, so any trailing text such as a time
        // part is dropped.
        Date todaysDate = sdf.parse(myUtility.getDatabaseFormatedDate5());
        String todayDate = sdf.format(todaysDate);
        List<tmpos_day_end> list=mposRepository.fetchAllDayEnd(todayDate);
        List<StartDayCloseDayModel>finalItemwiseReportList=new ArrayList<>();
        for (tmpos_day_end tmposDayEnd:list){
          StartDayCloseDayModel obj=new StartDayCloseDayModel();
          obj.setId(tmposDayEnd.getId());
          obj.setStore_id(tmposDayEnd.getStore_id());

          String date1=new SimpleDateFormat("yyyy-MM-dd").format(tmposDayEnd.getStart_day_date());
          obj.setStart_day_date(date1);
          obj.setDay_start_by_user(tmposDayEnd.getDay_start_by_user());
          obj.setDay_close_by_user(tmposDayEnd.getDay_close_by_user());
          obj.setOpening_balance(tmposDayEnd.getOpening_balance());
          // Previous closing balance is filled from the record's current closing balance, the same
          // value set two lines below.
          obj.setPrev_closing_balance(tmposDayEnd.getCurrent_closing_balance());
          obj.setTotal_expense(tmposDayEnd.getTotal_expense());
          obj.setTotal_sales(tmposDayEnd.getTotal_sales());
          obj.setCurrent_closing_balance(tmposDayEnd.getCurrent_closing_balance());
          obj.setExtra_details(tmposDayEnd.getExtra_details());

          String date3=new SimpleDateFormat("yyyy-MM-dd").format(tmposDayEnd.getCreated_date());
          obj.setCreated_date(date3);
          obj.setInvoice_range(tmposDayEnd.getInvoice_range());
          obj.setStart_day_comment(tmposDayEnd.getStart_day_comment());
          obj.setClose_day_comment(tmposDayEnd.getClose_day_comment());
          obj.setSync_flag(tmposDayEnd.getSync_flag());
          finalItemwiseReportList2.add(obj);
      }
      mTableAdapter2.setUserList(finalItemwiseReportList2,mposRepository);
        }catch (Exception e){
        e.printStackTrace();
        }
    }
    /**
     * Attaches the adapter that both converters fill; a failure is only logged, and later
     * setUserList calls would then throw inside their callers' catch blocks.
     */
    private void initializeTableView(TableView tableView) {
        try {
        mTableAdapter2 = new MyTableAdapter2(this);
        tableView.setAdapter(mTableAdapter2);
        tableView.setTableViewListener(new MyTableViewListener(tableView));
        }catch (Exception e){
         e.printStackTrace();
        }
    }

    /**
     * Runs one query mode. Each case first starts the matching order observer for printing, then
     * fetches day-end rows (check_flag 1) or shift rows synchronously and converts them into table
     * rows. Mode 1 uses today, 2 the date range, 3 the time range and 6 both. Any other mode, such
     * as 4, 5 or 7 from checkQuery, matches no case and leaves the table and finalReportList as
     * they were.
     */
    private void getAllSoldItemwiseReport(int flag) {
        try {
        MyUtility myUtility=new MyUtility();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Same normalisation as in initStarDay; todayDate feeds only mode 1.
        Date todaysDate = sdf.parse(myUtility.getDatabaseFormatedDate5());
        String todayDate = sdf.format(todaysDate);
        switch(flag){
            case 1:
                if(check_flag==1){
                  getTodaysAllReciepts();
                    List<tmpos_day_end> list = mposRepository.fetchAllDayEnd(todayDate);
                    convertIntoProperList(list);
                }else {
                    getTodaysAllReciepts();
                    List<tmpos_user_shift_end> list = mposRepository.fetchAllDayEndShift(todayDate);
                    convertIntoProperListShift(list);
                }
                break;
            case 2:
                if(check_flag==1) {
                    onlyDate();
                    List<tmpos_day_end> list = mposRepository.fetchAllDayEndOnlyDate(fromdate, uptodate);
                    convertIntoProperList(list);
                }else {
                    onlyDate();
                    List<tmpos_user_shift_end> list = mposRepository.fetchAllDayEndOnlyDateShift(fromdate, uptodate);
                    convertIntoProperListShift(list);
                }
                break;
            case 3:
                if(check_flag==1) {
                    onlyTime();
                    List<tmpos_day_end> list = mposRepository.fetchAllDayEndOnlyTime(selectedFromTime, selectedUptoTime);
                    convertIntoProperList(list);
                }else {
                    onlyTime();
                    List<tmpos_user_shift_end> list = mposRepository.fetchAllDayEndOnlyTimeShift(selectedFromTime, selectedUptoTime);
                    convertIntoProperListShift(list);
                }
                break;
            case 6:
                if(check_flag==1) {
                    dateTime();
                    List<tmpos_day_end> list = mposRepository.fetchAllDayEndODateAndTime(fromdate, uptodate, selectedFromTime, selectedUptoTime);
                    convertIntoProperList(list);
                }else {
                    dateTime();
                    List<tmpos_user_shift_end> list = mposRepository.fetchAllDayEndODateAndTimeShift(fromdate, uptodate, selectedFromTime, selectedUptoTime);
                    convertIntoProperListShift(list);
                }
                break;
        }
        }catch (Exception e){
         e.printStackTrace();
        }
    }

    /**
     * Forwards the mode from checkQuery; every handled case makes the same call, and values other
     * than 1, 2, 3 and 6 do nothing.
     */
    private void excuteQuery(int flag) {
        switch(flag){
            case 1:
                try {
                getAllSoldItemwiseReport(flag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                getAllSoldItemwiseReport(flag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                getAllSoldItemwiseReport(flag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                getAllSoldItemwiseReport(flag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Maps the set/unset pattern of the six filters to a mode. An empty string counts as unset.
     * Example: both dates set and everything else empty gives 2; dates and both times set gives 6;
     * all empty gives 1. Patterns not listed, such as only one time set, keep 1. The type and
     * status fields are only ever empty on this screen, so callers here get 1, 2, 3 or 6.
     */
    public int checkQuery(String from_date, String to_date, String order_type, String order_status, String from_time, String to_time) {
        int flag=1;
        if(from_date =="" && to_date=="" && order_type=="" && order_status=="" && from_time=="" && to_time==""){
            flag=1;
        }else if (from_date!="" && to_date!="" && order_type=="" && order_status=="" && from_time=="" && to_time==""){
            flag=2;
        }else if (from_time!="" && to_time!="" && order_type=="" && order_status=="" && from_date=="" && to_date==""){
            flag = 3;
        }else if (order_status!="" && order_type=="" && from_date=="" && to_date=="" && from_time=="" && to_time==""){
            flag=4;
        }else if (order_type!="" && order_status=="" && from_date=="" && to_date=="" && from_time=="" && to_time==""){
            flag=5;
        }else if (from_date!="" && to_date!="" && from_time!="" && to_time!="" && order_status=="" && order_type==""){
            flag=6;
        }else if(from_date!="" && to_date!="" && from_time!="" && to_time!="" && order_status!="" && order_type==""){
            flag=7;
        }
        return flag;
    }
    /**
     * Opens a date picker on today, limited to dates up to now. The callback zero-pads month and
     * day, e.g. picker month 2 and day 7 becomes year-03-07, matching the yyyy-MM-dd format used
     * by the queries and the order check.
     */
    private  void getFromDates(){

        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            datePickerDialog = new DatePickerDialog(StartCloseDayReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // set day of month , month and year value in the edit text
                    day = dayOfMonth;
                    custyear = year;
                    // The picker's month is 0-based, so 1 is added before padding.
                    month = monthOfYear + 1;
                    String tempday=String.valueOf(day);
                    String tempmonth=String.valueOf(month);
                    String tempyear=String.valueOf(custyear);

                    if(month<=9){
                        String newMonth=String.valueOf(month);
                        String newMonth1="0"+newMonth;
                        tempmonth=newMonth1;
                    }
                    if(day<=9){
                        String newDay=String.valueOf(day);
                        String newDay1="0"+newDay;
                        tempday=newDay1;
                    }
                    fromdate=tempyear + "-" + tempmonth + "-" + tempday;
                    Log.d("fromdate", fromdate);
                    tvfromdate.setText(fromdate);
                }

            }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same as getFromDates but writes uptodate and the upto field; the maximum date is the
     * Calendar instant taken at open time.
     */
    private  void getUptoDates(){
        try {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
// date picker dialog
            datePickerDialog = new DatePickerDialog(StartCloseDayReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // set day of month , month and year value in the edit text
                    day1 = dayOfMonth;
                    custyear1 = year;
                    month1 = monthOfYear + 1;
                    String tempday=String.valueOf(day1);
                    String tempmonth=String.valueOf(month1);
                    String tempyear=String.valueOf(custyear1);

                    if(month1<=9){
                        String newMonth=String.valueOf(month1);
                        String newMonth1="0"+newMonth;
                        tempmonth=newMonth1;
                    }
                    if(day1<=9){
                        String newDay=String.valueOf(day1);
                        String newDay1="0"+newDay;
                        tempday=newDay1;
                    }
                    uptodate=tempyear + "-" + tempmonth + "-" + tempday;
                    Log.d("uptodate", uptodate);

                    tvuptodate.setText(uptodate);
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens a dark time picker in 12-hour display mode, but the callback builds a 24-hour HH:mm:ss
     * string from hourOfDay. The seconds are the clock's seconds when the dialog opened, not
     * chosen by the user. Example: 9:05 pm picked with the dialog opened at second 7 gives
     * 21:05:07.
     */
    private  void getFromTime(){

        try {
            // Get Current Time
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);
            int am_pm = c.get(Calendar.AM_PM);
            // Captured as final so the callback can add it as the seconds part.
            final int mSec = c.get(Calendar.SECOND);
            // Launch Time Picker Dialog
            timePickerDialog = new TimePickerDialog(StartCloseDayReportActivity.this,TimePickerDialog.THEME_DEVICE_DEFAULT_DARK ,new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Display Selected time in textbox
                    hour=hourOfDay;
                    minutes=minute;
                    String temphour=String.valueOf(hour);
                    String tempminute=String.valueOf(minutes);
                    String tempsecond=String.valueOf(mSec);
                    if(minute<10){
                        tempminute="0"+tempminute;
                    }
                    if(mSec<10){
                        tempsecond="0"+tempsecond;
                    }
                    if(hour<10){
                        temphour="0"+temphour;
                    }
                    selectedFromTime=temphour+ ":" + tempminute + ":" +tempsecond;
                    Log.d("After Time", selectedFromTime);
                    tv_from_time.setText(selectedFromTime);
                }
            }, mHour, mMinute, false);
            timePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as getFromTime but with the default theme, writing selectedUptoTime; its seconds also
     * come from the open-time clock, so two ranges chosen at different moments can differ in
     * seconds.
     */
    private  void getUptoTime(){
        try {
            // Get Current Time
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);
            int am_pm = c.get(Calendar.AM_PM);
            final int mSec = c.get(Calendar.SECOND);

// Launch Time Picker Dialog
            timePickerDialog = new TimePickerDialog(StartCloseDayReportActivity.this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            hour=hourOfDay;
                            minutes=minute;
                            String temphour=String.valueOf(hour);
                            String tempminute=String.valueOf(minutes);
                            String tempsecond=String.valueOf(mSec);
                            if(minute<10){
                                tempminute="0"+tempminute;
                            }
                            if(mSec<10){
                                tempsecond="0"+tempsecond;
                            }
                            if(hour<10){
                                temphour="0"+temphour;
                            }
                            // Display Selected time in textbox
                            selectedUptoTime=temphour+ ":" + tempminute + ":" + tempsecond;
                            Log.d("After Time", selectedUptoTime);
                            tv_upto_time.setText(selectedUptoTime);
                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Attaches MyTableAdapter1 with the same listener; the converters write to mTableAdapter2, so
     * this adapter would not receive their rows.
     */
    private void initializeTableView1(TableView tableView) {
        try {
        mTableAdapter1 = new MyTableAdapter1(StartCloseDayReportActivity.this);
        tableView.setAdapter(mTableAdapter1);
        tableView.setTableViewListener(new MyTableViewListener(tableView));
        }catch (Exception e){
         e.printStackTrace();
        }
    }
    /**
     * Turns day-end records into table rows in a fresh list, so each load replaces the table
     * contents. Start date and time come from created_date and created_time. Each group of date
     * formatting sits in its own try, so if formatting the close date or close time fails, only
     * those fields stay unset and the row is still added.
     */
    private void convertIntoProperList(List<tmpos_day_end> list) {
        finalItemwiseReportList2=new ArrayList<>();
        for (tmpos_day_end tmposDayEnd:list){
          StartDayCloseDayModel obj=new StartDayCloseDayModel();
          obj.setId(tmposDayEnd.getId());
          obj.setStore_id(tmposDayEnd.getStore_id());
            try {
                String date1 = new SimpleDateFormat("yyyy-MM-dd").format(tmposDayEnd.getCreated_date());
            obj.setStart_day_date(date1);
            String time1=new SimpleDateFormat("HH:mm:ss").format(tmposDayEnd.getCreated_time());
            obj.setCreated_time(time1);
            }catch (Exception e){
               e.printStackTrace();
            }
            try {
             String date2=new SimpleDateFormat("yyyy-MM-dd").format(tmposDayEnd.getDay_close_date());
           obj.setDay_close_date(date2);
           String time2=new SimpleDateFormat("HH:mm:ss").format(tmposDayEnd.getClose_time());
           obj.setClose_time(time2);
            }catch (Exception e){
               e.printStackTrace();
            }
          obj.setDay_start_by_user(tmposDayEnd.getDay_start_by_user());
          obj.setDay_close_by_user(tmposDayEnd.getDay_close_by_user());
          obj.setOpening_balance(tmposDayEnd.getOpening_balance());
          // Previous closing balance takes the record's current closing balance, the same value as
          // the next-but-two setter.
          obj.setPrev_closing_balance(tmposDayEnd.getCurrent_closing_balance());
          obj.setTotal_expense(tmposDayEnd.getTotal_expense());
          obj.setTotal_sales(tmposDayEnd.getTotal_sales());
          obj.setCurrent_closing_balance(tmposDayEnd.getCurrent_closing_balance());
          obj.setExtra_details(tmposDayEnd.getExtra_details());
            try {
          String date3=new SimpleDateFormat("yyyy-MM-dd").format(tmposDayEnd.getCreated_date());
          obj.setCreated_date(date3);
            }catch (Exception e){
               e.printStackTrace();
            }
          obj.setInvoice_range(tmposDayEnd.getInvoice_range());
          obj.setStart_day_comment(tmposDayEnd.getStart_day_comment());
          obj.setClose_day_comment(tmposDayEnd.getClose_day_comment());
          obj.setSync_flag(tmposDayEnd.getSync_flag());
          finalItemwiseReportList2.add(obj);
        }

        mTableAdapter2.setUserList(finalItemwiseReportList2,mposRepository);
    }
    /**
     * Same conversion for shift records. It maps shift end date, shift users and shift comments
     * onto the day fields of StartDayCloseDayModel, so one adapter shows both report kinds.
     */
    private void convertIntoProperListShift(List<tmpos_user_shift_end> list) {
        finalItemwiseReportList2=new ArrayList<>();
        for (tmpos_user_shift_end tmposUserShiftEnd:list){
          StartDayCloseDayModel obj=new StartDayCloseDayModel();
          obj.setId(tmposUserShiftEnd.getId());
          obj.setStore_id(tmposUserShiftEnd.getStore_id());
            try {
                String date1 = new SimpleDateFormat("yyyy-MM-dd").format(tmposUserShiftEnd.getCreated_date());
            obj.setStart_day_date(date1);
            String time1=new SimpleDateFormat("HH:mm:ss").format(tmposUserShiftEnd.getCreated_time());
            obj.setCreated_time(time1);
            }catch (Exception e){
               e.printStackTrace();
            }
            try {
             String date2=new SimpleDateFormat("yyyy-MM-dd").format(tmposUserShiftEnd.getShift_end_date());
           obj.setDay_close_date(date2);
           String time2=new SimpleDateFormat("HH:mm:ss").format(tmposUserShiftEnd.getClose_time());
           obj.setClose_time(time2);
            }catch (Exception e){
               e.printStackTrace();
            }
          obj.setDay_start_by_user(tmposUserShiftEnd.getShift_start_by_user());
          obj.setDay_close_by_user(tmposUserShiftEnd.getShift_end_by_user());
          obj.setOpening_balance(tmposUserShiftEnd.getOpening_balance());
          obj.setPrev_closing_balance(tmposUserShiftEnd.getCurrent_closing_balance());
          obj.setTotal_expense(tmposUserShiftEnd.getTotal_expense());
          obj.setTotal_sales(tmposUserShiftEnd.getTotal_sales());
          obj.setCurrent_closing_balance(tmposUserShiftEnd.getCurrent_closing_balance());
          obj.setExtra_details(tmposUserShiftEnd.getExtra_details());
            try {
          String date3=new SimpleDateFormat("yyyy-MM-dd").format(tmposUserShiftEnd.getCreated_date());
          obj.setCreated_date(date3);
            }catch (Exception e){
               e.printStackTrace();
            }
          obj.setInvoice_range(tmposUserShiftEnd.getInvoice_range());
          obj.setStart_day_comment(tmposUserShiftEnd.getShift_start_comment());
          obj.setClose_day_comment(tmposUserShiftEnd.getShift_end_comment());
          obj.setSync_flag(tmposUserShiftEnd.getSync_flag());
          finalItemwiseReportList2.add(obj);
        }
        mTableAdapter2.setUserList(finalItemwiseReportList2,mposRepository);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.report_home, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The print action prints the report; any other item opens the report list.
        if(item.getItemId()==R.id.action_print) {
            printReports();
        }else {
            Intent intent = new Intent(StartCloseDayReportActivity.this, ReportActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prints only when the observers have filled finalReportList. Printer record 3 supplies the
     * settings: type "3" renders to a bitmap for USB, type "4" goes to DemoPrint with the record's
     * print count, and any other type goes to Print with print_support. If the record is null, the
     * first getter throws and the catch only logs it.
     */
    private void printReports() {
        try {
        if (finalReportList.size() == 0){
            MDToast mdToast = MDToast.makeText(StartCloseDayReportActivity.this, "No data found");
            mdToast.show();
        }else {
          tmpos_printer tmposPrinter = mposRepository.getSpecificPrinter(3);
                  printertype = String.valueOf(tmposPrinter.getPrinter_type());
                  printeripaddress = tmposPrinter.getDevice_address();
                  printersize = String.valueOf(tmposPrinter.getPrinter_size());
                  printerportnumber = tmposPrinter.getPrinter_port_number();
                  int no_of_prints = tmposPrinter.getNo_of_prints();
                  printernochar = String.valueOf(tmposPrinter.getNo_print_char());

                  print_support = tmposPrinter.getPrinter_support();
                  if(printertype.equals("3")){
                      usbPrintReports(check_flag,printertype,printeripaddress,printersize,printerportnumber,mposRepository,finalReportList,fullfilled_total,fromdate,uptodate,selectedFromTime,selectedUptoTime);
                  }else if(printertype.equals("4")){
                      DemoPrint demoPrint=new DemoPrint();
                      demoPrint.printStartDayCloseShiftReports(StartCloseDayReportActivity.this,mposRepository,finalReportList,fromdate,uptodate,selectedFromTime,selectedUptoTime,check_flag,no_of_prints);
                  }else {
                      Print print = new Print(StartCloseDayReportActivity.this, 1);
                      print.printStartCloseShiftDayReports(check_flag, printertype, printeripaddress, printersize, printerportnumber, mposRepository, finalReportList, fullfilled_total, fromdate, uptodate, selectedFromTime, selectedUptoTime, print_support);
                  }
        }
      }catch (Exception e){
          e.printStackTrace();
       }

  }

    /**
     * Each load replaces the observer of the previous one, so only the latest filter fills
     * finalReportList when its data changes. An empty result leaves the previous list in place,
     * so printing can show orders from an earlier filter.
     */
    private void getTodaysAllReciepts() {
        // The username comes from SharedPref with a null default, so without a stored login the
        // query runs with null. Only today's orders for that user are observed.
        try {
        String username= SharedPref.read("username",null);
        MyUtility myUtility = new MyUtility();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date todaysDate = sdf.parse(myUtility.getDatabaseFormatedDate5());
        String todayDate = sdf.format(todaysDate);

        report.observe(StartCloseDayReportActivity.this, mposRepository.fetchTodaysWholeOrders(username, todayDate), new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                if(tmpos_orders.size()>0){
                    finalReportList=new ArrayList<>();
                    finalReportList.addAll(tmpos_orders);
                }
            }
        });
     }catch (Exception e){
        e.printStackTrace();
      }
    }
    /**
     * Observes orders between fromdate and uptodate; the same two strings also drive the table
     * query in mode 2.
     */
    private void onlyDate() {
     try {
        report.observe(StartCloseDayReportActivity.this, mposRepository.onlyDate(fromdate, uptodate), new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                if(tmpos_orders.size()>0){
                    finalReportList=new ArrayList<>();
                    finalReportList.addAll(tmpos_orders);
                }else {
                    finalReportList=new ArrayList<>();
                }
            }
        });
        }catch (Exception e){
           e.printStackTrace();
        }
    }
    /**
     * Observes orders in the time range. An empty result keeps the previous list, as in
     * getTodaysAllReciepts.
     */
    private void onlyTime() {
        try {
        report.observe(StartCloseDayReportActivity.this, mposRepository.onlyTime(selectedFromTime, selectedUptoTime), new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                if(tmpos_orders.size()>0){
                    finalReportList=new ArrayList<>();
                    finalReportList.addAll(tmpos_orders);
                }
            }
        });
       }catch (Exception e){
          e.printStackTrace();
        }
    }
    /**
     * Like onlyDate and unlike the other two loaders, an empty result here clears finalReportList. printReports
     * then shows "No data found" instead of printing stale orders.
     */
    private void dateTime() {
        // Observes orders inside both the date range and the time range used by mode 6.
        try {
        report.observe(StartCloseDayReportActivity.this, mposRepository.dateTime(fromdate, uptodate,selectedFromTime, selectedUptoTime), new Observer<List<tmpos_order>>() {
            @Override
            public void onChanged(List<tmpos_order> tmpos_orders) {
                if(tmpos_orders.size()>0){
                    finalReportList=new ArrayList<>();
                    finalReportList.addAll(tmpos_orders);
                }else {
                    finalReportList=new ArrayList<>();
                }

            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    ///////////////usb printing and finding the device

    private void init1(Context context) {
        // Requests permission for attached printers. The grant arrives later through
        // mUsbDeviceReceiver, so print1 can only print after the user has accepted.
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From Android 12 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system
        // add the device and grant extras. setPackage keeps the broadcast inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()),PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        else
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);

        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // One receiver handles both the permission result and device detach.
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

        for (UsbDevice device : deviceList.values()) {
            // Only devices whose first interface is printer class are asked for; a device with no
            // interfaces would throw here, which onCreate's catch swallows.
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }

    /**
     * Stores the granted device for print1 and reports denials. On detach it only shows a toast,
     * and mUsbDevice keeps the old device.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver instance itself.
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = device;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed" , Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    // Sends the bitmap to the first bulk OUT endpoint of the USB printer, then releases the connection.
    public void print1(Bitmap bitmap,int printer_flag) {
        // Without a granted device nothing is opened and only a toast is shown.
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);
            // Scans the first interface for the first bulk OUT endpoint, then opens and claims the
            // device once and stops. If no endpoint matches, usbEndpoint1 holds the last endpoint
            // checked and no connection is opened in this call.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                        mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                        if (mUsbDeviceConnection != null) {
                            mUsbDeviceConnection.claimInterface(usbInterface, forceCLaim);
                        }
                        break;
                    }
                }
            }
            try {
                // printer_flag tells USBPrinting which paper width to build the byte chunks for: 2
                // for 58 mm, 3 for 80 mm.
                USBPrinting usbPrintingObj=new USBPrinting(printer_flag,bitmap);
                ArrayList<byte[]> bytes = usbPrintingObj.getFinalBytesForPrinting();
                int ret = 0;
                for(byte[] temp:bytes){
                    // Chunks are sent in order. The loop stops at the first transfer that returns
                    // -1, and ret sums the bytes accepted.
                    int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, -1);
                    if (len == -1) {
                        break;
                    }
                    ret += len;
                }
                if (printer_flag == 3) {
                    // Sent only on the 80 mm path: the two-byte ESC i command, which ESC/POS uses
                    // to cut the paper.
                    byte[] CutPaper = new byte[]{0x1B, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(" Exception 2 inch" + e.toString());
            } finally {
                // Always releases and closes the connection and also unregisters the receiver, so
                // later permission or detach broadcasts go unhandled until onCreate runs init1
                // again. mUsbDevice stays set, so the next print reopens the same device. A second
                // unregister throws, and that error is only logged.
                try {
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
        } else {
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Picks the renderer by paper size: "1" uses the 58 mm layout and prints with flag 2; any
     * other value uses the 80 mm layout with flag 3. The renderer gets a null stream and
     * check_flag, and only its bitmap is used for printing.
     */
    private void usbPrintReports(final int flag,final String printertype,final String printeripaddress,final String printersize,final String printerportnumber,final MposRepository mposRepository,final List<tmpos_order> finalReportList,float fullfilled_total,String fromdate,String uptodate,String tv_from_time,String tv_upto_time) {
        if(printersize.equals("1")){
            try{
                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                OutputStream os=null;
                USBBillQRcode usbBillQRcode = ute.printStartDayCloseShiftReports(StartCloseDayReportActivity.this,mposRepository,finalReportList,os,fromdate,uptodate,tv_from_time,tv_upto_time,flag);
                print1(usbBillQRcode.getBill_bitmap(),2);
            }catch (Exception e){
                e.printStackTrace();
            }
          }else {
               try{
                  USBEightyMMThreeInch ute = new USBEightyMMThreeInch();
                  OutputStream os=null;
                  USBBillQRcode usbBillQRcode = ute.printStartDayCloseShiftReports(StartCloseDayReportActivity.this,mposRepository,finalReportList,os,fromdate,uptodate,tv_from_time,tv_upto_time,flag);
                  print1(usbBillQRcode.getBill_bitmap(),3);
                  }catch (Exception e){
                     e.printStackTrace();
                  }
          }
    }


}
