/*
 * Loads the user's subordinates for one tasting through TeamLeaderPresenter and shows them as a
 * checkable list. The choice is kept as a set of user ids, separate from the rows, so ticks
 * survive list refreshes and row recycling. Tapping a row toggles its id, and the confirm button
 * joins the ticked ids in list order and passes them on with the tasting id. Only
 * selectagencysubordinate does work here; the other contract callbacks are empty.
 */
package io.dcloud.UNI3203B04.view.activity.teamleader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import uni3203b04.dcloud.io.basis.utils.ToastUtils;

/**
 * Picks the staff who lead the tasting (extra taseingid) from the user's subordinates, then
 * opens SelectStrokeActivity with their user ids as "a,b,c" (extra selectedStaff).
 * HomeBaseActivity lists it in the app's AppManager (leadStaffManager is that same instance), so
 * the order screens can close it.
 */
public class SelectTeamLeaderActivity extends HomeBaseActivity implements TeamLeaderContract.View {

    /**
     * -1 when the extra is absent; it is sent both to the load request and on to
     * SelectStrokeActivity.
     */
    private int taseingid;
    private List<SelectagencysubordinateEntity.ListuserBean> staff = new ArrayList<>();
    /**
     * Holds ids, not positions, so a tick stays with its person if the list reloads in another
     * order. An id that is no longer in the list is simply left out when the string is built.
     */
    private Set<Integer> checked = new HashSet<>();
    private BaseQuickAdapter<SelectagencysubordinateEntity.ListuserBean, BaseViewHolder> adapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team_leader);
        taseingid = getIntent().getIntExtra("taseingid", -1);
        ((TextView) findViewById(R.id.tv_title)).setText("选择带队人员");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<SelectagencysubordinateEntity.ListuserBean, BaseViewHolder>(R.layout.item_select_staff, staff) {
            @Override
            protected void convert(BaseViewHolder helper, SelectagencysubordinateEntity.ListuserBean item) {
                // The checkbox is set from the set on every bind, so a recycled row never keeps an
                // old tick.
                helper.setText(R.id.tv_name, item.getName());
                // The checkbox gets no listener of its own; only the row click changes the set.
                CheckBox cbSelect = helper.getView(R.id.cb_select);
                cbSelect.setChecked(checked.contains(item.getUserid()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Integer userid = staff.get(position).getUserid();
                // remove returns false when the id was not ticked, so one call both unticks and
                // decides whether to add. With {7}, tapping 7 gives {} and tapping 9 gives {7, 9}.
                if (!checked.remove(userid)) {
                    checked.add(userid);
                }
                // The whole list is redrawn so the tapped row's checkbox picks up the new state.
                adapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(adapter);
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks staff, not the set, so the order follows the list rather than the taps.
                // With rows 3, 5, 8 and ticks {8, 3}, the result is "3,8".
                StringBuilder selectedStaff = new StringBuilder();
                for (SelectagencysubordinateEntity.ListuserBean user : staff) {
                    if (checked.contains(user.getUserid())) {
                        if (selectedStaff.length() > 0) {
                            selectedStaff.append(',');
                        }
                        selectedStaff.append(user.getUserid());
                    }
                }
                // Nothing ticked shows a toast and stays here.
                if (selectedStaff.length() == 0) {
                    ToastUtils.show("请选择带队人员");
                    return;
                }
                Intent intent = new Intent(SelectTeamLeaderActivity.this, SelectStrokeActivity.class);
                intent.putExtra("selectedStaff", selectedStaff.toString());
                intent.putExtra("taseingid", taseingid);
                startActivity(intent);
            }
        });
        // Requested once at creation; the answer arrives in selectagencysubordinate.
        new TeamLeaderPresenter(this, this).selectagencysubordinate(HomeRequestField.getUserId(this), taseingid);
    }

    @Override
    public void selectagencysubordinate(SelectagencysubordinateEntity entity) {
        // A null entity leaves the list empty and shows the empty view. The ticked set is not
        // cleared on reload.
        staff.clear();
        if (entity != null) {
            staff.addAll(entity.getListuser());
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(staff.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectleadstaff(List<SelectleadstaffEntity> selectleadstaffEntity) {
    }

    @Override
    public void selectregistredleadstaff(List<TeamLeaderAlreadyInfobean> infobeans) {
    }

    @Override
    public void saveorderleadstaff(Pay pay) {
    }

    @Override
    public void saveorderleadstaffzero(Pay pay) {
    }
}
