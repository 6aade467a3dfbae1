/*
 * Binds two views of DynamicSeeBigPicActivity into its fields when constructed and clears them in
 * unbind. The one-argument constructor looks the views up under the window's decor view.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

/**
 * Looks up the big-picture viewer's pager and counter into its fields (written by hand, in the
 * form ButterKnife's compiler gives).
 */
public class DynamicSeeBigPicActivity_ViewBinding implements Unbinder {
  private DynamicSeeBigPicActivity target;

  @UiThread
  public DynamicSeeBigPicActivity_ViewBinding(DynamicSeeBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicSeeBigPicActivity_ViewBinding(DynamicSeeBigPicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and names the field in the message.
    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicSeeBigPicActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImg = null;
    target.tvNum = null;
  }
}
