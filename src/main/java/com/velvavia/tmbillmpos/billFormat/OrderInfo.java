package com.velvavia.tmbillmpos.billFormat;

import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;

import java.util.List;

/**
 * Contract used while formatting bills to build additional-charge data. The charge methods receive
 * the amount the charges apply to, the currency label, the printer size (1 for 58 mm), the order id
 * and the round-off format.
 */
public interface OrderInfo {
    GetAdditionalChargeModel giveAdditionalchargeInfo(List<tmpos_charges> charge_list, double total1, String currency, int inch, String orderId, String round_off_value);
    GetAdditionalChargeModel giveVirtualchargeInfo(List<tmpos_virtual_delivery_charges> charge_list, double total1,
                                                   String currency, int inch, String orderId, int billing_flag, String round_off_value);
     /**
      * Takes the order id and the order's billing flag; the round-off format is not used.
      */
     List<tmpos_order_charges> getOrderChargesList(String order_id,List<tmpos_charges> chargesList, int order_billing_flag, String roundoffvalue);
     String giveAdditionalOrderchargeInfo(List<tmpos_order_charges> order_charge_list,double total1,String currency,int inch,String round_off_value);
     String giveAdditionalOrderchargeInfo1(List<tmpos_order_charges> order_charge_list,String currency,String round_off_value);
    }
