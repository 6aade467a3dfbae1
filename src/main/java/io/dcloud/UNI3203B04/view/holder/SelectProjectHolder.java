/*
 * Binds one project name from a list of projects shared with the adapter. init shows the project
 * at the given position and makes the text view report its own view and the bound position to the
 * adapter's item listener.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * One project row of adapter.SelectProjectAdapter (item_select_project): the name; a tap reports its position.
 */
public class SelectProjectHolder extends BaseViewHolder {
    private View itemView;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    /**
     * Read at bind time, so the position must be in range of this list when init runs.
     */
    private List<CustomerProjectBean.RetvalueBean.ProjectBean> project;

    public SelectProjectHolder(BaseAdapter.OnItemClickListener onItemClickListener, View itemView, List<CustomerProjectBean.RetvalueBean.ProjectBean> project) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClickListener = onItemClickListener;
        this.project = project;
    }

    @Override
    public void init(final int position) {
        TextView tvName = itemView.findViewById(R.id.tvName);
        // Shows the project's pname.
        tvName.setText(project.get(position).getPname());
        // Only the tv child takes the tap, and that child is the view reported. Repeated taps are
        // not filtered.
        itemView.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }
}
