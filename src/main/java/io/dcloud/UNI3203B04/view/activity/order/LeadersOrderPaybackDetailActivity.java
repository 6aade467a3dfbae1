/*
 * Shows the detail of one order, including its payment and refund amounts and times. onCreate
 * binds the layout's views with ButterKnife, then reads an integer "orderId" from the launching
 * Intent and asks a NewOrderDetailPresenter to load that order. The activity is attached to the
 * presenter as its NewOrderDetailIView, and the loaded record arrives through showDetail, which
 * fills the bound text views. A tap on the arrow icon expands or collapses one section of the
 * page.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.NewOrderDetailBean;
import io.dcloud.UNI3203B04.iView.order.NewOrderDetailIView;
import io.dcloud.UNI3203B04.presenter.order.NewOrderDetailPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class LeadersOrderPaybackDetailActivity extends BaseActivity implements NewOrderDetailIView {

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
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tvLeadersName)
    TextView tvLeadersName;
    @BindView(R.id.tvAppreciationName)
    TextView tvAppreciationName;
    @BindView(R.id.tvAppreciationTrip)
    TextView tvAppreciationTrip;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvTripNum)
    TextView tvTripNum;
    @BindView(R.id.ll_show_or_hide)
    LinearLayout llShowOrHide;
    @BindView(R.id.tvgPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.tvPaybackMoney)
    TextView tvPaybackMoney;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPaybackTime)
    TextView tvPaybackTime;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    private NewOrderDetailPresenter newOrderDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//退出全屏

        setContentView(R.layout.activity_leaders_order_payback_detail);

        // Binding has to follow setContentView, because the views are looked up in that layout,
        // and it has to precede the setText below and any showDetail call, which write into the
        // bound fields.
        ButterKnife.bind(this);
        actionbarTitle.setText("订单详情");

        // When the Intent carries no "orderId", the default 0 is still passed on to the presenter.
        int orderId = getIntent().getIntExtra("orderId", 0);
        newOrderDetailPresenter = new NewOrderDetailPresenter();
        // The view is attached before getOrderDetail is requested, so the result has somewhere to
        // be delivered.
        newOrderDetailPresenter.attachView(this);
        newOrderDetailPresenter.getOrderDetail(orderId);
    }

    private void initData() {
    }


    /**
     * One handler serves both clicks, told apart by view id: the back view closes the screen, and
     * the arrow toggles the collapsible section.
     */
    @OnClick({R.id.view_back_icon, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
            case R.id.iv_down:
                // Each tap flips the section and sets the arrow to match: a visible section is
                // hidden and the arrow points down, and a hidden one is shown with the arrow
                // pointing up.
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
    public void showDetail(NewOrderDetailBean.RetvalueBean data) {
        tvLeadersName.setText(data.getUsername());
        tvAppreciationName.setText(data.getTaseingname());
        tvAppreciationTrip.setText(data.getLeadname());
        tvStartTime.setText(data.getTaseingbegintime());
        tvEndTime.setText(data.getTaseingendtime());
        try {
            // Each price string is rounded to two decimals (Locale.US keeps the dot as separator)
            // and parsed back to a Double, so the text shows at most two decimals with trailing
            // zeros dropped: "3.456" becomes "3.46", "12.5" stays "12.5", and "10" shows as
            // "10.0".
            String price = String.format(Locale.US, "%.2f", Double.valueOf(data.getLeadprice()));
            tvTripNum.setText(Double.valueOf(price) + "元/人");
            String price1 = String.format(Locale.US, "%.2f", Double.valueOf(data.getPrice()));
            tvPayMoney.setText(Double.valueOf(price1) + "元");
            String price2 = String.format(Locale.US, "%.2f", Double.valueOf(data.getRefund_price()));
            tvPaybackMoney.setText(Double.valueOf(price2) + "元");
        }catch (Exception e){
            e.printStackTrace();
        }



        tvPayTime.setText(data.getPay_failed_time());
        tvPaybackTime.setText(data.getRefund_time());
        tvOrderNum.setText(data.getOrdercode());
    }
}
