/*
 * Binds each IntroPublishMeetModulesBean to a selectable tile: a check icon drawn from the bean's
 * state and a preview image loaded by Glide. The preview, the check icon and the see label are all
 * reported as child clicks. Binding only reads state, so any change of selection must come from a
 * handler that updates it and rebinds.
 */
package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.annotation.Nullable;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroPublishMeetModulesBean;
import com.zero.lv.feinuo_intro_meet.utils.ScreenUtils;

import java.util.List;

public class IntroPublishModulesRvAdapter extends BaseQuickAdapter<IntroPublishMeetModulesBean, BaseViewHolder> {
    public IntroPublishModulesRvAdapter(int layoutResId, @Nullable List<IntroPublishMeetModulesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntroPublishMeetModulesBean item) {
        // Only state 1 shows the selected icon; any other value, such as 0, shows the unselected
        // one.
        if (item.getState() == 1){
            helper.setImageResource(R.id.iv_check,R.mipmap.i_select_on);
        }else{
            helper.setImageResource(R.id.iv_check,R.mipmap.unselect_icon);
        }
        helper.addOnClickListener(R.id.tv_see);
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.iv_check);
        YLCircleImageView imageView = helper.getView(R.id.iv_img);
        // Glide decodes the image at a fixed 130 by 173 dp, converted to pixels for this device.
        RequestOptions options = new RequestOptions()
                .override(ScreenUtils.dpToPxInt(mContext,130), ScreenUtils.dpToPxInt(mContext,173));
        Glide.with(mContext).load(item.getmImg()).apply(options).into(imageView);
    }
}
