/*
 * Connects DynamicPublishFollowActivity's annotated fields and its click handler to the views of
 * its layout. The constructor looks each id up in a source view, which defaults to the window's
 * decor view, and assigns the result to the matching field. For the five clickable ids it also
 * installs a listener that forwards to onViewClicked, and it keeps those views so that unbind can
 * detach the listeners. unbind clears every field and listener and may run only once.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class DynamicPublishFollowActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbound; unbind uses this to refuse a second call.
     */
    private DynamicPublishFollowActivity target;

    /**
     * One field for each clickable view, kept only so unbind can remove its listener.
     */
    private View view2131231143;
    private View view2131231867;
    private View view2131231447;
    private View view2131231455;
    private View view2131231467;

    @UiThread
    public DynamicPublishFollowActivity_ViewBinding(DynamicPublishFollowActivity target) {
        // Searches the whole decor view, so the layout has to be set first; the activity binds
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicPublishFollowActivity_ViewBinding(final DynamicPublishFollowActivity target, View source) {
        this.target = target;

        View view;
        // Throws, with this text naming the field and method, if the id is absent from source.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // Fails if the found view is not an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231143 = view;
        // The debouncing listener drops repeat clicks arriving in quick succession, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call, and are not kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131231867 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_custom, "field 'rlCustom' and method 'onViewClicked'");
        target.rlCustom = Utils.castView(view, R.id.rl_custom, "field 'rlCustom'", RelativeLayout.class);
        view2131231447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.etSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'etSummary'", EditText.class);
        target.tvWhoCanSee = Utils.findRequiredViewAsType(source, R.id.tv_who_can_see, "field 'tvWhoCanSee'", TextView.class);
        target.tvFollowMethod = Utils.findRequiredViewAsType(source, R.id.tv_follow_method, "field 'tvFollowMethod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_method, "field 'rlMethod' and method 'onViewClicked'");
        target.rlMethod = Utils.castView(view, R.id.rl_method, "field 'rlMethod'", RelativeLayout.class);
        view2131231455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        view2131231467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicPublishFollowActivity target = this.target;
        // A second unbind throws here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the guard above.
        this.target = null;

        // Dropping these references stops the activity from holding views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvCustomName = null;
        target.rlCustom = null;
        target.tvSummary = null;
        target.etSummary = null;
        target.tvWhoCanSee = null;
        target.tvFollowMethod = null;
        target.rlMethod = null;
        target.tvProjectName = null;
        target.rlProject = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // calls back into the activity.
        view2131231143.setOnClickListener(null);
        view2131231143 = null;
        view2131231867.setOnClickListener(null);
        view2131231867 = null;
        view2131231447.setOnClickListener(null);
        view2131231447 = null;
        view2131231455.setOnClickListener(null);
        view2131231455 = null;
        view2131231467.setOnClickListener(null);
        view2131231467 = null;
    }
}
