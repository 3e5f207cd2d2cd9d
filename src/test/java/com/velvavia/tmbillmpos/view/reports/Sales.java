/*
 * Builds a day of bills in the app database for report tests. signIn prepares the session through
 * AppState and the general settings. Each bill call then inserts one order row, one item line and
 * one payment row through MposRepository, and waits until the repository reads them back. day
 * chains three bill calls. bill reads store_id from SharedPref and gets an empty string if it is
 * unset, so it should run after signIn when orders must carry the store.
 */
package com.velvavia.tmbillmpos.view.reports;

import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;


import stubs.server.StandInServer;

/** Bills saved today the way the billing screens save them: the order, its item lines, its payment. */
final class Sales {
    private Sales() {
    }

    /**
     * Written as user_id on every order that bill creates.
     */
    static final String USER = "manager";

    /** Signs in at the stand-in server as the store's manager and keeps what sign-in stores. */
    static void signIn(StandInServer server) throws Exception {
        AppState.signIn(server);
        // what the general settings store
        SharedPref.write("currency", "Rs");
        // A String.format pattern that gives two decimal places.
        SharedPref.write("round_off", "%.2f");
        SharedPref.write("round_off_check", "0");
    }

    /** One bill of qty x item at price (tax 5%), billed by USER today at the given time. */
    static tmpos_order bill(MposRepository repo, String orderId, int billNo, int billingType, String state,
                            String item, String category, float qty, float price, String payment, String time) {
        // Passes null for customer and phone, so cust_name and phone stay null on the order.
        return bill(repo, orderId, billNo, billingType, state, item, category, qty, price, payment, time, null, null);
    }

    /** The same for a named customer. */
    static tmpos_order bill(MposRepository repo, String orderId, int billNo, int billingType, String state,
                            String item, String category, float qty, float price, String payment, String time,
                            String customer, String phone) {
        // One date is shared by created_date, which joins it with the time, and by my_order_date,
        // so every bill falls on the day the test runs.
        String today = new MyUtility().getDatabaseFormatedDate();
        // Tax is a flat 5% of qty × price in float, for example 2 × 100 = 200 subtotal, 10 tax and
        // 210 total.
        float subtotal = qty * price, tax = subtotal * 0.05f;
        tmpos_order o = new tmpos_order();
        o.setOrder_id(orderId);
        o.setBill_number(billNo);
        o.setStore_id(SharedPref.read("store_id", ""));
        o.setUser_id(USER);
        o.setBilling_type(billingType);
        // Only billing type 1 gets a table; every other type stores the text "null", not a Java
        // null.
        o.setTable_name(billingType == 1 ? "T4" : "null");
        o.setOrder_state(state);
        // The int quantity truncates the float, so 2.5 would be stored as 2 here and as 2.5 in
        // quantity1.
        o.setQuantity((int) qty);
        o.setQuantity1(qty);
        o.setOrder_subtotal(subtotal);
        o.setOrder_level_total_taxes(tax);
        o.setOrder_total(subtotal + tax);
        o.setDiscount("0");
        o.setPayment(payment);
        o.setCust_name(customer);
        o.setPhone(phone);
        o.setCreated_date(today + " " + time);
        o.setCreated_time(time);
        o.setMy_order_date(today);
        o.setMy_order_time(time);
        repo.insertOrder(o);
        tmpos_order_child c = new tmpos_order_child();
        c.setOrderMasterId(orderId);
        // The item id is the lowercased title, for example "paneer tikka".
        c.setItem_id(item.toLowerCase());
        c.setTitle(item);
        c.setCategory_name(category);
        c.setQuantity(qty);
        c.setPrice(price);
        c.setTotal(subtotal);
        c.setTax_name("GST");
        c.setTax_per(5);
        c.setTax_value(tax);
        c.setTax_method(0);
        repo.insertSingleOrderChild(c);
        // One payment per bill, for the full order total.
        repo.insertOrderPayment(new tmpos_order_payment(orderId, payment, subtotal + tax, 0));
        // The inserts are not read back at once, so the wait holds until the order exists and
        // exactly one payment row is stored. Reusing an orderId would leave two payments, and the
        // condition would not hold.
        AppState.idleUntil(() -> repo.getSpecificOrder(orderId) != null && repo.getOrderPaymentOrderIdWise(orderId).size() == 1);
        return o;
    }

    /** Two paid bills (dine-in, quick bill) and one cancelled take-away. */
    static void day(MposRepository repo) {
        // Totals come out as A1 210 Cash at table T4, A2 126 Card, and cancelled A3 42 Cash.
        bill(repo, "A1", 1, 1, "fulfilled", "Paneer Tikka", "Starters", 2, 100f, "Cash", "10:15:00");
        bill(repo, "A2", 2, 0, "fulfilled", "Lassi", "Drinks", 3, 40f, "Card", "11:30:00");
        bill(repo, "A3", 3, 2, "cancelled", "Lassi", "Drinks", 1, 40f, "Cash", "12:05:00");
    }
}
