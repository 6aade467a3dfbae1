/*
 * Shows meeting log entries page by page in a vertical list, with pull-to-refresh and load-more.
 * onCreate requests page 1. A refresh resets mCurPage to 1 and sets isRefresh, while a load-more
 * advances mCurPage and sets isLoadMore. The presenter answers through setList or setError, which
 * read those flags to decide whether to clear the list, which indicator to stop, and whether to
 * roll the page back. Tapping a row opens the H5 detail page with the current uid appended to its
 * link.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zero.lv.feinuo_intro_meet.adapter.IntroPublishMeetLogRvAdapter;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetLogBean;
import com.zero.lv.feinuo_intro_meet.i_view.IPublishLogView;
import com.zero.lv.feinuo_intro_meet.presenter.IntroPublishLogPresenter;
import com.zero.lv.feinuo_intro_meet.utils.ActNetUtil;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;
import com.zero.lv.feinuo_intro_meet.view.h5.H5MeetDetailActivity;

import io.dcloud.UNI3203B04.R;

import java.util.ArrayList;
import java.util.List;

public class IntroPublishMeetingLogActivity extends BaseActivity implements IPublishLogView {

    private Unbinder bind;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.rcv_logs)
    RecyclerView rcvLogs;

    @BindView(R.id.sfl_refresh)
    SmartRefreshLayout sflRefresh;

    private ArrayList<IntroMeetLogBean> mBeanList;
    private IntroPublishMeetLogRvAdapter mRvAdapter;
    /**
     * 1-based page index; it is advanced before a load-more request and stepped back if that
     * request fails.
     */
    private int mCurPage = 1;
    private IntroPublishLogPresenter mPresenter;
    /**
     * Together with isLoadMore, marks which gesture started the pending request so the callbacks
     * know which indicator to finish.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_publish_meet_log);
        bind = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.i_publish_logs));
        initRecy();
        mPresenter = new IntroPublishLogPresenter(this);
        // The first load sets neither flag, so setList just appends the page and stops no
        // indicator.
        mPresenter.getLogs(mCurPage);
        initRefreshLayout();
        setListener();
    }

    private void initRefreshLayout() {
        // Header and footer give the layout its pull-down and pull-up indicators.
        sflRefresh.getLayout().setRefreshHeader(new ClassicsHeader(getContext()));
        sflRefresh.getLayout().setRefreshFooter(new ClassicsFooter(getContext()));
    }

    /**
     * 初始化Recy
     */
    private void initRecy() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvLogs.setLayoutManager(manager);
        mRvAdapter = new IntroPublishMeetLogRvAdapter(R.layout.i_item_publish_meet_log, mBeanList);
        rcvLogs.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvLogs.getItemAnimator()).setSupportsChangeAnimations(false);
        if (ActNetUtil.isConnected(getContext())) {
            mRvAdapter.setEmptyView(R.layout.i_common_no_data_layout, rcvLogs);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.i_common_no_net_layout, rcvLogs);
        }

    }

    private void setListener() {
        sflRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, the indicator is stopped at once and the page and flags are left
                // untouched.
                if (isNetOk()) {
                    mCurPage = 1;
                    isRefresh = true;
                    mPresenter.getLogs(mCurPage);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        sflRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isNetOk()) {
                    // Advanced before the request; e.g. from page 2 this asks for page 3, and
                    // setError puts it back to 2 on failure.
                    mCurPage = mCurPage + 1;
                    isLoadMore = true;
                    mPresenter.getLogs(mCurPage);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The uid comes from the CommonUtil singleton and is added with "&"; e.g. a link
                // ending in "?id=5" and uid 42 gives "?id=5&uid=42".
                int mUid = CommonUtil.getInstance().getmUid();
                Intent intent = new Intent(IntroPublishMeetingLogActivity.this, H5MeetDetailActivity.class);
                String url = mBeanList.get(position).getLink() + "&uid=" + mUid;
                intent.putExtra("flag", "IntroPublishMeetingLogActivity");
                intent.putExtra("url", url);
                intent.putExtra("title", mBeanList.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields.
        if (bind != null) {
            bind.unbind();
        }

    }

    @Override
    public void setList(List<IntroMeetLogBean> list) {
        // After a load-more, a non-empty page ends the footer normally, while an empty page ends
        // it with the no-more-data state, which stops further load-more.
        if (isLoadMore) {
            if (list != null && list.size() > 0) {
                isLoadMore = false;
                sflRefresh.finishLoadMore();
            } else if (list != null && list.size() == 0) {
                isLoadMore = false;
                sflRefresh.finishLoadMoreWithNoMoreData();
            }
        }

        // The old contents are cleared only on refresh, so page 1 replaces them instead of being
        // appended after them.
        if (isRefresh) {
            isRefresh = false;
            mBeanList.clear();
            sflRefresh.finishRefresh();
        }
        // Every successful result is appended; only the refresh branch above empties the list
        // first.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        ToastUtils.showToast(msg);
        // Each pending flag is cleared and its indicator stopped, so a failure never leaves the
        // spinner running.
        if (isRefresh) {
            isRefresh = false;
            sflRefresh.finishRefresh();
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Stepping back means the next load-more asks again for the page that just failed.
            mCurPage = mCurPage - 1;
            sflRefresh.finishLoadMore();
        }
    }

    /**
     * 判断网络状态是否正常
     *
     * @return true 正常, false 不正常
     */
    private boolean isNetOk() {
        // Shows the disconnected toast itself, so callers only need to stop their indicator.
        if (!ActNetUtil.isConnected(getContext())) {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            return false;
        }
        return true;
    }

}
