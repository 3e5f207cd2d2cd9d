package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for tmpos_order_child. Includes report queries that read sold
 * order items, filtered by order state or by order type, and map each row to a
 * tmpos_order_child.
 */
public final class DaoAccessOrderChild_Impl implements DaoAccessOrderChild {
  private final RoomDatabase __db;

  @Override
  public List<tmpos_order_child> getSoldItemsReportonlyOrderState(String order_state1) {
    // The filter admits only rows whose order is 'fulfilled' or 'free' and whose order_state also
    // equals the argument. Any other argument value therefore returns an empty list. Rows are
    // grouped by item_id, so each item appears once. Its quantity and total are the sums over all
    // matching rows. For example, two sold rows of one item with quantities 2 and 3 and totals 40
    // and 60 give one row with quantity 5 and total 100. The other selected columns are not
    // aggregated. SQLite fills them from one row of the group, so id, orderMasterId, price and the
    // tax fields describe a single row, not the whole group.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (order_state=?) group by toc.item_id order by quantity DESC";
    // The statement takes exactly one argument, matching the single '?' in the SQL. Changing the
    // number of placeholders requires changing this count and the bindings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. A comparison with NULL is never true, so a null order
    // state yields an empty list rather than all states.
    if (order_state1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_state1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up by name. If the SELECT list or an alias changes,
      // getColumnIndexOrThrow throws IllegalArgumentException instead of reading the wrong column.
      // The aliases quantity and total must keep these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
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
      // The list is presized to the row count, which is one entry per distinct item_id.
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
        // quantity holds sum(toc.quantity) here, not a single line's quantity. Reading it as float
        // keeps fractional quantities.
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final float _tmpTotal;
        // total likewise holds the summed line totals for the item across all matching orders.
        _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
        _item.setTotal(_tmpTotal);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpTotal_with_tax;
        // total_with_tax is not summed. It comes from the same single row of the group as price
        // and the tax fields, so it need not match the summed total.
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

  @Override
  public List<tmpos_order_child> getSoldItemsReportonlyOrderType(String order_type1) {
    // This query is the same as the order-state report except for the final filter on
    // billing_type. The state filter still limits rows to 'fulfilled' or 'free' orders. Grouping,
    // summing and ordering work the same way: one row per item_id, with summed quantity and total,
    // sorted by summed quantity descending. Any change to the column list should be made in both
    // queries, because both map rows through the same setters.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (billing_type=?) group by toc.item_id order by quantity DESC";
    // One argument, matching the single '?' for billing_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order type binds SQL NULL, which never compares equal, so the result is an empty
    // list.
    if (order_type1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_type1);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // As in the order-state report, a renamed or dropped column or alias makes these lookups
      // throw before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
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
        // This is the summed quantity for the item, read as float.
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
