package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation that turns tmpos_kot rows into tmpos_kot objects. Each column name used
 * below has to match the table exactly, or the read fails at run time.
 */
public final class DaoAccessTmposKot_Impl implements DaoAccessTmposKot {

  private final RoomDatabase __db;

  /**
   * Reads every tmpos_kot row with status 0 and maps each column onto a tmpos_kot object.
   */
  @Override
  public List<tmpos_kot> fetchAllKots() {
    final String _sql = "SELECT * FROM tmpos_kot WHERE status=0";
    // The statement comes from RoomSQLiteQuery's shared pool and has no bind arguments, because
    // the query text is fixed. It has to go back to the pool through release(), which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor holds database resources until it is closed. Everything after this call sits
    // inside try so that close() runs even when a column lookup or a getter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result, so a renamed or dropped column makes the whole call fail rather than return
      // partial objects.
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
      // delivery_boy_id and deliveryboy_id are two separate columns. The first is read as an int
      // and the second as a String, so both are kept and must not be merged.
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
      // The list is sized from the row count up front. With no matching rows the loop never runs
      // and the method returns an empty list, never null.
      final List<tmpos_kot> _result = new ArrayList<tmpos_kot>(_cursor.getCount());
      // The query has no ORDER BY, so rows arrive in whatever order SQLite returns them. Callers
      // should not rely on any particular ordering.
      while (_cursor.moveToNext()) {
        final tmpos_kot _item = new tmpos_kot();
        final int _tmpKot_id;
        // On Android's SQLite cursor, getInt, getFloat and getDouble return 0 for a NULL column. A
        // NULL integer or number column therefore reaches the object as 0 and cannot be told apart
        // from a stored 0.
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        // getString returns null for a NULL column, so any String field on the object may be null.
        _tmpIn_time = _cursor.getString(_cursorIndexOfInTime);
        _item.setIn_time(_tmpIn_time);
        final String _tmpOut_time;
        _tmpOut_time = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOut_time(_tmpOut_time);
        final int _tmpStatus;
        // The WHERE clause keeps only rows with status 0, so this value is always 0 here.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTable_id(_tmpTable_id);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final double _tmpAmount;
        // The amount is read as a double, while discount_rate and the coupon columns below are
        // read as floats. A wider stored value loses precision in those float fields.
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpKot_date;
        _tmpKot_date = _cursor.getString(_cursorIndexOfKotDate);
        _item.setKot_date(_tmpKot_date);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final int _tmpIs_transferred;
        _tmpIs_transferred = _cursor.getInt(_cursorIndexOfIsTransferred);
        _item.setIs_transferred(_tmpIs_transferred);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _item.setBilling_type(_tmpBilling_type);
        final int _tmpPrint_status;
        _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
        _item.setPrint_status(_tmpPrint_status);
        final int _tmpDraftprint_status;
        _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
        _item.setDraftprint_status(_tmpDraftprint_status);
        final int _tmpDiscount_id;
        _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
        _item.setDiscount_id(_tmpDiscount_id);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final int _tmpPayment_id;
        _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
        _item.setPayment_id(_tmpPayment_id);
        final int _tmpPersons;
        _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
        _item.setPersons(_tmpPersons);
        final String _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final String _tmpCustomer_name;
        _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpBill_number;
        _tmpBill_number = _cursor.getString(_cursorIndexOfBillNumber);
        _item.setBill_number(_tmpBill_number);
        final int _tmpSendEbillcheck;
        _tmpSendEbillcheck = _cursor.getInt(_cursorIndexOfSendEbillcheck);
        _item.setSendEbillcheck(_tmpSendEbillcheck);
        final int _tmpShowCustomeronbill;
        _tmpShowCustomeronbill = _cursor.getInt(_cursorIndexOfShowCustomeronbill);
        _item.setShowCustomeronbill(_tmpShowCustomeronbill);
        final int _tmpSync_status;
        _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
        _item.setSync_status(_tmpSync_status);
        final int _tmpOrder_id;
        _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final int _tmpDelivery_boy_id;
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _item.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _item.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _item.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        // couponDisount is read as a float and passed on unchanged.
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _item.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        // couponDisounttype is read as a float, like the coupon amount, and not as an int like
        // discount_type.
        _tmpCouponDisounttype = _cursor.getFloat(_cursorIndexOfCouponDisounttype);
        _item.setCouponDisounttype(_tmpCouponDisounttype);
        final String _tmpCoupon;
        _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
        _item.setCoupon(_tmpCoupon);
        final String _tmpWaiter;
        _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
        _item.setWaiter(_tmpWaiter);
        final String _tmpWaiter_id;
        _tmpWaiter_id = _cursor.getString(_cursorIndexOfWaiterId);
        _item.setWaiter_id(_tmpWaiter_id);
        final String _tmpDiscounted_product_groups;
        _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
        _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
        final int _tmpIs_pre_order;
        _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
        _item.setIs_pre_order(_tmpIs_pre_order);
        final String _tmpCustom_bill_number;
        _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
        _item.setCustom_bill_number(_tmpCustom_bill_number);
        final int _tmpKot_number;
        _tmpKot_number = _cursor.getInt(_cursorIndexOfKotNumber);
        _item.setKot_number(_tmpKot_number);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpTable_name;
        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
        _item.setTable_name(_tmpTable_name);
        final String _tmpKot_uniqueid;
        _tmpKot_uniqueid = _cursor.getString(_cursorIndexOfKotUniqueid);
        _item.setKot_uniqueid(_tmpKot_uniqueid);
        final String _tmpDiscount_title;
        _tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
        _item.setDiscount_title(_tmpDiscount_title);
        final String _tmpRemote_order_id;
        _tmpRemote_order_id = _cursor.getString(_cursorIndexOfRemoteOrderId);
        _item.setRemote_order_id(_tmpRemote_order_id);
        // A new object is built for every row, so each list element is independent of the others.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to the pool. Both calls run
      // whether the loop finishes normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

}
