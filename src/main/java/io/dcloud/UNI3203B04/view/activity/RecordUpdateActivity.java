/*
 * Shows the visit-time change records for one keyId taken from the intent, and pull-to-refresh
 * reloads them. CustomerVisitTimePresenter answers through setVisitTimeList, which rebuilds the
 * list, and through stopRefish, which ends the refresh indicator.
 */
package io.dcloud.UNI3203B04.view.activity;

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
import io.dcloud.UNI3203B04.adapter.RecordUpdateAdapter;
import io.dcloud.UNI3203B04.bean.VisitTimeBean;
import io.dcloud.UNI3203B04.iView.CustomerVisitTimeIView;
import io.dcloud.UNI3203B04.presenter.CustomerVisitTimePresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

public class RecordUpdateActivity extends BaseActivity implements View.OnClickListener, CustomerVisitTimeIView {

    private TextView actionbarTitle;
    private View viewBack;
    private RecyclerView recyclerView;
    private RecordUpdateAdapter adapter;
    private CustomerVisitTimePresenter customerVisitTimePresenter;
    private int keyId;
    private SmartRefreshLayout rlRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_update);
        viewBack = findViewById(R.id.view_back_icon);
        viewBack.setOnClickListener(this);
        actionbarTitle = findViewById(R.id.actionbar_title);
        actionbarTitle.setText("修改记录");
        recyclerView = findViewById(R.id.recyclerView);
        rlRefresh = findViewById(R.id.rlRefresh);
        // Defaults to -1 when the extra is missing, and that value is still sent on the first load
        // and on every refresh.
        keyId = getIntent().getIntExtra("keyId", -1);
        customerVisitTimePresenter = new CustomerVisitTimePresenter();
        // Attaching comes before getVisitTimeData, so this activity is registered as the view when
        // the first request starts.
        customerVisitTimePresenter.attachView(this);
        customerVisitTimePresenter.getVisitTimeData(keyId);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull repeats the same keyId request, and the results replace the list through
                // setVisitTimeList.
                customerVisitTimePresenter.getVisitTimeData(keyId);
            }
        });
    }

    /**
     * Each call makes a new layout manager and adapter, so a refresh swaps in the new list whole
     * rather than merging it.
     */
    private void setAdapter(List<VisitTimeBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecordUpdateAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
        }
    }

    @Override
    public void stopRefish() {
        // Called by the presenter to end the indicator started by a pull.
        rlRefresh.finishRefresh();
    }

    @Override
    public void setVisitTimeList(List<VisitTimeBean> list) {
        setAdapter(list);
    }
}
