/*
 * Binds one image-library row. The holder keeps the shared list and the click listener from its
 * adapter. Each init call looks up the image view, loads the entry's address into it through
 * Glide, and sets a click handler that reports the bound position back through the listener.
 */
package io.dcloud.UNI3203B04.view.holder.me;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ImgLibraryBean;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.List;

public class ImgLibraryHolder extends BaseViewHolder {
    private Activity activity;
    private View itemView;
    private ImageView ivImage;
    private BaseAdapter.OnItemClickListener onItemClickListener;
    private List<ImgLibraryBean.DataBean> dataBeans;

    public ImgLibraryHolder(Activity activity, View itemView, BaseAdapter.OnItemClickListener onItemClickListener,List<ImgLibraryBean.DataBean> dataBeans) {
        super(itemView);
        this.activity=activity;
        this.itemView=itemView;
        this.onItemClickListener=onItemClickListener;
        this.dataBeans=dataBeans;
    }

    @Override
    public void init(final int position) {
        ivImage=itemView.findViewById(R.id.ivImage);

        // Corners are rounded with radius 20 and the image is sized to 300 by 300; the logo shows
        // while loading and on error.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(20))
                .override(300, 300)
                .error(R.mipmap.logo_icon)
                .placeholder(R.mipmap.logo_icon);

        // Types 0 and 1 load the same address with the same options.
        if(dataBeans.get(position).getType()==0 ){
            Glide.with(activity).load(dataBeans.get(position).getAddress()).apply(options).into(ivImage);
        }else if(dataBeans.get(position).getType()==1){
            Glide.with(activity).load(dataBeans.get(position).getAddress()).apply(options).into(ivImage);

        }

        // A new listener is set on every bind so the captured position matches the row now shown.
        itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onItemClickListener.onItemClick(itemView, position);
            }
        });


    }
}
