/*
 * Fills SignUpFragment's annotated fields with views found under the given root and sends clicks
 * on the "more" text and the message banner to onViewClicked; unbind reverses all of it. Every
 * lookup is required: a missing id or wrong view type throws, and the quoted text names the field
 * involved.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.UNI3203B04.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * These views are kept here so unbind can remove their listeners after the fragment's own fields
   * are nulled.
   */
  private View tvMoreView;
  private View rlMsgView;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvGoYourself = Utils.findRequiredViewAsType(source, R.id.tv_go_yourself, "field 'tvGoYourself'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener ignores repeat clicks until a re-enable posted to the main thread
    // runs, so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlGoYourself = Utils.findRequiredViewAsType(source, R.id.rl_go_yourself, "field 'rlGoYourself'", RelativeLayout.class);
    target.tvJoinTeam = Utils.findRequiredViewAsType(source, R.id.tv_join_team, "field 'tvJoinTeam'", TextView.class);
    target.rcvTeams = Utils.findRequiredViewAsType(source, R.id.rcv_teams, "field 'rcvTeams'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws, so each bind must be followed by exactly one unbind. The target is
    // cleared first, which makes any later call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvGoYourself = null;
    target.tvMore = null;
    target.rlGoYourself = null;
    target.tvJoinTeam = null;
    target.rcvTeams = null;
    target.rlMsg = null;
    target.srlLayout = null;

    // The listeners hold the target, so removing them lets the fragment be freed while the views
    // live on.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}
