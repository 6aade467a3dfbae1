/*
 * Requests the analysis of one customer through CustomerAnalysisPresenter. When getAnalysis is
 * called back, it fills six labelled interest counts and a ranked project list. Nothing is shown
 * before that callback.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.CustomerAnalysisAdapter;
import io.dcloud.UNI3203B04.bean.CustomerAnalysisBean;
import io.dcloud.UNI3203B04.iView.CustomerAnalysisIView;
import io.dcloud.UNI3203B04.presenter.CustomerAnalysisPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

/**
 * 智能分析: opened from New2CustomerDetailActivity's more menu (extra customerId); shows the
 * customer's interest counts and the ranking of the projects they looked at.
 */
public class CustomerAnalysisActivity extends BaseActivity implements CustomerAnalysisIView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_analysis);
        ((TextView) findViewById(R.id.actionbar_title)).setText("智能分析");
        findViewById(R.id.view_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CustomerAnalysisPresenter presenter = new CustomerAnalysisPresenter();
        presenter.attachView(this);
        // A missing customerId extra is sent as -1.
        presenter.getCustomerAnalysis(getIntent().getIntExtra("customerId", -1));
    }

    /**
     * Each count is shown after its label and a space; for example, an invest count of 3 shows as
     * "投资 3". The personCaptain array is not read here.
     */
    @Override
    public void getAnalysis(CustomerAnalysisBean.RetvalueBean analysis, int[] personCaptain) {
        ((TextView) findViewById(R.id.tvInvest)).setText("投资 " + analysis.getInvest());
        ((TextView) findViewById(R.id.tvYanglao)).setText("养老 " + analysis.getYanglao());
        ((TextView) findViewById(R.id.tvPersonal)).setText("自住 " + analysis.getPersonal());
        ((TextView) findViewById(R.id.tvAbroad)).setText("出境 " + analysis.getAbroad());
        ((TextView) findViewById(R.id.tvScenic)).setText("景区 " + analysis.getScenic());
        ((TextView) findViewById(R.id.tvCulture)).setText("文化 " + analysis.getCulture());
        // The RecyclerView is set up only in this callback, so each call builds a fresh adapter
        // over analysis.getList().
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CustomerAnalysisAdapter(this, analysis.getList()));
    }
}
