/*
 * Lists projects page by page and returns the one the user picks to the caller as a result.
 * ProjectAllListPresenter loads the pages, and its showProjectList callback appends
 * ProjectInfoBean items to the list shared with SelectProjectAdapter. The page counter advances
 * only when a page comes back non-empty. Pull-to-refresh restarts at page 1, load-more requests
 * the current page, and stopRefresh ends both indicators. Tapping an item's root view sets result
 * code MakeAnAppointmentActivity.MarsProject with the chosen bean and finishes.
 */
package io.dcloud.UNI3203B04.view.activity.MakeAnAppointment;

import android.annotation.SuppressLint;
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
import io.dcloud.UNI3203B04.adapter.home.makeAnAppointment.SelectProjectAdapter;
import io.dcloud.UNI3203B04.bean.ColonelProjectbean;
import io.dcloud.UNI3203B04.bean.makeAnAppointment.ProjectInfoBean;
import io.dcloud.UNI3203B04.iView.ProjectAllListIView;
import io.dcloud.UNI3203B04.presenter.ProjectAllListPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

/**
 * 选择项目
 */
public class SelectProjectActivity extends BaseActivity implements View.OnClickListener, ProjectAllListIView {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;

    private RecyclerView mRv;
    private SelectProjectAdapter announcementAdapter;
    private List<ProjectInfoBean> projectInfoBeans;
    private SmartRefreshLayout rlRefresh;
    private RelativeLayout rlEmpty;
    private ImageView mIv;
    private TextView mTv;
    private ProjectAllListPresenter projectAllListPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_project);
        // The order matters here. projectInfoBeans must exist before setListe builds the adapter
        // around that same list instance, which showProjectList later changes in place.
        getdata();
        assignViews();
        setListe();

        // The empty-state views are bound before the presenter is attached and the first load is
        // issued, because showProjectList writes to rlEmpty, mIv and mTv.
        rlRefresh = (SmartRefreshLayout) findViewById(R.id.rlRefresh);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        mIv = (ImageView) findViewById(R.id.iv);
        mTv = (TextView) findViewById(R.id.tv);
        rlEmpty.setVisibility(View.GONE);
        projectAllListPresenter = new ProjectAllListPresenter();
        projectAllListPresenter.attachView(this);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, and showProjectList clears the list when that page
                // arrives.
                page = 1;
                projectAllListPresenter.getProjectListSingUp(true, page);
            }
        });
        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page already points at the next page to fetch, because showProjectList advanced
                // it after the last non-empty page.
                projectAllListPresenter.getProjectListSingUp(false, page);
            }
        });
        projectAllListPresenter.getProjectListSingUp(true, page);

    }

    private void getdata() {

        projectInfoBeans = new ArrayList<>();

    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvTitle.setText("选择项目");

        mRv = (RecyclerView) findViewById(R.id.rv);

    }

    private void setListe() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        announcementAdapter = new SelectProjectAdapter(this, projectInfoBeans, R.layout.item_tasting);
        mRv.setAdapter(announcementAdapter);
        announcementAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtils reports as too fast are ignored.
                if (!FastClickUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.root:
                            Intent intent = new Intent(SelectProjectActivity.this, MakeAnAppointmentActivity.class);
                            // The chosen bean is sent as a Serializable extra under the key
                            // "projectInfoBeans".
                            intent.putExtra("projectInfoBeans", (Serializable) projectInfoBeans.get(position));
                            setResult(MakeAnAppointmentActivity.MarsProject, intent);
                            finish();
                            break;
                    }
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
        }
    }

    /**
     * This is the next page to request, starting at 1. Refresh resets it and showProjectList
     * advances it.
     */
    private int page = 1;

    @Override
    public void showProjectList(ColonelProjectbean.RetvalueBean retvalueBean) {
        // A null result keeps the existing items and skips the paging update, but still falls
        // through to the empty check below.
        if (retvalueBean != null) {
            rlEmpty.setVisibility(View.GONE);
            // Page 1 replaces the list and later pages append. For example, page 1 returns 10
            // items, so the list holds 10 and page becomes 2. A load-more for page 2 that returns
            // 0 items adds nothing and leaves page at 2.
            if (page == 1) {
                projectInfoBeans.clear();
            }
            for (ColonelProjectbean.RetvalueBean.ListBean item : retvalueBean.getList()) {
                projectInfoBeans.add(new ProjectInfoBean(item.getName(), item.getId()));
            }
            announcementAdapter.notifyDataSetChanged();
            if (retvalueBean.getList().size() > 0) {
                page++;
            }
        }
        // The empty state appears only when the whole list is empty. A network state of 0 shows
        // the load-error image and text; any other state shows the no-data image and text.
        if (projectInfoBeans.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }
    }


    @Override
    public void stopRefresh() {
        // The null guard covers a call that arrives before onCreate has bound the layout.
        if (rlRefresh != null) {
            rlRefresh.finishRefresh();
            rlRefresh.finishLoadMore();
        }
    }

    @Override
    public void notifyAdapter() {
        // Redraws the list from the current items without changing them.
        announcementAdapter.notifyDataSetChanged();
    }
}
