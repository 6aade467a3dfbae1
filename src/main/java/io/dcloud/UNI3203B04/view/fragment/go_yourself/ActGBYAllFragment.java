/*
 * Shows a vertical RecyclerView of ActGbyBean rows and opens New2CustomerDetailActivity for a
 * tapped row. initView builds the list and adapter, installs the click handler, then asks an
 * ActGBYPresenter for list type 0. The fragment is the presenter's IActGBYView: setList appends
 * rows to mBeanList, the list the adapter was built on, and setErr shows a toast. Taps look up
 * mBeanList by position, so the list and the adapter must stay in step.
 */
package io.dcloud.UNI3203B04.view.fragment.go_yourself;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActGbyAllRvAdapter;
import io.dcloud.UNI3203B04.adapter.bean.ActGbyBean;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamCustomerBean;
import io.dcloud.UNI3203B04.i_view.IActGBYView;
import io.dcloud.UNI3203B04.presenter.ActGBYPresenter;
import io.dcloud.UNI3203B04.util.ActNetUtil;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ActGBYAllFragment extends BaseFragment implements IActGBYView {
    /**
     * Bundle keys for the two strings passed to getInstance.
     */
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";

    /**
     * Created once in initRecyView and shared with the adapter; setList only appends to it.
     */
    private List<ActGbyBean> mBeanList;
    @BindView(R.id.rcv_gby)
    RecyclerView rcvGby;
    private ActGbyAllRvAdapter mRvAdapter;
    private ActGBYPresenter mPresenter;

    /**
     * Needs at least two arguments, since args[0] and args[1] are read directly.
     */
    public static ActGBYAllFragment getInstance(@Nullable String... args) {
        ActGBYAllFragment fragment = new ActGBYAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, args[0]);
        bundle.putString(ARG_PARAM2, args[1]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // initRecyView must run first: setListener dereferences mRvAdapter, and setList adds to
        // mBeanList.
        initRecyView();
        setListener();
        requestList(0);

    }

    /**
     * The presenter is created on the first call and reused after that; the type picks which list
     * it loads.
     */
    private void requestList(int type) {
        if (mPresenter == null) {
            mPresenter = new ActGBYPresenter(this);
        }
        mPresenter.getGbyList(type);
    }


    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Connectivity is checked again on each tap, so the empty view chosen at setup
                // does not block navigation.
                if (Mutils.isNetworkAvailable()) {
                    Intent intent = new Intent(getContext(), New2CustomerDetailActivity.class);//客户详情
                    // position indexes mBeanList directly, which is correct only while the adapter
                    // shows this same list in this order.
                    intent.putExtra("customerId", mBeanList.get(position).getUserId());
                    intent.putExtra("keyId", mBeanList.get(position).getId());
                    startActivity(intent);
                } else
                    ToastUtils.showToast("请检查您的网络设置");
            }
        });
    }

    private void initRecyView() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        rcvGby.setLayoutManager(manager);
        mRvAdapter = new ActGbyAllRvAdapter(R.layout.act_item_gby, mBeanList);
        // After attaching the adapter, change animations on the RecyclerView's default
        // DefaultItemAnimator are turned off, so notifyDataSetChanged redraws rows without a
        // cross-fade.
        rcvGby.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvGby.getItemAnimator()).setSupportsChangeAnimations(false);

        // The empty view is chosen once, from connectivity at setup: the no-data layout when
        // online, or a toast plus the no-network layout when offline.
        if (ActNetUtil.isConnected(getContext()))
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvGby);
        else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvGby);
        }
    }

    @Override
    public int getContentViewId() {
        // This layout must contain R.id.rcv_gby, the id that the view binding looks up.
        return R.layout.act_fragment_diy_all;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void setList(List<ActGbyBean> list) {
        // Appends rather than replaces, so two deliveries show both batches; a full refresh
        // follows because the added rows' positions are not tracked.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void setErr(String err) {
        ToastUtils.showToast(err);
    }

    @Override
    public void setTeamCustomerList(List<ActTeamCustomerBean> list) {

    }
}
