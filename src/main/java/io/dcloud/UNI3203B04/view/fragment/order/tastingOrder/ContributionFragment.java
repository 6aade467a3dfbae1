/*
 * Shows the list of tasting orders that the server returns for list type 3, and lets the user
 * open, cancel or pay each one. The fragment is the view for three presenters.
 * `OrderListPresenter` delivers the list to `showOrderList`, which rebuilds the adapter.
 * `CancelOrderPresenter` reports a finished cancel through `shwoResult`. `PayPresenter` answers a
 * Pay tap either with payment parameters in `apporderpayment` or with a zero-price confirmation in
 * `pay0_call_back`. The list reloads in `onResume`, on pull-to-refresh, on a `RefreshEvent` from
 * EventBus and after a cancel. A Pay tap stores the order id, price and `PlaceAnOrder` in fields,
 * because the outcome is read later: in `onResume` from `MyApplication.WXPAYCODE`, or in
 * `pay0_call_back`.
 */
package io.dcloud.UNI3203B04.view.fragment.order.tastingOrder;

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
import io.dcloud.UNI3203B04.adapter.order.ContributionNewAdapter;
import io.dcloud.UNI3203B04.bean.more.OrderBean;
import io.dcloud.UNI3203B04.iView.me.ShowResultIView;
import io.dcloud.UNI3203B04.iView.more.OrderListIView;
import io.dcloud.UNI3203B04.presenter.more.CancelOrderPresenter;
import io.dcloud.UNI3203B04.presenter.more.OrderListPresenter;
import io.dcloud.UNI3203B04.request.contract.PayContract;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.request.presenter.PayPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.TastingStatusUtil;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.AppointmentFailedActivity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.SuccessfulAppointmentActivity;
import io.dcloud.UNI3203B04.view.activity.order.OrderDetailActivity2_3_3;
import io.dcloud.UNI3203B04.view.event.RefreshEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

public class ContributionFragment extends BaseFragment implements OrderListIView, ShowResultIView, PayContract.View {

    /**
     * Only a refresh listener is installed on this layout, so no load-more gesture exists here;
     * `stopRefresh` ends the spinner.
     */
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;

    private PayPresenter payPresenter;
    private OrderListPresenter orderListPresenter;
    private ContributionNewAdapter contributionNewAdapter;
    private BaseDialog baseDialog;
    private CancelOrderPresenter cancelOrderPresenter;
    /**
     * Id of the order whose Pay button was tapped last. It stays 0 until the first tap and is read
     * in `onResume` to query the payment status.
     */
    private int ooderId;
    private RelativeLayout rlNoData;
    private ImageView iv_empty;
    private TextView tv_empty_title;
    /**
     * Price of that same order, kept together with `ooderId` to build `selectedPlaceAnOrder`.
     */
    private double ooderPrice;
    /**
     * Built at the Pay tap and passed as the "placeAnOrder" extra to the success screen, both for
     * paid and zero-price orders.
     */
    private PlaceAnOrder selectedPlaceAnOrder;

    /**
     * The varargs are ignored, so every instance gets the same empty argument bundle.
     */
    public static ContributionFragment getInstance(@Nullable String... param) {
        ContributionFragment fragment = new ContributionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        // EventBus throws if the same subscriber registers twice, so the check lets `initView` run
        // again for this instance without failing.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        refresh = (SmartRefreshLayout) v.findViewById(R.id.rl_refresh);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        rlNoData = (RelativeLayout) v.findViewById(R.id.rlNoData);
        iv_empty = (ImageView) v.findViewById(R.id.iv_empty);
        tv_empty_title = (TextView) v.findViewById(R.id.tv_empty_title);

        // Each presenter is attached with this fragment as its view, so their results come back
        // through the interface methods below. No list request is made here: the first load comes
        // from `onResume`.
        orderListPresenter = new OrderListPresenter();
        orderListPresenter.attachView(this);


        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.attachView(this);

        payPresenter = new PayPresenter(getActivity(), this);

        initRefreshLoad();
    }

