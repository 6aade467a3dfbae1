/*
 * Serves two fragments, both created along with the adapter, to a ViewPager. Page 0 is the
 * TastingFrament instance and every other position is the FreeTravelFrament instance. The page
 * count and titles come from the tabs array. The two getters hand callers the same instances that
 * getItem returns.
 */
package io.dcloud.UNI3203B04.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.dcloud.UNI3203B04.view.fragment.FreeTravelFrament;
import io.dcloud.UNI3203B04.view.fragment.TastingFrament;

/** The home tab's two lists: 品鉴会 (TastingFrament) and 自由行 (FreeTravelFrament). */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final String[] tabs;
    private final TastingFrament tastingFrament = new TastingFrament();
    private final FreeTravelFrament freeTravelFrament = new FreeTravelFrament();

    public ViewPagerAdapter(FragmentManager fm, Context context, String[] tabs) {
        super(fm);
        this.tabs = tabs;
    }

    public TastingFrament getTastingFrament() {
        return tastingFrament;
    }

    /**
     * Returns the FreeTravelFrament instance.
     */
    public FreeTravelFrament getTastingFramentone() {
        return freeTravelFrament;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the tasting page; every other position returns the free-travel instance.
        return position == 0 ? tastingFrament : freeTravelFrament;
    }

    @Override
    public int getCount() {
        // The page count follows tabs.length, not the number of fragments.
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the same index of tabs.
        return tabs[position];
    }
}
