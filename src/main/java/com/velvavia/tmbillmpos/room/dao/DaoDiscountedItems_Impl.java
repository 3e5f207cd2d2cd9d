/*
 * Implements discount storage against a Room database. Inserts and the delete-all each run in
 * their own transaction. fetchDiscount runs its query synchronously on the calling thread and maps
 * at most one row into a discounted_items object. The insertion adapter and the delete statement
 * are built once in the constructor and reused by every call.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.discounted_items;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoDiscountedItems_Impl implements DaoDiscountedItems {
    private final RoomDatabase __db;

    // Compiles the INSERT once and binds each entity's twelve fields in column order.
    private final EntityInsertionAdapter __insertionAdapterOfdiscountedItems;

    // One reusable DELETE statement, handed out by acquire and returned by release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

    public DaoDiscountedItems_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfdiscountedItems = new EntityInsertionAdapter<discounted_items>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw, so insertTask never marks its
                // transaction successful and the insert is rolled back. nullif(?, 0) lets SQLite
                // assign the id when it is 0. desc, to and from are backquoted because they are
                // SQL keywords.
                return "INSERT OR ABORT INTO `discounted_items`(`id`,`on_qty`,`get_qty`,`discount_id`,`item_id_list`,`discount_name`,`percentage_off`,`has_restrictions`,`status`,`desc`,`to`,`from`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, discounted_items value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getOn_qty());
                stmt.bindLong(3, value.getGet_qty());
                stmt.bindLong(4, value.getDiscount_id());
                if (value.getItem_id_list() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getItem_id_list());
                }
                if (value.getDiscount_name() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiscount_name());
                }
                if (value.getPercentage_off() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPercentage_off());
                }
                final int _tmp;
                // The boolean is stored as an integer: true becomes 1 and false becomes 0,
                // matching the nonzero test used when reading it back.
                _tmp = value.getHas_restrictions() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                stmt.bindLong(9, value.getStatus());
                if (value.getDesc() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDesc());
                }
                if (value.getTo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTo());
                }
                if (value.getFrom() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFrom());
                }
            }
        };
        this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM discounted_items";
                return _query;
            }
        };
    }

    @Override
    public Long insertTask(discounted_items discounted_items) {
        // The transaction commits only if insertAndReturnId returns normally; an abort exception
        // propagates after endTransaction rolls back.
        __db.beginTransaction();
        try {
            // The new row id is boxed into the Long return value.
            long _result = __insertionAdapterOfdiscountedItems.insertAndReturnId(discounted_items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllItems() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so a failing delete still frees it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllItems.release(_stmt);
        }
    }

    @Override
    public discounted_items fetchDiscount(String itemref) {
        // Matches on the desc column, not on an id. When several rows match, only the first the
        // cursor yields is used, and with no ORDER BY which row that is is not fixed.
        final String _sql = "SELECT * FROM discounted_items where `desc`=? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null itemref binds NULL, and `desc` = NULL never matches, so the method returns null.
        if (itemref == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, itemref);
        }
        // Runs at once on the caller's thread, unlike the LiveData queries of the notifications
        // DAO.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfOnQty = _cursor.getColumnIndexOrThrow("on_qty");
            final int _cursorIndexOfGetQty = _cursor.getColumnIndexOrThrow("get_qty");
            final int _cursorIndexOfDiscountId = _cursor.getColumnIndexOrThrow("discount_id");
            final int _cursorIndexOfItemIdList = _cursor.getColumnIndexOrThrow("item_id_list");
            final int _cursorIndexOfDiscountName = _cursor.getColumnIndexOrThrow("discount_name");
            final int _cursorIndexOfPercentageOff = _cursor.getColumnIndexOrThrow("percentage_off");
            final int _cursorIndexOfHasRestrictions = _cursor.getColumnIndexOrThrow("has_restrictions");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
            final int _cursorIndexOfTo = _cursor.getColumnIndexOrThrow("to");
            final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
            final discounted_items _result;
            // No matching row leaves the cursor empty, and the method returns null rather than an
            // empty object.
            if (_cursor.moveToFirst()) {
                _result = new discounted_items();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpOn_qty;
                _tmpOn_qty = _cursor.getInt(_cursorIndexOfOnQty);
                _result.setOn_qty(_tmpOn_qty);
                final int _tmpGet_qty;
                _tmpGet_qty = _cursor.getInt(_cursorIndexOfGetQty);
                _result.setGet_qty(_tmpGet_qty);
                final int _tmpDiscount_id;
                _tmpDiscount_id = _cursor.getInt(_cursorIndexOfDiscountId);
                _result.setDiscount_id(_tmpDiscount_id);
                final String _tmpItem_id_list;
                _tmpItem_id_list = _cursor.getString(_cursorIndexOfItemIdList);
                _result.setItem_id_list(_tmpItem_id_list);
                final String _tmpDiscount_name;
                _tmpDiscount_name = _cursor.getString(_cursorIndexOfDiscountName);
                _result.setDiscount_name(_tmpDiscount_name);
                final String _tmpPercentage_off;
                _tmpPercentage_off = _cursor.getString(_cursorIndexOfPercentageOff);
                _result.setPercentage_off(_tmpPercentage_off);
                final boolean _tmpHas_restrictions;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasRestrictions);
                // Any nonzero stored value reads as true; for example, 2 becomes true and 0
                // becomes false.
                _tmpHas_restrictions = _tmp != 0;
                _result.setHas_restrictions(_tmpHas_restrictions);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final String _tmpDesc;
                _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                _result.setDesc(_tmpDesc);
                final String _tmpTo;
                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                _result.setTo(_tmpTo);
                final String _tmpFrom;
                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                _result.setFrom(_tmpFrom);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // This query runs only once, so the statement is released as soon as the cursor is
            // closed.
            _statement.release();
        }
    }
}
