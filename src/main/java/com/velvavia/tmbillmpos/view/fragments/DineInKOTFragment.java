/*
 * Shows a dine-in order's items and lets staff change quantities, notes, complimentary status and
 * item discounts, then saves the order as a KOT in the local Room store and can print it.
 * onCreateView decodes the item list passed in as JSON, binds it to itemlistAdapter1 and wires the
 * buttons. Row buttons and dialogs edit the shared ItemVModel objects and recompute the total
 * through calTotal or calTotal1, which also replace kotlist2 with a copy of the edited list.
 * saveKot writes the KOT row, its item rows and its option/addon rows, and reads printer 1's
 * settings into the printer fields. For save-and-print it then hands off to Print, which writes
 * through GetBluetooth, GetWifi, the USB path or DemoPrint and reports back through the Handler
 * fields. USB printing needs init1 to have registered mUsbDeviceReceiver and obtained device
 * permission before print1 runs.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.PrinterSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterType;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.billFormat.sunmi.SunmiPrintHelper;
import com.velvavia.tmbillmpos.common.AddCustomer;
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
import com.velvavia.tmbillmpos.room.room_model.discounted_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.utils.NanoIdUtils;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner;
import gr.escsoft.michaelprimez.searchablespinner.interfaces.OnItemSelectedListener;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DineInKOTFragment extends Fragment {
    /**
     * Adapter currently set on kot_recycler. Many paths build a new one over kotlist2 and set it
     * again, while mHandler7 instead notifies whichever instance is current.
     */
    itemlistAdapter1 itemlistAdapter1;
    RecyclerView kot_recycler;
    mydb roomDatabase;
    SearchableSpinner mSearchableSpinner;
    SimpleArrayListAdapter mSimpleArrayListAdapter;
    SimpleListAdapter mSimpleListAdapter;
    ArrayList<tmpos_customer> custlist1 = new ArrayList<>();
    /**
     * Item list decoded from the kotlist argument. The first adapter binds to this list and
     * kotlist2 holds a separate copy, so the two lists share item objects but not their structure.
     */
    ArrayList<ItemVModel> kotlist1;
    /**
     * Working list that saveKot persists and Print sends. calTotal and calTotal1 replace it with a
     * fresh copy of whatever list they are given, and the print handlers clear it after a print.
     */
    ArrayList<ItemVModel> kotlist2 = new ArrayList<>();
    /**
     * Overwritten from the SharedPref key table_id in onCreateView. saveKot parses it as an int
     * for both the KOT row and updateColour, so it must hold digits by then.
     */
    String table_id = "0";
    String table_name = "";
    /**
     * Recomputed from zero by calTotal or calTotal1. saveKot stores its String form as the KOT's
     * grand total, so the saved value comes from whichever of the two ran last.
     */
    float grandTotal = 0;
    EditText kot_note;
    String kotNotes = "";
    Button save_button, save_print;
    String selected_cust_phone = "";
    String selected_cust_name = "";
    /**
     * Copied from the selected printer in saveKot and passed to the Bluetooth and Wi-Fi writers.
     * It stays 0 until a save has read the printer.
     */
    int print_support = 0;
    DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Static, so one instance's round-off choice is seen by all instances. onCreateView picks it
     * from the digit in the round_off format, and updateLiveDatatoServer passes it to
     * InventoryManagement. If the format holds none of 1, 2 or 3, it keeps its earlier value.
     */
    static DecimalFormat decimal_check;

    /**
     * String.format pattern used for every amount shown on screen. Example: with %.2f, a total of
     * 130.5 shows as 130.50. onCreateView replaces this default with the stored round_off value,
     * whose own default is %.2f.
     */
    String round_off_value = "%.1f";
    String round_off_check = "0";
    /**
     * When this is 1, saveKot pushes the new KOT through updateLiveDatatoServer. Any other value
     * skips the push and only switches tabs.
     */
    String live_tracking = "0";
    /**
     * Set either by init1 or directly in onCreateView. The customer selection toast and the USB
     * no-device toast use it.
     */
    private Context mContext;

    TextView addCustomer;
    ImageView brush;
    ImageView customer_history;
    /**
     * Shared by openItemDiscount. discountType is 0 for fixed and 1 for percentage. It is reset
     * from the item each time the dialog opens and changed by the radio group.
     */
    String discountMode="";
    String discountType="";

    // printer config
    String printertype;
    /**
     * These printer fields are filled from printer record 1 in saveKot just before Print is
     * called, and Print's worker thread reads them. In Print, type 1 goes to GetBluetooth, 2 to
     * GetWifi with the port, 3 to the USB path and 4 to DemoPrint. A size of 1 selects the 58 mm
     * classes and any other value the 80 mm ones.
     */
    String printeripaddress;
    String printersize;
    String printerportnumber;
    String printernochar;

    /**
     * Created in Print for every type except 4. It is dismissed by mHandler6, mHandler7, the
     * Bluetooth and Wi-Fi branches, or print1, whichever ends the job.
     */
    ProgressDialog progressDialog4;
    MposRepository mposRepository;
    /**
     * Time of the last accepted customer selection, on the elapsedRealtime clock. Selections
     * within 1000 ms after it are ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Built with the no-argument Handler constructor, so messages are handled on the thread that
     * created the fragment. Print's worker thread posts here so the views are touched on that
     * thread. On success it empties kotlist2, binds a fresh adapter over it so the list goes
     * blank, and shows the success toast.
     */
    private Handler mHandler3 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            kotlist2.clear();
            itemlistAdapter1 = new itemlistAdapter1(kotlist2);
            kot_recycler.setAdapter(itemlistAdapter1);
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.kot_print_suc));
            mdToast.show();
        }
    };
    /**
     * Sent when the Bluetooth or Wi-Fi stream comes back null. It ends the progress dialog and
     * shows msg26, and leaves kotlist2 as it is.
     */
    private Handler mHandler6 = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            progressDialog4.dismiss();
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg26));
            mdToast.show();

        }
    };
    /**
     * Receives a message when the outer catch in Print's worker fires. Its handler does nothing.
     */
    private Handler mHandler4 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Sent when Print's worker matches no transport branch, which happens for a type other than 1
     * to 3 or an empty kotlist2. It ends the dialog, empties kotlist2 and notifies the current
     * adapter.
     */
    private Handler mHandler7 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            progressDialog4.dismiss();
            kotlist2.clear();
            itemlistAdapter1.notifyDataSetChanged();
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg26));
            mdToast.show();
        }
    };
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    /**
     * Action of the broadcast that UsbManager sends back after a permission request. init1 builds
     * the PendingIntent and registers mUsbDeviceReceiver with this same string, so the two must
     * stay equal.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * print1 sets these to the device's first interface and its first bulk OUT endpoint. The
     * transfer loop then uses them, and print1's finally block releases the interface.
     */
    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;

    /**
     * Sets up the screen in a fixed order: USB permission handling when the usb preference is 1,
     * then views and the repository, feature flags, the round-off format, the customer list, and
     * finally the items from the kotlist argument. Most steps share one try block. An exception
     * part-way through leaves the later listeners unset, but the view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            int usbcheck = SharedPref2.read("usb", 0);
            // The receiver is registered and permission requested only when USB printing is
            // enabled. Otherwise mContext is just the activity and print1 finds no device.
            if (usbcheck == 1) {
                init1(getActivity());
            } else {
                mContext = getActivity();
            }
        } catch (Exception e) {

        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dine_in_kot, container, false);
        try {
            kot_recycler = (RecyclerView) view.findViewById(R.id.kot_recycler_id);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            // This id is only logged. saveKot generates the KOT's own unique id with NanoIdUtils.
            String kot_uniq = MyUtility.generateString();
            System.out.println("kot_unit " + kot_uniq);
            kot_recycler.setLayoutManager(linearLayoutManager);

            mposRepository = new MposRepository(getActivity());
            roomDatabase = mydb.getDatabase(getContext());
            save_button = view.findViewById(R.id.save_button_id);
            save_print = view.findViewById(R.id.save_print_id);
            total_text = view.findViewById(R.id.total_tax_id11);
            kot_note = view.findViewById(R.id.kot_note_id11);
            brush = view.findViewById(R.id.brush_id1);
            addCustomer = view.findViewById(R.id.kot_addcustomer_id1);
            customer_history = view.findViewById(R.id.customer_history_id);
            // Found by tag rather than by id. The listener is attached before getAllCustomer fills
            // the adapter.
            mSearchableSpinner = view.findViewWithTag("SearchableSpinner7");
            mSearchableSpinner.setOnItemSelectedListener(mOnItemSelectedListener);
            // Each permission flag defaults to 1, which leaves the control enabled. A stored 0
            // turns the control grey (#808080) and disables it.
            int save_dinein = SharedPref.read("save_dinein", 1);
            live_tracking = SharedPref.read("live_tracking", "0");
            if (save_dinein == 0) {
                save_button.setBackgroundColor(Color.parseColor("#808080"));
                save_button.setEnabled(false);
            }
            int save_and_print_dinein = SharedPref.read("save_and_print_dinein", 1);
            if (save_and_print_dinein == 0) {
                save_print.setBackgroundColor(Color.parseColor("#808080"));
                save_print.setEnabled(false);
            }
            int add_customer_dinein = SharedPref.read("add_customer_dinein", 1);
            if (add_customer_dinein == 0) {
                addCustomer.setBackgroundColor(Color.parseColor("#808080"));
                addCustomer.setEnabled(false);
            }
            int add_a_note_dinein = SharedPref.read("add_a_note_dinein", 1);
            if (add_a_note_dinein == 0) {
                kot_note.setBackgroundColor(Color.parseColor("#808080"));
                kot_note.setEnabled(false);
            }
            try {
                // The stored format decides decimal_check; for example %.2f contains 2 and gives
                // the pattern .##. The checks run for 1, then 2, then 3, and look for the digit
                // anywhere in the string.
                round_off_value = SharedPref.read("round_off", "%.2f");
                round_off_check = SharedPref.read("round_off_check", "0");
                if (round_off_value.contains("1")) {
                    decimal_check = new DecimalFormat(".#");
                } else if (round_off_value.contains("2")) {
                    decimal_check = new DecimalFormat(".##");
                } else if (round_off_value.contains("3")) {
                    decimal_check = new DecimalFormat(".###");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clears any customer chosen on an earlier visit, so saveKot treats the KOT as having
            // no customer until one is picked here.
            SharedPref.write("customer_object", "");
            getAllCustomer();
            Log.d("FRAGA", "onCreateView");

            try {

                // The argument holds a JSON array of ItemVModel. When it is absent, both lists
                // stay empty and no adapter is set, so the save buttons report that there are no
                // items. table_id and table_name come from preferences, not from the arguments.
                String kotlist = getArguments().getString("kotlist");
                table_id = SharedPref.read("table_id", "");
                table_name = SharedPref.read("table_name", "");

                kotlist1 = new ArrayList<>();
                Gson gson = new Gson();
                if (kotlist != null) {
                    Type type = new TypeToken<List<ItemVModel>>() {
                    }.getType();
                    kotlist1 = gson.fromJson(kotlist, type);
                    kotlist2 = new ArrayList<>();
                    kotlist2.addAll(kotlist1);
                    // The adapter is built on kotlist1, and calTotal1 then replaces kotlist2 with
                    // another copy of the same items. Field edits show in both lists, but adding
                    // or removing rows must go through calTotal to reach kotlist2.
                    itemlistAdapter1 = new itemlistAdapter1(kotlist1);
                    kot_recycler.setAdapter(itemlistAdapter1);
                    calTotal1(kotlist2);
                }

            } catch (Exception e) {
                // A failure here, such as a missing argument bundle or bad JSON, is shown as a
                // toast with the exception message.
                Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            brush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kot_note.setText("");
                }
            });
            addCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddCustomer addCustomer=new AddCustomer(getActivity(),mposRepository);
                    addCustomer.addCustomerDetails();
                }
            });

            // Needs a customer chosen in the spinner; an empty selected_cust_phone means none is
            // chosen. CustomerHistoryFragment is then shown as a dialog with that phone and name.
            customer_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
            // Flag 1 saves without printing. The same empty check on kotlist2 guards both buttons.
            save_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (kotlist2.size() != 0) {
                            saveKot(1);
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_item));
                            mdToast.show();
                        }
                    }catch (Exception  e){
                        e.printStackTrace();
                    }
                }
            });
            // Flag 2 marks the KOT as printed and prints it when the printer record is active.
            save_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                    if (kotlist2.size() != 0) {
                        saveKot(2);
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.no_item));
                        mdToast.show();
                    }
                }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Applies a buy-X-get-Y offer to item. When the item has a discount record, its on_qty and
     * get_qty are read and the record is attached with freeItem 2. If the item's quantity equals
     * on_qty, each id in the record's comma list becomes a new free or discounted line, added to
     * both kotlist2 and kotlist1. When the record's from and to are both set (not 0), the offer
     * applies only inside that HH:mm window; outside it the id list is blanked, so no lines are
     * added.
     */
    private void fetchFreeItems(ItemVModel item) {
        int checkOnQty = 0;
        int discountQty=0;
        discounted_items disclist=null;
        if (item.getDiscounted_list() != 0) {
            disclist=mposRepository.fetchDiscount(String.valueOf(item.getItem_refid()));

            // The boundaries are exclusive: with from 10:00 and to 12:00, a current time of 10:00
            // or 12:00 falls outside. A time that fails to parse leaves both quantities at 0 and
            // the item unchanged.
            if(!disclist.getTo().equalsIgnoreCase("0") && !disclist.getFrom().equalsIgnoreCase("0")) {
                try {
                    SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
                    Date from =
                            parser.parse(disclist.getFrom());
                    Date to =
                            parser.parse(disclist.getTo());
                    MyUtility obj=new MyUtility();
                    Date userDate=parser.parse(obj.getMyTime());
                    if (userDate.after(from) && userDate.before(to)) {
                        checkOnQty = disclist.getOn_qty();
                        discountQty = disclist.getGet_qty();
                        item.setFreeItem(2);
                        item.setDiscounted_items(disclist);
                    }else {
                        // outside the time window: no free items
                        checkOnQty = disclist.getOn_qty();
                        discountQty = disclist.getGet_qty();
                        disclist.setItem_id_list("");
                        item.setFreeItem(2);
                        item.setDiscounted_items(disclist);
                    }
                }catch (ParseException e){

                }
            }else {
                // With no window set, the offer applies at any time.
                checkOnQty = disclist.getOn_qty();
                discountQty = disclist.getGet_qty();
                item.setFreeItem(2);
                item.setDiscounted_items(disclist);
            }

        }

        // Only an exact match triggers the lines: with on_qty 2, a quantity of 2 adds them but 3
        // does not. The split pattern trims spaces, so "12, 15" yields ids 12 and 15.
        if (checkOnQty == item.getItem_qty()) {
            List<String> items = Arrays.asList(disclist.getItem_id_list().split("\\s*,\\s*"));
            for (String s : items) {
                if (!s.isEmpty()) {
                    ItemVModel vModel = new ItemVModel();
                    tmpos_menu_child tmpos_menu_child1=mposRepository.getFreeItem(Integer.parseInt(s));
                    // A percentage of 100 gives a zero-priced line. Otherwise the price is cut by
                    // the percentage: a sale price of 200 at 25 gives 200/100*25 = 50 off, so the
                    // line price is 150. Either way the line quantity is get_qty.
                    if(disclist.getPercentage_off().equalsIgnoreCase("100")){
                        vModel.setSale_price(0.0);
                        vModel.setItem_price(0.0);
                        vModel.setFreeItem(1); //dialog free item
                        vModel.setItem_qty(discountQty);
                    }else{
                        float amount_discount=tmpos_menu_child1.getSale_price()/100*(Float.parseFloat(disclist.getPercentage_off()));
                        float disc_amount=tmpos_menu_child1.getSale_price()-amount_discount;
                        vModel.setSale_price(disc_amount);
                        vModel.setItem_price(disc_amount);
                        vModel.setFreeItem(1); //dialog free item
                        vModel.setItem_qty(discountQty);
                    }

                    // The remaining lines copy the menu record into the new line. item_id and
                    // item_refid both take the menu item's refid.
                    int id=tmpos_menu_child1.getItem_refid();
                    vModel.setItem_id(id);
                    String title=tmpos_menu_child1.getTitle();
                    vModel.setItem_name(title);
                    int item_refid=tmpos_menu_child1.getItem_refid();
                    vModel.setItem_refid(item_refid);
                    String tmpos_menu_id=String.valueOf(tmpos_menu_child1.getTmpos_menu_id());
                    vModel.setTmpos_menu_id(tmpos_menu_id);
                    int active=tmpos_menu_child1.getActive();
                    vModel.setActive(active);
                    String description=tmpos_menu_child1.getDescription();
                    vModel.setDescription(description);
                    float current_stock=tmpos_menu_child1.getCurrent_stock();
                    vModel.setCurrent_stock(current_stock);
                    int recommended=tmpos_menu_child1.getRecommended();
                    vModel.setRecommended(recommended);
                    String option_group_ref_id=tmpos_menu_child1.getOption_group_ref_id();
                    vModel.setOption_group_ref_id(option_group_ref_id);
                    float tax_per=tmpos_menu_child1.getTax_per();
                    vModel.setTax_per(tax_per);
                    float tax_value=tmpos_menu_child1.getTax_value();
                    vModel.setTax_value(tax_value);
                    int tax_method=tmpos_menu_child1.getTax_method();
                    vModel.setTax_method(tax_method);
                    float itemsub_total=tmpos_menu_child1.getItemsub_total();
                    vModel.setItemsub_total(itemsub_total);
                    String category_ref_ids=tmpos_menu_child1.getCategory_ref_ids();
                    vModel.setCategory_ref_ids(category_ref_ids);
                    String image=tmpos_menu_child1.getImg_url();
                    vModel.setItem_image(image);
                    int is_dividable=tmpos_menu_child1.getIs_devidable();
                    vModel.setIs_devidable(is_dividable);
                    String tax_name=tmpos_menu_child1.getItem_tax_name();
                    vModel.setTax_name(tax_name);
                    int tax_discount_method=tmpos_menu_child1.getTax_discount_method();
                    vModel.setTax_discount_method(tax_discount_method);
                    String short_code=tmpos_menu_child1.getShort_code();
                    vModel.setShort_code(short_code);
                    int food_type=tmpos_menu_child1.getFood_type();
                    vModel.setFood_type(food_type);
                    String currency=SharedPref.read("currency","");
                    vModel.setCurrency(currency);
                    String product_group_name=tmpos_menu_child1.getProduct_group_name();
                    vModel.setProduct_group_name(product_group_name);
                    int product_group=tmpos_menu_child1.getProduct_group();
                    vModel.setProduct_group(product_group);
                    float discounted_price=tmpos_menu_child1.getDiscounted_price();
                    // The discount fields are written as 0 whatever the menu record holds, so the
                    // added line carries no item-level discount on top of the offer.
                    vModel.setDiscounted_price(0);
                    int discount_type=tmpos_menu_child1.getDiscount_type();
                    vModel.setDiscount_type(0);
                    float discount_rate=tmpos_menu_child1.getDiscount_rate();
                    vModel.setDiscount_rate(0);
                    int is_open_item=tmpos_menu_child1.getIs_open_item();
                    vModel.setIs_open_item(is_open_item);
                    String hsn_code=tmpos_menu_child1.getHsn_code();
                    vModel.setHsn_code(hsn_code);
                    float modified_discount=tmpos_menu_child1.getModified_discount();
                    vModel.setModified_discount(modified_discount);

                    // The line is appended to both lists so the adapter's list and the saved list
                    // match. No adapter notification or total update happens here.
                    kotlist2.add(vModel);
                    kotlist1.add(vModel);
                }
            }
        }

    }

    /**
     * Compares the Sunmi helper's printer state with its three named constants. Every branch only
     * prints an empty line, so the call has no other effect.
     */
    private void setService() {
        if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.FoundSunmiPrinter) {
            System.out.println("");
        } else if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.CheckSunmiPrinter) {
            System.out.println("");
        } else if (SunmiPrintHelper.getInstance().sunmiPrinter == SunmiPrintHelper.LostSunmiPrinter) {
            System.out.println("");
        }
    }

    /**
     * Prints kotlist2 as a KOT with the number kot_id, no_of_prints copies; saveKot passes the
     * running KOT number, not the database row id. Type 4 runs on the calling thread through
     * DemoPrint, which receives the copy count itself. Every other type shows progressDialog4 and
     * does its I/O on a new thread, reporting back through the Handler fields so the views are
     * touched on the thread that owns them.
     */
    private void Print(final int kot_id, final int no_of_prints) {
        try {
            // The printers receive a customer that carries only the selected phone and name, or
            // empty strings when no customer is chosen.
            tmpos_customer tmpos_customer1=new tmpos_customer();
            if(selected_cust_phone.isEmpty()){
                tmpos_customer1.setPhone("");
            }else {
                tmpos_customer1.setPhone(selected_cust_phone);
            }
            if(selected_cust_name.isEmpty()){
                tmpos_customer1.setName("");
            }else {
                tmpos_customer1.setName(selected_cust_name);
            }
            // The note is read here, before any worker thread starts, so the worker uses a plain
            // String.
            kotNotes = kot_note.getText().toString();
            if (printertype.equals("4")) {
                try {
                    DemoPrint obj = new DemoPrint();
                    obj.writeKotPrint(getActivity(), mposRepository, kotlist2, "null",5, kotNotes,
                            kot_id, 1, tmpos_customer1, no_of_prints);
                    try {
                        kot_note.getText().clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The message is queued, so it is handled only after the current
                        // main-thread call, such as saveKot, returns. That is when kotlist2 is
                        // cleared.
                        mHandler3.sendEmptyMessage(0);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            else {
                progressDialog4 = new ProgressDialog(getActivity());
                progressDialog4.setMessage(getString(R.string.printing_kot));
                progressDialog4.show();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            try {
                                // GetBluetooth is given the stored device address. A null stream
                                // means no connection, and the job ends through mHandler6 without
                                // printing.
                                if (printertype.equals("1") && kotlist2.size() != 0) {
                                    final GetBluetooth getBluetooth = new GetBluetooth(printeripaddress);
                                    OutputStream os = getBluetooth.getBOSString();
                                    if (os == null) {
                                        mHandler6.sendEmptyMessage(0);
                                        return;
                                    }
                                    if (printersize.equals("1")) {
                                        try {
                                            PrinterSizeSelection printerSizeSelectionBluetooth = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH);
                                            // Each copy is written to the same open stream with
                                            // one writeKotPrint call. For example, no_of_prints 2
                                            // sends the KOT twice before the socket closes.
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelectionBluetooth.writeKotPrint(getActivity(), mposRepository,
                                                        kotlist2, os, "null", 5, kotNotes, kot_id, 1, tmpos_customer1, print_support);
                                            }
                                            try {
                                                // clearKotNote posts the clear to the EditText,
                                                // which keeps the clear on the UI thread while this
                                                // code runs on the worker.
                                                clearKotNote();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    } else {
                                        PrinterSizeSelection printerSizeSelectionBluetooth = PrinterSelectionFactory.getInstance(PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                                        for (int i = 0; i < no_of_prints; i++) {
                                            printerSizeSelectionBluetooth.writeKotPrint(getActivity(), mposRepository,
                                                    kotlist2, os, "null", 5, kotNotes, kot_id, 1, tmpos_customer1, print_support);
                                        }
                                        try {
                                            clearKotNote();
                                        } catch (Exception e) {
                                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }
                                    // The socket is closed and the dialog dismissed only after all
                                    // copies are written. mHandler3 then clears the list on the UI
                                    // thread.
                                    try {
                                        getBluetooth.closeBluetoothSocket();
                                        progressDialog4.dismiss();
                                        mHandler3.sendEmptyMessage(0);
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                                }
                                //..................for wifi socket print ...........................//
                                else if (printertype.equals("2") && kotlist2.size() != 0) {
                                    // printerportnumber must hold an integer port. GetWifi
                                    // connects to that address and port, and a null stream ends
                                    // the job through mHandler6.
                                    GetWifi getWifi = new GetWifi(printeripaddress, Integer.parseInt(printerportnumber));
                                    OutputStream os1 = getWifi.getWifiOSString();
                                    if (os1 == null) {
                                        mHandler6.sendEmptyMessage(0);
                                        return;
                                    }
                                    // Same size rule as Bluetooth: 1 selects the 58 mm formatter
                                    // and anything else the 80 mm one.
                                    boolean size = printersize.equals("1") ? true : false;
                                    if (size) {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.FIFTYEIGHTMMTWOINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.writeKotPrint(getActivity(), mposRepository,
                                                        kotlist2, os1, "null", 5, kotNotes, kot_id, 1, tmpos_customer1, print_support);
                                            }
                                            try {
                                                clearKotNote();
                                            } catch (Exception e) {
                                                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                e.printStackTrace();
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    else {
                                        PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH);
                                        if (printersize != null) {
                                            for (int i = 0; i < no_of_prints; i++) {
                                                printerSizeSelection.writeKotPrint(getActivity(), mposRepository,
                                                        kotlist2, os1, "null", 5, kotNotes, kot_id, 1, tmpos_customer1, print_support);
                                            }
                                            try {
                                                clearKotNote();
                                            } catch (Exception e) {
                                                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                                e.printStackTrace();
                                            }
                                        } else {
                                            System.out.println("Object Nulll");
                                        }
                                    }
                                    try {
                                        getWifi.closeWifiSocket();
                                        progressDialog4.dismiss();
                                        mHandler3.sendEmptyMessage(0);
                                    } catch (Exception e) {
                                        Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                                }
                                //**************************** USB PRINT *****************************//
                                else if (printertype.equals("3") && kotlist2.size() != 0) {

                                    // For USB, each copy is rendered to a bitmap by the
                                    // size-specific class and sent by print1, with flag 2 for the
                                    // 58 mm layout and 3 for the 80 mm one. print1 opens and
                                    // closes the connection itself, so each copy reopens it.
                                    if (printersize.equals("1")) {
                                        USBFifityEightMMTwoInch usbFifityEightMMTwoInch = new USBFifityEightMMTwoInch();
                                        for (int i = 0; i < no_of_prints; i++) {
                                            USBBillQRcode pojo = usbFifityEightMMTwoInch.writeKotPrint(getActivity(), mposRepository, kotlist2, null, "null",5, kotNotes, kot_id, 1, tmpos_customer1);
                                            print1(pojo.getBill_bitmap(), 2);
                                        }
                                    } else {
                                        USBEightyMMThreeInch usbEightyMMThreeInch = new USBEightyMMThreeInch();
                                        for (int i = 0; i < no_of_prints; i++) {
                                            USBBillQRcode pojo = usbEightyMMThreeInch.writeKotPrint(getActivity(), mposRepository, kotlist2, null, "null", 5, kotNotes, kot_id, 1, tmpos_customer1);
                                            print1(pojo.getBill_bitmap(), 3);
                                        }

                                    }
                                    // Sent after all copies, whether or not print1 found a device.
                                    mHandler3.sendEmptyMessage(0);
                                }
                                else if(printertype.equals("4") && kotlist2.size() != 0){
                                    // type 4 is printed before this thread is started
                                }

                                else {
                                    mHandler7.sendEmptyMessage(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            // The inner catch already handles Exception, so this outer catch is
                            // reached only by an exception thrown inside that handler.
                            mHandler4.sendEmptyMessage(0);
                        }
                    }
                };
                Thread mythread = new Thread(runnable);
                mythread.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a non-cancelable alert with the given title and message, and an OK button that only
     * closes it.
     */
    private void showAlertMessage1(String title, String message, final boolean flag) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("" + message).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.show();

    }

    /**
     * Observes the customer table with the activity as the lifecycle owner, so the spinner
     * refreshes on each change while the activity is started. Each emission appends the rows to
     * custlist1 and rebuilds the name-phone labels that the selection listener matches against.
     */
    private void getAllCustomer() {

        try {

            mposRepository.fetchAllCustomer().observe(getActivity(), new Observer<List<tmpos_customer>>() {
                @Override
                public void onChanged(List<tmpos_customer> tmpos_customers) {
                    ArrayList<String> custnamelist = new ArrayList<>();
                    custlist1.addAll(tmpos_customers);
                    for (tmpos_customer obj : tmpos_customers) {
                        custnamelist.add(obj.getName() + "-" + obj.getPhone());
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Posting to the view queues the clear on the UI thread, which lets Print's worker thread call
     * this method.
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
     * Stores the chosen customer as JSON under customer_object, where saveKot reads it back.
     * onCreateView resets the key to an empty string.
     */
    private void SaveCustomerToSharePref(tmpos_customer customerobj) {

        Gson gson = new Gson();
        String cust_json = gson.toJson(customerobj);
        SharedPref.write("customer_object", cust_json);
    }

    /**
     * Ignores a selection made within 1000 ms of the last accepted one, for example a second pick
     * 600 ms later. Otherwise it finds the customer whose name-phone label equals the selected
     * text, stores that customer, and records its phone and name.
     */
    private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(View view, int position, long id) {

            try {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Object obj = mSearchableSpinner.getSelectedItem();
                // The label is "name-phone". The part before the first hyphen is only logged.
                String[] arr = String.valueOf(obj).split("-", 0);
                // This first part of the label goes only to the log.
                String c_name2 = arr[0].toString();
                // Matching is by the whole "name-phone" label, so customers who share a name are
                // told apart by their phone.
                for (tmpos_customer obj1 : custlist1) {
                    // When a matching customer is found, the pending due amount is checked. A due
                    // of 250.0 shows the phone followed by Due Amount Pending 250.0; a due of 0 or
                    // less shows only the phone.
                    if ((obj1.getName() + "-" + obj1.getPhone()).equals(String.valueOf(obj))) {
                        SaveCustomerToSharePref(obj1);
                        selected_cust_phone = obj1.getPhone();
                        selected_cust_name = obj1.getName();
                        System.out.println("line no 630");
                        System.out.println("position--------"+c_name2);
                        double due_Amount=mposRepository.getDueAmount(obj1.getPhone());
                        if(due_Amount > 0){
                            MDToast mdToast = MDToast.makeText(getActivity(), selected_cust_phone+" Due Amount Pending "+due_Amount);
                            mdToast.show();
                        }else {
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

            Toast.makeText(getActivity(), getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Shows the formatted grand total. saveKot blanks it after saving.
     */
    TextView total_text;

    /**
     * Totals the items by their itemsub_total, which the plus and minus buttons set to qty *
     * item_price. It also replaces kotlist2 with a new copy of the given list, which is how
     * deletions in the adapter reach the list saveKot saves. Example: subtotals of 100.0 and 30.5
     * with %.2f show the currency prefix followed by 130.50.
     */
    private void calTotal(ArrayList<ItemVModel> finalkotlist) {
        grandTotal = 0;
        kotlist2 = new ArrayList<>();
        kotlist2.addAll(finalkotlist);
        for (ItemVModel obj : finalkotlist) {
            grandTotal = grandTotal + obj.getItemsub_total();
        }
        total_text.setText(SharedPref.read("currency", "") + String.format(round_off_value,grandTotal));

    }

    /**
     * Totals the items by qty * item_price rather than by stored subtotals, so it reflects
     * item_price edits made by the discount and complimentary dialogs. Example: 2 at 50.0 plus 1
     * at 30.5 gives 130.5. Each price passes through its String form before becoming a float, so
     * it is narrowed to float precision.
     */
    private void calTotal1(ArrayList<ItemVModel> finalkotlist) {
        grandTotal = 0;
        kotlist2 = new ArrayList<>();
        kotlist2.addAll(finalkotlist);
        for (ItemVModel obj : finalkotlist) {

            double item_price1 = obj.getItem_price();
            String item_price2 = String.valueOf(item_price1);
            float item_price3 = Float.parseFloat(item_price2);
            grandTotal = grandTotal + (obj.getItem_qty() * item_price3);
        }

        total_text.setText(SharedPref.read("currency", "") + String.format(round_off_value,grandTotal));

    }

    /**
     * Flag 1 saves; flag 2 saves and prints. The steps run in this order: get the order time, take
     * the next KOT number, and insert the KOT row to learn its id. Then build one item row per
     * kotlist2 entry, read printer 1, and print if asked. Finally insert the item rows with their
     * option/addon rows, colour the table, then push live data or just switch tabs. An exception
     * outside the inner try blocks stops the remaining steps and is shown as a toast.
     */
    private void saveKot(int flag) {
        try {
            DateTimeOrderModel dateTimeOrderModel = ResetBillNoClass.checkDateandTimeandKot(getContext(),mposRepository,1);
            String today_date_time=dateTimeOrderModel.getOrder_date_time();
            long timeMilli2=dateTimeOrderModel.getMillisec_time();
            System.out.println("Time in milliseconds using Calendar: Date" + timeMilli2 );
            String kot_uniq = NanoIdUtils.randomNanoId();
            System.out.println("kot_unit " + kot_uniq);
            String user_id = SharedPref.read("username", "");
            String grand_total1 = String.valueOf(grandTotal);
            int print_status = 0;
            // Stored on the KOT: 1 when saved with print and 0 otherwise, whether or not the
            // printer is active or printing succeeds.
            if (flag == 2) {
                print_status = 1;
            } else {
                print_status = 0;
            }
            ArrayList<tmpos_kot_items> kot_items_list = new ArrayList<>();
            ArrayList<tmpos_kot> tmpos_kots = new ArrayList<>();
            // The stored counter is incremented for this KOT and written back after the insert;
            // for example, 41 becomes 42. A 0 means there is no counter row yet, so a row holding
            // 1 is inserted first.
            int kot_number = mposRepository.fetchKotnumber();
            tmpos_kot tkot;
            if (kot_number == 0) {
                kot_number++;
                tmpos_tempnumber obj = new tmpos_tempnumber();
                obj.setKot_number(kot_number);
                mposRepository.insertnumber(obj);

            } else {
                kot_number++;
            }

            // customer_object holds either an empty string or the JSON written by
            // SaveCustomerToSharePref. The two tmpos_kot constructions below differ only in the
            // customer id, name and phone: empty when no customer was picked, otherwise the parsed
            // customer's values.
            String customer = SharedPref.read("customer_object", null);
            Gson gson = new Gson();
            tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
            if(customerobj != null) {
                customerobj.setName(customerobj.getName());
                customerobj.setPhone(customerobj.getPhone());
            }else {
                customerobj=new tmpos_customer();
                customerobj.setName("POS User");
                customerobj.setPhone("9090909090");
            }
            if (customer.equals("")) {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(table_id), kot_note.getText().toString(), Double.parseDouble(grand_total1), 1, today_date_time, user_id, today_date_time, "", 0, 1, print_status, 0, 0, 0, 1, "","", "", kot_uniq,table_name,kot_number);
            } else {
                tkot = new tmpos_kot(String.valueOf(timeMilli2), "", 1, user_id, Integer.parseInt(table_id), kot_note.getText().toString(), Double.parseDouble(grand_total1), 1, today_date_time, user_id, today_date_time, "", 0, 1, print_status, 0, 0, 0, 1, String.valueOf(customerobj.getId()),customerobj.getName(), customerobj.getPhone(), kot_uniq,table_name,kot_number);
            }
            // The row id returned by the insert links every item row to this KOT. It is narrowed
            // to int through its String form.
            Long insertedId = mposRepository.insertTmposKot(tkot);
            mposRepository.updatekot_numer(kot_number);
            String insertedIdText = String.valueOf(insertedId);
            int kot_id = Integer.parseInt(insertedIdText);
            tkot.setKot_id(kot_id);
            tkot.setKot_number(kot_number);
            String store_id = SharedPref.read("store_id", "");
            tkot.setStore_id(store_id);
            for (ItemVModel obj : kotlist2) {
                tmpos_kot_items kot_items_obj = new tmpos_kot_items();
                // The line amount is qty * item_price; for example, 3 at 40.0 gives 120.0.
                // Complimentary lines instead store 0 for the amount and both prices, and are
                // flagged as complimentary.
                Double total = Double.valueOf(obj.getItem_qty() * obj.getItem_price());
                kot_items_obj.setKot_id(kot_id);
                kot_items_obj.setItem_price(obj.getItem_price());
                kot_items_obj.setSale_price(obj.getSale_price());
                if (obj.isComplimentory() == 0) {
                    kot_items_obj.setAmount(Float.parseFloat(String.valueOf(total)));
                }else {
                    kot_items_obj.setAmount(0);
                    kot_items_obj.setSale_price(0);
                    kot_items_obj.setItem_price(0);
                    kot_items_obj.setIs_complimentary(1);
                }
                kot_items_obj.setItem_name(obj.getItem_name());
                kot_items_obj.setCreatedBy(user_id);
                kot_items_obj.setStart_time(today_date_time);
                kot_items_obj.setOut_time(today_date_time);
                kot_items_obj.setItem_id(obj.getItem_id());
                kot_items_obj.setModifiedBy(user_id);
                kot_items_obj.setModifiedDate(today_date_time);
                kot_items_obj.setQuantity(obj.getItem_qty());
                kot_items_obj.setStatus(1);
                kot_items_obj.setUser_id(user_id);
                kot_items_obj.setIs_transferred(0);
                kot_items_obj.setTax_discount_method(obj.getTax_discount_method());
                kot_items_obj.setKot_order_option_group_list(obj.getOrder_option_group_list());
                kot_items_obj.setItem_tax_method(obj.getTax_method());
                kot_items_obj.setReason(obj.getReason());
                kot_items_obj.setNote(obj.getNote());
                kot_items_obj.setItem_tax_value(obj.getTax_value());
                kot_items_obj.setItem_total_tax_value(obj.getTax_value());
                kot_items_obj.setItem_tax_per(obj.getTax_per());
                kot_items_obj.setItem_tax_name(obj.getTax_name());
                kot_items_obj.setItem_is_devidable(obj.getIs_devidable());
                kot_items_obj.setProduct_group_id(obj.getProduct_group());
                kot_items_obj.setProduct_group_name(obj.getProduct_group_name());
                kot_items_obj.setFood_type(obj.getFood_type());
                kot_items_obj.setDisc_available(obj.getIs_discount());
                kot_items_obj.setDiscount_type(obj.getDiscount_type());
                kot_items_obj.setDiscounted_price(obj.getDiscounted_price());
                kot_items_obj.setDiscount_rate(obj.getDiscount_rate());
                kot_items_obj.setHsn_code(obj.getHsn_code());
                kot_items_obj.setShort_code(obj.getShort_code());
                kot_items_obj.setIs_open_item(obj.getIs_open_item());
                kot_items_obj.setDiscount(obj.getDiscount_amount());
                kot_items_obj.setKitchen_dept(obj.getKitchen_dept());
                kot_items_obj.setOrderstatus("Placed");
                kot_items_obj.setPricebeforeDiscount(obj.getActual_price());
                kot_items_obj.setCategory_name(obj.getCategory_name());
                kot_items_list.add(kot_items_obj);
            }
            //fetch printer overhere
            tmpos_printer tmpos_printer1 = mposRepository.getSpecificPrinter(1);
            // Printer record 1 supplies the fields that Print reads, so this read must come before
            // Print. Its activate flag decides whether save-and-print prints at all.
            printertype = String.valueOf(tmpos_printer1.getPrinter_type());
            printeripaddress = tmpos_printer1.getDevice_address();
            printersize = String.valueOf(tmpos_printer1.getPrinter_size());
            printerportnumber = tmpos_printer1.getPrinter_port_number();
            int no_of_prints = tmpos_printer1.getNo_of_prints();
            printernochar = String.valueOf(tmpos_printer1.getNo_print_char());
            print_support = tmpos_printer1.getPrinter_support();
            int activate = tmpos_printer1.getActivate();
            // The adapter is bound to kotlist2 again here. For flag 1, the clear below empties
            // what the adapter shows, while the rows already built in kot_items_list stay as they
            // are.
            itemlistAdapter1 = new itemlistAdapter1(kotlist2);
            kot_recycler.setAdapter(itemlistAdapter1);
            if (flag == 2) {
                if (activate == 1) {
                    // Printing starts before the item rows are inserted, and the printers are
                    // handed kotlist2.
                    Print(kot_number, no_of_prints);
                }
            } else {
                kotlist2.clear();
            }
            try {
                for (tmpos_kot_items item :
                        kot_items_list) {
                    // Items without option groups are inserted alone. Otherwise the row id
                    // returned by the insert is needed to link each selected option or addon.
                    int itemsize=item.getKot_order_option_group_list().size();
                    if(itemsize== 0){
                        mposRepository.insertSingleKotItem(item);
                    }else {
                        Long id=mposRepository.insertSingleKotItem(item);
                        for (tmpos_option_groups option_g:
                                item.getKot_order_option_group_list()) {
                            Set<tmpos_options> selectedAddons = option_g.getSelected_addon_set();
                            float new_tax_amount_for_kot_item=0;
                            for (tmpos_options options : selectedAddons) {
                                try {
                                    // insert option and addons in database
                                    tmpos_kot_option_addon_items option_kot_items_obj = new tmpos_kot_option_addon_items();
                                    // Option values scale with the item quantity. Example: price
                                    // 20 and tax 1.8 at quantity 2 give a total of 40, a tax of
                                    // 3.6, and a total with tax of option_sub_total_with_tax * 2 +
                                    // 3.6.
                                    option_kot_items_obj.setKot_items_id(id);
                                    option_kot_items_obj.setOption_group_ref_id(options.getOpt_grp_ref_ids());
                                    option_kot_items_obj.setOption_group_name(option_g.getTitle());
                                    option_kot_items_obj.setOption_ref_id(options.getRef_id());
                                    option_kot_items_obj.setOption_name(options.getTitle());
                                    option_kot_items_obj.setOption_qty(item.getQuantity());
                                    option_kot_items_obj.setOption_price(options.getPrice());
                                    option_kot_items_obj.setOption_total(options.getPrice() * item.getQuantity());
                                    option_kot_items_obj.setOption_type(option_g.getIs_addon());
                                    float option_tax_amount = options.getOption_tax_amount() * item.getQuantity();
                                    new_tax_amount_for_kot_item = new_tax_amount_for_kot_item + option_tax_amount;
                                    option_kot_items_obj.setOption_tax_amount(option_tax_amount);
                                    option_kot_items_obj.setOption_total_with_tax((options.getOption_sub_total_with_tax() * item.getQuantity()) + option_tax_amount);
                                    option_kot_items_obj.setNew_option_kot_id(options.getNew_option_id());
                                    mposRepository.insertKotOptionAddonItems(option_kot_items_obj);
                                } catch (Exception e) {
                                    // A failed option row is shown as a toast and the loop moves
                                    // on to the next option.
                                    Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }
                            // After each group, the item's option list is reloaded from the rows
                            // just inserted for it.
                            item.setKot_order_option_list(roomDatabase.daoAccessTmposKotOptionAddon().fetchAllKOTOptionlist(id.intValue()));
                        }

                    }
                }
                // The KOT carries its item rows so a live push sends them together. tmpos_kots
                // holds just this KOT.
                tkot.setSync_kot_item_list(kot_items_list);
                tmpos_kots.add(tkot);

            } catch (Exception e) {
                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            try {
                // Marks the table with the colour #1e88e5, using the numeric table_id.
                mposRepository.updateColour("#1e88e5", Integer.parseInt(table_id), 1);
                // Both paths end by selecting tab index 1 of tabgallery51 in the activity.
                if(live_tracking.equalsIgnoreCase("1")){
                    updateLiveDatatoServer(tmpos_kots,kot_id);
                }else {
                    TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabgallery51);
                    tabLayout.getTabAt(1).select();
                }
                total_text.setText("");
            } catch (Exception e) {
                Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * When write-storage permission is missing, requests storage and camera permissions together
     * with request code 0. Does nothing when that permission is already granted.
     */
    private void openDrawer() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
        }
    }


    /**
     * Sends the KOT list through InventoryManagement with the store id. If the first call throws,
     * it is made once more. A second failure goes on to saveKot's catch and skips the tab switch.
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
        TabLayout tabLayout = (TabLayout) getActivity().findViewById(R.id.tabgallery51);
        tabLayout.getTabAt(1).select();
    }

    /**
     * These lifecycle overrides only call super and log under the tag FRAGA.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAGA", "onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("FRAGA", "onDestroy");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("FRAGA", "onStop");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("FRAGA", "onAttach");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("FRAGA", "onStart");
    }

    /**
     * Prepares USB printing. It builds a PendingIntent for ACTION_USB_PERMISSION, registers a
     * receiver for permission results and device detaches, and requests permission for each
     * attached device whose first interface is a printer class. The granted device arrives later
     * in mUsbDeviceReceiver, so print1 finds no device until the user has accepted.
     */
    private void init1(Context con) {
        mContext = con;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From Android 12 a PendingIntent must declare its mutability. It is mutable because
        // UsbManager adds the device and grant extras to it, and setPackage keeps the broadcast
        // inside this app.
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
            // interface class 7 is the USB printer class
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }

    /**
     * On a grant, keeps the device in mUsbDevice for print1; on a denial, shows the device in a
     * toast. A detach only shows a toast and leaves mUsbDevice set.
     */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbDevice = device;
                    } else {
                        Toast.makeText(context, "Permission denied for device " + device, Toast.LENGTH_SHORT).show();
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
     * Binds ItemVModel rows to item_field views and edits the items in place from the row buttons.
     * records is the list the adapter was built with, so removals change the caller's list, while
     * setfilter swaps in a new copy.
     */
    public class itemlistAdapter1 extends RecyclerView.Adapter<itemlistAdapter1.itemHolder> {
        private ArrayList<ItemVModel> records;

        public itemlistAdapter1(ArrayList<ItemVModel> records) {
            this.records = records;
        }

        @Override
        public itemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_field, parent, false);

            return new itemHolder(v);
        }

        /**
         * Shows the item name, with the note in parentheses when one is set; for example, Tea with
         * the note less sugar shows Tea(less sugar). Complimentary rows get the accent colour, and
         * the price uses round_off_value with the currency prefix.
         */
        @Override
        public void onBindViewHolder(itemHolder holder, final int position) {

            try {

                if (!records.isEmpty()) {
                    ItemVModel demo = records.get(position);
                    demo.getDiscounted_list();
                    if (demo.getNote() != null && !demo.getNote().isEmpty()) {
                        holder.textName.setText(demo.getItem_name() + "(" + demo.getNote() + ")");
                        if (demo.isComplimentory() == 1) {
                            holder.textName.setTextColor(getResources().getColor(R.color.colorAccent));
                        }
                    } else {
                        holder.textName.setText(demo.getItem_name());
                        if (demo.isComplimentory() == 1) {
                            holder.textName.setTextColor(getResources().getColor(R.color.colorAccent));
                        }
                    }

                    holder.itemprice.setText(SharedPref.read("currency", "") + String.format(round_off_value,demo.getItem_price()));
                    holder.qty.setText(String.valueOf(demo.getItem_qty()));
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
         * Replaces records with a copy of new_list and redraws. Later removals then no longer
         * affect new_list.
         */
        public void setfilter(ArrayList<ItemVModel> new_list) {

            records = new ArrayList<>();
            records.addAll(new_list);
            notifyDataSetChanged();

        }

        /**
         * Each listener looks up its item by getAdapterPosition at click time, so it acts on the
         * item at the row's current position.
         */
        class itemHolder extends RecyclerView.ViewHolder {

            TextView textName, qty, itemprice;
            ImageView btnPlus, btnMinus;
            Button btnDelete;

            LinearLayout linearLayout_horizaontal;

            public itemHolder(View itemView) {
                super(itemView);

                textName = itemView.findViewById(R.id.itemname_id);
                btnPlus = itemView.findViewById(R.id.plusButton);
                btnMinus = itemView.findViewById(R.id.minusButton);
                btnDelete = itemView.findViewById(R.id.deleteButton);
                qty = itemView.findViewById(R.id.quantityView);
                itemprice = (TextView) itemView.findViewById(R.id.itemprice_id);
                linearLayout_horizaontal = (LinearLayout) itemView.findViewById(R.id.linearLayout_horizaontal_id);


                btnPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int pos = getAdapterPosition();

                        ItemVModel itemPojo = records.get(pos);

                        // The text Add in the quantity view is treated as an empty quantity. The
                        // first tap sets the quantity to 1 without changing the subtotal or the
                        // total.
                        if (qty.getText().toString().equals("Add")) {

                            qty.setText("1");
                            btnMinus.setVisibility(View.VISIBLE);
                            itemPojo.setItem_qty(1);
                            itemPojo.setComplimentory(0);
                        } else {

                            btnMinus.setVisibility(View.VISIBLE);
                            // The quantity is parsed from the displayed text, so the view holds
                            // the current value, not the model.
                            float num = Float.parseFloat(qty.getText().toString());
                            num++;
                            String num1 = String.valueOf(num);
                            // String.valueOf on a float can give long decimals. The display keeps
                            // three of them by cutting, not rounding, so 2.23456 becomes 2.234,
                            // while the model keeps the full float.
                            if (num1.contains(".")) {
                                String string_form_before_dot = num1.substring(0, num1.indexOf('.'));
                                String string_form_after = num1.substring(num1.indexOf('.') + 1, num1.length());
                                if (string_form_after.length() > 3) {
                                    // keep at most three decimals
                                    num1 = string_form_before_dot + "." + string_form_after.substring(0, 3);
                                    System.out.println("string_form_afte r" + string_form_after);
                                }

                            }
                            itemPojo.setItem_qty(num);

                            // The subtotal follows the new quantity (3 at 40.0 gives 120.0), and
                            // calTotal then adds up the rows again and copies records into
                            // kotlist2.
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
                        // At a quantity of 1, minus does not go lower. It sets the quantity to 1
                        // again and the subtotal to one unit's price.
                        if (qty.getText().toString().equals("1") || qty.getText().toString().equalsIgnoreCase("1.0")) {
                            itemPojo.setItem_qty(1);
                            float subtotal = (float) (itemPojo.getItem_price() * 1);
                            itemPojo.setItemsub_total(subtotal);
                            itemPojo.setComplimentory(0);
                            calTotal(records);
                        } else {
                            btnMinus.setVisibility(View.VISIBLE);
                            float num = Float.parseFloat(qty.getText().toString());
                            // Fractional quantities can go below 1: 1.5 becomes 0.5. But 0.5 would
                            // become -0.5, so that tap is ignored.
                            num--;
                            if (num < 0) {
                                return;
                            }
                            String num1 = String.valueOf(num);
                            if (num1.contains(".")) {
                                String string_form_before_dot = num1.substring(0, num1.indexOf('.'));
                                String string_form_after = num1.substring(num1.indexOf('.') + 1, num1.length());
                                if (string_form_after.length() > 3) {
                                    // keep at most three decimals
                                    num1 = string_form_before_dot + "." + string_form_after.substring(0, 3);
                                    System.out.println("string_form_afte r" + string_form_after);
                                }
                            }
                            itemPojo.setItem_qty(num);
                            itemPojo.setComplimentory(0);
                            qty.setText(num1);
                            float subtotal = (float) (num * itemPojo.getItem_price());
                            itemPojo.setItemsub_total(subtotal);
                            calTotal(records);
                        }
                    }
                });

                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item from records and recomputes through calTotal, so
                        // kotlist2 also loses the item.
                        int pos = getAdapterPosition();
                        ItemVModel item = records.get(pos);
                        System.err.println("Product:" + records.get(pos));
                        records.remove(item);
                        notifyDataSetChanged();
                        calTotal(records);
                    }
                });

                linearLayout_horizaontal.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // Returning false leaves the long click unconsumed.
                        int pos = getAdapterPosition();

                        ItemVModel item = records.get(pos);

                        openKOTItemNoteComplimentoryDialog(item);
                        return false;
                    }
                });


            }
        }

    }

    /**
     * Offers three actions for one item: complimentary, a note, or editing its discount.
     * Complimentary sets the flag before opening openKotOrComplimentoryDailog with flag 0, and the
     * note action opens it with flag 1. The discount dialog opens only for items with a non-zero
     * discounted_price.
     */
    private void openKOTItemNoteComplimentoryDialog(ItemVModel item) {
        final Dialog dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_choose_kot_item_note);
        dialog8.setCancelable(false);
        dialog8.show();

        ImageView close = dialog8.findViewById(R.id.cancel_id7);
        Button add_kot_note = dialog8.findViewById(R.id.add_kot_note);
        Button add_as_complementary = dialog8.findViewById(R.id.add_as_complementary);
        Button add_item_discount = dialog8.findViewById(R.id.add_item_discount);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();

            }
        });

        add_as_complementary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //to open complimentary reason dialog
                dialog8.dismiss();
                item.setComplimentory(1);
                openKotOrComplimentoryDailog(0, item);

            }
        });

        add_kot_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //to open kot note dialog
                dialog8.dismiss();

                openKotOrComplimentoryDailog(1, item);

            }
        });

        add_item_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
                if(item.getDiscounted_price() != 0) {
                    openItemDiscount(item);
                }else {
                    Toast.makeText(getContext(), "can't modify discount", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Flag 0 asks for an optional complimentary reason and, on submit, sets the item's prices,
     * subtotal and tax to zero so calTotal1 counts it as 0. Flag 1 stores the entered text as the
     * item's note. Either submit rebuilds the adapter over kotlist2.
     */
    private void openKotOrComplimentoryDailog(int flag, ItemVModel item) {
        final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_cancel_kot);
        dialog9.setCancelable(false);
        dialog9.show();
        // Clearing these window flags lets the dialog's EditText take focus and show the soft
        // keyboard.
        dialog9.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        EditText reason = dialog9.findViewById(R.id.cancel_kot);
        Button submit = dialog9.findViewById(R.id.submit_kot);
        ImageView close = dialog9.findViewById(R.id.cancel_id1);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
            }
        });

        if (flag == 0) {
            reason.setHint("Reason for complementary (Optional)");
            submit.setText("Submit");
        } else {
            reason.setHint("Enter KOT item note");
            reason.requestFocus();
            submit.setText("Submit");
        }
        reason.setSelection(0);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog9.dismiss();
                // Example: a line of 2 at 50.0 adds 100 to the total before and 0 after. saveKot
                // then stores it with is_complimentary 1 and a zero amount.
                if (flag == 0) {
                    item.setReason(reason.getText().toString());
                    item.setItem_price(0);
                    item.setSale_price(0);
                    item.setItemsub_total(0);
                    item.setComplimentory(1);
                    item.setItemsub_total(0);
                    item.setTax_value(0);
                    item.setTax_per(0);
                    item.setItem_tax_value_temp(0);

                    calTotal1(kotlist2);
                } else {
                    item.setNote(reason.getText().toString());
                }
                itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                kot_recycler.setAdapter(itemlistAdapter1);
            }
        });
    }

    /**
     * Edits an item's discount. The rate box is filled with the current rate, and the radio
     * buttons show the current type (1 is percentage, anything else fixed). Remove sets item_price
     * back to sale_price; Add applies the typed rate, of the chosen type, to sale_price. Each path
     * recomputes the total with calTotal1 and rebuilds the adapter.
     */
    private void openItemDiscount(ItemVModel item){
          final Dialog dialog9 = new Dialog(getActivity());
        dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog9.setContentView(R.layout.dialog_item_discount);
        dialog9.setCancelable(false);
        dialog9.show();
          RadioGroup radioGroup_discount= dialog9.findViewById(R.id.radioGroup_discount);
          RadioButton radio_fixed=  dialog9.findViewById(R.id.radio_fixed);
          RadioButton radio_per=  dialog9.findViewById(R.id.radio_per);
          final EditText et_price= dialog9.findViewById(R.id.et_price);
          Button cancel_discount= dialog9.findViewById(R.id.cancel_discount);
          Button remove_discount= dialog9.findViewById(R.id.remove_discount);
          Button add_discount = dialog9.findViewById(R.id.add_discount);

        //prefill the current discount
        et_price.setText(String.valueOf(item.getDiscount_rate()));
        // The dialog's type starts from the item each time, so a choice left over from an earlier
        // dialog does not carry over.
        if (item.getDiscount_type() == 1){
            radio_per.setChecked(true);
            discountType="1";
        }else {
            radio_fixed.setChecked(true);
            discountType="0";
        }

        radioGroup_discount.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId)
                    {
                        // This will get the radiobutton that has changed in its check state
                        RadioButton rb = (RadioButton)dialog9.findViewById(checkedId);
                        // The mode comes from the radio button's label text, so any label other
                        // than Fixed counts as percentage.
                        discountMode=(String)rb.getText();
                        if(discountMode.equals("Fixed")){
                            discountType="0";
                        }
                        else {
                            discountType="1";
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
                  {
                      // Tax is recomputed on the full price: a sale price of 200 with tax_per 5
                      // gives a tax value of 10. The rate goes to 0, while is_discount is set to
                      // 1.
                      item.setItem_price(item.getSale_price());
                      double price=item.getItem_price();
                      float amount= (float) (item.getTax_per()/100*price);
                      item.setTax_value(amount);
                      double discount_amount=0;
                      item.setDiscount_amount(discount_amount);
                      item.setIs_discount(1);
                      item.setDiscount_rate(0);
                      calTotal1(kotlist2);
                      itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                      kot_recycler.setAdapter(itemlistAdapter1);

                  }
              }
          });

           add_discount.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                      // An empty or non-numeric rate keeps the current one.
                      float typed_rate;
                      // A rate that does not parse keeps the item's current rate, so Add then only
                      // reapplies it.
                      try {
                          typed_rate = Float.parseFloat(et_price.getText().toString().trim());
                      } catch (NumberFormatException e) {
                          typed_rate = item.getDiscount_rate();
                      }
                      // Taken when the selected type matches the item's stored type.
                      if(discountType.equalsIgnoreCase(String.valueOf(item.getDiscount_type()))){
                          dialog9.dismiss();
                          if(item.getDiscount_rate() != typed_rate) {
                              item.setDiscount_rate(typed_rate);
                          }
                          // The prices are recalculated only when the item has a non-zero
                          // discounted_price; otherwise only the rate is stored.
                          if(item.getDiscounted_price() !=0) {
                              Toast.makeText(getContext(), "Apply changes", Toast.LENGTH_SHORT).show();
                              item.setItem_price(item.getSale_price());
                              double price=item.getItem_price();
                              float tax_per=item.getTax_per();
                              // Tax is taken on sale_price before the discount is subtracted.
                              float amount= (float) (tax_per/100*price);
                              item.setTax_value(amount);
                              // Percentage example: a sale price of 200 at rate 10 gives
                              // 200/100*10 = 20 off, so item_price is 180. Fixed example: a rate
                              // of 15 gives an item_price of 185.
                              if(discountType.equalsIgnoreCase("1")) // percentage
                              {
                                  float discount_rate=item.getDiscount_rate();
                                  double discounted_price=item.getSale_price()/100 * discount_rate;
                                  item.setDiscount_amount(discounted_price);
                                  item.setIs_discount(1);
                                  item.setItem_price(item.getSale_price()-discounted_price);
                                  item.setDiscount_type(1);
                              }else {
                                  double discounted_price=item.getDiscount_rate();
                                  item.setDiscount_amount(discounted_price);
                                  item.setIs_discount(1);
                                  item.setItem_price(item.getSale_price()-discounted_price);
                                  item.setDiscount_type(0);
                              }
                          }
                          calTotal1(kotlist2);
                          itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                          kot_recycler.setAdapter(itemlistAdapter1);
                      }else {
                          dialog9.dismiss();
                          if(item.getDiscount_rate() != typed_rate) {
                              item.setDiscount_rate(typed_rate);
                          }
                          if(item.getDiscounted_price() !=0) {
                              Toast.makeText(getContext(), "Apply changes", Toast.LENGTH_SHORT).show();
                              item.setItem_price(item.getSale_price());
                              double price=item.getItem_price();
                              float tax_per=item.getTax_per();
                              float amount= (float) (tax_per/100*price);
                              item.setTax_value(amount);
                              if(discountType.equalsIgnoreCase("1")) // percentage
                              {
                                  float discount_rate=item.getDiscount_rate();
                                  double discounted_price=item.getSale_price()/100 * discount_rate;
                                  item.setDiscount_amount(discounted_price);
                                  item.setIs_discount(1);
                                  item.setItem_price(item.getSale_price()-discounted_price);
                                  item.setDiscount_type(1);
                              }else {
                                  double discounted_price=item.getDiscount_rate();
                                  item.setDiscount_amount(discounted_price);
                                  item.setIs_discount(1);
                                  item.setItem_price(item.getSale_price()-discounted_price);
                                  item.setDiscount_type(0);
                              }
                          }
                          calTotal1(kotlist2);
                          itemlistAdapter1 = new itemlistAdapter1(kotlist2);
                          kot_recycler.setAdapter(itemlistAdapter1);
                      }

               }
           });


    }

    /**
     * Sends one rendered KOT bitmap to the USB device granted in init1. It opens the first bulk
     * OUT endpoint of interface 0 and has USBPrinting turn the bitmap into byte chunks for
     * printer_flag (2 or 3, from Print). It writes those chunks, then sends the CutPaper bytes.
     * Once the transfer is attempted, the finally block releases the interface, closes the
     * connection, dismisses the dialog and unregisters mUsbDeviceReceiver.
     */
    public void print1(Bitmap bitmap, int printer_flag) {
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);
            // use the first bulk OUT endpoint
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                // The search stops at the first endpoint that is both bulk and outgoing. The
                // connection is opened only when such an endpoint exists.
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        // claimInterface with force set to true takes the interface even if a
                        // kernel driver holds it.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                    }
                    break;
                }
            }
        }else {
            // With no granted device it gives up at once, dismissing the dialog and showing the
            // toast on the UI thread, since this code runs on Print's worker thread.
            progressDialog4.dismiss();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        try {
            USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bitmap);
            ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();
            Thread t1 = new Thread(new Runnable() {
                public void run() {

                    // The chunks go out in order with a timeout of 0, which waits without limit
                    // for each transfer.
                    for (byte[] temp : bytes1) {
                        mUsbDeviceConnection.bulkTransfer(usbEndpoint1,
                                temp, temp.length, 0);
                    }
                    byte[] CutPaper = {0x1b, 0x69};
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1,
                            CutPaper, CutPaper.length, -1);
                }

            });
            // run() executes the transfers on the calling thread. So print1 returns only after
            // every chunk and the cut command have been written, and the finally block runs after
            // them.
            t1.run();


        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" Exception 2 inch" + e.toString());
        } finally {
            try {
                mUsbDeviceConnection.releaseInterface(usbInterface);
                Log.i("Info", "Interface released");
                mUsbDeviceConnection.close();
                Log.i("Info", "Usb connection closed");
                progressDialog4.dismiss();
                // Removes the receiver registered in init1. Any exception from these release steps
                // is logged below and not rethrown.
                getActivity().unregisterReceiver(mUsbDeviceReceiver);
                Log.i("Info", "Brodcast reciever unregistered");

            } catch (Exception e) {
                Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the two item lists and the customer list, skipping any list that is null.
     */
    private void clearAllData() {

        try {
            kotlist2.clear();
        } catch (NullPointerException nl) {

        }

        try {
            kotlist1.clear();
        } catch (NullPointerException nl) {

        }

        try {
            custlist1.clear();
        } catch (NullPointerException nl) {

        }

    }


}
