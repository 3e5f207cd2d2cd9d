/*
 * Stores, clears and lists rows of the TModifier_Group_Items_Mapping table through the
 * RoomDatabase handed to the constructor. The constructor builds an insert adapter and a shared
 * DELETE statement once, and the methods reuse them on later calls. Insert and delete each run one
 * statement inside their own transaction. The read runs a plain SELECT * and copies every cursor
 * row into a new entity object, keeping NULL numeric columns as null.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.TModifier_Group_Items_Mapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DaoModifierGroupItemsMapping against one RoomDatabase; all three fields are set once
 * in the constructor and shared by every call.
 */
public final class DaoModifierGroupItemsMapping_Impl implements DaoModifierGroupItemsMapping {
  private final RoomDatabase __db;

  /**
   * Binds one entity into a nine-placeholder INSERT and is reused for each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTModifier_Group_Items_Mapping;

  /**
   * Holds one compiled DELETE that acquire hands out and release takes back, so repeated deletes
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModifierGroupItemMapping;

  public DaoModifierGroupItemsMapping_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTModifier_Group_Items_Mapping = new EntityInsertionAdapter<TModifier_Group_Items_Mapping>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement with
        // an exception instead of replacing or skipping the row; the column order here fixes bind
        // indexes 1 to 9 below.
        return "INSERT OR ABORT INTO `TModifier_Group_Items_Mapping`(`id`,`tmpos_id`,`store_id`,`menu_id`,`group_id`,`item_id`,`short_code`,`item_name`,`rank`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TModifier_Group_Items_Mapping value) {
        // Each nullable field is checked first so that null becomes SQL NULL; unboxing a null
        // value for bindLong would throw NullPointerException instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTmpos_id() == null) {
          stmt.bindNull(2);
        } else {
          // Index 2 matches tmpos_id, the second column in the INSERT list; text columns go
          // through bindString.
          stmt.bindString(2, value.getTmpos_id());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStore_id());
        }
        if (value.getMenu_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMenu_id());
        }
        if (value.getGroup_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGroup_id());
        }
        if (value.getItem_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getItem_id());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShort_code());
        }
        if (value.getItem_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItem_name());
        }
        if (value.getRank() == null) {
          stmt.bindNull(9);
        } else {
          // Numeric fields are widened to long for binding; the read below narrows them back with
          // getInt.
          stmt.bindLong(9, value.getRank());
        }
      }
    };
    this.__preparedStmtOfDeleteAllModifierGroupItemMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is removed.
        final String _query = "DELETE FROM TModifier_Group_Items_Mapping";
        return _query;
      }
    };
  }

  @Override
  public Long insertModifierGroupItemMapping(TModifier_Group_Items_Mapping tmpos_charges) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row id of the new row, which is boxed to Long on
      // return.
      long _result = __insertionAdapterOfTModifier_Group_Items_Mapping.insertAndReturnId(tmpos_charges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllModifierGroupItemMapping() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModifierGroupItemMapping.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllModifierGroupItemMapping.release(_stmt);
    }
  }

  @Override
  public List<TModifier_Group_Items_Mapping> getModifierGroupList() {
    final String _sql = "SELECT * FROM TModifier_Group_Items_Mapping";
    // There are zero bind arguments because the SQL has no placeholders; the pooled query object
    // goes back through release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, so the table schema and these names must
      // agree.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menu_id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<TModifier_Group_Items_Mapping> _result = new ArrayList<TModifier_Group_Items_Mapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TModifier_Group_Items_Mapping _item;
        _item = new TModifier_Group_Items_Mapping();
        final Integer _tmpId;
        // isNull is checked because getInt returns 0 for NULL; for example, a row whose id is NULL
        // gives setId(null), not setId(0).
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTmpos_id;
        // Text columns need no check, because getString returns null for a NULL value.
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final Integer _tmpMenu_id;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenu_id = null;
        } else {
          _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        }
        _item.setMenu_id(_tmpMenu_id);
        final Integer _tmpGroup_id;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroup_id = null;
        } else {
          _tmpGroup_id = _cursor.getInt(_cursorIndexOfGroupId);
        }
        _item.setGroup_id(_tmpGroup_id);
        final Integer _tmpItem_id;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItem_id = null;
        } else {
          _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        }
        _item.setItem_id(_tmpItem_id);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.setItem_name(_tmpItem_name);
        final Integer _tmpRank;
        // Same guard for rank: a stored 3 becomes Integer 3, while a NULL rank stays null.
        if (_cursor.isNull(_cursorIndexOfRank)) {
          _tmpRank = null;
        } else {
          _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        }
        _item.setRank(_tmpRank);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed in finally, even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
