package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of the DaoAccessOrderChild interface: inserting order
 * child rows, updating tax values after a discount, and reading child rows
 * back into entities.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOrderChild_Impl implements DaoAccessOrderChild {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOftmpos_order_child;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderchildsAfterDiscount;

  public DaoAccessOrderChild_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_order_child = new EntityInsertionAdapter<tmpos_order_child>(__db) {
      @Override
      public String createQuery() {
        // A zero id is turned into NULL by nullif, so SQLite assigns a new row id; any other id is
        // inserted as given. With OR ABORT, a clash on an existing id or another constraint throws
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `tmpos_order_child`(`id`,`orderMasterId`,`item_id`,`food_type`,`discount`,`image_url`,`price`,`quantity`,`title`,`total`,`total_with_tax`,`tax_per`,`tax_value`,`tax_method`,`is_devidable`,`item_note`,`tax_discount_method`,`product_group_id`,`product_group_name`,`tax_name`,`discounted_price`,`discount_type`,`discount_rate`,`pricebeforeDiscount`,`modified_discount`,`kitchen_dept`,`hsn_code`,`is_open_item`,`category_name`,`short_code`,`has_options`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_order_child value) {
        // Bind positions must follow the column list in createQuery exactly. Adding, removing or
        // reordering a column means renumbering every index after it here.
        stmt.bindLong(1, value.getId());
        // Nullable string fields are bound as SQL NULL, because binding a null string directly is
        // not accepted.
        if (value.getOrderMasterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderMasterId());
        }
        if (value.getItem_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_id());
        }
        if (value.getFood_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFood_type());
        }
        // Primitive fields have no null case and are always bound, so an unset number is stored as
        // its zero value.
        stmt.bindDouble(5, value.getDiscount());
        if (value.getImage_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url());
        }
        stmt.bindDouble(7, value.getPrice());
        stmt.bindDouble(8, value.getQuantity());
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        stmt.bindDouble(10, value.getTotal());
        stmt.bindDouble(11, value.getTotal_with_tax());
        stmt.bindDouble(12, value.getTax_per());
        stmt.bindDouble(13, value.getTax_value());
        stmt.bindLong(14, value.getTax_method());
        stmt.bindLong(15, value.getIs_devidable());
        if (value.getItem_note() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getItem_note());
        }
        stmt.bindLong(17, value.getTax_discount_method());
        stmt.bindLong(18, value.getProduct_group_id());
        if (value.getProduct_group_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProduct_group_name());
        }
        if (value.getTax_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTax_name());
        }
        stmt.bindDouble(21, value.getDiscounted_price());
        stmt.bindLong(22, value.getDiscount_type());
        stmt.bindDouble(23, value.getDiscount_rate());
        stmt.bindDouble(24, value.getPricebeforeDiscount());
        stmt.bindDouble(25, value.getModified_discount());
        stmt.bindLong(26, value.getKitchen_dept());
        if (value.getHsn_code() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getHsn_code());
        }
        stmt.bindLong(28, value.getIs_open_item());
        if (value.getCategory_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCategory_name());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getShort_code());
        }
        stmt.bindLong(31, value.getHas_options());
      }
    };
    // One compiled statement is shared across calls. It is acquired and released per call, so only
    // one caller at a time holds the bound copy.
    this.__preparedStmtOfUpdateOrderchildsAfterDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only tax_value changes. Every row matching both the order and the item is updated, so
        // duplicate item lines in one order all get the same value.
        String _query = "UPDATE tmpos_order_child SET tax_value=? where orderMasterId=? AND item_id=?";
        return _query;
      }
    };
  }

  @Override
  public Long insertOrderChild(tmpos_order_child tmpos_order_child) {
    // The insert runs in its own transaction. If it throws, endTransaction runs without
    // setTransactionSuccessful and the insert is rolled back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned, which is the generated id when the entity's id was 0.
      long _result = __insertionAdapterOftmpos_order_child.insertAndReturnId(tmpos_order_child);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrderchildsAfterDiscount(float tax_value, String order_id, String item_id) {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // the bound values stay in place until execution has finished.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderchildsAfterDiscount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, tax_value);
      _argIndex = 2;
      // A null order_id or item_id binds NULL. In SQL, "= NULL" never matches, so the update then
      // changes 0 rows instead of failing.
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      _argIndex = 3;
      if (item_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, item_id);
      }
      // The count of changed rows is returned; 0 means no row matched the order and item pair.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the shared statement is not handed to another caller
      // while it is still in use.
      __preparedStmtOfUpdateOrderchildsAfterDiscount.release(_stmt);
    }
  }

  @Override
  public List<tmpos_order_child> fetchAllOrderChild() {
    // No WHERE or ORDER BY, so every child row of every order is returned in whatever order SQLite
    // produces.
    final String _sql = "SELECT * FROM tmpos_order_child ";
    // The query takes 0 bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. A column missing from the
      // table throws here instead of mapping a wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("tax_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      // getCount only presizes the list. An empty table gives an empty list, never null.
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        // The id is read as an int, so a row id beyond the int range would not round-trip.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        // getString returns null for a NULL column, matching the NULL binding used on insert.
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        // discount is read back as a double, but price and the other real columns below are read
        // as float. Values bound with bindDouble therefore lose any precision beyond float when
        // fetched.
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        // A NULL in a numeric column comes back as 0 rather than raising an error.
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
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
        final int _tmpProduct_group_id;
        _tmpProduct_group_id = _cursor.getInt(_cursorIndexOfProductGroupId);
        _item.setProduct_group_id(_tmpProduct_group_id);
        final String _tmpProduct_group_name;
        _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        _item.setProduct_group_name(_tmpProduct_group_name);
        final String _tmpTax_name;
        _tmpTax_name = _cursor.getString(_cursorIndexOfTaxName);
        _item.setTax_name(_tmpTax_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _item.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _item.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _item.setDiscount_rate(_tmpDiscount_rate);
        final float _tmpPricebeforeDiscount;
        _tmpPricebeforeDiscount = _cursor.getFloat(_cursorIndexOfPricebeforeDiscount);
        _item.setPricebeforeDiscount(_tmpPricebeforeDiscount);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        _item.setKitchen_dept(_tmpKitchen_dept);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally, so an exception while mapping rows
      // does not leak either one.
      _cursor.close();
      _statement.release();
    }
  }
}
