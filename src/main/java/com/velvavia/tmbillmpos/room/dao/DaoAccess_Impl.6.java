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
 * Implements the DAO interface for the Room database. getNonVeg2 reads the
 * non-veg menu children together with their category name, mapping each
 * cursor row onto a tmpos_menu_child object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccess_Impl implements DaoAccess {
  // This is the database every query in this class runs against.
  private final RoomDatabase __db;

  // Builds one tmpos_menu_child per joined row, including the category name taken from
  // tmpos_category.
  @Override
  public List<tmpos_menu_child> getNonVeg2() {
    // The inner JOIN drops any menu child whose category_ref_ids has no matching category_refid,
    // so such items never appear here. Only rows with food_type equal to 2 are returned.
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE food_type =2";
    // The query has no placeholders, so zero bind arguments are acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result has no column with
      // this name. Renaming a column in the entity or the query without updating these lookups
      // fails here on the first call, before any row is read.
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
      final int _cursorIndexOfIsOpenItem = _cursor.getColumnIndexOrThrow("is_open_item");
      final int _cursorIndexOfHsnCode = _cursor.getColumnIndexOrThrow("hsn_code");
      final int _cursorIndexOfModifiedDiscount = _cursor.getColumnIndexOrThrow("modified_discount");
      final int _cursorIndexOfDiscountedList = _cursor.getColumnIndexOrThrow("discounted_list");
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
      // This looks up the same column name as the earlier category_name lookup, so it returns the
      // same index. The later setCategory_name call therefore writes the same value again.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      // The list is presized to the row count. With no matching rows the method returns an empty
      // list, never null.
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      // Each pass reads the current row completely before the cursor moves on to the next one.
      while(_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItemRefid;
        _tmpItemRefid = _cursor.getInt(_cursorIndexOfItemRefid);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final String _tmpTmposMenuId;
        // getString returns null for SQL NULL, so text fields on the item may be null.
        _tmpTmposMenuId = _cursor.getString(_cursorIndexOfTmposMenuId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpCurrentStock;
        // A NULL in a numeric column reads as 0 here, so a missing stock, price or tax value
        // cannot be told apart from a real zero.
        _tmpCurrentStock = _cursor.getFloat(_cursorIndexOfCurrentStock);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        final float _tmpSalePrice;
        _tmpSalePrice = _cursor.getFloat(_cursorIndexOfSalePrice);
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
        final Long _tmp;
        // Check for SQL NULL before reading, because getLong would turn NULL into 0. That 0 would
        // then become a Date at the epoch instead of staying null.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        // The converter receives null when the column was NULL. Otherwise it receives the stored
        // long timestamp.
        _tmpCreated_at = Converters.fromTimestamp(_tmp);
        final Date _tmpModified_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        // The modified timestamp follows the same NULL rule as the created timestamp above.
        _tmpModified_at = Converters.fromTimestamp(_tmp_1);
        final int _tmpIs_devidable;
        _tmpIs_devidable = _cursor.getInt(_cursorIndexOfIsDevidable);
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
        // The constructor arguments are positional and must stay in this exact order. Columns the
        // constructor does not take are filled in by the setters after the object is built.
        _item = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreated_at,_tmpModified_at,_tmpIs_devidable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
        // From here on, values are applied through setters after construction rather than passed
        // to the constructor.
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
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpHsn_code;
        _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        _item.setHsn_code(_tmpHsn_code);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _item.setModified_discount(_tmpModified_discount);
        final int _tmpDiscounted_list;
        _tmpDiscounted_list = _cursor.getInt(_cursorIndexOfDiscountedList);
        _item.setDiscounted_list(_tmpDiscounted_list);
        final float _tmpSale_price_1;
        _tmpSale_price_1 = _cursor.getFloat(_cursorIndexOfSalePrice1);
        _item.setSale_price_1(_tmpSale_price_1);
        final float _tmpSale_price_2;
        _tmpSale_price_2 = _cursor.getFloat(_cursorIndexOfSalePrice2);
        _item.setSale_price_2(_tmpSale_price_2);
        final float _tmpSale_price_3;
        _tmpSale_price_3 = _cursor.getFloat(_cursorIndexOfSalePrice3);
        _item.setSale_price_3(_tmpSale_price_3);
        final float _tmpSale_price_4;
        _tmpSale_price_4 = _cursor.getFloat(_cursorIndexOfSalePrice4);
        _item.setSale_price_4(_tmpSale_price_4);
        final float _tmpSale_price_5;
        _tmpSale_price_5 = _cursor.getFloat(_cursorIndexOfSalePrice5);
        _item.setSale_price_5(_tmpSale_price_5);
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
        final String _tmpCategory_name1;
        _tmpCategory_name1 = _cursor.getString(_cursorIndexOfCategoryName1);
        // This overwrites the category name set a few lines above with the value read from the
        // same column index.
        _item.setCategory_name(_tmpCategory_name1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
