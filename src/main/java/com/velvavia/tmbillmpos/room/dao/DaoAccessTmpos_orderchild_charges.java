/*
 * Declares an insert for item-level order charges and two lookups of charges by order id and item
 * id, both passed as Strings.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;

import java.util.List;

public interface DaoAccessTmpos_orderchild_charges {

    Long insertItemLevelcharges(tmpos_orderchild_charges tmposorderchildcharges);


    List<tmpos_orderchild_charges> fetchItemCharges(String oid, String item_id);

    /**
     * Has the same parameters as fetchItemCharges, but the method name points to a broader result.
     */
    List<tmpos_orderchild_charges> fetchAllItemCharges(String oid, String item_id);
}
