/*
 * Runs the billing screen for one delivery table. It loads the table's billable KOT items from the
 * Room-backed MposRepository, attaches item-level charges to them, and has CalculationFunction
 * compute the totals shown in the list and total label. The buttons then apply discounts, coupons
 * and order-level charges, pick a rider and a customer, record single, split or due payments,
 * preview or print the bill, and save it as an order. Most actions first call getBillNumber(1,
 * table_id). That call returns the saved order's id, with "0" or empty meaning nothing is saved
 * yet, so each action either refuses or takes a separate path for unsaved items. Fields such as
 * table_id, billNumber, kot_items_list, calculationObject, paymentmode and the chosen rider are
 * shared across handlers and refreshed by fetchBillingItemsN, so an action reads whatever the last
 * fetch or dialog left there.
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
import android.widget.LinearLayout;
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
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import androidx.lifecycle.Observer;
import java.util.Arrays;
import android.view.Gravity;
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
import com.velvavia.tmbillmpos.view.activities.DeliveryActivity;
import com.velvavia.tmbillmpos.view.activities.NewDeliveryActivity;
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
import android.widget.Filter;
import android.widget.Filterable;
import androidx.cardview.widget.CardView;
import android.widget.RelativeLayout;
import com.velvavia.tmbillmpos.common.CheckCustomiseDiscount;
import com.velvavia.tmbillmpos.common.CustomiseDiscountResult;

public class DeliveryBillingFragment extends Fragment {

    //Table Id will store
    String table_id = "0";

    /**
     * Dismissed in the finally block of print1. The wallet and customer requests show their own
     * local ProgressDialog objects under the same name rather than this field.
     */
    ProgressDialog progressDialog4;

    /**
     * Read from the "delivery_boy_name" preference. When it equals "1" (case-insensitive), the
     * settle button refuses to settle until a rider has been chosen in the rider dialog.
     */
    String delivery_boy_select = "0";
    /**
     * Recreated before each network-dependent step, so every check reflects the connection state
     * at that moment.
     */
    ConnectionDetector checkinternet;

    /**
     * Opens the old-KOT dialog, but only while the table has no saved bill. Once a bill exists the
     * click shows msg21 instead.
     */
    TextView old_kot_button;

    Dialog dialog;

    RecyclerView old_kot_preview_recycler = null;

    /**
     * Lets onAttach run its setup only the first time this instance attaches. It is set to false
     * at the end of that first run.
     */
    boolean doInOnAttach = true;

    /**
     * The current table's billable items, rebuilt from scratch by the fetchBillingItemsN observer
     * on each non-empty change. Saving, printing, preview and discounts all read this list, so
     * they see the state from the last fetch.
     */
    ArrayList<tmpos_kot_items> kot_items_list;

    /**
     * Shows the running total as currency text plus the amount formatted with round_off_value.
     * After a discount, coupon or charge change it is rewritten by settotalonPage or by the
     * discount handlers.
     */
    TextView total_text;

    List<tmpos_kot_items> itemsList = new ArrayList<>();

    HashSet<tmpos_kot_items> copyhashset = new HashSet<>();

    /**
     * Collects the ItemlevelCharge objects for the item currently being matched in
     * fetchBillingItemsN. It is replaced with a new set for each matching item id, and its
     * contents are then copied into that item's charge list.
     */
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;

    /**
     * Filled alongside itemlevelChargeHashSet for each matched item and reset in the same place.
     * Only the set is handed to the item.
     */
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;

    /**
     * Filled from printer record 4 just before each print. The later print calls read these fields
     * rather than taking the record again.
     */
    String printeripaddress, printertype, printerportnumber, printersize, printernochar;

    /**
     * Adapter for the bill's item rows, created anew on each fetch with the fresh kot_items_list.
     */
    itemlistAdapter1 itemlistAdapter1;

    /**
     * Adapter of the rider dialog. Checking a row there sets tmpos_delivery_boy_send.
     */
    CustomAdapter3 customAdapter3;

    /**
     * Adapter listing the plain discounts. Row positions index into dislist1, so both must come
     * from the same list in the same order.
     */
    Adapter adapter;

    /**
     * Adapter listing the active customised discounts. Row positions index into cust_dis_list.
     */
    Adapter2 adapter2;

    /**
     * Static and therefore shared by every instance of this fragment. onCreateView sets it to one,
     * two or three decimals to match round_off_value. Values are rounded by formatting with it and
     * parsing the result back with Float.parseFloat.
     */
    static DecimalFormat decimal_check;

    // UI
    EditText ed_txt;

    /**
     * Printer support value taken from the printer record and passed through to Print.printCopy.
     */
    int print_support = 0;

    // Button
    ImageView add_billing, coupon_billing, discount_billing, additional_charge, payment_billing, print_billing, preview_bill;

    ImageView addCustomer;

    /**
     * Save only, and save then print. Each can be greyed out and disabled by its permission
     * preference in onCreateView.
     */
    Button save_print, save_button;

    /**
     * Settle button. It calls settledBill(0) after the optional rider check.
     */
    Button billing_paid1;
    /**
     * Point at the fields of the customer dialog each time getAllCustomer opens it. The spinner
     * listener writes the picked customer into these fields.
     */
    EditText name, mobile;
    CheckBox print_checkbox, select_all_checkbox, cancel_checkbox;
    EditText address;

    /**
     * Payment mode name written into new orders and into payment rows built here. It is reset to
     * "Cash" whenever existing payments are deleted, and it is set from the chosen mode in the
     * payment dialogs.
     */
    String paymentmode = "Cash";
    /**
     * Holds the id returned by getBillNumber for this table. Because saving passes the new NanoId
     * order id to updateBillNo, this value is used directly as the order id in getSpecificOrder
     * and in the payment rows. "0" or empty means no order is saved yet.
     */
    String billNumber = "0";
    int taxMethodFlag1 = 1;
    /**
     * Copied from the first bill item. When it is 1, the preview hides the single tax row and
     * shows the tax as two equal halves.
     */
    int is_dividable = 0;
    /**
     * Passed unchanged to every print call. No code here changes it.
     */
    int tax_discount_method = 1;
    /**
     * Tax percent of the first bill item, shown in the preview headings.
     */
    float tax_per = 0.0f;
    /**
     * Tax method of the first bill item. With 1, totals treat tax as already inside prices and do
     * not add it. With any other value, the order-level tax is added on top.
     */
    int tax_method = 0;
    double total_tax123 = 0.0;

    /**
     * The amount a coupon is checked against. It is set by the coupon button before
     * openCouponDialog runs.
     */
    float total_value_c = 0.0f;

    /**
     * Customer picker of the customer dialog. Its entries are "name-phone" strings built from
     * custlist1.
     */
    SearchableSpinner mSearchableSpinner;
    HashMap<String, UsbDevice> mDeviceList;
    Iterator<UsbDevice> mDeviceIterator;
    SimpleListAdapter mSimpleListAdapter;
    SimpleArrayListAdapter mSimpleArrayListAdapter;

    // CONTEXT
    private Context mContext;
    /**
     * Static like decimal_check. It is reset to ".##" and then matched to the round-off precision
     * in onCreateView, with US symbols so that parsing its output back always sees a dot.
     */
    private static DecimalFormat df2;
    /**
     * Remaining unpaid amount in the split-payment dialog. It starts at the order total, drops
     * when a split row is added and rises when a row is removed. Settling requires it to be
     * exactly 0.
     */
    float pendingAmount = 0.0f;

    RecyclerView ta_kot_recycler;

    TextView txt_rider_name;
    ImageView image_rider, add_cust;
    LinearLayout rider_layout;

    /**
     * Set only by mUsbDeviceReceiver when USB permission is granted. print1 returns with a toast
     * while it is null.
     */
    private UsbDevice mUsbDevice;
    /**
     * Opened by print1 for the chosen device and closed in its finally block after each print.
     */
    private UsbDeviceConnection mUsbDeviceConnection;
    private UsbEndpoint mEndPoint;
    private UsbInterface mInterface;

    /**
     * The bulk OUT endpoint on interface 0 that print1 found last. The bitmap bytes are written to
     * it.
     */
    UsbEndpoint usbEndpoint1;
    UsbInterface usbInterface;

    byte[] testBytes;

    ArrayList<String> stringArrayList;

    /**
     * Set from the customer picked in the spinner. The save action reads the text fields, not
     * these values.
     */
    String selected_cust_phone = "";
    String selected_cust_name = "";

    /**
     * String.format pattern for every amount shown or stored as text, defaulting to "%.2f" from
     * the "round_off" preference. The digit it contains also chooses the DecimalFormat precision.
     */
    String round_off_value = "%.1f";
    /**
     * "1" (case-insensitive) rounds displayed and saved totals to whole units with Math.round. Any
     * other value keeps the decimals.
     */
    String round_off_check = "0";
    String tax_name = "";

    /**
     * Shared dialog handles. dialog7 holds the discount or charge list. dialog8 is reused for the
     * preview, payment and coupon dialogs, and each opening replaces the previous reference, which
     * is the one that later dismiss calls act on.
     */
    Dialog dialog7;
    Dialog dialog8;
    /**
     * Room repository used for every read and write here. onAttach and onCreateView each create a
     * new instance.
     */
    MposRepository mposRepository;
    mydb roomDatabase;
    /**
     * Becomes true once onCreateView has run. setUserVisibleHint refetches only after that.
     */
    boolean isVisible = false;
    /**
     * Item-level charge rows built by fetchBillingItemsN with order_id "0". Saving an unsaved
     * table sets the new order id on each row and inserts them.
     */
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;

    /**
     * Non-default charges available for this billing type, loaded by getAllChargesList. The charge
     * dialog's apply button clears the list after inserting.
     */
    List<tmpos_charges> chargesArrayList;
    /**
     * Reset to an empty list by the charge dialog's apply button and cleared after a draft print
     * of an unsaved table.
     */
    List<tmpos_charges> chargesFilterArrayList;
    /**
     * Charges chosen in the charge dialog. Default charges are added to it on every bind. It is
     * cleared after apply, so each dialog opening starts from what the database and the defaults
     * mark.
     */
    Set<tmpos_charges> selectedChargesSet;

    /**
     * Totals produced by the last non-empty fetch. Preview, printing, saving and every discount
     * path read it, and it stays null until the first non-empty item list arrives.
     */
    CalculationObject calculationObject;

    int discout_flag = 0;
    /**
     * Rate of the last plain discount picked from the list. modifyDiscount reads its base amount
     * separately.
     */
    float discount_rate = 0.0f;
    /**
     * "1" marks a percentage discount. Any other value is treated as a fixed amount.
     */
    String discount_type = "";
    /**
     * Name of the applied discount. It is passed to applyNormalDiscount and shown in the preview's
     * discount heading.
     */
    String discount_title = "";
    /**
     * Plain discounts from the last emission of fetchAllDiscount. Adapter looks entries up by row
     * position.
     */
    List<tmpos_discount> dislist1;
    /**
     * Active customised discounts fetched when the discount dialog opens. Adapter2 looks entries
     * up by row position.
     */
    List<tmpos_customized_discount> cust_dis_list;

    // UsB

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * PendingIntent that the USB permission request broadcasts back to mUsbDeviceReceiver.
     */
    private PendingIntent mPermissionIntent;


    // PRINTER
    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;
    private UsbDeviceConnection mConnection;
    private UsbDevice mDevice;
    private UsbManager mUsbManager;
    private static Boolean forceCLaim = true;
    /**
     * Activation flag of the printer record. Printer types other than "3" and "4" print through
     * Print.printCopy only when this is 1.
     */
    int activate = 0;


    /**
     * Customers loaded when the customer dialog opens. The spinner listener and the
     * duplicate-phone check in the save handler both scan this list.
     */
    List<tmpos_customer> custlist1 = new ArrayList<>();

    // Fills the customer fields from the customer picked in the spinner ("name-..." entries)
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {
            try {
                Object object = mSearchableSpinner.getSelectedItem();
                String c_name1 = String.valueOf(object);
                System.out.println("my selection--------" + c_name1);
                // String.valueOf turns a null selection into "null", which matches no customer.

                // Every customer whose "name-phone" entry equals the selected one is applied in
                // turn, so the last match in custlist1 is the one left in the fields. If nothing
                // matches, the fields keep their previous values.
                for (tmpos_customer obj : custlist1) {
                    if ((obj.getName() + "-" + obj.getPhone()).equals(c_name1)) {
                        // The customer is stored as JSON under "customer_object". The preview and
                        // the coupon dialog read it back from there.
                        SaveCustomerToSharePref(obj);
                        selected_cust_phone = obj.getPhone();
                        selected_cust_name = obj.getName();
                        mobile.setText(selected_cust_phone);
                        name.setText(selected_cust_name);
                        address.setText(obj.getAddress_line1());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected() {
            // The spinner reports that nothing was picked. The customer fields keep whatever they
            // held before.
            Toast.makeText(getActivity(), getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Receives the USB permission result requested in init1 and the USB detach event. The filter
     * in init1 registers both actions.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The permission result carries the device and a granted flag. Only a grant replaces
            // mUsbDevice, so a denial leaves the previously granted device in place.
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = usbDevice;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + usbDevice, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // On detach the code only shows a toast. mUsbDevice keeps its value.
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * The rider chosen in the rider dialog, as a new object carrying the row's name, store, phone
     * and username. It is null until a rider is picked, and it is cleared when the dialog is
     * closed without updating and after the bill is settled.
     */
    tmpos_delivery_boy tmpos_delivery_boy_send = null;


    /**
     * Builds the view, applies the permission preferences to the buttons, sets the number formats,
     * and wires every action. The first fetch and the optional auto-settle from the arguments also
     * start here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // USB setup runs only when the "usb" preference is 1. Any failure is swallowed so that
            // the view still inflates.
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            mContext = getActivity();
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1)
                init1(getActivity());

        } catch (Exception e) {

        }
        View view = inflater.inflate(R.layout.fragment_delivery_billing, container, false);
        ta_kot_recycler = view.findViewById(R.id.takeaway_billing_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        ta_kot_recycler.setLayoutManager(linearLayoutManager);
        // A fresh repository and database handle are created here as well, because onAttach may
        // have run against a different activity reference.
        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getActivity());
        isVisible = true;
        CalculationFunction.calculationFunction(getContext());
        // Each new view starts with "Cash" as the payment mode, both in preferences and in the
        // field.
        SharedPref.write("payment_mode", "Cash");
        df2 = new DecimalFormat(".##");
        // Falls back to "%.2f" and "0" when the round-off preferences were never written.
        round_off_value = SharedPref.read("round_off", "%.2f");
        round_off_check = SharedPref.read("round_off_check", "0");
        paymentmode = "Cash";
        billNumber = "0";
        save_button = view.findViewById(R.id.billing_save_button_id);
        save_print = view.findViewById(R.id.billing_save_print_id);
        billing_paid1 = view.findViewById(R.id.billing_paid_id);
        image_rider = view.findViewById(R.id.image_rider);
        print_billing = view.findViewById(R.id.print_billing_id);
        additional_charge = view.findViewById(R.id.additional_charge_id1);
        add_cust = view.findViewById(R.id.add_cust_id);
        old_kot_button = view.findViewById(R.id.old_kot_button_id);
        // An empty table_id makes Integer.parseInt throw NumberFormatException in the handlers
        // below. Their catch blocks turn that into the msg22 toast.
        table_id = SharedPref.read("table_id", "");
        // A stored value of "1" turns on the rider requirement for settling.
        delivery_boy_select = SharedPref.read("delivery_boy_name", "0");
        total_text = view.findViewById(R.id.tvtotal_billing_id);
        addCustomer = view.findViewById(R.id.kot_addcustomer_id);
        preview_bill = view.findViewById(R.id.preview_billing_id);
        discount_billing = view.findViewById(R.id.discount_billing_id);
        payment_billing = view.findViewById(R.id.payment_billing_id);
        add_billing = view.findViewById(R.id.add_billing_id);
        coupon_billing = view.findViewById(R.id.coupon_billing_id);
        rider_layout = view.findViewById(R.id.rider_layout);
        txt_rider_name = view.findViewById(R.id.txt_rider_name);
        df2 = new DecimalFormat(".##");
        kot_items_list = new ArrayList<>();
        selectedChargesSet = new HashSet<>();
        itemlevelChargeArrayList = new ArrayList<>();
        itemlevelChargeHashSet = new HashSet<>();
        tmpos_orderchild_chargesArrayList = new ArrayList<>();
        // The rider row is always shown on this screen.
        rider_layout.setVisibility(View.VISIBLE);


        // Each billing feature stays enabled unless its "_delivery" preference is 0, in which case
        // its button is greyed with #808080 and disabled. The same check repeats for save,
        // save-and-print, discount, coupon, draft print, additional charges and bill status.
        int save_billing = SharedPref.read("save_billing_delivery", 1);
        if (save_billing == 0) {
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int save_and_print_billing = SharedPref.read("save_and_print_billing_delivery", 1);
        if (save_and_print_billing == 0) {
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }
        int applied_discount_billing = SharedPref.read("applied_discount_billing_delivery", 1);
        if (applied_discount_billing == 0) {
            discount_billing.setBackgroundColor(Color.parseColor("#808080"));
            discount_billing.setEnabled(false);
        }
        int coupon_code_billing = SharedPref.read("coupon_code_billing_delivery", 1);
        if (coupon_code_billing == 0) {
            coupon_billing.setBackgroundColor(Color.parseColor("#808080"));
            coupon_billing.setEnabled(false);
        }
        int draft_print_billing = SharedPref.read("draft_print_billing_delivery", 1);
        if (draft_print_billing == 0) {
            print_billing.setBackgroundColor(Color.parseColor("#808080"));
            print_billing.setEnabled(false);
        }
        int additional_charges_billing = SharedPref.read("additional_charges_billing_delivery", 1);
        if (additional_charges_billing == 0) {
            additional_charge.setBackgroundColor(Color.parseColor("#808080"));
            additional_charge.setEnabled(false);
        }
        int bill_status_billing = SharedPref.read("bill_status_billing_delivery", 1);
        if (bill_status_billing == 0) {
            add_billing.setBackgroundColor(Color.parseColor("#808080"));
            add_billing.setEnabled(false);
        }
        // pick the decimal format matching the configured round-off precision
        try {
            // The digit inside the round-off pattern picks the precision. "%.1f" gives ".#",
            // "%.2f" gives ".##" and "%.3f" gives ".###". A pattern containing none of these
            // digits leaves both formats as they were.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flag 0 only loads and displays the items. Each call registers another LiveData observer
        // on the table's billing items.
        fetchBillingItemsN(0);

        // With items already loaded the preview opens at once. Otherwise fetchBillingItemsN(1)
        // opens it as soon as the observer delivers a non-empty list.
        preview_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open preview bill dialog
                if (kot_items_list.size() > 0)
                    preViewInfoDialog(calculationObject);
                else
                    fetchBillingItemsN(1);
            }
        });
        // Needs a saved bill with no coupon on it. Payments already recorded on the order are
        // listed first, and choosing Yes deletes them, resets the mode to Cash and only then opens
        // the discount list.
        discount_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any parse or repository failure in this handler is caught and shown as
                    // msg22.
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        // A coupon already on the order blocks the plain discount. The coupon
                        // button, by contrast, does not check for a plain discount.
                        if (OrderObject.getCoupon() == null) {
                            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                            if (!payments.isEmpty()) {
                                StringBuilder prevPaymentString = new StringBuilder();
                                for (tmpos_order_payment pay : payments) {
                                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getString(R.string.payment_made));
                                builder.setMessage(getString(R.string.payment_msg) + "\n" + prevPaymentString);
                                // The positive button is labelled with the "no" string and only
                                // closes the dialog. The negative button carries "yes" and
                                // performs the reset.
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
                                        getAllDiscountsList();
                                    }
                                });
                                builder.show();
                            } else
                                getAllDiscountsList();
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), "For this order coupon discount is applied");
                            mdToast.show();
                        }
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });
        // Needs a saved bill. The coupon base is the subtotal minus any plain discount. For
        // example, subtotal 500 with discount "50" and no coupon yet gives 450, while an order
        // that already has a coupon discount uses the full 500.
        coupon_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                        String discount = OrderObject.getDiscount();
                        float coupon_discount = OrderObject.getCouponDiscounttotal();
                        // A null discount string or a non-zero coupon total skips the subtraction.
                        // A discount string that is not numeric throws, and the catch below only
                        // logs it.
                        if (discount != null && coupon_discount == 0) {
                            float order_discount = Float.valueOf(discount);
                            total_value_c = OrderObject.getOrder_subtotal() - order_discount;
                        } else {
                            total_value_c = OrderObject.getOrder_subtotal();
                        }
                        // As with discounts, recorded payments must be deleted before the coupon
                        // dialog opens. Declining leaves the order untouched.
                        if (!payments.isEmpty()) {
                            StringBuilder prevPaymentString = new StringBuilder();
                            for (tmpos_order_payment pay : payments) {
                                prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.payment_made));
                            builder.setMessage(getString(R.string.payment_msg) + "\n" + prevPaymentString);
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
                                    openCouponDialog(total_value_c, OrderObject);
                                }
                            });
                            builder.show();
                        } else
                            openCouponDialog(total_value_c, OrderObject);
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Payment modes can be chosen only for a saved bill. Only NumberFormatException, such as
        // an empty table id, is caught here.
        payment_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showPaymentDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (NumberFormatException e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        // Opens the cancel/free bill dialog, but only for a saved bill.
        add_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showCancelFreeDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });
        // Lists the store's riders. A null or empty result shows a toast instead of the dialog.
        image_rider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String store_id = SharedPref.read("store_id", "");
                    List<tmpos_delivery_boy> tmpos_delivery_boys = mposRepository.fetchAllDeliveryBoy(store_id);
                    if (tmpos_delivery_boys == null)
                        ShowMDToast("Delivery boys not found");
                    else if (tmpos_delivery_boys.size() == 0)
                        ShowMDToast("Delivery boys not found");
                    else
                        getRiderList(tmpos_delivery_boys);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        billing_paid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value of delivery_boy_select other than "1" settles immediately, without
                // looking at the rider.
                if (delivery_boy_select.equalsIgnoreCase("1")) {
                    // a rider must be chosen before settling
                    if (tmpos_delivery_boy_send == null)
                        ShowMDToast("Select the rider");

                    else
                        settledBill(0);
                } else
                    settledBill(0);
            }
        });
        // A saved bill blocks opening the old KOT dialog. Parse and repository failures show
        // msg22.
        old_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg21));
                        mdToast.show();
                    } else
                        openOldKotDialogFragment();
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        // Draft print. It re-runs the USB setup when the "usb" preference is 1, then prints either
        // the stored order or the unsaved totals.
        print_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1)
                        init1(getActivity());
                } catch (Exception e) {
                }
                if (kot_items_list.size() > 0) {
                    try {
                        // Printer record 4 is the same record that save-and-print reads. Its
                        // fields are copied into the printer fields before choosing the print
                        // path.
                        tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                        printertype = String.valueOf(tmpos_printer.getPrinter_type());
                        printeripaddress = tmpos_printer.getDevice_address();
                        printersize = String.valueOf(tmpos_printer.getPrinter_size());
                        printerportnumber = tmpos_printer.getPrinter_port_number();
                        tmpos_printer.getNo_of_prints();
                        print_support = tmpos_printer.getPrinter_support();
                        printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                        activate = tmpos_printer.getActivate();
                        // For a saved order the stored subtotal, total, tax and discount are
                        // printed with draft flag 0. For an unsaved table the totals come from
                        // calculationObject and the first argument is 1, which selects the
                        // draft-before-save layout in usbPrintCopy.
                        if (!billNumber.equals("0")) {
                            float Order_subtotal;
                            float Order_total;
                            float Order_Tax;
                            String Order_Discount;

                            //when order exists
                            tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            Order_subtotal = tmpos_order.getOrder_subtotal();
                            Order_total = tmpos_order.getOrder_total();
                            Order_Tax = tmpos_order.getOrder_level_total_taxes();
                            Order_Discount = tmpos_order.getDiscount();
                            //additional charges
                            OrderInfoClass orderInfoClass = new OrderInfoClass();
                            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());
                            // The charge text is built from the order's stored charges against the
                            // actual grand total plus item-level charges, in the printer's size
                            // and round-off format.
                            String all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList, (calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges()), SharedPref.read("currency", null), tmpos_printer.getPrinter_size(), round_off_value);
                            Print print = new Print(getActivity(), 1);
                            // Printer type "3" renders bitmaps and sends them over USB. Type "4"
                            // uses Print's separate copy method. Any other type prints through
                            // printCopy only when the printer is activated.
                            if (printertype.equals("3")) {
                                usbPrintCopy(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                            }

                        } else {
                            // Order-level charges are worked out for the unsaved table using the
                            // current calculationObject, without writing an order.
                            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, billNumber, 4, calculationObject, decimal_check);
                            double additional_amount = calculatedPreviousOrder.getAdditional_amount();
                            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                            //print when order does not exist
                            float Order_subtotal = (float) (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges());
                            float Order_total = (float) calculationObject.getGrandTotal();
                            float Order_Tax = (float) calculationObject.getOrder_level_total_taxes();
                            String Order_Discount = String.valueOf(calculationObject.getDiscount());
                            float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));
                            // With inclusive tax (tax_method 1) the printed total is grand total
                            // plus order charges plus item-level charges. Otherwise the tax is
                            // added as well. For example, grand 100, charges 10, item charges 5
                            // and tax 18 give 115 or 133.
                            if (tax_method == 1) {
                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges());
                            } else {
                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges() + Order_Tax);
                            }
                            Print print = new Print(getActivity(), 1);
                            if (printertype.equals("3")) {
                                usbPrintCopy(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                            }
                            // After a draft print of an unsaved table the charge filter list is
                            // emptied.
                            if (chargesFilterArrayList != null)
                                chargesFilterArrayList.clear();

                        }

                    } catch (Exception e) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                        mdToast.show();
                        e.printStackTrace();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        // Flag 1 saves without printing, and status 0 means no settling afterwards.
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndSaveAndPrintbyCommon(1, 0);
            }
        });
        // Flag 2 saves and prints, after re-running the USB setup when the "usb" preference is 1.
        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1)
                        init1(getActivity());
                } catch (Exception e) {
                }
                saveAndSaveAndPrintbyCommon(2, 0);
            }
        });

        // Additional charges need loaded items. Without them a toast appears and a refetch is
        // started.
        additional_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kot_items_list.size() > 0) {
                    getAllChargesList();

                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();
                    fetchBillingItemsN(0);
                }
            }
        });

        // add customer
        add_cust.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the customer dialog. Saving there updates the KOT and the order's
                // customer.
                getAllCustomer();
            }
        });
        try {
            // A status_flag argument of "1" settles the bill at once with flag 1. Any other value,
            // or no value, only fetches. With no arguments at all getArguments() is null, and the
            // catch shows the exception message.
            String status_flag = getArguments().getString("status_flag");
            if (status_flag != null) {
                System.out.println("on attached argument call");
                if (status_flag.equalsIgnoreCase("1")) {
                    //hit settle bill
                    settledBill(1);
                } else {
                    fetchBillingItemsN(0);
                }
            } else
                fetchBillingItemsN(0);
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Shows the rider list full screen. It cannot be cancelled by touch: Update needs a rider to
     * have been checked, while Close and the close icon discard the choice.
     */
    public void getRiderList(List<tmpos_delivery_boy> model) {

        View view = View.inflate(mContext, R.layout.layout_rider_dialog, null);
        // The theme already makes the dialog full screen, and setLayout with MATCH_PARENT below
        // keeps it that way.
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Computed but not applied; the dialog is shown full screen
        int width = (int) (metrics.widthPixels * 0.6F);
        int height = (int) (metrics.heightPixels * 0.9F);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView close_preview_id = dialog.findViewById(R.id.close_preview_id);

        RecyclerView dialogrcv_id = dialog.findViewById(R.id.dialogrcv_id);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        Button btn_update = dialog.findViewById(R.id.btn_update);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);

        dialogrcv_id.setLayoutManager(linearLayoutManager);
        // Checking a row in CustomAdapter3 writes tmpos_delivery_boy_send directly. Update then
        // only copies the name into the rider label.
        customAdapter3 = new CustomAdapter3(model);
        dialogrcv_id.setAdapter(customAdapter3);

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tmpos_delivery_boy_send == null) {
                    ShowMDToast("Select Rider");
                } else {
                    txt_rider_name.setText("" + tmpos_delivery_boy_send.getName());
                    dialog.dismiss();
                }
            }
        });

        close_preview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selection on close means the settle button's rider check fails
                // again until a rider is updated.
                tmpos_delivery_boy_send = null;
                dialog.dismiss();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tmpos_delivery_boy_send = null;
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Returning to the screen re-reads the table's items. Any exception message is shown as a
     * toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAGAB", "onResume");
        try {
            fetchBillingItemsN(0);
        } catch (Exception e) {
            Toast.makeText(getActivity(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Builds the bill from the table's KOT items. It attaches item-level charges to matching
     * items, rounds each item's tax, rebuilds the list adapter and totals, and then runs the
     * follow-up chosen by flag. Flag 1 opens the preview, 3 saves, 4 saves and prints, and 0 does
     * nothing more.
     */
    private void fetchBillingItemsN(int flag) {

      try{
            // Each returned string is a comma-separated list of item ids carrying item-level
            // charges. The local list hides the field with the same name inside this method.
            List<String> chargesFilterArrayList = mposRepository.fetchItemLevelCharges(1, 4);

            List<String> items_list = new ArrayList<>();
            // item ids that carry item-level charges, collected from comma separated lists
            List<String> itemList1 = new ArrayList<>();
            // For example, "12,15" and "15" give the ids 12, 15 and 15. Duplicates are kept, so an
            // id listed twice is matched twice below.
            for (String str : chargesFilterArrayList) {
                List<String> itemList = Arrays.asList(str.split(","));
                itemList1.addAll(itemList);
            }

            // The table id is re-read so that a table change made elsewhere through preferences is
            // picked up.
            table_id = SharedPref.read("table_id", "");
            // The activity is the lifecycle owner, so this callback runs on every change of the
            // table's billing items while the activity lives. Every call to this method adds one
            // more observer.
            mposRepository.fetchBillingItems(1, Integer.parseInt(table_id)).observe(getActivity(), new Observer<List<tmpos_kot_items>>() {
                @Override
                public void onChanged(List<tmpos_kot_items> tmpos_kot_items) {

                    // An empty list changes nothing, so the previous items and total stay on
                    // screen.
                    if (tmpos_kot_items.size() > 0) {

                        // New lists are built for each change, so charge rows and items from an
                        // earlier emission are not carried over.
                        kot_items_list = new ArrayList<>();
                        tmpos_orderchild_chargesArrayList = new ArrayList<>();
                        tmpos_orderchild_chargesArrayList.clear();

                        kot_items_list.clear();

                        String store_id = SharedPref.read("store_id", null);
                        for (tmpos_kot_items kotItem : tmpos_kot_items) {

                                for(String items :itemList1) {

                                    // Item ids are compared as integers after parsing each listed
                                    // id.
                                    if (kotItem.getItem_id() == Integer.parseInt(items)) {

                                        // The charge collections restart for each match, so the
                                        // list later handed to the item holds only the charges
                                        // found in this match.
                                        itemlevelChargeArrayList = new ArrayList<>();
                                        itemlevelChargeArrayList.clear();
                                        itemlevelChargeHashSet = new HashSet<ItemlevelCharge>();
                                        itemlevelChargeHashSet.clear();

                                        discout_flag = 1;

                                        System.out.println("fetch charges-->" + items);


                                        // Fetches the charge definitions that apply to this item
                                        // id.
                                        List<tmpos_charges> tmpos_chargesArrayList = mposRepository.fetchItemLevelChargesInfo1(1, 3, items);
                                        if (tmpos_chargesArrayList.size() > 0) {
                                            for (tmpos_charges chargesInfo : tmpos_chargesArrayList) {
                                                // per_or_fixed 0: fixed amount charge, otherwise a percentage of the item price
                                                if (chargesInfo.getPer_or_fixed() == 0) {

                                                    // A fixed charge is taken at its configured amount
                                                    // here. The item list multiplies it by quantity only
                                                    // for display.
                                                    double amount = 0.0;
                                                    amount =chargesInfo.getAmount();


                                                    // Complimentary items have their amount and prices
                                                    // set to 0. In the percentage branch this happens
                                                    // after the charge was computed, so the charge there
                                                    // is based on the price before zeroing.
                                                    if (kotItem.getIs_complimentary() == 0) {
                                                    } else {
                                                        kotItem.setAmount(0);
                                                        kotItem.setSale_price(0);
                                                        kotItem.setItem_price(0);
                                                        kotItem.setIs_complimentary(1);

                                                    }

                                                    // The order id "0" is a placeholder.
                                                    // saveAndSaveAndPrintbyCommon replaces it with the
                                                    // new order id before inserting the row.
                                                    tmpos_orderchild_charges obj = new tmpos_orderchild_charges();
                                                    obj.setOrder_id("0");
                                                    obj.setOrder_item_id(kotItem.getItem_id());
                                                    obj.setCharge_title(chargesInfo.getTitle());
                                                    obj.setCharge_amount(chargesInfo.getAmount());
                                                    obj.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                    obj.setCalculated_charge(amount);
                                                    obj.setKot_id(kotItem.getId());
                                                    // A taxable charge carries tax_amount percent of the
                                                    // charge. For example, a charge of 20 with tax 5 has
                                                    // a calculated tax of 1.0.
                                                    int tax_flag = chargesInfo.getIs_tax_applicable();
                                                    if (tax_flag == 0) {
                                                        obj.setCalculated_tax(0);
                                                        obj.setCalculate_tax_for_item_charges(0);
                                                    } else {
                                                        double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                        obj.setCalculated_tax(res);

                                                        obj.setCalculate_tax_for_item_charges(1);

                                                    }


                                                    // The display and calculation copy of the charge,
                                                    // holding the same tax fields as the order-child
                                                    // row.
                                                    ItemlevelCharge avail_obj = new ItemlevelCharge();
                                                    avail_obj.setChargeId(chargesInfo.getCharge_id());
                                                    avail_obj.setTitle(chargesInfo.getTitle());
                                                    avail_obj.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                    avail_obj.setIsDefault(chargesInfo.getIs_default());
                                                    avail_obj.setBillingFlag(chargesInfo.getBilling_flag());
                                                    avail_obj.setAmount(chargesInfo.getAmount());
                                                    avail_obj.setStoreId(store_id);
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                        if (tax_flag == 0) {

                                                            avail_obj.setCalculated_tax(0);
                                                            avail_obj.setCalculate_tax_for_item_charges(0);
                                                        } else {
                                                            double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                            avail_obj.setCalculated_tax(res);
                                                            avail_obj.setCalculate_tax_for_item_charges(1);

                                                        }


                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());

                                                    avail_obj.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                                    avail_obj.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());
                                                    avail_obj.setCalculated_charge(amount);
                                                    avail_obj.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                    avail_obj.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                    avail_obj.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());

                                                    avail_obj.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());

                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());

                                                    // The item keeps only the last charge in these
                                                    // single-value fields. The full set is attached
                                                    // after the loop as a list.
                                                    kotItem.setItemlevelCharges(avail_obj);

                                                    kotItem.setTmpos_orderchild_charges(obj);

                                                    // The row is kept for insertion at save time, and
                                                    // the ItemlevelCharge is kept for the item's list.
                                                    tmpos_orderchild_chargesArrayList.add(obj);
                                                    itemlevelChargeArrayList.add(avail_obj);
                                                    itemlevelChargeHashSet.add(avail_obj);
                                                } else {

                                                    double amount;
                                                    // The percentage base depends on the discount state.
                                                    // With no discount available it is the item price.
                                                    // With applicable_on_amount 1 it is the sale price.
                                                    // With discount type 1 it is the sale price less
                                                    // that percent, and otherwise the sale price less
                                                    // the flat discount.
                                                    if (kotItem.getDisc_available() == 1) {
                                                        if (chargesInfo.getApplicable_on_amount() == 1) {
                                                            amount = ((kotItem.getSale_price() / 100) * chargesInfo.getAmount());
                                                        } else if (kotItem.getDiscount_type() == 1) {
                                                            // Example: sale price 200, 10 percent item discount
                                                            // and a 5 percent charge give a base of 180 and a
                                                            // charge of 9.0.
                                                            double amount_temp=   (kotItem.getSale_price() - (kotItem.getSale_price() / 100) * kotItem.getDiscount_rate());
                                                            amount = ((amount_temp / 100) * chargesInfo.getAmount());
                                                        } else {
                                                            // Example: sale price 200, flat discount 30 and a 5
                                                            // percent charge give a base of 170 and a charge of
                                                            // 8.5.
                                                            double amount_temp=   (kotItem.getSale_price() - kotItem.getDiscount_rate());
                                                            amount = ((amount_temp / 100) * chargesInfo.getAmount());
                                                        }
                                                    } else {
                                                        // With no discount, an item price of 200 and a 5
                                                        // percent charge give 10.0.
                                                        amount = ((kotItem.getItem_price() / 100) * chargesInfo.getAmount());
                                                    }

                                                    if (kotItem.getIs_complimentary() == 0) {
                                                    } else {
                                                        kotItem.setAmount(0);
                                                        kotItem.setSale_price(0);
                                                        kotItem.setItem_price(0);
                                                        kotItem.setIs_complimentary(1);
                                                    }

                                                    tmpos_orderchild_charges obj = new tmpos_orderchild_charges();
                                                    obj.setOrder_id("0");
                                                    obj.setOrder_item_id(kotItem.getItem_id());
                                                    obj.setCharge_title(chargesInfo.getTitle());
                                                    obj.setCharge_amount(chargesInfo.getAmount());
                                                    obj.setPer_fixed(chargesInfo.getPer_or_fixed());
                                                    obj.setCalculated_charge(amount);
                                                    obj.setKot_id(kotItem.getId());
                                                    int tax_flag = chargesInfo.getIs_tax_applicable();
                                                    if (tax_flag == 0) {
                                                        obj.setCalculated_tax(0);
                                                        obj.setCalculate_tax_for_item_charges(0);
                                                    } else {

                                                        double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                        obj.setCalculated_tax(res);
                                                        obj.setCalculate_tax_for_item_charges(1);

                                                    }


                                                    ItemlevelCharge avail_obj = new ItemlevelCharge();
                                                    avail_obj.setChargeId(chargesInfo.getCharge_id());
                                                    avail_obj.setTitle(chargesInfo.getTitle());
                                                    avail_obj.setPerOrFixed(chargesInfo.getPer_or_fixed());
                                                    avail_obj.setIsDefault(chargesInfo.getIs_default());
                                                    avail_obj.setBillingFlag(chargesInfo.getBilling_flag());
                                                    avail_obj.setAmount(chargesInfo.getAmount());
                                                    avail_obj.setStoreId(store_id);
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                    if (tax_flag == 0) {

                                                        avail_obj.setCalculated_tax(0);
                                                        avail_obj.setCalculate_tax_for_item_charges(0);
                                                    } else {
                                                        double res = ((chargesInfo.getTax_amount() * amount) / 100);
                                                        avail_obj.setCalculated_tax(res);

                                                        avail_obj.setCalculate_tax_for_item_charges(1);

                                                    }

                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                    avail_obj.setCalculated_charge(amount);
                                                    avail_obj.setChargeApplicableOn(chargesInfo.getCharge_applicable_on());
                                                    avail_obj.setDeliveryFreeAfteramount(chargesInfo.getDelivery_free_afteramount());
                                                    avail_obj.setDeliveryApplicablePlatform(chargesInfo.getDelivery_applicable_platform());

                                                    avail_obj.setIsTaxApplicable(chargesInfo.getIs_tax_applicable());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());
                                                    avail_obj.setCalculate_tax_for_item_charges(chargesInfo.getCalculate_tax_for_item_charges());
                                                    avail_obj.setApplicableOnItems(chargesInfo.getApplicable_on_items());

                                                    avail_obj.setApplicable_on_amount(chargesInfo.getApplicable_on_amount());

                                                    obj.setTax_title(chargesInfo.getTax_title());
                                                    obj.setTax_divided(chargesInfo.getTax_devided());
                                                    obj.setTax_amount(chargesInfo.getTax_amount());
                                                    obj.setIs_tax_included(chargesInfo.getIs_tax_included());

                                                    avail_obj.setTax_divided(chargesInfo.getTax_devided());
                                                    avail_obj.setTax_title(chargesInfo.getTax_title());
                                                    avail_obj.setTaxAmount(chargesInfo.getTax_amount());
                                                    avail_obj.setIsTaxIncluded(chargesInfo.getIs_tax_included());

                                                    kotItem.setItemlevelCharges(avail_obj);

                                                    kotItem.setTmpos_orderchild_charges(obj);

                                                    tmpos_orderchild_chargesArrayList.add(obj);
                                                    itemlevelChargeArrayList.add(avail_obj);
                                                    itemlevelChargeHashSet.add(avail_obj);

                                                }
                                            }

                                        }
                                        // Copied out of a HashSet, so the charges follow the set's
                                        // iteration order, not the order they were found in.
                                        ArrayList<ItemlevelCharge> flower_array = new ArrayList<ItemlevelCharge>(itemlevelChargeHashSet);

                                        kotItem.setItemlevelChargesList(flower_array);
                                    }


                                }

                                // Rounds the item's total tax to the configured precision by
                                // formatting and parsing back. With ".##", 12.3456 becomes 12.35.
                                // The US symbols keep the dot that parseFloat expects.
                                float total_tax_amt =   kotItem.getItem_total_tax_value();
                                total_tax_amt = Float.parseFloat(decimal_check.format(total_tax_amt));
                                kotItem.setItem_total_tax_value(total_tax_amt);

                                kot_items_list.add(kotItem);

                        }

                        // Divisibility, tax name, tax method and tax percent are taken from the
                        // first item and used for the whole bill.
                        is_dividable = kot_items_list.get(0).getItem_is_devidable();
                        tax_name = kot_items_list.get(0).getItem_tax_name();
                        tax_method = kot_items_list.get(0).getItem_tax_method();
                        tax_per = kot_items_list.get(0).getItem_tax_per();
                        // Refreshed so that the totals and follow-up actions know whether an order
                        // is already saved.
                        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                        itemlistAdapter1 = new DeliveryBillingFragment.itemlistAdapter1(kot_items_list);
                        ta_kot_recycler.setAdapter(itemlistAdapter1);
                        // Recomputes the totals from the rebuilt items for the saved order or the
                        // table.
                        calculationObject = CalculationFunction.calculateTotalOrder(
                                mposRepository, kot_items_list, billNumber, table_id, 4);

                        // A saved order shows just the grand total. For example, with round-off
                        // on, 123.6 shows as 124 formatted as "124.00". An unsaved table goes
                        // through settotalonPage, which adds charges and any exclusive tax.
                        if (!billNumber.equals("0")) {

                            String merchantCurrency_temp = SharedPref.read("currency", "");

                            double amount;

                            if (round_off_check.equalsIgnoreCase("1")) {
                                amount = Math.round(calculationObject.getGrandTotal());
                            }else{
                                amount = calculationObject.getGrandTotal();
                            }

                            total_text.setText(merchantCurrency_temp + String.format(round_off_value, amount));
                        } else {
                            settotalonPage();

                        }

                        // Flags 3 and 4 are how saveAndSaveAndPrintbyCommon retries once items
                        // have loaded. Flag 4 first re-runs the USB setup, as the save-and-print
                        // button does.
                        if (flag==1) {
                            preViewInfoDialog(calculationObject);
                        }
                        else if (flag==3) {
                            saveAndSaveAndPrintbyCommon(1, 0);

                        }
                        else if (flag==4) {


                            try {
                                SharedPref.init(getActivity());
                                SharedPref2.init(getActivity());
                                int is_usb_printer=SharedPref2.read("usb",0);
                                if(is_usb_printer==1) {
                                    init1(getActivity());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            saveAndSaveAndPrintbyCommon(2, 0);


                        }


                    }
                }
            });
         }catch(Exception e){
        e.printStackTrace();
        }

    }







    /**
     * Recomputes the totals and writes the total label. For a saved order it shows the grand
     * total. For an unsaved table it adds the virtual and item-level charges, plus the order-level
     * tax when tax is exclusive.
     */
    private void settotalonPage() {

        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

        // Uses the items kept by the last fetch, so a call before any items loaded works on an
        // empty list.
        if (!billNumber.equals("0")) {
            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(
                    mposRepository, kot_items_list, billNumber, table_id, 4);

            String merchantCurrency_temp = SharedPref.read("currency", "");

            double amount;
            if (round_off_check.equalsIgnoreCase("1")) {
                amount = Math.round(calculationObject.getGrandTotal());
            }else{
                amount = calculationObject.getGrandTotal();
            }

            total_text.setText(merchantCurrency_temp + String.format(round_off_value, amount));
        } else {

            CalculationObject calculationObject = CalculationFunction.calculateTotalOrder(
                    mposRepository, kot_items_list, billNumber, table_id, 4);

            String merchantCurrency_temp = SharedPref.read("currency", "");
            // The sum passes through a float before widening back to double.
            double temp_grand = (float) (calculationObject.getGrandTotal() + calculationObject.getVirtual_charges());

            // Example: grand 200, virtual charges 20 and item charges 10 show 230 with inclusive
            // tax. With tax 36 exclusive the label shows 266, and round-off then rounds that to a
            // whole number.
            if (tax_method == 1) {
                temp_grand = temp_grand + calculationObject.getItemleveltotalCharges();


                double amount;
                if (round_off_check.equalsIgnoreCase("1")) {
                    amount = Math.round(temp_grand);
                }else{
                    amount = temp_grand;
                }

                total_text.setText(
                        merchantCurrency_temp + String.format(round_off_value, amount));
            } else {
                temp_grand = temp_grand + calculationObject.getOrder_level_total_taxes()
                        + calculationObject.getItemleveltotalCharges();

                double amount;
                if (round_off_check.equalsIgnoreCase("1")) {
                    amount = Math.round(temp_grand);
                }else{
                    amount = temp_grand;
                }
                total_text.setText(
                        merchantCurrency_temp + String.format(round_off_value, amount));
            }

        }
    }

    /**
     * On the first attach only, it builds the repository and database handle and runs the same
     * status_flag logic as onCreateView, so a status_flag of "1" can start settling before the
     * view exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("FRAGAB","onAttach");
        // The flag is cleared only after the arguments were handled. An exception in that block is
        // shown as a toast and still reaches the reset.
        if(doInOnAttach){
            try{
                mposRepository = new MposRepository(getActivity());
                roomDatabase =    mydb.getDatabase(getActivity());
                table_id = SharedPref.read("table_id","");
                try {
                    String status_flag = getArguments().getString("status_flag");
                    if(status_flag != null) {
                        System.out.println("on attached argument call");
                        if(status_flag.equalsIgnoreCase("1")){

                            settledBill(1);
                        }else {
                            fetchBillingItemsN(0);
                        }
                    }else {
                        fetchBillingItemsN(0);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(),e.getMessage().toString(),Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                doInOnAttach = false;
            }catch (Exception e){

            }
        }
    }

    /**
     * Once the view exists, every visibility change, shown or hidden, refetches the items for the
     * stored table id.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisible){
            table_id = SharedPref.read("table_id","");
            fetchBillingItemsN(0);
        }
        System.out.println("In Billing ********************************************************************");
    }

    /**
     * Builds the bill preview dialog. A saved order is shown from its stored totals, charges and
     * customer. An unsaved table is shown from calculationObject plus the current order-level
     * charges and the KOT's customer and note.
     */
    private void preViewInfoDialog(CalculationObject calculationObject) {

        // Replaces whatever dialog8 held, so later dismiss calls act on this preview.
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.bill_preview_layout);
        dialog8.setCancelable(false);
        LinearLayout tahd_additional_charges = (LinearLayout) dialog8.findViewById(R.id.tahd_additional_charges_id);
        TextView pre_dining = (TextView) dialog8.findViewById(R.id.pre_dining);
        TextView pre_table_id = (TextView) dialog8.findViewById(R.id.pre_table_id);
        TextView pre_user_id = (TextView) dialog8.findViewById(R.id.pre_user_id);

        pre_dining.setText("Home Delivery");
        // Table name and user come from preferences and show "null" when the key is missing.
        pre_table_id.setText("Table :"+ SharedPref.read("table_name",null));
        pre_user_id.setText("User :"+ SharedPref.read("username",null ));

        LinearLayout discount_linear = (LinearLayout) dialog8.findViewById(R.id.discount_linear_id);
        LinearLayout coupon_discount_linear = (LinearLayout) dialog8.findViewById(R.id.coupon_discount_linear_id);
        LinearLayout gst_linear = (LinearLayout) dialog8.findViewById(R.id.gst_liner_id1);
        TextView total_value_text = (TextView) dialog8.findViewById(R.id.total_value_id);
        TextView total_tax_taxt = (TextView) dialog8.findViewById(R.id.total_tax_text_id);
        TextView discount_text = (TextView) dialog8.findViewById(R.id.discount_id);
        TextView coupon_discount_text = (TextView) dialog8.findViewById(R.id.coupon_discount_id);
        TextView txt_coupon_discount_heading = (TextView) dialog8.findViewById(R.id.txt_coupon_discount_heading);
        TextView txt_discount_heading = (TextView) dialog8.findViewById(R.id.txt_discount_heading);
        TextView alternative_outlet_name1 = (TextView)dialog8.findViewById(R.id.alertnative_name_id1);
        TextView gst_text_view = (TextView) dialog8.findViewById(R.id.gsttextViewId);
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
        ImageView qr_code1 = (ImageView)dialog8.findViewById(R.id.qr_code_id1);
        RecyclerView preview_recycler = (RecyclerView) dialog8.findViewById(R.id.preview_recycler_id);

        LinearLayout layout_customer = (LinearLayout) dialog8.findViewById(R.id.layout_customer);
        TextView tv_customer =  (TextView) dialog8.findViewById(R.id.tv_customer);

        LinearLayout layout_tax = (LinearLayout) dialog8.findViewById(R.id.layout_tax);

        TextView txt_pay_mode =  (TextView) dialog8.findViewById(R.id.txt_pay_mode);
        TextView txt_bill_number =  (TextView) dialog8.findViewById(R.id.txt_bill_number);
        TextView tv_kot_note =  (TextView) dialog8.findViewById(R.id.tv_kot_note);
        LinearLayout layout_kot_info =  (LinearLayout) dialog8.findViewById(R.id.layout_kot_info);

        rest_name.setText(SharedPref.read("store_name",null));

        try {
            // A missing "customer_object" gives a null string, which Gson turns into a null
            // object, so the customer row is hidden.
            String customer = SharedPref.read("customer_object",null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            if (customerobj != null){
                layout_customer.setVisibility(View.VISIBLE);
                String mno = "";
                if (customerobj.getPhone()!=null && !customerobj.getPhone().isEmpty()){
                    mno = " ("+customerobj.getPhone() +")";
                }
                tv_customer.setText("Customer: "+customerobj.getName() + mno);
            }else {
                layout_customer.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        String add1 = SharedPref.read("user_line_1",null);
        // Both a missing value and the literal text "null" count as empty address lines.
        if(add1 == null || add1.equals("null")){
            add1="";
        }
        String add2 = SharedPref.read("user_line_2",null);
        if(add2 == null || add2.equals("null")){
            add2="";
        }
        rest_address.setText(add1 + " "+add2);

        String alternative_outlet_name = SharedPref.read("alternative_outlet_name","");
        try {
            // The alternative outlet name appears only when it is non-empty and is not the text
            // "null".
            if (alternative_outlet_name.equals("null")||alternative_outlet_name.isEmpty()){
            }else {
                alternative_outlet_name1.setVisibility(View.VISIBLE);
                alternative_outlet_name1.setText(alternative_outlet_name);
            }
        }catch (Exception e){}
        MyUtility myUtility =new MyUtility();
        current_date_time.setText(myUtility.getDatabaseFormatedDate()+myUtility.getTime());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);

        preview_recycler.setLayoutManager(linearLayoutManager);

        close_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        // Empty prefix concatenated into several labels, so it adds nothing to the text.
        String tab_name = "";

        // Re-read here so the preview takes the saved or unsaved path according to the current
        // table state.
        billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));

        if (!billNumber.equals("0")){
            tmpos_order currentOrderObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            try {
                // The rider's name is appended to the payment mode when one has been chosen.
                if (tmpos_delivery_boy_send==null){
                    txt_pay_mode.setText(tab_name +currentOrderObj.getPayment());
                }else {
                    txt_pay_mode.setText(tab_name +currentOrderObj.getPayment() +"    DBoy: "+tmpos_delivery_boy_send.getName());
                }

                // The order's customer name and phone replace the customer read from preferences.
                // A null name hides the row.
                if (currentOrderObj!=null){
                    if (currentOrderObj.getCust_name()!=null) {
                        layout_customer.setVisibility(View.VISIBLE);
                        tv_customer.setText("Customer: "+ currentOrderObj.getCust_name() +" ("+ currentOrderObj.getPhone()+")");
                    }else {
                        layout_customer.setVisibility(View.GONE);
                    }
                }

                txt_bill_number.setVisibility(View.VISIBLE);
                txt_bill_number.setText("Bill No:"+currentOrderObj.getBill_number());

            }catch (Exception e){
                e.printStackTrace();
            }
            ArrayList<tmpos_order_charges> order_chargesList = new ArrayList<>();
            // Looks the charges up by billNumber, which holds the order id.
            // getChargesInfoSavedBill turns them into display text and a summed amount.
            List<tmpos_order_charges> order_chargesList1 =  mposRepository.fetchAllOrderChargesByOrderId(String.valueOf(billNumber));

            CalculatedPreviousOrder calculatedPreviousOrder =  CalculationFunction.getChargesInfoSavedBill(mposRepository,billNumber,4,calculationObject,order_chargesList1);

            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();

            double additional_amount = calculatedPreviousOrder.getAdditional_amount();


            // The text is a comma-separated list with a trailing comma. For example, "Delivery:
            // 20,Packing: 10," loses the last comma and becomes two right-aligned rows.
            if (!all_charge_string.isEmpty()){

                ArrayList<String> all_charge_list = new ArrayList<>();

                //Getting rid of comma at end of string
                if(all_charge_string.endsWith(",")){
                    all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                }

                //Seperate all the strings by Splitting into array by , and add
                //all the values from the array to the list
                String[] splitOutletName = all_charge_string.split(",");
                List<String> tempList = Arrays.asList(splitOutletName);
                // Rows are added only when the summed additional amount is non-zero.
                if (additional_amount!=0){
                    for (int i = 0; i<tempList.size(); i++){
                        TextView rowTextView = new TextView(getActivity());
                        rowTextView.setText(tempList.get(i));
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        // add the textview to the linearlayout
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(params1);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            }

            total_tax_taxt.setText("Total "+tax_name);
            // The stored order-level tax is shown with the round-off pattern.
            total_tax.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes()));
            double total;
            // The stored order total, rounded to a whole number when round-off is on.
            if (round_off_check.equalsIgnoreCase("1")){
                total = Math.round(currentOrderObj.getOrder_total()) ;
            }else {
                total = (currentOrderObj.getOrder_total());
            }

            grand_total1.setText(String.format(round_off_value, total));
            // The shown subtotal includes the stored item-level charges.
            total_value_text.setText(String.format(round_off_value, currentOrderObj.getOrder_subtotal() + currentOrderObj.getItem_level_total_charges()));
            // A divisible tax shows the percent and two equal halves. For example, 36 shows as
            // 18.00 and 18.00.
            if (is_dividable == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                cgsttext.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes() / 2));
                sgsttext.setText(String.format(round_off_value, currentOrderObj.getOrder_level_total_taxes() / 2));
            } else {
                layout_tax.setVisibility(View.VISIBLE);

                // The single tax heading says "Incl." for tax_method 1 and "Excl." otherwise.
                if(tax_method == 1){
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Incl.)");
                }else{
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            float order_discount_Amount = 0;
            float only_discount_amount = 0;
            float coupon_discount_Amount = 0;
            float discount_amount = 0;
            float actual_only_discount = 0;

            // A null or non-numeric discount string throws here. The values already parsed are
            // kept and the rest stay 0.
            try {
                discount_amount = Float.parseFloat(currentOrderObj.getDiscount());
                only_discount_amount = Float.parseFloat(currentOrderObj.getDiscount());
                coupon_discount_Amount = Float.parseFloat(df2.format(currentOrderObj.getCouponDiscounttotal()));
                // The stored discount includes the coupon discount. For example, discount "60"
                // with coupon total 20 shows a coupon line of 20 and a plain discount line of 40.
                order_discount_Amount = only_discount_amount + coupon_discount_Amount;
            }catch (Exception e){
                e.printStackTrace();
            }

            if (order_discount_Amount != 0) {
                if (coupon_discount_Amount != 0) {
                    coupon_discount_linear.setVisibility(View.VISIBLE);
                    String disc_heading;
                    // Coupon type 1 shows its value with a percent sign. Other types show the raw
                    // value.
                    if (currentOrderObj.getCouponDiscounttype() ==1){
                        disc_heading = " " + currentOrderObj.getCouponDiscount() +" %" ;
                    }else {
                        disc_heading = " " + currentOrderObj.getCouponDiscount();                                }
                    txt_coupon_discount_heading.setText("Coupon discount :("+  currentOrderObj.getCoupon()+ disc_heading+")");
                    coupon_discount_text.setText(String.format(round_off_value, currentOrderObj.getCouponDiscounttotal()));
                }
                // The tax row is hidden for zero tax only on this discounted path.
                if (currentOrderObj.getOrder_level_total_taxes()==0){
                    total_tax_taxt.setVisibility(View.GONE);
                    total_tax.setVisibility(View.GONE);
                }
                if (only_discount_amount != 0) {
                    if (coupon_discount_Amount != 0 && discount_amount != 0) {
                        // When both a coupon and a plain discount exist, the plain part is the
                        // stored discount minus the coupon total.
                        actual_only_discount = only_discount_amount - coupon_discount_Amount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(String.format(round_off_value, actual_only_discount));
                            txt_discount_heading.setText(tab_name+getString(R.string.discount) +tab_name+ discount_title);
                        }
                    } else {
                        // Without a coupon the stored discount string is shown as saved.
                        actual_only_discount = only_discount_amount - coupon_discount_Amount;
                        if (actual_only_discount != 0) {
                            discount_linear.setVisibility(View.VISIBLE);
                            discount_text.setText(currentOrderObj.getDiscount());
                            txt_discount_heading.setText(tab_name+getString(R.string.discount) +tab_name+ discount_title);
                        }
                    }
                }
            } else {
                // No discount hides the discount row and writes the rounded or raw order total
                // again.
                discount_linear.setVisibility(View.GONE);
                double total1;
                if (round_off_check.equalsIgnoreCase("1")){
                    total1 = Math.round(currentOrderObj.getOrder_total());
                }else {
                    total1 =(currentOrderObj.getOrder_total());
                }
                grand_total1.setText(String.format(round_off_value, total1));
            }

            try {
                // The KOT note row appears only when the note is non-empty. A KOT without a note
                // still gets "Note :" as text in a row that stays hidden.
                tmpos_kot tmpos_kot = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot!=null){
                    String temp_note = "Note :";
                    if (tmpos_kot.getNote()!=null && !tmpos_kot.getNote().isEmpty()){
                        temp_note+= " "+tmpos_kot.getNote() +tab_name;
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(tab_name+ temp_note);
                }else {
                    layout_kot_info.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                // For an unsaved table the customer comes from the table's KOT, not from the
                // customer preference.
                tmpos_kot tmpos_kot_customer = mposRepository.getKotCust(1,Integer.parseInt(table_id));

                if (tmpos_delivery_boy_send==null){
                    txt_pay_mode.setText(tab_name + paymentmode);
                }else {
                    txt_pay_mode.setText(tab_name +paymentmode +"    DBoy: "+tmpos_delivery_boy_send.getName());
                }

                if (tmpos_kot_customer!=null){
                    String mno = tab_name;
                    if (tmpos_kot_customer.getCustomer_mobile()!=null && !tmpos_kot_customer.getCustomer_mobile().isEmpty()){
                        mno = " ("+tmpos_kot_customer.getCustomer_mobile() +")";
                    }
                    layout_customer.setVisibility(View.VISIBLE);
                    tv_customer.setText("Customer: "+tmpos_kot_customer.getCustomer_name()+mno);

                }else {
                    layout_customer.setVisibility(View.GONE);
                }

                txt_bill_number.setVisibility(View.GONE);

            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                tmpos_kot tmpos_kot = mposRepository.getKOTInfo(Integer.parseInt(table_id));
                if (tmpos_kot!=null){
                    String temp_note = "Note :";
                    if (tmpos_kot.getNote()!=null && !tmpos_kot.getNote().isEmpty()){
                        temp_note+= " "+tmpos_kot.getNote() +tab_name;
                        layout_kot_info.setVisibility(View.VISIBLE);
                    }
                    tv_kot_note.setText(tab_name+ temp_note);
                }else {
                    layout_kot_info.setVisibility(View.GONE);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Computes the order-level charges for the unsaved table without writing an order.
            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository,table_id,billNumber,4,calculationObject,decimal_check);
            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
            double additional_amount = calculatedPreviousOrder.getAdditional_amount();

            try {
                if (!all_charge_string.isEmpty()){
                    //Getting rid of comma at end of string
                    if(all_charge_string.endsWith(",")){
                        all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                    }

                    // Commas are turned into line breaks before the split below, so the split
                    // finds no comma and all the charges go into one TextView on separate lines.
                    all_charge_string = all_charge_string.replace(",","\n");
                    ArrayList<String> all_charge_list = new ArrayList<>();

                    //Getting rid of comma at end of string
                    if(all_charge_string.endsWith(",")){
                        all_charge_string = all_charge_string.substring(0,all_charge_string.length()-1);
                    }

                    //Seperate all the strings by Splitting into array by , and add
                    //all the values from the array to the list
                    String[] splitOutletName = all_charge_string.split(",");
                    List<String> tempList = Arrays.asList(splitOutletName);

                    for (int i = 0; i<tempList.size(); i++){
                        TextView rowTextView = new TextView(getActivity());
                        rowTextView.setText(tempList.get(i));
                        rowTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                        // add the textview to the linearlayout
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(0, 0, 40, 0);
                        rowTextView.setLayoutParams(params1);
                        tahd_additional_charges.addView(rowTextView);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // On this path divisibility comes from calculationObject. The saved path uses the
            // first item's value instead.
            if (calculationObject.getItem_is_devidable() == 1) {
                layout_tax.setVisibility(View.GONE);
                gst_linear.setVisibility(View.VISIBLE);
                layout_gst.setVisibility(View.VISIBLE);
                gsttext.setText(tax_per + "%");
                double half_tax = calculationObject.getOrder_level_total_taxes() / 2.0;
                cgsttext.setText(tab_name+String.format(round_off_value, half_tax));
                sgsttext.setText(tab_name+String.format(round_off_value, half_tax));
            } else {
                layout_tax.setVisibility(View.VISIBLE);
                if (tax_method == 1) {
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Incl.)");
                } else {
                    total_tax_taxt.setText("Total "+tax_name + " :(" + tax_per + "% Excl.)");
                }
            }

            total_tax.setText(tab_name+String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
            double total;

            if (round_off_check.equalsIgnoreCase("1")){
                total = Math.round(calculationObject.getGrandTotal());
            }else {
                total = (calculationObject.getGrandTotal());
            }
            grand_total1.setText(String.format(round_off_value, total));
            total_value_text.setText(String.format(round_off_value, calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges()));

            // Shows the discount that the calculation reports, or hides the row when it is 0.
            if (calculationObject.getDiscount() != 0) {
                discount_linear.setVisibility(View.VISIBLE);
                discount_text.setText(String.format(round_off_value, calculationObject.getDiscount()));
            } else {
                discount_linear.setVisibility(View.GONE);
            }

            // Replaces the grand total written just above with one that includes the order-level
            // and item-level charges.
            float total_grand_total = (float) (calculationObject.getGrandTotal() + additional_amount);

            // Example: grand 100, charges 10 and item charges 5 give 115 with inclusive tax. With
            // tax 18 exclusive the total is 133.
            if (tax_method == 1) {
                //Tax is included in the prices, so it is not added again.
                if (round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(total_grand_total + calculationObject.getItemleveltotalCharges());
                }else {
                    total = (total_grand_total+ calculationObject.getItemleveltotalCharges());
                }
                grand_total1.setText(String.format(round_off_value, total));
            } else {
                //Tax is added on top of the prices.
                if (round_off_check.equalsIgnoreCase("1")){
                    total = Math.round(total_grand_total + calculationObject.getOrder_level_total_taxes()+calculationObject.getItemleveltotalCharges());
                }else {
                    total = total_grand_total + calculationObject.getOrder_level_total_taxes()+calculationObject.getItemleveltotalCharges();
                }
                grand_total1.setText(String.format(round_off_value, total));
            }
        }

        try {
            // Items are listed only when the last fetch produced any.
            if (kot_items_list.size() != 0){
                PreviewItemAdapter1 previewItemAdapter = new PreviewItemAdapter1(getContext(),kot_items_list);
                preview_recycler.setAdapter(previewItemAdapter);

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The QR code appears only when "show_upi" is "1". A missing preference throws inside
            // this try and leaves the QR view as the layout defines it.
            String show_upi = SharedPref.read("show_upi",null);
            if (show_upi.equals("1")){
                String rest_name_str = SharedPref.read("store_name",null);
                String note = "You are paying to " +rest_name_str.toLowerCase();
                QRCode qrCode= new QRCode();
                String upi_company_name = SharedPref.read("upi_id",null);
                String currency_name = SharedPref.read("currency_code",null);
                // The QR amount is calculationObject's grand total taken as a string.
                String upi = qrCode.getUPIString(upi_company_name, rest_name_str, "123", note, String.valueOf(calculationObject.getGrandTotal()), currency_name);
                QRCodeModel qrCodeModel = qrCode.genrateQRCode(upi);
                qr_code1.setVisibility(View.VISIBLE);
                qr_code1.setImageBitmap(qrCodeModel.getQrcodebitmap());
            }else {
                qr_code1.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();

        }
        dialog8.show();

    }

    /**
     * flag 1 saves and flag 2 saves then prints. status_flag 1 also settles the bill afterwards. A
     * saved order is never saved again: save only shows a message, and save-and-print reprints the
     * stored order. An unsaved table becomes a new order with children, add-ons, charges and
     * optionally a payment row.
     */
    private void saveAndSaveAndPrintbyCommon(final int flag,int status_flag) {
         MDToast mdToast;
        try {
            table_id = SharedPref.read("table_id","");

            // No table selected means nothing can be saved.
            if (table_id.isEmpty()){
                mdToast = MDToast.makeText(getActivity(), getString(R.string.msg45));
                mdToast.show();
                return;
            }
       billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));

            int paytm = SharedPref.read("paytm",0);
            // An existing bill means the order is already stored, so this path never inserts a
            // second order.
            if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                // Plain save on a saved order only reports msg28, offers the external payment
                // prompt when the "paytm" preference is 1, and settles if asked.
                if (flag != 2) {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                    mdToast.show();
                    if (paytm==1){
                        tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        showAlertMessage("Attention","do you want to pay using paytm",tmpos_order);
                    }
                    if (flag==1&&status_flag==1){
                        settledBill(0);
                    }
                    return;
                }

                mposRepository.updateColour("#000000",Integer.parseInt(table_id),2);
                tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                printertype = String.valueOf(tmpos_printer.getPrinter_type());
                printeripaddress = tmpos_printer.getDevice_address();
                printersize = String.valueOf(tmpos_printer.getPrinter_size());
                printerportnumber = tmpos_printer.getPrinter_port_number();
                int no_of_prints = tmpos_printer.getNo_of_prints();
                printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                activate = tmpos_printer.getActivate();
                print_support = tmpos_printer.getPrinter_support();

                // The Print helper is created for the printer's configured number of copies.
                Print print = new Print(getActivity(),no_of_prints);

                tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                float Order_subtotal= tmpos_order.getOrder_subtotal();
                float Order_total = tmpos_order.getOrder_total();
                float Order_Tax =tmpos_order.getOrder_level_total_taxes();
                String Order_Discount = tmpos_order.getDiscount();


                // With no payment rows yet, one row for the full stored total is added in the
                // current mode. That way a printed bill always has at least one payment record.
                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }

                OrderInfoClass orderInfoClass = new OrderInfoClass();
                List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());
                // The message depends on whether order-level charges are stored for the order.
                if (order_chargesList.size() > 0) {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg288));
                    mdToast.show();
                }else {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg28));
                    mdToast.show();
                }
                // Built from the order's stored charges against the actual grand total plus
                // item-level charges.
                String all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList, (calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges()), SharedPref.read("currency", null), tmpos_printer.getPrinter_size(),round_off_value);
                // The same printer routing as the draft print, but with draft flag 0 and action
                // flag 2.
                if (printertype.equals("3")) {
                    usbPrintCopy(0,2,printertype,printeripaddress,printersize,printerportnumber,mposRepository,kot_items_list,"Delivery",Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string,no_of_prints);
                } else if (printertype.equals("4")) {
                    print.printCopyPaytm(0,2,printertype,printeripaddress,printersize,printerportnumber,mposRepository,kot_items_list,"Delivery",Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);

                } else{
                    if (activate == 1) {
                        print.printCopy(0,2,printertype,printeripaddress,printersize,
                                printerportnumber,mposRepository,kot_items_list,"Delivery",Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string,print_support);
                    }
                }
                if (paytm==1){
                    showAlertMessage("Attention","do you want to pay using paytm",tmpos_order);
                }
                // Settling after printing happens only when status_flag is 1.
                if (flag==1&&status_flag==1){
                settledBill(0);}
                else if (flag==2&&status_flag==1){
                    settledBill(0);
                }
                return;

            }else{
                // The KOT supplies the customer name and phone for the new order.
                tmpos_kot tmpos_kot = mposRepository.getKotCust(1,Integer.parseInt(table_id));

                tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                printertype = String.valueOf(tmpos_printer.getPrinter_type());
                printeripaddress = tmpos_printer.getDevice_address();
                printersize = String.valueOf(tmpos_printer.getPrinter_size());
                printerportnumber = tmpos_printer.getPrinter_port_number();
                int no_of_prints = tmpos_printer.getNo_of_prints();
                printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                print_support = tmpos_printer.getPrinter_support();

                activate = tmpos_printer.getActivate();
                tmpos_order tmpos_order;
                String all_charge_string;
                List<tmpos_order_charges> orderChargesList;
                // The new order's id. updateBillNo later stores it as the table's bill number,
                // which is why getBillNumber returns it afterwards.
                String orderId = NanoIdUtils.randomNanoId();
                // Without loaded items or totals, the fetch is rerun with flag 3 or 4 so that the
                // same save runs again once the observer delivers items.
                if (kot_items_list.size()>0&&calculationObject!=null) {
                    ArrayList<tmpos_order_child> orderchildlist = new ArrayList<>();

                    // Charges are computed against the new order id, and the returned rows are
                    // inserted after the order.
                    CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository,table_id,orderId,4,calculationObject,decimal_check);
                    double additional_amount = calculatedPreviousOrder.getAdditional_amount();
                    all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                    orderChargesList = calculatedPreviousOrder.getOrderChargesList();

                    MyUtility myUtility = new MyUtility();
                    // When the reset helper returns a model, order date and time come from it, and
                    // the last order between the reset date and today supplies the bill counter.
                    DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.resetBillFlag(getContext());
                    tmpos_order lastOrder = null;
                    if (dateTimeOrderModel != null) {
                       String billResetedDate = SharedPref.read("prevresetDate", null);
                       String TodaysDate = myUtility.getDatabaseFormatedDate5();
                     // The range runs from the start of the reset date to the end of today.
                     lastOrder = mposRepository.getBillNumberForToday(billResetedDate + " 00:00:00", TodaysDate + " 23:59:59");
                    }

                    String order_date, order_date_time, order_time;
                    if (dateTimeOrderModel != null) {
                        order_time = dateTimeOrderModel.getOrder_time();
                        order_date = dateTimeOrderModel.getOrder_date();
                        order_date_time = dateTimeOrderModel.getOrder_date_time();
                    } else {
                        MyUtility myUtility1 = new MyUtility();
                        order_time = myUtility1.getMyTime();
                        String[] splitTime = order_time.split(":");
                        int hours = Integer.valueOf(splitTime[0]);
                        int mins = Integer.valueOf(splitTime[1]);
                        int seconds = Integer.valueOf(splitTime[2]);

                        // Example with "pda_end_Time" 4: an order at 02:30 gets yesterday's date,
                        // while 00:30 (hour 0) and 05:00 get today's date.
                        String pda_end_time = SharedPref.read("pda_end_Time", "0");
                        // before the configured day-end hour the order belongs to the previous date
                        if (hours > 0 && hours < Integer.parseInt(pda_end_time)) {
                            System.out.println("use previous date");

                            order_date = myUtility1.getPrevious();
                            order_date_time = myUtility1.getPreviouswithTime();

                        } else {
                            System.out.println("use previous not ");
                            order_date = myUtility1.getToday();
                            order_date_time = myUtility1.getTodaywithTime();
                        }


                    }


                    tmpos_order = new tmpos_order();
                    tmpos_order.setOrder_id(String.valueOf(orderId));
                    // The returned order's quantity field is read as the latest bill number. For
                    // example, 41 makes this bill 42.
                    tmpos_order.setBill_number(lastOrder.getQuantity() + 1);
                    tmpos_order.setStore_id(SharedPref.read("store_id", ""));
                    tmpos_order.setTable_id(Integer.parseInt(table_id));
                    tmpos_order.setTable_name(SharedPref.read("table_name", ""));
                    tmpos_order.setUser_id(SharedPref.read("username", ""));
                    // Without a KOT customer a fixed placeholder name and phone are stored.
                    if (tmpos_kot != null) {
                        tmpos_order.setCust_name(tmpos_kot.getCustomer_name());
                        tmpos_order.setPhone(tmpos_kot.getCustomer_mobile());
                    }else {
                        tmpos_order.setCust_name("POS User");
                        tmpos_order.setPhone("9090909090");
                    }


                    // quantity is the number of lines, while quantity1 further down is the summed
                    // item quantity. For example, two lines of 3 and 1 give 2 and 4.
                    tmpos_order.setQuantity(kot_items_list.size());
                    tmpos_order.setCreated_date(order_date_time);
                    tmpos_order.setCreated_time(order_time);
                    tmpos_order.setMy_order_date(order_date);
                    tmpos_order.setMy_order_time(order_time);
                    tmpos_order.setIs_guest_mode(0);
                    // The new order starts as "Pending" with billing type 3 and print status 0.
                    tmpos_order.setDelivery_type("0");
                    tmpos_order.setOrder_state("Pending");
                    tmpos_order.setPayment(paymentmode);
                    tmpos_order.setBilling_type(3);
                    tmpos_order.setPrint_status(0);
                    tmpos_order.setOrder_subtotal((float) calculationObject.getOrder_subtotal());
                    tmpos_order.setOrder_level_total_taxes((float) calculationObject.getOrder_level_total_taxes());

                    float qty = 0;
                    double total_round_off = 0;
                    float exlusive_tax = 0;
                    float inclusive_tax = 0;
                    ArrayList<Tax> taxes = new ArrayList<>();
                    // Each bill item becomes one order child, and its tax is collected into the
                    // inclusive or exclusive sum and the tax list.
                    for (tmpos_kot_items item : kot_items_list) {
                        tmpos_order_child torderchild = new tmpos_order_child();
                        torderchild.setOrderMasterId(String.valueOf(orderId));
                        torderchild.setItem_id(String.valueOf(item.getItem_id()));

                        torderchild.setDiscount(item.getDiscount_rate());
                        torderchild.setPrice((float) item.getItem_price());
                        torderchild.setQuantity(item.getQuantity());
                        qty = qty + item.getQuantity();
                        torderchild.setTitle(item.getItem_name());
                        torderchild.setTotal(item.getAmount());
                        torderchild.setTotal_with_tax(item.getItem_total_tax_value());
                        torderchild.setTax_per(item.getItem_tax_per());
                        torderchild.setTax_value(item.getItem_tax_value());
                        torderchild.setTax_method(item.getItem_tax_method());
                        torderchild.setIs_devidable(item.getItem_is_devidable());
                        torderchild.setItem_note(item.getNote());
                        torderchild.setProduct_group_id(item.getProduct_group_id());
                        torderchild.setProduct_group_name(item.getProduct_group_name());

                        torderchild.setPricebeforeDiscount((float) item.getPricebeforeDiscount());
                        torderchild.setDiscount_rate(item.getDiscount_rate());
                        torderchild.setDiscount_type(item.getDiscount_type());
                        torderchild.setDiscounted_price(item.getDiscounted_price());
                        torderchild.setTax_name(item.getItem_tax_name());
                        torderchild.setFood_type(String.valueOf(item.getFood_type()));
                        torderchild.setKitchen_dept(item.getKitchen_dept());
                        torderchild.setHsn_code(item.getHsn_code());
                        torderchild.setCategory_name(item.getCategory_name());
                        // Options and add-ons come from the KOT item's rows. has_options is 1 only
                        // for a non-empty list.
                        torderchild.setKot_order_option_list(mposRepository.fetchAllKOTOptionlist(item.getId()));
                        if (torderchild.getKot_order_option_list() != null) {
                            if (torderchild.getKot_order_option_list().size() > 0) {
                                torderchild.setHas_options(1);
                            } else {
                                torderchild.setHas_options(0);
                            }
                        } else {
                            torderchild.setHas_options(0);
                        }
                        torderchild.setCategory_name(item.getCategory_name());
                        torderchild.setShort_code(item.getShort_code());

                        // This overwrites the total_with_tax set above. With tax method 0, amount
                        // 100 and tax 18 give 118. Otherwise it stays 100.
                        float priceBeforeDiscount = 0;
                        if (item.getItem_tax_method() == 0) {
                            priceBeforeDiscount = (item.getAmount()) + item.getItem_total_tax_value();

                        } else {
                            priceBeforeDiscount = (item.getAmount());
                        }
                        torderchild.setTotal_with_tax(priceBeforeDiscount);
                        float total_plus_tax_value = 0;
                        orderchildlist.add(torderchild);
                        Tax tax = new Tax();

                        // Each item's rounded tax goes into the exclusive sum when its
                        // tax-discount method is 0, and into the inclusive sum otherwise.
                        if (item.getTax_discount_method() == 0) {
                            float total_tax_Vale = item.getItem_tax_value();
                            total_plus_tax_value = Float.parseFloat(decimal_check.format(total_tax_Vale));
                            exlusive_tax = exlusive_tax + total_plus_tax_value;
                            tax.setTax_inclusive(false);
                        } else {
                            float total_tax_Vale = item.getItem_tax_value();
                            total_plus_tax_value = Float.parseFloat(decimal_check.format(total_tax_Vale));
                            inclusive_tax = inclusive_tax + total_plus_tax_value;
                            tax.setTax_inclusive(true);
                        }


                        // The tax entry marks the tax as divided when the item is divisible.
                        if (item.getItem_is_devidable() == 0) {
                            tax.setTaxDivided(false);
                        } else {
                            tax.setTaxDivided(true);
                        }
                        tax.setSection("");
                        tax.setAmount(item.getItem_tax_value());
                        tax.setName(item.getItem_tax_name());
                        tax.setTax_percent(item.getItem_tax_per());
                        taxes.add(tax);
                    }

                    tmpos_order.setQuantity1(qty);
                    float total = 0;
                    float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));
                    // Grand total plus order-level charges, before item-level charges and
                    // exclusive tax are added.
                    float temp_grand = (float) (calculationObject.getGrandTotal() + additional_amount1);
                    // Example: grand 100, charges 10 and item charges 5 total 115. With round-off
                    // on, 115.4 becomes 115 and the rounded amount of -0.4 is recorded. The
                    // exclusive branch adds the order-level tax before rounding.
                    if (tax_method == 1) {
                        tmpos_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges()));
                        total = (float) (temp_grand + calculationObject.getItemleveltotalCharges());
                        float float_sub_tot_round_off = (float) (temp_grand + calculationObject.getItemleveltotalCharges());
                        float round_off = Math.round(temp_grand + calculationObject.getItemleveltotalCharges());
                        if (round_off_check.equalsIgnoreCase("1")) {
                            total = Math.round(total);
                            total_round_off = total - (temp_grand + calculationObject.getItemleveltotalCharges());
                        }
                        if (total < 0) {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        } else {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        }

                    } else {
                        // The exclusive-tax total also includes the order-level tax, and both the
                        // order total and the customer-paid amount are set to it.
                        tmpos_order.setCust_paid_amount(Math.round(temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes()));
                        float round_off = Math.round(temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                        total = (float) (temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                        if (round_off_check.equalsIgnoreCase("1")) {
                            total = Math.round(total);
                            total_round_off = total - (temp_grand + calculationObject.getItemleveltotalCharges() + calculationObject.getOrder_level_total_taxes());
                        }
                        if (total < 0) {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        } else {
                            tmpos_order.setOrder_total(total);
                            tmpos_order.setCust_paid_amount(total);
                        }
                    }
                    // Formatted with US symbols at the round-off precision, so that parseFloat
                    // reads it back. For example, 10.456 becomes 10.46.
                    tmpos_order.setOrder_level_total_charges(Float.parseFloat(String.format(Locale.US, round_off_value, additional_amount1)));
                    // A new order carries no discount. Discounts are applied to saved orders only.
                    tmpos_order.setDiscount("0");
                    tmpos_order.setItem_level_total_charges((float) calculationObject.getItemleveltotalCharges());
                    // The id returned by fetchOrderId, when present, goes into the extra details
                    // as the previous order id.
                    String oid = mposRepository.fetchOrderId();
                    Extra_Details extra_details = new Extra_Details();

                    extra_details.setRoundedAmount(total_round_off);
                    if (oid == null) {
                        extra_details.setInclusive_tax(inclusive_tax);
                        extra_details.setExlusive_tax(exlusive_tax);
                        extra_details.setTax(taxes);

                    } else {

                        extra_details.setInclusive_tax(inclusive_tax);
                        extra_details.setExlusive_tax(exlusive_tax);
                        extra_details.setTax(taxes);
                        extra_details.setPrevious_order_id(oid);
                    }
                    // The extra details (rounding, tax sums, tax list) are stored as JSON in
                    // filed1.
                    Gson gson = new Gson();
                    String Extra_Details_string = gson.toJson(extra_details);
                    tmpos_order.setFiled1(Extra_Details_string);
                    float charges_level_total_tax = 0;

                    // The tax of the order-level charges is summed into charges_level_total_tax.
                    for (tmpos_order_charges charges : orderChargesList) {
                        charges_level_total_tax = charges_level_total_tax + charges.getCalculated_tax();
                    }
                    // The charges field holds item-level plus order-level charges as formatted
                    // text.
                    tmpos_order.setCharges("" + String.format(Locale.US, round_off_value, (calculationObject.getItemleveltotalCharges() + additional_amount1)));
                    tmpos_order.setCharges_level_total_tax(Float.parseFloat(String.format(Locale.US, round_off_value, charges_level_total_tax)));
                    // The order row goes in first, so the children, add-ons and charges inserted
                    // next belong to an existing order.
                    mposRepository.insertOrder(tmpos_order);
                    for (tmpos_order_child tmpos_order_child : orderchildlist) {
                        if (tmpos_order_child.getKot_order_option_list().size() == 0) {
                            mposRepository.insertSingleOrderChild(tmpos_order_child);
                        } else {
                            // The row id returned for a child with options links each add-on row
                            // to that child.
                            Long a = mposRepository.insertSingleOrderChild(tmpos_order_child);
                            List<tmpos_kot_option_addon_items> options = tmpos_order_child.getKot_order_option_list();

                            for (tmpos_kot_option_addon_items option_addon_items : options) {
                                tmpos_order_item_option_addon taddon = new tmpos_order_item_option_addon();
                                taddon.setOrder_item_id(a);
                                taddon.setOption_group_ref_id(option_addon_items.getOption_group_ref_id());
                                taddon.setOption_group_name(option_addon_items.getOption_group_name());
                                taddon.setOption_ref_id(option_addon_items.getOption_ref_id());
                                taddon.setTitle(option_addon_items.getOption_name());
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

                    // The item-level charge rows built during the fetch are given the new order id
                    // and stored.
                    for (tmpos_orderchild_charges orderchild_charges : tmpos_orderchild_chargesArrayList) {
                        orderchild_charges.setOrder_id(String.valueOf(orderId));
                        mposRepository.insertItemLevelcharges(orderchild_charges);
                    }

                    // Binds the table to the new order id. From here on getBillNumber reports the
                    // order as saved.
                    mposRepository.updateBillNo(1,Integer.parseInt(table_id),orderId);
                    mposRepository.insertOrderCharges(orderChargesList);
                }else {

                    // Flag 1 retries as a plain save and anything else as save-and-print.
                    if (flag == 1){
                        fetchBillingItemsN(3);
                    }else {
                        fetchBillingItemsN(4);
                    }
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();

                    return;
                }
                // A plain save marks the table red and records no payment. Save-and-print records
                // a full-total payment in the current mode and marks the table black.
                if (flag==1) {
                        mposRepository.updateColour("#FF0000", Integer.parseInt(table_id),2);
                }else {
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(orderId));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(tmpos_order.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                    mposRepository.updateColour("#000000", Integer.parseInt(table_id),2);
                }

                // The message depends on whether order-level charges were stored.
                if (orderChargesList.size() > 0) {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg277));
                    mdToast.show();
                } else {
                    mdToast = MDToast.makeText(getActivity(), getString(R.string.msg27));
                    mdToast.show();
                }
                // The just-saved order is read back, so the print uses the stored totals.
                if (flag==2){
                    Print print = new Print(getActivity(),no_of_prints);
                        billNumber = mposRepository.getBillNumber(1,Integer.parseInt(table_id));
                        tmpos_order tmpos_order1 = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        float Order_subtotal= tmpos_order1.getOrder_subtotal();
                        float Order_total = tmpos_order1.getOrder_total();
                        float Order_Tax =tmpos_order1.getOrder_level_total_taxes();
                        String Order_Discount = tmpos_order1.getDiscount();
                        if (printertype.equals("3")) {
                            usbPrintCopy(0,2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method, all_charge_string,no_of_prints);

                        } else if (printertype.equals("4")) {
                            print.printCopyPaytm(0,2, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method, all_charge_string);

                        } else{
                            if (activate == 1) {
                                print.printCopy(0,2, printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string,print_support);
                            }
                        }
                    }
                if (paytm==1){
                    showAlertMessage("Attention","do you want to pay using paytm",tmpos_order);
                }
                // Refreshes the total label now that the table has a saved order.
                settotalonPage();
                if (flag==1&&status_flag==1){
                    settledBill(0);
                }else if (flag==2&&status_flag==1){
                    settledBill(0);
                }


            }
        }catch (Exception e){
         e.printStackTrace();
        }
    }

    /**
     * Closes out the table's saved bill. It records or replaces the payment, optionally reduces
     * stock and sends the bill, marks order and KOT paid, stores the rider, clears charges and
     * colour, syncs the bill and opens the delivery activity. flag 1 first switches the payment
     * mode to the fixed external-payment name.
     */
    private void settledBill(int flag)
    {
        try{
            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            // With no saved bill, items on the table give msg18 (save first) and an empty table
            // gives msg47.
            if(billNumber == null || billNumber.equals("0")  || billNumber.isEmpty())
            {
                if(kot_items_list != null){
                    if(kot_items_list.size() > 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }  else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                        mdToast.show();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                    mdToast.show();
                }

            } else {
                if(flag == 1) {
                    paymentmode = "Paytm";
                    mposRepository.updatePaymentInfo(paymentmode, billNumber);
                }

                // Overwrites the stored customer with an empty one, so the next bill starts
                // without a customer.
                tmpos_customer tmpos_customer1 = new tmpos_customer();
                tmpos_customer1.setStore_id(SharedPref.read("store_id", null));
                tmpos_customer1.setName("");
                tmpos_customer1.setPhone("");
                tmpos_customer1.setAddress_line1("");
                SaveCustomerToSharePref(tmpos_customer1);

                String billNumber_string = String.valueOf(billNumber);

                // Stock is reduced only when online and the "reduce_inventory" preference is 1.
                // Offline only shows msg19, and settling continues.
                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {
                    int reduce_inventory_check = SharedPref.read("reduce_inventory", 0);
                    if(reduce_inventory_check == 1) {
                        manageStock(String.valueOf(billNumber));
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                }

                // With no payment rows, one full-total row is added. With rows present and flag 1,
                // they are replaced by a single row in the new mode, unless the order carries a
                // due payment.
                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                } else {
                    if(flag == 1) {
                        mposRepository.deletePaymentModeOrderIdWise(billNumber_string);
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(billNumber_string);
                        tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                        tmpos_order_payment.setOrder_id(billNumber_string);
                        tmpos_order_payment.setPayment_option(paymentmode);
                        tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                        tmpos_order_payment.setStatus_flag(0);
                        if(OrderObject.getHasDuepayment() == 0) {
                            mposRepository.insertOrderPayment(tmpos_order_payment);
                        }
                    }
                }

                try{
                    // The order becomes "fulfilled". Rider details go to the order only when a
                    // rider was chosen, and the choice is then cleared for the next bill.
                    mposRepository.paidOrder("fulfilled", String.valueOf(billNumber));
                    if(tmpos_delivery_boy_send != null) {
                        mposRepository.updateRiderInfo(tmpos_delivery_boy_send.getId(), tmpos_delivery_boy_send.getName(), tmpos_delivery_boy_send.getPhone(), String.valueOf(billNumber));
                        mposRepository.updateRiderInfo(tmpos_delivery_boy_send.getId(), String.valueOf(billNumber));
                    }
                    tmpos_delivery_boy_send = null;
                    // The table's virtual charges are removed and its colour cleared, so the table
                    // shows as free.
                    mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                    mposRepository.updateColour("", Integer.parseInt(table_id), 0);
                } catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }

                try{
                    // The KOT out time is stored as milliseconds since the epoch.
                    Date d = new Date();
                    long timeMilli2 = d.getTime();
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli2), Integer.parseInt(table_id));
                    // Marks the KOT rows of this order as paid. A failure here only shows a toast.
                    mposRepository.paidKOT(0, billNumber_string);
                } catch (Exception e){
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }

                int theme = SharedPref.read("theme", 1);

                //Send Bill
                tmpos_order ordObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                // The bill goes to the customer only when "sendbill_delivery" is 1, using the
                // stored order's customer and total.
                int sendbill = SharedPref.read("sendbill_delivery", 0);
                if (sendbill == 1) {
                    String StoreName = SharedPref.read("store_name", "TMBill");
                    JSONObject sendBillJson = getOrderParams(ordObj.getStore_id(), ordObj.getCust_name(), ordObj.getPhone(), String.valueOf(ordObj.getOrder_total()), StoreName, ordObj.getOrder_id());
                    sendBill(sendBillJson);
                }
                SharedPref.init(getActivity());

                // Sync the settled bill; retried once on failure
                try {
                    InventoryManagement obj = new InventoryManagement(decimal_check);
                    obj.syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                } catch (Exception e){
                    InventoryManagement obj = new InventoryManagement(decimal_check);
                    obj.syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                }

                //Activity Transition
                if(theme == 1) {
                    // The theme preference selects which delivery activity opens after settling.
                    startActivity(new Intent(getActivity(), NewDeliveryActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), DeliveryActivity.class));
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg20));
                mdToast.show();
            }
        }catch (Exception e){
            // With no table id the same item-based messages appear as for a missing bill. Any
            // other failure is reported as a device error.
            if(table_id.isEmpty()) {
                if(kot_items_list != null){
                    if(kot_items_list.size() > 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                        mdToast.show();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                    mdToast.show();
                }
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), "Alert : Device error please check device configuration");
                mdToast.show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks whether to pay through the external payment app. Yes checks the connection and starts
     * paytmPayment with the given order, and No only closes the dialog.
     */
    private  void showAlertMessage(String title, String message, tmpos_order tmpos_order){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(""+message)
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        checkinternet = new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            paytmPayment(tmpos_order);
                        } else {
                            Toast.makeText(getContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }

    /**
     * Launches the external payment app through a deep link that carries the callback action, this
     * package, the amount and the order id. Nothing happens when no launch intent exists for the
     * configured package.
     */
    private void paytmPayment(tmpos_order ordObj) {
        try {
            float Order_total = ordObj.getOrder_total();

            //Paytm E-PAYMENT
            String EDC_PACKAGE = getActivity().getString(R.string.msg46);
            System.out.println("package name " + EDC_PACKAGE);
            String packageName = getActivity().getPackageName();
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);
            String PAY_DEEP_LINK = "sampledeeplink://payment";
            String callbackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";
            String orderId = ordObj.getOrder_id();//getting Order_id
            String payMode = "All";
            // The total is rounded to a whole number and "00" is appended. For example, 249.6
            // becomes 250 and is sent as "25000".
            Integer intValue = Math.round(Order_total);
            String amount = intValue + "00";
            String param1 = "val1";
            String param2 = "val2";
            String deepLink = "paytmedc://paymentV2?callbackAction=" + callbackAction + "&stackClear=false&callbackPkg=" + packageName
                    + "&callbackDl=" + PAY_DEEP_LINK + "&amount=" + amount + "&orderId=" + orderId + "&requestPayMode=" + payMode
                    + "&param1=" + param1 + "&param2=" + param2;
            // getLaunchIntentForPackage returns null when the package is not installed, so this
            // check skips the launch.
            if (launchIntent != null) {
                launchIntent.putExtra("deeplink", deepLink);
                launchIntent.putExtra("screen", "1");
                startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openOldKotDialogFragment(){
        // Shows the full-screen old-KOT dialog fragment, constructed with 3, through this
        // fragment's manager.
        FullScreenDialogFragment dialog = new FullScreenDialogFragment(3);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, FullScreenDialogFragment.TAG);
    }

    /**
     * Same pattern as the other order edits. Recorded payments must be deleted with Yes before the
     * mode dialog opens, and choosing Yes resets the mode to Cash.
     */
    private void showPaymentDialog(){
        try {
            // billNumber was refreshed by the payment button just before, so this is the table's
            // saved order.
            final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
            if (payments.isEmpty() == false) {
                StringBuilder prevPaymentString = new StringBuilder();
                for(final tmpos_order_payment pay : payments) {
                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle(getString(R.string.payment_made));
                builder1.setMessage(new StringBuilder().append(getString(R.string.msg1) + "\n" + getString(R.string.msg2)).append("\n").append(prevPaymentString));
                builder1.setPositiveButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder1.setNegativeButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Deleting the payments first lets the mode dialog record a fresh
                                // set for the full total.
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialog.dismiss();
                                paymentmode = "Cash";
                                mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                orderPaymentCalculations(OrderObject);
                            }
                        });
                builder1.show();
            } else {
                orderPaymentCalculations(OrderObject);
            }
        } catch (Exception e){
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
            mdToast.show();
        }
    }

    /**
     * Builds the payment dialog. The grid records one full payment per tap. Split mode collects
     * several partial payments against pendingAmount. The due button stores the unpaid part as a
     * due payment on the customer's wallet, and the two settle buttons save, optionally print, and
     * settle.
     */
    private void orderPaymentCalculations(final tmpos_order OrderObject) {
        SharedPref.read("table_id", "");
        // Collects the split payments in this dialog. Nothing is written until Settle or the due
        // button is used.
        final List<tmpos_order_payment> Selectedpaymentmodelist = new ArrayList<>();
        final List<tmpos_payment_mode> paymentmodelist = mposRepository.getAllPaymentmode();
        // Replaces dialog8, which is what the grid adapter and the buttons dismiss.
        dialog8 = new Dialog(getActivity());
        dialog8.setContentView(R.layout.dialog_payment_mode);
        dialog8.setCancelable(false);
        final LinearLayout splitPaymentLinearLayout = dialog8.findViewById(R.id.splitPaymentLinearLayout);
        Button close_paymentmode = dialog8.findViewById(R.id.close_paymentmode);
        final Button splitPaymentModeButton = dialog8.findViewById(R.id.split_paymentmode);
        Button btn_print_settle = dialog8.findViewById(R.id.btn_print_settle);
        Button btn_save_settle = dialog8.findViewById(R.id.btn_save_settle);
        final TextView payment_mode_title_text = dialog8.findViewById(R.id.payment_mode_title_text);
        TextView order_payment_text_id = dialog8.findViewById(R.id.order_payment_text_id);
        final Spinner paymentModeSpinner = dialog8.findViewById(R.id.paymentModeSpinner);
        final EditText edittextPaymentAmount = dialog8.findViewById(R.id.edittextPaymentAmountId);
        final Button split_paymentAddButton = dialog8.findViewById(R.id.split_paymentAdd);
        final Button settlePaymentButton = dialog8.findViewById(R.id.split_paymentSettleButtonId);
        final Button duePaymentButton = dialog8.findViewById(R.id.due_paymentButtonId);
        final TextView remaining_payment_text_id = dialog8.findViewById(R.id.remaining_payment_text_id);
        final RecyclerView paymemt_mode_recycler = dialog8.findViewById(R.id.paymemt_mode_recycler_id);
        final RecyclerView splitPaymentDisaplayRecyclerView = dialog8.findViewById(R.id.splitPaymentDisaplayRecyclerView);
        ImageView add_wallet_button = dialog8.findViewById(R.id.add_wallet_id);
        final CheckBox wallet_checkbox = dialog8.findViewById(R.id.due_check_box_id);
        TextView pay_heading = dialog8.findViewById(R.id.pay_heading);

        // For Split Payment
        if (SharedPref.read("split_billing_delivery", 1) == 0) {
            // Split payment stays available unless "split_billing_delivery" is 0.
            splitPaymentModeButton.setBackgroundColor(Color.parseColor("#808080"));
            splitPaymentModeButton.setEnabled(false);
        }

        // For Due Payment
        if (SharedPref.read("add_due_payment_billing_delivery", 1) == 0) {
            // The due checkbox and its heading are disabled when
            // "add_due_payment_billing_delivery" is 0.
            wallet_checkbox.setBackgroundColor(Color.parseColor("#808080"));
            wallet_checkbox.setEnabled(false);
            pay_heading.setBackgroundColor(Color.parseColor("#808080"));
            pay_heading.setEnabled(false);
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        paymemt_mode_recycler.setLayoutManager(linearLayoutManager);
        splitPaymentDisaplayRecyclerView.setLayoutManager(linearLayoutManager1);
        // Tapping a grid entry records the whole order total in that mode and closes the dialog.
        paymentAdapter paymentAdapter = new paymentAdapter(getContext(), paymentmodelist, OrderObject);
        paymemt_mode_recycler.setAdapter(paymentAdapter);

        // Tapping a split row removes it and returns its amount to pendingAmount.
        final SplitPaymentSelectionAdapter splitPaymentSelectionAdapter = new SplitPaymentSelectionAdapter(getContext(), Selectedpaymentmodelist, edittextPaymentAmount, remaining_payment_text_id);
        splitPaymentDisaplayRecyclerView.setAdapter(splitPaymentSelectionAdapter);

        close_paymentmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });

        final RecyclerView finalPaymemt_mode_recycler = paymemt_mode_recycler;
        final TextView payment_mode_title_text1 = payment_mode_title_text;
        final EditText text = edittextPaymentAmount;
        final List<tmpos_payment_mode> finalPaymentmodelist = paymentmodelist;
        // The split balance starts at the full order total each time the dialog opens.
        pendingAmount = OrderObject.getOrder_total();
        order_payment_text_id.setText(getString(R.string.order_amount) + String.format(round_off_value, OrderObject.getOrder_total()));
        splitPaymentModeButton.setText(getString(R.string.split_payment));
        remaining_payment_text_id.setText(getString(R.string.not_setteled) + pendingAmount);
        float orderTotalAmount = OrderObject.getOrder_total();
        final Button settlePaymentButton1 = settlePaymentButton;
        final RecyclerView finalPaymemt_mode_recycler1 = finalPaymemt_mode_recycler;
        final LinearLayout splitPaymentLinearLayout1 = splitPaymentLinearLayout;
        // The button text works as the mode switch. While it reads "split payment", a click shows
        // the split controls, and after that a click shows the grid again.
        splitPaymentModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splitPaymentModeButton.getText().equals(getString(R.string.split_payment))) {
                    finalPaymemt_mode_recycler1.setVisibility(View.GONE);
                    splitPaymentLinearLayout1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.VISIBLE);
                    duePaymentButton.setVisibility(View.VISIBLE);
                    payment_mode_title_text1.setText(getString(R.string.split_payment));
                    splitPaymentModeButton.setText(getString(R.string.default_payment));
                    // The amount field is prefilled with the full order total.
                    text.setText(String.valueOf(OrderObject.getOrder_total()));

                    // The spinner lists the payment modes through their toString values, and
                    // duplicate checks compare that text.
                    ArrayAdapter<tmpos_payment_mode> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, finalPaymentmodelist);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    paymentModeSpinner.setAdapter(adapter);

                } else {
                    splitPaymentLinearLayout1.setVisibility(View.GONE);
                    finalPaymemt_mode_recycler1.setVisibility(View.VISIBLE);
                    settlePaymentButton1.setVisibility(View.GONE);
                    duePaymentButton.setVisibility(View.GONE);
                    payment_mode_title_text1.setText(getString(R.string.select_payment_mode));
                    splitPaymentModeButton.setText(getString(R.string.split_payment));
                }
            }
        });

        final tmpos_order tmpos_order2 = OrderObject;
        add_wallet_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddWalletDialog(tmpos_order2);
            }
        });

        // Listener For Wallet Checkbox
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checking is accepted only when a wallet exists for the order's phone. Without
                // one the box is unchecked again and a toast asks for a wallet.
                if (isChecked) {
                    List<tmpos_wallet> wallet_list = mposRepository.getWallet(tmpos_order2.getPhone());
                    if (wallet_list.size() == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), "Please create wallet");
                        mdToast.show();
                        buttonView.setChecked(false);
                    } else {
                        buttonView.setChecked(true);
                    }
                }
            }
        };

        wallet_checkbox.setOnCheckedChangeListener(onCheckedChangeListener);

        final float ordertotal = orderTotalAmount;
        final List<tmpos_order_payment> Selectedpaymentmodelist1 = Selectedpaymentmodelist;
        // Stores a due payment. The selected split rows are inserted, and the amount left in the
        // field becomes the due amount. For example, total 500 with 150 in the field records 350
        // received and 150 due.
        duePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wallet_checkbox.isChecked()) {
                    String payment_info = "";
                    try {
                        // payment_info becomes ",Cash-300.0,Card-50.0" and loses its leading comma
                        // below.
                        for (tmpos_order_payment orderPayments : Selectedpaymentmodelist1) {
                            mposRepository.insertOrderPayment(orderPayments);
                            payment_info += "," + orderPayments.getPayment_option() + "-" + orderPayments.getAmount();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // With no split rows the string is empty, so charAt throws, is caught, and
                    // payment_info stays empty.
                    try {
                        if (payment_info.charAt(0) == ',') {
                            payment_info = payment_info.substring(1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The field text must parse as a number. Otherwise parseFloat throws out of
                    // this click handler.
                    mposRepository.update_due_payment(Float.parseFloat(text.getText().toString()), tmpos_order2.getOrder_id());
                    tmpos_due_payments obj = new tmpos_due_payments();
                    obj.setStore_id(tmpos_order2.getStore_id());
                    obj.setOrder_id(tmpos_order2.getOrder_id());
                    obj.setCust_mobile(tmpos_order2.getPhone());
                    obj.setAmount_to_pay(ordertotal);
                    float rx_amount = ordertotal - Float.parseFloat(text.getText().toString());
                    obj.setReceived_amount(rx_amount);
                    obj.setDue_amount(Float.parseFloat(text.getText().toString()));
                    obj.setWaived_off(0);
                    obj.setBilling_user_id(tmpos_order2.getUser_id());
                    obj.setStatus(1);
                    MyUtility myUtility = new MyUtility();
                    obj.setCreated(myUtility.getDatabaseFormatedDate1());
                    obj.setCreated_time(myUtility.getDatabaseFormatedDate3());
                    // Each due record gets a new transaction id and sync flag 0.
                    obj.setTransaction_id(myUtility.getLargeOrderId());
                    obj.setSync_flag(0);
                    obj.setPayment_info(payment_info);
                    mposRepository.insertDuePayments(obj);
                    MDToast mdToast = MDToast.makeText(getActivity(), "Due payment update successfully");
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getResources().getString(R.string.select_due_payment));
                    mdToast.show();
                }
            }
        });

        final SplitPaymentSelectionAdapter finalSplitPaymentSelectionAdapter = splitPaymentSelectionAdapter;
        final EditText edittextPaymentAmount1 = text;
        final TextView remaining_payment_text_id1 = remaining_payment_text_id;
        split_paymentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one split payment. The amount must be non-empty and non-zero, there must be
                // something left to pay, the amount must not exceed the remainder, and each mode
                // may appear only once.
                if (!edittextPaymentAmount1.getText().toString().isEmpty() && Float.parseFloat(edittextPaymentAmount1.getText().toString()) != 0) {
                    if (pendingAmount == 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg3));
                        mdToast.show();
                    } else if (Float.parseFloat(edittextPaymentAmount1.getText().toString()) > pendingAmount) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg4) + pendingAmount);
                        mdToast.show();
                    } else {
                        try {
                            float paymentAmount = Float.parseFloat(edittextPaymentAmount1.getText().toString());
                            int check_flag = 0;
                            // Compares the modes by their text. A second Cash row, for example, is
                            // refused with "Payment Method Exists".
                            for (tmpos_order_payment orderPayments : Selectedpaymentmodelist1) {
                                if (orderPayments.getPayment_option().equals(paymentModeSpinner.getSelectedItem().toString())) {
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
                                Selectedpaymentmodelist1.add(selctedPaymentObject);
                                finalSplitPaymentSelectionAdapter.notifyDataSetChanged();
                                // Example: total 500 and Cash 300 leave 200, which is also written
                                // back into the field. Adding Card 200 then reaches 0 and shows
                                // msg5.
                                pendingAmount = pendingAmount - paymentAmount;
                                edittextPaymentAmount1.setText(String.format(Locale.US, round_off_value, pendingAmount));
                                if (pendingAmount == 0)
                                    remaining_payment_text_id1.setText(new StringBuilder(getString(R.string.msg5)));
                                else
                                    remaining_payment_text_id1.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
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

        // Settles the split only at exactly 0 remaining. It inserts every row, and the mode
        // becomes "Split" for more than one row, or the single row's mode.
        settlePaymentButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pendingAmount == 0) {

                    for (tmpos_order_payment orderPayments : Selectedpaymentmodelist1) {
                        mposRepository.insertOrderPayment(orderPayments);
                    }

                    if (Selectedpaymentmodelist1.size() > 1) {
                        paymentmode = "Split";
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    } else {
                        paymentmode = Selectedpaymentmodelist1.get(0).getPayment_option();
                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                    }
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg8));
                    mdToast.show();
                    dialog8.dismiss();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg6));
                    mdToast.show();
                }
            }
        });

        // The two bottom buttons save, or save and print, with status 1, so the bill is settled
        // afterwards.
        Button split_paymentAddButton1 = btn_save_settle;
        split_paymentAddButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSaveAndPrintbyCommon(1, 1);
            }
        });

        Button btn_save_settle1 = btn_print_settle;
        btn_save_settle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndSaveAndPrintbyCommon(2, 1);
            }
        });
        dialog8.show();

    }

    // This Method Fetch Discount List from Local DB
    private void getAllDiscountsList() {
        // Each emission of the discount list rebuilds dislist1 and opens the list dialog again, so
        // a later change to the discounts shows a new dialog.
        mposRepository.fetchAllDiscount().observe(this, new Observer<List<tmpos_discount>>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable final List<tmpos_discount> tmpos_discounts) {
                dislist1 = new ArrayList<>();
                dislist1.clear();
                dislist1.addAll(tmpos_discounts);
                List<String> dis = new ArrayList<>();
                for (tmpos_discount tmpos_discount : tmpos_discounts) {
                    dis.add(tmpos_discount.getDiscount_name());
                }
                // An empty discount table shows the no-discount alert instead of a list.
                if (dis.size() == 0) {
                    showAlertMessage1(getString(R.string.attention), getString(R.string.no_dis), true);
                } else {
                    setCategoryToDialog(dis, 2);
                }
            }
        });
    }

    /**
     * Shows the discount dialog. The plain discounts come from the names passed in, and the active
     * customised discounts appear in a second list only when there are any. flag 2 sets the
     * apply-discount title and is handed to both adapters.
     */
    private void setCategoryToDialog(List<String> finallarrylist1, int flag) {
        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_category);
        dialog7.setCancelable(false);
        dialog7.show();
        TextView dialog_title = dialog7.findViewById(R.id.dialog_title_id);
        if (flag == 2)
            dialog_title.setText(getResources().getString(R.string.apply_discount));

        // Loaded fresh each time, and Adapter2 reads entries from it by position.
        cust_dis_list = new ArrayList<>();
        cust_dis_list = mposRepository.fetchAllActiveCustomiseDiscount();
        if (cust_dis_list.size() > 0) {
            RecyclerView customise_discount_recycler = dialog7.findViewById(R.id.customise_discount_recycler_view_id);
            customise_discount_recycler.setVisibility(View.VISIBLE);
            customise_discount_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            List<String> dis = new ArrayList<>();
            for (tmpos_customized_discount tmpos_discount : cust_dis_list) {
                dis.add(tmpos_discount.getTitle());
            }
            adapter2 = new Adapter2(getActivity(), flag);
            customise_discount_recycler.setAdapter(adapter2);
            adapter2.setData(dis);
        }

        ImageView cancel_Category = dialog7.findViewById(R.id.cancel_category_id1);
        RecyclerView category_recycler = dialog7.findViewById(R.id.category_recycler_view_id);
        category_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cancel_Category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog7.dismiss();
            }
        });

        adapter = new Adapter(getActivity(), flag);
        category_recycler.setAdapter(adapter);
        adapter.setData(finallarrylist1);
    }

    /**
     * A simple alert with an OK button that does nothing more than the built-in dismiss. isSuccess
     * does not change the dialog.
     */
    private void showAlertMessage1(String title, String message, final boolean isSuccess) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("" + message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();
    }

    /**
     * Lets the user type a new value for a modifiable discount. Type "1" is a percent of
     * total_value1 and must not exceed 100. Otherwise it is a fixed amount that must not exceed
     * total_value1 or the calculated subtotal. A zero value applies nothing but still refreshes
     * the total.
     */
    private void modifyDiscount(final String discount_type1, final float total_value1) {

        final float[] new_sub_total = {0};

        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_modify_discount);
        dialog9.setCancelable(true);
        dialog9.show();

        ImageView close = dialog9.findViewById(R.id.cancel_id9);
        final EditText edit_discount = dialog9.findViewById(R.id.edit_discount_id9);
        final Button submit_discount = dialog9.findViewById(R.id.submit_discount_id9);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog9.dismiss();
            }
        });

        final float total_value = total_value1;

        submit_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edit_dis = edit_discount.getText().toString();

                // An empty entry is refused with msg10.
                if (edit_dis.isEmpty()) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg10));
                    mdToast.show();
                } else {
                    discount_type = discount_type1;
                    // "1" means a percentage discount, otherwise a fixed amount
                    if (discount_type1.equals("1")) {
                        // A non-numeric entry makes parseFloat throw out of the handler.
                        float edit_dis1 = Float.parseFloat(edit_dis);
                        if (edit_dis1 > 100) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        } else {
                            dialog9.dismiss();
                            final float discounted_value;
                            // Example: 15 percent of 400 gives a discount of 60.
                            if (edit_dis1 == 0) {
                                discounted_value = 0;
                            } else {
                                discounted_value = total_value * (edit_dis1 / 100);
                            }

                            // applyNormalDiscount returns the new grand total, which is rounded
                            // when round-off is on and written to the label. settotalonPage then
                            // writes the label again.
                            if (discounted_value != 0) {
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber,
                                        4, calculationObject, round_off_value,
                                        discounted_value, kot_items_list
                                        , discount_title);
                                String merchantCurrency = SharedPref.read("currency", "");
                                double temp_sub_total = grand_total;
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    temp_sub_total = Math.round(grand_total);
                                }
                                total_text.setText(merchantCurrency + " " + String.format(round_off_value, temp_sub_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
                                mdToast.show();
                            }
                            settotalonPage();
                        }
                    } else {
                        float edit_dis1 = Float.parseFloat(edit_dis);
                        // The fixed amount is checked against the passed total and against the
                        // calculated subtotal.
                        if (total_value < edit_dis1) {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                            mdToast.show();
                        }
                        else if (edit_dis1 > calculationObject.getOrder_subtotal()) {
                            Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                        } else {
                            if (total_value < edit_dis1) {
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg11));
                                mdToast.show();
                            } else if (edit_dis1 > calculationObject.getOrder_subtotal()) {
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            } else {
                                dialog9.dismiss();
                                // A valid fixed amount is applied as typed.
                                final double discounted_value = edit_dis1;

                                if (discounted_value != 0) {
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber,
                                            4, calculationObject, round_off_value,
                                            discounted_value,
                                            kot_items_list, discount_title);

                                    String merchantCurrency = SharedPref.read("currency", "");
                                    double temp_sub_total = grand_total;
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        temp_sub_total = Math.round(grand_total);
                                    }
                                    total_text.setText(merchantCurrency + " " + String.format(round_off_value, temp_sub_total));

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
     * Offers cancel or free for the saved bill. The negative button cancels with state
     * "cancelled", the middle button frees with "free", and both others only close.
     */
    private void showCancelFreeDialog() {
        FancyGifDialog.Builder builder = new FancyGifDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.bill_status)).
                setMessage(getString(R.string.make_bill_status_cancel_free)).
                setNegativeBtnText(getString(R.string.cancel_bill))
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
                        makeBillFreeOrCancel(3, "cancelled");
                    }
                })
                .OnMiddleClicked(new FancyGifDialogListener() {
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
     * Asks for confirmation, then stores order_state on the order, removes the table's virtual
     * charges and its table row, and marks the KOT paid. A full-total payment row is added when
     * none exists, and OK on the success state opens the delivery activity for the theme.
     */
    private void makeBillFreeOrCancel(int flag, final String order_state) {

        String msg = getString(R.string.msg12) + " " + order_state + " the " + getString(R.string.bill);

        final SweetAlertDialog pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getString(R.string.msg13) + " , " + msg + " ?");
        pDialog.setCancelText(getString(R.string.no));
        pDialog.setConfirmText(getString(R.string.yes));
        pDialog.show();

        // The SweetAlert buttons are looked up by the library's ids so that they can be given the
        // accent colour.
        Button confirm_btn = pDialog.findViewById(com.velvavia.R.id.confirm_button);
        Button cancel_btn = pDialog.findViewById(com.velvavia.R.id.cancel_button);

        confirm_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        cancel_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(final SweetAlertDialog sDialog) {

                mposRepository.paidOrder(order_state, String.valueOf(billNumber));
                mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                mposRepository.deleteSingleTable(Integer.parseInt(table_id));
                mposRepository.paidKOT(0,
                        String.valueOf(billNumber));

                // Even a cancelled or free order ends up with one payment row for its stored
                // total.
                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                }
                //Display the success state once the bill status is updated.
                sDialog.setTitleText(getString(R.string.success))
                        .setContentText(getString(R.string.msg29))
                        .setConfirmText(getString(R.string.ok))
                        .showCancelButton(false)
                        .setCancelClickListener(null)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                int theme = SharedPref.read("theme", 1);
                                if (theme == 1) {
                                    startActivity(new Intent(getActivity(), NewDeliveryActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), DeliveryActivity.class));
                                }
                            }
                        })
                        .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            }
        });
        // Cancelling only turns the dialog into its cancelled state. Nothing is written.
        pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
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
     * Offers the non-default charges for billing type 3. For a saved bill with recorded payments,
     * those must be deleted first, as with discounts.
     */
    private void getAllChargesList() {
        try {
            /*Get the list of charges from database that are not default */
            chargesArrayList = new ArrayList<tmpos_charges>();
            chargesArrayList = mposRepository.fetchNonDefaultChargesByBillingType(3);
            // No such charges shows a toast instead of the dialog.
            if (chargesArrayList.size() > 0) {
                billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                // An unsaved table goes straight to the dialog. The charges then apply to the
                // table as virtual charges.
                if (billNumber.equals("0") || billNumber.isEmpty()) {
                    setChargeDialog(chargesArrayList);
                } else {
                    final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                    if (!payments.isEmpty()) {
                        StringBuilder prevPaymentString = new StringBuilder();
                        for (tmpos_order_payment pay : payments) {
                            prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                        }
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                        builder1.setTitle(getString(R.string.payment_made));
                        builder1.setMessage(getString(R.string.msg16) + "\n" + prevPaymentString);
                        builder1.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        builder1.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialogInterface.dismiss();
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
     * Shows the charges with their checked state. For a saved bill it starts from the order's
     * applied charges, and otherwise from the table's virtual charges, with the defaults checked
     * when none are applied. Apply writes the selection through insertOrderLevelCharges and
     * refreshes the total.
     */
    private void setChargeDialog(final List<tmpos_charges> tmpos_chargesList) {

        dialog7 = new Dialog(getActivity());
        dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog7.setContentView(R.layout.dialog_display_charges);
        dialog7.setCancelable(false);
        dialog7.show();

        ImageView cancel = dialog7.findViewById(R.id.cancel_charges_id1);
        RecyclerView charge_recycler = dialog7.findViewById(R.id.charges_recycler_view_id);
        charge_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        Button apply_button = dialog7.findViewById(R.id.apply_charges_id);


        // A table id that does not parse throws out of this method.
        int tableId = Integer.parseInt(table_id);
        billNumber = mposRepository.getBillNumber(1, tableId);

        if (!billNumber.equals("0") && !billNumber.isEmpty()) {
            // Applied charges are matched to the offered ones by title, ignoring case. Defaults
            // are marked inside this loop, so with no applied charges the marking is left to
            // Adapter1's binding.
            List<tmpos_order_charges> appliedCharges = mposRepository.getAppliedCharges(String.valueOf(billNumber));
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
        } else {
            List<tmpos_virtual_delivery_charges> appliedCharges = mposRepository.getVirtualChargesForTable(tableId);
            // With no virtual charges yet, only the default charges start checked.
            if (appliedCharges.isEmpty()) {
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
                    if (tmpos_chargesObj.getTitle().equalsIgnoreCase(tmpos_order_charges.getTitle())) {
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

        // Passes the whole selected set, including charges unchecked in the dialog, to
        // insertOrderLevelCharges. A non-zero result shows msg44.
        apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int tableId = Integer.parseInt(table_id);
                chargesFilterArrayList = new ArrayList<>();

                billNumber = mposRepository.getBillNumber(1, tableId);
                int val = CalculationFunction.insertOrderLevelCharges(mposRepository, billNumber, tableId, selectedChargesSet, 4);
                // Clears both the selection and the passed list. The passed list is
                // chargesArrayList, so the charge button reloads it next time.
                selectedChargesSet.clear();
                tmpos_chargesList.clear();

                if (val != 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg44));
                    mdToast.show();
                }
                // Runs even when nothing was applied, so the label always matches the stored
                // charges.
                settotalonPage();
                dialog7.dismiss();
            }
        });

    }


    /**
     * Builds the send-bill body from the order fields. for_payment_link is "1" only when the
     * "sendpay_link" preference is 1, and delivery_type is always "take-away". It returns null if
     * a put fails.
     */
    private JSONObject getOrderParams(String store_id, String cust_name, String cust_mobile, String bill_amount, String resoName, String order_id_gen) {
        JSONObject orderParam = new JSONObject();
        try {
            String currency = SharedPref.read("currency", "");
            String for_payment_link = "0";
            int sendpay_link = SharedPref.read("sendpay_link", 0);
            if (sendpay_link == 1) {
                for_payment_link = "1";
            }

            orderParam.put("cust_mobile", cust_mobile);
            orderParam.put("cust_name", cust_name);
            orderParam.put("bill_amount", bill_amount);
            orderParam.put("store_id", store_id);
            orderParam.put("restoName", resoName);
            orderParam.put("order_id", order_id_gen);
            orderParam.put("delivery_type", "take-away");
            orderParam.put("currency", currency);
            orderParam.put("for_payment_link", for_payment_link);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return orderParam;
    }

    /**
     * Posts the bill to the send-bill endpoint with the stored token, user and store headers.
     * Status "200" shows the server message, "303" asks for a new login, other statuses show the
     * message, and an HTTP 401 error logs out.
     */
    private void sendBill(JSONObject sendBillJson) {

        String url2 = UrlLink.send_bill;

        System.out.println("responce  from server --" + sendBillJson.toString());
        AndroidNetworking.post(url2)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(sendBillJson)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            String check = response.getString("status");

                            if (check.equals("200")) {
                                System.out.println("responce  from server");
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();

                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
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
     * Renders the bill as bitmaps with the USB bill formatters and prints each through print1,
     * no_of_prints times. A printer size of "1" uses USBFifityEightMMTwoInch with flag 2, and any
     * other size uses USBEightyMMThreeInch with flag 3. The draft flag picks the draft-before-save
     * layout.
     */
    private void usbPrintCopy(final int isDraftPrintBeforeSave, final int flag, final String printertype,
                              final String printeripaddress, final String printersize, final String printerportnumber,
                              final MposRepository mposRepositoryObj, final ArrayList<tmpos_kot_items> all_kot_items,
                              final String action_string, final float Order_subtotal, final float Order_total,
                              final float Order_Tax, final String Order_Discount, final int tax_discount_method,
                              final String all_charge_string, int no_of_prints) {

        if (printersize.equals("1")) {

            // Each copy renders the bitmap again and opens a new connection in print1.
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream os = null;
                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                // Flag 0 prints a saved bill. Any other value prints the unsaved draft layout.
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrint(getActivity(), mposRepositoryObj,
                            all_kot_items, os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);


                    print1(usbBillQRcode.getBill_bitmap(), 2);

                } else {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepositoryObj,
                            all_kot_items, os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);

                    print1(usbBillQRcode.getBill_bitmap(), 2);

                }
            }

        } else {

            for (int i = 0; i < no_of_prints; i++) {

                OutputStream os = null;

                USBEightyMMThreeInch uet = new USBEightyMMThreeInch();

                if (isDraftPrintBeforeSave == 0) {

                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrint(getActivity(), mposRepositoryObj, all_kot_items
                            , os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);

                    print1(usbBillQRcode.getBill_bitmap(), 3);
                } else {

                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepositoryObj, all_kot_items
                            , os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);

                    print1(usbBillQRcode.getBill_bitmap(), 3);

                }
            }
        }


    }

    /**
     * Prepares USB printing. It stores the context and USB manager, registers mUsbDeviceReceiver
     * for permission and detach broadcasts, and asks permission for every attached device whose
     * first interface is of printer class. The grant arrives later through the receiver, so
     * mUsbDevice is set asynchronously.
     */
    private void init1(Context context) {

        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);

        // From Android 12 a PendingIntent must declare its mutability. FLAG_MUTABLE lets the
        // system add the permission extras, and setPackage limits delivery to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            mPermissionIntent = PendingIntent.getBroadcast(
                    mContext,
                    0,
                    new Intent("com.android.example.USB_PERMISSION").setPackage(mContext.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        else
            mPermissionIntent = PendingIntent.getBroadcast(
                    mContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);

        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        // Registered on every call. print1 unregisters it after each print, so each print flow
        // calls this again first.
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            //If a Printer
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                // The answer comes back as the USB_PERMISSION broadcast. print1 uses mUsbDevice
                // only after a grant has arrived.
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }

    /**
     * Sends one bill bitmap to the granted USB printer. It opens the device on the first bulk OUT
     * endpoint of interface 0, streams the bytes from USBPrinting, sends the CutPaper bytes, then
     * releases the interface, closes the connection and unregisters the receiver. printer_flag is
     * passed on to USBPrinting.
     */
    public void print1(Bitmap bitmap, int printer_flag) {

        // Without a granted device only a toast is shown and nothing is sent.
        if (mUsbDevice != null) {

            usbInterface = mUsbDevice.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                // The search stops at the first bulk endpoint pointing from host to device.
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {

                        mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);

                        if (mUsbDeviceConnection != null) {
                            // true forces the claim even if a kernel driver holds the interface.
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
            final ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();

            // run() is called directly below, so the transfers happen on the calling thread and
            // finish before the finally block closes the connection.
            Thread thread = new Thread(new Runnable() {
                public void run() {

                    for (byte[] temp : bytes1) {

                        // Timeout 0 makes each chunk transfer wait until it completes.
                        mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, 0);

                    }
                    byte[] CutPaper = {27, 'i'};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }
            });


            thread.run();

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" Exception 2 inch" + e.toString());
        } finally {
            // Each release step is attempted in order. A failure in any of them is logged and
            // skips the rest.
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

    /**
     * Builds the inventory-reduction request for one saved order. Every order child becomes an
     * Item with its options, name and quantity, and they are wrapped in a single List for this
     * store, device and warehouse. The request goes to InventoryManagement.ReduceInventory, which
     * is retried once on failure.
     */
    private void manageStock(String billNumber) {


        SharedPref.init(getActivity());

        FinalInventoryJson inventoryJson1 = new FinalInventoryJson();

        inventoryJson1.setStore_id(SharedPref.read("store_id", ""));

        ArrayList<com.velvavia.tmbillmpos.model.List> lists = new ArrayList<com.velvavia.tmbillmpos.model.List>();

        // Children are read by order id. get(0) below needs at least one child row.
        List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);
        List<Item> items = new ArrayList<Item>();
        for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {
            tmpos_order_child1.setOrder_option_list(mposRepository.fetchAllOrderOptionlist(tmpos_order_child1.getId()));
            Item item = new Item();
            item.setOptions(mposRepository.getOtionforReduce(tmpos_order_child1.getId()));
            item.setId(tmpos_order_child1.getId());
            item.setItem_id(tmpos_order_child1.getItem_id());
            item.setName(tmpos_order_child1.getTitle());
            item.setQty(tmpos_order_child1.getQuantity());
            items.add(item);
        }

        com.velvavia.tmbillmpos.model.List list = new com.velvavia.tmbillmpos.model.List();

        list.setOrder_id(tmpos_order_children.get(0).getOrderMasterId());
        list.setItems(items);

        try {

            // The device id is read as an int. If the stored value is a string, the catch reads
            // and parses that instead.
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

        // Gson serialises the model, and the result is re-parsed into a JSONObject for the
        // request. A parse failure leaves it null.
        String json_object = new Gson().toJson(inventoryJson1);

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        try {
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository, jsonObject, inventoryJson1, 0);

        } catch (Exception ex) {
            ex.printStackTrace();
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository, jsonObject, inventoryJson1, 0);
        }

    }


    /**
     * Collects a coupon code and the customer, prefilled from the stored customer. Apply requires
     * a connection, a code and a mobile number, then sends the coupon for verification against
     * total_value1.
     */
    private void openCouponDialog(final float total_value1, tmpos_order OrderObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_coupon_code);
        dialog8.setCancelable(false);
        dialog8.show();


        final Button apply_coupon = dialog8.findViewById(R.id.apply_coupon_id);
        final Button close_coupon = dialog8.findViewById(R.id.close_coupon_id);
        final EditText coupon_code = dialog8.findViewById(R.id.edit_coupon_code_id);
        final EditText cust_name = dialog8.findViewById(R.id.edit_cust_name_id);
        final EditText cust_mob = dialog8.findViewById(R.id.edit_cust_mob_id);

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

                // The flag sent with the coupon is 1 for a phone not found locally and 2 for a
                // known one. An unknown phone is also sent to the server as a new customer on a
                // background thread, before the fields are validated.
                int new_cust_flag = 1;
                if (mposRepository.getSelectedCustomer(cust_mob1) == null) {
                    new_cust_flag = 1;
                    tmpos_customer obj = new tmpos_customer();
                    obj.setPhone(cust_mob1);
                    obj.setName(cust_name1);
                    addNewCustomerToServer(obj);
                } else {
                    new_cust_flag = 2;
                }


                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {

                    if (coupon_code1.isEmpty()) {
                        coupon_code.setError("Code");
                    } else if (cust_mob1.isEmpty()) {
                        cust_mob.setError("Mobile");
                    } else {
                        // The dialog closes before the request, so the outcome is reported only
                        // through toasts and the total label.
                        dialog8.dismiss();

                        applyCouponCodeToServer(total_value1, coupon_code1, cust_name1, cust_mob1, new_cust_flag,OrderObject2);
                    }

                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg19));
                    mdToast.show();
                }


            }
        });


    }

    /**
     * Verifies the coupon with the server for this store, device, order type, amount and customer.
     * On status "200" it stores the customer, writes the name and phone onto the order, and
     * applies each returned coupon through CouponCodeCalcuations. "401" shows the server message
     * and "303" asks for a new login.
     */
    private void applyCouponCodeToServer(final float total_value1, final String coupon_code1, final String cust_name1,
                                         final String cust_mob1, int new_cust_flag, tmpos_order OrderObject) {
        int tmpos_id;

        CouponVerifyJson couponVerifyJson = new CouponVerifyJson();

        couponVerifyJson.setStore_id(SharedPref.read("store_id", ""));
        try {
            // Read as an int first, with the string form parsed as a fallback.
            tmpos_id = SharedPref.read("tmpos_id", 0);
            couponVerifyJson.setTmpos_id(tmpos_id);
        } catch (Exception e) {
            e.printStackTrace();
            tmpos_id = Integer.parseInt(SharedPref.read("tmpos_id", null));
            couponVerifyJson.setTmpos_id(tmpos_id);
        }

        couponVerifyJson.setCoupan(coupon_code1);
        // The order's billing type is sent as the order type.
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

                        try {
                            String check = response.getString("status");

                            if (check.toString().equals("200")) {

                                MDToast mdToast = MDToast.makeText(getActivity(), "Coupon applied successfully");
                                mdToast.show();

                                tmpos_customer tmpos_customer = new tmpos_customer();
                                tmpos_customer.setName(cust_name1);
                                tmpos_customer.setPhone(cust_mob1);

                                // The customer is inserted locally and copied onto the saved order
                                // before the discount is applied.
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                mposRepository.updateCustomerNameAndPhone(cust_name1, cust_mob1, String.valueOf(billNumber));


                                JSONArray couponJsonArray = response.getJSONArray("msg");

                                // Every coupon object in the "msg" array is applied in turn.
                                for (int j = 0; j < couponJsonArray.length(); j++) {

                                    JSONObject jsonObject = couponJsonArray.getJSONObject(j);
                                    String coupan_code = jsonObject.getString("coupan_code");
                                    jsonObject.getString("applicable_on_items");
                                    jsonObject.getString("applicable_categories");
                                    double amount = jsonObject.getDouble("amount");
                                    String per_fixed = jsonObject.getString("per_fixed");

                                    float amount1 = (float) amount;

                                    String order_discount = OrderObject.getDiscount();
                                    float order_discount1 = 0;
                                    if (order_discount != null)
                                        order_discount1 = Float.parseFloat(order_discount);

                                    float coupon_dis_total = OrderObject.getCouponDiscounttotal();

                                    // The plain discount without the earlier coupon part. For
                                    // example, discount "60" with coupon total 20 passes "40.0".
                                    float calcuated_dis_total = order_discount1 - coupon_dis_total;

                                    CouponCodeCalcuations(per_fixed, amount1, total_value1, String.valueOf(calcuated_dis_total),
                                            coupan_code, cust_name1, cust_mob1);

                                }
                            } else if (check.toString().equals("401")) {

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
     * Applies a verified coupon. Type "1" takes discount_amt1 percent of discount_rate1, and any
     * other type uses discount_amt1 as a fixed amount. coupon_code1 carries the prior plain
     * discount and coupon_code2 the coupon code. A zero result changes nothing.
     */
    private void CouponCodeCalcuations(String discount_type, float discount_amt1, float discount_rate1,
                                       String coupon_code1, String coupon_code2, String coupon_code3, String coupon_code4) {

        float total2 = discount_rate1;

        double discounted_value = 0;

        if(discount_type.equals("1")) {
            // Example: 10 percent of 450 gives 45.
            discounted_value = (discount_amt1 / 100 * total2);
        } else {
            discounted_value = discount_amt1;
        }

        String prev_discount = coupon_code1;
        String coupan_code = coupon_code2;

        if(discounted_value != 0) {

            // Returns the new grand total after storing the coupon discount for the saved order.
            double grand_total = CalculationFunction.applyCouponDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value,
                    discounted_value, kot_items_list, total2, prev_discount, discount_type, discount_amt1,coupan_code);

            double total;
            String merchantCurrency = SharedPref.read("currency", "");

            if (round_off_check.equalsIgnoreCase("1")) {
                total = Math.round(grand_total);
            } else {
                total = grand_total;
            }

            total_text.setText(merchantCurrency + " " + String.format(round_off_value, total));
            // The label is written from the returned total and then recalculated by
            // settotalonPage.
            settotalonPage();
        }
    }

    /**
     * Sends a new customer to the server on a background thread, and only when online. The token
     * and user are read before the thread starts.
     */
    private void addNewCustomerToServer(tmpos_customer newCustomer) {

        String token = SharedPref.read("token", "");
        String user = SharedPref.read("username", "");

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    checkinternet = new ConnectionDetector(getActivity());
                    if(checkinternet.isConnectingToInternet()){

                        Gson gson = new Gson();
                        String json = gson.toJson(newCustomer);
                        AddCustomer addCustomerClass = new AddCustomer(mposRepository);
                        addCustomerClass.sendCustomer1(json, newCustomer,  token, user);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(myRunnable);
        thread.start();

    }

    /**
     * Creates a wallet for the order's customer with the entered balance. A balance is required,
     * and creation happens only when no local wallet exists for the phone and the device is
     * online. The server's wallet id then replaces the -1 placeholder before the local insert.
     */
    private void AddWalletDialog(tmpos_order OrderObject){

        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.setContentView(R.layout.dialog_add_wallet);
        dialog9.setCancelable(false);
        dialog9.show();

        TextView cust_name = dialog9.findViewById(R.id.customer_name_id);
        TextView cust_phone = dialog9.findViewById(R.id.customer_mobile_id);
        EditText edit_available_balance = dialog9.findViewById(R.id.enter_balance);
        Button submit_add_wallet = dialog9.findViewById(R.id.submit_add_wallet);
        Button close_add_wallet = dialog9.findViewById(R.id.close_add_wallet);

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

                try{

                    if(edit_available_balance.getText().toString().isEmpty()){

                        edit_available_balance.setError("Enter Balance");
                    } else {

                        // An existing local wallet only gives "Wallet already present" and closes
                        // the dialog.
                        List<tmpos_wallet> wallet_list = mposRepository.getWallet(OrderObject.getPhone());

                        if(wallet_list.size() == 0){


                            checkinternet = new ConnectionDetector(getActivity());

                            if (checkinternet.isConnectingToInternet()) {

                                tmpos_wallet obj = new tmpos_wallet();

                                String store_id = SharedPref.read("store_id","");
                                String user = SharedPref.read("username","");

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

                                ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                progressDialog4.show();

                                String url2 = UrlLink.customer_wallet;

                                AndroidNetworking.post(url2)
                                        .addHeaders("tmbill-key", SharedPref.read("token",""))
                                        .addHeaders("x-tmbill-source", "mpos")
                                        .addHeaders("Authorization", "Bearer " + SharedPref.read("token",""))
                                        .addHeaders("x-user", SharedPref.read("username",""))
                                        .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                                        .addJSONObjectBody(jsonObj) // posting json
                                        .setPriority(Priority.MEDIUM)
                                        .build()
                                        .getAsJSONObject(new JSONObjectRequestListener() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                response.toString();
                                                try {

                                                    progressDialog4.dismiss();
                                                    String check = response.getString("status");

                                                    // On "200" the wallet is stored with the server's
                                                    // id, and the success toast and close happen only if
                                                    // the insert returns 1. On "201" the server already
                                                    // had a wallet, and its id is stored as well.
                                                    if (check.equals("200")) {

                                                        MyUtility myUtility = new MyUtility();
                                                        obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                        obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());

                                                        JSONObject jsonObject = response.getJSONObject("msg");
                                                        int wallet_id = jsonObject.getInt("wallet_id");

                                                        System.out.println("my wallet id123-------------"+String.valueOf(wallet_id));

                                                        obj.setWallet_id(wallet_id);

                                                        if( mposRepository.insertWallet(obj) == 1) {

                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                            mdToast.show();
                                                            dialog9.dismiss();
                                                        }

                                                    } else if (check.toString().equals("201")) {

                                                        MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                        mdToast.show();

                                                        try {

                                                            JSONObject jsonObject = response.getJSONObject("msg");
                                                            int wallet_id = jsonObject.getInt("wallet_id");

                                                            System.out.println("my wallet id-------------"+String.valueOf(wallet_id));

                                                            obj.setWallet_id(wallet_id);
                                                            mposRepository.insertWallet(obj);
                                                            dialog9.dismiss();
                                                        } catch (Exception e){
                                                            e.printStackTrace();
                                                        }

                                                    } else if (check.toString().equals("303")) {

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

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Shows the customer dialog. The picker fills the fields from custlist1. Saving requires phone
     * and name, writes them onto the table's KOT rows and onto the saved order if any, and, for a
     * phone already known, stores the customer and sends it to the server, creating a zero-balance
     * wallet first when the wallet box is checked.
     */
    private void getAllCustomer() {

        try {

            // The picker entries and the duplicate-phone check both use this list.
            custlist1 = mposRepository.fetchAllCustomer1();

            final Dialog dialog1 = new Dialog(getActivity());
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.customer_details);
            dialog1.setCancelable(false);
            dialog1.show();

            mobile = dialog1.findViewById(R.id.cust_mob_id);
            name = dialog1.findViewById(R.id.cust_name_id);
            address = dialog1.findViewById(R.id.cust_address_id);

            Button save_customer = dialog1.findViewById(R.id.save_cust_id);
            ImageView close_customer = dialog1.findViewById(R.id.close_cust_id);
            mSearchableSpinner = dialog1.findViewById(R.id.cust_searh_id1);
            CheckBox wallet_checkbox = dialog1.findViewById(R.id.wallet_checkbox_id1);

            ArrayList<String> custnamelist = new ArrayList<>();

            for (tmpos_customer tmpos_customer1 : custlist1) {
                custnamelist.add(tmpos_customer1.getName() + "-" + tmpos_customer1.getPhone());
            }

            mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
            mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);

            // Selecting an entry runs mOnItemSelectedListener, which fills the mobile, name and
            // address fields.
            mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
            mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);

            save_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        boolean already_check = false;
                        String cust_phone = mobile.getText().toString();
                        String cust_name = name.getText().toString();

                        if (cust_phone.isEmpty()) {

                            mobile.setError("Mobile");
                            return;
                        }

                        if (cust_name.isEmpty()) {
                            name.setError("Name");
                            return;
                        }

                        dialog1.dismiss();

                        // Every KOT row behind the bill items gets the customer's name and phone.
                        for (tmpos_kot_items obj : kot_items_list) {

                            mposRepository.updateKotCustomer(cust_name, cust_phone, obj.getKot_id());
                        }

                        table_id = SharedPref.read("table_id","");

                        billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

                        if (!billNumber.equals("0")) {

                            mposRepository.updateCustInfo(cust_phone, cust_name, String.valueOf(billNumber));
                        }

                        // The steps after this loop run only when the phone matches a customer
                        // already in custlist1.
                        for (tmpos_customer obj : custlist1) {

                            if (obj.getPhone().equals(cust_phone)) {
                                already_check = true;
                            }
                        }

                        if (already_check == true) {

                            // With the wallet box checked, a wallet is created first. The customer
                            // is stored and sent only inside that request's response handler, and
                            // the return skips the plain path below.
                            if(wallet_checkbox.isChecked()){

                                checkinternet = new ConnectionDetector(getActivity());

                                if (checkinternet.isConnectingToInternet()) {

                                    tmpos_wallet obj = new tmpos_wallet();

                                    String store_id = SharedPref.read("store_id","");
                                    String user = SharedPref.read("username","");

                                    obj.setAvailable_balance(0);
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

                                    ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
                                    progressDialog4.setMessage(getActivity().getString(R.string.please_wait));
                                    progressDialog4.show();

                                    String url2 = UrlLink.customer_wallet;

                                    AndroidNetworking.post(url2)
                                            .addHeaders("tmbill-key", SharedPref.read("token",""))
                                            .addHeaders("x-tmbill-source", "mpos")
                                            .addHeaders("Authorization", "Bearer " + SharedPref.read("token",""))
                                            .addHeaders("x-user", SharedPref.read("username",""))
                                            .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                                            .addJSONObjectBody(jsonObj) // posting json
                                            .setPriority(Priority.MEDIUM)
                                            .build()
                                            .getAsJSONObject(new JSONObjectRequestListener() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    response.toString();
                                                    try {

                                                        progressDialog4.dismiss();

                                                        String check = response.getString("status");

                                                        if (check.equals("200")) {

                                                            MyUtility myUtility = new MyUtility();
                                                            obj.setCreated_on(myUtility.getDatabaseFormatedDate1());
                                                            obj.setCreatedOnTime(myUtility.getDatabaseFormatedDate3());

                                                            JSONObject jsonObject = response.getJSONObject("msg");

                                                            int wallet_id = jsonObject.getInt("wallet_id");

                                                            System.out.println("my wallet id123-------------"+String.valueOf(wallet_id));

                                                            obj.setWallet_id(wallet_id);

                                                            if( mposRepository.insertWallet(obj) == 1) {

                                                                MDToast mdToast = MDToast.makeText(getActivity(), "Wallet created successfully");
                                                                mdToast.show();
                                                            }

                                                        } else if (check.toString().equals("201")) {

                                                            MDToast mdToast = MDToast.makeText(getActivity(), "Wallet already exists successfully");
                                                            mdToast.show();

                                                            try {
                                                                JSONObject jsonObject = response.getJSONObject("msg");
                                                                int wallet_id = jsonObject.getInt("wallet_id");

                                                                System.out.println("my wallet id-------------"+String.valueOf(wallet_id));

                                                                obj.setWallet_id(wallet_id);
                                                                mposRepository.insertWallet(obj);
                                                            } catch (Exception e){
                                                                e.printStackTrace();
                                                            }

                                                        } else if (check.toString().equals("303")) {

                                                            ReLogin reLogin = new ReLogin();
                                                            reLogin.show(getActivity());
                                                        }

                                                        // Runs after any response status, so the customer is
                                                        // stored and sent whether or not the wallet was
                                                        // created.
                                                        tmpos_customer tmpos_customer1 = new tmpos_customer();
                                                        tmpos_customer1.setStore_id(SharedPref.read("store_id",null));
                                                        tmpos_customer1.setName(cust_name);
                                                        tmpos_customer1.setPhone(cust_phone);
                                                        SaveCustomerToSharePref(tmpos_customer1);
                                                        checkinternet = new ConnectionDetector(getActivity());
                                                        if (checkinternet.isConnectingToInternet()) {

                                                            Gson gson = new Gson();
                                                            String json = gson.toJson(tmpos_customer1);
                                                            sendCustomer(json, tmpos_customer1);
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
                                    return;
                                } else {

                                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                                }

                            } else {

                                // Without a wallet, the customer is stored at once and sent when
                                // online.
                                tmpos_customer tmpos_customer1 = new tmpos_customer();
                                tmpos_customer1.setStore_id(SharedPref.read("store_id",null));
                                tmpos_customer1.setName(cust_name);
                                tmpos_customer1.setPhone(cust_phone);
                                SaveCustomerToSharePref(tmpos_customer1);
                                checkinternet = new ConnectionDetector(getActivity());
                                if (checkinternet.isConnectingToInternet()) {

                                    Gson gson = new Gson();
                                    String json = gson.toJson(tmpos_customer1);
                                    sendCustomer(json, tmpos_customer1);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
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
     * Writes the customer as JSON under "customer_object". Preview and the coupon dialog read it
     * back, and settling overwrites it with an empty customer.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer) {
        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);

        SharedPref.init(getActivity());
        System.out.println("cust name-----------"+tmpos_customer.getName());
        SharedPref.write("customer_object", cust_json);

    }
    /**
     * Posts the customer JSON to the add-customer endpoint while a progress dialog blocks the
     * screen. "200" inserts the customer locally and "201" updates the local copy with every
     * field. Both show the server message, and "303" or an HTTP 401 ask for login.
     */
    private void sendCustomer(String myResponseNew, final tmpos_customer newCustomer){
        JSONObject jsonObj = null;

        try {
            // A parse failure leaves the body null.
            jsonObj = new JSONObject(myResponseNew);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);
        final String url2= UrlLink.add_customer;
        AndroidNetworking.post(url2).addHeaders("tmbill-key",SharedPref.read("token","")).addHeaders("x-tmbill-source","mpos")
                .addHeaders("Authorization","Bearer "+SharedPref.read("token","")).addHeaders("x-user", SharedPref.read("username",""))
                .addHeaders("x-tmbill-storeid",SharedPref.read("store_id",""))
                .addJSONObjectBody(jsonObj).setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {
                        String repr=response.toString();
                        try {
                            progressDialog4.dismiss();
                            String check=response.getString("status");
                            if(check.equals("200")){

                                mposRepository.insertSingleCustomer(newCustomer);
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            }
                            else if(check.equals("201")){

                                mposRepository.updateCustomer(newCustomer.getIs_guest_mode(), newCustomer.getAddress_line1(),newCustomer.getAddress_line2(), newCustomer.getSub_locality(),
                                        newCustomer.getEmail(),newCustomer.getName(), newCustomer.getPhone(),newCustomer.getCity(),newCustomer.getBusiness_name(),
                                        newCustomer.getDescription(), newCustomer.getFssai(),newCustomer.getPanno(),
                                        newCustomer.getAdhar(), newCustomer.getGstno(), newCustomer.getDob(), newCustomer.getAnniversary());
                                showAlertMessage1(getString(R.string.success), response.getString("msg"), true);
                            }
                            else if (check.toString().equals("303")) {
                                ReLogin reLogin=new ReLogin();
                                reLogin.show(getActivity());
                            }

                        }
                        catch (JSONException e) {
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        catch (Exception e){
                            Toast.makeText(getActivity(),e.toString(),Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                    @Override
                    public void onError(ANError anError) {
                        progressDialog4.dismiss();
                        Toast.makeText(getActivity(),anError.toString(),Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if(anError.getErrorCode()==401){
                            ReLogin reLogin=new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }

    /**
     * Uses mContext, so it works from callbacks that run after the view was rebuilt.
     */
    private void ShowMDToast(String msg)
    {
        MDToast mdToast = MDToast.makeText(mContext,msg);
        mdToast.show();
    }

    /**
     * Grid of payment modes for single-mode payment. Each tap writes a payment row for the full
     * order total in that mode, clears any due payment on the order, and closes the payment
     * dialog.
     */
    public class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder> {

        Context context;
        tmpos_order OrderObject1;
        List<tmpos_payment_mode> paymentModelList;
        private int mSelectedItem = -1;


        public paymentAdapter(Context context, List<tmpos_payment_mode> paymentModelList,tmpos_order OrderObject1) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.OrderObject1=OrderObject1;
        }

        @Override
        public  paymentAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item,parent,false);
            return new paymentAdapter.ItemViewHolder(view,this);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {

            final tmpos_payment_mode paymentModel= paymentModelList.get(position);
            holder.payment_name.setText(paymentModel.getPayment_name());
            holder.payment_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the field is updated here. The order's stored payment mode is not
                    // changed by this tap.
                    paymentmode = paymentModel.getPayment_name();
                    tmpos_order_payment OrderPayment=new tmpos_order_payment();
                    OrderPayment.setOrder_id(OrderObject1.getOrder_id());
                    OrderPayment.setStatus_flag(0);
                    OrderPayment.setAmount(OrderObject1.getOrder_total());
                    OrderPayment.setPayment_option(paymentmode);
                    mposRepository.insertOrderPayment(OrderPayment);
                    // The whole order total is paid here, so any outstanding due is cleared
                    if(OrderObject1.getHasDuepayment()==1){
                        float due_amount=OrderObject1.getDue_payment();
                        // Always 0, so the order's due payment is set to nothing before its due
                        // record is deleted.
                        final float paid_due_amount=due_amount-due_amount;
                        mposRepository.update_due_payment_finishNew(paid_due_amount,OrderObject1.getOrder_id());
                        mposRepository.deleteDuePayment(OrderObject1.getOrder_id());
                    }
                    dialog8.dismiss();
                    // The toast names the mode through the payment mode object's toString.
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg9)+String.valueOf(paymentModel)+getString(R.string.successfully));
                    mdToast.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder{
            //General variable
            paymentAdapter paymentAdapter;
            CardView payment_card;
            TextView payment_name;


            public ItemViewHolder(View itemView,paymentAdapter paymentAdapter) {
                super(itemView);
                this.paymentAdapter=paymentAdapter;

                payment_card=(CardView)itemView.findViewById(R.id.payment_card_id);
                payment_name=(TextView)itemView.findViewById(R.id.payment_name);
            }
        }
    }


    /**
     * Shows the bill items. Each row has the name, with the note and the item-level charge lines
     * when the item has them, plus unit price, quantity and amount.
     */
    private class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder>
    {
        private List<tmpos_kot_items> records;

        public itemlistAdapter1(List<tmpos_kot_items> records) {
            this.records = records;

        }

        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field_billing,parent,false);
            return new DeliveryBillingFragment.itemlistAdapter1.itemHolder(v);
        }

        @Override
        public void onBindViewHolder(final itemHolder holder, final int position) {
            try{
                if(!records.isEmpty()) {
                   final tmpos_kot_items item=records.get(position);
                    // With a note, the name becomes "name(note)". When charges exist, that text is
                    // replaced by the name, the charge lines and the note on its own line.
                    if(item.getNote()!=null&&!item.getNote().isEmpty()){
                        holder.itemName.setText(item.getItem_name()+"("+item.getNote()+")");
                        if(item.getItemlevelChargesList()!=null&&item.getItemlevelChargesList().size()>0){
                            String mychange=item.getItem_name();
                            for(ItemlevelCharge itemlevelCharge:item.getItemlevelChargesList()){
                                // A fixed charge shows its amount times quantity. For example, 5
                                // with quantity 3 shows "-15.0".
                                if(itemlevelCharge.getPerOrFixed()==0){
                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=itemlevelCharge.getAmount();
                                    mychange+="\n"+newcharges+"-"+amount*item.getQuantity();
                                }
                                else {

                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=0;
                                    // The percentage base follows the same rules as
                                    // fetchBillingItemsN: sale price, sale price less percent,
                                    // sale price less flat amount, or item price when no discount
                                    // is available.
                                    if(item.getDisc_available()==1){
                                        if(itemlevelCharge.getApplicable_on_amount() ==1){
                                            amount=item.getSale_price();
                                        }
                                        else if(item.getDiscount_type()==1){
                                            amount=(item.getSale_price()-(item.getSale_price()/100)*item.getDiscount_rate());
                                        }
                                        else {
                                            amount=(item.getSale_price()-item.getDiscount_rate());
                                        }
                                    }
                                    else {
                                        amount=item.getItem_price();
                                    }

                                    double charges_amount1=itemlevelCharge.getAmount();
                                    // Example: base 200, 5 percent and quantity 2 show
                                    // "Packing(5.0%) -20.0", each line after the first being
                                    // preceded by a comma.
                                    double charges_price=(amount/100) * charges_amount1;
                                    charges_price=charges_price*item.getQuantity();
                                    mychange+=","+"\n"+newcharges+"("+charges_amount1+"%)"+" -"+charges_price;
                                }

                            }

                            holder.itemName.setText(mychange+"\n"+item.getNote());
                        }
                    }
                    else {
                        holder.itemName.setText(item.getItem_name());
                        if(item.getItemlevelChargesList()!=null&&item.getItemlevelChargesList().size()>0){
                            String mychange=item.getItem_name();
                            for(ItemlevelCharge itemlevelCharge:item.getItemlevelChargesList()){
                                if(itemlevelCharge.getPerOrFixed()==0){
                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=itemlevelCharge.getAmount();
                                    mychange+="\n"+newcharges+"-"+amount*item.getQuantity();
                                }
                                else {

                                    String newcharges=itemlevelCharge.getTitle();
                                    double amount=0;
                                    if(item.getDisc_available()==1){
                                        if(itemlevelCharge.getApplicable_on_amount() ==1){
                                            amount=item.getSale_price();
                                        }
                                        else if(item.getDiscount_type()==1){
                                            amount=(item.getSale_price()-(item.getSale_price()/100)*item.getDiscount_rate());
                                        }
                                        else {
                                            amount=(item.getSale_price()-item.getDiscount_rate());
                                        }
                                    }
                                    else {
                                        amount=item.getItem_price();
                                    }

                                    double charges_amount1=itemlevelCharge.getAmount();
                                    double charges_price=(amount/100) * charges_amount1;
                                    charges_price=charges_price*item.getQuantity();
                                    mychange+=","+"\n"+newcharges+"("+charges_amount1+"%)"+" -"+charges_price;
                                }

                            }

                            holder.itemName.setText(mychange);
                        }
                    }
                    // The unit price is shown with the currency prefix, and the amount without it.
                    holder.itemprice.setText(SharedPref.read("currency","")+String.format(round_off_value, item.getItem_price()));
                    holder.qty.setText(String.valueOf(item.getQuantity()));
                    holder.amount.setText(String.valueOf(String.format(round_off_value, item.getAmount())));
                }


            }
            catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * Replaces the rows with a copy of the given list and redraws.
         */
        public void setfilter(ArrayList<tmpos_kot_items> new_list){
            records=new ArrayList<>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }

        class itemHolder extends RecyclerView.ViewHolder {
            TextView qty,amount,itemprice,itemName;

            public itemHolder(View itemView) {
                super(itemView);
                itemName=(TextView)itemView.findViewById(R.id.itemname_id1);
                qty=(TextView)itemView.findViewById(R.id.quantityViewid1);
                itemprice=(TextView)itemView.findViewById(R.id.itemprice_id1);
                amount=(TextView)itemView.findViewById(R.id.amountView1);
            }
        }
    }

    /**
     * Lists the split payments collected in the payment dialog. Tapping one removes it and returns
     * its amount to pendingAmount, rewriting both the amount field and the remaining-amount text.
     */
    public class SplitPaymentSelectionAdapter extends RecyclerView.Adapter<SplitPaymentSelectionAdapter.ItemViewHolder> {

        Context context;
        List<tmpos_order_payment> paymentModelList;
        EditText splitAmountText;
        TextView remaining_payment_text_id;

        public SplitPaymentSelectionAdapter(Context context, List<tmpos_order_payment> paymentModelList,EditText  edittextPaymentAmount,TextView remaining_payment_text_id) {
            this.context = context;
            this.paymentModelList = paymentModelList;
            this.splitAmountText = edittextPaymentAmount;
            this.remaining_payment_text_id = remaining_payment_text_id;
        }

        @Override
        public  SplitPaymentSelectionAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item,parent,false);
            return new SplitPaymentSelectionAdapter.ItemViewHolder(view,this);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, final int position) {

            final tmpos_order_payment paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(new StringBuilder(paymentModel.getPayment_option()).append(":").append(String.format(round_off_value, paymentModel.getAmount())));
            holder.payment_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with 200 left, removing a Cash row of 300 brings the remainder back
                    // to 500.
                    pendingAmount=pendingAmount+paymentModelList.get(position).getAmount();
                    paymentModelList.remove(position);
                    splitAmountText.setText(String.valueOf(pendingAmount));
                    remaining_payment_text_id.setText(new StringBuilder(getString(R.string.msg6)).append(String.format(round_off_value, pendingAmount)));
                    notifyDataSetChanged();

                }
            });

        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder{
            //General variable
            SplitPaymentSelectionAdapter paymentAdapter;
            TextView payment_name;


            public ItemViewHolder(View itemView,SplitPaymentSelectionAdapter paymentAdapter) {
                super(itemView);

                payment_name=(TextView)itemView.findViewById(R.id.payment_name);

            }
        }
    }



    /**
     * Rider list in which at most one rider can be checked at a time. Checking a rider unchecks
     * the previously checked one and writes a new tmpos_delivery_boy_send from that row. It also
     * filters by rider name.
     */
    public class CustomAdapter3 extends RecyclerView.Adapter<CustomAdapter3.MyViewHolder> implements Filterable {

        /**
         * The checkbox that is currently checked, so it can be unchecked when another one is
         * clicked.
         */
        private CheckBox lastChecked = null;
        private int lastCheckedPos = 0;
        List<tmpos_delivery_boy> orderDetailsList;
        /**
         * An unchanging copy of all riders. Filtering always starts from it.
         */
        List<tmpos_delivery_boy> orderDetailsListfull;
        CustomAdapter3(List<tmpos_delivery_boy> orderDetailsList) {
            this.orderDetailsList = orderDetailsList;
            orderDetailsListfull = new ArrayList<>(orderDetailsList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_rider_name, viewGroup, false);
            return new CustomAdapter3.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            tmpos_delivery_boy model = orderDetailsList.get(i);
            int pos = i + 1;
            myViewHolder.txt_rider_name.setText(pos+" )"+model.getName());
            myViewHolder.checkBox.setChecked(model.isSelected());
            // The row position travels with the checkbox, so the click handler knows which rider
            // was clicked.
            myViewHolder.checkBox.setTag(new Integer(i));
            // After a rebuild, only a pre-selected first row is restored as lastChecked.
            if(i==0){
                if(orderDetailsList.get(0).isSelected()){
                    if(myViewHolder.checkBox.isChecked()==true){
                        lastChecked = myViewHolder.checkBox;
                        lastCheckedPos = 0;
                    }
                }

            }

            // Only one rider can be checked at a time
            myViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox)v;

                    int clickedPos = (Integer)cb.getTag();
                    if (cb.isChecked()) {
                        if (lastChecked != null) {
                            lastChecked.setChecked(false);
                            orderDetailsList.get(lastCheckedPos).setSelected(false);
                        }
                        lastChecked = cb;
                        lastCheckedPos = clickedPos;
                        tmpos_delivery_boy_send =null;
                        // A fresh object is built each time, so the settle path sees only the last
                        // rider checked.
                        tmpos_delivery_boy_send  = new tmpos_delivery_boy();
                        tmpos_delivery_boy_send.setName(orderDetailsList.get(i).getName());
                        tmpos_delivery_boy_send.setStore_id(orderDetailsList.get(i).getStore_id());
                        tmpos_delivery_boy_send.setPhone(orderDetailsList.get(i).getPhone());
                        tmpos_delivery_boy_send.setUsername(orderDetailsList.get(i).getUsername());
                    }
                    else
                        lastChecked = null;

                    // The rider's selected flag follows the checkbox, so the state survives
                    // re-binding.
                    orderDetailsList.get(clickedPos).setSelected(cb.isChecked());

                }

            });


        }

        @Override
        public int getItemCount() {
            return orderDetailsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so holders are never reused across positions
            // and a checkbox never shows another rider's state.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            View cart_layout;
            private TextView txt_rider_name;
            CheckBox checkBox;

            MyViewHolder(View view) {
                super(view);
                cart_layout = view.findViewById(R.id.cart_layout);
                txt_rider_name = view.findViewById(R.id.txt_rider_name);
                checkBox = view.findViewById(R.id.cbx_rider);


            }
        }


        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * An empty constraint restores all riders. Any other text keeps riders whose name contains
         * it, ignoring case and surrounding spaces.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<tmpos_delivery_boy> filterList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filterList.addAll(orderDetailsListfull);

                } else {
                    String filterePattern = constraint.toString().toLowerCase().trim();


                    for (tmpos_delivery_boy orderHistory : orderDetailsListfull) {
                        if (String.valueOf(orderHistory.getName()).toLowerCase().contains(filterePattern)) {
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
                // Filters the list that was passed to the constructor in place.
                orderDetailsList.clear();
                orderDetailsList.addAll((List<tmpos_delivery_boy>) results.values);
                notifyDataSetChanged();
            }
        };

    }


    // customised discount adapter
    private class Adapter2 extends RecyclerView.Adapter<Adapter2.ViewHolder> {
        /**
         * Rows list the customised discount titles in the same order as cust_dis_list.
         */
        private Context context;
        int flag;


        public Adapter2(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        private List<String> modelsAll = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                String model1 = modelsAll.get(position);
                holder.textView.setText(model1);
                holder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog7.dismiss();
                        // CheckCustomiseDiscount is asked, with billing type 3, how much of the
                        // subtotal this discount gives. A result of 0 means it does not apply.
                        float total_value = (float) calculationObject.getOrder_subtotal();
                        tmpos_customized_discount t_cust_dis = cust_dis_list.get(position);
                        CustomiseDiscountResult result = new CheckCustomiseDiscount().checkDiscount(t_cust_dis,
                                3, total_value);
                        double discounted_value = result.getDiscounted_value();
                        if (discounted_value == 0) {
                            Toast.makeText(context, "Not available", Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-zero maximum caps the result. For example, a computed 150 with
                            // a maximum of 100 applies 100.
                            if (t_cust_dis.getMax_applicable_discount() != 0) {
                                if (discounted_value >= t_cust_dis.getMax_applicable_discount()) {
                                    discounted_value = t_cust_dis.getMax_applicable_discount();
                                }
                            }
                            if (discounted_value != 0) {
                                discount_title=""; discount_title = t_cust_dis.getTitle();
                                // Applies the amount under the discount's title and shows the
                                // returned total, rounded when round-off is on.
                                double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value, discounted_value, kot_items_list,discount_title);
                                String currency = SharedPref.read("currency", "");
                                if (round_off_check.equalsIgnoreCase("1")) {
                                    grand_total = Math.round(grand_total);
                                }
                                total_text.setText(currency + " " + String.format(round_off_value,
                                        grand_total));
                                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg43));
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
            TextView textView;
            TextView tvDesignation;
            View viewDashed;
            RelativeLayout rlContent;
            ImageView edit_discount;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvName);
                edit_discount = (ImageView) itemView.findViewById(R.id.edit_discount_img_id);
            }
        }
    }

    /**
     * Rows list the plain discount names. Modifiable discounts show an edit icon that opens
     * modifyDiscount. Tapping a name applies the discount: a percentage over 100 is refused, and a
     * fixed amount must not exceed the calculated subtotal.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private Context context;
        int flag;


        public Adapter(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        private List<String> modelsAll = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            String model1 = modelsAll.get(position);
            holder.textView.setText(model1);
            // Reads the discount at the same position as the name, relying on dislist1 and the
            // names being built from one list.
            tmpos_discount t_discount = dislist1.get(position);
            if (t_discount.getIs_modifiable() == 1) {
                holder.edit_discount.setVisibility(View.VISIBLE);
            } else {
                holder.edit_discount.setVisibility(View.GONE);
            }

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog7.dismiss();
                    tmpos_discount temp = dislist1.get(position);
                    discount_type = temp.getDiscount_type();
                    discount_rate = temp.getRate();
                    if (discount_type.equals("1") && discount_rate > 100)//percentage
                    {
                        Toast.makeText(getContext(), "Discount rate can not be greater then " + 100, Toast.LENGTH_SHORT).show();
                    } else {
                        float totalamount = (float) calculationObject.getOrder_subtotal();
                        if (discount_type.equals("1"))//percentage type
                        {
                            discount_title="";discount_title = temp.getDiscount_name();
                            double totalamount_afterdiscount = calculationObject.getOrder_subtotal();
                            // Example: a subtotal of 333.33 at 10 percent gives 33.333. It is
                            // formatted with the round-off pattern in US style and parsed back as
                            // 33.33.
                            double discounted_value = totalamount_afterdiscount * (discount_rate / 100);
                            discounted_value = Double.parseDouble(String.format(Locale.US, round_off_value, discounted_value));
                            double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value, discounted_value, kot_items_list,discount_title);
                            String currency = SharedPref.read("currency", "");
                            if (round_off_check.equalsIgnoreCase("1")) {
                                grand_total = Math.round(grand_total);
                            }
                            total_text.setText(currency + " " + String.format(round_off_value,
                                    grand_total));
                            MDToast mdToast = MDToast.makeText(getActivity(), (getString(R.string.msg43)));
                            mdToast.show();
                        } else {
                            discount_title="";discount_title = temp.getDiscount_name();
                            //amount type
                            double discounted_value = discount_rate;
                            // A fixed amount above the subtotal is refused. A zero amount applies
                            // nothing.
                            if (discounted_value > calculationObject.getOrder_subtotal()) {
                                Toast.makeText(getContext(), "Discount Amount Can not be greater than bill amount", Toast.LENGTH_SHORT).show();
                            } else {
                                if (discounted_value != 0) {
                                    double grand_total = CalculationFunction.applyNormalDiscount(mposRepository, billNumber, 4, calculationObject, round_off_value, discounted_value, kot_items_list,discount_title);
                                    String currency = SharedPref.read("currency", "");
                                    if (round_off_check.equalsIgnoreCase("1")) {
                                        grand_total = Math.round(grand_total);
                                    }
                                    total_text.setText(currency + " " + String.format(round_off_value,
                                            grand_total));
                                    MDToast mdToast = MDToast.makeText(getActivity(), (getString(R.string.msg43)));
                                    mdToast.show();
                                }
                            }
                        }
                        // Reached after both discount types, including a refused fixed amount, so
                        // the label always matches the stored state.
                        settotalonPage();
                    }
                }
            });


            holder.edit_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog7.dismiss();
                    tmpos_discount temp = dislist1.get(position);
                    discount_type = temp.getDiscount_type();
                    discount_rate = temp.getRate();
                    float totalamount = (float) calculationObject.getOrder_subtotal();
                    discount_title="";discount_title = temp.getDiscount_name();
                    // The edit dialog gets the discount's type and the calculated subtotal as its
                    // base.
                    modifyDiscount(discount_type, totalamount);

                }
            });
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
            TextView textView;
            TextView tvDesignation;
            View viewDashed;
            RelativeLayout rlContent;
            ImageView edit_discount;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tvName);
                edit_discount = (ImageView) itemView.findViewById(R.id.edit_discount_img_id);
            }
        }
    }

    // charges adapter
    private class Adapter1 extends RecyclerView.Adapter<Adapter1.ViewHolder> {
        /**
         * The charges offered in the charge dialog. Checking and unchecking them updates
         * selectedChargesSet.
         */
        private Context context;
        List<tmpos_charges> chargesArrayList2;

        int flag;

        public Adapter1(Context context, List<tmpos_charges> chargesArrayList) {
            this.context = context;
            this.chargesArrayList2 = chargesArrayList;

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item1, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // A charge marked checked by setChargeDialog starts with its box ticked.
            tmpos_charges t_charges = chargesArrayList2.get(position);
            holder.textView.setText(t_charges.getTitle());
            if (t_charges.isChecked()) {
                holder.charge_checkbox.setChecked(true);
            }

            // Default charges are forced on, locked and shown in red, and they rejoin the
            // selection on every bind.
            if (chargesArrayList2.get(position).getIs_default() == 1) {
                holder.charge_checkbox.setChecked(true);
                holder.charge_checkbox.setEnabled(false);
                holder.textView.setTextColor(Color.RED);
                selectedChargesSet.add(chargesArrayList2.get(position));
            }
            // Checking adds the charge. Unchecking marks it unchecked but keeps it in the set, so
            // insertOrderLevelCharges still receives it with isChecked false.
            holder.charge_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedChargesSet.add(chargesArrayList2.get(position));
                    } else {
                        tmpos_charges t_charges = chargesArrayList2.get(position);
                        t_charges.setChecked(false);
                        selectedChargesSet.remove(chargesArrayList2.get(position));
                        selectedChargesSet.add(t_charges);
                    }
                    // Stores the new state on the bound charge object.
                    t_charges.setChecked(isChecked);


                }
            });


        }

        @Override
        public int getItemCount() {
            return chargesArrayList2.size();
        }

        /**
         * Swaps in a new charge list and redraws every row.
         */
        public void setData(List<tmpos_charges> list) {
            this.chargesArrayList2 = list;
            notifyDataSetChanged();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            ImageView edit_discount;
            CheckBox charge_checkbox;


            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.chargeName);
                charge_checkbox = itemView.findViewById(R.id.charge_checkbox_id);
            }
        }
    }
}
