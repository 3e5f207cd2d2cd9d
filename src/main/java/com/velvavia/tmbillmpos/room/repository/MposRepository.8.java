package com.velvavia.tmbillmpos.room.repository;

import androidx.lifecycle.LiveData;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.room_model.TModifier_Group_Items_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups_Mapping;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant;
import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Multiprice_Setting;
import com.velvavia.tmbillmpos.room.room_model.discounted_items;
import com.velvavia.tmbillmpos.room.room_model.mpos_waiter_notifications;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_product_groups;
import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * Thin pass-through over the Room database, so every rule about filtering, conflicts and sync
 * flags sits in the DAO queries behind each call. Methods that return a value run on the caller's
 * thread, while the void list and record inserts hand their work to a new background thread.
 */
public class MposRepository {

    private mydb mposDatabase;

    public List<tmpos_coupancode_history> fetchAllCoupnHistory() {
        return mposDatabase.daoAccessCouponHistory().fetchAllCoupnHistory();
    }

    public List<tmpos_coupancode_history> fetchAllCoupnHistoryByOrderId(String order_id) {
        return mposDatabase.daoAccessCouponHistory().fetchAllCoupnHistoryByOrderId(order_id);
    }


    /**
     * Fire and forget: this returns before the row is written, so a caller that reads day-end rows
     * right afterwards may not see the new one yet. A failed insert is only printed and never
     * reported back.
     */
    public void insertDayEnd(final tmpos_day_end tmpos_day_end) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessDayEnd().insertDayEnd(tmpos_day_end);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        // A new thread is created on every call, with no ordering between two calls. A later
        // insert can finish before an earlier one.
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Same fire-and-forget pattern as insertDayEnd: no completion signal, and a failure is printed
     * and swallowed.
     */
    public void insertShitEnd(final tmpos_user_shift_end tmpos_user_shift_end) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessShiftEnd().insertShitEnd(tmpos_user_shift_end);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    public List<tmpos_day_end> getAllTodaysDayClosingAmountIsZero(String username) {
        return mposDatabase.daoAccessDayEnd().getAllTodaysDayClosingAmountIsZero(username);
    }

    public List<tmpos_day_end> getUnsyncStartCloseDay() {
        return mposDatabase.daoAccessDayEnd().getUnsyncStartCloseDay();
    }

