/*
 * Lets the user sign in with a phone number and a verification code, and opens the application
 * flow from a separate link. Both click handlers check the phone text (and, for login, the code)
 * and network state before calling LoginPresenter. The presenter reports back through showCode and
 * showResult. Sending a code starts TimeCount, which locks the send button for 60 seconds.
 * showResult saves the profile in SpUtil under keys such as "userTel"; onResume reads that key
 * back to fill the phone field.
 */
package io.dcloud.UNI3203B04.view.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.login.LoginBean;
import io.dcloud.UNI3203B04.config.LoginRequestField;
import io.dcloud.UNI3203B04.iView.login.LoginIView;
import io.dcloud.UNI3203B04.presenter.login.LoginPresenter;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class LoginActivity extends BaseActivity implements LoginIView {
    private EditText etPhone, etCode;
    private TextView tvSendCode, tvLogin, tvApply;
    private LoginPresenter loginPresenter;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs on every creation of the login screen, before any view is set up.
        LoginRequestField.setGuidePageStatus(LoginActivity.this, true);
        initViews();
        // The presenter is built after initViews, but the listeners only read loginPresenter when
        // clicked, so it is attached before any handler can use it.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    }

    private void initViews() {
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        tvSendCode = (TextView) findViewById(R.id.tvSendCode);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        tvApply = (TextView) findViewById(R.id.tv_apply);
        // 60000 ms in total with a tick every 1000 ms, so the button label counts down through the
        // seconds of one minute.
        time = new TimeCount(60000, 1000);
        tvSendCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if ("".equals(etPhone.getText().toString().trim())) {
                    ToastUtils.show(LoginActivity.this, "请输入手机号");
                } else if (!etPhone.getText().toString().trim().matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(LoginActivity.this, "请输入正确的手机号");
                } else {
                    if (Mutils.isNetworkAvailable()) {
                        // The countdown starts as the request is issued, not when a result comes
                        // back.
                        time.start();
                        loginPresenter.sendCode(etPhone.getText().toString().trim());
                    } else {
                        ToastUtils.show(LoginActivity.this, "请检查您的网络状态");
                    }
                }
            }
        });
        tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if ("".equals(etPhone.getText().toString().trim())) {
                    ToastUtils.show(LoginActivity.this, "请输入手机号");
                } else if (!etPhone.getText().toString().trim().matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(LoginActivity.this, "请输入正确的手机号");
                } else if ("".equals(etCode.getText().toString().trim())) {
                    ToastUtils.show(LoginActivity.this, "请输入验证码");
                } else {
                    if (Mutils.isNetworkAvailable()) {
                        loginPresenter.login(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                    } else {
                        ToastUtils.show(LoginActivity.this, "请检查您的网络状态");
                    }
                }
            }
        });
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 asks for both storage permissions; the result goes to the
                // listener field below.
                AndPermission.with(LoginActivity.this)
                        .requestCode(200)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .callback(listener)
                        // 需要说明权限用途时弹出说明对话框
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                AndPermission.rationaleDialog(LoginActivity.this, rationale).show();
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * Initialised with the activity instance, so it already exists when the apply link is first
     * clicked.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功回调。
            Intent intent = new Intent(LoginActivity.this, HeadOfTheApplicationActivity.class);
            // Opened only when the permission library reports success; a denial shows a toast and
            // stays here.
            startActivity(intent);
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            ToastUtils.show(LoginActivity.this, "获取存储权限失败");
        }
    };

    @Override
    public void showCode(String code) {
        // Whatever string the presenter passes is shown unchanged as a toast.
        ToastUtils.show(LoginActivity.this, code);
    }

    @Override
    public void showResult(LoginBean loginBean) {
        LoggerUtil.i(loginBean.toString());
        ToastUtils.show(LoginActivity.this, "登录成功");
        // Profile fields are written one key at a time; onResume later reads "userTel" to refill
        // the phone box.
        SpUtil.getInstance(this).putInt("userId", loginBean.getId());
        SpUtil.getInstance(this).putString("userImage", loginBean.getImg());
        SpUtil.getInstance(this).putString("userName", loginBean.getName());
        SpUtil.getInstance(this).putString("userTel", loginBean.getTel());
        SpUtil.getInstance(this).putInt("provinceId", loginBean.getProvinceid());
        SpUtil.getInstance(this).putInt("cityId", loginBean.getCityid());
        SpUtil.getInstance(this).putInt("areaId", loginBean.getAreaid());
        // Appending "" turns the value from getImei into text before storing it.
        SpUtil.getInstance(this).putString("userImei", loginBean.getImei() + "");
        // Only user group 2 resets this counter to 0; the group itself is stored as "userType"
        // below.
        if (loginBean.getUsergroup() == 2) {
            HomeRequestField.setNumbernumberGetnewread(getContext(), 0);
        }
        LoginRequestField.setJustLogged(getContext(), true);
        SpUtil.getInstance(this).putInt("userType", loginBean.getUsergroup());
        SpUtil.getInstance(this).putBoolean("firstLogin", true);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // Finishing removes the login screen, so going back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the apply flow, so any typed phone number
        // is replaced by the stored one or by "" if none is saved.
        etPhone.setText(SpUtil.getInstance(this).getString("userTel", ""));
        // The length comes from the same stored string, so the cursor lands at the end of the text
        // just set, or at 0 when it is empty.
        etPhone.setSelection(SpUtil.getInstance(this).getString("userTel", "").length());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to tvSendCode after the activity is
        // gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its callbacks can reach the activity's tvSendCode field.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvSendCode.setClickable(false);
            // Integer division drops the fraction: 59500 ms left shows as 59.
            tvSendCode.setText(millisUntilFinished / 1000 + "秒后可重发");
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            tvSendCode.setText("重新获取验证码");
            // Makes the button clickable again, undoing the lock applied on each tick.
            tvSendCode.setClickable(true);
        }
    }
}
