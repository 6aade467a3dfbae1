/*
 * Loads one order through OrderDetailPresenter and shapes the screen by its status. Status 3 shows
 * a payment countdown and the pay/cancel bar, 1 shows the pay time and method, and 2 and 4 show a
 * closing message. Paying stores the order in MyApplication.placeAnOrder, then asks PayPresenter
 * either for a WeChat payment request (price above zero) or for a zero-price settlement. The
 * WeChat outcome is picked up later in onResume through the shared MyApplication.WXPAYCODE.
 * Cancelling goes through a confirmation dialog and CancelOrderPresenter, whose success arrives in
 * shwoResult. The price field is set only by showOrderDetail and read by both pay paths.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.order.OrderDetailRcvAdapter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情 2-3-3: one tasting order (extras orderId and status), with its inspection parties
 * (listson; the arrow of a row opens OrderWatchPersonActivity2_3_3), and pay / cancel while unpaid.
 */
public class OrderDetailActivity2_3_3 extends BaseActivity implements OrderDetailIView, ShowResultIView,
        PayContract.View {
    /**
     * tv carries the closing message for every state except unpaid, where it is hidden and the
     * countdown row shows instead.
     */
    private TextView tvState, tvTime, tvPayMoney, tvCancelOrder, tv, tvPayTime, tvPaymentMethod;
    private TextView tvProjectName, tvPackageName, tvUnitPrice, tvNumber, tvStartTime, tvEndTime, tvMoney, tvOrderCode;
    private LinearLayout llTime, llPayTime, llPaymentMethod, llVisible;
    /**
     * Shown only while the order is unpaid, and hidden again when the countdown reaches zero.
     */
    private RelativeLayout rlOrder;
    private ImageView ivDown;
    /**
     * Kept as a field so shwoResult can dismiss the confirmation dialog once the cancel succeeds.
     * Each showCancelDialog call replaces it.
     */
    private BaseDialog baseDialog;
    /**
     * At most one timer runs at a time: startCountDown cancels the previous timer, and onDestroy
     * cancels the last one.
     */
    private CountDownTimer countDownTimer;
    private OrderDetailPresenter orderDetailPresenter;
    private CancelOrderPresenter cancelOrderPresenter;
    private PayPresenter payPresenter;
    private OrderDetailRcvAdapter adapter;
    /**
     * Shared by reference with the adapter. It is cleared and refilled in place rather than
     * replaced, so notifyDataSetChanged shows the new rows and click positions index the same
     * list.
     */
    private List<OrderDetailBean2_3_3.RetvalueBean.ListsonBean> persons = new ArrayList<>();
    /**
     * Taken from the "orderId" extra, or -1 when the extra is absent. The same id is used for the
     * detail, payment, cancel and status check.
     */
    private int orderId;
    /**
     * Stays 0.0 until showOrderDetail stores the loaded total. It picks the paid or zero-price
     * path and goes into every PlaceAnOrder built here.
     */
    private double price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_2_3_3);
        orderId = getIntent().getIntExtra("orderId", -1);
        // Defaults to -1 when absent and is only forwarded to the detail request; the screen
        // itself follows the status in the response.
        int status = getIntent().getIntExtra("status", -1);
        initViews();
        orderDetailPresenter = new OrderDetailPresenter();
        orderDetailPresenter.attachView(this);
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.attachView(this);
        payPresenter = new PayPresenter(this, this);
        // The response arrives in showOrderDetail, which fills all the views set up in initViews.
        orderDetailPresenter.getOrderDetail(orderId, status);
    }

    private void initViews() {
        ((TextView) findViewById(R.id.actionbar_title)).setText("订单详情");
        findViewById(R.id.view_back_icon).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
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
        tvProjectName = (TextView) findViewById(R.id.tvProjectName);
        tvPackageName = (TextView) findViewById(R.id.tvPackageName);
        tvUnitPrice = (TextView) findViewById(R.id.tvUnitPrice);
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        tvStartTime = (TextView) findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) findViewById(R.id.tvEndTime);
        tvMoney = (TextView) findViewById(R.id.tvMoney);
        tvOrderCode = (TextView) findViewById(R.id.tvOrderCode);
        llVisible = (LinearLayout) findViewById(R.id.llVisible);
        ivDown = (ImageView) findViewById(R.id.iv_down);
        findViewById(R.id.view).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Toggles the collapsible section. When it is visible it becomes GONE with the
                // down arrow; when it is hidden it becomes VISIBLE with the up arrow.
                boolean open = llVisible.getVisibility() == View.VISIBLE;
                llVisible.setVisibility(open ? View.GONE : View.VISIBLE);
                ivDown.setImageResource(open ? R.mipmap.icon_arrow_down2 : R.mipmap.icon_arrow_up2);
            }
        });

        RecyclerView rcvPerson = (RecyclerView) findViewById(R.id.rcv_person);
        rcvPerson.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailRcvAdapter(persons);
        rcvPerson.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // position is a row of persons, the same list the adapter draws, so the row and
                // the person always match.
                OrderDetailBean2_3_3.RetvalueBean.ListsonBean person = persons.get(position);
                Intent intent = new Intent(OrderDetailActivity2_3_3.this, OrderWatchPersonActivity2_3_3.class);
                intent.putExtra("escort", person.getEscort_json());
                intent.putExtra("num", person.getSoncount());
                intent.putExtra("watcher_id", person.getIdentity());
                intent.putExtra("watcher_name", person.getName());
                intent.putExtra("watcher_tel", person.getTel());
                startActivity(intent);
            }
        });

        tvPayMoney.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checked before anything is stored, so with no network neither the global order
                // nor a request is touched.
                if (!Mutils.isNetworkAvailable()) {
                    ToastUtils.showToast("请检查您的网络设置");
                    return;
                }
                // Written to a static application field before either request, so the order and
                // price stay reachable after this activity finishes.
                MyApplication.placeAnOrder = new PlaceAnOrder(orderId, price);
                // For example, a price of 0.0 goes to pay0_call_back, while 12.5 asks the server
                // for WeChat payment parameters.
                if (price > 0) {
                    payPresenter.apporderpayment(orderId);
                } else {
                    payPresenter.pay0_call_back(orderId);
                }
            }
        });
        tvCancelOrder.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showCancelDialog();
            }
        });
    }

    @Override
    public void showOrderDetail(OrderDetailBean2_3_3.RetvalueBean data) {
        // A null result leaves the screen as laid out, with price still 0.0.
        if (data == null) {
            return;
        }
        price = data.getPrice();
        // Status codes as this screen reads them: 3 unpaid, 1 completed, 2 cancelled, 4 refunded.
        // Any other code sets no state text but still fills the order fields.
        boolean unpaid = data.getStatus() == 3;
        llTime.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        rlOrder.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        tv.setVisibility(unpaid ? View.GONE : View.VISIBLE);
        llPayTime.setVisibility(data.getStatus() == 1 ? View.VISIBLE : View.GONE);
        llPaymentMethod.setVisibility(data.getStatus() == 1 ? View.VISIBLE : View.GONE);
        if (unpaid) {
            tvState.setText("待缴费");
            // getDiff is handed to CountDownTimer as milliseconds remaining.
            startCountDown(data.getDiff());
        } else if (data.getStatus() == 1) {
            tvState.setText("已完成");
            tv.setText("您的订单已完成");
            tvPayTime.setText(data.getPay_time());
            tvPaymentMethod.setText("微信");
        } else if (data.getStatus() == 2) {
            tvState.setText("已取消");
            tv.setText("您的订单已取消");
        } else if (data.getStatus() == 4) {
            tvState.setText("已退款");
            tv.setText("您的订单已退款");
        }
        tvProjectName.setText(data.getTaseingname());
        tvPackageName.setText(data.getComboname());
        // Two decimals, so a combo price of 99.5 shows as "99.50元/人".
        tvUnitPrice.setText(String.format("%.2f", data.getComboprice()) + "元/人");
        tvNumber.setText(data.getCount() + "人");
        tvStartTime.setText(data.getBegintime());
        tvEndTime.setText(data.getEndtime());
        tvMoney.setText(String.format("%.2f", data.getPrice()) + "元");
        tvOrderCode.setText(data.getOrdercode());
        persons.clear();
        // The list is replaced wholesale on each load, so a repeated load never duplicates rows.
        persons.addAll(data.getListson());
        adapter.notifyDataSetChanged();
    }

    /**
     * Ticks once per second starting from diff. For example, a diff of 90000 runs for about 90
     * seconds, refreshing tvTime on each tick, and then hides the pay bar.
     */
    private void startCountDown(long diff) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(diff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText("支付" + Mutils.formatTime(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Only the pay bar goes away; the state text keeps "待缴费" until the detail is
                // loaded again.
                rlOrder.setVisibility(View.GONE);
            }
        }.start();
    }

    private void showCancelDialog() {
        // Builds a new dialog on every call and stores it in baseDialog, which shwoResult later
        // dismisses.
        baseDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_cancel)
                .setWidthAndHeight(234, 143).addDefaultAnimation().show();
        ((TextView) baseDialog.getView(R.id.tv_txt)).setText("是否要取消订单");
        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The dialog stays open while the request runs; it is closed in shwoResult on
                // success.
                cancelOrderPresenter.cancelOrder(orderId);
            }
        });
    }

    @Override
    public void shwoResult() {
        baseDialog.dismiss();
        ToastUtils.showToast("取消订单成功");
        finish();
    }

    @Override
    public void apporderpayment(Pay pay) {
        // A null Pay means no request is built and nothing happens.
        if (pay == null) {
            return;
        }
        // Copies the seven signed fields from the server's Pay into the SDK's PayReq unchanged;
        // the server produced the signature over these values.
        PayReq req = new PayReq();
        req.appId = pay.getAppid();
        req.nonceStr = pay.getNoncestr();
        req.packageValue = pay.getPackageX();
        req.partnerId = pay.getPartnerid();
        req.prepayId = pay.getPrepayid();
        req.timeStamp = pay.getTimestamp();
        req.sign = pay.getSign();
        // If the client app is missing, the user is told and no request is sent.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            uni3203b04.dcloud.io.basis.utils.ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
            return;
        }
        MyApplication.mWxApi.sendReq(req);
    }

    @Override
    public void pay0_call_back(boolean success) {
        if (success) {
            finish();
            Intent intent = new Intent(this, SuccessfulAppointmentActivity.class);
            intent.putExtra("placeAnOrder", new PlaceAnOrder(orderId, price));
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the shared WXPAYCODE holds "0" on return, it is reset to "" first so the branch
        // runs once per payment. This screen then closes and TastingStatusUtil's callback chooses
        // the next page.
        if (MyApplication.WXPAYCODE.equals("0")) {
            MyApplication.WXPAYCODE = "";
            finish();
            new TastingStatusUtil(this, orderId, new TastingStatusUtil.ITastingStatusUtil() {
                @Override
                public void success() {
                    Intent intent = new Intent(OrderDetailActivity2_3_3.this, SuccessfulAppointmentActivity.class);
                    intent.putExtra("placeAnOrder", new PlaceAnOrder(orderId, price));
                    startActivity(intent);
                }

                @Override
                public void fail() {
                    // flag 1 marks the fail outcome, and flag 2 in error below marks the error
                    // outcome, on the same AppointmentFailedActivity.
                    startActivity(new Intent(OrderDetailActivity2_3_3.this, AppointmentFailedActivity.class).putExtra("flag", 1));
                }

                @Override
                public void error() {
                    startActivity(new Intent(OrderDetailActivity2_3_3.this, AppointmentFailedActivity.class).putExtra("flag", 2));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking so it no longer updates views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
