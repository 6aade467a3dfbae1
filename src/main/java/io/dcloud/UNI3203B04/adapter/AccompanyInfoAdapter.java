/*
 * Shows one row per entry of MyApplication.bean.getRy_json(). When bean or that list is null or
 * empty, it shows a single no-data row instead. createRelHolder and getRelItemCount repeat the
 * same check, so the row count and holder type match as long as bean does not change between the
 * two calls.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.view.holder.AccompanyInfoHolder;
import io.dcloud.UNI3203B04.view.holder.base.BaseViewHolder;
import io.dcloud.UNI3203B04.view.holder.base.NoDataEmpty;

public class AccompanyInfoAdapter extends BaseAdapter {
    /**
     * Passed to the NoDataEmpty holder when there is no data.
     */
    private String empty = "DADA_NONE";
    private OnItemClickListener onItemClickListener;
    private OnChildClickListener onChildClickListener;
    private Activity activity;
    private AccompanyInfoHolder accompanyInfoHolder;

    public AccompanyInfoAdapter(Activity context) {
        this.activity = context;
    }

    @Override
    public BaseViewHolder createRelHolder(ViewGroup parent, int viewType) {
        if (MyApplication.bean != null && MyApplication.bean.getRy_json() != null && MyApplication.bean.getRy_json().size() != 0) {
            // Each new holder replaces accompanyInfoHolder, so that field refers only to the
            // latest holder. The holder gets whatever child-click listener was set before it was
            // created.
            accompanyInfoHolder = new AccompanyInfoHolder(LayoutInflater.from(activity).inflate(R.layout.item_accompany_info, null), onChildClickListener, activity);
            return accompanyInfoHolder;
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_no_data, parent, false);
            return new NoDataEmpty(view, empty);
        }
    }

    @Override
    public int getRelItemCount() {
        if (MyApplication.bean != null && MyApplication.bean.getRy_json() != null && MyApplication.bean.getRy_json().size() != 0) {
            return MyApplication.bean.getRy_json().size();
        } else {
            // Reports one row so the no-data holder is shown.
            return 1;
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {

    }

    @Override
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Skips header views; AccompanyInfoHolder counts its rows from 1.
        int pos = position - mHeadViews.size();
        // Example: with one header view, adapter position 1 gives pos 0 and calls init(1).
        holder.init(pos + 1);
    }
}
