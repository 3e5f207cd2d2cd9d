/*
 * Builds the signed-in store that every order test starts from. signIn first stops any
 * StandInServer held in the static field. It then clears the app's static menu and order-type
 * state, signs in, and writes the preferences the order screens read. menu, item, table, printer,
 * discount, charge and deliveryBoy then insert rows through the app's DAOs, so a test calls them
 * after signIn. rows reads any table back as text for assertions, and Printer collects what the
 * app prints over a loopback socket so a test can count the print jobs.
 */
package com.velvavia.tmbillmpos.view.orders;

import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.velvavia.testing.AppState;
import com.velvavia.tmbillmpos.adapater.ItemAdapter;
import com.velvavia.tmbillmpos.common.FastItemsMenuLoad;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_category;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_options;
import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StandInServer;

/**
 * A signed-in store for the order tests: the stand-in server (one per test), preferences as the
 * sign-in screen stores them, and a small menu, tables, payment modes and printers in the
 * database, written through the app's own DAOs.
 */
final class Shop {
    /**
     * Ref ids used as both item_refid and item_id, and the values that option groups and options
     * point back to.
     */
    static final int DOSA = 101, COFFEE = 102, PIZZA = 103;

    /**
     * Shared by every test in the JVM; signIn and close replace and clear it, so only one server
     * runs at a time.
     */
    private static StandInServer server;

    static StandInServer server() {
        return server;
    }

