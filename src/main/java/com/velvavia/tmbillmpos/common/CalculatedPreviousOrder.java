/*
 * Holds the results of recalculating an earlier order: the grand total, the recalculated
 * order-level tax, an additional amount, a combined charge string and the list of order charges.
 * It only stores and returns values; no calculation happens here. The numbers start at 0 and the
 * string starts empty, while the charge list stays null until setOrderChargesList is called.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;

import java.util.List;

public class CalculatedPreviousOrder {

    private double grandTotal=0,order_level_recalculated_tax=0,additional_amount=0;
    private String all_charge_string="";
    private List<tmpos_order_charges>orderChargesList;

    public List<tmpos_order_charges> getOrderChargesList() {
        return orderChargesList;
    }

    public void setOrderChargesList(List<tmpos_order_charges> orderChargesList) {
        this.orderChargesList = orderChargesList;
    }

    public double getAdditional_amount() {
        return additional_amount;
    }

    public void setAdditional_amount(double additional_amount) {
        this.additional_amount = additional_amount;
    }

    public String getAll_charge_string() {
        return all_charge_string;
    }

    public void setAll_charge_string(String all_charge_string) {
        this.all_charge_string = all_charge_string;
    }

    public double getOrder_level_recalculated_tax() {
        return order_level_recalculated_tax;
    }

    public void setOrder_level_recalculated_tax(double order_level_recalculated_tax) {
        this.order_level_recalculated_tax = order_level_recalculated_tax;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }
}
