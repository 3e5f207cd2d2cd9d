/*
 * Sends bills, KOTs and a day report through the app's printing code to a WifiPrinter on the local
 * host. It then reads the bytes the printer received back as dots with PrintedImage and checks the
 * text drawn on them. Each test stores a printer row pointing at printer.host() and
 * printer.port(), prints through Print or a PrinterSizeSelection layout, and waits with awaitJobs
 * for exactly one job. The printer is created fresh in setUp and closed in tearDown, and the
 * failure test checks the toast and dialog instead of printed output.
 */
package com.velvavia.tmbillmpos.billFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.networkingBluetoothWifiUsb.GetWifi;
import com.velvavia.tmbillmpos.printing.Print;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.printer.WifiPrinter;

/** Bills, KOTs and reports printed to a network printer (the Wi-Fi stand-in on loopback). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiPrintJobsTest {

    private WifiPrinter printer;
    private Activity activity;
    private MposRepository repo;
    private mydb db;

    @Before
    public void setUp() throws Exception {
        AppState.reset();
        // The port the tests use is read back from printer.port(), not taken from the 0 passed
        // here.
        printer = new WifiPrinter(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        repo = new MposRepository(activity);
        db = mydb.getDatabase(activity);
        // Settings are stored after the database for this activity is opened.
        BillFixture.storeSettings();
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
    }

    /** The printer the billing screens use (role 3), as the printer settings store it. */
    private tmpos_printer wifiPrinter(int size) {
        // size picks the paper: 2 for the 80 mm tests and 1 for the 58 mm ones. The port is stored
        // as a string, the way the settings keep it.
        tmpos_printer p = new tmpos_printer("Counter", printer.host(), 1, "2024-05-01", "10:00:00", size,
                String.valueOf(printer.port()), 48, 2, 3, 1, 0);
        db.daoAccessAddPrinter().insertPrinter(p);
        // Reading the row back by role 3 gives it as the repository returns it, so the print call
        // below gets the same values a billing screen would.
        return repo.getSpecificPrinter(3);
    }

    /** Prints the saved order the way the billing screens do, and returns what the printer got. */
    private PrintedImage printBill(int size) throws Exception {
        // Stores order ORD7 and its KOT lines, which the order and charge lookups below need.
        ArrayList<tmpos_kot_items> items = BillFixture.savedOrder(db);
        tmpos_printer p = wifiPrinter(size);
        tmpos_order order = repo.getSpecificOrder("ORD7");
        List<tmpos_order_charges> charges = repo.fetchAllOrderChargesByOrderId("ORD7");
        String chargeText = new OrderInfoClass().giveAdditionalOrderchargeInfo(charges, 459, "Rs", p.getPrinter_size(), "%.1f");
        new Print(activity, 1).printCopy(0, 1, String.valueOf(p.getPrinter_type()), p.getDevice_address(),
                String.valueOf(p.getPrinter_size()), p.getPrinter_port_number(), repo, items, "Dine-In",
                order.getOrder_subtotal(), order.getOrder_total(), order.getOrder_level_total_taxes(),
                order.getDiscount(), 0, chargeText, p.getPrinter_support());
        // Waits for one job, up to the 20_000 limit, and whatever arrives is then checked to be
        // exactly one job.
        List<byte[]> jobs = printer.awaitJobs(1, 20_000);
        // Runs the main-thread work the print call posted, such as dialog updates, before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, jobs.size());
        return PrintedImage.fromEscPos(jobs.get(0));
    }

    @Test
    public void billOnEightyMillimetrePaperShowsItemsTotalsAndBillNumber() throws Exception {
        PrintedImage paper = printBill(2);

        // 71 bytes a row times 8 dots.
        assertEquals(568, paper.width());
        assertTrue(paper.shows("Bill No : 7"));
        assertTrue(paper.shows("Paneer Tikka"));
        assertTrue(paper.shows("Butter Naan"));
        assertTrue(paper.shows("Masala Chai"));
        assertTrue(paper.shows("Discount:Rs 51.0"));
        assertTrue(paper.shows("Service Charge:Rs 25.0"));
        assertTrue(paper.shows("Grand Total:Rs 507.0"));
    }

    @Test
    public void billOnFiftyEightMillimetrePaperShowsItemsTotalsAndBillNumber() throws Exception {
        PrintedImage paper = printBill(1);

        // 50 bytes a row times 8 dots. The 58 mm layout also writes the bill number label with two
        // spaces before the colon.
        assertEquals(400, paper.width());
        assertTrue(paper.shows("Bill No  : 7"));
        assertTrue(paper.shows("Paneer Tikka"));
        assertTrue(paper.shows("Butter Naan"));
        assertTrue(paper.shows("Masala Chai"));
        assertTrue(paper.shows("Discount:Rs 51.0"));
        assertTrue(paper.shows("Service Charge:Rs 25.0"));
        assertTrue(paper.shows("Grand Total:Rs 507.0"));
    }

    /**
     * Lets each KOT test supply the layout call, while printInKitchen sets up the printer row and
     * socket around it.
     */
    interface KitchenJob {
        void print(PrinterSizeSelection layout, OutputStream os);
    }

    /** The KOT screens' Wi-Fi path: the role-1 printer, the 80 mm layout, then the socket closed. */
    private PrintedImage printInKitchen(KitchenJob job) throws Exception {
        db.daoAccessAddPrinter().insertPrinter(new tmpos_printer("Kitchen", printer.host(), 1, "2024-05-01",
                "10:00:00", 2, String.valueOf(printer.port()), 48, 2, 1, 1, 0));
        tmpos_printer p = repo.getSpecificPrinter(1);
        // Opens the socket to the stored address, with the port parsed back from its stored
        // string.
        GetWifi wifi = new GetWifi(p.getDevice_address(), Integer.parseInt(p.getPrinter_port_number()));
        job.print(PrinterSelectionFactory.getInstance(PrinterType.EIGTYMMTHREEINCH), wifi.getWifiOSString());
        wifi.closeWifiSocket();
        List<byte[]> jobs = printer.awaitJobs(1, 20_000);
        assertEquals(1, jobs.size());
        return PrintedImage.fromEscPos(jobs.get(0));
    }

    @Test
    public void kotShowsTableKotNumberItemsAndNotes() throws Exception {
        ArrayList<ItemVModel> items = new ArrayList<>();
        for (String name : new String[]{"Paneer Tikka", "Butter Naan"}) {
            ItemVModel i = new ItemVModel();
            i.setItem_name(name);
            i.setItem_qty(2);
            items.add(i);
        }
        items.get(1).setNote("extra butter");
        tmpos_customer customer = new tmpos_customer();
        // The customer has an empty name and phone.
        customer.setName("");
        customer.setPhone("");

        // The 80 mm layout numbers lines from 1 and writes an item's note in brackets after it.
        PrintedImage paper = printInKitchen((layout, os) -> layout.writeKotPrint(activity, repo, items, os,
                "null", 5, "Less spicy", 14, 1, customer, 0));

        assertTrue(paper.shows("KOT No :14"));
        assertTrue(paper.shows("1.Paneer Tikka"));
        assertTrue(paper.shows("2.Butter Naan"));
        assertTrue(paper.shows("(Note:extra butter)"));
        assertTrue(paper.shows("Less spicy"));
    }

    @Test
    public void cancelledKotShowsItsTitleItemsAndReason() throws Exception {
        // Takes only the first saved line, copies it into a list of its own and gives it KOT id
        // 14.
        ArrayList<tmpos_kot_items> cancelled = new ArrayList<>(BillFixture.savedOrder(db).subList(0, 1));
        cancelled.get(0).setKot_id(14);

        PrintedImage paper = printInKitchen((layout, os) -> layout.cancelKotPrint(activity, repo, cancelled, os,
                "null", 5.0f, " Cancelled KOT ", "Guest left", 1, 0));

        assertTrue(paper.shows(" Cancelled KOT ")); // centred with its spaces, as FullScreenDialogFragment passes it
        assertTrue(paper.shows("1.Paneer Tikka"));
        assertTrue(paper.shows("Guest left"));
    }

    @Test
    public void dayReportShowsTheFulfilledTotal() throws Exception {
        SharedPref.write("z_report", 1);
        // No bill is printed in this test, so the role-3 printer row is stored directly.
        db.daoAccessAddPrinter().insertPrinter(new tmpos_printer("Counter", printer.host(), 1, "2024-05-01",
                "10:00:00", 2, String.valueOf(printer.port()), 48, 2, 3, 1, 0));
        List<tmpos_order> orders = new ArrayList<>();
        // Two fulfilled orders of 200 and 300, passed straight to the report rather than stored,
        // so the fulfilled total is 500.0.
        for (float total : new float[]{200f, 300f}) {
            tmpos_order o = new tmpos_order();
            o.setOrder_id("R" + (int) total);
            o.setOrder_state("fulfilled");
            o.setOrder_total(total);
            o.setDiscount("0");
            o.setPayment("Cash");
            orders.add(o);
        }
        tmpos_printer p = repo.getSpecificPrinter(3);
        // The remaining lists are passed empty, so only the two orders feed the report.
        new Print(activity, 1).printReports(1, String.valueOf(p.getPrinter_type()), p.getDevice_address(),
                String.valueOf(p.getPrinter_size()), p.getPrinter_port_number(), repo, orders, new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), p.getPrinter_support(), "2024-05-01", "2024-05-01");
        // Same wait and main-looper idle as printBill.
        List<byte[]> jobs = printer.awaitJobs(1, 20_000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, jobs.size());
        PrintedImage paper = PrintedImage.fromEscPos(jobs.get(0));
        assertTrue(paper.shows("between : 2024-05-01 to 2024-05-01"));
        assertTrue(paper.shows("Fulfilled Amount Total:"));
        assertTrue(paper.shows("500.0"));
    }

    @Test
    public void billForAWifiPrinterSavedWithoutAPortClosesTheDialogAndSaysItFailed() throws Exception {
        ArrayList<tmpos_kot_items> items = BillFixture.savedOrder(db);
        tmpos_order order = repo.getSpecificOrder("ORD7");

        // No printer row is stored: the type and size are passed as "2" and the port as an empty
        // string.
        new Print(activity, 1).printCopy(0, 1, "2", printer.host(), "2", "", repo, items, "Dine-In",
                order.getOrder_subtotal(), order.getOrder_total(), order.getOrder_level_total_taxes(),
                order.getDiscount(), 0, "", 0);
        // Runs the looper until a toast has been shown, so the assertions see the end of the
        // failed attempt.
        AppState.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.msg25), ShadowToast.getTextOfLatestToast());
        // The dialog the print call showed has been dismissed rather than left open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void billOnEightyMillimetrePaperPrintsWhenUpiWasNeverSet() throws Exception {
        // Stores null for show_upi, so the bill layout meets that setting without a value.
        SharedPref.write("show_upi", (String) null);

        PrintedImage paper = printBill(2);

        assertTrue(paper.shows("Bill No : 7"));
        assertTrue(paper.shows("Grand Total:Rs 507.0"));
    }
}
