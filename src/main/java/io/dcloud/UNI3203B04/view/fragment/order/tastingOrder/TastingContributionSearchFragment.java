/*
 * Lets the user search orders by typing and then cancel, open or pay any order in the results.
 * Each edit of the search box sends a type-3 search through OrderListPresenter. The result comes
 * back through searchOrderList, and setContributionAdapter draws it either as an empty or
 * no-network panel or as a new ContributionNewAdapter whose row buttons start the cancel, detail
 * or payment flows. The order picked for payment is held in three fields, so pay0_call_back and
 * onResume, which run after the payment step, can hand it to the success screen. A RefreshEvent, a
 * successful cancel or a matching result from the detail screen searches again and clears the box.
 */
package io.dcloud.UNI3203B04.view.fragment.order.tastingOrder;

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
import io.dcloud.UNI3203B04.view.activity.order.OrderDetailActivity;
import io.dcloud.UNI3203B04.view.event.RefreshEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;

/**
 * Of the three view contracts, only the search, cancel-result and payment callbacks do work; the
 * other list callbacks are left empty.
 */
public class TastingContributionSearchFragment extends BaseFragment implements OrderListIView, ShowResultIView, PayContract.View {
    private EditText et_share;
    private RecyclerView recyclerView;
    private RelativeLayout rlNoData;
    private ImageView iv_empty;
    private TextView tv_empty_title;
    private OrderListPresenter orderListPresenter;
    private ContributionNewAdapter contributionNewAdapter;
    private BaseDialog baseDialog;
    private CancelOrderPresenter cancelOrderPresenter;
    private PayPresenter payPresenter;
    /**
     * Id, price and PlaceAnOrder of the order whose pay button was tapped last. Only the
     * tvPayMoney branch writes them, and pay0_call_back and onResume read them after payment, so
     * they keep their defaults until a pay tap happens.
     */
    private int ooderId;//微信支付用
    private double ooderPrice;//微信支付用
    private PlaceAnOrder selectedPlaceAnOrder;//微信支付用
    @Override
    protected void initView(final View view) {
        // Guarded because EventBus throws when a subscriber that is already registered is
        // registered again; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        et_share=view.findViewById(R.id.et_share);
        recyclerView=view.findViewById(R.id.rvSearch);
        rlNoData=view.findViewById(R.id.rlNoData);
        iv_empty=view.findViewById(R.id.iv_empty);
        tv_empty_title=view.findViewById(R.id.tv_empty_title);
        orderListPresenter=new OrderListPresenter();
        orderListPresenter.attachView(this);
        cancelOrderPresenter=new CancelOrderPresenter();
        cancelOrderPresenter.attachView(this);
        // This presenter's answers come back through apporderpayment and pay0_call_back below.
        payPresenter = new PayPresenter(getActivity(), this);

        et_share.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A box that is blank after trimming, such as "  ", shows the empty panel right
                // away. Any other text sends a new type-3 search with the trimmed text, so each
                // typed character can start a request.
                if (et_share.getText().toString().trim().equals("")){ //文本框为空时显示空状态
                    setContributionAdapter(null);
                }else {
                    orderListPresenter.searchOrderList(3,false,99999,et_share.getText().toString().trim());
                }
            }
        });
    }

    /**
     * The params are never read and the Bundle stays empty, so every instance starts the same way.
     */
    public static TastingContributionSearchFragment getInstance(@Nullable String... params) {
        TastingContributionSearchFragment fragment = new TastingContributionSearchFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getContentViewId() {
        return R.layout.fragment_order_search;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void showOrderList(OrderBean.RetvalueBean list) {

    }

    @Override
    public void notifyAdapter() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void searchOrderList(OrderBean.RetvalueBean list, int type) {
        if (type==3)
            setContributionAdapter(list);
    }

    /**
     * Handles each result from scratch. A null result, a null inner list and an empty list all
     * show the no-data panel, and its icon and text depend on the network check made at that
     * moment.
     */
    private void setContributionAdapter(final OrderBean.RetvalueBean list) {
        if (list==null||list.getList()==null||list.getList().size()==0){
            // The old adapter's timers are stopped before its rows are hidden or replaced, so they
            // don't keep running for a detached adapter.
            if (contributionNewAdapter != null) contributionNewAdapter.cancelAllTimers();
            rlNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (Mutils.isNetworkAvailable()){
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.no_data_icon));
                tv_empty_title.setText("暂无内容");
            }else {
                iv_empty.setImageDrawable(getResources().getDrawable(R.mipmap.load_error_icon));
                tv_empty_title.setText("暂无网络");
            }
        }else {
            rlNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            if (contributionNewAdapter != null) contributionNewAdapter.cancelAllTimers();
            // Each result gets a new adapter instead of an update to the old one. The final list
            // is captured by the click listener, so a position always indexes into this same
            // result.
            contributionNewAdapter = new ContributionNewAdapter(getContext(), list);
            recyclerView.setAdapter(contributionNewAdapter);
            contributionNewAdapter.OnChildClickListener(new ContributionNewAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(int vId, int position) {
                    switch (vId){
                        case R.id.tvCancelOrder:
                            // Only opens the confirm dialog; the cancel request is sent from its
                            // OK button.
                            showDialog(list.getList().get(position).getOrderid());
                            break;
                        case R.id.rlOrderCode:
                            if (Mutils.isNetworkAvailable()) {
                                Intent intent=new Intent(getActivity(), OrderDetailActivity.class);
                                intent.putExtra("orderId",list.getList().get(position).getOrderid());
                                intent.putExtra("unitPrice",list.getList().get(position).getOrderprice());
                                // Request code 1000 pairs with onActivityResult, which reloads
                                // only when the detail screen also returns result code 1000.
                                startActivityForResult(intent,1000);
                            }else {
                                ToastUtils.showToast("请检查您的网路设置");
                            }
                            break;
                        case R.id.tvPayMoney:
                            if (Mutils.isNetworkAvailable()) {
                                try {
                                    // The order is remembered before any request goes out, so the
                                    // success screen shown later can receive it.
                                    ooderId=list.getList().get(position).getOrderid();
                                    ooderPrice=list.getList().get(position).getOrderprice();
                                    selectedPlaceAnOrder = new PlaceAnOrder(ooderId, ooderPrice);
                                    // The price is first rounded to two decimals, and Locale.US
                                    // keeps '.' as the separator so Double.valueOf can parse the
                                    // text. For example, 12.5 becomes "12.50" and goes to
                                    // apporderpayment, while 0.004 becomes "0.00", is not above
                                    // zero, and goes to pay0_call_back.
                                    if (Double.valueOf(String.format(Locale.US, "%.2f", list.getList().get(position).getOrderprice()))>0){
                                        payPresenter.apporderpayment(list.getList().get(position).getOrderid());
                                    }else {
                                        payPresenter.pay0_call_back(list.getList().get(position).getOrderid());
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }else {
                                ToastUtils.showToast("请检查您的网路设置");
                            }
                            break;
                    }
                }
            });
        }
    }
    /**
     * Delivered on the main thread because it touches views. It searches again with the current
     * text, closes a cancel dialog if one exists, then clears the box, which fires the watcher and
     * shows the empty panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent refreshEvent) {
        orderListPresenter.searchOrderList(3,true,9999,et_share.getText().toString().trim());
        if (baseDialog != null) baseDialog.dismiss();
        et_share.setText("");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Row timers are stopped so none outlive the fragment, then the EventBus registration from
        // initView is removed.
        if (contributionNewAdapter!=null)
        contributionNewAdapter.cancelAllTimers();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void shwoResult() {
        baseDialog.dismiss();
        ToastUtils.showToast("取消订单成功");
        orderListPresenter.searchOrderList(3,false,9999,et_share.getText().toString().trim());
        et_share.setText("");
    }

    @Override
    public void apporderpayment(Pay pay) {
        if(pay != null){
            PayReq request = new PayReq();
            try{
                request.appId = pay.getAppid();
                request.nonceStr = pay.getNoncestr();
                request.packageValue = pay.getPackageX();
                request.partnerId = pay.getPartnerid();
                request.prepayId = pay.getPrepayid();
                request.timeStamp = pay.getTimestamp();
                request.sign = pay.getSign();
                if (!MyApplication.mWxApi.isWXAppInstalled() ){
                    uni3203b04.dcloud.io.basis.utils.ToastUtils.show("您还没有安装微信客户端,请先安装微信客户端然后完成支付");
                    return;
                }
                MyApplication.mWxApi.sendReq(request);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pay0_call_back(boolean flag) {
        if (flag) {
            LoggerUtil.i("支付成功", "onResume");
            getActivity().finish();
            Intent intent = new Intent(getActivity(), SuccessfulAppointmentActivity.class);
            intent.putExtra("placeAnOrder", selectedPlaceAnOrder);
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Acts only when MyApplication.WXPAYCODE holds "0". The field is reset before anything
        // else, so a later resume does not run the flow again.
        if(MyApplication.WXPAYCODE.equals("0")){
            MyApplication.WXPAYCODE = "";
            // The activity is held in a local because it is finished at once, before
            // TastingStatusUtil reports back; every callback starts its screen from that same
            // reference.
            final Activity activity = getActivity();
            activity.finish();
            new TastingStatusUtil(activity, ooderId, new TastingStatusUtil.ITastingStatusUtil() {
                @Override
                public void success() {
                    Intent intent = new Intent(activity, SuccessfulAppointmentActivity.class);
                    intent.putExtra("placeAnOrder", selectedPlaceAnOrder);
                    activity.startActivity(intent);
                }

                @Override
                public void fail() {
                    Intent intent = new Intent(activity, AppointmentFailedActivity.class);
                    // Fail and error open the same failure screen and differ only in the flag, 1
                    // or 2.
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

    /**
     * The parameter hides the ooderId field, so a cancel never changes the id kept for payment.
     * The dialog is stored in baseDialog so that shwoResult and refresh can close it.
     */
    private void showDialog(final int ooderId) {
        baseDialog = new BaseDialog.Builder(getActivity(), R.style.dialog_scale_anim).setContentView(R.layout.dialog_cancel).setWidthAndHeight(234, 143).addDefaultAnimation().show();
        ((TextView) baseDialog.getView(R.id.tv_txt)).setText("是否要取消订单");
        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Without network, only a toast appears and the dialog stays open.
                if (Mutils.isNetworkAvailable()) {
                    cancelOrderPresenter.cancelOrder(ooderId);
                } else {
                    ToastUtils.show(getActivity(), "请检查您的网络设置");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1000. The box is cleared first, so the watcher has already shown the
        // empty panel and the search then goes out with an empty query.
        if (requestCode==1000&&resultCode==1000){
            et_share.setText("");
            orderListPresenter.searchOrderList(3,false,9999,et_share.getText().toString().trim());
        }
    }
}
