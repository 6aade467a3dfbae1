/*
 * Binds one follow-up record row. From the entry at position it fills a title built from the user,
 * the records text, the mode and the add time.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.FollowUpListBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class FollowUpHolder extends BaseViewHolder {


    private View itemView;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvState;
    private TextView tvTime;
    private List<FollowUpListBean.RetvalueBean> list;
    public FollowUpHolder(View itemView, List<FollowUpListBean.RetvalueBean> list) {
        super(itemView);
        this.itemView=itemView;
        this.list=list;
    }

    @Override
    public void init(int position) {
        tvTitle=itemView.findViewById(R.id.tvTitle);
        tvContent=itemView.findViewById(R.id.tvContent);
        tvState=itemView.findViewById(R.id.tvState);
        tvTime=itemView.findViewById(R.id.tvTime);
        // String concatenation gives "A跟进了客户" for user "A", and "null跟进了客户" when getUser returns
        // null.
        tvTitle.setText(list.get(position).getUser()+"跟进了客户");
        // These three setters receive the getters' values directly, so the getters must return
        // text types.
        tvContent.setText(list.get(position).getRecords());
        tvState.setText(list.get(position).getMode());
        tvTime.setText(list.get(position).getAddtime());
    }
}
