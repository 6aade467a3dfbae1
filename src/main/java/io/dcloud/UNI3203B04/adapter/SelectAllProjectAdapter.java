/*
 * Shows the projects inside one ColonelProjectbean.RetvalueBean on the project's BaseAdapter. If
 * the bean, its list or the list's contents are missing, it reports one row and builds a no-data
 * holder. Otherwise each SelectAllProjectHolder receives the item-click listener and the whole
 * bean, and is told its index when bound.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ColonelProjectbean;
import io.dcloud.UNI3203B04.view.holder.SelectAllProjectHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

public class SelectAllProjectAdapter extends BaseAdapter {

    private Activity activity;
    private ColonelProjectbean.RetvalueBean bean;

    private BaseAdapter.OnItemClickListener onItemClickListener;
    private BaseAdapter.OnChildClickListener onChildClickListener;
    private String empty = "DADA_NONE"; // 是否暂无数据
    private SelectAllProjectHolder selectAllProjectHolder;


    public SelectAllProjectAdapter(Activity activity, ColonelProjectbean.RetvalueBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // The checks run in this order so that a null bean or null list is caught before size() is
        // called.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        }
        // The listener is read at creation time, so it must be set before rows are built for
        // clicks to reach them.
        selectAllProjectHolder = new SelectAllProjectHolder(onItemClickListener, LayoutInflater.from(activity).inflate(R.layout.item_select_project, null), bean);
        return selectAllProjectHolder;
    }

    @Override
    public int getRelItemCount() {
        // Uses the same three conditions as createRelHolder, so the placeholder count matches the
        // no-data holder: an empty list gives 1, five projects give 5.
        return bean == null || bean.getList() == null || bean.getList().size() == 0 ? 1 : bean.getList().size();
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
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Subtracts the mHeadViews count so the holder gets an index into the bean's list.
        holder.init(position - mHeadViews.size());
    }
}
