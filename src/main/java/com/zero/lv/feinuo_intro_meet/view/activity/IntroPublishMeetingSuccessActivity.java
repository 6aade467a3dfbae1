/*
 * Confirms a published meet: on creation it closes the two publishing screens and posts the
 * integer 200 on the default EventBus so the meets list reloads. Its detail button opens the
 * meet's page in the web view with the current user's uid added.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zero.lv.feinuo_intro_meet.R;
import com.zero.lv.feinuo_intro_meet.utils.AppUtil;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;
import com.zero.lv.feinuo_intro_meet.view.h5.H5MeetDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a meet was published (extras "url" = its page, "moduleName" = the meet's name):
 * closes both publishing steps, tells the meets tab to reload (event 200) and opens the page on
 * request.
 */
public class IntroPublishMeetingSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_publish_meet_success);
        final String url = getIntent().getStringExtra("url");
        final String name = getIntent().getStringExtra("moduleName");
        ((TextView) findViewById(R.id.tv_title)).setText(getResources().getString(R.string.i_publish_meet));
        ((TextView) findViewById(R.id.tv_content)).setText(name);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_see_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IntroPublishMeetingSuccessActivity.this, H5MeetDetailActivity.class);
                intent.putExtra("flag", "IntroPublishMeetingSuccessActivity");
                // The page URL must already have a query, since only "&uid=" is added:
                // "…/meet?id=5" with uid 12 becomes "…/meet?id=5&uid=12".
                intent.putExtra("url", url + "&uid=" + CommonUtil.getInstance().getmUid());
                intent.putExtra("title", name);
                startActivity(intent);
            }
        });
        // Closing both earlier steps by name means Back from here skips the publishing form.
        AppUtil.finishActivity("IntroPublishMeetingStep2Activity");
        AppUtil.finishActivity("IntroPublishMeetingActivity");
        EventBus.getDefault().post(200);
    }
}
