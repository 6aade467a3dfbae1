package io.dcloud.UNI3203B04.widget.lagerImage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/** Where LargeImageView reads a big picture from. */
public interface BitmapDecoderFactory {
    BitmapRegionDecoder made() throws IOException;
}
