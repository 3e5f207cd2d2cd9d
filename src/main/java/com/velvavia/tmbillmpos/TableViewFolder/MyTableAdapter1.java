/*
 * Gives the table library one holder class for cells, column headers and row headers alike; only
 * the layout and text view id differ, so one helper inflates all three. Binding writes the model's
 * text, or an empty string for a null model, so a reused holder never keeps a stale value.
 */
package com.velvavia.tmbillmpos.TableViewFolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.velvavia.R;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.CellModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.ColumnHeaderModel;
import com.velvavia.tmbillmpos.TableViewFolder.tableview_models.RowHeaderModel;

/**
 * Table adapter showing each cell's value as text, with text column and row headers. MyTableAdapter
 * and MyTableAdapter2 fill it from their report models.
 */
public class MyTableAdapter1 extends AbstractTableAdapter<ColumnHeaderModel, RowHeaderModel, CellModel> {

    /**
     * Context every layout is inflated from. It is fixed at construction and shared with
     * subclasses.
     */
    protected final Context mContext;

    public MyTableAdapter1(Context context) {
        this.mContext = context;
    }

    /**
     * The text view is looked up once here, not on every bind. If textId is absent from the
     * layout, text is null and binding throws NullPointerException.
     */
    static class TextViewHolder extends AbstractViewHolder {
        final TextView text;

        TextViewHolder(View itemView, int textId) {
            super(itemView);
            text = itemView.findViewById(textId);
        }
    }

    /**
     * Inflates unattached because the RecyclerView adds holder views itself, and attaching here
     * would give the view a parent twice.
     */
    private AbstractViewHolder holder(ViewGroup parent, int layout, int textId) {
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new TextViewHolder(view, textId);
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateCellViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holder(parent, R.layout.tableview_cell_layout, R.id.cell_data);
    }

    /**
     * String.valueOf turns any data into text: 12.5f shows 12.5, a null model shows nothing, and a
     * model whose data is null shows the word null.
     */
    @Override
    public void onBindCellViewHolder(@NonNull AbstractViewHolder holder, @Nullable CellModel cellItemModel, int columnPosition, int rowPosition) {
        ((TextViewHolder) holder).text.setText(cellItemModel == null ? "" : String.valueOf(cellItemModel.getData()));
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holder(parent, R.layout.tableview_column_header_layout, R.id.column_header_textView);
    }

    /**
     * The cast always succeeds, because every holder this adapter creates comes from the helper as
     * a TextViewHolder.
     */
    @Override
    public void onBindColumnHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable ColumnHeaderModel columnHeaderItemModel, int columnPosition) {
        ((TextViewHolder) holder).text.setText(columnHeaderItemModel == null ? "" : columnHeaderItemModel.getData());
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holder(parent, R.layout.tableview_row_header_layout, R.id.row_header_textview);
    }

    @Override
    public void onBindRowHeaderViewHolder(@NonNull AbstractViewHolder holder, @Nullable RowHeaderModel rowHeaderItemModel, int rowPosition) {
        ((TextViewHolder) holder).text.setText(rowHeaderItemModel == null ? "" : rowHeaderItemModel.getData());
    }

    /**
     * Nothing is bound to the corner, so it shows whatever the layout itself holds.
     */
    @NonNull
    @Override
    public View onCreateCornerView(@NonNull ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.tableview_corner_layout, parent, false);
    }
}
