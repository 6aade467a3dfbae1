/*
 * Supplies project-state rows on the project's BaseAdapter. A null or empty list reports one row
 * and builds a no-data holder; otherwise each row gets a ProjectStateHolder. Each holder receives
 * the whole list and the item-click listener when created, and binding only passes it an index.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ProjectStateBean;
import io.dcloud.UNI3203B04.view.holder.ProjectStateHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class ProjectStateAdapter extends BaseAdapter {

    private Activity activity;
    private List<ProjectStateBean> list;

    private BaseAdapter.OnItemClickListener onItemClickListener;
    private BaseAdapter.OnChildClickListener onChildClickListener;
    private BaseAdapter.OnLongClickListener onLongClickListener;
    /**
     * Marker handed to NoDataEmpty for the placeholder row.
     */
    private String empty = "DADA_NONE"; // 是否暂无数据
    /**
     * Holds only the most recently created holder, because each createRelHolder call overwrites
     * it.
     */
    private ProjectStateHolder projectStateHolder;

    public ProjectStateAdapter(Activity activity, List<ProjectStateBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        if (list == null || list.size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        }
        // The listener is copied into the holder here, so setOnItemClickListener must run before
        // holders are created for them to get it.
        projectStateHolder = new ProjectStateHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_project_state, null), list, onItemClickListener);
        return projectStateHolder;
    }

    @Override
    public int getRelItemCount() {
        // Returns one placeholder row when there is no data, else one row per item: an empty list
        // gives 1, three items give 3.
        return list == null || list.size() == 0 ? 1 : list.size();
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
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Shifts the adapter position back by the number of mHeadViews entries; with two entries,
        // position 2 becomes index 0.
        holder.init(position - mHeadViews.size());
    }
}
