/*
 * Keeps a scrolling row of text tabs and a ViewPager on the same page. setViewPager must run
 * first: it rebuilds the tabs, moves the page listener to the new pager and styles the current
 * page. Tab clicks move the pager, and the page listener restyles the tabs when the page changes.
 * Each restyle then posts a scroll that centres the selected tab.
 */
package uni3203b04.dcloud.io.basis.view.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uni3203b04.dcloud.io.basis.view.tablayout.listener.OnTabSelectListener;

/**
 * 与 ViewPager 联动的可滑动 tab 栏。One tab per page, titled from the given titles or the
 * adapter's getPageTitle. Tapping a tab moves the pager and calls onTabSelect (onTabReselect for
 * the current tab); swiping the pager moves the selection. Tabs share the width when they fit and
 * scroll sideways when they do not.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Space on each side of a tab's text, turned into pixels in setViewPager.
     */
    private static final int TAB_PADDING_DP = 12;

    /**
     * The scroll view's only child, which holds all the tabs.
     */
    private final LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;

    /**
     * Follows page changes made by swipes, tab clicks or code.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the view's width when the tabs are narrower, so
        // the weights share the spare room; wider tabs keep their own width and scroll.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Titles come from the adapter's getPageTitle.
     */
    public void setViewPager(ViewPager vp) {
        // The adapter must already be set, and its count fixes the number of tabs.
        PagerAdapter adapter = vp.getAdapter();
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title gives a tab with empty text.
            titles[i] = title == null ? null : title.toString();
        }
        setViewPager(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // Detaching from the old pager stops it from driving this bar, and keeps a repeated call
        // on the same pager from adding the listener twice.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(mPageListener);
        mTabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_PADDING_DP,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonTabLayout.TEXT_SIZE_SP);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared with the pager rather than a stored index, so swipes keep this test
                    // current.
                    if (mViewPager.getCurrentItem() != position) {
                        // No restyle is needed here: the page listener does it when the page
                        // changes.
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Weight 1 with WRAP_CONTENT adds an equal share of the spare width to each tab's own
            // width, so tabs with longer text stay wider.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection(mViewPager.getCurrentItem());
    }

    /**
     * Moves the pager to the page; the selection follows through the page listener.
     */
    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
        // Also restyles directly, because the page listener does not fire when the page is already
        // current.
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * An index with no tab unselects every tab and skips the scroll.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? CommonTabLayout.COLOR_SELECTED : CommonTabLayout.COLOR_UNSELECTED);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View selectedTab = mTabsContainer.getChildAt(position);
        if (selectedTab != null) {
            // Brings the selected tab to the middle once it has been laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    // Example: a view 360px wide and a tab at left 400, 80 wide, give 400 - (360 -
                    // 80) / 2 = 260, which puts the tab's centre, 440, in the middle of the view;
                    // targets outside the scroll range are clamped.
                    smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
