/*
 * Holds one set of day-end figures as twelve independent float amounts behind plain getters and
 * setters. These cover balances, expenses, order amounts by outcome, discount, tax, coupon
 * discount, cash in hand and due amount. Nothing is computed here: each value is exactly what was
 * last set, or 0.0f if never set.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class Day_end_data {
    private float opening_balance;
    private float prev_closing_balance;
    private float total_expense;
    private float  pending_order_amount;
    private float  discount;
    private float  tax;
    /**
     * Field and accessor names keep this spelling (couponDisount), so any lookup by name must use
     * it as written.
     */
    private float  couponDisount;
    private float  fulfilled_order_amount;
    private float  cancelled_order_amount;
    private float  free_order_amount;
    private float  deleted_order_amount;
    /**
     * This field alone starts with a capital letter, while its accessors are getCash_in_hand and
     * setCash_in_hand. The name must be spelled exactly when referenced.
     */
    private float  Cash_in_hand;
    /**
     * The explicit 0 equals the float default, so due_amount behaves like the other fields when
     * unset.
     */
    private float due_amount = 0;

    public float getTotal_expense(){
        return total_expense;
    }
    public float getPrev_closing_balance(){
        return prev_closing_balance;
    }
    public float getPending_order_amount(){
        return pending_order_amount;
    }
    public float getDiscount(){
        return discount;
    }
    public float getTax(){
        return tax;
    }
    public float getCouponDisount(){
        return couponDisount;
    }
    public float getFulfilled_order_amount(){
        return fulfilled_order_amount;
    }
    public float getCancelled_order_amount(){
        return cancelled_order_amount;
    }
    public float getFree_order_amount(){
        return free_order_amount;
    }
    public float getDeleted_order_amount(){
        return deleted_order_amount;
    }
    /**
     * This returns the stored value only. For example, an opening balance of 1000 and an expense
     * of 200 do not produce 800 here unless setCash_in_hand(800) was called.
     */
    public float getCash_in_hand(){
        return Cash_in_hand;

    }

    public void setTotal_expense(float total_expense){
        this.total_expense=total_expense;
    }

    public void setPrev_closing_balance(float prev_closing_balance){
        this.prev_closing_balance=prev_closing_balance;
    }
    public void setPending_order_amount(float pending_order_amount){
        this.pending_order_amount=pending_order_amount;
    }
    public void setDiscount(float discount){
        this.discount=discount;
    }
    public void setTax(float tax){
        this.tax=tax;
    }
    public void setCouponDisount(float couponDisount){
        this.couponDisount=couponDisount;
    }
    public void setFulfilled_order_amount(float fulfilled_order_amount){
        this.fulfilled_order_amount=fulfilled_order_amount;
    }
    public void setCancelled_order_amount(float cancelled_order_amount){
        this.cancelled_order_amount=cancelled_order_amount;
    }
    public void setFree_order_amount(float free_order_amount){
        this.free_order_amount=free_order_amount;
    }
    public void setDeleted_order_amount(float deleted_order_amount){
        this.deleted_order_amount=deleted_order_amount;
    }
    public void setCash_in_hand(float Cash_in_hand){
        this.Cash_in_hand=Cash_in_hand;
    }

    public float getOpening_balance() {
        return opening_balance;
    }

    /**
     * Opening and previous closing balances are separate fields. Setting one never updates the
     * other.
     */
    public void setOpening_balance(float opening_balance) {
        this.opening_balance = opening_balance;
    }

    public float getDue_amount() {
        return due_amount;
    }

    public void setDue_amount(float due_amount) {
        this.due_amount = due_amount;
    }
}
