/*
 * Drives the printer screens under Robolectric, from adding Wi-Fi, Bluetooth and USB printers to
 * choosing a printer for each slot and switching or deleting printers in the printer list. Each
 * test starts from Dash.freshApp with a store id, a user and the BLUETOOTH_CONNECT permission set,
 * and tearDown resets AppState. Screens are chained by taking the intent each activity last
 * started, through next, and building the following activity from it, so a test moves from
 * SettingsActivity to PrinterManagementActivity and into the add screens as a user would. Results
 * are read back from the tmpos_printer table with count and text queries, from repo by slot
 * number, from preferences and from shown dialogs and list rows. Background work is waited out
 * with AppState.idleUntil, or by idling the main looper, before each assertion.
 */
package com.velvavia.tmbillmpos.view.dash;

import static com.velvavia.tmbillmpos.view.dash.Dash.count;
import static com.velvavia.tmbillmpos.view.dash.Dash.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.view.activities.AddUSBPrinterActivity;
import com.velvavia.tmbillmpos.view.activities.AddWifiPrinterActivity;
import com.velvavia.tmbillmpos.view.activities.DeviceListActivity;
import com.velvavia.tmbillmpos.view.activities.PrinterManagementActivity;
import com.velvavia.tmbillmpos.view.activities.SettingsActivity;
import com.velvavia.tmbillmpos.view.fragments.PrinterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Printer set-up from the settings: Wi-Fi, Bluetooth and USB printers, and the default printer per slot. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSetupTest {

    /**
     * Reads printer slots back by number after the screens have written them; it is built fresh in
     * setUp against the application context.
     */
    private MposRepository repo;

    @Before
    public void setUp() {
        Dash.freshApp();
        SharedPref.write("store_id", "S1001");
        SharedPref.write("username", "manager");
        // Granted before any screen is built, so code that checks BLUETOOTH_CONNECT finds it
        // already held when the device list reads bonded devices and their names.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        repo = new MposRepository(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so state left behind by one test's screens does not
        // reach the next test.
        AppState.reset();
    }

    /**
     * Opens printer management the way a user does: the settings tile is clicked, then the intent
     * it started is used to build PrinterManagementActivity. Each call builds new activities, so a
     * second call sees the rows written since the first.
     */
    private PrinterManagementActivity printers() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.printer_settings).performClick();
        return Robolectric.buildActivity(PrinterManagementActivity.class, next(settings)).setup().get();
    }

    /**
     * Picks an add option from the action-bar menu. Clicking action_add shows a chooser dialog,
     * and the entry is found there by its shown text, so entry must be a string resource id, not a
     * view id.
     */
    private void addFromMenu(PrinterManagementActivity screen, int entry) {
        shadowOf(screen).clickMenuItem(R.id.action_add);
        Dash.clickText(ShadowDialog.getLatestDialog(), screen.getString(entry));
    }

    /**
     * Waits until the latest alert dialog shows the printer_added_suc message, then confirms it.
     * It then checks that the add screen went back to PrinterManagementActivity. The looper is
     * idled after the click so that the intent started by the button is recorded before next reads
     * it.
     */
    private static void okOnSuccess(Activity screen) {
        String added = screen.getString(R.string.printer_added_suc);
        AppState.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && added.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(PrinterManagementActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Adds one printer of each kind through its own screen and checks the stored rows. Printer
     * management first creates four default slot rows, so the added printers are told apart from
     * those by printer_type: 2 for the Wi-Fi entry, 1 for Bluetooth and 3 for USB, as the queries
     * below read them.
     */
    @Test
    public void wifiBluetoothAndUsbPrintersAreAdded() {
        PrinterManagementActivity screen = printers();
        AppState.idleUntil(() -> count("tmpos_printer") == 4); // the four default slots

        addFromMenu(screen, R.string.add_wifi_printer);
        AddWifiPrinterActivity wifi = Robolectric.buildActivity(AddWifiPrinterActivity.class, next(screen)).setup().get();
        type(wifi, R.id.printerName, "Kitchen LAN");
        type(wifi, R.id.printeripAddress, "192.168.1.50");
        type(wifi, R.id.printerportnumber, "9100");
        wifi.findViewById(R.id.addprinter).performClick();
        okOnSuccess(wifi);

        // Bluetooth is simulated through the shadow adapter. It is enabled and given exactly one
        // bonded device with a fixed address and name, so the device list has a single row to
        // pick.
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice counter = adapter.getRemoteDevice("00:11:22:AA:BB:CC");
        shadowOf(counter).setName("Counter BT");
        shadowOf(adapter).setBondedDevices(Collections.singleton(counter));
        addFromMenu(screen, R.string.add_bluetooth_printer);
        // The Bluetooth entry starts DeviceListActivity for a result rather than as a plain
        // activity. Its intent is therefore taken from the pending result requests, and the picked
        // device is handed back to printer management with receiveResult.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, pick).setup().get();
        ((Spinner) list.findViewById(R.id.printerSizeid)).setSelection(1);
        list.findViewById(R.id.radio_sunmi).performClick();
        ListView devices = list.findViewById(R.id.paired_devices);
        // Clicks the first and only paired row. Its result code and result intent are then
        // delivered to printer management as the answer to the pending request.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppState.idleUntil(() -> count("tmpos_printer WHERE printer_type = 1") == 1);

        addFromMenu(screen, R.string.add_usb_printer);
        AddUSBPrinterActivity usb = Robolectric.buildActivity(AddUSBPrinterActivity.class, next(screen)).setup().get();
        type(usb, R.id.printerName, "Bar USB");
        usb.findViewById(R.id.addprinter).performClick();
        okOnSuccess(usb);

        AppState.idleUntil(() -> count("tmpos_printer WHERE action_type = 0") == 3);
        assertEquals("Kitchen LAN|192.168.1.50|9100|2", Dash.text("SELECT device_name || '|' || device_address || '|' || printer_port_number || '|' || printer_type FROM tmpos_printer WHERE printer_type = 2"));
        assertEquals("Counter BT|00:11:22:AA:BB:CC|2|1", Dash.text("SELECT device_name || '|' || device_address || '|' || printer_size || '|' || printer_support FROM tmpos_printer WHERE printer_type = 1"));
        assertEquals("Bar USB", Dash.text("SELECT device_name FROM tmpos_printer WHERE printer_type = 3"));
        // The USB add also leaves the usb preference at 1. The read uses 0 as the default when the
        // key is unset.
        assertEquals(1, (int) SharedPref2.read("usb", 0));
    }

    /**
     * Builds a printer row for direct insertion into Room, without going through the add screens.
     * The size is fixed at 2, and activate keeps its default unless the caller sets it.
     */
    private static tmpos_printer printer(String name, String address, int type) {
        tmpos_printer p = new tmpos_printer();
        p.setDevice_name(name);
        p.setDevice_address(address);
        p.setPrinter_type(type);
        p.setPrinter_size(2);
        return p;
    }

    /**
     * Picks a printer for three slots and checks each slot row by number. The extra printers are
     * inserted only after the first visit has created the four default slots, and the screen is
     * then opened again so that its spinners list the new printers.
     */
    @Test
    public void printersAreChosenForKotsAndBills() {
        // This first visit only makes sure the four default slot rows exist before the test
        // printers are added beside them.
        printers();
        AppState.idleUntil(() -> count("tmpos_printer") == 4);
        mydb db = mydb.getDatabase(RuntimeEnvironment.getApplication());
        db.daoAccessAddPrinter().insertPrinter(printer("Kitchen LAN", "192.168.1.50", 2));
        db.daoAccessAddPrinter().insertPrinter(printer("Counter BT", "00:11:22:AA:BB:CC", 1));
        db.daoAccessAddPrinter().insertPrinter(printer("Bar USB", "", 3));

        PrinterManagementActivity screen = printers();
        choose(screen, R.id.kot_printer_spinner_id, "Kitchen LAN");
        choose(screen, R.id.dinein_printer_spinner_id, "Counter BT");
        choose(screen, R.id.quick_bill_spinner_id, "Bar USB");
        ((android.widget.Switch) screen.findViewById(R.id.kot_printer_switch_id)).setChecked(true);
        ((android.widget.Switch) screen.findViewById(R.id.dinein_printer_switch_id)).setChecked(true);
        screen.findViewById(R.id.update_all_printer_id).performClick();

        // The KOT spinner's choice is read back as slot 1, the dine-in choice as slot 3 and the
        // quick-bill choice as slot 2. Only the two slots whose switches were checked must have
        // activate set to 1.
        assertEquals("Kitchen LAN", repo.getSpecificPrinter(1).getDevice_name());
        assertEquals(2, repo.getSpecificPrinter(1).getPrinter_type());
        assertEquals(1, repo.getSpecificPrinter(1).getActivate());
        assertEquals("00:11:22:AA:BB:CC", repo.getSpecificPrinter(3).getDevice_address());
        assertEquals(1, repo.getSpecificPrinter(3).getActivate());
        assertEquals(3, repo.getSpecificPrinter(2).getPrinter_type());
        // Once the update button has run, the latest alert dialog must be showing the
        // printer_updated_successfully text.
        assertEquals(screen.getString(R.string.printer_updated_successfully),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Shows two network printers in PrinterFragment, with the first one active, and switches on
     * the second. Only the second may stay on, and its address must be saved to the
     * printeripaddress preference instead of the first printer's address.
     */
    @Test
    public void switchingOnASecondPrinterTurnsTheFirstOffOnScreen() {
        mydb db = mydb.getDatabase(RuntimeEnvironment.getApplication());
        tmpos_printer first = printer("Kitchen LAN", "192.168.1.50", 2);
        first.setActivate(1);
        db.daoAccessAddPrinter().insertPrinter(first);
        db.daoAccessAddPrinter().insertPrinter(printer("Counter LAN", "192.168.1.60", 2));
        // PrinterFragment is hosted in a bare FragmentActivity and committed with commitNow, so
        // its list view exists before findViewById runs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrinterFragment()).commitNow();
        RecyclerView rows = host.findViewById(R.id.printer_recycler_id);
        // Idled so that the list loaded from Room is bound into rows before those rows are read by
        // position.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((Switch) rows.getChildAt(1).findViewById(R.id.on_off_switch_printer)).setChecked(true);
        // Rebinding row 0 through the adapter means a checked state held only in the recycled view
        // would not survive. The switch must reflect the data.
        rows.getAdapter().notifyItemChanged(0); // the first row bound again, as when scrolled back into view
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(((Switch) rows.getChildAt(0).findViewById(R.id.on_off_switch_printer)).isChecked());
        assertEquals("192.168.1.60", SharedPref.read("printeripaddress", ""));
    }

    /**
     * Deleting the second of two rows and confirming the dialog must remove that row from the
     * shown list. The remaining Kitchen LAN row keeps its label, with the printer kind shown in
     * parentheses.
     */
    @Test
    public void aDeletedPrinterGoesFromTheListOnScreen() {
        mydb db = mydb.getDatabase(RuntimeEnvironment.getApplication());
        db.daoAccessAddPrinter().insertPrinter(printer("Kitchen LAN", "192.168.1.50", 2));
        db.daoAccessAddPrinter().insertPrinter(printer("Counter LAN", "192.168.1.60", 2));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrinterFragment()).commitNow();
        RecyclerView rows = host.findViewById(R.id.printer_recycler_id);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        rows.getChildAt(1).findViewById(R.id.delete_printer_id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, rows.getChildCount()); // no row left to switch on for the deleted printer
        assertEquals("Kitchen LAN ( Network )",
                ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.device_name_id)).getText().toString());
    }

    /**
     * Selects the spinner entry whose item equals name. Because name.equals is used, an item that
     * is not a String never matches. The looper is idled so that the selection listener runs
     * before the next step. A name that is not found fails the test instead of silently keeping
     * the earlier selection.
     */
    private static void choose(Activity screen, int spinner, String name) {
        Spinner s = screen.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (name.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no printer " + name);
    }
}
