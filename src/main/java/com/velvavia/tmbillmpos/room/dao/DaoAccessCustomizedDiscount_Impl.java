/*
 * Maps tmpos_customized_discount entities to and from the tmpos_customized_discount table for the
 * DaoAccessCustomizedDiscount contract. The constructor builds two reusable statements once per
 * RoomDatabase: an insertion adapter whose bind step writes every field in column order, and a
 * shared delete-all statement. Writes run inside a transaction on __db that commits only if the
 * statement returns without throwing. The read runs a fixed query and copies each cursor row into
 * a new entity. Date and time fields go in as strings through TimestampConverter and
 * TimeConverter, and come back out through the matching from-methods.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_util.TimeConverter;
import com.velvavia.tmbillmpos.room.room_util.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessCustomizedDiscount_Impl implements DaoAccessCustomizedDiscount {
  // Every statement and query in this class runs against this database. A transaction begun here
  // nests inside any transaction the caller already holds.
  private final RoomDatabase __db;

  // Compiles its INSERT once and binds a fresh entity on each call; every insertCustomizedDiscount
  // call on this instance shares it.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_customized_discount;

  // Shared by all deleteAllCustomizedDiscount calls. Each call must acquire it and then release it
  // so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomizedDiscount;

  public DaoAccessCustomizedDiscount_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_customized_discount = new EntityInsertionAdapter<tmpos_customized_discount>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so when id is the integer primary key an unset
        // id lets SQLite pick the key instead of storing a literal 0. OR ABORT makes a constraint
        // violation abort the statement and throw, so the caller's transaction is never marked
        // successful.
        return "INSERT OR ABORT INTO `tmpos_customized_discount`(`id`,`title`,`amount`,`type`,`order_type`,`order_type_new`,`applicable_on_amount`,`max_applicable_discount`,`amount_lower_limit`,`amount_upper_limit`,`from_date`,`from_time`,`to_date`,`to_time`,`discount_day`,`is_active`,`discount_after_amount`,`store_id`,`is_default`,`product_groups`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_customized_discount value) {
        // Parameter positions 1 to 20 follow the column list in createQuery exactly, so adding or
        // reordering a column means changing both together. Each nullable String is bound with
        // bindNull when absent.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindDouble(3, value.getAmount());
        stmt.bindLong(4, value.getType());
        stmt.bindLong(5, value.getOrder_type());
        if (value.getOrder_type_new() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrder_type_new());
        }
        stmt.bindDouble(7, value.getApplicable_on_amount());
        stmt.bindDouble(8, value.getMax_applicable_discount());
        stmt.bindDouble(9, value.getAmount_lower_limit());
        stmt.bindDouble(10, value.getAmount_upper_limit());
        // Dates go through TimestampConverter and times through TimeConverter. A null result from
        // either stores SQL NULL in that column.
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getFrom_date());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimeConverter.dateToTimestamp1(value.getFrom_time());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getTo_date());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TimeConverter.dateToTimestamp1(value.getTo_time());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        stmt.bindLong(15, value.getDiscount_day());
        stmt.bindLong(16, value.getIs_active());
        stmt.bindDouble(17, value.getDiscount_after_amount());
        if (value.getStore_id() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStore_id());
        }
        stmt.bindLong(19, value.getIs_default());
        if (value.getProduct_groups() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProduct_groups());
        }
      }
    };
    // Clears the whole table, since there is no WHERE clause. SharedSQLiteStatement compiles it
    // when first acquired and reuses it after that.
    this.__preparedStmtOfDeleteAllCustomizedDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_customized_discount";
        return _query;
      }
    };
  }

  // Inserts one row inside its own transaction and returns the row id from insertAndReturnId. If
  // the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
  // back, so no partial row remains and the exception reaches the caller.
  @Override
  public Long insertCustomizedDiscount(final tmpos_customized_discount tmpos_customized_discount) {
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOftmpos_customized_discount.insertAndReturnId(tmpos_customized_discount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCustomizedDiscount() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomizedDiscount.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomizedDiscount.release(_stmt);
    }
  }

  // Returns only rows whose is_active equals 1; any other value, including NULL, is left out. The
  // query has no ORDER BY, so list order is whatever SQLite yields, and an empty table gives an
  // empty list rather than null.
  @Override
  public List<tmpos_customized_discount> fetchAllActiveCustomiseDiscount() {
    final String _sql = "SELECT * FROM tmpos_customized_discount WHERE is_active=1";
    // The SQL has no placeholders, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws if any
      // of these names is missing from the result, so the whole read fails instead of leaving
      // fields unset.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOrderType = _cursor.getColumnIndexOrThrow("order_type");
      final int _cursorIndexOfOrderTypeNew = _cursor.getColumnIndexOrThrow("order_type_new");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfMaxApplicableDiscount = _cursor.getColumnIndexOrThrow("max_applicable_discount");
      final int _cursorIndexOfAmountLowerLimit = _cursor.getColumnIndexOrThrow("amount_lower_limit");
      final int _cursorIndexOfAmountUpperLimit = _cursor.getColumnIndexOrThrow("amount_upper_limit");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("from_date");
      final int _cursorIndexOfFromTime = _cursor.getColumnIndexOrThrow("from_time");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("to_date");
      final int _cursorIndexOfToTime = _cursor.getColumnIndexOrThrow("to_time");
      final int _cursorIndexOfDiscountDay = _cursor.getColumnIndexOrThrow("discount_day");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfDiscountAfterAmount = _cursor.getColumnIndexOrThrow("discount_after_amount");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfProductGroups = _cursor.getColumnIndexOrThrow("product_groups");
      // Sized by the cursor's row count so the list does not grow while rows are added.
      final List<tmpos_customized_discount> _result = new ArrayList<tmpos_customized_discount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_customized_discount _item;
        _item = new tmpos_customized_discount();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        // The amount columns are read with getFloat although they were written with bindDouble. A
        // value such as 0.1 therefore comes back as the nearest float, not the stored double.
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpOrder_type;
        _tmpOrder_type = _cursor.getInt(_cursorIndexOfOrderType);
        _item.setOrder_type(_tmpOrder_type);
        final String _tmpOrder_type_new;
        _tmpOrder_type_new = _cursor.getString(_cursorIndexOfOrderTypeNew);
        _item.setOrder_type_new(_tmpOrder_type_new);
        final float _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getFloat(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final float _tmpMax_applicable_discount;
        _tmpMax_applicable_discount = _cursor.getFloat(_cursorIndexOfMaxApplicableDiscount);
        _item.setMax_applicable_discount(_tmpMax_applicable_discount);
        final float _tmpAmount_lower_limit;
        _tmpAmount_lower_limit = _cursor.getFloat(_cursorIndexOfAmountLowerLimit);
        _item.setAmount_lower_limit(_tmpAmount_lower_limit);
        final float _tmpAmount_upper_limit;
        _tmpAmount_upper_limit = _cursor.getFloat(_cursorIndexOfAmountUpperLimit);
        _item.setAmount_upper_limit(_tmpAmount_upper_limit);
        // Each date or time column is read as a string and turned back into a Date by the
        // from-method paired with the converter used in bind. Both sides must keep the same string
        // format.
        final Date _tmpFrom_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromDate);
        _tmpFrom_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setFrom_date(_tmpFrom_date);
        final Date _tmpFrom_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFromTime);
        _tmpFrom_time = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setFrom_time(_tmpFrom_time);
        final Date _tmpTo_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfToDate);
        _tmpTo_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setTo_date(_tmpTo_date);
        final Date _tmpTo_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfToTime);
        _tmpTo_time = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setTo_time(_tmpTo_time);
        final int _tmpDiscount_day;
        _tmpDiscount_day = _cursor.getInt(_cursorIndexOfDiscountDay);
        _item.setDiscount_day(_tmpDiscount_day);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final float _tmpDiscount_after_amount;
        _tmpDiscount_after_amount = _cursor.getFloat(_cursorIndexOfDiscountAfterAmount);
        _item.setDiscount_after_amount(_tmpDiscount_after_amount);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIs_default(_tmpIs_default);
        final String _tmpProduct_groups;
        _tmpProduct_groups = _cursor.getString(_cursorIndexOfProductGroups);
        _item.setProduct_groups(_tmpProduct_groups);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so an exception from
      // a missing column or a converter still frees both.
      _cursor.close();
      _statement.release();
    }
  }
}
