/*
 * Shows a paged list of meetings with pull-to-refresh and load-more, sharing to WeChat, a web
 * detail page, and, for user type 1, a publish-log entry and removal by long press. initView reads
 * the user settings, builds the list and adapter, asks the presenter for page 1 and wires the
 * listeners, then registers with EventBus. The presenter answers through setList, setError and
 * setSuccess. The isRefresh and isLoadMore flags record which gesture started the pending request,
 * so each callback knows whether to clear the list, step mCurPage back, or finish the right
 * indicator. An Integer 200 posted on EventBus starts the same reload as a pull-down refresh.
 */
package com.zero.lv.feinuo_intro_meet.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prisanor.FeiNuoAgent.i_view.IMeetingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zero.lv.feinuo_intro_meet.adapter.IntroMeetingRvAdapter;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroMeetBean;
import com.zero.lv.feinuo_intro_meet.presenter.IntroMeetingPresenter;
import com.zero.lv.feinuo_intro_meet.utils.ActNetUtil;
import com.zero.lv.feinuo_intro_meet.utils.CommonUtil;
import com.zero.lv.feinuo_intro_meet.utils.EasyPopUtil;
import com.zero.lv.feinuo_intro_meet.utils.ShareWxUtil;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseFragment;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroAppointCustomerActivity;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroPublishMeetingLogActivity;
import com.zero.lv.feinuo_intro_meet.view.h5.H5MeetDetailActivity;
import com.zyyoona7.popup.EasyPopup;

import io.dcloud.UNI3203B04.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 分享会
 */

public class IntroMeetingFragment extends BaseFragment implements IMeetingView{

    /**
     * Bundle keys written by getInstance; no code here reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rcv_meet)
    RecyclerView rcvMeet;
    @BindView(R.id.sfl_refresh)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.btn_appoint)
    Button btnAppoint;
    Unbinder unbinder;

    private IntroMeetingPresenter mPresenter;
    private IntroMeetingRvAdapter mRvAdapter;
    private ArrayList<IntroMeetBean> mBeanList;
    /**
     * 1-based page number sent to the presenter; reset to 1 on refresh, incremented on load-more,
     * and decremented again if that load fails.
     */
    private int mCurPage = 1;
    private int mUserType;
    private int mUid;
    private String mWxAppId;
    private EasyPopup mEasyPop;
    /**
     * Adapter position of the item whose long press opened the delete popup; setSuccess removes
     * this index, so it must still point at the same item when the presenter answers.
     */
    private int mDelPosition;
    /**
     * Set just before a refresh request and cleared by setList or setError, so only the response
     * to that request clears the list.
     */
    private boolean isRefresh;
    private boolean isLoadMore;

    public IntroMeetingFragment() {

    }

    /**
     * Needs at least two strings, because args[0] and args[1] are read unconditionally; fewer
     * throws ArrayIndexOutOfBoundsException.
     */
    public  static IntroMeetingFragment getInstance(String... args){
        IntroMeetingFragment fragment = new IntroMeetingFragment();
        Bundle args1 = new Bundle();
        args1.putString(ARG_PARAM1, args[0]);
        args1.putString(ARG_PARAM2, args[1]);
        fragment.setArguments(args1);
        return fragment;
    }
    /**
     * 布局文件Id
     *
     * @return
     */
    @Override
    public int getContentViewId() {
        return com.zero.lv.feinuo_intro_meet.R.layout.i_frag_intro_meet;
    }

