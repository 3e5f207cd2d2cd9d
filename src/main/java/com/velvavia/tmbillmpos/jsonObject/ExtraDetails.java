/*
 * Groups ten section objects into one container, with a getter and setter for each: expense data,
 * day-end data, order details, five order-status holders, payment modes and a bill range. Every
 * field is an object reference, so each starts null and stays null until its setter runs, and
 * readers must check a section before using it. The fields have package access, so other classes
 * in this package can also read or replace them directly, bypassing the accessors.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class ExtraDetails {

    /**
     * Package-private, unlike the private fields used by most other holders in this package; the
     * setter and a direct assignment both replace it.
     */
    Expense_data expense_data;

    Day_end_data day_end_data;

    OrderDetails orderDetails;

    Pending_orders pending_orders;

    Fulfilled_orders fulfilled_orders;

    Cancelled_orders cancelled_orders;

    Free_orders free_orders;

    Deleted_orders deleted_orders;

    Payment_modes payment_modes;

    Generated_bill_range generated_bill_range;


    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public Expense_data getExpense_data() {
        return expense_data;
    }

    public void setExpense_data(Expense_data expense_data) {
        this.expense_data = expense_data;
    }




    public Day_end_data getDay_end_data() {
        return day_end_data;
    }

    public void setDay_end_data(Day_end_data day_end_data) {
        this.day_end_data = day_end_data;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public Pending_orders getPending_orders() {
        return pending_orders;
    }

    public void setPending_orders(Pending_orders pending_orders) {
        this.pending_orders = pending_orders;
    }

    public Fulfilled_orders getFulfilled_orders() {
        return fulfilled_orders;
    }

    public void setFulfilled_orders(Fulfilled_orders fulfilled_orders) {
        this.fulfilled_orders = fulfilled_orders;
    }

    public Cancelled_orders getCancelled_orders() {
        return cancelled_orders;
    }

    public void setCancelled_orders(Cancelled_orders cancelled_orders) {
        this.cancelled_orders = cancelled_orders;
    }

    public Free_orders getFree_orders() {
        return free_orders;
    }

    public void setFree_orders(Free_orders free_orders) {
        this.free_orders = free_orders;
    }

    public Deleted_orders getDeleted_orders() {
        return deleted_orders;
    }

    public void setDeleted_orders(Deleted_orders deleted_orders) {
        this.deleted_orders = deleted_orders;
    }

    public Payment_modes getPayment_modes() {
        return payment_modes;
    }

    public void setPayment_modes(Payment_modes payment_modes) {
        this.payment_modes = payment_modes;
    }

    /**
     * Returns null when no bill range was set, not a range of zeros.
     */
    public Generated_bill_range getGenerated_bill_range() {
        return generated_bill_range;
    }

    public void setGenerated_bill_range(Generated_bill_range generated_bill_range) {
        this.generated_bill_range = generated_bill_range;
    }
}
