/*
 * Opens a confirmation dialog when a creation row's delete button is tapped. Each tap builds a new
 * untitled, non-cancelable Dialog from the delete_dialog layout. It wires No to a
 * DialogDismissListener and Yes to a ConfirmDeleteListener for the same adapter and holder, then
 * shows the dialog.
 */
package app.audiolist;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.music.editor.audioeditor.R;

import app.callbacks.DialogDismissListener;

public final class DeleteDialogListener implements View.OnClickListener {
    public final CreationListAdapter adapter;
    public final CreationListAdapter.CreationViewHolder holder;

    public DeleteDialogListener(CreationListAdapter creationListAdapter, CreationListAdapter.CreationViewHolder creationViewHolder) {
        this.adapter = creationListAdapter;
        this.holder = creationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        final Dialog dialog = new Dialog(adapter.context, R.style.Theme_Dialog_delete);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog, so it ends only through No or
        // Yes.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_dialog);
        // Transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView noButton = dialog.findViewById(R.id.no_textview);
        TextView yesButton = dialog.findViewById(R.id.yes_textview);
        noButton.setOnClickListener(new DialogDismissListener(dialog, 1));
        yesButton.setOnClickListener(new ConfirmDeleteListener(adapter, holder, dialog));
        dialog.show();
    }
}
