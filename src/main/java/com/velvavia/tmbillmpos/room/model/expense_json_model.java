/*
 * Collects the fields of one expense category request through setters only; nothing here reads
 * them back or checks them.
 */
package com.velvavia.tmbillmpos.room.model;

/**
 * Body of the expense category / sub-category request; parent_id "0" makes a category, a category
 * id makes a sub-category under it, and flag tells add from edit.
 */
public class expense_json_model {

    private String parent_id;
    /**
     * current_category_id and flag are primitive ints, so when left unset they are 0, not null,
     * while the String fields stay null.
     */
    private int current_category_id;
    private String category_name;
    private String store_id;
    private int flag;

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setCurrent_category_id(int current_category_id) {
        this.current_category_id = current_category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
