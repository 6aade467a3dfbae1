package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

import io.dcloud.UNI3203B04.adapter.ActViewPagerAdapter;

/**
 * The two tabs of IntroMainActivity (meets, signed-up customers), one fragment per page.
 */
public class IntroMainVpAdapter extends ActViewPagerAdapter {
    public IntroMainVpAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
