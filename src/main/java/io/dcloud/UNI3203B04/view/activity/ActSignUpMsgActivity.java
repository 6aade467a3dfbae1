/*
 * Lists sign-up message records under the title "记录" and opens a customer's detail page when a row
 * is tapped. ActMsgPresenter loads the records for the intent's "type" (2 when absent) and
 * delivers them to setMsgList, which appends them to the list the adapter shows. A tap first asks
 * CustomerInfoPresenter for the customer behind the row's server id; only when that answer arrives
 * in showCustomerInfo, and the network is available, does the detail screen start.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActSignUpMsgRvAdapter;
import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;
import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.iView.more.CustomerInfoIView;
import io.dcloud.UNI3203B04.i_view.IActMsgView;
import io.dcloud.UNI3203B04.presenter.ActMsgPresenter;
import io.dcloud.UNI3203B04.presenter.more.CustomerInfoPresenter;
import io.dcloud.UNI3203B04.util.ActNetUtil;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.me.New2CustomerDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ActSignUpMsgActivity extends BaseActivity implements IActMsgView, CustomerInfoIView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rcv_gby)
    RecyclerView rcvGby;

    private ActSignUpMsgRvAdapter mRvAdapter;
    /**
     * Same list instance the adapter displays; rows are appended in setMsgList and read by
     * position on tap.
     */
    private ArrayList<ActMsgBean> mBeanList;
    private ActMsgPresenter mMsgPresenter;

    /**
     * Created and attached in requestData, which onCreate runs before setListener, so it exists
     * before any row can be tapped.
     */
    private CustomerInfoPresenter customerInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_activity_sign_up_msg);
        ButterKnife.bind(this);
        tvTitle.setText("记录");
        // initRecy comes first because setMsgList and the click listener both use the adapter and
        // list it creates.
        initRecy();
        requestData( getIntent().getIntExtra("type",2));
        setListener();
    }

    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the row's customer by server id, with 0 as the second argument;
                // navigation waits for showCustomerInfo.
                customerInfoPresenter.customerInfo(mBeanList.get(position).getServer_id(),0);
            }
        });
    }

    /**
     * Both presenters are created only once; a repeat call reuses them and requests the list
     * again.
     */
    private void requestData(int type) {
        if (mMsgPresenter == null) {
            mMsgPresenter = new ActMsgPresenter(this);
        }
        mMsgPresenter.getMsgList(type);
        if(customerInfoPresenter==null){
            customerInfoPresenter = new CustomerInfoPresenter();
            customerInfoPresenter.attachView(this);
        }
    }

    /**
     * The empty view reflects connectivity at creation only: the no-data layout when connected,
     * otherwise a toast and the no-network layout.
     */
    private void initRecy() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvGby.setLayoutManager(mLayoutManager);
        mRvAdapter = new ActSignUpMsgRvAdapter(R.layout.act_item_sigu_up_msg, mBeanList);
        rcvGby.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvGby.getItemAnimator()).setSupportsChangeAnimations(false);
        if (ActNetUtil.isConnected(getContext())) {
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvGby);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvGby);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setErr(String errMsg) {
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void setMsgList(List<ActMsgBean> mList) {
        // A null or empty batch is ignored, so the empty view stays in place.
        if (mList != null && mList.size() > 0) {
            mBeanList.addAll(mList);
            mRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The customer's id becomes customerId and its paid value becomes keyId for the detail screen;
     * offline, only a toast is shown.
     */
    @Override
    public void showCustomerInfo(CustomerInfoBean.RetvalueBean retvalueBean) {
        if (Mutils.isNetworkAvailable()) {
            //跳转到详情
            Intent intent = new Intent(this, New2CustomerDetailActivity.class);
            intent.putExtra("customerId",retvalueBean.getId());
            intent.putExtra("keyId",retvalueBean.getPaid());
            startActivity(intent);
        } else {
            ToastUtils.showToast("请检查您的网络设置");
        }
    }

    @Override
    public void setMsgNum(int msgNun) {

    }
}
