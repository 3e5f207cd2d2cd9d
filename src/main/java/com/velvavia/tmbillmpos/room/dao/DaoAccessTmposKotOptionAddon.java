/*
 * Declares access to option and addon rows linked to a KOT item. Insert, fetch, a quantity
 * recalculation, and inclusive and exclusive tax totals are all keyed by the KOT item id.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_option_addon_items;

import java.util.List;

public interface DaoAccessTmposKotOptionAddon {
    List<tmpos_kot_option_addon_items> fetchAllKOTOptionlist(int kot_items_id);


    Long insertKotOptionAddonItems(tmpos_kot_option_addon_items tmposKotOptionAddOnItem);

    /**
     * Recalculates the option rows for a KOT item from a new quantity.
     */
    int updateOptionCalculations(int kot_item_id,float updated_qty);

    int updateOptionCalculationsForInclusiveTax(int kot_item_id);

    int updateOptionCalculationsForExclusivTax(int kot_item_id);
}
