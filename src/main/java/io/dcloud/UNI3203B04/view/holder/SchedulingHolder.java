/*
 * Gives one scheduling row its tap handling. init sets a handler that guards against repeated
 * taps, and it reports the whole row view and the position it was bound with to the adapter's item
 * listener, if there is one.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.app.Activity;
import android.view.View;

import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.SchedulingBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * One scheduling row (SchedulingAdapter); a tap reports its position.
 */
public class SchedulingHolder extends BaseViewHolder {
    private View itemView;
    /**
     * May be null. In that case taps are consumed and nothing is reported.
     */
    private BaseAdapter.OnItemClickListener onItemClickListener;

    public SchedulingHolder(Activity activity, View itemView, List<SchedulingBean> list, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void init(final int position) {
        // A new listener is set on each bind, which replaces the one from this row's previous
        // position.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(itemView, position);
                }
            }
        });
    }
}
