/*
 * Wraps a single ItemVModel as an event object, holding the reference given to the constructor or
 * setter.
 */
package com.velvavia.tmbillmpos.Event;

import com.velvavia.tmbillmpos.viewModel.ItemVModel;

public class MessageEvent1 {

    ItemVModel itemVModel;

    public MessageEvent1(ItemVModel itemVModel) {
        this.itemVModel = itemVModel;
    }

    public ItemVModel getItemVModel() {
        return itemVModel;
    }

    public void setItemVModel(ItemVModel itemVModel) {
        this.itemVModel = itemVModel;
    }
}
