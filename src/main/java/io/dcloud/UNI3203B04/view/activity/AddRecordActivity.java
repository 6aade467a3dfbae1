/*
 * Collects one follow-up record and sends it through FollowRecordPresenter. The presenter answers
 * through shwoResult, the only path that sets a result and closes the screen. The mode is checked
 * before the content, so only the first missing input is toasted.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.presenter.FollowRecordPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.widget.MyLengthFilter;

/**
 * 添加跟进: opened by ProjectFollowActivity (extras customerId, projectId, request 100); the
 * follow-up mode and text are saved (followRecord) and the screen answers 1000, so the list reloads.
 */
public class AddRecordActivity extends BaseActivity implements ShowResultIView {
    private EditText etContent;
    private RadioGroup rgMode;
    private FollowRecordPresenter followRecordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_record);
        ((TextView) findViewById(R.id.actionbar_title)).setText("添加跟进");
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etContent = findViewById(R.id.etContent);
        // Strips emoji and caps the text at 200 using the project's own length filter.
        etContent.setFilters(new InputFilter[]{Mutils.EmojiFilter(), new MyLengthFilter(200)});
        rgMode = findViewById(R.id.rgMode);
        followRecordPresenter = new FollowRecordPresenter();
        followRecordPresenter.attachView(this);
        TextView rightText = findViewById(R.id.right_icon_text);
        rightText.setText("完成");
        rightText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String content = etContent.getText().toString().trim();
                // -1 is what RadioGroup reports when no button is checked.
                if (rgMode.getCheckedRadioButtonId() == -1) {
                    ToastUtils.show(AddRecordActivity.this, "请选择跟进方式");
                } else if (content.equals("")) {
                    ToastUtils.show(AddRecordActivity.this, "跟进内容不得为空");
                } else {
                    // The server receives the checked button's label text as the mode, not its
                    // view id.
                    String mode = ((RadioButton) findViewById(rgMode.getCheckedRadioButtonId())).getText().toString();
                    // A missing extra falls back to -1 and is passed on as is.
                    followRecordPresenter.followRecord(getIntent().getIntExtra("customerId", -1),
                            getIntent().getIntExtra("projectId", -1), mode, content);
                }
            }
        });
    }

    /**
     * A result of 1000 tells the opener that the save went through. Leaving with the back arrow
     * sets no result.
     */
    @Override
    public void shwoResult() {
        ToastUtils.show(this, "添加跟进成功");
        setResult(1000);
        finish();
    }
}
