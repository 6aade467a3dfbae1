/*
 * Searches the team leader's advance-payment orders by keyword and lets the leader open, cancel or
 * pay for each result. Text edits and the search button send the keyword to NewOrderListPresenter,
 * and its searchOrderList callback feeds setAdapter. setAdapter shows either the empty view or a
 * fresh list whose row clicks lead to the detail screen, the cancel dialog or payment. Payment
 * goes through LeadersPayPresenter, whose ShowResult hands a PayReq to the WeChat API; the chosen
 * order id is kept in the orderId field so onResume can check that order's state when the screen
 * returns. A successful cancel, a RefreshLeadersEvent and a matching detail-screen result each
 * rerun the search and clear the box.
 */
package io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.order.LeadersContributionNewAdapter;
import io.dcloud.UNI3203B04.bean.more.NewOrderListBean;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.iView.order.LeadersPayIView;
import io.dcloud.UNI3203B04.iView.order.NewOrderListIView;
import io.dcloud.UNI3203B04.presenter.order.CancelLeadersOrderPresenter;
import io.dcloud.UNI3203B04.presenter.order.LeadersPayPresenter;
import io.dcloud.UNI3203B04.presenter.order.NewOrderListPresenter;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.utils.LeadersStateUtil;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.AppointmentFailedActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderDetailActivity;
import io.dcloud.UNI3203B04.view.activity.teamleader.PaymentSuccessfulTeamLeaderActivity;
import io.dcloud.UNI3203B04.view.event.RefreshLeadersEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组长端订单中的垫资订单 搜索fragment
 */

public class LeadersContributionSearchFragment extends BaseFragment implements NewOrderListIView, ShowResultIView, LeadersPayIView {
    private EditText et_share;
    private TextView tvSearch;
    private RecyclerView recyclerView;
    private NewOrderListPresenter newOrderListPresenter;
    private CancelLeadersOrderPresenter cancelLeadersOrderPresenter;

    /**
     * Current cancel-confirm dialog; it is replaced on each showDialog call and dismissed by
     * shwoResult and refresh.
     */
    private BaseDialog baseDialog;
    private RelativeLayout rlNoData;
    private ImageView iv_empty;
    private TextView tv_empty_title;
    /**
     * Adapter for the latest non-empty result; it is null until the first one arrives, and its
     * timers are cancelled before it is replaced or the view is destroyed.
     */
    private LeadersContributionNewAdapter leadersContributionNewAdapter;
    private LeadersPayPresenter leadersPayPresenter;
    /**
     * Order chosen for payment; it is set when the pay button is tapped and read back in onResume
     * after the WeChat round trip, so it must hold its value between those two calls.
     */
    private int orderId;

