/*
 * Lists message records of one type and opens a detail screen when a row is tapped. onCreate binds
 * the views, builds the RecyclerView and its adapter over mBeanList, attaches the item click
 * handler, and then asks ActMsgPresenter for the list. Results come back through setMsgList or
 * setErr. The adapter and the click handler both read mBeanList, so that list instance must stay
 * the one the adapter was built on.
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
import io.dcloud.UNI3203B04.i_view.IActMsgView;
import io.dcloud.UNI3203B04.presenter.ActMsgPresenter;
import io.dcloud.UNI3203B04.util.ActNetUtil;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActDealDoneMsgActivity extends BaseActivity implements IActMsgView {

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
     * The adapter holds this same list, and row clicks index into it by position.
     */
    private ArrayList<ActMsgBean> mBeanList;
    private ActMsgPresenter mMsgPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_activity_deal_done_msg);
        ButterKnife.bind(this);

        tvTitle.setText("记录");

        // initRecy must run before setListener, because setListener sets a listener on the adapter
        // that initRecy creates.
        initRecy();
        setListener();

        // Type falls back to 1 when the intent carries no value.
        int type = getIntent().getIntExtra("type",1);
        requestData(type);
    }

    private void requestData(int type) {
        if(mMsgPresenter == null) mMsgPresenter = new ActMsgPresenter(this);
        mMsgPresenter.getMsgList(type);
    }

    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ActDealDoneDetailActivity.class);
                // Passes the row's server id under "id", the key ActDealDoneDetailActivity reads;
                // if that id is 0, the detail screen loads nothing.
                intent.putExtra("id",mBeanList.get(position).getServer_id());
                startActivity(intent);
            }
        });
    }

    private void initRecy() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvGby.setLayoutManager(llm);

        mRvAdapter = new ActSignUpMsgRvAdapter(R.layout.act_item_sigu_up_msg, mBeanList);
        rcvGby.setAdapter(mRvAdapter);
        ((DefaultItemAnimator)rcvGby.getItemAnimator()).setSupportsChangeAnimations(false);
        // Connectivity is checked once here to pick which empty view shows while the list has no
        // rows. It is not checked again when data or an error arrives.
        if (ActNetUtil.isConnected(getContext())) {
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvGby);//暂无数据
        } else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvGby);//无网络
        }
    }

    @Override
    public void setErr(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void setMsgList(List<ActMsgBean> list) {
        // New items are appended after any rows already shown; null or empty input leaves both the
        // list and the adapter untouched.
        if(list != null && list.size() > 0){
            mBeanList.addAll(list);
            mRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMsgNum(int num) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
