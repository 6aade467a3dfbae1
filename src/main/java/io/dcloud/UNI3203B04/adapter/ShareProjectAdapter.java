/*
 * Shows share-project pictures loaded by Glide and lets the user pick one, marking the pick with a
 * tick view. selected holds the chosen position, starts at 0 and can be read or replaced through
 * its accessors. A click on a row's root copies that row's position into selected, rebinds every
 * row through notifyDataSetChanged so only the new pick shows its tick, and reports the position
 * to the optional ShareProjectAdapterI callback. Setting selected to -1 leaves every tick hidden,
 * since no row position equals -1.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhq.view.RoundLayout;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ShareProject;

import java.util.List;

public class ShareProjectAdapter extends BaseQuickAdapter<ShareProject, BaseViewHolder> {

    private Context context;
    private List<ShareProject> dataList;
    private int layout;
    /**
     * Position of the ticked row; 0 means the first item starts out chosen.
     */
    private int selected=0;
    private ShareProjectAdapterI shareProjectAdapterI;

    public ShareProjectAdapterI getShareProjectAdapterI() {
        return shareProjectAdapterI;
    }

    public void setShareProjectAdapterI(ShareProjectAdapterI shareProjectAdapterI) {
        this.shareProjectAdapterI = shareProjectAdapterI;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public ShareProjectAdapter(Context context, List<ShareProject> dataList, int layout) {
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
    protected void convert(BaseViewHolder holder, ShareProject bean) {
        RoundLayout rl = (RoundLayout)holder.getView(R.id.root);
        rl.setRadius(15);
        ImageView   iv=(ImageView) holder.getView(R.id.iv);

        RequestOptions requestOptions =  new RequestOptions()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading);
        Glide.with(context).asBitmap()
                .load(bean.getPic()+"?imageView2/2/h/800")
                .apply(requestOptions)
                .into(iv);

        // These register root and tick clicks with the base adapter's child-click mechanism; the
        // root's own listener set further down replaces the one registered here, as a view holds
        // one click listener.
        holder.addOnClickListener(R.id.root);
        holder.addOnClickListener(R.id.iv_tick);
        // Stores the row position on the tick view so the root click handler can read it back from
        // the clicked view alone.
        holder.getView(R.id.iv_tick).setTag(holder.getPosition());
        // Only the row whose position equals selected shows the tick; every other row hides it,
        // which also clears ticks on rebound rows.
        if (holder.getPosition()==selected&&selected!=-1){
            holder.getView(R.id.iv_tick).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_tick).setVisibility(View.GONE);
        }
        if (holder.getPosition()==selected){
            holder.getView(R.id.iv_tick).setVisibility(View.VISIBLE);

        }

        holder.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position saved in the tag during binding, e.g. tapping the third row
                // sets selected to 2.
                selected=(int)v.findViewById(R.id.iv_tick).getTag();
                v.findViewById(R.id.iv_tick).setVisibility(View.VISIBLE);
                // Rebinds all rows so the previously ticked row hides its tick and only the new
                // one shows it.
                notifyDataSetChanged();
                if (shareProjectAdapterI!=null){
                    shareProjectAdapterI.onItemOclick(selected);
                }
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView does
        // not recycle a holder from one position into another.
        return position;
    }

    public interface ShareProjectAdapterI {
        void onItemOclick(int seleted);
    }
}
