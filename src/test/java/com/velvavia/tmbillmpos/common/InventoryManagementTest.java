/*
 * Checks that InventoryManagement keeps the item stock held by the StandInServer in step with
 * local bills. setUp gives each test a freshly signed-in store and database, and bill() writes one
 * order with one child through the Room DAOs. Each test then calls one InventoryManagement entry
 * point and polls AppState.idleUntil until the background work leaves its mark in the database,
 * the preferences or the server's held data. The server is shared by the whole class, so stock is
 * read just before each call and checked as a difference, not an absolute value.
 */
package com.velvavia.tmbillmpos.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.model.Item;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/**
 * Stock kept by the server follows the bills: a saved bill takes its items off, a cancelled one puts them
 * back; a saved bill is synced, and a session that a newer sign-in ended asks to sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryManagementTest {

    /**
     * Started once in startServer and stopped in stopServer, so stock the server holds carries
     * over from one test to the next.
     */
    private static StandInServer server;
    private Context context;
    private MposRepository repo;
    private mydb db;
    /**
     * Keeps at most two decimal places; the same instance goes to the constructor and to
     * manageStock.
     */
    private final DecimalFormat decimal = new DecimalFormat("#.##");

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Reset and sign in first; the database and repository are taken afterwards so they belong
        // to the state StandIn.signIn leaves.
        StandIn.signIn(server);
        db = mydb.getDatabase(context);
        repo = new MposRepository(context);
    }

    /** A fulfilled bill of 2 Masala Dosa (item 101) at 120 with 5% tax. */
    private void bill(String orderId, String state) {
        // The totals agree: 2 × 120 = 240 subtotal, 5% of 240 = 12 tax, 240 + 12 = 252 total; the
        // child's tax_value of 6 is 5% of one unit at 120.
        tmpos_order order = new tmpos_order();
        order.setOrder_id(orderId);
        order.setStore_id("S1001");
        order.setUser_id("manager");
        order.setOrder_state(state);
        order.setBill_number(7);
        order.setCharges("0");
        order.setOrder_subtotal(240f);
        order.setOrder_level_total_taxes(12f);
        order.setOrder_total(252f);
        order.setMy_order_date("2024-05-01");
        order.setCreated_time("12:30:00");
        order.setMy_order_time("12:30:00");
        db.daoAccessOrder().insertOrder(order);
        // The child links to its order by the string order id given to setOrderMasterId, not by a
        // row id.
        tmpos_order_child child = new tmpos_order_child();
        child.setOrderMasterId(orderId);
        // "101" is the item_refid that StandIn.stock looks up on the server.
        child.setItem_id("101");
        child.setTitle("Masala Dosa");
        child.setPrice(120f);
        child.setQuantity(2f);
        child.setTotal(240f);
        child.setTax_name("GST");
        child.setTax_per(5f);
        child.setTax_value(6f);
        db.daoAccessOrderChild().insertOrderChild(child);
    }

    @Test
    public void savedBillReducesStockAndIsSyncedToTheServer() throws Exception {
        bill("QB1", "fulfilled");
        // Read before the call, so the test checks only the change that the child's quantity of 2
        // causes.
        double before = StandIn.stock(server, "101");

        new InventoryManagement(decimal).manageStock("QB1", context, repo, db, decimal);

        // Both conditions must hold before asserting; the stock update and the sync finish in the
        // background, so checking straight after manageStock could still see the old stock.
        AppState.idleUntil(() -> repo.getSpecificOrder("QB1").getDraftprint_status() == 1
                && repo.fetchNewOrder1().isEmpty());
        // A fulfilled bill for quantity 2 takes 2 off, for example 50 before and 48 after.
        assertEquals(before - 2, StandIn.stock(server, "101"), 0.001);
        boolean synced = false;
        // `|=` keeps synced true once any held order has order_id "QB1".
        for (JsonElement o : server.held("orders")) {
            synced |= o.getAsJsonObject().get("order_id").getAsString().equals("QB1");
        }
        assertEquals(true, synced);
        // order_flag is 1 after a sync goes through; the re-sign-in test expects 0 when it does
        // not.
        assertEquals(1, repo.getSpecificOrder("QB1").getOrder_flag());
    }

    @Test
    public void cancelledBillPutsStockBack() throws Exception {
        bill("QB2", "cancelled");
        double before = StandIn.stock(server, "101");
        // the items of the bill as the receipt screen sends them
        List<Item> items = new ArrayList<>();
        // Rebuilds the bill's items from its saved children; options come from getOtionforReduce
        // by the child's row id, and qty is the child's quantity of 2.
        for (tmpos_order_child c : repo.getOrderChildOrderIdWise1("QB2")) {
            Item item = new Item();
            item.setOptions(repo.getOtionforReduce(c.getId()));
            item.setId(c.getId());
            item.setItem_id(c.getItem_id());
            item.setName(c.getTitle());
            item.setQty(c.getQuantity());
            items.add(item);
        }

        new InventoryManagement(decimal).ReverseInventory(context, "QB2", items, 1, "S1001", repo, "cancelled");

        // A cancelled bill is marked with draftprint_status 2, where a saved one gets 1.
        AppState.idleUntil(() -> repo.getSpecificOrder("QB2").getDraftprint_status() == 2);
        // The quantity of 2 goes back, for example 50 before and 52 after.
        assertEquals(before + 2, StandIn.stock(server, "101"), 0.001);
    }

    @Test
    public void aSessionEndedByANewerSignInAsksToSignInAgain() throws Exception {
        bill("QB3", "fulfilled");
        // This sign-in uses its own HTTP client, so the token read next is still the one setUp
        // stored; only the server knows of the newer sign-in.
        StandIn.signInElsewhere(server);
        String oldToken = SharedPref.read("token", "");
        // A plain Activity is enough to host the dialog and to record which activity is started
        // next.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        new InventoryManagement(decimal).syncLiveBill(repo, db, "QB3", screen);

        AppState.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog relogin = ShadowDialog.getLatestDialog();
        ((EditText) relogin.findViewById(R.id.username_id)).setText("manager");
        ((EditText) relogin.findViewById(R.id.password_id)).setText("manager123");
        // Fills the dialog's fields and clicks its sign-in view.
        relogin.findViewById(R.id.sign_in_id).performClick();
        // A token that differs from oldToken shows the new sign-in's answer has been stored.
        AppState.idleUntil(() -> !SharedPref.read("token", "").equals(oldToken));
        assertEquals(ChooseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // QB3 stays unflagged, because the call made with the ended session did not sync it.
        assertEquals(0, repo.getSpecificOrder("QB3").getOrder_flag());
    }
}
