/*
 * Shows the images picked for a new post, followed by an add-image tile. Item type 1 loads the
 * picture and exposes a delete button, and type 2 is the add tile. Taps on delete and on the plus
 * icon are reported as item-child clicks.
 */
package io.dcloud.UNI3203B04.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.DyPublishImgBean;

import java.util.List;

public class DynamicPublishImgRvAdapter extends BaseMultiItemQuickAdapter<DyPublishImgBean,BaseViewHolder> {

    public DynamicPublishImgRvAdapter(List<DyPublishImgBean> data) {
        super(data);
        // 展示图片的类型
        addItemType(1, R.layout.item_rv_dynamic_publish);
        //「添加图片」的类型
        addItemType(2, R.layout.item_rv_dynamic_publish_img_empty);
    }

    @Override
    protected void convert(BaseViewHolder helper, DyPublishImgBean item) {
        switch (helper.getItemViewType()){
            case 1:
                Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_img));
                helper.addOnClickListener(R.id.iv_del);
                break;
            case 2:
                // Caps the grid at nine pictures: with nine images the add tile sits at position 9
                // and is hidden, while at position 8 or lower it stays visible and clickable.
                if(helper.getLayoutPosition()>8){ //超过第九个
                    helper.getView(R.id.rl_empty).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.rl_empty).setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.iv_img_plus);
                }
                break;
        }
    }
}
