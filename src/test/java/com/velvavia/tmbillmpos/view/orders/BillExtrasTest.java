/*
 * Tests what a saved dine-in or take-away bill exchanges with the server: a coupon checked
 * remotely and taken off the total, a cancel that needs the OTP the server issued, and a paid
 * take-away bill sent as an SMS payment link. setUp signs in through Shop, which returns the
 * server, and loads the menu, table T1 and printers. Each test builds its bill with savedBill or
 * the take-away helper, then reads the stored order with Shop.rows and what the server received.
 * tearDown closes both printers before Shop.close.
 */
package com.velvavia.tmbillmpos.view.orders;

import static com.velvavia.tmbillmpos.view.orders.Screens.kotFor;
import static com.velvavia.tmbillmpos.view.orders.Screens.openTable;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velvavia.R;
import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.DineInNextActivity;
import com.velvavia.tmbillmpos.view.activities.TakeAwayNextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.server.StandInServer;

/** What a saved bill can go through with the server: a coupon, an OTP-guarded cancel, the bill by SMS. */
@RunWith(RobolectricTestRunner.class)
public class BillExtrasTest {
    private StandInServer server;
    /**
     * billPrinter is registered for both slots 3 and 4, so either one prints to the same object;
     * kotPrinter takes slot 1.
     */
    private Shop.Printer kotPrinter, billPrinter;

    @Before
    public void setUp() throws Exception {
        server = Shop.signIn();
        Shop.menu();
        Shop.table("T1");
        kotPrinter = new Shop.Printer();
        Shop.printer(1, kotPrinter);
        billPrinter = new Shop.Printer();
        Shop.printer(3, billPrinter);
        Shop.printer(4, billPrinter);
    }

    @After
    public void tearDown() throws Exception {
        kotPrinter.close();
        billPrinter.close();
        Shop.close();
    }

    /** Dosa and two coffees (200) on table T1, saved as a bill. */
    private DineInNextActivity savedBill() {
        // Opens the first table and builds a KOT with one dosa and two coffees; the repeated name
        // adds a second coffee.
        DineInNextActivity next = kotFor(openTable(0), "Masala Dosa", "Filter Coffee", "Filter Coffee");
        // The KOT is saved, the test waits for the bill list to fill, and only then is the bill
        // saved, so a tmpos_order row exists when savedBill returns.
        next.findViewById(R.id.save_button_id).performClick();
        Screens.billLoaded(next, R.id.billing_recycler_id);
        next.findViewById(R.id.billing_save_button_id).performClick();
        return next;
    }

    private void applyCoupon(DineInNextActivity next, String code) {
        next.findViewById(R.id.coupon_billing_id).performClick();
        // dialogWith returns the dialog that holds the given view, here the coupon dialog.
        Dialog coupon = Screens.dialogWith(R.id.apply_coupon_id);
        ((EditText) coupon.findViewById(R.id.edit_coupon_code_id)).setText(code);
        ((EditText) coupon.findViewById(R.id.edit_cust_name_id)).setText("Meera");
        ((EditText) coupon.findViewById(R.id.edit_cust_mob_id)).setText("9811111111");
        coupon.findViewById(R.id.apply_coupon_id).performClick();
    }

    @Test
    public void aValidCouponIsTakenOffTheBill() throws Exception {
        DineInNextActivity next = savedBill();
        applyCoupon(next, "WELCOME50");
        // The coupon is checked with the server asynchronously; the order's coupon column is
        // filled only once the server accepts it, so the test waits for that before reading the
        // totals.
        AppState.idleUntil(() -> "WELCOME50".equals(Shop.rows("SELECT coupon FROM tmpos_order").get(0).get("coupon")));
        // the coupon is 50% of 200; 5% tax on the 100 left
        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        assertEquals(100, Double.parseDouble(order.get("discount")), 0.001);
        // 100 left after the discount plus 5% tax (5) gives 105, against 210 without a coupon.
        assertEquals(105, Double.parseDouble(order.get("order_total")), 0.001);
        // The mobile number typed into the coupon dialog becomes the order's phone.
        assertEquals("9811111111", order.get("phone"));
        List<StandInServer.Request> asked = server.requests("mpos/v1/coupon");
        // The server receives the code under the key "coupan", in the last coupon request sent.
        assertEquals("WELCOME50", asked.get(asked.size() - 1).body.getAsJsonObject().get("coupan").getAsString());
    }

