/*
 * Reuses ViewPagerAdapter unchanged, so it shows the same two pages with titles from tabs. The
 * context argument is passed up as given.
 */
package io.dcloud.UNI3203B04.adapter.home.makeAnAppointment;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import io.dcloud.UNI3203B04.adapter.home.ViewPagerAdapter;

/** 预约考察's two lists: 品鉴会 (TastingFrament) and 自由行 (FreeTravelFrament). */
public class MakeAnAppointmentPagerAdapter extends ViewPagerAdapter {
    public MakeAnAppointmentPagerAdapter(FragmentManager fm, Context context, String[] tabs) {
        super(fm, context, tabs);
    }
}
