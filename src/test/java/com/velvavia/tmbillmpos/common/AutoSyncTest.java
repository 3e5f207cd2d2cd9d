/*
 * Checks that unsynced orders and expenses reach the server and are marked, once syncing runs
 * through the periodic worker DoWorkManager schedules or through SyncDataToServer called directly.
 * One StandInServer serves the whole class. Each test signs in to it, marks the active network as
 * validated and starts WorkManager through the app's startup provider before inserting rows. The
 * tests then wait on the local database and afterwards look for their own ids in what the server
 * holds.
 */
package com.velvavia.tmbillmpos.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkManager;

import com.google.gson.JsonElement;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.AutoSync.DoWorkManager;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.StandInServer;

/** Auto sync as the general settings start it: the periodic worker sends what is not synced yet and marks it. */
@RunWith(RobolectricTestRunner.class)
public class AutoSyncTest {

    /**
     * Shared by every test in the class, so the records it holds build up across tests.
     */
    private static StandInServer server;
    private Context context;
    private MposRepository repo;
    private mydb db;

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
        // Sign-in happens before the database and repository are created.
        StandIn.signIn(server);
        db = mydb.getDatabase(context);
        repo = new MposRepository(context);
        // a connected network that the system has validated (WorkManager's CONNECTED constraint asks both)
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaches the validated capabilities to whichever network getActiveNetwork reports.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
        // the system creates the manifest's startup provider (it starts WorkManager) as the app starts;
        // Robolectric creates a manifest provider on first use
        context.getContentResolver().acquireContentProviderClient("com.velvavia.androidx-startup").close();
    }

    @After
    public void tearDown() {
        // Stops the periodic work so it does not keep running into the next test.
        WorkManager.getInstance(context).cancelAllWork();
    }

    @Test
    public void workerSendsUnsyncedOrdersAndExpenses() throws Exception {
        tmpos_order order = new tmpos_order();
        order.setOrder_id("AS1");
        order.setStore_id("S1001");
        order.setOrder_state("fulfilled");
        order.setCharges("0");
        order.setOrder_total(84f);
        order.setMy_order_date("2024-05-01");
        order.setCreated_time("09:10:00");
        order.setMy_order_time("09:10:00");
        // The order, its one line and the expense are all stored before the work is scheduled, so
        // its first run finds them.
        db.daoAccessOrder().insertOrder(order);
        tmpos_order_child child = new tmpos_order_child();
        child.setOrderMasterId("AS1");
        child.setItem_id("102");
        child.setTitle("Idli Sambar");
        child.setQuantity(1f);
        child.setTax_per(5f);
        child.setTax_value(4f);
        db.daoAccessOrderChild().insertOrderChild(child);
        tmpos_expense expense = new tmpos_expense();
        expense.setExpense_id("E1");
        expense.setStore_id("S1001");
        expense.setCategory_name("Milk");
        expense.setAmount(150f);
        db.daoAccessExpense().insertexpense(expense);

        // Schedules the work under the name auto_sync_work, with 15 passed as given.
        new DoWorkManager(context, 15).startWorkManager("auto_sync_work");

        // Done when fetchNewOrder1 returns nothing and the first stored expense has sync flag 1;
        // get(0) relies on this test storing a single expense.
        AppState.idleUntil(() -> repo.fetchNewOrder1().isEmpty()
                && db.daoAccessExpense().fetchAllExpense1().get(0).getSync_flag() == 1);
        boolean orderSent = false, expenseSent = false;
        // Looks for this test's id among everything held, since the shared server may also hold
        // records from other tests.
        for (JsonElement o : server.held("orders")) orderSent |= o.getAsJsonObject().get("order_id").getAsString().equals("AS1");
        for (JsonElement e : server.held("expenses")) expenseSent |= e.getAsJsonObject().get("expense_id").getAsString().equals("E1");
        assertEquals(true, orderSent);
        assertEquals(true, expenseSent);
    }

    @Test
    public void anOrderWithNoItemLinesDoesNotHoldBackTheSync() throws Exception {
        tmpos_order order = new tmpos_order();
        order.setOrder_id("AS2");
        order.setStore_id("S1001");
        // Cancelled, with no total set and, unlike the first test, no item lines stored.
        order.setOrder_state("cancelled");
        order.setCharges("0");
        order.setMy_order_date("2024-05-01");
        order.setCreated_time("09:20:00");
        order.setMy_order_time("09:20:00");
        db.daoAccessOrder().insertOrder(order);
        tmpos_expense expense = new tmpos_expense();
        expense.setExpense_id("E2");
        expense.setStore_id("S1001");
        expense.setCategory_name("Gas");
        expense.setAmount(90f);
        db.daoAccessExpense().insertexpense(expense);

        // what the worker runs
        new SyncDataToServer(context).SyncToServer();

        // Same condition as the first test: the order without lines must still leave
        // fetchNewOrder1 empty, and the expense must still be flagged.
        AppState.idleUntil(() -> repo.fetchNewOrder1().isEmpty()
                && db.daoAccessExpense().fetchAllExpense1().get(0).getSync_flag() == 1);
        boolean orderSent = false, expenseSent = false;
        for (JsonElement o : server.held("orders")) orderSent |= o.getAsJsonObject().get("order_id").getAsString().equals("AS2");
        for (JsonElement e : server.held("expenses")) expenseSent |= e.getAsJsonObject().get("expense_id").getAsString().equals("E2");
        assertEquals(true, orderSent);
        assertEquals(true, expenseSent);
    }
}
