/*
 * Feeds the pager from the shared AppCatalog.apps rather than a list of its own, so it shows
 * whatever the response listener has added when counts are read. Each page view is its own key:
 * instantiateItem adds it to the container and returns it, isViewFromObject compares by identity,
 * and destroyItem removes it.
 */
package app.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.music.editor.audioeditor.R;
import com.music.editor.audioeditor.model.AppAddDataList;

/**
 * Pages of the "More apps" pager: the first four apps of the catalogue (the grid shows the rest),
 * each as its banner and title; a tap opens its store link.
 */
public class AppPagerAdapter extends PagerAdapter {
    /**
     * Caps the page count: with 2 apps getCount gives 2, and with 10 it gives 4.
     */
    public static final int PAGES = 4;

    /**
     * The fragment manager is not kept, because the pages are plain views.
     */
    public AppPagerAdapter(FragmentManager fragmentManager) {
    }

    @Override
    public int getCount() {
        return Math.min(PAGES, AppCatalog.apps.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position is below getCount, so it is within both the cap and the list size.
        final AppAddDataList app = AppCatalog.apps.get(position);
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.more_app_page, container, false);
        Glide.with(container.getContext()).load(app.getNative_banner()).into((ImageView) page.findViewById(R.id.app_banner));
        ((TextView) page.findViewById(R.id.app_title)).setText(app.getNative_title());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppListAdapter.openStorePage(view.getContext(), app);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
