package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.db.Converters;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import java.util.Date;

/**
 * Room DAO implementation that maps query rows onto tmpos_menu_child by column name, so a renamed
 * or dropped column fails at runtime rather than at compile time.
 */
public final class DaoAccess_Impl implements DaoAccess {
  private final RoomDatabase __db;

  /**
   * Reads a single menu item together with its category name,
   * mapping the cursor columns onto the model. Returns null when no row matches.
   */
  @Override
  public tmpos_menu_child getFreeItem(final int itemid) {
    // The inner JOIN means an item whose category_ref_ids matches no tmpos_category row produces
    // no row at all, and the method then returns null exactly as for an unknown item.
    final String _sql = "SELECT tmc.* ,tc.category_name FROM tmpos_menu_child as tmc  JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid where item_refid=?";
    // The argument count of 1 must equal the number of '?' placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite bind indexes are 1-based; the int id is widened to long for binding.
    _statement.bindLong(_argIndex, itemid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks the named
      // column, so every name listed here must exist in the SELECT output.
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
      // With tmc.* plus tc.category_name, more than one column may carry this name; a lookup by
      // name resolves to a single index.
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfHasModifiers = _cursor.getColumnIndexOrThrow("has_modifiers");
      final int _cursorIndexOfIsCombo = _cursor.getColumnIndexOrThrow("is_combo");
      final int _cursorIndexOfExcludePlaforms = _cursor.getColumnIndexOrThrow("excludePlaforms");
      final int _cursorIndexOfOpenPrice = _cursor.getColumnIndexOrThrow("open_price");
      // This is the same name looked up again, so it yields the same index as the earlier
      // category_name lookup.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      final tmpos_menu_child _result;
      // Only the first row is read; any further matches for the same item_refid are ignored. With
      // no row the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpItemRefid;
        // getInt and getFloat return 0 for a SQL NULL, so numeric fields cannot tell a missing
        // value from zero. Only the String and timestamp fields keep null.
        _tmpItemRefid = _cursor.getInt(_cursorIndexOfItemRefid);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final String _tmpTmposMenuId;
        if (_cursor.isNull(_cursorIndexOfTmposMenuId)) {
          _tmpTmposMenuId = null;
        } else {
          _tmpTmposMenuId = _cursor.getString(_cursorIndexOfTmposMenuId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final float _tmpCurrentStock;
        _tmpCurrentStock = _cursor.getFloat(_cursorIndexOfCurrentStock);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        final float _tmpSalePrice;
        _tmpSalePrice = _cursor.getFloat(_cursorIndexOfSalePrice);
        final String _tmpOptionGroupRefId;
        if (_cursor.isNull(_cursorIndexOfOptionGroupRefId)) {
          _tmpOptionGroupRefId = null;
        } else {
          _tmpOptionGroupRefId = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        }
        final float _tmpTaxPer;
        _tmpTaxPer = _cursor.getFloat(_cursorIndexOfTaxPer);
        final float _tmpTaxValue;
        _tmpTaxValue = _cursor.getFloat(_cursorIndexOfTaxValue);
        final int _tmpTaxMethod;
        _tmpTaxMethod = _cursor.getInt(_cursorIndexOfTaxMethod);
        final float _tmpItemsubTotal;
        _tmpItemsubTotal = _cursor.getFloat(_cursorIndexOfItemsubTotal);
        final String _tmpCategoryRefIds;
        if (_cursor.isNull(_cursorIndexOfCategoryRefIds)) {
          _tmpCategoryRefIds = null;
        } else {
          _tmpCategoryRefIds = _cursor.getString(_cursorIndexOfCategoryRefIds);
        }
        // The null check keeps a missing timestamp as null instead of 0 before it is handed to
        // Converters.fromTimestamp.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt;
        _tmpCreatedAt = Converters.fromTimestamp(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        final Date _tmpModifiedAt;
        _tmpModifiedAt = Converters.fromTimestamp(_tmp_1);
        final int _tmpIsDevidable;
        _tmpIsDevidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        final String _tmpImgUrl;
        if (_cursor.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null;
        } else {
          _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        }
        final int _tmpFoodType;
        _tmpFoodType = _cursor.getInt(_cursorIndexOfFoodType);
        final String _tmpItemTaxName;
        if (_cursor.isNull(_cursorIndexOfItemTaxName)) {
          _tmpItemTaxName = null;
        } else {
          _tmpItemTaxName = _cursor.getString(_cursorIndexOfItemTaxName);
        }
        final int _tmpKitchenDept;
        _tmpKitchenDept = _cursor.getInt(_cursorIndexOfKitchenDept);
        final int _tmpProductGroup;
        _tmpProductGroup = _cursor.getInt(_cursorIndexOfProductGroup);
        final int _tmpTaxDiscountMethod;
        _tmpTaxDiscountMethod = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        // The constructor arguments are positional and must stay in this exact order. Swapping two
        // same-typed arguments, such as two floats, would compile but silently mix up the fields.
        _result = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOptionGroupRefId,_tmpTaxPer,_tmpTaxValue,_tmpTaxMethod,_tmpItemsubTotal,_tmpCategoryRefIds,_tmpCreatedAt,_tmpModifiedAt,_tmpIsDevidable,_tmpImgUrl,_tmpFoodType,_tmpItemTaxName,_tmpKitchenDept,_tmpProductGroup,_tmpTaxDiscountMethod);
        // Fields that are not in the constructor are applied afterwards through setters, so they
        // must be set on the already built _result.
        final String _tmpShort_code;
        if (_cursor.isNull(_cursorIndexOfShortCode)) {
          _tmpShort_code = null;
        } else {
          _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        }
        _result.setShort_code(_tmpShort_code);
        final String _tmpProduct_group_name;
        if (_cursor.isNull(_cursorIndexOfProductGroupName)) {
          _tmpProduct_group_name = null;
        } else {
          _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        }
        _result.setProduct_group_name(_tmpProduct_group_name);
        final float _tmpDiscounted_price;
        _tmpDiscounted_price = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
        _result.setDiscounted_price(_tmpDiscounted_price);
        final int _tmpDiscount_type;
        _tmpDiscount_type = _cursor.getInt(_cursorIndexOfDiscountType);
        _result.setDiscount_type(_tmpDiscount_type);
        final float _tmpDiscount_rate;
        _tmpDiscount_rate = _cursor.getFloat(_cursorIndexOfDiscountRate);
        _result.setDiscount_rate(_tmpDiscount_rate);
        final String _tmpStore_id;
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStore_id = null;
        } else {
          _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        }
        _result.setStore_id(_tmpStore_id);
        final int _tmpPreparation_time;
        _tmpPreparation_time = _cursor.getInt(_cursorIndexOfPreparationTime);
        _result.setPreparation_time(_tmpPreparation_time);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _result.setIs_open_item(_tmpIs_open_item);
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
        _result.setHsn_code(_tmpHsn_code);
        final float _tmpModified_discount;
        _tmpModified_discount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
        _result.setModified_discount(_tmpModified_discount);
        final int _tmpDiscounted_list;
        _tmpDiscounted_list = _cursor.getInt(_cursorIndexOfDiscountedList);
        _result.setDiscounted_list(_tmpDiscounted_list);
        final float _tmpSale_price_1;
        _tmpSale_price_1 = _cursor.getFloat(_cursorIndexOfSalePrice1);
        _result.setSale_price_1(_tmpSale_price_1);
        final float _tmpSale_price_2;
        _tmpSale_price_2 = _cursor.getFloat(_cursorIndexOfSalePrice2);
        _result.setSale_price_2(_tmpSale_price_2);
        final float _tmpSale_price_3;
        _tmpSale_price_3 = _cursor.getFloat(_cursorIndexOfSalePrice3);
        _result.setSale_price_3(_tmpSale_price_3);
        final float _tmpSale_price_4;
        _tmpSale_price_4 = _cursor.getFloat(_cursorIndexOfSalePrice4);
        _result.setSale_price_4(_tmpSale_price_4);
        final float _tmpSale_price_5;
        _tmpSale_price_5 = _cursor.getFloat(_cursorIndexOfSalePrice5);
        _result.setSale_price_5(_tmpSale_price_5);
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        // category_name is set here and again below. The later call determines the final value.
        _result.setCategory_name(_tmpCategory_name);
        final int _tmpHas_modifiers;
        _tmpHas_modifiers = _cursor.getInt(_cursorIndexOfHasModifiers);
        _result.setHas_modifiers(_tmpHas_modifiers);
        final int _tmpIs_combo;
        _tmpIs_combo = _cursor.getInt(_cursorIndexOfIsCombo);
        _result.setIs_combo(_tmpIs_combo);
        final String _tmpExcludePlaforms;
        if (_cursor.isNull(_cursorIndexOfExcludePlaforms)) {
          _tmpExcludePlaforms = null;
        } else {
          _tmpExcludePlaforms = _cursor.getString(_cursorIndexOfExcludePlaforms);
        }
        _result.setExcludePlaforms(_tmpExcludePlaforms);
        final float _tmpOpen_price;
        _tmpOpen_price = _cursor.getFloat(_cursorIndexOfOpenPrice);
        _result.setOpen_price(_tmpOpen_price);
        final String _tmpCategory_name_1;
        if (_cursor.isNull(_cursorIndexOfCategoryName1)) {
          _tmpCategory_name_1 = null;
        } else {
          _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName1);
        }
        // This is the last write to category_name and overrides the value set above.
        _result.setCategory_name(_tmpCategory_name_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
