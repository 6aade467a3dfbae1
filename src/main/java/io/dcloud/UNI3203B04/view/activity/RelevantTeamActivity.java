/*
 * Lists the team behind one sign-up, identified by the keyId extra, and lets the user dial any
 * member. onCreate sets up the list and pull-to-refresh and requests the teams. Both the first
 * load and each refresh go to getRelevantTeams. Each answer arrives in showTeams, which swaps in a
 * fresh adapter, and stopRefresh ends the pull gesture.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.net.Uri;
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
import io.dcloud.UNI3203B04.adapter.RelevantTeanAdapter;
import io.dcloud.UNI3203B04.adapter.base.BaseAdapter;
import io.dcloud.UNI3203B04.bean.more.RelevantTeamBean;
import io.dcloud.UNI3203B04.iView.more.GetRelevantIView;
import io.dcloud.UNI3203B04.presenter.more.GetRelevantPresenter;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 相关团队 (from the customer detail, extras keyId, customerId, projectId): the team of the
 * sign-up keyId; a row's phone dials that person.
 */
public class RelevantTeamActivity extends BaseActivity implements GetRelevantIView, View.OnClickListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout rlRefresh;
    private GetRelevantPresenter presenter;
    /**
     * Read once in onCreate, -1 if absent, and reused for every refresh.
     */
    private int keyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relevant_team);
        findViewById(R.id.view_back_icon).setOnClickListener(this);
        ((TextView) findViewById(R.id.actionbar_title)).setText("相关团队");
        keyId = getIntent().getIntExtra("keyId", -1);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rlRefresh = findViewById(R.id.rlRefresh);
        presenter = new GetRelevantPresenter();
        presenter.attachView(this);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the same request; its answer replaces the whole list.
                presenter.getRelevantTeams(keyId);
            }
        });
        presenter.getRelevantTeams(keyId);
    }

    @Override
    public void showTeams(final List<RelevantTeamBean.RetvalueBean> list) {
        // A fresh adapter each time, so the list shown is always the latest answer.
        RelevantTeanAdapter adapter = new RelevantTeanAdapter(this, list);
        adapter.setOnChildClickListener(new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View view, int position) {
                // Only the phone area of a row acts; other child clicks are ignored.
                if (view.getId() == R.id.rlPhone) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves the call
                    // to the user.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getTel())));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void stopRefresh() {
        rlRefresh.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_back_icon) {
            finish();
        }
    }
}
