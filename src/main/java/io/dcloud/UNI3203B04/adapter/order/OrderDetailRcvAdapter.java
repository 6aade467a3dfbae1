/*
 * Fills each sub-order row of an order detail through BaseQuickAdapter's convert callback, showing
 * the name, head count and price. A refund block is shown only for status 4. Taps on ivRightIcon
 * are registered as child clicks for the adapter's listener.
 */
package io.dcloud.UNI3203B04.adapter.order;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.OrderDetailBean2_3_3;

import java.util.List;

public class OrderDetailRcvAdapter extends BaseQuickAdapter<OrderDetailBean2_3_3.RetvalueBean.ListsonBean, BaseViewHolder> {

    public OrderDetailRcvAdapter(@Nullable List<OrderDetailBean2_3_3.RetvalueBean.ListsonBean> data) {
        super(R.layout.item_order_detail_2_3_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean2_3_3.RetvalueBean.ListsonBean item) {
        helper.setText(R.id.tvCustomName, "考察人 : " + item.getName());
        helper.setText(R.id.tv_people_sum, "考察人数 : " + item.getSoncount() + "人");
        helper.setText(R.id.tv_watch_money, "考察金额 : " + item.getSonprice() + "元");


        RelativeLayout ll_payback = helper.getView(R.id.ll_payback);
        // Only status 4 shows the refund block; any other status hides it so a recycled row
        // doesn't keep an earlier refund.
        if (item.getStatus() == 4) {
            ll_payback.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_payback_money, "退款金额 : " + item.getRefund_price() + "元");

            // refund_type 1 gets the "报名失败" label, and every other value gets "平台退款".
            if(item.getRefund_type()==1){
                helper.setText(R.id.tv_type, "退款类型 : " + "报名失败");
            }else{
                helper.setText(R.id.tv_type, "退款类型 : " + "平台退款");
            }

        } else {
            ll_payback.setVisibility(View.GONE);
        }

        // Makes ivRightIcon report through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ivRightIcon);

    }
}
