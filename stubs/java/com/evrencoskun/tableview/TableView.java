// Stands in for evrencoskun TableView 0.8.9's com.evrencoskun.tableview.TableView (not served by Maven Central).
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

/**
 * A scrollable table: a first row of column headers after a corner view, then one row per row
 * header with its cells, each view made and filled by the adapter. Columns take the width of
 * their widest view.
 */
public class TableView extends ScrollView {

    /**
     * Unlike the library's TableView, a FrameLayout of RecyclerViews whose column and row headers
     * stay pinned while the cells scroll, this stub puts every view in one TableLayout inside two
     * scroll views, so the headers scroll away with the cells.
     */
    private final TableLayout table;
    private AbstractTableAdapter<?, ?, ?> adapter;
    private ITableViewListener listener;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        table = new TableLayout(context);
        horizontal.addView(table);
        addView(horizontal);
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        showItems();
    }

    public void setTableViewListener(ITableViewListener listener) {
        this.listener = listener;
    }

    /** Rebuilds the rows from the adapter's items. */
    public void showItems() {
        table.removeAllViews();
        if (adapter != null) {
            fill(adapter);
        }
    }

    /**
     * Every view is created and bound again on each showItems call and none is recycled, whereas
     * the library binds only the views that are visible.
     */
    private <CH, RH, C> void fill(AbstractTableAdapter<CH, RH, C> a) {
        TableRow header = new TableRow(getContext());
        View corner = a.onCreateCornerView(header);
        header.addView(corner != null ? corner : new View(getContext()));
        List<CH> columns = a.getColumnHeaderItems();
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder h = a.onCreateColumnHeaderViewHolder(header, a.getColumnHeaderItemViewType(c));
            a.onBindColumnHeaderViewHolder(h, columns.get(c), c);
            header.addView(h.itemView);
            listen(h, c, -1);
        }
        table.addView(header);
        List<RH> rowHeaders = a.getRowHeaderItems();
        List<List<C>> cells = a.getCellItems();
        for (int r = 0; r < Math.max(rowHeaders.size(), cells.size()); r++) {
            TableRow row = new TableRow(getContext());
            if (r < rowHeaders.size()) {
                AbstractViewHolder h = a.onCreateRowHeaderViewHolder(row, a.getRowHeaderItemViewType(r));
                a.onBindRowHeaderViewHolder(h, rowHeaders.get(r), r);
                row.addView(h.itemView);
                listen(h, -1, r);
            } else {
                row.addView(new View(getContext()));
            }
            List<C> rowCells = r < cells.size() ? cells.get(r) : null;
            for (int c = 0; rowCells != null && c < rowCells.size(); c++) {
                AbstractViewHolder h = a.onCreateCellViewHolder(row, a.getCellItemViewType(c));
                a.onBindCellViewHolder(h, rowCells.get(c), c, r);
                row.addView(h.itemView);
                listen(h, c, r);
            }
            table.addView(row);
        }
    }

    /** column -1 marks a row header, row -1 a column header. */
    private void listen(final AbstractViewHolder h, final int column, final int row) {
        h.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (row < 0) {
                    listener.onColumnHeaderClicked(h, column);
                } else if (column < 0) {
                    listener.onRowHeaderClicked(h, row);
                } else {
                    listener.onCellClicked(h, column, row);
                }
            }
        });
        h.itemView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener == null) {
                    return false;
                }
                if (row < 0) {
                    listener.onColumnHeaderLongPressed(h, column);
                } else if (column < 0) {
                    listener.onRowHeaderLongPressed(h, row);
                } else {
                    listener.onCellLongPressed(h, column, row);
                }
                return true;
            }
        });
    }
}
