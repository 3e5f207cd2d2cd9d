/*
 * Stores and reads tmpos_options rows in a SQLite table managed by Room, behind the
 * DaoAccessOption interface. The constructor prepares two reusable statements on the given
 * database: one inserts a row, the other clears the table. Every method then goes through that
 * same database object. Each write runs in its own transaction, so a failure leaves the table as
 * it was. fetchAllOptions returns LiveData that re-reads the whole table whenever the invalidation
 * tracker reports a change to tmpos_options, such as one made by insertOption or
 * deleteAllOptiions; fetchSpecificOptions runs one filtered query on the calling thread, and both
 * map cursor rows to new tmpos_options objects by column name.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_options;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The unchecked warning comes from the raw EntityInsertionAdapter field below; instances keep no
 * row data, only the database and two prepared statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOption_Impl implements DaoAccessOption {
  // Supplies the transactions, query executor and invalidation tracker that every method here
  // relies on.
  private final RoomDatabase __db;

  // Turns one tmpos_options into the INSERT below; the bind positions must follow the column order
  // of that SQL exactly.
  private final EntityInsertionAdapter __insertionAdapterOftmpos_options;

  // Holds one compiled DELETE for reuse, so each acquire must be matched by a release or later
  // calls compile a fresh statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

  // Only wires the two statements to the database; their SQL text is requested through createQuery
  // when a statement is first acquired.
  public DaoAccessOption_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_options = new EntityInsertionAdapter<tmpos_options>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an sr_no of 0 into NULL, which lets SQLite assign the key when that column
        // is an integer primary key, while any nonzero sr_no is stored as given. OR ABORT makes a
        // constraint conflict throw instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `tmpos_options`(`sr_no`,`ref_id`,`title`,`description`,`available`,`price`,`weight`,`opt_grp_ref_ids`,`item_ref_id_option`,`option_tax_amount`,`option_sub_total_with_tax`,`new_option_id`,`o_min_selectable`,`o_max_selectable`,`o_actual_selectable`,`identification_num`,`option_group_identification_number`,`is_selectable`,`sale_price_1`,`sale_price_2`,`sale_price_3`,`sale_price_4`,`sale_price_5`,`store_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_options value) {
        // Placeholder 1 is the nullif argument, so sr_no must be bound first; adding a column
        // means changing both the SQL list and these positions.
        stmt.bindLong(1, value.getSr_no());
        stmt.bindLong(2, value.getRef_id());
        // String fields become SQL NULL when absent, since bindString does not accept null.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getAvailable());
        stmt.bindDouble(6, value.getPrice());
        stmt.bindLong(7, value.getWeight());
        if (value.getOpt_grp_ref_ids() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpt_grp_ref_ids());
        }
        stmt.bindLong(9, value.getItem_ref_id_option());
        stmt.bindDouble(10, value.getOption_tax_amount());
        stmt.bindDouble(11, value.getOption_sub_total_with_tax());
        stmt.bindLong(12, value.getNew_option_id());
        stmt.bindLong(13, value.getO_min_selectable());
        stmt.bindLong(14, value.getO_max_selectable());
        stmt.bindLong(15, value.getO_actual_selectable());
        stmt.bindLong(16, value.getIdentification_num());
        stmt.bindLong(17, value.getOption_group_identification_number());
        final int _tmp;
        // The boolean is stored as 1 or 0; readers below turn any nonzero value back into true.
        _tmp = value.isIs_selectable() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        stmt.bindDouble(19, value.getSale_price_1());
        stmt.bindDouble(20, value.getSale_price_2());
        stmt.bindDouble(21, value.getSale_price_3());
        stmt.bindDouble(22, value.getSale_price_4());
        stmt.bindDouble(23, value.getSale_price_5());
        // Last placeholder, matching the 24th column store_id; a null store id is saved as NULL
        // rather than an empty string.
        if (value.getStore_id() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStore_id());
        }
      }
    };
    this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed, and the resulting table change triggers
        // invalidation for LiveData from fetchAllOptions.
        final String _query = "DELETE FROM tmpos_options";
        return _query;
      }
    };
  }

  // Inserts one row and returns its SQLite row id, boxed as Long.
  @Override
  public Long insertOption(tmpos_options option) {
    // The insert gets its own transaction, so a single call commits or rolls back on its own.
    __db.beginTransaction();
    try {
      // A conflict under OR ABORT throws here, skipping setTransactionSuccessful so that
      // endTransaction rolls back.
      long _result = __insertionAdapterOftmpos_options.insertAndReturnId(option);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path; without the success mark it is rolled back and the
      // exception propagates to the caller.
      __db.endTransaction();
    }
  }

  // Empties tmpos_options; the deleted row count is not returned.
  @Override
  public void deleteAllOptiions() {
    // The shared statement is acquired before the transaction begins so that the finally block
    // always has one to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is discarded here; on an empty table it deletes
      // nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the compiled statement can be reused by the
      // next call.
      __preparedStmtOfDeleteAllStatement.release(_stmt);
    }
  }

  // Gives observable results: the list is recomputed off the main thread and again whenever
  // tmpos_options changes while the LiveData is active.
  @Override
  public LiveData<List<tmpos_options>> fetchAllOptions() {
    final String _sql = "SELECT * FROM tmpos_options";
    // Zero bound arguments; this one query object is kept and rerun on every recomputation instead
    // of being released after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on Room's query executor, so callers receive results through LiveData
    // observers, not directly.
    return new ComputableLiveData<List<tmpos_options>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_options> compute() {
        // The observer is created lazily on the first computation, so nothing is registered until
        // the LiveData is first computed.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tmpos_options") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the cached list stale, so compute runs again and a fresh list is delivered,
              // for example an empty one after deleteAllOptiions.
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker does not keep this LiveData alive after
          // callers drop it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-executes the same stored statement; each run opens a new cursor that the finally
        // block below closes.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name, so SELECT * column order does not matter;
          // a missing column throws before any rows are read.
          final int _cursorIndexOfSrNo = _cursor.getColumnIndexOrThrow("sr_no");
          final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("ref_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("available");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfOptGrpRefIds = _cursor.getColumnIndexOrThrow("opt_grp_ref_ids");
          final int _cursorIndexOfItemRefIdOption = _cursor.getColumnIndexOrThrow("item_ref_id_option");
          final int _cursorIndexOfOptionTaxAmount = _cursor.getColumnIndexOrThrow("option_tax_amount");
          final int _cursorIndexOfOptionSubTotalWithTax = _cursor.getColumnIndexOrThrow("option_sub_total_with_tax");
          final int _cursorIndexOfNewOptionId = _cursor.getColumnIndexOrThrow("new_option_id");
          final int _cursorIndexOfOMinSelectable = _cursor.getColumnIndexOrThrow("o_min_selectable");
          final int _cursorIndexOfOMaxSelectable = _cursor.getColumnIndexOrThrow("o_max_selectable");
          final int _cursorIndexOfOActualSelectable = _cursor.getColumnIndexOrThrow("o_actual_selectable");
          final int _cursorIndexOfIdentificationNum = _cursor.getColumnIndexOrThrow("identification_num");
          final int _cursorIndexOfOptionGroupIdentificationNumber = _cursor.getColumnIndexOrThrow("option_group_identification_number");
          final int _cursorIndexOfIsSelectable = _cursor.getColumnIndexOrThrow("is_selectable");
          final int _cursorIndexOfSalePrice1 = _cursor.getColumnIndexOrThrow("sale_price_1");
          final int _cursorIndexOfSalePrice2 = _cursor.getColumnIndexOrThrow("sale_price_2");
          final int _cursorIndexOfSalePrice3 = _cursor.getColumnIndexOrThrow("sale_price_3");
          final int _cursorIndexOfSalePrice4 = _cursor.getColumnIndexOrThrow("sale_price_4");
          final int _cursorIndexOfSalePrice5 = _cursor.getColumnIndexOrThrow("sale_price_5");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          // Presized from the row count; an empty table yields an empty list, never null.
          final List<tmpos_options> _result = new ArrayList<tmpos_options>(_cursor.getCount());
          // Each row becomes a new tmpos_options filled field by field through its setters in the
          // same order as the insert binds.
          while(_cursor.moveToNext()) {
            final tmpos_options _item;
            _item = new tmpos_options();
            final int _tmpSr_no;
            _tmpSr_no = _cursor.getInt(_cursorIndexOfSrNo);
            _item.setSr_no(_tmpSr_no);
            final int _tmpRef_id;
            _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
            _item.setRef_id(_tmpRef_id);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final int _tmpAvailable;
            _tmpAvailable = _cursor.getInt(_cursorIndexOfAvailable);
            _item.setAvailable(_tmpAvailable);
            final float _tmpPrice;
            // The price column is read back with getFloat.
            _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item.setWeight(_tmpWeight);
            final String _tmpOpt_grp_ref_ids;
            _tmpOpt_grp_ref_ids = _cursor.getString(_cursorIndexOfOptGrpRefIds);
            _item.setOpt_grp_ref_ids(_tmpOpt_grp_ref_ids);
            final int _tmpItem_ref_id_option;
            _tmpItem_ref_id_option = _cursor.getInt(_cursorIndexOfItemRefIdOption);
            _item.setItem_ref_id_option(_tmpItem_ref_id_option);
            final float _tmpOption_tax_amount;
            _tmpOption_tax_amount = _cursor.getFloat(_cursorIndexOfOptionTaxAmount);
            _item.setOption_tax_amount(_tmpOption_tax_amount);
            final float _tmpOption_sub_total_with_tax;
            _tmpOption_sub_total_with_tax = _cursor.getFloat(_cursorIndexOfOptionSubTotalWithTax);
            _item.setOption_sub_total_with_tax(_tmpOption_sub_total_with_tax);
            final int _tmpNew_option_id;
            _tmpNew_option_id = _cursor.getInt(_cursorIndexOfNewOptionId);
            _item.setNew_option_id(_tmpNew_option_id);
            final int _tmpO_min_selectable;
            _tmpO_min_selectable = _cursor.getInt(_cursorIndexOfOMinSelectable);
            _item.setO_min_selectable(_tmpO_min_selectable);
            final int _tmpO_max_selectable;
            _tmpO_max_selectable = _cursor.getInt(_cursorIndexOfOMaxSelectable);
            _item.setO_max_selectable(_tmpO_max_selectable);
            final int _tmpO_actual_selectable;
            _tmpO_actual_selectable = _cursor.getInt(_cursorIndexOfOActualSelectable);
            _item.setO_actual_selectable(_tmpO_actual_selectable);
            final int _tmpIdentification_num;
            _tmpIdentification_num = _cursor.getInt(_cursorIndexOfIdentificationNum);
            _item.setIdentification_num(_tmpIdentification_num);
            final int _tmpOption_group_identification_number;
            _tmpOption_group_identification_number = _cursor.getInt(_cursorIndexOfOptionGroupIdentificationNumber);
            _item.setOption_group_identification_number(_tmpOption_group_identification_number);
            final boolean _tmpIs_selectable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelectable);
            // Any nonzero stored value reads as true, so 1 and, for example, 5 both give true and
            // only 0 gives false.
            _tmpIs_selectable = _tmp != 0;
            _item.setIs_selectable(_tmpIs_selectable);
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
            final String _tmpStore_id;
            _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            _item.setStore_id(_tmpStore_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; _statement stays acquired for later recomputations.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object is returned to Room's pool only when this LiveData object is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  // Runs synchronously on the caller's thread and returns a plain list, cheapest first because of
  // ORDER BY price ASC.
  @Override
  public List<tmpos_options> fetchSpecificOptions(String opt_grp_ref_ids, int item_id) {
    // The LIKE pattern wraps the argument in wildcards, so it matches any row whose
    // opt_grp_ref_ids contains it as a substring; an argument of 5 matches stored values 5 and 15.
    // The item id must match exactly.
    final String _sql = "SELECT * FROM tmpos_options WHERE opt_grp_ref_ids LIKE '%' || ? || '%' AND  item_ref_id_option=? ORDER BY price ASC";
    // Two placeholders: the substring text first, then item_ref_id_option.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument makes the concatenated pattern NULL, and LIKE with NULL matches nothing, so
    // the result is an empty list.
    if (opt_grp_ref_ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, opt_grp_ref_ids);
    }
    _argIndex = 2;
    // The int item id is bound as a long; the equality test needs no conversion.
    _statement.bindLong(_argIndex, item_id);
    // No LiveData or invalidation tracking here: later table changes are not reflected in the
    // returned list.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is resolved once per call, and the same column names are used as in
      // fetchAllOptions.
      final int _cursorIndexOfSrNo = _cursor.getColumnIndexOrThrow("sr_no");
      final int _cursorIndexOfRefId = _cursor.getColumnIndexOrThrow("ref_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("available");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfOptGrpRefIds = _cursor.getColumnIndexOrThrow("opt_grp_ref_ids");
      final int _cursorIndexOfItemRefIdOption = _cursor.getColumnIndexOrThrow("item_ref_id_option");
      final int _cursorIndexOfOptionTaxAmount = _cursor.getColumnIndexOrThrow("option_tax_amount");
      final int _cursorIndexOfOptionSubTotalWithTax = _cursor.getColumnIndexOrThrow("option_sub_total_with_tax");
      final int _cursorIndexOfNewOptionId = _cursor.getColumnIndexOrThrow("new_option_id");
      final int _cursorIndexOfOMinSelectable = _cursor.getColumnIndexOrThrow("o_min_selectable");
      final int _cursorIndexOfOMaxSelectable = _cursor.getColumnIndexOrThrow("o_max_selectable");
      final int _cursorIndexOfOActualSelectable = _cursor.getColumnIndexOrThrow("o_actual_selectable");
      final int _cursorIndexOfIdentificationNum = _cursor.getColumnIndexOrThrow("identification_num");
      final int _cursorIndexOfOptionGroupIdentificationNumber = _cursor.getColumnIndexOrThrow("option_group_identification_number");
      final int _cursorIndexOfIsSelectable = _cursor.getColumnIndexOrThrow("is_selectable");
      final int _cursorIndexOfSalePrice1 = _cursor.getColumnIndexOrThrow("sale_price_1");
      final int _cursorIndexOfSalePrice2 = _cursor.getColumnIndexOrThrow("sale_price_2");
      final int _cursorIndexOfSalePrice3 = _cursor.getColumnIndexOrThrow("sale_price_3");
      final int _cursorIndexOfSalePrice4 = _cursor.getColumnIndexOrThrow("sale_price_4");
      final int _cursorIndexOfSalePrice5 = _cursor.getColumnIndexOrThrow("sale_price_5");
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      // Presized from the cursor; no match yields an empty list.
      final List<tmpos_options> _result = new ArrayList<tmpos_options>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_options _item;
        _item = new tmpos_options();
        final int _tmpSr_no;
        _tmpSr_no = _cursor.getInt(_cursorIndexOfSrNo);
        _item.setSr_no(_tmpSr_no);
        final int _tmpRef_id;
        _tmpRef_id = _cursor.getInt(_cursorIndexOfRefId);
        _item.setRef_id(_tmpRef_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final int _tmpAvailable;
        _tmpAvailable = _cursor.getInt(_cursorIndexOfAvailable);
        _item.setAvailable(_tmpAvailable);
        final float _tmpPrice;
        _tmpPrice = _cursor.getFloat(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpWeight;
        _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        _item.setWeight(_tmpWeight);
        final String _tmpOpt_grp_ref_ids;
        _tmpOpt_grp_ref_ids = _cursor.getString(_cursorIndexOfOptGrpRefIds);
        _item.setOpt_grp_ref_ids(_tmpOpt_grp_ref_ids);
        final int _tmpItem_ref_id_option;
        _tmpItem_ref_id_option = _cursor.getInt(_cursorIndexOfItemRefIdOption);
        _item.setItem_ref_id_option(_tmpItem_ref_id_option);
        final float _tmpOption_tax_amount;
        _tmpOption_tax_amount = _cursor.getFloat(_cursorIndexOfOptionTaxAmount);
        _item.setOption_tax_amount(_tmpOption_tax_amount);
        final float _tmpOption_sub_total_with_tax;
        _tmpOption_sub_total_with_tax = _cursor.getFloat(_cursorIndexOfOptionSubTotalWithTax);
        _item.setOption_sub_total_with_tax(_tmpOption_sub_total_with_tax);
        final int _tmpNew_option_id;
        _tmpNew_option_id = _cursor.getInt(_cursorIndexOfNewOptionId);
        _item.setNew_option_id(_tmpNew_option_id);
        final int _tmpO_min_selectable;
        _tmpO_min_selectable = _cursor.getInt(_cursorIndexOfOMinSelectable);
        _item.setO_min_selectable(_tmpO_min_selectable);
        final int _tmpO_max_selectable;
        _tmpO_max_selectable = _cursor.getInt(_cursorIndexOfOMaxSelectable);
        _item.setO_max_selectable(_tmpO_max_selectable);
        final int _tmpO_actual_selectable;
        _tmpO_actual_selectable = _cursor.getInt(_cursorIndexOfOActualSelectable);
        _item.setO_actual_selectable(_tmpO_actual_selectable);
        final int _tmpIdentification_num;
        _tmpIdentification_num = _cursor.getInt(_cursorIndexOfIdentificationNum);
        _item.setIdentification_num(_tmpIdentification_num);
        final int _tmpOption_group_identification_number;
        _tmpOption_group_identification_number = _cursor.getInt(_cursorIndexOfOptionGroupIdentificationNumber);
        _item.setOption_group_identification_number(_tmpOption_group_identification_number);
        final boolean _tmpIs_selectable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelectable);
        // As in fetchAllOptions, any nonzero value reads as true.
        _tmpIs_selectable = _tmp != 0;
        _item.setIs_selectable(_tmpIs_selectable);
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
        final String _tmpStore_id;
        _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
        _item.setStore_id(_tmpStore_id);
        _result.add(_item);
      }
      // Rows are already in ascending price order from SQLite; ties keep the order SQLite returns.
      return _result;
    } finally {
      _cursor.close();
      // Unlike fetchAllOptions, the query object is released right away, because it is built fresh
      // on each call.
      _statement.release();
    }
  }
}
