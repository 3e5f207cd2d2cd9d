package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Variant;

import java.util.List;

/**
 * Access to stored modifier variants, mirroring DaoModifierGroup's insert, wipe and per-item fetch
 * operations.
 */
public interface DaoModifierVariants {
    public Long insertModifierVariants(TMpos_Modifier_Variant tmpos_charges);

    public void deleteAllModifierVariants();

    /**
     * Both fetch methods take a nullable id and return a list of matching variants: the first
     * matches on the modifier id, the second on the variant's own id.
     */
    public List<TMpos_Modifier_Variant> fetchModifiersVariants(Integer mod_id);

    public List<TMpos_Modifier_Variant> fetchModifiersVariants1(Integer id);
}
