/*
 * Shows house information as a static header row followed by one row per record. When there are no
 * records, a single placeholder row is shown instead. The row count and view type together reserve
 * position 0 for the header.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.HouseInfoBean;
import io.dcloud.UNI3203B04.view.holder.HouseInfoHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

import java.util.List;

public class HouseInfoAdapter extends BaseAdapter {
    private HouseInfoHolder houseInfoHolder;
    private HeaderViewHolder headerViewHolder;
    private Activity activity;
    private List<HouseInfoBean.RetvalueBean> list;
    private String empty = "DADA_NONE";
    /**
     * The view type for position 0. It only needs to differ from the types returned by the base
     * class.
     */
    private int TYPE_HEADER = 1001;

    public HouseInfoAdapter(Activity activity, List<HouseInfoBean.RetvalueBean> list){
        this.list = list;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        // The empty check runs before the view type check, so with no data even position 0 becomes
        // the placeholder rather than the header.
        if(list==null||list.size()==0){
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view,empty);
        }
        if (viewType == TYPE_HEADER){
            headerViewHolder = new HeaderViewHolder(View.inflate(activity,R.layout.item_house_head_gp, null));
            return headerViewHolder;
        }
        houseInfoHolder = new HouseInfoHolder(LayoutInflater.from(activity).inflate(R.layout.item_house_info, null),list);
        return houseInfoHolder;
    }
    @Override
    public int getRelItemCount() {
        // One extra row is counted for the header. For example, 3 records give 4 rows, and an
        // empty or null list gives 1.
        return (list!=null&&list.size()!=0)?list.size() + 1:1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever head views the base class holds.
        if (position == 0){
            return TYPE_HEADER;
        }
        return super.getItemViewType(position);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private OnChildClickListener onChildClickListener;
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Adjusts the position by the foot view count before passing it to the holder.
        holder.init(position - mFootViews.size());
    }

    /**
     * The header inflates a fixed layout and binds no data, so init does nothing.
     */
    class HeaderViewHolder extends BaseViewHolder{

        public HeaderViewHolder(View headerView) {
            super(headerView);
        }
        @Override
        public void init(int position) {
        }
    }
}
