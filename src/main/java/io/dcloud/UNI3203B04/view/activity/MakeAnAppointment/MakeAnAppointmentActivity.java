/*
 * Hosts the appointment screen as two tabs, each backed by a page from
 * MakeAnAppointmentPagerAdapter in a ViewPager. MyTabLayout builds the tab views. Page swipes move
 * the tab through TabLayoutOnPageChangeListener, and MyTabLayout.setTabSelectedsStyle links tab
 * selection to the pager and reports the chosen index into tabposition. The activity is registered
 * with makeAnAppointmentManager from onCreate until onDestroy.
 */
package io.dcloud.UNI3203B04.view.activity.MakeAnAppointment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.home.makeAnAppointment.MakeAnAppointmentPagerAdapter;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;
import io.dcloud.UNI3203B04.widget.MyTabLayout;

/**
 * 预约考察
 */
public class MakeAnAppointmentActivity extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;

    /**
     * These are result codes. SelectProjectActivity returns MarsProject together with the chosen
     * project.
     */
    public static final int Mars = 321;
    public static final int MarsProject = 322;

    private ImageView mIvRight;
    private TextView mTvTitle;
    private TextView mTvRight;

    private TabLayout mToolbarTab;
    private ViewPager mMainVpContainer;
    MakeAnAppointmentPagerAdapter vpAdapter;

    /**
     * These labels go both to the tab views, which are added in array order, and to the pager
     * adapter.
     */
    String[] tabs = {"品鉴会", "自由行"};
    private int tabposition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_an_appointment);
        assignViews();

        MyApplication.getInstance().makeAnAppointmentManager.addActivity(this);

    }


    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);

        mTvTitle.setText("预约考察");
        mIvBack.setOnClickListener(this);

        mToolbarTab = (TabLayout) findViewById(R.id.toolbar_tab);
        mMainVpContainer = (ViewPager) findViewById(R.id.main_vp_container);


        MyTabLayout.addView(this, mToolbarTab, tabs[0]);
        MyTabLayout.addView(this, mToolbarTab, tabs[1]);
        vpAdapter = new MakeAnAppointmentPagerAdapter(getSupportFragmentManager(), this, tabs);
        mMainVpContainer.setAdapter(vpAdapter);
        // Keeps the selected tab in step when the user swipes between pages.
        mMainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mToolbarTab));
        MyTabLayout.setTabSelectedsStyle(this, mToolbarTab, mMainVpContainer, new MyTabLayout.ITabLayout() {
            @Override
            public void getPosition(int position) {
                tabposition=position;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().makeAnAppointmentManager.removeActivity(this);
    }
}
