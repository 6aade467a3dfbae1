/*
 * Wires the customer detail activity to its layout. Each of the sixteen annotated fields is looked
 * up by id in the source view and cast to its declared type. The back and call icons also get
 * click listeners that forward to onViewClicked. unbind reverses all of this: it nulls every field
 * and detaches both listeners, after which the binding cannot be used again.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zero.lv.feinuo_intro_meet.R;

public class IntroCustomerDetailActivity_ViewBinding implements Unbinder {
    private IntroCustomerDetailActivity target;

    /**
     * The raw clickable views are kept here so unbind can detach their listeners after the
     * activity's fields are already nulled.
     */
    private View ivBackView;
    private View ivCallView;

    @UiThread
    public IntroCustomerDetailActivity_ViewBinding(IntroCustomerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroCustomerDetailActivity_ViewBinding(IntroCustomerDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are used instead of findRequiredViewAsType because the
        // untyped View is also needed to attach the listener. The description string ends up in
        // the exception message when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
        // or call reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the constructor parameter captured by the anonymous class, not
                // the field, so it still refers to the activity after unbind clears the field.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_name_txt, "field 'tvNameTxt'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.tvPhoneTxt = Utils.findRequiredViewAsType(source, R.id.tv_phone_txt, "field 'tvPhoneTxt'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.tvPeopleSumTxt = Utils.findRequiredViewAsType(source, R.id.tv_people_sum_txt, "field 'tvPeopleSumTxt'", TextView.class);
        target.tvPeopleSum = Utils.findRequiredViewAsType(source, R.id.tv_people_sum, "field 'tvPeopleSum'", TextView.class);
        target.rlPeopleSum = Utils.findRequiredViewAsType(source, R.id.rl_people_sum, "field 'rlPeopleSum'", RelativeLayout.class);
        target.iCustomerFrom = Utils.findRequiredViewAsType(source, R.id.i_customer_from, "field 'iCustomerFrom'", TextView.class);
        target.tvCustomerFrom = Utils.findRequiredViewAsType(source, R.id.tv_customer_from, "field 'tvCustomerFrom'", TextView.class);
        target.rlCustomerFrom = Utils.findRequiredViewAsType(source, R.id.rl_customer_from, "field 'rlCustomerFrom'", RelativeLayout.class);
        // The call icon goes through the same find, cast, remember and listen steps as the back
        // icon, and both share the one onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
        target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        ivCallView = view;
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
        IntroCustomerDetailActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvNameTxt = null;
        target.tvName = null;
        target.rlName = null;
        target.tvPhoneTxt = null;
        target.tvPhone = null;
        target.rlPhone = null;
        target.tvPeopleSumTxt = null;
        target.tvPeopleSum = null;
        target.rlPeopleSum = null;
        target.iCustomerFrom = null;
        target.tvCustomerFrom = null;
        target.rlCustomerFrom = null;
        target.ivCall = null;

        // Each listener holds the activity through the captured parameter. Detaching them stops
        // the views from keeping the activity reachable or calling it after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCallView.setOnClickListener(null);
        ivCallView = null;
    }
}
