/*
 * Shows the first-run guide as a pager of full-screen images. The adapter builds one image page
 * per entry in pages. A page listener reveals the start button only on the last page, and that
 * button opens the login screen and closes the guide.
 */
package io.dcloud.UNI3203B04.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

/** First-run guide: three pages; the last one's button opens the login screen. */
public class GuideActivity extends HomeBaseActivity {
    /**
     * The page count and order come from this array; the last index decides when the start button
     * shows.
     */
    private final int[] pages = {R.mipmap.background_one, R.mipmap.background_two, R.mipmap.background_three};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        final View start = findViewById(R.id.tv_start);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(GuideActivity.this);
                // CENTER_CROP fills the page, cropping the image edges rather than leaving bars.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(pages[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button; swiping back hides it again,
                // and before any swipe it keeps the layout's visibility.
                start.setVisibility(position == pages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                // Finishing removes the guide from the back stack, so Back from login does not
                // return here.
                finish();
            }
        });
    }
}
