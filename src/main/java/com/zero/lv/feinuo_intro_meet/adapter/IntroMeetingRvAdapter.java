/*
 * Binds each IntroMeetBean to a meeting card. Glide loads a rounded image from getImgUrl, and the
 * card shows the meeting name, sign-up deadline, start time and end time. A share button is
 * reported as a child click.
 */
package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetBean;

import java.util.List;

public class IntroMeetingRvAdapter extends BaseQuickAdapter<IntroMeetBean, BaseViewHolder> {

    public IntroMeetingRvAdapter(int layoutResId, @Nullable List<IntroMeetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroMeetBean item) {

        YLCircleImageView imageView = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getImgUrl()).into(imageView);

        helper.setText(R.id.tv_meet_name, item.getMeetName());
        helper.setText(R.id.tv_sign_deal_time_date, item.getSignDeadTime());
        helper.setText(R.id.tv_meet_start_date, item.getMeetStartTime());
        helper.setText(R.id.tv_meet_end_date, item.getMeetEndTime());
        // The share icon is registered for child clicks, so the adapter's OnItemChildClickListener
        // can handle it apart from a whole-row tap.
        helper.addOnClickListener(R.id.iv_share);
    }
}
