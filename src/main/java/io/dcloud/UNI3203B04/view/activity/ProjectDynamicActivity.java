/*
 * Shows a paged, pull-to-refresh list of project news items for the project id that
 * HomeRequestField reports, and opens a detail screen for a tapped item. Requests go through
 * ProjectDetailsPresenter, which answers by calling selecttrends here. That callback replaces or
 * appends rows in projectDynamicBeans, which is the list the adapter was built on, and then stops
 * both the refresh and load-more indicators. The page counter is shared by the first load, the
 * refresh listener and the load-more listener.
 */
package io.dcloud.UNI3203B04.view.activity;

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
import io.dcloud.UNI3203B04.adapter.ProjectDynamicListAdapter;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.entity.Selecttrends;
import io.dcloud.UNI3203B04.request.presenter.ProjectDetailsPresenter;
import io.dcloud.UNI3203B04.view.ProjectDetailsBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class ProjectDynamicActivity extends ProjectDetailsBase implements View.OnClickListener {
    private ImageView mIvBack;

    private TextView mTvTitle;

    private TextView mTvRight;

    private ImageView mIvRight;

    private RecyclerView mRvProjectDynamic;

    private ProjectDynamicListAdapter projectDynamicAdapter;

    /**
     * Created in getdata and handed to the adapter in setListe, so it is the adapter's backing
     * list; item clicks index into it by adapter position.
     */
    private List<ProjectDynamicBean> projectDynamicBeans;

    /**
     * Next page to request, starting at 1; only selecttrends moves it forward, and only when a
     * response carries rows.
     */
    private int page = 1;

    private SmartRefreshLayout rlRefresh;

    private RelativeLayout rlEmpty;

    private ImageView mIv;

    private TextView mTv;

    private ProjectDetailsPresenter projectDetailsPresenter;

    /**
     * The calls run in a fixed order: getdata must build the list before setListe gives it to the
     * adapter, and assignViews must find the RecyclerView before setListe sets its layout manager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dynamic);
        projectDetailsPresenter = new ProjectDetailsPresenter(this, this);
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
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response clear the old rows before adding the new ones.
                page = 1;
                projectDetailsPresenter.selecttrends(HomeRequestField.getProjectId(ProjectDynamicActivity.this), 2, page);
            }
        });
        rlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Load-more asks for the current page value without changing it, so after an empty
                // response the same page is asked for again.
                projectDetailsPresenter.selecttrends(HomeRequestField.getProjectId(ProjectDynamicActivity.this), 2, page);
            }
        });
        projectDetailsPresenter.selecttrends(HomeRequestField.getProjectId(this), 2, page);


    }


    //项目动态数据
    @Override
    public void selecttrends(Selecttrends selecttrends) {

        // A null response changes no rows but still reaches the empty check and the indicator
        // reset below.
        if (selecttrends != null) {
            rlEmpty.setVisibility(View.GONE);
            // Page 1 means a fresh load, so the rows are replaced; any later page is appended.
            if (page == 1) {
                projectDynamicBeans.clear();
            }
            for (Selecttrends.ListBean s : selecttrends.getList()) {
                projectDynamicBeans.add(new ProjectDynamicBean(s.getFthProjectTrends().getImg(), null, s.getFthProjectTrends().getTitle(), s.getFthProjectTrends().getContent()));
            }
            projectDynamicAdapter.notifyDataSetChanged();
            // Example: page 1 returns 10 rows, page becomes 2 and the next load-more asks for page
            // 2; if that returns 0 rows, page stays 2.
            if (selecttrends.getList().size() > 0) {
                page++;
            }
        }
        if (projectDynamicBeans.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            // With no rows to show, a network state of 0 picks the load-error image and text, and
            // any other state picks the no-data image and text.
            if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }
        // Both indicators are finished on every callback, since the same handler serves refresh
        // and load-more.
        rlRefresh.finishLoadMore();
        rlRefresh.finishRefresh();
    }


    private void getdata() {

        projectDynamicBeans = new ArrayList<>();
    }

    private void assignViews() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mIvRight = (ImageView) findViewById(R.id.iv_right);

        mTvTitle.setText("项目动态");

        mIvBack.setOnClickListener(this);

        mRvProjectDynamic = (RecyclerView) findViewById(R.id.rv_project_dynamic);


    }

    private void setListe() {
        mRvProjectDynamic.setLayoutManager(new LinearLayoutManager(this));
        projectDynamicAdapter = new ProjectDynamicListAdapter(this, projectDynamicBeans, R.layout.item_project_dynamic_list);

        mRvProjectDynamic.setAdapter(projectDynamicAdapter);

        projectDynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps inside the fast-click window are dropped, so one tap cannot open the detail
                // screen twice.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.root:
                        Intent intent = new Intent(ProjectDynamicActivity.this, DynamicDetailsActivity.class);
                        // The row's bean goes to DynamicDetailsActivity under the key
                        // projectDynamicBean.
                        intent.putExtra("projectDynamicBean", (Serializable) projectDynamicBeans.get(position));
                        startActivity(intent);
                        break;

                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();

                break;


        }
    }
}
