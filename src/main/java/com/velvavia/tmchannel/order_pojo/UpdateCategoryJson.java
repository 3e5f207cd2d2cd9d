/*
 * Request body built only through setters. It has no SerializedName annotations, so when Gson
 * serializes it the field names themselves, such as category_id, store_id and tracking_id, become
 * the JSON keys.
 */
package com.velvavia.tmchannel.order_pojo;

/**
 * Body of the category update: the category switched on (1) or off (0).
 */
public class UpdateCategoryJson {

    /**
     * active is an int, so a body sent without setActive goes out as 0, the switched-off value.
     */
    private int active;
    private String category_id;
    private String category_name;
    private String items;
    private String store_id;
    private String tracking_id;

    public void setActive(int active) {
        this.active = active;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setTracking_id(String tracking_id) {
        this.tracking_id = tracking_id;
    }
}
