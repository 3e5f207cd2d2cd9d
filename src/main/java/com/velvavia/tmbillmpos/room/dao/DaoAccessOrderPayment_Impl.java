/*
 * Stores and reads per-order payment rows in the SQLite table tmpos_order_payment through Room,
 * and builds per-payment-option totals for orders joined from tmpos_order. One shared RoomDatabase
 * handle serves every call. Writes run inside their own transaction, using either an insertion
 * adapter or one of four reusable prepared statements, each acquired before binding and released
 * afterwards. Reads bind their arguments, run one query, and copy each cursor row into a new
 * tmpos_order_payment. One read returns LiveData that re-runs its query whenever the table is
 * reported as changed. The reporting queries return one row per payment option, with a count in id
 * and a sum in amount.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements DaoAccessOrderPayment on top of one RoomDatabase. Each write method commits only if
 * its statement finishes without throwing, because setTransactionSuccessful is reached only after
 * execution succeeds. Each read method closes its cursor in a finally block. Any read that
 * acquires a RoomSQLiteQuery releases it there too, except the LiveData read, which keeps its
 * query for as long as the LiveData exists.
 */
public final class DaoAccessOrderPayment_Impl implements DaoAccessOrderPayment {
  /**
   * Database handle shared by all methods. It supplies transactions, queries, the query executor
   * and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the single INSERT used by insertOrderPayment. The adapter reuses its compiled
   * statement across calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_order_payment;

  /**
   * Reusable UPDATE that sets payment_option on every row of one order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaymentMode;

  /**
   * Reusable DELETE that removes every payment row of one order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentModeOrderIdWise;

  /**
   * Reusable UPDATE that sets amount on the rows matching both an order and a payment option.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSpecificOrderPayment;

  /**
   * Reusable DELETE that removes only the rows of one order whose payment_option is the literal
   * 'Cash'.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderPaymentsCash;

  public DaoAccessOrderPayment_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The constructor only builds the statement holders. SQL is compiled on first use, not here.
    this.__insertionAdapterOftmpos_order_payment = new EntityInsertionAdapter<tmpos_order_payment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. An entity
        // built with id 0 therefore gets a fresh key. A nonzero id is inserted as given, and if
        // that id already exists, OR ABORT makes the insert fail with a constraint error instead
        // of replacing the row.
        return "INSERT OR ABORT INTO `tmpos_order_payment`(`id`,`order_id`,`payment_option`,`amount`,`status_flag`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_order_payment value) {
        // Placeholder positions follow the column list in the INSERT: 1 id, 2 order_id, 3
        // payment_option, 4 amount, 5 status_flag.
        stmt.bindLong(1, value.getId());
        // A null Java string is bound as SQL NULL, because bindString does not accept null.
        if (value.getOrder_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder_id());
        }
        if (value.getPayment_option() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment_option());
        }
        // The float amount widens to double. For example, 0.1f is stored as 0.10000000149011612,
        // and getFloat narrows it back to 0.1f when the row is read.
        stmt.bindDouble(4, value.getAmount());
        stmt.bindLong(5, value.getStatus_flag());
      }
    };
    // Every row with the given order_id is updated, so an order with several payment rows ends up
    // with the same payment_option on all of them.
    this.__preparedStmtOfUpdatePaymentMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_order_payment SET payment_option=? where order_id=?";
        return _query;
      }
    };
    // Removes all payment rows for the order, whatever their payment option.
    this.__preparedStmtOfDeletePaymentModeOrderIdWise = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_order_payment where order_id=?";
        return _query;
      }
    };
    // Rows are matched on both order_id and payment_option. An order with Cash 50 and Card 30
    // keeps Card 30 when the Cash amount is changed.
    this.__preparedStmtOfUpdateSpecificOrderPayment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_order_payment SET amount=? where order_id=? AND payment_option=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOrderPaymentsCash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 'Cash' is compared exactly as written, so SQLite's default case-sensitive text
        // comparison does not match rows stored as 'cash' or 'CASH'.
        final String _query = "DELETE FROM tmpos_order_payment where order_id=? AND payment_option='Cash'";
        return _query;
      }
    };
  }

  /**
   * Inserts one payment and returns the rowid SQLite assigned. With an id of 0 this is the new
   * autoincrement value; otherwise it is the id supplied. A constraint failure propagates as an
   * exception and nothing is committed.
   */
  @Override
  public Long insertOrderPayment(tmpos_order_payment tmpos_order_payment) {
    // The transaction must begin before the insert so the insert and the commit are one unit.
    // endTransaction in the finally block then rolls back if the success flag was never set.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter's bind method and executes the
      // INSERT.
      long _result = __insertionAdapterOftmpos_order_payment.insertAndReturnId(tmpos_order_payment);
      // Marking success after the insert means an exception thrown by the insert skips this line,
      // and the work is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites payment_option for every payment row of order_id. The number of rows changed is
   * discarded. A null order_id binds NULL, and order_id=NULL is never true in SQL, so nothing
   * changes.
   */
  @Override
  public void updatePaymentMode(String order_id, String payment_mode) {
    // acquire hands out the shared compiled statement, or a fresh one if the shared one is in use.
    // It must be matched by the release in the finally block so the shared statement becomes
    // available again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaymentMode.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 is the new payment_option and placeholder 2 is the order_id, which is the
      // reverse of the Java parameter order.
      int _argIndex = 1;
      if (payment_mode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_mode);
      }
      _argIndex = 2;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // executeUpdateDelete runs the UPDATE and returns the affected row count, which this method
      // ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction comes before releasing the statement, so the statement is handed
      // back only after the write is committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfUpdatePaymentMode.release(_stmt);
    }
  }

  /**
   * Deletes every payment row of order_id and returns how many were removed. The result is 0 when
   * none match, including when order_id is null.
   */
  @Override
  public int deletePaymentModeOrderIdWise(String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentModeOrderIdWise.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // The count comes from executeUpdateDelete. It is captured before the commit is flagged, so
      // a failure during the delete never reaches the return.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentModeOrderIdWise.release(_stmt);
    }
  }

  /**
   * Sets amount on the rows of order_id that have payment_option. Null for either string binds
   * NULL, and an equality test against NULL is never true, so a null argument updates nothing. The
   * row count is not returned.
   */
  @Override
  public void updateSpecificOrderPayment(String order_id, float amount, String payment_option) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSpecificOrderPayment.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Placeholder 1 is amount, then order_id and payment_option, matching the UPDATE text rather
      // than the Java parameter order. amount is widened from float to double as in the insert.
      _stmt.bindDouble(_argIndex, amount);
      _argIndex = 2;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      _argIndex = 3;
      if (payment_option == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_option);
      }
      // If several rows share the same order and option, all of them receive the same amount.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSpecificOrderPayment.release(_stmt);
    }
  }

  /**
   * Removes only the 'Cash' rows of one order, leaving other payment options in place. The number
   * of deleted rows is discarded.
   */
  @Override
  public void deleteOrderPaymentsCash(String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderPaymentsCash.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // Runs inside the transaction opened above, so the delete is committed only when it
      // completes without an exception.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrderPaymentsCash.release(_stmt);
    }
  }

  /**
   * Returns LiveData over every row in tmpos_order_payment. The query runs on the database's query
   * executor when the LiveData becomes active, and runs again each time the invalidation tracker
   * reports the table as changed. Rows come back in whatever order SQLite returns them, since the
   * query has no ORDER BY.
   */
  @Override
  public LiveData<List<tmpos_order_payment>> fetchAllOrderPayment() {
    final String _sql = "SELECT * FROM tmpos_order_payment";
    // The query has no arguments, so it is acquired with 0 bindings. It is held for the lifetime
    // of the ComputableLiveData, not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the given executor and posts the returned list to
    // observers of getLiveData().
    return new ComputableLiveData<List<tmpos_order_payment>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_order_payment> compute() {
        // The observer is created and registered only on the first compute. Later recomputations
        // reuse it instead of stacking another registration.
        if (_observer == null) {
          // The observer watches only tmpos_order_payment. Changes to other tables, including
          // tmpos_order, do not trigger a reload of this list.
          _observer = new InvalidationTracker.Observer("tmpos_order_payment") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() marks the LiveData stale and schedules compute again, so writes such
              // as insertOrderPayment refresh active observers.
              invalidate();
            }
          };
          // A weak observer is registered so the tracker does not keep this LiveData alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same RoomSQLiteQuery is run on every recomputation. Because it has no bindings,
        // reusing it gives the same SQL each time.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow resolves each column once per run and throws
          // IllegalArgumentException if the column is absent from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
          final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
          final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
          final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // stops after the last.
          while(_cursor.moveToNext()) {
            final tmpos_order_payment _item;
            _item = new tmpos_order_payment();
            final int _tmpId;
            // Columns are read by their resolved indexes. A NULL in id, amount or status_flag
            // reads as 0 through the primitive getters, and a NULL text column reads as a null
            // String.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpOrder_id;
            _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
            _item.setOrder_id(_tmpOrder_id);
            final String _tmpPayment_option;
            _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
            _item.setPayment_option(_tmpPayment_option);
            final float _tmpAmount;
            // The stored double is narrowed to float here, matching the type used by setAmount.
            _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final int _tmpStatus_flag;
            _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
            _item.setStatus_flag(_tmpStatus_flag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The held query is released only when this ComputableLiveData is finalized, since compute
      // may run it again at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns every payment row whose order_id equals taskId. It runs synchronously on the calling
   * thread. The list is empty when nothing matches, and also when taskId is null, because order_id
   * = NULL is never true.
   */
  @Override
  public List<tmpos_order_payment> getOrderPaymentOrderIdWise(String taskId) {
    final String _sql = "SELECT * FROM tmpos_order_payment WHERE order_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // RoomSQLiteQuery cannot take a null string through bindString, so null goes through bindNull.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // A synchronous query. The cursor is closed and the pooled query released in the finally
    // block, even when column lookup or mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      // Each row becomes a separate tmpos_order_payment. An order with Cash and Card rows returns
      // two entries.
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement means the query object goes back to
      // Room's pool only after the cursor is finished with it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first payment row of order_id, or null when there is none. Because the SELECT has
   * no ORDER BY, the row chosen among several for the same order depends on SQLite's scan order.
   */
  @Override
  public tmpos_order_payment getSpecificOrderPayment(String order_id) {
    final String _sql = "SELECT * FROM tmpos_order_payment where order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final tmpos_order_payment _result;
      // moveToFirst returns false on an empty result, which selects the null branch below. Any
      // further rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _result.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _result.setStatus_flag(_tmpStatus_flag);
      } else {
        // null signals that no payment exists for this order. Callers must check for it before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query and the same first-row mapping as getSpecificOrderPayment. It returns the
   * first payment row of order_id regardless of its payment_option, or null when there is none.
   */
  @Override
  public tmpos_order_payment getSpecificOrderPaymentWallet(String order_id) {
    final String _sql = "SELECT * FROM tmpos_order_payment where order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final tmpos_order_payment _result;
      if(_cursor.moveToFirst()) {
        _result = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _result.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _result.setStatus_flag(_tmpStatus_flag);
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
   * Summarises payments by payment option for fulfilled orders of one store. Each payment row is
   * joined to its order through order_id, and today_date is bound to both ends of the created_date
   * range.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentMode(String storeId,
      String today_date) {
    // count(id) AS id and sum(amount) AS amount make the aggregates land in the entity's id and
    // amount fields. For example, Cash rows of 100, 50.5 and 20 give one entry with id 3 and
    // amount 170.5. order_id and status_flag are bare columns in a grouped query, so SQLite takes
    // them from one row of each group.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id," +
            "tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount," +
            "tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON " +
            "tmpos_order_payment.order_id = tmpos_order.order_id WHERE " +
            "(tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND" +
            "(created_date BETWEEN ? AND ?+'23:59:59') GROUP BY payment_option";
    // Three placeholders: storeId, then today_date twice for the two range ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // Placeholders 2 and 3 both receive today_date, so one argument fills both bounds of the
    // range.
    _argIndex = 2;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    _argIndex = 3;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The aliases id and amount are what getColumnIndexOrThrow finds here. Renaming either alias
      // in the SQL would make this lookup throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        // In this result, id holds the number of payment rows in the group, not a table key. It
        // should not be passed back to writes that expect a real row id.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same per-option summary, limited to fulfilled orders of storeId whose created_date lies
   * between from_date and to_date inclusive. BETWEEN compares the bound text against created_date
   * using SQLite's ordering rules, so the two bounds must be in the same format as the stored
   * values.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate(String storeId,
      String from_date, String to_date) {
    // created_date has no table prefix. It resolves to whichever joined table has a column of that
    // name, and the query fails to prepare if both tables have one.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND (created_date BETWEEN ? AND ?) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same date-range summary as getPaymentOrderByPaymentModeonlyDate, except each payment's amount
   * has its order's order_level_total_taxes added before summing. If an order has two payment
   * rows, that order's tax is added once for each row.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate1(String storeId,
      String from_date, String to_date) {
    // Example: an order taxed 5 with one Cash payment of 100 adds 105 to the Cash total. With Cash
    // 60 and Cash 40 for the same order, the total is 65 + 45 = 110.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount+tmpos_order.order_level_total_taxes) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND (created_date BETWEEN ? AND ?) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-option summary for fulfilled orders of storeId whose created_time lies between from_time
   * and to_time inclusive, with no date limit. Orders from any day fall in the window if their
   * time matches.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyTime(String storeId,
      String from_time, String to_time) {
    // The time window is a plain BETWEEN, so a from_time later than to_time matches no rows rather
    // than wrapping past midnight.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND (created_time BETWEEN ? AND ?) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 3;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-option summary for orders of storeId that pass both the fixed order_state = 'fulfilled'
   * test and order_state equal to order_state1. A row is counted only when both conditions hold.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderState(String storeId,
      String order_state1) {
    // Two placeholders in order: store_id, then the bound order_state. The literal 'fulfilled' is
    // part of the SQL text, not a parameter.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND (order_state=?) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-option summary for fulfilled orders of storeId whose billing_type equals order_type1. A
   * null order_type1 binds NULL and yields an empty list.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderType(String storeId,
      String order_type1) {
    // billing_type is unqualified and resolves to the joined table that defines it. The second
    // placeholder binds order_type1 against it.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND (billing_type=?) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-option summary for fulfilled orders of storeId that satisfy two independent ranges.
   * created_date must lie between from_date and to_date, and created_time between from_time and
   * to_time. The time range applies on every day, not as a continuous span from the start to the
   * end.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTime(String storeId,
      String from_date, String to_date, String from_time, String to_time) {
    // Date and time are tested separately. A 10:00–12:00 window over three days counts only
    // payments whose order time falls in 10:00–12:00 on each of those days.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?)) GROUP BY payment_option";
    // Five placeholders are bound in SQL order: store, from date, to date, from time, to time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 4;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 5;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the date window, the daily time window and an equality test on order_state with the
   * fixed fulfilled filter. Six placeholders, the last being order_state1.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatus(String storeId,
      String from_date, String to_date, String from_time, String to_time, String order_state1) {
    // The bound order_state test is ANDed with order_state = 'fulfilled', so both must be true of
    // the same order row.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) AND (order_state=?)) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 4;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 5;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 6;
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the date window and the daily time window with billing_type equal to order_type1,
   * over fulfilled orders of storeId. Six placeholders, the last being order_type1.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderType(String storeId,
      String from_date, String to_date, String from_time, String to_time, String order_type1) {
    // Grouping is by payment_option only, so each option appears at most once in the result,
    // however many orders contribute to it.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) AND (billing_type=?)) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 4;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 5;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 6;
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-option summary with no date or time limit, filtered on both order_state equal to
   * order_state1 and billing_type equal to order_type1, alongside the fixed fulfilled test.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModeorderStatusOrderType(String storeId,
      String order_state1, String order_type1) {
    // Three placeholders in order: store_id, order_state, billing_type. These match the Java
    // parameter order.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND (order_state=? AND billing_type=?) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    _argIndex = 3;
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the daily time window with an order_state equality test over fulfilled orders of
   * storeId. Four placeholders: store, from time, to time, state.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderStatus(String storeId,
      String from_time, String to_time, String order_state1) {
    // With no date bound, orders from every stored day whose created_time fits the window are
    // included in the totals.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_time BETWEEN ? AND ?) AND (order_state=?)) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 3;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 4;
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the daily time window with billing_type equal to order_type1 over fulfilled orders of
   * storeId. Four placeholders: store, from time, to time, type.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderType(String storeId,
      String from_time, String to_time, String order_type1) {
    // A null in any of the three filter arguments binds NULL. A BETWEEN or equality test against
    // NULL is never true, so the result is then an empty list.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_time BETWEEN ? AND ?) AND (billing_type=?)) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 3;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 4;
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the created_date range with an order_state equality test over fulfilled orders of
   * storeId. Four placeholders: store, from date, to date, state.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderStatus(String storeId,
      String from_date, String to_date, String order_state1) {
    // Inclusive date range: a from_date and to_date holding the same value count orders whose
    // created_date equals that value exactly.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_date BETWEEN ? AND ?) AND (order_state=?)) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 4;
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Combines the created_date range with billing_type equal to order_type1 over fulfilled orders
   * of storeId. Four placeholders: store, from date, to date, type.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderType(String storeId,
      String from_date, String to_date, String order_type1) {
    // Each group's amount is the plain sum of payment amounts. Unlike
    // getPaymentOrderByPaymentModeonlyDate1, it has no tax column added.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_date BETWEEN ? AND ?) AND (billing_type=?)) GROUP BY payment_option";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 4;
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies every filter at once: date range, daily time range, order_state and billing_type, plus
   * the fixed store and fulfilled tests. All seven arguments must match for a payment to be
   * counted.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatusOrderType(
      String storeId, String from_date, String to_date, String from_time, String to_time,
      String order_state1, String order_type1) {
    // Placeholders appear in the SQL as store, date pair, time pair, state, type. That is exactly
    // the order of the Java parameters bound below.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) AND (order_state=?) AND (billing_type=?)) GROUP BY payment_option";
    // The binding count of 7 must equal the number of question marks in the SQL. Adding a filter
    // means raising this count and adding a matching bind step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 4;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 5;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 6;
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    _argIndex = 7;
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Per-option summary for fulfilled orders of storeId within the date range and the daily time
   * range, further limited to orders whose tmpos_order.user_id equals the username argument.
   */
  @Override
  public List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeStartDayCloseDay(
      String storeId, String from_date, String to_date, String from_time, String to_time,
      String username) {
    // The user filter sits outside the parenthesised date and time group but is still ANDed. Only
    // orders recorded under that user_id contribute to the totals.
    final String _sql = "SELECT count(tmpos_order_payment.id) as id,tmpos_order_payment.order_id,tmpos_order_payment.payment_option,sum(tmpos_order_payment.amount) as amount,tmpos_order_payment.status_flag FROM tmpos_order_payment JOIN tmpos_order ON tmpos_order_payment.order_id = tmpos_order.order_id WHERE (tmpos_order.store_id=? AND tmpos_order.order_state = 'fulfilled') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?)) AND tmpos_order.user_id=? GROUP BY payment_option";
    // Six placeholders: store, from date, to date, from time, to time, then the user value as the
    // last one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    _argIndex = 2;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 3;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 4;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 5;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 6;
    if (username == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The username argument is compared directly with user_id as text, so it must hold the same
      // value stored on the order row.
      _statement.bindString(_argIndex, username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfPaymentOption = _cursor.getColumnIndexOrThrow("payment_option");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final List<tmpos_order_payment> _result = new ArrayList<tmpos_order_payment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_payment _item;
        _item = new tmpos_order_payment();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpPayment_option;
        _tmpPayment_option = _cursor.getString(_cursorIndexOfPaymentOption);
        _item.setPayment_option(_tmpPayment_option);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        _result.add(_item);
      }
      // The list holds one entry per payment option found. An empty list means no fulfilled order
      // of this user in the window had payments.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
