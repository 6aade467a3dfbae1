// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.utils;

/** The global scaling type of the video picture; the stand-in draws no picture, so it keeps none. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    public static void setShowType(int type) {
    }
}
