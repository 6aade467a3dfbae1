/*
 * Loads a picture into a Bitmap on a new thread for each call, because submit().get() blocks until
 * Glide finishes; both callback methods run on that worker thread, not on the main one.
 */
package io.dcloud.UNI3203B04.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.iView.IDyBigPicCallback;

/** Fetches a picture by its address as a Bitmap, off the main thread. */
public class GlideUtil {

    public static void getBitmap(final String url, final IDyBigPicCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses the application context, so the load does not depend on any screen; any
                    // failure, an interrupted wait included, goes to errorMsg with the exception
                    // message, which can be null.
                    Bitmap bmp = Glide.with(MyApplication.getInstance()).asBitmap().load(url).submit().get();
                    callback.getBitmap(bmp);
                } catch (Exception e) {
                    callback.errorMsg(e.getMessage());
                }
            }
        }).start();
    }
}
