/*
 * Shows the paged list of closed-deal customers with pull-to-refresh and load-more, plus a banner
 * with the unread-message count. initView builds the RecyclerView over mBeanList, creates the deal
 * and message presenters, requests page 1 and the count, then wires listeners and registers on
 * EventBus. The presenters answer through setDealList, setErr and setMsgNum. The isRefresh and
 * isLoadMore flags record which gesture started a request, so the callback knows whether to clear
 * rows, which indicator to close, or whether to roll the page back. The banner count is
 * overwritten by each server count and raised locally by MessageEvents.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhq.utils.app.NetUtil;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ActDealDoneRvAdapter;
import io.dcloud.UNI3203B04.adapter.bean.ActDealBean;
import io.dcloud.UNI3203B04.adapter.bean.ActDealDoneDetailBean;
import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;
import io.dcloud.UNI3203B04.i_view.IActDealDoneView;
import io.dcloud.UNI3203B04.i_view.IActMsgView;
import io.dcloud.UNI3203B04.presenter.ActDealDonePresenter;
import io.dcloud.UNI3203B04.presenter.ActMsgPresenter;
import io.dcloud.UNI3203B04.util.ActNetUtil;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.ActDealDoneDetailActivity;
import io.dcloud.UNI3203B04.view.activity.ActDealDoneMsgActivity;
import io.dcloud.UNI3203B04.view.event.MessageEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 成交客户首页填充的Fragment
 */
public class DealDoneFragment extends BaseFragment implements IActDealDoneView,IActMsgView {


