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
     * Both fetch methods take a nullable item id and return a list of matching variants.
     */
    public List<TMpos_Modifier_Variant> fetchModifiersVariants(Integer item_id);

    public List<TMpos_Modifier_Variant> fetchModifiersVariants1(Integer item_id);
}
