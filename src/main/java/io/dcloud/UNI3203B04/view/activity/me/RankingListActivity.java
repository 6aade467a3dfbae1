/*
 * Shows the sales ranking as three tabs in a ViewPager, with one RankingListFragment per period.
 * Selecting a tab moves the pager, and swiping a page moves the tab, so both show the same index.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.RankingListFragmentAdapter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.fragment.RankingListFragment;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.view.tablayout.CommonTabLayout;
import uni3203b04.dcloud.io.basis.view.tablayout.entity.TabEntity;
import uni3203b04.dcloud.io.basis.view.tablayout.listener.CustomTabEntity;
import uni3203b04.dcloud.io.basis.view.tablayout.listener.OnTabSelectListener;

public class RankingListActivity extends BaseActivity implements View.OnClickListener {

    private View viewBack;
    private TextView actionbarTitle;

    private CommonTabLayout mTab;
    private ViewPager mVp;

    /**
     * mTitles and mTitlesId are parallel arrays: tab i shows mTitles[i] and its fragment is built
     * with mTitlesId[i], so both must keep the same length and order.
     */
    private String[] mTitles = {"本周", "本月", "年度"};
    private String[] mTitlesId = {"1", "2", "3"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private List<Fragment> list;
    /**
     * Holds only the last fragment created in the loop; the pages themselves live in list.
     */
    private RankingListFragment rankingListFragment;
    private RankingListFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activit_ranking_list);
        initViews();
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("销量排行榜");

        mTab = findViewById(R.id.ctl_tab);
        mVp = findViewById(R.id.vp);

        list = new ArrayList<>();

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        for (int i = 0; i < mTitlesId.length; i++) {
            rankingListFragment = new RankingListFragment(mTitlesId[i]);
            list.add(rankingListFragment);
        }
        mTab.setTabData(mTabEntities);
        mTab.setCurrentTab(0);

        adapter = new RankingListFragmentAdapter(getSupportFragmentManager(), mTitles, list);
        mVp.setAdapter(adapter);
        // With three pages, a limit of list.size() keeps every fragment alive, so switching tabs
        // does not rebuild them.
        mVp.setOffscreenPageLimit(list.size());

        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors swipes onto the tab bar; onTabSelect does the reverse.
                mTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.view_back_icon) {
            finish();
        }
    }

}
