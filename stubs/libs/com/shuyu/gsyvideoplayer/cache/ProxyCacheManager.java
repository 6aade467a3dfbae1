// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.cache;

/** Caching through a local proxy; nothing is downloaded here. */
public class ProxyCacheManager {
}
