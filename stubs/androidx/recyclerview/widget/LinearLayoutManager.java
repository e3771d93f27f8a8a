// Stand-in for androidx.recyclerview's LinearLayoutManager: the stand-in RecyclerView lays its rows out in one
// vertical column (the only orientation the app uses; reverseLayout false is the only value it passes).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    @Override
    int spans() {
        return 1;
    }
}
