// Stand-in for GSYVideoPlayer (not served by any registry here): only the members this app uses; no video is decoded or rendered.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A plain frame holding the thumbnail, the title, a start button, a back button and a fullscreen
 * button. Playing only marks the state; the start button toggles it.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final ImageView startButton;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    private String url;
    private boolean playing;
    private boolean pausedWhilePlaying;
    private VideoAllCallBack videoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    setPlaying(false);
                } else {
                    startPlayLogic();
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** Puts the given view in the thumbnail area, replacing the previous one. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        setPlaying(false);
        return true;
    }

    /** The stand-in has no key bar or touch gestures, so these two settings change nothing. */
    public void setHideKey(boolean hideKey) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** Marks the player as playing its url. */
    public void startPlayLogic() {
        setPlaying(true);
        GSYVideoManager.register(this);
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url);
        }
    }

    /** Pauses with the host page; onVideoResume plays again if this was playing. */
    public void onVideoPause() {
        pausedWhilePlaying = playing;
        setPlaying(false);
    }

    public void onVideoResume() {
        if (pausedWhilePlaying) {
            pausedWhilePlaying = false;
            setPlaying(true);
        }
    }

    /** Called by GSYVideoManager.releaseAllVideos. */
    public void release() {
        pausedWhilePlaying = false;
        setPlaying(false);
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
