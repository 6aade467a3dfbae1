/*
 * Lists teams one page at a time in a pull-to-refresh list, with a banner above it that shows the
 * number of new messages. initView binds the views, builds the list and refresh layout, asks the
 * sign-up presenter for page 1 and the message presenter for the count, then registers for
 * EventBus events; onDestroyView undoes the binding and the registration. Pull-down and pull-up
 * set isRefresh or isLoadMore and a page number. setTeams and setErr then read those flags to
 * decide whether to clear the list, which finish call to make and whether to roll the page back.
 * The banner count comes from the presenter, grows with incoming events and is cleared after the
 * message screen is opened.
 */
package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import io.dcloud.UNI3203B04.adapter.ActSignUpTeamListAdapter;
import io.dcloud.UNI3203B04.adapter.bean.ActMsgBean;
import io.dcloud.UNI3203B04.adapter.bean.ActTeamBean;
import io.dcloud.UNI3203B04.bean.event.EventbusMsg;
import io.dcloud.UNI3203B04.i_view.IActMsgView;
import io.dcloud.UNI3203B04.i_view.IActSignUpView;
import io.dcloud.UNI3203B04.presenter.ActMsgPresenter;
import io.dcloud.UNI3203B04.presenter.ActSignUpPresenter;
import io.dcloud.UNI3203B04.util.ActNetUtil;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.ActJoinTeamActivity;
import io.dcloud.UNI3203B04.view.activity.ActSignUpMsgActivity;
import io.dcloud.UNI3203B04.view.activity.GoByYourselfActivity;
import io.dcloud.UNI3203B04.view.event.MessageEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报名
 */
