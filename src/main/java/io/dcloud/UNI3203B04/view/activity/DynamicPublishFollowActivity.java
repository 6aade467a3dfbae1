/*
 * Collects one follow-up record: a customer chosen on another screen, a free-text summary, a
 * follow method from a fixed list, and a project from the chosen customer's list, which is fetched
 * through the presenter. Clicks all pass through onViewClicked. The customer comes back through
 * onActivityResult and resets any earlier project choice. Project and method selection share
 * showPop, whose flag argument decides which label the tapped item is written to. doCommit checks
 * each label against its placeholder text before handing the values to the presenter, and
 * setCommitFinish clears the summary and posts a FollowOrPublishEvent.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.DyFollowAdapter;
import io.dcloud.UNI3203B04.bean.CustomProjectBean;
import io.dcloud.UNI3203B04.eventbus.FollowOrPublishEvent;
import io.dcloud.UNI3203B04.iView.IDyFollowView;
import io.dcloud.UNI3203B04.presenter.DyFollowPresenter;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

public class DynamicPublishFollowActivity extends BaseActivity implements IDyFollowView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_custom_name)
    TextView tvCustomName;
    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.et_summary)
    EditText etSummary;
    @BindView(R.id.tv_who_can_see)
    TextView tvWhoCanSee;
    @BindView(R.id.tv_follow_method)
    TextView tvFollowMethod;
    @BindView(R.id.rl_method)
    RelativeLayout rlMethod;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    private BaseDialog baseDialog;
    /**
     * Null means no projects are loaded for the current customer; showProjectPop fetches them
     * while it is null, and setProjectList fills it.
     */
    private List<CustomProjectBean> mProjectList;
    /**
     * Built once on first use and reused, so flags set by item clicks stay on these beans between
     * openings.
     */
    private ArrayList<CustomProjectBean> mMethodList;
    private DyFollowPresenter mPresenter;
    /**
     * Stays 0 until a customer comes back; a result without the extra stores -1, and both values
     * are rejected by showProjectPop.
     */
    private int mCustomId;
    /**
     * 0 until a project is tapped, and reset to 0 whenever the customer changes.
     */
    private int mProjectId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_publish_follow);
        ButterKnife.bind(this);
        mPresenter = new DyFollowPresenter(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(getResources().getString(R.string.app_dynamic_follow_add));
        // tv_right is the commit trigger that onViewClicked routes to doCommit.
        tvRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.rl_custom, R.id.rl_method, R.id.rl_project,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_custom:
                chooseCustom();
                break;
            case R.id.rl_method:
                showMethodPop();
                break;
            case R.id.rl_project:
                showProjectPop();
                break;
            case R.id.tv_right:
                doCommit();
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast. Each selection is judged by
     * its label still showing placeholder text, not by the stored ids.
     */
    private void doCommit() {
        if ("客户名称".equals(tvCustomName.getText().toString())) {
            ToastUtils.showToast("请选择客户");
            return;
        }
        String summary = etSummary.getText().toString().trim();
        if (TextUtils.isEmpty(summary)) {
            ToastUtils.showToast("跟进内容不得为空");
            return;
        }
        // The method is submitted as its displayed text, because the method beans carry no usable
        // id.
        String followMethod = tvFollowMethod.getText().toString();
        if ("选择跟进方式".equals(followMethod)) {
            ToastUtils.showToast("请选择跟进方式");
            return;
        }
        if ("选择项目".equals(tvProjectName.getText().toString())) {
            ToastUtils.showToast("请选择跟进项目");
            return;
        }

        mPresenter.commitFollow(mCustomId, mProjectId, followMethod, summary);
    }

    private void showProjectPop() {
        // Projects depend on the customer, so before a customer is chosen (mCustomId 0, or -1 from
        // a missing extra) only a toast is shown.
        if(mCustomId<=0){
            ToastUtils.showToast("请先选择跟进客户");
            return;
        }
        // The first tap after choosing a customer starts a load, and the dialog opens later from
        // setProjectList; later taps reuse the cached list.
        if (mProjectList == null) {
            mPresenter.getProjectList(mCustomId);
        } else {
            showPop(mProjectList, 1);
        }
    }

    private void showMethodPop() {
        if (mMethodList == null) {
            mMethodList = new ArrayList<>();
            // Every method bean has id 0, since only the name is read on the flag 2 path.
            mMethodList.add(new CustomProjectBean(0, "电话", 0));
            mMethodList.add(new CustomProjectBean(0, "拜访", 0));
            mMethodList.add(new CustomProjectBean(0, "微信", 0));
            mMethodList.add(new CustomProjectBean(0, "到店咨询", 0));
        }
        showPop(mMethodList, 2);
    }

    private void chooseCustom() {
        Intent intent = new Intent(this, MyStaffCustomerActivity.class);
        intent.putExtra("name", "选择客户");
        // Passes the stored userId, or -1 when none is saved.
        intent.putExtra("id", SpUtil.getInstance(this).getInt("userId", -1));
        intent.putExtra("flag", "2");
        // Request code 100 must match the check in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 counts as a pick; any other result, such as backing out, leaves the
        // current customer and project untouched.
        if (requestCode == 100 && resultCode == 200) {
            mCustomId = data.getIntExtra("custom_id", -1);
            String name = data.getStringExtra("custom_name");
            tvCustomName.setText(name);
            // projects belong to the chosen customer, so reload them and clear the old choice
            mProjectList = null;
            mProjectId = 0;
            tvProjectName.setText("选择项目");
        }
    }

    @Override
    public void setProjectList(List<CustomProjectBean> list) {
        // Cached so later taps open the dialog without fetching again.
        mProjectList = list;
        showPop(mProjectList, 1);
    }

    /**
     * 显示选择对话框
     */
    private void showPop(final List<CustomProjectBean> list, final int flag) {
        // Builds a new dialog on every call and overwrites baseDialog, which the item listener
        // dismisses.
        baseDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim).setContentView(R.layout.dialog_type)
                .setWidthAndHeight(282, 301).addDefaultAnimation().show();
        RecyclerView recyclerView = (RecyclerView) baseDialog.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same list instance, so flag changes made in the listener show after
        // notifyDataSetChanged.
        DyFollowAdapter myAdapter = new DyFollowAdapter(R.layout.item_rv_dynamic_follow_select_project, list);
        recyclerView.setAdapter(myAdapter);
        setRecyclerListener(myAdapter, list, flag);
    }

    private void setRecyclerListener(DyFollowAdapter adapter, final List<CustomProjectBean> list, final int flag) {
        if (adapter == null || list == null) {
            return;
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: with four methods, tapping position 2 leaves the flags as 0,
                // 0, 1, 0.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(position).setFlag(1);
                    } else {
                        list.get(i).setFlag(0);
                    }
                }
                adapter.notifyDataSetChanged();
                // Flag 1 stores both the project name and its pid; flag 2 sets only the method
                // text.
                if (flag == 1) {
                    tvProjectName.setText(list.get(position).getPname());
                    mProjectId = list.get(position).getPid();
                } else if (flag == 2) {
                    tvFollowMethod.setText(list.get(position).getPname());
                }
                baseDialog.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void setError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void setCommitFinish(String result) {
        // Only the summary is cleared and the screen stays open, so the same customer, method and
        // project can be sent again; the event tells subscribers a follow-up was added.
        ToastUtils.showToast(result);
        etSummary.setText("");
        EventBus.getDefault().post(new FollowOrPublishEvent(true));
    }


}
