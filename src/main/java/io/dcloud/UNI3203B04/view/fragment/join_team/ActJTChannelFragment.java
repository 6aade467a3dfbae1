/*
 * Lists a team's customers with the type 3 request and opens the customer detail screen on tap.
 * getInstance puts the team id under the first key. initView sets up the RecyclerView and adapter
 * over mBeanList, reads the id, asks ActGBYPresenter for the list and then registers the click
 * listener. Results arrive through setTeamCustomerList, failures through setErr as a toast, and
 * setList is left empty.
 */
package io.dcloud.UNI3203B04.view.fragment.join_team;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActJTAllRvAdapter;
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

public class ActJTChannelFragment extends BaseFragment implements IActGBYView {

    private static String ARG_PARAM1="param1";
    private static String ARG_PARAM2="param2";
    /**
     * Null until initView finds arguments; passed unchanged to the presenter.
     */
    private String mTeamId;
    @BindView(R.id.rcv_jt)
    RecyclerView rcvJt;
    Unbinder unbinder;
    private ActJTAllRvAdapter mRvAdapter;
    /**
     * Rows read by position on click and filled by setTeamCustomerList.
     */
    private ArrayList<ActTeamCustomerBean> mBeanList;
    /**
     * Built on first use in requestList, then reused.
     */
    private ActGBYPresenter mPresenter;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.act_fragment_jt_all;
    }
    /**
     * Expects two or more strings and stores the first two; passing fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ActJTChannelFragment getInstance(@Nullable String... params){
        Log.d("zero", "ActJTAllFragment getInstance: 执行getInstance");
        ActJTChannelFragment f=new ActJTChannelFragment();
        Bundle bundle=new Bundle();
        bundle.putString(ARG_PARAM1,params[0]);
        bundle.putString(ARG_PARAM2,params[1]);
        f.setArguments(bundle);
        return f;
    }
    @Override
    protected void initView(View v) {
        // Runs first so the adapter and list exist before any result or tap arrives.
        initRecyView();
        if (getArguments()!=null){
            mTeamId = getArguments().getString(ARG_PARAM1);
        }
        // 3 is this fragment's request type; the other join-team fragments use 0, 1 and 2.
        requestList(3);
        setListener();
    }

    private void requestList(int type) {
        if (mPresenter==null){
            mPresenter =new ActGBYPresenter(this);
        }
        // Answers come back through setTeamCustomerList or setErr.
        mPresenter.getJoinTeamList(type,mTeamId);
    }

    private void setListener() {

        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping while offline shows the network toast and opens nothing.
                if (Mutils.isNetworkAvailable()){
                    Intent intent = new Intent(getContext(), New2CustomerDetailActivity.class);
                    // The detail screen gets the row's uid as customerId and its id as keyId.
                    intent.putExtra("customerId",mBeanList.get(position).getUid());
                    intent.putExtra("keyId",mBeanList.get(position).getId());
                    startActivity(intent);
                }else {
                    ToastUtils.showToast("请检查您的网络设置");
                }

            }
        });
    }

    private void initRecyView() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        rcvJt.setLayoutManager(manager);
        mRvAdapter = new ActJTAllRvAdapter(R.layout.act_item_jt,mBeanList);
        rcvJt.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvJt.getItemAnimator()).setSupportsChangeAnimations(false);
        // Decided once at setup: connected shows the no-data layout when the list is empty,
        // disconnected shows a toast and the no-network layout.
        if (ActNetUtil.isConnected(getContext())){
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout,rcvJt);
        }else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout,rcvJt);
        }
    }

    @Override
    public void setErr(String error) {
        ToastUtils.showToast(error);
    }

    @Override
    public void setList(List<ActGbyBean> list) {

    }

    @Override
    public void setTeamCustomerList(List<ActTeamCustomerBean> list) {
        // Results are appended, never replacing earlier rows; a null or empty result changes
        // nothing.
        if (list!=null&&list.size()>0){
            mBeanList.addAll(list);
            mRvAdapter.notifyDataSetChanged();
        }
    }
}
