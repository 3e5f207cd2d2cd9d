/*
 * Wraps an ItemTouchHelper built from the given Callback and forwards attaching and drag start to
 * it. The nested Callback changes only the swipe threshold and leaves the rest to subclasses.
 */
package com.velvavia.tmbillmpos.customeAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder and swipe to reveal a row's actions. A row whose holder is an Extension counts
 * as swiped once it has slid by its action width; the row is then left open (its content drawn
 * by the callback's onChildDraw) until it is bound again.
 */
public class ItemTouchHelperExtension {

    private final ItemTouchHelper mItemTouchHelper;

    public ItemTouchHelperExtension(Callback callback) {
        mItemTouchHelper = new ItemTouchHelper(callback);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            int width = viewHolder.itemView.getWidth();
            if (viewHolder instanceof Extension && width > 0) {
                // The threshold is the action width divided by the row width, as a fraction of the
                // row.
                return ((Extension) viewHolder).getActionWidth() / width;
            }
            // Holders that are not Extension, and rows not laid out yet (width 0), fall back to
            // ItemTouchHelper's default threshold; this also avoids dividing by zero.
            return super.getSwipeThreshold(viewHolder);
        }
    }
}
