/*
 * Renders SchedulingBean rows on the project's BaseAdapter, one SchedulingHolder per row. Each
 * holder gets the whole list and the item-click listener at creation. There is no no-data row.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.SchedulingBean;
import io.dcloud.UNI3203B04.view.holder.SchedulingHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class SchedulingAdapter extends BaseAdapter {

    private Activity activity;
    private List<SchedulingBean> list;

    private BaseAdapter.OnItemClickListener onItemClickListener;

    private SchedulingHolder schedulingHolder;

    public SchedulingAdapter(Activity activity, List<SchedulingBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {

        // The item-click listener is captured here, so setOnItemClickListener has to be called
        // before rows are built.
        schedulingHolder = new SchedulingHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_scheduling, null), list, onItemClickListener);
        return schedulingHolder;
    }

    @Override
    public int getRelItemCount() {
        // A null list throws here; an empty list gives no rows.
        return list.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The list index is the position minus the size of mHeadViews; with one entry, position 1
        // becomes 0.
        holder.init(position - mHeadViews.size());
    }

    /**
     * Child-click listeners, like long-click ones below, aren't kept.
     */
    @Override
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {

    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {

    }
}
