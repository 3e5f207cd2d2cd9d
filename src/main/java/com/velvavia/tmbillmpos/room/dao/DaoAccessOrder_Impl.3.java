package com.velvavia.tmbillmpos.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/*
 * Order-update statements: each method binds its arguments to a prepared statement
 * and runs it inside a transaction.
 */
public final class DaoAccessOrder_Impl implements DaoAccessOrder {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnlyOrderGrandTotal;

  @Override
  public int updateOrderTotalAndOrderLevelChargesAfterDiscount(float orderTotal, String OrderCharges,
      String order_id, float totalTax, String orderDiscount, String disc_title) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount.acquire();
    __db.beginTransaction();
    try {
      // Placeholders are 1-based and filled in SQL text order; orderTotal is bound twice because
      // the statement uses it in two places, so both slots must stay in step.
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, orderTotal);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, orderTotal);
      _argIndex = 3;
      if (OrderCharges == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, OrderCharges);
      }
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, totalTax);
      _argIndex = 5;
      if (orderDiscount == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderDiscount);
      }
      _argIndex = 6;
      if (disc_title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, disc_title);
      }
      _argIndex = 7;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // Returns the number of rows changed: 0 when no order matches order_id, including when
      // order_id is null, since a null bound value never compares equal.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when binding or execution throws; without setTransactionSuccessful the
      // transaction rolls back.
      __db.endTransaction();
      // Releasing returns the shared statement for reuse; skipping it would leave the prepared
      // statement held after an exception.
      __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount.release(_stmt);
    }
  }


  @Override
  public int updateOrderTotalAndOrderLevelChargesAfterDiscount1(float orderTotal, String OrderCharges,
      String order_id, float totalTax, String orderDiscount, float couponDiscount,
      float couponDiscounttotal, String couponDiscounttitle, int coupon_discount_type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount1.acquire();
    __db.beginTransaction();
    try {
      // Coupon fields occupy slots 6 to 9, so order_id moves to slot 10; the bind order must match
      // the SQL placeholder order exactly.
      int _argIndex = 1;
      // Float arguments widen to double for binding, so the stored value keeps the float's
      // precision, for example 10.1f is stored as about 10.100000381.
      _stmt.bindDouble(_argIndex, orderTotal);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, orderTotal);
      _argIndex = 3;
      if (OrderCharges == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, OrderCharges);
      }
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, totalTax);
      _argIndex = 5;
      if (orderDiscount == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderDiscount);
      }
      _argIndex = 6;
      _stmt.bindDouble(_argIndex, couponDiscount);
      _argIndex = 7;
      _stmt.bindDouble(_argIndex, couponDiscounttotal);
      _argIndex = 8;
      if (couponDiscounttitle == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, couponDiscounttitle);
      }
      _argIndex = 9;
      // The int coupon type widens to a long with no loss.
      _stmt.bindLong(_argIndex, coupon_discount_type);
      _argIndex = 10;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount1.release(_stmt);
    }
  }

  @Override
  public int updateOnlyOrderGrandTotal(String order_id, float order_total) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOnlyOrderGrandTotal.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, order_total);
      _argIndex = 2;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOnlyOrderGrandTotal.release(_stmt);
    }
  }
}
