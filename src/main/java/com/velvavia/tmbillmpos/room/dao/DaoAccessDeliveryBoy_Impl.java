/*
 * Implements DaoAccessDeliveryBoy over a RoomDatabase with one insertion adapter and one shared
 * delete statement. Both are built in the constructor and reused by every call on this instance.
 * The insert and the delete each run in their own transaction, which commits only when the
 * statement completes without throwing. The store query binds its single argument into a pooled
 * query and copies each cursor row into a new tmpos_delivery_boy.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessDeliveryBoy_Impl implements DaoAccessDeliveryBoy {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOftmpos_delivery_boy;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDeliveryBoys;

  public DaoAccessDeliveryBoy_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_delivery_boy = new EntityInsertionAdapter<tmpos_delivery_boy>(__db) {
      @Override
      public String createQuery() {
        // pri_id passes through nullif, so a pri_id of 0 is stored as NULL and SQLite picks the
        // key when pri_id is the integer primary key; id is stored as given. OR IGNORE skips a row
        // that breaks a constraint without throwing.
        return "INSERT OR IGNORE INTO `tmpos_delivery_boy`(`pri_id`,`id`,`username`,`store_id`,`phone`,`name`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_delivery_boy value) {
        // Positions 1 to 7 follow the column order in createQuery. Each nullable string is bound
        // with bindNull when it is absent.
        stmt.bindLong(1, value.getPri_id());
        stmt.bindLong(2, value.getId());
        if (value.getUsername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUsername());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStore_id());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, value.getIs_active());
      }
    };
    this.__preparedStmtOfDeleteAllDeliveryBoys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_delivery_boy";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row. A skipped row still counts as a
  // successful transaction.
  @Override
  public Long insertDeliveryBoy(final tmpos_delivery_boy waiter_notifications) {
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOftmpos_delivery_boy.insertAndReturnId(waiter_notifications);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDeliveryBoys() {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDeliveryBoys.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDeliveryBoys.release(_stmt);
    }
  }

  // A null store_id binds NULL, and store_id = NULL is never true in SQL, so that call returns an
  // empty list rather than every row. Sorting uses id, not pri_id.
  @Override
  public List<tmpos_delivery_boy> fetchAllDeliveryBoy(String store_id) {
    final String _sql = " SELECT c.* FROM tmpos_delivery_boy as c where store_id=?  order by c.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (store_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, store_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Resolved once before the loop, so a missing column throws before any row is read.
      final int _cursorIndexOfPriId = _cursor.getColumnIndexOrThrow("pri_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      // Presized to the row count; no matching rows gives an empty list.
      final List<tmpos_delivery_boy> _result = new ArrayList<tmpos_delivery_boy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_delivery_boy _item;
        _item = new tmpos_delivery_boy();
        final int _tmpPri_id;
        _tmpPri_id = _cursor.getInt(_cursorIndexOfPriId);
        _item.setPri_id(_tmpPri_id);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUsername;
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        _item.setUsername(_tmpUsername);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpIs_active;
        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIs_active(_tmpIs_active);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed in finally, on both a normal return and an exception.
      _cursor.close();
      _statement.release();
    }
  }
}
