/*
 * Looks up the views of OrderPaybackDetailActivity's layout, stores each in the matching field of
 * the activity, and wires the back icon and the ivDown arrow to the activity's onViewClicked,
 * passing it the clicked view. The constructor must run first. unbind then nulls every bound field
 * and detaches both listeners, and it may run only once.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class OrderPaybackDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here afterwards marks the bindings as already released.
   */
  private OrderPaybackDetailActivity target;

  /**
   * Both click views are also kept here so unbind can still reach them to remove their listeners
   * after the activity's fields are nulled.
   */
  private View viewBackIconView;
  private View ivDownView;

  @UiThread
  public OrderPaybackDetailActivity_ViewBinding(OrderPaybackDetailActivity target) {
    // The decor view is the window's root, so every id from the content view is found under it.
    // This form needs setContentView to have run already, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaybackDetailActivity_ViewBinding(final OrderPaybackDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is not in the layout. A missing view therefore fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.view_back_icon, "field 'viewBackIcon' and method 'onViewClicked'");
    target.viewBackIcon = view;
    viewBackIconView = view;
    // DebouncingOnClickListener ignores clicks on debounced views until the main thread has
    // handled the current one, so a quick double tap reaches onViewClicked once. The handler
    // receives the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.rightIconText = Utils.findRequiredViewAsType(source, R.id.right_icon_text, "field 'rightIconText'", TextView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.actionbarBackTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_back_title, "field 'actionbarBackTitle'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone, "field 'tvCustomerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    // The untyped view is fetched first because it serves both the listener and, cast to
    // ImageView, the ivDown field. castView throws if the view has another type.
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tvPackageName, "field 'tvPackageName'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.llShowOrHide = Utils.findRequiredViewAsType(source, R.id.ll_show_or_hide, "field 'llShowOrHide'", LinearLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvPaybackMoney = Utils.findRequiredViewAsType(source, R.id.tvPaybackMoney, "field 'tvPaybackMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPaybackTime = Utils.findRequiredViewAsType(source, R.id.tvPaybackTime, "field 'tvPaybackTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvPayBackType = Utils.findRequiredViewAsType(source, R.id.tv_pay_back_type, "field 'tvPayBackType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaybackDetailActivity target = this.target;
    // A second unbind call fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackIcon = null;
    target.backIcon = null;
    target.rightIconText = null;
    target.actionbarTitle = null;
    target.llFilter = null;
    target.actionbarBackTitle = null;
    target.tvState = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.ivDown = null;
    target.tvProjectName = null;
    target.tvPackageName = null;
    target.tvUnitPrice = null;
    target.tvNumber = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llShowOrHide = null;
    target.tvPayMoney = null;
    target.tvPaybackMoney = null;
    target.tvPayTime = null;
    target.tvPaybackTime = null;
    target.tvOrderNum = null;
    target.tvPayBackType = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    viewBackIconView.setOnClickListener(null);
    viewBackIconView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
