/*
 * Shows one order's details and lets the user pay for it or cancel it. onCreate reads the order id
 * and unit price from the launching intent, attaches the presenters and requests the details,
 * which come back through showOrderDetail. Paying either asks the pay presenter for prepay data,
 * which apporderpayment hands to WeChat, or goes through pay0_call_back for a zero price. After
 * WeChat returns, onResume reads the shared MyApplication.WXPAYCODE and routes to a success or
 * failure screen. Cancelling runs through a confirm dialog, the cancel presenter and then
 * shwoResult.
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

import com.tencent.mm.opensdk.modelpay.PayReq;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.OrderDetailBean2_3_3;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.iView.more.OrderDetailIView;
import io.dcloud.UNI3203B04.presenter.more.CancelOrderPresenter;
import io.dcloud.UNI3203B04.presenter.more.OrderDetailPresenter;
import io.dcloud.UNI3203B04.request.contract.PayContract;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.request.presenter.PayPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.TastingStatusUtil;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.AppointmentFailedActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.SuccessfulAppointmentActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

import java.util.Locale;

/**
 * Acts as the view for all three presenters, so the network results arrive as calls to the
 * interface methods below.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderDetailIView, ShowResultIView,
        PayContract.View {
    private View viewBack;
    private TextView actionbarTitle;
    private TextView tvState;
    private TextView tvTime;
    private TextView tvPayMoney;
    private TextView tvCancelOrder;
    private BaseDialog baseDialog;
    private LinearLayout llTime;
    private RelativeLayout rlOrder;
    private OrderDetailPresenter orderDetailPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    /**
     * Set from the "orderId" extra, or -1 when the extra is missing; the value is passed to every
     * presenter unchanged.
     */
    private int orderId;
    /**
     * Defaults to -1 when absent, which rounds to -1.00 and so takes the zero-price branch in the
     * pay click handler.
     */
    private double unitPrice;
    private TextView tv;
    private LinearLayout llPayTime;
    private LinearLayout llPaymentMethod;
    private TextView tvPayTime;
    private TextView tvPaymentMethod;
    private TextView tvCustomerName;
    private TextView tvCustomerPhone;
    private TextView tvProjectName;
    private TextView tvPackageName;
    private TextView tvUnitPrice;
    private TextView tvNumber;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView tvMoney;
    private TextView tvOrderCode;
    private View view;
    private ImageView iv_down;
    private LinearLayout llVisible;
    private PayPresenter payPresenter;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initViews();
        // Both extras must be read before getOrderDetail and the click handlers use them.
        orderId = getIntent().getIntExtra("orderId", -1);
        unitPrice = getIntent().getDoubleExtra("unitPrice", -1);
        orderDetailPresenter = new OrderDetailPresenter();
        // Attaching the view before the request means the detail callback has a target to deliver
        // to.
        orderDetailPresenter.attachView(this);
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.attachView(this);
        payPresenter = new PayPresenter(this, this);
        // Its only opener lists unpaid orders (status 3).
        orderDetailPresenter.getOrderDetail(orderId, 3);
        tvPayMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (Mutils.isNetworkAvailable()) {
                    try {
                        // Stored in a static field on MyApplication, so it stays available after
                        // this activity finishes.
                        MyApplication.placeAnOrder = new PlaceAnOrder(orderId, unitPrice);
                        // Free orders skip the WeChat payment and are confirmed directly
                        if (Double.valueOf(String.format(Locale.US, "%.2f", unitPrice)) > 0) {
                            payPresenter.apporderpayment(orderId);
                        } else {
                            payPresenter.pay0_call_back(orderId);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast("请检擦您的网络设置");
                }
            }
        });
        tvCancelOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showCancelDialog(orderId);
            }
        });
        // Tapping this row expands or collapses the llVisible section and flips the arrow icon to
        // match.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (llVisible.getVisibility() == View.VISIBLE) {
                    llVisible.setVisibility(View.GONE);
                    iv_down.setImageResource(R.mipmap.icon_arrow_down2);
                } else {
                    llVisible.setVisibility(View.VISIBLE);
                    iv_down.setImageResource(R.mipmap.icon_arrow_up2);
                }

            }
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        actionbarTitle.setText("订单详情");
        tvState = (TextView) findViewById(R.id.tvState);
        llTime = (LinearLayout) findViewById(R.id.llTime);
        tvTime = (TextView) findViewById(R.id.tvTime);
        rlOrder = (RelativeLayout) findViewById(R.id.rlOrder);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        tvCancelOrder = (TextView) findViewById(R.id.tvCancelOrder);
        tv = (TextView) findViewById(R.id.tv);
        llPayTime = (LinearLayout) findViewById(R.id.llPayTime);
        tvPayTime = (TextView) findViewById(R.id.tvPayTime);
        llPaymentMethod = (LinearLayout) findViewById(R.id.llPaymentMethod);
        tvPaymentMethod = (TextView) findViewById(R.id.tvPaymentMethod);
        tvCustomerName = (TextView) findViewById(R.id.tvCustomerName);
        tvCustomerPhone = (TextView) findViewById(R.id.tvCustomerPhone);
        tvProjectName = (TextView) findViewById(R.id.tvProjectName);
        tvPackageName = (TextView) findViewById(R.id.tvPackageName);
        tvUnitPrice = (TextView) findViewById(R.id.tvUnitPrice);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvOrderCode = (TextView) findViewById(R.id.tvOrderCode);
        tv = (TextView) findViewById(R.id.tv);
        llVisible = (LinearLayout) findViewById(R.id.llVisible);
        iv_down = (ImageView) findViewById(R.id.iv_down);
        view = findViewById(R.id.view);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this activity as its click listener.
        switch (v.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailBean2_3_3.RetvalueBean retvalueBean) {
        if (retvalueBean != null) {
            if (retvalueBean.getStatus() == 3) {
                tvState.setText("待缴费");
                llTime.setVisibility(View.VISIBLE);
                tv.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);
                llPaymentMethod.setVisibility(View.GONE);
                rlOrder.setVisibility(View.VISIBLE);
            } else if (retvalueBean.getStatus() == 1) {
                tvState.setText("已完成");
                llTime.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText("您的订单已完成");
                llPayTime.setVisibility(View.VISIBLE);
                llPaymentMethod.setVisibility(View.VISIBLE);
                rlOrder.setVisibility(View.GONE);
                tvPayTime.setText(retvalueBean.getPay_time());
                tvPaymentMethod.setText("微信");
            } else if (retvalueBean.getStatus() == 2) {
                tvState.setText("已取消");
                llTime.setVisibility(View.GONE);
                tv.setVisibility(View.VISIBLE);
                tv.setText("您的订单已取消");
                llPayTime.setVisibility(View.VISIBLE);
                llPaymentMethod.setVisibility(View.VISIBLE);
                rlOrder.setVisibility(View.GONE);
                // A cancel dialog may still be open when the reloaded order shows as cancelled, so
                // it is closed here.
                if (baseDialog != null) {
                    baseDialog.dismiss();
                }
            }
            tvProjectName.setText(retvalueBean.getTaseingname());
            tvPackageName.setText(retvalueBean.getComboname());
            try {
                // Formatting and then reparsing trims the price to two places, and Double's own
                // string form drops trailing zeros: 12.5 shows as "12.5", and 12 shows as "12.0".
                Double td = Double.valueOf(
                        String.format(Locale.US, "%.2f", retvalueBean.getComboprice()));
                tvUnitPrice.setText(td + "元/人");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            tvNumber.setText(retvalueBean.getCount() + "人");
            tvStartTime.setText(retvalueBean.getBegintime());
            tvEndTime.setText(retvalueBean.getEndtime());

            try {
                Double td = Double.valueOf(
                        String.format(Locale.US, "%.2f", retvalueBean.getPrice()));
                tvMoney.setText(td + "元");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tvOrderCode.setText(retvalueBean.getOrdercode());
        }

    }

    @Override
    public void apporderpayment(Pay retvalueBean) {
        if (retvalueBean != null) {
            PayReq request = new PayReq();
            try {
                request.appId = retvalueBean.getAppid();
                request.nonceStr = retvalueBean.getNoncestr();
                request.packageValue = retvalueBean.getPackageX();
                request.partnerId = retvalueBean.getPartnerid();
                request.prepayId = retvalueBean.getPrepayid();
                request.timeStamp = retvalueBean.getTimestamp();
                request.sign = retvalueBean.getSign();
                // The check runs after the request is filled, but the request is only sent when
                // WeChat is present.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    uni3203b04.dcloud.io.basis.utils.ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
                    return;
                }
                MyApplication.mWxApi.sendReq(request);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void pay0_call_back(boolean success) {
        if (success) {
            LoggerUtil.i("支付成功", "onResume");
            // finish only marks the activity as finishing, so the startActivity call below still
            // uses it as its context.
            finish();
            Intent intent = new Intent(OrderDetailActivity.this, SuccessfulAppointmentActivity.class);
            intent.putExtra("placeAnOrder", new PlaceAnOrder(orderId, unitPrice));
            startActivity(intent);
        }
    }

    @Override
    public void shwoResult() {
        baseDialog.dismiss();
        ToastUtils.showToast("取消订单成功");
        setResult(1000);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires WXPAYCODE to be non-null, because equals is called on the field itself.
        if (MyApplication.WXPAYCODE.equals("0")) {
            MyApplication.WXPAYCODE = "";
            // The screen is finished first, and the callbacks later start their activities from
            // this finishing context.
            finish();
            new TastingStatusUtil(this, orderId, new TastingStatusUtil.ITastingStatusUtil() {
                @Override
                public void success() {
                    Intent intent = new Intent(OrderDetailActivity.this, SuccessfulAppointmentActivity.class);
                    intent.putExtra("placeAnOrder", new PlaceAnOrder(orderId, unitPrice));
                    startActivity(intent);
                }

                @Override
                public void fail() {
                    Intent i = new Intent(OrderDetailActivity.this, AppointmentFailedActivity.class);
                    i.putExtra("flag", 1);
                    startActivity(i);
                }

                @Override
                public void error() {
                    Intent i = new Intent(OrderDetailActivity.this, AppointmentFailedActivity.class);
                    i.putExtra("flag", 2);
                    startActivity(i);
                }
            });

        }
    }

    /**
     * Replaces any earlier dialog reference with a new one. Cancel just closes the dialog; confirm
     * sends the cancel request only when the network is up.
     */
    private void showCancelDialog(final int ooderId) {
        baseDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_cancel)
                .setWidthAndHeight((int) (234), (int) (143)).addDefaultAnimation()
                .show();
        TextView tvTxt = (TextView) baseDialog.getView(R.id.tv_txt);
        tvTxt.setText("是否要取消订单");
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
                    // The dialog stays open while the request runs; shwoResult closes it on
                    // success.
                    cancelOrderPresenter.cancelOrder(ooderId);
                } else {
                    ToastUtils.show(OrderDetailActivity.this, "请检查您的网络设置");
                }
            }
        });
    }
}
