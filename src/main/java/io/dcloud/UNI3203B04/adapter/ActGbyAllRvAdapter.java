/*
 * Lists entries by time, name and project. The time view is hidden on any row whose add time
 * equals the row above, so consecutive entries share one date label.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.bean.ActGbyBean;

import java.util.List;

public class ActGbyAllRvAdapter extends BaseQuickAdapter<ActGbyBean,BaseViewHolder> {

    private List<ActGbyBean> data;
    public ActGbyAllRvAdapter(int layoutResId, @Nullable List<ActGbyBean> data) {
        super(layoutResId, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActGbyBean item) {
        helper.setText(R.id.tv_time,item.getAddTime());
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_project,item.getProjectName());

        // show the date header only where it changes from the previous row
        if(helper.getLayoutPosition()==0){
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        }else if(helper.getLayoutPosition()<data.size()){
            // Example: add times A, A, B show A on row 0, hide the time on row 1 and show B on row
            // 2.
            if(item.getAddTime().equals(data.get(helper.getLayoutPosition()-1).getAddTime())){
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time,data.get(helper.getLayoutPosition()).getAddTime());
            }
        }
    }
}
