/*
 * Binds a grid or list of pictures. Each picture is loaded into a rounded image view, and taps on
 * the row root are reported through the base adapter's child-click listener.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhq.view.XCRoundRectImageView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ImageAppreciationBean;

import java.util.List;

/**
 *  关于图片鉴赏的适配器
 */
public class ImageAppreciationAdapter extends BaseQuickAdapter<ImageAppreciationBean, BaseViewHolder> {

    private int layout;
    private Context context;
    /**
     * The same list is handed to the base adapter, so changes made through either reference are
     * seen by both.
     */
    private List<ImageAppreciationBean> dataList;

    public ImageAppreciationAdapter(Context context, List<ImageAppreciationBean> dataList, int layout) {
        super(layout,dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, with no header, footer or empty rows added.
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageAppreciationBean item) {
        XCRoundRectImageView xciv = helper.getView(R.id.xciv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading).error(R.mipmap.loading);
        // The suffix is appended to the address as given. A loading image covers both the wait and
        // any failure.
        Glide.with(context).asBitmap().load(item.getIcoUri() + "?imageView2/2/h/800").apply(options).into(xciv);
        helper.addOnClickListener(R.id.root);
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so no holder is ever reused
        // for a different position.
        return position;
    }
}
