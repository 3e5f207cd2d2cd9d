package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for order-child queries. Each query reads rows from the
 * database and maps each row onto a tmpos_order_child.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOrderChild_Impl implements DaoAccessOrderChild {
  private final RoomDatabase __db;

  @Override
  public List<tmpos_order_child> getOrderChildOrderIdWise2(final String taskId) {
    final String _sql = "SELECT tmpos_order_child.id,tmpos_menu_child.title,tmpos_order_child.orderMasterId,tmpos_order_child.item_id ,tmpos_order_child.food_type ,tmpos_order_child.discount ,tmpos_order_child.image_url,tmpos_order_child.price,\n"
            + "tmpos_order_child.quantity ,tmpos_order_child.title ,tmpos_order_child.total,tmpos_order_child.total_with_tax, tmpos_order_child.tax_per ,tmpos_order_child.tax_value ,tmpos_order_child.tax_method,tmpos_order_child.is_devidable,tmpos_order_child.item_note,\n"
            + "tmpos_order_child.tax_discount_method,tmpos_order_child.product_group_id,tmpos_order_child.product_group_name,tmpos_order_child.discounted_price,tmpos_order_child.discount_type,tmpos_order_child.discount_rate,tmpos_order_child.pricebeforeDiscount,tmpos_order_child.modified_discount,tmpos_order_child.kitchen_dept,tmpos_order_child.is_open_item,tmpos_order_child.tax_name,tmpos_order_child.hsn_code,tmpos_order_child.has_options\n"
            + "FROM tmpos_order_child \n"
            + "LEFT JOIN tmpos_menu_child \n"
            + "ON tmpos_order_child.item_id = tmpos_menu_child.item_id where tmpos_order_child.orderMasterId=? AND tmpos_order_child.tax_discount_method=0 OR tmpos_order_child.tax_discount_method=1";
    // The second argument is the number of ? placeholders in the SQL. It must stay in step with
    // the binds below, or a placeholder is left unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since NULL never equals anything, the orderMasterId test
    // matches no rows in that case.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The cursor and the pooled statement are both released in the finally block, so they are
    // freed even when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name, before the loop. Renaming or dropping a
      // selected column makes getColumnIndexOrThrow throw an IllegalArgumentException before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // Both the menu_child title and the order_child title are selected as "title". A lookup by
      // that name returns one index, so both reads below resolve to the same column.
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfTitle_1 = _cursor.getColumnIndexOrThrow("title");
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
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfPricebeforeDiscount = _cursor.getColumnIndexOrThrow("pricebeforeDiscount");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfTaxName = _cursor.getColumnIndexOrThrow("tax_name");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfHasOptions = _cursor.getColumnIndexOrThrow("has_options");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final tmpos_order_child _item;
        _item = new tmpos_order_child();
        final int _tmpId;
        // Numeric getters on a SQL NULL return 0 with the usual SQLite cursor. A missing value
        // therefore reads as zero rather than failing.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        // Rows with no matching menu_child entry come back from the LEFT JOIN with NULL here, and
        // getString returns null.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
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
        // This setTitle call runs after the earlier one, so whatever it reads is the value the
        // item keeps.
        final String _tmpTitle_1;
        _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
        _item.setTitle(_tmpTitle_1);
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
        final String _tmpTax_name;
        _tmpTax_name = _cursor.getString(_cursorIndexOfTaxName);
        _item.setTax_name(_tmpTax_name);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      // The statement is returned to Room's pool by release, so it must not be used after this
      // point.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<tmpos_order_child> getSoldItemsReport(final String today_date) {
    // Report of items sold: rows are grouped by item_id, so quantity and total are sums across
    // every matching order line, while the other columns come from one arbitrary row of each
    // group. Results are ordered by the summed quantity, highest first.
    final String _sql = "SELECT toc.id,toc.orderMasterId,toc.item_id,toc.food_type,toc.discount,toc.image_url,toc.price,sum(toc.quantity) as quantity,sum(toc.total) as total,toc.title,toc.total_with_tax,toc.tax_per,toc.tax_value,toc.tax_method,toc.is_devidable,toc.item_note,toc.tax_discount_method,toc.product_group_id,toc.product_group_name,toc.discounted_price,toc.discount_type,toc.discount_rate,toc.pricebeforeDiscount,toc.modified_discount,toc.kitchen_dept,toc.is_open_item,toc.has_options FROM tmpos_order_child as toc LEFT JOIN tmpos_order as tor ON toc.orderMasterId=tor.order_id WHERE (tor.order_state='fulfilled' OR tor.order_state='free') AND (created_date BETWEEN ? AND ?+'23:59:59')  group by toc.item_id order by quantity DESC";
    // There are two placeholders, and both take the same date string: the first is the lower bound
    // and the second is the upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null date binds NULL to both bounds, and BETWEEN with NULL matches no rows.
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    // The second placeholder is bound separately, even though it gets the same value, because each
    // ? needs its own bind.
    _argIndex = 2;
    if (today_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, today_date);
    }
    // The query runs on the caller's thread. Room normally rejects main-thread queries unless the
    // database was built to allow them.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderMasterId = _cursor.getColumnIndexOrThrow("orderMasterId");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      // "quantity" and "total" here are the aliases of the SUM expressions, which shadow the plain
      // columns of the same names.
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
      // Each item_id yields one row. For example, two orders selling the same item with quantities
      // 2 and 3 come back as one row with quantity 5.
      final List<tmpos_order_child> _result = new ArrayList<tmpos_order_child>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // The summed quantity is read as a float. For example, portions of 0.5 and 1.5 add up to
        // 2.0.
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        // The total is likewise the sum over the group. For example, lines of 40.0 and 60.0 give
        // 100.0. total_with_tax is not summed and holds a single row's value.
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
        // This query does not select tax_name or hsn_code, so those fields keep whatever default
        // tmpos_order_child gives them.
        final int _tmpHas_options;
        _tmpHas_options = _cursor.getInt(_cursorIndexOfHasOptions);
        _item.setHas_options(_tmpHas_options);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement matches the order used in the first
      // query.
      _cursor.close();
      _statement.release();
    }
  }
}
