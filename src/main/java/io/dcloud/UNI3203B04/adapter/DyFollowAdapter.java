/*
 * Lists projects by name, each with an image toggle that shows the unselected icon when flag is 0
 * and the selected icon for any other value.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.CustomProjectBean;

import java.util.List;

public class DyFollowAdapter extends BaseQuickAdapter<CustomProjectBean, BaseViewHolder> {
    public DyFollowAdapter(int layoutResId, @Nullable List<CustomProjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomProjectBean item) {
        helper.setText(R.id.tvName,item.getPname());
        ImageView cbButton = helper.getView(R.id.cbButton);
        // Both branches set the image so a recycled row does not keep the previous item's icon.
        if (item.getFlag()==0){
            cbButton.setImageResource(R.mipmap.unselect_icon);
        }else {
            cbButton.setImageResource(R.mipmap.main_select_icon);
        }
    }
}
