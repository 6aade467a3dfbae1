/*
 * Connects the main activity to its layout. It looks up the two tab labels, the bottom bar, the
 * pager and the plus icon by id, and gives the two tabs and the plus icon click listeners that
 * forward to onViewClicked. unbind nulls all five fields and detaches the three listeners, and it
 * may be called only once.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.view.customer_view.NoScrollViewPager;

public class IntroMainActivity_ViewBinding implements Unbinder {
    private IntroMainActivity target;

    /**
     * These are the untyped clickable views, kept so unbind can remove their listeners.
     */
    private View tvMeetingView;
    private View tvCustomerView;
    private View ivPlusView;

    @UiThread
    public IntroMainActivity_ViewBinding(IntroMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroMainActivity_ViewBinding(IntroMainActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.tv_meeting, "field 'tvMeeting' and method 'onViewClicked'");
        target.tvMeeting = Utils.castView(view, R.id.tv_meeting, "field 'tvMeeting'", TextView.class);
        tvMeetingView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
        target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        tvCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        // The pager is cast to NoScrollViewPager, so the layout's view must be that class or a
        // subclass, or construction throws.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        // The plus icon is bound even when the activity later hides it with GONE. The view still
        // exists, so the lookup succeeds.
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        ivPlusView = view;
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
        IntroMainActivity target = this.target;
        // unbind throws on a second call because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMeeting = null;
        target.tvCustomer = null;
        target.rlBottom = null;
        target.vpContent = null;
        target.ivPlus = null;

        // Removing the listeners drops the captured activity reference held by each anonymous
        // listener.
        tvMeetingView.setOnClickListener(null);
        tvMeetingView = null;
        tvCustomerView.setOnClickListener(null);
        tvCustomerView = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
    }
}
