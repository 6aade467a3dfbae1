/*
 * Keeps the label list it was built with and lets each chip flip its own bean's state. convert
 * shows a chip as selected when its state is 1, and sets a click handler that switches 1 to 2, or
 * any other value to 1, then rebinds just that row. getselect walks the same list to collect the
 * labels in state 1.
 */
package io.dcloud.UNI3203B04.adapter.training;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.bean.training.ScreeingTrainingBean;

import io.dcloud.UNI3203B04.R;

import java.util.ArrayList;
import java.util.List;

/** Label chips: a tap toggles a label between state 2 (off) and 1 (chosen); getselect() lists the chosen. */
public class ScreeingTrainingAdapter extends BaseQuickAdapter<ScreeingTrainingBean, BaseViewHolder> {
    private final List<ScreeingTrainingBean> labels;

    public ScreeingTrainingAdapter(Context context, List<ScreeingTrainingBean> data, int layoutResId) {
        super(layoutResId, data);
        // getselect reads this list, the one handed to the constructor.
        this.labels = data;
    }

    public List<ScreeingTrainingBean> getselect() {
        List<ScreeingTrainingBean> chosen = new ArrayList<>();
        for (ScreeingTrainingBean label : labels) {
            if (label.getState() == 1) {
                chosen.add(label);
            }
        }
        return chosen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ScreeingTrainingBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getContent());
        name.setSelected(item.getState() == 1);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than 1, for example 0 or 2, becomes 1; state 1 becomes 2.
                item.setState(item.getState() == 1 ? 2 : 1);
                // Only this row is rebound, so the chip's selected look follows its new state.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
