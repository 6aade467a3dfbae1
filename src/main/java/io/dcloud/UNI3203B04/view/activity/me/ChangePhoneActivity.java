/*
 * Changes the account phone number in two steps: the user requests a code for the new number, then
 * submits the number together with that code. LoginPresenter sends the code request and reports
 * back through showCode, while ChangePhonePresenter performs the change and reports through
 * shwoResult, which closes the screen. A 60-second TimeCount locks the send-code button between
 * requests, shows the seconds left, and is cancelled in onDestroy.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.login.LoginBean;
import io.dcloud.UNI3203B04.iView.login.LoginIView;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.presenter.login.LoginPresenter;
import io.dcloud.UNI3203B04.presenter.me.ChangePhonePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class ChangePhoneActivity extends BaseActivity implements ShowResultIView, LoginIView {
    private View viewBack;
    private TextView actionbarTitle;
    private EditText etNewPhone;
    private EditText etCode;
    private TextView tvSendCode;
    private TextView tvSubmit;
    /**
     * Created in onCreate before any tap can reach the listeners, which use it without a null
     * check.
     */
    private TimeCount time;
    private LoginPresenter loginPresenter;
    private ChangePhonePresenter changePhonePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        initViews();
        // 60000 ms in total with 1000 ms ticks, so about sixty label updates before onFinish makes
        // the button clickable again.
        time = new TimeCount(60000, 1000);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        changePhonePresenter = new ChangePhonePresenter();
        changePhonePresenter.attachView(this);
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("更换手机");
        etNewPhone = findViewById(R.id.etNewPhone);
        etCode = findViewById(R.id.etCode);
        tvSendCode = findViewById(R.id.tvSendCode);
        tvSubmit = findViewById(R.id.tvSubmit);
        setListeners();
    }

    private void setListeners() {
        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSendCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The phone is checked as empty, then against the 11-digit pattern, then for a
                // network connection; only the first failure shows a toast.
                if (etNewPhone.getText().toString().trim().equals("")) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入手机号");
                } else if (!etNewPhone.getText().toString().trim().matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入正确的手机号");
                } else if (Mutils.isNetworkAvailable()) {
                    // The countdown starts before the request is sent and runs whatever the
                    // result, so the button stays locked for the full minute either way.
                    time.start();
                    loginPresenter.sendCode(etNewPhone.getText().toString().trim());
                } else {
                    ToastUtils.show(ChangePhoneActivity.this, "请检查您的网络状态");
                }
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Submit checks the phone again, so a number edited after the code was sent is
                // still tested; the code itself is only checked for being non-empty.
                if (etNewPhone.getText().toString().trim().equals("")) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入手机号");
                } else if (!etNewPhone.getText().toString().trim().matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入正确的手机号");
                } else if (etCode.getText().toString().trim().equals("")) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入验证码");
                } else if (Mutils.isNetworkAvailable()) {
                    changePhonePresenter.changePhone(etNewPhone.getText().toString().trim(), etCode.getText().toString().trim());
                } else {
                    ToastUtils.show(ChangePhoneActivity.this, "请检查您的网络状态");
                }
            }
        });

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off again on every tick, and onFinish is the only place it
            // is switched back on.
            tvSendCode.setClickable(false);
            // Integer division drops the fraction: 59400 ms left shows as 59.
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取验证码");
            tvSendCode.setClickable(true);
        }
    }

    /**
     * Called by ChangePhonePresenter after the change goes through; shows a confirmation and
     * closes this screen.
     */
    @Override
    public void shwoResult() {
        ToastUtils.show(this, "手机号修改成功");
        finish();
    }

    @Override
    public void showResult(LoginBean result) {

    }

    @Override
    public void showCode(String result) {
        // Shows whatever text LoginPresenter returns for the code request.
        ToastUtils.show(this, result);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to tvSendCode after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


}
