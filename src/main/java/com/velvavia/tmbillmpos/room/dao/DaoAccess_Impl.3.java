package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.room.db.Converters;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccess_Impl implements DaoAccess {
  private final RoomDatabase __db;

    @Override
    public List<tmpos_menu_child> getTask1(final String taskId) {
    // The join is an inner join, so a menu child whose category_ref_ids has no matching
    // category_refid is left out of the result entirely. The unqualified category_ref_ids in the
    // WHERE clause must stay unambiguous, meaning tmpos_category must never gain a column with
    // that name.
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE category_ref_ids =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId is bound as SQL NULL. Because "= NULL" is never true in SQL, a null argument
    // always yields an empty list rather than an error.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The cursor and the pooled statement are both owned by this method. The finally block
    // releases them on every path, including when a column lookup below throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails fast with IllegalArgumentException if the query result lacks
      // any listed column. Renaming or dropping a column in either table breaks this read at
      // runtime rather than returning defaults.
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
      // Both tmc.* and the join can supply a column named category_name, so this lookup resolves
      // to the same index as the earlier one. The value read from it later overwrites the one set
      // from that earlier index, and both read the same cursor slot.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      // getCount sizes the list up front. An empty match returns an empty, non-null list.
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItemRefid;
        // Plain getInt and getFloat return 0 for SQL NULL, so null numeric columns cannot be told
        // apart from a stored zero. getString keeps null as null.
        _tmpItemRefid = _cursor.getInt(_cursorIndexOfItemRefid);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final String _tmpTmposMenuId;
        _tmpTmposMenuId = _cursor.getString(_cursorIndexOfTmposMenuId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final float _tmpCurrentStock;
        _tmpCurrentStock = _cursor.getFloat(_cursorIndexOfCurrentStock);
        final int _tmpRecommended;
        _tmpRecommended = _cursor.getInt(_cursorIndexOfRecommended);
        final float _tmpSalePrice;
        _tmpSalePrice = _cursor.getFloat(_cursorIndexOfSalePrice);
        final String _tmpOptionGroupRefId;
        _tmpOptionGroupRefId = _cursor.getString(_cursorIndexOfOptionGroupRefId);
        final float _tmpTaxPer;
        _tmpTaxPer = _cursor.getFloat(_cursorIndexOfTaxPer);
        final float _tmpTaxValue;
        _tmpTaxValue = _cursor.getFloat(_cursorIndexOfTaxValue);
        final int _tmpTaxMethod;
        _tmpTaxMethod = _cursor.getInt(_cursorIndexOfTaxMethod);
        final float _tmpItemsubTotal;
        _tmpItemsubTotal = _cursor.getFloat(_cursorIndexOfItemsubTotal);
        final String _tmpCategoryRefIds;
        _tmpCategoryRefIds = _cursor.getString(_cursorIndexOfCategoryRefIds);
        final Date _tmpCreatedAt;
        final Long _tmp_4;
        // The timestamp columns are checked for NULL first so that a missing date reaches
        // Converters.fromTimestamp as a null Long instead of being read as 0 by getLong.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = Converters.fromTimestamp(_tmp_4);
        final Date _tmpModifiedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        _tmpModifiedAt = Converters.fromTimestamp(_tmp_5);
        final int _tmpIsDevidable;
        _tmpIsDevidable = _cursor.getInt(_cursorIndexOfIsDevidable);
        final String _tmpImgUrl;
        _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
        final int _tmpFoodType;
        _tmpFoodType = _cursor.getInt(_cursorIndexOfFoodType);
        final String _tmpItemTaxName;
        _tmpItemTaxName = _cursor.getString(_cursorIndexOfItemTaxName);
        final int _tmpKitchenDept;
        _tmpKitchenDept = _cursor.getInt(_cursorIndexOfKitchenDept);
        final int _tmpProductGroup;
        _tmpProductGroup = _cursor.getInt(_cursorIndexOfProductGroup);
        final int _tmpTaxDiscountMethod;
        _tmpTaxDiscountMethod = _cursor.getInt(_cursorIndexOfTaxDiscountMethod);
        // Only these columns go through the constructor, in this exact argument order. Reordering
        // them would silently swap same-typed values such as the several float prices and taxes.
        // The remaining columns are applied through setters afterwards.
        _item = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOptionGroupRefId,_tmpTaxPer,_tmpTaxValue,_tmpTaxMethod,_tmpItemsubTotal,_tmpCategoryRefIds,_tmpCreatedAt,_tmpModifiedAt,_tmpIsDevidable,_tmpImgUrl,_tmpFoodType,_tmpItemTaxName,_tmpKitchenDept,_tmpProductGroup,_tmpTaxDiscountMethod);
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
        // This is the second call to setCategory_name on the same item. Whatever is read here is
        // what the item keeps, so this column lookup decides the category name returned to
        // callers.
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
