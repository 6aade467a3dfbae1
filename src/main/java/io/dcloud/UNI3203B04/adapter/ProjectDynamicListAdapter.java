/*
 * Lists ProjectDynamicBean items as an oval image plus introduction text; only the row root is
 * registered for clicks.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhq.view.OvalImageView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.widget.AlignTextView;

import java.util.List;

public class ProjectDynamicListAdapter extends BaseQuickAdapter<ProjectDynamicBean, BaseViewHolder> {

    private List<ProjectDynamicBean> dataList;

    private Context context;
    private int layout;

    public ProjectDynamicListAdapter(Context context, List<ProjectDynamicBean> dataList, int layout) {
        super(layout, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    /**
     * Returns the size of the constructor's list alone; headers and footers added to the base
     * adapter aren't included.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDynamicBean item) {

        OvalImageView xciv = helper.getView(R.id.xciv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading);
        // Glide is bound to the context given to the constructor, not the base adapter's mContext,
        // so image requests follow that context's lifecycle.
        Glide.with(context).asBitmap()
                .load(item.getIcoUri()+ "?imageView2/2/h/1600")
                .apply(options)
                .into(xciv);


        AlignTextView atv_content = helper.getView(R.id.atv_content);
        atv_content.setText(item.getIntroduce());

        helper.addOnClickListener(R.id.root);

    }

    /**
     * Returning the position makes every row a distinct view type, so holders aren't shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
