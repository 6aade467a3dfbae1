/*
 * Full-screen player that pages sideways through the videos handed over by the list screen,
 * starting at the tapped one. getIntentData copies the list and start index from the intent and
 * builds a route array. assignViews creates one VideoPlayFrament per route, attaches them to the
 * ViewPager through BusinessPagerAdapter and keeps the caption in step with the selected page.
 * Rotation switches between a landscape mode with the title bar hidden and a portrait mode with it
 * shown.
 */
package io.dcloud.UNI3203B04.view.activity.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhq.utils.view.WindowUtil;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.video.BusinessPagerAdapter;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;
import io.dcloud.UNI3203B04.view.fragment.video.VideoPlayFrament;
import io.dcloud.UNI3203B04.widget.XCRoundRectImageView;

import java.util.ArrayList;

//查看视频（项目详情）
public class WatchTheVideoActivity extends HomeBaseActivity implements View.OnClickListener {

    private LinearLayout mLlTitle;
    private ImageView mIvClose;
    private ViewPager mViewPager;
    private XCRoundRectImageView mLogo;
    private TextView mTvName;
    private TextView mTvContent;
    /**
     * Starts empty so that a missing or empty list yields zero pages instead of a null array.
     */
    private String[] uris = new String[0];
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<Selectvideo.ListBean> picTotalAddress;
    /**
     * Index of the video to open first, -1 when the intent carries none.
     */
    private int picSubscript;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_watch_the_video_gp);
        WindowUtil.fullScreen(this);
        getIntentData();
        assignViews();
    }

    /**
     * 获取到要遍历的视频图片数据
     */
    private void getIntentData() {
        // The keys must match those put by VideoAppreciationActivity; the list arrives as a
        // Serializable and is cast back without a type check.
        picTotalAddress = (ArrayList<Selectvideo.ListBean>) getIntent().getSerializableExtra("watchthevideoactivity_videos");
        picSubscript = getIntent().getIntExtra("video_subscript", -1);
        if (picTotalAddress != null && picTotalAddress.size() > 0) {
            uris = new String[picTotalAddress.size()];
            for (int i = 0; i < picTotalAddress.size(); i++) {
                // uris[i] and picTotalAddress.get(i) describe the same video; the pager, the
                // fragments and the caption all rely on this index match.
                uris[i] = picTotalAddress.get(i).getRoute();
            }
        }
    }

    /**
     * 初始化控件以及设置监听
     */
    private void assignViews() {
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
        // Sets the caption for the starting video; the page itself is selected again below, once
        // the adapter is attached.
        if (picSubscript != -1) {
            mViewPager.setCurrentItem(picSubscript);
            mTvContent.setText(picTotalAddress.get(picSubscript).getTitle());
        }

        for (int i = 0; i < uris.length; i++) {
            // Each fragment gets its video route and its preview image, one per list item, in list
            // order.
            mFragments.add(new VideoPlayFrament(uris[i], picTotalAddress.get(i).getImg()));
        }
        BusinessPagerAdapter businessPagerAdapter = new BusinessPagerAdapter(getSupportFragmentManager(), uris, mFragments);

        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(businessPagerAdapter);
        // With an index of 2, the pager opens on the third fragment, matching the third item
        // tapped in the list.
        if (picSubscript != -1) {
            mViewPager.setCurrentItem(picSubscript);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the caption in step with swiping by reading the title at the same index as
                // the page.
                mTvContent.setText(picTotalAddress.get(position).getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //适配屏幕的横竖版字体和布局
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 当前为竖屏， 在此处添加额外的处理代码
            // Portrait leaves full screen but keeps layout flags that let content sit behind the
            // status bar, and shows the title bar with its close button.
            WindowUtil.cancelFullScreen(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            mLlTitle.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 当前为横屏， 在此处添加额外的处理代码
            // Landscape hides the status bar and the title bar so the video gets the whole screen.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mLlTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            default:
                break;

        }
    }
}
