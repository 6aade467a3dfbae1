/*
 * Adapts a list of customer-analysis entries to BaseAdapter, with one CustomerAnalysisHolder per
 * entry inflated from item_cusomer_rank. Each holder is given the whole list and, on bind, the
 * entry index after header views are subtracted, so the holder picks its own data from the list.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerAnalysisBean;
import io.dcloud.UNI3203B04.view.holder.CustomerAnalysisHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class CustomerAnalysisAdapter extends BaseAdapter {
    private Activity activity;
    private List<CustomerAnalysisBean.RetvalueBean.ListBean> listBeans;


    private BaseAdapter.OnItemClickListener onItemClickListener;

    private BaseAdapter.OnChildClickListener onChildClickListener;

    /**
     * Only the most recently created holder is kept here; each createRelHolder call overwrites it.
     */
    private CustomerAnalysisHolder customerAnalysisHolder;

    public CustomerAnalysisAdapter(Activity activity, List<CustomerAnalysisBean.RetvalueBean.ListBean> listBeans) {
        super();
        this.listBeans = listBeans;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        customerAnalysisHolder = new CustomerAnalysisHolder(LayoutInflater.from(activity).inflate(R.layout.item_cusomer_rank, null),listBeans);
        return customerAnalysisHolder;
    }

    @Override
    public int getRelItemCount() {
        // Requires a non-null list; an empty list yields no rows and no placeholder row.
        return listBeans.size();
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
        // Position minus the header count gives the list index; with two headers, position 2 binds
        // entry 0.
        holder.init(position - mHeadViews.size());

    }
}
