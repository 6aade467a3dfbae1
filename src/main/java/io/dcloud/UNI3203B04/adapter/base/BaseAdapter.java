package io.dcloud.UNI3203B04.adapter.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's RecyclerView adapters. A subclass says how many rows it has
 * (getRelItemCount), makes their holders (createRelHolder) and binds them in onBindViewHolder,
 * usually with holder.init(position - mHeadViews.size()). The listeners are handed on by each
 * subclass to its holders, which call them.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Views shown above and below the rows. Nothing in the app adds any, so both stay empty;
     * subclasses subtract their sizes to turn an adapter position into a data position.
     */
    protected List<View> mHeadViews = new ArrayList<>();
    protected List<View> mFootViews = new ArrayList<>();

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRelHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return mHeadViews.size() + getRelItemCount() + mFootViews.size();
    }

    /**创建条目的 ViewHolder*/
    public abstract BaseViewHolder createRelHolder(ViewGroup parent, int viewType);

    /**条目数量*/
    public abstract int getRelItemCount();

    public abstract void setOnItemClickListener(OnItemClickListener listener);

    public abstract void setOnChildClickListener(OnChildClickListener listener);

    public abstract void setOnLongClickListener(OnLongClickListener listener);

    /**条目点击*/
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**条目内子控件点击*/
    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    /**条目长按*/
    public interface OnLongClickListener {
        void onLongClickListener(View view, int position);
    }
}
