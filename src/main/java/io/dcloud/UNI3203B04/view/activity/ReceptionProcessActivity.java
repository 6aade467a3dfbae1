/*
 * Shows the reception process text of a PickItemBean passed in the intent under pickItemBean,
 * reusing the activity_the_rules layout with its own title.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.PickItemBean;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

public class ReceptionProcessActivity extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;
    private PickItemBean pickItemBean;

    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_rules);
        // getdata must run first because assignViews reads pickItemBean directly to fill the
        // content text, so callers are expected to pass that extra.
        getdata();
        assignViews();
    }

    private void getdata() {

        pickItemBean = (PickItemBean) getIntent().getSerializableExtra("pickItemBean");

    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);

        mTvTitle.setText("接待流程");

        mIvBack.setOnClickListener(this);

        mTvContent= (TextView) findViewById(R.id.tv_content);
        mTvContent.setText(pickItemBean.getReception_process());

    }

    @Override
    public void onClick(View v) {
        // Taps inside the fast-click window are ignored, so a double tap cannot call finish twice.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;


        }
    }
}
