/*
 * Binds and clears the three views of H5MeetDetailActivity: the constructors find each view by id
 * under a root view and assign it to the activity's fields, and unbind sets those fields back to
 * null.
 */
package com.zero.lv.feinuo_intro_meet.view.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zero.lv.feinuo_intro_meet.R;

public class H5MeetDetailActivity_ViewBinding implements Unbinder {
  private H5MeetDetailActivity target;

  @UiThread
  public H5MeetDetailActivity_ViewBinding(H5MeetDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public H5MeetDetailActivity_ViewBinding(H5MeetDetailActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5MeetDetailActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
