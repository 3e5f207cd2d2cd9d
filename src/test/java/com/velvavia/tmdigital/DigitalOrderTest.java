/*
 * Drives DigitalOrderActivity under Robolectric against a StandInServer that is started fresh for
 * each test; setUp signs in before the activity is built and waits until its order list has rows.
 * Tests act through the UI (row clicks, action buttons, dialogs, bottom-navigation tabs) and then
 * check what the server holds for an order id through serverOrder, or the jobs a printer receives.
 * advance joins the two: it finds DG1001's row whose action button shows a label, clicks it, and
 * waits for the server's order_state. The push tests build MyFirebaseMessagingService directly and
 * give it RemoteMessages whose message field is JSON carrying the shown msg. AppState is reset on
 * both ends so no sign-in carries between tests.
 */
package com.velvavia.tmdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmchannel.ChannelStandIn;
import com.velvavia.tmchannel.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.printer.WifiPrinter;
import stubs.server.StandInServer;

/** The digital orders screen: the store's orders with items and totals, their states, delivery boy and bill. */
@RunWith(RobolectricTestRunner.class)
public class DigitalOrderTest {
    StandInServer server;
    ActivityController<DigitalOrderActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The server starts first because signIn is given it.
        server = StandInServer.start();
        AppState.reset();
        AppState.signIn(server);
        controller = Robolectric.buildActivity(DigitalOrderActivity.class).setup();
        // Waits for the first load, so every test starts with a filled list;
        // placedOrdersListedWithItemsAndTotals then expects exactly one row.
        AppState.idleUntil(() -> list().getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
        AppState.reset();
    }

    private RecyclerView list() {
        // The same id is looked up on each call, so after a tab switch this returns the list the
        // new tab shows.
        return controller.get().findViewById(R.id.order_recyclerview11);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private JsonObject serverOrder(String id) {
        // Linear scan by order_id; null when nothing matches, and callers dereference the result,
        // so a missing order throws inside the wait.
        for (JsonElement o : server.held("digital_orders")) {
            if (o.getAsJsonObject().get("order_id").getAsString().equals(id)) return o.getAsJsonObject();
        }
        return null;
    }

    private void tab(int item) {
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view1)).setSelectedItemId(item);
    }

    /** Clicks DG1001's action button once it reads label, then waits until the server holds state. */
    private void advance(String label, String state) {
        // A one-element array lets the lambda record the row, since a lambda captures only
        // effectively final locals.
        View[] row = new View[1];
        AppState.idleUntil(() -> {
            for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
                View r = ChannelStandIn.row(list(), i);
                // Both the id suffix and the button label must match, so a row whose button has
                // not yet changed label is skipped until it does; with no break, the last match
                // wins.
                if (text(r, R.id.order_id).endsWith("(Id:DG1001)") && label.equals(text(r, R.id.btnOnlineAccept))) row[0] = r;
            }
            return row[0] != null;
        });
        row[0].findViewById(R.id.btnOnlineAccept).performClick();
        // Waits on the server's copy rather than the screen, so the state change has been saved.
        AppState.idleUntil(() -> state.equals(serverOrder("DG1001").get("order_state").getAsString()));
    }

    @Test
    public void placedOrdersListedWithItemsAndTotals() {
        // Only DG1001 is on the opening tab; DG1002 is already acknowledged on the server, as
        // acknowledgedFoodReadyAndDispatched checks.
        assertEquals(1, list().getAdapter().getItemCount());
        View row = ChannelStandIn.row(list(), 0);
        assertEquals("Meena", text(row, R.id.cust_name));
        assertEquals("\u20b9210", text(row, R.id.ordertotal_price));
        row.findViewById(R.id.neworder_linear_id).performClick();
        Dialog items = ShadowDialog.getLatestDialog();
        assertEquals("Total: \u20b9210", text(items.getWindow().getDecorView(), R.id.txtItemTotal));
        View item = ChannelStandIn.row(items.findViewById(R.id.order_itemlist_recyclerview), 0);
        assertEquals("Masala Dosa", text(item, R.id.txtItemName));
        assertEquals("2 X \u20b9100", text(item, R.id.txtQtyPrice));
    }

    @Test
    public void acknowledgedFoodReadyAndDispatched() {
        // Once accepted, the order leaves the opening tab, which empties, and is found again on
        // the running tab.
        advance("Accept", "acknowledged");
        AppState.idleUntil(() -> list().getAdapter().getItemCount() == 0);
        tab(R.id.navigation_running1);
        advance("Mark Food Ready", "food ready");
        advance("Mark Dispatched", "dispatched");
        // DG1002 keeps its state, so the clicks reached DG1001 alone.
        assertEquals("acknowledged", serverOrder("DG1002").get("order_state").getAsString());
    }

    @Test
    public void deliveryBoyAssigned() {
        ChannelStandIn.row(list(), 0).findViewById(R.id.online_delivery_id).performClick();
        // The rider list fills after the dialog opens, so the test waits for it before reading row
        // 0.
        AppState.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rider_recycler_id) != null);
        View rider = ChannelStandIn.row(ShadowDialog.getLatestDialog().findViewById(R.id.rider_recycler_id), 0);
        assertEquals("Suresh", text(rider, R.id.custname_id));
        rider.findViewById(R.id.customer_linear_id).performClick();
        AppState.idleUntil(() -> "Suresh".equals(serverOrder("DG1001").get("delivery_boy_name").getAsString()));
        // The phone is read only after the name arrives, so both come from the same assignment.
        assertEquals("9822222222", serverOrder("DG1001").get("delivery_boy_phone").getAsString());
    }

    @Test
    public void billPrinted() throws Exception {
        WifiPrinter printer = new WifiPrinter(0);
        try {
            ChannelStandIn.printerOne(printer);
            ChannelStandIn.row(list(), 0).findViewById(R.id.neworder_linear_id).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogueBillPrint).performClick();
            // Waits up to 10,000 ms for one job and expects exactly one, so a duplicate print
            // fails.
            assertEquals(1, printer.awaitJobs(1, 10_000).size());
        } finally {
            // Closed in finally so a failed assertion still frees the printer.
            printer.close();
        }
    }

    @Test
    public void pushedDigitalOrderRaisesNewOrderDialog() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Digital order");
        data.putString("message", "{\"msg\":\"New digital order DG1003\",\"flag\":100}");
        service.onMessageReceived(new RemoteMessage(data));
        AppState.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Order_Msg) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("New digital order DG1003", text(alert.getWindow().getDecorView(), R.id.Order_Msg));
        assertNotNull(alert.findViewById(R.id.digital_order_text_id));
    }

    @Test
    public void alertClosedWithBackLetsTheNextPushRaiseOne() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The dialog shown before any push, possibly null; each round waits for a newer one.
        Dialog shown = ShadowDialog.getLatestDialog();
        for (int i = 3; i <= 4; i++) {
            Bundle data = new Bundle();
            data.putString("title", "Digital order");
            data.putString("message", "{\"msg\":\"New digital order DG100" + i + "\",\"flag\":100}");
            service.onMessageReceived(new RemoteMessage(data));
            Dialog before = shown;
            // before is a copy because shown is reassigned and the lambda needs an effectively
            // final value.
            AppState.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
            shown = ShadowDialog.getLatestDialog();
            assertEquals("New digital order DG100" + i, text(shown.getWindow().getDecorView(), R.id.Order_Msg));
            // Closing with back lets the next round show that a new push still raises its own
            // alert.
            shown.onBackPressed();
        }
    }
}
