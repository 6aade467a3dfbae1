/*
 * Builds a four-tab pager from two parallel lists, titles and fragments, where index i of one
 * belongs with index i of the other. Both lists go to ActGByVpAdaper, and the pager is then tied
 * to the TabLayout.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActGByVpAdaper;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.fragment.go_yourself.ActGBYAllFragment;
import io.dcloud.UNI3203B04.view.fragment.go_yourself.ActGBYChannelFragment;
import io.dcloud.UNI3203B04.view.fragment.go_yourself.ActGBYMyCustomerFragment;
import io.dcloud.UNI3203B04.view.fragment.go_yourself.ActGBYTeamCustomerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 可入围客户 (SignUpFragment "更多"): four pages of the customers the user may shortlist, by type
 * 0 all, 1 own, 2 team, 3 channel.
 */
public class GoByYourselfActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_activity_go_by_yourself);
        ((TextView) findViewById(R.id.tv_title)).setText("可入围客户");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order here must match the fragment order below. Moving one without the other puts a
        // title over the wrong page.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("我的客户");
        titles.add("团队客户");
        titles.add("渠道客户");
        List<Fragment> fragments = new ArrayList<>();
        // Each page is created with two empty strings.
        fragments.add(ActGBYAllFragment.getInstance("", ""));
        fragments.add(ActGBYMyCustomerFragment.getInstance("", ""));
        fragments.add(ActGBYTeamCustomerFragment.getInstance("", ""));
        fragments.add(ActGBYChannelFragment.getInstance("", ""));
        ViewPager vpContent = findViewById(R.id.vp_content);
        TabLayout tlTabs = findViewById(R.id.tl_tabs);
        vpContent.setAdapter(new ActGByVpAdaper(fragments, titles, getSupportFragmentManager(), this));
        // Called after setAdapter, so the tabs are built from the adapter's page titles straight
        // away.
        tlTabs.setupWithViewPager(vpContent);
    }
}
