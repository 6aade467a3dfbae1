/*
 * Binds CustomerVisiableTimeActivity for ButterKnife. The constructor finds each annotated view
 * under the source view and stores it in the activity's field. It also hooks the back icon and the
 * change button to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and it may run only once per binding.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class CustomerVisiableTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  private CustomerVisiableTimeActivity target;

  /**
   * These views are kept so that unbind can remove their click listeners.
   */
  private View viewBackIconView;
  private View btnChangeView;

  @UiThread
  public CustomerVisiableTimeActivity_ViewBinding(CustomerVisiableTimeActivity target) {
    // For an activity, the window's decor view serves as the root that views are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerVisiableTimeActivity_ViewBinding(final CustomerVisiableTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.view_back_icon, "field 'viewBackIcon' and method 'onViewClicked'");
    target.viewBackIcon = view;
    viewBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightIconText = Utils.findRequiredViewAsType(source, R.id.right_icon_text, "field 'rightIconText'", TextView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.actionbarBackTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_back_title, "field 'actionbarBackTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    // castView also checks that the view is a Button and names the field when it is not.
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvTimes = Utils.findRequiredViewAsType(source, R.id.rcv_times, "field 'rcvTimes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerVisiableTimeActivity target = this.target;
    // A second unbind call throws here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackIcon = null;
    target.rightIconText = null;
    target.actionbarTitle = null;
    target.actionbarBackTitle = null;
    target.btnChange = null;
    target.rcvTimes = null;

    // The listeners are removed so the views no longer call into the activity.
    viewBackIconView.setOnClickListener(null);
    viewBackIconView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
