/*
 * Builds a row of text tabs with icons above the text from a list of entries, and tracks one
 * selected index. Each tab's click handler compares its position with mCurrentTab, updates the
 * selection and calls the listener. updateTabSelection then restyles every child from the matching
 * entry.
 */
package uni3203b04.dcloud.io.basis.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import uni3203b04.dcloud.io.basis.view.tablayout.listener.CustomTabEntity;
import uni3203b04.dcloud.io.basis.view.tablayout.listener.OnTabSelectListener;

/**
 * 不依赖 ViewPager 的 tab 栏：tabs of equal width in one row, built from setTabData. A tap on
 * another tab selects it and calls onTabSelect; a tap on the current tab calls onTabReselect.
 * Keeping a ViewPager in step is left to the caller (setCurrentTab from its page listener).
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Package-wide, so SlidingTabLayout styles its tabs the same way.
     */
    static final int COLOR_SELECTED = Color.parseColor("#333333");
    static final int COLOR_UNSELECTED = Color.parseColor("#999999");
    static final float TEXT_SIZE_SP = 15;

    /**
     * Child view i is built from entry i, and updateTabSelection relies on that pairing.
     */
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    /**
     * Kept across setTabData calls.
     */
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(mTabEntitys.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            // Each click handler captures its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, e.g. 360px among 4 tabs gives 90px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Example: tab 3 was current and the new data has 2 entries, so tab 0 is selected; with
        // empty data the index stays 0 and there are no tabs to style.
        if (mCurrentTab >= mTabEntitys.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection(mCurrentTab);
    }

    /**
     * Calls no listener, and an index outside the tabs leaves every tab unselected.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            // A null typeface with a style picks the default family in bold or normal.
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            CustomTabEntity entity = mTabEntitys.get(i);
            // An icon of 0 puts no drawable above the text.
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
