/*
 * Room DAO for Tmpos_Multiprice_Setting rows, each holding a store id and a settings string.
 * Inserting runs inside a transaction and returns the new row id. The fetch returns the settings
 * text of the first row whose store_id matches, or null when none matches.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.Tmpos_Multiprice_Setting;

@SuppressWarnings("unchecked")
public final class DaoAccessTmpos_Multiprice_Setting_Impl implements DaoAccessTmpos_Multiprice_Setting {
  private final RoomDatabase __db;

  /**
   * Maps the entity's id, store_id and settings onto a three-column INSERT OR ABORT.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTmpos_Multiprice_Setting;

  public DaoAccessTmpos_Multiprice_Setting_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTmpos_Multiprice_Setting = new EntityInsertionAdapter<Tmpos_Multiprice_Setting>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif around the id, so an id of 0 is inserted as 0 rather than left for
        // the database to assign.
        return "INSERT OR ABORT INTO `Tmpos_Multiprice_Setting`(`id`,`store_id`,`settings`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tmpos_Multiprice_Setting value) {
        stmt.bindLong(1, value.getId());
        // store_id and settings may be null; each one is bound as SQL NULL in that case.
        if (value.getStore_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStore_id());
        }
        if (value.getSettings() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSettings());
        }
      }
    };
  }

  @Override
  public Long insertMultiSetting(Tmpos_Multiprice_Setting tmpos_kot_option_addon_item) {
    __db.beginTransaction();
    try {
      // If the insert throws, the transaction ends without being marked successful, so nothing is
      // kept.
      final long _result = __insertionAdapterOfTmpos_Multiprice_Setting.insertAndReturnId(tmpos_kot_option_addon_item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String fetchMultiPrice(String store_id) {
    // There is no ORDER BY, so if several rows share the store_id, whichever row SQLite returns
    // first decides the result.
    final String _sql = "SELECT settings FROM Tmpos_Multiprice_Setting where store_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null store_id is bound as NULL, and store_id = NULL never matches in SQL, so the result is
    // null.
    if (store_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, store_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // The method returns null when no row matches, so callers must handle a null settings
      // string.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
