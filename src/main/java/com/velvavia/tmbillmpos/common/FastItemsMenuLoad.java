/*
 * Keeps the loaded menu items, order types, item prices, adapter item list and an open waiter call
 * in static fields, so one copy is shared by the whole process and survives between screens. The
 * setters store the list passed in rather than copying it. The clear methods empty whichever list
 * is currently stored in place, so a list that a caller handed to a setter is emptied by a later
 * clear call.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.model.OpenWaiterCall;
import com.velvavia.tmbillmpos.room.room_model.Tmpos_Item_Prices;
import com.velvavia.tmbillmpos.room.room_model.tmpos_menu_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_type;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.util.ArrayList;
import java.util.List;

public class FastItemsMenuLoad {

    /**
     * Each list starts as an empty ArrayList, so the getters return non-null until a setter is
     * given null.
     */
    public static List<tmpos_menu_child> itemMenuList = new ArrayList<>();
    public static List<tmpos_order_type> tmpos_order_types = new ArrayList<>();
    public static List<Tmpos_Item_Prices> tmpos_item_prices = new ArrayList<>();

    public static ArrayList<ItemVModel> itemListForAdapter = new ArrayList<>();
    /**
     * Starts null until setWaiterCall is called, and none of the clear methods touch it.
     */
    private static OpenWaiterCall waiterCall;

    public static List<tmpos_menu_child> getItemMenuList() {
        return itemMenuList;
    }

    public static void setItemMenuList(List<tmpos_menu_child> itemMenuList) {

        FastItemsMenuLoad.itemMenuList = new ArrayList<>();
        FastItemsMenuLoad.itemMenuList = itemMenuList;
    }

    public static void setTmpos_order_types(List<tmpos_order_type> orderTypes) {
        tmpos_order_types = orderTypes;
    }

    public static List<tmpos_order_type> getOrderTypes() {
        return tmpos_order_types;
    }

    public static void setTmpos_item_prices(List<Tmpos_Item_Prices> itemPrices) {
        tmpos_item_prices = itemPrices;
    }

    public static List<Tmpos_Item_Prices> getTmpos_item_prices() {
        return tmpos_item_prices;
    }

    public static ArrayList<ItemVModel> getItemListForAdapter() {
        return itemListForAdapter;
    }

    public static void setItemListForAdapter(ArrayList<ItemVModel> itemListForAdapter) {
        FastItemsMenuLoad.itemListForAdapter = new ArrayList<>();
        FastItemsMenuLoad.itemListForAdapter = itemListForAdapter;
    }

    public static void clearList(){

        itemMenuList.clear();
        itemListForAdapter.clear();
    }

    public static void clearOrderType(){
        tmpos_order_types.clear();
    }

    public static void clearItemPrices(){
        tmpos_item_prices.clear();
    }

    public static OpenWaiterCall getWaiterCall() {
        return waiterCall;
    }

    public static void setWaiterCall(OpenWaiterCall waiterCall) {
        FastItemsMenuLoad.waiterCall = waiterCall;
    }

}
