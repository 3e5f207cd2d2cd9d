/*
 * Groups one order's identifiers and state with two lists: entries of the model type named List,
 * and the order's child rows. It implements Serializable, so the elements of both lists must also
 * be serializable for the object to serialize.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventoryJson implements Serializable {

    private int tmpos_id;

    private int warehouse_id;

    private String order_id;

    private String store_id;

    private String order_state;

    /**
     * Written fully qualified because java.util.List is imported. It starts null, unlike items.
     */
    private List<com.velvavia.tmbillmpos.model.List> list = null;

    /**
     * Package-private and set to an empty ArrayList at first. setItems replaces it with the
     * caller's list reference.
     */
    List<tmpos_order_child> items = new ArrayList<>();

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public List<com.velvavia.tmbillmpos.model.List> getList() {
        return list;
    }

    public void setList(List<com.velvavia.tmbillmpos.model.List> list) {
        this.list = list;
    }

    public List<tmpos_order_child> getItems() {
        return items;
    }

    public void setItems(List<tmpos_order_child> items) {
        this.items = items;
    }

    public int getTmpos_id() {
        return tmpos_id;
    }

    public void setTmpos_id(int tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public int getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
