package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.ArrayList;
import java.util.List;

public final class DaoAccessOrder_Impl implements  DaoAccessOrder {
  private final RoomDatabase __db;

    @Override
    public List<tmpos_order> getFullfiledQBDITAdateTimeUser(String from_date, String to_date, String from_time, String to_time, String Username) {
        // The SQL returns one row per billing_type among this user's fulfilled orders, not one row
        // per order. Because of the LEFT JOIN, each order appears once per matching
        // tmpos_order_payment row, so COUNT and sum run over joined rows. For example, one order
        // of total 100 paid in two parts yields quantity 2, order_total 200 and payment 'Split'.
        // An order with no payment row still counts once, with a NULL payment_option.
        final String _sql = "SELECT tmo.id,tmo.order_id,tmo.store_id,tmo.table_id,tmo.table_name,tmo.user_id,tmo.cust_name,tmo.phone,tmo.email,tmo.is_guest_mode,tmo.line_1,tmo.line_2,tmo.discount,tmo.charges,tmo.delivery_type,tmo.instructions,COUNT(tmo.order_state)AS quantity,tmo.order_level_total_charges,tmo.order_level_total_taxes,tmo.order_state,tmo.order_subtotal,sum(tmo.order_total) as order_total,tmo.created_date,tmo.created_time,tmo.my_order_date,tmo.my_order_time,tmo.due_payment,tmo.hasDuepayment,tmo.order_flag,tmo.sync_status,tmo.total_external_discount,tmo.deliveryboy_id,tmo.delivery_boy_name,tmo.delivery_boy_phone,tmo.inventoryReduced,tmo.couponDisounttotal,tmo.issectionwisebilling,tmo.order_kotflag,tmo.cust_paid_amount,tmo.waiter,tmo.waiter_id,tmo.rbt_temprature,tmo.charges_level_total_tax,tmo.discounted_product_groups,tmo.is_pre_order,tmo.custom_bill_number,tmo.item_level_total_charges,tmo.filed1,tmo.filed2,tmo.filed3,tmo.filed4,tmo.bill_prefix_for,tmo.isBillModified,tmo.quantity1, CASE WHEN COUNT(tmo.order_id) > 1 THEN 'Split' ELSE tp.payment_option END AS payment,tmo.items,tmo.order_check_flag,tmo.billing_type,tmo.print_status,tmo.draftprint_status,tmo.payment_id,tmo.persons,tmo.bill_number,tmo.couponDiscount,tmo.couponDiscounttotal,tmo.couponDiscounttype,tmo.coupon FROM tmpos_order tmo LEFT JOIN tmpos_order_payment tp ON tp.order_id = tmo.order_id WHERE (tmo.created_date BETWEEN ?  AND ?) AND (tmo.created_time BETWEEN ?  AND ?) AND (order_state='fulfilled')  AND user_id=? GROUP BY tmo.billing_type";
        // The 5 must equal the number of '?' placeholders in the SQL. The placeholders are bound
        // by position, in the order from_date, to_date, from_time, to_time, Username.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. A BETWEEN or equality test against NULL is never
        // true, so any null argument makes the result an empty list rather than dropping that
        // filter.
        if (from_date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, from_date);
        }
        _argIndex = 2;
        // The date bounds are compared as text, so BETWEEN only orders dates correctly if
        // created_date is stored in a format whose string order matches date order. Both ends of
        // the range are inclusive.
        if (to_date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, to_date);
        }
        _argIndex = 3;
        // The time range is tested separately from the date range, so it limits the time of day on
        // every date in the range; it does not mark a start and end instant. A window that wraps
        // past midnight, where from_time is later than to_time, matches no rows.
        if (from_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, from_time);
        }
        _argIndex = 4;
        if (to_time == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, to_time);
        }
        _argIndex = 5;
        if (Username == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Username);
        }
        // The cursor and the pooled statement must both be released on every path, including when
        // getColumnIndexOrThrow throws. That is why everything after the query sits inside
        // try/finally.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each name looked up here must match a column name or alias in the SELECT. Renaming
            // an alias such as quantity, order_total or payment without updating these lookups
            // makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
            final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
            final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
            final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfCustName = _cursor.getColumnIndexOrThrow("cust_name");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfIsGuestMode = _cursor.getColumnIndexOrThrow("is_guest_mode");
            final int _cursorIndexOfLine1 = _cursor.getColumnIndexOrThrow("line_1");
            final int _cursorIndexOfLine2 = _cursor.getColumnIndexOrThrow("line_2");
            final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
            final int _cursorIndexOfCharges = _cursor.getColumnIndexOrThrow("charges");
            final int _cursorIndexOfDeliveryType = _cursor.getColumnIndexOrThrow("delivery_type");
            final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("instructions");
            // quantity holds the number of joined rows in the billing_type group, taken from
            // COUNT(order_state). It does not hold a per-order item quantity; that value sits in
            // quantity1.
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
            final int _cursorIndexOfOrderLevelTotalCharges = _cursor.getColumnIndexOrThrow("order_level_total_charges");
            final int _cursorIndexOfOrderLevelTotalTaxes = _cursor.getColumnIndexOrThrow("order_level_total_taxes");
            final int _cursorIndexOfOrderState = _cursor.getColumnIndexOrThrow("order_state");
            final int _cursorIndexOfOrderSubtotal = _cursor.getColumnIndexOrThrow("order_subtotal");
            // order_total holds the group sum, which can count an order's total more than once
            // when that order has several payment rows.
            final int _cursorIndexOfOrderTotal = _cursor.getColumnIndexOrThrow("order_total");
            final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
            final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
            final int _cursorIndexOfMyOrderDate = _cursor.getColumnIndexOrThrow("my_order_date");
            final int _cursorIndexOfMyOrderTime = _cursor.getColumnIndexOrThrow("my_order_time");
            final int _cursorIndexOfDuePayment = _cursor.getColumnIndexOrThrow("due_payment");
            final int _cursorIndexOfHasDuepayment = _cursor.getColumnIndexOrThrow("hasDuepayment");
            final int _cursorIndexOfOrderFlag = _cursor.getColumnIndexOrThrow("order_flag");
            final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
            final int _cursorIndexOfTotalExternalDiscount = _cursor.getColumnIndexOrThrow("total_external_discount");
            final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
            final int _cursorIndexOfDeliveryBoyName = _cursor.getColumnIndexOrThrow("delivery_boy_name");
            final int _cursorIndexOfDeliveryBoyPhone = _cursor.getColumnIndexOrThrow("delivery_boy_phone");
            final int _cursorIndexOfInventoryReduced = _cursor.getColumnIndexOrThrow("inventoryReduced");
            final int _cursorIndexOfCouponDisounttotal = _cursor.getColumnIndexOrThrow("couponDisounttotal");
            final int _cursorIndexOfIssectionwisebilling = _cursor.getColumnIndexOrThrow("issectionwisebilling");
            final int _cursorIndexOfOrderKotflag = _cursor.getColumnIndexOrThrow("order_kotflag");
            final int _cursorIndexOfCustPaidAmount = _cursor.getColumnIndexOrThrow("cust_paid_amount");
            final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
            final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
            final int _cursorIndexOfRbtTemprature = _cursor.getColumnIndexOrThrow("rbt_temprature");
            final int _cursorIndexOfChargesLevelTotalTax = _cursor.getColumnIndexOrThrow("charges_level_total_tax");
            final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
            final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
            final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
            final int _cursorIndexOfItemLevelTotalCharges = _cursor.getColumnIndexOrThrow("item_level_total_charges");
            final int _cursorIndexOfFiled1 = _cursor.getColumnIndexOrThrow("filed1");
            final int _cursorIndexOfFiled2 = _cursor.getColumnIndexOrThrow("filed2");
            final int _cursorIndexOfFiled3 = _cursor.getColumnIndexOrThrow("filed3");
            final int _cursorIndexOfFiled4 = _cursor.getColumnIndexOrThrow("filed4");
            final int _cursorIndexOfBillPrefixFor = _cursor.getColumnIndexOrThrow("bill_prefix_for");
            final int _cursorIndexOfIsBillModified = _cursor.getColumnIndexOrThrow("isBillModified");
            final int _cursorIndexOfQuantity1 = _cursor.getColumnIndexOrThrow("quantity1");
            // payment is 'Split' whenever the group has more than one joined row, even if those
            // rows are separate single-payment orders. Otherwise it is the single row's
            // payment_option, which may be null.
            final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
            final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("items");
            final int _cursorIndexOfOrderCheckFlag = _cursor.getColumnIndexOrThrow("order_check_flag");
            final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
            final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
            final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
            final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
            final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
            final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
            final int _cursorIndexOfCouponDiscount = _cursor.getColumnIndexOrThrow("couponDiscount");
            final int _cursorIndexOfCouponDiscounttotal = _cursor.getColumnIndexOrThrow("couponDiscounttotal");
            final int _cursorIndexOfCouponDiscounttype = _cursor.getColumnIndexOrThrow("couponDiscounttype");
            final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
            // getCount is used only to size the list up front. The loop below still walks every
            // row with moveToNext.
            final List<tmpos_order> _result = new ArrayList<tmpos_order>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final tmpos_order _item;
                _item = new tmpos_order();
                final int _tmpId;
                // getInt and getFloat return 0 for a SQL NULL, so for numeric fields a missing
                // value and a real zero look the same once loaded. String fields keep null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpOrder_id;
                _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
                _item.setOrder_id(_tmpOrder_id);
                final String _tmpStore_id;
                _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                _item.setStore_id(_tmpStore_id);
                final int _tmpTable_id;
                _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
                _item.setTable_id(_tmpTable_id);
                final String _tmpTable_name;
                _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
                _item.setTable_name(_tmpTable_name);
                final String _tmpUser_id;
                _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
                _item.setUser_id(_tmpUser_id);
                final String _tmpCust_name;
                _tmpCust_name = _cursor.getString(_cursorIndexOfCustName);
                _item.setCust_name(_tmpCust_name);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _item.setEmail(_tmpEmail);
                final int _tmpIs_guest_mode;
                _tmpIs_guest_mode = _cursor.getInt(_cursorIndexOfIsGuestMode);
                _item.setIs_guest_mode(_tmpIs_guest_mode);
                final String _tmpLine_1;
                _tmpLine_1 = _cursor.getString(_cursorIndexOfLine1);
                _item.setLine_1(_tmpLine_1);
                final String _tmpLine_2;
                _tmpLine_2 = _cursor.getString(_cursorIndexOfLine2);
                _item.setLine_2(_tmpLine_2);
                final String _tmpDiscount;
                _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                _item.setDiscount(_tmpDiscount);
                final String _tmpCharges;
                _tmpCharges = _cursor.getString(_cursorIndexOfCharges);
                _item.setCharges(_tmpCharges);
                final String _tmpDelivery_type;
                _tmpDelivery_type = _cursor.getString(_cursorIndexOfDeliveryType);
                _item.setDelivery_type(_tmpDelivery_type);
                final String _tmpInstructions;
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                _item.setInstructions(_tmpInstructions);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final float _tmpOrder_level_total_charges;
                _tmpOrder_level_total_charges = _cursor.getFloat(_cursorIndexOfOrderLevelTotalCharges);
                _item.setOrder_level_total_charges(_tmpOrder_level_total_charges);
                final float _tmpOrder_level_total_taxes;
                _tmpOrder_level_total_taxes = _cursor.getFloat(_cursorIndexOfOrderLevelTotalTaxes);
                _item.setOrder_level_total_taxes(_tmpOrder_level_total_taxes);
                final String _tmpOrder_state;
                _tmpOrder_state = _cursor.getString(_cursorIndexOfOrderState);
                _item.setOrder_state(_tmpOrder_state);
                final float _tmpOrder_subtotal;
                _tmpOrder_subtotal = _cursor.getFloat(_cursorIndexOfOrderSubtotal);
                _item.setOrder_subtotal(_tmpOrder_subtotal);
                final float _tmpOrder_total;
                // The sum is read as a float, so large totals lose precision beyond about seven
                // significant digits.
                _tmpOrder_total = _cursor.getFloat(_cursorIndexOfOrderTotal);
                _item.setOrder_total(_tmpOrder_total);
                final String _tmpCreated_date;
                _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
                _item.setCreated_date(_tmpCreated_date);
                final String _tmpCreated_time;
                _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
                _item.setCreated_time(_tmpCreated_time);
                final String _tmpMy_order_date;
                _tmpMy_order_date = _cursor.getString(_cursorIndexOfMyOrderDate);
                _item.setMy_order_date(_tmpMy_order_date);
                final String _tmpMy_order_time;
                _tmpMy_order_time = _cursor.getString(_cursorIndexOfMyOrderTime);
                _item.setMy_order_time(_tmpMy_order_time);
                final float _tmpDue_payment;
                _tmpDue_payment = _cursor.getFloat(_cursorIndexOfDuePayment);
                _item.setDue_payment(_tmpDue_payment);
                final int _tmpHasDuepayment;
                _tmpHasDuepayment = _cursor.getInt(_cursorIndexOfHasDuepayment);
                _item.setHasDuepayment(_tmpHasDuepayment);
                final int _tmpOrder_flag;
                _tmpOrder_flag = _cursor.getInt(_cursorIndexOfOrderFlag);
                _item.setOrder_flag(_tmpOrder_flag);
                final int _tmpSync_status;
                _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
                _item.setSync_status(_tmpSync_status);
                final float _tmpTotal_external_discount;
                _tmpTotal_external_discount = _cursor.getFloat(_cursorIndexOfTotalExternalDiscount);
                _item.setTotal_external_discount(_tmpTotal_external_discount);
                final int _tmpDeliveryboy_id;
                _tmpDeliveryboy_id = _cursor.getInt(_cursorIndexOfDeliveryboyId);
                _item.setDeliveryboy_id(_tmpDeliveryboy_id);
                final String _tmpDelivery_boy_name;
                _tmpDelivery_boy_name = _cursor.getString(_cursorIndexOfDeliveryBoyName);
                _item.setDelivery_boy_name(_tmpDelivery_boy_name);
                final String _tmpDelivery_boy_phone;
                _tmpDelivery_boy_phone = _cursor.getString(_cursorIndexOfDeliveryBoyPhone);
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
                _tmpOrder_kotflag = _cursor.getInt(_cursorIndexOfOrderKotflag);
                _item.setOrder_kotflag(_tmpOrder_kotflag);
                final float _tmpCust_paid_amount;
                _tmpCust_paid_amount = _cursor.getFloat(_cursorIndexOfCustPaidAmount);
                _item.setCust_paid_amount(_tmpCust_paid_amount);
                final String _tmpWaiter;
                _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
                _item.setWaiter(_tmpWaiter);
                final int _tmpWaiter_id;
                _tmpWaiter_id = _cursor.getInt(_cursorIndexOfWaiterId);
                _item.setWaiter_id(_tmpWaiter_id);
                final float _tmpRbt_temprature;
                _tmpRbt_temprature = _cursor.getFloat(_cursorIndexOfRbtTemprature);
                _item.setRbt_temprature(_tmpRbt_temprature);
                final float _tmpCharges_level_total_tax;
                _tmpCharges_level_total_tax = _cursor.getFloat(_cursorIndexOfChargesLevelTotalTax);
                _item.setCharges_level_total_tax(_tmpCharges_level_total_tax);
                final String _tmpDiscounted_product_groups;
                _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
                _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
                final int _tmpIs_pre_order;
                _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
                _item.setIs_pre_order(_tmpIs_pre_order);
                final String _tmpCustom_bill_number;
                _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
                _item.setCustom_bill_number(_tmpCustom_bill_number);
                final float _tmpItem_level_total_charges;
                _tmpItem_level_total_charges = _cursor.getFloat(_cursorIndexOfItemLevelTotalCharges);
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
                final int _tmpBill_prefix_for;
                _tmpBill_prefix_for = _cursor.getInt(_cursorIndexOfBillPrefixFor);
                _item.setBill_prefix_for(_tmpBill_prefix_for);
                final int _tmpIsBillModified;
                _tmpIsBillModified = _cursor.getInt(_cursorIndexOfIsBillModified);
                _item.setIsBillModified(_tmpIsBillModified);
                final float _tmpQuantity1;
                _tmpQuantity1 = _cursor.getFloat(_cursorIndexOfQuantity1);
                _item.setQuantity1(_tmpQuantity1);
                final String _tmpPayment;
                _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
                _item.setPayment(_tmpPayment);
                // items and order_check_flag are written straight to the fields because they are
                // set without setters.
                _item.items = _cursor.getString(_cursorIndexOfItems);
                _item.order_check_flag = _cursor.getInt(_cursorIndexOfOrderCheckFlag);
                final int _tmpBilling_type;
                // billing_type is the grouping key, so no two items in the result share this
                // value.
                _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
                _item.setBilling_type(_tmpBilling_type);
                final int _tmpPrint_status;
                _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
                _item.setPrint_status(_tmpPrint_status);
                final int _tmpDraftprint_status;
                _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
                _item.setDraftprint_status(_tmpDraftprint_status);
                final int _tmpPayment_id;
                _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
                _item.setPayment_id(_tmpPayment_id);
                final int _tmpPersons;
                _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
                _item.setPersons(_tmpPersons);
                final int _tmpBill_number;
                _tmpBill_number = _cursor.getInt(_cursorIndexOfBillNumber);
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
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released back to the RoomSQLiteQuery
            // pool. The returned list holds only copied values, so it stays usable after both are
            // closed.
            _cursor.close();
            _statement.release();
        }
    }
}
