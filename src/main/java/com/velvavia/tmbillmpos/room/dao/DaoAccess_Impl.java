package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.db.Converters;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Room data access implementation of {@link DaoAccess}.
 */
public final class DaoAccess_Impl implements DaoAccess {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOftmpos_menu_child;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  public DaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_menu_child = new EntityInsertionAdapter<tmpos_menu_child>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: index n in bind must correspond to
        // the nth column listed. Adding or reordering a column requires shifting every later
        // index.
        return "INSERT OR IGNORE INTO `tmpos_menu_child`(`item_refid`,`item_id`,`tmpos_menu_id`,`title`,`short_code`,`active`,`description`,`current_stock`,`recommended`,`sale_price`,`option_group_ref_id`,`tax_per`,`tax_value`,`tax_method`,`itemsub_total`,`category_ref_ids`,`created_at`,`modified_at`,`is_devidable`,`img_url`,`food_type`,`item_tax_name`,`kitchen_dept`,`product_group`,`tax_discount_method`,`product_group_name`,`discounted_price`,`discount_type`,`discount_rate`,`store_id`,`preparation_time`,`is_open_item`,`hsn_code`,`modified_discount`,`discounted_list`,`sale_price_1`,`sale_price_2`,`sale_price_3`,`sale_price_4`,`sale_price_5`,`category_name`,`has_modifiers`,`is_combo`,`excludePlaforms`,`open_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_menu_child value) {
        stmt.bindLong(1, value.getItem_refid());
        stmt.bindLong(2, value.getItem_id());
        // Strings are bound as NULL when absent, because bindString does not accept null.
        // Primitive fields need no such check.
        if (value.getTmpos_menu_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTmpos_menu_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getShort_code() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShort_code());
        }
        stmt.bindLong(6, value.getActive());
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        stmt.bindDouble(8, value.getCurrent_stock());
        stmt.bindLong(9, value.getRecommended());
        stmt.bindDouble(10, value.getSale_price());
        if (value.getOption_group_ref_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOption_group_ref_id());
        }
        stmt.bindDouble(12, value.getTax_per());
        stmt.bindDouble(13, value.getTax_value());
        stmt.bindLong(14, value.getTax_method());
        stmt.bindDouble(15, value.getItemsub_total());
        if (value.getCategory_ref_ids() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategory_ref_ids());
        }
        final Long _tmp;
        // Dates are stored as Long values through Converters, and a null result is bound as SQL
        // NULL.
        _tmp = Converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.getModifiedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        stmt.bindLong(19, value.getIs_devidable());
        if (value.getImg_url() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImg_url());
        }
        stmt.bindLong(21, value.getFood_type());
        if (value.getItem_tax_name() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getItem_tax_name());
        }
        stmt.bindLong(23, value.getKitchen_dept());
        stmt.bindLong(24, value.getProduct_group());
        stmt.bindLong(25, value.getTax_discount_method());
        if (value.getProduct_group_name() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getProduct_group_name());
        }
        stmt.bindDouble(27, value.getDiscounted_price());
        stmt.bindLong(28, value.getDiscount_type());
        stmt.bindDouble(29, value.getDiscount_rate());
        if (value.getStore_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStore_id());
        }
        stmt.bindLong(31, value.getPreparation_time());
        stmt.bindLong(32, value.getIs_open_item());
        if (value.getHsn_code() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getHsn_code());
        }
        stmt.bindDouble(34, value.getModified_discount());
        stmt.bindLong(35, value.getDiscounted_list());
        stmt.bindDouble(36, value.getSale_price_1());
        stmt.bindDouble(37, value.getSale_price_2());
        stmt.bindDouble(38, value.getSale_price_3());
        stmt.bindDouble(39, value.getSale_price_4());
        stmt.bindDouble(40, value.getSale_price_5());
        if (value.getCategory_name() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCategory_name());
        }
        stmt.bindLong(42, value.getHas_modifiers());
        stmt.bindLong(43, value.getIs_combo());
        if (value.getExcludePlaforms() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getExcludePlaforms());
        }
        stmt.bindDouble(45, value.getOpen_price());
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One shared statement is compiled once and reused across calls, rather than compiled on
        // every delete.
        String _query = "DELETE FROM tmpos_menu_child";
        return _query;
      }
    };
  }

  @Override
  public Long insertTask(tmpos_menu_child note) {
    // Each insert runs in its own transaction so the row is committed or rolled back as a unit;
    // endTransaction in finally rolls back if insertAndReturnId throws before
    // setTransactionSuccessful.
    __db.beginTransaction();
    try {
      // Because the statement is INSERT OR IGNORE, a row whose key already exists is skipped
      // rather than replaced, and the returned id is -1 in that case instead of an exception being
      // thrown.
      long _result = __insertionAdapterOftmpos_menu_child.insertAndReturnId(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertTask1(List<tmpos_menu_child> note) {
    // One transaction for the batch also avoids a separate disk commit per row.
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure part way leaves none of
      // the rows written. Ignored duplicates yield -1 at their position, so the returned list has
      // the same length and order as the input.
      List<Long> _result = __insertionAdapterOftmpos_menu_child.insertAndReturnIdsList(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllItems() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so every row in tmpos_menu_child is removed. An empty
      // table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }

  @Override
  public LiveData<List<tmpos_menu_child>> fetchAllTasks() {
    final String _sql = "SELECT * FROM tmpos_menu_child ORDER BY created_at desc";
    // The query has no bind arguments, hence the argument count of 0. The pooled statement is held
    // for the life of the LiveData and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<tmpos_menu_child>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_menu_child> compute() {
        // The observer is registered lazily on the first compute, so nothing is tracked until the
        // LiveData is first observed and computed.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_menu_child") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to tmpos_menu_child marks the data stale, and compute runs again on the
              // query executor to publish a fresh list.
              invalidate();
            }
          };
          // A weak observer lets the tracker drop this observer once the LiveData is no longer
          // referenced, instead of keeping it alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // compute runs on the query executor, not the main thread, so this blocking query does not
        // stall the UI.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each column index is looked up by name once, outside the row loop. A missing column
          // throws IllegalArgumentException rather than reading the wrong field.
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
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final tmpos_menu_child _item;
            final int _tmpItem_refid;
            // Integer and float columns read as 0 when the stored value is NULL, because getInt
            // and getFloat do not report nulls. Only the two date columns distinguish NULL
            // explicitly.
            _tmpItem_refid = _cursor.getInt(_cursorIndexOfItemRefid);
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
            // Prices, stock and tax values are bound as doubles on insert but read back as floats
            // here, so precision beyond float range is lost on a round trip.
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
            final Date _tmpCreatedAt;
            final Long _tmp;
            // A NULL timestamp is kept as a null Long so Converters.fromTimestamp can map it,
            // rather than becoming epoch 0 as getLong would give.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = Converters.fromTimestamp(_tmp);
            final Date _tmpModifiedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
            }
            _tmpModifiedAt = Converters.fromTimestamp(_tmp_1);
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
            // These 24 fields go through the constructor, and their order must match its parameter
            // list exactly, since several adjacent parameters share a type and a swap would still
            // compile.
            _item = new tmpos_menu_child(_tmpItem_refid,_tmpItem_id,_tmpTmpos_menu_id,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrent_stock,_tmpRecommended,_tmpSale_price,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreatedAt,_tmpModifiedAt,_tmpIs_devidable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
            // The remaining columns have no constructor parameter and are applied through setters
            // after construction.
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
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

}
