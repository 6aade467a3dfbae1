/*
 * Turns one OrderBean.RetvalueBean into rows. With a non-empty list there is one
 * TastingRefundHolder per entry, each given the whole bean and the item listener; with a null
 * bean, a null list or an empty list there is one NoDataEmpty row. The holder choice and the row
 * count use the same test, so the two cannot disagree for one bean.
 */
package io.dcloud.UNI3203B04.adapter.order;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;
import io.dcloud.UNI3203B04.view.holder.order.TastingRefundHolder;

/**
 * Refunded tasting orders (TastingRefundHolder rows); an empty list shows one no-data row.
 */
public class TastingRefundAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The text handed to NoDataEmpty when there are no orders.
     */
    private String empty = "DADA_NONE";
    private OrderBean.RetvalueBean bean;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;

    public TastingRefundAdapter(Activity activity, OrderBean.RetvalueBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, and the bean alone decides the layout. An empty list inflates
        // item_no_data.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(v, empty);
        } else {
            // The listener is captured now, so a listener set after the holders exist does not
            // reach them.
            return new TastingRefundHolder(LayoutInflater.from(activity).inflate(R.layout.item_tasting_refund, parent, false), onItemClickListener, bean);
        }
    }

    @Override
    public int getRelItemCount() {
        // For example, 5 refunds give 5 rows, and zero refunds still give 1 row for the no-data
        // view.
        return bean != null && bean.getList() != null && bean.getList().size() != 0 ? bean.getList().size() : 1;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener longClickListener) {

    }

    @Override
    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.onChildClickListener = childClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The header list is empty, so the holder index equals the adapter position.
        holder.init(position - mHeadViews.size());
    }


}
