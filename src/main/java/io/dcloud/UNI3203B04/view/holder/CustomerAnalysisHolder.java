/*
 * Binds one ranked row of a customer analysis list, showing a 1-based rank and the name of the
 * entry at position.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.CustomerAnalysisBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class CustomerAnalysisHolder extends BaseViewHolder {


    private View itemView;
    private TextView tvCount;
    private TextView tvName;
    private List<CustomerAnalysisBean.RetvalueBean.ListBean> listBeans;


    public CustomerAnalysisHolder(View itemView, List<CustomerAnalysisBean.RetvalueBean.ListBean> listBeans) {
        super(itemView);
        this.itemView = itemView;
        this.listBeans = listBeans;
    }

    @Override
    public void init(int position) {
        tvCount = itemView.findViewById(R.id.tvCount);
        tvName = itemView.findViewById(R.id.tvName);
        // Position 0 shows "1". Appending "" turns the int into a String, because setText(int)
        // would read the number as a resource id.
        tvCount.setText((position + 1) + "");
        tvName.setText(listBeans.get(position).getName());

    }
}
