/*
 * Shows the detail of one completed deal. onCreate reads an id from the intent and asks
 * ActDealDonePresenter for the record; the presenter answers through setDetail or setErr.
 * setDetail switches between the scroll view of fields and the no-data layout, depending on
 * whether a bean arrived. setDealList is part of the shared IActDealDoneView interface and is left
 * empty here.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.bean.ActDealBean;
import io.dcloud.UNI3203B04.adapter.bean.ActDealDoneDetailBean;
import io.dcloud.UNI3203B04.i_view.IActDealDoneView;
import io.dcloud.UNI3203B04.presenter.ActDealDonePresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

public class ActDealDoneDetailActivity extends BaseActivity implements IActDealDoneView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cust_belong)
    TextView tvCustBelong;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_house_square)
    TextView tvHouseSquare;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_is_payoff)
    TextView tvIsPayoff;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.scr_view)
    ScrollView scrView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    private ActDealDonePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_activity_deal_done_detail);
        ButterKnife.bind(this);
        // An id of 0, which is also the default when the extra is missing, sends no request; the
        // scroll view and no-data layout then keep the visibility set in the layout.
        int id = getIntent().getIntExtra("id",0);
        if(id != 0){
            requestData(id);
        }
    }

    private void requestData(int id) {
        // The presenter is created on the first request and reused for any later one.
        if(mPresenter == null) mPresenter = new ActDealDonePresenter(this);
        mPresenter.getDealDoneDetailBean(id);
    }

    @Override
    public void setErr(String msg) {
        // Errors from the presenter only raise a toast; the views are not switched to the no-data
        // state.
        ToastUtils.showToast(msg);
    }

    @Override
    public void setDealList(List<ActDealBean> beanList) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setDetail(ActDealDoneDetailBean bean) {
        // A null bean shows the no-data layout and hides the fields instead of filling them.
        if(bean != null){
            rlNoData.setVisibility(View.GONE);
            scrView.setVisibility(View.VISIBLE);

            tvName.setText(bean.getNickname());
            tvCustBelong.setText(bean.getAscription_nickname());
            tvState.setText(bean.getState());
            tvType.setText(bean.getType());
            tvDealTime.setText(bean.getAddtime());
            tvProjectName.setText(bean.getProject_name());
            tvHouseNum.setText(bean.getHome_num());
            // The area gets a unit suffix and the price a currency-sign prefix; for example, a
            // price of 500000 is shown as the sign followed by 500000.
            tvHouseSquare.setText(bean.getPurchase_m() + "平米");
            tvPrice.setText("¥" + bean.getPrice());
            tvIsPayoff.setText(bean.getWhole_price());
            tvDiscount.setText(bean.getPercent());
        }else{
            rlNoData.setVisibility(View.VISIBLE);
            scrView.setVisibility(View.GONE);
        }
    }
}
