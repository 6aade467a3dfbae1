/*
 * Activity page with two tabs. Tapping a tab label switches a NoScrollViewPager between a
 * SignUpFragment page and a DealDoneFragment page, and changes the label colours to mark the
 * selected tab. Views are injected by ButterKnife in initView and released in onDestroyView.
 * newInstance stores two strings as fragment arguments, and onCreate reads them back.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActViewPagerAdapter;
import io.dcloud.UNI3203B04.i_view.IActView;
import io.dcloud.UNI3203B04.view.customer_view.NoScrollViewPager;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class ActivitiesFragment extends BaseFragment implements IActView {

    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_deal_done)
    TextView tvDealDone;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    Unbinder unbinder;
    private List<Fragment> mFragments;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public ActivitiesFragment() {
    }

    /**
     * The parameters go in the arguments Bundle because the framework keeps arguments when it
     * recreates the fragment.
     */
    public static ActivitiesFragment newInstance(String param1, String param2) {
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView(View view) {
        // Binding must come before initVp, because vp is only set by the binding.
        unbinder = ButterKnife.bind(this, view);
        initVp();
    }

    /**
     * 装配 ViewPager
     */
    private void initVp() {
        mFragments = new ArrayList<>();
        // The insertion order fixes the page indices: 0 is sign-up and 1 is deal-done, matching
        // the indices used in onViewClicked.
        mFragments.add(SignUpFragment.getInstance("", ""));
        mFragments.add(DealDoneFragment.getInstance("", ""));
        // The child fragment manager keeps the pages nested under this fragment's lifecycle.
        ActViewPagerAdapter viewPagerAdapter = new ActViewPagerAdapter(getChildFragmentManager(), mFragments);
        vp.setAdapter(viewPagerAdapter);
        // Page 0 is shown first. The label colours are not set here, so they start as defined in
        // the layout.
        vp.setCurrentItem(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer points to it.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null if initView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_sign_up, R.id.tv_deal_done, R.id.vp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_up:
                changeTextColor(1);
                // mFragments stays null until initVp has run, so the tab switch is skipped before
                // then.
                if (mFragments != null) {
                    vp.setCurrentItem(0);
                }
                break;
            case R.id.tv_deal_done:
                changeTextColor(2);
                if (mFragments != null) {
                    vp.setCurrentItem(1);
                }
                break;
            // The pager is also wired to this handler, but a click on it does nothing.
            case R.id.vp:
                break;
        }
    }

    /**
     * 改变字体颜色
     */
    private void changeTextColor(int type) {
        // Type 1 makes sign-up dark and deal-done grey, and type 2 reverses them. Any other value
        // leaves both colours unchanged.
        if (type == 1) {
            tvSignUp.setTextColor(Color.parseColor("#2f2f2f"));
            tvDealDone.setTextColor(Color.parseColor("#9e9e9e"));
        } else if (type == 2) {
            tvSignUp.setTextColor(Color.parseColor("#9e9e9e"));
            tvDealDone.setTextColor(Color.parseColor("#2f2f2f"));
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_activities;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    /**
     * Callback type for the host. The mListener reference is cleared in onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
