/*
 * Banner image loader: hands each path to Glide as it is, showing a loading image until the
 * picture arrives, or an error image if loading fails.
 */
package io.dcloud.UNI3203B04.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

import io.dcloud.UNI3203B04.R;

/** Loads a banner image (its URL) with Glide. */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path)
                .apply(new RequestOptions().placeholder(R.mipmap.loading).error(R.mipmap.load_error_icon))
                .into(imageView);
    }
}
