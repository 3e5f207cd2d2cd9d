/*
 * Implements the payment mode interface against a RoomDatabase with the same pattern as the order
 * type one: a cached insert adapter, a shared delete-all statement, and a pooled select mapped row
 * by row into tmpos_payment_mode objects. Writes run inside a transaction that is marked
 * successful only after the statement completes, so a thrown error leaves the table as it was.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_payment_mode;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoAccessPaymentMode_Impl implements DaoAccessPaymentMode {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOftmpos_payment_mode;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentMode;

    public DaoAccessPaymentMode_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOftmpos_payment_mode = new EntityInsertionAdapter<tmpos_payment_mode>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a conflicting row fail with an exception rather than be
                // skipped, so insertPaymentMode throws instead of returning. nullif(?, 0) writes
                // an id of 0 as NULL.
                return "INSERT OR ABORT INTO `tmpos_payment_mode`(`id`,`payment_name`,`store_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, tmpos_payment_mode value) {
                stmt.bindLong(1, value.getId());
                if (value.getPayment_name() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPayment_name());
                }
                if (value.getStore_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStore_id());
                }
            }
        };
        this.__preparedStmtOfDeleteAllPaymentMode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM tmpos_payment_mode";
                return _query;
            }
        };
    }

    @Override
    public Long insertPaymentMode(tmpos_payment_mode tmpos_payment_mode1) {
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is never reached, and endTransaction
            // in finally rolls the transaction back.
            long _result = __insertionAdapterOftmpos_payment_mode.insertAndReturnId(tmpos_payment_mode1);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllPaymentMode() {
        // The statement has no WHERE clause, so this removes the rows of every store at once.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentMode.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllPaymentMode.release(_stmt);
        }
    }

    @Override
    public List<tmpos_payment_mode> getAllPaymentmode() {
        // Reads every row with no store filter, unlike the order type read, so rows for all stores
        // come back together; an empty table gives an empty list.
        final String _sql = "SELECT * FROM tmpos_payment_mode";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfPaymentName = _cursor.getColumnIndexOrThrow("payment_name");
            final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
            // The list is sized from the cursor's row count up front, so it need not grow while it
            // fills.
            final List<tmpos_payment_mode> _result = new ArrayList<tmpos_payment_mode>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final tmpos_payment_mode _item;
                _item = new tmpos_payment_mode();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPayment_name;
                _tmpPayment_name = _cursor.getString(_cursorIndexOfPaymentName);
                _item.setPayment_name(_tmpPayment_name);
                final String _tmpStore_id;
                _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                _item.setStore_id(_tmpStore_id);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
