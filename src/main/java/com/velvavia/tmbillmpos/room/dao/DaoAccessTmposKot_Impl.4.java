package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTmposKot_Impl implements DaoAccessTmposKot {
  private final RoomDatabase __db;

  @Override
  public tmpos_kot fetchKotInfo(int kotId, int tableId) {
    final String _sql = "SELECT * FROM tmpos_kot WHERE kot_id=? AND table_id=?";
    // The argument count of 2 must match the number of ? placeholders in the SQL; acquire may hand
    // back a pooled statement, which is why it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indexes start at 1, not 0, so kotId fills the first placeholder and tableId the
    // second, in the order they appear in the WHERE clause.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kotId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tableId);
    // The query runs on the calling thread; the cursor it returns must be closed in the finally
    // block below, on both the success path and the exception path.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is resolved by name before any row is read; a missing or renamed column
      // throws IllegalArgumentException here, before an entity is built, instead of reading a
      // wrong column.
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfInTime = _cursor.getColumnIndexOrThrow("in_time");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("out_time");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfKotDate = _cursor.getColumnIndexOrThrow("kot_date");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdBy");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("createdDate");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modifiedBy");
      final int _cursorIndexOfIsTransferred = _cursor.getColumnIndexOrThrow("is_transferred");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
      final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
      final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
      final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
      final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
      final int _cursorIndexOfSendEbillcheck = _cursor.getColumnIndexOrThrow("sendEbillcheck");
      final int _cursorIndexOfShowCustomeronbill = _cursor.getColumnIndexOrThrow("showCustomeronbill");
      final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfDeliveryBoyId = _cursor.getColumnIndexOrThrow("delivery_boy_id");
      final int _cursorIndexOfCustomerMobile = _cursor.getColumnIndexOrThrow("customer_mobile");
      final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCouponDisount = _cursor.getColumnIndexOrThrow("couponDisount");
      final int _cursorIndexOfCouponDisounttype = _cursor.getColumnIndexOrThrow("couponDisounttype");
      final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
      final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
      final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
      final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
      final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
      final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
      final int _cursorIndexOfKotNumber = _cursor.getColumnIndexOrThrow("kot_number");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
      final int _cursorIndexOfKotUniqueid = _cursor.getColumnIndexOrThrow("kot_uniqueid");
      final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
      final int _cursorIndexOfRemoteOrderId = _cursor.getColumnIndexOrThrow("remote_order_id");
      final tmpos_kot _result;
      // moveToFirst returns false on an empty result, which is the only way this method yields
      // null, so callers must check the returned value.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        // getInt on a NULL column gives 0 rather than failing, so a null integer column reads back
        // as 0 and cannot be told apart from a stored zero.
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        // getString keeps SQL NULL as a Java null, so every String field on the entity may be
        // null.
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _result.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _result.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _result.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final double _tmpAmount;
        // A NULL amount reads as 0.0, in the same way NULL integers read as 0.
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _result.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _result.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _result.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _result.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _result.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _result.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _result.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        // The rate is read as a float, so a REAL column loses precision beyond float range; for
        // example, 12.345678901 comes back as about 12.345679.
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _result.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _result.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _result.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _result.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _result.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _result.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _result.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _result.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        // delivery_boy_id is read as an int here, while the similarly named deliveryboy_id below
        // is read as a String; they are separate columns and must not be swapped.
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        // couponDisounttype is read with getFloat to match the setter's type, even though the name
        // suggests a type code.
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _result.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _result.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _result.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _result.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _result.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _result.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _result.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        // kot_number is separate from kot_id, which is matched in the WHERE clause; this value is
        // not used to look the row up.
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _result.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _result.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _result.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _result.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _result.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _result.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _result.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _result.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _result.setRemote_order_id(_tmpRemote_order_id);
      } else {
        // An empty cursor leaves the result null; the variable is final and is assigned exactly
        // once on each branch.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the query's resources are freed
      // before the statement goes back to the pool; this runs even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
