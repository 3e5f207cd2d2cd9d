/*
 * Tests the dine-in flow through Robolectric: items picked on a table become a KOT that is stored
 * and printed, more rounds become further KOTs, and the running KOTs can be edited, cancelled,
 * deleted or printed from the bill's old-KOT dialog. The bill itself takes discounts, charges and
 * split payment before it is settled and the table freed. setUp signs in, loads the menu and table
 * T1 and keeps T1's id in table; the KOT printer takes slot 1 and the bill printer slot 3. Screens
 * helpers open the table and add items, runningKots waits for the old-KOT dialog, and Shop.rows
 * reads the database.
 */
package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.add;
import static com.velvavia.tmbillmpos.view.orders.Screens.chooseFirstOption;
import static com.velvavia.tmbillmpos.view.orders.Screens.kotFor;
import static com.velvavia.tmbillmpos.view.orders.Screens.openTable;
import static com.velvavia.tmbillmpos.view.orders.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.DineInNextActivity;
import com.velvavia.tmbillmpos.view.activities.NewDineInActivity;
import com.velvavia.tmbillmpos.view.activities.TableActivity;
import com.velvavia.tmbillmpos.view.fragments.FullScreenDialogFragment;
import com.velvavia.tmbillmpos.view.fragments.NotiDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer;

/** Dine-in: a table's KOT, its running bill, and the bill settled. */
@RunWith(RobolectricTestRunner.class)
public class DineInOrderTest {
    private Shop.Printer kotPrinter, billPrinter;
    /**
     * The id Shop.table returned for T1, compared with the table_id and id columns stored by the
     * app.
     */
    private int table;

    @Before
    public void setUp() throws Exception {
        Shop.signIn();
        Shop.menu();
        table = Shop.table("T1");
        kotPrinter = new Shop.Printer();
        Shop.printer(1, kotPrinter);
        billPrinter = new Shop.Printer();
        Shop.printer(3, billPrinter);
    }

    @After
    public void tearDown() throws Exception {
        kotPrinter.close();
        billPrinter.close();
        Shop.close();
    }

    @Test
    public void threeItemsPickedOnATableAreSavedAndPrintedAsAKot() throws Exception {
        // openTable(0) opens the first table in the list, T1.
        NewDineInActivity dine = openTable(0);
        RecyclerView items = dine.findViewById(R.id.quick_item_recycler_view_id1);
        add(items, "Masala Dosa");
        add(items, "Filter Coffee");
        add(items, "Filter Coffee");
        add(items, "Pizza");
        // Pizza opens an options dialog; chooseFirstOption picks its first option, which the KOT
        // line below names as Large.
        chooseFirstOption();
        dine.findViewById(R.id.nextscreen_id1).performClick();
        DineInNextActivity kot = Screens.next(dine, DineInNextActivity.class);

        // Save-and-print writes the KOT and sends it to the KOT printer; the print happens
        // asynchronously, hence the wait.
        kot.findViewById(R.id.save_print_id).performClick();
        AppState.idleUntil(() -> kotPrinter.jobs() == 1);
        List<Map<String, String>> kots = Shop.rows("SELECT * FROM tmpos_kot");
        assertEquals(1, kots.size());
        assertEquals(String.valueOf(table), kots.get(0).get("table_id"));
        // Ordered by id, the lines come in the order the items were added: dosa, coffee, pizza.
        List<Map<String, String>> lines = Shop.rows("SELECT item_name, quantity FROM tmpos_kot_items WHERE kot_id=? ORDER BY id", kots.get(0).get("kot_id"));
        assertEquals(3, lines.size());
        assertEquals("Masala Dosa", lines.get(0).get("item_name"));
        // Four taps make three lines, because the two coffee taps merge into one line of quantity
        // 2.
        assertEquals(2, Double.parseDouble(lines.get(1).get("quantity")), 0);
        // The chosen option becomes part of the pizza line's item name.
        assertTrue(lines.get(2).get("item_name").contains("Large"));
    }

