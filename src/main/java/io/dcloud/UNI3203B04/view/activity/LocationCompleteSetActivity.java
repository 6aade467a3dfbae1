/*
 * Shows the location amenities screen as swipeable tabs, one tab per amenity group passed in by
 * the launching screen. The group list and the starting tab index are read from the intent, turned
 * into tab titles, and then one LocationCompleteSetFragment per title is placed in a ViewPager
 * bound to a SlidingTabLayout. The onCreate steps must run in order: data before titles, and
 * titles and views before the pager is built.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActivitsAdapter;
import io.dcloud.UNI3203B04.request.entity.Selectzonebit;
import io.dcloud.UNI3203B04.request.presenter.ProjectDetailsPresenter;
import io.dcloud.UNI3203B04.view.ProjectDetailsBase;
import io.dcloud.UNI3203B04.view.fragment.details.LocationCompleteSetFragment;

import java.util.ArrayList;
import java.util.Iterator;

import uni3203b04.dcloud.io.basis.view.tablayout.SlidingTabLayout;
import uni3203b04.dcloud.io.basis.view.tablayout.listener.OnTabSelectListener;
import uni3203b04.dcloud.io.basis.view.tablayout.utils.ViewFindUtils;

/**
 * 区位配套
 */

public class LocationCompleteSetActivity extends ProjectDetailsBase implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ViewPager mVp;
    private SlidingTabLayout mTab;
    private String[] mTitles;
    private View mDecorView;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ProjectDetailsPresenter projectDetailsPresenter;
    /**
     * Amenity groups from the intent; initialization pairs title i with element i of this list.
     */
    ArrayList<Selectzonebit> selectzonebits;
    /**
     * Tab to show first; 0 when the intent carries no "position" extra.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_complete_set);
        projectDetailsPresenter = new ProjectDetailsPresenter(this, this);
        // Must run before selectzonebit and initialization, which both read the fields it fills.
        getdata();
        selectzonebit(selectzonebits);
        assignViews();
        initialization();
    }
    private void getdata() {
        selectzonebits = (ArrayList<Selectzonebit>) getIntent().getSerializableExtra("selectzonebits");
        position = (int) getIntent().getIntExtra("position",0);
    }
    /**
     * Maps each group's type code to a fixed title: 1 natural, 2 cultural, 3 transport, 4 medical,
     * 5 commercial and 6 education. Titles are written in list order, so a list with types 3 and 1
     * gives titles transport then natural. If the list is null, mTitles is left unset.
     */
    @Override
    public void selectzonebit(ArrayList<Selectzonebit> selectzonebits) {
        if (selectzonebits != null) {
            this.selectzonebits=selectzonebits;
            Iterator<Selectzonebit> iterator = selectzonebits.iterator();
            // The array is sized to the whole list. i advances only when a type matches a case, so
            // any other type code gets no title and leaves an unfilled slot at the end.
            mTitles=new String[selectzonebits.size()];
            int i = 0;
            while (iterator.hasNext()) {
               switch (iterator.next().getType()){
                    case 1:
                        mTitles[i++]="自然";
                        break;
                   case 2:
                       mTitles[i++]="人文";
                       break;
                   case 3:
                       mTitles[i++]="交通";
                       break;
                   case 4:
                       mTitles[i++]="医疗";
                       break;
                   case 5:
                       mTitles[i++]="商业";
                       break;
                   case 6:
                       mTitles[i++]="教育";
                       break;
                }
            }
        }
    }
    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);;
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("区位配套");
        mDecorView = getWindow().getDecorView();
        // The tab strip and pager are looked up from the window's decor view, which holds the
        // inflated layout.
        mTab = ViewFindUtils.find(mDecorView, R.id.ctl_tab);
        mVp = ViewFindUtils.find(mDecorView, R.id.vp);
    }
    // init data
    private void initialization() {
        // mTitles.length sets the number of tabs, with one fragment built for each title from the
        // group at the same index.
        for (int i= 0; i < mTitles.length; i++) {
            mFragments.add(new LocationCompleteSetFragment(selectzonebits.get(i)));
        }

        ActivitsAdapter mAdapter = new ActivitsAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mVp.setAdapter(mAdapter);
        mTab.setViewPager(mVp);
        // Uses the index from the intent, so the screen opens on the tab the caller chose.
        mTab.setCurrentTab(position);
        // A tab tap moves the pager to that page; tapping the current tab again does nothing.
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    @Override
    public void onClick(View view) {
        // Taps that FastClickUtils reports as too quick after the last one are dropped, so the
        // screen cannot be finished twice.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
