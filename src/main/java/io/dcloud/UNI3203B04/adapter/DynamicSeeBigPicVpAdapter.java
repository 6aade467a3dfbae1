/*
 * Pages a fixed list of pre-built PinchImageView instances in a ViewPager for full-size picture
 * viewing. Each page object is the view itself, so paging only attaches and detaches the same
 * views.
 */
package io.dcloud.UNI3203B04.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.UNI3203B04.view.customview.PinchImageView;

import java.util.ArrayList;

/**
 *
 *查看大图的viewPager适配器
 */
public class DynamicSeeBigPicVpAdapter extends PagerAdapter {
    private ArrayList<PinchImageView> mList;
    private Context mContext;

    public DynamicSeeBigPicVpAdapter(ArrayList<PinchImageView> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mList == null ? 0:mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem( @NonNull ViewGroup container, int position) {
        // The same view instance is reused for its position. A view can have only one parent, so
        // destroyItem must detach it before it is added again.
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view as the key, so identity comparison is enough.
        return view == object;
    }
}
