/*
 * Carries a list of ItemVModel objects as one event; the list reference passed in is stored and
 * returned as is, not copied.
 */
package com.velvavia.tmbillmpos.Event;

import com.velvavia.tmbillmpos.viewModel.ItemVModel;

import java.util.ArrayList;

public class MessageEvent {

    ArrayList<ItemVModel> finalist;
    public MessageEvent(ArrayList<ItemVModel> finalist) {
        this.finalist = finalist;
    }

    public ArrayList<ItemVModel> getFinalist() {
        return finalist;
    }

    public void setFinalist(ArrayList<ItemVModel> finalist) {
        this.finalist = finalist;
    }
}
