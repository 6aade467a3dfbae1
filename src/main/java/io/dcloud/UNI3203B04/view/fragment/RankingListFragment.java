/*
 * Lists one period of the sales ranking. The period string is kept in the fragment's arguments,
 * read back before the view is built, and sent to the presenter on start and on every pull to
 * refresh. Each answer replaces the list's adapter with a new one over the returned rows, and
 * stopRefresh ends the pull animation.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.RankingListAdapter;
import io.dcloud.UNI3203B04.bean.RankingListBean;
import io.dcloud.UNI3203B04.iView.me.RankingListIView;
import io.dcloud.UNI3203B04.presenter.me.RankingListPresenter;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.List;

/**
 * One page of the sales ranking: status "1" this week, "2" this month, "3" this year.
 */
public class RankingListFragment extends BaseFragment implements RankingListIView {

    /**
     * Must be "1", "2" or "3". It is passed to the presenter as it is.
     */
    private String status;
    private RecyclerView recyclerView;
    private SmartRefreshLayout rlRefresh;
    private RankingListPresenter rankingListPresenter;

    /**
     * An empty constructor lets the system re-create the fragment, which then finds its status in
     * the saved arguments.
     */
    public RankingListFragment() {
    }

    /**
     * Stores the status in the arguments rather than in a field, so it survives the fragment being
     * re-created.
     */
    public RankingListFragment(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        setArguments(bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // A fragment built without the status argument reads null here.
        status = getArguments().getString("status");
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        rlRefresh = view.findViewById(R.id.rlRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rankingListPresenter = new RankingListPresenter();
        rankingListPresenter.attachView(this);
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                rankingListPresenter.getRankingList(status);
            }
        });
        // Loads the first time without waiting for a pull.
        rankingListPresenter.getRankingList(status);
    }

    @Override
    public void rankingList(List<RankingListBean.RetvalueBean> data) {
        // Skips the reply if the fragment is no longer attached, because the answer is
        // asynchronous.
        if (!isAttachedContext()) return;
        // A new adapter is set on each load, which replaces the old rows as a whole.
        recyclerView.setAdapter(new RankingListAdapter(getActivity(), data));
    }

    @Override
    public void stopRefresh() {
        rlRefresh.finishRefresh();
    }
}
