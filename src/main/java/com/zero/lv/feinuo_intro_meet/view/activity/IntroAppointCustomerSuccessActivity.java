/*
 * Confirms a finished booking and, as soon as it is created, posts the integer 300 on the default
 * EventBus so the customers list reloads; its button opens a new booking screen in its place.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a booking went through; tells the signed-up customers tab to reload (event 300).
 */
public class IntroAppointCustomerSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_appoint_customer_success);
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.i_appoint_customer2));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after starting the new booking screen means Back from it does
                // not return to this confirmation.
                startActivity(new Intent(IntroAppointCustomerSuccessActivity.this, IntroAppointCustomerActivity.class));
                finish();
            }
        });
        // Posted in onCreate, so it is sent again whenever the activity is created anew, for
        // example after recreation.
        EventBus.getDefault().post(300);
    }
}
