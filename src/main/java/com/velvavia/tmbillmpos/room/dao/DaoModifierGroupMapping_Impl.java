/*
 * Inserts, deletes and reads rows of the TMpos_Modifier_Groups_Mapping table through the
 * RoomDatabase given to the constructor. The constructor prepares an insert adapter and a shared
 * DELETE statement that later calls reuse. Insert and delete each wrap one statement in their own
 * transaction. fetchAllCharges reads every row of this same table into new entity objects, keeping
 * NULL numeric columns as null.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups_Mapping;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DaoModifierGroupMapping over one RoomDatabase; the fields are fixed in the
 * constructor and shared by all calls.
 */
public final class DaoModifierGroupMapping_Impl implements DaoModifierGroupMapping {
  private final RoomDatabase __db;

  /**
   * Maps one entity onto the six-placeholder INSERT below and is reused on each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTMpos_Modifier_Groups_Mapping;

  /**
   * The compiled DELETE is handed out by acquire and must be given back by release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModifierGroupMapping;

  public DaoModifierGroupMapping_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTMpos_Modifier_Groups_Mapping = new EntityInsertionAdapter<TMpos_Modifier_Groups_Mapping>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind indexes 1 to 6; OR ABORT turns a constraint conflict into an
        // exception rather than a replace or skip.
        return "INSERT OR ABORT INTO `TMpos_Modifier_Groups_Mapping`(`id`,`idService`,`tmpos_id`,`store_id`,`modifier_id`,`modifier_group_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TMpos_Modifier_Groups_Mapping value) {
        // A null value is bound as SQL NULL; without this check, unboxing null for bindLong would
        // throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdService() == null) {
          stmt.bindNull(2);
        } else {
          // Index 2 is idService, the second entry in the column list.
          stmt.bindLong(2, value.getIdService());
        }
        if (value.getTmpos_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTmpos_id());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStore_id());
        }
        if (value.getModifier_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getModifier_id());
        }
        if (value.getModifier_group_id() == null) {
          stmt.bindNull(6);
        } else {
          // modifier_group_id, last in the column list, takes index 6.
          stmt.bindLong(6, value.getModifier_group_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllModifierGroupMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Having no WHERE clause, the DELETE empties the whole table.
        final String _query = "DELETE FROM TMpos_Modifier_Groups_Mapping";
        return _query;
      }
    };
  }

  @Override
  public Long insertModifierVariantsGroup(TMpos_Modifier_Groups_Mapping tmpos_charges) {
    // A throw from the insert skips setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      // The returned value is the row id SQLite assigned to the inserted row.
      long _result = __insertionAdapterOfTMpos_Modifier_Groups_Mapping.insertAndReturnId(tmpos_charges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllModifierGroupMapping() {
    // Release sits in finally after endTransaction, so the shared statement is returned even if
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModifierGroupMapping.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllModifierGroupMapping.release(_stmt);
    }
  }

  @Override
  public List<TMpos_Modifier_Groups_Mapping> fetchAllCharges() {
    final String _sql = "SELECT * FROM TMpos_Modifier_Groups_Mapping";
    // The argument count is 0 because the query has no placeholders; release in finally returns
    // the object to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once; a column missing from the table makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdService = _cursor.getColumnIndexOrThrow("idService");
      final int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfModifierId = _cursor.getColumnIndexOrThrow("modifier_id");
      final int _cursorIndexOfModifierGroupId = _cursor.getColumnIndexOrThrow("modifier_group_id");
      // Sized from the row count; an empty table gives an empty list.
      final List<TMpos_Modifier_Groups_Mapping> _result = new ArrayList<TMpos_Modifier_Groups_Mapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TMpos_Modifier_Groups_Mapping _item;
        _item = new TMpos_Modifier_Groups_Mapping();
        final Integer _tmpId;
        // getInt would turn NULL into 0, so NULL is tested first; a NULL id yields setId(null).
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdService;
        // Same guard for idService: a stored 7 becomes Integer 7, while NULL stays null.
        if (_cursor.isNull(_cursorIndexOfIdService)) {
          _tmpIdService = null;
        } else {
          _tmpIdService = _cursor.getInt(_cursorIndexOfIdService);
        }
        _item.setIdService(_tmpIdService);
        final String _tmpTmpos_id;
        // getString already returns null for NULL, so text columns skip the check.
        _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
        _item.setTmpos_id(_tmpTmpos_id);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final Integer _tmpModifier_id;
        if (_cursor.isNull(_cursorIndexOfModifierId)) {
          _tmpModifier_id = null;
        } else {
          _tmpModifier_id = _cursor.getInt(_cursorIndexOfModifierId);
        }
        _item.setModifier_id(_tmpModifier_id);
        final Integer _tmpModifier_group_id;
        if (_cursor.isNull(_cursorIndexOfModifierGroupId)) {
          _tmpModifier_group_id = null;
        } else {
          _tmpModifier_group_id = _cursor.getInt(_cursorIndexOfModifierGroupId);
        }
        _item.setModifier_group_id(_tmpModifier_group_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }
}
