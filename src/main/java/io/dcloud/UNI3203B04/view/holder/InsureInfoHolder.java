/*
 * Binds one policy row from a list of InsuranceListBean.RetvalueBean. Name, policy number and
 * start and end times come from each entry's getFthinsurance object, and the row gets a numbered
 * insured-person label. A tap anywhere on the row reports the raw position to the item listener
 * through NoDoubleClickListener.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.InsuranceListBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 保单信息
 */
public class InsureInfoHolder extends BaseViewHolder {
    private TextView tvName;
    private TextView tvNumber;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private List<InsuranceListBean.RetvalueBean> list;
    private View itemView;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private TextView tvCount;

    public InsureInfoHolder(View itemView, List<InsuranceListBean.RetvalueBean> list, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.itemView = itemView;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void init(final int position) {
        tvName = itemView.findViewById(R.id.tvName);
        tvNumber = itemView.findViewById(R.id.tvNumber);
        tvStartTime = itemView.findViewById(R.id.tvStartTime);
        tvEndTime = itemView.findViewById(R.id.tvEndTime);
        tvCount = itemView.findViewById(R.id.tvCount);
        // Labels count from one, so position 0 gives 被保人1. The parentheses make the addition
        // happen before string joining, which would otherwise give 被保人01.
        tvCount.setText("被保人" + (position + 1));
        // getFthinsurance must be non-null for every entry, since each of these four lines calls
        // it directly.
        tvName.setText(list.get(position).getFthinsurance().getName());
        tvNumber.setText(list.get(position).getFthinsurance().getPolicy_number());
        tvStartTime.setText(list.get(position).getFthinsurance().getEffective_time());
        tvEndTime.setText(list.get(position).getFthinsurance().getDue_time());
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
    }
}
