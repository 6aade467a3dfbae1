/*
 * Binds one label-category row. It shows the category name and a nested horizontal list of that
 * category's labels through CustomerInfoTwoAdapter, both read from bean.getLable() at position. A
 * tap on llItem reports the row position to onItemClickListener.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.CustomerInfoTwoAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CustomerInfoBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class CustomerInfoHolder extends BaseViewHolder {

    private Activity activity;
    private View itemView;
    private TextView tvName;
    private RecyclerView recyclerView;
    private CustomerInfoTwoAdapter adapter;
    private CustomerInfoBean.RetvalueBean bean;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private RelativeLayout rlItem;
    private LinearLayout llItem;
    public CustomerInfoHolder(Activity activity, View itemView, CustomerInfoBean.RetvalueBean bean, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.activity=activity;
        this.itemView = itemView;
        this.bean=bean;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public void init(int position) {
        rlItem = itemView.findViewById(R.id.rlItem);
        tvName = itemView.findViewById(R.id.tvName);
        recyclerView = itemView.findViewById(R.id.recyclerView);
        llItem=itemView.findViewById(R.id.llItem);
        // bean and its getLable() list must be non-null, and position must be within that list's
        // size.
        tvName.setText(bean.getLable().get(position).getClassX());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向布局
        // Each bind sets a new layout manager and adapter, so a recycled row fully replaces the
        // previous category's nested list.
        recyclerView.setLayoutManager(layoutManager2);
        // The inner list does not take part in nested scrolling, so vertical scrolling stays with
        // the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CustomerInfoTwoAdapter(activity, bean.getLable().get(position).getLabel());
        recyclerView.setAdapter(adapter);
        llItem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The click reports the row position, not a position within the inner label list.
                onItemClickListener.onItemClick(llItem,position);
            }
        });
    }

}
