/*
 * Lists the visit times of one sign-up and lets the user pick a new visit date. ButterKnife binds
 * the views and clicks. onCreate then creates two presenters, sets up the list over mData, reads
 * the sign-up id and the stored user id, and loads the list. A picked date goes to
 * UpdateTimePresenter, whose update callback records the newest time, marks the list for
 * replacement and reloads it. On leaving by the back icon or the back key, that newest time, if
 * any, is posted on EventBus as a plain String.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.CustomerVisitTimeRvAdapter;
import io.dcloud.UNI3203B04.bean.VisitTimeBean;
import io.dcloud.UNI3203B04.iView.CustomerVisitTimeIView;
import io.dcloud.UNI3203B04.iView.UpdateTimeIView;
import io.dcloud.UNI3203B04.presenter.CustomerVisitTimePresenter;
import io.dcloud.UNI3203B04.presenter.UpdateTimePresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class CustomerVisiableTimeActivity extends BaseActivity implements CustomerVisitTimeIView, UpdateTimeIView {

    @BindView(R.id.view_back_icon)
    View viewBackIcon;
    @BindView(R.id.right_icon_text)
    TextView rightIconText;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.actionbar_back_title)
    RelativeLayout actionbarBackTitle;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.rcv_times)
    RecyclerView rcvTimes;

    /**
     * Loads the visit-time list. Its results come back in setVisitTimeList, or in showErr on
     * failure.
     */
    private CustomerVisitTimePresenter mPresenter;
    private int mSignUpId;
    /**
     * -1 when no userId is stored.
     */
    private int mId;//登录人id
    /**
     * The adapter's backing list. It is changed in place and then notified, so the adapter always
     * reads this one instance.
     */
    private List<VisitTimeBean> mData;
    private CustomerVisitTimeRvAdapter mAdapter;
    /**
     * Set by update, so that the next loaded list replaces the shown rows instead of being added
     * after them.
     */
    private boolean isChangedTime;
    /**
     * Stays null until a time change succeeds. Only then is it posted on exit.
     */
    private String mNewestTime;
    /**
     * Sends the new visit date. On success it calls update.
     */
    private UpdateTimePresenter updateTimePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_visiable_time);
        ButterKnife.bind(this);
        mPresenter = new CustomerVisitTimePresenter();
        mPresenter.attachView(this);
        updateTimePresenter = new UpdateTimePresenter();
        updateTimePresenter.attachView(this);

        initView();
        initData();
        requestData();
    }

    private void initData() {
        // 0 means the extra was missing, and requestData then sends no request.
        mSignUpId = getIntent().getIntExtra("signUpId", 0);
        mId = SpUtil.getInstance(this).getInt("userId", -1);
    }

    private void requestData() {
        if (mSignUpId == 0) {
            return;
        }
        mPresenter.getVisitTimeData(mSignUpId);
    }

    private void initView() {
        actionbarTitle.setText(getResources().getString(R.string.customer_visible_time_txt));
        mData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvTimes.setLayoutManager(linearLayoutManager);
        mAdapter = new CustomerVisitTimeRvAdapter(R.layout.item_customer_visit_time, mData);
        rcvTimes.setAdapter(mAdapter);

    }



    @OnClick({R.id.view_back_icon, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //修改最新时间
            case R.id.btn_change:
                doChange();
                break;
            case R.id.view_back_icon:
                // The newest time is posted as a bare String, so EventBus delivers it to
                // subscribers of String events.
                if (mNewestTime != null) {
                    EventBus.getDefault().post(mNewestTime);
                }
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The newest time is posted after super.onBackPressed, which starts finishing the
        // activity.
        super.onBackPressed();
        if (mNewestTime != null) {
            EventBus.getDefault().post(mNewestTime);
        }
    }

    private void doChange() {
        try {
            // Dates only, from 2019-01-1 to 2029-01-1 as parsed by Mutils.getLong, with the wheel
            // starting at the current time. Any exception while building or showing is printed,
            // and no dialog appears.
            TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            String text = Mutils.getDateToString(millseconds);
                            //更改到访时间
                            updateTimePresenter.updateTime(mSignUpId, text);
                        }
                    })
                    .setThemeColor(getResources().getColor(R.color.gray_f4_gp))
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.color_9e))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setWheelItemTextSize(13)
                    .setCyclic(false)
                    .setTitleStringId("到访时间")
                    .setMinMillseconds(Mutils.getLong("2019-01-1"))
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(Mutils.getLong("2029-01-1"))
                    .build();
            mDialogAll.show(getSupportFragmentManager(), "year");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVisitTimeList(List<VisitTimeBean> data) {
        // The first load adds to an empty list. After a change, the old rows are cleared first, so
        // loading three times after a list of three shows three rows, not six.
        if (isChangedTime) {
            mData.clear();
            isChangedTime = false;
        }
        // Null data adds nothing, but the adapter is still notified, so a cleared list shows as
        // empty.
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update(String newestTime) {
        this.mNewestTime = newestTime;
        isChangedTime = true;
        // The list is reloaded for the same sign-up. setVisitTimeList then replaces the rows
        // because isChangedTime is set.
        mPresenter.getVisitTimeData(mSignUpId);
    }

    @Override
    public void stopRefish() {

    }

    @Override
    public void showErr() {
        super.showErr();
        // On a load error the adapter shows the no-network layout as its empty view inside
        // rcvTimes.
        mAdapter.setEmptyView(R.layout.dy_common_no_net_layout,rcvTimes);
    }
}
