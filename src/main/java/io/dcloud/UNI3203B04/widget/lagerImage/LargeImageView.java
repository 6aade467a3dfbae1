/*
 * Decodes a picture that may be huge into one reduced bitmap. The factory supplies a region
 * decoder, and the sample size doubles until the longer side fits. The whole picture is then
 * decoded as a single region, after which the decoder is released.
 */
package io.dcloud.UNI3203B04.widget.lagerImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import io.dcloud.UNI3203B04.widget.lagerImage.factory.BitmapDecoderFactory;

/**
 * Shows a picture that may be too big to decode whole: a decoder's picture is read at the
 * smallest power-of-two reduction that fits MAX_SIDE pixels on its longer side.
 */
public class LargeImageView extends ImageView {

    /**
     * Longest side allowed after reduction, in pixels.
     */
    private static final int MAX_SIDE = 2048;

    public LargeImageView(Context context) {
        super(context);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setImage(BitmapDecoderFactory factory) {
        try {
            BitmapRegionDecoder decoder = factory.made();
            int w = decoder.getWidth();
            int h = decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Example: for 5000x3000 the longer side goes 5000, 2500, then 1250, so inSampleSize
            // ends at 4; integer division lets 4097 stop at 2, since 4097 / 2 is 2048.
            while (Math.max(w, h) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            setImageBitmap(decoder.decodeRegion(new Rect(0, 0, w, h), options));
            decoder.recycle();
        } catch (Exception e) {
            // A failed read or decode is only logged, and the view keeps whatever it showed
            // before.
            Log.e("LargeImageView", "cannot decode the picture", e);
        }
    }
}
