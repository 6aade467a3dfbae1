package io.dcloud.UNI3203B04.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

import io.dcloud.UNI3203B04.adapter.ActViewPagerAdapter;

/** The main screen's tab pages, in the given order. */
public class HomePagerAdapter extends ActViewPagerAdapter {
    public HomePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
