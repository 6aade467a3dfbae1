/*
 * Feeds a list of image-library entries to the base adapter as a single holder type, with every
 * row built by ImgLibraryHolder from the shared list. createRelHolder passes the item-click
 * listener and the list to each new holder. onBindViewHolder asks the holder to fill itself for an
 * index shifted by the size of the base class's mHeadViews.
 */
package io.dcloud.UNI3203B04.adapter.me;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.ImgLibraryBean;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.me.ImgLibraryHolder;

import java.util.List;

public class ImgLibraryAdapter extends BaseAdapter {
    private Activity activity;
    private ImgLibraryHolder imgManHolder;
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private OnLongClickListener onLongClickListener;
    private List<ImgLibraryBean.DataBean> dataBeans;

    public ImgLibraryAdapter(Activity activity, List<ImgLibraryBean.DataBean> dataBeans) {
        this.activity = activity;
        this.dataBeans = dataBeans;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_img, parent, false);
        // The listener is handed over only when a holder is built, so setOnItemClickListener must
        // run before rows are first created; later calls do not reach existing holders.
        // imgManHolder is overwritten each time and ends up pointing at the newest holder.
        imgManHolder = new ImgLibraryHolder(activity, view, onItemClickListener, dataBeans);
        return imgManHolder;
    }

    @Override
    public int getRelItemCount() {
        return dataBeans.size();
    }


    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // With one entry in mHeadViews, adapter position 3 becomes init(2).
        holder.init(position - mHeadViews.size());
    }

}
