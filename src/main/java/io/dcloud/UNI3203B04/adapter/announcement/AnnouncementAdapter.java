/*
 * Binds each HomeAnnouncementBean into the layout passed in, through BaseQuickAdapter, which holds
 * the data list.
 */
package io.dcloud.UNI3203B04.adapter.announcement;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.announcement.HomeAnnouncementBean;

import java.util.List;

/** Notice rows: title, time, and a red dot while unread; the row (root) is clickable. */
public class AnnouncementAdapter extends BaseQuickAdapter<HomeAnnouncementBean, BaseViewHolder> {

    public AnnouncementAdapter(Context context, List<HomeAnnouncementBean> data, int layoutResId) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnnouncementBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, item.getAddtime());
        // GONE rather than INVISIBLE, so the dot takes up no space on notices that have been read.
        helper.getView(R.id.iv_red).setVisibility(item.isIsshow() ? View.VISIBLE : View.GONE);
        // Registered as a child click, so taps on root go to the adapter's item-child-click
        // listener, not to its item-click listener.
        helper.addOnClickListener(R.id.root);
    }
}
