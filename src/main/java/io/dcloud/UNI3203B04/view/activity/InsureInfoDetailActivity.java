/*
 * Requests one insurance policy by id through InsuranceDetailPresenter. On the showInsuranceDetail
 * callback, it copies nine of the policy's fields into labelled TextViews. The fields stay empty
 * until that callback arrives.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.InsuranceDetailBean;
import io.dcloud.UNI3203B04.iView.InsuranceDetailIView;
import io.dcloud.UNI3203B04.presenter.InsuranceDetailPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

/**
 * 保险详情: opened from an InsureInfoFragment row (extra id); shows the policy insuranceInfoDetail returns.
 */
public class InsureInfoDetailActivity extends BaseActivity implements InsuranceDetailIView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insure_info_detail);
        ((TextView) findViewById(R.id.actionbar_title)).setText("保险详情");
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        InsuranceDetailPresenter presenter = new InsuranceDetailPresenter();
        presenter.attachView(this);
        // A missing id extra is sent as -1.
        presenter.getInsuranceDetail(getIntent().getIntExtra("id", -1));
    }

    /**
     * Each getter's value is set directly with no formatting, so the add, start and due times
     * appear exactly as the server sent them.
     */
    @Override
    public void showInsuranceDetail(InsuranceDetailBean.RetvalueBean bean) {
        ((TextView) findViewById(R.id.tvName)).setText(bean.getName());
        ((TextView) findViewById(R.id.tvIdentity)).setText(bean.getIdentity());
        ((TextView) findViewById(R.id.tvNumber)).setText(bean.getPolicy_number());
        ((TextView) findViewById(R.id.tvCompany)).setText(bean.getCompany());
        ((TextView) findViewById(R.id.tvUnit)).setText(bean.getMarketing_unit());
        ((TextView) findViewById(R.id.tvAddTime)).setText(bean.getAddtime());
        ((TextView) findViewById(R.id.tvStartTime)).setText(bean.getEffective_time());
        ((TextView) findViewById(R.id.tvEndTime)).setText(bean.getDue_time());
        ((TextView) findViewById(R.id.tvContent)).setText(bean.getContent());
    }
}
