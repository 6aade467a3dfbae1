/*
 * Lets the user edit the trip remarks of one project, with a counter showing the length out of
 * 200, and saves them through UpdateTripInformationPresenter. onCreate binds the views and
 * listeners, attaches the presenter with this activity as its view, and fills the field from the
 * "bean" intent extra. The save button sends the trimmed text together with the project's
 * getBm_id. When the presenter reports success through showSelectRecord, the activity returns
 * result code 100 and closes.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.more.ProjectFrontInfoBean;
import io.dcloud.UNI3203B04.iView.SelectRecordIView;
import io.dcloud.UNI3203B04.presenter.more.UpdateTripInformationPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.StreamTool;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class TripInfoActivity extends BaseActivity implements View.OnClickListener, SelectRecordIView {
    /**
     * 返回键
     */
    private View view_back_icon;
    /**
     * 标题
     */
    private TextView actionbar_title;
    /**
     * 行程信息
     */
    private EditText tv_remarks;
    /**
     * 数量
     */
    private TextView tv_quantity;
    /**
     * 确定（保存）
     */
    private Button btn_add_remarks;
    /**
     * 修改行程信息（行程备注）
     */
    private UpdateTripInformationPresenter updateTripInfoPresenter;
    /**
     * 项目信息
     */
    private ProjectFrontInfoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_info);
        initViews();
        initListeners();


        // The presenter reports back to this activity through the SelectRecordIView method
        // showSelectRecord.
        updateTripInfoPresenter = new UpdateTripInformationPresenter();
        updateTripInfoPresenter.attachView(this);
        // The save button reads bean.getBm_id when clicked, so bean must be set here before any
        // save is possible.
        bean = (ProjectFrontInfoBean.DataBean) getIntent().getSerializableExtra("bean");
        setData(bean);
    }

    /**
     * 初始化布局文件中的控件
     */
    private void initViews() {
        view_back_icon = findViewById(R.id.view_back_icon);
        actionbar_title = (TextView) findViewById(R.id.actionbar_title);
        tv_remarks = (EditText) findViewById(R.id.tv_remarks);
        tv_quantity = (TextView) findViewById(R.id.tv_quantity);
        btn_add_remarks = (Button) findViewById(R.id.btn_add_remarks);

        actionbar_title.setText("行程信息");
        view_back_icon.setOnClickListener(this);
    }

    /**
     * 设置事件监听
     */
    private void initListeners() {
        tv_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit passes the text through StreamTool.trip200. The field is rewritten and
                // the cursor moved to the end only when the result differs, so setText, which
                // re-enters this watcher, is not called for unchanged text.
                String content = tv_remarks.getText().toString();
                String proContent = StreamTool.trip200(content.toString());
                if (!content.equals(proContent)) {
                    tv_remarks.setText(proContent);
                    tv_remarks.setSelection(proContent.length());
                }
                // The counter shows the processed length; 37 characters, for example, display as
                // "37/200".
                tv_quantity.setText(proContent.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_add_remarks.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Input that is empty after trimming is rejected with a toast; otherwise the
                // trimmed text is sent.
                if (tv_remarks.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入行程信息");
                } else {
                    updateTripInfoPresenter.updateTripInfo(bean.getBm_id(), tv_remarks.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_back_icon) {
            finish();
        }
    }

    /**
     * 设置数据
     *
     * @param bean 项目信息
     */
    private void setData(ProjectFrontInfoBean.DataBean bean) {
        // Only a non-empty jz_address fills the field and the counter; otherwise both keep their
        // layout defaults.
        if (bean.getJz_address() != null && !bean.getJz_address().equals("")) {
            tv_remarks.setText(bean.getJz_address());
            tv_remarks.setSelection(bean.getJz_address().length());
            tv_quantity.setText(String.valueOf(bean.getJz_address().length()) + "/" + "200");
        }
    }

    @Override
    public void showSelectRecord() {
        ToastUtils.showToast("保存成功");
        // Result code 100 tells the calling screen that the remarks were saved.
        setResult(100);
        finish();

    }
}
