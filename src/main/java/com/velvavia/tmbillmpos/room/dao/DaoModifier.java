/*
 * Declares a Long-returning insert, a list fetch taking an Integer, and a delete-all for
 * TMpos_Modifiers records.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.TMpos_Modifiers;

import java.util.List;

public interface DaoModifier {
    Long insertCharges(TMpos_Modifiers modifiers);


    List<TMpos_Modifiers> fetchModifiers(Integer id);

    void deleteAllModifier();

}
