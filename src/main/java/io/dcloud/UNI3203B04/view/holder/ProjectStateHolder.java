/*
 * Binds one option of a project-state filter. The state name is shown, a tap on the row reports
 * the position to the item listener, and the text colour shows whether the option's check flag is
 * set.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ProjectStateBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 项目状态筛选
 */
public class ProjectStateHolder extends BaseViewHolder {
    private Activity activity;
    private TextView tvState;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private List<ProjectStateBean> list;
    private View itemView;

    /**
     * The activity is used only to read colour resources.
     */
    public ProjectStateHolder(Activity activity, View itemView, List<ProjectStateBean> list, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.activity = activity;
        this.onItemClickListener = onItemClickListener;
        this.list = list;
        this.itemView = itemView;
    }

    @Override
    public void init(final int position) {
        tvState = itemView.findViewById(R.id.tvState);
        tvState.setText(list.get(position).getName());
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
        // Both branches set a colour, so a reused row shows main_color only when the current item
        // is checked and black_color otherwise. The colour reflects isCheck only as of the last
        // bind.
        if (list.get(position).isCheck()) {
            tvState.setTextColor(activity.getResources().getColor(R.color.main_color));
        } else {
            tvState.setTextColor(activity.getResources().getColor(R.color.black_color));
        }
    }
}
