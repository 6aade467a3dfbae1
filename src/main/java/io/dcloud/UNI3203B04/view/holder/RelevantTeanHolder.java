/*
 * Binds one person of a sign-up's team and reports taps on the phone area. init reads the entry at
 * the position from the shared list and fills the avatar, name, role and phone. The click handler
 * holds onto the position it was bound with, so it reports that row and the phone view to the
 * adapter's child click listener.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.RelevantTeamBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * One person of a sign-up's team (item_team_relevant): avatar, name, role, phone; the phone
 * area is a child click.
 */
public class RelevantTeanHolder extends BaseViewHolder {

    private Activity activity;
    private View itemView;
    /**
     * May be null. In that case phone taps are ignored.
     */
    private BaseAdapter.OnChildClickListener onChildClickListener;
    private List<RelevantTeamBean.RetvalueBean> list;

    public RelevantTeanHolder(Activity activity, View itemView, BaseAdapter.OnChildClickListener onChildClickListener,
            List<RelevantTeamBean.RetvalueBean> list) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        this.onChildClickListener = onChildClickListener;
        this.list = list;
    }

    @Override
    public void init(final int position) {
        RelevantTeamBean.RetvalueBean bean = list.get(position);
        ImageView ivImage = itemView.findViewById(R.id.ivImage);
        // Loads the avatar cropped to a circle. The request is tied to the activity.
        Glide.with(activity).load(bean.getImg()).apply(RequestOptions.circleCropTransform()).into(ivImage);
        ((TextView) itemView.findViewById(R.id.tvName)).setText(bean.getName());
        ((TextView) itemView.findViewById(R.id.tvType)).setText(bean.getType() == 1 ? "合伙人" : "旅居顾问");
        ((TextView) itemView.findViewById(R.id.tvPhone)).setText(bean.getTel());
        // Final so the click handler can report this exact view.
        final View rlPhone = itemView.findViewById(R.id.rlPhone);
        rlPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reports the position passed to init, so the adapter must rebind the row after
                // its list changes.
                if (onChildClickListener != null) onChildClickListener.onChildClick(rlPhone, position);
            }
        });
    }
}