public class SignUpFragment extends BaseFragment implements IActSignUpView, IActMsgView {

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_go_yourself)
    TextView tvGoYourself;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_go_yourself)
    RelativeLayout rlGoYourself;
    @BindView(R.id.tv_join_team)
    TextView tvJoinTeam;
    @BindView(R.id.rcv_teams)
    RecyclerView rcvTeams;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.sfl_refresh)
    SmartRefreshLayout srlLayout;
    Unbinder unbinder;

    //其他界面传过来的参数
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";

    private List<ActTeamBean> mTeamList;
    private ActSignUpTeamListAdapter mRvAdapter;
    private ActSignUpPresenter mPresenter;
    /**
     * Last page requested, starting at 1. Load-more raises it before the request, and setErr
     * lowers it again when that load-more fails.
     */
    private int mCurPage = 1;
    /**
     * Count shown in the banner. setMsgNum replaces it, a type 6 MessageEvent adds one, and
     * onPause sets it to 0 after the banner has been tapped.
     */
    private int mMsgNum;
    private ActMsgPresenter mMsgPresenter;
    /**
     * Each flag is set just before a request and cleared by the reply, so setTeams and setErr know
     * which gesture to finish.
     */
    private boolean isLoadMore = false;
    private boolean isRefresh = false;

    /**
     * Needs at least two values: param[0] and param[1] are read directly and stored under param1
     * and param2.
     */
    public static SignUpFragment getInstance(@Nullable String... param) {
        SignUpFragment fragment = new SignUpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param[0]);
        bundle.putString(ARG_PARAM2, param[1]);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View root) {
        // Binding must come first because initRecycler and initRefreshLayout use bound views, and
        // initRecycler must run before setListener, which uses mRvAdapter.
        unbinder = ButterKnife.bind(this, root);
        initRecycler();
        initRefreshLayout();
        mPresenter = new ActSignUpPresenter(this);
        mPresenter.getProjectList(mCurPage);
        setListener();
        mMsgPresenter = new ActMsgPresenter(this);
        // The same type 2 is sent as the "type" extra when the banner opens the message screen.
        mMsgPresenter.getMsgNum(2);
        // Registered last and unregistered in onDestroyView, so events only arrive while the bound
        // views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can come before initView has run, so the null check skips the request until
        // the presenter exists.
        if (isVisibleToUser){//如果可见的话，就去刷新消息条数
            if (mMsgPresenter!=null){
                mMsgPresenter.getMsgNum(2);
            }
        }
    }

    private void initRefreshLayout() {
        srlLayout.getLayout().setRefreshHeader(new ClassicsHeader(getContext()));
        srlLayout.getLayout().setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void setListener() {
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ActJoinTeamActivity.class);
                intent.putExtra("team_id", mTeamList.get(position).getId());
                intent.putExtra("toSignUpAsOf", mTeamList.get(position).getType().equals("报名中"));//只有“报名中”的可以跳转到报名界面，其余的不行
                startActivity(intent);
            }
        });

        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              // A refresh goes back to page 1 and sets isRefresh so setTeams replaces the old
              // rows. When offline, the header is finished at once so it does not keep spinning.
              if (isNetOk()){
                  mCurPage = 1;
                  isRefresh = true;
                  mPresenter.getProjectList(mCurPage);
              }else {
                  refreshLayout.finishRefresh();
              }
            }
        });

        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
              if (isNetOk()){
                  // The page is raised before the request, and setErr lowers it again if the
                  // request fails.
                  mCurPage++;
                  isLoadMore = true;
                  mPresenter.getProjectList(mCurPage);
              }else {
                  refreshLayout.finishLoadMore();
              }
            }
        });
    }

    private void initRecycler() {
        mTeamList = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvTeams.setLayoutManager(llm);
        mRvAdapter = new ActSignUpTeamListAdapter(R.layout.act_item_sign_up_team, mTeamList);
        rcvTeams.setAdapter(mRvAdapter);

        ((DefaultItemAnimator) rcvTeams.getItemAnimator()).setSupportsChangeAnimations(false);//去除刷新默认动画
        // The empty view is chosen once, by connectivity at creation time, and is not switched
        // later.
        if (ActNetUtil.isConnected(getContext())) {
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvTeams);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvTeams);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_signup;
    }

    @Override
    public void onPause() {
        super.onPause();
        // goToSignUpMsg is set only by a banner tap. The pause that follows opening the message
        // screen zeroes the count and hides the banner until a new count arrives.
        if (goToSignUpMsg){
            goToSignUpMsg = false;
            mMsgNum = 0;
            rlMsg.setVisibility(View.GONE);
        }
    }

    private boolean goToSignUpMsg = false;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so EventBus is unregistered here too, which keeps
        // a late event from reaching rlMsg or tvMsg.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_msg, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_msg://点击消息提示，跳转到详情
                goToSignUpMsg = true;
                Intent msgIntent = new Intent(getContext(), ActSignUpMsgActivity.class);
                msgIntent.putExtra("type", 2);
                startActivity(msgIntent);
                break;
            case R.id.tv_more://点击“更多”，跳转到GoByYourselfActivity
                Intent intent = new Intent(getContext(), GoByYourselfActivity.class);
                startActivity(intent);
                break;
        }
    }

    //请求成功
    @Override
    public void setTeams(List<ActTeamBean> teams) {
        //如果是上拉加载
        if (isLoadMore) {
            if (teams != null && teams.size() > 0) {
                isLoadMore = false;
                srlLayout.finishLoadMore();
            } else if (teams != null && teams.size() == 0) {
                isLoadMore = false;
                srlLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (isRefresh) {
            isRefresh = false;
            mTeamList.clear();
            srlLayout.finishRefresh();
        }
        mTeamList.addAll(teams);
        mRvAdapter.notifyDataSetChanged();
    }

    //请求失败
    @Override
    public void setErr(String msg) {
        // A failed load-more moves the page back so the next pull-up asks for the same page again.
        // For example, when page 3 fails, mCurPage returns to 2 and the next pull-up requests 3. A
        // failed refresh keeps the old rows.
        ToastUtils.showToast(msg);
        if (isLoadMore) {
            isLoadMore = false;
            mCurPage--;
            srlLayout.finishLoadMore();
        }
        if (isRefresh) {
            isRefresh = false;
            srlLayout.finishRefresh();
        }
    }

    //得到的新消息条数
    @Override
    public void setMsgNum(int num) {
        mMsgNum = num;
        if (mMsgNum == 0) {
            rlMsg.setVisibility(View.GONE);
        } else {
            rlMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(mMsgNum + "条新消息　>");
        }
    }

    @Override
    public void setMsgList(List<ActMsgBean> msgList) {
    }

    /**
     * Shows the offline toast itself, so callers only need to stop their request or finish the
     * animation.
     */
    private boolean isNetOk() {
        if (!NetUtil.isConnected(getContext())) {//判断网络是否正常
            com.zhq.utils.app.ToastUtils.show(getResources().getString(R.string.app_dynamic_common_net_disconnect));
            return false;
        }
        return true;
    }

    /**
     * 收到系统消息只刷新消息条数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(MessageEvent event) {
        // Raises the local count without asking the server, so a count of 2 becomes 3 and the
        // banner is shown.
        if (event.getType() == 6) {
            mMsgNum++;
            rlMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(mMsgNum + "条新消息　>");
        }
    }

    /**
     * 收到更新团队的消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(EventbusMsg event) {
        // Reloads page 1 with isRefresh set so setTeams clears the list and finishes the refresh,
        // then fetches the count again. When offline, only the toast from isNetOk appears.
        if (event.getType() == 1) {
            if (isNetOk()){
                mCurPage = 1;
                isRefresh = true;
                mPresenter.getProjectList(mCurPage);

                if (mMsgPresenter!=null){
                    mMsgPresenter.getMsgNum(2);
                }
            }
        }
    }
}
