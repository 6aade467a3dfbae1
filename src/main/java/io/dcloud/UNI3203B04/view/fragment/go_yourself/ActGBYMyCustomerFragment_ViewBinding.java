/*
 * Connects ActGBYMyCustomerFragment to its layout by finding the RecyclerView with id
 * R.id.rcv_deals and storing it in rcvGby, and clears it on unbind.
 */
package io.dcloud.UNI3203B04.view.fragment.go_yourself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActGBYMyCustomerFragment_ViewBinding implements Unbinder {
    private ActGBYMyCustomerFragment target;

    @UiThread
    public ActGBYMyCustomerFragment_ViewBinding(ActGBYMyCustomerFragment target, View source) {
        this.target = target;

        // Looks up rcv_deals, so the layout returned by getContentViewId must contain that id as a
        // RecyclerView, or this throws.
        target.rcvGby = Utils.findRequiredViewAsType(source, R.id.rcv_deals, "field 'rcvGby'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActGBYMyCustomerFragment target = this.target;
        // Clearing target before releasing the field makes any second unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's rcvGby is null, so it must not be used until the fragment is
        // bound again.
        target.rcvGby = null;
    }
}
