/*
 * Declares storage for TMpos_Modifier_Groups: a Long-returning insert, a list fetch taking an
 * Integer, a parameterless list fetch and a delete-all.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifier_Groups;

import java.util.List;

public interface DaoModifierGroup {
    Long insertModifierGroup(TMpos_Modifier_Groups modifiers);


    List<TMpos_Modifier_Groups> fetchModifiersGroup(Integer id);

    void deleteAllModifierGroup();

    List<TMpos_Modifier_Groups> fetchAllCharges();
}
