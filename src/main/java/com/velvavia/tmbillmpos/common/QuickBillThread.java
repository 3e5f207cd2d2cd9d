/*
 * Holds a map of integer keys to ItemVModel entries through a plain getter and setter, keeping the
 * exact reference it was given.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.util.HashMap;

public class QuickBillThread {
    HashMap<Integer, ItemVModel> itemVModelHashMap1;

    public HashMap<Integer, ItemVModel> getItemVModelHashMap1() {
        return itemVModelHashMap1;
    }

    public void setItemVModelHashMap1( HashMap<Integer, ItemVModel> itemVModelHashMap1) {
        this.itemVModelHashMap1 = itemVModelHashMap1;
    }
}
