/*
 * Edits the set of tags attached to one customer. onCreate reads the customer's name, id and a
 * comma-separated list of selected tag ids into a set, then asks OneMarkPresenter for the tag
 * categories. showMark turns those categories into one tab and one EditCustomerInfoFragment each.
 * While the screen is open, AddMarkEvent and DeleteMarkEvent received over EventBus add or remove
 * ids in the same set. Tapping "完成" joins the set and sends it through
 * UpdateCustomerInfoPresenter, and showType then confirms and closes. The EventBus registration
 * made in onCreate is undone in onDestroy.
 */
package io.dcloud.UNI3203B04.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.ProjectFragmentAdapter;
import io.dcloud.UNI3203B04.bean.OneMarkBean;
import io.dcloud.UNI3203B04.iView.OneMarkIView;
import io.dcloud.UNI3203B04.iView.UpdateCustomerInfoIView;
import io.dcloud.UNI3203B04.presenter.OneMarkPresenter;
import io.dcloud.UNI3203B04.presenter.UpdateCustomerInfoPresenter;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.event.AddMarkEvent;
import io.dcloud.UNI3203B04.view.event.DeleteMarkEvent;
import io.dcloud.UNI3203B04.view.fragment.EditCustomerInfoFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni3203b04.dcloud.io.basis.utils.http.HttpNetworkUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;
import uni3203b04.dcloud.io.basis.view.tablayout.SlidingTabLayout;

/**
 * 编辑信息
 */

public class EditInfoActivity extends BaseActivity implements View.OnClickListener, OneMarkIView, UpdateCustomerInfoIView {

    private int customerId;
    private List<Fragment> fragmentList;
    private ViewPager mVp;
    private SlidingTabLayout mTab;
    private String[] mTitles;
    private ImageView mIv;
    private TextView mTv;
    private ProjectFragmentAdapter adapter;
    private LinearLayout llError;
    private RelativeLayout rlEmpty;
    private TextView rightIcon;
    /**
     * Holds tag ids as strings; being a set, repeated adds of one id keep a single entry, and the
     * join order is not fixed.
     */
    private Set<String> set = new HashSet<>();
    private String name;
    private EditCustomerInfoFragment editCustomerInfoFragment;
    private OneMarkPresenter oneMarkPresenter;
    private UpdateCustomerInfoPresenter updateCustomerInfoPresenter;
    private String select;
    private View viewBack;
    private TextView actionbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        // Registered before the fragments exist, so add and delete events from any tab reach this
        // screen.
        EventBus.getDefault().register(this);
        initViews();
        name = getIntent().getStringExtra("name");
        // Falls back to -1 when the caller passes no id; that value is still sent as "-1" on
        // update.
        customerId = getIntent().getIntExtra("customerId", -1);
        select = getIntent().getStringExtra("select");

        // The "select" extra must be present, since split is called on it directly. "3,7" gives
        // {"3","7"}, while an empty string gives a single empty id, so the set is never empty at
        // this point.
        String[] split = select.split(",");

        for (int i = 0; i < split.length; i++) {
            set.add(split[i]);
        }
        Log.d("devuser", set.toString());
        oneMarkPresenter = new OneMarkPresenter();
        oneMarkPresenter.attachView(this);
        oneMarkPresenter.getOneMark();
        updateCustomerInfoPresenter = new UpdateCustomerInfoPresenter();
        updateCustomerInfoPresenter.attachView(this);

        rightIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Refuses to send an empty tag list: the user gets a toast and no request is made.
                if (set.size() < 1) {
                    ToastUtils.show(EditInfoActivity.this, "至少保留一种标签");
                } else {
                    // Joins the ids with commas and then drops the trailing comma: {"3","7"}
                    // builds "3,7," and substring leaves "3,7". The size check above guarantees at
                    // least one entry, so the string is never empty here.
                    String[] strings = set.toArray(new String[set.size()]);
                    StringBuffer stringBuffer = new StringBuffer();
                    String mark = "";
                    for (int i = 0; i < strings.length; i++) {
                        stringBuffer.append(strings[i]+",");
                        mark = stringBuffer.toString();
                    }
                    String substring = mark.substring(0, mark.length() - 1);
                    updateCustomerInfoPresenter.updateLable(String.valueOf(customerId), substring);
                }
            }
        });

    }

    private void initViews() {
        viewBack = findViewById(R.id.view_back_icon);
        actionbarTitle = (TextView) findViewById(R.id.actionbar_title);
        actionbarTitle.setText("编辑信息");
        viewBack.setOnClickListener(this);
        mTab = (SlidingTabLayout) findViewById(R.id.ctl_tab);
        mVp = (ViewPager) findViewById(R.id.vp);
        rightIcon = (TextView) findViewById(R.id.right_icon_text);
        rightIcon.setText("完成");
        llError = (LinearLayout) findViewById(R.id.llError);
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        mIv = (ImageView) findViewById(R.id.iv);
        mTv = (TextView) findViewById(R.id.tv);
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back_icon:
                finish();
                break;
        }
    }

    @Override
    public void showHideOrShow() {
    }

    @Override
    public void showIDResult() {
    }

    @Override
    public void showErrHideOrShow() {
    }

    @Override
    public void showMark(List<OneMarkBean.RetvalueBean> retvalue) {
        // A null result hides the done button and shows the error layout, so no update can be sent
        // without categories.
        if (retvalue == null) {
            rightIcon.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
        } else {
            llError.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < retvalue.size(); i++) {
                strings.add(retvalue.get(i).getName());
            }
            mTitles = strings.toArray(new String[strings.size()]);

            fragmentList = new ArrayList<>();
            for (int i = 0; i < retvalue.size(); i++) {
                // Each fragment gets its category id and this customer's id; the field ends up
                // holding only the last fragment created.
                editCustomerInfoFragment = new EditCustomerInfoFragment(retvalue.get(i).getId(), customerId);

                fragmentList.add(editCustomerInfoFragment);
            }
            adapter = new ProjectFragmentAdapter(getSupportFragmentManager(), mTitles, fragmentList);
            mVp.setAdapter(adapter);
            if (fragmentList != null && fragmentList.size() > 0) {
                mTab.setViewPager(mVp, mTitles);
                // The limit equals the category count, so every tab's fragment is kept alive while
                // swiping.
                mVp.setOffscreenPageLimit(retvalue.size());
                for (int i = 0; i < strings.size(); i++) {
                    // Opens on the tab whose title equals the passed name; if several match, the
                    // last one wins, and with no match the first tab stays selected.
                    if (strings.get(i).equals(name)) {
                        mVp.setCurrentItem(i);
                    }
                }
            } else {
                // An empty category list shows the empty layout and hides the done button; the
                // icon and text depend on whether getNetworkState returns 0.
                rlEmpty.setVisibility(View.VISIBLE);
                rightIcon.setVisibility(View.GONE);
                if (HttpNetworkUtil.getNetworkState(HttpUtils.getAppContext()) == 0) {
                    mIv.setImageResource(R.mipmap.load_error_icon);
                    mTv.setText("加载失败");
                } else {
                    mIv.setImageResource(R.mipmap.no_data_icon);
                    mTv.setText("暂无内容");
                }
            }
        }
    }

    /**
     * 添加标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdd(AddMarkEvent msg) {
        // Ids are converted to strings so they match the entries split from "select" and can be
        // removed again by onDelete.
        set.add(msg.getId() + "");
    }

    /**
     * 删除标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(DeleteMarkEvent msg) {
        set.remove(msg.getId() + "");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering on destroy stops events from reaching a finished activity.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showType() {
        // Shows success, then finishes, returning the user to the previous screen.
        ToastUtils.show(EditInfoActivity.this, "标签修改成功");
        finish();
    }

    @Override
    public void showCustomerAddress(String address, String cityStr, String districtStr) {

    }

    @Override
    public void showNote() {

    }
}
