/*
 * Collects store_id, mobile, email, need_support_on, time_date and user_id as Strings in a bean
 * with one getter and setter per field.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class LiveSupport {

    private String store_id;

    private String mobile;

    private String email;

    private String need_support_on;

    /**
     * Kept as raw text; no date parsing or format check happens, so any string, including null, is
     * accepted.
     */
    private String time_date;

    private String user_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Email and mobile are stored unvalidated, exactly as passed to their setters.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNeed_support_on() {
        return need_support_on;
    }

    public void setNeed_support_on(String need_support_on) {
        this.need_support_on = need_support_on;
    }

    public String getTime_date() {
        return time_date;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
