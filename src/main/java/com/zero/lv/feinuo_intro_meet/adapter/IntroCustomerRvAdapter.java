/*
 * Shows one row per IntroCustomerBean with the meeting name and a fixed down-arrow icon, and
 * defines OnCustomerClickListener to report a click as an outer row position plus an inner
 * position. setChildClick connects an IntroMeetCustomerRvAdapter's item clicks to that listener
 * and tags each click with the outer row's position.
 */
package com.zero.lv.feinuo_intro_meet.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroCustomerBean;

import java.util.List;

public class IntroCustomerRvAdapter extends BaseQuickAdapter<IntroCustomerBean, BaseViewHolder> {
    public void setmListener(OnCustomerClickListener mListener) {
        this.mListener = mListener;
    }

    private OnCustomerClickListener mListener;

    public IntroCustomerRvAdapter(int layoutResId, @Nullable List<IntroCustomerBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, IntroCustomerBean item) {
        helper.setText(R.id.tv_meet_name, item.getMeetName());
        // The arrow is set to the down icon on every bind, whatever the item holds.
        helper.setImageResource(R.id.iv_arrow, R.mipmap.icon_arrow_down2);
    }

    private void setChildClick(final int layoutPosition, IntroMeetCustomerRvAdapter mAdapter) {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If no listener has been registered through setmListener, the click is dropped.
                if (mListener != null) {
                    mListener.onCustomerClick(layoutPosition, position);
                }
            }
        });
    }

    // item点击回调
    public interface OnCustomerClickListener {
        void onCustomerClick(int layoutPosition, int position);
    }
}
