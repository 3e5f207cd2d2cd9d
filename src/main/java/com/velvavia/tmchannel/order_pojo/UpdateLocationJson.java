/*
 * Request body for a store's enable or disable action: the location reference id, the action
 * string, and the list of platform names it applies to. The field names serve as the JSON keys.
 */
package com.velvavia.tmchannel.order_pojo;

import java.util.ArrayList;

/**
 * Body of the store (location) enable or disable request.
 */
public class UpdateLocationJson {

    private String action;
    private String location_ref_id;
    private ArrayList<String> platforms;

    public void setAction(String action) {
        this.action = action;
    }

    public void setLocation_ref_id(String location_ref_id) {
        this.location_ref_id = location_ref_id;
    }

    public void setPlatforms(ArrayList<String> platforms) {
        this.platforms = platforms;
    }
}
