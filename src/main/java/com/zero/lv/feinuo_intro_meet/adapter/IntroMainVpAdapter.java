package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The two tabs of IntroMainActivity (meets, signed-up customers), one fragment per page.
 */
public class IntroMainVpAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;

    public IntroMainVpAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
