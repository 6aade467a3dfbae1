/*
 * Binds one paid-order row from an OrderBean.RetvalueBean: init fills the order name, a head count
 * suffixed with 人, the pay_failed_time field as the time, and the order price, then routes row
 * clicks to the adapter's listener with the bound position. The entry at position is fetched anew
 * for every field.
 */
package io.dcloud.UNI3203B04.view.holder.order;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class SuccessfulPaymentHolder extends BaseViewHolder {
    private TextView tvCustomName, tvNumber, tvMoney, tvTime;
    private View itemView;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private OrderBean.RetvalueBean bean;

    public SuccessfulPaymentHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener, OrderBean.RetvalueBean bean) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClickListener = onItemClickListener;
        this.bean = bean;
    }

    @Override
    public void init(int position) {
        tvCustomName = (TextView) itemView.findViewById(R.id.tvCustomName);
        tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
        tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        tvTime = (TextView) itemView.findViewById(R.id.tvTime);
        tvCustomName.setText(bean.getList().get(position).getOrdername());
        // The count is concatenated as is, so a count of 3 shows "3人".
        tvNumber.setText(bean.getList().get(position).getOrdercount() + "人");
        tvTime.setText(bean.getList().get(position).getPay_failed_time());
        try {
            // A price of "12.5" becomes "12.50", parses to 12.5 and shows "12.5元"; if the price
            // fails to parse, the exception is printed and tvMoney keeps its previous text.
            String total_price_str = String.format(Locale.US, "%.2f", Double.valueOf(bean.getList().get(position).getOrderprice()));
            tvMoney.setText(Double.valueOf(total_price_str) + "元");
        } catch (Exception e) {
            e.printStackTrace();
        }

        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
    }
}
