/*
 * Holds one order line's ids, name, quantity and chosen options; every member is set through a
 * setter and none has a getter.
 */
package com.velvavia.tmbillmpos.model;

/**
 * One order line in an inventory body (Gson: the field names are the JSON keys).
 */
public class Item {

    private int id;
    private String item_id;
    private String name;
    /**
     * A float, so part quantities such as 0.5 are kept as given.
     */
    private float qty;
    private java.util.List<Option> options;

    public void setId(int id) {
        this.id = id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public void setOptions(java.util.List<Option> options) {
        this.options = options;
    }

}
