/*
 * Binds one ranking row: the holder keeps the shared ranking list, and init picks a background by
 * rank, loads the circular avatar and writes the partner name and deal count for the entry at the
 * given position.
 */
package io.dcloud.UNI3203B04.view.holder.me;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.RankingListBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class RankingListHolder extends BaseViewHolder {
    private View itemView;
    private Activity activity;
    private RelativeLayout rlBackGround;
    private ImageView image;
    private TextView tvColonel;
    private TextView tvCount;
    private List<RankingListBean.RetvalueBean> list;
    private Drawable defaultBackground;

    public  RankingListHolder(Activity activity, View itemView, List<RankingListBean.RetvalueBean> list) {
        super(itemView);
        this.itemView=itemView;
        this.activity=activity;
        this.list=list;
        // Captured once in the constructor, before any init has changed it, so ranks outside 1 to
        // 3 can restore it after the row is recycled from a top-three entry.
        this.defaultBackground=itemView.findViewById(R.id.rlBackGround).getBackground();
    }

    @Override
    public void init(final int position) {
        rlBackGround=itemView.findViewById(R.id.rlBackGround);
        image=itemView.findViewById(R.id.image);
        tvColonel=itemView.findViewById(R.id.tvColonel);
        tvCount=itemView.findViewById(R.id.tvCount);

        // Only num 1, 2 and 3 get a special background. Any other rank gets the row's original
        // layout background.
        if(list.get(position).getNum()==1){
            // For example an entry with num 2 gets background_two, while num 4 falls through to
            // the else branch.
            rlBackGround.setBackground(activity.getResources().getDrawable(R.mipmap.background_one));
        }else if(list.get(position).getNum()==2){
            rlBackGround.setBackground(activity.getResources().getDrawable(R.mipmap.background_two));
        }else if(list.get(position).getNum()==3){
            rlBackGround.setBackground(activity.getResources().getDrawable(R.mipmap.background_three));
        }else{
            rlBackGround.setBackground(defaultBackground);
        }

        // Glide loads the avatar asynchronously and crops it to a circle.
        Glide.with(activity).load(list.get(position).getImg()).apply(RequestOptions.circleCropTransform()).into(image);
        // Name and size are appended after fixed Chinese labels.
        tvColonel.setText("合伙人  :  "+list.get(position).getName());
        tvCount.setText("成交套数  :  "+list.get(position).getSize());
    }
}
