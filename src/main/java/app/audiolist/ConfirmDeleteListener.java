/*
 * Handles the Yes button of the delete dialog by asking the adapter's deleteCallback to remove the
 * row at the holder's current position, then closing the dialog.
 */
package app.audiolist;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final CreationListAdapter adapter;
    public final CreationListAdapter.CreationViewHolder holder;
    public final Dialog dialog;

    public ConfirmDeleteListener(CreationListAdapter creationListAdapter, CreationListAdapter.CreationViewHolder creationViewHolder, Dialog dialog) {
        this.adapter = creationListAdapter;
        this.holder = creationViewHolder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The position is read when Yes is tapped, not when the row was bound.
        adapter.deleteCallback.deleteAt(holder.getAdapterPosition());
        dialog.dismiss();
    }
}
