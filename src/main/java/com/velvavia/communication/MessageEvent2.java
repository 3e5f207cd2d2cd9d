/*
 * The field is package-private, so only classes in this package can read the model back out.
 */
package com.velvavia.communication;

import com.velvavia.tmbillmpos.viewModel.ItemVModel;

/**
 * Event carrying a single item view model, stored as given and possibly null.
 */
public class MessageEvent2 {

    ItemVModel itemVModel;

    public MessageEvent2(ItemVModel itemVModel) {
        this.itemVModel = itemVModel;
    }
}
