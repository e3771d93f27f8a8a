package db;

import android.view.View;

/** Receives a tap on a list row: its adapter position and the row's view. */
public interface ItemClickListener {
    void onItemClick(int position, View view);
}
