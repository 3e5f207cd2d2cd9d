/*
 * Declares storage for the options and add-ons chosen on order items: inserting one row, and
 * reading them back by order item id.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.model.Option;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_item_option_addon;

import java.util.List;

public interface DaoAccessOrderAddOn {
    Long insertoptionandaddon(tmpos_order_item_option_addon tmpos_order_item_option_addon);

    List<tmpos_order_item_option_addon>fetchAllOrderOptionlist(int oitmId);


    List<Option> getOtionforReduce(int id);

}
