/*
 * Shows the screen reached after a team-leader order is paid, for the order id passed in the
 * "orderId" extra. The back and left controls finish it and ask the shared leadStaffManager to
 * remove earlier screens of the ordering flow. "Check order" asks a NewOrderDetailPresenter,
 * attached to this activity as its view, for the order detail. The presenter answers through
 * showDetail and the loading callbacks. The order's status decides which detail screen opens next,
 * and this screen and the flow screens are then closed.
 */
package io.dcloud.UNI3203B04.view.activity.teamleader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.NewOrderDetailBean;
import io.dcloud.UNI3203B04.iView.order.NewOrderDetailIView;
import io.dcloud.UNI3203B04.presenter.order.NewOrderDetailPresenter;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderDetailActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderPaybackDetailActivity;
import io.dcloud.UNI3203B04.view.widget.CustomDialog;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

/**
 * 队长订单支付成功页面
 */

public class PaymentSuccessfulTeamLeaderActivity extends AppCompatActivity implements View.OnClickListener, NewOrderDetailIView {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private TextView mTvLeft;
    private TextView mTvCheckOrder;
    private NewOrderDetailPresenter newOrderDetailPresenter;
    /**
     * Loading indicator that the presenter drives through showLoading and hideLoading.
     */
    public CustomDialog customDialog;

    /**
     * Holds -1 when the intent carries no "orderId" extra, and is sent to the presenter unchanged.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_successful_team_leader);
        // The dialog is created before assignViews builds the presenter, so showLoading never
        // finds it null.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        orderId = getIntent().getIntExtra("orderId",-1);
        assignViews();
    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("支付成功");
        mTvLeft = (TextView) findViewById(R.id.tv_left);
        mTvLeft.setOnClickListener(this);
        mTvCheckOrder = (TextView) findViewById(R.id.tv_check_order);
        mTvCheckOrder.setOnClickListener(this);
        newOrderDetailPresenter = new NewOrderDetailPresenter();
        // Binds this activity as the presenter's view, so results come back through showDetail,
        // showLoading and hideLoading.
        newOrderDetailPresenter.attachView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back finishes this screen and removes all three earlier flow screens from
                // leadStaffManager.
                finish();
                MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
                MyApplication.getInstance().leadStaffManager.removeActivity(SelectStrokeActivity.class);
                MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);
                break;
            case R.id.tv_left:
                // Unlike back, this keeps TeamleaderActivity in the manager and removes only the
                // two selection screens.
                finish();
                MyApplication.getInstance().leadStaffManager.removeActivity(SelectStrokeActivity.class);
                MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);
                break;
            case R.id.tv_check_order://查看订单
                // The result arrives later in showDetail; nothing navigates here.
                newOrderDetailPresenter.getOrderDetail(orderId);
                break;
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showDetail(NewOrderDetailBean.RetvalueBean retvalueBean) {
        // With no detail, the screen stays as it is.
        if (retvalueBean == null) {
            return;
        }

        // Status 4 opens the payback detail and status 1 opens the order detail; status 3 and any
        // other status leave this screen unchanged.
        if (retvalueBean.getStatus() == 4) {//有赔付的订单详情
            Intent intent = new Intent(this, LeadersOrderPaybackDetailActivity.class);
            // The id received by this screen is forwarded, not an id read from the bean.
            intent.putExtra("orderId", orderId);
            LoggerUtil.i("订单号："+orderId+"------------PaymentSuccessfulTeamLeaderActivity");
            startActivity(intent);
            finish();
            MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
            MyApplication.getInstance().leadStaffManager.removeActivity(SelectStrokeActivity.class);
            MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);
        } else if (retvalueBean.getStatus() == 3) {//待评价的订单详情

        } else if (retvalueBean.getStatus() == 1) {//待提交服务的详情
            Intent intent = new Intent(this, LeadersOrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            LoggerUtil.i("订单号："+orderId+"------------PaymentSuccessfulTeamLeaderActivity");
            startActivity(intent);
            finish();
            MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
            MyApplication.getInstance().leadStaffManager.removeActivity(SelectStrokeActivity.class);
            MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);

        }
    }

    @Override
    public void showToast(String arg) {

    }

    @Override
    public void showLoading() {
        // The guard avoids calling show on a dialog that is already visible when loading starts
        // twice.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Any exception from dismissing is printed and not rethrown, so hiding the loader cannot
        // crash the caller.
        try {
            if (customDialog.isShowing()) {
                customDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErr() {

    }
}
