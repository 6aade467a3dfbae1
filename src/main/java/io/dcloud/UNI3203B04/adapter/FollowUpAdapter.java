/*
 * Feeds follow-up records to a project-specific base adapter. The holder is built from the whole
 * list, and each row is later initialised with its list index. An empty or null list is shown as a
 * single placeholder row instead.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.FollowUpListBean;
import io.dcloud.UNI3203B04.view.holder.FollowUpHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class FollowUpAdapter extends BaseAdapter {
    private FollowUpHolder followUpHolder;
    private Activity activity;
    private List<FollowUpListBean.RetvalueBean> list;
    private String empty = "DADA_NONE";

    public FollowUpAdapter(Activity activity, List<FollowUpListBean.RetvalueBean> list){
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // The list is checked when each holder is created. With no data, the count below is 1, so
        // exactly one placeholder holder is produced.
        if(list==null||list.size()==0){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view,empty);
        }
        // The holder gets the full list and resolves its row through the index passed to init. The
        // field keeps only the most recently created holder.
        followUpHolder = new FollowUpHolder(LayoutInflater.from(activity).inflate(R.layout.item_follow_up, null),list);
        return followUpHolder;
    }

    @Override
    public int getRelItemCount() {
        // For example, 5 records give 5 rows, while an empty or null list gives 1 row for the
        // placeholder.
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
        // Head views come first in the adapter's positions, so subtracting their count turns an
        // adapter position into a list index.
        holder.init(position - mHeadViews.size());
    }
}
