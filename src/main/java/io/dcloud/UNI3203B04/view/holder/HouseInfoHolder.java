/*
 * Fills one property-purchase row from a list of HouseInfoBean.RetvalueBean, turning status, loan
 * state, area and price into display text. The adapter position runs one ahead of the list, so
 * every read uses position - 1.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.HouseInfoBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 房源信息
 */
public class HouseInfoHolder extends BaseViewHolder {
    private TextView tvRoomNumber;
    private List<HouseInfoBean.RetvalueBean> list;
    private View itemView;
    private TextView tvRoomArea;
    private TextView tvAllPrice;
    private TextView tvDate;
    private TextView tvDiscount;
    private TextView tvRoomType;
    private TextView tvNumber;
    private TextView tvLoan;

    public HouseInfoHolder(View itemView, List<HouseInfoBean.RetvalueBean> list) {
        super(itemView);
        this.itemView = itemView;
        this.list = list;
    }

    @Override
    public void init(int position) {
        tvRoomNumber = itemView.findViewById(R.id.tvRoomNumber);
        tvRoomArea = itemView.findViewById(R.id.tvRoomArea);
        tvAllPrice = itemView.findViewById(R.id.tvAllPrice);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvDiscount = itemView.findViewById(R.id.tvDiscount);
        tvRoomType = itemView.findViewById(R.id.tvRoomType);
        tvNumber = itemView.findViewById(R.id.tvNumber);
        tvLoan = itemView.findViewById(R.id.tvLoan);
        // Position 1 maps to list element 0; a call with position 0 would index -1 and throw.
        tvRoomType.setText(list.get(position - 1).getPurchase_type());
        // When both statuses are non-empty they are joined with a middle dot, so A and B give A·B.
        // If one is empty the other is shown, and if both are empty the row shows 暂无. Neither
        // getter may return null, since equals is called on its result.
        if (list.get(position - 1).getPurchase_status_one().equals("") &&
                list.get(position - 1).getPurchase_status_two().equals("")) {
            tvNumber.setText("暂无");
        } else if (list.get(position - 1).getPurchase_status_one().equals("")) {
            tvNumber.setText(list.get(position - 1).getPurchase_status_two());
        } else if (list.get(position - 1).getPurchase_status_two().equals("")) {
            tvNumber.setText(list.get(position - 1).getPurchase_status_one());
        } else {
            tvNumber.setText(list.get(position - 1).getPurchase_status_one() + "·" +
                    list.get(position - 1).getPurchase_status_two());
        }
        // Borrowing codes 1, 2, 0 and 3 each map to a fixed label; any other code sets no text on
        // tvLoan.
        if (list.get(position - 1).getIs_borrowing() == 1) {
            tvLoan.setText("无借款");
        } else if (list.get(position - 1).getIs_borrowing() == 2) {
            tvLoan.setText("有借款");
        } else if (list.get(position - 1).getIs_borrowing() == 0) {
            tvLoan.setText("暂无");
        } else if (list.get(position - 1).getIs_borrowing() == 3) {
            tvLoan.setText("已还款");
        }
        tvRoomNumber.setText(list.get(position - 1).getRoom_number());
        // Rounds the area to two decimals. For example, 89.456 gives Math.round(8945.6) = 8946,
        // which is cast to double and divided by 100 to show 89.46㎡.
        tvRoomArea.setText(((double) Math.round(list.get(position - 1).getPurchase_m() * 100) / 100) + "㎡");
        // The price is parsed from its String.valueOf text into a BigDecimal, so 3500.5 shows as
        // 3500.5元; text that is not a number throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(list.get(position - 1).getPrice()));
        tvAllPrice.setText(bigDecimal + "元");
        tvDate.setText(list.get(position - 1).getSubscribetime());
        tvDiscount.setText(list.get(position - 1).getPercent());
    }
}
