// Stand-in for androidx.recyclerview's RecyclerView (an AAR that Maven Central does not serve as a usable jar).
// A plain working list: it makes one ViewHolder per adapter item (no recycling), binds each, and keeps the item views
// as its children in adapter order, laid out top to bottom by its LinearLayoutManager (one column) or
// GridLayoutManager (spanCount columns). It scrolls vertically by touch when the items are taller than the list.
// notifyDataSetChanged rebinds the rows and notifyItemMoved moves one, at once (no animations). An attached
// ItemTouchHelper drags rows after a long press.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    final List<ViewHolder> holders = new ArrayList<>();
    ItemTouchHelper itemTouchHelper;

    private final int touchSlop;
    private int contentHeight;
    private float downY;
    private float lastY;
    private boolean scrolling;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.recyclerViews.remove(this);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        dataSetChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    /** Rows change at once here, so the animator is not kept. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** The holder shown for the adapter position, or null. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every adapter item keeps a holder and a laid-out view here, so any position from 0 to
        // getItemCount() - 1 gives one, whether or not it is on screen; the real list gives null
        // for rows it has not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    // ---- adapter changes ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewHolder create(int position) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = ((Adapter) adapter).onCreateViewHolder(this, type);
        holder.itemViewType = type;
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        ((Adapter) adapter).onBindViewHolder(holder, position);
    }

    private void attach(ViewHolder holder, int index) {
        View view = holder.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(params)) {
            params = generateLayoutParams(params);
        }
        addView(view, index, params);
    }

    void dataSetChanged() {
        // Binds every item at once, not only the visible ones as the real list does, and reuses
        // the holder at a position only while the view type there is unchanged.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (i < holders.size() && holders.get(i).itemViewType == adapter.getItemViewType(i)) {
                bind(holders.get(i), i);
            } else {
                if (i < holders.size()) {
                    removeView(holders.remove(i).itemView);
                }
                ViewHolder holder = create(i);
                holders.add(i, holder);
                attach(holder, i);
                bind(holder, i);
            }
        }
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        requestLayout();
    }

    void itemMoved(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= holders.size() || to >= holders.size()) {
            return;
        }
        ViewHolder holder = holders.remove(from);
        holders.add(to, holder);
        // Detaching keeps a touch that is dragging this row going.
        detachViewFromParent(holder.itemView);
        attachViewToParent(holder.itemView, to, holder.itemView.getLayoutParams());
        renumber();
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
        requestLayout();
        invalidate();
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int spans = layoutManager == null ? 1 : layoutManager.spans();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int columnSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - horizontalPadding) / spans,
                widthMode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        int rowsHeight = 0;
        int rowHeight = 0;
        int rowWidth = 0;
        int maxRowWidth = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            if (child.getVisibility() == GONE || layoutManager == null) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            child.measure(getChildMeasureSpec(columnSpec, lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            lp.topMargin + lp.bottomMargin, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            rowWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (i % spans == spans - 1 || i == holders.size() - 1) {
                rowsHeight += rowHeight;
                maxRowWidth = Math.max(maxRowWidth, rowWidth);
                rowHeight = 0;
                rowWidth = 0;
            }
        }
        contentHeight = rowsHeight + getPaddingTop() + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : widthMode == MeasureSpec.AT_MOST ? Math.min(widthSize, maxRowWidth + horizontalPadding)
                : maxRowWidth + horizontalPadding;
        int height = resolveSize(contentHeight, heightSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager == null) {
            return;
        }
        int spans = layoutManager.spans();
        int column = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + (i % spans) * column + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            if (i % spans == spans - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        scrollTo(0, getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Moves the view's own scroll offset, clamped to 0 through contentHeight minus the list's
        // height; the real RecyclerView ignores scrollTo (it only logs a warning) and scrolls by
        // moving its children, leaving getScrollY at 0.
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) params) : new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    // ---- touch: vertical scrolling, and the drag of an attached ItemTouchHelper ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (itemTouchHelper != null && itemTouchHelper.onInterceptTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                scrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop && contentHeight > getHeight()) {
                    scrolling = true;
                    lastY = event.getY();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                scrolling = false;
                break;
        }
        return scrolling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemTouchHelper != null && itemTouchHelper.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    scrolling = true;
                }
                if (scrolling) {
                    scrollBy(0, (int) (lastY - event.getY()));
                    lastY = event.getY();
                }
                return true;
            // Lifting or cancelling the touch simply ends the scroll: there is no fling, unlike
            // the real list.
            default:
                scrolling = false;
                return true;
        }
    }

    /** The item whose view lies under (x, y) in this list's coordinates, or null. */
    ViewHolder findHolderUnder(float x, float y) {
        float contentY = y + getScrollY();
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            if (x >= v.getLeft() && x < v.getRight() && contentY >= v.getTop() && contentY < v.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    // ---- nested types ----

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(recyclerViews)) {
                rv.dataSetChanged();
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (RecyclerView rv : new ArrayList<>(recyclerViews)) {
                rv.itemMoved(fromPosition, toPosition);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The item's position in the adapter, or NO_POSITION. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        /** Columns per row. */
        abstract int spans();
    }

    public abstract static class ItemAnimator {
    }
}
