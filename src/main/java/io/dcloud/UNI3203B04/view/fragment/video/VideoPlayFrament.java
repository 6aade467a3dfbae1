/*
 * Embeds a GSY video player that starts playback once the fragment becomes visible to the user.
 * setUserVisibleHint can run before onCreateView. If the player does not exist yet, it records the
 * request in isplay, and init starts playback at the end of setup. onPause and onResume forward to
 * the player. onDestroy releases every video held by GSYVideoManager and also releases the
 * orientation listener.
 */
package io.dcloud.UNI3203B04.view.fragment.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.dcloud.UNI3203B04.R;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Plays one video with a thumbnail. The constructor keeps uri and pic in the arguments bundle, so a
 * fragment the system builds again plays the same video.
 */
@SuppressLint("ValidFragment")
public class VideoPlayFrament extends Fragment {

    private View view;
    private StandardGSYVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;
    private String uri;
    private String pic;
    /**
     * true means no start is pending. false means the fragment became visible before videoPlayer
     * existed, so init must start playback. Leaving visibility resets it to true.
     */
    private boolean isplay = true;


    public VideoPlayFrament() {
    }

    @SuppressLint("ValidFragment")
    public VideoPlayFrament(String uri,String pic) {
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        bundle.putString("pic", pic);
        setArguments(bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: if the fragment becomes visible before its view exists, videoPlayer is null,
        // isplay becomes false, and init calls startPlayLogic later. If it becomes visible after
        // the view exists, playback starts at once.
        if (isVisibleToUser) {
            if (videoPlayer != null) {
                videoPlayer.startPlayLogic();
            } else {
                isplay = false;
            }
        } else {
            isplay = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.frament_video_play_gp, null);
        // Reading these requires an arguments bundle, which the two-argument constructor supplies.
        uri = getArguments().getString("uri");
        pic = getArguments().getString("pic");
        init();
        return view;
    }

    private void init() {
        videoPlayer = (StandardGSYVideoPlayer) view.findViewById(R.id.video_player);
        // The thumbnail view is created in code and handed to the player. Glide loads pic into it,
        // with the launcher icon as both placeholder and error image.
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType( ImageView.ScaleType.CENTER_CROP);
        String source1 = uri;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        Glide.with(this).asBitmap().apply(options).load(pic).into(imageView);
        videoPlayer.setThumbImageView(imageView);
        // Uses setUp(url, cacheWithPlay, title) with caching on and an empty title.
        videoPlayer.setUp(source1, true, "");
        videoPlayer.setHideKey(false);

        //EXO模式
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        // The player manager, cache manager and show type are set through static calls, not on
        // this player instance.
        PlayerFactory.setPlayManager(new Exo2PlayerManager());
        CacheFactory.setCacheManager(new ProxyCacheManager());

        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // resolveByClick rotates the screen orientation instead of entering the
                        // player's own fullscreen mode.
                        orientationUtils.resolveByClick();
                    }
                });
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setIsTouchWiget(false);
        // This starts the playback that was requested before the player existed.
        if(!isplay){
            videoPlayer.startPlayLogic();
        }
    }

    //onPause() 在onCreateView调用过后执行
    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }
    //onResume() 在onCreateView调用过后执行
    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is a static call and releases every video GSYVideoManager holds, not
        // only this one.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    //横竖屏切换
    public void onBackPressed() {
        // When getScreenType() returns 0, this simulates a tap on the fullscreen button, which
        // runs resolveByClick, and returns early. Otherwise it clears the player callbacks.
        if (orientationUtils.getScreenType() == 0) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //移除播放的所有的回调
        videoPlayer.setVideoAllCallBack(null);
    }
}
