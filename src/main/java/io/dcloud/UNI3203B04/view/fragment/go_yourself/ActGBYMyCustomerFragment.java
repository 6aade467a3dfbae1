/*
 * List screen for type 1 that shows ActGbyBean rows in a RecyclerView bound from R.id.rcv_deals.
 * initView sets up the shared mBeanList and adapter, wires row taps to New2CustomerDetailActivity,
 * and asks ActGBYPresenter for the list. Rows come back through the IActGBYView callback setList,
 * which appends them and refreshes the adapter, and errors come back through setErr as a toast.
 * Unlike the All and Channel fragments, it inflates act_fragment_diy_my_customer.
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

public class ActGBYMyCustomerFragment extends BaseFragment implements IActGBYView {
    /**
     * Keys under which getInstance stores its two string arguments.
     */
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";

    /**
     * Same list instance that is handed to the adapter, so appending to it changes what the
     * adapter shows.
     */
    private List<ActGbyBean> mBeanList;
    /**
     * Bound from rcv_deals, not rcv_gby, to match this fragment's layout.
     */
    @BindView(R.id.rcv_deals)
    RecyclerView rcvGby;
    private ActGbyAllRvAdapter mRvAdapter;
    private ActGBYPresenter mPresenter;

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments travel in
     * the Bundle set by getInstance.
     */
    public ActGBYMyCustomerFragment() {

    }

    /**
     * The first two varargs become the Bundle arguments; with fewer than two, an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static ActGBYMyCustomerFragment getInstance(@Nullable String... args) {
        ActGBYMyCustomerFragment fragment = new ActGBYMyCustomerFragment();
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
        // The request goes out last, after the adapter and the click handler exist.
        requestList(1);

    }

    /**
     * Lazy creation means repeated calls share one presenter bound to this view.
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
                // Without a network only a toast is shown, and the detail screen does not open.
                if (Mutils.isNetworkAvailable()) {
                    Intent intent = new Intent(getContext(), New2CustomerDetailActivity.class);//客户详情
                    // customerId comes from getUserId and keyId from getId, both read from the row
                    // at the tapped position.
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
        // Turns off change animations on the default item animator after attaching the adapter.
        rcvGby.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvGby.getItemAnimator()).setSupportsChangeAnimations(false);

        // This connectivity check runs only at setup, so the empty view does not follow later
        // network changes.
        if (ActNetUtil.isConnected(getContext()))
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvGby);
        else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvGby);
        }
    }

    @Override
    public int getContentViewId() {
        // This layout must provide R.id.rcv_deals, or the view binding throws.
        return R.layout.act_fragment_diy_my_customer;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void setList(List<ActGbyBean> list) {
        // Appends, so rows already present stay in the list; the refresh redraws the whole list.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    /**
     * The error text is shown as it is in a toast.
     */
    @Override
    public void setErr(String err) {
        ToastUtils.showToast(err);
    }

    @Override
    public void setTeamCustomerList(List<ActTeamCustomerBean> list) {

    }
}
