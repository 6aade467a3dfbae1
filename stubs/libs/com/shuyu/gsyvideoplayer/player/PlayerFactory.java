// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/** Holds the player engine every player uses. */
public class PlayerFactory {
    private static Exo2PlayerManager playManager;

    public static void setPlayManager(Exo2PlayerManager manager) {
        playManager = manager;
    }
}
