/*
 * Stores and reads wallet transaction rows in the SQLite table `tmpos_wallet_transactions` through
 * a Room database. The constructor builds one insert adapter and one update adapter that bind the
 * same eleven columns in the same order, turning the creation date and time into strings with two
 * separate converters. Inserts and batch updates each run inside their own database transaction.
 * The two read methods run a select and rebuild each row into an object, converting the stored
 * date and time strings back with the matching converters.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.room.room_util.TimeConverter;
import com.velvavia.tmbillmpos.room.room_util.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoAccessMposWalletTransactions_Impl implements DaoAccessMposWalletTransactions {
  /**
   * Shared by both adapters and both queries, so every read and write here goes through the same
   * database and its transaction state.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOftmpos_wallet_transactions;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_wallet_transactions;

  public DaoAccessMposWalletTransactions_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must match the column list in the INSERT text, since parameters are
    // matched by position only.
    this.__insertionAdapterOftmpos_wallet_transactions = new EntityInsertionAdapter<tmpos_wallet_transactions>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends an id of 0 as NULL instead of 0, so a new object with an unset id
        // can let SQLite choose the key if `id` is an integer primary key. OR ABORT makes a
        // constraint conflict throw rather than replace or skip the row.
        return "INSERT OR ABORT INTO `tmpos_wallet_transactions`(`id`,`wallet_id`,`order_id`,`credit_debit_type`,`amount`,`created_date`,`created_time`,`user_id`,`available_balance`,`transaction_id`,`sync_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_wallet_transactions value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWallet_id());
        if (value.getOrder_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_id());
        }
        stmt.bindLong(4, value.getCredit_debit_type());
        stmt.bindDouble(5, value.getAmount());
        final String _tmp;
        // A null result from the converter is bound as SQL NULL, because binding a null string
        // directly is not allowed on a SupportSQLiteStatement.
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated_date());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        // The time of day uses a different converter from the date, so the two columns may hold
        // different string formats. The read paths must decode each column with its matching
        // converter.
        _tmp_1 = TimeConverter.dateToTimestamp1(value.getCreated_time());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_id());
        }
        stmt.bindDouble(9, value.getAvailable_balance());
        if (value.getTransaction_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransaction_id());
        }
        stmt.bindLong(11, value.getSync_flag());
      }
    };
    this.__updateAdapterOftmpos_wallet_transactions = new EntityDeletionOrUpdateAdapter<tmpos_wallet_transactions>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, not only `sync_flag`, and the row is found by its current
        // `id`. Because `id` is both set and matched from the same getter, an update can never
        // move a row to a new key.
        return "UPDATE OR ABORT `tmpos_wallet_transactions` SET `id` = ?,`wallet_id` = ?,`order_id` = ?,`credit_debit_type` = ?,`amount` = ?,`created_date` = ?,`created_time` = ?,`user_id` = ?,`available_balance` = ?,`transaction_id` = ?,`sync_flag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_wallet_transactions value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWallet_id());
        if (value.getOrder_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_id());
        }
        stmt.bindLong(4, value.getCredit_debit_type());
        stmt.bindDouble(5, value.getAmount());
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated_date());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimeConverter.dateToTimestamp1(value.getCreated_time());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUser_id());
        }
        stmt.bindDouble(9, value.getAvailable_balance());
        if (value.getTransaction_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransaction_id());
        }
        stmt.bindLong(11, value.getSync_flag());
        // Parameter 12 feeds the WHERE clause. An object whose id matches no row updates nothing
        // and adds 0 to the count.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  @Override
  public Long insertWalletTransactions(tmpos_wallet_transactions tmpos_wallet_transactions_obj) {
    // The insert runs in its own transaction. If `insertAndReturnId` throws, for example on an
    // ABORT conflict, the success mark is skipped and the `finally` block rolls the transaction
    // back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, or the id that was given when it was non-zero.
      long _result = __insertionAdapterOftmpos_wallet_transactions.insertAndReturnId(tmpos_wallet_transactions_obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateWalletTransactionSyncFlag(List<tmpos_wallet_transactions> wallet_transactions_list) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // `handleMultiple` runs the update once per element and adds up the rows changed. For
      // example, three objects of which one has an unknown id give 2.
      _total +=__updateAdapterOftmpos_wallet_transactions.handleMultiple(wallet_transactions_list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<tmpos_wallet_transactions> getAllWalletTransactions(int wallet_id) {
    // Returns every row whose `wallet_id` equals the argument, or an empty list if none match. The
    // select runs outside any explicit transaction.
    final String _sql = "SELECT * FROM tmpos_wallet_transactions WHERE wallet_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wallet_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The indexes are looked up once per query. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCreditDebitType = _cursor.getColumnIndexOrThrow("credit_debit_type");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfAvailableBalance = _cursor.getColumnIndexOrThrow("available_balance");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // The list is sized from the cursor's row count, so it holds exactly one object per matched
      // row.
      final List<tmpos_wallet_transactions> _result = new ArrayList<tmpos_wallet_transactions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_wallet_transactions _item;
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        final int _tmpCredit_debit_type;
        _tmpCredit_debit_type = _cursor.getInt(_cursorIndexOfCreditDebitType);
        final float _tmpAmount;
        // `amount` is written with `bindDouble` but read with `getFloat`, so values come back at
        // float precision.
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final Date _tmpCreated_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp);
        final Date _tmpCreated_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_1);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final float _tmpAvailable_balance;
        _tmpAvailable_balance = _cursor.getFloat(_cursorIndexOfAvailableBalance);
        final String _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getString(_cursorIndexOfTransactionId);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        // The constructor takes no id, so the key is applied afterwards with `setId`. Without that
        // step the rebuilt object would carry its default id, and passing it to the update method
        // would match the wrong row or none.
        _item = new tmpos_wallet_transactions(_tmpWallet_id,_tmpOrder_id,_tmpCredit_debit_type,_tmpAmount,_tmpCreated_date,_tmpCreated_time,_tmpUser_id,_tmpAvailable_balance,_tmpTransaction_id,_tmpSync_flag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in `finally`, so a mapping failure
      // cannot leak either of them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<tmpos_wallet_transactions> getUnsyncWalletTransactions() {
    // Selects rows whose flag is anything other than 1. For example, flags 0, 1 and 2 return the
    // rows with 0 and 2. A NULL flag would not match, but the adapters here always bind an int.
    final String _sql = "SELECT * FROM tmpos_wallet_transactions  WHERE sync_flag!=1";
    // Zero arguments are bound because the filter value is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfCreditDebitType = _cursor.getColumnIndexOrThrow("credit_debit_type");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfAvailableBalance = _cursor.getColumnIndexOrThrow("available_balance");
      final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transaction_id");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_wallet_transactions> _result = new ArrayList<tmpos_wallet_transactions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_wallet_transactions _item;
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        final int _tmpCredit_debit_type;
        _tmpCredit_debit_type = _cursor.getInt(_cursorIndexOfCreditDebitType);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        final Date _tmpCreated_date;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedDate);
        _tmpCreated_date = TimestampConverter.fromTimestamp(_tmp);
        final Date _tmpCreated_time;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedTime);
        _tmpCreated_time = TimeConverter.fromTimestamp1(_tmp_1);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        final float _tmpAvailable_balance;
        _tmpAvailable_balance = _cursor.getFloat(_cursorIndexOfAvailableBalance);
        final String _tmpTransaction_id;
        _tmpTransaction_id = _cursor.getString(_cursorIndexOfTransactionId);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item = new tmpos_wallet_transactions(_tmpWallet_id,_tmpOrder_id,_tmpCredit_debit_type,_tmpAmount,_tmpCreated_date,_tmpCreated_time,_tmpUser_id,_tmpAvailable_balance,_tmpTransaction_id,_tmpSync_flag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
