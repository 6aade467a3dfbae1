/*
 * Top-level order screen that switches between two fragments in a NoScrollViewPager: tasting
 * orders at index 0 and leader orders at index 1. Taps on the two text tabs change the page,
 * recolor the tabs and write the current index to the static MyApplication.orderType, which is
 * shared across the app. The search icon opens the search activity for whichever page is showing.
 * The "userType" value read through SpUtil decides whether the leader tab and its separator are
 * shown.
 */
package io.dcloud.UNI3203B04.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActViewPagerAdapter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder.LeadersOrderFragment;
import io.dcloud.UNI3203B04.view.fragment.order.tastingOrder.TastingOrderFragment;
import io.dcloud.UNI3203B04.view.customer_view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class NewOrderActivity extends BaseActivity implements View.OnClickListener {

    private View back_icon;
    private TextView tvTasting, tvLine, tvLeaders;
    private NoScrollViewPager vp;
    private ActViewPagerAdapter adapter;
    private List<Fragment> mFragments;
    private ImageView ivSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order);

        // The shared type is reset to 0 on each creation to match page 0, which initVp selects
        // below.
        MyApplication.orderType = 0;

        initViews();
        initVp();
    }


    private void initViews() {
        tvTasting = (TextView) findViewById(R.id.tvTasting);
        tvLine = (TextView) findViewById(R.id.tvLine);
        tvLeaders = (TextView) findViewById(R.id.tvLeaders);
        vp = (NoScrollViewPager) findViewById(R.id.vp);
        back_icon = (View) findViewById(R.id.back_icon);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);

        tvTasting.setOnClickListener(this);
        tvLeaders.setOnClickListener(this);
        back_icon.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // userType 1 shows the leader tab and separator, and 2 hides them. Any other value,
        // including the default -1 when nothing is stored, leaves the visibility set in the
        // layout.
        if (SpUtil.getInstance(this).getInt("userType", -1) == 1) {
            tvLine.setVisibility(View.VISIBLE);
            tvLeaders.setVisibility(View.VISIBLE);
        } else if (SpUtil.getInstance(this).getInt("userType", -1) == 2) {
            tvLine.setVisibility(View.GONE);
            tvLeaders.setVisibility(View.GONE);
        }
    }

    private void initVp() {
        mFragments = new ArrayList<>();
        // Index order here sets the page numbers used by onClick: tasting at 0, leaders at 1.
        mFragments.add(TastingOrderFragment.getInstance("", ""));
        mFragments.add(LeadersOrderFragment.getInstance("", ""));
        adapter = new ActViewPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTasting:
                // Choosing tasting also hides the search icon, so the search icon appears only
                // after the leader tab is picked; its starting visibility comes from the layout.
                changeTextColor(1);
                // initVp fills mFragments during onCreate, so the list is already set by the time
                // a click arrives.
                if (mFragments != null) {
                    vp.setCurrentItem(0);
                    MyApplication.orderType = 0;
                }
                break;
            case R.id.tvLeaders:
                changeTextColor(2);
                if (mFragments != null) {
                    vp.setCurrentItem(1);
                    MyApplication.orderType = 1;
                }
                break;
            case R.id.back_icon:
                finish();
                break;
            case R.id.ivSearch:
                // The pager's current index chooses the search screen: 0 opens the tasting search
                // and 1 opens the leader search.
                if (vp.getCurrentItem() == 0) {//品鉴
                    startActivity(new Intent(NewOrderActivity.this, TastingOrderSearchActivity.class));
                } else if (vp.getCurrentItem() == 1) {//领队
                    startActivity(new Intent(NewOrderActivity.this, LeadersOrderSearchActivity.class));
                }
                break;
        }
    }

    /**
     * Code 1 marks tasting as active and 2 marks leaders, drawing the active tab in dark #2f2f2f
     * and the other in grey #9e9e9e; other codes change nothing.
     */
    private void changeTextColor(int i) {
        if (i == 1) {
            ivSearch.setVisibility(View.GONE);
            tvTasting.setTextColor(Color.parseColor("#2f2f2f"));
            tvLeaders.setTextColor(Color.parseColor("#9e9e9e"));
        } else if (i == 2) {
            ivSearch.setVisibility(View.VISIBLE);
            tvTasting.setTextColor(Color.parseColor("#9e9e9e"));
            tvLeaders.setTextColor(Color.parseColor("#2f2f2f"));
        }
    }

}
