/*
 * Shows the follow-up records of one customer on one project, with pull-to-refresh and a button
 * that adds a record. The customer and project ids come from the launching intent and are reused
 * for every load: the first one in onCreate, each refresh, and each return from AddRecordActivity
 * with result code 1000. FollowUpListPresenter reports back through getFollowUpList, which
 * rebuilds the list, and through stopRefresh, which ends the refresh indicator.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.FollowUpAdapter;
import io.dcloud.UNI3203B04.bean.FollowUpListBean;
import io.dcloud.UNI3203B04.iView.FollowUpListIView;
import io.dcloud.UNI3203B04.presenter.FollowUpListPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

public class ProjectFollowActivity extends BaseActivity implements View.OnClickListener, FollowUpListIView {

    private View viewBack;
    private RecyclerView recyclerView;
    private SmartRefreshLayout rlRefresh;
    private FollowUpListPresenter followUpListPresenter;
    private FollowUpAdapter followUpAdapter;
    /**
     * Both default to -1 when the launching intent lacks the extra, and that -1 is sent to the
     * presenter as it is.
     */
    private int customerId, projectId;
    private View viewAdd;//新增跟进

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_follow);
        initViews();
        customerId = getIntent().getIntExtra("customerId", -1);
        projectId = getIntent().getIntExtra("projectId", -1);
        followUpListPresenter = new FollowUpListPresenter();
        // Attaching comes before getFollowUpList, so this activity is registered as the view when
        // the first request starts.
        followUpListPresenter.attachView(this);
        followUpListPresenter.getFollowUpList(customerId, projectId);
        initListeners();
    }

    private void initViews() {
        viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);
        viewAdd = findViewById(R.id.viewAdd);
        rlRefresh = findViewById(R.id.rlRefresh);
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void initListeners() {
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                followUpListPresenter.getFollowUpList(customerId, projectId);
            }
        });
        viewAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent add = new Intent(ProjectFollowActivity.this, AddRecordActivity.class);
                add.putExtra("customerId", customerId);
                add.putExtra("projectId", projectId);
                // Request code 100 ties the result back to this launch in onActivityResult.
                startActivityForResult(add, 100);
            }
        });
    }

    /**
     * Each call builds a fresh layout manager and adapter, so the new list replaces the old one
     * whole instead of being merged.
     */
    private void setAdapter(List<FollowUpListBean.RetvalueBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        followUpAdapter = new FollowUpAdapter(this, list);
        recyclerView.setAdapter(followUpAdapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewBack:
                finish();
                break;
        }
    }

    @Override
    public void getFollowUpList(List<FollowUpListBean.RetvalueBean> list) {
        setAdapter(list);
    }

    @Override
    public void stopRefresh() {
        // Called by the presenter to end the indicator started by a pull in initListeners.
        rlRefresh.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Only result code 1000 reloads the list; any other result, such as backing out,
                // leaves it as it is.
                if (resultCode == 1000) {
                    followUpListPresenter.getFollowUpList(customerId, projectId);
                }
                break;
        }
    }
}
