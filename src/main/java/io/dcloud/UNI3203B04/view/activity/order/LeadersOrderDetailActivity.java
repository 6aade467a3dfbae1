/*
 * Shows one team-leader order and lets the user cancel it or pay for it through WeChat. onCreate
 * reads the order id from the intent, with -1 when it is absent, and asks NewOrderDetailPresenter
 * for the details. It also attaches two more presenters, one for cancelling and one that returns
 * payment parameters. showDetail lays the screen out by order status and starts a countdown for a
 * pending order; shwoResult handles a finished cancel, and ShowResult turns the returned Pay into
 * a WeChat request. On each resume the shared WXPAYCODE value is checked, and when it is "0"
 * LeadersStateUtil decides which result screen to open.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import com.tencent.mm.opensdk.modelpay.PayReq;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.NewOrderDetailBean;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.iView.order.LeadersPayIView;
import io.dcloud.UNI3203B04.iView.order.NewOrderDetailIView;
import io.dcloud.UNI3203B04.presenter.order.CancelLeadersOrderPresenter;
import io.dcloud.UNI3203B04.presenter.order.LeadersPayPresenter;
import io.dcloud.UNI3203B04.presenter.order.NewOrderDetailPresenter;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.utils.LeadersStateUtil;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.AppointmentFailedActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.PaymentSuccessfulTeamLeaderActivity;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

public class LeadersOrderDetailActivity extends BaseActivity implements View.OnClickListener,NewOrderDetailIView,
        ShowResultIView,LeadersPayIView{


    private View viewBack;
    private TextView actionbarTitle;
    private TextView tvState;
    private TextView tvLeadersName;
    private TextView tvAppreciationName;
    private TextView tvAppreciationTrip;
    private TextView tvTripNum;
    private TextView tvMoney;
    private TextView tvOrderCode;
    private TextView tv;
    private LinearLayout llTime;
    private TextView tvTime;
    private LinearLayout llPayTime;
    private TextView tvPayTime;
    private LinearLayout llPaymentMethod;
    private RelativeLayout rlOrder;
    private TextView tvCancelOrder;
    private TextView tvPayMoney;
    private LinearLayout llOrder;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private LinearLayout llVisible;
    private NewOrderDetailPresenter newOrderDetailPresenter;
    /**
     * Order id sent to every presenter. It starts as the intent extra and is replaced by the
     * server's id when a pending order is shown.
     */
    private int orderId;
    private CancelLeadersOrderPresenter cancelLeadersOrderPresenter;
    private ImageView iv_down;
    private View view;
    private BaseDialog baseDialog;
    /**
     * Countdown for a pending payment, kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private LeadersPayPresenter leadersPayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaders_order_detail);
        initViews();
        initListeners();

        // orderId defaults to -1 when the caller passes none, and the detail request is sent with
        // that value as is.
        orderId = getIntent().getIntExtra("orderId",-1);
        newOrderDetailPresenter = new NewOrderDetailPresenter();
        newOrderDetailPresenter.attachView(this);
        newOrderDetailPresenter.getOrderDetail(orderId);

        // The cancel and pay presenters are attached after the detail request is sent. Their calls
        // come only from user clicks, which happen after onCreate returns.
        cancelLeadersOrderPresenter = new CancelLeadersOrderPresenter();
        cancelLeadersOrderPresenter.attachView(this);

        leadersPayPresenter = new LeadersPayPresenter();
        leadersPayPresenter.attachView(this);
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        actionbarTitle.setText("订单详情");
        tvState = (TextView) findViewById(R.id.tvState);
        tvLeadersName = (TextView) findViewById(R.id.tvLeadersName);
        tvAppreciationName = (TextView) findViewById(R.id.tvAppreciationName);
        tvAppreciationTrip = (TextView) findViewById(R.id.tvAppreciationTrip);
        tvTripNum = (TextView) findViewById(R.id.tvTripNum);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvOrderCode = (TextView) findViewById(R.id.tvOrderCode);
        tv = (TextView) findViewById(R.id.tv);
        llTime = (LinearLayout) findViewById(R.id.llTime);
        tvTime = (TextView) findViewById(R.id.tvTime);
        llPayTime = (LinearLayout) findViewById(R.id.llPayTime);
        tvPayTime = (TextView) findViewById(R.id.tvPayTime);
        llPaymentMethod = (LinearLayout) findViewById(R.id.llPaymentMethod);
        rlOrder = (RelativeLayout) findViewById(R.id.rlOrder);
        tvCancelOrder = (TextView) findViewById(R.id.tvCancelOrder);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        llOrder = (LinearLayout) findViewById(R.id.llOrder);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        llVisible = (LinearLayout) findViewById(R.id.llVisible);
        view = findViewById(R.id.view);
        iv_down = (ImageView) findViewById(R.id.iv_down);
    }

    private void initListeners() {

        tvCancelOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showCancelDialog();
            }
        });


        tvPayMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Payment is requested only when the network is available. Any exception thrown
                // while starting the request is caught and printed, so the click does not crash
                // the screen.
                if (Mutils.isNetworkAvailable()){
                    try {
                        leadersPayPresenter.leadersPay(orderId);
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showToast("请检查您的网路设置");
                }
            }
        });


        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the header row toggles the collapsible section and switches the arrow
                // icon to match its new state.
                if (llVisible.getVisibility() == View.VISIBLE){
                    llVisible.setVisibility(View.GONE);
                    iv_down.setImageResource(R.mipmap.icon_arrow_down2);
                } else {
                    llVisible.setVisibility(View.VISIBLE);
                    iv_down.setImageResource(R.mipmap.icon_arrow_up2);
                }
            }
        });

    }

    private void showCancelDialog() {
        // The confirm dialog is kept in baseDialog so that shwoResult can dismiss it after the
        // cancel succeeds.
        baseDialog = new BaseDialog.Builder(this,R.style.dialog_scale_anim )
                .setContentView(R.layout.dialog_cancel)
                .setWidthAndHeight(234, 143)
                .addDefaultAnimation()
                .show();
        TextView txt = (TextView) baseDialog.getView(R.id.tv_txt);
        txt.setText("是否要取消订单");

        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baseDialog.dismiss();
            }
        });

        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Mutils.isNetworkAvailable()) {
                    // The dialog stays open while the request runs; shwoResult closes it when the
                    // cancel succeeds.
                    cancelLeadersOrderPresenter.cancelOrder(orderId);
                } else {
                    ToastUtils.show(LeadersOrderDetailActivity.this,"请检查您的网络设置");
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_back_icon:
                finish();
                break;
        }

    }

    @Override
    public void showDetail(NewOrderDetailBean.RetvalueBean retvalue) {
        if (retvalue != null){
            // Status 3 shows the countdown and the cancel/pay bar and hides the payment details.
            // Statuses 1 and 2 do the reverse, and 2 also hides llOrder. Any other status keeps
            // the current visibilities and only fills the shared fields below.
            if (retvalue.getStatus() == 3){  //待缴费
                tvState.setText("待缴费");
                llTime.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                llPaymentMethod.setVisibility(View.GONE);
                rlOrder.setVisibility(View.VISIBLE);

                //获取订单Id
                orderId = retvalue.getOrderid();
                long diff = retvalue.getDiff();

                // getDiff is used as the remaining milliseconds. The timer counts it down in 1000
                // ms steps and shows each remainder through Mutils.formatTime, so a diff of 90000
                // gives about 90 ticks. onFinish does nothing, so the text keeps its last tick
                // value.
                countDownTimer = new CountDownTimer(diff,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvTime.setText(Mutils.formatTime(millisUntilFinished));
                    }
                    @Override
                    public void onFinish() {
                    }
                }.start();
            } else if (retvalue.getStatus() == 1){ //已完成
                tvState.setText("已完成");
                llTime.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText("您的订单已完成");
                llPayTime.setVisibility(View.VISIBLE);
                llPaymentMethod.setVisibility(View.VISIBLE);
                rlOrder.setVisibility(View.GONE);
                tvPayTime.setText(retvalue.getPay_failed_time());
            } else if (retvalue.getStatus() == 2){  //已取消
                tvState.setText("已取消");
                llTime.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText("您的订单已取消");
                llPayTime.setVisibility(View.VISIBLE);
                llPaymentMethod.setVisibility(View.VISIBLE);
                rlOrder.setVisibility(View.GONE);
                llOrder.setVisibility(View.GONE);
            }
            tvLeadersName.setText(retvalue.getUsername());
            tvAppreciationName.setText(retvalue.getTaseingname());
            tvAppreciationTrip.setText(retvalue.getLeadname());
            // 品鉴会费用
            try {
                // Rounds to two decimals with a US locale, so the decimal point is always a dot,
                // then parses the result back to a double for display. For example, 99.999 becomes
                // "100.00", then 100.0, and is shown as 100.0元. Any exception is caught and leaves
                // the field unchanged.
                String s = String.format(Locale.US,"%.2f",Double.valueOf(retvalue.getLeadprice()));
                tvTripNum.setText(Double.valueOf(s) + "元");
            } catch (Exception e){
                e.printStackTrace();
            }
           // 订单费用
            try {
                String s = String.format(Locale.US,"%.2f",Double.valueOf(retvalue.getPrice()));
                tvMoney.setText(Double.valueOf(s) + "元");
            } catch (Exception e){
                e.printStackTrace();
            }
            // These fields are filled for every status, so tvPayTime is set here even when its row
            // is hidden.
            tvPayTime.setText(retvalue.getPay_failed_time());
            tvOrderCode.setText(retvalue.getOrdercode());
            tvStartTime.setText(retvalue.getTaseingbegintime());
            tvEndTime.setText(retvalue.getTaseingendtime());

        }
    }


    /*
      取消订单接口
     */
    @Override
    public void shwoResult() {
        // Called after a successful cancel: it closes the confirm dialog, returns result code 1000
        // to the opener and closes this screen.
        baseDialog.dismiss();
        ToastUtils.showToast("取消订单成功");
        setResult(1000);
        finish();
    }

    /*
       支付结果接口
    */
    @Override
    public void onResume() {
        super.onResume();
        // WXPAYCODE is shared across the app. It is reset to empty before acting so later resumes
        // do not repeat this branch, and the screen finishes before LeadersStateUtil reports the
        // order state.
        if (MyApplication.WXPAYCODE.equals("0")){
            MyApplication.WXPAYCODE = "";
            finish();
            // Each outcome opens its own screen. Success goes to the payment-success page with the
            // order id, while fail and error both go to AppointmentFailedActivity with flag 1 and
            // flag 2.
            new LeadersStateUtil(this, orderId, new LeadersStateUtil.ILeadersStateUtil() {
                @Override
                public void success() {   //支付成功
                    Intent intent = new Intent(mContext,PaymentSuccessfulTeamLeaderActivity.class);
                    intent.putExtra("orderId",orderId);
                    startActivity(intent);

                }

                @Override
                public void fail() {    //支付失败
                    Intent intent = new Intent(LeadersOrderDetailActivity.this,AppointmentFailedActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }

                @Override
                public void error() {    //预约错误
                    Intent intent = new Intent(LeadersOrderDetailActivity.this,AppointmentFailedActivity.class);
                    intent.putExtra("flag",2);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from updating this screen's views after it is destroyed. The
        // timer is null when the order was never pending.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void ShowResult(Pay pay) {
        // A null Pay does nothing. Otherwise the server's fields are copied into a WeChat PayReq;
        // if the WeChat app is not installed, a toast is shown and nothing is sent.
        if (pay != null){
            final PayReq req = new PayReq();
            try {
                req.appId = pay.getAppid();
                req.nonceStr = pay.getNoncestr();
                req.packageValue = pay.getPackageX();
                req.partnerId = pay.getPartnerid();
                req.prepayId = pay.getPrepayid();
                req.timeStamp = pay.getTimestamp();
                req.sign = pay.getSign();

                if (!MyApplication.mWxApi.isWXAppInstalled()){
                    uni3203b04.dcloud.io.basis.utils.ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
                    return;
                }
                // The Pay is kept in the shared MyApplication.pay field just before the request is
                // handed to the WeChat API.
                MyApplication.pay = pay;
                MyApplication.mWxApi.sendReq(req);
            } catch (Exception e){
                e.printStackTrace();
            }


        }


    }
}
