/*
 * Binds one row of a follow-up type picker from a shared list of SelectProjectBean: init finds the
 * row's views, writes the item name, and shows an on or off select icon from the bean's check
 * flag. Taps are reported with the raw position, which is also the list index here.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.SelectProjectBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 跟进类型
 */
public class FollowUpTypeHolder extends BaseViewHolder {
    private TextView tv;
    private TextView tvName;
    private View itemView;
    private ImageView cbButton;
    private List<SelectProjectBean> list;
    private BaseAdapter.OnItemClickListener onItemClickListener;

    public FollowUpTypeHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener, List<SelectProjectBean> list) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClickListener = onItemClickListener;
        this.list = list;
    }

    @Override
    public void init(final int position) {
        cbButton = itemView.findViewById(R.id.cbButton);
        tvName = itemView.findViewById(R.id.tvName);
        tvName.setText(list.get(position).getName());
        tv = itemView.findViewById(R.id.tv);
        // Only tv reacts to taps, not the whole row; the listener receives tv itself and the
        // captured position.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(tv, position);
            }
        });
        // Both branches set an image, so a reused row never keeps the previous item's icon; the
        // icon matches isCheck only as of the last bind.
        if (list.get(position).isCheck()) {
            cbButton.setImageResource(R.mipmap.ico_select_on);
        } else {
            cbButton.setImageResource(R.mipmap.ico_select_off);
        }
    }
}
