/*
 * Binds a message about a dynamic post: the sender's nickname, time and avatar, the kind of
 * interaction, and a preview of the post. The preview is either the post's text or a thumbnail of
 * its image, chosen by whether the post has an image path.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhq.utils.wordtohtml.ScreenUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.MsgBean;

import java.util.List;

public class DyRvMsgAdapter extends BaseQuickAdapter<MsgBean,BaseViewHolder> {
    public DyRvMsgAdapter(int layoutResId, @Nullable List<MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        helper.setText(R.id.tv_nickname,item.getNickname());
        helper.setText(R.id.tv_time,item.getAddtime());
        // Type 1 shows a fixed like label; every other type shows the comment text.
        if(item.getType()==1){
            helper.setText(R.id.tv_comment,"点赞");
        }else {
            helper.setText(R.id.tv_comment,item.getComment_content());

        }

        // Glide crops the avatar to a circle sized 40dp square, converted to pixels for the screen
        // density.
        RequestOptions requestOptions = new RequestOptions().circleCrop().override(ScreenUtils.dpToPxInt(mContext, 40), ScreenUtils.dpToPxInt(mContext, 40));
        Glide.with(mContext).load(item.getImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_img));

        // Each branch sets the visibility of both preview views, so a recycled row switches
        // between text and a 60dp center-cropped image without keeping the old one.
        if(TextUtils.isEmpty(item.getJournal_img())){//动态文字加载
            helper.getView(R.id.tv_content_txt).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content_txt,item.getJournal_content());
            helper.getView(R.id.iv_content_img).setVisibility(View.GONE);
        }else {//动态图片加载
            helper.getView(R.id.tv_content_txt).setVisibility(View.GONE);
            helper.getView(R.id.iv_content_img).setVisibility(View.VISIBLE);
            RequestOptions requestOptions1 = new RequestOptions().centerCrop().override(ScreenUtils.dpToPxInt(mContext, 60), ScreenUtils.dpToPxInt(mContext, 60));
            Glide.with(mContext).load(item.getJournal_img()).apply(requestOptions1).into((ImageView) helper.getView(R.id.iv_content_img));

        }
    }
}
