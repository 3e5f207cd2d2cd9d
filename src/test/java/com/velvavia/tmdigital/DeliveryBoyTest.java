/*
 * Drives LoginActivity and DeliveryBoyActivity against a fresh StandInServer, with the
 * first-launch flag cleared. The tests cover a rider signing in, a stored session routing at
 * start, and completed-order paging. They also cover a status update and a failed request, and
 * check the server's held "digital_orders" and recorded requests. ridersScreen signs in the store
 * with AppState and sets the rider's phone before building the screen, so the list shows that
 * rider's orders.
 */
package com.velvavia.tmdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.singleton.PrefManager;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;
import com.velvavia.tmchannel.ChannelStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.StandInServer;

/** A delivery boy's start: the launcher opens his own orders on DeliveryBoyActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryBoyTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppState.reset();
        new PrefManager(ApplicationProvider.getApplicationContext()).setFirstTimeLaunch(false);
    }

    @After
    public void tearDown() {
        server.stop();
        AppState.reset();
    }

    @Test
    public void aDeliveryBoySignsInToHisOwnOrders() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("rider1");
        ((EditText) login.findViewById(R.id.et_password)).setText("rider123");
        login.findViewById(R.id.btnLogin).performClick();
        // The login screen finishes once it has handled the sign-in reply, so waiting for that
        // covers the asynchronous call.
        AppState.idleUntil(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DeliveryBoyActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so it gets whatever LoginActivity put in it.
        DeliveryBoyActivity screen = Robolectric.buildActivity(DeliveryBoyActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.order_recyclerview11);
        AppState.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Karan", ((TextView) ChannelStandIn.row(list, 0).findViewById(R.id.cust_name)).getText().toString());
    }

    @Test
    public void aDeliveryBoysStoredSessionOpensHisOrders() {
        // With a store id and the delivery boy designation stored, LoginActivity routes at setup
        // with no sign-in.
        SharedPref.write("store_id", "S1001");
        SharedPref.write("user_designation", "delivery boy");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DeliveryBoyActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The store's session with rider1's phone: the screen lists the orders of rider1. */
    private DeliveryBoyActivity ridersScreen() throws Exception {
        AppState.signIn(server);
        // The phone picks whose orders the screen requests.
        SharedPref.write("user_phone", "9822222222");
        DeliveryBoyActivity screen = Robolectric.buildActivity(DeliveryBoyActivity.class).setup().get();
        AppState.idleUntil(() -> ((RecyclerView) screen.findViewById(R.id.order_recyclerview11)).getAdapter() != null);
        return screen;
    }

    @Test
    public void scrollingToTheEndOfCompletedOrdersAddsNoDuplicates() throws Exception {
        for (int i = 0; i < 6; i++) {
            // Copies the held order at index 1 six times as DG2000 to DG2005, all fulfilled, so
            // the completed tab shows six.
            JsonObject order = server.held("digital_orders").get(1).getAsJsonObject();
            order.addProperty("order_id", "DG200" + i);
            order.addProperty("order_state", "fulfilled");
            server.add("digital_orders", order.toString());
        }
        DeliveryBoyActivity screen = ridersScreen();
        RecyclerView list = screen.findViewById(R.id.order_recyclerview11);
        ((BottomNavigationView) screen.findViewById(R.id.nav_view1)).setSelectedItemId(R.id.navigation_completed1);
        AppState.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // Lays the list out so the scroll has rows to move.
        ChannelStandIn.row(list, 0);
        // Scrolls far past the end to ask for another page, which shows a loading dialog until its
        // reply is handled.
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog loading = ShadowDialog.getLatestDialog();
        AppState.idleUntil(() -> !loading.isShowing());
        // Three requests in all means scrolling asked for at most one more page. A count of 6
        // means none of its rows were added a second time.
        assertEquals(3, server.requests("deliveryboy/order").size());
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void statusUpdateClosesItsProgressAndReloadsTheScreen() throws Exception {
        DeliveryBoyActivity screen = ridersScreen();
        RecyclerView list = screen.findViewById(R.id.order_recyclerview11);
        ChannelStandIn.row(list, 0).findViewById(R.id.btnOnlineAccept).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // A new latest dialog means the status reply was handled; by then the held order has moved
        // on and the progress is closed.
        AppState.idleUntil(() -> ShadowDialog.getLatestDialog() != progress);
        assertEquals("food ready", server.held("digital_orders").get(1).getAsJsonObject().get("order_state").getAsString());
        assertFalse(progress.isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void riderListErrorClosesItsProgress() throws Exception {
        DeliveryBoyActivity screen = ridersScreen();
        RecyclerView list = screen.findViewById(R.id.order_recyclerview11);
        View row = ChannelStandIn.row(list, 0);
        // Stopping the server after the row is laid out makes the next request fail, and its
        // progress dialog must still close.
        server.stop();
        row.findViewById(R.id.online_delivery_id).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        AppState.idleUntil(() -> !search.isShowing());
    }
}
