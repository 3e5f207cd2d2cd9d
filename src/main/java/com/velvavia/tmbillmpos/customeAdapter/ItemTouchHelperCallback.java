/*
 * Handles drag and swipe gestures through ItemTouchHelperExtension callbacks for a RecyclerView
 * whose adapter is FullScreenDialogFragment.MainRecyclerAdapter. Long-press drags go up or down
 * and are passed to the adapter's move. Start-direction swipes only shift each row's content view
 * sideways.
 */
package com.velvavia.tmbillmpos.customeAdapter;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velvavia.tmbillmpos.view.fragments.FullScreenDialogFragment;

public class ItemTouchHelperCallback extends ItemTouchHelperExtension.Callback {

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    // Up and down are drag directions and START is the only swipe direction, so rows cannot be
    // swiped toward END.
    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    FullScreenDialogFragment.MainRecyclerAdapter adapter = (FullScreenDialogFragment.MainRecyclerAdapter) recyclerView.getAdapter();
    // Both holders' adapter positions go to the adapter's move, and returning true tells the
    // helper that the move was accepted.
    adapter.move(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    return true;
  }


  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

  }

  @Override
  public boolean isLongPressDragEnabled() {
    return true;
  }

  @Override
  public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    // Default drawing runs only for purely vertical motion. Horizontal offsets are applied by hand
    // below by translating mViewContent.
    if(dY != 0 && dX == 0) {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    final FullScreenDialogFragment.MainRecyclerAdapter.ItemBaseViewHolder holder = (FullScreenDialogFragment.MainRecyclerAdapter.ItemBaseViewHolder) viewHolder;

    if (viewHolder instanceof FullScreenDialogFragment.MainRecyclerAdapter.ItemSwipeWithActionWidthNoSpringViewHolder) {
      // must stop at action width
      if (dX < -holder.mActionContainer.getWidth()) {
        dX = -holder.mActionContainer.getWidth();
      }
      holder.mViewContent.setTranslationX(dX);
      return;
    }


    if (viewHolder instanceof FullScreenDialogFragment.MainRecyclerAdapter.ItemBaseViewHolder) {
      holder.mViewContent.setTranslationX(dX);
      return;
    }
  }

}
