/*
 * Confirms an appointment order and starts its payment. The PlaceAnOrder passed in the
 * "placeAnOrder" extra fills the summary views. The button sends the order through PayPresenter:
 * to the paid flow when the combo price is above zero, otherwise to the zero-price call. For paid
 * orders, the presenter's apporderpayment result becomes a PayReq sent through
 * MyApplication.mWxApi. The outcome comes back through the shared MyApplication.WXPAYCODE, which
 * onPostResume checks before asking TastingStatusUtil for the booking status and opening the
 * success or failure screen. The activity is registered with makeAnAppointmentManager from
 * onCreate until onDestroy.
 */
package io.dcloud.UNI3203B04.view.activity.MakeAnAppointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zhq.view.MyListView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.home.makeAnAppointment.PaymentAdapter;
import io.dcloud.UNI3203B04.bean.makeAnAppointment.PaymentBean;
import io.dcloud.UNI3203B04.request.contract.PayContract;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.request.presenter.PayPresenter;
import io.dcloud.UNI3203B04.utils.TastingStatusUtil;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends HomeBaseActivity implements View.OnClickListener, PayContract.View {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;


    private TextView mTvName;
    private TextView mTvPhoneNumber;
    private TextView mTvProject;
    private TextView mTvPackage;
    private TextView mTvUnitPrice;
    private TextView mTvNumberOfPeople;
    private TextView mTvStartingTime;

    List<PaymentBean> paymentBeans;

    private MyListView mRvShowOrderList;
    private TextView mTvTotal;
    private Button mBtn;


    private PlaceAnOrder placeAnOrder;

    PayPresenter payPresenter;

    private TextView mTvendTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // This registration is paired with removeActivity in onDestroy.
        MyApplication.getInstance().makeAnAppointmentManager.addActivity(this);
        // getdata must run before assignViews, since assignViews dereferences placeAnOrder and
        // hands paymentBeans to the adapter.
        getdata();
        assignViews();
    }

    private void getdata() {
        payPresenter = new PayPresenter(this, this);
        paymentBeans = new ArrayList<>();

        // Only one payment method, with pay way 1, is offered.
        paymentBeans.add(new PaymentBean("微信支付", 1));

        placeAnOrder = (PlaceAnOrder) getIntent().getSerializableExtra("placeAnOrder");

    }


    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("确认订单");

        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvName.setText(placeAnOrder.getUsername());


        mTvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        mTvPhoneNumber.setText(placeAnOrder.getTel());

        mTvProject = (TextView) findViewById(R.id.tv_project);
        mTvProject.setText(placeAnOrder.getName());

        mTvPackage = (TextView) findViewById(R.id.tv_package);
        mTvPackage.setText(placeAnOrder.getCombo().getName());

        mTvUnitPrice = (TextView) findViewById(R.id.tv_unit_price);
        try {
            // The price is rounded to two decimals and parsed back to Double, so trailing zeros
            // drop: 88.50 shows as "88.5元/人". Any exception here, such as a null combo, is only
            // logged and leaves the view unset.
            String price = String.format(Locale.US, "%.2f", placeAnOrder.getCombo().getPrice());
            mTvUnitPrice.setText(Double.valueOf(price) + "元/人");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mTvNumberOfPeople = (TextView) findViewById(R.id.tv_number_of_people);
        mTvNumberOfPeople.setText(placeAnOrder.getCount() + "人");

        mTvStartingTime = (TextView) findViewById(R.id.tv_starting_time);
        mTvStartingTime.setText(placeAnOrder.getBegintime() + "");

        mTvendTime = (TextView) findViewById(R.id.tvend_time);
        mTvendTime.setText(placeAnOrder.getEndtime() + "");


        mRvShowOrderList = (MyListView) findViewById(R.id.rv_show_order_list);

        mTvTotal = (TextView) findViewById(R.id.tv_total);
        try {
            // The total is the unit price times the count. For example, 88.5 × 3 formats as
            // "265.50" and displays as "¥265.5".
            String price = String.format(Locale.US, "%.2f", placeAnOrder.getCombo().getPrice() * placeAnOrder.getCount());
            mTvTotal.setText("¥" + Double.valueOf(price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBtn = (Button) findViewById(R.id.btn);
        mBtn.setOnClickListener(this);


        PaymentAdapter adapter = new PaymentAdapter(this, paymentBeans, R.layout.item_payment_method);
        adapter.setmSelectedstr(-1);
        adapter.setiItem(new PaymentAdapter.IItem() {
            @Override
            public void selected(PaymentBean paymentBean) {
                paymentBean.getPayWay();
            }
        });
        mRvShowOrderList.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                try {
                    // A reduced order holding only the id and price is stored globally before the
                    // request. apporderpayment later replaces it with the full order.
                    MyApplication.placeAnOrder = new PlaceAnOrder(placeAnOrder.getId(), placeAnOrder.getPrice());
                    String price = String.format(Locale.US, "%.2f", placeAnOrder.getCombo().getPrice());
                    // The branch depends on the rounded combo unit price, not the total. A price
                    // of 0.004 rounds to 0.00 and takes the zero-price path.
                    if (Double.valueOf(price) > 0) {
                        payPresenter.apporderpayment(placeAnOrder.getId());
                    } else {
                        payPresenter.pay0_call_back(placeAnOrder.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

        }
    }

    @Override
    public void apporderpayment(Pay pay) {
        // A null Pay does nothing.
        if (pay != null) {
            PayReq req = new PayReq();
            try {
                req.appId = pay.getAppid();
                req.nonceStr = pay.getNoncestr();
                req.packageValue = pay.getPackageX();
                req.partnerId = pay.getPartnerid();
                req.prepayId = pay.getPrepayid();
                req.timeStamp = pay.getTimestamp();
                req.sign = pay.getSign();
                // If the client is not installed, only a toast is shown and no request is sent.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
                } else {
                    // The full order is stored in the shared field right before sendReq, replacing
                    // the reduced copy set in onClick.
                    MyApplication.placeAnOrder = placeAnOrder;
                    MyApplication.mWxApi.sendReq(req);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // "0" is the code this path treats as a successful payment. It is cleared at once so a
        // later resume does not repeat the status check.
        if (MyApplication.WXPAYCODE.equals("0")) {
            MyApplication.WXPAYCODE = "";
            LoggerUtil.i("支付成功", "onResume");
            // finish is called before the status query. The callbacks below still use this
            // activity as the Intent context.
            finish();

            new TastingStatusUtil(ConfirmOrderActivity.this, placeAnOrder.getId(), new TastingStatusUtil.ITastingStatusUtil() {
                @Override
                public void success() {
                    Intent intent = new Intent(ConfirmOrderActivity.this, SuccessfulAppointmentActivity.class);
                    intent.putExtra("placeAnOrder", placeAnOrder);
                    startActivity(intent);
                }

                @Override
                public void fail() {
                    // fail opens the failure screen with flag 1 and error with flag 2, which match
                    // the two messages AppointmentFailedActivity chooses between.
                    Intent intent = new Intent(ConfirmOrderActivity.this, AppointmentFailedActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }

                @Override
                public void error() {
                    Intent intent = new Intent(ConfirmOrderActivity.this, AppointmentFailedActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                }
            });


        }
    }

    @Override
    public void pay0_call_back(boolean success) {
        // On the zero-price path, success skips the status check and goes straight to the success
        // screen. A false result does nothing.
        if (success) {
            LoggerUtil.i("支付成功", "onResume");
            finish();
            Intent intent = new Intent(ConfirmOrderActivity.this, SuccessfulAppointmentActivity.class);
            intent.putExtra("placeAnOrder", placeAnOrder);
            startActivity(intent);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate.
        MyApplication.getInstance().makeAnAppointmentManager.removeActivity(this);
    }
}
