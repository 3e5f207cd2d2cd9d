/*
 * Stores and reads charge rows in the tmpos_charges SQLite table through Room, implementing the
 * DaoAccessCharge queries. The constructor prepares two reusable statements on the shared
 * RoomDatabase: an insertion adapter that maps each tmpos_charges field to one of twenty
 * positional parameters, and a DELETE for the whole table. The write methods run those statements
 * inside a transaction. Each read method acquires a pooled query, binds its arguments, walks the
 * Cursor and rebuilds tmpos_charges objects column by column, then closes the cursor and releases
 * the query in a finally block. Several reads filter billing_flag with a substring LIKE and
 * charge_applicable_on with fixed integer codes, so the values written by the insert decide which
 * lookups find a row.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every DaoAccessCharge method against one RoomDatabase. The unchecked suppression
 * covers the raw EntityInsertionAdapter field, whose insert call receives a tmpos_charges without
 * a compile-time type check.
 */
@SuppressWarnings("unchecked")
public final class DaoAccessCharge_Impl implements DaoAccessCharge {
  /**
   * Database that every query, transaction and prepared statement in this class runs against. It
   * is passed to both statement helpers, so they work on the same database as the transactions
   * opened here.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed adapter whose INSERT text comes from createQuery and is reused across calls.
   * insertCharges relies on its bind method to fill the parameters in the same column order as
   * that INSERT text.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_charges;

  /**
   * Reusable DELETE statement. Callers must acquire it and hand it back with release, as
   * deleteAllCharges does, so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCharges;

  /**
   * Wires both statement helpers to the given database. No SQL runs during construction; the
   * anonymous classes only supply query text and bindings for later calls.
   */
  public DaoAccessCharge_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_charges = new EntityInsertionAdapter<tmpos_charges>(__db) {
      @Override
      public String createQuery() {
        // The twenty column names and twenty placeholders must stay in the same order as the
        // indexes used in bind. nullif(?, 0) turns a charge_id of 0 into NULL before storage, so
        // an unset id is not written as 0, while any other id is stored as given. OR ABORT makes a
        // constraint conflict fail the statement with an exception instead of overwriting an
        // existing row.
        return "INSERT OR ABORT INTO `tmpos_charges`(`charge_id`,`title`,`amount`,`per_or_fixed`,`is_default`,`billing_flag`,`is_tax_applicable`,`is_tax_included`,`tax_amount`,`isChecked`,`charge_applicable_on`,`applicable_on_items`,`calculate_tax_for_item_charges`,`delivery_applicable_platform`,`delivery_free_afteramount`,`tax_title`,`tax_devided`,`applicable_on`,`applicable_on_amount`,`extra_details`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_charges value) {
        // Parameter indexes are 1-based and mirror the column list in createQuery, so adding or
        // reordering a column means changing both places. charge_id is bound directly, and an id
        // of 0 then reaches the nullif in the SQL.
        stmt.bindLong(1, value.getCharge_id());
        // Nullable text fields take bindNull when the getter returns null, so the stored column is
        // SQL NULL rather than a string; the same pattern repeats for billing_flag,
        // applicable_on_items, tax_title and extra_details.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // Amounts are bound as doubles. per_or_fixed and is_default are stored as integers exactly
        // as the getters return them.
        stmt.bindDouble(3, value.getAmount());
        stmt.bindLong(4, value.getPer_or_fixed());
        stmt.bindLong(5, value.getIs_default());
        // billing_flag is bound as text, and the read queries match it with LIKE against the
        // caller's integer, so its contents decide which billing types a charge applies to.
        if (value.getBilling_flag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBilling_flag());
        }
        stmt.bindLong(7, value.getIs_tax_applicable());
        stmt.bindLong(8, value.getIs_tax_included());
        stmt.bindDouble(9, value.getTax_amount());
        // SQLite has no boolean type, so isChecked is stored as 1 or 0; the readers turn any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The read queries compare charge_applicable_on against the caller's applyon and against
        // the literals 0 and 2, so the code written here decides which lookups can return the row.
        stmt.bindLong(11, value.getCharge_applicable_on());
        if (value.getApplicable_on_items() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getApplicable_on_items());
        }
        // This column and delivery_free_afteramount are bound with bindDouble, while the readers
        // fetch them with getFloat, so their values come back at float precision.
        stmt.bindDouble(13, value.getCalculate_tax_for_item_charges());
        stmt.bindLong(14, value.getDelivery_applicable_platform());
        stmt.bindDouble(15, value.getDelivery_free_afteramount());
        if (value.getTax_title() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTax_title());
        }
        stmt.bindLong(17, value.getTax_devided());
        final int _tmp_1;
        // applicable_on uses the same 1/0 encoding as isChecked.
        _tmp_1 = value.isApplicable_on() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        stmt.bindDouble(19, value.getApplicable_on_amount());
        // extra_details is the last parameter, index 20, matching the twentieth placeholder in the
        // INSERT text.
        if (value.getExtra_details() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra_details());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCharges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM tmpos_charges";
        return _query;
      }
    };
  }

  /**
   * Inserts one charge and returns the row id SQLite reports for it. The insert runs in its own
   * transaction: setTransactionSuccessful is reached only when insertAndReturnId returns. If it
   * throws, the finally block ends the transaction without a commit, and the exception reaches the
   * caller instead of a value.
   */
  @Override
  public Long insertCharges(tmpos_charges tmpos_charges) {
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOftmpos_charges.insertAndReturnId(tmpos_charges);
      // Marking success before endTransaction is what commits the insert; without it
      // endTransaction would roll the row back even though an id had already been obtained.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every charge row in one transaction. The shared statement is acquired before the
   * transaction begins and released in the finally block after it ends, so it is handed back for
   * reuse whether or not execution throws.
   */
  @Override
  public void deleteAllCharges() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCharges.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method discards; on an
      // empty table it deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCharges.release(_stmt);
    }
  }

  /**
   * Loads the whole table. There is no ORDER BY, so rows come back in whatever order SQLite
   * produces. An empty table yields an empty list, never null.
   */
  @Override
  public List<tmpos_charges> fetchAllCharges() {
    final String _sql = "SELECT * FROM tmpos_charges";
    // The 0 is the count of bind arguments. RoomSQLiteQuery.acquire takes the query object from a
    // shared pool, which is why release must be called once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs without a transaction. The cursor must be closed in the finally block below,
    // or it keeps holding its resources.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow raises
      // IllegalArgumentException if a name is missing from the result, so renaming a column means
      // changing these strings too.
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfBillingFlag = _cursor.getColumnIndexOrThrow("billing_flag");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfChargeApplicableOn = _cursor.getColumnIndexOrThrow("charge_applicable_on");
      final int _cursorIndexOfApplicableOnItems = _cursor.getColumnIndexOrThrow("applicable_on_items");
      final int _cursorIndexOfCalculateTaxForItemCharges = _cursor.getColumnIndexOrThrow("calculate_tax_for_item_charges");
      final int _cursorIndexOfDeliveryApplicablePlatform = _cursor.getColumnIndexOrThrow("delivery_applicable_platform");
      final int _cursorIndexOfDeliveryFreeAfteramount = _cursor.getColumnIndexOrThrow("delivery_free_afteramount");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      // getCount sizes the list up front so it does not need to grow while rows are added.
      final List<tmpos_charges> _result = new ArrayList<tmpos_charges>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, and an empty cursor
      // skips the loop. Each row yields a new tmpos_charges filled through its setters in column
      // order.
      while(_cursor.moveToNext()) {
        final tmpos_charges _item;
        _item = new tmpos_charges();
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final String _tmpTitle;
        // getString returns null for a NULL column, so nullable text fields such as title can come
        // back null.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIs_default(_tmpIs_default);
        final String _tmpBilling_flag;
        _tmpBilling_flag = _cursor.getString(_cursorIndexOfBillingFlag);
        _item.setBilling_flag(_tmpBilling_flag);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        _item.setIs_tax_applicable(_tmpIs_tax_applicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final float _tmpTax_amount;
        // tax_amount was bound with bindDouble but is read with getFloat, so the value returns at
        // float precision.
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero stored integer maps to true: a value written as 1 by bind reads back as
        // true, and 0 reads back as false.
        _tmpIsChecked = _tmp != 0;
        _item.setChecked(_tmpIsChecked);
        final int _tmpCharge_applicable_on;
        _tmpCharge_applicable_on = _cursor.getInt(_cursorIndexOfChargeApplicableOn);
        _item.setCharge_applicable_on(_tmpCharge_applicable_on);
        final String _tmpApplicable_on_items;
        _tmpApplicable_on_items = _cursor.getString(_cursorIndexOfApplicableOnItems);
        _item.setApplicable_on_items(_tmpApplicable_on_items);
        final float _tmpCalculate_tax_for_item_charges;
        _tmpCalculate_tax_for_item_charges = _cursor.getFloat(_cursorIndexOfCalculateTaxForItemCharges);
        _item.setCalculate_tax_for_item_charges(_tmpCalculate_tax_for_item_charges);
        final int _tmpDelivery_applicable_platform;
        _tmpDelivery_applicable_platform = _cursor.getInt(_cursorIndexOfDeliveryApplicablePlatform);
        _item.setDelivery_applicable_platform(_tmpDelivery_applicable_platform);
        final float _tmpDelivery_free_afteramount;
        _tmpDelivery_free_afteramount = _cursor.getFloat(_cursorIndexOfDeliveryFreeAfteramount);
        _item.setDelivery_free_afteramount(_tmpDelivery_free_afteramount);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final boolean _tmpApplicable_on;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp_1 != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        _result.add(_item);
      }
      // The return value is computed before the finally block runs, so the list is complete before
      // the cursor is closed.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released after it, so the query goes back
      // to the pool only once its results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct applicable_on_items strings for item-level charges. A row qualifies when
   * charge_applicable_on equals applyon or is 2, when billing_flag contains billing_flag1 as text
   * or equals 0, and when applicable_on_items is not empty. For example, with applyon 1 and
   * billing_flag1 3, a row with charge_applicable_on 2, billing_flag "1,3" and items "5,7"
   * contributes "5,7", while a row whose items are '' is skipped.
   */
  @Override
  public List<String> fetchItemLevelCharges(int applyon, int billing_flag1) {
    // '%' is concatenated around the bound integer, so the LIKE is a substring test: billing_flag1
    // 1 also matches a stored flag "12" or "21". A NULL applicable_on_items also fails the != ''
    // test, because comparing NULL yields NULL. DISTINCT drops only identical strings, so rows
    // that list the same items in a different order stay separate entries.
    final String _sql = "SELECT distinct(applicable_on_items) FROM tmpos_charges WHERE (charge_applicable_on=? OR charge_applicable_on=2) AND (billing_flag LIKE'%' || ? || '%'  OR billing_flag=0)  AND applicable_on_items!=''";
    // Two bind arguments: applyon for the first placeholder and billing_flag1 for the one inside
    // the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applyon);
    _argIndex = 2;
    _statement.bindLong(_argIndex, billing_flag1);
    // Runs outside any transaction; an exception during the cursor walk still reaches the finally
    // block that closes the cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so index 0 reads it directly without a name lookup.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one charge whose charge_applicable_on equals applyon exactly, whose billing_flag
   * contains billing_flag1 or equals 0, and whose applicable_on_items contains itemid. Unlike
   * fetchItemLevelCharges, code 2 is not added to the filter. When several rows match, only the
   * first row the cursor yields is mapped. With no match the result is null, so callers must check
   * for null.
   */
  @Override
  public tmpos_charges fetchItemLevelChargesInfo(int applyon, int billing_flag1, String itemid) {
    // itemid is also matched as a substring: an itemid of "4" matches an items string containing
    // "14" or "40" as well as one containing "4" on its own.
    final String _sql = "SELECT * FROM tmpos_charges WHERE (charge_applicable_on=?) AND (billing_flag LIKE'%' || ? || '%'  OR billing_flag=0)  AND applicable_on_items LIKE'%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applyon);
    _argIndex = 2;
    _statement.bindLong(_argIndex, billing_flag1);
    _argIndex = 3;
    // A null itemid is bound as NULL, which makes '%' || NULL || '%' NULL, so the LIKE is never
    // true and the method returns null.
    if (itemid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      // Column indexes are resolved before the cursor is moved, so a missing column fails the call
      // even when no row matches and null would otherwise be returned.
      final int _cursorIndexOfBillingFlag = _cursor.getColumnIndexOrThrow("billing_flag");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfChargeApplicableOn = _cursor.getColumnIndexOrThrow("charge_applicable_on");
      final int _cursorIndexOfApplicableOnItems = _cursor.getColumnIndexOrThrow("applicable_on_items");
      final int _cursorIndexOfCalculateTaxForItemCharges = _cursor.getColumnIndexOrThrow("calculate_tax_for_item_charges");
      final int _cursorIndexOfDeliveryApplicablePlatform = _cursor.getColumnIndexOrThrow("delivery_applicable_platform");
      final int _cursorIndexOfDeliveryFreeAfteramount = _cursor.getColumnIndexOrThrow("delivery_free_afteramount");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final tmpos_charges _result;
      // moveToFirst maps the first row only. No ORDER BY is given, so SQLite decides which of
      // several matching rows is chosen.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_charges();
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _result.setCharge_id(_tmpCharge_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _result.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIs_default(_tmpIs_default);
        final String _tmpBilling_flag;
        _tmpBilling_flag = _cursor.getString(_cursorIndexOfBillingFlag);
        _result.setBilling_flag(_tmpBilling_flag);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        _result.setIs_tax_applicable(_tmpIs_tax_applicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _result.setIs_tax_included(_tmpIs_tax_included);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _result.setTax_amount(_tmpTax_amount);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _result.setChecked(_tmpIsChecked);
        final int _tmpCharge_applicable_on;
        _tmpCharge_applicable_on = _cursor.getInt(_cursorIndexOfChargeApplicableOn);
        _result.setCharge_applicable_on(_tmpCharge_applicable_on);
        final String _tmpApplicable_on_items;
        _tmpApplicable_on_items = _cursor.getString(_cursorIndexOfApplicableOnItems);
        _result.setApplicable_on_items(_tmpApplicable_on_items);
        final float _tmpCalculate_tax_for_item_charges;
        _tmpCalculate_tax_for_item_charges = _cursor.getFloat(_cursorIndexOfCalculateTaxForItemCharges);
        _result.setCalculate_tax_for_item_charges(_tmpCalculate_tax_for_item_charges);
        final int _tmpDelivery_applicable_platform;
        _tmpDelivery_applicable_platform = _cursor.getInt(_cursorIndexOfDeliveryApplicablePlatform);
        _result.setDelivery_applicable_platform(_tmpDelivery_applicable_platform);
        final float _tmpDelivery_free_afteramount;
        _tmpDelivery_free_afteramount = _cursor.getFloat(_cursorIndexOfDeliveryFreeAfteramount);
        _result.setDelivery_free_afteramount(_tmpDelivery_free_afteramount);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _result.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _result.setTax_devided(_tmpTax_devided);
        final boolean _tmpApplicable_on;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp_1 != 0;
        _result.setApplicable_on(_tmpApplicable_on);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _result.setApplicable_on_amount(_tmpApplicable_on_amount);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _result.setExtra_details(_tmpExtra_details);
      } else {
        // With no matching row the method returns null rather than an empty tmpos_charges.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same query and bindings as fetchItemLevelChargesInfo, but maps every matching row
   * into a list, so callers see all charges for the item instead of only the first. With no match,
   * or a null itemid, the list is empty rather than null.
   */
  @Override
  public List<tmpos_charges> fetchItemLevelChargesInfo1(int applyon, int billing_flag1,
      String itemid) {
    // This SQL text must stay identical to the one in fetchItemLevelChargesInfo for the two
    // methods to select the same rows; changing a filter in only one of them makes the single-row
    // and list forms disagree.
    final String _sql = "SELECT * FROM tmpos_charges WHERE (charge_applicable_on=?) AND (billing_flag LIKE'%' || ? || '%'  OR billing_flag=0)  AND applicable_on_items LIKE'%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applyon);
    _argIndex = 2;
    _statement.bindLong(_argIndex, billing_flag1);
    _argIndex = 3;
    if (itemid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemid);
    }
    // The same rules for the single-row form apply here: itemid and billing_flag1 are substring
    // matches, and applyon must equal charge_applicable_on exactly.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfBillingFlag = _cursor.getColumnIndexOrThrow("billing_flag");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfChargeApplicableOn = _cursor.getColumnIndexOrThrow("charge_applicable_on");
      final int _cursorIndexOfApplicableOnItems = _cursor.getColumnIndexOrThrow("applicable_on_items");
      final int _cursorIndexOfCalculateTaxForItemCharges = _cursor.getColumnIndexOrThrow("calculate_tax_for_item_charges");
      final int _cursorIndexOfDeliveryApplicablePlatform = _cursor.getColumnIndexOrThrow("delivery_applicable_platform");
      final int _cursorIndexOfDeliveryFreeAfteramount = _cursor.getColumnIndexOrThrow("delivery_free_afteramount");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final List<tmpos_charges> _result = new ArrayList<tmpos_charges>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_charges _item;
        _item = new tmpos_charges();
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIs_default(_tmpIs_default);
        final String _tmpBilling_flag;
        _tmpBilling_flag = _cursor.getString(_cursorIndexOfBillingFlag);
        _item.setBilling_flag(_tmpBilling_flag);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        _item.setIs_tax_applicable(_tmpIs_tax_applicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _item.setChecked(_tmpIsChecked);
        final int _tmpCharge_applicable_on;
        _tmpCharge_applicable_on = _cursor.getInt(_cursorIndexOfChargeApplicableOn);
        _item.setCharge_applicable_on(_tmpCharge_applicable_on);
        final String _tmpApplicable_on_items;
        _tmpApplicable_on_items = _cursor.getString(_cursorIndexOfApplicableOnItems);
        _item.setApplicable_on_items(_tmpApplicable_on_items);
        final float _tmpCalculate_tax_for_item_charges;
        _tmpCalculate_tax_for_item_charges = _cursor.getFloat(_cursorIndexOfCalculateTaxForItemCharges);
        _item.setCalculate_tax_for_item_charges(_tmpCalculate_tax_for_item_charges);
        final int _tmpDelivery_applicable_platform;
        _tmpDelivery_applicable_platform = _cursor.getInt(_cursorIndexOfDeliveryApplicablePlatform);
        _item.setDelivery_applicable_platform(_tmpDelivery_applicable_platform);
        final float _tmpDelivery_free_afteramount;
        _tmpDelivery_free_afteramount = _cursor.getFloat(_cursorIndexOfDeliveryFreeAfteramount);
        _item.setDelivery_free_afteramount(_tmpDelivery_free_afteramount);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final boolean _tmpApplicable_on;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp_1 != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns charges with is_default equal to 1 that apply to billing_flag1, by substring match or
   * a billing_flag of 0, and whose charge_applicable_on is 0 or 2. No ORDER BY is given, so the
   * row order is unspecified, and an empty list is returned when nothing matches.
   */
  @Override
  public List<tmpos_charges> fetchDefaultChargesByBillingType(int billing_flag1) {
    // is_default must equal 1 exactly, so any other value, including other nonzero numbers,
    // excludes the row.
    final String _sql = "SELECT * FROM tmpos_charges WHERE is_default=1 AND (billing_flag LIKE'%' || ? || '%'  OR billing_flag=0)  AND charge_applicable_on IN(0,2)";
    // One bind argument: billing_flag1 inside the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, billing_flag1);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfBillingFlag = _cursor.getColumnIndexOrThrow("billing_flag");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfChargeApplicableOn = _cursor.getColumnIndexOrThrow("charge_applicable_on");
      final int _cursorIndexOfApplicableOnItems = _cursor.getColumnIndexOrThrow("applicable_on_items");
      final int _cursorIndexOfCalculateTaxForItemCharges = _cursor.getColumnIndexOrThrow("calculate_tax_for_item_charges");
      final int _cursorIndexOfDeliveryApplicablePlatform = _cursor.getColumnIndexOrThrow("delivery_applicable_platform");
      final int _cursorIndexOfDeliveryFreeAfteramount = _cursor.getColumnIndexOrThrow("delivery_free_afteramount");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final List<tmpos_charges> _result = new ArrayList<tmpos_charges>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_charges _item;
        _item = new tmpos_charges();
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIs_default(_tmpIs_default);
        final String _tmpBilling_flag;
        _tmpBilling_flag = _cursor.getString(_cursorIndexOfBillingFlag);
        _item.setBilling_flag(_tmpBilling_flag);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        _item.setIs_tax_applicable(_tmpIs_tax_applicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _item.setChecked(_tmpIsChecked);
        final int _tmpCharge_applicable_on;
        _tmpCharge_applicable_on = _cursor.getInt(_cursorIndexOfChargeApplicableOn);
        _item.setCharge_applicable_on(_tmpCharge_applicable_on);
        final String _tmpApplicable_on_items;
        _tmpApplicable_on_items = _cursor.getString(_cursorIndexOfApplicableOnItems);
        _item.setApplicable_on_items(_tmpApplicable_on_items);
        final float _tmpCalculate_tax_for_item_charges;
        _tmpCalculate_tax_for_item_charges = _cursor.getFloat(_cursorIndexOfCalculateTaxForItemCharges);
        _item.setCalculate_tax_for_item_charges(_tmpCalculate_tax_for_item_charges);
        final int _tmpDelivery_applicable_platform;
        _tmpDelivery_applicable_platform = _cursor.getInt(_cursorIndexOfDeliveryApplicablePlatform);
        _item.setDelivery_applicable_platform(_tmpDelivery_applicable_platform);
        final float _tmpDelivery_free_afteramount;
        _tmpDelivery_free_afteramount = _cursor.getFloat(_cursorIndexOfDeliveryFreeAfteramount);
        _item.setDelivery_free_afteramount(_tmpDelivery_free_afteramount);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final boolean _tmpApplicable_on;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp_1 != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns default and non-default charges alike: every charge for billing_flag1 with
   * charge_applicable_on 0 or 2, sorted by is_default with the highest first. With is_default
   * values of 1 and 0, the rows that fetchDefaultChargesByBillingType returns for the same
   * billing_flag1 come first here, followed by the rest.
   */
  @Override
  public List<tmpos_charges> fetchNonDefaultChargesByBillingType(int billing_flag1) {
    // ORDER BY sorts on is_default alone, so rows that share an is_default value have no
    // guaranteed order among themselves.
    final String _sql = "SELECT * FROM tmpos_charges WHERE (billing_flag LIKE'%' || ? || '%'  OR billing_flag=0) AND (charge_applicable_on=0 OR charge_applicable_on=2) ORDER BY is_default DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, billing_flag1);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfBillingFlag = _cursor.getColumnIndexOrThrow("billing_flag");
      final int _cursorIndexOfIsTaxApplicable = _cursor.getColumnIndexOrThrow("is_tax_applicable");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfIsChecked = _cursor.getColumnIndexOrThrow("isChecked");
      final int _cursorIndexOfChargeApplicableOn = _cursor.getColumnIndexOrThrow("charge_applicable_on");
      final int _cursorIndexOfApplicableOnItems = _cursor.getColumnIndexOrThrow("applicable_on_items");
      final int _cursorIndexOfCalculateTaxForItemCharges = _cursor.getColumnIndexOrThrow("calculate_tax_for_item_charges");
      final int _cursorIndexOfDeliveryApplicablePlatform = _cursor.getColumnIndexOrThrow("delivery_applicable_platform");
      final int _cursorIndexOfDeliveryFreeAfteramount = _cursor.getColumnIndexOrThrow("delivery_free_afteramount");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfExtraDetails = _cursor.getColumnIndexOrThrow("extra_details");
      final List<tmpos_charges> _result = new ArrayList<tmpos_charges>(_cursor.getCount());
      // This is the same field mapping as in fetchAllCharges. A change to the column set must be
      // repeated in all five mapping blocks, in the insert binding and in the INSERT text.
      while(_cursor.moveToNext()) {
        final tmpos_charges _item;
        _item = new tmpos_charges();
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpIs_default;
        _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIs_default(_tmpIs_default);
        final String _tmpBilling_flag;
        _tmpBilling_flag = _cursor.getString(_cursorIndexOfBillingFlag);
        _item.setBilling_flag(_tmpBilling_flag);
        final int _tmpIs_tax_applicable;
        _tmpIs_tax_applicable = _cursor.getInt(_cursorIndexOfIsTaxApplicable);
        _item.setIs_tax_applicable(_tmpIs_tax_applicable);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _item.setChecked(_tmpIsChecked);
        final int _tmpCharge_applicable_on;
        _tmpCharge_applicable_on = _cursor.getInt(_cursorIndexOfChargeApplicableOn);
        _item.setCharge_applicable_on(_tmpCharge_applicable_on);
        final String _tmpApplicable_on_items;
        _tmpApplicable_on_items = _cursor.getString(_cursorIndexOfApplicableOnItems);
        _item.setApplicable_on_items(_tmpApplicable_on_items);
        final float _tmpCalculate_tax_for_item_charges;
        _tmpCalculate_tax_for_item_charges = _cursor.getFloat(_cursorIndexOfCalculateTaxForItemCharges);
        _item.setCalculate_tax_for_item_charges(_tmpCalculate_tax_for_item_charges);
        final int _tmpDelivery_applicable_platform;
        _tmpDelivery_applicable_platform = _cursor.getInt(_cursorIndexOfDeliveryApplicablePlatform);
        _item.setDelivery_applicable_platform(_tmpDelivery_applicable_platform);
        final float _tmpDelivery_free_afteramount;
        _tmpDelivery_free_afteramount = _cursor.getFloat(_cursorIndexOfDeliveryFreeAfteramount);
        _item.setDelivery_free_afteramount(_tmpDelivery_free_afteramount);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final boolean _tmpApplicable_on;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp_1 != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final String _tmpExtra_details;
        _tmpExtra_details = _cursor.getString(_cursorIndexOfExtraDetails);
        _item.setExtra_details(_tmpExtra_details);
        _result.add(_item);
      }
      // No matching rows gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
