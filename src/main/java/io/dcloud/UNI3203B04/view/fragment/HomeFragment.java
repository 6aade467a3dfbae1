package io.dcloud.UNI3203B04.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.freeTravel.FreeTravelActivity;
import com.prisanor.FeiNuoAgent.view.activity.makeAnAppointment.tasting.TastingReportActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zero.lv.feinuo_intro_meet.view.activity.IntroMainActivity;
import com.zhq.utils.app.BadgeUtil;
import com.zhq.utils.app.FastClickUtils;

import io.dcloud.UNI3203B04.MyApplication;
import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.home.ViewPagerAdapter;
import io.dcloud.UNI3203B04.bean.ProjectDynamicBean;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.request.contract.AnnouncementContract;
import io.dcloud.UNI3203B04.request.contract.HomeActivityContract;
import io.dcloud.UNI3203B04.request.entity.AnnouncementDetails;
import io.dcloud.UNI3203B04.request.entity.Anouncment;
import io.dcloud.UNI3203B04.request.entity.Selectprojectpage;
import io.dcloud.UNI3203B04.request.entity.Selectslideshow;
import io.dcloud.UNI3203B04.request.entity.ShareProject;
import io.dcloud.UNI3203B04.request.presenter.AnnouncementPresenter;
import io.dcloud.UNI3203B04.request.presenter.HomeActivityPresenter;
import io.dcloud.UNI3203B04.utils.GlideImageLoader;
import io.dcloud.UNI3203B04.utils.MyDialog;
import io.dcloud.UNI3203B04.utils.NoDoubleClickListener;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.view.activity.DynamicDetailsActivity;
import io.dcloud.UNI3203B04.view.activity.H5WashingCarActivity;
import io.dcloud.UNI3203B04.view.activity.announcement.AnnouncementDetailsActivity;
import io.dcloud.UNI3203B04.view.activity.event.HomeAppStateEvent;
import io.dcloud.UNI3203B04.view.fragment.base.BaseFragment;
import io.dcloud.UNI3203B04.view.message.MessageActivity;
import io.dcloud.UNI3203B04.widget.AutoScrollTextView;
import io.dcloud.UNI3203B04.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;
import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;

/**
 * Home tab screen. The announcement request's callback (getnotice) builds the rest of the screen.
 * The red dot on the message icon comes from the stored "redState" flag and the stored
 * counts of unread notices and messages.
 */
public class HomeFragment extends BaseFragment implements HomeActivityContract.View, AnnouncementContract.View{

    /**
     * Tab index matters. Index 0 refreshes getTastingFrament and index 1 refreshes
     * getTastingFramentone, and tabposition uses the same indices.
     */
    String[] tabs = new String[]{"品鉴会","自由行"};

    private TextView mTv;

    private ImageView mIv,redIcon,mIv_promotion,message,mIvAnnouncement,mIvAnnouncementRedIcon;
    private AutoScrollTextView autoScrollTextView;
    private LinearLayout autoScrollLinearLayout;
    private Anouncment anouncment;
    private AnnouncementPresenter writeMessagePresenter;
    private TabLayout mToolbarTab;

    public ViewPager mMainVpContainer;

    private LinearLayout mRle;

    private FloatingActionButton mIfab;

    private HomeActivityPresenter homeActivityPresenter;

    private Banner mBanner;
    private ImageView mIvIntroduce;

    private ViewPagerAdapter vpAdapter;
    private SmartRefreshLayout rlRefresh;
    private List<Selectprojectpage> selectprojectpages;
    /**
     * Set by the tab selection callback in setTab. Until a tab is chosen, a refresh targets the
     * first tab.
     */
    private int tabposition=0;

