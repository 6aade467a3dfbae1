/*
 * Gives a pager one page per fragment of the given list, in its order, with no page titles.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages without titles: one page per fragment of the list, in its order.
 */
public class ActViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list itself is kept; if it changes, the pager must be told with
     * notifyDataSetChanged.
     */
    private List<Fragment> fragmentList;

    public ActViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
