/*
 * Lists the user's team and reloads it on pull-to-refresh. MyTeamPresenter fetches the data and
 * calls back into this activity: showTeam builds the list, and stopRefresh ends the refresh
 * gesture. Tapping a member opens MyStaffCustomerActivity for that member.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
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
import io.dcloud.UNI3203B04.adapter.MyCustomerTeamAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.iView.me.MyTeamIView;
import io.dcloud.UNI3203B04.presenter.me.MyTeamPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class MyCustomerTeamActivity extends BaseActivity implements View.OnClickListener,MyTeamIView {
    private View viewBack;
    private TextView actionbarTitle;
    private SmartRefreshLayout rlRefresh;
    private RecyclerView recyclerView;
    private MyTeamPresenter myTeamPresenter;
    private MyCustomerTeamAdapter myCustomerTeamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_customer_team);
        initViews();
        myTeamPresenter = new MyTeamPresenter();
        // The view is attached before the first request so the presenter's callbacks reach this
        // activity.
        myTeamPresenter.attachView(this);
        myTeamPresenter.getMyTeamlist();
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        actionbarTitle.setText("我的团队");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        rlRefresh = (SmartRefreshLayout) findViewById(R.id.rlRefresh);
        initRefreshLoad();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back_icon://返回
                finish();
                break;
        }
    }


    private void initRefreshLoad() {
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh repeats the same request. Its result comes back through
                // showTeam, and stopRefresh is the presenter's signal to end the spinner.
                myTeamPresenter.getMyTeamlist();
            }
        });
    }

    @Override
    public void showTeam(final MyTeamBean.RetvalueBean retvalueBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        myCustomerTeamAdapter = new MyCustomerTeamAdapter(this, retvalueBean);
        recyclerView.setAdapter(myCustomerTeamAdapter);
        // The listener captures the retvalueBean from this load, so a tap at position reads the
        // team entry at the same index of the data being shown.
        myCustomerTeamAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyCustomerTeamActivity.this, MyStaffCustomerActivity.class);
                intent.putExtra("name", retvalueBean.getTeam().get(position).getName());
                intent.putExtra("id", retvalueBean.getTeam().get(position).getId());
                // Passes the name and id of the tapped member, plus the fixed flag "1".
                intent.putExtra("flag", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void stopRefresh() {
        rlRefresh.finishRefresh();
    }
}