    @Override
    protected void initView(View mRootView) {
        this.mRootView = mRootView;
        rlRefresh = mRootView.findViewById(R.id.rlRefresh);
        // Reloads the notice, which in turn reloads the banner and stops the spinner in getnotice.
        // Only the page of the selected tab is refreshed.
        rlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getdata();
                // Guards a refresh that fires before setTab has built the adapter.
                if(vpAdapter!=null){
                    switch (tabposition){
                        case 0:
                            vpAdapter.getTastingFrament().refresh();
                            break;
                        case 1:
                            vpAdapter.getTastingFramentone().refresh();
                            break;
                    }
                }
            }
        });
        // getdata must run first because it creates homeActivityPresenter, which getnotice uses.
        // redIcon is bound here, as the unread counts can arrive before getnotice.
        redIcon = mRootView.findViewById(R.id.redIcon);
        getdata();
        setTab();
        EventBus.getDefault().register(this);
    }
    /**
     * Creates new presenters on every call, including each pull to refresh.
     */
    private void getdata(){
        homeActivityPresenter=new HomeActivityPresenter(getActivity(),this);

        writeMessagePresenter = new AnnouncementPresenter(getActivity(),this);
        writeMessagePresenter.getnotice(1);
    }
    /**
     * Runs on every getnotice, so views are looked up again and their click listeners replace the
     * previous ones.
     */
    public void assignViews() {
        message = mRootView.findViewById(R.id.message);
        redIcon = mRootView.findViewById(R.id.redIcon);
        mIvIntroduce = mRootView.findViewById(R.id.iv_introduce);
        mIfab = mRootView.findViewById(R.id.fab);
        mBanner = mRootView.findViewById(R.id.banner);
//设置banner样式(显示圆形指示器)
        mBanner.isAutoPlay(true);
        mBanner.setBannerStyle(1);
//设置指示器的位置，小点的位置
        mBanner.setIndicatorGravity(6);
        mIv_promotion=mRootView.findViewById(R.id.iv_promotion); //晋升计划
        autoScrollLinearLayout = mRootView.findViewById(R.id.LinearLayoutNotice);
        autoScrollTextView = mRootView.findViewById(R.id.TextViewNotice);
        // Only user type 1 can see the ticker. anouncment is only ever stored with a non-empty
        // list, so get(0) is within range here.
        if(HomeRequestField.getUserType(getContext())==1){
            if(anouncment!=null){
                if(anouncment.getList().get(0).getOnread()==1){
                    autoScrollLinearLayout.setVisibility(View.GONE);
                }else{
                    LoggerUtil.i(anouncment.getList().get(0).getTitle());
                    autoScrollTextView.setText(anouncment.getList().get(0).getTitle());
                    autoScrollLinearLayout.setVisibility(View.VISIBLE);
                }
                // Scrolling starts even when the row is hidden because the first notice is already
                // read.
                autoScrollTextView.init(getActivity().getWindowManager());
                autoScrollTextView.startScroll();
            }else {
                autoScrollLinearLayout.setVisibility(View.GONE);
            }
        }else {
            autoScrollLinearLayout.setVisibility(View.GONE);
        }
        //设置监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Indexes the list stored by selectslideshow, whose order matches the banner
                // images. A null or empty link does nothing.
                if (null != selectslideshows.get(position).getLink()&&!selectslideshows.get(position).getLink().equals("")) {
                    Intent intent = new Intent(getActivity(), H5WashingCarActivity.class);
                    intent.putExtra("url", selectslideshows.get(position).getLink());
                    startActivity(intent);
                }

            }
        });
        // Clears the dot and persists redState false, so it stays hidden until a status 1 event
        // sets it again.
        message.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This check runs on top of NoDoubleClickListener, so both must pass before the
                // screen opens.
                if (!FastClickUtils.isFastClick()) {
                    redIcon.setVisibility(View.GONE);
                    SpUtil.getInstance(getActivity()).putBoolean("redState",false);
                    Intent intent=new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }
            }
        });
        mIvIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The introduction page is built from fixed HTML, not fetched.
                ProjectDynamicBean bean=new ProjectDynamicBean(null,null,"","<p>示例品牌渠道端是专为合伙人服务的APP，顺应互联网流量红利的周期发展，通过分享和裂变的方式，让您赶上最后的流量红利。</p ><p>在渠道端中合伙人可以直接分享链接到朋友圈让目标用户直接预约，并且可以随时查看用户当前的预约与买房状态，渠道端还可针对合伙人进行线上培训，提升合伙人的专业性，使合伙人能更快更精准的找到用户。</p > ");
                Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                intent.putExtra("projectDynamicBean", bean);
                intent.putExtra("page","示例品牌");
                startActivity(intent);
            }
        });
        autoScrollLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For user type 1 this requests details of the first notice, and the result
                // arrives in getidnotice. Other users get a toast.
                if (HomeRequestField.getUserType(getActivity()) == 1) {
                    if (anouncment!=null && anouncment.getList().size() > 0) {
                        writeMessagePresenter.getidnotice(anouncment.getList().get(0).getId());
                    }
                } else {
                    ToastUtils.showToast("无权限");
                }
            }

        });

        // Same handler as the row, so taps on the scrolling text also open the notice.
        autoScrollTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeRequestField.getUserType(getActivity()) == 1) {
                    if (anouncment!=null && anouncment.getList().size() > 0) {
                        writeMessagePresenter.getidnotice(anouncment.getList().get(0).getId());
                    }
                } else {
                    ToastUtils.showToast("无权限");
                }
            }

        });
        mIfab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.showHomeSelection(getActivity(), new MyDialog.Recognition() {
                    @Override
                    public void status(int status) {
                        // Status 0 opens the tasting report and status 1 opens free travel. Any
                        // other status does nothing.
                        switch (status){
                            case 0:
                                Intent intent = new Intent(getActivity(), TastingReportActivity.class);
                                startActivity(intent);
                                break;
                            case 1:
                                Intent intent1 = new Intent(getActivity(), FreeTravelActivity.class);
                                startActivity(intent1);
                                break;
                        }

                    }
                });
            }
        });
        //晋升计划
        mIv_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), IntroMainActivity.class);
                // Falls back to -1 when no user id is stored.
                int userId = SpUtil.getInstance(MyApplication.getInstance()).getInt("userId", -1);
                int userType = SpUtil.getInstance(getContext()).getInt("userType",-1);
                intent.putExtra("uid", userId);
                intent.putExtra("userType", 2);
                intent.putExtra("host_url", IPConfigurationUtil.getIp());
                intent.putExtra("wx_appid","WX_APP_ID_PLACEHOLDER");
                startActivity(intent);
            }
        });
    }
    public void setTab(){
        mToolbarTab=mRootView.findViewById(R.id.toolbar_tab);
        mMainVpContainer=mRootView.findViewById(R.id.main_vp_container);
        mToolbarTab.removeAllTabs();
        MyTabLayout.addView(getActivity(),mToolbarTab,tabs[0]);
        MyTabLayout.addView(getActivity(),mToolbarTab,tabs[1]);
        vpAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager(),getActivity(),tabs);
        mMainVpContainer.setAdapter(vpAdapter);
        //把TabLayout和ViewPager关联起来
        mMainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mToolbarTab));
        MyTabLayout.setTabSelectedsStyle(getActivity(),mToolbarTab,mMainVpContainer,new MyTabLayout.ITabLayout(){

            @Override
            public void getPosition(int id) {
                tabposition=id;
            }
        });
    }
    private List<String> images;
    List<Selectslideshow> selectslideshows;
    @Override
    public void selectslideshow(final List<Selectslideshow> selectslideshows) {
        this.selectslideshows=selectslideshows;
        if (null != selectslideshows) {
            images = new ArrayList<>();
            for(int i =0;i<selectslideshows.size();i++){
                images.add(selectslideshows.get(i).getImg());
            }
            //设置 图片加载器
            mBanner.setDelayTime(5000);
            mBanner.setImageLoader(new GlideImageLoader());
    //设置图片集合
            mBanner.setImages(images);
    //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }
    }





    @Override
    public void selectprojectpage(List<Selectprojectpage> selectprojectpages) {

    }

    /**
     * Runs on the main thread because it changes views. Status 1 sets the persistent redState, and
     * status 2 stores an announcement count of 1. The dot shows for either or unread messages. read_num goes to
     * the app badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void binding(HomeAppStateEvent event) {
        Log.d("zero", "binding: HomeFragment- event=" + event.getRead_num() + " num=" + event.getStatus());
        try {
            if (event.getStatus() == 1) {
                SpUtil.getInstance(getActivity()).putBoolean("redState",true);
            } else if (event.getStatus() == 2) {
                HomeRequestField.setNumberOfAnnouncements(getContext(), 1);
            }
            if (hasUnread()) {
                redIcon.setVisibility(View.VISIBLE);
            } else {
                redIcon.setVisibility(View.GONE);
            }
            BadgeUtil.showBubble(getActivity(), event.getRead_num());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * flag: there are unread notices. The dot also stays for a new message (redState) or unread
     * messages.
     */
    public void announcementRedDot(boolean flag) {
        if (redIcon == null) {
            return; // the view is not made yet: getnotice draws the dot from the stored counts
        }
        if (flag || hasUnread()) {
            redIcon.setVisibility(View.VISIBLE);
        } else {
            redIcon.setVisibility(View.GONE);
        }
    }

    /**
     * flag: there are unread messages. The same rule as for notices: the dot shows for any of them.
     */
    public void numbernumberGetnewread(boolean flag) {
        announcementRedDot(flag);
    }

    /** A new message (redState), stored unread notices or unread messages. */
    private boolean hasUnread() {
        return SpUtil.getInstance(getActivity()).getBoolean("redState", false) || HomeRequestField.getNumberOfAnnouncements(getActivity()) > 0 || HomeRequestField.getNumbernumberGetnewread(getActivity()) > 0;
    }

    public void homeAnnouncementRedDot() {
        HomeRequestField.getNumbernumberGetnewread(getContext());
    }
    public void homeNumbernumberGetnewread() {
        HomeRequestField.getNumberOfAnnouncements(getContext());
    }


    @Override
    public void getnotice(Anouncment entity) {
        // A null or empty response keeps the previously stored notice, so the ticker still shows
        // the last one loaded.
        if (entity!=null&&entity.getList().size()>0) {
            anouncment=entity;
        }
        assignViews();
        // homeActivityPresenter was created in getdata before the request that led to this
        // callback.
        homeActivityPresenter.selectslideshow();
        if (hasUnread()) {
            redIcon.setVisibility(View.VISIBLE);
        } else {
            redIcon.setVisibility(View.GONE);
        }
        // Stops the pull-to-refresh spinner. This also runs on the first load.
        rlRefresh.finishRefresh();
    }
    @Override
    public void showDialog() {

    }

    @Override
    public void concealDialog() {

    }

    //公告详情回调
    @Override
    public void getidnotice(AnnouncementDetails entity) {
        if (null != entity) {
        autoScrollLinearLayout.setVisibility(View.GONE);
        Intent intent = new Intent(getContext(), AnnouncementDetailsActivity.class);
        intent.putExtra("id", anouncment.getList().get(0).getId());
            intent.putExtra("announcementDetails", entity);
        startActivity(intent);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps onDestroy from unregistering if initView never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void get_project_img_list(List<ShareProject> shareProjects) {

    }

}
