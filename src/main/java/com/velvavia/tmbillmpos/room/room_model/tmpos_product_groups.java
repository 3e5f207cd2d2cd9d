/*
 * Represents one product group of a store: a local id, the group's own id, its name, an active
 * flag and the owning store. The two ids are separate fields and nothing here ties one to the
 * other. It is a serializable bean filled only through setters.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A product group of the store, one row of tmpos_product_groups.
 */
public class tmpos_product_groups implements Serializable {

    private int id;
    private int product_group_id;
    /**
     * An int rather than a boolean, so it holds whatever number was stored.
     */
    private int is_active;
    private String product_group_name;
    private String store_id;

    public tmpos_product_groups() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProduct_group_id() {
        return product_group_id;
    }

    public void setProduct_group_id(int product_group_id) {
        this.product_group_id = product_group_id;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getProduct_group_name() {
        return product_group_name;
    }

    public void setProduct_group_name(String product_group_name) {
        this.product_group_name = product_group_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
