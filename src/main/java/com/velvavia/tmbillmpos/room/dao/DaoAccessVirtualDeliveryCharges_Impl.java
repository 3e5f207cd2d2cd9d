/*
 * Keeps virtual delivery charge rows, grouped by table id, in the tmpos_virtual_delivery_charges
 * table, using one Room database for all work. The constructor prepares a reusable insert adapter
 * and a reusable delete statement. insertVirtualCharges and deleteVirtualChargesForTable each wrap
 * their single write in a transaction, while getVirtualChargesForTable reads without one. A caller
 * can clear a table's charges by table id and then insert fresh ones, and the read returns
 * whatever rows currently carry that table id.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessVirtualDeliveryCharges_Impl implements DaoAccessVirtualDeliveryCharges {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  // Compiled DELETE reused across calls; each use must acquire it and release it afterwards so the
  // next caller can get it back.
  private final SharedSQLiteStatement deleteStatement;

  public DaoAccessVirtualDeliveryCharges_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<tmpos_virtual_delivery_charges>(db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, and a constraint conflict aborts the statement with an
        // exception. Bind positions 1 to 13 below must follow this column list.
        return "INSERT OR ABORT INTO `tmpos_virtual_delivery_charges`(`id`,`title`,`amount`,`table_id`,`active`,`is_per_fixed`,`is_tax_applicable`,`is_tax_included`,`tax_amount`,`tax_title`,`tax_devided`,`applicable_on_amount`,`applicable_on`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_virtual_delivery_charges value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindDouble(3, value.getAmount());
        stmt.bindLong(4, value.getTable_id());
        stmt.bindLong(5, value.getActive());
        stmt.bindLong(6, value.getIs_per_fixed());
        stmt.bindLong(7, value.getIs_tax_applicable());
        stmt.bindLong(8, value.getIs_tax_included());
        stmt.bindDouble(9, value.getTax_amount());
        if (value.getTax_title() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTax_title());
        }
        stmt.bindLong(11, value.getTax_devided());
        stmt.bindDouble(12, value.getApplicable_on_amount());
        final int _tmp;
        // applicable_on is stored as 1 or 0; the reader maps any nonzero value back to true.
        _tmp = value.isApplicable_on() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_virtual_delivery_charges WHERE table_id=?";
        return _query;
      }
    };
  }

  @Override
  public Long insertVirtualCharges(tmpos_virtual_delivery_charges virtual_charges) {
    // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back; on
    // success, the new row id is returned as a Long.
    db.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(virtual_charges);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteVirtualChargesForTable(int table_id) {
    // The statement is taken before the transaction starts and released in finally, after
    // endTransaction, so it returns to its shared slot whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, table_id);
      // Removes every row with this table id. The count of deleted rows is discarded, so a table
      // id with no rows simply changes nothing.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  // Lists every row for the table id with no ORDER BY; a table id with no rows gives an empty
  // list.
  @Override
  public List<tmpos_virtual_delivery_charges> getVirtualChargesForTable(int table_id) {
    final String _sql = "SELECT * FROM tmpos_virtual_delivery_charges WHERE table_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, table_id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfIsPerFixed = _cursor.getColumnIndexOrThrow("is_per_fixed");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final List<tmpos_virtual_delivery_charges> _result = new ArrayList<tmpos_virtual_delivery_charges>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_virtual_delivery_charges _item;
        // All eleven constructor arguments are read first because the entity is built through its
        // constructor; id and applicable_on are not constructor arguments and are set afterwards.
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        final int _tmpTable_id;
        _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final int _tmpIs_per_fixed;
        _tmpIs_per_fixed = _cursor.getInt(_cursorIndexOfIsPerFixed);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        final float _tmpTax_amount;
        // tax_amount is bound as a double on insert but read here as a float, so it comes back at
        // float precision.
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        // Argument order differs from column order: is_tax_included comes before tax_amount and
        // is_tax_applicable comes after it. This order must keep matching the constructor's
        // parameter list, or values end up in the wrong fields.
        _item = new tmpos_virtual_delivery_charges(_tmpTitle,_tmpAmount,_tmpTable_id,_tmpActive,_tmpIs_per_fixed,_tmpIs_tax_included,_tmpTax_amount,_tmpIs_tax_applicable,_tmpTax_title,_tmpTax_devided,_tmpApplicable_on_amount);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        // Nonzero means true; a stored 0 or NULL gives false.
        _tmpApplicable_on = _tmp != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released to its pool even if the row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
