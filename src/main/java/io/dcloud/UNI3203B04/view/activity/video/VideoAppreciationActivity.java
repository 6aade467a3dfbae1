/*
 * Shows a paged, pull-to-refresh list of videos for the current project and opens the player on a
 * tapped item. onCreate wires the views and listeners, then asks ProjectDetailsPresenter for the
 * first page. The first request, refresh and load-more all send the project id and the current
 * page, and the overridden selectvideo callback handles each response. That callback merges items
 * into the one selectVidoes list the adapter also holds, advances page and toggles the empty-state
 * view. A tap on an item hands the whole list and its position to WatchTheVideoActivity.
 */
package io.dcloud.UNI3203B04.view.activity.video;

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
import io.dcloud.UNI3203B04.adapter.VideoListAdapter;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.entity.Selectvideo;
import io.dcloud.UNI3203B04.request.presenter.ProjectDetailsPresenter;
import io.dcloud.UNI3203B04.view.ProjectDetailsBase;

import java.util.ArrayList;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

//视频欣赏
public class VideoAppreciationActivity extends ProjectDetailsBase implements View.OnClickListener {

    /**
     * Next page to request, starting at 1; pull-to-refresh resets it to 1 and only selectvideo
     * advances it, when a response brings items.
     */
    private int page = 1;
    private ProjectDetailsPresenter projectDetailsPresenter;
    /**
     * The adapter holds this same list object, so it must exist before setListe runs and may only
     * be changed in place, followed by notifyDataSetChanged.
     */
    ArrayList<Selectvideo.ListBean> selectVidoes;

    private RecyclerView mRvSoldFamily;
    private VideoListAdapter selectVidoeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_appreciation);
        projectDetailsPresenter = new ProjectDetailsPresenter(VideoAppreciationActivity.this, this);
        // Order matters: the list must exist before setListe builds the adapter, and assignViews
        // must find the RecyclerView before setListe configures it.
        getdata();
        assignViews();
        setListe();

        rlRefresh = findViewById(R.id.rlRefresh);
        rlEmpty = findViewById(R.id.rl_empty);
        mIv = findViewById(R.id.iv);
        mTv = findViewById(R.id.tv);
        rlEmpty.setVisibility(View.GONE);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes selectvideo clear the old items instead of appending
                // to them.
                page = 1;
                projectDetailsPresenter.selectvideo(HomeRequestField.getProjectId(VideoAppreciationActivity.this), page);
            }
        });
        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current page without resetting it, so selectvideo appends the reply
                // to what is shown.
                projectDetailsPresenter.selectvideo(HomeRequestField.getProjectId(VideoAppreciationActivity.this), page);
            }
        });

        projectDetailsPresenter.selectvideo(HomeRequestField.getProjectId(this), page);
    }

    private void getdata() {
        selectVidoes = new ArrayList<>();
    }


    private SmartRefreshLayout rlRefresh;
    private ImageView mIv;
    private TextView mTv;
    private RelativeLayout rlEmpty;

    @Override
    public void selectvideo(Selectvideo selectVideoBean) {
        if (selectVideoBean != null) {
            rlEmpty.setVisibility(View.GONE);
            // A page-1 result replaces the list and later pages are appended. Example: refresh at
            // page 3 resets page to 1, the reply clears the old items, and ten new items move page
            // to 2; an empty reply leaves page unchanged, so the next load-more asks for the same
            // page again.
            if (page == 1) {
                selectVidoes.clear();
            }
            for (Selectvideo.ListBean bean : selectVideoBean.getList()) {
                selectVidoes.add(bean);
            }
            selectVidoeAdapter.notifyDataSetChanged();
            if (selectVideoBean.getList().size() > 0) {
                page++;
            }
        }
        // Also reached when the response is null, so a failed first load still shows the empty
        // view; a getNetworkState result of 0 picks the load-failure image and text, any other
        // result the no-data ones.
        if (selectVidoes.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }

        // Both spinners are stopped on every response, null included, whichever gesture started
        // the request.
        rlRefresh.finishLoadMore();
        rlRefresh.finishRefresh();
    }

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;

    /**
     * 初始化控件以及设置监听
     */
    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mTvTitle.setText("视频欣赏");
        mIvBack.setOnClickListener(this);
        mRvSoldFamily = (RecyclerView) findViewById(R.id.rv_sold_family);
    }

    /**
     * 初始化视频列表的adapter
     */
    private void setListe() {
        // 创建对应布局管理器
        mRvSoldFamily.setLayoutManager(new LinearLayoutManager(this));
        // 创建自定义适配器
        selectVidoeAdapter = new VideoListAdapter(this, selectVidoes, R.layout.item_video_appreciation);
        // 初始化适配器配置
        mRvSoldFamily.setAdapter(selectVidoeAdapter);
        // 对适配器设置item点击事件
        selectVidoeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //短时间内防止重复点击
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.video_item:
                        Intent intent = new Intent(VideoAppreciationActivity.this, WatchTheVideoActivity.class);
                        // WatchTheVideoActivity reads these two keys; the whole list goes across,
                        // not just the tapped item, so the player can page through every video
                        // starting at position.
                        intent.putExtra("watchthevideoactivity_videos", selectVidoes);
                        intent.putExtra("video_subscript", position);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
