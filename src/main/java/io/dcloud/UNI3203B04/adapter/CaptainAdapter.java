/*
 * Feeds a selectable list of CaptainListBean.DataBean rows to a RecyclerView through BaseAdapter's
 * createRelHolder and getRelItemCount hooks. A null or empty list is shown as a single no-data
 * row. Otherwise each bean gets a CaptainHolder built over the shared list. onBindViewHolder then
 * drives each row from its bean: status sets the checkbox, state shows or hides the edit and
 * delete buttons, and flag shows or hides the selection area. Clicks on the selection area write
 * the checked state back into that same bean.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.CaptainListBean;
import io.dcloud.UNI3203B04.view.holder.CaptainHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class CaptainAdapter extends BaseAdapter {
    private Activity activity;
    private List<CaptainListBean.DataBean> beanList;
//item列表点击事件
    private BaseAdapter.OnItemClickListener onItemClickListener;
    //子item列表点击事件
    private BaseAdapter.OnChildClickListener onChildClickListener;
    /**
     * Keeps only the most recently created row holder; each createRelHolder call replaces it.
     */
    private CaptainHolder captainHolder;
    /**
     * Chooses the selection area's visibility in onBindViewHolder: 1 hides it, 2 shows it, and any
     * other value leaves the layout's own visibility.
     */
    private int flag;
    private String empty = "DADA_NONE";

    public CaptainAdapter(Activity activity, int flag, List<CaptainListBean.DataBean> beanList) {
        super();

        this.activity = activity;
        this.flag = flag;
        this.beanList = beanList;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // Must use the same empty test as getRelItemCount and onBindViewHolder, so the single
        // placeholder row gets a NoDataEmpty holder rather than a CaptainHolder.
        if (beanList == null || beanList.size()==0){
            View inflate = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(inflate,empty);
        }

        captainHolder = new CaptainHolder(LayoutInflater.from(activity).inflate(R.layout.item_captain, null), beanList, flag, onChildClickListener);

        return captainHolder;
    }

    @Override
    public int getRelItemCount() {
        // Starts at 1 so that an empty or null list still yields one row for the no-data
        // placeholder; for example, three beans give 3 and zero beans give 1.
        int size =1;
        if (beanList != null &&beanList.size()!=0){
            size = beanList.size();
        }
        return size;
    }

    @Override
    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setOnChildClickListener(BaseAdapter.OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (beanList != null && beanList.size() !=0) {
            // Subtracts the header views so the first bean maps to index 0; with one header,
            // position 3 binds beanList.get(2).
            int index = position - mHeadViews.size();
            holder.init(index);
            // The cast holds because a non-empty list makes createRelHolder return CaptainHolder
            // instances.
            CaptainHolder captainHolder1 = (CaptainHolder) holder;
            CheckBox cbSelector = captainHolder1.itemView.findViewById(R.id.cbSelector);
            cbSelector.setChecked(false);
            if (beanList.get(index).getStatus() == 1) {
                cbSelector.setChecked(true);
            } else {
                cbSelector.setChecked(false);
            }

            TextView tvEdit = captainHolder1.itemView.findViewById(R.id.tvEdit);
            TextView tvDelete = captainHolder1.itemView.findViewById(R.id.tvDelete);
            RelativeLayout rlSelect = captainHolder1.itemView.findViewById(R.id.rlSelect);

            if (beanList.get(index).getState() == 0) {
                tvEdit.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            } else if (beanList.get(index).getState() == 1) {
                tvEdit.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }

            if (flag == 1) {
                rlSelect.setVisibility(View.GONE);
            } else if (flag == 2) {
                rlSelect.setVisibility(View.VISIBLE);
            }

            //设置被选中的队长
            rlSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (cbSelector.isChecked()) {
                        cbSelector.setChecked(false);
                        beanList.get(index).setStatus(0);
                    } else {
                        cbSelector.setChecked(true);
                        beanList.get(index).setStatus(1);
                    }
                }
            });
        } else {
            holder.init(position - mHeadViews.size());
        }
    }
}
