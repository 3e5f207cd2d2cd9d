/*
 * Implements every tap and long-press callback of the table library by writing one debug log line
 * with the position. Nothing else happens, so taps never change the table, its data or its
 * selection. Columns are logged as x and rows as y.
 */
package com.velvavia.tmbillmpos.TableViewFolder;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;

/**
 * Logs taps on the report tables.
 */
public class MyTableViewListener implements ITableViewListener {

    /**
     * Tag is the simple class name, so log lines can be filtered as MyTableViewListener.
     */
    private static final String LOG_TAG = MyTableViewListener.class.getSimpleName();

    private final TableView mTableView;

    public MyTableViewListener(TableView tableView) {
        this.mTableView = tableView;
    }

    /**
     * Position arrives as column then row. For example, column 2, row 5 logs x= 2 y= 5.
     */
    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        Log.d(LOG_TAG, "onCellClicked has been clicked for x= " + column + " y= " + row);
    }


    /**
     * Long presses are logged the same way as taps; only the method name in the message differs.
     */
    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
        Log.d(LOG_TAG, "onCellLongPressed has been clicked for x= " + column + " y= " + row);
    }

    /**
     * Column header events carry only a column index, logged as x.
     */
    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {
        Log.d(LOG_TAG, "onColumnHeaderClicked has been clicked for x= " + column);
    }


    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int column) {
        Log.d(LOG_TAG, "onColumnHeaderLongPressed has been clicked for x= " + column);
    }

    /**
     * Row header events carry only a row index, logged as y.
     */
    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
        Log.d(LOG_TAG, "onRowHeaderClicked has been clicked for y= " + row);
    }


    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
        Log.d(LOG_TAG, "onRowHeaderLongPressed has been clicked for y= " + row);
    }
}
