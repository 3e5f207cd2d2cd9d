package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DaoAccessOrder_Impl implements DaoAccessOrder {
    private final RoomDatabase __db;

    // Binds the user name and date range, runs the query as live data, and maps each
    // result row onto a tmpos_order object.
    @Override
    public LiveData<List<tmpos_order>> fetchWholeOrders(String username, String today_date) {
        // The query left joins each order to its payment rows and groups by order_id, so each
        // order comes back as one row however many payments it has. When an order has more than
        // one payment row, COUNT(tmo.order_id) is above 1 and the computed column reads 'Split'.
        // For example, two payment rows give a count of 2 and 'Split'. One payment row, or none,
        // gives a count of 1, and the column then takes tp.payment_option, which is null when no
        // payment row matched. Results are newest first by id.
        final String _sql = "SELECT tmo.id,tmo.order_id,tmo.store_id,tmo.table_id,tmo.table_name,tmo.user_id,tmo.cust_name,tmo.phone,tmo.email,tmo.is_guest_mode,tmo.line_1,tmo.line_2,tmo.discount,tmo.charges,tmo.delivery_type,tmo.instructions,tmo.quantity,tmo.order_level_total_charges,tmo.order_level_total_taxes,tmo.order_state,tmo.order_subtotal,tmo.order_total,tmo.created_date,tmo.created_time,tmo.my_order_date,tmo.my_order_time,tmo.due_payment,tmo.hasDuepayment,tmo.order_flag,tmo.sync_status,tmo.total_external_discount,tmo.deliveryboy_id,tmo.delivery_boy_name,tmo.delivery_boy_phone,tmo.inventoryReduced,tmo.couponDisounttotal,tmo.issectionwisebilling,tmo.order_kotflag,tmo.cust_paid_amount,tmo.waiter,tmo.waiter_id,tmo.rbt_temprature,tmo.charges_level_total_tax,tmo.discounted_product_groups,tmo.is_pre_order,tmo.custom_bill_number,tmo.item_level_total_charges,tmo.filed1,tmo.filed2,tmo.filed3,tmo.filed4, CASE WHEN COUNT(tmo.order_id) > 1 THEN 'Split' ELSE tp.payment_option END AS payment,tmo.items,tmo.order_check_flag,tmo.billing_type,tmo.print_status,tmo.draftprint_status,tmo.payment_id,tmo.payment,tmo.persons,tmo.bill_number,tmo.couponDiscount,tmo.couponDiscounttotal,tmo.couponDiscounttype,tmo.coupon,order_flag,tmo.sync_status,tmo.total_external_discount,tmo.deliveryboy_id,tmo.delivery_boy_name,tmo.delivery_boy_phone,tmo.inventoryReduced,tmo.couponDisounttotal,tmo.issectionwisebilling,tmo.order_kotflag,tmo.cust_paid_amount,tmo.waiter,tmo.waiter_id,tmo.rbt_temprature,tmo.charges_level_total_tax,tmo.discounted_product_groups,tmo.is_pre_order,tmo.custom_bill_number,tmo.item_level_total_charges,tmo.filed1,tmo.filed2,tmo.filed3,tmo.filed4,tmo.bill_prefix_for,tmo.isBillModified,tmo.discount_title,tmo.quantity1 FROM tmpos_order tmo LEFT JOIN tmpos_order_payment tp ON tp.order_id = tmo.order_id WHERE tmo.user_id=?  AND tmo.created_date BETWEEN ? AND ?+'23:59:59'  GROUP BY tmo.order_id ORDER BY tmo.id DESC";
        // The 3 must match the number of ? placeholders in the SQL: one for the user and two for
        // the date range. If a placeholder is added or removed, this count and the bindings below
        // have to change with it.
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null user name is bound as SQL NULL. The comparison user_id = NULL is never true, so a
        // null user returns an empty list rather than every order.
        if (username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, username);
        }
        _argIndex = 2;
        // Both date placeholders take the same today_date value. The range starts and ends on that
        // one day, with '23:59:59' applied to the upper bound in the SQL. A null date binds NULL
        // to both placeholders, and the BETWEEN test then matches no rows.
        if (today_date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today_date);
        }
        _argIndex = 3;
        if (today_date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today_date);
        }
        // The returned LiveData runs compute() on Room's query executor, off the main thread. It
        // runs again every time the watched tables change, so observers always receive a freshly
        // built list.
        return new ComputableLiveData<List<tmpos_order>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<tmpos_order> compute() {
                // The observer is registered once, on the first compute, and reused after that.
                // Registering it on every run would pile up duplicate invalidation callbacks.
                if (_observer == null) {
                    // Both tables in the join are watched. A change to payments alone can turn an
                    // order's payment column into 'Split' or back, so the list is recomputed for
                    // that too.
                    _observer = new InvalidationTracker.Observer("tmpos_order","tmpos_order_payment") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The registration is weak, so the tracker does not keep this LiveData alive.
                    // Once the LiveData is no longer referenced, the observer can be collected
                    // along with it.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound statement is reused on every recompute. That is why the arguments
                // are bound once, outside compute().
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Each column index is looked up by name and only once, before the row loop.
                    // getColumnIndexOrThrow throws if a name is not in the result set, so every
                    // name here must appear in the SELECT list, under the same alias.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfOrder_id = _cursor.getColumnIndexOrThrow("order_id");
                    final int _cursorIndexOfStore_id = _cursor.getColumnIndexOrThrow("store_id");
                    final int _cursorIndexOfTable_id = _cursor.getColumnIndexOrThrow("table_id");
                    final int _cursorIndexOfTable_name = _cursor.getColumnIndexOrThrow("table_name");
                    final int _cursorIndexOfUser_id = _cursor.getColumnIndexOrThrow("user_id");
                    final int _cursorIndexOfCust_name = _cursor.getColumnIndexOrThrow("cust_name");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfIs_guest_mode = _cursor.getColumnIndexOrThrow("is_guest_mode");
                    final int _cursorIndexOfLine_1 = _cursor.getColumnIndexOrThrow("line_1");
                    final int _cursorIndexOfLine_2 = _cursor.getColumnIndexOrThrow("line_2");
                    final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
                    final int _cursorIndexOfCharges = _cursor.getColumnIndexOrThrow("charges");
                    final int _cursorIndexOfDelivery_type = _cursor.getColumnIndexOrThrow("delivery_type");
                    final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("instructions");
                    final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
                    final int _cursorIndexOfOrder_level_total_charges = _cursor.getColumnIndexOrThrow("order_level_total_charges");
                    final int _cursorIndexOfOrder_level_total_taxes = _cursor.getColumnIndexOrThrow("order_level_total_taxes");
                    final int _cursorIndexOfOrder_state = _cursor.getColumnIndexOrThrow("order_state");
                    final int _cursorIndexOfOrder_subtotal = _cursor.getColumnIndexOrThrow("order_subtotal");
                    final int _cursorIndexOfOrder_total = _cursor.getColumnIndexOrThrow("order_total");
                    final int _cursorIndexOfCreated_date = _cursor.getColumnIndexOrThrow("created_date");
                    final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
                    final int _cursorIndexOfMy_order_date = _cursor.getColumnIndexOrThrow("my_order_date");
                    final int _cursorIndexOfMy_order_time = _cursor.getColumnIndexOrThrow("my_order_time");
                    final int _cursorIndexOfDue_payment = _cursor.getColumnIndexOrThrow("due_payment");
                    final int _cursorIndexOfHasDuepayment = _cursor.getColumnIndexOrThrow("hasDuepayment");
                    final int _cursorIndexOfOrder_flag = _cursor.getColumnIndexOrThrow("order_flag");
                    final int _cursorIndexOfSync_status = _cursor.getColumnIndexOrThrow("sync_status");
                    final int _cursorIndexOfTotal_external_discount = _cursor.getColumnIndexOrThrow("total_external_discount");
                    final int _cursorIndexOfDeliveryboy_id = _cursor.getColumnIndexOrThrow("deliveryboy_id");
                    final int _cursorIndexOfDelivery_boy_name = _cursor.getColumnIndexOrThrow("delivery_boy_name");
                    final int _cursorIndexOfDelivery_boy_phone = _cursor.getColumnIndexOrThrow("delivery_boy_phone");
                    final int _cursorIndexOfInventoryReduced = _cursor.getColumnIndexOrThrow("inventoryReduced");
                    final int _cursorIndexOfCouponDisounttotal = _cursor.getColumnIndexOrThrow("couponDisounttotal");
                    final int _cursorIndexOfIssectionwisebilling = _cursor.getColumnIndexOrThrow("issectionwisebilling");
                    final int _cursorIndexOfOrder_kotflag = _cursor.getColumnIndexOrThrow("order_kotflag");
                    final int _cursorIndexOfCust_paid_amount = _cursor.getColumnIndexOrThrow("cust_paid_amount");
                    final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
                    final int _cursorIndexOfWaiter_id = _cursor.getColumnIndexOrThrow("waiter_id");
                    final int _cursorIndexOfRbt_temprature = _cursor.getColumnIndexOrThrow("rbt_temprature");
                    final int _cursorIndexOfCharges_level_total_tax = _cursor.getColumnIndexOrThrow("charges_level_total_tax");
                    final int _cursorIndexOfDiscounted_product_groups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
                    final int _cursorIndexOfIs_pre_order = _cursor.getColumnIndexOrThrow("is_pre_order");
                    final int _cursorIndexOfCustom_bill_number = _cursor.getColumnIndexOrThrow("custom_bill_number");
                    final int _cursorIndexOfItem_level_total_charges = _cursor.getColumnIndexOrThrow("item_level_total_charges");
                    final int _cursorIndexOfFiled1 = _cursor.getColumnIndexOrThrow("filed1");
                    final int _cursorIndexOfFiled2 = _cursor.getColumnIndexOrThrow("filed2");
                    final int _cursorIndexOfFiled3 = _cursor.getColumnIndexOrThrow("filed3");
                    final int _cursorIndexOfFiled4 = _cursor.getColumnIndexOrThrow("filed4");
                    // The name "payment" appears twice in the result: once as the computed alias
                    // and once as tmo.payment. This lookup and the one for _cursorIndexOfPayment_1
                    // both resolve by that same name.
                    final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
                    final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("items");
                    final int _cursorIndexOfOrder_check_flag = _cursor.getColumnIndexOrThrow("order_check_flag");
                    final int _cursorIndexOfBilling_type = _cursor.getColumnIndexOrThrow("billing_type");
                    final int _cursorIndexOfPrint_status = _cursor.getColumnIndexOrThrow("print_status");
                    final int _cursorIndexOfDraftprint_status = _cursor.getColumnIndexOrThrow("draftprint_status");
                    final int _cursorIndexOfPayment_id = _cursor.getColumnIndexOrThrow("payment_id");
                    // Because it resolves by the same name as _cursorIndexOfPayment, this index
                    // points at whichever "payment" column the cursor reports for that name.
                    final int _cursorIndexOfPayment_1 = _cursor.getColumnIndexOrThrow("payment");
                    final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
                    final int _cursorIndexOfBill_number = _cursor.getColumnIndexOrThrow("bill_number");
                    final int _cursorIndexOfCouponDiscount = _cursor.getColumnIndexOrThrow("couponDiscount");
                    final int _cursorIndexOfCouponDiscounttotal = _cursor.getColumnIndexOrThrow("couponDiscounttotal");
                    final int _cursorIndexOfCouponDiscounttype = _cursor.getColumnIndexOrThrow("couponDiscounttype");
                    final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
                    // Several columns are selected a second time further along the SELECT list.
                    // The "_1" indexes here look them up by the same names as the earlier ones, so
                    // each pair resolves to a single cursor index.
                    final int _cursorIndexOfOrder_flag_1 = _cursor.getColumnIndexOrThrow("order_flag");
                    final int _cursorIndexOfSync_status_1 = _cursor.getColumnIndexOrThrow("sync_status");
                    final int _cursorIndexOfTotal_external_discount_1 = _cursor.getColumnIndexOrThrow("total_external_discount");
                    final int _cursorIndexOfDeliveryboy_id_1 = _cursor.getColumnIndexOrThrow("deliveryboy_id");
                    final int _cursorIndexOfDelivery_boy_name_1 = _cursor.getColumnIndexOrThrow("delivery_boy_name");
                    final int _cursorIndexOfDelivery_boy_phone_1 = _cursor.getColumnIndexOrThrow("delivery_boy_phone");
                    final int _cursorIndexOfInventoryReduced_1 = _cursor.getColumnIndexOrThrow("inventoryReduced");
                    final int _cursorIndexOfCouponDisounttotal_1 = _cursor.getColumnIndexOrThrow("couponDisounttotal");
                    final int _cursorIndexOfIssectionwisebilling_1 = _cursor.getColumnIndexOrThrow("issectionwisebilling");
                    final int _cursorIndexOfOrder_kotflag_1 = _cursor.getColumnIndexOrThrow("order_kotflag");
                    final int _cursorIndexOfCust_paid_amount_1 = _cursor.getColumnIndexOrThrow("cust_paid_amount");
                    final int _cursorIndexOfWaiter_1 = _cursor.getColumnIndexOrThrow("waiter");
                    final int _cursorIndexOfWaiter_id_1 = _cursor.getColumnIndexOrThrow("waiter_id");
                    final int _cursorIndexOfRbt_temprature_1 = _cursor.getColumnIndexOrThrow("rbt_temprature");
                    final int _cursorIndexOfCharges_level_total_tax_1 = _cursor.getColumnIndexOrThrow("charges_level_total_tax");
                    final int _cursorIndexOfDiscounted_product_groups_1 = _cursor.getColumnIndexOrThrow("discounted_product_groups");
                    final int _cursorIndexOfIs_pre_order_1 = _cursor.getColumnIndexOrThrow("is_pre_order");
                    final int _cursorIndexOfCustom_bill_number_1 = _cursor.getColumnIndexOrThrow("custom_bill_number");
                    final int _cursorIndexOfItem_level_total_charges_1 = _cursor.getColumnIndexOrThrow("item_level_total_charges");
                    final int _cursorIndexOfFiled1_1 = _cursor.getColumnIndexOrThrow("filed1");
                    final int _cursorIndexOfFiled2_1 = _cursor.getColumnIndexOrThrow("filed2");
                    final int _cursorIndexOfFiled3_1 = _cursor.getColumnIndexOrThrow("filed3");
                    final int _cursorIndexOfFiled4_1 = _cursor.getColumnIndexOrThrow("filed4");
                    final int _cursorIndexOfBillPrefixFor = _cursor.getColumnIndexOrThrow("bill_prefix_for");
                    final int _cursorIndexOfIsBillModified = _cursor.getColumnIndexOrThrow("isBillModified");
                    final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
                    final int _cursorIndexOfQuantity1 = _cursor.getColumnIndexOrThrow("quantity1");
                    // The list is sized to the row count up front. An empty result gives an empty
                    // list, never null.
                    final List<tmpos_order> _result = new ArrayList<tmpos_order>(_cursor.getCount());
                    // Each row becomes one new tmpos_order. The result keeps the query's order,
                    // newest id first.
                    while(_cursor.moveToNext()) {
                        final tmpos_order _item;
                        _item = new tmpos_order();
                        final int _tmpId;
                        // getInt and getFloat return 0 for a NULL column, so a missing number on
                        // the row shows up as 0 on the object. getString returns null for a NULL
                        // column.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpOrder_id;
                        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrder_id);
                        _item.setOrder_id(_tmpOrder_id);
                        final String _tmpStore_id;
                        _tmpStore_id = _cursor.getString(_cursorIndexOfStore_id);
                        _item.setStore_id(_tmpStore_id);
                        final int _tmpTable_id;
                        _tmpTable_id = _cursor.getInt(_cursorIndexOfTable_id);
                        _item.setTable_id(_tmpTable_id);
                        final String _tmpTable_name;
                        _tmpTable_name = _cursor.getString(_cursorIndexOfTable_name);
                        _item.setTable_name(_tmpTable_name);
                        final String _tmpUser_id;
                        _tmpUser_id = _cursor.getString(_cursorIndexOfUser_id);
                        _item.setUser_id(_tmpUser_id);
                        final String _tmpCust_name;
                        _tmpCust_name = _cursor.getString(_cursorIndexOfCust_name);
                        _item.setCust_name(_tmpCust_name);
                        final String _tmpPhone;
                        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                        _item.setPhone(_tmpPhone);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        _item.setEmail(_tmpEmail);
                        final int _tmpIs_guest_mode;
                        _tmpIs_guest_mode = _cursor.getInt(_cursorIndexOfIs_guest_mode);
                        _item.setIs_guest_mode(_tmpIs_guest_mode);
                        final String _tmpLine_1;
                        _tmpLine_1 = _cursor.getString(_cursorIndexOfLine_1);
                        _item.setLine_1(_tmpLine_1);
                        final String _tmpLine_2;
                        _tmpLine_2 = _cursor.getString(_cursorIndexOfLine_2);
                        _item.setLine_2(_tmpLine_2);
                        final String _tmpDiscount;
                        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        final String _tmpCharges;
                        _tmpCharges = _cursor.getString(_cursorIndexOfCharges);
                        _item.setCharges(_tmpCharges);
                        final String _tmpDelivery_type;
                        _tmpDelivery_type = _cursor.getString(_cursorIndexOfDelivery_type);
                        _item.setDelivery_type(_tmpDelivery_type);
                        final String _tmpInstructions;
                        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                        _item.setInstructions(_tmpInstructions);
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        _item.setQuantity(_tmpQuantity);
                        final float _tmpOrder_level_total_charges;
                        _tmpOrder_level_total_charges = _cursor.getFloat(_cursorIndexOfOrder_level_total_charges);
                        _item.setOrder_level_total_charges(_tmpOrder_level_total_charges);
                        final float _tmpOrder_level_total_taxes;
                        _tmpOrder_level_total_taxes = _cursor.getFloat(_cursorIndexOfOrder_level_total_taxes);
                        _item.setOrder_level_total_taxes(_tmpOrder_level_total_taxes);
                        final String _tmpOrder_state;
                        _tmpOrder_state = _cursor.getString(_cursorIndexOfOrder_state);
                        _item.setOrder_state(_tmpOrder_state);
                        final float _tmpOrder_subtotal;
                        _tmpOrder_subtotal = _cursor.getFloat(_cursorIndexOfOrder_subtotal);
                        _item.setOrder_subtotal(_tmpOrder_subtotal);
                        final float _tmpOrder_total;
                        _tmpOrder_total = _cursor.getFloat(_cursorIndexOfOrder_total);
                        _item.setOrder_total(_tmpOrder_total);
                        final String _tmpCreated_date;
                        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreated_date);
                        _item.setCreated_date(_tmpCreated_date);
                        final String _tmpCreated_time;
                        _tmpCreated_time = _cursor.getString(_cursorIndexOfCreated_time);
                        _item.setCreated_time(_tmpCreated_time);
                        final String _tmpMy_order_date;
                        _tmpMy_order_date = _cursor.getString(_cursorIndexOfMy_order_date);
                        _item.setMy_order_date(_tmpMy_order_date);
                        final String _tmpMy_order_time;
                        _tmpMy_order_time = _cursor.getString(_cursorIndexOfMy_order_time);
                        _item.setMy_order_time(_tmpMy_order_time);
                        final float _tmpDue_payment;
                        _tmpDue_payment = _cursor.getFloat(_cursorIndexOfDue_payment);
                        _item.setDue_payment(_tmpDue_payment);
                        final int _tmpHasDuepayment;
                        _tmpHasDuepayment = _cursor.getInt(_cursorIndexOfHasDuepayment);
                        _item.setHasDuepayment(_tmpHasDuepayment);
                        final int _tmpOrder_flag;
                        _tmpOrder_flag = _cursor.getInt(_cursorIndexOfOrder_flag);
                        _item.setOrder_flag(_tmpOrder_flag);
                        final int _tmpSync_status;
                        _tmpSync_status = _cursor.getInt(_cursorIndexOfSync_status);
                        _item.setSync_status(_tmpSync_status);
                        final float _tmpTotal_external_discount;
                        _tmpTotal_external_discount = _cursor.getFloat(_cursorIndexOfTotal_external_discount);
                        _item.setTotal_external_discount(_tmpTotal_external_discount);
                        final int _tmpDeliveryboy_id;
                        _tmpDeliveryboy_id = _cursor.getInt(_cursorIndexOfDeliveryboy_id);
                        _item.setDeliveryboy_id(_tmpDeliveryboy_id);
                        final String _tmpDelivery_boy_name;
                        _tmpDelivery_boy_name = _cursor.getString(_cursorIndexOfDelivery_boy_name);
                        _item.setDelivery_boy_name(_tmpDelivery_boy_name);
                        final String _tmpDelivery_boy_phone;
                        _tmpDelivery_boy_phone = _cursor.getString(_cursorIndexOfDelivery_boy_phone);
                        _item.setDelivery_boy_phone(_tmpDelivery_boy_phone);
                        final int _tmpInventoryReduced;
                        _tmpInventoryReduced = _cursor.getInt(_cursorIndexOfInventoryReduced);
                        _item.setInventoryReduced(_tmpInventoryReduced);
                        final float _tmpCouponDisounttotal;
                        _tmpCouponDisounttotal = _cursor.getFloat(_cursorIndexOfCouponDisounttotal);
                        _item.setCouponDisounttotal(_tmpCouponDisounttotal);
                        final int _tmpIssectionwisebilling;
                        _tmpIssectionwisebilling = _cursor.getInt(_cursorIndexOfIssectionwisebilling);
                        _item.setIssectionwisebilling(_tmpIssectionwisebilling);
                        final int _tmpOrder_kotflag;
                        _tmpOrder_kotflag = _cursor.getInt(_cursorIndexOfOrder_kotflag);
                        _item.setOrder_kotflag(_tmpOrder_kotflag);
                        final float _tmpCust_paid_amount;
                        _tmpCust_paid_amount = _cursor.getFloat(_cursorIndexOfCust_paid_amount);
                        _item.setCust_paid_amount(_tmpCust_paid_amount);
                        final String _tmpWaiter;
                        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
                        _item.setWaiter(_tmpWaiter);
                        final int _tmpWaiter_id;
                        _tmpWaiter_id = _cursor.getInt(_cursorIndexOfWaiter_id);
                        _item.setWaiter_id(_tmpWaiter_id);
                        final float _tmpRbt_temprature;
                        _tmpRbt_temprature = _cursor.getFloat(_cursorIndexOfRbt_temprature);
                        _item.setRbt_temprature(_tmpRbt_temprature);
                        final float _tmpCharges_level_total_tax;
                        _tmpCharges_level_total_tax = _cursor.getFloat(_cursorIndexOfCharges_level_total_tax);
                        _item.setCharges_level_total_tax(_tmpCharges_level_total_tax);
                        final String _tmpDiscounted_product_groups;
                        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscounted_product_groups);
                        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
                        final int _tmpIs_pre_order;
                        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIs_pre_order);
                        _item.setIs_pre_order(_tmpIs_pre_order);
                        final String _tmpCustom_bill_number;
                        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustom_bill_number);
                        _item.setCustom_bill_number(_tmpCustom_bill_number);
                        final float _tmpItem_level_total_charges;
                        _tmpItem_level_total_charges = _cursor.getFloat(_cursorIndexOfItem_level_total_charges);
                        _item.setItem_level_total_charges(_tmpItem_level_total_charges);
                        final String _tmpFiled1;
                        _tmpFiled1 = _cursor.getString(_cursorIndexOfFiled1);
                        _item.setFiled1(_tmpFiled1);
                        final String _tmpFiled2;
                        _tmpFiled2 = _cursor.getString(_cursorIndexOfFiled2);
                        _item.setFiled2(_tmpFiled2);
                        final float _tmpFiled3;
                        _tmpFiled3 = _cursor.getFloat(_cursorIndexOfFiled3);
                        _item.setFiled3(_tmpFiled3);
                        final float _tmpFiled4;
                        _tmpFiled4 = _cursor.getFloat(_cursorIndexOfFiled4);
                        _item.setFiled4(_tmpFiled4);
                        final String _tmpPayment;
                        // This sets payment from the first "payment" lookup. setPayment is called
                        // again below, and that later call is the value the object keeps.
                        _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
                        _item.setPayment(_tmpPayment);
                        // items and order_check_flag are written straight to fields rather than
                        // through setters.
                        _item.items = _cursor.getString(_cursorIndexOfItems);
                        _item.order_check_flag = _cursor.getInt(_cursorIndexOfOrder_check_flag);
                        final int _tmpBilling_type;
                        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBilling_type);
                        _item.setBilling_type(_tmpBilling_type);
                        final int _tmpPrint_status;
                        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrint_status);
                        _item.setPrint_status(_tmpPrint_status);
                        final int _tmpDraftprint_status;
                        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprint_status);
                        _item.setDraftprint_status(_tmpDraftprint_status);
                        final int _tmpPayment_id;
                        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPayment_id);
                        _item.setPayment_id(_tmpPayment_id);
                        final String _tmpPayment_2;
                        // This second setPayment call overwrites the value set above, so the
                        // object ends up with the value read through _cursorIndexOfPayment_1.
                        _tmpPayment_2 = _cursor.getString(_cursorIndexOfPayment_1);
                        _item.setPayment(_tmpPayment_2);
                        final int _tmpPersons;
                        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
                        _item.setPersons(_tmpPersons);
                        final int _tmpBill_number;
                        _tmpBill_number = _cursor.getInt(_cursorIndexOfBill_number);
                        _item.setBill_number(_tmpBill_number);
                        final float _tmpCouponDiscount;
                        _tmpCouponDiscount = _cursor.getFloat(_cursorIndexOfCouponDiscount);
                        _item.setCouponDiscount(_tmpCouponDiscount);
                        final float _tmpCouponDiscounttotal;
                        _tmpCouponDiscounttotal = _cursor.getFloat(_cursorIndexOfCouponDiscounttotal);
                        _item.setCouponDiscounttotal(_tmpCouponDiscounttotal);
                        final int _tmpCouponDiscounttype;
                        _tmpCouponDiscounttype = _cursor.getInt(_cursorIndexOfCouponDiscounttype);
                        _item.setCouponDiscounttype(_tmpCouponDiscounttype);
                        final String _tmpCoupon;
                        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
                        _item.setCoupon(_tmpCoupon);
                        // This block calls the same setters a second time with values read by the
                        // "_1" indexes. Since those indexes match the earlier ones, the second
                        // write is the one that stays on the object. Any new mapping for these
                        // fields has to be kept consistent in both places.
                        final int _tmpOrder_flag_1;
                        _tmpOrder_flag_1 = _cursor.getInt(_cursorIndexOfOrder_flag_1);
                        _item.setOrder_flag(_tmpOrder_flag_1);
                        final int _tmpSync_status_1;
                        _tmpSync_status_1 = _cursor.getInt(_cursorIndexOfSync_status_1);
                        _item.setSync_status(_tmpSync_status_1);
                        final float _tmpTotal_external_discount_1;
                        _tmpTotal_external_discount_1 = _cursor.getFloat(_cursorIndexOfTotal_external_discount_1);
                        _item.setTotal_external_discount(_tmpTotal_external_discount_1);
                        final int _tmpDeliveryboy_id_1;
                        _tmpDeliveryboy_id_1 = _cursor.getInt(_cursorIndexOfDeliveryboy_id_1);
                        _item.setDeliveryboy_id(_tmpDeliveryboy_id_1);
                        final String _tmpDelivery_boy_name_1;
                        _tmpDelivery_boy_name_1 = _cursor.getString(_cursorIndexOfDelivery_boy_name_1);
                        _item.setDelivery_boy_name(_tmpDelivery_boy_name_1);
                        final String _tmpDelivery_boy_phone_1;
                        _tmpDelivery_boy_phone_1 = _cursor.getString(_cursorIndexOfDelivery_boy_phone_1);
                        _item.setDelivery_boy_phone(_tmpDelivery_boy_phone_1);
                        final int _tmpInventoryReduced_1;
                        _tmpInventoryReduced_1 = _cursor.getInt(_cursorIndexOfInventoryReduced_1);
                        _item.setInventoryReduced(_tmpInventoryReduced_1);
                        final float _tmpCouponDisounttotal_1;
                        _tmpCouponDisounttotal_1 = _cursor.getFloat(_cursorIndexOfCouponDisounttotal_1);
                        _item.setCouponDisounttotal(_tmpCouponDisounttotal_1);
                        final int _tmpIssectionwisebilling_1;
                        _tmpIssectionwisebilling_1 = _cursor.getInt(_cursorIndexOfIssectionwisebilling_1);
                        _item.setIssectionwisebilling(_tmpIssectionwisebilling_1);
                        final int _tmpOrder_kotflag_1;
                        _tmpOrder_kotflag_1 = _cursor.getInt(_cursorIndexOfOrder_kotflag_1);
                        _item.setOrder_kotflag(_tmpOrder_kotflag_1);
                        final float _tmpCust_paid_amount_1;
                        _tmpCust_paid_amount_1 = _cursor.getFloat(_cursorIndexOfCust_paid_amount_1);
                        _item.setCust_paid_amount(_tmpCust_paid_amount_1);
                        final String _tmpWaiter_1;
                        _tmpWaiter_1 = _cursor.getString(_cursorIndexOfWaiter_1);
                        _item.setWaiter(_tmpWaiter_1);
                        final int _tmpWaiter_id_1;
                        _tmpWaiter_id_1 = _cursor.getInt(_cursorIndexOfWaiter_id_1);
                        _item.setWaiter_id(_tmpWaiter_id_1);
                        final float _tmpRbt_temprature_1;
                        _tmpRbt_temprature_1 = _cursor.getFloat(_cursorIndexOfRbt_temprature_1);
                        _item.setRbt_temprature(_tmpRbt_temprature_1);
                        final float _tmpCharges_level_total_tax_1;
                        _tmpCharges_level_total_tax_1 = _cursor.getFloat(_cursorIndexOfCharges_level_total_tax_1);
                        _item.setCharges_level_total_tax(_tmpCharges_level_total_tax_1);
                        final String _tmpDiscounted_product_groups_1;
                        _tmpDiscounted_product_groups_1 = _cursor.getString(_cursorIndexOfDiscounted_product_groups_1);
                        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups_1);
                        final int _tmpIs_pre_order_1;
                        _tmpIs_pre_order_1 = _cursor.getInt(_cursorIndexOfIs_pre_order_1);
                        _item.setIs_pre_order(_tmpIs_pre_order_1);
                        final String _tmpCustom_bill_number_1;
                        _tmpCustom_bill_number_1 = _cursor.getString(_cursorIndexOfCustom_bill_number_1);
                        _item.setCustom_bill_number(_tmpCustom_bill_number_1);
                        final float _tmpItem_level_total_charges_1;
                        _tmpItem_level_total_charges_1 = _cursor.getFloat(_cursorIndexOfItem_level_total_charges_1);
                        _item.setItem_level_total_charges(_tmpItem_level_total_charges_1);
                        final String _tmpFiled1_1;
                        _tmpFiled1_1 = _cursor.getString(_cursorIndexOfFiled1_1);
                        _item.setFiled1(_tmpFiled1_1);
                        final String _tmpFiled2_1;
                        _tmpFiled2_1 = _cursor.getString(_cursorIndexOfFiled2_1);
                        _item.setFiled2(_tmpFiled2_1);
                        final float _tmpFiled3_1;
                        _tmpFiled3_1 = _cursor.getFloat(_cursorIndexOfFiled3_1);
                        _item.setFiled3(_tmpFiled3_1);
                        final float _tmpFiled4_1;
                        _tmpFiled4_1 = _cursor.getFloat(_cursorIndexOfFiled4_1);
                        _item.setFiled4(_tmpFiled4_1);
                        // bill_prefix_for, isBillModified, discount_title and quantity1 come last
                        // in the SELECT list, and are each mapped only once.
                        final int _tmpBill_prefix_for;
                        _tmpBill_prefix_for = _cursor.getInt(_cursorIndexOfBillPrefixFor);
                        _item.setBill_prefix_for(_tmpBill_prefix_for);
                        final int _tmpIsBillModified;
                        _tmpIsBillModified = _cursor.getInt(_cursorIndexOfIsBillModified);
                        _item.setIsBillModified(_tmpIsBillModified);
                        final String _tmpDiscount_title;
                        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
                        _item.setDiscount_title(_tmpDiscount_title);
                        final float _tmpQuantity1;
                        _tmpQuantity1 = _cursor.getFloat(_cursorIndexOfQuantity1);
                        _item.setQuantity1(_tmpQuantity1);
                        // The item is added only after every column has been set, so observers
                        // never see a half-filled order.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup throws. Without this, a
                    // failing query would leak the cursor on each recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only once this LiveData is garbage collected, because
                // compute() reuses it on every invalidation. Releasing it earlier would break
                // later recomputes.
                _statement.release();
            }
        }.getLiveData();
    }
}
