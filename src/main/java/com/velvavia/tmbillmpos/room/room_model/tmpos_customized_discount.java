/*
 * Holds one configured discount rule as a plain serializable record. The record covers a value and
 * its kind, the order kind and product groups it targets, amount thresholds and a cap, a date
 * window, a time window and a weekday, plus active and default flags. Each method reads or writes
 * a single field and does nothing else: no setter validates, derives or cross-checks a value, so
 * the rule's meaning rests with the code that reads it.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.Date;

public class tmpos_customized_discount implements Serializable {

    private int id;
    private String title = null;
    /**
     * Read together with type: an amount of 10 stands for ten percent when type is 1 and a fixed
     * 10 when type is 2.
     */
    private float amount = 0;
    /**
     * type has no initializer, so a freshly built rule reads 0, which is neither of the two listed
     * codes.
     */
    private int type; //1 => % and 2 => Fixed
    /**
     * This int defaults to 0 and is kept apart from the String order_type_new further down, which
     * defaults to null; setting one never changes the other.
     */
    private int order_type = 0;
    private String product_groups = null;
    private float applicable_on_amount = 0;

    private float max_applicable_discount = 0;

    /**
     * Both limits start at 0 and are stored independently, so a lower limit above the upper limit
     * is kept as given.
     */
    private float amount_lower_limit = 0;
    private float amount_upper_limit = 0;

    /**
     * The Date setters store the caller's object itself, and Date is mutable, so changing that
     * object after the call also changes this rule.
     */
    private Date from_date;
    private Date to_date;

    /**
     * The time-of-day window is held in its own Date fields, separate from the date window, and
     * neither pair is derived from the other.
     */
    private Date from_time;
    private Date to_time;

    /**
     * The default 0 lies outside the listed 1 to 7 codes.
     */
    private int discount_day = 0; // 1 - Mon, 2 - Tue, 3 - Wed, 4 - Thu, 5 - Fri, 6 - Sat, 7 - Sun

    /**
     * is_active has no initializer, so a new object reads 0 until it is set.
     */
    private int is_active;

    private int is_default = 0;

    private float discount_after_amount = 0;

    private String store_id = null;

    private String order_type_new;

    public String getProduct_groups() {
        return product_groups;
    }

    public void setProduct_groups(String product_groups) {
        this.product_groups = product_groups;
    }

    public String getOrder_type_new() {
        return order_type_new;
    }

    public void setOrder_type_new(String order_type_new) {
        this.order_type_new = order_type_new;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public float getApplicable_on_amount() {
        return applicable_on_amount;
    }

    public void setApplicable_on_amount(float applicable_on_amount) {
        this.applicable_on_amount = applicable_on_amount;
    }

    public float getMax_applicable_discount() {
        return max_applicable_discount;
    }

    public void setMax_applicable_discount(float max_applicable_discount) {
        this.max_applicable_discount = max_applicable_discount;
    }

    public float getAmount_lower_limit() {
        return amount_lower_limit;
    }

    public void setAmount_lower_limit(float amount_lower_limit) {
        this.amount_lower_limit = amount_lower_limit;
    }

    public float getAmount_upper_limit() {
        return amount_upper_limit;
    }

    public void setAmount_upper_limit(float amount_upper_limit) {
        this.amount_upper_limit = amount_upper_limit;
    }

    public Date getFrom_date() {
        return from_date;
    }

    public void setFrom_date(Date from_date) {
        this.from_date = from_date;
    }

    public Date getFrom_time() {
        return from_time;
    }

    public void setFrom_time(Date from_time) {
        this.from_time = from_time;
    }

    public Date getTo_date() {
        return to_date;
    }

    public void setTo_date(Date to_date) {
        this.to_date = to_date;
    }

    public Date getTo_time() {
        return to_time;
    }

    public void setTo_time(Date to_time) {
        this.to_time = to_time;
    }

    public int getDiscount_day() {
        return discount_day;
    }

    public void setDiscount_day(int discount_day) {
        this.discount_day = discount_day;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public float getDiscount_after_amount() {
        return discount_after_amount;
    }

    public void setDiscount_after_amount(float discount_after_amount) {
        this.discount_after_amount = discount_after_amount;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
