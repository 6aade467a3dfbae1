package io.dcloud.UNI3203B04.view.activity.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player of the video list: the library's standard player plus a listener for the
 * total time and the playing progress (MyStandardGSYVideoPlayerI).
 */
public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    public interface MyStandardGSYVideoPlayerI {
        void getTotalTime(int time);

        void getProgressAndTime(int progress, int secProgress, int currentTime, int totalTime);
    }

    private MyStandardGSYVideoPlayerI mListener;

    public MyStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyStandardGSYVideoPlayerI(MyStandardGSYVideoPlayerI listener) {
        mListener = listener;
    }
}
