/*
 * Stores and reads due-payment records in the tmpos_due_payments table of a Room database, mapping
 * each tmpos_due_payments object to fifteen columns in one fixed order. Writes go through four
 * helpers built once in the constructor: an insert adapter, a whole-row update adapter keyed on
 * id, and two shared statements that delete or adjust rows by order_id. Each write method opens a
 * transaction and marks it successful only after its statement runs, then ends it in finally, so
 * an exception rolls the change back. Read methods bind one string to a pooled query, copy each
 * cursor row into a new object, and close the cursor and release the query in finally.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_util.TimeConverter;
import com.velvavia.tmbillmpos.room.room_util.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Suppresses the unchecked warnings raised because the adapter fields below are declared with raw
 * types while the objects assigned to them are typed on tmpos_due_payments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessDuePayments_Impl implements DaoAccessDuePayments {
  // The database every helper and query runs against; it also supplies the transaction calls that
  // wrap each write.
  private final RoomDatabase __db;

  // Built once and reused for every insert; its column list and bind order must stay in step with
  // each other.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_due_payments;

  // Rewrites a whole row chosen by id, used by updateDuePaymentSyncFlag for each list entry.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_due_payments;

  // Shared compiled statement: a caller must acquire it, run it, and release it, or later callers
  // cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDuePayment;

  // Shared statement that overwrites only the two amount columns for every row of one order.
  private final SharedSQLiteStatement __preparedStmtOfUpdate_due_payment;

  // Creates the four write helpers up front so each method reuses a prepared statement instead of
  // building SQL on every call.
  public DaoAccessDuePayments_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_due_payments = new EntityInsertionAdapter<tmpos_due_payments>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object whose id was never set is not
        // stored under the literal key 0. OR ABORT makes a constraint conflict fail the statement
        // and throw, which leaves the caller's transaction unmarked and rolled back.
        return "INSERT OR ABORT INTO `tmpos_due_payments`(`id`,`store_id`,`order_id`,`cust_mobile`,`amount_to_pay`,`received_amount`,`due_amount`,`waived_off`,`payment_info`,`billing_user_id`,`status`,`created`,`created_time`,`transaction_id`,`sync_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_due_payments value) {
        // Placeholder positions 1 to 15 follow the column list in createQuery exactly; moving a
        // column there means renumbering every bind call here.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL rather than as an empty string, so readers get
        // null back from getString.
        if (value.getStore_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStore_id());
        }
        if (value.getOrder_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_id());
        }
        if (value.getCust_mobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCust_mobile());
        }
        // The four amounts are floats widened to double for binding, so a value like 0.1f is
        // stored as 0.10000000149011612, not as 0.1.
        stmt.bindDouble(5, value.getAmount_to_pay());
        stmt.bindDouble(6, value.getReceived_amount());
        stmt.bindDouble(7, value.getDue_amount());
        stmt.bindDouble(8, value.getWaived_off());
        if (value.getPayment_info() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayment_info());
        }
        if (value.getBilling_user_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBilling_user_id());
        }
        // Status and sync_flag are ints bound as longs, so neither column is ever written as NULL
        // by this adapter.
        stmt.bindLong(11, value.getStatus());
        final String _tmp;
        // The created date is turned into text by TimestampConverter; the read methods use
        // fromTimestamp on the same column, so both directions must agree.
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        // A null converter result is bound as NULL, so a row can hold a missing date without
        // failing the bind.
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        // created_time uses a different converter from created, TimeConverter, and its read side
        // is fromTimestamp1; the two columns are not interchangeable.
        _tmp_1 = TimeConverter.dateToTimestamp1(value.getCreated_time());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getTransaction_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTransaction_id());
        }
        // Position 15 closes the column list; the insert statement has no WHERE clause, so nothing
        // follows it.
        stmt.bindLong(15, value.getSync_flag());
      }
    };
    // The update adapter writes all fifteen columns, including id itself, and picks the row with
    // the trailing WHERE id = ?.
    this.__updateAdapterOftmpos_due_payments = new EntityDeletionOrUpdateAdapter<tmpos_due_payments>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: the first fifteen set the columns and the sixteenth selects the
        // row, so id is bound twice.
        return "UPDATE OR ABORT `tmpos_due_payments` SET `id` = ?,`store_id` = ?,`order_id` = ?,`cust_mobile` = ?,`amount_to_pay` = ?,`received_amount` = ?,`due_amount` = ?,`waived_off` = ?,`payment_info` = ?,`billing_user_id` = ?,`status` = ?,`created` = ?,`created_time` = ?,`transaction_id` = ?,`sync_flag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_due_payments value) {
        // Binds positions 1 to 15 in the same order as the insert adapter; only the final WHERE
        // bind differs.
        stmt.bindLong(1, value.getId());
        if (value.getStore_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStore_id());
        }
        if (value.getOrder_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_id());
        }
        if (value.getCust_mobile() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCust_mobile());
        }
        // Same float-to-double widening as on insert, so an unchanged amount is written back with
        // the same stored value.
        stmt.bindDouble(5, value.getAmount_to_pay());
        stmt.bindDouble(6, value.getReceived_amount());
        stmt.bindDouble(7, value.getDue_amount());
        stmt.bindDouble(8, value.getWaived_off());
        if (value.getPayment_info() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPayment_info());
        }
        if (value.getBilling_user_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBilling_user_id());
        }
        stmt.bindLong(11, value.getStatus());
        final String _tmp;
        // Uses the same converter as the insert path, so an object read and written back keeps its
        // stored text for created.
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        // Same pairing as on insert: created_time always goes through TimeConverter in both
        // directions.
        _tmp_1 = TimeConverter.dateToTimestamp1(value.getCreated_time());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getTransaction_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTransaction_id());
        }
        stmt.bindLong(15, value.getSync_flag());
        // Position 16 is the WHERE key; if no row has this id the statement changes nothing and
        // counts 0 toward the total.
        stmt.bindLong(16, value.getId());
      }
    };
    // Deletes every row of one order, not a single payment, since order_id is the only condition.
    this.__preparedStmtOfDeleteDuePayment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_due_payments WHERE order_id=?";
        return _query;
      }
    };
    // Unlike the update adapter, this touches only amount_to_pay and due_amount and leaves
    // received_amount, waived_off and sync_flag as they are.
    this.__preparedStmtOfUpdate_due_payment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_due_payments SET amount_to_pay=? , due_amount=? where order_id=?";
        return _query;
      }
    };
  }

  @Override
  public Long insertDuePayments(tmpos_due_payments duePayment) {
    // The transaction is begun before the insert so a thrown constraint error ends it without
    // setTransactionSuccessful and nothing is kept.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row's id as a long; the method boxes it into a Long for
      // the caller.
      long _result = __insertionAdapterOftmpos_due_payments.insertAndReturnId(duePayment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Despite the name, each list entry is written in full, every column, not only sync_flag, so
  // callers must pass complete objects.
  @Override
  public int updateDuePaymentSyncFlag(List<tmpos_due_payments> due_payments_list) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per list entry and sums the changed-row counts; an
      // empty list returns 0 and entries whose id matches no row add nothing.
      int _total = __updateAdapterOftmpos_due_payments.handleMultiple(due_payments_list);
      // All entries share one transaction, so a failure on any entry undoes the updates already
      // made for earlier ones.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDuePayment(String order_id) {
    // The statement is acquired before the transaction opens and released only after it ends, both
    // in the same finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDuePayment.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null order_id is bound as NULL, and order_id = NULL matches no row in SQL, so the call
      // then deletes nothing and returns 0.
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // executeUpdateDelete returns how many rows the DELETE removed, e.g. 3 when the order had
      // three payment rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is handed back whether the
      // delete succeeded or threw.
      __preparedStmtOfDeleteDuePayment.release(_stmt);
    }
  }

  // Sets the same two amounts on every row of the order and returns how many rows changed; the
  // floats are widened to double when bound.
  @Override
  public int update_due_payment(float amount_to_pay, float due_payment, String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_due_payment.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, amount_to_pay);
      // Bind positions follow the order of the placeholders in the SQL: amount_to_pay, then
      // due_amount, then order_id.
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, due_payment);
      _argIndex = 3;
      // As with delete, a null order_id matches nothing, so no row is changed and 0 is returned.
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Hands the shared statement back after the transaction ends, even when execution threw.
      __preparedStmtOfUpdate_due_payment.release(_stmt);
    }
  }

  @Override
  public List<tmpos_due_payments> getAllTransactions(String order_id) {
    // Returns every row of one order, oldest id first; reads run outside any transaction.
    final String _sql = "SELECT * FROM tmpos_due_payments WHERE order_id=?  ORDER BY id ASC";
    // Takes a pooled query sized for one argument; it must be released in finally so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once per query rather than per row; a column
      // missing from the result makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCustMobile = _cursor.getColumnIndexOrThrow("cust_mobile");
      final int _cursorIndexOfAmountToPay = _cursor.getColumnIndexOrThrow("amount_to_pay");
      final int _cursorIndexOfReceivedAmount = _cursor.getColumnIndexOrThrow("received_amount");
      final int _cursorIndexOfDueAmount = _cursor.getColumnIndexOrThrow("due_amount");
      final int _cursorIndexOfWaivedOff = _cursor.getColumnIndexOrThrow("waived_off");
      final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("payment_info");
      final int _cursorIndexOfBillingUserId = _cursor.getColumnIndexOrThrow("billing_user_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // The list is pre-sized to the cursor's row count; an order with no rows yields an empty
      // list, never null.
      final List<tmpos_due_payments> _result = new ArrayList<tmpos_due_payments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_due_payments _item;
        _item = new tmpos_due_payments();
        final int _tmpId;
        // The id is read with getInt, so values beyond the int range would not survive the round
        // trip.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpStore_id;
        // getString returns null for a NULL column, matching how the write paths stored missing
        // strings.
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpCust_mobile;
        _tmpCust_mobile = _cursor.getString(_cursorIndexOfCustMobile);
        _item.setCust_mobile(_tmpCust_mobile);
        final float _tmpAmount_to_pay;
        _tmpAmount_to_pay = _cursor.getFloat(_cursorIndexOfAmountToPay);
        _item.setAmount_to_pay(_tmpAmount_to_pay);
        final float _tmpReceived_amount;
        _tmpReceived_amount = _cursor.getFloat(_cursorIndexOfReceivedAmount);
        _item.setReceived_amount(_tmpReceived_amount);
        final float _tmpDue_amount;
        _tmpDue_amount = _cursor.getFloat(_cursorIndexOfDueAmount);
        _item.setDue_amount(_tmpDue_amount);
        final float _tmpWaived_off;
        _tmpWaived_off = _cursor.getFloat(_cursorIndexOfWaivedOff);
        _item.setWaived_off(_tmpWaived_off);
        final String _tmpPayment_info;
        _tmpPayment_info = _cursor.getString(_cursorIndexOfPaymentInfo);
        _item.setPayment_info(_tmpPayment_info);
        final String _tmpBilling_user_id;
        _tmpBilling_user_id = _cursor.getString(_cursorIndexOfBillingUserId);
        _item.setBilling_user_id(_tmpBilling_user_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Date _tmpCreated;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        // The stored text goes back through TimestampConverter, the inverse of the converter used
        // when the row was written.
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated(_tmpCreated);
        final Date _tmpCreated_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        // created_time is decoded with TimeConverter.fromTimestamp1, the counterpart of
        // dateToTimestamp1 on the write side.
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreated_time(_tmpCreated_time);
        final String _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getString(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpTransaction_id);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the pooled query, on both the normal and the
      // exceptional path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public float getDueAmount(String mno) {
    // Orders by id ascending and only the first row is read, so the result is the due amount of
    // the oldest matching row: with rows id 3 due 50 and id 7 due 20 it returns 50.
    final String _sql = "SELECT due_amount FROM tmpos_due_payments WHERE cust_mobile=?  ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mno == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mno);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final float _result;
      // With no matching row the method returns 0, the same value as a row whose stored due amount
      // is 0.
      if(_cursor.moveToFirst()) {
        // Column 0 is due_amount, the only column the SELECT asks for.
        _result = _cursor.getFloat(0);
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
  public List<tmpos_due_payments> getUnsyncDuePayments(String order_id) {
    // sync_flag != 1 keeps rows with 0, 2 or any other value; there is no ORDER BY, so callers
    // cannot rely on row order.
    final String _sql = "SELECT * FROM tmpos_due_payments  WHERE sync_flag!=1 AND order_id=?";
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
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCustMobile = _cursor.getColumnIndexOrThrow("cust_mobile");
      final int _cursorIndexOfAmountToPay = _cursor.getColumnIndexOrThrow("amount_to_pay");
      final int _cursorIndexOfReceivedAmount = _cursor.getColumnIndexOrThrow("received_amount");
      final int _cursorIndexOfDueAmount = _cursor.getColumnIndexOrThrow("due_amount");
      final int _cursorIndexOfWaivedOff = _cursor.getColumnIndexOrThrow("waived_off");
      final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("payment_info");
      final int _cursorIndexOfBillingUserId = _cursor.getColumnIndexOrThrow("billing_user_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // Same mapping as getAllTransactions; an order with no unsynced rows gives an empty list.
      final List<tmpos_due_payments> _result = new ArrayList<tmpos_due_payments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_due_payments _item;
        _item = new tmpos_due_payments();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpCust_mobile;
        _tmpCust_mobile = _cursor.getString(_cursorIndexOfCustMobile);
        _item.setCust_mobile(_tmpCust_mobile);
        final float _tmpAmount_to_pay;
        _tmpAmount_to_pay = _cursor.getFloat(_cursorIndexOfAmountToPay);
        _item.setAmount_to_pay(_tmpAmount_to_pay);
        final float _tmpReceived_amount;
        _tmpReceived_amount = _cursor.getFloat(_cursorIndexOfReceivedAmount);
        _item.setReceived_amount(_tmpReceived_amount);
        final float _tmpDue_amount;
        _tmpDue_amount = _cursor.getFloat(_cursorIndexOfDueAmount);
        _item.setDue_amount(_tmpDue_amount);
        final float _tmpWaived_off;
        _tmpWaived_off = _cursor.getFloat(_cursorIndexOfWaivedOff);
        _item.setWaived_off(_tmpWaived_off);
        final String _tmpPayment_info;
        _tmpPayment_info = _cursor.getString(_cursorIndexOfPaymentInfo);
        _item.setPayment_info(_tmpPayment_info);
        final String _tmpBilling_user_id;
        _tmpBilling_user_id = _cursor.getString(_cursorIndexOfBillingUserId);
        _item.setBilling_user_id(_tmpBilling_user_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Date _tmpCreated;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated(_tmpCreated);
        final Date _tmpCreated_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreated_time(_tmpCreated_time);
        final String _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getString(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpTransaction_id);
        final int _tmpSync_flag;
        // The sync_flag read back here is the value the filter compared against, so every returned
        // item has a flag other than 1.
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

  @Override
  public List<tmpos_due_payments> getDuePayments(String order_id) {
    // due_amount != 0 is an exact float comparison, so a leftover 0.01 still counts as due, and
    // negative amounts are included too.
    final String _sql = "SELECT * FROM tmpos_due_payments  WHERE  order_id=? AND due_amount!=0";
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
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCustMobile = _cursor.getColumnIndexOrThrow("cust_mobile");
      final int _cursorIndexOfAmountToPay = _cursor.getColumnIndexOrThrow("amount_to_pay");
      final int _cursorIndexOfReceivedAmount = _cursor.getColumnIndexOrThrow("received_amount");
      final int _cursorIndexOfDueAmount = _cursor.getColumnIndexOrThrow("due_amount");
      final int _cursorIndexOfWaivedOff = _cursor.getColumnIndexOrThrow("waived_off");
      final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("payment_info");
      final int _cursorIndexOfBillingUserId = _cursor.getColumnIndexOrThrow("billing_user_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // No ORDER BY in this query, so list order is whatever SQLite returns.
      final List<tmpos_due_payments> _result = new ArrayList<tmpos_due_payments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_due_payments _item;
        _item = new tmpos_due_payments();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpCust_mobile;
        _tmpCust_mobile = _cursor.getString(_cursorIndexOfCustMobile);
        _item.setCust_mobile(_tmpCust_mobile);
        final float _tmpAmount_to_pay;
        _tmpAmount_to_pay = _cursor.getFloat(_cursorIndexOfAmountToPay);
        _item.setAmount_to_pay(_tmpAmount_to_pay);
        final float _tmpReceived_amount;
        _tmpReceived_amount = _cursor.getFloat(_cursorIndexOfReceivedAmount);
        _item.setReceived_amount(_tmpReceived_amount);
        final float _tmpDue_amount;
        _tmpDue_amount = _cursor.getFloat(_cursorIndexOfDueAmount);
        _item.setDue_amount(_tmpDue_amount);
        final float _tmpWaived_off;
        _tmpWaived_off = _cursor.getFloat(_cursorIndexOfWaivedOff);
        _item.setWaived_off(_tmpWaived_off);
        final String _tmpPayment_info;
        _tmpPayment_info = _cursor.getString(_cursorIndexOfPaymentInfo);
        _item.setPayment_info(_tmpPayment_info);
        final String _tmpBilling_user_id;
        _tmpBilling_user_id = _cursor.getString(_cursorIndexOfBillingUserId);
        _item.setBilling_user_id(_tmpBilling_user_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Date _tmpCreated;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated(_tmpCreated);
        final Date _tmpCreated_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreated_time(_tmpCreated_time);
        final String _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getString(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpTransaction_id);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        // Each row becomes a new object; the list holds no shared instances.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<tmpos_due_payments> getDuePayments1(String order_id) {
    // This is the unfiltered form of getDuePayments' query, without the due_amount != 0 condition.
    final String _sql = "SELECT * FROM tmpos_due_payments  WHERE  order_id=?";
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
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCustMobile = _cursor.getColumnIndexOrThrow("cust_mobile");
      final int _cursorIndexOfAmountToPay = _cursor.getColumnIndexOrThrow("amount_to_pay");
      final int _cursorIndexOfReceivedAmount = _cursor.getColumnIndexOrThrow("received_amount");
      final int _cursorIndexOfDueAmount = _cursor.getColumnIndexOrThrow("due_amount");
      final int _cursorIndexOfWaivedOff = _cursor.getColumnIndexOrThrow("waived_off");
      final int _cursorIndexOfPaymentInfo = _cursor.getColumnIndexOrThrow("payment_info");
      final int _cursorIndexOfBillingUserId = _cursor.getColumnIndexOrThrow("billing_user_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // The cursor count sizes the list; an unknown order returns an empty list.
      final List<tmpos_due_payments> _result = new ArrayList<tmpos_due_payments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_due_payments _item;
        _item = new tmpos_due_payments();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpCust_mobile;
        _tmpCust_mobile = _cursor.getString(_cursorIndexOfCustMobile);
        _item.setCust_mobile(_tmpCust_mobile);
        final float _tmpAmount_to_pay;
        _tmpAmount_to_pay = _cursor.getFloat(_cursorIndexOfAmountToPay);
        _item.setAmount_to_pay(_tmpAmount_to_pay);
        final float _tmpReceived_amount;
        _tmpReceived_amount = _cursor.getFloat(_cursorIndexOfReceivedAmount);
        _item.setReceived_amount(_tmpReceived_amount);
        final float _tmpDue_amount;
        _tmpDue_amount = _cursor.getFloat(_cursorIndexOfDueAmount);
        _item.setDue_amount(_tmpDue_amount);
        final float _tmpWaived_off;
        _tmpWaived_off = _cursor.getFloat(_cursorIndexOfWaivedOff);
        _item.setWaived_off(_tmpWaived_off);
        final String _tmpPayment_info;
        _tmpPayment_info = _cursor.getString(_cursorIndexOfPaymentInfo);
        _item.setPayment_info(_tmpPayment_info);
        final String _tmpBilling_user_id;
        _tmpBilling_user_id = _cursor.getString(_cursorIndexOfBillingUserId);
        _item.setBilling_user_id(_tmpBilling_user_id);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final Date _tmpCreated;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated(_tmpCreated);
        final Date _tmpCreated_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        // Same converter pairing as the other readers, so created_time round-trips only while
        // TimeConverter's two methods stay inverse.
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreated_time(_tmpCreated_time);
        final String _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getString(_cursorIndexOfTransactionId);
        _item.setTransaction_id(_tmpTransaction_id);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors the other readers: cursor closed first, then the pooled query released,
      // even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }
}
