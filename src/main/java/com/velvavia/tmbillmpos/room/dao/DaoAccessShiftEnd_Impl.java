/*
 * Stores and reads shift records in the tmpos_user_shift_end table through Room. The constructor
 * prepares three helpers, all tied to one RoomDatabase: an insert adapter, a full-row update
 * adapter and a shared partial UPDATE. A shift row is created by insertShitEnd and closed by
 * updateOnlyOrderGrandTotalShift, which fills shift_end_date and the closing totals.
 * updateShiftSyncFlag can later rewrite whole rows. Each write runs in its own transaction. The
 * read methods each map every column of a cursor row into a fresh entity, converting dates and
 * times through TimestampConverter and TimeConverter, and differ in their WHERE and ORDER BY
 * clauses; one of them returns a single row.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_util.TimeConverter;
import com.velvavia.tmbillmpos.room.room_util.TimestampConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is final and set in the constructor, and all three statement helpers use the
 * RoomDatabase passed there. Their statements therefore run on that database's connection and join
 * any transaction the methods below open on it.
 */
public final class DaoAccessShiftEnd_Impl implements DaoAccessShiftEnd {
  /**
   * Database used for every read query and for beginTransaction/endTransaction. The adapters write
   * through this same instance, so their statements run inside the transactions opened here.
   */
  private final RoomDatabase __db;

