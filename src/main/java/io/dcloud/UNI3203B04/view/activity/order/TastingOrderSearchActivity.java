/*
 * Shows tasting-event orders in three swipeable pages (pending payment, completed, refunded), each
 * a fragment from its getInstance factory. The pager gets a TabAdapter built from parallel lists
 * of titles and fragments, the TabLayout is linked to it, and each tab then receives a custom view
 * from the adapter. Selection is shown only by restyling those custom views. The first one is
 * styled as selected at start, and the tab listener swaps colour and background as the selection
 * moves.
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
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.TastingContributionSearchFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.TastingRefundSearchFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.TastingSuccessSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 品鉴会 订单
 */
public class TastingOrderSearchActivity extends BaseActivity implements View.OnClickListener {
    private View viewBack;
    private TextView actionbarTitle;

    /**
     * tabList and fragmentList are parallel: index i of each describes the same page, so both must
     * be filled in the same order.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabAdapter tabAdapter;
    private TabLayout tablayout;
    private ViewPager vp_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasting_order_search);
        initViews();
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        actionbarTitle.setText("品鉴会订单");
        tablayout = findViewById(R.id.tablayout);
        vp_content = findViewById(R.id.vp_content);

        initTabData();
    }

    private void initTabData() {
        tabList.add("待缴费");
        tabList.add("已完成");
        tabList.add("已退款");

        fragmentList.add(TastingContributionSearchFragment.getInstance());//待缴费
        fragmentList.add(TastingSuccessSearchFragment.getInstance());//已完成
        fragmentList.add(TastingRefundSearchFragment.getInstance());//已退款


        tabAdapter = new TabAdapter(fragmentList, tabList, getSupportFragmentManager(), this);
        vp_content.setAdapter(tabAdapter);
        vp_content.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so custom views are
        // attached only after it; any set earlier would be lost.
        tablayout.setupWithViewPager(vp_content);
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (null != tab) {
                // The null check covers getTabAt returning null for an index outside the tab
                // count.
                tab.setCustomView(tabAdapter.getTabView(i));
            }
        }

        // getTabAt(0), (1) and (2) are used without null checks, which relies on the adapter
        // yielding at least the three pages added above.
        View customViewFirst = tablayout.getTabAt(0).getCustomView();
        // The instanceof test already rejects null. Only a TextView custom view is restyled; any
        // other view keeps the look the adapter gave it.
        if (null != customViewFirst && customViewFirst instanceof TextView) {
            TextView view = (TextView) customViewFirst;
            view.setTextSize(18);
            view.setTextColor(ContextCompat.getColor(this, R.color.tab_order_color));//字体颜色
            // setTextAppearance runs after the size and colour calls, so any text size or colour
            // defined by TabLayoutTextStyle overrides them.
            view.setTextAppearance(this, R.style.TabLayoutTextStyle);
            view.setBackground(getResources().getDrawable(
                    R.drawable.shape_tab_layout_select));
        }
        // The second and third tabs get the unselected colour and background, matching page 0
        // being the current one.
        View customViewSecond = tablayout.getTabAt(1).getCustomView();
        if (null != customViewSecond && customViewSecond instanceof TextView) {
            TextView view = (TextView) customViewSecond;
            view.setTextSize(18);
            view.setTextColor(ContextCompat.getColor(this, R.color.color_6d));//字体颜色
            view.setTextAppearance(this, R.style.TabLayoutTextStyle);
            view.setBackground(getResources().getDrawable(
                    R.drawable.shape_tab_layout_unselect));
        }
        View customViewThird = tablayout.getTabAt(2).getCustomView();
        if (null != customViewThird && customViewThird instanceof TextView) {
            TextView view = (TextView) customViewThird;
            view.setTextSize(18);
            view.setTextColor(ContextCompat.getColor(this, R.color.color_6d));//字体颜色
            view.setTextAppearance(this, R.style.TabLayoutTextStyle);
            view.setBackground(getResources().getDrawable(
                    R.drawable.shape_tab_layout_unselect));
        }

        // Makes the tab indicator and selection follow swipes of the pager.
        vp_content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Smooth-scrolls the pager to the selected tab. When the selection came from a
                // swipe, the pager is already on that page.
                vp_content.setCurrentItem(tab.getPosition(), true);

                View customViewFirst = tab.getCustomView();
                if (null != customViewFirst && customViewFirst instanceof TextView) {
                    TextView view = (TextView) customViewFirst;
                    view.setTextSize(18);
                    view.setTextColor(ContextCompat.getColor(TastingOrderSearchActivity.this, R.color.tab_order_color));//字体颜色
                    view.setTextAppearance(TastingOrderSearchActivity.this, R.style.TabLayoutTextStyle);
                    view.setBackground(getResources().getDrawable(
                            R.drawable.shape_tab_layout_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style so that only the current tab looks selected.
                View customViewFirst = tab.getCustomView();
                if (null != customViewFirst && customViewFirst instanceof TextView) {
                    TextView view = (TextView) customViewFirst;
                    view.setTextSize(18);
                    view.setTextColor(ContextCompat.getColor(TastingOrderSearchActivity.this, R.color.color_6d));//字体颜色
                    view.setTextAppearance(TastingOrderSearchActivity.this, R.style.TabLayoutTextStyle);
                    view.setBackground(getResources().getDrawable(
                            R.drawable.shape_tab_layout_unselect));
                }
            }

            // Tapping the already selected tab changes neither page nor style.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener here, and it closes the screen.
        switch (v.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
        }
    }
}
