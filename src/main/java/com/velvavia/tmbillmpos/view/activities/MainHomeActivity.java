/*
 * Runs the quick-bill counter. Picks from the hosted item grid arrive over EventBus, land in
 * itemVModelHashMap and are summed on the cart bar by updateCart; the preview dialog edits the
 * same item objects and posts back. The preview and payAndPrint both work on filterHashMap's
 * expansion of the cart, so option groups become separate bill lines before CalculationFunction
 * totals them. payAndPrint saves, then print sends the result to the role-based printers, socket
 * and USB printers on a worker thread that reports back through mHandlerDone. USB printing needs a
 * device granted through mUsbDeviceReceiver, and EventBus delivery runs only between onStart and
 * onStop.
 */
package com.velvavia.tmbillmpos.view.activities;

import android.app.Dialog;
import android.app.PendingIntent;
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
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.velvavia.R;
import com.velvavia.communication.MessageEvent2;
import com.velvavia.communication.MessageEvent3;
import com.velvavia.tmbillmpos.Event.MessageEvent1;
import com.velvavia.tmbillmpos.adapater.ItemAdapter;
import com.velvavia.tmbillmpos.adapater.PreviewItemAdapter;
import com.velvavia.tmbillmpos.billFormat.PrinterSelectionFactory;
import com.velvavia.tmbillmpos.billFormat.PrinterSizeSelection;
import com.velvavia.tmbillmpos.billFormat.PrinterType;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.billFormat.paytm.DemoPrint;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.QuickBillPrint;
import com.velvavia.tmbillmpos.common.QuickBillThread;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.model.TempOrderClass;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetBluetooth;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.fragments.HomeFragment;
import com.velvavia.tmbillmpos.view.fragments.NewHomeFragment;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Quick bill. Hosts the item grid (NewHomeFragment with "flag" "0" when "theme" is 1, else
 * HomeFragment). Every pick the item adapters post as MessageEvent1 lands in the cart, keyed by
 * item id; the cart preview edits it through PreviewItemAdapter, which posts MessageEvent2 for a
 * removed line and MessageEvent3 for a changed quantity. Paying saves the bill through
 * QuickBillPrint (after a KOT through InventoryManagement when "quick_kot" is 1) and prints it
 * on the quick-bill printer (role 2).
 */
