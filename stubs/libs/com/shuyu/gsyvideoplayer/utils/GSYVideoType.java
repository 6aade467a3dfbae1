// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.utils;

/** The global scaling type of the video picture. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        showType = type;
    }
}
