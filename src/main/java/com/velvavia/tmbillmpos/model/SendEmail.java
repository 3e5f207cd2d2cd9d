/*
 * Gathers the store, user, contact and terminal details, a timestamp and the encoded image into
 * one body; all eight fields are write-only Strings.
 */
package com.velvavia.tmbillmpos.model;

/**
 * Body of synch_mail: the day's report image for the store's mail (Gson).
 */
public class SendEmail {

    private String store_id;
    private String username;
    private String store_name;
    private String email;
    private String notification_phone;
    /**
     * tmpos_id is a String here, while the List model class keeps tmpos_id as an int.
     */
    private String tmpos_id;
    private String timestamp;
    /**
     * Holds the image as Base64 text, which is about a third larger than the raw bytes: every 3
     * bytes become 4 characters.
     */
    private String base64;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNotification_phone(String notification_phone) {
        this.notification_phone = notification_phone;
    }

    public void setTmpos_id(String tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

}