    @Test
    public void tableBilledWithDiscountAndChargeAndPaidByCashAndCardIsSavedPrintedAndFreed() throws Exception {
        // Adds a 10 discount named Staff, with "1" as its second argument, for the discount dialog
        // to offer.
        Shop.discount("Staff", "1", 10);
        // Adds a 20 charge named Service.
        Shop.charge("Service", 20, 0);
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa", "Filter Coffee", "Filter Coffee");
        next.findViewById(R.id.save_button_id).performClick();
        Screens.billLoaded(next, R.id.billing_recycler_id);

        next.findViewById(R.id.additional_charge_id1).performClick();
        Dialog charges = Screens.dialogWith(R.id.charges_recycler_view_id);
        row(charges.findViewById(R.id.charges_recycler_view_id), R.id.chargeName, "Service")
                .findViewById(R.id.charge_checkbox_id).performClick();
        charges.findViewById(R.id.apply_charges_id).performClick();
        // The bill is saved after the charge and before the discount.
        next.findViewById(R.id.billing_save_button_id).performClick();
        next.findViewById(R.id.discount_billing_id).performClick();
        row(Screens.dialogWith(R.id.category_recycler_view_id).findViewById(R.id.category_recycler_view_id), R.id.tvName, "Staff")
                .findViewById(R.id.tvName).performClick();

        next.findViewById(R.id.payment_billing_id).performClick();
        Dialog pay = Screens.dialogWith(R.id.split_paymentmode);
        // Switching to split mode lets several payment lines be added before settling.
        pay.findViewById(R.id.split_paymentmode).performClick();
        Spinner mode = pay.findViewById(R.id.paymentModeSpinner);
        // Index 0 of the spinner is Cash, which takes 100.
        mode.setSelection(0);
        ((EditText) pay.findViewById(R.id.edittextPaymentAmountId)).setText("100");
        pay.findViewById(R.id.split_paymentAdd).performClick();
        // The second line is added as Card without typing a new amount; the rows below expect it
        // to hold the 109 that is left.
        mode.setSelection(1);
        pay.findViewById(R.id.split_paymentAdd).performClick();
        pay.findViewById(R.id.btn_print_settle).performClick();
        // Settling prints the bill on the slot-3 printer; the wait makes sure the settle has
        // finished before the order is read.
        AppState.idleUntil(() -> billPrinter.jobs() == 1);

        // 200 of items, 10% off (20), 5% tax on the rest (9), the 20 service charge
        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        assertEquals("fulfilled", order.get("order_state"));
        assertEquals(200, Double.parseDouble(order.get("order_subtotal")), 0.001);
        assertEquals(20, Double.parseDouble(order.get("discount")), 0.001);
        assertEquals(9, Double.parseDouble(order.get("order_level_total_taxes")), 0.001);
        // 200 - 20 = 180, plus 9 tax and the 20 charge gives 209; the charge is not taxed.
        assertEquals(209, Double.parseDouble(order.get("order_total")), 0.001);
        // More than one payment line stores the payment as "Split".
        assertEquals("Split", order.get("payment"));
        String id = order.get("order_id");
        assertEquals(2, Shop.rows("SELECT * FROM tmpos_order_child WHERE orderMasterId=?", id).size());
        assertEquals("[{payment_option=Cash, amount=100}, {payment_option=Card, amount=109}]",
                Shop.rows("SELECT payment_option, amount FROM tmpos_order_payment WHERE order_id=? ORDER BY amount", id).toString());
        assertEquals("[{title=Service, amount=20}]",
                Shop.rows("SELECT title, amount FROM tmpos_order_charges WHERE order_id=?", id).toString());
        // After settlement T1's table_color is empty, which is how the table is marked free.
        assertEquals("", Shop.rows("SELECT table_color FROM tmpos_table WHERE id=?", table).get(0).get("table_color"));
    }

