/*
 * Hosts three order lists for the team leader in a ViewPager with a TabLayout: awaiting payment,
 * completed and refunded. initTabData fills the title and fragment lists in matching order, hands
 * them to TabAdapter, links the tabs to the pager and swaps in custom tab views. Those views are
 * then restyled whenever the selection changes, so the chosen tab gets the selected color and
 * background and the others the grey ones.
 */
package io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.TabAdapter;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public  class LeadersOrderFragment extends BaseFragment {
    private TabLayout tablayout;
    private ViewPager vp_content;
    private TabAdapter tabAdapter;
    /**
     * Titles and pages are paired by index, so both lists must be filled in the same order.
     */
    private List<String> tabList =new ArrayList<>();
    private List<Fragment> fragmentList =new ArrayList<>();



    @Override
    protected void initView(View view) {
        tablayout =view.findViewById(R.id.tablayout);
        vp_content =view.findViewById(R.id.vp_content);
        initTabData();
    }

    /**
     * Returns a new instance carrying an empty argument bundle.
     */
    public static LeadersOrderFragment getInstance(@Nullable String... param) {
        LeadersOrderFragment fragment = new LeadersOrderFragment();


        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_leaders_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }



    private void initTabData() {
        // Both lists are cleared first so a rebuilt view does not append a second set of three
        // tabs.
        tabList.clear();
        fragmentList.clear();
        tabList.add("待缴费");
        tabList.add("已完成");
        tabList.add("已退款");


        fragmentList.add(LeadersContributionFragment.getInstance());
        fragmentList.add(LeadersSuccessfulPaymentFragment.getInstance());
        fragmentList.add(LeadersPaybackFragment.getInstance());


        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        tabAdapter =new TabAdapter(fragmentList,tabList,getChildFragmentManager(),getActivity());
        vp_content.setAdapter(tabAdapter);
        vp_content.setCurrentItem(0);
        // setupWithViewPager recreates the tabs from the pager adapter, so custom views must be
        // set after it or they would be dropped.
        tablayout.setupWithViewPager(vp_content);

        for(int i=0;i< tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if(tab!=null){
                // Each tab takes the view TabAdapter builds for the same index.
                View tabView = tabAdapter.getTabView(i);
                tab.setCustomView(tabView);
            }
        }

        // Initial styling matches current item 0: tab 0 gets the selected color and background,
        // and tabs 1 and 2 the unselected ones. The getTabAt calls for 0 to 2 rely on the three
        // pages added above.
        View customView = tablayout.getTabAt(0).getCustomView();
        if (customView!=null&& customView instanceof TextView){
            TextView tabTextView = (TextView) customView;
            tabTextView.setTextSize(18);
            tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_order_color));
            tabTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_select));
        }

        View earnings = tablayout.getTabAt(1).getCustomView();
        if (earnings != null&&earnings instanceof TextView) {
            TextView tabTextView1 = (TextView) earnings;
            tabTextView1.setTextSize(18);
            tabTextView1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6d));
            tabTextView1.setTextAppearance(getActivity(),R.style.TabLayoutTextStyle);
            tabTextView1.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
        }

        View resume = tablayout.getTabAt(2).getCustomView();
        if (resume != null&&resume instanceof TextView) {
            TextView tabTextView2 = (TextView) resume;
            tabTextView2.setTextSize(18);
            tabTextView2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6d));
            tabTextView2.setTextAppearance(getActivity(),R.style.TabLayoutTextStyle);
            tabTextView2.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
        }

        // Swipes move the tab selection and fire the callbacks below, so the styling follows both
        // taps and swipes.
        vp_content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab scrolls the pager to it with animation and restyles its view as
                // selected; onTabUnselected gives the previous tab the grey style again.
                int position = tab.getPosition();
                vp_content.setCurrentItem(position, true);
                View customView = tab.getCustomView();
                if (customView != null&&customView instanceof TextView) {
                    TextView tabTextView = (TextView) customView;
                    tabTextView.setTextSize(18);
                    tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_order_color));
                    tabTextView.setTextAppearance(getActivity(),R.style.TabLayoutTextStyle);
                    tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null&&customView instanceof TextView) {
                    TextView tabTextView = (TextView) customView;
                    tabTextView.setTextSize(18);
                    tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6d));
                    tabTextView.setTextAppearance(getActivity(),R.style.TabLayoutTextStyle);
                    tabTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }



}
