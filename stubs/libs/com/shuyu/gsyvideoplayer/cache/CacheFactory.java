// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.cache;

/** Where every player would take its cache manager from; the stand-in plays nothing, so it keeps none. */
public class CacheFactory {
    public static void setCacheManager(ProxyCacheManager manager) {
    }
}
