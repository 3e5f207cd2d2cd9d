/*
 * Holds one order's fields: the total and date-time stay as the strings received, and the due
 * amount is a double. store_id and due_amount have setters only, so nothing in this class reads
 * them back.
 */
package com.velvavia.tmbillmpos.model;

/**
 * One past order of a customer, from customer_history.
 */
public class CustomerOrderModel {

    private String order_id;
    private String store_id;
    private String orderDateTime;
    private String order_total;
    /**
     * Stays 0.0 unless setDue_amount is called, because a double field defaults to zero.
     */
    private double due_amount;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public String getOrder_total() {
        return order_total;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public void setDue_amount(double due_amount) {
        this.due_amount = due_amount;
    }

}
