package io.dcloud.UNI3203B04;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.StartApi;
import backend.Store;

import io.dcloud.UNI3203B04.config.LoginRequestField;
import io.dcloud.UNI3203B04.request.HomeUrlConfig;
import io.dcloud.UNI3203B04.utils.update.OkhttpCheckWorker;
import io.dcloud.UNI3203B04.view.activity.MainActivity;
import io.dcloud.UNI3203B04.view.activity.login.GuideActivity;
import io.dcloud.UNI3203B04.view.activity.login.LoginActivity;
import io.dcloud.UNI3203B04.view.activity.login.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.model.Update;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import uni3203b04.dcloud.io.basis.utils.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3, jobs 1-2: the start screen (version, update check, routing) and the SMS login. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Store.reset();
    }

    /** Runs the main looper (and its clock) until the activity asked to start another one. */
    private static Intent nextStarted(final Activity activity) throws Exception {
        AppTestRunner.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void addVersion(int code, String name, int forced) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("version_code", code);
        v.put("version", name);
        v.put("is_constraint", forced);
        v.put("route", "http://127.0.0.1/app.apk");
        v.put("content", "修复已知问题");
        Store.insert("version", v);
    }

    @Test
    public void versionCheckParsesTheStandInsAnswer() throws Exception {
        String body = new OkhttpCheckWorker().check(HomeUrlConfig.typeversion);
        Update update = UpdateConfig.getConfig().getUpdateParser().parse(body);
        assertEquals(234, update.getVersionCode());
        assertEquals("2.3.4", update.getVersionName());
        assertFalse(update.isForced());

        addVersion(240, "2.4.0", 1);
        update = UpdateConfig.getConfig().getUpdateParser().parse(new OkhttpCheckWorker().check(HomeUrlConfig.typeversion));
        assertEquals(240, update.getVersionCode());
        assertEquals("2.4.0", update.getVersionName());
        assertTrue(update.isForced());
    }

    @Test
    public void splashShowsVersionAndRoutes() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("v2.3.4", ((TextView) splash.findViewById(R.id.version_number)).getText().toString());
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(SpUtil.getInstance(app).getBoolean("isFromSplashActivity", false));

        LoginRequestField.setGuidePageStatus(app, true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SpUtil.getInstance(app).putBoolean("firstLogin", true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void splashShowsTheForcedUpdateDialog() throws Exception {
        addVersion(240, "2.4.0", 1);
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestRunner.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 v2.4.0", shadowOf(dialog).getTitle().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void loginWithSmsCode() throws Exception {
        LoginRequestField.setGuidePageStatus(app, true);
        final Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.etPhone);
        EditText code = login.findViewById(R.id.etCode);
        TextView send = login.findViewById(R.id.tvSendCode);

        send.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000001");
        send.performClick();
        AppTestRunner.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send.getText().toString().endsWith("秒后可重发"));
        assertFalse(send.isClickable());
        String sent = StartApi.lastCode("13800000001");
        assertNotNull(sent);

        code.setText(sent.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.tvLogin).performClick();
        AppTestRunner.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-1, SpUtil.getInstance(app).getInt("userId", -1));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        code.setText(sent);
        login.findViewById(R.id.tvLogin).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SpUtil.getInstance(app).getInt("userId", -1));
        assertEquals(1, SpUtil.getInstance(app).getInt("userType", -1));
        assertEquals("张队长", SpUtil.getInstance(app).getString("userName", ""));
        assertTrue(SpUtil.getInstance(app).getBoolean("firstLogin", false));
        assertTrue(LoginRequestField.getJustLogged(app));
        assertEquals(Store.find("users", "id", 1).get("imei"), SpUtil.getInstance(app).getString("userImei", ""));

        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.etPhone)).getText().toString());
    }
}
