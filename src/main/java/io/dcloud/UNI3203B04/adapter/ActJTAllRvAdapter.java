/*
 * Shows each ActTeamCustomerBean's user and add-time strings in two text views, one row per bean.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamCustomerBean;

import java.util.List;

public class ActJTAllRvAdapter extends BaseQuickAdapter<ActTeamCustomerBean,BaseViewHolder> {

    private List<ActTeamCustomerBean> data;
    public ActJTAllRvAdapter(int layoutResId, @Nullable List<ActTeamCustomerBean> data) {
        super(layoutResId, data);
        // Keeps the caller's list reference. It stays null if null was passed.
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActTeamCustomerBean item) {
        helper.setText(R.id.tv_name,item.getUser());
        helper.setText(R.id.tv_time,item.getAddtiem());
    }
}
