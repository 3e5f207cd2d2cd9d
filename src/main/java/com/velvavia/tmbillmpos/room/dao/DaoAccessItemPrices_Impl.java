/*
 * Stores and reads item price rows through a RoomDatabase, implementing DaoAccessItemPrices. The
 * constructor prepares an insertion adapter and one reusable delete-all statement; both writes run
 * inside a transaction on __db. The single read binds a store id and maps each cursor row onto a
 * new Tmpos_Item_Prices. Nullable integer columns are carried as Integer so SQL NULL survives the
 * round trip as null rather than 0.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DaoAccessItemPrices_Impl implements DaoAccessItemPrices {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and the mapping from getters to its eleven placeholders; used only
   * by insertMultiPrices.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTmpos_Item_Prices;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemPrices;

  public DaoAccessItemPrices_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTmpos_Item_Prices = new EntityInsertionAdapter<Tmpos_Item_Prices>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that would break a key or constraint instead of throwing, so a
        // duplicate is dropped without an error. An id of 0 becomes NULL through nullif, so the
        // table assigns the key when id is its integer primary key.
        return "INSERT OR IGNORE INTO `Tmpos_Item_Prices`(`id`,`item_id`,`short_code`,`title`,`store_id`,`menu_id`,`price`,`ref`,`type`,`active`,`extra_details`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tmpos_Item_Prices value) {
        stmt.bindLong(1, value.getId());
        if (value.getItem_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItem_id());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShort_code());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStore_id());
        }
        if (value.getMenu_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMenu_id());
        }
        stmt.bindDouble(7, value.getPrice());
        if (value.getRef() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRef());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getType());
        }
        if (value.getActive() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getActive());
        }
        if (value.getExtra_details() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExtra_details());
        }
      }
    };
    this.__preparedStmtOfDeleteAllItemPrices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tmpos_Item_Prices";
        return _query;
      }
    };
  }

  @Override
  public Long insertMultiPrices(Tmpos_Item_Prices itemPrices) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTmpos_Item_Prices.insertAndReturnId(itemPrices);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllItemPrices() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItemPrices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItemPrices.release(_stmt);
    }
  }

  @Override
  public List<Tmpos_Item_Prices> fetchAllItemPricesDine(String store_id) {
    final String _sql = "SELECT * FROM Tmpos_Item_Prices where store_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (store_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, store_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfMenuId = _cursor.getColumnIndexOrThrow("menu_id");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfRef = _cursor.getColumnIndexOrThrow("ref");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final List<Tmpos_Item_Prices> _result = new ArrayList<Tmpos_Item_Prices>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Tmpos_Item_Prices _item;
        _item = new Tmpos_Item_Prices();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpItem_id;
        // Each nullable Integer column is tested with isNull first because getInt returns 0 for
        // NULL. For example a row with no menu_id yields menu_id null, not 0, keeping an unset
        // value distinct from a real 0.
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItem_id = null;
        } else {
          _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        }
        _item.setItem_id(_tmpItem_id);
        final String _tmpShort_code;
        // getString already returns null for SQL NULL, so the text columns need no isNull branch.
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final Integer _tmpMenu_id;
        if (_cursor.isNull(_cursorIndexOfMenuId)) {
          _tmpMenu_id = null;
        } else {
          _tmpMenu_id = _cursor.getInt(_cursorIndexOfMenuId);
        }
        _item.setMenu_id(_tmpMenu_id);
        final double _tmpPrice;
        // Price is read with getDouble without a null test, so a NULL price arrives as 0.0.
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final Integer _tmpRef;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getInt(_cursorIndexOfRef);
        }
        _item.setRef(_tmpRef);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpActive;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmpActive = null;
        } else {
          _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        }
        _item.setActive(_tmpActive);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
