/*
 * Binds one message row of a list: init reads entry position from the DataBean passed at
 * construction, fills the time and content text, shows or hides rlMore by the entry's type, and
 * forwards clicks on the shadow layout to the adapter's item listener with that position. The bean
 * is shared state read on every bind, so the adapter must call init with a position inside
 * bean.getList().
 */
package io.dcloud.UNI3203B04.view.holder.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhq.view.ShadowRelativeLayout;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.MessageListBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class MessageHolder extends BaseViewHolder {
    private TextView tvTime, tvContent;
    private RelativeLayout rlMore;
    private ShadowRelativeLayout shadowRelativeLayout;
    private View itemView;
    private MessageListBean.DataBean bean;
    private BaseAdapter.OnItemClickListener onItemClickListener;

    public MessageHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener, MessageListBean.DataBean bean) {
        super(itemView);
        this.itemView = itemView;
        this.bean = bean;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void init(int position) {
        tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        tvContent = (TextView) itemView.findViewById(R.id.tvContent);
        rlMore = (RelativeLayout) itemView.findViewById(R.id.rlMore);
        shadowRelativeLayout = (ShadowRelativeLayout) itemView.findViewById(R.id.shadowRelativeLayout);
        // An index outside the list throws here, before any text of the row is set.
        tvTime.setText(bean.getList().get(position).getAddtime());
        tvContent.setText(bean.getList().get(position).getContent());


        // Type 0 hides rlMore; any other type shows it (a recycled row may come hidden).
        if (bean.getList().get(position).getType() == 0) {
            rlMore.setVisibility(View.GONE);
        } else {
            rlMore.setVisibility(View.VISIBLE);
        }

        // Each bind replaces the previous listener, so a recycled row reports its current
        // position; the click is reported with shadowRelativeLayout as the view, not the whole
        // row.
        shadowRelativeLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onItemClickListener.onItemClick(shadowRelativeLayout, position);
            }
        });
    }
}
