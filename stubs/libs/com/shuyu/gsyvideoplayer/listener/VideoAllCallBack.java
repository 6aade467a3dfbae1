// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.listener;

/** Told when a player starts. */
public interface VideoAllCallBack {
    void onStartPrepared(String url);
}
