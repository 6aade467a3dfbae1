/*
 * Binds one paid row from NewOrderListBean data with just two fields: init shows the entry's user
 * name and its price in 元, then sends row clicks to the adapter's listener with the bound
 * position.
 */
package io.dcloud.UNI3203B04.view.holder.order;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class SuccessfulPaymentNewHolder extends BaseViewHolder {
    private TextView tvCustomName, tvMoney;
    private View itemView;
    private NewOrderListBean.RetvalueBean bean;
    private BaseAdapter.OnItemClickListener onItemClickListener;

    public SuccessfulPaymentNewHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener, NewOrderListBean.RetvalueBean bean) {
        super(itemView);
        this.itemView = itemView;
        this.bean = bean;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void init(int position) {
        tvCustomName = (TextView) itemView.findViewById(R.id.tvCustomName);
        tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        tvCustomName.setText(bean.getList().get(position).getUsername());
        try {
            // Uses getPrice, not the refund price; "7" becomes "7.00" and displays as "7.0元". Any
            // parse failure is swallowed and tvMoney is left with whatever text it had before this
            // bind.
            String total_price_str = String.format(Locale.US, "%.2f", Double.valueOf(bean.getList().get(position).getPrice()));
            tvMoney.setText(Double.valueOf(total_price_str) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaced on every bind, so clicks report the current position.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
    }
}
