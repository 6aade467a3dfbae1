/*
 * Lists rule texts, one TextView per TheRulesBean, with a separator image under every row except
 * the last. Clicks on each row's root are reported through the base adapter's child-click
 * listener.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.TheRulesBean;

import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

public class TheRulesAdapter extends BaseQuickAdapter<TheRulesBean, BaseViewHolder> {

    private Context context;
    private List<TheRulesBean> dataList;
    private int layout;

    public TheRulesAdapter(Context context, List<TheRulesBean> dataList, int layout) {
        super(layout, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, TheRulesBean bean) {
        TextView tv=(TextView) holder.getView(R.id.tv);
        tv.setText(bean.getContent());
        holder.addOnClickListener(R.id.root);
        // Logs the row position next to the last index on each bind.
        LoggerUtil.i(holder.getPosition()+"=="+(dataList.size()-1));
        // The last item hides its separator
        if (holder.getPosition()==(dataList.size()-1)){
            // e.g. with four rules, position 3 hides its separator while positions 0 to 2 keep
            // theirs.
            holder.getView(R.id.iv).setVisibility(View.GONE);
        }else {
            // Set explicitly in both branches, so a row that stops being last after items are
            // added shows its separator again on rebind.
            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused between different
        // rows.
        return position;
    }
}
