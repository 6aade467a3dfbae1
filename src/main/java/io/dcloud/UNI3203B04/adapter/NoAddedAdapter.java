/*
 * Shows the unselected labels from a list that the caller owns. The row count is the list's
 * current size, and each NoAddedHolder is given that list and the item-click listener. Rows and
 * data stay in step only if the caller notifies the adapter after changing the list. Set the
 * listener before the RecyclerView creates its rows.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.AddStateBean;
import io.dcloud.UNI3203B04.view.holder.NoAddedHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * The labels not yet added (EditCustomerInfoFragment); the list is held by reference, so what is
 * moved in or out shows after notifyDataSetChanged.
 */
public class NoAddedAdapter extends BaseAdapter {
    private OnItemClickListener onItemClickListener;
    private Activity activity;
    private List<AddStateBean.RetvalueBean.UnselectedBean> list;

    public NoAddedAdapter(Activity activity, List<AddStateBean.RetvalueBean.UnselectedBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // Each holder receives the list reference and the listener value as they are now. A
        // listener set later reaches only holders created after that.
        return new NoAddedHolder(LayoutInflater.from(activity).inflate(R.layout.item_no_added, parent, false), list, onItemClickListener);
    }

    @Override
    public int getRelItemCount() {
        // There is no null check, so the list must be non-null from construction on. An empty list
        // gives no rows.
        return list.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The adapter position minus the header count, which is zero here, is the list index.
        holder.init(position - mHeadViews.size());
    }
}
