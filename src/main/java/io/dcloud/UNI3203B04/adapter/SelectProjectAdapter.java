/*
 * Feeds a list of customer project beans into a header-aware base adapter, showing a single
 * no-data row when the list is null or empty and one select-project row per bean otherwise. The
 * item-click listener is handed to each SelectProjectHolder when it is created, so it has to be
 * set before holders are built to reach them. Binding subtracts the header count from the adapter
 * position before asking the holder to initialise itself for that index.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.view.holder.SelectProjectHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class SelectProjectAdapter extends BaseAdapter {

    private Activity activity;
    private List<CustomerProjectBean.RetvalueBean.ProjectBean> project;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private SelectProjectHolder selectProjectHolder;
    private String empty = "DADA_NONE";

    public SelectProjectAdapter(Activity activity, List<CustomerProjectBean.RetvalueBean.ProjectBean> project) {
        this.activity = activity;
        this.project = project;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        if (project == null ||project.size()==0){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);

        }else {
            // Inflating with a null parent means the item root's layout params are not resolved
            // against the RecyclerView; the most recently created holder is also kept in
            // selectProjectHolder.
            selectProjectHolder = new SelectProjectHolder(onItemClickListener, LayoutInflater.from(activity).inflate(R.layout.item_select_project, null),project);
            return selectProjectHolder;

        }

    }

    @Override
    public int getRelItemCount() {
        // Reports one slot for an empty or null list so the no-data row has a place, e.g. null
        // gives 1, an empty list gives 1, three projects give 3.
        return project == null ||project.size()==0 ? 1 : project.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Converts the adapter position to a list index, e.g. with one header view, position 1
        // becomes index 0.
        int relPosition = position - mHeadViews.size();
        holder.init(relPosition);
    }
}
