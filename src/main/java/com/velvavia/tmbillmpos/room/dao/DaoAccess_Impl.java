/*
 * Implements the DaoAccess queries over the tmpos_menu_child table on Room: writes go through one
 * reusable insertion adapter and one shared delete statement, and reads map cursor columns into
 * tmpos_menu_child objects by hand. Every read except fetchAllTasks inner-joins tmpos_category on
 * category_ref_ids = category_refid, so a menu row whose category id matches no category row is
 * left out. The two LiveData reads recompute on Room's query executor when the InvalidationTracker
 * reports a change to a table they watch. The other reads run on the calling thread and return
 * plain lists or a single object.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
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
  /**
   * Database that every statement and query in this class runs against. It supplies the
   * transactions used by the writes, the query executor on which the LiveData reads compute, and
   * the invalidation tracker that tells those LiveData reads to refresh. It is set once in the
   * constructor and never replaced, so every method works against the same database.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert for tmpos_menu_child, created once and shared by insertTask and insertTask1.
   * Its statement is INSERT OR IGNORE, so a row that would break a uniqueness constraint is
   * skipped rather than replacing the stored row or raising an error. The caller then sees a row
   * id that does not point at a new row.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_menu_child;

  /**
   * Shared DELETE statement for deleteAllItems. The holder hands out one compiled statement at a
   * time through acquire and takes it back through release, so repeated clears reuse the same
   * compiled SQL instead of preparing it on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  /**
   * Builds the insertion adapter and the delete holder once per DAO instance. Neither touches the
   * database here: the SQL text is produced only when Room first asks for it through createQuery,
   * so constructing the DAO is cheap and does not need an open connection.
   */
  public DaoAccess_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL from createQuery with the bind method below. Both must
    // agree on the same 45 columns in the same order, because the adapter binds by position, not
    // by column name.
    this.__insertionAdapterOftmpos_menu_child = new EntityInsertionAdapter<tmpos_menu_child>(__db) {
      @Override
      public String createQuery() {
        // Forty-five column names and forty-five placeholders, matched by position to the bind
        // calls: placeholder 1 is item_refid, 17 is created_at, 30 is store_id and 45 is
        // open_price. Adding a column means adding its name here, adding one more ?, and adding a
        // bind call at the new index, or the values shift into the wrong columns.
        return "INSERT OR IGNORE INTO `tmpos_menu_child`(`item_refid`,`item_id`,`tmpos_menu_id`,`title`,`short_code`,`active`,`description`,`current_stock`,`recommended`,`sale_price`,`option_group_ref_id`,`tax_per`,`tax_value`,`tax_method`,`itemsub_total`,`category_ref_ids`,`created_at`,`modified_at`,`is_devidable`,`img_url`,`food_type`,`item_tax_name`,`kitchen_dept`,`product_group`,`tax_discount_method`,`product_group_name`,`discounted_price`,`discount_type`,`discount_rate`,`store_id`,`preparation_time`,`is_open_item`,`hsn_code`,`modified_discount`,`discounted_list`,`sale_price_1`,`sale_price_2`,`sale_price_3`,`sale_price_4`,`sale_price_5`,`category_name`,`has_modifiers`,`is_combo`,`excludePlaforms`,`open_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes each field of the item into its 1-based placeholder. Nullable string fields and the
      // two dates bind SQL NULL when absent. Numeric fields go straight through bindLong or
      // bindDouble, so those columns always receive a number and never NULL from this adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_menu_child value) {
        stmt.bindLong(1, value.getItem_refid());
        stmt.bindLong(2, value.getItem_id());
        // Each string field is tested for null before binding, because bindString needs a non-null
        // value. The null case goes through bindNull so the column stores SQL NULL, which the
        // readers later turn back into a null field.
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
        // active, recommended, tax_method and similar flag or code fields are bound as longs.
        // Their getters return whole numbers, which widen to long here and are narrowed again by
        // getInt on the way back.
        stmt.bindLong(6, value.getActive());
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // current_stock and the other float fields are widened to double for binding. Readers
        // narrow them back with getFloat, so a value that fits in a float returns unchanged. Extra
        // precision beyond float is not kept on the return trip.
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
        // created_at is turned into a Long by Converters.dateToTimestamp. A null result binds NULL
        // into slot 17; otherwise the Long is stored as an integer. The readers reverse this with
        // Converters.fromTimestamp, so both directions must use the same converter pair.
        final Long _tmp;
        _tmp = Converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        // modified_at takes the same Date-to-Long path into slot 18, with NULL stored when the
        // converter yields null.
        final Long _tmp_1;
        _tmp_1 = Converters.dateToTimestamp(value.getModifiedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        // From slot 19 onward the indices follow the column list in createQuery, not the order of
        // the entity's constructor. That is why is_devidable lands in 19 even though it is the
        // eighteenth constructor argument in the readers.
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
        // store_id is a nullable string bound into slot 30. When the field is null, the column
        // stores NULL.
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
        // Slots 36 to 40 hold sale_price_1 through sale_price_5 in order. Each is widened from
        // float to double like the other price fields.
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
        // excludePlaforms keeps the exact spelling of its table column. The getter name, the
        // column name in createQuery and the cursor lookups in the readers all use that spelling,
        // so renaming one means renaming all of them.
        if (value.getExcludePlaforms() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getExcludePlaforms());
        }
        // open_price closes the list at slot 45, the last placeholder. A bind to index 46 would
        // fail, since the statement declares no such parameter.
        stmt.bindDouble(45, value.getOpen_price());
      }
    };
    // The delete statement takes no parameters, so the same compiled statement can be handed out
    // on every call without any rebinding between uses.
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: running it removes every row in tmpos_menu_child. It leaves
        // tmpos_category and tmpos_order_child alone, so the joins in the readers then simply find
        // no menu rows.
        String _query = "DELETE FROM tmpos_menu_child";
        return _query;
      }
    };
  }

  /**
   * Inserts one item inside its own transaction and returns the new row id. Because the insert is
   * OR IGNORE, a row skipped for a conflict comes back as -1 rather than throwing, so callers must
   * check for -1 before treating the result as a stored id.
   */
  @Override
  public Long insertTask(tmpos_menu_child note) {
    // The transaction opens before the insert and closes in finally. If the insert throws,
    // setTransactionSuccessful is never reached, so endTransaction rolls back and the exception
    // still reaches the caller.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOftmpos_menu_child.insertAndReturnId(note);
      // Success is marked only after insertAndReturnId returns. endTransaction commits only when
      // this flag was set inside the same transaction.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one row id per element, in input order.
   * An empty list commits nothing and returns an empty list. If one insert throws, no row of the
   * batch is committed. Example: three items where the second conflicts give ids like [12, -1,
   * 13].
   */
  @Override
  public List<Long> insertTask1(List<tmpos_menu_child> note) {
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList reuses the single compiled insert for every element. The ids
      // therefore match the input list position by position.
      List<Long> _result = __insertionAdapterOftmpos_menu_child.insertAndReturnIdsList(note);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs whether or not the batch succeeded, so the database never stays inside
      // an open transaction after this method.
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in a transaction. The statement is acquired before the transaction and
   * released in finally after endTransaction, so it goes back to its holder even when the delete
   * fails and later calls do not block on it.
   */
  @Override
  public void deleteAllItems() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but the value is dropped, so
      // callers get no count. On an empty table it removes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is handed back only once the
      // transaction has fully finished.
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }

  /**
   * Returns LiveData of every tmpos_menu_child row, newest created_at first. There is no category
   * join, so category_name comes from the menu table's own column, and rows with unknown
   * categories are still included. The list is recomputed whenever tmpos_menu_child changes.
   */
  @Override
  public LiveData<List<tmpos_menu_child>> fetchAllTasks() {
    // created_at holds the Long from Converters, so the descending order sorts by that number. A
    // row with NULL created_at sorts after all dated rows, since SQLite treats NULL as lower than
    // any number.
    final String _sql = "SELECT * FROM tmpos_menu_child ORDER BY created_at desc";
    // The zero-argument query is acquired once per call and kept by the LiveData below. It is
    // released only in finalize, because every recompute runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor and publishes each result
    // to the returned LiveData. The cursor work stays off the caller's thread.
    return new ComputableLiveData<List<tmpos_menu_child>>(__db.getQueryExecutor()) {
      // This field keeps the observer reachable for as long as the LiveData object lives. The
      // tracker holds the observer only weakly, so without this reference it could be collected
      // and the list would stop refreshing.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_menu_child> compute() {
        // The observer is created and registered on the first compute only. The null check keeps
        // later recomputes from registering extra observers for the same LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_menu_child") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // A change to tmpos_menu_child marks this LiveData stale. ComputableLiveData then
              // schedules another compute, which runs the same bound query again.
              invalidate();
            }
          };
          // addWeakObserver ties registration to the observer's lifetime. Once the LiveData and
          // its field become unreachable, the tracker can drop the observer without an explicit
          // removal.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a fresh cursor from the same statement. The finally below closes it
        // even when a column lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per compute, before the row loop.
          // getColumnIndexOrThrow raises IllegalArgumentException if a named column is missing
          // from the result, instead of quietly reading a wrong index.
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
          // getCount sizes the list to the number of rows up front, so adding rows in the loop
          // never grows the backing array.
          final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
          // One object per row, in cursor order, which is the created_at descending order of the
          // query. An empty table leaves the loop unentered and yields an empty list, not null.
          while(_cursor.moveToNext()) {
            final tmpos_menu_child _item;
            final int _tmpItem_refid;
            // Constructor arguments are read into locals first, because the constructor needs all
            // 24 of them together. The remaining columns are applied with setters once the object
            // exists.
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
            // created_at is read as a nullable Long: isNull is checked before getLong, so a NULL
            // column reaches Converters.fromTimestamp as null instead of as a number.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = Converters.fromTimestamp(_tmp);
            final Date _tmpModifiedAt;
            // modified_at gets the same isNull check, so a missing timestamp stays null through
            // the converter rather than turning into a number.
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
            // The constructor covers the columns through tax_discount_method. short_code, though
            // fifth in the table, is not a constructor parameter, so it is filled in by the setter
            // below along with the later columns.
            _item = new tmpos_menu_child(_tmpItem_refid,_tmpItem_id,_tmpTmpos_menu_id,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrent_stock,_tmpRecommended,_tmpSale_price,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreatedAt,_tmpModifiedAt,_tmpIs_devidable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
            final String _tmpShort_code;
            _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
            // Each setter writes one field from its own column, so their relative order does not
            // change the result. Only the column indices must match.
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
            // preparation_time and is_open_item are read with getInt, the same integer width the
            // readers use for the other code and flag columns.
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
            // sale_price_1 through sale_price_5 are read as floats and set one by one. Their
            // positions in the table do not affect the mapping, since each is looked up by name.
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
            // excludePlaforms is read with getString. This reader passes whatever getString
            // returns for a NULL column, with no separate isNull check.
            _item.setExcludePlaforms(_tmpExcludePlaforms);
            final float _tmpOpen_price;
            _tmpOpen_price = _cursor.getFloat(_cursorIndexOfOpenPrice);
            _item.setOpen_price(_tmpOpen_price);
            // The item is appended only after every setter has run, so the list never holds a
            // partly filled object.
            _result.add(_item);
          }
          return _result;
        } finally {
          // close runs on both the normal return and an exception, freeing the cursor before the
          // next recompute opens another one.
          _cursor.close();
        }
      }

      // The statement is released when the LiveData object is finalized by the garbage collector,
      // not when observers detach, because every later compute still needs it bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Menu child items of one category, joined with the category name; re-queried when either table changes.
  @Override
  public LiveData<List<tmpos_menu_child>> getTask(final String taskId) {
    // The filter compares category_ref_ids with the bound id, and the inner join then drops rows
    // whose category id matches no tmpos_category row. Example: taskId "7" returns items with
    // category_ref_ids "7" only if a category with category_refid "7" exists.
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE category_ref_ids =?";
    // One argument slot. taskId is bound once, before the LiveData is built, so every recompute of
    // this LiveData filters on the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds NULL. category_ref_ids = NULL is never true in SQL, so the LiveData then
    // always emits an empty list.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // Same LiveData mechanics as fetchAllTasks: compute runs on the query executor, the observer
    // is registered once, and the statement is released in finalize.
    return new ComputableLiveData<List<tmpos_menu_child>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_menu_child> compute() {
        if (_observer == null) {
          // Both tables are watched. Renaming a category changes the joined category_name even
          // when no menu row changed, and a new category can add items to the join result.
          _observer = new InvalidationTracker.Observer("tmpos_menu_child","tmpos_category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs only inside compute, on the executor, once for the first value and again
        // after each invalidation.
        final Cursor _cursor = __db.query(_statement);
        try {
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
          // The name category_name appears twice in this result: the menu table's column through
          // tmc.* and the joined tc.category_name. The cursor resolves the name to a single index,
          // so this lookup and the one below return the same position.
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
          final int _cursorIndexOfHasModifiers = _cursor.getColumnIndexOrThrow("has_modifiers");
          final int _cursorIndexOfIsCombo = _cursor.getColumnIndexOrThrow("is_combo");
          final int _cursorIndexOfExcludePlaforms = _cursor.getColumnIndexOrThrow("excludePlaforms");
          final int _cursorIndexOfOpenPrice = _cursor.getColumnIndexOrThrow("open_price");
          // Same name as the lookup above, so the index is equal and both category_name reads take
          // the same value.
          final int _cursorIndexOfCategoryName_1 = _cursor.getColumnIndexOrThrow("category_name");
          // The list is sized from the row count of the joined and filtered result.
          final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final int _tmpItemRefid;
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
            final Long _tmp;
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
            final tmpos_menu_child _item;
            // Built from the same 24 constructor values as in the other readers; the remaining
            // columns follow as setters.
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
            final String _tmpCategory_name_1;
            _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName_1);
            // This second setCategory_name uses an index equal to the first one, so it stores the
            // same value again. The field ends up with whichever category_name column the cursor
            // matched to that name.
            _item.setCategory_name(_tmpCategory_name_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a getter throws partway through the
          // rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as this LiveData object, since each invalidation runs it
        // again.
        _statement.release();
      }
    }.getLiveData();
  }

    /**
     * Same join and filter as getTask, but it runs once on the calling thread and returns a plain
     * list with no invalidation tracking. RoomDatabase.query refuses to run on the main thread
     * unless the database was built to allow that, so callers need a background thread.
     */
    @Override
    public List<tmpos_menu_child> getTask1(final String taskId) {
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE category_ref_ids =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in getTask, a null taskId binds NULL and the filter matches nothing, so the result is an
    // empty list.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The cursor comes straight from the database. The try/finally closes it and then releases the
    // statement, in that order, on every exit path.
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // The repeated category_name lookup yields the same index as the first one, as in the other
      // joined readers.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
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
        // _tmp_4 and _tmp_5 hold the nullable created and modified timestamps. Their null handling
        // matches the other readers: a NULL column stays null through the converter.
        final Long _tmp_4;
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
        // Constructor arguments follow the same fixed order as every reader. Swapping two of the
        // same type, such as tax_per and tax_value, would compile but store the values in the
        // wrong fields.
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
        // The second category_name set writes the same value again, since both indices are equal.
        _item.setCategory_name(_tmpCategory_name1);
        _result.add(_item);
      }
      // An id with no matching rows returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here rather than in finalize, because nothing keeps it once this
      // method returns.
      _statement.release();
    }
  }

  /**
   * Loads the menu items of the given food type, joined with their category name,
   * ordered by title.
   */
  @Override
  public List<tmpos_menu_child> getVegNonveg(final int food_type) {
    // Filters on food_type bound as an integer and sorts by title with SQLite's default BINARY
    // collation. Upper-case letters therefore sort before lower-case ones, so a title "Zest" lists
    // ahead of "apple".
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE food_type =? ORDER BY title asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // food_type is bound with bindLong. Any int is accepted, and a value with no matching rows
    // just yields an empty list.
    _statement.bindLong(_argIndex, food_type);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // This second category_name lookup resolves to the same position as the one just above it.
      final int _cursorIndexOfCategoryName_1 = _cursor.getColumnIndexOrThrow("category_name");
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItemRefid; 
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
        final Long _tmp;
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
        // Object construction happens only after all 24 constructor values are read from the
        // current row.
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
        final String _tmpCategory_name_1;
        _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName_1);
        // Writes category_name a second time from the same column, leaving the field unchanged.
        _item.setCategory_name(_tmpCategory_name_1);
        _result.add(_item);
      }
      // The list follows the title order from the query. An unmatched food_type gives an empty
      // list.
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the statement is never handed back while a cursor
      // still reads from it.
      _statement.release();
    }
  }

  /**
   * Returns joined items whose food_type is the literal 1. Unlike getVegNonveg there is no
   * argument and no ORDER BY, so the row order is whatever SQLite produces and may differ between
   * calls.
   */
  @Override
  public List<tmpos_menu_child> getVeg2() {
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE food_type =1";
    // Zero arguments are declared, matching SQL with no placeholders. The literal 1 is part of the
    // query text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

    final Cursor _cursor = __db.query(_statement);
    try {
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
      // These four index variables are spelled differently from the other readers but look up the
      // same columns: is_open_item, hsn_code, modified_discount and discounted_list.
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
      // The repeated category_name lookup returns the same index as the first.
      final int _cursorIndexOfCategoryName2 = _cursor.getColumnIndexOrThrow("category_name");
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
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
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreated_at = Converters.fromTimestamp(_tmp);
        final Date _tmpModified_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
        _tmpModified_at = Converters.fromTimestamp(_tmp_1);
        // _tmpDividable carries is_devidable into the constructor's eighteenth argument, the same
        // position the other readers use.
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
        // Same 24-argument construction as the other readers, in the same argument order.
        _item = new tmpos_menu_child(_tmpItemRefid,_tmpItem_id,_tmpTmpos_menu_id,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrent_stock,_tmpRecommended,_tmpSale_price,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreated_at,_tmpModified_at,_tmpDividable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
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
        // The second category_name set repeats the value already stored from the same column.
        _item.setCategory_name(_tmpCategory_name2);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, as in every one-shot reader.
      _statement.release();
    }
  }

  /*
   * Implements the DAO interface for the Room database. getNonVeg2 reads the
   * non-veg menu children together with their category name, mapping each
   * cursor row onto a tmpos_menu_child object.
   */
  // Builds one tmpos_menu_child per joined row, including the category name taken from
  // tmpos_category.
  @Override
  public List<tmpos_menu_child> getNonVeg2() {
    // Identical to getVeg2 except for the literal food_type 2 and the local variable names. Both
    // map rows the same way, so a change to the row mapping applies to both methods.
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid WHERE food_type =2";
    // No placeholders, so the statement is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread, under the same main-thread rule as the other
    // plain-list readers.
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // Equal to the earlier category_name index, as in the other joined readers.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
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
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreated_at = Converters.fromTimestamp(_tmp);
        final Date _tmpModified_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
        }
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
        // The constructor receives the values read above in the fixed order shared with the other
        // readers.
        _item = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreated_at,_tmpModified_at,_tmpIs_devidable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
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
        // Re-applies category_name from the same column, so the field does not change.
        _item.setCategory_name(_tmpCategory_name1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, statement second, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room implementation of {@link DaoAccess}.
   */
  /**
   * Reads all menu child items joined with their category names, newest first,
   * and maps each row onto a tmpos_menu_child object.
   */
  @Override
  public List<tmpos_menu_child> fetchAllTasks1() {
    // Same created_at descending order as fetchAllTasks, but joined with tmpos_category, so items
    // whose category_ref_ids match no category are absent. It runs once on the caller's thread
    // instead of returning LiveData.
    final String _sql = "SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid ORDER BY created_at desc";
    // No arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // Resolves to the same category_name position as the lookup above it.
      final int _cursorIndexOfCategoryName_1 = _cursor.getColumnIndexOrThrow("category_name");
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItem_refid;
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
        // Built with the same 24 constructor values, in the same order, as the other readers.
        _item = new tmpos_menu_child(_tmpItem_refid,_tmpItem_id,_tmpTmpos_menu_id,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrent_stock,_tmpRecommended,_tmpSale_price,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreatedAt,_tmpModifiedAt,_tmpIs_devidable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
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
        final String _tmpCategory_name_1;
        _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName_1);
        // Stores the same category_name value a second time.
        _item.setCategory_name(_tmpCategory_name_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally covers both an early exception and the normal return.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Fetches items whose category_ref_ids is any of the given ids, joined with their category and
     * sorted by short_code. The SQL is rebuilt on every call, because the number of placeholders
     * depends on the list size.
     */
    @Override
    public List<tmpos_menu_child> fetchAllShortCode(List<String> cat_id) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The fixed prefix ends just before the IN list, which is appended next with one
        // placeholder per id.
        _stringBuilder.append("SELECT tmc.*,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid where category_ref_ids ");
        _stringBuilder.append(" IN(");
        // cat_id must not be null, since size() is called on it with no check. Its size decides
        // how many placeholders the SQL gets.
        final int _inputSize = cat_id.size();
        // appendPlaceholders writes one ? per id, separated by commas. Example: three ids make the
        // clause IN(?,?,?), and the query then ends with ) ORDER BY short_code asc.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY short_code asc");
        final String _sql = _stringBuilder.toString();
        // The fixed part of the query has no placeholders, so the argument count is just the list
        // size. A list of 3 acquires a statement with 3 slots.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Ids are bound in list order to indices 1 through n. A null id binds NULL, which matches
        // no row under IN. A duplicate id only repeats a value and does not duplicate result rows.
        for (String _item : cat_id) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            // _argIndex moves up once per element, so slot n always holds the nth list entry.
            _argIndex++;
        }
        // The statement is complete once every placeholder is bound. The query then runs on the
        // calling thread.
        final Cursor _cursor = __db.query(_statement);
        try {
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
            // Same index as the category_name lookup above, because the name is the same.
            final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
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
                final Long _tmp;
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
                // The 24 constructor values come first, then the remaining columns through
                // setters, as in the other readers.
                _item = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOptionGroupRefId,_tmpTaxPer,_tmpTaxValue,_tmpTaxMethod,_tmpItemsubTotal,_tmpCategoryRefIds,_tmpCreatedAt,_tmpModifiedAt,_tmpIsDevidable,_tmpImgUrl,_tmpFoodType,_tmpItemTaxName,_tmpKitchenDept,_tmpProductGroup,_tmpTaxDiscountMethod);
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
                final String _tmpCategoryName1;
                _tmpCategoryName1 = _cursor.getString(_cursorIndexOfCategoryName1);
                // Category name written again from the same column, leaving the field as it was.
                _item.setCategory_name(_tmpCategoryName1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement was sized for this call's list, and it is released here once the
            // cursor is closed.
            _statement.release();
        }
    }

  /**
   * The no-argument overload returns every joined item ordered by short_code asc. NULL short codes
   * come first, since SQLite sorts NULL lowest in ascending order, and text codes compare by
   * BINARY collation.
   */
  @Override
  public List<tmpos_menu_child> fetchAllShortCode() {
    final String _sql = "SELECT tmc.*, tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid ORDER BY short_code asc";
    // No placeholders, so nothing is bound and the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // The second category_name lookup maps to the same position as the first.
      final int _cursorIndexOfCategoryName_1 = _cursor.getColumnIndexOrThrow("category_name");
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
        final Long _tmp;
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
        // Constructor arguments again follow the fixed order shared by every reader.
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
        final String _tmpCategory_name_1;
        _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName_1);
        // Sets category_name once more from an equal index.
        _item.setCategory_name(_tmpCategory_name_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, on both the success and the failure
      // path.
      _statement.release();
    }
  }

  /*
   * Provides the query that loads menu items together with their total sales and category
   * name, sorted by best-selling amount, and maps each row into a tmpos_menu_child object.
   */
  @Override
  public List<tmpos_menu_child> fetchAllTopSoldAmount() {
    // The LEFT JOIN keeps items that never appear in tmpos_order_child. Their sum is NULL, and
    // ORDER BY DESC puts them after every sold item. GROUP BY tmc.item_id folds all order lines
    // into one row per item_id. Example: lines of 40 and 60 give a sum of 100, ranked ahead of an
    // item summing 90. The sum column is never looked up, so the total does not reach the returned
    // objects.
    final String _sql = "SELECT tmc.*, sum(toc.total),tc.category_name FROM tmpos_menu_child  as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid LEFT JOIN tmpos_order_child  as toc on tmc.item_id=toc.item_id GROUP BY tmc.item_id ORDER BY sum(toc.total) DESC";
    // No arguments. The ranking is computed entirely inside SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // One query, run synchronously. The aggregation and sorting finish before the first row is
    // read.
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // Same category_name index as the lookup above. Only the named columns are mapped, so the
      // unnamed sum column is skipped.
      final int _cursorIndexOfCategoryName_1 = _cursor.getColumnIndexOrThrow("category_name");
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      // Rows arrive in the sum order from the query, so the list goes from the highest total down,
      // with unsold items last.
      while (_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItem_refid;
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
        // The returned object carries no sales figure. Callers see the ranking only through the
        // position of each item in the list.
        _item = new tmpos_menu_child(_tmpItem_refid,_tmpItem_id,_tmpTmpos_menu_id,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrent_stock,_tmpRecommended,_tmpSale_price,_tmpOption_group_ref_id,_tmpTax_per,_tmpTax_value,_tmpTax_method,_tmpItemsub_total,_tmpCategory_ref_ids,_tmpCreatedAt,_tmpModifiedAt,_tmpIs_devidable,_tmpImg_url,_tmpFood_type,_tmpItem_tax_name,_tmpKitchen_dept,_tmpProduct_group,_tmpTax_discount_method);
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
        final String _tmpCategory_name_1;
        _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName_1);
        // Re-applies category_name from the same column.
        _item.setCategory_name(_tmpCategory_name_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, like the other one-shot reads.
      _statement.release();
    }
  }

  /*
   * Room DAO implementation. Its fetchAllTopSoldQty query reads menu items
   * with their sold quantities, ordered from best seller down, and maps each row
   * to a tmpos_menu_child.
   */
  @Override
  public List<tmpos_menu_child> fetchAllTopSoldQty() {
    // Ranks by the summed quantity instead of the total, with the same LEFT JOIN and grouping as
    // fetchAllTopSoldAmount. Items without order lines sort last. Example: quantities 3 and 5 give
    // 8, ahead of an item that sold 6 in one line.
    final String _sql = "SELECT tmc.*,sum(toc.quantity),tc.category_name FROM tmpos_menu_child  as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid LEFT JOIN tmpos_order_child  as toc on tmc.item_id=toc.item_id GROUP BY tmc.item_id ORDER BY sum(toc.quantity) DESC";
    // No placeholders. The statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      // Same column index as the earlier category_name lookup. The summed quantity is not looked
      // up at all.
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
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
        // Here the Long temporaries are declared before the Date locals. The null handling is the
        // same as in the other readers.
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
        // The objects hold no quantity sold; the ranking shows only in the order of the list.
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
        // Stores the same category_name again from an equal index.
        _item.setCategory_name(_tmpCategory_name1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor closed, then the statement released, on every exit.
      _statement.release();
    }
  }

  /**
   * Reads all menu child items joined with their category names, ordered
   * alphabetically by title.
   */
  @Override
  public List<tmpos_menu_child> fetchAllAlphabetically() {
    // title asc uses BINARY collation, so "Zest" lists before "apple". Unlike most readers, this
    // one checks isNull before every string getter and passes null explicitly, while int and float
    // columns are read directly.
    final String _sql = "SELECT tmc.* ,tc.category_name FROM tmpos_menu_child as tmc JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid ORDER BY title asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      final int _cursorIndexOfCategoryName_1 = _cursor.getColumnIndexOrThrow("category_name");
      final List<tmpos_menu_child> _result = new ArrayList<tmpos_menu_child>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_menu_child _item;
        final int _tmpItemRefid;
        _tmpItemRefid = _cursor.getInt(_cursorIndexOfItemRefid);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        final String _tmpTmposMenuId;
        // The explicit isNull check makes a NULL tmpos_menu_id reach the constructor as null,
        // whatever getString would return for NULL.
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
        // A NULL category_ref_ids cannot appear in this result, since the inner join needs an
        // equal category_refid, but it is still checked like any other string column.
        if (_cursor.isNull(_cursorIndexOfCategoryRefIds)) {
          _tmpCategoryRefIds = null;
        } else {
          _tmpCategoryRefIds = _cursor.getString(_cursorIndexOfCategoryRefIds);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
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
        // Construction follows the same argument order as the other readers, with the null-checked
        // strings passed in.
        _item = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOptionGroupRefId,_tmpTaxPer,_tmpTaxValue,_tmpTaxMethod,_tmpItemsubTotal,_tmpCategoryRefIds,_tmpCreatedAt,_tmpModifiedAt,_tmpIsDevidable,_tmpImgUrl,_tmpFoodType,_tmpItemTaxName,_tmpKitchenDept,_tmpProductGroup,_tmpTaxDiscountMethod);
        final String _tmpShort_code;
        if (_cursor.isNull(_cursorIndexOfShortCode)) {
          _tmpShort_code = null;
        } else {
          _tmpShort_code = _cursor.getString(_cursorIndexOfShortCode);
        }
        _item.setShort_code(_tmpShort_code);
        final String _tmpProduct_group_name;
        if (_cursor.isNull(_cursorIndexOfProductGroupName)) {
          _tmpProduct_group_name = null;
        } else {
          _tmpProduct_group_name = _cursor.getString(_cursorIndexOfProductGroupName);
        }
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
        if (_cursor.isNull(_cursorIndexOfStoreId)) {
          _tmpStore_id = null;
        } else {
          _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        }
        _item.setStore_id(_tmpStore_id);
        final int _tmpPreparation_time;
        _tmpPreparation_time = _cursor.getInt(_cursorIndexOfPreparationTime);
        _item.setPreparation_time(_tmpPreparation_time);
        final int _tmpIs_open_item;
        _tmpIs_open_item = _cursor.getInt(_cursorIndexOfIsOpenItem);
        _item.setIs_open_item(_tmpIs_open_item);
        final String _tmpHsn_code;
        if (_cursor.isNull(_cursorIndexOfHsnCode)) {
          _tmpHsn_code = null;
        } else {
          _tmpHsn_code = _cursor.getString(_cursorIndexOfHsnCode);
        }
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
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategory_name(_tmpCategory_name);
        final int _tmpHas_modifiers;
        _tmpHas_modifiers = _cursor.getInt(_cursorIndexOfHasModifiers);
        _item.setHas_modifiers(_tmpHas_modifiers);
        final int _tmpIs_combo;
        _tmpIs_combo = _cursor.getInt(_cursorIndexOfIsCombo);
        _item.setIs_combo(_tmpIs_combo);
        final String _tmpExcludePlaforms;
        if (_cursor.isNull(_cursorIndexOfExcludePlaforms)) {
          _tmpExcludePlaforms = null;
        } else {
          _tmpExcludePlaforms = _cursor.getString(_cursorIndexOfExcludePlaforms);
        }
        _item.setExcludePlaforms(_tmpExcludePlaforms);
        final float _tmpOpen_price;
        _tmpOpen_price = _cursor.getFloat(_cursorIndexOfOpenPrice);
        _item.setOpen_price(_tmpOpen_price);
        final String _tmpCategory_name_1;
        // The second category_name read also checks isNull, then sets the field from an index
        // equal to the first lookup.
        if (_cursor.isNull(_cursorIndexOfCategoryName_1)) {
          _tmpCategory_name_1 = null;
        } else {
          _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName_1);
        }
        _item.setCategory_name(_tmpCategory_name_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Statement released after the cursor is closed, with the usual ordering.
      _statement.release();
    }
  }

  /**
   * Reads a single menu item together with its category name,
   * mapping the cursor columns onto the model. Returns null when no row matches.
   */
  @Override
  public tmpos_menu_child getFreeItem(final int itemid) {
    // Filters on item_refid. If several rows share it, only the first row the cursor returns is
    // mapped, and which row comes first is not fixed, since there is no ORDER BY.
    final String _sql = "SELECT tmc.* ,tc.category_name FROM tmpos_menu_child as tmc  JOIN tmpos_category as tc on tmc.category_ref_ids=tc.category_refid where item_refid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // itemid is bound as a long into the single slot. A negative or unknown id simply matches
    // nothing.
    _statement.bindLong(_argIndex, itemid);
    final Cursor _cursor = __db.query(_statement);
    try {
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
      final int _cursorIndexOfCategoryName1 = _cursor.getColumnIndexOrThrow("category_name");
      // _result is final and assigned exactly once, in one branch or the other of the moveToFirst
      // check.
      final tmpos_menu_child _result;
      // moveToFirst is false on an empty cursor. That covers both a missing item and an item whose
      // category_ref_ids matches no tmpos_category row, and both return null.
      if(_cursor.moveToFirst()) {
        final int _tmpItemRefid;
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
        // The single matched row becomes the result object itself; later rows, if any, are never
        // read.
        _result = new tmpos_menu_child(_tmpItemRefid,_tmpItemId,_tmpTmposMenuId,_tmpTitle,_tmpActive,_tmpDescription,_tmpCurrentStock,_tmpRecommended,_tmpSalePrice,_tmpOptionGroupRefId,_tmpTaxPer,_tmpTaxValue,_tmpTaxMethod,_tmpItemsubTotal,_tmpCategoryRefIds,_tmpCreatedAt,_tmpModifiedAt,_tmpIsDevidable,_tmpImgUrl,_tmpFoodType,_tmpItemTaxName,_tmpKitchenDept,_tmpProductGroup,_tmpTaxDiscountMethod);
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
        // The final category_name set repeats the earlier value, since both indices are equal.
        _result.setCategory_name(_tmpCategory_name_1);
      } else {
        // Null tells the caller that no joined row matched this item_refid.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether a row was found, none was found,
      // or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }
}
