package com.velvavia.tmbillmpos.billFormat;

import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_virtual_delivery_charges;

import java.util.List;

/**
 * Contract used while formatting bills to build additional-charge data. The charge methods receive
 * the order's assessable value, an IGST flag string, a running counter and the message text built
 * so far.
 */
public interface OrderInfo {
    GetAdditionalChargeModel giveAdditionalchargeInfo(List<tmpos_charges> chargesMasterList, double ass_value, String IGSTexist, int counter, String up_msg, String currency_label);
    GetAdditionalChargeModel giveVirtualchargeInfo(List<tmpos_virtual_delivery_charges> virtualdeliverychargeList, double ass_value,
                                                   String IGSTExist, int counter, String up_msg, int finalOCount, String currency_label);
     /**
      * Takes isPrinter as an int flag, together with the currency label used in the output.
      */
     List<tmpos_order_charges> getOrderChargesList(String order_uuid,List<tmpos_charges> newChargeList, int isPrinter, String currency_label);
     String giveAdditionalOrderchargeInfo(List<tmpos_order_charges> newordercharge,double ass_value,String IGSTExist,int counter,String up_msg);
     String giveAdditionalOrderchargeInfo1(List<tmpos_order_charges> newordercharge,String up_msgine,String msg);
    }
