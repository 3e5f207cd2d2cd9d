/*
 * Immutable. The text is fixed at construction and getData returns it unchanged.
 */
package com.velvavia.tmbillmpos.TableViewFolder.tableview_models;

/**
 * A column header's text.
 */
public class ColumnHeaderModel {

    private final String mData;

    public ColumnHeaderModel(String data) {
        this.mData = data;
    }

    public String getData() {
        return mData;
    }
}
