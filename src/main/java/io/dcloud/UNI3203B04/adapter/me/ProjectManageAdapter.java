/*
 * Lists project-management entries from a ProjectManageListBean, or a single placeholder row when
 * the bean or its retvalue list is null or empty. Every row holder receives the whole bean plus
 * the checked-change listener, and init tells it which index to fill. Item-click and long-click
 * listeners are not stored. The check-change callback reports a type, the TextView, the position
 * and the bean.
 */
package io.dcloud.UNI3203B04.adapter.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ProjectManageListBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;
import io.dcloud.UNI3203B04.view.holder.me.ProjectManageHolder;

public class ProjectManageAdapter extends BaseAdapter {

    private Activity activity;
    private ProjectManageHolder holder;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnChildClickListener onChildClickListener;
    private ProjectManageListBean bean;
    private String empty = "DADA_NONE";

    public ProjectManageAdapter(Activity activity, ProjectManageListBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // This mirrors the test in getRelItemCount, so the one row counted for missing data is
        // always the placeholder.
        if (bean == null || bean.getRetvalue() == null || bean.getRetvalue().size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_project_manage, parent, false);
            // setOnCheckedChangeListener must run before rows are built, because the listener is
            // passed in only here.
            holder = new ProjectManageHolder(view, bean, onCheckedChangeListener);
            return holder;
        }
    }

    @Override
    public int getRelItemCount() {
        // Null and empty data both give exactly one row, so the placeholder is shown in place of
        // an empty list.
        if (bean == null || bean.getRetvalue() == null || bean.getRetvalue().size() == 0) {
            return 1;
        } else {
            return bean.getRetvalue().size();
        }
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {

    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // The index given to init is the adapter position minus the mHeadViews count.
        holder.init(position - mHeadViews.size());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{
        void onCheckedChange(int type, TextView view, int position, ProjectManageListBean bean);
    }

}
