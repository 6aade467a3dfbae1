/*
 * Binds each IntroMeetCustomerBean to a plain row, with the customer's name in tv_name and phone
 * in tv_phone. No child clicks are registered, so taps reach handlers only through the base
 * adapter's item click listener.
 */
package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetCustomerBean;

import java.util.List;

public class IntroMeetCustomerRvAdapter extends BaseQuickAdapter<IntroMeetCustomerBean, BaseViewHolder> {
    public IntroMeetCustomerRvAdapter(int layoutResId, @Nullable List<IntroMeetCustomerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, IntroMeetCustomerBean item) {
        helper.setText(R.id.tv_name, item.getCustomerName());
        helper.setText(R.id.tv_phone, item.getCustomerPhone());
    }
}
