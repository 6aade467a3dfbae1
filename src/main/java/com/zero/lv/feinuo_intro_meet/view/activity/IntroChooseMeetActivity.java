/*
 * Loads the bookable meets through the presenter on start and on pull-to-refresh, and shows them
 * in one shared list that the adapter renders. The presenter answers through setList or setError,
 * both of which stop the refresh animation. A tap ticks only the chosen meet, returns it to the
 * caller and closes the screen.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.IntroChooseMeetRvAdapter;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroChooseMeetBean;
import com.zero.lv.feinuo_intro_meet.i_view.IChooseMeetView;
import com.zero.lv.feinuo_intro_meet.presenter.IntroChooseMeetPresenter;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the meet a customer is booked into. Opened by IntroAppointCustomerActivity for result
 * (extra "meet_id" = the current choice, 0 for none); a tapped meet goes back as result 201 with
 * "meet_name" and "meet_id".
 */
public class IntroChooseMeetActivity extends BaseActivity implements IChooseMeetView {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    RecyclerView rcvMeet;
    SmartRefreshLayout sflRefresh;

    private Unbinder bind;
    private ArrayList<IntroChooseMeetBean> mBeanList;
    private IntroChooseMeetRvAdapter mRvAdapter;
    private IntroChooseMeetPresenter mPresenter;
    private int mMeetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_choose_meet);
        bind = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.i_choose_meet));
        tvRight.setVisibility(View.GONE);
        // With the default 0 no row starts ticked, unless a meet's id is 0.
        mMeetId = getIntent().getIntExtra("meet_id", 0);

        mBeanList = new ArrayList<>();
        rcvMeet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds mBeanList itself, so updates must change this list in place, as
        // setList does with clear and addAll, rather than replace it.
        mRvAdapter = new IntroChooseMeetRvAdapter(R.layout.i_item_choose_meet, mBeanList);
        mRvAdapter.setEmptyView(R.layout.i_common_no_data_layout, rcvMeet);
        rcvMeet.setAdapter(mRvAdapter);
        mRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mBeanList directly to find the tapped meet.
                choose(mBeanList.get(position));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only pull-to-refresh is used; the whole list comes in one answer.
        sflRefresh.setEnableLoadMore(false);
        sflRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh cannot start before onCreate ends, by which time mPresenter has been
                // set below.
                mPresenter.getMeet();
            }
        });

        mPresenter = new IntroChooseMeetPresenter(this);
        mPresenter.getMeet();
    }

    private void choose(IntroChooseMeetBean bean) {
        for (IntroChooseMeetBean b : mBeanList) {
            // Identity comparison ticks exactly the tapped bean and unticks every other one.
            b.setCheckOrNOt(b == bean);
        }
        mRvAdapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("meet_name", bean.getpName());
        data.putExtra("meet_id", bean.getpId());
        // The caller must check for result code 201; Back without a tap leaves the result unset.
        setResult(201, data);
        finish();
    }

    @Override
    public void setList(List<IntroChooseMeetBean> list) {
        // Stopped on both the success and error paths so the spinner never stays on.
        sflRefresh.finishRefresh();
        mBeanList.clear();
        for (IntroChooseMeetBean bean : list) {
            // A reload keeps the caller's current choice ticked, e.g. "meet_id" 7 ticks the meet
            // with id 7.
            bean.setCheckOrNOt(bean.getpId() == mMeetId);
        }
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String errorTip) {
        // On error the previous list stays on screen.
        sflRefresh.finishRefresh();
        ToastUtils.showToast(errorTip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }
}
