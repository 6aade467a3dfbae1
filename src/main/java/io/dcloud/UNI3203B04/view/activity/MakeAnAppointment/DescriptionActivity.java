/*
 * Shows a title and explanatory text taken from the TastingInfoBean in the "tastingInfoBean"
 * extra. A back button shows a toast and closes the screen.
 */
package io.dcloud.UNI3203B04.view.activity.MakeAnAppointment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.makeAnAppointment.TastingInfoBean;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import uni3203b04.dcloud.io.basis.utils.ToastUtils;

/**
 * 说明
 */
public class DescriptionActivity extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;

    private TextView mTitle;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description_tasting);
        assignViews();
    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("说明");

        mTitle = (TextView) findViewById(R.id.title);

        mTvContent = (TextView) findViewById(R.id.tv_content);
        // The extra must be present, because both lines dereference it directly. It is read and
        // cast once for the title and again for the content.
        mTitle.setText(((TastingInfoBean) getIntent().getSerializableExtra("tastingInfoBean")).getTitle());
        mTvContent.setText(((TastingInfoBean) getIntent().getSerializableExtra("tastingInfoBean")).getContent());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ToastUtils.show("返回");
                finish();
                break;
        }
    }
}