    /**
     * Only a date is expected here, because the midnight time part is appended below. For example,
     * "D" becomes "D 00:00:00". Passing a value that already has a time gives a doubled time part.
     */
    public List<tmpos_day_end> fetchAllDayEnd(String today_date) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEnd(today_date + " 00:00:00");
    }

    public List<tmpos_day_end> fetchAllDayEndOnlyDate(String from_date, String to_date) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndOnlyDate(from_date, to_date);
    }

    public List<tmpos_day_end> fetchAllDayEndOnlyTime(String from_time, String to_time) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndOnlyTime(from_time, to_time);
    }

    public List<tmpos_day_end> fetchAllDayEndODateAndTime(String from_date, String to_date, String from_time, String to_time) {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndODateAndTime(from_date, to_date, from_time, to_time);
    }

    public List<tmpos_day_end> fetchAllDayEndCheckOpeningBalance() {
        return mposDatabase.daoAccessDayEnd().fetchAllDayEndCheckOpeningBalance();
    }

    public List<tmpos_user_shift_end> getAllTodaysDayClosingAmountIsZeroShit(String username) {
        return mposDatabase.daoAccessShiftEnd().getAllTodaysDayClosingAmountIsZeroShit(username);
    }

    public List<tmpos_user_shift_end> getUnsyncStartCloseShiftDay() {
        return mposDatabase.daoAccessShiftEnd().getUnsyncStartCloseShiftDay();
    }


    /**
     * The overload without a date passes no bound to the DAO, unlike the one below.
     */
    public List<tmpos_user_shift_end> fetchAllDayEndShift() {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndShift();
    }

    /**
     * Same midnight suffix as fetchAllDayEnd, so pass a date without a time.
     */
    public List<tmpos_user_shift_end> fetchAllDayEndShift(String today_date) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndShift(today_date + " 00:00:00");
    }

    public List<tmpos_user_shift_end> fetchAllDayEndOnlyDateShift(String from_date, String to_date) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndOnlyDateShift(from_date, to_date);
    }

    public List<tmpos_user_shift_end> fetchAllDayEndOnlyTimeShift(String from_time, String to_time) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndOnlyTimeShift(from_time, to_time);
    }

    public List<tmpos_user_shift_end> fetchAllDayEndODateAndTimeShift(String from_date, String to_date, String from_time, String to_time) {
        return mposDatabase.daoAccessShiftEnd().fetchAllDayEndODateAndTimeShift(from_date, to_date, from_time, to_time);
    }


    public tmpos_day_end getPreviousRecord(int id) {
        return mposDatabase.daoAccessDayEnd().getPreviousRecord(id);
    }

    public tmpos_user_shift_end getPreviousRecordShift(int id) {
        return mposDatabase.daoAccessShiftEnd().getPreviousRecordShift(id);
    }

    /**
     * This overload takes java.sql.Date for the close date and time. updateOnlyOrderGrandTotal1
     * takes the same fields as Strings, so the stored format depends on which overload is called.
     * The return value is passed straight through from the DAO.
     */
    public int updateOnlyOrderGrandTotal(float closing_cash, String closing_comment, String order_details, String username,
                                         Date close_date, Date close_time, int id,
                                         float prev_closing_balance, float total_expense, float getFullfiledTotal, String invoice_range) {
        return mposDatabase.daoAccessDayEnd().updateOnlyOrderGrandTotal(closing_cash, closing_comment, order_details,
                username, close_date, close_time, id, prev_closing_balance, total_expense, getFullfiledTotal, invoice_range);
    }

    /**
     * String variant of updateOnlyOrderGrandTotal, with the arguments in the same order.
     */
    public int updateOnlyOrderGrandTotal1(float closing_cash, String closing_comment, String order_details, String username,
                                          String close_date, String close_time, int id,
                                          float prev_closing_balance, float total_expense, float getFullfiledTotal, String invoice_range) {
        return mposDatabase.daoAccessDayEnd().updateOnlyOrderGrandTotal1(closing_cash, closing_comment, order_details,
                username, close_date, close_time, id, prev_closing_balance, total_expense, getFullfiledTotal, invoice_range);
    }

    /**
     * Shift counterpart of updateOnlyOrderGrandTotal1. It writes through the shift-end DAO, not
     * the day-end one.
     */
    public int updateOnlyOrderGrandTotalShift(float closing_cash, String closing_comment, String order_details, String username,
                                              String close_date, String close_time, int id,
                                              float prev_closing_balance, float total_expense, float getFullfiledTotal, String invoice_range) {
        return mposDatabase.daoAccessShiftEnd().updateOnlyOrderGrandTotalShift(closing_cash, closing_comment, order_details,
                username, close_date, close_time, id, prev_closing_balance, total_expense, getFullfiledTotal, invoice_range);
    }


    /**
     * Runs on a background thread. Each item is inserted one by one with no surrounding
     * transaction shown, so an exception stops the loop part way. Items already inserted stay, and
     * the rest of the list is skipped without notice.
     */
    public void insertCustomizedDiscountList(final ArrayList<tmpos_customized_discount> tmpos_customized_discountlist) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The list is read on the background thread after this method returns. If the
                    // caller changes it meanwhile, the insert sees those changes.
                    for (tmpos_customized_discount tmpos_customized_discount : tmpos_customized_discountlist) {
                        mposDatabase.daoAccessCustomizedDiscount().insertCustomizedDiscount(tmpos_customized_discount);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public List<tmpos_customized_discount> fetchAllActiveCustomiseDiscount() {
        return mposDatabase.daoAccessCustomizedDiscount().fetchAllActiveCustomiseDiscount();
    }

    /**
     * Runs on the caller's thread. The result is 1 when the DAO call returns normally and 0 when
     * it throws. The row id and conflict outcome are not exposed.
     */
    public int insertWallet(tmpos_wallet tmpos_wallet) {
        try {
            mposDatabase.daoAccessMposWallet().insertWallet(tmpos_wallet);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same 1/0 contract as insertWallet.
     */
    public int insertWalletTransactions(tmpos_wallet_transactions tmpos_wallet) {
        try {
            mposDatabase.daoAccessMposWalletTransactions().insertWalletTransactions(tmpos_wallet);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same 1/0 contract as insertWallet, here for a due-payment row.
     */
    public int insertDuePayments(tmpos_due_payments tmpos_wallet) {
        try {
            mposDatabase.daoAccessDuePayments().insertDuePayments(tmpos_wallet);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public List<tmpos_wallet_transactions> getAllWalletTransactions(int wallet_id) {
        return mposDatabase.daoAccessMposWalletTransactions().getAllWalletTransactions(wallet_id);
    }

    public List<tmpos_wallet_transactions> getUnsyncWalletTransactions() {
        return mposDatabase.daoAccessMposWalletTransactions().getUnsyncWalletTransactions();
    }

    public List<tmpos_wallet> getWallet(String cust_phone) {
        return mposDatabase.daoAccessMposWallet().getWallet(cust_phone);
    }

    public List<tmpos_wallet> getAllWalletManagement(String user) {
        return mposDatabase.daoAccessMposWallet().getAllWalletManagement(user);
    }

    public List<tmpos_wallet> getUnsyncWallets() {
        return mposDatabase.daoAccessMposWallet().getUnsyncWallets();
    }

    public List<tmpos_due_payments> getAllTransactions(String order_id) {
        return mposDatabase.daoAccessDuePayments().getAllTransactions(order_id);
    }

    public double getDueAmount(String mno) {
        return mposDatabase.daoAccessDuePayments().getDueAmount(mno);
    }

    /**
     * Returns whatever the DAO update returns, widened to double.
     */
    public double update_due_payment(float amount_to_pay, float due_amount, String oid) {
        return mposDatabase.daoAccessDuePayments().update_due_payment(amount_to_pay, due_amount, oid);
    }

    /**
     * Returns the DAO result widened to double.
     */
    public double deleteDuePayment(String oid) {
        return mposDatabase.daoAccessDuePayments().deleteDuePayment(oid);
    }

    public List<tmpos_due_payments> getUnsyncDuePayments(String order_id) {
        return mposDatabase.daoAccessDuePayments().getUnsyncDuePayments(order_id);
    }

    public List<tmpos_due_payments> getDuePayments(String order_id) {
        return mposDatabase.daoAccessDuePayments().getDuePayments(order_id);
    }

    public List<tmpos_due_payments> getDuePayments1(String order_id) {
        return mposDatabase.daoAccessDuePayments().getDuePayments1(order_id);
    }

    public tmpos_wallet getSpecificWallet(String cust_phone) {
        return mposDatabase.daoAccessMposWallet().getSpecificWallet(cust_phone);
    }

    /**
     * Synchronous, with no return value and no catch, so DAO exceptions reach the caller.
     */
    public void updateWalletAmount(float updated_balance, String customer_phone) {
        mposDatabase.daoAccessMposWallet().updateWalletAmount(updated_balance, customer_phone);
    }


    public tmpos_order_payment getSpecificOrderPayment(String order_id) {
        return mposDatabase.daoAccessOrderPayment().getSpecificOrderPayment(order_id);
    }

    public tmpos_order_payment getSpecificOrderPaymentWallet(String order_id) {
        return mposDatabase.daoAccessOrderPayment().getSpecificOrderPaymentWallet(order_id);
    }

    public void deleteOrderPaymentsCash(String order_id) {
        mposDatabase.daoAccessOrderPayment().deleteOrderPaymentsCash(order_id);
    }

    /**
     * Background loop insert through the same DAO call as insertWallet. Unlike insertWallet, there
     * is no 1/0 result, and the first failure ends the loop silently.
     */
    public void insertWalletList(final ArrayList<tmpos_wallet> walletArrayList) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_wallet tmpos_wallet : walletArrayList) {
                        mposDatabase.daoAccessMposWallet().insertWallet(tmpos_wallet);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    public Long insertItemLevelcharges(tmpos_orderchild_charges tmpos_kot_items) {
        return mposDatabase.daoAccessTmpos_orderchild_charges().insertItemLevelcharges(tmpos_kot_items);
    }

    /**
     * fetchKotnumber, fetchbillnumber and the two update methods below are separate calls. A read
     * followed by an update is not atomic here, so two callers doing both steps can act on the
     * same number.
     */
    public int fetchKotnumber() {
        return mposDatabase.daoAccessTempNumber().fetchKotnumber();
    }

    public int fetchbillnumber() {
        return mposDatabase.daoAccessTempNumber().fetchbillnumber();
    }

    /**
     * The result is the DAO's int result, passed through unchanged.
     */
    public int updatekot_numer(int tmpos_kot_num) {
        return mposDatabase.daoAccessTempNumber().updatekot_numer(tmpos_kot_num);
    }

    public int updatebill_number(int tmpos_kot_num) {
        return mposDatabase.daoAccessTempNumber().updatebill_number(tmpos_kot_num);
    }

    /**
     * Synchronous and uncaught, unlike the threaded inserts.
     */
    public void insertnumber(tmpos_tempnumber tmpos_kot_num) {
        mposDatabase.daoAccessTempNumber().insertnumber(tmpos_kot_num);
    }

    /**
     * Runs on the caller's thread. A failure is printed and swallowed, so the caller cannot tell
     * whether the discount was stored.
     */
    public void insertdiscountItem(final discounted_items itemlist) {
        try {
            mposDatabase.daoDiscountedItems().insertTask(itemlist);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public discounted_items fetchDiscount(String ref) {
        return mposDatabase.daoDiscountedItems().fetchDiscount(ref);
    }

    /**
     * Synchronous, and a failure is swallowed the same way as in insertdiscountItem.
     */
    public void insertMultiSetting(final Tmpos_Multiprice_Setting itemlist) {
        try {
            mposDatabase.daoAccessTmpos_multiprice_setting().insertMultiSetting(itemlist);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String fetchMultiPrice(String store_id) {
        return mposDatabase.daoAccessTmpos_multiprice_setting().fetchMultiPrice(store_id);
    }

    /**
     * Background insert. Observers of fetchAllNotifications receive the row through LiveData once
     * it is written, not when this returns.
     */
    public void insertwaiterNoti(final mpos_waiter_notifications waiter_notifications) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    mposDatabase.daoAccessWaiteNotifications().insertNoti(waiter_notifications);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Returns LiveData, so the query result arrives through observers rather than in this return
     * value.
     */
    public LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(String store_id) {
        return mposDatabase.daoAccessWaiteNotifications().fetchAllNotifications(store_id);
    }

    /**
     * Same as above, further filtered by status.
     */
    public LiveData<List<mpos_waiter_notifications>> fetchAllNotifications(int status, String store_id) {
        return mposDatabase.daoAccessWaiteNotifications().fetchAllNotifications(status, store_id);
    }


    /**
     * Background loop insert. The first exception stops the remaining groups, and earlier ones
     * stay inserted.
     */
    public void insertProductGroup(final ArrayList<tmpos_product_groups> walletArrayList) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_product_groups tmpos_wallet : walletArrayList) {
                        mposDatabase.daoProductGroupMpos().insertWallet(tmpos_wallet);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    /**
     * Background loop insert, with the same partial-failure behaviour as the other list inserts.
     */
    public void insertdelivery_boy(final ArrayList<tmpos_delivery_boy> walletArrayList) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_delivery_boy tmpos_wallet : walletArrayList) {
                        mposDatabase.daoAccessDeliveryBoy().insertDeliveryBoy(tmpos_wallet);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    public List<tmpos_delivery_boy> fetchAllDeliveryBoy(String store_id) {
        return mposDatabase.daoAccessDeliveryBoy().fetchAllDeliveryBoy(store_id);
    }


    /**
     * Background loop insert, with the same partial-failure behaviour.
     */
    public void insertOrderype(final ArrayList<tmpos_order_type> walletArrayList) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (tmpos_order_type tmpos_wallet : walletArrayList) {
                        mposDatabase.daoAccessOrderTpe().insertOrdertype(tmpos_wallet);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public List<tmpos_order_type> fetchAllOrderTpe(String store_id) {
        return mposDatabase.daoAccessOrderTpe().fetchAllOrderTpe(store_id);
    }


    /**
     * Background loop insert of item prices. A failure part way leaves only some prices stored.
     */
    public void insertItemPrices(final ArrayList<Tmpos_Item_Prices> walletArrayList) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (Tmpos_Item_Prices tmpos_wallet : walletArrayList) {
                        mposDatabase.daoAccessItemPrices().insertMultiPrices(tmpos_wallet);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    public List<Tmpos_Item_Prices> fetchAllItemPricesDine(String store_id) {
        return mposDatabase.daoAccessItemPrices().fetchAllItemPricesDine(store_id);
    }


    /**
     * Background loop insert of modifiers, with the same partial-failure behaviour.
     */
    public void insertmodifier(final ArrayList<TMpos_Modifiers> charge_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifiers tmpos_charges : charge_list) {
                        mposDatabase.daoModifier().insertCharges(tmpos_charges);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public List<TMpos_Modifiers> fetchModifiers(Integer groupId) {
        return mposDatabase.daoModifier().fetchModifiers(groupId);
    }


    /**
     * Background loop insert of modifier variants.
     */
    public void insertmodifierVariants(final ArrayList<TMpos_Modifier_Variant> charge_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifier_Variant tmpos_charges : charge_list) {
                        mposDatabase.daoModifierVariants().insertModifierVariants(tmpos_charges);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public List<TMpos_Modifier_Variant> fetchModifiersVariants(int itemid) {
        return mposDatabase.daoModifierVariants().fetchModifiersVariants(itemid);
    }

    public List<TMpos_Modifier_Variant> fetchModifiersVariants1(int itemid) {
        return mposDatabase.daoModifierVariants().fetchModifiersVariants1(itemid);
    }


    /**
     * Background loop insert of group mappings. This thread is independent of the one in
     * insertModifierGroup, so the mappings may be written before or after their groups.
     */
    public void insertModifierGroupMapping(final ArrayList<TMpos_Modifier_Groups_Mapping> charge_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifier_Groups_Mapping tmpos_charges : charge_list) {
                        mposDatabase.daoModifierGroupMapping().insertModifierVariantsGroup(tmpos_charges);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Background loop insert of modifier groups, with no ordering against the mapping inserts.
     */
    public void insertModifierGroup(final ArrayList<TMpos_Modifier_Groups> charge_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TMpos_Modifier_Groups tmpos_charges : charge_list) {
                        mposDatabase.daoModifierGroup().insertModifierGroup(tmpos_charges);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


    public List<TMpos_Modifier_Groups> fetchModifiersGroup(int itemid) {
        return mposDatabase.daoModifierGroup().fetchModifiersGroup(itemid);
    }


    /**
     * Background loop insert of group-item mappings. It is not ordered against the group or
     * modifier inserts.
     */
    public void insertModifierGroupItemMapping(final ArrayList<TModifier_Group_Items_Mapping> charge_list) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    for (TModifier_Group_Items_Mapping tmpos_charges : charge_list) {
                        mposDatabase.daoModifierGroupItemsMapping().insertModifierGroupItemMapping(tmpos_charges);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }


}
