/*
 * Binds one refund row from an OrderBean.RetvalueBean: init shows the order name, then the order
 * price and the refunded amount side by side in 元, and forwards row clicks to the adapter's
 * listener with the bound position.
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

public class TastingRefundHolder extends BaseViewHolder {
    private TextView tvCustomName, tvMoney, tvPaybackMoney;
    private View itemView;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private OrderBean.RetvalueBean bean;

    public TastingRefundHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener, OrderBean.RetvalueBean bean) {
        super(itemView);
        this.itemView = itemView;
        this.onItemClickListener = onItemClickListener;
        this.bean = bean;
    }

    @Override
    public void init(int position) {
        tvCustomName = (TextView) itemView.findViewById(R.id.tvCustomName);
        tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
        tvPaybackMoney = (TextView) itemView.findViewById(R.id.tv_payback_money);

        tvCustomName.setText(bean.getList().get(position).getOrdername());
        try {
            // Both amounts are formatted before either is shown, so one bad value leaves both
            // tvMoney and tvPaybackMoney with their earlier text; for example, order price "20"
            // and refund "5.5" show "20.0元" and "5.5元".
            String total_price_str = String.format(Locale.US, "%.2f", Double.valueOf(bean.getList().get(position).getOrderprice()));
            String backMoney = String.format(Locale.US, "%.2f", Double.valueOf(bean.getList().get(position).getRefund_price()));

            tvMoney.setText(Double.valueOf(total_price_str) + "元");
            tvPaybackMoney.setText(Double.valueOf(backMoney) + "元");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on each bind; a null listener throws only when the row is clicked.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
    }
}
