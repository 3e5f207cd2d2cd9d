/*
 * Declares the data access calls for virtual delivery charges: insert one row, and delete or list
 * the rows for a table id.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;

import java.util.List;

public interface DaoAccessVirtualDeliveryCharges {
    Long  insertVirtualCharges(tmpos_virtual_delivery_charges virtual_charges);

     void  deleteVirtualChargesForTable(int table_id);

     List<tmpos_virtual_delivery_charges>  getVirtualChargesForTable(int table_id);

}
