// Stand-in for androidx.viewpager's PagerAdapter (not served as a usable jar): the pages of a ViewPager. The
// subclass makes each page in instantiateItem (adding its view to the container) and takes it away in destroyItem.
// The app's one pager adapter never changes its pages once shown, so there is no notifyDataSetChanged here.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
