/*
 * Binds the back icon, title and RecyclerView of OrderWatchPersonActivity2_3_3 into its fields and
 * routes back-icon clicks to the no-argument onViewClicked. unbind clears the fields and the
 * listener, and a second call throws IllegalStateException.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class OrderWatchPersonActivity2_3_3_ViewBinding implements Unbinder {
  private OrderWatchPersonActivity2_3_3 target;

  private View viewBackIconView;

  @UiThread
  public OrderWatchPersonActivity2_3_3_ViewBinding(OrderWatchPersonActivity2_3_3 target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWatchPersonActivity2_3_3_ViewBinding(final OrderWatchPersonActivity2_3_3 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back_icon, "field 'viewBackIcon' and method 'onViewClicked'");
    target.viewBackIcon = view;
    // Kept separately so unbind can remove the listener after the target's field is set to null.
    viewBackIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.rcvPerson = Utils.findRequiredViewAsType(source, R.id.rcv_person, "field 'rcvPerson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWatchPersonActivity2_3_3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBackIcon = null;
    target.actionbarTitle = null;
    target.rcvPerson = null;

    // Detaching the listener releases the anonymous class that holds the activity.
    viewBackIconView.setOnClickListener(null);
    viewBackIconView = null;
  }
}
