/*
 * Connects DynamicPublishLogActivity's fields to views in its layout by id, and routes taps on
 * three of them to onViewClicked. The one-argument constructor looks views up under the activity's
 * window decor view, and the two-argument constructor does the actual binding. References to the
 * three clickable views are kept so that unbind can detach their listeners after clearing every
 * bound field on the activity.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class DynamicPublishLogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DynamicPublishLogActivity target;

  private View ivBackView;

  private View tvRightView;

  private View rlWhoCanSeeView;

  @UiThread
  public DynamicPublishLogActivity_ViewBinding(DynamicPublishLogActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicPublishLogActivity_ViewBinding(final DynamicPublishLogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent, so
    // a layout missing this view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener lets rapid repeated taps trigger onViewClicked only once, which
    // keeps a double tap on the publish button from committing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that need no click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.etPlan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'etPlan'", EditText.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
    target.rcvImgs = Utils.findRequiredViewAsType(source, R.id.rcv_imgs, "field 'rcvImgs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_who_can_see, "field 'rlWhoCanSee' and method 'onViewClicked'");
    target.rlWhoCanSee = Utils.castView(view, R.id.rl_who_can_see, "field 'rlWhoCanSee'", RelativeLayout.class);
    rlWhoCanSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.tvWorkmateCanSeeOrNot = Utils.findRequiredViewAsType(source, R.id.tv_workmate_can_see_or_not, "field 'tvWorkmateCanSeeOrNot'", TextView.class);
    target.nsvScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicPublishLogActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after teardown.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvDate = null;
    target.tvSummary = null;
    target.etSummary = null;
    target.tvPlan = null;
    target.etPlan = null;
    target.tvExperience = null;
    target.etExperience = null;
    target.rcvImgs = null;
    target.rlWhoCanSee = null;
    target.mIvArrow = null;
    target.tvWorkmateCanSeeOrNot = null;
    target.nsvScrollView = null;

    // Listeners are removed from the saved views before those references are dropped, so the views
    // stop calling into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlWhoCanSeeView.setOnClickListener(null);
    rlWhoCanSeeView = null;
  }
}
