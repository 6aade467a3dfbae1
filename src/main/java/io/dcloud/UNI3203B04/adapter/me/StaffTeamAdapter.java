/*
 * Shows team members from a MyTeamBean.RetvalueBean, with one StaffTeamHolder per member and no
 * header or placeholder row. The row count is the team size. Each holder gets the whole bean and
 * fills itself for the index passed to init.
 */
package io.dcloud.UNI3203B04.adapter.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.me.StaffTeamHolder;

public class StaffTeamAdapter extends BaseAdapter {

    private Activity activity;
    private StaffTeamHolder staffTeamHolder;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private OnLongClickListener onLongClickListener;
    private MyTeamBean.RetvalueBean retvalueBean;

    public StaffTeamAdapter(Activity activity, MyTeamBean.RetvalueBean retvalueBean) {
        this.activity = activity;
        this.retvalueBean = retvalueBean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(activity, R.layout.item_myteam, null);

        staffTeamHolder = new StaffTeamHolder(activity, view, retvalueBean);
        return staffTeamHolder;
    }

    @Override
    public int getRelItemCount() {
        // Requires a non-null bean and team list; an empty team gives zero rows.
        return retvalueBean.getTeam().size();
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
        // Subtracts both the mHeadViews and mFootViews counts: with one entry in each, position 4
        // becomes init(2).
        holder.init(position - mHeadViews.size() - mFootViews.size());
    }

}
