/*
 * Lists projects from ProjectManagePresenter and lets each row switch its visibility through
 * ColonelSetVisibilityPresenter. The list loads once in onCreate and again on each
 * pull-to-refresh, and every result rebuilds the adapter. A toggle tags the row's TextView with
 * its RetvalueBean before the request is sent. showResult later reads that tag to update the bean
 * and the label.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.ProjectManageAdapter;
import io.dcloud.UNI3203B04.bean.ProjectManageListBean;
import io.dcloud.UNI3203B04.iView.more.OtherIView;
import io.dcloud.UNI3203B04.iView.more.ProjectManageIView;
import io.dcloud.UNI3203B04.presenter.more.ColonelSetVisibilityPresenter;
import io.dcloud.UNI3203B04.presenter.more.ProjectManagePresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class ProjectManageActivity extends BaseActivity implements View.OnClickListener, ProjectManageIView, OtherIView {

    private View view_back_icon;
    private TextView actionbarTitle;
    private SmartRefreshLayout rl_refresh;
    private RecyclerView recyclerView;

    private ProjectManagePresenter projectManagePresenter;
    private ProjectManageAdapter adapter;
    private ColonelSetVisibilityPresenter colonelSetVisibilityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage);
        view_back_icon = findViewById(R.id.view_back_icon);
        actionbarTitle = findViewById(R.id.actionbar_title);
        view_back_icon.setOnClickListener(this);
        actionbarTitle.setText("项目管理");

        rl_refresh = findViewById(R.id.rl_refresh);
        recyclerView = findViewById(R.id.recyclerView);

        projectManagePresenter = new ProjectManagePresenter();
        projectManagePresenter.attachView(this);
        projectManagePresenter.getProjectManageList();

        colonelSetVisibilityPresenter = new ColonelSetVisibilityPresenter();
        colonelSetVisibilityPresenter.attachView(this);

        initRefreshLoad();
    }

    private void initRefreshLoad() {
        rl_refresh.setOnRefreshListener(new OnRefreshListener() {//刷新的监听事件
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                projectManagePresenter.getProjectManageList();
            }

        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.view_back_icon) {
            finish();
        }
    }

    /**
     * Ends the pull-to-refresh animation when the presenter calls it after a load.
     */
    @Override
    public void stopRefresh() {
        rl_refresh.finishRefresh();
    }

    /**
     * Each list result, including every refresh, goes through setAdapter and replaces the whole
     * list.
     */
    @Override
    public void showProjectManageResult(ProjectManageListBean bean) {
        setAdapter(bean);
    }

    /**
     * The toggled row's label and status change only after the presenter reports back, so the row
     * shows its new state when it is bound again. Types other than 1 and 2 leave the text unchanged.
     */
    @Override
    public void showResult(TextView radioButton, int type) {
        ((ProjectManageListBean.RetvalueBean) radioButton.getTag()).setStatus(type);
        if (type == 1)//设置可见
        {
            radioButton.setText("可见");
        } else if (type == 2) {//设置不可见
            radioButton.setText("不可见");
        }
    }


    private void setAdapter(ProjectManageListBean bean) {
        // A new layout manager and adapter are built for every result, so the previous adapter and
        // its rows are discarded on each refresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ProjectManageActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ProjectManageAdapter(ProjectManageActivity.this, bean);
        recyclerView.setAdapter(adapter);

        adapter.setOnCheckedChangeListener(new ProjectManageAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckedChange(int visibility, TextView textView, int position, ProjectManageListBean bean) {
                // The tag has to be set before the request, because showResult receives only the
                // TextView and reads the row's bean back from this tag.
                textView.setTag(bean.getRetvalue().get(position));
                // Only visibility values 1 and 2 send a request; the same value is passed as both
                // the second and the fourth argument, together with the row's colonelid.
                if (visibility == 1) {//设置可见
                    colonelSetVisibilityPresenter.agentSetVisibility(textView, 1, bean.getRetvalue().get(position).getColonelid(), 1);
                } else if (visibility == 2) {//设置不可见
                    colonelSetVisibilityPresenter.agentSetVisibility(textView, 2, bean.getRetvalue().get(position).getColonelid(), 2);
                }
            }
        });
    }

}
