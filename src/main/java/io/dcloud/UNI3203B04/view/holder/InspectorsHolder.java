/*
 * Binds one visitor row from the ry_json list in the static MyApplication.bean rather than a list
 * passed in, so that bean must be loaded before rows are bound. Name, ID number, phone and
 * relation each show 暂无 when null or empty. A tap on the edit area reports the list index to the
 * child-click listener.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.TripInfoBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

/**
 * 参观人
 */
public class InspectorsHolder extends BaseViewHolder {
    private TextView tvCardNumber;
    private TextView tvPhoneNumber;
    private TextView tvRelation;
    private BaseAdapter.OnChildClickListener onChildClickListener;
    private View itemView;
    private TextView tvCustomerName;
    private LinearLayout llEdit;

    public InspectorsHolder(View itemView, BaseAdapter.OnChildClickListener onChildClickListener) {
        super(itemView);
        this.itemView = itemView;
        this.onChildClickListener = onChildClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(final int position) {
        llEdit = itemView.findViewById(R.id.llEdit);
        tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
        tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
        tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
        tvRelation = itemView.findViewById(R.id.tvRelation);
        // The adapter position is one ahead of ry_json: position 1 reads element 0, and position 0
        // would throw.
        List<TripInfoBean.DataBean.RyJsonBean> ry_json = MyApplication.bean.getRy_json();
        // The null test comes first so equals is never called on a null name; id, tel and type
        // below follow the same pattern.
        if (ry_json.get(position - 1).getName() == null ||
                MyApplication.bean.getRy_json().get(position - 1).getName().equals("")) {
            tvCustomerName.setText("暂无");
        } else {
            tvCustomerName.setText(MyApplication.bean.getRy_json().get(position - 1).getName());
        }

        if (MyApplication.bean.getRy_json().get(position - 1).getId() == null ||
                MyApplication.bean.getRy_json().get(position - 1).getId().equals("")) {
            tvCardNumber.setText("暂无");
        } else {
            tvCardNumber.setText(MyApplication.bean.getRy_json().get(position - 1).getId());
        }
        if (MyApplication.bean.getRy_json().get(position - 1).getTel() == null ||
                MyApplication.bean.getRy_json().get(position - 1).getTel().equals("")) {
            tvPhoneNumber.setText("暂无");
        } else {
            tvPhoneNumber.setText(MyApplication.bean.getRy_json().get(position - 1).getTel());
        }

        if (MyApplication.bean.getRy_json().get(position - 1).getType() == null ||
                MyApplication.bean.getRy_json().get(position - 1).getType().equals("")) {
            tvRelation.setText("暂无");
        } else {
            tvRelation.setText(MyApplication.bean.getRy_json().get(position - 1).getType());
        }
        // Unlike the position used for display, the callback gets position - 1, the ry_json index,
        // so the receiver can use it on that list directly. It is delivered through
        // NoDoubleClickListener's onNoDoubleClick.
        llEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onChildClickListener.onChildClick(llEdit, position - 1);
            }
        });
    }
}