    Unbinder unbinder;
    @BindView(R.id.sfl_refresh)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rcv_deals)
    RecyclerView rcvDeals;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    /**
     * Page number sent to the presenter: it starts at 1, is reset to 1 on refresh, is advanced on
     * load-more, and is stepped back by setErr when a load-more fails.
     */
    private int mCurPage = 1;
    /**
     * The adapter receives this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ActDealBean> mBeanList;
    private ActDealDoneRvAdapter mRvAdapter;
    private ActDealDonePresenter mPresenter;
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";
    /**
     * Set once the message banner is tapped, after which onPause hides the banner.
     */
    private boolean goToDealDone = false;

    /**
     * Puts the first two varargs under ARG_PARAM1 and ARG_PARAM2 in the arguments bundle; callers
     * must pass at least two values or the indexing throws.
     */
    public static DealDoneFragment getInstance(@Nullable String... args) {
        DealDoneFragment fragment = new DealDoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, args[0]);
        bundle.putString(ARG_PARAM2, args[1]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_deal_done;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    private ActMsgPresenter mMsgPresenter;
    /**
     * Count shown in the banner, overwritten by setMsgNum and incremented by showMessage.
     */
    private int mMsgNum;

    @Override
    protected void initView(View view) {
        // Must run before setListener, which attaches a click listener to the mRvAdapter created
        // here.
        initRecyView();
        mPresenter = new ActDealDonePresenter(this);
        mPresenter.getDealDoneList(mCurPage);
        mMsgPresenter = new ActMsgPresenter(this);
        // The unread count is requested alongside the first page, and its answer arrives in
        // setMsgNum.
        mMsgPresenter.getMsgNum(1);
        setListener();
        // Paired with unregister in onDestroyView, so events reach showMessage only while the view
        // exists.
        EventBus.getDefault().register(this);
        initRefreshLayout();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-fetches the count each time the fragment becomes visible; the null check skips calls
        // that arrive before initView has created the presenter.
        if (isVisibleToUser && mMsgPresenter != null) {
            mMsgPresenter.getMsgNum(1);
        }
    }

    /**
     * Marks the pending request's origin; setDealList and setErr read these flags and clear them.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    private void initRefreshLayout() {
        srlLayout.getLayout().setRefreshHeader(new ClassicsHeader(getContext()));
        srlLayout.getLayout().setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When offline, a tap only shows a toast; otherwise the tapped row's id is passed
                // to the detail screen under the extra "id".
                if (isNetOk())
                {
                    Intent intent = new Intent(getContext(), ActDealDoneDetailActivity.class);
                    intent.putExtra("id", mBeanList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isNetOk())
                {
                    // Refresh restarts from page 1, and isRefresh makes setDealList clear the old
                    // rows and close the header; the banner count is refreshed too.
                    mCurPage = 1;
                    isRefresh = true;
                    mPresenter.getDealDoneList(mCurPage);
                    if (mMsgPresenter != null) {
                        mMsgPresenter.getMsgNum(1);
                    }
                }
                else
                {
                    // No request is sent without network, so the header is closed here, or it
                    // would keep spinning.
                    refreshLayout.finishRefresh();
                }
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isNetOk())
                {
                    // The page advances before the request; a failure makes setErr subtract it
                    // again, e.g. 3 becomes 4 and then goes back to 3.
                    mCurPage += 1;
                    isLoadMore = true;
                    mPresenter.getDealDoneList(mCurPage);
                }
                else
                {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initRecyView() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvDeals.setLayoutManager(manager);
        mRvAdapter = new ActDealDoneRvAdapter(R.layout.act_item_deal_done, mBeanList);
        rcvDeals.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvDeals.getItemAnimator()).setSupportsChangeAnimations(false);
        // The empty-state layout is chosen once, at creation: a no-data view when connected,
        // otherwise a no-network view plus a toast.
        if (ActNetUtil.isConnected(getContext()))
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvDeals);
        else
        {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout,rcvDeals);
        }
    }


    @OnClick(R.id.rl_msg)
    public void onViewClicked() {
        // Recorded so onPause hides the banner while the message screen, opened with type 1, is in
        // front.
        goToDealDone = true;
        Intent intent = new Intent(getContext(), ActDealDoneMsgActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void setErr(String err) {
        ToastUtils.showToast(err);
        // Shows the error and closes whichever indicator is pending; a failed load-more also rolls
        // mCurPage back, so the next attempt asks for the same page.
        if (isRefresh) {
            isRefresh = false;
            srlLayout.finishRefresh();
        }
        if (isLoadMore) {
            isLoadMore = false;
            mCurPage -= 1;
            srlLayout.finishLoadMore();
        }
    }

    @Override
    public void setDealList(List<ActDealBean> list) {

        // During load-more an empty page means the end, so the footer closes in its no-more-data
        // state; a non-empty page just closes the footer.
        if (isLoadMore) {
            if (list != null && list.size() > 0) {
                isLoadMore = false;
                srlLayout.finishLoadMore();
            } else if (list != null && list.size() == 0) {
                isLoadMore = false;
                srlLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Rows are cleared only once the new page has arrived, so the old list stays on screen
        // while the request runs.
        if (isRefresh) {
            isRefresh = false;
            mBeanList.clear();
            srlLayout.finishRefresh();
        }
        // Appends in every case: this extends the list on first load and load-more, and refills
        // the cleared list after a refresh.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();

    }

    @Override
    public void setDetail(ActDealDoneDetailBean bean) {

    }

    @Override
    public void setMsgNum(int num) {
        mMsgNum = num;
        if (num == 0) {
            rlMsg.setVisibility(View.GONE);
        } else {
            rlMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(num + "条新消息　>");
        }
    }

    @Override
    public void setMsgList(List<ActMsgBean> bean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (goToDealDone) {
            rlMsg.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(MessageEvent event) {
        Log.d("zero", "DealDoneFragment showMessage: event.getType()=" + event.getType());
        // Runs on the main thread for every MessageEvent, but only type 7 raises the local count
        // by one and shows the banner, e.g. 2 becomes 3 without asking the server.
        if (event.getType() == 7) {
            mMsgNum++;
            rlMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(mMsgNum + "条新消息　>");
        }
    }

    public static int REQUEST_CODE = 200;
    public static int RESULT_CODE = 201;

    /**
     * Shows a toast when NetUtil reports no connection; callers send no request when this returns
     * false.
     */
    private boolean isNetOk() {
        if (!NetUtil.isConnected(getContext())) {
            com.zhq.utils.app.ToastUtils.show(getResources().getString(R.string.app_dynamic_common_net_disconnect));
            return false;
        }
        return true;
    }
}
