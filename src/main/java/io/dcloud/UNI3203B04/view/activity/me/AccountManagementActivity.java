/*
 * Shows the phone number stored by SpUtil under "userTel" and opens ChangePhoneActivity to change
 * it. The number is read once in initViews and again in onResume, so a value saved while another
 * screen was in front shows when this one returns.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class AccountManagementActivity extends BaseActivity {

    private TextView tvPhoneNumber;
    private TextView tvChangePhone;
    private View viewBack;
    private TextView actionbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_management);
        initViews();
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("账号管理");
        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        tvChangePhone = findViewById(R.id.tvChangePhone);
        // When no "userTel" value is stored, the literal "-1" is displayed in place of a number.
        tvPhoneNumber.setText(SpUtil.getInstance(this).getString("userTel", "-1"));
        initListeners();
    }

    private void initListeners() {

        viewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvChangePhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only opens the change screen; any new number reaches this one through the
                // "userTel" preference that onResume reads.
                startActivity(new Intent(AccountManagementActivity.this,ChangePhoneActivity.class));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the preference is read
        // twice with the same result.
        tvPhoneNumber.setText(SpUtil.getInstance(this).getString("userTel", "-1"));
    }
}
