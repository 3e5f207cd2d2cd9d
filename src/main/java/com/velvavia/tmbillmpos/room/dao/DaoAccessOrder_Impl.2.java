package com.velvavia.tmbillmpos.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.ArrayList;

/**
 * Room DAO for tmpos_order rows; every write runs in its own transaction, so each call either
 * commits fully or leaves the table unchanged.
 */
public final class DaoAccessOrder_Impl implements DaoAccessOrder {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOftmpos_order;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_order;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllOrderFlag;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePaymentInfo;

  private final SharedSQLiteStatement __preparedStmtOfPaidOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRiderInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_due_payment;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_due_payment_finish;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_due_payment_finishNew;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleOrderWithCharges;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleOrderWithCharges1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCustomerNameAndPhone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderLevelTax;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderInventoryManagementFlagToOne;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderInventoryManagementFlagToTwo;

  private final SharedSQLiteStatement __preparedStmtOfModifyOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderTotalAndOrderLevelCharges;

  @Override
  public Long insertOrder(tmpos_order tmpos_order) {
    // The insert is wrapped in a transaction so a failed insert leaves nothing behind.
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row; the primitive long is boxed into the Long return
      // value.
      long _result = __insertionAdapterOftmpos_order.insertAndReturnId(tmpos_order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAllOrders(ArrayList<tmpos_order> orderList) {
    // The running total starts at 0, so an empty list yields 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple returns the total number of rows updated; rows whose key matches nothing
      // add 0. All updates commit or roll back together, and an empty list returns 0.
      _total +=__updateAdapterOftmpos_order.handleMultiple(orderList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllOrderFlag(int task_id) {
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it goes back to the pool even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllOrderFlag.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, task_id);
      _stmt.executeUpdateDelete();
      // If the update throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllOrderFlag.release(_stmt);
    }
  }

  /**
   * Updates the customer name and phone of one order; the row count is ignored, so a missing order
   * goes unnoticed.
   */
  @Override
  public void updateCustInfo(final String cust_phone, final String cust_name,
      final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // cust_name fills slot 1 and cust_phone slot 2, the reverse of the parameter order, so
      // swapping the arguments at a call site stores the name and phone in each other's columns.
      if (cust_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cust_name);
      }
      _argIndex = 2;
      if (cust_phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cust_phone);
      }
      _argIndex = 3;
      // A null order_id binds NULL, and a WHERE comparison with NULL matches no row, so the update
      // does nothing and reports nothing.
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustInfo.release(_stmt);
    }
  }

  /**
   * Sets the payment mode of one order; a missing order goes unnoticed.
   */
  @Override
  public void updatePaymentInfo(final String payment_mode, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaymentInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (payment_mode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_mode);
      }
      _argIndex = 2;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePaymentInfo.release(_stmt);
    }
  }

  /**
   * Writes order_state for the order and returns how many rows changed.
   */
  @Override
  public int paidOrder(final String order_state, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfPaidOrder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (order_state == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_state);
      }
      _argIndex = 2;
      if (order_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_id);
      }
      // The row count tells callers whether the order_id matched; 0 means no row changed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfPaidOrder.release(_stmt);
    }
  }

  /**
   * Writes rider id, name and mobile number for the order and returns how many rows changed.
   */
  @Override
  public int updateRiderInfo(final int rider_id, final String rider_name,
      final String rider_mobno, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRiderInfo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, rider_id);
      _argIndex = 2;
      if (rider_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, rider_name);
      }
      _argIndex = 3;
      if (rider_mobno == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, rider_mobno);
      }
      _argIndex = 4;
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
      __preparedStmtOfUpdateRiderInfo.release(_stmt);
    }
  }

  @Override
  public int update_due_payment(final float due_payment, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_due_payment.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A float widens to double with no loss, but the stored value keeps float precision; for
      // example 0.1f is stored as 0.10000000149011612.
      _stmt.bindDouble(_argIndex, due_payment);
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
      __preparedStmtOfUpdate_due_payment.release(_stmt);
    }
  }

  @Override
  public int update_due_payment_finish(final float total_amount_pay, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_due_payment_finish.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, total_amount_pay);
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
      __preparedStmtOfUpdate_due_payment_finish.release(_stmt);
    }
  }

  /**
   * Binds new_payment as slot 1; how it is combined with stored values depends on the SQL of the
   * shared statement.
   */
  @Override
  public int update_due_payment_finishNew(final float new_payment, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_due_payment_finishNew.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, new_payment);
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
      __preparedStmtOfUpdate_due_payment_finishNew.release(_stmt);
    }
  }

  /**
   * The Java parameter order differs from the binding order: order_id is bound last, as the WHERE
   * key.
   */
  @Override
  public int updateSingleOrder(final String order_id, final String discount_coupon,
      final float order_subtotal, final float finalOrderTotalFloat,
      final float order_level_total_taxes) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleOrder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (discount_coupon == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discount_coupon);
      }
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, order_subtotal);
      _argIndex = 3;
      _stmt.bindDouble(_argIndex, finalOrderTotalFloat);
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, order_level_total_taxes);
      _argIndex = 5;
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
      __preparedStmtOfUpdateSingleOrder.release(_stmt);
    }
  }

  @Override
  public int updateSingleOrderWithCharges(final String order_id,
      final String discount_coupon, final float order_subtotal, final float order_total,
      final float order_level_total_taxes, final String discount_coupon_title) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleOrderWithCharges.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (discount_coupon == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discount_coupon);
      }
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, order_subtotal);
      _argIndex = 3;
      _stmt.bindDouble(_argIndex, order_total);
      _argIndex = 4;
      // Slot 4 binds order_total again, so the SQL's fourth placeholder receives the same total as
      // the third; there is no separate parameter for it.
      _stmt.bindDouble(_argIndex, order_total);
      _argIndex = 5;
      _stmt.bindDouble(_argIndex, order_level_total_taxes);
      _argIndex = 6;
      if (discount_coupon_title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discount_coupon_title);
      }
      _argIndex = 7;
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
      __preparedStmtOfUpdateSingleOrderWithCharges.release(_stmt);
    }
  }

  /**
   * Nine placeholders; order_id is always the last one, bound as the WHERE key.
   */
  @Override
  public int updateSingleOrderWithCharges1(final String order_id, final String discount_coupon,
      final float finalOrderTotalFloat, final float order_level_total_taxes,
      final float disamt_percentage, final float disamt_amount,
      final String coupon_title_to_insert, final int disamt_btn_type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleOrderWithCharges1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (discount_coupon == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, discount_coupon);
      }
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, finalOrderTotalFloat);
      _argIndex = 3;
      // Slot 3 repeats finalOrderTotalFloat, so the second and third placeholders always get the
      // same value.
      _stmt.bindDouble(_argIndex, finalOrderTotalFloat);
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, order_level_total_taxes);
      _argIndex = 5;
      _stmt.bindDouble(_argIndex, disamt_percentage);
      _argIndex = 6;
      _stmt.bindDouble(_argIndex, disamt_amount);
      _argIndex = 7;
      // The int is bound as a long; SQLite stores it as INTEGER with no loss.
      _stmt.bindLong(_argIndex, disamt_btn_type);
      // The title is bound after the discount figures even though it comes earlier in the
      // parameter list; binding order follows the SQL placeholders, not the Java signature.
      _argIndex = 8;
      if (coupon_title_to_insert == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, coupon_title_to_insert);
      }
      _argIndex = 9;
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
      __preparedStmtOfUpdateSingleOrderWithCharges1.release(_stmt);
    }
  }

  @Override
  public void updateCustomerNameAndPhone(final String customer_name, final String customer_phone,
      final String orderid_to_update) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCustomerNameAndPhone.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (customer_name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_name);
      }
      _argIndex = 2;
      if (customer_phone == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, customer_phone);
      }
      _argIndex = 3;
      if (orderid_to_update == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderid_to_update);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCustomerNameAndPhone.release(_stmt);
    }
  }

  /**
   * Taxes go in slot 1 and the subtotal in slot 2, the same order as the parameters.
   */
  @Override
  public int updateOrderLevelTax(final float  order_level_total_taxes,
      final float order_subtotal, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderLevelTax.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, order_level_total_taxes);
      _argIndex = 2;
      _stmt.bindDouble(_argIndex, order_subtotal);
      _argIndex = 3;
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
      __preparedStmtOfUpdateOrderLevelTax.release(_stmt);
    }
  }

  /**
   * Runs a fixed SQL update keyed only by order_id; the value it writes comes from the statement's
   * SQL, not from any argument.
   */
  @Override
  public int updateOrderInventoryManagementFlagToOne(final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderInventoryManagementFlagToOne.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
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
      __preparedStmtOfUpdateOrderInventoryManagementFlagToOne.release(_stmt);
    }
  }

  @Override
  public int updateOrderInventoryManagementFlagToTwo(final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderInventoryManagementFlagToTwo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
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
      __preparedStmtOfUpdateOrderInventoryManagementFlagToTwo.release(_stmt);
    }
  }

  /**
   * Writes state, payment mode and cancel reason together in one statement, so they change as a
   * single step.
   */
  @Override
  public int modifyOrder(final String order_state, final String payment_mode,
      final String cancle_reason, final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfModifyOrder.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (order_state == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_state);
      }
      _argIndex = 2;
      if (payment_mode == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, payment_mode);
      }
      _argIndex = 3;
      if (cancle_reason == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, cancle_reason);
      }
      _argIndex = 4;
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
      __preparedStmtOfModifyOrder.release(_stmt);
    }
  }

  @Override
  public int updateOrderTotalAndOrderLevelCharges(final String orderTotalFloat,
      final String order_additional_charges, final float order_level_total_taxes,
      final String order_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderTotalAndOrderLevelCharges.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The total arrives as a String, so SQLite stores whatever text it holds under the column's
      // affinity; a null total sets both total slots to NULL.
      if (orderTotalFloat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderTotalFloat);
      }
      _argIndex = 2;
      // Slot 2 takes the same orderTotalFloat as slot 1, so the SQL must hold two placeholders for
      // the total before the charges placeholder; a null total nulls both columns.
      if (orderTotalFloat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderTotalFloat);
      }
      _argIndex = 3;
      if (order_additional_charges == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_additional_charges);
      }
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, order_level_total_taxes);
      _argIndex = 5;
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
      __preparedStmtOfUpdateOrderTotalAndOrderLevelCharges.release(_stmt);
    }
  }

  /**
   * Shares its SQL with updateOrderTotalAndOrderLevelCharges, so this method has the same effect;
   * the name alone does not change the behaviour.
   */
  @Override
  public int updateOrderTotalAndOrderLevelChargesAdd(final String orderTotalFloat,
      final String order_additional_charges, final float order_level_total_taxes,
      final String order_id) {
    // Reuses the same shared statement as updateOrderTotalAndOrderLevelCharges, so both methods
    // run identical SQL with identical bindings; changing that statement's SQL changes both.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderTotalAndOrderLevelCharges.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (orderTotalFloat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderTotalFloat);
      }
      _argIndex = 2;
      // Slot 2 repeats orderTotalFloat exactly as in updateOrderTotalAndOrderLevelCharges, since
      // both share one SQL statement.
      if (orderTotalFloat == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, orderTotalFloat);
      }
      _argIndex = 3;
      if (order_additional_charges == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, order_additional_charges);
      }
      _argIndex = 4;
      _stmt.bindDouble(_argIndex, order_level_total_taxes);
      _argIndex = 5;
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
      __preparedStmtOfUpdateOrderTotalAndOrderLevelCharges.release(_stmt);
    }
  }
}
