// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/** Where every player would take its engine from; the stand-in plays nothing, so it keeps none. */
public class PlayerFactory {
    public static void setPlayManager(Exo2PlayerManager manager) {
    }
}
