/*
 * Shows a paged, pull-to-refresh list of orders for the status argument 1. initView attaches the
 * list and detail presenters, requests the first page with the arguments 1, false, 1, 10, and then
 * wires the refresh and load-more listeners. Every list the presenter delivers comes through
 * showOrderList into setAdapter, and stopRefresh ends both the refresh and the load-more
 * indicators. Becoming visible to the user triggers the same first-page request again. Item taps
 * fetch the order detail, and showDetail opens the payback or the general detail screen depending
 * on that detail's status.
 */
package io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.adapter.order.SuccessfulPaymentNewAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderDetailBean;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.iView.order.NewOrderDetailIView;
import io.dcloud.UNI3203B04.iView.order.NewOrderListIView;
import io.dcloud.UNI3203B04.presenter.order.NewOrderDetailPresenter;
import io.dcloud.UNI3203B04.presenter.order.NewOrderListPresenter;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderDetailActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

public class LeadersSuccessfulPaymentFragment extends BaseFragment implements NewOrderListIView, NewOrderDetailIView {
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private SuccessfulPaymentNewAdapter adapter;
    private NewOrderListPresenter newOrderListPresenter;
    /**
     * Used only by item taps; its answer arrives in showDetail.
     */
    private NewOrderDetailPresenter newOrderDetailPresenter;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_successful_payment;
    }

    @Override
    protected void initView(View view) {
        refresh = (SmartRefreshLayout) view.findViewById(R.id.rl_refresh);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        newOrderListPresenter = new NewOrderListPresenter();
        newOrderListPresenter.attachView(this);
        newOrderDetailPresenter = new NewOrderDetailPresenter();
        newOrderDetailPresenter.attachView(this);
        // Requests the first page as soon as the view is built; the second argument is false here,
        // while pull-to-refresh sends true.
        newOrderListPresenter.getNewOrderList(1,false,1,10);
        initRefreshLoad();
    }
    public static LeadersSuccessfulPaymentFragment getInstance(@Nullable String... params) {
        LeadersSuccessfulPaymentFragment fragment = new LeadersSuccessfulPaymentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    private void initRefreshLoad() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same request as the initial load except that the second argument is true.
                newOrderListPresenter.getNewOrderList(1,true,1,10);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the status is passed; the paging position for further pages is not supplied
                // here.
                newOrderListPresenter.getNewOrderListMore(1);
            }
        });
    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void showOrderList(final NewOrderListBean.RetvalueBean orderList) {
        // Every list delivered, after a refresh or a load-more, goes straight to setAdapter, which
        // swaps in a new adapter.
        setAdapter(orderList);

    }

    @Override
    public void stopRefresh() {
        // Both indicators are closed because the callback carries no sign of which action started
        // the request.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void searchOrderList(NewOrderListBean.RetvalueBean orderList,int status) {

    }

    /**
     * Has no empty-state handling: any list, even an empty one, becomes a new vertical layout
     * manager and a new adapter.
     */
    private void setAdapter(final NewOrderListBean.RetvalueBean orderList) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new SuccessfulPaymentNewAdapter(getActivity(), orderList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the list captured by this call; the chosen order's detail is
                // fetched first, and navigation happens in showDetail.
                newOrderDetailPresenter.getOrderDetail(orderList.getList().get(position).getOrderid());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before initView has created the presenter, so the null check skips
        // the reload until the view exists; later, each time the page becomes visible, it reloads
        // the first page.
        if (isVisibleToUser && newOrderListPresenter != null) {
            newOrderListPresenter.getNewOrderList(1,false,1,10);
        }
    }

    @Override
    public void showDetail(NewOrderDetailBean.RetvalueBean detailBean) {
        if (detailBean != null) {
            // Status 4 in the fetched detail opens the payback detail screen, and every other
            // status opens the general order detail; both get the detail's order id.
            if (detailBean.getStatus() == 4) {
                Intent intent = new Intent(getActivity(), LeadersOrderPaybackDetailActivity.class);
                intent.putExtra("orderId", detailBean.getOrderid());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), LeadersOrderDetailActivity.class);
                intent.putExtra("orderId", detailBean.getOrderid());
                startActivity(intent);
            }
        }
    }
}