    /**
     * 所有界面控件初始化
     *
     * @param view
     */
    @Override
    protected void initView(View view) {

        // The user values must be read before initTitle and setListener, since both branch on
        // mUserType.
        mUid = CommonUtil.getInstance().getmUid();
        mUserType = CommonUtil.getInstance().getmUserType();
        mWxAppId = CommonUtil.getInstance().getmWxAppid();
        initTitle();
        initRecyView();

        // The presenter is created after initRecyView because setList writes into mBeanList and
        // mRvAdapter built there. The first request sets neither flag, so its result is simply
        // appended to the empty list.
        mPresenter = new IntroMeetingPresenter(this);
        mPresenter.getMeetings(mCurPage);
        initRefreshLayout();
        // setListener must run after initTitle, because it attaches the publish click only when
        // initTitle made tvRight visible.
        setListener();
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    private void initTitle() {
        tvTitle.setText(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.i_intro_meeting));
        // Type 1 sees the publish-log entry in the title bar and type 2 has it hidden; any other
        // value leaves tvRight as the layout declares it.
        if(mUserType == 1){
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.i_publish_logs));
            tvRight.setTextColor(Color.parseColor("#6d6d6d"));
        }else if(mUserType == 2){
            tvRight.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        if(tvRight.getVisibility() == View.VISIBLE){
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), IntroPublishMeetingLogActivity.class);
                    startActivity(intent);
                }
            });
        }
        mRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view clicks inside a row open the share popup for that row's bean.
                showSharePop(view, mBeanList.get(position));
            }
        });
        mRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail URL is the item's share link with the current uid appended; for
                // example, a link ending "?id=5" with uid 42 becomes "?id=5&uid=42".
                String shareUrl = mBeanList.get(position).getShareLink()+"&uid="+mUid;
                Intent intent = new Intent(getContext(), H5MeetDetailActivity.class);
                intent.putExtra("flag","IntroMeetingFragment");
                intent.putExtra("url",shareUrl);
                intent.putExtra("title",mBeanList.get(position).getMeetName());
                startActivity(intent);
            }
        });
        mRvAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only type 1 may remove items; returning false for other types leaves the long
                // press unhandled.
                if(mUserType == 1){
                    mDelPosition = position;
                    showDelPop(view, mBeanList.get(position).getmId());
                    return true;
                }
                return false;
            }
        });
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a network the indicator is stopped at once so the header does not keep
                // spinning; the page number and flags stay as they were.
                boolean isOk = isNetOk();
                if (isOk){
                    mCurPage = 1;
                    isRefresh = true;
                    mPresenter.getMeetings(mCurPage);
                }else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                boolean isOk = isNetOk();
                if (isOk){
                    // The page is advanced before the request, and setError steps it back on
                    // failure; a failed load of page 2 returns mCurPage to 1.
                    mCurPage++;
                    isLoadMore = true;
                    mPresenter.getMeetings(mCurPage);
                }else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void setShareClick(IntroMeetBean bean) {
        // findViewById searches the current mEasyPop, so these listeners must be set after getPop
        // has inflated the new popup.
        mEasyPop.findViewById(com.zero.lv.feinuo_intro_meet.R.id.ll_wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享至微信
                shareToWx(1,bean);
                mEasyPop.dismiss();
            }
        });
        mEasyPop.findViewById(com.zero.lv.feinuo_intro_meet.R.id.ll_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享至朋友圈
                shareToWx(2,bean);
                mEasyPop.dismiss();
            }
        });
        mEasyPop.findViewById(com.zero.lv.feinuo_intro_meet.R.id.tv_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEasyPop.dismiss();
            }
        });
    }

    private void shareToWx(int shareScene, IntroMeetBean bean) {
        // Creates and registers an API object with the configured app id on every share, then
        // passes the scene number chosen in setShareClick (1 or 2) on to ShareWxUtil.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), mWxAppId, true);
        wxapi.registerApp(mWxAppId);
        // The shared link is built from the meet id and the current uid, not from the item's share
        // link that the detail page uses.
        String webUrl = "http://web.example/static/h5_tjh/?id="+bean.getmId()+"&uid="+mUid;
        String title = bean.getShareTitle();
        String desc = bean.getShareContent();
        ShareWxUtil.shareWx(getActivity(), webUrl, title, desc, shareScene, wxapi);
    }

    private void showSharePop(View anchorView, IntroMeetBean bean) {
        // Each call builds a fresh popup and replaces mEasyPop, so onPause and the popup listeners
        // act only on the latest one.
        mEasyPop = EasyPopUtil.getPop(getContext(),com.zero.lv.feinuo_intro_meet.R.layout.i_pop_share_meet);
        mEasyPop.showAtAnchorView(anchorView.getRootView(), 4, 0, 0, 0);
        setShareClick(bean);
    }
    private void showDelPop(View anchorView, int meetId) {
        mEasyPop = EasyPopUtil.getPop(getContext(),com.zero.lv.feinuo_intro_meet.R.layout.i_pop_delete_meet);
        mEasyPop.showAtAnchorView(anchorView.getRootView(), 0, 0, 0, 0);
        setPopClick(meetId);
    }

    private void setPopClick(int id) {
        mEasyPop.findViewById(com.zero.lv.feinuo_intro_meet.R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEasyPop.dismiss();
            }
        });
        mEasyPop.findViewById(com.zero.lv.feinuo_intro_meet.R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击删除
                mEasyPop.dismiss();
                // The popup is dismissed before the request. The result arrives in setSuccess,
                // which removes mDelPosition, or in setError.
                mPresenter.deleteMeet(id);
            }
        });
    }

    private void initRefreshLayout() {
        // Header and footer give the pull-down and pull-up gestures their visible indicators.
        srlLayout.getLayout().setRefreshHeader(new ClassicsHeader(getContext()));
        srlLayout.getLayout().setRefreshFooter(new ClassicsFooter(getContext()));

    }

    private void initRecyView() {
        mBeanList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvMeet.setLayoutManager(layoutManager);
        mRvAdapter = new IntroMeetingRvAdapter(com.zero.lv.feinuo_intro_meet.R.layout.i_item_intro_meet, mBeanList);
        rcvMeet.setAdapter(mRvAdapter);
        ((DefaultItemAnimator)rcvMeet.getItemAnimator()).setSupportsChangeAnimations(false);
        // The empty view is chosen once at setup from the connectivity at that moment and is not
        // swapped when the network changes later.
        boolean isConnected = ActNetUtil.isConnected(getContext());
        if (isConnected){
            mRvAdapter.setEmptyView(com.zero.lv.feinuo_intro_meet.R.layout.i_common_no_data_layout, rcvMeet);
        }else {
            ToastUtils.showToast(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(com.zero.lv.feinuo_intro_meet.R.layout.i_common_no_net_layout, rcvMeet);
        }

    }

    /**
     * 所有初始化界面操作（在界面初始化之后）
     *
     * @param savedInstanceState
     */
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the registration in initView, so events stop reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open share or delete popup so it does not stay on screen after the fragment
        // leaves the foreground.
        if (mEasyPop != null && mEasyPop.isShowing()){
            mEasyPop.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_appoint})
    public void onViewClicked(View view) {
        if (view.getId() == com.zero.lv.feinuo_intro_meet.R.id.iv_back) {
            getActivity().finish();
        }else if (view.getId() == com.zero.lv.feinuo_intro_meet.R.id.btn_appoint){
            //邀约客户
            doAppoint();
        }
    }

    /**
     * 邀约客户
     */
    private void doAppoint() {
        Intent intent = new Intent(getContext(), IntroAppointCustomerActivity.class);
        startActivity(intent);
    }

    @Override
    public void setList(List<IntroMeetBean> list) {
        // During load-more, a non-empty page finishes the footer normally and an empty page marks
        // the end with finishLoadMoreWithNoMoreData; a null list matches neither branch.
        if (isLoadMore){
            if (list != null && list.size() > 0){
                isLoadMore = false;
                srlLayout.finishLoadMore();
            }else if (list != null && list.size() == 0){
                isLoadMore = false;
                srlLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Old items stay visible until the refresh response arrives, then are replaced by the new
        // page 1.
        if (isRefresh){
            isRefresh = false;
            mBeanList.clear();
            srlLayout.finishRefresh();
        }
        // notifyDataSetChanged is needed because the adapter was built on mBeanList itself, so it
        // sees these changes only after the notify.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String message) {
        ToastUtils.showToast(message);
        // A failed refresh keeps the current items, and a failed load-more steps the page back so
        // the next pull retries the same page.
        if (isRefresh){
            isRefresh = false;
            srlLayout.finishRefresh();
        }
        if (isLoadMore){
            isLoadMore = false;
            mCurPage--;
            srlLayout.finishLoadMore();
        }
    }

    @Override
    public void setSuccess(String message) {
        // Removes the row stored by the long press and redraws the whole list.
        mBeanList.remove(mDelPosition);
        mRvAdapter.notifyDataSetChanged();
        ToastUtils.showToast("下线成功");
    }

    /**
     *  检查网络是否可用
     * @return
     */
    private boolean isNetOk() {
        // Shows the disconnect toast and returns false when no connection is reported.
        boolean isConnected = ActNetUtil.isConnected(getContext());
        if (!isConnected){
            ToastUtils.showToast(getResources().getString(com.zero.lv.feinuo_intro_meet.R.string.act_net_disconnect));
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMessage(Integer code){
        // Only code 200 triggers a reload; other codes are ignored. ThreadMode.MAIN delivers the
        // event on the main thread, so views can be touched here.
        if (code == 200){
            boolean isOk = isNetOk();
            if (isOk){
                mCurPage = 1;
                isRefresh = true;
                mPresenter.getMeetings(mCurPage);
            }else {
                srlLayout.finishRefresh();
            }
        }
    }



}
