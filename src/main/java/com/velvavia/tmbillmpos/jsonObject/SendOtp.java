/*
 * A two-field request body set through setters and written by Gson under the keys store_id and
 * order_type.
 */
package com.velvavia.tmbillmpos.jsonObject;

/**
 * Body of send_otp (Gson).
 */
public class SendOtp {

    private String store_id;
    private String order_type;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

}
