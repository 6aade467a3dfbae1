/*
 * Connects ActGBYTeamCustomerFragment to its layout by finding the R.id.rcv_deals RecyclerView,
 * and clears that reference on unbind.
 */
package io.dcloud.UNI3203B04.view.fragment.go_yourself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActGBYTeamCustomerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private ActGBYTeamCustomerFragment target;

    @UiThread
    public ActGBYTeamCustomerFragment_ViewBinding(ActGBYTeamCustomerFragment target, View source) {
        this.target = target;

        // Throws when the layout has no RecyclerView with id rcv_deals, naming field rcvGby in the
        // error.
        target.rcvGby = Utils.findRequiredViewAsType(source, R.id.rcv_deals, "field 'rcvGby'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActGBYTeamCustomerFragment target = this.target;
        // Unbinding twice is an error, which is caught here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view so the fragment does not keep it after unbind.
        target.rcvGby = null;
    }
}
