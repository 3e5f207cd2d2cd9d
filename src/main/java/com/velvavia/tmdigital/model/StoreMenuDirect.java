/*
 * Serializable record of a store on a platform: ids, name, status and platform strings, an isCheck
 * flag that starts false, and two nested objects, Extra_details and Platform_menu, held by
 * reference.
 */
package com.velvavia.tmdigital.model;

import com.velvavia.tmchannel.fragments.Platform_menu;

import java.io.Serializable;

/**
 * Java serialization writes the nested extra_details and platform_menu along with this object, so
 * when they are non-null their classes must also be serializable or writeObject throws
 * NotSerializableException.
 */
public class StoreMenuDirect implements Serializable {
    private String platform;
    private String store_id;
    private String platform_store_id;
    /**
     * Boxed Integer, null until set, unlike the primitive active field in StoreItemDirect.
     */
    private Integer status;
    /**
     * Separate from platform above; setting one does not change the other.
     */
    private String platforms;
    private String store_name;

    private boolean isCheck = false;

    private Extra_details extra_details;

    public Extra_details getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(Extra_details extra_details) {
        this.extra_details = extra_details;
    }

    /**
     * Declared between the methods; like extra_details it has no initializer and reads null until
     * set.
     */
    private Platform_menu platform_menu;

    public Platform_menu getPlatform_menu() {
        return platform_menu;
    }

    public void setPlatform_menu(Platform_menu platform_menu) {
        this.platform_menu = platform_menu;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getPlatform_store_id() {
        return platform_store_id;
    }

    public void setPlatform_store_id(String platform_store_id) {
        this.platform_store_id = platform_store_id;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
