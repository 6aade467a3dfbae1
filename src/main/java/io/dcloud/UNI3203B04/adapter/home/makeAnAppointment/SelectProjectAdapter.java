package io.dcloud.UNI3203B04.adapter.home.makeAnAppointment;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.makeAnAppointment.ProjectInfoBean;

import java.util.List;

/**
 * 预约选择项目: one row per project, its name; a tap on the row (root) reaches the item-child listener.
 */
public class SelectProjectAdapter extends BaseQuickAdapter<ProjectInfoBean, BaseViewHolder> {

    public SelectProjectAdapter(Context context, List<ProjectInfoBean> data, int layout) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.root);
    }
}
