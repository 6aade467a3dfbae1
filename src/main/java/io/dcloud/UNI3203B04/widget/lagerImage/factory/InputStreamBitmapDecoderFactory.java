/*
 * Wraps a stream so LargeImageView can make a region decoder from it.
 */
package io.dcloud.UNI3203B04.widget.lagerImage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;
import java.io.InputStream;

/** A big picture read from a stream (e.g. a downloaded file). */
public class InputStreamBitmapDecoderFactory implements BitmapDecoderFactory {
    private final InputStream inputStream;

    public InputStreamBitmapDecoderFactory(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public BitmapRegionDecoder made() throws IOException {
        // The stream is read through here and not reset, so one factory serves one made() call.
        return BitmapRegionDecoder.newInstance(inputStream, false);
    }
}
