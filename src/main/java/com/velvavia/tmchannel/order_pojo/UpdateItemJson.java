/*
 * Request body that names a location, an action, and the item and option reference ids the action
 * applies to; the field names are the JSON keys.
 */
package com.velvavia.tmchannel.order_pojo;

import java.util.List;

/**
 * Body of the item and option availability update.
 */
public class UpdateItemJson {

    private String action;
    private String location_ref_id;
    /**
     * Either list that is never set stays null rather than empty.
     */
    private List<String> item_ref_ids;
    private List<String> option_ref_ids;

    public void setAction(String action) {
        this.action = action;
    }

    public void setLocation_ref_id(String location_ref_id) {
        this.location_ref_id = location_ref_id;
    }

    public void setItem_ref_ids(List<String> item_ref_ids) {
        this.item_ref_ids = item_ref_ids;
    }

    public void setOption_ref_ids(List<String> option_ref_ids) {
        this.option_ref_ids = option_ref_ids;
    }
}
