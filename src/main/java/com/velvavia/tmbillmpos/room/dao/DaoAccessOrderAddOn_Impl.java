/*
 * Implements the add-on interface over a RoomDatabase, storing and reading rows of the
 * tmpos_order_item_option_addon table. The constructor builds one insertion adapter that holds the
 * INSERT statement and the code binding each field to it; insertoptionandaddon runs that adapter
 * inside a transaction and returns the new row id. The two reads follow one pattern: acquire a
 * pooled query, bind the order item id, walk the cursor copying columns into new objects, then
 * close the cursor and release the query in a finally block. fetchAllOrderOptionlist maps whole
 * rows, while getOtionforReduce selects five columns under aliases into Option objects.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.model.Option;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;

import java.util.ArrayList;
import java.util.List;

public final class DaoAccessOrderAddOn_Impl implements DaoAccessOrderAddOn {
  /**
   * Database used by every method; the insertion adapter is built on it too.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for each insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_order_item_option_addon;

  public DaoAccessOrderAddOn_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_order_item_option_addon = new EntityInsertionAdapter<tmpos_order_item_option_addon>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict abort this statement with an exception
        // instead of replacing a row. nullif(?, 0) turns an sr_no of 0 into NULL, so an object
        // whose sr_no is still 0 is written with NULL in that column. The 20 placeholders follow
        // the column list in order, and bind must use the same positions.
        return "INSERT OR ABORT INTO `tmpos_order_item_option_addon`(`sr_no`,`order_id`,`item_ref_id`,`order_item_id`,`option_group_ref_id`,`option_ref_id`,`option_group_name`,`title`,`qty`,`price`,`total`,`total_with_tax`,`tax_per`,`tax_value`,`tax_method`,`is_devidable`,`item_note`,`tax_discount_method`,`type`,`new_option_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_order_item_option_addon value) {
        // Position 1 is sr_no; an sr_no of 0 reaches SQL as 0 and is replaced by NULL there.
        stmt.bindLong(1, value.getSr_no());
        // bindString does not take null, so every String field is checked first and bound as NULL
        // when it is null; primitive fields such as order_item_id need no check.
        if (value.getOrder_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder_id());
        }
        if (value.getItem_ref_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_ref_id());
        }
        stmt.bindLong(4, value.getOrder_item_id());
        if (value.getOption_group_ref_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOption_group_ref_id());
        }
        stmt.bindLong(6, value.getOption_ref_id());
        if (value.getOption_group_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOption_group_name());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        // Float amounts are widened to double for binding, and int codes such as tax_method below
        // are bound through bindLong.
        stmt.bindDouble(9, value.getQty());
        stmt.bindDouble(10, value.getPrice());
        stmt.bindDouble(11, value.getTotal());
        stmt.bindDouble(12, value.getTotal_with_tax());
        stmt.bindDouble(13, value.getTax_per());
        stmt.bindDouble(14, value.getTax_value());
        stmt.bindLong(15, value.getTax_method());
        stmt.bindLong(16, value.getIs_devidable());
        if (value.getItem_note() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getItem_note());
        }
        stmt.bindLong(18, value.getTax_discount_method());
        stmt.bindLong(19, value.getType());
        stmt.bindLong(20, value.getNew_option_id());
      }
    };
  }

  @Override
  public Long insertoptionandaddon(tmpos_order_item_option_addon tmpos_order_item_option_addon) {
    // The insert runs in its own transaction: setTransactionSuccessful is reached only if the
    // insert returns, and endTransaction in finally then commits, or rolls back if the insert
    // threw, whose exception still reaches the caller.
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new row id as a long, which is boxed into the Long return
      // value.
      long _result = __insertionAdapterOftmpos_order_item_option_addon.insertAndReturnId(tmpos_order_item_option_addon);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<tmpos_order_item_option_addon> fetchAllOrderOptionlist(int oitmId) {
    final String _sql = "SELECT * FROM tmpos_order_item_option_addon  WHERE order_item_id=?";
    // acquire takes a statement from a shared pool sized for one argument; it is released in
    // finally and not used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oitmId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a named
      // column is absent, rather than reading a wrong index.
      final int _cursorIndexOfSrNo = _cursor.getColumnIndexOrThrow("sr_no");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfItemRefId = _cursor.getColumnIndexOrThrow("item_ref_id");
      final int _cursorIndexOfOrderItemId = _cursor.getColumnIndexOrThrow("order_item_id");
      final int _cursorIndexOfOptionGroupRefId = _cursor.getColumnIndexOrThrow("option_group_ref_id");
      final int _cursorIndexOfOptionRefId = _cursor.getColumnIndexOrThrow("option_ref_id");
      final int _cursorIndexOfOptionGroupName = _cursor.getColumnIndexOrThrow("option_group_name");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfNewOptionId = _cursor.getColumnIndexOrThrow("new_option_id");
      // The list is sized from the row count; no matching rows give an empty list, never null.
      final List<tmpos_order_item_option_addon> _result = new ArrayList<tmpos_order_item_option_addon>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call reads row one and the loop ends
      // when rows run out.
      while(_cursor.moveToNext()) {
        final tmpos_order_item_option_addon _item;
        _item = new tmpos_order_item_option_addon();
        final int _tmpSr_no;
        _tmpSr_no = _cursor.getInt(_cursorIndexOfSrNo);
        _item.setSr_no(_tmpSr_no);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpItem_ref_id;
        _tmpItem_ref_id = _cursor.getString(_cursorIndexOfItemRefId);
        _item.setItem_ref_id(_tmpItem_ref_id);
        final long _tmpOrder_item_id;
        // order_item_id is read with getLong to match how it was bound; the other whole-number
        // columns use getInt.
        _tmpOrder_item_id = _cursor.getLong(_cursorIndexOfOrderItemId);
        _item.setOrder_item_id(_tmpOrder_item_id);
        final String _tmpOption_group_ref_id;
        _tmpOption_group_ref_id = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        _item.setOption_group_ref_id(_tmpOption_group_ref_id);
        final int _tmpOption_ref_id;
        _tmpOption_ref_id = _cursor.getInt(_cursorIndexOfOptionRefId);
        _item.setOption_ref_id(_tmpOption_ref_id);
        final String _tmpOption_group_name;
        _tmpOption_group_name = _cursor.getString(_cursorIndexOfOptionGroupName);
        _item.setOption_group_name(_tmpOption_group_name);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpQty;
        _tmpQty = _cursor.getFloat(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final float _tmpTotal_with_tax;
        _tmpTotal_with_tax = _cursor.getFloat(_cursorIndexOfTotalWithTax);
        _item.setTotal_with_tax(_tmpTotal_with_tax);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        _item.setTax_per(_tmpTax_per);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        _item.setTax_value(_tmpTax_value);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        _item.setTax_method(_tmpTax_method);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        _item.setIs_devidable(_tmpIs_devidable);
        final String _tmpItem_note;
        _tmpItem_note = _cursor.getString(_cursorIndexOfItemNote);
        _item.setItem_note(_tmpItem_note);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        _item.setTax_discount_method(_tmpTax_discount_method);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpNew_option_id;
        _tmpNew_option_id = _cursor.getInt(_cursorIndexOfNewOptionId);
        _item.setNew_option_id(_tmpNew_option_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Option> getOtionforReduce(int id) {
    // Aliases rename new_option_id to option_id, type to isAddOn and option_group_name to
    // option_name, so the cursor columns carry the names looked up below.
    final String _sql = "SELECT qty as qty,new_option_id as option_id ,item_ref_id as item_ref_id,type as isAddOn ,option_group_name as option_name FROM tmpos_order_item_option_addon where order_item_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfOptionId = _cursor.getColumnIndexOrThrow("option_id");
      final int _cursorIndexOfItemRefId = _cursor.getColumnIndexOrThrow("item_ref_id");
      final int _cursorIndexOfIsAddOn = _cursor.getColumnIndexOrThrow("isAddOn");
      final int _cursorIndexOfOptionName = _cursor.getColumnIndexOrThrow("option_name");
      final List<Option> _result = new ArrayList<Option>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Option _item;
        _item = new Option();
        final Integer _tmpQty;
        // Option holds Integer fields, so a NULL column is checked with isNull and stored as null
        // instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfQty)) {
          _tmpQty = null;
        } else {
          _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        }
        _item.setQty(_tmpQty);
        final Integer _tmpOption_id;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOption_id = null;
        } else {
          _tmpOption_id = _cursor.getInt(_cursorIndexOfOptionId);
        }
        _item.setOption_id(_tmpOption_id);
        final String _tmpItem_ref_id;
        // String columns need no check, since getString returns null for a NULL column.
        _tmpItem_ref_id = _cursor.getString(_cursorIndexOfItemRefId);
        _item.setItem_ref_id(_tmpItem_ref_id);
        final Integer _tmpIsAddOn;
        if (_cursor.isNull(_cursorIndexOfIsAddOn)) {
          _tmpIsAddOn = null;
        } else {
          _tmpIsAddOn = _cursor.getInt(_cursorIndexOfIsAddOn);
        }
        _item.setIsAddOn(_tmpIsAddOn);
        final String _tmpOption_name;
        _tmpOption_name = _cursor.getString(_cursorIndexOfOptionName);
        _item.setOption_name(_tmpOption_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
