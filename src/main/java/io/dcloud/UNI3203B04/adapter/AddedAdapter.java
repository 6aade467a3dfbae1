/*
 * Shows one AddedHolder row per entry of the list passed in. Each holder receives the whole list
 * and the item-click listener. onBindViewHolder subtracts the header count from the adapter
 * position and passes the result to init as the row's list index.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.AddStateBean;
import io.dcloud.UNI3203B04.view.holder.AddedHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class AddedAdapter extends BaseAdapter {
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private Activity activity;
    private AddedHolder addedHolder;
    private List<AddStateBean.RetvalueBean.SelectBean> list;

    public AddedAdapter(Activity context, List<AddStateBean.RetvalueBean.SelectBean> list) {
        this.activity = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // The listener is read when the holder is created, so setOnItemClickListener must be
        // called before rows are created for them to receive it.
        addedHolder = new AddedHolder(LayoutInflater.from(activity).inflate(R.layout.item_added, null), list, onItemClickListener);
        return addedHolder;
    }

    @Override
    public int getRelItemCount() {
        // A null list makes this throw, so the constructor needs a non-null list.
        return list.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int pos = position - mHeadViews.size();
        // Example: with two header views, adapter position 2 maps to list index 0.
        holder.init(pos);
    }
}
