/*
 * Lists training items page by page and opens each one either in the video player or as rich text
 * in the detail screen. The presenter answers through the contract callbacks get_train_label_list
 * and get_train_label; the list callback fills trainingBeans, which the adapter shares, and moves
 * page forward. Pull-to-refresh resets page to 1, load-more asks for the current page, and every
 * request sends the current ids and typs filters. The filter button first fetches the labels, then
 * opens ScreeningTrainingActivity for a result, whose reply replaces the filters and reloads from
 * page 1.
 */
package io.dcloud.UNI3203B04.view.activity.training;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.training.TrainingAdapter;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.bean.training.TrainingBean;
import io.dcloud.UNI3203B04.request.contract.TrainingContract;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.request.entity.Training;
import io.dcloud.UNI3203B04.request.entity.TrainingLabel;
import io.dcloud.UNI3203B04.request.presenter.TrainingPresenter;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicDetailsActivity;
import io.dcloud.UNI3203B04.view.activity.video.WatchTheVideoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class TrainingActivity extends HomeBaseActivity implements View.OnClickListener, TrainingContract.View {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private RecyclerView mRv;
    private List<TrainingBean> trainingBeans;
    private TrainingAdapter trainingAdapter;
    private SmartRefreshLayout rlRefresh;
    private RelativeLayout rlEmpty;
    /**
     * Next page to request: starts at 1, is reset to 1 by refresh and by a new filter, and grows
     * by one only after a page with items arrives.
     */
    private int page=1;
    /**
     * Used both as the request code for the filter screen and as the result code that screen sends
     * back from its done button.
     */
    public static final int TRAINING_SYNTONY=111;
    private ImageView mIv;
    private TextView mTv;
    private TrainingPresenter trainingPresenter;
    /**
     * Comma-joined filter strings from the filter screen; both are empty until a filter is chosen,
     * and both are sent with every list request.
     */
    private String ids="",typs="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        // getdata creates the presenter and the shared list first, since setListe hands the list
        // to the adapter and the listeners below call the presenter.
        getdata();
        assignTilieViews();
        assignViews();
        setListe();
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                trainingPresenter.get_train_label_list(ids, typs,page);
            }
        });
        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here: after pages 1 and 2 have brought items page is 3, so this asks
                // for page 3, and if that comes back empty page stays 3 and the next load-more
                // asks for it again.
                trainingPresenter.get_train_label_list(ids, typs,page);
            }
        });
        trainingPresenter.get_train_label_list(ids, typs,page);
    }

    private void assignTilieViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvRight.setVisibility(View.VISIBLE);
        mTvTitle.setText("培训");
        mTvRight.setText("筛选");
        rlRefresh=(SmartRefreshLayout) findViewById(R.id.rlRefresh);
        rlEmpty=(RelativeLayout) findViewById(R.id.rl_empty);
        mIv=(ImageView) findViewById(R.id.iv);
        mTv=(TextView) findViewById(R.id.tv);
        rlEmpty.setVisibility(View.GONE);
    }
    private void getdata() {
        trainingPresenter =new TrainingPresenter(this,this);
        trainingBeans=new ArrayList<>();
    }

    private void assignViews() {
        mRv = (RecyclerView) findViewById(R.id.rv);
    }

    private void setListe() {
        mRv.setLayoutManager(new LinearLayoutManager(TrainingActivity.this));
        trainingAdapter = new TrainingAdapter(TrainingActivity.this, trainingBeans, R.layout.item_training);
        mRv.setAdapter(trainingAdapter);
        trainingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap for which FastClickUtils.isFastClick returns true is ignored, so a quick
                // repeat does not open the screen twice.
                if (FastClickUtils.isFastClick()){
                    return;
                }
                switch (view.getId()) {
                    case R.id.root:
                        // Video items go to WatchTheVideoActivity as a one-entry list with
                        // video_subscript 0, built from the icon, the title and the content stored
                        // as rich text, which the log labels as the video address. Other items go
                        // to DynamicDetailsActivity with the rich text as the only non-null field
                        // of ProjectDynamicBean.
                        if (trainingBeans.get(position).isIsvideo()){
                            List<Selectvideo.ListBean> videos=new ArrayList<>();
                            videos.add(new Selectvideo.ListBean(
                                    trainingBeans.get(position).getIcoUri(),
                                    trainingBeans.get(position).getRichText(),
                                    0,"",-1, trainingBeans.get(position).getTitle()));
                            LoggerUtil.i("视频地址："+trainingBeans.get(position).getRichText());
                            Intent intent = new Intent(TrainingActivity.this, WatchTheVideoActivity.class);
                            intent.putExtra("watchthevideoactivity_videos", (Serializable) videos);
                            intent.putExtra("video_subscript", 0);
                            startActivity(intent);
                        }else {
                            ProjectDynamicBean projectDynamicBean = new ProjectDynamicBean(null,null,null,trainingBeans.get(position).getRichText());
                            LoggerUtil.i("富文本："+ trainingBeans.get(position).getRichText());
                            Intent intent = new Intent(TrainingActivity.this, DynamicDetailsActivity.class);
                            intent.putExtra("projectDynamicBean",projectDynamicBean);
                            intent.putExtra("page","培训");
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // A second click path from the adapter, with the same debounce and the same routing as the
        // child click on root.
        trainingAdapter.setOnItemClickListener1(new TrainingAdapter.OnItemClickListener1() {
            @Override
            public void success(int posotion) {
                if (FastClickUtils.isFastClick()){
                    return;
                }
                if (trainingBeans.get(posotion).isIsvideo()){
                    List<Selectvideo.ListBean> videos=new ArrayList<>();
                    videos.add(new Selectvideo.ListBean(
                            trainingBeans.get(posotion).getIcoUri(),
                            trainingBeans.get(posotion).getRichText(),
                            0,"",-1, trainingBeans.get(posotion).getTitle()));
                    LoggerUtil.i("视频地址："+trainingBeans.get(posotion).getRichText());
                    Intent intent = new Intent(TrainingActivity.this, WatchTheVideoActivity.class);
                    intent.putExtra("watchthevideoactivity_videos", (Serializable) videos);
                    intent.putExtra("video_subscript", 0);
                    startActivity(intent);
                }else {
                    ProjectDynamicBean projectDynamicBean = new ProjectDynamicBean(null,null,null,trainingBeans.get(posotion).getRichText());
                    LoggerUtil.i("富文本："+ trainingBeans.get(posotion).getRichText());
                    Intent intent = new Intent(TrainingActivity.this, DynamicDetailsActivity.class);
                    intent.putExtra("projectDynamicBean",projectDynamicBean);
                    intent.putExtra("page","培训");
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The labels arrive later in get_train_label, which opens the filter screen.
                trainingPresenter.get_train_label();
                break;
        }
    }
    @Override
    public void get_train_label_list(Training result) {
        // A non-null result must have a non-null list. On page 1 the old items are cleared, so a
        // refresh or a new filter replaces the list even with an empty answer; a later empty page
        // changes nothing, so a load-more past the end keeps the items already shown.
        if (result!=null&&page==1){
            trainingBeans.clear();
            trainingAdapter.notifyDataSetChanged();
        }
        // A null result or an empty list adds nothing and leaves page where it is.
        if (result!=null&&result.getList().size()>0){
            rlEmpty.setVisibility(View.GONE);
            for (Training.ListBean listBean : result.getList()) {
                // labels are the optional pname followed by the item's own labels
                trainingBeans.add(new TrainingBean(listBean.getId(),listBean.getCover(),listBean.getTitled(), listBean.getTitle(),
                        ((listBean.getPname().equals("")?"":listBean.getPname()+",")+listBean.getLabel()).split(","),
                        listBean.getType()==1?false:true,listBean.getContent()));
            }
            trainingAdapter.notifyDataSetChanged();
            if (result.getList().size()>0){
               page++;
            }
        }
        // The empty view appears only when no items are held at all; network state 0 shows the
        // load-failed image and text, any other state the no-content ones.
        if (trainingBeans.size()==0){
            rlEmpty.setVisibility(View.VISIBLE);
            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext())==0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else{
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }
        // Both are finished, so whichever of refresh or load-more started this request stops its
        // indicator.
        rlRefresh.finishLoadMore();
        rlRefresh.finishRefresh();
    }

    @Override
    public void get_train_label(List<TrainingLabel> result) {
        // With a null label list the filter screen is not opened.
        if (result!=null){
            Intent intent = new Intent(TrainingActivity.this, ScreeningTrainingActivity.class);
            // Passed as a Serializable ArrayList under the key that ScreeningTrainingActivity
            // reads back.
            intent.putExtra("trainingLabels",(ArrayList)result);
            startActivityForResult(intent, TRAINING_SYNTONY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // filter selection returned by ScreeningTrainingActivity
        if (resultCode==TRAINING_SYNTONY){
            try {
                // If data is null this throws before ids is set, the catch prints it, and the old
                // filters and page stay. Null extras are sent as empty strings in this request.
                ids=data.getStringExtra("ids");
                typs=data.getStringExtra("typs");
                // A new filter starts over from page 1, so get_train_label_list clears the old
                // items when the answer arrives.
                page=1;
                trainingPresenter.get_train_label_list(ids==null?"":ids, typs==null?"":typs,page);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
