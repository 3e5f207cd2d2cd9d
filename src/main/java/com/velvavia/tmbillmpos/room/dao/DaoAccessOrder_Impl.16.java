package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.velvavia.tmbillmpos.model.CategoryWiseSummary;
import com.velvavia.tmbillmpos.model.OrderTypeSummary;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOrder_Impl implements DaoAccessOrder {
  private final RoomDatabase __db;

  @Override
  public List<OrderTypeSummary> fetchOrderTypeSummary(String userId, String fromDate, String toDate) {
    // Returns one row per billing_type, or an empty list when no order falls in the range. filed1
    // is not aggregated, so SQLite takes extra_info from one of the rows in each group.
    final String _sql = "SELECT ROUND(SUM(order_total), 2) as order_total ,ROUND(sum(order_level_total_charges), 2) as order_level_total_charges,ROUND(sum(order_level_total_taxes), 2) as order_level_total_taxes,billing_type as billing_type ,COUNT(id) as cnt,filed1 as extra_info FROM tmpos_order WHERE   created_date BETWEEN ? AND ? AND user_id=? GROUP BY billing_type";
    // Placeholders are numbered by their place in the SQL (fromDate, toDate, userId), not by the
    // order of the method parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null bound into BETWEEN or user_id=? matches no row, so a null argument yields an empty
    // list.
    if (fromDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromDate);
    }
    _argIndex = 2;
    if (toDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toDate);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Column indices are looked up once before the loop, and a missing alias throws before any row
    // is read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOrderTotal = _cursor.getColumnIndexOrThrow("order_total");
      final int _cursorIndexOfOrderLevelTotalCharges = _cursor.getColumnIndexOrThrow("order_level_total_charges");
      final int _cursorIndexOfOrderLevelTotalTaxes = _cursor.getColumnIndexOrThrow("order_level_total_taxes");
      final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
      final int _cursorIndexOfCnt = _cursor.getColumnIndexOrThrow("cnt");
      final int _cursorIndexOfExtraInfo = _cursor.getColumnIndexOrThrow("extra_info");
      final List<OrderTypeSummary> _result = new ArrayList<OrderTypeSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderTypeSummary _item;
        _item = new OrderTypeSummary();
        final double _tmpOrder_total;
        _tmpOrder_total = _cursor.getDouble(_cursorIndexOfOrderTotal);
        _item.setOrder_total(_tmpOrder_total);
        final double _tmpOrder_level_total_charges;
        _tmpOrder_level_total_charges = _cursor.getDouble(_cursorIndexOfOrderLevelTotalCharges);
        _item.setOrder_level_total_charges(_tmpOrder_level_total_charges);
        final double _tmpOrder_level_total_taxes;
        _tmpOrder_level_total_taxes = _cursor.getDouble(_cursorIndexOfOrderLevelTotalTaxes);
        _item.setOrder_level_total_taxes(_tmpOrder_level_total_taxes);
        final int _tmpBilling_type;
        _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
        _item.setBilling_type(_tmpBilling_type);
        final int _tmpCnt;
        _tmpCnt = _cursor.getInt(_cursorIndexOfCnt);
        _item.setCnt(_tmpCnt);
        final String _tmpExtra_info;
        _tmpExtra_info = _cursor.getString(_cursorIndexOfExtraInfo);
        _item.setExtra_info(_tmpExtra_info);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryWiseSummary> fetchCategoryWiseSummary(String user_id, String from_date,
      String to_date) {
    // Amount is the group's total quantity times a price from that group, rounded to 2 places. For
    // example, quantities 2 and 1 at price 2.5 give qty 3 and amount 7.5. BETWEEN includes both
    // end dates.
    final String _sql = "SELECT category_name as title  , SUM(oc.quantity) as qty, price, ROUND((SUM(oc.quantity)* price),2) AS amount FROM tmpos_order_child AS oc JOIN tmpos_order AS o ON oc.orderMasterId=o.order_id WHERE  created_date BETWEEN? AND ? AND user_id=? GROUP BY category_name";
    // Binding follows the SQL order from_date, to_date, user_id, as in fetchOrderTypeSummary.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (from_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from_date);
    }
    _argIndex = 2;
    if (to_date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to_date);
    }
    _argIndex = 3;
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final List<CategoryWiseSummary> _result = new ArrayList<CategoryWiseSummary>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryWiseSummary _item;
        _item = new CategoryWiseSummary();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final float _tmpQty;
        // qty is read as a float, so fractional quantities keep their fraction.
        _tmpQty = _cursor.getFloat(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final double _tmpAmount;
        _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
