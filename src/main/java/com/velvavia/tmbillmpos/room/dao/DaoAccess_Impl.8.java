package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.velvavia.tmbillmpos.room.db.Converters;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccess_Impl implements DaoAccess {
    private final RoomDatabase __db;

    // Returns every menu child whose category_ref_ids matches one of the given ids, joined to its
    // category so category_name is filled in, and sorted by short_code in ascending order.
    // Children without a matching tmpos_category row are dropped by the inner join.
    @Override
    public List<tmpos_menu_child> fetchAllShortCode(List<String> cat_id) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built from one "?" per id rather than by pasting the values into the
        // string. This keeps ids out of the SQL text, so a quote inside an id cannot change the
        // query.
        _stringBuilder.append("SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid where category_ref_ids ");
        _stringBuilder.append(" IN(");
        final int _inputSize = cat_id.size();
        // Appends _inputSize comma-separated "?" marks. For example, three ids give "?,?,?", so
        // the clause becomes IN(?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY short_code asc");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders appended above, or binding by
        // index would go out of range.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indices are 1-based, so the first id binds to index 1.
        int _argIndex = 1;
        for (String _item : cat_id) {
            // A null id is bound as SQL NULL. Under IN, NULL never compares equal to anything, so
            // a null entry matches no rows rather than failing.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is executed only after all ids are bound. Every placeholder must have a
        // value before query runs.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indices are looked up once, before the loop, rather than once per row.
            // getColumnIndexOrThrow throws if the result set lacks a column, so a schema change
            // that drops or renames a column fails here before any row is read.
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
            // This resolves the same column name as the earlier category_name lookup, so both
            // indices are equal. The setter call further down writes the same value a second time.
            final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
            // The list is pre-sized to the row count so adding rows does not force it to grow.
            final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final tmpos_menu_child _item;
                final int _tmpItemRefid;
                _tmpItemRefid = _cursor.getInt(_cursorIndexOfItemRefid);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                final String _tmpTmposMenuId;
                _tmpTmposMenuId = _cursor.getString(_cursorIndexOfTmposMenuId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                // Integer and float columns use getInt and getFloat. A NULL in these columns comes
                // back as 0 or 0.0 rather than being skipped.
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
                // Dates are stored as epoch-millisecond longs. A SQL NULL must be checked with
                // isNull first, because getLong on a NULL column returns 0 rather than null. That
                // would turn a missing timestamp into the epoch instead of a null Date.
                final Date _tmpCreatedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = Converters.fromTimestamp(_tmp);
                // This uses the same NULL handling as created_at, so an unset modified_at reaches
                // Converters.fromTimestamp as null.
                final Date _tmpModifiedAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
                }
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
                // The constructor takes these 24 values in this exact positional order. Reordering
                // the arguments or the tmc columns would silently swap same-typed fields, such as
                // several int or float columns, without a compile error.
                _item = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOptionGroupRefId,_tmpTaxPer,_tmpTaxValue,_tmpTaxMethod,_tmpItemsubTotal,_tmpCategoryRefIds,_tmpCreatedAt,_tmpModifiedAt,_tmpIsDevidable,_tmpImgUrl,_tmpFoodType,_tmpItemTaxName,_tmpKitchenDept,_tmpProductGroup,_tmpTaxDiscountMethod);
                // Fields not covered by the constructor are applied through setters after the
                // object exists. They must come after line 151 because _item is only assigned
                // there.
                final String _tmpShortCode;
                _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
                _item.setShort_code(_tmpShortCode);
                final String _tmpProductGroupName;
                _tmpProductGroupName = _cursor.getString(_cursorIndexOfProductGroupName);
                _item.setProduct_group_name(_tmpProductGroupName);
                final float _tmpDiscountedPrice;
                _tmpDiscountedPrice = _cursor.getFloat(_cursorIndexOfDiscountedPrice);
                _item.setDiscounted_price(_tmpDiscountedPrice);
                final int _tmpDiscountType;
                _tmpDiscountType = _cursor.getInt(_cursorIndexOfDiscountType);
                _item.setDiscount_type(_tmpDiscountType);
                final float _tmpDiscountRate;
                _tmpDiscountRate = _cursor.getFloat(_cursorIndexOfDiscountRate);
                _item.setDiscount_rate(_tmpDiscountRate);
                final String _tmpStoreId;
                _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
                _item.setStore_id(_tmpStoreId);
                final int _tmpPreparationTime;
                _tmpPreparationTime = _cursor.getInt(_cursorIndexOfPreparationTime);
                _item.setPreparation_time(_tmpPreparationTime);
                final int _tmpIsOpenItem;
                _tmpIsOpenItem = _cursor.getInt(_cursorIndexOfIsOpenItem);
                _item.setIs_open_item(_tmpIsOpenItem);
                final String _tmpHsnCode;
                _tmpHsnCode = _cursor.getString(_cursorIndexOfHsnCode);
                _item.setHsn_code(_tmpHsnCode);
                final float _tmpModifiedDiscount;
                _tmpModifiedDiscount = _cursor.getFloat(_cursorIndexOfModifiedDiscount);
                _item.setModified_discount(_tmpModifiedDiscount);
                final int _tmpDiscountedList;
                _tmpDiscountedList = _cursor.getInt(_cursorIndexOfDiscountedList);
                _item.setDiscounted_list(_tmpDiscountedList);
                final float _tmpSalePrice1;
                _tmpSalePrice1 = _cursor.getFloat(_cursorIndexOfSalePrice1);
                _item.setSale_price_1(_tmpSalePrice1);
                final float _tmpSalePrice2;
                _tmpSalePrice2 = _cursor.getFloat(_cursorIndexOfSalePrice2);
                _item.setSale_price_2(_tmpSalePrice2);
                final float _tmpSalePrice3;
                _tmpSalePrice3 = _cursor.getFloat(_cursorIndexOfSalePrice3);
                _item.setSale_price_3(_tmpSalePrice3);
                final float _tmpSalePrice4;
                _tmpSalePrice4 = _cursor.getFloat(_cursorIndexOfSalePrice4);
                _item.setSale_price_4(_tmpSalePrice4);
                final float _tmpSalePrice5;
                _tmpSalePrice5 = _cursor.getFloat(_cursorIndexOfSalePrice5);
                _item.setSale_price_5(_tmpSalePrice5);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategory_name(_tmpCategoryName);
                final int _tmpHasModifiers;
                _tmpHasModifiers = _cursor.getInt(_cursorIndexOfHasModifiers);
                _item.setHas_modifiers(_tmpHasModifiers);
                final int _tmpIsCombo;
                _tmpIsCombo = _cursor.getInt(_cursorIndexOfIsCombo);
                _item.setIs_combo(_tmpIsCombo);
                final String _tmpExcludePlaforms;
                _tmpExcludePlaforms = _cursor.getString(_cursorIndexOfExcludePlaforms);
                _item.setExcludePlaforms(_tmpExcludePlaforms);
                final float _tmpOpenPrice;
                _tmpOpenPrice = _cursor.getFloat(_cursorIndexOfOpenPrice);
                _item.setOpen_price(_tmpOpenPrice);
                // This reads the same column as _tmpCategoryName, so the value set here matches
                // the one set earlier. Removing either pair leaves the result unchanged as long as
                // both lookups stay identical.
                final String _tmpCategoryName1;
                _tmpCategoryName1 = _cursor.getString(_cursorIndexOfCategoryName1);
                _item.setCategory_name(_tmpCategoryName1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
