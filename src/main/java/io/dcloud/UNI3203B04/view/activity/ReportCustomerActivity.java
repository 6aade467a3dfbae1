/*
 * Collects a new customer's details and reports them. The publish button checks name, phone and
 * visitor count in that order, showing the first problem as a toast, and only then calls
 * addCustomerNew. The answer code arrives in addCustomerResult, which either closes the screen or
 * reports a duplicate.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.AddCustomerIView;
import io.dcloud.UNI3203B04.presenter.AddCustomerPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

/**
 * 报备客户: opened from CustomerFragment's more menu; name, sex, phone and number of visitors are
 * sent to addCustomer. 200 closes the screen, 250 says the customer is already reported.
 */
public class ReportCustomerActivity extends BaseActivity implements AddCustomerIView {
    private EditText etName, etPhone, etNum;
    private RadioGroup rgSex;
    private AddCustomerPresenter addCustomerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_customer);
        ((TextView) findViewById(R.id.actionbar_title)).setText("报备客户");
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etName = findViewById(R.id.etCustomerName);
        etPhone = findViewById(R.id.etPhone);
        etNum = findViewById(R.id.etNum);
        rgSex = findViewById(R.id.rgSex);
        addCustomerPresenter = new AddCustomerPresenter();
        addCustomerPresenter.attachView(this);
        findViewById(R.id.btn_publish).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String num = etNum.getText().toString().trim();
                if (name.equals("")) {
                    ToastUtils.show(ReportCustomerActivity.this, "请输入客户姓名");
                } else if (!phone.matches("[1][3456789]\\d{9}")) {
                    ToastUtils.show(ReportCustomerActivity.this, "请输入正确的手机号码");
                } else if (!num.matches("[1-9]\\d{0,2}")) {
                    ToastUtils.show(ReportCustomerActivity.this, "请输入到访人数");
                } else {
                    // Woman gives 2; man or no choice gives 1.
                    int gender = rgSex.getCheckedRadioButtonId() == R.id.rbWoman ? 2 : 1;
                    // The fourth argument is always sent empty from this screen.
                    addCustomerPresenter.addCustomerNew(name, gender, phone, "", Integer.parseInt(num));
                }
            }
        });
    }

    @Override
    public void addCustomerResult(int msg) {
        // Only 200 counts as success; every other code is shown as an already-reported customer.
        if (msg == 200) {
            ToastUtils.show(this, "报备成功");
            finish();
        } else {
            ToastUtils.show(this, "该客户已报备");
        }
    }
}
