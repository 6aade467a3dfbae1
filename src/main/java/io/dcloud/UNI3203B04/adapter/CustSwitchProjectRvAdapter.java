/*
 * Binds project names into checkbox rows grouped under a section title. State 1 labels a group as
 * ongoing projects, and any other state labels it as history. A title is shown on the first row
 * and wherever an item's state differs from the one before it, so grouping only works for rows of
 * the same state that sit next to each other.
 */
package io.dcloud.UNI3203B04.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.CustProjectNameBean;

import java.util.List;

public class CustSwitchProjectRvAdapter extends BaseQuickAdapter<CustProjectNameBean, BaseViewHolder> {
    private List<CustProjectNameBean> data;

    private CompoundButton.OnCheckedChangeListener mListener;

    public void setmListener(CompoundButton.OnCheckedChangeListener mListener) {
        this.mListener = mListener;
    }

    public CustSwitchProjectRvAdapter(int layoutResId, @Nullable List<CustProjectNameBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustProjectNameBean item) {
        helper.setText(R.id.tv_title, item.getState() == 1 ? "进行中的项目" : "历史项目");
        helper.setText(R.id.cb_check, item.getpName());
        helper.<CheckBox>getView(R.id.cb_check).setChecked(item.isCheckOrNOt());
        // Example with states [1, 1, 0]: position 0 shows the title, position 1 hides it, and
        // position 2 shows it again as history.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
        } else if (helper.getLayoutPosition() < data.size()) {
            if (item.getState() == data.get(helper.getLayoutPosition() - 1).getState()) {
                helper.getView(R.id.tv_title).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title, data.get(helper.getLayoutPosition()).getState() == 1 ? "进行中的项目" : "历史项目");
            }
        }
        // Registers the checkbox as a child view so its taps reach BaseQuickAdapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.cb_check);
    }


}
