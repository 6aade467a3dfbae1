/*
 * Connects ActGBYChannelFragment to its layout by finding the R.id.rcv_gby RecyclerView, and
 * releases that reference on unbind.
 */
package io.dcloud.UNI3203B04.view.fragment.go_yourself;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class ActGBYChannelFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbinding; null means unbind has already run.
     */
    private ActGBYChannelFragment target;

    @UiThread
    public ActGBYChannelFragment_ViewBinding(ActGBYChannelFragment target, View source) {
        this.target = target;

        // A missing or wrongly typed view throws, and the message names field rcvGby.
        target.rcvGby = Utils.findRequiredViewAsType(source, R.id.rcv_gby, "field 'rcvGby'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActGBYChannelFragment target = this.target;
        // Repeated unbind is rejected with an exception instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's reference to the view so the fragment no longer holds it after
        // unbind.
        target.rcvGby = null;
    }
}
