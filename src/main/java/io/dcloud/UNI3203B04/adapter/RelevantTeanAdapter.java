/*
 * Shows RelevantTeamBean.RetvalueBean entries on the project's BaseAdapter, with a single no-data
 * row when the list is null or empty. Row holders get the child-click listener and the whole list
 * at creation and a list index at bind time. Child clicks are the only events this adapter wires
 * up.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.RelevantTeamBean;
import io.dcloud.UNI3203B04.view.holder.RelevantTeanHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class RelevantTeanAdapter extends BaseAdapter {

    private Activity activity;
    private List<RelevantTeamBean.RetvalueBean> list;

    private BaseAdapter.OnItemClickListener onItemClickListener;
    private BaseAdapter.OnChildClickListener onChildClickListener;
    private String empty = "DADA_NONE"; // 是否暂无数据
    /**
     * Overwritten on each createRelHolder call, so it tracks only the latest holder.
     */
    private RelevantTeanHolder relevantTeanHolder;

    public RelevantTeanAdapter(Activity activity, List<RelevantTeamBean.RetvalueBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        if (list == null || list.size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        }
        // The child-click listener is read here, so setOnChildClickListener must be called before
        // rows are created for them to report clicks.
        relevantTeanHolder = new RelevantTeanHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_team_relevant, null), onChildClickListener, list);
        return relevantTeanHolder;
    }

    @Override
    public int getRelItemCount() {
        // Returns 1 for the placeholder when the list is null or empty, otherwise the item count.
        return list == null || list.size() == 0 ? 1 : list.size();
    }

    /**
     * Item-click listeners are discarded; only child clicks reach the holders.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {

    }

    @Override
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Subtracts the mHeadViews count to get a list index; with two entries, position 2 becomes
        // 0.
        holder.init(position - mHeadViews.size());
    }
}
