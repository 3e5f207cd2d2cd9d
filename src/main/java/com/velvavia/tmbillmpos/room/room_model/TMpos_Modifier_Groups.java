/*
 * Holds one modifier group with its settings and, optionally, the modifiers in it. Each field has
 * a plain getter and setter with no checks, so any value, null included, is stored and returned as
 * given. Implementing Serializable lets a group and its modifier list be passed as one object,
 * which needs every list element to be serializable too.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;
import java.util.List;

/**
 * A modifier group of a menu item, one row of TMpos_Modifier_Groups; mpos_modifiers
 * holds its modifiers once they are loaded and is no column.
 */
public class TMpos_Modifier_Groups implements Serializable {

    /**
     * uniqId and id are separate fields; nothing here ties one to the other, so callers must set
     * each themselves.
     */
    private Integer uniqId;
    private Integer id;
    private String tmpos_id;
    private String store_id;
    private Integer menu_id;
    private String title;
    private String subtitle;
    private String description;
    /**
     * min and max are boxed and never checked against each other, so a group can hold a min
     * greater than its max, or either one null.
     */
    private Integer min;
    private Integer max;
    /**
     * type, status, rank and the other Integer fields below stay null until set, so unboxing one
     * into an int throws NullPointerException.
     */
    private Integer type;
    private Integer status;
    private Integer rank;
    private Integer coc;
    private Integer visible_for_coc;
    private String tags;
    private String extra_details;
    private String alternative_title;
    private Integer enable_for_print;

    /**
     * Null until setMpos_modifiers is called, so readers must allow for a group whose modifiers
     * were never loaded.
     */
    private List<TMpos_Modifiers> mpos_modifiers;

    /**
     * Leaves every field null; values come only through the setters.
     */
    public TMpos_Modifier_Groups() {
    }

    public Integer getUniqId() {
        return uniqId;
    }

    public void setUniqId(Integer uniqId) {
        this.uniqId = uniqId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public Integer getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(Integer menu_id) {
        this.menu_id = menu_id;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public Integer getCoc() {
        return coc;
    }

    public void setCoc(Integer coc) {
        this.coc = coc;
    }

    public Integer getVisible_for_coc() {
        return visible_for_coc;
    }

    public void setVisible_for_coc(Integer visible_for_coc) {
        this.visible_for_coc = visible_for_coc;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getExtra_details() {
        return extra_details;
    }

    public void setExtra_details(String extra_details) {
        this.extra_details = extra_details;
    }

    public String getAlternative_title() {
        return alternative_title;
    }

    public void setAlternative_title(String alternative_title) {
        this.alternative_title = alternative_title;
    }

    public Integer getEnable_for_print() {
        return enable_for_print;
    }

    public void setEnable_for_print(Integer enable_for_print) {
        this.enable_for_print = enable_for_print;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this group.
     */
    public List<TMpos_Modifiers> getMpos_modifiers() {
        return mpos_modifiers;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here.
     */
    public void setMpos_modifiers(List<TMpos_Modifiers> mpos_modifiers) {
        this.mpos_modifiers = mpos_modifiers;
    }
}
