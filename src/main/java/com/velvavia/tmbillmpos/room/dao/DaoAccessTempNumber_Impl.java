/*
 * Room DAO for the tmpos_tempnumber counter table, which holds bill and KOT numbers. The
 * constructor builds one insertion adapter and two reusable UPDATE statements. Inserts and updates
 * each run in their own transaction that is committed only if the statement completes. Both UPDATE
 * statements have no WHERE clause, so they overwrite the column in every row. Both fetch methods
 * read the first row returned and fall back to 0 when the table is empty.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;

@SuppressWarnings("unchecked")
public final class DaoAccessTempNumber_Impl implements DaoAccessTempNumber {
  private final RoomDatabase __db;

  /**
   * Maps a tmpos_tempnumber onto one INSERT OR ABORT, binding the entity's getters in column
   * order.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_tempnumber;

  /**
   * The shared statement is compiled once and lent out through acquire/release, so each call must
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatekot_numer;

  private final SharedSQLiteStatement __preparedStmtOfUpdatebill_number;

  public DaoAccessTempNumber_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_tempnumber = new EntityInsertionAdapter<tmpos_tempnumber>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the database picks the key; an id of 7 is
        // inserted as 7, and if 7 already exists OR ABORT fails the insert.
        return "INSERT OR ABORT INTO `tmpos_tempnumber`(`id`,`bill_number`,`kot_number`,`takeawaybill_number`,`takeawaykot_number`,`store_id`,`next_sales_report_id`,`secondary_bill_number`,`barSection_bill_number`,`barSection_kot_number`,`mall_report_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_tempnumber value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBill_number());
        stmt.bindLong(3, value.getKot_number());
        stmt.bindLong(4, value.getTakeawaybill_number());
        stmt.bindLong(5, value.getTakeawaykot_number());
        // store_id is the only nullable column, so it is the only one given an explicit bindNull.
        if (value.getStore_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStore_id());
        }
        stmt.bindLong(7, value.getNext_sales_report_id());
        stmt.bindLong(8, value.getSecondary_bill_number());
        stmt.bindLong(9, value.getBarSection_bill_number());
        stmt.bindLong(10, value.getBarSection_kot_number());
        stmt.bindLong(11, value.getMall_report_id());
      }
    };
    this.__preparedStmtOfUpdatekot_numer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row gets the new kot_number, and the returned count equals
        // the number of rows in the table.
        final String _query = "UPDATE tmpos_tempnumber SET kot_number =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatebill_number = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_tempnumber SET bill_number =?";
        return _query;
      }
    };
  }

  @Override
  public void insertnumber(tmpos_tempnumber note) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOftmpos_tempnumber.insert(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatekot_numer(int kot_number) {
    // The statement is acquired before the transaction and released after it ends, in finally, so
    // it returns to the pool even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatekot_numer.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, kot_number);
      // Returns 0 when the table is empty, because there is no row to change.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatekot_numer.release(_stmt);
    }
  }

  @Override
  public int updatebill_number(int kot_number) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatebill_number.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, kot_number);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatebill_number.release(_stmt);
    }
  }

  @Override
  public int fetchKotnumber() {
    // There is no ORDER BY, so with several rows the value comes from whichever row SQLite returns
    // first.
    final String _sql = "select kot_number from tmpos_tempnumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An empty table and a stored kot_number of 0 both return 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int fetchbillnumber() {
    // Same pattern as fetchKotnumber: first row's bill_number, or 0 when no row exists.
    final String _sql = "select bill_number from tmpos_tempnumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
