/*
 * Same list screen as the All fragment, but it requests list type 3. initView creates mBeanList
 * and the adapter, wires row taps to New2CustomerDetailActivity, then calls
 * ActGBYPresenter.getGbyList. As the presenter's IActGBYView, it appends delivered rows in setList
 * and toasts errors in setErr. The adapter and the click handler read the same mBeanList, so
 * positions in one are positions in the other.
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

public class ActGBYChannelFragment extends BaseFragment implements IActGBYView {
    /**
     * Argument keys that getInstance writes into the fragment's Bundle.
     */
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";
    /**
     * Backing list for both the adapter and the tap lookup; it is never cleared.
     */
    private List<ActGbyBean> mBeanList;
    @BindView(R.id.rcv_gby)
    RecyclerView rcvGby;
    private ActGbyAllRvAdapter mRvAdapter;
    /**
     * Created lazily by requestList and then kept for later requests.
     */
    private ActGBYPresenter mPresenter;

    /**
     * At least two strings must be given, or reading args[1] throws.
     */
    public static ActGBYChannelFragment getInstance(@Nullable String...args) {
        ActGBYChannelFragment fragment = new ActGBYChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, args[0]);
        bundle.putString(ARG_PARAM2, args[1]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Builds mBeanList and mRvAdapter, which the next two steps depend on.
        initRecyView();

        setListener();

        // The type value selects this fragment's list in the presenter; the sibling fragments pass
        // 0, 1 and 2.
        requestList(3);
    }

    private void requestList(int type) {
        if (mPresenter == null) {
            mPresenter = new ActGBYPresenter(this);
        }
        mPresenter.getGbyList(type);
    }

    /**
     * Registers one handler for all rows; the clicked position comes from BaseQuickAdapter.
     */
    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offline taps show only a toast asking the user to check network settings, and no
                // activity starts.
                if (Mutils.isNetworkAvailable()) {
                    Intent intent = new Intent(getContext(), New2CustomerDetailActivity.class);//客户详情
                    // The detail screen receives the row's user id as customerId and its own id as
                    // keyId.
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
        // With change animations disabled on the default animator, full refreshes from setList do
        // not flicker.
        rcvGby.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvGby.getItemAnimator()).setSupportsChangeAnimations(false);

        // Offline at setup means a disconnect toast and the no-network empty view; otherwise the
        // no-data view shows until rows arrive.
        if (ActNetUtil.isConnected(getContext()))
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvGby);
        else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvGby);
        }
    }

    @Override
    public int getContentViewId() {
        // Shares the All fragment's layout, which holds the rcv_gby RecyclerView.
        return R.layout.act_fragment_diy_all;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void setList(List<ActGbyBean> list) {
        // New rows go after any existing ones; with nothing to add, the refresh leaves the list
        // unchanged.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    /**
     * Errors reach the user only as a toast; the list and the empty view are left as they are.
     */
    @Override
    public void setErr(String err) {
        ToastUtils.showToast(err);
    }

    @Override
    public void setTeamCustomerList(List<ActTeamCustomerBean> list) {

    }
}
