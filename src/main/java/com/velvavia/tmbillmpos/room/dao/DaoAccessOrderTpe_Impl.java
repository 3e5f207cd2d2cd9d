/*
 * Implements the order type interface on a RoomDatabase by hand. The constructor builds one
 * reusable insert adapter and one shared delete statement, and each public method wraps its work
 * in a transaction or a pooled query. Inserts and deletes commit only when
 * setTransactionSuccessful runs before endTransaction, so an exception inside rolls the work back.
 * The read maps each cursor row onto a new tmpos_order_type.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoAccessOrderTpe_Impl implements DaoAccessOrderTpe {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOftmpos_order_type;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrderType;

    public DaoAccessOrderTpe_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOftmpos_order_type = new EntityInsertionAdapter<tmpos_order_type>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE skips a row that breaks a constraint instead of failing.
                // nullif(?, 0) stores a pri_id of 0 as NULL, so an unset id is not written as 0.
                return "INSERT OR IGNORE INTO `tmpos_order_type`(`pri_id`,`value`,`title`,`storeId`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, tmpos_order_type value) {
                stmt.bindLong(1, value.getPri_id());
                stmt.bindLong(2, value.getValue());
                // A null string must go through bindNull, since Android's bindString does not
                // accept null; storeId below follows the same rule.
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getStoreId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStoreId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllOrderType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM tmpos_order_type";
                return _query;
            }
        };
    }

    @Override
    public Long insertOrdertype(tmpos_order_type waiter_notifications) {
        __db.beginTransaction();
        try {
            // Android's executeInsert reports -1 when no row was inserted, which is what a skipped
            // conflicting row gives back here; otherwise the result is the new row id.
            long _result = __insertionAdapterOftmpos_order_type.insertAndReturnId(waiter_notifications);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllOrderType() {
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrderType.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllOrderType.release(_stmt);
        }
    }

    @Override
    public List<tmpos_order_type> fetchAllOrderTpe(String store_id) {
        // A null store id is bound as NULL, and storeId = NULL is never true in SQL, so null
        // yields an empty list rather than every row.
        final String _sql = " SELECT c.* FROM tmpos_order_type as c where storeId=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (store_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, store_id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, before the loop, so a missing column throws
            // here rather than partway through mapping.
            final int _cursorIndexOfPriId = _cursor.getColumnIndexOrThrow("pri_id");
            final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("storeId");
            final List<tmpos_order_type> _result = new ArrayList<tmpos_order_type>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final tmpos_order_type _item;
                _item = new tmpos_order_type();
                final int _tmpPri_id;
                _tmpPri_id = _cursor.getInt(_cursorIndexOfPriId);
                _item.setPri_id(_tmpPri_id);
                final int _tmpValue;
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                final String _tmpStoreId;
                _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
                _item.setStoreId(_tmpStoreId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen in finally, so an
            // exception while mapping leaks neither.
            _cursor.close();
            _statement.release();
        }
    }
}
