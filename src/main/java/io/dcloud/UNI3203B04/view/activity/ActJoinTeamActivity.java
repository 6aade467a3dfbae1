/*
 * Shows who has joined a team, in one of two layouts chosen by the userType stored in SpUtil. For
 * userType 1 it builds a three-page ViewPager of fragments, each given the team id, with custom
 * tab views whose title turns bold when selected, and a header button that opens
 * TeamleaderActivity. For userType 2 it hides the tabs and shows a single RecyclerView filled by
 * ActGBYPresenter, which calls back into setTeamCustomerList or setErr. Any other userType only
 * shows an error toast and leaves the screen unfilled.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActGByVpAdaper;
import io.dcloud.UNI3203B04.adapter.ActJTAllRvAdapter;
import io.dcloud.UNI3203B04.adapter.bean.ActGbyBean;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamCustomerBean;
import io.dcloud.UNI3203B04.i_view.IActGBYView;
import io.dcloud.UNI3203B04.presenter.ActGBYPresenter;
import io.dcloud.UNI3203B04.util.ActNetUtil;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.TeamleaderActivity;
import io.dcloud.UNI3203B04.view.fragment.join_team.ActJTAllFragment;
import io.dcloud.UNI3203B04.view.fragment.join_team.ActJTMyCustomerFragment;
import io.dcloud.UNI3203B04.view.fragment.join_team.ActJTTeamCustomerFragment;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;

/**
 * 加入团队
 */
