package com.velvavia.tmbillmpos.room.repository;

import androidx.lifecycle.LiveData;
import com.velvavia.tmbillmpos.model.Option;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_table;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import java.util.ArrayList;
import java.util.List;

/**
 * Repository over the Room database. Methods that start a new Thread return at once, so the write
 * may not have happened when the caller continues, and any exception is only printed. Methods that
 * call the DAO directly run on the caller's thread and return the DAO result as is.
 */
public class MposRepository {
    private mydb mposDatabase;

    public void updateAllOrderFlag(final int id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateAllOrderFlag(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Fire-and-forget write: the caller gets no result and no error.
        new Thread(r).start();
    }

    public void updateAllOrders(final ArrayList<tmpos_order> orderList) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateAllOrders(orderList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateCouponHistory(final List<tmpos_coupancode_history> coupon_history_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessCouponHistory().updateCouponHistory(coupon_history_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateDaySyncFlag(final List<tmpos_day_end> day_end_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessDayEnd().updateDaySyncFlag(day_end_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateShiftSyncFlag(final List<tmpos_user_shift_end> shift_end_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessShiftEnd().updateShiftSyncFlag(shift_end_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateDuePaymentSyncFlag(final List<tmpos_due_payments> due_payments_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessDuePayments().updateDuePaymentSyncFlag(due_payments_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateWalletSyncFlag(final List<tmpos_wallet> wallet_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessMposWallet().updateWalletSyncFlag(wallet_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateWalletTransactionSyncFlag(final List<tmpos_wallet_transactions> wallet_transactions_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessMposWalletTransactions().updateWalletTransactionSyncFlag(wallet_transactions_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Asynchronous: a read of this order started right after this call may not see it yet.
     */
    public void insertOrder(final tmpos_order order) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().insertOrder(order);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Synchronous; must not be called on the main thread unless the database allows main-thread
     * queries. The same applies to every method here that calls the DAO directly.
     */
    public int paidOrder(String order_state, String order_id) {
        return mposDatabase.daoAccessOrder().paidOrder(order_state, order_id);
    }

    public int updateRiderInfo(int boy_id, String boy_name, String boy_phone, String order_id) {
        return mposDatabase.daoAccessOrder().updateRiderInfo(boy_id, boy_name, boy_phone, order_id);
    }

    public void updateCustInfo(String cust_phone, String cust_name, String order_id) {
        mposDatabase.daoAccessOrder().updateCustInfo(cust_phone, cust_name, order_id);
    }

    public void updatePaymentInfo(String pay_mode, String order_id) {
        mposDatabase.daoAccessOrder().updatePaymentInfo(pay_mode, order_id);
    }

    public int update_due_payment(float due_payment, String order_id) {
        return mposDatabase.daoAccessOrder().update_due_payment(due_payment, order_id);
    }

    /**
     * Synchronous; returns the DAO's int result, typically the number of rows affected.
     */
    public int update_due_payment_finish(float due_payment, String order_id) {
        return mposDatabase.daoAccessOrder().update_due_payment_finish(due_payment, order_id);
    }

    /**
     * Same signature as update_due_payment_finish; the difference lies only in the DAO query.
     */
    public int update_due_payment_finishNew(float due_payment, String order_id) {
        return mposDatabase.daoAccessOrder().update_due_payment_finishNew(due_payment, order_id);
    }

    public int modifyOrder(String order_state, String payment_mode, String reason, String order_id) {
        return mposDatabase.daoAccessOrder().modifyOrder(order_state, payment_mode, reason, order_id);
    }

    public int updateSingleOrder(String order_id, String discount, float order_subtotal, float order_total, float order_level_total_taxes) {
        return mposDatabase.daoAccessOrder().updateSingleOrder(order_id, discount, order_subtotal, order_total, order_level_total_taxes);
    }

    public int updateSingleOrderWithCharges(String order_id, String discount, float order_subtotal, float order_total, float order_level_total_taxes, String disc_title) {
        return mposDatabase.daoAccessOrder().updateSingleOrderWithCharges(order_id, discount, order_subtotal, order_total, order_level_total_taxes, disc_title);
    }

    /**
     * Variant of updateSingleOrderWithCharges that takes coupon values instead of order_subtotal
     * and disc_title.
     */
    public int updateSingleOrderWithCharges1(String order_id, String discount, float order_total, float order_level_total_taxes, float couponDiscount, float couponDiscounttotal, String coupon, int couponDiscounttype) {
        return mposDatabase.daoAccessOrder().updateSingleOrderWithCharges1(order_id, discount, order_total, order_level_total_taxes, couponDiscount, couponDiscounttotal, coupon, couponDiscounttype);
    }

    public void updateCustomerNameAndPhone(final String customer_name, final String customer_phone, final String order_id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateCustomerNameAndPhone(customer_name, customer_phone, order_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public int updateOrderTotalAndOrderLevelChargesAfterDiscount(float orderTotal, String OrderCharges, String order_id, float totalTax, String orderDiscount, String disc_title) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelChargesAfterDiscount(orderTotal, OrderCharges, order_id, totalTax, orderDiscount, disc_title);
    }

    /**
     * Coupon variant of updateOrderTotalAndOrderLevelChargesAfterDiscount.
     */
    public int updateOrderTotalAndOrderLevelChargesAfterDiscount1(float orderTotal, String OrderCharges, String order_id, float totalTax, String orderDiscount, float couponDiscount, float couponDiscounttotal, String couponDiscounttitle, int coupon_discount_type) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelChargesAfterDiscount1(orderTotal, OrderCharges, order_id, totalTax, orderDiscount, couponDiscount, couponDiscounttotal, couponDiscounttitle, coupon_discount_type);
    }

    /**
     * orderTotal is passed as a String here, unlike the float totals in the other order updates.
     */
    public int updateOrderTotalAndOrderLevelCharges(String orderTotal, String OrderCharges, float charges_tax, String order_id) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelCharges(orderTotal, OrderCharges, charges_tax, order_id);
    }

    /**
     * Same parameters as updateOrderTotalAndOrderLevelCharges; only the DAO query differs.
     */
    public int updateOrderTotalAndOrderLevelChargesAdd(String orderTotal, String OrderCharges, float charges_tax, String order_id) {
        return mposDatabase.daoAccessOrder().updateOrderTotalAndOrderLevelChargesAdd(orderTotal, OrderCharges, charges_tax, order_id);
    }

    public int updateOrderLevelTax(float new_tax, float order_total, String order_id) {
        return mposDatabase.daoAccessOrder().updateOrderLevelTax(new_tax, order_total, order_id);
    }

    /**
     * Asynchronous, like the ToTwo variant. Two such calls for the same order run on separate
     * threads, so their order of completion is not fixed.
     */
    public void updateOrderInventoryManagementFlagToOne(final String order_id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateOrderInventoryManagementFlagToOne(order_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void updateOrderInventoryManagementFlagToTwo(final String order_id) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrder().updateOrderInventoryManagementFlagToTwo(order_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public tmpos_order getSpecificOrder(String order_id) {
        return mposDatabase.daoAccessOrder().getSpecificOrder(order_id);
    }

    public tmpos_order getSpecificOrderBill(String order_id) {
        return mposDatabase.daoAccessOrder().getSpecificOrderBill(order_id);
    }

    /**
     * The order_id argument is ignored here; this returns every order child row, not only those of
     * the given order. Use getOrderChildOrderIdWise for one order.
     */
    public List<tmpos_order_child> getOrderChild(String order_id) {
        return mposDatabase.daoAccessOrderChild().fetchAllOrderChild();
    }

    public void insertOrderChild(final ArrayList<tmpos_order_child> order_child) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // Each child is inserted with its own DAO call. If one insert throws, the loop
                    // stops, the rows already inserted stay, and the rest are skipped with only a
                    // printed stack trace.
                    for (tmpos_order_child order_child_item : order_child) {
                        mposDatabase.daoAccessOrderChild().insertOrderChild(order_child_item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Synchronous, unlike insertOrderChild, so the returned id can be used right away, for example
     * as the orderchild_id of option and add-on rows.
     */
    public Long insertSingleOrderChild(tmpos_order_child order_child) {
        return mposDatabase.daoAccessOrderChild().insertOrderChild(order_child);
    }

    /**
     * Synchronous insert of a single option or add-on row.
     */
    public void insertSingleoptionandaddon(tmpos_order_item_option_addon single_add_on_obj) {
        mposDatabase.daoAccessOrderAddOn().insertoptionandaddon(single_add_on_obj);
    }

    public List<tmpos_order_item_option_addon> fetchAllOrderOptionlist(int orderchild_id) {
        return mposDatabase.daoAccessOrderAddOn().fetchAllOrderOptionlist(orderchild_id);
    }

    public List<Option> getOtionforReduce(int optionid) {
        return mposDatabase.daoAccessOrderAddOn().getOtionforReduce(optionid);
    }

    public List<tmpos_order_child> getOrderChildOrderIdWise(String order_id) {
        return mposDatabase.daoAccessOrderChild().getOrderChildOrderIdWise(order_id);
    }

    public int updateOrderchildsAfterDiscount(float tax_value, String order_id, String item_id) {
        return mposDatabase.daoAccessOrderChild().updateOrderchildsAfterDiscount(tax_value, order_id, item_id);
    }

    public List<tmpos_order_child> getOrderChildOrderIdWise1(String order_id) {
        return mposDatabase.daoAccessOrderChild().getOrderChildOrderIdWise1(order_id);
    }

    public List<tmpos_order_child> getOrderChildOrderIdWise2(String order_id) {
        return mposDatabase.daoAccessOrderChild().getOrderChildOrderIdWise2(order_id);
    }

    public List<tmpos_order_child> getSoldItemsReport(String today_date) {
        // Only a start bound is passed, so the caller gives a bare date and " 00:00:00" is
        // appended. For example "2020-05-01" becomes "2020-05-01 00:00:00".
        return mposDatabase.daoAccessOrderChild().getSoldItemsReport(today_date + " 00:00:00");
    }

    public List<tmpos_order_child> getSoldItemsReport1(String today_date, String username) {
        // Same start-of-day bound as getSoldItemsReport, with the result also filtered by
        // username.
        return mposDatabase.daoAccessOrderChild().getSoldItemsReport1(today_date + " 00:00:00", username);
    }

    public List<tmpos_order_child> getCancelledItemsReport1() {
        return mposDatabase.daoAccessOrderChild().getCancelledItemsReport1();
    }

    public List<tmpos_order_child> getComplimentoryItemsReport1() {
        return mposDatabase.daoAccessOrderChild().getComplimentoryItemsReport1();
    }

    public List<tmpos_order_child> getComplimentoryItemsReport1(String from_date, String to_date) {
        // The range covers whole days: the from date gets " 00:00:00" and the to date gets "
        // 23:59:59". Passing the same date for both gives that single day. The dates must already
        // be in the same text format the stored timestamps use, because the bounds are built by
        // plain string concatenation.
        return mposDatabase.daoAccessOrderChild().getComplimentoryItemsReport1(from_date + " 00:00:00", to_date + " 23:59:59");
    }

    public List<tmpos_order_child> getFullfiledItemsReport1(String from_date, String to_date) {
        // Same whole-day range rule as the dated getComplimentoryItemsReport1.
        return mposDatabase.daoAccessOrderChild().getFullfiledItemsReport1(from_date + " 00:00:00", to_date + " 23:59:59");
    }

    public List<tmpos_printer> fetchAllPrinter() {
        return mposDatabase.daoAccessAddPrinter().fetchAllPrinter();
    }

    public List<tmpos_printer> fetchWholePrinters() {
        return mposDatabase.daoAccessAddPrinter().fetchWholePrinters();
    }

    public tmpos_printer getSpecificPrinter(int type) {
        return mposDatabase.daoAccessAddPrinter().getSpecificPrinter(type);
    }

    public void activatePrinter(int id) {
        mposDatabase.daoAccessAddPrinter().activatePrinter(id);
    }

    public void deactivatePrinter(int id) {
        mposDatabase.daoAccessAddPrinter().deactivatePrinter(id);
    }

    public void deletePrinter(int id) {
        mposDatabase.daoAccessAddPrinter().deletePrinter(id);
    }

    public void insertPrinter(final tmpos_printer tmpos_printer) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessAddPrinter().insertPrinter(tmpos_printer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public void insertMultiplePrinter(final ArrayList<tmpos_printer> printerlist) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // Each insert is a separate call. A failure stops the remaining inserts, and
                    // the earlier ones stay.
                    for (tmpos_printer printer : printerlist) {
                        mposDatabase.daoAccessAddPrinter().insertPrinter(printer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * Runs on the caller's thread and updates one printer at a time. It returns 1 when every
     * update call completes and 0 on the first exception. Updates made before the failure are
     * kept. An empty list returns 1.
     */
    public long updatePrinters(final List<tmpos_printer> printerlist) {
        try {
            for (tmpos_printer tp : printerlist) {
                // No id is passed, so which row each call changes is decided by the DAO query from
                // these field values.
                mposDatabase.daoAccessAddPrinter().updatePrinters(tp.getDevice_name(), tp.getDevice_address(), tp.getActivate(),tp.getPrinter_size(),
                        tp.getPrinter_port_number(),tp.getNo_print_char(),tp.getPrinter_type(),tp.getNo_of_prints(),tp.getAction_type(),tp.getPrinter_support());
            }
            return 1L;
        } catch (Exception e){
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * LiveData is observed, not read directly; Room runs the query off the main thread and sends
     * updates on each table change.
     */
    public LiveData<List<tmpos_discount>> fetchAllDiscount() {
        return mposDatabase.daoAccessDiscount().fetchAllDiscount();
    }

    public void insertDiscounts(final ArrayList<tmpos_discount> discount_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // Same per-item insert rule: the first failure stops the rest of the list.
                    for (tmpos_discount disc : discount_list) {
                        mposDatabase.daoAccessDiscount().insertDiscounts(disc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public LiveData<List<tmpos_order_payment>> fetchAllOrderPayment() {
        return mposDatabase.daoAccessOrderPayment().fetchAllOrderPayment();
    }

    /**
     * Asynchronous; getOrderPaymentOrderIdWise called right after may not include this payment
     * yet.
     */
    public void insertOrderPayment(final tmpos_order_payment tmpos_order_payment) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessOrderPayment().insertOrderPayment(tmpos_order_payment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public List<tmpos_order_payment> getOrderPaymentOrderIdWise(String order_id) {
        return mposDatabase.daoAccessOrderPayment().getOrderPaymentOrderIdWise(order_id);
    }

    public void updatePaymentMode(String order_id, String payment_method) {
        mposDatabase.daoAccessOrderPayment().updatePaymentMode(order_id, payment_method);
    }

    public void updateSpecificOrderPayment(String order_id, float amount, String payment_method) {
        mposDatabase.daoAccessOrderPayment().updateSpecificOrderPayment(order_id, amount, payment_method);
    }

    /**
     * Synchronous; returns the DAO's int result, typically the number of rows deleted.
     */
    public int deletePaymentModeOrderIdWise(String order_id) {
        return mposDatabase.daoAccessOrderPayment().deletePaymentModeOrderIdWise(order_id);
    }

    public void insertCustomer(final ArrayList<tmpos_customer> cust_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // Same per-item insert rule as the other list inserts.
                    for (tmpos_customer cust : cust_list) {
                        mposDatabase.daoAccessCustomer().insertCustomer(cust);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public tmpos_customer getSelectedCustomer(String customer_phone) {
        return mposDatabase.daoAccessCustomer().getSelectedCustomer(customer_phone);
    }

    /**
     * Asynchronous; getSelectedCustomer called right after may return the old row or none.
     */
    public void insertSingleCustomer(final tmpos_customer tmpos_customer) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessCustomer().insertCustomer(tmpos_customer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    /**
     * phone is passed with the other fields; the DAO query decides which of them selects the row
     * to update.
     */
    public void updateCustomer(final int is_guest_mode, final String address_line1, final String address_line2, final String sub_locality, final String email, final String name, final String phone, final String city, final String business_name, final String description, final String fssai, final String panno, final String adhar, final String gstno,final String dob, final String anniversary) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessCustomer().updateCustomer(is_guest_mode, address_line1, address_line2, sub_locality, email, name, phone, city, business_name, description, fssai, panno, adhar, gstno,dob,anniversary);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public LiveData<List<tmpos_customer>> fetchAllCustomer() {
        return mposDatabase.daoAccessCustomer().fetchAllCustomer();
    }

    public List<tmpos_customer> fetchAllCustomer1() {
        return mposDatabase.daoAccessCustomer().fetchAllCustomer1();
    }

    public void insertTables(final ArrayList<tmpos_table> table_list) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // Same per-item insert rule as the other list inserts.
                    for (tmpos_table table : table_list) {
                        mposDatabase.daoAccessTable().insertTable(table);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(r).start();
    }

    public int deleteSingleTable(int table_id) {
        return mposDatabase.daoAccessTable().deleteSingleTable(table_id);
    }

    /**
     * Synchronous; returns the row id from Room's insert.
     */
    public long insertSingleTables(tmpos_table tmpos_table) {
        return mposDatabase.daoAccessTable().insertSingleTables(tmpos_table);
    }

    /**
     * Filters by the given list of strings; how an empty list is treated depends on the DAO query.
     */
    public LiveData<List<tmpos_table>> fetchAllTables(List<String> depit) {
        return mposDatabase.daoAccessTable().fetchAllTables(depit);
    }

    public LiveData<List<tmpos_table>> fetchAllTables() {
        return mposDatabase.daoAccessTable().fetchAllTables();
    }

    public LiveData<List<tmpos_table>> fetchAllCurrentTakeAwayTables() {
        return mposDatabase.daoAccessTable().fetchAllCurrentTakeAwayTables();
    }

    public LiveData<List<tmpos_table>> fetchAllCurrentHDTables() {
        return mposDatabase.daoAccessTable().fetchAllCurrentHDTables();
    }

    public List<tmpos_table> fetchAllBusyTables() {
        return mposDatabase.daoAccessTable().fetchAllBusyTables();
    }

}
