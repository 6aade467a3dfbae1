/*
 * Binds one refund row from the RetvalueBean passed at construction: init reads entry position,
 * hides llType, fills user name and refund time, then formats the refund price into tvMoney, and
 * wires row clicks to the adapter's listener with that position. The holder keeps no state between
 * binds other than the view references it looks up in init.
 */
package io.dcloud.UNI3203B04.view.holder.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class LeadersRefundHolder extends BaseViewHolder {
    private TextView tvCustomName, tvMoney, tvTime;
    private LinearLayout llType;
    private View itemView;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private NewOrderListBean.RetvalueBean bean;

    public LeadersRefundHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener, NewOrderListBean.RetvalueBean bean) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClickListener = onItemClickListener;
        this.bean = bean;
    }

    @Override
    public void init(int position) {
        tvCustomName = (TextView) itemView.findViewById(R.id.tvCustomName);
        tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        llType = (LinearLayout) itemView.findViewById(R.id.llType);
        // Hidden on every bind, so no row of this kind ever shows llType.
        llType.setVisibility(View.GONE);
        // A position outside bean.getList() throws here and stops the whole bind.
        tvCustomName.setText(bean.getList().get(position).getUsername());
        tvTime.setText(bean.getList().get(position).getRefund_time());
        // The refund price goes through "%.2f" and back to a double, so "3" shows as "3.0元". A null
        // or non-numeric price throws, and tvMoney then keeps its previous text.
        try {
            String total_price_str = String.format(Locale.US, "%.2f", Double.valueOf(bean.getList().get(position).getRefund_price()));
            tvMoney.setText(Double.valueOf(total_price_str) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The anonymous listener captures position; rebinding replaces it, and a null listener
        // only fails when the row is clicked.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
    }
}