    /** The running-KOT dialog opened from the bill ("old KOT"), once its rows are in. */
    private static View runningKots(DineInNextActivity next) {
        // The dialog is opened from the bill tab, so the bill list must be filled first.
        Screens.billLoaded(next, R.id.billing_recycler_id);
        next.findViewById(R.id.old_kot_button_id).performClick();
        // The fragment is added asynchronously and its adapter is set later, so the wait checks
        // for the fragment, its view, an adapter and at least one row, in that order, before
        // anything is read.
        AppState.idleUntil(() -> {
            Fragment f = next.getSupportFragmentManager().findFragmentByTag(FullScreenDialogFragment.TAG);
            if (f == null || f.getView() == null) return false;
            RecyclerView rows = f.getView().findViewById(R.id.dialogrcv_id);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        // Returns the view of the fragment the wait found, looked up again by the same tag.
        return next.getSupportFragmentManager().findFragmentByTag(FullScreenDialogFragment.TAG).getView();
    }

    @Test
    public void itemsAddedToARunningTableGoOnASecondKotAndAQuantityIsUpdated() throws Exception {
        // Two rounds on the same table, each saved as its own KOT.
        kotFor(openTable(0), "Masala Dosa").findViewById(R.id.save_button_id).performClick();
        DineInNextActivity next = kotFor(openTable(0), "Filter Coffee");
        next.findViewById(R.id.save_button_id).performClick();
        // numbered on from the store's KOT reset schedule that sign-in carries
        assertEquals("[{kot_number=1}, {kot_number=2}]", Shop.rows("SELECT kot_number FROM tmpos_kot WHERE table_id=? ORDER BY kot_id", table).toString());

        View kots = runningKots(next);
        // Tapping the dosa row's main content opens the quantity dialog.
        row(kots.findViewById(R.id.dialogrcv_id), R.id.menuename_id, "Masala Dosa")
                .findViewById(R.id.view_list_main_content).performClick();
        Dialog qty = Screens.dialogWith(R.id.update_qty_edittext_id);
        ((EditText) qty.findViewById(R.id.update_qty_edittext_id)).setText("3");
        qty.findViewById(R.id.update_qty_button_id).performClick();

        Map<String, String> dosa = Shop.rows("SELECT quantity, amount FROM tmpos_kot_items WHERE item_name='Masala Dosa'").get(0);
        assertEquals(3, Double.parseDouble(dosa.get("quantity")), 0);
        // 3 × 120 = 360: the amount is worked again from the new quantity, at a unit price of 120
        // for the dosa.
        assertEquals(360, Double.parseDouble(dosa.get("amount")), 0.001);
    }

    @Test
    public void aCancelledKotItemKeepsItsReasonAndACancelKotIsPrinted() throws Exception {
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa", "Filter Coffee");
        next.findViewById(R.id.save_button_id).performClick();

        View kots = runningKots(next);
        row(kots.findViewById(R.id.dialogrcv_id), R.id.menuename_id, "Filter Coffee")
                .findViewById(R.id.checkbox_id).performClick();
        // The cancel checkbox puts the dialog into cancel mode; the cancel button then asks for a
        // reason for the ticked coffee.
        kots.findViewById(R.id.cancel_checkbox_id).performClick();
        kots.findViewById(R.id.cancel_kot_button_id1).performClick();
        Dialog reason = Screens.dialogWith(R.id.cancel_kot);
        ((EditText) reason.findViewById(R.id.cancel_kot)).setText("Guest changed mind");
        reason.findViewById(R.id.submit_kot).performClick();
        // The cancellation prints a cancel KOT, the only job on the KOT printer.
        AppState.idleUntil(() -> kotPrinter.jobs() == 1);

        // The dosa keeps status 1 while the cancelled coffee moves to 3; the row stays in the
        // table with its reason.
        assertEquals("[{item_name=Masala Dosa, status=1}, {item_name=Filter Coffee, status=3}]",
                Shop.rows("SELECT item_name, status FROM tmpos_kot_items ORDER BY id").toString());
        // the reason goes out with the live KOT update
        StandInServer server = Shop.server();
        // Waits for any sync/order request whose JSON body carries the reason.
        AppState.idleUntil(() -> server.requests("sync/order").stream()
                .anyMatch(r -> r.body.toString().contains("\"reason\":\"Guest changed mind\"")));
    }

    @Test
    public void anEmptyCartIsRefusedWithItsMessage() throws Exception {
        NewDineInActivity dine = openTable(0);
        // The empty cart is taken on to the KOT screen, and the refusal comes only at
        // save-and-print.
        dine.findViewById(R.id.nextscreen_id1).performClick();
        DineInNextActivity next = Screens.next(dine, DineInNextActivity.class);
        next.findViewById(R.id.save_print_id).performClick();

        assertEquals(next.getString(R.string.no_item), Screens.lastToast());
        assertEquals(0, Shop.rows("SELECT * FROM tmpos_kot").size());
        // The refusal writes no KOT and prints nothing.
        assertEquals(0, kotPrinter.jobs());
    }

    @Test
    public void aTableWithASavedBillOpensOnItsBill() throws Exception {
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa");
        next.findViewById(R.id.save_button_id).performClick();
        Screens.billLoaded(next, R.id.billing_recycler_id);
        // Saving the bill leaves the table with a saved bill.
        next.findViewById(R.id.billing_save_button_id).performClick();

        TableActivity tables = Robolectric.buildActivity(TableActivity.class).setup().get();
        // The table list fills asynchronously, so the wait is for its adapter before the first row
        // is tapped.
        AppState.idleUntil(() -> ((RecyclerView) tables.findViewById(R.id.table_recycler_id)).getAdapter() != null);
        row(tables.findViewById(R.id.table_recycler_id), 0).findViewById(R.id.table_cardview_id).performClick();
        DineInNextActivity bill = Screens.next(tables, DineInNextActivity.class);
        // The table opens on page 1 of the pager, the bill page, not page 0.
        assertEquals(1, ((ViewPager) bill.findViewById(R.id.viewpagergallery51)).getCurrentItem());
    }

    @Test
    public void aDiscountOnWhatABillHasAboveAnAmountItDoesNotReachLeavesTheBillAsItIs() throws Exception {
        Shop.discount("Staff", "1", 10);
        // A 10% customized discount, set active, that applies above 500 on order type "0".
        tmpos_customized_discount above = new tmpos_customized_discount();
        above.setTitle("Above 500");
        above.setType(1);
        above.setAmount(10);
        above.setOrder_type_new("0");
        above.setDiscount_after_amount(500);
        above.setIs_active(1);
        Shop.db().daoAccessCustomizedDiscount().insertCustomizedDiscount(above);
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa", "Filter Coffee", "Filter Coffee");
        next.findViewById(R.id.save_button_id).performClick();
        Screens.billLoaded(next, R.id.billing_recycler_id);
        next.findViewById(R.id.billing_save_button_id).performClick();

        next.findViewById(R.id.discount_billing_id).performClick();
        // The customized discount is picked by its title in its own list in the discount dialog.
        row(Screens.dialogWith(R.id.customise_discount_recycler_view_id).findViewById(R.id.customise_discount_recycler_view_id),
                R.id.tvName, "Above 500").findViewById(R.id.tvName).performClick();

        // 200 of items has nothing above 500 to take 10% off: 200 and 5% tax stay
        assertEquals("Not available", Screens.lastToast());
        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        // The 200 bill stays at 200 plus 10 tax, 210.
        assertEquals(210, Double.parseDouble(order.get("order_total")), 0.001);
    }

    @Test
    public void minusOnAnOptionLineStopsAtOne() throws Exception {
        NewDineInActivity dine = openTable(0);
        RecyclerView items = dine.findViewById(R.id.quick_item_recycler_view_id1);
        add(items, "Pizza");
        chooseFirstOption();
        // A long press on the pizza line opens the modify dialog.
        row(items, R.id.textView, "Pizza").performLongClick();
        Dialog modify = ShadowDialog.getLatestDialog();
        View line = row(modify.findViewById(R.id.modify_item_recycler_id), 0);
        line.findViewById(R.id.minusButton).performClick();
        // Two minus presses on a line of quantity 1 must leave it at 1.
        line.findViewById(R.id.minusButton).performClick();
        modify.findViewById(R.id.done_modify_qty_button_id).performClick();
        dine.findViewById(R.id.nextscreen_id1).performClick();
        DineInNextActivity kot = Screens.next(dine, DineInNextActivity.class);

        kot.findViewById(R.id.save_print_id).performClick();
        AppState.idleUntil(() -> kotPrinter.jobs() == 1);
        List<Map<String, String>> lines = Shop.rows("SELECT item_name, quantity FROM tmpos_kot_items");
        assertEquals(1, lines.size());
        assertEquals(1, Double.parseDouble(lines.get(0).get("quantity")), 0);
    }

    @Test
    public void theCustomerPickedOfTwoWithOneNameIsTheOneOnTheKot() throws Exception {
        // Two customers share the name Meera and differ only by phone.
        for (String phone : new String[]{"9811111111", "9822222222"}) {
            tmpos_customer c = new tmpos_customer();
            c.setName("Meera");
            c.setPhone(phone);
            Shop.db().daoAccessCustomer().insertCustomer(c);
        }
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa");
        // the screen takes no pick in its first second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The spinner's label joins name and phone, so picking "Meera-9811111111" must store that
        // phone on the KOT, not the other Meera's.
        Screens.pick(next.getWindow().getDecorView().findViewWithTag("SearchableSpinner7"), "Meera-9811111111");
        next.findViewById(R.id.save_button_id).performClick();
        assertEquals("[{customer_name=Meera, customer_mobile=9811111111}]",
                Shop.rows("SELECT customer_name, customer_mobile FROM tmpos_kot").toString());
    }

    @Test
    public void theOptionsOfAnItemGoWithItsKotToTheServer() throws Exception {
        // With live tracking on, the saved KOT is sent to the server, which holds it under "kots".
        SharedPref.write("live_tracking", "1");
        NewDineInActivity dine = openTable(0);
        add(dine.findViewById(R.id.quick_item_recycler_view_id1), "Pizza");
        chooseFirstOption();
        dine.findViewById(R.id.nextscreen_id1).performClick();
        Screens.next(dine, DineInNextActivity.class).findViewById(R.id.save_button_id).performClick();
        StandInServer server = Shop.server();
        AppState.idleUntil(() -> server.held("kots").size() == 1);
        // The first item of the first KOT sent, read from sync_kot_item_list.
        JsonObject item = server.held("kots").get(0).getAsJsonObject().getAsJsonArray("sync_kot_item_list").get(0).getAsJsonObject();
        // The option chosen in the dialog travels as option_name inside the item's
        // kot_order_option_list.
        assertEquals("Large", item.getAsJsonArray("kot_order_option_list").get(0).getAsJsonObject().get("option_name").getAsString());
    }

    @Test
    public void anEmptyOrZeroQuantityLeavesTheKotItemAsItWas() throws Exception {
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa");
        next.findViewById(R.id.save_button_id).performClick();
        View kots = runningKots(next);
        // the list takes no tap in its first second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(kots.findViewById(R.id.dialogrcv_id), R.id.menuename_id, "Masala Dosa")
                .findViewById(R.id.view_list_main_content).performClick();
        Dialog qty = Screens.dialogWith(R.id.update_qty_edittext_id);
        // An empty entry and then "0" are submitted in turn on the same dialog; neither may change
        // the stored quantity.
        for (String entry : new String[]{"", "0"}) {
            ((EditText) qty.findViewById(R.id.update_qty_edittext_id)).setText(entry);
            qty.findViewById(R.id.update_qty_button_id).performClick();
        }
        // The dosa stays at 1 after both tries.
        assertEquals(1, Double.parseDouble(Shop.rows("SELECT quantity FROM tmpos_kot_items").get(0).get("quantity")), 0);
    }

    @Test
    public void deletedKotItemsAreNoLongerSelectedForPrinting() throws Exception {
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa", "Filter Coffee");
        next.findViewById(R.id.save_button_id).performClick();
        View kots = runningKots(next);
        row(kots.findViewById(R.id.dialogrcv_id), R.id.menuename_id, "Filter Coffee")
                .findViewById(R.id.checkbox_id).performClick();
        // The ticked coffee is deleted, and the following dialog's submit confirms it.
        kots.findViewById(R.id.delete_kot_button_id1).performClick();
        Screens.dialogWith(R.id.submit_kot).findViewById(R.id.submit_kot).performClick();
        // In print mode the dosa was never ticked and the deleted coffee is gone, so nothing is
        // left to print and the no-print message is shown.
        kots.findViewById(R.id.print_checkbox_id).performClick();
        kots.findViewById(R.id.print_button_id1).performClick();
        assertEquals(next.getString(R.string.nothing_to_print), Screens.lastToast());
    }

    @Test
    public void theRunningKotsComeBackWithTheirSettingsWhenTheScreenIsRecreated() throws Exception {
        // A value of 0 turns off deleting on the old-KOT dialog for dine-in billing.
        SharedPref.write("delete_kot_oldkot_billing_dinein", 0);
        kotFor(openTable(0), "Masala Dosa").findViewById(R.id.save_button_id).performClick();
        // The KOT screen is built directly from an intent with activity_flag 2, not through the
        // table screen.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), DineInNextActivity.class).putExtra("activity_flag", 2);
        ActivityController<DineInNextActivity> screen = Robolectric.buildActivity(DineInNextActivity.class, intent).setup();
        runningKots(screen.get());
        // recreate destroys and rebuilds the activity; runningKots is called again on the new
        // instance.
        screen.recreate();
        View kots = runningKots(screen.get());
        // The delete button is still disabled after recreation, so the setting is applied again
        // when the screen is rebuilt.
        assertFalse(kots.findViewById(R.id.delete_kot_button_id1).isEnabled());
    }

    @Test
    public void waiterCallsAreListedWithTheirTables() {
        mydb db = mydb.getDatabase(RuntimeEnvironment.getApplication());
        // Two waiter calls for the signed-in store: one message names T1, the other names no
        // table.
        for (String message : new String[]{"Waiter called on T1", "Call from the button"}) {
            mpos_waiter_notifications call = new mpos_waiter_notifications();
            call.setStore_id(SharedPref.read("store_id", ""));
            call.setMessage(message);
            db.daoAccessWaiteNotifications().insertNoti(call);
        }

        TableActivity tables = Robolectric.buildActivity(TableActivity.class).setup().get();
        shadowOf(tables).clickMenuItem(R.id.action_noti);
        // Idling the main looper lets the notification dialog fragment attach before the fragments
        // are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotiDialogFragment calls = null;
        // The last NotiDialogFragment found is kept; if none is attached, calls stays null and the
        // next line throws.
        for (Fragment f : tables.getSupportFragmentManager().getFragments()) {
            if (f instanceof NotiDialogFragment) calls = (NotiDialogFragment) f;
        }
        RecyclerView rows = calls.getDialog().findViewById(R.id.dialognoti_rcv);
        AppState.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand, 1080 by 3000 pixels, so the RecyclerView
        // creates a child view for each of the two rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 3000);
        assertEquals(2, rows.getChildCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_table)).getText().toString());
        // Sorting removes any dependence on row order; the call that names no table shows "Table:
        // " with nothing after it.
        Collections.sort(shown);
        assertEquals(List.of("Table: ", "Table: T1"), shown);
    }

    @Test
    public void minusOnAKotQuantityOfOneHalfDoesNotSaveItBelowZero() throws Exception {
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa");
        next.findViewById(R.id.save_button_id).performClick();
        View kots = runningKots(next);
        // the list takes no tap in its first second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(kots.findViewById(R.id.dialogrcv_id), R.id.menuename_id, "Masala Dosa")
                .findViewById(R.id.view_list_main_content).performClick();
        Dialog qty = Screens.dialogWith(R.id.update_qty_edittext_id);
        ((EditText) qty.findViewById(R.id.update_qty_edittext_id)).setText("0.5");
        qty.findViewById(R.id.update_minus_id).performClick();
        qty.findViewById(R.id.update_qty_button_id).performClick();
        // The stored quantity stays 0.5: the minus does not save a value below zero.
        assertEquals(0.5, Double.parseDouble(Shop.rows("SELECT quantity FROM tmpos_kot_items").get(0).get("quantity")), 0);
    }
}