  /**
   * Binds an entity's 22 fields by position into the INSERT; insertShitEnd is its only user in
   * this class.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_user_shift_end;

  /**
   * Rewrites every column of the row whose id equals the entity's id. updateShiftSyncFlag uses it,
   * so each entity passed there must carry all current values, not just the flag.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_user_shift_end;

  /**
   * Reusable partial UPDATE for closing a shift. It must be acquired before binding and released
   * afterwards, which updateOnlyOrderGrandTotalShift does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOnlyOrderGrandTotalShift;

  /**
   * Only builds the helpers; no SQL runs here, and each createQuery text is requested only when
   * its statement is first acquired.
   */
  public DaoAccessShiftEnd_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_user_shift_end = new EntityInsertionAdapter<tmpos_user_shift_end>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception, and
        // insertShitEnd then rolls back. nullif(?, 0) sends an id of 0 as NULL, so SQLite can pick
        // the key when id is an integer primary key. An id of 7 is stored as 7.
        return "INSERT OR ABORT INTO `tmpos_user_shift_end`(`id`,`tmpos_id`,`store_id`,`shift_start_date`,`shift_end_date`,`shift_start_by_user`,`shift_end_by_user`,`opening_balance`,`prev_closing_balance`,`total_expense`,`total_sales`,`current_closing_balance`,`extra_details`,`created_date`,`created_time`,`close_time`,`day_start_petty_cash_amt`,`day_close_petty_cash_amt`,`invoice_range`,`shift_start_comment`,`shift_end_comment`,`sync_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_user_shift_end value) {
        // Parameter positions follow the INSERT's column list one to one, from 1 for id to 22 for
        // sync_flag. Adding or reordering a column means renumbering every bind after it.
        stmt.bindLong(1, value.getId());
        // Reference-typed fields need an explicit bindNull, because the platform's bindString
        // rejects a null value with an exception.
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
        final String _tmp;
        // Dates are stored as the text TimestampConverter produces. When the converter gives null,
        // the column is written as SQL NULL.
        _tmp = TimestampConverter.dateToTimestamp(value.getShift_start_date());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        // Whether shift_end_date is NULL decides which list the new row joins.
        // getAllTodaysDayClosingAmountIsZeroShit requires it NULL, and getUnsyncStartCloseShiftDay
        // requires it non-NULL.
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getShift_end_date());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // getAllTodaysDayClosingAmountIsZeroShit matches a username against shift_start_by_user. A
        // row inserted with null here can never match that query, since comparison with NULL is
        // never true.
        if (value.getShift_start_by_user() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShift_start_by_user());
        }
        if (value.getShift_end_by_user() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShift_end_by_user());
        }
        // bindDouble takes a double, so any float amount is widened first. The value read back
        // later by getFloat equals the original float, but the stored double shows float rounding,
        // for example 0.1f stored as 0.10000000149011612.
        stmt.bindDouble(8, value.getOpening_balance());
        stmt.bindDouble(9, value.getPrev_closing_balance());
        stmt.bindDouble(10, value.getTotal_expense());
        stmt.bindDouble(11, value.getTotal_sales());
        // A current_closing_balance of 0 together with a null shift_end_date is what lets a new
        // row match the open-shift query for its starting user.
        stmt.bindDouble(12, value.getCurrent_closing_balance());
        // extra_details holds free text. updateOnlyOrderGrandTotalShift later replaces it with its
        // order_details argument.
        if (value.getExtra_details() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra_details());
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getCreated_date());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3;
        // created_time and close_time go through TimeConverter, not TimestampConverter. Each
        // column must be decoded by the converter pair that encoded it, and the read methods
        // follow that pairing.
        _tmp_3 = TimeConverter.dateToTimestamp1(value.getCreated_time());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = TimeConverter.dateToTimestamp1(value.getClose_time());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // Petty cash amounts are bound unconditionally like the other amounts, so these columns
        // never receive NULL from this adapter.
        stmt.bindDouble(17, value.getDay_start_petty_cash_amt());
        stmt.bindDouble(18, value.getDay_close_petty_cash_amt());
        // invoice_range is replaced again when the shift is closed, because the closing UPDATE
        // always sets this column.
        if (value.getInvoice_range() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInvoice_range());
        }
        if (value.getShift_start_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShift_start_comment());
        }
        if (value.getShift_end_comment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShift_end_comment());
        }
        // sync_flag is written as an integer. getUnsyncStartCloseShiftDay picks closed rows whose
        // flag is anything but 1, so a row inserted with 1 stays out of that list even after
        // closing.
        stmt.bindLong(22, value.getSync_flag());
      }
    };
    // The UPDATE names id both in SET and in WHERE, and both receive the same entity id. The key
    // itself never changes, and an id with no matching row updates zero rows without error.
    this.__updateAdapterOftmpos_user_shift_end = new EntityDeletionOrUpdateAdapter<tmpos_user_shift_end>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tmpos_user_shift_end` SET `id` = ?,`tmpos_id` = ?,`store_id` = ?,`shift_start_date` = ?,`shift_end_date` = ?,`shift_start_by_user` = ?,`shift_end_by_user` = ?,`opening_balance` = ?,`prev_closing_balance` = ?,`total_expense` = ?,`total_sales` = ?,`current_closing_balance` = ?,`extra_details` = ?,`created_date` = ?,`created_time` = ?,`close_time` = ?,`day_start_petty_cash_amt` = ?,`day_close_petty_cash_amt` = ?,`invoice_range` = ?,`shift_start_comment` = ?,`shift_end_comment` = ?,`sync_flag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_user_shift_end value) {
        // Unlike the insert, this has no nullif. An entity with id 0 targets a row whose id is 0
        // instead of creating a new key.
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
        final String _tmp;
        // The date columns are written here and in the insert with the same converter, and parsed
        // back by TimestampConverter.fromTimestamp in every read method. A change to the encoding
        // must be made in all of these places together.
        _tmp = TimestampConverter.dateToTimestamp(value.getShift_start_date());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getShift_end_date());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getShift_start_by_user() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShift_start_by_user());
        }
        if (value.getShift_end_by_user() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShift_end_by_user());
        }
        stmt.bindDouble(8, value.getOpening_balance());
        stmt.bindDouble(9, value.getPrev_closing_balance());
        stmt.bindDouble(10, value.getTotal_expense());
        stmt.bindDouble(11, value.getTotal_sales());
        stmt.bindDouble(12, value.getCurrent_closing_balance());
        if (value.getExtra_details() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExtra_details());
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getCreated_date());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TimeConverter.dateToTimestamp1(value.getCreated_time());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = TimeConverter.dateToTimestamp1(value.getClose_time());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        stmt.bindDouble(17, value.getDay_start_petty_cash_amt());
        stmt.bindDouble(18, value.getDay_close_petty_cash_amt());
        if (value.getInvoice_range() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInvoice_range());
        }
        if (value.getShift_start_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShift_start_comment());
        }
        if (value.getShift_end_comment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShift_end_comment());
        }
        // sync_flag is copied from the entity, and this is how updateShiftSyncFlag changes it. The
        // other 21 SET columns are overwritten at the same time with whatever the entity holds.
        stmt.bindLong(22, value.getSync_flag());
        // Position 23 is the WHERE key and repeats getId(), so the row matched is the one the
        // entity describes. An entity read with id 12 updates row 12 only.
        stmt.bindLong(23, value.getId());
      }
    };
    // Sets ten columns of a closing shift and leaves the rest untouched. Untouched columns include
    // opening_balance, the shift start fields, the petty cash amounts, the created date and time,
    // and sync_flag. A row therefore keeps whatever sync_flag it had when it is closed.
    this.__preparedStmtOfUpdateOnlyOrderGrandTotalShift = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE tmpos_user_shift_end SET current_closing_balance=?,shift_end_comment=?,extra_details=?,shift_end_by_user=?,shift_end_date=?,close_time=?,prev_closing_balance=?,total_expense=?,total_sales=?,invoice_range=? WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one shift in its own transaction and returns the row id from insertAndReturnId. If the
   * insert throws, setTransactionSuccessful is skipped, endTransaction rolls back, nothing is
   * stored and the exception reaches the caller. When the entity's id is 0, the result is the key
   * SQLite chose. getPreviousRecordShift and updateOnlyOrderGrandTotalShift take that key as an
   * int.
   */
  @Override
  public Long insertShitEnd(tmpos_user_shift_end tmpos_user_shift_end) {
    // The transaction begins before the try, so the endTransaction in finally always pairs with a
    // transaction that was actually opened.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOftmpos_user_shift_end.insertAndReturnId(tmpos_user_shift_end);
      // Marking success before returning is what makes endTransaction commit. Reaching finally
      // without it rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates every entity in the list in one transaction and returns the total number of rows
   * changed. Entities whose id matches no row add 0, so a result smaller than the list size means
   * some ids were not found. All 22 columns are rewritten from each entity, so each entity should
   * hold the row's current values with only the intended fields changed. An empty list updates
   * nothing and returns 0.
   */
  @Override
  public int updateShiftSyncFlag(List<tmpos_user_shift_end> shift_end_list) {
    // _total starts at 0 and receives a single sum, so the value returned is exactly
    // handleMultiple's count.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per entity and sums the affected rows. An
      // exception part-way through also rolls back the earlier updates, since all of them share
      // this one transaction.
      _total += __updateAdapterOftmpos_user_shift_end.handleMultiple(shift_end_list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Closes shift id by writing the closing figures into the shared statement's ten columns, and
   * returns how many rows had that id. The argument-to-column mapping: closing_cash →
   * current_closing_balance, closing_comment → shift_end_comment, order_details → extra_details,
   * username → shift_end_by_user, close_date → shift_end_date, getFullfiledTotal → total_sales.
   * The remaining arguments match their columns by name.
   */
  @Override
  public int updateOnlyOrderGrandTotalShift(float closing_cash, String closing_comment,
      String order_details, String username, String close_date, String close_time, int id,
      float prev_closing_balance, float total_expense, float getFullfiledTotal,
      String invoice_range) {
    // acquire hands out the compiled statement shared across calls, and the release in finally
    // returns it. Without the release, later acquires could not reuse it and would have to prepare
    // a new statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnlyOrderGrandTotalShift.acquire();
    __db.beginTransaction();
    try {
      // All 11 placeholders are rebound on every call, so no value from an earlier use of the
      // shared statement carries over.
      int _argIndex = 1;
      // A closing_cash of 0 keeps current_closing_balance at 0. If close_date is also null, the
      // shift still matches getAllTodaysDayClosingAmountIsZeroShit afterwards.
      _stmt.bindDouble(_argIndex, closing_cash);
      _argIndex = 2;
      // A null closing_comment writes SQL NULL and removes any stored comment. Every column in the
      // SET list is overwritten on each call, whether the argument is null or not.
      if (closing_comment == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, closing_comment);
      }
      _argIndex = 3;
      if (order_details == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_details);
      }
      // username goes to shift_end_by_user, not shift_start_by_user. Closing a shift under another
      // user therefore leaves the starting user, which the open-shift query filters on, unchanged.
      _argIndex = 4;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, username);
      }
      // close_date and close_time are bound as given, not passed through the converters the
      // adapters use. They must already be text that TimestampConverter.fromTimestamp and
      // TimeConverter.fromTimestamp1 can read back when the row is loaded.
      _argIndex = 5;
      // A non-null close_date moves the shift out of getAllTodaysDayClosingAmountIsZeroShit's
      // results and, if its sync_flag is not 1, into getUnsyncStartCloseShiftDay's.
      if (close_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, close_date);
      }
      _argIndex = 6;
      if (close_time == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, close_time);
      }
      _argIndex = 7;
      // These float amounts are widened to double as in the adapters, and they overwrite the
      // values stored at insert.
      _stmt.bindDouble(_argIndex, prev_closing_balance);
      _argIndex = 8;
      _stmt.bindDouble(_argIndex, total_expense);
      _argIndex = 9;
      _stmt.bindDouble(_argIndex, getFullfiledTotal);
      _argIndex = 10;
      if (invoice_range == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, invoice_range);
      }
      _argIndex = 11;
      // The key is bound last because WHERE id=? is the eleventh placeholder in the query text.
      // Reordering the SET list means renumbering positions 1 to 10, while this one stays last.
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the count of changed rows. An id that was never inserted
      // yields 0 and raises no error.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits or rolls back first. The release that follows frees the statement
      // for reuse even when binding or executing threw.
      __db.endTransaction();
      __preparedStmtOfUpdateOnlyOrderGrandTotalShift.release(_stmt);
    }
  }

  /**
   * Returns the given user's rows whose current_closing_balance is 0 and whose shift_end_date is
   * NULL, highest id first, so element 0 is the latest such shift. No date condition is applied,
   * so matching rows from any day are included. A null username binds NULL, which never equals
   * anything in SQL, so the result is then an empty list. No match also gives an empty list, never
   * null.
   */
  @Override
  public List<tmpos_user_shift_end> getAllTodaysDayClosingAmountIsZeroShit(String username) {
    // current_closing_balance=0 compares the stored value with zero exactly: 0.001 is excluded
    // while 0.0 matches.
    final String _sql = "SELECT * FROM tmpos_user_shift_end where  shift_start_by_user=? AND current_closing_balance=0 and shift_end_date is null ORDER BY id DESC";
    // acquire takes a pooled query object sized for one argument. The release in finally returns
    // it to the pool, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The read runs outside any transaction opened by this class. The cursor holds the result
    // until it is closed in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order. getColumnIndexOrThrow throws IllegalArgumentException
      // if a named column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // getCount only sets the list's initial capacity; the list ends up holding exactly the rows
      // the loop visits.
      final List<tmpos_user_shift_end> _result = new ArrayList<tmpos_user_shift_end>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, and an empty
      // result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final tmpos_user_shift_end _item;
        _item = new tmpos_user_shift_end();
        final int _tmpId;
        // id is read and set as an int, so this mapping covers keys up to Integer.MAX_VALUE, while
        // insertShitEnd reports keys as a Long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShiftStartDate);
        // getString yields null for a NULL column. fromTimestamp turns the stored text back into a
        // Date, and its result goes straight to the setter.
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShiftEndDate);
        // The WHERE clause requires shift_end_date to be NULL, so in this query the converter
        // receives null for every row.
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _item.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _item.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        // Amounts are read with getFloat into float fields, which keep about seven significant
        // digits. A stored 123456.789 comes back as 123456.79.
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _item.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _item.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _item.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _item.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        // The WHERE clause guarantees this column is 0 for every row returned here.
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _item.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTime);
        // Time columns are decoded with TimeConverter.fromTimestamp1, the counterpart of the
        // dateToTimestamp1 call both adapters use when writing.
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_4);
        _item.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _item.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _item.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _item.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _item.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _item.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        // Each row becomes a new entity and nothing is cached. Two calls return distinct objects,
        // and edits to one reach the table only through an update method.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when mapping
      // threw, so result memory is freed and the pooled query returns for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the row with the given id, or returns null when no row has it; only the first row is
   * mapped, so at most one entity comes back. The entity is a snapshot, so it has to be loaded
   * again after updateOnlyOrderGrandTotalShift to see the new closing figures.
   */
  @Override
  public tmpos_user_shift_end getPreviousRecordShift(int id) {
    // The lookup uses id alone, with no state filter, so open and closed shifts are both returned.
    final String _sql = "SELECT * FROM tmpos_user_shift_end WHERE  id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final tmpos_user_shift_end _result;
      // moveToFirst is false on an empty result, and that is the only way this method returns
      // null. A missing column would already have thrown in the lookups above.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_user_shift_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _result.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShiftStartDate);
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp);
        _result.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShiftEndDate);
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_1);
        _result.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _result.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _result.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _result.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _result.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _result.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _result.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _result.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _result.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp_2);
        _result.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_3);
        _result.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_4);
        _result.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _result.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _result.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _result.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _result.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _result.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _result.setSync_flag(_tmpSync_flag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows with a non-NULL shift_end_date and a sync_flag other than 1; flags 0 and 2 both
   * qualify. A NULL sync_flag is excluded, since NULL != 1 is not true in SQL. With no ORDER BY
   * the list order is whatever SQLite yields. Once a row's sync_flag is written as 1, for instance
   * through updateShiftSyncFlag, the row drops out of this list.
   */
  @Override
  public List<tmpos_user_shift_end> getUnsyncStartCloseShiftDay() {
    final String _sql = "SELECT * FROM tmpos_user_shift_end WHERE sync_flag!=1 AND shift_end_date is not null";
    // Zero arguments are requested because the SQL has no placeholders; the pooled object is still
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_user_shift_end> _result = new ArrayList<tmpos_user_shift_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_user_shift_end _item;
        _item = new tmpos_user_shift_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShiftStartDate);
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShiftEndDate);
        // Every row here has a stored shift_end_date, so this is where text written raw from
        // updateOnlyOrderGrandTotalShift's close_date is parsed back into a Date.
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _item.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _item.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _item.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _item.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _item.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _item.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _item.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_4);
        _item.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _item.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _item.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _item.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _item.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _item.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        // The flag goes into the entity along with every other column. A caller can change just
        // this field and pass the list to updateShiftSyncFlag, which writes the rest back as read.
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row regardless of state, highest id first; an empty table gives an empty list.
   * The overload taking a String narrows this by created_date.
   */
  @Override
  public List<tmpos_user_shift_end> fetchAllDayEndShift() {
    final String _sql = "SELECT * FROM tmpos_user_shift_end order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With no WHERE clause the cursor spans the whole table, and every row is mapped into memory
    // before the method returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_user_shift_end> _result = new ArrayList<tmpos_user_shift_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_user_shift_end _item;
        _item = new tmpos_user_shift_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShiftStartDate);
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShiftEndDate);
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _item.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _item.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _item.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _item.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _item.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _item.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _item.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_4);
        _item.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _item.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _item.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _item.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _item.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _item.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the same today_date to both BETWEEN bounds; the upper bound combines it in SQL with
   * '23:59:59'. Matching rows come back highest id first. A null today_date binds NULL to both,
   * and a comparison with NULL is never true, so the list is then empty.
   */
  @Override
  public List<tmpos_user_shift_end> fetchAllDayEndShift(String today_date) {
    final String _sql = "SELECT * FROM tmpos_user_shift_end  where created_date BETWEEN ? AND ?+'23:59:59' order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders are bound even though they carry the same value, because SQLite numbers
    // each ? separately, and acquire was sized for 2.
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    _argIndex = 2;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_user_shift_end> _result = new ArrayList<tmpos_user_shift_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_user_shift_end _item;
        _item = new tmpos_user_shift_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShiftStartDate);
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShiftEndDate);
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _item.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _item.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _item.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _item.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _item.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _item.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _item.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        // created_date is both the filtered column and a mapped field, and it is parsed with the
        // same TimestampConverter that wrote it.
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_4);
        _item.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _item.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _item.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _item.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _item.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _item.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose created_date lies between from_date and to_date, both ends inclusive,
   * highest id first. The bounds are bound as strings and compared with the stored converter text,
   * so they must use that same text form for the range to cover the intended dates. If from_date
   * sorts after to_date, or either bound is null, nothing matches.
   */
  @Override
  public List<tmpos_user_shift_end> fetchAllDayEndOnlyDateShift(String from_date, String to_date) {
    final String _sql = "SELECT * FROM tmpos_user_shift_end  WHERE created_date BETWEEN ? AND ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_user_shift_end> _result = new ArrayList<tmpos_user_shift_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_user_shift_end _item;
        _item = new tmpos_user_shift_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShiftStartDate);
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShiftEndDate);
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _item.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _item.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _item.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _item.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _item.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _item.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _item.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        // Since created_date is the filter column, each returned entity's created date was decoded
        // from text lying within the requested bounds.
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_4);
        _item.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _item.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _item.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _item.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _item.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _item.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on created_time alone, across all dates, with both bounds inclusive and results
   * highest id first. The bounds must be in the text form TimeConverter writes. BETWEEN does not
   * wrap, so a range whose start sorts after its end, such as one running past midnight, matches
   * nothing, as does a null bound.
   */
  @Override
  public List<tmpos_user_shift_end> fetchAllDayEndOnlyTimeShift(String from_time, String to_time) {
    final String _sql = "SELECT * FROM tmpos_user_shift_end WHERE created_time BETWEEN ? AND ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 2;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_user_shift_end> _result = new ArrayList<tmpos_user_shift_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_user_shift_end _item;
        _item = new tmpos_user_shift_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfShiftStartDate);
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShiftEndDate);
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _item.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _item.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _item.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _item.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _item.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _item.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _item.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfCreatedTime);
        // Every created_time in the result lies between the requested bounds as text, and
        // TimeConverter.fromTimestamp1 decodes it here.
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_4);
        _item.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _item.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _item.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _item.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _item.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _item.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters by both a date range and a time range, newest id first.
   */
  @Override
  public List<tmpos_user_shift_end> fetchAllDayEndODateAndTimeShift(String from_date, String to_date,
      String from_time, String to_time) {
    // The two ranges are tested separately, so a row must have its date inside the date range and,
    // independently, its time inside the time band. A window from a late time on the first day to
    // an early time on the last day cannot be expressed this way.
    final String _sql = "SELECT * FROM tmpos_user_shift_end WHERE (created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) ORDER BY id DESC";
    // Four placeholders are bound in the order they appear: date bounds at 1 and 2, time bounds at
    // 3 and 4. Swapping argument order changes which column each bound is tested against.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The conditions are joined with AND, so a null in any of the four bounds makes that
    // comparison unknown and empties the result.
    int _argIndex = 1;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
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
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfShiftStartDate = _cursor.getColumnIndexOrThrow("shift_start_date");
      final int _cursorIndexOfShiftEndDate = _cursor.getColumnIndexOrThrow("shift_end_date");
      final int _cursorIndexOfShiftStartByUser = _cursor.getColumnIndexOrThrow("shift_start_by_user");
      final int _cursorIndexOfShiftEndByUser = _cursor.getColumnIndexOrThrow("shift_end_by_user");
      final int _cursorIndexOfOpeningBalance = _cursor.getColumnIndexOrThrow("opening_balance");
      final int _cursorIndexOfPrevClosingBalance = _cursor.getColumnIndexOrThrow("prev_closing_balance");
      final int _cursorIndexOfTotalExpense = _cursor.getColumnIndexOrThrow("total_expense");
      final int _cursorIndexOfTotalSales = _cursor.getColumnIndexOrThrow("total_sales");
      final int _cursorIndexOfCurrentClosingBalance = _cursor.getColumnIndexOrThrow("current_closing_balance");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("close_time");
      final int _cursorIndexOfDayStartPettyCashAmt = _cursor.getColumnIndexOrThrow("day_start_petty_cash_amt");
      final int _cursorIndexOfDayClosePettyCashAmt = _cursor.getColumnIndexOrThrow("day_close_petty_cash_amt");
      final int _cursorIndexOfInvoiceRange = _cursor.getColumnIndexOrThrow("invoice_range");
      final int _cursorIndexOfShiftStartComment = _cursor.getColumnIndexOrThrow("shift_start_comment");
      final int _cursorIndexOfShiftEndComment = _cursor.getColumnIndexOrThrow("shift_end_comment");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_user_shift_end> _result = new ArrayList<tmpos_user_shift_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_user_shift_end _item;
        _item = new tmpos_user_shift_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpShift_start_date;
        // The temporaries here carry different suffixes than in the other read methods, but each
        // still reads its own column index, so the resulting entity is the same.
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfShiftStartDate);
        _tmpShift_start_date = TimestampConverter.fromTimestamp(_tmp_3);
        _item.setShift_start_date(_tmpShift_start_date);
        final java.util.Date _tmpShift_end_date;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfShiftEndDate);
        _tmpShift_end_date = TimestampConverter.fromTimestamp(_tmp_4);
        _item.setShift_end_date(_tmpShift_end_date);
        final String _tmpShift_start_by_user;
        _tmpShift_start_by_user = _cursor.getString(_cursorIndexOfShiftStartByUser);
        _item.setShift_start_by_user(_tmpShift_start_by_user);
        final String _tmpShift_end_by_user;
        _tmpShift_end_by_user = _cursor.getString(_cursorIndexOfShiftEndByUser);
        _item.setShift_end_by_user(_tmpShift_end_by_user);
        final float _tmpOpening_balance;
        _tmpOpening_balance = _cursor.getFloat(_cursorIndexOfOpeningBalance);
        _item.setOpening_balance(_tmpOpening_balance);
        final float _tmpPrev_closing_balance;
        _tmpPrev_closing_balance = _cursor.getFloat(_cursorIndexOfPrevClosingBalance);
        _item.setPrev_closing_balance(_tmpPrev_closing_balance);
        final float _tmpTotal_expense;
        _tmpTotal_expense = _cursor.getFloat(_cursorIndexOfTotalExpense);
        _item.setTotal_expense(_tmpTotal_expense);
        final float _tmpTotal_sales;
        _tmpTotal_sales = _cursor.getFloat(_cursorIndexOfTotalSales);
        _item.setTotal_sales(_tmpTotal_sales);
        final float _tmpCurrent_closing_balance;
        _tmpCurrent_closing_balance = _cursor.getFloat(_cursorIndexOfCurrentClosingBalance);
        _item.setCurrent_closing_balance(_tmpCurrent_closing_balance);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final java.util.Date _tmpCreated_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated_date(_tmpCreated_date);
        final java.util.Date _tmpCreated_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreated_time(_tmpCreated_time);
        final java.util.Date _tmpClose_time;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCloseTime);
        _tmpClose_time = TimeConverter.fromTimestamp1(_tmp_2);
        _item.setClose_time(_tmpClose_time);
        final float _tmpDay_start_petty_cash_amt;
        _tmpDay_start_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayStartPettyCashAmt);
        _item.setDay_start_petty_cash_amt(_tmpDay_start_petty_cash_amt);
        final float _tmpDay_close_petty_cash_amt;
        _tmpDay_close_petty_cash_amt = _cursor.getFloat(_cursorIndexOfDayClosePettyCashAmt);
        _item.setDay_close_petty_cash_amt(_tmpDay_close_petty_cash_amt);
        final String _tmpInvoice_range;
        _tmpInvoice_range = _cursor.getString(_cursorIndexOfInvoiceRange);
        _item.setInvoice_range(_tmpInvoice_range);
        final String _tmpShift_start_comment;
        _tmpShift_start_comment = _cursor.getString(_cursorIndexOfShiftStartComment);
        _item.setShift_start_comment(_tmpShift_start_comment);
        final String _tmpShift_end_comment;
        _tmpShift_end_comment = _cursor.getString(_cursorIndexOfShiftEndComment);
        _item.setShift_end_comment(_tmpShift_end_comment);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed and the pooled four-argument query released
      // even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }
}
