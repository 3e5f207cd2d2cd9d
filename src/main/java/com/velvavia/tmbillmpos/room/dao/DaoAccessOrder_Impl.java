package com.velvavia.tmbillmpos.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;

// Room DAO for the order table: the constructor builds the insert and update adapters
// and the shared statements for its targeted updates.
public final class DaoAccessOrder_Impl implements DaoAccessOrder {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOftmpos_order;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOftmpos_order;

  /**
   * Each shared statement compiles its SQL once and is reused by the matching DAO method. The
   * method binds fresh arguments on each use.
   */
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

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOnlyOrderGrandTotal;

  /**
   * All adapters and statements are bound to this database instance. They are created once here
   * and reused for the life of the DAO.
   */
  public DaoAccessOrder_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOftmpos_order = new EntityInsertionAdapter<tmpos_order>(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so an order whose id is 0 is stored
        // with a NULL id. If id is the table's integer primary key, SQLite then assigns the next
        // rowid. Any non-zero id is written exactly as given. OR ABORT makes a constraint
        // conflict, such as a duplicate id, fail this statement with an exception, and no row is
        // added.
        return "INSERT OR ABORT INTO `tmpos_order`(`id`,`order_id`,`store_id`,`table_id`,`table_name`,`user_id`,`cust_name`,`phone`,`email`,`is_guest_mode`,`line_1`,`line_2`,`discount`,`charges`,`delivery_type`,`instructions`,`quantity`,`order_level_total_charges`,`order_level_total_taxes`,`order_state`,`order_subtotal`,`order_total`,`created_date`,`created_time`,`payment`,`items`,`order_check_flag`,`billing_type`,`print_status`,`draftprint_status`,`payment_id`,`persons`,`bill_number`,`couponDiscount`,`couponDiscounttotal`,`couponDiscounttype`,`coupon`,`due_payment`,`hasDuepayment`,`sync_status`,`total_external_discount`,`deliveryboy_id`,`delivery_boy_name`,`delivery_boy_phone`,`inventoryReduced`,`couponDisounttotal`,`issectionwisebilling`,`order_kotflag`,`cust_paid_amount`,`waiter`,`waiter_id`,`rbt_temprature`,`charges_level_total_tax`,`discounted_product_groups`,`is_pre_order`,`custom_bill_number`,`item_level_total_charges`,`filed1`,`extra_details1`,`filed2`,`filed3`,`filed4`,`order_flag`,`discount_title`,`bill_prefix_for`,`intime`,`outtime`,`isBillModified`,`my_order_date`,`my_order_time`,`app_source`,`actual_created_time`,`quantity1`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_order value) {
        // Bind positions must follow the column order in the INSERT text above, 1 through 73.
        // Inserting, removing or reordering a column means renumbering every bind after it, or
        // values land silently in the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getOrder_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder_id());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStore_id());
        }
        stmt.bindLong(4, value.getTable_id());
        if (value.getTable_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTable_name());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_id());
        }
        if (value.getCust_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCust_name());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        stmt.bindLong(10, value.getIs_guest_mode());
        if (value.getLine_1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLine_1());
        }
        if (value.getLine_2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLine_2());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscount());
        }
        if (value.getCharges() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCharges());
        }
        if (value.getDelivery_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDelivery_type());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInstructions());
        }
        stmt.bindLong(17, value.getQuantity());
        // Money and total fields are stored as doubles, so values such as 0.1 are not exact in the
        // column.
        stmt.bindDouble(18, value.getOrder_level_total_charges());
        stmt.bindDouble(19, value.getOrder_level_total_taxes());
        if (value.getOrder_state() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOrder_state());
        }
        stmt.bindDouble(21, value.getOrder_subtotal());
        stmt.bindDouble(22, value.getOrder_total());
        if (value.getCreated_date() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreated_date());
        }
        if (value.getCreated_time() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreated_time());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPayment());
        }
        // items and order_check_flag are read as fields rather than through getters. A null items
        // value is stored as NULL.
        if (value.items == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.items);
        }
        // Primitive fields are bound without a null check. Longs and ints go through bindLong, and
        // doubles go through bindDouble.
        stmt.bindLong(27, value.order_check_flag);
        stmt.bindLong(28, value.getBilling_type());
        stmt.bindLong(29, value.getPrint_status());
        stmt.bindLong(30, value.getDraftprint_status());
        stmt.bindLong(31, value.getPayment_id());
        stmt.bindLong(32, value.getPersons());
        stmt.bindLong(33, value.getBill_number());
        stmt.bindDouble(34, value.getCouponDiscount());
        stmt.bindDouble(35, value.getCouponDiscounttotal());
        stmt.bindLong(36, value.getCouponDiscounttype());
        if (value.getCoupon() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCoupon());
        }
        stmt.bindDouble(38, value.getDue_payment());
        stmt.bindLong(39, value.getHasDuepayment());
        stmt.bindLong(40, value.getSync_status());
        stmt.bindDouble(41, value.getTotal_external_discount());
        stmt.bindLong(42, value.getDeliveryboy_id());
        if (value.getDelivery_boy_name() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDelivery_boy_name());
        }
        if (value.getDelivery_boy_phone() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDelivery_boy_phone());
        }
        stmt.bindLong(45, value.getInventoryReduced());
        stmt.bindDouble(46, value.getCouponDisounttotal());
        stmt.bindLong(47, value.getIssectionwisebilling());
        stmt.bindLong(48, value.getOrder_kotflag());
        stmt.bindDouble(49, value.getCust_paid_amount());
        if (value.getWaiter() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getWaiter());
        }
        stmt.bindLong(51, value.getWaiter_id());
        stmt.bindDouble(52, value.getRbt_temprature());
        stmt.bindDouble(53, value.getCharges_level_total_tax());
        if (value.getDiscounted_product_groups() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getDiscounted_product_groups());
        }
        stmt.bindLong(55, value.getIs_pre_order());
        if (value.getCustom_bill_number() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCustom_bill_number());
        }
        stmt.bindDouble(57, value.getItem_level_total_charges());
        if (value.getFiled1() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getFiled1());
        }
        if (value.getExtra_details1() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getExtra_details1());
        }
        if (value.getFiled2() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getFiled2());
        }
        stmt.bindDouble(61, value.getFiled3());
        stmt.bindDouble(62, value.getFiled4());
        stmt.bindLong(63, value.getOrder_flag());
        if (value.getDiscount_title() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getDiscount_title());
        }
        stmt.bindLong(65, value.getBill_prefix_for());
        if (value.getIntime() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getIntime());
        }
        if (value.getOuttime() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getOuttime());
        }
        stmt.bindLong(68, value.getIsBillModified());
        if (value.getMy_order_date() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getMy_order_date());
        }
        if (value.getMy_order_time() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getMy_order_time());
        }
        if (value.getApp_source() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getApp_source());
        }
        if (value.getActual_created_time() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getActual_created_time());
        }
        stmt.bindDouble(73, value.getQuantity1());
      }
    };
    this.__updateAdapterOftmpos_order = new EntityDeletionOrUpdateAdapter<tmpos_order>(__db) {
      @Override
      public String createQuery() {
        // This statement sets all 73 columns, including id, from the entity and matches the row by
        // the 74th placeholder. Every column is overwritten, so any field left at its Java default
        // on the entity replaces the stored value.
        return "UPDATE OR ABORT `tmpos_order` SET `id` = ?,`order_id` = ?,`store_id` = ?,`table_id` = ?,`table_name` = ?,`user_id` = ?,`cust_name` = ?,`phone` = ?,`email` = ?,`is_guest_mode` = ?,`line_1` = ?,`line_2` = ?,`discount` = ?,`charges` = ?,`delivery_type` = ?,`instructions` = ?,`quantity` = ?,`order_level_total_charges` = ?,`order_level_total_taxes` = ?,`order_state` = ?,`order_subtotal` = ?,`order_total` = ?,`created_date` = ?,`created_time` = ?,`payment` = ?,`items` = ?,`order_check_flag` = ?,`billing_type` = ?,`print_status` = ?,`draftprint_status` = ?,`payment_id` = ?,`persons` = ?,`bill_number` = ?,`couponDiscount` = ?,`couponDiscounttotal` = ?,`couponDiscounttype` = ?,`coupon` = ?,`due_payment` = ?,`hasDuepayment` = ?,`sync_status` = ?,`total_external_discount` = ?,`deliveryboy_id` = ?,`delivery_boy_name` = ?,`delivery_boy_phone` = ?,`inventoryReduced` = ?,`couponDisounttotal` = ?,`issectionwisebilling` = ?,`order_kotflag` = ?,`cust_paid_amount` = ?,`waiter` = ?,`waiter_id` = ?,`rbt_temprature` = ?,`charges_level_total_tax` = ?,`discounted_product_groups` = ?,`is_pre_order` = ?,`custom_bill_number` = ?,`item_level_total_charges` = ?,`filed1` = ?,`extra_details1` = ?,`filed2` = ?,`filed3` = ?,`filed4` = ?,`order_flag` = ?,`discount_title` = ?,`bill_prefix_for` = ?,`intime` = ?,`outtime` = ?,`isBillModified` = ?,`my_order_date` = ?,`my_order_time` = ?,`app_source` = ?,`actual_created_time` = ?,`quantity1` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, tmpos_order value) {
        // Slots 1 to 73 mirror the insert binding one for one. A column added to one adapter has
        // to be added to the other at the same position.
        stmt.bindLong(1, value.getId());
        if (value.getOrder_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrder_id());
        }
        if (value.getStore_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStore_id());
        }
        stmt.bindLong(4, value.getTable_id());
        if (value.getTable_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTable_name());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_id());
        }
        if (value.getCust_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCust_name());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEmail());
        }
        stmt.bindLong(10, value.getIs_guest_mode());
        if (value.getLine_1() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLine_1());
        }
        if (value.getLine_2() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLine_2());
        }
        if (value.getDiscount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscount());
        }
        if (value.getCharges() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCharges());
        }
        if (value.getDelivery_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDelivery_type());
        }
        if (value.getInstructions() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInstructions());
        }
        stmt.bindLong(17, value.getQuantity());
        stmt.bindDouble(18, value.getOrder_level_total_charges());
        stmt.bindDouble(19, value.getOrder_level_total_taxes());
        if (value.getOrder_state() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOrder_state());
        }
        stmt.bindDouble(21, value.getOrder_subtotal());
        stmt.bindDouble(22, value.getOrder_total());
        if (value.getCreated_date() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCreated_date());
        }
        if (value.getCreated_time() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreated_time());
        }
        if (value.getPayment() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPayment());
        }
        if (value.items == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.items);
        }
        stmt.bindLong(27, value.order_check_flag);
        stmt.bindLong(28, value.getBilling_type());
        stmt.bindLong(29, value.getPrint_status());
        stmt.bindLong(30, value.getDraftprint_status());
        stmt.bindLong(31, value.getPayment_id());
        stmt.bindLong(32, value.getPersons());
        stmt.bindLong(33, value.getBill_number());
        stmt.bindDouble(34, value.getCouponDiscount());
        stmt.bindDouble(35, value.getCouponDiscounttotal());
        stmt.bindLong(36, value.getCouponDiscounttype());
        if (value.getCoupon() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCoupon());
        }
        stmt.bindDouble(38, value.getDue_payment());
        stmt.bindLong(39, value.getHasDuepayment());
        stmt.bindLong(40, value.getSync_status());
        stmt.bindDouble(41, value.getTotal_external_discount());
        stmt.bindLong(42, value.getDeliveryboy_id());
        if (value.getDelivery_boy_name() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getDelivery_boy_name());
        }
        if (value.getDelivery_boy_phone() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getDelivery_boy_phone());
        }
        stmt.bindLong(45, value.getInventoryReduced());
        stmt.bindDouble(46, value.getCouponDisounttotal());
        stmt.bindLong(47, value.getIssectionwisebilling());
        stmt.bindLong(48, value.getOrder_kotflag());
        stmt.bindDouble(49, value.getCust_paid_amount());
        if (value.getWaiter() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getWaiter());
        }
        stmt.bindLong(51, value.getWaiter_id());
        stmt.bindDouble(52, value.getRbt_temprature());
        stmt.bindDouble(53, value.getCharges_level_total_tax());
        if (value.getDiscounted_product_groups() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getDiscounted_product_groups());
        }
        stmt.bindLong(55, value.getIs_pre_order());
        if (value.getCustom_bill_number() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getCustom_bill_number());
        }
        stmt.bindDouble(57, value.getItem_level_total_charges());
        if (value.getFiled1() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getFiled1());
        }
        if (value.getExtra_details1() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getExtra_details1());
        }
        if (value.getFiled2() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getFiled2());
        }
        stmt.bindDouble(61, value.getFiled3());
        stmt.bindDouble(62, value.getFiled4());
        stmt.bindLong(63, value.getOrder_flag());
        if (value.getDiscount_title() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getDiscount_title());
        }
        stmt.bindLong(65, value.getBill_prefix_for());
        if (value.getIntime() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getIntime());
        }
        if (value.getOuttime() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getOuttime());
        }
        stmt.bindLong(68, value.getIsBillModified());
        if (value.getMy_order_date() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getMy_order_date());
        }
        if (value.getMy_order_time() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getMy_order_time());
        }
        if (value.getApp_source() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getApp_source());
        }
        if (value.getActual_created_time() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getActual_created_time());
        }
        stmt.bindDouble(73, value.getQuantity1());
        // Slot 74 is the WHERE id = ? key and repeats getId(). An entity whose id is not already
        // in the table updates nothing.
        stmt.bindLong(74, value.getId());
      }
    };
    this.__preparedStmtOfUpdateAllOrderFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement has no WHERE clause, so it sets order_check_flag on every row in
        // tmpos_order.
        final String _query = "UPDATE tmpos_order SET order_check_flag= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every statement keyed on order_id changes all rows that carry that order_id, and changes
        // nothing if none match. The string is compared as bound.
        final String _query = "UPDATE tmpos_order SET cust_name=?,phone=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaymentInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the payment column changes for the matching order_id.
        final String _query = "UPDATE tmpos_order SET payment=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfPaidOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only order_state is written, from the bound value.
        final String _query = "UPDATE tmpos_order SET order_state=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRiderInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The rider id, name and phone are replaced together for one order_id.
        final String _query = "UPDATE tmpos_order SET deliveryboy_id=?,delivery_boy_name=?,delivery_boy_phone=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_due_payment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound due_payment is stored with hasDuepayment forced to 1 and order_check_flag
        // reset to 0 in the same row write.
        final String _query = "UPDATE tmpos_order SET due_payment=?,hasDuepayment=1,order_check_flag=0 where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_due_payment_finish = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement stores due_payment with hasDuepayment set to 2. order_check_flag is left
        // as it is.
        final String _query = "UPDATE tmpos_order SET due_payment=?,hasDuepayment=2 where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_due_payment_finishNew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement stores due_payment with hasDuepayment set to 0. order_check_flag is left
        // as it is.
        final String _query = "UPDATE tmpos_order SET due_payment=?,hasDuepayment=0 where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingleOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All four values are stored directly, with no charges added. order_level_total_charges
        // and cust_paid_amount keep their old values.
        final String _query = "UPDATE tmpos_order SET discount =?,order_subtotal=?,order_total=?,order_level_total_taxes=? WHERE order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingleOrderWithCharges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // order_total and cust_paid_amount are written as the bound value plus the row's stored
        // order_level_total_charges. For example, binding 100 when the stored charges are 15
        // stores 115 in both columns. The caller therefore passes totals without order-level
        // charges. Inside one UPDATE, every right-hand expression reads the row's old values, so
        // the stored charges value is used here. order_subtotal is set directly, with no charges
        // added.
        final String _query = "UPDATE tmpos_order SET discount =?,order_subtotal=?,order_total=? + order_level_total_charges,cust_paid_amount=? + order_level_total_charges,order_level_total_taxes=?,discount_title=? WHERE order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSingleOrderWithCharges1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement uses the same charge addition as the one above: order_total and
        // cust_paid_amount become the bound value plus the stored order_level_total_charges. For
        // example, binding 80 with stored charges of 20 gives 100. order_subtotal is not touched.
        // The four coupon columns are set from the bound values in the listed order.
        final String _query = "UPDATE tmpos_order SET discount =?,order_total=? + order_level_total_charges,cust_paid_amount=? + order_level_total_charges,order_level_total_taxes=?,couponDiscount=?,couponDiscounttotal=?,couponDiscounttype=?,coupon=? WHERE order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCustomerNameAndPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This SQL is identical to the customer-info update above. Both write cust_name and phone
        // for one order_id.
        final String _query = "UPDATE tmpos_order SET cust_name=?,phone=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderLevelTax = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement replaces the taxes and the total together. The total is not recomputed
        // from the new tax value.
        final String _query = "UPDATE tmpos_order SET order_level_total_taxes=?,order_total=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderInventoryManagementFlagToOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement writes draftprint_status = 1 for the given order_id. No other column
        // changes.
        final String _query = "UPDATE tmpos_order SET draftprint_status=1 where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderInventoryManagementFlagToTwo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement writes draftprint_status = 2 for the given order_id. No other column
        // changes.
        final String _query = "UPDATE tmpos_order SET draftprint_status=2 where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfModifyOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // order_state, payment and instructions are overwritten together. A null bound for any of
        // them clears that column.
        final String _query = "UPDATE tmpos_order SET order_state=?,payment=?,instructions=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderTotalAndOrderLevelCharges = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All four values are stored exactly as bound. The SQL does no arithmetic, so order_total
        // and cust_paid_amount must already include the charges the caller passes in.
        final String _query = "UPDATE tmpos_order SET order_total=?,cust_paid_amount=? ,order_level_total_charges=?,charges_level_total_tax=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // order_total and cust_paid_amount are written as given, with nothing added from
        // order_level_total_charges. This differs from the WithCharges statements, which add the
        // stored charges themselves.
        final String _query = "UPDATE tmpos_order SET order_total=?,cust_paid_amount=?,order_level_total_charges=?,order_level_total_taxes=?,discount=?,discount_title=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderTotalAndOrderLevelChargesAfterDiscount1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders follow the order couponDiscount, couponDiscounttotal, coupon,
        // couponDiscounttype. The coupon text comes before the type here, the reverse of the order
        // used in the WithCharges1 statement.
        final String _query = "UPDATE tmpos_order SET order_total=?,cust_paid_amount=?,order_level_total_charges=?,order_level_total_taxes=?,discount=?,couponDiscount=?,couponDiscounttotal=?,coupon=?,couponDiscounttype=? where order_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOnlyOrderGrandTotal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only order_total changes. cust_paid_amount and the charge columns are left as stored, so
        // they can differ from the new total afterwards.
        final String _query = "UPDATE tmpos_order SET order_total=? WHERE order_id=?";
        return _query;
      }
    };
  }
}
