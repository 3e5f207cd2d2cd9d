/*
 * Request body built through setters; both lists are kept as given, so later changes the caller
 * makes to them show up in the body.
 */
package com.velvavia.tmdigital.model;

import java.util.List;

/**
 * Body of the publish-menu request: the platform stores and platforms to publish to.
 */
public class PublishMenu {
    private String store_id;
    private List<String> platform_store_id;
    private List<String> platform;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setPlatform_store_id(List<String> platform_store_id) {
        this.platform_store_id = platform_store_id;
    }

    public void setPlatform(List<String> platform) {
        this.platform = platform;
    }
}
