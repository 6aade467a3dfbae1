// Stand-in for PictureSelector (not served by any registry here): only the members this app uses; it hands back what the system picker returns.
package com.luck.picture.lib.entity;

/** One picked file. */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
