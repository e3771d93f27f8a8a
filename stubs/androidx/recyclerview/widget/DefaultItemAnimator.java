// Stand-in for androidx.recyclerview's DefaultItemAnimator: the stand-in RecyclerView changes rows at once, so
// there is nothing to animate.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
