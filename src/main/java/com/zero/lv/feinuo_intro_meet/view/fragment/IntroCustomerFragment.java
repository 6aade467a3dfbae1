/*
 * Shows sign-up customers grouped into expandable rows, fetched page by page through
 * IntroSignUpCustomerPresenter, which answers through setSuc or setError. The isRefresh and
 * isLoadMore flags record which request is pending, so the callback knows whether to clear the
 * rows, which spinner to stop and whether to step the page back on failure. Tapping a group row
 * toggles a nested RecyclerView that is built from that group's customers each time it opens, and
 * tapping a nested customer opens its detail screen. Nested lists that have been toggled are
 * remembered, so a pull-to-refresh or EventBus flag 300 can collapse them before page 1 is
 * reloaded.
 */
package com.zero.lv.feinuo_intro_meet.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zero.lv.feinuo_intro_meet.adapter.IntroCustomerRvAdapter;
import com.zero.lv.feinuo_intro_meet.adapter.IntroMeetCustomerRvAdapter;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerBean;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetCustomerBean;
import com.zero.lv.feinuo_intro_meet.i_view.ICustomerView;
import com.zero.lv.feinuo_intro_meet.i_view.ISignUpCustomerView;
import com.zero.lv.feinuo_intro_meet.presenter.IntroSignUpCustomerPresenter;
import com.zero.lv.feinuo_intro_meet.utils.ActNetUtil;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseFragment;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroCustomerDetailActivity;

import io.dcloud.UNI3203B04.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推介会-报名客户分类展示fragment
 */
