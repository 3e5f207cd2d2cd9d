/*
 * Holds one customer record as String and int fields with no validation, offering an empty
 * constructor for filling field by field and a ten-argument constructor for the core contact
 * fields.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A customer of the store, one row of tmpos_customer; sync_flag tells whether the server has it.
 */
public class tmpos_customer implements Serializable {

    /**
     * id is a primitive int, so a customer built with the empty constructor has id 0 until it is
     * set.
     */
    private int id;
    private String store_id;
    /**
     * is_guest_mode is an int flag; it reads 0 unless set.
     */
    private int is_guest_mode;
    private String address_line1;
    private String address_line2;
    private String sub_locality;
    private String email;
    private String name;
    /**
     * phone is a String, so leading zeros and a plus sign are kept; nothing here checks its length
     * or digits.
     */
    private String phone;
    private String city;
    private String business_name;
    private String description;
    /**
     * The tax and identity numbers fssai, panno, adhar and gstno are free Strings with no format
     * check, and because no field is transient they go into any serialized form of this object
     * along with everything else.
     */
    private String fssai;
    private String panno;
    private String adhar;
    private String gstno;
    /**
     * dob and anniversary are Strings, not date types, so comparing or sorting them depends on the
     * text format a caller uses.
     */
    private String dob;
    private String anniversary;
    /**
     * sync_flag is a plain int; a new object reads 0 until it is set.
     */
    private int sync_flag;
    /**
     * loyalty_points is a String, so adding points needs a parse first; null and non-numeric text
     * fail that parse.
     */
    private String loyalty_points;
    private String loyalty_tier;
    /**
     * field1 and field2 are open String slots with no meaning fixed here.
     */
    private String field1;
    private String field2;
    private String pincode;
    private String state;
    /**
     * createdDate is camel-cased while the other fields use underscores, so name-based mappings
     * must match it exactly as written.
     */
    private String createdDate;

    public tmpos_customer() {
    }

    /**
     * Sets only id, store, guest flag, the two address lines, sub_locality, email, name, phone and
     * city; business details, tax numbers, dates, sync_flag, loyalty, field1, field2, pincode,
     * state and createdDate keep their defaults of null or 0.
     */
    public tmpos_customer(int id, String store_id, int is_guest_mode, String address_line1, String address_line2,
                          String sub_locality, String email, String name, String phone, String city) {
        this.id = id;
        this.store_id = store_id;
        this.is_guest_mode = is_guest_mode;
        // The String parameters from address_line1 to city are positional and share one type, so
        // passing name and email swapped still compiles and stores them swapped.
        this.address_line1 = address_line1;
        this.address_line2 = address_line2;
        this.sub_locality = sub_locality;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.city = city;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getIs_guest_mode() {
        return is_guest_mode;
    }

    public void setIs_guest_mode(int is_guest_mode) {
        this.is_guest_mode = is_guest_mode;
    }

    public String getAddress_line1() {
        return address_line1;
    }

    public void setAddress_line1(String address_line1) {
        this.address_line1 = address_line1;
    }

    public String getAddress_line2() {
        return address_line2;
    }

    public void setAddress_line2(String address_line2) {
        this.address_line2 = address_line2;
    }

    public String getSub_locality() {
        return sub_locality;
    }

    public void setSub_locality(String sub_locality) {
        this.sub_locality = sub_locality;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFssai() {
        return fssai;
    }

    public void setFssai(String fssai) {
        this.fssai = fssai;
    }

    public String getPanno() {
        return panno;
    }

    public void setPanno(String panno) {
        this.panno = panno;
    }

    public String getAdhar() {
        return adhar;
    }

    public void setAdhar(String adhar) {
        this.adhar = adhar;
    }

    public String getGstno() {
        return gstno;
    }

    public void setGstno(String gstno) {
        this.gstno = gstno;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAnniversary() {
        return anniversary;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public int getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(int sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getLoyalty_points() {
        return loyalty_points;
    }

    public void setLoyalty_points(String loyalty_points) {
        this.loyalty_points = loyalty_points;
    }

    public String getLoyalty_tier() {
        return loyalty_tier;
    }

    public void setLoyalty_tier(String loyalty_tier) {
        this.loyalty_tier = loyalty_tier;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
