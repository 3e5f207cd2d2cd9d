/*
 * Serializable bean for a modifier option that holds both stored catalogue data and selection
 * state. Catalogue values such as title, price, min, max, extra, free and the has_* flags come
 * from setters. The fields check, selected, qty, type and option_type are primitives that start at
 * false or 0. A modifier can also carry its own list of TMpos_Modifier_Variant entries. No method
 * computes anything, and every value is read back exactly as it was stored.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.List;

public class TMpos_Modifiers implements Serializable {
    /**
     * The list has no initialiser, so getMpos_modifier_variants returns null until the setter
     * runs. Serialising this object also needs the assigned list implementation to be
     * Serializable; ArrayList is, and so is TMpos_Modifier_Variant.
     */
    List<TMpos_Modifier_Variant> mpos_modifier_variants;

    public List<TMpos_Modifier_Variant> getMpos_modifier_variants() {
        return mpos_modifier_variants;
    }

    public void setMpos_modifier_variants(List<TMpos_Modifier_Variant> mpos_modifier_variants) {
        this.mpos_modifier_variants = mpos_modifier_variants;
    }

    /**
     * defaultQty and default_selected_qty are separate boxed fields with their own accessors, so
     * setting one leaves the other null.
     */
    private Integer defaultQty;
     public Integer getDefaultQty() {
          return defaultQty;
     }
     public void setDefaultQty(Integer defaultQty) {
          this.defaultQty = defaultQty;
     }

    private String alternative_title;
    public String getAlternative_title() {
        return alternative_title;
    }
    public void setAlternative_title(String alternative_title) {
        this.alternative_title = alternative_title;
    }

    /**
     * isCheck and getCheck both read this one field and return the same value; setCheck is the
     * only method that writes it.
     */
    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    /**
     * type starts at 0 and, as a primitive int, can never be null, unlike the boxed catalogue
     * fields further down.
     */
    private int type = 0;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    private String modGrp;
    public String getModGrp() {
        return modGrp;
    }

    /**
     * option_type has no initialiser, but as an int field it still defaults to 0.
     */
    private int option_type;

    public int getOption_type() {
        return option_type;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    public void setModGrp(String modGrp) {
        this.modGrp = modGrp;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
     /**
      * selected is a primitive int starting at 0, and nothing here limits it by min or max.
      */
     private int selected =0;
    public int getSelected() {
        return selected;
    }

    public Integer getDefault_selected_qty() {
        return default_selected_qty;
    }

    private Integer default_selected_qty;
    public void setDefault_selected_qty(Integer default_selected_qty) {
        this.default_selected_qty = default_selected_qty;
    }
    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * id is a boxed Integer and unique_id is a String; each stays null until set, and neither
     * depends on the other.
     */
    private Integer id;


    private String unique_id;
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    private String tmpos_id;
    private String store_id;
    private Integer menu_id;
    private Integer group_id;
    private Integer item_id;
    private String short_code;
    private String title;
    private String subtitle;
    /**
     * price and extra are boxed Floats that are null until set, so adding them needs null checks
     * to avoid a NullPointerException on unboxing.
     */
    private Float price;
    private String description;
    /**
     * min and max can both be null, and no code here checks that min does not exceed max.
     */
    private Integer min;
    private Integer max;
    private Float extra;
    private Integer free;
    /**
     * The has_* flags and default_selected are Integers rather than booleans, so a missing value
     * reads as null, not false.
     */
    private Integer has_variants;
    private Integer has_customisation;
    private Integer has_nested_mg;
    private Integer default_selected;
    private Integer status;
    private Integer rank;
    private String tags;
    private String assets;

    public String getTmpos_id() {
        return tmpos_id;
    }

    public void setTmpos_id(String tmpos_id) {
        this.tmpos_id = tmpos_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    /**
     * The getter appears above the qty field, which Java allows because field order does not
     * matter; qty starts at 0.
     */
    public int getQty() {
        return qty;
    }

     private int qty =0;

    public void setQty(int qty) {
        this.qty = qty;
    }
    /**
     * extra_details is kept as a raw String, and nothing in this class parses it.
     */
    private String extra_details;
    private String sku;


    public Integer getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(Integer menu_id) {
        this.menu_id = menu_id;
    }

    public Integer getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Integer group_id) {
        this.group_id = group_id;
    }

    public Integer getItem_id() {
        return item_id;
    }

    public void setItem_id(Integer item_id) {
        this.item_id = item_id;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }
    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }
    public Float getExtra() {
        return extra;
    }

    public void setExtra(Float extra) {
        this.extra = extra;
    }
    public Integer getFree() {
        return free;
    }

    public void setFree(Integer free) {
        this.free = free;
    }
    public Integer getHas_variants() {
        return has_variants;
    }

    public void setHas_variants(Integer has_variants) {
        this.has_variants = has_variants;
    }
    public Integer getHas_customisation() {
        return has_customisation;
    }

    public void setHas_customisation(Integer has_customisation) {
        this.has_customisation = has_customisation;
    }
    public Integer getHas_nested_mg() {
        return has_nested_mg;
    }

    public void setHas_nested_mg(Integer has_nested_mg) {
        this.has_nested_mg = has_nested_mg;
    }
    public Integer getDefault_selected() {
        return default_selected;
    }

    public void setDefault_selected(Integer default_selected) {
        this.default_selected = default_selected;
    }
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
    public String getAssets() {
        return assets;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public String getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(String extra_details) {
        this.extra_details = extra_details;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }


}
