// Stand-in for androidx.recyclerview's ItemTouchHelper (drag to reorder only; the app swipes nothing). Attached to
// the stand-in RecyclerView, a long press on a row picks it up (its elevation is raised and the old one kept in the
// view's tag item_touch_helper_previous_elevation, as the real helper does); moving the finger past a neighbour's
// middle asks the Callback's onMove(recyclerView, dragged, target), whose work is to move the item in the adapter
// (and call notifyItemMoved); releasing calls the Callback's clearView. drag(recyclerView, from, to) does the same
// as such a gesture, one neighbour at a time, without touch events.
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    private RecyclerView.ViewHolder selected;
    private float startY;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.itemTouchHelper = null;
        }
        recyclerView = rv;
        if (rv == null) {
            return;
        }
        rv.itemTouchHelper = this;
        gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = recyclerView.findHolderUnder(e.getX(), e.getY());
                if (holder != null && canDrag(holder)) {
                    select(holder);
                    startY = e.getY();
                }
            }
        });
    }

    /**
     * Moves the row at fromPosition to toPosition of the RecyclerView this helper is attached to, as a long-press
     * drag does: picks the row up, asks the Callback's onMove for each neighbour passed, and releases it (clearView).
     * Returns false when no helper is attached to the list, the row can't be dragged or an onMove refused.
     */
    public static boolean drag(RecyclerView rv, int fromPosition, int toPosition) {
        ItemTouchHelper helper = rv.itemTouchHelper;
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(fromPosition);
        if (helper == null || holder == null || !helper.canDrag(holder)) {
            return false;
        }
        helper.select(holder);
        boolean moved = true;
        while (moved && holder.getAdapterPosition() != toPosition) {
            int step = toPosition > holder.getAdapterPosition() ? 1 : -1;
            moved = helper.moveOver(rv.findViewHolderForAdapterPosition(holder.getAdapterPosition() + step));
        }
        helper.release();
        return moved;
    }

    private boolean canDrag(RecyclerView.ViewHolder holder) {
        int flags = callback.getMovementFlags(recyclerView, holder);
        return flags >> 16 != 0;
    }

    private void select(RecyclerView.ViewHolder holder) {
        selected = holder;
        View view = holder.itemView;
        int key = elevationTagKey(recyclerView);
        if (key != 0 && view.getTag(key) == null) {
            float maxElevation = 0f;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child != view) {
                    maxElevation = Math.max(maxElevation, child.getElevation());
                }
            }
            view.setTag(key, view.getElevation());
            view.setElevation(1f + maxElevation);
        }
        if (recyclerView.getParent() != null) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /** Asks the Callback to move the dragged row over target; true when it did. */
    private boolean moveOver(RecyclerView.ViewHolder target) {
        return target != null && callback.onMove(recyclerView, selected, target);
    }

    private void release() {
        RecyclerView.ViewHolder holder = selected;
        selected = null;
        callback.clearView(recyclerView, holder);
    }

    boolean onInterceptTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return selected != null;
    }

    boolean onTouchEvent(MotionEvent event) {
        if (selected == null) {
            gestureDetector.onTouchEvent(event);
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View view = selected.itemView;
                float dy = event.getY() - startY;
                view.setTranslationY(dy);
                float middle = view.getTop() + view.getHeight() / 2f + dy;
                RecyclerView.ViewHolder next = recyclerView.findViewHolderForAdapterPosition(selected.getAdapterPosition() + 1);
                RecyclerView.ViewHolder previous = recyclerView.findViewHolderForAdapterPosition(selected.getAdapterPosition() - 1);
                RecyclerView.ViewHolder target = null;
                if (dy > 0 && next != null && middle > next.itemView.getTop() + next.itemView.getHeight() / 2f) {
                    target = next;
                } else if (dy < 0 && previous != null && middle < previous.itemView.getTop() + previous.itemView.getHeight() / 2f) {
                    target = previous;
                }
                if (target != null) {
                    int oldTop = view.getTop();
                    int shift = target.itemView.getTop() - oldTop;
                    if (moveOver(target)) {
                        // The row now lies at the target's place: keep it under the finger.
                        startY += shift;
                        view.setTranslationY(event.getY() - startY);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    static int elevationTagKey(RecyclerView rv) {
        return rv.getResources().getIdentifier("item_touch_helper_previous_elevation", "id", rv.getContext().getPackageName());
    }

    /**
     * What the app decides about a drag. The app's one Callback decides all of these (onSwiped too, though nothing
     * is swiped here), so they are abstract.
     */
    public abstract static class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return dragFlags << 16 | swipeFlags;
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public abstract void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }
}
