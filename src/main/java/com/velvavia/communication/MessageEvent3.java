/*
 * Same content as MessageEvent2 but a separate type, and only this package can read the field.
 */
package com.velvavia.communication;

import com.velvavia.tmbillmpos.viewModel.ItemVModel;

/**
 * Event carrying a single item view model, stored as given and possibly null.
 */
public class MessageEvent3 {

    ItemVModel itemVModel;

    public MessageEvent3(ItemVModel itemVModel) {
        this.itemVModel = itemVModel;
    }
}