public class MainHomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Declared as HashMap but built as LinkedHashMap, so the cart keeps pick order; keyed by item
     * id, so picking the same item again replaces its line instead of adding one.
     */
    HashMap<Integer, ItemVModel> itemVModelHashMap = new LinkedHashMap<>();
    MposRepository mposRepository;
    mydb roomDatabase;
    DrawerLayout drawer;
    LinearLayout layout_cart;
    TextView tvqty, tvprice;
    Dialog dialog;
    RecyclerView preview_recycler;
    TextView txtOrderSubTotal, txt_total_tax, txt_total_charges, txtOrderTotal;
    /**
     * String.format pattern used for every amount on screen; the digit count inside it also
     * chooses decimal_check's pattern in onCreate.
     */
    String round_off_value = "%.1f";
    /**
     * Handed to the save and KOT paths to format amounts; onCreate replaces it to match
     * round_off_value.
     */
    DecimalFormat decimal_check = new DecimalFormat(".#");
    String currency = "";
    /**
     * Action string of the permission broadcast; init1 builds the PendingIntent and registers the
     * receiver with this same value.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private UsbManager mUsbManager;
    /**
     * Null until a printer permission is granted; printOn skips the USB branch while it is null.
     */
    private UsbDevice mUsbDevice;

    /** The answer to init1's request: a granted USB printer becomes mUsbDevice. */
    private final BroadcastReceiver mUsbDeviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A denied request leaves mUsbDevice unchanged; with several printers granted, the
            // last answer to arrive wins.
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                mUsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            }
        }
    };

    /** Sent from the print thread once the bill is printed (or could not be). */
    private final Handler mHandlerDone = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 1 marks a failed print, so msg25 is shown only then; in both cases the payment mode
            // returns to Cash, the same default paymentAdapter highlights.
            if (msg.what == 1) {
                MDToast.makeText(MainHomeActivity.this, getString(R.string.msg25)).show();
            }
            SharedPref.write("qb_payment", "Cash");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);
        SharedPref.init(this);
        SharedPref2.init(this);
        mposRepository = new MposRepository(this);
        roomDatabase = mydb.getDatabase(this);
        currency = SharedPref.read("currency", "");
        // With no stored round_off the pattern is "%.2f", two decimals.
        round_off_value = SharedPref.read("round_off", "%.2f");
        // Matches the digit inside the pattern: "%.1f" gives ".#", "%.2f" gives ".##", "%.3f"
        // gives ".###"; any other pattern keeps the field's initial ".#".
        if (round_off_value.contains("1")) {
            decimal_check = new DecimalFormat(".#");
        } else if (round_off_value.contains("2")) {
            decimal_check = new DecimalFormat(".##");
        } else if (round_off_value.contains("3")) {
            decimal_check = new DecimalFormat(".###");
        }
        // the bill's stock and live-bill sync parse its output back, so it always writes a dot
        if (decimal_check != null) {
            decimal_check.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        }
        // InventoryManagement.saveKotandSynchBill reads "" as "no customer"
        SharedPref.write("customer_object", "");
        // Every visit starts on Cash, whatever mode an earlier session picked.
        SharedPref.write("qb_payment", "Cash");
        // Only devices flagged for USB printing ask for permission and register the receiver;
        // onDestroy treats a set mUsbManager as proof that init1 ran.
        if (SharedPref2.read("usb", 0) == 1) {
            init1();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        layout_cart = findViewById(R.id.layout_cart);
        tvqty = findViewById(R.id.qty);
        tvprice = findViewById(R.id.price);
        // The arrow on the cart bar opens the preview, which refuses an empty cart.
        findViewById(R.id.discount_arrow_id).setOnClickListener(v -> showPreview());
        // showItems commits synchronously, so the grid is already attached when updateCart looks
        // it up.
        showItems();
        updateCart();
    }

    /** Asks for the permission of every attached USB printer (interface class 7). */
    private void init1() {
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // From Android 12 (S) a PendingIntent must declare its mutability; FLAG_MUTABLE lets the
        // system add the device and grant extras the receiver reads, and setPackage keeps the
        // broadcast inside this app.
        PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : 0);
        // Registered before any request is sent, so no answer can arrive without a listener.
        registerReceiver(mUsbDeviceReceiver, new IntentFilter(ACTION_USB_PERMISSION));
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            // Only interface 0's class is checked, so a device is asked for only when its first
            // interface is a printer interface.
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(device, permissionIntent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUsbManager is set only in init1, where the receiver is also registered, so this
        // unregisters only a receiver that was registered.
        if (mUsbManager != null) {
            unregisterReceiver(mUsbDeviceReceiver);
        }
    }

    private void showItems() {
        Fragment fragment;
        // A missing theme setting reads as 1, giving the NewHomeFragment grid.
        if (SharedPref.read("theme", 1) == 1) {
            fragment = new NewHomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "0");
            fragment.setArguments(bundle);
        } else {
            fragment = new HomeFragment();
        }
        // commitNow replaces the grid at once; clearCart calls this to put a fresh grid in place
        // before updateCart looks it up.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainfrag, fragment).commitNow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so picks posted while the screen is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /** A pick on the grid: quantity 0 takes the item out of the cart. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent1 event) {
        ItemVModel itemVModel = event.getItemVModel();
        if (itemVModel.getItem_qty() == 0) {
            // Removing an id that is not in the cart changes nothing; updateCart still runs.
            itemVModelHashMap.remove(itemVModel.getItem_id());
        } else {
            itemVModelHashMap.put(itemVModel.getItem_id(), itemVModel);
        }
        updateCart();
    }

    /** A line closed in the preview: the adapter has set its quantity to 0. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent2 event) {
        // Removes every zero-quantity line in one pass through the map's live values view.
        itemVModelHashMap.values().removeIf(item -> item.getItem_qty() == 0);
        updateCart();
        refreshPreview();
    }

    /** A quantity changed in the preview, on the cart's own item. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent3 event) {
        // The preview changed the ItemVModel objects this map already holds, so only the cart bar
        // and the preview need redrawing.
        updateCart();
        refreshPreview();
    }

    /** Shows the item count and the cart total on the cart bar; an empty cart hides the bar. */
    private void updateCart() {
        double total = 0;
        for (ItemVModel itemVModel : itemVModelHashMap.values()) {
            // A plain quantity-times-price sum, not the taxed total the preview shows: two at 45.5
            // and one at 10 give 101.0, shown as "101.00" with "%.2f".
            total = total + itemVModel.getItem_qty() * itemVModel.getItem_price();
        }
        // Counts distinct lines, not units, so three of one item reads as 1 item.
        tvqty.setText(itemVModelHashMap.size() + " " + getString(R.string.item));
        tvprice.setText(currency + " " + String.format(round_off_value, total));
        layout_cart.setVisibility(itemVModelHashMap.isEmpty() ? View.GONE : View.VISIBLE);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mainfrag);
        // Whichever grid is hosted gets updateItem after every cart change; any other fragment in
        // the slot is left alone.
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).updateItem();
        } else if (fragment instanceof NewHomeFragment) {
            ((NewHomeFragment) fragment).updateItem();
        }
    }

    /** The cart preview: lines, totals, payment mode, then pay and print. */
    private void showPreview() {
        if (itemVModelHashMap.isEmpty()) {
            MDToast.makeText(this, getString(R.string.no_item)).show();
            return;
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.preview_layout);
        preview_recycler = dialog.findViewById(R.id.preview_recycler_id);
        preview_recycler.setLayoutManager(new LinearLayoutManager(this));
        txtOrderSubTotal = dialog.findViewById(R.id.txtOrderSubTotal);
        txt_total_tax = dialog.findViewById(R.id.txt_total_tax);
        txt_total_charges = dialog.findViewById(R.id.txt_total_charges);
        txtOrderTotal = dialog.findViewById(R.id.txtOrderTotal);
        RecyclerView payment_recycler = dialog.findViewById(R.id.paymemt_mode_recycler_id1);
        // Payment modes are laid out three per row.
        payment_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        payment_recycler.setAdapter(new paymentAdapter(mposRepository.getAllPaymentmode()));
        ImageView close = dialog.findViewById(R.id.close_preview_id1);
        close.setOnClickListener(v -> dialog.dismiss());
        TextView clearcart = dialog.findViewById(R.id.clearcart_id);
        clearcart.setOnClickListener(v -> {
            dialog.dismiss();
            clearCart();
        });
        Button pay = dialog.findViewById(R.id.btn_print_settle);
        // payAndPrint dismisses this dialog itself once a bill has been saved.
        pay.setOnClickListener(v -> payAndPrint());
        dialog.show();
        // Called after show because refreshPreview returns at once unless the dialog is showing.
        refreshPreview();
    }

    /** Redraws the open preview with the totals CalculationFunction gives for the cart, rounded off as the bill is. */
    private void refreshPreview() {
        // Cart events can arrive with no preview open; then only the cart bar is updated.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Removing the last line closes the preview instead of showing an empty bill.
        if (itemVModelHashMap.isEmpty()) {
            dialog.dismiss();
            return;
        }
        preview_recycler.setAdapter(new PreviewItemAdapter(this, new ArrayList<>(itemVModelHashMap.values())));
        // Passes an empty charges list, "0" and null, the same values payAndPrint passes, so the
        // total shown is worked out the same way as the one saved.
        CalculationObject calculationObject = CalculationFunction.calculateTotalOrderQuickBill(this, mposRepository,
                filterHashMap(itemVModelHashMap), new ArrayList<>(), "0", null, round_off_value, ItemAdapter.order_type_id);
        // Grand total plus virtual and item-level charges; order-level taxes are added on top for
        // every tax method except 1.
        double total = calculationObject.getGrandTotal() + calculationObject.getVirtual_charges() + calculationObject.getItemleveltotalCharges();
        if (calculationObject.getTaxMethod() != 1) {
            total = total + calculationObject.getOrder_level_total_taxes();
        }
        txtOrderSubTotal.setText(currency + " " + String.format(round_off_value, calculationObject.getOrder_subtotal()));
        txt_total_tax.setText(currency + " " + String.format(round_off_value, calculationObject.getOrder_level_total_taxes()));
        txt_total_charges.setText(currency + " " + String.format(round_off_value, calculationObject.getVirtual_charges()));
        // Only the grand total goes through QuickBillPrint.roundOff, as a float; subtotal, tax and
        // charges are formatted as calculated.
        txtOrderTotal.setText(currency + " " + String.format(round_off_value, QuickBillPrint.roundOff((float) total)));
    }

    /**
     * Saves the cart as a paid quick bill (payment mode "qb_payment"), then prints it. With
     * "quick_kot" 1 the cart is first saved as a KOT on a new "Quick Bill" table and the KOT is
     * printed too.
     */
    private void payAndPrint() {
        // The same expansion the preview uses, so option groups become their own lines under new
        // random keys.
        HashMap<Integer, ItemVModel> cart = filterHashMap(itemVModelHashMap);
        if (cart.size() == 0) {
            MDToast.makeText(this, getString(R.string.no_item)).show();
            return;
        }
        // The order type is the static ItemAdapter.order_type_id the grid sets; clearCart resets
        // it to 0 after the bill.
        int billing_type = ItemAdapter.order_type_id;
        List<tmpos_charges> charges = new ArrayList<>();
        CalculationObject calculationObject = CalculationFunction.calculateTotalOrderQuickBill(this, mposRepository,
                cart, charges, "0", null, round_off_value, billing_type);
        int quick_kot = SharedPref.read("quick_kot", 0);
        TempOrderClass tempOrderClass;
        if (quick_kot == 1) {
            // Both save paths take the same expanded cart, empty charges list and totals; only
            // this one also records a "Quick Bill" table and the live_tracking setting, which
            // defaults to "0".
            tempOrderClass = new InventoryManagement(decimal_check).saveKotandSynchBill(this, 2, mposRepository, roomDatabase,
                    new ArrayList<>(cart.values()), SharedPref.read("live_tracking", "0"), 3, "0", "Quick Bill", "",
                    calculationObject.getGrandTotal(), cart, charges, null, calculationObject, decimal_check, billing_type);
        } else {
            tempOrderClass = new QuickBillPrint().saveQuickBillOrder(this, mposRepository, roomDatabase, cart, charges, null,
                    calculationObject, "", "0", decimal_check, billing_type);
        }
        // A null result means nothing was saved; the cart and the preview are left as they were.
        if (tempOrderClass == null) {
            return;
        }
        MDToast.makeText(this, getString(R.string.bill_number) + " " + tempOrderClass.getBill_no()).show();
        // QuickBillThread here only carries the expanded cart into print.
        QuickBillThread quickBillThread = new QuickBillThread();
        quickBillThread.setItemVModelHashMap1(cart);
        print(quickBillThread, tempOrderClass, calculationObject, quick_kot);
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cart is cleared as soon as printing starts, without waiting for the thread; print
        // holds its own expanded map, so clearing itemVModelHashMap does not touch it.
        clearCart();
    }

    private void clearCart() {
        itemVModelHashMap.clear();
        ItemAdapter.order_type = "";
        ItemAdapter.order_type_id = 0;
        showItems();
        updateCart();
    }

    /**
     * Prints the bill on the quick-bill printer and, with quick_kot, the KOT on the KOT printer.
     * Printers 1 (Bluetooth), 2 (WiFi) and 3 (USB) print on a thread; 4 (payment device) prints
     * both at once through DemoPrint.
     */
    private void print(QuickBillThread quickBillThread, TempOrderClass tempOrderClass, CalculationObject calculationObject, int quick_kot) {
        final HashMap<Integer, ItemVModel> cart = quickBillThread.getItemVModelHashMap1();
        final ArrayList<ItemVModel> kotlist = new ArrayList<>(cart.values());
        // Printers are looked up by role: 2 is the bill printer, 1 the KOT printer, which is
        // fetched only when quick_kot is on.
        final tmpos_printer billPrinter = mposRepository.getSpecificPrinter(2);
        final tmpos_printer kotPrinter = quick_kot == 1 ? mposRepository.getSpecificPrinter(1) : null;
        // An active type-4 bill printer prints KOT and bill together on the calling thread, and
        // this path always reports success.
        if (billPrinter != null && billPrinter.getActivate() == 1 && billPrinter.getPrinter_type() == 4) {
            new DemoPrint().writeQuickBillKOTandBillPrint(this, mposRepository, roomDatabase, kotlist, "",
                    tempOrderClass.getKot_number(), cart, "", 0, new ArrayList<>(), tempOrderClass, calculationObject,
                    quick_kot, billPrinter.getNo_of_prints());
            mHandlerDone.sendEmptyMessage(0);
            return;
        }
        // Socket and USB printing run off the main thread; the outcome comes back to the UI
        // through mHandlerDone.
        new Thread(() -> {
            boolean failed = false;
            // The KOT prints before the bill; a missing or inactive printer is skipped and does
            // not count as a failure.
            if (kotPrinter != null && kotPrinter.getActivate() == 1) {
                failed = !printOn(kotPrinter, (printerSizeSelection, os, print_support) ->
                        printerSizeSelection.writeKotQuickPrint(this, mposRepository, roomDatabase, kotlist, os, "",
                                tempOrderClass.getKot_number(), print_support), small -> small
                        ? new USBFifityEightMMTwoInch().writeKotQuickPrint(this, mposRepository, roomDatabase, kotlist, null, "", tempOrderClass.getKot_number())
                        : new USBEightyMMThreeInch().writeKotQuickPrint(this, mposRepository, roomDatabase, kotlist, null, "", tempOrderClass.getKot_number()));
            }
            if (billPrinter != null && billPrinter.getActivate() == 1) {
                // |= keeps a KOT failure even when the bill prints, so one toast covers either
                // failure.
                failed |= !printOn(billPrinter, (printerSizeSelection, os, print_support) ->
                        printerSizeSelection.writePrint(this, mposRepository, cart, os, "", 0, new ArrayList<>(),
                                tempOrderClass, calculationObject, print_support), small -> small
                        ? new USBFifityEightMMTwoInch().writePrint(this, mposRepository, cart, null, "", 0, new ArrayList<>(), tempOrderClass, calculationObject)
                        : new USBEightyMMThreeInch().writePrint(this, mposRepository, cart, null, "", 0, new ArrayList<>(), tempOrderClass, calculationObject));
            }
            // 1 shows the failure toast; with 0 or 1 the handler resets qb_payment.
            mHandlerDone.sendEmptyMessage(failed ? 1 : 0);
        }).start();
    }

    /**
     * One copy of a socket print: writes through the layout picked for the printer's size and
     * connection, passing the printer's print_support value.
     */
    private interface PrintJob {
        void write(PrinterSizeSelection printerSizeSelection, OutputStream os, int print_support);
    }

    /** The same job as a USB layout's image, 58 mm when small. */
    private interface UsbJob {
        USBBillQRcode write(boolean small);
    }

    /**
     * Runs the job once per copy on a Bluetooth, WiFi or USB printer; false when it cannot
     * connect (a USB printer without permission included).
     */
    private boolean printOn(tmpos_printer printer, PrintJob job, UsbJob usbJob) {
        // Size 1 selects the 58 mm layouts; every other value selects 80 mm.
        boolean small = printer.getPrinter_size() == 1;
        try {
            if (printer.getPrinter_type() == 1) {
                GetBluetooth getBluetooth = new GetBluetooth(printer.getDevice_address());
                OutputStream os = getBluetooth.getBOSString();
                // A null stream means the socket did not open; nothing is written and the caller
                // counts a failure.
                if (os == null) {
                    return false;
                }
                PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(small
                        ? PrinterType.FIFTYEIGHTMMTWOINCHBLUETOOTH : PrinterType.EIGHTYMMTHREEINCHBLUETOOTH);
                // Every copy goes over one connection, which is closed once after the loop.
                for (int i = 0; i < printer.getNo_of_prints(); i++) {
                    job.write(printerSizeSelection, os, printer.getPrinter_support());
                }
                getBluetooth.closeBluetoothSocket();
                return true;
            } else if (printer.getPrinter_type() == 2) {
                // The port is stored as text; a non-numeric value throws here and is caught below
                // as a failure.
                GetWifi getWifi = new GetWifi(printer.getDevice_address(), Integer.parseInt(printer.getPrinter_port_number()));
                OutputStream os = getWifi.getWifiOSString();
                if (os == null) {
                    return false;
                }
                PrinterSizeSelection printerSizeSelection = PrinterSelectionFactory.getInstance(small
                        ? PrinterType.FIFTYEIGHTMMTWOINCH : PrinterType.EIGTYMMTHREEINCH);
                for (int i = 0; i < printer.getNo_of_prints(); i++) {
                    job.write(printerSizeSelection, os, printer.getPrinter_support());
                }
                getWifi.closeWifiSocket();
                return true;
            } else if (printer.getPrinter_type() == 3 && mUsbDevice != null) {
                for (int i = 0; i < printer.getNo_of_prints(); i++) {
                    // Each copy renders the image again through usbJob; 2 and 3 are the width
                    // codes print1 hands to USBPrinting.
                    print1(usbJob.write(small).getBill_bitmap(), small ? 2 : 3);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Sends USBPrinting's bytes of the image (2: 58 mm, 3: 80 mm) to the printer's first bulk OUT endpoint, then cuts. */
    private void print1(Bitmap bitmap, int printer_flag) {
        UsbInterface usbInterface = mUsbDevice.getInterface(0);
        // Uses the first bulk OUT endpoint of interface 0; when there is none, nothing is sent.
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);
            if (usbEndpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && usbEndpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                UsbDeviceConnection connection = mUsbManager.openDevice(mUsbDevice);
                // force true detaches any kernel driver holding the interface so the transfers can
                // go through.
                connection.claimInterface(usbInterface, true);
                for (byte[] bytes : new USBPrinting(printer_flag, bitmap).getFinalBytesForPrinting()) {
                    // A timeout of 0 waits without limit for each chunk.
                    connection.bulkTransfer(usbEndpoint, bytes, bytes.length, 0);
                }
                byte[] CutPaper = {0x1B, 'i'};
                connection.bulkTransfer(usbEndpoint, CutPaper, CutPaper.length, -1);
                // The interface is released and the connection closed after each image, so every
                // copy opens its own connection.
                connection.releaseInterface(usbInterface);
                connection.close();
                return;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            showItems();
        } else if (id == R.id.nav_pay) {
            showPreview();
        } else if (id == R.id.nav_outlet) {
            startActivity(new Intent(this, ChooseActivity.class));
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Back never finishes this activity; it starts ChooseActivity instead.
            startActivity(new Intent(this, ChooseActivity.class));
        }
    }

    /**
     * Expands the cart into bill lines under new random keys: an item without option groups is
     * one line, an item with option groups one line per group (as on the take-away screen).
     */
    private HashMap<Integer, ItemVModel> filterHashMap(HashMap<Integer, ItemVModel> itemVModelHashMap) {
        // LinkedHashMap keeps the cart's order in the bill lines.
        HashMap<Integer, ItemVModel> newitemVModelHashMap = new LinkedHashMap<>();
        Iterator<Map.Entry<Integer, ItemVModel>> it = itemVModelHashMap.entrySet().iterator();
        Random rnd = new Random();
        while (it.hasNext()) {
            ItemVModel itemVModel1 = it.next().getValue();
            if (itemVModel1.getOption_group_list() == null || itemVModel1.getOption_group_list().size() == 0) {
                // Keys are random six-digit numbers from 100000 to 999999, so one item id can
                // appear on several lines.
                newitemVModelHashMap.put(rnd.nextInt(900000) + 100000, itemVModel1);
            } else {
                for (tmpos_option_groups tmpos_option_groups1 : itemVModel1.getOption_group_list()) {
                    ItemVModel itemVModel2 = new ItemVModel();
                    // With only add-ons chosen the base item's price and tax are added to the
                    // option's; otherwise the option's own price stands alone.
                    if (checkAllAddOn(tmpos_option_groups1.getFinal_filter_optiongroup_list()) == 0) {
                        // Base item at 100 with an add-on-only group priced 20 gives item_price
                        // and sale_price 120; subtotal and tax value add in the same way.
                        float main_item_price = (float) itemVModel1.getItem_price();
                        itemVModel2.setItemsub_total(tmpos_option_groups1.getItemsub_total() + main_item_price);
                        itemVModel2.setItem_price(tmpos_option_groups1.getSale_price() + main_item_price);
                        itemVModel2.setSale_price(tmpos_option_groups1.getSale_price() + main_item_price);
                        itemVModel2.setTax_value(tmpos_option_groups1.getTax_value() + itemVModel1.getTax_value());
                    } else {
                        itemVModel2.setItemsub_total(tmpos_option_groups1.getItemsub_total());
                        itemVModel2.setItem_price(tmpos_option_groups1.getSale_price());
                        itemVModel2.setSale_price(tmpos_option_groups1.getSale_price());
                        itemVModel2.setTax_value(tmpos_option_groups1.getTax_value());
                    }
                    itemVModel2.setItem_id(itemVModel1.getItem_id());
                    itemVModel2.setItem_refid(itemVModel1.getItem_refid());
                    itemVModel2.setTax_per(tmpos_option_groups1.getTax_per());
                    itemVModel2.setTax_method(tmpos_option_groups1.getTax_method());
                    itemVModel2.setItem_name(itemVModel1.getItem_name() + " " + tmpos_option_groups1.getSelected_optionn_name());
                    // The line's quantity is the option group's own qty, not the cart item's.
                    itemVModel2.setItem_qty(tmpos_option_groups1.getQty());
                    itemVModel2.setTax_name(tmpos_option_groups1.getTax_name());
                    itemVModel2.setIs_devidable(tmpos_option_groups1.getIs_devidable());
                    itemVModel2.setTax_discount_method(itemVModel1.getTax_discount_method());
                    // Every expanded line is flagged as an option line, whichever branch priced
                    // it.
                    itemVModel2.setIs_option_addon(1);
                    itemVModel2.setProduct_group(itemVModel1.getProduct_group());
                    itemVModel2.setProduct_group_name(itemVModel1.getProduct_group_name());
                    // The chosen options stay on the line as its order option list.
                    itemVModel2.setOrder_option_group_list(tmpos_option_groups1.getFinal_filter_optiongroup_list());
                    itemVModel2.setHsn_code(itemVModel1.getHsn_code());
                    itemVModel2.setShort_code(itemVModel1.getShort_code());
                    itemVModel2.setCategory_name(itemVModel1.getCategory_name());
                    itemVModel2.setDiscounted_price(itemVModel1.getDiscounted_price());
                    itemVModel2.setDiscount_type(itemVModel1.getDiscount_type());
                    itemVModel2.setDiscount_rate(itemVModel1.getDiscount_rate());
                    newitemVModelHashMap.put(rnd.nextInt(900000) + 100000, itemVModel2);
                }
            }
        }
        return newitemVModelHashMap;
    }

    /** 1 as soon as one chosen option is not an add-on, else 0. */
    private int checkAllAddOn(List<tmpos_option_groups> final_opt_check_list) {
        // An empty list returns 0, so a group with no chosen options is priced as base item plus
        // group.
        for (tmpos_option_groups obj : final_opt_check_list) {
            if (obj.getIs_addon() == 0) {
                return 1;
            }
        }
        return 0;
    }

    /** Payment-mode cards; the tapped mode becomes "qb_payment" for the next bill. */
    private class paymentAdapter extends RecyclerView.Adapter<paymentAdapter.ItemViewHolder> {
        List<tmpos_payment_mode> paymentModelList;
        /**
         * The first highlight is the stored mode, Cash by default; names are matched
         * case-insensitively.
         */
        String selected = SharedPref.read("qb_payment", "Cash");

        paymentAdapter(List<tmpos_payment_mode> paymentModelList) {
            this.paymentModelList = paymentModelList;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_grid_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            final tmpos_payment_mode paymentModel = paymentModelList.get(position);
            holder.payment_name.setText(paymentModel.getPayment_name());
            holder.payment_card.setCardBackgroundColor(paymentModel.getPayment_name().equalsIgnoreCase(selected)
                    ? getResources().getColor(R.color.colorAccent) : Color.WHITE);
            holder.payment_card.setOnClickListener(v -> {
                selected = paymentModel.getPayment_name();
                SharedPref.write("qb_payment", selected);
                // A full refresh moves the highlight from the old card to the newly tapped one.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return paymentModelList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView payment_name;
            CardView payment_card;

            ItemViewHolder(View itemView) {
                super(itemView);
                payment_card = itemView.findViewById(R.id.payment_card_id);
                payment_name = itemView.findViewById(R.id.payment_name);
            }
        }
    }
}
