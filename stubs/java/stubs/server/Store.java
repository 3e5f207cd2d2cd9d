/*
 * Part of the stand-in for the vendor's backend (see StandInServer): the store it holds and the
 * answer to each endpoint, worked out from that store and from what the app posted before.
 *
 * Store data (stubs/data/store.json, or a test's own JSON), every part optional:
 *   "store":     the store's profile; sent as the sign-in "data", with an "activation_expiry" of
 *                yesterday for every user: the stand-in carries no licence, so the activation has expired.
 *                It holds the store's bill and KOT reset schedule as the app reads it (prevresetDate,
 *                resetbillDate, next_reset_bill_date(_ep), prevresetDate_kot, resetkotDate,
 *                next_reset_kot_date(_ep), next_reset_kot_time, pda_end_Time); the reset-date call
 *                moves it to the schedule the app posts, which the next sign-in answers
 *   "users":     [{username, password, ...more sign-in data}], who may sign in
 *   "catalogue": the sections the catalogue call answers (categories, items, option_group, options,
 *                discount, customer, table, table_dept, payment_mode, charges, expense_categories,
 *                customized_discount, cust_wallet, delivery_boys, and the optional ones); customers,
 *                wallets, expense categories and item stock change as the app posts
 *   "multi_prices": [{item_id, short_code, title, store_id, menu_id, price, ref, type, active}]
 *   "modifiers":   {modifiers, modifierGroups, modifierGroupMapping, modifierItemMapping, modifierVariants}
 *   "coupons":     [{coupan_code, applicable_on_items, applicable_categories, amount, per_fixed,
 *                    min_order_amt, order_types ("1,2" or "" for all), once_per_customer, active}]
 *   "digital_orders":   [digital-menu orders as the delivery-boy order call answers them]
 *   "platform_mapping": [the store's platform stores as the platform store call answers them]
 *                the platform catalogue answers an item inactive while its category is switched off there
 *   "channel":   {"owner": {username, password, tmpos_id, resto_name, mobile, owner_name, stores_list},
 *                 "orders": [{id, order_state, icon, ..., json_data:{customer, order}}]}
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final String[] SECTIONS = {"categories", "items", "option_group", "options", "discount",
            "customer", "table", "table_dept", "payment_mode", "charges", "expense_categories",
            "customized_discount", "cust_wallet", "delivery_boys"};
    private static final String[] CUSTOMER_KEYS = {"name", "phone", "email", "city", "address_line1",
            "address_line2", "sub_locality", "business_name", "description", "fssai", "panno", "adhar",
            "gstno", "dob", "anniversary"};
    private static final List<String> FLOW = Arrays.asList("Placed", "Acknowledged", "Food Ready", "Dispatched", "Completed");
    /** Channel order tabs by order_type: new, running, completed, cancelled, then the three status buttons. */
    private static final String[][] TABS = {{"Placed"}, {"Acknowledged", "Food Ready", "Dispatched"},
            {"Completed"}, {"Cancelled"}, {"Acknowledged"}, {"Food Ready"}, {"Dispatched"}};
    private static final Map<String, String> CHANNELS = new HashMap<>();

    static {
        CHANNELS.put("7", "zomato");
        CHANNELS.put("8", "swiggy");
        CHANNELS.put("9", "foodpanda");
        CHANNELS.put("10", "ubereats");
        CHANNELS.put("19", "magicpin");
        CHANNELS.put("14", "dotpe");
    }

    private final JsonObject db;
    private final JsonObject catalogue;
    private final Map<String, String> tokens = new HashMap<>();
    /** Tokens whose session a newer sign-in of the same user ended: answered "303" (sign in again). */
    private final Set<String> replaced = new HashSet<>();
    /** On/off switches set through the platform and channel calls, by "scope|kind|id". */
    private final Map<String, String> flags = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String lastOtp;

    Store(JsonObject data) {
        // All state lives in this one JSON tree in memory: what the app posts is never written
        // back to the data file, so it is gone when the process ends, while the real backend keeps
        // it.
        db = data;
        catalogue = obj(db, "catalogue");
        for (String section : SECTIONS) arr(catalogue, section);
    }

    synchronized JsonArray held(String name) {
        return list(name).deepCopy();
    }

    synchronized void add(String name, JsonObject row) {
        list(name).add(row);
    }

    synchronized String lastOtp() {
        return lastOtp;
    }

    private JsonArray list(String name) {
        if (name.equals("channel_orders")) return arr(obj(db, "channel"), "orders");
        return catalogue.has(name) ? catalogue.getAsJsonArray(name) : arr(db, name);
    }

    synchronized Reply answer(StandInServer.Request r) {
        JsonObject b = r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        String p = r.path;
        switch (p) { // the calls the app sends without a token
            case "mpos/v2/store/signin":
                return signIn(b);
            case "mpos/v1/customer/enquiry":
                arr(db, "enquiries").add(b);
                return ok("statusCode", "200", "message", "Demo request received from " + s(b, "ownername") + ", " + s(b, "restaurant_name"));
            case "digimenu/tmdigi-menu/api/status":
                return digitalStatus(b);
            case "channel/v1/login":
                return channelLogin(b);
            case "channel/v1/user/fbtoken":
                obj(db, "channel").addProperty("mpos_fb_token", s(b, "mpos_fb_token"));
                return ok("status", "200", "msg", "Token saved");
        }
        String token = token(r.headers);
        if (token == null) {
            String msg = "Session expired, sign in again";
            return new Reply(401, json("status", "401", "statusCode", "401", "msg", msg, "message", msg));
        }
        if (replaced.contains(token)) {
            String msg = "Signed in on another device, sign in again";
            return ok("status", "303", "statusCode", "303", "msg", msg, "message", msg);
        }
        if (p.startsWith("digimenu/tmdigi-menu/api/deliveryboys/")) return deliveryBoys(p.substring(p.lastIndexOf('/') + 1));
        if (p.startsWith("external/api/v1/orders/")) return urbanOrderStatus(p.split("/")[4], b);
        switch (p) {
            case "mpos/v1/store/logout":
                tokens.remove(token);
                return ok("status", "200", "msg", "Signed out");
            case "mpos/v4/menu/catalogue":
                return ok("status", "200", "msg", "Catalogue", "data", catalogue.deepCopy());
            case "mpos/v1/item/multi-prices":
                return multiPrices(b);
            case "mpos/v1/modifiers/modifiers-groups":
                return modifiers(b);
            case "mpos/v1/sync/order":
                return syncOrder(b);
            case "mpos/v1/inventory/reduce-stock":
                for (JsonElement l : arr(b, "list")) moveStock(arr(l.getAsJsonObject(), "items"), -1);
                return ok("statusCode", "200", "message", "Stock reduced");
            case "mpos/v1/inventory/reverse-stock":
                moveStock(arr(b, "items"), 1);
                return ok("statusCode", "200", "message", "Stock restored for order " + s(b, "order_id"));
            case "mpos/v1/paytm/SaveTransaction":
                arr(db, "paytm_transactions").add(b);
                return ok("status", "200", "msg", "Transaction saved");
            case "mpos/v1/sync/dayend":
            case "tmpos/api/mv15/dayendsync":
                return dayEnd(b);
            case "mpos/v1/outlet/reset-date":
                JsonObject info = obj(b, "next_reset_info");
                schedule(s(info, "nextbillresetDate"), (int) d(info, "resetBillafterdays"), "resetbillDate", "next_reset_bill_date", "prevresetDate");
                schedule(s(info, "nextkotresetDate"), (int) d(info, "resetKotafterdays"), "resetkotDate", "next_reset_kot_date", "prevresetDate_kot");
                return ok("status", "200", "msg", "Reset dates saved");
            case "api/v1/submit-todays-report":
                if (s(b, "email").isEmpty()) return ok("status", false, "message", "The store has no e-mail address");
                // No mail is sent here; the request is only kept in the mails list, where the real
                // call mails the report.
                arr(db, "mails").add(b);
                return ok("status", true, "message", "Report mailed to " + s(b, "email"));
            case "mpos/v1/coupon":
                return coupon(b);
            case "mpos/v1/coupon/history":
                arr(db, "coupon_history").addAll(arr(b, "history"));
                return ok("statusCode", "200", "message", "Coupon history saved");
            case "tmpos/api/mv15/coupan_history":
                arr(db, "coupon_history").addAll(arr(b, "history"));
                return ok("status", "200", "msg", "Coupon history saved");
            case "mpos/v1/sms/send-otp":
                // No SMS is sent here: the four-digit code is only kept for lastOtp() and put in
                // the reply, where the real call texts it to the store phone.
                lastOtp = String.format("%04d", random.nextInt(10000));
                return ok("status", "200", "otp", lastOtp, "message", "OTP sent to " + s(obj(db, "store"), "store_phone"));
            case "mpos/v1/sms/send-bill":
                if (s(b, "cust_mobile").isEmpty()) return ok("status", "400", "msg", "Customer mobile number is missing");
                // No SMS goes out here; the request is only kept in the bills_sent list, where the
                // real call texts the customer.
                arr(db, "bills_sent").add(b);
                return ok("status", "200", "msg", (s(b, "for_payment_link").equals("1") ? "Payment link" : "Bill") + " sent to " + s(b, "cust_mobile"));
            case "mpos/v1/customer":
                if (s(b, "phone").isEmpty()) return ok("status", "400", "msg", "Customer phone is required");
                return ok("status", "200", "msg", saveCustomer(b).equals("insert") ? "Customer added" : "Customer updated");
            case "mpos/v1/customer/bulk":
                return bulkCustomers(b);
            case "mpos/v1/customer/wallet":
                return wallet(b);
            case "mpos/v1/customer/history":
                return customerHistory(s(b, "cust_mobile"));
            case "mpos/v1/expenses/category":
                return expenseCategory(b);
            case "mpos/v1/misc/live-support":
                arr(db, "support_requests").add(b);
                return ok("status", "200", "msg", "Support request received, we will call " + s(b, "mobile"));
            case "digimenu/tmdigi-menu/api/orderbystore":
            case "digimenu/tmdigi-menu/api/deliveryboy/order":
                return digitalOrders(b);
            case "digimenu/tmdigi-menu/api/deliveryboyfororder":
                return assignRider(b);
            case "mpos/v1/platform/stores":
                return ok("status", "200", "message", "Platform stores", "platform_mapping", filter(arr(db, "platform_mapping"), "store_id", s(b, "store_id")));
            case "mpos/v2/platform/location":
                return platformSetting(b);
            case "mpos/v1/platform/publish":
                return publish(b);
            case "mpos/v1/platform/catalogue":
                return platformCatalogue(s(b, "platform_store_id"));
            case "mpos/v2/platform/inventory/locations":
                return updatePlatformCatalogue(b);
            case "channel/v1/order":
                return channelOrders(b);
            case "channel/v1/order/status":
                return channelStatus(b);
            case "channel/v1/category":
                return r.method.equals("GET") ? channelCategories() : updateChannelCategory(b);
            case "channel/v1/items/category":
                return channelItems(s(b, "category_refid"));
            case "channel/v1/items":
                return channelItems(null);
            case "channel/v1/options":
                return channelOptions();
            case "hub/api/v1/items/":
                return urbanItems(b);
            case "hub/api/v1/location/":
                arr(db, "store_actions").add(b);
                return ok("status", "success", "message", "Store " + s(b, "action") + "d on " + String.join(", ", strings(arr(b, "platforms"))));
            default:
                return new Reply(404, json("status", "404", "msg", "No such endpoint: " + p));
        }
    }

    private Reply signIn(JsonObject b) {
        for (JsonElement e : arr(db, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (!s(b, "username").isEmpty() && s(u, "username").equals(s(b, "username")) && s(u, "password").equals(s(b, "password"))) {
                JsonObject data = obj(db, "store").deepCopy();
                u.entrySet().forEach(en -> data.add(en.getKey(), en.getValue().deepCopy()));
                data.remove("password");
                data.addProperty("activation_expiry", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 24L * 3600 * 1000)));
                tokens.entrySet().removeIf(t -> t.getValue().equals(s(u, "username")) && replaced.add(t.getKey()));
                return ok("status", "200", "msg", "Signed in", "token", newToken(s(u, "username")), "data", data);
            }
        }
        return ok("status", "401", "msg", "Invalid username or password");
    }

    /**
     * Keeps one posted reset schedule (the next reset as epoch ms, and the days between resets) in
     * the store profile under the keys the app reads: the next reset date twice (the flag's key and
     * next_..._date), its epoch, and the last reset (the next one less the days). A value that is
     * not an epoch (the app sends "null" for a schedule it never had) leaves the held one.
     */
    private void schedule(String epoch, int days, String flagKey, String nextKey, String prevKey) {
        if (!epoch.matches("\\d+")) return;
        JsonObject store = obj(db, "store");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Date next = new Date(Long.parseLong(epoch));
        store.addProperty(flagKey, day.format(next));
        store.addProperty(nextKey, day.format(next));
        store.addProperty(nextKey + "_ep", epoch);
        Calendar prev = Calendar.getInstance();
        prev.setTime(next);
        prev.add(Calendar.DAY_OF_MONTH, -days);
        store.addProperty(prevKey, day.format(prev.getTime()));
    }

    private Reply multiPrices(JsonObject b) {
        return ok("status", "200", "data", filter(arr(db, "multi_prices"), "menu_id", s(b, "menu_id")));
    }

    private Reply modifiers(JsonObject b) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> section : obj(db, "modifiers").entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : section.getValue().getAsJsonArray()) {
                if (!e.getAsJsonObject().has("menu_id") || s(e, "menu_id").equals(s(b, "menu_id"))) rows.add(e.deepCopy());
            }
            data.add(section.getKey(), rows);
        }
        return ok("status", "200", "data", data);
    }

    private Reply syncOrder(JsonObject b) {
        JsonArray kotIds = new JsonArray();
        for (JsonElement o : arr(b, "list")) if (s(o, "order_id").isEmpty()) return ok("status", "301", "msg", "An order has no order_id");
        for (JsonElement o : arr(b, "list")) upsert(arr(db, "orders"), o.getAsJsonObject(), "order_id");
        for (JsonElement k : arr(b, "kot_list")) {
            upsert(arr(db, "kots"), k.getAsJsonObject(), "kot_uniqueid");
            kotIds.add(s(k, "kot_uniqueid"));
        }
        for (JsonElement e : arr(b, "allexpenselist")) upsert(arr(db, "expenses"), e.getAsJsonObject(), "expense_id");
        arr(db, "order_charges").addAll(arr(b, "all_charge_order_list"));
        return ok("status", "200", "msg", arr(b, "list").size() + " orders, " + kotIds.size() + " KOTs synced", "kotSyncList", kotIds);
    }

    /** Moves each item's current_stock by sign * qty; items whose stock is not a number are not tracked. */
    private void moveStock(JsonArray items, int sign) {
        for (JsonElement it : items) {
            JsonObject item = find(arr(catalogue, "items"), "item_refid", s(it, "item_id"));
            if (item == null) continue;
            try {
                double stock = Double.parseDouble(s(item, "current_stock")) + sign * d(it, "qty");
                item.addProperty("current_stock", text(stock));
            } catch (NumberFormatException notTracked) {
                // stock not kept for this item
            }
        }
    }

    private Reply dayEnd(JsonObject b) {
        arr(db, "day_end").addAll(arr(b, "day_end"));
        arr(db, "shift_end").addAll(arr(b, "shift_end"));
        arr(db, "wallet_transactions").addAll(arr(b, "cust_wallet_transactions"));
        for (JsonElement w : arr(b, "cust_wallet")) {
            JsonObject held = find(arr(catalogue, "cust_wallet"), "wallet_id", s(w, "wallet_id"));
            if (held == null) continue;
            held.addProperty("available_balance", d(w, "available_balance"));
            held.addProperty("modified_on", now());
        }
        return ok("status", "200", "msg", "Day end synced");
    }

    private Reply coupon(JsonObject b) {
        JsonObject c = null;
        for (JsonElement e : arr(db, "coupons")) {
            if (s(e, "coupan_code").equalsIgnoreCase(s(b, "coupan")) && !s(e, "active").equals("0")) c = e.getAsJsonObject();
        }
        if (c == null) return ok("status", "400", "msg", "Invalid coupon code");
        if (d(b, "order_amt") < d(c, "min_order_amt")) return ok("status", "400", "msg", "Coupon needs an order of at least " + s(c, "min_order_amt"));
        if (!s(c, "order_types").isEmpty() && !Arrays.asList(s(c, "order_types").split("\\s*,\\s*")).contains(s(b, "order_type"))) {
            return ok("status", "400", "msg", "Coupon is not valid for this order type");
        }
        if (s(c, "once_per_customer").equals("1")) {
            for (JsonElement h : arr(db, "coupon_history")) {
                if (s(h, "coupan_code").equalsIgnoreCase(s(c, "coupan_code")) && s(h, "customer_phone").equals(s(b, "cust_phone"))) {
                    return ok("status", "401", "msg", "Coupon already used by this customer");
                }
            }
        }
        JsonArray msg = new JsonArray();
        msg.add(c.deepCopy());
        return ok("status", "200", "msg", msg);
    }

    /** Adds or updates the customer with this phone; gives "insert" or "update". */
    private String saveCustomer(JsonObject c) {
        JsonObject held = find(arr(catalogue, "customer"), "phone", s(c, "phone"));
        String action = held == null ? "insert" : "update";
        if (held == null) {
            held = new JsonObject();
            for (String k : CUSTOMER_KEYS) held.addProperty(k, "");
            held.addProperty("is_guest_mode", 0);
            arr(catalogue, "customer").add(held);
        }
        for (String k : CUSTOMER_KEYS) if (!s(c, k).isEmpty()) held.addProperty(k, s(c, k));
        if (c.has("is_guest_mode")) held.addProperty("is_guest_mode", (int) d(c, "is_guest_mode"));
        return action;
    }

    private Reply bulkCustomers(JsonObject b) {
        JsonArray msg = new JsonArray();
        for (JsonElement e : arr(b, "list")) {
            if (s(e, "phone").isEmpty()) continue;
            String action = saveCustomer(e.getAsJsonObject());
            JsonObject row = find(arr(catalogue, "customer"), "phone", s(e, "phone")).deepCopy();
            row.addProperty("action", action);
            row.addProperty("status", "success");
            row.addProperty("mobile", s(e, "phone"));
            msg.add(row);
        }
        return ok("status", "200", "msg", msg);
    }

    private Reply wallet(JsonObject b) {
        JsonArray wallets = arr(catalogue, "cust_wallet");
        int id = (int) d(b, "wallet_id");
        JsonObject w = id > 0 ? find(wallets, "wallet_id", String.valueOf(id)) : find(wallets, "cust_phone", s(b, "cust_phone"));
        if (id <= 0 && w != null) return ok("status", "201", "msg", json("wallet_id", w.get("wallet_id")));
        if (w == null) {
            if (id > 0) return ok("status", "400", "msg", "No wallet " + id);
            w = json("wallet_id", nextId(wallets, "wallet_id"), "store_id", s(b, "store_id"), "cust_phone", s(b, "cust_phone"),
                    "created_on", now(), "created_by", s(b, "created_by"));
            wallets.add(w);
        }
        w.addProperty("wallet_name", s(b, "wallet_name"));
        w.addProperty("available_balance", d(b, "available_balance"));
        w.addProperty("is_active", (int) d(b, "is_active"));
        w.addProperty("modified_on", now());
        return ok("status", "200", "msg", json("wallet_id", w.get("wallet_id")));
    }

    private Reply customerHistory(String phone) {
        JsonArray orders = new JsonArray();
        Map<String, Double> quantities = new LinkedHashMap<>();
        for (JsonElement e : arr(db, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (phone.isEmpty() || !s(o, "phone").equals(phone)) continue;
            JsonArray items = new JsonArray();
            for (JsonElement c : arr(o, "orderchildList")) {
                items.add(json("title", s(c, "title"), "total", s(c, "total"), "quantity", s(c, "quantity")));
                quantities.merge(s(c, "title"), d(c, "quantity"), Double::sum);
            }
            String time = s(o, "created_time").contains(" ") ? s(o, "created_time") : (s(o, "created_date") + " " + s(o, "created_time")).trim();
            orders.add(json("order_id", s(o, "order_id"), "store_id", s(o, "store_id"), "orderDateTime", time,
                    "order_total", d(o, "order_total"), "due_amount", d(o, "due_payment"), "user_id", s(o, "user_id"),
                    "type_of_order", (int) d(o, "billing_type"), "cust_name", s(o, "cust_name"), "phone", phone,
                    "table_name", s(o, "table_name"), "line_1", s(o, "line_1"), "order_level_discount", d(o, "discount"),
                    "order_level_total_taxes", d(o, "order_level_total_taxes"), "order_subtotal", d(o, "order_subtotal"),
                    "order_items", items));
        }
        JsonArray analysis = new JsonArray();
        quantities.forEach((title, qty) -> analysis.add(json("title", title, "total_qty", text(qty))));
        return ok("status", "200", "data", json("no_of_orders", orders.size(), "orders", orders, "item_analysis", analysis));
    }

    private Reply expenseCategory(JsonObject b) {
        JsonArray cats = arr(catalogue, "expense_categories");
        String parent = s(b, "parent_id").isEmpty() ? "0" : s(b, "parent_id");
        String name = s(b, "category_name");
        for (JsonElement c : cats) {
            if (s(c, "parent_id").equals(parent) && s(c, "categoryName").equalsIgnoreCase(name)) {
                return ok("status", "201", "msg", name + " already exists", "data", json("category_name", name, "ref_id", s(c, "ref_id"), "parent_id", parent));
            }
        }
        JsonObject c;
        if ((int) d(b, "flag") == 0) {
            c = json("parent_id", parent, "categoryName", name, "ref_id", String.valueOf(nextId(cats, "ref_id")));
            cats.add(c);
        } else {
            c = find(cats, "ref_id", s(b, "current_category_id"));
            if (c == null) return ok("status", "400", "msg", "No such category", "data", new JsonObject());
            c.addProperty("categoryName", name);
        }
        return ok("status", "200", "msg", "Saved", "data", json("category_name", name, "ref_id", s(c, "ref_id"), "parent_id", parent));
    }

    private Reply digitalOrders(JsonObject b) {
        List<String> states = new ArrayList<>();
        JsonElement st = b.get("order_state");
        if (st != null && st.isJsonArray()) states.addAll(strings(st.getAsJsonArray()));
        else if (st != null && !st.isJsonNull()) states.add(st.getAsString());
        String phone = s(b, "phone");
        boolean rider = find(arr(catalogue, "delivery_boys"), "phone", phone) != null;
        String search = s(b, "search").toLowerCase();
        int offset = (int) d(b, "offset"), seen = 0;
        JsonArray out = new JsonArray();
        for (JsonElement o : arr(db, "digital_orders")) {
            if (!s(o, "store_id").equals(s(b, "store_id")) || (!states.isEmpty() && !states.contains(s(o, "order_state")))) continue;
            if (rider && !s(o, "delivery_boy_phone").equals(phone)) continue;
            if (!(s(o, "order_id") + " " + s(o, "cust_name") + " " + s(o, "phone")).toLowerCase().contains(search)) continue;
            if (seen++ >= offset) out.add(o.deepCopy());
        }
        return ok("status", "200", "data", out);
    }

    private Reply digitalStatus(JsonObject b) {
        JsonObject o = digitalOrder(b);
        if (o == null) return ok("status", "error", "message", "Order " + s(b, "order_id") + " not found");
        o.addProperty("order_state", s(b, "new_order_state"));
        return ok("status", "200", "msg", "Order " + s(b, "order_id") + " is now " + s(b, "new_order_state"));
    }

    /** The store's digital order named in the body (store_id, order_id). */
    private JsonObject digitalOrder(JsonObject b) {
        for (JsonElement o : arr(db, "digital_orders")) {
            if (s(o, "store_id").equals(s(b, "store_id")) && s(o, "order_id").equals(s(b, "order_id"))) return o.getAsJsonObject();
        }
        return null;
    }

    private Reply deliveryBoys(String storeId) {
        return ok("status", "200", "data", filter(arr(catalogue, "delivery_boys"), "store_id", storeId));
    }

    private Reply assignRider(JsonObject b) {
        JsonObject o = digitalOrder(b);
        if (o == null) return ok("status", "400", "msg", "Order " + s(b, "order_id") + " not found");
        o.addProperty("delivery_boy_name", s(b, "delivery_boy_name"));
        o.addProperty("delivery_boy_phone", s(b, "delivery_boy_phone"));
        return ok("status", "200", "msg", "Order " + s(b, "order_id") + " assigned to " + s(b, "delivery_boy_name"));
    }

    private Reply platformSetting(JsonObject b) {
        JsonObject m = find(arr(db, "platform_mapping"), "platform_store_id", s(b, "platform_store_id"));
        if (m == null) return ok("status", "400", "message", "Unknown platform store " + s(b, "platform_store_id"));
        boolean on = s(b, "status").equals("1");
        m.addProperty("status", on ? 1 : 0);
        String msg = "Store " + (on ? "enabled" : "disabled") + " on " + s(m, "platform");
        JsonObject data = json("message", msg);
        if (b.has("extra_details")) {
            merge(obj(m, "extra_details"), b.getAsJsonObject("extra_details"));
            if (b.getAsJsonObject("extra_details").has("urbanpiper")) {
                data.add("urbanpiper", json(on ? "enable" : "disable", json("status", "success", "message", msg)));
            }
        }
        return ok("status", "200", "data", data);
    }

    private Reply publish(JsonObject b) {
        List<String> ids = strings(arr(b, "platform_store_id"));
        for (String id : ids) {
            JsonObject m = find(arr(db, "platform_mapping"), "platform_store_id", id);
            if (m == null) continue;
            obj(m, "platform_menu").addProperty("publish_at", now());
            obj(m, "platform_menu").addProperty("updated_at", now());
        }
        return ok("status", "200", "data", json("message", "Menu published to " + String.join(", ", strings(arr(b, "platform")))));
    }

    private Reply platformCatalogue(String scope) {
        JsonArray cats = new JsonArray(), items = new JsonArray(), options = new JsonArray();
        for (JsonElement c : arr(catalogue, "categories")) {
            cats.add(json("category_refid", s(c, "category_refid"), "category_name", s(c, "category_name"),
                    "active", flag(scope, "category", s(c, "category_refid"), s(c, "active"))));
        }
        for (JsonElement i : arr(catalogue, "items")) {
            boolean categoryOff = false;
            for (String c : s(i, "category_ref_ids").split("\\s*,\\s*")) categoryOff |= flag(scope, "category", c, "1") == 0;
            items.add(json("active", categoryOff ? 0 : flag(scope, "item", s(i, "item_refid"), "1"), "item_id", s(i, "item_refid"),
                    "title", s(i, "title"), "short_code", s(i, "short_code"), "category_ref_ids", s(i, "category_ref_ids")));
        }
        for (JsonElement o : arr(catalogue, "options")) {
            options.add(json("item_id", s(o, "ref_id"), "title", s(o, "title"), "active", flag(scope, "option", s(o, "ref_id"), s(o, "available")),
                    "option_group_name", groupTitle(s(o, "opt_grp_ref_ids")), "short_code", s(o, "ref_id")));
        }
        return ok("status", "200", "message", "Catalogue", "result", json("category", cats, "items", items, "option_items", options));
    }

    private Reply updatePlatformCatalogue(JsonObject b) {
        String scope = s(b, "platform_store_id");
        for (JsonElement c : arr(b, "categories")) flags.put(scope + "|category|" + s(c, "category_refid"), s(c, "is_active"));
        for (JsonElement i : arr(b, "items")) flags.put(scope + "|item|" + s(i, "item_refid"), s(i, "is_active"));
        for (JsonElement o : arr(b, "options")) flags.put(scope + "|option|" + s(o, "option_item_id"), s(o, "is_active"));
        return ok("status", "200", "message", "Catalogue updated");
    }

    private Reply channelLogin(JsonObject b) {
        JsonObject owner = obj(obj(db, "channel"), "owner");
        if (s(b, "username").isEmpty() || !s(owner, "username").equals(s(b, "username")) || !s(owner, "password").equals(s(b, "password"))) {
            return ok("status", "404", "message", "Invalid username or password");
        }
        JsonObject data = owner.deepCopy();
        data.remove("password");
        data.addProperty("api_key", newToken(s(owner, "username")));
        return ok("status", "200", "data", data);
    }

    private Reply channelOrders(JsonObject b) {
        int tab = (int) d(b, "order_type");
        List<String> states = tab >= 0 && tab < TABS.length ? Arrays.asList(TABS[tab]) : new ArrayList<>();
        String channel = CHANNELS.get(s(b, "online_action"));
        int offset = (int) d(b, "offset"), seen = 0;
        JsonArray page = new JsonArray();
        for (JsonElement o : arr(obj(db, "channel"), "orders")) {
            if (!states.contains(s(o, "order_state")) || (channel != null && !channel.equalsIgnoreCase(s(o, "icon")))) continue;
            if (seen++ >= offset && page.size() < 10) page.add(o.deepCopy());
        }
        return ok("status", "200", "OnlineOrderClass", page);
    }

    private Reply channelStatus(JsonObject b) {
        JsonObject o = channelOrder(s(b, "urbanp_orderid"));
        if (o != null && !s(b, "current_status").isEmpty()) o.addProperty("order_state", s(b, "current_status"));
        arr(db, "channel_status_log").add(b);
        return ok("status", "200", "msg", "Status saved");
    }

    private Reply channelCategories() {
        JsonArray out = new JsonArray();
        for (JsonElement c : arr(catalogue, "categories")) {
            String id = s(c, "category_refid");
            List<String> items = new ArrayList<>();
            for (JsonElement i : arr(catalogue, "items")) if (inCategory(i, id)) items.add(s(i, "item_refid"));
            out.add(json("category_id", id, "category_name", s(c, "category_name"),
                    "active", String.valueOf(flag("channel", "category", id, s(c, "active"))), "items", String.join(",", items)));
        }
        return ok("status", "200", "msg", out);
    }

    private Reply updateChannelCategory(JsonObject b) {
        JsonObject c = find(arr(catalogue, "categories"), "category_refid", s(b, "category_id"));
        if (c == null) return ok("status", "401", "message", "Unknown category " + s(b, "category_id"));
        flags.put("channel|category|" + s(b, "category_id"), s(b, "active"));
        return ok("status", "200", "data", s(c, "category_name") + " switched " + (s(b, "active").equals("0") ? "off" : "on"));
    }

    private Reply channelItems(String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement i : arr(catalogue, "items")) {
            if (categoryId != null && !inCategory(i, categoryId)) continue;
            out.add(json("item_name", s(i, "title"), "price", s(i, "sale_price"), "item_refid", s(i, "item_refid"),
                    "available", String.valueOf(flag("channel", "item", s(i, "item_refid"), "1"))));
        }
        return ok("status", "200", "msg", out);
    }

    private Reply channelOptions() {
        JsonArray out = new JsonArray();
        for (JsonElement o : arr(catalogue, "options")) {
            out.add(json("option_title", s(o, "title"), "option_group_name", groupTitle(s(o, "opt_grp_ref_ids")),
                    "option_refid", s(o, "ref_id"), "price", s(o, "price"), "available", flag("channel", "option", s(o, "ref_id"), s(o, "available"))));
        }
        return ok("status", "200", "store_options", out);
    }

    private Reply urbanItems(JsonObject b) {
        String on = s(b, "action").toLowerCase().startsWith("enable") ? "1" : "0";
        List<String> items = strings(arr(b, "item_ref_ids")), options = strings(arr(b, "option_ref_ids"));
        for (String id : items) flags.put("channel|item|" + id, on);
        for (String id : options) flags.put("channel|option|" + id, on);
        return ok("status", "success", "message", (items.size() + options.size()) + " item(s) " + s(b, "action") + "d");
    }

    /** UrbanPiper's order status call: moves only forward along FLOW, or to Cancelled before completion. */
    private Reply urbanOrderStatus(String id, JsonObject b) {
        JsonObject o = channelOrder(id);
        if (o == null) return new Reply(404, json("status", "error", "message", "Order " + id + " not found"));
        String cur = s(o, "order_state"), next = s(b, "new_status");
        boolean allowed = FLOW.contains(cur) && (next.equals("Cancelled") ? !cur.equals("Completed") : FLOW.indexOf(next) > FLOW.indexOf(cur));
        if (!allowed) return new Reply(400, json("status", "error", "message", "Order-" + cur + "-already"));
        o.addProperty("order_state", next);
        return ok("status", "success", "message", "Order " + id + " is now " + next);
    }

    /** The channel order whose UrbanPiper id (json_data.order.details.id) is id. */
    private JsonObject channelOrder(String id) {
        for (JsonElement e : arr(obj(db, "channel"), "orders")) {
            JsonElement data = e.getAsJsonObject().get("json_data");
            if (data != null && data.isJsonPrimitive()) data = JsonParser.parseString(data.getAsString());
            if (data != null && data.isJsonObject() && s(obj(obj(data.getAsJsonObject(), "order"), "details"), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean inCategory(JsonElement item, String categoryId) {
        return Arrays.asList(s(item, "category_ref_ids").split("\\s*,\\s*")).contains(categoryId);
    }

    private String groupTitle(String groupIds) {
        JsonObject g = find(arr(catalogue, "option_group"), "ref_id", groupIds.split("\\s*,\\s*")[0]);
        return g == null ? "" : s(g, "title");
    }

    private int flag(String scope, String kind, String id, String fallback) {
        return "0".equals(flags.getOrDefault(scope + "|" + kind + "|" + id, fallback)) ? 0 : 1;
    }

    private String token(Map<String, String> headers) {
        for (String h : new String[]{"x-tmbill-key", "tmbill-key", "authorization"}) {
            String v = headers.get(h);
            String t = v == null ? null : v.replaceFirst("^(Bearer|apikey) ", "");
            if (t != null && (tokens.containsKey(t) || replaced.contains(t))) return t;
        }
        return null;
    }

    private String newToken(String who) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte x : bytes) token.append(String.format("%02x", x));
        tokens.put(token.toString(), who);
        return token.toString();
    }

    // ---- JSON helpers ----

    private static Reply ok(Object... keysAndValues) {
        return new Reply(200, json(keysAndValues));
    }

    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v == null) o.add(k, JsonNull.INSTANCE);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** The value as text ("" when absent or null). */
    private static String s(JsonElement o, String key) {
        JsonElement e = o != null && o.isJsonObject() ? o.getAsJsonObject().get(key) : null;
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonElement o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The object under key, created when absent. */
    private static JsonObject obj(JsonObject parent, String key) {
        if (!(parent.get(key) instanceof JsonObject)) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    /** The array under key, created when absent. */
    private static JsonArray arr(JsonObject parent, String key) {
        if (!(parent.get(key) instanceof JsonArray)) parent.add(key, new JsonArray());
        return parent.getAsJsonArray(key);
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) if (!value.isEmpty() && s(e, key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray filter(JsonArray rows, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (s(e, key).equals(value)) out.add(e.deepCopy());
        return out;
    }

    private static void upsert(JsonArray rows, JsonObject row, String key) {
        for (int i = 0; i < rows.size(); i++) {
            if (!s(row, key).isEmpty() && s(rows.get(i), key).equals(s(row, key))) {
                rows.set(i, row);
                return;
            }
        }
        rows.add(row);
    }

    private static int nextId(JsonArray rows, String key) {
        int next = 1;
        for (JsonElement e : rows) next = Math.max(next, (int) d(e, key) + 1);
        return next;
    }

    /** Copies the non-empty values of from into to, nested objects merged the same way. */
    private static void merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonObject()) merge(obj(to, e.getKey()), e.getValue().getAsJsonObject());
            else if (!s(from, e.getKey()).isEmpty()) to.add(e.getKey(), e.getValue());
        }
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /** A number as text, without ".0" when whole. */
    private static String text(double x) {
        return x == Math.rint(x) ? String.valueOf((long) x) : String.valueOf(x);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
