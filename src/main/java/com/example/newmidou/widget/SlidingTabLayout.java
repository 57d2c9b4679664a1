/*
 * Horizontal row of text tabs kept in step with a ViewPager. setViewPager builds one equal-width
 * tab per page title and listens to the pager; the highlight follows the pager through
 * onPageSelected rather than the tap itself. A tap first goes to the optional
 * OnTabViewClickListener. If not consumed, it either switches the pager or, on the current page,
 * reports a reselect. Tabs are built only in setViewPager, so adapter changes after it need
 * another call.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A row of tabs, one per page title of a ViewPager, that follows and switches the pager. A tap
 * first goes to the OnTabViewClickListener, which can consume it (the tab then does not switch).
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    /**
     * Index of the highlighted tab, set from the pager's current item, never from the tap
     * directly.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;
    private OnTabViewClickListener mTabViewClickListener;

    public interface OnTabViewClickListener {
        /** True consumes the tap: the tab is not switched. */
        boolean onTabClick(String title, View view);
    }

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets the weighted tabs stretch across the whole width when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Call after the pager has its adapter; with none, no tabs are built.
     */
    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        // Removed before adding, so calling setViewPager again does not register this listener
        // twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        // Rebuilds all tabs, so repeated calls replace them.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            // A null page title gives an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            tab.setOnClickListener(v -> {
                // The interceptor gets the tab's shown text; returning true stops the tap here,
                // with no switch and no reselect.
                if (mTabViewClickListener != null
                        && mTabViewClickListener.onTabClick(tab.getText().toString(), v)) {
                    return;
                }
                // setCurrentItem leads to onPageSelected, which moves the highlight and calls
                // onTabSelect; tapping the current tab calls onTabReselect instead.
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            // Width 0 with weight 1 splits the row equally, e.g. four tabs each take a quarter.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Syncs the highlight to the pager's page without firing onTabSelect.
        mCurrentTab = vp.getCurrentItem();
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setOnTabViewClickListener(OnTabViewClickListener listener) {
        mTabViewClickListener = listener;
    }

    /**
     * Marks only the tab at mCurrentTab as selected and colours it; the others get the grey
     * colour.
     */
    private void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == mCurrentTab);
            tab.setTextColor(i == mCurrentTab ? Color.parseColor("#FF6A3D") : Color.parseColor("#666666"));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reached from swipes and from tab taps alike, so both paths highlight and notify the same
        // way.
        mCurrentTab = position;
        updateTabSelection();
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
