/*
 * Shows three order lists as ViewPager pages under a TabLayout, and each tab uses a custom view
 * from TabAdapter. initView finds the two widgets and calls initTabData, which builds the titles
 * and pages, binds the pager to the tabs and gives each tab its starting style: the first looks
 * selected, the other two unselected. A tab listener and a page listener keep the shown page and
 * the tab styles in step, whether the user taps a tab or swipes a page.
 */
package io.dcloud.UNI3203B04.view.fragment.order.tastingOrder;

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

/**
 * Use the {@link TastingOrderFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class TastingOrderFragment extends BaseFragment{
    private TabLayout tablayout;
    private ViewPager vp_content;
    /**
     * Titles and pages are paired by index, so both lists must keep the same length and order.
     */
    private List<String> tabList=new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();
    private TabAdapter tabAdapter;

    public TastingOrderFragment() {
        // Required empty public constructor
    }

    /**
     * The params are never read; an empty Bundle is attached.
     */
    public static TastingOrderFragment getInstance(@Nullable String... params){
        TastingOrderFragment fragment = new TastingOrderFragment();
        Bundle bundle=new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_tasting_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }
    @Override
    protected void initView(View view) {
        tablayout=view.findViewById(R.id.tablayout);
        vp_content=view.findViewById(R.id.vp_content);
        initTabData();
    }
    /**
     * Both lists are cleared first, so each call leaves exactly three entries.
     */
    private void initTabData() {
        tabList.clear();
        fragmentList.clear();
        tabList.add("待缴费");
        tabList.add("已完成");
        tabList.add("已退款");
        fragmentList.add(ContributionFragment.getInstance());
        fragmentList.add(SuccessfulPaymentFragment.getInstance());
        fragmentList.add(PayBackFragment.getInstance());
        // The child fragment manager is used because the pages are nested inside this fragment.
        tabAdapter=new TabAdapter(fragmentList,tabList,getChildFragmentManager(),getActivity());
        vp_content.setAdapter(tabAdapter);
        vp_content.setCurrentItem(0);
        tablayout.setupWithViewPager(vp_content);//将TabLayout跟ViewPage绑定
        // Custom views replace the default tab views. The styling below casts them to TextView and
        // skips any view that is not one.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.getTabView(i));
            }
        }
        // Index 0 gets the selected style to match setCurrentItem(0) above, and indexes 1 and 2
        // get the unselected one. These getTabAt calls depend on the three entries added above.
        View tabUnSelect = tablayout.getTabAt(0).getCustomView();
        if (tabUnSelect != null) {
            if (tabUnSelect instanceof TextView) {
                TextView mTextView = (TextView) tabUnSelect;
                mTextView.setTextSize(18);
                mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_order_color));
                // setTextAppearance runs after the size and colour are set, so any size or colour
                // defined in TabLayoutTextStyle replaces them.
                mTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
                mTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_select));
            }
        }
        View tabSelect = tablayout.getTabAt(1).getCustomView();
        if (tabSelect!= null) {
            if (tabSelect instanceof TextView) {
                TextView mTextView = (TextView) tabSelect;
                mTextView.setTextSize(18);
                mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6d));
                mTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
                mTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
            }
        }
        View tabSelect2 = tablayout.getTabAt(2).getCustomView();
        if (tabSelect2 != null) {
            if (tabSelect2 instanceof TextView) {
                TextView mTextView = (TextView) tabSelect2;
                mTextView.setTextSize(18);
                mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6d));
                mTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
                mTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
            }
        }
        // Swiping to a page selects the matching tab, and that selection fires the listener below
        // to restyle the tabs.
        vp_content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        //TabLayout的点击事件和和ViewPager的联动
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab scrolls the pager to it with animation and then gives the tab the
                // selected style.
                vp_content.setCurrentItem(tab.getPosition(), true);
                View tabView = tab.getCustomView();
                if (tabView!= null) {
                    if (tabView instanceof TextView) {
                        TextView mTextView = (TextView) tabView;
                        mTextView.setTextSize(18);
                        mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_order_color));
                        mTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
                        mTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_select));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab losing selection goes back to the unselected style, so only one tab
                // looks selected at a time.
                View tabUnSelect = tab.getCustomView();
                if (tabUnSelect != null) {
                    if (tabUnSelect instanceof TextView) {
                        TextView mTextView = (TextView) tabUnSelect;
                        mTextView.setTextSize(18);
                        mTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_6d));
                        mTextView.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
                        mTextView.setBackground(getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
