/*
 * Binds event listing rows from a list of tasting beans. Each row gets a cover image, a title, two
 * date texts and a recommend badge. Taps on the row root and on its share button are reported
 * through the base adapter's child-click listener.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhq.view.OvalImageView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.TastingBean;

import java.util.List;

public class EvaluationMeetingAdapter extends BaseQuickAdapter<TastingBean, BaseViewHolder> {

    protected boolean isScrolling = false;

    public EvaluationMeetingAdapter(int layoutResId, @Nullable List<TastingBean> data) {
        super(layoutResId, data);
    }

    /**
     * Sets the isScrolling flag. convert does not read it.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    protected void convert(BaseViewHolder helper, TastingBean item) {
        // The holder is marked non-recyclable, so each row's views are not reused for other
        // positions.
        helper.setIsRecyclable(false);
        // 初始化控件
        OvalImageView iv = (OvalImageView) helper.getView(R.id.iv);
        ImageView view = (ImageView) helper.getView(R.id.recommend);//推荐
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView deadline = (TextView) helper.getView(R.id.tv_registration_deadline);
        TextView activity = (TextView) helper.getView(R.id.tv_activity_time);

        //设置默认图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading).error(R.mipmap.loading);
        // The suffix is appended to the icon address as given, and the result is loaded as a
        // bitmap with a loading image as placeholder and error image.
        Glide.with(mContext).asBitmap().load(item.getIcoUri() + "?imageView2/2/1600").apply(options).into(iv);
        tvName.setText(item.getTitle());
        // Only the value 1 shows the recommend badge. Any other value hides it, which also clears
        // a badge left by an earlier item.
        if (item.getRecommend() == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        deadline.setText(item.getRegistrationDeadline());
        activity.setText(item.getActivityTime());

        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.tv_share);
    }
}
