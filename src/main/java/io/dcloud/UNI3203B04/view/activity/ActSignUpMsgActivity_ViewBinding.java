/*
 * Connects ActSignUpMsgActivity's annotated fields to views inside a root view, by default the
 * window's decor view, and sends back-icon clicks to onViewClicked without passing the view.
 * unbind clears those fields and the click listener, and throws if called a second time.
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

public class ActSignUpMsgActivity_ViewBinding implements Unbinder {
  private ActSignUpMsgActivity target;

  /**
   * Held only so unbind can detach the listener from the back icon.
   */
  private View view7f0801a7;

  @UiThread
  public ActSignUpMsgActivity_ViewBinding(ActSignUpMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSignUpMsgActivity_ViewBinding(final ActSignUpMsgActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up once and used for both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup fails if the layout lacks the id or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvGby = Utils.findRequiredViewAsType(source, R.id.rcv_gby, "field 'rcvGby'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSignUpMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rcvGby = null;

    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
  }
}
