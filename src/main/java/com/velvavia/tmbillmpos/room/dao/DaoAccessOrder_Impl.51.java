package com.velvavia.tmbillmpos.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoAccessOrder_Impl implements DaoAccessOrder {
	private final RoomDatabase __db;

	// Fulfilled orders of one user, filtered by date range and time range; each row maps to a tmpos_order.
	@Override
	public List<tmpos_order> getFullfileddateTimeUser1(final String from_date, final String to_date, final String from_time, final String to_time, final String Username) {
		// BETWEEN compares the stored text values, so the date and time bounds only filter
		// correctly when they use the same fixed-width format as created_date and created_time.
		// Both bounds are inclusive, and the date range and the time range are checked separately,
		// so a row dated inside the range but timed outside the window is left out even on a
		// middle day.
		final String _sql = "SELECT * FROM tmpos_order tmo  WHERE (tmo.created_date BETWEEN ?  AND ?) AND (tmo.created_time BETWEEN ?  AND ?) AND (order_state='fulfilled')  AND user_id=?";
		// The 5 must match the number of ? placeholders in _sql; binding past that count, or
		// leaving one unbound, changes what the statement receives.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
		int _argIndex = 1;
		// A null argument is bound as SQL NULL rather than rejected. Any comparison against NULL
		// is never true, so a null bound or a null Username makes the query return an empty list
		// instead of dropping that condition.
		if (from_date == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, from_date);
		}
		// Placeholder indexes are 1-based and follow the order of the ? marks in _sql: 1 and 2 are
		// the date bounds, 3 and 4 the time bounds, 5 the user id. Reordering the parameters or
		// the SQL without this mapping silently swaps the filters.
		_argIndex = 2;
		if (to_date == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, to_date);
		}
		_argIndex = 3;
		if (from_time == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, from_time);
		}
		_argIndex = 4;
		if (to_time == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, to_time);
		}
		_argIndex = 5;
		if (Username == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, Username);
		}
		// The cursor is opened before the try, so if the query itself throws, the finally block
		// never runs and the acquired statement is not released there.
		final Cursor _cursor = __db.query(_statement);
		try {
			// Column positions are looked up once by name before iterating rather than per row.
			// getColumnIndexOrThrow throws if a column is absent from the SELECT * result, so a
			// table missing any of these columns fails the whole call instead of returning partial
			// objects.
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
			final int _cursorIndexOfPayment = _cursor.getColumnIndexOrThrow("payment");
			final int _cursorIndexOfItems = _cursor.getColumnIndexOrThrow("items");
			final int _cursorIndexOfOrderCheckFlag = _cursor.getColumnIndexOrThrow("order_check_flag");
			final int _cursorIndexOfBillingType = _cursor.getColumnIndexOrThrow("billing_type");
			final int _cursorIndexOfPrintStatus = _cursor.getColumnIndexOrThrow("print_status");
			final int _cursorIndexOfDraftprintStatus = _cursor.getColumnIndexOrThrow("draftprint_status");
			final int _cursorIndexOfPaymentId = _cursor.getColumnIndexOrThrow("payment_id");
			final int _cursorIndexOfPersons = _cursor.getColumnIndexOrThrow("persons");
			final int _cursorIndexOfBillNumber = _cursor.getColumnIndexOrThrow("bill_number");
			final int _cursorIndexOfCouponDiscount = _cursor.getColumnIndexOrThrow("couponDiscount");
			final int _cursorIndexOfCouponDiscounttotal = _cursor.getColumnIndexOrThrow("couponDiscounttotal");
			final int _cursorIndexOfCouponDiscounttype = _cursor.getColumnIndexOrThrow("couponDiscounttype");
			final int _cursorIndexOfCoupon = _cursor.getColumnIndexOrThrow("coupon");
			final int _cursorIndexOfDuePayment = _cursor.getColumnIndexOrThrow("due_payment");
			final int _cursorIndexOfHasDuepayment = _cursor.getColumnIndexOrThrow("hasDuepayment");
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
			final int _cursorIndexOfExtraDetails1 = _cursor.getColumnIndexOrThrow("extra_details1");
			final int _cursorIndexOfFiled2 = _cursor.getColumnIndexOrThrow("filed2");
			final int _cursorIndexOfFiled3 = _cursor.getColumnIndexOrThrow("filed3");
			final int _cursorIndexOfFiled4 = _cursor.getColumnIndexOrThrow("filed4");
			final int _cursorIndexOfOrderFlag = _cursor.getColumnIndexOrThrow("order_flag");
			final int _cursorIndexOfDiscountTitle = _cursor.getColumnIndexOrThrow("discount_title");
			final int _cursorIndexOfBillPrefixFor = _cursor.getColumnIndexOrThrow("bill_prefix_for");
			final int _cursorIndexOfIntime = _cursor.getColumnIndexOrThrow("intime");
			final int _cursorIndexOfOuttime = _cursor.getColumnIndexOrThrow("outtime");
			final int _cursorIndexOfIsBillModified = _cursor.getColumnIndexOrThrow("isBillModified");
			final int _cursorIndexOfMyOrderDate = _cursor.getColumnIndexOrThrow("my_order_date");
			final int _cursorIndexOfMyOrderTime = _cursor.getColumnIndexOrThrow("my_order_time");
			final int _cursorIndexOfAppSource = _cursor.getColumnIndexOrThrow("app_source");
			final int _cursorIndexOfActualCreatedTime = _cursor.getColumnIndexOrThrow("actual_created_time");
			final int _cursorIndexOfQuantity1 = _cursor.getColumnIndexOrThrow("quantity1");
			// The cursor's row count is used only as the initial list capacity; the list still
			// ends up with exactly one entry per row read, and is empty, not null, when nothing
			// matches.
			final List<tmpos_order> _result = new ArrayList<tmpos_order>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final tmpos_order _item;
				_item = new tmpos_order();
				final int _tmpId;
				// For int and float columns, a SQL NULL read through getInt or getFloat comes back
				// as 0 or 0.0 rather than null, so a stored NULL and a stored zero cannot be told
				// apart on the resulting object.
				_tmpId = _cursor.getInt(_cursorIndexOfId);
				_item.setId(_tmpId);
				final String _tmpOrder_id;
				// For text columns, getString returns null for a SQL NULL, so these fields can be
				// null on the returned objects.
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
				// Money and tax amounts are read as float, so values carry single-precision
				// rounding; for example a stored 0.1 comes back as roughly 0.100000001.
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
				final String _tmpPayment;
				_tmpPayment = _cursor.getString(_cursorIndexOfPayment);
				_item.setPayment(_tmpPayment);
				// These two fields are assigned directly on the object rather than through setters
				// like the other columns.
				_item.items = _cursor.getString(_cursorIndexOfItems);
				_item.order_check_flag = _cursor.getInt(_cursorIndexOfOrderCheckFlag);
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
				final float _tmpDue_payment;
				_tmpDue_payment = _cursor.getFloat(_cursorIndexOfDuePayment);
				_item.setDue_payment(_tmpDue_payment);
				final int _tmpHasDuepayment;
				_tmpHasDuepayment = _cursor.getInt(_cursorIndexOfHasDuepayment);
				_item.setHasDuepayment(_tmpHasDuepayment);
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
				final String _tmpExtra_details1;
				_tmpExtra_details1 = _cursor.getString(_cursorIndexOfExtraDetails1);
				_item.setExtra_details1(_tmpExtra_details1);
				final String _tmpFiled2;
				_tmpFiled2 = _cursor.getString(_cursorIndexOfFiled2);
				_item.setFiled2(_tmpFiled2);
				final float _tmpFiled3;
				_tmpFiled3 = _cursor.getFloat(_cursorIndexOfFiled3);
				_item.setFiled3(_tmpFiled3);
				final float _tmpFiled4;
				_tmpFiled4 = _cursor.getFloat(_cursorIndexOfFiled4);
				_item.setFiled4(_tmpFiled4);
				final int _tmpOrder_flag;
				_tmpOrder_flag = _cursor.getInt(_cursorIndexOfOrderFlag);
				_item.setOrder_flag(_tmpOrder_flag);
				final String _tmpDiscount_title;
				_tmpDiscount_title = _cursor.getString(_cursorIndexOfDiscountTitle);
				_item.setDiscount_title(_tmpDiscount_title);
				final int _tmpBill_prefix_for;
				_tmpBill_prefix_for = _cursor.getInt(_cursorIndexOfBillPrefixFor);
				_item.setBill_prefix_for(_tmpBill_prefix_for);
				final String _tmpIntime;
				_tmpIntime = _cursor.getString(_cursorIndexOfIntime);
				_item.setIntime(_tmpIntime);
				final String _tmpOuttime;
				_tmpOuttime = _cursor.getString(_cursorIndexOfOuttime);
				_item.setOuttime(_tmpOuttime);
				final int _tmpIsBillModified;
				_tmpIsBillModified = _cursor.getInt(_cursorIndexOfIsBillModified);
				_item.setIsBillModified(_tmpIsBillModified);
				final String _tmpMy_order_date;
				_tmpMy_order_date = _cursor.getString(_cursorIndexOfMyOrderDate);
				_item.setMy_order_date(_tmpMy_order_date);
				final String _tmpMy_order_time;
				_tmpMy_order_time = _cursor.getString(_cursorIndexOfMyOrderTime);
				_item.setMy_order_time(_tmpMy_order_time);
				final String _tmpApp_source;
				_tmpApp_source = _cursor.getString(_cursorIndexOfAppSource);
				_item.setApp_source(_tmpApp_source);
				final String _tmpActual_created_time;
				_tmpActual_created_time = _cursor.getString(_cursorIndexOfActualCreatedTime);
				_item.setActual_created_time(_tmpActual_created_time);
				final float _tmpQuantity1;
				// quantity1 is read as a float while quantity above is read as an int, so the two
				// columns can hold different precision for the same order.
				_tmpQuantity1 = _cursor.getFloat(_cursorIndexOfQuantity1);
				_item.setQuantity1(_tmpQuantity1);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed before the statement is released, after every row has been
			// copied into plain objects, so nothing in the returned list depends on the cursor
			// staying open.
			_cursor.close();
			_statement.release();
		}
	}
}
