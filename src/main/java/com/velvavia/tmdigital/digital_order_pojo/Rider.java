/*
 * Plain mutable holder for one rider row, filled through setters; only store_id, phone and name
 * can be read back.
 */
package com.velvavia.tmdigital.digital_order_pojo;

/**
 * A delivery boy of the store, as listed by the delivery boy endpoint.
 */
public class Rider {

    /**
     * id is an int while store_id is a String.
     */
    private int id;
    private String username;
    private String store_id;
    private String phone;
    private String name;
    /**
     * isActive and userCategory take any int without a range check and have no getters.
     */
    private int isActive;
    private int userCategory;

    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
    }
}
