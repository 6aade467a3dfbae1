package io.dcloud.UNI3203B04.view.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.zhq.utils.app.BadgeUtil;

import io.dcloud.UNI3203B04.R;
import io.dcloud.UNI3203B04.adapter.home.HomePagerAdapter;
import io.dcloud.UNI3203B04.config.LoginRequestField;
import io.dcloud.UNI3203B04.iView.message.BindingGTIView;
import io.dcloud.UNI3203B04.presenter.message.BindingGTPresenter;
import io.dcloud.UNI3203B04.request.HomeRequestField;
import io.dcloud.UNI3203B04.service.PushIntentService;
import io.dcloud.UNI3203B04.service.TestService;
import io.dcloud.UNI3203B04.utils.Mutils;
import io.dcloud.UNI3203B04.utils.ToastUtils;
import io.dcloud.UNI3203B04.utils.update.AllDialogShowStrategy;
import io.dcloud.UNI3203B04.utils.update.NotificationDownloadCreator;
import io.dcloud.UNI3203B04.utils.update.NotificationUpdateCreator;
import io.dcloud.UNI3203B04.utils.update.OkhttpCheckWorker;
import io.dcloud.UNI3203B04.utils.update.OkhttpDownloadWorker;
import io.dcloud.UNI3203B04.utils.update.ToastCallback;
import io.dcloud.UNI3203B04.view.activity.base.BaseActivity;
import io.dcloud.UNI3203B04.view.activity.event.BindingGTEvent;
import io.dcloud.UNI3203B04.view.fragment.ActivitiesFragment;
import io.dcloud.UNI3203B04.view.fragment.CustomerFragment;
import io.dcloud.UNI3203B04.view.fragment.DailyFragment;
import io.dcloud.UNI3203B04.view.fragment.HomeFragment;
import io.dcloud.UNI3203B04.view.fragment.MoreFragment2_3_3;
import io.dcloud.UNI3203B04.view.fragment.SecretDialogFragment;
import io.dcloud.UNI3203B04.view.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.SpUtil;
import uni3203b04.dcloud.io.basis.utils.VersionUtil;

public class MainActivity extends BaseActivity implements BindingGTIView {
    private ViewPagerSlide mViewPager;
    private RadioButton mRadio0;
    private RadioButton mRadio1;
    private RadioButton mRadio2;
    private RadioButton mRadio3;
    private HomeFragment homeFragment = new HomeFragment();
    private ArrayList<Fragment> fragments;
    private BindingGTPresenter bindingGTPresenter;
    private TestService.MyBinder binder;
    private ServiceConnection conn;
    private Timer timer;
    private String gtid;

    /*
     * 退出程序
     */
    private long exitTime = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        LoginRequestField.setGuidePageStatus(this,true);
        //开启服务
        setService();
        assignViews();
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        // homeFragment is kept in a field so the red-dot methods can reach it. Page order 0–3 must
        // match mRadio0–mRadio3 in onPageSelected and doClick.
        fragments.add(homeFragment);
        fragments.add(ActivitiesFragment.newInstance("", ""));
        fragments.add(new DailyFragment());
        fragments.add(new MoreFragment2_3_3());
        FragmentManager fm = getSupportFragmentManager();
        HomePagerAdapter adapter = new HomePagerAdapter(fm, fragments);
        mViewPager.setAdapter(adapter);
        // A limit of 4 with four pages keeps every page alive once loaded, so switching tabs does
        // not rebuild homeFragment.
        mViewPager.setOffscreenPageLimit(4);
        setListener();
        //init 个推
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
        bindingGTPresenter = new BindingGTPresenter();
        bindingGTPresenter.attachView(this);

