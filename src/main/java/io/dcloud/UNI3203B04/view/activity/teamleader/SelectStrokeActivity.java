/*
 * Lets a team leader pick one trip for the comma-separated staff list passed in as
 * "selectedStaff", shows the total price and places the order. TeamLeaderPresenter loads the trips
 * into tastingInfoSecondaryBeans, which SelectTripAdapter shows. The order button sends a paid
 * order, or a zero-price order when the total is not above zero. A paid order returns a Pay that
 * is handed to the WeChat SDK, and the answer comes back through the shared
 * MyApplication.WXPAYCODE, read in onPostResume. The activity registers with leadStaffManager so
 * later screens can remove it.
 */
package io.dcloud.UNI3203B04.view.activity.teamleader;

import android.content.Intent;
import android.os.Bundle;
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
import com.zhq.utils.app.FastClickUtils;
import com.zhq.utils.string.StringUtils;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.teamleader.SelectTripAdapter;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.bean.teamleader.TeamLeaderAlreadyInfobean;
import io.dcloud.UNI3203B04.bean.teamleader.TeamLeaderInfoBean;
import io.dcloud.UNI3203B04.iView.order.LeadersPayIView;
import io.dcloud.UNI3203B04.i_view.TeamLeaderContract;
import io.dcloud.UNI3203B04.i_view.TeamLeaderDescriptionContract;
import io.dcloud.UNI3203B04.presenter.TeamLeaderDescriptionPresenter;
import io.dcloud.UNI3203B04.presenter.TeamLeaderPresenter;
import io.dcloud.UNI3203B04.presenter.order.LeadersPayPresenter;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.util.parse_util.SelectagencysubordinateEntity;
import io.dcloud.UNI3203B04.util.parse_util.SelectleadstaffEntity;
import io.dcloud.UNI3203B04.util.parse_util.SelecttaseingdetileEntity;
import io.dcloud.UNI3203B04.utils.LeadersStateUtil;
import io.dcloud.UNI3203B04.view.HomeBaseActivity;
import io.dcloud.UNI3203B04.view.activity.DescriptionH5Activity;
import io.dcloud.UNI3203B04.view.activity.MakeAnAppointment.AppointmentFailedActivity;
import io.dcloud.UNI3203B04.view.activity.order.LeadersOrderDetailActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.ToastUtils;
import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;

public class SelectStrokeActivity extends HomeBaseActivity implements View.OnClickListener, TeamLeaderContract.View, TeamLeaderDescriptionContract.View, LeadersPayIView {

    private RelativeLayout rlEmpty;
    private ImageView mIv;
    private TextView mTv;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private RecyclerView mRv;
    private TextView mTvLess;
    private TextView mTvNumberOfPeople;
    private TextView mTvAdd;
    private TextView mTvTotal;
    private TextView mBtn;
    /**
     * Only decides whether the next list result replaces the list (when 1) or is appended to it;
     * it is not sent with the request.
     */
    private int page = 1;
    private SmartRefreshLayout mRlRefresh;
    private ImageView mIvRight;
    private SelectTripAdapter selectTripAdapter;
    private TeamLeaderPresenter teamLeaderPresenter;
    private TeamLeaderDescriptionPresenter teamLeaderDescriptionPresenter;

    /**
     * The adapter is given this same list object, so the list is cleared and refilled in place and
     * never reassigned.
     */
    private List<TeamLeaderInfoBean> tastingInfoSecondaryBeans;

