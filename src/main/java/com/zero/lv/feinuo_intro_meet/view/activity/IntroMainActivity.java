/*
 * Hosts the two-tab main screen: a pager with a meeting fragment at index 0 and a customer
 * fragment at index 1. Two bottom text tabs switch the pages and recolour themselves, swapping
 * their top icons. onCreate also copies the uid, user type, app id and host address from the
 * launching intent into the CommonUtil singleton, and uses a built-in host when none is given.
 * User type 1 shows the plus button that opens the publish screen and sets 40dp tab margins. Type
 * 2 hides the button and widens the margins to 80dp. Any other type leaves the layout as inflated.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.IntroMainVpAdapter;
import com.zero.lv.feinuo_intro_meet.utils.AppUtil;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.ScreenUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;
import com.zero.lv.feinuo_intro_meet.view.customer_view.NoScrollViewPager;
import com.zero.lv.feinuo_intro_meet.view.fragment.IntroCustomerFragment;
import com.zero.lv.feinuo_intro_meet.view.fragment.IntroMeetingFragment;

import java.util.ArrayList;

/**
 * 总裁主测界面  处理uid问题
 */
public class IntroMainActivity extends BaseActivity {

    @BindView(R.id.tv_meeting)
    TextView tvMeeting;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;

    private Unbinder bind;
    /**
     * Holds the pager pages in tab order. The tab handlers use the index of each page.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * These launch parameters are -1 for a missing int extra and null for a missing string extra.
     */
    private int mUid;
    private int mUserType;
    private String mWxAppId;
    private String mHostUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_main);

        bind = ButterKnife.bind(this);

        initVp();

        AppUtil.addActivityToMap(this, "IntroMainActivity");

        mUid = getIntent().getIntExtra("uid", -1);
        mUserType = getIntent().getIntExtra("userType", -1);
        mWxAppId = getIntent().getStringExtra("wx_appid");
        mHostUrl = getIntent().getStringExtra("host_url");

        CommonUtil.getInstance().setmUid(mUid);
        CommonUtil.getInstance().setmUserType(mUserType);
        CommonUtil.getInstance().setmWxAppid(mWxAppId);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and either
        // case falls back to the default host.
        if (TextUtils.isEmpty(mHostUrl)) {
            CommonUtil.getInstance().setmHostUrl("http://web.host.example/app");
        } else {
            CommonUtil.getInstance().setmHostUrl(mHostUrl);
        }

        // Example: userType 1 calls hideOrShowPlusIfEmployee(VISIBLE, 40). userType 2 passes GONE
        // and 80. A missing extra gives -1, which matches neither branch, so the plus icon and the
        // margins stay as the layout defines them.
        if (mUserType == 1) {//总裁
            hideOrShowPlusIfEmployee(View.VISIBLE, 40);
        } else if (mUserType == 2) {//员工
            hideOrShowPlusIfEmployee(View.GONE, 80);
        }
    }

    /**
     * Only View.GONE and View.VISIBLE are acted on; any other value, such as INVISIBLE, changes
     * nothing. The margin is given in dp, converted to px, and applied as the customer tab's right
     * margin and the meeting tab's left margin. The casts need both tabs to sit directly in a
     * RelativeLayout, or they throw ClassCastException.
     */
    private void hideOrShowPlusIfEmployee(int type, int margin) {
        if (type == View.GONE || type == View.VISIBLE) {
            ivPlus.setVisibility(type);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tvCustomer.getLayoutParams();
            params1.rightMargin = ScreenUtils.dpToPxInt(this, margin);
            // Setting the params again makes the view request a new layout. Changing the margin
            // field alone would not do that.
            tvCustomer.setLayoutParams(params1);

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvMeeting.getLayoutParams();
            params2.leftMargin = ScreenUtils.dpToPxInt(this, margin);
            tvMeeting.setLayoutParams(params2);
        }
    }

    /**
     * 初始化ViewPager，默认显示会议页
     */
    private void initVp() {
        mFragments = new ArrayList<>();
        // The add order fixes the indices, 0 for meetings and 1 for customers, which
        // chooseIntroMeet and chooseCustomer compare against.
        mFragments.add(IntroMeetingFragment.getInstance("", ""));
        mFragments.add(IntroCustomerFragment.getInstance("", ""));

        IntroMainVpAdapter introMainVpAdapter = new IntroMainVpAdapter(getSupportFragmentManager(), mFragments);
        vpContent.setAdapter(introMainVpAdapter);
        vpContent.setCurrentItem(0);
    }

    @OnClick({R.id.tv_meeting, R.id.tv_customer, R.id.iv_plus})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_meeting) {
            chooseIntroMeet();
        } else if (view.getId() == R.id.tv_customer) {
            chooseCustomer();
        } else if (view.getId() == R.id.iv_plus) {
            goPublish();
        }
    }

    private void goPublish() {
        Intent intent = new Intent(this, IntroPublishMeetingActivity.class);
        startActivity(intent);
    }

    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds exists from API 17, and the annotation
     * declares that level to lint for this method.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void chooseCustomer() {
        // The early return keeps a tap on the tab that is already active from switching the page
        // and restyling it again.
        if (vpContent.getCurrentItem() == 1) {
            return;
        }
        vpContent.setCurrentItem(1);
        // The selected tab gets the red colour and red icon, and the other tab gets gray. Icons go
        // in the top slot, above the text.
        tvCustomer.setTextColor(getResources().getColor(R.color.i_d90036));
        tvCustomer.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this,R.mipmap.icon_customer_red), null, null);
        tvMeeting.setTextColor(getResources().getColor(R.color.i_ca));
        tvMeeting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this,R.mipmap.icon_intro_meet_gray), null, null);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void chooseIntroMeet() {
        // This mirrors chooseCustomer for index 0: it returns at once if the meeting page is
        // already showing.
        if (vpContent.getCurrentItem() == 0) {
            return;
        }
        vpContent.setCurrentItem(0);
        tvMeeting.setTextColor(getResources().getColor(R.color.i_d90036));
        tvMeeting.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this,R.mipmap.icon_intro_meet_red), null, null);
        tvCustomer.setTextColor(getResources().getColor(R.color.i_ca));
        tvCustomer.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ContextCompat.getDrawable(this,R.mipmap.icon_customer_gray), null, null);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate stopped before binding.
        if (bind != null) {
            bind.unbind();
        }
    }

}
