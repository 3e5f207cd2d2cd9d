package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOrder_Impl implements DaoAccessOrder {
  private final RoomDatabase __db;

  /**
   * Reads fulfilled orders of a user within a date and time range, grouped by
   * created date with summed totals, and maps the first row onto a tmpos_order.
   * Returns null when no row matches.
   */
  @Override
  public tmpos_order dateTimeUser(String from_date, String to_date, String from_time,
      String to_time, String Username) {
    // GROUP BY tmo.created_date folds every matching order of one day into one row, so order_total
    // is that day's sum while the other non-aggregated columns come from an arbitrary row of the
    // group in SQLite. With a range spanning several days the result holds several rows, and only
    // the first is mapped below.
    final String _sql = "SELECT tmo.id,tmo.order_id,tmo.store_id,tmo.table_id,tmo.table_name,tmo.user_id,tmo.cust_name,tmo.phone,tmo.email,tmo.is_guest_mode,tmo.line_1,tmo.line_2,tmo.discount,tmo.charges,tmo.delivery_type,tmo.instructions,tmo.quantity,tmo.order_level_total_charges,tmo.order_level_total_taxes,tmo.order_state,tmo.order_subtotal,sum(tmo.order_total) as order_total,tmo.created_date,tmo.created_time,tmo.my_order_date,tmo.my_order_time,tmo.due_payment,tmo.hasDuepayment,tmo.order_flag,tmo.sync_status,tmo.total_external_discount,tmo.deliveryboy_id,tmo.delivery_boy_name,tmo.delivery_boy_phone,tmo.inventoryReduced,tmo.couponDisounttotal,tmo.issectionwisebilling,tmo.order_kotflag,tmo.cust_paid_amount,tmo.waiter,tmo.waiter_id,tmo.rbt_temprature,tmo.charges_level_total_tax,tmo.discounted_product_groups,tmo.is_pre_order,tmo.custom_bill_number,tmo.item_level_total_charges,tmo.filed1,tmo.filed2,tmo.filed3,tmo.filed4,tmo.bill_prefix_for,tmo.isBillModified, CASE WHEN COUNT(tmo.order_id) > 1 THEN 'Split' ELSE tp.payment_option END AS payment,tmo.items,tmo.order_check_flag,tmo.billing_type,tmo.print_status,tmo.draftprint_status,tmo.payment_id,tmo.persons,tmo.bill_number,tmo.couponDiscount,tmo.couponDiscounttotal,tmo.couponDiscounttype,tmo.coupon,tmo.quantity1 FROM tmpos_order tmo LEFT JOIN tmpos_order_payment tp ON tp.order_id = tmo.order_id WHERE (tmo.created_date BETWEEN ?  AND ?) AND (tmo.created_time BETWEEN ?  AND ?) AND (order_state='fulfilled') AND user_id=? GROUP BY tmo.created_date";
    // The 5 must equal the number of '?' placeholders in _sql. Adding a filter means raising this
    // count and binding the new index too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and BETWEEN or '=' against NULL is never true. So a null
    // bound or a null Username yields no rows and a null result, not an unfiltered query.
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    // Argument indexes are 1-based and follow the order of '?' in _sql: from_date, to_date,
    // from_time, to_time, then Username.
    _argIndex = 2;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 3;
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
    // The query runs on the calling thread. The statement is released and the cursor closed in the
    // finally block, even when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the SELECT list loses a column or
      // an alias changes. Every column read below must therefore remain named in _sql.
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
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfOrderLevelTotalCharges = _cursor.getColumnIndexOrThrow("order_level_total_charges");
      final int _cursorIndexOfOrderLevelTotalTaxes = _cursor.getColumnIndexOrThrow("order_level_total_taxes");
      final int _cursorIndexOfOrderState = _cursor.getColumnIndexOrThrow("order_state");
      final int _cursorIndexOfOrderSubtotal = _cursor.getColumnIndexOrThrow("order_subtotal");
      // This index points at the summed order_total alias, not the raw column, because the
      // aggregate is aliased with the same name.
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
      // "payment" exists only as the alias of the CASE expression. Its value is either 'Split' or
      // tp.payment_option, which is null when the LEFT JOIN found no payment row.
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
      final int _cursorIndexOfQuantity1 = _cursor.getColumnIndexOrThrow("quantity1");
      final tmpos_order _result;
      // Only the first row is read. When several created_date groups match, the other days are
      // dropped without notice.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_order();
        final int _tmpId;
        // Cursor.getInt and getFloat return 0 for SQL NULL, so a missing numeric value looks the
        // same as a stored zero in the result. getString returns null instead.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final String _tmpCust_name;
        _tmpCust_name = _cursor.getString(_cursorIndexOfCustName);
        _result.setCust_name(_tmpCust_name);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final int _tmpIs_guest_mode;
        _tmpIs_guest_mode = _cursor.getInt(_cursorIndexOfIsGuestMode);
        _result.setIs_guest_mode(_tmpIs_guest_mode);
        final String _tmpLine_1;
        _tmpLine_1 = _cursor.getString(_cursorIndexOfLine1);
        _result.setLine_1(_tmpLine_1);
        final String _tmpLine_2;
        _tmpLine_2 = _cursor.getString(_cursorIndexOfLine2);
        _result.setLine_2(_tmpLine_2);
        final String _tmpDiscount;
        _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
        _result.setDiscount(_tmpDiscount);
        final String _tmpCharges;
        _tmpCharges = _cursor.getString(_cursorIndexOfCharges);
        _result.setCharges(_tmpCharges);
        final String _tmpDelivery_type;
        _tmpDelivery_type = _cursor.getString(_cursorIndexOfDeliveryType);
        _result.setDelivery_type(_tmpDelivery_type);
        final String _tmpInstructions;
        _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        _result.setInstructions(_tmpInstructions);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final float _tmpOrder_level_total_charges;
        _tmpOrder_level_total_charges = _cursor.getFloat(_cursorIndexOfOrderLevelTotalCharges);
        _result.setOrder_level_total_charges(_tmpOrder_level_total_charges);
        final float _tmpOrder_level_total_taxes;
        _tmpOrder_level_total_taxes = _cursor.getFloat(_cursorIndexOfOrderLevelTotalTaxes);
        _result.setOrder_level_total_taxes(_tmpOrder_level_total_taxes);
        final String _tmpOrder_state;
        _tmpOrder_state = _cursor.getString(_cursorIndexOfOrderState);
        _result.setOrder_state(_tmpOrder_state);
        final float _tmpOrder_subtotal;
        _tmpOrder_subtotal = _cursor.getFloat(_cursorIndexOfOrderSubtotal);
        _result.setOrder_subtotal(_tmpOrder_subtotal);
        final float _tmpOrder_total;
        // Read as a float, this group sum may lose cents once daily totals grow large. A float
        // carries about seven significant digits.
        _tmpOrder_total = _cursor.getFloat(_cursorIndexOfOrderTotal);
        _result.setOrder_total(_tmpOrder_total);
        final String _tmpCreated_date;
        _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreated_date(_tmpCreated_date);
        final String _tmpCreated_time;
        _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final String _tmpMy_order_date;
        _tmpMy_order_date = _cursor.getString(_cursorIndexOfMyOrderDate);
        _result.setMy_order_date(_tmpMy_order_date);
        final String _tmpMy_order_time;
        _tmpMy_order_time = _cursor.getString(_cursorIndexOfMyOrderTime);
        _result.setMy_order_time(_tmpMy_order_time);
        final float _tmpDue_payment;
        _tmpDue_payment = _cursor.getFloat(_cursorIndexOfDuePayment);
        _result.setDue_payment(_tmpDue_payment);
        final int _tmpHasDuepayment;
        _tmpHasDuepayment = _cursor.getInt(_cursorIndexOfHasDuepayment);
        _result.setHasDuepayment(_tmpHasDuepayment);
        final int _tmpOrder_flag;
        _tmpOrder_flag = _cursor.getInt(_cursorIndexOfOrderFlag);
        _result.setOrder_flag(_tmpOrder_flag);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final float _tmpTotal_external_discount;
        _tmpTotal_external_discount = _cursor.getFloat(_cursorIndexOfTotalExternalDiscount);
        _result.setTotal_external_discount(_tmpTotal_external_discount);
        final int _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getInt(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpDelivery_boy_name;
        _tmpDelivery_boy_name = _cursor.getString(_cursorIndexOfDeliveryBoyName);
        _result.setDelivery_boy_name(_tmpDelivery_boy_name);
        final String _tmpDelivery_boy_phone;
        _tmpDelivery_boy_phone = _cursor.getString(_cursorIndexOfDeliveryBoyPhone);
        _result.setDelivery_boy_phone(_tmpDelivery_boy_phone);
        final int _tmpInventoryReduced;
        _tmpInventoryReduced = _cursor.getInt(_cursorIndexOfInventoryReduced);
        _result.setInventoryReduced(_tmpInventoryReduced);
        final float _tmpCouponDisounttotal;
        _tmpCouponDisounttotal = _cursor.getFloat(_cursorIndexOfCouponDisounttotal);
        _result.setCouponDisounttotal(_tmpCouponDisounttotal);
        final int _tmpIssectionwisebilling;
        _tmpIssectionwisebilling = _cursor.getInt(_cursorIndexOfIssectionwisebilling);
        _result.setIssectionwisebilling(_tmpIssectionwisebilling);
        final int _tmpOrder_kotflag;
        _tmpOrder_kotflag = _cursor.getInt(_cursorIndexOfOrderKotflag);
        _result.setOrder_kotflag(_tmpOrder_kotflag);
        final float _tmpCust_paid_amount;
        _tmpCust_paid_amount = _cursor.getFloat(_cursorIndexOfCustPaidAmount);
        _result.setCust_paid_amount(_tmpCust_paid_amount);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final int _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getInt(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final float _tmpRbt_temprature;
        _tmpRbt_temprature = _cursor.getFloat(_cursorIndexOfRbtTemprature);
        _result.setRbt_temprature(_tmpRbt_temprature);
        final float _tmpCharges_level_total_tax;
        _tmpCharges_level_total_tax = _cursor.getFloat(_cursorIndexOfChargesLevelTotalTax);
        _result.setCharges_level_total_tax(_tmpCharges_level_total_tax);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final float _tmpItem_level_total_charges;
        _tmpItem_level_total_charges = _cursor.getFloat(_cursorIndexOfItemLevelTotalCharges);
        _result.setItem_level_total_charges(_tmpItem_level_total_charges);
        final String _tmpFiled1;
        _tmpFiled1 = _cursor.getString(_cursorIndexOfFiled1);
        _result.setFiled1(_tmpFiled1);
        final String _tmpFiled2;
        _tmpFiled2 = _cursor.getString(_cursorIndexOfFiled2);
        _result.setFiled2(_tmpFiled2);
        final float _tmpFiled3;
        _tmpFiled3 = _cursor.getFloat(_cursorIndexOfFiled3);
        _result.setFiled3(_tmpFiled3);
        final float _tmpFiled4;
        _tmpFiled4 = _cursor.getFloat(_cursorIndexOfFiled4);
        _result.setFiled4(_tmpFiled4);
        final int _tmpBill_prefix_for;
        _tmpBill_prefix_for = _cursor.getInt(_cursorIndexOfBillPrefixFor);
        _result.setBill_prefix_for(_tmpBill_prefix_for);
        final int _tmpIsBillModified;
        _tmpIsBillModified = _cursor.getInt(_cursorIndexOfIsBillModified);
        _result.setIsBillModified(_tmpIsBillModified);
        final String _tmpPayment;
        _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
        _result.setPayment(_tmpPayment);
        // items and order_check_flag are assigned directly on the fields, not through setters, so
        // any logic in setters does not run for these two.
        _result.items = _cursor.getString(_cursorIndexOfItems);
        _result.order_check_flag = _cursor.getInt(_cursorIndexOfOrderCheckFlag);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final int _tmpBill_number;
        _tmpBill_number = _cursor.getInt(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final float _tmpCouponDiscount;
        _tmpCouponDiscount = _cursor.getFloat(_cursorIndexOfCouponDiscount);
        _result.setCouponDiscount(_tmpCouponDiscount);
        final float _tmpCouponDiscounttotal;
        _tmpCouponDiscounttotal = _cursor.getFloat(_cursorIndexOfCouponDiscounttotal);
        _result.setCouponDiscounttotal(_tmpCouponDiscounttotal);
        final int _tmpCouponDiscounttype;
        _tmpCouponDiscounttype = _cursor.getInt(_cursorIndexOfCouponDiscounttype);
        _result.setCouponDiscounttype(_tmpCouponDiscounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final float _tmpQuantity1;
        _tmpQuantity1 = _cursor.getFloat(_cursorIndexOfQuantity1);
        _result.setQuantity1(_tmpQuantity1);
      } else {
        // Null, not an empty object, is returned when no order matches, so callers must check for
        // it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
