/*
 * Renders each project as a name label whose look follows its check flag. Checked items get the
 * selected background and tab_order_color text, and unchecked ones get the plain background and
 * black text.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.AllProjectBean;

import java.util.List;

public class CustomerFilterProjectRcvAdapter extends BaseQuickAdapter<AllProjectBean.RetvalueBean.FthProjectBean, BaseViewHolder> {
    public CustomerFilterProjectRcvAdapter(int layoutResId, @Nullable List<AllProjectBean.RetvalueBean.FthProjectBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AllProjectBean.RetvalueBean.FthProjectBean item) {
        TextView textView = helper.getView(R.id.tv_project_name);
        textView.setText(item.getName());
        // Both branches set background and colour so a recycled view never keeps the previous
        // item's selection style.
        if (item.isCheck()) {
            textView.setBackgroundResource(R.drawable.act_cust_time_tv_selected_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.tab_order_color));
        } else {
            textView.setBackgroundResource(R.drawable.cust_time_tv_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.black_color));
        }

    }
}
