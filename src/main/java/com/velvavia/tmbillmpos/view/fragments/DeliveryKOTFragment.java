/*
 * Shows a delivery order's items, lets staff edit them and pick a customer, then stores the order
 * as a KOT in the Room database and can print it. onCreateView reads settings from SharedPref,
 * parses the "kotlist" JSON argument and wires the buttons. saveKot creates a new delivery table
 * row for the order, while saveTakeAwayKot adds to the table stored under "table_id"; both insert
 * the KOT, its items and add-on options, then may call Print. Print writes to a Bluetooth, Wi-Fi
 * or USB printer on a worker thread and reports back through Handlers. kotlist2 is the shared
 * working list that rows and dialogs edit, saves read and success handlers clear.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvavia.R;
import com.velvavia.tmbillmpos.adapater.ItemAdapter;
import com.velvavia.tmbillmpos.billFormat.PrinterSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterType;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.AddCustomer;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.common.ResetBillNoClass;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.customspinner.SimpleArrayListAdapter;
import com.velvavia.tmbillmpos.customspinner.SimpleListAdapter;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.usb.UsbPrinter;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DeliveryKOTFragment extends Fragment {

    RecyclerView kot_recycler;
    EditText ed_txt;
    EditText kot_note;
    ItemAdapter itemAdapter;
    private ArrayList<ItemVModel> itemlist1;

    TextView total_text, addCustomer;
    /**
     * Recreated over a fresh list whenever items change or a save runs; mHandler7 calls
     * notifyDataSetChanged on whichever instance is current at that moment.
     */
    itemlistAdapter1 itemlistAdapter1;

    /**
     * Holds the "table_id" preference as read in onCreateView; both save buttons parse it to an
     * int to look up the table's bill number, so a non-numeric value throws and ends in the
     * buttons' catch.
     */
    String table_id = "0";
    mydb roomDatabase;
    Button save_button, save_print;
    private static Boolean forceCLaim = true;
    Dialog dialog1;
    /**
     * Sum set by calTotal or calTotal1; both save methods turn it into a String and parse it back
     * as a double for the KOT's total.
     */
    float grandTotal = 0;
    /**
     * Created and shown by Print for every printer type except "4"; the Bluetooth and Wi-Fi paths,
     * mHandler6, mHandler7 and print1 dismiss it.
     */
    ProgressDialog progressDialog4;
    /**
     * Printer settings copied from printer row 1 by each save method just before Print. In Print,
     * printertype "1" selects Bluetooth, "2" Wi-Fi, "3" USB and "4" DemoPrint, and printersize "1"
     * selects the two-inch layouts. kotNotes takes the note text at print time.
     */
    String printertype, printersize, printerportnumber, printeripaddress, printernochar, kotNotes = "";
    ImageView customer_history;
    ArrayList<tmpos_customer> custlist1 = new ArrayList<>();

    /**
     * Printer support value from the same printer row, passed on to the Bluetooth and Wi-Fi
     * writers.
     */
    int print_support = 0;
    /**
     * Set by the spinner listener. An empty name makes saveKot name the new table "D-n" instead of
     * "name-n", and Print sends empty strings when no customer is chosen.
     */
    String selected_cust_phone = "";
    String selected_cust_name = "";

    ImageView brush;

    /**
     * decimal_check follows the round_off setting (".#", ".##" or ".###") and is handed to
     * InventoryManagement in updateLiveDatatoServer; as a static field it keeps its earlier value
     * when round_off contains none of 1, 2 or 3.
     */
    private static DecimalFormat df2;
    static DecimalFormat df, decimal_check;
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    /**
     * Custom action shared by the PendingIntent built in init1 and the receiver's filter, so the
     * system's permission results reach mUsbDeviceReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    // printer USb code
    private UsbDevice mDevice;
    private UsbManager mUsbManager;
    private Context mContext;
    private UsbDeviceConnection mConnection;
    private PendingIntent mPermissionIntent;


    private UsbEndpoint mEndPoint;
    private UsbInterface mInterface;
    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;
    UsbInterface usbInterface;
    /**
     * Opened afresh by each print1 call and released and closed in its finally block.
     */
    private UsbDeviceConnection mUsbDeviceConnection;
    /**
     * Printer device stored by mUsbDeviceReceiver once permission is granted; print1 prints only
     * when this is non-null.
     */
    private UsbDevice mUsbDevice;
    /**
     * Set by print1 while scanning interface 0; the scan stops at the first bulk OUT endpoint,
     * which then receives every bulkTransfer.
     */
    UsbEndpoint usbEndpoint1;
    byte[] testBytes;
    /**
     * Format pattern for String.format, used for both the total and the row prices; with "%.2f"
     * the value 12.5 shows as "12.50".
     */
    String round_off_value = "%.1f";
    /**
     * A value of "1" makes both save methods send the KOT through updateLiveDatatoServer before
     * switching tabs.
     */
    String live_tracking = "0";
    SearchableSpinner mSearchableSpinner;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    /**
     * Read once from "table_id" in onCreateView: empty means a new delivery order handled by
     * saveKot, any other value means items are added to that table by saveTakeAwayKot.
     */
    String ta_table_id;
    String round_off_check = "0";
    MposRepository mposRepository;
    ConnectionDetector checkinternet;
    FragmentTransaction mFragmentTransaction;
    FragmentManager mFragmentManager;
    /**
     * discountType is "0" for fixed and "1" for percentage; openItemDiscount sets it from the item
     * and from the radio group, and its add button compares it with the item's type as text.
     */
    String discountMode = "", discountType = "";

    /**
     * kotlist1 holds the items parsed from the arguments and backs the first adapter; kotlist2 is
     * the working list that totals, saves and Print read. addAll copies references, so both lists
     * share the same ItemVModel objects and dialog edits show in both.
     */
    ArrayList<ItemVModel> kotlist1, kotlist2 = new ArrayList<>();

    /**
     * Keeps the chosen customer in the selected fields and in the "customer_object" preference,
     * which the save methods parse, and warns when the repository reports a due amount for that
     * phone.
     */
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {
            try {
                Object object = mSearchableSpinner.getSelectedItem();
                // Spinner entries are built as name-phone in getAllCustomer, and customers are
                // matched on that whole name-phone text.
                // Every customer whose entry matches is saved in turn, so the last match is the
                // one left in customer_object and in the selected fields.
                for (tmpos_customer obj : custlist1) {
                    if ((obj.getName() + "-" + obj.getPhone()).equals(String.valueOf(object))) {
                        SaveCustomerToSharePref(obj);
                        selected_cust_phone = obj.getPhone();
                        selected_cust_name = obj.getName();
                        // A due amount above 0.0 is shown with the phone; zero or less shows just
                        // the phone.
                        double due_Amount = mposRepository.getDueAmount(obj.getPhone());
                        if (due_Amount > 0.0) {
                            MDToast mdToast = MDToast.makeText(getActivity(), selected_cust_phone + " Due Amount Pending " + due_Amount);
                            mdToast.show();
                        } else {
                            Toast.makeText(mContext, selected_cust_phone, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected() {
            Toast.makeText(getActivity(), "Nothing Selected", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Success handler. Its no-argument Handler uses the looper of the thread that builds the
     * fragment, so messages sent from Print's worker thread run there; it empties kotlist2 and
     * shows a new, empty adapter.
     */
    private Handler mHandler3 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            kotlist2.clear();
            itemlistAdapter1 = new itemlistAdapter1(kotlist2);
            kot_recycler.setAdapter(itemlistAdapter1);
            MDToast mdToast = MDToast.makeText(getActivity(), "KOT print successfully");
            mdToast.show();
        }
    };

    /**
     * Sent when a Bluetooth or Wi-Fi connection yields no output stream; it only dismisses the
     * progress dialog, so the items stay on screen for another try.
     */
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            MDToast mdToast = MDToast.makeText(getActivity(), "No Printer Connection");
            mdToast.show();
        }
    };

    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Sent when the printer type is not "1", "2" or "3" or kotlist2 is empty; it empties kotlist2
     * and refreshes the current adapter.
     */
    private Handler mHandler7 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            kotlist2.clear();
            itemlistAdapter1.notifyDataSetChanged();
            MDToast mdToast = MDToast.makeText(getActivity(), "No Printer Connection");
            mdToast.show();
        }
    };

    public DeliveryKOTFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the view, loads settings and the order items, and wires every button. The USB setup
     * runs first so permission results can arrive before any USB print is attempted.
     */
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            // A "usb" value of 1 in SharedPref2 makes init1 register the USB receiver and request
            // permission for attached printers.
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1) {
                init1(getActivity());
            }
            round_off_value = SharedPref.read("round_off", "%.2f");
            round_off_check = SharedPref.read("round_off_check", "0");
            df2 = new DecimalFormat(".##");
            df = new DecimalFormat("0.00");
            // Picks the decimal pattern from the digit in round_off; with the default "%.2f" the
            // test for "1" fails and "2" matches, giving ".##". The tests run in order, so a
            // pattern containing "1" always takes the first branch.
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
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {

        }
        View view = inflater.inflate(R.layout.fragment_delivery_k_o_t, container, false);
        kot_recycler = (RecyclerView) view.findViewById(R.id.ta_kot_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        kot_recycler.setLayoutManager(linearLayoutManager);
        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getContext());
        save_button = (Button) view.findViewById(R.id.ta_save_button_id);
        save_print = (Button) view.findViewById(R.id.ta_save_print_id);
        total_text = (TextView) view.findViewById(R.id.total_tax_id1);
        kot_note = (EditText) view.findViewById(R.id.kot_note_id1);
        brush = (ImageView) view.findViewById(R.id.brush_id);
        addCustomer = (TextView) view.findViewById(R.id.kot_addcustomer_id);
        mSearchableSpinner = view.findViewWithTag("SearchableSpinner");
        mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);
        customer_history = (ImageView) view.findViewById(R.id.customer_history_id);
        // Clears any earlier customer, so the save methods build the KOT without customer fields
        // until the spinner stores one.
        SharedPref.write("customer_object", "");

        ta_table_id = SharedPref.read("table_id", "");
        df2 = new DecimalFormat(".##");
        // Starts observing customers; the spinner entries fill in when the LiveData emits.
        getAllCustomer();

        Log.d("FRAGA", "onCreateView");

        round_off_value = SharedPref.read("round_off", "%.2f");
        live_tracking = SharedPref.read("live_tracking", "0");

        // Each of these permissions defaults to 1; a stored 0 greys the control out and disables
        // it.
        int save_Takeaway = SharedPref.read("save_delivery", 1);
        if (save_Takeaway == 0) {
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int save_and_print_Takeaway = SharedPref.read("save_and_print_delivery", 1);
        if (save_and_print_Takeaway == 0) {
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }
        int add_a_note_Takeaway = SharedPref.read("add_a_note_delivery", 1);
        if (add_a_note_Takeaway == 0) {
            kot_note.setBackgroundColor(Color.parseColor("#808080"));
            kot_note.setEnabled(false);
        }

        try {
            // The argument holds a JSON list of ItemVModel; a null value leaves both lists empty
            // and no adapter set.
            String kotlist = getArguments().getString("kotlist");
            table_id = SharedPref.read("table_id", "");
            kotlist1 = new ArrayList<>();
            Gson gson = new Gson();
            if (kotlist != null) {
                Type type = new TypeToken<List<ItemVModel>>() {
                }.getType();
                kotlist1 = gson.fromJson(kotlist, type);
                // kotlist2 is a separate list over the same item objects, so a row delete in
                // kotlist1 reaches it only when calTotal copies the adapter's records back into
                // it.
                kotlist2 = new ArrayList<>();
                kotlist2.addAll(kotlist1);
                itemlistAdapter1 = new itemlistAdapter1(kotlist1);
                kot_recycler.setAdapter(itemlistAdapter1);
                // calTotal1 prices each line as quantity times item price rather than using the
                // stored sub total.
                calTotal1(kotlist2);
            }

        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        customer_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The history dialog needs a phone, and only the spinner sets one.
                    if (selected_cust_phone.equals("")) {
                        MDToast mdToast = MDToast.makeText(getActivity(), "Please select customer");
                        mdToast.show();
                    } else {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        CustomerHistoryFragment customerHistoryFragment = new CustomerHistoryFragment(selected_cust_phone, selected_cust_name);
                        customerHistoryFragment.show(fm, "");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MDToast mdToast = MDToast.makeText(getActivity(), "Please select customer");
                    mdToast.show();
                }

            }
        });


        brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kot_note.setText("");
            }
        });
        addCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Three cases: items with no table go to saveKot; items with a table need that
                    // table's bill number to be "0" or empty before saveTakeAwayKot may add to it;
                    // an empty list only shows a message. Flag 1 means save without printing.
                    if (kotlist2.size() != 0 && ta_table_id.equals("")) {
                        saveKot(1);
                    } else if (kotlist2.size() != 0 && !ta_table_id.equals("")) {
                        //check status of bill
                        String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                        // Any other bill number means the table already has a saved bill, so no
                        // further KOT is added.
                        if (billNumber.equals("0") || billNumber.isEmpty()) {
                            saveTakeAwayKot(1);
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), "Can't modify saved takeaway bill");
                            mdToast.show();
                        }
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), "No items.");
                        mdToast.show();
                    }
                } catch (Exception e) {
                    // Any exception, including a failed parse of table_id, is reported with this
                    // same message.
                    MDToast mdToast = MDToast.makeText(getActivity(), "Take the order first");
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });
        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Same routing as the save button but with flag 2, which marks the KOT as
                    // printed and leads to Print.
                    if (kotlist2.size() != 0 && ta_table_id.equals("")) {
                        saveKot(2);
                    } else if (kotlist2.size() != 0 && !ta_table_id.equals("")) {
                        //check status of bill
                        String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                        if (billNumber.equals("0") || billNumber.isEmpty()) {
                            saveTakeAwayKot(2);
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), "Can't modify saved takeaway bill");
                            mdToast.show();
                        }
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), "No items.");
                        mdToast.show();
                    }
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), "Take the order first");
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });
        addCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the repository to AddCustomer, which shows its own entry form.
                AddCustomer addCustomer = new AddCustomer(getActivity(), mposRepository);
                addCustomer.addCustomerDetails();
            }
        });
        return view;
    }

    /**
     * Totals the stored sub totals, which the row buttons update, and points kotlist2 at a new
     * list of the given items so later saves see deletes and quantity changes. Sub totals 50 and
     * 20.5 with "%.2f" show as the currency followed by "70.50".
     */
    private void calTotal(ArrayList<ItemVModel> finalkotlist) {
        grandTotal = 0;
        kotlist2 = new ArrayList<>();
        kotlist2.addAll(finalkotlist);
        for (ItemVModel itemVModel : finalkotlist) {
            grandTotal = grandTotal + itemVModel.getItemsub_total();
        }
        total_text.setText(SharedPref.read("currency", "") + String.format(round_off_value, grandTotal));

    }

    /**
     * Recomputes each line as quantity times item price, passing the price through a String to get
     * a float. Two of 12.5 plus one complimentary line at price 0 gives 25.0. Used after parsing
     * and after discount or complimentary edits, which change the price rather than the sub total.
     */
    private void calTotal1(ArrayList<ItemVModel> finalkotlist) {
        grandTotal = 0;
        kotlist2 = new ArrayList<>();
        kotlist2.addAll(finalkotlist);
        for (ItemVModel itemVModel : finalkotlist) {
            double item_price1 = itemVModel.getItem_price();
            String item_price2 = String.valueOf(item_price1);
            grandTotal = grandTotal + (itemVModel.getItem_qty()) * (Float.parseFloat(item_price2));
        }
        total_text.setText(SharedPref.read("currency", "") + String.format(round_off_value, grandTotal));

    }


    /**
     * Stores a new delivery order: creates a table row, the KOT, its items and add-on options,
     * then prints when flag is 2 and the printer is active. print_status records flag 2 as 1.
     * Exceptions are caught and printed, so a failure partway leaves the earlier inserts in place.
     */
    private void saveKot(int flag) {
        try {
            // Count of existing delivery tables; the new table's number is this count plus one.
            long takeaway_table_count = mposRepository.fetchAllHDTables();
            MyUtility myUtility = new MyUtility();
            String today_date = myUtility.createDateFormate();

            String kot_uniq = MyUtility.generateString();
            String current_time = myUtility.getDateTime();
            String user_id = SharedPref.read("username", "");
            String grand_total1 = String.valueOf(grandTotal);
            // JSON written by SaveCustomerToSharePref; the parsed object is only used in the
            // branch where this string is not empty.
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

            Calendar calendar = Calendar.getInstance();
            long timeMilli2 = calendar.getTimeInMillis();
            System.out.println("Time in milliseconds using Calendar: " + timeMilli2);

            int table_id1;
            String table_name;
            long table_id;

            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();

            // The KOT number comes from a single counter row: 0 means no row yet, so one is
            // inserted holding 1; otherwise the next number is taken, e.g. a stored 7 gives 8.
            // updatekot_numer saves it after the KOT insert.
            int kot_number = mposRepository.fetchKotnumber();
            if (kot_number == 0) {
                kot_number = kot_number + 1;
                tmpos_tempnumber tmpos_tempnumber1 = new tmpos_tempnumber();
                tmpos_tempnumber1.setKot_number(kot_number);
                mposRepository.insertnumber(tmpos_tempnumber1);
            } else {
                kot_number = kot_number + 1;
            }
            int print_status = 0;
            if (flag == 2) {
                print_status = 1;
            }
            // Tables are named count plus one with "D" or the customer name as prefix, e.g. 3
            // existing tables give "D-4"; the zero-count branches yield suffix 1, the same result.
            // Every branch sets order_type_flag 2.
            if (selected_cust_name.isEmpty()) {
                if (takeaway_table_count == 0) {
                    table_name = "D-" + 1;
                    tmpos_table t = new tmpos_table();
                    t.setTable_name(table_name);
                    t.setOrder_type_flag(2);
                    table_id = mposRepository.insertSingleTables(t);
                    table_id1 = (int) table_id;
                } else {
                    long takeaway_table_count1 = takeaway_table_count + 1;
                    table_name = "D-" + String.valueOf(takeaway_table_count1);
                    tmpos_table t = new tmpos_table();
                    t.setTable_name(table_name);
                    t.setOrder_type_flag(2);
                    table_id = mposRepository.insertSingleTables(t);
                    table_id1 = (int) table_id;
                }
            } else {
                if (takeaway_table_count == 0) {
                    table_name = selected_cust_name + "-" + 1;
                    tmpos_table t = new tmpos_table();
                    t.setTable_name(table_name);
                    t.setOrder_type_flag(2);
                    table_id = mposRepository.insertSingleTables(t);
                    table_id1 = (int) table_id;
                } else {
                    long takeaway_table_count1 = takeaway_table_count + 1;
                    table_name = selected_cust_name + "-" + String.valueOf(takeaway_table_count1);
                    tmpos_table t = new tmpos_table();
                    t.setTable_name(table_name);
                    t.setOrder_type_flag(2);
                    table_id = mposRepository.insertSingleTables(t);
                    table_id1 = (int) table_id;
                }
            }
            // saveTakeAwayKot reads this name back when later KOTs are added to the same table.
            SharedPref.write("table_name", table_name);
            tmpos_kot tkot;
            // With no stored customer the phone and name fields are blank; otherwise the parsed
            // customer's phone and name fill them. The remaining positional values are the same in
            // both calls.
            if (customer.equals("")) {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, table_id1, kot_note.getText().toString(),
                        Double.parseDouble(grand_total1), 1, today_date, user_id, today_date,
                        "", 0, 3,
                        print_status, 0, 0, 0,
                        1, "", "", "", kot_uniq, table_name, kot_number);
            } else {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, table_id1, kot_note.getText().toString(),
                        Double.parseDouble(grand_total1), 1, today_date, user_id, today_date,
                        "", 0, 3,
                        print_status, 0, 0, 0,
                        1, String.valueOf(customerobj.getPhone()), customerobj.getName(), customerobj.getPhone(), kot_uniq, table_name, kot_number);
            }
            // The database row id becomes kot_id, which every item row references, so the KOT is
            // inserted before its items.
            Long kotRowId = mposRepository.insertTmposKot(tkot);
            mposRepository.updatekot_numer(kot_number);
            String kotRowIdText = String.valueOf(kotRowId);
            int kot_id = Integer.parseInt(kotRowIdText);
            tkot.setKot_id(kot_id);
            tkot.setKot_number(kot_number);
            tkot.setStore_id(SharedPref.read("store_id", ""));
            ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<>();

            // Converts each working item into a KOT item row. A paid line's amount is quantity
            // times item price, e.g. 3 × 40 gives 120, while a complimentary line stores 0 for
            // amount, sale price and item price.
            for (ItemVModel itemVModel : kotlist2) {
                tmpos_kot_items tmpos_kot_items1 = new tmpos_kot_items();
                double subtotal = Double.valueOf(itemVModel.getItem_qty() * itemVModel.getItem_price());
                tmpos_kot_items1.setKot_id(kot_id);
                tmpos_kot_items1.setItem_price(itemVModel.getItem_price());
                tmpos_kot_items1.setSale_price(itemVModel.getSale_price());
                if (itemVModel.isComplimentory() == 0) {
                    tmpos_kot_items1.setAmount(Float.parseFloat(String.valueOf(subtotal)));
                } else {
                    tmpos_kot_items1.setAmount(0);
                    tmpos_kot_items1.setSale_price(0);
                    tmpos_kot_items1.setItem_price(0);
                }
                tmpos_kot_items1.setItem_name(itemVModel.getItem_name());
                tmpos_kot_items1.setCreatedBy(user_id);
                tmpos_kot_items1.setStart_time(current_time);
                tmpos_kot_items1.setOut_time(current_time);
                tmpos_kot_items1.setItem_id(itemVModel.getItem_id());
                tmpos_kot_items1.setModifiedBy(user_id);
                tmpos_kot_items1.setModifiedDate(current_time);
                tmpos_kot_items1.setQuantity(itemVModel.getItem_qty());
                tmpos_kot_items1.setStatus(1);
                tmpos_kot_items1.setUser_id(user_id);
                tmpos_kot_items1.setIs_transferred(0);
                tmpos_kot_items1.setTax_discount_method(itemVModel.getTax_discount_method());
                tmpos_kot_items1.setItem_tax_method(itemVModel.getTax_method());
                tmpos_kot_items1.setReason(itemVModel.getReason());
                tmpos_kot_items1.setNote(itemVModel.getNote());
                tmpos_kot_items1.setItem_tax_value(itemVModel.getTax_value());
                tmpos_kot_items1.setItem_total_tax_value(itemVModel.getTax_value());
                tmpos_kot_items1.setItem_tax_name(itemVModel.getTax_name());
                tmpos_kot_items1.setItem_tax_per(itemVModel.getTax_per());
                tmpos_kot_items1.setItem_is_devidable(itemVModel.getIs_devidable());
                tmpos_kot_items1.setProduct_group_id(itemVModel.getProduct_group());
                tmpos_kot_items1.setProduct_group_name(itemVModel.getProduct_group_name());
                tmpos_kot_items1.setFood_type(itemVModel.getFood_type());
                tmpos_kot_items1.setDisc_available(itemVModel.getIs_discount());
                tmpos_kot_items1.setDiscount_type(itemVModel.getDiscount_type());
                tmpos_kot_items1.setDiscounted_price(itemVModel.getDiscounted_price());
                tmpos_kot_items1.setDiscount_rate(itemVModel.getDiscount_rate());
                tmpos_kot_items1.setHsn_code(itemVModel.getHsn_code());
                tmpos_kot_items1.setShort_code(itemVModel.getShort_code());
                tmpos_kot_items1.setIs_open_item(itemVModel.getIs_open_item());
                tmpos_kot_items1.setDiscount(itemVModel.getDiscount_amount());
                tmpos_kot_items1.setKitchen_dept(itemVModel.getKitchen_dept());
                tmpos_kot_items1.setOrderstatus("Placed");
                tmpos_kot_items1.setPricebeforeDiscount(itemVModel.getActual_price());
                tmpos_kot_items1.setCategory_name(itemVModel.getCategory_name());

                kot_items_list.add(tmpos_kot_items1);
            }

            // get setting including print setting
            tmpos_printer tmpos_printer1 = mposRepository.getSpecificPrinter(1);

            printertype = String.valueOf(tmpos_printer1.getPrinter_type());
            printeripaddress = tmpos_printer1.getDevice_address();
            printersize = String.valueOf(tmpos_printer1.getPrinter_size());
            printerportnumber = tmpos_printer1.getPrinter_port_number();
            int no_of_prints = tmpos_printer1.getNo_of_prints();
            printernochar = String.valueOf(tmpos_printer1.getNo_print_char());
            print_support = tmpos_printer1.getPrinter_support();
            int activate = tmpos_printer1.getActivate();
            // Shows kotlist2, so the list that the handlers or the next lines clear is the one on
            // screen.
            itemlistAdapter1 = new itemlistAdapter1(kotlist2);
            kot_recycler.setAdapter(itemlistAdapter1);

            // Only flag 2 with an active printer prints, and Print keeps kotlist2 until its
            // success handler clears it. Other cases clear the list at once; the item rows
            // inserted below come from kot_items_list and are unaffected.
            if (flag == 2) {
                if (activate == 1) {
                    Print(kot_number, no_of_prints);
                }
            } else {
                kotlist2.clear();
            }


            try {
                // Items without option groups are inserted once. Otherwise the item's row id k
                // links one add-on row per selected option, with quantity, total, taxed total and
                // tax scaled by the item quantity: an option at 10 on a quantity of 2 has a total
                // of 20.
                for (tmpos_kot_items tmpos_kot_items1 : kot_items_list) {
                    if (tmpos_kot_items1.getKot_order_option_group_list().size() == 0) {
                        //single item
                        mposRepository.insertSingleKotItem(tmpos_kot_items1);
                    } else {
                        Long k = mposRepository.insertSingleKotItem(tmpos_kot_items1);

                        for (tmpos_option_groups tmpos_option_group : tmpos_kot_items1.getKot_order_option_group_list()) {
                            Set<tmpos_options> selected_addon_set = tmpos_option_group.getSelected_addon_set();
                            float new_tax_amount_for_kot_item = 0;
                            for (Iterator<tmpos_options> itr = selected_addon_set.iterator(); itr.hasNext(); ) {
                                try {
                                    tmpos_options tmpos_options1 = itr.next();

                                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();
                                    option_kot_items_obj.setKot_items_id(k);
                                    option_kot_items_obj.setOption_group_ref_id(tmpos_options1.getOpt_grp_ref_ids());
                                    option_kot_items_obj.setOption_group_name(tmpos_option_group.getTitle());
                                    option_kot_items_obj.setOption_ref_id(tmpos_options1.getRef_id());
                                    option_kot_items_obj.setOption_name(tmpos_options1.getTitle());
                                    option_kot_items_obj.setOption_qty(tmpos_kot_items1.getQuantity());
                                    option_kot_items_obj.setOption_price(tmpos_options1.getPrice());
                                    option_kot_items_obj.setOption_total(tmpos_options1.getPrice() * tmpos_kot_items1.getQuantity());
                                    option_kot_items_obj.setOption_total_with_tax(tmpos_options1.getOption_sub_total_with_tax() * tmpos_kot_items1.getQuantity());
                                    option_kot_items_obj.setOption_type(tmpos_option_group.getIs_addon());
                                    float option_tax_amount = tmpos_options1.getOption_tax_amount() * tmpos_kot_items1.getQuantity();
                                    new_tax_amount_for_kot_item = new_tax_amount_for_kot_item + option_tax_amount;
                                    option_kot_items_obj.setOption_tax_amount(option_tax_amount);
                                    option_kot_items_obj.setNew_option_kot_id(tmpos_options1.getNew_option_id());
                                    mposRepository.insertKotOptionAddonItems(option_kot_items_obj);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Reloads the option rows just inserted so the item sent to the server
                            // carries them.
                            tmpos_kot_items1.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(k.intValue()));

                        }
                    }
                }
                // The list sent to the server holds the KOT only when the loop above finishes
                // without an exception.
                tkot.setSync_kot_item_list(kot_items_list);
                tmpos_kots.add(tkot);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Gives the new table the same colour value that saveTakeAwayKot applies.
            mposRepository.updateColour("#1e88e5", table_id1, 1);
            // onCreateView reads this key into ta_table_id, so a later instance of the fragment
            // adds to this table instead of creating another.
            SharedPref.write("table_id", String.valueOf(table_id1));
            // Either way the activity's tab at index 1 ends up selected.
            if (live_tracking.equalsIgnoreCase("1")) {
                updateLiveDatatoServer(tmpos_kots, kot_id);
            } else {
                TabLayout mTabLayout = getActivity().findViewById(R.id.tabgallery52);
                mTabLayout.getTabAt(1).select();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the KOTs with their items to the server through InventoryManagement, using
     * decimal_check and the store id. If the first call throws it is tried once more with the same
     * data; an exception from the retry goes to the caller's catch and skips the tab switch.
     */
    private void updateLiveDatatoServer(List<tmpos_kot> kot_items_list, int kot_id) {

        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        try {

            inventoryManagementObj.sendLiveData(getActivity(), kot_items_list, mposRepository, SharedPref.read("store_id", ""));
        } catch (Exception e) {
            inventoryManagementObj.sendLiveData(getActivity(), kot_items_list, mposRepository, SharedPref.read("store_id", ""));
        }
        TabLayout mTabLayout = getActivity().findViewById(R.id.tabgallery52);
        mTabLayout.getTabAt(1).select();
    }

    /**
     * Prints the working list as a KOT; callers pass their KOT number as kot_id. Type "4" prints
     * synchronously through DemoPrint; other types show a progress dialog and print on a new
     * thread, writing no_of_prints copies in a loop.
     */
    private void Print(int kot_id, int no_of_prints) {
        try {
            // Empty strings stand for a missing customer, so every writer receives a customer
            // object.
            tmpos_customer tmpos_customer1 = new tmpos_customer();
            if (selected_cust_phone.isEmpty()) {
                tmpos_customer1.setPhone("");
            } else {
                tmpos_customer1.setPhone(selected_cust_phone);
            }
            if (selected_cust_name.isEmpty()) {
                tmpos_customer1.setName("");
            } else {
                tmpos_customer1.setName(selected_cust_name);
            }
            kotNotes = kot_note.getText().toString();
            if (printertype.equals("4")) {
                try {
                    // DemoPrint receives the copy count itself instead of being called in a loop.
                    DemoPrint demoPrint = new DemoPrint();
                    demoPrint.writeKotPrint(getActivity(), mposRepository, kotlist2,
                            "null", 5, kotNotes, kot_id, 3, tmpos_customer1, no_of_prints);
                    try {
                        kot_note.getText().clear();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mHandler3.sendEmptyMessage(0);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                int no_of_prints1 = no_of_prints;
                progressDialog4 = new ProgressDialog(getActivity());
                progressDialog4.setMessage("Printing KOT");
                progressDialog4.show();
                kotNotes = kot_note.getText().toString();

                // Runs off the UI thread so socket connections and writes do not block it; results
                // return through mHandler3, mHandler6 and mHandler7, and the note is cleared
                // through a posted runnable.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        OutputStream os = null;
                        GetBluetooth getBluetooth = null;
                        try {
                            // Every branch also requires a non-empty kotlist2; an empty list or an
                            // unknown type falls through to mHandler7.
                            if (printertype.equals("1") && kotlist2.size() != 0) {
                                // For Bluetooth, printeripaddress holds the device address.
                                getBluetooth = new GetBluetooth(printeripaddress);
                                OutputStream usbStream = getBluetooth.getBOSString();

                                // No stream means the connection failed; only the dialog is
                                // dismissed and the items stay for another try.
                                if (usbStream == null) {

                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection printerSize = null;

                                        // Each copy is a full KOT written to the same open stream.
                                        printerSize = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints1; i++) {
                                            printerSize.writeKotPrint(getActivity(), mposRepository, kotlist2, usbStream, "null", 5
                                                    , kotNotes, kot_id, 3, tmpos_customer1, print_support);
                                        }

                                        clearKotNote();

                                    } else {
                                        PrinterSizeSelection printerSize = null;
                                        printerSize = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints1; i++) {
                                            printerSize.writeKotPrint(getActivity(), mposRepository, kotlist2, usbStream, "null", 5
                                                    , kotNotes, kot_id, 3, tmpos_customer1, print_support);
                                        }

                                        clearKotNote();
                                    }
                                    // The socket is closed before the success handler runs; the
                                    // finally block below calls close again and catches anything
                                    // it throws.
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("2") && kotlist2.size() != 0) {
                                // The port comes from the printer row; a non-numeric value throws
                                // NumberFormatException, caught at the end of the thread.
                                GetWifi getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                OutputStream usbStream = getWifi.getWifiOSString();

                                if (usbStream == null) {

                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    // printersize "1" selects the FIFTYEIGHTMMTWOINCH writer and
                                    // any other value the EIGTYMMTHREEINCH one.
                                    boolean flag = printersize.equals("1");

                                    if (flag) {
                                        PrinterSizeSelection printerSize = null;

                                        printerSize = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);

                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints1; i++) {
                                                printerSize.writeKotPrint(getActivity(), mposRepository, kotlist2, usbStream, "null", 5
                                                        , kotNotes, kot_id, 3, tmpos_customer1, print_support);
                                            }

                                            clearKotNote();
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {

                                        PrinterSizeSelection printerSize = null;
                                        printerSize = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);

                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints1; i++) {
                                                printerSize.writeKotPrint(getActivity(), mposRepository, kotlist2, usbStream, "null", 5
                                                        , kotNotes, kot_id, 3, tmpos_customer1, print_support);
                                            }

                                            clearKotNote();
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    getWifi.closeWifiSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            } else if (printertype.equals("3") && kotlist2.size() != 0) {
                                // compareTo gives 0 only for an exact "1", matching the equals
                                // tests used for the other types.
                                int compare = printersize.compareTo("1");

                                if (compare == 0) {
                                    // USB writers take the still-null os and return a
                                    // USBBillQRcode whose bitmap print1 sends over the bulk
                                    // endpoint; flag 2 goes with the two-inch layout and 3 with
                                    // the three-inch one.
                                    USBFifityEightMMTwoInch fe = new USBFifityEightMMTwoInch();
                                    for (int i = 0; i < no_of_prints1; i++) {
                                        USBBillQRcode usbBillQRcode = fe.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5
                                                , kotNotes, kot_id, 3, tmpos_customer1);
                                        print1(usbBillQRcode.getBill_bitmap(), 2);
                                    }

                                } else {
                                    USBEightyMMThreeInch uet = new USBEightyMMThreeInch();
                                    for (int i = 0; i < no_of_prints1; i++) {
                                        USBBillQRcode usbBillQRcode = uet.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5
                                                , kotNotes, kot_id, 3, tmpos_customer1);
                                        print1(usbBillQRcode.getBill_bitmap(), 3);
                                    }

                                }
                                // Sent after all copies, whether or not print1 found a device.
                                mHandler3.sendEmptyMessage(0);
                            } else {
                                mHandler7.sendEmptyMessage(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // always try to release the Bluetooth socket
                            try {
                                // Only the Bluetooth branch sets getBluetooth; for the other types
                                // this call throws on null and the catch sends mHandler4.
                                getBluetooth.closeBluetoothSocket();
                            } catch (Exception e1) {
                                mHandler4.sendEmptyMessage(0);
                            }
                        }

                    }

                };
                new Thread(runnable).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a KOT to the existing table ta_table_id instead of creating a table. Date, time and the
     * millisecond stamp come from ResetBillNoClass rather than Calendar, the table name from the
     * "table_name" preference and the KOT number from the same counter saveKot uses. The total
     * label is cleared at the end.
     */
    private void saveTakeAwayKot(int flag) {
        try {
            String user_id = SharedPref.read("username", "");
            String table_name = SharedPref.read("table_name", "");

            String grand_total1 = String.valueOf(grandTotal);

            String kot_uniq = MyUtility.generateString();
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.checkDateandTimeandKot(getContext(), mposRepository, 2);
            String today_date_time = dateTimeOrderModel.getOrder_date_time();
            long timeMilli2 = dateTimeOrderModel.getMillisec_time();
            System.out.println("Time in milliseconds using Calendar: Date" + timeMilli2);
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);

            int print_status = 0;
            if (flag == 2) {
                print_status = 1;
            }
            int kot_number = mposRepository.fetchKotnumber();
            if (kot_number == 0) {
                kot_number = kot_number + 1;
                tmpos_tempnumber tmpos_tempnumber1 = new tmpos_tempnumber();
                tmpos_tempnumber1.setKot_number(kot_number);
                mposRepository.insertnumber(tmpos_tempnumber1);
            } else {
                kot_number = kot_number + 1;
            }

            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
            tmpos_kot tkot;
            // Same two constructor forms as saveKot, differing in the customer fields and in the
            // table id parsed from ta_table_id.
            if (customer.equals("")) {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(ta_table_id), kot_note.getText().toString(),
                        Double.parseDouble(grand_total1), 1, today_date_time, user_id, today_date_time,
                        "", 0, 3,
                        print_status, 0, 0, 0,
                        1, "", "", "", kot_uniq, table_name, kot_number);
            } else {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(ta_table_id), kot_note.getText().toString(),
                        Double.parseDouble(grand_total1), 1, today_date_time, user_id, today_date_time,
                        "", 0, 3,
                        print_status, 0, 0, 0,
                        1, String.valueOf(customerobj.getPhone()), customerobj.getName(), customerobj.getPhone(), kot_uniq, table_name, kot_number);
            }
            Long kotRowId = mposRepository.insertTmposKot(tkot);
            mposRepository.updatekot_numer(kot_number);
            String kotRowIdText = String.valueOf(kotRowId);
            int kot_id = Integer.parseInt(kotRowIdText);
            tkot.setKot_id(kot_id);
            tkot.setKot_number(kot_number);
            tkot.setStore_id(SharedPref.read("store_id", ""));
            ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<>();

            // Copies fewer fields than saveKot: amount is always quantity times item price, and
            // reason, tax name and percentage, HSN and short code, open-item flag, start and out
            // times and order status are not set. Complimentary lines already carry price 0 from
            // the dialog, so their amount is 0.
            for (ItemVModel itemVModel : kotlist2) {
                tmpos_kot_items tmpos_kot_items1 = new tmpos_kot_items();
                double subtotal = Double.valueOf(itemVModel.getItem_qty() * itemVModel.getItem_price());
                tmpos_kot_items1.setKot_id(kot_id);
                tmpos_kot_items1.setItem_price(itemVModel.getItem_price());
                tmpos_kot_items1.setSale_price(itemVModel.getSale_price());
                tmpos_kot_items1.setAmount(Float.parseFloat(String.valueOf(subtotal)));
                tmpos_kot_items1.setCreatedBy(user_id);
                tmpos_kot_items1.setItem_id(itemVModel.getItem_id());
                tmpos_kot_items1.setModifiedBy(user_id);
                tmpos_kot_items1.setModifiedDate(today_date_time);
                tmpos_kot_items1.setNote(itemVModel.getNote());
                tmpos_kot_items1.setTax_discount_method(itemVModel.getTax_discount_method());
                tmpos_kot_items1.setItem_tax_method(itemVModel.getTax_method());
                tmpos_kot_items1.setDisc_available(itemVModel.getIs_discount());
                tmpos_kot_items1.setDiscount_type(itemVModel.getDiscount_type());
                tmpos_kot_items1.setDiscounted_price(itemVModel.getDiscounted_price());
                tmpos_kot_items1.setDiscount_rate(itemVModel.getDiscount_rate());
                tmpos_kot_items1.setDiscount(itemVModel.getDiscount_amount());
                tmpos_kot_items1.setPricebeforeDiscount(itemVModel.getActual_price());
                tmpos_kot_items1.setQuantity(itemVModel.getItem_qty());
                tmpos_kot_items1.setStatus(1);
                tmpos_kot_items1.setUser_id(user_id);
                tmpos_kot_items1.setIs_transferred(0);
                tmpos_kot_items1.setItem_name(itemVModel.getItem_name());
                tmpos_kot_items1.setItem_tax_value(itemVModel.getTax_value());
                tmpos_kot_items1.setItem_total_tax_value(itemVModel.getTax_value());

                tmpos_kot_items1.setProduct_group_id(itemVModel.getProduct_group());
                tmpos_kot_items1.setProduct_group_name(itemVModel.getProduct_group_name());

                tmpos_kot_items1.setFood_type(itemVModel.getFood_type());

                tmpos_kot_items1.setKitchen_dept(itemVModel.getKitchen_dept());

                tmpos_kot_items1.setCategory_name(itemVModel.getCategory_name());

                kot_items_list.add(tmpos_kot_items1);

            }

            tmpos_printer tmpos_printer1 = mposRepository.getSpecificPrinter(1);

            printertype = String.valueOf(tmpos_printer1.getPrinter_type());
            printeripaddress = tmpos_printer1.getDevice_address();
            printersize = String.valueOf(tmpos_printer1.getPrinter_size());
            printerportnumber = tmpos_printer1.getPrinter_port_number();
            int no_of_prints = tmpos_printer1.getNo_of_prints();
            print_support = tmpos_printer1.getPrinter_support();
            printernochar = String.valueOf(tmpos_printer1.getNo_print_char());

            itemlistAdapter1 = new itemlistAdapter1(kotlist2);
            kot_recycler.setAdapter(itemlistAdapter1);

            // The printer's activate value is not checked here before printing.
            if (flag == 2) {
                Print(kot_number, no_of_prints);
            } else {
                kotlist2.clear();
            }


            try {
                // Same item and add-on inserts as saveKot, without reloading the option rows into
                // each item afterwards.
                for (tmpos_kot_items tmpos_kot_items1 : kot_items_list) {
                    if (tmpos_kot_items1.getKot_order_option_group_list().size() == 0) {
                        //single item
                        mposRepository.insertSingleKotItem(tmpos_kot_items1);
                    } else {
                        Long k = mposRepository.insertSingleKotItem(tmpos_kot_items1);
                        for (tmpos_option_groups tmpos_option_group : tmpos_kot_items1.getKot_order_option_group_list()) {
                            Set<tmpos_options> selected_addon_set = tmpos_option_group.getSelected_addon_set();
                            for (Iterator<tmpos_options> itr = selected_addon_set.iterator(); itr.hasNext(); ) {
                                try {
                                    tmpos_options tmpos_options1 = itr.next();

                                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();
                                    option_kot_items_obj.setKot_items_id(k);
                                    option_kot_items_obj.setOption_group_ref_id(tmpos_options1.getOpt_grp_ref_ids());
                                    option_kot_items_obj.setOption_group_name(tmpos_option_group.getTitle());
                                    option_kot_items_obj.setOption_ref_id(tmpos_options1.getRef_id());
                                    option_kot_items_obj.setOption_name(tmpos_options1.getTitle());
                                    option_kot_items_obj.setOption_qty(tmpos_kot_items1.getQuantity());
                                    option_kot_items_obj.setOption_price(tmpos_options1.getPrice());
                                    option_kot_items_obj.setOption_total(tmpos_options1.getPrice() * tmpos_kot_items1.getQuantity());
                                    option_kot_items_obj.setOption_total_with_tax(tmpos_options1.getOption_sub_total_with_tax() * tmpos_kot_items1.getQuantity());
                                    option_kot_items_obj.setOption_type(tmpos_option_group.getIs_addon());
                                    option_kot_items_obj.setOption_tax_amount(tmpos_options1.getOption_tax_amount() * tmpos_kot_items1.getQuantity());
                                    option_kot_items_obj.setNew_option_kot_id(tmpos_options1.getNew_option_id());
                                    mposRepository.insertKotOptionAddonItems(option_kot_items_obj);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                tkot.setSync_kot_item_list(kot_items_list);
                tmpos_kots.add(tkot);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Marks the table with the same colour value saveKot applies to new tables.
            mposRepository.updateColour("#1e88e5", Integer.parseInt(ta_table_id), 1);
            if (live_tracking.equalsIgnoreCase("1")) {
                updateLiveDatatoServer(tmpos_kots, kot_id);
            } else {
                TabLayout mTabLayout = getActivity().findViewById(R.id.tabgallery52);
                mTabLayout.getTabAt(1).select();
            }
            // Clears the label only; grandTotal keeps its value until the next recalculation.
            total_text.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observes customers with the activity as lifecycle owner, so updates arrive while the
     * activity is alive. Each emission builds "name-phone" entries for a new spinner adapter and
     * appends the customers to custlist1, which the spinner listener searches by that same text.
     */
    private void getAllCustomer() {
        try {

            mposRepository.fetchAllCustomer().observe(getActivity(), new Observer<List<tmpos_customer>>() {
                @Override
                public void onChanged(List<tmpos_customer> tmpos_customers) {
                    ArrayList<String> custnamelist = new ArrayList<>();
                    custlist1.addAll(tmpos_customers);

                    for (tmpos_customer tmpos_customer1 : tmpos_customers) {
                        custnamelist.add(tmpos_customer1.getName() + "-" + tmpos_customer1.getPhone());
                    }
                    mSimpleArrayListAdapter = new SimpleArrayListAdapter(getContext(), custnamelist);
                    mSimpleListAdapter = new SimpleListAdapter(getActivity(), custnamelist);
                    mSearchableSpinner.setAdapter(mSimpleArrayListAdapter);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts to the note view's thread, so Print's worker thread can call it.
     */
    private void clearKotNote() {
        kot_note.post(new Runnable() {
            @Override
            public void run() {
                kot_note.getText().clear();
            }
        });
    }

    /**
     * Stores the customer as JSON under "customer_object", the key both save methods parse back
     * with Gson.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer) {
        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);
        SharedPref.write("customer_object", cust_json);
    }


    /**
     * Prepares USB printing: keeps the context, registers mUsbDeviceReceiver for permission
     * results and detach events, and asks the system for permission on each attached device whose
     * first interface has the printer class. The receiver stores the granted device for print1.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(
                Context.USB_SERVICE);



        // From Android 12 a PendingIntent must declare its mutability; it is mutable so the system
        // can add the device and grant extras the receiver reads, and the explicit package limits
        // delivery to this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);

        }


        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbDeviceReceiver, filter);

        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            // Only interface 0 is checked; permission is requested for each matching device, and
            // the receiver keeps the last one granted.
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                //this is printer
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }


    /**
     * Sends one bitmap to the USB printer granted earlier. It claims the first bulk OUT endpoint
     * of interface 0, sends the byte chunks from USBPrinting in order, then a fixed two-byte
     * sequence that is the same for both flags. The finally block releases and closes the
     * connection, dismisses the dialog and unregisters the receiver after each call.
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
                            // A force value of true lets the claim detach a kernel driver holding
                            // the interface.
                            mUsbDeviceConnection.claimInterface(usbInterface, true);
                        }
                        break;
                    }
                }
            }
            // i counts bytes accepted; a transfer returning -1 stops the remaining chunks.
            int i = 0;
            try {
                USBPrinting usbPrintingObj = new USBPrinting(printer_flag,
                        bitmap);
                ArrayList<byte[]> bytes = usbPrintingObj.getFinalBytesForPrinting();
                for (byte[] temp : bytes) {
                    int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, -1);
                    if (len != -1) {
                        i = i + len;
                    } else {
                        break;
                    }
                }

                if(printer_flag == 3){
                    byte[] CutPaper = new byte [] { 0x1B, 0x69 };
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }else{
                    byte[] CutPaper = new byte [] { 0x1B, 0x69 };
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }


            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(" Exception 2 inch"+e.toString());
            } finally {
                try {
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info", "Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info", "Usb connection closed");
                    progressDialog4.dismiss();
                    // mUsbDevice stays set after the receiver is unregistered, so later copies
                    // still find the device; a repeated unregister throws and is logged here after
                    // the connection has already been closed.
                    getActivity().unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info", "Brodcast reciever unregistered");
                } catch (Exception e) {
                    Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            // print1 runs on Print's worker thread, so the toast and dialog dismissal are posted
            // to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext,
                            "No available USB print device", Toast.LENGTH_SHORT).show();
                    if (progressDialog4 != null) {
                        progressDialog4.dismiss();
                    }
                }
            });
        }
    }


    /**
     * Permission results store the device only when granted, and a denial shows a toast. A detach
     * event only shows a toast and leaves mUsbDevice set.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(
                            UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(
                            UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = usbDevice;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + usbDevice, Toast.LENGTH_SHORT)
                                .show();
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
     * Long-press menu for one row. Complimentary marks the item and opens the text dialog with
     * flag 0, note opens it with flag 1, and discount opens only when the item has a non-zero
     * discounted price. The item is the object held in the adapter's list, so edits change the
     * order in place.
     */
    private void openKOTItemNoteComplimentoryDialog(ItemVModel item) {
        final Dialog dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_choose_kot_item_note);
        dialog8.setCancelable(false);
        dialog8.show();

        final ImageView close = (ImageView) dialog8.findViewById(R.id.cancel_id7);
        final Button add_kot_note = (Button) dialog8.findViewById(R.id.add_kot_note);
        final Button add_as_complementary = (Button) dialog8.findViewById(R.id.add_as_complementary);
        final Button add_item_discount = (Button) dialog8.findViewById(R.id.add_item_discount);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();

            }
        });

        add_as_complementary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
                //add compementory

                item.setComplimentory(1);
                openKotOrComplimentoryDailog(0, item);

            }
        });
        add_kot_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
                openKotOrComplimentoryDailog(1, item);
            }
        });
        add_item_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
                if (item.getDiscounted_price() != 0) {
                    openItemDiscount(item);
                } else {
                    Toast.makeText(getContext(), "can't modify discount", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Flag 0 records the optional reason and zeroes the item's prices, sub total and tax, then
     * recomputes the total; flag 1 stores the text as the item note, which the adapter shows in
     * brackets after the name. Either way the adapter is rebuilt over kotlist2.
     */
    private void openKotOrComplimentoryDailog(int flag, ItemVModel item) {
        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_cancel_kot);
        dialog9.setCancelable(false);
        dialog9.show();
        final EditText reason = (EditText) dialog9.findViewById(R.id.cancel_kot);
        final Button submit = (Button) dialog9.findViewById(R.id.submit_kot);
        if (flag == 0) {
            reason.setHint("Reason for complementary (Optional)");
            submit.setText("Submit");
        } else {
            reason.setHint("Enter KOT item note");
            submit.setText("Submit");
        }
        ItemVModel item1 = item;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
                if (flag == 0) {
                    item1.setReason(reason.getText().toString());

                    item1.setItem_price(0.0);
                    item1.setSale_price(0.0);
                    item1.setItemsub_total(0.0f);
                    item1.setComplimentory(1);
                    item1.setItemsub_total(0);
                    item1.setTax_value(0);
                    item1.setTax_per(0);
                    item1.setItem_tax_value_temp(0);

                    // calTotal1 uses quantity times price, so the zeroed price drops this line
                    // from the total.
                    calTotal1(kotlist2);
                } else {
                    //apply notes
                    item1.setNote(reason.getText().toString());
                }
                //set changes to kot items
                itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                kot_recycler.setAdapter(itemlistAdapter1);
            }
        });
    }

    /**
     * Edits one item's discount. The dialog starts with the item's rate and type, radio changes
     * update discountType, remove restores the undiscounted price and add applies a new rate.
     * Prices are recomputed from the sale price each time, so repeated discounts do not stack.
     */
    private void openItemDiscount(ItemVModel item) {
        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_item_discount);
        dialog9.setCancelable(false);
        dialog9.show();
        final RadioGroup radioGroup_discount = (RadioGroup) dialog9.findViewById(R.id.radioGroup_discount);
        final RadioButton radio_fixed = (RadioButton) dialog9.findViewById(R.id.radio_fixed);
        final RadioButton radio_per = (RadioButton) dialog9.findViewById(R.id.radio_per);
        final EditText et_price = (EditText) dialog9.findViewById(R.id.et_price);
        final Button cancel_discount = (Button) dialog9.findViewById(R.id.cancel_discount);
        final Button remove_discount = (Button) dialog9.findViewById(R.id.remove_discount);
        final Button add_discount = (Button) dialog9.findViewById(R.id.add_discount);

        et_price.setText(String.valueOf(item.getDiscount_rate()));
        //specify by default data

        if (item.getDiscount_type() == 1) {
            radio_per.setChecked(true);
            discountType = "1";
        } else {
            radio_fixed.setChecked(true);
            discountType = "0";
        }
        radioGroup_discount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) dialog9.findViewById(checkedId);
                discountMode = (String) rb.getText();
                // Only the "Fixed" button text maps to type "0"; any other checked button means
                // percentage.
                if (discountMode.equals("Fixed")) {
                    discountType = "0";
                } else {
                    discountType = "1";
                }
            }
        });


        cancel_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });
        remove_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
                // Restores the sale price and recomputes tax on it: sale price 200 with tax_per 5
                // gives a tax value of 10. Rate and amount go to 0 while is_discount is set to 1.
                item.setItem_price(item.getSale_price());
                double price = item.getItem_price();
                float amount = (float) ((item.getTax_per() / 100) * price);
                item.setTax_value(amount);
                item.setDiscount_amount(0);
                item.setIs_discount(1);
                item.setDiscount_rate(0);

                calTotal1(kotlist2);

                //set changes to kot items
                itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                kot_recycler.setAdapter(itemlistAdapter1);


            }
        });
        add_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the selected type and the entered rate equal the item's current ones the
                // dialog closes without change. Otherwise the discount is recomputed from the
                // entered rate.
                float entered_rate = item.getDiscount_rate();
                try {
                    // An unparsable entry keeps the current rate, so with an unchanged type the
                    // dialog just closes.
                    entered_rate = Float.parseFloat(et_price.getText().toString().trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (discountType.equalsIgnoreCase(String.valueOf(item.getDiscount_type())) && entered_rate == item.getDiscount_rate()) {
                    dialog9.dismiss();
                } else {
                    dialog9.dismiss();
                    // An item with a discounted price of 0 is left unchanged, though the total is
                    // still recomputed.
                    if (item.getDiscounted_price() != 0) {
                        item.setDiscount_rate(entered_rate);
                        item.setItem_price(item.getSale_price());
                        double price = item.getItem_price();
                        // Tax is taken on the full sale price before the discount is subtracted.
                        float amount = (float) ((item.getTax_per() / 100) * price);
                        item.setTax_value(amount);

                        // Percentage: sale price 200 at rate 10 gives a discount of 20 and a price
                        // of 180. Fixed: the rate is the amount, so 15 off 200 gives 185.
                        if (discountType.equalsIgnoreCase("1")) {
                            float disc_rate = item.getDiscount_rate();
                            double disc_price = (item.getSale_price() / 100) * disc_rate;
                            item.setDiscount_amount(disc_price);
                            item.setIs_discount(1);
                            item.setItem_price(item.getSale_price() - disc_price);
                            item.setDiscount_type(1);
                        } else {
                            double disc_price = item.getDiscount_rate();
                            item.setDiscount_amount(disc_price);
                            item.setIs_discount(1);
                            item.setItem_price(item.getSale_price() - disc_price);
                            item.setDiscount_type(0);
                        }
                    }
                    calTotal1(kotlist2);
                    //set changes to kot items
                    itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                    kot_recycler.setAdapter(itemlistAdapter1);
                }

            }
        });
    }


    /**
     * Lists order items with quantity controls. records is the list passed in, so row buttons edit
     * the caller's list directly; each change calls calTotal, which refreshes the label and copies
     * records into kotlist2.
     */
    @SuppressLint("ResourceType")
    public class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {
        private ArrayList<ItemVModel> records;

        public itemlistAdapter1(ArrayList<ItemVModel> records) {
            this.records = records;
        }

        @NonNull
        @Override
        public itemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field, parent, false);
            return new itemHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull itemHolder holder, int position) {
            try {
                if (!records.isEmpty()) {
                    ItemVModel item = records.get(position);

                    // A non-empty note is shown in brackets after the name; complimentary rows get
                    // the accent colour.
                    if (item.getNote() != null && !item.getNote().isEmpty()) {
                        holder.textName.setText(item.getItem_name() + "(" + item.getNote() + ")");
                        if (item.isComplimentory() == 1) {
                            holder.textName.setTextColor(getResources().getColor(R.color.colorAccent));
                        }
                    } else {
                        holder.textName.setText(item.getItem_name());
                        if (item.isComplimentory() == 1) {
                            holder.textName.setTextColor(getResources().getColor(R.color.colorAccent));
                        }
                    }
                    // Prices use the same round_off_value pattern as the total.
                    holder.itemprice.setText(SharedPref.read("currency", "") + String.format(round_off_value, item.getItem_price()));
                    holder.qty.setText(String.valueOf(item.getItem_qty()));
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
         * Unlike the constructor, copies new_list, so removals through this adapter leave the
         * passed list as it was.
         */
        public void setfilter(ArrayList<ItemVModel> new_list) {
            records = new ArrayList<>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }

        class itemHolder extends RecyclerView.ViewHolder {
            TextView textName, qty;
            TextView itemprice;
            ImageView btnPlus;
            ImageView btnMinus;
            Button btnDelete;
            LinearLayout linearLayout_horizaontal;

            public itemHolder(View itemView) {
                super(itemView);
                textName = (TextView) itemView.findViewById(R.id.itemname_id);
                btnPlus = (ImageView) itemView.findViewById(R.id.plusButton);
                btnMinus = (ImageView) itemView.findViewById(R.id.minusButton);
                btnDelete = (Button) itemView.findViewById(R.id.deleteButton);
                qty = (TextView) itemView.findViewById(R.id.quantityView);
                itemprice = (TextView) itemView.findViewById(R.id.itemprice_id);
                linearLayout_horizaontal = (LinearLayout) itemView.findViewById(R.id.linearLayout_horizaontal_id);

                btnPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives the row's current index into records.
                        int pos = getAdapterPosition();
                        ItemVModel itemPojo = records.get(pos);
                        // "Add" as the quantity text starts the item at 1 without recalculating
                        // the total.
                        if (qty.getText().toString().equals("Add")) {
                            qty.setText("1");
                            btnMinus.setVisibility(View.VISIBLE);
                            itemPojo.setItem_qty(1);
                            itemPojo.setComplimentory(0);
                        } else {
                            btnMinus.setVisibility(View.VISIBLE);
                            // The text is parsed back to a float, so a fractional quantity such as
                            // 2.5 steps to 3.5.
                            float num = Float.parseFloat(qty.getText().toString());
                            num = num + 1;
                            String num1 = String.valueOf(num);
                            // Display only: a fraction longer than three digits is cut to three,
                            // e.g. "3.14159" shows as "3.141", while the item keeps the full
                            // float.
                            if (num1.contains(".")) {
                                String string_form_before = num1.substring(0, num1.indexOf('.'));
                                String string_form_after = num1.substring(num1.indexOf('.') + 1, num1.length());
                                if (string_form_after.length() > 3) {
                                    num1 = string_form_before + "." + string_form_after.substring(0, 3);
                                    System.out.println("string_form_afte r" + string_form_after);
                                }
                            }
                            itemPojo.setItem_qty(num);
                            // Sub total is quantity times item price, e.g. 3 × 40 = 120, and
                            // calTotal then sums the sub totals.
                            float subtotal = (float) (num * itemPojo.getItem_price());
                            itemPojo.setItemsub_total(subtotal);
                            qty.setText(num1);
                            itemPojo.setComplimentory(0);
                            calTotal(records);
                        }
                    }
                });
                btnMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        ItemVModel itemPojo = records.get(pos);
                        // At 1 the quantity stays 1 and the sub total is reset to one unit's
                        // price.
                        if (qty.getText().toString().equals("1") || qty.getText().toString().equalsIgnoreCase("1.0")) {
                            itemPojo.setItem_qty(1);
                            float subtotal = (float) (itemPojo.getItem_price() * (1));
                            itemPojo.setItemsub_total(subtotal);
                            itemPojo.setComplimentory(0);
                            calTotal(records);
                        } else {
                            btnMinus.setVisibility(View.VISIBLE);
                            float num = Float.parseFloat(qty.getText().toString());
                            num = num - 1;
                            // A step that would go below 0 is ignored, so 0.5 stays 0.5 while 1.5
                            // can drop to 0.5.
                            if (num < 0) {

                            } else {
                                String num1 = String.valueOf(num);
                                if (num1.contains(".")) {
                                    String string_form_before = num1.substring(0, num1.indexOf('.'));
                                    String string_form_after = num1.substring(num1.indexOf('.') + 1, num1.length());
                                    if (string_form_after.length() > 3) {
                                        num1 = string_form_before + "." + string_form_after.substring(0, 3);
                                        System.out.println("string_form_afte r" + string_form_after);
                                    }
                                }
                                itemPojo.setItem_qty(num);
                                qty.setText(num1);
                                float subtotal = (float) (num * itemPojo.getItem_price());
                                itemPojo.setItemsub_total(subtotal);
                                itemPojo.setComplimentory(0);
                                calTotal(records);
                            }

                        }

                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        ItemVModel item = records.get(pos);

                        System.err.println("Product:" + String.valueOf(records.get(pos)));
                        // Removing from records and then calling calTotal makes kotlist2 drop the
                        // item too, so it is not saved.
                        records.remove(item);
                        notifyDataSetChanged();
                        calTotal(records);
                    }
                });
                linearLayout_horizaontal.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = getAdapterPosition();
                        ItemVModel item = records.get(pos);
                        openKOTItemNoteComplimentoryDialog(item);
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
            }
        }
    }
}
