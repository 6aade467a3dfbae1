/*
 * Collects the first page of a captain application. The user enters a name, a phone and an SMS
 * code, and optionally a company. "发送验证码" checks the phone and asks LoginPresenter to send a code,
 * whose answer is shown in showCode. "下一步" runs its own checks and passes all four values to the
 * second page without contacting the server. LoginIView's login callback has nothing to do here.
 */
package io.dcloud.UNI3203B04.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.login.LoginBean;
import io.dcloud.UNI3203B04.iView.login.LoginIView;
import io.dcloud.UNI3203B04.presenter.login.LoginPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
 * 申请队长 (first page): name, phone with its SMS code, company. "下一步" hands them to
 * HeadOfTheApplicationAecondPageActivity.
 */
public class HeadOfTheApplicationActivity extends HomeBaseActivity implements LoginIView {
    private EditText etName, etPhone, etCode, etCompany;
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_of_the_application);
        ((TextView) findViewById(R.id.tv_title)).setText("申请队长");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etCode = (EditText) findViewById(R.id.etCode);
        etCompany = (EditText) findViewById(R.id.et_company);
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        // The phone is checked against the same eleven-digit pattern as on submit before any code
        // is requested.
        findViewById(R.id.tvSendCode).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String tel = etPhone.getText().toString().trim();
                if (!tel.matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(HeadOfTheApplicationActivity.this, "请输入正确的手机号");
                } else {
                    // The answer arrives in showCode.
                    loginPresenter.sendCode(tel);
                }
            }
        });
        findViewById(R.id.btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in order and stop at the first failure: name, then phone format, then
                // that a code was typed.
                String name = etName.getText().toString().trim();
                String tel = etPhone.getText().toString().trim();
                String yzm = etCode.getText().toString().trim();
                if ("".equals(name)) {
                    ToastUtils.show(HeadOfTheApplicationActivity.this, "请输入姓名");
                } else if (!tel.matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(HeadOfTheApplicationActivity.this, "请输入正确的手机号");
                } else if ("".equals(yzm)) {
                    ToastUtils.show(HeadOfTheApplicationActivity.this, "请输入验证码");
                } else {
                    Intent intent = new Intent(HeadOfTheApplicationActivity.this, HeadOfTheApplicationAecondPageActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("tel", tel);
                    intent.putExtra("yzm", yzm);
                    // The company is optional: it goes along even when empty.
                    intent.putExtra("company", etCompany.getText().toString().trim());
                    // This page stays open underneath, so Back from the second page returns to the
                    // filled-in form.
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showCode(String code) {
        // The string returned by the send-code request is shown to the user as a toast.
        ToastUtils.show(this, code);
    }

    /**
     * Part of LoginIView, which this screen shares; it makes no login request here.
     */
    @Override
    public void showResult(LoginBean result) {
    }
}
