/*
 * Binds each IntroMeetLogBean to a log row of five text fields: name, state, deadline, begin time
 * and end time. Each is shown as the bean returns it, with no formatting and no click handling.
 */
package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetLogBean;

import java.util.List;

/**
 * 发布会 列表 adapter
 */
public class IntroPublishMeetLogRvAdapter extends BaseQuickAdapter<IntroMeetLogBean, BaseViewHolder> {
    public IntroPublishMeetLogRvAdapter(int layoutResId, @Nullable List<IntroMeetLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroMeetLogBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The state is shown as the bean's own string and is not mapped to a label here.
        helper.setText(R.id.tv_state, item.getState());
        helper.setText(R.id.tv_dead_line, item.getDeadLineTime());
        helper.setText(R.id.tv_begin_time, item.getBeginTime());
        helper.setText(R.id.tv_end_time, item.getEndTime());
    }
}
