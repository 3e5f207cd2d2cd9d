/*
 * Tests the receipts screen (RecieptActivity) under Robolectric with native graphics. Each test
 * starts from the bills Sales.day writes and a StandInServer started per test. The tests cover
 * listing and filtering bills, viewing and reprinting a receipt on Wi-Fi, Paytm and USB printers,
 * cutting inventory, the resync and local export of tax, and changing a bill behind an OTP. setUp
 * opens the screen through open(), which waits until three rows are listed. Tests that set a
 * preference the screen should see first destroy the controller and call open() again. tearDown
 * destroys the activity before stopping the server and closing any WifiPrinter the test made.
 */
package com.velvavia.tmbillmpos.view.reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.billFormat.PrintedImage;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.RecieptActivity;
import com.velvavia.tmbillmpos.view.orders.QuickBillTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.printer.WifiPrinter;
import stubs.server.StandInServer;

/** Receipts: the day's bills listed and filtered, one reprinted, one modified after an OTP, synced. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptsTest {

    private MposRepository repo;
    /**
     * Kept so tearDown, and tests that reopen the screen, can take the activity through pause,
     * stop and destroy.
     */
    private ActivityController<RecieptActivity> controller;
    private RecieptActivity screen;
    private StandInServer server;
    /**
     * Null unless a test creates a Wi-Fi printer; tearDown closes it only then.
     */
    private WifiPrinter printer;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        server = StandInServer.start();
        Sales.signIn(server);
        repo = new MposRepository(RuntimeEnvironment.getApplication());
        // Writes the day's bills A1 to A3 that every test starts from.
        Sales.day(repo);
        open();
    }

    /** Opens the receipts screen on the day's three bills. */
    private void open() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(RecieptActivity.class).setup();
        screen = controller.get();
        // The list fills asynchronously, so the three rows are waited for before any test reads
        // them.
        AppState.idleUntil(() -> rows().size() == 3);
    }

    @After
    public void tearDown() throws Exception {
        // The activity is destroyed before the server stops, so its teardown can still reach the
        // server.
        controller.pause().stop().destroy();
        server.stop();
        if (printer != null) printer.close();
        AppState.reset();
    }

    /** The receipt numbers the list shows, top to bottom. */
    private List<String> rows() {
        // Idling first lets adapter updates posted to the main looper take effect before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.reciept_recycler_id1);
        List<String> shown = new ArrayList<>();
        // A hidden list or one without an adapter gives an empty result, which the empty-range
        // check relies on.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return shown;
        list.measure(0, 0);
        // Without measure and layout the RecyclerView has no children; 5000 pixels of height fits
        // every row of the day.
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.rcvreceiptno)).getText().toString());
        }
        return shown;
    }

    /**
     * No layout is done here, so it sees the children as last laid out by rows(), which open() has
     * already called.
     */
    private View row(String orderId) {
        RecyclerView list = screen.findViewById(R.id.reciept_recycler_id1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The leading space stops an id from matching the end of a longer one, such as A1
            // matching a row that ends in XA1.
            if (((TextView) row.findViewById(R.id.rcvreceiptno)).getText().toString().endsWith(" " + orderId)) return row;
        }
        throw new AssertionError("no row " + orderId);
    }

    private void pickDate(int field, Calendar day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH counts from 0, which is also what DatePickerDialog.updateDate takes, so
        // the month passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirming the picker sets the date on the screen; the idle lets its callback run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void daysBillsAreListedAndFilteredByTypeAndDate() {
        // Newest first: A3, then A2, then A1.
        assertEquals(List.of("Unique No A3", "Unique No A2", "Unique No A1"), rows());
        assertEquals("cancelled", ((TextView) row("A3").findViewById(R.id.rcvorderstatus)).getText().toString());
        assertEquals("Rs 210.00", ((TextView) row("A1").findViewById(R.id.rcvreceiptotal)).getText().toString());

        screen.findViewById(R.id.dine_in_id).performClick();
        // Each type filter keeps one bill: dine-in A1, takeaway A3, quick bill A2.
        AppState.idleUntil(() -> rows().equals(List.of("Unique No A1")));
        screen.findViewById(R.id.takeaway_id).performClick();
        AppState.idleUntil(() -> rows().equals(List.of("Unique No A3")));
        screen.findViewById(R.id.quick_bill_id).performClick();
        AppState.idleUntil(() -> rows().equals(List.of("Unique No A2")));

        // a range that ends yesterday holds none of today's bills
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(R.id.frome, yesterday);
        pickDate(R.id.upto, yesterday);
        screen.findViewById(R.id.fetch_btn).performClick();
        // A range from yesterday to yesterday shows the empty view instead of the list.
        AppState.idleUntil(() -> screen.findViewById(R.id.empty_reciept_liner_id).getVisibility() == View.VISIBLE);
        pickDate(R.id.upto, Calendar.getInstance());
        screen.findViewById(R.id.fetch_btn).performClick();
        // Moving the end to today brings all three bills back.
        AppState.idleUntil(() -> rows().size() == 3);

        // a range that ends before it starts is refused
        pickDate(R.id.frome, Calendar.getInstance());
        pickDate(R.id.upto, yesterday);
        screen.findViewById(R.id.fetch_btn).performClick();
        // A from-date after the up-to date is refused with a toast, and the list keeps its three
        // rows.
        assertEquals(screen.getString(R.string.select_proper_date), ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows().size());
    }

    @Test
    public void receiptIsViewedWithUpiCodeAndReprinted() throws Exception {
        printer = new WifiPrinter(0);
        // The printer row points at the local WifiPrinter by its host and port.
        mydb.getDatabase(screen).daoAccessAddPrinter().insertPrinter(new tmpos_printer("Counter", printer.host(), 1,
                "2024-05-01", "10:00:00", 2, String.valueOf(printer.port()), 48, 2, 3, 1, 0));

        // Set before the row is tapped so the receipt dialog shows the UPI code.
        SharedPref.write("show_upi", "1");
        row("A1").findViewById(R.id.recipt_liner_id).performClick();
        Dialog receipt = ShadowDialog.getLatestDialog();
        // the UPI code to pay the bill's total
        ImageView qr = receipt.findViewById(R.id.qr_code_id1);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // A drawable on the QR view shows a code was drawn, not just the view shown.
        assertTrue(qr.getDrawable() != null);
        assertEquals("Dine-In", ((TextView) receipt.findViewById(R.id.pre_dining)).getText().toString());
        assertEquals("Rs 210.00", ((TextView) receipt.findViewById(R.id.grand_total_id)).getText().toString());
        assertEquals("Bill No: 1", ((TextView) receipt.findViewById(R.id.txt_bill_number)).getText().toString());

        receipt.findViewById(R.id.print_button_id).performClick();
        // Waits up to 20 seconds for a print job to arrive.
        List<byte[]> jobs = printer.awaitJobs(1, 20_000);
        assertEquals(1, jobs.size());
        // A job over 1000 bytes shows a full receipt was sent, not an empty or cut-off one.
        assertTrue(jobs.get(0).length > 1000);
        // the screen tells the user it printed
        AppState.idleUntil(() -> screen.getString(R.string.msg32).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void receiptIsPrintedOnThePaytmDevice() throws Exception {
        // This printer row has no host or port.
        mydb.getDatabase(screen).daoAccessAddPrinter().insertPrinter(new tmpos_printer("Paytm", null, 1,
                "2024-05-01", "10:00:00", 2, null, 0, 4, 3, 1, 0));

        row("A1").findViewById(R.id.recipt_liner_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.print_button_id).performClick();
        // the page is drawn on a thread, saved, and handed to the device's print app
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda below store the intent it finds.
        Intent[] sent = new Intent[1];
        // The condition both fetches the next started service and keeps it, so the wait ends on
        // the first print service started.
        AppState.idleUntil(() -> (sent[0] = app.getNextStartedService()) != null);
        assertEquals("com.paytm.edc.action.PRINT", sent[0].getAction());
        assertEquals("com.paytm.pos", sent[0].getPackage());

        // the print app reads the saved bill image through the content URI
        byte[] saved = Files.readAllBytes(new File(screen.getCacheDir(), "printImages/temp.png").toPath());
        try (InputStream in = screen.getContentResolver().openInputStream(sent[0].getData())) {
            byte[] read = in.readAllBytes();
            // Reading through the intent's content URI must return exactly the saved bytes.
            assertArrayEquals(saved, read);
            // Decoding the bytes as a bitmap taller than 100 pixels shows they are a real image.
            assertTrue(BitmapFactory.decodeByteArray(read, 0, read.length).getHeight() > 100);
        }
    }

    @Test
    public void aUsbPrintBeforeAnyDeviceWasPermittedClosesThePrintingDialog() {
        // USB on, a USB receipt printer set, and no device has been granted yet
        SharedPref.write("usb", 1);
        // Reopened so the screen is created with USB on.
        controller.pause().stop().destroy();
        open();
        mydb.getDatabase(screen).daoAccessAddPrinter().insertPrinter(new tmpos_printer("Counter USB", "", 1,
                "2024-05-01", "10:00:00", 2, "", 48, 3, 3, 1, 0));

        row("A1").findViewById(R.id.recipt_liner_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.print_button_id).performClick();
        // After the print tap, the latest dialog is the printing dialog.
        Dialog printing = ShadowDialog.getLatestDialog();
        AppState.idleUntil(() -> !printing.isShowing());
        // With no device granted, the user gets this toast once the dialog closes.
        assertEquals("No available USB print device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = QuickBillTest.UsbPrinterConnection.class)
    public void aSecondUsbReceiptClosesItsPrintingDialogToo() {
        // QuickBillTest provides a USB printer device that the shadowed connection accepts.
        UsbDevice device = QuickBillTest.permittedUsbPrinter();
        SharedPref.write("usb", 1);
        controller.pause().stop().destroy();
        open();
        // The permission broadcast with granted true gives the screen the device, as the system
        // would after the user agreed.
        screen.sendBroadcast(new Intent("com.android.example.USB_PERMISSION").putExtra(UsbManager.EXTRA_DEVICE, device)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        shadowOf(Looper.getMainLooper()).idle();
        mydb.getDatabase(screen).daoAccessAddPrinter().insertPrinter(new tmpos_printer("Counter USB", "", 1,
                "2024-05-01", "10:00:00", 2, "", 48, 3, 3, 1, 0));

        // Two prints in a row; the second printing dialog must close as well as the first.
        for (int print = 0; print < 2; print++) {
            row("A1").findViewById(R.id.recipt_liner_id).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.print_button_id).performClick();
            Dialog printing = ShadowDialog.getLatestDialog();
            // Each round waits on its own printing dialog.
            AppState.idleUntil(() -> !printing.isShowing());
        }
    }

    @Test
    public void aPrintThatFailsOnItsThreadClosesThePrintingDialog() {
        // a Wi-Fi printer whose port is not a number
        mydb.getDatabase(screen).daoAccessAddPrinter().insertPrinter(new tmpos_printer("Counter", "127.0.0.1", 1,
                "2024-05-01", "10:00:00", 2, "port", 48, 2, 3, 1, 0));

        row("A1").findViewById(R.id.recipt_liner_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.print_button_id).performClick();
        // The printing dialog, taken before the print thread fails.
        Dialog printing = ShadowDialog.getLatestDialog();
        // The msg25 alert shows the failure was reported; the printing dialog must also be gone by
        // then.
        AppState.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && screen.getString(R.string.msg25).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertFalse(printing.isShowing());
    }

    @Test
    public void inventoryIsReducedOnlyByATapOnTheMenu() throws Exception {
        // the manager signed in on another device, so this session's reduction is refused
        String session = SharedPref.read("token", "");
        AppState.signIn(server);
        SharedPref.write("token", session);
        shadowOf(screen).clickMenuItem(R.id.action_inventory);
        // The re-login dialog is known by its sign_in_id button.
        AppState.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sign_in_id) != null);
        Dialog relogin = ShadowDialog.getLatestDialog();
        ((EditText) relogin.findViewById(R.id.username_id)).setText("manager");
        ((EditText) relogin.findViewById(R.id.password_id)).setText("manager123");
        relogin.findViewById(R.id.sign_in_id).performClick();
        // A new token stored shows the re-login worked.
        AppState.idleUntil(() -> !SharedPref.read("token", "").equals(session));

        // a bill changed on the screen leaves the pending bills to the next tap
        modify("A2", R.id.paid_radio_button_id, "paid by card");
        // About half a second of idling and sleeping gives any background reduction time to run
        // before the counts are taken.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The one request is the refused one from the first tap; changing the bill sent none.
        assertEquals(1, server.requests("inventory/reduce-stock").size());
        // A draftprint_status of 0 means A1 is still waiting for its reduction.
        assertEquals(0, repo.getSpecificOrder("A1").getDraftprint_status());

        shadowOf(screen).clickMenuItem(R.id.action_inventory);
        // A second menu tap sends the pending reduction, and A1 is then marked 1.
        AppState.idleUntil(() -> repo.getSpecificOrder("A1").getDraftprint_status() == 1);
        assertEquals(2, server.requests("inventory/reduce-stock").size());
    }

    @Test
    public void aCancelledBillOffersNoInventoryReduction() {
        // Inventory reduction is set before reopening so the rows are built with it.
        SharedPref.write("reduce_inventory", 1);
        controller.pause().stop().destroy();
        open();

        assertEquals(View.VISIBLE, row("A1").findViewById(R.id.reduce_inventory_imageview_id).getVisibility());
        // The cancelled bill A3 has its reduce button hidden, while the fulfilled A1 keeps it.
        assertEquals(View.GONE, row("A3").findViewById(R.id.reduce_inventory_imageview_id).getVisibility());
    }

    /** Bill A4: one Lassi, then a second line of three, each at 2.00 tax a unit: 8.00 tax in all. */
    private void billWithTwoLines() {
        Sales.bill(repo, "A4", 4, 0, "fulfilled", "Lassi", "Drinks", 1, 40f, "Cash", "12:30:00");
        tmpos_order_child second = new tmpos_order_child();
        second.setOrderMasterId("A4");
        second.setItem_id("lassi");
        second.setTitle("Lassi");
        second.setCategory_name("Drinks");
        second.setQuantity(3);
        second.setPrice(40f);
        // The line total is 3 × 40 = 120.
        second.setTotal(120f);
        second.setTax_name("GST");
        second.setTax_per(5);
        // The tax is per unit, so this line adds 3 × 2 = 6 to the first line's 1 × 2 = 2.
        second.setTax_value(2f);
        second.setTax_method(0);
        repo.insertSingleOrderChild(second);
    }

    /**
     * Looks the order up by order_id, so the check does not depend on the order the server or
     * export keeps them in.
     */
    private static JsonObject order(JsonArray orders, String orderId) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getAsJsonObject().get("order_id").getAsString().equals(orderId)) return orders.get(i).getAsJsonObject();
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Both the bill's exlusive_tax and its one tax entry must equal the amount, so a GST listed
     * twice or counted twice fails.
     */
    private static void assertOneTaxOf(float amount, JsonObject order) {
        JsonObject extra = order.getAsJsonObject("extra_details");
        assertEquals(amount, extra.get("exlusive_tax").getAsFloat(), 0.001);
        JsonArray taxes = extra.getAsJsonArray("tax");
        assertEquals(1, taxes.size());
        assertEquals(amount, taxes.get(0).getAsJsonObject().get("amount").getAsFloat(), 0.001);
    }

    @Test
    public void aResyncedBillOfTwoLinesUploadsItsTaxOnce() {
        billWithTwoLines();
        shadowOf(screen).clickMenuItem(R.id.action_Sync);
        // Resync uploads the bills again; four held orders means the day's three plus A4.
        ShadowDialog.getLatestDialog().findViewById(R.id.resync_button_id).performClick();
        AppState.idleUntil(() -> server.held("orders").size() == 4);
        // 8 is 1 × 2 + 3 × 2; tax counted once per line without its quantity would give 4.
        assertOneTaxOf(8f, order(server.held("orders"), "A4"));
    }

    @Test
    public void theLocalExportCountsTaxByQuantityOnce() throws Exception {
        billWithTwoLines();
        // The export writes the bills to mposdb/json.txt in external storage and reports with a
        // toast.
        shadowOf(screen).clickMenuItem(R.id.action_down);
        AppState.idleUntil(() -> "Data Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStorageDirectory(), "mposdb/json.txt");
        JsonObject export = JsonParser.parseString(Files.readString(saved.toPath())).getAsJsonObject();
        // The exported bills sit under "list" and must carry the same single 8.00 tax.
        assertOneTaxOf(8f, order(export.getAsJsonArray("list"), "A4"));
    }

    /**
     * Returns the latest dialog after submit, which is the OTP dialog when OTPs are on.
     */
    private Dialog modify(String orderId, int state, String reason) {
        ImageView modify = row(orderId).findViewById(R.id.modify_imageview_id);
        modify.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) dialog.findViewById(state)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.modify_editview_id)).setText(reason);
        dialog.findViewById(R.id.submit_button_id118).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void billIsModifiedOnlyWithTheOtpTheOwnerGot() {
        // Changes to a receipt now need an OTP.
        SharedPref.write("send_otp_receipt", 1);
        Dialog otp = modify("A2", R.id.cancelled_radio_button_id, "customer left");
        AppState.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("OTP sent"));
        JsonObject sent = server.requests("send-otp").get(0).body.getAsJsonObject();
        // The OTP request carries the store id S1001.
        assertEquals("S1001", sent.get("store_id").getAsString());

        EditText code = otp.findViewById(R.id.enter_otp_id);
        // The last OTP with one digit added is wrong and is refused.
        code.setText(server.lastOtp() + "1");
        otp.findViewById(R.id.submit_close_id7).performClick();
        assertEquals("Invalid OTP", code.getError().toString());
        // A wrong code leaves the bill unchanged.
        assertEquals("fulfilled", repo.getSpecificOrder("A2").getOrder_state());

        code.setText(server.lastOtp());
        // The real code lets the change through.
        otp.findViewById(R.id.submit_close_id7).performClick();
        tmpos_order changed = repo.getSpecificOrder("A2");
        assertEquals("cancelled", changed.getOrder_state());
        List<tmpos_order_payment> paid = repo.getOrderPaymentOrderIdWise("A2");
        assertEquals(1, paid.size());
        // Cancelling keeps the bill's single payment of 126.
        assertEquals(126f, paid.get(0).getAmount(), 0.01);
    }

    @Test
    public void receiptIsReprintedOnFiftyEightMillimetrePaperWhenUpiWasNeverSet() throws Exception {
        printer = new WifiPrinter(0);
        mydb.getDatabase(screen).daoAccessAddPrinter().insertPrinter(new tmpos_printer("Counter", printer.host(), 1,
                "2024-05-01", "10:00:00", 1, String.valueOf(printer.port()), 32, 2, 3, 1, 0));
        // show_upi is cleared to null so the print follows the path for a setting that was never
        // set.
        SharedPref.write("show_upi", (String) null);

        row("A1").findViewById(R.id.recipt_liner_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.print_button_id).performClick();
        List<byte[]> jobs = printer.awaitJobs(1, 20_000);

        assertEquals(1, jobs.size());
        // The ESC/POS job is turned back into an image so the printed lines can be checked as
        // text.
        PrintedImage paper = PrintedImage.fromEscPos(jobs.get(0));
        assertTrue(paper.shows("Bill No  : 1"));
        assertTrue(paper.shows("Grand Total:Rs 210.00"));
    }
}
