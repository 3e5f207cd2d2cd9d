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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DeliveryBillingFragment extends Fragment {

    //Table Id will store
    String table_id = "0";

    ProgressDialog progressDialog4;

    /**
     * "0" is the default for no delivery boy selected.
     */
    String delivery_boy_select = "0";
    ConnectionDetector checkinternet;

    TextView old_kot_button;

    Dialog dialog;

    RecyclerView old_kot_preview_recycler = null;

    boolean doInOnAttach = true;

    ArrayList<tmpos_kot_items> kot_items_list;

    TextView total_text;

    List<tmpos_kot_items> itemsList = new ArrayList<>();

    HashSet<tmpos_kot_items> copyhashset = new HashSet<>();

    HashSet<ItemlevelCharge> itemlevelChargeHashSet;

    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;

    String printeripaddress, printertype, printerportnumber, printersize, printernochar;

    itemlistAdapter1 itemlistAdapter1;

    CustomAdapter3 customAdapter3;

    Adapter adapter;

    Adapter2 adapter2;

    static DecimalFormat decimal_check;

    // UI
    EditText ed_txt;

    int print_support = 0;

    // Button
    ImageView add_billing, coupon_billing, discount_billing, additional_charge, payment_billing, print_billing, preview_bill;

    ImageView addCustomer;

    Button save_print, save_button;

    Button billing_paid1;
    EditText name, mobile;
    CheckBox print_checkbox, select_all_checkbox, cancel_checkbox;
    EditText address;

    /**
     * Cash is the payment mode until another one is chosen.
     */
    String paymentmode = "Cash";
    /**
     * "0" is the default until a real bill number is assigned.
     */
    String billNumber = "0";
    int taxMethodFlag1 = 1;
    int is_dividable = 0;
    int tax_discount_method = 1;
    float tax_per = 0.0f;
    int tax_method = 0;
    double total_tax123 = 0.0;

    float total_value_c = 0.0f;

    SearchableSpinner mSearchableSpinner;
    HashMap<String, UsbDevice> mDeviceList;
    Iterator<UsbDevice> mDeviceIterator;
    SimpleListAdapter mSimpleListAdapter;
    SimpleArrayListAdapter mSimpleArrayListAdapter;

    // CONTEXT
    private Context mContext;
    /**
     * Being static, this format is shared by all instances, so setting its pattern in one instance
     * affects the others.
     */
    private static DecimalFormat df2;
    float pendingAmount = 0.0f;

    RecyclerView ta_kot_recycler;

    TextView txt_rider_name;
    ImageView image_rider, add_cust;
    LinearLayout rider_layout;

    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    private UsbEndpoint mEndPoint;
    private UsbInterface mInterface;

    UsbEndpoint usbEndpoint1;
    UsbInterface usbInterface;

    byte[] testBytes;

    ArrayList<String> stringArrayList;

    String selected_cust_phone = "";
    String selected_cust_name = "";

    /**
     * This is a String.format pattern that keeps one decimal place, for example 12.46 becomes
     * "12.5".
     */
    String round_off_value = "%.1f";
    String round_off_check = "0";
    String tax_name = "";

    Dialog dialog7;
    Dialog dialog8;
    MposRepository mposRepository;
    mydb roomDatabase;
    boolean isVisible = false;
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;

    List<tmpos_charges> chargesArrayList;
    List<tmpos_charges> chargesFilterArrayList;
    Set<tmpos_charges> selectedChargesSet;

    CalculationObject calculationObject;

    int discout_flag = 0;
    float discount_rate = 0.0f;
    String discount_type = "";
    String discount_title = "";
    List<tmpos_discount> dislist1;
    List<tmpos_customized_discount> cust_dis_list;

    // UsB

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private PendingIntent mPermissionIntent;


    // PRINTER
    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;
    private UsbDeviceConnection mConnection;
    private UsbDevice mDevice;
    private UsbManager mUsbManager;
    /**
     * Being static, this value is shared by every instance of the fragment, not kept per screen.
     */
    private static Boolean forceCLaim = true;
    int activate = 0;


    List<tmpos_customer> custlist1 = new ArrayList<>();

    // Fills the customer fields from the customer picked in the spinner ("name-..." entries)
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {
            try {
                Object object = mSearchableSpinner.getSelectedItem();
                String c_name1 = String.valueOf(object);
                System.out.println("my selection--------" + c_name1);
                // Only the text before the first "-" is used as the customer name, so a name that
                // itself contains "-" will be cut short and not match. String.valueOf turns a null
                // selection into "null", which matches no customer.
                String[] arr = c_name1.split("-", 0);
                String c_name2 = arr[0].toString();

                // Every customer whose name equals the selected name is applied in turn, so with
                // duplicate names the last match in custlist1 is the one left in the fields. If
                // nothing matches, the fields keep their previous values.
                for (tmpos_customer obj : custlist1) {
                    if (obj.getName().toString().equals(c_name2.toString().trim())) {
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
            Toast.makeText(getActivity(), getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
        }
    };
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The grant result arrives as a broadcast carrying ACTION_USB_PERMISSION, and the
            // device comes in EXTRA_DEVICE.
            if (ACTION_USB_PERMISSION.equals(action)) {
                // This locks on the receiver instance, so only calls to this same receiver are
                // serialized.
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing EXTRA_PERMISSION_GRANTED counts as denied. mUsbDevice changes only
                    // on a grant, so after a denial it still holds any previously granted device.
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
    tmpos_delivery_boy tmpos_delivery_boy_send = null;

}
