/*
 * Binds ActDealDoneMsgActivity's back button, title, right-hand text and RecyclerView by id.
 * Back-button clicks go through a debouncing listener to onViewClicked. unbind clears those fields
 * and the listener, and throws if it is called a second time.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActDealDoneMsgActivity_ViewBinding implements Unbinder {
  private ActDealDoneMsgActivity target;

  private View ivBackView;

  @UiThread
  public ActDealDoneMsgActivity_ViewBinding(ActDealDoneMsgActivity target) {
    // Uses the activity's decor view as the root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDealDoneMsgActivity_ViewBinding(final ActDealDoneMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so that unbind can remove the click listener.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup fails at bind time if its id is missing from the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvGby = Utils.findRequiredViewAsType(source, R.id.rcv_gby, "field 'rcvGby'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActDealDoneMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rcvGby = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
