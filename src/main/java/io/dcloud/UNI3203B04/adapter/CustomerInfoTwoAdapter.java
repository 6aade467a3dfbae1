/*
 * Lists the individual labels of one label group. Each row is a CustomerInfoTwoHolder inflated
 * from item_customer_info_two and handed the whole LabelBean list. onBindViewHolder then passes it
 * the list index with header views subtracted, and the holder reads its own label from the list by
 * that index.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerInfoBean;
import io.dcloud.UNI3203B04.view.holder.CustomerInfoTwoHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class CustomerInfoTwoAdapter extends BaseAdapter {

    //item列表点击事件
    private BaseAdapter.OnItemClickListener onItemClickListener;

    //子item列表点击事件
    private BaseAdapter.OnChildClickListener onChildClickListener;

    private Activity activity;
    private List<CustomerInfoBean.RetvalueBean.LableBean.LabelBean> bean;
    /**
     * Keeps only the latest holder created; each createRelHolder call replaces it.
     */
    private CustomerInfoTwoHolder customerInfoTwoHolder;

    public CustomerInfoTwoAdapter(Activity activity, List<CustomerInfoBean.RetvalueBean.LableBean.LabelBean> bean) {
        super();
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        customerInfoTwoHolder = new CustomerInfoTwoHolder(LayoutInflater.from(activity).inflate(R.layout.item_customer_info_two, null), bean);
        return customerInfoTwoHolder;
    }

    @Override
    public int getRelItemCount() {
        // One row per label; the list must be non-null, and an empty list yields no rows.
        return bean.size();
    }

    @Override
    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnChildClickListener(BaseAdapter.OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Converts adapter position to list index; with no headers the two are equal, and with one
        // header, position 4 binds label 3.
        holder.init(position - mHeadViews.size());
    }
}
