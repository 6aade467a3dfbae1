// Stand-in for the com.zhq utils library (not served by any registry here): only the members this app calls.
package com.zhq.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Re-encodes an image file in the chosen format, scaled down to the maximum height. */
public class CompressHelper {

    private final Context context;
    private final Bitmap.CompressFormat format;
    private final int maxHeight;

    private CompressHelper(Builder builder) {
        this.context = builder.context;
        this.format = builder.format;
        this.maxHeight = builder.maxHeight;
    }

    /** Writes the result under the cache folder with the source's name and returns it (the source on failure). */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        if (bitmap.getHeight() > maxHeight) {
            int width = Math.max(1, Math.round(bitmap.getWidth() * (maxHeight / (float) bitmap.getHeight())));
            bitmap = Bitmap.createScaledBitmap(bitmap, width, maxHeight, true);
        }
        File dir = new File(context.getCacheDir(), "compressed");
        dir.mkdirs();
        File out = new File(dir, file.getName());
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(format, 80, stream);
            stream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return out;
    }

    public static class Builder {
        private final Context context;
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int maxHeight = Integer.MAX_VALUE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat format) {
            this.format = format;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public CompressHelper build() {
            return new CompressHelper(this);
        }
    }
}
