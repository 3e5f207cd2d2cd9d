package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOrder_Impl implements DaoAccessOrder {
  private final RoomDatabase __db;

  @Override
  public LiveData<List<tmpos_order>> fetchWholeOrdersbyDate(final String user_id,
      final String from, final String to) {
    // The LEFT JOIN keeps orders that have no payment rows, and GROUP BY order_id folds each
    // order's payment rows into one row. An order with two payment rows gets 'Split', one with a
    // single row gets that row's payment_option, and one with no rows gets NULL, because
    // COUNT(tmo.order_id) still counts the one joined row.
    final String _sql = "SELECT tmo.id,tmo.order_id,tmo.store_id,tmo.table_id,tmo.table_name,tmo.user_id,tmo.cust_name,tmo.phone,tmo.email,tmo.is_guest_mode,tmo.line_1,tmo.line_2,tmo.discount,tmo.charges,tmo.delivery_type,tmo.instructions,tmo.quantity,tmo.order_level_total_charges,tmo.order_level_total_taxes,tmo.order_state,tmo.order_subtotal,tmo.order_total,tmo.created_date,tmo.created_time,tmo.my_order_date,tmo.my_order_time,tmo.due_payment,tmo.hasDuepayment,tmo.order_flag,tmo.sync_status,tmo.total_external_discount,tmo.deliveryboy_id,tmo.delivery_boy_name,tmo.delivery_boy_phone,tmo.inventoryReduced,tmo.couponDisounttotal,tmo.issectionwisebilling,tmo.order_kotflag,tmo.cust_paid_amount,tmo.waiter,tmo.waiter_id,tmo.rbt_temprature,tmo.charges_level_total_tax,tmo.discounted_product_groups,tmo.is_pre_order,tmo.custom_bill_number,tmo.item_level_total_charges,tmo.filed1,tmo.filed2,tmo.filed3,tmo.filed4,tmo.bill_prefix_for,tmo.isBillModified,tmo.quantity1, CASE WHEN COUNT(tmo.order_id) > 1 THEN 'Split' ELSE tp.payment_option END AS payment,tmo.items,tmo.order_check_flag,tmo.billing_type,tmo.print_status,tmo.draftprint_status,tmo.payment_id,tmo.payment,tmo.persons,tmo.bill_number,tmo.couponDiscount,tmo.couponDiscounttotal,tmo.couponDiscounttype,tmo.coupon FROM tmpos_order tmo LEFT JOIN tmpos_order_payment tp ON tp.order_id = tmo.order_id WHERE tmo.user_id=? AND tmo.created_date BETWEEN ? AND ?  GROUP BY tmo.order_id ORDER BY tmo.id DESC";
    // The 3 is the number of ? placeholders in the SQL. It must change whenever placeholders are
    // added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes start at 1 and follow the order of the ? marks: user_id, then from, then to.
    int _argIndex = 1;
    // A null argument binds SQL NULL. Comparing NULL with = or BETWEEN is never true, so a null
    // user_id, from or to returns an empty list rather than ignoring that filter.
    if (user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, user_id);
    }
    _argIndex = 2;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 3;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    // compute() runs on the database's query executor, never on the caller's thread. The LiveData
    // re-runs it each time it is invalidated while it has active observers.
    return new ComputableLiveData<List<tmpos_order>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<tmpos_order> compute() {
        // The observer is created only on the first compute, so later re-runs do not register it
        // again.
        if (_observer == null) {
          // It watches both tables the query reads. A change to a payment row alone must still
          // refresh the list, because it can change the payment column or turn an order into
          // 'Split'.
          _observer = new InvalidationTracker.Observer("tmpos_order","tmpos_order_payment") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() marks the data stale so that compute() runs again and posts a fresh
              // list.
              invalidate();
            }
          };
          // The tracker holds this observer only weakly. The _observer field keeps it alive for as
          // long as this LiveData exists, and it stops firing once the LiveData is collected.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is reused on every re-run. The arguments are bound once above
        // and never change for this LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a name is missing from the result. Each name here must
          // match a column or alias in the SELECT list.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("order_id");
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("table_id");
          final int _cursorIndexOfTableName = _cursor.getColumnIndexOrThrow("table_name");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
          final int _cursorIndexOfCustName = _cursor.getColumnIndexOrThrow("cust_name");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfIsGuestMode = _cursor.getColumnIndexOrThrow("is_guest_mode");
          final int _cursorIndexOfLine1 = _cursor.getColumnIndexOrThrow("line_1");
          final int _cursorIndexOfLine2 = _cursor.getColumnIndexOrThrow("line_2");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfCharges = _cursor.getColumnIndexOrThrow("charges");
          final int _cursorIndexOfDeliveryType = _cursor.getColumnIndexOrThrow("delivery_type");
          final int _cursorIndexOfInstructions = _cursor.getColumnIndexOrThrow("instructions");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfOrderLevelTotalCharges = _cursor.getColumnIndexOrThrow("order_level_total_charges");
          final int _cursorIndexOfOrderLevelTotalTaxes = _cursor.getColumnIndexOrThrow("order_level_total_taxes");
          final int _cursorIndexOfOrderState = _cursor.getColumnIndexOrThrow("order_state");
          final int _cursorIndexOfOrderSubtotal = _cursor.getColumnIndexOrThrow("order_subtotal");
          final int _cursorIndexOfOrderTotal = _cursor.getColumnIndexOrThrow("order_total");
          final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfMyOrderDate = _cursor.getColumnIndexOrThrow("my_order_date");
          final int _cursorIndexOfMyOrderTime = _cursor.getColumnIndexOrThrow("my_order_time");
          final int _cursorIndexOfDuePayment = _cursor.getColumnIndexOrThrow("due_payment");
          final int _cursorIndexOfHasDuepayment = _cursor.getColumnIndexOrThrow("hasDuepayment");
          final int _cursorIndexOfOrderFlag = _cursor.getColumnIndexOrThrow("order_flag");
          final int _cursorIndexOfSyncStatus = _cursor.getColumnIndexOrThrow("sync_status");
          final int _cursorIndexOfTotalExternalDiscount = _cursor.getColumnIndexOrThrow("total_external_discount");
          final int _cursorIndexOfDeliveryboyId = _cursor.getColumnIndexOrThrow("deliveryboy_id");
          final int _cursorIndexOfDeliveryBoyName = _cursor.getColumnIndexOrThrow("delivery_boy_name");
          final int _cursorIndexOfDeliveryBoyPhone = _cursor.getColumnIndexOrThrow("delivery_boy_phone");
          final int _cursorIndexOfInventoryReduced = _cursor.getColumnIndexOrThrow("inventoryReduced");
          final int _cursorIndexOfCouponDisounttotal = _cursor.getColumnIndexOrThrow("couponDisounttotal");
          final int _cursorIndexOfIssectionwisebilling = _cursor.getColumnIndexOrThrow("issectionwisebilling");
          final int _cursorIndexOfOrderKotflag = _cursor.getColumnIndexOrThrow("order_kotflag");
          final int _cursorIndexOfCustPaidAmount = _cursor.getColumnIndexOrThrow("cust_paid_amount");
          final int _cursorIndexOfWaiter = _cursor.getColumnIndexOrThrow("waiter");
          final int _cursorIndexOfWaiterId = _cursor.getColumnIndexOrThrow("waiter_id");
          final int _cursorIndexOfRbtTemprature = _cursor.getColumnIndexOrThrow("rbt_temprature");
          final int _cursorIndexOfChargesLevelTotalTax = _cursor.getColumnIndexOrThrow("charges_level_total_tax");
          final int _cursorIndexOfDiscountedProductGroups = _cursor.getColumnIndexOrThrow("discounted_product_groups");
          final int _cursorIndexOfIsPreOrder = _cursor.getColumnIndexOrThrow("is_pre_order");
          final int _cursorIndexOfCustomBillNumber = _cursor.getColumnIndexOrThrow("custom_bill_number");
          final int _cursorIndexOfItemLevelTotalCharges = _cursor.getColumnIndexOrThrow("item_level_total_charges");
          final int _cursorIndexOfFiled1 = _cursor.getColumnIndexOrThrow("filed1");
          final int _cursorIndexOfFiled2 = _cursor.getColumnIndexOrThrow("filed2");
          final int _cursorIndexOfFiled3 = _cursor.getColumnIndexOrThrow("filed3");
          final int _cursorIndexOfFiled4 = _cursor.getColumnIndexOrThrow("filed4");
          final int _cursorIndexOfBillPrefixFor = _cursor.getColumnIndexOrThrow("bill_prefix_for");
          final int _cursorIndexOfIsBillModified = _cursor.getColumnIndexOrThrow("isBillModified");
          final int _cursorIndexOfQuantity1 = _cursor.getColumnIndexOrThrow("quantity1");
          // This lookup and the later one for payment ask for the same name, so both resolve to
          // the same single cursor index.
          final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
          final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("items");
          final int _cursorIndexOfOrderCheckFlag = _cursor.getColumnIndexOrThrow("order_check_flag");
          final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
          final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
          final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
          final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
          final int _cursorIndexOfPaymentstring = _cursor.getColumnIndexOrThrow("payment");
          final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
          final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
          final int _cursorIndexOfCouponDiscount = _cursor.getColumnIndexOrThrow("couponDiscount");
          final int _cursorIndexOfCouponDiscounttotal = _cursor.getColumnIndexOrThrow("couponDiscounttotal");
          final int _cursorIndexOfCouponDiscounttype = _cursor.getColumnIndexOrThrow("couponDiscounttype");
          final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
          // The list is sized to the row count up front. An empty result gives an empty list,
          // never null.
          final List<tmpos_order> _result = new ArrayList<tmpos_order>(_cursor.getCount());
          // Each cursor row becomes one order, so there is exactly one entry per order_id because
          // of the GROUP BY.
          while(_cursor.moveToNext()) {
            final tmpos_order _item;
            _item = new tmpos_order();
            final int _tmpId;
            // SQLite's getInt and getFloat return 0 for NULL columns. Missing numeric values
            // therefore appear as 0, while getString returns null for NULL text.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpOrder_id;
            _tmpOrder_id = _cursor.getString(_cursorIndexOfOrderId);
            _item.setOrder_id(_tmpOrder_id);
            final String _tmpStore_id;
            _tmpStore_id = _cursor.getString(_cursorIndexOfStoreId);
            _item.setStore_id(_tmpStore_id);
            final int _tmpTable_id;
            _tmpTable_id = _cursor.getInt(_cursorIndexOfTableId);
            _item.setTable_id(_tmpTable_id);
            final String _tmpTable_name;
            _tmpTable_name = _cursor.getString(_cursorIndexOfTableName);
            _item.setTable_name(_tmpTable_name);
            final String _tmpUser_id;
            _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final String _tmpCust_name;
            _tmpCust_name = _cursor.getString(_cursorIndexOfCustName);
            _item.setCust_name(_tmpCust_name);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _item.setEmail(_tmpEmail);
            final int _tmpIs_guest_mode;
            _tmpIs_guest_mode = _cursor.getInt(_cursorIndexOfIsGuestMode);
            _item.setIs_guest_mode(_tmpIs_guest_mode);
            final String _tmpLine_1;
            _tmpLine_1 = _cursor.getString(_cursorIndexOfLine1);
            _item.setLine_1(_tmpLine_1);
            final String _tmpLine_2;
            _tmpLine_2 = _cursor.getString(_cursorIndexOfLine2);
            _item.setLine_2(_tmpLine_2);
            final String _tmpDiscount;
            _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            _item.setDiscount(_tmpDiscount);
            final String _tmpCharges;
            _tmpCharges = _cursor.getString(_cursorIndexOfCharges);
            _item.setCharges(_tmpCharges);
            final String _tmpDelivery_type;
            _tmpDelivery_type = _cursor.getString(_cursorIndexOfDeliveryType);
            _item.setDelivery_type(_tmpDelivery_type);
            final String _tmpInstructions;
            _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
            _item.setInstructions(_tmpInstructions);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item.setQuantity(_tmpQuantity);
            final float _tmpOrder_level_total_charges;
            _tmpOrder_level_total_charges = _cursor.getFloat(_cursorIndexOfOrderLevelTotalCharges);
            _item.setOrder_level_total_charges(_tmpOrder_level_total_charges);
            final float _tmpOrder_level_total_taxes;
            _tmpOrder_level_total_taxes = _cursor.getFloat(_cursorIndexOfOrderLevelTotalTaxes);
            _item.setOrder_level_total_taxes(_tmpOrder_level_total_taxes);
            final String _tmpOrder_state;
            _tmpOrder_state = _cursor.getString(_cursorIndexOfOrderState);
            _item.setOrder_state(_tmpOrder_state);
            final float _tmpOrder_subtotal;
            _tmpOrder_subtotal = _cursor.getFloat(_cursorIndexOfOrderSubtotal);
            _item.setOrder_subtotal(_tmpOrder_subtotal);
            final float _tmpOrder_total;
            _tmpOrder_total = _cursor.getFloat(_cursorIndexOfOrderTotal);
            _item.setOrder_total(_tmpOrder_total);
            final String _tmpCreated_date;
            _tmpCreated_date = _cursor.getString(_cursorIndexOfCreatedDate);
            _item.setCreated_date(_tmpCreated_date);
            final String _tmpCreated_time;
            _tmpCreated_time = _cursor.getString(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final String _tmpMy_order_date;
            _tmpMy_order_date = _cursor.getString(_cursorIndexOfMyOrderDate);
            _item.setMy_order_date(_tmpMy_order_date);
            final String _tmpMy_order_time;
            _tmpMy_order_time = _cursor.getString(_cursorIndexOfMyOrderTime);
            _item.setMy_order_time(_tmpMy_order_time);
            final float _tmpDue_payment;
            _tmpDue_payment = _cursor.getFloat(_cursorIndexOfDuePayment);
            _item.setDue_payment(_tmpDue_payment);
            final int _tmpHasDuepayment;
            _tmpHasDuepayment = _cursor.getInt(_cursorIndexOfHasDuepayment);
            _item.setHasDuepayment(_tmpHasDuepayment);
            final int _tmpOrder_flag;
            _tmpOrder_flag = _cursor.getInt(_cursorIndexOfOrderFlag);
            _item.setOrder_flag(_tmpOrder_flag);
            final int _tmpSync_status;
            _tmpSync_status = _cursor.getInt(_cursorIndexOfSyncStatus);
            _item.setSync_status(_tmpSync_status);
            final float _tmpTotal_external_discount;
            _tmpTotal_external_discount = _cursor.getFloat(_cursorIndexOfTotalExternalDiscount);
            _item.setTotal_external_discount(_tmpTotal_external_discount);
            final int _tmpDeliveryboy_id;
            _tmpDeliveryboy_id = _cursor.getInt(_cursorIndexOfDeliveryboyId);
            _item.setDeliveryboy_id(_tmpDeliveryboy_id);
            final String _tmpDelivery_boy_name;
            _tmpDelivery_boy_name = _cursor.getString(_cursorIndexOfDeliveryBoyName);
            _item.setDelivery_boy_name(_tmpDelivery_boy_name);
            final String _tmpDelivery_boy_phone;
            _tmpDelivery_boy_phone = _cursor.getString(_cursorIndexOfDeliveryBoyPhone);
            _item.setDelivery_boy_phone(_tmpDelivery_boy_phone);
            final int _tmpInventoryReduced;
            _tmpInventoryReduced = _cursor.getInt(_cursorIndexOfInventoryReduced);
            _item.setInventoryReduced(_tmpInventoryReduced);
            final float _tmpCouponDisounttotal;
            _tmpCouponDisounttotal = _cursor.getFloat(_cursorIndexOfCouponDisounttotal);
            _item.setCouponDisounttotal(_tmpCouponDisounttotal);
            final int _tmpIssectionwisebilling;
            _tmpIssectionwisebilling = _cursor.getInt(_cursorIndexOfIssectionwisebilling);
            _item.setIssectionwisebilling(_tmpIssectionwisebilling);
            final int _tmpOrder_kotflag;
            _tmpOrder_kotflag = _cursor.getInt(_cursorIndexOfOrderKotflag);
            _item.setOrder_kotflag(_tmpOrder_kotflag);
            final float _tmpCust_paid_amount;
            _tmpCust_paid_amount = _cursor.getFloat(_cursorIndexOfCustPaidAmount);
            _item.setCust_paid_amount(_tmpCust_paid_amount);
            final String _tmpWaiter;
            _tmpWaiter = _cursor.getString(_cursorIndexOfWaiter);
            _item.setWaiter(_tmpWaiter);
            final int _tmpWaiter_id;
            _tmpWaiter_id = _cursor.getInt(_cursorIndexOfWaiterId);
            _item.setWaiter_id(_tmpWaiter_id);
            final float _tmpRbt_temprature;
            _tmpRbt_temprature = _cursor.getFloat(_cursorIndexOfRbtTemprature);
            _item.setRbt_temprature(_tmpRbt_temprature);
            final float _tmpCharges_level_total_tax;
            _tmpCharges_level_total_tax = _cursor.getFloat(_cursorIndexOfChargesLevelTotalTax);
            _item.setCharges_level_total_tax(_tmpCharges_level_total_tax);
            final String _tmpDiscounted_product_groups;
            _tmpDiscounted_product_groups = _cursor.getString(_cursorIndexOfDiscountedProductGroups);
            _item.setDiscounted_product_groups(_tmpDiscounted_product_groups);
            final int _tmpIs_pre_order;
            _tmpIs_pre_order = _cursor.getInt(_cursorIndexOfIsPreOrder);
            _item.setIs_pre_order(_tmpIs_pre_order);
            final String _tmpCustom_bill_number;
            _tmpCustom_bill_number = _cursor.getString(_cursorIndexOfCustomBillNumber);
            _item.setCustom_bill_number(_tmpCustom_bill_number);
            final float _tmpItem_level_total_charges;
            _tmpItem_level_total_charges = _cursor.getFloat(_cursorIndexOfItemLevelTotalCharges);
            _item.setItem_level_total_charges(_tmpItem_level_total_charges);
            final String _tmpFiled1;
            _tmpFiled1 = _cursor.getString(_cursorIndexOfFiled1);
            _item.setFiled1(_tmpFiled1);
            final String _tmpFiled2;
            _tmpFiled2 = _cursor.getString(_cursorIndexOfFiled2);
            _item.setFiled2(_tmpFiled2);
            final float _tmpFiled3;
            _tmpFiled3 = _cursor.getFloat(_cursorIndexOfFiled3);
            _item.setFiled3(_tmpFiled3);
            final float _tmpFiled4;
            _tmpFiled4 = _cursor.getFloat(_cursorIndexOfFiled4);
            _item.setFiled4(_tmpFiled4);
            final int _tmpBill_prefix_for;
            _tmpBill_prefix_for = _cursor.getInt(_cursorIndexOfBillPrefixFor);
            _item.setBill_prefix_for(_tmpBill_prefix_for);
            final int _tmpIsBillModified;
            _tmpIsBillModified = _cursor.getInt(_cursorIndexOfIsBillModified);
            _item.setIsBillModified(_tmpIsBillModified);
            final float _tmpQuantity1;
            _tmpQuantity1 = _cursor.getFloat(_cursorIndexOfQuantity1);
            _item.setQuantity1(_tmpQuantity1);
            final String _tmpPayment;
            _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
            // The payment value set here is replaced by the later setPayment call, which reads the
            // same column index.
            _item.setPayment(_tmpPayment);
            final String _tmpItems;
            _tmpItems = _cursor.getString(_cursorIndexOfItems);
            // items and order_check_flag are assigned directly to the fields rather than through
            // setters.
            _item.items = _tmpItems;
            final int _tmpOrder_check_flag;
            _tmpOrder_check_flag = _cursor.getInt(_cursorIndexOfOrderCheckFlag);
            _item.order_check_flag = _tmpOrder_check_flag;
            final int _tmpBilling_type;
            _tmpBilling_type = _cursor.getInt(_cursorIndexOfBillingType);
            _item.setBilling_type(_tmpBilling_type);
            final int _tmpPrint_status;
            _tmpPrint_status = _cursor.getInt(_cursorIndexOfPrintStatus);
            _item.setPrint_status(_tmpPrint_status);
            final int _tmpDraftprint_status;
            _tmpDraftprint_status = _cursor.getInt(_cursorIndexOfDraftprintStatus);
            _item.setDraftprint_status(_tmpDraftprint_status);
            final int _tmpPayment_id;
            _tmpPayment_id = _cursor.getInt(_cursorIndexOfPaymentId);
            _item.setPayment_id(_tmpPayment_id);
            final String _tmpPayment_1;
            _tmpPayment_1 = _cursor.getString(_cursorIndexOfPaymentstring);
            // This setPayment runs last, so its value is the one the order keeps.
            _item.setPayment(_tmpPayment_1);
            final int _tmpPersons;
            _tmpPersons = _cursor.getInt(_cursorIndexOfPersons);
            _item.setPersons(_tmpPersons);
            final int _tmpBill_number;
            _tmpBill_number = _cursor.getInt(_cursorIndexOfBillNumber);
            _item.setBill_number(_tmpBill_number);
            final float _tmpCouponDiscount;
            _tmpCouponDiscount = _cursor.getFloat(_cursorIndexOfCouponDiscount);
            _item.setCouponDiscount(_tmpCouponDiscount);
            final float _tmpCouponDiscounttotal;
            _tmpCouponDiscounttotal = _cursor.getFloat(_cursorIndexOfCouponDiscounttotal);
            _item.setCouponDiscounttotal(_tmpCouponDiscounttotal);
            final int _tmpCouponDiscounttype;
            _tmpCouponDiscounttype = _cursor.getInt(_cursorIndexOfCouponDiscounttype);
            _item.setCouponDiscounttype(_tmpCouponDiscounttype);
            final String _tmpCoupon;
            _tmpCoupon = _cursor.getString(_cursorIndexOfCoupon);
            _item.setCoupon(_tmpCoupon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that it is released even when a column lookup or a
          // setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to Room's shared pool only when this LiveData object is garbage
        // collected. It stays bound and usable for every re-run until then.
        _statement.release();
      }
    }.getLiveData();
  }

}
