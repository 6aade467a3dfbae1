/*
 * Turns video entries into rows, each with a title and an embedded GSY video player whose
 * thumbnail Glide loads and whose source is the entry's route. Every bind builds a new thumbnail
 * view, runs setUp on the player again, hides the separate cover image and back button, and wires
 * the fullscreen button to an OrientationUtils cached on that player through a view tag, so
 * repeated binds of one player share an instance. Progress callbacks are only logged, and clicks
 * on video_item go through the base adapter. The context must be an Activity, because
 * orientationUtilsFor casts it.
 */
package io.dcloud.UNI3203B04.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zhq.view.RoundLayout;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.view.activity.video.MyStandardGSYVideoPlayer;

import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

public class VideoListAdapter extends BaseQuickAdapter<Selectvideo.ListBean, BaseViewHolder> {

    private Context context;
    private List<Selectvideo.ListBean> dataList;
    private int layout;

    public VideoListAdapter(Context context, List<Selectvideo.ListBean> dataList, int layout) {
        super(layout, dataList);
        this.context = context;
        this.dataList = dataList;
        this.layout = layout;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, Selectvideo.ListBean bean) {
        RoundLayout rl = (RoundLayout) holder.getView(R.id.root);
        rl.setRadius(15);
        MyStandardGSYVideoPlayer standardGSYVideoPlayer = (MyStandardGSYVideoPlayer) holder.getView(R.id.video);
        TextView  title=(TextView) holder.getView(R.id.tv_video_title);
        ImageView cover=(ImageView) holder.getView(R.id.iv_video);
        TextView tv_time=(TextView) holder.getView(R.id.tv_time);
        // A new thumbnail view is made on every bind and handed to the player below; the CENTER
        // scale type set later is the one that takes effect.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        title.setText(bean.getTitle());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.loading)
                .error(R.mipmap.loading);
        // The grey background fills whatever the centred image does not cover.
        imageView.setBackgroundColor(0xffeaeaea);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        Glide.with(context).asBitmap()
                .apply(requestOptions)
                .load(bean.getImg() + "?imageView2/2/h/800")
                .into(imageView);
        standardGSYVideoPlayer.setThumbImageView(imageView);
        // The row's separate cover image is hidden, leaving the player's own thumbnail as the only
        // picture.
        cover.setVisibility(View.GONE);
        // The route is the video URL; false turns off caching while playing and the title is left
        // empty.
        standardGSYVideoPlayer.setUp(bean.getRoute(), false, "");
        standardGSYVideoPlayer.setHideKey(false);
        // This is a static setting, so it changes the display type for every GSY player, not only
        // this row.
        GSYVideoType.setShowType(0);
        OrientationUtils orientationUtils = orientationUtilsFor(standardGSYVideoPlayer);
        standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each player keeps its own OrientationUtils, captured by this row's fullscreen
                // button.
                orientationUtils.resolveByClick();
            }
        });
        standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Turns off the player's touch gestures while it sits inside the list.
        standardGSYVideoPlayer.setIsTouchWiget(false);
        standardGSYVideoPlayer.setMyStandardGSYVideoPlayerI(new MyStandardGSYVideoPlayer.MyStandardGSYVideoPlayerI() {
            @Override
            public void getTotalTime(int time) {

            }

            @Override
            public void getProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
                // stringForTime turns the millisecond positions into readable time text before
                // logging.
                LoggerUtil.i("currentTime:" + CommonUtil.stringForTime(currentTime));
                LoggerUtil.i("totalTime:" + CommonUtil.stringForTime(totalTime));
            }
        });

        // Clicks on the video_item view are reported through the base adapter's child-click
        // listener.
        holder.addOnClickListener(R.id.video_item);
    }

    /**
     * Returns the OrientationUtils kept in the player's tag under R.id.video, creating and storing
     * one on first use, so a player bound twice yields the same instance. A context that is not an
     * Activity makes the cast throw ClassCastException.
     */
    private OrientationUtils orientationUtilsFor(MyStandardGSYVideoPlayer player) {
        OrientationUtils utils = (OrientationUtils) player.getTag(R.id.video);
        if (utils == null) {
            utils = new OrientationUtils((Activity) context, player);
            player.setTag(R.id.video, utils);
        }
        return utils;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a player holder is never recycled into another
        // row.
        return position;
    }
}
