/*
 * Room-backed implementation of DaoProductGroupMpos for the tmpos_product_groups table. The
 * constructor prepares a reusable insert adapter and a pooled DELETE statement. insertWallet and
 * deleteAllProductG each wrap their statement in a transaction that commits only when it runs
 * without throwing.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_product_groups;

@SuppressWarnings("unchecked")
public final class DaoProductGroupMpos_Impl implements DaoProductGroupMpos {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOftmpos_product_groups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductG;

  public DaoProductGroupMpos_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_product_groups = new EntityInsertionAdapter<tmpos_product_groups>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity still holding id 0 is inserted
        // with a NULL id; any other id is stored as given. OR ABORT makes a constraint conflict
        // throw.
        return "INSERT OR ABORT INTO `tmpos_product_groups`(`id`,`product_group_id`,`is_active`,`product_group_name`,`store_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_product_groups value) {
        // The three numeric fields are bound with bindLong and no null check; only the name and
        // the store id can become NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProduct_group_id());
        stmt.bindLong(3, value.getIs_active());
        if (value.getProduct_group_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduct_group_name());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStore_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProductG = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_product_groups";
        return _query;
      }
    };
  }

  @Override
  public Long insertWallet(tmpos_product_groups tmpos_wallet_obj) {
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports; a conflict throws, and the transaction then ends
      // without committing.
      final Long _result = __insertionAdapterOftmpos_product_groups.insertAndReturnId(tmpos_wallet_obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductG() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductG.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the compiled DELETE goes back to the pool only once the
      // delete has committed or rolled back.
      __preparedStmtOfDeleteAllProductG.release(_stmt);
    }
  }
}
