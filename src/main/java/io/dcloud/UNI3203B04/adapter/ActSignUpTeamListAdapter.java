/*
 * Shows each team's name, time and type. The type label uses colour act_d90036 when the type is
 * "报名中" and act_9e for every other type.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamBean;

import java.util.List;

public class ActSignUpTeamListAdapter extends BaseQuickAdapter<ActTeamBean, BaseViewHolder> {

    public ActSignUpTeamListAdapter(int layoutResId, @Nullable List<ActTeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActTeamBean item) {
    helper.setText(R.id.tv_name,item.getName());
    helper.setText(R.id.tv_time,item.getTime());
    helper.setText(R.id.tv_state,item.getType());
        // Calling equals on the literal avoids a NullPointerException when getType() returns null.
        // A null type takes the else branch.
        if("报名中".equals(item.getType())){
            helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.act_d90036));
        }else {
            helper.setTextColor(R.id.tv_state,mContext.getResources().getColor(R.color.act_9e));
        }
    }
}
