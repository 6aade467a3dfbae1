/*
 * Shows one customer's detail screen. It reads customerId and keyId from the launching intent and
 * asks CustomerInfoPresenter for the record, and showCustomerInfo then fills the header and stores
 * projectId, phone and bean. Click handlers read those fields when tapped, so they hold defaults
 * until the first response arrives. Two fragments sit in a tabbed ViewPager, and the toolbar fades
 * in as the app bar collapses. A project switch returns through onActivityResult, and an ID-number
 * update returns through showIDResult; both reload the record and post a TripInfoEvent.
 */
package io.dcloud.UNI3203B04.view.activity.me;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zyyoona7.popup.EasyPopup;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.me.TabAdapter;
import io.dcloud.UNI3203B04.bean.more.CustomerInfoBean;
import io.dcloud.UNI3203B04.iView.UpdateCustomerInfoIView;
import io.dcloud.UNI3203B04.iView.more.CustomerInfoIView;
import io.dcloud.UNI3203B04.presenter.UpdateCustomerInfoPresenter;
import io.dcloud.UNI3203B04.presenter.more.CustomerInfoPresenter;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.RegexConstants;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.CustSwitchProjectActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerAnalysisActivity;
import io.dcloud.UNI3203B04.view.activity.CustomerInfoActivity;
import io.dcloud.UNI3203B04.view.activity.ProjectFollowActivity;
import io.dcloud.UNI3203B04.view.activity.RelevantTeamActivity;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.customview.DynamicPopWindow;
import io.dcloud.UNI3203B04.view.event.TripInfoEvent;
import io.dcloud.UNI3203B04.view.fragment.ProjectBackFragment;
import io.dcloud.UNI3203B04.view.fragment.ProjectFrontFragment;
import io.dcloud.UNI3203B04.view.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * 客户详情
 */
public class New2CustomerDetailActivity extends BaseActivity implements View.OnClickListener, CustomerInfoIView, UpdateCustomerInfoIView {
    private View ivBack;
    //tab数据容器
    private List<String> tabList = new ArrayList<>();
    /**
     * Holds the pages in the same order as tabList, so index 0 is the before-visit page and index
     * 1 the after-visit page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPager vp_content;
    private TabAdapter tabAdapter;
    private TabLayout tablayout;
    //背景图
    private RelativeLayout rlBackGround;
    //客户姓名
    private TextView tvName;
    //电话
    private RelativeLayout phoneIcon;
    //电话号码
    private String phone = null;
    //项目名称
    private RelativeLayout rlProject;
    private TextView tvProjectName;
    //客户状态
    private RelativeLayout rlState;
    private TextView tvState;
    //相关团队
    private RelativeLayout rlTeam;
    //项目维护
    private RelativeLayout rlFollow;
    //toolbar
    private Toolbar toolbar;
    //appbarlayout
    private AppBarLayout appbar;
    //ivback
    private ImageView white_icon;
    //ivMore
    private ImageView white_more;

    private ProjectFrontFragment projectFrontFragment;
    private ProjectBackFragment projectBackFragment;
    /**
     * Replaced each time the menu opens, so the dismiss calls inside the menu handlers always
     * close the latest popup.
     */
    private EasyPopup mEasyPop;
    private View ivMore;
    /**
     * Stays 0 until showCustomerInfo copies the record's pid; the team and follow screens receive
     * whatever value it holds at tap time.
     */
    private int projectId;
    private int customerId;
    /**
     * Starts as the intent extra (-1 if absent) and is overwritten by the project-switch result in
     * onActivityResult.
     */
    private int keyId;

