/*
 * Form for an adviser's name and phone number that either adds a new staff entry or updates an
 * existing one through StaffOperationPresenter. The Intent supplies the title text in "type",
 * which also chooses the mode, plus an optional "id", "name" and "phone" used to prefill the
 * fields. The done action checks the fields and calls addStaff or updateStaff on the presenter,
 * and the matching callback here shows the returned message and closes the screen.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.me.StaffOperationIView;
import io.dcloud.UNI3203B04.presenter.me.StaffOperationPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.StreamTool;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class AdviserActivity extends BaseActivity implements View.OnClickListener, StaffOperationIView {

    private View viewBack;
    private TextView rightIcon;
    private TextView actionbarTitle;
    /**
     * Used both as the action bar title and as the mode switch in the done handler, so it must
     * equal one of the two strings compared there for the done button to act.
     */
    private String type;
    private EditText etName;
    private EditText etPhone;
    private StaffOperationPresenter staffOperationPresenter;
    /**
     * Holds -1 when the Intent carries no "id"; the add branch only runs with that value.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adviser);
        initViews();
        staffOperationPresenter = new StaffOperationPresenter();
        // attachView registers this activity as the StaffOperationIView that receives the addStaff
        // and updateStaff results.
        staffOperationPresenter.attachView(this);
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        rightIcon = findViewById(R.id.right_icon_text);
        rightIcon.setVisibility(View.VISIBLE);
        etName = findViewById(R.id.etName);
        etPhone = findViewById(R.id.etPhone);
        rightIcon.setText("完成");
        actionbarTitle = findViewById(R.id.actionbar_title);
        type = getIntent().getStringExtra("type");
        actionbarTitle.setText(type);
        id = getIntent().getIntExtra("id", -1);
        etName.setText(getIntent().getStringExtra("name"));
        etPhone.setText(getIntent().getStringExtra("phone"));
        // Moves the cursor to the end of the prefilled name.
        etName.setSelection(etName.getText().length());
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit passes the whole name through StreamTool.name; if the result differs,
                // the field is replaced and the cursor is put at the end. The setText call fires
                // this watcher again, and the equality check lets that nested call stop once the
                // text already matches.
                String str = etName.getText().toString();
                String name = StreamTool.name(str.toString());
                if (!str.equals(name)) {
                    etName.setText(name);
                    etName.setSelection(name.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rightIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Adding needs both the add title and no passed id; the edit branch below sends
                // the passed id as it is.
                if (type.equals("添加旅居顾问") && id == -1) {
                    // Checks run in order and only the first failure is shown, so a missing name
                    // is reported even when the phone is also bad.
                    if (etName.getText().toString().trim().equals("")) {
                        ToastUtils.showToast("请输入旅居顾问姓名");
                    } else if (etPhone.getText().toString().trim().equals("")) {
                        ToastUtils.showToast("请输入旅居顾问手机号");
                    } else if (!etPhone.getText().toString().trim().matches("[1][3456789]\\d{9}")) {
                        ToastUtils.showToast("请输入正确的手机号");
                    } else {
                        staffOperationPresenter.addStaff(etName.getText().toString().trim(), etPhone.getText().toString().trim());
                    }
                } else if (type.equals("修改旅居顾问")) {
                    if (etName.getText().toString().trim().equals("")) {
                        ToastUtils.showToast("请输入旅居顾问姓名");
                    } else if (etPhone.getText().toString().trim().equals("")) {
                        ToastUtils.showToast("请输入旅居顾问手机号");
                    } else if (!etPhone.getText().toString().trim().matches("[1][3456789]\\d{9}")) {
                        ToastUtils.showToast("请输入正确的手机号");
                    } else {
                        staffOperationPresenter.updateStaff(id, etName.getText().toString().trim(), etPhone.getText().toString().trim());
                    }
                }

            }
        });

    }

    /**
     * Only the back view uses this listener; the done button has its own.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
        }
    }

    @Override
    public void addStaff(String result) {
        // Shows the presenter's message and closes the form; updateStaff does the same.
        ToastUtils.showToast(result);
        finish();
    }

    @Override
    public void deleteStaff(String result) {

    }

    @Override
    public void updateStaff(String result) {
        ToastUtils.showToast(result);
        finish();
    }
}
