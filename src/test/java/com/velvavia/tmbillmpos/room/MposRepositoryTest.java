/*
 * Exercises MposRepository against the Room database under Robolectric, one group of tables per
 * test: orders with children, payments and charges; the order report LiveData; customers; KOTs
 * with items; expenses with categories; day and shift ends. Writes that the repository runs on
 * another thread are followed by await, which idles the main looper and polls a condition. Calls
 * that return a value directly, such as a row id or a count, are asserted at once.
 */
package com.velvavia.tmbillmpos.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** The database jobs, through MposRepository as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class MposRepositoryTest {

    private Context context;
    private MposRepository repo;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        repo = new MposRepository(context);
    }

    /** Several repository writes run on their own thread: wait for what they leave behind. */
    static void await(Callable<Boolean> done) throws Exception {
        // Up to 250 rounds of 20 ms, about five seconds, before giving up; idling the main looper
        // each round lets posted callbacks and LiveData deliveries run.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling and before sleeping, so one that already holds
            // returns at once.
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * created_date carries date and time, while my_order_date carries only the date that reports
     * and bills read back.
     */
    private tmpos_order order(String orderId, int billNo) {
        tmpos_order o = new tmpos_order();
        o.setOrder_id(orderId);
        o.setBill_number(billNo);
        o.setStore_id("12");
        o.setTable_name("T4");
        o.setOrder_state("fulfilled");
        o.setOrder_subtotal(200f);
        o.setOrder_level_total_taxes(10f);
        o.setOrder_total(220f);
        o.setQuantity(2);
        o.setCreated_date("2024-05-01 10:15:00");
        o.setCreated_time("10:15:00");
        o.setMy_order_date("2024-05-01");
        return o;
    }

    @Test
    public void orderWithItemsPaymentAndChargesIsReadBackForTheBill() throws Exception {
        repo.insertOrder(order("ORD1", 7));
        tmpos_order_child child = new tmpos_order_child();
        child.setOrderMasterId("ORD1");
        child.setItem_id("31");
        child.setTitle("Paneer Tikka");
        child.setQuantity(2);
        child.setPrice(100f);
        child.setTotal(200f);
        // This insert returns a value straight away, and the test requires it to be non-null.
        assertNotNull(repo.insertSingleOrderChild(child));
        repo.insertOrderPayment(new tmpos_order_payment("ORD1", "Cash", 220f, 0));
        // Only the charge's title and its amount of 10 are read back below.
        repo.insertOrderCharges(Collections.singletonList(
                new tmpos_order_charges("ORD1", "Service", 5, 1, 0, 1, 1, 10, 0, 0f, 200)));
        // Payment and order inserts finish on another thread, so the test waits until both rows
        // can be read.
        await(() -> repo.getOrderPaymentOrderIdWise("ORD1").size() == 1 && repo.getSpecificOrder("ORD1") != null);

        // another screen reads it through its own repository, as the bill printer does
        MposRepository printer = new MposRepository(context);
        tmpos_order saved = printer.getSpecificOrder("ORD1");
        assertEquals(7, saved.getBill_number());
        assertEquals(220f, saved.getOrder_total(), 0.001);
        assertEquals("2024-05-01", saved.getMy_order_date());
        List<tmpos_order_child> items = printer.getOrderChildOrderIdWise1("ORD1");
        assertEquals(1, items.size());
        assertEquals("Paneer Tikka", items.get(0).getTitle());
        assertEquals(2, items.get(0).getQuantity(), 0.001);
        tmpos_order_payment paid = printer.getOrderPaymentOrderIdWise("ORD1").get(0);
        assertEquals("Cash", paid.getPayment_option());
        assertEquals(220f, paid.getAmount(), 0.001);
        List<tmpos_order_charges> charges = printer.fetchAllOrderChargesByOrderId("ORD1");
        assertEquals("Service", charges.get(0).getTitle());
        assertEquals(10, charges.get(0).getAmount(), 0.001);
    }

    @Test
    public void orderReportLiveDataDeliversAndRefreshesAfterAWrite() throws Exception {
        LiveData<List<tmpos_order>> report = repo.dateTime("2024-05-01", "2024-05-01", "00:00:00", "23:59:59");
        final List<List<tmpos_order>> seen = new ArrayList<>();
        // Every delivered list is recorded; the first delivery, before any write, is an empty
        // list.
        report.observeForever(seen::add);
        await(() -> seen.size() == 1);
        assertEquals(0, seen.get(0).size());

        repo.insertOrder(order("ORD2", 8));
        repo.insertOrderPayment(new tmpos_order_payment("ORD2", "Card", 220f, 0));
        // The report refreshes after the writes; with one payment its payment value is that
        // payment's option.
        await(() -> !report.getValue().isEmpty() && "Card".equals(report.getValue().get(0).getPayment()));

        // a second payment on the same order turns the report's payment into a split
        repo.insertOrderPayment(new tmpos_order_payment("ORD2", "Cash", 20f, 0));
        // Two payments on one order make the payment "Split", and the order still appears as a
        // single row.
        await(() -> "Split".equals(report.getValue().get(0).getPayment()));
        assertEquals(1, report.getValue().size());
    }

    @Test
    public void customerIsKeptAndFoundByPhone() throws Exception {
        // Phone "9876543210" is the key getSelectedCustomer looks it up by.
        tmpos_customer customer = new tmpos_customer(0, "12", 0, "MG Road", "", "", "a@b.in", "Asha", "9876543210", "Pune");
        repo.insertSingleCustomer(customer);
        await(() -> repo.getSelectedCustomer("9876543210") != null);
        tmpos_customer found = repo.getSelectedCustomer("9876543210");
        assertEquals("Asha", found.getName());
        assertEquals("Pune", found.getCity());
        assertEquals(1, repo.fetchAllCustomer1().size());
    }

    @Test
    public void kotWithItemsIsKeptAndFoundForItsTable() throws Exception {
        // Of the constructor's values, only the note, the KOT number 3 and the 4 passed to
        // getKOTInfo are checked below.
        tmpos_kot kot = new tmpos_kot("1714550000000", "", 1, "waiter1", 4, "no onion", 240.0, 1,
                "2024-05-01 10:15:00", "waiter1", "2024-05-01 10:15:00", "", 0, 1, 0, 0, 0, 0, 1,
                "", "", "", "K-77", "T4", 3);
        // The returned generated id links the item to this KOT.
        int kotId = repo.insertTmposKot(kot).intValue();
        tmpos_kot_items item = new tmpos_kot_items();
        item.setKot_id(kotId);
        item.setItem_id(31);
        item.setItem_name("Paneer Tikka");
        item.setQuantity(2);
        item.setItem_price(120);
        item.setAmount(240f);
        item.setStatus(1);
        repo.insertSingleKotItem(item);

        // No await here, so the KOT and item inserts must be complete when their calls return.
        tmpos_kot found = repo.getKOTInfo(4);
        assertEquals(kotId, found.getKot_id());
        assertEquals(3, found.getKot_number());
        assertEquals("no onion", found.getNote());
        List<tmpos_kot_items> items = repo.fetchAllKotItemsSync(kotId);
        assertEquals("Paneer Tikka", items.get(0).getItem_name());
        // The KOT total equals its one item's amount: 2 × 120 = 240.
        assertEquals(240f, repo.kot_total_by_kot_id(kotId), 0.001);
    }

    @Test
    public void expenseIsKeptAndListedForItsDateWithItsCategory() throws Exception {
        tmpos_expense_category category = new tmpos_expense_category();
        category.setCategory_id(5);
        category.setCategory_name("Groceries");
        repo.insertExpenseCategory(new ArrayList<>(Collections.singletonList(category)));
        // The category insert runs in the background and must land first, so the expense listed
        // later can pick up its name.
        await(() -> repo.fetchAllExpenseCategory().size() == 1);
        tmpos_expense expense = new tmpos_expense();
        expense.setExpense_id("EXP1");
        expense.setCategory_id(5);
        expense.setAmount(350f);
        expense.setExpense_date("2024-05-01");
        expense.setExpense_time("09:30");
        expense.setIs_chargable(1);
        expense.setPayment_mode("Cash");
        // insertexpense returns 1 here, at once.
        assertEquals(1, repo.insertexpense(expense));

        List<tmpos_expense> listed = repo.getFromDatetoToDateExpense("2024-05-01", "2024-05-01");
        assertEquals(1, listed.size());
        assertEquals(350f, listed.get(0).getAmount(), 0.001);
        // The listed expense carries the category name found through its category_id of 5.
        assertEquals("Groceries", listed.get(0).getCategory_name());
        // A range that leaves out 2024-05-01 finds nothing.
        assertEquals(0, repo.getFromDatetoToDateExpense("2024-05-02", "2024-05-03").size());
    }

    @Test
    public void shiftReportByDateAndTimeListsTheShiftsWithTheirUsers() throws Exception {
        // A fixed Locale.US format makes the parsed Date values independent of the device locale.
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        tmpos_day_end day = new tmpos_day_end();
        day.setDay_start_by_user("asha");
        day.setCreated_date(at.parse("2024-05-01 00:00:00"));
        day.setCreated_time(at.parse("2024-05-01 09:00:00"));
        repo.insertDayEnd(day);
        tmpos_user_shift_end shift = new tmpos_user_shift_end();
        shift.setShift_start_by_user("ravi");
        shift.setShift_end_by_user("ravi");
        shift.setCreated_date(at.parse("2024-05-01 00:00:00"));
        shift.setCreated_time(at.parse("2024-05-01 10:15:00"));
        repo.insertShitEnd(shift);
        // Both the day-end and shift-end inserts are asynchronous; the test waits until each is
        // readable.
        await(() -> repo.fetchAllDayEndShift().size() == 1
                && repo.fetchAllDayEndODateAndTime("2024-05-01", "2024-05-02", "00:00:00", "23:59:59").size() == 1);

        // The range covers 1 to 2 May with full-day times, so the 10:15 shift on the 1st is
        // included.
        List<tmpos_user_shift_end> shifts = repo.fetchAllDayEndODateAndTimeShift("2024-05-01", "2024-05-02", "00:00:00", "23:59:59");
        assertEquals(1, shifts.size());
        assertEquals("ravi", shifts.get(0).getShift_start_by_user());
        assertEquals("ravi", shifts.get(0).getShift_end_by_user());
    }
}
