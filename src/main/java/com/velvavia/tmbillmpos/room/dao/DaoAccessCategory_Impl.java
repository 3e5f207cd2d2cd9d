/*
 * Implements DaoAccessCategory against the Room database for the tmpos_category table, with one
 * insert, a delete-all, two observable queries and one blocking query. The constructor builds a
 * reusable insert adapter and a shared delete statement on the same database. Both writes run
 * inside begin, setTransactionSuccessful and end, so a thrown error rolls the change back. The two
 * LiveData queries bind their arguments once and recompute on the query executor whenever the
 * invalidation tracker reports a change to tmpos_category. Every query maps each cursor row,
 * column by column, into a new tmpos_category.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_category;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DaoAccessCategory_Impl implements DaoAccessCategory {
  /**
   * Database that owns every statement here; all transactions, queries and invalidation tracking
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Declared as a raw EntityInsertionAdapter; the constructor supplies the tmpos_category SQL and
   * binding, and the adapter is reused for each insertCaregory call.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_category;

  /**
   * Shared DELETE statement handed out by acquire and given back by release, so one compiled
   * statement serves repeated calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategory;

  public DaoAccessCategory_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_category = new EntityInsertionAdapter<tmpos_category>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement with an exception rather than
        // replace or skip the row. The nine columns are listed in the same order as bind indexes 1
        // to 9 below.
        return "INSERT OR ABORT INTO `tmpos_category`(`category_refid`,`category_name`,`description`,`active`,`img_url`,`parent_ref_id`,`category_sort`,`timings`,`store_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_category value) {
        // Indexes are 1-based and follow the column list; int fields bind as long, and each String
        // is checked first because bindString rejects null, so a null field is stored as SQL NULL.
        stmt.bindLong(1, value.getCategory_refid());
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getActive());
        if (value.getImg_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImg_url());
        }
        stmt.bindLong(6, value.getParent_ref_id());
        stmt.bindLong(7, value.getCategory_sort());
        if (value.getTimings() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimings());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStore_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every category row is removed, whatever its store_id.
        final String _query = "DELETE FROM tmpos_category";
        return _query;
      }
    };
  }

  @Override
  public Long insertCaregory(final tmpos_category tmpos_category) {
    // setTransactionSuccessful is reached only if the insert returns, so any exception makes
    // endTransaction roll back and nothing is written.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, boxed as Long.
      Long _result = __insertionAdapterOftmpos_category.insertAndReturnId(tmpos_category);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategory() {
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the shared statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<tmpos_category>> fetchAllCategory(List<String> cat_id) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at call time because its length depends on cat_id; for example, three
    // ids give "IN(?,?,?)" and are bound at indexes 1 to 3.
    _stringBuilder.append(" SELECT c.* FROM tmpos_category as c  where category_refid   IN(");
    // cat_id must not be null, since size() is called on it.
    final int _inputSize = cat_id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by c.category_sort ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : cat_id) {
      // A null id is bound as NULL, which under SQL comparison never equals a category_refid, so
      // it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query does not run here. compute runs on the database query executor when the LiveData
    // becomes active and again after each invalidation, reusing the same bound _statement each
    // time.
    return new ComputableLiveData<List<tmpos_category>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_category> compute() {
        // The observer is registered lazily on the first compute and only once; weak registration
        // keeps the tracker alone from holding this object alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // A reported change to tmpos_category marks the data stale and schedules a fresh
              // compute, so observers get the new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Positions are looked up by name on each run because SELECT c.* fixes no column order;
          // a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfCategoryRefid = _cursor.getColumnIndexOrThrow("category_refid");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
          final int _cursorIndexOfParentRefId = _cursor.getColumnIndexOrThrow("parent_ref_id");
          final int _cursorIndexOfCategorySort = _cursor.getColumnIndexOrThrow("category_sort");
          final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          // Presized to the row count; rows already arrive in category_sort order from the SQL.
          final List<tmpos_category> _result = new ArrayList<tmpos_category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_category _item_1;
            _item_1 = new tmpos_category();
            final int _tmpCategory_refid;
            _tmpCategory_refid = _cursor.getInt(_cursorIndexOfCategoryRefid);
            _item_1.setCategory_refid(_tmpCategory_refid);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            _item_1.setCategory_name(_tmpCategory_name);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item_1.setDescription(_tmpDescription);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item_1.setActive(_tmpActive);
            final String _tmpImg_url;
            _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
            _item_1.setImg_url(_tmpImg_url);
            final int _tmpParent_ref_id;
            _tmpParent_ref_id = _cursor.getInt(_cursorIndexOfParentRefId);
            _item_1.setParent_ref_id(_tmpParent_ref_id);
            final int _tmpCategory_sort;
            _tmpCategory_sort = _cursor.getInt(_cursorIndexOfCategorySort);
            _item_1.setCategory_sort(_tmpCategory_sort);
            final String _tmpTimings;
            _tmpTimings = _cursor.getString(_cursorIndexOfTimings);
            _item_1.setTimings(_tmpTimings);
            final String _tmpStore_id;
            _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            _item_1.setStore_id(_tmpStore_id);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed on every path, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this object is finalized, because every recompute reuses the
        // statement.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<tmpos_category>> fetchAllCategory() {
    // Same mapping as the filtered variant but over all rows, sorted ascending by category_sort;
    // with no arguments the statement is acquired with zero bind slots.
    final String _sql = "SELECT c.* FROM tmpos_category as c  order by c.category_sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<tmpos_category>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_category> compute() {
        // Same one-time, lazy observer registration as the filtered query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategoryRefid = _cursor.getColumnIndexOrThrow("category_refid");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
          final int _cursorIndexOfParentRefId = _cursor.getColumnIndexOrThrow("parent_ref_id");
          final int _cursorIndexOfCategorySort = _cursor.getColumnIndexOrThrow("category_sort");
          final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          // An empty table yields an empty list, not null.
          final List<tmpos_category> _result = new ArrayList<tmpos_category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_category _item;
            _item = new tmpos_category();
            final int _tmpCategory_refid;
            _tmpCategory_refid = _cursor.getInt(_cursorIndexOfCategoryRefid);
            _item.setCategory_refid(_tmpCategory_refid);
            final String _tmpCategory_name;
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategory_name(_tmpCategory_name);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final String _tmpImg_url;
            _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
            _item.setImg_url(_tmpImg_url);
            final int _tmpParent_ref_id;
            _tmpParent_ref_id = _cursor.getInt(_cursorIndexOfParentRefId);
            _item.setParent_ref_id(_tmpParent_ref_id);
            final int _tmpCategory_sort;
            _tmpCategory_sort = _cursor.getInt(_cursorIndexOfCategorySort);
            _item.setCategory_sort(_tmpCategory_sort);
            final String _tmpTimings;
            _tmpTimings = _cursor.getString(_cursorIndexOfTimings);
            _item.setTimings(_tmpTimings);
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
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Blocking variant: runs on the calling thread and returns the list directly instead of through
   * LiveData.
   */
  @Override
  public List<tmpos_category> fetchAllCategory1(List<String> cat_id) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tmpos_category where category_refid  IN(");
    final int _inputSize = cat_id.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike the LiveData query, this keeps only rows whose parent_ref_id is 0 and sorts by
    // category_name; for ids ["4","7"] the SQL ends "IN(?,?)  AND parent_ref_id==0 order by
    // category_name ASC".
    _stringBuilder.append(")  AND parent_ref_id==0 order by category_name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : cat_id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs once, so the statement is released right after the cursor is closed, unlike
    // the LiveData variants.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryRefid = _cursor.getColumnIndexOrThrow("category_refid");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfParentRefId = _cursor.getColumnIndexOrThrow("parent_ref_id");
      final int _cursorIndexOfCategorySort = _cursor.getColumnIndexOrThrow("category_sort");
      final int _cursorIndexOfTimings = _cursor.getColumnIndexOrThrow("timings");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final List<tmpos_category> _result = new ArrayList<tmpos_category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_category _item_1;
        _item_1 = new tmpos_category();
        final int _tmpCategory_refid;
        _tmpCategory_refid = _cursor.getInt(_cursorIndexOfCategoryRefid);
        _item_1.setCategory_refid(_tmpCategory_refid);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item_1.setCategory_name(_tmpCategory_name);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item_1.setDescription(_tmpDescription);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item_1.setActive(_tmpActive);
        final String _tmpImg_url;
        _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
        _item_1.setImg_url(_tmpImg_url);
        final int _tmpParent_ref_id;
        _tmpParent_ref_id = _cursor.getInt(_cursorIndexOfParentRefId);
        _item_1.setParent_ref_id(_tmpParent_ref_id);
        final int _tmpCategory_sort;
        _tmpCategory_sort = _cursor.getInt(_cursorIndexOfCategorySort);
        _item_1.setCategory_sort(_tmpCategory_sort);
        final String _tmpTimings;
        _tmpTimings = _cursor.getString(_cursorIndexOfTimings);
        _item_1.setTimings(_tmpTimings);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item_1.setStore_id(_tmpStore_id);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
