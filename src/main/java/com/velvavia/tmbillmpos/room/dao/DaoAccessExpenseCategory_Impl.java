/*
 * Runs the expense category queries against a Room database. The constructor builds one insert
 * adapter and three shared statements, for rename, single delete and delete-all, and keeps them
 * for the life of this object. Each write acquires its statement, runs it in a transaction and
 * releases it in finally, so a failed write rolls back and still frees the statement.
 * fetchAllExpenseCategory reads once and returns a plain list that does not follow later changes.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_expense_category;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessExpenseCategory_Impl implements DaoAccessExpenseCategory {
  // Every method's queries and transactions run on this database.
  private final RoomDatabase __db;

  // Maps a category's id, name and store id to the three insert placeholders.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_expense_category;

  // The three statements below are built lazily and reused across calls; each must be released
  // after use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExpenseCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExpenseCategory;

  public DaoAccessExpenseCategory_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_expense_category = new EntityInsertionAdapter<tmpos_expense_category>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns one; a clashing nonzero id
        // makes OR ABORT throw.
        return "INSERT OR ABORT INTO `tmpos_expense_category`(`category_id`,`category_name`,`store_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_expense_category value) {
        // Binding category 0 leads to an auto-assigned id; category 7 is inserted as 7.
        stmt.bindLong(1, value.getCategory_id());
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStore_id());
        }
      }
    };
    this.__preparedStmtOfUpdateExpenseCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE tmpos_expense_category SET category_name =? WHERE category_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpenseCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM tmpos_expense_category WHERE category_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExpenseCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM tmpos_expense_category";
        return _query;
      }
    };
  }

  @Override
  public Long insertexpenseCategory(tmpos_expense_category tmpos_expense_category) {
    // A failed insert skips setTransactionSuccessful, so endTransaction undoes it before the
    // exception leaves.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOftmpos_expense_category.insertAndReturnId(tmpos_expense_category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateExpenseCategory(String category_name, int category_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpenseCategory.acquire();
    __db.beginTransaction();
    try {
      // Placeholders are numbered from 1 in the order they appear in the SQL: the name first, then
      // the id.
      int _argIndex = 1;
      // A null name is bound as SQL NULL, which clears the stored name instead of skipping the
      // update.
      if (category_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, category_name);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, category_id);
      // Rows changed, e.g. 1 for an existing id and 0 for an unknown one.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpenseCategory.release(_stmt);
    }
  }

  @Override
  public void deleteExpenseCategory(int category_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseCategory.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, category_id);
      // The count of deleted rows is dropped, so deleting an unknown id is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseCategory.release(_stmt);
    }
  }

  @Override
  public void deleteAllExpenseCategory() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExpenseCategory.acquire();
    __db.beginTransaction();
    try {
      // Removes every category in one statement, so the table is empty after commit.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExpenseCategory.release(_stmt);
    }
  }

  @Override
  public List<tmpos_expense_category> fetchAllExpenseCategory() {
    final String _sql = "SELECT * FROM tmpos_expense_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A one-off query on the calling thread; no invalidation observer is attached.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // An empty table gives an empty list, never null.
      final List<tmpos_expense_category> _result = new ArrayList<tmpos_expense_category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_expense_category _item;
        _item = new tmpos_expense_category();
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike a LiveData read, the statement is used once, so it is released as soon as the
      // cursor closes.
      _statement.release();
    }
  }
}
