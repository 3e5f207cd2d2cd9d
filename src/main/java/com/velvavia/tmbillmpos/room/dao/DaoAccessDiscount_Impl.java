/*
 * Stores and reads discount rows in the tmpos_discount table through a Room database. The
 * constructor prepares one insert adapter and one shared delete statement, and each write method
 * runs inside its own transaction on the shared database. Reads go through fetchAllDiscount, which
 * returns LiveData. It re-runs its query on the database's query executor whenever the
 * invalidation tracker reports a change to tmpos_discount. So an insert or delete made here shows
 * up in any active observer without extra calls.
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

import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessDiscount_Impl implements DaoAccessDiscount {
  // Database shared by every method here; transactions, queries and the invalidation tracker all
  // come from it.
  private final RoomDatabase __db;

  // Builds the insert statement and maps a tmpos_discount's getters to its nine placeholders, in
  // column order.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_discount;

  // Reused DELETE statement; each use must acquire it and then release it so later calls can take
  // it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDiscounts;

  public DaoAccessDiscount_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_discount = new EntityInsertionAdapter<tmpos_discount>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; any other id is
        // inserted as given, and a row with a duplicate id is skipped without an error.
        return "INSERT OR IGNORE INTO `tmpos_discount`(`id`,`discount_name`,`discount_type`,`rate`,`active`,`status_flag`,`is_modifiable`,`product_groups`,`store_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_discount value) {
        // Placeholder 1 sits inside nullif(?, 0), so an id of 0 makes SQLite pick the row id,
        // while a nonzero id is kept.
        stmt.bindLong(1, value.getId());
        if (value.getDiscount_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDiscount_name());
        }
        if (value.getDiscount_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscount_type());
        }
        // The rate is written with bindDouble but read back with getFloat, so a stored value only
        // survives to float precision: 12.5 round-trips exactly, 0.1 comes back as the nearest
        // float.
        stmt.bindDouble(4, value.getRate());
        // These three flags are stored as integers and read back with getInt, so any int value is
        // kept as is.
        stmt.bindLong(5, value.getActive());
        stmt.bindLong(6, value.getStatus_flag());
        stmt.bindLong(7, value.getIs_modifiable());
        if (value.getProduct_groups() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProduct_groups());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStore_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDiscounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM tmpos_discount";
        return _query;
      }
    };
  }

  @Override
  public Long insertDiscounts(tmpos_discount tmpos_discount) {
    // If the insert throws, setTransactionSuccessful is never reached, so endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      // Because the query uses OR IGNORE, a clashing id inserts nothing rather than throwing; the
      // returned value is then not a new row's id.
      long _result = __insertionAdapterOftmpos_discount.insertAndReturnId(tmpos_discount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDiscounts() {
    // The statement is taken before the transaction and handed back in finally after
    // endTransaction, so it returns even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDiscounts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDiscounts.release(_stmt);
    }
  }

  @Override
  public LiveData<List<tmpos_discount>> fetchAllDiscount() {
    // Highest id first, so rows with larger ids lead the list.
    final String _sql = "SELECT * FROM tmpos_discount ORDER BY id DESC";
    // The query has no placeholders, hence zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Wraps the query so compute runs off the main thread and its list is posted to observers as
    // LiveData.
    return new ComputableLiveData<List<tmpos_discount>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_discount> compute() {
        // The observer is made on the first compute only; later recomputes reuse it instead of
        // registering again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_discount") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to tmpos_discount marks the data stale, and compute runs again to post
              // a fresh list.
              invalidate();
            }
          };
          // Registered weakly, so it stays alive only while this LiveData's field still points to
          // it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same acquired statement is run on every recompute; it is released only in finalize.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name once per run; a missing column makes getColumnIndexOrThrow
          // throw before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
          final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
          final int _cursorIndexOfIsModifiable = _cursor.getColumnIndexOrThrow("is_modifiable");
          final int _cursorIndexOfProductGroups = _cursor.getColumnIndexOrThrow("product_groups");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          // Sizing the list to the cursor's row count avoids growth; with no rows the method
          // returns an empty list, not null.
          final List<tmpos_discount> _result = new ArrayList<tmpos_discount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_discount _item;
            _item = new tmpos_discount();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpDiscount_name;
            _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
            _item.setDiscount_name(_tmpDiscount_name);
            final String _tmpDiscount_type;
            _tmpDiscount_type = _cursor.getString(_cursorIndexOfDiscountType);
            _item.setDiscount_type(_tmpDiscount_type);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            _item.setRate(_tmpRate);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final int _tmpStatus_flag;
            _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
            _item.setStatus_flag(_tmpStatus_flag);
            final int _tmpIs_modifiable;
            _tmpIs_modifiable = _cursor.getInt(_cursorIndexOfIsModifiable);
            _item.setIs_modifiable(_tmpIs_modifiable);
            final String _tmpProduct_groups;
            _tmpProduct_groups = _cursor.getString(_cursorIndexOfProductGroups);
            _item.setProduct_groups(_tmpProduct_groups);
            final String _tmpStore_id;
            _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            _item.setStore_id(_tmpStore_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay open for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing in finalize rather than after one query lets the statement serve every
        // recompute for the LiveData's lifetime.
        _statement.release();
      }
    }.getLiveData();
  }
}
