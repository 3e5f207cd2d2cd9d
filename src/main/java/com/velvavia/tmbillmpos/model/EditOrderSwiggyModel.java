/*
 * Plain serializable holder for order-edit values: a store id, an order id, an out-of-stock
 * marker, a next-available time and a list of rejected item ids. Getters return fields as stored
 * and setters overwrite them, with no checks.
 */
package com.velvavia.tmbillmpos.model;

import java.io.Serializable;
import java.util.List;

public class EditOrderSwiggyModel implements Serializable {

    private String next_available_time;

    public String getNext_available_time() {
        return next_available_time;
    }

    public void setNext_available_time(String next_available_time) {
        this.next_available_time = next_available_time;
    }

    private String store_id;
    private String outOfStockAt;
    /**
     * Starts as null rather than an empty list, so callers of getRejected_item_ids must handle
     * null until a list is set. The setter keeps the caller's list reference, so later changes to
     * that list show through here.
     */
    private List<String> rejected_item_ids=null;
    private String order_id;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOutOfStockAt() {
        return outOfStockAt;
    }

    public void setOutOfStockAt(String outOfStockAt) {
        this.outOfStockAt = outOfStockAt;
    }

    public List<String> getRejected_item_ids() {
        return rejected_item_ids;
    }

    public void setRejected_item_ids(List<String> rejected_item_ids) {
        this.rejected_item_ids = rejected_item_ids;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
