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
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Dine-in billing screen. Holds per-table billing state (table_id defaults to "0"), the selected
 * customer, discount and charge selections, and a USB printer handle that is only filled once
 * permission is granted.
 */
public class DineInBillingFragment extends Fragment {

    ImageView add_billing,print_billing,additional_charge,discount_billing,coupon_billing,add_cust,payment_billing,preview_bill;
    Button save_button,save_print,billing_paid;

    SearchableSpinner mSearchableSpinner;
    SimpleListAdapter mSimpleListAdapter;
    SimpleArrayListAdapter mSimpleArrayListAdapter;

    RecyclerView kot_recycler;
    itemlistAdapter1 itemlistAdapter1;
    Dialog dialog,dialog8,dialog7;
    EditText name,mobile,address;
    float discount_rate = 0;
    float tax_per = 0 ;
    float pendingAmount=0;
    TextView total_text,old_kot_button;


    mydb roomDatabase;
    MposRepository mposRepository;
    ArrayList<ItemVModel> kotlist1;
    List<tmpos_discount> dislist1;
    List<tmpos_coupancode_history> coupon_history_list1;

    List<History> coupon_history_list;
    List<tmpos_due_payments> due_payments_list;
    private Context mContext;

    ArrayList<tmpos_kot_items> kot_items_list;
    List<tmpos_customized_discount>cust_dis_list;
    boolean doInOnAttach = true;
    static DecimalFormat df;

    ProgressDialog progressDialog4;

    boolean isVisible = false;
    String table_id = "0";
    String discount_type = "";
    String paymentmode = "Cash";
    String discount_title = "";

    int print_support = 0;
    int discout_flag = 0;
    int activate = 0;
    int is_dividable = 0;
    int tax_discount_method = 1;
    String tax_name = "";
    static DecimalFormat decimal_check;

    CalculationObject calculationObject;
    Adapter adapter;
    Adapter2 adapter2;
    List<tmpos_charges> chargesArrayList;
    List<tmpos_charges> chargesFilterArrayList;
    Set<tmpos_charges> selectedChargesSet;
    Set<tmpos_charges> selectedChargesSetRemove;
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;

    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;

    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private PendingIntent mPermissionIntent;

    private UsbDeviceConnection mUsbDeviceConnection;
    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;
    int tax_method = 0;
    private static DecimalFormat df2;
    String printeripaddress,printertype,printersize,printerportnumber,printernochar;
    ConnectionDetector checkinternet;
    String billNumber = "0";
    String msg = "";

    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    boolean mIsRunning;
    List<tmpos_customer> custlist1 = new ArrayList<>();
    String selected_cust_phone = "",selected_cust_name = "";
    int openFlag = 0;
    String live_tracking = "0";
    /**
     * Format pattern with one decimal place, e.g. 12.345 formats as "12.3".
     */
    String round_off_value = "%.1f";
    String round_off_check = "0";
    /**
     * These handlers are bound to the looper of the thread creating the fragment, so posting to
     * them from background work shows the toast on that thread. getActivity() can be null if a
     * message arrives after the fragment is detached.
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
    /**
     * Receives messages but deliberately does nothing with them.
     */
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


            // Any failure here, such as a null name in custlist1 or an empty selection, is only
            // printed, so the form keeps its previous customer values.
            try {
                Object object = mSearchableSpinner.getSelectedItem();
                String c_name1 = String.valueOf(object);
                System.out.println("my selection--------" + c_name1);

                // Only the text before the first "-" is used as the name, so a customer name that
                // itself contains "-" is cut short and will not match any entry.
                String[] arr = c_name1.split("-", 0);
                String c_name2 = arr[0].toString();
                // The loop does not stop at the first match; if several customers share the
                // trimmed name, the last one in custlist1 wins and overwrites the fields and the
                // saved preference.
                for (tmpos_customer obj : custlist1) {

                    // Only the spinner side is trimmed; a stored name with surrounding spaces
                    // never matches.
                    if (obj.getName().toString().equals(c_name2.toString().trim()))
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

            Toast.makeText(getActivity(),getString(R.string.nothing_selected),Toast.LENGTH_SHORT).show();

        }
    };

    float total_value_c = 0;



    /**
     * Handles both the permission reply and device detach. The two cases are told apart by the
     * action string, so the permission request must be sent with ACTION_USB_PERMISSION.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                // Locks on the receiver itself, serializing only with other code that synchronizes
                // on this same object.
                synchronized (this) {
                    UsbDevice device = (UsbDevice)intent.getParcelableExtra("device");
                    // A denied request leaves mUsbDevice unchanged, so a device granted earlier
                    // stays in use.
                    if (intent.getBooleanExtra("permission", false)) {
                        mUsbDevice = device;
                    } else {
                        // device may be null here, in which case the message shows "null".
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
                // Detach only shows a message; mUsbDevice is kept and still points at the removed
                // device, and it is cleared nowhere in this code.
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

}
