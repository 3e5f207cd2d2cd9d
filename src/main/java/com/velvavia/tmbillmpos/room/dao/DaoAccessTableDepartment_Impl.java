/*
 * Implements table department storage on a RoomDatabase: inserts and deletes run at once inside a
 * transaction, and both reads return LiveData backed by ComputableLiveData. Each read prepares its
 * query once, then reruns it on the database's query executor whenever the InvalidationTracker
 * reports a change to tmpos_table_department. That way an insert or delete through this class
 * pushes a fresh list to observers. The prepared statement lives as long as the returned LiveData
 * and is released only when that object is finalized.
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

import com.velvavia.tmbillmpos.room.room_model.tmpos_table_department;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class DaoAccessTableDepartment_Impl implements DaoAccessTableDepartment {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOftmpos_table_department;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTable;

    public DaoAccessTableDepartment_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOftmpos_table_department = new EntityInsertionAdapter<tmpos_table_department>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT throws on a constraint conflict, and nullif(?, 0) stores an id
                // of 0 as NULL.
                return "INSERT OR ABORT INTO `tmpos_table_department`(`id`,`store_id`,`department_name`,`is_active`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, tmpos_table_department value) {
                stmt.bindLong(1, value.getId());
                if (value.getStore_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStore_id());
                }
                if (value.getDepartment_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDepartment_name());
                }
                // is_active is bound as a number, not a boolean, and read back with getInt.
                stmt.bindLong(4, value.getIs_active());
            }
        };
        this.__preparedStmtOfDeleteAllTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM tmpos_table_department";
                return _query;
            }
        };
    }

    @Override
    public Long insertTableDepartment(tmpos_table_department tmpos_table_department1) {
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOftmpos_table_department.insertAndReturnId(tmpos_table_department1);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllTable() {
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back to its pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTable.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllTable.release(_stmt);
        }
    }

    @Override
    public LiveData<List<tmpos_table_department>> fetchAllTableDepartments(List<String> oids) {
        // Builds the IN list with one placeholder per id: for three ids the SQL ends in IN (?,?,?)
        // and the argument count is 3. A null list throws at oids.size() before any query is
        // built. An empty list gives IN (), which SQLite accepts and which matches no row.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM tmpos_table_department where id  IN (");
        final int _inputSize = oids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The 0 is the count of fixed arguments ahead of the list, and there are none.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds ids in list order from index 1, matching the placeholders left to right. A null
        // entry is bound as NULL, which no id equals.
        for (String _item : oids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Arguments are bound once, here and outside compute, so every recomputation reruns the
        // same ids and the list passed in is not read again.
        return new ComputableLiveData<List<tmpos_table_department>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<tmpos_table_department> compute() {
                // The observer is created on the first compute, not earlier, so nothing watches
                // the table until the LiveData is computed. The null check keeps it to one
                // registration.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("tmpos_table_department") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to the table marks this LiveData stale, and
                            // ComputableLiveData then runs compute again on the query executor.
                            invalidate();
                        }
                    };
                    // Registered weakly, so the tracker does not keep the observer, and through it
                    // this LiveData, alive. The _observer field holds the strong reference for as
                    // long as this object lives.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Runs on the executor thread, not the caller's. The cursor is closed in finally
                // each time, but the statement is kept for the next run.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
                    final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("department_name");
                    final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
                    // Each compute builds a new list, so observers receive a fresh list per change
                    // instead of a changed old one.
                    final List<tmpos_table_department> _result = new ArrayList<tmpos_table_department>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final tmpos_table_department _item_1;
                        _item_1 = new tmpos_table_department();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item_1.setId(_tmpId);
                        final String _tmpStore_id;
                        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                        _item_1.setStore_id(_tmpStore_id);
                        final String _tmpDepartment_name;
                        _tmpDepartment_name = _cursor.getString(_cursorIndexOfDepartmentName);
                        _item_1.setDepartment_name(_tmpDepartment_name);
                        final int _tmpIs_active;
                        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
                        _item_1.setIs_active(_tmpIs_active);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is given back only when the garbage collector finalizes
                // this object, since compute may need it again at any time until then.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<tmpos_table_department>> fetchAllTableDepartments() {
        // Same pattern as the filtered read but with no arguments, so the statement needs no
        // binding and returns the departments of all stores.
        final String _sql = "SELECT * FROM tmpos_table_department";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<tmpos_table_department>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<tmpos_table_department> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("tmpos_table_department") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // As above, each run opens a fresh cursor over the kept statement and closes it in
                // finally.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
                    final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("department_name");
                    final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
                    final List<tmpos_table_department> _result = new ArrayList<tmpos_table_department>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final tmpos_table_department _item;
                        _item = new tmpos_table_department();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpStore_id;
                        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                        _item.setStore_id(_tmpStore_id);
                        final String _tmpDepartment_name;
                        _tmpDepartment_name = _cursor.getString(_cursorIndexOfDepartmentName);
                        _item.setDepartment_name(_tmpDepartment_name);
                        final int _tmpIs_active;
                        _tmpIs_active = _cursor.getInt(_cursorIndexOfIsActive);
                        _item.setIs_active(_tmpIs_active);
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
}
