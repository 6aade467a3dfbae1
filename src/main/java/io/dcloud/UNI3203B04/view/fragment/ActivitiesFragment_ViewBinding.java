/*
 * Binds ActivitiesFragment's views. Each view is looked up by id in the source view, cast, and
 * stored in the matching target field. Both tab labels and the pager get debouncing click
 * listeners that forward to target.onViewClicked. The clickable views are kept here so unbind can
 * detach their listeners and null every injected field.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.view.customer_view.NoScrollViewPager;

public class ActivitiesFragment_ViewBinding implements Unbinder {
  private ActivitiesFragment target;

  private View signUpView;
  private View dealDoneView;
  private View vpView;

  @UiThread
  public ActivitiesFragment_ViewBinding(final ActivitiesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // layout change that removes the view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    signUpView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLine is only injected and gets no listener.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deal_done, "field 'tvDealDone' and method 'onViewClicked'");
    target.tvDealDone = Utils.castView(view, R.id.tv_deal_done, "field 'tvDealDone'", TextView.class);
    dealDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp, "field 'vp' and method 'onViewClicked'");
    target.vp = Utils.castView(view, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    vpView = view;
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
    ActivitiesFragment target = this.target;
    // A second unbind throws, because a null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignUp = null;
    target.tvLine = null;
    target.tvDealDone = null;
    target.vp = null;

    // Each listener holds the final target, so removing the listeners stops the views from keeping
    // the fragment reachable.
    signUpView.setOnClickListener(null);
    signUpView = null;
    dealDoneView.setOnClickListener(null);
    dealDoneView = null;
    vpView.setOnClickListener(null);
    vpView = null;
  }
}
