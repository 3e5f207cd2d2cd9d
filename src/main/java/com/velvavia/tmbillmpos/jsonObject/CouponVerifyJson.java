/*
 * Bundles seven plain fields behind unvalidated getters and setters: store_id, tmpos_id, coupan,
 * order_type, cust_type, order_amt and cust_phone.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class CouponVerifyJson {

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getTmpos_id() {
        return tmpos_id;
    }

    public void setTmpos_id(int tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    private  String store_id;
    /**
     * Primitive ints and the float default to zero, so an unset numeric field reads as 0 rather
     * than null. The String fields stay null until they are set.
     */
    private  int tmpos_id ;

    public String getCoupan() {
        return coupan;
    }

    public void setCoupan(String coupan) {
        this.coupan = coupan;
    }

    private String coupan ;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * order_type and cust_type accept any int. Nothing here restricts them to a set of codes.
     */
    private int order_type;

    public int getCust_type() {
        return cust_type;
    }

    public void setCust_type(int cust_type) {
        this.cust_type = cust_type;
    }

    private int cust_type ;

    public float getOrder_amt() {
        return order_amt;
    }

    public void setOrder_amt(float order_amt) {
        this.order_amt = order_amt;
    }

    /**
     * As a float, order_amt holds amounts approximately. For example, 19.99f is stored as
     * 19.9899997..., which matters when comparing amounts for equality.
     */
    private float order_amt;

    public String getCust_phone() {
        return cust_phone;
    }

    public void setCust_phone(String cust_phone) {
        this.cust_phone = cust_phone;
    }

    private String cust_phone;

}
