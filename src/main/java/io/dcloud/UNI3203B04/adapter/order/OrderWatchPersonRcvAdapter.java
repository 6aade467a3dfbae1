/*
 * Fills one row per person from OrderWatchPersonBean2_3_3 with their name, ID number, phone and
 * relationship. The row count comes from the list given to the constructor.
 */
package io.dcloud.UNI3203B04.adapter.order;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.OrderWatchPersonBean2_3_3;

import java.util.List;

public class OrderWatchPersonRcvAdapter extends BaseQuickAdapter<OrderWatchPersonBean2_3_3, BaseViewHolder> {

    /**
     * The same list reference handed to super, kept so getItemCount can count it.
     */
    private List<OrderWatchPersonBean2_3_3> list;

    public OrderWatchPersonRcvAdapter(@Nullable List<OrderWatchPersonBean2_3_3> data) {
        super(R.layout.item_order_watch_person_2_3_3, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderWatchPersonBean2_3_3 item) {
        helper.setText(R.id.tvCustomerName, item.getName());// 客户姓名
        helper.setText(R.id.tvCardNumber, item.getIdNumber());// 证件号码
        helper.setText(R.id.tvPhoneNumber, item.getTel());// 手机号码
        helper.setText(R.id.tvRelation, item.getRelationship());// 关系
    }

    @Override
    public int getItemCount() {
        // List size plus header count: 3 people and 1 header give 4 rows, while a null list gives
        // 0, with no headers either.
        return list != null ? list.size() + getHeaderLayoutCount() : 0;
    }
}
