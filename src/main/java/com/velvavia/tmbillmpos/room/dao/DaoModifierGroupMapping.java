/*
 * Declares insert, read-all and delete-all operations on TMpos_Modifier_Groups_Mapping rows,
 * implemented by DaoModifierGroupMapping_Impl.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups_Mapping;

import java.util.List;

public interface DaoModifierGroupMapping {
    public Long insertModifierVariantsGroup(TMpos_Modifier_Groups_Mapping tmpos_charges);
    public List<TMpos_Modifier_Groups_Mapping> fetchAllCharges();
    public void deleteAllModifierGroupMapping();
}
