/*
 * Binds sold-family beans to rows holding a rounded cover image loaded by Glide, a title, an
 * introduction and a square-meter value. convert works with more than one item layout: when the
 * layout has a tv_square view the square meters go there, otherwise they are appended to the
 * title. Clicks on each row's root are reported through the base adapter's child-click listener.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhq.view.XCRoundRectImageView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.SoldFamilyBean;

import java.util.List;

public class SoldFamilyAdapter extends BaseQuickAdapter<SoldFamilyBean, BaseViewHolder> {

    private Context context;
    private List<SoldFamilyBean> dataList;
    private int layout;

    public SoldFamilyAdapter(Context context, List<SoldFamilyBean> dataList, int layout) {
        super(layout, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        // Counts straight from the list passed in, so a null list makes this throw and later
        // changes to that list need a notify call to keep the RecyclerView in step.
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, SoldFamilyBean bean) {
        // The image is loaded through the base adapter's mContext rather than the context field
        // kept here.
        XCRoundRectImageView imageview = (XCRoundRectImageView) holder.getView(R.id.xciv);
        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading);
        Glide.with(mContext).asBitmap()
                .load(bean.getIcoUri()+"?imageView2/2/h/500")
                .apply(requestOptions)
                .into(imageview);
        TextView name=(TextView) holder.getView(R.id.tv_name);
        TextView recommend=(TextView) holder.getView(R.id.tv_recommend);
        recommend.setText(bean.getIntroduce());
        // Looked up without assuming it exists, as some item layouts lack this view and the lookup
        // then yields null.
        TextView number=(TextView) holder.getView(R.id.tv_square);
        // Layouts without a separate square-meter view show it after the title
        if (number!=null){
            name.setText(bean.getTitle());
            number.setText(bean.getSquareMeter());

        }else {
            // e.g. title "Villa" and square meters "90" show as "Villa  90", separated by two
            // spaces.
            name.setText(bean.getTitle()+"  "+bean.getSquareMeter());
        }
        holder.addOnClickListener(R.id.root);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused between different
        // rows.
        return position;
    }
}
