/*
 * Builds TextView tabs for a support TabLayout and restyles them when the selection changes.
 * addView adds one tab and colours it by its current state. setTabSelectedsStyle registers a
 * listener that makes the newly selected tab red and bold, greys the old one, moves the ViewPager
 * to the same index and reports that index.
 */
package io.dcloud.UNI3203B04.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.TextView;

/** Text tabs for a TabLayout: the selected one is red and bold, and selects its pager page. */
public class MyTabLayout {
    private static final int SELECTED = Color.parseColor("#E8453C");
    private static final int NORMAL = Color.parseColor("#333333");

    public interface ITabLayout {
        void getPosition(int position);
    }

    public static void addView(Context context, TabLayout tabLayout, String title) {
        TextView text = new TextView(context);
        text.setText(title);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(text);
        tabLayout.addTab(tab);
        // addTab may select a tab as it is added, as with the first tab of an empty layout;
        // styling from isSelected() covers that case.
        style(tab, tab.isSelected());
    }

    public static void setTabSelectedsStyle(Context context, TabLayout tabLayout, final ViewPager viewPager, final ITabLayout listener) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                style(tab, true);
                viewPager.setCurrentItem(tab.getPosition());
                listener.getPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                style(tab, false);
            }

            // Tapping the current tab changes neither the style nor the page.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private static void style(TabLayout.Tab tab, boolean selected) {
        // This cast needs a TextView custom view, which only tabs made by addView carry.
        TextView text = (TextView) tab.getCustomView();
        text.setTextColor(selected ? SELECTED : NORMAL);
        text.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
