/*
 * Lists a customer's label groups, with one row per entry of bean.getLable(). Each
 * CustomerInfoHolder receives the activity, the whole RetvalueBean and the item click listener at
 * creation. On bind it receives its group index after header views are subtracted.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerInfoBean;
import io.dcloud.UNI3203B04.view.holder.CustomerInfoHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class CustomerInfoAdapter extends BaseAdapter {

    //item列表点击事件
    private BaseAdapter.OnItemClickListener onItemClickListener;

    //子item列表点击事件
    private BaseAdapter.OnChildClickListener onChildClickListener;

    private Activity activity;
    private CustomerInfoBean.RetvalueBean bean;
    private CustomerInfoHolder customerInfoHolder;

    public CustomerInfoAdapter(Activity activity, CustomerInfoBean.RetvalueBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // The listener reference is handed over at creation, so setOnItemClickListener must run
        // before rows are created; a later call does not reach holders that already exist.
        customerInfoHolder = new CustomerInfoHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_customer_info, null), bean,onItemClickListener);
        return customerInfoHolder;
    }

    @Override
    public int getRelItemCount() {
        // Requires bean and its label list to be non-null; an empty label list yields no rows.
        return bean.getLable().size();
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

        // With one header view, position 1 binds group 0.
        holder.init(position - mHeadViews.size());
    }
}
