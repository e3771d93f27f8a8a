/*
 * Shows an ordered list of file paths for merging and lets the user reorder rows by dragging. Each
 * row shows only the last part of its path. MergeDragCallback reports moves through onItemMove,
 * which changes fileNames in place. Because the constructor keeps the caller's list by reference,
 * the caller sees the new order.
 */
package app.audiolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.merge.MergeDragCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MergeDragCallback.ItemMoveListener {
    public ArrayList<String> fileNames;
    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FileNameViewHolder) holder).titleView.setText(new File(fileNames.get(position)).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with the parent but not attached to it, so it gets the
        // RecyclerView's layout params.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_row, viewGroup, false);
        return new FileNameAdapter.FileNameViewHolder(viewInflate);
    }

    public FileNameAdapter(Context context, ArrayList<String> fileNames) {
        this.fileNames = fileNames;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    // A dragged row swaps places with its neighbour, in the list the merge command is built from
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The data must change before notifyItemMoved, so a rebind during the move reads the new
        // order.
        Collections.swap(fileNames, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public class FileNameViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleView;

        public FileNameViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = view.findViewById(R.id.txtTitle);
        }
    }
}
