/*
 * Connects the Step2 activity's annotated fields to views in its layout, and routes taps on eight
 * of those views to its onViewClicked method. The constructor looks up each required view by id,
 * casts it to the field's type, and assigns it. Clickable views get a DebouncingOnClickListener
 * that forwards to onViewClicked and are also kept in fields of this class. unbind reverses this:
 * it sets every target field to null and detaches the stored listeners, and it may run only once.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zero.lv.feinuo_intro_meet.R;

/**
 * Implements ButterKnife's Unbinder, so the object the activity keeps from ButterKnife.bind can
 * release these views in onDestroy.
 */
public class IntroPublishMeetingStep2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means the bindings are
   * already gone.
   */
  private IntroPublishMeetingStep2Activity target;

  /**
   * Views that had a listener attached are kept here so unbind can detach them. The activity's own
   * fields are nulled by then, so they cannot be used for this.
   */
  private View ivBackView;
  private View btnStepOneView;
  private View btnPublishView;
  private View rlStartTimeView;
  private View rlMeetEndTimeView;
  private View rlSignUpTimeView;
  private View etAddrView;
  private View etPhoneView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's content layout
   * can be found.
   */
  @UiThread
  public IntroPublishMeetingStep2Activity_ViewBinding(IntroPublishMeetingStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id fails immediately and reports the quoted field
   * description, instead of leaving a null field that would fail later.
   */
  @UiThread
  public IntroPublishMeetingStep2Activity_ViewBinding(final IntroPublishMeetingStep2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener captures target and forwards the clicked view to onViewClicked, which branches
    // on its id. The debouncing base class lets ButterKnife drop rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and only the activity field
    // keeps a reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_step_one, "field 'btnStepOne' and method 'onViewClicked'");
    target.btnStepOne = Utils.castView(view, R.id.btn_step_one, "field 'btnStepOne'", Button.class);
    btnStepOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeetNameTxt = Utils.findRequiredViewAsType(source, R.id.tv_meet_name_txt, "field 'tvMeetNameTxt'", TextView.class);
    target.etMeetName = Utils.findRequiredViewAsType(source, R.id.et_meet_name, "field 'etMeetName'", EditText.class);
    target.tvSumPeopleTxt = Utils.findRequiredViewAsType(source, R.id.tv_sum_people_txt, "field 'tvSumPeopleTxt'", TextView.class);
    target.tvMeetStartTxt = Utils.findRequiredViewAsType(source, R.id.tv_meet_start_txt, "field 'tvMeetStartTxt'", TextView.class);
    target.tvMeetStartTime = Utils.findRequiredViewAsType(source, R.id.tv_meet_start_time, "field 'tvMeetStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = Utils.castView(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeetEndTxt = Utils.findRequiredViewAsType(source, R.id.tv_meet_end_txt, "field 'tvMeetEndTxt'", TextView.class);
    target.tvMeetEndTime = Utils.findRequiredViewAsType(source, R.id.tv_meet_end_time, "field 'tvMeetEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_meet_end_time, "field 'rlMeetEndTime' and method 'onViewClicked'");
    target.rlMeetEndTime = Utils.castView(view, R.id.rl_meet_end_time, "field 'rlMeetEndTime'", RelativeLayout.class);
    rlMeetEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeetSignUpEndTimeTxt = Utils.findRequiredViewAsType(source, R.id.tv_meet_sign_up_end_time_txt, "field 'tvMeetSignUpEndTimeTxt'", TextView.class);
    target.tvSignUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time, "field 'tvSignUpTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign_up_time, "field 'rlSignUpTime' and method 'onViewClicked'");
    target.rlSignUpTime = Utils.castView(view, R.id.rl_sign_up_time, "field 'rlSignUpTime'", RelativeLayout.class);
    rlSignUpTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMeetAddrTxt = Utils.findRequiredViewAsType(source, R.id.tv_meet_addr_txt, "field 'tvMeetAddrTxt'", TextView.class);
    target.etTotalPeople = Utils.findRequiredViewAsType(source, R.id.et_total_people, "field 'etTotalPeople'", EditText.class);
    // The address and phone inputs get the same forwarding listener as the buttons and the time
    // rows.
    view = Utils.findRequiredView(source, R.id.et_addr, "field 'etAddr' and method 'onViewClicked'");
    target.etAddr = Utils.castView(view, R.id.et_addr, "field 'etAddr'", EditText.class);
    etAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneTxt = Utils.findRequiredViewAsType(source, R.id.tv_phone_txt, "field 'tvPhoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    etPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding the scroll view completes all twenty-three field assignments that unbind later
    // reverses.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Call this only once, after which none of the activity's bound fields may be used. The activity
   * calls it from onDestroy.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntroPublishMeetingStep2Activity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a failure partway through leaves this binding marked as
    // released.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnStepOne = null;
    target.btnPublish = null;
    target.tvMeetNameTxt = null;
    target.etMeetName = null;
    target.tvSumPeopleTxt = null;
    target.tvMeetStartTxt = null;
    target.tvMeetStartTime = null;
    target.rlStartTime = null;
    target.tvMeetEndTxt = null;
    target.tvMeetEndTime = null;
    target.rlMeetEndTime = null;
    target.tvMeetSignUpEndTimeTxt = null;
    target.tvSignUpTime = null;
    target.rlSignUpTime = null;
    target.tvMeetAddrTxt = null;
    target.etTotalPeople = null;
    target.etAddr = null;
    target.tvPhoneTxt = null;
    target.etPhone = null;
    target.scrollView = null;

    // The anonymous listeners hold the activity through target. Detaching them stops the views
    // from keeping the destroyed activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnStepOneView.setOnClickListener(null);
    btnStepOneView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlMeetEndTimeView.setOnClickListener(null);
    rlMeetEndTimeView = null;
    rlSignUpTimeView.setOnClickListener(null);
    rlSignUpTimeView = null;
    etAddrView.setOnClickListener(null);
    etAddrView = null;
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
  }
}
