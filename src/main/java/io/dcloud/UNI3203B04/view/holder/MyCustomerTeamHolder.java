/*
 * Binds one team-member row from the team list inside a single MyTeamBean.RetvalueBean, indexed by
 * the adapter position without offset. Glide loads the member's image into a circular crop. Name,
 * phone, role and the customer and deal counts are written as text, and a tap on the row goes to
 * the item listener with the position.
 */
package io.dcloud.UNI3203B04.view.holder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

/**
 * 我的客户
 */
public class MyCustomerTeamHolder extends BaseViewHolder {
    private Activity activity;
    private View itemView;
    private ImageView ivImage;
    private MyTeamBean.RetvalueBean retvalueBean;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvType;
    private TextView tvCustomerCount;
    private TextView tvDealCount;

    /**
     * The activity is kept only as Glide's context, which ties the image request to that
     * activity's lifecycle.
     */
    public MyCustomerTeamHolder(Activity activity, View itemView, MyTeamBean.RetvalueBean retvalueBean, BaseAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        this.retvalueBean = retvalueBean;
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init(final int position) {
        ivImage = itemView.findViewById(R.id.ivImage);
        tvName = itemView.findViewById(R.id.tvName);
        tvPhone = itemView.findViewById(R.id.tvPhone);
        tvType = itemView.findViewById(R.id.tvType);
        tvCustomerCount = itemView.findViewById(R.id.tvCustomerCount);
        tvDealCount = itemView.findViewById(R.id.tvDealCount);
        // circleCropTransform crops the loaded image to a circle before it is set into ivImage.
        Glide
                .with(activity)
                .load(retvalueBean.getTeam().get(position).getImg())
                .apply(RequestOptions.circleCropTransform())
                .into(ivImage);
        tvName.setText(retvalueBean.getTeam().get(position).getName());
        tvPhone.setText(retvalueBean.getTeam().get(position).getTel());
        // Role codes 0, 1 and 2 map to fixed labels; any other code sets no text on tvType.
        if (retvalueBean.getTeam().get(position).getType() == 0) {
            tvType.setText("自己");
        } else if (retvalueBean.getTeam().get(position).getType() == 1) {
            tvType.setText("合伙人");
        } else if (retvalueBean.getTeam().get(position).getType() == 2) {
            tvType.setText("旅居顾问");
        }
        // Counts are inserted into the labels as returned, so a customer count of 12 shows 客户 : 12
        // 人.
        tvCustomerCount.setText("客户 : " + retvalueBean.getTeam().get(position).getCustomer() + " 人");
        tvDealCount.setText("成交 : " + retvalueBean.getTeam().get(position).getDeal() + " 套");
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });
    }
}
