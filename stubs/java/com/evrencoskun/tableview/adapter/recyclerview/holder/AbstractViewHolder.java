// Stands in for evrencoskun TableView 0.8.9's com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder (not served by Maven Central).
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the view of one cell or header of a TableView. */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    /**
     * The library's holder also has selection-state methods, which this stub lacks.
     */
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
