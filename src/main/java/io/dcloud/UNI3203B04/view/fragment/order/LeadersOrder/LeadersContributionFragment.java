/*
 * Lists leader orders in a RecyclerView and lets the user open, pay for or cancel each one, then
 * handles the payment outcome when the screen comes back. NewOrderListPresenter fetches the list,
 * always with 3 as first argument, and showOrderList hands it to setAdapter, which either shows an
 * empty state or builds a fresh adapter with child-click handling. Paying stores the order id in a
 * field, asks LeadersPayPresenter for payment data, and ShowResult turns that into a WeChat
 * payment request; onResume later checks MyApplication.WXPAYCODE and orderType, checks the stored
 * order through LeadersStateUtil and opens a success or failure screen. Cancelling goes through a
 * confirmation dialog, CancelLeadersOrderPresenter and shwoResult.
 */
package io.dcloud.UNI3203B04.view.fragment.order.LeadersOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * 领导者订单列表
 */
public class LeadersContributionFragment extends BaseFragment implements NewOrderListIView, ShowResultIView , LeadersPayIView {


    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private CancelLeadersOrderPresenter cancelLeadersOrderPresenter;
    /**
     * The cancel dialog last shown; kept as a field so shwoResult and the refresh event can
     * dismiss it.
     */
    private BaseDialog baseDialog;

    private LeadersPayPresenter leadersPayPresenter;
    private LeadersContributionNewAdapter leadersContributionNewAdapter;
    private RelativeLayout rlNoData;
    private ImageView iv_empty;
    private TextView tv_empty_title;

    private NewOrderListPresenter newOrlderListPresenter;
    /**
     * Order id of the last payment started from the list; onResume reads it after the payment
     * returns, so it must be set before leadersPay is called.
     */
    private int orderId;

