// Stand-in for DotsIndicator's DotsIndicator (the library is not on Maven Central): a row of round dots, one per
// page of the ViewPager given to setViewPager, the current page's dot wider and darker; it follows page changes.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots use fixed sizes and greys, ignore the layout's dot attributes and change only when a page
 * is selected, unlike the library, which reads dotsColor, dotsSize and dotsSpacing and animates
 * the dot while scrolling.
 */
public class DotsIndicator extends LinearLayout {
    private ViewPager viewPager;
    private final int dotSize;

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        dotSize = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        refreshDots();
    }

    private void refreshDots() {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            boolean current = i == viewPager.getCurrentItem();
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(dotSize / 2f);
            dot.setColor(current ? Color.DKGRAY : Color.LTGRAY);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(current ? dotSize * 2 : dotSize, dotSize);
            params.setMargins(dotSize / 2, 0, dotSize / 2, 0);
            addView(view, params);
        }
    }
}