    @Override
    protected void initView(View view) {
        // The isRegistered guard stops a rebuilt view's initView from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        et_share = (EditText) view.findViewById(R.id.et_share);
        tvSearch = (TextView) view.findViewById(R.id.tvSearch);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvSearch);
        rlNoData = (RelativeLayout) view.findViewById(R.id.rlNoData);
        iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty_title = (TextView) view.findViewById(R.id.tv_empty_title);
        // Each presenter is attached to this fragment as its view before any listener can fire a
        // request, which is why initListeners runs last.
        newOrderListPresenter = new NewOrderListPresenter();
        newOrderListPresenter.attachView(this);
        cancelLeadersOrderPresenter = new CancelLeadersOrderPresenter();
        cancelLeadersOrderPresenter.attachView(this);
        leadersPayPresenter = new LeadersPayPresenter();
        leadersPayPresenter.attachView(this);
        initListeners();
    }

    private void initListeners() {
        et_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so typing searches live; an empty or all-space box skips the
                // request and shows the empty state through setAdapter(null).
                if (et_share.getText().toString().trim().equals("")) {
                    setAdapter(null);
                } else
                    newOrderListPresenter.searchOrderList(3, 99999, et_share.getText().toString().trim());
            }
        });
        // The button sends the same search as typing, but when the box is blank it shows a toast
        // asking for a name instead of clearing the list.
        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (et_share.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入姓名");
                } else
                    newOrderListPresenter.searchOrderList(3, 99999, et_share.getText().toString().trim());
            }
        });
    }

    /**
     * Returns a new instance carrying an empty argument bundle.
     */
    public static LeadersContributionSearchFragment getInstance(@Nullable String... param) {
        LeadersContributionSearchFragment fragment = new LeadersContributionSearchFragment();


        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Searches with the keyword read before the box is cleared; setText("") then fires
     * afterTextChanged, which calls setAdapter(null) and shows the empty state. The null check
     * covers events that arrive when no cancel dialog was ever opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshLeadersEvent refreshLeadersEvent) {
        //刷新垫资订单界面
        newOrderListPresenter.searchOrderList(3, 99999, et_share.getText().toString().trim());
        et_share.setText("");
        if (baseDialog != null) baseDialog.dismiss();
    }

    @Override
    public void notifyAdapter() {
        // Precondition: setAdapter must already have built an adapter from a non-empty result,
        // because the field starts out null.
        leadersContributionNewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderList(NewOrderListBean.RetvalueBean orderList) {

    }

    @Override
    public void searchOrderList(NewOrderListBean.RetvalueBean orderList, int flag) {
        // Only results tagged with flag 3 are shown, and 3 is the value this fragment sends as the
        // first search argument; other flags are ignored.
        if (flag == 3)
            setAdapter(orderList);
    }

    private void setAdapter(final NewOrderListBean.RetvalueBean bean) {
        // A null bean, a null list and an empty list all take the empty branch; running timers are
        // stopped first because the list is being hidden.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            if (leadersContributionNewAdapter != null) leadersContributionNewAdapter.cancelAllTimers();
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (Mutils.isNetworkAvailable()) {
                // isAdded guards getResources, which needs the fragment attached to an activity if
                // a callback arrives late.
                if (isAdded()) {
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
                    tv_empty_title.setText("您还没有相关订单");
                }
            } else {
                if (isAdded()) {
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
                    tv_empty_title.setText("暂无网络");
                }
            }
        } else {
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built for every non-empty result, so row state
            // starts over; the previous adapter's timers are cancelled first so they stop along
            // with it.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            if (leadersContributionNewAdapter != null) leadersContributionNewAdapter.cancelAllTimers();
            leadersContributionNewAdapter = new LeadersContributionNewAdapter(getContext(), bean);
            recyclerView.setAdapter(leadersContributionNewAdapter);
            leadersContributionNewAdapter.OnChildClickListener(new LeadersContributionNewAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(int id, int position) {
                    switch (id) {
                        case R.id.rlOrderCode://跳转订单详情

                            if (Mutils.isNetworkAvailable()) {
                                Intent intent = new Intent(getActivity(), LeadersOrderDetailActivity.class);
                                intent.putExtra("orderId", bean.getList().get(position).getOrderid());
                                // Request code 1000 pairs with onActivityResult, which reloads
                                // only when the detail screen also returns result code 1000.
                                startActivityForResult(intent, 1000);
                            } else {
                                ToastUtils.showToast("请检查您的网络设置");
                            }
                            break;
                        case R.id.tvCancelOrder://取消订单
                            int order_id = bean.getList().get(position).getOrderid();
                            showDialog(order_id);
                            break;
                        case R.id.tvPayMoney://去付款
                            if (Mutils.isNetworkAvailable()) {
                                try {
                                    // Kept in the field rather than a local because onResume needs
                                    // it after WeChat returns; any exception here is printed and
                                    // the tap does nothing more.
                                    orderId = bean.getList().get(position).getOrderid();
                                    leadersPayPresenter.leadersPay(orderId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else
                                ToastUtils.showToast("请检查您的网路设置");
                            break;
                    }
                }
            });
        }

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void shwoResult() {
        // After a successful cancel this closes the dialog opened by showDialog, searches with the
        // current keyword, then clears the box, which again triggers setAdapter(null) through the
        // text watcher.
        baseDialog.dismiss();
        ToastUtils.showToast("取消订单成功");
        newOrderListPresenter.searchOrderList(3, 99999, et_share.getText().toString().trim());
        et_share.setText("");
    }

    /**
     * @Function 支付回调
     */
    @Override
    public void onResume() {
        super.onResume();
        // WXPAYCODE is reset right after it matches, so the order-state check runs once per
        // payment result and not on every later resume.
        if (MyApplication.WXPAYCODE.equals("0")) {
            MyApplication.WXPAYCODE = "";
            final Activity activity = getActivity();
            // The host activity is finished before the check, and the result screens are then
            // started from the activity reference captured just above.
            activity.finish();
            //查询订单状态，判断支付成功是否失败
            new LeadersStateUtil(activity, orderId, new LeadersStateUtil.ILeadersStateUtil() {
                @Override
                public void success() {
                    Intent intent = new Intent(activity, PaymentSuccessfulTeamLeaderActivity.class);
                    intent.putExtra("orderId", orderId);
                    activity.startActivity(intent);
                }

                @Override
                public void fail() {
                    Intent intent = new Intent(activity, AppointmentFailedActivity.class);
                    // fail and error both open AppointmentFailedActivity and differ only in the
                    // flag extra, 1 or 2.
                    intent.putExtra("flag", 1);
                    activity.startActivity(intent);
                }

                @Override
                public void error() {
                    Intent intent = new Intent(activity, AppointmentFailedActivity.class);
                    intent.putExtra("flag", 2);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void ShowResult(Pay pay) {
        // A null Pay does nothing; otherwise each Pay field is copied into the matching PayReq
        // field.
        if (pay != null) {
            PayReq req = new PayReq();
            try {
                req.appId = pay.getAppid();
                req.nonceStr = pay.getNoncestr();
                req.packageValue = pay.getPackageX();
                req.partnerId = pay.getPartnerid();
                req.prepayId = pay.getPrepayid();
                req.timeStamp = pay.getTimestamp();
                req.sign = pay.getSign();
                // If the WeChat app is not installed the request is not sent and only a toast is
                // shown; exceptions from building or sending are printed.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    uni3203b04.dcloud.io.basis.utils.ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
                } else {
                    MyApplication.mWxApi.sendReq(req);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showDialog(final int orderID) {
        // Each call stores a new dialog in baseDialog, so the field points at the latest one for
        // shwoResult and refresh to dismiss.
        baseDialog = new BaseDialog.Builder(getActivity(), R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_cancel)
                .setWidthAndHeight(234, 143)
                .addDefaultAnimation()
                .show();
        final TextView tv_txt = (TextView) baseDialog.getView(R.id.tv_txt);
        tv_txt.setText("是否要取消订单");
        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                baseDialog.dismiss();
            }
        });
        // Confirm sends the cancel request but leaves the dialog open; shwoResult closes it on
        // success, and without network it stays up while a toast is shown.
        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (Mutils.isNetworkAvailable()) {
                    cancelLeadersOrderPresenter.cancelOrder(orderID);
                } else {
                    ToastUtils.show(getActivity(), "请检查您的网络设置");
                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here the box is cleared first, so the reload goes out with an empty keyword, unlike
        // refresh and shwoResult, which search before clearing.
        if (requestCode == 1000 && resultCode == 1000) {
            et_share.setText("");
            newOrderListPresenter.searchOrderList(3, 99999, et_share.getText().toString().trim());
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_search;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initView and stops the adapter's timers before the views
        // are torn down.
        EventBus.getDefault().unregister(this);
        if (leadersContributionNewAdapter != null) leadersContributionNewAdapter.cancelAllTimers();
        super.onDestroyView();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {


    }


}
