/*
 * Tests the point-of-sale report screens in Robolectric. They check what each screen shows and
 * that printing from its menu sends one job to a local Wi-Fi printer. Each test starts from a
 * reset app state, a fresh server with a signed-in user, the day's sales from Sales.day and one
 * printer row pointing at the WifiPrinter. Screen text is gathered by walking the visible view
 * tree. Because screens load their data asynchronously, tests wait with AppState.idleUntil before
 * asserting. Two screens are checked through private list fields read by reflection.
 */
package com.velvavia.tmbillmpos.view.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.view.activities.CategoryWiseReportActivity;
import com.velvavia.tmbillmpos.view.activities.SaleSummaryActivity;
import com.velvavia.tmbillmpos.view.activities.StartCloseDayReportActivity;
import com.velvavia.tmbillmpos.view.activities.TodaysReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubs.printer.WifiPrinter;
import stubs.server.StandInServer;

/** Today's report, the sale summary, the category-wise report and the day and shift report: what they show, then print. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportsTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StandInServer server;
    /**
     * Receives the print jobs. Its host and port are stored in the printer row, so the screens
     * print to it.
     */
    private WifiPrinter printer;
    private MposRepository repo;

    @Before
    public void setUp() throws Exception {
        // Reset comes first so nothing from an earlier test leaks into the sign-in or the day's
        // sales.
        AppState.reset();
        server = StandInServer.start();
        Sales.signIn(server);
        repo = new MposRepository(RuntimeEnvironment.getApplication());
        // The tests expect this day to hold three bills: 210 Dine In paid by card or cash, 126
        // Quick Bill, and 42 Takeaway cancelled.
        Sales.day(repo);
        printer = new WifiPrinter(0);
        // Saves the printer with this WifiPrinter's host and port, so every print in these tests
        // goes to it.
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessAddPrinter().insertPrinter(new tmpos_printer("Counter",
                printer.host(), 1, "2024-05-01", "10:00:00", 2, String.valueOf(printer.port()), 48, 2, 3, 1, 0));
    }

    @After
    public void tearDown() throws Exception {
        // Teardown runs in reverse order of setup, and the state is reset again afterwards.
        printer.close();
        server.stop();
        AppState.reset();
    }

    /**
     * Walks the tree depth first and collects every visible TextView's text, buttons and edit
     * fields included. A view that is not VISIBLE is skipped along with its whole subtree.
     */
    private static void texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
    }

    /**
     * Collects the visible texts under one view after the main looper has run its pending work.
     */
    private static List<String> shown(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View v = screen.findViewById(id);
        // Measures with unspecified specs, then forces a large 1080 by 5000 layout, because a
        // RecyclerView only creates and binds its rows during layout.
        v.measure(0, 0);
        v.layout(0, 0, 1080, 5000);
        List<String> all = new ArrayList<>();
        texts(v, all);
        return all;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Prints from the screen's menu and waits for the job at the printer. */
    private void printFrom(Activity screen) throws Exception {
        shadowOf(screen).clickMenuItem(R.id.action_print);
        // Waits up to 20_000 for a job and requires exactly one, so a print that sends nothing or
        // sends twice fails.
        assertEquals(1, printer.awaitJobs(1, 20_000).size());
    }

    @Test
    public void todaysReportListsTheBillsWithTotalsAndPrints() throws Exception {
        TodaysReportActivity screen = Robolectric.buildActivity(TodaysReportActivity.class).setup().get();
        // The total loads asynchronously. 378 is 210 + 126 + 42, so the cancelled bill counts in
        // this total.
        AppState.idleUntil(() -> text(screen, R.id.txt_amount).contains("378"));
        // every bill of the day, cancelled too, each with its type and payment
        List<String> table = shown(screen, R.id.my_TableView);
        assertTrue(table.containsAll(List.of("210.00", "126.00", "42.00", "Dine In", "Quick Bill", "Takeaway", "cancelled", "Card")));
        assertEquals("Total Amt: Rs 378.00", text(screen, R.id.txt_amount));
        // Tax is 18 here but 16 on the sale summary, which leaves out the cancelled bill. The
        // difference of 2 is that bill's tax.
        assertEquals("Total Tax: Rs 18.00", text(screen, R.id.txt_tax));
        printFrom(screen);
    }

    @Test
    public void saleSummarySplitsTheDayByPaymentStateAndTypeAndPrints() throws Exception {
        SaleSummaryActivity screen = Robolectric.buildActivity(SaleSummaryActivity.class).setup().get();
        // Fulfilled means the two bills that were not cancelled: 210 + 126 = 336.
        AppState.idleUntil(() -> text(screen, R.id.txt_fullfil_amount).equals("Rs 336.00"));
        assertEquals("Rs 42.00", text(screen, R.id.txt_cancel_order_total));
        assertEquals("Rs 16.00", text(screen, R.id.txt_total_tax));
        assertEquals("Rs 336.00", text(screen, R.id.txt_cash_in_hand));
        List<String> payments = shown(screen, R.id.recycler_id_amount);
        // Exact order and one-decimal format: card first, then cash, shown as "126.0" rather than
        // "126.00".
        assertEquals(List.of("Card", "126.0", "Cash", "210.0"), payments);
        List<String> types = shown(screen, R.id.recycler_id_order_type);
        assertTrue(types.containsAll(List.of("Quick Bill", "Dine In")));
        printFrom(screen);
    }

    @Test
    public void categoryReportSumsQuantitiesAndAmountsAndPrints() throws Exception {
        CategoryWiseReportActivity screen = Robolectric.buildActivity(CategoryWiseReportActivity.class).setup().get();
        // No wait is used here, so this screen has its rows ready once setup returns. Quantities 4
        // + 2 give 6.00, and amounts 160 + 200 give 360.00.
        assertEquals(List.of("1)Drinks", "4.0", "160.00", "2)Starters", "2.0", "200.00"), shown(screen, R.id.recycler_id_amount));
        assertEquals("6.00", text(screen, R.id.txt_qty));
        assertEquals("Rs 360.00", text(screen, R.id.txt_total));
        printFrom(screen);
    }

    @Test
    public void closedDayAndShiftAreReportedAndPrinted() throws Exception {
        MyUtility util = new MyUtility();
        tmpos_day_end day = new tmpos_day_end();
        day.setStore_id("S1001");
        day.setStart_day_date(util.getDatabaseFormatedDate1());
        day.setCreated_date(util.getDatabaseFormatedDate1());
        day.setCreated_time(util.getDatabaseFormatedDate3());
        day.setDay_start_by_user(Sales.USER);
        day.setOpening_balance(500f);
        // what closing the day leaves: who closed it, when, the bills' range and totals
        day.setDay_close_date(util.getDatabaseFormatedDate1());
        day.setClose_time(util.getDatabaseFormatedDate3());
        day.setDay_close_by_user(Sales.USER);
        day.setInvoice_range("1-3");
        // The closing balance below is the opening balance plus sales: 500 + 336 = 836.
        day.setTotal_sales(336f);
        day.setCurrent_closing_balance(836f);
        repo.insertDayEnd(day);
        tmpos_user_shift_end shift = new tmpos_user_shift_end();
        shift.setStore_id("S1001");
        shift.setCreated_date(util.getDatabaseFormatedDate1());
        shift.setCreated_time(util.getDatabaseFormatedDate3());
        shift.setShift_start_by_user(Sales.USER);
        shift.setShift_end_by_user(Sales.USER);
        shift.setOpening_balance(100f);
        shift.setTotal_sales(126f);
        // 100 opening + 126 sales = 226 closing.
        shift.setCurrent_closing_balance(226f);
        repo.insertShitEnd(shift);

        // check_flag 1 opens the day view of this screen. The same screen with 2, below, shows
        // shifts.
        Intent dayReport = new Intent(RuntimeEnvironment.getApplication(), StartCloseDayReportActivity.class).putExtra("check_flag", 1);
        StartCloseDayReportActivity screen = Robolectric.buildActivity(StartCloseDayReportActivity.class, dayReport).setup().get();
        // Waits for the closing balance, the last value derived, before checking the rest of the
        // row.
        AppState.idleUntil(() -> shown(screen, R.id.my_TableView2).contains("836.00"));
        assertTrue(shown(screen, R.id.my_TableView2).containsAll(List.of("500.00", "1-3", "336.00", Sales.USER)));
        printFrom(screen);

        Intent shiftReport = new Intent(RuntimeEnvironment.getApplication(), StartCloseDayReportActivity.class).putExtra("check_flag", 2);
        StartCloseDayReportActivity shifts = Robolectric.buildActivity(StartCloseDayReportActivity.class, shiftReport).setup().get();
        AppState.idleUntil(() -> shown(shifts, R.id.my_TableView2).contains("226.00"));
        // Only the day view is printed here. The shift view is checked for its values alone.
        assertTrue(shown(shifts, R.id.my_TableView2).containsAll(List.of("100.00", "126.00")));
    }

    /** Picks a range of two days without bills in the screen's date fields and fetches it. */
    private static void fetchRangeWithoutBills(Activity screen, int from, int upto, int fetch) {
        // Each pair is a date field's view id and a day of January 2020, where DatePicker's month
        // 0 is January. The range is 2020-01-01 to 2020-01-02.
        int[][] days = {{from, 1}, {upto, 2}};
        for (int[] day : days) {
            screen.findViewById(day[0]).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(2020, 0, day[1]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling after each pick lets the date listener write the field before the next dialog
            // opens.
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(fetch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRangeWithoutBillsAfterTodayShowsAndPrintsNoneOfTodaysBills() throws Exception {
        CategoryWiseReportActivity categories = Robolectric.buildActivity(CategoryWiseReportActivity.class).setup().get();
        // The category screen updates synchronously after the fetch, so its zero totals are
        // asserted at once.
        fetchRangeWithoutBills(categories, R.id.frome, R.id.upto, R.id.fetch_all_reciept_id);
        assertEquals("0.00", text(categories, R.id.txt_qty));
        assertEquals("Rs 0.00", text(categories, R.id.txt_total));

        TodaysReportActivity today = Robolectric.buildActivity(TodaysReportActivity.class).setup().get();
        AppState.idleUntil(() -> text(today, R.id.txt_amount).contains("378"));
        fetchRangeWithoutBills(today, R.id.frome, R.id.upto, R.id.fetch_all_reciept_id);
        AppState.idleUntil(() -> text(today, R.id.txt_amount).equals("Total Amt: Rs 0.00"));
        // With nothing fetched, printing shows a toast instead of a job reaching the printer.
        shadowOf(today).clickMenuItem(R.id.action_print);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());

        Intent dayReport = new Intent(RuntimeEnvironment.getApplication(), StartCloseDayReportActivity.class).putExtra("check_flag", 1);
        StartCloseDayReportActivity day = Robolectric.buildActivity(StartCloseDayReportActivity.class, dayReport).setup().get();
        // Printing first, while today's data is shown, still gives one job.
        printFrom(day);
        fetchRangeWithoutBills(day, R.id.frome2, R.id.upto2, R.id.fetch_all_reciept_id2);
        // printing finds the range's answer once it has arrived
        AppState.idleUntil(() -> {
            shadowOf(day).clickMenuItem(R.id.action_print);
            return "No data found".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void todayWithoutBillsAfterARangeWithBillsShowsAndPrintsNone() throws Exception {
        // the day's bills were billed on 2020-01-01, none today
        mydb.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE tmpos_order SET created_date = '2020-01-01 ' || created_time");
        TodaysReportActivity today = Robolectric.buildActivity(TodaysReportActivity.class).setup().get();
        // picks 2020-01-01 to 2020-01-02, which now holds the bills
        fetchRangeWithoutBills(today, R.id.frome, R.id.upto, R.id.fetch_all_reciept_id);
        // The range now holds all three bills: 210 + 126 + 42 = 378.
        AppState.idleUntil(() -> text(today, R.id.txt_amount).contains("378"));
        // Reset goes back to today's date, which after the update has no bills, so the total drops
        // to 0.00.
        today.findViewById(R.id.reset_id).performClick();
        AppState.idleUntil(() -> text(today, R.id.txt_amount).equals("Total Amt: Rs 0.00"));
        shadowOf(today).clickMenuItem(R.id.action_print);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(TodaysReportActivity screen, String field) throws Exception {
        // Reads a private field by name. A renamed field fails with NoSuchFieldException, and a
        // wrong element type only fails where an element is used.
        Field f = TodaysReportActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return (List<T>) f.get(screen);
    }

    @Test
    public void todaysFulfilledDineInBillsGiveTheirItemsPaymentsTotalsAndPrintedSummaries() throws Exception {
        TodaysReportActivity today = Robolectric.buildActivity(TodaysReportActivity.class).setup().get();
        AppState.idleUntil(() -> text(today, R.id.txt_amount).contains("378"));
        // today's dates stay picked; status Fulfilled, type Dine In
        ((Spinner) today.findViewById(R.id.spinner_order_status_id)).setSelection(1);
        ((Spinner) today.findViewById(R.id.spinner_order_type_id)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        today.findViewById(R.id.fetch_all_reciept_id).performClick();
        // Only the fulfilled Dine In bill of 210 matches both filters.
        AppState.idleUntil(() -> text(today, R.id.txt_amount).equals("Total Amt: Rs 210.00"));
        List<tmpos_order_child> items = list(today, "finalItemwiseReportList");
        assertEquals(1, items.size());
        assertEquals("Paneer Tikka", items.get(0).getTitle());
        List<tmpos_order_payment> payments = list(today, "finalPaymentwiseReportList1");
        assertEquals(1, payments.size());
        assertEquals("Cash", payments.get(0).getPayment_option());
        // The order-type and category summaries are checked only after this print job has reached
        // the printer.
        printFrom(today);
        List<OrderTypeSummary> types = list(today, "orderTypeSummaryList");
        assertEquals(1, types.size());
        assertEquals(1, types.get(0).getBilling_type());
        assertEquals(1, types.get(0).getCnt());
        // That bill's total is 210 with 10 tax, out of the day's 18.
        assertEquals(210.0, types.get(0).getOrder_total(), 0.001);
        assertEquals(10.0, types.get(0).getOrder_level_total_taxes(), 0.001);
        List<CategoryWiseSummary> categories = list(today, "categoryWiseSummaries");
        assertEquals(1, categories.size());
        assertEquals("Starters", categories.get(0).getTitle());
        assertEquals(2f, categories.get(0).getQty(), 0.001);
        // Two Starters for 200. The 10 gap to the bill's 210 is its tax.
        assertEquals(200.0, categories.get(0).getAmount(), 0.001);

        // no online bills today
        ((Spinner) today.findViewById(R.id.spinner_order_type_id)).setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        today.findViewById(R.id.fetch_all_reciept_id).performClick();
        AppState.idleUntil(() -> text(today, R.id.txt_amount).equals("Total Amt: Rs 0.00"));
        // The item list is cleared as well, not only the shown total.
        assertTrue(list(today, "finalItemwiseReportList").isEmpty());
    }
}
