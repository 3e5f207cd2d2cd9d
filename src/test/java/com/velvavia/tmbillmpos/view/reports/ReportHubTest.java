/*
 * Checks the reports hub: each card starts the expected report activity with its extras, the
 * settings menu item adds the report settings fragment, and a due payment written through the
 * repository appears in the due-order history and its transaction dialog. No server is started;
 * only the user name and store id are written to prefs. The activity is built inside each test so
 * the due test can insert its rows before the hub opens.
 */
package com.velvavia.tmbillmpos.view.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.CategoryWiseReportActivity;
import com.velvavia.tmbillmpos.view.activities.RecieptActivity;
import com.velvavia.tmbillmpos.view.activities.ReportActivity;
import com.velvavia.tmbillmpos.view.activities.SaleSummaryActivity;
import com.velvavia.tmbillmpos.view.activities.StartCloseDayReportActivity;
import com.velvavia.tmbillmpos.view.activities.TodaysReportActivity;
import com.velvavia.tmbillmpos.view.fragments.ReportSettingFragments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The report hub: each card opens its report; the due-order history shows a collected due payment. */
@RunWith(RobolectricTestRunner.class)
public class ReportHubTest {

    /**
     * Built inside each test, so it stays null if a test fails before building; tearDown checks
     * for that.
     */
    private ActivityController<ReportActivity> controller;

    @Before
    public void setUp() {
        AppState.reset();
        // The same store id "12" is set on the order and the due payment created below.
        SharedPref.write("username", Sales.USER);
        SharedPref.write("store_id", "12");
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        AppState.reset();
    }

    /**
     * Clicks a card and returns the next activity intent Robolectric recorded. That read consumes
     * the intent, so each call sees only the start its own click caused.
     */
    private Intent click(int card) {
        ReportActivity hub = controller.get();
        hub.findViewById(card).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    @Test
    public void cardsOpenTheirReports() {
        controller = Robolectric.buildActivity(ReportActivity.class).setup();
        assertEquals(TodaysReportActivity.class.getName(), click(R.id.todays_report_id).getComponent().getClassName());
        assertEquals(SaleSummaryActivity.class.getName(), click(R.id.sale_summary).getComponent().getClassName());
        assertEquals(CategoryWiseReportActivity.class.getName(), click(R.id.category_report_id).getComponent().getClassName());
        assertEquals(RecieptActivity.class.getName(), click(R.id.receipt_id1).getComponent().getClassName());
        // The day and shift cards open the same activity; check_flag 1 and 2 tell them apart, and
        // 0 is read back if the extra is missing.
        Intent day = click(R.id.close_report_id);
        assertEquals(StartCloseDayReportActivity.class.getName(), day.getComponent().getClassName());
        assertEquals(1, day.getIntExtra("check_flag", 0));
        assertEquals(2, click(R.id.shiftwise_report_id).getIntExtra("check_flag", 0));

        // The menu item adds the fragment through a transaction, so the looper is idled before the
        // first fragment is checked.
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().get(0) instanceof ReportSettingFragments);
    }

    @Test
    public void collectedDuePaymentShowsInDueOrderHistory() throws Exception {
        MposRepository repo = new MposRepository(RuntimeEnvironment.getApplication());
        MyUtility util = new MyUtility();
        tmpos_order order = new tmpos_order();
        order.setOrder_id("D100");
        order.setStore_id("12");
        order.setUser_id(Sales.USER);
        order.setCust_name("Ravi");
        order.setPhone("9800000001");
        order.setOrder_state("fulfilled");
        order.setOrder_total(500f);
        // Created today in the database's date format, at noon.
        order.setCreated_date(util.getDatabaseFormatedDate() + " 12:00:00");
        repo.insertOrder(order);
        // insertOrder is asynchronous; waiting until the order reads back means update_due_payment
        // runs against an existing row.
        AppState.idleUntil(() -> repo.getSpecificOrder("D100") != null);

        // the billing screen's due button: the order keeps 200 due, 300 received
        repo.update_due_payment(200f, "D100");
        tmpos_due_payments due = new tmpos_due_payments();
        due.setStore_id("12");
        due.setOrder_id("D100");
        due.setCust_mobile("9800000001");
        due.setAmount_to_pay(500f);
        due.setReceived_amount(300f);
        due.setDue_amount(200f);
        due.setBilling_user_id(Sales.USER);
        due.setStatus(1);
        due.setCreated(util.getDatabaseFormatedDate1());
        due.setCreated_time(util.getDatabaseFormatedDate3());
        due.setPayment_info("Cash-300.0");
        repo.insertDuePayments(due);

        // The hub is built only after both rows exist, so the history reads them when it opens.
        controller = Robolectric.buildActivity(ReportActivity.class).setup();
        controller.get().findViewById(R.id.due_order_history_id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The history is the first fragment and its list lives inside the fragment's dialog.
        DialogFragment history = (DialogFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = history.getDialog().findViewById(R.id.due_order_history_recycler_id);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Order id : D100", ((TextView) row.findViewById(R.id.due_his_order_id)).getText().toString());
        assertEquals("Ravi ( 9800000001 )", ((TextView) row.findViewById(R.id.cust_name_phone_id)).getText().toString());

        row.performClick();
        Dialog transactions = ShadowDialog.getLatestDialog();
        RecyclerView payments = transactions.findViewById(R.id.due_transaction_recycler_view_id);
        // The transaction dialog's list is laid out by hand so position 0 has a bound view to
        // read.
        payments.measure(0, 0);
        payments.layout(0, 0, 1000, 1000);
        View payment = payments.getLayoutManager().findViewByPosition(0);
        assertEquals("Due : 200.0", ((TextView) payment.findViewById(R.id.due_id)).getText().toString());
        assertEquals("Received : 300.0", ((TextView) payment.findViewById(R.id.received_amount_id)).getText().toString());
        assertTrue(((TextView) payment.findViewById(R.id.payment_id)).getText().toString().contains("Cash-300.0"));
    }
}