    /**
     * Replaces the whole adapter on every result rather than updating it. Null, missing or empty
     * data switches to the placeholder, whose icon and text depend on `Mutils.isNetworkAvailable`.
     * The `isAdded` checks avoid calling `getResources` on a detached fragment. The timers of the
     * previous adapter are cancelled on both paths so they do not keep running after it is
     * dropped.
     */
    private void setAdapter(OrderBean.RetvalueBean bean) {
        if (bean == null || bean.getList() == null || bean.getList().size() == 0) {// 服务器没有返回数据
            if (contributionNewAdapter != null) contributionNewAdapter.cancelAllTimers();
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (Mutils.isNetworkAvailable()) {
                if (isAdded()) {
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
                    tv_empty_title.setText("暂无内容");
                }
            } else {
                if(isAdded()){
                    iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
                    tv_empty_title.setText("暂无网络");
                }
            }
            return;
        }

        rlNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // A fresh vertical layout manager is set on each call, together with the new adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (contributionNewAdapter != null) contributionNewAdapter.cancelAllTimers();
        contributionNewAdapter = new ContributionNewAdapter(getContext(),bean);
        recyclerView.setAdapter(contributionNewAdapter);

        // The adapter reports the clicked view id and row. `position` indexes `bean.getList()` of
        // the result captured in this call.
        contributionNewAdapter.OnChildClickListener(new ContributionNewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int type, int position) {
                switch (type) {
                    case R.id.rlOrderCode:
                        if (Mutils.isNetworkAvailable()) {
                            Intent intent = new Intent(getActivity(), OrderDetailActivity2_3_3.class);
                            intent.putExtra("orderId", bean.getList().get(position).getOrderid());
                            // Status 3 matches the list type used to load this tab.
                            intent.putExtra("status", 3);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("请检查您的网路设置");
                        }

                        break;
                    case R.id.tvCancelOrder:
                        showDialog(bean.getList().get(position).getOrderid());
                        break;
                    case R.id.tvPayMoney:
                        if (Mutils.isNetworkAvailable()) {
                            try {
                                                       // Saved before the request because the payment
                                                       // result comes back asynchronously and is read from
                                                       // these fields.
                                                       ooderId = bean.getList().get(position).getOrderid();// 存一份本地
                                                       ooderPrice = bean.getList().get(position).getOrderprice();// 存一份本地
                                                       selectedPlaceAnOrder = new PlaceAnOrder(ooderId, ooderPrice);
                                                       // Rounds to two decimals with `Locale.US` so the
                                                       // text uses a dot, which `Double.valueOf` can parse.
                                                       // For example, 0.004 becomes "0.00", that is 0, so
                                                       // it takes the free-order path to `pay0_call_back`,
                                                       // while 0.01 goes to `apporderpayment`.
                                                       if (Double.valueOf(String.format(Locale.US, "%.2f", bean.getList().get(position).getOrderprice())) > 0) {
                                                           payPresenter.apporderpayment(bean.getList().get(position).getOrderid());
                                                       } else {
                                                           payPresenter.pay0_call_back(bean.getList().get(position).getOrderid());// 0元订单直接回调
                                                       }
                            } catch (Exception e) {
                                                       e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showToast("请检查您的网路设置");
                        }

                        break;
                }
            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_contribution;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    /**
     * A refresh asks for page 1 with a size of 9999, so the whole list arrives as one page and no
     * paging is needed.
     */
    private void initRefreshLoad() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The `true` flag is used only for pull-to-refresh. Every other reload in this
                // fragment passes `false`.
                orderListPresenter.getOrderList(3, true, 1, 9999);
            }
        });
    }

    @Override
    public void showOrderList(OrderBean.RetvalueBean bean) {
        setAdapter(bean);
    }

    @Override
    public void searchOrderList(OrderBean.RetvalueBean bean, int page) {

    }

    @Override
    public void stopRefresh() {
        refresh.finishRefresh();
    }

    @Override
    public void notifyAdapter() {
        if(contributionNewAdapter!=null){
            contributionNewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops the adapter's timers and drops the EventBus subscription, so no event reaches a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(contributionNewAdapter!=null){
            contributionNewAdapter.cancelAllTimers();
        }
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Reloads the list and closes the cancel dialog if one was opened (showDialog).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event){
        orderListPresenter.getOrderList(3, false, 1, 9999);
        if (baseDialog != null) baseDialog.dismiss();
    }

    /**
     * Called after `CancelOrderPresenter` cancels an order. It depends on `baseDialog` having been
     * created by `showDialog`, since only the confirm button there starts a cancel.
     */
    @Override
    public void shwoResult() {
        baseDialog.dismiss();
        ToastUtils.showToast("取消订单成功");
        orderListPresenter.getOrderList(3, false, 1, 9999);

    }
    /**
     * Copies the server's payment fields into a `PayReq` and hands it to the app-wide WeChat API.
     * If the client is missing, a toast is shown and nothing is sent. A null `pay` is ignored. The
     * outcome is not handled here: `onResume` picks it up from `MyApplication.WXPAYCODE`.
     */
    @Override
    public void apporderpayment(Pay pay) {
        // 支付数据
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

                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    // 提醒用户没有安装微信
                    uni3203b04.dcloud.io.basis.utils.ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
                    return;
                }
                MyApplication.mWxApi.sendReq(req);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Zero-price result. On `true` it closes the host activity and opens the success screen with
     * the stored order. `finish()` only schedules closing, so `getActivity()` still returns the
     * same activity for the Intent. On `false` nothing happens.
     */
    @Override
    public void pay0_call_back(boolean boo) {
        if (boo) {
            LoggerUtil.i("支付成功","onResume");
            getActivity().finish();
            Intent i = new Intent(getActivity(), SuccessfulAppointmentActivity.class);
            i.putExtra("placeAnOrder", selectedPlaceAnOrder);
            startActivity(i);
        }
    }

    /**
     * Reloads the list on every resume, then checks for a payment result that was left in
     * `MyApplication`.
     */
    @Override
    public void onResume() {
        super.onResume();
        orderListPresenter.getOrderList(3, false, 1, 9999);
        // Only code "0" with `orderType` 0 is handled. Other codes leave the global value as it
        // is.
        if (MyApplication.WXPAYCODE.equals("0") && MyApplication.orderType == 0) {
            // Cleared first so the same payment result is handled only once, even if the fragment
            // resumes again.
            MyApplication.WXPAYCODE = "";
            // The activity is kept in a final local because it is finished before the status
            // callbacks run, and they start the next screen from it.
            final Activity activity = getActivity();
            activity.finish();
            // Queries the status of `ooderId` saved at the Pay tap. On success it opens the
            // success screen; on fail or error it opens the failure screen with flag 1 or 2
            // respectively.
            new TastingStatusUtil(activity, ooderId , new TastingStatusUtil.ITastingStatusUtil() {
                @Override
                public void success() {// 支付成功
                    Intent i = new Intent(activity, SuccessfulAppointmentActivity.class);
                    i.putExtra("placeAnOrder", selectedPlaceAnOrder);
                    activity.startActivity(i);
                }

                @Override
                public void fail() {// 支付失败
                    Intent i = new Intent(activity, AppointmentFailedActivity.class);
                    i.putExtra("flag", 1);
                    activity.startActivity(i);
                }

                @Override
                public void error() {// 付款异常
                    Intent i = new Intent(activity, AppointmentFailedActivity.class);
                    i.putExtra("flag", 2);
                    activity.startActivity(i);
                }
            });
        }
    }

    /**
     * The parameter shadows the field, so cancelling never changes the order id stored for
     * payment. A new dialog is built on each call and kept in `baseDialog` so that `refresh` and
     * `shwoResult` can dismiss it.
     */
    private void showDialog(final int ooderId) {
        baseDialog = new BaseDialog.Builder(getActivity(), R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_cancel)
                .setWidthAndHeight(234, 143)
                .addDefaultAnimation().show();
        TextView tv_txt = (TextView) baseDialog.getView(R.id.tv_txt);
        tv_txt.setText("是否要取消订单");
        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                baseDialog.dismiss();
            }
        });

        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (Mutils.isNetworkAvailable()) {
                    // The dialog stays open while the request runs; `shwoResult` closes it on
                    // success.
                    cancelOrderPresenter.cancelOrder(ooderId); //取消订单
                } else {
                    ToastUtils.show(getActivity(), "请检查您的网络设置");
                }

            }
        });
    }
}
