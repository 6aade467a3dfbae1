/*
 * Lets the user add or edit a team leader's name and phone number, with the mode taken from the
 * "flag" extra: 1 adds, 2 edits and pre-fills name and phone from the intent. The name field is
 * rewritten live through StreamTool.name, and submit checks both fields before calling
 * AddRecordPresenter.addRecord or editCaptain. The presenter answers through showCaptainResult,
 * which shows a success toast and closes the screen.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.AddEditCaptainIView;
import io.dcloud.UNI3203B04.presenter.AddRecordPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.StreamTool;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class AddCaptainActivity extends BaseActivity implements View.OnClickListener, AddEditCaptainIView{

    private View viewBack;
    private TextView actionbarTitle;
    private EditText etCaptainName;
    private EditText etCaptainPhone;
    private TextView tvSubmit;

    private AddRecordPresenter addRecordPresenter;

    /**
     * Defaults to -1 when the extra is missing; then the title is left unset and a valid submit
     * sends nothing.
     */
    private int flag; // 1 -- 添加      2 -- 编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_captain);

        initViews();

        addRecordPresenter = new AddRecordPresenter();
        addRecordPresenter.attachView(this);

        // Each change is passed through StreamTool.name; if the result differs, the field is
        // replaced and the cursor moved to its end. Setting the text fires this watcher again, but
        // by then the text equals its filtered form, so the loop stops.
        etCaptainName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s0 = etCaptainName.getText().toString();
                String s1 = StreamTool.name(s0.toString());
                if (!s0.equals(s1)) {
                    etCaptainName.setText(s1);
                    etCaptainName.setSelection(s1.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        actionbarTitle = findViewById(R.id.actionbar_title);
        etCaptainName = findViewById(R.id.etCaptainName);
        etCaptainPhone = findViewById(R.id.etCaptainPhone);
        viewBack.setOnClickListener(this);
        tvSubmit = findViewById(R.id.tvSubmit);

        flag = getIntent().getIntExtra("flag", -1);
        if (flag == 1) {
            actionbarTitle.setText("添加带队人员");
        } else if (flag == 2) {
            actionbarTitle.setText("编辑带队人员");
            etCaptainName.setText(getIntent().getStringExtra("name"));
            etCaptainPhone.setText(getIntent().getStringExtra("phone"));

            // Puts the cursor at the end of the pre-filled name, measured on the trimmed text.
            etCaptainName.setSelection(etCaptainName.getText().toString().trim().length());
        }

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in order: empty name, empty phone, then the phone pattern, and only
                // the first failure is reported.
                if (etCaptainName.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入带队人员姓名");
                } else if (etCaptainPhone.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入带队人员手机号");
                } else if (!etCaptainPhone.getText().toString().trim().matches("[1][3456789]\\d{9}")) {
                    ToastUtils.showToast("请输入正确的手机号");
                } else {
                    if (flag == 1) {
                        addRecordPresenter.addRecord(etCaptainName.getText().toString().trim(), etCaptainPhone.getText().toString().trim());
                    } else if (flag == 2) {
                        // The record id comes from the "id" extra, -1 when absent; the trimmed
                        // name and phone are sent with it.
                        addRecordPresenter.editCaptain(getIntent().getIntExtra("id", -1), etCaptainName.getText().toString().trim(), etCaptainPhone.getText().toString().trim());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back_icon: {
                finish();
            }
            break;
            default:break;
        }
    }

    @Override
    public void showCaptainResult(int type) {
        if (type == 1) {
            ToastUtils.showToast("添加带队人员成功");
            finish();
        }else if(type == 2){
            ToastUtils.showToast("编辑带队人员成功");
            finish();
        }
    }
}
