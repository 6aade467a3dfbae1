/*
 * Renders each project as a text label whose colour and background show whether isCheck is set. A
 * change to isCheck appears only after the row is rebound.
 */
package io.dcloud.UNI3203B04.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.AllProjectBean;

import java.util.List;

public class ActCustomerFilterProjectRcvAdapter extends BaseQuickAdapter<AllProjectBean.RetvalueBean.FthProjectBean, BaseViewHolder> {
    /**
     * The first argument is the row layout id, which is passed to the base adapter.
     */
    public ActCustomerFilterProjectRcvAdapter(int custom_filter_project, @Nullable List<AllProjectBean.RetvalueBean.FthProjectBean> data) {
        super(custom_filter_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllProjectBean.RetvalueBean.FthProjectBean item) {

        TextView tvProject=helper.getView(R.id.tv_project_name);
        tvProject.setText(item.getName());

        // Both branches set colour and background, so a recycled view never keeps the previous
        // item's look.
        if(item.isCheck()){
            tvProject.setTextColor(Color.parseColor("#d90036"));
            tvProject.setBackgroundResource(R.drawable.act_cust_time_tv_selected_bg);
        }else{
            tvProject.setTextColor(Color.parseColor("#2f2f2f"));
            tvProject.setBackgroundResource(R.drawable.cust_time_tv_bg);
        }
    }
}
