/*
 * Stores and reads per-item order charge rows in the tmpos_orderchild_charges table through a Room
 * database. The constructor builds one insertion adapter whose SQL column list lines up one to one
 * with bind positions 1 to 19. insertItemLevelcharges runs that adapter inside a transaction and
 * returns the new row id. The two fetch methods run the same select by order id and item id and
 * map each cursor row back into an entity with the same column-by-column rules. All methods work
 * through the single RoomDatabase handed to the constructor.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessTmpos_orderchild_charges_Impl implements DaoAccessTmpos_orderchild_charges {
  // Database shared by every method: inserts open their own transaction on it, while both reads
  // query it directly without one.
  private final RoomDatabase db;

  // Raw-typed adapter built once in the constructor and reused for every insert; it takes its SQL
  // from createQuery and fills the placeholders through bind.
  private final EntityInsertionAdapter insertionAdapter;

  // Only wires up the database and the adapter; no SQL runs until one of the DAO methods is
  // called.
  public DaoAccessTmpos_orderchild_charges_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<tmpos_orderchild_charges>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 to SQLite as NULL instead of the number 0. OR ABORT makes
        // a constraint conflict stop the statement with an exception rather than replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `tmpos_orderchild_charges`(`id`,`kot_id`,`order_id`,`order_item_id`,`charge_title`,`charge_amount`,`per_fixed`,`calculated_charge`,`calculated_tax`,`calculate_tax_for_item_charges`,`tax_amount`,`is_tax_applicable`,`is_tax_included`,`tax_title`,`tax_divided`,`extra_details`,`store_id`,`applicable_on_amount`,`applicable_on`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_orderchild_charges value) {
        // Bind indexes follow the column list in createQuery exactly, from id at 1 to
        // applicable_on at 19. Adding or reordering a column means changing both places together,
        // or values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKot_id());
        // Object fields are checked for null because bindString rejects null; a missing order id
        // is stored as SQL NULL instead.
        if (value.getOrder_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_id());
        }
        stmt.bindLong(4, value.getOrder_item_id());
        if (value.getCharge_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharge_title());
        }
        // Money and amount fields go in as doubles, while per_fixed, the two tax flags and
        // tax_divided are bound as whole numbers.
        stmt.bindDouble(6, value.getCharge_amount());
        stmt.bindLong(7, value.getPer_fixed());
        stmt.bindDouble(8, value.getCalculated_charge());
        stmt.bindDouble(9, value.getCalculated_tax());
        // This column is written as a double here but read back with getFloat in both fetch
        // methods, so callers see it only at float precision.
        stmt.bindDouble(10, value.getCalculate_tax_for_item_charges());
        stmt.bindDouble(11, value.getTax_amount());
        stmt.bindLong(12, value.getIs_tax_applicable());
        stmt.bindLong(13, value.getIs_tax_included());
        if (value.getTax_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTax_title());
        }
        stmt.bindLong(15, value.getTax_divided());
        if (value.getExtra_details() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExtra_details());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStore_id());
        }
        stmt.bindDouble(18, value.getApplicable_on_amount());
        final int _tmp;
        // SQLite has no boolean type, so applicable_on is stored as 1 for true and 0 for false;
        // the fetch methods treat any nonzero value as true.
        _tmp = value.isApplicable_on() ? 1 : 0;
        stmt.bindLong(19, _tmp);
      }
    };
  }

  @Override
  public Long insertItemLevelcharges(tmpos_orderchild_charges charge) {
    // If insertAndReturnId throws, setTransactionSuccessful is never reached, so endTransaction in
    // the finally block rolls the insert back.
    db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row, boxed into the Long that the
      // interface expects.
      long _result = insertionAdapter.insertAndReturnId(charge);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Returns the charges whose order_id and order_item_id equal the two arguments. The query has no
  // ORDER BY, so row order is whatever SQLite yields. When nothing matches, the result is an empty
  // list, not null.
  @Override
  public List<tmpos_orderchild_charges> fetchAllItemCharges(String oid, String item_id) {
    final String _sql = "SELECT * FROM tmpos_orderchild_charges where order_id=? AND order_item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null oid binds SQL NULL, and order_id=NULL is never true in SQL, so a null argument yields
    // an empty list rather than the rows that lack an order id.
    if (oid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oid);
    }
    _argIndex = 2;
    if (item_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_id);
    }
    // The cursor is opened before the try block so that finally can close it even when the column
    // lookup or the row mapping throws.
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter. A missing column throws IllegalArgumentException before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfOrderItemId = _cursor.getColumnIndexOrThrow("order_item_id");
      final int _cursorIndexOfChargeTitle = _cursor.getColumnIndexOrThrow("charge_title");
      final int _cursorIndexOfChargeAmount = _cursor.getColumnIndexOrThrow("charge_amount");
      final int _cursorIndexOfPerFixed = _cursor.getColumnIndexOrThrow("per_fixed");
      final int _cursorIndexOfCalculatedCharge = _cursor.getColumnIndexOrThrow("calculated_charge");
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfCalculateTaxForItemCharges = _cursor.getColumnIndexOrThrow("calculate_tax_for_item_charges");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDivided = _cursor.getColumnIndexOrThrow("tax_divided");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      // getCount sizes the list to the number of matching rows up front; with no matching rows it
      // simply stays empty.
      final List<tmpos_orderchild_charges> _result = new ArrayList<tmpos_orderchild_charges>(_cursor.getCount());
      // Each row becomes a fresh entity filled through setters, in the same column order the
      // insert uses.
      while(_cursor.moveToNext()) {
        final tmpos_orderchild_charges _item;
        _item = new tmpos_orderchild_charges();
        final int _tmpId;
        // On SQLite cursors, getInt returns 0 for a NULL value, so a stored NULL comes back as 0
        // in these int fields.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpOrder_id;
        // String fields come back as null where the column holds SQL NULL, mirroring the bindNull
        // branches used on insert.
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final int _tmpOrder_item_id;
        _tmpOrder_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
        _item.setOrder_item_id(_tmpOrder_item_id);
        final String _tmpCharge_title;
        _tmpCharge_title = _cursor.getString(_cursorIndexOfChargeTitle);
        _item.setCharge_title(_tmpCharge_title);
        final double _tmpCharge_amount;
        _tmpCharge_amount = _cursor.getDouble(_cursorIndexOfChargeAmount);
        _item.setCharge_amount(_tmpCharge_amount);
        final int _tmpPer_fixed;
        _tmpPer_fixed = _cursor.getInt(_cursorIndexOfPerFixed);
        _item.setPer_fixed(_tmpPer_fixed);
        final double _tmpCalculated_charge;
        _tmpCalculated_charge = _cursor.getDouble(_cursorIndexOfCalculatedCharge);
        _item.setCalculated_charge(_tmpCalculated_charge);
        final double _tmpCalculated_tax;
        _tmpCalculated_tax = _cursor.getDouble(_cursorIndexOfCalculatedTax);
        _item.setCalculated_tax(_tmpCalculated_tax);
        final float _tmpCalculate_tax_for_item_charges;
        _tmpCalculate_tax_for_item_charges = _cursor.getFloat(_cursorIndexOfCalculateTaxForItemCharges);
        _item.setCalculate_tax_for_item_charges(_tmpCalculate_tax_for_item_charges);
        final double _tmpTax_amount;
        _tmpTax_amount = _cursor.getDouble(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        _item.setIs_tax_applicable(_tmpIs_tax_applicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_divided;
        _tmpTax_divided = _cursor.getInt(_cursorIndexOfTaxDivided);
        _item.setTax_divided(_tmpTax_divided);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        // Any nonzero stored value, not only 1, becomes true; both 0 and NULL become false.
        _tmpApplicable_on = _tmp != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is released back to RoomSQLiteQuery's pool,
      // so later queries can reuse that object.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs exactly the same SQL, bindings and row mapping as fetchAllItemCharges, so both return
  // equal lists for the same arguments. Any change to one mapping must be copied to the other to
  // keep them in step.
  @Override
  public List<tmpos_orderchild_charges> fetchItemCharges(String oid, String item_id) {
    final String _sql = "SELECT * FROM tmpos_orderchild_charges where order_id=? AND order_item_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments behave as in fetchAllItemCharges: a comparison with NULL matches nothing, so
    // the list comes back empty.
    if (oid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, oid);
    }
    _argIndex = 2;
    if (item_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfKotId = _cursor.getColumnIndexOrThrow("kot_id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfOrderItemId = _cursor.getColumnIndexOrThrow("order_item_id");
      final int _cursorIndexOfChargeTitle = _cursor.getColumnIndexOrThrow("charge_title");
      final int _cursorIndexOfChargeAmount = _cursor.getColumnIndexOrThrow("charge_amount");
      final int _cursorIndexOfPerFixed = _cursor.getColumnIndexOrThrow("per_fixed");
      final int _cursorIndexOfCalculatedCharge = _cursor.getColumnIndexOrThrow("calculated_charge");
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfCalculateTaxForItemCharges = _cursor.getColumnIndexOrThrow("calculate_tax_for_item_charges");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDivided = _cursor.getColumnIndexOrThrow("tax_divided");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      // Presized from the row count, exactly as in the other fetch method.
      final List<tmpos_orderchild_charges> _result = new ArrayList<tmpos_orderchild_charges>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_orderchild_charges _item;
        _item = new tmpos_orderchild_charges();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpKot_id;
        _tmpKot_id = _cursor.getInt(_cursorIndexOfKotId);
        _item.setKot_id(_tmpKot_id);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final int _tmpOrder_item_id;
        _tmpOrder_item_id = _cursor.getInt(_cursorIndexOfOrderItemId);
        _item.setOrder_item_id(_tmpOrder_item_id);
        final String _tmpCharge_title;
        _tmpCharge_title = _cursor.getString(_cursorIndexOfChargeTitle);
        _item.setCharge_title(_tmpCharge_title);
        final double _tmpCharge_amount;
        _tmpCharge_amount = _cursor.getDouble(_cursorIndexOfChargeAmount);
        _item.setCharge_amount(_tmpCharge_amount);
        final int _tmpPer_fixed;
        _tmpPer_fixed = _cursor.getInt(_cursorIndexOfPerFixed);
        _item.setPer_fixed(_tmpPer_fixed);
        final double _tmpCalculated_charge;
        _tmpCalculated_charge = _cursor.getDouble(_cursorIndexOfCalculatedCharge);
        _item.setCalculated_charge(_tmpCalculated_charge);
        final double _tmpCalculated_tax;
        _tmpCalculated_tax = _cursor.getDouble(_cursorIndexOfCalculatedTax);
        _item.setCalculated_tax(_tmpCalculated_tax);
        final float _tmpCalculate_tax_for_item_charges;
        _tmpCalculate_tax_for_item_charges = _cursor.getFloat(_cursorIndexOfCalculateTaxForItemCharges);
        _item.setCalculate_tax_for_item_charges(_tmpCalculate_tax_for_item_charges);
        final double _tmpTax_amount;
        _tmpTax_amount = _cursor.getDouble(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        _item.setIs_tax_applicable(_tmpIs_tax_applicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_divided;
        _tmpTax_divided = _cursor.getInt(_cursorIndexOfTaxDivided);
        _item.setTax_divided(_tmpTax_divided);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        // As in the other fetch method, any nonzero stored value maps to true.
        _tmpApplicable_on = _tmp != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on both success and failure, so neither the cursor nor the pooled statement
      // outlives this call.
      _cursor.close();
      _statement.release();
    }
  }
}
