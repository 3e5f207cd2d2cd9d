/*
 * Immutable. Only the value has a getter, which MyTableAdapter1 turns into text with
 * String.valueOf.
 */
package com.velvavia.tmbillmpos.TableViewFolder.tableview_models;

/**
 * One table cell: its id ("column-row") and the value shown.
 */
public class CellModel {

    private final String mId;
    private final Object mData;

    public CellModel(String id, Object data) {
        this.mId = id;
        this.mData = data;
    }

    public Object getData() {
        return mData;
    }
}
