package io.dcloud.UNI3203B04.adapter.home.makeAnAppointment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.dcloud.UNI3203B04.view.fragment.FreeTravelFrament;
import io.dcloud.UNI3203B04.view.fragment.TastingFrament;

/** 预约考察's two lists: 品鉴会 (TastingFrament) and 自由行 (FreeTravelFrament). */
public class MakeAnAppointmentPagerAdapter extends FragmentPagerAdapter {
    private final String[] tabs;
    private final TastingFrament tastingFrament = new TastingFrament();
    private final FreeTravelFrament freeTravelFrament = new FreeTravelFrament();

    public MakeAnAppointmentPagerAdapter(FragmentManager fm, Context context, String[] tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? tastingFrament : freeTravelFrament;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
