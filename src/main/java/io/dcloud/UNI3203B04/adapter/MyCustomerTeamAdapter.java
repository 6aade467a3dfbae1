/*
 * Feeds a RecyclerView with the team members of one MyTeamBean.RetvalueBean. The row count comes
 * from the team list. Each row gets a MyCustomerTeamHolder that receives the whole bean and the
 * item-click listener, and binding passes the row's data index to holder.init. Set the listener
 * before the list is laid out, because each holder keeps the listener it was given at creation.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.view.holder.MyCustomerTeamHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

/**
 * One row per team member (MyCustomerTeamActivity), no header. A failed load hands over null: no rows.
 */
public class MyCustomerTeamAdapter extends BaseAdapter {
    private OnItemClickListener onItemClickListener;
    private Activity activity;
    private MyTeamBean.RetvalueBean retvalueBean;

    public MyCustomerTeamAdapter(Activity activity, MyTeamBean.RetvalueBean retvalueBean) {
        this.activity = activity;
        this.retvalueBean = retvalueBean;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // Each holder gets the whole bean and the listener as they are at this moment. A listener
        // set later does not reach holders that already exist.
        return new MyCustomerTeamHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_my_customer_team, parent, false), retvalueBean, onItemClickListener);
    }

    @Override
    public int getRelItemCount() {
        // A null bean or a null team list gives zero rows rather than a NullPointerException. For
        // example, a team of 3 members gives 3 rows.
        return retvalueBean == null || retvalueBean.getTeam() == null ? 0 : retvalueBean.getTeam().size();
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
        // mHeadViews is empty here, so adapter position 2 becomes data index 2.
        holder.init(position - mHeadViews.size());
    }
}
