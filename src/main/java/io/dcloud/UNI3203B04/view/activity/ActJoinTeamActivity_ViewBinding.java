/*
 * Connects ActJoinTeamActivity's annotated fields to the views inside a given root view and routes
 * back-icon clicks to its onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. unbind reverses the work, clearing the fields and the click listener, and can be
 * called only once.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActJoinTeamActivity_ViewBinding implements Unbinder {
  private ActJoinTeamActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back icon.
   */
  private View view7f0801a7;

  @UiThread
  public ActJoinTeamActivity_ViewBinding(ActJoinTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActJoinTeamActivity_ViewBinding(final ActJoinTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0801a7 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, then passes the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rcvMember = Utils.findRequiredViewAsType(source, R.id.rcv_jt_member, "field 'rcvMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActJoinTeamActivity target = this.target;
    // A second call throws because target was already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlHead = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.rcvMember = null;

    view7f0801a7.setOnClickListener(null);
    view7f0801a7 = null;
  }
}
