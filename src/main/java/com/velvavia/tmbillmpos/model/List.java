/*
 * Describes one order's stock movement; only order_id can be read back, and every other field has
 * a setter only.
 */
package com.velvavia.tmbillmpos.model;

/**
 * One order's stock movement in the reduce-stock request (FinalInventoryJson.list): the order, its
 * items and the terminal, store and warehouse they come from.
 */
public class List {

    private String order_id;
    /**
     * Spelled java.util.List because inside this class the bare name List means the class itself.
     */
    private java.util.List<Item> items;
    /**
     * tmpos_id and warehouse_id are ints, while order_id and store_id are Strings.
     */
    private int tmpos_id;
    private String store_id;
    private int warehouse_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setItems(java.util.List<Item> items) {
        this.items = items;
    }

    public void setTmpos_id(int tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setWarehouse_id(int warehouse_id) {
        this.warehouse_id = warehouse_id;
    }
}
