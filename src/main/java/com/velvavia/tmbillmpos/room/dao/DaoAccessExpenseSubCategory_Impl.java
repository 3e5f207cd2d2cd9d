/*
 * Stores and reads expense sub-category rows through a RoomDatabase, implementing
 * DaoAccessExpenseSubCategory. The constructor builds one insertion adapter and three reusable
 * statements (update, delete one, delete all). Each write method borrows its statement, runs it
 * inside a transaction on __db and hands it back afterwards. Each read acquires a pooled query,
 * binds any argument and maps every cursor row onto a new tmpos_expense_sub_category. All methods
 * share the single __db, so its transaction and statement pooling apply to every call.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_sub_category;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoAccessExpenseSubCategory_Impl implements DaoAccessExpenseSubCategory {
  /**
   * Database that every statement here is compiled against and every transaction is opened on; set
   * once in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and the mapping from entity getters to its four placeholders; used
   * only by insertexpenseSubCategory.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_expense_sub_category;

  /**
   * Compiled once and shared; the acquire/release pair in each method hands it out, so its
   * placeholders are rebound on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpenseSubCategory;

  public DaoAccessExpenseSubCategory_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_expense_sub_category = new EntityInsertionAdapter<tmpos_expense_sub_category>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so a new entity with a default id lets the table
        // assign the key when sub_category_id is its integer primary key. OR ABORT makes a key or
        // constraint clash throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `tmpos_expense_sub_category`(`sub_category_id`,`category_id`,`sub_category_name`,`store_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_expense_sub_category value) {
        stmt.bindLong(1, value.getSub_category_id());
        stmt.bindLong(2, value.getCategory_id());
        if (value.getSub_category_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_category_name());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStore_id());
        }
      }
    };
    this.__preparedStmtOfUpdateExpenseSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on both ids, so a sub-category id paired with a different category id changes
        // nothing.
        final String _query = "UPDATE tmpos_expense_sub_category SET sub_category_name =? WHERE sub_category_id=? AND category_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpenseSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_expense_sub_category WHERE sub_category_id=? AND category_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExpenseSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_expense_sub_category";
        return _query;
      }
    };
  }

  @Override
  public Long insertexpenseSubCategory(tmpos_expense_sub_category tmpos_expense_sub_category) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOftmpos_expense_sub_category.insertAndReturnId(tmpos_expense_sub_category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateExpenseSubCategory(String sub_category_name, int sub_category_id,
      int category_id) {
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so the shared statement goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseSubCategory.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (sub_category_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, sub_category_name);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, sub_category_id);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, category_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpenseSubCategory.release(_stmt);
    }
  }

  @Override
  public void deleteExpenseSubCategory(int sub_category_id, int category_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseSubCategory.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, sub_category_id);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, category_id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseSubCategory.release(_stmt);
    }
  }

  @Override
  public void deleteAllExpenseSubCategory() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpenseSubCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExpenseSubCategory.release(_stmt);
    }
  }

  @Override
  public List<tmpos_expense_sub_category> fetchAllExpenseSubCategory() {
    final String _sql = "SELECT * FROM tmpos_expense_sub_category";
    // Borrows a pooled query with zero arguments; it is released together with the cursor in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks one of these columns.
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // Pre-sized to the cursor's row count so the list does not grow while rows are added.
      final List<tmpos_expense_sub_category> _result = new ArrayList<tmpos_expense_sub_category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense_sub_category _item;
        _item = new tmpos_expense_sub_category();
        final int _tmpSub_category_id;
        // getInt is used without an isNull check, so a NULL in either id column reads as 0.
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpSub_category_name;
        // getString returns null for SQL NULL, so missing names and store ids come back as null
        // fields.
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<tmpos_expense_sub_category> fetchExpenseSubCategoryByCategory(int category_id) {
    final String _sql = "SELECT * FROM tmpos_expense_sub_category WHERE category_id=?";
    // One argument slot; category_id is bound to placeholder 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubCategoryId = _cursor.getColumnIndexOrThrow("sub_category_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfSubCategoryName = _cursor.getColumnIndexOrThrow("sub_category_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final List<tmpos_expense_sub_category> _result = new ArrayList<tmpos_expense_sub_category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense_sub_category _item;
        _item = new tmpos_expense_sub_category();
        final int _tmpSub_category_id;
        _tmpSub_category_id = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSub_category_id(_tmpSub_category_id);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpSub_category_name;
        _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        _item.setSub_category_name(_tmpSub_category_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
