/*
 * Shows a two-column grid of meeting templates loaded by a presenter. The user can preview a
 * template in an H5 page, or mark one as chosen and pass its id on to the second publishing step.
 * onCreate binds the views, builds the adapter over mBeanList, then asks the presenter for
 * modules; the presenter answers through setList or setError. mBeanList is shared by the adapter
 * and every click handler, so it must exist before any result arrives. The static obj, when set
 * elsewhere, travels along as a JSON string extra.
 */
package com.zero.lv.feinuo_intro_meet.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zero.lv.feinuo_intro_meet.adapter.IntroPublishModulesRvAdapter;
import com.zero.lv.feinuo_intro_meet.adapter.beans.IntroPublishMeetModulesBean;
import com.zero.lv.feinuo_intro_meet.i_view.IPublishMeetModuleView;
import com.zero.lv.feinuo_intro_meet.presenter.IntroPublishMeetModulesPresenter;
import com.zero.lv.feinuo_intro_meet.utils.ActNetUtil;
import com.zero.lv.feinuo_intro_meet.utils.AppUtil;
import com.zero.lv.feinuo_intro_meet.utils.ToastUtils;
import com.zero.lv.feinuo_intro_meet.view.BaseActivity;
import com.zero.lv.feinuo_intro_meet.view.h5.H5MeetDetailActivity;

import io.dcloud.UNI3203B04.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IntroPublishMeetingActivity extends BaseActivity implements IPublishMeetModuleView {

    /**
     * Static, so one value is shared by every instance; doUse forwards its string form as the
     * "obj" extra only when it is non-null, and nothing in this class assigns it.
     */
    public static JSONObject obj = null;
    private Unbinder bind;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rcv_modules)
    RecyclerView rcvModules;
    @BindView(R.id.btn_use_module)
    Button btnUseModule;
    /**
     * The same instance is handed to the adapter, so it is only changed in place; handlers index
     * it by adapter position, which stays valid only while the two match.
     */
    private ArrayList<IntroPublishMeetModulesBean> mBeanList;
    private IntroPublishModulesRvAdapter mRvAdapter;
    private IntroPublishMeetModulesPresenter mPresenter;
    /**
     * 初始选中第一个模板
     */
    private int mChoosedModulePos = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_act_publish_meet);
        bind = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.i_publish_meet));
        // initRecy has to run before getModules so that setList finds mBeanList and mRvAdapter
        // already built.
        initRecy();
        mPresenter = new IntroPublishMeetModulesPresenter(this);
        mPresenter.getModules();
        setListener();
        AppUtil.addActivityToMap(this, "IntroPublishMeetingActivity");
    }

    /**
     * 初始化Recy
     */
    private void initRecy() {
        mBeanList = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rcvModules.setLayoutManager(manager);
        mRvAdapter = new IntroPublishModulesRvAdapter(R.layout.i_item_publish_meet_module, mBeanList);
        // The next line turns off change animations, so the full notifyDataSetChanged on each
        // selection does not make every cell flash.
        rcvModules.setAdapter(mRvAdapter);
        ((DefaultItemAnimator) rcvModules.getItemAnimator()).setSupportsChangeAnimations(false);
        // The empty view is picked once here: the no-data layout when connected, otherwise a toast
        // and the no-network layout; it is not revisited when connectivity changes.
        if (ActNetUtil.isConnected(getContext())) {
            mRvAdapter.setEmptyView(R.layout.i_common_no_data_layout, rcvModules);
        } else {
            ToastUtils.showToast(getResources().getString(R.string.act_net_disconnect));
            mRvAdapter.setEmptyView(R.layout.i_common_no_net_layout, rcvModules);
        }
    }

    private void setListener() {
        mRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on tv_see opens the template's link for preview; a tap on iv_img or
                // iv_check selects the template instead.
                if (view.getId() == R.id.tv_see) {
                    Intent intent = new Intent(IntroPublishMeetingActivity.this, H5MeetDetailActivity.class);
                    String url = mBeanList.get(position).getmLink();
                    intent.putExtra("flag", "IntroPublishMeetingActivity");
                    intent.putExtra("url", url);
                    intent.putExtra("title", mBeanList.get(position).getmName());
                    startActivity(intent);
                } else if (view.getId() == R.id.iv_img || view.getId() == R.id.iv_check) {
                    // Every state is reset to 0 and then the tapped one set to 1, so exactly one
                    // item is marked; e.g. tapping position 3 after position 0 leaves only item 3
                    // at 1.
                    for (int i = 0; i < mBeanList.size(); i++) {
                        mBeanList.get(i).setState(0);
                    }
                    // Remembered for doUse; it stays at 0 until the user taps, so the first
                    // template is used by default.
                    mChoosedModulePos = position;
                    mBeanList.get(position).setState(1);
                    mRvAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and the click listeners set up by the binding.
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_use_module})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.btn_use_module) {
            doUse();
        }
    }

    private void doUse() {
        // With an empty list, get(mChoosedModulePos) would throw, so a toast is shown instead of
        // starting step 2.
        if (mBeanList != null && mBeanList.size() != 0) {
            Intent intent = new Intent(IntroPublishMeetingActivity.this, IntroPublishMeetingStep2Activity.class);
            intent.putExtra("moduleId", mBeanList.get(mChoosedModulePos).getmId());
            if (obj != null){
                intent.putExtra("obj",obj.toString());
            }
            startActivity(intent);
        } else {
            ToastUtils.showToast("暂无模板");
        }
    }

    @Override
    public void setList(List<IntroPublishMeetModulesBean> list) {
        // Appends rather than replacing, so each call adds to whatever is already shown.
        mBeanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String msg) {
        ToastUtils.showToast(msg);
    }
}
