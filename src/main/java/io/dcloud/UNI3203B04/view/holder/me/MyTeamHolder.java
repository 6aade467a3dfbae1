/*
 * Binds one team-member row and restores its highlighted background through EventBus. The
 * constructor registers the holder and ties registration to the row's window attachment. init
 * reads the member at position minus one from the shared bean, fills the avatar, name, phone, role
 * and counts, and installs a long-click handler that greys the card and reports the member index.
 * A MyTeamEvent then sets the card back to its normal rounded background in every registered
 * holder.
 */
package io.dcloud.UNI3203B04.view.holder.me;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhq.view.ShadowRelativeLayout;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.view.activity.event.MyTeamEvent;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamHolder extends BaseViewHolder {
    private Activity activity;
    private View itemView;
    private ImageView ivImage;
    private TextView tvName, tvPhone, tvType, tvCustomerCount, tvDealCount;
    private MyTeamBean.RetvalueBean retvalueBean;
    private BaseAdapter.OnLongClickListener onLongClickListener;
    private ShadowRelativeLayout slObj;

    public MyTeamHolder(Activity activity, View itemView, MyTeamBean.RetvalueBean retvalueBean, BaseAdapter.OnLongClickListener onLongClickListener) {
        super(itemView);
        this.activity=activity;
        this.itemView=itemView;
        this.retvalueBean=retvalueBean;
        this.onLongClickListener=onLongClickListener;
        // Registration lasts while the holder's row is attached, so every attached holder receives
        // each MyTeamEvent.
        EventBus.getDefault().register(this);
        // Re-registering on attach is guarded with isRegistered because the constructor already
        // registered, and EventBus throws when the same subscriber is registered twice.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if(!EventBus.getDefault().isRegistered(MyTeamHolder.this)){
                    EventBus.getDefault().register(MyTeamHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                EventBus.getDefault().unregister(MyTeamHolder.this);
            }
        });
    }

    @Override
    public void init(final int position) {
        ivImage=itemView.findViewById(R.id.ivImage);
        tvName=itemView.findViewById(R.id.tvName);
        tvPhone=itemView.findViewById(R.id.tvPhone);
        tvType=itemView.findViewById(R.id.tvType);
        tvCustomerCount=itemView.findViewById(R.id.tvCustomerCount);
        tvDealCount=itemView.findViewById(R.id.tvDealCount);
        slObj=itemView.findViewById(R.id.slObj);

        // Adapter position p maps to team entry p - 1, so position 1 shows the first member and
        // init needs a position of at least 1.
        Glide.with(activity).load(retvalueBean.getTeam().get(position-1).getImg()).apply(RequestOptions.circleCropTransform()).into(ivImage);
        tvName.setText(retvalueBean.getTeam().get(position-1).getName());
        tvPhone.setText(retvalueBean.getTeam().get(position-1).getTel());
        // Types 0, 1 and 2 each get a role label; any other type leaves tvType with its previous
        // text.
        if(retvalueBean.getTeam().get(position-1).getType()==0){
            tvType.setText("自己");
        }else if(retvalueBean.getTeam().get(position-1).getType()==1){
            tvType.setText("合伙人");
        }else if(retvalueBean.getTeam().get(position-1).getType()==2){
            tvType.setText("旅居顾问");
        }
        tvCustomerCount.setText("客户 : "+retvalueBean.getTeam().get(position-1).getCustomer()+" 人");
        tvDealCount.setText("成交 : "+retvalueBean.getTeam().get(position-1).getDeal()+" 套");

        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The grey background marks the pressed card until a MyTeamEvent resets it; the
                // listener receives the team index, not the adapter position.
                slObj.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_gray));
                onLongClickListener.onLongClickListener(view,position-1);
                // 长按事件已经被处理的话，返回true，否则返回false
                return false;
            }
        });
    }


    // =========================== eventbus 接收事件===========================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBg(MyTeamEvent event) {
        // Every registered holder handles each event, so all attached cards return to bg_round
        // together, on the main thread.
        slObj.setBackground(activity.getResources().getDrawable(R.drawable.bg_round));
    }
}
