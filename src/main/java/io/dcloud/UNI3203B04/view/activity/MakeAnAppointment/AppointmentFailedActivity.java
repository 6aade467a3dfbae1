/*
 * Shows the failure screen of the appointment flow. The integer extra "flag" picks the message: 1
 * gives a payment-timeout notice saying the order was cancelled and the fee refunded, 2 gives a
 * system-error notice asking to retry, and any other value leaves it blank. The check-order button
 * reopens MakeAnAppointmentActivity only when the network is available; back just finishes.
 */
package io.dcloud.UNI3203B04.view.activity.MakeAnAppointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import uni3203b04.dcloud.io.basis.utils.ToastUtils;

public class AppointmentFailedActivity extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;


    private TextView mTvContent;
    private TextView mTvCheckOrder;


    private PlaceAnOrder placeAnOrder;
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before assignViews runs, because the message chosen there depends on it. A
        // missing extra gives -1, which leaves the message empty.
        flag = getIntent().getIntExtra("flag", -1);
        setContentView(R.layout.activity_appointment_failed);
        assignViews();
    }


    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("");

        mTvContent = (TextView) findViewById(R.id.tv_content);
        if (flag == 1) {
            mTvContent.setText("支付超时，订单已取消，报名费\n将原路退回您的账户");
        } else if (flag == 2) {
            mTvContent.setText("系统开小差了，您预约的考察项\n目未成功，请重试");
        } else {
            mTvContent.setText("");
        }

        mTvCheckOrder = (TextView) findViewById(R.id.tv_check_order);
        mTvCheckOrder.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_check_order:
                // Without a network, a toast is shown, nothing is started and this screen stays
                // open.
                if (Mutils.isNetworkAvailable()) {
                    startActivity(new Intent(this, MakeAnAppointmentActivity.class));
                    finish();
                } else {
                    ToastUtils.show("请检查您的网络设置");
                }
                break;
        }
    }
}
