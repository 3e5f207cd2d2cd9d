/*
 * Stores, reads and changes customer wallet rows in the tmpos_wallet table through a Room database
 * handle, turning each row into a tmpos_wallet object and back. Writes go through two entity
 * adapters and two shared statements, all built once in the constructor. Each write opens a
 * transaction, marks it successful only after its statement ran, and ends it in a finally block,
 * so a thrown exception rolls the change back. Reads bind their single argument, map every cursor
 * row column by column, and close the cursor and release the query in finally. Date and time
 * fields pass through TimestampConverter and TimeConverter as strings in both directions.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_util.TimeConverter;
import com.velvavia.tmbillmpos.room.room_util.TimestampConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps no wallet data of its own; besides the database handle it only holds reusable statements,
 * and every value lives in the tmpos_wallet table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessMposWallet_Impl implements DaoAccessMposWallet {
  // Database handle used by every method: writes open and end transactions on it, and reads run
  // their queries through it.
  private final RoomDatabase __db;

  // Binds all twelve columns of a tmpos_wallet for an insert; only insertWallet uses it.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_wallet;

  // Binds a tmpos_wallet for an update keyed by wallet_id; only updateWalletSyncFlag uses it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_wallet;

  // Reusable statement that clears the whole table; it is acquired and released around each
  // deleteAllWallet call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWallet;

  // Reusable statement that sets the balance by phone; it has to be released after each use so the
  // next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateWalletAmount;

  // Every adapter and shared statement is built from the same handle, so all writes in this class
  // run against that one database.
  public DaoAccessMposWallet_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_wallet = new EntityInsertionAdapter<tmpos_wallet>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a wallet_id of 0 into NULL, so an object whose id was left at 0 is not
        // stored with key 0, and with an integer primary key SQLite then assigns the next row id.
        // OR ABORT makes any constraint conflict throw and undo the statement.
        return "INSERT OR ABORT INTO `tmpos_wallet`(`wallet_id`,`store_id`,`cust_phone`,`wallet_name`,`available_balance`,`is_active`,`created_by`,`created_on`,`createdOnTime`,`modifiedOn`,`modifiedOnTime`,`sync_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_wallet value) {
        // Parameter positions follow the column list in the query, from 1 for wallet_id to 12 for
        // sync_flag; reordering the columns there means renumbering every bind here.
        stmt.bindLong(1, value.getWallet_id());
        // Each nullable String goes in as SQL NULL instead of through bindString, which does not
        // accept a null value.
        if (value.getStore_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStore_id());
        }
        if (value.getCust_phone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCust_phone());
        }
        if (value.getWallet_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWallet_name());
        }
        // bindDouble stores the balance as a REAL value in the table.
        stmt.bindDouble(5, value.getAvailable_balance());
        // is_active and sync_flag are bound as integers with no null branch, so this adapter
        // always writes a number to those columns.
        stmt.bindLong(6, value.getIs_active());
        if (value.getCreated_by() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreated_by());
        }
        // Dates become strings through the converters, and a null result from a converter puts
        // NULL in the column.
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated_on());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        // Time fields use TimeConverter while the date fields use TimestampConverter, so each
        // column must be read back with its matching converter in the query methods.
        _tmp_1 = TimeConverter.dateToTimestamp1(value.getCreatedOnTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getModifiedOnDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TimeConverter.dateToTimestamp1(value.getModifiedOnTime());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        stmt.bindLong(12, value.getSync_flag());
      }
    };
    // Uses the same column order as the insert adapter and adds the key again at the end for the
    // WHERE clause.
    this.__updateAdapterOftmpos_wallet = new EntityDeletionOrUpdateAdapter<tmpos_wallet>(__db) {
      @Override
      public String createQuery() {
        // Sets all twelve columns, wallet_id included, and finds the row by wallet_id. A wallet
        // whose id matches no row changes nothing and counts as zero.
        return "UPDATE OR ABORT `tmpos_wallet` SET `wallet_id` = ?,`store_id` = ?,`cust_phone` = ?,`wallet_name` = ?,`available_balance` = ?,`is_active` = ?,`created_by` = ?,`created_on` = ?,`createdOnTime` = ?,`modifiedOn` = ?,`modifiedOnTime` = ?,`sync_flag` = ? WHERE `wallet_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_wallet value) {
        // Positions 1 to 12 mirror the insert adapter exactly; only position 13, the WHERE key, is
        // extra.
        stmt.bindLong(1, value.getWallet_id());
        if (value.getStore_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStore_id());
        }
        if (value.getCust_phone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCust_phone());
        }
        if (value.getWallet_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWallet_name());
        }
        stmt.bindDouble(5, value.getAvailable_balance());
        stmt.bindLong(6, value.getIs_active());
        if (value.getCreated_by() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreated_by());
        }
        final String _tmp;
        _tmp = TimestampConverter.dateToTimestamp(value.getCreated_on());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TimeConverter.dateToTimestamp1(value.getCreatedOnTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TimestampConverter.dateToTimestamp(value.getModifiedOnDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TimeConverter.dateToTimestamp1(value.getModifiedOnTime());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        stmt.bindLong(12, value.getSync_flag());
        // The same wallet_id is bound into the WHERE clause, so setting wallet_id never moves a
        // row to another key.
        stmt.bindLong(13, value.getWallet_id());
      }
    };
    // Takes no parameters, so nothing is bound between acquire and execute.
    this.__preparedStmtOfDeleteAllWallet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_wallet";
        return _query;
      }
    };
    // Binds the balance first and the phone second, matching the two placeholders in order.
    this.__preparedStmtOfUpdateWalletAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on cust_phone, so every row with that phone gets the new balance, not just one
        // wallet.
        final String _query = "UPDATE tmpos_wallet SET available_balance=? where cust_phone=?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite gave the new row, boxed from the primitive long, so it is never null
  // here.
  @Override
  public Long insertWallet(tmpos_wallet tmpos_wallet_obj) {
    // The transaction wraps the single insert, so a failed bind or a constraint abort leaves
    // nothing written.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOftmpos_wallet.insertAndReturnId(tmpos_wallet_obj);
      // Reached only when the insert did not throw; without this call endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws, and commits only if the transaction was marked
      // successful.
      __db.endTransaction();
    }
  }

  // Writes every column of each listed wallet, not only sync_flag, so the objects must hold their
  // full current values. Returns the total number of rows changed, and an empty list gives 0.
  @Override
  public int updateWalletSyncFlag(List<tmpos_wallet> wallet_list) {
    // Starts at zero and adds the count that handleMultiple reports for the whole list.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per wallet inside this one transaction, so if any
      // update throws, none of the earlier ones in the list is kept.
      _total +=__updateAdapterOftmpos_wallet.handleMultiple(wallet_list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every wallet row, whoever created it and whatever its sync_flag is.
  @Override
  public void deleteAllWallet() {
    // Acquired before the transaction and released after it ends, so the statement is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWallet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, and skipping it would leave the statement taken, so the next call
      // would have to build a fresh one.
      __preparedStmtOfDeleteAllWallet.release(_stmt);
    }
  }

  // The float balance is widened to double when bound: 10.1f is stored as 10.100000381469727 and
  // reads back as 10.1f through getFloat. When no row has the phone, nothing changes and no error
  // is raised.
  @Override
  public void updateWalletAmount(float updated_balance, String customer_phone) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWalletAmount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, updated_balance);
      _argIndex = 2;
      // A null phone binds NULL, and cust_phone=NULL is never true in SQL, so the update then
      // touches no rows.
      if (customer_phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_phone);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWalletAmount.release(_stmt);
    }
  }

  // Returns every wallet with the given phone, in whatever order SQLite yields without ORDER BY.
  // No match gives an empty list, never null.
  @Override
  public List<tmpos_wallet> getWallet(String cust_phone1) {
    final String _sql = "SELECT * FROM tmpos_wallet WHERE cust_phone=?";
    // Acquires a pooled query object sized for one argument; it is released in finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL, which matches no row, so the result is empty.
    if (cust_phone1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cust_phone1);
    }
    // The cursor is opened before the try, so the finally block only closes a cursor that actually
    // exists.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name before the loop, and a missing column throws
      // IllegalArgumentException. The modifiedOn column feeds setModifiedOnDate.
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("cust_phone");
      final int _cursorIndexOfWalletName = _cursor.getColumnIndexOrThrow("wallet_name");
      final int _cursorIndexOfAvailableBalance = _cursor.getColumnIndexOrThrow("available_balance");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfCreatedOnTime = _cursor.getColumnIndexOrThrow("createdOnTime");
      final int _cursorIndexOfModifiedOnDate = _cursor.getColumnIndexOrThrow("modifiedOn");
      final int _cursorIndexOfModifiedOnTime = _cursor.getColumnIndexOrThrow("modifiedOnTime");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // Capacity is taken from the cursor count, so the list does not have to grow while rows are
      // added.
      final List<tmpos_wallet> _result = new ArrayList<tmpos_wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_wallet _item;
        _item = new tmpos_wallet();
        final int _tmpWallet_id;
        // A NULL in a numeric column reads back as 0 here, while a NULL text column reads back as
        // null.
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        _item.setWallet_id(_tmpWallet_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpCust_phone;
        _tmpCust_phone = _cursor.getString(_cursorIndexOfCustPhone);
        _item.setCust_phone(_tmpCust_phone);
        final String _tmpWallet_name;
        _tmpWallet_name = _cursor.getString(_cursorIndexOfWalletName);
        _item.setWallet_name(_tmpWallet_name);
        final float _tmpAvailable_balance;
        // A balance stored as REAL is narrowed to float when read.
        _tmpAvailable_balance = _cursor.getFloat(_cursorIndexOfAvailableBalance);
        _item.setAvailable_balance(_tmpAvailable_balance);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        // Each date string, which may be null, goes back through the same converter that wrote it.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedOn);
        final Date _tmpCreated_on;
        _tmpCreated_on = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated_on(_tmpCreated_on);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedOnTime);
        final Date _tmpCreatedOnTime;
        _tmpCreatedOnTime = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreatedOnTime(_tmpCreatedOnTime);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfModifiedOnDate);
        final Date _tmpModifiedOnDate;
        _tmpModifiedOnDate = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setModifiedOnDate(_tmpModifiedOnDate);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfModifiedOnTime);
        final Date _tmpModifiedOnTime;
        _tmpModifiedOnTime = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setModifiedOnTime(_tmpModifiedOnTime);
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

  // Runs the same query as getWallet but keeps only the first row. With several wallets on one
  // phone, which one comes first is not fixed, because there is no ORDER BY.
  @Override
  public tmpos_wallet getSpecificWallet(String cust_phone1) {
    final String _sql = "SELECT * FROM tmpos_wallet WHERE cust_phone=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cust_phone1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cust_phone1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("cust_phone");
      final int _cursorIndexOfWalletName = _cursor.getColumnIndexOrThrow("wallet_name");
      final int _cursorIndexOfAvailableBalance = _cursor.getColumnIndexOrThrow("available_balance");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfCreatedOnTime = _cursor.getColumnIndexOrThrow("createdOnTime");
      final int _cursorIndexOfModifiedOnDate = _cursor.getColumnIndexOrThrow("modifiedOn");
      final int _cursorIndexOfModifiedOnTime = _cursor.getColumnIndexOrThrow("modifiedOnTime");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final tmpos_wallet _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_wallet();
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        _result.setWallet_id(_tmpWallet_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _result.setStore_id(_tmpStore_id);
        final String _tmpCust_phone;
        _tmpCust_phone = _cursor.getString(_cursorIndexOfCustPhone);
        _result.setCust_phone(_tmpCust_phone);
        final String _tmpWallet_name;
        _tmpWallet_name = _cursor.getString(_cursorIndexOfWalletName);
        _result.setWallet_name(_tmpWallet_name);
        final float _tmpAvailable_balance;
        _tmpAvailable_balance = _cursor.getFloat(_cursorIndexOfAvailableBalance);
        _result.setAvailable_balance(_tmpAvailable_balance);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _result.setIs_active(_tmpIs_active);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreated_by(_tmpCreated_by);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedOn);
        final Date _tmpCreated_on;
        _tmpCreated_on = TimestampConverter.fromTimestamp(_tmp);
        _result.setCreated_on(_tmpCreated_on);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedOnTime);
        final Date _tmpCreatedOnTime;
        _tmpCreatedOnTime = TimeConverter.fromTimestamp1(_tmp_1);
        _result.setCreatedOnTime(_tmpCreatedOnTime);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfModifiedOnDate);
        final Date _tmpModifiedOnDate;
        _tmpModifiedOnDate = TimestampConverter.fromTimestamp(_tmp_2);
        _result.setModifiedOnDate(_tmpModifiedOnDate);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfModifiedOnTime);
        final Date _tmpModifiedOnTime;
        _tmpModifiedOnTime = TimeConverter.fromTimestamp1(_tmp_3);
        _result.setModifiedOnTime(_tmpModifiedOnTime);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _result.setSync_flag(_tmpSync_flag);
      } else {
        // No wallet has this phone, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the wallets whose created_by equals the given user; a null user matches nothing and
  // gives an empty list.
  @Override
  public List<tmpos_wallet> getAllWalletManagement(String user) {
    // Matches created_by exactly, so the comparison is case-sensitive for ordinary text.
    final String _sql = "SELECT * FROM tmpos_wallet WHERE created_by=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (user == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("cust_phone");
      final int _cursorIndexOfWalletName = _cursor.getColumnIndexOrThrow("wallet_name");
      final int _cursorIndexOfAvailableBalance = _cursor.getColumnIndexOrThrow("available_balance");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfCreatedOnTime = _cursor.getColumnIndexOrThrow("createdOnTime");
      final int _cursorIndexOfModifiedOnDate = _cursor.getColumnIndexOrThrow("modifiedOn");
      final int _cursorIndexOfModifiedOnTime = _cursor.getColumnIndexOrThrow("modifiedOnTime");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final List<tmpos_wallet> _result = new ArrayList<tmpos_wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_wallet _item;
        _item = new tmpos_wallet();
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        _item.setWallet_id(_tmpWallet_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpCust_phone;
        _tmpCust_phone = _cursor.getString(_cursorIndexOfCustPhone);
        _item.setCust_phone(_tmpCust_phone);
        final String _tmpWallet_name;
        _tmpWallet_name = _cursor.getString(_cursorIndexOfWalletName);
        _item.setWallet_name(_tmpWallet_name);
        final float _tmpAvailable_balance;
        _tmpAvailable_balance = _cursor.getFloat(_cursorIndexOfAvailableBalance);
        _item.setAvailable_balance(_tmpAvailable_balance);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedOn);
        final Date _tmpCreated_on;
        _tmpCreated_on = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated_on(_tmpCreated_on);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedOnTime);
        final Date _tmpCreatedOnTime;
        _tmpCreatedOnTime = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreatedOnTime(_tmpCreatedOnTime);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfModifiedOnDate);
        final Date _tmpModifiedOnDate;
        _tmpModifiedOnDate = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setModifiedOnDate(_tmpModifiedOnDate);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfModifiedOnTime);
        final Date _tmpModifiedOnTime;
        _tmpModifiedOnTime = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setModifiedOnTime(_tmpModifiedOnTime);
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

  // Finds wallets still to be sent, meaning any sync_flag other than 1, such as 0 or 2. A row with
  // a NULL sync_flag is also left out, because NULL!=1 is not true.
  @Override
  public List<tmpos_wallet> getUnsyncWallets() {
    final String _sql = "SELECT * FROM tmpos_wallet  WHERE sync_flag!=1";
    // The query has no placeholders, so the argument count is zero and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfWalletId = _cursor.getColumnIndexOrThrow("wallet_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCustPhone = _cursor.getColumnIndexOrThrow("cust_phone");
      final int _cursorIndexOfWalletName = _cursor.getColumnIndexOrThrow("wallet_name");
      final int _cursorIndexOfAvailableBalance = _cursor.getColumnIndexOrThrow("available_balance");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfCreatedOnTime = _cursor.getColumnIndexOrThrow("createdOnTime");
      final int _cursorIndexOfModifiedOnDate = _cursor.getColumnIndexOrThrow("modifiedOn");
      final int _cursorIndexOfModifiedOnTime = _cursor.getColumnIndexOrThrow("modifiedOnTime");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      // The row mapping here is identical to getWallet, so a column change must be made in all
      // four read methods and in both adapters alike.
      final List<tmpos_wallet> _result = new ArrayList<tmpos_wallet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_wallet _item;
        _item = new tmpos_wallet();
        final int _tmpWallet_id;
        _tmpWallet_id = _cursor.getInt(_cursorIndexOfWalletId);
        _item.setWallet_id(_tmpWallet_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpCust_phone;
        _tmpCust_phone = _cursor.getString(_cursorIndexOfCustPhone);
        _item.setCust_phone(_tmpCust_phone);
        final String _tmpWallet_name;
        _tmpWallet_name = _cursor.getString(_cursorIndexOfWalletName);
        _item.setWallet_name(_tmpWallet_name);
        final float _tmpAvailable_balance;
        _tmpAvailable_balance = _cursor.getFloat(_cursorIndexOfAvailableBalance);
        _item.setAvailable_balance(_tmpAvailable_balance);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        final String _tmpCreated_by;
        _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreated_by(_tmpCreated_by);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCreatedOn);
        final Date _tmpCreated_on;
        _tmpCreated_on = TimestampConverter.fromTimestamp(_tmp);
        _item.setCreated_on(_tmpCreated_on);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCreatedOnTime);
        final Date _tmpCreatedOnTime;
        _tmpCreatedOnTime = TimeConverter.fromTimestamp1(_tmp_1);
        _item.setCreatedOnTime(_tmpCreatedOnTime);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfModifiedOnDate);
        final Date _tmpModifiedOnDate;
        _tmpModifiedOnDate = TimestampConverter.fromTimestamp(_tmp_2);
        _item.setModifiedOnDate(_tmpModifiedOnDate);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfModifiedOnTime);
        final Date _tmpModifiedOnTime;
        _tmpModifiedOnTime = TimeConverter.fromTimestamp1(_tmp_3);
        _item.setModifiedOnTime(_tmpModifiedOnTime);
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
}
