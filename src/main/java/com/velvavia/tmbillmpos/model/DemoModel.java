/*
 * Enquiry form data, set one field at a time and written by Gson with exactly these field names as
 * keys, including ownername and ownermobile as spelled. type defaults to 0 when setType is never
 * called. Strings that are never set stay null, and Gson leaves null fields out by default.
 */
package com.velvavia.tmbillmpos.model;

/**
 * Body of the demo enquiry cust_enquery (Gson).
 */
public class DemoModel {

    private String restaurant_name;
    private String ownername;
    private String ownermobile;
    private String email;
    private String address;
    private String city;
    private String message;
    private int type;

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public void setOwnermobile(String ownermobile) {
        this.ownermobile = ownermobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

}
