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
   }

   public MergeDragCallback(ItemMoveListener adapter) {
      this.adapter = adapter;

   }

   // Restores the dragged row once the drag ends and marks it as moved.
   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

      View itemView = viewHolder.itemView;

      final Object originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation);
      if (originalElevation instanceof Float) {
         itemView.setElevation((Float) originalElevation);
      }

      itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
      itemView.setTranslationX(0f);
      itemView.setTranslationY(0f);
      if (viewHolder instanceof FileNameAdapter.FileNameViewHolder) {
         FileNameAdapter.FileNameViewHolder holder = (FileNameAdapter.FileNameViewHolder) viewHolder;
         Context context = ((FileNameAdapter) adapter).context;
         holder.itemLayout.setBackground(context.getDrawable(R.drawable.after_move));
      }
   }


}
