/*
 * Lists selectable project types through the project base adapter. The item click listener is
 * passed straight into each holder. As with the other list adapters here, an empty or null list
 * becomes one placeholder row.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.SelectProjectBean;
import io.dcloud.UNI3203B04.view.holder.FollowUpTypeHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class FollowUpTypeAdapter extends BaseAdapter {
    private FollowUpTypeHolder followUpTypeHolder;
    private Activity activity;
    private List<SelectProjectBean> list;
    private String empty = "DADA_NONE";

    public FollowUpTypeAdapter(Activity activity,List<SelectProjectBean> list){
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // With no data, one placeholder holder carrying the empty marker string is returned
        // instead of a project row.
        if(list==null||list.size()==0){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view,empty);
        }
        // The listener is captured when the holder is created. setOnItemClickListener must
        // therefore be called before the holders are created, or those rows keep the old value,
        // possibly null.
        followUpTypeHolder = new FollowUpTypeHolder(LayoutInflater.from(activity).inflate(R.layout.item_select_project, null),onItemClickListener,list);
        return followUpTypeHolder;
    }
    @Override
    public int getRelItemCount() {
        // Gives the list size, or 1 for the placeholder when the list is empty or null.
        return (list!=null&&list.size()!=0)?list.size():1;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnChildClickListener onChildClickListener;
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Long-click listeners passed here are ignored.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The head view count is removed so that the holder receives an index into the list.
        holder.init(position - mHeadViews.size());
    }
}
