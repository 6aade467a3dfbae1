/*
 * Binds one captain row. The nickname and phone come from beanList at position. Edit and delete
 * both report through the same child listener with the same position.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CaptainListBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class CaptainHolder extends BaseViewHolder {


    public View itemView;
    private RelativeLayout rlSelect;
    private CheckBox cbSelector;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvEdit;
    private TextView tvDelete;
    private BaseAdapter.OnChildClickListener onChildClickListener;
    private List<CaptainListBean.DataBean> beanList;
    private int flag;

    public CaptainHolder(View itemView, List<CaptainListBean.DataBean> beanList, int flag, BaseAdapter.OnChildClickListener onChildClickListener) {
        super(itemView);
        this.itemView = itemView;
        this.flag = flag;
        this.beanList = beanList;
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public void init(int position) {
        tvName = itemView.findViewById(R.id.tvName);
        tvPhone = itemView.findViewById(R.id.tvPhone);
        rlSelect = itemView.findViewById(R.id.rlSelect);
        cbSelector = itemView.findViewById(R.id.cbSelector);
        tvEdit = itemView.findViewById(R.id.tvEdit);
        tvDelete = itemView.findViewById(R.id.tvDelete);
        tvName.setText(beanList.get(position).getNickname());
        tvPhone.setText(beanList.get(position).getTel());
        tvDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The listener tells delete from edit only by the view passed, tvDelete here and
                // tvEdit below.
                onChildClickListener.onChildClick(tvDelete, position);
            }
        });
        tvEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onChildClickListener.onChildClick(tvEdit, position);
            }
        });
    }

}
