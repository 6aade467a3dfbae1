/*
 * Binds one staff team-member row from the shared team bean: init reads the member at the given
 * position and fills the circular avatar, name, phone, role label and customer and deal counts.
 * Unlike the team holder with long-click, it indexes the list directly by position and has no
 * click handling or event subscription.
 */
package io.dcloud.UNI3203B04.view.holder.me;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

public class StaffTeamHolder extends BaseViewHolder {
    private Activity activity;
    private View itemView;
    private ImageView ivImage;
    private TextView tvName, tvPhone, tvType, tvCustomerCount, tvDealCount;
    private MyTeamBean.RetvalueBean retvalueBean;
    public StaffTeamHolder(Activity activity, View itemView, MyTeamBean.RetvalueBean retvalueBean) {
        super(itemView);
        this.activity=activity;
        this.itemView=itemView;
        this.retvalueBean=retvalueBean;
    }

    @Override
    public void init(final int position) {
        ivImage=itemView.findViewById(R.id.ivImage);
        tvName=itemView.findViewById(R.id.tvName);
        tvPhone=itemView.findViewById(R.id.tvPhone);
        tvType=itemView.findViewById(R.id.tvType);
        tvCustomerCount=itemView.findViewById(R.id.tvCustomerCount);
        tvDealCount=itemView.findViewById(R.id.tvDealCount);

        // Positions map to team entries one to one, so position 0 is the first member.
        Glide.with(activity).load(retvalueBean.getTeam().get(position).getImg()).apply(RequestOptions.circleCropTransform()).into(ivImage);
        tvName.setText(retvalueBean.getTeam().get(position).getName());
        tvPhone.setText(retvalueBean.getTeam().get(position).getTel());
        // Only types 0, 1 and 2 set a role label; other types leave the text a recycled row
        // already had.
        if(retvalueBean.getTeam().get(position).getType()==0){
            tvType.setText("自己");
        }else if(retvalueBean.getTeam().get(position).getType()==1){
            tvType.setText("合伙人");
        }else if(retvalueBean.getTeam().get(position).getType()==2){
            tvType.setText("旅居顾问");
        }
        // Counts are wrapped in fixed labels; for example, customer 5 gives "客户 : 5 人".
        tvCustomerCount.setText("客户 : "+retvalueBean.getTeam().get(position).getCustomer()+" 人");
        tvDealCount.setText("成交 : "+retvalueBean.getTeam().get(position).getDeal()+" 套");

    }
}
