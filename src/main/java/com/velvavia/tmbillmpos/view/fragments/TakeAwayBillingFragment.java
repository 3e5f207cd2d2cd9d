/*
 * Runs the takeaway billing screen for the table id held in SharedPref. It watches the table's KOT
 * items through the repository, attaches item level charges to each item, computes totals with
 * CalculationFunction, and shows the result in a list and a total label. Most actions first call
 * getBillNumber: "0" or empty means no saved order, so save and save-and-print build a tmpos_order
 * with its child rows, add-ons, charge rows and payment, while discount, coupon, payment and
 * cancel/free require a saved order. Fields such as billNumber, calculationObject, kot_items_list,
 * paymentmode and pendingAmount carry state between the observer, the dialogs and the adapters, so
 * items must have arrived through fetchBillingItemsN before totals, previews or saves work.
 * Printing goes through Print, or through a USB path in which init1 asks for device permission and
 * print1 streams a rendered bitmap, and settling marks the order fulfilled, adjusts inventory and
 * returns to a takeaway activity.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.customspinner.SimpleArrayListAdapter;
import com.velvavia.tmbillmpos.customspinner.SimpleListAdapter;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.usb.UsbPrinter;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.velvavia.tmbillmpos.billFormat.OrderInfoClass;
import com.velvavia.tmbillmpos.common.CalculatedPreviousOrder;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.printing.Print;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.valdesekamdem.library.mdtoast.MDToast;
import android.util.Log;
import androidx.lifecycle.Observer;
import java.util.Arrays;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import com.google.gson.Gson;
import com.velvavia.tmbillmpos.adapater.PreviewItemAdapter1;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;
import com.velvavia.tmbillmpos.utils.NanoIdUtils;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.view.activities.NewTakeAwayActivity;
import com.velvavia.tmbillmpos.view.activities.TakeAwayActivity;
import java.util.Date;
import org.json.JSONObject;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import androidx.core.content.ContextCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.velvavia.tmbillmpos.dialog.FancyGifDialog;
import com.velvavia.tmbillmpos.dialog.FancyGifDialogListener;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
import org.json.JSONException;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.os.Build;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.jsonObject.CouponVerifyJson;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import java.io.OutputStream;
import org.json.JSONArray;
import com.velvavia.tmbillmpos.common.AddCustomer;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import com.velvavia.tmbillmpos.common.CheckCustomiseDiscount;
import com.velvavia.tmbillmpos.common.CustomiseDiscountResult;

public class TakeAwayBillingFragment extends Fragment {

    ImageView preview_bill;
    MposRepository mposRepository;

    mydb roomDatabase;
    RecyclerView ta_kot_recycler;
    /**
     * Table id read from the "table_id" preference. Most handlers pass it to Integer.parseInt, so
     * an empty value throws NumberFormatException; several click handlers catch that and show
     * R.string.msg22 instead of acting.
     */
    String table_id="0";
    Button save_print;
    EditText ed_txt;
    CheckBox select_all_checkbox;
    CheckBox print_checkbox;
    Button save_button;
    CheckBox cancel_checkbox;
    TextView total_text;
    Button billing_paid1;
    EditText mobile;
    EditText name;
    EditText address;
    CalculationObject calculationObject;
    /**
     * Regular-discount list adapter. It indexes dislist1 by row position, so its titles must be
     * set in the same order as dislist1.
     */
    Adapter adapter;
    ProgressDialog progressDialog4;
    Adapter2 adapter2;
    itemlistAdapter1 itemlistAdapter1;
    /**
     * dialog8 is reused by the bill preview, the payment mode dialog and the coupon dialog. Each
     * opener overwrites it, and the payment adapter and the split-settle button dismiss whatever
     * dialog8 holds at that moment.
     */
    Dialog dialog7,dialog8,dialog;
    ConnectionDetector checkinternet;
    /**
     * Items of the current table as last delivered by the observer in fetchBillingItemsN, with
     * item level charges attached. An empty list is how the print, preview and charge handlers
     * tell that nothing has been loaded yet.
     */
    ArrayList<tmpos_kot_items> kot_items_list;
    List<tmpos_charges> chargesArrayList;
    List<tmpos_customized_discount> cust_dis_list;
    List<tmpos_charges> chargesFilterArrayList;
    /**
     * Charges ticked in the charges dialog. setChargeDialog and Adapter1 fill it,
     * CalculationFunction.insertOrderLevelCharges reads it on apply, and it is cleared right
     * after. Being a HashSet, a charge added twice is kept once according to tmpos_charges
     * equality.
     */
    Set<tmpos_charges> selectedChargesSet;
    /**
     * Rebuilt from scratch for each KOT item that matches an id with item level charges, so it
     * only ever holds the charges of the item processed last.
     */
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;

    ImageView print_billing;
    ImageView add_billing;
    ImageView discount_billing;
    ImageView coupon_billing;
    ImageView additional_charge;
    ImageView payment_billing;
    ImageView add_cust;
    ImageView addCustomer;

    /**
     * Guards the first load in onAttach so that it runs once per fragment instance. It is cleared
     * only after the load is reached without an exception escaping the outer try.
     */
    boolean doInOnAttach = true;


    /**
     * Set true at the end of the view setup in onCreateView; setUserVisibleHint reloads the items
     * only after that, because the reload needs the repository and views created there.
     */
    boolean isVisible=false;
    RecyclerView old_kot_preview_recycler=null;
    TextView old_kot_button;
    List<tmpos_kot_items> itemsList=new ArrayList<>();
    HashSet<tmpos_kot_items> copyhashset = new HashSet<>();
    int print_support=0;
    String discount_type="";
    float discount_rate=0.0f;

    int taxMethodFlag1 = 1;
    int is_dividable=0;
    int tax_discount_method=1;
    float tax_per=0.0f;
    /**
     * Taken from the first KOT item on each load. When it is 1 the displayed and saved totals add
     * only item level charges; for any other value the order level taxes are added on top as well.
     */
    int tax_method=0;
    double total_tax123=0;
    /**
     * Payment option written into every payment row this screen inserts. It is reset to "Cash"
     * whenever existing payments are cleared, becomes "Paytm" in settledBill(1), "Split" or the
     * single option after a split settle, and the tapped name in paymentAdapter.
     */
    String paymentmode="Cash";
    /**
     * Order id of the table's saved order as returned by getBillNumber, or "0"/empty when none
     * exists. Most handlers refresh it at their start instead of trusting a value left by an
     * earlier call.
     */
    String billNumber="0";
    /**
     * Amount still to be covered in the split payment dialog. It starts at the order total, drops
     * as entries are added, rises when SplitPaymentSelectionAdapter removes one, and the settle
     * button requires it to be exactly 0.
     */
    float pendingAmount=0.0f;
    /**
     * Base amount handed to the coupon dialog; the coupon click handler sets it from the stored
     * order just before opening the dialog.
     */
    float total_value_c=0.0f;

    /**
     * Action of the permission broadcast. init1 builds its PendingIntent and IntentFilter from the
     * same literal, so the strings must stay equal for the receiver to see the result.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private Context mContext;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbEndpoint mEndPoint;
    private UsbInterface mInterface;
    private PendingIntent mPermissionIntent;
    private UsbManager mUsbManager;
    /**
     * USB printer granted by the user. Only mUsbDeviceReceiver assigns it, and print1 prints only
     * when it is non-null.
     */
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;

    /**
     * Printer settings copied from the printer row returned by getSpecificPrinter(4) right before
     * each print; printertype "3" routes to the USB path and "4" to printCopyPaytm.
     */
    String printertype;
    String printerportnumber;
    String printeripaddress;
    String printersize;
    String printernochar;
    HashMap<String, UsbDevice> mDeviceList;
    Iterator<UsbDevice> mDeviceIterator;
    byte[] testBytes;
    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;
    /**
     * Activate flag of that printer row. Print.printCopy is called only when it is 1 and
     * printertype is neither "3" nor "4"; otherwise nothing is printed.
     */
    int activate=0;


    /**
     * Customers loaded when the customer dialog opens. Spinner entries are "name-phone" strings
     * built from this list, and the selection listener matches them back against it.
     */
    List<tmpos_customer> custlist1=new ArrayList<>();
    String selected_cust_phone="";
    String selected_cust_name="";


    SearchableSpinner mSearchableSpinner;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    ArrayList<String> stringArrayList;
    List<tmpos_discount> dislist1;
    /**
     * String.format pattern for every amount on screen, read from the "round_off" preference
     * (default "%.2f" in onCreateView). The digit it contains also decides how many decimals df2
     * and decimal_check keep.
     */
    String round_off_value="%.1f";
    /**
     * When this is "1", totals go through Math.round before display and storage, so 249.6 is shown
     * as 250 with the decimals of round_off_value, e.g. "250.00".
     */
    String round_off_check="0";
    /**
     * Static, so every instance of this fragment shares the format chosen by the last
     * onCreateView.
     */
    private static DecimalFormat df2 ;
    /**
     * Used to round tax values by formatting and parsing back; its decimals follow
     * round_off_value, e.g. ".##" for "%.2f". It is static, like df2.
     */
    static DecimalFormat decimal_check;
    String tax_name="";
    int discout_flag=0;
    /**
     * Name of the last chosen discount. It is passed to applyNormalDiscount and appended to the
     * discount heading in the saved-order preview.
     */
    String discount_title="";
    private static Boolean forceCLaim = true;


    /**
     * Per-item charge rows built during a load with order id "0"; saveAndSaveAndPrintbyCommon
     * stamps them with the new order id and inserts them.
     */
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;

    /**
     * Receives the USB permission result requested in init1 and the detach event, on the context
     * registered in init1; print1 unregisters it after each print.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver object itself, so two permission results cannot write
                // mUsbDevice at the same time.
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // Only a granted permission stores the device; a denial shows a toast and
                        // leaves any previously granted device in place.
                        mUsbDevice = usbDevice;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + usbDevice, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // A detach only shows a toast; mUsbDevice keeps its value.
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    // Fills the customer fields from the customer picked in the searchable spinner ("name-..." entries)
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {

            try {
                // The spinner item's string form is the "name-phone" text built in getAllCustomer,
                // which the loop below compares against.
                Object object = mSearchableSpinner.getSelectedItem();
                String c_name1 = String.valueOf(object);

                System.out.println("my selection--------" + c_name1);



                for (tmpos_customer obj : custlist1) {
                    // A customer is matched by the whole "name-phone" entry. There is no break,
                    // so the last match in custlist1 fills the fields.
                    if ((obj.getName() + "-" + obj.getPhone()).equals(c_name1)) {

                        // Stores the picked customer as JSON in the "customer_object" preference,
                        // where the preview and the coupon dialog read it back.
                        SaveCustomerToSharePref(obj);

                        selected_cust_phone = obj.getPhone();
                        selected_cust_name = obj.getName();

                        mobile.setText(selected_cust_phone);
                        name.setText(selected_cust_name);

                        // Only the first address line is copied; the form has no field for the
                        // others.
                        address.setText(obj.getAddress_line1());

                    }
                }
            }
            catch (Exception v){
                v.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected() {

            // Only a toast; the customer fields keep whatever they held.
            Toast.makeText(getActivity(), getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Inflates the billing layout, reads the rounding and permission preferences, wires every
     * button, and starts the first item load. The "status_flag" argument "1" settles the bill
     * right away through settledBill(1).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            // USB setup runs only when the "usb" value in SharedPref2 is 1. The empty catch means
            // a failure here leaves USB printing uninitialised with no message.
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            mContext = getActivity();
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1) {
                init1(getActivity());
            }
        } catch (Exception ex) {
        }

        // The repository and database are created again after onAttach created them, so each
        // reference here points to the instance built last.
        View view = inflater.inflate(R.layout.fragment_take_away_billing, container, false);
        ta_kot_recycler = view.findViewById(R.id.takeaway_billing_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ta_kot_recycler.setLayoutManager(linearLayoutManager);
        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getActivity());
        isVisible = true;

        CalculationFunction.calculationFunction(getContext());
        // A fresh screen starts with cash both in the stored preference and in the paymentmode
        // field set below.
        SharedPref.write("payment_mode", "Cash");
        df2 = new DecimalFormat(".##");

        // Defaults differ from the field initialisers: "%.2f" and "0" apply when the preferences
        // were never written.
        round_off_value = SharedPref.read("round_off", "%.2f");
        round_off_check = SharedPref.read("round_off_check", "0");
        paymentmode = "Cash";
        billNumber = "0";

        save_button = view.findViewById(R.id.billing_save_button_id);
        save_print = view.findViewById(R.id.billing_save_print_id);
        billing_paid1 = view.findViewById(R.id.billing_paid_id);
        print_billing = view.findViewById(R.id.print_billing_id);
        additional_charge = view.findViewById(R.id.additional_charge_id1);
        add_cust = view.findViewById(R.id.add_cust_id);
        old_kot_button = view.findViewById(R.id.old_kot_button_id);
        table_id = SharedPref.read("table_id", "");
        total_text = view.findViewById(R.id.tvtotal_billing_id);
        addCustomer = view.findViewById(R.id.kot_addcustomer_id);


        preview_bill = view.findViewById(R.id.preview_billing_id);
        discount_billing = view.findViewById(R.id.discount_billing_id);
        payment_billing = view.findViewById(R.id.payment_billing_id);
        add_billing = view.findViewById(R.id.add_billing_id);
        coupon_billing = view.findViewById(R.id.coupon_billing_id);
        df2 = new DecimalFormat(".##");

        kot_items_list = new ArrayList<>();
        selectedChargesSet = new HashSet<>();
        itemlevelChargeArrayList = new ArrayList<>();
        itemlevelChargeHashSet = new HashSet<>();
        tmpos_orderchild_chargesArrayList = new ArrayList<>();

        // Each permission preference defaults to 1; a stored 0 greys the control to #808080 and
        // disables it. The same rule is repeated below for save-and-print, discount, coupon, draft
        // print, additional charges and the bill status button.
        if (SharedPref.read("save_billing", 1) == 0) {
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int save_and_print_billing = SharedPref.read("save_and_print_billing", 1);
        if (save_and_print_billing == 0) {
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }

        int applied_discount_billing = SharedPref.read("applied_discount_billing", 1);
        if (applied_discount_billing == 0) {
            discount_billing.setBackgroundColor(Color.parseColor("#808080"));
            discount_billing.setEnabled(false);
        }
        int coupon_code_billing = SharedPref.read("coupon_code_billing", 1);
        if (coupon_code_billing == 0) {
            coupon_billing.setBackgroundColor(Color.parseColor("#808080"));
            coupon_billing.setEnabled(false);
        }
        int draft_print_billing = SharedPref.read("draft_print_billing", 1);
        if (draft_print_billing == 0) {
            print_billing.setBackgroundColor(Color.parseColor("#808080"));
            print_billing.setEnabled(false);
        }

        int additional_charges_billing = SharedPref.read("additional_charges_billing", 1);
        if (additional_charges_billing == 0) {
            additional_charge.setBackgroundColor(Color.parseColor("#808080"));
            additional_charge.setEnabled(false);
        }
        int bill_status_billing = SharedPref.read("bill_status_billing", 1);
        if (bill_status_billing == 0) {
            add_billing.setBackgroundColor(Color.parseColor("#808080"));
            add_billing.setEnabled(false);
        }

        // The digit in the pattern picks the matching DecimalFormat: "%.1f" gives ".#", "%.2f"
        // gives ".##", "%.3f" gives ".###". The checks run in the order 1, 2, 3, so the first
        // digit that matches wins.
        try {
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
            // their output is parsed back, so they always write a dot
            df2.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            decimal_check.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // First load with flag 0, which only refreshes the list and total. The argument check
        // below and onResume run the same load again.
        fetchBillingItemsN(0);

        // With items already loaded the preview opens at once. Otherwise a load with flag 1 is
        // started and the observer opens the preview once items arrive.
        preview_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kot_items_list.size() > 0) {
                    preViewInfoDialog(calculationObject);
                } else {
                    fetchBillingItemsN(1);
                }
            }
        });

        // A discount needs a saved order without a coupon. If the order already has payments, the
        // user must agree to delete them first, because the discount changes the total those
        // payments were made against.
        discount_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Refreshed here because the order may have been saved since the last load; an
                    // empty table id throws and lands in the catch below.
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        // A non-null coupon blocks manual discounts on this order.
                        if (OrderObject.getCoupon() == null) {
                            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                            if (!payments.isEmpty()) {
                                StringBuilder prevPaymentString = new StringBuilder();
                                for (tmpos_order_payment pay : payments) {
                                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getString(R.string.payment_made));
                                builder
                                        .setMessage(new StringBuilder().append(getString(R.string.payment_msg)).append("\n").append(prevPaymentString));
                                // The positive slot carries the "no" label and only closes the
                                // dialog; the negative slot carries "yes" and does the clearing.
                                builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deletes all payments of the order, resets the mode to
                                        // Cash, writes it to the order, and only then opens the
                                        // discount list.
                                        mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                        dialog.dismiss();
                                        paymentmode = "Cash";
                                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                        getAllDiscountsList();
                                    }
                                });
                                builder.show();
                            } else {
                                getAllDiscountsList();
                            }

                        } else {
                            // Shown when the stored order already has a coupon.
                            MDToast mdToast = MDToast.makeText(getActivity(), "For this order coupon discount is applied");
                            mdToast.show();
                        }
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    ex.printStackTrace();
                }
            }
        });
        // A coupon also needs a saved order. The base amount handed to the coupon dialog is worked
        // out from the stored order before any payment check.
        coupon_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                        String discount = OrderObject.getDiscount();
                        float coupon_discount = OrderObject.getCouponDiscounttotal();
                        // The manual discount is subtracted only when no coupon discount is stored
                        // yet. Subtotal 500, discount "50", coupon total 0 gives 450; with a
                        // stored coupon total the plain subtotal 500 is used.
                        if (discount != null && coupon_discount == 0f) {
                            // Float.valueOf throws on a non-numeric discount string; the outer
                            // catch only logs it, so nothing opens.
                            float order_discount = Float.valueOf(discount);
                            total_value_c = OrderObject.getOrder_subtotal() - order_discount;
                        } else {
                            total_value_c = OrderObject.getOrder_subtotal();
                        }
                        if (!payments.isEmpty()) {
                            StringBuilder prevPaymentString = new StringBuilder();
                            for (tmpos_order_payment pay : payments) {
                                prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.payment_made));
                            builder
                                    .setMessage(new StringBuilder().append(getString(R.string.payment_msg)).append("\n").append(prevPaymentString));
                            builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                    dialog.dismiss();
                                    paymentmode = "Cash";
                                    mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                    // Same clearing as the discount flow, then the coupon dialog
                                    // opens with the base computed above.
                                    openCouponDialog(total_value_c, OrderObject);
                                }
                            });
                            builder.show();
                        } else {
                            openCouponDialog(total_value_c, OrderObject);
                        }

                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception ex) {
                    // Only logged: a failed lookup here gives the user no message.
                    ex.printStackTrace();
                }
            }
        });

        // Payment modes need a saved order. Only NumberFormatException is caught, so other
        // failures inside showPaymentDialog are handled there.
        payment_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showPaymentDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (NumberFormatException ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }

            }
        });

        // Cancel or free needs a saved order; showCancelFreeDialog offers both.
        add_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showCancelFreeDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }

                } catch (Exception ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    ex.printStackTrace();
                }

            }
        });
        // Settles without the payment override that status_flag "1" gives to settledBill.
        billing_paid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settledBill(0);
            }
        });

        // Old KOTs can only be opened while the table has no saved order; once one exists,
        // R.string.msg21 is shown instead.
        old_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg21));
                        mdToast.show();

                    } else {
                        openOldKotDialogFragment();
                    }
                } catch (Exception ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }

            }
        });

        // Draft print of the current bill. USB permission is requested first when enabled, then
        // the printer row decides how the bill is printed.
        print_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1) {
                        init1(getActivity());
                    }

                } catch (Exception e) {
                }

                // Nothing is printed until items have been loaded; the toast is the same
                // R.string.msg22 used for errors.
                if (kot_items_list.size() > 0) {
                    try {
                        // A missing printer row makes the getters throw, which the catch below
                        // turns into R.string.msg22.
                        tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                        printertype = String.valueOf(tmpos_printer.getPrinter_type());
                        printeripaddress = tmpos_printer.getDevice_address();
                        printersize = String.valueOf(tmpos_printer.getPrinter_size());
                        printerportnumber = tmpos_printer.getPrinter_port_number();
                        int no_of_prints = tmpos_printer.getNo_of_prints();
                        printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                        print_support = tmpos_printer.getPrinter_support();
                        activate = tmpos_printer.getActivate();
                        // billNumber is whatever the last refresh left. When it is not "0" the
                        // stored order's totals are printed with first argument 0; otherwise the
                        // totals come from calculationObject and the first argument 1 makes
                        // usbPrintCopy use its draft-before-save writer.
                        if (!billNumber.equals("0")) {
                            tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            float Order_subtotal = tmpos_order.getOrder_subtotal();
                            float Order_total = tmpos_order.getOrder_total();
                            float Order_Tax = tmpos_order.getOrder_level_total_taxes();
                            String Order_Discount = tmpos_order.getDiscount();
                            OrderInfoClass orderInfoClass = new OrderInfoClass();
                            List<tmpos_order_charges> order_chargesList = new ArrayList<>();
                            order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());
                            // The charge lines are built against the grand total before charges
                            // plus item level charges, in the currency and paper size of the
                            // printer row.
                            String all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList,
                                    calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges(), SharedPref.read("currency", null),
                                    tmpos_printer.getPrinter_size(), round_off_value);


                            Print print = new Print(getActivity(), 1);
                            // Printer type "3" goes to usbPrintCopy with one copy, "4" to
                            // printCopyPaytm, and any other type to printCopy only when the
                            // printer is active; an inactive printer of another type prints
                            // nothing.
                            if (printertype.equals("3")) {
                                usbPrintCopy(0,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string,1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(0,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository,
                                        kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);

                            }
                        } else {
                            // No saved order yet, so the order level charges are worked out from
                            // the current calculation instead of read from stored charge rows.
                            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, billNumber,
                                    3, calculationObject, decimal_check);
                            double additional_amount = calculatedPreviousOrder.getAdditional_amount();
                            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                            // The printed subtotal includes item level charges, matching the
                            // subtotal the preview shows.
                            float Order_subtotal = (float) (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges());
                            float Order_total = (float) calculationObject.getGrandTotal();
                            float Order_Tax = (float) calculationObject.getOrder_level_total_taxes();
                            String Order_Discount = String.valueOf(calculationObject.getDiscount());
                            float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));

                            // With tax_method 1 taxes are already inside the grand total. Grand
                            // total 500, additional 20, item level 10 gives 530; with any other
                            // method the taxes of 25 are added too, giving 555.
                            if (tax_method == 1) {
                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges());
                            } else {

                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges()
                                        + Order_Tax);

                            }
                            Print print = new Print(getActivity(), 1);
                            if (printertype.equals("3")) {
                                usbPrintCopy(1,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string,1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(1,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository,
                                        kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);

                            }

                            // Clears the charge list selected before the draft, so the next apply
                            // starts empty.
                            if (chargesFilterArrayList != null) {
                                chargesFilterArrayList.clear();
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure in printing, including a missing printer row, ends here with
                        // R.string.msg22.
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                        mdToast.show();
                        ex.printStackTrace();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }


            }
        });
        // Save only: flag 1 without settling.
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSaveAndPrintbyCommon(1, 0);
            }
        });
        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // USB permission must be requested before printing, because print1 releases the
                // device and unregisters the receiver after every print.
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1) {
                        init1(getActivity());
                    }
                } catch (Exception e) {
                }

                // Flag 2 saves and prints; status 0 does not settle afterwards.
                saveAndSaveAndPrintbyCommon(2, 0);
            }
        });
        additional_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Charges need loaded items. Otherwise R.string.msg23 is shown and a plain reload
                // is started, so a second tap can work.
                if (kot_items_list.size() > 0) {
                    getAllChargesList();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();
                    fetchBillingItemsN(0);

                }
            }
        });
        // Opens the customer dialog, which also refreshes custlist1.
        add_cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllCustomer();

            }
        });

        try {
            // getArguments() returns null when the fragment was created without arguments; the NPE
            // then lands in the catch and shows its message.
            String status_flag = getArguments().getString("status_flag");
            if (status_flag != null) {
                System.out.println("on attached argument call");
                // "1" settles at once through settledBill(1), which sets the payment to "Paytm";
                // any other value only loads the items.
                if (status_flag.equalsIgnoreCase("1")) {
                    settledBill(1);
                } else {
                    fetchBillingItemsN(0);
                }
            } else {

                fetchBillingItemsN(0);
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

        return view;
    }
    /**
     * Reloads on every resume so that items added on another screen are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAGAB","onResume");
        try {

            fetchBillingItemsN(0);


        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    //For item level charges
    private void fetchBillingItemsN(int flag) {

        // Flattens the item ids that carry item level charges, then observes the table's KOT
        // items. On each non-empty delivery it rebuilds kot_items_list with charge objects per
        // item, takes the tax settings from the first item, recomputes calculationObject and the
        // total label, and runs the follow-up chosen by flag: 1 preview, 3 save, 4 USB setup plus
        // save-and-print, anything else only a refresh. The follow-up sits inside onChanged, so it
        // runs again on every later change of the observed data while the activity lives.
        try {
            // Each returned string is a comma-separated list of item ids; "12,15" and "20" flatten
            // to ["12","15","20"]. The entries are compared with Integer.parseInt later, so they
            // must be plain digits without spaces.
            List<String> chargesFilterArrayList123 = mposRepository.fetchItemLevelCharges(1, 3);
            List<String> itemList;
            List<String> itemList1 = new ArrayList<>();
            for(String m_charges: chargesFilterArrayList123){
                itemList = Arrays.asList(m_charges.split(","));
                itemList1.addAll(itemList);
            }

            // Re-read so that the observed query belongs to the table selected now, not the one
            // from an earlier call.
            table_id = SharedPref.read("table_id", "");




            // The activity is the lifecycle owner, so updates keep arriving while the activity
            // lives, even after this fragment's view is gone.
            mposRepository.fetchBillingItems(1, Integer.parseInt(table_id)).observe(this.getActivity(), new Observer<List<tmpos_kot_items>>() {
                @Override
                public void onChanged(List<tmpos_kot_items> tmpos_kot_items) {

                    // An empty delivery changes nothing: the previous list, adapter and totals
                    // stay on screen.
                    if (tmpos_kot_items.size() > 0) {
                        // Fresh lists replace the old ones instead of clearing them in place, so
                        // an adapter still holding the old list is unaffected until a new adapter
                        // is set.
                        kot_items_list = new ArrayList();
                        tmpos_orderchild_chargesArrayList = new ArrayList<>();
                        tmpos_orderchild_chargesArrayList.clear();
                        kot_items_list.clear();

                        // Store id copied into each ItemlevelCharge built below.
                        String store_id = SharedPref.read("store_id", null);
                        // match every kot item against the item ids that carry item level charges
                        for (tmpos_kot_items kotItem : tmpos_kot_items) {
                            // Each KOT item is compared with every flattened id; only a numeric
                            // match fetches and attaches charges.
                            for(String items: itemList1) {
                                // set item level charges in the tmpos_kot_items model
                                if (kotItem.getItem_id()==Integer.parseInt(items)) {
                                    // New charge containers for this item, so charges of one item
                                    // never leak into the next.
                                    itemlevelChargeArrayList = new ArrayList<>();
                                    itemlevelChargeArrayList.clear();
                                    itemlevelChargeHashSet = new HashSet<>();
                                    itemlevelChargeHashSet.clear();
                                    // Set when any item has item level charges; it is not reset
                                    // when none match.
                                    discout_flag = 1;
                                    // fetch item level charges
                                    System.out.println("fetch charges-->"+items);
                                    // Charges configured for this item id.
                                    List<tmpos_charges> itemCharges = mposRepository.fetchItemLevelChargesInfo1(1, 3, items);
                                    double disc_price = 0;
                                    if (itemCharges.size() > 0) {

                                        for (tmpos_charges chargesInfo : itemCharges) {

                                            // Per-or-fixed 0 is a fixed charge: its amount is
                                            // taken as-is, so a charge of 5 stays 5 whatever the
                                            // item price.
                                            if (chargesInfo.getPer_or_fixed() == 0) {

                                                disc_price = chargesInfo.getAmount();
                                                // A complimentary item gets amount, sale price and
                                                // item price set to 0 and its flag normalised to 1,
                                                // so the totals computed later see a free item.
                                                if (kotItem.getIs_complimentary()!=0) {

                                                    kotItem.setAmount(0);
                                                    kotItem.setSale_price(0);
                                                    kotItem.setItem_price(0);
                                                    kotItem.setIs_complimentary(1);
                                                }

                                                // The child charge row gets order id "0" until
                                                // saveAndSaveAndPrintbyCommon writes the new order
                                                // id into it.
                                                tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                                tmpos_orderchild_charges.setOrder_id("0");
                                                tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                                tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                                tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                                tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                                // The KOT row id links the charge to the exact KOT
                                                // line, not just to the item id.
                                                tmpos_orderchild_charges.setKot_id(kotItem.getId());

                                                // Tax on the charge is tax percent times charge over
                                                // 100: tax 18 on a charge of 10 gives 1.8. A charge
                                                // without tax gets 0 and its flag 0.
                                                int is_tax = chargesInfo.getIs_tax_applicable();

                                                if(is_tax==0){
                                                    tmpos_orderchild_charges.setCalculated_tax(0);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1);
                                                }



                                                // ItemlevelCharge mirrors the child charge row on
                                                // the item itself, for display and for
                                                // CalculationFunction.
                                                ItemlevelCharge itemlevelCharge = new ItemlevelCharge();
                                                itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                                itemlevelCharge.setTitle(chargesInfo.getTitle());
                                                itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                                itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                                itemlevelCharge.setAmount(chargesInfo.getAmount());
                                                itemlevelCharge.setStoreId(store_id);
                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                if(is_tax==0){
                                                    itemlevelCharge.setCalculated_tax(0);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(1);
                                                }

                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());


                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());

                                                itemlevelCharge.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());
                                                itemlevelCharge.setCalculated_charge(disc_price);
                                                itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                                itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());


                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());


                                                // Only the charge processed last stays in these two
                                                // single-value setters; every charge goes into the
                                                // list and set.
                                                kotItem.setItemlevelCharges(itemlevelCharge);
                                                kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges);

                                                // This list gathers rows of all items in this
                                                // delivery and is what the save later inserts.
                                                tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                                                itemlevelChargeArrayList.add(itemlevelCharge);
                                                itemlevelChargeHashSet.add(itemlevelCharge);

                                            } else {


                                                // percentage charge
                                                if (kotItem.getDisc_available() == 1) {

                                                    // Percentage charges on discountable items choose
                                                    // their base in this order: the plain sale price
                                                    // when applicable_on_amount is 1, else the sale
                                                    // price after a percentage discount, else after a
                                                    // flat discount.
                                                    if(chargesInfo.getApplicable_on_amount()==1){
                                                        // on the sale price
                                                        double saleprice = (kotItem.getSale_price() / 100);
                                                        // Sale price 200 with a 5% charge gives 200 / 100 *
                                                        // 5 = 10.
                                                        disc_price = saleprice * chargesInfo.getAmount();

                                                    }else if(kotItem.getDiscount_type()==1){
                                                        // Discount type 1 is a percentage: sale price 200
                                                        // with discount rate 10 gives 180, and a 5% charge
                                                        // on that gives 9.
                                                        double saleprice = kotItem.getSale_price() - (kotItem.getSale_price() / 100) * kotItem.getDiscount_rate();
                                                        disc_price = (saleprice / 100) * chargesInfo.getAmount();

                                                    }else{
                                                        // on the sale price after discount
                                                        double saleprice = kotItem.getSale_price() - kotItem.getDiscount_rate();
                                                        // Flat discount: sale price 200 with discount rate
                                                        // 15 gives 185, and a 5% charge on that gives 9.25.
                                                        disc_price = (saleprice / 100) * chargesInfo.getAmount();

                                                    }


                                                } else {

                                                    // Items without a discount use the item price: 150
                                                    // with a 5% charge gives 7.5.
                                                    double totalprice = kotItem.getItem_price();
                                                    disc_price = (totalprice / 100) * chargesInfo.getAmount();
                                                }

                                                // Zeroing happens after the charge is computed, so
                                                // the first percentage charge uses the original
                                                // price; any later charge of the same item sees
                                                // price 0.
                                                if (kotItem.getIs_complimentary()!=0) {

                                                    kotItem.setAmount(0);
                                                    kotItem.setSale_price(0);
                                                    kotItem.setItem_price(0);
                                                    kotItem.setIs_complimentary(1);
                                                }
                                                // Same row and mirror object as in the fixed branch,
                                                // now carrying the percentage-based amount.
                                                tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                                tmpos_orderchild_charges.setOrder_id("0");
                                                tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                                tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                                tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                                tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                                tmpos_orderchild_charges.setKot_id(kotItem.getId());

                                                int is_tax = chargesInfo.getIs_tax_applicable();

                                                if(is_tax==0){
                                                    tmpos_orderchild_charges.setCalculated_tax(0);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                    tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1);
                                                }


                                                ItemlevelCharge itemlevelCharge = new ItemlevelCharge();
                                                itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                                itemlevelCharge.setTitle(chargesInfo.getTitle());
                                                itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                                itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                                itemlevelCharge.setAmount(chargesInfo.getAmount());
                                                itemlevelCharge.setStoreId(store_id);
                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());


                                                if(is_tax==0){
                                                    itemlevelCharge.setCalculated_tax(0);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(0);
                                                }else{
                                                    double disc_price_tax = chargesInfo.getTax_amount() * disc_price / 100;
                                                    itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                    itemlevelCharge.setCalculate_tax_for_item_charges(1);
                                                }



                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                itemlevelCharge.setCalculated_charge(disc_price);
                                                itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                                itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                                itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                                itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                                itemlevelCharge.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());


                                                tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                                tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                                tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                                tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());


                                                itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                                itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                                itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                                itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());


                                                // As above, only the last charge stays in the
                                                // single-value setters.
                                                kotItem.setItemlevelCharges(itemlevelCharge);
                                                kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges);

                                                tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);

                                                itemlevelChargeArrayList.add(itemlevelCharge);
                                                itemlevelChargeHashSet.add(itemlevelCharge);

                                            }

                                        }
                                    }

                                    // set the distinct item level charges in the tmpos_kot_items model
                                    ArrayList<ItemlevelCharge> flower_array = new ArrayList<ItemlevelCharge>(itemlevelChargeHashSet);
                                    // The distinct charges come from the HashSet, so their order
                                    // in the list follows set iteration, not the order the charges
                                    // were fetched in.
                                    kotItem.setItemlevelChargesList(flower_array);
                                }

                            }

                            // The item's tax value is rounded to the decimals of decimal_check by
                            // formatting and parsing back: with ".##", 12.3456 becomes 12.35.
                            // Values below 1 format as ".35", which Float.parseFloat still reads.
                            float total_tax_Vale = kotItem.getItem_total_tax_value();

                            total_tax_Vale = Float.parseFloat(decimal_check.format(total_tax_Vale));
                            kotItem.setItem_total_tax_value(total_tax_Vale);


                            // Every item is kept, with or without charges.
                            kot_items_list.add(kotItem);

                        }

                        // take the tax settings from the first kot item
                        is_dividable = kot_items_list.get(0).getItem_is_devidable();
                        // Name, method and percent come from the first item only; they drive the
                        // tax labels in the preview and the tax_method branches of the totals.
                        tax_name = kot_items_list.get(0).getItem_tax_name();
                        tax_method = kot_items_list.get(0).getItem_tax_method();
                        tax_per = kot_items_list.get(0).getItem_tax_per();


                        // set recycler view data
                        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                        // A new adapter over the rebuilt list replaces the old one on every
                        // delivery.
                        itemlistAdapter1 = new itemlistAdapter1(kot_items_list);
                        ta_kot_recycler.setAdapter(itemlistAdapter1);

                        // calculationObject is replaced only by this call, so the other handlers
                        // always see the totals of the latest delivery.
                        calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber, table_id,3);

                        // A saved order shows the calculated grand total directly; an unsaved one
                        // goes through settotalonPage, which adds virtual charges, item level
                        // charges and, depending on tax_method, taxes.
                        if (!billNumber.equals("0")) {
                            String merchantCurrency = SharedPref.read("currency", "");
                            double total = 0;
                            // Rounding to a whole number happens before formatting: 249.6 shows as
                            // 250.00 with "%.2f".
                            if(round_off_check.equalsIgnoreCase("1")){
                                total = Math.round(calculationObject.getGrandTotal());
                            }else {
                                total = calculationObject.getGrandTotal();
                            }
                            total_text.setText(merchantCurrency + String.format(round_off_value, total));


                        } else {
                            settotalonPage();
                        }

                        // The follow-up runs after the totals are ready, which is why the preview
                        // and save handlers can request a load and let it finish the work.
                        if(flag==1){

                            preViewInfoDialog(calculationObject);
                        }else if(flag==3){
                            saveAndSaveAndPrintbyCommon(1,0);
                        }else if (flag == 4){
                            // Flag 4 requests USB permission before save-and-print, like the
                            // save-and-print button does.
                            try {
                                SharedPref.init(getActivity());
                                SharedPref2.init(getActivity());
                                int usb = SharedPref2.read("usb", 0);
                                if(usb == 1){
                                    init1(getActivity());
                                }
                            }catch (Exception e){e.printStackTrace();}
                            saveAndSaveAndPrintbyCommon(2,0);
                        }
                    }


                }

            });


        }catch (Exception e){

            e.printStackTrace();
        }


    }
    /**
     * Same flow as fetchBillingItemsN with three differences: every percentage charge is taken on
     * the item price regardless of discounts, item tax values are not rounded, and tax_method and
     * tax_per are not updated. The adapter and calculationObject are replaced only when the
     * calculation returns non-null.
     */
    private void fetchBillingItemsNew(int flag) {
        List<String> chargesFilterArrayList = mposRepository.fetchItemLevelCharges(1, 3);
        List<String> itemList;
        List<String> itemList1 = new ArrayList<>();
        for (String s : chargesFilterArrayList) {
            itemList = Arrays.asList(s.split(","));
            itemList1.addAll(itemList);
        }
        table_id=SharedPref.read("table_id","");
        mposRepository.fetchBillingItems(1,Integer.parseInt(table_id)).observe(getActivity(), new Observer<List<tmpos_kot_items>>() {
            @Override
            public void onChanged(List<tmpos_kot_items> tmpos_kot_items) {
                if(tmpos_kot_items.size()>0){
                    kot_items_list=new ArrayList<>();
                    tmpos_orderchild_chargesArrayList=new ArrayList<>();
                    tmpos_orderchild_chargesArrayList.clear();
                    kot_items_list.clear();
                    String store_id=SharedPref.read("store_id",null);
                    for(tmpos_kot_items kotItem : tmpos_kot_items){
                        for(String items:itemList1){
                            // Ids are compared numerically, as in fetchBillingItemsN.
                            if(kotItem.getItem_id()==Integer.parseInt(items)){
                                itemlevelChargeArrayList=new ArrayList<>();
                                itemlevelChargeArrayList.clear();
                                itemlevelChargeHashSet=new HashSet<>();
                                itemlevelChargeHashSet.clear();
                                discout_flag=1;
                                System.out.println("fetch charges-->"+items);
                                List<tmpos_charges> tmpos_charges=mposRepository.fetchItemLevelChargesInfo1(1,3,items);
                                if(tmpos_charges.size()>0){
                                    for(tmpos_charges chargesInfo:tmpos_charges){
                                        // Fixed charge: the amount is used as-is, with the same
                                        // complimentary zeroing.
                                        if(chargesInfo.getPer_or_fixed()==0){
                                            double disc_price=chargesInfo.getAmount();
                                            if(kotItem.getIs_complimentary()!=0){
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0.0);
                                                kotItem.setIs_complimentary(1);
                                            }
                                            tmpos_orderchild_charges tmpos_orderchild_charges1=new tmpos_orderchild_charges();
                                            tmpos_orderchild_charges1.setOrder_id("0");
                                            tmpos_orderchild_charges1.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges1.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges1.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges1.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges1.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges1.setKot_id(kotItem.getId());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                tmpos_orderchild_charges1.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                tmpos_orderchild_charges1.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            ItemlevelCharge itemlevelCharge=new ItemlevelCharge();
                                            itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                            itemlevelCharge.setTitle(chargesInfo.getTitle());
                                            itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                            itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                            itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                            itemlevelCharge.setAmount(chargesInfo.getAmount());
                                            itemlevelCharge.setStoreId(store_id);
                                            itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else{
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }
                                            tmpos_orderchild_charges1.setTax_title(chargesInfo.getTax_title());
                                            tmpos_orderchild_charges1.setTax_divided(chargesInfo.getTax_devided());
                                            tmpos_orderchild_charges1.setTax_amount(chargesInfo.getTax_amount());
                                            tmpos_orderchild_charges1.setIs_tax_included(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setCalculated_charge(disc_price);
                                            itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                            itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                            itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                            itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                            kotItem.setItemlevelCharges(itemlevelCharge);
                                            kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges1);
                                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges1);
                                            itemlevelChargeArrayList.add(itemlevelCharge);
                                            itemlevelChargeHashSet.add(itemlevelCharge);
                                        } else{
                                            double sale_price=kotItem.getItem_price();
                                            // Item price 120 with a 10% charge gives 12; the price
                                            // is read before any complimentary zeroing.
                                            double disc_price=((sale_price/100.00f)*chargesInfo.getAmount());
                                            double total_price=kotItem.getQuantity()* kotItem.getItem_price();
                                            if(kotItem.getIs_complimentary()!=0){
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0.0);
                                                kotItem.setIs_complimentary(1);
                                            }
                                            tmpos_orderchild_charges tmpos_orderchild_charges1=new tmpos_orderchild_charges();
                                            tmpos_orderchild_charges1.setOrder_id("0");
                                            tmpos_orderchild_charges1.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges1.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges1.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges1.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges1.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges1.setKot_id(kotItem.getId());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                tmpos_orderchild_charges1.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(0.0f);
                                            } else{
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                tmpos_orderchild_charges1.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges1.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            ItemlevelCharge itemlevelCharge=new ItemlevelCharge();
                                            itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                            itemlevelCharge.setTitle(chargesInfo.getTitle());
                                            itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                            itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                            itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                            itemlevelCharge.setAmount(chargesInfo.getAmount());
                                            itemlevelCharge.setStoreId(store_id);
                                            itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                            if(chargesInfo.getIs_tax_applicable()==0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax=(((chargesInfo.getTax_amount()*disc_price)/100));
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }
                                            itemlevelCharge.setCalculated_charge(disc_price);
                                            itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                            itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                            itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                            itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                            tmpos_orderchild_charges1.setTax_title(chargesInfo.getTax_title());
                                            tmpos_orderchild_charges1.setTax_divided(chargesInfo.getTax_devided());
                                            tmpos_orderchild_charges1.setTax_amount(chargesInfo.getTax_amount());
                                            tmpos_orderchild_charges1.setIs_tax_included(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            kotItem.setItemlevelCharges(itemlevelCharge);
                                            kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges1);
                                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges1);
                                            itemlevelChargeArrayList.add(itemlevelCharge);
                                            itemlevelChargeHashSet.add(itemlevelCharge);
                                        }
                                    }
                                }
                                // Distinct charges from the set become the item's list, in set
                                // iteration order.
                                ArrayList<ItemlevelCharge> flower_array = new ArrayList<>(itemlevelChargeHashSet);
                                kotItem.setItemlevelChargesList(flower_array);
                            }
                        }
                        kot_items_list.add(kotItem);
                    }
                    // Only divisibility and tax name are taken from the first item here.
                    is_dividable=kot_items_list.get(0).getItem_is_devidable();
                    tax_name=kot_items_list.get(0).getItem_tax_name();
                    billNumber =  mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    CalculationObject calculation=   CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list , billNumber,table_id,3);
                    // A null calculation leaves the previous calculationObject, adapter and total
                    // untouched, but the flag follow-up below still runs.
                    if(calculation!=null ){
                        calculationObject=calculation;
                        itemlistAdapter1 = new  itemlistAdapter1(kot_items_list);
                        ta_kot_recycler.setAdapter(itemlistAdapter1);
                        if( billNumber.equals("0") ||  billNumber.isEmpty()){
                            settotalonPage();
                        } else {
                            // Computed a second time for the saved-order total, with the same
                            // inputs as the call above.
                            calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber,table_id,3);
                            String merchantCurrency = SharedPref.read("currency", "");
                            double total;
                            if (round_off_check.equalsIgnoreCase("1")) {
                                total = Math.round(calculationObject.getGrandTotal());
                            } else {
                                total = calculationObject.getGrandTotal();
                            }
                            total_text.setText(merchantCurrency + String.format(round_off_value, total));
                        }
                    }
                    if(flag==1){
                        preViewInfoDialog(calculationObject);
                    }else if (flag==3){
                        saveAndSaveAndPrintbyCommon(1,0);
                    }else if(flag==4){
                        try{
                            SharedPref.init(getActivity());
                            int virtualUsb=  SharedPref2.read("usb",0);
                            if(virtualUsb==1){
                                init1(getActivity());
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        saveAndSaveAndPrintbyCommon(2,0);
                    }
                }
            }
        });
    }
    /**
     * Shows the bill total for the table. A saved order shows its calculated grand total; an
     * unsaved one adds virtual charges, item level charges and, when tax_method is not 1, the
     * order level taxes. The calculation is kept in a local variable, so the calculationObject
     * field is not changed here.
     */
    private void settotalonPage(){
        // Refreshed so that totals shown right after a save use the new order.
        billNumber =  mposRepository.getBillNumber(1, Integer.parseInt(table_id));
        if( !billNumber.equals("0")) {
            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber,table_id,3);
            String merchantCurrency = SharedPref.read("currency", "");
            double total;
            if (round_off_check.equalsIgnoreCase("1")) {
                total = Math.round(calculationObject.getGrandTotal());
            } else {
                total = calculationObject.getGrandTotal();
            }
            total_text.setText(merchantCurrency + String.format(round_off_value, total));
        }else {
            // Unsaved bill: the grand total alone leaves out charges that are not stored yet.
            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(mposRepository, kot_items_list, billNumber,table_id,3);
            String merchantCurrency = SharedPref.read("currency", "");
            // The sum is cast to float and widened back, so it keeps float precision.
            double temp_grand = (float) (calculationObject.getGrandTotal()+calculationObject.getVirtual_charges()) ;
            // Grand 400, virtual 20, item level 10 gives 430 with tax_method 1. With any other
            // method, taxes of 36 are added too, giving 466.
            if(tax_method == 1){
                temp_grand = temp_grand +calculationObject.getItemleveltotalCharges();
                double total;
                if (round_off_check.equalsIgnoreCase("1")) {
                    total = Math.round(temp_grand);
                } else {
                    total = temp_grand;
                }
                total_text.setText(merchantCurrency + String.format(round_off_value, total));
            } else{
                double temp_grand1 =   temp_grand+calculationObject.getOrder_level_total_taxes()  +calculationObject.getItemleveltotalCharges();
                double total;
                if(round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(temp_grand1);
                }else {
                    total = temp_grand1;
                }
                total_text.setText(merchantCurrency + String.format(round_off_value, total));
            }

        }
    }
    /**
     * onAttach runs before onCreateView, so the repository and the first load start here;
     * doInOnAttach keeps this to the first attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("FRAGAB", "onAttach");
        if (doInOnAttach) {
            try{
                // The repository and database are needed before fetchBillingItemsN or settledBill
                // can query anything.
                mposRepository=new MposRepository(getActivity());
                roomDatabase= mydb.getDatabase(getActivity());
                table_id = SharedPref.read("table_id", "");
                try{
                    String status_flag=getArguments().getString("status_flag");
                    if(status_flag!=null){
                        System.out.println("on attached argument call");
                        if(status_flag.equalsIgnoreCase("1")){
                            settledBill(1);
                        }else {
                            fetchBillingItemsN(0);
                        }
                    } else {
                        fetchBillingItemsN(0);
                    }
                } catch (Exception e){
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Cleared only after the block above, so an exception while creating the
                // repository leaves it true and the next attach tries again.
                doInOnAttach=false;
            } catch (Exception e){

            }
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only after onCreateView has built the views the load writes to.
        if (isVisible == true) {
            table_id = SharedPref.read("table_id", "");
            fetchBillingItemsN(0);
        }
        System.out.println("In Billing ********************************************************************");
    }

    /**
     * Fills the bill preview dialog. A saved order takes its figures, customer and charges from
     * the stored order; an unsaved bill takes them from the given calculation, the KOT customer
     * and the charges computed on the fly. Item rows, the KOT note and an optional UPI QR code are
     * added in both cases.
     */
    private void preViewInfoDialog(final CalculationObject calculationObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.bill_preview_layout);
        // Not cancelable: only the close icon dismisses it.
        dialog8.setCancelable(false);

        final LinearLayout tahd_additional_charges = dialog8.findViewById(R.id.tahd_additional_charges_id);

        final TextView tahdTabelId = dialog8.findViewById(R.id.pre_dining);
        final TextView tahdUserID = dialog8.findViewById(R.id.pre_table_id);
        final TextView previewtahdUserName = dialog8.findViewById(R.id.pre_user_id);
        tahdTabelId.setText("Takeaway");
        tahdUserID.setText("Table :" + SharedPref.read("table_name", null));
        previewtahdUserName.setText("User :" + SharedPref.read("username", null));

        final LinearLayout discount_linear = dialog8.findViewById(R.id.discount_linear_id);
        final LinearLayout coupon_discount_linear = dialog8.findViewById(R.id.coupon_discount_linear_id);
        final LinearLayout gst_linear = dialog8.findViewById(R.id.gst_liner_id1);

        final TextView total_value_text = dialog8.findViewById(R.id.total_value_id);
        final TextView total_tax_taxt = dialog8.findViewById(R.id.total_tax_text_id);
        final TextView discount_text = dialog8.findViewById(R.id.discount_id);
        final TextView coupon_discount_text = dialog8.findViewById(R.id.coupon_discount_id);
        final TextView txt_coupon_discount_heading = dialog8.findViewById(R.id.txt_coupon_discount_heading);
        final TextView txt_discount_heading = dialog8.findViewById(R.id.txt_discount_heading);

        final TextView alternative_outlet_name1 = dialog8.findViewById(R.id.alertnative_name_id1);
        final TextView view1 = dialog8.findViewById(R.id.gsttextViewId);
        final TextView gsttext = dialog8.findViewById(R.id.gst_per_id1);
        final TextView cgsttext = dialog8.findViewById(R.id.cgst_per_id1);
        final TextView sgsttext = dialog8.findViewById(R.id.sgst_per_id1);
        final LinearLayout layout_gst = dialog8.findViewById(R.id.layout_gst);

        //total tax amount
        final TextView total_tax = dialog8.findViewById(R.id.total_tax_id);

        //rounf of amount
        final TextView grand_total1 = dialog8.findViewById(R.id.grand_total_id);

        //pre outlet name
        final TextView rest_name = dialog8.findViewById(R.id.rest_name_id);

        //address
        final TextView rest_address = dialog8.findViewById(R.id.rest_address_id);

        //current date
        final TextView current_date_time = dialog8.findViewById(R.id.current_date_time_id);

        //close
        final ImageView close_preview = dialog8.findViewById(R.id.close_preview_id);

        final ImageView qr_code1 = dialog8.findViewById(R.id.qr_code_id1);

        final RecyclerView preview_recycler = dialog8.findViewById(R.id.preview_recycler_id);
        final LinearLayout layout_customer = dialog8.findViewById(R.id.layout_customer);
        final TextView tv_customer = dialog8.findViewById(R.id.tv_customer);
        final LinearLayout layout_tax = dialog8.findViewById(R.id.layout_tax);
        final TextView txt_pay_mode = dialog8.findViewById(R.id.txt_pay_mode);
        final TextView txt_bill_number = dialog8.findViewById(R.id.txt_bill_number);
        final TextView tv_kot_note = dialog8.findViewById(R.id.tv_kot_note);
        final LinearLayout layout_kot_info = dialog8.findViewById(R.id.layout_kot_info);

        //preview outlet name
        rest_name.setText(SharedPref.read("store_name", null));

        try {
            // The customer stored by the spinner or the customer dialog; a missing preference
            // makes fromJson return null and hides the customer row.
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            if (customerobj != null) {
                layout_customer.setVisibility(View.VISIBLE);
                String mno = "";
                if (customerobj.getPhone() != null && !customerobj.getPhone().isEmpty()) {
                    mno = " (" + customerobj.getPhone() + ")";
                }
                tv_customer.setText("Customer: " + customerobj.getName() + mno);
            } else {
                layout_customer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A stored text of "null" is treated like a missing address line.
        String add1 = SharedPref.read("user_line_1", null);
        if (add1 == null || add1.equals("null")) {
            add1 = "";
        }
        String add2 = SharedPref.read("user_line_2", null);

        if (add2 == null || add2.equals("null")) {
            add2 = "";
        }
        rest_address.setText(add1 + " " + add2);

        //alternative outlet name
        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");

        try {
            // The alternative outlet name stays hidden unless it is set and not the text "null".
            if (!alternative_outlet_name.equals("null") && !alternative_outlet_name.isEmpty()) {
                alternative_outlet_name1.setVisibility(View.VISIBLE);
                alternative_outlet_name1.setText(alternative_outlet_name);
            }
        } catch (Exception e) {

        }

        //current date
        MyUtility myUtility = new MyUtility();
        current_date_time.setText(myUtility.getDatabaseFormatedDate() + myUtility.getTime());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        preview_recycler.setLayoutManager(linearLayoutManager);
        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

        // Decides below whether the stored order or the live calculation is shown.
        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        String all_charge_string = "";
        double additional_amount;
        if (!billNumber.equals("0") ) {

            // Stored order for the saved-bill branch; the customer and bill number shown come from
            // it, overriding the preference customer set above.
            final tmpos_order currentOrderObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            try {
                txt_pay_mode.setText("" + currentOrderObj.getPayment());

                // The customer row shows only when the order has a customer name.
                if (currentOrderObj != null && currentOrderObj.getCust_name() != null) {
                    layout_customer.setVisibility(View.VISIBLE);
                    tv_customer.setText("Customer: " + currentOrderObj.getCust_name() + " (" + currentOrderObj.getPhone() + ")");
                } else {
                    layout_customer.setVisibility(View.GONE);
                }
                txt_bill_number.setVisibility(View.VISIBLE);
                txt_bill_number.setText("Bill No:" + currentOrderObj.getBill_number());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ArrayList<String> additional_charge_list = new ArrayList<>();

            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));

            // Charge text and total come from the order's stored charge rows.
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.getChargesInfoSavedBill(mposRepository, billNumber, 3, calculationObject, order_chargesList);

            all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            additional_amount = calculatedPreviousOrder.getAdditional_amount();

            if (!all_charge_string.isEmpty()) {
                additional_charge_list = new ArrayList<>();

                // A trailing comma is dropped before splitting, so "A 10,B 5," becomes two rows "A
                // 10" and "B 5". The rows are added only when the charge total is non-zero.
                if (all_charge_string.endsWith(",")) {
                    all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                }
                String[] split = all_charge_string.split(",");

                additional_charge_list = new ArrayList<>(Arrays.asList(split));

                if (additional_amount != 0) {

                    for (int i = 0; i < additional_charge_list.size(); i++) {
                        TextView rowTextView = new TextView(getActivity());

                        // set some properties of rowTextView or something
                        rowTextView.setText(additional_charge_list.get(i));

                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                        // add the textview to the linearlayout
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // setMargins takes pixels, so the 40 right margin shrinks on denser
                        // screens.
                        layoutParams.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(layoutParams);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            }

            // Plain heading, replaced below with the incl./excl. form when the tax is not divided.
            total_tax_taxt.setText("Total " + tax_name);

            //total tax
            total_tax.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes()));

            //rounf off
            double roundoff;
            // Rounded to a whole number when rounding is on, then formatted with the configured
            // decimals.
            if (round_off_check.equalsIgnoreCase("1")) {
                roundoff = Math.round(currentOrderObj.getOrder_total());
            } else {
                roundoff = currentOrderObj.getOrder_total();
            }
            grand_total1.setText(String.format(round_off_value, roundoff));

            // The subtotal shown includes item level charges.
            total_value_text.setText(String.format(round_off_value, currentOrderObj.getOrder_subtotal() + currentOrderObj.getItem_level_total_charges()));
            // A divided tax is shown as two equal halves: total tax 36 gives 18 in cgsttext and 18
            // in sgsttext, and the single tax row is hidden.
            if (is_dividable == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                cgsttext.setText(String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));
                sgsttext.setText(String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));

            } else {
                layout_tax.setVisibility(View.VISIBLE);
                // The label states whether the percentage is included in or excluded from prices,
                // following tax_method.
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Excl.)");
                }
            }

            float temp_discount = 0;
            float previous_discount = 0;
            float previous_coupon_discount = 0;
            float discount_amount = 0;

            // A discount string that does not parse leaves all four values at 0, which hides the
            // discount rows below.
            try {
                previous_discount = Float.parseFloat(currentOrderObj.getDiscount());
                temp_discount = Float.parseFloat(currentOrderObj.getDiscount());
                // The coupon total is rounded through df2 before use, so "%.2f" turns 12.345 into
                // about 12.35.
                previous_coupon_discount = Float.parseFloat(df2.format(currentOrderObj.getCouponDiscounttotal()));
                discount_amount = temp_discount + previous_coupon_discount;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shown only when the order discount plus the coupon total is non-zero; discount "60"
            // and coupon 40 give 100.
            if (discount_amount != 0) {
                if (previous_coupon_discount != 0) {
                    coupon_discount_linear.setVisibility(View.VISIBLE);
                    String disc_heading;
                    // Coupon type 1 shows the value with a percent sign; any other type shows the
                    // plain amount.
                    if (currentOrderObj.getCouponDiscounttype() == 1) {
                        disc_heading = " " + currentOrderObj.getCouponDiscount() + " %";
                    } else {
                        disc_heading = " " + currentOrderObj.getCouponDiscount();
                    }
                    txt_coupon_discount_heading.setText("Coupon discount :(" + currentOrderObj.getCoupon() + disc_heading + ")");
                    coupon_discount_text.setText(String.format(round_off_value, currentOrderObj.getCouponDiscounttotal()));
                }

                // Tax rows are hidden for a zero tax only inside this discount branch; without a
                // discount they stay visible.
                if (currentOrderObj.getOrder_level_total_taxes() == 0) {
                    total_tax_taxt.setVisibility(View.GONE);
                    total_tax.setVisibility(View.GONE);
                }
                if (temp_discount != 0) {
                    if (previous_coupon_discount != 0 && previous_discount != 0) {
                        // The stored discount includes the coupon part, so the manual part is the
                        // difference: 60 - 40 shows 20.
                        float actual_only_discount = temp_discount - previous_coupon_discount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(String.format(round_off_value, actual_only_discount));
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    } else {
                        // When one of the two is zero the stored discount string is shown as-is,
                        // without rounding.
                        float actual_only_discount = temp_discount - previous_coupon_discount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(currentOrderObj.getDiscount());
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    }
                }
            } else {
                // Without a discount only the grand total is set again, with the same rounding as
                // above.
                discount_linear.setVisibility(View.GONE);
                if (round_off_check.equalsIgnoreCase("1")) {
                    roundoff = Math.round(currentOrderObj.getOrder_total());
                } else {
                    roundoff = currentOrderObj.getOrder_total();
                }
                grand_total1.setText(String.format(round_off_value, roundoff));
            }
            // The note row becomes visible only when the KOT has a non-empty note; the text is set
            // in both cases.
            try {
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot_info != null) {
                    String note = "Note :";
                    if (tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()) {
                        note = note + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText("" + note);
                } else {
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unsaved bill: the payment mode shown is the field value and the customer comes from
            // the table's KOT row.
            try {
                tmpos_kot tmpos_kot1 = mposRepository.getKotCust(1, Integer.parseInt(table_id));
                txt_pay_mode.setText("" + paymentmode);
                if (tmpos_kot1 != null) {
                    String mno = "";
                    if (tmpos_kot1.getCustomer_mobile() != null && !tmpos_kot1.getCustomer_mobile().isEmpty()) {
                        mno = " (" + tmpos_kot1.getCustomer_mobile() + ")";
                    }
                    layout_customer.setVisibility(View.VISIBLE);
                    tv_customer.setText("Customer: " + tmpos_kot1.getCustomer_name() + mno);
                } else {
                    layout_customer.setVisibility(View.GONE);
                }
                txt_bill_number.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot_info != null) {
                    String note = "Note :";
                    if (tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()) {
                        note = note + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText("" + note);
                } else {
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            

            // Charges are computed from the current calculation, because no charge rows are stored
            // yet.
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, billNumber, 3, calculationObject, decimal_check);
            all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            additional_amount = calculatedPreviousOrder.getAdditional_amount();
            try {
                if (!all_charge_string.isEmpty()) {
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    // Commas become line breaks here, so the split below finds none and the whole
                    // text goes into one TextView: "A 10,B 5," is shown as one row "A 10" above "B
                    // 5".
                    all_charge_string = all_charge_string.replace(",", "\n");
                    ArrayList<String> additional_charge_list = new ArrayList<>();
                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    String[] split = all_charge_string.split(",");

                    additional_charge_list = new ArrayList<>(Arrays.asList(split));

                    for (int i = 0; i < additional_charge_list.size(); i++) {
                        TextView rowTextView = new TextView(getActivity());

                        // set some properties of rowTextView or something
                        rowTextView.setText(additional_charge_list.get(i));

                        // set some properties of rowTextView or something
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                        // add the textview to the linearlayout
                        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(layoutParams);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Divisibility here comes from the calculation, while the saved branch uses the
            // is_dividable field.
            if (calculationObject.getItem_is_devidable() == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                // Halves are divided as doubles: 36.5 gives 18.25 per half.
                double total_tax1234 = calculationObject.getOrder_level_total_taxes() / 2.0;
                cgsttext.setText("" + String.format(round_off_value, total_tax1234));
                sgsttext.setText("" + String.format(round_off_value, total_tax1234));

            } else {
                layout_tax.setVisibility(View.VISIBLE);
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total " + tax_name +" :(" + tax_per + "% Excl.)");
                }
            }

            //total tax
            total_tax.setText(String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));


            //roundoff
            double roundoff1;
            // This total is replaced below once the additional charges are added.
            if (round_off_check.equalsIgnoreCase("1")) {
                roundoff1 = Math.round(calculationObject.getGrandTotal());
            } else {
                roundoff1 = calculationObject.getGrandTotal();
            }

            grand_total1.setText(String.format(round_off_value, roundoff1));

            total_value_text.setText(String.format(round_off_value, calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));
            // The discount row shows only for a non-zero calculated discount.
            if (calculationObject.getDiscount() != 0) {
                discount_linear.setVisibility(View.VISIBLE);
                discount_text.setText(String.format(round_off_value, calculationObject.getDiscount()));
            } else {
                discount_linear.setVisibility(View.GONE);
            }

            // Grand total 400 plus additional charges 20 gives 420 before item level charges and,
            // for tax_method other than 1, taxes are added.
            float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount);

            double roundoff;
            if (tax_method == 1) {
                if (round_off_check.equalsIgnoreCase("1")) {
                    roundoff = Math.round(temp_grand + calculationObject.getItemleveltotalCharges());
                } else {
                    roundoff = temp_grand + calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText(String.format(round_off_value, roundoff));
            } else {
                if (round_off_check.equalsIgnoreCase("1")) {
                    roundoff = Math.round(temp_grand + calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges());
                } else {
                    roundoff = temp_grand + calculationObject.getOrder_level_total_taxes() + calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText(String.format(round_off_value, roundoff));

            }
        }

        try {
            // Rows are shown only when items are loaded; the preview adapter reads the same list
            // as the billing list.
            if (kot_items_list.size() != 0) {
                PreviewItemAdapter1 previewItemAdapter = new PreviewItemAdapter1(getContext(), kot_items_list);
                preview_recycler.setAdapter(previewItemAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //preview UPI Code
        try {
            // UPI QR is shown only when "show_upi" is "1". A missing preference makes equals
            // throw, which the catch logs, leaving the image as the layout set it.
            String show_upi = SharedPref.read("show_upi", null);
            if (show_upi.equals("1")) {

                String name = SharedPref.read("store_name", null);
                String note = "You are paying to " + name.toLowerCase();

                QRCode qrCode = new QRCode();
                String upi_id = SharedPref.read("upi_id", null);
                String currency_code = SharedPref.read("currency_code", null);
                // The payee note, UPI id and currency come from preferences, and the amount is
                // calculationObject's grand total.
                String text = qrCode.getUPIString(upi_id, name, "123", note, String.valueOf(calculationObject.getGrandTotal()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(text);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            } else {
                qr_code1.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }


        dialog8.show();
    }

    /**
     * Saves the bill (flag 1) or saves and prints it (flag 2); status_flag 1, used by the payment
     * dialog buttons, settles afterwards. With a saved order no new order is built: flag 2
     * reprints it and adds a default payment if none exists. Otherwise a tmpos_order is assembled
     * from kot_items_list and calculationObject with child rows, add-ons, item and order level
     * charge rows and, for flag 2, a payment row, then the table is linked to the new order id.
     */
    private void saveAndSaveAndPrintbyCommon(int flag, int status_flag){
        try{
            // Re-read so that the save belongs to the table selected now.
            table_id = SharedPref.read("table_id", "") ;

            // Without a table there is nothing to save: R.string.msg45 and return.
            if (table_id.isEmpty()) {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg45));
                mdToast.show();
                return;
            }


            billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));

            // When "paytm" is 1, the user is asked after saving whether to pay through that route.
            int paytm = SharedPref.read("paytm",0);

            // a bill already exists for this table
            if(! billNumber.equals("0") &&! billNumber.isEmpty() ) {


                // A saved order only needs a reprint for flag 2; flag 1 just reports it.
                if(flag == 2) {
                    mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);
                    // Printer settings are read again for every print, so a change in the printer
                    // row applies at once.
                    tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                    printertype = String.valueOf(tmpos_printer.getPrinter_type());
                    printeripaddress = tmpos_printer.getDevice_address();
                    printersize = String.valueOf(tmpos_printer.getPrinter_size());
                    printerportnumber = tmpos_printer.getPrinter_port_number();
                    int no_of_prints = tmpos_printer.getNo_of_prints();
                    printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                    activate = tmpos_printer.getActivate();
                    print_support = tmpos_printer.getPrinter_support();
                    // The copy count of the printer row is passed to Print, and to usbPrintCopy
                    // below.
                    Print print = new Print(getActivity(), no_of_prints);
                    tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    float Order_subtotal = tmpos_order.getOrder_subtotal();
                    float Order_total = tmpos_order.getOrder_total();
                    float Order_Tax = tmpos_order.getOrder_level_total_taxes();
                    String Order_Discount = tmpos_order.getDiscount();

                    // A printed bill always ends up with at least one payment: with none stored,
                    // one full payment in the current mode is added.
                    List<tmpos_order_payment> orderpaymentlist = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));

                    if (orderpaymentlist.isEmpty()) {

                        tmpos_order orderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));

                        final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                        tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                        tmpos_order_payment.setPayment_option(paymentmode);
                        tmpos_order_payment.setAmount(orderObject.getOrder_total());
                        tmpos_order_payment.setStatus_flag(0);
                        mposRepository.insertOrderPayment(tmpos_order_payment);

                    }
                    OrderInfoClass orderInfoClass = new OrderInfoClass();
                    List<tmpos_order_charges> order_chargesList = new ArrayList<>();
                    order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());


                    // Which message shows depends only on whether the order has charge rows.
                    if (order_chargesList.size() > 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg288));
                        mdToast.show();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                        mdToast.show();

                    }

                    String all_charge_string = "";

                    String currencySymbol = SharedPref.read("currency", null);
                    // Charge lines for the print, built against the grand total before charges
                    // plus item level charges.
                    all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList,
                            calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges(),
                            currencySymbol,tmpos_printer.getPrinter_size(),round_off_value);


                    // Same routing as the draft print, but with the printer's copy count for USB.
                    if (printertype.equals("3")) {
                        usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,no_of_prints);
                    } else if (printertype.equals("4")) {
                        print.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string);
                    } else if (activate == 1) {

                        print.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,print_support);
                    }

                    // Asked after the print, with the stored order.
                    if (paytm == 1) {
                        showAlertMessage("Attention", "do you want to pay using paytm", tmpos_order);
                    }
                }else {


                    // Flag 1 on a saved order changes nothing in the database.
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                    mdToast.show();

                    if (paytm == 1) {

                        tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        showAlertMessage("Attention", "do you want to pay using paytm", tmpos_order);
                    }
                }

                // Settles only for calls from the payment dialog's save and print buttons.
                if(flag == 1 && status_flag == 1) {
                    settledBill(0);
                }

                if(flag == 2 && status_flag == 1) {
                    settledBill(0);
                }
                // Stops here so that a saved order never gets a second order row.
                return;
            }

            // KOT row whose customer fields become the order's customer.
            tmpos_kot kot = mposRepository.getKotCust(1,Integer.parseInt(table_id));

            // Printer row read before saving so that flag 2 can print right after.
            tmpos_printer printer = mposRepository.getSpecificPrinter(4);
            printertype = String.valueOf(printer.getPrinter_type());
            printeripaddress = printer.getDevice_address();
            printersize = String.valueOf(printer.getPrinter_size());
            printerportnumber = printer.getPrinter_port_number();
            int printnoofcopy = printer.getNo_of_prints();
            printernochar = String.valueOf(printer.getNo_print_char());
            activate = printer.getActivate();
            print_support = printer.getPrinter_support();


            // Random id from NanoIdUtils becomes the new order id and the key of every row saved
            // below.
            String auto_number = NanoIdUtils.randomNanoId();

            // Without items or a calculation, a load is started with flag 3 or 4 so that its
            // observer repeats this save once data arrives.
            if (kot_items_list.size() <= 0 || calculationObject == null) {

                if(flag == 1) {

                    fetchBillingItemsN(3);

                }else {
                    fetchBillingItemsN(4);
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                mdToast.show();

                return;
            }

            List<tmpos_order_charges> orderChargesList = new ArrayList<>();
            // Order level charges are computed with the new order id, so the returned charge rows
            // already point to it.
            CalculatedPreviousOrder calculatedCharges = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, auto_number, 3, calculationObject, decimal_check);

            double additional_amount = calculatedCharges.getAdditional_amount();
            String all_charge_string = calculatedCharges.getAll_charge_string();
            orderChargesList = calculatedCharges.getOrderChargesList();

            tmpos_order fetch_order1 = null;

            MyUtility myUtility = new MyUtility();


            // When the reset check returns a model, the next bill number is based on the orders
            // found between the stored reset date at 00:00:00 and today at 23:59:59.
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.resetBillFlag(getContext());
            if (dateTimeOrderModel != null) {
                String billResetedDate = SharedPref.read("prevresetDate", null);
                String TodaysDate = myUtility.getDatabaseFormatedDate5();
                fetch_order1 = mposRepository.getBillNumberForToday(billResetedDate+" 00:00:00", TodaysDate+" 23:59:59");

            }

            String order_time = "";
            String order_date = "";
            String order_date_time = "";

            // The reset model supplies time and dates; otherwise they are worked out from the
            // current time.
            if (dateTimeOrderModel != null) {
                order_time = dateTimeOrderModel.getOrder_time();
                order_date = dateTimeOrderModel.getOrder_date();
                order_date_time = dateTimeOrderModel.getOrder_date_time();
            } else {

                myUtility = new MyUtility();
                order_time = myUtility.getMyTime();


                // The time text is split on ":", so it must be "h:m:s" for the three parses to
                // work.
                String[] part = order_time.split(":");
                int h = Integer.valueOf(part[0]);
                int m = Integer.valueOf(part[1]);
                int s = Integer.valueOf(part[2]);
                // With "pda_end_Time" "4", an order at 02:30:00 gets the previous date, while one
                // at 00:15 (h = 0) or 05:00 gets today. The default "0" never picks the previous
                // date.
                String pda_endTime = SharedPref.read("pda_end_Time", "0");

                // before the configured end hour the order belongs to the previous business day
                if (h > 0 && h < Integer.parseInt(pda_endTime)) {
                    System.out.println("use previous date");
                    order_date = new MyUtility().getPrevious();
                    order_date_time = new MyUtility().getPreviouswithTime();
                } else {
                    System.out.println("use previous not ");
                    order_date = new MyUtility().getToday();
                    order_date_time = new MyUtility().getTodaywithTime();
                }
            }

            tmpos_order t_order = new tmpos_order();
            t_order.setOrder_id(String.valueOf(auto_number));
            // The bill number continues from the quantity field of the order returned by that
            // query, plus one.
            t_order.setBill_number(fetch_order1.getQuantity() + 1);
            t_order.setStore_id(SharedPref.read("store_id", ""));
            t_order.setTable_id(Integer.parseInt(table_id));
            t_order.setTable_name(SharedPref.read("table_name", ""));
            t_order.setUser_id(SharedPref.read("username", ""));
            // Customer name and phone come from the KOT row; without one, fixed literal values are
            // used.
            if (kot != null) {
                t_order.setCust_name(kot.getCustomer_name());
                t_order.setPhone(kot.getCustomer_mobile());
            } else {
                t_order.setCust_name("POS User");
                t_order.setPhone("9090909090");
            }
            t_order.setQuantity(kot_items_list.size()); // set quantity for no of items in the list
            // Created date is the full date-time string; the time is stored on its own as well.
            t_order.setCreated_date(order_date_time);
            t_order.setCreated_time(order_time);

            t_order.setMy_order_date(order_date);
            t_order.setMy_order_time(order_time);

            t_order.setIs_guest_mode(0);
            t_order.setDelivery_type("0");
            t_order.setOrder_state("Pending");
            // Payment mode at save time; changes made later in the payment dialog update the order
            // through updatePaymentInfo.
            t_order.setPayment(paymentmode);

            t_order.setBilling_type(2);
            t_order.setPrint_status(0);   // print status zero default

            // Subtotal and taxes come straight from the calculation; the total is worked out
            // below.
            t_order.setOrder_subtotal((float) calculationObject.getOrder_subtotal());
            t_order.setOrder_level_total_taxes((float) calculationObject.getOrder_level_total_taxes());


            ArrayList<tmpos_order_child> orderchildlist = new ArrayList<>();


            // Sums of rounded item tax values, split by whether the item's tax is inclusive or
            // exclusive.
            float incl = 0;
            float excl = 0;

            ArrayList<Tax> taxes = new ArrayList<>();
            float qty = 0;
            double total_round_off = 0;

            // One order child per loaded item, with tax fields and option list copied from the KOT
            // line.
            for (tmpos_kot_items kot_items : kot_items_list) {


                tmpos_order_child torderchild = new tmpos_order_child();
                torderchild.setOrderMasterId(String.valueOf(auto_number));
                torderchild.setItem_id(String.valueOf(kot_items.getItem_id()));
                torderchild.setDiscount(kot_items.getDiscount_rate());
                torderchild.setPrice((float) kot_items.getItem_price());
                torderchild.setQuantity(kot_items.getQuantity());

                // Total quantity across items; stored below with setQuantity1, while setQuantity
                // holds the number of lines.
                qty = qty + kot_items.getQuantity();

                torderchild.setTitle(kot_items.getItem_name());
                torderchild.setTotal(kot_items.getAmount());
                torderchild.setTotal_with_tax(kot_items.getItem_total_tax_value());
                torderchild.setTax_per(kot_items.getItem_tax_per());
                torderchild.setTax_value(kot_items.getItem_tax_value());
                torderchild.setTax_method(kot_items.getItem_tax_method());
                torderchild.setIs_devidable(kot_items.getItem_is_devidable());
                torderchild.setItem_note(kot_items.getNote());

                torderchild.setProduct_group_id(kot_items.getProduct_group_id());
                torderchild.setProduct_group_name(kot_items.getProduct_group_name());

                // The pre-discount price and discount details are kept on the child so that the
                // order can be reprinted with them.
                torderchild.setPricebeforeDiscount((float) kot_items.getPricebeforeDiscount());
                torderchild.setDiscount_rate(kot_items.getDiscount_rate());
                torderchild.setDiscount_type(kot_items.getDiscount_type());
                torderchild.setDiscounted_price(kot_items.getDiscounted_price());
                torderchild.setTax_name(kot_items.getItem_tax_name());


                torderchild.setFood_type(String.valueOf(kot_items.getFood_type()));
                torderchild.setKitchen_dept(kot_items.getKitchen_dept());
                torderchild.setHsn_code(kot_items.getHsn_code());
                torderchild.setCategory_name(kot_items.getCategory_name());

                // Options and add-ons are looked up by the KOT row id; has_options records whether
                // any exist.
                List<tmpos_kot_option_addon_items> kot_order_option_detail = mposRepository.fetchAllKOTOptionlist(kot_items.getId());
                torderchild.setKot_order_option_list(kot_order_option_detail);

                if (torderchild.getKot_order_option_list() != null && torderchild.getKot_order_option_list().size() > 0) {
                    torderchild.setHas_options(1);
                } else {
                    torderchild.setHas_options(0);
                }


                torderchild.setCategory_name(kot_items.getCategory_name());
                torderchild.setShort_code(kot_items.getShort_code());


                // Tax method 0 adds the item tax to its amount: amount 100 with tax 5 gives 105;
                // any other method keeps 100. This replaces the total with tax set earlier.
                float total_plus_tax_value;
                if (kot_items.getItem_tax_method() == 0) {
                    total_plus_tax_value = kot_items.getAmount() + kot_items.getItem_total_tax_value();
                } else {
                    total_plus_tax_value = kot_items.getAmount();
                }
                torderchild.setTotal_with_tax(total_plus_tax_value);
                orderchildlist.add(torderchild);


                Tax tax = new Tax();
                // Tax discount method 0 counts the rounded tax as exclusive: item taxes 2.5 and
                // 1.25 give an exclusive sum of 3.75.
                if (kot_items.getTax_discount_method() == 0) {



                    float total_tax_Vale = kot_items.getItem_tax_value() ;
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    excl = excl + total_tax_Vale1;

                    tax.setTax_inclusive(false);
                } else {


                    float total_tax_Vale = kot_items.getItem_tax_value() ;
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    incl = incl + total_tax_Vale1;

                    tax.setTax_inclusive(true);
                }

                // Divided marks the tax as split into two equal halves.
                if (kot_items.getItem_is_devidable() == 0) {
                    tax.setTaxDivided(false);
                } else {
                    tax.setTaxDivided(true);
                }



                tax.setSection("");
                // The raw tax value is stored in the tax entry, while incl/excl use the rounded
                // one.
                tax.setAmount(kot_items.getItem_tax_value());
                tax.setName(kot_items.getItem_tax_name());
                tax.setTax_percent(kot_items.getItem_tax_per());


                taxes.add(tax);

            }

            t_order.setQuantity1(qty);
            float order_total = 0;
            float charge = 0;
            float pay_total = 0;
            // The double charge amount is turned into a float through its string form.
            charge = Float.parseFloat(String.valueOf(additional_amount));
            // Grand total plus order level charges; item level charges and taxes are added per
            // tax_method below.
            order_total = (float) (calculationObject.getGrandTotal() + charge);


            // With tax_method 1 the total is grand plus charges plus item level charges. Rounding
            // 452.6 gives 453, and the difference, about 0.4, is kept as the round-off amount.
            if(tax_method == 1){

                // This rounded paid amount is overwritten below by the final total.
                t_order.setCust_paid_amount(Math.round(order_total + calculationObject.getItemleveltotalCharges()));

                float grandTotal = 0 ;
                grandTotal =  (float)(order_total + calculationObject.getItemleveltotalCharges()) ;
                float order_total_sec = (float)(order_total + calculationObject.getItemleveltotalCharges()) ;
                float charge1 = Math.round( order_total +
                        calculationObject.getItemleveltotalCharges());

                if(round_off_check.equalsIgnoreCase("1")){

                    grandTotal = Math.round(grandTotal);
                    total_round_off = grandTotal - (order_total + calculationObject.getItemleveltotalCharges());


                }


                if (grandTotal < 0) {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }else{
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }

                // The amount a save-and-print payment row records.
                pay_total =  grandTotal ;

            } else {
                // Other tax methods also add the order level taxes: 400 + 10 + 36.4 = 446.4.
                t_order.setCust_paid_amount(Math.round(order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes()));

                float grandTotal = 0 ;
                grandTotal = (float)(order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                // Always rounded, but only order_total_sec below is stored.
                grandTotal = Math.round(grandTotal);

                float order_total_sec = 0 ;
                order_total_sec = (float) (order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());

                // Rounding applies only when enabled: 446.4 becomes 446 with a round-off of about
                // -0.4.
                if(round_off_check.equalsIgnoreCase("1")){

                    order_total_sec = Math.round(order_total_sec);
                    total_round_off = order_total_sec - (order_total + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());

                }



                if (order_total_sec < 0) {
                    t_order.setOrder_total(order_total_sec);
                    t_order.setCust_paid_amount(order_total_sec);
                }else{
                    t_order.setOrder_total(order_total_sec);
                    t_order.setCust_paid_amount(order_total_sec);
                }


                // Amount the save-and-print payment row records.
                pay_total =  order_total_sec ;


            }

            // Formatted with the US locale so the decimal separator is a dot that parseFloat
            // reads: "%.2f" turns 12.3456 into 12.35.
            t_order.setOrder_level_total_charges(Float.parseFloat(String.format(Locale.US, round_off_value,charge)));
            t_order.setDiscount("0");
            t_order.setItem_level_total_charges((float) calculationObject.getItemleveltotalCharges());

            // The id of an earlier order, when the repository returns one, is stored in the extra
            // details as the previous order id.
            String oid = mposRepository.fetchOrderId();

            Extra_Details extra_details = new Extra_Details();
            double roundedAmount = total_round_off;
            extra_details.setRoundedAmount(roundedAmount);

            // Both branches store the same tax data; only the previous order id differs.
            if (oid == null) {
                extra_details.setInclusive_tax(incl);
                extra_details.setExlusive_tax(excl);
                extra_details.setTax(taxes);
            } else {

                extra_details.setInclusive_tax(incl);
                extra_details.setExlusive_tax(excl);
                extra_details.setTax(taxes);
                extra_details.setPrevious_order_id(oid);
            }

            // Extra details go into the order as a JSON string.
            Gson gson = new Gson();
            String jsonString = gson.toJson(extra_details);
            t_order.setFiled1(jsonString);
            // Sum of the tax on the order level charge rows, stored rounded below.
            float oct = 0;
            for (tmpos_order_charges tmpos_order_charges : orderChargesList) {
                oct += tmpos_order_charges.getCalculated_tax();
            }
            t_order.setCharges(String.format(Locale.US, round_off_value,calculationObject.getItemleveltotalCharges() + charge));  // item level plus order level charges
            t_order.setCharges_level_total_tax(Float.parseFloat(String.format(Locale.US, round_off_value,oct)));


            // The order is inserted first, so that the children and charges inserted next refer to
            // an existing order id.
            mposRepository.insertOrder(t_order);


            for (tmpos_order_child orderchild : orderchildlist) {

                // A child without options is inserted alone. Otherwise the row id returned by the
                // insert keys one add-on row per option.
                if (orderchild.getKot_order_option_list().size() == 0) {
                    mposRepository.insertSingleOrderChild(orderchild);

                } else {
                    Long a = mposRepository.insertSingleOrderChild(orderchild);
                    for (tmpos_kot_option_addon_items option_addon_items : orderchild.getKot_order_option_list()) {

                        tmpos_order_item_option_addon taddon = new tmpos_order_item_option_addon();

                        taddon.setOrder_item_id(a);
                        taddon.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                        taddon.setOption_group_name(option_addon_items.getOption_group_name());
                        taddon.setOption_ref_id(option_addon_items.getOption_ref_id());
                        taddon.setTitle(option_addon_items.getOption_name());
                        // Each option is saved with quantity 1; its price and totals come from the
                        // KOT option row.
                        taddon.setQty(1);
                        taddon.setPrice(option_addon_items.getOption_price());
                        taddon.setTotal(option_addon_items.getOption_total());
                        taddon.setTax_value(option_addon_items.getOption_tax_amount());
                        taddon.setTotal_with_tax(option_addon_items.getOption_total_with_tax());
                        taddon.setType(option_addon_items.getOption_type());
                        taddon.setNew_option_id(option_addon_items.getNew_option_kot_id());
                        taddon.setItem_ref_id(orderchild.getItem_id());
                        taddon.setItem_note(orderchild.getItem_note());
                        taddon.setOrder_id(orderchild.getOrderMasterId());
                        taddon.setTax_per(orderchild.getTax_per());
                        mposRepository.insertSingleoptionandaddon(taddon);

                    }

                }

            }

            // The item level charge rows built during the load receive the new order id here.
            for (tmpos_orderchild_charges tmpos_orderchild_charges : tmpos_orderchild_chargesArrayList) {
                tmpos_orderchild_charges.setOrder_id(String.valueOf(auto_number));
                mposRepository.insertItemLevelcharges(tmpos_orderchild_charges);
            }

            // Links the table's KOT to the new order id; the print branch below then reads
            // billNumber again through getBillNumber to load the saved order.
            mposRepository.updateBillNo(1, Integer.parseInt(table_id), auto_number);

            // Order level charge rows computed above are saved now that the order exists.
            mposRepository.insertOrderCharges(orderChargesList);

            // Save only marks the table "#FF0000"; save and print adds a full payment in the
            // current mode and marks it "#000000".
            if(flag == 1) {

                mposRepository.updateColour("#FF0000", Integer.parseInt(table_id), 2);
            }
            else {

                final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                tmpos_order_payment.setOrder_id(String.valueOf(auto_number));
                tmpos_order_payment.setPayment_option(paymentmode);
                tmpos_order_payment.setAmount(pay_total);
                tmpos_order_payment.setStatus_flag(0);
                mposRepository.insertOrderPayment(tmpos_order_payment);

                mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);
            }

            // Which message shows depends on whether order level charges were saved.
            if(orderChargesList.size() > 0) {

                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg277));
                mdToast.show();
            } else{
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg27));
                mdToast.show();
            }

            // The print uses the totals just stored, read back through the refreshed bill number.
            if(flag == 2) {
                Print print = new Print(getActivity(), printnoofcopy);
                billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));


                tmpos_order json_data_for_check = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                float Order_subtotal = json_data_for_check.getOrder_subtotal();
                float Order_total = json_data_for_check.getOrder_total();
                float Order_Tax = json_data_for_check.getOrder_level_total_taxes();
                String Order_Discount = json_data_for_check.getDiscount();


                if (printertype.equals("3")) {
                    usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,printnoofcopy);
                } else if (printertype.equals("4")) {
                    print.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string);
                } else if (activate == 1) {

                    print.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Takeaway", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method,all_charge_string,print_support);
                }


            }

            // Asked with the in-memory order just saved.
            if (paytm == 1) {
                showAlertMessage("Attention", "do you want to pay using paytm", t_order);
            }


            // Refreshes the label with the saved totals.
            settotalonPage();

            // Settles only for calls from the payment dialog's buttons.
            if(flag == 1 && status_flag == 1) {
                settledBill(0);
            }

            if(flag == 2 && status_flag == 1) {
                settledBill(0);
            }

        } catch (Exception e) {
            // Any exception is only logged; rows inserted before it stay in the database.
            e.printStackTrace();
        }
    }

    /**
     * Settles the saved order of the table: it clears the stored customer, may reduce inventory
     * online, makes sure a payment exists, marks the order fulfilled, closes the KOT, may send the
     * bill to the server, syncs inventory and restarts the takeaway activity. flag 1 forces the
     * payment mode to "Paytm" and replaces existing payments.
     */
    private void settledBill(int flag) {
        try{
            billNumber=mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            // A null, "0" or empty bill number means nothing is saved to settle.
            if(billNumber!=null && !billNumber.equals("0") && !billNumber.isEmpty()) {
                //1 for paytm transaction (if paytm paid click)

                if (flag == 1) {
                    // Written to the order at once, before any payment rows change.
                    paymentmode = "Paytm";
                    mposRepository.updatePaymentInfo(paymentmode, billNumber);
                }

                // An empty customer is stored so that the next bill starts without the previous
                // customer.
                tmpos_customer tmpos_customer = new tmpos_customer();
                tmpos_customer.setStore_id(SharedPref.read("store_id",null));
                tmpos_customer.setName("");
                tmpos_customer.setPhone("");
                tmpos_customer.setAddress_line1("");
                SaveCustomerToSharePref(tmpos_customer);
                String billNumber_string=String.valueOf(billNumber);
                //manage stock
                checkinternet= new ConnectionDetector(getActivity());
                // Stock is reduced only online and only when "reduce_inventory" is 1; offline, a
                // toast appears and settling continues.
                if (checkinternet.isConnectingToInternet()) {
                    int reduce_inventory_check = SharedPref.read("reduce_inventory",0);
                    if(reduce_inventory_check==1) {
                        manageStock(String.valueOf(billNumber));
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                }

                // No payment yet: one full payment in the current mode is added.
                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));

                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                } else {
                    // With flag 1 the existing payments are deleted and replaced by one full
                    // payment, unless the order has a due payment, in which case none is inserted.
                    if (flag == 1) {
                        mposRepository.deletePaymentModeOrderIdWise(billNumber_string);
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(billNumber_string);
                        final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                        tmpos_order_payment.setOrder_id(billNumber_string);
                        tmpos_order_payment.setPayment_option(paymentmode);
                        tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                        tmpos_order_payment.setStatus_flag(0);
                        if (OrderObject.getHasDuepayment()==0) {
                            mposRepository.insertOrderPayment(tmpos_order_payment);
                        }
                    }
                }


                try {
                    // Marks the order fulfilled, removes the table's virtual charges and clears
                    // its colour; a failure only shows a toast.
                    mposRepository.paidOrder("fulfilled", String.valueOf(billNumber));
                    mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                    mposRepository.updateColour("",Integer.parseInt(table_id),0);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext,e.toString(),Toast.LENGTH_SHORT).show();
                }
                //updating outtime for mergetables
                try {
                    // The KOT out-time is stored as epoch milliseconds, then the KOT lines are
                    // marked paid.
                    Date d=new Date();
                    long timeMilli2 = d.getTime();
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli2),Integer.parseInt(table_id));
                    mposRepository.paidKOT(0,billNumber_string);
                } catch (Exception e)  {
                    Toast.makeText(mContext,e.toString(),Toast.LENGTH_SHORT).show();
                }

                // Theme 1 returns to NewTakeAwayActivity, any other value to TakeAwayActivity.
                int theme=SharedPref.read("theme",1);
                tmpos_order ordObj=mposRepository.getSpecificOrder(String.valueOf(billNumber));
                //send bill
                int sendbill=SharedPref.read("sendbill_takeaway",0);
                // The bill is posted to the server only when "sendbill_takeaway" is 1, using the
                // stored order's customer and total.
                if(sendbill==1){
                    String StoreName= SharedPref.read("store_name","TMBill");
                    JSONObject sendBillJson=getOrderParams(ordObj.getStore_id(),ordObj.getCust_name(),ordObj.getPhone(),String.valueOf(ordObj.getOrder_total()),StoreName,ordObj.getOrder_id());
                    sendBill(sendBillJson);
                }
                //update consumption in inventory
                SharedPref.init(getActivity());
                // The inventory sync is tried a second time after a failure; a second failure goes
                // to the outer catch after the order is already fulfilled.
                try{
                new InventoryManagement(decimal_check) .syncLiveBill(mposRepository,roomDatabase,billNumber_string,getContext());
                }catch (Exception e){
                    new InventoryManagement(decimal_check) .syncLiveBill(mposRepository,roomDatabase,billNumber_string,getContext());
                }
                if(theme==1) {
                    startActivity(new Intent(getActivity(), NewTakeAwayActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), TakeAwayActivity.class));
                }
                // Shown after the activity has been started.
                MDToast mdToast= MDToast.makeText(getActivity(),getString(R.string.msg20));
                mdToast.show();
            }else{
                // Without a saved order, R.string.msg18 appears when items exist and
                // R.string.msg47 when there are none.
                if(kot_items_list!=null && kot_items_list.size()>0){
                    MDToast mdToast= MDToast.makeText(getActivity(),getString(R.string.msg18));
                    mdToast.show();
                }else{
                    MDToast mdToast= MDToast.makeText(getActivity(),getString(R.string.msg47));
                    mdToast.show();
                }
            }
        }catch (Exception e){
            // An empty table id makes parseInt throw, which leads to the same two messages as
            // above; any other failure shows the device error text.
            if(table_id.isEmpty()) {
                if (kot_items_list != null && kot_items_list.size() > 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                    mdToast.show();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                    mdToast.show();
                }
            }else{
                MDToast mdToast=MDToast.makeText(getActivity(),"Alert : Device error please check device configuration");
                mdToast.show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Yes/No prompt; Yes starts paytmPayment only when a connection is available, No just closes.
     */
    private void showAlertMessage(String title, String message, tmpos_order tmpos_order){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(""+message).setCancelable(
                false)
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })

                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                        // Connectivity is checked at the moment of the tap, not when the prompt
                        // opened.
                        checkinternet= new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            paytmPayment(tmpos_order);
                        } else {
                            Toast.makeText(getContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        //Setting the title manually
        alert.setTitle(""+title);
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }

    /**
     * Starts the EDC app named by R.string.msg46 with a deep link carrying the order id and
     * amount. If that app is not installed the launch intent is null and nothing happens.
     */
    private void paytmPayment(tmpos_order ordObj){
        try{
            float Order_total= ordObj.getOrder_total();

            //Integration of paytm

            String EDC_PACKAGE = getActivity().getString(R.string.msg46);
            System.out.println("package name "+EDC_PACKAGE);
            // Own package name, sent as the callback package for the result.
            String packageName = getActivity().getPackageName();

            //Check if the application is installed in the device
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);
            String PAY_DEEP_LINK = "sampledeeplink://payment";
            String callbackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";
            String orderId = ordObj.getOrder_id();
            String payMode = "All";
            // The amount is sent in hundredths of a rounded total: 249.6 rounds to 250 and is sent
            // as "25000".
            Integer intValue = Math.round(Order_total);
            String amount = intValue + "00";
            String param1 = "val1";
            String param2 = "val2";
            // Query parameters in the order the link is built; param1 and param2 carry fixed
            // values.
            String deepLink = "paytmedc://paymentV2?callbackAction=" + callbackAction +
                    "&stackClear=false"+"&callbackPkg=" + packageName +
                    "&callbackDl=" + PAY_DEEP_LINK +
                    "&amount=" + amount +
                    "&orderId=" + orderId +
                    "&requestPayMode=" + payMode +
                    "&param1=" + param1 +
                    "&param2=" + param2;

            if (launchIntent != null) {
                //Application is installed in the device
                launchIntent.putExtra("deeplink", deepLink);
                // The deep link travels as an extra on the launch intent, with "screen" set to
                // "1".
                launchIntent.putExtra("screen", "1");
                startActivity(launchIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reopens the takeaway activity that matches the theme preference, the same way settledBill
     * does.
     */
    private void deleteUpdatePaytmMode() {
        try {

            int theme=SharedPref.read("theme",1);
            if(theme==1) {
                startActivity(new Intent(getActivity(), NewTakeAwayActivity.class));
            }else{
                startActivity(new Intent(getActivity(), TakeAwayActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void openOldKotDialogFragment() {
        // The argument 2 is passed through to FullScreenDialogFragment; the dialog is shown with
        // its own TAG.
        FullScreenDialogFragment dialog = new FullScreenDialogFragment(2);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, FullScreenDialogFragment.TAG);

    }

    /**
     * Opens the payment mode dialog for the saved order. Existing payments must be cleared first,
     * after which the mode resets to Cash.
     */
    private void showPaymentDialog() {
        try{
            tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
            // Each stored payment is listed as "option: amount" in the prompt.
            if (!payments.isEmpty()) {
                StringBuilder prevPaymentString = new StringBuilder();
                for (tmpos_order_payment pay : payments) {
                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                }

                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle(getString(R.string.payment_made));
                // Same "no"/"yes" arrangement as the discount prompt: the "yes" button deletes the
                // payments.
                builder1.setMessage(new StringBuilder().append(getString(R.string.msg1)+"\n"+getString(R.string.msg2)).append("\n").append(prevPaymentString));
                builder1.setPositiveButton(
                        getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });


                builder1.setNegativeButton(
                        getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialog.dismiss();
                                paymentmode="Cash";
                                mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                orderPaymentCalculations(OrderObject);
                            }

                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } else {
                // No payments yet: the payment dialog opens directly.
                orderPaymentCalculations(OrderObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MDToast mdToast=MDToast.makeText(getActivity(),getString(R.string.msg22));
            mdToast.show();
        }

    }

    /**
     * Builds the payment dialog. In default mode, tapping a payment mode in paymentAdapter records
     * one full payment. In split mode, entries are added until pendingAmount is 0 and then
     * settled, and the due button records the amount still in the field as due when the wallet box
     * is ticked. The save and print buttons call saveAndSaveAndPrintbyCommon with status 1, so
     * they also settle.
     */
    private void orderPaymentCalculations(final tmpos_order OrderObject) {
        SharedPref.read("table_id", "");
        List<tmpos_order_payment> Selectedpaymentmodelist = new ArrayList<>();
        List<tmpos_payment_mode> paymentmodelist = mposRepository.getAllPaymentmode();
        dialog8 = new Dialog(getActivity());
        dialog8.setContentView(R.layout.dialog_payment_mode);
        dialog8.setCancelable(false);

        final LinearLayout splitPaymentLinearLayout = (LinearLayout) dialog8.findViewById(R.id.splitPaymentLinearLayout);
        Button close_paymentmode = (Button) dialog8.findViewById(R.id.close_paymentmode);
        final Button splitPaymentModeButton = (Button) dialog8.findViewById(R.id.split_paymentmode);

        Button btn_print_settle = (Button) dialog8.findViewById(R.id.btn_print_settle);
        Button btn_save_settle = (Button) dialog8.findViewById(R.id.btn_save_settle);

        final TextView payment_mode_title_text = (TextView) dialog8.findViewById(R.id.payment_mode_title_text);
        final TextView order_payment_text_id = (TextView) dialog8.findViewById(R.id.order_payment_text_id);
        Spinner paymentModeSpinner = (Spinner) dialog8.findViewById(R.id.paymentModeSpinner);
        final EditText edittextPaymentAmount = (EditText) dialog8.findViewById(R.id.edittextPaymentAmountId);
        Button split_paymentAddButton = (Button) dialog8.findViewById(R.id.split_paymentAdd);
        final Button settlePaymentButton = (Button) dialog8.findViewById(R.id.split_paymentSettleButtonId);
        final Button duePaymentButton = (Button) dialog8.findViewById(R.id.due_paymentButtonId);
        final TextView remaining_payment_text_id = (TextView) dialog8.findViewById(R.id.remaining_payment_text_id);
        final RecyclerView paymemt_mode_recycler = (RecyclerView) dialog8.findViewById(R.id.paymemt_mode_recycler_id);
        final RecyclerView splitPaymentDisaplayRecyclerView = (RecyclerView) dialog8.findViewById(R.id.splitPaymentDisaplayRecyclerView);
        ImageView add_wallet_button = (ImageView) dialog8.findViewById(R.id.add_wallet_id);
        CheckBox wallet_checkbox = (CheckBox) dialog8.findViewById(R.id.due_check_box_id);
        TextView pay_heading = (TextView) dialog8.findViewById(R.id.pay_heading);
        // Split and due-payment controls follow their permission preferences, defaulting to
        // enabled.
        if (SharedPref.read("split_billing", 1) == 0) {
            splitPaymentModeButton.setBackgroundColor(Color.parseColor("#808080"));
            splitPaymentModeButton.setEnabled(false);
        }
        if (SharedPref.read("add_due_payment_billing", 1) == 0) {
            wallet_checkbox.setBackgroundColor(Color.parseColor("#808080"));
            wallet_checkbox.setEnabled(false);
            pay_heading.setBackgroundColor(Color.parseColor("#808080"));
            pay_heading.setEnabled(false);
        }
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
        paymemt_mode_recycler.setLayoutManager(mLayoutManager);
        splitPaymentDisaplayRecyclerView.setLayoutManager(mLayoutManager1);
        // Each payment mode row inserts a full payment for this order when tapped.
        paymentAdapter paymentAdapter1 = new paymentAdapter(getContext(), paymentmodelist, OrderObject);
        paymemt_mode_recycler.setAdapter(paymentAdapter1);
        // The split adapter shares the selected list and updates the amount field and remaining
        // text when an entry is removed.
        final SplitPaymentSelectionAdapter splitPaymentSelectionAdapter = new SplitPaymentSelectionAdapter(getContext(), Selectedpaymentmodelist, edittextPaymentAmount, remaining_payment_text_id);
        splitPaymentDisaplayRecyclerView.setAdapter(splitPaymentSelectionAdapter);
        close_paymentmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        // The split remainder starts at the full order total each time the dialog opens.
        float orderTotalAmoount = 0;
        orderTotalAmoount = OrderObject.getOrder_total();
        pendingAmount = orderTotalAmoount;
        order_payment_text_id.setText(getString(R.string.order_amount) + String.format(round_off_value, orderTotalAmoount));
        splitPaymentModeButton.setText(getString(R.string.split_payment));
        remaining_payment_text_id.setText(getString(R.string.not_setteled) + pendingAmount);
        // The button text tells which mode is shown, so the same button switches between split and
        // default views.
        splitPaymentModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splitPaymentModeButton.getText().equals(getString(R.string.split_payment))) {
                    paymemt_mode_recycler.setVisibility(View.GONE);
                    splitPaymentLinearLayout.setVisibility(View.VISIBLE);
                    settlePaymentButton.setVisibility(View.VISIBLE);
                    duePaymentButton.setVisibility(View.VISIBLE);
                    payment_mode_title_text.setText(getString(R.string.split_payment));
                    splitPaymentModeButton.setText(getString(R.string.default_payment));
                    // Split mode pre-fills the amount field with the whole total and fills the
                    // spinner with the payment modes.
                    edittextPaymentAmount.setText(String.valueOf(OrderObject.getOrder_total()));
                    ArrayAdapter<tmpos_payment_mode> dataAdapter = new ArrayAdapter<tmpos_payment_mode>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentmodelist);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paymentModeSpinner.setAdapter(dataAdapter);
                } else {
                    splitPaymentLinearLayout.setVisibility(View.GONE);
                    paymemt_mode_recycler.setVisibility(View.VISIBLE);
                    settlePaymentButton.setVisibility(View.GONE);
                    duePaymentButton.setVisibility(View.GONE);
                    payment_mode_title_text.setText(getString(R.string.select_payment_mode));
                    splitPaymentModeButton.setText(getString(R.string.split_payment));
                }
            }
        });
        add_wallet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWalletDialog(OrderObject);
            }
        });

        // The due box stays ticked only when a wallet exists for the order's phone; otherwise it
        // is unticked with a prompt to create one.
        wallet_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                    if (wallet_list.size() == 0) {
                        final MDToast mdToast = MDToast.makeText(getActivity(), "Please create wallet");
                        mdToast.show();
                        buttonView.setChecked(false);
                    } else {
                        buttonView.setChecked(true);
                    }
                }
            }
        });

        // Final copies let the listeners below use these locals.
        final CheckBox walletCheckBoxFinal = wallet_checkbox;
        final tmpos_order finalOrder = OrderObject;
        final float orderTotalAmountFinal = orderTotalAmoount;
        final List<tmpos_order_payment> selectedPaymentsFinal = Selectedpaymentmodelist;
        final EditText finalAmountField = edittextPaymentAmount;
        // Due payment: the split entries are inserted, and the amount left in the field becomes
        // the due. Total 500 with entries of 200 and 100 and a field showing 200 records a due of
        // 200 and a received amount of 300.
        duePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (walletCheckBoxFinal.isChecked()) {
                    String payment_info = "";
                    try {
                        for (tmpos_order_payment payment : selectedPaymentsFinal) {
                            mposRepository.insertOrderPayment(payment);
                            // Builds ",Cash-200.0,Card-100.0"; the leading comma is removed below.
                            payment_info = payment_info + "," + payment.getPayment_option() + "-" + String.valueOf(payment.getAmount());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // With no entries the string is empty; charAt throws, the catch logs it,
                        // and the info stays empty.
                        if (payment_info.charAt(0) == ',') {
                            payment_info = payment_info.substring(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The field text must parse as a float; otherwise the exception leaves the
                    // listener before the due row is saved.
                    mposRepository.update_due_payment(Float.parseFloat(finalAmountField.getText().toString()), finalOrder.getOrder_id());
                    tmpos_due_payments obj = new tmpos_due_payments();
                    obj.setStore_id(finalOrder.getStore_id());
                    obj.setOrder_id(finalOrder.getOrder_id());
                    obj.setCust_mobile(finalOrder.getPhone());
                    obj.setAmount_to_pay(orderTotalAmountFinal);
                    float rx_amount = (orderTotalAmountFinal - Float.parseFloat(finalAmountField.getText().toString()));
                    obj.setReceived_amount(rx_amount);
                    obj.setDue_amount(Float.parseFloat(finalAmountField.getText().toString()));
                    obj.setWaived_off(0.0F);
                    obj.setBilling_user_id(finalOrder.getUser_id());
                    obj.setStatus(1);

                    MyUtility myUtility = new MyUtility();
                    obj.setCreated(myUtility.getDatabaseFormatedDate1());
                    obj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                    obj.setTransaction_id(myUtility.getLargeOrderId());
                    obj.setSync_flag(0);
                    obj.setPayment_info(payment_info);
                    mposRepository.insertDuePayments(obj);
                    final MDToast mdToast = MDToast.makeText(getActivity(), "Due payment update successfully");
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    final MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.select_due_payment));
                    mdToast.show();
                }
            }
        });
        final SplitPaymentSelectionAdapter finalSplitPaymentSelectionAdapter = splitPaymentSelectionAdapter;
        final EditText paymentAmountFieldFinal = edittextPaymentAmount;
        final Spinner spinnerFinal = paymentModeSpinner;
        final TextView remainingTextFinal = remaining_payment_text_id;
        split_paymentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry needs a non-empty, non-zero amount; a fully covered total gives
                // R.string.msg3, and an amount above the remainder gives R.string.msg4 with the
                // remainder.
                if (!paymentAmountFieldFinal.getText().toString().isEmpty() && Float.parseFloat(paymentAmountFieldFinal.getText().toString()) != (float) 0.0) {
                    if (pendingAmount == (float) 0.0) {
                        final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg3));
                        mdToast.show();
                    } else {
                        if (Float.parseFloat(paymentAmountFieldFinal.getText().toString()) > pendingAmount) {
                            final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg4) + pendingAmount);
                            mdToast.show();
                        } else {
                            try {
                                float paymentAmount = Float.parseFloat(paymentAmountFieldFinal.getText().toString());
                                int check_flag = 0;
                                // Each payment mode can appear once among the split entries; a
                                // repeat only shows a message.
                                for (tmpos_order_payment obj : selectedPaymentsFinal) {
                                    if (obj.getPayment_option().equals(spinnerFinal.getSelectedItem().toString())) {
                                        check_flag = 1;
                                    }
                                }
                                if (check_flag == 1) {
                                    final MDToast mdToast = MDToast.makeText(getActivity(), "Payment Method Exists");
                                    mdToast.show();
                                } else {
                                    tmpos_order_payment selctedPaymentObject = new tmpos_order_payment();
                                    selctedPaymentObject.setPayment_option(spinnerFinal.getSelectedItem().toString());
                                    selctedPaymentObject.setAmount(paymentAmount);
                                    // Split entries carry status flag 1, while the full payments
                                    // inserted elsewhere use 0.
                                    selctedPaymentObject.setStatus_flag(1);
                                    selctedPaymentObject.setOrder_id(OrderObject.getOrder_id());
                                    selectedPaymentsFinal.add(selctedPaymentObject);
                                    finalSplitPaymentSelectionAdapter.notifyDataSetChanged();
                                    // Pending 500 less an entry of 200 leaves 300, which is
                                    // written back into the field as "300.00" with "%.2f".
                                    pendingAmount = pendingAmount - paymentAmount;
                                    paymentAmountFieldFinal.setText(String.format(Locale.US, round_off_value, pendingAmount));
                                    // The remainder is compared to exactly 0.0f.
                                    if (pendingAmount == (float) 0.0) {
                                        remainingTextFinal.setText(new StringBuilder(getString(R.string.msg5)));
                                    } else {
                                        remainingTextFinal.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg7));
                    mdToast.show();
                }
            }
        });
        /*Insert Order Payment Table*/
        final Button settleButtonRef = settlePaymentButton;
        settleButtonRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settling needs the remainder at exactly 0; then every entry is inserted.
                if (pendingAmount == (float) 0.0) {
                    for (tmpos_order_payment payment : selectedPaymentsFinal) {
                        mposRepository.insertOrderPayment(payment);
                    }
                    // More than one entry sets the order's mode to "Split"; a single entry uses
                    // its own option.
                    if (selectedPaymentsFinal.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = selectedPaymentsFinal.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }
                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    // A remainder above 0 only shows R.string.msg6.
                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg6));
                    mdToast.show();
                }
            }
        });
        final Button saveSettleButtonRef = btn_save_settle;
        // Save then settle, without printing.
        saveSettleButtonRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndSaveAndPrintbyCommon(1, 1);
            }
        });
        final Button printSettleButtonRef = btn_print_settle;
        // Save, print, then settle.
        printSettleButtonRef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndSaveAndPrintbyCommon(2, 1);
            }
        });
        dialog8.show();
    }

    /**
     * Observes the discount list with this fragment as lifecycle owner and opens the choice dialog
     * on each emission; an empty list shows an alert instead.
     */
    private void getAllDiscountsList() {
        // Every later change of the discounts while the fragment lives opens the dialog again.
        mposRepository.fetchAllDiscount().observe(this, new Observer<List<tmpos_discount>>() {
            @Override
            public void onChanged(List<tmpos_discount> tmpos_discounts) {
                dislist1 = new ArrayList<>();
                dislist1.clear();
                dislist1.addAll(tmpos_discounts);
                List<String> dis = new ArrayList<>();
                for (tmpos_discount tmpos_discount : tmpos_discounts) {
                    dis.add(tmpos_discount.getDiscount_name());
                }
                if (dis.size() == 0) {
                    showAlertMessage1(TakeAwayBillingFragment.this.getString(R.string.attention), TakeAwayBillingFragment.this.getString(R.string.no_dis), true);
                } else {
                    setCategoryToDialog(dis, 2);
                }
            }
        });
    }

    /**
     * Shows the discount choice dialog: active customised discounts in their own list through
     * Adapter2, when any exist, and the regular discounts through Adapter, whose rows index
     * dislist1 by position.
     */
    private void setCategoryToDialog(List<String> finallarrylist1, int flag) {
        dialog7 = new Dialog(TakeAwayBillingFragment.this.getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog7.setContentView(R.layout.dialog_display_category);

        dialog7.setCancelable(false);
        dialog7.show();
        TextView dialog_title = (TextView) dialog7.findViewById(R.id.dialog_title_id);
        if (flag == 2) {
            dialog_title.setText(getResources().getString(R.string.apply_discount));
        }
        // Customised discounts are read synchronously each time the dialog opens.
        cust_dis_list = new ArrayList<>();
        cust_dis_list = mposRepository.fetchAllActiveCustomiseDiscount();

        if (cust_dis_list.size() > 0) {
            RecyclerView customise_discount_recycler = (RecyclerView) dialog7.findViewById(R.id.customise_discount_recycler_view_id);
            customise_discount_recycler.setVisibility(View.VISIBLE);
            customise_discount_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            final List<String> dis = new ArrayList<>();
            for (tmpos_customized_discount tmpos_discount : cust_dis_list) {
                dis.add(tmpos_discount.getTitle());
            }
            // Adapter2 titles keep the order of cust_dis_list, which it indexes by row position.
            adapter2 = new Adapter2(getActivity(), flag);
            customise_discount_recycler.setAdapter(adapter2);
            adapter2.setData(dis);
        }

        ImageView cancel_Category = (ImageView) dialog7.findViewById(R.id.cancel_category_id1);
        RecyclerView category_recycler = (RecyclerView) dialog7.findViewById(R.id.category_recycler_view_id);
        category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        cancel_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog7.dismiss();
            }
        });

        // Adapter rows keep the order of dislist1, which it indexes by position.
        adapter = new Adapter(getActivity(), flag);
        category_recycler.setAdapter(adapter);
        adapter.setData(finallarrylist1);
    }

    /**
     * Simple alert with an OK button that only closes it.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("" + message).setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Lets the user type a discount. Percent type "1" turns the value into an amount of
     * total_value1, and any other type takes the value as an amount. Accepted values go through
     * applyNormalDiscount, and the total label is refreshed in every accepted case.
     */
    private void modifyDiscount(String discount_type1, float total_value1) {
        // A one-element array so the click listener can write the value.
        final float[] discounted_value = {0};
        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_modify_discount);
        dialog9.setCancelable(true);
        dialog9.show();

        final ImageView close = (ImageView) dialog9.findViewById(R.id.cancel_id9);
        final EditText edit_discount = (EditText) dialog9.findViewById(R.id.edit_discount_id9);
        Button submit_discount = (Button) dialog9.findViewById(R.id.submit_discount_id9);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });


        // Apply Discount on whole bill
        submit_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows R.string.msg10.
                String edit_dis = edit_discount.getText().toString();
                if (edit_dis.isEmpty()) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg10));
                    mdToast.show();
                } else {
                    //Percent
                    discount_type = discount_type1;
                    // Discount type is stored in the field before validation, so a rejected entry
                    // still changes it.
                    if (discount_type1.equals("1")) {
                        // Percent above 100 is rejected with R.string.msg11.
                        if (Float.parseFloat(edit_dis) > 100) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        } else {
                            dialog9.dismiss();
                            // 15% of 400 gives 60, which is passed to applyNormalDiscount as an
                            // amount.
                            float edit_dis1 = Float.parseFloat(edit_dis);
                            if (edit_dis1 == 0) {
                                discounted_value[0] = 0;
                            } else {
                                //convert percentage to value
                                discounted_value[0] = total_value1 * (edit_dis1 / 100);
                            }

                            // A zero discount is not applied, but the label is still refreshed.
                            if (discounted_value[0] != 0f) {
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, discounted_value[0], kot_items_list, discount_title);
                                String merchantCurrency = SharedPref.read("currency", "");
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total = Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }
                            settotalonPage();
                        }
                    }

                    //Amount
                    else {
                        // An amount above total_value1 or above the order subtotal is rejected.
                        // The same checks are repeated in the nested branch before the amount is
                        // applied.
                        if (total_value1 < Float.parseFloat(edit_dis)) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        } else if (Float.parseFloat(edit_dis) > calculationObject.getOrder_subtotal()) {
                            Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                        } else {
                            if (total_value1 < Float.parseFloat(edit_dis)) {
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                                mdToast.show();
                            } else if (Float.parseFloat(edit_dis) > calculationObject.getOrder_subtotal()) {
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog9.dismiss();
                                // The typed amount is used directly: 50 off gives a discount of
                                // 50.
                                float mile = Float.parseFloat(edit_dis);
                                discounted_value[0] = mile;
                                if (discounted_value[0] != 0f) {
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, discounted_value[0], kot_items_list, discount_title);
                                    String merchantCurrency = SharedPref.read("currency", "");
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        grand_total = Math.round(grand_total);
                                    }
                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                    mdToast.show();
                                }
                                settotalonPage();
                            }
                        }
                    }
                }
            }
        });
    }

    private void showCancelFreeDialog() {
        // Bill status dialog: the negative button cancels the bill, the middle one makes it free,
        // and both positive buttons do nothing beyond closing.
        new FancyGifDialog.Builder(getActivity())
                .setTitle(getString(R.string.bill_status))
                .setMessage(getString(R.string.make_bill_status_cancel_free))
                .setNegativeBtnText(getString(R.string.cancel_bill))
                .setPositiveBtnText(getString(R.string.close))
                .setMiddleBtnText(getString(R.string.free_bill1))
                .setPositiveBtnBackground("#1db954")
                .setMiddleBtnBackground("#1db954")
                .setPositiveBtnBackground2("#1db954")
                .setNegativeBtnBackground("#1db954")
                .setGifResource(R.drawable.cancelgif)   //pass your gif, png or jpg
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    // The order state "cancelled" is written on confirmation.
                    @Override
                    public void OnClick() {
                        makeBillFreeOrCancel(3, "cancelled");
                    }
                })
                .OnMiddleClicked(new FancyGifDialogListener() {
                    // The order state "free" is written on confirmation.
                    @Override
                    public void OnClick() {
                        makeBillFreeOrCancel(4, "free");
                    }
                })
                .OnPositiveClicked2(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .build();
    }

    /**
     * Asks for confirmation, then writes the order state, removes virtual charges and the table,
     * marks the KOT paid, adds a full payment if none exists, and returns to the takeaway
     * activity.
     */
    private void makeBillFreeOrCancel(int flag, String order_state) {
        // The message is built from R.string.msg12, the state word and R.string.bill.
        String msg = getString(R.string.msg12) + " " + order_state + " the " + getString(R.string.bill);
        SweetAlertDialog alertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(getString(R.string.msg13) + " , " + msg + " ?");
        alertDialog.setCancelText(getString(R.string.no));
        alertDialog.setConfirmText(getString(R.string.yes));
        alertDialog.show();
        alertDialog.getButton(R.id.positiveBtn);
        Button confirm_btn = alertDialog.findViewById(R.id.confirm_button);
        Button cancel_btn = alertDialog.findViewById(R.id.cancel_button);
        confirm_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        cancel_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Uses the billNumber left by the last refresh; the bill status button refreshed
                // it just before opening the dialog.
                mposRepository.paidOrder(order_state, String.valueOf(billNumber));
                mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                // The table row itself is removed here, which settledBill does not do.
                mposRepository.deleteSingleTable(Integer.parseInt(table_id));
                //Update Paid Status of KOT Items
                mposRepository.paidKOT(0, String.valueOf(billNumber));

                // Add a payment entry for this order if none exists
                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                // Even a cancelled or free order gets one payment row, with the order total, when
                // none exists.
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }

                // The success dialog's OK button opens the takeaway activity matching the theme.
                sDialog.setTitleText(getString(R.string.success))
                        .setContentText(getString(R.string.msg29))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Intent Take Away
                                int theme = SharedPref.read("theme", 1);
                                if (theme == 1) {
                                    startActivity(new Intent(getActivity(), NewTakeAwayActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), TakeAwayActivity.class));
                                }
                            }
                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        });
        alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Declining only switches the dialog to an error-styled message with
                // R.string.msg14.
                sDialog.setTitleText(getString(R.string.cancelled))
                        .setContentText(getString(R.string.msg14))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(null)
                        .changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }
        });
    }


    /**
     * Loads the non-default charges for this billing type. With a saved order that already has
     * payments, the user must agree to clear them before the charges dialog opens.
     */
    private void getAllChargesList() {
        try {
            chargesArrayList = new ArrayList<>();
            chargesArrayList = mposRepository.fetchNonDefaultChargesByBillingType(3);
            // No configurable charges shows R.string.no_charges_found.
            if (chargesArrayList.size() > 0) {
                // fetch bill number
                billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                // Unsaved bills open the dialog right away.
                if (billNumber.equals("0") || billNumber.isEmpty()) {
                    setChargeDialog(chargesArrayList);
                } else {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    //check order payment
                    List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                    if (!payments.isEmpty()) {
                        //Show dialog that order has payment
                        StringBuilder prevPaymentString = new StringBuilder();
                        //individual values
                        for (tmpos_order_payment pay : payments) {
                            prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                        }
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setTitle(getString(R.string.payment_made));
                        builder1.setMessage(
                                new StringBuilder()
                                        .append(getString(R.string.msg16))
                                        .append("\n")
                                        .append(prevPaymentString)
                        );

                        builder1.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                        // "yes" deletes the payments, resets to Cash, then opens the dialog.
                        builder1.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialog.dismiss();
                                paymentmode = "Cash";
                                mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                setChargeDialog(chargesArrayList);
                            }
                        });
                        builder1.show();
                    } else {
                        setChargeDialog(chargesArrayList);
                    }
                }
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_charges_found));
                mdToast.show();
            }
        } catch (NumberFormatException e1) {
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
            mdToast.show();
        }
    }

    /**
     * Shows the charges with checkboxes. Default charges and charges already applied are
     * pre-checked and placed in selectedChargesSet; apply passes the set to
     * insertOrderLevelCharges and refreshes the total.
     */
    private void setChargeDialog(final List<tmpos_charges> tmpos_chargesList) {
        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_charges);
        dialog7.setCancelable(false);
        dialog7.show();
        ImageView cancel = (ImageView) dialog7.findViewById(R.id.cancel_charges_id1);
        RecyclerView charge_recycler = (RecyclerView) dialog7.findViewById(R.id.charges_recycler_view_id);
        charge_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        Button apply_button = (Button) dialog7.findViewById(R.id.apply_charges_id);

        // Bill number is refreshed here, independently of the caller.
        int tableId = Integer.parseInt(table_id);
        // fetch bill number
        billNumber = mposRepository.getBillNumber(1, tableId);
        if (billNumber.equals("0") || billNumber.isEmpty()) {
            // Unsaved bill: applied charges are the table's virtual charges.
            List<tmpos_virtual_delivery_charges> appliedCharges = mposRepository.getVirtualChargesForTable(tableId);
            //Make default checked which will be true
            if (appliedCharges.isEmpty()) {
                // With no virtual charges, only the defaults start checked.
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }

            for (tmpos_virtual_delivery_charges tmpos_order_charges : appliedCharges) {
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    // Titles match case-insensitively against the applied charges.
                    if (tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        } else {
            // Saved bill: applied charges are the stored order charges. With none stored, no
            // default is checked here, though Adapter1 checks defaults when it binds them.
            List<tmpos_order_charges> appliedCharges = mposRepository.getAppliedCharges(String.valueOf(billNumber));
            //Make default and already applied charges checked
            for (tmpos_order_charges tmpos_order_charges : appliedCharges) {
                for (tmpos_charges tmpos_chargesObj : tmpos_chargesList) {
                    if (tmpos_chargesObj.getIs_default() == 1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    if (tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        }

        // Adapter1 adds defaults to selectedChargesSet again on every bind.
        Adapter1 adapter = new Adapter1(getActivity(), tmpos_chargesList);
        charge_recycler.setAdapter(adapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog7.dismiss();
            }
        });

        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tableId = Integer.parseInt(table_id);
                chargesFilterArrayList = new ArrayList<>();
                // fetch bill number
                billNumber = mposRepository.getBillNumber(1, tableId);
                // A non-zero return shows R.string.msg44; the total label is refreshed either way.
                int val = CalculationFunction.insertOrderLevelCharges(mposRepository, billNumber, tableId, selectedChargesSet, 3);
                // Both the selection and the list passed in, which is the chargesArrayList field,
                // are emptied after apply.
                selectedChargesSet.clear();
                tmpos_chargesList.clear();
                if (val != 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg44));
                    mdToast.show();
                }
                settotalonPage();
                dialog7.dismiss();
            }
        });
    }

    /**
     * Builds the send-bill JSON body. The delivery type is fixed to "take-away", and
     * "for_payment_link" is "1" only when "sendpay_link" is 1. A JSONException returns null.
     */
    private JSONObject getOrderParams(String store_id, String cust_name, String cust_mobile, String bill_amount, String restoName, String order_id) {
        JSONObject orderParam = new JSONObject();
        try {
            String currency = SharedPref.read("currency", "");
            int sendpay_link = SharedPref.read("sendpay_link", 0);
            String for_payment_link = "0";
            if (sendpay_link == 1) {
                for_payment_link = "1";
            }
            orderParam.put("cust_mobile", cust_mobile);
            orderParam.put("cust_name", cust_name);
            orderParam.put("bill_amount", bill_amount);
            orderParam.put("store_id", store_id);
            orderParam.put("restoName", restoName);
            orderParam.put("order_id", order_id);
            orderParam.put("delivery_type", "take-away");
            orderParam.put("currency", currency);
            orderParam.put("for_payment_link", for_payment_link);
            return orderParam;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    // Posts the bill to the server
    private void sendBill(JSONObject jsonObj) {
        // The body is logged before it is sent.
        String url = UrlLink.send_bill;
        System.out.println("responce  from server --" + jsonObj.toString());

        // Token, user and store id travel in headers; the token is sent both as "tmbill-key" and
        // as a Bearer Authorization.
        AndroidNetworking.post(url)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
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
                        String check = null;
                        try {

                            // Status "200" shows the server message, "303" opens the re-login
                            // dialog, and any other status shows the message.
                            check = response.getString("status");
                            if (check.equals("200")) {
                                System.out.println("responce  from server");
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else if (check.toString().equals("303")) {
                                ReLogin re_login= new ReLogin();
                                re_login.show(getActivity());
                            }
                            else {
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();

                            }


                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();

                        anError.printStackTrace();
                        // An HTTP 401 logs the user out through ReLogin.
                        if (anError.getErrorCode() == 401) {
                            ReLogin re_login= new ReLogin();
                            re_login.showLogout(mContext);
                        }
                    }
                });
    }


    /**
     * Prints the bill no_of_prints times on the USB printer. Printer size "1" uses
     * USBFifityEightMMTwoInch and passes 2 to print1; any other size uses USBEightyMMThreeInch and
     * passes 3. isDraftPrintBeforeSave 0 selects writeAdvanceBillingPrint, any other value the
     * draft-before-save writer; a count of 0 prints nothing.
     */
    private void usbPrintCopy(final int isDraftPrintBeforeSave, final int flag, final String printertype, final String printeripaddress, final String printersize, final String printerportnumber, final MposRepository mposRepository, final ArrayList<tmpos_kot_items> kotBillList, final String action_string, final float Order_subtotal, final float Order_total, final float Order_Tax, final String Order_Discount, final int tax_discount_method, final String all_charge_string, int no_of_prints) {
        if (printersize.equals("1")) {
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream outstr = null;
                USBFifityEightMMTwoInch obj = new USBFifityEightMMTwoInch();
                // A null stream is passed; the writer returns a bitmap, which print1 sends.
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrint(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),2);
                } else {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrintDraftBeforeSave(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),2);
                }
            }
        } else {
            // Each copy renders a new bitmap and goes through print1 separately.
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream outstr = null;
                USBEightyMMThreeInch obj = new USBEightyMMThreeInch();
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrint(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),3);
                } else {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrintDraftBeforeSave(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),3);
                }
            }
        }
    }

    /**
     * Requests permission for each attached USB device whose first interface has the printer
     * class, and registers the receiver that gets the answer. The grant arrives later through
     * mUsbDeviceReceiver, which is what sets mUsbDevice for print1.
     */
    private void init1(Context context1) {
        mContext=context1;
        // mContext also serves as the context for the receiver and the toasts in print1.
        mUsbManager = (UsbManager)mContext.getSystemService(Context.USB_SERVICE);


        // From Android 12 a PendingIntent must state its mutability; it is mutable so the system
        // can add the device and grant extras, and the explicit package keeps the broadcast inside
        // this app.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent( "com.android.example.USB_PERMISSION").setPackage(mContext.getPackageName()), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent( "com.android.example.USB_PERMISSION"), 0);
        }

        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Registered on every call; print1 unregisters it after each print, which is why the print
        // handlers call init1 first.
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        // getInterface(0) requires each listed device to expose at least one interface.
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        for(UsbDevice device: deviceList.values()){
            // interface class 7 is a USB printer
            if(device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER){
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }




    /**
     * Sends one rendered bill to the granted USB device. It opens the device, claims its first
     * interface, sends the bytes of USBPrinting over the first bulk OUT endpoint followed by the
     * cut bytes, and then releases the interface, closes the connection and unregisters the
     * receiver. Without a granted device it only shows a toast.
     */
    public void print1(Bitmap mbitmap,int printerSize) {

        if (mUsbDevice != null) {
            // Only the first interface is used.
            usbInterface = mUsbDevice.getInterface(0);
            // stop at the first bulk OUT endpoint
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                    // The device is opened once the endpoint is found; with no bulk OUT endpoint
                    // the connection is not reopened.
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        // The true argument makes claimInterface force the kernel driver off the
                        // interface.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                    }
                    break;
                }
            }
            try {

                // The printer size (2 or 3, as chosen in usbPrintCopy) tells USBPrinting how to
                // turn the bitmap into byte chunks.
                USBPrinting usbPrintingObj= new USBPrinting(printerSize,mbitmap);

                ArrayList<byte[]> bytes1= usbPrintingObj.getFinalBytesForPrinting();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (byte[] temp:bytes1){
                            // Chunks go out in order with timeout 0, which bulkTransfer treats as
                            // no limit.
                            mUsbDeviceConnection.bulkTransfer(usbEndpoint1,temp,temp.length,0);
                        }
                        byte[] CutPaper = {0x1B, 'i'}; //cut paper
                        mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                    }
                });
                // run() executes on the calling thread, so the transfer finishes before the
                // finally block releases the connection.
                thread.run();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(" Exception 2 inch" + e.toString());
            }finally {
                try {
                    // Each release step is inside one try, so a failure in one skips the later
                    // ones and is only logged.
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info","Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info","Usb connection closed");
                    // After this, the next USB print needs init1 again to register the receiver.
                    getActivity().unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info","Brodcast reciever unregistered");
                    progressDialog4.dismiss();

                } catch (Exception exception) {
                    Log.e("Exception","Unable to release resources because : "+exception.getMessage());
                    exception.printStackTrace();
                }
            }

        } else {
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the inventory reduction request from the order's child rows and their options and
     * hands it to InventoryManagement, trying a second time after a failure. The order must have
     * at least one child row, because get(0) supplies the order id.
     */
    private void manageStock(String bill_number) {
        SharedPref.init(getActivity());
        FinalInventoryJson finalInventoryJson=new FinalInventoryJson();
        finalInventoryJson.setStore_id(SharedPref.read("store_id",""));
        ArrayList<com.velvavia.tmbillmpos.model.List> list=new ArrayList<>();
        List<tmpos_order_child> items_in_order=mposRepository.getOrderChildOrderIdWise1(bill_number);
        List<Item> items_=new ArrayList<>();
        for (tmpos_order_child orderChild:items_in_order) {
            // Order options are loaded onto each child before the items are built.
            orderChild.setOrder_option_list(mposRepository.fetchAllOrderOptionlist(orderChild.getId()));

            Item item=new Item();
            // Options for reduction come from a separate repository query keyed by the child row
            // id.
            item.setOptions(mposRepository.getOtionforReduce(orderChild.getId()));
            item.setId(orderChild.getId());
            item.setItem_id(orderChild.getItem_id());
            item.setName(orderChild.getTitle());
            item.setQty(orderChild.getQuantity());
            items_.add(item);
        }
        com.velvavia.tmbillmpos.model.List list1=new com.velvavia.tmbillmpos.model.List();
        list1.setOrder_id(items_in_order.get(0).getOrderMasterId());
        list1.setItems(items_);
        try {
            // If reading "tmpos_id" as an int throws, it is read as a String and parsed.
            int tmpos_id=SharedPref.read("tmpos_id",0);
            list1.setTmpos_id(tmpos_id);
        }catch (Exception e){
            e.printStackTrace();
            list1.setTmpos_id(Integer.parseInt(SharedPref.read("tmpos_id",null)));
        }


        list1.setStore_id(SharedPref.read("store_id",""));
        // The warehouse id defaults to 0 when missing.
        list1.setWarehouse_id(SharedPref.read("warehouse_id",0));
        list.add(list1);
        finalInventoryJson.setList(list);
        // The Gson text is parsed into a JSONObject; a parse failure leaves it null and is only
        // logged.
        String json_object = new Gson().toJson(finalInventoryJson);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InventoryManagement inventoryManagementObj= new InventoryManagement(decimal_check);
        try {
            // Both the JSONObject and the model are passed; the trailing 0 is forwarded unchanged.
            inventoryManagementObj.ReduceInventory(getActivity(),mposRepository,jsonObject, finalInventoryJson,0);
        } catch (Exception e) {
            e.printStackTrace();
            inventoryManagementObj.ReduceInventory(getActivity(),mposRepository,jsonObject, finalInventoryJson,0);
        }
    }


    /**
     * Coupon dialog prefilled with the stored customer. On apply, an unknown mobile is first
     * pushed to the server as a new customer, then the coupon is checked online.
     */
    private void openCouponDialog(float total_value1, tmpos_order OrderObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_coupon_code);
        dialog8.setCancelable(false);
        dialog8.show();

        Button apply_coupon=dialog8.findViewById(R.id.apply_coupon_id);
        Button close_coupon=dialog8.findViewById(R.id.close_coupon_id);
        EditText coupon_code=dialog8.findViewById(R.id.edit_coupon_code_id);
        EditText cust_name=dialog8.findViewById(R.id.edit_cust_name_id);
        EditText cust_mob=dialog8.findViewById(R.id.edit_cust_mob_id);



        // Customer JSON stored by the spinner or the customer dialog; null leaves both fields
        // empty.
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        if(customerobj!=null){
            cust_mob.setText(customerobj.getPhone());
            cust_name.setText(customerobj.getName());
        }


        close_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog8.dismiss();
                }
            });
        // Final copy for the listener.
        tmpos_order OrderObject2=OrderObject;
        apply_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String coupon_code1 = coupon_code.getText().toString();
                    String cust_name1 = cust_name.getText().toString();
                    String cust_mob1 = cust_mob.getText().toString();

                    int new_cust_flag;

                    // The lookup runs before the empty checks below, so an empty mobile is looked
                    // up as well.
                    tmpos_customer save_cust_fetched = mposRepository.getSelectedCustomer(cust_mob1);

                    // Unknown mobile: new_cust_flag 1 and the customer is sent in the background.
                    // Known: flag 2. The flag is sent as the customer type.
                    if(save_cust_fetched==null){
                        new_cust_flag=1;
                        tmpos_customer obj = new tmpos_customer();
                        obj.setPhone(cust_mob1);
                        obj.setName(cust_name1);
                        addNewCustomerToServer(obj);

                    }
                    else{
                        new_cust_flag=2;
                    }
                    checkinternet = new ConnectionDetector(getActivity());


                    // Offline, R.string.msg19 appears and no request is made.
                    if (checkinternet.isConnectingToInternet()) {

                        if (coupon_code1.isEmpty()) {
                            coupon_code.setError("Code");
                        }
                        else if(cust_mob1.isEmpty()){
                            cust_mob.setError("Mobile");
                        }
                        else {
                            // The dialog closes before the request, so errors are reported only by
                            // toasts.
                            dialog8.dismiss();
                            applyCouponCodeToServer(total_value1,coupon_code1,cust_name1,cust_mob1,new_cust_flag,OrderObject2);

                        }

                    }
                    else{
                        MDToast mdToast = MDToast.makeText(getActivity(),getString(R.string.msg19));
                        mdToast.show();
                    }

                }
            });

    }

    /**
     * Posts the coupon with store, tmpos id, billing type, base amount and customer phone. Status
     * "200" saves the customer, writes the customer onto the order and applies each coupon entry
     * in "msg"; "401" shows the server message; "303" asks for a new login.
     */
    private void applyCouponCodeToServer(float total_value1, String coupon_code1, String cust_name1, String cust_mob1, int new_cust_flag, tmpos_order OrderObject) {
        CouponVerifyJson couponVerifyJson=new CouponVerifyJson();
        couponVerifyJson.setStore_id(SharedPref.read("store_id",""));
        // Same int-then-string fallback as in manageStock.
        int tmpos_id= 0;
        try {
            tmpos_id = SharedPref.read("tmpos_id",0);
            couponVerifyJson.setTmpos_id(tmpos_id);
        } catch (Exception e) {
            e.printStackTrace();
            tmpos_id=Integer.parseInt(SharedPref.read("tmpos_id",null));
            couponVerifyJson.setTmpos_id(tmpos_id);
        }
        couponVerifyJson.setCoupan(coupon_code1);
        // The order's billing type is sent as the order type.
        couponVerifyJson.setOrder_type(OrderObject.getBilling_type());
        couponVerifyJson.setOrder_amt(total_value1);
        couponVerifyJson.setCust_phone(cust_mob1);
        couponVerifyJson.setCust_type(new_cust_flag);
        // The Gson text is parsed into JSON; a failure leaves the body null and is only logged.
        String me = new Gson().toJson(couponVerifyJson);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(me);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = UrlLink.coupon_code;

        AndroidNetworking.post(url)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization","Bearer "+SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {


                        String check;


                        try {
                            check = response.getString("status");
                            if (check.toString().equals("200")) {
                                MDToast mdToast = MDToast.makeText(getActivity(), "Coupon applied successfully");
                                mdToast.show();

                                tmpos_customer tmpos_customer = new tmpos_customer();
                                tmpos_customer.setName(cust_name1);
                                tmpos_customer.setPhone(cust_mob1);
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                // Uses the billNumber field, which the coupon handler refreshed
                                // before opening the dialog.
                                mposRepository.updateCustomerNameAndPhone(cust_name1, cust_mob1, String.valueOf(billNumber));

                                // "msg" holds an array of coupons, and each one is applied in
                                // turn.
                                JSONArray couponJsonArray = response.getJSONArray("msg");

                                for (int j = 0; j < couponJsonArray.length(); j++) {
                                    JSONObject jsonObject = couponJsonArray.getJSONObject(j);
                                    String coupan_code = jsonObject.getString("coupan_code");
                                    jsonObject.getString("applicable_on_items");
                                    jsonObject.getString("applicable_categories");
                                    // Amount and "per_fixed" decide the coupon discount in
                                    // CouponCodeCalcuations.
                                    double amount = jsonObject.getDouble("amount");
                                    String per_fixed = jsonObject.getString("per_fixed");

                                    float amount1= (float) amount;
                                    // Discount "60" with a stored coupon total of 40 gives 20.0,
                                    // passed on as the coupon_id string.
                                    String order_discount = OrderObject.getDiscount();
                                    float order_discount1=0;
                                    if(order_discount!=null){
                                        order_discount1=Float.parseFloat(order_discount);
                                    }

                                    float coupon_dis_total = OrderObject.getCouponDiscounttotal();
                                    float calcuated_dis_total= order_discount1-coupon_dis_total;
                                    // The customer name and mobile land in the parameters named
                                    // pay_mode and duration.
                                    CouponCodeCalcuations(per_fixed,amount1,total_value1,String.valueOf(calcuated_dis_total),coupan_code,cust_name1,cust_mob1);


                                }
                            }

                            else if (check.toString().equals("401")) {
                                String msg = response.getString("msg");
                                MDToast mdToast = MDToast.makeText(getActivity(), msg);
                                mdToast.show();
                            } else if (check.toString().equals("303")) {
                                ReLogin re_login = new ReLogin();
                                re_login.show(getActivity());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // Only an HTTP 401 is acted on, by logging out.
                        if (anError.getErrorCode() == 401) {
                            ReLogin re_login = new ReLogin();
                            re_login.showLogout(mContext);
                        }
                    }
                });
    }

    /**
     * Turns a coupon into an amount and applies it through applyCouponDiscount, then refreshes the
     * label. A zero amount does nothing.
     */
    private void CouponCodeCalcuations(String coupon_type, float amount, float total, String coupon_id,String coupan_code,String pay_mode,String duration) {

        double coupon_discount = 0;

        // type "1" is a percentage of the total, any other type is a flat amount
        if (coupon_type.equals("1")) {
            // Type "1", 10% of a total of 450, gives 45; any other type uses the amount as given.
            coupon_discount = (amount / 100.0F) * total;

        } else {
            coupon_discount = amount;
        }

        if (coupon_discount != 0) {
            // The coupon amount, its type and value, and the code are stored through
            // CalculationFunction, which returns the new grand total.
            double grand_total = CalculationFunction.applyCouponDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, coupon_discount, kot_items_list, total, coupon_id, coupon_type, amount,coupan_code);
            double grand_tt = grand_total;
            String merchantCurrency = SharedPref.read("currency", "");

            // Rounded to a whole number when rounding is on.
            if(round_off_check.equalsIgnoreCase("1"))
            {
                grand_tt = Math.round(grand_total);
            }

            total_text.setText( merchantCurrency + " " + String.format(round_off_value, grand_tt ));
            // settotalonPage overwrites the text just set with the total from a fresh calculation.
            settotalonPage();

        }
    }

    /**
     * Sends a new customer from a background thread when a connection is available; exceptions are
     * only logged.
     */
    private void addNewCustomerToServer(tmpos_customer tmpos_customer) {

        String token = SharedPref.read("token", "");
        String user = SharedPref.read("username", "");

        Runnable r=new Runnable() {
            public void run() {

                try
                {
                    checkinternet = new ConnectionDetector(getActivity());
                    if (checkinternet.isConnectingToInternet()) {
                        Gson gson = new Gson();
                        String json = gson.toJson(tmpos_customer);
                        // AddCustomer gets the repository so that it can store the customer
                        // locally as well.
                        AddCustomer addCustomer = new AddCustomer(mposRepository);
                        addCustomer.sendCustomer1(json, tmpos_customer, token, user);
                    }

                }
                catch (Exception e)
                {e.printStackTrace();}
            }
        };
        // A plain thread, so the coupon request can start before this finishes.
        new Thread(r).start();

    }

    /**
     * Creates a wallet for the order's customer on the server with the entered balance, but only
     * when no local wallet exists for that phone. The returned wallet id is stored locally.
     */
    private void AddWalletDialog(tmpos_order OrderObject) {

        Dialog dialog9=new Dialog(getActivity());
        dialog9.setContentView(R.layout.dialog_add_wallet);
        dialog9.setCancelable(false);
        dialog9.show();

        TextView cust_name = (TextView)dialog9.findViewById(R.id.customer_name_id);
        TextView cust_phone = (TextView)dialog9.findViewById(R.id.customer_mobile_id);
        final EditText edit_available_balance = (EditText)dialog9.findViewById(R.id.enter_balance);
        Button submit_add_wallet = (Button)dialog9.findViewById(R.id.submit_add_wallet);
        Button close_add_wallet = (Button)dialog9.findViewById(R.id.close_add_wallet);

        // Name and phone come from the order and cannot be edited here.
        cust_name.setText("Name : "+OrderObject.getCust_name());
        cust_phone.setText("Mobile : "+OrderObject.getPhone());

        close_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });

        submit_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try
                {
                    // An empty balance only marks the field.
                    if(edit_available_balance.getText().toString().isEmpty())
                    {
                        edit_available_balance.setError("Enter Balance");
                    }

                    else {
                        // An existing local wallet ends the flow with "Wallet already present".
                        List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                        if (wallet_list.size() == 0) {

                            checkinternet = new ConnectionDetector(getActivity());
                            if (checkinternet.isConnectingToInternet()) {

                                final tmpos_wallet obj = new tmpos_wallet();
                                String store_id = SharedPref.read("store_id", "");
                                String user_id = SharedPref.read("username", "");
                                obj.setAvailable_balance(Float.parseFloat(edit_available_balance.getText().toString()));
                                // -1 marks the wallet as not yet created on the server; the
                                // server's id replaces it.
                                obj.setWallet_id(-1);
                                obj.setWallet_name(OrderObject.getCust_name());
                                obj.setCust_phone(OrderObject.getPhone());
                                obj.setStore_id(store_id);
                                obj.setCreated_by(user_id);
                                obj.setIs_active(1);

                                Gson gson = new Gson();
                                String json = gson.toJson(obj);
                                JSONObject jsonObj = null;
                                try {
                                    jsonObj = new JSONObject(json);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Local dialog shown while the request runs; both response paths
                                // dismiss it except onError.
                                final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                progressDialog4.show();

                                String url2 = UrlLink.customer_wallet;

                                AndroidNetworking.post(url2)
                                        .addHeaders("tmbill-key", SharedPref.read("token", ""))
                                        .addHeaders("x-tmbill-source", "mpos")
                                        .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                                        .addHeaders("x-user", SharedPref.read("username", ""))
                                        .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                                        .addJSONObjectBody(jsonObj)
                                        .setPriority(Priority.MEDIUM)
                                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        response.toString();

                                        try {

                                            progressDialog4.dismiss();
                                            String check = response.getString("status");
                                            // "200": the wallet is stored with today's date and
                                            // time and the returned id, and the dialog closes only
                                            // when insertWallet returns 1.
                                            if (check.equals("200")) {

                                                int wallet_id = -1;
                                                MyUtility myUtility = new MyUtility();
                                                obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                JSONObject jsonObject = response.getJSONObject("msg");
                                                wallet_id = jsonObject.getInt("wallet_id");
                                                System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                obj.setWallet_id(wallet_id);
                                                int i = mposRepository.insertWallet(obj);
                                                if (i == 1) {
                                                    MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                    mdToast.show();
                                                    dialog9.dismiss();
                                                }

                                            } else if (check.toString().equals("201")) {

                                                // "201": the wallet exists on the server, so its id
                                                // is stored locally and the dialog closes.
                                                MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                mdToast.show();

                                                try {

                                                    int wallet_id = -1;
                                                    final JSONObject jsonObject = response.getJSONObject("msg");
                                                    wallet_id = jsonObject.getInt("wallet_id");
                                                    System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                    obj.setWallet_id(wallet_id);
                                                    mposRepository.insertWallet(obj);
                                                    dialog9.dismiss();
                                                }
                                                catch (Exception e)
                                                {e.printStackTrace();}

                                            } else if (check.toString().equals("303")) {

                                                // "303" asks for a new login.
                                                ReLogin reLogin = new ReLogin();
                                                reLogin.show(getActivity());

                                            }
                                        } catch (JSONException e) {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                        catch (Exception e)
                                        {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                        anError.printStackTrace();
                                    }
                                });



                            } else {
                                Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Closes immediately, without calling the server.
                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already present");
                            mdToast.show();
                            dialog9.dismiss();
                        }
                    }

                }
                catch (Exception e)
                {e.printStackTrace();}
            }
        });

    }

    /**
     * Customer dialog with a searchable "name-phone" spinner. Save updates every loaded KOT line
     * and, when present, the saved order with the typed name and phone. For a phone already in
     * custlist1 it then stores the customer in preferences and pushes it to the server, first
     * creating a wallet if the box is ticked; for a new phone nothing more happens.
     */
    private void getAllCustomer() {

        try {

            // The list is refreshed each time the dialog opens, so the selection listener matches
            // against current data.
            custlist1 = mposRepository.fetchAllCustomer1();


            Dialog dialog1=new Dialog(getActivity());
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.customer_details);
            dialog1.setCancelable(false);
            dialog1.show();
            mobile =(EditText)dialog1.findViewById(R.id.cust_mob_id);
            name = (EditText)dialog1.findViewById(R.id.cust_name_id);
            address = (EditText)dialog1.findViewById(R.id.cust_address_id);
            Button save_customer = (Button)dialog1.findViewById(R.id.save_cust_id);
            ImageView close_customer = (ImageView)dialog1.findViewById(R.id.close_cust_id);
            mSearchableSpinner = (SearchableSpinner)dialog1.findViewById(R.id.cust_searh_id1);
            final CheckBox wallet_checkbox = (CheckBox)dialog1.findViewById(R.id.wallet_checkbox_id1);


            ArrayList<String> custnamelist = new ArrayList<String>();

            for (tmpos_customer tmpos_customer1 : custlist1) {

                // Built in the same "name-phone" format that the selection listener compares
                // against.
                custnamelist.add(tmpos_customer1.getName() + "-" + tmpos_customer1.getPhone());

            }

            mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
            mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);
            mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
            // Picking an entry fills mobile, name and address through mOnItemSelectedListener.
            mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);

            save_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        final String cust_phone = mobile.getText().toString();
                        final String cust_name = name.getText().toString();

                        // Mobile is checked first, then name; each empty field is marked.
                        if (cust_phone.isEmpty()) {

                            mobile.setError("Mobile");
                        } else if (cust_name.isEmpty()) {

                            name.setError("Name");


                        } else {

                            dialog1.dismiss();

                            // Updates are keyed by KOT id, so items sharing a KOT id update the
                            // same row repeatedly.
                            for (tmpos_kot_items obj : kot_items_list) {

                                mposRepository.updateKotCustomer(cust_name, cust_phone, obj.getKot_id());
                            }


                            table_id = SharedPref.read("table_id", "");

                            // A saved order also gets the customer, so printed bills show it.
                            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                            if (!billNumber.equals("0")) {

                                mposRepository.updateCustInfo(cust_phone, cust_name, String.valueOf(billNumber));
                            }


                            // Phones are compared exactly as typed.
                            boolean ifCustPresent = false;

                            for (tmpos_customer obj : custlist1) {

                                if (obj.getPhone().equals(cust_phone)) {

                                    ifCustPresent = true;
                                }
                            }

                            if (ifCustPresent) {

                                // The wallet is created with balance 0 before the customer is
                                // sent.
                                if (wallet_checkbox.isChecked()) {

                                    checkinternet = new ConnectionDetector(getActivity());
                                    if (checkinternet.isConnectingToInternet()) {

                                        final tmpos_wallet obj = new tmpos_wallet();
                                        String store_id = SharedPref.read("store_id", "");
                                        String user_id = SharedPref.read("username", "");
                                        obj.setAvailable_balance(0.0f);
                                        obj.setWallet_id(-1);
                                        obj.setWallet_name(cust_name);
                                        obj.setCust_phone(cust_phone);
                                        obj.setStore_id(store_id);
                                        obj.setCreated_by(user_id);
                                        obj.setIs_active(1);

                                        Gson gson = new Gson();
                                        String json = gson.toJson(obj);
                                        JSONObject jsonObj = null;
                                        try {
                                            jsonObj = new JSONObject(json);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                        progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                        progressDialog4.show();

                                        String url2 = UrlLink.customer_wallet;

                                        AndroidNetworking.post(url2)
                                                .addHeaders("tmbill-key", SharedPref.read("token", ""))
                                                .addHeaders("x-tmbill-source", "mpos")
                                                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                                                .addHeaders("x-user", SharedPref.read("username", ""))
                                                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                                                .addJSONObjectBody(jsonObj)
                                                .setPriority(Priority.MEDIUM)
                                                .build().getAsJSONObject(new JSONObjectRequestListener() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                response.toString();

                                                try {

                                                    progressDialog4.dismiss();
                                                    String check = response.getString("status");
                                                    // "200" stores the wallet with the returned id;
                                                    // "201" stores the existing id; "303" asks for a new
                                                    // login. In each case the customer is saved and sent
                                                    // afterwards.
                                                    if (check.equals("200")) {

                                                        int wallet_id = -1;
                                                        MyUtility myUtility = new MyUtility();
                                                        obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                        obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        wallet_id = jsonObject.getInt("wallet_id");
                                                        System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                        obj.setWallet_id(wallet_id);
                                                        int i = mposRepository.insertWallet(obj);
                                                        if (i == 1) {
                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                            mdToast.show();
                                                        }

                                                    } else if (check.toString().equals("201")) {

                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                        mdToast.show();

                                                        try {

                                                            int wallet_id = -1;
                                                            final JSONObject jsonObject = response.getJSONObject("msg");
                                                            wallet_id = jsonObject.getInt("wallet_id");
                                                            System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                            obj.setWallet_id(wallet_id);
                                                            mposRepository.insertWallet(obj);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else if (check.toString().equals("303")) {
                                                        ReLogin reLogin = new ReLogin();
                                                        reLogin.show(getActivity());
                                                    }

                                                    // Runs after any status, so the customer is saved
                                                    // even when the wallet request returned an
                                                    // unexpected one.
                                                    final tmpos_customer tmpos_customer = new tmpos_customer();
                                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                                    tmpos_customer.setName(cust_name);
                                                    tmpos_customer.setPhone(cust_phone);

                                                    SaveCustomerToSharePref(tmpos_customer);

                                                    checkinternet = new ConnectionDetector(getActivity());
                                                    if (checkinternet.isConnectingToInternet()) {
                                                        Gson gson = new Gson();
                                                        String json = gson.toJson(tmpos_customer);
                                                        sendCustomer(json, tmpos_customer);
                                                    } else {
                                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (JSONException e) {
                                                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                    e.printStackTrace();
                                                } catch (Exception e) {
                                                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(ANError anError) {
                                                Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                                anError.printStackTrace();
                                            }
                                        });


                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                    }

                                } else {

                                    // Without a wallet, the customer is stored and sent directly.
                                    final tmpos_customer tmpos_customer = new tmpos_customer();
                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                    tmpos_customer.setName(cust_name);
                                    tmpos_customer.setPhone(cust_phone);

                                    SaveCustomerToSharePref(tmpos_customer);

                                    checkinternet = new ConnectionDetector(getActivity());
                                    if (checkinternet.isConnectingToInternet()) {
                                        Gson gson = new Gson();
                                        String json = gson.toJson(tmpos_customer);
                                        sendCustomer(json, tmpos_customer);


                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            });

            close_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Stores the customer as JSON under "customer_object", which the preview and the coupon dialog
     * read back.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer) {

        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);

        SharedPref.init(getActivity());
        System.out.println("cust name-----------"+tmpos_customer.getName());
        SharedPref.write("customer_object",cust_json);

    }


    /**
     * Payment mode buttons of the default view. A tap records one full payment in that mode,
     * settles any due on the order, and closes dialog8.
     */
    public class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder> {
        private int mSelectedItem = -1;
        Context context;
        List<tmpos_payment_mode> paymentModelList;
        tmpos_order OrderObject1;
        public paymentAdapter(Context context, List<tmpos_payment_mode> paymentModelList, tmpos_order OrderObject1) {
            this.context = context;
            this.paymentModelList=paymentModelList;
            this.OrderObject1=OrderObject1;
        }

        @Override
        public paymentAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            return new paymentAdapter.ItemViewHolder(view,this);
        }

        @Override
        public void onBindViewHolder(paymentAdapter.ItemViewHolder holder, final int position) {
            // Rows keep the order of the payment modes from getAllPaymentmode.
            final tmpos_payment_mode paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(paymentModel.getPayment_name());
            holder.payment_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped name becomes the screen-wide payment mode used by later inserts.
                    paymentmode = paymentModel.getPayment_name();
                    final tmpos_order_payment OrderPayment = new tmpos_order_payment();
                    OrderPayment.setOrder_id(OrderObject1.getOrder_id());
                    OrderPayment.setStatus_flag(0);
                    OrderPayment.setAmount(OrderObject1.getOrder_total());
                    OrderPayment.setPayment_option(paymentmode);
                    // Inserted without checking for existing payments; callers clear them before
                    // opening this dialog.
                    mposRepository.insertOrderPayment(OrderPayment);
                    // the full payment settles any outstanding due on the order
                    if(OrderObject1.getHasDuepayment() == 1)
                    {
                        float due_amount=OrderObject1.getDue_payment();
                        // Subtracting the value from itself sets it to 0, which
                        // update_due_payment_finishNew stores before the due row is deleted.
                        due_amount -= due_amount;
                        mposRepository.update_due_payment_finishNew(due_amount,OrderObject1.getOrder_id());
                        mposRepository.deleteDuePayment(OrderObject1.getOrder_id());
                    }
                    dialog8.dismiss();
                    // The mode is shown through String.valueOf of the model object.
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg9) +String.valueOf(paymentModel) +getString(R.string.successfully));
                    mdToast.show();
                }
            });


        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            CardView payment_card;
            paymentAdapter paymentAdapter;

            public ItemViewHolder(View itemView, paymentAdapter paymentAdapter) {
                super(itemView);
                this.paymentAdapter = paymentAdapter;
                payment_card = (CardView) itemView.findViewById(R.id.payment_card_id);
                payment_name = (TextView) itemView.findViewById(R.id.payment_name);
            }
        }
    }
    /**
     * Posts a customer to the server with a blocking progress dialog. "200" inserts it locally,
     * "201" updates the local copy, "303" asks for a new login; an HTTP 401 error logs out.
     */
    private void sendCustomer(String json, final tmpos_customer tmpos_customer) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog cannot be closed by touching outside, so only the response or error dismisses
        // it.
        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());

        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);

        final String url2 = UrlLink.add_customer;
        AndroidNetworking.post(url2)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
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
                        final String responseupdate = response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if (check.equals("201")) {
                                // Every stored field is passed, so empty values in the object
                                // overwrite the local copy.
                                mposRepository.updateCustomer(tmpos_customer.getIs_guest_mode(), tmpos_customer.getAddress_line1(), tmpos_customer.getAddress_line2(),
                                        tmpos_customer.getSub_locality(),
                                        tmpos_customer.getEmail(), tmpos_customer.getName(), tmpos_customer.getPhone(),
                                        tmpos_customer.getCity(), tmpos_customer.getBusiness_name(), tmpos_customer.getDescription(),
                                        tmpos_customer.getFssai(), tmpos_customer.getPanno(), tmpos_customer.getAdhar(), tmpos_customer.getGstno(),
                                        tmpos_customer.getDob(), tmpos_customer.getAnniversary());

                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                                }
                                else if (check.toString().equals("303")) {

                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Dismissed first, so the screen is usable even when the error toast
                        // fails.
                        progressDialog4.dismiss();
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if(anError.getErrorCode() == 401)
                        {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }

                });

    }



    /**
     * Lists the split entries as "option:amount". Tapping one removes it and returns its amount to
     * pendingAmount and the amount field.
     */
    public class SplitPaymentSelectionAdapter extends RecyclerView.Adapter<SplitPaymentSelectionAdapter.ItemViewHolder> {
        Context context;
        List<tmpos_order_payment> paymentModelList;
        EditText splitAmountText;
        TextView remaining_payment_text_id;
        public SplitPaymentSelectionAdapter(Context context, List<tmpos_order_payment> paymentModelList, EditText edittextPaymentAmount,TextView remaining_payment_text_id) {
            this.context = context;
            this.paymentModelList=paymentModelList;
            this.splitAmountText=edittextPaymentAmount;
            this.remaining_payment_text_id=remaining_payment_text_id;
        }

        @Override
        public SplitPaymentSelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            return new SplitPaymentSelectionAdapter.ItemViewHolder(view,this);
        }

        @Override
        public void onBindViewHolder(SplitPaymentSelectionAdapter.ItemViewHolder holder, final int position) {
            final tmpos_order_payment paymentModel = paymentModelList.get(position);
            // Amounts are formatted with the screen's pattern, e.g. "Card:100.00".
            holder.payment_name.setText(new StringBuilder(paymentModel.getPayment_option()).append(":").append(String.format(round_off_value,paymentModel.getAmount())));
            holder.payment_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tapping a split entry removes it and returns its amount to the pending total
                    pendingAmount = pendingAmount + paymentModelList.get(position).getAmount();
                    // Removing Card 100 with pending 0 brings pending back to 100, which goes into
                    // the field and the remaining text.
                    paymentModelList.remove(position);
                    splitAmountText.setText(String.valueOf(pendingAmount));
                    remaining_payment_text_id.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value,pendingAmount)));
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            SplitPaymentSelectionAdapter paymentAdapter;

            public ItemViewHolder(View itemView, SplitPaymentSelectionAdapter paymentAdapter) {
                super(itemView);
                payment_name = (TextView) itemView.findViewById(R.id.payment_name);
            }
        }
    }
    /**
     * Billing list rows: name with note, charge lines, price, quantity and amount. Charge lines
     * are recomputed for display: fixed charges times quantity, and percentage charges on the same
     * base that fetchBillingItemsN used.
     */
    private class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {
        private List<tmpos_kot_items> records;

        public itemlistAdapter1(List<tmpos_kot_items> records) {
            this.records = records;
        }

        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_billing, parent, false);
            return new itemHolder(v);
        }

        @Override
        public void onBindViewHolder(itemHolder holder, int position) {
            try {
                // Guards binding against an emptied list.
                if (!records.isEmpty()) {
                    tmpos_kot_items item = records.get(position);
                    // Without a note the name stands alone; charge lines follow when the item has
                    // charges.
                    if (item.getNote() == null || item.getNote().isEmpty()) {
                        holder.itemName.setText(item.getItem_name());
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size() > 0) {
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList()) {
                                if (itemlevelCharge.getPerOrFixed() == 0) {
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    // A fixed charge of 5 with quantity 3 shows as "title-15.0".
                                    title += "\n" + title1 + "-" + amount * item.getQuantity();
                                } else {
                                    double sale_price;
                                    // Same base order as in fetchBillingItemsN: plain sale price,
                                    // then after a percentage discount, then after a flat
                                    // discount, with item price for non-discount items.
                                    if (item.getDisc_available() == 1) {
                                        if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                            sale_price = item.getSale_price();
                                        } else if (item.getDiscount_type() == 1) {
                                            sale_price = item.getSale_price() - (item.getSale_price() / 100) * item.getDiscount_rate();
                                        } else {
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    } else {
                                        sale_price = item.getItem_price();
                                    }
                                    // Price 200 with a 5% charge and quantity 2 shows 20.0;
                                    // complimentary items were zeroed during the load and show 0.
                                    double disc_price = sale_price / 100 * itemlevelCharge.getAmount() * item.getQuantity();
                                    title += ",\n" + itemlevelCharge.getTitle() + "(" + itemlevelCharge.getAmount() + "%) -" + disc_price;
                                }
                            }
                            holder.itemName.setText(title);
                        }
                    } else {
                        // With a note and no charges the note is shown in brackets after the name;
                        // with charges it goes on the last line instead.
                        holder.itemName.setText(item.getItem_name() + "(" + item.getNote() + ")");
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size() > 0) {
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList()) {
                                if (itemlevelCharge.getPerOrFixed() == 0) {
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    title += "\n" + title1 + "-" + amount * item.getQuantity();
                                } else {
                                    double sale_price;
                                    if (item.getDisc_available() == 1) {
                                        if (itemlevelCharge.getApplicable_on_amount() == 1) {
                                            sale_price = item.getSale_price();
                                        } else if (item.getDiscount_type() == 1) {
                                            sale_price = item.getSale_price() - (item.getSale_price() / 100) * item.getDiscount_rate();
                                        } else {
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    } else {
                                        sale_price = item.getItem_price();
                                    }
                                    double disc_price = sale_price / 100 * itemlevelCharge.getAmount() * item.getQuantity();
                                    title += ",\n" + itemlevelCharge.getTitle() + "(" + itemlevelCharge.getAmount() + "%) -" + disc_price;
                                }
                            }
                            holder.itemName.setText(title + "\n" + item.getNote());
                        }
                    }

                    // The price is prefixed with the currency symbol and formatted with the
                    // screen's pattern.
                    holder.itemprice.setText(SharedPref.read("currency", "") + String.format(round_off_value, item.getItem_price()));

                    holder.qty.setText(String.valueOf(item.getQuantity()));

                    holder.amount.setText(String.valueOf(String.format(round_off_value, item.getAmount())));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * Replaces the records with a copy of the new list.
         */
        public void setfilter(ArrayList<tmpos_kot_items> new_list) {
            records = new ArrayList<>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }

        class itemHolder extends RecyclerView.ViewHolder {
            TextView itemName;
            TextView qty, itemprice;
            TextView amount;

            public itemHolder(View itemView) {
                super(itemView);
                itemName = itemView.findViewById(R.id.itemname_id1);
                qty = itemView.findViewById(R.id.quantityViewid1);
                itemprice = itemView.findViewById(R.id.itemprice_id1);
                amount = itemView.findViewById(R.id.amountView1);

            }
        }
    }
    /**
     * Customised discounts. A tap checks the discount against the order subtotal, caps it at the
     * configured maximum and applies it as a normal discount.
     */
    private class Adapter2 extends RecyclerView.Adapter<Adapter2.ViewHolder> {

        private List<String> modelsAll = new ArrayList<>();
        int flag;
        private Context context;

        public Adapter2(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        @Override
        public Adapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            return new Adapter2.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final Adapter2.ViewHolder holder, final int position) {
            try {
                String model = modelsAll.get(position);
                holder.textView.setText(model);

                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog7.dismiss();
                        // The order subtotal is the base given to CheckCustomiseDiscount.
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        // Titles were added in cust_dis_list order, so the row position finds the
                        // right discount.
                        tmpos_customized_discount t_cust_dis = cust_dis_list.get(position);

                        // A result of 0 means the discount does not apply to this bill and shows
                        // "Not available".
                        CustomiseDiscountResult result = new CheckCustomiseDiscount().checkDiscount(t_cust_dis, 3, total_value);
                        double discounted_value = result.getDiscounted_value();

                        if (discounted_value == 0) {
                            Toast.makeText(context, "Not available", Toast.LENGTH_SHORT).show();

                        } else {

                            // cap the discount at the configured maximum, if any
                            if (t_cust_dis.getMax_applicable_discount() != 0) {
                                // With a maximum of 100, a computed 120 is cut to 100; a maximum
                                // of 0 means no cap.
                                if (discounted_value >= t_cust_dis.getMax_applicable_discount()) {
                                    discounted_value = t_cust_dis.getMax_applicable_discount();
                                }
                            }
                            if (discounted_value != 0) {
                                discount_title = "";
                                discount_title = t_cust_dis.getTitle();

                                // The title is stored first so that applyNormalDiscount and the
                                // preview heading use it.
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject,
                                                                        round_off_value, discounted_value,kot_items_list,discount_title);

                                String merchantCurrency = SharedPref.read("currency", "");
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total = Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }

                            // The label is refreshed from a fresh calculation after the discount.
                            settotalonPage();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return modelsAll.size();
        }

        /**
         * Keeps the given list itself; later changes to it show after the next notify.
         */
        public void setData(List<String> list) {
            this.modelsAll = list;
            notifyDataSetChanged();
        }


        class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView, tvDesignation;
            RelativeLayout rlContent;
            View viewDashed;
            ImageView edit_discount;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tvName);
                edit_discount = (ImageView) itemView.findViewById(R.id.edit_discount_img_id);

            }
        }
    }



