package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for order child items.
 * The sold-items report queries run against the database and map the result rows onto order child items.
 */
public final class DaoAccessOrderChild_Impl implements DaoAccessOrderChild {

  private final RoomDatabase __db;

  /**
   * Builds a sold-items report for one billing type over a date range and a time-of-day range,
   * with one row per item.
   */
  @Override
  public List<tmpos_order_child> getSoldItemsReportdateTimeOrderType(String from_date, String to_date,
      String from_time, String to_time, String order_type1) {
    // Only lines whose parent order is in state 'fulfilled' or 'free' are counted. A child with no
    // matching order gets nulls from the LEFT JOIN, fails that test and is dropped.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND ((created_date BETWEEN ? AND ?) AND (created_time BETWEEN ? AND ?) AND (billing_type=?)) group by toc.item_id order by quantity DESC";
    // The argument count must match the five placeholders. The binds below fill them in the order
    // they appear in the SQL: dates, then times, then billing type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. A comparison with NULL is never true, so a null here
    // yields an empty list rather than an unfiltered one.
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 3;
    if (from_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_time);
    }
    _argIndex = 4;
    if (to_time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_time);
    }
    _argIndex = 5;
    // Same rule: a null billing type gives an empty list.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    // The cursor runs against the table columns as named in the SQL. Renaming a column there
    // without changing the lookups below makes getColumnIndexOrThrow throw.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are looked up once by name, so the order of the SELECT list can change without
      // breaking the mapping, as long as the names and aliases stay the same.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      // "quantity" and "total" here are the SUM aliases, not the raw line columns.
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      // The list is presized to the row count. Zero rows returns an empty list, never null.
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        // The Android cursor returns 0 from getInt, getFloat and getDouble when a column is NULL.
        // String reads keep null.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        // The discount is read as a double while the other money fields are read as float,
        // matching the setter types.
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        // The sum is read back as a float, so large or fractional totals can lose precision
        // compared with the value SQLite computed.
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        // The summed total is also narrowed to float.
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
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
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a sold-items report for one order state and billing type, with one row per item and the
   * highest summed quantity first.
   */
  @Override
  public List<tmpos_order_child> getSoldItemsReportorderStatusOrderType(String order_state1,
      String order_type1) {
    // The fixed state test still applies, so order_state1 only narrows the result when it is
    // 'fulfilled' or 'free'. Any other state gives an empty list.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (order_state=? AND billing_type=?) group by toc.item_id order by quantity DESC";
    // Two placeholders, bound as order state and then billing type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null state binds NULL and matches no row, giving an empty list.
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    _argIndex = 2;
    // A null type binds NULL, so billing_type=? never holds and the list is empty.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      // These are the summed aliases, as in the date-range report.
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfTotalWithTax = _cursor.getColumnIndexOrThrow("total_with_tax");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfItemNote = _cursor.getColumnIndexOrThrow("item_note");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupId = _cursor.getColumnIndexOrThrow("product_group_id");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrderMasterId;
        _tmpOrderMasterId = _cursor.getString(_cursorIndexOfOrderMasterId);
        _item.setOrderMasterId(_tmpOrderMasterId);
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.setItem_id(_tmpItem_id);
        final String _tmpFood_type;
        _tmpFood_type = _cursor.getString(_cursorIndexOfFoodType);
        _item.setFood_type(_tmpFood_type);
        final double _tmpDiscount;
        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
        _item.setDiscount(_tmpDiscount);
        final String _tmpImage_url;
        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImage_url(_tmpImage_url);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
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
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
