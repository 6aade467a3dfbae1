/*
 * Shows the distribution or referral rules text passed in by the caller, with a title chosen by
 * the user type. Its only action is the back button.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.PickItemBean;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/**
  * 功能描述:分销/老带新规则
  *
  */
public class TheRulesActivity extends HomeBaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;
    private TextView mTvContent;
    private PickItemBean pickItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_rules);

        getdata();
        assignViews();

    }

    /**
     * 初始化数据
     */
    private void getdata() {
        // The caller must supply a "pickItemBean" extra. assignViews reads getDistributioncontent
        // from it, so getdata has to run first.
        pickItemBean = (PickItemBean) getIntent().getSerializableExtra("pickItemBean");
    }

    /**
     * 初始化控件
     */
    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);

        // User type 1 gets the "分销规则" title; every other type gets "老带新规则".
        if (HomeRequestField.getUserType(this) == 1) {
            mTvTitle.setText("分销规则");
        } else {
            mTvTitle.setText("老带新规则");
        }
        mIvBack.setOnClickListener(this);

        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvContent.setText(pickItemBean.getDistributioncontent());
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps that FastClickUtils reports before handling the back button.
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
