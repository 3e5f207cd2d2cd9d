package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;

import java.util.List;

/**
 * Data access for order payment rows. Queries filter by date, time, order status, order type and
 * terminal or store, in the parameter order each signature gives.
 */
public interface DaoAccessOrderPayment {
    /**
     * Returns observable rows, so callers are told again whenever the payment table changes.
     */
    LiveData<List<tmpos_order_payment>> fetchAllOrderPayment();

    public Long insertOrderPayment(tmpos_order_payment tmpos_order_payment11);

    public void deleteOrderPaymentsCash(String order_id);

    public void updateSpecificOrderPayment(String order_id, float till_tendered, String payment_mode);

    public void updatePaymentMode(String order_id, String payment_mode);

    tmpos_order_payment getSpecificOrderPayment(String order_id);

    tmpos_order_payment getSpecificOrderPaymentWallet(String order_id);

    /**
     * May return several rows for one order, unlike the single-row getters above.
     */
    List<tmpos_order_payment> getOrderPaymentOrderIdWise(String order_id);

    /**
     * Returns the number of rows deleted, so zero means the order had no payment rows.
     */
    int deletePaymentModeOrderIdWise(String order_id);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTime(String fromdate, String todate, String fromtime, String totime,String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatusOrderType(String fromdate, String todate, String fromtime, String totime, String order_status, String ordertype,String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderStatus(String fromdate, String todate, String order_status,String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateOrderType(String fromdate, String todate, String ordertype,String terminal_no);

    /**
     * The last argument is named order_type here, where the sibling filters take a terminal
     * number.
     */
    List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderStatus(String fromtime, String totime, String order_status, String order_type);

    List<tmpos_order_payment> getPaymentOrderByPaymentModetimeOrderType(String fromtime, String totime, String order_type, String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate(String fromdate, String todate,String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyDate1(String fromdate, String todate, String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyTime(String fromtime, String totime, String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderState(String orderstatus, String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeonlyOrderType(String ordertype, String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModeorderStatusOrderType(String orderstatus, String ordertype, String terminal_no);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderStatus(String fromdate, String todate, String fromtime, String totime, String orderstatus, String terminal_no);

    /**
     * Unlike the other filters, this one takes the payment mode first and scopes by store, not
     * terminal.
     */
    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeStartDayCloseDay(String payment_mode, String fromdate, String todate, String fromtime, String totime, String store_id);

    List<tmpos_order_payment> getPaymentOrderByPaymentMode(String payment_mode, String store_id);

    List<tmpos_order_payment> getPaymentOrderByPaymentModedateTimeOrderType(String fromdate, String todate, String fromtime, String totime, String order_type,String terminal_no);
}
