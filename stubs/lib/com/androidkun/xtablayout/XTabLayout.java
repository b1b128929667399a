/*
 * Stand-in for com.androidkun.xtablayout (XTabLayout), which no registry here serves: a small working replacement
 * with only the members the app calls.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A row of tabs named by a ViewPager's page titles; a tab tap shows its page, a page change marks its tab. */
public class XTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#2E7DF6");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final LinearLayout mTabStrip;
    private int mDisplayNum;
    private ViewPager mViewPager;

    /**
     * Only page selection is followed: there is no indicator and nothing moves while a page is
     * dragged, unlike the library.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** how many tabs share the visible width */
    public void setxTabDisplayNum(int num) {
        mDisplayNum = num;
        updateTabWidths();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPageChangeListener);
        mTabStrip.removeAllViews();
        // Titles are read once, here; unlike the library's XTabLayout, no observer is put on the
        // adapter, so a later data change leaves the old tabs until this is called again.
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setMaxLines(1);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabWidths();
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (position >= 0 && position < mTabStrip.getChildCount()) {
            smoothScrollTo(mTabStrip.getChildAt(position).getLeft(), 0);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::updateTabWidths);
    }

    private void updateTabWidths() {
        int count = mTabStrip.getChildCount();
        if (mDisplayNum <= 0 || count == 0 || getWidth() == 0) {
            return;
        }
        int width = getWidth() / Math.min(mDisplayNum, count);
        for (int i = 0; i < count; i++) {
            mTabStrip.getChildAt(i).getLayoutParams().width = width;
        }
        mTabStrip.requestLayout();
    }
}
