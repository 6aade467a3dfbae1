package io.dcloud.UNI3203B04.adapter.me;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import io.dcloud.UNI3203B04.adapter.ProjectFragmentAdapter;

/**
 * The pages of RankingListActivity (本周 / 本月 / 年度), one RankingListFragment each.
 */
public class RankingListFragmentAdapter extends ProjectFragmentAdapter {
    public RankingListFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }
}
