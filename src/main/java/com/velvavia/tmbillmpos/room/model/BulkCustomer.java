/*
 * Carries a store id and its customer list together as one upload body; only setters are given, so
 * values are filled in and never read back here.
 */
package com.velvavia.tmbillmpos.room.model;

import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;

import java.util.List;

/**
 * Body of the bulk customer upload: the store and its customers.
 */
public class BulkCustomer {

    private String store_id;
    private List<tmpos_customer> list;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setList(List<tmpos_customer> list) {
        this.list = list;
    }
}
