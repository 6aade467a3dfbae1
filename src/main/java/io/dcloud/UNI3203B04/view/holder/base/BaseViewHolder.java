/*
 * Row holders extend this base and fill their row's views when an adapter calls init with a
 * position.
 */
package io.dcloud.UNI3203B04.view.holder.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 初始化
     */
    public abstract void init(int position);

    public BaseViewHolder(View view) {
        super(view);
    }
}
