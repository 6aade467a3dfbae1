/*
 * Pages through a list of pictures full screen. The list comes from an extra; an inline
 * PagerAdapter builds one ImageView per page and loads it with Glide. A page listener keeps the
 * "n/total" label in step with the current page. The screen opens at the requested index, and
 * tapping any picture closes it.
 */
package io.dcloud.UNI3203B04.view.activity.img;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.ImageAppreciationBean;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图: the pictures of extra look_img_big_one, one page each, opened at img_big_pic_subscript,
 * with "n/total" above them; a tap on a picture closes the screen.
 */
public class LookBigPicActivity extends BaseActivity {
    private ArrayList<ImageAppreciationBean> images;
    private TextView tvIndex;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_big_pic);
        images = (ArrayList<ImageAppreciationBean>) getIntent().getSerializableExtra("look_img_big_one");
        // A missing extra becomes an empty list, so the adapter and the label still have a size to
        // read.
        if (images == null) {
            images = new ArrayList<>();
        }
        tvIndex = findViewById(R.id.tv_index);
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(LookBigPicActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // While loading, the placeholder is shown; a failed load shows the error icon.
                Glide.with(LookBigPicActivity.this).load(images.get(position).getIcoUri())
                        .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.load_error_icon))
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page must be added to the container here and removed in destroyItem, because
                // isViewFromObject matches pages by identity.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from 0 and the label from 1.
                tvIndex.setText((position + 1) + "/" + images.size());
            }
        });
        int start = getIntent().getIntExtra("img_big_pic_subscript", 0);
        vp.setCurrentItem(start);
        // Set by hand because the page listener need not fire for the first page; for example,
        // start 2 with 5 pictures reads "3/5".
        tvIndex.setText((start + 1) + "/" + images.size());
    }
}