        checkVersion();
        //每隔10秒调用一次 binder.release()
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                if (binder != null) {
                    binder.release();
                }
            }
        }, 0, 10000);
        // Counts are requested only right after login. numberAnnouncement and numberGetnewread
        // clear this flag, so later launches skip the requests.
        if(LoginRequestField.getJustLogged(getContext())){
            bindingGTPresenter.numberOfCornersUpdated();
            bindingGTPresenter.numberAnnouncement();
            bindingGTPresenter.numberGetnewread();
        }
        initSecret();
    }

    private void initSecret() {
       // The dialog appears on every launch while this flag is true. Only agreeDeal resets it.
       boolean isfromSplashActivity = SpUtil.getInstance(getContext()).getBoolean("isFromSplashActivity", false);
        if (isfromSplashActivity){
            showSecretDialog();
        }
    }

    private void showSecretDialog() {
        SecretDialogFragment dialog = new SecretDialogFragment();
        dialog.show(getSupportFragmentManager(), "secret_dialog");
        // The dialog cannot be cancelled, so agreeDeal is the only way to close it. seeDeal opens
        // SecretActivity and leaves the dialog up.
        dialog.setCancelable(false);

        dialog.setmListener(new SecretDialogFragment.OnButtonListener() {
            @Override
            public void seeDeal() {
                startActivity(new Intent(MainActivity.this,SecretActivity.class));
            }

            @Override
            public void agreeDeal() {
                dialog.dismiss();
                SpUtil.getInstance(MainActivity.this).putBoolean("isFromSplashActivity", false);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void binding(BindingGTEvent event) {
        String getuiId = SpUtil.getInstance(MainActivity.this).getString("getuiId", "-1");
        // Without a network, no binding is attempted and gtid keeps its previous value.
        if (Mutils.isNetworkAvailable()) {
            Log.d("zero", "binding: 绑定个推");
            gtid = event.getGtId();
            LoggerUtil.i("个推id：" + gtid);
            bindingGTPresenter.bindingGT(gtid);
        } else {
            ToastUtils.show(MainActivity.this, "请检查您的网络设置");
        }
    }

    private void setService() {
        Intent intent = new Intent(this, TestService.class);
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // This cast only works if TestService returns its MyBinder from onBind.
                binder = (TestService.MyBinder) service;
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        bindService(intent, conn, BIND_AUTO_CREATE);

    }

    private void assignViews() {
        mViewPager = (ViewPagerSlide) findViewById(R.id.viewPager);
        // With swiping off, pages change only through doClick. This listener then checks the
        // matching radio button.
        mViewPager.setSlide(false);//设置不可滑动
        mRadio0 = (RadioButton) findViewById(R.id.mRadio0);
        mRadio1 = (RadioButton) findViewById(R.id.mRadio1);
        mRadio2 = (RadioButton) findViewById(R.id.mRadio2);
        mRadio3 = (RadioButton) findViewById(R.id.mRadio3);
    }

    private void setListener() {


        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mRadio0.setChecked(true);
                        break;
                    case 1:
                        mRadio1.setChecked(true);
                        break;
                    case 2:
                        mRadio2.setChecked(true);
                        break;
                    case 3:
                        mRadio3.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * Maps each radio button to a page index. The indices must follow the fragment order built in
     * onCreate.
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.mRadio0:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.mRadio1:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.mRadio2:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.mRadio3:
                mViewPager.setCurrentItem(3);
                break;
        }
    }


    private void checkVersion() {
        showDialogUpdate(VersionUtil.getCurrentVersionName(this), VersionUtil.getCurrentVersionCode(this));
    }

    private void showDialogUpdate(final String version, final int versionCode) {
        ToastCallback toastCallback = new ToastCallback(this, new ToastCallback.ToastCallbackI() {
            @Override
            public void succeed(int mToastType, String msg) {
            }

            @Override
            public void Failure(int mToastType, String msg) {
            }
        });
        // An update check runs each time this activity is created. Both toast callbacks are empty,
        // so check and download results show nothing through them.
        UpdateBuilder builder = UpdateBuilder.create();
        builder.setDownloadCallback(toastCallback);
        builder.setCheckCallback(toastCallback);

        builder.setCheckWorker(OkhttpCheckWorker.class);
        builder.setUpdateStrategy(new AllDialogShowStrategy());
        builder.setDownloadNotifier(new NotificationDownloadCreator());// 设置下载的通知栏信息。
        //设置检查更新的通知
        builder.setCheckNotifier(new NotificationUpdateCreator(builder, version,  versionCode, new NotificationUpdateCreator.NotificationUpdateCreatorI() {

            @Override
            public void onClick(int which) {

            }

            @Override
            public void isNotMandatory() {
            }
        }));
        builder.setDownloadWorker(OkhttpDownloadWorker.class);
        builder.check();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister is guarded by the isRegistered check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解除订阅
        }
        // This matches the bindService call in setService. Cancelling the timer stops any further
        // release() calls.
        unbindService(conn);
        try {
            timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((KeyEvent.KEYCODE_BACK == keyCode)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // The first back press shows a toast and records the time. A second press within 2000
            // ms finishes. Example: a press at 10,000 then 11,500 gives 1,500, so finish. A press
            // at 12,500 instead gives 2,500, so another toast. Because exitTime starts at 0, the
            // first press always toasts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                 finish();
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void showResult(String msg) {
        // The result is saved under "getuiId". A null result leaves the stored id unchanged.
        if (msg!=null){
            SpUtil.getInstance(this).putString("getuiId",msg);
        }
    }

    @Override
    public void unreadQuantity(int msg) {
       // -1 clears the badge to 0. Other negative values leave the badge as it is.
       if (msg == -1) {
            BadgeUtil.showBubble(this, 0);
        } else if (msg >= 0) {
            BadgeUtil.showBubble(this, msg);
        }
    }
    @Override
    public void numberAnnouncement(int msg) {
        if(msg == -1){
            // -1 is stored as 0, and other negatives leave the stored count unchanged. The red dot
            // is then redrawn from the stored value, not from msg.
            HomeRequestField.setNumberOfAnnouncements(this, 0);
        }else if (msg >=0){
            HomeRequestField.setNumberOfAnnouncements(this, msg);
        }
        homeAnnouncementRedDot();
        // Either count response clears the just-logged flag.
        LoginRequestField.setJustLogged(getContext(),false);
    }
    @Override
    public void numberGetnewread(int msg) {
        if(msg == -1){
            HomeRequestField.setNumbernumberGetnewread(this, 0);
        }else if (msg >=0){
            HomeRequestField.setNumbernumberGetnewread (this, msg);
        }
        homeNumbernumberGetnewread ();
        LoginRequestField.setJustLogged(getContext(),false);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this activity, both red dots are redrawn from the stored counts without
        // a new request.
        homeAnnouncementRedDot();
        homeNumbernumberGetnewread ();
        if(gtid == null){
            Log.d("zero", "binding: 绑定个推");
            bindingGTPresenter.bindingGT(gtid);
        }
    }
    public void homeAnnouncementRedDot(){
        // Exceptions from homeFragment are printed and swallowed, so a red-dot update cannot crash
        // the activity.
        try {
            if(HomeRequestField.getNumberOfAnnouncements(this) > 0) {
                homeFragment.announcementRedDot(true);
            }else{
                homeFragment.announcementRedDot(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void homeNumbernumberGetnewread(){
        try {
            if(HomeRequestField.getNumbernumberGetnewread(this) > 0) {
                homeFragment.numbernumberGetnewread(true);
            }else{
                homeFragment.numbernumberGetnewread(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * This override is empty, so nothing is written to outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }


    public  CustomerFragment newInstance() {
        CustomerFragment f = new CustomerFragment();
        Bundle b = new Bundle();
        b.putInt("type",0);
        f.setArguments(b);
        return f;
    }
}
