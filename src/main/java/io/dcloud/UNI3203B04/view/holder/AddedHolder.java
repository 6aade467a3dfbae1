/*
 * Binds one selected label chip. The label text comes from list at position, and a delete icon
 * reports position through onItemClickListener. The list is held by reference, so position must
 * index the same list the adapter counts.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.AddStateBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class AddedHolder extends BaseViewHolder {

    private View itemView;
    private TextView tvName;
    private ImageView ivDelete;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private List<AddStateBean.RetvalueBean.SelectBean> list;

    public AddedHolder(View itemView, List<AddStateBean.RetvalueBean.SelectBean> list, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.itemView = itemView;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void init(int position) {
        tvName = itemView.findViewById(R.id.tvName);
        ivDelete = itemView.findViewById(R.id.ivDelete);
        tvName.setText(list.get(position).getLabel());
        // Marks the text view selected, which is the state a TextView needs for marquee scrolling
        // when its layout enables it.
        tvName.setSelected(true);
        ivDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The position is captured at bind time, so the reported index matches the list
                // only until it changes without a rebind.
                onItemClickListener.onItemClick(ivDelete, position);
            }
        });
    }
}
