/*
 * Shows one row per policy through InsureInfoHolder, while the base adapter supplies header views
 * before the rows. Each holder gets the whole list and the click listener, then binds its row by
 * index when it is bound to a position.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.InsuranceListBean;
import io.dcloud.UNI3203B04.view.holder.InsureInfoHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * The policies of one sign-up (InsureInfoFragment). A failed load hands over null: no rows.
 */
public class InsureInfoAdapter extends BaseAdapter {
    private OnItemClickListener onItemClickListener;
    private Activity activity;
    private List<InsuranceListBean.RetvalueBean> list;

    public InsureInfoAdapter(Activity activity, List<InsuranceListBean.RetvalueBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // The listener is passed at holder creation, so set it before rows are created; holders
        // made earlier keep the old one.
        return new InsureInfoHolder(LayoutInflater.from(activity).inflate(R.layout.item_insure_info, parent, false), list, onItemClickListener);
    }

    @Override
    public int getRelItemCount() {
        // A null list counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Child and long clicks are not supported and their listeners are dropped.
     */
    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Subtracting the header count turns an adapter position into a list index: with one
        // header, position 1 binds policy 0.
        holder.init(position - mHeadViews.size());
    }
}
