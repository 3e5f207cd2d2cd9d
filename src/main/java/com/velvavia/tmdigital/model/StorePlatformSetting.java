/*
 * Request body for one platform store: both ids are single Strings, platform is a list, and status
 * travels as a String rather than a number or boolean.
 */
package com.velvavia.tmdigital.model;

import java.util.List;

/**
 * Body of the platform setting request: a platform store switched on or off, with its channel switches.
 */
public class StorePlatformSetting {
    private String store_id;
    private String platform_store_id;
    private List<String> platform;
    private String status;
    /**
     * Stays null unless setExtra_details is called.
     */
    private Extra_details extra_details;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setPlatform_store_id(String platform_store_id) {
        this.platform_store_id = platform_store_id;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExtra_details(Extra_details extra_details) {
        this.extra_details = extra_details;
    }
}
