/*
 * Implements DaoAccessDayEnd on a Room database for the tmpos_day_end table, where each row
 * records a day's start and close with balances, totals, comments and a sync flag. The constructor
 * builds three reusable writers on the shared __db: a full-row insert, a full-row update keyed by
 * id, and a partial update of the close-of-day columns. Each write method wraps its writer in a
 * transaction that is committed only after the statement succeeds. Each read method binds its
 * filter values, runs a SELECT * and copies every column of each row into a new tmpos_day_end.
 * Stored date and time text is turned back into dates through TimestampConverter and
 * TimeConverter.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_util.TimeConverter;
import com.velvavia.tmbillmpos.room.room_util.TimestampConverter;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Both suppressions only silence build-time warnings and change nothing at run time. The adapter
 * fields below are declared with raw types, so calls through them, such as insertAndReturnId and
 * handleMultiple, pass a tmpos_day_end where the type checker cannot verify it. Every field is
 * final and set once in the constructor, so an instance holds no state that changes between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessDayEnd_Impl implements DaoAccessDayEnd {
  // The database that every statement is compiled against and every query cursor comes from, and
  // on which every write method opens its transaction. All three writers built in the constructor
  // are tied to this same instance.
  private final RoomDatabase __db;

  // Full-row insert writer, used only by insertDayEnd. Its bind step fills all 25 columns from one
  // entity.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_day_end;

  // Full-row update writer keyed by id, used only by updateDaySyncFlag. It rewrites every column
  // of the matching row, sync_flag among them.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_day_end;

  // Partial-update statement shared by updateOnlyOrderGrandTotal and updateOnlyOrderGrandTotal1.
  // Each call acquires it, binds all eleven placeholders afresh and releases it, so no bound value
  // from one call carries into the next.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOnlyOrderGrandTotal;

  // Wires the three writers to the given database. No SQL runs here: each writer only supplies its
  // SQL text through createQuery, plus its own bind logic, and the DAO methods below run the
  // statements later.
  public DaoAccessDayEnd_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_day_end = new EntityInsertionAdapter<tmpos_day_end>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders are listed in the same order, and bind below fills placeholder
        // n from the nth column, so adding or moving a column means shifting every later index.
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 does not store
        // 0 in the id column. OR ABORT makes a constraint conflict, such as a duplicate id, throw
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `tmpos_day_end`(`id`,`tmpos_id`,`store_id`,`start_day_date`,`day_close_date`,`day_start_by_user`,`day_close_by_user`,`opening_balance`,`prev_closing_balance`,`total_expense`,`total_sales`,`current_closing_balance`,`extra_details`,`created_date`,`created_time`,`close_time`,`day_start_petty_cash_amt`,`day_close_petty_cash_amt`,`invoice_range`,`start_day_comment`,`close_day_comment`,`raw_cash_in_hand`,`cash_diff`,`close_day_amount`,`sync_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_day_end value) {
        // The id is bound as a number and reaches the nullif above. It is the only column whose
        // value 0 is treated specially.
        stmt.bindLong(1, value.getId());
        // Android's bindString does not take null, so each nullable String field is checked first
        // and a null is stored as SQL NULL through bindNull. The same pattern repeats for every
        // text column below.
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
        // Date fields are stored as the text that TimestampConverter.dateToTimestamp produces.
        // When it returns null the column gets NULL, and that NULL is what the day_close_date IS
        // NULL and IS NOT NULL filters in the queries test.
        _tmp = TimestampConverter.dateToTimestamp(value.getStart_day_date());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getDay_close_date());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // day_start_by_user is the column getAllTodaysDayClosingAmountIsZero filters on. A NULL
        // stored here keeps the row out of that query for every username.
        if (value.getDay_start_by_user() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDay_start_by_user());
        }
        if (value.getDay_close_by_user() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay_close_by_user());
        }
        // bindDouble stores each amount as a double, and the readers later narrow it with
        // getFloat, so the precision kept is that of float. For example, a value bound from 0.1f
        // is stored as 0.10000000149011612 and read back as 0.1f. These amounts are bound with no
        // null check.
        stmt.bindDouble(8, value.getOpening_balance());
        stmt.bindDouble(9, value.getPrev_closing_balance());
        stmt.bindDouble(10, value.getTotal_expense());
        stmt.bindDouble(11, value.getTotal_sales());
        stmt.bindDouble(12, value.getCurrent_closing_balance());
        // extra_details holds free text from the entity. Both partial updates later overwrite it
        // with their order_details argument.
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
        // Time-of-day fields go through TimeConverter.dateToTimestamp1 rather than
        // TimestampConverter, and the readers parse them back with TimeConverter.fromTimestamp1.
        // So created_time and close_time text follows that converter's form, while start_day_date,
        // day_close_date and created_date follow TimestampConverter's.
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
        // Both petty cash amounts are bound through bindDouble without a null check, like the
        // balances above. Neither partial update touches them afterwards.
        stmt.bindDouble(17, value.getDay_start_petty_cash_amt());
        stmt.bindDouble(18, value.getDay_close_petty_cash_amt());
        // invoice_range is stored as the given text. Both partial updates replace it with their
        // invoice_range argument.
        if (value.getInvoice_range() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getInvoice_range());
        }
        if (value.getStart_day_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStart_day_comment());
        }
        if (value.getClose_day_comment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getClose_day_comment());
        }
        // raw_cash_in_hand, cash_diff and close_day_amount are String fields. They are stored as
        // the text given, with no number conversion, and come back unchanged as String.
        if (value.getRaw_cash_in_hand() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRaw_cash_in_hand());
        }
        if (value.getCash_diff() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCash_diff());
        }
        if (value.getClose_day_amount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClose_day_amount());
        }
        // sync_flag is bound as a number with no null check. getUnsyncStartCloseDay later selects
        // closed rows whose value is anything other than 1.
        stmt.bindLong(25, value.getSync_flag());
      }
    };
    this.__updateAdapterOftmpos_day_end = new EntityDeletionOrUpdateAdapter<tmpos_day_end>(__db) {
      @Override
      public String createQuery() {
        // There are twenty-six placeholders: the first 25 set every column in the insert's order,
        // id included, and the last is the id in the WHERE clause. Both come from the same getId,
        // so a row keeps its id and this update can never move an entity to another id. OR ABORT
        // makes a constraint failure throw rather than silently skip the row.
        return "UPDATE OR ABORT `tmpos_day_end` SET `id` = ?,`tmpos_id` = ?,`store_id` = ?,`start_day_date` = ?,`day_close_date` = ?,`day_start_by_user` = ?,`day_close_by_user` = ?,`opening_balance` = ?,`prev_closing_balance` = ?,`total_expense` = ?,`total_sales` = ?,`current_closing_balance` = ?,`extra_details` = ?,`created_date` = ?,`created_time` = ?,`close_time` = ?,`day_start_petty_cash_amt` = ?,`day_close_petty_cash_amt` = ?,`invoice_range` = ?,`start_day_comment` = ?,`close_day_comment` = ?,`raw_cash_in_hand` = ?,`cash_diff` = ?,`close_day_amount` = ?,`sync_flag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_day_end value) {
        // Indexes 1 to 25 mirror the insertion adapter's bind exactly. A column added to or
        // reordered in one query must be changed in both, and in the column lookups of every
        // reader below.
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
        _tmp = TimestampConverter.dateToTimestamp(value.getStart_day_date());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimestampConverter.dateToTimestamp(value.getDay_close_date());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getDay_start_by_user() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDay_start_by_user());
        }
        if (value.getDay_close_by_user() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDay_close_by_user());
        }
        // The five amounts are rewritten here too. An entity read through getFloat and written
        // back passes through float again, so values that began as floats come back unchanged.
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
        if (value.getStart_day_comment() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStart_day_comment());
        }
        if (value.getClose_day_comment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getClose_day_comment());
        }
        if (value.getRaw_cash_in_hand() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRaw_cash_in_hand());
        }
        if (value.getCash_diff() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCash_diff());
        }
        if (value.getClose_day_amount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClose_day_amount());
        }
        // Unlike the partial updates, this writer does write sync_flag. That is how a list passed
        // to updateDaySyncFlag changes that column.
        stmt.bindLong(25, value.getSync_flag());
        // Placeholder 26 selects the row to change. If no row has this id, the statement changes
        // nothing and adds 0 to the count that handleMultiple returns.
        stmt.bindLong(26, value.getId());
      }
    };
    this.__preparedStmtOfUpdateOnlyOrderGrandTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only these ten columns change. tmpos_id, store_id, start_day_date, day_start_by_user,
        // opening_balance, created_date, created_time, both petty cash amounts, start_day_comment,
        // raw_cash_in_hand, cash_diff, close_day_amount and sync_flag all keep their stored
        // values, so a row whose sync_flag is already 1 stays 1 after this update. Both callers
        // bind the placeholders in this order, with id last for the WHERE clause.
        final String _query = "UPDATE tmpos_day_end SET current_closing_balance=?,close_day_comment=?,extra_details=?,day_close_by_user=?,day_close_date=?,close_time=?,prev_closing_balance=?,total_expense=?,total_sales=?,invoice_range=? WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts one row in its own transaction and returns the row id SQLite reports for that insert,
  // as a Long. Because of the nullif in the insert SQL, an entity with id 0 does not store 0, so
  // callers should take the new row's id from this return value rather than from the entity.
  @Override
  public Long insertDayEnd(tmpos_day_end tmpos_day_end) {
    // The transaction makes the insert commit only when it completes. A conflict that OR ABORT
    // turns into an exception skips setTransactionSuccessful, so endTransaction in finally rolls
    // back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOftmpos_day_end.insertAndReturnId(tmpos_day_end);
      __db.setTransactionSuccessful();
      // The long row id is boxed into the Long return type, so a call that returns normally never
      // returns null.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes each entity in day_end_list over the row with the same id, inside one transaction, and
  // returns how many rows changed. Every column is rewritten, so each entity must carry all of
  // that row's current values, not only a new sync_flag; otherwise the other columns take whatever
  // the entity holds.
  @Override
  public int updateDaySyncFlag(List<tmpos_day_end> day_end_list) {
    // The count starts at 0, so an empty list runs no statement, commits an empty transaction and
    // returns 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per entity and sums the changed-row counts:
      // for three entities where one id has no row, the result is 2. An exception on any entity
      // leaves the transaction unmarked, so updates already made for earlier entities in the same
      // call are rolled back too.
      _total +=__updateAdapterOftmpos_day_end.handleMultiple(day_end_list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Closes out one row by setting its ten close-of-day columns and returns the number of rows
  // changed, which is 0 when no row has this id. The parameters map as follows: closing_cash to
  // current_closing_balance, closing_comment to close_day_comment, order_details to extra_details,
  // username to day_close_by_user, close_date to day_close_date and getFullfiledTotal to
  // total_sales. The rest go to the columns of the same name.
  @Override
  public int updateOnlyOrderGrandTotal(float closing_cash, String closing_comment,
      String order_details, String username, Date close_date, Date close_time, int id,
      float prev_closing_balance, float total_expense, float getFullfiledTotal,
      String invoice_range) {
    // The shared statement is acquired before the transaction starts and released in finally after
    // endTransaction. It is therefore returned for reuse even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnlyOrderGrandTotal.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // closing_cash is widened to double and stored in current_closing_balance.
      // getAllTodaysDayClosingAmountIsZero compares that column with 0, so a non-zero value here
      // removes the row from that query's results.
      _stmt.bindDouble(_argIndex, closing_cash);
      _argIndex = 2;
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
      _argIndex = 4;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, username);
      }
      // close_date passes through TimestampConverter.dateToTimestamp, and a null result makes
      // day_close_date NULL. A non-NULL value moves the row out of
      // getAllTodaysDayClosingAmountIsZero and, while its sync_flag is not 1, into
      // getUnsyncStartCloseDay.
      _argIndex = 5;
      final String _tmp;
      _tmp = TimestampConverter.dateToTimestamp(close_date);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 6;
      final String _tmp_1;
      _tmp_1 = TimestampConverter.dateToTimestamp(close_time);
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp_1);
      }
      _argIndex = 7;
      _stmt.bindDouble(_argIndex, prev_closing_balance);
      _argIndex = 8;
      _stmt.bindDouble(_argIndex, total_expense);
      _argIndex = 9;
      // getFullfiledTotal fills placeholder 9, which is total_sales, the only sales figure this
      // update changes.
      _stmt.bindDouble(_argIndex, getFullfiledTotal);
      _argIndex = 10;
      if (invoice_range == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, invoice_range);
      }
      _argIndex = 11;
      // The id fills the WHERE placeholder last, widened from int to long for binding.
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns how many rows the UPDATE changed, so callers can tell a
      // missing id, which gives 0, from a successful close.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is freed only once the transaction is
      // settled, whether committed or rolled back.
      __preparedStmtOfUpdateOnlyOrderGrandTotal.release(_stmt);
    }
  }

  // Runs the same partial update as updateOnlyOrderGrandTotal, through the same shared statement,
  // but close_date and close_time arrive as String and are bound verbatim with no converter. The
  // readers later parse day_close_date with TimestampConverter.fromTimestamp and close_time with
  // TimeConverter.fromTimestamp1, so the text passed here is exactly what those methods will
  // receive.
  @Override
  public int updateOnlyOrderGrandTotal1(float closing_cash, String closing_comment,
      String order_details, String username, String close_date, String close_time, int id,
      float prev_closing_balance, float total_expense, float getFullfiledTotal,
      String invoice_range) {
    // Because both update variants use one statement object, the acquire and release pair is what
    // lets either method reuse it after the other has finished.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnlyOrderGrandTotal.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, closing_cash);
      _argIndex = 2;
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
      _argIndex = 4;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, username);
      }
      _argIndex = 5;
      // A null close_date binds NULL and leaves day_close_date NULL. Such a row then fails the IS
      // NOT NULL test in getUnsyncStartCloseDay, and it can still match
      // getAllTodaysDayClosingAmountIsZero if its balance is 0 and its day_start_by_user matches.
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
      // prev_closing_balance and total_expense go to columns of the same name. All four float
      // parameters here are bound through bindDouble.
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
      _stmt.bindLong(_argIndex, id);
      // The changed-row count is taken before the transaction is marked successful. A throw from
      // executeUpdateDelete skips both steps, and the finally block rolls back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOnlyOrderGrandTotal.release(_stmt);
    }
  }

  // Returns this user's rows that are still open, newest id first: day_start_by_user equals
  // username, current_closing_balance is exactly 0, and day_close_date is NULL. The balance test
  // is exact, so a stored 0.0 matches while 0.01 does not. A null username binds NULL, and an =
  // comparison with NULL is never true in SQL, so the list is then empty rather than holding rows
  // that have no user.
  @Override
  public List<tmpos_day_end> getAllTodaysDayClosingAmountIsZero(String username) {
    final String _sql = "SELECT * FROM tmpos_day_end where   day_start_by_user=? AND current_closing_balance=0 AND day_close_date is null ORDER BY id DESC";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. The finally
    // block releases it back to the pool, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, username);
    }
    // The query runs outside any transaction, so it sees whatever rows are committed at that
    // moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name before the loop, not once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so a table
      // lacking any of these 25 columns fails here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // The list is sized to the cursor's row count up front. It is returned empty, not null, when
      // no row matches.
      final List<tmpos_day_end> _result = new ArrayList<tmpos_day_end>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited once, in the ORDER BY id DESC order.
      while(_cursor.moveToNext()) {
        final tmpos_day_end _item;
        _item = new tmpos_day_end();
        final int _tmpId;
        // id is read back through getInt and setId, while the writers bind it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        // getString returns null for a NULL column, and that null is what fromTimestamp receives.
        // Its result goes to the setter as it is, with no null check here.
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _item.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _item.setDay_close_by_user(_tmpDay_close_by_user);
        final float _tmpOpening_balance;
        // getFloat narrows the stored double to float, reversing the bindDouble widening in the
        // writers.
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
        // Time columns are decoded by TimeConverter.fromTimestamp1, the counterpart of the
        // dateToTimestamp1 used when writing them.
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _item.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _item.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        // Text amounts come back as the exact strings that were written, or as null for NULL.
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _item.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _item.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _item.setClose_day_amount(_tmpClose_day_amount);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        // Each row becomes its own new tmpos_day_end. No entity instance is shared between rows or
        // reused across calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both sit in finally, so an exception
      // from a column lookup or a converter still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up the one row whose id equals the given id and returns it, or null when there is none.
  // The query matches the id exactly, so which id counts as the previous one is decided by the
  // caller.
  @Override
  public tmpos_day_end getPreviousRecord(int id) {
    final String _sql = "SELECT * FROM tmpos_day_end WHERE  id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is the only argument and is bound as a long; acquire was sized for exactly one.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final tmpos_day_end _result;
      // Only the first row of the cursor is mapped; any further rows are never read.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_day_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _result.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _result.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _result.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _result.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _result.setDay_close_by_user(_tmpDay_close_by_user);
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _result.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _result.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _result.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _result.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _result.setClose_day_amount(_tmpClose_day_amount);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _result.setSync_flag(_tmpSync_flag);
      } else {
        // No match yields null, not an empty entity, so callers must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every closed row not yet marked with sync_flag 1: day_close_date must be non-NULL and
  // sync_flag must differ from 1. Flags 0 or 2 qualify and 1 does not; a NULL flag would not
  // either, since NULL != 1 is not true in SQL. There is no ORDER BY, so row order is whatever
  // SQLite yields. Writing the entities back with sync_flag 1 through updateDaySyncFlag would
  // remove them from this result.
  @Override
  public List<tmpos_day_end> getUnsyncStartCloseDay() {
    final String _sql = "SELECT * FROM tmpos_day_end  WHERE sync_flag!=1 and day_close_date is not null";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_day_end> _result = new ArrayList<tmpos_day_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_day_end _item;
        _item = new tmpos_day_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        // Because of the IS NOT NULL filter, the day_close_date text read here is never null for
        // the rows this query returns.
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _item.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _item.setDay_close_by_user(_tmpDay_close_by_user);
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _item.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _item.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _item.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _item.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _item.setClose_day_amount(_tmpClose_day_amount);
        final int _tmpSync_flag;
        // By the query's filter, every row here has a sync_flag other than 1. The value read is
        // kept so that a caller can change it before writing the entity back.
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

  // Returns rows whose created_date lies between two bounds both built from today_date, newest id
  // first. The same argument fills both placeholders, which is why the pooled query is acquired
  // with two. A null today_date binds NULL to both, and BETWEEN with a NULL bound is never true,
  // so the list is then empty.
  @Override
  public List<tmpos_day_end> fetchAllDayEnd(String today_date) {
    final String _sql = "SELECT * FROM tmpos_day_end where created_date BETWEEN ? AND ?+'23:59:59' order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_day_end> _result = new ArrayList<tmpos_day_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_day_end _item;
        _item = new tmpos_day_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _item.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _item.setDay_close_by_user(_tmpDay_close_by_user);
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
        // created_date is filtered in SQL in its stored text form; only here is that text turned
        // into a Date for the entity.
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _item.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _item.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _item.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _item.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _item.setClose_day_amount(_tmpClose_day_amount);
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

  // Returns rows whose created_date lies between from_date and to_date inclusive, newest id first.
  // When both sides are text, BETWEEN compares strings, so the bounds must use the same text form
  // TimestampConverter stores. In text order '10' sorts before '9', so numbers without leading
  // zeros do not compare as numbers. If from_date sorts after to_date nothing matches, and a null
  // bound also gives an empty list.
  @Override
  public List<tmpos_day_end> fetchAllDayEndOnlyDate(String from_date, String to_date) {
    final String _sql = "SELECT * FROM tmpos_day_end  WHERE created_date BETWEEN ? AND ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    // to_date is bound on its own, separately from from_date. Either one may be null
    // independently, and either null empties the result.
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
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_day_end> _result = new ArrayList<tmpos_day_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_day_end _item;
        _item = new tmpos_day_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _item.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _item.setDay_close_by_user(_tmpDay_close_by_user);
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _item.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _item.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _item.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _item.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _item.setClose_day_amount(_tmpClose_day_amount);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        // Rows are appended in the cursor's id-descending order, so when the list is non-empty its
        // first element has the highest id in the range.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose created_time lies between from_time and to_time inclusive, on any date,
  // newest id first. The comparison is on the text TimeConverter.dateToTimestamp1 wrote, so with
  // zero-padded times from '09:00' to '17:00', a row stored at '12:30' on any day matches. A
  // window that wraps past midnight, such as '22:00' to '06:00', has its lower bound above its
  // upper and matches nothing.
  @Override
  public List<tmpos_day_end> fetchAllDayEndOnlyTime(String from_time, String to_time) {
    final String _sql = "SELECT * FROM tmpos_day_end WHERE created_time BETWEEN ? AND ? ORDER BY id DESC";
    // There are two placeholders, so the pooled query is acquired with two arguments; the count
    // passed to acquire must equal the placeholders in the SQL.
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
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_day_end> _result = new ArrayList<tmpos_day_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_day_end _item;
        _item = new tmpos_day_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _item.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _item.setDay_close_by_user(_tmpDay_close_by_user);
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
        // created_time, the filtered column, is decoded with TimeConverter.fromTimestamp1, the
        // same way as close_time.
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _item.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _item.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _item.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _item.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _item.setClose_day_amount(_tmpClose_day_amount);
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

  // Returns rows that pass both ranges at once, each inclusive, newest id first: created_date
  // between from_date and to_date, and created_time between from_time and to_time. The time range
  // applies to each date separately, so it acts as a daily window, not one span from the first
  // date and time to the last. With dates covering two days and times '08:00' to '10:00', a row
  // from the first day at '09:00' matches and one at '20:00' does not.
  @Override
  public List<tmpos_day_end> fetchAllDayEndODateAndTime(String from_date, String to_date,
      String from_time, String to_time) {
    final String _sql = "SELECT * FROM tmpos_day_end WHERE (created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) ORDER BY id DESC";
    // Four arguments for four placeholders, bound in the order they appear in the SQL: the two
    // dates, then the two times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    // A null for any of the four arguments makes its BETWEEN unknown. Under AND the whole WHERE
    // clause then never holds, so the list is empty.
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
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_day_end> _result = new ArrayList<tmpos_day_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_day_end _item;
        _item = new tmpos_day_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _item.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _item.setDay_close_by_user(_tmpDay_close_by_user);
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _item.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _item.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _item.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _item.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _item.setClose_day_amount(_tmpClose_day_amount);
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

  // Returns every row of the table with no filter, newest id first, so its cost grows with the
  // table. When the table has rows, element 0 is the one with the highest id.
  @Override
  public List<tmpos_day_end> fetchAllDayEndCheckOpeningBalance() {
    final String _sql = "SELECT * FROM tmpos_day_end ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfStartDayDate = _cursor.getColumnIndexOrThrow("start_day_date");
      final int _cursorIndexOfDayCloseDate = _cursor.getColumnIndexOrThrow("day_close_date");
      final int _cursorIndexOfDayStartByUser = _cursor.getColumnIndexOrThrow("day_start_by_user");
      final int _cursorIndexOfDayCloseByUser = _cursor.getColumnIndexOrThrow("day_close_by_user");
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
      final int _cursorIndexOfStartDayComment = _cursor.getColumnIndexOrThrow("start_day_comment");
      final int _cursorIndexOfCloseDayComment = _cursor.getColumnIndexOrThrow("close_day_comment");
      final int _cursorIndexOfRawCashInHand = _cursor.getColumnIndexOrThrow("raw_cash_in_hand");
      final int _cursorIndexOfCashDiff = _cursor.getColumnIndexOrThrow("cash_diff");
      final int _cursorIndexOfCloseDayAmount = _cursor.getColumnIndexOrThrow("close_day_amount");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_day_end> _result = new ArrayList<tmpos_day_end>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_day_end _item;
        _item = new tmpos_day_end();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final java.util.Date _tmpStart_day_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStartDayDate);
        _tmpStart_day_date = TimestampConverter.fromTimestamp(_tmp);
        _item.setStart_day_date(_tmpStart_day_date);
        final java.util.Date _tmpDay_close_date;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfDayCloseDate);
        _tmpDay_close_date = TimestampConverter.fromTimestamp(_tmp_1);
        _item.setDay_close_date(_tmpDay_close_date);
        final String _tmpDay_start_by_user;
        _tmpDay_start_by_user = _cursor.getString(_cursorIndexOfDayStartByUser);
        _item.setDay_start_by_user(_tmpDay_start_by_user);
        final String _tmpDay_close_by_user;
        _tmpDay_close_by_user = _cursor.getString(_cursorIndexOfDayCloseByUser);
        _item.setDay_close_by_user(_tmpDay_close_by_user);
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
        // current_closing_balance is read for every row whatever its value. Unlike in
        // getAllTodaysDayClosingAmountIsZero, no row is dropped for a non-zero balance.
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
        final String _tmpStart_day_comment;
        _tmpStart_day_comment = _cursor.getString(_cursorIndexOfStartDayComment);
        _item.setStart_day_comment(_tmpStart_day_comment);
        final String _tmpClose_day_comment;
        _tmpClose_day_comment = _cursor.getString(_cursorIndexOfCloseDayComment);
        _item.setClose_day_comment(_tmpClose_day_comment);
        final String _tmpRaw_cash_in_hand;
        _tmpRaw_cash_in_hand = _cursor.getString(_cursorIndexOfRawCashInHand);
        _item.setRaw_cash_in_hand(_tmpRaw_cash_in_hand);
        final String _tmpCash_diff;
        _tmpCash_diff = _cursor.getString(_cursorIndexOfCashDiff);
        _item.setCash_diff(_tmpCash_diff);
        final String _tmpClose_day_amount;
        _tmpClose_day_amount = _cursor.getString(_cursorIndexOfCloseDayAmount);
        _item.setClose_day_amount(_tmpClose_day_amount);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        // sync_flag is returned as stored, so rows already marked 1 appear here alongside unsynced
        // ones.
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The returned entities are plain objects filled by setters, so they stay valid after the
      // cursor is closed and the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }
}
