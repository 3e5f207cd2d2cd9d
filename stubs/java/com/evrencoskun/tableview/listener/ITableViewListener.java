// Stands in for evrencoskun TableView 0.8.9's com.evrencoskun.tableview.listener.ITableViewListener (not served by Maven Central).
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Told of taps and long presses on a TableView's cells and headers. */
public interface ITableViewListener {

    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);

    void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row);
}
