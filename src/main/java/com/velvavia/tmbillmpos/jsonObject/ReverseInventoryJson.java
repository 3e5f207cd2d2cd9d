/*
 * A request body built through setters. Gson writes each field under its own name, and items goes
 * out as a JSON array of Item objects. All ids are strings, so numeric ids are sent quoted.
 */
package com.velvavia.tmbillmpos.jsonObject;

import com.velvavia.tmbillmpos.model.Item;
import java.util.List;

/**
 * Body of reduce_reverse_stock: the lines of a cancelled order whose stock goes back (Gson).
 */
public class ReverseInventoryJson {

    private String order_id;
    private String order_state;
    private String tmpos_id;
    private String store_id;
    private List<Item> items;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setTmpos_id(String tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

}
