/*
 * Stores and reads option groups in the tmpos_option_groups table of a Room database, behind the
 * DaoAccessOptionGroup interface. It supports inserting one row, deleting every row, a LiveData
 * query of all rows, and two blocking lookups by ref_id. Writes run inside a transaction on the
 * shared __db and use helpers built once in the constructor: an insertion adapter for inserts and
 * a shared statement for the delete. Reads bind their argument into a pooled RoomSQLiteQuery, walk
 * the cursor, and copy each column into a new tmpos_option_groups through its setters. The
 * LiveData query recomputes whenever the invalidation tracker reports a change to the table.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_option_groups;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOptionGroup_Impl implements DaoAccessOptionGroup {
  private final RoomDatabase __db;

  // Binds the nine columns of a tmpos_option_groups in the order the INSERT lists them; it is
  // built once and reused by every call to insertOptionGroup.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_option_groups;

  // Holds one compiled bulk-delete statement that is shared, so each use must acquire it and then
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOptionGroup;

  public DaoAccessOptionGroup_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_option_groups = new EntityInsertionAdapter<tmpos_option_groups>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a constraint violation aborts this statement and throws instead of
        // replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `tmpos_option_groups`(`ref_id`,`title`,`description`,`min_selectable`,`max_selectable`,`active`,`item_ref_ids`,`is_addon`,`store_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_option_groups value) {
        // Positions 1 to 9 follow the column list in createQuery, and the int fields are bound as
        // longs. Each string field binds SQL NULL when its getter returns null, instead of passing
        // null to bindString.
        stmt.bindLong(1, value.getRef_id());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getMin_selectable());
        stmt.bindLong(5, value.getMax_selectable());
        stmt.bindLong(6, value.getActive());
        if (value.getItem_ref_ids() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItem_ref_ids());
        }
        stmt.bindLong(8, value.getIs_addon());
        if (value.getStore_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStore_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllOptionGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_option_groups";
        return _query;
      }
    };
  }

  @Override
  public Long insertOptionGroup(tmpos_option_groups optionGroup) {
    // If insertAndReturnId throws before setTransactionSuccessful, endTransaction in the finally
    // block rolls the insert back rather than committing it.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, which is boxed to Long on return.
      long _result = __insertionAdapterOftmpos_option_groups.insertAndReturnId(optionGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOptionGroup() {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOptionGroup.acquire();
    __db.beginTransaction();
    try {
      // Runs with no WHERE clause and removes every row; on an empty table it simply changes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOptionGroup.release(_stmt);
    }
  }

  @Override
  public LiveData<List<tmpos_option_groups>> fetchAllOptionGroup() {
    final String _sql = "SELECT * FROM tmpos_option_groups";
    // Takes a pooled query with zero bind arguments; it stays in use across recomputes and is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor when the LiveData becomes
    // active, and again after each invalidate().
    return new ComputableLiveData<List<tmpos_option_groups>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_option_groups> compute() {
        // Registers the observer lazily on the first compute and only once, since the field is
        // checked for null. It is added as a weak observer, so the tracker's reference alone does
        // not keep it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_option_groups") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any reported change to tmpos_option_groups marks the data stale, which re-runs
              // compute with the same statement and publishes a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same _statement runs on every recompute, so it is not released here, unlike in the
        // two blocking lookups.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are resolved by name once per query rather than once per row;
          // getColumnIndexOrThrow throws if the table lacks a column.
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("ref_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfMinSelectable = _cursor.getColumnIndexOrThrow("min_selectable");
          final int _cursorIndexOfMaxSelectable = _cursor.getColumnIndexOrThrow("max_selectable");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfItemRefIds = _cursor.getColumnIndexOrThrow("item_ref_ids");
          final int _cursorIndexOfIsAddon = _cursor.getColumnIndexOrThrow("is_addon");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<tmpos_option_groups> _result = new ArrayList<tmpos_option_groups>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_option_groups _item;
            _item = new tmpos_option_groups();
            final int _tmpRef_id;
            _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
            _item.setRef_id(_tmpRef_id);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpMin_selectable;
            _tmpMin_selectable = _cursor.getInt(_cursorIndexOfMinSelectable);
            _item.setMin_selectable(_tmpMin_selectable);
            final int _tmpMax_selectable;
            _tmpMax_selectable = _cursor.getInt(_cursorIndexOfMaxSelectable);
            _item.setMax_selectable(_tmpMax_selectable);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final String _tmpItem_ref_ids;
            // Nullable text columns come back as null from getString when the stored value is SQL
            // NULL, and that null passes straight to the setter.
            _tmpItem_ref_ids = _cursor.getString(_cursorIndexOfItemRefIds);
            _item.setItem_ref_ids(_tmpItem_ref_ids);
            final int _tmpIs_addon;
            _tmpIs_addon = _cursor.getInt(_cursorIndexOfIsAddon);
            _item.setIs_addon(_tmpIs_addon);
            final String _tmpStore_id;
            _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            _item.setStore_id(_tmpStore_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this ComputableLiveData is finalized, because compute may
        // reuse the statement any number of times before then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<tmpos_option_groups> fetchSpecificOptionGroup(String ref_id) {
    // Returns only rows with active=1 and is_addon=0 for the given ref_id.
    // fetchSpecificOptionGroup2 differs only in requiring is_addon=1.
    final String _sql = "SELECT * FROM tmpos_option_groups where ref_id=? AND active=1 AND is_addon=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ref_id binds SQL NULL, and because ref_id=NULL is never true in SQL, the method then
    // returns an empty list.
    if (ref_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ref_id);
    }
    // Runs synchronously on the calling thread and returns a snapshot that does not update later,
    // unlike fetchAllOptionGroup.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("ref_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMinSelectable = _cursor.getColumnIndexOrThrow("min_selectable");
      final int _cursorIndexOfMaxSelectable = _cursor.getColumnIndexOrThrow("max_selectable");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfItemRefIds = _cursor.getColumnIndexOrThrow("item_ref_ids");
      final int _cursorIndexOfIsAddon = _cursor.getColumnIndexOrThrow("is_addon");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // Rows are mapped column by column exactly as in fetchAllOptionGroup, giving one new object
      // per matching row.
      final List<tmpos_option_groups> _result = new ArrayList<tmpos_option_groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_option_groups _item;
        _item = new tmpos_option_groups();
        final int _tmpRef_id;
        _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        _item.setRef_id(_tmpRef_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpMin_selectable;
        _tmpMin_selectable = _cursor.getInt(_cursorIndexOfMinSelectable);
        _item.setMin_selectable(_tmpMin_selectable);
        final int _tmpMax_selectable;
        _tmpMax_selectable = _cursor.getInt(_cursorIndexOfMaxSelectable);
        _item.setMax_selectable(_tmpMax_selectable);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final String _tmpItem_ref_ids;
        _tmpItem_ref_ids = _cursor.getString(_cursorIndexOfItemRefIds);
        _item.setItem_ref_ids(_tmpItem_ref_ids);
        final int _tmpIs_addon;
        _tmpIs_addon = _cursor.getInt(_cursorIndexOfIsAddon);
        _item.setIs_addon(_tmpIs_addon);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps happen
      // even when mapping throws; _statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<tmpos_option_groups> fetchSpecificOptionGroup2(String ref_id) {
    // The is_addon=1 filter selects the add-on groups, the complement of fetchSpecificOptionGroup
    // among active rows with that ref_id. For example, an active group with is_addon=1 appears
    // here and not there.
    final String _sql = "SELECT * FROM tmpos_option_groups where ref_id=? AND active=1 AND is_addon=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in fetchSpecificOptionGroup, a null ref_id binds NULL and matches no row, so the method
    // returns an empty list.
    if (ref_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ref_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("ref_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMinSelectable = _cursor.getColumnIndexOrThrow("min_selectable");
      final int _cursorIndexOfMaxSelectable = _cursor.getColumnIndexOrThrow("max_selectable");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfItemRefIds = _cursor.getColumnIndexOrThrow("item_ref_ids");
      final int _cursorIndexOfIsAddon = _cursor.getColumnIndexOrThrow("is_addon");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final List<tmpos_option_groups> _result = new ArrayList<tmpos_option_groups>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_option_groups _item;
        _item = new tmpos_option_groups();
        final int _tmpRef_id;
        _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        _item.setRef_id(_tmpRef_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpMin_selectable;
        _tmpMin_selectable = _cursor.getInt(_cursorIndexOfMinSelectable);
        _item.setMin_selectable(_tmpMin_selectable);
        final int _tmpMax_selectable;
        _tmpMax_selectable = _cursor.getInt(_cursorIndexOfMaxSelectable);
        _item.setMax_selectable(_tmpMax_selectable);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final String _tmpItem_ref_ids;
        _tmpItem_ref_ids = _cursor.getString(_cursorIndexOfItemRefIds);
        _item.setItem_ref_ids(_tmpItem_ref_ids);
        final int _tmpIs_addon;
        _tmpIs_addon = _cursor.getInt(_cursorIndexOfIsAddon);
        _item.setIs_addon(_tmpIs_addon);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally keeps the query pool
      // balanced on both success and failure.
      _cursor.close();
      _statement.release();
    }
  }
}
