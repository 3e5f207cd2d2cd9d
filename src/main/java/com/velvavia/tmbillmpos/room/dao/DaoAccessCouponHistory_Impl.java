/*
 * Implements DaoAccessCouponHistory on top of Room for the tmpos_coupancode_history table. It
 * inserts one coupon-history row, updates a batch of rows matched by id, and reads either the rows
 * whose sync_flag is not 1 or the rows for one order id. The constructor builds two adapters that
 * each hold an SQL statement and the code that binds an entity's fields to it; both share the one
 * RoomDatabase handed in. Writes run inside a transaction on that database, while reads map each
 * cursor row to a new entity, turning the text timestamp columns back into Date through
 * TimestampConverter.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_util.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DaoAccessCouponHistory_Impl implements DaoAccessCouponHistory {
  /**
   * Shared by both adapters and both queries; every transaction and cursor in this class goes
   * through this one handle.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binding; used only by insertCouponTask.
   */
  private final EntityInsertionAdapter<tmpos_coupancode_history> __insertionAdapterOftmpos_coupancode_history;

  /**
   * Holds the UPDATE statement and its binding; used only by updateCouponHistory through
   * handleMultiple.
   */
  private final EntityDeletionOrUpdateAdapter<tmpos_coupancode_history> __updateAdapterOftmpos_coupancode_history;

  public DaoAccessCouponHistory_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_coupancode_history = new EntityInsertionAdapter<tmpos_coupancode_history>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new rowid: id 0 inserts as
        // the next free id, while id 7 inserts as row 7. OR ABORT makes a constraint conflict,
        // such as an id already in use, abort the statement and throw. The column list fixes the
        // order that the bind indexes 1 to 15 below must follow.
        return "INSERT OR ABORT INTO `tmpos_coupancode_history`(`id`,`tmpos_id`,`store_id`,`loged_in`,`coupan_code`,`coupan_code_type`,`coupan_code_amt`,`customer_name`,`customer_phone`,`order_id`,`created_at`,`updated_at`,`used_date`,`sync_flag`,`is_loyalty_coupon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_coupancode_history value) {
        // The id is bound as given; the nullif in the SQL, not this code, handles the zero case.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string field is checked first and
        // bound as SQL NULL when absent.
        if (value.getTmpos_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTmpos_id());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStore_id());
        }
        if (value.getLoged_in() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoged_in());
        }
        if (value.getCoupan_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoupan_code());
        }
        // Type and amount are primitives and are bound directly; the amount goes through
        // bindDouble, and the readers below take it back as a float.
        stmt.bindLong(6, value.getCoupan_code_type());
        stmt.bindDouble(7, value.getCoupan_code_amt());
        if (value.getCustomer_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomer_name());
        }
        if (value.getCustomer_phone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomer_phone());
        }
        if (value.getOrder_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrder_id());
        }
        final String _tmp;
        // Each Date is first turned into a String by TimestampConverter, and the date columns
        // store that text; a null result is bound as NULL.
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated_at());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getUsed_date());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        // sync_flag is always bound as a number, never NULL; fetchAllCoupnHistory later keeps only
        // rows where it is not 1.
        stmt.bindLong(14, value.getSync_flag());
        if (value.getIs_loyalty_coupon() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIs_loyalty_coupon());
        }
      }
    };
    this.__updateAdapterOftmpos_coupancode_history = new EntityDeletionOrUpdateAdapter<tmpos_coupancode_history>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is overwritten from the object, and the row is found by the
        // object's own id through the 16th placeholder. An object whose id matches no row changes
        // nothing and throws nothing.
        return "UPDATE OR ABORT `tmpos_coupancode_history` SET `id` = ?,`tmpos_id` = ?,`store_id` = ?,`loged_in` = ?,`coupan_code` = ?,`coupan_code_type` = ?,`coupan_code_amt` = ?,`customer_name` = ?,`customer_phone` = ?,`order_id` = ?,`created_at` = ?,`updated_at` = ?,`used_date` = ?,`sync_flag` = ?,`is_loyalty_coupon` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_coupancode_history value) {
        // Indexes 1 to 15 follow the SET list in the same order as the insert binding.
        stmt.bindLong(1, value.getId());
        if (value.getTmpos_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTmpos_id());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStore_id());
        }
        if (value.getLoged_in() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoged_in());
        }
        if (value.getCoupan_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoupan_code());
        }
        stmt.bindLong(6, value.getCoupan_code_type());
        stmt.bindDouble(7, value.getCoupan_code_amt());
        if (value.getCustomer_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomer_name());
        }
        if (value.getCustomer_phone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomer_phone());
        }
        if (value.getOrder_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrder_id());
        }
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated_at());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getUsed_date());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        stmt.bindLong(14, value.getSync_flag());
        if (value.getIs_loyalty_coupon() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIs_loyalty_coupon());
        }
        // The WHERE id takes the same value as index 1, so the id column is rewritten with its
        // current value and the key never moves.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  /**
   * Returns the rowid of the new row as a Long. setTransactionSuccessful is only reached if the
   * insert returns normally; the finally always ends the transaction, which rolls the insert back
   * when it threw.
   */
  @Override
  public Long insertCouponTask(final tmpos_coupancode_history note) {
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOftmpos_coupancode_history.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per list element and returns the total number of rows
   * changed. For example, three entities where one id has no row return 2. All updates share one
   * transaction, so an exception part-way leaves none of them applied.
   */
  @Override
  public int updateCouponHistory(final List<tmpos_coupancode_history> coupon_history_list) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOftmpos_coupancode_history.handleMultiple(coupon_history_list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<tmpos_coupancode_history> fetchAllCoupnHistory() {
    // sync_flag != 1 is not true for NULL in SQL, so rows with a NULL sync_flag are left out too;
    // rows written by this class always have a numeric flag.
    final String _sql = "SELECT * FROM tmpos_coupancode_history  WHERE sync_flag!=1";
    // The query takes zero arguments; the pooled statement must be released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs outside any transaction; the cursor must be closed once mapping ends.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the table lacks any listed column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfLogedIn = _cursor.getColumnIndexOrThrow("loged_in");
      final int _cursorIndexOfCoupanCode = _cursor.getColumnIndexOrThrow("coupan_code");
      final int _cursorIndexOfCoupanCodeType = _cursor.getColumnIndexOrThrow("coupan_code_type");
      final int _cursorIndexOfCoupanCodeAmt = _cursor.getColumnIndexOrThrow("coupan_code_amt");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfCustomerPhone = _cursor.getColumnIndexOrThrow("customer_phone");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUsedDate = _cursor.getColumnIndexOrThrow("used_date");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfIsLoyaltyCoupon = _cursor.getColumnIndexOrThrow("is_loyalty_coupon");
      // Presized to the row count; no matching rows give an empty list, never null.
      final List<tmpos_coupancode_history> _result = new ArrayList<tmpos_coupancode_history>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_coupancode_history _item;
        _item = new tmpos_coupancode_history();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        // Nullable text columns are checked with isNull first so a SQL NULL becomes a Java null
        // rather than relying on getString.
        if (_cursor.isNull(_cursorIndexOfTmposId)) {
          _tmpTmpos_id = null;
        } else {
          _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        }
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStore_id = null;
        } else {
          _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStore_id(_tmpStore_id);
        final String _tmpLoged_in;
        if (_cursor.isNull(_cursorIndexOfLogedIn)) {
          _tmpLoged_in = null;
        } else {
          _tmpLoged_in = _cursor.getString(_cursorIndexOfLogedIn);
        }
        _item.setLoged_in(_tmpLoged_in);
        final String _tmpCoupan_code;
        if (_cursor.isNull(_cursorIndexOfCoupanCode)) {
          _tmpCoupan_code = null;
        } else {
          _tmpCoupan_code = _cursor.getString(_cursorIndexOfCoupanCode);
        }
        _item.setCoupan_code(_tmpCoupan_code);
        final int _tmpCoupan_code_type;
        // Primitive columns are read without a NULL check, as the insert and update bindings never
        // write NULL into them.
        _tmpCoupan_code_type = _cursor.getInt(_cursorIndexOfCoupanCodeType);
        _item.setCoupan_code_type(_tmpCoupan_code_type);
        final float _tmpCoupan_code_amt;
        // The amount is read back as a float, so a value stored through bindDouble is narrowed on
        // the way out.
        _tmpCoupan_code_amt = _cursor.getFloat(_cursorIndexOfCoupanCodeAmt);
        _item.setCoupan_code_amt(_tmpCoupan_code_amt);
        final String _tmpCustomer_name;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomer_name = null;
        } else {
          _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpCustomer_phone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomer_phone = null;
        } else {
          _tmpCustomer_phone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        _item.setCustomer_phone(_tmpCustomer_phone);
        final String _tmpOrder_id;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrder_id = null;
        } else {
          _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrder_id(_tmpOrder_id);
        final Date _tmpCreated_at;
        final String _tmp;
        // The date columns are read as text with no isNull check, and whatever getString gives,
        // null included, is passed to TimestampConverter.fromTimestamp.
        _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        _tmpCreated_at = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated_at(_tmpCreated_at);
        final Date _tmpUpdated_at;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _tmpUpdated_at = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setUpdated_at(_tmpUpdated_at);
        final Date _tmpUsed_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsedDate);
        _tmpUsed_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setUsed_date(_tmpUsed_date);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpIs_loyalty_coupon;
        if (_cursor.isNull(_cursorIndexOfIsLoyaltyCoupon)) {
          _tmpIs_loyalty_coupon = null;
        } else {
          _tmpIs_loyalty_coupon = _cursor.getString(_cursorIndexOfIsLoyaltyCoupon);
        }
        _item.setIs_loyalty_coupon(_tmpIs_loyalty_coupon);
        // Each row yields a fresh entity, so callers may change the returned objects without
        // affecting one another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even when mapping throws, returning the
      // statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<tmpos_coupancode_history> fetchAllCoupnHistoryByOrderId(final String order_id) {
    final String _sql = "SELECT * FROM tmpos_coupancode_history where order_id=?";
    // One placeholder, bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order_id is bound as NULL, and order_id = NULL is never true in SQL, so a null
    // argument always yields an empty list.
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    // The query runs outside any transaction, unlike the insert and update above.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfLogedIn = _cursor.getColumnIndexOrThrow("loged_in");
      final int _cursorIndexOfCoupanCode = _cursor.getColumnIndexOrThrow("coupan_code");
      final int _cursorIndexOfCoupanCodeType = _cursor.getColumnIndexOrThrow("coupan_code_type");
      final int _cursorIndexOfCoupanCodeAmt = _cursor.getColumnIndexOrThrow("coupan_code_amt");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfCustomerPhone = _cursor.getColumnIndexOrThrow("customer_phone");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfUsedDate = _cursor.getColumnIndexOrThrow("used_date");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfIsLoyaltyCoupon = _cursor.getColumnIndexOrThrow("is_loyalty_coupon");
      // An order with no coupon rows yields an empty list, not null.
      final List<tmpos_coupancode_history> _result = new ArrayList<tmpos_coupancode_history>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_coupancode_history _item;
        _item = new tmpos_coupancode_history();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        if (_cursor.isNull(_cursorIndexOfTmposId)) {
          _tmpTmpos_id = null;
        } else {
          _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        }
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStore_id = null;
        } else {
          _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStore_id(_tmpStore_id);
        final String _tmpLoged_in;
        if (_cursor.isNull(_cursorIndexOfLogedIn)) {
          _tmpLoged_in = null;
        } else {
          _tmpLoged_in = _cursor.getString(_cursorIndexOfLogedIn);
        }
        _item.setLoged_in(_tmpLoged_in);
        final String _tmpCoupan_code;
        if (_cursor.isNull(_cursorIndexOfCoupanCode)) {
          _tmpCoupan_code = null;
        } else {
          _tmpCoupan_code = _cursor.getString(_cursorIndexOfCoupanCode);
        }
        _item.setCoupan_code(_tmpCoupan_code);
        final int _tmpCoupan_code_type;
        _tmpCoupan_code_type = _cursor.getInt(_cursorIndexOfCoupanCodeType);
        _item.setCoupan_code_type(_tmpCoupan_code_type);
        final float _tmpCoupan_code_amt;
        _tmpCoupan_code_amt = _cursor.getFloat(_cursorIndexOfCoupanCodeAmt);
        _item.setCoupan_code_amt(_tmpCoupan_code_amt);
        final String _tmpCustomer_name;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomer_name = null;
        } else {
          _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
        }
        _item.setCustomer_name(_tmpCustomer_name);
        final String _tmpCustomer_phone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomer_phone = null;
        } else {
          _tmpCustomer_phone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        _item.setCustomer_phone(_tmpCustomer_phone);
        final String _tmpOrder_id;
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrder_id = null;
        } else {
          _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        }
        _item.setOrder_id(_tmpOrder_id);
        final Date _tmpCreated_at;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
        _tmpCreated_at = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated_at(_tmpCreated_at);
        final Date _tmpUpdated_at;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUpdatedAt);
        _tmpUpdated_at = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setUpdated_at(_tmpUpdated_at);
        final Date _tmpUsed_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfUsedDate);
        _tmpUsed_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setUsed_date(_tmpUsed_date);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpIs_loyalty_coupon;
        if (_cursor.isNull(_cursorIndexOfIsLoyaltyCoupon)) {
          _tmpIs_loyalty_coupon = null;
        } else {
          _tmpIs_loyalty_coupon = _cursor.getString(_cursorIndexOfIsLoyaltyCoupon);
        }
        _item.setIs_loyalty_coupon(_tmpIs_loyalty_coupon);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as fetchAllCoupnHistory: cursor closed and statement released even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
