/*
 * Request body with no SerializedName annotations, so a Gson serializer uses the field names
 * store_id and category_refid as the JSON keys.
 */
package com.velvavia.tmchannel.order_pojo;

/**
 * Body of the items-by-category request.
 */
public class PassingObject {

    private String store_id;
    private String category_refid;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setCategory_refid(String category_refid) {
        this.category_refid = category_refid;
    }
}
