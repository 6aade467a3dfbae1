// Stand-in for GSYVideoPlayer's Exo2 engine (not served by any registry here): no video is decoded here.
package tv.danmaku.ijk.media.exo2;

/** The ExoPlayer engine choice; the stand-in player decodes nothing. */
public class Exo2PlayerManager {
}
