/*
 * Fills each message row with the bean's content, activity id, project name and add time in four
 * text views.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;

import java.util.List;

public class ActSignUpMsgRvAdapter extends BaseQuickAdapter<ActMsgBean,BaseViewHolder> {

    private List<ActMsgBean> data;
    public ActSignUpMsgRvAdapter(int layoutResId, @Nullable List<ActMsgBean> data) {
        super(layoutResId, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActMsgBean item) {
       helper.setText(R.id.tv_name,item.getContent());
       // The activity id goes into the tv_type view, so that label shows the id as given.
       helper.setText(R.id.tv_type,item.getActivityid());
       helper.setText(R.id.tv_project,item.getProject_name());
       helper.setText(R.id.tv_time,item.getAddtime());
    }
}
