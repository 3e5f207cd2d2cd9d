/*
 * Shows a takeaway order's items, passed in as a JSON argument, and lets staff change quantities,
 * delete rows, add notes, mark items complimentary, set item discounts and pick a customer. Saving
 * writes the order as a KOT row plus item and add-on rows through MposRepository, either under a
 * newly created takeaway table or under the one already stored in the "table_id" preference.
 * Save-and-print copies the settings of printer 1 into fields that a background thread reads to
 * print over Bluetooth, Wi-Fi or USB, or through DemoPrint for type "4". Handlers report the print
 * result and clear the order. The working list kotlist2, grandTotal and the selected-customer
 * fields are shared by the adapter callbacks, the dialogs, the save methods and the print thread.
 */
package com.velvavia.tmbillmpos.view.fragments;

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

public class TakeAwayKOTFragment extends Fragment {
    Dialog dialog1;
    EditText ed_txt;
    ImageView brush;
    Button save_button;
    Button save_print;
    TextView total_text, addCustomer;
    RecyclerView kot_recycler;
    FragmentManager mFragmentManager;
    FragmentTransaction mFragmentTransaction;
    EditText kot_note;
    /**
     * List decoded from the "kotlist" argument and handed to the first adapter. The adapter keeps
     * this same list object, so quantity edits and deletions made in the rows change it directly.
     */
    ArrayList<ItemVModel> kotlist1;
    /**
     * Working copy of the order that the totals, save and print code read. calTotal and calTotal1
     * replace it with a fresh list holding the same item objects. A deleted row therefore drops
     * out of it on the next total.
     */
    ArrayList<ItemVModel> kotlist2 = new ArrayList<>();
    /**
     * Holds the "table_id" preference read in onCreateView. The save buttons parse it to look up
     * an existing bill number, so a non-numeric value ends in the "Take the order first" toast.
     */
    String table_id = "0";
    /**
     * Running order total as a float. The save methods turn it into a String and then into a
     * double for the KOT row.
     */
    float grandTotal = 0f;
    String kotNotes = "";
    //Kot related
    itemlistAdapter1 itemlistAdapter1;
    SearchableSpinner mSearchableSpinner;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    /**
     * Holds every customer the LiveData observer has delivered. Each emission appends the whole
     * list and nothing clears it, so a customer can appear more than once.
     */
    ArrayList<tmpos_customer> custlist1 = new ArrayList<>();
    // Bluetooth Section
    int print_support = 0;
    /**
     * The save methods fill these from printer 1 before calling Print, and the print thread reads
     * them. Print branches on printertype "1", "2", "3" or "4", and on printersize "1" versus any
     * other value.
     */
    String printertype;
    String printeripaddress;
    String printersize;
    String printernochar;
    String printerportnumber;
    /**
     * Shared by Print, print1 and the handlers, which dismiss it when printing ends or fails.
     */
    ProgressDialog progressDialog4;
    String selected_cust_phone = "";
    String selected_cust_name = "";
    //USB Section
    Iterator<UsbDevice> mDeviceIterator;
    HashMap<String, UsbDevice> mDeviceList;
    byte[] testBytes;
    mydb roomDatabase;
    private ArrayList<ItemVModel> itemlist1;
    ItemAdapter itemAdapter;
    private UsbPrinter mUsbPrinter = null;
    private List<UsbDevice> mUsbList = null;
    /**
     * A String.format pattern for money, such as "%.2f". onCreateView replaces this default with
     * the "round_off" preference.
     */
    String round_off_value = "%.1f";
    /**
     * When this is "1", saving also pushes the new KOT through updateLiveDatatoServer.
     */
    String live_tracking = "0";
    ConnectionDetector checkinternet;
    ImageView customer_history;
    String round_off_check = "0";
    /**
     * Empty means no takeaway table exists yet, so saving creates one in saveKot. Otherwise
     * saveTakeAwayKot adds a KOT to the existing table, after checking that no bill number is
     * attached to it.
     */
    String ta_table_id;
    MposRepository mposRepository;
    /**
     * Static, so the values are shared by every instance. decimal_check is only assigned when
     * round_off_value contains 1, 2 or 3. It is passed to InventoryManagement when live data is
     * sent.
     */
    static DecimalFormat df, decimal_check;
    private Context mContext;
    private PendingIntent mPermissionIntent;
    /**
     * Passed as the force flag to claimInterface when print1 claims the printer interface.
     */
    private static Boolean forceCLaim = true;
    private UsbManager mUsbManager;
    private static DecimalFormat df2;
    /**
     * Action of the broadcast that UsbManager sends back after a permission request. The receiver
     * registered in init1 filters on this action.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    /**
     * Set only when the permission broadcast reports a grant. print1 prints only when it is
     * non-null.
     */
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    UsbEndpoint usbEndpoint1;
    UsbInterface usbInterface;
    String discountMode = "";
    String discountType = "";
    private UsbDevice mDevice;
    private UsbInterface mInterface;
    private UsbDeviceConnection mConnection;
    private UsbEndpoint mEndPoint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Preference setup runs inside its own try block, so a failure here is swallowed and the
        // view is still inflated.
        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            // USB permission is requested only when the "usb" setting of SharedPref2 is 1.
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1) {
                init1(getActivity());
            }
            round_off_value = SharedPref.read("round_off", "%.2f");
            round_off_check = SharedPref.read("round_off_check", "0");
            df2 = new DecimalFormat(".##");
            // done for rounding off and decimal format

            df = new DecimalFormat("0.00");
            try {

                // The checks run in order and the first digit found wins. "%.1f" gives ".#",
                // "%.2f" gives ".##" and "%.3f" gives ".###". Any other pattern leaves
                // decimal_check as it was.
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
        } catch (Exception ps) {
        }

        View view = inflater.inflate(R.layout.fragment_take_away_kot, container, false);
        kot_recycler = (RecyclerView) view.findViewById(R.id.ta_kot_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        kot_recycler.setLayoutManager(linearLayoutManager);
        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getContext());
        //Buttons
        save_button = (Button) view.findViewById(R.id.ta_save_button_id);
        save_print = (Button) view.findViewById(R.id.ta_save_print_id);
        //TextView & Spinner Field
        total_text = (TextView) view.findViewById(R.id.total_tax_id1);
        kot_note = (EditText) view.findViewById(R.id.kot_note_id1);
        brush = (ImageView) view.findViewById(R.id.brush_id);
        addCustomer = (TextView) view.findViewById(R.id.kot_addcustomer_id);
        // The spinner is found by its view tag, not by an id.
        mSearchableSpinner = (SearchableSpinner) view.findViewWithTag("SearchableSpinner");
        mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);
        customer_history = (ImageView) view.findViewById(R.id.customer_history_id);

        // Clears any customer chosen earlier. The save methods test this value for "" to decide
        // whether the KOT carries customer details, and only a spinner selection writes it again.
        SharedPref.write("customer_object", "");
        // An empty value sends the save buttons to saveKot. saveKot writes the new table id back
        // to this key, so the next instance of this fragment takes the existing-table path.
        ta_table_id = SharedPref.read("table_id", "");

        // Resets df2 to two decimals, replacing whatever the round-off setting chose above.
        df2 = new DecimalFormat(".##");
        getAllCustomer();

        Log.d("FRAGA", "onCreateView");
        round_off_value = SharedPref.read("round_off", "%.2f");
        live_tracking = SharedPref.read("live_tracking", "0");

        // Each of the three features is on unless its preference is 0. A 0 greys the control and
        // disables it.
        int save = SharedPref.read("save_Takeaway", 1);
        if (save == 0) {
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int printsave = SharedPref.read("save_and_print_Takeaway", 1);
        if (printsave == 0) {
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }
        int noteview = SharedPref.read("add_a_note_Takeaway", 1);
        if (noteview == 0) {
            kot_note.setBackgroundColor(Color.parseColor("#808080"));
            kot_note.setEnabled(false);
        }

        try {
            // A missing arguments bundle or bad JSON lands in the catch below, which toasts the
            // exception message. The list then stays empty and saving reports "No items.".
            String kotlist = getArguments().getString("kotlist");
            table_id = SharedPref.read("table_id", "");
            kotlist1 = new ArrayList<>();
            Gson gson = new Gson();
            // kotlist1 goes to the adapter and kotlist2 is a separate list over the same item
            // objects. calTotal1 then totals quantity times price. For example, quantities 2 and 1
            // at prices 12.5 and 30 give 55.0.
            if (kotlist != null) {
                Type type = new TypeToken<List<ItemVModel>>() {
                }.getType();
                kotlist1 = gson.fromJson(kotlist, type);
                kotlist2 = new ArrayList<>();
                kotlist2.addAll(kotlist1);
                itemlistAdapter1 = new itemlistAdapter1(kotlist1);
                kot_recycler.setAdapter(itemlistAdapter1);
                calTotal1(kotlist2);

            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        customer_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // History needs a phone number. selected_cust_phone is set only by the spinner
                    // listener.
                    if (selected_cust_phone.equals("")) {
                        MDToast mdToast = MDToast.makeText(getActivity(), "Please select customer");
                        mdToast.show();
                    } else {
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        CustomerHistoryFragment custHistory = new CustomerHistoryFragment(selected_cust_phone, selected_cust_name);
                        custHistory.show(fm, "");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    MDToast mdToast = MDToast.makeText(getActivity(), "Please select customer");
                    mdToast.show();
                }

            }
        });

        brush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kot_note.setText("");
            }
        });

        // A view keeps a single click listener, so the listener set on addCustomer further down
        // replaces this empty one.
        addCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save with flag 1 stores the KOT without printing. Any exception, including a
                // non-numeric table_id or a null bill number, ends in the "Take the order first"
                // toast.
                try {
                    // check if there are items in the itemlist
                    if (kotlist2.size() != 0) {
                        // check if take away id is empty
                        if (ta_table_id.equals("")) {
                            saveKot(1);
                        } else {
                            // get bill number to check if bill exist then edit is not allowed
                            // else allow edit
                            String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                            if (billNumber.equals("0") || billNumber.isEmpty()) {
                                saveTakeAwayKot(1);
                            } else {
                                MDToast mdToast = MDToast.makeText(getActivity(), "Can't modify saved takeaway bill");
                                mdToast.show();
                            }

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

        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the save button but with flag 2, which marks the KOT as printed and
                // starts Print.
                try {
                    if (kotlist2.size() != 0) {
                        // check if take away id is empty
                        if (ta_table_id.equals("")) {
                            saveKot(2);
                        } else {
                            // get bill number to check if bill exist then edit is not allowed
                            // else allow edit
                            String billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                            if (billNumber.equals("0") || billNumber.isEmpty()) {
                                saveTakeAwayKot(2);
                            } else {
                                MDToast mdToast = MDToast.makeText(getActivity(), "Can't modify saved takeaway bill");
                                mdToast.show();
                            }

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
                // AddCustomer collects the new customer and stores it through the repository. If
                // the stored customer list then changes, the LiveData observer in getAllCustomer
                // refreshes the spinner.
                AddCustomer addCusObj = new AddCustomer(getActivity(), mposRepository);
                addCusObj.addCustomerDetails();
            }
        });

        return view;


    }


    // Method for calculate total amount.
    private void calTotal(ArrayList<ItemVModel> finalkotlist) {

        grandTotal = 0f;
        // Rebuilding kotlist2 from the adapter's records keeps deletions and quantity changes in
        // the list that saving and printing read.
        kotlist2 = new ArrayList<>();
        kotlist2.addAll(finalkotlist); // KOT list items copied to another list that will be using in all methods

        for (ItemVModel row : finalkotlist) {
            grandTotal = grandTotal + row.getItemsub_total();
        }

        total_text.setText(SharedPref.read("currency", "") + String.format(round_off_value, grandTotal));


    }

    // Method for calculate total amount.
    private void calTotal1(ArrayList<ItemVModel> finalkotlist) {

        grandTotal = 0f;
        kotlist2 = new ArrayList<>();
        kotlist2.addAll(finalkotlist); // KOT list items copied to another list that will be using in all methods

        for (ItemVModel row : finalkotlist) {
            double item_price = row.getItem_price();
            // The double price goes through its String form to become a float before the
            // multiplication.
            String amount = String.valueOf(item_price);
            grandTotal = grandTotal + (row.getItem_qty() * Float.parseFloat(amount));
        }

        total_text.setText(SharedPref.read("currency", "") + String.format(round_off_value, grandTotal));


    }


    /**
     * Creates a new takeaway table named from a running count, then inserts the KOT, its items and
     * the items' add-ons. It then prints if flag is 2, records the new table in preferences and
     * moves to the second tab. Flag 1 is save only.
     */
    private void saveKot(int flag) {
        try {


            // The number of existing takeaway tables, used below to number the new table's name.
            long takeaway_table_count = mposRepository.fetchAllTATables();

            MyUtility myUtility = new MyUtility();

            //Generate data
            String today_date = myUtility.createDateFormate();
            // Generate KOT UNIQUE Key
            String kot_uniq = MyUtility.generateString();
            String current_time = myUtility.getDateTime();
            String user_id = SharedPref.read("username", "");
            String grand_total1 = String.valueOf(grandTotal);
            // Holds either the "" written in onCreateView or a customer's JSON written by the
            // spinner. customerobj is only used when this is non-empty.
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            // generate time in milli for kot unique key
            Calendar calendar = Calendar.getInstance();
            // The current time in milliseconds becomes the first value of the KOT row.
            long timeMilli2 = calendar.getTimeInMillis();
            System.out.println("Time in milliseconds using Calendar: " + timeMilli2);

            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();


            // The KOT counter lives in a single stored row. When it reads 0, a row holding 1 is
            // inserted. Otherwise the value is incremented, for example 7 becomes 8, and
            // updatekot_numer stores it after the KOT is inserted.
            int kot_number = mposRepository.fetchKotnumber();
            if (kot_number == 0) {
                kot_number += 1;
                tmpos_tempnumber tmpos_tempnumber1 = new tmpos_tempnumber();
                tmpos_tempnumber1.setKot_number(kot_number);
                mposRepository.insertnumber(tmpos_tempnumber1);
            } else {
                kot_number += 1;
            }
            long table_id;
            int table_id1;
            int print_status = 0;
            String table_name;


            // Flag 2, save and print, records the KOT with print status 1.
            if (flag == 2) {
                print_status = 1;
            }

            // Without a customer the table is named "P-" plus the count plus one, so 3 existing
            // tables give "P-4". With a customer the customer name replaces "P". When the count is
            // 0 both branches give the suffix 1.
            if (selected_cust_name.isEmpty()) {
                if (takeaway_table_count == 0) {
                    table_name = "P-1";
                    //Do Insert
                    tmpos_table tmpostable = new tmpos_table();
                    tmpostable.setTable_name(table_name);
                    tmpostable.setOrder_type_flag(1);
                    table_id = mposRepository.insertSingleTables(tmpostable);
                    table_id1 = (int) table_id;


                } else {
                    takeaway_table_count += 1;
                    table_name = "P-" + String.valueOf(takeaway_table_count);
                    //Do Insert
                    tmpos_table tmpostable = new tmpos_table();
                    tmpostable.setTable_name(table_name);
                    tmpostable.setOrder_type_flag(1);
                    table_id = mposRepository.insertSingleTables(tmpostable);
                    table_id1 = (int) table_id;
                }
            } else {
                if (takeaway_table_count == 0) {
                    table_name = selected_cust_name + "-1";
                    //Do Insert
                    tmpos_table tmpostable = new tmpos_table();
                    tmpostable.setTable_name(table_name);
                    tmpostable.setOrder_type_flag(1);
                    table_id = mposRepository.insertSingleTables(tmpostable);
                    table_id1 = (int) table_id;

                } else {
                    takeaway_table_count += 1;
                    table_name = selected_cust_name + "-" + String.valueOf(takeaway_table_count);
                    //Do Insert
                    tmpos_table tmpostable = new tmpos_table();
                    tmpostable.setTable_name(table_name);
                    tmpostable.setOrder_type_flag(1);
                    table_id = mposRepository.insertSingleTables(tmpostable);
                    table_id1 = (int) table_id;
                }
            }

            // saveTakeAwayKot reads this name when more KOTs are added to the same table.
            SharedPref.write("table_name", table_name);
            tmpos_kot tkot;
            // The customer's phone fills two of the last string values and the name fills the one
            // between them. A KOT with no customer gets three empty strings.
            if (customer.equals("")) {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, table_id1, kot_note.getText().toString(), Double.parseDouble(grand_total1), 1, today_date, user_id, today_date, "", 0, 2, print_status, 0, 0, 0, 1, "", "", "", kot_uniq, table_name, kot_number);
            } else {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, table_id1, kot_note.getText().toString(), Double.parseDouble(grand_total1), 1, today_date, user_id, today_date, "", 0, 2, print_status, 0, 0, 0, 1, String.valueOf(customerobj.getPhone()), customerobj.getName(), customerobj.getPhone(), kot_uniq, table_name, kot_number);
            }
            // The row id returned by the insert goes through a String to become the int kot_id.
            // Each item row is linked to the KOT by this id, and the id is also set on the object
            // sent as live data.
            Long a = mposRepository.insertTmposKot(tkot);
            mposRepository.updatekot_numer(kot_number);


            String a1 = String.valueOf(a);
            int kot_id = Integer.parseInt(a1);
            tkot.setKot_id(kot_id);
            tkot.setKot_number(kot_number);
            tkot.setStore_id(SharedPref.read("store_id", ""));

            ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<>();
            for (ItemVModel row : kotlist2) {

                tmpos_kot_items tmpos_kot_items = new tmpos_kot_items();
                // The line amount is quantity times item price, converted to float through its
                // String form. Quantity 2 at 12.5 gives 25.0.
                Double item_rate = row.getItem_qty() * row.getItem_price();

                tmpos_kot_items.setKot_id(kot_id);       // KOT id primary key
                tmpos_kot_items.setItem_price(row.getItem_price());
                tmpos_kot_items.setSale_price(row.getSale_price());
                // Complimentary rows are stored with zero amount, zero sale price and zero item
                // price, whatever their values in the list.
                if (row.isComplimentory() == 0) {
                    tmpos_kot_items.setAmount(Float.parseFloat(String.valueOf(item_rate)));
                } else {
                    tmpos_kot_items.setAmount(0.0F);
                    tmpos_kot_items.setSale_price(0.0);
                    tmpos_kot_items.setItem_price(0.0);
                }
                tmpos_kot_items.setItem_name(row.getItem_name());
                tmpos_kot_items.setCreatedBy(user_id);
                tmpos_kot_items.setStart_time(current_time);
                tmpos_kot_items.setOut_time(current_time);
                tmpos_kot_items.setItem_id(row.getItem_id());
                tmpos_kot_items.setModifiedBy(user_id);
                tmpos_kot_items.setModifiedDate(current_time);
                tmpos_kot_items.setQuantity(row.getItem_qty());
                tmpos_kot_items.setStatus(1);
                tmpos_kot_items.setUser_id(user_id);
                tmpos_kot_items.setIs_transferred(0);
                tmpos_kot_items.setTax_discount_method(row.getTax_discount_method());
                tmpos_kot_items.setItem_tax_method(row.getTax_method());
                tmpos_kot_items.setReason(row.getReason());
                tmpos_kot_items.setNote(row.getNote());
                tmpos_kot_items.setItem_tax_value(row.getTax_value());
                tmpos_kot_items.setItem_total_tax_value(row.getTax_value());

                tmpos_kot_items.setItem_tax_name(row.getTax_name());
                tmpos_kot_items.setItem_tax_per(row.getTax_per());
                tmpos_kot_items.setItem_is_devidable(row.getIs_devidable());
                tmpos_kot_items.setProduct_group_id(row.getProduct_group());
                tmpos_kot_items.setProduct_group_name(row.getProduct_group_name());
                tmpos_kot_items.setFood_type(row.getFood_type());
                tmpos_kot_items.setDisc_available(row.getIs_discount());
                tmpos_kot_items.setDiscount_type(row.getDiscount_type());
                tmpos_kot_items.setDiscounted_price(row.getDiscounted_price());
                tmpos_kot_items.setDiscount_rate(row.getDiscount_rate());
                tmpos_kot_items.setHsn_code(row.getHsn_code());
                tmpos_kot_items.setShort_code(row.getShort_code());
                tmpos_kot_items.setIs_open_item(row.getIs_open_item());
                tmpos_kot_items.setDiscount(row.getDiscount_amount());
                tmpos_kot_items.setKitchen_dept(row.getKitchen_dept());
                tmpos_kot_items.setOrderstatus("Placed");
                tmpos_kot_items.setPricebeforeDiscount(row.getActual_price());
                tmpos_kot_items.setCategory_name(row.getCategory_name());
                kot_items_list.add(tmpos_kot_items);

            }

            // Printer 1's settings are copied into fields because the print thread reads them
            // after this method has moved on.
            tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(1);
            printertype = String.valueOf(tmpos_printer.getPrinter_type());
            printeripaddress = tmpos_printer.getDevice_address();
            printersize = String.valueOf(tmpos_printer.getPrinter_size());
            printerportnumber = tmpos_printer.getPrinter_port_number();
            int no_of_prints = tmpos_printer.getNo_of_prints();
            printernochar = String.valueOf(tmpos_printer.getNo_print_char());
            print_support = tmpos_printer.getPrinter_support();
            int activate = tmpos_printer.getActivate();

            // The list view is rebound to kotlist2. With flag 1 the list is then cleared at once.
            // With flag 2 mHandler3 or mHandler7 clears it once printing finishes or fails.
            itemlistAdapter1 = new itemlistAdapter1(kotlist2);
            kot_recycler.setAdapter(itemlistAdapter1);
            // Printing runs only when printer 1 is active. Print receives the KOT number, not the
            // row id. If the printer is inactive, kotlist2 is not cleared here.
            if (flag == 2) {

                if (activate==1){
                    Print(kot_number, no_of_prints);
                }

            } else {
                kotlist2.clear();
            }




            try {


                // Print works from kotlist2 on its own thread, so these item inserts run at the
                // same time as printing.
                for (tmpos_kot_items ti : kot_items_list) {

                    // An item with no option groups is a single insert. Otherwise its row id k is
                    // kept, and one add-on row is written for each selected option in each group.
                    if (ti.getKot_order_option_group_list().size() == 0) {
                        mposRepository.insertSingleKotItem(ti);
                    } else {
                        Long k = mposRepository.insertSingleKotItem(ti);
                        for (tmpos_option_groups g : ti.getKot_order_option_group_list()) {
                            float new_tax_amount_for_kot_item = 0;
                            Set<tmpos_options> list = g.getSelected_addon_set();
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                try {
                                    tmpos_options option_obj = (tmpos_options) iterator.next();
                                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();
                                    option_kot_items_obj.setKot_items_id(k);
                                    option_kot_items_obj.setOption_group_ref_id(option_obj.getOpt_grp_ref_ids());
                                    option_kot_items_obj.setOption_group_name(g.getTitle());
                                    option_kot_items_obj.setOption_ref_id(option_obj.getRef_id());
                                    option_kot_items_obj.setOption_name(option_obj.getTitle());
                                    // Add-ons take the parent item's quantity, and every total is
                                    // multiplied by it. An option priced 10 on an item of quantity
                                    // 3 gets a total of 30.
                                    option_kot_items_obj.setOption_qty(ti.getQuantity());
                                    option_kot_items_obj.setOption_price(option_obj.getPrice());
                                    option_kot_items_obj.setOption_total(option_obj.getPrice()
                                            * ti.getQuantity());
                                    option_kot_items_obj.setOption_total_with_tax(option_obj.getOption_sub_total_with_tax() * ti.getQuantity());
                                    option_kot_items_obj.setOption_type(g.getIs_addon());

                                    float op_tax_amount = (option_obj.getOption_tax_amount() * ti.getQuantity());
                                    new_tax_amount_for_kot_item += op_tax_amount;
                                    option_kot_items_obj.setOption_tax_amount(op_tax_amount);

                                    option_kot_items_obj.setNew_option_kot_id(option_obj.getNew_option_id());
                                    mposRepository.insertKotOptionAddonItems(option_kot_items_obj);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // After each group, the item's option list is reloaded from the add-on
                            // rows now stored under k.
                            ti.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(k.intValue()));
                        }

                    }
                }

                // The KOT carries its built item list so that updateLiveDatatoServer can send the
                // whole order.
                tkot.setSync_kot_item_list(kot_items_list);
                tmpos_kots.add(tkot);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mposRepository.updateColour("#1e88e5", table_id1, 1);


            // Later instances of this fragment read this value as ta_table_id, so further saves
            // add KOTs to this table instead of creating another.
            SharedPref.write("table_id", String.valueOf(table_id1));

            // Both branches end on the second tab. updateLiveDatatoServer selects the tab itself
            // after sending.
            if (live_tracking.equalsIgnoreCase("1")) {
                updateLiveDatatoServer(tmpos_kots, kot_id);
            } else {
                TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabgallery52);
                tabLayout.getTabAt(1).select();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    // Sends the saved KOTs as live data, then switches to the second tab
    private void updateLiveDatatoServer(List<tmpos_kot> kot_items_list, int kot_id) {
        // A failed send is tried once more. If the second attempt also throws, the exception goes
        // up to the calling save method's catch, and the tab is not switched.
        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        try {
            inventoryManagementObj.sendLiveData(getActivity(), kot_items_list, mposRepository, SharedPref.read("store_id", ""));
        } catch (Exception ex) {
            inventoryManagementObj.sendLiveData(getActivity(), kot_items_list, mposRepository, SharedPref.read("store_id", ""));
        }
        TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabgallery52);
        tabLayout.getTabAt(1).select();

    }


    /**
     * The kot_id parameter receives the KOT number from the save methods. Type "4" prints on the
     * calling thread. Every other type prints on a new thread while a progress dialog is shown.
     */
    private void Print(int kot_id, int no_of_prints) {
        tmpos_customer tmpos_customer1 = null;
        try {
            tmpos_customer1 = new tmpos_customer();
            // When no customer was chosen, the printed customer has empty phone and name.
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


            // Type "4" hands the copy count to DemoPrint instead of looping. It then clears the
            // note and lets mHandler3 empty the order.
            if (printertype.equals("4")) {
                try {
                    DemoPrint demo = new DemoPrint();
                    demo.writeKotPrint(getActivity(), mposRepository, kotlist2, "null", 5.0f,
                            kotNotes, kot_id, 2, tmpos_customer1, no_of_prints);
                    try {
                        kot_note.getText().clear();
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
                // These are final copies so the anonymous Runnable below can capture them.
                final int no_of_prints1 = no_of_prints;
                progressDialog4 = new ProgressDialog(getActivity());
                progressDialog4.setMessage("Printing KOT");
                progressDialog4.show();
                final tmpos_customer finalTmpos_customer = tmpos_customer1;
                kotNotes = kot_note.getText().toString();
                final tmpos_customer finalTmpos_customer1 = tmpos_customer1;
                // This runs off the main thread, so UI feedback goes through handlers. The
                // kot_note clears are posted to the view; the progressDialog4.dismiss calls
                // inside still touch the dialog directly.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        GetBluetooth getBluetooth = null;
                        try {
                            GetWifi getWifi = null;
                            OutputStream os = null;

                            // Bluetooth connection
                            if (printertype.equals("1") && kotlist2.size() != 0) {

                                getBluetooth = new GetBluetooth(printeripaddress);
                                os = getBluetooth.getBOSString();

                                if (os == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        PrinterSizeSelection usbPrinterObj = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);

                                        // Each copy is written to the same open stream, so a count
                                        // of 2 calls the writer twice before the socket is closed.
                                        for (int i = 0; i < no_of_prints1; i++) {

                                            usbPrinterObj.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5.0f,
                                                    kotNotes, kot_id, 2, finalTmpos_customer, print_support);


                                        }
                                        clearKotNote();

                                    } else {
                                        PrinterSizeSelection usbPrinterObj = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints1; i++) {
                                            usbPrinterObj.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5.0f,
                                                    kotNotes, kot_id, 2, finalTmpos_customer, print_support);
                                        }
                                        clearKotNote();
                                    }
                                    // The socket is closed, the dialog dismissed and mHandler3
                                    // posted, which empties the order on the handler's thread.
                                    getBluetooth.closeBluetoothSocket();
                                    progressDialog4.dismiss();
                                    mHandler3.sendEmptyMessage(0);
                                }
                            }

                            // Wifi
                            else if (printertype.equals("2") && kotlist2.size() != 0) {

                                // Type "2" is Wi-Fi, using the address and port of printer 1. A
                                // non-numeric port throws into the catch below.
                                getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                os = getWifi.getWifiOSString();

                                if (os == null) {
                                    mHandler6.sendEmptyMessage(0);
                                } else {
                                    if (printersize.equals("1")) {
                                        // Size "1" uses the 58 mm layout and any other size uses
                                        // 80 mm. The copy loop matches the Bluetooth branch.
                                        PrinterSizeSelection usbPrinterObj = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints1; i++) {
                                                usbPrinterObj.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5.0f,
                                                        kotNotes, kot_id, 2, finalTmpos_customer, print_support);
                                            }
                                            clearKotNote();
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    } else {
                                        PrinterSizeSelection usbPrinterObj = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints1; i++) {
                                                usbPrinterObj.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5.0f,
                                                        kotNotes, kot_id, 2, finalTmpos_customer, print_support);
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


                                // USB connection Printing
                            } else if (printertype.equals("3") && kotlist2.size() != 0) {
                                // Size "1" selects the 58 mm layout and flag 2 for print1; any
                                // other size uses 80 mm and flag 3. mHandler3 clears kotlist2
                                // once every copy is sent.
                                if (printersize.equals("1")) {
                                    USBFifityEightMMTwoInch usbPrinterObj = new USBFifityEightMMTwoInch();
                                    for (int i = 0; i < no_of_prints1; i++) {
                                        // The USB writers get the still-null stream and return a
                                        // rendered bill. Only its bitmap is sent, through print1,
                                        // once per copy.
                                        USBBillQRcode bytesbill = usbPrinterObj.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5.0f,
                                                kotNotes, kot_id, 2, finalTmpos_customer1);

                                        print1(bytesbill.getBill_bitmap(), 2);

                                    }
                                } else {
                                    USBEightyMMThreeInch usbPrinterObj = new USBEightyMMThreeInch();
                                    for (int i = 0; i < no_of_prints1; i++) {

                                        USBBillQRcode bytesbill = usbPrinterObj.writeKotPrint(getActivity(), mposRepository, kotlist2, os, "null", 5.0f,
                                                kotNotes, kot_id, 2, finalTmpos_customer1);

                                        print1(bytesbill.getBill_bitmap(), 3);

                                    }
                                }
                                mHandler3.sendEmptyMessage(0);

                                // No matching printer type or no items
                            } else {
                                // mHandler7 dismisses the dialog, clears the order and reports no
                                // printer connection.
                                mHandler7.sendEmptyMessage(0);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Bluetooth Close when Print funsction will be stop
                        finally {
                            try {
                                // On every path except Bluetooth, getBluetooth is still null, so
                                // this call throws and mHandler4 is posted, which does nothing. On
                                // the Bluetooth path the socket was already closed above.
                                getBluetooth.closeBluetoothSocket();
                            } catch (Exception e) {
                                mHandler4.sendEmptyMessage(0);
                            }
                        }

                    }
                };


                // Print returns once the thread starts, and the caller goes on to insert the item
                // rows.
                Thread mythread = new Thread(runnable);
                mythread.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds a KOT to the existing takeaway table ta_table_id. Date, time and millis come from
     * ResetBillNoClass instead of the device clock. Item rows here carry fewer fields and no
     * complimentary zeroing.
     */
    private void saveTakeAwayKot(int flag) {
        try {

            // Generate data
            String user_id = SharedPref.read("username", "");
            // The table name saved by saveKot when it created this table.
            String table_name = SharedPref.read("table_name", "");
            String grand_total1 = String.valueOf(grandTotal);
            // Generate Unique Key for every kot
            String kot_uniq = MyUtility.generateString();

            // The order date-time string and the milliseconds for the KOT row both come from this
            // DateTimeOrderModel.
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

            // Same counter rule as in saveKot: 0 starts the stored counter at 1, and any other
            // value is incremented and stored after the insert.
            int kot_number = mposRepository.fetchKotnumber();
            if (kot_number == 0) {
                kot_number += 1;
                tmpos_tempnumber tmpos_tempnumber1 = new tmpos_tempnumber();
                tmpos_tempnumber1.setKot_number(kot_number);
                mposRepository.insertnumber(tmpos_tempnumber1);
            } else {
                kot_number += 1;
            }

            tmpos_kot tkot;

            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
            // The KOT is tied to the table id taken from ta_table_id. An empty or non-numeric
            // value throws, and the outer catch swallows it.
            if (customer.equals("")) {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(ta_table_id),
                        kot_note.getText().toString(), Double.parseDouble(grand_total1),
                        1, today_date_time, user_id, today_date_time, "", 0, 2, print_status,
                        0, 0, 0, 1, "", "", "", kot_uniq, table_name, kot_number);
            } else {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(ta_table_id),
                        kot_note.getText().toString(), Double.parseDouble(grand_total1),
                        1, today_date_time, user_id, today_date_time, "", 0, 2, print_status,
                        0, 0, 0, 1, String.valueOf(customerobj.getPhone()), customerobj.getName(),
                        customerobj.getPhone(), kot_uniq, table_name, kot_number);
            }
            Long a = mposRepository.insertTmposKot(tkot);
            mposRepository.updatekot_numer(kot_number);

            String a1 = String.valueOf(a);
            int kot_id = Integer.parseInt(a1);            // key of kot table (Primary key)
            tkot.setKot_id(kot_id);
            tkot.setKot_number(kot_number);
            tkot.setStore_id(SharedPref.read("store_id", ""));

            ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<>();
            for (ItemVModel row : kotlist2) {

                tmpos_kot_items tmpos_kot_items = new tmpos_kot_items();
                Double item_rate = row.getItem_qty() * row.getItem_price();

                tmpos_kot_items.setKot_id(kot_id);       // KOT id primary key
                tmpos_kot_items.setItem_price(row.getItem_price());
                tmpos_kot_items.setSale_price(row.getSale_price());
                // Every row gets quantity times item price as its amount, including complimentary
                // rows, whose price was already set to 0 by the complimentary dialog.
                tmpos_kot_items.setAmount(Float.parseFloat(String.valueOf(item_rate)));
                tmpos_kot_items.setCreatedBy(user_id);
                tmpos_kot_items.setItem_id(row.getItem_id());
                tmpos_kot_items.setModifiedBy(user_id);
                tmpos_kot_items.setModifiedDate(today_date_time);
                tmpos_kot_items.setNote(row.getNote());
                tmpos_kot_items.setTax_discount_method(row.getTax_discount_method());
                tmpos_kot_items.setItem_tax_method(row.getTax_method());
                tmpos_kot_items.setDisc_available(row.getIs_discount());
                tmpos_kot_items.setDiscount_type(row.getDiscount_type());
                tmpos_kot_items.setDiscounted_price(row.getDiscounted_price());
                tmpos_kot_items.setDiscount_rate(row.getDiscount_rate());
                tmpos_kot_items.setDiscount(row.getDiscount_amount());
                tmpos_kot_items.setPricebeforeDiscount(row.getActual_price());
                tmpos_kot_items.setQuantity(row.getItem_qty());
                tmpos_kot_items.setStatus(1);
                tmpos_kot_items.setUser_id(user_id);
                tmpos_kot_items.setIs_transferred(0);
                tmpos_kot_items.setItem_name(row.getItem_name());
                tmpos_kot_items.setItem_tax_value(row.getTax_value());
                tmpos_kot_items.setItem_total_tax_value(row.getTax_value());

                tmpos_kot_items.setProduct_group_id(row.getProduct_group());
                tmpos_kot_items.setProduct_group_name(row.getProduct_group_name());
                tmpos_kot_items.setFood_type(row.getFood_type());
                tmpos_kot_items.setKitchen_dept(row.getKitchen_dept());
                tmpos_kot_items.setCategory_name(row.getCategory_name());
                kot_items_list.add(tmpos_kot_items);


            }
            tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(1);
            printertype = String.valueOf(tmpos_printer.getPrinter_type());
            printeripaddress = tmpos_printer.getDevice_address();
            printersize = String.valueOf(tmpos_printer.getPrinter_size());
            printerportnumber = tmpos_printer.getPrinter_port_number();
            int no_of_prints = tmpos_printer.getNo_of_prints();
            printernochar = String.valueOf(tmpos_printer.getNo_print_char());
            print_support = tmpos_printer.getPrinter_support();

            itemlistAdapter1 = new itemlistAdapter1(kotlist2);
            kot_recycler.setAdapter(itemlistAdapter1);

            // Unlike saveKot, printing here does not check whether printer 1 is active.
            if (flag == 2) {
                // call print function
                Print(kot_number, no_of_prints);
            } else {
                kotlist2.clear();
            }

            try {

                for (tmpos_kot_items ti : kot_items_list) {

                    // Add-on rows are written as in saveKot, but the item's option list is not
                    // reloaded afterwards.
                    if (ti.getKot_order_option_group_list().size() == 0) {
                        mposRepository.insertSingleKotItem(ti);
                    } else {
                        Long k = mposRepository.insertSingleKotItem(ti);
                        for (tmpos_option_groups g : ti.getKot_order_option_group_list()) {
                            Set<tmpos_options> list = g.getSelected_addon_set();
                            Iterator iterator = list.iterator();
                            while (iterator.hasNext()) {
                                try {
                                    tmpos_options option_obj = (tmpos_options) iterator.next();
                                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();
                                    option_kot_items_obj.setKot_items_id(k);
                                    option_kot_items_obj.setOption_group_ref_id(option_obj.getOpt_grp_ref_ids());
                                    option_kot_items_obj.setOption_group_name(g.getTitle());
                                    option_kot_items_obj.setOption_ref_id(option_obj.getRef_id());
                                    option_kot_items_obj.setOption_name(option_obj.getTitle());
                                    option_kot_items_obj.setOption_qty(ti.getQuantity());
                                    option_kot_items_obj.setOption_price(option_obj.getPrice());
                                    option_kot_items_obj.setOption_total(option_obj.getPrice()
                                            * ti.getQuantity());
                                    option_kot_items_obj.setOption_total_with_tax(option_obj.getOption_sub_total_with_tax() * ti.getQuantity());
                                    option_kot_items_obj.setOption_type(g.getIs_addon());

                                    option_kot_items_obj.setOption_tax_amount(option_obj.getOption_tax_amount() * ti.getQuantity());

                                    option_kot_items_obj.setNew_option_kot_id(option_obj.getNew_option_id());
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

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // change the colour of the take away button.
            mposRepository.updateColour("#1e88e5", Integer.parseInt(ta_table_id), 1);

            if (live_tracking.equalsIgnoreCase("1")) {
                updateLiveDatatoServer(tmpos_kots, kot_id);
            } else {
                TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabgallery52);
                tabLayout.getTabAt(1).select();
            }
            // Only the total label is cleared. kotlist2 is cleared by the flag branch above or by
            // the print handlers.
            total_text.setText("");


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //Load All Customer From Local DB
    private void getAllCustomer() {
        try {
            // The observer is tied to the activity's lifecycle. Each emission adds to custlist1
            // and rebuilds the spinner entries as "name-phone" strings, for example a customer
            // named N with phone P shows as "N-P".
            mposRepository.fetchAllCustomer().observe(getActivity(), new Observer<List<tmpos_customer>>() {
                @Override
                public void onChanged(List<tmpos_customer> category_list) {
                    //Create ArrayList and Bind into spinner
                    ArrayList<String> custnamelist = new ArrayList<>();
                    custlist1.addAll(category_list);
                    for (tmpos_customer cust : category_list) {
                        custnamelist.add(cust.getName() + "-" + cust.getPhone());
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

    //Searchable Spinner Listener
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {
            try {

                // The selected item is compared by its String form with each customer's rebuilt
                // "name-phone" text.
                Object object2 = mSearchableSpinner.getSelectedItem();

                // A customer is matched by the full "name-phone" text of the selected entry, so
                // the last matching entry in custlist1 wins.


                for (tmpos_customer cc : custlist1) {
                    if ((cc.getName() + "-" + cc.getPhone()).equals(String.valueOf(object2))) {
                        // Writing the customer's JSON here is what makes the next save attach the
                        // customer's details to the KOT.
                        SaveCustomerToSharePref(cc);
                        selected_cust_phone = cc.getPhone();
                        selected_cust_name = cc.getName();
                        //Check AnyDueAmount
                        double due_Amount = mposRepository.getDueAmount(cc.getPhone());
                        if (due_Amount > 0) {
                            MDToast mdToast = MDToast.makeText(getActivity(), (selected_cust_phone + " " + "Due Amount Pending" + " " + due_Amount));
                            mdToast.show();
                        } else {
                            Toast.makeText(getActivity(), selected_cust_phone, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected() {
            // Only a toast. The customer selected earlier and its stored JSON stay in place.
            Toast.makeText(getActivity(), "Nothing Selected", Toast.LENGTH_SHORT).show();
        }


    };


    /**
     * The print thread calls this, so the clear is posted to the note view to run on the UI
     * thread.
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
     * Stores the customer as JSON under "customer_object", the key the save methods parse.
     */
    private void SaveCustomerToSharePref(tmpos_customer tmpos_customer) {
        Gson gson = new Gson();
        String cust_json = gson.toJson(tmpos_customer);
        SharedPref.write("customer_object", cust_json);
    }


    /**
     * Rows show item name, price and quantity, with controls for plus, minus, delete and a
     * long-press menu. Each change updates the shared item objects and recomputes the total.
     */
    public class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {

        private ArrayList<ItemVModel> records;


        public itemlistAdapter1(ArrayList<ItemVModel> records) {
            // The list passed in is kept by reference, so row edits change the caller's list, such
            // as kotlist1 or kotlist2.
            this.records = records;
        }

        // Method for creating view holder for our cart layout
        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field, parent, false);
            return new itemHolder(v);
        }


        // Method for binding the cart items to view holder
        @Override
        public void onBindViewHolder(itemHolder holder, int position) {
            try {
                if (!records.isEmpty()) {

                    ItemVModel product = records.get(position);

                    // A non-empty note is shown in brackets after the name. Complimentary items
                    // are drawn in the accent colour.
                    if (product.getNote() != null && !product.getNote().isEmpty()) {
                        holder.textName.setText(product.getItem_name() + "(" + product.getNote() + ")");
                        if (product.isComplimentory() == 1) {
                            holder.textName.setTextColor(getResources().getColor(R.color.colorAccent));
                        }
                    } else {
                        holder.textName.setText(product.getItem_name());
                        if (product.isComplimentory() == 1) {
                            holder.textName.setTextColor(getResources().getColor(R.color.colorAccent));
                        }
                    }
                    // The price is formatted with the round-off pattern and the currency prefix.
                    // Quantity is shown as the float's String form, for example "2.0".
                    holder.itemprice.setText(SharedPref.read("currency", "") + String.format(round_off_value, product.getItem_price())); // Display price
                    holder.qty.setText(String.valueOf(product.getItem_qty()));   // Display quantity that is already initialize


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {

            return records.size();

        }

        // Set filter for search
        public void setfilter(ArrayList<ItemVModel> new_list) {

            // records becomes a new list, so from then on edits no longer reach the list that was
            // passed to the constructor.
            records = new ArrayList<>();
            records.addAll(new_list);
            notifyDataSetChanged();
        }


        // View holder class  for our cart layout
        class itemHolder extends RecyclerView.ViewHolder {

            TextView textName;
            ImageView btnPlus, btnMinus;
            Button btnDelete;
            TextView qty;
            TextView itemprice;
            LinearLayout linearLayout_horizaontal;

            // ViewHolder constructor
            public itemHolder(View itemView) {

                // Each listener reads getAdapterPosition at click time, so it acts on the row
                // currently shown by this holder.
                super(itemView);
                // Initialize the views of the item row
                textName = (TextView) itemView.findViewById(R.id.itemname_id);
                btnPlus = (ImageView) itemView.findViewById(R.id.plusButton);
                btnMinus = (ImageView) itemView.findViewById(R.id.minusButton);
                btnDelete = (Button) itemView.findViewById(R.id.deleteButton);
                qty = (TextView) itemView.findViewById(R.id.quantityView);
                itemprice = (TextView) itemView.findViewById(R.id.itemprice_id);
                linearLayout_horizaontal =
                        (LinearLayout) itemView.findViewById(R.id.linearLayout_horizaontal_id);


                // Method for plus button
                btnPlus.setOnClickListener(new View.OnClickListener() {
                    int pos;

                    @Override
                    public void onClick(View v) {
                        pos = getAdapterPosition();  // Position of the button pressed

                        ItemVModel productModelReceived = records.get(pos);   // Get the product at that position

                        // If Item is not added yet
                        if (qty.getText().toString().equals("Add")) {

                            qty.setText("1");
                            btnMinus.setVisibility(View.VISIBLE);
                            productModelReceived.setItem_qty(1);
                            productModelReceived.setComplimentory(0);


                        }
                        // If Item is already added
                        else {

                            btnMinus.setVisibility(View.VISIBLE);
                            // The shown quantity is parsed and increased by one. For example,
                            // "2.0" at price 12.5 becomes 3.0 with a sub total of 37.5, and the
                            // complimentary flag is cleared.
                            float num = Float.parseFloat(qty.getText().toString());
                            ++num;
                            String num1 = String.valueOf(num);

                            if (num1.contains(".")) {
                                String integer_form = num1.substring(0, num1.indexOf('.'));
                                String string_form_after = num1.substring(num1.indexOf('.') + 1, num1.length());

                                if (string_form_after.length() > 3) {
                                    num1 = string_form_after.substring(0, 3);
                                    System.out.println("string_form_afte r" + string_form_after);

                                }
                            }
                            productModelReceived.setItem_qty(num);   // Increase quantity
                            float item_sub = (float) (num * productModelReceived.getItem_price());
                            productModelReceived.setItemsub_total(item_sub); // store new item sub total  (num * product price)

                            qty.setText(num1);                // Display new quantity
                            productModelReceived.setComplimentory(0);
                            // Totals the adapter's records and rebuilds kotlist2 from them.
                            calTotal(records);


                        }
                    }
                });

                // Method for minus button
                btnMinus.setOnClickListener(new View.OnClickListener() {
                    int posm;

                    @Override
                    // In this method, We will decrease the quantity only according to the condition
                    // But we will not go less than 0
                    public void onClick(View v) {

                        posm = getAdapterPosition(); // Get position of the button pressed
                        ItemVModel olq1 = records.get(posm);   // Get the product at that position

                        // Quantity never goes below 1 through this button. At 1 the row is reset
                        // to one unit at full price and marked not complimentary.
                        if (qty.getText().toString().equals("1") || qty.getText().toString().equalsIgnoreCase("1.0")) {
                            olq1.setItem_qty(1f);
                            float item_sub1 = (float) (1 * (olq1.getItem_price()));  //Calculate new item sub total
                            olq1.setItemsub_total(item_sub1); // store new item sub total  (num * product price)
                            olq1.setComplimentory(0);


                            calTotal(records);
                        } else {

                            btnMinus.setVisibility(View.VISIBLE);
                            // Above 1 the quantity is decreased by one. For example, "3.0" becomes
                            // 2.0 with a sub total of twice the price. A result below 0 changes
                            // nothing.
                            float num = Float.parseFloat(qty.getText().toString());
                            --num;
                            if (!(num < 0)) {
                                String num1 = String.valueOf(num);

                                if (num1.contains(".")) {
                                    String integer_form = num1.substring(0, num1.indexOf('.'));
                                    String string_form_after = num1.substring(num1.indexOf('.') + 1, num1.length());

                                    if (string_form_after.length() > 3) {
                                        num1 = string_form_after.substring(0, 3);
                                        System.out.println("string_form_afte r" + string_form_after);

                                    }
                                }
                                olq1.setItem_qty(num);
                                qty.setText(num1);                           // Display new quantity
                                float item_sub = (float) (num * (olq1.getItem_price()));  //Calculate new item sub total
                                olq1.setItemsub_total(item_sub); // store new item sub total  (num * product price)
                                olq1.setComplimentory(0);


                                calTotal(records);
                            }


                        }


                    }
                });

                // Button for delete button
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    int posd;

                    @Override
                    public void onClick(View v) {

                        posd = getAdapterPosition();
                        ItemVModel ol = records.get(posd);

                        System.err.println("Product:" + records.get(posd));


                        // The object is removed from records. calTotal then rebuilds kotlist2 from
                        // records, so the item also leaves the saved and printed order.
                        records.remove(ol);
                        notifyDataSetChanged();
                        calTotal(records);


                    }
                });

                linearLayout_horizaontal.setOnLongClickListener(new View.OnLongClickListener() {
                    int pos;

                    @Override
                    public boolean onLongClick(View view) {
                        // Returning false leaves the long press unconsumed after the note,
                        // complimentary and discount menu opens.
                        pos = getAdapterPosition();  // Position of the button pressed
                        final ItemVModel productModelReceived = records.get(pos);   // Get the product at that position

                        openKOTItemNoteComplimentoryDialog(productModelReceived);
                        return false;
                    }
                });
            }
        }

    } // End of Adapter class


    //*****************************     Add KOT Note, Add a complementary  add discount ********************************

    private void openKOTItemNoteComplimentoryDialog(ItemVModel item) {
        // The menu cannot be cancelled by tapping outside it. Only the close icon or one of the
        // three buttons dismisses it.
        final Dialog dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_choose_kot_item_note);
        dialog8.setCancelable(false);
        dialog8.show();
        ImageView close = (ImageView) dialog8.findViewById(R.id.cancel_id7);
        Button add_kot_note = (Button) dialog8.findViewById(R.id.add_kot_note);
        Button add_as_complementary = (Button) dialog8.findViewById(R.id.add_as_complementary);
        Button add_item_discount = (Button) dialog8.findViewById(R.id.add_item_discount);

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
                // The item is flagged complimentary before the reason dialog opens. That dialog
                // then zeroes the item's prices and tax.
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
                // Discount editing is offered only for items with a non-zero discounted price.
                // Others get the "can't modify discount" toast.
                if (item.getDiscounted_price() != 0) {
                    openItemDiscount(item);
                } else {
                    Toast.makeText(getContext(), "can't modify discount", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    //*************************** Complimentary reason or KOT item note dialog ***********************************************
    private void openKotOrComplimentoryDailog(int flag, ItemVModel item) {
        // Flag 0 asks for an optional complimentary reason and flag 1 for an item note. The dialog
        // cannot be cancelled, so it closes only through submit.
        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_cancel_kot);
        dialog9.setCancelable(false);
        dialog9.show();

        final EditText reason = (EditText) dialog9.findViewById(R.id.cancel_kot);
        Button submit = (Button) dialog9.findViewById(R.id.submit_kot);
        if (flag == 0) {
            reason.setHint("Reason for complementary (Optional)");
            submit.setText("Submit");
        } else {
            reason.setHint("Enter KOT item note");
            submit.setText("Submit");
        }
        final ItemVModel item1 = item;
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();

                // A complimentary item has its prices, sub total and tax values set to zero, and
                // calTotal1 recomputes the total from quantity times the now-zero price.
                if (flag == 0) {
                    item1.setReason(reason.getText().toString());
                    item1.setItem_price(0.0);
                    item1.setSale_price(0.0);
                    item1.setItemsub_total(0);
                    item1.setComplimentory(1);
                    item1.setItemsub_total(0.0F);
                    item1.setTax_value(0);
                    item1.setTax_per(0);
                    item1.setItem_tax_value_temp(0);
                    calTotal1(kotlist2);
                } else {
                    item1.setNote(reason.getText().toString());
                }
                // Rebinding to kotlist2 makes it the list the adapter edits from now on.
                itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                kot_recycler.setAdapter(itemlistAdapter1);
            }
        });


    }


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
        Button cancel_discount = (Button) dialog9.findViewById(R.id.cancel_discount);
        Button remove_discount = (Button) dialog9.findViewById(R.id.remove_discount);
        Button add_discount = (Button) dialog9.findViewById(R.id.add_discount);
        // The rate field is filled from the item, and the apply step below reads this field.
        et_price.setText(String.valueOf(item.getDiscount_rate()));
        // The current discount type preselects the radio button, 1 for percentage and anything
        // else for fixed. discountType keeps that choice until the user changes it.
        if (item.getDiscount_type() == 1) {
            radio_per.setChecked(true);
            discountType = "1";
        } else {
            radio_fixed.setChecked(true);
            discountType = "0";
        }
        radioGroup_discount.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId)
                    {
                        RadioButton rb
                                = (RadioButton) dialog9
                                .findViewById(checkedId);
                        // The radio button's label sets the type: "Fixed" maps to "0" and any
                        // other label to "1".
                        discountMode = (String) rb.getText();
                        if (discountMode.equals("Fixed")){
                            discountType = "0";
                        }else{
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
               // Removing the discount restores the sale price, recomputes the tax value from
               // tax_per on that price and zeroes the discount amount and rate.
               item.setItem_price(item.getSale_price());
               double price = item.getItem_price();
                float amount = (float) ((item.getTax_per() / 100) * price);
                item.setTax_value(amount);
                item.setDiscount_amount(0);
                item.setIs_discount(1);
                item.setDiscount_rate(0);
                calTotal1(kotlist2);
                itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                kot_recycler.setAdapter(itemlistAdapter1);
            }
        });

        add_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float typed_rate;
                try {
                    // Text that is not a number falls back to the item's current rate.
                    typed_rate = Float.parseFloat(et_price.getText().toString().trim());
                } catch (NumberFormatException e) {
                    typed_rate = item.getDiscount_rate();
                }
                // When the chosen type and rate equal the item's current ones, the dialog just
                // closes and nothing changes.
                if (discountType.equalsIgnoreCase(String.valueOf(item.getDiscount_type())) && typed_rate == item.getDiscount_rate()){
                    dialog9.dismiss();
                }else{
                    dialog9.dismiss();
                    // The item first goes back to its sale price, then the discount is applied to
                    // that price. At 10 percent on 200 the discount is 20 and the price 180. A
                    // fixed rate of 15 gives 185.
                    if (item.getDiscounted_price() != 0) {
                        item.setItem_price(item.getSale_price());
                        double price = item.getItem_price();
                        float amount = (float) ((item.getTax_per() / 100) * price);
                        item.setTax_value(amount);
                        item.setDiscount_rate(typed_rate);
                        if (discountType.equalsIgnoreCase("1")){
                            float disc_rate = item.getDiscount_rate();
                            double disc_price = item.getSale_price() /100 * disc_rate;
                            item.setDiscount_amount(disc_price);
                            item.setIs_discount(1);
                            item.setItem_price(item.getSale_price() - disc_price);
                            item.setDiscount_type(1);
                        }else{
                            double disc_price = item.getDiscount_rate();
                            item.setDiscount_amount(disc_price);
                            item.setIs_discount(1);
                            item.setItem_price(item.getSale_price() - disc_price);
                            item.setDiscount_type(0);
                        }
                    }

                    // The total is recomputed from quantity times the new price, and the list view
                    // is rebound to kotlist2.
                    calTotal1(kotlist2);
                    itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                    kot_recycler.setAdapter(itemlistAdapter1);
                }
            }
        });

    }

    /**
     * Posted after a print succeeds. It empties the order, rebinds the list and confirms the
     * print.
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
     * Posted when no stream could be opened. The order stays in place so it can be printed again.
     */
    private Handler mHandler6 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            MDToast mdToast = MDToast.makeText(getActivity(), "No Printer Connection");
            mdToast.show();
        }
    };

    /**
     * Posted when closing the Bluetooth socket throws, including on non-Bluetooth paths where
     * there is no socket. It does nothing.
     */
    private Handler mHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Posted when the printer type matches no branch or the order is empty. It dismisses the
     * dialog, clears the order and reports no printer connection.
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


    /**
     * Registers mUsbDeviceReceiver for permission results and device detachment, then asks for
     * permission on each attached device whose first interface reports class 7.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From Android 12 (API 31, S) a PendingIntent must state its mutability. It is mutable so
        // UsbManager can add the device and grant extras, and it is pinned to this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
        }
        // register receiver
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbDeviceReceiver, filter);

        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

        for (UsbDevice usbDevice : deviceList.values()) {
            int deviceClass = usbDevice.getInterface(0).getInterfaceClass();
            if (deviceClass == 7) {
                mUsbManager.requestPermission(usbDevice, mPermissionIntent);
            }
        }
    }

    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // The lock is the receiver object itself, so permission results are handled
                    // one at a time.
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // Only a granted device is stored. A refusal leaves any device granted
                        // earlier in place.
                        mUsbDevice = usbDevice;
                    } else {
                        Toast.makeText(context, String.valueOf("Permission denied for device" + " " + usbDevice), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // Detachment only shows a toast. mUsbDevice keeps its value.
                if (mUsbDevice != null) {
                    Toast.makeText(context, "Device closed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Called on the print thread once per copy. It finds a bulk OUT endpoint on the first
     * interface, opens and claims it, and sends the bitmap as byte chunks built by USBPrinting for
     * printer_flag 2 or 3.
     */
    public void print1(Bitmap bitmap, int printer_flag) {
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);

            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                // look for bulk out endpoint
                if ((usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) && (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT)) {
                    // The connection is opened only when a bulk OUT endpoint is found. The loop
                    // stops at the first one.
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        mUsbDeviceConnection.claimInterface(usbInterface, forceCLaim);
                    }
                    break;
                }
            }

            try {

                // Pass bitmap
                USBPrinting usbPrinting = new USBPrinting(printer_flag, bitmap);
                ArrayList<byte[]> bytes = usbPrinting.getFinalBytesForPrinting();

                int ret = 0;
                // Chunks are sent in order and sending stops at the first transfer that returns
                // -1. ret adds up the bytes accepted.
                for (byte[] temp : bytes) {
                    int b = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, -1);
                    if (b != -1) {
                        ret += b;
                    } else {
                        break;
                    }
                }

                // Both printer flags send the same two-byte sequence after the image.
                if (printer_flag == 3) {
                    byte[] CutPaper = new byte[]{0x1B, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                } else {
                    byte[] CutPaper = new byte[]{0x1B, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(" Exception 2 inch" + e.toString());
            } finally {
                try {
                    // Each call releases the interface, closes the connection, dismisses the
                    // dialog and unregisters the receiver. Permission broadcasts are then no
                    // longer received until init1 registers it again.
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info", "Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info", "Usb connection closed");
                    progressDialog4.dismiss();
                    getActivity().unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info", "Brodcast reciever unregistered");

                } catch (Exception e) {
                    Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            // This runs on the print thread, so the toast and dialog dismissal are posted to the
            // UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
                    if (progressDialog4 != null) {
                        progressDialog4.dismiss();
                    }
                }
            });
        }
    }


}
