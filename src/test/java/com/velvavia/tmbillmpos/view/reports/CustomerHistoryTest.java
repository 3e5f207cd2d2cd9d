/*
 * Checks that bills saved on the device reach the customer-history dialog after a sync. Bills are
 * written through MposRepository and pushed to the StandInServer from the receipts screen's sync
 * dialog. CustomerHistoryFragment then reads them back from the server by the customer's phone
 * number, and one order opens in BillPreviewFragment. Each test gets a server started in setUp and
 * stopped in tearDown, with AppState reset on both sides. The second test stops the server first,
 * so the history request fails, and checks that its progress dialog still closes.
 */
package com.velvavia.tmbillmpos.view.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.view.activities.RecieptActivity;
import com.velvavia.tmbillmpos.view.fragments.BillPreviewFragment;
import com.velvavia.tmbillmpos.view.fragments.CustomerHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StandInServer;

/** The day's bills synced from the receipts screen, then a customer's history read back from the server. */
@RunWith(RobolectricTestRunner.class)
public class CustomerHistoryTest {

    /**
     * Started fresh for each test; the error test stops it early on purpose.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Reset before the server starts so nothing from an earlier test is left in place when
        // signing in.
        AppState.reset();
        server = StandInServer.start();
        // Needs the running server, so it must come after StandInServer.start().
        Sales.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
        AppState.reset();
    }

    /**
     * Casts whatever the id finds to TextView; a missing id gives a NullPointerException and a
     * view of another type gives a ClassCastException, either of which fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void syncedBillsShowInTheCustomersHistory() {
        MposRepository repo = new MposRepository(RuntimeEnvironment.getApplication());
        // C1 and C2 carry Ravi's name and phone, with quantities 9 and 12; the history should
        // count only these two.
        Sales.bill(repo, "C1", 1, 1, "fulfilled", "Lassi", "Drinks", 9, 40f, "Cash", "10:15:00", "Ravi", "9811111111");
        Sales.bill(repo, "C2", 2, 0, "fulfilled", "Paneer Tikka", "Starters", 12, 100f, "Card", "13:40:00", "Ravi", "9811111111");
        // C3 has no customer, so it is synced with the rest but must stay out of Ravi's history.
        Sales.bill(repo, "C3", 3, 0, "fulfilled", "Lassi", "Drinks", 1, 40f, "Cash", "14:00:00");

        RecieptActivity receipts = Robolectric.buildActivity(RecieptActivity.class).setup().get();
        shadowOf(receipts).clickMenuItem(R.id.action_Sync);
        // The sync dialog opened by the menu item is the latest dialog, and its sync button starts
        // the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.sync_button_id).performClick();
        // All three bills count here, including the one without a customer.
        AppState.idleUntil(() -> server.held("orders").size() == 3);
        // The alert carrying msg38 is taken as the end of the sync; until it appears the later
        // checks could run against a half-finished upload.
        AppState.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && receipts.getString(R.string.msg38).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        JsonArray held = server.held("orders");
        // Only the third order the server holds is read, and the check is on its first line's
        // title.
        assertEquals("Lassi", held.get(2).getAsJsonObject().getAsJsonArray("orderchildList").get(0).getAsJsonObject().get("title").getAsString());
        // synced bills are marked so the next sync leaves them out
        AppState.idleUntil(() -> repo.getSpecificOrder("C1").getOrder_check_flag() == 1);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A bare AppCompatActivity is enough as host; the fragment is given the phone and name
        // directly.
        new CustomerHistoryFragment("9811111111", "Ravi").show(host.getSupportFragmentManager(), "");
        // Idling the main looper lets the show transaction commit so the dialog exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 works because the bare host adds no fragments of its own.
        DialogFragment history = (DialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        // getRootView lets the later lookups search the whole dialog window, not just one branch
        // of it.
        View screen = history.getDialog().findViewById(R.id.total_orders_id).getRootView();
        // The history comes back from the server asynchronously, so the count is waited for rather
        // than read at once.
        AppState.idleUntil(() -> text(screen, R.id.total_orders_id).equals("2"));
        assertEquals("Ravi", text(screen, R.id.cust_name_id));
        // most ordered by quantity as a number: 12 Paneer Tikka beats 9 Lassi
        assertEquals("Paneer Tikka", text(screen, R.id.most_orders_id));
        assertEquals("0.0", text(screen, R.id.tv_due_amount));
        // Shows that the request to the server was keyed on the phone number passed to the
        // fragment.
        assertEquals("server asked for the customer's phone", "9811111111",
                server.requests("customer/history").get(0).body.getAsJsonObject().get("cust_mobile").getAsString());

        RecyclerView orders = screen.findViewById(R.id.cust_order_recycler_id);
        // Under Robolectric nothing lays the list out, so without measure and layout getChildCount
        // would be 0; 3000 pixels of height leaves room for both rows.
        orders.measure(0, 0);
        orders.layout(0, 0, 1080, 3000);
        assertEquals(2, orders.getChildCount());
        View first = orders.getChildAt(0);
        // Whichever order the list puts first is used, so the test does not depend on the list's
        // sort order.
        String orderId = text(first, R.id.cust_order_id);
        first.findViewById(R.id.cust_preview_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview is the second fragment on the host, added after the history dialog.
        BillPreviewFragment preview = (BillPreviewFragment) host.getSupportFragmentManager().getFragments().get(1);
        Dialog bill = preview.getDialog();
        assertEquals(orderId, text(bill.getWindow().getDecorView(), R.id.order_id));
        assertEquals("Ravi", text(bill.getWindow().getDecorView(), R.id.customer_name_id));
        assertEquals("S1001", text(bill.getWindow().getDecorView(), R.id.outlet_name_id));
        RecyclerView items = bill.findViewById(R.id.item_recycler_view_id);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 3000);
        assertEquals(1, items.getChildCount());
        // The one item line depends on which bill was first: C1 sold Lassi and C2 sold Paneer
        // Tikka.
        assertTrue(text(items.getChildAt(0), R.id.item_name_id).equals(orderId.equals("C1") ? "Lassi" : "Paneer Tikka"));
    }

    @Test
    public void historyRequestErrorClosesItsProgress() {
        // With the server stopped before the dialog opens, the history request can only fail.
        server.stop();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new CustomerHistoryFragment("9811111111", "Ravi").show(host.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws if no ProgressDialog was shown, which also fails the test.
        Dialog progress = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog).findFirst().get();
        // Passes only once the failure path has dismissed the progress dialog.
        AppState.idleUntil(() -> !progress.isShowing());
    }
}
