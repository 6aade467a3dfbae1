/*
 * Binds the five annotated views of IntroCustomerFragment: the constructor finds each id in the
 * inflated root, checks its type and writes it into the fragment's field, and unbind sets those
 * fields back to null.
 */
package com.zero.lv.feinuo_intro_meet.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.lv.feinuo_intro_meet.R;

public class IntroCustomerFragment_ViewBinding implements Unbinder {
  private IntroCustomerFragment target;

  @UiThread
  public IntroCustomerFragment_ViewBinding(IntroCustomerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if an id is missing or has another
    // view type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvCustomer = Utils.findRequiredViewAsType(source, R.id.rcv_customer, "field 'rcvCustomer'", RecyclerView.class);
    target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'sflRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroCustomerFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rcvCustomer = null;
    target.sflRefresh = null;
  }
}
