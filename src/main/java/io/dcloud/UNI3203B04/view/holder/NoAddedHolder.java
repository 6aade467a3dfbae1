/*
 * Binds one row of not-yet-added labels from AddStateBean's unselected list. The label text goes
 * into tvName, and only the add icon reacts to taps, reporting ivAdd and the row position to the
 * item listener.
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

public class NoAddedHolder extends BaseViewHolder {
    private TextView tvName;
    private ImageView ivAdd;
    private View itemView;
    private List<AddStateBean.RetvalueBean.UnselectedBean> list;
    private BaseAdapter.OnItemClickListener onItemClickListener;

    public NoAddedHolder(View itemView, List<AddStateBean.RetvalueBean.UnselectedBean> list, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.itemView = itemView;
        this.list = list;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void init(final int position) {
        tvName = itemView.findViewById(R.id.tvName);
        ivAdd = itemView.findViewById(R.id.ivAdd);
        tvName.setText(list.get(position).getLabel());
        // Puts the name in the selected state, which a TextView needs before marquee scrolling can
        // run when its layout sets marquee ellipsizing.
        tvName.setSelected(true);
        // Taps on the rest of the row are not handled here.
        ivAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onItemClickListener.onItemClick(ivAdd, position);
            }
        });
    }
}
