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
 * Room DAO implementation. Its fetchAllTopSoldQty query reads menu items
 * with their sold quantities, ordered from best seller down, and maps each row
 * to a tmpos_menu_child.
 */
public final class DaoAccess_Impl implements DaoAccess {
  private final RoomDatabase __db;

  @Override
  public List<tmpos_menu_child> fetchAllTopSoldQty() {
    // GROUP BY tmc.item_id yields one row per menu item; the LEFT JOIN keeps items with no order
    // lines, and their sum(toc.quantity) is NULL, which SQLite sorts below every number under
    // DESC, so never-sold items come last. The inner JOIN on category drops any item whose
    // category_ref_ids matches no category row.
    final String _sql = "SELECT tmc.*,sum(toc.quantity),tc.category_name FROM tmpos_menu_child  as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid LEFT JOIN tmpos_order_child  as toc on tmc.item_id=toc.item_id GROUP BY tmc.item_id ORDER BY sum(toc.quantity) DESC";
    // The query takes no bind arguments, so the acquired statement is created with zero
    // parameters; it is released in the finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up once before the loop; getColumnIndexOrThrow throws if a
      // name is absent from the result, so renaming an entity column without changing the SELECT
      // fails here rather than reading the wrong field.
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
      // tmc.* and tc.category_name can both produce a column called category_name, so this index
      // and the next one may resolve to the same position in the cursor.
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfHasModifiers = _cursor.getColumnIndexOrThrow("has_modifiers");
      final int _cursorIndexOfIsCombo = _cursor.getColumnIndexOrThrow("is_combo");
      // The column name is spelled excludePlaforms, and the lookup must match that spelling
      // exactly or it will throw.
      final int _cursorIndexOfExcludePlaforms = _cursor.getColumnIndexOrThrow("excludePlaforms");
      final int _cursorIndexOfOpenPrice = _cursor.getColumnIndexOrThrow("open_price");
      // This second lookup of category_name gives the same index as the one above, so both
      // setCategory_name calls read the same value.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      // The list is sized to the row count up front; an empty result returns an empty list, never
      // null.
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      // Numeric getters return 0 for a SQL NULL, so a missing number and a stored zero look the
      // same in the entity; only the two timestamps keep the difference.
      while(_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItemRefid;
        // The aggregated sum(toc.quantity) column is never read, so the returned items carry only
        // their ordering, not the sold count.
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
        // The timestamp is read as a boxed Long so that a NULL in the column can reach the
        // converter as null instead of becoming 0 from getLong.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt;
        // Converters.fromTimestamp turns the nullable epoch value into a Date; what it returns for
        // null depends on that converter.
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
        // The constructor receives the fields it declares as parameters; every column after
        // tax_discount_method is applied through setters below, so the order of arguments here
        // must follow the constructor signature.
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
        // This call overwrites the category_name set a few lines earlier; because both indices
        // point to the same column, the final value is unchanged.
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
