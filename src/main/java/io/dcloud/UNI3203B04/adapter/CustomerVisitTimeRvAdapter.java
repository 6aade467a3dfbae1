/*
 * Shows one visit-time change per row: who made it, the new visit time after a fixed label, and
 * when the change was added.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.VisitTimeBean;

import java.util.List;

public class CustomerVisitTimeRvAdapter extends BaseQuickAdapter<VisitTimeBean, BaseViewHolder> {
    public CustomerVisitTimeRvAdapter(int layoutResId, @Nullable List<VisitTimeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitTimeBean item) {
        // The editor's name is followed by fixed text saying the visit time was changed.
        helper.setText(R.id.tv_time,item.getName()+"修改了到访时间");
        helper.setText(R.id.tv_content,"更改到访时间为："+item.getVisit());
        helper.setText(R.id.tv_date,item.getAddtime());
    }
}
