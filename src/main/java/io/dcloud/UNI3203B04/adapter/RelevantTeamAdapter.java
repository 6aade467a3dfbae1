/*
 * Lists the TeamBean entries of a customer project on the project's BaseAdapter, one
 * RelevantTeamHolder per row. Each holder receives the whole list at creation and its index when
 * bound. There is no no-data row, so an empty list simply shows nothing.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.view.holder.RelevantTeamHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class RelevantTeamAdapter extends BaseAdapter {

    private Activity activity;
    private List<CustomerProjectBean.RetvalueBean.ProjectBean.TeamBean> bean;

    private BaseAdapter.OnItemClickListener onItemClickListener;
    private BaseAdapter.OnChildClickListener onChildClickListener;

    private RelevantTeamHolder relevantTeamHolder;

    public RelevantTeamAdapter(Activity activity, List<CustomerProjectBean.RetvalueBean.ProjectBean.TeamBean> bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // Each new holder gets the activity, a freshly inflated row view and the list; the stored
        // listeners aren't passed to it.
        relevantTeamHolder = new RelevantTeamHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_relevant_team, null), bean);
        return relevantTeamHolder;
    }

    @Override
    public int getRelItemCount() {
        // The list must be non-null, since its size is read directly; zero items gives zero rows.
        return bean.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * Long-click listeners are ignored.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder's index is the position less the count of mHeadViews; with one entry,
        // position 3 becomes 2.
        holder.init(position - mHeadViews.size());
    }
}
