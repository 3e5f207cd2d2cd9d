/*
 * Runs delivery orders end to end through Robolectric: a new customer posted to the server and
 * then picked, the Delivery charge and the delivery boy Ravi added, and the bill saved and paid.
 * Other tests check that the older delivery screen hands its cart to the same KOT screen, and that
 * a second round on a running delivery goes under the same table with its own item note. setUp
 * loads the menu, the charge and the rider through Shop and registers printers for slots 1 and 4.
 * Results are read back with Shop.rows and from the server's recorded requests.
 */
package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.add;
import static com.velvavia.tmbillmpos.view.orders.Screens.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.DeliveryActivity;
import com.velvavia.tmbillmpos.view.activities.DeliveryNextActivity;
import com.velvavia.tmbillmpos.view.activities.NewDeliveryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.server.StandInServer;

/** Delivery: a new customer, a delivery charge and a delivery boy on a billed and paid order. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderTest {
    private StandInServer server;
    private Shop.Printer kotPrinter, billPrinter;

    @Before
    public void setUp() throws Exception {
        server = Shop.signIn();
        Shop.menu();
        // Registers a 30 charge named Delivery, the one checked on the bill below.
        Shop.charge("Delivery", 30, 3);
        // Ravi becomes the delivery boy listed in the rider dialog.
        Shop.deliveryBoy("Ravi", "9822222222");
        kotPrinter = new Shop.Printer();
        Shop.printer(1, kotPrinter);
        billPrinter = new Shop.Printer();
        // Only slot 4 gets a bill printer here.
        Shop.printer(4, billPrinter);
    }

    @After
    public void tearDown() throws Exception {
        kotPrinter.close();
        billPrinter.close();
        Shop.close();
    }

    @Test
    public void anOrderForANewCustomerWithDeliveryChargeAndDeliveryBoyIsBilledAndPaid() throws Exception {
        NewDeliveryActivity delivery = Robolectric.buildActivity(NewDeliveryActivity.class).setup().get();
        RecyclerView items = delivery.findViewById(R.id.quick_item_recycler_view_id2);
        add(items, "Masala Dosa");
        add(items, "Filter Coffee");
        delivery.findViewById(R.id.nextscreen_id2).performClick();
        // Screens.next builds the DeliveryNextActivity that the next-screen click started.
        DeliveryNextActivity next = Screens.next(delivery, DeliveryNextActivity.class);

        next.findViewById(R.id.kot_addcustomer_id).performClick();
        Dialog customer = Screens.dialogWith(R.id.submit_button_id11);
        ((TextView) customer.findViewById(R.id.name_id)).setText("Meera");
        ((TextView) customer.findViewById(R.id.mobile_id)).setText("9811111111");
        ((TextView) customer.findViewById(R.id.address_id)).setText("5 Lake Road");
        customer.findViewById(R.id.submit_button_id11).performClick();
        // The customer is stored only after the server accepts it; the wait makes sure the row
        // exists before Meera is picked from the spinner.
        AppState.idleUntil(() -> !Shop.rows("SELECT * FROM tmpos_customer WHERE phone='9811111111'").isEmpty());
        // The customer spinner has no id to look it up by; it is found by its tag in the window's
        // view tree.
        Screens.pick(next.getWindow().getDecorView().findViewWithTag("SearchableSpinner"), "Meera");
        next.findViewById(R.id.ta_save_button_id).performClick();
        // The bill list has to be filled before charges, rider and payment can act on it.
        Screens.billLoaded(next, R.id.takeaway_billing_recycler_id);

        next.findViewById(R.id.additional_charge_id1).performClick();
        Dialog charges = Screens.dialogWith(R.id.charges_recycler_view_id);
        // The Delivery row's checkbox is ticked in the charges dialog, then applied to the bill.
        row(charges.findViewById(R.id.charges_recycler_view_id), R.id.chargeName, "Delivery")
                .findViewById(R.id.charge_checkbox_id).performClick();
        charges.findViewById(R.id.apply_charges_id).performClick();
        next.findViewById(R.id.image_rider).performClick();
        Dialog riders = Screens.dialogWith(R.id.btn_update);
        // The rider is chosen by ticking Ravi's row and confirming with the update button.
        row(riders.findViewById(R.id.dialogrcv_id), R.id.txt_rider_name, "Ravi").findViewById(R.id.cbx_rider).performClick();
        riders.findViewById(R.id.btn_update).performClick();
        // The bill is saved, then marked paid, in that order.
        next.findViewById(R.id.billing_save_button_id).performClick();
        next.findViewById(R.id.billing_paid_id).performClick();

        // the customer went to the server with add_customer and was kept here once accepted
        List<StandInServer.Request> posted = server.requests("mpos/v1/customer");
        // Only the last request to the customer endpoint is checked.
        JsonObject sent = posted.get(posted.size() - 1).body.getAsJsonObject();
        assertEquals("Meera", sent.get("name").getAsString());
        assertEquals("5 Lake Road", sent.get("address_line1").getAsString());
        // The e-mail left blank in the dialog is sent as an empty string, not left out.
        assertEquals("", sent.get("email").getAsString());
        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        // Delivery orders are stored with billing_type "3".
        assertEquals("3", order.get("billing_type"));
        assertEquals("fulfilled", order.get("order_state"));
        assertEquals("Meera", order.get("cust_name"));
        assertEquals("9811111111", order.get("phone"));
        assertEquals("Ravi", order.get("delivery_boy_name"));
        // 160 of items, 5% tax (8), 30 delivery
        assertEquals(198, Double.parseDouble(order.get("order_total")), 0.001);
        assertEquals("[{title=Delivery, amount=30}]",
                Shop.rows("SELECT title, amount FROM tmpos_order_charges WHERE order_id=?", order.get("order_id")).toString());
        // Paid with no payment dialog, the whole 198 is recorded as one Cash payment.
        assertEquals("[{payment_option=Cash, amount=198}]",
                Shop.rows("SELECT payment_option, amount FROM tmpos_order_payment WHERE order_id=?", order.get("order_id")).toString());
    }

    @Test
    public void theOlderDeliveryScreenHandsItsCartToTheDeliveryKotScreen() throws Exception {
        // The theme is written before DeliveryActivity is built, so the screen finds it when it is
        // created.
        SharedPref.write("theme", 2);
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class).setup().get();
        add(delivery.findViewById(R.id.quick_item_recycler_view_id2), "Masala Dosa");
        delivery.findViewById(R.id.nextscreen_id2).performClick();
        DeliveryNextActivity next = Screens.next(delivery, DeliveryNextActivity.class);

        next.findViewById(R.id.ta_save_button_id).performClick();
        // The KOT item, joined to its KOT, carries the same delivery billing type 3.
        assertEquals("[{item_name=Masala Dosa, billing_type=3}]",
                Shop.rows("SELECT item_name, billing_type FROM tmpos_kot_items JOIN tmpos_kot USING (kot_id)").toString());
    }

    /** The delivery screen as the dashboard opens it, items picked, on to the KOT tab. */
    private static DeliveryNextActivity deliveryKot(String... names) {
        // The same route the dashboard takes: items are picked on NewDeliveryActivity and the
        // next-screen click opens the KOT screen.
        NewDeliveryActivity delivery = Robolectric.buildActivity(NewDeliveryActivity.class).setup().get();
        for (String name : names) add(delivery.findViewById(R.id.quick_item_recycler_view_id2), name);
        delivery.findViewById(R.id.nextscreen_id2).performClick();
        return Screens.next(delivery, DeliveryNextActivity.class);
    }

    @Test
    public void aSecondRoundOnTheRunningDeliveryKeepsItsItemNote() throws Exception {
        // The first round, one dosa, is saved as a KOT, leaving a running delivery.
        deliveryKot("Masala Dosa").findViewById(R.id.ta_save_button_id).performClick();
        DeliveryNextActivity next = deliveryKot("Filter Coffee");
        row(next.findViewById(R.id.ta_kot_recycler_id), R.id.itemname_id, "Filter Coffee")
                .findViewById(R.id.linearLayout_horizaontal_id).performLongClick();
        Screens.dialogWith(R.id.add_kot_note).findViewById(R.id.add_kot_note).performClick();
        Dialog note = Screens.dialogWith(R.id.submit_kot);
        ((EditText) note.findViewById(R.id.cancel_kot)).setText("Less sugar");
        note.findViewById(R.id.submit_kot).performClick();
        // Saving after the note writes the second round.
        next.findViewById(R.id.ta_save_button_id).performClick();

        // both rounds are KOTs of the one delivery table
        assertEquals(1, Shop.rows("SELECT DISTINCT table_id FROM tmpos_kot").size());
        // Only the coffee line carries the note, stored in tmpos_kot_items.note.
        assertEquals("[{item_name=Filter Coffee, note=Less sugar}]",
                Shop.rows("SELECT item_name, note FROM tmpos_kot_items WHERE item_name='Filter Coffee'").toString());
    }
}
