/*
 * Holds the results of charge calculation for a bill: three lists of charge records, a printable
 * string of all charges and their total, as returned by the OrderInfo charge methods. It has only
 * getters and setters, so each field is null, or 0.0 for the total, until a caller sets it.
 */
package com.velvavia.tmbillmpos.billFormat;

import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;

import java.util.List;

public class GetAdditionalChargeModel {
    /**
     * Package-private like the other two lists, so code in this package can read them directly;
     * the setters store the given list reference, not a copy, so later edits to that list show
     * here.
     */
    List<tmpos_charges> newchargelist;
    List<tmpos_virtual_delivery_charges> newVirtualChargeLIst;
    List<tmpos_order_charges> OrderChargesList;
    private String all_charges_string;
    private double total_additional_charge;

    public double getTotal_additional_charge() {
        return total_additional_charge;
    }

    public void setTotal_additional_charge(double total_additional_charge) {
        this.total_additional_charge = total_additional_charge;
    }

    public List<tmpos_charges> getNewchargelist() {
        return newchargelist;
    }

    public void setNewchargelist(List<tmpos_charges> newchargelist) {
        this.newchargelist = newchargelist;
    }

    public String getAll_charges_string() {
        return all_charges_string;
    }

    public void setAll_charges_string(String all_charges_string) {
        this.all_charges_string = all_charges_string;
    }

    public List<tmpos_virtual_delivery_charges> getNewVirtualChargeLIst() {
        return newVirtualChargeLIst;
    }

    public void setNewVirtualChargeLIst(List<tmpos_virtual_delivery_charges> newVirtualChargeLIst){
        this.newVirtualChargeLIst = newVirtualChargeLIst;
    }

    public List<tmpos_order_charges> getOrderChargesList() {
        return OrderChargesList;
    }

    public void setOrderChargesList(List<tmpos_order_charges> orderChargesList) {
        OrderChargesList = orderChargesList;
    }
}
