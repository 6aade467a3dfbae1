/*
 * Shows one text row per ProjectBriefBean and reports clicks on each row's root view through the
 * base adapter's child-click mechanism.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ProjectBriefBean;

import java.util.List;

public class ProjectBriefAdapter extends BaseQuickAdapter<ProjectBriefBean, BaseViewHolder> {

    private List<ProjectBriefBean> dataList;

    private Context context;
    private int layout;

    public ProjectBriefAdapter(Context context, List<ProjectBriefBean> dataList, int layout) {
        super(layout, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    /**
     * Counts only the list passed to the constructor, so header, footer or empty views of the base
     * adapter aren't included; the list must not be null.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBriefBean item) {

        TextView tv = helper.getView(R.id.tv);

        tv.setText(item.getContent());

        helper.addOnClickListener(R.id.root);

    }

    /**
     * Each position gets its own view type, so a holder is reused only for the row at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
