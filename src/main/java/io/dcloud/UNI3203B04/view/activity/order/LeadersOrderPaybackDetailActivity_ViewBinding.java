/*
 * Connects the activity's annotated fields and its click handler to the views of its layout. The
 * constructor finds each view by id under a root view, stores it in the matching field of the
 * target, and attaches debouncing click listeners to the back view and the arrow icon that forward
 * to onViewClicked. unbind undoes this, nulling every field and removing both listeners. The first
 * unbind call succeeds and any later call throws.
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

public class LeadersOrderPaybackDetailActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind, and null here means the bindings have been
   * cleared.
   */
  private LeadersOrderPaybackDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewBackIconClickView;

  private View ivDownClickView;

  @UiThread
  public LeadersOrderPaybackDetailActivity_ViewBinding(
      LeadersOrderPaybackDetailActivity target) {
    // The window's decor view serves as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeadersOrderPaybackDetailActivity_ViewBinding(
      final LeadersOrderPaybackDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method that need this view, for the error raised when
    // the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.view_back_icon, "field 'viewBackIcon' and method 'onViewClicked'");
    target.viewBackIcon = view;
    viewBackIconClickView = view;
    // The debouncing listener filters rapid repeated taps before it forwards the click to the
    // activity's handler.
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
    // The arrow icon needs both a typed field and a click listener, so it is found as a plain
    // View, cast to ImageView for the field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeadersName = Utils.findRequiredViewAsType(source, R.id.tvLeadersName, "field 'tvLeadersName'", TextView.class);
    target.tvAppreciationName = Utils.findRequiredViewAsType(source, R.id.tvAppreciationName, "field 'tvAppreciationName'", TextView.class);
    target.tvAppreciationTrip = Utils.findRequiredViewAsType(source, R.id.tvAppreciationTrip, "field 'tvAppreciationTrip'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    target.tvTripNum = Utils.findRequiredViewAsType(source, R.id.tvTripNum, "field 'tvTripNum'", TextView.class);
    target.llShowOrHide = Utils.findRequiredViewAsType(source, R.id.ll_show_or_hide, "field 'llShowOrHide'", LinearLayout.class);
    // The layout id tvgPayMoney binds to the field tvPayMoney, since binding follows the
    // annotation's id and not the field name.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvgPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvPaybackMoney = Utils.findRequiredViewAsType(source, R.id.tvPaybackMoney, "field 'tvPaybackMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvPaybackTime = Utils.findRequiredViewAsType(source, R.id.tvPaybackTime, "field 'tvPaybackTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeadersOrderPaybackDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding counts as cleared while the fields below are
    // reset.
    this.target = null;

    target.viewBackIcon = null;
    target.backIcon = null;
    target.rightIconText = null;
    target.actionbarTitle = null;
    target.llFilter = null;
    target.actionbarBackTitle = null;
    target.tvState = null;
    target.ivDown = null;
    target.tvLeadersName = null;
    target.tvAppreciationName = null;
    target.tvAppreciationTrip = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTripNum = null;
    target.llShowOrHide = null;
    target.tvPayMoney = null;
    target.tvPaybackMoney = null;
    target.tvPayTime = null;
    target.tvPaybackTime = null;
    target.tvOrderNum = null;
    target.llOrder = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewBackIconClickView.setOnClickListener(null);
    viewBackIconClickView = null;
    ivDownClickView.setOnClickListener(null);
    ivDownClickView = null;
  }
}
