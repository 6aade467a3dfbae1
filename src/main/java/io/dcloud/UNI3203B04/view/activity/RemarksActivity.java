/*
 * Edits one customer's remark. The text field is prefilled from the client_remarks extra, and "完成"
 * sends the trimmed text for the customerId extra through UpdateCustomerInfoPresenter. Success
 * comes back in showNote, which sets RESULT_OK and closes the screen. The other view callbacks
 * belong to the shared customer-update interface and do nothing here.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.UpdateCustomerInfoIView;
import io.dcloud.UNI3203B04.presenter.UpdateCustomerInfoPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.widget.MyLengthFilter;

/**
 * 备注: opened by CustomerInfoActivity (extras page, customerId, client_remarks) for a result; "完成"
 * saves the remark (updateCustomerInfo, note), then the screen closes and its opener reloads.
 */
public class RemarksActivity extends BaseActivity implements UpdateCustomerInfoIView {
    private EditText etRemark;
    private int customerId;
    private UpdateCustomerInfoPresenter updateCustomerInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks);
        // -1 if the extra is missing; it is sent as is with the remark.
        customerId = getIntent().getIntExtra("customerId", -1);
        ((TextView) findViewById(R.id.actionbar_title)).setText("备注");
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etRemark = findViewById(R.id.etRemark);
        // The filters run in array order on each edit; the length filter is set to 200.
        etRemark.setFilters(new InputFilter[]{Mutils.inputFileter(), Mutils.EmojiFilter(), new MyLengthFilter(200)});
        // Prefilled with the current remark; a missing extra leaves the field empty.
        etRemark.setText(getIntent().getStringExtra("client_remarks"));
        updateCustomerInfoPresenter = new UpdateCustomerInfoPresenter();
        updateCustomerInfoPresenter.attachView(this);
        TextView rightText = findViewById(R.id.right_icon_text);
        rightText.setText("完成");
        rightText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String remark = etRemark.getText().toString().trim();
                // A remark of only spaces trims to empty and is refused, so an existing remark
                // can't be cleared from this screen.
                if (remark.equals("")) {
                    ToastUtils.show(RemarksActivity.this, "请输入备注");
                } else {
                    updateCustomerInfoPresenter.updateRemark(customerId, remark);
                }
            }
        });
    }

    @Override
    public void showNote() {
        ToastUtils.show(this, "备注修改成功");
        // RESULT_OK lets the opening screen know to reload.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Not used by this screen; only the remark update is requested here.
     */
    @Override
    public void showErrHideOrShow() {
    }

    @Override
    public void showIDResult() {
    }

    @Override
    public void showType() {
    }

    @Override
    public void showCustomerAddress(String status, String province, String city) {
    }

    @Override
    public void showHideOrShow() {
    }
}
