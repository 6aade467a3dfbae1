/*
 * Builds rows of VisitTimeBean records on the project's BaseAdapter. A null or empty list yields a
 * single no-data row. Otherwise each row is a RecordUpdateHolder that receives the whole list and
 * is told its index at bind time.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.VisitTimeBean;
import io.dcloud.UNI3203B04.view.holder.RecordUpdateHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class RecordUpdateAdapter extends BaseAdapter {

    private Activity activity;
    private List<VisitTimeBean> beans;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private BaseAdapter.OnChildClickListener onChildClickListener;
    private String empty = "DADA_NONE"; // 是否暂无数据
    /**
     * Refers only to the last holder built by createRelHolder.
     */
    private RecordUpdateHolder holder;

    public RecordUpdateAdapter(Activity activity, List<VisitTimeBean> beans) {
        this.activity = activity;
        this.beans = beans;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        if (beans == null || beans.size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        }
        // The holder receives only the inflated view and the list; none of the stored listeners is
        // passed to it.
        holder = new RecordUpdateHolder(LayoutInflater.from(activity).inflate(R.layout.item_record_update, null), beans);
        return holder;
    }

    @Override
    public int getRelItemCount() {
        // Returns 1 for the placeholder when there are no records, otherwise the record count.
        return beans == null || beans.size() == 0 ? 1 : beans.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder's index is the position minus the size of mHeadViews; with one entry,
        // position 1 becomes index 0.
        holder.init(position - mHeadViews.size());
    }

    /**
     * Long-click listeners passed here have no effect.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {

    }
}
