/*
 * Serializable bean that links a modifier_id to a modifier_group_id for a store and tmpos_id, read
 * and written only through plain accessors with no checks.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class TMpos_Modifier_Groups_Mapping implements Serializable {
    private Integer id;
    /**
     * idService is kept apart from id, and the two setters are independent, so setting one never
     * changes the other.
     */
    private Integer idService;
    private String tmpos_id;
    private String store_id;
    private Integer modifier_id;

    /**
     * Both modifier ids are boxed Integers that stay null until set, so unboxing them needs a null
     * check first.
     */
    private Integer modifier_group_id;

    public Integer getId() {
        return id;
    }

    public Integer getIdService() {
        return idService;
    }

    public void setIdService(Integer idService) {
        this.idService = idService;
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

    public Integer getModifier_id() {
        return modifier_id;
    }

    public void setModifier_id(Integer modifier_id) {
        this.modifier_id = modifier_id;
    }

    public Integer getModifier_group_id() {
        return modifier_group_id;
    }

    public void setModifier_group_id(Integer modifier_group_id) {
        this.modifier_group_id = modifier_group_id;
    }
}
