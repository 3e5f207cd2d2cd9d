/*
 * Immutable. The text is set once at construction and read whenever a row header is bound.
 */
package com.velvavia.tmbillmpos.TableViewFolder.tableview_models;

/**
 * A row header's text.
 */
public class RowHeaderModel {

    private final String mData;

    public RowHeaderModel(String data) {
        this.mData = data;
    }

    public String getData() {
        return mData;
    }
}
