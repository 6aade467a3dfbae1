/*
 * Looks up five required views by id in the source view and stores them into the activity's
 * fields; unbind later nulls them again. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set. A missing id or a view of the wrong
 * type makes Utils.findRequiredViewAsType throw while the binding is being built.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zero.lv.feinuo_intro_meet.R;

public class IntroChooseMeetActivity_ViewBinding implements Unbinder {
    private IntroChooseMeetActivity target;

    @UiThread
    public IntroChooseMeetActivity_ViewBinding(IntroChooseMeetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroChooseMeetActivity_ViewBinding(IntroChooseMeetActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.rcvMeet = Utils.findRequiredViewAsType(source, R.id.rcv_meet, "field 'rcvMeet'", RecyclerView.class);
        // SmartRefreshLayout comes from a third-party library, so the layout must use that class
        // or a subclass for the cast to succeed.
        target.sflRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'sflRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroChooseMeetActivity target = this.target;
        // The binding can be released only once. A second unbind finds target already null and
        // throws, so callers must not reuse the returned Unbinder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rcvMeet = null;
        target.sflRefresh = null;
    }
}
