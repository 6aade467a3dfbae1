/*
 * Looks up the fragment's six views in the inflated layout, stores them in its fields, and routes
 * clicks on the back and appoint buttons to onViewClicked. unbind reverses this by nulling the
 * fields and removing both listeners. Because target is cleared on the first call, a second call
 * to unbind throws IllegalStateException.
 */
package com.zero.lv.feinuo_intro_meet.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.lv.feinuo_intro_meet.R;

public class IntroMeetingFragment_ViewBinding implements Unbinder {
  private IntroMeetingFragment target;

  /**
   * Holds the two clickable views so that unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131492948;

  private View view2131492902;

  @UiThread
  public IntroMeetingFragment_ViewBinding(final IntroMeetingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in the message, if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131492948 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvMeet = Utils.findRequiredViewAsType(source, R.id.rcv_meet, "field 'rcvMeet'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'srlLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onViewClicked'");
    target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
    view2131492902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroMeetingFragment target = this.target;
    // Guards against a second unbind once target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rcvMeet = null;
    target.srlLayout = null;
    target.btnAppoint = null;

    // Removing the listeners drops the views' references to the anonymous listeners that call the
    // fragment.
    view2131492948.setOnClickListener(null);
    view2131492948 = null;
    view2131492902.setOnClickListener(null);
    view2131492902 = null;
  }
}
