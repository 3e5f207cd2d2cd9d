/*
 * Bill tests use two steps: storeSettings fills SharedPref, then savedOrder writes a KOT, the
 * order, its payment and its charge into the given database and returns the items unsaved. The
 * totals agree: 2×180 + 3×40 + 1×30 = 510, less 10% (51) gives 459, 5% tax on that is 22.95, and
 * 459 + 22.95 + the 25 charge = 506.95.
 */
package com.velvavia.tmbillmpos.billFormat;

import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;

/**
 * Test support: the store settings login leaves behind, and a saved dine-in order on table 3
 * (bill 7): three items, 10% discount, 5% GST split into CGST/SGST and a service charge.
 */
final class BillFixture {

    private BillFixture() {
    }

    static void storeSettings() {
        SharedPref.write("store_name", "Green Leaf Cafe");
        // show_store_name is written as an int while show_upi and logo_image are Strings; each key
        // must be read back under the type written here.
        SharedPref.write("show_store_name", 1);
        SharedPref.write("currency", "Rs");
        SharedPref.write("username", "asha");
        SharedPref.write("table_id", "3");
        SharedPref.write("table_name", "T3");
        SharedPref.write("show_upi", "0");
        SharedPref.write("logo_image", "0");
    }

    /** Saves the order and returns its KOT items, as the billing screens hand them to a printer. */
    static ArrayList<tmpos_kot_items> savedOrder(mydb db) {
        tmpos_kot kot = new tmpos_kot();
        kot.setTable_id(3);
        kot.setStatus(1);
        // The KOT's bill number holds the order id "ORD7", not the bill number 7.
        kot.setBill_number("ORD7");
        db.daoAccessTmposKot().insertTmposKot(kot);
        tmpos_order order = new tmpos_order();
        order.setOrder_id("ORD7");
        order.setBill_number(7);
        order.setOrder_subtotal(510f);
        // The discount is stored as the text "51.0", 10% of the 510 subtotal.
        order.setDiscount("51.0");
        order.setOrder_level_total_taxes(22.95f);
        order.setOrder_total(506.95f);
        order.setCust_name("");
        db.daoAccessOrder().insertOrder(order);
        db.daoAccessOrderPayment().insertOrderPayment(new tmpos_order_payment("ORD7", "Cash", 506.95f, 0));
        db.daoAccessOrderCharges().insertOrderCharges(
                new tmpos_order_charges("ORD7", "Service Charge", 25.0, 2, 0, 1, 1, 25.0, 0, 0f, 459));
        // These items are only returned to the caller, not inserted.
        ArrayList<tmpos_kot_items> items = new ArrayList<>();
        items.add(item("Paneer Tikka", 2, 180));
        items.add(item("Butter Naan", 3, 40));
        items.add(item("Masala Chai", 1, 30));
        return items;
    }

    private static tmpos_kot_items item(String name, float qty, double price) {
        tmpos_kot_items i = new tmpos_kot_items();
        i.setItem_name(name);
        i.setQuantity(qty);
        i.setItem_price(price);
        i.setSale_price(price);
        i.setItem_tax_per(5f);
        // Per-unit tax at 5%: 180 gives 9.0, 40 gives 2.0 and 30 gives 1.5.
        i.setItem_tax_value((float) (price * 0.05));
        i.setItem_tax_method(0);
        i.setItem_is_devidable(1);
        i.setItem_tax_name("GST");
        return i;
    }
}
