/*
 * Lets rows of the merge list be reordered by vertical drag through ItemTouchHelper, passing each
 * move to an ItemMoveListener. When a drag ends the row's elevation and offset are reset and its
 * background becomes the after_move drawable.
 */
package com.music.editor.audioeditor.merge;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.music.editor.audioeditor.R;

import app.audiolist.FileNameAdapter;

public class MergeDragCallback extends ItemTouchHelper.Callback {


   public final ItemMoveListener adapter;

   public interface ItemMoveListener {
      // Moves the row at fromPosition to toPosition
      void onItemMove(int fromPosition, int toPosition);
   }

   public MergeDragCallback(ItemMoveListener adapter) {
      this.adapter = adapter;

   }

   // Restores the dragged row once the drag ends and marks it as moved.
   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

      View itemView = viewHolder.itemView;

      // ItemTouchHelper keeps a lifted row's resting elevation under this tag; super.clearView is
      // not called, so elevation, tag and translations are reset here by hand.
      final Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
      if (originalElevation instanceof Float) {
         itemView.setElevation((Float) originalElevation);
      }

      itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
      itemView.setTranslationX(0f);
      itemView.setTranslationY(0f);
      if (viewHolder instanceof FileNameAdapter.FileNameViewHolder) {
         FileNameAdapter.FileNameViewHolder holder = (FileNameAdapter.FileNameViewHolder) viewHolder;
         // Reaching the context needs the listener to be a FileNameAdapter.
         Context context = ((FileNameAdapter) adapter).context;
         holder.itemView.setBackground(context.getDrawable(R.drawable.after_move));
      }
   }

   // Rows are dragged up and down; swiping is off
   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      // Returning true tells ItemTouchHelper the move happened, so dragging row 0 past rows 1 and
      // 2 gives onItemMove(0, 1) then onItemMove(1, 2).
      adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
      return true;
   }

   /**
    * Not reached, as getMovementFlags allows no swipe directions.
    */
   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }
}
