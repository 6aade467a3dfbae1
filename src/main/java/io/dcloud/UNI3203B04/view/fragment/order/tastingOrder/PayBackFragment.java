/*
 * Shows the tasting orders for list type 4 in pages of 10 and opens a payback detail screen for a
 * tapped row. The list is requested in `initView` and again each time the tab becomes visible.
 * Pull-to-refresh asks for page 1 again, and load-more goes through `getOrderListMore(4)`. Results
 * arrive in `showOrderList`, which rebuilds the adapter, and `stopRefresh` ends both the refresh
 * and load-more indicators.
 */
package io.dcloud.UNI3203B04.view.fragment.order.tastingOrder;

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
import io.dcloud.UNI3203B04.adapter.order.TastingRefundAdapter;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.iView.more.OrderListIView;
import io.dcloud.UNI3203B04.presenter.more.OrderListPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.order.OrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.io.Serializable;

public class PayBackFragment extends BaseFragment implements OrderListIView {

    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private OrderListPresenter orderListPresenter;
    private TastingRefundAdapter adapter;

    /**
     * The varargs are ignored and the argument bundle stays empty.
     */
    public static PayBackFragment getInstance(@Nullable String... param) {
        PayBackFragment fragment = new PayBackFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        refresh = (SmartRefreshLayout) v.findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);

        orderListPresenter = new OrderListPresenter();
        orderListPresenter.attachView(this);

        // The first load runs as soon as the presenter is attached.
        orderListPresenter.getOrderList(4, false, 1, 10);

        initRefreshLoad();
    }

    /**
     * A new adapter and layout manager are set for each result, and the click handler reads rows
     * from the `bean` captured here.
     */
    private void setAdapter(final OrderBean.RetvalueBean bean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TastingRefundAdapter(getActivity(), bean);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (Mutils.isNetworkAvailable()) {
                    Intent intent = new Intent(getActivity(), OrderPaybackDetailActivity.class);
                    // The row is passed whole as the "bean" extra; the cast requires the list item
                    // type to implement `Serializable`.
                    intent.putExtra("bean", (Serializable) bean.getList().get(pos));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请检查您的网络设置");
                }


            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_successful_payment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    private void initRefreshLoad() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                orderListPresenter.getOrderList(4, true, 1, 10);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                orderListPresenter.getOrderListMore(4);
            }
        });
    }

    @Override
    public void showOrderList(OrderBean.RetvalueBean bean) {
        setAdapter(bean);
    }

    @Override
    public void searchOrderList(OrderBean.RetvalueBean bean, int page) {

    }

    @Override
    public void stopRefresh() {
        // Both indicators are finished, because this call ends either a refresh or a load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void notifyAdapter() {
        // Redraws the current adapter in place. It relies on `showOrderList` having set `adapter`
        // before this is called.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before `initView`, so the null check skips the request until the presenter
        // exists; after that, every switch to this tab reloads page 1.
        if (isVisibleToUser && orderListPresenter != null) {
            orderListPresenter.getOrderList(4, false, 1, 10);
        }
    }
}
