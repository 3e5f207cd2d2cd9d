/*
 * Declares storage for TModifier_Group_Items_Mapping records: a Long-returning insert, a
 * parameterless list fetch and a delete-all.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.TModifier_Group_Items_Mapping;

import java.util.List;

public interface DaoModifierGroupItemsMapping {
    Long insertModifierGroupItemMapping(TModifier_Group_Items_Mapping mapping);

    List<TModifier_Group_Items_Mapping> getModifierGroupList();

    void deleteAllModifierGroupItemMapping();
}
