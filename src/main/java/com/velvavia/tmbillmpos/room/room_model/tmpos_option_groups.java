/*
 * Holds one option group as a mutable, serializable bean: identifying and descriptive fields,
 * selection limits, tax and price figures, the tmpos_options it offers and the options picked from
 * it. Nothing is computed; each accessor only reads or replaces one field. Callers must therefore
 * keep related fields consistent, such as the selection count against min_selectable and
 * max_selectable, or the selected set against the selected list. Collections are handed out and
 * stored by reference, so mutating a returned list or set changes this object too.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class tmpos_option_groups implements Serializable {
    private int  ref_id,is_devidable,option_ref_id;
    private float tax_per,tax_value;
    /**
     * The initializer binds only to tax_discount_method, so it starts at 1 while tax_method starts
     * at 0; splitting or reordering this declaration changes those defaults.
     */
    private int tax_method,tax_discount_method = 1;
    private String tax_name;

    /**
     * Returns the live set, not a copy; adding to it changes this group's selection directly.
     */
    public Set<tmpos_options> getSelected_addon_set() {
        return selected_addon_set;
    }

    /**
     * Replaces the set reference; passing null makes later getSelected_addon_set calls return
     * null, dropping the empty-set default.
     */
    public void setSelected_addon_set(Set<tmpos_options> selected_addon_set) {
        this.selected_addon_set = selected_addon_set;
    }

    /**
     * Starts empty rather than null, so callers can add without a check. tmpos_options overrides
     * neither equals nor hashCode, so the set compares by identity: two separate option objects
     * with the same ref_id are both kept, while adding the same instance twice keeps one.
     */
    Set<tmpos_options> selected_addon_set = new HashSet<>();

    private String title ;
    private String description ;
    private String store_id ;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public int getRef_id() {
        return ref_id;
    }

    public void setRef_id(int ref_id) {
        this.ref_id = ref_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMin_selectable() {
        return min_selectable;
    }

    public void setMin_selectable(int min_selectable) {
        this.min_selectable = min_selectable;
    }

    public int getMax_selectable() {
        return max_selectable;
    }

    public void setMax_selectable(int max_selectable) {
        this.max_selectable = max_selectable;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getItem_ref_ids() {
        return item_ref_ids;
    }

    public void setItem_ref_ids(String item_ref_ids) {
        this.item_ref_ids = item_ref_ids;
    }

    private int min_selectable, max_selectable ,active;

    private String item_ref_ids;

    /**
     * Unlike the selected set, this list has no initializer and stays null until setOptions_list
     * is called, so readers must handle null.
     */
    List<tmpos_options>  options_list ;

    public List<tmpos_options> getOptions_list() {
        return options_list;
    }

    public void setOptions_list(List<tmpos_options> options_list) {
        this.options_list = options_list;
    }


    /**
     * Explicitly 0, matching the int default; nothing here updates it when the selected set or
     * list changes, so it reflects only the last setter call.
     */
    private int og_actual_selectable=0;

    public int getOg_actual_selectable() {
        return og_actual_selectable;
    }

    public void setOg_actual_selectable(int og_actual_selectable) {
        this.og_actual_selectable = og_actual_selectable;
    }

    private int is_addon;

    public int getIs_addon() {
        return is_addon;
    }

    public void setIs_addon(int is_addon) {
        this.is_addon = is_addon;
    }

        /**
         * Also null until set, and kept apart from selected_addon_set; this class does not
         * synchronize the two collections.
         */
        List<tmpos_options> selected_addon_list ;

    public List<tmpos_options> getSelected_addon_list() {
        return selected_addon_list;
    }

    public void setSelected_addon_list(List<tmpos_options> selected_addon_list) {
        this.selected_addon_list = selected_addon_list;
    }

    private String selected_optionn_name ;

    public String getSelected_optionn_name() {
        return selected_optionn_name;
    }

    public void setSelected_optionn_name(String selected_optionn_name) {
        this.selected_optionn_name = selected_optionn_name;
    }

    private float sale_price;

    public float getSale_price() {
        return sale_price;
    }

    public void setSale_price(float sale_price) {
        this.sale_price = sale_price;
    }



    public float getTax_per() {
        return tax_per;
    }

    public void setTax_per(float tax_per) {
        this.tax_per = tax_per;
    }

    public float getTax_value() {
        return tax_value;
    }

    public void setTax_value(float tax_value) {
        this.tax_value = tax_value;
    }

    public int getTax_method() {
        return tax_method;
    }

    public void setTax_method(int tax_method) {
        this.tax_method = tax_method;
    }

    private float itemsub_total;

    public float getItemsub_total() {
        return itemsub_total;
    }

    public void setItemsub_total(float itemsub_total) {
        this.itemsub_total = itemsub_total;
    }

    /**
     * Defaults to 1 rather than 0, and is a float, so fractional quantities can be stored.
     */
    private float qty = 1;

    public float getQty() {
        return qty;
    }

    public void setQty(float qty) {
        this.qty = qty;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public int getIs_devidable() {
        return is_devidable;
    }

    public void setIs_devidable(int is_devidable) {
        this.is_devidable = is_devidable;
    }

    public int getOption_ref_id() {
        return option_ref_id;
    }

    public void setOption_ref_id(int option_ref_id) {
        this.option_ref_id = option_ref_id;
    }

    public int getTax_discount_method() {
        return tax_discount_method;
    }

    public void setTax_discount_method(int tax_discount_method) {
        this.tax_discount_method = tax_discount_method;
    }

    /**
     * Holds instances of this same class and starts empty, so groups can nest; Java serialization
     * writes a shared or cyclic reference here once rather than repeating it.
     */
    List<tmpos_option_groups> final_filter_optiongroup_list =  new ArrayList<>();

    public List<tmpos_option_groups> getFinal_filter_optiongroup_list() {
        return final_filter_optiongroup_list;
    }

    public void setFinal_filter_optiongroup_list(List<tmpos_option_groups> final_filter_optiongroup_list) {
        this.final_filter_optiongroup_list = final_filter_optiongroup_list;
    }
}