public class IntroCustomerFragment extends BaseFragment implements ICustomerView,
        IntroCustomerRvAdapter.OnCustomerClickListener, ISignUpCustomerView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_customer)
    RecyclerView rcvCustomer;
    @BindView(R.id.sfl_refresh)
    SmartRefreshLayout sflRefresh;

    /**
     * Backs mRvAdapter directly, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<IntroCustomerBean> mBeanList;
    private IntroCustomerRvAdapter mRvAdapter;
    private IntroSignUpCustomerPresenter mPresenter;
    /**
     * Page index starting at 1. It goes back to 1 on refresh, rises before each load-more and
     * drops again if that load fails.
     */
    private int mCurPage = 1;
    /**
     * Set just before a page-1 reload, and cleared by setSuc or setError once the answer arrives.
     */
    private boolean isRefresh;
    /**
     * Set just before a next-page request, and cleared by setSuc or setError once the answer
     * arrives.
     */
    private boolean isLoadMore;
    /**
     * Nested customer lists that were tapped at least once; being a Set, a row tapped again and
     * again is stored only once.
     */
    private Set<RecyclerView>rcvList;
    Unbinder unbinder;


    /**
     * Needs at least two strings, because params[0] and params[1] are stored under the two
     * argument keys.
     */
    public static IntroCustomerFragment getInstance(@Nullable String... params) {
        IntroCustomerFragment fragment = new IntroCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, params[0]);
        bundle.putString(ARG_PARAM2, params[1]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return com.zero.lv.feinuo_intro_meet.R.layout.i_frag_intro_customer;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {}

    @Override
    protected void initView(View view) {
        // The adapter must exist before setListener attaches its item click, and the views must
        // exist before the refresh layout is configured.
        initTitle();
        initRecyView();
        mPresenter = new IntroSignUpCustomerPresenter(this);
        // Page 1 is requested as soon as the view is built; with neither flag set, setSuc just
        // appends it to the empty list.
        mPresenter.querySignUpCustomerList(mCurPage);
        initRefreshLayout();
        setListener();
        // Pairs with the unregister in onDestroyView, so events reach showMessage only while the
        // view exists.
        EventBus.getDefault().register(this);
        rcvList = new HashSet<>();
    }


    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The nested list and arrow live inside the tapped row's item view, so both
                    // lookups are scoped to that view.
                    RecyclerView rcvCustomer = view.findViewById(com.zero.lv.feinuo_intro_meet.R.id.rcv_customer);
                    ImageView ivArrow = view.findViewById(com.zero.lv.feinuo_intro_meet.R.id.iv_arrow);
                    rcvList.add(rcvCustomer);
                    // Visible means expanded, so this collapses the list; otherwise the layout
                    // manager and adapter are rebuilt from the group's current customers on every
                    // expand.
                    if (rcvCustomer.getVisibility() == View.VISIBLE) {
                        rcvCustomer.setVisibility(View.GONE);
                        ivArrow.setImageResource(com.zero.lv.feinuo_intro_meet.R.mipmap.icon_arrow_down2);
                    } else {
                        // A group with more than 100 customers shows a toast before the possibly
                        // slow expand.
                        if (mBeanList.get(position).getmCustomerList().size() > 100) {
                            ToastUtils.showToast("数据较多，正在拼命加载中...");
                        }
                        rcvCustomer.setVisibility(View.VISIBLE);
                        ivArrow.setImageResource(com.zero.lv.feinuo_intro_meet.R.mipmap.icon_arrow_up2);
                        rcvCustomer.setLayoutManager(new LinearLayoutManager(mContext,
                                LinearLayoutManager.VERTICAL, false));
                        // Final so that the nested click handler can read the tapped customer's
                        // cid by subPosition.
                        final ArrayList<IntroMeetCustomerBean> list = mBeanList.get(position).getmCustomerList();
                        IntroMeetCustomerRvAdapter meetAdapter =
                                new IntroMeetCustomerRvAdapter(com.zero.lv.feinuo_intro_meet.R.layout.i_item_intro_meet_customer, list);
                        rcvCustomer.setAdapter(meetAdapter);
                        meetAdapter.notifyDataSetChanged();
                        meetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int subPosition) {
                                int cid = list.get(subPosition).getCid();
                                Intent intent = new Intent(getContext(), IntroCustomerDetailActivity.class);
                                intent.putExtra("cid", cid);
                                startActivity(intent);
                            }
                        });
                    }
            }
        });

        sflRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isNetOk()) {
                    // Every remembered nested list is hidden because the group rows are about to
                    // be replaced.
                    if (rcvList != null && rcvList.size() > 0) {
                        Iterator iterator = rcvList.iterator();
                        while (iterator.hasNext()) {
                            RecyclerView recyclerView = (RecyclerView) iterator.next();
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    mCurPage = 1;
                    isRefresh = true;
                    mPresenter.querySignUpCustomerList(mCurPage);
                } else {
                    // Without network the spinner stops at once and the page counter is left
                    // unchanged.
                    refreshLayout.finishRefresh();
                }
            }
        });

        sflRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isNetOk()) {
                    // The page moves forward before the request; setError steps it back, so the
                    // next pull asks for the same page again.
                    mCurPage++;
                    isLoadMore = true;
                    mPresenter.querySignUpCustomerList(mCurPage);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void initRefreshLayout() {
        // Gives the refresh layout its classic pull-down header and load-more footer.
        sflRefresh.getLayout().setRefreshHeader(new ClassicsHeader(getContext()));
        sflRefresh.getLayout().setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void initRecyView() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvCustomer.setLayoutManager(manager);
        mRvAdapter = new IntroCustomerRvAdapter(com.zero.lv.feinuo_intro_meet.R.layout.i_item_intro_customer, mBeanList);
        rcvCustomer.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvCustomer.getItemAnimator()).setSupportsChangeAnimations(false);
        // The empty view is chosen only once: the no-data layout when online, or a toast plus the
        // no-network layout when offline.
        if (ActNetUtil.isConnected(getContext())) {
            mRvAdapter.setEmptyView(com.zero.lv.feinuo_intro_meet.R.layout.i_common_no_data_layout, rcvCustomer);
        } else {
            ToastUtils.showToast(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(com.zero.lv.feinuo_intro_meet.R.layout.i_common_no_net_layout, rcvCustomer);
        }
        // Registers this fragment for the adapter's customer-click callback, handled by
        // onCustomerClick.
        mRvAdapter.setmListener(this);
    }

    private void initTitle() {
        tvTitle.setText(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.i_sign_up_customer));
    }

    @Override
    public void onCustomerClick(int position, int childPosition) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Drops the references to nested lists whose row views belong to the destroyed view.
        rcvList.clear();
    }

    @Override
    public void setSuc(List<IntroCustomerBean> list) {
        // A non-empty page just stops the load-more spinner. An empty one marks the end, so for
        // example an empty page 3 calls finishLoadMoreWithNoMoreData.
        if (isLoadMore) {
            if (list != null && list.size() > 0) {
                isLoadMore = false;
                sflRefresh.finishLoadMore();
            } else if (list != null &&list.size() == 0) { // 全部客户数据加载完毕
                isLoadMore = false;
                sflRefresh.finishLoadMoreWithNoMoreData();
            }
        }

        // On a refresh the old rows are cleared only once the new page has arrived, so they stay
        // on screen while loading.
        if (isRefresh) {
            isRefresh = false;
            mBeanList.clear();
            sflRefresh.finishRefresh();
        }
        // Appends in both cases: after a refresh this leaves only page 1, and after a load-more it
        // lengthens the list.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        ToastUtils.showToast(msg);
        // On failure the rows already shown stay, and only the pending flag and its spinner are
        // reset.
        if (isRefresh) {
            isRefresh = false;
            sflRefresh.finishRefresh();
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Undoes the early step forward: if a request for page 3 fails, the counter goes back
            // to 2, so the next pull asks for 3 again.
            mCurPage--;
            sflRefresh.finishLoadMore();
        }
    }

    /**
     * Shows the disconnect toast itself, so callers only need to stop their spinner when it
     * returns false.
     */
    private boolean isNetOk() {
        if (!ActNetUtil.isConnected(getContext())) {
            ToastUtils.showToast(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.act_net_disconnect));
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(Integer flag) {
        // Only flag 300 reloads. It resets to page 1 like a pull-to-refresh and collapses the
        // expanded nested lists.
        if (flag == 300) { // 收到刷新事件，重新加载第一页数据
            if (isNetOk()) {
                for (RecyclerView recyclerView : rcvList) {
                    recyclerView.setVisibility(View.GONE);
                }
                mCurPage = 1;
                isRefresh = true;
                mPresenter.querySignUpCustomerList(mCurPage);
            } else {
                // With no network this only stops the refresh spinner; the rows and page counter
                // stay as they are.
                sflRefresh.finishRefresh();
            }
        }
    }
}
