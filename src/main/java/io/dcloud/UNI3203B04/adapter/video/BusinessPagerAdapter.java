package io.dcloud.UNI3203B04.adapter.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

import io.dcloud.UNI3203B04.adapter.ProjectFragmentAdapter;

/** One page per video (VideoPlayFrament), titled by the video's title. */
public class BusinessPagerAdapter extends ProjectFragmentAdapter {
    public BusinessPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
