/*
 * Fills the activity's view fields from the inflated layout and gives each clickable view a
 * listener that calls the one onViewClicked, which must tell the views apart by id. Views are
 * looked up as required, so a layout lacking any of these ids fails at binding time rather than
 * later with a null field. Clickable views are also kept here so unbind() can detach their
 * listeners after the activity's fields are cleared. Binding happens once in a constructor and
 * unbind() may run only once after it.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zero.lv.feinuo_intro_meet.R;

/**
 * Binds the views of IntroAppointCustomerActivity (layout i_act_appoint_customer) to its fields and
 * routes the clicks its @OnClick names to onViewClicked; unbind() reverses both.
 */
public class IntroAppointCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which uses it to detect a second call.
     */
    private IntroAppointCustomerActivity target;

    /**
     * Kept only so unbind() can remove the listeners; the activity's own fields are nulled before
     * that step.
     */
    private View ivBackView;
    private View ivAddrListView;
    private View rlMeetView;
    private View etCustomerNameView;
    private View etPhoneView;
    private View tvSubView;
    private View tvPlusView;
    private View btnAppointView;

    @UiThread
    public IntroAppointCustomerActivity_ViewBinding(IntroAppointCustomerActivity target) {
        // Binds against the window's decor view, so it only finds the views once setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroAppointCustomerActivity_ViewBinding(final IntroAppointCustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with IllegalStateException, quoting this description, when the id
        // is not in the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView fails when the found view is not an ImageView, so a layout change of view type
        // shows up here.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that arrives right after another one, which keeps
        // a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views get a typed lookup and no listener, so nothing of them is kept for
        // unbind().
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_addr_list, "field 'ivAddrList' and method 'onViewClicked'");
        target.ivAddrList = Utils.castView(view, R.id.iv_addr_list, "field 'ivAddrList'", ImageView.class);
        ivAddrListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlMeet, "field 'rlMeet' and method 'onViewClicked'");
        target.rlMeet = Utils.castView(view, R.id.rlMeet, "field 'rlMeet'", RelativeLayout.class);
        rlMeetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMeetName = Utils.findRequiredViewAsType(source, R.id.tv_meet_name, "field 'tvMeetName'", TextView.class);
        target.tvChooseMeet = Utils.findRequiredViewAsType(source, R.id.tv_choose_meet, "field 'tvChooseMeet'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rlVisiting = Utils.findRequiredViewAsType(source, R.id.rlVisiting, "field 'rlVisiting'", RelativeLayout.class);
        // The text fields are clickable too, so a tap into the name or phone field also reaches
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.etCustomerName, "field 'etCustomerName' and method 'onViewClicked'");
        target.etCustomerName = Utils.castView(view, R.id.etCustomerName, "field 'etCustomerName'", EditText.class);
        etCustomerNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'onViewClicked'");
        target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", EditText.class);
        etPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The minus and plus controls both call onViewClicked; the count shown in tvSum is kept by
        // the activity, not here.
        view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tvSub' and method 'onViewClicked'");
        target.tvSub = Utils.castView(view, R.id.tv_sub, "field 'tvSub'", TextView.class);
        tvSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onViewClicked'");
        target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
        tvPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPeopleSum = Utils.findRequiredViewAsType(source, R.id.tv_people_sum, "field 'tvPeopleSum'", TextView.class);
        // The booking button goes through the same handler as every other clickable view.
        view = Utils.findRequiredView(source, R.id.btn_appoint, "field 'btnAppoint' and method 'onViewClicked'");
        target.btnAppoint = Utils.castView(view, R.id.btn_appoint, "field 'btnAppoint'", Button.class);
        btnAppointView = view;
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
        IntroAppointCustomerActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from reaching these views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivAddrList = null;
        target.rlMeet = null;
        target.tvMeetName = null;
        target.tvChooseMeet = null;
        target.tvRight = null;
        target.rlVisiting = null;
        target.etCustomerName = null;
        target.etPhone = null;
        target.tvSub = null;
        target.tvSum = null;
        target.tvPlus = null;
        target.tvPeopleSum = null;
        target.btnAppoint = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the activity,
        // from the views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivAddrListView.setOnClickListener(null);
        ivAddrListView = null;
        rlMeetView.setOnClickListener(null);
        rlMeetView = null;
        etCustomerNameView.setOnClickListener(null);
        etCustomerNameView = null;
        etPhoneView.setOnClickListener(null);
        etPhoneView = null;
        tvSubView.setOnClickListener(null);
        tvSubView = null;
        tvPlusView.setOnClickListener(null);
        tvPlusView = null;
        btnAppointView.setOnClickListener(null);
        btnAppointView = null;
    }
}
