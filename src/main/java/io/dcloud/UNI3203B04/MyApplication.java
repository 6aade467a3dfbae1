/*
 * Sets up process-wide SDKs and shared state when the app starts, and keeps them in static and
 * instance fields for other screens to read. onCreate initializes the OCR token, stats tracing,
 * crash reporting, the WeChat API, the HTTP and toast helpers, the LitePal database and an image
 * cache. It then registers the update-check parser. Static fields such as bean, placeAnOrder and
 * pay carry data between screens. getInstance returns the instance stored in app, and the video
 * cache proxy is built on first request.
 */
package io.dcloud.UNI3203B04;

import android.app.Application;
import android.content.Context;

import com.baidu.mobstat.StatService;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.danikula.videocache.HttpProxyCacheServer;
import com.prisanor.FeiNuoAgent.bean.makeAnAppointment.LocalStorageInvestigator;
import com.prisanor.FeiNuoAgent.request.entity.NewsavetaseingorderEntity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhq.utils.app.AppUtils;

import io.dcloud.UNI3203B04.bean.SubmitBean;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.request.entity.Pay;
import io.dcloud.UNI3203B04.request.entity.PlaceAnOrder;
import io.dcloud.UNI3203B04.utils.AppManager;
import io.dcloud.UNI3203B04.utils.ToastUtils;

import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

import uni3203b04.dcloud.io.basis.utils.LoggerUtil;
import uni3203b04.dcloud.io.basis.utils.http.HttpUtils;
import uni3203b04.dcloud.io.basis.utils.http.JsonParseUtil;
import uni3203b04.dcloud.io.basis.utils.imagebuffer.FirstCacheMapUtil;

public class MyApplication extends Application {
    public static MyApplication app;
    public static IWXAPI mWxApi;
    public AppManager finishManager;
    public Update update;
    public AppManager loginManager;
    public AppManager leadStaffManager;
    public AppManager makeAnAppointmentManager;
    public static SubmitBean bean;
    public static NewsavetaseingorderEntity newsavetaseingorderEntity;
    public static PlaceAnOrder placeAnOrder;
    public static ExecutorService es;
    public static String WXPAYCODE = "";
    public static int orderType;
    public static boolean pivIsOpen = false;
    public static Pay pay;
    public static LocalStorageInvestigator storeUploadRequiredInfos;
    public FirstCacheMapUtil firstCacheMapUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
        StatService.autoTrace(this, true, false);
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
        // getInstance returns this field, so it is null until this line runs.
        app = this;
        registerToWx();
        AppUtils.init(this);
        HttpUtils.init(this);
        ToastUtils.init(this);
        uni3203b04.dcloud.io.basis.utils.ToastUtils.init(this);
        // All four manager fields are filled from the same getAppManager() call.
        finishManager = AppManager.getAppManager();
        loginManager = AppManager.getAppManager();
        makeAnAppointmentManager = AppManager.getAppManager();
        leadStaffManager = AppManager.getAppManager();
        LitePal.initialize(this);
        firstCacheMapUtil = FirstCacheMapUtil.getInstance(this);
        // Runs last, after HttpUtils and the other helpers are initialized.
        updateApp();
    }

    /**
     * Registers the version-check URL and a response parser on the shared UpdateConfig. Each
     * parsed result is also stored in the update field.
     */
    public void updateApp() {
        LoggerUtil.i("升级:" + HomeUrlConfig.typeversion);
        UpdateConfig.getConfig()
                .setUrl(HomeUrlConfig.typeversion)//检测版本更新的接口
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String httpResponse) throws Exception {
                        // Expects a JSON array. A non-array response throws here, outside the try,
                        // so the exception propagates out of parse.
                        JSONArray jsonArray = new JSONArray(httpResponse);
                        try {
                            // Only the first element is read. An empty array makes
                            // getJSONObject(0) throw, and the catch below handles it.
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            int is_constraint = JsonParseUtil.getInt(jsonObject, "is_constraint");
                            int version_code = JsonParseUtil.getInt(jsonObject, "version_code");
                            String version = JsonParseUtil.getString(jsonObject, "version");
                            String route = JsonParseUtil.getString(jsonObject, "route");
                            String content = JsonParseUtil.getString(jsonObject, "content");
                            update = new Update();
                            update.setUpdateUrl(route);
                            update.setVersionCode(version_code);
                            update.setVersionName(version);
                            update.setUpdateContent(content);
                            // An is_constraint of 1 marks the update as forced. Any other value,
                            // e.g. 0 or 2, leaves it optional.
                            if (is_constraint != 1) {
                                update.setForced(false);
                            } else {
                                update.setForced(true);
                            }
                            return update;
                        } catch (Exception e) {
                            e.printStackTrace();
                            update = new Update();
                            update.setUpdateUrl("");
                            update.setVersionCode(0);
                            update.setVersionName("0.0.0");
                            update.setUpdateContent("");
                            update.setForced(false);
                            return update;
                        }
                    }
                });
    }

    public static MyApplication getInstance() {
        return app;
    }

    private void registerToWx() {
        // The same app id string is used both to create the API object and to register it.
        mWxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID", true);
        mWxApi.registerApp("WX_APP_ID");
    }

    /**
     * Reaches the application through any context, so all callers share one proxy, created on the
     * first call.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer proxy;

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
}