    private CustomerInfoPresenter customerInfoPresenter;
    /**
     * Null until the first non-null response, and the status screen receives it as is.
     */
    private CustomerInfoBean.RetvalueBean bean;
    private BaseDialog baseDialog;
    private UpdateCustomerInfoPresenter updateCustomerInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_new2_customer_detail);
        // Clears the application-wide bean before this customer's data loads.
        MyApplication.bean = null;
        //初始化
        initViews();
        // Must follow initViews because the listener uses appbar, toolbar and both icon views.
        setAvatorChange();
        // Both ids fall back to -1 when the launching intent omits them.
        customerId = getIntent().getIntExtra("customerId", -1);
        keyId = getIntent().getIntExtra("keyId", -1);

        customerInfoPresenter = new CustomerInfoPresenter();
        customerInfoPresenter.attachView(this);
        // Loads by customer id with 0 in the second slot; onActivityResult uses the reverse form,
        // 0 and keyId.
        customerInfoPresenter.customerInfo(customerId, 0);

        updateCustomerInfoPresenter = new UpdateCustomerInfoPresenter();
        updateCustomerInfoPresenter.attachView(this);

        // Runs after the ids are read because both go into the fragments' argument bundle.
        initTabData(keyId, customerId);
        //监听
        initListeners();
    }

    private void initViews() {
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        //更多
        ivMore = findViewById(R.id.ivMore);
        tablayout = findViewById(R.id.tablayout);
        vp_content = findViewById(R.id.vp_content);
        rlBackGround = findViewById(R.id.rlBackGround);
        tvName = findViewById(R.id.tvName);
        phoneIcon = findViewById(R.id.phoneIcon);
        rlProject = findViewById(R.id.rlProject);
        tvProjectName = findViewById(R.id.tvProjectName);
        rlState = findViewById(R.id.rlState);
        tvState = findViewById(R.id.tvState);
        rlTeam = findViewById(R.id.rlTeam);
        rlFollow = findViewById(R.id.rlFollow);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        appbar = (AppBarLayout) findViewById(R.id.appBarLayout);
        white_icon = (ImageView) findViewById(R.id.white_icon);
        white_more = (ImageView) findViewById(R.id.white_more);
    }

    private void setAvatorChange() {

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, so distance is 0 and the toolbar is fully
                // transparent over the background, with the white icons shown.
                if (verticalOffset == 0) {
                    // 完全展开状态
                    float distance = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                    toolbar.setBackgroundColor(changeAlpha(Color.parseColor("#ffffff"), distance));
                    white_icon.setImageBitmap(BitmapFactory.decodeResource(New2CustomerDetailActivity.this.getResources(), R.mipmap.white_left_icon));
                    white_more.setImageBitmap(BitmapFactory.decodeResource(New2CustomerDetailActivity.this.getResources(), R.mipmap.white_more_icon));

                } else {
                    // Offset is negative while collapsing, for example -150 with a range of 300
                    // gives 0.5, which gives a half-opaque white toolbar and the dark icons.
                    float distance = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                    toolbar.setBackgroundColor(changeAlpha(Color.parseColor("#ffffff"), distance));
                    white_icon.setImageBitmap(BitmapFactory.decodeResource(New2CustomerDetailActivity.this.getResources(), R.mipmap.icon_dy_back));
                    white_more.setImageBitmap(BitmapFactory.decodeResource(New2CustomerDetailActivity.this.getResources(), R.mipmap.cust_icon_more));
                }
            }
        });
    }

    /**
     * Keeps the RGB channels and scales only alpha; white with fraction 0.5 gives alpha (int)(255
     * * 0.5) = 127. The fraction is expected to stay within 0 to 1.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    /**
     * Each handler reads the fields at click time, so they pick up values from the latest
     * showCustomerInfo or onActivityResult.
     */
    private void initListeners() {
        ivMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showPop(ivMore, R.layout.pop_customer);
            }
        });
        //项目
        rlProject.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(New2CustomerDetailActivity.this, CustSwitchProjectActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("keyId", keyId);
                // Request code 100 is matched in onActivityResult, which only acts when the result
                // code is 200.
                startActivityForResult(intent, 100);
            }
        });
        //客户状态
        rlState.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(New2CustomerDetailActivity.this, SignUpInfoActivity.class);
                // Passes null if no customer info has arrived yet.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        //相关团队
        rlTeam.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(New2CustomerDetailActivity.this, RelevantTeamActivity.class);
                intent.putExtra("keyId", keyId);
                intent.putExtra("customerId", customerId);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            }
        });
        //项目维护
        rlFollow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(New2CustomerDetailActivity.this, ProjectFollowActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
            }
        });
        //电话
        phoneIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialPhone();
            }
        });
    }

    private void showPop(View view, int layoutResId) {
        // Builds a fresh popup on every open, then wires its two menu items; each item starts a
        // screen and then closes the popup.
        mEasyPop = DynamicPopWindow.getPop(getContext(), layoutResId);
        mEasyPop.showAtAnchorView(view, 2, 4, 0, 0);
        //客户信息
        mEasyPop.findViewById(R.id.tvCustomerInfo).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(New2CustomerDetailActivity.this, CustomerInfoActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("keyId", keyId);
                startActivity(intent);
                mEasyPop.dismiss();
            }
        });
        //智能分析
        mEasyPop.findViewById(R.id.tvAnalysis).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(New2CustomerDetailActivity.this, CustomerAnalysisActivity.class);
                intent.putExtra("customerId", customerId);
                startActivity(intent);
                mEasyPop.dismiss();
            }
        });


    }

    /**
     * 身份证修改弹框
     */
    private void showIdNumberPopup() {
        // The dialog is kept in a field so showIDResult can close it after the server accepts the
        // new number.
        baseDialog = new BaseDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(R.layout.dialog_id_number)
                .setWidthAndHeight(240, 158)
                .addDefaultAnimation()
                .show();
        final EditText etIdNumber = (EditText) baseDialog.getView(R.id.etIdNumber);
        Mutils.showSoftInput(this, etIdNumber);
        baseDialog.setOnClickListener(R.id.tv_cancel, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                baseDialog.dismiss();
            }
        });
        baseDialog.setOnClickListener(R.id.tv_ok, new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in order: empty input first, then the ID-card pattern, and only a
                // passing value reaches the presenter.
                String idNumber = etIdNumber.getText().toString().trim();
                if (idNumber.equals("")) {
                    ToastUtils.show(New2CustomerDetailActivity.this, "身份证号码不得为空");
                } else if (!RegexConstants.idCardIsOk(idNumber)) {
                    ToastUtils.show(New2CustomerDetailActivity.this, "请输入正确的身份证号码");
                } else {
                    // On success the presenter calls back into showIDResult, which closes this
                    // dialog and reloads the record.
                    updateCustomerInfoPresenter.updateCustomerID(customerId,etIdNumber.getText().toString().trim());
                }
            }

        });
    }

    /**
     * 拨打电话
     */
    private void dialPhone() {
        // phone stays null until showCustomerInfo runs, so an empty value is treated as data not
        // yet loaded and a network toast is shown instead.
        if (!TextUtils.isEmpty(phone)) {
            //用intent启动拨打电话
            Uri data = Uri.parse("tel:" + phone);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            startActivity(new Intent(Intent.ACTION_DIAL, data));
        } else {
            ToastUtils.showToast("请检查您的网络状态");
        }

    }

    private void initTabData(int keyId, int customerId) {
        //tab中的数据
        tabList.add("项目到访前");
        tabList.add("项目到访后");
        //创建fragment实例并传递数据
        Bundle bundle = new Bundle();
        bundle.putInt("keyId", keyId);
        bundle.putInt("customerId", customerId);

        //项目到访前fragment
        projectFrontFragment = new ProjectFrontFragment();
        projectFrontFragment.setArguments(bundle);

        //项目到访后fragment
        projectBackFragment = new ProjectBackFragment();
        projectBackFragment.setArguments(bundle);

        //将fragment装入列表
        fragmentList.add(projectFrontFragment);
        fragmentList.add(projectBackFragment);
        //将上下文及数据传入adapter
        tabAdapter = new TabAdapter(fragmentList, tabList, getSupportFragmentManager(), this);
        //为viewpager setAdapter
        vp_content.setAdapter(tabAdapter);
        //viewpager默认第一个展示
        vp_content.setCurrentItem(0);
        //TabLayout to setupwithviewpager
        tablayout.setupWithViewPager(vp_content);

        //tabLayout初始化
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(tabAdapter.getTabView(i));
        }
        //tabLayout tablayot selected
        View tabSelected = tablayout.getTabAt(0).getCustomView();
        if (tabSelected != null && tabSelected instanceof TextView) {
            TextView textViewSelected = (TextView) tabSelected;
            textViewSelected.setTextSize(18);
            textViewSelected.setTextColor(ContextCompat.getColor(this, R.color.customer_title_2f));
            textViewSelected.setTextAppearance(this, R.style.TabLayoutTextStyle);
            textViewSelected.setBackground(this.getResources().getDrawable(R.drawable.shape_black_tab_layout));
        }

        //tabLayout tabUnselected
        View tabUnSelected = tablayout.getTabAt(1).getCustomView();
        if (tabUnSelected != null && tabUnSelected instanceof TextView) {
            TextView textViewSelected = (TextView) tabUnSelected;
            textViewSelected.setTextSize(18);
            textViewSelected.setTextColor(ContextCompat.getColor(this, R.color.color_9e));
            textViewSelected.setTextAppearance(this, R.style.TabLayoutTextStyle);
            textViewSelected.setBackground(this.getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
        }

        //viewPager onPageChangeListener
        vp_content.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置tab的位置
                vp_content.setCurrentItem(tab.getPosition(), true);

                //tabLayout tablayout
                View tabSelected = tab.getCustomView();
                if (tabSelected != null && tabSelected instanceof TextView) {
                    TextView textViewSelected = (TextView) tabSelected;
                    textViewSelected.setTextSize(18);
                    textViewSelected.setTextColor(ContextCompat.getColor(New2CustomerDetailActivity.this, R.color.customer_title_2f));
                    textViewSelected.setTextAppearance(New2CustomerDetailActivity.this, R.style.TabLayoutTextStyle);
                    textViewSelected.setBackground(New2CustomerDetailActivity.this.getResources().getDrawable(R.drawable.shape_black_tab_layout));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //tabLayout tabUnselected
                View tabUnSelected = tab.getCustomView();
                if (tabUnSelected != null && tabUnSelected instanceof TextView) {
                    TextView textViewSelected = (TextView) tabUnSelected;
                    textViewSelected.setTextSize(18);
                    textViewSelected.setTextColor(ContextCompat.getColor(New2CustomerDetailActivity.this, R.color.color_6d));
                    textViewSelected.setTextAppearance(New2CustomerDetailActivity.this, R.style.TabLayoutTextStyle);
                    textViewSelected.setBackground(New2CustomerDetailActivity.this.getResources().getDrawable(R.drawable.shape_tab_layout_unselect));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back view registers this listener; the other views use their own
        // NoDoubleClickListener instances.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The empty view callbacks here and below exist to satisfy the two view interfaces; this
     * screen takes no action on them.
     */
    @Override
    public void showNote() {
    }

    @Override
    public void showType() {
    }

    @Override
    public void showIDResult() {
        // Runs after a successful ID update: closes the dialog, reloads the record by customer id
        // and notifies event subscribers with the current keyId.
        baseDialog.dismiss();
        ToastUtils.showToast("身份证号修改成功");
        customerInfoPresenter.customerInfo(customerId, 0);
        EventBus.getDefault().post(new TripInfoEvent(keyId));
    }

    @Override
    public void showCustomerInfo(CustomerInfoBean.RetvalueBean retvalueBean) {
        // A null response is ignored, so the fields and views keep their previous values.
        if (retvalueBean != null) {
            bean = retvalueBean;
            Log.d("devtag",""+bean.getType());
            // Stores the customer type in shared preferences under "type" for other screens to
            // read.
            SpUtil.getInstance(this).putInt("type",retvalueBean.getType());

            // Later taps on the team and follow rows pass this project id.
            projectId=retvalueBean.getPid();
            tvName.setText(retvalueBean.getName());
            tvProjectName.setText(retvalueBean.getPname());
            //电话号码
            phone = retvalueBean.getTel();
            tvState.setText(retvalueBean.getStatusString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the project-switch screen returning 200; data is then read for the new
        // keyId, which falls back to -1 if the extra is missing.
        if (requestCode == 100 && resultCode == 200) {
            keyId = data.getIntExtra("keyId", -1);

            // Reloads by keyId with 0 in the customer slot; customerId itself is left unchanged.
            customerInfoPresenter.customerInfo(0, keyId);
            // Lets subscribers to TripInfoEvent refresh for the newly chosen keyId.
            EventBus.getDefault().post(new TripInfoEvent(keyId));
        }
    }

    @Override
    public void showHideOrShow() {

    }

    @Override
    public void showErrHideOrShow() {

    }

    @Override
    public void showCustomerAddress(String country, String province, String city) {

    }

    /**
     * 自定义Appbarlayout
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * Groups the app bar into three positions: fully open, fully closed, or anywhere between.
         */
        public enum State {
            /**
             * 展开状态
             */
            EXPANDED,
            /**
             * 折叠状态
             */
            COLLAPSED,
            /**
             * 中间状态
             */
            IDLE
        }

        /**
         * Starts at IDLE, so a first callback at a middle offset reports nothing, while one at 0
         * or at full range reports a change.
         */
        private State mCurrentState = State.IDLE;

        /**
         * Final, so subclasses only implement onStateChanged. With a scroll range of 300, offset 0
         * gives EXPANDED, -300 or beyond gives COLLAPSED, and -120 gives IDLE; the callback fires
         * only when the state differs from the last one.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * AppBarLayout 各状态更新时回调
         *
         * @param appBarLayout AppBarLayout
         * @param state        状态
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    }
}
