/*
 * Single-choice list of trips. The constructor installs BaseQuickAdapter's item-click listener,
 * which records the tapped position in selected, redraws every row and then reports the position
 * to CommodityTypeAdapterI if one is set. convert ticks the CheckBox only on the row whose layout
 * position equals selected.
 */
package io.dcloud.UNI3203B04.adapter.teamleader;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.teamleader.TeamLeaderInfoBean;

import java.util.List;

/**
 * The trips of a tasting (SelectStrokeActivity); a tap ticks one row and tells the listener.
 */
public class SelectTripAdapter extends BaseQuickAdapter<TeamLeaderInfoBean, BaseViewHolder> {

    /** Index of the ticked trip; -1 while none is ticked. */
    private int selected = -1;
    private CommodityTypeAdapterI commodityTypeAdapterI;

    public SelectTripAdapter(int layout, List<TeamLeaderInfoBean> data) {
        super(layout, data);
        // This is installed in the constructor, so a later outside call to setOnItemClickListener
        // would replace it and stop the selection tracking.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selected = position;
                // A full redraw clears the old tick and sets the new one. For example, moving from
                // row 1 to row 3 rebinds both rows.
                notifyDataSetChanged();
                if (commodityTypeAdapterI != null) {
                    commodityTypeAdapterI.selectedItem(position);
                }
            }
        });
    }

    public void setCommodityTypeAdapterI(CommodityTypeAdapterI commodityTypeAdapterI) {
        this.commodityTypeAdapterI = commodityTypeAdapterI;
    }

    /**
     * Returns -1 while nothing is ticked, so callers must check before indexing the data.
     */
    public int getSelected() {
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamLeaderInfoBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The price is prefixed with ¥ as text, with no number formatting.
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // Every bind sets the box either way, so a recycled row never shows a stale tick.
        cbSelect.setChecked(helper.getLayoutPosition() == selected);
    }

    public interface CommodityTypeAdapterI {
        void selectedItem(int position);
    }
}
