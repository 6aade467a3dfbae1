/*
 * Loads and shows the current user's team: a leader header with avatar, name and phone, plus a
 * list built by StaffTeamAdapter. StaffTeamPresenter does the fetching, and this activity attaches
 * itself as the MyTeamIView, so the presenter calls back showTeam with the data and stopRefresh to
 * end a pull. A fetch starts every time the screen resumes and again on each pull-to-refresh, and
 * the list is rebuilt from each response.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.StaffTeamAdapter;
import io.dcloud.UNI3203B04.bean.MyTeamBean;
import io.dcloud.UNI3203B04.iView.me.MyTeamIView;
import io.dcloud.UNI3203B04.presenter.me.StaffTeamPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

public class StaffTeamActivity extends BaseActivity implements View.OnClickListener,MyTeamIView {

    private View viewBack;
    private TextView actionbarTitle;
    private RecyclerView recyclerView;
    private SmartRefreshLayout rlRefresh;
    private ScrollView scrollView;
    private ImageView ivImage;
    private TextView tvColonelName;
    private TextView tvColonelPhone;
    private StaffTeamPresenter staffTeamPresenter;
    private StaffTeamAdapter adapter;
    private RelativeLayout rlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_team);
        initViews();
        // The presenter is created here, before onResume, which is the first place a fetch is
        // requested; the refresh listener also relies on it being set.
        staffTeamPresenter = new StaffTeamPresenter();
        staffTeamPresenter.attachView(this);
    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        actionbarTitle.setText("我的团队");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rlRefresh = (SmartRefreshLayout) findViewById(R.id.rlRefresh);

        ivImage = (ImageView) findViewById(R.id.ivImage);
        tvColonelName = (TextView) findViewById(R.id.tvColonelName);
        tvColonelPhone = (TextView) findViewById(R.id.tvColonelPhone);
        rlNoData = (RelativeLayout) findViewById(R.id.rlNoData);
        scrollView = (ScrollView) findViewById(R.id.scrollView);

        initRefreshLoad();
    }

    private void initRefreshLoad() {
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull triggers a fresh fetch; the pull indicator is closed only in stopRefresh.
                staffTeamPresenter.getStaffTeam();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_back_icon:
                finish();
                break;
        }
    }

    @Override
    public void showTeam(final MyTeamBean.RetvalueBean retvalue) {
        // A null result swaps the content for the no-data panel; otherwise the content is shown
        // and the panel hidden, so after a response only one of the two is visible.
        if (retvalue == null){
            rlNoData.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            Glide.with(this).load(retvalue.getPimg()).apply(RequestOptions.circleCropTransform()).into(ivImage);
            tvColonelName.setText(retvalue.getPname());
            tvColonelPhone.setText(retvalue.getPtel());

            // A new layout manager and adapter are set on every response, so each refresh replaces
            // the whole list instead of updating it in place.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            adapter = new StaffTeamAdapter(this,retvalue);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void stopRefresh() {
        rlRefresh.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the team whenever the user returns to this
        // screen, including when it is first shown.
        staffTeamPresenter.getStaffTeam();
    }
}
