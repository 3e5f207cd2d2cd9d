/*
 * Holds a menu id together with its publish and update times as strings, read and written through
 * plain getters and setters.
 */
package com.velvavia.tmchannel.fragments;

public class Platform_menu {
    /**
     * menu_id is an Integer, so it is null until set.
     */
    private Integer menu_id;
    private String publish_at;
    private String updated_at;

    public Integer getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(Integer menu_id) {
        this.menu_id = menu_id;
    }

    public String getPublish_at() {
        return publish_at;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
