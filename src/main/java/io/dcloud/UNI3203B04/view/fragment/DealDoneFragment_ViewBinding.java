/*
 * Binds DealDoneFragment's views to its fields and routes taps on the message banner to
 * onViewClicked, then clears these links in unbind. The constructor looks up each view in source
 * by id and fails if a required view is missing or has the wrong type. It keeps the banner view so
 * that unbind can detach its listener.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.R;

public class DealDoneFragment_ViewBinding implements Unbinder {
    private DealDoneFragment target;

    private View rlMsgView;

    @UiThread
    public DealDoneFragment_ViewBinding(final DealDoneFragment target, View source) {
        this.target = target;

        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.rcvDeals = Utils.findRequiredViewAsType(source, R.id.rcv_deals, "field 'rcvDeals'", RecyclerView.class);
        View msgView = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
        target.rlMsg = Utils.castView(msgView, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
        rlMsgView = msgView;
        // The debouncing listener drops repeat taps that arrive before the first tap is handled,
        // so one quick double tap opens the message screen once.
        rlMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'srlLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealDoneFragment target = this.target;
        // Only one unbind is allowed; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMsg = null;
        target.rcvDeals = null;
        target.rlMsg = null;
        target.srlLayout = null;

        // Detaching the listener removes the click path's reference to the fragment.
        rlMsgView.setOnClickListener(null);
        rlMsgView = null;
    }
}
