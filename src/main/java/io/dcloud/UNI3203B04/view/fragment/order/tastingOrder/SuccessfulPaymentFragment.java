/*
 * Shows the tasting orders for list type 1 in pages of 10 and opens the order detail screen with
 * status 1 for a tapped row. Page 1 is requested in `initView`, in `onResume` and whenever the tab
 * becomes visible, so it can be fetched several times in a row. Refresh and load-more work as in
 * the other paged list, and `showOrderList` rebuilds the adapter for each result. The fragment is
 * also the view of an `OrderDetailPresenter`, whose result in `showOrderDetail` can open the
 * payback detail screen.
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
import io.dcloud.UNI3203B04.adapter.order.SuccessfulPaymentAdapter;
import io.dcloud.UNI3203B04.bean.OrderDetailBean2_3_3;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.iView.more.OrderDetailIView;
import io.dcloud.UNI3203B04.iView.more.OrderListIView;
import io.dcloud.UNI3203B04.presenter.more.OrderDetailPresenter;
import io.dcloud.UNI3203B04.presenter.more.OrderListPresenter;
import io.dcloud.UNI3203B04.view.activity.order.OrderDetailActivity2_3_3;
import io.dcloud.UNI3203B04.view.activity.order.OrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

public class SuccessfulPaymentFragment extends BaseFragment implements OrderListIView, OrderDetailIView {

    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;

    private OrderListPresenter orderListPresenter;
    private SuccessfulPaymentAdapter adapter;
    /**
     * Attached in `initView`, but no detail request is sent from this fragment.
     */
    private OrderDetailPresenter orderDetailPresenter;

    /**
     * The varargs are ignored and the argument bundle stays empty.
     */
    public static SuccessfulPaymentFragment getInstance(@Nullable String... param) {
        SuccessfulPaymentFragment fragment = new SuccessfulPaymentFragment();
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
        orderListPresenter.getOrderList(1, false, 1, 10);

        orderDetailPresenter = new OrderDetailPresenter();
        orderDetailPresenter.attachView(this);

        initRefreshLoad();
    }

    /**
     * A new adapter and layout manager are set for each result, and clicks index the `bean`
     * captured here.
     */
    private void setAdapter(final OrderBean.RetvalueBean bean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SuccessfulPaymentAdapter(getActivity(), bean);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity2_3_3.class);
                intent.putExtra("orderId", bean.getList().get(pos).getOrderid());
                // Status 1 matches the list type used to load this tab.
                intent.putExtra("status", 1);
                startActivity(intent);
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
                // Refresh asks for page 1 again, and load-more below goes through
                // `getOrderListMore(1)`.
                orderListPresenter.getOrderList(1, true, 1, 10);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                orderListPresenter.getOrderListMore(1);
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
        // Redraws the existing adapter; it relies on `showOrderList` having set `adapter` first.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before `initView`, so the null check skips the request until the presenter
        // exists.
        if (isVisibleToUser && orderListPresenter != null) {
            orderListPresenter.getOrderList(1, false, 1, 10);
        }
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment resumes, for example on returning from the detail
        // screen.
        super.onResume();
        orderListPresenter.getOrderList(1, false, 1, 10);
    }

    /**
     * Only a non-null result with status 4 leads anywhere; any other status is ignored.
     */
    @Override
    public void showOrderDetail(OrderDetailBean2_3_3.RetvalueBean bean) {
        if (bean != null) {
            if (bean.getStatus() == 4) {
                // The extra is a newly constructed `ListBean` whose fields are not filled from
                // `bean`, so the detail screen receives an item with only the defaults of that
                // constructor.
                OrderBean.RetvalueBean.ListBean updateBean = new OrderBean.RetvalueBean.ListBean();
                Intent intent = new Intent(getActivity(), OrderPaybackDetailActivity.class);
                intent.putExtra("bean", updateBean);
                startActivity(intent);
                return;
            }
        }
    }
}
