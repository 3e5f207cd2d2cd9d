/*
 * Stores and reads the per-order charge rows of the tmpos_order_charges table through a Room
 * database. Each method moves data between tmpos_order_charges objects and SQL. Writes bind each
 * entity field to a numbered placeholder. Reads map every cursor column back through a setter.
 * Single-row reads build at most one object from the first row. The three write methods each run
 * inside their own database transaction and commit only when their statement finishes without
 * throwing; the read methods just open a cursor and close it again.
 */
package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DaoAccessOrderCharges over one RoomDatabase. Every method holds its cursor or shared
 * statement only for the length of one call and frees it in a finally block, so no per-call state
 * is kept between calls. The only state shared across calls is the database handle, the insertion
 * adapter and the two reusable statements, all fixed in the constructor.
 */
@SuppressWarnings("unchecked")
public final class DaoAccessOrderCharges_Impl implements DaoAccessOrderCharges {
  /**
   * Database handle used by every method to open transactions and run queries. It is final and set
   * once, so all queries from one instance go to the same database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the field-to-placeholder binding for a tmpos_order_charges entity;
   * insertOrderCharges is its only user here.
   */
  private final EntityInsertionAdapter __insertionAdapterOftmpos_order_charges;

  /**
   * Reusable DELETE statement. It is acquired and released around each call so that a single
   * compiled statement can serve repeated deletes.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAdditionalCharges;

  /**
   * Reusable UPDATE statement for one charge's value, shared in the same acquire/release way as
   * the delete statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateChargesValue;

  /**
   * Only prepares the adapter and the two shared statements; no SQL runs here. The query text each
   * one returns is fixed, so its placeholder count must stay in step with the binding code in the
   * methods below.
   */
  public DaoAccessOrderCharges_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery and the placeholder numbers in bind must line up one for one:
    // 18 columns, 18 placeholders, indexes 1 to 18. Adding a column means changing both places.
    this.__insertionAdapterOftmpos_order_charges = new EntityInsertionAdapter<tmpos_order_charges>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite chooses the row id itself. Example:
        // an entity with id 0 is stored under a fresh row id. An entity with id 7 is stored as 7.
        // OR ABORT means a row that breaks a table constraint cancels this statement and the
        // insert throws.
        return "INSERT OR ABORT INTO `tmpos_order_charges`(`id`,`order_id`,`title`,`value`,`remark`,`status_flag`,`order_billing_flag`,`is_default_flag`,`per_or_fixed`,`charge_id`,`amount`,`calculated_tax`,`is_tax_included`,`tax_title`,`tax_devided`,`tax_amount`,`applicable_on_amount`,`applicable_on`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement. String fields are checked for null because
      // bindString cannot take a null, so a null order_id, title, remark or tax_title is written
      // as SQL NULL. Numeric getters return primitives and are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_order_charges value) {
        // Placeholder 1 feeds the nullif above, so an id of 0 here is what asks for a new row id.
        stmt.bindLong(1, value.getId());
        if (value.getOrder_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // value, amount, calculated_tax, tax_amount and applicable_on_amount are written as
        // doubles. The read methods fetch calculated_tax and tax_amount back with getFloat.
        stmt.bindDouble(4, value.getValue());
        if (value.getRemark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemark());
        }
        stmt.bindLong(6, value.getStatus_flag());
        stmt.bindLong(7, value.getOrder_billing_flag());
        stmt.bindLong(8, value.getIs_default_flag());
        stmt.bindLong(9, value.getPer_or_fixed());
        stmt.bindLong(10, value.getCharge_id());
        stmt.bindDouble(11, value.getAmount());
        stmt.bindDouble(12, value.getCalculated_tax());
        stmt.bindLong(13, value.getIs_tax_included());
        if (value.getTax_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTax_title());
        }
        stmt.bindLong(15, value.getTax_devided());
        stmt.bindDouble(16, value.getTax_amount());
        stmt.bindDouble(17, value.getApplicable_on_amount());
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
        // below treat any non-zero stored value as true.
        _tmp = value.isApplicable_on() ? 1 : 0;
        stmt.bindLong(18, _tmp);
      }
    };
    // A single placeholder takes the order id. Every charge row of that order is removed in one
    // statement, whatever its flags.
    this.__preparedStmtOfDeleteAllAdditionalCharges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tmpos_order_charges  WHERE order_id=?";
        return _query;
      }
    };
    // Placeholders run value, id, order_id. That order differs from the Java parameter order of
    // UpdateChargesValue, which binds by placeholder number.
    this.__preparedStmtOfUpdateChargesValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tmpos_order_charges SET value =?  WHERE id=? AND order_id=?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite assigned or used for the new row. For an entity with id 0 that is
   * the freshly chosen id, so callers read the key from the return value instead of from the
   * entity.
   */
  @Override
  public Long insertOrderCharges(tmpos_order_charges order_charges) {
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the adapter's bind method and executes the
      // INSERT built from createQuery.
      long _result = __insertionAdapterOftmpos_order_charges.insertAndReturnId(order_charges);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits only when setTransactionSuccessful was reached and
      // otherwise rolls back, and the exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Deletes every charge stored for one order and reports no count. An order with no charges is
   * not an error; the statement simply removes nothing.
   */
  @Override
  public void deleteAllAdditionalCharges(String order_id) {
    // The statement is taken before the transaction starts and handed back in the finally block,
    // so it is released even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAdditionalCharges.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null order_id is bound as SQL NULL. Because order_id=NULL is never true in SQL, a null
      // argument deletes no rows at all, including rows whose order_id is NULL.
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // Executes the DELETE. The affected-row count is dropped here, unlike in UpdateChargesValue.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The transaction is ended before the statement goes back, so the shared statement is never
      // handed to another call while this transaction is still open.
      __preparedStmtOfDeleteAllAdditionalCharges.release(_stmt);
    }
  }

  /**
   * Sets the value column of the single charge matching both id and order_id and returns how many
   * rows changed. Example: id 4 under order "A" gives 1 when that pair exists, and 0 when id 4
   * belongs to another order or does not exist.
   */
  @Override
  public int UpdateChargesValue(double value, String order_id, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChargesValue.acquire();
    __db.beginTransaction();
    try {
      // Each argument goes to the placeholder its column occupies in the UPDATE text: value to 1,
      // id to 2 and order_id to 3.
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, value);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _argIndex = 3;
      // As with the delete, a null order_id compares as unknown in SQL, so the update matches
      // nothing and the method returns 0.
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // The count is captured before the commit so it can be returned after endTransaction runs in
      // the finally block.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChargesValue.release(_stmt);
    }
  }

  /**
   * Returns every charge row of every order as a list in the cursor's row order. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<tmpos_order_charges> fetchAllOrderCharges() {
    final String _sql = "SELECT * FROM tmpos_order_charges";
    // The second argument is the number of bind arguments, here 0. The pooled query must be
    // released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if a name is missing from the result, so renaming a column in the table without changing
      // these names makes the method fail before reading any row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final int _cursorIndexOfOrderBillingFlag = _cursor.getColumnIndexOrThrow("order_billing_flag");
      final int _cursorIndexOfIsDefaultFlag = _cursor.getColumnIndexOrThrow("is_default_flag");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      // The list is sized from the cursor's row count, so it does not grow while rows are added.
      final List<tmpos_order_charges> _result = new ArrayList<tmpos_order_charges>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass reads the next row. The loop ends
      // after the last row, or at once when there are none.
      while(_cursor.moveToNext()) {
        final tmpos_order_charges _item;
        _item = new tmpos_order_charges();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        final int _tmpOrder_billing_flag;
        _tmpOrder_billing_flag = _cursor.getInt(_cursorIndexOfOrderBillingFlag);
        _item.setOrder_billing_flag(_tmpOrder_billing_flag);
        final int _tmpIs_default_flag;
        _tmpIs_default_flag = _cursor.getInt(_cursorIndexOfIsDefaultFlag);
        _item.setIs_default_flag(_tmpIs_default_flag);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final float _tmpCalculated_tax;
        // Stored doubles come back through getFloat, so the entity receives calculated_tax and
        // tax_amount at float precision.
        _tmpCalculated_tax = _cursor.getFloat(_cursorIndexOfCalculatedTax);
        _item.setCalculated_tax(_tmpCalculated_tax);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        // Rebuilds the boolean from the stored integer: 0 gives false and any other value gives
        // true. For example, a stored 1 or 2 both give true.
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every charge of one order, in the same field mapping as fetchAllOrderCharges. No
   * match, or a null order_id, gives an empty list.
   */
  @Override
  public List<tmpos_order_charges> fetchAllOrderChargesByOrderId(String order_id) {
    final String _sql = "SELECT * FROM tmpos_order_charges WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null order_id is bound as SQL NULL, and order_id=NULL matches no row in SQL, so a null
    // argument returns an empty list.
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final int _cursorIndexOfOrderBillingFlag = _cursor.getColumnIndexOrThrow("order_billing_flag");
      final int _cursorIndexOfIsDefaultFlag = _cursor.getColumnIndexOrThrow("is_default_flag");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      // The list is sized from the matched row count, exactly as in the unfiltered read.
      final List<tmpos_order_charges> _result = new ArrayList<tmpos_order_charges>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_charges _item;
        _item = new tmpos_order_charges();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        final int _tmpOrder_billing_flag;
        _tmpOrder_billing_flag = _cursor.getInt(_cursorIndexOfOrderBillingFlag);
        _item.setOrder_billing_flag(_tmpOrder_billing_flag);
        final int _tmpIs_default_flag;
        _tmpIs_default_flag = _cursor.getInt(_cursorIndexOfIsDefaultFlag);
        _item.setIs_default_flag(_tmpIs_default_flag);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final float _tmpCalculated_tax;
        _tmpCalculated_tax = _cursor.getFloat(_cursorIndexOfCalculatedTax);
        _item.setCalculated_tax(_tmpCalculated_tax);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one object whose value field holds the sum of value over all charges of the order.
   * Example: two charges of 10.0 and 5.5 under order "A" give value 15.5.
   */
  @Override
  public tmpos_order_charges fetchAllOrderChargesSumByOrderId(String order_id) {
    // Because sum() appears and no GROUP BY is given, SQLite folds the matching rows into one
    // result row. Only value is a total; SQLite takes every other column from one of the matching
    // rows. The alias keeps the result column named value, so the lookup below still finds it.
    final String _sql = "SELECT id,order_id,title,sum(value) as value,remark,status_flag,order_billing_flag,is_default_flag,amount,is_tax_included,calculated_tax,per_or_fixed,charge_id,tax_devided,tax_title,tax_amount,applicable_on_amount,applicable_on FROM tmpos_order_charges WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      // Column positions are looked up by the names in the SELECT list, in the order written
      // there. The mapping below follows that order.
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final int _cursorIndexOfOrderBillingFlag = _cursor.getColumnIndexOrThrow("order_billing_flag");
      final int _cursorIndexOfIsDefaultFlag = _cursor.getColumnIndexOrThrow("is_default_flag");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final tmpos_order_charges _result;
      // Only the first row is read. The null branch below is taken only when the cursor holds no
      // row.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_order_charges();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        // With no matching charges, sum(value) is NULL in SQL, and the aggregate still produces a
        // row.
        _result.setValue(_tmpValue);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _result.setStatus_flag(_tmpStatus_flag);
        final int _tmpOrder_billing_flag;
        _tmpOrder_billing_flag = _cursor.getInt(_cursorIndexOfOrderBillingFlag);
        _result.setOrder_billing_flag(_tmpOrder_billing_flag);
        final int _tmpIs_default_flag;
        _tmpIs_default_flag = _cursor.getInt(_cursorIndexOfIsDefaultFlag);
        _result.setIs_default_flag(_tmpIs_default_flag);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _result.setIs_tax_included(_tmpIs_tax_included);
        final float _tmpCalculated_tax;
        _tmpCalculated_tax = _cursor.getFloat(_cursorIndexOfCalculatedTax);
        _result.setCalculated_tax(_tmpCalculated_tax);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _result.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _result.setCharge_id(_tmpCharge_id);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _result.setTax_devided(_tmpTax_devided);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _result.setTax_title(_tmpTax_title);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _result.setTax_amount(_tmpTax_amount);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _result.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp != 0;
        _result.setApplicable_on(_tmpApplicable_on);
      } else {
        // The declared return type allows null, so callers must check the result before reading
        // fields from it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-row shape as fetchAllOrderChargesSumByOrderId, but here calculated_tax carries the
   * sum over the order's charges. Example: charges with tax 1.8 and 0.9 give 2.7, read back at
   * float precision.
   */
  @Override
  public tmpos_order_charges fetchAllOrderChargesTaxSumByOrderId(String order_id) {
    // sum(calculated_tax)calculated_tax gives the sum the alias calculated_tax, written with no
    // space before the alias. value and every other column are not summed, so SQLite takes them
    // from one of the matching rows.
    final String _sql = "SELECT id,order_id,title, value,remark,status_flag,order_billing_flag,is_default_flag,amount,is_tax_included,sum(calculated_tax)calculated_tax,per_or_fixed,charge_id,tax_devided,tax_title,tax_amount ,applicable_on_amount ,applicable_on FROM tmpos_order_charges WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final int _cursorIndexOfOrderBillingFlag = _cursor.getColumnIndexOrThrow("order_billing_flag");
      final int _cursorIndexOfIsDefaultFlag = _cursor.getColumnIndexOrThrow("is_default_flag");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      // The index of calculated_tax is found through the alias, so it points at the summed column
      // and not at a stored row value.
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final tmpos_order_charges _result;
      // When moveToFirst is true, a new object is filled from that row. When it is false, the
      // method returns null.
      if(_cursor.moveToFirst()) {
        _result = new tmpos_order_charges();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _result.setOrder_id(_tmpOrder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _result.setStatus_flag(_tmpStatus_flag);
        final int _tmpOrder_billing_flag;
        _tmpOrder_billing_flag = _cursor.getInt(_cursorIndexOfOrderBillingFlag);
        _result.setOrder_billing_flag(_tmpOrder_billing_flag);
        final int _tmpIs_default_flag;
        _tmpIs_default_flag = _cursor.getInt(_cursorIndexOfIsDefaultFlag);
        _result.setIs_default_flag(_tmpIs_default_flag);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _result.setIs_tax_included(_tmpIs_tax_included);
        final float _tmpCalculated_tax;
        _tmpCalculated_tax = _cursor.getFloat(_cursorIndexOfCalculatedTax);
        // This setter receives the total tax for the order, not the tax of any single charge.
        _result.setCalculated_tax(_tmpCalculated_tax);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _result.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _result.setCharge_id(_tmpCharge_id);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _result.setTax_devided(_tmpTax_devided);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _result.setTax_title(_tmpTax_title);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _result.setTax_amount(_tmpTax_amount);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _result.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp != 0;
        _result.setApplicable_on(_tmpApplicable_on);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every charge of one order with the same filter and field mapping as
   * fetchAllOrderChargesByOrderId. Nothing in the query limits the rows to any flag value.
   */
  @Override
  public List<tmpos_order_charges> getAppliedCharges(String order_id) {
    // The SQL keyword case and spacing differ from the other per-order read, but SQLite gives the
    // same rows for both.
    final String _sql = "Select * FROM tmpos_order_charges  WHERE order_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (order_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final int _cursorIndexOfOrderBillingFlag = _cursor.getColumnIndexOrThrow("order_billing_flag");
      final int _cursorIndexOfIsDefaultFlag = _cursor.getColumnIndexOrThrow("is_default_flag");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      // One entity is built per matched row. No match, or a null order_id, leaves the list empty.
      final List<tmpos_order_charges> _result = new ArrayList<tmpos_order_charges>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final tmpos_order_charges _item;
        _item = new tmpos_order_charges();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        final int _tmpOrder_billing_flag;
        _tmpOrder_billing_flag = _cursor.getInt(_cursorIndexOfOrderBillingFlag);
        _item.setOrder_billing_flag(_tmpOrder_billing_flag);
        final int _tmpIs_default_flag;
        _tmpIs_default_flag = _cursor.getInt(_cursorIndexOfIsDefaultFlag);
        _item.setIs_default_flag(_tmpIs_default_flag);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final float _tmpCalculated_tax;
        _tmpCalculated_tax = _cursor.getFloat(_cursorIndexOfCalculatedTax);
        _item.setCalculated_tax(_tmpCalculated_tax);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the charges of all orders whose is_default_flag equals exactly 1. Rows holding any
   * other value, including other non-zero numbers, are left out. No order filter is applied.
   */
  @Override
  public List<tmpos_order_charges> fetchAllDefaultOrderCharges() {
    // The filter value is written into the SQL text, so the query takes no bind arguments and is
    // acquired with a count of 0.
    final String _sql = "SELECT * FROM tmpos_order_charges WHERE is_default_flag=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfStatusFlag = _cursor.getColumnIndexOrThrow("status_flag");
      final int _cursorIndexOfOrderBillingFlag = _cursor.getColumnIndexOrThrow("order_billing_flag");
      final int _cursorIndexOfIsDefaultFlag = _cursor.getColumnIndexOrThrow("is_default_flag");
      final int _cursorIndexOfPerOrFixed = _cursor.getColumnIndexOrThrow("per_or_fixed");
      final int _cursorIndexOfChargeId = _cursor.getColumnIndexOrThrow("charge_id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfCalculatedTax = _cursor.getColumnIndexOrThrow("calculated_tax");
      final int _cursorIndexOfIsTaxIncluded = _cursor.getColumnIndexOrThrow("is_tax_included");
      final int _cursorIndexOfTaxTitle = _cursor.getColumnIndexOrThrow("tax_title");
      final int _cursorIndexOfTaxDevided = _cursor.getColumnIndexOrThrow("tax_devided");
      final int _cursorIndexOfTaxAmount = _cursor.getColumnIndexOrThrow("tax_amount");
      final int _cursorIndexOfApplicableOnAmount = _cursor.getColumnIndexOrThrow("applicable_on_amount");
      final int _cursorIndexOfApplicableOn = _cursor.getColumnIndexOrThrow("applicable_on");
      final List<tmpos_order_charges> _result = new ArrayList<tmpos_order_charges>(_cursor.getCount());
      // Each matched row becomes a new entity with all 18 fields set, the same mapping as the
      // other list reads.
      while(_cursor.moveToNext()) {
        final tmpos_order_charges _item;
        _item = new tmpos_order_charges();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrder_id;
        _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
        _item.setOrder_id(_tmpOrder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final double _tmpValue;
        _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final int _tmpStatus_flag;
        _tmpStatus_flag = _cursor.getInt(_cursorIndexOfStatusFlag);
        _item.setStatus_flag(_tmpStatus_flag);
        final int _tmpOrder_billing_flag;
        _tmpOrder_billing_flag = _cursor.getInt(_cursorIndexOfOrderBillingFlag);
        _item.setOrder_billing_flag(_tmpOrder_billing_flag);
        final int _tmpIs_default_flag;
        _tmpIs_default_flag = _cursor.getInt(_cursorIndexOfIsDefaultFlag);
        _item.setIs_default_flag(_tmpIs_default_flag);
        final int _tmpPer_or_fixed;
        _tmpPer_or_fixed = _cursor.getInt(_cursorIndexOfPerOrFixed);
        _item.setPer_or_fixed(_tmpPer_or_fixed);
        final int _tmpCharge_id;
        _tmpCharge_id = _cursor.getInt(_cursorIndexOfChargeId);
        _item.setCharge_id(_tmpCharge_id);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final float _tmpCalculated_tax;
        _tmpCalculated_tax = _cursor.getFloat(_cursorIndexOfCalculatedTax);
        _item.setCalculated_tax(_tmpCalculated_tax);
        final int _tmpIs_tax_included;
        _tmpIs_tax_included = _cursor.getInt(_cursorIndexOfIsTaxIncluded);
        _item.setIs_tax_included(_tmpIs_tax_included);
        final String _tmpTax_title;
        _tmpTax_title = _cursor.getString(_cursorIndexOfTaxTitle);
        _item.setTax_title(_tmpTax_title);
        final int _tmpTax_devided;
        _tmpTax_devided = _cursor.getInt(_cursorIndexOfTaxDevided);
        _item.setTax_devided(_tmpTax_devided);
        final float _tmpTax_amount;
        _tmpTax_amount = _cursor.getFloat(_cursorIndexOfTaxAmount);
        _item.setTax_amount(_tmpTax_amount);
        final double _tmpApplicable_on_amount;
        _tmpApplicable_on_amount = _cursor.getDouble(_cursorIndexOfApplicableOnAmount);
        _item.setApplicable_on_amount(_tmpApplicable_on_amount);
        final boolean _tmpApplicable_on;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApplicableOn);
        _tmpApplicable_on = _tmp != 0;
        _item.setApplicable_on(_tmpApplicable_on);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws, so the
      // list returned above is the only object that outlives the call.
      _cursor.close();
      _statement.release();
    }
  }
}
