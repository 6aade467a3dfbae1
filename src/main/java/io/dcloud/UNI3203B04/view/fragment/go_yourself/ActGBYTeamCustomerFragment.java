/*
 * Loads list type 2 from ActGBYPresenter and shows the ActGbyBean rows in the RecyclerView bound
 * from R.id.rcv_deals. initView builds mBeanList and its adapter, sets a tap handler that opens
 * New2CustomerDetailActivity with the row's ids, then starts the request. The fragment receives
 * results as the presenter's IActGBYView: setList appends rows and refreshes the adapter, and
 * setErr toasts the message. It inflates act_fragment_diy_team_customer.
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

public class ActGBYTeamCustomerFragment extends BaseFragment implements IActGBYView {
    /**
     * Bundle keys for the first and second getInstance arguments.
     */
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";
    /**
     * Owned by this fragment and given to the adapter; taps read rows from it by position.
     */
    private List<ActGbyBean> mBeanList;
    /**
     * Bound from rcv_deals, which the team customer layout must contain.
     */
    @BindView(R.id.rcv_deals)
    RecyclerView rcvGby;
    private ActGbyAllRvAdapter mRvAdapter;
    /**
     * Set on the first requestList call and reused afterwards.
     */
    private ActGBYPresenter mPresenter;

    /**
     * Reads exactly args[0] and args[1], so callers must pass at least two strings.
     */
    public static ActGBYTeamCustomerFragment getInstance(@Nullable String... args) {
        ActGBYTeamCustomerFragment fragment = new ActGBYTeamCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, args[0]);
        bundle.putString(ARG_PARAM2, args[1]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        initRecyView();
        setListener();
        // Must follow initRecyView, because setList writes into mBeanList.
        requestList(2);
    }

    /**
     * The presenter is handed this fragment as its view when it is created.
     */
    private void requestList(int type) {
        if (mPresenter == null) {
            mPresenter = new ActGBYPresenter(this);
        }
        mPresenter.getGbyList(type);
    }

    /**
     * The tapped position comes from BaseQuickAdapter and is used as an index into mBeanList.
     */
    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The network is checked at tap time; offline, a toast asks the user to check
                // network settings.
                if (Mutils.isNetworkAvailable()) {
                    Intent intent = new Intent(getContext(), New2CustomerDetailActivity.class);//客户详情
                    // The detail activity receives customerId from getUserId and keyId from getId.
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
        // Change animations are disabled on the default item animator so full refreshes redraw
        // rows directly.
        rcvGby.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvGby.getItemAnimator()).setSupportsChangeAnimations(false);

        // Offline at setup gives a disconnect toast and the no-network empty view; online gives
        // the no-data view until rows arrive.
        if (ActNetUtil.isConnected(getContext()))
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvGby);
        else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvGby);
        }
    }

    @Override
    public int getContentViewId() {
        // The layout returned here must hold the rcv_deals RecyclerView, because the binding
        // requires it.
        return R.layout.act_fragment_diy_team_customer;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void setList(List<ActGbyBean> list) {
        // Delivered rows are added after any existing ones and the whole list is redrawn.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter errors are only toasted; rows already shown stay on screen.
     */
    @Override
    public void setErr(String err) {
        ToastUtils.showToast(err);
    }

    @Override
    public void setTeamCustomerList(List<ActTeamCustomerBean> list) {

    }
}
