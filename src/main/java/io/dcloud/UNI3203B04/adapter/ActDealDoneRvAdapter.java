/*
 * Fills each row's five text views directly from the matching ActDealBean getters, with no
 * formatting.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.bean.ActDealBean;

import java.util.List;

public class ActDealDoneRvAdapter extends BaseQuickAdapter<ActDealBean,BaseViewHolder> {

    private List<ActDealBean> data;
    public ActDealDoneRvAdapter(int layoutResId, @Nullable List<ActDealBean> data) {
        super(layoutResId, data);
        // Stores the caller's list reference. If null was passed, this field stays null.
        this.data=data;
    }

    /**
     * The base adapter calls this for each bound row, with the item at that position.
     */
    @Override
    protected void convert(BaseViewHolder helper, ActDealBean item) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_state,item.getState());
        helper.setText(R.id.tv_project,item.getProject());
        helper.setText(R.id.tv_total_price,item.getTotalPrice());
        helper.setText(R.id.tv_whose_customer,item.getWhoseCustomer());
    }
}
