package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zhq.utils.app.ToastUtils;
import com.zyyoona7.popup.EasyPopup;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.DynamicRvAdapter;
import io.dcloud.UNI3203B04.bean.CommentBean;
import io.dcloud.UNI3203B04.bean.DynamicBean;
import io.dcloud.UNI3203B04.bean.ZanBean;
import io.dcloud.UNI3203B04.db.DyDbHelper;
import io.dcloud.UNI3203B04.eventbus.FollowOrPublishEvent;
import io.dcloud.UNI3203B04.eventbus.MsgEvent;
import io.dcloud.UNI3203B04.iView.IDynamicView;
import io.dcloud.UNI3203B04.presenter.DynamicPresenter;
import io.dcloud.UNI3203B04.utils.DynamicInputDialog;
import io.dcloud.UNI3203B04.utils.EmojiUtil;
import io.dcloud.UNI3203B04.utils.RecyViewScollHelper;
import io.dcloud.UNI3203B04.view.activity.DynamicMsgActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicPublishFollowActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicPublishLogActivity;
import io.dcloud.UNI3203B04.view.activity.DynamicSeeBigPicActivity;
import io.dcloud.UNI3203B04.view.activity.event.AppStateEvent;
import io.dcloud.UNI3203B04.view.customview.DynamicPopWindow;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class DailyFragment extends BaseFragment implements IDynamicView, DynamicRvAdapter.ITextViewClickListener {

    @BindView(R.id.iv_publish_logs)
    ImageView ivPublishLogs;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.rcv_dynamics)
    RecyclerView rcvDynamics;
    Unbinder unbinder;
    @BindView(R.id.sfl_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgSum;
    private DynamicPresenter mDyPresenter;
    private List<DynamicBean> mDynamicList;
    private int mCurPage = 1;
    private int mFlag = 0;//0 全部  1 已发布  2 跟进
    private EasyPopup mEasyPop;
    private DynamicRvAdapter mRvAdapter;
    private boolean isRefresh = false;
    private int mDbCurPage = 1;
    private boolean isLoadMore = false;
    private int mUnreadMsgNum;
    private boolean mIsFollowOrPublishSucess;

    @Override
    public void onResume() {
        super.onResume();
        // Set by followOrPublishSuccess after a log or follow-up was published elsewhere. The
        // first resume afterwards reloads page 1 once. The flag is cleared even when offline, so
        // no reload is retried later.
        if (mIsFollowOrPublishSucess) {
            if (isNetOk()) {
                mCurPage = 1;
                isRefresh = true;
                requestData(0);
            }
            mIsFollowOrPublishSucess = false;
        }

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }


    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView. The @Subscribe handlers below receive
        // events only between these two calls.
        EventBus.getDefault().register(this);
        // The list must exist before initRecycler builds the adapter from it. Later updates change
        // this list and then notify the adapter.
        mDynamicList = new ArrayList<>();
        initRecycler();
        initRefreshLayout();
        // Must run before requestUnreadMsg and setListener. requestData creates mDyPresenter
        // lazily, and requestUnreadMsg calls it without a null check.
        requestData(0);
        requestUnreadMsg();
        setListener();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgStatus(MsgEvent event) {
        if (event != null) {
            // An unread value of 1 asks the server for a fresh count. The badge is still hidden
            // right away, and the asynchronous result in setUnreadMsgSum may show it again.
            if (event.getUnread() == 1) {
                if (mDyPresenter != null) {
                    requestUnreadMsg();
                }
            }
            mUnreadMsgNum = 0;
            rlMsg.setVisibility(View.GONE);
        }
    }

    private void requestUnreadMsg() {
        if (isNetOk()) {
            mDyPresenter.queryUnreadMsg();
        }
    }

    private void initRefreshLayout() {
        smartRefreshLayout.getLayout().setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.getLayout().setRefreshFooter(new ClassicsFooter(getContext()));
    }

    private void setListener() {
        // A pull-to-refresh restarts at page 1. isRefresh tells setDynamicList to clear the old
        // rows before adding the new page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isNetOk()) {
                    mCurPage = 1;
                    isRefresh = true;
                    requestData(1);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isNetOk()) {
                    // Load-more advances the page first, so the request asks for the next page,
                    // e.g. page 2 after the first load.
                    mCurPage = mCurPage + 1;
                    isLoadMore = true;
                    requestData(2);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        smartRefreshLayout.setEnableLoadMore(true);
        mRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.iv_work_imgs:
                        if (isNetOk()) {
                            seeBigPic(position);
                        }
                        break;
                    case R.id.iv_zan:
                        // The current like status plus one is sent, e.g. 0 becomes 1. The position
                        // is passed along so setZanBean can update the same row.
                        int dy_id = mDynamicList.get(position).getDy_id();
                        int likeStatus = ((DynamicBean) adapter.getItem(position)).getLike_status();
                        likeStatus++;
                        if (isNetOk()) {
                            mDyPresenter.requestZan(dy_id, likeStatus, position);
                        }
                        break;
                    case R.id.iv_comment:
                        RecyViewScollHelper.smoothMoveToPosition(rcvDynamics, position);
                        int itemId = mDynamicList.get(position).getDy_id();
                        // Type "1" opens a top-level comment with pid and toid of 0. Replies come
                        // through onTvClick instead.
                        showKeyboard("1", itemId, 0, 0, position);
                        break;
                    case R.id.tv_see_more_or_not:
                        // The row's own ll_see_more tells whether it is expanded.
                        LinearLayout parent = (LinearLayout) view.getParent();
                        View seeMore = parent.findViewById(R.id.ll_see_more);
                        if (seeMore.getVisibility() == View.VISIBLE) {//以展开
                            seeMore.setVisibility(View.GONE);
                            TextView tv = (TextView) view;
                            tv.setText(getResources().getString(R.string.app_dynamic_item_see_more));
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
                            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        } else {
                            seeMore.setVisibility(View.VISIBLE);
                            TextView tv = (TextView) view;
                            tv.setText(getResources().getString(R.string.app_dynamic_item_arrow_up));
                            Drawable drawable = getResources().getDrawable(R.mipmap.icon_arrow_up);
                            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows a toast each time it returns false. A caller that checks twice while offline shows it
     * twice.
     */
    private boolean isNetOk() {
        if (!NetUtil.isConnected(getContext())) {
            ToastUtils.show(getResources().getString(R.string.app_dynamic_common_net_disconnect));
            return false;
        }
        return true;
    }

    private void seeBigPic(int position) {
        // The cast is needed because putStringArrayListExtra takes an ArrayList. A null image list
        // opens nothing.
        ArrayList<String> imgsList = (ArrayList<String>) mDynamicList.get(position).getPvaddress();
        if (imgsList == null) return;
        Intent intent = new Intent(getContext(), DynamicSeeBigPicActivity.class);
        intent.putStringArrayListExtra("dynamic_see_big_pic", imgsList);
        startActivity(intent);
    }

    /*
     * 显示键盘输入评论
     * */
    private void showKeyboard(final String type, final int itemId, final int pid, final int toid, final int position) {
        final DynamicInputDialog inputBoxPopupWindow;
        DynamicInputDialog.InputBoxI o = new DynamicInputDialog.InputBoxI() {
            @Override
            public void btnOnClick(String msg) {
                if (msg.trim().equals("")) {
                    ToastUtils.show("您还没有输入");
                } else if (msg.length() > 200) {
                    ToastUtils.show("评论字数应该在200字以内");
                } else {
                    if (EmojiUtil.hasEmoji(msg)) {
                        ToastUtils.show("不支持输入表情");
                        return;
                    }
                    //发送评论请求
                    if (isNetOk()) {
                        mDyPresenter.requestComment(msg, itemId, pid, toid, position);
                    }
                }

            }
        };
        if (type.equals("1")) {
            inputBoxPopupWindow = new DynamicInputDialog(getActivity(), R.style.dialog_scale_anim_transparent, "请输入评论...", o);
        } else {
            inputBoxPopupWindow = new DynamicInputDialog(getActivity(), R.style.dialog_scale_anim_transparent, "回复" + type + "：", o);
        }
        final EditText editText = inputBoxPopupWindow.showT();
        // The 100 ms delay lets the dialog attach its window before the soft keyboard is requested
        // for the EditText.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputBoxPopupWindow.showSoftInputMethod(getActivity(), editText);
            }
        }, 100);
    }

    /*
    * 请求动态列表数据
    * */
    private void requestData(final int onRefresh) {
        if (mDyPresenter == null) {
            mDyPresenter = new DynamicPresenter(this);
        }
        if (isNetOk()) {
            mDyPresenter.queryDynamicList(String.valueOf(mCurPage), "" + mFlag);
        } else {
            if(onRefresh==0){
                queryFromDb(mDbCurPage);
            }
        }
    }

    /**
     * Reads every cached dynamic of the user stored under "userId" (-1 when none), newest dy_id
     * first, and attaches cached comments. Nothing is added when the cache is empty. Any exception
     * is only printed.
     */
    private void queryFromDb(int page) {
        try {
            List<DynamicBean> dys =
                    LitePal.where("uid=?", "" + SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1))
                            .order("dy_id desc")
                            .find(DynamicBean.class);
            List<CommentBean> comments = LitePal.findAll(CommentBean.class);
            if (dys == null || dys.size() <= 0) return;
            if (comments != null && comments.size() > 0) {
                commentAddToList(dys, comments);
            }
            mDynamicList.clear();
            mDynamicList.addAll(dys);
            mRvAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Matches each comment to its dynamic by dy_id and appends it to that dynamic's comment list.
     * Dynamics whose comment_num is 0 are skipped even if matching comments exist.
     */
    private void commentAddToList(List<DynamicBean> dys, List<CommentBean> comments) {
        for (int i = 0; i < dys.size(); i++) {
            if (dys.get(i).getComment_num() == 0) continue;
            for (int j = 0; j < comments.size(); j++) {
                if (dys.get(i).getDy_id() == comments.get(j).getDy_id()) {
                    List<CommentBean> cs = dys.get(i).getComments();
                    if (cs == null) {
                        cs = new ArrayList<>();
                    }
                    cs.add(comments.get(j));
                    dys.get(i).setComments(cs);
                }
            }
        }
    }

    /*
       * 初始化recyclerview
       * */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvDynamics.setLayoutManager(layoutManager);
        mRvAdapter = new DynamicRvAdapter(mDynamicList);
        rcvDynamics.setAdapter(mRvAdapter);
        mRvAdapter.setmClickListener(this);
        ((DefaultItemAnimator) rcvDynamics.getItemAnimator()).setSupportsChangeAnimations(false);

        // 添加无网络，暂无数据页面
        if (isNetOk()) {
            mRvAdapter.setEmptyView(R.layout.dy_common_no_data_layout, rcvDynamics);
        } else {
            mRvAdapter.setEmptyView(R.layout.dy_common_no_net_layout, rcvDynamics);
        }
    }

    @OnClick({R.id.iv_publish_logs, R.id.iv_choose, R.id.rl_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish_logs:
                startActivity(new Intent(getActivity(), DynamicPublishLogActivity.class));
                break;
            case R.id.iv_choose:
                showPop(ivChoose, R.layout.pop_dynamic_choose_publish_or_follow, 2);
                break;
            case R.id.rl_msg:
                startActivity(new Intent(getContext(), DynamicMsgActivity.class));
                break;
        }
    }

    /*
    * 显示Popuwindow
    * */
    private void showPop(View anchor, int layoutId, int popType) {
        mEasyPop = DynamicPopWindow.getPop(getContext(), layoutId);
        switch (popType) {
            case 1:
                setPopListener1(mEasyPop);
                break;
            case 2:
                setPopListener2(mEasyPop);
                break;
        }
        mEasyPop.showAtAnchorView(anchor, 2, 4, 0, 0);
    }

    private void setPopListener2(EasyPopup mEasyPop) {
        setPopListener1(mEasyPop);
        mEasyPop.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A filter change resets to page 1 and clears the list before requesting. Picking
                // the current filter again just closes the popup.
                if (mFlag != 0) {
                    mFlag = 0;
                    mCurPage = 1;
                    mDynamicList.clear();
                    requestData(0);
                }
                mEasyPop.dismiss();
            }
        });

    }

    private void setPopListener1(EasyPopup mEasyPop) {
        mEasyPop.findViewById(R.id.tv_publish_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                String msg = tv.getText().toString();
                // The same view id serves two roles, decided by its label. The long label opens
                // the publish screen, and the short one switches the filter to 1 (published).
                if ("发布日志".equals(msg)) {
                    startActivity(new Intent(getActivity(), DynamicPublishLogActivity.class));
                } else if ("发布".equals(msg)) {
                    if (mFlag != 1) {
                        mFlag = 1;
                        mCurPage = 1;
                        mDynamicList.clear();
                        requestData(0);
                    }
                    mEasyPop.dismiss();
                }
            }
        });
        mEasyPop.findViewById(R.id.tv_publish_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) v;
                String msg = tv.getText().toString();
                if ("发布跟进".equals(msg)) {
                    startActivity(new Intent(getActivity(), DynamicPublishFollowActivity.class));
                } else if ("跟进".equals(msg)) {
                    if (mFlag != 2) {
                        mFlag = 2;
                        mCurPage = 1;
                        mDynamicList.clear();
                        requestData(0);
                    }
                    mEasyPop.dismiss();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_daily;
    }

    @Override
    public void setDynamicList(List<DynamicBean> dynamicList) {
        // The old rows are cleared only when a response arrived, so a null refresh result keeps
        // what is shown.
        if (isRefresh) {
            if (dynamicList != null) {
                if (mDynamicList != null) {
                    mDynamicList.clear();
                }
            }
            smartRefreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoadMore) {
            if (dynamicList != null && dynamicList.size() > 0) {
                isLoadMore = false;
                smartRefreshLayout.finishLoadMore();
            } else if (dynamicList != null && dynamicList.size() == 0) {
                isLoadMore = false;
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        mDynamicList.addAll(dynamicList);
        mRvAdapter.notifyDataSetChanged();
        /*
        * 更新数据库
        * */
        if (dynamicList != null && dynamicList.size() > 0) {
            DyDbHelper.saveToDb(dynamicList, SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1));
        }
    }

    @Override
    public void setZanBean(ZanBean bean, int position) {
        if (mDynamicList != null && mRvAdapter != null) {
            // Relies on the row still being at the position captured when the like was clicked.
            DynamicBean item = mRvAdapter.getItem(position);
            item.setLikes(bean.getLikes());
            item.setLike_status(bean.getLike_status());
            item.setLike_num(bean.getLike_num());
            mRvAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setCommentList(List<CommentBean> comments, int position) {
        if (mDynamicList != null && mRvAdapter != null) {
            if (comments == null) return;
            DynamicBean item = mRvAdapter.getItem(position);
            int dy_id = item.getDy_id();
            // Each comment is stamped with the dynamic's dy_id so commentAddToList can match it
            // when the list is later rebuilt from the database.
            for (int i = 0; i < comments.size(); i++) {
                comments.get(i).setDy_id(dy_id);
            }
            item.setComments(comments);
            // The count is taken from the returned list, which replaces the item's comments
            // entirely.
            item.setComment_num(comments.size());
            mRvAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void setUnreadMsgSum(int sum) {
        mUnreadMsgNum = sum; // a pushed message counts on from the server's number
        if (sum == 0) {
            rlMsg.setVisibility(View.GONE);
        } else {
            rlMsg.setVisibility(View.VISIBLE);
            tvMsgSum.setText(sum + "");
        }
    }

    @Override
    public void setError(String msg) {
        // Both spinners are stopped on any error so neither stays stuck.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (isLoadMore) {
            smartRefreshLayout.finishLoadMore();
            isLoadMore = false;
            mCurPage = mCurPage - 1;
        }
        ToastUtils.show(msg);
        // Only this exact timeout message falls back to cached data. Other errors leave the list
        // as it is.
        if (("连接服务器超时，请稍后重试！").equals(msg)) {
            queryFromDb(mDbCurPage);
        }
    }

    @Override
    public void onTvClick(String comment, int itemId, int i, int i1, int pos) {
        showKeyboard(comment, itemId, i, i1, pos);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEasyPop != null && mEasyPop.isShowing()) {
            mEasyPop.dismiss();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();

    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void binding(AppStateEvent event) {
        try {
            Log.d("zero", "binding: event Status=" + event.getStatus());
            // Status 3 increments a local count and shows the badge. getMsgStatus resets this
            // count to 0.
            if (event.getStatus() == 3) {
                mUnreadMsgNum++;
                rlMsg.setVisibility(View.VISIBLE);
                tvMsgSum.setText("" + mUnreadMsgNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void followOrPublishSuccess(FollowOrPublishEvent event) {
        try {
            mIsFollowOrPublishSucess = event.isOk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
