/*
 * Finds the publish activity's views by id inside a source view, stores them in its fields, and
 * sends clicks on the back icon and the use button to onViewClicked through debouncing listeners.
 * unbind undoes this by nulling the fields and removing both listeners. A second unbind throws.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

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

import com.zero.lv.feinuo_intro_meet.R;

public class IntroPublishMeetingActivity_ViewBinding implements Unbinder {
  private IntroPublishMeetingActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * target's fields have been cleared.
   */
  private View ivBackView;
  private View btnUseModuleView;

  @UiThread
  public IntroPublishMeetingActivity_ViewBinding(IntroPublishMeetingActivity target) {
    // Without an explicit source, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroPublishMeetingActivity_ViewBinding(final IntroPublishMeetingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener filters rapid repeated taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvModules = Utils.findRequiredViewAsType(source, R.id.rcv_modules, "field 'rcvModules'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_use_module, "field 'btnUseModule' and method 'onViewClicked'");
    target.btnUseModule = Utils.castView(view, R.id.btn_use_module, "field 'btnUseModule'", Button.class);
    btnUseModuleView = view;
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
    IntroPublishMeetingActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rcvModules = null;
    target.btnUseModule = null;

    // Listeners are removed so the views no longer call back into the destroyed activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnUseModuleView.setOnClickListener(null);
    btnUseModuleView = null;
  }
}
