/*
 * Shows the leader's refunded orders in a pull-to-refresh list. NewOrderListPresenter loads the
 * list with first argument 4 when the view is built, on pull-down, on load-more and whenever the
 * tab becomes visible. It answers through showOrderList, which rebuilds the adapter, and
 * stopRefresh, which ends the refresh animations. Tapping a row opens the refund detail screen for
 * that order.
 */
package io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.adapter.order.LeaderPaybackOrderFragmentAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.iView.order.NewOrderListIView;
import io.dcloud.UNI3203B04.presenter.order.NewOrderListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

/**
 * 组长端订单中已退款 fragment
 */

public class LeadersPaybackFragment extends BaseFragment implements NewOrderListIView {
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private LeaderPaybackOrderFragmentAdapter adapter;
    private NewOrderListPresenter newOrderListPresenter;


    /**
     * Returns a new instance carrying an empty argument bundle.
     */
    public static LeadersPaybackFragment getInstance(@Nullable String... param) {
        LeadersPaybackFragment fragment = new LeadersPaybackFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_successful_payment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View view) {
        refresh = (SmartRefreshLayout) view.findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        newOrderListPresenter = new NewOrderListPresenter();
        newOrderListPresenter.attachView(this);
        // The first load passes false as its second argument, while pull-down and tab-visible
        // reloads pass true.
        newOrderListPresenter.getNewOrderList(4, false, 1, 10);
        initRefreshLoad();
    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void showOrderList(final NewOrderListBean.RetvalueBean bean) {
        setAdapter(bean);
    }

    @Override
    public void searchOrderList(NewOrderListBean.RetvalueBean orderList, int flag) {

    }

    @Override
    public void stopRefresh() {
        // Ends both the refresh and load-more animations, whichever one started the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * A new layout manager and adapter are created for every result, so the list shows only the
     * latest bean passed in.
     */
    private void setAdapter(final NewOrderListBean.RetvalueBean bean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LeaderPaybackOrderFragmentAdapter(getActivity(), bean);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row position indexes bean.getList() of the result this listener was built
                // with; without network a toast is shown instead of opening the detail screen.
                if (Mutils.isNetworkAvailable()) {
                    Intent intent = new Intent(getActivity(), LeadersOrderPaybackDetailActivity.class);
                    intent.putExtra("orderId", bean.getList().get(position).getOrderid());
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请检查您的网络设置");
                }
            }
        });
    }

    private void initRefreshLoad() {
        // Pull-down reloads with the same arguments as a tab becoming visible.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                newOrderListPresenter.getNewOrderList(4, true, 1, 10);
            }
        });

        // Load-more uses the presenter's separate more method with the same state 4.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging is handled by the presenter; only the state (4, refunded) is passed here.
                newOrderListPresenter.getNewOrderListMore(4);
            }
        });
    }

    /**
     * @Function 刷新数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ViewPager can call this before initView has run, so the null check skips the reload
        // until the presenter exists; after that, every time the tab becomes visible the list
        // reloads.
        if (isVisibleToUser && newOrderListPresenter != null) {
            newOrderListPresenter.getNewOrderList(4, true, 1, 10);
        }
    }

}