public class ActJoinTeamActivity extends BaseActivity implements IActGBYView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rcv_jt_member)
    RecyclerView rcvMember;

    /**
     * Tab titles, in the same order as mFragments; both lists are handed to ActGByVpAdaper
     * together, so index i of one must match index i of the other.
     */
    private List<String> mTabList;
    private ActGByVpAdaper mAdapter;
    private ArrayList<Fragment> mFragments;
    /**
     * Read from the "team_id" extra, 0 when absent; passed as text to each fragment and to the
     * presenter, and as "taseingid" to TeamleaderActivity.
     */
    private int mTeamId;//队伍ID
    /**
     * Only read from the intent and forwarded to TeamleaderActivity; a missing extra becomes
     * false.
     */
    private Boolean toSignUpAsOf;

    private ActJTAllRvAdapter mRvAdapter;
    /**
     * Backing list handed to mRvAdapter; rows are appended in setTeamCustomerList and read by
     * position on tap, so it must stay the same list instance. It is only created in the userType
     * 2 layout.
     */
    private ArrayList<ActTeamCustomerBean> mBeanList;
    private ActGBYPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_activity_join_team);
        ButterKnife.bind(this);
        mTeamId = getIntent().getIntExtra("team_id", 0);
        toSignUpAsOf = getIntent().getBooleanExtra("toSignUpAsOf", false);
        // userType picks the layout: 1 gives the tabbed pager with the header button, 2 the single
        // member list, and the default 0 when nothing is stored falls to the error branch.
        int type = SpUtil.getInstance(this).getInt("userType", 0);
        if (type == 1) {
            tlTabs.setVisibility(View.VISIBLE);
            vpContent.setVisibility(View.VISIBLE);
            rcvMember.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            initTabs();
        } else if (type == 2) {
            tlTabs.setVisibility(View.GONE);
            vpContent.setVisibility(View.GONE);
            rcvMember.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            // initRecy must run before setListener and the request, since both use the adapter and
            // list it creates; the list is requested with type 1.
            initRecy();
            setListener();
            requestList(1);
        } else {
            ToastUtils.show("类型错误");
        }
    }

    /**
     * Creates the presenter on first use and asks it for the join-team list; mTeamId is sent as
     * text, so a missing extra sends "0". Results come back through setTeamCustomerList or setErr.
     */
    private void requestList(int type) {
        if (mPresenter == null) {
            mPresenter = new ActGBYPresenter(this);
        }
        mPresenter.getJoinTeamList(type, mTeamId + "");
    }

    /**
     * Opens the customer detail page for a tapped row only when the network is available; the
     * row's uid goes out as customerId and its id as keyId.
     */
    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (Mutils.isNetworkAvailable()) {
                    //跳转到详情
                    Intent intent = new Intent(getContext(), New2CustomerDetailActivity.class);
                    intent.putExtra("customerId", mBeanList.get(position).getUid());
                    intent.putExtra("keyId", mBeanList.get(position).getId());
                    startActivity(intent);
                } else {
                    ToastUtils.show("请检查您的网络设置");
                }
            }
        });
    }

    /**
     * Builds the vertical member list over mBeanList. The empty view is chosen once, from
     * connectivity at this moment: the no-data layout when connected, otherwise a toast plus the
     * no-network layout.
     */
    private void initRecy() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvMember.setLayoutManager(mLayoutManager);
        mRvAdapter = new ActJTAllRvAdapter(R.layout.act_item_jt, mBeanList);
        rcvMember.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvMember.getItemAnimator()).setSupportsChangeAnimations(false);
        if (ActNetUtil.isConnected(getContext())) {
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvMember);
        } else {
            io.dcloud.UNI3203B04.utils.ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvMember);
        }
    }

    /**
     * Fills three tab titles and three fragments in matching order, all created with the team id
     * and an empty second argument, then links the TabLayout to the ViewPager.
     */
    private void initTabs() {
        mTabList = new ArrayList<>();
        mTabList.add("全部");
        mTabList.add("我的客户");
        mTabList.add("团队客户");
        mFragments = new ArrayList<>();
        mFragments.add(ActJTAllFragment.getInstance(mTeamId + "", ""));
        mFragments.add(ActJTMyCustomerFragment.getInstance(mTeamId + "", ""));
        mFragments.add(ActJTTeamCustomerFragment.getInstance(mTeamId + "", ""));
        mAdapter = new ActGByVpAdaper(mFragments, mTabList, getSupportFragmentManager(), this);
        vpContent.setAdapter(mAdapter);
        vpContent.setCurrentItem(0);
        tlTabs.setupWithViewPager(vpContent);
        // setupWithViewPager creates the tabs, so custom views can only be attached after it; each
        // tab gets the view the adapter builds for its index.
        for (int i = 0; i < tlTabs.getTabCount(); i++) {
            TabLayout.Tab tab = tlTabs.getTabAt(i);
            if (null != tab) {
                View tabView = mAdapter.getTabView(i);
                tab.setCustomView(tabView);
            }
        }
        setTabChangeListener();

        // Tab 0 is already selected before the listener is added, so its title is bolded here by
        // hand; the listener handles every later change.
        View cView = tlTabs.getTabAt(0).getCustomView();
        if (null != cView && cView instanceof RelativeLayout) {
            TextView tvItemTitle = cView.findViewById(R.id.tv_tab_title);
            tvItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Bolds the selected tab's title and returns the deselected one to normal, skipping tabs whose
     * custom view is missing or not a RelativeLayout. It also wires the header button, so that
     * button only gets a click action in the userType 1 layout.
     */
    private void setTabChangeListener() {
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View cView = tab.getCustomView();
                if (null != cView && cView instanceof RelativeLayout) {
                    TextView tvItemTitle = cView.findViewById(R.id.tv_tab_title);
                    tvItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View cView = tab.getCustomView();
                if (null != cView && cView instanceof RelativeLayout) {
                    TextView tvItemTitle = cView.findViewById(R.id.tv_tab_title);
                    tvItemTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActJoinTeamActivity.this, TeamleaderActivity.class);
                intent.putExtra("taseingid", mTeamId);
                intent.putExtra("toSignUpAsOf", toSignUpAsOf);
                startActivity(intent);
            }
        });
    }

    /**
     * Bound to iv_back only; tapping it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void setList(List<ActGbyBean> mList) {

    }

    /**
     * Appends each non-empty batch to the rows already shown; a null or empty result leaves the
     * list, and its empty view, unchanged.
     */
    @Override
    public void setTeamCustomerList(List<ActTeamCustomerBean> mList) {
        if (mList != null && mList.size() > 0) {
            mBeanList.addAll(mList);
            mRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setErr(String errMsg) {
        ToastUtils.show(errMsg);
    }
}