    @Override
    protected void initView(View view) {
        // The isRegistered check lets initView run again without a second registration, which
        // EventBus rejects with an exception; onDestroy unregisters behind the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh = (SmartRefreshLayout) view.findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);


        rlNoData = view.findViewById(R.id.rlNoData);
        iv_empty = view.findViewById(R.id.iv_empty);
        tv_empty_title = view.findViewById(R.id.tv_empty_title);

        newOrlderListPresenter = new NewOrderListPresenter();
        newOrlderListPresenter.attachView(this);

        cancelLeadersOrderPresenter = new CancelLeadersOrderPresenter();
        cancelLeadersOrderPresenter.attachView(this);

        leadersPayPresenter = new LeadersPayPresenter();
        leadersPayPresenter.attachView(this);

        initRefreshLoad();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    private void initRefreshLoad() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh passes true, 1 and 9999, while onResume, shwoResult and the
                // refresh event pass false, 1 and 99999.
                newOrlderListPresenter.getNewOrderList(3, true, 1, 9999);
            }
        });
    }

    /**
     * Builds the fragment with an argument Bundle that holds no entries.
     */
    public static LeadersContributionFragment getInstance(@Nullable String... strings) {
        LeadersContributionFragment leadersContributionFragment = new LeadersContributionFragment();
        Bundle bundle = new Bundle();
        leadersContributionFragment.setArguments(bundle);
        return leadersContributionFragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_contribution;
    }


    @Override
    public void shwoResult() {
        // Runs after a cancel request succeeds: closes the confirmation dialog, confirms with a
        // toast and reloads the list.
        baseDialog.dismiss();

        ToastUtils.showToast("取消订单成功");
        newOrlderListPresenter.getNewOrderList(3, false, 1, 99999);

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void searchOrderList(NewOrderListBean.RetvalueBean bean, int havaData) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshLeadersEvent refreshLeadersEvent) {
        if (baseDialog != null) baseDialog.dismiss();
        newOrlderListPresenter.getNewOrderList(3, false, 1, 99999);

    }


    @Override
    public void showOrderList(final NewOrderListBean.RetvalueBean bean) {
        setAdapter(bean);
    }

    @Override
    public void stopRefresh() {

        // Only the refresh is finished because this screen registers no load-more listener.
        refresh.finishRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAllTimers is called on the current adapter so its timers stop with the fragment,
        // and EventBus is unregistered so the destroyed fragment stops receiving events.
        if (leadersContributionNewAdapter != null) {
            leadersContributionNewAdapter.cancelAllTimers();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setAdapter(final NewOrderListBean.RetvalueBean bean) {
        // A null bean, a null list and an empty list are all treated as no data, and the old
        // adapter's timers are cancelled because its list is being hidden.
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
            if (leadersContributionNewAdapter != null) leadersContributionNewAdapter.cancelAllTimers();
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (Mutils.isNetworkAvailable()) {
                // isAdded guards getResources, which throws when the fragment is not attached; the
                // empty view shows a no-data icon when the network is up and a load-error icon
                // when it is down.
                if (isAdded()) {
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));

                    tv_empty_title.setText("暂无内容");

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
            // A new adapter replaces the old one on every delivery, so the old one's timers are
            // cancelled first and do not keep running for a list no longer shown.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            if (leadersContributionNewAdapter != null) leadersContributionNewAdapter.cancelAllTimers();
            leadersContributionNewAdapter = new LeadersContributionNewAdapter(getContext(), bean);
            recyclerView.setAdapter(leadersContributionNewAdapter);
            leadersContributionNewAdapter.OnChildClickListener(new LeadersContributionNewAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(int id, int position) {
                    // position indexes the same bean given to the adapter, so each case reads the
                    // order id of the tapped row.
                    switch (id) {
                        case R.id.rlOrderCode:
                            if (Mutils.isNetworkAvailable()) {
                                Intent intent = new Intent(getActivity(), LeadersOrderDetailActivity.class);
                                intent.putExtra("orderId", bean.getList().get(position).getOrderid());
                                startActivity(intent);
                            } else ToastUtils.showToast("请检查您的网络设置");
                            break;

                        case R.id.tvPayMoney:
                            if (Mutils.isNetworkAvailable()) {
                                try {
                                    // The field is set before the pay request because onResume
                                    // needs this id once the payment returns; the try block logs
                                    // any exception from the lookup or the call and nothing else.
                                    orderId = bean.getList().get(position).getOrderid();
                                    leadersPayPresenter.leadersPay(orderId);//支付
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else ToastUtils.showToast("请检查您的网路设置");

                            break;


                        case R.id.tvCancelOrder:
                            // The dialog asks first; the cancel request is sent only from its OK
                            // button.
                            showDialog(bean.getList().get(position).getOrderid());


                            break;
                    }


                }
            });

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen shows fresh data.
        newOrlderListPresenter.getNewOrderList(3, false, 1, 99999);

        // Runs when the stored code is "0" and orderType is 1; clearing WXPAYCODE first makes the
        // branch run once per result. The host activity is finished and kept in a local, and the
        // callbacks start screens from that reference: success opens the payment-success screen
        // with orderId, fail opens the failure screen with flag 1 and error with flag 2.
        if (MyApplication.WXPAYCODE.equals("0") && MyApplication.orderType == 1) {//领导者支付
            MyApplication.WXPAYCODE = "";
            final Activity activity = getActivity();
            activity.finish();
            new LeadersStateUtil(activity, orderId, new LeadersStateUtil.ILeadersStateUtil() {
                @Override
                public void success() {
                    Intent intent1 = new Intent(activity, PaymentSuccessfulTeamLeaderActivity.class);
                    intent1.putExtra("orderId", orderId);
                    activity.startActivity(intent1);
                }

                @Override
                public void fail() {
                    Intent intent1 = new Intent(activity, AppointmentFailedActivity.class);
                    intent1.putExtra("flag", 1);
                    activity.startActivity(intent1);

                }

                @Override
                public void error() {
                    Intent intent1 = new Intent(activity, AppointmentFailedActivity.class);
                    intent1.putExtra("flag", 2);
                    activity.startActivity(intent1);
                }
            });
        }

    }

    @Override
    public void ShowResult(Pay Pay) {
        // A null Pay does nothing. Each field is copied into the PayReq; if the WeChat app is
        // missing the user is told and the method returns before MyApplication.pay is set or any
        // request sent, otherwise the Pay is kept in MyApplication.pay and the request goes to
        // MyApplication.mWxApi.
        if (Pay != null) {
            PayReq req = new PayReq();
            try {
                req.appId = Pay.getAppid();
                req.nonceStr = Pay.getNoncestr(); // nonceStr是随机字符串
                req.packageValue = Pay.getPackageX();
                req.partnerId = Pay.getPartnerid(); // 商户号
                req.prepayId = Pay.getPrepayid();
                req.timeStamp = Pay.getTimestamp();  // timeStamp是时间戳
                req.sign = Pay.getSign();

                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    uni3203b04.dcloud.io.basis.utils.ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
                    return;
                }
                MyApplication.pay = Pay;
                MyApplication.mWxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }

    private void showDialog(final int orderId) {
        // Stored in baseDialog so callbacks outside this method can close it.
        baseDialog = new BaseDialog.Builder(getActivity(), R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_cancel)
                .setWidthAndHeight(234, 143)
                .addDefaultAnimation()
                .show();
        TextView tv_txt = baseDialog.getView(R.id.tv_txt);
        tv_txt.setText("是否要取消订单");
        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // OK leaves the dialog open; shwoResult or a refresh event closes it. Without
                // network only a toast is shown and no request is sent.
                if (Mutils.isNetworkAvailable()) {
                    cancelLeadersOrderPresenter.cancelOrder(orderId);
                } else
                    ToastUtils.show(getActivity(), "请检查您的网络设置");
            }
        });

    }

}
