/*
 * Binds each SelectCommentsBean to a comment row with a rounded image, a masked name, a time and
 * the comment text. Clicks on the row root are reported through the base adapter.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.SelectCommentsBean;
import io.dcloud.UNI3203B04.widget.MyRoundRectImageView;

import java.util.List;

public class SelectCommentsAdapter extends BaseQuickAdapter<SelectCommentsBean, BaseViewHolder> {

    private List<SelectCommentsBean> dataList;

    private Context context;
    private int layout;

    public SelectCommentsAdapter(Context context, List<SelectCommentsBean> dataList, int layout) {
        super(layout, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        // The count comes only from the constructor's list, which must not be null.
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCommentsBean item) {

        MyRoundRectImageView myr_iv = helper.getView(R.id.myr_iv);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading);
        // The image request uses the constructor's context and appends a fixed query suffix to the
        // icon URI. The loading image covers both the wait and a failed load.
        Glide.with(context).asBitmap()
                .load(item.getIcoUri()+ "?imageView2/2/h/400")
                .apply(options)
                .into(myr_iv);

        // only the first character of the name is shown, the rest is masked
        TextView tv_name = helper.getView(R.id.tv_name);
        // The title must be non-null; "abc" shows as "a**", and an empty title leaves the text as
        // inflated.
        if (item.getTitle().length()>0){
            tv_name.setText(item.getTitle().charAt(0)+ "**");
        }

        TextView tv_time = helper.getView(R.id.tv_time);
        tv_time.setText(item.getTime());

        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getContent());

        helper.addOnClickListener(R.id.root);

    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row a holder of its own type.
        return position;
    }

}
