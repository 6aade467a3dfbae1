/*
 * Shows a paged list of announcements with pull-to-refresh and load-more, and opens a detail
 * screen when a row is tapped. onCreate builds the RecyclerView over homeAnnouncementBeans and
 * asks the presenter for the first page. Results return through getnotice, which replaces the rows
 * on page 1, appends them on later pages, advances page and shows an empty or error view when no
 * rows are held. A tap stores the row index in position and requests that announcement's details.
 * getidnotice reads the index back, changes that row's flag and starts
 * AnnouncementDetailsActivity.
 */
package io.dcloud.UNI3203B04.view.activity.announcement;

import android.content.Intent;
import android.os.Bundle;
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
import io.dcloud.UNI3203B04.adapter.announcement.AnnouncementAdapter;
import io.dcloud.UNI3203B04.bean.announcement.HomeAnnouncementBean;
import io.dcloud.UNI3203B04.request.contract.AnnouncementContract;
import io.dcloud.UNI3203B04.request.entity.AnnouncementDetails;
import io.dcloud.UNI3203B04.request.entity.Anouncment;
import io.dcloud.UNI3203B04.request.presenter.AnnouncementPresenter;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class AnnouncementListActivity extends HomeBaseActivity implements View.OnClickListener, AnnouncementContract.View {

    /**
     * Stays -1 until a row is tapped; getidnotice depends on setPosition having run before the
     * details response arrives.
     */
    int position = -1;
    private AnnouncementPresenter writeMessagePresenter;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private SmartRefreshLayout rlRefresh;
    private RecyclerView mRv;
    private RelativeLayout rlEmpty;
    private ImageView mIv;
    private TextView mTv;
    private List<HomeAnnouncementBean> homeAnnouncementBeans;
    private AnnouncementAdapter announcementAdapter;
    /**
     * Next page to request; it goes back to 1 on refresh and rises only after a non-empty page
     * arrives, so load-more after an empty response asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_list);
        // Must run before setListe, because the adapter is handed this list instance and later
        // edits to it are redrawn through notifyDataSetChanged.
        getdata();
        assignTilieViews();
        assignViews();
        setListe();

        writeMessagePresenter = new AnnouncementPresenter(this, this);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getnotice clear the old rows when this response returns.
                page = 1;
                writeMessagePresenter.getnotice(page);
            }
        });
        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The current page is requested unchanged; getnotice advances page only once data
                // has arrived.
                writeMessagePresenter.getnotice(page);
            }
        });
        writeMessagePresenter.getnotice(page);
    }

    //标题栏布局
    private void assignTilieViews() {
        mIvBack =  findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle =  findViewById(R.id.tv_title);
        mTvRight =  findViewById(R.id.tv_right);
        mTvTitle.setText("公告");
        rlRefresh = findViewById(R.id.rlRefresh);
        rlEmpty = findViewById(R.id.rl_empty);
        mIv = findViewById(R.id.iv);
        mTv = findViewById(R.id.tv);
        rlEmpty.setVisibility(View.GONE);
    }
    private void getdata(){
        homeAnnouncementBeans = new ArrayList<>();
    }
    private void assignViews() {
        mRv = findViewById(R.id.rv);
    }
    private void setListe(){
        mRv.setLayoutManager(new LinearLayoutManager(this));
        announcementAdapter = new AnnouncementAdapter(this, homeAnnouncementBeans, R.layout.item_announcement);
        mRv.setAdapter(announcementAdapter);
        announcementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeated taps are ignored, so duplicate detail requests are not sent for
                // one row.
                if (!FastClickUtils.isFastClick()) {
                    if (view.getId() == R.id.root){
                        // Saved so the asynchronous getidnotice callback knows which row was
                        // tapped.
                        setPosition(position);
                        writeMessagePresenter.getidnotice(homeAnnouncementBeans.get(position).getId());
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    //公告列表
    @Override
    public void getnotice(Anouncment anouncment) {
        if (anouncment != null) {
            if (anouncment.getList().size() > 0){
                rlEmpty.setVisibility(View.GONE);
                // Page 1 means the first load or a refresh, so old rows are dropped; any later
                // page is appended.
                if (page == 1){
                    homeAnnouncementBeans.clear();
                }
                for (int i=0;i<anouncment.getList().size();i++) {
                    Anouncment.ListBean bean = anouncment.getList().get(i);
                    // The last argument is true only when onread is 0, for example onread 0 gives
                    // true and onread 1 gives false.
                    homeAnnouncementBeans.add(new HomeAnnouncementBean(bean.getId(), bean.getOnread() + "", bean.getTitle(), bean.getAddtime(), bean.getOnread() == 0));
                }
                announcementAdapter.notifyDataSetChanged();
                if (anouncment.getList().size() > 0) {
                    // After the first page arrives, page becomes 2, so the next load-more requests
                    // page 2.
                    page++;
                }
            }
        }
        // Also reached for a null or empty response; an empty load-more page leaves existing rows
        // visible and the empty view hidden.
        if (homeAnnouncementBeans.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            // A network state of 0 selects the load-failure image and text; any other state
            // selects the no-content image and text.
            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }

        // Both calls run on every path, so whichever spinner is active stops, even when nothing
        // was loaded.
        rlRefresh.finishLoadMore();
        rlRefresh.finishRefresh();
    }

    //公告详情
    @Override
    public void getidnotice(AnnouncementDetails announcementDetails) {
        if (announcementDetails != null) {
            // Uses the index saved at tap time, so it refers to whatever row sits at that index
            // when the response arrives.
            HomeAnnouncementBean bean = homeAnnouncementBeans.get(getPosition());
            bean.setIsshow(false);
            // The same object is written back, and notifyDataSetChanged redraws the row with its
            // changed flag.
            homeAnnouncementBeans.set(getPosition(),bean);
            announcementAdapter.notifyDataSetChanged();
            Intent intent = new Intent(this, AnnouncementDetailsActivity.class);
            // The detail screen receives both the id and the fetched details object as extras.
            intent.putExtra("id",bean.getId());
            intent.putExtra("announcementDetails",announcementDetails);
            startActivity(intent);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