    @Test
    public void anUnknownCouponIsRefusedWithTheServersMessage() throws Exception {
        DineInNextActivity next = savedBill();
        applyCoupon(next, "NOPE10");
        // A refused code surfaces as a toast carrying the server's message.
        AppState.idleUntil(() -> "Invalid coupon code".equals(Screens.lastToast()));
        Map<String, String> order = Shop.rows("SELECT * FROM tmpos_order").get(0);
        assertEquals(null, order.get("coupon"));
        // The order keeps no coupon and its full total: 200 plus 5% tax, 210.
        assertEquals(210, Double.parseDouble(order.get("order_total")), 0.001);
    }

    @Test
    public void cancellingABillAsksForTheOtpTheServerSent() throws Exception {
        // With send_otp set to 1, cancelling a bill asks for an OTP first.
        SharedPref.write("send_otp", 1);
        DineInNextActivity next = savedBill();
        // These two clicks lead from the saved bill to the OTP dialog.
        next.findViewById(R.id.add_billing_id).performClick();
        Screens.dialogWith(R.id.negativeBtn).findViewById(R.id.negativeBtn).performClick();
        Dialog otp = Screens.dialogWith(R.id.enter_otp_id);
        // String.valueOf turns a missing toast into "null", so startsWith never meets a null while
        // the test waits.
        AppState.idleUntil(() -> String.valueOf(Screens.lastToast()).startsWith("OTP sent"));
        ((EditText) otp.findViewById(R.id.enter_otp_id)).setText("wrong");
        otp.findViewById(R.id.submit_close_id7).performClick();
        // A wrong code leaves the order "Pending".
        assertEquals("Pending", Shop.rows("SELECT order_state FROM tmpos_order").get(0).get("order_state"));
        ((EditText) otp.findViewById(R.id.enter_otp_id)).setText(server.lastOtp());
        otp.findViewById(R.id.submit_close_id7).performClick();
        Screens.dialogWith(R.id.confirm_button).findViewById(R.id.confirm_button).performClick();
        assertEquals("cancelled", Shop.rows("SELECT order_state FROM tmpos_order").get(0).get("order_state"));
    }

    @Test
    public void aPaidTakeAwayBillIsSentAsAnSmsPaymentLink() throws Exception {
        // Both flags are on: bills are sent for take-away, and they are sent as a payment link.
        SharedPref.write("sendbill_takeaway", 1);
        SharedPref.write("sendpay_link", 1);
        // The count taken before the order means only the entry this bill adds is waited for and
        // read.
        int before = server.held("bills_sent").size();
        TakeAwayNextActivity next = TakeAwayOrderTest.takeAway("Masala Dosa", "Filter Coffee");
        next.findViewById(R.id.ta_save_button_id).performClick();
        Screens.billLoaded(next, R.id.takeaway_billing_recycler_id);
        next.findViewById(R.id.billing_save_button_id).performClick();
        next.findViewById(R.id.billing_paid_id).performClick();
        AppState.idleUntil(() -> server.held("bills_sent").size() == before + 1);
        // get(before) is the first entry added after the count was taken.
        JsonObject sent = server.held("bills_sent").get(before).getAsJsonObject();
        Map<String, String> order = Shop.rows("SELECT order_id, phone FROM tmpos_order").get(0);
        assertEquals(order.get("order_id"), sent.get("order_id").getAsString());
        assertEquals(order.get("phone"), sent.get("cust_mobile").getAsString());
        // 160 of items plus 5% tax (8) gives 168, which is sent as the text "168.0".
        assertEquals("168.0", sent.get("bill_amount").getAsString());
        assertEquals("1", sent.get("for_payment_link").getAsString());
    }
}
