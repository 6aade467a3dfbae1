/*
 * Lets the user narrow a customer list by project and by appointment, visit and deal date ranges,
 * then opens CustomerActivity with the chosen condition. onCreate binds the views, builds a
 * horizontal single-choice project strip, and asks AllProjectPresenter for projects.
 * showAllProject then fills the strip with a leading "全部" (all) entry. Tapping a project updates
 * selectProjectInfo and shows or hides the date section. Date fields are filled through
 * showTimeDialog, where an end picker needs its start and begins one day after it. The query
 * button checks that each started range has an end, builds a query-string fragment for
 * CustomerRequestField.setFilterCondition, and starts CustomerActivity.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.CustomerFilterProjectRcvAdapter;
import io.dcloud.UNI3203B04.bean.AllProjectBean;
import io.dcloud.UNI3203B04.config.CustomerRequestField;
import io.dcloud.UNI3203B04.iView.AllProjectIView;
import io.dcloud.UNI3203B04.presenter.AllProjectPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.me.CustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerFilterActivity extends BaseActivity implements AllProjectIView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_choose_project)
    TextView tvChooseProject;
    @BindView(R.id.rl_projects)
    RecyclerView rcvProjects;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_appoint_start)
    TextView tvAppointStart;
    @BindView(R.id.tv_appoint_end)
    TextView tvAppointEnd;
    @BindView(R.id.tv_arrival_time)
    TextView tvArrivalTime;
    @BindView(R.id.tv_arrival_start)
    TextView tvArrivalStart;
    @BindView(R.id.tv_arrival_end)
    TextView tvArrivalEnd;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_deal_start)
    TextView tvDealStart;
    @BindView(R.id.tv_deak_end)
    TextView tvDeakEnd;
    @BindView(R.id.ll_content)
    ScrollView llContent;
    /**
     * Backing list for the project strip. mAdapter was built with this same list, and every change
     * is made in place and followed by notifyDataSetChanged. Index 0 holds the "全部" entry once
     * projects arrive.
     */
    private List<AllProjectBean.RetvalueBean.FthProjectBean> mProjectList;
    private AllProjectPresenter allProjectPresenter;
    /**
     * Project last tapped in the strip, or the first entry after a reset. It stays null until one
     * of those happens, and the query then treats it like "全部".
     */
    AllProjectBean.RetvalueBean.FthProjectBean selectProjectInfo;

    private CustomerFilterProjectRcvAdapter mAdapter;
    /**
     * Value of the "pos" intent extra, or 0 when absent. It is passed through unchanged as the
     * type parameter of every filter condition.
     */
    private int mCurPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cust_activity_filter);
        // ButterKnife.bind must come after setContentView so the views exist, and before initView,
        // which reads tvTitle and rcvProjects.
        ButterKnife.bind(this);
        mCurPos = getIntent().getIntExtra("pos", 0);
        initView();
        initData();
        // setAdapterListener runs last because it does nothing while mAdapter is still null, and
        // mAdapter is only null before initView runs.
        setAdapterListener();
    }

    private void setAdapterListener() {
        if (mAdapter == null)
            return;
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mProjectList directly, so index 0 is the "全部" entry and real
                // projects start at 1.
                selectProjectInfo = mProjectList.get(position);

                // Keeps exactly one checked entry: the tapped one is set true and every other is
                // cleared, so the adapter can draw a single highlight.
                for (int i = 0; i < mProjectList.size(); i++) {
                    if (i == position) {
                        mProjectList.get(position).setCheck(true);
                    } else {
                        mProjectList.get(i).setCheck(false);
                    }
                }

                rcvProjects.smoothScrollToPosition(position);
                mAdapter.notifyDataSetChanged();
                // Choosing "全部" hides the date section. The date texts are left as they are, but
                // the query ignores them for that choice.
                if ("全部".equals(mProjectList.get(position).getName())) {
                    llContent.setVisibility(View.GONE);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.customer_filter_txt));

        // Horizontal, non-reversed layout, so projects scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvProjects.setLayoutManager(layoutManager);

        // Starts empty, so the strip stays blank until showAllProject supplies data.
        mProjectList = new ArrayList<>();
        mAdapter = new CustomerFilterProjectRcvAdapter(R.layout.item_rv_cust_project, mProjectList);
        rcvProjects.setAdapter(mAdapter);
    }

    private void initData() {
        allProjectPresenter = new AllProjectPresenter();
        allProjectPresenter.attachView(this);

        // Requests the project list; results come back through showAllProject, the AllProjectIView
        // callback.
        allProjectPresenter.newselectnopageproject();
    }

    @Override
    public void showAllProject(List<AllProjectBean.RetvalueBean.FthProjectBean> list) {
        // A null or empty result leaves the current list untouched, so no "全部" entry is added
        // either.
        if (list == null || list.size() == 0)
            return;

        if (mProjectList != null) {
            mProjectList.clear();
            // Synthetic entry with id 0 and name "全部", marked checked so the strip starts with
            // "all" selected. selectProjectInfo is not set here, which the query handles through
            // its null branch.
            AllProjectBean.RetvalueBean.FthProjectBean fthProjectBean =
                    new AllProjectBean.RetvalueBean.FthProjectBean(0, "全部");
            fthProjectBean.setCheck(true);
            mProjectList.add(0, fthProjectBean);
            // Server projects follow from index 1; for example, three returned projects give a
            // list of four with "全部" first.
            mProjectList.addAll(1, list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Single handler for the back arrow, the two buttons and the six date fields; views not listed
     * here never reach it.
     */
    @OnClick({R.id.iv_back, R.id.btn_reset, R.id.btn_query, R.id.tv_appoint_start, R.id.tv_appoint_end, R.id.tv_arrival_start, R.id.tv_arrival_end, R.id.tv_deal_start, R.id.tv_deak_end})
    public void onViewClicked(View view) {
        if (FastClickUtils.isFastClick()) { // 防止高频率点击
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // doReset moves the selection back to "全部" before the six date texts are cleared. The
            // texts are cleared even when doReset returns early.
            case R.id.btn_reset://重置
                doReset();
                tvAppointStart.setText("");
                tvAppointEnd.setText("");
                tvArrivalStart.setText("");
                tvArrivalEnd.setText("");
                tvDealStart.setText("");
                tvDeakEnd.setText("");
                break;
            case R.id.btn_query://查询
                // A range with a start but no end blocks the query with a toast. An end without a
                // start cannot arise from the pickers, because the end fields refuse to open until
                // their start is filled.
                if (!tvAppointStart.getText().toString().trim().equals("") && tvAppointEnd.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请选择预约结束时间");
                    return;
                }
                if (!tvArrivalStart.getText().toString().trim().equals("") && tvArrivalEnd.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请选择到访结束时间");
                    return;
                }
                if (!tvDealStart.getText().toString().trim().equals("") && tvDeakEnd.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请选择成交结束时间");
                    return;
                }
                if (selectProjectInfo != null) {
                    // Both the "全部" choice and no choice at all send only the name and type parts,
                    // so date filters are dropped.
                    if (selectProjectInfo.getName().equals("全部")) {
                        CustomerRequestField.setFilterCondition(CustomerFilterActivity.this, "&name=&type=" + mCurPos);
                    } else {
                        // Dates are shown with "/" and turned back to "-" here, and an empty field
                        // yields an empty value such as "&yyend=". For example, project id 7 with
                        // pos 2 starts the string "&pid=7&type=2&name=".
                        CustomerRequestField.setFilterCondition(CustomerFilterActivity.this,
                                "&pid=" + selectProjectInfo.getId() + "&type=" + mCurPos + "&name="
                                        + "&yybegin=" + tvAppointStart.getText().toString().trim().replace("/", "-")
                                        + "&yyend=" + tvAppointEnd.getText().toString().trim().replace("/", "-")
                                        + "&dfbegin=" + tvArrivalStart.getText().toString().trim().replace("/", "-")
                                        + "&dfend=" + tvArrivalEnd.getText().toString().trim().replace("/", "-")
                                        + "&cjbegin=" + tvDealStart.getText().toString().trim().replace("/", "-")
                                        + "&cjend=" + tvDeakEnd.getText().toString().trim().replace("/", "-")
                        );
                    }
                } else {
                    CustomerRequestField.setFilterCondition(CustomerFilterActivity.this, "&name=&type=" + mCurPos);
                }
                Intent intent = new Intent(CustomerFilterActivity.this, CustomerActivity.class);
                // An incoming type extra of 1 maps to 3 for CustomerActivity. Any other value,
                // including the -1 default when the extra is absent, maps to 2.
                if (getIntent().getIntExtra("type", -1) == 1) {
                    intent.putExtra("type", 3);
                } else {
                    intent.putExtra("type", 2);
                }

                startActivity(intent);
                break;
            // Start pickers get a null lower bound, while end pickers get the trimmed start text
            // as their bound.
            case R.id.tv_appoint_start://预约开始时间
                showTimeDialog(tvAppointStart, null);
                break;
            case R.id.tv_appoint_end://预约结束时间
                // The end picker opens only after its start is chosen, since showTimeDialog needs
                // that text to compute the minimum.
                if (tvAppointStart.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请选择预约开始时间");
                } else {
                    showTimeDialog(tvAppointEnd, tvAppointStart.getText().toString().trim());
                }
                break;
            case R.id.tv_arrival_start://到访开始时间
                showTimeDialog(tvArrivalStart, null);
                break;
            case R.id.tv_arrival_end://到访结束时间
                if (tvArrivalStart.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请选择到访开始时间");
                } else {
                    showTimeDialog(tvArrivalEnd, tvArrivalStart.getText().toString().trim());
                }
                break;
            case R.id.tv_deal_start://成交开始时间
                showTimeDialog(tvDealStart, null);
                break;
            case R.id.tv_deak_end://成交结束时间
                if (tvDealStart.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请选择成交开始时间");
                } else {
                    showTimeDialog(tvDeakEnd, tvDealStart.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 弹出日历
     *
     * @param tv   显示所选日期的控件
     * @param time 开始日期，结束日期至少晚一天；为 null 时从 2019 年起可选
     */
    private void showTimeDialog(TextView tv, String time) {
        // Any exception while building or showing the picker, such as a failed parse inside
        // Mutils.getLong, is printed and swallowed, so the picker simply does not appear.
        try {
            TimePickerDialog.Builder timeDialogBuilder = new TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY)
                    .setCallBack(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            // Mutils.getDateToString formats the chosen millis, and any "-" is
                            // shown as "/". The query and the end-picker bound both reverse this
                            // replacement.
                            String dateToString = Mutils.getDateToString(millseconds);
                            tv.setText(dateToString.replace("-", "/"));
                        }
                    })
                    .setThemeColor(getResources().getColor(R.color.gray_f4_gp))
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.color_9e))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                    .setWheelItemTextSize(13)
                    .setCyclic(false);

            // The title follows which field opened the picker. Only the six date fields call this
            // method, so each one gets a title.
            switch (tv.getId()) {
                case R.id.tv_appoint_start:
                    timeDialogBuilder.setTitleStringId("预约开始时间");
                    break;
                case R.id.tv_appoint_end:
                    timeDialogBuilder.setTitleStringId("预约结束时间");
                    break;
                case R.id.tv_arrival_start:
                    timeDialogBuilder.setTitleStringId("到访开始时间");
                    break;
                case R.id.tv_arrival_end:
                    timeDialogBuilder.setTitleStringId("到访结束时间");
                    break;
                case R.id.tv_deal_start:
                    timeDialogBuilder.setTitleStringId("成交开始时间");
                    break;
                case R.id.tv_deak_end:
                    timeDialogBuilder.setTitleStringId("成交结束时间");
                    break;
            }

            if (time != null) {
                // The start text is put back into "-" form, given a " 00:00" time and parsed.
                // Adding 86,400,000 ms (24 hours) then sets the lower bound one day past that
                // parsed start.
                timeDialogBuilder.setMinMillseconds(Mutils.getLong(time.replace("/", "-") + " 00:00") + 86400000L);
            } else {
                timeDialogBuilder.setMinMillseconds(Mutils.getLong("2019-01-1 00:00"));
            }

            // The wheel opens at the current time with a fixed upper bound, and the dialog is
            // shown through the support fragment manager under the tag "year".
            timeDialogBuilder.setCurrentMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(Mutils.getLong("2029-01-1 00:00"))
                    .build().show(getSupportFragmentManager(), "year");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns early on a missing or empty list. It also returns when index 0 is already checked,
     * leaving selectProjectInfo and the date section's visibility unchanged.
     */
    private void doReset() {
        if (mProjectList == null || mAdapter == null || mProjectList.size() == 0) {
            return;
        }
        if (mProjectList.get(0).isCheck()) {
            return;
        }
        // Checks only index 0, the "全部" entry, clears the rest and hides the date section,
        // matching what a tap on "全部" does.
        for (int i = 0; i < mProjectList.size(); i++) {
            if (i == 0) {
                mProjectList.get(i).setCheck(true);
                llContent.setVisibility(View.GONE);
            } else {
                mProjectList.get(i).setCheck(false);
            }
        }
        // Unlike the initial load, reset sets selectProjectInfo to the "全部" entry explicitly; the
        // query treats that the same as null.
        selectProjectInfo = mProjectList.get(0);
        rcvProjects.smoothScrollToPosition(0);
        mAdapter.notifyDataSetChanged();
    }
}
