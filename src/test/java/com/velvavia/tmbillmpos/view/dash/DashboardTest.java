/*
 * Drives the post-sign-in dashboard, ChooseActivity, under Robolectric against StandInServer. The
 * server records every request by path (requests) and serves its data lists by key (held). Menu
 * tests tap Load Menu and wait on the request chain, menu/catalogue first and modifiers-groups
 * last, with item/multi-prices in between for multi-price stores, then compare local table row
 * counts. The failure tests check that a bad reply ends the load so it can start again. The rest
 * cover the day and shift opening dialogs, when logout is refused, bill sync payloads, a payment
 * deep link and the activation alert.
 */
package com.velvavia.tmbillmpos.view.dash;

import static com.velvavia.tmbillmpos.view.dash.Dash.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.discounted_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.ChooseActivity;
import com.velvavia.tmbillmpos.view.activities.DineInNextActivity;
import com.velvavia.tmbillmpos.view.activities.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** The dashboard after sign-in: menu download, and the checks it runs. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * restartWith replaces this server when a test needs different data.
     */
    private StandInServer server;
    /**
     * Stays null until a test signs in; tearDown ends its lifecycle only when it was set.
     */
    private ActivityController<ChooseActivity> dashboard;

    @Before
    public void setUp() throws Exception {
        // Local state is cleared before the server starts, so no test sees another test's database
        // or preferences.
        Dash.freshApp();
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        if (dashboard != null) dashboard.pause().stop().destroy();
        server.stop();
        AppState.reset();
    }

    @Test
    public void signedInDashboardDownloadsTheMenu() {
        dashboard = Dash.signIn();
        dashboard.get().findViewById(R.id.load_menu_id).performClick();

        int items = server.held("items").size();
        // Waiting on both the last request of the chain and the item row count makes sure the load
        // has also finished writing rows.
        AppState.idleUntil(() -> server.requests("modifiers-groups").size() == 1 && count("tmpos_menu_child") == items);
        assertEquals(1, server.requests("menu/catalogue").size());
        // Each local table must hold exactly as many rows as the server's matching list.
        assertEquals(server.held("categories").size(), count("tmpos_category"));
        assertEquals(server.held("option_group").size(), count("tmpos_option_groups"));
        assertEquals(server.held("options").size(), count("tmpos_options"));
        assertEquals(server.held("table").size(), count("tmpos_table"));
        assertEquals(server.held("charges").size(), count("tmpos_charges"));
        assertEquals(server.held("payment_mode").size(), count("tmpos_payment_mode"));
        assertEquals(server.held("customer").size(), count("tmpos_customer"));
        // The first item is looked up by its item_refid, so its title must have been stored
        // against that same id.
        assertEquals(server.held("items").get(0).getAsJsonObject().get("title").getAsString(),
                Dash.text("SELECT title FROM tmpos_menu_child WHERE item_refid = "
                        + server.held("items").get(0).getAsJsonObject().get("item_refid").getAsString()));
    }

    @Test
    public void multiPriceStoreAlsoDownloadsItsPrices() throws Exception {
        com.google.gson.JsonObject data = standInData();
        // Multi-price is switched on with the text "1" in the store data, which adds the
        // item/multi-prices call to the chain.
        data.getAsJsonObject("store").addProperty("multi_price", "1");
        restartWith(data);
        dashboard.get().findViewById(R.id.load_menu_id).performClick();

        AppState.idleUntil(() -> server.requests("modifiers-groups").size() == 1 && count("Tmpos_Item_Prices") == 1);
        assertEquals(1, server.requests("item/multi-prices").size());
        // Item 101 must be stored at price 130, the price the server data gives it.
        assertEquals("130", Dash.text("SELECT price FROM Tmpos_Item_Prices WHERE item_id = 101"));
    }

    @Test
    public void itemDiscountRulesKeepTheirTimeWindow() throws Exception {
        com.google.gson.JsonObject data = standInData();
        com.google.gson.JsonArray items = data.getAsJsonObject("catalogue").getAsJsonArray("items");
        // One rule with an 11:00 to 15:00 window. Item one gets it wrapped in an array and item
        // two gets it as a bare object, so both forms must be read.
        String rule = "{\"on_qty\":2,\"get_qty\":1,\"discount_id\":7,\"item_id_list\":\"101\",\"discount_name\":\"B2G1\","
                + "\"percentage_off\":\"100\",\"has_restrictions\":false,\"from\":\"11:00\",\"to\":\"15:00\"}";
        items.get(0).getAsJsonObject().add("discounted_items", com.google.gson.JsonParser.parseString("[" + rule + "]"));
        items.get(1).getAsJsonObject().add("discounted_items", com.google.gson.JsonParser.parseString(rule));
        restartWith(data);
        dashboard.get().findViewById(R.id.load_menu_id).performClick();

        // Two rows means each form produced one stored rule.
        AppState.idleUntil(() -> server.requests("modifiers-groups").size() == 1 && count("discounted_items") == 2);
        for (int i = 0; i < 2; i++) {
            discounted_items stored = mydb.getDatabase(RuntimeEnvironment.getApplication()).daoDiscountedItems()
                    .fetchDiscount(items.get(i).getAsJsonObject().get("item_refid").getAsString());
            assertEquals("11:00", stored.getFrom());
            assertEquals("15:00", stored.getTo());
        }
    }

    @Test
    public void catalogueWithAnItemMissingAFieldEndsTheLoad() throws Exception {
        com.google.gson.JsonObject data = standInData();
        // Dropping hsn_code from one item is enough to end the load at the catalogue step.
        data.getAsJsonObject("catalogue").getAsJsonArray("items").get(0).getAsJsonObject().remove("hsn_code");
        restartWith(data);
        loadMenuEndsAt("menu/catalogue");
    }

    @Test
    public void catalogueWithACategoryMissingAFieldEndsTheLoad() throws Exception {
        com.google.gson.JsonObject data = standInData();
        // A category without its description must end the load the same way.
        data.getAsJsonObject("catalogue").getAsJsonArray("categories").get(0).getAsJsonObject().remove("description");
        restartWith(data);
        loadMenuEndsAt("menu/catalogue");
    }

    @Test
    public void catalogueWithANonNumericCategoryFlagEndsTheLoad() throws Exception {
        com.google.gson.JsonObject data = standInData();
        // The flag is sent as text that cannot be read as a number.
        data.getAsJsonObject("catalogue").getAsJsonArray("categories").get(0).getAsJsonObject().addProperty("active", "yes");
        restartWith(data);
        loadMenuEndsAt("menu/catalogue");
    }

    @Test
    public void catalogueAnsweredSignInAgainEndsTheLoad() throws Exception {
        dashboard = Dash.signIn();
        // The token from before the second sign-in is written back, so the app calls the server
        // with a token it no longer accepts.
        String token = SharedPref.read("token", "");
        AppState.signIn(server); // the same user signs in on another device
        SharedPref.write("token", token);
        loadMenuEndsAt("menu/catalogue");
    }

    @Test
    public void menuWithNoItemsEndsTheLoad() throws Exception {
        com.google.gson.JsonObject data = standInData();
        // An empty items list must end the load right after the catalogue.
        data.getAsJsonObject("catalogue").add("items", new com.google.gson.JsonArray());
        restartWith(data);
        loadMenuEndsAt("menu/catalogue");
    }

    @Test
    public void multiPriceMissingAFieldStillLoadsTheModifiers() throws Exception {
        com.google.gson.JsonObject data = standInData();
        data.getAsJsonObject("store").addProperty("multi_price", "1");
        // A multi-price entry without ref must not stop the load; the wait succeeds only if
        // modifiers-groups is still requested.
        data.getAsJsonArray("multi_prices").get(0).getAsJsonObject().remove("ref");
        restartWith(data);
        dashboard.get().findViewById(R.id.load_menu_id).performClick();

        AppState.idleUntil(() -> server.requests("modifiers-groups").size() == 1);
    }

    @Test
    public void multiPriceStoreWithNoItemsEndsTheLoad() throws Exception {
        com.google.gson.JsonObject data = standInData();
        data.getAsJsonObject("store").addProperty("multi_price", "1");
        // With no items, a multi-price store stops at the catalogue, before asking for prices.
        data.getAsJsonObject("catalogue").add("items", new com.google.gson.JsonArray());
        restartWith(data);
        loadMenuEndsAt("menu/catalogue");
    }

    @Test
    public void modifierMissingAFieldEndsTheLoad() throws Exception {
        com.google.gson.JsonObject data = standInData();
        // a modifier with every field the app reads but sku
        data.getAsJsonObject("modifiers").add("modifiers", com.google.gson.JsonParser.parseString("[{\"id\":1,"
                + "\"unique_id\":\"M1\",\"tmpos_id\":\"1\",\"store_id\":\"S1001\",\"menu_id\":1,\"group_id\":1,"
                + "\"item_id\":101,\"short_code\":\"CH\",\"title\":\"Cheese\",\"subtitle\":\"\",\"price\":\"20\","
                + "\"description\":\"\",\"min\":0,\"max\":1,\"extra\":\"0\",\"free\":0,\"defaultQty\":0,"
                + "\"has_variants\":0,\"has_customisation\":0,\"has_nested_mg\":0,\"default_selected\":0,"
                + "\"status\":1,\"rank\":1,\"tags\":\"\",\"assets\":\"\",\"extra_details\":\"\"}]"));
        restartWith(data);
        // The load must get as far as modifiers-groups and end there.
        loadMenuEndsAt("modifiers-groups");
    }

    /** Restarts the stand-in server with the given data and signs in on it. */
    private void restartWith(com.google.gson.JsonObject data) throws Exception {
        // The old server stops first, and signing in again runs the new dashboard against the
        // restarted server.
        server.stop();
        server = StandInServer.start(data.toString());
        dashboard = Dash.signIn();
    }

    /**
     * Taps Load Menu and waits until the load has ended after the given call: its progress dialog
     * closed, and a second tap loads the catalogue again.
     */
    private void loadMenuEndsAt(String call) {
        android.view.View load = dashboard.get().findViewById(R.id.load_menu_id);
        load.performClick();
        // The dialog raised by the tap is captured now; a later dialog would take its place as the
        // latest one.
        Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The load has ended once the given call was made exactly once and its progress dialog has
        // closed.
        AppState.idleUntil(() -> server.requests(call).size() == 1 && !loading.isShowing());
        // A second catalogue request shows that the first load left nothing that blocks a new one.
        load.performClick();
        AppState.idleUntil(() -> server.requests("menu/catalogue").size() == 2);
    }

    @Test
    public void menuIsNotReloadedWhileATableIsBusy() {
        dashboard = Dash.signIn();
        tmpos_table busy = new tmpos_table();
        busy.setTable_name("T1");
        // Action flag 1 marks the table as in use.
        busy.setTable_action_flag(1);
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessTable().insertTable(busy);

        dashboard.get().findViewById(R.id.load_menu_id).performClick();
        Dialog attention = Dash.topDialog();
        assertEquals(dashboard.get().getString(R.string.msg30),
                ((TextView) attention.findViewById(android.R.id.message)).getText().toString());
        // Only the warning appears; no catalogue request is sent.
        assertEquals(0, server.requests("menu/catalogue").size());
    }

    @Test
    public void openingBalanceAndShiftStartAreRecorded() {
        dashboard = Dash.signIn();
        // Signing in with no open day raises the opening balance dialog first.
        Dialog day = Dash.topDialog();
        Dash.type(day, R.id.edit_opening_id, "500");
        day.findViewById(R.id.submit_open_id1).performClick();
        // Submitting the day opens a second, separate dialog for the shift.
        Dialog shift = Dash.topDialog();
        assertNotSame(day, shift);
        assertEquals("Start Shift", ((TextView) shift.findViewById(R.id.day_title_id)).getText().toString());
        Dash.type(shift, R.id.edit_opening_id, "200");
        shift.findViewById(R.id.submit_open_id1).performClick();

        AppState.idleUntil(() -> count("tmpos_day_end") == 1 && count("tmpos_user_shift_end") == 1);
        // The balances read back as text: 500 for the day and 200 for the shift.
        assertEquals("500", Dash.text("SELECT opening_balance FROM tmpos_day_end WHERE day_start_by_user = 'manager'"));
        assertEquals("200", Dash.text("SELECT opening_balance FROM tmpos_user_shift_end WHERE shift_start_by_user = 'manager'"));
        // Both preference keys are set once the day and the shift have started.
        assertFalse(SharedPref.read("day_start", "").isEmpty());
        assertFalse(SharedPref.read("shift_start", "").isEmpty());

        // with the day and the shift open, the dashboard asks for neither again
        dashboard.pause().stop().destroy();
        // A new dashboard over the stored day and shift must raise no opening dialog.
        dashboard = Robolectric.buildActivity(ChooseActivity.class).setup();
        assertFalse(Dash.topDialog().isShowing());
    }

    @Test
    public void negativeOpeningBalanceIsRefused() {
        dashboard = Dash.signIn();
        Dialog day = Dash.topDialog();
        // A negative amount keeps the dialog open and writes no day row.
        Dash.type(day, R.id.edit_opening_id, "-5");
        day.findViewById(R.id.submit_open_id1).performClick();
        assertTrue(day.isShowing());
        assertEquals("Invalid opening balance", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("tmpos_day_end"));
    }

    @Test
    public void logoutIsRefusedWhileAKotIsOpenAndDoneWhenNone() {
        dashboard = Dash.signIn();
        tmpos_kot kot = new tmpos_kot();
        // Status 1 marks the KOT as open, which blocks logout.
        kot.setStatus(1);
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessTmposKot().insertTmposKot(kot);

        confirmLogout();
        assertEquals(dashboard.get().getString(R.string.sorry_we_cant_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(dashboard.get().isFinishing());
        assertEquals("manager", SharedPref.read("username", ""));

        // Setting status 0 on every KOT clears the block, so the second confirm goes ahead.
        mydb.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL("UPDATE tmpos_kot SET status = 0");
        confirmLogout();
        AppState.idleUntil(() -> server.requests("store/logout").size() == 1);
        assertTrue(dashboard.get().isFinishing());
        Intent next = Dash.next(dashboard.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The logout request names the signed-in user, and the store id is cleared afterwards.
        assertEquals("manager", server.requests("store/logout").get(0).body.getAsJsonObject().get("username").getAsString());
        assertEquals("", SharedPref.read("store_id", ""));
    }

    @Test
    public void logoutRefusedForAnUnsyncedBillIsNotDoneWhenTheBillIsSyncedLater() {
        // A fulfilled bill with one line that has not been synced is enough to refuse logout.
        tmpos_order bill = new tmpos_order();
        bill.setOrder_id("U1");
        bill.setStore_id("S1001");
        bill.setOrder_state("fulfilled");
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessOrder().insertOrder(bill);
        tmpos_order_child line = new tmpos_order_child();
        line.setOrderMasterId("U1");
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessOrderChild().insertOrderChild(line);
        dashboard = Dash.signIn();

        confirmLogout();
        // Logout is refused with the sync toast; the bill is then synced through the sync dialog.
        AppState.idleUntil(() -> "Sorry we can't logout , Please sync the data from receipt section.".equals(ShadowToast.getTextOfLatestToast()));
        dashboard.get().findViewById(R.id.tmbill_sync).performClick();
        Dash.clickText(Dash.topDialog(), "Sync");
        // order_check_flag 1 marks the bill as synced.
        AppState.idleUntil(() -> "1".equals(Dash.text("SELECT order_check_flag FROM tmpos_order WHERE order_id = 'U1'")));
        // A two-second deadline bounds the wait, since the expected outcome is that the activity
        // never finishes.
        long until = System.currentTimeMillis() + 2000;
        AppState.idleUntil(() -> dashboard.get().isFinishing() || System.currentTimeMillis() > until);
        assertFalse(dashboard.get().isFinishing());
        assertEquals("manager", SharedPref.read("username", ""));
        assertEquals(0, server.requests("store/logout").size());
    }

    @Test
    public void syncedBillCarriesItsTaxOnceWithTheTotal() {
        // Two lines, each of quantity 2, with tax values 1.5 and 2.5: 1.5 × 2 + 2.5 × 2 = 8.0.
        unsyncedBill("U1", 1.5f, 2.5f);
        dashboard = Dash.signIn();

        syncBills();
        AppState.idleUntil(() -> server.held("orders").size() == 1);
        com.google.gson.JsonArray taxes = server.held("orders").get(0).getAsJsonObject()
                .getAsJsonObject("extra_details").getAsJsonArray("tax");
        // A single tax entry of 8.0 means the line taxes were summed once, not listed per line or
        // counted twice.
        assertEquals(1, taxes.size());
        assertEquals(8.0, taxes.get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void billSyncedAgainAfterAFailedUploadSendsItsDateAndTimeOnce() throws Exception {
        unsyncedBill("U1", 1.5f);
        dashboard = Dash.signIn();

        // Stopping the server makes the first upload fail; the test waits for its dialog to close
        // before starting a new server.
        server.stop();
        syncBills();
        Dialog uploading = Dash.topDialog();
        AppState.idleUntil(() -> !uploading.isShowing());
        server = StandInServer.start();
        syncBills();
        AppState.idleUntil(() -> server.requests("sync/order").size() == 1);
        // The created_time sent must be the bill's date and time joined once, so a retry does not
        // carry the date a second time.
        assertEquals("2026-01-05 10:15:00", server.requests("sync/order").get(0).body.getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("created_time").getAsString());
    }

    /** A fulfilled bill the dashboard offers to sync, made at 2026-01-05 10:15:00, one line of two units per unit tax value. */
    private static void unsyncedBill(String orderId, float... lineTaxes) {
        tmpos_order bill = new tmpos_order();
        bill.setOrder_id(orderId);
        bill.setStore_id("S1001");
        bill.setOrder_state("fulfilled");
        bill.setMy_order_date("2026-01-05");
        bill.setMy_order_time("10:15:00");
        bill.setCreated_time("10:15:00");
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessOrder().insertOrder(bill);
        // One line per tax value given, each of quantity 2.
        for (float tax : lineTaxes) {
            tmpos_order_child line = new tmpos_order_child();
            line.setOrderMasterId(orderId);
            line.setTax_value(tax);
            line.setQuantity(2);
            mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessOrderChild().insertOrderChild(line);
        }
    }

    private void syncBills() {
        // Opens the sync dialog and confirms with its Sync button.
        dashboard.get().findViewById(R.id.tmbill_sync).performClick();
        Dash.clickText(Dash.topDialog(), "Sync");
    }

    /** The stand-in server's default data, to change before a server starts with it. */
    private static com.google.gson.JsonObject standInData() throws Exception {
        // Reads the default data file as UTF-8 JSON, so a test can edit it before passing it to
        // restartWith.
        return com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(StandInServer.DEFAULT_DATA)), "UTF-8")).getAsJsonObject();
    }

    private void confirmLogout() {
        // Taps logout and confirms with the dialog's yes button.
        dashboard.get().findViewById(R.id.tmbill_logout).performClick();
        Dash.topDialog().findViewById(R.id.alert_dialog_yes_id).performClick();
        Dash.topDialog();
    }

    @Test
    public void paytmSuccessIsSavedAndReopensTheDineInBill() {
        dashboard = Dash.signIn();
        tmpos_order order = new tmpos_order();
        order.setOrder_id("P1");
        order.setStore_id("S1001");
        // The orderId in the deep link below must match this saved order.
        order.setBilling_type(1);
        mydb.getDatabase(RuntimeEnvironment.getApplication()).daoAccessOrder().insertOrder(order);

        // The deep link reaches the running dashboard as a new intent. Its amount of 25000 is
        // saved as 250, so it is read as hundredths and divided by 100.
        dashboard.newIntent(new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class).putExtra("deeplink",
                "sampledeeplink://payment?amount=25000&orderId=P1&status=SUCCESS&txnId=T9&responsePayMode=UPI"));
        Dialog result = Dash.topDialog();
        assertEquals("Transaction Status : SUCCESS", ((TextView) result.findViewById(R.id.txtresp)).getText().toString());
        // Closing the result dialog saves the transaction and opens the bill with activity_flag 3.
        result.findViewById(R.id.ok).performClick();

        AppState.idleUntil(() -> server.requests("paytm/SaveTransaction").size() == 1);
        com.google.gson.JsonObject txn = server.requests("paytm/SaveTransaction").get(0).body.getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("T9", txn.get("transaction_id").getAsString());
        assertEquals("250", txn.get("amount").getAsString());
        Intent bill = Dash.next(dashboard.get());
        assertEquals(DineInNextActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(3, bill.getIntExtra("activity_flag", 0));
    }

    @Test
    public void expiredActivationShowsTheAlert() {
        // An expiry of yesterday makes the activation already expired when the dashboard starts.
        SharedPref.write("activation_expiry", Dash.daysFromToday(-1));
        SharedPref.write("username", "manager");
        dashboard = Robolectric.buildActivity(ChooseActivity.class).setup();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(dashboard.get().getString(R.string.msg48),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void activationStillValidShowsNoAlert() {
        // With no expiry stored, no alert dialog is created at all.
        SharedPref.write("username", "manager");
        dashboard = Robolectric.buildActivity(ChooseActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
