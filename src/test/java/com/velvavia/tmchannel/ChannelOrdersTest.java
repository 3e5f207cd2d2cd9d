/*
 * Opens ChannelMainHmeActivity against a fresh StandInServer for each test, with the session that
 * ChannelStandIn.channelSession stores. Rows are read through ChannelStandIn.row. Outcomes are
 * checked against the server's held "channel_orders" and its recorded requests. push feeds a
 * RemoteMessage straight to MyFirebaseMessagingService, and addOrder adds more held orders before
 * a tab reload. setUp waits for the adapter, so each test starts after the first order load.
 */
package com.velvavia.tmchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmchannel.utils.NotificationUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubs.printer.WifiPrinter;
import stubs.server.StandInServer;

/** The channel orders screen: orders by state, accepting one, its KOT, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class ChannelOrdersTest {
    StandInServer server;
    ActivityController<ChannelMainHmeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppState.reset();
        ChannelStandIn.channelSession(server);
        controller = Robolectric.buildActivity(ChannelMainHmeActivity.class).setup();
        // The first order query answers asynchronously, and no row exists before the adapter is
        // set.
        AppState.idleUntil(() -> list().getAdapter() != null);
    }

    @After
    public void tearDown() {
        // An order query still in flight (Get Orders) would land in the next test's screen.
        AppState.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
        server.stop();
        AppState.reset();
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.order_recyclerview1);
    }

    private String customer(int i) {
        return ((TextView) ChannelStandIn.row(list(), i).findViewById(R.id.cust_name)).getText().toString();
    }

    private String serverState(int id) {
        // Looks up the held order whose id matches and returns its state, or null when no order
        // has that id.
        for (JsonElement o : server.held("channel_orders")) {
            if (o.getAsJsonObject().get("id").getAsInt() == id) return o.getAsJsonObject().get("order_state").getAsString();
        }
        return null;
    }

    @Test
    public void ordersListedByState() {
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Neha", customer(0));
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_running);
        // The count alone would already be 1 on the old list, so the wait also needs the new
        // customer.
        AppState.idleUntil(() -> list().getAdapter().getItemCount() == 1 && "Arjun".equals(customer(0)));
        assertEquals("Mark Food Ready", ((TextView) ChannelStandIn.row(list(), 0).findViewById(R.id.btnOnlineAccept)).getText().toString());
    }

    @Test
    public void acceptedOrderMovesOnAtTheServer() {
        ChannelStandIn.row(list(), 0).findViewById(R.id.btnOnlineAccept).performClick();
        AppState.idleUntil(() -> !server.requests("channel/v1/order/status").isEmpty());
        // The held order 1 changes state while the request names the step that follows it.
        assertEquals("Acknowledged", serverState(1));
        assertEquals("Food Ready", server.requests("channel/v1/order/status").get(0).body.getAsJsonObject().get("next_status").getAsString());
    }

    @Test
    public void kotPrinted() throws Exception {
        // Closed in finally so a failed assertion does not leave the printer open for later tests.
        WifiPrinter printer = new WifiPrinter(0);
        try {
            // Stored as printer 1 before the click, so the print path finds it.
            ChannelStandIn.printerOne(printer);
            ChannelStandIn.row(list(), 0).findViewById(R.id.neworder_linear_id).performClick();
            Dialog items = ShadowDialog.getLatestDialog();
            assertEquals("Neha", ((TextView) items.findViewById(R.id.txtItemCustomerName)).getText().toString());
            items.findViewById(R.id.btnDialoguePrint).performClick();
            // Waits up to 10,000 ms for one job. ISO-8859-1 turns each byte into one character, so
            // the length check means the job carried bytes.
            assertEquals(1, printer.awaitJobs(1, 10_000).size());
            assertTrue(new String(printer.jobs().get(0), StandardCharsets.ISO_8859_1).length() > 0);
        } finally {
            printer.close();
        }
    }

    private void push(int flag, String msg) {
        // A new service is built and created for every message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "New order");
        // The payload is a JSON string under "message", with msg quoted as is, so msg must not
        // contain quotes. In these tests flag 1 raises the order dialog and flag 14 raises the
        // waiter-call toast.
        data.putString("message", "{\"msg\":\"" + msg + "\",\"flag\":" + flag + ",\"table_id\":\"5\",\"table_name\":\"T5\",\"store_id\":\"S1001\"}");
        service.onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void pushedOrderRaisesNewOrderDialog() {
        push(1, "New order from swiggy");
        // The dialog is shown by work posted to the main thread, so the test waits until the
        // newest dialog has the order message view.
        AppState.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Order_Msg) != null);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("New order from swiggy", ((TextView) alert.findViewById(R.id.Order_Msg)).getText().toString());
        alert.findViewById(R.id.btnGetOrders).performClick();
        // Get Orders also starts an order query, which tearDown waits for.
        assertFalse(alert.isShowing());
    }

    @Test
    public void pushedWaiterCallRaisesItsAlert() {
        push(14, "Table T5 calls a waiter");
        AppState.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Table T5 calls a waiter", ShadowToast.getTextOfLatestToast());
        // The waiter call that FastItemsMenuLoad keeps carries the table_name from the payload.
        assertEquals("T5", FastItemsMenuLoad.getWaiterCall().getTable_name());
    }

    @Test
    public void dataPushWithoutMessageIsHandled() {
        Bundle data = new Bundle();
        data.putString("title", "New order");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void notificationPushWithoutBodyIsHandled() {
        Bundle data = new Bundle();
        // The gcm.n. keys make RemoteMessage carry a notification with a title and no body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "New order");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    @Test
    public void orderAlertClosedWithBackLetsTheNextOneShow() {
        push(1, "New order from swiggy");
        AppState.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Order_Msg) != null);
        Dialog first = ShadowDialog.getLatestDialog();
        first.onBackPressed();
        assertFalse(first.isShowing());
        push(1, "New order from zomato");
        // Runs the posted work for the second push, which must open a new dialog after the first
        // was closed with back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A copy of the stand-in's first order under another id, state and merchant reference. */
    private void addOrder(int id, String state, String ref) {
        JsonObject o = server.held("channel_orders").get(0).getAsJsonObject();
        o.addProperty("id", id);
        o.addProperty("order_state", state);
        JsonObject details = o.getAsJsonObject("json_data").getAsJsonObject("order").getAsJsonObject("details");
        // Each copy gets its own details id, for example id 3 gives 880003. merchant_ref_id is the
        // value the search matches.
        details.addProperty("id", 880000 + id);
        details.addProperty("merchant_ref_id", ref);
        server.add("channel_orders", o.toString());
    }

    private String label(int i) {
        return ((TextView) ChannelStandIn.row(list(), i).findViewById(R.id.btnOnlineAccept)).getText().toString();
    }

    private SearchView search() {
        return controller.get().findViewById(R.id.searchview_menu_id);
    }

    @Test
    public void placedOrderOnARecycledRowOffersAccept() {
        // After acceptance row 0 is relabelled. Searching then shows the placed order in a reused
        // row, which must offer Accept and a visible Reject and not keep the old label.
        addOrder(3, "Placed", "S3003");
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_new);
        AppState.idleUntil(() -> list().getAdapter().getItemCount() == 2);
        ChannelStandIn.row(list(), 0).findViewById(R.id.btnOnlineAccept).performClick();
        AppState.idleUntil(() -> "Mark Dispatched".equals(label(0)));
        search().setQuery("S3003", false);
        AppState.idleUntil(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Accept", label(0));
        assertEquals(View.VISIBLE, ChannelStandIn.row(list(), 0).findViewById(R.id.btnOnlineReject).getVisibility());
    }

    @Test
    public void loadedPagesStayAfterASearchIsCleared() {
        // Adds eleven completed orders, C0 to C10. The tab first shows 10 of them, and the
        // eleventh arrives only by scrolling.
        for (int i = 0; i <= 10; i++) addOrder(10 + i, "Completed", "C" + i);
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_completed);
        AppState.idleUntil(() -> list().getAdapter().getItemCount() == 10);
        RecyclerView list = list();
        // The list is made two rows tall, and the scroll of 100 heights reaches its end and asks
        // for the next page.
        int height = 2 * ChannelStandIn.row(list, 0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        list.scrollBy(0, 100 * height);
        // Advances the main looper two seconds so delayed paging work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppState.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // "C1" matches C1 and C10, so the count falls below 10. Clearing the search must bring
        // back all 11 loaded rows, not just the first page.
        search().setQuery("C1", false);
        AppState.idleUntil(() -> list.getAdapter().getItemCount() < 10);
        search().setQuery("", false);
        AppState.idleUntil(() -> list.getAdapter().getItemCount() >= 10);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void secondOrderAlertLeavesNoSoundRinging() {
        // Registers the notification sound so ShadowMediaPlayer can prepare it, with 1000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + controller.get().getPackageName() + "/" + R.raw.notification),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        push(1, "New order from swiggy");
        // Keeps the player of the first alert before the second push replaces the static field.
        // After Get Orders, that earlier player must not still be started.
        MediaPlayer first = NotificationUtils.mPlayer;
        push(1, "New order from zomato");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGetOrders).performClick();
        assertFalse(shadowOf(first).getState() == ShadowMediaPlayer.State.STARTED);
    }
}
