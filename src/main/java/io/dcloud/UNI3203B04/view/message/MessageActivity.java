/*
 * Hosts two pages in a tabbed pager, with the message list first and the announcement list second.
 * The page to show comes from the starting intent. A broadcast receiver is registered for the
 * activity's whole life, from onCreate to onDestroy, and tells the message page to reload each
 * time the new-message broadcast arrives.
 */
package io.dcloud.UNI3203B04.view.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.TabAdapter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.fragment.announcement.AnnouncementListFragment;
import io.dcloud.UNI3203B04.view.fragment.message.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the user's messages (page 0) and the announcements (page 1). Opened by the home page's
 * message icon and by a push notification (extra currentItem); while it is open, a new-message
 * broadcast ("radio_front_page_news") reloads the message list.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept so the receiver can reach the message page.
     */
    private MessageFragment messageFragment;
    private final BroadcastReceiver newsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Calls the page object directly. It is created before the receiver is registered, so
            // it is never null here.
            messageFragment.theRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.view_back_icon).setOnClickListener(this);
        ((TextView) findViewById(R.id.actionbar_title)).setText("消息");
        messageFragment = new MessageFragment();
        List<Fragment> fragments = new ArrayList<>();
        // The fragments and titles must be in the same order, because the adapter pairs them by
        // index.
        fragments.add(messageFragment);
        fragments.add(new AnnouncementListFragment());
        List<String> titles = new ArrayList<>();
        titles.add("消息");
        titles.add("公告");
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new TabAdapter(fragments, titles, getSupportFragmentManager(), this));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(vp);
        // Defaults to 0, the message page. A push notification can pass 1 to open the
        // announcements.
        vp.setCurrentItem(getIntent().getIntExtra("currentItem", 0));
        // Registered last, once the message page exists.
        registerReceiver(newsReceiver, new IntentFilter("radio_front_page_news"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_back_icon) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate. Without it, the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(newsReceiver);
    }
}
