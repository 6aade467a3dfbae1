/*
 * Binds each ProjectDynamicBean to a row with a rounded-corner image, an optional title and an
 * introduction text. Both the row root and the image are registered as clickable children, so
 * callers can tell the two clicks apart by view id.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhq.view.XCRoundRectImageView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.widget.AlignTextView;

import java.util.List;

public class ProjectDynamicAdapter extends BaseQuickAdapter<ProjectDynamicBean, BaseViewHolder> {

    private List<ProjectDynamicBean> dataList;

    private Context context;
    private int layout;

    public ProjectDynamicAdapter(Context context, List<ProjectDynamicBean> dataList, int layout) {
        super(layout, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    /**
     * The count comes straight from the constructor's list and ignores any header or footer views;
     * a null list throws here.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDynamicBean item) {

        XCRoundRectImageView xciv = helper.getView(R.id.xciv);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading);
        // Uses the base adapter's mContext for Glide. A fixed query suffix is appended to each
        // icon URI, and the loading image stands in while loading and on error.
        Glide.with(mContext).asBitmap()
                .load(item.getIcoUri()+ "?imageView2/2/h/1600")
                .apply(options)
                .into(xciv);

        TextView tv_title = helper.getView(R.id.tv_title);
        // Only a null title hides the view; an empty string leaves it visible with no text.
        if (item.getTitle()==null){
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(item.getTitle());
        }

        AlignTextView atv_content = helper.getView(R.id.atv_content);
        atv_content.setText(item.getIntroduce());

        helper.addOnClickListener(R.id.root);
        helper.addOnClickListener(R.id.xciv);

    }

    /**
     * Using the position as the view type keeps each row's holder tied to its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
