/*
 * Bundles tmpos_id, store_id, logedin_user, customer name and phone, order_id, a coupan_code and
 * its amount into a plain bean with one getter and setter per field.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class History {
    /**
     * Every identifier, including store_id and order_id, is kept as a String, so no numeric
     * parsing or validation happens here.
     */
    private String tmpos_id;

    private String store_id;

    private String logedin_user;

    private String coupan_code;

    private String customer_name;

    private String customer_phone;

    private String order_id;

    /**
     * A boxed Float, so it is null when no amount was set; callers unboxing it into a float must
     * check first or get a NullPointerException.
     */
    private Float coupan_code_amt;

    public String getTmpos_id() {
        return tmpos_id;
    }

    public void setTmpos_id(String tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getLogedin_user() {
        return logedin_user;
    }

    public void setLogedin_user(String logedin_user) {
        this.logedin_user = logedin_user;
    }

    public String getCoupan_code() {
        return coupan_code;
    }

    public void setCoupan_code(String coupan_code) {
        this.coupan_code = coupan_code;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    /**
     * Stores the phone exactly as given, without formatting or length checks.
     */
    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public Float getCoupan_code_amt() {
        return coupan_code_amt;
    }

    public void setCoupan_code_amt(Float coupan_code_amt) {
        this.coupan_code_amt = coupan_code_amt;
    }
}
