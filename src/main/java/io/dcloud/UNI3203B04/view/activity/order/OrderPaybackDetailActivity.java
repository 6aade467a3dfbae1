/*
 * Fills a refunded-order screen in two passes. The first uses the serializable list row passed as
 * extra "bean", and the second uses OrderDetailPresenter's detail for the same order, requested
 * with status 4. The second pass adds package, unit price, times and the first inspection party's
 * name, phone and refund information, and overwrites the refund amount with the detail's value.
 * ButterKnife binds the views and the click handler, so bind runs right after setContentView and
 * before any field is touched.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.OrderDetailBean2_3_3;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.iView.more.OrderDetailIView;
import io.dcloud.UNI3203B04.presenter.more.OrderDetailPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

/**
 * 退款订单详情 of a tasting order: the list row (extra "bean") first, then the order's detail
 * (OrderDetailPresenter, status 4) with the customer and the refund.
 */
public class OrderPaybackDetailActivity extends BaseActivity implements OrderDetailIView {
    @BindView(R.id.view_back_icon)
    View viewBackIcon;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.right_icon_text)
    TextView rightIconText;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.actionbar_back_title)
    RelativeLayout actionbarBackTitle;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;
    @BindView(R.id.tvCustomerPhone)
    TextView tvCustomerPhone;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tvProjectName)
    TextView tvProjectName;
    @BindView(R.id.tvPackageName)
    TextView tvPackageName;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.ll_show_or_hide)
    LinearLayout llShowOrHide;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvPaybackMoney)
    TextView tvPaybackMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tvPaybackTime)
    TextView tvPaybackTime;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_back_type)
    TextView tvPayBackType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payback_detail);
        ButterKnife.bind(this);
        actionbarTitle.setText("订单详情");
        tvState.setText("已退款");
        // The extra must have been put as an OrderBean list row; any other type fails this cast.
        OrderBean.RetvalueBean.ListBean bean = (OrderBean.RetvalueBean.ListBean) getIntent().getSerializableExtra("bean");
        tvProjectName.setText(bean.getOrdername());
        tvNumber.setText(bean.getOrdercount() + "人");
        // Two decimals, so an order price of 120 shows as "120.00元".
        tvPayMoney.setText(String.format("%.2f", bean.getOrderprice()) + "元");
        tvPaybackMoney.setText(String.format("%.2f", bean.getRefund_price()) + "元");
        tvPayTime.setText(bean.getPay_failed_time());
        tvOrderNum.setText(bean.getOrdercode());
        OrderDetailPresenter presenter = new OrderDetailPresenter();
        presenter.attachView(this);
        // 4 is the code OrderDetailActivity2_3_3 shows as "已退款". The detail arrives in
        // showOrderDetail.
        presenter.getOrderDetail(bean.getOrderid(), 4);
    }

    @OnClick({R.id.view_back_icon, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
            case R.id.iv_down:
                if (llShowOrHide.getVisibility() == View.VISIBLE) {
                    llShowOrHide.setVisibility(View.GONE);
                    ivDown.setImageResource(R.mipmap.icon_arrow_down2);
                } else {
                    llShowOrHide.setVisibility(View.VISIBLE);
                    ivDown.setImageResource(R.mipmap.icon_arrow_up2);
                }
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean2_3_3.RetvalueBean data) {
        tvPackageName.setText(data.getComboname());
        tvUnitPrice.setText(String.format("%.2f", data.getComboprice()) + "元/人");
        tvStartTime.setText(data.getBegintime());
        tvEndTime.setText(data.getEndtime());
        // Replaces the refund amount set earlier from the list row, so the detail's figure is the
        // one left on screen.
        tvPaybackMoney.setText(String.format("%.2f", data.getRefund_price()) + "元");
        // Only the first listson entry is used. When the list is empty, customer and refund fields
        // keep whatever the layout holds.
        if (data.getListson().size() > 0) {
            OrderDetailBean2_3_3.RetvalueBean.ListsonBean person = data.getListson().get(0);
            tvCustomerName.setText(person.getName());
            tvCustomerPhone.setText(person.getTel());
            tvPaybackTime.setText(person.getRefund_time());
            // refund_type 1 reads "报名失败"; every other value reads "平台退款".
            tvPayBackType.setText(person.getRefund_type() == 1 ? "报名失败" : "平台退款");
        }
    }
}
