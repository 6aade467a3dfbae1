/*
 * Connects CustomerFilterActivity's annotated fields to the views in its layout and sends clicks
 * on nine of them to onViewClicked. The constructor looks each view up by id under a source view
 * and assigns it into the activity's package-visible fields. It also keeps the clickable views in
 * its own fields so their listeners can be removed later. unbind reverses this: it clears every
 * bound field on the activity and detaches each click listener, and it can run only once per
 * binding.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.UNI3203B04.R;

public class CustomerFilterActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private CustomerFilterActivity target;

    /**
     * These nine fields hold the clickable views as found in the constructor, so unbind can detach
     * listeners after the activity's own fields are cleared. In order they hold iv_back,
     * btn_reset, btn_query, tv_appoint_start, tv_appoint_end, tv_arrival_start, tv_arrival_end,
     * tv_deal_start and tv_deak_end.
     */
    private View view2131231143;
    private View view2131230827;
    private View view2131230826;
    private View view2131231734;
    private View view2131231733;
    private View view2131231736;
    private View view2131231735;
    private View view2131231762;
    private View view2131231759;

    /**
     * Uses the window's decor view as the search root, so every id must be found in the activity's
     * current content. This relies on setContentView having run.
     */
    @UiThread
    public CustomerFilterActivity_ViewBinding(CustomerFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequired call throws IllegalStateException naming the field when the id is
     * missing, and the cast calls throw when the view is not the declared class. A layout change
     * that drops or retypes a bound view therefore fails at bind time.
     */
    @UiThread
    public CustomerFilterActivity_ViewBinding(final CustomerFilterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131231143 = view;
        // DebouncingOnClickListener can drop a click that arrives right after another. doClick
        // forwards the view to onViewClicked, which then applies its own FastClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one call and get no listener, so unbind
        // only has to null them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvChooseProject = Utils.findRequiredViewAsType(source, R.id.tv_choose_project, "field 'tvChooseProject'", TextView.class);
        target.rcvProjects = Utils.findRequiredViewAsType(source, R.id.rl_projects, "field 'rcvProjects'", RecyclerView.class);
        // Reset follows the same pattern: required lookup, cast, saved into view2131230827, with
        // the listener routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        view2131230827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The six date fields are bound in start/end pairs, each with its own listener;
        // onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_appoint_start, "field 'tvAppointStart' and method 'onViewClicked'");
        target.tvAppointStart = Utils.castView(view, R.id.tv_appoint_start, "field 'tvAppointStart'", TextView.class);
        view2131231734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appoint_end, "field 'tvAppointEnd' and method 'onViewClicked'");
        target.tvAppointEnd = Utils.castView(view, R.id.tv_appoint_end, "field 'tvAppointEnd'", TextView.class);
        view2131231733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_arrival_start, "field 'tvArrivalStart' and method 'onViewClicked'");
        target.tvArrivalStart = Utils.castView(view, R.id.tv_arrival_start, "field 'tvArrivalStart'", TextView.class);
        view2131231736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_arrival_end, "field 'tvArrivalEnd' and method 'onViewClicked'");
        target.tvArrivalEnd = Utils.castView(view, R.id.tv_arrival_end, "field 'tvArrivalEnd'", TextView.class);
        view2131231735 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_deal_start, "field 'tvDealStart' and method 'onViewClicked'");
        target.tvDealStart = Utils.castView(view, R.id.tv_deal_start, "field 'tvDealStart'", TextView.class);
        view2131231762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field tvDeakEnd and the id tv_deak_end are spelled here exactly as in the activity's
        // annotation and switch.
        view = Utils.findRequiredView(source, R.id.tv_deak_end, "field 'tvDeakEnd' and method 'onViewClicked'");
        target.tvDeakEnd = Utils.castView(view, R.id.tv_deak_end, "field 'tvDeakEnd'", TextView.class);
        view2131231759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup: llContent is the ScrollView whose visibility the activity toggles when
        // projects are chosen.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerFilterActivity target = this.target;
        // A second call fails here rather than writing into a null activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the guard above.
        this.target = null;

        // All eighteen bound fields are nulled, including the display-only ones. After this the
        // activity's view fields must not be used.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvChooseProject = null;
        target.rcvProjects = null;
        target.btnReset = null;
        target.btnQuery = null;
        target.rlBottom = null;
        target.tvTime = null;
        target.tvAppointStart = null;
        target.tvAppointEnd = null;
        target.tvArrivalTime = null;
        target.tvArrivalStart = null;
        target.tvArrivalEnd = null;
        target.tvDealTime = null;
        target.tvDealStart = null;
        target.tvDeakEnd = null;
        target.llContent = null;

        // Listeners are removed through the saved references, since the activity's fields were
        // just set to null. Each reference is then dropped.
        view2131231143.setOnClickListener(null);
        view2131231143 = null;
        view2131230827.setOnClickListener(null);
        view2131230827 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131231734.setOnClickListener(null);
        view2131231734 = null;
        view2131231733.setOnClickListener(null);
        view2131231733 = null;
        view2131231736.setOnClickListener(null);
        view2131231736 = null;
        view2131231735.setOnClickListener(null);
        view2131231735 = null;
        view2131231762.setOnClickListener(null);
        view2131231762 = null;
        // Last of the nine listeners; after this the binding holds no views and no target.
        view2131231759.setOnClickListener(null);
        view2131231759 = null;
    }
}
