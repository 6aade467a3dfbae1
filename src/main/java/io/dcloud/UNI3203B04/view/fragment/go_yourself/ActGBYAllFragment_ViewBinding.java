/*
 * Connects ActGBYAllFragment to its layout by finding the R.id.rcv_gby view and storing it in the
 * fragment's rcvGby field, then clears that field on unbind.
 */
package io.dcloud.UNI3203B04.view.fragment.go_yourself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActGBYAllFragment_ViewBinding implements Unbinder {
    private ActGBYAllFragment target;

    @UiThread
    public ActGBYAllFragment_ViewBinding(ActGBYAllFragment target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView with this id; the quoted field name labels that
        // error.
        target.rcvGby = Utils.findRequiredViewAsType(source, R.id.rcv_gby, "field 'rcvGby'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActGBYAllFragment target = this.target;
        // A second unbind fails here because target is cleared before the field is released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvGby = null;
    }
}
