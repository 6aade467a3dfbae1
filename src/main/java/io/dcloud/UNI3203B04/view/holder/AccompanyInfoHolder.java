/*
 * Binds one accompanying-person row of a trip from the global MyApplication.bean, not from a list
 * the adapter supplies. Positions are 1-based here: position n shows "陪同人员n" and reads entry n-1
 * of getRy_json(). Position must therefore run from 1 to the list size. The edit area reports
 * clicks with the 0-based index. Its visibility depends on the stored user type and the trip
 * status.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.app.Activity;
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

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class AccompanyInfoHolder extends BaseViewHolder {


    private View itemView;
    private TextView tvCount;
    private LinearLayout llEdit;
    private TextView tvName;
    private TextView tvCardNumber;
    private TextView tvPhoneNumber;
    private TextView tvRelation;
    private Activity activity;
    private BaseAdapter.OnChildClickListener onChildClickListener;

    public AccompanyInfoHolder(View itemView, BaseAdapter.OnChildClickListener onChildClickListener, Activity activity) {
        super(itemView);
        this.itemView = itemView;
        this.activity=activity;
        this.onChildClickListener=onChildClickListener;
    }

    @Override
    public void init(int position) {
        tvCount = itemView.findViewById(R.id.tvCount);
        llEdit = itemView.findViewById(R.id.llEdit);
        tvName = itemView.findViewById(R.id.tvName);
        tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
        tvPhoneNumber = itemView.findViewById(R.id.tvPhoneNumber);
        tvRelation = itemView.findViewById(R.id.tvRelation);
        tvCount.setText("陪同人员" + position);
        // MyApplication.bean and its ry_json list must be set before any row binds.
        List<TripInfoBean.DataBean.RyJsonBean> ryJson = MyApplication.bean.getRy_json();
        tvName.setText(ryJson.get(position - 1).getName());
        tvCardNumber.setText(MyApplication.bean.getRy_json().get(position - 1).getId());
        tvPhoneNumber.setText(MyApplication.bean.getRy_json().get(position - 1).getTel());
        tvRelation.setText(MyApplication.bean.getRy_json().get(position - 1).getType());
        llEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This reports the index into ry_json, not the adapter position. For example, row
                // 2 reports 1.
                onChildClickListener.onChildClick(llEdit,position-1);
            }
        });
        // A missing "type" reads as -1. For type 0, edit shows for status 2 or 3 and hides for 0
        // or 1. Any other status leaves the visibility untouched, so a recycled view keeps
        // whatever its last bind set. Every other type shows edit.
        if(SpUtil.getInstance(activity).getInt("type",-1)==0) {
            if (MyApplication.bean.getStatus() == 2 || MyApplication.bean.getStatus() == 3) {
                llEdit.setVisibility(View.VISIBLE);
            } else if (MyApplication.bean.getStatus() == 0 || MyApplication.bean.getStatus() == 1) {
                llEdit.setVisibility(View.GONE);
            }
        }else{
            llEdit.setVisibility(View.VISIBLE);
        }
    }
}
