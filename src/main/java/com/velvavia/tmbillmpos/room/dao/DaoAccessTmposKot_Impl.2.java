package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;

/**
 * Generated Room DAO implementation for the KOT table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTmposKot_Impl implements DaoAccessTmposKot {

  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOrderTotal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotOrderTotal_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotAmount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateKotCustomer;

  @Override
  public int updateKotOrderTotal(int kot_id, double item_amount, int status) {
    // The shared statement is reused across calls, so values bound here replace those from the
    // previous call; it must be released in the finally block so the next caller can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotOrderTotal.acquire();
    // The update runs in its own transaction. If executeUpdateDelete throws,
    // setTransactionSuccessful is never reached and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // Bind indices are 1-based and must follow the placeholder order in this statement's SQL:
      // amount first, then status, then kot_id. Swapping them would write the wrong values without
      // any error.
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, item_amount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, kot_id);
      // Returns the number of rows changed. This is 0 when no row has this kot_id, and the
      // transaction is still committed in that case.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction comes before release so the statement is not handed back while this
      // transaction is still open.
      __db.endTransaction();
      __preparedStmtOfUpdateKotOrderTotal.release(_stmt);
    }
  }

  @Override
  public int updateKotOrderTotal(int kot_id, double item_amount) {
    // This overload uses its own shared statement, separate from the three-argument version, and
    // binds no status.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotOrderTotal_1.acquire();
    __db.beginTransaction();
    try {
      // Placeholder order here is amount first, then kot_id.
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, item_amount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotOrderTotal_1.release(_stmt);
    }
  }

  @Override
  public int updateKotAmount(float amount, int kot_id) {
    // The float amount is widened to double by bindDouble, so the stored value carries float
    // precision. For example, 0.1f is stored as about 0.10000000149.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotAmount.acquire();
    __db.beginTransaction();
    try {
      // Placeholder order here is amount first, then kot_id.
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, amount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotAmount.release(_stmt);
    }
  }

  @Override
  public int updateKotCustomer(String customer_name, String customer_phone, int kot_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateKotCustomer.acquire();
    __db.beginTransaction();
    try {
      // A null name or phone is bound as SQL NULL rather than skipped, so passing null clears the
      // stored value instead of leaving it unchanged.
      int _argIndex = 1;
      if (customer_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_name);
      }
      _argIndex = 2;
      if (customer_phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_phone);
      }
      // the phone parameter appears twice in the query
      _argIndex = 3;
      if (customer_phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_phone);
      }
      // kot_id is the last placeholder and selects the row to update.
      _argIndex = 4;
      _stmt.bindLong(_argIndex, kot_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateKotCustomer.release(_stmt);
    }
  }

  @Override
  public int fetchKotId() {
    // Sorting by kot_id descending puts the highest id in the first row, so only that row is read.
    final String _sql = "select  kot_id from tmpos_kot order by kot_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An empty table returns 0, so callers cannot tell "no KOT yet" apart from a row whose
      // kot_id is 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query object is released, and both happen even if reading
      // fails.
      _statement.release();
    }
  }

  @Override
  public tmpos_kot fetchKotNumber(int kotid) {
    // This matches on kot_id, not kot_number, despite the method name.
    final String _sql = "select  * from tmpos_kot where kot_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kotid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each getColumnIndexOrThrow throws IllegalArgumentException if the column is missing from
      // the result. Every column listed here must therefore exist in tmpos_kot, or every call
      // fails.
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
      // Only the first matching row is read. If no row matches, the result is null, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_kot();
        final int _tmpKot_id;
        // getInt, getFloat and getDouble on a NULL column return 0 on SQLite cursors, so a NULL in
        // a numeric column comes back as 0.
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _result.setKot_id(_tmpKot_id);
        final String _tmpIn_time;
        // getString returns null for a NULL column, so the string fields of the result can be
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
        // discount_rate is read as a float, so it is narrowed from the double that SQLite stores.
        final float _tmpDiscount_rate;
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
        _tmpDelivery_boy_id = _cursor.getInt(_cursorIndexOfDeliveryBoyId);
        _result.setDelivery_boy_id(_tmpDelivery_boy_id);
        final String _tmpCustomer_mobile;
        _tmpCustomer_mobile = _cursor.getString(_cursorIndexOfCustomerMobile);
        _result.setCustomer_mobile(_tmpCustomer_mobile);
        final String _tmpDeliveryboy_id;
        // deliveryboy_id is read as a String and delivery_boy_id as an int. These are two separate
        // columns and must not be merged.
        _tmpDeliveryboy_id = _cursor.getString(_cursorIndexOfDeliveryboyId);
        _result.setDeliveryboy_id(_tmpDeliveryboy_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final float _tmpCouponDisount;
        _tmpCouponDisount = _cursor.getFloat(_cursorIndexOfCouponDisount);
        _result.setCouponDisount(_tmpCouponDisount);
        final float _tmpCouponDisounttype;
        // couponDisounttype is read as a float even though its name suggests a type code.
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
        // kot_number is a separate column from kot_id. The lookup above matches only kot_id.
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
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping throws, so the pooled
      // RoomSQLiteQuery is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
