/*
 * Presents three order-search fragments in a ViewPager headed by a TabLayout, titled "待缴费", "已完成"
 * and "已退款". Each tab title and its fragment share an index across tabList and fragmentList, and
 * both lists feed one TabAdapter. Once the pager and tabs are linked, every tab gets a custom view
 * from the adapter, and the activity styles these by hand: the active tab in the selected color
 * and background, the others in grey. A tab-selected listener keeps this styling and the pager
 * position in step from then on. The back icon closes the screen.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.TabAdapter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder.LeadersContributionSearchFragment;
import io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder.LeadersRefundSearchFragment;
import io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder.LeadersSuccessSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class LeadersOrderSearchActivity extends BaseActivity implements View.OnClickListener {
    private View viewBack;
    private TextView actionbarTitle;

    private TabLayout tablayout;
    private ViewPager vp_content;

    private TabAdapter tabAdapter;
    /**
     * Titles and fragments are parallel lists, so entry i here labels fragmentList entry i, and
     * both must be filled in the same order.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaders_order_search);
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        // Views are found with findViewById here, not with ButterKnife, so no view-binding class
        // is involved.
        viewBack=findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle=findViewById(R.id.actionbar_title);
        actionbarTitle.setText("带队人员订单");

        tablayout = (TabLayout) findViewById(R.id.tablayout);
        vp_content = (ViewPager) findViewById(R.id.vp_content);
        initTabData();
    }

    /**
     * 初始化TabLayout数据
     */
    private void initTabData() {
        tabList.add("待缴费");
        tabList.add("已完成");
        tabList.add("已退款");
        fragmentList.add(LeadersContributionSearchFragment.getInstance());
        fragmentList.add(LeadersSuccessSearchFragment.getInstance());
        fragmentList.add(LeadersRefundSearchFragment.getInstance());
        tabAdapter = new TabAdapter(fragmentList, tabList, getSupportFragmentManager(), this);
        vp_content.setAdapter(tabAdapter);
        // Page 0 starts as the current page, matching tab 0, which is given the selected style
        // further down.
        vp_content.setCurrentItem(0);
        //将tabLayout与viewpager连起来
        tablayout.setupWithViewPager(vp_content);
        // Custom views are attached after setupWithViewPager, because that call builds the tabs
        // from the adapter, and views set earlier would be lost.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getTabView(i));
            }
        }
        // Tab 0 is already selected before the listener below is added, so its selected look is
        // set by hand. This block and the next two assume three tabs and style only a custom view
        // that is a TextView.
        View customView0 = tablayout.getTabAt(0).getCustomView();
        if (customView0 != null && customView0 instanceof TextView){
            TextView tabTextView= (TextView) customView0;
            tabTextView.setTextSize(18);
            tabTextView.setTextColor(ContextCompat.getColor(this,R.color.tab_order_color));
            // setTextAppearance runs after the size and color, so any size or color the style
            // defines replaces the values just set.
            tabTextView.setTextAppearance(this,R.style.TabLayoutTextStyle);
            tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_select));
        }
        View customView1 = tablayout.getTabAt(1).getCustomView();
        if (customView1 != null &&  customView1 instanceof TextView){
            TextView tabTextView= (TextView) customView1;
            tabTextView.setTextSize(18);
            tabTextView.setTextColor(ContextCompat.getColor(this,R.color.color_6d));
            tabTextView.setTextAppearance(this,R.style.TabLayoutTextStyle);
            tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
        }
        View customView2 = tablayout.getTabAt(2).getCustomView();
        if (customView2 != null &&  customView2 instanceof TextView){
            TextView tabTextView= (TextView) customView2;
            tabTextView.setTextSize(18);
            tabTextView.setTextColor(ContextCompat.getColor(this,R.color.color_6d));
            tabTextView.setTextAppearance(this,R.style.TabLayoutTextStyle);
            tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
        }
        // This listener moves the tab indicator when the user swipes the pager, covering the
        // pager-to-tab direction.
        vp_content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab scrolls the pager smoothly to the same index (the tab-to-pager
                // direction) and restyles the new tab as selected.
                vp_content.setCurrentItem(tab.getPosition(), true);
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView){
                    TextView tabTextView= (TextView) customView;
                    tabTextView.setTextSize(18);
                    tabTextView.setTextColor(ContextCompat.getColor(LeadersOrderSearchActivity.this,R.color.tab_order_color));
                    tabTextView.setTextAppearance(LeadersOrderSearchActivity.this,R.style.TabLayoutTextStyle);
                    tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab being left returns to the grey unselected color and background, so only
                // one tab looks active at a time.
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView){
                    TextView tabTextView= (TextView) customView;
                    tabTextView.setTextSize(18);
                    tabTextView.setTextColor(ContextCompat.getColor(LeadersOrderSearchActivity.this,R.color.color_6d));
                    tabTextView.setTextAppearance(LeadersOrderSearchActivity.this,R.style.TabLayoutTextStyle);
                    tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, so its id is the only case handled.
        switch (v.getId()){
            case R.id.view_back_icon:
                finish();
                break;
        }
    }
}
