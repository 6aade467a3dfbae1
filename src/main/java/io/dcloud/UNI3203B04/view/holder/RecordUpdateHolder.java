/*
 * Shows one visit-time change record from a VisitTimeBean list, indexed by position without
 * offset. It shows who changed the visit time, the new visit time, and when the change was added.
 * The row has no click handling.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.VisitTimeBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 记录修改
 */
public class RecordUpdateHolder extends BaseViewHolder {
    private TextView tvWho;
    private TextView tvTime;
    private TextView time;
    private View itemView;
    private List<VisitTimeBean> beans;


    public RecordUpdateHolder(View itemView, List<VisitTimeBean> beans) {
        super(itemView);
        this.itemView = itemView;
        this.beans = beans;
    }

    @Override
    public void init(final int position) {
        tvWho = itemView.findViewById(R.id.tvWho);
        tvTime = itemView.findViewById(R.id.tvTime);
        time = itemView.findViewById(R.id.time);
        // The name comes before the fixed text, so a name A shows A修改了到访时间.
        tvWho.setText(beans.get(position).getName() + "修改了到访时间");
        tvTime.setText("到访时间修改为:" + beans.get(position).getVisit());
        time.setText(beans.get(position).getAddtime());
    }
}
