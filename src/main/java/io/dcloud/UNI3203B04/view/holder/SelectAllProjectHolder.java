/*
 * Binds one project name out of a bean whose inner list holds the projects. init shows the name at
 * the given position and makes the text view report its own view and the bound position to the
 * adapter's item listener.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ColonelProjectbean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

/**
 * One project row of SelectAllProjectAdapter (item_select_project): the name; a tap reports its position.
 */
public class SelectAllProjectHolder extends BaseViewHolder {
    private View itemView;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    /**
     * The whole bean is held, and rows index into its inner list. That list must have an entry at
     * each position bound.
     */
    private ColonelProjectbean.RetvalueBean bean;

    public SelectAllProjectHolder(BaseAdapter.OnItemClickListener onItemClickListener, View itemView, ColonelProjectbean.RetvalueBean bean) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClickListener = onItemClickListener;
        this.bean = bean;
    }

    @Override
    public void init(final int position) {
        TextView tvName = itemView.findViewById(R.id.tvName);
        tvName.setText(bean.getList().get(position).getName());
        // Only the tv child takes the tap, and the view passed on is that child, not the row. A
        // plain listener is used, so each quick tap reports again.
        itemView.findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A null listener leaves taps doing nothing.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }
}