//------------------------------------- charges Start--------------------------------------
    private class Adapter1 extends RecyclerView.Adapter<Adapter1.ViewHolder> {

        private Context context;
        /**
         * Charges dialog rows, backed by the list given to setChargeDialog. Default charges are
         * forced checked, disabled, shown in red and added to selectedChargesSet on every bind;
         * other rows toggle their membership.
         */
        List<tmpos_charges> chargesArrayList2;
        int flag;

        public Adapter1(Context context, List<tmpos_charges> chargesArrayList) {
            this.context = context;
            this.chargesArrayList2 = chargesArrayList;


        }

        @Override
        public Adapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item1, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The charge object is changed in place, so the list passed in reflects the ticks.
            final tmpos_charges tmp = chargesArrayList2.get(position);
            holder.textView.setText(tmp.getTitle()); // Get Model at current position and set title


            // Rows already marked checked start ticked.
            if (tmp.isChecked()){
                holder.charge_checkbox.setChecked(true);
            }

            // Defaults cannot be unticked and are re-added to the set on each bind.
            if (chargesArrayList2.get(position).getIs_default()==1){
                holder.charge_checkbox.setChecked(true);
                holder.charge_checkbox.setEnabled(false);
                holder.textView.setTextColor(Color.RED);
                selectedChargesSet.add(chargesArrayList2.get(position));
            }

            // The listener is set after the checked state, so setting the state during binding
            // does not trigger this new listener.
            holder.charge_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked){
                        selectedChargesSet.add(chargesArrayList2.get(position));
                    } else {
                        // Unticking keeps the charge in the set, marked unchecked, so whatever
                        // reads selectedChargesSet sees it with isChecked false.
                        tmpos_charges tmpos_charges1 = chargesArrayList2.get(position);
                        tmpos_charges1.setChecked(false);
                        selectedChargesSet.remove(chargesArrayList2.get(position));
                        selectedChargesSet.add(tmpos_charges1);
                    }

                    // The row's checked state follows the box.
                    tmp.setChecked(isChecked);

                }
            });


        }

        @Override
        public int getItemCount() {
            return chargesArrayList2.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView textView;
            ImageView edit_discount;
            CheckBox charge_checkbox;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.chargeName);
                charge_checkbox = itemView.findViewById(R.id.charge_checkbox_id);

            }

        }

        /**
         * Replaces the backing list and redraws.
         */
        public void setData(List<tmpos_charges> modelsAll1) {
            this.chargesArrayList2 = modelsAll1;
            notifyDataSetChanged();
        }
    }


