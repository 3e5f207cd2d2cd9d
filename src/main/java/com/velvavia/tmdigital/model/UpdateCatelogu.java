/*
 * Request body naming one platform store, the menu ids, and the category, item and option lists to
 * change. Everything is stored by reference and nothing here checks that the lists match each
 * other.
 */
package com.velvavia.tmdigital.model;

import java.util.List;

/**
 * Body of the catalogue update: the categories, items and options switched on or off for a platform store.
 */
public class UpdateCatelogu {
    private String store_id;
    private String platform_store_id;
    /**
     * A list of boxed Integer, so it can also hold null.
     */
    private List<Integer> menu_id;
    private List<Category> categories;
    private List<Item> items;
    private List<Option> options;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setPlatform_store_id(String platform_store_id) {
        this.platform_store_id = platform_store_id;
    }

    public void setMenu_id(List<Integer> menu_id) {
        this.menu_id = menu_id;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }
}
