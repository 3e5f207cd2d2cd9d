/*
 * Declares the reads and writes for order payment rows, keyed mostly by order id: one observable
 * stream of every row, an insert that hands back a Long, updates and deletes for one order's
 * payments, and a set of list lookups. Each list lookup takes the store id first and then some mix
 * of a from/to date, a from/to time, an order state and an order type. The method name is what
 * tells a caller which of those filters apply.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;

import java.util.List;

/**
 * Data access for order payment rows. Queries filter by store, then by date, time, order status
 * or order type, in the parameter order each signature gives.
 */
public interface DaoAccessOrderPayment {
    /**
     * The only read here wrapped in LiveData, so callers observe it for changes instead of getting
     * rows back at once.
     */
    LiveData<List<tmpos_order_payment>> fetchAllOrderPayment();

    public Long insertOrderPayment(tmpos_order_payment tmpos_order_payment11);

    public void deleteOrderPaymentsCash(String order_id);

    /**
     * Sets the tendered amount and the payment mode in one call, while updatePaymentMode below
     * changes only the mode.
     */
    public void updateSpecificOrderPayment(String order_id, float till_tendered, String payment_mode);

    public void updatePaymentMode(String order_id, String payment_mode);

    tmpos_order_payment getSpecificOrderPayment(String order_id);

    tmpos_order_payment getSpecificOrderPaymentWallet(String order_id);

    List<tmpos_order_payment> getOrderPaymentOrderIdWise(String order_id);

    /**
     * Removes by order id like deleteOrderPaymentsCash, but hands an int back instead of nothing.
     */
    int deletePaymentModeOrderIdWise(String order_id);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTime(String storeId, String from_date, String to_date, String from_time,String to_time);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatusOrderType(String storeId, String from_date, String to_date, String from_time, String to_time, String order_state1,String order_type1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderStatus(String storeId, String from_date, String to_date,String order_state1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderType(String storeId, String from_date, String to_date,String order_type1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderStatus(String storeId, String from_time, String to_time, String order_state1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderType(String storeId, String from_time, String to_time, String order_type1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate(String storeId, String from_date,String to_date);

    /**
     * Has the same parameter list as getPaymentOrderByPaymentModeonlyDate, so the compiler cannot
     * catch a call to the wrong one of the two.
     */
    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate1(String storeId, String from_date, String to_date);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyTime(String storeId, String from_time, String to_time);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderState(String storeId, String order_state1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderType(String storeId, String order_type1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeorderStatusOrderType(String storeId, String order_state1, String order_type1);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatus(String storeId, String from_date, String to_date, String from_time, String to_time, String order_state1);

    /**
     * Unlike the other filters, this one also filters by user, given as the last argument.
     */
    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeStartDayCloseDay(String storeId, String from_date, String to_date, String from_time, String to_time, String username);

    /**
     * Takes one day rather than a from/to range like the other date filters.
     */
    List<tmpos_order_payment> getPaymentOrderByPaymentMode(String storeId, String today_date);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderType(String storeId, String from_date, String to_date, String from_time, String to_time,String order_type1);
}
