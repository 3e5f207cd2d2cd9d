/*
 * Room DAO for option and addon rows attached to a KOT item, each linked through kot_items_id. The
 * constructor prepares an insert adapter and three reusable UPDATE statements.
 * updateOptionCalculations rescales total, tax and quantity for the new quantity but leaves
 * option_total_with_tax as it was. One of the two tax methods has to run after it to rebuild that
 * column from the new values. Each write runs in its own transaction, and the fetch maps every
 * matching row into a new entity.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoAccessTmposKotOptionAddon_Impl implements DaoAccessTmposKotOptionAddon {
  private final RoomDatabase __db;

  /**
   * Binds a tmpos_kot_option_addon_items into a single INSERT OR ABORT with 14 columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_kot_option_addon_items;

  /**
   * These three shared statements are compiled once and reused, with acquire/release wrapped
   * around each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionCalculations;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionCalculationsForInclusiveTax;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOptionCalculationsForExclusivTax;

  public DaoAccessTmposKotOptionAddon_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_kot_option_addon_items = new EntityInsertionAdapter<tmpos_kot_option_addon_items>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database chooses the key; a nonzero id
        // that already exists aborts the insert.
        return "INSERT OR ABORT INTO `tmpos_kot_option_addon_items`(`id`,`kot_items_id`,`option_group_name`,`option_group_ref_id`,`option_ref_id`,`option_name`,`option_price`,`option_tax_amount`,`option_total`,`option_total_with_tax`,`option_qty`,`option_type`,`new_option_kot_id`,`item_ref_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_kot_option_addon_items value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKot_items_id());
        // The group name, group ref id and option name are the only nullable strings, so each one
        // is null-checked before binding.
        if (value.getOption_group_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOption_group_name());
        }
        if (value.getOption_group_ref_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOption_group_ref_id());
        }
        stmt.bindLong(5, value.getOption_ref_id());
        if (value.getOption_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOption_name());
        }
        // The float fields are bound with bindDouble, which widens them without losing value.
        stmt.bindDouble(7, value.getOption_price());
        stmt.bindDouble(8, value.getOption_tax_amount());
        stmt.bindDouble(9, value.getOption_total());
        stmt.bindDouble(10, value.getOption_total_with_tax());
        stmt.bindDouble(11, value.getOption_qty());
        stmt.bindLong(12, value.getOption_type());
        // new_option_kot_id and item_ref_id are stored as plain integers alongside the option's
        // own fields.
        stmt.bindLong(13, value.getNew_option_kot_id());
        stmt.bindLong(14, value.getItem_ref_id());
      }
    };
    this.__preparedStmtOfUpdateOptionCalculations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET expressions read the row's old values: with price 20, tax 3.6, qty 2 and a new
        // qty of 3, the row gets total 60, tax (3.6/2)*3 = 5.4 and qty 3. An old qty of 0 makes
        // the SQLite division return NULL.
        final String _query = "UPDATE tmpos_kot_option_addon_items SET option_total=option_price * ?,option_tax_amount=(option_tax_amount / option_qty) * ?,option_qty= ? WHERE kot_items_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOptionCalculationsForInclusiveTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Inclusive tax: the total with tax is set to option_total unchanged, for example 60 stays
        // 60.
        final String _query = "UPDATE tmpos_kot_option_addon_items SET option_total_with_tax=option_total WHERE kot_items_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOptionCalculationsForExclusivTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exclusive tax: the tax is added on top, so 60 + 5.4 gives 65.4; this must run after
        // updateOptionCalculations so that it sees the updated figures.
        final String _query = "UPDATE tmpos_kot_option_addon_items SET option_total_with_tax=option_total + option_tax_amount WHERE kot_items_id=?";
        return _query;
      }
    };
  }

  @Override
  public Long insertKotOptionAddonItems(tmpos_kot_option_addon_items tmpos_kot_option_addon_item) {
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the new row's id, which the method returns boxed.
      final long _result = __insertionAdapterOftmpos_kot_option_addon_items.insertAndReturnId(tmpos_kot_option_addon_item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful, for example when the insert throws, ending the
      // transaction rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public int updateOptionCalculations(int kot_item_id, float updated_qty) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionCalculations.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The same quantity is bound to the first three placeholders: the total multiplier, the tax
      // multiplier and the new qty.
      _stmt.bindDouble(_argIndex, updated_qty);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, updated_qty);
      _argIndex = 3;
      _stmt.bindDouble(_argIndex, updated_qty);
      _argIndex = 4;
      // Every option row of this KOT item is updated, and the return value is how many rows
      // matched.
      _stmt.bindLong(_argIndex, kot_item_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOptionCalculations.release(_stmt);
    }
  }

  @Override
  public int updateOptionCalculationsForInclusiveTax(int kot_item_id) {
    // The statement is released in finally after endTransaction, so the shared instance is
    // returned even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionCalculationsForInclusiveTax.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, kot_item_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOptionCalculationsForInclusiveTax.release(_stmt);
    }
  }

  @Override
  public int updateOptionCalculationsForExclusivTax(int kot_item_id) {
    // Same transaction and release pattern as the inclusive variant; only the SQL differs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOptionCalculationsForExclusivTax.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, kot_item_id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOptionCalculationsForExclusivTax.release(_stmt);
    }
  }

  @Override
  public List<tmpos_kot_option_addon_items> fetchAllKOTOptionlist(int kot_items_id1) {
    final String _sql = "SELECT * FROM tmpos_kot_option_addon_items where kot_items_id=?";
    // The 1 reserves a single bind slot, matching the one placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kot_items_id1);
    // Room's query call runs the statement and returns a cursor, which must be closed in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop, and getColumnIndexOrThrow fails fast
      // if a column is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKotItemsId = _cursor.getColumnIndexOrThrow("kot_items_id");
      final int _cursorIndexOfOptionGroupName = _cursor.getColumnIndexOrThrow("option_group_name");
      final int _cursorIndexOfOptionGroupRefId = _cursor.getColumnIndexOrThrow("option_group_ref_id");
      final int _cursorIndexOfOptionRefId = _cursor.getColumnIndexOrThrow("option_ref_id");
      final int _cursorIndexOfOptionName = _cursor.getColumnIndexOrThrow("option_name");
      final int _cursorIndexOfOptionPrice = _cursor.getColumnIndexOrThrow("option_price");
      final int _cursorIndexOfOptionTaxAmount = _cursor.getColumnIndexOrThrow("option_tax_amount");
      final int _cursorIndexOfOptionTotal = _cursor.getColumnIndexOrThrow("option_total");
      final int _cursorIndexOfOptionTotalWithTax = _cursor.getColumnIndexOrThrow("option_total_with_tax");
      final int _cursorIndexOfOptionQty = _cursor.getColumnIndexOrThrow("option_qty");
      final int _cursorIndexOfOptionType = _cursor.getColumnIndexOrThrow("option_type");
      final int _cursorIndexOfNewOptionKotId = _cursor.getColumnIndexOrThrow("new_option_kot_id");
      final int _cursorIndexOfItemRefId = _cursor.getColumnIndexOrThrow("item_ref_id");
      // The list is sized to the row count; when no rows match it is returned empty, never null.
      final List<tmpos_kot_option_addon_items> _result = new ArrayList<tmpos_kot_option_addon_items>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final tmpos_kot_option_addon_items _item;
        _item = new tmpos_kot_option_addon_items();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpKot_items_id;
        // kot_items_id is read as a long, while the other id columns are read as int.
        _tmpKot_items_id = _cursor.getLong(_cursorIndexOfKotItemsId);
        _item.setKot_items_id(_tmpKot_items_id);
        final String _tmpOption_group_name;
        _tmpOption_group_name = _cursor.getString(_cursorIndexOfOptionGroupName);
        _item.setOption_group_name(_tmpOption_group_name);
        final String _tmpOption_group_ref_id;
        _tmpOption_group_ref_id = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        _item.setOption_group_ref_id(_tmpOption_group_ref_id);
        final int _tmpOption_ref_id;
        _tmpOption_ref_id = _cursor.getInt(_cursorIndexOfOptionRefId);
        _item.setOption_ref_id(_tmpOption_ref_id);
        final String _tmpOption_name;
        _tmpOption_name = _cursor.getString(_cursorIndexOfOptionName);
        _item.setOption_name(_tmpOption_name);
        final float _tmpOption_price;
        _tmpOption_price = _cursor.getFloat(_cursorIndexOfOptionPrice);
        _item.setOption_price(_tmpOption_price);
        final float _tmpOption_tax_amount;
        _tmpOption_tax_amount = _cursor.getFloat(_cursorIndexOfOptionTaxAmount);
        _item.setOption_tax_amount(_tmpOption_tax_amount);
        final float _tmpOption_total;
        _tmpOption_total = _cursor.getFloat(_cursorIndexOfOptionTotal);
        _item.setOption_total(_tmpOption_total);
        final float _tmpOption_total_with_tax;
        _tmpOption_total_with_tax = _cursor.getFloat(_cursorIndexOfOptionTotalWithTax);
        _item.setOption_total_with_tax(_tmpOption_total_with_tax);
        final float _tmpOption_qty;
        _tmpOption_qty = _cursor.getFloat(_cursorIndexOfOptionQty);
        _item.setOption_qty(_tmpOption_qty);
        final int _tmpOption_type;
        _tmpOption_type = _cursor.getInt(_cursorIndexOfOptionType);
        _item.setOption_type(_tmpOption_type);
        final int _tmpNew_option_kot_id;
        _tmpNew_option_kot_id = _cursor.getInt(_cursorIndexOfNewOptionKotId);
        _item.setNew_option_kot_id(_tmpNew_option_kot_id);
        final int _tmpItem_ref_id;
        _tmpItem_ref_id = _cursor.getInt(_cursorIndexOfItemRefId);
        _item.setItem_ref_id(_tmpItem_ref_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
