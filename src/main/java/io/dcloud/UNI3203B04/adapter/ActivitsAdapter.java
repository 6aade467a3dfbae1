package io.dcloud.UNI3203B04.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * One page per fragment, titled by the title at the same index (LocationCompleteSetActivity's tabs).
 */
public class ActivitsAdapter extends ProjectFragmentAdapter {
    public ActivitsAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
