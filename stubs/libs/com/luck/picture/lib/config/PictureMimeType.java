// Stand-in for PictureSelector (not served by any registry here): only the members this app uses; it hands back what the system picker returns.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
