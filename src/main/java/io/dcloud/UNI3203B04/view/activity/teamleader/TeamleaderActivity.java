/*
 * Shows the leaders already registered for one tasting and lets the user add more while sign-up is
 * open. They are fetched through TeamLeaderPresenter on every onResume and delivered to
 * selectregistredleadstaff, which replaces the list and toggles the empty view. The "添加" action
 * opens SelectTeamLeaderActivity for the same tasting. The presenter is created in onCreate, which
 * always runs before the first onResume. The other contract callbacks are empty here.
 */
package io.dcloud.UNI3203B04.view.activity.teamleader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.bean.teamleader.TeamLeaderAlreadyInfobean;
import io.dcloud.UNI3203B04.i_view.TeamLeaderContract;
import io.dcloud.UNI3203B04.presenter.TeamLeaderPresenter;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.util.parse_util.SelectagencysubordinateEntity;
import io.dcloud.UNI3203B04.util.parse_util.SelectleadstaffEntity;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 带队人员 of one tasting (extra taseingid): the leaders already registered for it, and, while it
 * is still open for sign-up (extra toSignUpAsOf), the way to register more (SelectTeamLeaderActivity).
 * HomeBaseActivity lists it in the app's AppManager (leadStaffManager is that same instance), so
 * the order screens can close it.
 */
public class TeamleaderActivity extends HomeBaseActivity implements TeamLeaderContract.View {

    /**
     * -1 when the extra is absent; used for the list request and passed to the selection screen.
     */
    private int taseingid;
    /**
     * Shared by reference with the adapter and refilled in place, so notifyDataSetChanged shows
     * each new load.
     */
    private List<TeamLeaderAlreadyInfobean> leaders = new ArrayList<>();
    private BaseQuickAdapter<TeamLeaderAlreadyInfobean, BaseViewHolder> adapter;
    private TextView tvEmpty;
    private TeamLeaderPresenter teamLeaderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamleader);
        taseingid = getIntent().getIntExtra("taseingid", -1);
        ((TextView) findViewById(R.id.tv_title)).setText("带队人员");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("添加");
        // The extra defaults to false, so the action stays hidden when the launcher does not pass
        // it.
        tvRight.setVisibility(getIntent().getBooleanExtra("toSignUpAsOf", false) ? View.VISIBLE : View.GONE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamleaderActivity.this, SelectTeamLeaderActivity.class);
                intent.putExtra("taseingid", taseingid);
                startActivity(intent);
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<TeamLeaderAlreadyInfobean, BaseViewHolder>(R.layout.item_team_leader, leaders) {
            @Override
            protected void convert(BaseViewHolder helper, TeamLeaderAlreadyInfobean item) {
                // Each row shows only name and phone; rows have no click handling.
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_phone, item.getTel());
            }
        };
        rv.setAdapter(adapter);
        // Kept as a field because onResume reuses it for every reload instead of building a new
        // presenter.
        teamLeaderPresenter = new TeamLeaderPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so leaders registered by a finished order show up.
        teamLeaderPresenter.selectregistredleadstaff(HomeRequestField.getUserId(this), taseingid);
    }

    @Override
    public void selectregistredleadstaff(List<TeamLeaderAlreadyInfobean> infobeans) {
        // Each result replaces the list, so repeated resumes never duplicate leaders. A null
        // result leaves it empty and shows tvEmpty.
        leaders.clear();
        if (infobeans != null) {
            leaders.addAll(infobeans);
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(leaders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectleadstaff(List<SelectleadstaffEntity> selectleadstaffEntity) {
    }

    @Override
    public void saveorderleadstaff(Pay pay) {
    }

    @Override
    public void saveorderleadstaffzero(Pay pay) {
    }

    @Override
    public void selectagencysubordinate(SelectagencysubordinateEntity selectleadstaffEntity) {
    }
}
