/*
 * Stores and reads expense rows of table tmpos_expense through Room's SQLite layer, copying each
 * row to and from a tmpos_expense object one field at a time. Each of the four writes (insert,
 * full-row update, amount update, delete) runs inside its own database transaction and uses an
 * adapter or statement built once in the constructor. The single-row writes borrow a shared
 * compiled statement and hand it back afterwards. Reads bind their string arguments into a pooled
 * query, walk the cursor, and close the cursor and release the query in a finally block. The sum
 * methods return a nullable Float that is null, not zero, when no row matches.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields below hold raw adapter types, so calls on them are unchecked; this annotation silences
 * those warnings and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessExpense_Impl implements DaoAccessExpense {
  // Database that every adapter and statement in this class is bound to; it also supplies the
  // transactions and query cursors each method uses.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertexpense; it binds one tmpos_expense into the
  // 20-column INSERT defined in the constructor.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_expense;

  // Used only by updateAllExpense. It binds the whole object and matches the row by id, so every
  // stored column is replaced by the object's values, not only the ones that changed.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_expense;

  // Shared compiled statement for updateExpenseAmount. It must be taken with acquire and given
  // back with release so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseAmount;

  // Shared compiled statement behind deleteExpense1, with the same acquire and release contract as
  // the amount update.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpense1;

  // Only creates the adapter and statement objects. No SQL runs here; each object supplies its
  // query text through createQuery.
  public DaoAccessExpense_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_expense = new EntityInsertionAdapter<tmpos_expense>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the listed column order, so bind below must fill positions 1 to 20
        // in exactly that order. nullif(?, 0) turns an id of 0 into NULL: an object with id 0 is
        // inserted with a NULL id and the table decides the key, while id 7 is inserted as 7. OR
        // ABORT makes a constraint clash throw and undoes this statement.
        return "INSERT OR ABORT INTO `tmpos_expense`(`id`,`expense_id`,`category_id`,`sub_category_id`,`amount`,`expense_date`,`expense_month`,`expense_time`,`description`,`is_chargable`,`category_name`,`sub_category_name`,`sync_flag`,`user_name`,`store_id`,`payment_mode`,`field1`,`field2`,`field3`,`field4`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_expense value) {
        // Position 1 feeds nullif, so the id is widened to long here and only the value 0 becomes
        // NULL.
        stmt.bindLong(1, value.getId());
        // Each text column goes through bindNull when its getter returns null, because Android's
        // bindString does not accept a null value. The same pattern repeats for every text column
        // below.
        if (value.getExpense_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpense_id());
        }
        // Category and sub-category ids go through bindLong with no null branch, so a value of 0
        // is stored as 0, not as NULL.
        stmt.bindLong(3, value.getCategory_id());
        stmt.bindLong(4, value.getSub_category_id());
        // Amount is written through bindDouble, the only binding in the row that is neither
        // integer nor text.
        stmt.bindDouble(5, value.getAmount());
        if (value.getExpense_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpense_date());
        }
        if (value.getExpense_month() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpense_month());
        }
        if (value.getExpense_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpense_time());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        // is_chargable is stored as a plain integer. The filtered reads test for exactly 1 or 0,
        // so a row holding any other value shows up only in the methods that do not filter on this
        // column.
        stmt.bindLong(10, value.getIs_chargable());
        if (value.getCategory_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory_name());
        }
        if (value.getSub_category_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSub_category_name());
        }
        // sync_flag is written exactly as given. Within this class it is only read back by the row
        // mappers and is never filtered on.
        stmt.bindLong(13, value.getSync_flag());
        if (value.getUser_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_name());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStore_id());
        }
        if (value.getPayment_mode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayment_mode());
        }
        if (value.getField1() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getField1());
        }
        if (value.getField2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getField2());
        }
        if (value.getField3() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getField3());
        }
        if (value.getField4() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getField4());
        }
      }
    };
    // The update adapter binds positions 1 to 20 exactly as the insert does and adds position 21
    // for the WHERE id match. Each bind method must stay in step with its own query text.
    this.__updateAdapterOftmpos_expense = new EntityDeletionOrUpdateAdapter<tmpos_expense>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id itself. Because position 21 gets the same id as
        // position 1, the key keeps its current value. An object whose id has no row matches
        // nothing and adds 0 to the count.
        return "UPDATE OR ABORT `tmpos_expense` SET `id` = ?,`expense_id` = ?,`category_id` = ?,`sub_category_id` = ?,`amount` = ?,`expense_date` = ?,`expense_month` = ?,`expense_time` = ?,`description` = ?,`is_chargable` = ?,`category_name` = ?,`sub_category_name` = ?,`sync_flag` = ?,`user_name` = ?,`store_id` = ?,`payment_mode` = ?,`field1` = ?,`field2` = ?,`field3` = ?,`field4` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_expense value) {
        // Unlike the insert there is no nullif here, so an object with id 0 only updates a stored
        // row whose id is 0.
        stmt.bindLong(1, value.getId());
        if (value.getExpense_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpense_id());
        }
        stmt.bindLong(3, value.getCategory_id());
        stmt.bindLong(4, value.getSub_category_id());
        stmt.bindDouble(5, value.getAmount());
        if (value.getExpense_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExpense_date());
        }
        if (value.getExpense_month() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpense_month());
        }
        if (value.getExpense_time() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpense_time());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
        stmt.bindLong(10, value.getIs_chargable());
        if (value.getCategory_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategory_name());
        }
        if (value.getSub_category_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSub_category_name());
        }
        stmt.bindLong(13, value.getSync_flag());
        if (value.getUser_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUser_name());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStore_id());
        }
        if (value.getPayment_mode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPayment_mode());
        }
        if (value.getField1() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getField1());
        }
        if (value.getField2() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getField2());
        }
        if (value.getField3() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getField3());
        }
        if (value.getField4() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getField4());
        }
        // The WHERE placeholder takes the object's id again. SQLite treats an unbound parameter as
        // NULL, so without this binding the statement would match no row.
        stmt.bindLong(21, value.getId());
      }
    };
    // Amount-only update. sync_flag and every other column keep their stored values.
    this.__preparedStmtOfUpdateExpenseAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new amount and placeholder 2 the id, matching the binding order in
        // updateExpenseAmount.
        final String _query = "UPDATE tmpos_expense SET amount= ? WHERE id=?";
        return _query;
      }
    };
    // Delete by id, used by deleteExpense1. An id with no row makes it a no-op rather than an
    // error.
    this.__preparedStmtOfDeleteExpense1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_expense WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts one expense and returns, boxed as Long, the rowid SQLite reports for the new row. When
  // the object's id was 0, the key is chosen by the table, so this value is how the caller learns
  // it.
  @Override
  public Long insertexpense(tmpos_expense tmpos_expense) {
    // The order matters: begin, write, mark successful, then end in finally. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back before the
    // exception reaches the caller.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the object through the adapter's bind method and executes the
      // shared INSERT, yielding the rowid as a long.
      final long _result = __insertionAdapterOftmpos_expense.insertAndReturnId(tmpos_expense);
      // Without this mark, endTransaction in the finally block would roll the insert back even
      // though it ran.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the success and the exception path, closing the transaction opened above;
      // every begin here needs this matching end.
      __db.endTransaction();
    }
  }

  // Applies full-row updates for every object in the list inside one transaction, so either every
  // update is kept or, after an exception, none is. Returns the total number of rows changed.
  @Override
  public int updateAllExpense(final List<tmpos_expense> expensesList) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and adds up the changed-row counts. A list
      // of three objects where one id has no row returns 2, and an empty list returns 0.
      _total +=__updateAdapterOftmpos_expense.handleMultiple(expensesList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets only the amount of rows whose id equals id1 and returns how many rows changed, 0 when no
  // row has that id.
  @Override
  public int updateExpenseAmount(float amount, int id1) {
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so no other call reuses it while it holds these bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseAmount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The float is widened for bindDouble: 0.1f is stored as 0.10000000149011612, and getFloat
      // in the readers narrows it back to 0.1f.
      _stmt.bindDouble(_argIndex, amount);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id1);
      // executeUpdateDelete returns the number of rows the UPDATE changed, and that count becomes
      // the method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The result is returned only after the transaction is marked successful; the finally block
      // still runs before the caller sees it.
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and also runs when the update throws, handing the
      // statement back for reuse.
      __preparedStmtOfUpdateExpenseAmount.release(_stmt);
    }
  }

  // Deletes the row with id id1 in its own transaction. Nothing is returned, so callers cannot
  // tell whether a row existed.
  @Override
  public void deleteExpense1(int id1) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpense1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id1);
      // The changed-row count from executeUpdateDelete is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Same order as the amount update: the transaction ends first, then the statement goes back
      // to the shared slot.
      __preparedStmtOfDeleteExpense1.release(_stmt);
    }
  }

  // Loads every expense row as objects, in whatever order SQLite returns them, since the query has
  // no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<tmpos_expense> fetchAllExpense() {
    final String _sql = "SELECT * from tmpos_expense";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for 0 arguments. It must be
    // released, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on the calling thread and returns a cursor that has to be closed; the
    // try/finally that follows does that even when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException for a missing name, so a renamed column fails here instead of
      // reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExpenseId = _cursor.getColumnIndexOrThrow("expense_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfExpenseDate = _cursor.getColumnIndexOrThrow("expense_date");
      final int _cursorIndexOfExpenseMonth = _cursor.getColumnIndexOrThrow("expense_month");
      final int _cursorIndexOfExpenseTime = _cursor.getColumnIndexOrThrow("expense_time");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIsChargable = _cursor.getColumnIndexOrThrow("is_chargable");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPaymentMode = _cursor.getColumnIndexOrThrow("payment_mode");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      // getCount sizes the list up front; it equals the number of rows the loop adds, so the list
      // never has to grow.
      final List<tmpos_expense> _result = new ArrayList<tmpos_expense>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final tmpos_expense _item;
        _item = new tmpos_expense();
        final int _tmpId;
        // Integer columns are read with getInt and no isNull check, so a NULL stored in them is
        // not told apart from a number.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpense_id;
        // Text columns are copied with getString in the same column order the insert binds them.
        _tmpExpense_id = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpense_id(_tmpExpense_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final int _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final float _tmpAmount;
        // The REAL written by bindDouble comes back through getFloat, so it is narrowed to float
        // precision.
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpense_date);
        final String _tmpExpense_month;
        _tmpExpense_month = _cursor.getString(_cursorIndexOfExpenseMonth);
        _item.setExpense_month(_tmpExpense_month);
        final String _tmpExpense_time;
        _tmpExpense_time = _cursor.getString(_cursorIndexOfExpenseTime);
        _item.setExpense_time(_tmpExpense_time);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpIs_chargable;
        _tmpIs_chargable = _cursor.getInt(_cursorIndexOfIsChargable);
        _item.setIs_chargable(_tmpIs_chargable);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpSub_category_name;
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPayment_mode(_tmpPayment_mode);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        // A new object is built for each row, so no object in the list is shared between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs exactly the same SELECT and row mapping as fetchAllExpense, so for the same table
  // contents both return lists with the same values.
  @Override
  public List<tmpos_expense> fetchAllExpense1() {
    // Identical query text to fetchAllExpense; a change to one does not affect the other.
    final String _sql = "SELECT * from tmpos_expense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExpenseId = _cursor.getColumnIndexOrThrow("expense_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfExpenseDate = _cursor.getColumnIndexOrThrow("expense_date");
      final int _cursorIndexOfExpenseMonth = _cursor.getColumnIndexOrThrow("expense_month");
      final int _cursorIndexOfExpenseTime = _cursor.getColumnIndexOrThrow("expense_time");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIsChargable = _cursor.getColumnIndexOrThrow("is_chargable");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPaymentMode = _cursor.getColumnIndexOrThrow("payment_mode");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final List<tmpos_expense> _result = new ArrayList<tmpos_expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense _item;
        _item = new tmpos_expense();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpense_id;
        _tmpExpense_id = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpense_id(_tmpExpense_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final int _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpense_date);
        final String _tmpExpense_month;
        _tmpExpense_month = _cursor.getString(_cursorIndexOfExpenseMonth);
        _item.setExpense_month(_tmpExpense_month);
        final String _tmpExpense_time;
        _tmpExpense_time = _cursor.getString(_cursorIndexOfExpenseTime);
        _item.setExpense_time(_tmpExpense_time);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpIs_chargable;
        _tmpIs_chargable = _cursor.getInt(_cursorIndexOfIsChargable);
        _item.setIs_chargable(_tmpIs_chargable);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpSub_category_name;
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPayment_mode(_tmpPayment_mode);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Totals the amount column over all rows. SUM with no GROUP BY yields one row, which holds NULL
  // when the table is empty, and this method returns that as null rather than 0.
  @Override
  public Float getTotalExpenseAmount() {
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Float _result;
      // moveToFirst is false only when the cursor has no row at all; that case and a NULL sum both
      // give null.
      if(_cursor.moveToFirst()) {
        // isNull has to be checked before getFloat: the sum of zero rows is NULL, and only this
        // branch keeps that apart from a real total of 0.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // getFloat keeps the fractions of the REAL sum, at the float precision of the amounts:
          // a stored sum of 12.75 comes back as 12.75 from every total in this class.
          _result = _cursor.getFloat(0);
        }
      } else {
        // Fallback for a cursor with no rows; the caller gets null here as well.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums amounts whose expense_date equals the argument exactly as text, so the argument must use
  // the same format as the stored dates. A null argument turns the test into = NULL, which matches
  // no row, so the result is null.
  @Override
  public Float getTodayExpenseAmount(String today_date) {
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te WHERE expense_date=?";
    // Pooled query sized for one argument; the bind index used below must not exceed that count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL rather than skipped, so placeholder 1 is always filled.
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // BETWEEN is inclusive at both ends and compares text character by character, so rows dated
  // exactly from_date or to_date are counted. If from_date sorts after to_date, nothing matches
  // and the result is null.
  @Override
  public Float getTodayExpenseAmountFromToUptoDate(String from_date, String to_date) {
    // A NULL bound on either side of BETWEEN makes the test unknown for every row, so a null
    // argument also yields null.
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te  WHERE te.expense_date BETWEEN ? AND ?";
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
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Although the parameter is named today_date, its value is compared with expense_month. It only
  // matches rows whose expense_month holds exactly the same text.
  @Override
  public Float getThisMonthExpenseAmount(String today_date) {
    // Exact text equality: no prefix or date parsing is applied to either side.
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te WHERE expense_month=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works from expense_date by character position instead of using expense_month: characters 1 to
  // 4 must equal year and characters 6 to 7 must equal month.
  @Override
  public Float getThisMonthExpenseAmount1(String year, String month) {
    // SUBSTR is 1-based and the comparison is exact text, so month must be two characters: "04"
    // matches a stored month of 04, while "4" matches nothing and the method returns null.
    final String _sql = "SELECT sum(te.amount) FROM tmpos_expense as te WHERE SUBSTR(te.expense_date,1,4)=? AND SUBSTR(te.expense_date,6,2)=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Either argument may be null, which binds NULL and makes the equality fail for every row.
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 2;
    if (month == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, month);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows whose expense_date lies in the inclusive text range from_date to to_date, largest
  // id first. Category and sub-category names come from the lookup tables, not from the copies
  // stored in the row.
  @Override
  public List<tmpos_expense> getFromDatetoToDateExpense(String from_date, String to_date) {
    // Each scalar subquery gives NULL when no lookup row has the id and uses the first match when
    // several do. The aliases reuse the names category_name and sub_category_name, which SELECT *
    // already returns, so the result has two columns with each of those names.
    final String _sql = "SELECT *,( SELECT tmpos_expense_category.category_name from tmpos_expense_category WHERE tmpos_expense_category.category_id=te.category_id) AS category_name,( SELECT tmpos_expense_sub_category.sub_category_name from tmpos_expense_sub_category WHERE tmpos_expense_sub_category.sub_category_id=te.sub_category_id) AS sub_category_name from tmpos_expense as te WHERE expense_date BETWEEN ? AND ? order by id desc";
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
      final int _cursorIndexOfExpenseId = _cursor.getColumnIndexOrThrow("expense_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfExpenseDate = _cursor.getColumnIndexOrThrow("expense_date");
      final int _cursorIndexOfExpenseMonth = _cursor.getColumnIndexOrThrow("expense_month");
      final int _cursorIndexOfExpenseTime = _cursor.getColumnIndexOrThrow("expense_time");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIsChargable = _cursor.getColumnIndexOrThrow("is_chargable");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPaymentMode = _cursor.getColumnIndexOrThrow("payment_mode");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      // This lookup passes the same name as the earlier one, so it gets the same index as
      // _cursorIndexOfCategoryName. Which of the two equally named columns that index points to
      // depends on the cursor's name lookup.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName1 = _cursor.getColumnIndexOrThrow("sub_category_name");
      final List<tmpos_expense> _result = new ArrayList<tmpos_expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense _item;
        _item = new tmpos_expense();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpense_id;
        _tmpExpense_id = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpense_id(_tmpExpense_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final int _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpense_date);
        final String _tmpExpense_month;
        _tmpExpense_month = _cursor.getString(_cursorIndexOfExpenseMonth);
        _item.setExpense_month(_tmpExpense_month);
        final String _tmpExpense_time;
        _tmpExpense_time = _cursor.getString(_cursorIndexOfExpenseTime);
        _item.setExpense_time(_tmpExpense_time);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpIs_chargable;
        _tmpIs_chargable = _cursor.getInt(_cursorIndexOfIsChargable);
        _item.setIs_chargable(_tmpIs_chargable);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpSub_category_name;
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPayment_mode(_tmpPayment_mode);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        // The name is set a second time from the same index, so the same value is stored again;
        // the value that stays is whatever that index points to.
        final String _tmpCategory_name1;
        _tmpCategory_name1 = _cursor.getString(_cursorIndexOfCategoryName1);
        _item.setCategory_name(_tmpCategory_name1);
        final String _tmpSub_category_name1;
        _tmpSub_category_name1 = _cursor.getString(_cursorIndexOfSubCategoryName1);
        _item.setSub_category_name(_tmpSub_category_name1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose is_chargable equals 1, with names looked up as in
  // getFromDatetoToDateExpense. Throughout this class, "NonChargable" in a method name goes with
  // the value 1.
  @Override
  public List<tmpos_expense> fetchAllExpenseNonChargable() {
    // Only rows whose is_chargable is exactly 1 pass. Unlike the date-range lists, there is no
    // ORDER BY here.
    final String _sql = "SELECT *,( SELECT tmpos_expense_category.category_name from tmpos_expense_category WHERE tmpos_expense_category.category_id=te.category_id) AS category_name,( SELECT tmpos_expense_sub_category.sub_category_name from tmpos_expense_sub_category WHERE tmpos_expense_sub_category.sub_category_id=te.sub_category_id) AS sub_category_name  FROM tmpos_expense as te WHERE te.is_chargable=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExpenseId = _cursor.getColumnIndexOrThrow("expense_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfExpenseDate = _cursor.getColumnIndexOrThrow("expense_date");
      final int _cursorIndexOfExpenseMonth = _cursor.getColumnIndexOrThrow("expense_month");
      final int _cursorIndexOfExpenseTime = _cursor.getColumnIndexOrThrow("expense_time");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIsChargable = _cursor.getColumnIndexOrThrow("is_chargable");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPaymentMode = _cursor.getColumnIndexOrThrow("payment_mode");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName1 = _cursor.getColumnIndexOrThrow("sub_category_name");
      final List<tmpos_expense> _result = new ArrayList<tmpos_expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense _item;
        _item = new tmpos_expense();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpense_id;
        _tmpExpense_id = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpense_id(_tmpExpense_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final int _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpense_date);
        final String _tmpExpense_month;
        _tmpExpense_month = _cursor.getString(_cursorIndexOfExpenseMonth);
        _item.setExpense_month(_tmpExpense_month);
        final String _tmpExpense_time;
        _tmpExpense_time = _cursor.getString(_cursorIndexOfExpenseTime);
        _item.setExpense_time(_tmpExpense_time);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpIs_chargable;
        _tmpIs_chargable = _cursor.getInt(_cursorIndexOfIsChargable);
        _item.setIs_chargable(_tmpIs_chargable);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpSub_category_name;
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPayment_mode(_tmpPayment_mode);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpCategory_name1;
        _tmpCategory_name1 = _cursor.getString(_cursorIndexOfCategoryName1);
        _item.setCategory_name(_tmpCategory_name1);
        final String _tmpSub_category_name1;
        _tmpSub_category_name1 = _cursor.getString(_cursorIndexOfSubCategoryName1);
        _item.setSub_category_name(_tmpSub_category_name1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counterpart of fetchAllExpenseNonChargable using is_chargable equal to 0. Rows holding any
  // other value appear in neither list.
  @Override
  public List<tmpos_expense> fetchAllExpenseChargable() {
    // Same subqueries and column layout as the other joined lists, so the duplicated-name lookups
    // below behave the same way.
    final String _sql = "SELECT *,( SELECT tmpos_expense_category.category_name from tmpos_expense_category WHERE tmpos_expense_category.category_id=te.category_id) AS category_name,( SELECT tmpos_expense_sub_category.sub_category_name from tmpos_expense_sub_category WHERE tmpos_expense_sub_category.sub_category_id=te.sub_category_id) AS sub_category_name  FROM tmpos_expense as te WHERE te.is_chargable=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExpenseId = _cursor.getColumnIndexOrThrow("expense_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfExpenseDate = _cursor.getColumnIndexOrThrow("expense_date");
      final int _cursorIndexOfExpenseMonth = _cursor.getColumnIndexOrThrow("expense_month");
      final int _cursorIndexOfExpenseTime = _cursor.getColumnIndexOrThrow("expense_time");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIsChargable = _cursor.getColumnIndexOrThrow("is_chargable");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPaymentMode = _cursor.getColumnIndexOrThrow("payment_mode");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName1 = _cursor.getColumnIndexOrThrow("sub_category_name");
      final List<tmpos_expense> _result = new ArrayList<tmpos_expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense _item;
        _item = new tmpos_expense();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpense_id;
        _tmpExpense_id = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpense_id(_tmpExpense_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final int _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpense_date);
        final String _tmpExpense_month;
        _tmpExpense_month = _cursor.getString(_cursorIndexOfExpenseMonth);
        _item.setExpense_month(_tmpExpense_month);
        final String _tmpExpense_time;
        _tmpExpense_time = _cursor.getString(_cursorIndexOfExpenseTime);
        _item.setExpense_time(_tmpExpense_time);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpIs_chargable;
        _tmpIs_chargable = _cursor.getInt(_cursorIndexOfIsChargable);
        _item.setIs_chargable(_tmpIs_chargable);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpSub_category_name;
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPayment_mode(_tmpPayment_mode);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpCategory_name1;
        _tmpCategory_name1 = _cursor.getString(_cursorIndexOfCategoryName1);
        _item.setCategory_name(_tmpCategory_name1);
        final String _tmpSub_category_name1;
        _tmpSub_category_name1 = _cursor.getString(_cursorIndexOfSubCategoryName1);
        _item.setSub_category_name(_tmpSub_category_name1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Combines the is_chargable = 1 filter with the inclusive expense_date text range and returns
  // the rows with their looked-up names.
  @Override
  public List<tmpos_expense> fetchAllExpenseNonChargableFromToDate(String from_date,
      String to_date) {
    // order by id desc puts larger ids first: rows with ids 3, 9 and 5 come back as 9, 5, 3.
    final String _sql = "SELECT *,( SELECT tmpos_expense_category.category_name from tmpos_expense_category WHERE tmpos_expense_category.category_id=te.category_id) AS category_name,( SELECT tmpos_expense_sub_category.sub_category_name from tmpos_expense_sub_category WHERE tmpos_expense_sub_category.sub_category_id=te.sub_category_id) AS sub_category_name  FROM tmpos_expense as te WHERE te.is_chargable=1 AND expense_date BETWEEN ? AND ? order by id desc";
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
      final int _cursorIndexOfExpenseId = _cursor.getColumnIndexOrThrow("expense_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfExpenseDate = _cursor.getColumnIndexOrThrow("expense_date");
      final int _cursorIndexOfExpenseMonth = _cursor.getColumnIndexOrThrow("expense_month");
      final int _cursorIndexOfExpenseTime = _cursor.getColumnIndexOrThrow("expense_time");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIsChargable = _cursor.getColumnIndexOrThrow("is_chargable");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfSyncFlag = _cursor.getColumnIndexOrThrow("sync_flag");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPaymentMode = _cursor.getColumnIndexOrThrow("payment_mode");
      final int _cursorIndexOfField1 = _cursor.getColumnIndexOrThrow("field1");
      final int _cursorIndexOfField2 = _cursor.getColumnIndexOrThrow("field2");
      final int _cursorIndexOfField3 = _cursor.getColumnIndexOrThrow("field3");
      final int _cursorIndexOfField4 = _cursor.getColumnIndexOrThrow("field4");
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfSubCategoryName1 = _cursor.getColumnIndexOrThrow("sub_category_name");
      final List<tmpos_expense> _result = new ArrayList<tmpos_expense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense _item;
        _item = new tmpos_expense();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpExpense_id;
        _tmpExpense_id = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpense_id(_tmpExpense_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final int _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpExpense_date;
        _tmpExpense_date = _cursor.getString(_cursorIndexOfExpenseDate);
        _item.setExpense_date(_tmpExpense_date);
        final String _tmpExpense_month;
        _tmpExpense_month = _cursor.getString(_cursorIndexOfExpenseMonth);
        _item.setExpense_month(_tmpExpense_month);
        final String _tmpExpense_time;
        _tmpExpense_time = _cursor.getString(_cursorIndexOfExpenseTime);
        _item.setExpense_time(_tmpExpense_time);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpIs_chargable;
        _tmpIs_chargable = _cursor.getInt(_cursorIndexOfIsChargable);
        _item.setIs_chargable(_tmpIs_chargable);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpSub_category_name;
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final int _tmpSync_flag;
        _tmpSync_flag = _cursor.getInt(_cursorIndexOfSyncFlag);
        _item.setSync_flag(_tmpSync_flag);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpPayment_mode;
        _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.setPayment_mode(_tmpPayment_mode);
        final String _tmpField1;
        _tmpField1 = _cursor.getString(_cursorIndexOfField1);
        _item.setField1(_tmpField1);
        final String _tmpField2;
        _tmpField2 = _cursor.getString(_cursorIndexOfField2);
        _item.setField2(_tmpField2);
        final String _tmpField3;
        _tmpField3 = _cursor.getString(_cursorIndexOfField3);
        _item.setField3(_tmpField3);
        final String _tmpField4;
        _tmpField4 = _cursor.getString(_cursorIndexOfField4);
        _item.setField4(_tmpField4);
        final String _tmpCategory_name1;
        _tmpCategory_name1 = _cursor.getString(_cursorIndexOfCategoryName1);
        _item.setCategory_name(_tmpCategory_name1);
        final String _tmpSub_category_name1;
        _tmpSub_category_name1 = _cursor.getString(_cursorIndexOfSubCategoryName1);
        _item.setSub_category_name(_tmpSub_category_name1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sum for one exact expense_date, restricted to is_chargable = 1. Returns null when nothing
  // matches, including when today_date is null.
  @Override
  public Float getTodayExpenseAmountNonChargable(String today_date) {
    // Both conditions must hold; a date match on a row whose flag is 0 is left out.
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te WHERE expense_date=? and is_chargable=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Despite "Today" in its name, this sums over the inclusive date range from_date to to_date,
  // counting only rows with is_chargable = 0.
  @Override
  public Float getTodayExpenseAmountChargable(String from_date, String to_date) {
    // Same text-range rules as getTodayExpenseAmountFromToUptoDate, with the flag test added.
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te WHERE te.expense_date BETWEEN ? AND ? and is_chargable=0";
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
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Range sum for is_chargable = 1. It is the counterpart of getTodayExpenseAmountChargable and
  // handles its bounds and nulls in the same way.
  @Override
  public Float getTodayExpenseAmountNonChargable1(String from_date, String to_date) {
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te WHERE te.expense_date BETWEEN ? AND ? and is_chargable=1";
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
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums amounts for one user where the date lies in from_date to to_date and the time lies in
  // from_time to to_time. The two ranges are tested separately on each row, so across several days
  // only rows inside the same daily time window count, not one continuous span from the start
  // moment to the end moment.
  @Override
  public Float getTodayDateTimeExpenseAmountChargable(String from_date, String to_date,
      String from_time, String to_time, String Username) {
    // Both BETWEEN tests compare text, so times must share one fixed-width format. If from_time
    // sorts after to_time, as with a window that wraps past midnight, no row matches and the
    // result is null. Only rows with is_chargable = 0 and user_name equal to Username are counted.
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te WHERE (te.expense_date BETWEEN ? AND ?)AND(te.expense_time BETWEEN ?  AND ?) AND is_chargable=0 AND te.user_name=?";
    // Five placeholders, bound in this order below: the two dates, the two times, then the user
    // name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    // A null Username binds NULL, and user_name = NULL matches no row, so the sum comes back null.
    _argIndex = 5;
    if (Username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same five-argument filter as getTodayDateTimeExpenseAmountChargable but for is_chargable = 1,
  // so the two methods split a user's rows in a window by that flag.
  @Override
  public Float getTodayDateTimeExpenseAmountNonChargable(String from_date, String to_date,
      String from_time, String to_time, String Username) {
    // Differs from the previous query only in the flag value; any change to the date or time logic
    // has to be made in both.
    final String _sql = "SELECT sum(te.amount) from tmpos_expense as te WHERE (te.expense_date BETWEEN ? AND ?)AND(te.expense_time BETWEEN ?  AND ?) AND is_chargable=1 AND te.user_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    _argIndex = 5;
    if (Username == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Username);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Float _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getFloat(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
