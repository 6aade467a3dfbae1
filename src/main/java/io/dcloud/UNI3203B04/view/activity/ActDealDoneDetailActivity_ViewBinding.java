/*
 * Wires ActDealDoneDetailActivity's annotated fields to views through ButterKnife. The
 * one-argument constructor uses the activity's decor view as the root for lookups. The
 * two-argument constructor finds each required view by id and casts it to the field's type. It
 * also puts a debouncing click listener on the back button that calls onViewClicked. unbind
 * reverses all of this and can run only once; a second call throws IllegalStateException.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActDealDoneDetailActivity_ViewBinding implements Unbinder {
  private ActDealDoneDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View ivBackView;

  @UiThread
  public ActDealDoneDetailActivity_ViewBinding(ActDealDoneDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDealDoneDetailActivity_ViewBinding(final ActDealDoneDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is absent from the layout, and the quoted
    // description names the field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each assignment must match a @BindView field and id in the activity. Adding a field there
    // needs a lookup here and a matching null reset in unbind.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCustBelong = Utils.findRequiredViewAsType(source, R.id.tv_cust_belong, "field 'tvCustBelong'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvHouseSquare = Utils.findRequiredViewAsType(source, R.id.tv_house_square, "field 'tvHouseSquare'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIsPayoff = Utils.findRequiredViewAsType(source, R.id.tv_is_payoff, "field 'tvIsPayoff'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.scrView = Utils.findRequiredViewAsType(source, R.id.scr_view, "field 'scrView'", ScrollView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActDealDoneDetailActivity target = this.target;
    // Nulling target first is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;
    target.tvCustBelong = null;
    target.tvState = null;
    target.tvType = null;
    target.tvDealTime = null;
    target.tvProjectName = null;
    target.tvHouseNum = null;
    target.tvHouseSquare = null;
    target.tvPrice = null;
    target.tvIsPayoff = null;
    target.tvDiscount = null;
    target.scrView = null;
    target.rlNoData = null;

    // The anonymous listener captures target, so removing it stops the back button from keeping
    // the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
