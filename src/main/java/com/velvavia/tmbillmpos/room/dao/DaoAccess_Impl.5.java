package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.db.Converters;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Casts inside the generated mapping are unchecked, so the warning is silenced for the whole
 * class.
 */
@SuppressWarnings("unchecked")
public final class DaoAccess_Impl implements DaoAccess {
  /**
   * Database every query runs against; it is final and shared by all calls on this instance.
   */
  private final RoomDatabase __db;





  /**
   * Reads every matching menu item into a fresh list; it runs on the calling thread and blocks
   * until the cursor is fully read.
   */
  @Override
  public List<tmpos_menu_child> getVeg2() {
    // Returns only rows with food_type equal to 1 that also have a matching category row; an item
    // whose category_ref_ids matches no category_refid is dropped by the inner join. No ORDER BY,
    // so row order is whatever SQLite yields.
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE food_type =1";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    // The cursor is opened before the try block, so if query throws there is nothing to close
    // here.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is resolved once before the loop; any missing column name throws
      // IllegalArgumentException before a row is read.
      final int _cursorIndexOfItemRefid = _cursor.getColumnIndexOrThrow("item_refid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfTmposMenuId = _cursor.getColumnIndexOrThrow("tmpos_menu_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfShortCode = _cursor.getColumnIndexOrThrow("short_code");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfCurrentStock = _cursor.getColumnIndexOrThrow("current_stock");
      final int _cursorIndexOfRecommended = _cursor.getColumnIndexOrThrow("recommended");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
      final int _cursorIndexOfOptionGroupRefId = _cursor.getColumnIndexOrThrow("option_group_ref_id");
      final int _cursorIndexOfTaxPer = _cursor.getColumnIndexOrThrow("tax_per");
      final int _cursorIndexOfTaxValue = _cursor.getColumnIndexOrThrow("tax_value");
      final int _cursorIndexOfTaxMethod = _cursor.getColumnIndexOrThrow("tax_method");
      final int _cursorIndexOfItemsubTotal = _cursor.getColumnIndexOrThrow("itemsub_total");
      final int _cursorIndexOfCategoryRefIds = _cursor.getColumnIndexOrThrow("category_ref_ids");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfModifiedAt = _cursor.getColumnIndexOrThrow("modified_at");
      final int _cursorIndexOfIsDevidable = _cursor.getColumnIndexOrThrow("is_devidable");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfFoodType = _cursor.getColumnIndexOrThrow("food_type");
      final int _cursorIndexOfItemTaxName = _cursor.getColumnIndexOrThrow("item_tax_name");
      final int _cursorIndexOfKitchenDept = _cursor.getColumnIndexOrThrow("kitchen_dept");
      final int _cursorIndexOfProductGroup = _cursor.getColumnIndexOrThrow("product_group");
      final int _cursorIndexOfTaxDiscountMethod = _cursor.getColumnIndexOrThrow("tax_discount_method");
      final int _cursorIndexOfProductGroupName = _cursor.getColumnIndexOrThrow("product_group_name");
      final int _cursorIndexOfDiscountedPrice = _cursor.getColumnIndexOrThrow("discounted_price");
      final int _cursorIndexOfDiscountType = _cursor.getColumnIndexOrThrow("discount_type");
      final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("discount_rate");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfPreparationTime = _cursor.getColumnIndexOrThrow("preparation_time");
      final int _cursorIndexOfIs_open_item = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHsncode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfModified_discount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscounted_list = _cursor.getColumnIndexOrThrow("discounted_list");
      final int _cursorIndexOfSalePrice1 = _cursor.getColumnIndexOrThrow("sale_price_1");
      final int _cursorIndexOfSalePrice2 = _cursor.getColumnIndexOrThrow("sale_price_2");
      final int _cursorIndexOfSalePrice3 = _cursor.getColumnIndexOrThrow("sale_price_3");
      final int _cursorIndexOfSalePrice4 = _cursor.getColumnIndexOrThrow("sale_price_4");
      final int _cursorIndexOfSalePrice5 = _cursor.getColumnIndexOrThrow("sale_price_5");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfHasModifiers = _cursor.getColumnIndexOrThrow("has_modifiers");
      final int _cursorIndexOfIsCombo = _cursor.getColumnIndexOrThrow("is_combo");
      final int _cursorIndexOfExcludePlaforms = _cursor.getColumnIndexOrThrow("excludePlaforms");
      final int _cursorIndexOfOpenPrice = _cursor.getColumnIndexOrThrow("open_price");
      // This looks up the same column name as the index taken a few lines above, so both indices
      // point at the same column and the later setCategory_name call writes that column's value
      // again.
      final int _cursorIndexOfCategoryName2 = _cursor.getColumnIndexOrThrow("category_name");
      // Presized to the row count; with no matching rows the list comes back empty, never null.
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once and the loop ends
      // when it returns false.
      while(_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItemRefid;
        _tmpItemRefid = _cursor.getInt(_cursorIndexOfItemRefid);
        final int _tmpItem_id;
        _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        final String _tmpTmpos_menu_id;
        _tmpTmpos_menu_id = _cursor.getString(_cursorIndexOfTmposMenuId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpCurrent_stock;
        // For a NULL column, getFloat and getInt on a SQLite cursor return 0, so NULL prices,
        // stock and flags cannot be told apart from real zeros.
        _tmpCurrent_stock = _cursor.getFloat(_cursorIndexOfCurrentStock);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        final float _tmpSale_price;
        _tmpSale_price = _cursor.getFloat(_cursorIndexOfSalePrice);
        final String _tmpOption_group_ref_id;
        _tmpOption_group_ref_id = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        final float _tmpTax_per;
        _tmpTax_per = _cursor.getFloat(_cursorIndexOfTaxPer);
        final float _tmpTax_value;
        _tmpTax_value = _cursor.getFloat(_cursorIndexOfTaxValue);
        final int _tmpTax_method;
        _tmpTax_method = _cursor.getInt(_cursorIndexOfTaxMethod);
        final float _tmpItemsub_total;
        _tmpItemsub_total = _cursor.getFloat(_cursorIndexOfItemsubTotal);
        final String _tmpCategory_ref_ids;
        _tmpCategory_ref_ids = _cursor.getString(_cursorIndexOfCategoryRefIds);
        final Date _tmpCreated_at;
        // A boxed Long is used so that a NULL created_at stays null instead of reading as 0, which
        // getLong would return for NULL in SQLite.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // The epoch-millisecond value becomes a Date here; a null input is passed on to the
        // converter unchanged.
        _tmpCreated_at = Converters.fromTimestamp(_tmp);
        final Date _tmpModified_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        // Same NULL-preserving conversion as created_at, for modified_at.
        _tmpModified_at = Converters.fromTimestamp(_tmp_1);
        final int _tmpDividable;
        _tmpDividable = _cursor.getInt(_cursorIndexOfIsDevidable);
        final String _tmpImg_url;
        _tmpImg_url = _cursor.getString(_cursorIndexOfImgUrl);
        final int _tmpFood_type;
        _tmpFood_type = _cursor.getInt(_cursorIndexOfFoodType);
        final String _tmpItem_tax_name;
        _tmpItem_tax_name = _cursor.getString(_cursorIndexOfItemTaxName);
        final int _tmpKitchen_dept;
        _tmpKitchen_dept = _cursor.getInt(_cursorIndexOfKitchenDept);
        final int _tmpProduct_group;
        _tmpProduct_group = _cursor.getInt(_cursorIndexOfProductGroup);
        final int _tmpTax_discount_method;
        _tmpTax_discount_method = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        // Only these 24 columns go through the constructor; the order of the arguments must match
        // the constructor's parameters exactly, since several neighbours share a type (int, float,
        // String) and a swap would still compile.
        _item = new tmpos_menu_child(_tmpItemRefid,_tmpItem_id,_tmpTmpos_menu_id,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrent_stock,_tmpRecommended,_tmpSale_price,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreated_at,_tmpModified_at,_tmpDividable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
        // Columns not taken by the constructor are set through setters after construction;
        // changing which fields the constructor takes means moving reads between these two groups.
        final String _tmpShort_code;
        _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        _item.setShort_code(_tmpShort_code);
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
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        final int _tmpPreparation_time;
        _tmpPreparation_time = _cursor.getInt(_cursorIndexOfPreparationTime);
        _item.setPreparation_time(_tmpPreparation_time);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIs_open_item);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpHsncode;
        _tmpHsncode = _cursor.getString(_cursorIndexOfHsncode);
        _item.setHsn_code(_tmpHsncode);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModified_discount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpDiscounted_list;
        _tmpDiscounted_list = _cursor.getInt(_cursorIndexOfDiscounted_list);
        _item.setDiscounted_list(_tmpDiscounted_list);
        final float _tmpSale_price1;
        _tmpSale_price1 = _cursor.getFloat(_cursorIndexOfSalePrice1);
        _item.setSale_price_1(_tmpSale_price1);
        final float _tmpSale_price2;
        _tmpSale_price2 = _cursor.getFloat(_cursorIndexOfSalePrice2);
        _item.setSale_price_2(_tmpSale_price2);
        final float _tmpSale_price3;
        _tmpSale_price3 = _cursor.getFloat(_cursorIndexOfSalePrice3);
        _item.setSale_price_3(_tmpSale_price3);
        final float _tmpSale_price4;
        _tmpSale_price4 = _cursor.getFloat(_cursorIndexOfSalePrice4);
        _item.setSale_price_4(_tmpSale_price4);
        final float _tmpSale_price5;
        _tmpSale_price5 = _cursor.getFloat(_cursorIndexOfSalePrice5);
        _item.setSale_price_5(_tmpSale_price5);
        final String _tmpCategory_name;
        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpHas_modifiers;
        _tmpHas_modifiers = _cursor.getInt(_cursorIndexOfHasModifiers);
        _item.setHas_modifiers(_tmpHas_modifiers);
        final int _tmpIs_combo;
        _tmpIs_combo = _cursor.getInt(_cursorIndexOfIsCombo);
        _item.setIs_combo(_tmpIs_combo);
        final String _tmpExcludePlaforms;
        _tmpExcludePlaforms = _cursor.getString(_cursorIndexOfExcludePlaforms);
        _item.setExcludePlaforms(_tmpExcludePlaforms);
        final float _tmpOpen_price;
        _tmpOpen_price = _cursor.getFloat(_cursorIndexOfOpenPrice);
        _item.setOpen_price(_tmpOpen_price);
        final String _tmpCategory_name2;
        _tmpCategory_name2 = _cursor.getString(_cursorIndexOfCategoryName2);
        // Runs after the earlier setCategory_name call, so this value is the one that stays on the
        // item.
        _item.setCategory_name(_tmpCategory_name2);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, so callers always get a fully built
      // list on a closed cursor.
      return _result;
    } finally {
      // The cursor is closed first, then the statement is released, even when a column lookup or a
      // read throws.
      _cursor.close();
      // Releasing the statement hands it back to Room's shared pool; it must not be used after
      // this.
      _statement.release();
    }
  }
}
