/*
 * Binds each PickItemBean to one row of a BaseQuickAdapter list. Each row gets an oval icon, a
 * title, optional content text and a recommendation badge. Clicks on two child views go to the
 * base adapter's child-click listener.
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
import io.dcloud.UNI3203B04.bean.PickItemBean;

import java.util.List;

public class PickItemAdapter extends BaseQuickAdapter<PickItemBean, BaseViewHolder> {

    protected boolean isScrolling = false;

    public PickItemAdapter(int layoutResId, @Nullable List<PickItemBean> data) {
        super(layoutResId, data);
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    @Override
    protected void convert(BaseViewHolder helper, PickItemBean item) {
        // Marks this holder as not recyclable, so RecyclerView won't hand this row's views to
        // another item while the flag is set.
        helper.setIsRecyclable(false);

        OvalImageView iv = helper.getView(R.id.iv);
        ImageView recommend = helper.getView(R.id.recommend);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading);
        // The loading image is shown both while the request runs and when it fails; a fixed query
        // string is appended to the icon URI before the request.
        Glide.with(mContext).asBitmap()
                .load(item.getIcoUri()+ "?imageView2/2/1600")
                .apply(options)
                .into(iv);

        tv_name.setText(item.getTitle());
        // Only a recommend value of exactly 1 shows the badge; 0, 2 or any other value hides it
        // and frees its space.
        if (item.getRecommend()==1){
            recommend.setVisibility(View.VISIBLE);
        }else {
            recommend.setVisibility(View.GONE);
        }
        // Commas become " | " separators, so "a,b,c" shows as "a | b | c"; null or empty content
        // leaves the view's text as it was.
        if (item.getContent()!=null && !item.getContent().equals("")) {
            tv_content.setText(item.getContent().replace(",", " | "));
        }

        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.tv_share);
    }
}
