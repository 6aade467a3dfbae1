/*
 * ButterKnife binding for ActJTMyCustomerFragment: the constructor assigns the rcv_jt RecyclerView
 * to rcvJt, and unbind clears it.
 */
package io.dcloud.UNI3203B04.view.fragment.join_team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActJTMyCustomerFragment_ViewBinding implements Unbinder {
  private ActJTMyCustomerFragment target;

  @UiThread
  public ActJTMyCustomerFragment_ViewBinding(ActJTMyCustomerFragment target, View source) {
    this.target = target;

    // Throws if rcv_jt is absent from the layout or is not a RecyclerView.
    target.rcvJt = Utils.findRequiredViewAsType(source, R.id.rcv_jt, "field 'rcvJt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActJTMyCustomerFragment target = this.target;
    // Target is nulled before rcvJt, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvJt = null;
  }
}
