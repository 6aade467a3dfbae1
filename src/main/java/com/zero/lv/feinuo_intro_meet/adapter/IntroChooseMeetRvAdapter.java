/*
 * Binds each IntroChooseMeetBean to one checkbox row, labelled with pName and ticked from
 * isCheckOrNOt, and reports checkbox taps as child clicks.
 */
package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroChooseMeetBean;

import java.util.List;

public class IntroChooseMeetRvAdapter extends BaseQuickAdapter<IntroChooseMeetBean, BaseViewHolder> {
    public IntroChooseMeetRvAdapter(int layoutResId, @Nullable List<IntroChooseMeetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroChooseMeetBean item) {
        helper.setText(R.id.cb_check,item.getpName());
        ((CheckBox)helper.getView(R.id.cb_check)).setChecked(item.isCheckOrNOt());
        // Binding resets the tick from the bean, so a click handler must update the bean or the
        // tick reverts when the row is rebound.
        helper.addOnClickListener(R.id.cb_check);
    }
}
