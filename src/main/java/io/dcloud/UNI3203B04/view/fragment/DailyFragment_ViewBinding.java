package io.dcloud.UNI3203B04.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.R;

public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  private View viewPublishLogs;
  private View viewChoose;
  private View viewMsg;

  @UiThread
  public DailyFragment_ViewBinding(final DailyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_publish_logs, "field 'ivPublishLogs' and method 'onViewClicked'");
    target.ivPublishLogs = Utils.castView(view, R.id.iv_publish_logs, "field 'ivPublishLogs'", ImageView.class);
    viewPublishLogs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    viewChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvDynamics = Utils.findRequiredViewAsType(source, R.id.rcv_dynamics, "field 'rcvDynamics'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgSum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPublishLogs = null;
    target.ivChoose = null;
    target.rcvDynamics = null;
    target.smartRefreshLayout = null;
    target.rlMsg = null;
    target.tvMsgSum = null;

    // Click listeners are removed so the views no longer hold a reference to the fragment.
    viewPublishLogs.setOnClickListener(null);
    viewPublishLogs = null;
    viewChoose.setOnClickListener(null);
    viewChoose = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