    /** A fresh stand-in server and app state, signed in as the store's manager, activation valid for a year. */
    static StandInServer signIn() throws Exception {
        // close runs first, so a server that an earlier failed test left running is stopped before
        // a new one starts.
        close();
        server = StandInServer.start();
        StandInServer s = server;
        AppState.reset();
        // FastItemsMenuLoad and ItemAdapter keep static state that outlives an activity; without
        // this reset, the previous test's menu list and order type would carry over into this one.
        FastItemsMenuLoad.clearList();
        FastItemsMenuLoad.setItemMenuList(new ArrayList<>());
        ItemAdapter.order_type = "";
        ItemAdapter.order_type_id = 0;
        AppState.signIn(s);
        // The L keeps the product long: 365 * 24 * 3600 * 1000 is 31,536,000,000, far past the int
        // range, so int arithmetic would wrap.
        long year = 365L * 24 * 3600 * 1000;
        // Stored as yyyy-MM-dd text one year ahead of now, so the activation check passes for the
        // whole run.
        SharedPref.write("activation_expiry", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + year)));
        // what the dashboard and the settings screen store before an order is taken
        SharedPref.write("screen", "1");
        SharedPref.write("round_off", "%.2f");
        SharedPref.write("round_off_check", "0");
        SharedPref.write("theme", 1);
        SharedPref.write("customer_object", "");
        return s;
    }

    /** Stops the stand-in server (the port is the one every test's app talks to) and drops the app state. */
    static void close() {
        if (server != null) server.stop();
        server = null;
        AppState.reset();
    }

    /**
     * Every helper here goes through this, so all writes and reads use the same database of the
     * test application.
     */
    static mydb db() {
        return mydb.getDatabase(ApplicationProvider.getApplicationContext());
    }

    /** The rows a query gives, each as column name to text. */
    static List<Map<String, String>> rows(String sql, Object... args) {
        List<Map<String, String>> out = new ArrayList<>();
        // try-with-resources closes the cursor even if reading fails; args bind to the ?
        // placeholders in order.
        try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql, args)) {
            while (c.moveToNext()) {
                Map<String, String> row = new LinkedHashMap<>();
                // Every column is read with getString, so numbers come back as text (an amount of
                // 210 reads "210"). The LinkedHashMap keeps the SELECT's column order, which the
                // tests' toString comparisons depend on.
                for (int i = 0; i < c.getColumnCount(); i++) row.put(c.getColumnName(i), c.getString(i));
                out.add(row);
            }
        }
        return out;
    }

    /** Dosa 120 and Coffee 40 (5% tax on top), Pizza 200 with a size option (Large +50). */
    static void menu() {
        tmpos_category cat = new tmpos_category();
        cat.setCategory_refid(1);
        cat.setCategory_name("Mains");
        cat.setActive(1);
        // Category 1 is the one that every item's category_ref_ids names.
        db().daoAccessCategory().insertCaregory(cat);
        item(DOSA, "Masala Dosa", 120, "");
        item(COFFEE, "Filter Coffee", 40, "");
        // Only Pizza gets option group "11", which matches the ref id of the group inserted below.
        item(PIZZA, "Pizza", 200, "11");
        tmpos_option_groups size = new tmpos_option_groups();
        size.setRef_id(11);
        size.setTitle("Size");
        size.setMin_selectable(1);
        size.setMax_selectable(1);
        size.setActive(1);
        size.setIs_addon(0);
        // The group names its items by ref id as text; with one item this is just the Pizza's id.
        size.setItem_ref_ids(String.valueOf(PIZZA));
        db().daoAccessOptionGroup().insertOptionGroup(size);
        tmpos_options large = new tmpos_options();
        large.setRef_id(21);
        large.setTitle("Large");
        large.setPrice(250);
        large.setAvailable(1);
        large.setOpt_grp_ref_ids("11");
        large.setItem_ref_id_option(PIZZA);
        // The option is tied to group 11 through opt_grp_ref_ids and to the Pizza through
        // item_ref_id_option.
        db().daoAccessOption().insertOption(large);
        // Payment modes are inserted by name only, one row each; the take-away tests expect the
        // payment to be recorded as Cash.
        for (String name : new String[]{"Cash", "Card", "UPI"}) {
            tmpos_payment_mode mode = new tmpos_payment_mode();
            mode.setPayment_name(name);
            db().daoAccessPaymentMode().insertPaymentMode(mode);
        }
    }

    /**
     * Items added through menu are never open items.
     */
    private static void item(int refid, String title, float price, String optionGroups) {
        item(refid, title, price, optionGroups, 0);
    }

    /** An item of the menu; an open item (1) has its name and price asked at the till. */
    static void item(int refid, String title, float price, String optionGroups, int openItem) {
        tmpos_menu_child m = new tmpos_menu_child();
        m.setIs_open_item(openItem);
        m.setItem_refid(refid);
        m.setItem_id(refid);
        m.setTmpos_menu_id("1");
        m.setTitle(title);
        m.setSale_price(price);
        m.setItemsub_total(price);
        m.setTax_per(5);
        // Tax is 5% of the price. Dosa 120 gives 6 and Coffee 40 gives 2, so a Dosa and two
        // Coffees bill to 200 + 10 = 210.
        m.setTax_value(price * 5 / 100);
        m.setTax_method(0);
        m.setItem_tax_name("GST");
        m.setIs_devidable(1);
        m.setActive(1);
        m.setCurrent_stock(50);
        m.setCategory_ref_ids("1");
        m.setCategory_name("Mains");
        m.setOption_group_ref_id(optionGroups);
        // The short code is the first two letters in lower case ("ma", "fi", "pi"), which the menu
        // search matches; a title shorter than two characters would throw here.
        m.setShort_code(title.substring(0, 2).toLowerCase());
        m.setImg_url("");
        m.setDescription("");
        m.setHsn_code("");
        db().daoAccess().insertTask(m);
    }

    /**
     * Returns the row id that the table DAO gives back for the insert, narrowed to int.
     */
    static int table(String name) {
        tmpos_table t = new tmpos_table();
        t.setTable_name(name);
        t.setIs_active(1);
        t.setDepartment_id(1);
        t.setTable_color("");
        t.setOrder_type_flag(0);
        return db().daoAccessTable().insertSingleTables(t).intValue();
    }

    /** A WiFi printer on loopback for a role (1 KOT, 2 quick bill, 3 dine-in bill, 4 take-away/delivery bill). */
    static void printer(int role, Printer printer) {
        tmpos_printer p = new tmpos_printer("Counter", "127.0.0.1", 1, "", "", 2, String.valueOf(printer.port()), 48, 2, role, 1, 0);
        db().daoAccessAddPrinter().insertPrinter(p);
    }

    static void discount(String name, String type, float rate) {
        tmpos_discount d = new tmpos_discount();
        d.setDiscount_name(name);
        d.setDiscount_type(type);
        d.setRate(rate);
        d.setActive(1);
        d.setIs_modifiable(0);
        db().daoAccessDiscount().insertDiscounts(d);
    }

    /**
     * The charge id is fixed at 31; billingType is kept as text in billing_flag.
     */
    static void charge(String title, double amount, int billingType) {
        tmpos_charges c = new tmpos_charges();
        c.setCharge_id(31);
        c.setTitle(title);
        c.setAmount(amount);
        c.setPer_or_fixed(0);
        c.setIs_default(0);
        c.setBilling_flag(String.valueOf(billingType));
        db().daoAccessCharge().insertCharges(c);
    }

    static void deliveryBoy(String name, String phone) {
        tmpos_delivery_boy boy = new tmpos_delivery_boy();
        boy.setId(7);
        boy.setName(name);
        boy.setPhone(phone);
        boy.setUsername(name.toLowerCase());
        // store_id comes from the preferences that signIn writes, so this must run after signIn.
        boy.setStore_id(SharedPref.read("store_id", ""));
        boy.setIs_active(1);
        db().daoAccessDeliveryBoy().insertDeliveryBoy(boy);
    }

    /** A network printer on loopback that keeps every byte it is sent. */
    static final class Printer implements AutoCloseable {
        private final ServerSocket socket;
        /**
         * Holds every byte from every connection in arrival order; it is also the lock that guards
         * jobs.
         */
        private final ByteArrayOutputStream received = new ByteArrayOutputStream();
        private int jobs;

        Printer() throws IOException {
            // Port 0 lets the system pick a free port, read back with port(); the backlog is 5 and
            // the socket is bound to loopback only.
            socket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
            // One thread serves connections one after another until the socket is closed; close()
            // makes accept throw, the IOException is swallowed, and the loop check then ends the
            // thread.
            Thread t = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket s = socket.accept(); InputStream in = s.getInputStream()) {
                        byte[] buf = new byte[8192];
                        int n;
                        // read blocks until the app sends more or closes; the loop stops at end of
                        // stream.
                        while ((n = in.read(buf)) > 0) {
                            synchronized (received) {
                                received.write(buf, 0, n);
                            }
                        }
                        // A job is counted only after its stream has ended, so jobs() never counts
                        // a print that is still arriving.
                        synchronized (received) {
                            jobs++;
                        }
                    } catch (IOException ignored) {
                    }
                }
            });
            // Daemon, so a listener still blocked in accept never keeps the test JVM from exiting.
            t.setDaemon(true);
            t.start();
        }

        int port() {
            return socket.getLocalPort();
        }

        /** Connections that sent something and closed. */
        int jobs() {
            synchronized (received) {
                // Returns 0 until the first byte has arrived, and after that every finished
                // connection; it reads under the same lock as the writer.
                return received.size() > 0 ? jobs : 0;
            }
        }

        @Override
        public void close() throws IOException {
            // Closing the socket unblocks accept, which ends the listener thread.
            socket.close();
        }
    }
}