//------------------------------------- charges End--------------------------------------


    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        private Context context;
        /**
         * Regular discount names. Rows are matched to dislist1 by position; tapping a name applies
         * that discount, and the edit icon, shown only for modifiable discounts, opens
         * modifyDiscount.
         */
        private List<String> modelsAll = new ArrayList<String>();
        int flag;

        public Adapter(Context context,int flag) {
            this.context = context;
            this.flag = flag;
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final String model1 = modelsAll.get(position);
            holder.textView.setText(model1); // Get Model at current position and set title
            // dislist1 must be at least as long as the names, which getAllDiscountsList ensures by
            // filling both from the same data.
            final tmpos_discount tmp_disc = dislist1.get(position);


            // Only modifiable discounts show the edit icon.
            if(tmp_disc.getIs_modifiable() == 1){
                holder.edit_discount.setVisibility(View.VISIBLE);
            } else {
                holder.edit_discount.setVisibility(View.GONE);
            }

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog7.dismiss();

                    // The discount type and rate are stored in the fields before any check.
                    tmpos_discount tmp_disc = dislist1.get(position);
                    discount_type = tmp_disc.getDiscount_type();
                    discount_rate = tmp_disc.getRate();
                    // A percent rate above 100 is rejected without applying anything.
                    if(discount_type.equals("1") && discount_rate>100 ){
                        Toast.makeText(getContext(),"Discount rate can not be greater then 100",Toast.LENGTH_SHORT).show();
                    } else{
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        // Type "1" is applied as a percentage of the order subtotal, any other
                        // type as an amount.
                        if(discount_type.equals("1")){
                            //percentage // apply discount operation

                            discount_title = "";
                            discount_title = tmp_disc.getDiscount_name();

                            double amount =  calculationObject.getOrder_subtotal();
                            // The percentage is turned into an amount and rounded with the same
                            // format used for display, then parsed back. With "%.1f", 12.5% of
                            // 83.0 gives 10.375, stored as 10.4.
                            double discounted_value =  Double.parseDouble(String.format(Locale.US, round_off_value, discount_rate / 100 * amount));
                            // The rounded amount and the discount name are stored through
                            // CalculationFunction, which returns the new grand total.
                            double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 3, calculationObject, round_off_value, discounted_value, kot_items_list, discount_title);


                            String merchantCurrency = SharedPref.read("currency", "");
                            if (round_off_check.equalsIgnoreCase("1")) {
                                grand_total = Math.round(grand_total);
                            }

                            total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                            mdToast.show();



                        } else{
                            discount_title = "";
                            discount_title = tmp_disc.getDiscount_name();

                            double discounted_value = discount_rate;
                            // A flat discount above the subtotal is rejected, and a zero one is
                            // skipped.
                            if(discounted_value > calculationObject.getOrder_subtotal()){
                                Toast.makeText(getContext(),"Discount Amount Can not be greater than bill amount",Toast.LENGTH_SHORT).show();
                            } else {
                                if(discounted_value!=0){
                                    // The flat branch passes 2 where the percentage branch passes
                                    // 3; the value is handed on unchanged.
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject, round_off_value, discounted_value,kot_items_list,discount_title);



                                    String merchantCurrency = SharedPref.read("currency", "");
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        grand_total = Math.round(grand_total);
                                    }

                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                    MDToast mdToast = MDToast.makeText(getActivity(),getString(R.string.msg43));
                                    mdToast.show();


                                }
                            }
                        }
                        // Refreshes the label after either type, even when nothing was applied.
                        settotalonPage();
                    }
                }
            });

            holder.edit_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog7.dismiss();
                    // The edit flow uses the same discount but lets the user type the value in
                    // modifyDiscount.
                    tmpos_discount tmp_disc = dislist1.get(position);
                    discount_type = tmp_disc.getDiscount_type();
                    discount_rate = tmp_disc.getRate();
                    float total_value = (float) calculationObject.getOrder_subtotal();
                    discount_title = "";
                    discount_title = tmp_disc.getDiscount_name();
                    // The subtotal is the base for percent conversion and the upper limit for
                    // amounts.
                    modifyDiscount(discount_type,total_value);
                }
            });

        }



        @Override
        public int getItemCount() {
            return modelsAll.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlContent;
            View viewDashed;
            TextView tvDesignation;
            TextView textView;
            ImageView edit_discount;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tvName);
                edit_discount = itemView.findViewById(R.id.edit_discount_img_id);

            }

        }

        /**
         * Replaces the names and redraws; dislist1 must already hold the matching discounts.
         */
        public void setData(List<String> modelsAll1) {
            this.modelsAll = modelsAll1;
            notifyDataSetChanged();
        }
    }
}
