// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.cache;

/** Holds the cache manager every player uses. */
public class CacheFactory {
    private static ProxyCacheManager cacheManager;

    public static void setCacheManager(ProxyCacheManager manager) {
        cacheManager = manager;
    }
}
