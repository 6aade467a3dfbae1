/*
 * Finds the log activity's five views by id in a source view and assigns them to its fields. It
 * sets no listeners, since the activity wires its own. unbind nulls the fields and clears the
 * target, and a second call throws.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.lv.feinuo_intro_meet.R;

public class IntroPublishMeetingLogActivity_ViewBinding implements Unbinder {
  private IntroPublishMeetingLogActivity target;

  @UiThread
  public IntroPublishMeetingLogActivity_ViewBinding(IntroPublishMeetingLogActivity target) {
    // Without a source view, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroPublishMeetingLogActivity_ViewBinding(IntroPublishMeetingLogActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the given description when the id is missing or the view has the
    // wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvLogs = Utils.findRequiredViewAsType(source, R.id.rcv_logs, "field 'rcvLogs'", RecyclerView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'sflRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroPublishMeetingLogActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here instead of nulling
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rcvLogs = null;
    target.sflRefresh = null;
  }
}
