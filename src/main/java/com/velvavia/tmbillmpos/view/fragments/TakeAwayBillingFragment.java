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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Fragment state for take-away billing: bill items, charges and discounts, customer fields, and a
 * USB printer chosen through a permission broadcast.
 */
public class TakeAwayBillingFragment extends Fragment {

    ImageView preview_bill;
    MposRepository mposRepository;

    mydb roomDatabase;
    RecyclerView ta_kot_recycler;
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
    Adapter adapter;
    ProgressDialog progressDialog4;
    Adapter2 adapter2;
    itemlistAdapter1 itemlistAdapter1;
    Dialog dialog7,dialog8,dialog;
    ConnectionDetector checkinternet;
    ArrayList<tmpos_kot_items> kot_items_list;
    List<tmpos_charges> chargesArrayList;
    List<tmpos_customized_discount> cust_dis_list;
    List<tmpos_charges> chargesFilterArrayList;
    Set<tmpos_charges> selectedChargesSet;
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

    boolean doInOnAttach = true;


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
    int tax_method=0;
    double total_tax123=0;
    String paymentmode="Cash";
    String billNumber="0";
    float pendingAmount=0.0f;
    float total_value_c=0.0f;

    /**
     * The receiver reacts only to broadcasts carrying exactly this action. Any intent meant to
     * reach it must use the same string.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private Context mContext;
    private UsbDevice mDevice;
    private UsbDeviceConnection mConnection;
    private UsbEndpoint mEndPoint;
    private UsbInterface mInterface;
    private PendingIntent mPermissionIntent;
    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;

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
    int activate=0;


    List<tmpos_customer> custlist1=new ArrayList<>();
    String selected_cust_phone="";
    String selected_cust_name="";


    SearchableSpinner mSearchableSpinner;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    ArrayList<String> stringArrayList;
    List<tmpos_discount> dislist1;
    /**
     * Format pattern with one decimal place, for example String.format("%.1f", 12.345) gives
     * "12.3".
     */
    String round_off_value="%.1f";
    String round_off_check="0";
    private static DecimalFormat df2 ;
    static DecimalFormat decimal_check;
    String tax_name="";
    int discout_flag=0;
    String discount_title="";
    private static Boolean forceCLaim = true;


    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;

    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // This locks the anonymous receiver instance. It serialises only the blocks that
                // lock this same object.
                synchronized (this) {
                    UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing grant extra counts as a denial, so mUsbDevice changes only on an
                    // explicit grant.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // The last granted device replaces any earlier one. A denial leaves the
                        // previous device in place.
                        mUsbDevice = usbDevice;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + usbDevice, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // The detach toast appears only once a device has been granted. mUsbDevice is not
                // cleared here, so later detaches show it again.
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

            // Any failure here, such as a customer with a null name, is only printed. Fields
            // already set for an earlier match stay as they are.
            try {
                Object object = mSearchableSpinner.getSelectedItem();
                // A null selection becomes the string "null", which then matches no customer
                // unless one is literally named that.
                String c_name1 = String.valueOf(object);

                System.out.println("my selection--------" + c_name1);

                // With limit 0 trailing empty pieces are dropped, but arr[0] is always the text
                // before the first '-', or the whole string if there is none. Only that part is
                // matched against customer names.
                String arr[] = c_name1.split("-", 0);

                String c_name2 = arr[0].toString();


                for (tmpos_customer obj : custlist1) {
                    // The spinner text is trimmed but obj.getName() is not, so a stored name with
                    // surrounding spaces never matches. There is no break, so if several customers
                    // share the name, the last one in custlist1 fills the fields.
                    if (obj.getName().toString().equals(c_name2.toString().trim())) {

                        // The customer is saved before the fields are filled. If a later step
                        // throws, the saved customer and the visible fields can disagree.
                        SaveCustomerToSharePref(obj);

                        selected_cust_phone = obj.getPhone();
                        selected_cust_name = obj.getName();

                        mobile.setText(selected_cust_phone);
                        name.setText(selected_cust_name);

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

            // Called when the spinner reports no selection. The customer fields keep their
            // previous values.
            Toast.makeText(getActivity(), getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
        }
    };

}