    /**
     * Splitting this on ',' gives the entry count. That count multiplies the unit price and is
     * also sent with the order.
     */
    private String selectedStaff;
    /**
     * Holds -1 when the extra is missing; used for both the trip list request and the description
     * request.
     */
    private int taseingid;
    private LeadersPayPresenter leadersPayPresenter;
    /**
     * Stays null until a paid order has been created. After that, the order button pays this order
     * again instead of creating another, and onPostResume reads payment answers only while it is
     * set.
     */
    private Pay pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stroke);
        // Registered so other screens can remove this one by class; onDestroy unregisters it.
        MyApplication.getInstance().leadStaffManager.addActivity(this);
        // getdata must run first: assignViews already uses both presenters and fires the first
        // list request, and setListe hands the list created here to the adapter.
        getdata();
        assignViews();
        setListe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().leadStaffManager.removeActivity(this);
    }

    private void getdata() {
        leadersPayPresenter = new LeadersPayPresenter();
        leadersPayPresenter.attachView(this);
        teamLeaderDescriptionPresenter = new TeamLeaderDescriptionPresenter(this, this);

        selectedStaff = getIntent().getStringExtra("selectedStaff");
        taseingid = getIntent().getIntExtra("taseingid", -1);

        teamLeaderPresenter = new TeamLeaderPresenter(this, this);
        tastingInfoSecondaryBeans = new ArrayList<>();
    }

    private void assignViews() {
        mRlRefresh = (SmartRefreshLayout) findViewById(R.id.rlRefresh);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        mIv = (ImageView) findViewById(R.id.iv);
        mTv = (TextView) findViewById(R.id.tv);
        // The empty view stays hidden until a list result leaves no items.
        rlEmpty.setVisibility(View.GONE);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setVisibility(View.VISIBLE);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mBtn = (TextView) findViewById(R.id.btn);
        mTvTitle.setText("选择行程");
        mTvRight.setText("行程说明");
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamLeaderDescriptionPresenter.selecttaseingdetile(taseingid);
            }
        });

        mRv = (RecyclerView) findViewById(R.id.rv);
        mTvLess = (TextView) findViewById(R.id.tv_less);
        mTvLess.setOnClickListener(this);
        mTvNumberOfPeople = (TextView) findViewById(R.id.tv_number_of_people);
        mTvAdd = (TextView) findViewById(R.id.tv_add);
        mTvAdd.setOnClickListener(this);
        mTvTotal = (TextView) findViewById(R.id.tv_total);
        // Starts at zero; replaced by the computed total once a trip is selected.
        mTvTotal.setText("合计 ¥ " + 0.0);
        mBtn = (TextView) findViewById(R.id.btn);
        mBtn.setOnClickListener(this);

        mRlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page makes the answer replace the list instead of being appended to
                // it.
                page = 1;
                teamLeaderPresenter.selectleadstaff(taseingid);
            }
        });

        // First load; the trips arrive in selectleadstaff.
        teamLeaderPresenter.selectleadstaff(taseingid);
    }

    private void setListe() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        selectTripAdapter = new SelectTripAdapter(R.layout.item_tasting_secondary, tastingInfoSecondaryBeans);
        mRv.setAdapter(selectTripAdapter);

        selectTripAdapter.setCommodityTypeAdapterI(new SelectTripAdapter.CommodityTypeAdapterI() {
            @Override
            public void selectedItem(int position) {
                // Total is unit price times the number of staff entries, rounded half-up to two
                // decimals. Example: a price of "120.5" with three entries gives 361.5, shown as
                // "合计: 361.5元".
                Double unitPrice = Double.valueOf(tastingInfoSecondaryBeans.get(position).getPrice());
                double length = StringUtils.split(selectedStaff, ',').length;
                Double total = unitPrice * length;
                BigDecimal b = new BigDecimal(total);
                total = b.setScale(2, RoundingMode.HALF_UP).doubleValue();
                mTvTotal.setText("合计: " + total + "元");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_less://减
                try {
                    // The count stops at 0. Text that is not an integer throws, the exception is
                    // printed, and the count stays unchanged.
                    int number = Integer.valueOf(mTvNumberOfPeople.getText().toString().trim());
                    if (number > 0) {
                        number = number - 1;
                        mTvNumberOfPeople.setText(number + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_add://加
                try {
                    // There is no upper bound on the count.
                    int number = Integer.valueOf(mTvNumberOfPeople.getText().toString().trim());
                    number = number + 1;
                    mTvNumberOfPeople.setText(number + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn://立即下单

                // Repeated fast taps are ignored, so one tap sends at most one request.
                if (!FastClickUtils.isFastClick()) {
                    // A selection of -1 means no trip has been chosen yet.
                    if (selectTripAdapter.getSelected() == -1) {
                        ToastUtils.show("请选择行程");
                    } else {
                        int length = StringUtils.split(selectedStaff, ',').length;

                        Double unitPrice = Double.valueOf(tastingInfoSecondaryBeans.get(selectTripAdapter.getSelected()).getPrice());
                        // This is the same product as the displayed total, with the same
                        // two-decimal rounding. It is sent in its Double string form.
                        Double total = unitPrice * length;
                        total = new BigDecimal(total).setScale(2, RoundingMode.HALF_UP).doubleValue();

                        // A positive total takes the paid flow. A zero total, for example from a
                        // price of "0", sends the zero-price request, which ignores any stored
                        // pay.
                        if (total > 0) {
                            // The first paid tap creates the order. Once saveorderleadstaff has
                            // stored a Pay, later taps pay that order through leadersPay, which
                            // answers in ShowResult.
                            if (pay == null) {
                                // The people count is sent as its raw text, separately from
                                // length, the entry count of selectedStaff.
                                teamLeaderPresenter.saveorderleadstaff(selectedStaff, taseingid,
                                        tastingInfoSecondaryBeans.get(selectTripAdapter.getSelected()).getId(),
                                        mTvNumberOfPeople.getText().toString(), total + "",
                                        HomeRequestField.getUserId(this), HomeRequestField.getAppType(this),
                                        length);
                            } else {
                                leadersPayPresenter.leadersPay(pay.getOrderid());
                            }

                        } else {
                            teamLeaderPresenter.saveorderleadstaffzero(selectedStaff, taseingid,
                                    tastingInfoSecondaryBeans.get(selectTripAdapter.getSelected()).getId(),
                                    mTvNumberOfPeople.getText().toString(), total + "",
                                    HomeRequestField.getUserId(this), HomeRequestField.getAppType(this),
                                    length);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void concealDialog() {

    }

    @Override
    public void selecttaseingdetile(SelecttaseingdetileEntity taseingdetileEntity) {
        if (taseingdetileEntity == null) return; // the presenter has toasted the failure
        // The trip name and description are wrapped in a ProjectDynamicBean for the description
        // screen, with "说明" as its page label.
        Intent intent = new Intent(mContext, DescriptionH5Activity.class);
        ProjectDynamicBean projectDynamicBean = new ProjectDynamicBean(null, taseingdetileEntity.getName(),
                null, taseingdetileEntity.getLeadstaffcontent());
        intent.putExtra("projectDynamicBean", projectDynamicBean);
        intent.putExtra("page", "说明");
        mContext.startActivity(intent);
    }

    @Override
    public void selectleadstaff(List<SelectleadstaffEntity> selectleadstaff) {

        // A null result leaves the list untouched and goes straight to the empty check below.
        if (selectleadstaff != null) {
            rlEmpty.setVisibility(View.GONE);
            if (page == 1) {
                tastingInfoSecondaryBeans.clear();
            }

            for (SelectleadstaffEntity sle : selectleadstaff) {
                // Each price is rounded half-up to two decimals, then turned into float text; a
                // price of 88 becomes "88.0".
                tastingInfoSecondaryBeans.add(new TeamLeaderInfoBean(sle.getName(), sle.getId(),
                        new BigDecimal(sle.getPrice()).setScale(2, RoundingMode.HALF_UP).floatValue() + ""));
            }
            selectTripAdapter.notifyDataSetChanged();
            // page advances only on a non-empty result, so an empty answer leaves it where it was.
            if (selectleadstaff.size() > 0) {
                page++;
            }
        }


        // The empty state appears whenever the list holds nothing, including after a null first
        // load. A network state of 0 shows the load-error picture; any other value shows the
        // no-data picture.
        if (tastingInfoSecondaryBeans.size() == 0) {
            rlEmpty.setVisibility(View.VISIBLE);
            int networkState = HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext());
            if (networkState == 0) {
                mIv.setImageResource(R.mipmap.load_error_icon);
                mTv.setText("加载失败");
            } else {
                mIv.setImageResource(R.mipmap.no_data_icon);
                mTv.setText("暂无内容");
            }
        }

        // Both are called so that whichever indicator, load-more or refresh, started this request
        // is stopped.
        mRlRefresh.finishLoadMore();
        mRlRefresh.finishRefresh();
    }

    @Override
    public void selectagencysubordinate(SelectagencysubordinateEntity selectagencysubordinateEntity) {

    }

    @Override
    public void selectregistredleadstaff(List<TeamLeaderAlreadyInfobean> registredInfoBeans) {

    }

    @Override
    public void saveorderleadstaff(Pay pay) {

        if (pay != null) {
            // Stored before the checks below, so later taps pay this order even if this attempt
            // stops early.
            this.pay = pay;
            PayReq req = new PayReq();
            try {
                req.appId = pay.getAppid();
                req.nonceStr = pay.getNoncestr();
                req.packageValue = pay.getPackageX();
                req.partnerId = pay.getPartnerid();
                req.prepayId = pay.getPrepayid();
                req.timeStamp = pay.getTimestamp();
                req.sign = pay.getSign();

                // Without the client installed, this shows a toast and returns before
                // MyApplication.pay is set or any request is sent.
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    ToastUtils.show("您还没有安装微信客户端," +
                            "请先安装微信客户端然后完成支付");
                    return;
                }
                // MyApplication.pay is set before sendReq; exceptions from the Pay getters or from
                // sendReq are printed.
                MyApplication.pay = pay;
                MyApplication.mWxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveorderleadstaffzero(Pay pay) {
        // A zero-price order needs no payment and goes straight to the success screen; a null pay
        // leaves this screen as it is.
        if (pay != null) {

            LoggerUtil.i("支付成功", "onResume");
            Intent intent = new Intent(mContext, PaymentSuccessfulTeamLeaderActivity.class);
            intent.putExtra("orderId", pay.getOrderid());
            startActivity(intent);
            // This ends the flow: this screen finishes, and TeamleaderActivity and
            // SelectTeamLeaderActivity are removed from the manager.
            finish();

            MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
            MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);

        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // WXPAYCODE is shared application state. "0" and "-2" are reset to "" at once so a later
        // resume does not handle the same answer again; an answer before this screen placed an
        // order belongs to another screen.
        if (pay == null) return;
        if (MyApplication.WXPAYCODE.equals("0")) {//微信支付成功，进行查询操作
            MyApplication.WXPAYCODE = "";
            // finish is called before the status check. LeadersStateUtil checks this order id and
            // answers through success, fail or error, and each answer starts the next screen.
            finish();

            new LeadersStateUtil(this, pay.getOrderid(), new LeadersStateUtil.ILeadersStateUtil() {
                @Override
                public void success() {
                    LoggerUtil.i("支付成功", "onResume");
                    Intent intent = new Intent(mContext, PaymentSuccessfulTeamLeaderActivity.class);
                    intent.putExtra("orderId", pay.getOrderid());
                    startActivity(intent);

                    MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
                    MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);

                }

                @Override
                public void fail() {//支付失败或取消支付
                    Intent intent = new Intent(SelectStrokeActivity.this, AppointmentFailedActivity.class);
                    // The flag tells AppointmentFailedActivity which outcome occurred: 1 for fail
                    // here, 2 for error below.
                    intent.putExtra("flag", 1);
                    startActivity(intent);

                    MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
                    MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);
                }

                @Override
                public void error() {
                    Intent intent = new Intent(SelectStrokeActivity.this, AppointmentFailedActivity.class);
                    intent.putExtra("flag", 2);
                    startActivity(intent);

                    MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
                    MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);
                }
            });

        } else if (MyApplication.WXPAYCODE.equals("-2")) {//微信支付失败或取消
            MyApplication.WXPAYCODE = "";
            // A "-2" answer opens the order detail screen for the stored order.
            Intent intent = new Intent(this, LeadersOrderDetailActivity.class);
            intent.putExtra("orderId", pay.getOrderid());
            startActivity(intent);
            finish();

            MyApplication.getInstance().leadStaffManager.removeActivity(TeamleaderActivity.class);
            MyApplication.getInstance().leadStaffManager.removeActivity(SelectTeamLeaderActivity.class);
        }
    }

    @Override
    public void ShowResult(Pay pay) {

        // This answers leadersPay for an order that already exists. It builds the same PayReq as
        // saveorderleadstaff but leaves this.pay unchanged, so onPostResume still reads the answer
        // against the stored order.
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
                    ToastUtils.show("您还没有安装微信客户端," +
                            "请先安装微信客户端然后完成支付");
                    return;
                }
                MyApplication.pay = pay;
                MyApplication.mWxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
