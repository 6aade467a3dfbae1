/*
 * Shows a ranking list with one RankingListHolder per entry, or a single placeholder row when the
 * list is null or empty. getRelItemCount and createRelHolder apply the same emptiness test, so the
 * one counted row for missing data is always the placeholder. Each holder receives the whole list
 * and fills itself for the index given to init. The stored click listeners are not passed on to
 * holders.
 */
package io.dcloud.UNI3203B04.adapter.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.RankingListBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;
import io.dcloud.UNI3203B04.view.holder.me.RankingListHolder;

import java.util.List;

public class RankingListAdapter extends BaseAdapter {

    private Activity activity;
    private RankingListHolder rankingListHolder;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private OnLongClickListener onLongClickListener;
    private List<RankingListBean.RetvalueBean> list;
    private String empty = "DADA_NONE";

    public RankingListAdapter(Activity activity, List<RankingListBean.RetvalueBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // Same condition as getRelItemCount: a null or empty list gives one placeholder row.
        if (list == null || list.size() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        } else {
            // The full list goes to every holder, and each row picks its entry through the index
            // passed to init.
            rankingListHolder = new RankingListHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_ranking, parent, false), list);
            return rankingListHolder;
        }
    }

    @Override
    public int getRelItemCount() {
        if (list == null || list.size() == 0) {
            return 1;
        } else {
            return list.size();
        }
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // With two entries in mHeadViews, position 5 becomes init(3).
        holder.init(position - mHeadViews.size());
    }

}
