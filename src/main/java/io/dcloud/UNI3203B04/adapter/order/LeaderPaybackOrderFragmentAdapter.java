/*
 * Lists payback orders from one NewOrderListBean.RetvalueBean through BaseAdapter's holder scheme.
 * When the bean or its list is null or empty, it reports one row and builds a NoDataEmpty
 * placeholder from item_no_data. Otherwise there is one row per list entry, each a
 * LeadersPayBackHolder inflated from item_order_payback and given the whole bean. Binding then
 * passes each holder only its list index.
 */
package io.dcloud.UNI3203B04.adapter.order;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;
import io.dcloud.UNI3203B04.view.holder.order.LeadersPayBackHolder;

public class LeaderPaybackOrderFragmentAdapter extends BaseAdapter {
    private Activity activity;
    private String empty = "DADA_NONE";
    private NewOrderListBean.RetvalueBean bean;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private LeadersPayBackHolder refundHolder;

    public LeaderPaybackOrderFragmentAdapter(Activity activity, NewOrderListBean.RetvalueBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {

        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(v, empty);
        } else {
            // The current onItemClickListener is handed to the holder at creation, so
            // setOnItemClickListener must be called before the list first lays out; holders built
            // before that keep a null listener.
            refundHolder = new LeadersPayBackHolder(LayoutInflater.from(activity).inflate(R.layout.item_order_payback, parent, false), onItemClickListener, bean);
            return refundHolder;
        }
    }

    @Override
    public int getRelItemCount() {
        // Returns 1 for empty data so the placeholder built in createRelHolder gets a row; 5
        // entries give 5.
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
        // Converts the adapter position to a list index by removing the mHeadViews.size() leading
        // rows, e.g. position 2 with one entry binds index 1.
        holder.init(position - mHeadViews.size());
    }


}
