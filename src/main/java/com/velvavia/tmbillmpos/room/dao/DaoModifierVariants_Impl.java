/*
 * Stores, clears and reads modifier-variant rows in the TMpos_Modifier_Variant table, using the
 * one RoomDatabase passed to the constructor. The constructor builds two reusable statement
 * holders, an insert adapter and a delete-all statement. The write methods borrow these inside
 * their own transactions. Both readers run a one-argument SELECT, map each cursor row into a new
 * TMpos_Modifier_Variant through its setters, and return the rows as a list. They differ only in
 * filtering by modifier_id or by id.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant;

import java.util.ArrayList;
import java.util.List;

public final class DaoModifierVariants_Impl implements DaoModifierVariants {
    /**
     * Database that every query and transaction in this class runs against; the two statement
     * holders below are built on it as well.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT statement and the binder that copies an entity's twelve fields into it;
     * every call to insertModifierVariants reuses it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTMpos_Modifier_Variant;

    /**
     * Reusable compiled DELETE: acquire hands out the cached statement, or a fresh one if that is
     * already in use, and release gives it back.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllModifierVariants;

    public DaoModifierVariants_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTMpos_Modifier_Variant = new EntityInsertionAdapter<TMpos_Modifier_Variant>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail the
                // statement with an exception instead of replacing or skipping the row. The twelve
                // placeholders are numbered 1 to 12 in the order of this column list, and the bind
                // method must follow that order exactly.
                return "INSERT OR ABORT INTO `TMpos_Modifier_Variant`(`id`,`tmpos_id`,`store_id`,`modifier_id`,`menu_id`,`rank`,`variant_id`,`title`,`price`,`item_id`,`short_code`,`default_selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TMpos_Modifier_Variant value) {
                // Each nullable getter is checked first, so a missing value is stored as SQL NULL
                // instead of throwing on unboxing; id goes to placeholder 1, tmpos_id to 2, and so
                // on through default_selected at 12.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId().intValue());
                }
                if (value.getTmpos_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTmpos_id());
                }
                if (value.getStore_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStore_id());
                }
                if (value.getModifier_id() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getModifier_id().intValue());
                }
                if (value.getMenu_id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getMenu_id().intValue());
                }
                if (value.getRank() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getRank().intValue());
                }
                if (value.getVariant_id() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getVariant_id());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTitle());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(9);
                } else {
                    // The price is taken as a float and widened to double for binding; a price of
                    // 12.5 is bound as 12.5 and read back later with getFloat.
                    stmt.bindDouble(9, value.getPrice().floatValue());
                }
                if (value.getItem_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getItem_id().intValue());
                }
                if (value.getShort_code() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getShort_code());
                }
                if (value.getDefault_selected() == null) {
                    stmt.bindNull(12);
                } else {
                    // default_selected is stored as an integer column: a value of 1 is written as
                    // 1, and an unset value as NULL.
                    stmt.bindLong(12, value.getDefault_selected().intValue());
                }
            }
        };
        // Removes every row of the table, as the statement has no WHERE clause.
        this.__preparedStmtOfDeleteAllModifierVariants = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TMpos_Modifier_Variant";
            }
        };
    }

    @Override
    public Long insertModifierVariants(TMpos_Modifier_Variant tmpos_charges) {
        // The insert runs in its own transaction. If insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        this.__db.beginTransaction();
        try {
            // Yields the SQLite row ID of the new row; the primitive long is boxed to Long on
            // return.
            long _result = this.__insertionAdapterOfTMpos_Modifier_Variant.insertAndReturnId(tmpos_charges);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAllModifierVariants() {
        // The statement is acquired before the transaction starts and released in the finally
        // block after endTransaction, so it goes back to the holder even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllModifierVariants.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAllModifierVariants.release(_stmt);
        }
    }

    @Override
    public List<TMpos_Modifier_Variant> fetchModifiersVariants(Integer mod_id) {
        // Declared outside the loop but assigned on both branches for every row, so no row carries
        // over the previous row's id.
        Integer _tmpId;
        // The query object is borrowed from Room's pool with one argument slot. It must be
        // released after the cursor is closed, which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TMpos_Modifier_Variant where  modifier_id=?", 1);
        int _argIndex = 1;
        // A null mod_id binds NULL. Since modifier_id = NULL is never true in SQL, the result is
        // then an empty list, not the rows whose modifier_id is NULL.
        if (mod_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, mod_id.intValue());
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is absent from the SELECT * result.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
            int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
            int _cursorIndexOfModifierId = _cursor.getColumnIndexOrThrow("modifier_id");
            int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menu_id");
            int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
            int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
            int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
            int _cursorIndexOfDefaultSelected = _cursor.getColumnIndexOrThrow("default_selected");
            // Sized to the row count up front; zero matching rows yield an empty list, never null.
            List<TMpos_Modifier_Variant> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TMpos_Modifier_Variant _item = new TMpos_Modifier_Variant();
                // Numeric columns are tested with isNull because getInt and getFloat return 0 for
                // NULL, so a row with a NULL rank gives rank null, not 0. String columns are read
                // with getString without that check.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                String _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
                _item.setTmpos_id(_tmpTmpos_id);
                String _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                _item.setStore_id(_tmpStore_id);
                _item.setModifier_id(_cursor.isNull(_cursorIndexOfModifierId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfModifierId)));
                _item.setMenu_id(_cursor.isNull(_cursorIndexOfMenuId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMenuId)));
                _item.setRank(_cursor.isNull(_cursorIndexOfRank) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRank)));
                String _tmpVariant_id = _cursor.getString(_cursorIndexOfVariantId);
                _item.setVariant_id(_tmpVariant_id);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                _item.setPrice(_cursor.isNull(_cursorIndexOfPrice) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfPrice)));
                _item.setItem_id(_cursor.isNull(_cursorIndexOfItemId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfItemId)));
                String _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
                _item.setShort_code(_tmpShort_code);
                _item.setDefault_selected(_cursor.isNull(_cursorIndexOfDefaultSelected) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDefaultSelected)));
                // Rows are appended in the order the cursor returns them; the query has no ORDER
                // BY.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TMpos_Modifier_Variant> fetchModifiersVariants1(Integer mod_id) {
        Integer _tmpId;
        // Same mapping as fetchModifiersVariants, but the single argument is matched against the
        // id column, not modifier_id. Despite the parameter name, it looks up rows by their own
        // id.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TMpos_Modifier_Variant where  id=?", 1);
        int _argIndex = 1;
        // A null argument binds NULL, and since id = NULL never matches, the call then returns an
        // empty list.
        if (mod_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, mod_id.intValue());
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfTmposId = _cursor.getColumnIndexOrThrow("tmpos_id");
            int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
            int _cursorIndexOfModifierId = _cursor.getColumnIndexOrThrow("modifier_id");
            int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menu_id");
            int _cursorIndexOfRank = _cursor.getColumnIndexOrThrow("rank");
            int _cursorIndexOfVariantId = _cursor.getColumnIndexOrThrow("variant_id");
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
            int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
            int _cursorIndexOfDefaultSelected = _cursor.getColumnIndexOrThrow("default_selected");
            // An empty list comes back when no row has the given id.
            List<TMpos_Modifier_Variant> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                TMpos_Modifier_Variant _item = new TMpos_Modifier_Variant();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                String _tmpTmpos_id = _cursor.getString(_cursorIndexOfTmposId);
                _item.setTmpos_id(_tmpTmpos_id);
                String _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
                _item.setStore_id(_tmpStore_id);
                _item.setModifier_id(_cursor.isNull(_cursorIndexOfModifierId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfModifierId)));
                _item.setMenu_id(_cursor.isNull(_cursorIndexOfMenuId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfMenuId)));
                _item.setRank(_cursor.isNull(_cursorIndexOfRank) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfRank)));
                String _tmpVariant_id = _cursor.getString(_cursorIndexOfVariantId);
                _item.setVariant_id(_tmpVariant_id);
                String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                _item.setPrice(_cursor.isNull(_cursorIndexOfPrice) ? null : Float.valueOf(_cursor.getFloat(_cursorIndexOfPrice)));
                _item.setItem_id(_cursor.isNull(_cursorIndexOfItemId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfItemId)));
                String _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
                _item.setShort_code(_tmpShort_code);
                _item.setDefault_selected(_cursor.isNull(_cursorIndexOfDefaultSelected) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfDefaultSelected)));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, on both the normal return
            // and the exception path.
            _cursor.close();
            _statement.release();
        }
    }
}
