/*
 * Lets the user enter a schedule and remarks for a client being reported to a tasting meeting, and
 * stores the result in the application-wide MyApplication.storeUploadRequiredInfos. onCreate reads
 * a LocalStorageInvestigator bean and a list position from the intent, wires the title bar, then
 * pre-fills both text fields from the bean. A watcher caps the remarks at 300 characters and keeps
 * the counter current. The button saves either a new entry or an update at the given position,
 * then closes this screen and AddClientActivity.
 */
package com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisanor.FeiNuoAgent.bean.makeAnAppointment.LocalStorageInvestigator;
import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.utils.StreamTool;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
 * 品鉴会报备
 */
public class RemarksClientActivity extends HomeBaseActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private ImageView mIvRight;

    private EditText mEtSchedule;
    private EditText mEtRemarks;
    private Button mBtn;
    /**
     * This is the index of the stored entry to update, or -1 when the bean is a new entry.
     */
    private int position_wai;
    private LocalStorageInvestigator localStorageInvestigator;
    private ImageView mIvBack;
    private TextView mTvWordCount;
    private TextView mTvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks_client);
        // This must run before assignViews, which dereferences the bean read here.
        gedata();
        assignTitleViews();
        assignViews();
    }

    private void gedata() {
        localStorageInvestigator = (LocalStorageInvestigator) getIntent().getSerializableExtra("localStorageInvestigator");
        // The value defaults to -1 when the intent carries no position extra, which selects the
        // append path on save.
        position_wai = getIntent().getIntExtra("position", -1);
    }


    /**
     * 初始化titleView控件
     */
    private void assignTitleViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mTvTitle.setText("品鉴会报备");

        mIvBack.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void assignViews() {
        mEtSchedule = (EditText) findViewById(R.id.et_schedule);
        mEtSchedule.setText(localStorageInvestigator.getSchedule());
        // Only a non-empty schedule moves the cursor to the end of the text.
        if (localStorageInvestigator.getSchedule().length() > 0) {
            mEtSchedule.setText(localStorageInvestigator.getSchedule());
            mEtSchedule.setSelection(localStorageInvestigator.getSchedule().length());
        }
        mEtRemarks = (EditText) findViewById(R.id.et_remarks);
        mEtRemarks.setText(localStorageInvestigator.getRemarks());
        mTvWordCount = (TextView) findViewById(R.id.tv_wordCount);
        // The counter is set here only when remarks already exist. For empty remarks it keeps the
        // layout's text until the first edit.
        if (localStorageInvestigator.getRemarks().length() > 0) {
            mTvWordCount.setText(localStorageInvestigator.getRemarks().length() + "/300");
            mEtRemarks.setText(localStorageInvestigator.getRemarks());
            mEtRemarks.setSelection(localStorageInvestigator.getRemarks().length());
        }

        mBtn = (Button) findViewById(R.id.btn);
        mBtn.setOnClickListener(this);

        mEtRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the whole current text from the widget and compares it with
                // StreamTool.reservationName's result for a limit of 300. The counter shows the
                // length of that result.
                String s1 = mEtRemarks.getText().toString();
                String s2 = StreamTool.reservationName(s1, 300);
                mTvWordCount.setText(s2.length() + "/300");
                // The text is replaced only when it differs, because setText fires this watcher
                // again. On that second pass the two strings match, so the recursion stops.
                if (!s1.equals(s2)) {
                    mEtRemarks.setText(s2);
                    mEtRemarks.setSelection(s2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        // Clicks that FastClickUtils reports as fast are ignored entirely.
        if (!FastClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn:
                    // Saving happens before both screens close. AddClientActivity is reached
                    // through its static aty field.
                    saveSoreuploadRequiredInfo();
                    finish();
                    AddClientActivity.aty.finish();//同时关闭添加客户界面
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only finishes the screen, so edits are not saved. Other keys return false.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return false;
    }

    // 储存所有报备的客户信息
    public void saveSoreuploadRequiredInfo() {
        LocalStorageInvestigator storeUploadRequiredInfos = MyApplication.storeUploadRequiredInfos;
        // Append path: on the first report the store is null, so this bean adds itself to its own
        // list and becomes the container. Later beans are appended to that container's list, so a
        // third report lands at index 2.
        if (position_wai == -1) {
            // 将行程与备注填充进bean里
            localStorageInvestigator.setSchedule(mEtSchedule.getText().toString().trim());
            localStorageInvestigator.setRemarks(mEtRemarks.getText().toString().trim());

            if (storeUploadRequiredInfos == null) {
                localStorageInvestigator.getLocalStorageInvestigators().add(localStorageInvestigator);
                MyApplication.storeUploadRequiredInfos = localStorageInvestigator;
                return;
            } else {
                storeUploadRequiredInfos.getLocalStorageInvestigators().add(localStorageInvestigator);
            }
        } else {// 将值更新
            // Update path: this takes the stored entry at position_wai, for example 1, and
            // overwrites its schedule, remarks and both accompanying fields from this screen. It
            // then sets the entry back at the same index.
            LocalStorageInvestigator localStorageInvestigator1 = storeUploadRequiredInfos.getLocalStorageInvestigators().get(position_wai);
            localStorageInvestigator1.setSchedule(mEtSchedule.getText().toString().trim());
            localStorageInvestigator1.setRemarks(mEtRemarks.getText().toString().trim());
            localStorageInvestigator1.setAccompanyingBean(localStorageInvestigator.getAccompanyingBean());
            localStorageInvestigator1.setAccompanyingRelationshipBeans(localStorageInvestigator.getAccompanyingRelationshipBeans());
            storeUploadRequiredInfos.getLocalStorageInvestigators().set(position_wai, localStorageInvestigator1);
        }
        // This reassigns the store. On the append path with an existing store, it is the same
        // object as before.
        MyApplication.storeUploadRequiredInfos = storeUploadRequiredInfos;
    }

}
