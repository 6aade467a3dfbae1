/*
 * Binds one label chip inside the horizontal list built by CustomerInfoHolder, showing the label
 * at position.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.CustomerInfoBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class CustomerInfoTwoHolder extends BaseViewHolder {


    private View itemView;
    private TextView tvName;
    private List<CustomerInfoBean.RetvalueBean.LableBean.LabelBean> bean;


    public CustomerInfoTwoHolder(View itemView, List<CustomerInfoBean.RetvalueBean.LableBean.LabelBean> bean) {
        super(itemView);
        this.itemView = itemView;
        this.bean=bean;
    }

    @Override
    public void init(int position) {
        tvName = itemView.findViewById(R.id.tvName);
        tvName.setText(bean.get(position).getLabel());
        // Marks the text selected, which is the state a TextView needs for marquee scrolling when
        // its layout enables it.
        tvName.setSelected(true);
    }
}
