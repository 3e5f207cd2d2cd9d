/*
 * Shows and runs the dine-in bill of the table whose id is stored under "table_id". It observes
 * the table's KOT items, attaches item-level charges and totals them through CalculationFunction
 * into calculationObject and the on-screen total. From that state the user saves the bill as a
 * tmpos_order with children, add-ons and charges, prints it, applies discounts, coupons and
 * charges, records payments, cancels or frees it, or settles and syncs it. billNumber links these
 * steps: it holds the saved order id, or "0" before saving, and most actions re-read and require
 * it. Saving and preview need the fetch to have filled the items first.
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
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.velvavia.tmbillmpos.jsonObject.History;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import android.Manifest;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import java.util.Arrays;
import com.google.gson.Gson;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.model.Extra_Details;
import com.velvavia.tmbillmpos.model.Tax;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;
import com.velvavia.tmbillmpos.utils.NanoIdUtils;
import com.velvavia.tmbillmpos.view.activities.TableActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONObject;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import com.velvavia.tmbillmpos.adapater.PreviewItemAdapter1;
import com.velvavia.tmbillmpos.billFormat.QRCode;
import com.velvavia.tmbillmpos.billFormat.QRCodeModel;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.velvavia.tmbillmpos.dialog.FancyGifDialog;
import com.velvavia.tmbillmpos.dialog.FancyGifDialogListener;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;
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
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import java.io.OutputStream;
import java.util.HashMap;
import org.json.JSONException;
import com.velvavia.tmbillmpos.common.AddCustomer;
import com.velvavia.tmbillmpos.jsonObject.CouponCodeHistoryJson;
import com.velvavia.tmbillmpos.jsonObject.CouponVerifyJson;
import com.velvavia.tmbillmpos.jsonObject.SendOtp;
import org.json.JSONArray;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import com.velvavia.tmbillmpos.common.CheckCustomiseDiscount;
import com.velvavia.tmbillmpos.common.CustomiseDiscountResult;

public class DineInBillingFragment extends Fragment {

    /**
     * Toolbar icons of the bill screen. onCreateView disables each one whose matching
     * "..._billing_dinein" preference is 0. The discount, coupon, payment and bill-status handlers
     * all refuse to run until the table has a saved bill.
     */
    ImageView add_billing,print_billing,additional_charge,discount_billing,coupon_billing,add_cust,payment_billing,preview_bill;
    /**
     * save_button saves the bill (flag 1) and save_print saves and prints it (flag 2), both
     * through saveAndSaveAndPrintbyCommon. billing_paid settles the saved bill through
     * settledBill.
     */
    Button save_button,save_print,billing_paid;

    /**
     * Customer picker built in getAllCustomer. mOnItemSelectedListener matches its selected text
     * back to an entry of custlist1.
     */
    SearchableSpinner mSearchableSpinner;
    SimpleListAdapter mSimpleListAdapter;
    SimpleArrayListAdapter mSimpleArrayListAdapter;

    /**
     * List of the table's items. Its adapter is replaced by a fresh itemlistAdapter1 every time
     * the observer in fetchBillingItemsNew delivers a non-empty list.
     */
    RecyclerView kot_recycler;
    itemlistAdapter1 itemlistAdapter1;
    /**
     * dialog8 is reused by the preview, payment and coupon dialogs, so it refers to whichever of
     * them was opened last. dialog7 holds the discount or charges list, and the adapters of that
     * list dismiss it when a row is tapped.
     */
    Dialog dialog,dialog8,dialog7;
    /**
     * Fields of the customer dialog, assigned in getAllCustomer and filled by the spinner listener
     * when a stored customer is picked.
     */
    EditText name,mobile,address;
    /**
     * Rate of the discount last tapped in Adapter: a percentage when discount_type is "1",
     * otherwise a flat amount.
     */
    float discount_rate = 0;
    /**
     * Tax percentage of the first KOT item. The preview's tax labels show it for the whole bill.
     */
    float tax_per = 0 ;
    /**
     * Part of the order total not yet assigned to a split payment. orderPaymentCalculations starts
     * it at the order total, adding a split entry subtracts from it and removing one adds the
     * amount back. Settling accepts only a value of exactly 0.0.
     */
    float pendingAmount=0;
    /**
     * total_text shows the currency and the grand total. Several flows write it directly and then
     * call settotalonPage, which writes it again.
     */
    TextView total_text,old_kot_button;


    mydb roomDatabase;
    MposRepository mposRepository;
    ArrayList<ItemVModel> kotlist1;
    /**
     * Discounts from the last fetchAllDiscount callback. Adapter reads it by row position, so its
     * order must match the names list passed to setCategoryToDialog.
     */
    List<tmpos_discount> dislist1;
    /**
     * Coupon history rows posted by checkCouponSync. They are marked synced only after the server
     * answers with a 200 status.
     */
    List<tmpos_coupancode_history> coupon_history_list1;

    List<History> coupon_history_list;
    /**
     * Unsynced due payments of the order being settled. settledBill attaches them to the upload.
     */
    List<tmpos_due_payments> due_payments_list;
    /**
     * Context used for toasts and logout prompts from network callbacks. init1 reassigns it to the
     * context it receives.
     */
    private Context mContext;

    /**
     * Current items of the table with their item-level charges attached. Each non-empty observer
     * callback rebuilds it as a new list. Saving, printing, preview and customer updates all read
     * it, and onStop clears it.
     */
    ArrayList<tmpos_kot_items> kot_items_list;
    /**
     * Active customised discounts. Adapter2 reads it by row position, in the same order as the
     * titles it shows.
     */
    List<tmpos_customized_discount>cust_dis_list;
    /**
     * Makes the fetch in onAttach run on the first attach only.
     */
    boolean doInOnAttach = true;
    /**
     * Two-decimal formatter with US symbols. Values are formatted and parsed back to round them;
     * for example, 8.456 becomes 8.46.
     */
    static DecimalFormat df;

    /**
     * Printing progress dialog. usbPrintCopy shows it and the finally block of print1 dismisses
     * it.
     */
    ProgressDialog progressDialog4;

    /**
     * Set once onCreateView has run. setUserVisibleHint refetches only after that, because the
     * fetch writes to views.
     */
    boolean isVisible = false;
    /**
     * Table id kept as text from SharedPref. It is parsed with Integer.parseInt wherever the
     * repository needs a number.
     */
    String table_id = "0";
    String discount_type = "";
    /**
     * Payment mode written to new payment rows and to the order. It starts as Cash and is set back
     * to Cash whenever earlier payments are deleted. The mode picked in the payment dialog
     * replaces it.
     */
    String paymentmode = "Cash";
    /**
     * Title of the applied discount. It is appended to the discount heading in the preview and
     * passed to applyNormalDiscount.
     */
    String discount_title = "";

    /**
     * Printer settings copied from printer row 3 before each print. Network printing needs
     * activate to be 1, and print_support is passed on to printCopy.
     */
    int print_support = 0;
    int discout_flag = 0;
    int activate = 0;
    int is_dividable = 0;
    /**
     * Passed to every print call. It stays 1 throughout this class.
     */
    int tax_discount_method = 1;
    /**
     * Tax name of the first KOT item, used in the preview's tax heading.
     */
    String tax_name = "";
    /**
     * Formatter with as many decimals as round_off_value asks for: one, two or three. It rounds
     * tax values and is handed to CalculationFunction and InventoryManagement.
     */
    static DecimalFormat decimal_check;

    /**
     * Totals from CalculationFunction.calculateTotalOrder for the current items. It stays null
     * until the observer first delivers items, which is why saving checks it and refetches when it
     * is missing.
     */
    CalculationObject calculationObject;
    Adapter adapter;
    Adapter2 adapter2;
    /**
     * Charges offered in the charges dialog, loaded by fetchNonDefaultChargesByBillingType(2). The
     * apply button of that dialog clears this same list object.
     */
    List<tmpos_charges> chargesArrayList;
    /**
     * Filled only by the apply button of the charges dialog. It is cleared after a draft print and
     * in clearAllData. fetchBillingItemsNew uses a local list of the same name instead.
     */
    List<tmpos_charges> chargesFilterArrayList;
    /**
     * Charges ticked in the charges dialog. setChargeDialog and Adapter1 add the applied and
     * default charges, and the checkbox listener adds or flags the others. The apply button hands
     * the set to CalculationFunction and then clears it.
     */
    Set<tmpos_charges> selectedChargesSet;
    Set<tmpos_charges> selectedChargesSetRemove;
    /**
     * Item-level charges of the KOT item being processed. fetchBillingItemsNew recreates both for
     * each matching item, and the set becomes that item's charge list.
     */
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;

    /**
     * USB printing state. init1 finds a printer-class device and asks for permission, and the
     * receiver stores the granted device. print1 then opens the device, claims interface 0 and
     * writes to a bulk OUT endpoint.
     */
    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;

    /**
     * Must be the same action as in the PendingIntent and IntentFilter built in init1, or the
     * permission result never reaches the receiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private PendingIntent mPermissionIntent;

    private UsbDeviceConnection mUsbDeviceConnection;
    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;
    /**
     * Tax method of the first KOT item. With 1, totals add no tax on top and the preview labels
     * the tax "Incl."; any other value adds the order-level taxes. Example: grand total 100 with
     * tax 18 gives 100 with method 1 and 118 otherwise.
     */
    int tax_method = 0;
    /**
     * Formatter matching round_off_value. The preview uses it to round the coupon amount.
     */
    private static DecimalFormat df2;
    /**
     * Printer connection fields from printer row 3, refreshed before every print and passed
     * unchanged to the print classes. printertype "3" selects USB, "4" the printCopyPaytm path,
     * and any other type network printing.
     */
    String printeripaddress,printertype,printersize,printerportnumber,printernochar;
    ConnectionDetector checkinternet;
    /**
     * Order id of the table's saved bill as returned by getBillNumber(1, table), or "0" while none
     * exists. Almost every action re-reads it before use. saveAndSaveAndPrintbyCommon makes it
     * non-zero by linking a new order id through updateBillNo.
     */
    String billNumber = "0";
    /**
     * OTP from the last successful send-OTP response. displayOTPDialog compares the entered code
     * with it.
     */
    String msg = "";

    /**
     * Item-level charge rows built in fetchBillingItemsNew with order id "0".
     * saveAndSaveAndPrintbyCommon stamps them with the new order id and inserts them.
     */
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    boolean mIsRunning;
    /**
     * Customers shown in the picker. The spinner listener and the save button both search this
     * list.
     */
    List<tmpos_customer> custlist1 = new ArrayList<>();
    String selected_cust_phone = "",selected_cust_name = "";
    int openFlag = 0;
    /**
     * Tracking preference. "8" makes settledBill build and upload the full order itself; any other
     * value leaves the upload to InventoryManagement.syncLiveBill.
     */
    String live_tracking = "0";
    /**
     * String.format pattern used for every amount shown or stored as text. onCreateView replaces
     * this initial value with the "round_off" preference, which defaults to "%.2f".
     */
    String round_off_value = "%.1f";
    /**
     * "1" rounds grand totals to whole units with Math.round before formatting, so 249.5 is shown
     * as 250.00 with "%.2f". Any other value keeps the exact total.
     */
    String round_off_check = "0";
    /**
     * Each of these handlers shows a fixed toast when it receives any message; mHandler4 ignores
     * its messages.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(getActivity(),getString(R.string.msg24), Toast.LENGTH_SHORT).show();
        }
    };

    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(getActivity(),getString(R.string.msg25), Toast.LENGTH_SHORT).show();
        }
    };
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    private Handler mHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Toast.makeText(getActivity(),getString(R.string.msg26), Toast.LENGTH_SHORT).show();
        }
    };

    // Fills the customer fields from the entry picked in the spinner ("name-..." format)
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener()
    {

        @Override
        public void onItemSelected(View view,final int position, long id) {


            try {
                // The spinner's selected object is compared through its string form, which has the
                // "name-phone" shape built in getAllCustomer.
                Object object = mSearchableSpinner.getSelectedItem();
                String c_name1 = String.valueOf(object);
                System.out.println("my selection--------" + c_name1);

                // A customer is matched by the whole "name-phone" entry. The loop does not stop at
                // the first match, so the last one in custlist1 fills the fields and the saved
                // preference.
                for (tmpos_customer obj : custlist1) {

                    if ((obj.getName() + "-" + obj.getPhone()).equals(c_name1))
                    {
                        SaveCustomerToSharePref(obj);
                        selected_cust_phone = obj.getPhone();
                        selected_cust_name = obj.getName();
                        mobile.setText(selected_cust_phone);
                        name.setText(selected_cust_name);
                        address.setText(obj.getAddress_line1());
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        @Override
        public void onNothingSelected() {

            // Shows a toast when the spinner reports that nothing is selected; the customer fields
            // stay as they are.
            Toast.makeText(getActivity(),getString(R.string.nothing_selected),Toast.LENGTH_SHORT).show();

        }
    };

    float total_value_c = 0;



    /**
     * Receives the USB permission result and the detach event, both registered in init1.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice)intent.getParcelableExtra("device");
                    // Only a granted permission stores the device. print1 checks this field and
                    // shows "No available USB print device" while it is null.
                    if (intent.getBooleanExtra("permission", false)) {
                        mUsbDevice = device;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                // Detaching only shows a toast; mUsbDevice keeps its value.
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();

                }
            }
        }
    };


    /**
     * Reads the settings, wires every button to its flow and starts the first fetch. The USB setup
     * and the formatter setup each sit in their own try, so a failure there still leaves the
     * layout inflated and returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // USB printing is prepared up front when the "usb" preference is 1, so the permission
        // request is already pending when a print is issued. Any failure here is ignored.
        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            mContext = getActivity();
            int usbcheck = SharedPref2.read("usb",0);
            if(usbcheck == 1) {
                init1(getActivity());
            }
        }
        catch (Exception e){}
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dine_in_billing, container, false);

        kot_recycler = view.findViewById(R.id.billing_recycler_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        kot_recycler.setLayoutManager(layoutManager);

        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getActivity());
        CalculationFunction.calculationFunction(getContext());

        isVisible = true;
        // Starts from "0"; each action and the fetch look up the real value.
        billNumber ="0";
        // Every opening of the billing screen resets the stored payment mode to Cash.
        SharedPref.write("payment_mode","Cash");
        round_off_value = SharedPref.read("round_off","%.2f");
        round_off_check = SharedPref.read("round_off_check","0");
        // Defaults used when round_off_value names none of one, two or three decimals.
        df2 = new DecimalFormat(".##");
        df = new DecimalFormat("0.00");
        live_tracking = SharedPref.read("live_tracking","0");
        try {
            // The decimal count is picked by a substring test on the pattern, checked in the order
            // 1, 2, 3. For example, "%.3f" contains only the digit 3 and gives ".###", so 12.3456
            // prints as 12.346.
            if (round_off_value.contains("1")){
                decimal_check =  new DecimalFormat(".#");
                df2 = new DecimalFormat(".#");
            }
            else if (round_off_value.contains("2")){
                decimal_check =  new DecimalFormat(".##");
                df2 = new DecimalFormat(".##");
            }
            else if (round_off_value.contains("3")){
                decimal_check =  new DecimalFormat(".###");
                df2 = new DecimalFormat(".###");
            }
            // their output is parsed back, so they always write a dot
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            df2.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            decimal_check.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        } catch (Exception e) {
            e.printStackTrace();
        }

        save_button = view.findViewById(R.id.billing_save_button_id);
        save_print = view.findViewById(R.id.billing_save_print_id);
        billing_paid = view.findViewById(R.id.billing_paid_id);
        print_billing = view.findViewById(R.id.print_billing_id);
        old_kot_button = view.findViewById(R.id.old_kot_button_id);
        table_id = SharedPref.read("table_id","");
        total_text = view.findViewById(R.id.tvtotal_billing_id);
        preview_bill = view.findViewById(R.id.preview_billing_id);
        discount_billing = view.findViewById(R.id.discount_billing_id);
        coupon_billing = view.findViewById(R.id.coupon_billing_id);
        payment_billing = view.findViewById(R.id.payment_billing_id);
        add_billing = view.findViewById(R.id.add_billing_id);
        additional_charge = view.findViewById(R.id.additional_charge_id1);
        add_cust = view.findViewById(R.id.add_cust_id);
        Log.d("FRAGB","onCreateView");
        kot_items_list = new ArrayList<>();
        selectedChargesSet =new HashSet<>();
        selectedChargesSetRemove =new HashSet<>();
        itemlevelChargeArrayList =new ArrayList<>();
        itemlevelChargeHashSet =new HashSet<>();
        tmpos_orderchild_chargesArrayList = new ArrayList<>();
        // Each of the following feature switches defaults to 1. A stored 0 repaints the control
        // and disables it, so its click handler can no longer be reached.
        int save_billing = SharedPref.read("save_billing_dinein",1) ;
        if(save_billing == 0){
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int save_and_print_billing = SharedPref.read("save_and_print_billing_dinein",1) ;
        if(save_and_print_billing == 0){
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }
        int applied_discount_billing = SharedPref.read("applied_discount_billing_dinein",1) ;
        if(applied_discount_billing == 0){
            discount_billing.setBackgroundColor(Color.parseColor("#808080"));
            discount_billing.setEnabled(false);
        }
        int coupon_code_billing = SharedPref.read("coupon_code_billing_dinein",1) ;
        if(coupon_code_billing == 0){
            coupon_billing.setBackgroundColor(Color.parseColor("#808080"));
            coupon_billing.setEnabled(false);
        }
        int draft_print_billing = SharedPref.read("draft_print_billing_dinein",1) ;
        if(draft_print_billing == 0){
            print_billing.setBackgroundColor(Color.parseColor("#808080"));
            print_billing.setEnabled(false);
        }
        int additional_charges_billing = SharedPref.read("additional_charges_billing_dinein",1) ;
        if(additional_charges_billing == 0){
            additional_charge.setBackgroundColor(Color.parseColor("#808080"));
            additional_charge.setEnabled(false);
        }
        int bill_status_billing = SharedPref.read("bill_status_billing_dinein",1) ;
        if(bill_status_billing == 0){
            add_billing.setBackgroundColor(Color.parseColor("#808080"));
            add_billing.setEnabled(false);
        }
        int preview_billing = SharedPref.read("preview_billing_dinein",1) ;
        if(preview_billing == 0){
            preview_bill.setBackgroundColor(Color.parseColor("#808080"));
            preview_bill.setEnabled(false);
        }
        int is_visible_oldkot_billing = SharedPref.read("is_visible_oldkot_billing_dinein",1) ;
        if(is_visible_oldkot_billing == 0){
            old_kot_button.setBackgroundColor(Color.parseColor("#808080"));
            old_kot_button.setEnabled(false);
        }
        int payment_mode_billing = SharedPref.read("payment_mode_billing_dinein",1) ;
        if(payment_mode_billing == 0){
            payment_billing.setBackgroundColor(Color.parseColor("#808080"));
            payment_billing.setEnabled(false);
        }

        // Plain save: flag 1 and status 0, so the bill is saved but not settled.
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSaveAndPrintbyCommon(1,0);
            }
        });
        // USB is set up again before every save-and-print, because print1 unregisters the receiver
        // and closes the connection after each print.
        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb",0);
                    if(usbcheck == 1) {
                        init1(getActivity());
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                saveAndSaveAndPrintbyCommon(2,0);
            }
        });

        // An empty adapter is attached so the list has one before the first observer callback
        // replaces it.
        ArrayList<tmpos_kot_items> tmpos_kot_items = new ArrayList<tmpos_kot_items>();
        itemlistAdapter1 = new itemlistAdapter1(tmpos_kot_items);
        kot_recycler.setAdapter(itemlistAdapter1);

        // With no items loaded yet, the fetch runs with flag 1, which opens the preview once the
        // observer has filled the list.
        preview_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kot_items_list.size() > 0)
                    preViewInfoDialog(calculationObject);
                else
                    fetchBillingItemsNew(1);
            }
        });

        // Settling with flag 0 keeps the current payment mode and adds a payment row only if the
        // order has none.
        billing_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settledBill(0);
            }
        });
        // Old KOTs can only be brought in while the table has no saved bill; otherwise msg21 is
        // shown.
        old_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billNumber = mposRepository.getBillNumber(1 ,Integer.parseInt(table_id));
                if (billNumber.equals("0") || billNumber.isEmpty()){
                    openFlag = 1;
                    openOldKotDialogFragment();
                }
                else
                {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg21));
                    mdToast.show();
                }
            }
        });
        // Draft print of the bill through printer row 3. It prints either from the saved order or,
        // before saving, from a live calculation over calculationObject.
        print_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb",0);
                    if(usbcheck == 1) {
                        init1(getActivity());
                    }
                }catch (Exception e){e.printStackTrace();}
                // Nothing is printed while the item list is empty; msg22 is shown instead.
                if (kot_items_list.size() > 0) {
                    try
                    {
                        tmpos_printer printer = mposRepository.getSpecificPrinter(3);
                        printertype = String.valueOf(printer.getPrinter_type());
                        printeripaddress = printer.getDevice_address();
                        printersize = String.valueOf(printer.getPrinter_size());
                        printerportnumber = printer.getPrinter_port_number();
                        printer.getNo_of_prints();
                        activate = printer.getActivate();
                        print_support = printer.getPrinter_support();
                        printernochar = String.valueOf(printer.getNo_print_char());
                        activate = printer.getActivate();
                        // Saved bill: the amounts come from the stored order, so the print matches
                        // what was saved.
                        if (!billNumber.equals("0")) {
                            tmpos_order order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            float Order_subtotal = order.getOrder_subtotal();
                            float Order_total = order.getOrder_total();
                            float Order_Tax = order.getOrder_level_total_taxes();
                            String Order_Discount = order.getDiscount();
                            OrderInfoClass cls = new OrderInfoClass();
                            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(order.getOrder_id());
                            // The charge text is built over the actual grand total plus item-level
                            // charges, in the stored currency and this printer's size.
                            String all_charge_string = cls.giveAdditionalOrderchargeInfo(order_chargesList, (calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges()), SharedPref.read("currency", null), printer.getPrinter_size(), round_off_value);
                            // Printer type "3" prints over USB, "4" through printCopyPaytm, and
                            // any other type prints only when the printer is activated.
                            if(printertype.equals("3"))
                            {
                                // The first argument 0 marks a print of a saved bill. The unsaved
                                // branch below passes 1, which makes usbPrintCopy use the
                                // draft-before-save layout.
                                usbPrintCopy(0, 1,printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            }
                            else if(printertype.equals("4"))
                            {
                                Print print = new Print(getActivity(),1);
                                print.printCopyPaytm(0, 1, printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            }
                            else {
                                Print print = new Print(getActivity(),1);
                                if(printertype.equals("3"))
                                {
                                    usbPrintCopy(0, 1,printertype, printeripaddress, printersize,
                                            printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                                }
                                else if (activate == 1) {
                                    print.printCopy(0, 1,printertype, printeripaddress, printersize,
                                            printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                }
                            }
                        } else
                        {
                            // no saved bill yet: charges are calculated for bill number "0"
                            CalculatedPreviousOrder allset = CalculationFunction.addOrderLevelCharges(mposRepository,table_id, billNumber,2,calculationObject,decimal_check);
                            // The order total is derived here because nothing is stored yet.
                            // Example: grand total 100, additional charges 10, item-level charges
                            // 5 and order tax 18 give 115 with tax_method 1 and 133 otherwise. The
                            // printed subtotal is the order subtotal plus the same 5.
                            double additional_amount=allset.getAdditional_amount();
                            String all_charge_string = allset.getAll_charge_string();

                            float Order_subtotal = (float) (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges());
                            float Order_total = (float) (calculationObject.getGrandTotal());
                            float Order_Tax = (float) calculationObject.getOrder_level_total_taxes();
                            String Order_Discount = String.valueOf(calculationObject.getDiscount());
                            float additional_amount_new = Float.parseFloat(String.valueOf(additional_amount));
                            if(tax_method == 1) {
                                Order_total = (float) (Order_total + additional_amount_new + calculationObject.getItemleveltotalCharges());
                            }
                            else{
                                Order_total = (float) (Order_total + additional_amount_new + calculationObject.getItemleveltotalCharges() + Order_Tax);
                            }
                            Print print = new Print(getActivity(),1);
                            if(printertype.equals("3"))
                            {
                                usbPrintCopy(1, 1,printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            }
                            else if(printertype.equals("4"))
                            {
                                print.printCopyPaytm(1, 1, printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            }
                            else if (activate == 1) {
                                print.printCopy(1, 1,printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                            }
                            chargesFilterArrayList.clear();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else
                {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        // Discounts need a saved bill and are refused when a coupon is already on it. Existing
        // payments are listed first. Confirming deletes them and resets the mode to Cash before
        // the discounts open, since the discount changes the total those payments were recorded
        // for.
        discount_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt((table_id)));
                    if (billNumber.equals("0")|| billNumber.isEmpty())
                    {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                    else
                    {
                        // A null coupon means no coupon has been applied to this order.
                        final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        if(OrderObject.getCoupon()==null) {
                            final List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                            if (!payments.isEmpty()) {
                                StringBuilder prevPaymentString = new StringBuilder();
                                for (tmpos_order_payment pay : payments) {
                                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                String str_payemnt = getString(R.string.payment_msg);
                                builder.setTitle(getString(R.string.payment_made));
                                builder.setMessage(str_payemnt + "\n" +
                                        prevPaymentString);
                                // The positive button carries the "no" text and only closes; the
                                // negative one carries "yes" and proceeds.
                                builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                        dialogInterface.dismiss();
                                        paymentmode = "Cash";
                                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                        getAllDiscountsList();
                                    }
                                });
                                builder.show();
                            } else {
                                getAllDiscountsList();
                            }
                        }
                        else{
                            MDToast mdToast = MDToast.makeText(getActivity(), "For this order coupon discount is applied");
                            mdToast.show();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Coupons need a saved bill. The base amount leaves out a normal discount only while no
        // coupon total exists. Example: subtotal 500 with discount "50" and no coupon gives 450,
        // while an order that already has a coupon total uses the full 500.
        coupon_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt((table_id)));
                    if (billNumber.equals("0")|| billNumber.isEmpty()) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                    else{
                        final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        final List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                        String discount = OrderObject.getDiscount();
                        float  coupon_discount = OrderObject.getCouponDiscounttotal();
                        if(discount!=null && coupon_discount == 0)
                        {
                            // The stored discount text is parsed as a float before it is
                            // subtracted.
                            float order_discount = Float.valueOf(discount);
                            total_value_c = OrderObject.getOrder_subtotal() - order_discount;
                        }
                        else
                        {
                            total_value_c  = OrderObject.getOrder_subtotal();
                        }
                        // As with discounts, earlier payments must be deleted through the
                        // confirmation before the coupon dialog opens.
                        if( !payments.isEmpty()) {
                            StringBuilder prevPaymentString = new StringBuilder();
                            for (tmpos_order_payment pay : payments) {
                                prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            String str_payemnt = getString(R.string.payment_msg);
                            builder.setTitle(getString(R.string.payment_made));
                            builder.setMessage(str_payemnt + "\n" + prevPaymentString);
                            builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                    dialogInterface.dismiss();
                                    paymentmode = "Cash";
                                    mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                    openCouponDialog(total_value_c, OrderObject);
                                }
                            });
                            builder.show();
                        }
                        else{
                            openCouponDialog(total_value_c,OrderObject);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // The payment dialog is offered only for a saved bill; showPaymentDialog reads the
        // billNumber refreshed here.
        payment_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billNumber = mposRepository.getBillNumber(1 ,Integer.parseInt(table_id));
                if (billNumber.equals("0") || billNumber.isEmpty()){
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                    mdToast.show();
                }
                else{
                    showPaymentDialog();
                }

            }
        });
        // Cancelling or freeing the bill is offered only for a saved bill.
        add_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1 ,Integer.parseInt(table_id));
                    if (billNumber.equals("0") || billNumber.isEmpty()){
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                    else {
                        showCancelFreeDialog();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Charges can be chosen only once items are loaded. Otherwise a fetch is started and msg23
        // asks the user to try again.
        additional_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(kot_items_list.size() > 0) {
                    getAllChargesList();
                }
                else{
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();
                    fetchBillingItemsNew(0);
                }
            }
        });

        add_cust.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getAllCustomer();
            }
        });

        // A "status_flag" argument of "1" settles the bill at once with flag 1. Any other value,
        // or no value, just loads the items. Errors in this block end up in the toast.
        try {
            String status_flag = getArguments().getString("status_flag");
            if (status_flag!=null){
                System.out.println("on attached argument call");
                if (status_flag.equalsIgnoreCase("1")) {
                    settledBill(1);
                } else{
                    fetchBillingItemsNew(0);
                }
            }
            else{
                fetchBillingItemsNew(0);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Asks whether to pay through the external payment app. Yes calls paytmPayment for the given
     * order only when the device is online; No just closes the dialog.
     */
    private void showAlertMessage(String title, String message, final tmpos_order tmpos_order) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setMessage("" + message).setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                paramDialogInterface.dismiss();
            }
        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface paramDialogInterface, int id) {
                paramDialogInterface.dismiss();
                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {
                    paytmPayment(tmpos_order);

                } else {
                    Toast.makeText(getContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        AlertDialog alert = dialog.create();
        alert.setTitle("" + title);
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }


    /**
     * Starts the payment app named by R.string.msg46 and passes a deep link in the "deeplink"
     * extra. The amount is the order total rounded to a whole unit with "00" appended, so 249.6
     * becomes 250 and then "25000". When that app is not installed, getLaunchIntentForPackage
     * returns null and nothing is started.
     */
    private void paytmPayment(tmpos_order ordObj) {
        try {
            float Order_total = ordObj.getOrder_total();
            String EDC_PACKAGE = getActivity().getString(R.string.msg46);
            System.out.println("package name " + EDC_PACKAGE);
            String packageName = getActivity().getPackageName();
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);

            String PAY_DEEP_LINK = "sampledeeplink://payment";
            String callbackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";
            String orderId = ordObj.getOrder_id();
            String payMode = "All";
            Integer intValue = Math.round(Order_total);
            String amount = intValue + "00";

            String param1 = "val1";
            String param2 = "val2";

            String deepLink = "paytmedc://paymentV2?" +
                    "callbackAction=" + callbackAction +
                    "&stackClear=false" +
                    "&callbackPkg=" + packageName +
                    "&callbackDl=" + PAY_DEEP_LINK +
                    "&amount=" + amount +
                    "&orderId=" + orderId +
                    "&requestPayMode=" + payMode +
                    "&param1=" + param1 +
                    "&param2=" + param2;
            if (launchIntent != null) {
                launchIntent.putExtra("deeplink", deepLink);
                startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the versionName of the fixed package, or null when that package is not installed.
     */
    private String getPaytmVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String EDC_PACKAGE = "com.paytm.pos.debug";
            PackageInfo pkgInfo = pm.getPackageInfo(EDC_PACKAGE, PackageManager.GET_ACTIVITIES);
            return pkgInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Hands the assembled order, expenses and KOTs to InventoryManagement.sendtoserver. An
     * exception from the first call triggers one identical retry, and an exception from the retry
     * reaches the caller.
     */
    private void updateLiveDatatoServer(ArrayList<tmpos_order> orderList, List<tmpos_expense> allexpenselist, ArrayList<tmpos_kot> tmpos_kots) {

        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        try {
            inventoryManagementObj.sendtoserver(orderList, allexpenselist, tmpos_kots, getContext(), mposRepository);
        } catch (Exception ex) {
            inventoryManagementObj.sendtoserver(orderList, allexpenselist, tmpos_kots, getContext(), mposRepository);
        }
    }

    // Requests storage and camera permissions when storage write access is missing.
    private void openDrawer() {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    0);
        }
    }
    /**
     * Loads the table's KOT items and attaches item-level charges. It reads the item id lists of
     * all item-level charges, then observes fetchBillingItems for the table. Each non-empty
     * delivery rebuilds kot_items_list and the charge rows, takes the tax settings, computes
     * totals and updates the screen. It then runs the action named by flag: 1 preview, 3 save, 4
     * save and print, anything else nothing more.
     */
    private void fetchBillingItemsNew(final int flag) {

        // Each entry is a comma-separated list of the item ids a charge applies to. The lists are
        // flattened, so "12,15" and "15" give 12, 15, 15, and an id listed twice is matched twice
        // below.
        List<String> chargesFilterArrayList =  mposRepository.fetchItemLevelCharges(1,2);
        ArrayList<HashSet<String>> listarray = new ArrayList<>();
        List<String> itemList1 = new ArrayList<>();
        for(String chargesFilter : chargesFilterArrayList){
            List<String> itemList = Arrays.asList(chargesFilter.split(","));
            itemList1.addAll(itemList);
        }
        table_id = SharedPref.read("table_id", "");

        mposRepository.fetchBillingItems(1,Integer.parseInt(table_id)).observe( getActivity(), new Observer<List<tmpos_kot_items>>() {
            @Override
            public void onChanged( final List<tmpos_kot_items> tmpos_kot_items) {

                // An empty delivery changes nothing here, so the previous list and total stay on
                // screen.
                if(tmpos_kot_items.size() > 0){
                    // New lists are created instead of clearing the old ones, so anything holding
                    // the previous list keeps it unchanged.
                    kot_items_list = new ArrayList<>();
                    tmpos_orderchild_chargesArrayList = new ArrayList<>();
                    tmpos_orderchild_chargesArrayList.clear();
                    kot_items_list.clear();
                    String store_id = SharedPref.read("store_id",null);
                    for(tmpos_kot_items kotItem:tmpos_kot_items){
                        for(String items:itemList1) {
                            // Item ids from the charge lists are parsed as integers and compared
                            // with the KOT item's item id.
                            if (kotItem.getItem_id() == Integer.parseInt(items)) {
                                // The lists restart for each matching item, so the set built below
                                // holds only this item's charges.
                                itemlevelChargeArrayList = new ArrayList<>();
                                itemlevelChargeArrayList.clear();
                                itemlevelChargeHashSet = new HashSet<>();
                                itemlevelChargeHashSet.clear();
                                discout_flag = 1;


                                System.out.println("fetch charges-->" + items);
                                // Fetches the charge rows whose applicable items include this id.
                                List<tmpos_charges> tmpos_charges =  mposRepository.fetchItemLevelChargesInfo1(1, 2, items);


                                if(tmpos_charges.size() > 0){
                                    for(tmpos_charges chargesInfo:tmpos_charges){
                                        //for fixed
                                        if (chargesInfo.getPer_or_fixed() == 0) {

                                            // A fixed charge is the configured amount per item.
                                            // For example, 20 gives 20 whatever the price or
                                            // quantity, and an 18 percent tax on that charge is 20
                                            // * 18 / 100 = 3.6.
                                            double disc_price = chargesInfo.getAmount();
                                            // A complimentary item is zeroed out and its flag
                                            // normalised to 1, so it adds nothing to the totals.
                                            if (kotItem.getIs_complimentary() != 0) {
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0);
                                                kotItem.setIs_complimentary(1);
                                            }

                                            /*Item level charges start here*/
                                            tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                            // Placeholder order id, replaced by the real one when
                                            // the bill is saved.
                                            tmpos_orderchild_charges.setOrder_id("0");
                                            tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges.setKot_id(kotItem.getId());



                                            // Tax on a charge is a percentage of the charge
                                            // itself. The flag 1.0 marks that a tax was computed,
                                            // and 0.0 marks an untaxed charge.
                                            int is_tax = chargesInfo.getIs_tax_applicable();
                                            if(is_tax== 0){
                                                tmpos_orderchild_charges.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1.0f);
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
                                            if(is_tax== 0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                            tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                            tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                            tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());


                                                tmpos_orderchild_charges.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());

                                            itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            // Only the ItemlevelCharge copy is rounded to two
                                            // decimals. The order-child charge row above keeps the
                                            // unrounded value, for example 8.456 against 8.46.
                                            disc_price = Double.parseDouble(df.format(disc_price));
                                            itemlevelCharge.setCalculated_charge(disc_price);
                                            itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                            itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                            itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                            itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                            itemlevelCharge.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());
                                            // The item holds the last charge processed here; its
                                            // full list is set after the loop.
                                            kotItem.setItemlevelCharges(itemlevelCharge);
                                            kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges);

                                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                                            itemlevelChargeArrayList.add(itemlevelCharge);
                                            itemlevelChargeHashSet.add(itemlevelCharge);

                                        } else {

                                            //for percent
                                            double disc_price;
                                            // A percentage charge is taken of a per-unit base that
                                            // depends on the item's menu discount. Example with
                                            // price 200 and a 5 percent charge: no menu discount,
                                            // or a charge that applies to the sale price, gives
                                            // 10. A 10 percent menu discount gives base 180 and 9;
                                            // a flat menu discount of 30 gives base 170 and 8.5.
                                            if (kotItem.getDisc_available() == 1) {
                                                //if on menu discount exists and charge applies on sale price
                                                if (chargesInfo.getApplicable_on_amount() == 1.0) {
                                                    disc_price = (kotItem.getSale_price() / 100) * chargesInfo.getAmount();
                                                } else if (kotItem.getDiscount_type() == 1) {
                                                    double sale_price = kotItem.getSale_price() - (kotItem.getSale_price() / 100) * kotItem.getDiscount_rate();
                                                    disc_price = (sale_price / 100) * chargesInfo.getAmount();
                                                } else {
                                                    //if on menu discount exists and charge applies on discounted price
                                                    double sale_price = kotItem.getSale_price() - kotItem.getDiscount_rate();
                                                    disc_price = (sale_price / 100) * chargesInfo.getAmount();
                                                }
                                            } else {
                                                //if on menu discount not exist
                                                double sale_price = kotItem.getItem_price();
                                                disc_price = (sale_price / 100) * chargesInfo.getAmount();
                                            }
                                            double item_level_charges_amount = Double.valueOf(kotItem.getQuantity() * kotItem.getItem_price());
                                            // Zeroing happens after the charge was computed, so a
                                            // complimentary item's charge still uses its original
                                            // price.
                                            if (kotItem.getIs_complimentary() != 0) {
                                                kotItem.setAmount(0.0f);
                                                kotItem.setSale_price(0.0);
                                                kotItem.setItem_price(0);
                                                kotItem.setIs_complimentary(1);
                                            }

                                            /*Item level charges start here*/
                                            tmpos_orderchild_charges tmpos_orderchild_charges = new tmpos_orderchild_charges();
                                            tmpos_orderchild_charges.setOrder_id("0");
                                            tmpos_orderchild_charges.setOrder_item_id(kotItem.getItem_id());
                                            tmpos_orderchild_charges.setCharge_title(chargesInfo.getTitle());
                                            tmpos_orderchild_charges.setCharge_amount(chargesInfo.getAmount());
                                            tmpos_orderchild_charges.setPer_fixed(chargesInfo.getPer_or_fixed());
                                            tmpos_orderchild_charges.setCalculated_charge(disc_price);
                                            tmpos_orderchild_charges.setKot_id(kotItem.getId());

                                            int is_tax = chargesInfo.getIs_tax_applicable();
                                            if(is_tax== 0){
                                                tmpos_orderchild_charges.setCalculated_tax(0.0);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                tmpos_orderchild_charges.setCalculated_tax(disc_price_tax);
                                                tmpos_orderchild_charges.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            tmpos_orderchild_charges.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());


                                            ItemlevelCharge itemlevelCharge = new ItemlevelCharge();
                                            itemlevelCharge.setChargeId(chargesInfo.getCharge_id());
                                            itemlevelCharge.setTitle(chargesInfo.getTitle());
                                            itemlevelCharge.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                            itemlevelCharge.setIsDefault(chargesInfo.getIs_default());
                                            itemlevelCharge.setBillingFlag(chargesInfo.getBilling_flag());
                                            itemlevelCharge.setAmount(chargesInfo.getAmount());
                                            itemlevelCharge.setStoreId(store_id);
                                            itemlevelCharge.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                            if(is_tax== 0){
                                                itemlevelCharge.setCalculated_tax(0.0);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(0.0f);
                                            }else {
                                                double disc_price_tax = (chargesInfo.getTax_amount() * disc_price) / 100;
                                                itemlevelCharge.setCalculated_tax(disc_price_tax);
                                                itemlevelCharge.setCalculate_tax_for_item_charges(1.0f);
                                            }

                                            disc_price = Double.parseDouble(df.format(disc_price));
                                            itemlevelCharge.setCalculated_charge(disc_price);
                                            itemlevelCharge.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                            itemlevelCharge.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                            itemlevelCharge.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());
                                            itemlevelCharge.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                            itemlevelCharge.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                            itemlevelCharge.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());


                                            tmpos_orderchild_charges.setTax_title(chargesInfo.getTax_title());
                                            tmpos_orderchild_charges.setTax_divided(chargesInfo.getTax_devided());
                                            tmpos_orderchild_charges.setTax_amount(chargesInfo.getTax_amount());
                                            tmpos_orderchild_charges.setIs_tax_included(chargesInfo.getIs_tax_included());

                                            itemlevelCharge.setTax_divided(chargesInfo.getTax_devided());
                                            itemlevelCharge.setTax_title(chargesInfo.getTax_title());
                                            itemlevelCharge.setTaxAmount(chargesInfo.getTax_amount());
                                            itemlevelCharge.setIsTaxIncluded(chargesInfo.getIs_tax_included());

                                            kotItem.setItemlevelCharges(itemlevelCharge);
                                            kotItem.setTmpos_orderchild_charges(tmpos_orderchild_charges);

                                            tmpos_orderchild_chargesArrayList.add(tmpos_orderchild_charges);
                                            itemlevelChargeArrayList.add(itemlevelCharge);
                                            itemlevelChargeHashSet.add(itemlevelCharge);
                                        }
                                    }
                                }




                                // The charge list comes from the hash set, so its order need not
                                // match the order in which the charges were fetched.
                                ArrayList<ItemlevelCharge> flower_array = new ArrayList<ItemlevelCharge>(itemlevelChargeHashSet);
                                kotItem.setItemlevelChargesList(flower_array);

                            }
                        }





                        // The item's total tax is rounded to the bill's decimal count; for
                        // example, 7.456 becomes 7.46 with ".##".
                        float total_tax_Vale = kotItem.getItem_total_tax_value();
                        total_tax_Vale = Float.parseFloat(decimal_check.format(total_tax_Vale));
                        kotItem.setItem_total_tax_value(total_tax_Vale);
                        kot_items_list.add(kotItem);

                    }



                    // Tax settings for the whole bill are taken from the first item only.
                    is_dividable  =  kot_items_list.get(0).getItem_is_devidable();
                    tax_name =  kot_items_list.get(0).getItem_tax_name();
                    tax_method =  kot_items_list.get(0).getItem_tax_method();
                    tax_per =  kot_items_list.get(0).getItem_tax_per();

                    itemlistAdapter1 = new itemlistAdapter1(kot_items_list);
                    kot_recycler.setAdapter(itemlistAdapter1);


                     // The saved-bill id is re-read on every delivery because saving and settling
                     // change it.
                     billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
                     calculationObject =CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list,billNumber,table_id,2);



                    // A saved bill's grand total is shown as it is. An unsaved one goes through
                    // settotalonPage, which adds virtual and item-level charges and, for exclusive
                    // tax, the order taxes.
                    if(!billNumber.equals("0")){
                        String merchantCurrency = SharedPref.read("currency", "");
                        double total;
                        if(round_off_check.equalsIgnoreCase("1")){
                            total =   Math.round(calculationObject.getGrandTotal());
                        }else {
                            total =   calculationObject.getGrandTotal();
                        }


                        // The currency text is followed directly by the formatted amount, with no
                        // space.
                        total_text.setText(merchantCurrency+String.format(round_off_value,total));

                    }else {
                        settotalonPage();
                    }



                    // The flag lets callers put off an action until data exists. The buttons and
                    // saveAndSaveAndPrintbyCommon request preview (1), save (3) and save-and-print
                    // (4) this way when the list was still empty.
                    if(flag==1){
                        preViewInfoDialog(calculationObject);
                    }else if(flag==3){
                        saveAndSaveAndPrintbyCommon(1,0);
                    }else if(flag==4){


                        try{
                            SharedPref.init(getActivity());
                            SharedPref2.init(getActivity());

                            // Save-and-print sets up USB again before printing, as the button
                            // handler does.
                            int usb_print = SharedPref2.read("usb", 0);
                            if (usb_print == 1) {
                                init1(getActivity());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        saveAndSaveAndPrintbyCommon(2,0);
                    }





                }

            }

        });


    }



    /**
     * Writes the grand total to total_text from a fresh calculation over kot_items_list. A saved
     * bill shows its grand total directly. An unsaved one adds virtual and item-level charges,
     * plus order taxes unless tax_method is 1. Example: grand 100, virtual 10, item charges 5 and
     * tax 18 give 115 or 133. The sum passes through a float before rounding and formatting.
     */
    private void settotalonPage() {



        billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
        if(!billNumber.equals("0")){
            CalculationObject calculationObject=CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list,billNumber,table_id,2);
            String merchantCurrency = SharedPref.read("currency", "");
            double total;
            if(round_off_check.equalsIgnoreCase("1")){
                total =   Math.round(calculationObject.getGrandTotal());
            }else {
                total =   calculationObject.getGrandTotal();
            }
            total_text.setText(merchantCurrency+String.format(round_off_value,total));
        }else {
            CalculationObject calculationObject=CalculationFunction.calculateTotalOrder(mposRepository,kot_items_list,billNumber,table_id,2);
            String merchantCurrency = SharedPref.read("currency", "");
            double temp_grand =  (float)(calculationObject.getGrandTotal()+calculationObject.getVirtual_charges());
            if(tax_method  == 1){
                temp_grand = temp_grand + calculationObject.getItemleveltotalCharges();
                double total;
                // Math.round rounds halves up, so 132.5 becomes 133 and is shown as 133.00 with
                // "%.2f".
                if(round_off_check.equalsIgnoreCase("1")){
                    total =   Math.round(temp_grand);
                }else {
                    total =   temp_grand;
                }
                total_text.setText(merchantCurrency+  String.format(round_off_value,total));
            }else {
                double temp_grand1 = temp_grand +calculationObject.getOrder_level_total_taxes()+ calculationObject.getItemleveltotalCharges();
                double total;
                if(round_off_check.equalsIgnoreCase("1")){
                    total =   Math.round(temp_grand1);
                }else {
                    total =   temp_grand1;
                }
                total_text.setText(merchantCurrency+String.format(round_off_value,total));
            }
        }
    }





    /**
     * Information dialog whose single OK button only closes it.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(""+message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {

                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle(""+title);
        alert.show();
    }




    /**
     * Refreshes the items whenever the visibility hint changes once the view exists. Before
     * onCreateView the fetch is skipped, because it updates views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible) {
            table_id = SharedPref.read("table_id", "");
            fetchBillingItemsNew(0);
        }
        System.out.println("In Billing ********************************************************************");
    }



    /**
     * On the first attach only, prepares the repository and runs the same status_flag handling as
     * onCreateView. doInOnAttach is then cleared, so later attaches do nothing here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("FRAGAB", "onAttach");
        if (doInOnAttach) {
            try{

                System.out.println("on attached calll");

                mposRepository = new MposRepository(getActivity());
                roomDatabase = mydb.getDatabase(getActivity());
                table_id= SharedPref.read("table_id", "");

                try {
                    String status_flag = getArguments().getString("status_flag");

                    if(status_flag!=null) {
                        System.out.println("on attached argument call");
                        if(status_flag.equalsIgnoreCase("1")){
                            settledBill(1);
                        }else{
                            fetchBillingItemsNew(0);
                        }
                    }else{
                        fetchBillingItemsNew(0);
                    }

                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                doInOnAttach = false;
            }catch(Exception e){

            }
        }
    }



    /**
     * Shows FullScreenDialogFragment with argument 1 for bringing old KOTs onto this table. It is
     * called only while no bill is saved.
     */
    private void openOldKotDialogFragment() {
        FullScreenDialogFragment dialog = new FullScreenDialogFragment(1);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, FullScreenDialogFragment.TAG);
    }


    /**
     * Saves the table's bill (flag 1) or saves and prints it (flag 2); status_flag 1 settles it
     * afterwards. An existing bill is confirmed or reprinted from the stored order. Otherwise a
     * new tmpos_order is built from kot_items_list and calculationObject, with children, add-ons,
     * item-level and order-level charges, tax details and round-off. It is inserted and then
     * linked to the table through updateBillNo.
     */
    private void saveAndSaveAndPrintbyCommon(int flag, int status_flag) {
        try {
            table_id = SharedPref.read("table_id", "");
            int paytm = SharedPref.read("paytm", 0);
            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

            // A null id ends the method with msg45.
            if(billNumber==null){
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg45));
                mdToast.show();
                return;
            }

            // An existing bill is never saved again. Save only shows msg28, and offers the payment
            // app when "paytm" is 1; print reprints the bill.
            if (!billNumber.equals("0")) {
                if (!billNumber.isEmpty() ){
                    if(flag!=2) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                        mdToast.show();

                        if(paytm ==1 ) {
                            tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            showAlertMessage("Attention", "do you want to pay using paytm",OrderObject);
                        }
                    } else {
                        // direct print
                        mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);

                        tmpos_printer printer = mposRepository.getSpecificPrinter(3);
                        printertype = String.valueOf(printer.getPrinter_type());
                        printeripaddress = printer.getDevice_address();
                        printersize = String.valueOf(printer.getPrinter_size());
                        printerportnumber = printer.getPrinter_port_number();
                        // no_of_prints decides how many copies Print and usbPrintCopy produce.
                        int no_of_prints = printer.getNo_of_prints();
                        printernochar = String.valueOf(printer.getNo_print_char());
                        activate = printer.getActivate();
                        print_support = printer.getPrinter_support();

                        Print printClass = new Print(getActivity(), no_of_prints);
                        tmpos_order orderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        float order_subtotal = orderObject.getOrder_subtotal();
                        float order_total = orderObject.getOrder_total();
                        float order_tax = orderObject.getOrder_level_total_taxes();
                        String order_discount = orderObject.getDiscount();

                        //if Order Payment Empty.... entry new entry with payment mode with status 0(due)
                        List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                        // A printed bill always gets a payment row. When none exists, one for the
                        // full order total is added in the current mode with status 0.
                        if (appliedPaymentList.isEmpty()) {

                                tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                                tmpos_order_payment currentPayment = new tmpos_order_payment();
                                currentPayment.setOrder_id(String.valueOf(billNumber));
                                currentPayment.setPayment_option(paymentmode);
                                currentPayment.setAmount(OrderObject.getOrder_total());
                                currentPayment.setStatus_flag(0);
                                mposRepository.insertOrderPayment(currentPayment);

                        }


                        //============= order additional charges ==================
                        OrderInfoClass ordInfoClass = new OrderInfoClass();
                        ArrayList<tmpos_order_charges> tmpos_order_chargesArrayList = new ArrayList<>();

                        List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(orderObject.getOrder_id());

                        // The toast differs by whether order-level charges are on the bill.
                        if (order_chargesList.size() > 0) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg288));
                            mdToast.show();
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                            mdToast.show();
                        }

                        String all_charge_string = ordInfoClass.giveAdditionalOrderchargeInfo(order_chargesList, calculationObject.getGrandTotal_actual()+ calculationObject.getItemleveltotalCharges(), SharedPref.read("currency", null),printer.getPrinter_size(),round_off_value);

                        if (printertype.equals("3")) {
                            usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, no_of_prints);
                        } else if (printertype.equals("4")) {
                            printClass.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method,all_charge_string);
                        } else {
                            if (activate == 1) {
                                printClass.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, print_support);

                            }
                        }

                        if(paytm == 1) {
                            showAlertMessage("Attention", "do you want to pay using paytm",orderObject);
                        }

                    }
                    // Settling follows only when status_flag asks for it, and save and print
                    // settle the same way.
                    if (flag == 1 && status_flag == 1) {
                        settledBill(0);
                    } else if (flag == 2 && status_flag == 1) {
                        settledBill(0);
                    }
                    return;
                }
            }

            // From here the table has no saved bill, so a new order is built. The table's KOT
            // supplies the customer.
            tmpos_kot kotObject = mposRepository.getKotCust(1, Integer.parseInt(table_id));

            tmpos_printer printer = mposRepository.getSpecificPrinter(3);
            printertype = String.valueOf(printer.getPrinter_type());
            printeripaddress = printer.getDevice_address();
            printersize = String.valueOf(printer.getPrinter_size());
            printerportnumber = printer.getPrinter_port_number();
            int no_of_prints = printer.getNo_of_prints();
            printernochar = String.valueOf(printer.getNo_print_char());
            activate = printer.getActivate();
            print_support = printer.getPrinter_support();

            MyUtility myUtility = new MyUtility();


            double additional_amount = 0.0;
            String all_charge_string = "";
            List<tmpos_order_charges> order_chargesList = null;
            // The new order's id. After updateBillNo, it becomes the value getBillNumber returns
            // for this table.
            String orderId = NanoIdUtils.randomNanoId();

            // Saving needs loaded items and totals. Otherwise the fetch is started with flag 3 or
            // 4, which calls this method again from the observer once data arrives, and this call
            // returns.
            if (kot_items_list.size() > 0 && calculationObject != null) {
                ArrayList<tmpos_orderchild_charges> tmpos_order_chargesArrayList = new ArrayList<>();
                // Order-level charges for the new id: the added amount, the text used on the
                // printout, and the rows inserted further down.
                CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, orderId, 2,calculationObject,decimal_check);
                additional_amount = calculatedPreviousOrder.getAdditional_amount();
                all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                order_chargesList = calculatedPreviousOrder.getOrderChargesList();

            } else {

                if (flag == 1) {
                    fetchBillingItemsNew(3);
                } else {
                    fetchBillingItemsNew(4);
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                mdToast.show();
                return;
            }


            // implementation for day reset of bill numbers

            tmpos_order maxOrder = null;

            // When ResetBillNoClass returns a model, the bill number restarts from the highest
            // bill between the stored reset date and today. The same model supplies the order's
            // date and time.
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.resetBillFlag(getContext());
            if (dateTimeOrderModel != null) {

                String billResetedDate = SharedPref.read("prevresetDate",null);
                String TodaysDate = myUtility.getDatabaseFormatedDate5();
                // The range runs from midnight of the reset date to the last second of today.
                maxOrder = mposRepository.getBillNumberForToday(billResetedDate + " 00:00:00", TodaysDate + " 23:59:59");

            }

            String MyOrderTime="";
            String MyOrderDate = "";
            String MyOrderDateTime = "";


                if(dateTimeOrderModel!=null){
                    MyOrderTime = dateTimeOrderModel.getOrder_time();
                    MyOrderDate = dateTimeOrderModel.getOrder_date();
                    MyOrderDateTime = dateTimeOrderModel.getOrder_date_time();

                }else{
                    // Without that model, the business date is derived from the clock: hours from
                    // 1 up to one less than "pda_end_Time" count as the previous day. With an end
                    // time of 4, 02:30:00 is dated the previous day, while 00:30:00 and 04:10:00
                    // are dated today.
                    MyOrderTime = myUtility.getMyTime();
                    String[] timeARR = MyOrderTime.split(":");
                    int hourtime = Integer.valueOf(timeARR[0]);
                    int startMinute = Integer.valueOf(timeARR[1]);
                    int StartSeconds = Integer.valueOf(timeARR[2]);
                    String pda_end_time = SharedPref.read("pda_end_Time", "0");

                    // if current time in 1 to pda end time
                    // than bill data will be previous date

                    if (hourtime > 0 && hourtime < Integer.parseInt(pda_end_time)) {
                        System.out.println("use previous date");
                        MyOrderDate = new MyUtility().getPrevious();
                        MyOrderDateTime = new MyUtility().getPreviouswithTime();

                    } else {
                        System.out.println("use previous not ");
                        MyOrderDate = new MyUtility().getToday();
                        MyOrderDateTime = new MyUtility().getTodaywithTime();
                    }
                }


            tmpos_order t_order = new tmpos_order();
            t_order.setOrder_id(orderId);
            // The bill number is one more than the quantity field of the order returned for the
            // range; for example, 57 gives 58.
            t_order.setBill_number(maxOrder.getQuantity() + 1);
            t_order.setStore_id(SharedPref.read("store_id", ""));
            t_order.setTable_id(Integer.parseInt(table_id));
            t_order.setTable_name(SharedPref.read("table_name", ""));
            t_order.setUser_id(SharedPref.read("username", ""));
            // The customer comes from the table's KOT; without one, a fixed placeholder name and
            // number are stored.
            if (kotObject != null) {
                t_order.setCust_name(kotObject.getCustomer_name());
                t_order.setPhone(kotObject.getCustomer_mobile());
            } else {
                t_order.setCust_name("POS User");
                t_order.setPhone("9090909090");
            }
            // quantity holds the number of item lines; quantity1, set after the loop, holds the
            // summed item quantities.
            t_order.setQuantity(kot_items_list.size());
            t_order.setCreated_date(MyOrderDateTime);
            t_order.setCreated_time(MyOrderTime);
            t_order.setMy_order_date(MyOrderDate);
            t_order.setMy_order_time(MyOrderTime);
            t_order.setIs_guest_mode(0);
            t_order.setDelivery_type("0");
            t_order.setOrder_state("Pending");
            t_order.setPayment(paymentmode);
            t_order.setBilling_type(1);

            t_order.setPrint_status(0);
            t_order.setOrder_subtotal((float) calculationObject.getOrder_subtotal());
            t_order.setOrder_level_total_taxes((float) calculationObject.getOrder_level_total_taxes());

            ArrayList<tmpos_order_child> orderchildlist = new ArrayList<>();
            float totalQuantity = 0,tax_inclusive_total=0,tax_exclusive_total=0;
            ArrayList<Tax> taxesArrays = new ArrayList<>();


            double round_off = 0.0;
            // One order child per KOT item, carrying the item's prices, tax, discount and grouping
            // fields.
            for (tmpos_kot_items tmpos_kot_items : kot_items_list) {
                tmpos_order_child torderchild = new tmpos_order_child();
                torderchild.setOrderMasterId(String.valueOf(orderId));
                torderchild.setItem_id(String.valueOf(tmpos_kot_items.getItem_id()));
                torderchild.setDiscount(tmpos_kot_items.getDiscount_rate());
                torderchild.setPrice((float) tmpos_kot_items.getItem_price());
                torderchild.setQuantity(tmpos_kot_items.getQuantity());

                totalQuantity = totalQuantity + tmpos_kot_items.getQuantity();

                torderchild.setTitle(tmpos_kot_items.getItem_name());
                torderchild.setTotal(tmpos_kot_items.getAmount());
                torderchild.setTotal_with_tax(tmpos_kot_items.getItem_total_tax_value());
                torderchild.setTax_per(tmpos_kot_items.getItem_tax_per());
                torderchild.setTax_value(tmpos_kot_items.getItem_tax_value());
                torderchild.setTax_method(tmpos_kot_items.getItem_tax_method());
                torderchild.setIs_devidable(tmpos_kot_items.getItem_is_devidable());
                torderchild.setItem_note(tmpos_kot_items.getNote());
                torderchild.setProduct_group_id(tmpos_kot_items.getProduct_group_id());
                torderchild.setProduct_group_name(tmpos_kot_items.getProduct_group_name());
                torderchild.setPricebeforeDiscount((float) tmpos_kot_items.getPricebeforeDiscount());
                torderchild.setDiscount_rate(tmpos_kot_items.getDiscount_rate());
                torderchild.setDiscount_type(tmpos_kot_items.getDiscount_type());
                torderchild.setDiscounted_price(tmpos_kot_items.getDiscounted_price());
                torderchild.setTax_name(tmpos_kot_items.getItem_tax_name());
                torderchild.setFood_type(String.valueOf(tmpos_kot_items.getFood_type()));
                torderchild.setKitchen_dept(tmpos_kot_items.getKitchen_dept());
                torderchild.setHsn_code(tmpos_kot_items.getHsn_code());
                torderchild.setCategory_name(tmpos_kot_items.getCategory_name());
                // The item's options and add-ons, found by KOT item id. has_options records
                // whether any exist.
                torderchild.setKot_order_option_list(mposRepository.fetchAllKOTOptionlist(tmpos_kot_items.getId()));

                if (torderchild.getKot_order_option_list() != null && torderchild.getKot_order_option_list().size() > 0) {
                    torderchild.setHas_options(1);
                } else {
                    torderchild.setHas_options(0);
                }

                torderchild.setCategory_name(tmpos_kot_items.getCategory_name());
                torderchild.setShort_code(tmpos_kot_items.getShort_code());

                float temptax = 0.0f;
                // total_with_taxes and total(without tax)

                if (tmpos_kot_items.getItem_tax_method() == 0) {
                    // With tax method 0 the tax is added to the amount for total_with_tax, so 100
                    // and 18 give 118; otherwise the amount is kept as 100.
                    temptax = tmpos_kot_items.getAmount() + tmpos_kot_items.getItem_total_tax_value();

                } else {
                    temptax = tmpos_kot_items.getAmount();
                }
                torderchild.setTotal_with_tax(temptax);

                orderchildlist.add(torderchild);


                // A Tax entry is added per item, not per tax name. Each item's tax is rounded
                // before it is summed into the inclusive or exclusive total, so 4.444 and 2.226
                // with ".##" sum to 4.44 + 2.23 = 6.67.
                Tax tax = new Tax();
                if (tmpos_kot_items.getTax_discount_method()==0) {
                    float total_tax_Vale=tmpos_kot_items.getItem_tax_value();
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    tax_exclusive_total=tax_exclusive_total+total_tax_Vale1;
                    tax.setTax_inclusive(false);
                }else{
                    float total_tax_Vale=tmpos_kot_items.getItem_tax_value();
                    float total_tax_Vale1 = Float.parseFloat(decimal_check.format(total_tax_Vale));
                    tax_inclusive_total=tax_inclusive_total+total_tax_Vale1;
                    tax.setTax_inclusive(true);
                }
                if (tmpos_kot_items.getItem_is_devidable()==0)
                {
                    tax.setTaxDivided(false);
                }else
                {
                    tax.setTaxDivided(true);

                }
                tax.setSection("");
                tax.setAmount(tmpos_kot_items.getItem_tax_value());
                tax.setName(tmpos_kot_items.getItem_tax_name());
                tax.setTax_percent(tmpos_kot_items.getItem_tax_per());

                taxesArrays.add(tax);


            }
            t_order.setQuantity1(totalQuantity);

            // temp_grand is the calculated grand total plus the order-level charges.
            float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));
            float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount1);
            float pay_total;

            // With inclusive tax the total adds item-level charges; otherwise it also adds the
            // order-level taxes. When rounding is on, the difference is kept as round_off: 233.4
            // becomes 233 with round_off -0.4, and 233.6 becomes 234 with 0.4.
            if (tax_method == 1) {
                // This rounded customer-paid amount is replaced by the final total a few lines
                // below.
                t_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges()));

                float grandTotal = (float) (temp_grand + calculationObject.getItemleveltotalCharges());


                if(round_off_check.equalsIgnoreCase("1"))
                {
                    grandTotal= Math.round(grandTotal);

                    round_off=grandTotal-(temp_grand+calculationObject.getItemleveltotalCharges());
                }

                if (grandTotal < 0) {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                else {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                pay_total = grandTotal;

            } else {
                t_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes()));

                float grandTotal = (float) (temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());

                if(round_off_check.equalsIgnoreCase("1"))
                {
                    grandTotal= Math.round(grandTotal);

                    round_off=grandTotal-(temp_grand+calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                }

                if (grandTotal < 0) {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                else {
                    t_order.setOrder_total(grandTotal);
                    t_order.setCust_paid_amount(grandTotal);
                }
                pay_total = grandTotal;

            }

            // Charges are formatted with round_off_value (one decimal by default) and parsed back,
            // so the stored figures keep that precision. For example, 12.46 is stored as 12.5.
            t_order.setOrder_level_total_charges(Float.parseFloat(String.format(Locale.US, round_off_value,additional_amount1)));
            // A new bill starts without a normal discount; discounts and coupons are applied to
            // the saved order afterwards.
            t_order.setDiscount("0");
            t_order.setItem_level_total_charges((float) calculationObject.getItemleveltotalCharges());

            // check orderid previous order for dine in


            String oid =  mposRepository.fetchOrderId();


            // Extra details are stored as JSON in filed1: round-off, inclusive and exclusive tax
            // totals, the tax list and, when fetchOrderId returns one, the previous order id.
            // settledBill reads the previous id back from this JSON.
            Extra_Details extra_details=new Extra_Details();



            extra_details.setRoundedAmount(round_off);


            if(oid==null)
            {
                extra_details.setInclusive_tax(tax_inclusive_total);
                extra_details.setExlusive_tax(tax_exclusive_total);
                extra_details.setTax(taxesArrays);
            }
            else {
                extra_details.setInclusive_tax(tax_inclusive_total);
                extra_details.setExlusive_tax(tax_exclusive_total);
                extra_details.setTax(taxesArrays);
                extra_details.setPrevious_order_id(oid);
            }
            Gson gson = new Gson();
            String extra_details_json = gson.toJson(extra_details);
            t_order.setFiled1(extra_details_json);

            float totalOrderCharges = 0.0f;

            // The tax of all order-level charges is summed into charges_level_total_tax.
            for (tmpos_order_charges orderCharges : order_chargesList) {
                float ordcharges = orderCharges.getCalculated_tax();
                totalOrderCharges = totalOrderCharges + ordcharges;
            }

            // charges holds item-level plus order-level charges as text in the bill's decimal
            // pattern.
            t_order.setCharges(""+String.format(Locale.US, round_off_value,(calculationObject.getItemleveltotalCharges()+additional_amount1)));

            t_order.setCharges_level_total_tax(Float.parseFloat(String.format(Locale.US, round_off_value,totalOrderCharges)));

            // The order row goes in first, then its children. Children with options use the row id
            // returned by insertSingleOrderChild as their add-ons' order_item_id.
            mposRepository.insertOrder(t_order);
            for (tmpos_order_child tmpos_order_child : orderchildlist) {
                if (tmpos_order_child.getKot_order_option_list().size() == 0) {
                    mposRepository.insertSingleOrderChild(tmpos_order_child);
                } else {
                    Long a = mposRepository.insertSingleOrderChild(tmpos_order_child);
                    for (tmpos_kot_option_addon_items option_addon_items : tmpos_order_child.getKot_order_option_list()) {
                        tmpos_order_item_option_addon taddon = new tmpos_order_item_option_addon();
                        taddon.setOrder_item_id(a);
                        taddon.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                        taddon.setOption_group_name(option_addon_items.getOption_group_name());
                        taddon.setOption_ref_id(option_addon_items.getOption_ref_id());
                        taddon.setTitle(option_addon_items.getOption_name());
                        // Each add-on row is stored with quantity 1.
                        taddon.setQty(1);
                        taddon.setPrice(option_addon_items.getOption_price());
                        taddon.setTotal(option_addon_items.getOption_total());
                        taddon.setTax_value(option_addon_items.getOption_tax_amount());
                        taddon.setTotal_with_tax(option_addon_items.getOption_total_with_tax());
                        taddon.setType(option_addon_items.getOption_type());
                        taddon.setNew_option_id(option_addon_items.getNew_option_kot_id());
                        taddon.setItem_ref_id(tmpos_order_child.getItem_id());
                        taddon.setItem_note(tmpos_order_child.getItem_note());
                        taddon.setOrder_id(tmpos_order_child.getOrderMasterId());
                        taddon.setTax_per(tmpos_order_child.getTax_per());
                        mposRepository.insertSingleoptionandaddon(taddon);
                    }
                }
            }
            // Item-level charge rows built during the fetch get the real order id now.
            for (tmpos_orderchild_charges tarr : tmpos_orderchild_chargesArrayList) {
                tarr.setOrder_id(String.valueOf(orderId));
                mposRepository.insertItemLevelcharges(tarr);
            }

            // Links the table's KOTs to the new order; from now on getBillNumber returns orderId
            // for this table.
            mposRepository.updateBillNo(1, Integer.parseInt(table_id), orderId);
            // insert order charges to mpos database
            mposRepository.insertOrderCharges(order_chargesList);

            // A plain save marks the table "#FF0000". Save-and-print stores a payment row for the
            // full total in the current mode with status 0 and marks the table "#000000".
            if (flag == 1) {
                mposRepository.updateColour("#FF0000", Integer.parseInt(table_id), 2);

            } else {

                // settle bill case
                tmpos_order_payment currentPayment = new tmpos_order_payment();
                currentPayment.setOrder_id(String.valueOf(orderId));
                currentPayment.setPayment_option(paymentmode);
                currentPayment.setAmount(pay_total);
                currentPayment.setStatus_flag(0);
                mposRepository.insertOrderPayment(currentPayment);

                mposRepository.updateColour("#000000", Integer.parseInt(table_id), 2);


            }

            if (order_chargesList.size() > 0) {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg277));
                mdToast.show();
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg27));
                mdToast.show();
            }

            if (flag == 2) {


                // The print reads the order back through getBillNumber, which now returns the id
                // just linked.
                Print printClass = new Print(getActivity(), no_of_prints);
                billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                tmpos_order orderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));

                float order_subtotal = orderObject.getOrder_subtotal();
                float order_total = orderObject.getOrder_total();
                float order_tax = orderObject.getOrder_level_total_taxes();

                String order_discount = orderObject.getDiscount();

                if (printertype.equals("3")) {

                    usbPrintCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, no_of_prints);
                } else if (printertype.equals("4")) {
                    printClass.printCopyPaytm(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method,all_charge_string);
                } else {
                    if (activate == 1) {
                        printClass.printCopy(0, 2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Dine-In", order_subtotal, order_total, order_tax, order_discount, tax_discount_method, all_charge_string, print_support);
                    }
                }
            }

            // The payment-app prompt uses the in-memory order just built.
            if(paytm == 1 ) {
                mposRepository.getSpecificOrder(String.valueOf(billNumber));
                showAlertMessage("Attention", "do you want to pay using paytm",t_order);
            }

            // Refreshes the on-screen total from the now saved bill.
            settotalonPage();

            if (flag == 1 && status_flag == 1) {
                settledBill(0);
            } else if (flag == 2 && status_flag == 1) {
                settledBill(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Settles the open bill of the current table; flag 1 records the payment as Paytm.
    private void settledBill(int flag) {
        int table_number=Integer.parseInt(table_id);
        billNumber = mposRepository.getBillNumber(1, table_number);
        // Without a saved bill nothing is settled: msg18 is shown when items exist and msg47 when
        // the table is empty.
        if (billNumber == null || billNumber.equals("0")) {
            if (kot_items_list != null && kot_items_list.size() > 0) {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                mdToast.show();
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                mdToast.show();
            }
        } else {
            try {
                // flag 1 writes the mode from this line onto the order before any payment rows are
                // handled.
                if (flag == 1) {
                    paymentmode = "Paytm";
                    mposRepository.updatePaymentInfo(paymentmode, billNumber);
                }
                // The stored customer is replaced by an empty one, so the next bill's preview and
                // coupon dialog start without this customer's details.
                tmpos_customer tmpos_customer1 = new tmpos_customer();
                tmpos_customer1.setStore_id(SharedPref.read("store_id", null));
                tmpos_customer1.setName("");
                tmpos_customer1.setPhone("");
                tmpos_customer1.setAddress_line1("");
                SaveCustomerToSharePref(tmpos_customer1);
                String billNumber_string = String.valueOf(billNumber);
                checkinternet=new ConnectionDetector(getActivity());
                // Stock is reduced only when the device is online and "reduce_inventory" is 1.
                // Offline, only msg19 is shown and settling continues.
                if (checkinternet.isConnectingToInternet()){
                    int reduce_inventory_check = SharedPref.read("reduce_inventory", 0);
                    if (reduce_inventory_check==1){
                        manageStock(billNumber_string);
                    }

                }else{
                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                }


                // With no payment rows, one for the full total is added unless the order has a due
                // payment. When rows exist, flag 1 replaces them all with one full-total row,
                // again only without a due payment.
                List<tmpos_order_payment> appliedPaymentList=mposRepository.getOrderPaymentOrderIdWise(billNumber_string);
                if (appliedPaymentList.isEmpty()){
                    tmpos_order OrderObject=mposRepository.getSpecificOrder(billNumber_string);
                    tmpos_order_payment tmpos_order_payment1=new tmpos_order_payment();
                    tmpos_order_payment1.setOrder_id(billNumber_string);
                    tmpos_order_payment1.setPayment_option(paymentmode);
                    tmpos_order_payment1.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment1.setStatus_flag(0);
                    if (OrderObject.getHasDuepayment()==0){
                        mposRepository.insertOrderPayment(tmpos_order_payment1);
                    }
                }else{
                    if (flag == 1) {
                        mposRepository.deletePaymentModeOrderIdWise(billNumber_string);
                        tmpos_order OrderObject=mposRepository.getSpecificOrder(billNumber_string);
                        tmpos_order_payment tmpos_order_payment1=new tmpos_order_payment();
                        tmpos_order_payment1.setOrder_id(billNumber_string);
                        tmpos_order_payment1.setPayment_option(paymentmode);
                        tmpos_order_payment1.setAmount(OrderObject.getOrder_total());
                        tmpos_order_payment1.setStatus_flag(0);
                        if (OrderObject.getHasDuepayment()==0){
                            mposRepository.insertOrderPayment(tmpos_order_payment1);
                        }
                    }
                }

                //mark the order as fulfilled
                mposRepository.paidOrder("fulfilled", billNumber_string);

                //charges
                try {
                    // Each clean-up step has its own try, so a failure is shown as a toast and the
                    // following steps still run.
                    mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                try {
                    mposRepository.updateColour("", Integer.parseInt(table_id), 0);
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                try {
                    Date d = new Date();
                    long timeMilli2 = d.getTime();
                    // The KOT out time is the current time in epoch milliseconds, stored as text.
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli2), Integer.parseInt(table_id));
                    mposRepository.paidKOT(0, billNumber_string);
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
                //send bill
                int sendbill = SharedPref.read("sendbill_dinein", 0);
                tmpos_order ordObj = mposRepository.getSpecificOrder(billNumber_string);
                // With "sendbill_dinein" set to 1, the bill details are posted to the send-bill
                // endpoint.
                if (sendbill == 1) {

                    String StoreName = SharedPref.read("store_name", "TMBill");
                    String store_id = ordObj.getStore_id();
                    String cust_name = ordObj.getCust_name();
                    String phone = ordObj.getPhone();
                    String s = String.valueOf(ordObj.getOrder_total());
                    String order_id = ordObj.getOrder_id();
                    JSONObject sendBillJson = getOrderParams(store_id, cust_name, phone, s, StoreName, order_id);
                    sendBill(sendBillJson);
                }
                try {
                    // A coupon on the order is recorded locally with sync_flag 1 and then posted
                    // by checkCouponSync.
                    if (ordObj.getCoupon() != null) {
                        tmpos_coupancode_history tch = new tmpos_coupancode_history();
                        tch.setStore_id(SharedPref.read("store_id", ""));
                        try {
                            // tmpos_id is read as an int; if that throws, it is read as a string.
                            int tmpos_id = SharedPref.read("tmpos_id", 0);
                            tch.setTmpos_id(String.valueOf(tmpos_id));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tch.setTmpos_id(SharedPref.read("tmpos_id", null));
                        }

                        tch.setLoged_in(SharedPref.read("username", ""));
                        tch.setCoupan_code(ordObj.getCoupon());
                        tch.setCoupan_code_type(ordObj.getCouponDiscounttype());
                        tch.setCoupan_code_amt(ordObj.getCouponDiscounttotal());
                        tch.setCustomer_name(ordObj.getCust_name());
                        tch.setCustomer_phone(ordObj.getPhone());
                        tch.setOrder_id(billNumber_string);
                        MyUtility myUtility = new MyUtility();
                        tch.setCreated_at(myUtility.getDatabaseFormatedDate1());
                        tch.setUpdated_at(myUtility.getDatabaseFormatedDate1());
                        tch.setUsed_date(myUtility.getDatabaseFormatedDate1());
                        tch.setSync_flag(1);
                        mposRepository.insertCouponTask(tch);
                        checkCouponSync(tch);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }

                // Tracking mode "8": the full order is assembled here with its children, taxes,
                // payments, charges, KOTs, expenses and due payments, and sent through
                // updateLiveDatatoServer.
                if (live_tracking.equalsIgnoreCase("8")){

                    ArrayList<tmpos_order> orderList= new ArrayList<>();
                    tmpos_order tmpos_order1=mposRepository.getSpecificOrder(billNumber_string);
                    String bill_prefix=SharedPref.read("bill_prefix","");
                    // The upload carries the order date and the stored time, joined by a space, in
                    // created_time.
                    tmpos_order1.setCreated_time(tmpos_order1.getMy_order_date()+" "+tmpos_order1.getCreated_time());
                    ArrayList<tmpos_kot> tmpos_kots=new ArrayList<>();
                    String order_id= ordObj.getOrder_id();

                    tmpos_order1.setOrder_flag(1);
                    tmpos_order1.setOrder_check_flag(1);
                    //get Order children
                    List<tmpos_order_child> tmpos_order_children=roomDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
                    float incl=0.0f,excl=0.0f;
                    ArrayList<Tax> taxes=new ArrayList<>();
                    Tax tax=new Tax();
                    // The bill's single tax entry takes its name, split and method from the first
                    // child. Every child's quantity times tax value is summed into inclusive or
                    // exclusive according to that first method, so children with qty 2 and tax 9
                    // and with qty 1 and tax 4.5 give 22.5.
                    tmpos_order_child tmpos_order_childMain=tmpos_order_children.get(0);
                    tax.setName(tmpos_order_childMain.getTax_name());
                    if (tmpos_order_childMain.getIs_devidable()==0){
                        tax.setTaxDivided(false);
                    }else{
                        tax.setTaxDivided(true);
                    }
                    tax.setTax_percent(tmpos_order_childMain.getTax_per());
                    if (tmpos_order_childMain.getTax_method()==0){
                        tax.setTax_inclusive(false);
                    }else{
                        tax.setTax_inclusive(true);
                    }
                    tax.setSection("");


                    for (tmpos_order_child tmpos_order_child1 : tmpos_order_children){

                        //get option addon list item wise
                        tmpos_order_child1.setOrder_option_list(roomDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(tmpos_order_child1.getId()));
                        //get order child charges list with order master id and item id
                        tmpos_order_child1.setItemlevelCharges(roomDatabase.daoAccessTmpos_orderchild_charges().fetchAllItemCharges(tmpos_order_child1.getOrderMasterId(),tmpos_order_child1.getItem_id()));
                        //calculate tax
                        //check inclusive or exclusive
                        if (tax.isTax_inclusive()){
                            incl=incl+(tmpos_order_child1.getQuantity()*tmpos_order_child1.getTax_value());
                        }else{
                            excl=excl+(tmpos_order_child1.getQuantity()*tmpos_order_child1.getTax_value());
                        }

                    }

                    if (tax.isTax_inclusive()){
                        tax.setAmount(incl);
                    }else{
                        tax.setAmount(excl);
                    }
                    taxes.add(tax);

                    //get payment list
                    List<tmpos_order_payment> tmpos_order_paymentlist=roomDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);

                    tmpos_order1.setOrderchildList(tmpos_order_children);
                    Extra_Details extra_details=new Extra_Details();
                    extra_details.setInclusive_tax(incl);
                    extra_details.setExlusive_tax(excl);
                    extra_details.setTax(taxes);
                    try {
                        Gson gson = new Gson();
                        // The previous order id saved at bill time is recovered from the filed1
                        // JSON; a parse failure leaves it unset.
                        Extra_Details customerobj = gson.fromJson(tmpos_order1.getFiled1(), Extra_Details.class);
                        extra_details.setPrevious_order_id(customerobj.getPrevious_order_id());
                    }catch (Exception e){

                    }

                    // The charges text is parsed as a float; null, empty or the text "NULL" counts
                    // as 0.
                    if ( tmpos_order1.getCharges()!=null&&!tmpos_order1.getCharges().isEmpty()&&!tmpos_order1.getCharges().equalsIgnoreCase("NULL")){
                        extra_details.setTotalCharges(Float.parseFloat(tmpos_order1.getCharges()));
                    }else{
                        extra_details.setTotalCharges(0.0f);
                    }

                    tmpos_order1.setExtra_details(extra_details);
                    List<tmpos_customer> custList=new ArrayList<>();
                    // A single placeholder customer entry is attached to the upload.
                    custList.add(new tmpos_customer(1, "", 1, "", "", "", "", "", "", ""));
                    tmpos_order1.setCustomerList(custList);

                    int bill_numbre=ordObj.getBill_number();
                    // The uploaded bill number is the prefix followed by the number, so "D" and 58
                    // give "D58".
                    tmpos_order1.setCustom_bill_number(bill_prefix+bill_numbre);
                    tmpos_order1.setOrderPaymentList(tmpos_order_paymentlist);
                    List<tmpos_order_charges> all_charge_order_list=roomDatabase.daoAccessOrderCharges().fetchAllOrderChargesByOrderId(order_id);
                    tmpos_order1.setAll_charge_order_list(all_charge_order_list);
                    List<tmpos_kot> allkotlist=new ArrayList<>();
                    allkotlist=roomDatabase.daoAccessTmposKot().fetchKotsByOrderId(ordObj.getOrder_id());
                    // Each KOT of the order is sent with its items and their options, marked
                    // inactive and tagged with the order's store.
                    for (tmpos_kot tmpos_kot1:allkotlist
                    ) {
                        List<tmpos_kot_items> sync_kot_item_list=new ArrayList<>();
                        sync_kot_item_list=roomDatabase.daoAccessTmposKotItems().fetchAllKotItemsSync(tmpos_kot1.getKot_id());
                        tmpos_kot1.setSync_kot_item_list(sync_kot_item_list);
                        tmpos_kot1.setStore_id(tmpos_order1.getStore_id());
                        tmpos_kot1.setIs_active(0);

                        for (tmpos_kot_items tmpos_kot_items1:sync_kot_item_list
                        ) {
                            tmpos_kot_items1.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(tmpos_kot_items1.getId()));
                        }

                        tmpos_kots.add(tmpos_kot1);
                    }

                    List<tmpos_expense> allexpenselist=new ArrayList<>();
                    try {
                        // All expenses are sent along, each marked with sync_flag 1. A failure
                        // leaves the list empty or only partly marked.
                        allexpenselist = roomDatabase.daoAccessExpense().fetchAllExpense1();
                        for (tmpos_expense tmpos_expense1 : allexpenselist) {
                            tmpos_expense1.setSync_flag(1);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    
                    // Due payments of the order get created_date_time in "yyyy-MM-dd HH:mm:ss"
                    // form. If the time cannot be formatted, the date is followed by a space only.
                    if (tmpos_order1.getHasDuepayment()!=0){

                        due_payments_list= new ArrayList<>();

                        due_payments_list=mposRepository.getUnsyncDuePayments(tmpos_order1.getOrder_id());
                        try {
                            if (due_payments_list.size() != 0) {
                                for (tmpos_due_payments obj : due_payments_list
                                ) {
                                    String date33 = null, time44 = "", created_date_time = "";
                                    //creating date time
                                    date33 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated());
                                    try {
                                        time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    created_date_time = date33 + " " + time44;
                                    obj.setCreated_date_time(created_date_time);

                                    obj.setSync_flag(1);
                                }
                                tmpos_order1.setDuePayments(due_payments_list);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }


                    orderList.add(tmpos_order1);
                    updateLiveDatatoServer(orderList,allexpenselist,tmpos_kots);
                    }else{
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    // Any other tracking mode leaves reading and sending the order to
                    // InventoryManagement.syncLiveBill, retried once on an exception.
                    try {
                        new InventoryManagement(decimal_check).syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                    } catch (Exception e) {
                        new InventoryManagement(decimal_check).syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                    }

                }
                if (flag == 0) {

                    // Both flags return to TableActivity.
                    startActivity(new Intent(getActivity(), TableActivity.class));


                } else {
                    startActivity(new Intent(getActivity(), TableActivity.class));

                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg20));
                mdToast.show();

            } catch (Exception e) {
                // Any failure in the steps above ends with a device error toast. Steps already
                // done stay done.
                e.toString();
                MDToast mdToast = MDToast.makeText(getActivity(), "Alert : Device error please check device configuration");
                mdToast.show();

            }

        }
    }


    /**
     * Returns to TableActivity and logs any failure.
     */
    private void deleteUpdatePaytmMode(tmpos_order ordObj){
        try {
            startActivity(new Intent(getActivity(), TableActivity.class));
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Builds the bill preview dialog. A saved bill is shown from its stored order: totals, taxes,
     * the split between discount and coupon, and charges from getChargesInfoSavedBill. An unsaved
     * one is shown from calculationObject, with charges from addOrderLevelCharges and the same
     * total formula as settotalonPage. Both add the item rows, KOT note, customer and, when
     * enabled, a UPI QR code.
     */
    private void preViewInfoDialog(final CalculationObject calculationObject) {

        // custom dialog
        dialog8 = new Dialog(getActivity());
        // The preview takes over dialog8.
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.bill_preview_layout);
        dialog8.setCancelable(false);
        LinearLayout tahd_additional_charges = (LinearLayout) dialog8.findViewById(R.id.tahd_additional_charges_id);
        TextView pre_dining = (TextView) dialog8.findViewById(R.id.pre_dining);
        TextView pre_table_id = (TextView) dialog8.findViewById(R.id.pre_table_id);
        TextView pre_user_id = (TextView) dialog8.findViewById(R.id.pre_user_id);
        pre_dining.setText("Dine-In");
        pre_table_id.setText("Table :" + SharedPref.read("table_name", null));
        pre_user_id.setText("User :" + SharedPref.read("username", null));
        LinearLayout discount_linear = (LinearLayout) dialog8.findViewById(R.id.discount_linear_id);
        LinearLayout coupon_discount_linear = (LinearLayout) dialog8.findViewById(R.id.coupon_discount_linear_id);
        LinearLayout gst_linear = (LinearLayout) dialog8.findViewById(R.id.gst_liner_id1);
        TextView total_value_text = (TextView) dialog8.findViewById(R.id.total_value_id);
        TextView total_tax_taxt = (TextView) dialog8.findViewById(R.id.total_tax_text_id);
        TextView discount_text = (TextView) dialog8.findViewById(R.id.discount_id);
        TextView coupon_discount_text = (TextView) dialog8.findViewById(R.id.coupon_discount_id);
        TextView txt_coupon_discount_heading = (TextView) dialog8.findViewById(R.id.txt_coupon_discount_heading);
        TextView txt_discount_heading = (TextView) dialog8.findViewById(R.id.txt_discount_heading);
        TextView alternative_outlet_name1 = (TextView) dialog8.findViewById(R.id.alertnative_name_id1);
        TextView txt_pay_mode = (TextView) dialog8.findViewById(R.id.txt_pay_mode);

        TextView view1 = (TextView) dialog8.findViewById(R.id.gsttextViewId);
        TextView gsttext = (TextView) dialog8.findViewById(R.id.gst_per_id1);
        TextView cgsttext = (TextView) dialog8.findViewById(R.id.cgst_per_id1);
        TextView sgsttext = (TextView) dialog8.findViewById(R.id.sgst_per_id1);
        LinearLayout layout_gst = (LinearLayout) dialog8.findViewById(R.id.layout_gst);

        TextView total_tax = (TextView) dialog8.findViewById(R.id.total_tax_id);
        TextView grand_total1 = (TextView) dialog8.findViewById(R.id.grand_total_id);
        TextView rest_name = (TextView) dialog8.findViewById(R.id.rest_name_id);
        TextView rest_address = (TextView) dialog8.findViewById(R.id.rest_address_id);
        TextView current_date_time = (TextView) dialog8.findViewById(R.id.current_date_time_id);
        ImageView close_preview = (ImageView) dialog8.findViewById(R.id.close_preview_id);
        ImageView qr_code1 = (ImageView) dialog8.findViewById(R.id.qr_code_id1);
        RecyclerView preview_recycler = (RecyclerView) dialog8.findViewById(R.id.preview_recycler_id);
        LinearLayout layout_customer = (LinearLayout) dialog8.findViewById(R.id.layout_customer);
        TextView tv_customer = (TextView) dialog8.findViewById(R.id.tv_customer);
        LinearLayout layout_tax = (LinearLayout) dialog8.findViewById(R.id.layout_tax);

        TextView txt_bill_number = (TextView) dialog8.findViewById(R.id.txt_bill_number);

        TextView tv_kot_note = (TextView) dialog8.findViewById(R.id.tv_kot_note);
        LinearLayout layout_kot_info = (LinearLayout) dialog8.findViewById(R.id.layout_kot_info);

        rest_name.setText(SharedPref.read("store_name", null));

        // The stored customer is shown first; the order or KOT customer set below replaces it when
        // present.
        try {
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            if (customerobj != null) {
                layout_customer.setVisibility(View.VISIBLE);
                String mno = "";
                if(customerobj.getPhone() != null && !customerobj.getPhone().isEmpty())
                    mno = " (" + customerobj.getPhone() + ")";
                tv_customer.setText("Customer: " + customerobj.getName() + mno);
            } else {
                layout_customer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Address lines that are missing or stored as the text "null" are shown as empty.
        String add1 = SharedPref.read("user_line_1", null);
        if (add1 == null || add1.equals("null"))
            add1 = "";

        String add2 = SharedPref.read("user_line_2", null);
        if (add2 == null || add2.equals("null"))
            add2 = "";

        rest_address.setText(add1 + " " + add2);

        String alternative_outlet_name = SharedPref.read("alternative_outlet_name", "");
        try {
            if (!alternative_outlet_name.equals("null") && !alternative_outlet_name.isEmpty()) {
                alternative_outlet_name1.setVisibility(View.VISIBLE);
                alternative_outlet_name1.setText(alternative_outlet_name);
            }
        } catch (Exception e) {

        }
        MyUtility myUtility = new MyUtility();
        // Date and time are joined without a separator.
        String date_time = myUtility.getDatabaseFormatedDate() + myUtility.getTime();
        current_date_time.setText(date_time);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        preview_recycler.setLayoutManager(linearLayoutManager);


        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        if (!billNumber.equals("0")) {

            //order is already saved in db for dine in table
            tmpos_order currentOrderObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));

            try {
                //set payment mode
                txt_pay_mode.setText("" + currentOrderObj.getPayment());

                if (currentOrderObj != null && currentOrderObj.getCust_name() != null) {
                    layout_customer.setVisibility(View.VISIBLE);
                    String mno = "";
                    if(currentOrderObj.getPhone() != null && !currentOrderObj.getPhone().isEmpty())
                        mno = " (" + currentOrderObj.getPhone() + ")";
                    tv_customer.setText("Customer: " + currentOrderObj.getCust_name() + mno);
                } else {
                    layout_customer.setVisibility(View.GONE);
                }


                txt_bill_number.setVisibility(View.VISIBLE);
                txt_bill_number.setText("Bill No:" + currentOrderObj.getBill_number());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Charges stored for the saved order are turned into the text rows and amount shown
            // below.
            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.
                    getChargesInfoSavedBill(mposRepository, billNumber, 2, calculationObject, order_chargesList);


            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            double additional_amount = calculatedPreviousOrder.getAdditional_amount();


            ArrayList<String> additional_charge_list = new ArrayList<>();

            // A trailing comma is dropped before splitting, so no empty row is made: "Service
            // 10,Packing 5," gives two rows. Rows are added only when the additional amount is
            // non-zero.
            if (all_charge_string.endsWith(",")) {
                all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
            }
            String str[] = all_charge_string.split(",");

            List<String> list1 = Arrays.asList(str);
            if (additional_amount != 0) {
                for (int i = 0; i < list1.size(); i++) {

                    TextView rowTextView = new TextView(getActivity());
                    rowTextView.setText("" + list1.get(i));
                    rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 40, 0);
                    rowTextView.setLayoutParams(layoutParams);
                    tahd_additional_charges.addView(rowTextView);
                }
            }

            total_tax_taxt.setText("Total " + tax_name);
            total_tax.setText("" + String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes()));

            double total;
            if (round_off_check.equalsIgnoreCase("1")) {

                total = Math.round(currentOrderObj.getOrder_total());
            } else {
                total = currentOrderObj.getOrder_total();
            }

            grand_total1.setText("" + String.format(round_off_value, total));

            total_value_text.setText("" + String.format(round_off_value,
                    currentOrderObj.getOrder_subtotal() + currentOrderObj.getItem_level_total_charges()));


            // Divisible tax is shown as two equal halves, so a total tax of 18 shows 9.00 and
            // 9.00. Otherwise one total line is marked Incl. or Excl. by tax_method.
            if (is_dividable == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                cgsttext.setText("" + String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));
                sgsttext.setText("" + String.format(round_off_value, (currentOrderObj.getOrder_level_total_taxes() / 2)));
            } else {
                layout_tax.setVisibility(View.VISIBLE);
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            // The stored discount text is treated as including the coupon total, so the normal
            // discount is the difference. Discount "60" with coupon total 40 shows 20 as discount
            // and 40 as coupon. A null or non-numeric discount makes parsing throw and leaves all
            // four at 0, so no discount rows appear.
            float orderDiscount=0,actual_only_discount = 0,coupon_amount=0,only_coupon_value=0;
            try {

                only_coupon_value = Float.parseFloat(currentOrderObj.getDiscount());
                actual_only_discount = Float.parseFloat(currentOrderObj.getDiscount());
                coupon_amount = Float.parseFloat(df2.format(currentOrderObj.getCouponDiscounttotal()));

                orderDiscount=actual_only_discount+coupon_amount;


            } catch (Exception e) {
                e.printStackTrace();
            }


            // Discount and coupon rows appear only when their combined amount is non-zero.
            if (orderDiscount != 0) {

                if (coupon_amount!= 0) {
                    coupon_discount_linear.setVisibility(View.VISIBLE);
                    String disc_heading = "";
                    // Coupon type 1 is a percentage, and its rate gets a % sign in the heading.
                    if (currentOrderObj.getCouponDiscounttype() == 1) {
                        disc_heading = " " + currentOrderObj.getCouponDiscount() + " %";
                    } else {
                        disc_heading = " " + currentOrderObj.getCouponDiscount();
                    }
                    txt_coupon_discount_heading.setText("Coupon discount :(" + currentOrderObj.getCoupon() +
                            disc_heading + ")");

                    coupon_discount_text.setText("" + String.format(round_off_value, currentOrderObj.getCouponDiscounttotal()));
                }

                // A bill with no order-level tax hides the tax label and value.
                if(currentOrderObj.getOrder_level_total_taxes()==0){
                    total_tax_taxt.setVisibility(View.GONE);
                    total_tax.setVisibility(View.GONE);
                }

                if (actual_only_discount != 0) {
                    if (coupon_amount != 0 && only_coupon_value != 0) {


                        actual_only_discount = actual_only_discount - coupon_amount;
                        if(actual_only_discount!=0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText("" + String.format(round_off_value, actual_only_discount));
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    } else {

                        actual_only_discount = actual_only_discount - coupon_amount;
                        if(actual_only_discount!=0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            // Without a coupon, the stored discount text is shown unformatted.
                            discount_text.setText("" + currentOrderObj.getDiscount());
                            txt_discount_heading.setText(getString(R.string.discount) + discount_title);
                        }
                    }
                }
            } else {
                discount_linear.setVisibility(View.GONE);
                double total1 ;
                if (round_off_check.equalsIgnoreCase("1")) {

                    total1 = Math.round(currentOrderObj.getOrder_total());
                } else {
                    total1 = currentOrderObj.getOrder_total();
                }
                grand_total1.setText("" + String.format(round_off_value, total1));
            }


            // The KOT note row is made visible only when the note has text. For a KOT without a
            // note, the label is still set but the row keeps its layout visibility.
            try {
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if(tmpos_kot_info != null){
                    String note1 =  "Note :";
                    if(tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()){
                        note1 = note1 + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(""+note1);
                }else{
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            //save order is not available in db for dinein table and live calculation for display
            try {
                // Unsaved bill: no bill number, the customer from the table's KOT, and the current
                // payment mode.
                txt_bill_number.setVisibility(View.GONE);

                tmpos_kot tmpos_kot = mposRepository.getKotCust(1, Integer.parseInt(table_id));
                if (tmpos_kot != null) {
                    layout_customer.setVisibility(View.VISIBLE);
                    String mno = "";
                    if(tmpos_kot.getCustomer_mobile() != null && !tmpos_kot.getCustomer_mobile().isEmpty())
                        mno = " (" + tmpos_kot.getCustomer_mobile() + ")";
                    tv_customer.setText("Customer: " + tmpos_kot.getCustomer_name() + mno);
                } else {
                    layout_customer.setVisibility(View.GONE);
                }
                //set payment mode

                txt_pay_mode.setText("" + paymentmode);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                tmpos_kot tmpos_kot_info = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if(tmpos_kot_info != null){
                    String note1 =  "Note :";
                    if(tmpos_kot_info.getNote() != null && !tmpos_kot_info.getNote().isEmpty()){
                        note1 = note1 + " " + tmpos_kot_info.getNote();
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(""+note1);
                }else{
                    layout_kot_info.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ////calculate charges
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.
                    addOrderLevelCharges(mposRepository, table_id, billNumber,
                            2, calculationObject, decimal_check);
            // Charges are calculated live for bill "0", the same call the draft print uses.
            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            double additional_amount = calculatedPreviousOrder.getAdditional_amount();

            if (!all_charge_string.isEmpty()) {
                try {


                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    // Commas become line breaks here, so the split below finds none and a single
                    // multi-line row shows all charges.
                    all_charge_string = all_charge_string.replace(",", "\n");
                    // split all additional charges
                    ArrayList<String> additional_charge_list = new ArrayList<>();

                    if (all_charge_string.endsWith(",")) {
                        all_charge_string = all_charge_string.substring(0, all_charge_string.length() - 1);
                    }
                    String str[] = all_charge_string.split(",");
                    List<String> list1 = Arrays.asList(str);
                    for (int i = 0; i < list1.size(); i++) {

                        TextView rowTextView = new TextView(getActivity());
                        rowTextView.setText("" + list1.get(i));
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(layoutParams);
                        tahd_additional_charges.addView(rowTextView);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //calculate taxes
            if (calculationObject.getItem_is_devidable() == 1) {
                // This branch reads the divisible flag from calculationObject rather than from
                // is_dividable, and shows the halves as in the saved branch.
                layout_tax.setVisibility(View.GONE);

                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);

                gsttext.setText(tax_per + "%");
                // CGST and SGST are each half of the total tax
                double total_tax1234 = calculationObject.getOrder_level_total_taxes() / 2;
                cgsttext.setText("" + String.format(round_off_value, total_tax1234));
                sgsttext.setText("" + String.format(round_off_value, total_tax1234));
            } else {

                if (tax_method == 1) {
                    layout_tax.setVisibility(View.VISIBLE);
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Incl.)");
                } else {
                    layout_tax.setVisibility(View.VISIBLE);
                    total_tax_taxt.setText("Total " + tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            total_tax.setText("" + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));

            double total1;
            // This first grand total is overwritten below once order-level charges are added.
            if (round_off_check.equalsIgnoreCase("1")) {

                total1 = Math.round(calculationObject.getGrandTotal());
            } else {
                total1 = calculationObject.getGrandTotal();
            }
            grand_total1.setText("" + String.format(round_off_value, total1));

            total_value_text.setText("" + String.format(round_off_value, calculationObject.getOrder_subtotal() +
                            calculationObject.getItemleveltotalCharges()));

            // show discount only when one is applied

            if (calculationObject.getDiscount() != 0) {
                discount_linear.setVisibility(View.VISIBLE);

                discount_text.setText("" + String.format(round_off_value, calculationObject.getDiscount()));
            } else {
                discount_linear.setVisibility(View.GONE);
            }

            //if tax method is inclusive then dont add tax again
            float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount);
            // The shown total adds order-level and item-level charges, plus order taxes when tax
            // is exclusive. Grand 100, charges 10, item charges 5 and tax 18 give 115 or 133.
            if (tax_method == 1) {
                double total;
                if (round_off_check.equalsIgnoreCase("1")) {

                    total = Math.round(temp_grand + calculationObject.getItemleveltotalCharges());
                } else {
                    total = temp_grand + calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText("" + String.format(round_off_value, total));
            } else {
                double total;
                if (round_off_check.equalsIgnoreCase("1")) {

                    total = Math.round(temp_grand + calculationObject.getOrder_level_total_taxes() +
                            calculationObject.getItemleveltotalCharges());
                } else {
                    total = temp_grand + calculationObject.getOrder_level_total_taxes() +
                            calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText("" + String.format(round_off_value, total));
            }

        }

        //set preview

        try {
            // The item rows reuse the table's list; nothing is shown when it is empty.
            if (kot_items_list.size() != 0) {
                PreviewItemAdapter1 previewItemAdapter = new PreviewItemAdapter1(getContext(), kot_items_list);
                preview_recycler.setAdapter(previewItemAdapter);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // When "show_upi" is "1", a UPI payment QR is generated for
            // calculationObject.getGrandTotal(). If the preference is missing, the comparison
            // throws and the QR view keeps its layout visibility.
            String show_upi = SharedPref.read("show_upi", null);
            if (show_upi.equals("1")) {
                String name1 = SharedPref.read("store_name", null);
                String message = "You are paying to " + name1.toLowerCase();
                QRCode qrCode = new QRCode();
                String upi_id = SharedPref.read("upi_id", null);
                String currency_code = SharedPref.read("currency_code", null);
                String query = qrCode.getUPIString(upi_id, name1, "123", message, String.valueOf(calculationObject.getGrandTotal()), currency_code);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(query);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            } else {
                qr_code1.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        dialog8.show();

    }

    /**
     * Every resume reloads the table's items.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAGAB", "onResume");
        mIsRunning = true;
        try {
            fetchBillingItemsNew(0);
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("FRAGB", "onDestroy");

    }

    @Override
    public void onStop() {
        // Clears the cached lists when the fragment stops; onResume fills them again.
        clearAllData();
        super.onStop();
        Log.d("FRAGB", "onStop");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("FRAGB", "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("FRAGB", "onPause");
        mIsRunning = false;
    }

    /**
     * Opens the payment dialog for the bill in billNumber, which the payment button has just
     * refreshed. Existing payments must first be deleted through the confirmation, which also
     * resets the mode to Cash.
     */
    private void showPaymentDialog() {
        try {
            tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
            if (payments.isEmpty() == false) {
                StringBuilder prevPaymentString = new StringBuilder();
                for (tmpos_order_payment pay : payments) {
                    prevPaymentString.append(pay.getPayment_option() + ": " + pay.getAmount() + "\n");
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle(getString(R.string.payment_made));
                // The message is rebuilt with the msg1 and msg2 header in front of the listed
                // payments, for example "Cash: 300.0".
                builder1.setMessage(prevPaymentString = new StringBuilder().append(getString(R.string.msg1) + "\n" + getString(R.string.msg2)).append("\n").append(prevPaymentString));

                builder1.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                builder1.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                        dialog.dismiss();
                        paymentmode = "Cash";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                        orderPaymentCalculations(OrderObject);
                    }
                });

                builder1.show();
            } else {
//              first time payment proceed
                orderPaymentCalculations(OrderObject);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the payment dialog for a saved order. A tap on a mode in the main list records one full
     * payment at once. Split mode collects entries in Selectedpaymentmodelist while pendingAmount
     * tracks what is left. Those entries are stored only by settle, save-and-settle,
     * print-and-settle or the due button.
     */
    private void orderPaymentCalculations(final tmpos_order OrderObject) {
        SharedPref.read("table_id", "");

        //payment mode and payment in one list
        final List<tmpos_order_payment> Selectedpaymentmodelist = new ArrayList<>();
        //      get payment mode list from paymentmode table
        final List<tmpos_payment_mode> paymentmodelist = mposRepository.getAllPaymentmode();

        //      initate payment mode dialog
        dialog8 = new Dialog(getActivity());
        dialog8.setContentView(R.layout.dialog_payment_mode);
        dialog8.setCancelable(false);

        final LinearLayout splitPaymentLinearLayout = (LinearLayout) dialog8.findViewById(R.id.splitPaymentLinearLayout);
        final Button close_paymentmode = (Button) dialog8.findViewById(R.id.close_paymentmode);
        final Button btn_print_settle = (Button) dialog8.findViewById(R.id.btn_print_settle);
        final Button btn_save_settle = (Button) dialog8.findViewById(R.id.btn_save_settle);
        Button splitPaymentModeButton = (Button) dialog8.findViewById(R.id.split_paymentmode);
        final TextView payment_mode_title_text = (TextView) dialog8.findViewById(R.id.payment_mode_title_text);
        final TextView order_payment_text_id = (TextView) dialog8.findViewById(R.id.order_payment_text_id);
        final Spinner paymentModeSpinner = (Spinner) dialog8.findViewById(R.id.paymentModeSpinner);
        final EditText edittextPaymentAmount = (EditText) dialog8.findViewById(R.id.edittextPaymentAmountId);
        Button split_paymentAddButton = (Button) dialog8.findViewById(R.id.split_paymentAdd);
        Button settlePaymentButton = (Button) dialog8.findViewById(R.id.split_paymentSettleButtonId);
        Button duePaymentButton = (Button) dialog8.findViewById(R.id.due_paymentButtonId);

        final TextView remaining_payment_text_id = (TextView) dialog8.findViewById(R.id.remaining_payment_text_id);


        final RecyclerView paymemt_mode_recycler = (RecyclerView) dialog8.findViewById(R.id.paymemt_mode_recycler_id);
        final RecyclerView splitPaymentDisaplayRecyclerView = (RecyclerView) dialog8.findViewById(R.id.splitPaymentDisaplayRecyclerView);
        final ImageView add_wallet_button = (ImageView) dialog8.findViewById(R.id.add_wallet_id);
        final CheckBox wallet_checkbox = (CheckBox) dialog8.findViewById(R.id.due_check_box_id);
        final TextView pay_heading = (TextView) dialog8.findViewById(R.id.pay_heading);

        // Split payments and due payments can each be switched off by preference; their controls
        // are then repainted and disabled.
        if (SharedPref.read("split_bill_billing_dinein", 1) == 0) {
            splitPaymentModeButton.setBackgroundColor(Color.parseColor("#808080"));
            splitPaymentModeButton.setEnabled(false);
        }
        int add_due_payment_billing_dinein = SharedPref.read("add_due_payment_billing_dinein", 1);
        if (add_due_payment_billing_dinein == 0) {
            wallet_checkbox.setBackgroundColor(Color.parseColor("#808080"));
            wallet_checkbox.setEnabled(false);
            pay_heading.setBackgroundColor(Color.parseColor("#808080"));
            pay_heading.setEnabled(false);
        }


        //      recycler view to disply current list of payment modes
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        paymemt_mode_recycler.setLayoutManager(linearLayoutManager);
        splitPaymentDisaplayRecyclerView.setLayoutManager(linearLayoutManager1);
        // paymentAdapter stores a single full-total payment per tap and closes the dialog.
        // SplitPaymentSelectionAdapter shows the collected split entries.
        paymentAdapter paymentAdapter = new paymentAdapter(getContext(), paymentmodelist, OrderObject);
        paymemt_mode_recycler.setAdapter(paymentAdapter);
        SplitPaymentSelectionAdapter splitPaymentSelectionAdapter = new SplitPaymentSelectionAdapter(getContext(), Selectedpaymentmodelist, edittextPaymentAmount, remaining_payment_text_id);
        splitPaymentDisaplayRecyclerView.setAdapter(splitPaymentSelectionAdapter);

        close_paymentmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog8.dismiss();
            }
        });

        // Due payment needs a wallet: the box stays ticked only when a wallet exists for the
        // order's phone.
        wallet_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                    if (wallet_list.size() == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), "Please create wallet");
                        mdToast.show();
                        buttonView.setChecked(false);
                    } else {
                        buttonView.setChecked(true);
                    }
                }
            }
        });
        // Final copies let the anonymous listeners below use these locals.
        final RecyclerView finalPaymemt_mode_recycler = paymemt_mode_recycler;
        final TextView titleTextView = payment_mode_title_text;
        final EditText amountInput = edittextPaymentAmount;
        final List<tmpos_payment_mode> finalPaymentmodelist = paymentmodelist;
        final float orderTotalAmount = OrderObject.getOrder_total();
        // Every opening resets the remainder to the full order total, dropping any earlier split
        // progress.
        pendingAmount = orderTotalAmount;
        order_payment_text_id.setText(getString(R.string.order_amount) + (String.format(round_off_value, orderTotalAmount)));
        splitPaymentModeButton.setText(getString(R.string.split_payment));
        remaining_payment_text_id.setText(getString(R.string.not_setteled) + (String.format(round_off_value, pendingAmount)));
        final Button splitPaymentModeButton1 = splitPaymentModeButton;
        final RecyclerView finalPaymemt_mode_recycler1 = finalPaymemt_mode_recycler;
        final LinearLayout splitPaymentLinearLayout1 = splitPaymentLinearLayout;
        final Button settlePaymentButton1 = settlePaymentButton;

        // The button's own text decides which mode it switches to, toggling between the split
        // panel and the mode list.
        splitPaymentModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splitPaymentModeButton1.getText().equals(getString(R.string.split_payment))) {
                    finalPaymemt_mode_recycler1.setVisibility(View.GONE);
                    splitPaymentLinearLayout1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.VISIBLE);
                    duePaymentButton.setVisibility(View.VISIBLE);
                    titleTextView.setText(getString(R.string.split_payment));
                    splitPaymentModeButton1.setText(getString(R.string.default_payment));
                    // The amount field starts at the full total, so one tap on add assigns
                    // everything to the selected mode.
                    amountInput.setText(String.format(round_off_value, OrderObject.getOrder_total()));
                    ArrayAdapter<tmpos_payment_mode> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, finalPaymentmodelist);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paymentModeSpinner.setAdapter(adapter);

                } else {
                    splitPaymentLinearLayout1.setVisibility(View.GONE);
                    finalPaymemt_mode_recycler1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.GONE);
                    duePaymentButton.setVisibility(View.GONE);
                    titleTextView.setText(getString(R.string.select_payment_mode));
                    splitPaymentModeButton1.setText(getString(R.string.split_payment));
                }
            }
        });

        final EditText edittextPaymentAmount1 = edittextPaymentAmount;
        final float orderTotalAmountForDue = orderTotalAmount;
        final List<tmpos_order_payment> Selectedpaymentmodelist2 = Selectedpaymentmodelist;
        final CheckBox wallet_checkbox1 = wallet_checkbox;
        // Records a partial payment as due. All collected entries are inserted and summarised as
        // "Cash-100.0,Card-50.0". The amount field is taken as the due amount, so for total 300
        // and 100 in the field, 200 is stored as received and 100 as due.
        duePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wallet_checkbox1.isChecked()) {
                    //Insert order payments

                    String payment_info = "";
                    try {
                        for (tmpos_order_payment payment : Selectedpaymentmodelist2
                        ) {
                            mposRepository.insertOrderPayment(payment);
                            payment_info += "," + payment.getPayment_option() + "-" + String.valueOf(payment.getAmount());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //String to remove comma
                    try {
                        // The leading comma is removed. With no entries, charAt throws and
                        // payment_info stays empty.
                        if (payment_info.charAt(0) == ',') {
                            payment_info = payment_info.substring(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

//                  Insert entry in due payment
                    mposRepository.update_due_payment(Float.parseFloat(edittextPaymentAmount1.getText().toString()), OrderObject.getOrder_id());
                    tmpos_due_payments obj = new tmpos_due_payments();
                    obj.setStore_id(OrderObject.getStore_id());
                    obj.setOrder_id(OrderObject.getOrder_id());
                    obj.setCust_mobile(OrderObject.getPhone());
                    obj.setAmount_to_pay(orderTotalAmountForDue);
                    float rx_amount = orderTotalAmountForDue - Float.parseFloat(edittextPaymentAmount1.getText().toString());
                    obj.setReceived_amount(rx_amount);
                    obj.setDue_amount(Float.parseFloat(edittextPaymentAmount1.getText().toString()));
                    obj.setWaived_off(0);
                    obj.setBilling_user_id(OrderObject.getUser_id());
                    obj.setStatus(1);
                    MyUtility myUtility = new MyUtility();
                    obj.setCreated(myUtility.getDatabaseFormatedDate1());
                    obj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                    obj.setTransaction_id(myUtility.getLargeOrderId());
                    obj.setSync_flag(0);
                    obj.setPayment_info(payment_info);
                    mposRepository.insertDuePayments(obj);
                    MDToast mdToast = MDToast.makeText(getActivity(),
                            "Due payment update successfully");
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(),
                            getResources().getString(R.string.select_due_payment));
                    mdToast.show();
                }
            }
        });

        final SplitPaymentSelectionAdapter finalSplitPaymentSelectionAdapter = splitPaymentSelectionAdapter;
        final TextView remaining_payment_text_id2 = remaining_payment_text_id;
        // Adds a split entry after these checks: the amount must be non-empty and non-zero,
        // something must still be pending, the amount may not exceed it, and each mode may appear
        // once. Example: total 500 and Cash 300 leave 200, which is pre-filled; Card 200 then
        // leaves 0 and msg5 is shown.
        split_paymentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!edittextPaymentAmount1.getText().toString().isEmpty() && Float.parseFloat(edittextPaymentAmount1.getText().toString()) != 0) {
                    if (Float.valueOf(pendingAmount) == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg3));
                        mdToast.show();
                    } else if (Float.parseFloat(edittextPaymentAmount1.getText().toString()) > pendingAmount) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg4));
                        mdToast.show();
                    } else {
                        try {

                            float paymentAmount = Float.parseFloat(edittextPaymentAmount1.getText().toString());
                            int check_flag = 0;
                            for (tmpos_order_payment obj : Selectedpaymentmodelist2
                            ) {
                                // Modes are compared by the spinner item's text.
                                if (obj.getPayment_option().equals(paymentModeSpinner.getSelectedItem().toString())) {
                                    check_flag = 1;
                                }
                            }
                            if (check_flag == 1) {
                                MDToast mdToast = MDToast.makeText(getActivity(), "Payment Method Exists");
                                mdToast.show();
                            } else {
                                tmpos_order_payment selctedPaymentObject = new tmpos_order_payment();
                                selctedPaymentObject.setPayment_option(paymentModeSpinner.getSelectedItem().toString());
                                selctedPaymentObject.setAmount(paymentAmount);
                                selctedPaymentObject.setStatus_flag(1);
                                selctedPaymentObject.setOrder_id(OrderObject.getOrder_id());
                                Selectedpaymentmodelist2.add(selctedPaymentObject);
                                finalSplitPaymentSelectionAdapter.notifyDataSetChanged();
                                pendingAmount = pendingAmount - paymentAmount;
                                // The new remainder is written with US symbols so it parses back
                                // as a float on the next add.
                                edittextPaymentAmount1.setText(String.format(Locale.US, round_off_value, pendingAmount));
                                if (pendingAmount == 0.0) {
                                    remaining_payment_text_id2.setText(getString(R.string.msg5));
                                } else {
                                    remaining_payment_text_id2.setText(getString(R.string.msg6) + String.format(round_off_value, pendingAmount));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg7));
                    mdToast.show();
                }

            }
        });

        // Settling needs the remainder to be exactly 0. More than one entry stores "Split" as the
        // order's mode, and a single entry stores its own mode.
        settlePaymentButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingAmount == 0.0) {
                    for (tmpos_order_payment obj : Selectedpaymentmodelist2
                    ) {
                        mposRepository.insertOrderPayment(obj);
                    }
                    if (Selectedpaymentmodelist2.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = Selectedpaymentmodelist2.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }
                    // disply payment insertion message
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg6));
                    mdToast.show();
                }
            }
        });
        add_wallet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWalletDialog(OrderObject);
            }
        });

        // Stores the split entries when they cover the whole total, then saves with status 1 so
        // the bill is settled. settledBill adds no payment row when rows already exist.
        btn_save_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pendingAmount == 0.0) {
                    for (tmpos_order_payment obj : Selectedpaymentmodelist2
                    ) {
                        mposRepository.insertOrderPayment(obj);
                    }
                    if (Selectedpaymentmodelist2.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = Selectedpaymentmodelist2.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }

                    // disply payment insertion message
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                }
                saveAndSaveAndPrintbyCommon(1, 1);

            }
        });

        // Same as save-and-settle, but prints before settling.
        btn_print_settle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pendingAmount == 0.0) {
                    for (tmpos_order_payment obj : Selectedpaymentmodelist2
                    ) {
                        mposRepository.insertOrderPayment(obj);
                    }
                    if (Selectedpaymentmodelist2.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = Selectedpaymentmodelist2.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }

                    // disply payment insertion message
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                }
                //print bill
                saveAndSaveAndPrintbyCommon(2, 1);


            }
        });
        dialog8.show();
    }

    /**
     * Lists discounts for the apply-discount dialog; with none, an information alert is shown
     * instead. The fragment is the lifecycle owner of this observer.
     */
    private void getAllDiscountsList() {
        mposRepository.fetchAllDiscount().observe(this, new Observer<List<tmpos_discount>>() {
            @Override
            public void onChanged(List<tmpos_discount> tmpos_discounts) {
                // dislist1 and the names list are filled in the same order, so Adapter can look
                // discounts up by row.
                dislist1 = new ArrayList<>();
                dislist1.clear();
                dislist1.addAll(tmpos_discounts);
                List<String> dis=new ArrayList<>();
                for(tmpos_discount tmpos_discount:tmpos_discounts){
                    dis.add(tmpos_discount.getDiscount_name());
                }
                if (dis.size()==0)
                    showAlertMessage1(getString(R.string.attention),getString(R.string.no_dis),true);
                else setCategoryToDialog(dis,2);
            }
        });
    }

    /**
     * Shows the discount dialog: normal discounts in category_recycler, and active customised
     * discounts in a second list made visible only when some exist. flag 2 sets the apply-discount
     * title.
     */
    private void setCategoryToDialog(final List<String> finallarrylist1, final int flag) {
        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_category);
        dialog7.setCancelable(false);
        dialog7.show();

        TextView dialog_title = (TextView) dialog7.findViewById(R.id.dialog_title_id);

        if(flag==2)
            dialog_title.setText(getResources().getString(R.string.apply_discount));

        ImageView cancel_Category = (ImageView) dialog7.findViewById(R.id.cancel_category_id1);
        RecyclerView category_recycler = (RecyclerView) dialog7.findViewById(R.id.category_recycler_view_id);
        category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        cust_dis_list = new ArrayList<>();
        cust_dis_list = mposRepository.fetchAllActiveCustomiseDiscount();

        if(cust_dis_list.size()>0) {
            RecyclerView customise_discount_recycler = (RecyclerView) dialog7.findViewById(R.id.customise_discount_recycler_view_id);
            customise_discount_recycler.setVisibility(View.VISIBLE);
            customise_discount_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            List<String> dis=new ArrayList<>();
            for(tmpos_customized_discount tmpos_discount:cust_dis_list){
                dis.add(tmpos_discount.getTitle());
            }
            adapter2 = new Adapter2(getActivity(), flag);
            customise_discount_recycler.setAdapter(adapter2);
            adapter2.setData(dis);
        }

        cancel_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog7.dismiss();
            }
        });
        adapter = new Adapter(getActivity(), flag);
        category_recycler.setAdapter(adapter);
        adapter.setData(finallarrylist1);

    }

    /**
     * Dialog for a custom value of a modifiable discount. Type "1" is a percentage of total_value1
     * up to 100, so 10 on 450 gives 45. Any other type is a flat amount that may not exceed
     * total_value1 or the order subtotal. A zero value applies nothing, and every accepted value
     * ends with settotalonPage.
     */
    private void modifyDiscount(final String discount_type1, final float total_value1) {
        final Dialog dialog9=new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_modify_discount);
        dialog9.setCancelable(true);
        dialog9.show();

        ImageView close=(ImageView)dialog9.findViewById(R.id.cancel_id9);
        final EditText edit_discount=(EditText) dialog9.findViewById(R.id.edit_discount_id9);
        Button submit_discount=(Button) dialog9.findViewById(R.id.submit_discount_id9);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });
        submit_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                discount_type = discount_type1;

                String edit_dis=edit_discount.getText().toString();
                if (edit_dis.isEmpty()){
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg10));
                    mdToast.show();
                }else{
                    if(discount_type1.equals("1")){
                        float edit_dis1= Float.parseFloat(edit_dis);
                        if (edit_dis1 > 100){
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        }else{
                            dialog9.dismiss();
                            // A zero rate gives zero without multiplying.
                            double discounted_value = edit_dis1 == 0 ? 0 : total_value1 * (edit_dis1 / 100);
                            if (discounted_value != 0) {

                                // applyNormalDiscount returns the new grand total, which is shown
                                // here and then recomputed by settotalonPage.
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject, round_off_value, discounted_value, kot_items_list, discount_title);
                                double total;
                                String merchantCurrency = SharedPref.read("currency", "");
                                if(round_off_check.equalsIgnoreCase("1"))
                                    total = Math.round(grand_total);
                                else
                                    total = grand_total;

                                total_text.setText(merchantCurrency+" "+String.format(round_off_value, total));

                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }
                            settotalonPage();
                        }

                    }else{
                        float edit_dis1= Float.parseFloat(edit_dis);
                        if (total_value1 < edit_dis1){
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        }else{
                            if (edit_dis1>calculationObject.getOrder_subtotal()){
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            }else {

                                dialog9.dismiss();
                                double discounted_value = edit_dis1;
                                if (discounted_value != 0) {

                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject, round_off_value, discounted_value, kot_items_list, discount_title);
                                    double total;
                                    String merchantCurrency = SharedPref.read("currency", "");
                                    if(round_off_check.equalsIgnoreCase("1"))
                                        total = Math.round(grand_total);
                                    else
                                        total = grand_total;

                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, total));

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

    /**
     * Offers to cancel or free the bill; the close buttons do nothing more. When "send_otp" is 1
     * an OTP must be verified first. flag 3 stands for cancel and 4 for free in displayOTPDialog.
     */
    private void showCancelFreeDialog() {
        final int send_otp = SharedPref.read("send_otp", 0);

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
                .setGifResource(R.drawable.cancelgif)
                .isCancellable(true)
                .OnPositiveClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {

                    }
                })
                .OnNegativeClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        if(send_otp == 1){
                            displayOTPDialog(3,"cancelled");
                        }else{
                            makeBillFreeOrCancel(3,"cancelled");
                        }
                    }
                })
                .OnMiddleClicked(new FancyGifDialogListener() {
                    @Override
                    public void OnClick() {
                        if(send_otp == 1){
                            displayOTPDialog(4, "free");
                        }else{
                            makeBillFreeOrCancel(4,"free");
                        }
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
     * Confirms and applies the cancel or free state. On confirm, the order state is set, the
     * table's virtual charges and colour are cleared and its KOTs are marked paid. A full-total
     * payment row is added if none exists, and the success dialog's OK returns to TableActivity.
     */
    private void makeBillFreeOrCancel(int flag, final String order_state) {
        String msg = getString(R.string.msg12)+" "+order_state+" the "+getString(R.string.bill);
        final SweetAlertDialog alertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(getString(R.string.msg13)+" , "+msg+" ?");
        alertDialog.setCancelText(getString(R.string.no));
        alertDialog.setConfirmText(getString(R.string.yes));
        alertDialog.show();
        Button confirm_btn = (Button)alertDialog.findViewById(R.id.confirm_button);
        Button cancel_btn = (Button)alertDialog.findViewById(R.id.cancel_button);
        confirm_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        cancel_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                // billNumber here is the value loaded when the bill-status button was pressed.
                mposRepository.paidOrder(order_state, String.valueOf(billNumber));
                mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                mposRepository.updateColour("",Integer.parseInt(table_id),0);

                mposRepository.paidKOT(0,String.valueOf(billNumber));

                List<tmpos_order_payment> appliedPaymentList =  mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                if(appliedPaymentList.isEmpty()){
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }

                // Update Data
                sDialog.setTitleText(getString(R.string.success))
                        .setContentText(getString(R.string.msg29))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener(){
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog){
                                startActivity(new Intent(getActivity(), TableActivity.class));
                            }

                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }

        });

        // Declining turns the dialog into an error notice with msg14 and takes no other action.
        alertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {

                // Update Data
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
     * Loads the selectable charges for billing type 2. For a saved bill with payments, those
     * payments must be deleted through the confirmation, which resets the mode to Cash, before the
     * charges dialog opens.
     */
    private void getAllChargesList() {
        chargesArrayList = new ArrayList<>();
        chargesArrayList=mposRepository.fetchNonDefaultChargesByBillingType(2);
        String prevPaymentString;

        if(chargesArrayList.size() > 0){

            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            if(!billNumber.equals("0") && !billNumber.isEmpty()){

                tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                if(!payments.isEmpty()){
                    prevPaymentString = "";
                    for(tmpos_order_payment pay: payments){
                        prevPaymentString = prevPaymentString + pay.getPayment_option() + ": " + pay.getAmount() + "\n";
                    }

                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                    builder1.setTitle(getString(R.string.payment_made));
                    builder1.setMessage(getString(R.string.msg16)+"\n" + prevPaymentString);
                    builder1.setPositiveButton(
                            getString(R.string.no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.setNegativeButton(
                            getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                    dialog.dismiss();
                                    paymentmode = "Cash";
                                    mposRepository.updatePaymentInfo(paymentmode,OrderObject.getOrder_id());

                                    setChargeDialog(chargesArrayList);
                                }
                            });
                    builder1.show();
                }else{
                   setChargeDialog(chargesArrayList);
                }

            }else setChargeDialog(chargesArrayList);
        }else{
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_charges_found));
            mdToast.show();
        }

    }

    /**
     * Shows the charges dialog with checkboxes pre-ticked. For a saved bill, charges whose titles
     * match applied order charges, ignoring case, are ticked. For an unsaved one, titles in the
     * table's virtual charges are ticked, or the default charges when there are none. Apply stores
     * the selection through CalculationFunction and refreshes the total.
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
        Button apply_button = dialog7.findViewById(R.id.apply_charges_id);

        int tableId = Integer.parseInt(table_id);

        billNumber = mposRepository.getBillNumber(1,tableId);
        if(!billNumber.equals("0") && !billNumber.isEmpty()){
            List<tmpos_order_charges> appliedCharges =  mposRepository.getAppliedCharges(String.valueOf(billNumber));

            // Defaults are ticked inside this loop, so here they are ticked only when at least one
            // charge is applied; Adapter1 also ticks them when binding.
            for(tmpos_order_charges tmpos_order_charges:appliedCharges){
                for(tmpos_charges tmpos_chargesObj:tmpos_chargesList){
                    if(tmpos_chargesObj.getIs_default()==1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    if(tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())){
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        }else{
            List<tmpos_virtual_delivery_charges> appliedCharges =  mposRepository.getVirtualChargesForTable(tableId);
            if(appliedCharges.isEmpty()){
                for(tmpos_charges tmpos_chargesObj:tmpos_chargesList){
                    if(tmpos_chargesObj.getIs_default()==1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }

            for(tmpos_virtual_delivery_charges tmpos_order_charges:appliedCharges){
                for(tmpos_charges tmpos_chargesObj:tmpos_chargesList){
                    if(tmpos_chargesObj.getIs_default()==1) {
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                    if(tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())){
                        tmpos_chargesObj.setChecked(true);
                        selectedChargesSet.add(tmpos_chargesObj);
                    }
                }
            }
        }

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

                //tmpos_order_charges means applied charges
                int tableId = Integer.parseInt(table_id);

                chargesFilterArrayList = new ArrayList<>();
                billNumber = mposRepository.getBillNumber(1,tableId);
                // The selection is stored for this bill id and table; a non-zero result shows
                // msg44.
                int val = CalculationFunction.insertOrderLevelChargesUpdated(mposRepository,billNumber,tableId,selectedChargesSet,2);
                selectedChargesSet.clear();
                // The list cleared here is the chargesArrayList field itself, so getAllChargesList
                // reloads it next time.
                tmpos_chargesList.clear();

                if(val != 0){
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg44));
                    mdToast.show();
                }

                // Recomputes the on-screen total with the new charges before the dialog closes.
                settotalonPage();
                dialog7.dismiss();
            }
        });

    }
    /**
     * Request body for the send-bill call. for_payment_link is "1" when "sendpay_link" is 1, and
     * null is returned if a put fails.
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
            orderParam.put("restoName", restoName);
            orderParam.put("store_id", store_id);
            orderParam.put("order_id", order_id);
            orderParam.put("delivery_type", "dine-in");
            orderParam.put("currency", currency);
            orderParam.put("for_payment_link", for_payment_link);
            return orderParam;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Posts the bill details with the stored token in both the key and the bearer header. The
     * response message is shown for any status, and a 401 error opens the logout prompt.
     */
    private void sendBill(JSONObject sendBillJson) {
        String url2 = UrlLink.send_bill;
        SharedPref.read("token", "");
        SharedPref.read("username", "");
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(sendBillJson) // posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            if (response.getString("status").equals("200")) {
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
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
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }
    /**
     * Builds the stock-reduction request for the settled order. It holds one list entry with the
     * order id, store, warehouse and tmpos_id, and one item per order child with its options.
     * ReduceInventory is retried once when it throws.
     */
    private void manageStock(String billNumber) {
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        FinalInventoryJson inventoryJson1;
        inventoryJson1 = new FinalInventoryJson();
        inventoryJson1.setStore_id(SharedPref.read("store_id", ""));
        ArrayList<com.velvavia.tmbillmpos.model.List> lists = new ArrayList<>();
        List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);
        List<Item> items = new ArrayList<>();
        for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {
            Item item = new Item();
            item.setOptions(mposRepository.getOtionforReduce(tmpos_order_child1.getId()));
            item.setId(tmpos_order_child1.getId());
            item.setItem_id(tmpos_order_child1.getItem_id());
            item.setName(tmpos_order_child1.getTitle());
            item.setQty(tmpos_order_child1.getQuantity());
            items.add(item);
        }
        com.velvavia.tmbillmpos.model.List list = new com.velvavia.tmbillmpos.model.List();
        // The order id is taken from the first child.
        list.setOrder_id(tmpos_order_children.get(0).getOrderMasterId());
        list.setItems(items);
        try {
            int tmpos_id = SharedPref.read("tmpos_id", 0);
            list.setTmpos_id(tmpos_id);
        } catch (Exception e) {
            e.printStackTrace();
            list.setTmpos_id(Integer.parseInt(SharedPref.read("tmpos_id", null)));
        }
        list.setStore_id(SharedPref.read("store_id", ""));
        list.setWarehouse_id(SharedPref.read("warehouse_id", 0));
        lists.add(list);
        inventoryJson1.setList(lists);
        String json_object = new Gson().toJson(inventoryJson1);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        try {
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository,
                    jsonObject, inventoryJson1, 0);
        } catch (Exception e) {
            e.printStackTrace();
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository,
                    jsonObject, inventoryJson1, 0);
        }
    }
    /**
     * Renders the bill and sends it to the USB printer no_of_prints times. Size "1" uses the
     * two-inch layout and print1 mode 2; any other size uses the three-inch layout and mode 3.
     * isDraftPrintBeforeSave 1 selects the layout for an unsaved bill. The progress dialog shown
     * here is dismissed by print1.
     */
    private void usbPrintCopy(final int isDraftPrintBeforeSave, final int flag,
                              final String printertype, final String printeripaddress, final String printersize, final String printerportnumber,
                              final MposRepository mposRepository, final ArrayList<tmpos_kot_items> kot_items_list, final String action_string,
                              final float Order_subtotal, final float Order_total, final float Order_Tax, final String Order_Discount,
                              final int tax_discount_method, final String all_charge_string, int no_of_prints) {
        progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage("Printing..,");
        progressDialog4.show();
        if (printersize.equals("1")) {
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream os = null;
                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrint(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    print1(usbBillQRcode.getBill_bitmap(), 2);
                } else {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    print1(usbBillQRcode.getBill_bitmap(), 2);
                }
            }
        } else {
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream os = null;
                USBEightyMMThreeInch uet = new USBEightyMMThreeInch();
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrint(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    print1(usbBillQRcode.getBill_bitmap(), 3);
                } else {
                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    print1(usbBillQRcode.getBill_bitmap(), 3);
                }
            }
        }
    }
    /**
     * Prepares USB printing. It builds the permission PendingIntent, explicit and mutable from API
     * level S on, registers the receiver, and asks permission for each attached device whose first
     * interface has the printer class. The granted device arrives later through
     * mUsbDeviceReceiver.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent("com.android.example.USB_PERMISSION").setPackage(mContext.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
        }
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            // Only the first interface of each device is checked.
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }
    /**
     * Sends a rendered bill to the permitted USB device. It opens the device on the first bulk OUT
     * endpoint of interface 0 and writes the chunks from USBPrinting, stopping at the first failed
     * transfer, then sends a fixed command sequence. The finally block releases the interface,
     * closes the connection, unregisters the receiver and dismisses the progress dialog, so init1
     * must run again before the next print.
     */
    public void print1(Bitmap bitmap, int printer_flag) {
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                        mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                        if (mUsbDeviceConnection != null) {
                            mUsbDeviceConnection.claimInterface(usbInterface, true);
                        }
                        break;
                    }
                }
            }
        } else {
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bitmap);
            ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();

            int ret = 0;
            for (byte[] temp : bytes1) {
                int len = 0;
                // Timeout 0 waits without limit; ret keeps the running byte count for the log.
                len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, 0);
                if (len != -1) {
                    ret += len;
                    if (ret < 0) {
                        Log.d("TAG", "Error happened!");
                    } else if (ret == 0) {
                        Log.d("TAG", "No data transferred!");
                    } else {
                        Log.d("TAG", "success!" + ret);
                    }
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
                getActivity().unregisterReceiver(mUsbDeviceReceiver);
                Log.i("Info", "Brodcast reciever unregistered");
                progressDialog4.dismiss();
            } catch (Exception e) {
                Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
    private void doPhotoPrint() {
    }
    /**
     * Clears each cached list on its own, so a list that was never created does not stop the
     * others from being cleared.
     */
    private void clearAllData() {
        try {
            kotlist1.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            kot_items_list.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            dislist1.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            chargesArrayList.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            chargesFilterArrayList.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            selectedChargesSet.clear();
        } catch (NullPointerException ignored) {
        }
    }
    /**
     * Coupon dialog, pre-filled with the stored customer. Apply looks the phone up locally: an
     * unknown number is sent to the server as a new customer in the background and reported as
     * type 1, a known one as type 2. Code and mobile must be filled in and the device online
     * before the coupon is validated.
     */
    private void openCouponDialog(final float total_value1, tmpos_order OrderObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_coupon_code);
        dialog8.setCancelable(false);
        dialog8.show();
        Button apply_coupon = (Button) dialog8.findViewById(R.id.apply_coupon_id);
        Button close_coupon = (Button) dialog8.findViewById(R.id.close_coupon_id);
        EditText coupon_code = (EditText) dialog8.findViewById(R.id.edit_coupon_code_id);
        EditText cust_name = (EditText) dialog8.findViewById(R.id.edit_cust_name_id);
        EditText cust_mob = (EditText) dialog8.findViewById(R.id.edit_cust_mob_id);
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        if (customerobj != null) {
            cust_mob.setText(customerobj.getPhone());
            cust_name.setText(customerobj.getName());
        }
        close_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        final tmpos_order OrderObject2 = OrderObject;
        apply_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coupon_code1 = coupon_code.getText().toString();
                String cust_name1 = cust_name.getText().toString();
                String cust_mob1 = cust_mob.getText().toString();
                int new_cust_flag = 0;
                tmpos_customer tmpos_customeroObj = mposRepository.getSelectedCustomer(cust_mob1);
                if (tmpos_customeroObj == null) {
                    new_cust_flag = 1;
                    tmpos_customer obj = new tmpos_customer();
                    obj.setPhone(cust_mob1);
                    obj.setName(cust_name1);
                    addNewCustomerToServer(obj);
                } else {
                    new_cust_flag = 2;
                }
                // send coupon code to validate
                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {
                    if (coupon_code1.isEmpty()) {
                        coupon_code.setError("Code");
                    } else if (cust_mob1.isEmpty()) {
                        cust_mob.setError("Mobile");
                    } else {
                        dialog8.dismiss();
                        applyCouponCodeToServer(total_value1, coupon_code1, cust_name1, cust_mob1, new_cust_flag, OrderObject2);
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg19));
                    mdToast.show();
                }
            }
        });
    }


    /**
     * Validates the coupon with the server for this order. On status 200 the customer is saved and
     * set on the order. Each returned coupon is then applied through CouponCodeCalcuations, with
     * the previous discount taken as the order discount minus its current coupon total: "60" and
     * 40 give "20.0". 400 and 401 show the server message, and 303 asks for a new login.
     */
    private void applyCouponCodeToServer(final float total_value1, final String coupon_code1, final String cust_name1, final String cust_mob1, final int new_cust_flag, final tmpos_order OrderObject) {


        CouponVerifyJson couponVerifyJson = new CouponVerifyJson();
        SharedPref.init(getActivity());
        couponVerifyJson.setStore_id(SharedPref.read("store_id", ""));


        try {
            int tmpos_id = SharedPref.read("tmpos_id", 0);
            couponVerifyJson.setTmpos_id(tmpos_id);
        }catch (Exception e){
            e.printStackTrace();
            // fall back to a tmpos_id stored as text
            int tmpos_id = Integer.parseInt(SharedPref.read("tmpos_id",null));
            couponVerifyJson.setTmpos_id(tmpos_id);
        }
        couponVerifyJson.setCoupan(coupon_code1);
        couponVerifyJson.setOrder_type(OrderObject.getBilling_type());
        couponVerifyJson.setOrder_amt(total_value1);
        couponVerifyJson.setCust_phone(cust_mob1);
        couponVerifyJson.setCust_type(new_cust_flag);


        String jsonObject1 = new Gson().toJson(couponVerifyJson);

        JSONObject jsonObj = null;


        try {
            jsonObj = new JSONObject(jsonObject1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url2 = UrlLink.coupon_code;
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

                        try {

                            String check = response.getString("status");

                            if (check.toString().equals(("200"))) {

                                MDToast mdToast = MDToast.makeText(getActivity(), "Coupon applied successfully");
                                mdToast.show();
                                tmpos_customer tmpos_customer1 = new tmpos_customer();
                                tmpos_customer1.setName(cust_name1);
                                tmpos_customer1.setPhone(cust_mob1);

                                mposRepository.insertSingleCustomer(tmpos_customer1);
                                mposRepository.updateCustomerNameAndPhone(cust_name1,cust_mob1,String.valueOf(billNumber));



                                // The "msg" field carries an array of coupon objects, and each is
                                // applied in turn.
                                JSONArray couponJsonArray = response.getJSONArray("msg");
                                for(int j=0;j<couponJsonArray.length();j++) {
                                    JSONObject jsonObject = couponJsonArray.getJSONObject(j);
                                    String coupan_code = jsonObject.getString("coupan_code");
                                    String added_on = jsonObject.getString("applicable_on_items");
                                    String added_category = jsonObject.getString("applicable_categories");
                                    double amount = jsonObject.getDouble("amount");
                                    String per_fixed = jsonObject.getString("per_fixed");
                                    float discount_rate = (float) amount;

                                    String order_discount = OrderObject.getDiscount();

                                    float order_discount1 = 0;
                                    if(order_discount!=null) {
                                        order_discount1 = Float.parseFloat(order_discount);
                                    }
                                    float coupon_dis_total = OrderObject.getCouponDiscounttotal();
                                    float calcuated_dis_total = order_discount1 - coupon_dis_total;
                                    CouponCodeCalcuations(per_fixed, discount_rate, total_value1, String.valueOf(calcuated_dis_total),coupan_code,cust_name1,cust_mob1);

                                }

                            }
                            else if (check.toString().equals("400")) {
                                String msg = response.getString("msg");
                                MDToast mdToast = MDToast.makeText(getActivity(), msg);
                                mdToast.show();
                            }
                            else if (check.toString().equals("401")) {
                                String msg = response.getString("msg");
                                MDToast mdToast = MDToast.makeText(getActivity(), msg);
                                mdToast.show();
                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }

    /**
     * Turns a coupon into an amount and applies it. Type "1" is a percentage, so 10 on 450 gives
     * 45; anything else is a flat amount. A zero amount changes nothing; otherwise the new total
     * is shown and then refreshed by settotalonPage.
     */
    private void CouponCodeCalcuations(String discount_type,float discount_rate,float total_value,String prev_discount,String coupon_code,String customer_fname,String customer_phone){
        double discounted_value =0;
        if(discount_type.equals("1")){   //1 = %
            discounted_value = (discount_rate/100)*total_value;
        }
        else { // flat
            discounted_value = discount_rate;
        }

        if(discounted_value!=0){

            double grand_total = CalculationFunction.applyCouponDiscount(mposRepository,billNumber, 2,
                    calculationObject,round_off_value,discounted_value,kot_items_list,total_value,prev_discount,discount_type,discount_rate,coupon_code);

            String merchantCurrency = SharedPref.read("currency", "");

            double total;
            if (round_off_check.equalsIgnoreCase("1")){
                total = Math.round(grand_total);

            }else {
                total = grand_total;
            }

            total_text.setText(merchantCurrency + " "+  String.format(round_off_value, total));

            settotalonPage();
        }
    }


    /**
     * Requests an OTP for the cancel or free action and opens the verification dialog at once,
     * without waiting for the response. A 200 response stores the code in msg. Submit accepts only
     * an entry equal to msg and then runs makeBillFreeOrCancel for flag 3 or 4.
     */
    private void displayOTPDialog(final int flag,String order_type) {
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

                        String jsonObject1 = response.toString();
                        try {


                            if (response.getString("status").equals("200")) {
                                msg = response.getString("otp");
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();

                            }
                            else {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                        catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();

                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

        Dialog dialog9 = new Dialog(getActivity());
        final Dialog finalDialog9 = dialog9;
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_verify_otp);
        dialog9.setCancelable(false);
        dialog9.show();

        ImageView close = dialog9.findViewById(R.id.cancel_close_id7);
        final EditText enter_otp = dialog9.findViewById(R.id.enter_otp_id);
        Button submit = dialog9.findViewById(R.id.submit_close_id7);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etrotp1 = enter_otp.getText().toString();
                if (!etrotp1.isEmpty()) {
                    if (etrotp1.equals(msg)) {

                        if(flag==3){
                            finalDialog9.dismiss();
                            makeBillFreeOrCancel(3,"cancelled");
                        }
                        else if(flag==4){
                            finalDialog9.dismiss();
                            makeBillFreeOrCancel(4,"free");
                        }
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
                finalDialog9.dismiss();
            }
        });

    }



    /**
     * Posts the coupon use to the coupon history endpoint, whose response is read through
     * "statusCode" and "message". A 200 marks the entry synced, and 303 asks for a new login.
     */
    private void checkCouponSync(tmpos_coupancode_history tch){

        //Coupan code history
        coupon_history_list = new ArrayList<>();
        coupon_history_list1 = new ArrayList<>();

        coupon_history_list1.add(tch);

        CouponCodeHistoryJson couponCodeHistoryJson = new CouponCodeHistoryJson();
        History history = new History();

        history.setTmpos_id(tch.getTmpos_id());
        history.setStore_id(tch.getStore_id());
        history.setLogedin_user(tch.getLoged_in());
        history.setCoupan_code(tch.getCoupan_code());

        history.setCustomer_name(tch.getCustomer_name());
        history.setCustomer_phone(tch.getCustomer_phone());
        history.setOrder_id(tch.getOrder_id());
        history.setCoupan_code_amt(tch.getCoupan_code_amt());
        coupon_history_list.add(history);

        couponCodeHistoryJson.setHistory(coupon_history_list);
        couponCodeHistoryJson.setStore_id(tch.getStore_id());

        String jsonObject1 = new Gson().toJson(couponCodeHistoryJson);
        JSONObject jsonObj = null;


        try{
            jsonObj = new JSONObject(jsonObject1);
        }catch(JSONException e){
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
                        String jsonObject1 = response.toString();
                        try {
                            String check = response.getString("statusCode");
                            if (check.equals("200")) {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();

                                updateSyncCouponHistory(coupon_history_list1);

                            }else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }
                            else if (check.toString().equals("401")) {
                                Toast.makeText(getActivity(), response.getString("message"), Toast.LENGTH_SHORT).show();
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
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }

    /**
     * Flags each history row as synced and writes the list back in one update.
     */
    private void updateSyncCouponHistory(List<tmpos_coupancode_history> coupon_history_list){
        for (tmpos_coupancode_history singleItem : coupon_history_list) {
            singleItem.setSync_flag(1);
        }
        mposRepository.updateCouponHistory(coupon_history_list);
    }

    /**
     * Sends a new customer to the server on a background thread; the token and user are read on
     * the calling thread first.
     */
    private void addNewCustomerToServer(tmpos_customer tmpos_customer){

        String token = SharedPref.read("token", "");
        String user = SharedPref.read("username", "");
        Runnable runnable= new Runnable() {
            @Override
            public void run() {
                try{
                    checkinternet = new ConnectionDetector(getActivity());

                    if (checkinternet.isConnectingToInternet()) {
                        Gson gson = new Gson();
                        String customer = gson.toJson(tmpos_customer);
                        AddCustomer  addCustomer = new AddCustomer(mposRepository);
                        addCustomer.sendCustomer1(customer,tmpos_customer, token,user);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Creates a wallet for the order's customer with the entered opening balance. It runs only
     * when no local wallet exists for the phone and the device is online. Status 200 stores the
     * wallet with the server's id and closes the dialog when insertWallet returns 1. 201 stores
     * the existing server wallet the same way, and 303 asks for a new login.
     */
    private void AddWalletDialog(tmpos_order OrderObject) {

        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.setContentView(R.layout.dialog_add_wallet);
        dialog9.setCancelable(false);
        dialog9.show();

        final TextView cust_name = dialog9.findViewById(R.id.customer_name_id);
        final TextView cust_phone = dialog9.findViewById(R.id.customer_mobile_id);
        final EditText edit_available_balance = dialog9.findViewById(R.id.enter_balance);
        final Button submit_add_wallet = dialog9.findViewById(R.id.submit_add_wallet);
        final Button close_add_wallet = dialog9.findViewById(R.id.close_add_wallet);


        cust_name.setText("Name : " + OrderObject.getCust_name());
        cust_phone.setText("Mobile : " + OrderObject.getPhone());

        close_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });

        submit_add_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (edit_available_balance.getText().toString().isEmpty()) {
                        edit_available_balance.setError("Enter Balance");
                    } else {

                        List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());
                        if (wallet_list.size() == 0) {
                            checkinternet = new ConnectionDetector(getActivity());
                            if (checkinternet.isConnectingToInternet()) {

                                final tmpos_wallet obj = new tmpos_wallet();
                                String store_id = SharedPref.read("store_id", "");
                                String user = SharedPref.read("username", "");

                                obj.setAvailable_balance(Float.parseFloat(edit_available_balance.getText().toString()));
                                obj.setWallet_id(-1);
                                obj.setWallet_name(OrderObject.getCust_name());
                                obj.setCust_phone(OrderObject.getPhone());
                                obj.setStore_id(store_id);
                                obj.setCreated_by(user);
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
                                String url = UrlLink.customer_wallet;
                                AndroidNetworking.post(url)
                                        .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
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
                                            if (check.equals("200")) {

                                                MyUtility myUtility = new MyUtility();
                                                obj.setCreated_on(myUtility.getDatabaseFormatedDate1() );
                                                obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                JSONObject jsonObject = response.getJSONObject("msg");
                                                int wallet_id = jsonObject.getInt("wallet_id");
                                                System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                obj.setWallet_id(wallet_id);
                                                int ans = mposRepository.insertWallet(obj);
                                                if (ans == 1) {
                                                    MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                    mdToast.show();
                                                    dialog9.dismiss();
                                                }
                                            }
                                           else if (check.toString().equals("201")) {
                                                MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                mdToast.show();
                                                try {
                                                    JSONObject jsonObject = response.getJSONObject("msg");
                                                    int wallet_id = jsonObject.getInt("wallet_id");
                                                    System.out.println("my wallet id-------------" + String.valueOf(wallet_id));
                                                    obj.setWallet_id(wallet_id);
                                                    mposRepository.insertWallet(obj);
                                                    dialog9.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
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
                                        progressDialog4.dismiss();
                                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                        anError.printStackTrace();
                                    }
                                });
                            } else {
                                Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already present");
                            mdToast.show();
                            dialog9.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Customer dialog whose picker lists stored customers as "name-phone". Save writes the name
     * and phone onto the table's KOTs and, if a bill is saved, onto the order. Further steps run
     * only when the phone matches a stored customer. With the wallet box ticked, a zero-balance
     * wallet is created first; then the customer is stored as current and sent to the server.
     */
    private void getAllCustomer() {
        try {
            custlist1 = mposRepository.fetchAllCustomer1();
            final Dialog dialog1 = new Dialog(getActivity());
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.customer_details);
            dialog1.setCancelable(false);
            dialog1.show();

            mobile = (EditText) dialog1.findViewById(R.id.cust_mob_id);
            name = (EditText) dialog1.findViewById(R.id.cust_name_id);
            address = (EditText) dialog1.findViewById(R.id.cust_address_id);
            Button save_customer = (Button) dialog1.findViewById(R.id.save_cust_id);
            ImageView close_customer = (ImageView) dialog1.findViewById(R.id.close_cust_id);
            mSearchableSpinner = (SearchableSpinner) dialog1.findViewById(R.id.cust_searh_id1);
            final CheckBox wallet_checkbox = (CheckBox) dialog1.findViewById(R.id.wallet_checkbox_id1);


            ArrayList<String> custnamelist = new ArrayList<String>();
            for (tmpos_customer tmpos_customer : custlist1) {
                custnamelist.add(tmpos_customer.getName() + "-" + tmpos_customer.getPhone());
            }

            // Only mSimpleArrayListAdapter is attached to the spinner.
            mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
            mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);
            mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
            mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);

            save_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        final String cust_phone = mobile.getText().toString();
                        final String cust_name = name.getText().toString();
                        final String addrs = address.getText().toString();

                        if (cust_phone.isEmpty()) {
                            mobile.setError("Mobile");
                        } else if (cust_name.isEmpty()) {
                            name.setError("Name");
                        } else {
                            dialog1.dismiss();
                            for (tmpos_kot_items obj : kot_items_list) {
                                mposRepository.updateKotCustomer(cust_name, cust_phone, obj.getKot_id());
                            }
                            table_id = SharedPref.read("table_id", "");
                            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                            if (!billNumber.equals("0")) {
                                mposRepository.updateCustInfo(cust_phone, cust_name, String.valueOf(billNumber));
                            }
                            boolean flag = false;

                            for (tmpos_customer obj : custlist1) {
                                if (obj.getPhone().equals(cust_phone)) {
                                    flag = true;
                                }
                            }
                            if (flag) {

                                if (wallet_checkbox.isChecked()) {

                                    checkinternet = new ConnectionDetector(getActivity());
                                    if (checkinternet.isConnectingToInternet()) {

                                        final tmpos_wallet obj = new tmpos_wallet();
                                        String store_id = SharedPref.read("store_id", "");
                                        String user = SharedPref.read("username", "");

                                        obj.setAvailable_balance(0.0F);
                                        obj.setWallet_id(-1);
                                        obj.setWallet_name(cust_name);
                                        obj.setCust_phone(cust_phone);
                                        obj.setStore_id(store_id);
                                        obj.setCreated_by(user);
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
                                        String url = UrlLink.customer_wallet;
                                        AndroidNetworking.post(url)
                                                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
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
                                                    if (check.equals("200")) {

                                                        MyUtility myUtility = new MyUtility();
                                                        obj.setCreated_on(myUtility.getDatabaseFormatedDate1() );
                                                        obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());
                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        int wallet_id = jsonObject.getInt("wallet_id");
                                                        System.out.println("my wallet id123-------------" + String.valueOf(wallet_id));
                                                        obj.setWallet_id(wallet_id);
                                                        int ans = mposRepository.insertWallet(obj);
                                                        if (ans == 1) {
                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                            mdToast.show();
                                                        }
                                                    } else if(check.toString().equals("201")){
                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                        mdToast.show();
                                                        try {
                                                            JSONObject jsonObject = response.getJSONObject("msg");
                                                            int wallet_id = jsonObject.getInt("wallet_id");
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

                                                    // After the wallet response, whatever its status,
                                                    // the customer is stored as current and sent to the
                                                    // server when online.
                                                    tmpos_customer tmpos_customer = new tmpos_customer();
                                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                                    tmpos_customer.setName(cust_name);
                                                    tmpos_customer.setPhone(cust_phone);
                                                    tmpos_customer.setAddress_line1(addrs);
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
                                                progressDialog4.dismiss();
                                                Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                                                anError.printStackTrace();
                                            }
                                        });
                                    } else {
                                        Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    tmpos_customer tmpos_customer = new tmpos_customer();
                                    tmpos_customer.setStore_id(SharedPref.read("store_id", null));
                                    tmpos_customer.setName(cust_name);
                                    tmpos_customer.setPhone(cust_phone);
                                    tmpos_customer.setAddress_line1(addrs);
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

                    } catch (Exception e) {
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
        } catch (Exception e) {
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
        System.out.println("cust name-----------" + tmpos_customer.getName());
        SharedPref.write("customer_object", cust_json);

    }


    /**
     * Lists active customised discounts by title. A tap checks the discount against the order
     * subtotal for type 2, and a zero result means not available. A non-zero
     * max_applicable_discount caps the result: 120 with a maximum of 100 gives 100, and a maximum
     * of 0 leaves it uncapped.
     */
    private class Adapter2 extends RecyclerView.Adapter<Adapter2.ViewHolder> {
        private List<String> modelsAll = new ArrayList<>();
        private Context context;
        int flag;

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
                final String model1 = modelsAll.get(position);
                holder.textView.setText(model1);
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog7.dismiss();
                        float total_value = (float) calculationObject.getOrder_subtotal();

                        tmpos_customized_discount t_cust_dis = cust_dis_list.get(position);


                        CustomiseDiscountResult result = new CheckCustomiseDiscount().checkDiscount(t_cust_dis, 2, total_value);

                        double discounted_value = result.getDiscounted_value();
                        if(discounted_value == 0){
                            Toast.makeText(context,"Not available", Toast.LENGTH_SHORT).show();
                        }else{
                            // Cap the discount at the configured maximum
                            if (t_cust_dis.getMax_applicable_discount()!=0 && discounted_value >= t_cust_dis.getMax_applicable_discount()){
                                discounted_value = t_cust_dis.getMax_applicable_discount();
                            }

                            if (discounted_value!=0){
                                discount_title = "";
                                discount_title = t_cust_dis.getTitle();
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository,billNumber,2,
                                        calculationObject,round_off_value, discounted_value, kot_items_list, discount_title);

                                String merchantCurrency = SharedPref.read("currency", "");
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total = Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, grand_total));
                                final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }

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

        public void setData(List<String> list) {
            modelsAll = list;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvDesignation;
            TextView textView;
            RelativeLayout rlContent;
            ImageView edit_discount;
            View viewDashed;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView.findViewById(R.id.tvName);
                edit_discount = itemView.findViewById(R.id.edit_discount_img_id);
            }
        }

    }

    /**
     * Sends the customer to the add-customer endpoint. 200 stores it locally as new, 201 updates
     * the local record with all its fields, and 303 asks for a new login.
     */
    private void sendCustomer(String json, final tmpos_customer tmpos_customer) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ProgressDialog progressDialog3 = new ProgressDialog(getActivity());
        progressDialog3.setMessage(getString(R.string.please_wait));
        progressDialog3.show();
        progressDialog3.setCanceledOnTouchOutside(false);

        String url2= UrlLink.add_customer;
        AndroidNetworking.post(url2).addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM).build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            progressDialog3.dismiss();
                            String check = response.getString("status");
                            if (check.equals("200")) {
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            } else if(check.equals("201")){
                                mposRepository.updateCustomer(tmpos_customer.getIs_guest_mode(), tmpos_customer.getAddress_line1(), tmpos_customer.getAddress_line2(),
                                        tmpos_customer.getSub_locality(), tmpos_customer.getEmail(), tmpos_customer.getName(), tmpos_customer.getPhone(),
                                        tmpos_customer.getCity(), tmpos_customer.getBusiness_name(), tmpos_customer.getDescription(), tmpos_customer.getFssai(),
                                        tmpos_customer.getPanno(), tmpos_customer.getAdhar(), tmpos_customer.getGstno(), tmpos_customer.getDob(), tmpos_customer.getAnniversary());
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);

                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e){
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        progressDialog3.dismiss();
                        Toast.makeText(getActivity(),anError.toString(),Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if(anError.getErrorCode()==401){
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }


                    }
                });


    }

    /**
     * Shows the split entries as "mode:amount". Tapping one removes it and adds its amount back to
     * pendingAmount.
     */
    public class SplitPaymentSelectionAdapter extends RecyclerView.Adapter<SplitPaymentSelectionAdapter.ItemViewHolder> {

        Context context;
        List<tmpos_order_payment> paymentModelList;
        EditText splitAmountText;
        TextView remaining_payment_text_id;

        public SplitPaymentSelectionAdapter(Context context, List<tmpos_order_payment> paymentModelList, EditText edittextPaymentAmount, TextView remaining_payment_text_id) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.splitAmountText = edittextPaymentAmount;
            this.remaining_payment_text_id = remaining_payment_text_id;
        }

        @Override
        public SplitPaymentSelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            return new SplitPaymentSelectionAdapter.ItemViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(SplitPaymentSelectionAdapter.ItemViewHolder holder, final int position) {
            final tmpos_order_payment paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(new StringBuilder(paymentModel.getPayment_option()).append(":").append(String.format(round_off_value, paymentModel.getAmount())));


            // Tapping a split payment removes it and returns its amount to the pending total
            holder.payment_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    pendingAmount = pendingAmount + paymentModelList.get(position).getAmount();
                    paymentModelList.remove(position);
                    splitAmountText.setText(String.format(round_off_value, pendingAmount));
                    remaining_payment_text_id.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
                    notifyDataSetChanged();

                }
            });

        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            SplitPaymentSelectionAdapter paymentAdapter;

            public ItemViewHolder(View itemView, SplitPaymentSelectionAdapter paymentAdapter) {
                super(itemView);
                payment_name = itemView.findViewById(R.id.payment_name);
            }
        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }
    }


    /**
     * Lists payment modes. A tap records one full-total payment in that mode, writes the mode on
     * the order and closes the payment dialog. An order with a due payment has its due set to 0
     * and its due rows deleted.
     */
    public class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder> {

        Context context;
        List<tmpos_payment_mode> paymentModelList;
        tmpos_order OrderObject1;
        private int mSelectedItem = -1;


        public paymentAdapter(Context context, List<tmpos_payment_mode> paymentModelList, tmpos_order OrderObject1) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.OrderObject1 = OrderObject1;
        }

        @Override
        public paymentAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            return new paymentAdapter.ItemViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(paymentAdapter.ItemViewHolder holder, final int position) {
            final tmpos_payment_mode paymentModel = paymentModelList.get(position);

            holder.payment_name.setText(paymentModel.getPayment_name());

            holder.payment_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    paymentmode = paymentModel.getPayment_name();

                    //save payment in db
                    tmpos_order_payment OrderPayment = new tmpos_order_payment();

                    OrderPayment.setOrder_id(OrderObject1.getOrder_id());
                    OrderPayment.setStatus_flag(0);
                    OrderPayment.setAmount(OrderObject1.getOrder_total());
                    OrderPayment.setPayment_option(paymentmode);

                    mposRepository.insertOrderPayment(OrderPayment);

                    // Update payment in order table
                    mposRepository.updatePaymentInfo(paymentmode, OrderObject1.getOrder_id());


                    if (OrderObject1.getHasDuepayment() == 1) {
                        float due_amount = OrderObject1.getDue_payment();
                        float due_payment = due_amount - due_amount;
                        mposRepository.update_due_payment_finishNew(due_payment, OrderObject1.getOrder_id());
                        mposRepository.deleteDuePayment(OrderObject1.getOrder_id());
                    }


                    dialog8.dismiss();

                    final MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg9) + " " + paymentModel + " " + getString(R.string.successfully));
                    mdToast.show();


                }
            });

        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            CardView payment_card;
            TakeAwayBillingFragment.paymentAdapter paymentAdapter;

            public ItemViewHolder(View itemView, paymentAdapter paymentAdapter) {
                super(itemView);
                payment_card = (CardView) itemView.findViewById(R.id.payment_card_id);
                payment_name = itemView.findViewById(R.id.payment_name);
            }
        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }
    }


    /**
     * Rows of the bill's items. The name line lists item-level charges for the whole quantity: a
     * fixed charge of 20 on 3 units shows 60.0, and a 5 percent charge on price 200 for 2 units
     * shows 20.0. The base follows the same rules as fetchBillingItemsNew.
     */
    public class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {

        private List<tmpos_kot_items> records;

        public itemlistAdapter1(List<tmpos_kot_items> records) {
            this.records = records;
        }


        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_field_billing, parent, false);
            return new itemHolder(v);
        }

        @Override
        public void onBindViewHolder(final itemHolder holder, final int position) {


            try {
                if (!records.isEmpty()) {
                    tmpos_kot_items item = records.get(position);
                    // With a note and no charges, the note is shown in brackets; with charges, it
                    // goes on its own line at the end.
                    if (item.getNote() != null && !item.getNote().isEmpty()) {
                        holder.itemName.setText(item.getItem_name()+"("+item.getNote()+")");
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size()>0){
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList() ){
                                if (itemlevelCharge.getPerOrFixed()==0){
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    title = title +"\n" + title1 +"-"+amount * item.getQuantity();
                                }else{

                                    double sale_price = 0.0f;
                                    if (item.getDisc_available() == 1){
                                        if (itemlevelCharge.getApplicable_on_amount()==1){
                                            sale_price = item.getSale_price();
                                        }else if (item.getDiscount_type() == 1){
                                            sale_price = item.getSale_price() - (item.getSale_price() / 100) * item.getDiscount_rate();
                                        }else{
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    }else{
                                        sale_price = item.getItem_price();
                                    }

                                    // Rounded to two decimals through df for display only.
                                    double disc_price = (sale_price/100)*itemlevelCharge.getAmount() * item.getQuantity();
                                    double disc_price1 = Double.parseDouble(df.format(disc_price));


                                    title = title +",\n"+itemlevelCharge.getTitle()+"("+itemlevelCharge.getAmount() + "%) -"+disc_price1;
                                }

                            }
                            holder.itemName.setText(title+"\n"+item.getNote());
                        }
                    } else {
                        holder.itemName.setText(item.getItem_name());
                        if (item.getItemlevelChargesList() != null && item.getItemlevelChargesList().size()>0){
                            String title = item.getItem_name();
                            for (ItemlevelCharge itemlevelCharge : item.getItemlevelChargesList() ){
                                if (itemlevelCharge.getPerOrFixed()==0){
                                    String title1 = itemlevelCharge.getTitle();
                                    double amount = itemlevelCharge.getAmount();
                                    title = title +"\n" + title1 +"-"+amount * item.getQuantity();
                                }else{

                                    double sale_price = 0.0f;
                                    if (item.getDisc_available() == 1){
                                        if (itemlevelCharge.getApplicable_on_amount()==1){
                                            sale_price = item.getSale_price();
                                        }else if (item.getDiscount_type() == 1){
                                            sale_price = item.getSale_price() - (item.getSale_price() / 100) * item.getDiscount_rate();
                                        }else{
                                            sale_price = item.getSale_price() - item.getDiscount_rate();
                                        }
                                    }else{
                                        sale_price = item.getItem_price();
                                    }

                                    double disc_price = (sale_price/100)*itemlevelCharge.getAmount() * item.getQuantity();
                                    double disc_price1 = Double.parseDouble(df.format(disc_price));


                                    title = title +",\n"+itemlevelCharge.getTitle()+"("+itemlevelCharge.getAmount() + "%) -"+disc_price1;
                                }

                            }
                            holder.itemName.setText(title);
                        }
                    }

                    holder.itemprice.setText(SharedPref.read("currency", "") +
                            String.format(round_off_value, item.getItem_price()));

                    holder.qty.setText(String.valueOf(String.format(round_off_value, item.getQuantity())));
                    holder.amount.setText(String.valueOf(String.format(round_off_value, item.getAmount())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * Copies the given list, so later changes to it do not alter the rows.
         */
        public void setfilter(ArrayList<tmpos_kot_items> new_list) {
            records = new ArrayList<tmpos_kot_items>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }

        class itemHolder extends RecyclerView.ViewHolder {

            TextView itemName;
            TextView itemprice;
            TextView qty;
            TextView amount;

            public itemHolder(View itemView) {
                super(itemView);
                itemName = (TextView) itemView.findViewById(R.id.itemname_id1);
                qty = (TextView) itemView.findViewById(R.id.quantityViewid1);
                itemprice = (TextView) itemView.findViewById(R.id.itemprice_id1);
                amount = (TextView) itemView.findViewById(R.id.amountView1);

            }
        }

    }


    // Lists the available discounts; tapping one applies it, the edit icon opens modifyDiscount
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private List<String> modelsAll = new ArrayList<>();
        private Context context;
        int flag;

        public Adapter(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item, parent, false);
            return new Adapter.ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final Adapter.ViewHolder holder, final int position) {
            try {
                final String model = modelsAll.get(position);
                holder.textView.setText(model);

                // Discounts are read from dislist1 by row position, matching the names list built
                // in getAllDiscountsList.
                final tmpos_discount tmpos_discount = dislist1.get(position);

                if (tmpos_discount.getIs_modifiable() == 1) {
                    holder.edit_discount.setVisibility(View.VISIBLE);
                } else {
                    holder.edit_discount.setVisibility(View.GONE);
                }

                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog7.dismiss();
                        final tmpos_discount tmpos_discount = dislist1.get(position);
                        discount_type = tmpos_discount.getDiscount_type();
                        discount_rate = tmpos_discount.getRate();
                        // A percentage above 100 is rejected.
                        if (discount_type.equals("1") && discount_rate > 100) {
                            Toast.makeText(getContext(), "Discount rate can not be greater then 100", Toast.LENGTH_SHORT).show();
                        } else {
                            if (discount_type.equals("1")) {
                                discount_title = "";
                                discount_title = tmpos_discount.getDiscount_name();
                                double order_subtotal = calculationObject.getOrder_subtotal();
                                // percentage discount: convert the rate into an amount of the subtotal
                                double discount_rate_value = Double.parseDouble(String.format(Locale.US, round_off_value, (discount_rate /100) * order_subtotal));
                                // Example: 10 percent of 450 is formatted as "45.00" with US
                                // symbols and parsed back to 45.0 before it is applied.
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject,
                                        round_off_value, discount_rate_value, kot_items_list, discount_title);
                                String currency = SharedPref.read("currency", "");
                                double grand_total1 = 0;
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total1 = Math.round(grand_total);
                                } else {
                                    grand_total1 = grand_total;
                                }
                                total_text.setText(currency + " " + String.format(round_off_value, grand_total1));

                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            } else {
                                discount_title = "";
                                discount_title = tmpos_discount.getDiscount_name();
                                double discount_rate_value = discount_rate;
                                // A flat discount may not exceed the order subtotal, and a zero
                                // one is not applied.
                                if (discount_rate_value > calculationObject.getOrder_subtotal()) {
                                    Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (discount_rate_value != 0) {
                                        double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 2, calculationObject,
                                                round_off_value, discount_rate_value, kot_items_list, discount_title);
                                        String currency = SharedPref.read("currency", "");
                                        double grand_total1 = 0;
                                        if (round_off_check.equalsIgnoreCase("1")) {
                                            grand_total1 = Math.round(grand_total);
                                        } else {
                                            grand_total1 = grand_total;
                                        }
                                        total_text.setText(currency + " " + String.format(round_off_value, grand_total1));

                                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                        mdToast.show();
                                    }
                                }
                            }
                            // settotalonPage then recomputes the total shown, replacing the value
                            // set above.
                            settotalonPage();
                        }
                    }
                });

                // The edit icon opens modifyDiscount with this discount's type and the order
                // subtotal as base.
                holder.edit_discount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog7.dismiss();
                        final tmpos_discount tmpos_discount = dislist1.get(position);
                        discount_type = tmpos_discount.getDiscount_type();
                        discount_rate = tmpos_discount.getRate();
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        discount_title = "";
                        discount_title = tmpos_discount.getDiscount_name();
                        modifyDiscount(discount_type, total_value);
                    }
                });
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        @Override
        public int getItemCount() {
            return modelsAll.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlContent;
            TextView textView;
            View viewDashed;
            ImageView edit_discount;
            TextView tvDesignation;
            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvName);
                edit_discount = itemView.findViewById(R.id.edit_discount_img_id);
            }
        }
        public void setData(List<String> models) {
            this.modelsAll = models;
            notifyDataSetChanged();
        }
    }

    // Lists the available charges; default charges are always selected and cannot be unchecked
    private class Adapter1 extends RecyclerView.Adapter<Adapter1.ViewHolder> {

        private Context context;
        List<tmpos_charges> chargesArrayList2;
        int flag;

        public Adapter1(Context context, List<tmpos_charges> chargesArrayList) {
            this.context = context;
            this.chargesArrayList2 = chargesArrayList;
        }

        @Override
        public Adapter1.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item1, parent, false);
            return new Adapter1.ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(final Adapter1.ViewHolder holder, final int position) {
            final tmpos_charges tmpos_charges = chargesArrayList2.get(position);
            holder.textView.setText(tmpos_charges.getTitle());
            // Ticks are restored from the charge's flag. Default charges are forced on, disabled,
            // drawn red and added to the selection on every bind.
            if (tmpos_charges.isChecked()){
                holder.charge_checkbox.setChecked(true);
            }
            if (chargesArrayList2.get(position).getIs_default()==1){
                holder.charge_checkbox.setChecked(true);
                holder.charge_checkbox.setEnabled(false);
                holder.textView.setTextColor(Color.RED);
                selectedChargesSet.add(chargesArrayList2.get(position));
            }
            // Tapping the title closes the dialog and clears the selection without applying
            // anything.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog7.dismiss();
                    selectedChargesSet.clear();
                }
            });
            holder.charge_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unticking keeps the charge in the set, now flagged unchecked, so the apply
                    // step receives it with that flag.
                    if(isChecked){
                        selectedChargesSet.add(chargesArrayList2.get(position));
                    }
                    else {
                        tmpos_charges tmpos_charges = chargesArrayList2.get(position);
                        tmpos_charges.setChecked(false);
                        selectedChargesSet.remove(chargesArrayList2.get(position));
                        selectedChargesSet.add(tmpos_charges);
                        if (selectedChargesSet.size() == 0) {
                            selectedChargesSetRemove.add(chargesArrayList2.get(position));
                        }
                    }
                    tmpos_charges.setChecked(isChecked);
                }
            });
        }
        @Override
        public int getItemCount() {
            return chargesArrayList2.size();
        }
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            CheckBox charge_checkbox;
            ImageView edit_discount;
            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.chargeName);
                charge_checkbox = itemView.findViewById(R.id.charge_checkbox_id);
            }
        }
        public void setData(List<tmpos_charges> charges) {
            this.chargesArrayList2 = charges;
            notifyDataSetChanged();
        }
    }
}
