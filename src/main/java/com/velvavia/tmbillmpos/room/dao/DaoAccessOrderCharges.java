package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;

import java.util.List;

public interface DaoAccessOrderCharges {
    List<tmpos_order_charges> fetchAllDefaultOrderCharges();

    List<tmpos_order_charges> fetchAllOrderCharges();
    List<tmpos_order_charges> fetchAllOrderChargesByOrderId(String orderId);

    /**
     * Returns a single tmpos_order_charges rather than a list, even though it sums over an order.
     */
    tmpos_order_charges fetchAllOrderChargesSumByOrderId(String orderId);

    tmpos_order_charges fetchAllOrderChargesTaxSumByOrderId(String orderId);

    Long insertOrderCharges(tmpos_order_charges order_charge);
    public List<tmpos_order_charges> getAppliedCharges(String orderId);

    public void deleteAllAdditionalCharges(String orderId);

    /**
     * Changes one charge row picked by id and order_id. value is a double and order_id is passed as
     * text.
     */
    public int UpdateChargesValue(double value, String order_id, int id);
}
