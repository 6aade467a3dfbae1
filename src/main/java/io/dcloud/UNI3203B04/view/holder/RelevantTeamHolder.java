/*
 * Binds one team member row from a list shared with the adapter. init reads the entry at the given
 * position, so the position must be in range of that list. Each bind looks up the row's views
 * again, loads the avatar as a circle through Glide tied to the activity, and sets the name,
 * project name and phone.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.CustomerProjectBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * One team member of a customer's project (item_relevant_team): avatar, name, project, phone.
 */
public class RelevantTeamHolder extends BaseViewHolder {

    private Activity activity;
    private View itemView;
    private List<CustomerProjectBean.RetvalueBean.ProjectBean.TeamBean> list;

    public RelevantTeamHolder(Activity activity, View itemView,
            List<CustomerProjectBean.RetvalueBean.ProjectBean.TeamBean> list) {
        // The row view is also kept here because init looks up its children on every bind.
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        this.list = list;
    }

    @Override
    public void init(int position) {
        // Reads from the list at bind time, so any change the adapter makes to the list is seen at
        // the next bind.
        CustomerProjectBean.RetvalueBean.ProjectBean.TeamBean bean = list.get(position);
        ImageView ivImage = itemView.findViewById(R.id.ivImage);
        // The request is tied to the activity, so Glide stops it when the activity is destroyed.
        Glide.with(activity).load(bean.getImg()).apply(RequestOptions.circleCropTransform()).into(ivImage);
        ((TextView) itemView.findViewById(R.id.tvName)).setText(bean.getName());
        ((TextView) itemView.findViewById(R.id.tvProjectName)).setText(bean.getPname());
        ((TextView) itemView.findViewById(R.id.tvPhone)).setText(bean.getTel());
    }
}
