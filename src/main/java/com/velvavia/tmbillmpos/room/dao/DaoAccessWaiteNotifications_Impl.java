/*
 * Implements the waiter-notification storage operations against a Room database. Inserts and the
 * delete-all each run in their own transaction, which commits only if the statement finishes
 * without throwing. The two fetch methods do not query right away. Each returns a LiveData that
 * runs its SELECT on the database's query executor. It registers an invalidation observer on the
 * notifications table, so any later write to that table makes the list re-query and re-emit. Every
 * method shares the one __db instance passed to the constructor.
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

import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessWaiteNotifications_Impl implements DaoAccessWaiteNotifications {
    // Every operation runs against this database, which supplies transactions, the query executor
    // and the invalidation tracker.
    private final RoomDatabase __db;

    // Built once in the constructor and reused by every insertNoti call to compile the INSERT and
    // bind an entity into it.
    private final EntityInsertionAdapter __insertionAdapterOfmposWaiterNotifications;

    // Holds one compiled DELETE that acquire hands out and release takes back, so repeated
    // deleteAllNoti calls reuse it instead of recompiling.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoti;

    public DaoAccessWaiteNotifications_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfmposWaiterNotifications = new EntityInsertionAdapter<mpos_waiter_notifications>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the row id itself: an
                // entity with id 0 gets the next rowid, while id 7 is stored as 7. OR IGNORE skips
                // a conflicting row instead of throwing.
                return "INSERT OR IGNORE INTO `mpos_waiter_notifications`(`id`,`store_id`,`table_id`,`Message`,`status`,`created_at`,`updated_at`,`username`,`table_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, mpos_waiter_notifications value) {
                // Positions 1 to 9 follow the column list of the INSERT above, so reordering
                // either side would put values into the wrong columns.
                stmt.bindLong(1, value.getId());
                // Nullable String fields bind SQL NULL explicitly; id and status are ints and are
                // bound directly.
                if (value.getStore_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStore_id());
                }
                if (value.getTable_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTable_id());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessage());
                }
                stmt.bindLong(5, value.getStatus());
                if (value.getCreated_at() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreated_at());
                }
                if (value.getUpdated_at() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdated_at());
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUsername());
                }
                if (value.getTable_name() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTable_name());
                }
            }
        };
        this.__preparedStmtOfDeleteAllNoti = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM mpos_waiter_notifications";
                return _query;
            }
        };
    }

    @Override
    public Long insertNoti(mpos_waiter_notifications mpos_waiter_notifications) {
        // If insertAndReturnId throws, setTransactionSuccessful is never reached and
        // endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
            long _result = __insertionAdapterOfmposWaiterNotifications.insertAndReturnId(mpos_waiter_notifications);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllNoti() {
        // The statement is acquired before the transaction and released only after endTransaction
        // in finally, so it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoti.acquire();
        __db.beginTransaction();
        try {
            // Removes rows of every store, not just one; any active fetch LiveData is then
            // invalidated and re-queries to an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllNoti.release(_stmt);
        }
    }

    @Override
    public LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(String store_id) {
        // Rows come back highest id first. A null store_id binds NULL, and store_id = NULL is
        // never true in SQL, so that call always yields an empty list.
        final String _sql = " SELECT c.* FROM mpos_waiter_notifications as c where store_id=?  order by c.id DESC";
        // Acquired once and kept for the LiveData's whole life because compute re-runs this same
        // bound statement on every invalidation; it is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (store_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, store_id);
        }
        // compute runs on the query executor rather than the caller's thread, first when the
        // returned LiveData gains an active observer and again after each invalidation.
        return new ComputableLiveData<List<mpos_waiter_notifications>>(__db.getQueryExecutor()) {
            // Kept in a field because the tracker holds observers only weakly; without this strong
            // reference the observer could be collected and updates would silently stop.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<mpos_waiter_notifications> compute() {
                // Registered lazily on the first compute and only once; later recomputes find the
                // field set and skip registration.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("mpos_waiter_notifications") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any committed write to the table, including insertNoti and
                            // deleteAllNoti, marks this data stale and schedules another compute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per run; getColumnIndexOrThrow
                    // throws if a name such as the capitalised "Message" does not match the
                    // table's column exactly.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
                    final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("Message");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
                    final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
                    final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
                    // Pre-sized to the row count; no matching rows gives an empty list, never
                    // null.
                    final List<mpos_waiter_notifications> _result = new ArrayList<mpos_waiter_notifications>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final mpos_waiter_notifications _item;
                        _item = new mpos_waiter_notifications();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpStore_id;
                        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                        _item.setStore_id(_tmpStore_id);
                        final String _tmpTable_id;
                        _tmpTable_id = _cursor.getString(_cursorIndexOfTableId);
                        _item.setTable_id(_tmpTable_id);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _item.setMessage(_tmpMessage);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpCreated_at;
                        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                        _item.setCreated_at(_tmpCreated_at);
                        final String _tmpUpdated_at;
                        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item.setUpdated_at(_tmpUpdated_at);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        _item.setUsername(_tmpUsername);
                        final String _tmpTable_name;
                        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
                        _item.setTable_name(_tmpTable_name);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws; the statement stays open
                    // for the next recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's shared pool only once this computable object is
                // garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(int status,
                                                                           String store_id) {
        // Same query as the store-only variant plus an equality on status; for example, status 0
        // matches only rows stored with 0, and a null store_id again matches nothing.
        final String _sql = " SELECT c.* FROM mpos_waiter_notifications as c where c.status=? AND store_id=?  order by c.id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Argument indexes are 1-based and follow the placeholder order: status first, then
        // store_id.
        _statement.bindLong(_argIndex, status);
        _argIndex = 2;
        if (store_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, store_id);
        }
        return new ComputableLiveData<List<mpos_waiter_notifications>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<mpos_waiter_notifications> compute() {
                // Same lazy, one-time weak registration as in the store-only variant, tied to this
                // LiveData's own observer field.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("mpos_waiter_notifications") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column order in the result does not matter because every value is read
                    // through these name-based indexes.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
                    final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
                    final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("Message");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
                    final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
                    final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
                    final List<mpos_waiter_notifications> _result = new ArrayList<mpos_waiter_notifications>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final mpos_waiter_notifications _item;
                        _item = new mpos_waiter_notifications();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpStore_id;
                        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                        _item.setStore_id(_tmpStore_id);
                        final String _tmpTable_id;
                        _tmpTable_id = _cursor.getString(_cursorIndexOfTableId);
                        _item.setTable_id(_tmpTable_id);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _item.setMessage(_tmpMessage);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpCreated_at;
                        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                        _item.setCreated_at(_tmpCreated_at);
                        final String _tmpUpdated_at;
                        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _item.setUpdated_at(_tmpUpdated_at);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        _item.setUsername(_tmpUsername);
                        final String _tmpTable_name;
                        _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
                        _item.setTable_name(_tmpTable_name);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor closes here while the statement stays bound for reuse until
                    // finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
